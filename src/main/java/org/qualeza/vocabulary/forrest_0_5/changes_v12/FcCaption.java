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
 *  Caption for Table
 */
public class FcCaption
    implements Serializable, Cloneable {

    // ATTRIBUTES
        
    /**
     * id
     */
    private String id_;

    /**
     * xml:lang
     */
    private String xmlLang_;

    

    // ELEMENT MEMBERS

    /**
     * Mixed content
     */
    private List content_ = new ArrayList();
    

    // CONSTRUCTORS

    /**
     *  Constructs a new empty FcCaption.
     */
    public FcCaption() {
    }

    /**
     * Constructs a new FcCaption 
     *  from FcCaption source.
     *
     * @param source FcCaption from which to copy.
     */
    public FcCaption(FcCaption source) {
        // Deep copy: setup clones every content entry, so edits to the copy's children do not
        // reach source.
        setup(source);
    }

    /**
     *  Constructs a new FcCaption 
     *  from RStack stack.
     *
     * @param stack RStack from which to pop a value.
     */
    public FcCaption(RStack stack) {
        setup(stack);
    }

    /**
     * Constructs a new FcCaption
     *  from org.w3c.dom.Document. 
     *
     * @param doc Document from which to copy.
     */
    public FcCaption(Document doc) {
        setup(doc.getDocumentElement());
    }

    /**
     *  Constructs a new FcCaption 
     *  from org.w3c.dom.Element.
     *
     * @param element Element from which to copy.
     */
    public FcCaption(Element element) {
        setup(element);
    }

    /**
     * Constructs a new FcCaption
     *  from java.io.File.
     *
     * @param file File from which to copy.
     */
    public FcCaption(File file)
        throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }

    /**
     * Constructs a new FcCaption
     *  from a URI string.
     *
     * @param uri String from which to copy.
     */
    public FcCaption(String uri)
        throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }

    /**
     * Constructs a new FcCaption
     *  from java.net.URL.
     *
     * @param url URL from which to copy.
     */
    public FcCaption(URL url)
        throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }

    /**
     * Constructs a new FcCaption
     *  from java.io.InputStream.
     *
     * @param in InputStream from which to copy.
     */
    public FcCaption(InputStream in)
        throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }

    /**
     * Constructs a new FcCaption
     *  from org.xml.sax.InputSource.
     *
     * @param is InputSource from which to copy.
     */
    public FcCaption(InputSource is)
        throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    /**
     * Constructs a new FcCaption
     *  from java.io.Reader
     *
     * @param reader Reader from which to copy.
     */
    public FcCaption(Reader reader)
        throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    // SETUPS

    /**
     * Sets up this FcCaption 
     *  from FcCaption source.
     *
     * @param source FcCaption from which to copy.
     */
    public void setup(FcCaption source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        // Cleared first, so setup on an instance that already holds content replaces that content
        // instead of appending to it.
        content_.clear();
        int size = source.content_.size();
        for (int index = 0; index < size; index++) {
            // clone returns Object, hence the cast; entries only ever enter content_ through
            // methods typed IFcContentMixMixed, so the cast holds.
            addContent((IFcContentMixMixed) source.getContent(index).clone());
        }

    }

    /**
     *  Sets up this FcCaption
     *  from org.w3c.dom.Document .
     *
     * @param doc Document from which to copy.
     */
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    /**
     * Sets up this FcCaption 
     *  from org.w3c.dom.Element.
     *
     * @param element Element from which to copy.
     */
    public void setup(Element element) {
        init(element);
    }

    /**
     * Sets up this FcCaption using
     *  RStack stack.
     *
     * @param stack RStack from which to copy.
     */
    public void setup(RStack stack) {
        // Pops the caption element itself; its children are then read in init from a new RStack.
        init(stack.popElement());
    }

    /**
     * Initializes this FcCaption to the Element element.
     *
     * @param element Element from which to copy.
     */
    private void init(Element element) {
        // This stack walks the caption's own children and is separate from any stack the caption
        // itself was popped from.
        RStack stack = new RStack(element);

        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        
        // Clearing here makes repeated setup calls replace content rather than accumulate it.
        content_.clear();
        // Each pass takes one child in document order and tries the alternatives in the order
        // listed. A branch that matched without consuming from stack would repeat forever, so each
        // constructor taking an RStack here must pop what it matched.
        for (;;) {
          // Text is tried before any element type.
          if (RString.isMatch(stack)) {
                addContent(new RString(stack));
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
          } else if (FcAcronym.isMatch(stack)) {
                addContent(new FcAcronym(stack));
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
          } else {
                // The first child that no branch accepts ends parsing; children after it are not
                // read into content_.
                break;
          }
        }
    }

    /**
     * Clones this FcCaption.
     *
     * @return Object clone of this FcCaption.
     */
    public Object clone() {
        // Built through the copy constructor, so the clone owns copies of every content entry and
        // no CloneNotSupportedException can arise.
        return new FcCaption(this);
    }

    // GENERATE DOM TREE

    /**
     * Makes a org.w3c.dom.Element for FcCaption as
     *  a child of parent in a Document.
     *
     * @param parent Node parent.
     */
    public void makeElement(Node parent) {
        Document doc;
        // A Document returns null from getOwnerDocument, so a Document parent has to be used
        // directly; makeDocument relies on this.
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("caption");


        // A null attribute field is left off the element entirely.
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }

                // Children are built inside the new element before it is attached to parent, so
                // parent receives it complete.
                int size = content_.size();
                for (int index = 0; index < size; index++) {
                    IFcContentMixMixed value =
                        (IFcContentMixMixed) content_.get(index);
                    // Each entry appends its own node to element, in list order.
                    value.makeElement(element);
                }
        parent.appendChild(element);
    }

    // SETUP FROM XML SOURCES

    /**
     * Sets up FcCaption from a java.io.File.
     *
     * @param file File from which to get a Document.
     */
    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }

    /**
     * Sets up FcCaption from a URI (String).
     *
     * @param uri String rep of URL from which to get a Document.
     */
    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    /**
     * Sets up FcCaption from a java.net.URL.
     *
     * @param url URL from which to get a Document.
     */
    public void setup(URL url)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    /**
     * Sets up FcCaption from a java.io.InputStream.
     *
     * @param in InputStream from which to get a Document.
     */
    public void setup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    /**
     * Sets up FcCaption from a org.xml.sax.InputSource.
     *
     * @param is InputSource from which to get a Document.
     */
    public void setup(InputSource is)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    /**
     * Sets up FcCaption from a java.io.Reader.
     *
     * @param reader Reader from which to get a Document.
     */
    public void setup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Generates an xml document for this FcCaption in
     * org.w3c.dom.
     *
     * @return Document new Document.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }
    
    // ELEMENT METHODS

    /**
     * Sets Content property of this FcCaption
     *  from a String.
     *
     * @param string String with which to set content.
     */
    public void setContent(String string) {
        // Replaces all existing content with one text entry.
        setContent(new RString(string));
    }

    /**
     * Adds Content property of this FcCaption
     *  from a String.
     *
     * @param string String with which to add content.
     */
    public void addContent(String string) {
        // Appends one text entry after the current content.
        addContent(new RString(string));
    }
    

    /**
     * Sets Content property of this FcCaption
     *  from a String.
     *
     * @param string String with which to set content.
     */
    public void setContentByString(String string) {
        setContent(new RString(string));
    }

    /**
     * Adds Content property of this FcCaption
     *  from a String.
     *
     * @param string String with which to add content.
     */
    public void addContentByString(String string) {
        addContent(new RString(string));
    }
    

    /**
     * Sets Content property of this FcCaption
     *  from a DOM Node.
     *
     * @param node Node with which to set content.
     */
    public void setContent(Node node) {
        setContent(new RString(node));
    }

    /**
     * Adds Content property of this FcCaption
     *  from a DOM Node.
     *
     * @param node Node with which to add content.
     */
    public void addContent(Node node) {
        addContent(new RString(node));
    }
    

    // PROPERTY METHODS
    
    /**
     * Gets the id property of this FcCaption.
     *
     * @return String.
     */
    public String getId() {
        return id_;
    }
    
    /**
     * Sets the id propery of this FcCaption.
     *
     * @param id String.
     */
    public void setId(String id) {
        id_ = id;
    }
        
    /**
     * Gets the xmlLang property of this FcCaption.
     *
     * @return String.
     */
    public String getXmlLang() {
        return xmlLang_;
    }
    
    /**
     * Sets the xmlLang propery of this FcCaption.
     *
     * @param xmlLang String.
     */
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }
        
    

    /**
     * Gets the content property of this FcCaption.
     *
     * @return IFcContentMixMixed[].
     */
    public IFcContentMixMixed[] getContent() {
        IFcContentMixMixed[] array = new IFcContentMixMixed [content_.size()];
        // Returns a new array on every call; changing the array does not change content_, though
        // the entries themselves are shared.
        return (IFcContentMixMixed[])((List)content_).toArray(array);
    }

    /**
     * Sets the content property of this FcCaption.
     *
     * @param content IFcContentMixMixed[].
     */
    public void setContent(IFcContentMixMixed[] content) {
        // Replaces the whole list. A null array throws NullPointerException after content_ has
        // already been cleared.
        content_.clear();
        for (int index = 0; index < content.length; index++) {
            addContent(content[index]);
        }
    }

    /**
     * Sets the content property of this FcCaption.
     *
     * @param content IFcContentMixMixed.
     */
    public void setContent(IFcContentMixMixed content) {
            // Replaces the whole list with this one entry.
            content_.clear();
            addContent(content);
    }

    /**
     * Adds a value to the content property of this FcCaption.
     *
     * @param content IFcContentMixMixed.
     */
    public void addContent(IFcContentMixMixed content) {
        // No null or duplicate check: the same object added twice is output twice, and a null
        // entry fails once the output methods call it.
        content_.add(content);
    }

    /**
     * Appends an array content of content property of this FcCaption.
     *
     * @param content IFcContentMixMixed[].
     */
    public void addContent(IFcContentMixMixed[] content) {
        for (int index = 0; index < content.length; index++) {
            addContent(content[index]);
        }
    }
    
    /**
     * Gives the size of Content property of this FcCaption.
     *
     * @return int.
     */
    public int sizeContent() {
        return content_.size();
    }

    /**
     * Gets the content property of this FcCaption.
     *
     * @param index int.
     *
     * @return IFcContentMixMixed.
     */
    public IFcContentMixMixed getContent(int index) {
        return (IFcContentMixMixed) content_.get(index);
    }

    /**
     * Sets the value of the indexed content property of this FcCaption.
     *
     * @param index int.
     * @param content IFcContentMixMixed.
     */
    public void setContent(int index, IFcContentMixMixed content) {
        // The index must be in 0..size-1, otherwise ArrayList throws IndexOutOfBoundsException.
        content_.set(index, content);
    }

    /**
     * Adds the indexed value to the content property of this FcCaption.
     *
     * @param index int.
     * @param content IFcContentMixMixed.
     */
    public void addContent(int index, IFcContentMixMixed content) {
        // The index may be 0..size; passing size appends at the end.
        content_.add(index, content);
    }

    /**
     * Removes the indexed value to the content property of this FcCaption.
     *
     * @param index int.
     */
    public void removeContent(int index) {
        // Later entries shift down by one; an index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        content_.remove(index);
    }

    /**
     * Removes from the content property of this FcCaption.
     *
     * @param content IFcContentMixMixed.
     */
    public void removeContent(IFcContentMixMixed content) {
        // Removes only the first entry equal to content by equals; any further equal entries
        // remain.
        content_.remove(content);
    }

    /**
     * Clears content property of this FcCaption.
     */
    public void clearContent() {
        content_.clear();
    }
    

    // GENERATE TEXT STRING

    /**
     * Makes a (text) Document for FcCaption.
     *
     * @return String, text representation for a Document which describes
     * this FcCaption.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Makes a (text) Element for FcCaption
     *  and appends it to the StringBuffer buffer.
     *
     * @param buffer StringBuffer 
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<caption");
                            

        if (id_ != null) {
            buffer.append(" id=\"");
            // The value sits between double quotes, so it goes through escapeAttrQuot before being
            // written.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }

        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }

            
        // This first pass runs while the start tag is still open, so anything a child writes from
        // makeTextAttribute lands inside the caption's start tag. FcBr writes nothing in this
        // pass, so a br child adds nothing to the start tag.
        int size = content_.size();
        for (int i=0; i<size; i++) {
            IFcContentMixMixed value =
                (IFcContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }

        // Closes the start tag; only now do children write their elements, in list order. With id
        // "x", no xml:lang and a single FcBr child the result is <caption
        // id="x"><br></br></caption>.
        buffer.append(">");

        // The size is read again before the second pass.
        size = content_.size();
        for (int i=0; i<size; i++) {
            IFcContentMixMixed value =
                (IFcContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.append("</caption>");

    }

    /**
     * Makes a (text) Element for FcCaption
     *  and writes it to the java.io.Writer buffer.
     *
     * @param buffer Writer 
     */
    public void makeTextElement(Writer buffer) throws IOException {
        // Must produce the same text as the StringBuffer and PrintWriter forms; the three
        // overloads are kept in step by hand.
        buffer.write("<caption");
                            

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
            IFcContentMixMixed value =
                (IFcContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }

        buffer.write(">");

        size = content_.size();
        for (int i=0; i<size; i++) {
            IFcContentMixMixed value =
                (IFcContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.write("</caption>");

    }

    /**
     * Makes a (text) Element for FcCaption
     *  and prints it to the java.io.PrintWriter buffer
     *
     * @param buffer PrintWriter 
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<caption");
                            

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
            IFcContentMixMixed value =
                (IFcContentMixMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }

        buffer.print(">");

        size = content_.size();
        for (int i=0; i<size; i++) {
            IFcContentMixMixed value =
                (IFcContentMixMixed) content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.print("</caption>");

    }

    /**
     * Makes a (text) Attribute for FcCaption
     *  and appends it to the StringBuffer buffer.
     *
     * @param buffer StringBuffer 
     */
    public void makeTextAttribute(StringBuffer buffer) {

    }

    /**
     * Makes a (text) Attribute for FcCaption
     *  and writes it to the java.io.Writer buffer.
     *
     * @param buffer Writer 
     */
    public void makeTextAttribute(Writer buffer) throws IOException {

    }

    /**
     * Makes a (text) Attribute for FcCaption
     *  and prints it to the java.io.PrintWriter buffer
     *
     * @param buffer PrintWriter 
     */
    public void makeTextAttribute(PrintWriter buffer) {

    }
    

    // XMLISH
    
    /**
     * Gets the id property of this FcCaption.
     *
     * @return String.
     */
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }
    
    /**
     * Gets the xmlLang property of this FcCaption.
     *
     * @return String.
     */
    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }
    

    /**
     * Sets the id propery of this FcCaption.
     *
     * @param string String.
     */
    public void setIdByString(String string) {
        setId(string);
    }
    
    /**
     * Sets the xmlLang propery of this FcCaption.
     *
     * @param string String.
     */
    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }
    

    /**
     * Gives the string representation of this FcCaption.
     *
     * @return String a (text) representation of a Document for this FcCaption.
     */
    public String toString() {
        try {
            // Any exception while building the text falls back to Object's toString, so toString
            // does not throw from here.
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    // MATCHES

    /**
     * Matches this FcCaption to Element element.
     *
     * @param element Element with which to match.
     *
     * @return boolean indicating whether there is a match.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "caption")) return false;
        RStack target = new RStack(element);
        boolean matched = false;
        matched = RString.isMatch(target);
        // Each isMatchHungry call pops one child it accepts, so the loop walks the children left
        // to right; the first child every branch rejects stops it.
        for (;;) {

                // Branch order matches the one in init; keep both lists in step so that whatever
                // isMatch accepts, init can read.
                if (FcImg.isMatchHungry(target)) {
                        matched = true;
                } else if (FcIcon.isMatchHungry(target)) {
                        matched = true;
                } else if (FcLink.isMatchHungry(target)) {
                        matched = true;
                } else if (FcJump.isMatchHungry(target)) {
                        matched = true;
                } else if (FcFork.isMatchHungry(target)) {
                        matched = true;
                } else if (FcAcronym.isMatchHungry(target)) {
                        matched = true;
                } else if (FcStrong.isMatchHungry(target)) {
                        matched = true;
                } else if (FcEm.isMatchHungry(target)) {
                        matched = true;
                } else if (FcCode.isMatchHungry(target)) {
                        matched = true;
                } else if (FcSub.isMatchHungry(target)) {
                        matched = true;
                } else if (FcSup.isMatchHungry(target)) {
                        matched = true;
                } else if (FcBr.isMatchHungry(target)) {
                        matched = true;
                } else {
                        break;
                }
        }

        // A child the loop rejected is still on the stack, so the caption matches only when every
        // child was consumed.
        if (!target.isEmptyElement()) return false;

        
        return true;
    }

    /**
     * Matches this FcCaption to RStack stack (without decomposing).
     *
     * @param stack RStack with which to match.
     *
     * @return boolean indicating whether there is a match.
     */

    public static boolean isMatch(RStack stack) {
        // Only peeks, so the stack is unchanged whatever the result and a parent can go on to try
        // another alternative.
        Element element = stack.peekElement();
        // An empty stack is never a match.
        if (element == null) return false;
        return isMatch(element);
    }
    
    /**
     * Matches this FcCaption to RStack stack (greedily -- it might decompose).
     *
     * @param stack RStack with which to match.
     *
     * @return boolean indicating whether there is a match.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            // Consumes the caption only on success; on failure the stack is left as it was.
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }
}
