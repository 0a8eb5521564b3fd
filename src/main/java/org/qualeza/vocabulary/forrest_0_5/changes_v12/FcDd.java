/*
 * Models a dd element: optional id and xml:lang attributes plus an ordered list of mixed flow
 * children such as text, paragraphs, lists, tables, links and inline markup. Parsing enters
 * through constructors or setup overloads that end in init. init walks the element's children with
 * an RStack, gives each child to the first class whose isMatch accepts it, and calls that class's
 * RStack constructor on the same stack. makeElement and makeTextElement hand each child to its own
 * serializer in list order. The static isMatch validates a whole dd subtree without building
 * objects, and isMatchHungry lets a parent consume one.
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

/**
 * <b>[form]</b>
 * 
 * <pre>
 *        RString
 *      | FcFigure
 *      | FcImg
 *      | FcIcon
 *      | FcLink
 *      | FcJump
 *      | FcFork
 *      | FcP
 *      | FcSource
 *      | FcNote
 *      | FcWarning
 *      | FcOl
 *      | FcUl
 *      | FcFixme
 *      | FcTable
 *      | FcAcronym
 *      | FcDl
 *      | FcStrong
 *      | FcEm
 *      | FcCode
 *      | FcSub
 *      | FcSup
 *      | FcBr
 *      | FcAnchor
 * </pre>
 */

public class FcDd implements Serializable, Cloneable {

    /**
     * id_ and xmlLang_ are optional attributes; null leaves them out of the DOM output and every
     * text output.
     */
    private String id_;

    private String xmlLang_;

    /**
     * Ordered children, each an IFcFlowMixed. The list object is never replaced, only cleared and
     * refilled, so each setup call or content replacement discards the earlier entries.
     */
    private List content_ = new ArrayList();

    public FcDd() {
    }

    public FcDd(FcDd source) {
        setup(source);
    }

    /**
     * Builds from the element that stack.popElement() returns; the element's name is not checked
     * here.
     */
    public FcDd(RStack stack) {
        setup(stack);
    }

