/*
 * Represents a strong element as an object with optional id and xml:lang attribute values and an
 * ordered list of mixed children (text and inline elements), and converts it to and from DOM and
 * markup text. Every constructor and setup overload ends in init, which reads the two attributes
 * and then asks each child class in turn whether the next node of an RStack matches, building that
 * child from the same stack. Output goes either through makeElement into a DOM tree or through the
 * makeTextElement overloads into markup text, with each child writing itself in list order. The
 * static isMatch methods let a parent's parser test a node, and optionally consume it, before
 * building this class, and nested strong elements recurse through the same code.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

/**
 * The element does not have a namespace.
 */
public class FhStrong
    implements java.io.Serializable, Cloneable, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhContentMixMixed, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhContentMixMixedChoice, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhLinkContentMixMixed, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhLinkContentMixMixedChoice, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhTitleMixed, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhTitleMixedChoice, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhSubtitleMixed, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhSubtitleMixedChoice, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhFlowMixed, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhFlowMixedChoice {

    //--------------------------------------------------------------//
//  Variables
//--------------------------------------------------------------//

    private String                                                      id_;
    /**
     * Both attribute fields are null when unset. Every output path checks for null and omits the
     * attribute in that case.
     */
    private String                                                      xmlLang_;
    /**
     * Raw List of IFhContentMixMixed children, so every read casts its entries. Its order is the
     * parse order, and output writes the children in that same order.
     */
    private java.util.List                                              content_ = new java.util.ArrayList();

    //--------------------------------------------------------------//
//  Constructor
//--------------------------------------------------------------//

    public FhStrong() {
        // Leaves both attributes null and the content empty; fill it through the setters or a
        // setup call.
        super();
    }
    public FhStrong(FhStrong source) {
        // Builds a copy with its own cloned children; see setup(FhStrong).
        setup(source);
    }
    public FhStrong(RStack stack) {
        // Consumes the element on top of the caller's stack.
        setup(stack);
    }
    public FhStrong(org.w3c.dom.Document doc) {
        // init does not check the element's name, so any root element is read as if it were
        // strong.
        setup(doc.getDocumentElement());
    }
    public FhStrong(org.w3c.dom.Element element) {
        setup(element);
    }
    public FhStrong(java.io.File file)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        // Parser exceptions reach the caller unchanged. Each I/O constructor delegates to the
        // matching setup overload, which loads a DOM document through UJAXP.
        setup(file);
    }
    public FhStrong(String uri)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(uri);
    }
    public FhStrong(java.net.URL url)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }
    public FhStrong(java.io.InputStream in)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }
    public FhStrong(org.xml.sax.InputSource is)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }
    public FhStrong(java.io.Reader reader)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }
    /**
     * Property copy, with the content cloned.
     */
    public void setup(FhStrong source) {
        // The attribute strings are shared with the source, which is enough because Strings are
        // immutable.
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        // Clearing first makes setup replace, not extend, the children of an object that already
        // had some.
        content_.clear();
        int size = source.content_.size();
        for (int i = 0; i < size; i++) {
            // Each child is replaced by its own clone(), so the source's child objects are not put
            // in this list as long as each clone() returns a new object, as FhStrong and FhSub do.
            addContent((IFhContentMixMixed)((IFhContentMixMixed)source.getContent(i)).clone());
        }
    }
    /**
     * Property set.
     */
    public void setup(org.w3c.dom.Document doc) {
        // Same path as the Document constructor: the root element is passed on without a name
        // check.
        setup(doc.getDocumentElement());
    }
    /**
     * Property set.
     */
    public void setup(org.w3c.dom.Element element) {
        init(element);
    }
    /**
     * Property set.
     */
    public void setup(RStack stack) {
        // Pops the element, so the caller's stack no longer holds it. The element's own children
        // are read from a separate stack in init.
        init(stack.popElement());
    }
    /**
     * Property set.
     */
    private void init(org.w3c.dom.Element element) {
        // A new RStack built from this element. The children are consumed from it, and the
        // caller's stack is not touched here.
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        // Cleared so that re-parsing into a reused object does not keep earlier children.
        content_.clear();
        // On each pass the matchers are tried in a fixed order. The first one that accepts builds
        // one child from the stack, and `continue` restarts from the top.
        while (true) {
            // Text is tried before any element matcher on every pass.
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
                continue;
            }
            if (FhImg.isMatch(stack)) {
                addContent(new FhImg(stack));
                continue;
            }
            if (FhIcon.isMatch(stack)) {
                addContent(new FhIcon(stack));
                continue;
            }
            if (FhAcronym.isMatch(stack)) {
                addContent(new FhAcronym(stack));
                continue;
            }
            // A nested strong recurses into this same init through the RStack constructor.
            if (FhStrong.isMatch(stack)) {
                addContent(new FhStrong(stack));
                continue;
            }
            if (FhEm.isMatch(stack)) {
                addContent(new FhEm(stack));
                continue;
            }
            if (FhCode.isMatch(stack)) {
                addContent(new FhCode(stack));
                continue;
            }
            if (FhSub.isMatch(stack)) {
                addContent(new FhSub(stack));
                continue;
            }
            if (FhSup.isMatch(stack)) {
                addContent(new FhSup(stack));
                continue;
            }
            if (FhBr.isMatch(stack)) {
                addContent(new FhBr(stack));
                continue;
            }
            if (FhLink.isMatch(stack)) {
                addContent(new FhLink(stack));
                continue;
            }
            if (FhJump.isMatch(stack)) {
                addContent(new FhJump(stack));
                continue;
            }
            if (FhFork.isMatch(stack)) {
                addContent(new FhFork(stack));
                continue;
            }
            // No matcher accepted the next node, so parsing stops. Whatever is still on the stack
            // is dropped without an error.
            return;
        }
    }
    public Object clone() {
        // A copy through the copy constructor, so the children are cloned rather than shared.
        return new FhStrong(this);
    }

    //--------------------------------------------------------------//
