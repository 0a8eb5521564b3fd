package org.qualeza.vocabulary.forrest_0_5.document_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 *  Force Line Break
 */
public class FdBr
    implements Serializable, Cloneable, IFdContentMixMixed, IFdContentMixMixedChoice, IFdLinkContentMixMixed, IFdLinkContentMixMixedChoice, IFdTitleMixed, IFdTitleMixedChoice, IFdFlowMixed, IFdFlowMixedChoice {

    // ATTRIBUTES
        
    /**
     * id
     */
    private String id_;

    /**
     * xml:lang
     */
    private String xmlLang_;


    // CONSTRUCTORS

    /**
     *  Constructs a new empty FdBr.
     */
    public FdBr() {
    }

    /**
     * Constructs a new FdBr 
     *  from FdBr source.
     *
     * @param source FdBr from which to copy.
     */
    public FdBr(FdBr source) {
        // Both fields are Strings, which are immutable, so sharing them with source gives an
        // independent copy.
        setup(source);
    }

    /**
     *  Constructs a new FdBr 
     *  from RStack stack.
     *
     * @param stack RStack from which to pop a value.
     */
    public FdBr(RStack stack) {
        // FdCaption.init calls this only after isMatch(stack) has accepted the top element, so the
        // popped element is a br.
        setup(stack);
    }

    /**
     * Constructs a new FdBr
     *  from org.w3c.dom.Document. 
     *
     * @param doc Document from which to copy.
     */
    public FdBr(Document doc) {
        setup(doc.getDocumentElement());
    }

    /**
     *  Constructs a new FdBr 
     *  from org.w3c.dom.Element.
     *
     * @param element Element from which to copy.
     */
    public FdBr(Element element) {
        setup(element);
    }

    /**
     * Constructs a new FdBr
     *  from java.io.File.
     *
     * @param file File from which to copy.
     */
    public FdBr(File file)
        throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }

    /**
     * Constructs a new FdBr
     *  from a URI string.
     *
     * @param uri String from which to copy.
     */
    public FdBr(String uri)
        throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }

    /**
     * Constructs a new FdBr
     *  from java.net.URL.
     *
     * @param url URL from which to copy.
     */
    public FdBr(URL url)
        throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }

    /**
     * Constructs a new FdBr
     *  from java.io.InputStream.
     *
     * @param in InputStream from which to copy.
     */
    public FdBr(InputStream in)
        throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }

    /**
     * Constructs a new FdBr
     *  from org.xml.sax.InputSource.
     *
     * @param is InputSource from which to copy.
     */
    public FdBr(InputSource is)
        throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    /**
     * Constructs a new FdBr
     *  from java.io.Reader
     *
     * @param reader Reader from which to copy.
     */
    public FdBr(Reader reader)
        throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    // SETUPS

    /**
     * Sets up this FdBr 
     *  from FdBr source.
     *
     * @param source FdBr from which to copy.
     */
    public void setup(FdBr source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
    }

    /**
     *  Sets up this FdBr
     *  from org.w3c.dom.Document .
     *
     * @param doc Document from which to copy.
     */
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    /**
     * Sets up this FdBr 
     *  from org.w3c.dom.Element.
     *
     * @param element Element from which to copy.
     */
    public void setup(Element element) {
        init(element);
    }

    /**
     * Sets up this FdBr using
     *  RStack stack.
     *
     * @param stack RStack from which to copy.
     */
    public void setup(RStack stack) {
        // Pops the top element, unlike isMatch(RStack), which only peeks; this pop is what moves a
        // parent's parse loop past the br.
        init(stack.popElement());
    }

    /**
     * Initializes this FdBr to the Element element.
     *
     * @param element Element from which to copy.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);

        // Only these two attributes are read; br takes no child content, so nothing else in the
        // element is kept.
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        
    }

    /**
     * Clones this FdBr.
     *
     * @return Object clone of this FdBr.
     */
    public Object clone() {
        // Built through the copy constructor rather than super.clone, so no
        // CloneNotSupportedException can arise.
        return new FdBr(this);
    }

    // GENERATE DOM TREE

    /**
     * Makes a org.w3c.dom.Element for FdBr as
     *  a child of parent in a Document.
     *
     * @param parent Node parent.
     */
    public void makeElement(Node parent) {
        Document doc;
        // A Document returns null from getOwnerDocument, so a Document parent must be used
        // directly; this is what lets makeDocument pass a fresh Document.
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("br");


        // A null field leaves the attribute off entirely; set a field to null to drop that
        // attribute from the output.
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }

        parent.appendChild(element);
    }

    // SETUP FROM XML SOURCES

    /**
     * Sets up FdBr from a java.io.File.
     *
     * @param file File from which to get a Document.
     */
    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException {
        setup(file.toURL());
    }

    /**
     * Sets up FdBr from a URI (String).
     *
     * @param uri String rep of URL from which to get a Document.
     */
    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    /**
     * Sets up FdBr from a java.net.URL.
     *
     * @param url URL from which to get a Document.
     */
    public void setup(URL url)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    /**
     * Sets up FdBr from a java.io.InputStream.
     *
     * @param in InputStream from which to get a Document.
     */
    public void setup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    /**
     * Sets up FdBr from a org.xml.sax.InputSource.
     *
     * @param is InputSource from which to get a Document.
     */
    public void setup(InputSource is)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    /**
     * Sets up FdBr from a java.io.Reader.
     *
     * @param reader Reader from which to get a Document.
     */
    public void setup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Generates an xml document for this FdBr in
     * org.w3c.dom.
     *
     * @return Document new Document.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        // The br becomes the document element of the new Document.
        makeElement(doc);
        return doc;
    }
    
    // PROPERTY METHODS
    
    /**
     * Gets the id property of this FdBr.
     *
     * @return String.
     */
    public String getId() {
        return id_;
    }
    
    /**
     * Sets the id propery of this FdBr.
     *
     * @param id String.
     */
    public void setId(String id) {
        id_ = id;
    }
        
    /**
     * Gets the xmlLang property of this FdBr.
     *
     * @return String.
     */
    public String getXmlLang() {
        return xmlLang_;
    }
    
    /**
     * Sets the xmlLang propery of this FdBr.
     *
     * @param xmlLang String.
     */
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }
        
    

    // GENERATE TEXT STRING

    /**
     * Makes a (text) Document for FdBr.
     *
     * @return String, text representation for a Document which describes
     * this FdBr.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Makes a (text) Element for FdBr
     *  and appends it to the StringBuffer buffer.
     *
     * @param buffer StringBuffer 
     */
    public void makeTextElement(StringBuffer buffer) {
        // Written as an explicit start and end tag, never self-closing. With id "a" and no
        // xml:lang the output is <br id="a"></br>.
        buffer.append("<br");
                            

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

            
        // Nothing is written between the tags, since br carries attributes only.
        buffer.append(">");

        buffer.append("</br>");

    }

    /**
     * Makes a (text) Element for FdBr
     *  and writes it to the java.io.Writer buffer.
     *
     * @param buffer Writer 
     */
    public void makeTextElement(Writer buffer) throws IOException {
        // Must produce the same text as the StringBuffer form; the three makeTextElement overloads
        // are kept in step by hand.
        buffer.write("<br");
                            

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

            
        buffer.write(">");

        buffer.write("</br>");

    }

    /**
     * Makes a (text) Element for FdBr
     *  and prints it to the java.io.PrintWriter buffer
     *
     * @param buffer PrintWriter 
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<br");
                            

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

            
        buffer.print(">");

        buffer.print("</br>");

    }

    /**
     * Makes a (text) Attribute for FdBr
     *  and appends it to the StringBuffer buffer.
     *
     * @param buffer StringBuffer 
     */
    public void makeTextAttribute(StringBuffer buffer) {

    }

    /**
     * Makes a (text) Attribute for FdBr
     *  and writes it to the java.io.Writer buffer.
     *
     * @param buffer Writer 
     */
    public void makeTextAttribute(Writer buffer) throws IOException {

    }

    /**
     * Makes a (text) Attribute for FdBr
     *  and prints it to the java.io.PrintWriter buffer
     *
     * @param buffer PrintWriter 
     */
    public void makeTextAttribute(PrintWriter buffer) {

    }
    

    // XMLISH
    
    /**
     * Gets the id property of this FdBr.
     *
     * @return String.
     */
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }
    
    /**
     * Gets the xmlLang property of this FdBr.
     *
     * @return String.
     */
    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }
    

    /**
     * Sets the id propery of this FdBr.
     *
     * @param string String.
     */
    public void setIdByString(String string) {
        setId(string);
    }
    
    /**
     * Sets the xmlLang propery of this FdBr.
     *
     * @param string String.
     */
    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }
    

    /**
     * Gives the string representation of this FdBr.
     *
     * @return String a (text) representation of a Document for this FdBr.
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
     * Matches this FdBr to Element element.
     *
     * @param element Element with which to match.
     *
     * @return boolean indicating whether there is a match.
     */
    public static boolean isMatch(Element element) {
        // Only an element named br can match.
        if (!URelaxer.isTargetElement(element, "br")) return false;
        RStack target = new RStack(element);
        boolean matched = false;

        // A br with anything left on its stack is rejected, since br takes no content.
        if (!target.isEmptyElement()) return false;

        
        return true;
    }

    /**
     * Matches this FdBr to RStack stack (without decomposing).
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
     * Matches this FdBr to RStack stack (greedily -- it might decompose).
     *
     * @param stack RStack with which to match.
     *
     * @return boolean indicating whether there is a match.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            // Consumes the br only on success; on failure the stack is left as it was.
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }
}
