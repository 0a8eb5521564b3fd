/*
 * Models a code element as a single text value plus optional id and xml:lang attributes, and
 * converts it between DOM elements, parsed sources and markup text. Every constructor routes
 * through setup into init, which reads the element's text and both attributes; makeElement and the
 * three makeTextElement overloads write them back out. Because it implements IFtContentMixMixed
 * and several other item interfaces, FtCaption's content list can hold it and call makeElement,
 * makeTextAttribute and makeTextElement on it. The static isMatch methods accept a code element
 * only when an RStack built over it reports empty, and isMatchHungry also pops the accepted
 * element from the caller's stack.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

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

public class FtCode
    implements Serializable, Cloneable, IFtContentMixMixed, IFtContentMixMixedChoice, IFtLinkContentMixMixed, IFtLinkContentMixMixedChoice, IFtTitleMixed, IFtTitleMixedChoice, IFtSubtitleMixed, IFtSubtitleMixedChoice, IFtFlowMixed, IFtFlowMixedChoice
{
    /**
     * Holds the element text; the two attribute fields that follow use null to mean the attribute
     * is absent.
     */
    private String content_;
    private String id_;
    private String xmlLang_;

    public FtCode ()
    {
    }

    public FtCode (FtCode source)
    {
        setup(source);
    }

    public FtCode (RStack stack)
    {
        setup(stack);
    }

    public FtCode (Document doc)
    {
        setup(doc.getDocumentElement());
    }

    public FtCode (Element element)
    {
        setup(element);
    }

    public FtCode (File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(file);
    }

    public FtCode (String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(uri);
    }

    public FtCode (URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(url);
    }

    public FtCode (InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(in);
    }

    public FtCode (InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(is);
    }

    public FtCode (Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(reader);
    }

    /**
     * Copies all three fields; Strings are immutable, so sharing them with source is enough for an
     * independent copy.
     */
    public void setup (FtCode source)
    {
        this.setContent(source.getContent());
        this.setId(source.getId());
        this.setXmlLang(source.getXmlLang());
    }

    public void setup (Document doc)
    {
        setup(doc.getDocumentElement());
    }

    public void setup (Element element)
    {
        init(element);
    }

    /**
     * Pops the caller's top element, which lets FtCaption's init loop move past a code item once
     * it is built.
     */
    public void setup (RStack stack)
    {
        init(stack.popElement());
    }

    /**
     * Overwrites every field, so a reused object keeps nothing from an earlier parse.
     */
    private void init (Element element)
    {
        RStack stack = new RStack(element);

        {
            this.content_ = URelaxer.getElementPropertyAsString(element);
        }
        {
            this.id_ = URelaxer.getAttributePropertyAsString(element, "id");
        }
        {
            this.xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        }
    }

    public Object clone ()
    {
        return new FtCode(this);
    }

    /**
     * Creates a code element in parent's document and appends it under parent; a Document parent
     * is used directly because it has no owner document.
     */
    public void makeElement (Node parent)
    {
        Document doc;
        if (parent instanceof Document)
        {
            doc = (Document)parent;
        }
        else
        {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("code");
        {
            // Content is written whether or not it is null, unlike the two attributes, which are
            // added only when non-null.
            URelaxer.setElementPropertyByString(element, this.content_);
        }
        if (this.id_ != null)
        {
            URelaxer.setAttributePropertyByString(element, "id", this.id_);
        }
        if (this.xmlLang_ != null)
        {
            URelaxer.setAttributePropertyByString(element, "xml:lang", this.xmlLang_);
        }
        parent.appendChild(element);
    }

    public void setup (File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(file.toURL());
    }

    public void setup (String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup (URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup (InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup (InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup (Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(reader, 0));
    }

    public Document makeDocument ()
        throws ParserConfigurationException
    {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return (doc);
    }

    public String getContent ()
    {
        return (this.content_);
    }

    public void setContent (String content)
    {
        this.content_ = content;
    }

    public String getId ()
    {
        return (this.id_);
    }

    public void setId (String id)
    {
        this.id_ = id;
    }

    public String getXmlLang ()
    {
        return (this.xmlLang_);
    }

    public void setXmlLang (String xmlLang)
    {
        this.xmlLang_ = xmlLang;
    }

    public String makeTextDocument ()
    {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return (new String(buffer));
    }

    /**
     * Writes the start tag with any present attributes, closes it, then writes the text through
     * escapeCharData and the end tag. For content "a" and xml:lang "en", the result is <code
     * xml:lang="en">a</code>.
     */
    public void makeTextElement (StringBuffer buffer)
    {
        buffer.append("<code");
        if (this.id_ != null)
        {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
            buffer.append("\"");
        }
        if (this.xmlLang_ != null)
        {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
            buffer.append("\"");
        }
        buffer.append(">");
        // Content goes through escapeCharData while attribute values use escapeAttrQuot, matching
        // their different positions in the markup.
        buffer.append(URelaxer.escapeCharData(URelaxer.getString(this.getContent())));
        buffer.append("</code>");
    }

    /**
     * The Writer and PrintWriter overloads produce the same text as the StringBuffer one.
     */
    public void makeTextElement (Writer buffer)
        throws IOException
    {
        buffer.write("<code");
        if (this.id_ != null)
        {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
            buffer.write("\"");
        }
        if (this.xmlLang_ != null)
        {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
            buffer.write("\"");
        }
        buffer.write(">");
        buffer.write(URelaxer.escapeCharData(URelaxer.getString(this.getContent())));
        buffer.write("</code>");
    }

    public void makeTextElement (PrintWriter buffer)
    {
        buffer.print("<code");
        if (this.id_ != null)
        {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
            buffer.print("\"");
        }
        if (this.xmlLang_ != null)
        {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
            buffer.print("\"");
        }
        buffer.print(">");
        buffer.print(URelaxer.escapeCharData(URelaxer.getString(this.getContent())));
        buffer.print("</code>");
    }

    /**
     * Empty: FtCaption calls this while writing its start tag, and a code item adds no attributes
     * to its container's tag.
     */
    public void makeTextAttribute (StringBuffer buffer)
    {

    }

    public void makeTextAttribute (Writer buffer)
        throws IOException
    {

    }

    public void makeTextAttribute (PrintWriter buffer)
    {

    }

    public String getContentAsString ()
    {
        return (URelaxer.getString(this.getContent()));
    }

    public String getIdAsString ()
    {
        return (URelaxer.getString(this.getId()));
    }

    public String getXmlLangAsString ()
    {
        return (URelaxer.getString(this.getXmlLang()));
    }

    public void setContentByString (String string)
    {
        this.setContent(string);
    }

    public void setIdByString (String string)
    {
        this.setId(string);
    }

    public void setXmlLangByString (String string)
    {
        this.setXmlLang(string);
    }

    /**
     * Falls back to Object's form if the markup cannot be built.
     */
    public String toString ()
    {
        try
        {
            return (makeTextDocument());
        } catch (Exception e)
        {
            return (super.toString());
        }
    }

    /**
     * Accepts an element named code. Nothing is taken from the RStack before the emptiness test,
     * so the element matches only when a freshly built RStack over it already reports empty.
     */
    public static boolean isMatch (Element element)
    {
        if (! URelaxer.isTargetElement(element, "code"))
        {
            return (false);
        }
        RStack target = new RStack(element);
            boolean $match$ = false;
        if (! (target.isEmptyElement()))
        {
            return (false);
        }
        return (true);
    }

    /**
     * Peeks without removing; an empty stack yields null and no match.
     */
    public static boolean isMatch (RStack stack)
    {
        Element element = stack.peekElement();
        if (null == element)
        {
            return (false);
        }
        return (isMatch(element));
    }

    /**
     * Pops the element only when it matches, which is how FtCaption.isMatch counts a code child as
     * consumed.
     */
    public static boolean isMatchHungry (RStack stack)
    {
        Element element = stack.peekElement();
        if (null == element)
        {
            return (false);
        }
        if (isMatch(element))
        {
            stack.popElement();
            return (true);
        }
        return (false);
    }

}