    public FcDd(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FcDd(Element element) {
        setup(element);
    }

    /**
     * The document-source constructors parse a full XML document and treat its root element as the
     * dd element.
     */
    public FcDd(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }

    public FcDd(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }

    public FcDd(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }

    public FcDd(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }

    public FcDd(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public FcDd(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
     * Deep copy: the attribute strings are immutable and shared, but each child is cloned, so
     * editing the copy's children leaves the source's children alone. content_ is cleared first,
     * so setup on a populated instance replaces rather than appends.
     */
    public void setup(FcDd source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        for (int i = 0, size = source.content_.size(); i < size; i++) {
            addContent((IFcFlowMixed) source.getContent(i).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * Attributes are read first; then content_ is emptied and children are consumed from a stack
     * built over the element's children.
     */
    private void init(Element element) {
        RStack childStack = new RStack(element);

        //
        // property
        //

        id_ = URelaxer.getAttributePropertyAsString(element, "id");

        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

        content_.clear();

        RStack stack = childStack;

        // Each pass tries the candidate classes in a fixed order and adds an instance of the first
        // whose isMatch accepts the stack's top. The constructor gets the same stack, so the loop
        // depends on it consuming that child. The order decides which class wins when more than
        // one would accept. The loop ends at the first child that no candidate accepts, and
        // neither that child nor any later one is added.
        do {
            // Text is tried before every element type.
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
            } else if (FcFigure.isMatch(stack)) {
                addContent(new FcFigure(stack));
            } else if (FcImg.isMatch(stack)) {
                addContent(new FcImg(stack));
            } else if (FcIcon.isMatch(stack)) {
                addContent(new FcIcon(stack));
            } else if (FcLink.isMatch(stack)) {
                addContent(new FcLink(stack));
            } else if (FcJump.isMatch(stack)) {
                addContent(new FcJump(stack));
            } else if (FcFork.isMatch(stack)) {
                addContent(new FcFork(stack));
            } else if (FcP.isMatch(stack)) {
                addContent(new FcP(stack));
            } else if (FcSource.isMatch(stack)) {
                addContent(new FcSource(stack));
            } else if (FcNote.isMatch(stack)) {
                addContent(new FcNote(stack));
            } else if (FcWarning.isMatch(stack)) {
                addContent(new FcWarning(stack));
            } else if (FcOl.isMatch(stack)) {
                addContent(new FcOl(stack));
            } else if (FcUl.isMatch(stack)) {
                addContent(new FcUl(stack));
            } else if (FcFixme.isMatch(stack)) {
                addContent(new FcFixme(stack));
            } else if (FcTable.isMatch(stack)) {
                addContent(new FcTable(stack));
            } else if (FcAcronym.isMatch(stack)) {
                addContent(new FcAcronym(stack));
            } else if (FcDl.isMatch(stack)) {
                addContent(new FcDl(stack));
            } else if (FcStrong.isMatch(stack)) {
                addContent(new FcStrong(stack));
            } else if (FcEm.isMatch(stack)) {
                addContent(new FcEm(stack));
            } else if (FcCode.isMatch(stack)) {
                addContent(new FcCode(stack));
            } else if (FcSub.isMatch(stack)) {
                addContent(new FcSub(stack));
            } else if (FcSup.isMatch(stack)) {
                addContent(new FcSup(stack));
            } else if (FcBr.isMatch(stack)) {
                addContent(new FcBr(stack));
            } else if (FcAnchor.isMatch(stack)) {
                addContent(new FcAnchor(stack));
            } else {
                break;
            }
        } while (true);
    }

    /**
     * Goes through setup(FcDd), so the children are cloned as well.
     */
    public Object clone() {
        return new FcDd(this);
    }

    /**
     * Children are built inside the new dd element in list order before it is attached, so the
     * parent receives a complete subtree. Any node within a document may be the parent; a Document
     * parent gets dd as its root element.
     */
    public void makeElement(Node parent) {
        Document doc;

        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }

        Element element = doc.createElement("dd");

        //
        // property
        //

        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }

        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }

        for (int i = 0, size = content_.size(); i < size; i++) {
            IFcFlowMixed entry = (IFcFlowMixed) content_.get(i);
            entry.makeElement(element); // interface
        }

        parent.appendChild(element);
    }

    /**
     * Converts the file to a URL and defers to the URL overload.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }

    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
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
     * Produces a new Document whose root element is this dd, holding its children.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * The String and Node overloads wrap the value in one RString. The setContent versions replace
     * the whole list with that single entry, while the addContent versions append it. For example,
     * after addContent("a") and addContent("b"), setContent("c") leaves exactly one entry.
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
     * Returns a new array sized to the list, so resizing or reassigning its slots does not change
     * content_; the entries themselves are the same objects.
     */
    public IFcFlowMixed[] getContent() {
        IFcFlowMixed[] array = new IFcFlowMixed[content_.size()];
        return (IFcFlowMixed[]) (IFcFlowMixed[]) content_.toArray(array);
    }

    /**
     * Replaces the list with the array's entries in order. A null array throws a
     * NullPointerException at content.length, after the list has already been cleared.
     */
    public void setContent(IFcFlowMixed[] content) {
        content_.clear();
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    public void setContent(IFcFlowMixed content) {
        content_.clear();
        addContent(content);
    }

    /**
     * Appends with no check for duplicates, so the same object may appear more than once.
     */
    public void addContent(IFcFlowMixed content) {
        content_.add(content);
    }

    public void addContent(IFcFlowMixed[] content) {
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    /**
     * index must lie in 0 to sizeContent()-1 here and in the indexed set and remove methods,
     * otherwise the List throws IndexOutOfBoundsException.
     */
    public IFcFlowMixed getContent(int index) {
        return (IFcFlowMixed) content_.get(index);
    }

    public void setContent(int index, IFcFlowMixed content) {
        content_.set(index, content);
    }

    /**
     * Inserts before the entry currently at index; index may equal sizeContent() to append.
     */
    public void addContent(int index, IFcFlowMixed content) {
        content_.add(index, content);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    /**
     * Removes only the first entry equal to content by its equals method, and does nothing if none
     * is found.
     */
    public void removeContent(IFcFlowMixed content) {
        content_.remove(content);
    }

    public void clearContent() {
        content_.clear();
    }

    /**
     * Returns the fragment starting with <dd, with no XML declaration.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Emits <dd and its non-null attributes, asks every child for start-tag attributes, closes the
     * start tag, then writes every child's element text and </dd>. Two passes over content_ are
     * needed because all attributes must come before the >; children such as FcCode add nothing in
     * the first pass. With one FcCode child and no attributes, the output has the form
     * <dd><code>…</code></dd>.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<dd");

        //
        // property
        //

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

        for (int i = 0, size = content_.size(); i < size; i++) {
            IFcFlowMixed entry = (IFcFlowMixed) content_.get(i);
            entry.makeTextAttribute(buffer); // interface
        }
        buffer.append(">");

        for (int i = 0, size = content_.size(); i < size; i++) {
            IFcFlowMixed entry = (IFcFlowMixed) content_.get(i);
            entry.makeTextElement(buffer); // interface
        }

        buffer.append("</dd>");
    }

    /**
     * Writer variant of the same layout; an IOException stops output midway and propagates to the
     * caller.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<dd");

        //
        // property
        //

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

        for (int i = 0, size = content_.size(); i < size; i++) {
            IFcFlowMixed entry = (IFcFlowMixed) content_.get(i);
            entry.makeTextAttribute(buffer); // interface
        }
        buffer.write(">");

        for (int i = 0, size = content_.size(); i < size; i++) {
            IFcFlowMixed entry = (IFcFlowMixed) content_.get(i);
            entry.makeTextElement(buffer); // interface
        }

        buffer.write("</dd>");
    }

    /**
     * PrintWriter variant; write errors are recorded in the PrintWriter rather than thrown.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<dd");

        //
        // property
        //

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

        for (int i = 0, size = content_.size(); i < size; i++) {
            IFcFlowMixed entry = (IFcFlowMixed) content_.get(i);
            entry.makeTextAttribute(buffer); // interface
        }
        buffer.print(">");

        for (int i = 0, size = content_.size(); i < size; i++) {
            IFcFlowMixed entry = (IFcFlowMixed) content_.get(i);
            entry.makeTextElement(buffer); // interface
        }

        buffer.print("</dd>");
    }

    /**
     * A dd adds no attributes to an enclosing start tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * The AsString getters pass the raw attribute through URelaxer.getString, and the ByString
     * setters store the string unchanged.
     */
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
     * Returns the markup text, or Object's identity string if serializing throws.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * The element must be a dd, and after every child that some flow class accepts has been
     * consumed, the child stack must report isEmptyElement. A dd with a child no candidate
     * recognizes therefore fails here, even though init would still build it, stopping at that
     * child.
     */
    public static boolean isMatch(Element element) {

        //
        // element
        //

        if (!URelaxer.isTargetElement(element, "dd")) {
            return false;
        }

        RStack childStack = new RStack(element);

        boolean match = false;

        //
        // content_
        //

        if (RString.isMatch(childStack)) {
            match = true;
        }

        // Each successful candidate consumes one child and restarts from the first candidate, so
        // children may appear in any order and any number. The loop ends after a full pass in
        // which nothing matches.
        for (;;) {
            if (FcFigure.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcImg.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcIcon.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcLink.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcJump.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcFork.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcP.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcSource.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcNote.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcWarning.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcOl.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcUl.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcFixme.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcTable.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcAcronym.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcDl.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcStrong.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcEm.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcCode.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcSub.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcSup.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcBr.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            if (FcAnchor.isMatchHungry(childStack)) {
                match = true;
                continue;
            }

            break;
        }

        // Any child left unconsumed makes the dd fail to match.
        if (!childStack.isEmptyElement()) {
            return false;
        }

        return true;
    }

    /**
     * Checks the top of the stack without consuming it; a null peek means no match.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();

        if (element == null) {
            return false;
        }

        return isMatch(element);
    }

    /**
     * On success pops the dd so the caller's loop advances; on failure only peekElement has been
     * called.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();

        if (element == null) {
            return false;
        }

        if (isMatch(element)) {
            stack.popElement();
            return true;
        }

        return false;
    }

}
