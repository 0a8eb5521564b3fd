/*
 * Maps a notice XML element to a Java object and back: the element has optional id and xml:lang
 * attributes and an ordered list of mixed inline content. Parsing enters through the setup
 * overloads. The file, string, URL, stream, source and reader forms build a DOM Document via UJAXP
 * and take its root element. init then reads the two attributes and pulls inline children off an
 * RStack into content_, one item per match. Output goes either to a DOM tree through makeElement
 * or to text through the makeTextElement overloads, and both walk content_ in list order. The
 * static isMatch methods let an enclosing parser test for a notice element before building one,
 * and isMatchHungry also consumes it.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Element (notice)
 */
public class FhNotice implements Serializable, Cloneable {

    /** Constructor */
    public FhNotice() {
    }

    /** Constructor */
    public FhNotice(FhNotice source) {
        // Copies the two attributes and clones each content item through its own clone, so the new
        // notice's list can be edited without touching the source's list.
        setup(source);
    }

    /** Constructor */
    public FhNotice(RStack stack) {
        // Takes the next element off the caller's stack without checking its tag, so a parent
        // parser should test isMatch(stack) first.
        setup(stack);
    }

    /** Constructor */
    public FhNotice(org.w3c.dom.Document documentNode) {
        setup(documentNode);
    }

    /** Constructor */
    public FhNotice(org.w3c.dom.Element elementNode) {
        setup(elementNode);
    }

    /** Constructor */
    public FhNotice(java.io.File in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        // Parsing runs inside the constructor, so a malformed input surfaces as one of the
        // declared exceptions and no instance is returned.
        setup(in);
    }

    /** Constructor */
    public FhNotice(String in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }

    /** Constructor */
    public FhNotice(java.net.URL in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }

    /** Constructor */
    public FhNotice(java.io.InputStream in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }

    /** Constructor */
    public FhNotice(org.xml.sax.InputSource in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }

    /** Constructor */
    public FhNotice(java.io.Reader in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }

    /**
     * The id and xml:lang values are Strings, which are immutable, so sharing them is enough; only
     * the content items are cloned.
     */
    public void setup(FhNotice source) {
        this.setId(source.getId());

        this.setXmlLang(source.getXmlLang());


        // Clearing first makes this setup replace any content the object already held rather than
        // append to it.
        content_.clear();
        for (int i  = 0, size = source.content_.size(); i < size; i++) {
            // clone returns Object, so its result is cast back to IFhContentMixMixed before it is
            // added.
            this.addContent((IFhContentMixMixed)((IFhContentMixMixed)source.getContent(i)).clone());
        }
    }

    public void setup(org.w3c.dom.Document documentNode) {
        // Only the root element is read; nodes outside it in the document are not looked at.
        setup(documentNode.getDocumentElement());
    }

    public void setup(org.w3c.dom.Element elementNode) {
        init(elementNode);
    }

    public void setup(RStack stack) {
        // Popping here moves the caller's stack past the notice element, so the caller's own parse
        // loop can advance.
        org.w3c.dom.Element elementNode = stack.popElement();
        init(elementNode);
    }



