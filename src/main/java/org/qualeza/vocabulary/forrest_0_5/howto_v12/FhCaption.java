/*
 * Holds a caption element's id and xml:lang attributes plus an ordered list of mixed child items,
 * and converts between that model and XML. Input comes as a DOM element, a document, an RStack or
 * a parsed file, URI, URL, stream or reader, and every path ends in init. init reads the
 * attributes and then builds child items from an RStack in document order. Output goes back out
 * either as DOM nodes through makeElement or as markup text through the three makeTextElement
 * overloads, each handing the children to their own matching method. The static isMatch and
 * isMatchHungry methods let a parent test whether an element fits this content model before
 * building one.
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

/**
 * A Java representation of the content model for complex type "caption".
 */
public class FhCaption implements Serializable, Cloneable {


    /**
     * Null means the attribute is absent; makeElement and the makeTextElement overloads then leave
     * it out entirely.
     */
    private String id_;
    private String xmlLang_;
    /**
     * Each instance gets its own list from this initializer. Entries only enter through methods
     * typed IFhContentMixMixed, which keeps the casts on every read of this raw list valid.
     */
    private List content_ = new ArrayList();


    public FhCaption() {
    }


    public FhCaption(final FhCaption source) {
        setup(source);
    }


    /**
     * setup(RStack) takes the stack's next element through popElement, so the caller's stack moves
     * past this caption.
     */
    public FhCaption(final RStack stack) {
        setup(stack);
    }


    /**
     * Only the document's root element is read; anything outside it is ignored.
     */
    public FhCaption(final Document doc) {
        setup(doc.getDocumentElement());
    }


    public FhCaption(final Element element) {
        setup(element);
    }


    /**
     * Parsing happens inside the constructor, so a parse failure surfaces as one of the declared
     * exceptions and no object is produced.
     */
    public FhCaption(final File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }


    public FhCaption(final String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }


    public FhCaption(final URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }


    public FhCaption(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }


    public FhCaption(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }


    public FhCaption(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }


    /**
     * The id and language are copied by reference, which is enough for immutable Strings. Each
     * child is replaced by its clone() result, so the two captions share no list entries. The list
     * is cleared first because setup may run on an already filled caption, which would otherwise
     * keep its old children ahead of the copies.
     */
    public void setup(final FhCaption source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        for (int i = 0, n = source.sizeContent(); i < n; i++)
            addContent((IFhContentMixMixed)source.getContent(i).clone());
    }


    public void setup(final Document doc) {
        setup(doc.getDocumentElement());
    }


    public void setup(final Element element) {
        init(element);
    }


    /**
     * Consumes exactly one element from the caller's stack, then init walks that element's own
     * children with a fresh stack.
     */
    public void setup(final RStack stack) {
        init(stack.popElement());
    }


    /**
     * Attributes are read first, then children. Each pass tries the alternatives in the fixed
     * order below and builds the first whose isMatch accepts the stack's head, handing the same
     * stack to that item's constructor. Where two alternatives could accept the same head, the
     * earlier one wins.
     */
    private void init(final Element element) {
        RStack stack = null;
        stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        // Clearing here makes a repeated setup replace earlier content instead of appending to it.
        content_.clear();
        while (true) {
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
            // No alternative accepted the head, so the loop ends and whatever remains on the stack
            // is not read.
            break;
        }
    }


    /**
     * Goes through the copy constructor, so the children are cloned as well; see setup(FhCaption).
     */
    public Object clone() {
        return new FhCaption(this);
    }


