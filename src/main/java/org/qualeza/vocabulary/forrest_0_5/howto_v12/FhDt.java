/*
 * Models a dt element as an optional id, an optional xml:lang and an ordered list of mixed content
 * items: text and the inline elements its DTD allows. An instance is filled by copying another
 * FhDt, from a DOM Document or Element, from an RStack cursor, or from a file, URI, URL, stream,
 * InputSource or reader that UJAXP first parses into a Document. Parsing reads both attributes,
 * then takes children off a stack one at a time, trying each content type in a fixed order until
 * none fits. The object is written back out either as a DOM element appended to a parent node or
 * as markup text sent to a StringBuffer, Writer or PrintWriter. The static isMatch methods test
 * whether an element is named dt and whether every child is accepted content, without building an
 * object.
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
 * dt element.
 *
 *    <b>DTD:</b>
 * <pre>
 * &lt;!ELEMENT dt (#PCDATA | img | icon | acronym | strong | em | code | sub | sup | br | link | jump |
 *      fork)*>
 * </pre>
 *
 */
public class FhDt implements Serializable, Cloneable {

/**
 * Null means the attribute is absent, and both serializers then leave it out.
 */
private String id_;
private String xmlLang_;
/**
 * Raw list of IFhContentMixMixed items in document order, so every read casts back to that
 * interface.
 */
private List content_ = new ArrayList();

    public FhDt() {
    }

    public FhDt(FhDt source) {
        setup(source);
    }

    /**
     * Reads the element on top of the caller's stack and removes it, so the caller's cursor moves
     * past this dt.
     */
    public FhDt(RStack stack) {
        setup(stack);
    }

    public FhDt(Document doc) {
        setup(doc);
    }

    public FhDt(Element element) {
        setup(element);
    }

    public FhDt(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }

    public FhDt(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }

    public FhDt(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }

    public FhDt(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }

