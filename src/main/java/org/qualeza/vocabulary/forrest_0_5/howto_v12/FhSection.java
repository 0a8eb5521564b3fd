/*
 * Maps a section element to Java fields and back: a required title followed by an ordered list of
 * nested sections and block elements. Parsing goes through UJAXP into a Document, whose root init
 * reads; makeElement builds DOM nodes and each makeTextElement overload writes markup. init always
 * takes the first child as the title before looping over the rest. isMatch follows the same order,
 * demanding a title first and then accepting only the twelve listed kinds. FhSection is one of its
 * own child kinds, so both reading and matching recurse into nested sections at any depth.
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
 * A section: a title, then zero or more nested sections and blocks, in document order.
 */
public class FhSection
    implements
        Serializable,
        Cloneable,
        IFhSectionChoice,
        IFhBodyChoice,
        IFhStepsChoice,
        IFhReferencesChoice {
    /**
     * A null id_ or xmlLang_ is left out of both the DOM and the text output.
     */
    private String id_;
    private String xmlLang_;
    /**
     * init always fills the title, but the no-argument constructor leaves it null. makeElement and
     * the makeTextElement overloads call it without a null check, so it must be set before any
     * output.
     */
    private FhTitle title_;
    /**
     * Holds the children after the title, in document order. Every add and set method takes
     * IFhSectionChoice, which keeps the casts on this raw List valid.
     */
    private List content_ = new ArrayList();

    /**
     * Leaves title_ null and the content empty; a title must be set before writing.
     */
    public FhSection() {
    }

    public FhSection(FhSection source) {
        setup(source);
    }

    /**
     * Reads and pops the element on top of stack, which lets a parent section's init loop move on.
     */
    public FhSection(RStack stack) {
        setup(stack);
    }

    public FhSection(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FhSection(Element element) {
        setup(element);
    }

    public FhSection(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file);
    }

    public FhSection(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(uri);
    }

    public FhSection(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(url);
    }

    public FhSection(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(in);
    }

    public FhSection(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(is);
    }

    public FhSection(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(reader);
    }

    /**
     * Attributes are copied by reference, nulls included, and the title and each child are cloned.
     * When source has no title, this object's current title is kept rather than cleared.
     */
    public void setup(FhSection source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        if (source.title_ != null) {
            setTitle((FhTitle) source.getTitle().clone());
        }
        // Cleared so that a repeated setup replaces the children instead of adding to them.
        content_.clear();
        for (int i = 0, size = source.content_.size(); i < size; i++) {
            addContent((IFhSectionChoice) source.getContent(i).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * The title is read from whatever comes first, with no test, before the loop handles the
     * remaining children.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        setTitle(new FhTitle(stack));
        content_.clear();
        // The first kind that matches takes the child; the loop stops at a child no kind
        // accepts, and isMatch refuses such an element.
        for (;;) {
            // Nested sections are tried first and built by recursion into this same init, so a
            // deep tree is read depth-first in document order.
            if (FhSection.isMatch(stack)) {
                addContent(new FhSection(stack));
                continue;
            }
            if (FhP.isMatch(stack)) {
                addContent(new FhP(stack));
                continue;
            }
            if (FhSource.isMatch(stack)) {
                addContent(new FhSource(stack));
                continue;
            }
            if (FhNote.isMatch(stack)) {
                addContent(new FhNote(stack));
                continue;
            }
            if (FhWarning.isMatch(stack)) {
                addContent(new FhWarning(stack));
                continue;
            }
            if (FhFixme.isMatch(stack)) {
                addContent(new FhFixme(stack));
                continue;
            }
            if (FhTable.isMatch(stack)) {
                addContent(new FhTable(stack));
                continue;
            }
            if (FhOl.isMatch(stack)) {
                addContent(new FhOl(stack));
                continue;
            }
            if (FhUl.isMatch(stack)) {
                addContent(new FhUl(stack));
                continue;
            }
            if (FhDl.isMatch(stack)) {
                addContent(new FhDl(stack));
                continue;
            }
            if (FhFigure.isMatch(stack)) {
                addContent(new FhFigure(stack));
                continue;
            }
            if (FhAnchor.isMatch(stack)) {
                addContent(new FhAnchor(stack));
                continue;
            }
            // Stops at the first child that no kind accepts; anything after it is not read.
            break;
        }
    }

    /**
     * Deep copy: setup(FhSection) clones the title and every child.
     */
    public Object clone() {
        return new FhSection(this);
    }

    /**
     * Output order is fixed: attributes, then the title, then the children, with title_ required
     * to be non-null. The element is built detached and appended to parent last.
     */
    public void makeElement(Node parent) {
        Document doc;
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
        title_.makeElement(element);
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFhSectionChoice value = (IFhSectionChoice) content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    public void setup(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        // Every parsing overload ends in setup(Document), which reads the root element without
        // checking that it is a section.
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

    public FhTitle getTitle() {
        return title_;
    }

    /**
     * Accepts null, which removes the title and makes the writers throw until a new title is set.
     */
    public void setTitle(FhTitle value) {
        title_ = value;
    }

    /**
     * Returns a new array on each call; its entries are the same objects held in content_.
     */
    public IFhSectionChoice[] getContent() {
        IFhSectionChoice[] array = new IFhSectionChoice[content_.size()];
        return (IFhSectionChoice[]) content_.toArray(array);
    }

    /**
     * The content is cleared before value.length is read, so a null array throws only after the
     * children are gone.
     */
    public void setContent(IFhSectionChoice[] value) {
        content_.clear();
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    public void setContent(IFhSectionChoice value) {
        content_.clear();
        addContent(value);
    }

    public void addContent(IFhSectionChoice value) {
        content_.add(value);
    }

    public void addContent(IFhSectionChoice[] value) {
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    /**
     * index must lie in 0 to sizeContent() - 1; addContent(int, ...) also accepts sizeContent().
     */
    public IFhSectionChoice getContent(int index) {
        return (IFhSectionChoice) content_.get(index);
    }

    public void setContent(int index, IFhSectionChoice value) {
        content_.set(index, value);
    }

    public void addContent(int index, IFhSectionChoice value) {
        content_.add(index, value);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    /**
     * Removes only the first entry equal to value; does nothing if there is none.
     */
    public void removeContent(IFhSectionChoice value) {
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

    /**
     * Children are asked for no attributes, so the start tag closes right after id and xml:lang. A
     * section with only a title writes the start tag, then the title's markup, then the end tag.
     */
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
        buffer.append(">");
        title_.makeTextElement(buffer);
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFhSectionChoice value = (IFhSectionChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</section>");
    }

    /**
     * Same output to a Writer; an IOException stops it partway and leaves a partial section in the
     * stream.
     */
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
            IFhSectionChoice value = (IFhSectionChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</section>");
    }

    /**
     * Same output to a PrintWriter, whose write errors show up only in its own error state.
     */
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
            IFhSectionChoice value = (IFhSectionChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</section>");
    }

    /**
     * A section adds nothing to its parent's start tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * Passes the raw field through URelaxer.getString.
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
     * A section without a title makes makeTextDocument throw, so it prints as the default Object
     * text.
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
     * Requires the name section, a title as the first child element, and after it only the twelve
     * accepted kinds. Example: for title, p, title, the first title and p are consumed, all twelve
     * refuse the second title, it remains, and the result is false.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "section")) {
            return false;
        }
        RStack target = new RStack(element);
        if (!FhTitle.isMatchHungry(target)) {
            return false;
        }
        // The body is empty because each successful call in the condition consumes one child;
        // nested sections are validated through recursive isMatch calls.
        while (isMatchChoiceHungry(target)) {
        }
        // Text does not count: isEmptyElement looks at child elements only.
        return target.isEmptyElement();
    }

    /**
     * The first kind in this order that accepts the next child consumes it, starting with a nested
     * section.
     */
    private static boolean isMatchChoiceHungry(RStack target) {
        if (FhSection.isMatchHungry(target)) {
            return true;
        }
        if (FhP.isMatchHungry(target)) {
            return true;
        }
        if (FhSource.isMatchHungry(target)) {
            return true;
        }
        if (FhNote.isMatchHungry(target)) {
            return true;
        }
        if (FhWarning.isMatchHungry(target)) {
            return true;
        }
        if (FhFixme.isMatchHungry(target)) {
            return true;
        }
        if (FhTable.isMatchHungry(target)) {
            return true;
        }
        if (FhOl.isMatchHungry(target)) {
            return true;
        }
        if (FhUl.isMatchHungry(target)) {
            return true;
        }
        if (FhDl.isMatchHungry(target)) {
            return true;
        }
        if (FhFigure.isMatchHungry(target)) {
            return true;
        }
        if (FhAnchor.isMatchHungry(target)) {
            return true;
        }
        return false;
    }

    /**
     * Peeks without consuming, so the caller can pass the same stack to the RStack constructor
     * next. A null peek means no element is left, and the result is false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return FhSection.isMatch(element);
    }

    /**
     * Pops only when the element matches; a refusal leaves the stack for the next kind to test.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (FhSection.isMatch(element)) {
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
