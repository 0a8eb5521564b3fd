/*
 * Maps an authors XML element to and from a Java object that holds two optional attributes and an
 * ordered list of person children. Each input route (file, URI, URL, stream, input source, reader)
 * is parsed by UJAXP into a DOM Document. The document's root element then reaches init, which
 * reads the attributes and builds FhPerson objects from an RStack of the element's children.
 * Output goes either to DOM through makeElement or to text through the makeTextElement overloads,
 * and each writes the attributes first and then the persons in list order. The static isMatch
 * methods test an element against the content rule without changing anything, while isMatchHungry
 * also pops a matching element from the caller's stack.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Data binding for an "authors" element: optional "id" and "xml:lang" attributes and an ordered
 * list of FhPerson children. Null attributes are left out when writing.
 */
public class FhAuthors implements Serializable, Cloneable {
    private String id_;
    private String xmlLang_;
    /**
     * Raw list whose entries are cast to FhPerson on read; list order is document order, both when
     * parsed and when written.
     */
    private List person_ = new ArrayList(); // FhPerson

    public FhAuthors() {}

    public FhAuthors(FhAuthors source) {
        setup(source);
    }

    /**
     * Reads the element on top of the stack and pops it, so the caller's stack moves on by one
     * element; no match check is made first.
     */
    public FhAuthors(RStack stack) {
        setup(stack);
    }