    public FhDt(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public FhDt(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
     * Attribute strings are shared, but the list is cleared and refilled with the result of
     * clone() on each source item. The two objects therefore never share an item list, and any
     * earlier content of this object is dropped.
     */
    public void setup(FhDt source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        int size = source.content_.size();
        for (int i=0; i<size; i++) {
            addContent((IFhContentMixMixed) source.getContent(i).clone());
        }
    }

    public void setup(Document doc) {
        // Only the root element is passed on, and its name is not checked here.
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack stack) {
        // Pops without matching first, so callers are expected to test with isMatch(RStack) before
        // calling this.
        init(stack.popElement());
    }

    /**
     * Works on a fresh stack over this element's children, leaving the caller's stack untouched.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        // Clearing first makes a repeated setup replace the content rather than append to it.
        content_.clear();
        // On each pass the first type whose matcher accepts the top child builds an item from the
        // stack, then the loop starts again. It can only end if each of those constructors takes
        // its child off the stack. At the first child no type accepts, the loop stops, and that
        // child and any after it are dropped without an error.
        while (true) {
            if (RString.isMatch(stack)) {
                addContent(new RString(stack)); continue;
            }
            if (FhImg.isMatch(stack)) {
                addContent(new FhImg(stack)); continue;
            }
            if (FhIcon.isMatch(stack)) {
                addContent(new FhIcon(stack)); continue;
            }
            if (FhAcronym.isMatch(stack)) {
                addContent(new FhAcronym(stack)); continue;
            }
            if (FhStrong.isMatch(stack)) {
                addContent(new FhStrong(stack)); continue;
            }
            if (FhEm.isMatch(stack)) {
                addContent(new FhEm(stack)); continue;
            }
            if (FhCode.isMatch(stack)) {
                addContent(new FhCode(stack)); continue;
            }
            if (FhSub.isMatch(stack)) {
                addContent(new FhSub(stack)); continue;
            }
            if (FhSup.isMatch(stack)) {
                addContent(new FhSup(stack)); continue;
            }
            if (FhBr.isMatch(stack)) {
                addContent(new FhBr(stack)); continue;
            }
            if (FhLink.isMatch(stack)) {
                addContent(new FhLink(stack)); continue;
            }
            if (FhJump.isMatch(stack)) {
                addContent(new FhJump(stack)); continue;
            }
            if (FhFork.isMatch(stack)) {
                addContent(new FhFork(stack)); continue;
            }
            break;
        }
    }

    public Object clone() {
        // Goes through the copy constructor, so the content items are cloned as well.
        return new FhDt(this);
    }

    public void makeElement(Node parent) {
        Document doc;
        // A Document parent makes dt its root element, while any other node supplies its owner
        // document so the new element can be appended to it.
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("dt");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        // Each item adds its own DOM node under the new element, in list order.
        int size = content_.size();
        for (int i=0; i<size; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed) content_.get(i);
            value.makeElement(element);
        }
        // The element is attached only after it is complete.
        parent.appendChild(element);
    }

    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        // Converts the file to a URL and parses it the same way as the URL overload.
        setup(file.toURL());
    }

    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
        // Parses the source into a Document and then reads its root element.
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
        // Returns a new document whose root element is this dt.
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    public void setContent(String value) {
        // The String and Node overloads wrap the value in RString: set forms replace all content
        // with that one item, add forms append it.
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

    /**
     * Getter : 
     *
     *     <b>attribute:</b>
     * <pre>
     * &lt;xs:attribute ref=&quot;id&quot; use=&quot;optional&quot;>&lt;/xs:attribute>
     * </pre>
     * 
     */
    public String getId() {
        return id_;
    }

    /**
     * Setter : 
     *
     *     <b>attribute:</b>
     * <pre>
     * &lt;xs:attribute ref=&quot;id&quot; use=&quot;optional&quot;>&lt;/xs:attribute>
     * </pre>
     * 
     */
    public void setId(String id) {
        id_ = id;
    }

    /**
     * Getter : 
     *
     *     <b>attribute:</b>
     * <pre>
     * &lt;xs:attribute ref=&quot;xml:lang&quot; use=&quot;optional&quot;>&lt;/xs:attribute>
     * </pre>
     * 
     */
    public String getXmlLang() {
        return xmlLang_;
    }

    /**
     * Setter : 
     *
     *     <b>attribute:</b>
     * <pre>
     * &lt;xs:attribute ref=&quot;xml:lang&quot; use=&quot;optional&quot;>&lt;/xs:attribute>
     * </pre>
     * 
     */
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }

    public IFhContentMixMixed[] getContent() {
        // The returned array is new, so resizing it does not touch the list, but the items in it
        // are the same objects.
        IFhContentMixMixed[] array = new IFhContentMixMixed[content_.size()];
        return (IFhContentMixMixed[]) (IFhContentMixMixed[]) content_.toArray(array);
    }

    public void setContent(IFhContentMixMixed[] content) {
        // The list is cleared before the array is read, so a null array leaves the content empty
        // when the NullPointerException is thrown.
        content_.clear();
        for (int i=0; i<content.length; i++) {
            addContent(content[i]);
        }
    }

    public void setContent(IFhContentMixMixed content) {
        content_.clear();
        addContent(content);
    }

    public void addContent(IFhContentMixMixed content) {
        content_.add(content);
    }

    public void addContent(IFhContentMixMixed[] content) {
        for (int i=0; i<content.length; i++) {
            addContent(content[i]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    public IFhContentMixMixed getContent(int index) {
        // An index outside 0 to size minus 1 throws IndexOutOfBoundsException from the list.
        return (IFhContentMixMixed) content_.get(index);
    }

    public void setContent(int index, IFhContentMixMixed content) {
        // Replaces the item in place, while addContent(int, ...) inserts and shifts later items up
        // by one.
        content_.set(index, content);
    }

    public void addContent(int index, IFhContentMixMixed content) {
        content_.add(index, content);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    public void removeContent(IFhContentMixMixed content) {
        // Removes the first item equal to the argument and does nothing if there is none.
        content_.remove(content);
    }

    public void clearContent() {
        content_.clear();
    }

    public String makeTextDocument() {
        // Produces only the dt markup, with no XML declaration.
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer) {
        // Attribute values go inside double quotes after escapeAttrQuot. Before the start tag
        // closes, each content item may add attributes to it, then the items write their body
        // text. For example, id "a" with no lang and no content gives <dt id="a"></dt>. The end
        // tag is written even when the content is empty.
        buffer.append("<dt");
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
        for (int i=0; i<size; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        size = content_.size();
        for (int i=0; i<size; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</dt>");
    }

    public void makeTextElement(Writer buffer) throws IOException {
        // Follows the same steps as the StringBuffer form. An IOException from the writer stops it
        // part way, and the text already written stays written.
        buffer.write("<dt");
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
        for (int i=0; i<size; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        size = content_.size();
        for (int i=0; i<size; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</dt>");
    }

    public void makeTextElement(PrintWriter buffer) {
        // Follows the same steps again, but PrintWriter reports write errors through checkError
        // instead of throwing.
        buffer.print("<dt");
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
        for (int i=0; i<size; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        size = content_.size();
        for (int i=0; i<size; i++) {
            IFhContentMixMixed value = (IFhContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</dt>");
    }

    /**
     * When dt itself is a content item, it adds no attributes to its parent's start tag.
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
        // If building the markup throws, the default Object text is returned instead.
        try {
            return makeTextDocument();
        }
        catch (Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(Element element) {
        // A wrong element name fails at once, before any child is looked at.
        if (!URelaxer.isTargetElement(element, "dt")) return false;
        RStack target = new RStack(element);
        boolean $match$ = false;
        // Text is tested with RString.isMatch before the loop. Inside the loop each inline type's
        // isMatchHungry pops a child it accepts, so those children can appear any number of times
        // and in any order.
        if (RString.isMatch(target)) {
            $match$ = true;
        }
        while (true) {
            if (FhImg.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhIcon.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhAcronym.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhStrong.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhEm.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhCode.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhSub.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhSup.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhBr.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhLink.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhJump.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FhFork.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            break;
        }
        // The result depends only on whether every child was taken off the stack: a child no type
        // accepts makes it false, and an element with no children matches.
        if (!target.isEmptyElement()) return false;
        return true;
    }

    public static boolean isMatch(RStack stack) {
        // Only peeks, so the stack is unchanged, and an empty stack gives false.
        Element element = stack.peekElement();
        if (element == null) return false;
        return isMatch(element);
    }

    /**
     * Pops the element only when it matches, letting a parent's matcher step through its children
     * in turn.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }

}
