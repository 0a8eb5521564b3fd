/*
 * Models an icon element, an attribute-only inline image, as six string fields and converts it
 * between DOM trees, parsed XML input and markup text. Every input path reaches init, which copies
 * the attributes. Output goes through makeElement for DOM or through the three makeTextElement
 * overloads for text, all writing attributes in the order id, xml:lang, src, alt, height, width.
 * The static isMatch family lets a parent such as FtFork test its next child without building an
 * object, and the RStack constructor consumes that child so the parent's loop moves on. As an
 * IFtLinkContentMixMixed, an icon can sit in a fork's content list, where its empty
 * makeTextAttribute adds nothing to the fork's opening tag.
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

/**
 * A small inline image: src and alt are required; height and width are optional.
 */
public class FtIcon
    implements
        Serializable,
        Cloneable,
        IFtContentMixMixed,
        IFtContentMixMixedChoice,
        IFtLinkContentMixMixed,
        IFtLinkContentMixMixedChoice,
        IFtTitleMixed,
        IFtTitleMixedChoice,
        IFtFlowMixed,
        IFtFlowMixedChoice {
    /**
     * Attribute values; a null field is left out of DOM and text output, so height_ and width_
     * stay absent until they are set.
     */
    private String id_;
    private String xmlLang_;
    private String src_;
    private String alt_;
    private String height_;
    private String width_;

    public FtIcon() {
        // Required attributes start empty, so a new object still writes them.
        src_ = "";
        alt_ = "";
    }

    public FtIcon(FtIcon source) {
        setup(source);
    }

    /**
     * Pops the top element of the caller's stack, which is how FtFork.init's loop moves past an
     * icon child.
     */
    public FtIcon(RStack stack) {
        setup(stack);
    }

    public FtIcon(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FtIcon(Element element) {
        setup(element);
    }

    public FtIcon(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file);
    }

    public FtIcon(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(uri);
    }

    public FtIcon(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(url);
    }

    public FtIcon(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(in);
    }

    public FtIcon(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(is);
    }

    public FtIcon(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies all six fields; there are no children to clone, and sharing the strings is harmless
     * because they are immutable.
     */
    public void setup(FtIcon source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        setSrc(source.getSrc());
        setAlt(source.getAlt());
        setHeight(source.getHeight());
        setWidth(source.getWidth());
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * The pop happens before init, so the caller's stack moves on whatever the element holds.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * Reads the six attributes without checking the element's name or whether src and alt are
     * present, since isMatch does those checks; child nodes are ignored.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        src_ = URelaxer.getAttributePropertyAsString(element, "src");
        alt_ = URelaxer.getAttributePropertyAsString(element, "alt");
        height_ = URelaxer.getAttributePropertyAsString(element, "height");
        width_ = URelaxer.getAttributePropertyAsString(element, "width");
    }

    /**
     * Returns a new icon through the copy constructor instead of Object.clone.
     */
    public Object clone() {
        return new FtIcon(this);
    }

    /**
     * Creates the icon in parent's owner document, or in parent itself when it is a Document as
     * makeDocument passes, sets each non-null attribute and appends it with no child nodes.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("icon");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        if (src_ != null) {
            URelaxer.setAttributePropertyByString(element, "src", src_);
        }
        if (alt_ != null) {
            URelaxer.setAttributePropertyByString(element, "alt", alt_);
        }
        if (height_ != null) {
            URelaxer.setAttributePropertyByString(element, "height", height_);
        }
        if (width_ != null) {
            URelaxer.setAttributePropertyByString(element, "width", width_);
        }
        parent.appendChild(element);
    }

    /**
     * Every parsed input ends at setup(Document), which uses the root element; if parsing throws,
     * init never runs and no field changes.
     */
    public void setup(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file.toURL());
    }

    public void setup(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Returns a new document with this icon as its root element.
     */
    public Document makeDocument()
            throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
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

    public String getSrc() {
        return src_;
    }

    public void setSrc(String src) {
        src_ = src;
    }

    public String getAlt() {
        return alt_;
    }

    public void setAlt(String alt) {
        alt_ = alt;
    }

    public String getHeight() {
        return height_;
    }

    public void setHeight(String height) {
        height_ = height;
    }

    public String getWidth() {
        return width_;
    }

    public void setWidth(String width) {
        width_ = width;
    }

    /**
     * Returns just the element's markup, with no XML declaration.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * The element has no body but still gets a separate end tag: an icon with src a.png, alt Logo
     * and no other attributes comes out as <icon src="a.png" alt="Logo"></icon>, provided
     * getString and escapeAttrQuot pass those plain values through unchanged.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<icon");
        if (id_ != null) {
            buffer.append(" id=\"");
            // Each value goes through getString and then escapeAttrQuot so it can sit inside the
            // double quotes.
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        if (src_ != null) {
            buffer.append(" src=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getSrc())));
            buffer.append("\"");
        }
        if (alt_ != null) {
            buffer.append(" alt=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getAlt())));
            buffer.append("\"");
        }
        if (height_ != null) {
            buffer.append(" height=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getHeight())));
            buffer.append("\"");
        }
        if (width_ != null) {
            buffer.append(" width=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getWidth())));
            buffer.append("\"");
        }
        buffer.append(">");
        buffer.append("</icon>");
    }

    /**
     * Same text as the StringBuffer overload; an IOException from the writer stops the output
     * partway through the tag.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<icon");
        if (id_ != null) {
            buffer.write(" id=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        if (src_ != null) {
            buffer.write(" src=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getSrc())));
            buffer.write("\"");
        }
        if (alt_ != null) {
            buffer.write(" alt=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getAlt())));
            buffer.write("\"");
        }
        if (height_ != null) {
            buffer.write(" height=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getHeight())));
            buffer.write("\"");
        }
        if (width_ != null) {
            buffer.write(" width=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getWidth())));
            buffer.write("\"");
        }
        buffer.write(">");
        buffer.write("</icon>");
    }

    /**
     * Same text again; PrintWriter swallows write errors, which show only through its checkError
     * method.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<icon");
        if (id_ != null) {
            buffer.print(" id=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        if (src_ != null) {
            buffer.print(" src=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getSrc())));
            buffer.print("\"");
        }
        if (alt_ != null) {
            buffer.print(" alt=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getAlt())));
            buffer.print("\"");
        }
        if (height_ != null) {
            buffer.print(" height=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getHeight())));
            buffer.print("\"");
        }
        if (width_ != null) {
            buffer.print(" width=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getWidth())));
            buffer.print("\"");
        }
        buffer.print(">");
        buffer.print("</icon>");
    }

    /**
     * Adds nothing, so a parent that asks its children for attributes, as FtFork.makeTextElement
     * does, gets none from an icon.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * The AsString getters pass the stored value through URelaxer.getString, the same step the
     * text writers take.
     */
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    public String getSrcAsString() {
        return URelaxer.getString(getSrc());
    }

    public String getAltAsString() {
        return URelaxer.getString(getAlt());
    }

    public String getHeightAsString() {
        return URelaxer.getString(getHeight());
    }

    public String getWidthAsString() {
        return URelaxer.getString(getWidth());
    }

    /**
     * The ByString setters store the string unchanged, just like the plain setters.
     */
    public void setIdByString(String string) {
        setId(string);
    }

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    public void setSrcByString(String string) {
        setSrc(string);
    }

    public void setAltByString(String string) {
        setAlt(string);
    }

    public void setHeightByString(String string) {
        setHeight(string);
    }

    public void setWidthByString(String string) {
        setWidth(string);
    }

    /**
     * Falls back to Object.toString when building the text throws an exception.
     */
    public String toString() {
        try {
            return makeTextDocument();
        }
        catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Accepts the element only if its tag is icon, src and alt are both present, and
     * isEmptyElement then holds. There is no child loop as in FtFork.isMatch, so any child element
     * makes the result false; height and width are not checked.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "icon")) {
            return false;
        }
        // A private stack over element, so the test leaves the caller's stack untouched.
        RStack target = new RStack(element);
        if (!URelaxer.hasAttributeHungry(target, "src")) {
            return false;
        }
        if (!URelaxer.hasAttributeHungry(target, "alt")) {
            return false;
        }
        // Text does not count: isEmptyElement looks at child elements only.
        return target.isEmptyElement();
    }

    /**
     * Peeks without popping, so FtFork.init can test several kinds against the same child; returns
     * false for an empty stack.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return FtIcon.isMatch(element);
    }

    /**
     * Pops only on a match, so FtFork's validation loop consumes an icon child, while a miss
     * leaves the child for the next kind to try.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (FtIcon.isMatch(element)) {
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
