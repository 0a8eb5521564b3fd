/*
 * Maps a references XML element to an object with three optional string attributes (title, id,
 * xml:lang) and an ordered list of child blocks, and writes it back out. Files, URIs, URLs,
 * streams, readers and InputSources are parsed into a DOM Document through UJAXP, then passed
 * through setup(Element) to init, which reads the attributes and builds one typed object per
 * recognised child. Output goes to a DOM node through makeElement or to markup text through the
 * makeTextElement overloads, visiting children in list order. The static isMatch methods test an
 * element against the same child choices without building anything.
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
 * Cloning and copying go through setup(FhReferences), so a copy gets its own cloned children
 * rather than sharing the source's list entries.
 */
public class FhReferences implements Serializable, Cloneable {
    private String title_;

    private String id_;

    private String xmlLang_;

    /**
     * Holds IFhReferencesChoice entries in the raw list; their order is the order used by every
     * output method.
     */
    private List content_ = new ArrayList();

    /**
     * Only title starts as an empty string; id and xmlLang stay null, so a fresh object writes
     * title="" but no id or xml:lang attribute.
     */
    public FhReferences() {
        this.title_ = "";
    }

    public FhReferences(FhReferences source) {
        setup(source);
    }

    /**
     * Takes the top element off the caller's stack through setup(RStack), moving the caller past
     * it.
     */
    public FhReferences(RStack stack) {
        setup(stack);
    }