//  makeElement
//--------------------------------------------------------------//

    public void makeElement(org.w3c.dom.Node parent) {
        org.w3c.dom.Document doc;
        // By the DOM standard, getOwnerDocument() returns null for a Document, so a Document
        // parent is used directly. makeDocument relies on this to build the root element.
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        // createElement makes an element with no namespace, in line with the class note.
        org.w3c.dom.Element element = doc.createElement("strong");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        // The children build themselves into the new element in list order before it is attached,
        // so the whole subtree reaches the parent in one appendChild.
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
            value.makeElement(element);
        }
        // Attached only after it is fully built.
        parent.appendChild(element);
    }

    //--------------------------------------------------------------//
//  setup from I/O
//--------------------------------------------------------------//

    public void setup(java.io.File file)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        // Converts to a URL and continues through setup(URL).
        setup(file.toURL());
    }
    public void setup(String uri)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        // Every loader here passes 0 as the second UJAXP argument. The resulting document goes
        // through setup(Document), so its root is read without a name check.
        setup(UJAXP.getDocument(uri, 0));
    }
    public void setup(java.net.URL url)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }
    public void setup(java.io.InputStream in)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }
    public void setup(org.xml.sax.InputSource is)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }
    public void setup(java.io.Reader reader)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }
    public org.w3c.dom.Document makeDocument()
            throws
                javax.xml.parsers.ParserConfigurationException {
        // A fresh document whose root element becomes this strong element.
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    //--------------------------------------------------------------//
//  Property Setter/Getter
//--------------------------------------------------------------//

    public void setContent(String value) {
        // Replaces all content with one text child wrapped in RString.
        setContent(new RString(value));
    }
    public void addContent(String value) {
        // Appends text as an RString after the existing children.
        addContent(new RString(value));
    }
    public void setContentByString(String value) {
        // Same effect as setContent(String).
        setContent(new RString(value));
    }
    public void addContentByString(String value) {
        addContent(new RString(value));
    }
    public void setContent(org.w3c.dom.Node value) {
        // Wraps the DOM node in an RString and makes it the only child. How the node turns into
        // text is decided by RString.
        setContent(new RString(value));
    }
    public void addContent(org.w3c.dom.Node value) {
        // Appends the node wrapped in an RString after the existing children.
        addContent(new RString(value));
    }
    /**
     * attribute:id
     */
    public String getId() {
        return id_;
    }
    /**
     * attribute:id
     */
    public void setId(String id) {
        id_ = id;
    }
    /**
     * attribute:xml:lang
     */
    public String getXmlLang() {
        return xmlLang_;
    }
    /**
     * attribute:xml:lang
     */
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }
    /**
     * element:strong
     */
    public IFhContentMixMixed[] getContent() {
        // toArray fills a new array sized to the list, so the caller gets a snapshot. Changing the
        // array does not change the content.
        IFhContentMixMixed[] result = new IFhContentMixMixed[content_.size()];
        return (IFhContentMixMixed[])content_.toArray(result);
    }
    /**
     * element:strong
     */
    public void setContent(IFhContentMixMixed[] content) {
        // The list is cleared before the array is read, so a null array leaves the content already
        // emptied when content.length throws NullPointerException.
        content_.clear();
        for (int i = 0; i < content.length; i++) {
            // Entries are added as given, with no filtering of null entries.
            addContent(content[i]);
        }
    }
    /**
     * element:strong
     */
    public void setContent(IFhContentMixMixed content) {
        // Replaces every child with this one entry.
        content_.clear();
        addContent(content);
    }
    /**
     * element:strong
     */
    public void addContent(IFhContentMixMixed content) {
        // Appends at the end. There is no check for null or duplicates, so the same object can
        // appear twice.
        content_.add(content);
    }
    /**
     * element:strong
     */
    public void addContent(IFhContentMixMixed[] content) {
        // Appends each entry in array order after the existing children.
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }
    /**
     * element:strong
     */
    public int sizeContent() {
        return content_.size();
    }
    /**
     * element:strong
     */
    public IFhContentMixMixed getContent(int index) {
        // The index must be in 0..sizeContent()-1, otherwise the ArrayList throws
        // IndexOutOfBoundsException.
        return (IFhContentMixMixed)content_.get(index);
    }
    /**
     * element:strong
     */
    public void setContent(int index, IFhContentMixMixed content) {
        // Overwrites the entry at index; the index must already exist.
        content_.set(index, content);
    }
    /**
     * element:strong
     */
    public void addContent(int index, IFhContentMixMixed content) {
        // Inserts before the entry now at index; an index equal to sizeContent() appends.
        content_.add(index, content);
    }
    /**
     * element:strong
     */
    public void removeContent(int index) {
        // Later entries shift down by one.
        content_.remove(index);
    }
    /**
     * element:strong
     */
    public void removeContent(IFhContentMixMixed content) {
        // Removes the first entry equal to content. FhStrong and FhSub do not override equals, so
        // for them this means the same object.
        content_.remove(content);
    }
    /**
     * element:strong
     */
    public void clearContent() {
        content_.clear();
    }

    //--------------------------------------------------------------//
