/*
 * Represents an XML "em" element as an optional id, an optional xml:lang and an ordered list of
 * mixed child items. Objects are filled from a DOM element by init: the element can come directly,
 * from a Document's root, or from parsing a file, URI, URL, stream, InputSource or Reader through
 * UJAXP. init walks the element's children with an RStack and turns each recognised child into an
 * object. The same state is written back either as DOM nodes through makeElement or as markup text
 * through the makeTextElement overloads. The static isMatch checks whether an element has this
 * shape without building anything, and isMatchHungry also pops a matching element off a parent's
 * stack.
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
 * Emphasized&nbsp;text.<br>
 * &lt;em id="" xml:lang=""&gt;<br>
 * &nbsp;&nbsp; (<a title='PCDATA' href='RString.html'>PCDATA</a>|<br>
 * &nbsp;&nbsp; <a href='FfImg.html'>&lt;img&gt;</a>|<br>
 * &nbsp;&nbsp; <a href='FfIcon.html'>&lt;icon&gt;</a>|<br>
 * &nbsp;&nbsp; <a href='FfLink.html'>&lt;link&gt;</a>|<br>
 * &nbsp;&nbsp; <a href='FfJump.html'>&lt;jump&gt;</a>|<br>
 * &nbsp;&nbsp; <a href='FfFork.html'>&lt;fork&gt;</a>|<br>
 * &nbsp;&nbsp; <a href='FfAcronym.html'>&lt;acronym&gt;</a>|<br>
 * &nbsp;&nbsp; <a href='FfStrong.html'>&lt;strong&gt;</a>|<br>
 * &nbsp;&nbsp; <a href='FfEm.html'>&lt;em&gt;</a>|<br>
 * &nbsp;&nbsp; <a href='FfCode.html'>&lt;code&gt;</a>|<br>
 * &nbsp;&nbsp; <a href='FfSub.html'>&lt;sub&gt;</a>|<br>
 * &nbsp;&nbsp; <a href='FfSup.html'>&lt;sup&gt;</a>|<br>
 * &nbsp;&nbsp; <a href='FfBr.html'>&lt;br&gt;</a>)*<br>
 * &lt;/em&gt;
 * @see RStack
 * @see RString
 * @see FfImg
 * @see FfIcon
 * @see FfLink
 * @see FfJump
 * @see FfFork
 * @see FfAcronym
 * @see FfStrong
 * @see FfEm
 * @see FfCode
 * @see FfSub
 * @see FfSup
 * @see FfBr
 */