    /**
     * The owner document is the parent itself when the parent is a Document, otherwise the
     * parent's owner document. Only non-null attributes are set. Each child appends itself under
     * the new element in list order, and the finished element is attached to the parent last.
     */
    public void makeElement(final Node parent) {
        Document doc;
        if (parent instanceof Document)
            doc = (Document)parent;
        else
            doc = parent.getOwnerDocument();
        Element element = doc.createElement("caption");
        if (id_ != null)
            URelaxer.setAttributePropertyByString(element, "id", id_);
        if (xmlLang_ != null)
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        for (int i = 0, n = content_.size(); i < n; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed)(content_.get(i));
            value.makeElement(element);
        }
        parent.appendChild(element);
    }


    /**
     * Routes through the URL overload, so a file and its URL parse the same way.
     */
    public void setup(final File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }


    /**
     * Every parsing overload hands the parsed document to setup(Document), which reads only its
     * root element.
     */
    public void setup(final String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }


    public void setup(final URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }


    public void setup(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }


    public void setup(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }


    public void setup(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }


    /**
     * makeElement appends to the Document node directly, so the caption becomes the root element
     * of the new document.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }


    /**
     * Replaces the whole content list with a single RString holding the text; addContent(String)
     * appends one instead.
     */
    public void setContent(final String value) {
        setContent(new RString(value));
    }


    public void addContent(final String value) {
        addContent(new RString(value));
    }


    /**
     * Same effect as setContent(String): the list ends up holding one RString.
     */
    public void setContentByString(final String value) {
        setContent(new RString(value));
    }


    public void addContentByString(final String value) {
        addContent(new RString(value));
    }


    /**
     * Wraps the DOM node in an RString and replaces all existing content with it.
     */
    public void setContent(final Node value) {
        setContent(new RString(value));
    }


    public void addContent(final Node value) {
        addContent(new RString(value));
    }


    public String getId() {
        return id_;
    }


    public void setId(final String id) {
        id_ = id;
    }


    public String getXmlLang() {
        return xmlLang_;
    }


    public void setXmlLang(final String xmlLang) {
        xmlLang_ = xmlLang;
    }


    /**
     * Each call returns a new array holding the same child objects. Reordering the array leaves
     * the caption unchanged, but editing a child through it changes the caption.
     */
    public IFhContentMixMixed[] getContent() {
        IFhContentMixMixed[] array = new IFhContentMixMixed[content_.size()];
        return (IFhContentMixMixed[])(IFhContentMixMixed[])content_.toArray(array);
    }


    /**
     * The list is cleared before the argument is read, so a null array throws NullPointerException
     * with the old content already gone.
     */
    public void setContent(final IFhContentMixMixed[] content) {
        content_.clear();
        for (int i = 0; i < content.length; i++)
            addContent(content[i]);
    }


    public void setContent(final IFhContentMixMixed content) {
        content_.clear();
        addContent(content);
    }


    /**
     * Every non-indexed add or set path funnels into this line, including parsing, copying and the
     * String and Node overloads.
     */
    public void addContent(final IFhContentMixMixed content) {
        content_.add(content);
    }


    public void addContent(final IFhContentMixMixed[] content) {
        for (int i = 0; i < content.length; i++)
            addContent(content[i]);
    }


    public int sizeContent() {
        return content_.size();
    }


    public IFhContentMixMixed getContent(final int index) {
        return (IFhContentMixMixed)content_.get(index);
    }


    /**
     * Follows List.set, so the index must lie in 0 to size-1. The indexed add below also accepts
     * size, which appends at the end.
     */
    public void setContent(final int index, final IFhContentMixMixed content) {
        content_.set(index, content);
    }


    public void addContent(final int index, final IFhContentMixMixed content) {
        content_.add(index, content);
    }


    public void removeContent(final int index) {
        content_.remove(index);
    }


    /**
     * Removes only the first entry equal to the argument, and leaves the list unchanged if there
     * is none.
     */
    public void removeContent(final IFhContentMixMixed content) {
        content_.remove(content);
    }


    public void clearContent() {
        content_.clear();
    }


    /**
     * Renders through the StringBuffer overload; toString relies on this.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }


    /**
     * Writes the start tag and omits null attributes. Every child then gets to add attributes
     * through makeTextAttribute before '>' closes the tag, and a second pass writes the children's
     * markup, so the two loops must stay in this order. With both attributes null and no children
     * the result is <caption></caption>.
     */
    public void makeTextElement(final StringBuffer buffer) {
        buffer.append("<caption");
        if (id_ != null) {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        for (int i = 0, n = content_.size(); i < n; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed)(content_.get(i));
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        for (int i = 0, n = content_.size(); i < n; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed)(content_.get(i));
            value.makeTextElement(buffer);
        }
        buffer.append("</caption>");
    }


    /**
     * Same output as the StringBuffer overload, written to a Writer, and IOExceptions from the
     * writer propagate. Changes to the format must be made in all three overloads alike.
     */
    public void makeTextElement(final Writer buffer) throws IOException {
        buffer.write("<caption");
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
        for (int i = 0, n = content_.size(); i < n; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed)(content_.get(i));
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        for (int i = 0, n = content_.size(); i < n; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed)(content_.get(i));
            value.makeTextElement(buffer);
        }
        buffer.write("</caption>");
    }


    /**
     * A PrintWriter records write errors internally instead of throwing, so this overload reports
     * none.
     */
    public void makeTextElement(final PrintWriter buffer) {
        buffer.print("<caption");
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
        for (int i = 0, n = content_.size(); i < n; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed)(content_.get(i));
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        for (int i = 0, n = content_.size(); i < n; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed)(content_.get(i));
            value.makeTextElement(buffer);
        }
        buffer.print("</caption>");
    }


    /**
     * Empty: a caption adds no attributes to an enclosing start tag.
     */
    public void makeTextAttribute(final StringBuffer buffer) {
    }


    public void makeTextAttribute(final Writer buffer) throws IOException {
    }


    public void makeTextAttribute(final PrintWriter buffer) {
    }


    /**
     * Applies URelaxer.getString, the same conversion makeTextElement applies before escaping.
     */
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
     * Falls back to Object.toString if rendering throws an Exception.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }


    /**
     * Works on its own RStack, so the caller's stack is untouched. The element is accepted only if
     * it is a caption and the local stack reports isEmptyElement after the optional leading text
     * and any run of the listed child elements have been consumed.
     */
    public static boolean isMatch(final Element element) {
        boolean isMatch;
        if (! URelaxer.isTargetElement(element, "caption"))
            return false;
        RStack stack = new RStack(element);
        isMatch = false;
        // Leading text is checked once; it does not consume from the stack.
        if (RString.isMatch(stack))
            isMatch = true;
        while (true) {
            // Each hungry check removes its element only when it matches. The loop restarts after
            // every success and ends once the head matches none of them.
            if (FhImg.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            if (FhIcon.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            if (FhAcronym.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            if (FhStrong.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            if (FhEm.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            if (FhCode.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            if (FhSub.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            if (FhSup.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            if (FhBr.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            if (FhLink.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            if (FhJump.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            if (FhFork.isMatchHungry(stack)) {
                isMatch = true;
                continue;
            }
            break;
        }
        // Anything the loop did not consume rejects the element.
        if (! stack.isEmptyElement())
            return false;
        return true;
    }


    /**
     * Looks at the stack's head without removing it; FhCaption.init-style loops depend on this
     * before constructing.
     */
    public static boolean isMatch(final RStack stack) {
        Element element = stack.peekElement();
        if (element == null)
            return false;
        return isMatch(element);
    }


    /**
     * Removes the head only when it matches, which lets a parent's matcher step past a caption.
     */
    public static boolean isMatchHungry(final RStack stack) {
        Element element;
        element = stack.peekElement();
        if (element == null)
            return false;
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }


}
