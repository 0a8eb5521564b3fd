/*
 * Maps one header element to an object and back. It holds two attribute strings, a required title,
 * optional subtitle, version, type and authors, any number of notices, and an optional abstract.
 * init reads these from an RStack in exactly that order, taking an optional part only when its
 * isMatch accepts the next child, so children out of that order are not read. makeElement and the
 * makeTextElement overloads write the parts in the same order and skip null ones. The static
 * isMatch runs the same sequence through the hungry matchers on a private stack and accepts only
 * if every child element is used up.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The header of a document: title, subtitle?, version?, type?, authors?, notice*, abstract?.
 */
public class FcHeader
    implements
        Serializable,
        Cloneable {
    /**
     * Attribute values; a null value leaves the attribute out of DOM and text output.
     */
    private String id_;
    private String xmlLang_;
    /**
     * Required part: every writer calls it without a null check, so it must be set before
     * makeElement, makeDocument or makeTextElement runs.
     */
    private FcTitle title_;
    /**
     * This and the next three fields are optional parts; null means absent, and writers skip them.
     */
    private FcSubtitle subtitle_;
    private FcVersion version_;
    private FcType type_;
    private FcAuthors authors_;
    /**
     * Notices in document order, zero or more; each entry is an FcNotice, as the casts expect.
     */
    private List notice_ = new ArrayList();
    private FcAbstract abstract_;

    /**
     * Leaves every part null, including the required title, so a title must be set before writing.
     */
    public FcHeader() {
    }

    public FcHeader(FcHeader source) {
        setup(source);
    }

    /**
     * Reads the element on top of the caller's stack and pops it.
     */
    public FcHeader(RStack stack) {
        setup(stack);
    }

    public FcHeader(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FcHeader(Element element) {
        setup(element);
    }

    public FcHeader(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file);
    }

    public FcHeader(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(uri);
    }

    public FcHeader(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(url);
    }

    public FcHeader(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(in);
    }

    public FcHeader(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(is);
    }

    public FcHeader(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies source into this object: attribute strings by reference, and each non-null part and
     * each notice as a clone. Parts that are null in source are skipped, not set to null; from the
     * copy constructor all fields start null, so the copy matches source.
     */
    public void setup(FcHeader source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        if (source.title_ != null) {
            setTitle((FcTitle) source.getTitle().clone());
        }
        if (source.subtitle_ != null) {
            setSubtitle((FcSubtitle) source.getSubtitle().clone());
        }
        if (source.version_ != null) {
            setVersion((FcVersion) source.getVersion().clone());
        }
        if (source.type_ != null) {
            setType((FcType) source.getType().clone());
        }
        if (source.authors_ != null) {
            setAuthors((FcAuthors) source.getAuthors().clone());
        }
        // Cleared before refilling, so notices from an earlier state are not kept.
        notice_.clear();
        for (int i = 0, size = source.notice_.size(); i < size; i++) {
            addNotice((FcNotice) source.getNotice(i).clone());
        }
        if (source.abstract_ != null) {
            setAbstract((FcAbstract) source.getAbstract().clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops the element from the caller's stack; check it first with isMatch(RStack), which only
     * peeks.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    private void init(Element element) {
        // A stack over this element's children; each reader below takes from it in turn.
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        // Read with no match check because the title comes first and is required; whatever child
        // is next is handed to FcTitle.
        setTitle(new FcTitle(stack));
        // Each optional part is reset before it is tried, so running setup again on a used object
        // drops parts the new element lacks. For children title, notice, notice, abstract, the
        // four optional fields stay null, notice_ gets two items and abstract_ is set.
        subtitle_ = null;
        if (FcSubtitle.isMatch(stack)) {
            setSubtitle(new FcSubtitle(stack));
        }
        version_ = null;
        if (FcVersion.isMatch(stack)) {
            setVersion(new FcVersion(stack));
        }
        type_ = null;
        if (FcType.isMatch(stack)) {
            setType(new FcType(stack));
        }
        authors_ = null;
        if (FcAuthors.isMatch(stack)) {
            setAuthors(new FcAuthors(stack));
        }
        notice_.clear();
        // Repeats while the next child is a notice; the loop moves on only because each FcNotice
        // built from the stack takes its element off it.
        while (FcNotice.isMatch(stack)) {
            addNotice(new FcNotice(stack));
        }
        abstract_ = null;
        if (FcAbstract.isMatch(stack)) {
            setAbstract(new FcAbstract(stack));
        }
    }

    /**
     * Deep copy through the copy constructor.
     */
    public Object clone() {
        return new FcHeader(this);
    }

    /**
     * Uses parent as the factory when it is a Document, since a Document's owner document is null.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("header");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        // No null check: a header without a title throws NullPointerException here.
        title_.makeElement(element);
        if (subtitle_ != null) {
            subtitle_.makeElement(element);
        }
        if (version_ != null) {
            version_.makeElement(element);
        }
        if (type_ != null) {
            type_.makeElement(element);
        }
        if (authors_ != null) {
            authors_.makeElement(element);
        }
        // Notices are written in list order between authors and abstract, matching the order in
        // which init reads them.
        for (int i = 0, size = notice_.size(); i < size; i++) {
            FcNotice value = (FcNotice) notice_.get(i);
            value.makeElement(element);
        }
        if (abstract_ != null) {
            abstract_.makeElement(element);
        }
        // Appended last, after all children are attached.
        parent.appendChild(element);
    }

    public void setup(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        // A file is read through its URL.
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
     * Builds a fresh Document with this header as its root element.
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

    public FcTitle getTitle() {
        return title_;
    }

    public void setTitle(FcTitle value) {
        title_ = value;
    }

    public FcSubtitle getSubtitle() {
        return subtitle_;
    }

    public void setSubtitle(FcSubtitle value) {
        subtitle_ = value;
    }

    public FcVersion getVersion() {
        return version_;
    }

    public void setVersion(FcVersion value) {
        version_ = value;
    }

    public FcType getType() {
        return type_;
    }

    public void setType(FcType value) {
        type_ = value;
    }

    public FcAuthors getAuthors() {
        return authors_;
    }

    public void setAuthors(FcAuthors value) {
        authors_ = value;
    }

    /**
     * A new array on each call; its items are the list's own objects.
     */
    public FcNotice[] getNotice() {
        FcNotice[] array = new FcNotice[notice_.size()];
        return (FcNotice[]) notice_.toArray(array);
    }

    /**
     * Clears, then appends in array order; items are shared, not cloned.
     */
    public void setNotice(FcNotice[] value) {
        notice_.clear();
        for (int i = 0; i < value.length; i++) {
            addNotice(value[i]);
        }
    }

    public void setNotice(FcNotice value) {
        notice_.clear();
        addNotice(value);
    }

    public void addNotice(FcNotice value) {
        notice_.add(value);
    }

    public void addNotice(FcNotice[] value) {
        for (int i = 0; i < value.length; i++) {
            addNotice(value[i]);
        }
    }

    public int sizeNotice() {
        return notice_.size();
    }

    /**
     * index runs from 0 to sizeNotice() minus one; otherwise List throws
     * IndexOutOfBoundsException.
     */
    public FcNotice getNotice(int index) {
        return (FcNotice) notice_.get(index);
    }

    public void setNotice(int index, FcNotice value) {
        notice_.set(index, value);
    }

    /**
     * Inserts before index; index may equal sizeNotice() to append at the end.
     */
    public void addNotice(int index, FcNotice value) {
        notice_.add(index, value);
    }

    public void removeNotice(int index) {
        notice_.remove(index);
    }

    /**
     * Removes only the first notice equal to value, if there is one.
     */
    public void removeNotice(FcNotice value) {
        notice_.remove(value);
    }

    public void clearNotice() {
        notice_.clear();
    }

    public FcAbstract getAbstract() {
        return abstract_;
    }

    public void setAbstract(FcAbstract value) {
        abstract_ = value;
    }

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<header");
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
        // Unlike fork, no child adds anything to the start tag here, so the tag is closed right
        // after the header's own attributes.
        buffer.append(">");
        title_.makeTextElement(buffer);
        if (subtitle_ != null) {
            subtitle_.makeTextElement(buffer);
        }
        if (version_ != null) {
            version_.makeTextElement(buffer);
        }
        if (type_ != null) {
            type_.makeTextElement(buffer);
        }
        if (authors_ != null) {
            authors_.makeTextElement(buffer);
        }
        for (int i = 0, size = notice_.size(); i < size; i++) {
            FcNotice value = (FcNotice) notice_.get(i);
            value.makeTextElement(buffer);
        }
        if (abstract_ != null) {
            abstract_.makeTextElement(buffer);
        }
        buffer.append("</header>");
    }

    /**
     * Same markup as the StringBuffer form; an IOException stops output part way.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<header");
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
        buffer.write(">");
        title_.makeTextElement(buffer);
        if (subtitle_ != null) {
            subtitle_.makeTextElement(buffer);
        }
        if (version_ != null) {
            version_.makeTextElement(buffer);
        }
        if (type_ != null) {
            type_.makeTextElement(buffer);
        }
        if (authors_ != null) {
            authors_.makeTextElement(buffer);
        }
        for (int i = 0, size = notice_.size(); i < size; i++) {
            FcNotice value = (FcNotice) notice_.get(i);
            value.makeTextElement(buffer);
        }
        if (abstract_ != null) {
            abstract_.makeTextElement(buffer);
        }
        buffer.write("</header>");
    }

    /**
     * Same markup; PrintWriter does not throw, so write errors show only through checkError.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<header");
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
        buffer.print(">");
        title_.makeTextElement(buffer);
        if (subtitle_ != null) {
            subtitle_.makeTextElement(buffer);
        }
        if (version_ != null) {
            version_.makeTextElement(buffer);
        }
        if (type_ != null) {
            type_.makeTextElement(buffer);
        }
        if (authors_ != null) {
            authors_.makeTextElement(buffer);
        }
        for (int i = 0, size = notice_.size(); i < size; i++) {
            FcNotice value = (FcNotice) notice_.get(i);
            value.makeTextElement(buffer);
        }
        if (abstract_ != null) {
            abstract_.makeTextElement(buffer);
        }
        buffer.print("</header>");
    }

    /**
     * Empty: a header adds no attributes to an enclosing element's start tag.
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
     * Falls back to Object's form on any exception. For example, a header from the no-argument
     * constructor has no title, so makeTextElement throws NullPointerException and the
     * class-and-hash string is returned.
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
     * Tests shape without building: the name must be header and the first child must be a title.
     * Each optional part is then popped if present, in the same order init reads them.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "header")) {
            return false;
        }
        RStack target = new RStack(element);
        if (!FcTitle.isMatchHungry(target)) {
            return false;
        }
        // For optional parts the results are ignored: each call pops its child when it matches and
        // otherwise leaves the stack as it was. With children title, version, notice, the title,
        // version and notice are popped, the other calls fail, and the stack ends empty, giving
        // true.
        FcSubtitle.isMatchHungry(target);
        FcVersion.isMatchHungry(target);
        FcType.isMatchHungry(target);
        FcAuthors.isMatchHungry(target);
        while (FcNotice.isMatchHungry(target)) {
        }
        FcAbstract.isMatchHungry(target);
        // Text does not count: isEmptyElement looks at child elements only.
        return target.isEmptyElement();
    }

    /**
     * Peeks only; the caller's stack is unchanged.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return FcHeader.isMatch(element);
    }

    /**
     * Pops the header on success, so a parent matcher can move on to the next child.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (FcHeader.isMatch(element)) {
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
