/*
 * Models a sub element holding optional id and xml:lang attributes and a single text value instead
 * of a child list. It is read from a DOM element, which comes directly, from a document root, from
 * a parsed file, URI, URL, stream, input source or reader, or by popping the top of an RStack. It
 * is written back as a DOM element through makeElement or as escaped markup through the
 * makeTextElement overloads. The static isMatch methods decide whether an element fits, and
 * isMatchHungry also consumes it. That is how FfStrong's parser and validator pick it out among
 * sibling alternatives.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Can be stored in FfStrong's content list as an IFfContentMixMixed. All three fields are strings,
 * so copying it needs no cloning of contained items.
 */
public class FfSub
    implements Serializable, Cloneable , IFfContentMixMixed, IFfContentMixMixedChoice, IFfLinkContentMixMixed, IFfLinkContentMixMixedChoice, IFfTitleMixed, IFfTitleMixedChoice, IFfSubtitleMixed, IFfSubtitleMixedChoice, IFfFlowMixed, IFfFlowMixedChoice, IFfQuestionMixed, IFfQuestionMixedChoice
{
    //
    // attribute
    //

    private String   id_;
    /**
     * A null attribute is left out of both the DOM and the text output.
     */
    private String   xmlLang_;

    //
    // element
    //

    private String   content_;

    //
    // constructor
    //

    public
    FfSub()
    {
    }

    /**
     * setup(FfSub) copies the three string references. Strings are immutable, so the copy is fully
     * independent of the source.
     */
    public
    FfSub(
          FfSub source)
    {
        setup(source);
    }

    /**
     * Built by the copy constructor rather than Object.clone.
     */
    public
    Object
    clone() {return new FfSub(this);}

    //
    // create an instance from an element and its descendants
    //
    public
    FfSub(
          Element element)
    {
        // Reads the element without checking its name; call isMatch first if validation is needed.
        setup(element);
    }

    public
    FfSub(
          RStack rStack)
    {
        // Pops the stack's top element and reads it. The caller must first confirm a sub element
        // there, as FfStrong.init does with isMatch.
        setup(rStack);
    }

    public
    void
    setup(
          Element element)
    {
        init(element);
    }

    public
    void
    setup(
          RStack rStack)
    {
        // The pop advances the caller's stack past this child.
        Element element  = rStack.popElement();
        init(element);
    }

    private
    void
    init(
          Element element)
    {
        RStack rStack = new RStack(element);
        {
            // The element's text value becomes content_; no child structure is kept.
            content_  = URelaxer.getElementPropertyAsString(element);
        }
        {
            id_       = URelaxer.getAttributePropertyAsString(element, "id");
        }
        {
            xmlLang_  = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        }
    }
    public
    void
    setup(
          FfSub source)
    {
        setContent(source.getContent());
        setId(source.getId());
        setXmlLang(source.getXmlLang());
    }

    //
    // create an instance from a document
    //
    public
    FfSub(
          Document document)
    {
        // Reads the document's root element, which must itself be sub.
        Element element = document.getDocumentElement();
        setup(element);
    }
    public
    void
    setup(
          Document document)
    {
        Element element = document.getDocumentElement();
        setup(element);
    }

    //
    // create a (sub)tree from an instance
    //
    public
    void
    makeElement(
                Node node)
    {
        // Nodes must be created by their owning document, so an element parent supplies its owner
        // document. A Document argument is the parent itself, which makes sub the root.
        Document document;
        if (node instanceof Document) {
            document = (Document)node;
        } else {
            document = node.getOwnerDocument();
        }
        Element element = document.createElement("sub");
        // Text and attributes are set on the new element before it is appended, so node receives
        // it complete.
        URelaxer.setElementPropertyByString(element, content_);
        if (null != id_) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (null != xmlLang_) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        node.appendChild(element);
    }

    //
    // create an instance from a file or URL
    //
    public
    FfSub(
          File file)
        	throws IOException, SAXException, ParserConfigurationException
    {
        setup(file);
    }

    public
    void
    setup(
          File file)
        	throws IOException, SAXException, ParserConfigurationException
    {
        // Converted to a URL and read through the URL path.
        URL url = file.toURL();
        setup(url);
    }

    public
    FfSub(
          String uri)
        	throws IOException, SAXException, ParserConfigurationException
    {
        setup(uri);
    }

    public
    void
    setup(
          String uri)
        	throws IOException, SAXException, ParserConfigurationException
    {
        // Parsed into a DOM whose root element is then read as sub.
        Document document = UJAXP.getDocument(uri, 0);
        setup(document);
    }

    public
    FfSub(
          URL url)
        	throws IOException, SAXException, ParserConfigurationException
    {
        setup(url);
    }

    public
    void
    setup(
          URL url)
        	throws IOException, SAXException, ParserConfigurationException
    {
        Document document = UJAXP.getDocument(url, 0);
        setup(document);
    }

    public
    FfSub(
          InputStream inputStream)
        	throws IOException, SAXException, ParserConfigurationException
    {
        setup(inputStream);
    }

    public
    void
    setup(
          InputStream inputStream)
        	throws IOException, SAXException, ParserConfigurationException
    {
        Document document = UJAXP.getDocument(inputStream, 0);
        setup(document);
    }

    public
    FfSub(
          InputSource inputSource)
        	throws IOException, SAXException, ParserConfigurationException
    {
        setup(inputSource);
    }

    public
    void
    setup(
          InputSource inputSource)
        	throws IOException, SAXException, ParserConfigurationException
    {
        Document document = UJAXP.getDocument(inputSource, 0);
        setup(document);
    }

    public
    FfSub(
          Reader reader)
        	throws IOException, SAXException, ParserConfigurationException
    {
        setup(reader);
    }

    public
    void
    setup(
          Reader reader)
        	throws IOException, SAXException, ParserConfigurationException
    {
        Document document = UJAXP.getDocument(reader, 0);
        setup(document);
    }

    //
    // create a document from an instance
    //
    public
    Document
    makeDocument()
        	throws ParserConfigurationException
    {
        // A new empty document with this sub as its root element.
        Document document = UJAXP.makeDocument();
        makeElement(document);
        return document;
    }

    //
    // properties
    //

    public
    String
    getContent() {return content_;}

    public
    void
    setContent(
               String content)
    {
        // Stored unescaped; escaping happens only when text output is written.
        this.content_ = content;
    }

    public
    String
    getId() {return id_;}

    public
    void
    setId(
          String id)
    {
        this.id_ = id;
    }

    public
    String
    getXmlLang() {return xmlLang_;}

    public
    void
    setXmlLang(
               String xmlLang)
    {
        this.xmlLang_ = xmlLang;
    }

    //
    // text representation
    //

    public
    String
    makeTextDocument()
    {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    public
    void
    makeTextElement(
		    StringBuffer buffer)
    {
        // Writes the start tag with escaped attributes, then the content escaped as character
        // data, then the end tag; for example, content "2" and id "x" give <sub id="x">2</sub>.
        // Unlike FfStrong, there is no children's attribute pass, because content is plain text.
        buffer.append("<sub");
        if (null != id_) {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (null != xmlLang_) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        buffer.append(">");
        buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.append("</sub>");
    }

    public
    void
    makeTextElement(
		    Writer   buffer)
      throws IOException
    {
        // Same layout as the StringBuffer overload, so the three overloads must be kept in step; a
        // failed write throws IOException part-way.
        buffer.write("<sub");
        if (null != id_) {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (null != xmlLang_) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        buffer.write(">");
        buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.write("</sub>");
    }

    public
    void
    makeTextElement(
		    PrintWriter buffer)
    {
        // PrintWriter variant; its methods do not throw IOException, so failures show only through
        // checkError.
        buffer.print("<sub");
        if (null != id_) {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (null != xmlLang_) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        buffer.print(">");
        buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.print("</sub>");
    }

    /**
     * Empty: sub adds nothing to its parent's start tag when FfStrong runs its attribute pass.
     */
    public
    void
    makeTextAttribute(
		    StringBuffer buffer)
    {
    }

    public
    void
    makeTextAttribute(
		    Writer   buffer)
      throws IOException
    {
    }

    public
    void
    makeTextAttribute(
		    PrintWriter buffer)
    {
    }

    //
    // special methods for "XXXAsString"
    //

    public
    String
    getContentAsString() {return URelaxer.getString(getContent());}

    public
    String
    getIdAsString() {return URelaxer.getString(getId());}

    public
    String
    getXmlLangAsString() {return URelaxer.getString(getXmlLang());}

    public
    void
    setContentByString(
		  String string)
    {
        setContent(string);
    }

    public
    void
    setIdByString(
		  String string)
    {
        setId(string);
    }

    public
    void
    setXmlLangByString(
		  String string)
    {
        setXmlLang(string);
    }

    public
    String
    toString()
    {
        // Any Exception from building the markup falls back to Object.toString.
        try {
            return makeTextDocument();
        } catch (Exception exception) {
            return super.toString();
        }
    }

    /**
     * Accepts an element named sub only when an RStack built over it reports isEmptyElement.
     * Attributes are never inspected, so id and xml:lang values do not affect matching.
     */
    public
    static
    boolean
    isMatch(
            Element element)
    {
        if (!URelaxer.isTargetElement(element, "sub")) {
            return(false);
        } // end of if ()
        RStack rStack = new RStack(element);
        boolean matched = false;
        {
            if (rStack.isEmptyElement() != true) {
                return(false);
            }
        }
        return(true);
    }

    public
    static
    boolean
    isMatch(
        	RStack rStack)
    {
        // Peeks without popping, so the stack is left as it was; an empty stack gives false.
        Element element = rStack.peekElement();
        if (element == null) {
            return(false);
        } // end of if ()
        return(isMatch(element));
    }

    public
    static
    boolean
    isMatchHungry(
        	RStack rStack)
    {
        Element element = rStack.peekElement();
        if (element == null) {
            return(false);
        } // end of if ()
        // Pops only on success, so FfStrong can test further alternatives against the same top
        // element when this one fails.
        if (isMatch(element)) {
            rStack.popElement();
            return(true);
        } // end of if ()
        return(false);
    }
}