    private void init(org.w3c.dom.Element elementNode) {
        // A fresh stack built from this element drives the content loop, separate from any stack
        // the caller passed in.
        RStack stack = new RStack(elementNode);

        //id, optional; , optional="1"
        id_ = URelaxer.getAttributePropertyAsString(elementNode, "id");

        //xml:lang, optional; , optional="1"
        xmlLang_ = URelaxer.getAttributePropertyAsString(elementNode, "xml:lang");



        // Content is reset so a second parse into the same object does not keep items from the
        // first.
        content_.clear();
        while(true) {
            // Each pass tries the candidate types in this fixed order and adds only the first
            // match, so the order decides which class wins when more than one accepts the same
            // node. The loop ends at the first node none accepts. Progress relies on each
            // constructor taking what it matched off the stack; otherwise the same test would
            // succeed again.
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
            } else if (FhImg.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhImg
                addContent(new FhImg(stack));
            } else if (FhIcon.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhIcon
                addContent(new FhIcon(stack));
            } else if (FhAcronym.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhAcronym
                addContent(new FhAcronym(stack));
            } else if (FhStrong.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhStrong
                addContent(new FhStrong(stack));
            } else if (FhEm.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhEm
                addContent(new FhEm(stack));
            } else if (FhCode.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhCode
                addContent(new FhCode(stack));
            } else if (FhSub.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhSub
                addContent(new FhSub(stack));
            } else if (FhSup.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhSup
                addContent(new FhSup(stack));
            } else if (FhBr.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhBr
                addContent(new FhBr(stack));
            } else if (FhLink.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhLink
                addContent(new FhLink(stack));
            } else if (FhJump.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhJump
                addContent(new FhJump(stack));
            } else if (FhFork.isMatch(stack)) { //class=class org.qualeza.vocabulary.forrest_0_5.howto_v12.FhFork
                addContent(new FhFork(stack));
            } else {
                // Parsing stops at the first unmatched node rather than failing, and whatever
                // follows it is not read into content_.
                break;
            }
        }
    }



    public Object clone() {
        // Delegates to the copy constructor, so content items are cloned too.
        return new FhNotice(this);
    }

    public void makeElement(org.w3c.dom.Node parentNode) {
        org.w3c.dom.Document factory;
        // A DOM Document has no owner document, so when the notice is to become the root, the
        // Document itself serves as the node factory.
        if (parentNode instanceof org.w3c.dom.Document) {
            factory = (org.w3c.dom.Document)parentNode;
        }
        else {
            factory = parentNode.getOwnerDocument();
        }
        org.w3c.dom.Element thisNode = factory.createElement("notice");
        // Null attributes are left off the element rather than written with empty values.
        if (id_ != null) URelaxer.setAttributePropertyByString(thisNode, "id", id_);
        if (xmlLang_ != null) URelaxer.setAttributePropertyByString(thisNode, "xml:lang", xmlLang_);
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                // Children are built under thisNode before it is attached to the parent, with each
                // item adding its own nodes in list order.
                value.makeElement(thisNode);
            }
        }
        parentNode.appendChild(thisNode);
    }

    public void setup(java.io.File in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        // The file is turned into a URL and parsed through the URL overload.
        setup(in.toURL());
    }

    public void setup(String in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        // Parses the input into a Document and reads its root element through setup(Document),
        // which reads attributes and children without checking that the root's tag is notice.
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(java.net.URL in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(java.io.InputStream in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(org.xml.sax.InputSource in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(java.io.Reader in) throws
        java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public org.w3c.dom.Document makeDocument() throws
        javax.xml.parsers.ParserConfigurationException {
        // Builds a new empty document and makes this notice its root element.
        org.w3c.dom.Document document = UJAXP.makeDocument();
        makeElement(document);
        return document;
    }

    /** String -> IFhContentMixMixed(RString) convert. */
    public void setContent(String value) {
        // Replaces all content with a single text item.
        setContent(new RString(value));
    }

    /** String -> IFhContentMixMixed(RString) convert. */
    public void addContent(String value) {
        addContent(new RString(value));
    }

    /** String -> IFhContentMixMixed(RString) convert. */
    public void setContentByString(String value) {
        // Has the same effect as setContent(String).
        setContent(new RString(value));
    }

    /** String -> IFhContentMixMixed(RString) convert. */
    public void addContentByString(String value) {
        addContent(new RString(value));
    }

    /** Node -> IFhContentMixMixed(RString) convert. */
    public void setContent(org.w3c.dom.Node value) {
        setContent(new RString(value));
    }

    /** Node -> IFhContentMixMixed(RString) convert. */
    public void addContent(org.w3c.dom.Node value) {
        addContent(new RString(value));
    }


    /** id, optional*/
    private String id_;

    /** xml:lang, optional*/
    private String xmlLang_;

    /** List of IFhContentMixMixed */
    private List content_ = new ArrayList();

    /** Returns id */
    public String getId() {
        return id_;
    }

    /** Sets id */
    public void setId(String id) {
        id_ = id;
    }

    /** Returns xml:lang */
    public String getXmlLang() {
        return xmlLang_;
    }

    /** Sets xml:lang */
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }

    /** Returns IFhContentMixMixed of list. */
    public IFhContentMixMixed[] getContent() {
        // Returns a new array on each call, so changing the array does not change the list,
        // although the items themselves are shared.
        IFhContentMixMixed[] array = new IFhContentMixMixed[content_.size()];
        return (IFhContentMixMixed[])(IFhContentMixMixed[])content_.toArray(array);
    }

    /** Sets array of IFhContentMixMixed */
    public void setContent(IFhContentMixMixed[] content) {
        // Clears first, so an empty array leaves the notice with no content.
        content_.clear();
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    /** Sets IFhContentMixMixed */
    public void setContent(IFhContentMixMixed content) {
        content_.clear();
        addContent(content);
    }

    /** Adds IFhContentMixMixed */
    public void addContent(IFhContentMixMixed content) {
        content_.add(content);
    }

    /** Adds array of IFhContentMixMixed */
    public void addContent(IFhContentMixMixed[] content) {
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    /** Returns count of list. */
    public int sizeContent() {
        return content_.size();
    }

    /** Returns IFhContentMixMixed */
    public IFhContentMixMixed getContent(int index) {
        // The index must lie between 0 and sizeContent() minus one, or the list throws
        // IndexOutOfBoundsException.
        return (IFhContentMixMixed)content_.get(index);
    }

    /** Sets IFhContentMixMixed */
    public void setContent(int index, IFhContentMixMixed content) {
        content_.set(index, content);
    }

    /** Adds IFhContentMixMixed */
    public void addContent(int index, IFhContentMixMixed content) {
        // Inserts before the given index and shifts later items; an index equal to sizeContent()
        // appends.
        content_.add(index, content);
    }

    /** Removes IFhContentMixMixed */
    public void removeContent(int index) {
        content_.remove(index);
    }

    /** Removes IFhContentMixMixed */
    public void removeContent(IFhContentMixMixed content) {
        // Removes only the first item equal to content, as decided by that item's equals.
        content_.remove(content);
    }

    /** Removes all of object in list. */
    public void clearContent() {
        content_.clear();
    }

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer) {
        // With id and xml:lang both null and no content, this writes <notice></notice>; an empty
        // list still gets a separate closing tag, never a self-closing one.
        buffer.append("<notice");
        //id
        if (id_ != null) {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(
                getId()   ))          );
            buffer.append("\"");
        }
        //xml:lang
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(
                getXmlLang()   ))          );
            buffer.append("\"");
        }
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                // Each item may write attributes into the start tag, so this pass must run before
                // the closing > is appended.
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        buffer.append(">");
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                value.makeTextElement(buffer);
            }
        }
        buffer.append("</notice>");
    }

    public void makeTextElement(java.io.Writer buffer) throws
        java.io.IOException {
        // Produces the same text as the StringBuffer form but writes it straight to the writer; an
        // IOException from the writer propagates.
        buffer.write("<notice");
        //id
        if (id_ != null) {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(
                getId()   ))          );
            buffer.write("\"");
        }
        //xml:lang
        if (xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(
                getXmlLang()   ))          );
            buffer.write("\"");
        }
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        buffer.write(">");
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                value.makeTextElement(buffer);
            }
        }
        buffer.write("</notice>");
    }

    public void makeTextElement(java.io.PrintWriter buffer) {
        // PrintWriter methods do not throw IOException, so write errors here must be found through
        // the writer's checkError.
        buffer.print("<notice");
        //id
        if (id_ != null) {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(
                getId()   ))          );
            buffer.print("\"");
        }
        //xml:lang
        if (xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(
                getXmlLang()   ))          );
            buffer.print("\"");
        }
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        buffer.print(">");
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
                value.makeTextElement(buffer);
            }
        }
        buffer.print("</notice>");
    }
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(java.io.Writer buffer) throws
        java.io.IOException {
    }

    public void makeTextAttribute(java.io.PrintWriter buffer) {
    }
    public String getIdAsString() {
        // Passes the id through URelaxer.getString, the same conversion used when writing it as
        // text.
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    public void setIdByString(String string) {
        // The field already holds a String, so no conversion is done.
        setId(string);
    }

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    public String toString() {
        // Any exception while serializing falls back to Object's default class-and-hash text, so
        // toString itself does not throw.
        try {
            return makeTextDocument();
        }
        catch(Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(org.w3c.dom.Element element) {
        // A tag other than notice is rejected before any children are examined.
        if (URelaxer.isTargetElement(element, "notice") == false) {
            return false;
        }
        boolean isFound = false;
        RStack target = new RStack(element);
        if (RString.isMatch(target)) {
            isFound = true;
        }
    // Each hungry matcher consumes the child it accepts, so the loop walks past every leading
    // child accepted by one of the twelve inline types and stops at the first child that none
    // accepts.
    while(true)  {
        if (FhImg.isMatchHungry(target)) {
            isFound = true;
        } else if (FhIcon.isMatchHungry(target)) {
            isFound = true;
        } else if (FhAcronym.isMatchHungry(target)) {
            isFound = true;
        } else if (FhStrong.isMatchHungry(target)) {
            isFound = true;
        } else if (FhEm.isMatchHungry(target)) {
            isFound = true;
        } else if (FhCode.isMatchHungry(target)) {
            isFound = true;
        } else if (FhSub.isMatchHungry(target)) {
            isFound = true;
        } else if (FhSup.isMatchHungry(target)) {
            isFound = true;
        } else if (FhBr.isMatchHungry(target)) {
            isFound = true;
        } else if (FhLink.isMatchHungry(target)) {
            isFound = true;
        } else if (FhJump.isMatchHungry(target)) {
            isFound = true;
        } else if (FhFork.isMatchHungry(target)) {
            isFound = true;
        } else {
            break;
        }
    }
        // Returns true only when the stack reports nothing left after the loop, so a remaining
        // child outside those types makes the whole element fail to match.
        if (target.isEmptyElement()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isMatch(RStack stack) {
        // Only peeks and leaves the stack unchanged, so the caller can follow with a constructor
        // that pops the element.
        org.w3c.dom.Element element = stack.peekElement();
        // An empty stack yields false rather than an exception.
        if (element == null) {
            return false;
        } else {
            return isMatch(element);
        }
    }

    public static boolean isMatchHungry(RStack stack) {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) {
            return false;
        } else {
            if (isMatch(element)) {
                // The element is popped only on a match; a failed test leaves the stack as it was
                // for the next candidate type.
                stack.popElement();
                return true;
            } else {
                return false;
            }
        }
    }
}
