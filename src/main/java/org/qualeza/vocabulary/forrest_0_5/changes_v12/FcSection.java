/*
 * Binds a "section" element, keeping its id and xml:lang attributes, a required title and an
 * ordered list of child sections and blocks. Input from a file, URI, URL, stream, source or reader
 * is parsed by UJAXP into a Document, then passes down through setup(Element) to init, which walks
 * the element's children with an RStack. Each matched child type is built from that same stack, so
 * reading moves forward one child per match. makeElement builds a DOM subtree and the three
 * makeTextElement overloads write the same markup as text. The static isMatch methods check
 * structure without building objects, and init and isMatchChoiceHungry try the child types in the
 * same order.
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
 * A section: a title, then zero or more nested sections and blocks, in document order.
 */
public class FcSection
    implements
        Serializable,
        Cloneable,
        IFcSectionChoice,
        IFcBodyChoice {
    /**
     * Null means the attribute is left out of both DOM and text output; the getters return it as
     * stored.
     */
    private String id_;
    private String xmlLang_;
    /**
     * init always sets this, but the no-argument constructor leaves it null, and makeElement and
     * the makeTextElement overloads call it without a check, so a title must be set before output.
     */
    private FcTitle title_;
    /**
     * Holds IFcSectionChoice items in document order; the list is untyped, so every read casts.
     */
    private List content_ = new ArrayList();

    public FcSection() {
    }

    public FcSection(FcSection source) {
        setup(source);
    }

    /**
     * Goes through setup(RStack), which pops this section's element from the caller's stack, so
     * the caller's next match sees the following sibling.
     */
    public FcSection(RStack stack) {
        setup(stack);
    }

    public FcSection(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FcSection(Element element) {
        setup(element);
    }

    public FcSection(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file);
    }

    public FcSection(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(uri);
    }

    public FcSection(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(url);
    }

    public FcSection(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(in);
    }

    public FcSection(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(is);
    }

    public FcSection(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(reader);
    }

    /**
     * If the source has no title, the current title is kept rather than cleared. Content is
     * cleared first, so this replaces children instead of appending.
     */
    public void setup(FcSection source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        if (source.title_ != null) {
            setTitle((FcTitle) source.getTitle().clone());
        }
        content_.clear();
        for (int i = 0, size = source.content_.size(); i < size; i++) {
            // Each child is cloned, so the copy shares no child objects with the source.
            addContent((IFcSectionChoice) source.getContent(i).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack stack) {
        // Popping, not peeking, is what lets an enclosing init loop advance past this section.
        init(stack.popElement());
    }

    /**
     * The first child on the stack is read as the title before the loop, with no match check here;
     * isMatch is the method that requires a title in that position.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        setTitle(new FcTitle(stack));
        content_.clear();
        // The first kind that matches takes the child; the loop stops at a child no kind
        // accepts, and isMatch refuses such an element.
        for (;;) {
            // Section is tried first, so nested sections are read recursively by this same init.
            if (FcSection.isMatch(stack)) {
                addContent(new FcSection(stack));
                continue;
            }
            if (FcP.isMatch(stack)) {
                addContent(new FcP(stack));
                continue;
            }
            if (FcSource.isMatch(stack)) {
                addContent(new FcSource(stack));
                continue;
            }
            if (FcNote.isMatch(stack)) {
                addContent(new FcNote(stack));
                continue;
            }
            if (FcWarning.isMatch(stack)) {
                addContent(new FcWarning(stack));
                continue;
            }
            if (FcFixme.isMatch(stack)) {
                addContent(new FcFixme(stack));
                continue;
            }
            if (FcTable.isMatch(stack)) {
                addContent(new FcTable(stack));
                continue;
            }
            if (FcOl.isMatch(stack)) {
                addContent(new FcOl(stack));
                continue;
            }
            if (FcUl.isMatch(stack)) {
                addContent(new FcUl(stack));
                continue;
            }
            if (FcDl.isMatch(stack)) {
                addContent(new FcDl(stack));
                continue;
            }
            if (FcFigure.isMatch(stack)) {
                addContent(new FcFigure(stack));
                continue;
            }
            if (FcAnchor.isMatch(stack)) {
                addContent(new FcAnchor(stack));
                continue;
            }
            break;
        }
    }

    public Object clone() {
        return new FcSection(this);
    }

    public void makeElement(Node parent) {
        Document doc;
        // A Document has no owner document, so it is used directly; otherwise the element must
        // come from the parent's own document for appendChild to accept it.
        if (parent instanceof Document) {
            doc = (Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("section");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        // The title is written before the content, the order isMatch and init expect when the
        // output is read back.
        title_.makeElement(element);
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFcSectionChoice value = (IFcSectionChoice) content_.get(i);
            value.makeElement(element);
        }
        // Attached only once its attributes and children are set, so the parent receives a
        // complete element.
        parent.appendChild(element);
    }

    public void setup(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        // A file is read through its URL form.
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

    /**
     * A new array is built on each call; replacing its entries leaves the list unchanged, but the
     * items are shared.
     */
    public IFcSectionChoice[] getContent() {
        IFcSectionChoice[] array = new IFcSectionChoice[content_.size()];
        return (IFcSectionChoice[]) content_.toArray(array);
    }

    public void setContent(IFcSectionChoice[] value) {
        content_.clear();
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    public void setContent(IFcSectionChoice value) {
        content_.clear();
        addContent(value);
    }

    public void addContent(IFcSectionChoice value) {
        content_.add(value);
    }

    public void addContent(IFcSectionChoice[] value) {
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    public IFcSectionChoice getContent(int index) {
        return (IFcSectionChoice) content_.get(index);
    }

    /**
     * ArrayList index rules apply: set needs 0..size-1, add(index) allows 0..size, and anything
     * else throws IndexOutOfBoundsException.
     */
    public void setContent(int index, IFcSectionChoice value) {
        content_.set(index, value);
    }

    public void addContent(int index, IFcSectionChoice value) {
        content_.add(index, value);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    public void removeContent(IFcSectionChoice value) {
        // Removes only the first item equal to the argument and does nothing if none matches.
        content_.remove(value);
    }

    public void clearContent() {
        content_.clear();
    }

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<section");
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
        // No makeTextAttribute pass runs over the children, so the start tag closes right after
        // this element's own attributes.
        buffer.append(">");
        title_.makeTextElement(buffer);
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFcSectionChoice value = (IFcSectionChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</section>");
    }

    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<section");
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
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFcSectionChoice value = (IFcSectionChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</section>");
    }

    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<section");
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
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFcSectionChoice value = (IFcSectionChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</section>");
    }

    /**
     * Adds nothing when an enclosing element collects child attributes; a section is always
     * written as its own element.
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
     * Any exception while building the text falls back to Object's form, so toString itself does
     * not throw.
     */
    public String toString() {
        try {
            return makeTextDocument();
        }
        catch (Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "section")) {
            return false;
        }
        // A fresh stack over this element's children, so checking never changes the caller's
        // stack.
        RStack target = new RStack(element);
        // A section whose first child is not a title fails at once, whatever follows.
        if (!FcTitle.isMatchHungry(target)) {
            return false;
        }
        // Each call pops one matched child, and the loop ends at the first child no kind accepts.
        // For title, p, ol, the title is popped above, p and ol here, the third call returns
        // false, and the empty stack gives true. For title, p, then an unlisted element, the loop
        // stops at it and the result is false.
        while (isMatchChoiceHungry(target)) {
        }
        // Text does not count: isEmptyElement looks at child elements only.
        return target.isEmptyElement();
    }

    /**
     * Tries the kinds in the same order as init's loop, so both methods classify any child the
     * same way.
     */
    private static boolean isMatchChoiceHungry(RStack target) {
        if (FcSection.isMatchHungry(target)) {
            return true;
        }
        if (FcP.isMatchHungry(target)) {
            return true;
        }
        if (FcSource.isMatchHungry(target)) {
            return true;
        }
        if (FcNote.isMatchHungry(target)) {
            return true;
        }
        if (FcWarning.isMatchHungry(target)) {
            return true;
        }
        if (FcFixme.isMatchHungry(target)) {
            return true;
        }
        if (FcTable.isMatchHungry(target)) {
            return true;
        }
        if (FcOl.isMatchHungry(target)) {
            return true;
        }
        if (FcUl.isMatchHungry(target)) {
            return true;
        }
        if (FcDl.isMatchHungry(target)) {
            return true;
        }
        if (FcFigure.isMatchHungry(target)) {
            return true;
        }
        if (FcAnchor.isMatchHungry(target)) {
            return true;
        }
        return false;
    }

    public static boolean isMatch(RStack stack) {
        // Only peeks, so the stack is unchanged whatever the result.
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return FcSection.isMatch(element);
    }

    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        // Pops only on success, so a failed check leaves the stack as it was for the next
        // candidate type.
        if (FcSection.isMatch(element)) {
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
