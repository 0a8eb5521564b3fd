/*
 * Models a code element: its text content plus optional id and xml:lang attributes, with no child
 * items. It is filled from a DOM element, a document, an RStack or a parsed source, all ending in
 * init, and written back as a DOM element or as markup text. Implementing IFhContentMixMixed is
 * what lets FhCaption store it in its content list, build it while parsing, and call its
 * makeElement, makeTextAttribute and makeTextElement while rendering.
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

/**
 * A Java representation of the content model for complex type "code".
 */
public class FhCode implements Serializable, Cloneable, IFhContentMixMixed, IFhContentMixMixedChoice, IFhLinkContentMixMixed, IFhLinkContentMixMixedChoice, IFhTitleMixed, IFhTitleMixedChoice, IFhSubtitleMixed, IFhSubtitleMixedChoice, IFhFlowMixed, IFhFlowMixedChoice {


    /**
     * Holds the element's text as read by URelaxer.getElementPropertyAsString. The renderers pass
     * it through URelaxer.getString before escaping.
     */
    private String content_;
    /**
     * Null means the attribute is absent, and both renderers then omit it.
     */
    private String id_;
    private String xmlLang_;


    public FhCode() {
    }


    public FhCode(final FhCode source) {
        setup(source);
    }


    /**
     * setup(RStack) takes the next element off the caller's stack, moving it past this code
     * element.
     */
    public FhCode(final RStack stack) {
        setup(stack);
    }


    public FhCode(final Document doc) {
        setup(doc.getDocumentElement());
    }


    public FhCode(final Element element) {
        setup(element);
    }


    public FhCode(final File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }


    public FhCode(final String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }


    public FhCode(final URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }


    public FhCode(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }


    public FhCode(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }


    public FhCode(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }


    /**
     * Copies three immutable Strings, so the copy and the source stay independent; clone relies on
     * this and needs no deeper copy.
     */
    public void setup(final FhCode source) {
        setContent(source.getContent());
        setId(source.getId());
        setXmlLang(source.getXmlLang());
    }


    public void setup(final Document doc) {
        setup(doc.getDocumentElement());
    }


    public void setup(final Element element) {
        init(element);
    }


    /**
     * Consumes one element from the stack. FhCaption's parse loop depends on this to reach the
     * next child after constructing a code item.
     */
    public void setup(final RStack stack) {
        init(stack.popElement());
    }


    /**
     * Overwrites all three fields from the element's whole text and its two attributes, so a
     * repeated setup keeps nothing from earlier input.
     */
    private void init(final Element element) {
        new RStack(element);
        content_ = URelaxer.getElementPropertyAsString(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    }


    public Object clone() {
        return new FhCode(this);
    }


    /**
     * The parent itself is used as the owner document when it is a Document. Content is set
     * unconditionally, attributes only when non-null, and the element is appended to the parent
     * last.
     */
    public void makeElement(final Node parent) {
        Document doc;
        if (parent instanceof Document)
            doc = (Document)parent;
        else
            doc = parent.getOwnerDocument();
        Element element = doc.createElement("code");
        URelaxer.setElementPropertyByString(element, content_);
        if (id_ != null)
            URelaxer.setAttributePropertyByString(element, "id", id_);
        if (xmlLang_ != null)
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        parent.appendChild(element);
    }


    /**
     * Parsed through the URL overload; like the other parsing overloads, only the root element is
     * read.
     */
    public void setup(final File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }


    public void setup(final String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }


    public void setup(final URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }


    public void setup(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }


    public void setup(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }


    public void setup(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }


    /**
     * The code element becomes the new document's root.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }


    public String getContent() {
        return content_;
    }


    public void setContent(final String content) {
        content_ = content;
    }


    public String getId() {
        return id_;
    }


    public void setId(final String id) {
        id_ = id;
    }


    public String getXmlLang() {
        return xmlLang_;
    }


    public void setXmlLang(final String xmlLang) {
        xmlLang_ = xmlLang;
    }


    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }


    /**
     * Attribute values go through escapeAttrQuot and the body through escapeCharData, matching
     * where each sits in the markup. Each value passes through getString first.
     */
    public void makeTextElement(final StringBuffer buffer) {
        buffer.append("<code");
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
        buffer.append("</code>");
    }


    /**
     * Writer variant of the same output, and IOExceptions from the writer propagate to the caller.
     * All three overloads must keep an identical format.
     */
    public void makeTextElement(final Writer buffer) throws IOException {
        buffer.write("<code");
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
        buffer.write("</code>");
    }


    /**
     * PrintWriter variant: write errors are recorded by the PrintWriter rather than thrown.
     */
    public void makeTextElement(final PrintWriter buffer) {
        buffer.print("<code");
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
        buffer.print("</code>");
    }


    /**
     * Empty: when FhCaption renders its children it calls this before closing its own start tag,
     * so a code child adds nothing there.
     */
    public void makeTextAttribute(final StringBuffer buffer) {
    }


    public void makeTextAttribute(final Writer buffer) throws IOException {
    }


    public void makeTextAttribute(final PrintWriter buffer) {
    }


    /**
     * Uses getString, the same conversion applied to the content when rendering.
     */
    public String getContentAsString() {
        return URelaxer.getString(getContent());
    }


    public String getIdAsString() {
        return URelaxer.getString(getId());
    }


    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }


    public void setContentByString(final String string) {
        setContent(string);
    }


    public void setIdByString(final String string) {
        setId(string);
    }


    public void setXmlLangByString(final String string) {
        setXmlLang(string);
    }


    /**
     * Falls back to Object.toString when rendering throws an Exception.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }


    /**
     * Accepts only a code element whose fresh RStack reports isEmptyElement; the caller's stack is
     * not touched.
     */
    public static boolean isMatch(final Element element) {
        boolean isMatch;
        if (! URelaxer.isTargetElement(element, "code"))
            return false;
        RStack stack = new RStack(element);
        isMatch = false;
        if (! stack.isEmptyElement())
            return false;
        return true;
    }


    /**
     * Peeks without removing; FhCaption.init calls this to test a child before constructing it.
     */
    public static boolean isMatch(final RStack stack) {
        Element element = stack.peekElement();
        if (element == null)
            return false;
        return isMatch(element);
    }


    /**
     * Removes the head only on a match. FhCaption.isMatch uses this to step past code children
     * while validating.
     */
    public static boolean isMatchHungry(final RStack stack) {
        Element element;
        element = stack.peekElement();
        if (element == null)
            return false;
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }


}
