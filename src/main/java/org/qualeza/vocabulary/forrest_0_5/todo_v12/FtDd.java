/*
 * Holds one dd element as data (an optional id, an optional xml:lang and an ordered list of mixed
 * flow items) and converts it to and from XML. Each setup overload ends in init, which hands each
 * child to the first item type whose isMatch accepts it. Output runs the other way. makeElement
 * builds a DOM tree and the makeTextElement overloads write markup text, each walking the list in
 * order. The static isMatch methods check whether an element has this shape without building an
 * FtDd, so a parent can pick a class before constructing it.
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

public class FtDd implements Serializable, Cloneable {

    /**
     * Value of the id attribute, or null when absent; null makes both DOM and text output leave
     * the attribute out.
     */
    private String id_;
    private String xmlLang_;
    /**
     * Ordered children; every adder takes IFtFlowMixed, and every read casts back to it.
     */
    private List content_;

    {
        // Created before any constructor body runs, so setup and the adders can use the list at
        // once.
        content_ = new ArrayList();
    }

    public FtDd() {
    }

    public FtDd(FtDd source) {
        setup(source);
    }

    /**
     * Takes its element off the parent's stack, consuming it; see setup(RStack).
     */
    public FtDd(RStack stack) {
        setup(stack);
    }

    public FtDd(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FtDd(Element element) {
        setup(element);
    }

    /**
     * The File, URI, URL, stream, source and reader constructors all parse the input into a
     * Document first and then read its root element, so a parse failure surfaces as one of the
     * declared exceptions.
     */
    public FtDd(File file)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }

    public FtDd(String uri)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(uri);
    }

    public FtDd(URL url)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }

    public FtDd(InputStream in)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }

    public FtDd(InputSource is)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }

    public FtDd(Reader reader)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies another instance. The two strings are shared, while each child is replaced by its own
     * clone, so later edits to one object's children do not reach the other. Existing content is
     * cleared before copying.
     */
    public void setup(FtDd source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        for (int i = 0, n = source.content_.size(); i < n; i++) {
            addContent((IFtFlowMixed) (source.getContent(i).clone()));
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops the next element off the given stack, so a parent reading its own children moves past
     * this dd; setup(Element) leaves any stack untouched.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    private void init(Element element) {
        RStack stack = new RStack(element);

        // Both fields are overwritten on every call, so values from an earlier setup do not
        // survive.
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

        {
            content_.clear();
            // On each pass the alternatives are tried top to bottom, and the first whose isMatch
            // accepts the stack builds the item. The constructor is given the stack, as
            // FtDd(RStack) is, so the match is taken off it before the next pass. When several
            // types could accept the same input, the earlier one wins. When none matches, the loop
            // stops and any children still on the stack are left unread, with no error.
            for (;;) {
                if (RString.isMatch(stack)) {
                    addContent(new RString(stack));
                } else if (FtFigure.isMatch(stack)) {
                    addContent(new FtFigure(stack));
                } else if (FtImg.isMatch(stack)) {
                    addContent(new FtImg(stack));
                } else if (FtLink.isMatch(stack)) {
                    addContent(new FtLink(stack));
                } else if (FtJump.isMatch(stack)) {
                    addContent(new FtJump(stack));
                } else if (FtIcon.isMatch(stack)) {
                    addContent(new FtIcon(stack));
                } else if (FtFork.isMatch(stack)) {
                    addContent(new FtFork(stack));
                } else if (FtP.isMatch(stack)) {
                    addContent(new FtP(stack));
                } else if (FtSource.isMatch(stack)) {
                    addContent(new FtSource(stack));
                } else if (FtNote.isMatch(stack)) {
                    addContent(new FtNote(stack));
                } else if (FtWarning.isMatch(stack)) {
                    addContent(new FtWarning(stack));
                } else if (FtFixme.isMatch(stack)) {
                    addContent(new FtFixme(stack));
                } else if (FtTable.isMatch(stack)) {
                    addContent(new FtTable(stack));
                } else if (FtUl.isMatch(stack)) {
                    addContent(new FtUl(stack));
                } else if (FtOl.isMatch(stack)) {
                    addContent(new FtOl(stack));
                } else if (FtAcronym.isMatch(stack)) {
                    addContent(new FtAcronym(stack));
                } else if (FtStrong.isMatch(stack)) {
                    addContent(new FtStrong(stack));
                } else if (FtEm.isMatch(stack)) {
                    addContent(new FtEm(stack));
                } else if (FtDl.isMatch(stack)) {
                    addContent(new FtDl(stack));
                } else if (FtCode.isMatch(stack)) {
                    addContent(new FtCode(stack));
                } else if (FtSub.isMatch(stack)) {
                    addContent(new FtSub(stack));
                } else if (FtSup.isMatch(stack)) {
                    addContent(new FtSup(stack));
                } else if (FtBr.isMatch(stack)) {
                    addContent(new FtBr(stack));
                } else if (FtAnchor.isMatch(stack)) {
                    addContent(new FtAnchor(stack));
                } else {
                    break;
                }
            }
        }

    }

    /**
     * Deep copy through the copy constructor.
     */
    public Object clone() {
        return new FtDd(this);
    }

    /**
     * Builds the dd element in the parent's owner document, or in parent itself when parent is a
     * Document, in which case dd becomes the document's root.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("dd");

        // Attributes are written only when set, so a null field and an absent attribute look the
        // same on output.
        if (null != id_) {
            URelaxer.setAttributePropertyByString(
                element,
                "id",
                id_
            );
        }

        if (null != xmlLang_) {
            URelaxer.setAttributePropertyByString(
                element,
                "xml:lang",
                xmlLang_
            );
        }

        // Each child appends its own node under the new element, keeping list order.
        for (int i = 0, n = content_.size(); i < n; i++) {
            IFtFlowMixed value = (IFtFlowMixed) content_.get(i);
            value.makeElement(element);
        }

        // The element is attached only after its whole subtree is built.
        parent.appendChild(element);
    }

    public void setup(File file)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        // A file is turned into a URL and read along the URL path.
        setup(file.toURL());
    }

    public void setup(String uri)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(URL url)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream in)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(InputSource is)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup(Reader reader)
        throws java.io.IOException,
            org.xml.sax.SAXException,
            javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Creates an empty Document, then lets makeElement add dd as its root.
     */
    public Document makeDocument()
        throws javax.xml.parsers.ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * The String and Node overloads wrap the value in an RString, so the text becomes one content
     * item; the set forms replace all items, the add forms append one.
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
     * Returns a new array in list order; changing the array does not change this object, but the
     * items in it are the same objects held here.
     */
    public IFtFlowMixed [] getContent() {
        IFtFlowMixed [] array = new IFtFlowMixed [content_.size()];
        return (IFtFlowMixed[]) content_.toArray(array);
    }

    /**
     * Replaces the whole list; a null array throws NullPointerException after the list has already
     * been cleared.
     */
    public void setContent(IFtFlowMixed [] content) {
        content_.clear();
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    /**
     * Leaves exactly one item, the given one.
     */
    public void setContent(IFtFlowMixed content) {
        content_.clear();
        addContent(content);
    }

    public void addContent(IFtFlowMixed content) {
        content_.add(content);
    }

    public void addContent(IFtFlowMixed [] content) {
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    /**
     * Index must lie in 0..sizeContent()-1, or the list throws IndexOutOfBoundsException;
     * setContent and removeContent by index follow the same range.
     */
    public IFtFlowMixed getContent(int index) {
        return (IFtFlowMixed) content_.get(index);
    }

    public void setContent(int index, IFtFlowMixed content) {
        content_.set(index, content);
    }

    /**
     * Here index may also equal sizeContent(), which appends.
     */
    public void addContent(int index, IFtFlowMixed content) {
        content_.add(index, content);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    /**
     * Removes the first item equal to content by equals, and does nothing if there is none.
     */
    public void removeContent(IFtFlowMixed content) {
        content_.remove(content);
    }

    public void clearContent() {
        content_.clear();
    }

    /**
     * Renders the element as markup into a StringBuffer. For id "a", no xml:lang and no content,
     * the result is <dd id="a"></dd>, never a self-closing tag.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<dd");

        // Each value goes through getString and then escapeAttrQuot before being placed between
        // double quotes.
        if (null != id_) {
            buffer.append(" id=\"");
            
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }

        if (null != xmlLang_) {
            buffer.append(" xml:lang=\"");
            
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }

        // Children can add attributes to the dd start tag before it is closed. This pass must stay
        // before the > and before the second loop, which writes the children's own markup.
        for (int i = 0, n = content_.size(); i < n; i++) {
            IFtFlowMixed value = (IFtFlowMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");

        for (int i = 0, n = content_.size(); i < n; i++) {
            IFtFlowMixed value = (IFtFlowMixed) content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.append("</dd>");
    }

    /**
     * Same output as the StringBuffer form, written straight to a Writer; an IOException from the
     * writer propagates and leaves the output partly written.
     */
    public void makeTextElement(Writer buffer)
        throws java.io.IOException
 {
        buffer.write("<dd");

        if (null != id_) {
            buffer.write(" id=\"");
            
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }

        if (null != xmlLang_) {
            buffer.write(" xml:lang=\"");
            
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }

        for (int i = 0, n = content_.size(); i < n; i++) {
            IFtFlowMixed value = (IFtFlowMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");

        for (int i = 0, n = content_.size(); i < n; i++) {
            IFtFlowMixed value = (IFtFlowMixed) content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.write("</dd>");
    }

    /**
     * Same output again for a PrintWriter, whose print methods do not throw IOException.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<dd");

        if (null != id_) {
            buffer.print(" id=\"");
            
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }

        if (null != xmlLang_) {
            buffer.print(" xml:lang=\"");
            
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }

        for (int i = 0, n = content_.size(); i < n; i++) {
            IFtFlowMixed value = (IFtFlowMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");

        for (int i = 0, n = content_.size(); i < n; i++) {
            IFtFlowMixed value = (IFtFlowMixed) content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.print("</dd>");
    }

    /**
     * A dd adds nothing to its parent's start tag, so all three attribute hooks are empty.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer)
            throws java.io.IOException {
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

    /**
     * Falls back to the Object form if rendering throws, so rendering errors never escape
     * toString.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Tests an element's shape without building an FtDd. The tag must be dd, then the children are
     * taken by the item types, tried in the same order as in init.
     */
    public static boolean isMatch(Element element) {

        if (!URelaxer.isTargetElement(element, "dd")) {
            return false;
        }

        RStack target = new RStack(element);

        boolean $match$ = false;

        // Text is checked once, before the loop, with the non-consuming isMatch.
        if (RString.isMatch(target)) {
            $match$ = true;
        }

        // Each pass pops one child through the first type whose isMatchHungry accepts it; the loop
        // ends on the first child that none accepts.
        for (;;) {

            // must eat.
            if (FtFigure.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtImg.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtLink.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtJump.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtIcon.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtFork.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtP.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtSource.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtNote.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtWarning.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtFixme.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtTable.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtUl.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtOl.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtAcronym.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtStrong.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtEm.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtDl.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtCode.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtSub.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtSup.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtBr.isMatchHungry(target)) {
                $match$ = true;
            } else
            // must eat.
            if (FtAnchor.isMatchHungry(target)) {
                $match$ = true;
            } else {
                break;
            }

        }

        // every child must have been consumed
        if (!target.isEmptyElement()) {
            // A child that no alternative took stays on the stack and rejects the whole element,
            // unlike init, which just stops reading.
            return false;
        }

        return true;
    }

    /**
     * Peeks only, so the stack keeps its element whether or not it matches, and callers can try
     * another type next.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (null == element) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * Pops the element only on success, which lets the alternatives in a parent's isMatch be tried
     * one after another at the same position.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (null == element) {
            return false;
        }
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }

}
