/*
 * Maps an ol element, with optional id, xml:lang and spacing attributes and an ordered list of
 * nested ol, li, dl and ul children, to a Java object, and writes it back as DOM or XML text. Each
 * source-based entry point (file, URI, URL, stream, reader, InputSource) builds a Document through
 * UJAXP and reaches init through setup(Element). A parent that is parsing its own children uses
 * setup(RStack) instead, which pops this element off the shared stack first. init reads the
 * attributes and then consumes matching children from a stack in document order. The static
 * isMatch and isMatchHungry check the same content model without building objects, and makeElement
 * and the makeTextElement variants emit the fields and children in list order.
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
 * Implementing IFfOlChoice lets an FfOl be held in another FfOl's content list, which is how
 * nested ordered lists are stored.
 */
public class FfOl implements Serializable, Cloneable, IFfOlChoice, IFfFlowMixed, IFfFlowMixedChoice, IFfUlChoice, IFfBodyChoice, IFfSectionChoice {
    /**
     * Known values for the spacing attribute; setSpacing and init store any string, so nothing
     * here checks against these two.
     */
    public static final String SPACING_NORMAL = "normal";
    public static final String SPACING_COMPACT = "compact";

    private String id_;
    private String xmlLang_;
    private String spacing_;
    /**
     * Children in document order, each an IFfOlChoice; init fills it with FfOl, FfLi, FfDl or FfUl
     * objects, and both writers emit it in this order.
     */
    private List content_ = new ArrayList();

    public FfOl() {
    }

    public FfOl(FfOl source) {
        setup(source);
    }

    /**
     * Pops the next element from the caller's stack and parses it; the element's name is not
     * checked here, so callers test isMatch(stack) first, as init does.
     */
    public FfOl(RStack stack) {
        setup(stack);
    }

