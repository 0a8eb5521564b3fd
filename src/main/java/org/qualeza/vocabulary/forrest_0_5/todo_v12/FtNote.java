/*
 * Maps a note element to a Java object and back: it reads the label, id and xml:lang attributes
 * and an ordered list of mixed inline content from a DOM element, and writes them out again either
 * as DOM nodes or as markup text. Every parsing entry point (file, URI, URL, stream, reader, input
 * source, document, element, stack) ends in init, which fills the fields from one element. setup
 * from another FtNote copies the fields and clones the content items instead. The static isMatch
 * methods test whether an element fits this shape without building an object, and the hungry
 * variant also removes a matched element from an RStack so that a parent parser can move on.
 * Content items write themselves, so output order follows list order.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

public class FtNote
    implements java.io.Serializable, Cloneable, IFtSectionChoice, IFtFlowMixed, IFtFlowMixedChoice, IFtBodyChoice {

    /**
     * Attribute values; null means the attribute is absent, and every writer below skips a null
     * one rather than emitting an empty attribute.
     */
    private String label_;
    private String id_;
    private String xmlLang_;

    /**
     * Ordered mixed content holding text runs and inline elements in document order, which output
     * keeps. The field is never reassigned, so setup and the clear calls reuse the same list.
     */
    private java.util.List content_ = new java.util.ArrayList();

    public FtNote() {
    }

    /**
     * Copy constructor; see setup(FtNote) for how deep the copy goes.
     */
    public FtNote(FtNote source) {
        setup(source);
    }

    /**
     * Reads the element popped from the stack, so the caller's stack moves past it.
     */
    public FtNote(RStack stack) {
        setup(stack);
    }

    public FtNote(org.w3c.dom.Document doc) {
        setup(doc.getDocumentElement());
    }

    public FtNote(org.w3c.dom.Element element) {
        setup(element);
    }

    public FtNote(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }

    public FtNote(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(uri);
    }

    public FtNote(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }

    public FtNote(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }

    public FtNote(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }

    public FtNote(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }

    /**
     * Attributes are copied by reference, which is enough for strings, while each content item is
     * copied through its own clone(), so later edits to this note's list do not touch the source's
     * list. Existing content is cleared first, so calling setup on a filled note replaces its
     * content rather than appending to it.
     */
    public void setup(FtNote source) {
        setLabel(source.getLabel());
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        int size = source.content_.size();
        for (int i = 0; i < size; i++) {
            addContent((IFtContentMixMixed)source.getContent(i).clone());
        }
    }

    public void setup(org.w3c.dom.Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(org.w3c.dom.Element element) {
        init(element);
    }

    /**
     * Pops the element, unlike isMatch(RStack), which only peeks.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * Reads the attributes straight from the element, then walks its children through a fresh
     * RStack built on it, trying the candidate types in a fixed order with plain text first on
     * every pass.
     */
    private void init(org.w3c.dom.Element element) {
        RStack stack = new RStack(element);
        label_ = URelaxer.getAttributePropertyAsString(element, "label");
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        content_.clear();

        // Each pass adds at most one item and restarts from the top; the loop ends at the first
        // child that no candidate accepts, so anything after an unrecognised child is not read. It
        // relies on each matching constructor taking its item off the stack, since otherwise the
        // same match would repeat without end.
        for (;;) {
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
                continue;
            }
            if (FtImg.isMatch(stack)) {
                addContent(new FtImg(stack));
                continue;
            }
            if (FtLink.isMatch(stack)) {
                addContent(new FtLink(stack));
                continue;
            }
            if (FtJump.isMatch(stack)) {
                addContent(new FtJump(stack));
                continue;
            }
            if (FtAcronym.isMatch(stack)) {
                addContent(new FtAcronym(stack));
                continue;
            }
            if (FtStrong.isMatch(stack)) {
                addContent(new FtStrong(stack));
                continue;
            }
            if (FtCode.isMatch(stack)) {
                addContent(new FtCode(stack));
                continue;
            }
            if (FtSub.isMatch(stack)) {
                addContent(new FtSub(stack));
                continue;
            }
            if (FtSup.isMatch(stack)) {
                addContent(new FtSup(stack));
                continue;
            }
            if (FtEm.isMatch(stack)) {
                addContent(new FtEm(stack));
                continue;
            }
            if (FtBr.isMatch(stack)) {
                addContent(new FtBr(stack));
                continue;
            }
            if (FtIcon.isMatch(stack)) {
                addContent(new FtIcon(stack));
                continue;
            }
            if (FtFork.isMatch(stack)) {
                addContent(new FtFork(stack));
                continue;
            }
            return;
        }
    }

    /**
     * Returns a new note with its own list of cloned items, as built by setup(FtNote).
     */
    public Object clone() {
        return new FtNote(this);
    }

    /**
     * Works both at the root, where parent is the Document itself, and under an existing node,
     * where the owner document creates the element.
     */
    public void makeElement(org.w3c.dom.Node parent) {
        org.w3c.dom.Document doc;
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        org.w3c.dom.Element element = doc.createElement("note");
        if (label_ != null) {
            URelaxer.setAttributePropertyByString(element, "label", label_);
        }
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        // Children are built into the new element before it is attached, so the parent only ever
        // receives a finished subtree.
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    /**
     * All stream-like inputs are parsed into a Document and then read from its root element, so
     * they share one path through init.
     */
    public void setup(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(file.toURL());
    }

    public void setup(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Builds a fresh document with this note as its root element.
     */
    public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * The String and Node overloads wrap the value in an RString; the set forms replace the whole
     * list with that one item and the add forms append it.
     */
    public void setContent(String value) {
        setContent(new RString(value));
    }

    public void addContent(String value) {
        addContent(new RString(value));
    }

    public void setContentByString(String value) {
        setContent(new RString(value));
    }

    public void addContentByString(String value) {
        addContent(new RString(value));
    }

    public void setContent(org.w3c.dom.Node value) {
        setContent(new RString(value));
    }

    public void addContent(org.w3c.dom.Node value) {
        addContent(new RString(value));
    }

    public String getLabel() {
        return label_;
    }

    public void setLabel(String label) {
        label_ = label;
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
     * Returns a newly made array on each call; reordering or replacing its slots leaves the list
     * unchanged, though the items are the same objects.
     */
    public IFtContentMixMixed[] getContent() {
        IFtContentMixMixed[] array = new IFtContentMixMixed[content_.size()];
        return (IFtContentMixMixed[])(IFtContentMixMixed[])content_.toArray(array);
    }

    /**
     * Clears first, so a null array leaves this note empty before the length access throws
     * NullPointerException.
     */
    public void setContent(IFtContentMixMixed[] content) {
        content_.clear();
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    public void setContent(IFtContentMixMixed content) {
        content_.clear();
        addContent(content);
    }

    /**
     * No null check; a null entry is stored and throws NullPointerException later when makeElement
     * or makeTextElement is called on it.
     */
    public void addContent(IFtContentMixMixed content) {
        content_.add(content);
    }

    public void addContent(IFtContentMixMixed[] content) {
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    public IFtContentMixMixed getContent(int index) {
        return (IFtContentMixMixed)content_.get(index);
    }

    /**
     * The index must be within 0..size-1, otherwise the ArrayList throws
     * IndexOutOfBoundsException; addContent(int, ...) also accepts size itself, which appends.
     */
    public void setContent(int index, IFtContentMixMixed content) {
        content_.set(index, content);
    }

    public void addContent(int index, IFtContentMixMixed content) {
        content_.add(index, content);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    /**
     * Removes only the first item equal to the argument by equals, and does nothing when none is
     * equal.
     */
    public void removeContent(IFtContentMixMixed content) {
        content_.remove(content);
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
     * Writes the start tag, lets every content item add attributes to it through makeTextAttribute
     * before the tag is closed, then writes every item's own text and the end tag. The end tag is
     * always written, even with no content: a note with only label x gives <note
     * label="x"></note>.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<note");
        if (label_ != null) {
            buffer.append(" label=\"");
            // The value goes inside double quotes, so it is converted with getString and then
            // passed through escapeAttrQuot before being appended.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getLabel())));
            buffer.append("\"");
        }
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
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        size = content_.size();
        for (int i = 0; i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</note>");
    }

    /**
     * Same output as the StringBuffer form; an IOException from the writer propagates and leaves a
     * partly written element behind.
     */
    public void makeTextElement(java.io.Writer buffer) throws java.io.IOException {
        buffer.write("<note");
        if (label_ != null) {
            buffer.write(" label=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getLabel())));
            buffer.write("\"");
        }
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
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        size = content_.size();
        for (int i = 0; i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</note>");
    }

    /**
     * Same output again; PrintWriter reports no IOException, so write failures show only through
     * its checkError.
     */
    public void makeTextElement(java.io.PrintWriter buffer) {
        buffer.print("<note");
        if (label_ != null) {
            buffer.print(" label=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getLabel())));
            buffer.print("\"");
        }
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
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        size = content_.size();
        for (int i = 0; i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</note>");
    }

    /**
     * A note adds no attributes to an enclosing start tag, so these hooks write nothing.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(java.io.Writer buffer) throws java.io.IOException {
    }

    public void makeTextAttribute(java.io.PrintWriter buffer) {
    }

    /**
     * These pass through URelaxer.getString, the same conversion the text writers apply before
     * escaping.
     */
    public String getLabelAsString() {
        return URelaxer.getString(getLabel());
    }

    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    public void setLabelByString(String string) {
        setLabel(string);
    }

    public void setIdByString(String string) {
        setId(string);
    }

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    /**
     * Any exception while building the text falls back to Object's default form instead of leaving
     * toString.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Checks the element name first, then consumes children greedily: one optional text run, then
     * any number of the listed inline elements in any order. It matches only when
     * target.isEmptyElement() holds after that, so a child none of the hungry checks takes makes
     * it fail.
     */
    public static boolean isMatch(org.w3c.dom.Element element) {
        if (!URelaxer.isTargetElement(element, "note")) {
            return false;
        }
        RStack target = new RStack(element);

        boolean $match$ = false;

        // Text is tried once, before the loop, whereas init tries text on every pass.
        if (RString.isMatch(target)) {
            $match$ = true;
        }

        for (;;) {
            if (FtImg.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FtLink.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FtJump.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FtAcronym.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FtStrong.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FtCode.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FtSub.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FtSup.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FtEm.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FtBr.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FtIcon.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FtFork.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            break;
        }

        if (!target.isEmptyElement()) {
            return false;
        }

        return true;
    }

    /**
     * Peeks without removing, so the stack is unchanged whatever the answer; no element on the
     * stack gives false.
     */
    public static boolean isMatch(RStack stack) {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * Pops only on a match, letting a parent's greedy loop advance one child per success and stop
     * on a miss with the stack untouched.
     */
    public static boolean isMatchHungry(RStack stack) {
        org.w3c.dom.Element element = stack.peekElement();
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
