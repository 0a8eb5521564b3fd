/*
 * Models a notice element that has an optional id, an optional xml:lang and an ordered list of
 * mixed content items, and converts it between DOM, parsed sources and markup text. Every source
 * overload (file, URI, URL, stream, reader) is parsed by UJAXP into a Document, whose root element
 * goes to init. init walks the children with an RStack and builds one content object per matched
 * child. makeElement and the three makeTextElement overloads write the same state back out, as DOM
 * nodes or as escaped markup. The static isMatch methods test an element's shape without building
 * any objects.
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

public class FtNotice implements Serializable, Cloneable {

    
    /**
     * Null means the attribute is absent: makeElement and every makeTextElement overload leave out
     * null attributes.
     */
    private String id_;
    private String xmlLang_;
    
    /**
     * Raw list kept in document order. Every add path takes IFtContentMixMixed, so the casts in
     * the getters and writers hold. Output writes the items in this order.
     */
    private List content_ = new ArrayList();
    
    
    public FtNotice() {
    }
    
    
    /**
     * Deep copy: see setup(FtNotice).
     */
    public FtNotice(FtNotice source) {
        setup(source);
    }
    
    /**
     * Reads the next element from the shared stack and pops it, so the caller's stack moves past
     * this notice.
     */
    public FtNotice(RStack stack) {
        setup(stack);
    }
    
    /**
     * Only the root element is read; the rest of the document is ignored.
     */
    public FtNotice(Document doc) {
        this(doc.getDocumentElement());
    }
    
    public FtNotice(Element element) {
        setup(element);
    }
    
    public FtNotice(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }
    
    public FtNotice(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }
    
    public FtNotice(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }
    
    public FtNotice(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }
    
    public FtNotice(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }
    
    public FtNotice(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }
    
    
    /**
     * Copies both attributes and stores a clone of each source item rather than the item itself.
     * Clearing first makes setup replace the current content instead of appending to it.
     */
    public void setup(FtNotice source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        
        content_.clear();
        
        int size = source.content_.size();
        for (int i = 0; i < size; i++) {
            addContent((IFtContentMixMixed) source.getContent(i).clone());
        }
    }
    
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }
    
    public void setup(Element element) {
        init(element);
    }
    
    public void setup(RStack stack) {
        // popElement removes the element, so each call advances the stack by one element.
        init(stack.popElement());
    }
    
    
    /**
     * Replaces both attributes and all content from the element. A fresh RStack over the element
     * drives the loop. On each pass the types are tried in a fixed order and the first one that
     * matches is constructed from the stack. The loop ends at the first child that no type
     * accepts, and any children after it are not read. The loop ends only because each matched
     * constructor takes its node off the stack.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);

        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        
        content_.clear();
        
        loop : while (true) {

            // Text is tried before the element types on every pass.
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
                continue loop;
            }
            if (FtImg.isMatch(stack)) {
                addContent(new FtImg(stack));
                continue loop;
            }
            if (FtLink.isMatch(stack)) {
                addContent(new FtLink(stack));
                continue loop;
            }
            if (FtJump.isMatch(stack)) {
                addContent(new FtJump(stack));
                continue loop;
            }
            if (FtAcronym.isMatch(stack)) {
                addContent(new FtAcronym(stack));
                continue loop;
            }
            if (FtStrong.isMatch(stack)) {
                addContent(new FtStrong(stack));
                continue loop;
            }
            if (FtCode.isMatch(stack)) {
                addContent(new FtCode(stack));
                continue loop;
            }
            if (FtSub.isMatch(stack)) {
                addContent(new FtSub(stack));
                continue loop;
            }
            if (FtSup.isMatch(stack)) {
                addContent(new FtSup(stack));
                continue loop;
            }
            if (FtEm.isMatch(stack)) {
                addContent(new FtEm(stack));
                continue loop;
            }
            if (FtBr.isMatch(stack)) {
                addContent(new FtBr(stack));
                continue loop;
            }
            if (FtIcon.isMatch(stack)) {
                addContent(new FtIcon(stack));
                continue loop;
            }
            if (FtFork.isMatch(stack)) {
                addContent(new FtFork(stack));
                continue loop;
            }
            break loop;
        }
        
    }
    
    /**
     * Returns a deep copy through the copy constructor.
     */
    public Object clone() {
        return new FtNotice(this);
    }
    
    public void makeElement(Node parent) {
        Document doc;
        // The check is needed because getOwnerDocument returns null when called on a Document, so
        // a Document parent must be used directly.
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        // Attributes are set first, then each item appends its own nodes under this element in
        // list order. The finished element is attached to the parent last.
        Element element = doc.createElement("notice");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }
    
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        // The file is converted to a URL and parsed the same way as any URL.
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
    
    public Document makeDocument() throws ParserConfigurationException {
        // The new, empty document gets this notice as its root element.
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }
    
    
    /**
     * The String and Node overloads wrap the value in an RString. The set forms replace the whole
     * list with that single text item, and the add forms append it.
     */
    public void setContent(String value) {
        setContent(new RString(value));
    }
    
    public void addContent(String value) {
        addContent(new RString(value));
    }
    
    /**
     * Same effect as setContent(String).
     */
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
     * Returns a new array on each call. Changing the array does not change the list, but the items
     * inside are the same objects.
     */
    public IFtContentMixMixed[] getContent() {
        IFtContentMixMixed[] array = new IFtContentMixMixed[content_.size()];
        return (IFtContentMixMixed[]) (IFtContentMixMixed[]) content_.toArray(array);
    }

    /**
     * Clears first, so a null array throws NullPointerException and leaves the list empty.
     */
    public void setContent(IFtContentMixMixed[] content) {
        content_.clear();
        for (int i = 0; i < content.length; i++) {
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
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }
    
    public int sizeContent() {
        return content_.size();
    }

    /**
     * Indexes follow ArrayList rules; an index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public IFtContentMixMixed getContent(int index) {
        return (IFtContentMixMixed) content_.get(index);
    }
    
    public void setContent(int index, IFtContentMixMixed content) {
        content_.set(index, content);
    }
    
    /**
     * Inserts at the index and shifts later items right; an index equal to the size appends.
     */
    public void addContent(int index, IFtContentMixMixed content) {
        content_.add(index, content);
    }
    
    public void removeContent(int index) {
        content_.remove(index);
    }
    
    
    /**
     * Removes only the first item that equals the argument; does nothing if there is none.
     */
    public void removeContent(IFtContentMixMixed content) {
        content_.remove(content);
    }
    
    
    
    public void clearContent() {
        content_.clear();
    }
    
    
    /**
     * Produces the markup text with no XML declaration; the result begins with the notice start
     * tag.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer) {
        // Attribute values are passed through getString and then escapeAttrQuot. For example, with
        // id null and xmlLang "en", the start tag opens as <notice xml:lang="en". Before the start
        // tag is closed, each item may add attributes to it through makeTextAttribute. Each item
        // then writes its own body inside the element.
        buffer.append("<notice");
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
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        size = content_.size();
        for (int i = 0; i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</notice>");
    }
    
    /**
     * Same steps as the StringBuffer version. Any IOException from the writer propagates, and the
     * tag may be left half written.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<notice");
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
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        size = content_.size();
        for (int i = 0; i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</notice>");
    }
    
    /**
     * Same steps again. PrintWriter does not throw on write errors; these show up only through its
     * checkError.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<notice");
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
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        size = content_.size();
        for (int i = 0; i < size; i++) {
            IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</notice>");
    }
    
    /**
     * No-ops: a notice adds no attributes to an enclosing element's start tag when it is used as
     * content there.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    public void makeTextAttribute(Writer buffer) throws IOException {
    }
    public void makeTextAttribute(PrintWriter buffer) {
    }
    
    
    /**
     * Both AsString getters pass the stored value through URelaxer.getString.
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
     * Falls back to Object's toString if generating the markup throws any exception.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }
    
    
    /**
     * Checks the element name, then runs through the children on a separate RStack without
     * building content objects. Text is tested once before the loop; RString.isMatch only sets the
     * flag there. Inside the loop the hungry variants take each matched child off the stack, and
     * passes repeat until none of them matches.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "notice")) {
            return false;
        }
        RStack target = new RStack(element);

        boolean $match$ = false;

        if (RString.isMatch(target)) {
            $match$ = true;
        }
        
        loop : while (true) {

            if (FtImg.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            if (FtLink.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            if (FtJump.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            if (FtAcronym.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            if (FtStrong.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            if (FtCode.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            if (FtSub.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            if (FtSup.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            if (FtEm.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            if (FtBr.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            if (FtIcon.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            if (FtFork.isMatchHungry(target)) {
                $match$ = true;
                continue loop;
            }
            
            break loop;
        }

        
        // Anything left over means a child that no type accepts, so the element is rejected. A
        // notice with no children passes, because the loop breaks at once and nothing is left.
        if (!target.isEmptyElement()) {
            return false;
        }

        return true;
    }
    
    public static boolean isMatch(RStack stack) {
        // Peeks without popping; null means there is no element at the top of the stack.
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }
    
    /**
     * Pops the element only when it matches, so on a miss the caller can try other types on the
     * same stack.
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
