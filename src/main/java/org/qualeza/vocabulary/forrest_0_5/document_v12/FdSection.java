/*
 * Models a section element as an id, an xml:lang, a title and an ordered list of child blocks, and
 * converts it between DOM, parsed input and XML text. Every parsing path ends in init, which reads
 * the two attributes, builds the title from a stack over the element's children, and then takes
 * children while one of twelve kinds accepts the next one. The static isMatch checks walk the
 * children in the same order and accept only when nothing is left over, so a nested section is
 * built only after its check has passed. makeElement and the makeTextElement methods write the
 * parts back out: the title first, then the children in list order.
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
 * A section: a title, then zero or more nested sections and blocks, in document order.
 */
public class FdSection
    implements
        Serializable,
        Cloneable,
        IFdSectionChoice,
        IFdBodyChoice {
    /**
     * A null id or language means the attribute is left out, because makeElement and every
     * makeTextElement skip it.
     */
    private String id_;
    private String xmlLang_;
    private FdTitle title_;
    /**
     * Holds the blocks after the title, in document order; every reader casts entries to
     * IFdSectionChoice.
     */
    private List content_ = new ArrayList();

    public FdSection() {
    }

    public FdSection(FdSection source) {
        setup(source);
    }

    /**
     * Takes the next element off the caller's stack through popElement, so the caller moves past
     * it.
     */
    public FdSection(RStack stack) {
        setup(stack);
    }

    /**
     * Only the document's root element is read.
     */
    public FdSection(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FdSection(Element element) {
        setup(element);
    }

    public FdSection(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file);
    }

    public FdSection(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(uri);
    }

    public FdSection(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(url);
    }

    public FdSection(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(in);
    }

    public FdSection(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(is);
    }

    public FdSection(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(reader);
    }

    public void setup(FdSection source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        // When the source has no title, nothing is cloned and this section keeps whatever title it
        // already had.
        if (source.title_ != null) {
            setTitle((FdTitle) source.getTitle().clone());
        }
        // Clearing first lets setup run on an instance that already has children without appending
        // to them.
        content_.clear();
        for (int i = 0, size = source.content_.size(); i < size; i++) {
            // Each item's clone() must return an IFdSectionChoice, or this cast throws
            // ClassCastException.
            addContent((IFdSectionChoice) source.getContent(i).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops the element being read, so a parent's init loop sees the following sibling next.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    private void init(Element element) {
        // A fresh stack over this element's children, kept apart from any caller's stack.
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        // The title is read before the loop, matching isMatch, which requires the title as the
        // first child.
        setTitle(new FdTitle(stack));
        content_.clear();
        // The first kind that matches takes the child; the loop stops at a child no kind
        // accepts, and isMatch refuses such an element.
        for (;;) {
            // Each constructor must take its child off the stack, or the same match would repeat
            // forever. A nested section recurses through setup(RStack), which pops it.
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

    public Object clone() {
        // Built through the copy constructor instead of Object.clone, so the title and children
        // are cloned too and nothing is thrown.
        return new FdSection(this);
    }

    /**
     * The title must be set, because title_.makeElement is called without a null check. Given a
     * Document, the new element becomes its root.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        // The element is filled with the title and children before it is attached to the parent.
        Element element = doc.createElement("section");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        title_.makeElement(element);
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFdSectionChoice value = (IFdSectionChoice) content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    public void setup(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        // The file is turned into a URL and goes through the URL path.
        setup(file.toURL());
    }

    public void setup(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        // Parse errors surface as SAXException, and the parsed root then goes through
        // setup(Document).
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
     * Builds a new document whose root is this section.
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

    /**
     * Each call returns a new array, so changing it leaves the list alone, but the items are the
     * same objects.
     */
    public IFdSectionChoice[] getContent() {
        IFdSectionChoice[] array = new IFdSectionChoice[content_.size()];
        return (IFdSectionChoice[]) content_.toArray(array);
    }

    public void setContent(IFdSectionChoice[] value) {
        // The list is cleared before the array is read, so a null array throws and leaves the
        // section with no children.
        content_.clear();
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    public void setContent(IFdSectionChoice value) {
        content_.clear();
        addContent(value);
    }

    public void addContent(IFdSectionChoice value) {
        // No check is made, so a null entry is stored and makes the serializers throw later.
        content_.add(value);
    }

    public void addContent(IFdSectionChoice[] value) {
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    /**
     * An index outside 0 to sizeContent()-1 throws IndexOutOfBoundsException.
     */
    public IFdSectionChoice getContent(int index) {
        return (IFdSectionChoice) content_.get(index);
    }

    public void setContent(int index, IFdSectionChoice value) {
        content_.set(index, value);
    }

    public void addContent(int index, IFdSectionChoice value) {
        content_.add(index, value);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    public void removeContent(IFdSectionChoice value) {
        // Removes only the first entry equal to the argument, and does nothing if there is none.
        content_.remove(value);
    }

    public void clearContent() {
        content_.clear();
    }

    /**
     * Only the element markup, without an XML declaration.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Children are not asked for attributes, so the start tag closes right after id and xml:lang.
     * With id "s1" and language "en" the output starts with <section id="s1" xml:lang="en">, then
     * the title, then each child, then </section>.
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
            IFdSectionChoice value = (IFdSectionChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</section>");
    }

    /**
     * Same output as the StringBuffer form. An IOException stops it midway and leaves a partial
     * element in the writer.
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
            IFdSectionChoice value = (IFdSectionChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</section>");
    }

    /**
     * Same output again. PrintWriter does not throw, so failures show only through its
     * checkError().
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
            IFdSectionChoice value = (IFdSectionChoice) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</section>");
    }

    /**
     * A section adds nothing to an enclosing start tag.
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
     * If writing throws, for example when there is no title, Object's default text is returned
     * instead.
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
     * Rejects at once when the element is not a section. A title must then be the first child,
     * followed by any run of accepted blocks.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "section")) {
            return false;
        }
        RStack target = new RStack(element);
        if (!FdTitle.isMatchHungry(target)) {
            return false;
        }
        // The body is empty because each successful call has already popped its child. The loop
        // ends at the first child that no kind accepts.
        while (isMatchChoiceHungry(target)) {
        }
        // Text does not count: isEmptyElement looks at child elements only.
        return target.isEmptyElement();
    }

    /**
     * Tries the kinds in the same order as init, so the check and the parse take the same child
     * each time.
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
     * Only peeks, so the stack is unchanged whatever the result. No element left on the stack
     * means no match.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return FdSection.isMatch(element);
    }

    /**
     * The stack is popped only on a match and is left as it was on failure.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (FdSection.isMatch(element)) {
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