//  makeTextElement
//--------------------------------------------------------------//

    /**
     * @exclude
     */
    public String makeTextDocument() {
        // Collects the text form in a StringBuffer and returns it as a String; toString uses this.
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }
    /**
     * @exclude
     */
    public void makeTextElement(StringBuffer buffer) {
        // Example: with both attributes null and no children, the output is exactly
        // <strong></strong>. The element is never written self-closed.
        buffer.append("<strong");
        if (id_ != null) {
            buffer.append(" id=\"");
            // Escaped for the double-quoted attribute whose quote is written just before.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        {
            // Children may add attributes to this start tag through makeTextAttribute before it is
            // closed. FhStrong and FhSub add nothing there.
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        {
            // The > comes only after every child has had its chance to write into the start tag,
            // so this order must be kept.
            buffer.append(">");
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                // Then each child writes its own markup into the element body, in list order.
                value.makeTextElement(buffer);
            }
        }
        // The end tag is always written, even with no children.
        buffer.append("</strong>");
    }
    /**
     * @exclude
     */
    public void makeTextElement(java.io.Writer buffer)
            throws
                java.io.IOException {
        // Writer version of the StringBuffer writer above; keep the three text writers in step
        // when changing the output. An IOException from the writer reaches the caller, possibly
        // after part of the element has been written.
        buffer.write("<strong");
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
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        {
            buffer.write(">");
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                value.makeTextElement(buffer);
            }
        }
        buffer.write("</strong>");
    }
    /**
     * @exclude
     */
    public void makeTextElement(java.io.PrintWriter buffer) {
        // PrintWriter version. PrintWriter does not throw IOException; it records errors that the
        // caller can check with checkError().
        buffer.print("<strong");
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
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        {
            buffer.print(">");
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                value.makeTextElement(buffer);
            }
        }
        buffer.print("</strong>");
    }
    /**
     * @exclude
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    /**
     * @exclude
     */
    public void makeTextAttribute(java.io.Writer buffer)
            throws
                java.io.IOException {
    }
    /**
     * @exclude
     */
    public void makeTextAttribute(java.io.PrintWriter buffer) {
    }

    //--------------------------------------------------------------//
