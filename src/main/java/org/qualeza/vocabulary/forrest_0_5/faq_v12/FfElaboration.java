/*
 * Represents an "elaboration" XML element: optional id and xml:lang attributes plus an ordered
 * list of text and inline child objects. Instances are filled from a copy, an element stack, a DOM
 * element or document, or a parsed file, URI, URL, stream, source or reader; every parsing path
 * ends in init, which clears content_ and refills it. The object is written back either as a DOM
 * element under a given parent or as markup text to a StringBuffer, Writer or PrintWriter. Static
 * isMatch tests whether an element has this shape, and isMatchHungry also pops it from a stack so
 * an enclosing parser can move past it.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Cloneable is honored by clone(), which builds a new instance through the copy constructor
 * instead of Object.clone, so content entries are cloned one by one.
 */
public class FfElaboration implements Serializable, Cloneable, IFfQuestionMixed, IFfQuestionMixedChoice {

    /**
     * A null id_ or xmlLang_ means the attribute is left out by makeElement and by every
     * makeTextElement overload.
     */
    private String id_;
    private String xmlLang_;

    /**
     * Raw list kept in document order; reads cast each entry to IFfContentMixMixed, so only such
     * objects should be stored. The String and Node overloads wrap their value in an RString
     * first.
     */
    private java.util.List content_ = new java.util.ArrayList();

    public FfElaboration() {
    }

    public FfElaboration(FfElaboration source) {
        setup(source);
    }

    /**
     * Takes the element from the stack with popElement, so the caller's stack moves past it.
     */
    public FfElaboration(RStack stack) {
        setup(stack);
    }

    /**
     * Only the root element of the document is read.
     */
    public FfElaboration(org.w3c.dom.Document doc) {
        setup(doc.getDocumentElement());
    }

    public FfElaboration(org.w3c.dom.Element element) {
        setup(element);
    }

