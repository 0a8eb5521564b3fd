/*
 * Models an authors element: optional id and xml:lang attributes plus an ordered list of FtPerson
 * children. Parsed inputs become a DOM Document, and init reads its root element. init takes the
 * attributes, then collects FtPerson entries from an RStack over that element for as long as
 * FtPerson.isMatch accepts the next one. The list backs the accessors and both output paths, which
 * write the children in list order inside the authors tags. The copy constructor and clone fill
 * the new list with FtPerson.clone copies. The static isMatch methods require at least one person
 * and a stack that reports isEmptyElement afterwards.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FtAuthors
implements Serializable, Cloneable
{
    /**
     * Null means absent. Unlike FtAnchor, the no-argument constructor leaves id null as well, so a
     * fresh instance writes neither attribute.
     */
    private String /* ID */ id_;
    private String /* xml:lang */ xmlLang_;
    /**
     * A raw List holding FtPerson values in document order. Reads cast each entry to FtPerson, so
     * only FtPerson objects may be stored. The field starts as an empty list and is never
     * reassigned.
     */
    private List person_ = new ArrayList();

    public FtAuthors() {
    }

    public FtAuthors(FtAuthors source) {
        setup(source);
    }

    public FtAuthors(RStack stack) {
        setup(stack);
    }

    public FtAuthors(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FtAuthors(Element element) {
        setup(element);
    }

    public FtAuthors(File file)
    throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }
    public FtAuthors(String uri)
    throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }
    public FtAuthors(URL url)
    throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }
    public FtAuthors(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }
    public FtAuthors(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }
    public FtAuthors(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
     * Clears this list first so that setup on an existing object replaces the entries instead of
     * appending to them. It then adds FtPerson.clone of each source entry rather than the source
     * objects themselves.
     */
    public void setup(FtAuthors source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        person_.clear();
        int size = source.person_.size();
        for (int i = 0; i < size; i ++) {
            addPerson((FtPerson) source.getPerson(i).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Calls popElement on the caller's stack and reads that element.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * The stack is local to this call. Collection stops at the first stack entry that
     * FtPerson.isMatch rejects, and entries after it are not read. The loop advances only if new
     * FtPerson(stack) takes the matched entry off the stack. The list is cleared first so repeated
     * setup calls do not accumulate persons.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        person_.clear();
        while (FtPerson.isMatch(stack)) {
            addPerson(new FtPerson(stack));
        }
    }

    public Object clone() {
        return new FtAuthors(this);
    }

    /**
     * Each person appends its own element under the new authors element before authors is appended
     * to parent, so the subtree is complete when it joins the tree.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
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
            FtPerson value;
            value = (FtPerson) person_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException {
        // Converts the file to a URL and continues through the URL overload.
        setup(file.toURL());
    }
    public void setup(String uri)
    throws IOException, SAXException, ParserConfigurationException {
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
     * Gets a new Document from UJAXP, and makeElement appends authors to it as the root.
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

    /**
     * Returns a new array on each call; changing the array leaves the list unchanged, but the
     * FtPerson objects in it are the same ones held here.
     */
    public FtPerson[] getPerson() {
        FtPerson[] array = new FtPerson[person_.size()];
        return (FtPerson[]) (FtPerson[]) person_.toArray(array);
    }
    /**
     * Replaces the whole list with the array's entries in order. An empty array leaves the list
     * empty.
     */
    public void setPerson(FtPerson[] person) {
        person_.clear();
        int size = person.length;
        for (int i = 0; i < size; i ++) {
            addPerson(person[i]);
        }
    }
    /**
     * Replaces the list with this single entry.
     */
    public void setPerson(FtPerson person) {
        person_.clear();
        addPerson(person);
    }
    public void addPerson(FtPerson person) {
        person_.add(person);
    }
    /**
     * Appends to the end without clearing, unlike setPerson(FtPerson[]).
     */
    public void addPerson(FtPerson[] person) {
        int size = person.length;
        for (int i = 0; i < size; i ++) {
            addPerson(person[i]);
        }
    }
    public int sizePerson() {
        return person_.size();
    }
    /**
     * The index methods follow ArrayList rules. get, set and remove accept 0 to sizePerson()-1,
     * add also accepts sizePerson(), and any other index throws IndexOutOfBoundsException.
     */
    public FtPerson getPerson(int index) {
        return (FtPerson) person_.get(index);
    }
    public void setPerson(int index, FtPerson person) {
        person_.set(index, person);
    }
    public void addPerson(int index, FtPerson person) {
        person_.add(index, person);
    }
    public void removePerson(int index) {
        person_.remove(index);
    }
    /**
     * Removes the first entry equal to person by its equals method. The list is unchanged if no
     * entry is equal.
     */
    public void removePerson(FtPerson person) {
        person_.remove(person);
    }
    public void clearPerson() {
        person_.clear();
    }

    public String makeTextDocument() {
        StringBuffer buffer;
        buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Writes the children between the tags in list order. For example, with both attributes null
     * and two persons, the output is <authors>, then each person's text, then </authors>. An empty
     * list still gives <authors></authors>.
     */
    public void makeTextElement(StringBuffer buffer) {
        int size;
        buffer.append("<authors");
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
        size = person_.size();
        for (int i = 0; i < size; i ++) {
            FtPerson value;
            value = (FtPerson) person_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</authors>");
    }

    /**
     * Produces the same text, written to the Writer. An IOException from the Writer or from a
     * person propagates to the caller.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        int size;
        buffer.write("<authors");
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
        size = person_.size();
        for (int i = 0; i < size; i ++) {
            FtPerson value;
            value = (FtPerson) person_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</authors>");
    }

    /**
     * Produces the same output through PrintWriter.print, which reports errors through checkError
     * instead of throwing.
     */
    public void makeTextElement(PrintWriter buffer) {
        int size;
        buffer.print("<authors");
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
        size = person_.size();
        for (int i = 0; i < size; i ++) {
            FtPerson value;
            value = (FtPerson) person_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</authors>");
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
     * Falls back to Object.toString if building the text throws.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Runs checks in order. The name must be authors. The first FtPerson.isMatchHungry call must
     * succeed; the loop then repeats the call until it fails. Finally the same stack must report
     * isEmptyElement. For example, an element named author fails the first check, and an authors
     * element with no person child fails the second.
     */
    public static boolean isMatch(Element element) {
        if (! URelaxer.isTargetElement(element, "authors")) {
            return false;
        }
        RStack target = new RStack(element);

        boolean $match$ = false;
        if (! FtPerson.isMatchHungry(target)) {
            return false;
        }
        $match$ = true;
        while (FtPerson.isMatchHungry(target)) {
        $match$ = true;
        }
        if (! target.isEmptyElement())
        return false;

        return true;
    }

    /**
     * Peeks without consuming, so a caller can test before building. A null peek result gives
     * false.
     */
    public static boolean isMatch(RStack stack) {
        Element element;
        element = stack.peekElement();
        if (element == null)
        return false;
        return isMatch(element);
    }

    /**
     * Pops the element only when it matches, which lets a caller consume a run of authors elements
     * one by one.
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
