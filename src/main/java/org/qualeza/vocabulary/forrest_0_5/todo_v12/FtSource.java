/*
 * Models a source element with three optional attributes (id, xml:lang, xml:space) and an ordered
 * list of mixed content items, converting between that model, DOM trees and markup text. Files,
 * URIs, URLs, streams, input sources and readers are parsed by UJAXP into a Document, and init
 * then reads the root element's attributes and children. Children are read from an RStack, trying
 * each content kind in a fixed order and adding the first one that matches. makeElement writes the
 * model back into a DOM tree, and the makeTextElement overloads write the same structure as markup
 * text. The static isMatch and isMatchHungry methods let a parent's parser test, and optionally
 * consume, a source element before building one.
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
 * A null attribute field means the attribute is absent: makeElement and every makeTextElement
 * overload skip null fields rather than writing an empty value.
 */
public class FtSource implements Serializable, Cloneable, IFtSectionChoice, IFtFlowMixed, IFtFlowMixedChoice, IFtBodyChoice {
    /**
     * preserve: Indicates that all white space is preserved.
     */
    public static final String     XMLSPACE_PRESERVE = "preserve";

    private String                 id_;

    private String                 xmlLang_  ;

    private String                 xmlSpace_ ;

    /**
     * Raw list of content items in document order. Every method that adds or sets an item takes an
     * IFtContentMixMixed, so the casts made when reading the list hold.
     */
    private List content_  = new ArrayList();

    public FtSource() {
    }

    /**
     * Copies another instance through setup(FtSource), which is also the path clone uses.
     */
    public FtSource(FtSource source) {
        setup(source);
    }

    /**
     * Builds from whatever element the stack yields next; setup(RStack) removes that element from
     * the caller's stack.
     */
    public FtSource(RStack stack) {
        setup(stack);
    }

    public FtSource(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FtSource(Element element) {
        setup(element);
    }

    /**
     * The parsing constructors pass on I/O, SAX and parser-configuration failures from the
     * matching setup overload unchanged.
     */
    public FtSource(File file) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }

