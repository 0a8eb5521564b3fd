/*
 * Models an empty br element with two optional string attributes, id and xml:lang, and converts it
 * between DOM and markup text. Files, URIs, URLs, streams, input sources and readers are parsed
 * into a Document, and its root element goes to init, which reads both attributes. Output goes
 * either into a DOM tree through makeElement or into text through the three makeTextElement
 * overloads. It implements several content interfaces, so a parent such as FfCaption can hold it
 * as a child. Its static isMatch and isMatchHungry methods let a parent's parser test the next
 * element on an RStack and, if wanted, consume it.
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
 * Line break element
 *
 */
public class FfBr
implements Serializable, Cloneable,
           IFfContentMixMixed,
           IFfContentMixMixedChoice,
           IFfLinkContentMixMixed,
           IFfLinkContentMixMixedChoice,
           IFfTitleMixed,
           IFfTitleMixedChoice,
           IFfFlowMixed,
           IFfFlowMixedChoice,
           IFfQuestionMixed,
           IFfQuestionMixedChoice {
    // id
    private String id_;
    // xml:lang
    private String xmlLang_;

    public FfBr() {
    }
    /**
     * Copies both attribute values from source; clone relies on this constructor.
     */
    public FfBr(FfBr source) {
        setup(source);
    }
    /**
     * Takes the next element off the parent's stack, so the parent's child loop moves past this
     * br.
     */
    public FfBr(RStack stack) {
        setup(stack);
    }
    public FfBr(Document doc) {
        setup(doc.getDocumentElement());
    }
    public FfBr(Element element) {
        setup(element);
    }
    public FfBr(File file) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(file);
    }
    public FfBr(String uri) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }
    public FfBr(URL url) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(url);
    }
    public FfBr(InputStream in) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(in);
    }
    public FfBr(InputSource is) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(is);
    }
    public FfBr(Reader reader) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
     * Overwrites both attributes even when the source value is null, so a null in source clears
     * the value here.
     */
    public void setup(FfBr source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
    }
    public void setup(Document doc) {
        Element element = doc.getDocumentElement();
        setup(element);
    }
    public void setup(Element element) {
        init(element);
    }
    /**
     * Pops rather than peeks, which is how a parent's parsing loop advances; no name check is made
     * here, so callers test isMatch first.
     */
    public void setup(RStack stack) {
        Element element = stack.popElement();
        this.init(element);
    }
    /**
     * Reads only the two attributes and ignores any child content, since isMatch accepts a br only
     * when it is empty.
     */
    private void init(Element element) {
        new RStack(element);
        
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
      
    }

    public Object clone() {
        return new FfBr(this);
    }
    /**
     * Uses parent itself as the node factory when it is a Document, otherwise its owner document,
     * so one call builds either a root or a nested br. Null attributes are left off, and the
     * element is appended as parent's last child.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("br");

        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        parent.appendChild(element);
    }

    /**
     * Converts the file to a URL and parses it through the URL overload.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }
    /**
     * Parses the input into a Document and hands its root element on; parser and I/O errors
     * propagate as the declared exceptions, and the overloads below do the same for their source
     * types.
     */
    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(uri, 0);
        setup(document);
    }
    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(url, 0);
        setup(document);
    }

    public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(in, 0);
        setup(document);
    }

    public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(is, 0);
        setup(document);
    }

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(reader, 0);
        setup(document);
    }

    /**
     * Builds a new empty document with this br as its root element.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc;
        doc = UJAXP.makeDocument();
        this.makeElement(doc);
        return doc;
    }

    // attribute id
    public String getId() {
        return id_;
    }
    public void setId(String id) {
        id_ = id;
    }
    // attribute xml:lang
    public String getXmlLang() {
        return xmlLang_;
    }
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }

    /**
     * Renders through the StringBuffer overload; the result holds only the element, with no XML
     * declaration.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }
    /**
     * Writes an explicit end tag rather than a self-closing one, skips null attributes and
     * quote-escapes values. Example: id "n1" with no xml:lang gives <br id="n1"></br>. The Writer
     * and PrintWriter overloads below write the same markup and must be kept in step with this
     * one.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<br");
        // attribute id
        if (id_ != null) {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        // attribute xml:lang
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        buffer.append(">");
        buffer.append("</br>");
    }
    /**
     * IOException from the writer propagates to the caller.
     */
    public void makeTextElement(Writer buffer) throws java.io.IOException {
        buffer.write("<br");
        // attribute id
        if (id_ != null) {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        // attribute xml:lang
        if (xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        buffer.write(">");
        buffer.write("</br>");
    }

    /**
     * PrintWriter does not throw on write errors; they surface only through its checkError.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<br");
        // attribute id
        if (id_ != null) {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        // attribute xml:lang
        if (xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        buffer.print(">");
        buffer.print("</br>");
    }

    /**
     * A br adds no attributes to an enclosing start tag when a parent calls these during its first
     * output pass.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    public void makeTextAttribute(Writer buffer) throws IOException {
    }
    public void makeTextAttribute(PrintWriter buffer) {
    }

    public String getIdAsString() {
        return URelaxer.getString(getId());
    }
    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    public void setIdByString(String string) {
        setId(string);
    }
    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }
    /**
     * Falls back to Object's identity string if rendering throws.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }
    /**
     * Accepts an element only if it is named br and an RStack over it reports it empty, so a br
     * with any child content is rejected.
     */
    public static boolean isMatch(Element element) {
        if (URelaxer.isTargetElement(element, "br") == false) {
            return false;
        }
        boolean $match$;
        RStack target = new RStack(element);
        $match$ = false;
        // empty element
        if (target.isEmptyElement() == false) {
            return false;
        }
        return true;
    }
    /**
     * Peeks without consuming; when no element is next, the peek gives null and the result is
     * false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }
    /**
     * Pops the element only on a match, so a failed test leaves the stack as it was for the next
     * candidate type.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (isMatch(element)) {
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }
}
