/*
 * Models a caption element: optional id and xml:lang attributes plus an ordered list of mixed
 * inline content, both text and child elements such as img, link, em, code and br. Parsed input
 * becomes a Document whose root element goes to init, which reads the attributes and then offers
 * each next item on an RStack to the child types in turn, letting the matching type consume it.
 * content_ keeps the children in document order and is the state the output paths walk:
 * makeElement rebuilds DOM nodes and the makeTextElement overloads write markup, each by
 * delegating to the children. Static isMatch methods let a parent's parser recognise a caption
 * without building one.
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
 * Caption text
 *
 */
public class FfCaption
implements Serializable, Cloneable {
    // id
    private String id_;
    // xml:lang
    private String xmlLang_;
    /**
     * Filled only through the addContent overloads, which take IFfContentMixMixed (strings and
     * nodes are wrapped in RString first), so readers cast entries to that type.
     */
    private List content_ = new ArrayList();

    public FfCaption() {
    }
    /**
     * Makes a deep copy through setup(FfCaption).
     */
    public FfCaption(FfCaption source) {
        setup(source);
    }
    /**
     * Pops the next element off the parent's stack and reads it as this caption.
     */
    public FfCaption(RStack stack) {
        setup(stack);
    }
    public FfCaption(Document doc) {
        setup(doc.getDocumentElement());
    }
    public FfCaption(Element element) {
        setup(element);
    }
    public FfCaption(File file) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(file);
    }
    public FfCaption(String uri) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }
    public FfCaption(URL url) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(url);
    }
    public FfCaption(InputStream in) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(in);
    }
    public FfCaption(InputSource is) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(is);
    }
    public FfCaption(Reader reader) throws java.io.IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
     * Clears content_ first so the copy replaces rather than appends, and clones each child so
     * later edits to this copy's children do not reach source. Each child's clone must return an
     * IFfContentMixMixed, or the cast throws.
     */
    public void setup(FfCaption source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        // children
        content_.clear();
        for (int i = 0, size = source.content_.size(); i < size; i++) {
            addContent((IFfContentMixMixed)source.getContent(i).clone());
        }
    }
    public void setup(Document doc) {
        Element element = doc.getDocumentElement();
        setup(element);
    }
    public void setup(Element element) {
        init(element);
    }
    /**
     * Consumes the element from the stack without a name check, so callers test isMatch first.
     */
    public void setup(RStack stack) {
        Element element = stack.popElement();
        this.init(element);
    }
    /**
     * The local stack walks this element's own children and is separate from any stack a parent
     * passed in.
     */
    private void init(Element element) {
        RStack stack;
        stack = new RStack(element);
        
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
      
        // children
        content_.clear();
        // content_ is cleared above so a second setup does not append to earlier children. Each
        // pass offers the next item to the candidate types in a fixed order, and the first type
        // that matches builds the child, which takes the item off the stack; the pass then
        // restarts from the text check. The order settles any item two types would both accept.
        // The loop stops at the first item no type accepts, so nothing from there on is stored.
        // Each matching constructor must consume what it matched, or the loop never ends. Example:
        // an empty br child is taken by the last check and stored as an FfBr.
        while (true) {
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
                continue;
            }
            if (FfImg.isMatch(stack)) {
                addContent(new FfImg(stack));
                continue;
            }
            if (FfIcon.isMatch(stack)) {
                addContent(new FfIcon(stack));
                continue;
            }
            if (FfLink.isMatch(stack)) {
                addContent(new FfLink(stack));
                continue;
            }
            if (FfJump.isMatch(stack)) {
                addContent(new FfJump(stack));
                continue;
            }
            if (FfFork.isMatch(stack)) {
                addContent(new FfFork(stack));
                continue;
            }
            if (FfAcronym.isMatch(stack)) {
                addContent(new FfAcronym(stack));
                continue;
            }
            if (FfStrong.isMatch(stack)) {
                addContent(new FfStrong(stack));
                continue;
            }
            if (FfEm.isMatch(stack)) {
                addContent(new FfEm(stack));
                continue;
            }
            if (FfCode.isMatch(stack)) {
                addContent(new FfCode(stack));
                continue;
            }
            if (FfSub.isMatch(stack)) {
                addContent(new FfSub(stack));
                continue;
            }
            if (FfSup.isMatch(stack)) {
                addContent(new FfSup(stack));
                continue;
            }
            if (FfBr.isMatch(stack)) {
                addContent(new FfBr(stack));
                continue;
            }
            break;
        }
        // end of children

    }

    /**
     * Deep copy through the copy constructor.
     */
    public Object clone() {
        return new FfCaption(this);
    }
    /**
     * Children are appended to the new element, in content_ order, before it is attached to
     * parent, and each child builds its own node form. When parent is a Document, the caption
     * becomes its root.
     */
    public void makeElement(Node parent) {
        IFfContentMixMixed value;
        int i, size;

        Document doc;
        if (parent instanceof Document) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("caption");

        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        // content_
        for (i = 0, size = content_.size(); i < size; i++) {
            value = (IFfContentMixMixed)content_.get(i);
            value.makeElement(element);
        }
        // end of content_
        parent.appendChild(element);
    }

    /**
     * Converts the file to a URL and parses it through the URL overload.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }
    /**
     * Parses the input and hands the root element to init; the loaders below do the same for their
     * source types.
     */
    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(uri, 0);
        setup(document);
    }
    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(url, 0);
        setup(document);
    }

    public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(in, 0);
        setup(document);
    }

    public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(is, 0);
        setup(document);
    }

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(reader, 0);
        setup(document);
    }

    /**
     * Builds a new empty document with this caption as its root element.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc;
        doc = UJAXP.makeDocument();
        this.makeElement(doc);
        return doc;
    }

    /**
     * Both String forms wrap the value in an RString: setContent replaces every child with that
     * one text item, while addContent appends it.
     */
    public void setContent(String value) {
        setContent(new RString(value));
    }
    public void addContent(String value) {
        addContent(new RString(value));
    }
    public void setContentByString(String string) {
        setContent(new RString(string));
    }
    public void addContentByString(String string) {
        addContent(new RString(string));
    }

    /**
     * The node is wrapped in an RString and is not parsed into a typed child such as FfEm.
     */
    public void setContent(Node node) {
        setContent(new RString(node));
    }
    public void addContent(Node node) {
        addContent(new RString(node));
    }
    // attribute id
    public String getId() {
        return id_;
    }
    public void setId(String id) {
        id_ = id;
    }
    // attribute xml:lang
    public String getXmlLang() {
        return xmlLang_;
    }
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }
    // content_ array
    public IFfContentMixMixed[] getContent() {
        // Returns a new array on each call, so reordering it leaves content_ unchanged, but the
        // child objects are shared, and editing one changes this caption.
        IFfContentMixMixed[] array = new IFfContentMixMixed[content_.size()];
        return (IFfContentMixMixed[])content_.toArray(array);
    }
    /**
     * content_ is cleared before the array is read, so a null array empties the list and then
     * throws NullPointerException.
     */
    public void setContent(IFfContentMixMixed[] content) {
        content_.clear();
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }
    /**
     * Leaves exactly one child.
     */
    public void setContent(IFfContentMixMixed content) {
        content_.clear();
        addContent(content);
    }
    public void addContent(IFfContentMixMixed content) {
        content_.add(content);
    }
    public void addContent(IFfContentMixMixed[] content) {
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }
    public int sizeContent() {
        return content_.size();
    }
    /**
     * The index must be in 0..sizeContent()-1, or ArrayList throws IndexOutOfBoundsException.
     */
    public IFfContentMixMixed getContent(int i) {
        return (IFfContentMixMixed)content_.get(i);
    }
    /**
     * Replaces in place; the insert below shifts later children right and accepts i equal to
     * sizeContent() to append.
     */
    public void setContent(int i, IFfContentMixMixed content) {
        content_.set(i, content);
    }
    public void addContent(int i, IFfContentMixMixed content) {
        content_.add(i, content);
    }
    public void removeContent(int i) {
        content_.remove(i);
    }
    /**
     * Removes the first entry equal to content and does nothing if none is; FfBr defines no
     * equals, so for a br this means the same object.
     */
    public void removeContent(IFfContentMixMixed content) {
        content_.remove(content);
    }
    public void clearContent() {
        content_.clear();
    }

    /**
     * Renders through the StringBuffer overload; the result holds only the element, with no XML
     * declaration.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }
    /**
     * Makes two passes over content_: the first lets each child add attributes to the caption's
     * start tag before the closing bracket, and the second writes each child's markup between the
     * tags. Example: id "c1" and one FfBr child give <caption id="c1"><br></br></caption>, since
     * br adds no attributes. The Writer and PrintWriter overloads must stay identical to this one.
     */
    public void makeTextElement(StringBuffer buffer) {
        IFfContentMixMixed value;
        int i, size;
        buffer.append("<caption");
        // attribute id
        if (id_ != null) {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        // attribute xml:lang
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        // attribute content_
        for (i = 0, size = content_.size(); i < size; i++) {
            value = (IFfContentMixMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        // child element content_
        for (i = 0, size = content_.size(); i < size; i++) {
            value = (IFfContentMixMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</caption>");
    }
    /**
     * IOException from the writer or from any child propagates to the caller.
     */
    public void makeTextElement(Writer buffer) throws java.io.IOException {
        IFfContentMixMixed value;
        int i, size;
        buffer.write("<caption");
        // attribute id
        if (id_ != null) {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        // attribute xml:lang
        if (xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        // attribute content_
        for (i = 0, size = content_.size(); i < size; i++) {
            value = (IFfContentMixMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        // child element content_
        for (i = 0, size = content_.size(); i < size; i++) {
            value = (IFfContentMixMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</caption>");
    }

    /**
     * PrintWriter does not throw on write errors; they surface only through its checkError.
     */
    public void makeTextElement(PrintWriter buffer) {
        IFfContentMixMixed value;
        int i, size;
        buffer.print("<caption");
        // attribute id
        if (id_ != null) {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        // attribute xml:lang
        if (xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        // attribute content_
        for (i = 0, size = content_.size(); i < size; i++) {
            value = (IFfContentMixMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        // child element content_
        for (i = 0, size = content_.size(); i < size; i++) {
            value = (IFfContentMixMixed)content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</caption>");
    }

    /**
     * A caption adds no attributes to an enclosing start tag.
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
    /**
     * Falls back to Object's identity string if rendering throws.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }
    /**
     * Tests without building anything. Text is checked once before the loop, while init retries
     * text after every child; the loop then consumes child elements by type, in the same order as
     * init, until none fits. The caption matches only if an RStack over it then reports nothing
     * left, so any item the loop cannot consume rejects the whole caption.
     */
    public static boolean isMatch(Element element) {
        if (URelaxer.isTargetElement(element, "caption") == false) {
            return false;
        }
        boolean $match$;
        RStack target = new RStack(element);
        $match$ = false;
        // content_ List
        if (RString.isMatch(target)) {
            $match$ = true;
        }
        while (true) {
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
        // end of content_ List
        // empty element.
        if (target.isEmptyElement() == false) {
            return false;
        }
        return true;
    }
    /**
     * Peeks without consuming; when no element is next, the peek gives null and the result is
     * false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }
    /**
     * Pops the element only on a match, so a failed test leaves the parent's stack as it was.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (isMatch(element)) {
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }
}
