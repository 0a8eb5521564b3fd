/*
 * Holds one devs element as data (an optional id, an optional xml:lang and an ordered list of
 * FtPerson children) and converts it to and from XML. All setup overloads end in init, which reads
 * the attributes and then builds an FtPerson for each leading child that FtPerson.isMatch accepts.
 * makeElement and the makeTextElement overloads write the same data back out as a DOM node or as
 * markup text, with persons in list order. The static isMatch methods check an element's shape
 * without building an FtDevs: at least one person is required, and nothing else may follow.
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

public class FtDevs implements Serializable, Cloneable {

    private String id_;
    private String xmlLang_;
    /**
     * Persons in document order; only FtPerson values are added, and every read casts back to
     * FtPerson.
     */
    private List person_;

    {
        // Created before any constructor body runs, so setup and the adders can use the list at
        // once.
        person_ = new ArrayList();
    }

    public FtDevs() {
    }

    public FtDevs(FtDevs source) {
        setup(source);
    }

    /**
     * Consumes this element from the parent's stack; see setup(RStack).
     */
    public FtDevs(RStack stack) {
        setup(stack);
    }

    public FtDevs(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FtDevs(Element element) {
        setup(element);
    }

    /**
     * The File, URI, URL, stream, source and reader forms parse the input into a Document and then
     * read its root element.
     */
    public FtDevs(File file)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }

    public FtDevs(String uri)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(uri);
    }

    public FtDevs(URL url)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }

    public FtDevs(InputStream in)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }

    public FtDevs(InputSource is)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }

    public FtDevs(Reader reader)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies source. The strings are shared and each person is cloned, so the two objects hold no
     * FtPerson in common. Existing persons are dropped first.
     */
    public void setup(FtDevs source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        person_.clear();
        for (int i = 0, n = source.person_.size(); i < n; i++) {
            addPerson((FtPerson) (source.getPerson(i).clone()));
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops the element, moving the caller's stack past it; setup(Element) does not touch any
     * stack.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    private void init(Element element) {
        RStack stack = new RStack(element);

        // Both attributes are overwritten on every call, so earlier values do not survive.
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

        {
            person_.clear();
            // Reads persons while the next child is one. The first other child ends the loop, and
            // it and any later children are ignored. Zero persons is accepted here, although
            // isMatch would reject such an element.
            for (;;) {
                if (FtPerson.isMatch(stack)) {
                    addPerson(new FtPerson(stack));
                } else {
                    break;
                }
            }
        }

    }

    /**
     * Deep copy through the copy constructor.
     */
    public Object clone() {
        return new FtDevs(this);
    }

    /**
     * Builds devs in the parent's document, or in parent when it is a Document, and attaches it
     * only after its attributes and persons are in place.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("devs");

        if (null != id_) {
            URelaxer.setAttributePropertyByString(
                element,
                "id",
                id_
            );
        }

        if (null != xmlLang_) {
            URelaxer.setAttributePropertyByString(
                element,
                "xml:lang",
                xmlLang_
            );
        }

        // Each person appends its own node under devs, in list order.
        for (int i = 0, n = person_.size(); i < n; i++) {
            FtPerson value = (FtPerson) person_.get(i);
            value.makeElement(element);
        }

        parent.appendChild(element);
    }

    public void setup(File file)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        // Reads the file through its URL form.
        setup(file.toURL());
    }

    public void setup(String uri)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(URL url)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream in)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(InputSource is)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup(Reader reader)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Creates an empty Document and makes devs its root.
     */
    public Document makeDocument()
        throws javax.xml.parsers.ParserConfigurationException {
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

    /**
     * Returns a new array; the FtPerson objects in it are the ones held here.
     */
    public FtPerson [] getPerson() {
        FtPerson [] array = new FtPerson [person_.size()];
        return (FtPerson[]) person_.toArray(array);
    }

    /**
     * Clears first, so a null array throws NullPointerException with the list already empty.
     */
    public void setPerson(FtPerson [] person) {
        person_.clear();
        for (int i = 0; i < person.length; i++) {
            addPerson(person[i]);
        }
    }

    /**
     * Leaves exactly one person.
     */
    public void setPerson(FtPerson person) {
        person_.clear();
        addPerson(person);
    }

    public void addPerson(FtPerson person) {
        person_.add(person);
    }

    public void addPerson(FtPerson [] person) {
        for (int i = 0; i < person.length; i++) {
            addPerson(person[i]);
        }
    }

    public int sizePerson() {
        return person_.size();
    }

    /**
     * Index must lie within 0..sizePerson()-1, or the list throws IndexOutOfBoundsException;
     * addPerson with an index also accepts sizePerson(), which appends.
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
     * Removes the first person equal to the argument, if there is one.
     */
    public void removePerson(FtPerson person) {
        person_.remove(person);
    }

    public void clearPerson() {
        person_.clear();
    }

    /**
     * Renders markup through a StringBuffer; with no attributes and no persons the result is
     * <devs></devs>.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<devs");

        // Each attribute is written only when set, with its value escaped for a double-quoted
        // attribute.
        if (null != id_) {
            buffer.append(" id=\"");
            
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }

        if (null != xmlLang_) {
            buffer.append(" xml:lang=\"");
            
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }

        // Unlike dd, the children are not asked for start-tag attributes, so > follows this
        // element's own attributes directly.
        buffer.append(">");

        for (int i = 0, n = person_.size(); i < n; i++) {
            FtPerson value = (FtPerson) person_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.append("</devs>");
    }

    /**
     * Same output written to a Writer; an IOException from it propagates.
     */
    public void makeTextElement(Writer buffer)
        throws java.io.IOException
 {
        buffer.write("<devs");

        if (null != id_) {
            buffer.write(" id=\"");
            
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }

        if (null != xmlLang_) {
            buffer.write(" xml:lang=\"");
            
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }

        buffer.write(">");

        for (int i = 0, n = person_.size(); i < n; i++) {
            FtPerson value = (FtPerson) person_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.write("</devs>");
    }

    /**
     * Same output written to a PrintWriter, which does not throw IOException.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<devs");

        if (null != id_) {
            buffer.print(" id=\"");
            
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }

        if (null != xmlLang_) {
            buffer.print(" xml:lang=\"");
            
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }

        buffer.print(">");

        for (int i = 0, n = person_.size(); i < n; i++) {
            FtPerson value = (FtPerson) person_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.print("</devs>");
    }

    /**
     * devs adds no attributes to its parent's start tag, so the three hooks are empty.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer)
            throws java.io.IOException {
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
     * Falls back to the Object form if rendering throws.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * The tag must be devs, and then one or more persons must take every child.
     */
    public static boolean isMatch(Element element) {

        if (!URelaxer.isTargetElement(element, "devs")) {
            return false;
        }

        RStack target = new RStack(element);

        boolean $match$ = false;

        // at least one person is required
        // must eat.
        if (FtPerson.isMatchHungry(target)) {
            $match$ = true;
        } else {
            // With no first person there is no match, so an empty devs is rejected.
            return false;
        }

        // Each further pass pops one more person; the first child that is not a person ends the
        // loop.
        for (;;) {

            // must eat.
            if (FtPerson.isMatchHungry(target)) {
                $match$ = true;
            } else {
                break;
            }

        }

        if (!target.isEmptyElement()) {
            // A leftover child, such as anything after the persons, rejects the element.
            return false;
        }

        return true;
    }

    /**
     * Peeks without popping, so the stack is unchanged either way.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (null == element) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * Pops only when the element matches, so a failed test leaves the position for the next
     * alternative.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (null == element) {
            return false;
        }
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }

}
