/*
 * Maps a "document" XML element, with optional id and xml:lang attributes, a header, a body and an
 * optional footer, to a Java object and back. File, URI, URL, stream, InputSource and reader input
 * is parsed by UJAXP into a DOM Document. Its root element goes through setup(Element) to init,
 * which reads the attributes and then builds FcHeader, FcBody and FcFooter from one RStack over
 * the element's children, in that order. makeElement and makeDocument rebuild DOM nodes from the
 * fields, and the makeTextElement overloads write the same markup as text. The static isMatch
 * methods test whether an element has this shape without building anything.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Cloning goes through the copy constructor, so a clone gets its own copies of header, body and
 * footer rather than sharing them.
 */
public class FcDocument
    implements
        java.io.Serializable,
        Cloneable {


    /**
     * Leaves every field null; header and body must be set before makeElement or any
     * makeTextElement, because those call them without a null check.
     */
    public FcDocument() {
        return;
    }

    public FcDocument(FcDocument target) {
        setup(target);
        return;
    }

    /**
     * setup(RStack) pops the element, so the caller's stack moves past it; callers test it first
     * with isMatch, as init does for the footer.
     */
    public FcDocument(RStack stack) {
        setup(stack);
        return;
    }

    public FcDocument(Document document) {
        Element docElement = document.getDocumentElement();
        setup(docElement);
        return;
    }

    public FcDocument(Element docElement) {
        setup(docElement);
        return;
    }

    public FcDocument(File file)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(file);
        return;
    }

    public FcDocument(String uri)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(uri);
        return;
    }

    public FcDocument(URL url)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(url);
        return;
    }

    public FcDocument(InputStream in)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(in);
        return;
    }

    public FcDocument(InputSource is)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(is);
        return;
    }

    public FcDocument(Reader reader)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(reader);
        return;
    }

    /**
     * Attribute strings are shared, while header, body and footer are cloned when target has them.
     * When target lacks one, the null test skips it and this object keeps its current value rather
     * than clearing it.
     */
    public void setup(FcDocument target) {
        setId(target.getId());
        setXmlLang(target.getXmlLang());
        if (target.header_ != null) {
            setHeader((FcHeader) target.getHeader().clone());
        }
        if (target.body_ != null) {
            setBody((FcBody) target.getBody().clone());
        }
        if (target.footer_ != null) {
            setFooter((FcFooter) target.getFooter().clone());
        }
        return;
    }

    public void setup(Document document) {
        Element element = document.getDocumentElement();
        setup(element);
        return;
    }

    public void setup(Element element) {
        init(element);
        return;
    }

    /**
     * Pops rather than peeks, so the element is consumed from the caller's stack whether or not it
     * fits; pair it with a prior isMatch check.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
        return;
    }

    /**
     * The three children come off one RStack, and each child constructor takes its element from
     * it, so the order header, body, footer must match the order of the children in the XML.
     * Header and body are built with no match test. The footer is built only when FcFooter.isMatch
     * finds one next on the stack, so footer_ stays null when there is none.
     */
    private void init(Element element) {
        RStack rStack = new RStack(element);
        this.id_ = URelaxer.getAttributePropertyAsString(element, "id");
        this.xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        {
            setHeader(new FcHeader(rStack));
        }
        {
            setBody(new FcBody(rStack));
        }
        if (FcFooter.isMatch(rStack)) {
            setFooter(new FcFooter(rStack));
        }
        return;
    }

    public Object clone() {
        return new FcDocument(this);
    }

    /**
     * createElement exists only on Document, so a Document parent is used directly and any other
     * node supplies its owner document. Attributes are set only when non-null, and children are
     * added in header, body, footer order. The finished element is appended to the parent last,
     * after it is complete.
     */
    public void makeElement(Node parentNode) {
        Document document;
        if (parentNode instanceof Document) {
            document = (Document) parentNode;
        } else {
            document = parentNode.getOwnerDocument();
        }
        Element element = document.createElement("document");
        if (this.id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", this.id_);
        }
        if (this.xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", this.xmlLang_);
        }
        this.header_.makeElement(element);
        this.body_.makeElement(element);
        if (this.footer_ != null) {
            this.footer_.makeElement(element);
        }
        parentNode.appendChild(element);
        return;
    }

    /**
     * Turns the file into a URL and parses through setup(URL).
     */
    public void setup(File file)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(file.toURL());
        return;
    }

    /**
     * Each parsing overload hands its source to UJAXP.getDocument and passes the resulting DOM
     * Document to setup(Document), which reads its root element.
     */
    public void setup(String uri)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(UJAXP.getDocument(uri, 0));
        return;
    }

    public void setup(URL url)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(UJAXP.getDocument(url, 0));
        return;
    }

    public void setup(InputStream in)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(UJAXP.getDocument(in, 0));
        return;
    }

    public void setup(InputSource is)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(UJAXP.getDocument(is, 0));
        return;
    }

    public void setup(Reader reader)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(UJAXP.getDocument(reader, 0));
        return;
    }

    /**
     * Creates an empty DOM Document from UJAXP and appends this element as its root.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document document = UJAXP.makeDocument();
        makeElement(document);
        return document;
    }

    /**
     * A null id means the attribute is left out of both DOM and text output.
     */
    private String id_;
    public String getId() {
        return id_;
    }
    public void setId(String id) {
        id_ = id;
        return;
    }

    private String xmlLang_;
    public String getXmlLang() {
        return xmlLang_;
    }
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
        return;
    }

    /**
     * Required child; makeElement and makeTextElement call it without checking for null.
     */
    private FcHeader header_;
    public FcHeader getHeader() {
        return header_;
    }
    public void setHeader(FcHeader header) {
        header_ = header;
        return;
    }

    private FcBody body_;
    public FcBody getBody() {
        return body_;
    }
    public void setBody(FcBody body) {
        body_ = body;
        return;
    }

    /**
     * Optional child; null means no footer is written, and init leaves it null when none is found.
     */
    private FcFooter footer_;
    public FcFooter getFooter() {
        return footer_;
    }
    public void setFooter(FcFooter footer) {
        footer_ = footer;
        return;
    }

    /**
     * Collects the markup in a StringBuffer; the result is the element alone, with no XML
     * declaration.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<");
        buffer.append("document");
        if (id_ != null) {
            buffer.append(" ");
            buffer.append("id");
            buffer.append("=");
            buffer.append("\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" ");
            buffer.append("xml:lang");
            buffer.append("=");
            buffer.append("\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        {
            {
                buffer.append(">");
            }
            header_.makeTextElement(buffer);
            body_.makeTextElement(buffer);
            if (footer_ != null) {
                footer_.makeTextElement(buffer);
            }
            buffer.append("<");
            buffer.append("/");
            buffer.append("document");
            buffer.append(">");
        }
        return;
    }

    /**
     * Writes the same markup as the StringBuffer version to a Writer. An IOException from the
     * writer propagates, and anything written before it stays in the writer.
     */
    public void makeTextElement(Writer buffer)
        throws
            java.io.IOException {

        buffer.write("<");
        buffer.write("document");
        if (id_ != null) {
            buffer.write(" ");
            buffer.write("id");
            buffer.write("=");
            buffer.write("\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (xmlLang_ != null) {
            buffer.write(" ");
            buffer.write("xml:lang");
            buffer.write("=");
            buffer.write("\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        {
            {
                buffer.write(">");
            }
            header_.makeTextElement(buffer);
            body_.makeTextElement(buffer);
            if (footer_ != null) {
                footer_.makeTextElement(buffer);
            }
            buffer.write("<");
            buffer.write("/");
            buffer.write("document");
            buffer.write(">");
        }
        return;
    }

    /**
     * Writes the same markup to a PrintWriter. PrintWriter does not throw on write errors, so
     * callers must check errors on the writer itself.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<");
        buffer.print("document");
        if (id_ != null) {
            buffer.print(" ");
            buffer.print("id");
            buffer.print("=");
            buffer.print("\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (xmlLang_ != null) {
            buffer.print(" ");
            buffer.print("xml:lang");
            buffer.print("=");
            buffer.print("\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        {
            {
                buffer.print(">");
            }
            header_.makeTextElement(buffer);
            body_.makeTextElement(buffer);
            if (footer_ != null) {
                footer_.makeTextElement(buffer);
            }
            buffer.print("<");
            buffer.print("/");
            buffer.print("document");
            buffer.print(">");
        }
        return;
    }

    /**
     * The attribute hooks write nothing, because this element's attributes are written inside
     * makeTextElement.
     */
    public void makeTextAttribute(StringBuffer buffer) {
        return;
    }

    public void makeTextAttribute(Writer buffer)
        throws
            java.io.IOException {

        return;
    }

    public void makeTextAttribute(PrintWriter buffer) {
        return;
    }

    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    public void setIdByString(String string) {
        setId((String) string);
        return;
    }

    public void setXmlLangByString(String string) {
        setXmlLang((String) string);
        return;
    }

    /**
     * Any exception during serialization, for example from a null header or body, falls back to
     * Object.toString.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Tests the shape without building objects. The element must pass URelaxer.isTargetElement for
     * "document". Then a header and a body must each match next on the stack, each consumed in
     * turn, and a footer is consumed if one follows. The test fails if anything is left
     * afterwards, so header, body and one further unmatched child give false at the isEmptyElement
     * check.
     */
    public static boolean isMatch(Element docElement) {
        if (!URelaxer.isTargetElement(docElement, "document")) {
            return false;
        }
        RStack rStack = new RStack(docElement);
        boolean required = false;
        {
            if (!FcHeader.isMatchHungry(rStack)) {
                return false;
            }
            required = true;
        }
        {
            if (!FcBody.isMatchHungry(rStack)) {
                return false;
            }
            required = true;
        }
        {
            if (FcFooter.isMatchHungry(rStack)) {
                required = true;
            }
        }
        if (!rStack.isEmptyElement()) {
            return false;
        }
        return true;
    }

    /**
     * Only peeks at the stack, so the stack is unchanged; an empty stack gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element docElement = stack.peekElement();
        if (docElement == null) {
            return false;
        }
        return isMatch(docElement);
    }

    /**
     * Pops the element only when it matches, so a failed test leaves the stack as it was for the
     * caller's next alternative.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element docElement = stack.peekElement();
        if (docElement == null) {
            return false;
        }
        if (isMatch(docElement)) {
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }

}