    public FtSource(String uri) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
        setup(uri);
    }

    public FtSource(java.net.URL url) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }

    public FtSource(java.io.InputStream in) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }

    public FtSource(org.xml.sax.InputSource is) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }

    public FtSource(java.io.Reader reader) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }

    /**
     * Attribute strings are shared, but each content item is copied with its own clone() and cast
     * back to IFtContentMixMixed. The existing content is cleared first, so the result replaces
     * this object's content instead of merging with it, and the order is kept.
     */
    public void setup(FtSource source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        setXmlSpace(source.getXmlSpace());
        content_.clear();
        for ( int i = 0, size = source.content_.size(); i < size; i++) {
            this.addContent((IFtContentMixMixed)source.getContent(i).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops the element before reading it and does not call isMatch first, so the caller's stack
     * moves past that element even if it is not a source element.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * The children are walked through a fresh RStack built over the element, separate from any
     * stack the caller holds. The loop stops at the first position where no kind matches, so it
     * depends on each constructor moving the stack forward. Any children left after that point are
     * not read.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);

        setId(URelaxer.getAttributePropertyAsString(element,"id"));
        setXmlLang(URelaxer.getAttributePropertyAsString(element,"xml:lang"));
        setXmlSpace(URelaxer.getAttributePropertyAsString(element,"xml:space"));
        content_.clear();
        for (;;) {
            // The order of the tests matters: RString is tried first, and the first kind whose
            // isMatch succeeds decides which class is built.
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
            } else if (FtImg.isMatch(stack)) {
                addContent(new FtImg(stack));
            } else if (FtLink.isMatch(stack)) {
                addContent(new FtLink(stack));
            } else if (FtJump.isMatch(stack)) {
                addContent(new FtJump(stack));
            } else if (FtAcronym.isMatch(stack)) {
                addContent(new FtAcronym(stack));
            } else if (FtStrong.isMatch(stack)) {
                addContent(new FtStrong(stack));
            } else if (FtCode.isMatch(stack)) {
                addContent(new FtCode(stack));
            } else if (FtSub.isMatch(stack)) {
                addContent(new FtSub(stack));
            } else if (FtSup.isMatch(stack)) {
                addContent(new FtSup(stack));
            } else if (FtEm.isMatch(stack)) {
                addContent(new FtEm(stack));
            } else if (FtBr.isMatch(stack)) {
                addContent(new FtBr(stack));
            } else if (FtIcon.isMatch(stack)) {
                addContent(new FtIcon(stack));
            } else if (FtFork.isMatch(stack)) {
                addContent(new FtFork(stack));
            } else {
                break;
            }
        }
    }

    /**
     * Returns a new FtSource that holds clones of each content item, not the same item objects.
     */
    public Object clone() {
        return new FtSource(this);
    }

    /**
     * The parent may be a Document itself or any node inside one; in the second case the new
     * element is created by the parent's owner document.
     */
    public void makeElement(Node parent) {
        Document doc;

        if (parent instanceof Document) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }

        Element element = doc.createElement("source");

        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element,"id",id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
        }
        if (xmlSpace_ != null) {
            URelaxer.setAttributePropertyByString(element,"xml:space",xmlSpace_);
        }
        // Each item appends its own nodes under the new element in list order, before the finished
        // element is attached to the parent.
        for ( int i = 0, size = content_.size(); i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeElement(element);
        }
        // The element is appended last, so it is already complete when it joins the parent tree.
        parent.appendChild(element);
    }

    /**
     * Turns the file into a URL and reuses the URL path, so file and URL input are parsed the same
     * way.
     */
    public void setup(File file) throws IOException,SAXException,ParserConfigurationException {
        setup(file.toURL());
    }
    public void setup(String uri) throws IOException,SAXException,ParserConfigurationException {
        // The parsed document is handed to setup(Document), so only its root element is read.
        setup(UJAXP.getDocument(uri,0));
    }
    public void setup(java.net.URL url) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(url,0));
    }
    public void setup(java.io.InputStream in) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(in,0));
    }
    public void setup(org.xml.sax.InputSource is) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(is,0));
    }
    public void setup(java.io.Reader reader) throws IOException,SAXException,ParserConfigurationException {
        setup(UJAXP.getDocument(reader,0));
    }
    /**
     * Creates an empty document and attaches this source as its root element.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }
    /**
     * Replaces all content with a single RString; setContentByString does exactly the same.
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
    /**
     * Wraps the node in an RString and makes it the only content item.
     */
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
    public String getXmlSpace() {
        return xmlSpace_;
    }
    public void setXmlSpace(String xmlSpace) {
        xmlSpace_ = xmlSpace;
    }
    /**
     * Each call builds a new array sized to the list. Changing the array leaves the list alone,
     * but the items in it are the same objects the list holds.
     */
    public IFtContentMixMixed[] getContent() {
        IFtContentMixMixed[] array = new IFtContentMixMixed[content_.size()];
        return (IFtContentMixMixed[])content_.toArray(array);
    }
    /**
     * Clears first and then appends in array order, so setContent replaces the content while
     * addContent(IFtContentMixMixed[]) adds to it.
     */
    public void setContent(IFtContentMixMixed[] content) {
        content_.clear();
        for ( int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }
    public void setContent(IFtContentMixMixed content) {
        content_.clear();
        addContent(content);
    }
    public void addContent(IFtContentMixMixed content) {
        content_.add(content);
    }
    public void addContent(IFtContentMixMixed[] content) {
        for ( int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }
    public int sizeContent() {
        return content_.size();
    }
    /**
     * Index-based access is passed straight to the list, so an index below zero or at least
     * sizeContent() throws IndexOutOfBoundsException.
     */
    public IFtContentMixMixed getContent(int index) {
        return (IFtContentMixMixed)content_.get(index);
    }
    public void setContent(int index,IFtContentMixMixed content) {
        content_.set(index,content);
    }
    /**
     * Inserts at the index and shifts later items up by one. An index equal to sizeContent()
     * appends the item.
     */
    public void addContent(int index,IFtContentMixMixed content) {
        content_.add(index,content);
    }
    public void removeContent(int index) {
        content_.remove(index);
    }
    /**
     * Removes only the first item equal to the argument under equals; if no item matches, nothing
     * changes.
     */
    public void removeContent(IFtContentMixMixed content) {
        content_.remove(content);
    }
    public void clearContent() {
        content_.clear();
    }
    /**
     * Builds the text through the StringBuffer overload of makeTextElement and returns it as one
     * string.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }
    /**
     * Attribute values are escaped for double quotes. Each item's makeTextAttribute runs before
     * the closing bracket so items can add attributes to this tag, and then makeTextElement writes
     * their content. For example, id "a" with no content gives <source id="a"></source>; an empty
     * element is never written in self-closing form.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<source");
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
        if (xmlSpace_ != null) {
            buffer.append(" xml:space=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
            buffer.append("\"");
        }
        for ( int i = 0, size = content_.size(); i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        for ( int i = 0, size = content_.size(); i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</source>");
    }
    /**
     * Same output as the StringBuffer form, but any IOException from the writer is passed on to
     * the caller.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<source");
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
        if (xmlSpace_ != null) {
            buffer.write(" xml:space=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
            buffer.write("\"");
        }
        for ( int i = 0, size = content_.size(); i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        for ( int i = 0, size = content_.size(); i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</source>");
    }
    /**
     * PrintWriter methods do not throw IOException, so write failures here are not reported to the
     * caller.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<source");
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
        if (xmlSpace_ != null) {
            buffer.print(" xml:space=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
            buffer.print("\"");
        }
        for ( int i = 0, size = content_.size(); i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        for ( int i = 0, size = content_.size(); i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</source>");
    }
    /**
     * A source element adds no attributes to an enclosing tag, so all three makeTextAttribute
     * overloads write nothing.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    public void makeTextAttribute(Writer buffer) throws IOException {
    }
    public void makeTextAttribute(PrintWriter buffer) {
    }
    /**
     * The AsString getters pass the stored value through URelaxer.getString, the same conversion
     * the text output uses.
     */
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }
    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }
    public String getXmlSpaceAsString() {
        return URelaxer.getString(getXmlSpace());
    }
    public void setIdByString(String string) {
        setId(string);
    }
    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }
    public void setXmlSpaceByString(String string) {
        setXmlSpace(string);
    }
    /**
     * If building the markup text throws any exception, falls back to Object's default toString.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception ex) {
            return super.toString();
        }
    }
    /**
     * Checks the element's name first, and then checks its children on a separate stack so that
     * nothing is consumed from the caller's stack. RString is tested once before the loop, unlike
     * init, which tries it on every pass. The loop then uses the hungry checks so that each
     * matched child is taken off target. The result is exactly what target.isEmptyElement()
     * reports after the loop.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element,"source")) {
            return false;
        }
        RStack target = new RStack(element);
        boolean __match__ = false;
        if (RString.isMatch(target)) {
            __match__ = true;
        }
        for (;;) {
            boolean match = false;
            if (FtImg.isMatchHungry(target)) {
                match = true;
            } else if (FtLink.isMatchHungry(target)) {
                match = true;
            } else if (FtJump.isMatchHungry(target)) {
                match = true;
            } else if (FtAcronym.isMatchHungry(target)) {
                match = true;
            } else if (FtStrong.isMatchHungry(target)) {
                match = true;
            } else if (FtCode.isMatchHungry(target)) {
                match = true;
            } else if (FtSub.isMatchHungry(target)) {
                match = true;
            } else if (FtSup.isMatchHungry(target)) {
                match = true;
            } else if (FtEm.isMatchHungry(target)) {
                match = true;
            } else if (FtBr.isMatchHungry(target)) {
                match = true;
            } else if (FtIcon.isMatchHungry(target)) {
                match = true;
            } else if (FtFork.isMatchHungry(target)) {
                match = true;
            } else {
                break;
            }
            __match__ = match;
        }
        if (!target.isEmptyElement()) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * Peeks without removing anything, so the caller's stack is unchanged whatever the result; if
     * there is no element to peek at, the result is false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        } else {
            return isMatch(element);
        }
    }
    /**
     * Pops the element only when it matches, so a failed check leaves the stack as it was. This is
     * the form the hungry checks in a parent's match loop rely on.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        } else {
            if (isMatch(element)) {
                stack.popElement();
                return true;
            } else {
                return false;
            }
        }
    }
}
