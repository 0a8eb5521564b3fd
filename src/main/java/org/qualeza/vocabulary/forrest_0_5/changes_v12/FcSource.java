/*
 * Converts a `source` XML element to a Java object and back. The element has optional id, xml:lang
 * and xml:space attributes and an ordered list of mixed inline content. Input from a file, URI,
 * URL, stream, InputSource or reader is parsed by UJAXP into a DOM Document. Its root element then
 * goes to init, which reads the attributes and takes the children off an RStack in document order.
 * Output goes either into a DOM tree through makeElement or as markup text into a StringBuffer,
 * Writer or PrintWriter. The static isMatch methods test an element before a parent builds an
 * instance from it; isMatchHungry also takes that element off the stack.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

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

public class FcSource implements Serializable, Cloneable, IFcFlowMixed, IFcFlowMixedChoice, IFcSectionChoice, IFcBodyChoice {
    public FcSource() {
    }

    /**
     * Makes a deep copy: every content item is cloned, while the attribute strings are shared
     * because strings are immutable.
     */
    public FcSource(final FcSource source) {
        this.setup(source);
    }

    /**
     * Takes the next element off the stack, so a parent parsing its children moves past this one.
     */
    public FcSource(final RStack stack) {
        this.setup(stack);
    }

    /**
     * Reads only the root element; the Document itself is not kept.
     */
    public FcSource(final Document doc) {
        this.setup(doc.getDocumentElement());
    }

    public FcSource(final Element element) {
        this.setup(element);
    }

    /**
     * Parses the whole input first; parser and I/O failures surface as the declared checked
     * exceptions.
     */
    public FcSource(final File file) throws IOException, SAXException, ParserConfigurationException {
        this.setup(file);
    }

    public FcSource(final String uri) throws IOException, SAXException, ParserConfigurationException {
        this.setup(uri);
    }

    public FcSource(final URL url) throws IOException, SAXException, ParserConfigurationException {
        this.setup(url);
    }

    public FcSource(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
        this.setup(in);
    }

    public FcSource(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
        this.setup(is);
    }

    public FcSource(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
        this.setup(reader);
    }

    /**
     * Clears this object's content first, then adds a clone of each source item, cast back to
     * IFcContentMixMixed.
     */
    public void setup(final FcSource thatFdSource) {
        this.setId(thatFdSource.getId());
        this.setXmlLang(thatFdSource.getXmlLang());
        this.setXmlSpace(thatFdSource.getXmlSpace());
        this.content_.clear();
        final int size = thatFdSource.content_.size();
        for (int i = 0; i < size; i++) {
            this.addContent((IFcContentMixMixed)thatFdSource.getContent(i).clone());
        }
    }

    public void setup(final Document doc) {
        this.setup(doc.getDocumentElement());
    }

    public void setup(final Element element) {
        this.init(element);
    }

    /**
     * Pops the element, so callers normally check isMatch first, which only peeks and leaves the
     * stack as it was.
     */
    public void setup(final RStack stack) {
        this.init(stack.popElement());
    }

    /**
     * Reads the attributes first, then the children in document order. The else-if order decides
     * which kind claims a child, so RString is tried before any element kind. The loop stops at
     * the first child that no kind accepts, and nothing after that child is read. Each pass
     * advances only if the chosen constructor takes its item off the stack, as setup(RStack) does
     * here with popElement.
     */
    private void init(final Element element) {
        final RStack stack = new RStack(element);
        this.id_ = URelaxer.getAttributePropertyAsString(element, "id");
        this.xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        this.xmlSpace_ = URelaxer.getAttributePropertyAsString(element, "xml:space");
        // Clearing first makes a repeated setup replace the content instead of appending to it.
        this.content_.clear();
        while (true) {
            if (RString.isMatch(stack))
                this.addContent(new RString(stack));
            else if (FcImg.isMatch(stack))
                this.addContent(new FcImg(stack));
            else if (FcIcon.isMatch(stack))
                this.addContent(new FcIcon(stack));
            else if (FcLink.isMatch(stack))
                this.addContent(new FcLink(stack));
            else if (FcJump.isMatch(stack))
                this.addContent(new FcJump(stack));
            else if (FcFork.isMatch(stack))
                this.addContent(new FcFork(stack));
            else if (FcAcronym.isMatch(stack))
                this.addContent(new FcAcronym(stack));
            else if (FcStrong.isMatch(stack))
                this.addContent(new FcStrong(stack));
            else if (FcEm.isMatch(stack))
                this.addContent(new FcEm(stack));
            else if (FcCode.isMatch(stack))
                this.addContent(new FcCode(stack));
            else if (FcSub.isMatch(stack))
                this.addContent(new FcSub(stack));
            else if (FcSup.isMatch(stack))
                this.addContent(new FcSup(stack));
            else if (FcBr.isMatch(stack))
                this.addContent(new FcBr(stack));
            else
                break;
        }
    }

    /**
     * Returns a deep copy through the copy constructor, so changing the clone's content list or
     * items leaves this object unchanged.
     */
    public Object clone() {
        return new FcSource(this);
    }

    /**
     * Builds a `source` element with the set attributes and the content items in list order, then
     * attaches it under parent.
     */
    public void makeElement(final Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document)parent;
        } else {
            // The element must be created by the parent's owner document, because DOM refuses to
            // append a node that belongs to another document.
            doc = parent.getOwnerDocument();
        }
        final Element element = doc.createElement("source");
        if (this.id_ != null)
            URelaxer.setAttributePropertyByString(element, "id", this.id_);
        if (this.xmlLang_ != null)
            URelaxer.setAttributePropertyByString(element, "xml:lang", this.xmlLang_);
        if (this.xmlSpace_ != null)
            URelaxer.setAttributePropertyByString(element, "xml:space", this.xmlSpace_);
        // Children are built into the element before it is attached, each item adding its own
        // nodes under the element.
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            final IFcContentMixMixed value = (IFcContentMixMixed)this.content_.get(i);
            value.makeElement(element);
        }
        // When parent is a Document, the new element becomes its root; DOM refuses a second root
        // if the document already has one.
        parent.appendChild(element);
    }

    /**
     * Converts the file to a URL and then follows the same path as setup(URL).
     */
    public void setup(final File file) throws IOException, SAXException, ParserConfigurationException {
        this.setup(file.toURL());
    }

    /**
     * This overload and the URL, stream, InputSource and reader overloads each parse to a Document
     * and then go through setup(Document).
     */
    public void setup(final String uri) throws IOException, SAXException, ParserConfigurationException {
        this.setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(final URL url) throws IOException, SAXException, ParserConfigurationException {
        this.setup(UJAXP.getDocument(url, 0));
    }

    public void setup(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
        this.setup(UJAXP.getDocument(in, 0));
    }

    public void setup(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
        this.setup(UJAXP.getDocument(is, 0));
    }

    public void setup(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
        this.setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Produces a new Document whose root is this element, built by makeElement.
     */
    public Document makeDocument() throws ParserConfigurationException {
        final Document doc = UJAXP.makeDocument();
        this.makeElement(doc);
        return doc;
    }

    /**
     * Replaces all content with one text item. setContentByString does the same, and the add
     * variants append a text item instead.
     */
    public void setContent(final String value) {
        this.setContent(new RString(value));
    }

    public void addContent(final String value) {
        this.addContent(new RString(value));
    }

    public void setContentByString(final String value) {
        this.setContent(new RString(value));
    }

    public void addContentByString(final String value) {
        this.addContent(new RString(value));
    }

    /**
     * The node is wrapped in an RString, so it is stored as text content.
     */
    public void setContent(final Node value) {
        this.setContent(new RString(value));
    }

    public void addContent(final Node value) {
        this.addContent(new RString(value));
    }

    private String id_;

    public String getId() {
        return this.id_;
    }

    public void setId(final String id) {
        this.id_ = id;
    }

    private String xmlLang_;

    public String getXmlLang() {
        return this.xmlLang_;
    }

    public void setXmlLang(final String xmlLang) {
        this.xmlLang_ = xmlLang;
    }

    private String xmlSpace_;

    public String getXmlSpace() {
        return this.xmlSpace_;
    }

    public void setXmlSpace(final String xmlSpace) {
        this.xmlSpace_ = xmlSpace;
    }

    /**
     * setXmlSpace does not check its argument against this value; any string is stored and written
     * as given.
     */
    public static final String XMLSPACE_PRESERVE = "preserve";

    /**
     * Ordered content; list order is output order. Every add path takes IFcContentMixMixed, which
     * the casts in the getters and output loops rely on.
     */
    private List content_ = new ArrayList();

    /**
     * Returns a new array, so changing it leaves the list unchanged, but the items in it are
     * shared with this object.
     */
    public IFcContentMixMixed[] getContent() {
        final IFcContentMixMixed[] array = new IFcContentMixMixed[this.content_.size()];
        return (IFcContentMixMixed[])(IFcContentMixMixed[])this.content_.toArray(array);
    }

    /**
     * A null array throws NullPointerException after the list has already been cleared.
     */
    public void setContent(final IFcContentMixMixed[] content) {
        this.content_.clear();
        for (int i = 0; i < content.length; i++)
            this.addContent(content[i]);
    }

    public void setContent(final IFcContentMixMixed content) {
        this.content_.clear();
        this.addContent(content);
    }

    public void addContent(final IFcContentMixMixed content) {
        this.content_.add(content);
    }

    public void addContent(final IFcContentMixMixed[] content) {
        for (int i = 0; i < content.length; i++)
            this.addContent(content[i]);
    }

    public int sizeContent() {
        return this.content_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to size minus one.
     */
    public IFcContentMixMixed getContent(final int index) {
        return (IFcContentMixMixed)this.content_.get(index);
    }

    public void setContent(final int index, final IFcContentMixMixed content) {
        this.content_.set(index, content);
    }

    /**
     * Inserts and shifts later items one place right; an index equal to sizeContent appends.
     */
    public void addContent(final int index, final IFcContentMixMixed content) {
        this.content_.add(index, content);
    }

    public void removeContent(final int index) {
        this.content_.remove(index);
    }

    /**
     * Removes the first item equal to the argument by equals, and does nothing if there is none.
     */
    public void removeContent(final IFcContentMixMixed content) {
        this.content_.remove(content);
    }

    public void clearContent() {
        this.content_.clear();
    }

    /**
     * Builds the element's markup with no XML declaration.
     */
    public String makeTextDocument() {
        final StringBuffer buffer = new StringBuffer();
        this.makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Each attribute value is escaped and put in double quotes. Before the closing `>`, every
     * content item gets a makeTextAttribute call so it can add to the open tag. After it, the
     * items write their bodies in list order. The element is always written with an open and a
     * close tag, even with no content, never as an empty-element tag.
     */
    public void makeTextElement(final StringBuffer buffer) {
        buffer.append("<source");
        if (this.id_ != null) {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
            buffer.append("\"");
        }
        if (this.xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
            buffer.append("\"");
        }
        if (this.xmlSpace_ != null) {
            buffer.append(" xml:space=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlSpace())));
            buffer.append("\"");
        }
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            final IFcContentMixMixed value = (IFcContentMixMixed)this.content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            final IFcContentMixMixed value = (IFcContentMixMixed)this.content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</source>");
    }

    /**
     * Same output as the StringBuffer form; an IOException from the writer propagates and can
     * leave partial markup written.
     */
    public void makeTextElement(final Writer buffer) throws IOException {
        buffer.write("<source");
        if (this.id_ != null) {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
            buffer.write("\"");
        }
        if (this.xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
            buffer.write("\"");
        }
        if (this.xmlSpace_ != null) {
            buffer.write(" xml:space=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlSpace())));
            buffer.write("\"");
        }
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            final IFcContentMixMixed value = (IFcContentMixMixed)this.content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            final IFcContentMixMixed value = (IFcContentMixMixed)this.content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</source>");
    }

    /**
     * Same output again; PrintWriter does not throw, so write errors show only through its
     * checkError.
     */
    public void makeTextElement(final PrintWriter buffer) {
        buffer.print("<source");
        if (this.id_ != null) {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
            buffer.print("\"");
        }
        if (this.xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
            buffer.print("\"");
        }
        if (this.xmlSpace_ != null) {
            buffer.print(" xml:space=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlSpace())));
            buffer.print("\"");
        }
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            final IFcContentMixMixed value = (IFcContentMixMixed)this.content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        for (int i = 0, size = this.content_.size(); i < size; i++) {
            final IFcContentMixMixed value = (IFcContentMixMixed)this.content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</source>");
    }

    /**
     * Empty, so a source that is itself a content item of a parent adds nothing to the parent's
     * open tag.
     */
    public void makeTextAttribute(final StringBuffer buffer) {
    }

    public void makeTextAttribute(final Writer buffer) throws IOException {
    }

    public void makeTextAttribute(final PrintWriter buffer) {
    }

    /**
     * The AsString getters pass the stored value through URelaxer.getString, while the ByString
     * setters store the string unchanged.
     */
    public String getIdAsString() {
        return URelaxer.getString(this.getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(this.getXmlLang());
    }

    public String getXmlSpaceAsString() {
        return URelaxer.getString(this.getXmlSpace());
    }

    public void setIdByString(final String string) {
        this.setId(string);
    }

    public void setXmlLangByString(final String string) {
        this.setXmlLang(string);
    }

    public void setXmlSpaceByString(final String string) {
        this.setXmlSpace(string);
    }

    /**
     * Falls back to Object's default class-and-hash form if building the markup throws.
     */
    public String toString() {
        try {
            return this.makeTextDocument();
        } catch (Exception e) {
        }
        return super.toString();
    }

    /**
     * Requires the element name `source`, then consumes every child of the listed inline kinds.
     * The result depends on whether anything is left after that. For example, children that are
     * all img, code and br elements are consumed and give true, while one unknown child element
     * stops the loop, stays on the stack, and gives false.
     */
    public static boolean isMatch(final Element element) {
        if (!URelaxer.isTargetElement(element, "source"))
            return false;
        // Works on its own stack, so the caller's stack and element are not changed.
        final RStack target = new RStack(element);
        boolean $match$ = false;
        if (RString.isMatch(target))
            $match$ = true;
        while (true) {
            if (FcImg.isMatchHungry(target))
                $match$ = true;
            else if (FcIcon.isMatchHungry(target))
                $match$ = true;
            else if (FcLink.isMatchHungry(target))
                $match$ = true;
            else if (FcJump.isMatchHungry(target))
                $match$ = true;
            else if (FcFork.isMatchHungry(target))
                $match$ = true;
            else if (FcAcronym.isMatchHungry(target))
                $match$ = true;
            else if (FcStrong.isMatchHungry(target))
                $match$ = true;
            else if (FcEm.isMatchHungry(target))
                $match$ = true;
            else if (FcCode.isMatchHungry(target))
                $match$ = true;
            else if (FcSub.isMatchHungry(target))
                $match$ = true;
            else if (FcSup.isMatchHungry(target))
                $match$ = true;
            else if (FcBr.isMatchHungry(target))
                $match$ = true;
            else
                break;
        }
        if (target.isEmptyElement())
            return true;
        return false;
    }

    /**
     * Only peeks, so the stack is unchanged whatever the result.
     */
    public static boolean isMatch(final RStack stack) {
        final Element element = stack.peekElement();
        if (element == null)
            return false;
        return isMatch(element);
    }

    /**
     * Pops only on a match, so on false a parent can try the same element against another kind.
     */
    public static boolean isMatchHungry(final RStack stack) {
        final Element element = stack.peekElement();
        if (element == null)
            return false;
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
