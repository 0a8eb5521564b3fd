/*
 * Parses and writes a definition term with the same shape as FfDd but a narrower content model.
 * Only RString, FfImg, FfIcon, FfLink, FfJump, FfFork, FfAcronym, FfStrong, FfEm, FfCode, FfSub,
 * FfSup and FfBr items are read, so block items such as FfP, FfOl, FfTable or FfDl are not
 * accepted in a dt. Constructors forward to setup overloads; the source-based ones parse with
 * UJAXP and hand the document element to init, which fills content_ from an RStack. makeElement
 * and the makeTextElement overloads write the term back out in list order. FfDlSequence uses the
 * static isMatch family to find a dt ahead of its dd.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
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
 * Binds a "dt" element: optional id and xml:lang attributes and an ordered mixed list of text and
 * inline elements, each held as IFfContentMixMixed.
 */
public class FfDt
    implements
        java.io.Serializable,
        Cloneable {


    /**
     * Empty term with no attributes and no content; it serializes as <dt></dt>.
     */
    public FfDt() {
        return;
    }

    /**
     * Deep copy: the strings are shared and every child is cloned.
     */
    public FfDt(FfDt target) {
        setup(target);
        return;
    }

    /**
     * Consumes the next element from the stack whatever its name, so the caller tests
     * isMatch(stack) first.
     */
    public FfDt(RStack stack) {
        setup(stack);
        return;
    }

    /**
     * Binds the document's root element without checking that it is named dt.
     */
    public FfDt(Document document) {
        Element docElement = document.getDocumentElement();
        setup(docElement);
        return;
    }

    public FfDt(Element docElement) {
        setup(docElement);
        return;
    }

    /**
     * Parse or I/O failures propagate out of the constructor, so no object is returned.
     */
    public FfDt(File file)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(file);
        return;
    }

    public FfDt(String uri)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(uri);
        return;
    }

    public FfDt(URL url)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(url);
        return;
    }

    public FfDt(InputStream in)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(in);
        return;
    }

    public FfDt(InputSource is)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(is);
        return;
    }

    public FfDt(Reader reader)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(reader);
        return;
    }

    /**
     * Overwrites both attributes and replaces content wholesale; the clear below keeps repeated
     * calls from accumulating items.
     */
    public void setup(FfDt target) {
        setId(target.getId());
        setXmlLang(target.getXmlLang());
        {
            content_.clear();
            int size = target.content_.size();
            for (int i = 0; i < size; i++) {
                // A child that is not IFfContentMixMixed throws ClassCastException. Cloning keeps
                // later edits to target's children out of this copy.
                addContent((IFfContentMixMixed) target.getContent(i).clone());
            }
        }
        return;
    }

    public void setup(Document document) {
        Element element = document.getDocumentElement();
        setup(element);
        return;
    }

    public void setup(Element element) {
        init(element);
        return;
    }

    /**
     * popElement is unconditional; see the stack constructor.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
        return;
    }

    private void init(Element element) {
        // A new stack built from this element, so parsing the content does not disturb the
        // caller's stack.
        RStack rStack = new RStack(element);
        // Assigns the fields directly; this matches calling setId and setXmlLang, which only
        // assign.
        this.id_ = URelaxer.getAttributePropertyAsString(element, "id");
        this.xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        {
            // Re-parsing discards any earlier content.
            content_.clear();
            // The else-if chain adds exactly one item per pass, from the first candidate in this
            // order that matches, and then restarts at RString. Example: with an em element then a
            // br element, pass one adds FfEm, pass two adds FfBr, and pass three reaches break.
            while (true) {
                if (RString.isMatch(rStack)) {
                    addContent(new RString(rStack));
                } else if (FfImg.isMatch(rStack)) {
                    addContent(new FfImg(rStack));
                } else if (FfIcon.isMatch(rStack)) {
                    addContent(new FfIcon(rStack));
                } else if (FfLink.isMatch(rStack)) {
                    addContent(new FfLink(rStack));
                } else if (FfJump.isMatch(rStack)) {
                    addContent(new FfJump(rStack));
                } else if (FfFork.isMatch(rStack)) {
                    addContent(new FfFork(rStack));
                } else if (FfAcronym.isMatch(rStack)) {
                    addContent(new FfAcronym(rStack));
                } else if (FfStrong.isMatch(rStack)) {
                    addContent(new FfStrong(rStack));
                } else if (FfEm.isMatch(rStack)) {
                    addContent(new FfEm(rStack));
                } else if (FfCode.isMatch(rStack)) {
                    addContent(new FfCode(rStack));
                } else if (FfSub.isMatch(rStack)) {
                    addContent(new FfSub(rStack));
                } else if (FfSup.isMatch(rStack)) {
                    addContent(new FfSup(rStack));
                } else if (FfBr.isMatch(rStack)) {
                    addContent(new FfBr(rStack));
                } else {
                    // Nothing matched: stop. Anything left on the stack is not read, and no
                    // emptiness check is made here.
                    break;
                }
            }
        }
        return;
    }

    /**
     * Deep copy through the copy constructor; callers cast the Object result.
     */
    public Object clone() {
        return new FfDt(this);
    }

    public void makeElement(Node parentNode) {
        Document document;
        // A Document has no owner document under the DOM standard, so it is used directly and dt
        // becomes its root element.
        if (parentNode instanceof Document) {
            document = (Document) parentNode;
        } else {
            document = parentNode.getOwnerDocument();
        }
        Element element = document.createElement("dt");
        if (this.id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", this.id_);
        }
        if (this.xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", this.xmlLang_);
        }
        // Children append themselves to the detached element in list order before it is attached
        // below.
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFfContentMixMixed fc = (IFfContentMixMixed) content_.get(i);
            fc.makeElement(element);
        }
        // Attached only after it is complete, so the parent never holds a half-built dt.
        parentNode.appendChild(element);
        return;
    }

    public void setup(File file)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        // Converts the file to a URL and delegates to setup(URL).
        setup(file.toURL());
        return;
    }

    public void setup(String uri)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        // UJAXP parses the whole source, and the resulting Document goes through setup(Document)
        // to init.
        setup(UJAXP.getDocument(uri, 0));
        return;
    }

    public void setup(URL url)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(UJAXP.getDocument(url, 0));
        return;
    }

    public void setup(InputStream in)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(UJAXP.getDocument(in, 0));
        return;
    }

    public void setup(InputSource is)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(UJAXP.getDocument(is, 0));
        return;
    }

    public void setup(Reader reader)
        throws
            IOException,
            SAXException,
            ParserConfigurationException {

        setup(UJAXP.getDocument(reader, 0));
        return;
    }

    public Document makeDocument() throws ParserConfigurationException {
        // Fresh document whose only element will be this dt.
        Document document = UJAXP.makeDocument();
        makeElement(document);
        return document;
    }

    /**
     * Replaces all content with a single RString holding string.
     */
    public void setContent(String string) {
        setContent(new RString(string));
        return;
    }

    /**
     * Appends one RString after the existing items.
     */
    public void addContent(String string) {
        addContent(new RString(string));
        return;
    }

    public void setContentByString(String string) {
        setContent(new RString(string));
        return;
    }

    public void addContentByString(String string) {
        addContent(new RString(string));
        return;
    }

    /**
     * Wraps the DOM node in an RString, replacing all content.
     */
    public void setContent(Node domString) {
        setContent(new RString(domString));
        return;
    }

    public void addContent(Node domString) {
        addContent(new RString(domString));
        return;
    }

    /**
     * A null value leaves the attribute off on every output path.
     */
    private String id_;
    public String getId() {
        return id_;
    }
    public void setId(String id) {
        id_ = id;
        return;
    }

    private String xmlLang_;
    public String getXmlLang() {
        return xmlLang_;
    }
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
        return;
    }

    /**
     * Raw list whose entries are all cast to IFfContentMixMixed; its order is the output order.
     */
    private List content_ = new ArrayList();
    /**
     * List.toArray fills a new array on each call; changing it leaves content_ as it was, though
     * the items are shared.
     */
    public IFfContentMixMixed[] getContent() {
        IFfContentMixMixed[] array = new IFfContentMixMixed[content_.size()];
        return (IFfContentMixMixed[]) (IFfContentMixMixed[]) content_.toArray(array);
    }
    /**
     * Clears before reading the array, so a null array throws after content_ is already empty.
     */
    public void setContent(IFfContentMixMixed[] array) {
        content_.clear();
        for (int i = 0; i < array.length; i++) {
            addContent(array[i]);
        }
    }
    /**
     * Leaves exactly one item.
     */
    public void setContent(IFfContentMixMixed element ) {
        content_.clear();
        addContent(element);
    }    public void addContent(IFfContentMixMixed element) {
        content_.add(element);
        return;
    }
    /**
     * A null array throws before anything changes; items are appended in array order.
     */
    public void addContent(IFfContentMixMixed[] array) {
        for (int i = 0; i < array.length; i++) {
            addContent(array[i]);
        }
    }
    public int sizeContent() {
        return content_.size();
    }
    public IFfContentMixMixed getContent(int index) {
        return (IFfContentMixMixed) content_.get(index);
    }
    /**
     * Standard List index rules apply: an out-of-range index throws IndexOutOfBoundsException.
     */
    public void setContent(int index, IFfContentMixMixed element) {
        content_.set(index, element);
        return;
    }
    public void addContent(int index, IFfContentMixMixed element) {
        content_.add(index, element);
        return;
    }
    public void removeContent(int index) {
        content_.remove(index);
        return;
    }
    /**
     * Removes the first entry equal to element by equals; nothing happens if there is none.
     */
    public void removeContent(IFfContentMixMixed element) {
        content_.remove(element);
        return;
    }
    public void clearContent() {
        content_.clear();
        return;
    }

    /**
     * Builds the same markup as makeTextElement(StringBuffer) and returns it as a String.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Example: with xmlLang "en" and no id, this writes <dt xml:lang="en", then the children's
     * attribute text, then ">", the children, and </dt>.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<");
        buffer.append("dt");
        if (id_ != null) {
            buffer.append(" ");
            buffer.append("id");
            buffer.append("=");
            buffer.append("\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" ");
            buffer.append("xml:lang");
            buffer.append("=");
            buffer.append("\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        {
            // Each child may add text inside the still-open start tag before ">" closes it.
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFfContentMixMixed fc = (IFfContentMixMixed) content_.get(i);
                fc.makeTextAttribute(buffer);
            }
            buffer.append(">");
            size = content_.size();
            for (int i = 0; i < size; i++) {
                IFfContentMixMixed fc = (IFfContentMixMixed) content_.get(i);
                fc.makeTextElement(buffer);
            }
            // A full end tag is always written, even for an empty term.
            buffer.append("<");
            buffer.append("/");
            buffer.append("dt");
            buffer.append(">");
        }
        return;
    }

    /**
     * Same markup written to a Writer; an IOException stops output partway and propagates.
     */
    public void makeTextElement(Writer buffer)
        throws
            java.io.IOException {

        buffer.write("<");
        buffer.write("dt");
        if (id_ != null) {
            buffer.write(" ");
            buffer.write("id");
            buffer.write("=");
            buffer.write("\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (xmlLang_ != null) {
            buffer.write(" ");
            buffer.write("xml:lang");
            buffer.write("=");
            buffer.write("\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFfContentMixMixed fc = (IFfContentMixMixed) content_.get(i);
                fc.makeTextAttribute(buffer);
            }
            buffer.write(">");
            size = content_.size();
            for (int i = 0; i < size; i++) {
                IFfContentMixMixed fc = (IFfContentMixMixed) content_.get(i);
                fc.makeTextElement(buffer);
            }
            buffer.write("<");
            buffer.write("/");
            buffer.write("dt");
            buffer.write(">");
        }
        return;
    }

    /**
     * PrintWriter reports write errors only through checkError, never as exceptions.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<");
        buffer.print("dt");
        if (id_ != null) {
            buffer.print(" ");
            buffer.print("id");
            buffer.print("=");
            buffer.print("\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (xmlLang_ != null) {
            buffer.print(" ");
            buffer.print("xml:lang");
            buffer.print("=");
            buffer.print("\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        {
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFfContentMixMixed fc = (IFfContentMixMixed) content_.get(i);
                fc.makeTextAttribute(buffer);
            }
            buffer.print(">");
            size = content_.size();
            for (int i = 0; i < size; i++) {
                IFfContentMixMixed fc = (IFfContentMixMixed) content_.get(i);
                fc.makeTextElement(buffer);
            }
            buffer.print("<");
            buffer.print("/");
            buffer.print("dt");
            buffer.print(">");
        }
        return;
    }

    /**
     * Empty in all three forms, so a dt adds nothing to a parent's start tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
        return;
    }

    public void makeTextAttribute(Writer buffer)
        throws
            java.io.IOException {

        return;
    }

    public void makeTextAttribute(PrintWriter buffer) {
        return;
    }

    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    /**
     * The cast to String has no effect; this simply assigns.
     */
    public void setIdByString(String string) {
        setId((String) string);
        return;
    }

    public void setXmlLangByString(String string) {
        setXmlLang((String) string);
        return;
    }

    public String toString() {
        try {
            // Any exception from serialization falls back to Object's default text.
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * True only for an element that passes URelaxer's "dt" name test and whose stack, after the
     * checks below, satisfies isEmptyElement().
     */
    public static boolean isMatch(Element docElement) {
        if (!URelaxer.isTargetElement(docElement, "dt")) {
            return false;
        }
        // Its own stack, so the test never consumes from any caller's stack.
        RStack rStack = new RStack(docElement);
        boolean required = false;
        // Text is tested once, before the loop, and not consumed.
        if (RString.isMatch(rStack)) {
            required = true;
        }
        {
            // Each pass consumes one item through the first hungry check that succeeds, then
            // restarts at FfImg; RString is not retried. Example: with children code then sub,
            // pass one takes code, pass two takes sub, and pass three breaks.
            while (true) {
                if (FfImg.isMatchHungry(rStack)) {
                    required = true;
                } else if (FfIcon.isMatchHungry(rStack)) {
                    required = true;
                } else if (FfLink.isMatchHungry(rStack)) {
                    required = true;
                } else if (FfJump.isMatchHungry(rStack)) {
                    required = true;
                } else if (FfFork.isMatchHungry(rStack)) {
                    required = true;
                } else if (FfAcronym.isMatchHungry(rStack)) {
                    required = true;
                } else if (FfStrong.isMatchHungry(rStack)) {
                    required = true;
                } else if (FfEm.isMatchHungry(rStack)) {
                    required = true;
                } else if (FfCode.isMatchHungry(rStack)) {
                    required = true;
                } else if (FfSub.isMatchHungry(rStack)) {
                    required = true;
                } else if (FfSup.isMatchHungry(rStack)) {
                    required = true;
                } else if (FfBr.isMatchHungry(rStack)) {
                    required = true;
                } else {
                    break;
                }
            }
        }
        // A child left on the stack, one that none of the checks consumed, decides the result
        // through this test.
        if (!rStack.isEmptyElement()) {
            return false;
        }
        return true;
    }

    /**
     * Peeks without popping; a null peek means nothing is left, so the result is false.
     */
    public static boolean isMatch(RStack stack) {
        Element docElement = stack.peekElement();
        if (docElement == null) {
            return false;
        }
        return isMatch(docElement);
    }

    /**
     * Pops only when the element matches, so a failed test leaves the stack unchanged.
     * FfDlSequence.isMatch relies on this when it consumes a dt from a copied stack before testing
     * the dd.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element docElement = stack.peekElement();
        if (docElement == null) {
            return false;
        }
        if (isMatch(docElement)) {
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }

}
