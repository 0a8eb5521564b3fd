/*
 * Represents a subtitle element as an object with optional id and xml:lang attribute values and an
 * ordered list of inline children: RString text and FhStrong, FhEm, FhCode, FhSub and FhSup items.
 * Each setup overload that reads a file, URI, URL, stream, input source or reader first turns it
 * into a DOM Document, and they all end in init on an Element. init reads the attributes, then
 * takes children from a stack in document order. Output goes either to DOM nodes through
 * makeElement or to markup text through the makeTextElement overloads, and each passes every child
 * to the same method on that child. The static isMatch methods check whether an element fits this
 * shape before anything is built from it.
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

public class FhSubtitle implements Serializable, Cloneable {
    private String id_;
    private String xmlLang_;
    /**
     * Entries are cast to IFhSubtitleMixed whenever they are read. List order is document order,
     * and every output method keeps it. The class fills the list only through addContent, which
     * does no null or duplicate check.
     */
    private List content_ = new ArrayList();

    public FhSubtitle() {}

    /**
     * Gives a deep copy of the children, as setup(FhSubtitle) does.
     */
    public FhSubtitle(FhSubtitle source) {setup(source);}

    public FhSubtitle(RStack stack) {setup(stack);}

    public FhSubtitle(Document doc) {setup(doc.getDocumentElement());}

    public FhSubtitle(Element element) {setup(element);}

    public FhSubtitle(File file) throws IOException,SAXException,ParserConfigurationException {setup(file);}

    public FhSubtitle(String uri) throws IOException,SAXException,ParserConfigurationException {setup(uri);}

    public FhSubtitle(URL url) throws IOException,SAXException,ParserConfigurationException {setup(url);}

    public FhSubtitle(InputStream in) throws IOException,SAXException,ParserConfigurationException {setup(in);}

    public FhSubtitle(InputSource is) throws IOException,SAXException,ParserConfigurationException {setup(is);}

    public FhSubtitle(Reader reader) throws IOException,SAXException,ParserConfigurationException {setup(reader);}

    /**
     * The id and xml:lang strings are copied by reference, but each child is cloned, so the two
     * subtitles share no child object. The list is cleared first, so calling this on an object
     * that already has content replaces that content instead of appending to it.
     */
    public void setup(FhSubtitle source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        int size = source.content_.size();
        for (int i = 0; i < size; i++) {
            addContent((IFhSubtitleMixed)source.getContent(i).clone());
        }
    }

    public void setup(Document doc) {setup(doc.getDocumentElement());}

    public void setup(Element element) {init(element);}

    /**
     * Parses whatever element popElement returns from the caller's stack. A parent uses this when
     * it builds its own children from its stack.
     */
    public void setup(RStack stack) {init(stack.popElement());}

    /**
     * Each call overwrites both attributes and clears content, so a reused object keeps nothing
     * from the element it held before.
     */
    private void init(Element element) {
        // A new stack is built from this element, so the child constructors below work on it and
        // not on any outer stack.
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element,"id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");
        content_.clear();
        // The order of the branches decides which type is tried first for the next item: text,
        // then strong, em, code, sub and sup. The loop returns at the first item that none of them
        // accepts, so parsing stops there and no later item is added.
        for (;;) {
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
            } else if (FhStrong.isMatch(stack)) {
                addContent(new FhStrong(stack));
            } else if (FhEm.isMatch(stack)) {
                addContent(new FhEm(stack));
            } else if (FhCode.isMatch(stack)) {
                addContent(new FhCode(stack));
            } else if (FhSub.isMatch(stack)) {
                addContent(new FhSub(stack));
            } else if (FhSup.isMatch(stack)) {
                addContent(new FhSup(stack));
            } else {
                return;
            }
        }
    }

    /**
     * Deep copy through the copy constructor, so the children are cloned too.
     */
    public Object clone() {
        return new FhSubtitle(this);
    }

    /**
     * When parent is itself a Document, the new element becomes its child at the top level.
     * Otherwise the element is created in the parent's owner document. Attributes are written only
     * when they are non-null. Children are added inside the new element in list order, and the
     * finished element is appended to parent last.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("subtitle");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element,"id",id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
        }
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFhSubtitleMixed value = (IFhSubtitleMixed)content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    /**
     * Converts the file to a URL and then follows the URL path.
     */
    public void setup(File file) throws IOException,SAXException,ParserConfigurationException {setup(file.toURL());}

    public void setup(String uri) throws IOException,SAXException,ParserConfigurationException {setup(UJAXP.getDocument(uri,0));}

    public void setup(URL url) throws IOException,SAXException,ParserConfigurationException {setup(UJAXP.getDocument(url,0));}

    public void setup(InputStream in) throws IOException,SAXException,ParserConfigurationException {setup(UJAXP.getDocument(in,0));}

    public void setup(InputSource is) throws IOException,SAXException,ParserConfigurationException {setup(UJAXP.getDocument(is,0));}

    public void setup(Reader reader) throws IOException,SAXException,ParserConfigurationException {setup(UJAXP.getDocument(reader,0));}

    /**
     * Creates a new empty document and makes this subtitle its top element.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * The String and Node overloads each wrap the value in one RString. The set variants first
     * drop every existing child and leave just that one item. The add variants append it after the
     * current children.
     */
    public void setContent(String value) {setContent(new RString(value));}

    public void addContent(String value) {addContent(new RString(value));}

    public void setContentByString(String value) {setContent(new RString(value));}

    public void addContentByString(String value) {addContent(new RString(value));}

    public void setContent(Node value) {setContent(new RString(value));}

    public void addContent(Node value) {addContent(new RString(value));}

    public String getId() {return id_;}

    public void setId(String id) {id_ = id;}

    public String getXmlLang() {return xmlLang_;}

    public void setXmlLang(String xmlLang) {xmlLang_ = xmlLang;}

    /**
     * Returns a new array, so writing to its slots leaves this list unchanged. The child objects
     * in it are still the same objects the list holds.
     */
    public IFhSubtitleMixed[] getContent() {
        IFhSubtitleMixed[] array = new IFhSubtitleMixed[content_.size()];
        return (IFhSubtitleMixed[])(IFhSubtitleMixed[])content_.toArray(array);
    }

    /**
     * Replaces the whole list. An empty array leaves the subtitle with no content.
     */
    public void setContent(IFhSubtitleMixed[] content) {
        content_.clear();
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    public void setContent(IFhSubtitleMixed content) {
        content_.clear();
        addContent(content);
    }

    public void addContent(IFhSubtitleMixed content) {
        content_.add(content);
    }

    public void addContent(IFhSubtitleMixed[] content) {
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    public int sizeContent() {return content_.size();}

    /**
     * The index overloads go straight to the list. An index outside 0 to size-1 throws
     * IndexOutOfBoundsException; the add-at-index form also accepts size.
     */
    public IFhSubtitleMixed getContent(int index) {return (IFhSubtitleMixed)content_.get(index);}

    public void setContent(int index,IFhSubtitleMixed content) {content_.set(index,content);}

    public void addContent(int index,IFhSubtitleMixed content) {content_.add(index,content);}

    public void removeContent(int index) {content_.remove(index);}

    /**
     * Removes only the first entry that equals content, and does nothing when no entry does.
     */
    public void removeContent(IFhSubtitleMixed content) {content_.remove(content);}

    public void clearContent() {content_.clear();}

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Makes two passes over the same children. First each child's makeTextAttribute output is
     * placed inside the start tag, before its closing bracket. Then each child's element text
     * forms the body. For example, with id set, xml:lang null and children [text, sup], the start
     * tag carries only the escaped id. The sup adds nothing to the start tag, because its
     * makeTextAttribute is empty. The body is the text item's output followed by the sup's, then
     * the end tag.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<subtitle");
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
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFhSubtitleMixed value = (IFhSubtitleMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        size = content_.size();
        for (int i = 0; i < size; i++) {
            IFhSubtitleMixed value = (IFhSubtitleMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</subtitle>");
    }

    /**
     * Gives the same output as the StringBuffer form, written straight to the writer. An
     * IOException from the writer or from a child stops the output partway through.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<subtitle");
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
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFhSubtitleMixed value = (IFhSubtitleMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        size = content_.size();
        for (int i = 0; i < size; i++) {
            IFhSubtitleMixed value = (IFhSubtitleMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</subtitle>");
    }

    /**
     * Gives the same output again. PrintWriter reports no IOException, so none is declared here.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<subtitle");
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
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFhSubtitleMixed value = (IFhSubtitleMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        size = content_.size();
        for (int i = 0; i < size; i++) {
            IFhSubtitleMixed value = (IFhSubtitleMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</subtitle>");
    }

    /**
     * These are empty, so a subtitle adds nothing to the start tag of an element that contains it.
     */
    public void makeTextAttribute(StringBuffer buffer) {}

    public void makeTextAttribute(Writer buffer) throws IOException {}

    public void makeTextAttribute(PrintWriter buffer) {}

    public String getIdAsString() {return URelaxer.getString(getId());}

    public String getXmlLangAsString() {return URelaxer.getString(getXmlLang());}

    public void setIdByString(String string) {setId(string);}

    public void setXmlLangByString(String string) {setXmlLang(string);}

    /**
     * Returns Object's default string if building the text throws any exception, so printing the
     * object does not itself throw.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Accepts only an element named subtitle. After one RString.isMatch check, a loop takes every
     * following strong, em, code, sub or sup item from a stack built from the element. The element
     * is rejected unless that stack is then empty, so any item of another type leads to false. The
     * result depends only on the name check and this final emptiness test.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element,"subtitle")) {
            return false;
        }
        RStack target = new RStack(element);
        boolean $match$ = false;
        if (RString.isMatch(target)) {
            $match$ = true;
        }
        for (;;) {
            if (FhStrong.isMatchHungry(target)) {
                $match$ = true;
            } else if (FhEm.isMatchHungry(target)) {
                $match$ = true;
            } else if (FhCode.isMatchHungry(target)) {
                $match$ = true;
            } else if (FhSub.isMatchHungry(target)) {
                $match$ = true;
            } else if (FhSup.isMatchHungry(target)) {
                $match$ = true;
            } else {
                break;
            }
        }
        if (!target.isEmptyElement()) {
            return false;
        }
        return true;
    }

    /**
     * Looks at the next element without taking it. When peekElement gives null, the result is
     * false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        } else {
            return isMatch(element);
        }
    }

    /**
     * Takes the next element only when it matches. A failed check leaves the stack as it was, so
     * the caller can try the next candidate type on the same element.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        } else if (isMatch(element)) {
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }
}