    public FhReferences(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FhReferences(Element element) {
        setup(element);
    }

    public FhReferences(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }

    public FhReferences(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }

    public FhReferences(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }

    public FhReferences(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }

    public FhReferences(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public FhReferences(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies the string attributes by reference and deep-copies the children.
     */
    public void setup(FhReferences source) {
        setTitle(source.getTitle());

        setId(source.getId());

        setXmlLang(source.getXmlLang());

        // Clearing first makes setup replace the content of an existing object instead of
        // appending to it.
        this.content_.clear();
        for (int i = 0, size = source.content_.size(); i < size; i++) {
            // Each child is cloned so later edits to a child of the copy do not show up in the
            // source; the cast is needed because clone returns Object.
            addContent((IFhReferencesChoice)source.getContent(i).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops without checking, so callers test with isMatch first; only this one element leaves the
     * caller's stack.
     */
    public void setup(RStack stack) {
        Element element = stack.popElement();
        init(element);
    }

    private void init(Element element) {
        // A separate stack built from the element, so consuming children here does not move the
        // caller's stack.
        RStack stack = new RStack(element);
        this.title_ = URelaxer.getAttributePropertyAsString(element, "title");
        this.id_ = URelaxer.getAttributePropertyAsString(element, "id");
        this.xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        // Cleared so reparsing into an existing object does not keep earlier children.
        this.content_.clear();
        // Consume child elements in any order until none of the choices matches.
        while (true) {
            // The first predicate that accepts the current child decides its type, so moving a
            // check changes which class an element that fits several choices becomes.
            if (FhFigure.isMatch(stack)) {
                addContent(new FhFigure(stack));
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
            if (FhSection.isMatch(stack)) {
                addContent(new FhSection(stack));
                continue;
            }
            if (FhAnchor.isMatch(stack)) {
                addContent(new FhAnchor(stack));
                continue;
            }
            // Reached on the first child that no choice accepts; that child and any after it are
            // not read, and init reports nothing, whereas isMatch rejects such an element.
            break;
        }
    }

    /**
     * Returns a full copy through the copy constructor, with cloned children.
     */
    public Object clone() {
        return new FhReferences(this);
    }

    public void makeElement(Node parent) {
        Document doc;
        // A Document has no owner document (getOwnerDocument returns null for it), so it must be
        // used directly to create the element.
        if (parent instanceof Document) {
            doc = (Document)parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }

        Element element = doc.createElement("references");
        // A null attribute is left out of the element rather than written as empty.
        if (this.title_ != null) {
            URelaxer.setAttributePropertyByString(element, "title", this.title_);
        }
        if (this.id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", this.id_);
        }
        if (this.xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", this.xmlLang_);
        }
        // Children are built into the new element before it is attached, so the parent receives
        // the complete subtree in one append.
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            IFhReferencesChoice value = (IFhReferencesChoice)this.content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        // Converts the file to a URL and reuses the URL path.
        setup(file.toURL());
    }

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
     * The new document's root becomes the references element built by makeElement.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    public String getTitle() {
        return this.title_;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }

    public String getId() {
        return this.id_;
    }

    public void setId(String id) {
        this.id_ = id;
    }

    public String getXmlLang() {
        return this.xmlLang_;
    }

    public void setXmlLang(String xmlLang) {
        this.xmlLang_ = xmlLang;
    }

    /**
     * Returns a new array sized to the list, so resizing it leaves this object alone, though the
     * child objects themselves are shared.
     */
    public IFhReferencesChoice[] getContent() {
        IFhReferencesChoice[] array = new IFhReferencesChoice[this.content_.size()];
        return (IFhReferencesChoice[])(IFhReferencesChoice[])this.content_.toArray(array);
    }

    /**
     * The list is cleared before the loop, so a null array throws NullPointerException after the
     * old content is already gone.
     */
    public void setContent(IFhReferencesChoice[] content) {
        this.content_.clear();
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    public void setContent(IFhReferencesChoice content) {
        this.content_.clear();
        addContent(content);
    }

    /**
     * Accepts null; a null entry would later throw when an output method calls it.
     */
    public void addContent(IFhReferencesChoice content) {
        this.content_.add(content);
    }

    public void addContent(IFhReferencesChoice[] content) {
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    public int sizeContent() {
        return this.content_.size();
    }

    public IFhReferencesChoice getContent(int index) {
        return (IFhReferencesChoice)this.content_.get(index);
    }

    /**
     * Index must lie in 0..size-1, otherwise the ArrayList throws IndexOutOfBoundsException.
     */
    public void setContent(int index, IFhReferencesChoice content) {
        this.content_.set(index, content);
    }

    /**
     * Index may equal size, which appends.
     */
    public void addContent(int index, IFhReferencesChoice content) {
        this.content_.add(index, content);
    }

    public void removeContent(int index) {
        this.content_.remove(index);
    }

    /**
     * Removes only the first entry equal to the argument; nothing happens if none is found.
     */
    public void removeContent(IFhReferencesChoice content) {
        this.content_.remove(content);
    }

    public void clearContent() {
        this.content_.clear();
    }

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * With title "A", id null and xmlLang null and no children this appends <references
     * title="A"></references>.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<references");
        if (this.title_ != null) {
            buffer.append(" title=\"");
            // The value goes through URelaxer.getString and then escapeAttrQuot, since it sits
            // inside double quotes.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.append("\"");
        }
        if (this.id_ != null) {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (this.xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        // Each child is offered the open tag to add attributes before it is closed with '>', and
        // only then writes its element text in a second pass.
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            IFhReferencesChoice value = (IFhReferencesChoice)this.content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            IFhReferencesChoice value = (IFhReferencesChoice)this.content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</references>");
    }

    /**
     * Same output as the StringBuffer version; IOExceptions from the writer propagate to the
     * caller.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<references");
        if (this.title_ != null) {
            buffer.write(" title=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.write("\"");
        }
        if (this.id_ != null) {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (this.xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            IFhReferencesChoice value = (IFhReferencesChoice)this.content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            IFhReferencesChoice value = (IFhReferencesChoice)this.content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</references>");
    }

    /**
     * Same output again; PrintWriter does not throw, so write failures are not raised here.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<references");
        if (this.title_ != null) {
            buffer.print(" title=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.print("\"");
        }
        if (this.id_ != null) {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (this.xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            IFhReferencesChoice value = (IFhReferencesChoice)this.content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            IFhReferencesChoice value = (IFhReferencesChoice)this.content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</references>");
    }

    /**
     * Empty: this element contributes no attributes to an enclosing tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    public String getTitleAsString() {
        return URelaxer.getString(getTitle());
    }

    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    /**
     * Stores the string unchanged, like setTitle.
     */
    public void setTitleByString(String string) {
        setTitle(string);
    }

    public void setIdByString(String string) {
        setId(string);
    }

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    /**
     * Any exception during text building falls back to Object's default class-and-hash form
     * instead of propagating.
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
     * Accepts only a references element that has a title attribute and whose children are all
     * accepted by the choices below, in any order and number, zero included.
     */
    public static boolean isMatch(Element element) {
        if (! URelaxer.isTargetElement(element, "references")) {
            return false;
        }
        RStack target = new RStack(element);
        boolean $match$ = false;
        // Title is required here although init reads it without checking, so an element init would
        // parse can still fail this test.
        if (! URelaxer.hasAttributeHungry(target, "title")) {
            return false;
        }
        $match$ = true;
        while (true) {
            if (FhFigure.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhP.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhSource.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhNote.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhWarning.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhFixme.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhTable.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhOl.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhUl.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhDl.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhSection.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhAnchor.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            break;
        }
        // A leftover child means the loop stopped on something unrecognised; for example title
        // plus one p plus an unknown element gives false.
        if (! target.isEmptyElement()) {
            return false;
        }
        return true;
    }

    /**
     * Looks at the top element without removing it; an empty stack gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * Pops the element only when it matches, so a failed test leaves the stack as it was.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
