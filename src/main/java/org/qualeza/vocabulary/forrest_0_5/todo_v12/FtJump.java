/*
 * Models a jump element as five nullable String attributes plus an ordered list of inline
 * children, converted between DOM, XML text and this object. init reads the attributes, then pulls
 * children off an RStack built over the element. It tries text and nine element kinds in a fixed
 * order and builds the first kind that matches. makeElement and the makeTextElement overloads
 * write the attributes first and then delegate to each child's own writer in list order. The
 * static isMatch methods check an element with the same set of kinds, so a parent can test a stack
 * before building an FtJump from it.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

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
 * The jump element: a link that replaces the whole current view. href is required; role and title
 * are optional. Its content is text mixed with strong, em, code, sub, sup, br, img, icon and
 * acronym, kept in document order.
 */
public class FtJump
    implements
        Serializable,
        Cloneable,
        IFtContentMixMixed,
        IFtContentMixMixedChoice,
        IFtTitleMixed,
        IFtTitleMixedChoice,
        IFtFlowMixed,
        IFtFlowMixedChoice {
    private String id_;
    private String xmlLang_;
    private String href_;
    private String role_;
    private String title_;
    /**
     * Children in document order, text held as RString; getContent() returns a fresh array, but
     * the child objects in it are shared with this list.
     */
    private List content_ = new ArrayList();

    /**
     * role and title start null, so both are omitted from output until set.
     */
    public FtJump() {
        // Required attributes start empty, so a new object still writes them.
        href_ = "";
    }

    /**
     * Deep copy: setup(FtJump) copies the attributes and clones every child.
     */
    public FtJump(FtJump source) {
        setup(source);
    }

    /**
     * Pops the jump element off the caller's stack and reads it together with its children.
     */
    public FtJump(RStack stack) {
        setup(stack);
    }

    /**
     * As in FtImg, the root element's name is not checked here.
     */
    public FtJump(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FtJump(Element element) {
        setup(element);
    }

    public FtJump(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file);
    }

    public FtJump(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(uri);
    }

    public FtJump(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(url);
    }

    public FtJump(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(in);
    }

    public FtJump(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(is);
    }

    public FtJump(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies the five attributes, then clears the list and appends a clone of each source child,
     * so later changes to either object's children do not reach the other. The size is read after
     * the clear, so passing this object as its own source leaves the list empty.
     */
    public void setup(FtJump source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        setHref(source.getHref());
        setRole(source.getRole());
        setTitle(source.getTitle());
        content_.clear();
        for (int i = 0, size = source.content_.size(); i < size; i++) {
            // clone() returns Object, so the cast restores the child type; every child type must
            // therefore support clone.
            addContent((IFtLinkContentMixMixed) source.getContent(i).clone());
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
     * Reads the attributes, then clears the list so that a repeated setup replaces the old
     * children, then walks the element's children through a new RStack.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        href_ = URelaxer.getAttributePropertyAsString(element, "href");
        role_ = URelaxer.getAttributePropertyAsString(element, "role");
        title_ = URelaxer.getAttributePropertyAsString(element, "title");
        content_.clear();
        // The first kind that matches takes the child; the loop stops at a child no kind
        // accepts, and isMatch refuses such an element.
        for (;;) {
            // Each matched item is constructed from the same stack; FtImg(RStack), for one, pops
            // the element it reads, which is how each pass moves the loop forward.
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
                continue;
            }
            if (FtStrong.isMatch(stack)) {
                addContent(new FtStrong(stack));
                continue;
            }
            if (FtEm.isMatch(stack)) {
                addContent(new FtEm(stack));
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
            if (FtBr.isMatch(stack)) {
                addContent(new FtBr(stack));
                continue;
            }
            if (FtImg.isMatch(stack)) {
                addContent(new FtImg(stack));
                continue;
            }
            if (FtIcon.isMatch(stack)) {
                addContent(new FtIcon(stack));
                continue;
            }
            if (FtAcronym.isMatch(stack)) {
                addContent(new FtAcronym(stack));
                continue;
            }
            // Reached once no kind accepts the top of the stack; any children from there on are
            // not read into content_.
            break;
        }
    }

    /**
     * Deep copy through the copy constructor, so children are cloned rather than shared.
     */
    public Object clone() {
        return new FtJump(this);
    }

    /**
     * Builds the jump element and sets its non-null attributes, then has each child append itself
     * to it. Only after that is the finished element added to the parent. A Document parent is
     * used directly and gets the jump as its root.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("jump");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        if (href_ != null) {
            URelaxer.setAttributePropertyByString(element, "href", href_);
        }
        if (role_ != null) {
            URelaxer.setAttributePropertyByString(element, "role", role_);
        }
        if (title_ != null) {
            URelaxer.setAttributePropertyByString(element, "title", title_);
        }
        // Each child writes itself under the new element, so DOM order follows content_ order.
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFtLinkContentMixMixed value = (IFtLinkContentMixMixed) content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    /**
     * File, URI, URL, stream, input-source and reader inputs all end in setup(Document), by way of
     * a Document parsed by UJAXP.
     */
    public void setup(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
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

    /**
     * Creates a fresh Document and attaches the jump, with its children, as the document element.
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

    public String getHref() {
        return href_;
    }

    public void setHref(String href) {
        href_ = href;
    }

    public String getRole() {
        return role_;
    }

    public void setRole(String role) {
        role_ = role;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String title) {
        title_ = title;
    }

    /**
     * The String and Node forms wrap the value in an RString; the set forms drop every existing
     * child first, and the add forms append at the end.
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

    public void setContent(Node value) {
        setContent(new RString(value));
    }

    public void addContent(Node value) {
        addContent(new RString(value));
    }

    /**
     * The array is sized to the list, so toArray fills and returns it; an empty list gives a
     * zero-length array.
     */
    public IFtLinkContentMixMixed[] getContent() {
        IFtLinkContentMixMixed[] array = new IFtLinkContentMixMixed[content_.size()];
        return (IFtLinkContentMixMixed[]) content_.toArray(array);
    }

    /**
     * The list is cleared before the array is read: a null array throws NullPointerException after
     * the list has already been emptied. Passing the result of getContent() works because that
     * result is a separate array.
     */
    public void setContent(IFtLinkContentMixMixed[] value) {
        content_.clear();
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    /**
     * Replaces every child with the single value given.
     */
    public void setContent(IFtLinkContentMixMixed value) {
        content_.clear();
        addContent(value);
    }

    /**
     * No duplicate check: the same object may be added twice and is then written twice.
     */
    public void addContent(IFtLinkContentMixMixed value) {
        content_.add(value);
    }

    public void addContent(IFtLinkContentMixMixed[] value) {
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    /**
     * index must be between 0 and sizeContent()-1, or the list throws IndexOutOfBoundsException.
     */
    public IFtLinkContentMixMixed getContent(int index) {
        return (IFtLinkContentMixMixed) content_.get(index);
    }

    public void setContent(int index, IFtLinkContentMixMixed value) {
        content_.set(index, value);
    }

    /**
     * Inserts before the item now at index; an index equal to sizeContent() appends.
     */
    public void addContent(int index, IFtLinkContentMixMixed value) {
        content_.add(index, value);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    /**
     * Removes only the first entry equal to value by its equals method, and does nothing if there
     * is none.
     */
    public void removeContent(IFtLinkContentMixMixed value) {
        content_.remove(value);
    }

    public void clearContent() {
        content_.clear();
    }

    /**
     * Builds the whole jump, children included, in one StringBuffer and returns it as a String.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Writes attributes in order id, xml:lang, href, role, title, skipping nulls, then the
     * children, then the close tag. With href set and one FtImg child holding only src and alt,
     * the output is <jump href="..."><img src="..." alt="..."></img></jump>, because FtImg adds no
     * attributes.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<jump");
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
        if (href_ != null) {
            buffer.append(" href=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getHref())));
            buffer.append("\"");
        }
        if (role_ != null) {
            buffer.append(" role=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getRole())));
            buffer.append("\"");
        }
        if (title_ != null) {
            buffer.append(" title=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.append("\"");
        }
        // This pass runs before '>' so that attributes from children land inside the jump's start
        // tag; the FtImg and FtJump versions write nothing.
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFtLinkContentMixMixed value = (IFtLinkContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        // A second pass over the same list writes each child's own markup as content.
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFtLinkContentMixMixed value = (IFtLinkContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</jump>");
    }

    /**
     * Same output written to a Writer; an IOException partway through leaves partial markup in the
     * target.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<jump");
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
        if (href_ != null) {
            buffer.write(" href=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getHref())));
            buffer.write("\"");
        }
        if (role_ != null) {
            buffer.write(" role=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getRole())));
            buffer.write("\"");
        }
        if (title_ != null) {
            buffer.write(" title=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.write("\"");
        }
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFtLinkContentMixMixed value = (IFtLinkContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFtLinkContentMixMixed value = (IFtLinkContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</jump>");
    }

    /**
     * Same output; PrintWriter reports write errors through checkError rather than throwing.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<jump");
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
        if (href_ != null) {
            buffer.print(" href=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getHref())));
            buffer.print("\"");
        }
        if (role_ != null) {
            buffer.print(" role=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getRole())));
            buffer.print("\"");
        }
        if (title_ != null) {
            buffer.print(" title=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.print("\"");
        }
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFtLinkContentMixMixed value = (IFtLinkContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFtLinkContentMixMixed value = (IFtLinkContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</jump>");
    }

    /**
     * Writes nothing, so a jump nested inside another element adds no attributes to that element's
     * start tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * Each AsString getter passes the stored value through URelaxer.getString, as the text writers
     * do.
     */
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    public String getHrefAsString() {
        return URelaxer.getString(getHref());
    }

    public String getRoleAsString() {
        return URelaxer.getString(getRole());
    }

    public String getTitleAsString() {
        return URelaxer.getString(getTitle());
    }

    /**
     * Each ByString setter stores the string unchanged, since every attribute field is a String.
     */
    public void setIdByString(String string) {
        setId(string);
    }

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    public void setHrefByString(String string) {
        setHref(string);
    }

    public void setRoleByString(String string) {
        setRole(string);
    }

    public void setTitleByString(String string) {
        setTitle(string);
    }

    /**
     * Any exception while building the text falls back to Object's default string, so toString
     * passes no exception on.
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
     * Accepts a jump that has href and whose child elements all belong to the nine inline kinds.
     * After the href check, the loop consumes matching children one by one. A child element that
     * no kind accepts stays on the stack, so the final emptiness test returns false.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "jump")) {
            return false;
        }
        RStack target = new RStack(element);
        if (!URelaxer.hasAttributeHungry(target, "href")) {
            return false;
        }
        // The body is empty because the popping happens inside isMatchChoiceHungry; the loop ends
        // when no kind matches the top element.
        while (isMatchChoiceHungry(target)) {
        }
        // Text does not count: isEmptyElement looks at child elements only.
        return target.isEmptyElement();
    }

    /**
     * Tries the nine inline kinds in the same order init uses, leaving out RString.
     * FtImg.isMatchHungry, like FtJump's own, pops only on success, so a failed attempt leaves the
     * stack for the next kind.
     */
    private static boolean isMatchChoiceHungry(RStack target) {
        if (FtStrong.isMatchHungry(target)) {
            return true;
        }
        if (FtEm.isMatchHungry(target)) {
            return true;
        }
        if (FtCode.isMatchHungry(target)) {
            return true;
        }
        if (FtSub.isMatchHungry(target)) {
            return true;
        }
        if (FtSup.isMatchHungry(target)) {
            return true;
        }
        if (FtBr.isMatchHungry(target)) {
            return true;
        }
        if (FtImg.isMatchHungry(target)) {
            return true;
        }
        if (FtIcon.isMatchHungry(target)) {
            return true;
        }
        if (FtAcronym.isMatchHungry(target)) {
            return true;
        }
        return false;
    }

    /**
     * Peeks without popping, so the caller can still build an FtJump from the same stack; a null
     * top yields false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return FtJump.isMatch(element);
    }

    /**
     * Pops only when the whole element matches, so on failure the caller's stack is unchanged for
     * the next alternative.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (FtJump.isMatch(element)) {
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
