/*
 * Converts one version element between XML and a plain object holding six optional string
 * attributes and a text body. Data comes in through the setup overloads: the stream, reader, file,
 * URL and URI forms parse a DOM document with UJAXP, the Document form passes on its root element,
 * and init copies the attributes and text into fields. The RStack form instead takes the next
 * element off a caller's stack, so a parent reader can move through its children. Output goes to a
 * DOM node through makeElement or to text through the makeTextElement overloads, which write the
 * same attributes in the same order. The static isMatch and isMatchHungry methods test an element
 * without building an object, and isMatchHungry also consumes a matching element from the stack.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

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
 * The version of a document: text content, with optional major, minor, fix and tag attributes.
 */
public class FcVersion
    implements
        Serializable,
        Cloneable {
    /**
     * Each attribute field may be null. Every output method skips a null attribute, while an empty
     * string is still written as an empty value, so null and "" give different output.
     */
    private String id_;
    private String xmlLang_;
    private String major_;
    private String minor_;
    private String fix_;
    private String tag_;
    /**
     * The element's text. Unlike the attribute fields, it is always written, both as DOM text and
     * between the start and end tags of the text output.
     */
    private String content_;

    /**
     * Only this constructor gives content_ a starting value. The other constructors fill every
     * field from their source.
     */
    public FcVersion() {
        content_ = "";
    }

    public FcVersion(FcVersion source) {
        setup(source);
    }

    public FcVersion(RStack stack) {
        setup(stack);
    }

    public FcVersion(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FcVersion(Element element) {
        setup(element);
    }

    public FcVersion(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file);
    }

    public FcVersion(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(uri);
    }

    public FcVersion(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(url);
    }

    public FcVersion(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(in);
    }

    public FcVersion(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(is);
    }

    public FcVersion(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies all seven fields by plain assignment. There are no child objects to clone, and the
     * strings can be shared because they are immutable.
     */
    public void setup(FcVersion source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        setMajor(source.getMajor());
        setMinor(source.getMinor());
        setFix(source.getFix());
        setTag(source.getTag());
        setContent(source.getContent());
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops the element, so the caller's stack moves past it. isMatch(RStack) can check the top
     * element first without consuming it.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * Every field is assigned, so a repeated setup replaces all earlier values rather than merging
     * with them.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        major_ = URelaxer.getAttributePropertyAsString(element, "major");
        minor_ = URelaxer.getAttributePropertyAsString(element, "minor");
        fix_ = URelaxer.getAttributePropertyAsString(element, "fix");
        tag_ = URelaxer.getAttributePropertyAsString(element, "tag");
        // The text is read from the element itself. No child element is read into an object.
        content_ = URelaxer.getElementPropertyAsString(element);
    }

    public Object clone() {
        return new FcVersion(this);
    }

    /**
     * parent may be the Document itself, which has no owner document of its own. In every case the
     * new element is appended as the last child of parent.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("version");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        if (major_ != null) {
            URelaxer.setAttributePropertyByString(element, "major", major_);
        }
        if (minor_ != null) {
            URelaxer.setAttributePropertyByString(element, "minor", minor_);
        }
        if (fix_ != null) {
            URelaxer.setAttributePropertyByString(element, "fix", fix_);
        }
        if (tag_ != null) {
            URelaxer.setAttributePropertyByString(element, "tag", tag_);
        }
        // The text is set after the attributes, and the element is attached only once it is
        // complete.
        URelaxer.setElementPropertyByString(element, content_);
        parent.appendChild(element);
    }

    public void setup(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        // A file is turned into a URL and then read the same way as the URL overload.
        setup(file.toURL());
    }

    public void setup(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        // Each parsing overload builds a whole DOM document and then reads its root element
        // through setup(Document).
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

    public Document makeDocument()
            throws ParserConfigurationException {
        // The new document starts empty, so the version element that makeElement appends becomes
        // its root element.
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

    public String getMajor() {
        return major_;
    }

    public void setMajor(String major) {
        major_ = major;
    }

    public String getMinor() {
        return minor_;
    }

    public void setMinor(String minor) {
        minor_ = minor;
    }

    public String getFix() {
        return fix_;
    }

    public void setFix(String fix) {
        fix_ = fix;
    }

    public String getTag() {
        return tag_;
    }

    public void setTag(String tag) {
        tag_ = tag;
    }

    public String getContent() {
        return content_;
    }

    public void setContent(String content) {
        content_ = content;
    }

    /**
     * Returns only the element's own markup, because makeTextElement writes just the tags,
     * attributes and text.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Attributes are always written in the order id, xml:lang, major, minor, fix, tag, whatever
     * order they had when read. For example, major "1", tag "dev" and content "1.0" give <version
     * major="1" tag="dev">1.0</version>. Attribute values are escaped for double quotes and the
     * text is escaped as character data.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<version");
        if (id_ != null) {
            buffer.append(" id=\"");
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
        if (major_ != null) {
            buffer.append(" major=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getMajor())));
            buffer.append("\"");
        }
        if (minor_ != null) {
            buffer.append(" minor=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getMinor())));
            buffer.append("\"");
        }
        if (fix_ != null) {
            buffer.append(" fix=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getFix())));
            buffer.append("\"");
        }
        if (tag_ != null) {
            buffer.append(" tag=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getTag())));
            buffer.append("\"");
        }
        buffer.append(">");
        // The content passes through getString before escaping, as each attribute value does.
        buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.append("</version>");
    }

    /**
     * Writes the same markup as the StringBuffer overload. An IOException from the writer
     * propagates at once, so part of the element may already have been written.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<version");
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
        if (major_ != null) {
            buffer.write(" major=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getMajor())));
            buffer.write("\"");
        }
        if (minor_ != null) {
            buffer.write(" minor=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getMinor())));
            buffer.write("\"");
        }
        if (fix_ != null) {
            buffer.write(" fix=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getFix())));
            buffer.write("\"");
        }
        if (tag_ != null) {
            buffer.write(" tag=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getTag())));
            buffer.write("\"");
        }
        buffer.write(">");
        buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.write("</version>");
    }

    /**
     * Writes the same markup again. PrintWriter does not throw IOException, so a write error is
     * only visible through the writer's checkError.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<version");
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
        if (major_ != null) {
            buffer.print(" major=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getMajor())));
            buffer.print("\"");
        }
        if (minor_ != null) {
            buffer.print(" minor=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getMinor())));
            buffer.print("\"");
        }
        if (fix_ != null) {
            buffer.print(" fix=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getFix())));
            buffer.print("\"");
        }
        if (tag_ != null) {
            buffer.print(" tag=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getTag())));
            buffer.print("\"");
        }
        buffer.print(">");
        buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.print("</version>");
    }

    /**
     * A version element adds no attributes to its parent's start tag, so all three overloads write
     * nothing.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * The AsString getters pass each field through URelaxer.getString. The plain getters return
     * the stored value as it is.
     */
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    public String getMajorAsString() {
        return URelaxer.getString(getMajor());
    }

    public String getMinorAsString() {
        return URelaxer.getString(getMinor());
    }

    public String getFixAsString() {
        return URelaxer.getString(getFix());
    }

    public String getTagAsString() {
        return URelaxer.getString(getTag());
    }

    public String getContentAsString() {
        return URelaxer.getString(getContent());
    }

    /**
     * The ByString setters store the string unchanged, exactly as the plain setters do.
     */
    public void setIdByString(String string) {
        setId(string);
    }

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    public void setMajorByString(String string) {
        setMajor(string);
    }

    public void setMinorByString(String string) {
        setMinor(string);
    }

    public void setFixByString(String string) {
        setFix(string);
    }

    public void setTagByString(String string) {
        setTag(string);
    }

    public void setContentByString(String string) {
        setContent(string);
    }

    /**
     * If text output throws, this returns the default Object form instead of throwing.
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
     * Checks only the element's name and that it has no child elements. Attributes are not looked
     * at. For example, <version major="1">1.0</version> matches and <version><b/></version> does
     * not.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "version")) {
            return false;
        }
        RStack target = new RStack(element);
        // Text does not count: isEmptyElement looks at child elements only.
        return target.isEmptyElement();
    }

    /**
     * Only peeks, so the stack is unchanged whether or not the element matches. A null peek means
     * no elements remain.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return FcVersion.isMatch(element);
    }

    /**
     * Consumes the element only when it matches. On a mismatch the stack is left as it was, so the
     * caller can try another alternative.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (FcVersion.isMatch(element)) {
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
