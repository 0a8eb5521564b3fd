/*
 * Reads and writes a body element, which holds optional id and xml:lang attributes and an ordered
 * list of section and block child objects. Parsing goes from a file, URI, stream or reader through
 * a DOM Document to init. init walks the element's children with an RStack and builds one child
 * object for each child element it recognizes. The tree can be written back as a DOM element under
 * a parent node, or as text to a StringBuffer, Writer or PrintWriter. The static isMatch and
 * isMatchHungry methods test whether an element has this shape without building any objects, so a
 * parent can pick between alternatives.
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
 * The body of a document: one or more sections and blocks, in document order.
 */
public class FdBody
    implements
        Serializable,
        Cloneable {
    private String id_;
    private String xmlLang_;
    /**
     * Holds IFdBodyChoice objects in document order. Both parsing and serialization go through
     * this list in the same order, so list order is output order.
     */
    private List content_ = new ArrayList();

    public FdBody() {
    }

    public FdBody(FdBody source) {
        setup(source);
    }

    public FdBody(RStack stack) {
        setup(stack);
    }

    public FdBody(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FdBody(Element element) {
        setup(element);
    }

    public FdBody(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file);
    }

    public FdBody(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(uri);
    }

    public FdBody(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(url);
    }

    public FdBody(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(in);
    }

    public FdBody(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(is);
    }

    public FdBody(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies the attribute strings as they are and deep-copies each child through its own clone.
     * Later edits to this body's children therefore do not reach the source's children.
     */
    public void setup(FdBody source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        // Clearing first makes setup replace the content rather than append to any children
        // already present.
        content_.clear();
        for (int i = 0, size = source.content_.size(); i < size; i++) {
            addContent((IFdBodyChoice) source.getContent(i).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack stack) {
        // Pops the body element off the caller's stack, so a parent's parse loop moves past it.
        // isMatch(RStack) only peeks.
        init(stack.popElement());
    }

    private void init(Element element) {
        // A fresh stack over this element's own children; the children are consumed from it, not
        // from the caller's stack.
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        // Attributes are read before the children. A missing attribute leaves its field at
        // whatever getAttributePropertyAsString returns for it, and makeElement tests only for
        // null.
        content_.clear();
        // The first kind that matches takes the child; the loop stops at a child no kind
        // accepts, and isMatch refuses such an element.
        for (;;) {
            if (FdSection.isMatch(stack)) {
                addContent(new FdSection(stack));
                continue;
            }
            if (FdP.isMatch(stack)) {
                addContent(new FdP(stack));
                continue;
            }
            if (FdSource.isMatch(stack)) {
                addContent(new FdSource(stack));
                continue;
            }
            if (FdNote.isMatch(stack)) {
                addContent(new FdNote(stack));
                continue;
            }
            if (FdWarning.isMatch(stack)) {
                addContent(new FdWarning(stack));
                continue;
            }
            if (FdFixme.isMatch(stack)) {
                addContent(new FdFixme(stack));
                continue;
            }
            if (FdTable.isMatch(stack)) {
                addContent(new FdTable(stack));
                continue;
            }
            if (FdOl.isMatch(stack)) {
                addContent(new FdOl(stack));
                continue;
            }
            if (FdUl.isMatch(stack)) {
                addContent(new FdUl(stack));
                continue;
            }
            if (FdDl.isMatch(stack)) {
                addContent(new FdDl(stack));
                continue;
            }
            if (FdFigure.isMatch(stack)) {
                addContent(new FdFigure(stack));
                continue;
            }
            if (FdAnchor.isMatch(stack)) {
                addContent(new FdAnchor(stack));
                continue;
            }
            break;
        }
    }

    /**
     * Built through the copy constructor, so the clone gets its own list of cloned children and no
     * CloneNotSupportedException can arise.
     */
    public Object clone() {
        return new FdBody(this);
    }

    public void makeElement(Node parent) {
        Document doc;
        // A Document has no owner document, so it must be used directly; this is what lets
        // makeDocument pass a fresh Document.
        if (parent instanceof Document) {
            doc = (Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("body");
        // A null field leaves its attribute out of the output.
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        // Each child appends its own element under the new body element, in list order.
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFdBodyChoice value = (IFdBodyChoice) content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    public void setup(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        // A File is turned into a URL and parsed along the same path as a URL.
        setup(file.toURL());
    }

    public void setup(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        // Parsing the whole document and then taking its document element means the root element
        // must be the body.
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
     * The body becomes the root element of a new Document.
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

    /**
     * The returned array is new, but it holds the same child objects as the list, so changing a
     * child through it changes this body.
     */
    public IFdBodyChoice[] getContent() {
        IFdBodyChoice[] array = new IFdBodyChoice[content_.size()];
        return (IFdBodyChoice[]) content_.toArray(array);
    }

    /**
     * Replaces all content; an empty array leaves the body with no children.
     */
    public void setContent(IFdBodyChoice[] value) {
        content_.clear();
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    public void setContent(IFdBodyChoice value) {
        content_.clear();
        addContent(value);
    }

    public void addContent(IFdBodyChoice value) {
        content_.add(value);
    }

    public void addContent(IFdBodyChoice[] value) {
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to sizeContent() - 1, as List.get
     * does.
     */
    public IFdBodyChoice getContent(int index) {
        return (IFdBodyChoice) content_.get(index);
    }

    public void setContent(int index, IFdBodyChoice value) {
        content_.set(index, value);
    }

    /**
     * Inserts at index and shifts later children right. An index equal to sizeContent() appends.
     */
    public void addContent(int index, IFdBodyChoice value) {
        content_.add(index, value);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    /**
     * Removes only the first child equal to value under its equals method; nothing changes if none
     * is equal.
     */
    public void removeContent(IFdBodyChoice value) {
        content_.remove(value);
    }

    public void clearContent() {
        content_.clear();
    }

    /**
     * Builds the body as markup text, with no XML declaration in front.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Start and end tags are always written, never a self-closing tag. For id "x", no xml:lang and
     * no children, the output is <body id="x"></body>.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<body");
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
        // Each child writes its own markup between the tags, in list order.
        buffer.append(">");
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFdBodyChoice value = (IFdBodyChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</body>");
    }

    /**
     * Must produce the same text as the StringBuffer form; the three makeTextElement overloads are
     * kept in step by hand.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<body");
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
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFdBodyChoice value = (IFdBodyChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</body>");
    }

    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<body");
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
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFdBodyChoice value = (IFdBodyChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</body>");
    }

    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * Returns the id in the form URelaxer.getString gives, which is the same form the text writers
     * use.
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
     * Any exception while building the text falls back to Object's toString, so toString does not
     * throw from here.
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
     * Checks the whole child sequence without building objects. The element must be named body and
     * have at least one recognized child, and nothing may be left after the recognized children.
     * For example, a body holding a p and then an unknown element fails, because the loop stops at
     * the unknown element and the stack is not empty.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "body")) {
            return false;
        }
        RStack target = new RStack(element);
        // This first test is what turns away a body with no children at all.
        if (!isMatchChoiceHungry(target)) {
            return false;
        }
        // The loop body is empty; each successful call pops one child, which is how the loop
        // advances.
        while (isMatchChoiceHungry(target)) {
        }
        // Text does not count: isEmptyElement looks at child elements only.
        return target.isEmptyElement();
    }

    /**
     * Tries each kind in the same order as init and stops at the first one that consumes the top
     * child. It returns false without touching the stack when none matches.
     */
    private static boolean isMatchChoiceHungry(RStack target) {
        if (FdSection.isMatchHungry(target)) {
            return true;
        }
        if (FdP.isMatchHungry(target)) {
            return true;
        }
        if (FdSource.isMatchHungry(target)) {
            return true;
        }
        if (FdNote.isMatchHungry(target)) {
            return true;
        }
        if (FdWarning.isMatchHungry(target)) {
            return true;
        }
        if (FdFixme.isMatchHungry(target)) {
            return true;
        }
        if (FdTable.isMatchHungry(target)) {
            return true;
        }
        if (FdOl.isMatchHungry(target)) {
            return true;
        }
        if (FdUl.isMatchHungry(target)) {
            return true;
        }
        if (FdDl.isMatchHungry(target)) {
            return true;
        }
        if (FdFigure.isMatchHungry(target)) {
            return true;
        }
        if (FdAnchor.isMatchHungry(target)) {
            return true;
        }
        return false;
    }

    /**
     * Only peeks, so the stack is unchanged whatever the result and a parent can go on to try
     * another alternative. An empty stack is never a match.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return FdBody.isMatch(element);
    }

    /**
     * Consumes the body only on success; on failure the stack is left as it was.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (FdBody.isMatch(element)) {
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
