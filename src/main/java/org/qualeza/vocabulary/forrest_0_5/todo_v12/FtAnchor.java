/*
 * Models an anchor element whose only data are two optional attributes, id and xml:lang, and which
 * has no content. Every constructor goes through a setup overload. File, URI, URL, stream, source
 * and reader inputs are parsed into a DOM Document, and init then reads that Document's root
 * Element. Copy and stack inputs supply their values directly. The two string fields are the only
 * state; makeElement writes them to a DOM tree and the makeTextElement overloads write them as
 * text, and each of these omits an attribute whose field is null.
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

public class FtAnchor
implements Serializable, Cloneable
, IFtFlowMixed, IFtFlowMixedChoice, IFtSectionChoice, IFtBodyChoice
{
    /**
     * Null means the attribute is absent, and both output paths then leave it out. An empty string
     * still counts as present.
     */
    private String /* ID */ id_;
    private String /* xml:lang */ xmlLang_;

    /**
     * Starts id as an empty string and xml:lang as null, so a fresh instance writes an id
     * attribute on output but no xml:lang.
     */
    public FtAnchor() {
        id_ = "";
    }

    public FtAnchor(FtAnchor source) {
        setup(source);
    }

    /**
     * Goes through setup(RStack), which calls popElement on the stack, so this element is taken
     * from the caller's stack.
     */
    public FtAnchor(RStack stack) {
        setup(stack);
    }

    public FtAnchor(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FtAnchor(Element element) {
        setup(element);
    }

    public FtAnchor(File file)
    throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }
    public FtAnchor(String uri)
    throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }
    public FtAnchor(URL url)
    throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }
    public FtAnchor(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }
    public FtAnchor(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }
    public FtAnchor(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
     * Both values are shared String references; Strings cannot change, so a later set on either
     * object does not affect the other.
     */
    public void setup(FtAnchor source) {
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
     * Calls popElement, unlike isMatch(RStack), which only peeks.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * Overwrites both fields from the element's attributes on every call, so earlier values are
     * replaced, not merged.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    }

    /**
     * Builds the copy through the copy constructor rather than through Object.clone.
     */
    public Object clone() {
        return new FtAnchor(this);
    }

    /**
     * Accepts a Document or any node inside one. A Document creates the element itself, while any
     * other node supplies its owner document. The new element is appended as the last child of
     * parent.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("anchor");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        parent.appendChild(element);
    }

    public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException {
        // Converts the file to a URL and continues through the URL overload, so both inputs follow
        // the same parse path.
        setup(file.toURL());
    }
    public void setup(String uri)
    throws IOException, SAXException, ParserConfigurationException {
        // The string is passed to UJAXP.getDocument as a URI, and the root element of the result
        // is read. Parse and I/O failures propagate as the declared exceptions.
        setup(UJAXP.getDocument(uri, 0));
    }
    public void setup(URL url)
    throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }
    public void setup(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }
    public void setup(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }
    public void setup(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Gets a new Document from UJAXP, and makeElement appends the anchor to it as the root.
     */
    public Document makeDocument()
    throws ParserConfigurationException {
        Document doc;
        doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    public String getId() {
        return id_;
    }

    public void setId(String id) {
        id_ = id;
    }

    public String getXmlLang() {
        return xmlLang_;
    }

    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }

    public String makeTextDocument() {
        StringBuffer buffer;
        buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Always writes a start tag followed by an end tag, never a self-closing tag. For example,
     * with id set and xml:lang null the output is <anchor id="..."></anchor>, with the escaped id
     * between the quotes. Each value passes through URelaxer.getString and then escapeAttrQuot
     * before it is written.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<anchor");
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
        buffer.append("</anchor>");
    }

    /**
     * Writes the same text as the StringBuffer form, but directly to the Writer. Any IOException
     * from the Writer propagates to the caller.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<anchor");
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
        buffer.write("</anchor>");
    }

    /**
     * Produces the same output through PrintWriter.print, which reports errors through checkError
     * instead of throwing.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<anchor");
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
        buffer.print("</anchor>");
    }
    public void makeTextAttribute(StringBuffer buffer) {}
    public void makeTextAttribute(Writer buffer) throws IOException {}
    public void makeTextAttribute(PrintWriter buffer) {}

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
     * Falls back to Object.toString if building the text throws, so toString does not throw for
     * that reason.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Runs three checks in order: the element name must be anchor, hasAttributeHungry must find id
     * on a new RStack over the element, and that same stack must then report isEmptyElement. The
     * first check that fails returns false. xml:lang is not required. For example, an element
     * named section fails the first check, and an anchor without id fails the second.
     */
    public static boolean isMatch(Element element) {
        if (! URelaxer.isTargetElement(element, "anchor")) {
            return false;
        }
        RStack target = new RStack(element);

        boolean $match$ = false;
        if (! URelaxer.hasAttributeHungry(target, "id")) {
            return false;
        }

        $match$ = true;
        if (! target.isEmptyElement())
        return false;

        return true;
    }

    /**
     * Peeks at the next element without consuming it, so callers can test it before building. A
     * null peek result gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element element;
        element = stack.peekElement();
        if (element == null)
        return false;
        return isMatch(element);
    }

    /**
     * Runs the same test, but on success pops the element so the caller moves past it. On failure
     * no pop is made.
     */
    public static boolean isMatchHungry(RStack stack) {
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