//  Convenience Method
//--------------------------------------------------------------//

    public String getIdAsString() {
        // Passes the id through URelaxer.getString, the same conversion the text writers use.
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
    public String toString() {
        try {
            // Any Exception while building the text falls back to Object.toString, so toString
            // itself does not throw one.
            return makeTextDocument();
        }
        catch (Exception ex) {
            return super.toString();
        }
    }

    //--------------------------------------------------------------//
//  isMatch
//--------------------------------------------------------------//

    /**
     * @exclude
     */
    public static boolean isMatch(org.w3c.dom.Element element) {
        // Returns false at once unless URelaxer accepts the element as strong. Otherwise it tries
        // to account for the element's children with the same child classes that init uses.
        if (!URelaxer.isTargetElement(element, "strong")) return false;
        // A separate stack, so this check consumes nothing from the caller's stack.
        RStack target = new RStack(element);
        boolean $match$ = false;
        // Text is tested once, before the loop, with RString.isMatch. Inside the loop only element
        // matchers are tried, each through isMatchHungry, which pops the node it accepts.
        if (org.qualeza.vocabulary.forrest_0_5.howto_v12.RString.isMatch(target)) {
            $match$ = true;
        }
        // Repeats while any element matcher accepts the next node; the first pass with no match
        // breaks out.
        while (true) {
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhImg.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhIcon.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhAcronym.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            // A nested strong runs this whole check recursively on that child.
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhStrong.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhEm.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhCode.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhSub.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhSup.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhBr.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhLink.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhJump.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (org.qualeza.vocabulary.forrest_0_5.howto_v12.FhFork.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            break;
        }
        // The verdict rests on target.isEmptyElement() after the loop has consumed what it could.
        if (!target.isEmptyElement()) return false;
        return true;
    }

    /**
     * @exclude
     */
    public static boolean isMatch(RStack stack) {
        // Peeks without popping, so the caller's stack is unchanged whatever the answer.
        org.w3c.dom.Element element = stack.peekElement();
        // A null from peekElement means no match.
        if (element == null) return false;
        return isMatch(element);
    }
    /**
     * @exclude
     */
    public static boolean isMatchHungry(RStack stack) {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) return false;
        // Pops only on a match, so a failed test leaves the node for the next matcher in the
        // caller's chain, as init and the isMatch loops expect.
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
