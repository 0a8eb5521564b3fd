/*
 * Holds a document header, made of optional id and xml:lang attributes plus a fixed sequence of
 * child parts, and converts it between XML and objects. Parsing goes from any input through UJAXP
 * to a Document and then to init. init reads the parts from an RStack in the same order that
 * makeElement and the makeTextElement overloads write them, so a parsed header is written back in
 * its original part order. The title is needed on every path: init always builds one, isMatch
 * rejects a header without it, and the writers use it without a null check. The static isMatch
 * methods validate the sequence without building objects.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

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
public class FdHeader
    implements
        Serializable,
        Cloneable {
    /**
     * Attribute values; a null value is left out of every output.
     */
    private String id_;
    private String xmlLang_;
    /**
     * Required part. It is null after the no-arg constructor until setTitle is called, and every
     * writer throws NullPointerException while it stays null.
     */
    private FdTitle title_;
    /**
     * Optional single parts, null when absent.
     */
    private FdSubtitle subtitle_;
    private FdVersion version_;
    private FdType type_;
    private FdAuthors authors_;
    /**
     * Zero or more notices, kept in document order.
     */
    private List notice_ = new ArrayList();
    private FdAbstract abstract_;

    /**
     * Leaves every part null and the notice list empty, so a title must be set before writing.
     */
    public FdHeader() {
    }

    public FdHeader(FdHeader source) {
        setup(source);
    }

    /**
     * Parses the next element popped from the caller's stack.
     */
    public FdHeader(RStack stack) {
        setup(stack);
    }

    public FdHeader(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FdHeader(Element element) {
        setup(element);
    }

    public FdHeader(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file);
    }

    public FdHeader(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(uri);
    }

    public FdHeader(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(url);
    }

    public FdHeader(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(in);
    }

    public FdHeader(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(is);
    }

    public FdHeader(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies each non-null part as a clone and refills the notice list with clones. A part that is
     * null in source is not copied, so on an existing object that part keeps its current value;
     * only the notice list is cleared first.
     */
    public void setup(FdHeader source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        if (source.title_ != null) {
            setTitle((FdTitle) source.getTitle().clone());
        }
        if (source.subtitle_ != null) {
            setSubtitle((FdSubtitle) source.getSubtitle().clone());
        }
        if (source.version_ != null) {
            setVersion((FdVersion) source.getVersion().clone());
        }
        if (source.type_ != null) {
            setType((FdType) source.getType().clone());
        }
        if (source.authors_ != null) {
            setAuthors((FdAuthors) source.getAuthors().clone());
        }
        notice_.clear();
        for (int i = 0, size = source.notice_.size(); i < size; i++) {
            // The cast needs each notice's clone to be an FdNotice, otherwise it throws
            // ClassCastException.
            addNotice((FdNotice) source.getNotice(i).clone());
        }
        if (source.abstract_ != null) {
            setAbstract((FdAbstract) source.getAbstract().clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    /**
     * Parses the element without checking its name or part sequence; isMatch is the check for
     * that.
     */
    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * Every field is reset before any new value is set, so reparsing an existing object drops
     * parts the new element lacks.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        // The title is read first and without an isMatch test, unlike every later part.
        setTitle(new FdTitle(stack));
        // Each optional part is tried once, in this order. A part that appears out of this order
        // is not read.
        subtitle_ = null;
        if (FdSubtitle.isMatch(stack)) {
            setSubtitle(new FdSubtitle(stack));
        }
        version_ = null;
        if (FdVersion.isMatch(stack)) {
            setVersion(new FdVersion(stack));
        }
        type_ = null;
        if (FdType.isMatch(stack)) {
            setType(new FdType(stack));
        }
        authors_ = null;
        if (FdAuthors.isMatch(stack)) {
            setAuthors(new FdAuthors(stack));
        }
        // Reads notices until the next node is not one.
        notice_.clear();
        while (FdNotice.isMatch(stack)) {
            addNotice(new FdNotice(stack));
        }
        // Nothing after the abstract is read.
        abstract_ = null;
        if (FdAbstract.isMatch(stack)) {
            setAbstract(new FdAbstract(stack));
        }
    }

    /**
     * Goes through the copy constructor, so the clone holds clones of the parts and its own notice
     * list.
     */
    public Object clone() {
        return new FdHeader(this);
    }

    /**
     * Builds the header element with its parts in sequence order and appends it to parent. A
     * Document parent serves as the factory itself, because getOwnerDocument returns null for a
     * Document node.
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
        // Without a title this throws NullPointerException before anything has been appended to
        // parent.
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
        for (int i = 0, size = notice_.size(); i < size; i++) {
            FdNotice value = (FdNotice) notice_.get(i);
            value.makeElement(element);
        }
        if (abstract_ != null) {
            abstract_.makeElement(element);
        }
        parent.appendChild(element);
    }

    /**
     * Converts the file to a URL and continues along the URL path.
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
        // Each input overload parses with UJAXP.getDocument and then reads the root element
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

    /**
     * Returns a new Document whose root element is this header.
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

    public FdTitle getTitle() {
        return title_;
    }

    public void setTitle(FdTitle value) {
        title_ = value;
    }

    public FdSubtitle getSubtitle() {
        return subtitle_;
    }

    public void setSubtitle(FdSubtitle value) {
        subtitle_ = value;
    }

    public FdVersion getVersion() {
        return version_;
    }

    public void setVersion(FdVersion value) {
        version_ = value;
    }

    public FdType getType() {
        return type_;
    }

    public void setType(FdType value) {
        type_ = value;
    }

    public FdAuthors getAuthors() {
        return authors_;
    }

    public void setAuthors(FdAuthors value) {
        authors_ = value;
    }

    /**
     * Returns a new array. Replacing its entries leaves notice_ unchanged, but the notices in it
     * are the stored objects.
     */
    public FdNotice[] getNotice() {
        FdNotice[] array = new FdNotice[notice_.size()];
        return (FdNotice[]) notice_.toArray(array);
    }

    /**
     * Clears first, then appends in array order.
     */
    public void setNotice(FdNotice[] value) {
        notice_.clear();
        for (int i = 0; i < value.length; i++) {
            addNotice(value[i]);
        }
    }

    public void setNotice(FdNotice value) {
        notice_.clear();
        addNotice(value);
    }

    /**
     * Appends without a null check; a stored null throws later, when copying or writing calls a
     * method on it.
     */
    public void addNotice(FdNotice value) {
        notice_.add(value);
    }

    public void addNotice(FdNotice[] value) {
        for (int i = 0; i < value.length; i++) {
            addNotice(value[i]);
        }
    }

    public int sizeNotice() {
        return notice_.size();
    }

    /**
     * index must lie in 0..sizeNotice()-1, otherwise the List throws IndexOutOfBoundsException.
     */
    public FdNotice getNotice(int index) {
        return (FdNotice) notice_.get(index);
    }

    public void setNotice(int index, FdNotice value) {
        notice_.set(index, value);
    }

    /**
     * Inserts before index and shifts later notices up.
     */
    public void addNotice(int index, FdNotice value) {
        notice_.add(index, value);
    }

    public void removeNotice(int index) {
        notice_.remove(index);
    }

    /**
     * Removes only the first notice equal to value by equals.
     */
    public void removeNotice(FdNotice value) {
        notice_.remove(value);
    }

    public void clearNotice() {
        notice_.clear();
    }

    public FdAbstract getAbstract() {
        return abstract_;
    }

    public void setAbstract(FdAbstract value) {
        abstract_ = value;
    }

    /**
     * Builds the whole header as one string through the StringBuffer form.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Closes the start tag right after its own attributes, because the parts are not asked for
     * makeTextAttribute output. It then writes each part's text in the same order as makeElement.
     */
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
        buffer.append(">");
        // Throws NullPointerException while the title is unset.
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
            FdNotice value = (FdNotice) notice_.get(i);
            value.makeTextElement(buffer);
        }
        if (abstract_ != null) {
            abstract_.makeTextElement(buffer);
        }
        buffer.append("</header>");
    }

    /**
     * Gives the same output to a Writer; an IOException stops it part-way and propagates.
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
            FdNotice value = (FdNotice) notice_.get(i);
            value.makeTextElement(buffer);
        }
        if (abstract_ != null) {
            abstract_.makeTextElement(buffer);
        }
        buffer.write("</header>");
    }

    /**
     * Gives the same output to a PrintWriter, which records failures in its error flag instead of
     * throwing.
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
            FdNotice value = (FdNotice) notice_.get(i);
            value.makeTextElement(buffer);
        }
        if (abstract_ != null) {
            abstract_.makeTextElement(buffer);
        }
        buffer.print("</header>");
    }

    /**
     * A header adds nothing to an enclosing element's start tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * Passes values through URelaxer.getString; the ByString setters below store their argument
     * unchanged.
     */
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
     * Falls back to Object.toString when building the text throws. A header without a title, as
     * the no-arg constructor leaves it, takes this path.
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
     * Validates the sequence: the name must be header, then a required title, each optional part
     * at most once, any number of notices, an optional abstract, and nothing left over. If each
     * kind accepts only its own element, children title, abstract, notice fail: the notice loop
     * finds the abstract and stops, the abstract is consumed, and the notice remains, so the
     * result is false.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "header")) {
            return false;
        }
        RStack target = new RStack(element);
        if (!FdTitle.isMatchHungry(target)) {
            return false;
        }
        // Return values are ignored, since a missing optional part simply consumes nothing.
        FdSubtitle.isMatchHungry(target);
        FdVersion.isMatchHungry(target);
        FdType.isMatchHungry(target);
        FdAuthors.isMatchHungry(target);
        while (FdNotice.isMatchHungry(target)) {
        }
        FdAbstract.isMatchHungry(target);
        // Text does not count: isEmptyElement looks at child elements only.
        return target.isEmptyElement();
    }

    /**
     * Peeks without consuming; returns false when no element is at the top.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return FdHeader.isMatch(element);
    }

    /**
     * Pops the element only on a match, so an enclosing check moves past the header.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (FdHeader.isMatch(element)) {
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
