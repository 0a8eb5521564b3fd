/*
 * Models a sup element as one text value with optional id and xml:lang attributes and no child
 * items. Each parsing source (file, URI, URL, stream, InputSource, Reader or DOM node) goes
 * through init on a DOM element. It writes back out as a DOM element or as escaped markup text.
 * Its static matchers let a parent such as FfSubtitle test for a sup element on an RStack and
 * consume it while parsing mixed content.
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
 * Implements both the Mixed and MixedChoice interfaces of six parent kinds (content mix, link
 * content mix, title, subtitle, flow and question), so one FfSup can sit in any of those parents'
 * item lists. FfSubtitle, for one, writes its items through makeElement, makeTextAttribute and
 * makeTextElement.
 */
public class FfSup implements Serializable, Cloneable
,
IFfContentMixMixed
,
IFfContentMixMixedChoice
,
IFfLinkContentMixMixed
,
IFfLinkContentMixMixedChoice
,
IFfTitleMixed
,
IFfTitleMixedChoice
,
IFfSubtitleMixed
,
IFfSubtitleMixedChoice
,
IFfFlowMixed
,
IFfFlowMixedChoice
,
IFfQuestionMixed
,
IFfQuestionMixedChoice

{

    /**
     * The element's text; it stays null until set or parsed.
     */
    private String content_;
    private String id_;
    private String xmlLang_;

    public FfSup() {
    }

    /**
     * Copies all three strings; since strings are immutable, sharing them still gives an
     * independent copy.
     */
    public FfSup(FfSup source) {
        setup(source);
    }

    /**
     * Pops the next element off the caller's stack; this is how FfSubtitle's init moves past a sup
     * item.
     */
    public FfSup(RStack stack) {
        setup(stack);
    }

    public FfSup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FfSup(Element element) {
        setup(element);
    }

    public FfSup(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(file);
    }

    public FfSup(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(uri);
    }

    public FfSup(URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(url);
    }

    public FfSup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(in);
    }

    public FfSup(InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(is);
    }

    public FfSup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(reader);
    }

    /**
     * Copies content, id and xml:lang from source through the setters; sharing the strings is
     * enough because they cannot change.
     */
    public void setup(FfSup source) {
        setContent(source.getContent());
        setId(source.getId());
        setXmlLang(source.getXmlLang());
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops before parsing, so the caller's stack moves forward by exactly one element.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    private void init(Element element) {
        RStack stack = new RStack(element);
        // The content is read from the element as a single string through URelaxer, whereas
        // FfSubtitle builds a list of items.
        content_ = URelaxer.getElementPropertyAsString(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    }

    /**
     * Returns an independent copy through the copy constructor.
     */
    public Object clone() {
        return new FfSup(this);
    }

    /**
     * Chooses the Document that creates the element: the parent itself if it is one, otherwise its
     * owner. The new element then belongs to the same document, so appendChild accepts it.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("sup");

        // Content is set whether or not it is null; only the attributes are skipped when null.
        URelaxer.setElementPropertyByString(element, content_);
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id",
                id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang",
                xmlLang_);
        }

        // Appended to parent only once the element is complete.
        parent.appendChild(element);
    }

    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        // Converts the file to a URL, then follows the shared URL parsing path.
        setup(file.toURL());
    }

    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Builds a new Document with this sup as its root element.
     */
    public Document makeDocument()
        throws ParserConfigurationException
    {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    //
    //  Property Getter
    //

    public String getContent() {
        return content_;
    }

    //
    //  Property Setter
    //

    public void setContent(String content) {
        content_ = content;
    }

    //
    //  Property Getter
    //

    public String getId() {
        return id_;
    }

    //
    //  Property Setter
    //

    public void setId(String id) {
        id_ = id;
    }

    //
    //  Property Getter
    //

    public String getXmlLang() {
        return xmlLang_;
    }

    //
    //  Property Setter
    //

    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }

    //
    //  Text Document Maker
    //

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    //
    //  Text Element Maker
    //

    public void makeTextElement(StringBuffer buffer) {
        // Writes <sup, then any attributes escaped by escapeAttrQuot, then the content through
        // getString and escapeCharData, then </sup>. Example: content "2", id "n1" and no xml:lang
        // give <sup id="n1">2</sup>. The content step always runs, so the output always has
        // separate start and end tags.
        buffer.append("<sup");

          if (id_ != null) {
            buffer.append(" id=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getId())) + "\"");
        }
          if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getXmlLang())) + "\"");
        }

        buffer.append(">");
          buffer.append(URelaxer.escapeCharData(
            URelaxer.getString(getContent())));
        buffer.append("</sup>");
    }

    //
    //  Text Element Maker
    //

    public void makeTextElement(Writer buffer)
        throws IOException
    {
        // Writer version of the same output; an IOException can stop it partway, leaving a partial
        // tag written.
        buffer.write("<sup");

          if (id_ != null) {
            buffer.write(" id=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getId())) + "\"");
        }
          if (xmlLang_ != null) {
            buffer.write(" xml:lang=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getXmlLang())) + "\"");
        }

        buffer.write(">");
          buffer.write(URelaxer.escapeCharData(
            URelaxer.getString(getContent())));
        buffer.write("</sup>");
    }

    //
    //  Text Element Maker
    //

    public void makeTextElement(PrintWriter buffer) {
        // PrintWriter version; failures set the writer's error flag instead of being thrown.
        buffer.print("<sup");

          if (id_ != null) {
            buffer.print(" id=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getId())) + "\"");
        }
          if (xmlLang_ != null) {
            buffer.print(" xml:lang=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getXmlLang())) + "\"");
        }

        buffer.print(">");
          buffer.print(URelaxer.escapeCharData(
            URelaxer.getString(getContent())));
        buffer.print("</sup>");
    }

    //
    //  Text Attribute Maker
    //

     public void makeTextAttribute(StringBuffer buffer) {
     }

    //
    //  Text Attribute Maker
    //

     public void makeTextAttribute(Writer buffer)
        throws IOException
     {
     }

    //
    //  Text Attribute Maker
    //

     public void makeTextAttribute(PrintWriter buffer) {
     }

    //
    //  String Getter
    //

    public String getContentAsString() {
        return URelaxer.getString(getContent());
    }

    //
    //  String Getter
    //

    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    //
    //  String Getter
    //

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    //
    //  String Setter
    //

    public void setContentByString(String string) {
        setContent(string);
    }

    //
    //  String Setter
    //

    public void setIdByString(String string) {
        setId(string);
    }

    //
    //  String Setter
    //

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    //
    //  To String
    //

    public String toString() {
        // Falls back to Object's identity string if building the text throws any exception.
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    //
    //  Matcher
    //

    public static boolean isMatch(Element element) {
        // Only elements named with the target "sup" get past this check.
        if (!URelaxer.isTargetElement(element, "sup")) {
            return false;
        }
        RStack target = new RStack(element);
        boolean $match$ = false;
        // The element is accepted only if isEmptyElement is true for the RStack over it; unlike
        // FfSubtitle, nothing is consumed from that stack first.
        if (!target.isEmptyElement()) {
            return false;
        }
        return true;
    }

    //
    //  Matcher
    //

    public static boolean isMatch(RStack stack) {
        // Peeks without consuming; a null peek means no element is left and gives false.
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    //
    //  Hungry Matcher
    //

    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        // Pops only after a successful match, so on failure the stack is left unchanged for the
        // next candidate type.
        if (isMatch(element)) {
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }
}
