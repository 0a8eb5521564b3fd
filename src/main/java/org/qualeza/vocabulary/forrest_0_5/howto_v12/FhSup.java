/*
 * Represents a sup element as a single text value with optional id and xml:lang attribute values,
 * and no child items. Each setup overload that reads an outside source first parses it into a DOM
 * Document and ends in init, which copies the element's text and attributes into the three fields.
 * makeElement and the makeTextElement overloads write the same data back out as DOM nodes or as
 * escaped markup text. Because it implements the mixed-content interfaces, it can sit in typed
 * child lists such as FhSubtitle's. FhSubtitle parses it through isMatch, isMatchHungry and the
 * RStack constructor.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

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

public class FhSup implements Serializable, Cloneable, IFhContentMixMixed,IFhContentMixMixedChoice,IFhLinkContentMixMixed,IFhLinkContentMixMixedChoice,IFhTitleMixed,IFhTitleMixedChoice,IFhSubtitleMixed,IFhSubtitleMixedChoice,IFhFlowMixed,IFhFlowMixedChoice {
    private String content_;
    private String id_;
    private String xmlLang_;

    public FhSup() {}

    public FhSup(FhSup source) {setup(source);}

    public FhSup(RStack stack) {setup(stack);}

    public FhSup(Document doc) {setup(doc.getDocumentElement());}

    public FhSup(Element element) {setup(element);}

    public FhSup(File file) throws IOException,SAXException,ParserConfigurationException {setup(file);}

    public FhSup(String uri) throws IOException,SAXException,ParserConfigurationException {setup(uri);}

    public FhSup(URL url) throws IOException,SAXException,ParserConfigurationException {setup(url);}

    public FhSup(InputStream in) throws IOException,SAXException,ParserConfigurationException {setup(in);}

    public FhSup(InputSource is) throws IOException,SAXException,ParserConfigurationException {setup(is);}

    public FhSup(Reader reader) throws IOException,SAXException,ParserConfigurationException {setup(reader);}

    /**
     * Copies all three fields by reference. They are strings, so the copy cannot be changed
     * through the source.
     */
    public void setup(FhSup source) {
        setContent(source.getContent());
        setId(source.getId());
        setXmlLang(source.getXmlLang());
    }

    public void setup(Document doc) {setup(doc.getDocumentElement());}

    public void setup(Element element) {init(element);}

    /**
     * Parses whatever element popElement returns from the caller's stack. This is the path
     * FhSubtitle.init uses for each sup child.
     */
    public void setup(RStack stack) {init(stack.popElement());}

    /**
     * Each call overwrites content and both attributes, so a reused object keeps nothing from the
     * element it held before.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        // The element's text, as read by getElementPropertyAsString, becomes the content value.
        content_ = URelaxer.getElementPropertyAsString(element);
        id_ = URelaxer.getAttributePropertyAsString(element,"id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");
    }

    /**
     * A plain field copy through the copy constructor is a full copy, because there are no child
     * objects.
     */
    public Object clone() {
        return new FhSup(this);
    }

    /**
     * Sets the text before the attributes. id and xml:lang are written only when non-null, while
     * content is always passed to setElementPropertyByString.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("sup");
        URelaxer.setElementPropertyByString(element,content_);
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element,"id",id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
        }
        parent.appendChild(element);
    }

    /**
     * Converts the file to a URL and then follows the URL path.
     */
    public void setup(File file) throws IOException,SAXException,ParserConfigurationException {setup(file.toURL());}

    public void setup(String uri) throws IOException,SAXException,ParserConfigurationException {setup(UJAXP.getDocument(uri,0));}

    public void setup(URL url) throws IOException,SAXException,ParserConfigurationException {setup(UJAXP.getDocument(url,0));}

    public void setup(InputStream in) throws IOException,SAXException,ParserConfigurationException {setup(UJAXP.getDocument(in,0));}

    public void setup(InputSource is) throws IOException,SAXException,ParserConfigurationException {setup(UJAXP.getDocument(is,0));}

    public void setup(Reader reader) throws IOException,SAXException,ParserConfigurationException {setup(UJAXP.getDocument(reader,0));}

    /**
     * Creates a new empty document and makes this sup its top element.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    public String getContent() {return content_;}

    public void setContent(String content) {content_ = content;}

    public String getId() {return id_;}

    public void setId(String id) {id_ = id;}

    public String getXmlLang() {return xmlLang_;}

    public void setXmlLang(String xmlLang) {xmlLang_ = xmlLang;}

    /**
     * Builds the text in a new StringBuffer through the StringBuffer form.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * getString is applied to each value before escaping. Attribute values go through
     * escapeAttrQuot inside double quotes, and the text goes through escapeCharData. For example,
     * with content 2, id n1 and no xml:lang, the output is the start tag with only the escaped id
     * attribute, then the escaped 2, then the end tag.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<sup");
        if (id_ != null) {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        buffer.append(">");
        buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.append("</sup>");
    }

    /**
     * Gives the same output as the StringBuffer form. An IOException from the writer stops it
     * partway through.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<sup");
        if (id_ != null) {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        buffer.write(">");
        buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.write("</sup>");
    }

    /**
     * Gives the same output again, written to a PrintWriter, so no IOException is declared.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<sup");
        if (id_ != null) {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        buffer.print(">");
        buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.print("</sup>");
    }

    /**
     * These are empty, so a sup adds nothing to its parent's start tag when FhSubtitle runs its
     * attribute pass.
     */
    public void makeTextAttribute(StringBuffer buffer) {}

    public void makeTextAttribute(Writer buffer) throws IOException {}

    public void makeTextAttribute(PrintWriter buffer) {}

    public String getContentAsString() {return URelaxer.getString(getContent());}

    public String getIdAsString() {return URelaxer.getString(getId());}

    public String getXmlLangAsString() {return URelaxer.getString(getXmlLang());}

    public void setContentByString(String string) {setContent(string);}

    public void setIdByString(String string) {setId(string);}

    public void setXmlLangByString(String string) {setXmlLang(string);}

    /**
     * Returns Object's default string if building the text throws any exception.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * True only for an element named sup whose stack, built from it, already reports empty. No
     * items are taken from that stack first, so anything it holds makes the check fail.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element,"sup")) {
            return false;
        }
        RStack target = new RStack(element);
        boolean $match$ = false;
        if (!target.isEmptyElement()) {
            return false;
        }
        return true;
    }

    /**
     * Looks at the next element without taking it. When peekElement gives null, the result is
     * false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        } else {
            return isMatch(element);
        }
    }

    /**
     * Takes the next element only when it matches. Otherwise the stack is left as it was, so the
     * caller can try another type on it.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        } else if (isMatch(element)) {
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }
}
