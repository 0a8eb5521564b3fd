package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Definition of element 'abstract'.
 *
 */
public class FhAbstract implements Serializable, Cloneable {
    // attribute
    private String id_;
    /**
     * Both attributes are optional. Null means absent, and a null attribute is never written out.
     */
    private String xmlLang_;
    // element
    private List content_ = new ArrayList();

    /**
     * Creates a FhAbstract object with default values.
     */
    public FhAbstract() {
        super();
    }

    /**
     * Creates a FhAbstract object by specified FhAbstract object.
     * @param value The FhAbstract object.
     */
    public FhAbstract(final FhAbstract value) {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAbstract object by specified rstack.
     * @param rstack The rstack.
     */
    public FhAbstract(final RStack rstack) {
        super();
        this.setup(rstack);
    }

    /**
     * Creates a FhAbstract object by specified Document object.
     * @param value The Document object.
     */
    public FhAbstract(final org.w3c.dom.Document value) {
        super();
        // Only the root element is read. Construction never checks the element's name or shape, so
        // call isMatch first when these are unknown.
        this.setup(value.getDocumentElement());
    }

    /**
     * Creates a FhAbstract object by specified Element object.
     * @param value The Element object.
     */
    public FhAbstract(final org.w3c.dom.Element value) {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAbstract object by specified File object.
     * @param file The File object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAbstract(final File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(file);
    }

    /**
     * Creates a FhAbstract object by specified URI.
     * @param value The URI.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAbstract(final String value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAbstract object by specified URL object.
     * @param value The URL object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAbstract(final java.net.URL value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAbstract object by specified InputStream object.
     * @param value The InputStream object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAbstract(final java.io.InputStream value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAbstract object by specified InputSource object.
     * @param value The InputSource object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAbstract(final org.xml.sax.InputSource value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAbstract object by specified Reader object.
     * @param value The Reader object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAbstract(final java.io.Reader value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(value);
    }

    /**
     * Setup value by specified FhAbstract object.
     * @param value The FhAbstract object.
     */
    public void setup(final FhAbstract value) {
        // Copies the attributes and deep-copies each child with clone, so later edits to either
        // object leave the other's content list alone.
        this.setId(value.getId());
        this.setXmlLang(value.getXmlLang());
        this.content_.clear();
        final int size0 = value.content_.size();
        for (int i = 0; i < size0; i++) {
            // Each child's clone result must itself be an IFhContentMixMixed, or this cast throws
            // ClassCastException.
            this.addContent((IFhContentMixMixed)value.getContent(i).clone());
        }
    }

    /**
     * Setup value by specified Document object.
     * @param value The Document object.
     */
    public void setup(final org.w3c.dom.Document value) {
        this.setup(value.getDocumentElement());
    }

    /**
     * Setup value by specified Element object.
     * @param value The Element object.
     */
    public void setup(final org.w3c.dom.Element value) {
        init(value);
    }

    /**
     * Setup value by specified rstack.
     * @param rstack The rstack.
     */
    public void setup(final RStack rstack) {
        init(rstack.popElement());
    }

    /**
     * Fills this object from an element without validating it. The element name is not checked,
     * and child content that fits no alternative ends the loop, leaving the rest unread. Call
     * isMatch first when the input's shape is not known.
     */
    private void init(final org.w3c.dom.Element element) {
        final RStack rstack = new RStack(element);
        this.id_ = URelaxer.getAttributePropertyAsString(element, "id");
        this.xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        this.content_.clear();
        // Each pass takes the first alternative that matches the next item on rstack, so the test
        // order decides which class wins when more than one could match. Every constructor called
        // here must consume from rstack. One that matched without consuming would make this loop
        // spin forever.
        loop1:
        for (;;) {
            if (RString.isMatch(rstack)) {
                this.addContent(new RString(rstack));
                continue loop1;
            }
            if (FhImg.isMatch(rstack)) {
                this.addContent(new FhImg(rstack));
                continue loop1;
            }
            if (FhIcon.isMatch(rstack)) {
                this.addContent(new FhIcon(rstack));
                continue loop1;
            }
            if (FhAcronym.isMatch(rstack)) {
                this.addContent(new FhAcronym(rstack));
                continue loop1;
            }
            if (FhStrong.isMatch(rstack)) {
                this.addContent(new FhStrong(rstack));
                continue loop1;
            }
            if (FhEm.isMatch(rstack)) {
                this.addContent(new FhEm(rstack));
                continue loop1;
            }
            if (FhCode.isMatch(rstack)) {
                this.addContent(new FhCode(rstack));
                continue loop1;
            }
            if (FhSub.isMatch(rstack)) {
                this.addContent(new FhSub(rstack));
                continue loop1;
            }
            if (FhSup.isMatch(rstack)) {
                this.addContent(new FhSup(rstack));
                continue loop1;
            }
            if (FhBr.isMatch(rstack)) {
                this.addContent(new FhBr(rstack));
                continue loop1;
            }
            if (FhLink.isMatch(rstack)) {
                this.addContent(new FhLink(rstack));
                continue loop1;
            }
            if (FhJump.isMatch(rstack)) {
                this.addContent(new FhJump(rstack));
                continue loop1;
            }
            if (FhFork.isMatch(rstack)) {
                this.addContent(new FhFork(rstack));
                continue loop1;
            }
            // Nothing left matches, so whatever remains on rstack is dropped without an error.
            break loop1;
        }
    }

    /**
     * Returns a copy of this FhAbstract object.
     * @return The cloned copy of this FhAbstract object.
     */
    public Object clone() {
        // Deep copy through the copy constructor, so the children are cloned too.
        return new FhAbstract(this);
    }

    /**
     * Make an Element by this FhAbstract object.
     * @param parent The parent of the new element of this FhAbstract object.
     */
    public void makeElement(final org.w3c.dom.Node parent) {
        final org.w3c.dom.Document doc;
        // A Document has no owner document, because getOwnerDocument returns null for it. A
        // Document parent is therefore used directly to create the element.
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        // The element is filled before it is attached to the parent. Null attributes are left off,
        // and children are appended in list order.
        final org.w3c.dom.Element element = doc.createElement("abstract");
        if ((null != id_)) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if ((null != xmlLang_)) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        final int size0 = content_.size();
        for (int i = 0; i < size0; i++) {
            final IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    /**
     * Setup value by specified File object.
     * @param file The File object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(file.toURL());
    }

    /**
     * Setup value by specified URI.
     * @param value The URI.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final String value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        // The string is a URI to load, not XML text.
        setup(UJAXP.getDocument(value, 0));
    }

    /**
     * Setup value by specified URL object.
     * @param value The URL object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final java.net.URL value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(value, 0));
    }

    /**
     * Setup value by specified InputStream object.
     * @param value The InputStream object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final java.io.InputStream value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(value, 0));
    }

    /**
     * Setup value by specified InputSource object.
     * @param value The InputSource object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final org.xml.sax.InputSource value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(value, 0));
    }

    /**
     * Setup value by specified Reader object.
     * @param value The Reader object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final java.io.Reader value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(value, 0));
    }

    /**
     * Make a Document by this FhAbstract object.
     * @return The new document of this FhAbstract object.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
        final org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * The text is stored as a single RString child. setContent replaces all content with it, while
     * addContent appends it.
     */
    public void setContent(final String value) {
        setContent(new RString(value));
    }

    public void addContent(final String value) {
        addContent(new RString(value));
    }

    /**
     * Same effect as setContent(String).
     */
    public void setContentByString(final String value) {
        setContent(new RString(value));
    }

    public void addContentByString(final String value) {
        addContent(new RString(value));
    }

    /**
     * The node becomes a single RString child.
     */
    public void setContent(final org.w3c.dom.Node value) {
        setContent(new RString(value));
    }

    public void addContent(final org.w3c.dom.Node value) {
        addContent(new RString(value));
    }

    public String getId() {
        return id_;
    }

    public void setId(final String value) {
        this.id_ = value;
    }

    public String getXmlLang() {
        return xmlLang_;
    }

    public void setXmlLang(final String value) {
        this.xmlLang_ = value;
    }

    /**
     * Returns a fresh array, so changing the array does not change this object's list. The child
     * objects themselves are shared.
     */
    public IFhContentMixMixed[] getContent() {
        final IFhContentMixMixed [] array = new IFhContentMixMixed[content_.size()];
        return (IFhContentMixMixed [])(IFhContentMixMixed [])content_.toArray(array);
    }

    /**
     * The list is cleared before copying, so passing an array replaces the content rather than
     * appending to it.
     */
    public void setContent(final IFhContentMixMixed[] value) {
        this.content_.clear();
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    public void setContent(final IFhContentMixMixed value) {
        this.content_.clear();
        addContent(value);
    }

    public void addContent(final IFhContentMixMixed value) {
        this.content_.add((Object)value);
    }

    public void addContent(final IFhContentMixMixed[] value) {
        for (int i = 0; i < value.length; i++) {
            addContent(value[i]);
        }
    }

    public int sizeContent() {
        return this.content_.size();
    }

    public IFhContentMixMixed getContent(final int index) {
        return (IFhContentMixMixed)this.content_.get(index);
    }

    /**
     * Replaces the item at index, which must lie in 0..sizeContent()-1, or the list throws
     * IndexOutOfBoundsException.
     */
    public void setContent(final int index , final IFhContentMixMixed value) {
        this.content_.set(index, (Object)value);
    }

    /**
     * Inserts before index. An index equal to sizeContent() appends.
     */
    public void addContent(final int index , final IFhContentMixMixed value) {
        this.content_.add(index, (Object)value);
    }

    public void removeContent(final int index) {
        this.content_.remove(index);
    }

    /**
     * Removes only the first equal item. Classes that keep Object.equals, such as FhAcronym, are
     * matched by identity.
     */
    public void removeContent(final IFhContentMixMixed value) {
        this.content_.remove((Object)value);
    }

    public void clearContent() {
        this.content_.clear();
    }

    /**
     * Make a XML document by this FhAbstract object.
     * @return The XML document of this FhAbstract object.
     */
    public String makeTextDocument() {
        final StringBuffer _b = new StringBuffer();
        makeTextElement(_b);
        return new String(_b);
    }

    public void makeTextElement(final StringBuffer _b) {
        _b.append("<");
        _b.append("abstract");
        if ((null != id_)) {
            _b.append(" ");
            _b.append("id=\"");
            // The value sits inside double quotes, so it is escaped for that quote character.
            _b.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            _b.append("\"");
        }
        if ((null != xmlLang_)) {
            _b.append(" ");
            _b.append("xml:lang=\"");
            _b.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            _b.append("\"");
        }
        final int _size0 = content_.size();
        // This first pass lets each child add attributes to this start tag, so it must run before
        // ">" is written. FhAcronym, for one, contributes nothing here because its
        // makeTextAttribute bodies are empty.
        for (int _i = 0; _i < _size0; _i++) {
            final IFhContentMixMixed _value = (IFhContentMixMixed)content_.get(_i);
            _value.makeTextAttribute(_b);
        }
        // An empty content list still yields an open and close tag pair, never a self-closing tag.
        _b.append(">");
        final int _size1 = content_.size();
        for (int _i = 0; _i < _size1; _i++) {
            final IFhContentMixMixed _value = (IFhContentMixMixed)content_.get(_i);
            _value.makeTextElement(_b);
        }
        _b.append("</");
        _b.append("abstract");
        _b.append(">");
    }

    /**
     * Must produce the same text as the StringBuffer version. Keep all three overloads in step
     * when the markup changes.
     */
    public void makeTextElement(final java.io.Writer _b) throws java.io.IOException {
        _b.write("<");
        _b.write("abstract");
        if ((null != id_)) {
            _b.write(" ");
            _b.write("id=\"");
            _b.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            _b.write("\"");
        }
        if ((null != xmlLang_)) {
            _b.write(" ");
            _b.write("xml:lang=\"");
            _b.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            _b.write("\"");
        }
        final int _size0 = content_.size();
        for (int _i = 0; _i < _size0; _i++) {
            final IFhContentMixMixed _value = (IFhContentMixMixed)content_.get(_i);
            _value.makeTextAttribute(_b);
        }
        _b.write(">");
        final int _size1 = content_.size();
        for (int _i = 0; _i < _size1; _i++) {
            final IFhContentMixMixed _value = (IFhContentMixMixed)content_.get(_i);
            _value.makeTextElement(_b);
        }
        _b.write("</");
        _b.write("abstract");
        _b.write(">");
    }

    /**
     * PrintWriter never throws IOException, so write errors show only through its checkError.
     */
    public void makeTextElement(final java.io.PrintWriter _b) {
        _b.print("<");
        _b.print("abstract");
        if ((null != id_)) {
            _b.print(" ");
            _b.print("id=\"");
            _b.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            _b.print("\"");
        }
        if ((null != xmlLang_)) {
            _b.print(" ");
            _b.print("xml:lang=\"");
            _b.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            _b.print("\"");
        }
        final int _size0 = content_.size();
        for (int _i = 0; _i < _size0; _i++) {
            final IFhContentMixMixed _value = (IFhContentMixMixed)content_.get(_i);
            _value.makeTextAttribute(_b);
        }
        _b.print(">");
        final int _size1 = content_.size();
        for (int _i = 0; _i < _size1; _i++) {
            final IFhContentMixMixed _value = (IFhContentMixMixed)content_.get(_i);
            _value.makeTextElement(_b);
        }
        _b.print("</");
        _b.print("abstract");
        _b.print(">");
    }

    /**
     * An abstract adds no attributes to its parent's start tag when written as a child.
     */
    public void makeTextAttribute(final java.lang.StringBuffer _b) {
    }

    public void makeTextAttribute(final java.io.Writer _b) throws java.io.IOException {
    }

    public void makeTextAttribute(final java.io.PrintWriter _b) {
    }

    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    public void setIdByString(final String string) {
        setId(string);
    }

    public void setXmlLangByString(final String string) {
        setXmlLang(string);
    }

    /**
     * Falls back to the default Object text if serializing throws an exception, so toString does
     * not pass such an exception on.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
Checks whether the element is a valid 'abstract' element.
@param element input element.
*/
    public static boolean isMatch(final org.w3c.dom.Element element) {
        if (!URelaxer.isTargetElement(element, "abstract")) {
            return false;
        }
        // Validation runs on a private RStack, so the caller's stack is never touched. The element
        // passes only if the checks below consume every child.
        final RStack rstack2 = new RStack(element);
        {
            boolean match = false;
        if (RString.isMatch(rstack2)) {
            match = true;
        }
        // Each hungry check pops one matching child. This loop therefore consumes a run of the
        // listed inline elements in any order and any count, including none.
        loop2:
        for (;;) {
            if (FhImg.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            if (FhIcon.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            if (FhAcronym.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            if (FhStrong.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            if (FhEm.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            if (FhCode.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            if (FhSub.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            if (FhSup.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            if (FhBr.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            if (FhLink.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            if (FhJump.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            if (FhFork.isMatchHungry(rstack2)) {
                match = true;
                continue loop2;
            }
            break loop2;
        }
        // Any child still left after the loop, such as an element of another kind, makes the whole
        // element fail.
        if (!rstack2.isEmptyElement()) {
            return false;
        }
        }
        return true;
    }

    /**
In valid case, rstack will be used to Constructor. So if this function returns true, use rstack in Constructor.
In invalid case, rstack will not be changed.
@param rstack input rstack.
*/
    public static boolean isMatch(final RStack rstack) {
        // Only peeks, so the element stays on rstack for the constructor that follows to pop.
        // Returns false at the end of the stack.
        final org.w3c.dom.Element e0 = rstack.peekElement();
        if ((e0 == null)) {
            return false;
        }
        return isMatch(e0);
    }

    /**
In valid case, the matched element is popped from rstack.
In invalid case, rstack will not be changed.
@param rstack input rstack.
*/
    public static boolean isMatchHungry(final RStack rstack) {
        // Pops only on success, so a caller can chain these checks in a loop without losing a
        // child that belongs to the next alternative.
        final org.w3c.dom.Element e0 = rstack.peekElement();
        if ((e0 == null)) {
            return false;
        }
        if (isMatch(e0)) {
            rstack.popElement();
            return true;
        }
        return false;
    }

}