public class FfEm implements Serializable, Cloneable, IFfContentMixMixed, IFfContentMixMixedChoice, IFfLinkContentMixMixed, IFfLinkContentMixMixedChoice, IFfTitleMixed, IFfTitleMixedChoice, IFfSubtitleMixed, IFfSubtitleMixedChoice, IFfFlowMixed, IFfFlowMixedChoice, IFfQuestionMixed, IFfQuestionMixedChoice {
    /**
     * Null means the attribute is absent, and both makeElement and makeTextElement then omit it.
     * The same holds for xmlLang_.
     */
    private String id_;
    private String xmlLang_;
    /**
     * Raw list kept in document order. Entries go in only through methods typed
     * IFfContentMixMixed, which is why the casts in getContent, makeElement and the text writers
     * hold.
     */
    private List content_ = new ArrayList();
    /**
     * Leaves both attributes null and the content empty, so makeTextDocument on a fresh instance
     * yields "<em></em>".
     */
    public FfEm() {
    }
    /**
     * Produces a deep copy: attributes are copied and every child is cloned, so later edits to
     * either object do not reach the other.
     */
    public FfEm(FfEm source) {
        setup(source);
    }
    public FfEm(RStack stack) {
        setup(stack);
    }
    /**
     * Only the document's root element is read, and its tag name is not checked against "em".
     */
    public FfEm(Document doc) {
        setup(doc.getDocumentElement());
    }
    public FfEm(Element element) {
        setup(element);
    }
    /**
     * @param file XML  file of this object.
     */
    public FfEm(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }
    /**
     * @param uri XML URI of this object.
     */
    public FfEm(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }
    /**
     * @param url XML URL of this object.
     */
    public FfEm(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }
    /**
     * @param in XML InputStream of this object.
     */
    public FfEm(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }
    /**
     * @param is XML InputSource of this object.
     */
    public FfEm(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }
    /**
     * @param reader XML InputReader of this object.
     */
    public FfEm(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }
    /**
     * Replaces this object's state with the source's. The attribute Strings are shared, which is
     * harmless because they are immutable. Existing content is cleared first, so the children are
     * replaced rather than appended to.
     */
    public void setup(FfEm source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        for (int i=0,size=source.content_.size(); i<size; i++) {
            // clone() returns Object, so the copy is cast back to the content type before it is
            // stored.
            addContent((IFfContentMixMixed) ((IFfContentMixMixed) source.getContent(i)).clone());
        }
    }
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }
    /**
     * Does not call isMatch; init reads attributes and children whatever the element's name or
     * shape.
     */
    public void setup(Element element) {
        init(element);
    }
    /**
     * Pops the next element off the parent's stack, which moves the parent's cursor past this
     * element before its children are read.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }
    /**
     * Builds a fresh RStack over this element and fills the fields from it. Clearing content_
     * makes a repeated setup replace earlier content rather than add to it.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        content_.clear();
        // Consume child content until no alternative matches.
        for (;;) {
            // Alternatives are tried in a fixed order and the first match wins, so text is tested
            // before any element. Each branch hands the shared stack to the matching type's
            // constructor. A nested em goes through FfEm(RStack), which pops its element and
            // builds its own RStack and content list recursively.
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
            } else if (FfImg.isMatch(stack)) {
                addContent(new FfImg(stack));
            } else if (FfIcon.isMatch(stack)) {
                addContent(new FfIcon(stack));
            } else if (FfLink.isMatch(stack)) {
                addContent(new FfLink(stack));
            } else if (FfJump.isMatch(stack)) {
                addContent(new FfJump(stack));
            } else if (FfFork.isMatch(stack)) {
                addContent(new FfFork(stack));
            } else if (FfAcronym.isMatch(stack)) {
                addContent(new FfAcronym(stack));
            } else if (FfStrong.isMatch(stack)) {
                addContent(new FfStrong(stack));
            } else if (FfEm.isMatch(stack)) {
                addContent(new FfEm(stack));
            } else if (FfCode.isMatch(stack)) {
                addContent(new FfCode(stack));
            } else if (FfSub.isMatch(stack)) {
                addContent(new FfSub(stack));
            } else if (FfSup.isMatch(stack)) {
                addContent(new FfSup(stack));
            } else if (FfBr.isMatch(stack)) {
                addContent(new FfBr(stack));
            } else {
                // Stops at the first item that matches none of the alternatives; init does not
                // check whether anything remains on the stack after that.
                break;
            }
        }
    }
    /**
     * Returns a new instance built by the copy constructor rather than calling Object.clone, so
     * the content list and its children are duplicated instead of shared.
     */
    public Object clone() {
        return new FfEm(this);
    }
    /**
     * Creates the element in the parent's document, or in the parent itself when the parent is a
     * Document, in which case the new em becomes that document's root. Attributes are set first,
     * then each child adds its own nodes under the element in list order, and only then is the
     * element attached to the parent.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("em");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        for (int i=0,size=content_.size(); i<size; i++) {
            IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }
    /**
     * Converts the path to a URL and delegates to the URL overload, so files and URLs are parsed
     * the same way.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }
    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
        // UJAXP parses the source into a Document, and setup(Document) then reduces it to its root
        // element. Parsing failures surface as the declared checked exceptions.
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
     * Builds a new empty document through UJAXP and makes this em its root element.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }
    /**
     * Set&nbsp;&lt;code&gt;CDATA&nbsp;content&lt;/code&gt;&nbsp;by&nbsp;given&nbsp;character&nbsp;data.
     * @see #addContentByString(String)
     */
    public void setContent(String value) {
        // Replaces all content with a single text item wrapped in an RString. The
        // addContent(String) form appends instead, and the ...ByString pair behaves identically to
        // these two.
        setContent(new RString(value));
    }
    /**
     * Add&nbsp;&lt;code&gt;CDATA&nbsp;content&lt;/code&gt;&nbsp;by&nbsp;given&nbsp;character&nbsp;data.
     * @see #setContentByString(String)
     */
    public void addContent(String value) {
        addContent(new RString(value));
    }
    /**
     * Set&nbsp;&lt;code&gt;CDATA&nbsp;content&lt;/code&gt;&nbsp;by&nbsp;given&nbsp;character&nbsp;data.
     * @see #addContentByString(String)
     */
    public void setContentByString(String value) {
        setContent(new RString(value));
    }
    /**
     * Add&nbsp;&lt;code&gt;CDATA&nbsp;content&lt;/code&gt;&nbsp;by&nbsp;given&nbsp;character&nbsp;data.
     * @see #setContentByString(String)
     */
    public void addContentByString(String value) {
        addContent(new RString(value));
    }
    /**
     * Set&nbsp;&lt;code&gt;CDATA&nbsp;content&lt;/code&gt;&nbsp;by&nbsp;given&nbsp;&lt;code&gt;DOM&nbsp;content&lt;/code&gt;.
     * @see #addContent(Node)
     */
    public void setContent(Node value) {
        // Wraps the DOM node in an RString, so the node is held as text content rather than parsed
        // as an inline element.
        setContent(new RString(value));
    }
    /**
     * Add&nbsp;&lt;code&gt;CDATA&nbsp;content&lt;/code&gt;&nbsp;by&nbsp;given&nbsp;&lt;code&gt;DOM&nbsp;content&lt;/code&gt;.
     * @see #setContent(Node)
     */
    public void addContent(Node value) {
        addContent(new RString(value));
    }
    public String getId() {
        return id_;
    }
    /**
     * @see #getIdAsString()
     */
    public void setId(String id) {
        id_ = id;
    }
    public String getXmlLang() {
        return xmlLang_;
    }
    /**
     * @see #getXmlLangAsString()
     */
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }
    /**
     * Get&nbsp;an&nbsp;array&nbsp;of&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;.
     */
    public IFfContentMixMixed[] getContent() {
        // Returns a new array on every call. Changing the array does not change content_, but the
        // items in it are the same objects the list holds.
        IFfContentMixMixed[] array = new IFfContentMixMixed[content_.size()];
        return (IFfContentMixMixed[]) (IFfContentMixMixed[])content_.toArray(array);
    }
    /**
     * Set&nbsp;an&nbsp;array&nbsp;of&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;.
     * @see #addContent(IFfContentMixMixed)
     */
    public void setContent(IFfContentMixMixed[] content) {
        // Clears first, so the given array's items replace the old content in the array's order.
        content_.clear();
        for (int i=0; i<content.length; i++) {
            addContent(content[i]);
        }
    }
    /**
     * Set&nbsp;a&nbsp;single&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;.
     * @see #setContent(IFfContentMixMixed[])
     * @see #addContent(IFfContentMixMixed)
     */
    public void setContent(IFfContentMixMixed content) {
        // Replaces the whole list with exactly one item.
        content_.clear();
        addContent(content);
    }
    /**
     * Add&nbsp;a&nbsp;single&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;.
     * @see #setContent(IFfContentMixMixed[])
     * @see #setContent(IFfContentMixMixed)
     */
    public void addContent(IFfContentMixMixed content) {
        content_.add(content);
    }
    /**
     * Add&nbsp;an&nbsp;array&nbsp;of&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;.
     * @see #setContent(IFfContentMixMixed[])
     */
    public void addContent(IFfContentMixMixed[] content) {
        for (int i=0; i<content.length; i++) {
            addContent(content[i]);
        }
    }
    /**
     * Get&nbsp;size&nbsp;of&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;.
     */
    public int sizeContent() {
        return content_.size();
    }
    /**
     * Get&nbsp;a&nbsp;single&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;.
     */
    public IFfContentMixMixed getContent(int index) {
        // Indexes follow document order from 0 to sizeContent()-1. Other indexes throw
        // IndexOutOfBoundsException, as List.get does.
        return (IFfContentMixMixed) content_.get(index);
    }
    /**
     * Set&nbsp;a&nbsp;single&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;.
     */
    public void setContent(int index, IFfContentMixMixed content) {
        content_.set(index, content);
    }
    /**
     * Add&nbsp;a&nbsp;single&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;.
     * @see #setContent(IFfContentMixMixed)
     */
    public void addContent(int index, IFfContentMixMixed content) {
        // Inserts before the item now at index and shifts later items right. An index equal to
        // sizeContent() appends.
        content_.add(index, content);
    }
    /**
     * Remove&nbsp;a&nbsp;single&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;.
     */
    public void removeContent(int index) {
        content_.remove(index);
    }
    /**
     * Remove&nbsp;a&nbsp;single&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;.
     */
    public void removeContent(IFfContentMixMixed content) {
        // Removes only the first entry equal to the argument under equals, and does nothing if
        // there is no such entry.
        content_.remove(content);
    }
    /**
     * Set&nbsp;the&nbsp;array&nbsp;of&nbsp;&lt;code&gt;IFfContentMixMixed&nbsp;content&lt;/code&gt;&nbsp;to&nbsp;empty.
     */
    public void clearContent() {
        content_.clear();
    }
    /**
     * Produces only the element markup, without any XML declaration, by writing into a
     * StringBuffer.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }
    /**
     * Attribute values pass through URelaxer.escapeAttrQuot before they are placed inside double
     * quotes. For example, id "a" and xml:lang "en" with no content give <em id="a"
     * xml:lang="en"></em>.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<em");
        if (id_ != null) {
            buffer.append(" " + "id" + "=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" " + "xml:lang" + "=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        // Each child first gets a chance to add attributes to this start tag, so this pass must
        // run before ">" is written. A nested em adds nothing here, because its makeTextAttribute
        // is empty.
        for (int i=0,size=content_.size(); i<size; i++) {
            IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        // Children then write their own markup between the tags, in list order.
        for (int i=0,size=content_.size(); i<size; i++) {
            IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</em>");
    }
    /**
     * Produces the same output as the StringBuffer version, and passes on any IOException the
     * Writer throws.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<em");
        if (id_ != null) {
            buffer.write(" " + "id" + "=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (xmlLang_ != null) {
            buffer.write(" " + "xml:lang" + "=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        for (int i=0,size=content_.size(); i<size; i++) {
            IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        for (int i=0,size=content_.size(); i<size; i++) {
            IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</em>");
    }
    /**
     * Produces the same output again. A PrintWriter does not throw on I/O errors; it records them
     * for checkError instead.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<em");
        if (id_ != null) {
            buffer.print(" " + "id" + "=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (xmlLang_ != null) {
            buffer.print(" " + "xml:lang" + "=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        for (int i=0,size=content_.size(); i<size; i++) {
            IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        for (int i=0,size=content_.size(); i<size; i++) {
            IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</em>");
    }
    /**
     * These methods run during a parent's attribute pass. An em contributes no attributes to its
     * parent's start tag, so all three overloads write nothing.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    public void makeTextAttribute(Writer buffer) throws IOException {
    }
    public void makeTextAttribute(PrintWriter buffer) {
    }
    /**
     * Get&nbsp;&lt;code&gt;String&nbsp;id&lt;/code&gt;&nbsp;as&nbsp;character&nbsp;data.
     */
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }
    /**
     * Get&nbsp;&lt;code&gt;String&nbsp;xmlLang&lt;/code&gt;&nbsp;as&nbsp;character&nbsp;data.
     */
    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }
    /**
     * Set&nbsp;&lt;code&gt;String&nbsp;id&lt;/code&gt;&nbsp;by&nbsp;given&nbsp;character&nbsp;data.
     * @see #setId(String)
     */
    public void setIdByString(String string) {
        setId(string);
    }
    /**
     * Set&nbsp;&lt;code&gt;String&nbsp;xmlLang&lt;/code&gt;&nbsp;by&nbsp;given&nbsp;character&nbsp;data.
     * @see #setXmlLang(String)
     */
    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }
    /**
     * Falls back to Object's default string if building the markup throws any exception.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
        }
        return super.toString();
    }
    /**
     * Tests the element against the content model without changing any caller state: it reads a
     * private RStack built over the element. It first checks that the tag name is "em". It then
     * tests for text once, without consuming it, and repeatedly consumes inline children through
     * isMatchHungry.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "em")) return false;
        RStack target = new RStack(element);
        boolean $match$ = false;
        if (RString.isMatch(target)) {
            $match$ = true;
        }
        // Every successful hungry match pops one child and restarts the alternatives from the top.
        // The loop ends once a full pass finds no match.
        for (;;) {
            if (FfImg.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfIcon.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfLink.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfJump.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfFork.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfAcronym.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfStrong.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfEm.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfCode.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfSub.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfSup.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfBr.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            break;
        }
        // The element matches only if nothing is left on the private stack. An em with no children
        // therefore matches, while a leftover child of an unlisted kind makes the whole test fail.
        if (!target.isEmptyElement()) return false;
        return true;
    }
    /**
     * Only peeks at the stack, so the stack is unchanged whatever the result. It returns false
     * when no element is next.
     */
    public static boolean isMatch(RStack stack) {
        Element el = stack.peekElement();
        if (el == null) return false;
        return isMatch(el);
    }
    /**
     * Pops the element only when it matches. A failed test leaves the stack intact for the next
     * alternative, and the alternation loops in isMatch rely on this.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