    public FfOl(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FfOl(Element element) {
        setup(element);
    }

    public FfOl(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }

    public FfOl(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }

    public FfOl(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }

    public FfOl(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }

    public FfOl(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public FfOl(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
     * Copies the three attribute strings and then rebuilds the content from a clone of each source
     * child, so the copy's list does not share child objects with the source's list.
     */
    public void setup(FfOl source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        setSpacing(source.getSpacing());

        // Clearing first makes setup on an already filled object replace its children instead of
        // appending to them.
        content_.clear();
        for (int i_ = 0, size_ = source.content_.size(); i_ < size_; i_++) {
            addContent((IFfOlChoice)source.getContent(i_).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Popping moves the caller's stack past this ol, so the caller's next match test sees whatever
     * follows it.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    private void init(Element element) {
        // A fresh stack over this element; the matchers below peek at it, and the child
        // constructors pop from it.
        final RStack stack = new RStack(element);

        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        spacing_ = URelaxer.getAttributePropertyAsString(element, "spacing");

        content_.clear();
        // Each pass tries the four child kinds in a fixed order and starts over after any match.
        // The first element that none of them accepts ends the loop, and that element and anything
        // after it are left unread without an error. Example: li, ul, then an unaccepted element
        // gives two content entries.
        while (true) {
            if (FfOl.isMatch(stack)) {
    addContent(new FfOl(stack));
    continue;
}
if (FfLi.isMatch(stack)) {
    addContent(new FfLi(stack));
    continue;
}
if (FfDl.isMatch(stack)) {
    addContent(new FfDl(stack));
    continue;
}
if (FfUl.isMatch(stack)) {
    addContent(new FfUl(stack));
    continue;
}

            break;
        }
    }

    /**
     * Deep copy through the copy constructor, so the clone's content list holds cloned children.
     */
    public Object clone() {
        return new FfOl(this);
    }

    public void makeElement(Node parent) {
        Document doc;

        // A Document has no owner document in DOM, so when the parent is the Document itself, it
        // is used directly to create the element.
        if (parent instanceof Document) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }

        // Attributes are set only for non-null fields, so an unset field yields no attribute
        // rather than an empty one.
        Element element = doc.createElement("ol");

        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        if (spacing_ != null) {
            URelaxer.setAttributePropertyByString(element, "spacing", spacing_);
        }

        for (int i_ = 0, size_ = content_.size(); i_ < size_; i_++) {
            IFfOlChoice value = (IFfOlChoice)content_.get(i_);
            value.makeElement(element);
        }

        // The element is attached only after its attributes and all children are in place.
        parent.appendChild(element);
    }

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
     * Passes the new Document itself as the parent, so this ol becomes its root element.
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

    public String getSpacing() {
        return spacing_;
    }

    public void setSpacing(String spacing) {
        spacing_ = spacing;
    }

    /**
     * Returns a new array; changing it does not change the list, but the child objects are shared.
     */
    public IFfOlChoice[] getContent() {
        IFfOlChoice[] array = new IFfOlChoice[content_.size()];
        return (IFfOlChoice[])(IFfOlChoice[])content_.toArray(array);
    }

    /**
     * Replaces all content. A null array throws NullPointerException after the list has already
     * been cleared.
     */
    public void setContent(IFfOlChoice[] content) {
        content_.clear();
        for (int i_ = 0; i_ < content.length; i_++) {
            addContent(content[i_]);
        }
    }

    public void setContent(IFfOlChoice content) {
        content_.clear();
        addContent(content);
    }

    /**
     * Null and duplicate entries are stored as given; a null entry is later dereferenced by
     * makeElement and makeTextElement.
     */
    public void addContent(IFfOlChoice content) {
        content_.add(content);
    }

    public void addContent(IFfOlChoice[] content) {
        for (int i_ = 0; i_ < content.length; i_++) {
            addContent(content[i_]);
        }
    }

    public int sizeContent() {
        return content_.size();
    }

    /**
     * Out-of-range indexes throw IndexOutOfBoundsException from the underlying ArrayList.
     */
    public IFfOlChoice getContent(int index) {
        return (IFfOlChoice)content_.get(index);
    }

    public void setContent(int index, IFfOlChoice content) {
        content_.set(index, content);
    }

    public void addContent(int index, IFfOlChoice content) {
        content_.add(index, content);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    /**
     * Removes only the first entry equal to content, as List.remove(Object) does.
     */
    public void removeContent(IFfOlChoice content) {
        content_.remove(content);
    }

    public void clearContent() {
        content_.clear();
    }

    /**
     * Returns just the element's markup, with no XML declaration in front of it.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);

        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<ol");

        
                // Example: id "x", spacing "compact" and no xml:lang give the opening text <ol
                // id="x" spacing="compact"; each value passes through URelaxer.escapeAttrQuot
                // before it goes inside the quotes.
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
            
        
                if (spacing_ != null) {
                    buffer.append(" spacing=\"");
                    buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
                    buffer.append("\"");
                }
            
        
        // Children may append attributes to this opening tag before it is closed; FfOl's own
        // makeTextAttribute is empty, so a nested ol adds nothing here.
        for (int i_ = 0, size_ = content_.size(); i_ < size_; i_++) {
            IFfOlChoice value = (IFfOlChoice)content_.get(i_);
            value.makeTextAttribute(buffer);
        }

        buffer.append(">");

        // With no children the output is <ol></ol>, not a self-closing tag.
        for (int i_ = 0, size_ = content_.size(); i_ < size_; i_++) {
            IFfOlChoice value = (IFfOlChoice)content_.get(i_);
            value.makeTextElement(buffer);
        }

        buffer.append("</ol>");
    }

    /**
     * Produces the same text as the StringBuffer variant; any IOException from the writer
     * propagates to the caller.
     */
    public void makeTextElement(Writer buffer) throws java.io.IOException {
        buffer.write("<ol");

        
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
            
        
                if (spacing_ != null) {
                    buffer.write(" spacing=\"");
                    buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
                    buffer.write("\"");
                }
            
        
        for (int i_ = 0, size_ = content_.size(); i_ < size_; i_++) {
            IFfOlChoice value = (IFfOlChoice)content_.get(i_);
            value.makeTextAttribute(buffer);
        }

        buffer.write(">");

        for (int i_ = 0, size_ = content_.size(); i_ < size_; i_++) {
            IFfOlChoice value = (IFfOlChoice)content_.get(i_);
            value.makeTextElement(buffer);
        }

        buffer.write("</ol>");
    }

    /**
     * PrintWriter.print does not throw, so write errors surface only through the PrintWriter's
     * checkError.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<ol");

        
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
            
        
                if (spacing_ != null) {
                    buffer.print(" spacing=\"");
                    buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
                    buffer.print("\"");
                }
            
        
        for (int i_ = 0, size_ = content_.size(); i_ < size_; i_++) {
            IFfOlChoice value = (IFfOlChoice)content_.get(i_);
            value.makeTextAttribute(buffer);
        }

        buffer.print(">");

        for (int i_ = 0, size_ = content_.size(); i_ < size_; i_++) {
            IFfOlChoice value = (IFfOlChoice)content_.get(i_);
            value.makeTextElement(buffer);
        }

        buffer.print("</ol>");
    }

    /**
     * An ol contributes no attributes to its parent's opening tag; the three variants are empty
     * for that reason.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws java.io.IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    public String getSpacingAsString() {
        return URelaxer.getString(getSpacing());
    }

    public void setIdByString(String string) {
        setId(string);
    }

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    public void setSpacingByString(String string) {
        setSpacing(string);
    }

    /**
     * Any exception while building the text falls back to Object's default class-name-and-hash
     * form.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
        }

        return super.toString();
    }

    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "ol")) {
            return false;
        }

        // Each matcher below pops the child it accepts, so whatever is left on target afterwards
        // is the unmatched tail.
        RStack target = new RStack(element);
        boolean $match$ = false;

        // at least one child item is required
        if (isMatchHungry(target)) {
            $match$ = true;
        } else if (FfLi.isMatchHungry(target)) {
            $match$ = true;
        } else if (FfDl.isMatchHungry(target)) {
            $match$ = true;
        } else if (FfUl.isMatchHungry(target)) {
            $match$ = true;
        } else {
            return false;
        }

        // After the first required child, consumes every further child that fits any of the four
        // kinds, in any mix.
        while (true) {
            if (isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfLi.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfDl.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }
            if (FfUl.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            break;
        }

        // Accepts only when nothing is left, so a single stray child rejects the whole ol.
        // Example: li, li gives true; li followed by an element none of the four accepts gives
        // false.
        return target.isEmptyElement();
    }
    
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        // A null peek means no element is left to test, so the result is false without any name
        // check.
        return (element != null) && isMatch(element);
    }

    /**
     * Pops only on success, so a failed test leaves the stack unchanged and the next alternative
     * can be tried on the same element.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();

        if (element != null) {
            if (isMatch(element)) {
                stack.popElement();
                return true;
            }
        }

        return false;
    }

}
