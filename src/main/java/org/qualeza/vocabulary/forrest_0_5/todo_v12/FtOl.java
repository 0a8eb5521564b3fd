/*
 * Maps an "ol" ordered-list element to a Java object and back. Every input source (file, URI
 * string, URL, stream, SAX input source, reader) is parsed into a DOM Document through UJAXP,
 * reduced to its document element and handed to init. init reads the id, xml:lang and spacing
 * attributes and walks the children through an RStack, turning each matching ul, ol, dl or li
 * child into its own object. makeElement rebuilds DOM nodes, and the makeTextElement overloads
 * write escaped markup by recursing into the children. The static isMatch methods check whether an
 * element has this shape, and parent elements call them before building an FtOl.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <!ELEMENT ol ((ul | ol | dl | li)+)>
 * <!ATTLIST ol
 *     id CDATA #IMPLIED
 *     xml:lang CDATA #IMPLIED
 *     spacing (normal|compact) #IMPLIED
 * >
 */
public class FtOl 
    implements 
        java.io.Serializable,
        Cloneable,
        IFtOlChoice,
        IFtUlChoice,
        IFtFlowMixed,
        IFtFlowMixedChoice,
        IFtSectionChoice,
        IFtBodyChoice 
{
    /** spacing attribute enum: "normal" */
    public static final String SPACING_NORMAL = "normal";
    /** spacing attribute enum: "compact" */
    public static final String SPACING_COMPACT = "compact";
    /**
     * Attribute values. Null means the attribute is absent, and every output method then leaves it
     * out.
     */
    private java.lang.String id_;
    private java.lang.String xmlLang_;
    private java.lang.String spacing_;
    /**
     * Children in document order. This is a raw list cast to IFtOlChoice on each read, and the
     * setters accept any IFtOlChoice without enforcing the at-least-one rule that isMatch applies.
     */
    private List content_ = new ArrayList();

    public FtOl() {
    }

    /**
     * Copy constructor: attributes are shared String references, while the children are cloned
     * through setup(FtOl).
     */
    public FtOl(FtOl source) {
        setup(source);
    }
    /**
     * Takes the element on top of the stack and pops it, so a parent's loop moves on to the next
     * sibling.
     */
    public FtOl(RStack stack) {
        setup(stack);
    }
    public FtOl(Document doc) {
        setup(doc.getDocumentElement());
    }
    public FtOl(Element element) {
        setup(element);
    }
    public FtOl(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }
    public FtOl(java.lang.String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(uri);
    }
    public FtOl(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }
    public FtOl(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }
    public FtOl(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }
    public FtOl(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }

    /**
     * Replaces this object's state with the source's state. content_ is cleared first so that
     * existing children are not appended to, and each child is cloned so the copy shares no child
     * objects with the source.
     */
    public void setup(FtOl source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        setSpacing(source.getSpacing());
        content_.clear();
        for (int i = 0, size = source.content_.size(); i < size; i++) {
            addContent((IFtOlChoice)((IFtOlChoice)source.getContent(i)).clone());
        }
    }
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }
    public void setup(Element element) {
        init(element);
    }
    /**
     * Pops rather than peeks, so the caller's stack advances past this element.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }
    private void init(Element element) {
        // The stack ranges over this element's children. init consumes it one child at a time.
        RStack stack = new RStack(element);
        id_ = (java.lang.String)URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = (java.lang.String)URelaxer.getAttributePropertyAsString(element, "xml:lang");
        spacing_ = (java.lang.String)URelaxer.getAttributePropertyAsString(element, "spacing");
        // Cleared so that calling setup again replaces the children instead of appending to them.
        content_.clear();
        // Candidates are tried in the order ul, ol, dl, li, and the first whose isMatch accepts
        // the top child consumes it. The loop ends at the first child none of them accepts, and no
        // error is raised. For children li, li, p, li the result is two FtLi children, and the
        // final li is not read. With no children the list simply stays empty.
        while (true) {
            if (FtUl.isMatch(stack)) {
                addContent(new FtUl(stack));
            } else
            if (FtOl.isMatch(stack)) {
                addContent(new FtOl(stack));
            } else
            if (FtDl.isMatch(stack)) {
                addContent(new FtDl(stack));
            } else
            if (FtLi.isMatch(stack)) {
                addContent(new FtLi(stack));
            } else
            {
                break;
            }
        }
    }
    /**
     * A deep copy built through the copy constructor.
     */
    public Object clone() {
        return new FtOl(this);
    }

    /**
     * The parent may be the Document itself, in which case the new element becomes the root, or
     * any node, whose owner document creates the element. Children are added to the new element
     * before that element is appended to the parent.
     */
    public void makeElement(Node parent) {
        //-- root node
        Document doc;
        if (parent instanceof Document) doc = (Document)parent;
        else doc = parent.getOwnerDocument();
        Element element = doc.createElement("ol");

        if (id_ != null) URelaxer.setAttributePropertyByString(element, "id", id_);
        if (xmlLang_ != null) URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        if (spacing_ != null) URelaxer.setAttributePropertyByString(element, "spacing", spacing_);
        for (int i = 0, size = content_.size(); i < size; i++) {
            IFtOlChoice value = (IFtOlChoice)content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }
    /**
     * Converts the file to a URL and follows the URL path.
     */
    public void setup(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException{
        setup(file.toURL());
    }
    public void setup(java.lang.String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        // Every stream-like overload below parses into a Document and continues through
        // setup(Document), so all of them end in init.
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
     * Builds a new empty Document and makes this list its root element.
     */
    public Document makeDocument() throws javax.xml.parsers.ParserConfigurationException{
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    public java.lang.String getId() {
        return id_;
    }
    public void setId(java.lang.String id) {
        id_ = id;
    }

    public java.lang.String getXmlLang() {
        return xmlLang_;
    }
    public void setXmlLang(java.lang.String xmlLang) {
        xmlLang_ = xmlLang;
    }

    public java.lang.String getSpacing() {
        return spacing_;
    }
    /**
     * Any string is stored, including values other than SPACING_NORMAL and SPACING_COMPACT, and it
     * is written out unchanged.
     */
    public void setSpacing(java.lang.String spacing) {
        spacing_ = spacing;
    }

    /**
     * Returns a new array on each call. The child objects in it are the same ones held in
     * content_.
     */
    public IFtOlChoice[] getContent() {
        IFtOlChoice[] array = new IFtOlChoice[content_.size()];
        return (IFtOlChoice[]) content_.toArray(array);
    }
    /**
     * Replaces all existing children with the array's entries in order.
     */
    public void setContent(IFtOlChoice[] content) {
        content_.clear();
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }
    public void setContent(IFtOlChoice content) {
        content_.clear();
        addContent(content);
    }
    public void addContent(IFtOlChoice content) {
        content_.add(content);
    }
    public void addContent(IFtOlChoice[] content) {
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }
    public int sizeContent() {
        return content_.size();
    }
    public IFtOlChoice getContent(int index) {
        return (IFtOlChoice)content_.get(index);
    }
    /**
     * The index-based methods follow List semantics: an index out of range throws
     * IndexOutOfBoundsException.
     */
    public void setContent(int index, IFtOlChoice content) {
        content_.set(index, content);
    }
    public void addContent(int index, IFtOlChoice content) {
        content_.add(index, content);
    }
    public void removeContent(int index) {
        content_.remove(index);
    }
    /**
     * Removes the first child that is equal to the argument under equals. If none is equal,
     * nothing changes.
     */
    public void removeContent(IFtOlChoice content) {
        content_.remove(content);
    }
    public void clearContent() {
        content_.clear();
    }

    /**
     * Produces only the element's markup, with no XML declaration.
     */
    public java.lang.String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }
    /**
     * Makes two passes over the children. In the first, each child may append attributes to the
     * still-open start tag. In the second, each child appends its own markup. For example, id "a"
     * with one li child gives <ol id="a">, then the li markup, then </ol>. An empty list still
     * writes a start and end tag, never a self-closing tag.
     */
    public void makeTextElement(StringBuffer buffer) {
        int i;
        int size;

        buffer.append("<ol");
        if (id_ != null) {
            buffer.append(" id=\"");
            // Each value goes through getString and then escapeAttrQuot before being wrapped in
            // double quotes.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        if (spacing_ != null) {
            buffer.append(" spacing=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
            buffer.append("\"");
        }
        for (i = 0, size = content_.size(); i < size; i++) {
            IFtOlChoice value = (IFtOlChoice)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        for (i = 0, size = content_.size(); i < size; i++) {
            IFtOlChoice value = (IFtOlChoice)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</ol>");
    }
    /**
     * Matches the StringBuffer version. An IOException from the writer propagates and can leave
     * partial markup already written.
     */
    public void makeTextElement(java.io.Writer buffer) throws java.io.IOException {
        int i;
        int size;

        buffer.write("<ol");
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
        if (spacing_ != null) {
            buffer.write(" spacing=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
            buffer.write("\"");
        }
        for (i = 0, size = content_.size(); i < size; i++) {
            IFtOlChoice value = (IFtOlChoice)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        for (i = 0, size = content_.size(); i < size; i++) {
            IFtOlChoice value = (IFtOlChoice)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</ol>");
    }
    /**
     * Matches the StringBuffer version. PrintWriter methods do not throw IOException, so callers
     * detect errors through checkError.
     */
    public void makeTextElement(java.io.PrintWriter buffer) {
        int i;
        int size;

        buffer.print("<ol");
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
        if (spacing_ != null) {
            buffer.print(" spacing=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
            buffer.print("\"");
        }
        for (i = 0, size = content_.size(); i < size; i++) {
            IFtOlChoice value = (IFtOlChoice)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        for (i = 0, size = content_.size(); i < size; i++) {
            IFtOlChoice value = (IFtOlChoice)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</ol>");
    }
    /**
     * Empty, so an ol adds no attributes when a parent runs its first makeTextElement pass over
     * its children.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    public void makeTextAttribute(java.io.Writer buffer) throws java.io.IOException {
    }
    public void makeTextAttribute(java.io.PrintWriter buffer) {
    }
    /**
     * The AsString getters pass each stored value through URelaxer.getString.
     */
    public java.lang.String getIdAsString() {
        return URelaxer.getString(getId());
    }
    public java.lang.String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }
    public java.lang.String getSpacingAsString() {
        return URelaxer.getString(getSpacing());
    }
    /**
     * The ByString setters store the string as given, with no conversion or checking.
     */
    public void setIdByString(java.lang.String string) {
        setId(string);
    }
    public void setXmlLangByString(java.lang.String string) {
        setXmlLang(string);
    }
    public void setSpacingByString(java.lang.String string) {
        setSpacing(string);
    }
    /**
     * Returns the markup, or Object's default text if building it throws any exception.
     */
    @Override
    public java.lang.String toString() {
        try {
            return makeTextDocument();
        } catch (java.lang.Exception e) {
            return super.toString();
        }
    }
    /**
     * Requires the name "ol" and at least one child accepted by the ul, ol, dl or li checks, then
     * consumes further such children greedily. For children li, li the result is true. For li, p
     * it is false, because p is left over. An element with no children is false.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "ol")) {
            return false;
        }
        RStack target = new RStack(element);
        boolean $match$;
        //-- "ol"
        $match$ = false;

        if (FtUl.isMatchHungry(target)) {
            $match$ = true;
        } else
        if (FtOl.isMatchHungry(target)) {
            $match$ = true;
        } else
        if (FtDl.isMatchHungry(target)) {
            $match$ = true;
        } else
        if (FtLi.isMatchHungry(target)) {
            $match$ = true;
        } else
        {
            return false;
        }
        while (true) {
            if (FtUl.isMatchHungry(target)) {
                $match$ = true;
            } else
            if (FtOl.isMatchHungry(target)) {
                $match$ = true;
            } else
            if (FtDl.isMatchHungry(target)) {
                $match$ = true;
            } else
            if (FtLi.isMatchHungry(target)) {
                $match$ = true;
            } else
            {
                break;
            }
        }
        // Any child left unconsumed makes the whole match fail, which is stricter than init, where
        // extra children are only skipped.
        if (!target.isEmptyElement()) {
            return false;
        }

        return true;
    }
    /**
     * Peeks without consuming, so init loops can pick a class before its constructor pops the
     * element. An empty stack gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element element;
        element = stack.peekElement();
        if (element == null) return false;
        return isMatch(element);
    }

    /**
     * Pops the element only on success, which is how isMatch of the enclosing element steps
     * through its children.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element;
        element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
     }
}
