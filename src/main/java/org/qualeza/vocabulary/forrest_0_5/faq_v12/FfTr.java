/*
 * Converts a "tr" element with "th" and "td" cell children into an object and back. Every input
 * form is parsed to a Document, whose root element goes to init. init reads the id and xml:lang
 * attributes and turns each leading th or td child into an FfTh or FfTd, kept in order in
 * content_. makeElement and the makeTextElement overloads write the row back out with its cells in
 * that order. The static isMatch methods check a "tr" element's structure without building
 * anything.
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

public class FfTr implements Serializable, Cloneable
{
    /**
     * A null attribute field means the attribute is absent, and the output methods leave it out.
     */
    private String id_;
    private String xmlLang_;
    /**
     * Holds the cells in document order. Every add path takes IFfTrChoice, so FfTh and FfTd items
     * sit side by side in one list.
     */
    private List content_ = new ArrayList();

    public FfTr() {
    }

    public FfTr(FfTr source) {
        setup(source);
    }

    /**
     * Takes the next element off the caller's stack through setup(RStack).
     */
    public FfTr(RStack stack) {
        setup(stack);
    }

    public FfTr(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FfTr(Element element) {
        setup(element);
    }

    public FfTr(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }

    public FfTr(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }

    public FfTr(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }

    public FfTr(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }

    public FfTr(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public FfTr(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
     * Attributes are copied by reference. Cells are copied through their own clone, so the copy
     * gets separate cell objects. Existing content is cleared first.
     */
    public void setup(FfTr source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        {
            int size = source.content_.size();
            for(int i=0;i<size;i++) {
                addContent((IFfTrChoice)((IFfTrChoice)source.getContent(i)).clone());
            }
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops, so it must follow an isMatch(RStack) check, which only peeked.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * A new RStack over this element keeps reading the cells apart from the stack the caller
     * holds.
     */
    private void init(Element element) {
        RStack stack = new RStack((Element)element);
        {
            id_ = (String)URelaxer.getAttributePropertyAsString(element, "id");
        }
        {
            xmlLang_ = (String)URelaxer.getAttributePropertyAsString(element, "xml:lang");
        }

        content_.clear();
        // On each pass th is tried before td; whichever matches constructs the cell, which pops
        // it. The loop stops at the first child that is neither, and children after it are not
        // read. Example: children [th, td, td] give three entries in that order.
        for(;;) {
            if(FfTh.isMatch((RStack)stack)) {
                FfTh child;
                child = new FfTh((RStack)stack);
                addContent((FfTh)child);
                continue;
            }
            if(FfTd.isMatch((RStack)stack)) {
                FfTd child;
                child = new FfTd((RStack)stack);
                addContent((FfTd)child);
                continue;
            }
            break;
        }
    }

    /**
     * Uses the copy constructor, so the cells are cloned too.
     */
    public Object clone() {
        return new FfTr(this);
    }

    /**
     * A Document parent receives the row as its root element; any other node supplies its owner
     * document. Cells are appended to the row before the row is appended to parent.
     */
    public void makeElement(Node parent) {
        Document doc = null;
        if(parent instanceof Document) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("tr");
        if(id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if(xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }

        {
            int size = content_.size();
            for(int i=0;i<size;i++) {
                IFfTrChoice value = (IFfTrChoice)content_.get(i);
                value.makeElement(element);
            }
        }

        parent.appendChild(element);
    }

    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }

    /**
     * Each parse form ends at setup(Document) and then init. A parse failure throws before any
     * field changes.
     */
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
     * Builds a new empty Document whose root is this row.
     */
    public Document makeDocument() throws ParserConfigurationException {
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
     * Returns a new array, but the cells in it are the live objects held by this row.
     */
    public IFfTrChoice[] getContent() {
        IFfTrChoice[] array = new IFfTrChoice[content_.size()];
        return (IFfTrChoice[])(IFfTrChoice[])content_.toArray(array);
    }

    public void setContent(IFfTrChoice[] content) {
        content_.clear();
        for(int i=0;i<content.length;i++) {
            addContent(content[i]);
        }
    }

    public void setContent(IFfTrChoice content) {
        content_.clear();
        addContent(content);
    }

    public void addContent(IFfTrChoice content) {
        content_.add(content);
    }

    public void addContent(IFfTrChoice[] content) {
        for(int i=0;i<content.length;i++) {
            addContent(content[i]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    /**
     * The index-based accessors defer to List and throw IndexOutOfBoundsException outside the
     * list's range.
     */
    public IFfTrChoice getContent(int index) {
        return (IFfTrChoice)content_.get(index);
    }

    public void setContent(int index,IFfTrChoice content) {
        content_.set(index,content);
    }

    public void addContent(int index,IFfTrChoice content) {
        content_.add(index,content);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    public void removeContent(IFfTrChoice content) {
        content_.remove(content);
    }

    public void clearContent() {
        content_.clear();
    }

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Writes "<tr", then each non-null attribute escaped with URelaxer.escapeAttrQuot, then each
     * cell's makeTextAttribute into the still-open tag. After that come ">", each cell as an
     * element, and "</tr>". FfTh's makeTextAttribute writes nothing, so a th cell adds no
     * attribute text here.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<tr");
        if(id_ != null) {
            buffer.append(" id="+'"');
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append('"');
        }
        if(xmlLang_ != null) {
            buffer.append(" xml:lang="+'"');
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append('"');
        }

        {
            int size = content_.size();
            for(int i=0;i<size;i++) {
                IFfTrChoice value = (IFfTrChoice)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }

        buffer.append(">");

        {
            int size = content_.size();
            for(int i=0;i<size;i++) {
                IFfTrChoice value = (IFfTrChoice)content_.get(i);
                value.makeTextElement(buffer);
            }
        }

        buffer.append("</tr>");
    }

    /**
     * Same output as the StringBuffer form, sent to a Writer. Write errors propagate as
     * IOException.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<tr");
        if(id_ != null) {
            buffer.write(" id="+'"');
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write('"');
        }
        if(xmlLang_ != null) {
            buffer.write(" xml:lang="+'"');
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write('"');
        }

        {
            int size = content_.size();
            for(int i=0;i<size;i++) {
                IFfTrChoice value = (IFfTrChoice)content_.get(i);
                value.makeTextAttribute((Writer)buffer);
            }
        }

        buffer.write(">");

        {
            int size = content_.size();
            for(int i=0;i<size;i++) {
                IFfTrChoice value = (IFfTrChoice)content_.get(i);
                value.makeTextElement(buffer);
            }
        }

        buffer.write("</tr>");
    }

    /**
     * Same output on a PrintWriter, which reports errors only through checkError.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<tr");
        if(id_ != null) {
            buffer.print(" id="+'"');
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print('"');
        }
        if(xmlLang_ != null) {
            buffer.print(" xml:lang="+'"');
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print('"');
        }

        {
            int size = content_.size();
            for(int i=0;i<size;i++) {
                IFfTrChoice value = (IFfTrChoice)content_.get(i);
                value.makeTextAttribute((PrintWriter)buffer);
            }
        }

        buffer.print(">");

        {
            int size = content_.size();
            for(int i=0;i<size;i++) {
                IFfTrChoice value = (IFfTrChoice)content_.get(i);
                value.makeTextElement(buffer);
            }
        }

        buffer.print("</tr>");
    }

    /**
     * Writes nothing, so a row adds no attribute text to an enclosing tag.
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
     * If rendering throws, it falls back to Object's default text.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch(Exception e) {
        }
        return super.toString();
    }

    /**
     * The first child must be a th or td, or the row is rejected at once, so at least one cell is
     * required. The loop then consumes any further th and td children. Any child left over fails
     * the match. Example: [td, th] is accepted, while a td followed by a child neither class
     * accepts is rejected.
     */
    public static boolean isMatch(Element element) {
        if(!URelaxer.isTargetElement(element, "tr")) {
            return false;
        }
        RStack stack = new RStack(element);
        boolean $match$;
        $match$ = false;
        if(FfTh.isMatchHungry((RStack)stack)) {
            $match$ = true;
        } else {
            if(FfTd.isMatchHungry((RStack)stack)) {
                $match$ = true;
            } else {
                return false;
            }
        }
        for(;;) {
            if(FfTh.isMatchHungry((RStack)stack)) {
                $match$ = true;
                continue;
            }
            if(FfTd.isMatchHungry((RStack)stack)) {
                $match$ = true;
                continue;
            }
            break;
        }
        if(!stack.isEmptyElement()) {
            return false;
        }
        return true;
    }
    /**
     * Peeks only, leaving the stack unchanged for a later constructor call.
     */
    public static boolean isMatch(RStack stack) {
        Element element = (Element)stack.peekElement();
        if(element == null) {
            return false;
        }
        return isMatch(element);
    }
    /**
     * Pops the element only when it matches; otherwise the stack stays as it was.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = (Element)stack.peekElement();
        if(element == null) {
            return false;
        }
        if(isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
