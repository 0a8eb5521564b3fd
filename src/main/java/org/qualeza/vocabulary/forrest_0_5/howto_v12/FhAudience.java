/*
 * Maps an XML "audience" element to a mutable Java object and back. Input from a file, URI, URL,
 * stream, input source or reader is parsed by UJAXP into a DOM Document, whose root element goes
 * to init. init reads three attributes and then takes child elements off an RStack as blocks,
 * trying a fixed list of block types. Output goes to a DOM tree through makeElement and
 * makeDocument, or to text through the makeTextElement overloads. The static isMatch methods test
 * whether an element fits the expected shape without building an object, which lets a parent
 * choose this type before consuming the element.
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
 * Cloning is deep: clone goes through the copy constructor, which clones every block.
 */
public class FhAudience implements Serializable, Cloneable {
    private String title_;
    private String id_;
    private String xmlLang_;
    /**
     * Holds IFhBlocksChoice children in document order; the list is raw, so every read casts its
     * entries.
     */
    private List blocks_ = new ArrayList();
    
    /**
     * Only title gets a value here, the empty string, so makeElement writes title="" while id and
     * xml:lang, left null, are omitted.
     */
    public FhAudience() {
        title_ = "";
    }
    
    public FhAudience(FhAudience source) {
        setup(source);
    }
    
    /**
     * Unlike the isMatch methods, this consumes input: setup(RStack) pops the top element off the
     * caller's stack.
     */
    public FhAudience(RStack stack) {
        setup(stack);
    }
    
    public FhAudience(Document doc) {
        setup(doc.getDocumentElement());
    }
    
    public FhAudience(Element element) {
        setup(element);
    }
    
