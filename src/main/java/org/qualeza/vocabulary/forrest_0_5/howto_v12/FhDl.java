/*
 * Maps a dl element to an object holding its id and xml:lang attributes and an ordered list of
 * FhDlSequence children, and writes it back out as a DOM element or as markup text. Each parsing
 * path, whether from a file, URI, URL, stream, reader, document, element or a parent's stack, ends
 * in init, which reads the two attributes and then takes FhDlSequence children from a fresh stack
 * of the element's children for as long as they match. The static isMatch checks that a dl holds
 * at least one sequence and nothing else, and isMatchHungry lets a parent parser pop the dl only
 * when that check passes. Copies and clones duplicate each sequence through its own clone.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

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

public class FhDl
    implements
        Serializable,
        Cloneable,
        IFhUlChoice,
        IFhFlowMixed,
        IFhFlowMixedChoice,
        IFhOlChoice,
        IFhSectionChoice,
        IFhBodyChoice,
        IFhBlocksChoice,
        IFhPrerequisitesChoice,
        IFhStepsChoice,
        IFhTipsChoice,
        IFhReferencesChoice {
    private String id_;
    private String xmlLang_;
    /**
     * Holds FhDlSequence entries in document order. The list is untyped, but the methods here only
     * ever add FhDlSequence values, and every reader casts each entry back to that type.
     */
    private List dlSequence_ = new ArrayList();

    public FhDl() {
    }

    public FhDl(FhDl source) {
        setup(source);
    }

    public FhDl(RStack stack) {
        setup(stack);
    }

    public FhDl(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FhDl(Element element) {
        setup(element);
    }

    public FhDl(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file);
    }

    public FhDl(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(uri);
    }

    public FhDl(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(url);
    }

    public FhDl(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(in);
    }

    public FhDl(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(is);
    }

    public FhDl(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies id and xml:lang and deep-copies each sequence through its clone. The list is cleared
     * first, so reusing an instance replaces its sequences instead of appending to them.
     */
    public void setup(FhDl source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        dlSequence_.clear();
        for (int i = 0, size = source.dlSequence_.size(); i < size; i++) {
            addDlSequence((FhDlSequence) source.getDlSequence(i).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops the next element from the caller's stack without checking it. Callers test isMatch
     * first, because init parses whatever element was popped.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * Unlike isMatch(Element), init requires neither a first sequence nor an empty stack at the
     * end. A dl with no matching children gives an empty list, and the loop just stops at the
     * first child no sequence accepts. The loop exits only when isMatch fails, so it depends on
     * each FhDlSequence(stack) construction moving the stack forward.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        dlSequence_.clear();
        while (FhDlSequence.isMatch(stack)) {
            FhDlSequence element_ = new FhDlSequence(stack);
            addDlSequence(element_);
        }
    }

    public Object clone() {
        return new FhDl(this);
    }

    public void makeElement(Node parent) {
        Document doc;
        // A Document target is used as its own factory. Any other node supplies its owner
        // document.
        if (parent instanceof Document) {
            doc = (Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("dl");
        // A null id or xml:lang means the attribute is left out, not written empty.
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(
                element,
                "xml:lang",
                xmlLang_);
        }
        for (int i = 0, size = dlSequence_.size(); i < size; i++) {
            FhDlSequence value = (FhDlSequence) dlSequence_.get(i);
            value.makeElement(element);
        }
        // The element is attached only after all of its sequences have been added to it.
        parent.appendChild(element);
    }

    public void setup(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        // The file is read through its URL form, so it takes the same path as setup(URL).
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

    /**
     * Returns a new array, so changing it does not change this element's sequences.
     */
    public FhDlSequence[] getDlSequence() {
        FhDlSequence array[] = new FhDlSequence[dlSequence_.size()];
        return (FhDlSequence[]) (FhDlSequence[]) dlSequence_.toArray(array);
    }

    public void setDlSequence(FhDlSequence[] dlSequence) {
        dlSequence_.clear();
        for (int i = 0; i < dlSequence.length; i++) {
            addDlSequence(dlSequence[i]);
        }
    }

    /**
     * Clears the list first, so the given sequence becomes the only one.
     */
    public void setDlSequence(FhDlSequence dlSequence) {
        dlSequence_.clear();
        addDlSequence(dlSequence);
    }

    public void addDlSequence(FhDlSequence dlSequence) {
        dlSequence_.add(dlSequence);
    }

    public void addDlSequence(FhDlSequence[] dlSequence) {
        for (int i = 0; i < dlSequence.length; i++) {
            addDlSequence(dlSequence[i]);
        }
    }

    public int sizeDlSequence() {
        return dlSequence_.size();
    }

    public FhDlSequence getDlSequence(int index) {
        return (FhDlSequence) dlSequence_.get(index);
    }

    public void setDlSequence(int index, FhDlSequence dlSequence) {
        dlSequence_.set(index, dlSequence);
    }

    public void addDlSequence(int index, FhDlSequence dlSequence) {
        dlSequence_.add(index, dlSequence);
    }

    public void removeDlSequence(int index) {
        dlSequence_.remove(index);
    }

    /**
     * Removes only the first equal entry.
     */
    public void removeDlSequence(FhDlSequence dlSequence) {
        dlSequence_.remove(dlSequence);
    }

    public void clearDlSequence() {
        dlSequence_.clear();
    }

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * The StringBuffer, Writer and PrintWriter versions write the same sequence, so keep all three
     * in step. Unlike FhDd, the children are not asked for start-tag attributes, so ">" follows
     * the dl's own attributes at once. For example, id "a" and no xml:lang give <dl id="a">
     * followed by each sequence's text and then </dl>.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<dl");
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
        buffer.append(">");
        for (int i = 0, size = dlSequence_.size(); i < size; i++) {
            FhDlSequence value = (FhDlSequence) dlSequence_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</dl>");
    }

    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<dl");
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
        buffer.write(">");
        for (int i = 0, size = dlSequence_.size(); i < size; i++) {
            FhDlSequence value = (FhDlSequence) dlSequence_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</dl>");
    }

    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<dl");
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
        buffer.print(">");
        for (int i = 0, size = dlSequence_.size(); i < size; i++) {
            FhDlSequence value = (FhDlSequence) dlSequence_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</dl>");
    }

    /**
     * Empty because dl adds nothing to its parent's start tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    public String getIdAsString() {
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
        // Any failure while building the text falls back to Object.toString, so this never throws
        // from serialization.
        try {
            return makeTextDocument();
        }
        catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Returns true only for a dl element whose children are all consumed by one or more sequences.
     * The element itself is never modified; only a private stack of its children is popped.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "dl")) {
            return false;
        }
        RStack target = new RStack(element);
        boolean matched = false;
        // At least one sequence must match first, so a dl with no children is rejected, unlike
        // FhDd.isMatch, which accepts an empty dd.
        if (!FhDlSequence.isMatchHungry(target)) {
            return false;
        }
        matched = true;
        while (FhDlSequence.isMatchHungry(target)) {
            matched = true;
        }
        // Leftover children mean rejection. For example, if the sequences consume all but one
        // trailing child that no sequence accepts, the stack is not empty and the result is false.
        if (!target.isEmptyElement()) {
            return false;
        }
        return true;
    }

    /**
     * Peeks without consuming. An empty stack gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return FhDl.isMatch(element);
    }

    /**
     * Pops the element only when it matches. On no match the stack is left as it was, so the
     * caller can try the next alternative on the same child.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (FhDl.isMatch(element)) {
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