    public FhAuthors(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FhAuthors(Element element) {
        setup(element);
    }

    public FhAuthors(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }

    public FhAuthors(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }

    public FhAuthors(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }

    public FhAuthors(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }

    public FhAuthors(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public FhAuthors(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies the attributes and clones each person, so the two objects never share FhPerson
     * instances. The list is cleared first, so any earlier contents are replaced rather than added
     * to.
     */
    public void setup(FhAuthors source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        person_.clear();
        int size = source.person_.size();
        for (int i = 0; i < size; i ++) {
            addPerson((FhPerson)(source.getPerson(i).clone()));
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops the top element and reads it without checking its name or content; a caller that needs
     * validation calls isMatch(stack) first, the way init does for persons.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * The person list is cleared first, so calling setup again replaces the earlier persons, just
     * as the two attributes are overwritten.
     */
    private void init(Element element) {
        // This local RStack walks the element's children and is separate from any stack the caller
        // holds.
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        person_.clear();
        // Persons are taken in order until the next child fails FhPerson.isMatch, and any children
        // after that point are left unread. Each pass must consume an element through new
        // FhPerson(stack) for the loop to advance. Zero persons is accepted here, unlike
        // isMatch(Element), which asks for at least one.
        while (FhPerson.isMatch(stack)) {
            addPerson(new FhPerson(stack));
        }
    }

    /**
     * Returns a deep copy made by the copy constructor rather than Object.clone, so no
     * CloneNotSupportedException can arise.
     */
    public Object clone() {
        return new FhAuthors(this);
    }

    /**
     * Uses parent itself as the factory when it is a Document and otherwise its owner document, so
     * the new element belongs to the same document as parent.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("authors");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        int size = person_.size();
        for (int i = 0; i < size; i ++) {
            FhPerson value = (FhPerson)person_.get(i);
            value.makeElement(element);
        }
        // Attaching last means parent receives only the finished subtree, with attributes and all
        // persons already in place.
        parent.appendChild(element);
    }

    /**
     * File.toURL does the conversion, so the file is read through the URL path below.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }

    /**
     * The uri string is passed to UJAXP unchanged, and the parsed root element is then read as in
     * setup(Document).
     */
    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Returns a fresh document whose root element is this authors element.
     */
    public Document makeDocument() throws ParserConfigurationException {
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

    // FhPerson
    public FhPerson[] getPerson() {
        // The array is a new snapshot: changing it does not change the list, but the FhPerson
        // objects are shared.
        FhPerson[] array = new FhPerson[person_.size()];
        return (FhPerson[])(FhPerson[])person_.toArray(array);
    }

    /**
     * Clears before copying, so a null array throws NullPointerException with the list already
     * empty; null entries are stored as they are.
     */
    public void setPerson(FhPerson[] person) {
        person_.clear();
        for (int i = 0; i < person.length; i++) {
            addPerson(person[i]);
        }
    }

    /**
     * Leaves exactly one entry, which may be null.
     */
    public void setPerson(FhPerson person) {
        person_.clear();
        addPerson(person);
    }

    /**
     * Appends without checking for null or duplicates; the writers later call makeElement or
     * makeTextElement on every entry.
     */
    public void addPerson(FhPerson person) {
        person_.add(person);
    }

    public void addPerson(FhPerson[] person) {
        for (int i = 0; i < person.length; i++) {
            addPerson(person[i]);
        }
    }

    public int sizePerson() {
        return person_.size();
    }

    /**
     * Follows List index rules: an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public FhPerson getPerson(int index) {
        return (FhPerson)person_.get(index);
    }

    public void setPerson(int index, FhPerson person) {
        person_.set(index, person);
    }

    /**
     * Inserts before the person now at index and shifts the later ones; index may equal size to
     * append.
     */
    public void addPerson(int index, FhPerson person) {
        person_.add(index, person);
    }

    public void removePerson(int index) {
        person_.remove(index);
    }

    /**
     * Removes only the first entry equal to person by equals, and does nothing if there is none.
     */
    public void removePerson(FhPerson person) {
        person_.remove(person);
    }

    public void clearPerson() {
        person_.clear();
    }

    /**
     * Builds the whole element as text in a StringBuffer through makeTextElement(StringBuffer).
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Writes the start tag, each person's text, then the end tag; an object with no attributes and
     * no persons gives <authors></authors>, never a self-closing tag.
     */
    public void makeTextElement(StringBuffer buffer) {
        // <!ELEMENT
        buffer.append("<authors");
        // <!ATTLIST
        if (id_ != null) {
            buffer.append(" id=\"");
            // The value passes through URelaxer.getString and then escapeAttrQuot before it is
            // placed between the double quotes.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        buffer.append(">");
        // <!ELEMENT
        int size = person_.size();
        for (int i = 0; i < size; i ++) {
            FhPerson value = (FhPerson)person_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</authors>");
    }

    /**
     * Produces the same text as the StringBuffer form but streams it to a Writer; an IOException
     * stops output midway, leaving part of the element already written.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        // <!ELEMENT
        buffer.write("<authors");
        // <!ATTLIST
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
        // <!ELEMENT
        int size = person_.size();
        for (int i = 0; i < size; i ++) {
            FhPerson value = (FhPerson)person_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</authors>");
    }

    /**
     * Same output for a PrintWriter, which throws no IOException, so a write failure shows only
     * through the writer's error state.
     */
    public void makeTextElement(PrintWriter buffer) {
        // <!ELEMENT
        buffer.print("<authors");
        // <!ATTLIST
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
        // <!ELEMENT
        int size = person_.size();
        for (int i = 0; i < size; i ++) {
            FhPerson value = (FhPerson)person_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</authors>");
    }

    /**
     * Writes nothing: this element adds no attributes to an enclosing start tag.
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

    /**
     * Stores the string unchanged, as setId does.
     */
    public void setIdByString(String string) {
        setId(string);
    }

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    /**
     * Any exception while building the text, for example from a null person entry, falls back to
     * Object.toString.
     */
    public String toString() {
        try {
            return makeTextDocument();
        }catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Checks the element's name through URelaxer, then runs the content rule on a private RStack
     * of its children, so nothing outside changes. Persons are consumed greedily by isMatchHungry,
     * and the result is true only if the stack is empty afterwards, so any child left unconsumed
     * rejects the element. Attributes are not checked.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "authors")) {
            return false;
        }
        RStack target = new RStack(element);
        boolean matched = false;
        // at least one person is required
        if (!FhPerson.isMatchHungry(target)) { return false; }
        matched = true;
        while (FhPerson.isMatchHungry(target)) {
            matched = true;
        }
        if (!target.isEmptyElement()) { return false; }
        return true;
    }

    /**
     * Leaves the caller's stack unchanged whether or not it matches; an empty stack gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement(); // not pop() (delayed)
        if (element == null) { return false; }
        return isMatch(element);
    }

    /**
     * Pops the top element only when it matches, which lets callers chain several hungry tests
     * over one stack, as isMatch(Element) does.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) { return false; }
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }else {
            return false;
        }
    }
}