    /**
     * The File, URI, URL, stream, source and reader constructors parse first, so they can throw
     * I/O, SAX or parser-configuration exceptions.
     */
    public FfElaboration(java.io.File file)
            throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }

    public FfElaboration(String uri)
            throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(uri);
    }

    public FfElaboration(java.net.URL url)
            throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }

    public FfElaboration(InputStream in)
            throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }

    public FfElaboration(org.xml.sax.InputSource is)
            throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }

    public FfElaboration(Reader reader)
            throws IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }

    /**
     * Attribute strings are shared, while each content entry is cloned so the copy's children can
     * change without touching the source. If source is this object, the clear below also empties
     * source.content_, so size is 0 and the result is empty.
     */
    public void setup(FfElaboration source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        int size = source.content_.size();
        for (int i=0; i<size; i++) {
            addContent((IFfContentMixMixed)(source.getContent(i).clone()));
        }
    }

    public void setup(org.w3c.dom.Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(org.w3c.dom.Element element) {
        init(element);
    }

    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * Builds an RStack from the element, reads both attributes, then tries each candidate type in
     * a fixed order. The first match builds an object from the stack and the loop restarts from
     * RString; when nothing matches, the loop ends and any remaining children are not stored.
     */
    private void init(org.w3c.dom.Element element) {
        RStack stack = new RStack(element);

        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

        // Clearing first makes a repeated setup replace the content instead of appending to it.
        content_.clear();
        for (;;) {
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
            // No candidate matched the current stack position, so parsing of the content ends
            // here.
            break;
        }
    }

    public Object clone() {
        return new FfElaboration(this);
    }

    /**
     * When parent is itself a Document it is used directly, because a DOM Document's
     * getOwnerDocument returns null.
     */
    public void makeElement(org.w3c.dom.Node parent) {
        org.w3c.dom.Document doc;
        if (parent instanceof org.w3c.dom.Document) doc = (org.w3c.dom.Document)parent;
        else doc = parent.getOwnerDocument();

        org.w3c.dom.Element element = doc.createElement("elaboration");

        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }

        // Each child appends its own node under the new element in list order, before the element
        // is attached to parent.
        int size = content_.size();
        for (int i=0; i<size; i++) {
            IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        // The file is turned into a URL and parsed through the URL overload.
        setup(file.toURL());
    }

    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(java.net.URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(org.xml.sax.InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }
    
    /**
     * Creates an empty document and makes the elaboration element its root.
     */
    public org.w3c.dom.Document makeDocument() throws ParserConfigurationException {
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * Replaces all content with a single RString; setContentByString and the Node overload do the
     * same through RString's other constructors.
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

    public void setContent(org.w3c.dom.Node value) {
        setContent(new RString(value));
    }
    
    public void addContent(org.w3c.dom.Node value) {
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
     * The array is sized to the list, so toArray fills and returns this new array; changing the
     * array does not change the list, but the entries are the same objects.
     */
    public IFfContentMixMixed[] getContent() {
        IFfContentMixMixed[] array = new IFfContentMixMixed[content_.size()];
        return (IFfContentMixMixed[])(IFfContentMixMixed[])content_.toArray(array);
    }

    /**
     * Entries are appended as given, with no null check; a null array throws NullPointerException
     * when its length is read.
     */
    public void setContent(IFfContentMixMixed[] content) {
        content_.clear();
        for (int i=0; i<content.length; i++) {
            addContent(content[i]);
        }
    }

    /**
     * Leaves exactly one entry, the given one.
     */
    public void setContent(IFfContentMixMixed content) {
        content_.clear();
        addContent(content);
    }

    public void addContent(IFfContentMixMixed content) {
        content_.add(content);
    }

    public void addContent(IFfContentMixMixed[] content) {
        for (int i=0; i<content.length; i++) {
            addContent(content[i]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    /**
     * An index outside 0 to sizeContent()-1 throws IndexOutOfBoundsException from the list; the
     * same holds for the index-based set, add and remove.
     */
    public IFfContentMixMixed getContent(int index) {
        return (IFfContentMixMixed)content_.get(index);
    }

    public void setContent(int index, IFfContentMixMixed content) {
        content_.set(index, content);
    }

    public void addContent(int index, IFfContentMixMixed content) {
        content_.add(index, content);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    /**
     * Removes only the first entry equal to content, and does nothing if none is found.
     */
    public void removeContent(IFfContentMixMixed content) {
        content_.remove(content);
    }

    public void clearContent() {
        content_.clear();
    }

    /**
     * Collects the markup in a StringBuffer and returns it as a string.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Attribute values pass through URelaxer.getString and escapeAttrQuot before being quoted.
     * Each child first gets a makeTextAttribute call while the start tag is still open, then a
     * makeTextElement call after ">". With both attributes null and no content, the output is
     * <elaboration></elaboration>.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<elaboration");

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
            IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");

        size = content_.size();
        for (int i=0; i<size; i++) {
            IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
            value.makeTextElement(buffer);
        }

        buffer.append("</elaboration>");
    }

    /**
     * Same sequence as the StringBuffer form. An IOException from the writer stops output partway
     * and is passed to the caller.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<elaboration");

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
            IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");

        size = content_.size();
        for (int i=0; i<size; i++) {
            IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
            value.makeTextElement(buffer);
        }

        buffer.write("</elaboration>");
    }

    /**
     * PrintWriter does not throw on write errors; the caller has to call checkError to find out
     * whether output failed.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<elaboration");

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
            IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");

        size = content_.size();
        for (int i=0; i<size; i++) {
            IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
            value.makeTextElement(buffer);
        }

        buffer.print("</elaboration>");
    }

    /**
     * The elaboration adds nothing to an enclosing start tag, so all three makeTextAttribute
     * overloads are empty.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * Returns the id after URelaxer.getString, which is also used when the attribute is written as
     * text.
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
     * If building the text throws, falls back to Object's identity string so toString itself never
     * throws.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * The name test comes first, and a new RStack then walks the children without changing any
     * caller's stack. A leading RString is only tested, while inline children are consumed by
     * isMatchHungry until none fits. The do-while(false) lets break reach the final return true.
     */
    public static boolean isMatch(org.w3c.dom.Element element) {
        do {
            if (! URelaxer.isTargetElement(element, "elaboration")) {
                return false;
            }
            RStack target = new RStack(element);
            boolean $match$ = false;

            if (RString.isMatch(target)) {
                $match$ = true;
            }
            for (;;) {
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
            // The element matches only if every child was consumed; a leftover child gives false.
            if (target.isEmptyElement()) break;
            return false;
        } while (false);
        return true;
    }

    /**
     * peekElement leaves the stack unchanged, and a null element (nothing to read) means no match.
     */
    public static boolean isMatch(RStack stack) {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) return false;
        return isMatch(element);
    }

    /**
     * The element is popped only on success, so a failed test leaves the stack in place for the
     * caller's next candidate.
     */
    public static boolean isMatchHungry(RStack stack) {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
