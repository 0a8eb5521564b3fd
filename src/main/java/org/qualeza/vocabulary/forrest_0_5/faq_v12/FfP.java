/*
 * Maps one "p" XML element to a mutable object and back. The object holds three optional string
 * attributes (id, xml:lang, xml:space) and an ordered list of mixed content items. An instance is
 * filled by parsing a DOM element, or any parseable source that becomes one: init walks the
 * element's children through an RStack and tries each content type in a fixed order. It can also
 * be filled by deep-copying another instance. It writes itself back out either as DOM nodes
 * through makeElement or as markup text through the makeTextElement overloads. The static isMatch
 * methods test whether an element fits this content model, so a parent can check before it builds
 * or consumes it.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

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
 * Implementing the flow, body and section choice interfaces lets an instance be stored wherever
 * any of those content slots is expected. Cloneable is met by clone() building a new copy, not by
 * Object.clone.
 */
public
class FfP
    implements Cloneable,
               Serializable,
               IFfFlowMixed,
               IFfFlowMixedChoice,
               IFfBodyChoice,
               IFfSectionChoice {

    /**
     * These are the expected xml:space values, but nothing here enforces them: setXmlSpace and
     * init store any string, including null.
     */
    public static final String XMLSPACE_DEFAULT = "default";
    public static final String XMLSPACE_PRESERVE = "preserve";

    //
    // Attributes
    //
    private String id_;
    /**
     * Like id_, these stay null when the attribute is absent. Both the DOM and text writers then
     * omit the attribute entirely rather than emitting an empty value.
     */
    private String xmlLang_;
    private String xmlSpace_;

    //
    // Elements
    //
    private List content_ = new ArrayList();

    /********************************
     * Constructor
     *********************************/
    public FfP() {
        // Leaves every attribute null and the content list empty, so the text form is just an open
        // and close p tag pair.
        ; // Empty
    }
    public FfP(FfP anObject) {
        // Deep copy: content items are cloned one by one, so changing the new object's children
        // never touches the source's.
        setup(anObject);
    }
    public FfP(RStack aStack) {
        // Consumes the element on top of the caller's stack, so the caller's stack moves past it.
        setup(aStack);
    }
    public FfP(Document aDocument) {
        // The document's root element is read as the p element. init never checks its tag name;
        // only isMatch does.
        setup(aDocument.getDocumentElement());
    }
    public FfP(Element anElement) {
        setup(anElement);
    }
    public FfP(File aFile)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        // Each parsing constructor funnels into setup(Document) through UJAXP. If parsing throws,
        // the exception escapes the constructor and no object is produced.
        setup(aFile);
    }
    public FfP(String anUri)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        setup(anUri);
    }
    public FfP(URL anUrl)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        setup(anUrl);
    }
    public FfP(InputStream anIn)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        setup(anIn);
    }
    public FfP(InputSource anInputSource)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        setup(anInputSource);
    }
    public FfP(Reader aReader)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        setup(aReader);
    }

    /********************************
     * Setup from FfP
     *********************************/
    public
    void setup(FfP anObject) {
        // Attribute strings are shared as-is, which is harmless because Strings are immutable;
        // only the content list needs copying item by item.
        setId(anObject.getId());
        setXmlLang(anObject.getXmlLang());
        setXmlSpace(anObject.getXmlSpace());
        // Clearing first makes setup replace the content when the object already holds items,
        // instead of appending to it.
        content_.clear();
        final int contentSize =
            anObject.content_.size();
        for (int i = 0; i < contentSize; i++) {
            // The raw list gives back Object, so the item is cast to reach clone() through the
            // interface, and the result is cast again. Each item's clone must return an
            // IFfContentMixMixed, or this throws ClassCastException.
            final IFfContentMixMixed anElement =
                (IFfContentMixMixed)
                ((IFfContentMixMixed) anObject.getContent(i)).clone();
            addContent(anElement);
        }
    }

    /********************************
     * Setup from Element
     *********************************/
    public
    void setup(Document aDocument) {
        setup(aDocument.getDocumentElement());
    }
    public
    void setup(Element anElement) {
        init(anElement);
    }

    /********************************
     * Setup from RStack
     *********************************/
    public
    void setup(RStack aStack) {
        // Pops rather than peeks, so the caller's stack advances. The cast assumes the top entry
        // is an Element, which callers normally confirm first with isMatch(aStack).
        init((Element) aStack.popElement());
    }

    /********************************
     * Initializer
     *********************************/
    private
    void init(Element anElement) {
        // A fresh stack over this element's own children, independent of any stack a parent is
        // walking.
        RStack aStack =
            new RStack(anElement);
        // All three attributes are overwritten on every call, so re-running setup on a used object
        // resets them along with the content.
        id_ =
            (String)
            URelaxer.getAttributePropertyAsString(anElement,
                                                  "id");
        xmlLang_ =
            (String)
            URelaxer.getAttributePropertyAsString(anElement,
                                                  "xml:lang");
        xmlSpace_ =
            (String)
            URelaxer.getAttributePropertyAsString(anElement,
                                                  "xml:space");
        content_.clear();
        // Each pass adds the first content type whose isMatch accepts the current stack top; that
        // type's constructor consumes it. Order therefore decides ties. For example, if the first
        // child matches FfStrong and the second FfBr, content_ becomes [FfStrong, FfBr], and the
        // third pass breaks.
        while (true) {
            if (RString.isMatch(aStack)) {
                addContent(new RString(aStack));
            }
            else if (FfImg.isMatch(aStack)) {
                addContent(new FfImg(aStack));
            }
            else if (FfIcon.isMatch(aStack)) {
                addContent(new FfIcon(aStack));
            }
            else if (FfLink.isMatch(aStack)) {
                addContent(new FfLink(aStack));
            }
            else if (FfJump.isMatch(aStack)) {
                addContent(new FfJump(aStack));
            }
            else if (FfFork.isMatch(aStack)) {
                addContent(new FfFork(aStack));
            }
            else if (FfAcronym.isMatch(aStack)) {
                addContent(new FfAcronym(aStack));
            }
            else if (FfStrong.isMatch(aStack)) {
                addContent(new FfStrong(aStack));
            }
            else if (FfEm.isMatch(aStack)) {
                addContent(new FfEm(aStack));
            }
            else if (FfCode.isMatch(aStack)) {
                addContent(new FfCode(aStack));
            }
            else if (FfSub.isMatch(aStack)) {
                addContent(new FfSub(aStack));
            }
            else if (FfSup.isMatch(aStack)) {
                addContent(new FfSup(aStack));
            }
            else if (FfBr.isMatch(aStack)) {
                addContent(new FfBr(aStack));
            }
            else {
                // Reached at the first child no type accepts, or when nothing is left. Any
                // children still on the stack are ignored without an error.
                break;
            }
        }
    }

    /********************************
     * clone()
     *********************************/
    public
    Object clone() {
        // Goes through the copy constructor, so the clone gets its own content list with cloned
        // items, and CloneNotSupportedException can never arise.
        return new FfP(this);
    }

    /********************************
     * makeElement(Node)
     *********************************/
    public
    void makeElement(Node aContainer) {
        Document aDocument;
        // A Document is its own owner. The DOM returns null from getOwnerDocument on a Document
        // node, so that case must be handled separately to be able to create elements.
        if (aContainer instanceof Document) {
            aDocument =
                (Document) aContainer;
        }
        else {
            aDocument =
                aContainer.getOwnerDocument();
        }
        Element element =
            aDocument.createElement("p");
        // Attributes are set only when non-null, which keeps an absent attribute absent on round
        // trips.
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element,
                                                  "id",
                                                  id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element,
                                                  "xml:lang",
                                                  xmlLang_);
        }
        if (xmlSpace_ != null) {
            URelaxer.setAttributePropertyByString(element,
                                                  "xml:space",
                                                  xmlSpace_);
        }
        final int contentSize =
            content_.size();
        // Children are emitted in list order, each one appending its own nodes under the new
        // element. A null entry in the list would throw NullPointerException here.
        for (int i = 0; i < contentSize; i++) {
            final IFfContentMixMixed aNodeable =
                (IFfContentMixMixed)
                content_.get(i);
            aNodeable.makeElement(element);
        }
        // The element is attached only after it is fully built, so a failure while building a
        // child leaves the container untouched.
        aContainer.appendChild(element);
    }

    /********************************
     * setup(File)
     *********************************/
    public
    void setup(File aFile)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        // A File is turned into a URL and read through the URL path, so the File and URL forms
        // behave the same.
        setup(aFile.toURL());
    }
    public
    void setup(String anUri)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        // Each source overload parses into a Document and then reuses setup(Document), so init is
        // the only place content is interpreted.
        setup(UJAXP.getDocument(anUri, 0));
    }
    public
    void setup(URL anUrl)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        setup(UJAXP.getDocument(anUrl, 0));
    }
    public
    void setup(InputStream anIn)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        setup(UJAXP.getDocument(anIn, 0));
    }
    public
    void setup(InputSource anInputSource)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        setup(UJAXP.getDocument(anInputSource, 0));
    }
    public
    void setup(Reader aReader)
        throws IOException,
               SAXException,
               ParserConfigurationException {

        setup(UJAXP.getDocument(aReader, 0));
    }

    /********************************
     * makeDocument()
     *********************************/
    public
    Document makeDocument()
        throws ParserConfigurationException {

        // A new empty document is created, and makeElement makes this p its root element.
        Document aDocument =
            UJAXP.makeDocument();
        makeElement(aDocument);
        return aDocument;
    }

    /********************************
     * setContent(String)
     *********************************/
    public
    void setContent(String anObject) {
        // Replaces the whole list with a single RString, dropping any existing items.
        setContent(new RString(anObject));
    }

    /********************************
     * addContent(String)
     *********************************/
    public
    void addContent(String anObject) {
        // Appends an RString after the existing items, leaving them in place.
        addContent(new RString(anObject));
    }

    /********************************
     * setByString(String)
     *********************************/
    public
    void setContentByString(String anObject$) {
        // Behaves exactly like setContent(String).
        setContent(new RString(anObject$));
    }

    /********************************
     * addByString(String)
     *********************************/
    public
    void addContentByString(String anObject$) {
        addContent(new RString(anObject$));
    }

    /********************************
     * setContent(Node)
     *********************************/
    public
    void setContent(Node anObject) {
        // The node is wrapped in an RString; the node itself is not stored in the list.
        setContent(new RString(anObject));
    }

    /********************************
     * addContent(Node)
     *********************************/
    public
    void addContent(Node anObject) {
        addContent(new RString(anObject));
    }

    /********************************
     * Getter/Setter
     *********************************/
    public
    String getId() {
        return id_;
    }
    public
    void setId(String anId) {
        id_ = anId;
    }
    public
    String getXmlLang() {
        return xmlLang_;
    }
    public
    void setXmlLang(String anXmlLang) {
        xmlLang_ = anXmlLang;
    }
    public
    String getXmlSpace() {
        return xmlSpace_;
    }
    public
    void setXmlSpace(String anXmlSpace) {
        xmlSpace_ = anXmlSpace;
    }
    public
    IFfContentMixMixed [] getContent() {
        // The array is sized to the list, so toArray fills it and returns it. Callers get a
        // separate array, but the items in it are the same objects the list holds.
        IFfContentMixMixed[] anObject$$ =
            new IFfContentMixMixed [content_.size()];
        return (IFfContentMixMixed[]) content_.toArray(anObject$$);
    }
    public
    void setContent(IFfContentMixMixed [] anObject$$) {
        // The list is cleared before the array is read, so passing null throws
        // NullPointerException after the old content is already gone.
        content_.clear();
        for (int i = 0; i < anObject$$.length; i++) {
            addContent(anObject$$[i]);
        }
    }
    public
    void setContent(IFfContentMixMixed anObject) {
        content_.clear();
        addContent(anObject);
    }
    public
    void addContent(IFfContentMixMixed anObject) {
        // No null or duplicate check is made. The same item can appear twice and is then written
        // twice.
        content_.add(anObject);
    }
    public
    void addContent(IFfContentMixMixed [] anObject$$) {
        for (int i = 0; i < anObject$$.length; i++) {
            addContent(anObject$$[i]);
        }
    }
    public
    int sizeContent() {
        return content_.size();
    }
    public
    IFfContentMixMixed getContent(int anIndex) {
        // Throws IndexOutOfBoundsException unless 0 <= anIndex < sizeContent().
        return (IFfContentMixMixed) content_.get(anIndex);
    }
    public
    void setContent(int anIndex,
                    IFfContentMixMixed anObject) {
        // set replaces the item at the index, while addContent(int, ...) inserts there and shifts
        // later items up by one.
        content_.set(anIndex, anObject);
    }
    public
    void addContent(int anIndex,
                    IFfContentMixMixed anObject) {
        content_.add(anIndex, anObject);
    }
    public
    void removeContent(int anIndex) {
        // Because anIndex is an int, this calls List.remove(int) and removes by position; the
        // object overload below removes by equality.
        content_.remove(anIndex);
    }
    public
    void removeContent(IFfContentMixMixed anObject) {
        // Removes only the first entry equal to anObject per equals, and does nothing if there is
        // none.
        content_.remove(anObject);
    }
    public
    void clearContent() {
        content_.clear();
    }

    /********************************
     * Text Maker
     *********************************/
    public
    String makeTextDocument() {
        StringBuffer aStringBuffer;

        // Builds the whole text form in memory and returns it as a String.
        aStringBuffer = new StringBuffer();
        makeTextElement(aStringBuffer);
        return new String(aStringBuffer);
    }

    public
    void makeTextElement(StringBuffer aStringBuffer){
        int contentSize;

        // Attributes are written in the fixed order id, xml:lang, xml:space, each value escaped
        // for a double-quoted attribute.
        aStringBuffer.append("<p");
        if (id_ != null) {
            aStringBuffer.
                append(" id=\"").
                append(URelaxer.escapeAttrQuot(URelaxer.getString(getId()))).
                append("\"");
        }
        if (xmlLang_ != null) {
            aStringBuffer.
                append(" xml:lang=\"").
                append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang()))).
                append("\"");
        }
        if (xmlSpace_ != null) {
            aStringBuffer.
                append(" xml:space=\"").
                append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace()))).
                append("\"");
        }
        // First pass, done before the start tag is closed: each child may add attribute text to
        // this p's start tag. The second pass writes the children's bodies, so the two passes
        // cannot be merged.
        contentSize =
            content_.size();
        for (int i = 0; i < contentSize; i++) {
            IFfContentMixMixed aNodeable = (IFfContentMixMixed) content_.get(i);
            aNodeable.makeTextAttribute(aStringBuffer);
        }
        aStringBuffer.append(">");
        contentSize =
            content_.size();
        for (int i = 0; i < contentSize; i++) {
            IFfContentMixMixed aNodeable = (IFfContentMixMixed) content_.get(i);
            aNodeable.makeTextElement(aStringBuffer);
        }
        // The close tag is always explicit. With only id_ set and an empty list the output is "<p
        // id=\"", the escaped id, "\">" and then "</p>", never a self-closing tag.
        aStringBuffer.append("</p>");
    }

    public
    void makeTextElement(Writer aBufferedWriter)
        throws IOException {
        int contentSize;

        // Same output as the StringBuffer form, but an IOException from the writer escapes partway
        // through, leaving partial markup already written.
        aBufferedWriter.write("<p");
        if (id_ != null) {
            aBufferedWriter.write(" id=\"");
            aBufferedWriter.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            aBufferedWriter.write("\"");
        }
        if (xmlLang_ != null) {
            aBufferedWriter.write(" xml:lang=\"");
            aBufferedWriter.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            aBufferedWriter.write("\"");
        }
        if (xmlSpace_ != null) {
            aBufferedWriter.write(" xml:space=\"");
            aBufferedWriter.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
            aBufferedWriter.write("\"");
        }
        contentSize =
            content_.size();
        for (int i = 0; i < contentSize; i++) {
            IFfContentMixMixed aNodeable = (IFfContentMixMixed) content_.get(i);
            aNodeable.makeTextAttribute(aBufferedWriter);
        }
        aBufferedWriter.write(">");
        contentSize =
            content_.size();
        for (int i = 0; i < contentSize; i++) {
            IFfContentMixMixed aNodeable = (IFfContentMixMixed) content_.get(i);
            aNodeable.makeTextElement(aBufferedWriter);
        }
        aBufferedWriter.write("</p>");
    }

    public
    void makeTextElement(PrintWriter aPrintWriter) {
        int contentSize;

        // PrintWriter reports no IOException; write errors show up only through its checkError().
        aPrintWriter.print("<p");
        if (id_ != null) {
            aPrintWriter.print(" id=\"");
            aPrintWriter.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            aPrintWriter.print("\"");
        }
        if (xmlLang_ != null) {
            aPrintWriter.print(" xml:lang=\"");
            aPrintWriter.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            aPrintWriter.print("\"");
        }
        if (xmlSpace_ != null) {
            aPrintWriter.print(" xml:space=\"");
            aPrintWriter.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
            aPrintWriter.print("\"");
        }
        contentSize =
            content_.size();
        for (int i = 0; i < contentSize; i++) {
            IFfContentMixMixed aNodeable = (IFfContentMixMixed) content_.get(i);
            aNodeable.makeTextAttribute(aPrintWriter);
        }
        aPrintWriter.print(">");
        contentSize =
            content_.size();
        for (int i = 0; i < contentSize; i++) {
            IFfContentMixMixed aNodeable = (IFfContentMixMixed) content_.get(i);
            aNodeable.makeTextElement(aPrintWriter);
        }
        aPrintWriter.print("</p>");
    }

    /********************************
     * Text Maker
     *********************************/
    public
    void makeTextAttribute(StringBuffer aStringBuffer) {
    }

    /**
     * A p contributes no attribute text to an enclosing start tag, so all three attribute hooks
     * are empty and its attributes appear only in its own tag.
     */
    public
    void makeTextAttribute(Writer aBufferedWriter)
        throws IOException {
    }

    public
    void makeTextAttribute(PrintWriter aPrintWriter) {
    }

    /********************************
     * getByString()
     *********************************/
    public
    String getIdAsString() {
        // These getters pass the stored value through URelaxer.getString, the same conversion the
        // text writers apply before escaping.
        return (String) URelaxer.getString(getId());
    }
    public
    String getXmlLangAsString() {
        return (String) URelaxer.getString(getXmlLang());
    }
    public
    String getXmlSpaceAsString() {
        return (String) URelaxer.getString(getXmlSpace());
    }

    /********************************
     * setByString()
     *********************************/
    public
    void setIdByString(String anObject$) {
        // The ByString setters store the string unchanged, without parsing or checking it.
        setId(anObject$);
    }
    public
    void setXmlLangByString(String anObject$) {
        setXmlLang(anObject$);
    }
    public
    void setXmlSpaceByString(String anObject$) {
        setXmlSpace(anObject$);
    }

    /********************************
     * toString()
     *********************************/
    public
    String toString() {
        // If building the text throws, toString falls back to Object's class-and-hash form, so
        // toString itself does not throw.
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /********************************
     * Validate Method
     *********************************/
    public static
    boolean isMatch(Element anElement) {

        //
        // Element
        //
        if (! URelaxer.isTargetElement(anElement, "p")) {
            // The tag name is checked first, so an element that is not a p fails without its
            // children being examined.
            return false;
        }
        // Matching uses its own stack over the children, leaving any caller's stack untouched.
        RStack aStack =
            new RStack(anElement);
        boolean $match$ = false;

        // IFfContentMixMixed
        if (RString.isMatch(aStack)) {
            // A leading RString is tried only once, before the loop.
            $match$ = true;
        }
        // IFfContentMixMixed
        while (true) {
            // The Hungry variants pop the child when it matches, which advances the stack. The
            // loop ends when the next child fits no type or no children are left.
            if (FfImg.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else if (FfIcon.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else if (FfLink.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else if (FfJump.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else if (FfFork.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else if (FfAcronym.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else if (FfStrong.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else if (FfEm.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else if (FfCode.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else if (FfSub.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else if (FfSup.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else if (FfBr.isMatchHungry(aStack)) {
                $match$ = true;
            }
            else {
                break;
            }
        }
        // Closed?
        if (! aStack.isEmptyElement()) {
            return false;
        }
        return true;
    }

    public static
    boolean isMatch(RStack aStack) {
        Element anElement =
            aStack.peekElement();
        // A null peek means the stack has no element left to test.
        if (anElement == null) {
            return false;
        }
        else {
            return isMatch(anElement);
        }
    }

    public static
    boolean isMatchHungry(RStack aStack) {
        Element anElement =
            aStack.peekElement();
        if (anElement == null) {
            return false;
        }
        else if (isMatch(anElement)) {
            // Pops only on success, so a failed test leaves the caller's stack unchanged for
            // trying other alternatives.
            aStack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