    public FhAudience(File file)
        throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }
    
    public FhAudience(String uri)
        throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }
    
    public FhAudience(URL url)
        throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }
    
    public FhAudience(InputStream in)
        throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }
    
    public FhAudience(InputSource is)
        throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }
    
    public FhAudience(Reader reader)
        throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }
    
    /**
     * Strings are copied by reference and each block is cloned, so the copy shares no block object
     * with the source; clearing first makes this replace any existing blocks rather than append to
     * them.
     */
    public void setup(FhAudience source) {
        setTitle(source.getTitle());
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        blocks_.clear();
        for (int i = 0, size = source.blocks_.size(); i < size; i++)
            addBlocks((IFhBlocksChoice)(source.getBlocks(i)).clone());
    }
    
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }
    
    public void setup(Element element) {
        init(element);
    }
    
    /**
     * Popping advances the caller's stack past this element, so a parent's parsing loop moves on
     * to the next sibling.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }
    
    /**
     * The RStack built here walks the element's children. Each pass offers the next child to the
     * eleven block types in a fixed order, and the first whose isMatch accepts it builds the
     * block. The loop stops at the first child no type accepts, and anything still on the stack is
     * not read. Each matching constructor must take its element off the stack; otherwise the same
     * child would match forever.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        title_ = URelaxer.getAttributePropertyAsString(element, "title");
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        // Clearing makes a repeated setup replace the block list instead of appending to it.
        blocks_.clear();
        for (;;) {
            if (FhFigure.isMatch(stack)) {
                addBlocks(new FhFigure(stack));
                continue;
            }
            if (FhAnchor.isMatch(stack)) {
                addBlocks(new FhAnchor(stack));
                continue;
            }
            if (FhP.isMatch(stack)) {
                addBlocks(new FhP(stack));
                continue;
            }
            if (FhSource.isMatch(stack)) {
                addBlocks(new FhSource(stack));
                continue;
            }
            if (FhNote.isMatch(stack)) {
                addBlocks(new FhNote(stack));
                continue;
            }
            if (FhWarning.isMatch(stack)) {
                addBlocks(new FhWarning(stack));
                continue;
            }
            if (FhFixme.isMatch(stack)) {
                addBlocks(new FhFixme(stack));
                continue;
            }
            if (FhTable.isMatch(stack)) {
                addBlocks(new FhTable(stack));
                continue;
            }
            if (FhOl.isMatch(stack)) {
                addBlocks(new FhOl(stack));
                continue;
            }
            if (FhUl.isMatch(stack)) {
                addBlocks(new FhUl(stack));
                continue;
            }
            if (FhDl.isMatch(stack)) {
                addBlocks(new FhDl(stack));
                continue;
            }
            break;
        }
    }
    
    public Object clone() {
        return new FhAudience(this);
    }
    
    /**
     * A Document's own getOwnerDocument returns null under DOM, so a Document parent is used
     * directly. Null attributes are skipped. Blocks are built as children in list order, and the
     * finished element is appended to the parent last.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document)
            doc = (Document)parent;
        else
            doc = parent.getOwnerDocument();
        Element element = doc.createElement("audience");
        if (title_ != null)
            URelaxer.setAttributePropertyByString(element, "title", title_);
        if (id_ != null)
            URelaxer.setAttributePropertyByString(element, "id", id_);
        if (xmlLang_ != null)
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        for (int i = 0, size = blocks_.size(); i < size; i++) {
            IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }
    
    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException {
        // Converts the file to a URL and reuses the URL path.
        setup(file.toURL());
    }
    
    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }
    
    public void setup(URL url)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }
    
    public void setup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }
    
    public void setup(InputSource is)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }
    
    public void setup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }
    
    /**
     * Creates a new document whose root is the element built by makeElement.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }
    
    public String getTitle() {
        return title_;
    }
    
    public void setTitle(String title) {
        title_ = title;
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
     * Returns a new array on each call; changing the array leaves the list alone, though its
     * entries are the same block objects.
     */
    public IFhBlocksChoice[] getBlocks() {
        IFhBlocksChoice[] array = new IFhBlocksChoice[blocks_.size()];
        return (IFhBlocksChoice[])blocks_.toArray(array);
    }
    
    /**
     * The list is cleared before the array is read, so a null array throws NullPointerException
     * and leaves the list empty.
     */
    public void setBlocks(IFhBlocksChoice[] blocks) {
        blocks_.clear();
        for (int i = 0; i < blocks.length; i++)
            addBlocks(blocks[i]);
    }
    
    /**
     * Replaces all blocks with just this one.
     */
    public void setBlocks(IFhBlocksChoice blocks) {
        blocks_.clear();
        addBlocks(blocks);
    }
    
    public void addBlocks(IFhBlocksChoice blocks) {
        blocks_.add(blocks);
    }
    
    public void addBlocks(IFhBlocksChoice[] blocks) {
        for (int i = 0; i < blocks.length; i++) {
            addBlocks(blocks[i]);
        }
    }
    
    public int sizeBlocks() {
        return blocks_.size();
    }
    
    /**
     * An index outside 0..sizeBlocks()-1 throws IndexOutOfBoundsException from the list.
     */
    public IFhBlocksChoice getBlocks(int index) {
        return (IFhBlocksChoice)blocks_.get(index);
    }
    
    public void setBlocks(int index, IFhBlocksChoice blocks) {
        blocks_.set(index, blocks);
    }
    
    public void addBlocks(int index, IFhBlocksChoice blocks) {
        blocks_.add(index, blocks);
    }
    
    public void removeBlocks(int index) {
        blocks_.remove(index);
    }
    
    /**
     * Removes only the first entry equal to the argument under equals; when none is equal, nothing
     * changes.
     */
    public void removeBlocks(IFhBlocksChoice blocks) {
        blocks_.remove(blocks);
    }
    
    public void clearBlocks() {
        blocks_.clear();
    }
    
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }
    
    /**
     * Writes the opening tag with each non-null attribute escaped for a double-quoted value. Each
     * block then gets a chance to add attributes to this tag before ">" is written, and a second
     * pass writes each block's content. The element is never self-closed: with title "Users", the
     * other fields null and no blocks, the output is <audience title="Users"></audience>.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<audience");
        if (title_ != null) {
            buffer.append(" title=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.append("\"");
        }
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
        for (int i = 0, size = blocks_.size(); i < size; i++) {
            IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        for (int i = 0, size = blocks_.size(); i < size; i++) {
            IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</audience>");
    }
    
    /**
     * Same output as the StringBuffer version; an IOException from the writer stops the method
     * midway and leaves partial output already written.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<audience");
        if (title_ != null) {
            buffer.write(" title=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.write("\"");
        }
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
        for (int i = 0, size = blocks_.size(); i < size; i++) {
            IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        for (int i = 0, size = blocks_.size(); i < size; i++) {
            IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</audience>");
    }
    
    /**
     * Same output again; PrintWriter does not throw on write errors, so a caller must check
     * checkError to find a failed write.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<audience");
        if (title_ != null) {
            buffer.print(" title=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.print("\"");
        }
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
        for (int i = 0, size = blocks_.size(); i < size; i++) {
            IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        for (int i = 0, size = blocks_.size(); i < size; i++) {
            IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</audience>");
    }
    
    /**
     * No-op: this element adds no attributes to its parent's opening tag when it appears as a
     * child.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    
    public void makeTextAttribute(Writer buffer) throws IOException {
    }
    
    public void makeTextAttribute(PrintWriter buffer) {
    }
    
    /**
     * These AsString getters pass the stored value through URelaxer.getString instead of returning
     * it directly.
     */
    public String getTitleAsString() {
        return URelaxer.getString(getTitle());
    }
    
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }
    
    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }
    
    /**
     * These ByString setters store the given string unchanged.
     */
    public void setTitleByString(String string) {
        setTitle(string);
    }
    
    public void setIdByString(String string) {
        setId(string);
    }
    
    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }
    
    /**
     * If text serialization throws, this falls back to Object.toString, so printing the object
     * never fails on bad content.
     */
    public String toString() {
        try {
            return makeTextDocument();
        }
        catch (Exception e) {
            return super.toString();
        }
    }
    
    /**
     * Accepts the element only if it is named audience, has a title attribute and has only block
     * children. Children of the eleven block types are consumed greedily, in any order and any
     * number, including none. The final emptiness check rejects the element if any other child
     * remains. Unlike init, which does not look for title, this test requires it.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "audience"))
            return false;
        RStack target = new RStack(element);
        boolean $match$ = false;
        if (!URelaxer.hasAttributeHungry(target, "title"))
            return false;
        $match$ = true;
        for (;;) {
            if (FhFigure.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhAnchor.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhP.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhSource.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhNote.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhWarning.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhFixme.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhTable.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhOl.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhUl.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhDl.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            break;
        }
        if (!target.isEmptyElement())
            return false;
        return true;
    }
    
    /**
     * Only peeks, so the stack is unchanged whatever the result; an empty stack gives false.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null)
            return false;
        return isMatch(element);
    }
    
    /**
     * Pops only on a match, so a failed test leaves the stack as it was for the next candidate
     * type.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null)
            return false;
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
