/*
 * Maps an XML acronym element to a Java object that holds its text content and its title, id and
 * xml:lang attributes. The setup overloads fill the object: they parse a file, URI, URL, stream,
 * input source or reader into a DOM Document through UJAXP, take its root element and read the
 * fields in init. An RStack lets a caller take the next element from a sequence instead. Output
 * goes back into a DOM tree through makeElement and makeDocument, or out as escaped markup text
 * through the makeTextElement overloads. The static isMatch methods test whether an element has
 * this shape before one is built, and isMatchHungry also removes a matching element from the
 * stack.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FtAcronym
    implements
        Serializable, Cloneable, IFtContentMixMixed,
        IFtContentMixMixedChoice, IFtLinkContentMixMixed,
        IFtLinkContentMixMixedChoice, IFtTitleMixed,
        IFtTitleMixedChoice, IFtFlowMixed, IFtFlowMixedChoice {

    // inner object
    private String content_;
    // attribute object
    private String title_;
    private String id_;
    private String xmlLang_;


    // constructor
    public FtAcronym() {
        // Only title starts non-null, so a fresh object writes an empty title attribute but leaves
        // out id and xml:lang when written by makeElement or makeTextElement.
        this.title_ = "";
    }
    public FtAcronym(FtAcronym source) {
        // Copies the four String references; String is immutable, so a later setter call on either
        // object does not change the other.
        setup(source);
    }
    public FtAcronym(RStack stack) {
        setup(stack);
    }
    public FtAcronym(Document doc) {
        setup(doc.getDocumentElement());
    }
    public FtAcronym(Element element) {
        setup(element);
    }
    public FtAcronym(File file)
            throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }
    public FtAcronym(String uri)
            throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }
    public FtAcronym(URL url)
            throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }
    public FtAcronym(InputStream in)
            throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }
    public FtAcronym(InputSource is)
            throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }
    public FtAcronym(Reader reader)
            throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    // setup
    // set by FtAcronym
    public void setup(FtAcronym source) {
        this.setContent(source.getContent());
        this.setTitle(source.getTitle());
        this.setId(source.getId());
        this.setXmlLang(source.getXmlLang());
    }
    // set by Document
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }
    // set by Element
    public void setup(Element element) {
        init(element);
    }
    // set by RStack
    public void setup(RStack stack) {
        // Pops rather than peeks, so the stack moves past this element and the caller can go on to
        // read the elements after it.
        Element element = stack.popElement();
        init(element);
    }
    // deserialize Element
    private void init(Element element) {
        new RStack(element);

        // read content
        this.content_ = URelaxer.getElementPropertyAsString(element);

        // read title attribute property
        this.title_ = URelaxer.getAttributePropertyAsString(
                element, "title");

        // read id attribute property
        this.id_ = URelaxer.getAttributePropertyAsString(
                element, "id");

        // read xml:lang attribute property
        this.xmlLang_ = URelaxer.getAttributePropertyAsString(
                element, "xml:lang");
    }

    // clone
    public Object clone() {
        // Builds the copy through the copy constructor instead of super.clone, so no
        // CloneNotSupportedException can arise and the result is a new FtAcronym with the same
        // four field values.
        return new FtAcronym(this);
    }

    // makeElement
    public void makeElement(Node parent) {
        Document doc = null;
        // A Document is its own owner and getOwnerDocument returns null for it, so without this
        // branch doc would be null and createElement would throw.
        if (parent instanceof Document) {
            doc = (Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }

        Element element = doc.createElement("acronym");

        // set content
        URelaxer.setElementPropertyByString(element, content_);

        // set title attribute property
        if (title_ != null) {
            URelaxer.setAttributePropertyByString(
                    element, "title", title_);
        }
        // set id attribute property
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(
                    element, "id", id_);
        }
        // set xml:lang attribute property
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(
                    element, "xml:lang", xmlLang_);
        }
        
        // When parent is a Document, the new element becomes its root, and DOM allows only one, so
        // a second call on the same Document fails.
        parent.appendChild(element);
    }

    // set by parsed source
    public void setup(File file)
            throws IOException, SAXException, ParserConfigurationException {
        // Turns the file into a URL and then follows the same parse path as the URL overload.
        setup(file.toURL());
    }
    public void setup(String uri)
            throws IOException, SAXException, ParserConfigurationException {
        // Parse and I/O errors reach the caller as the declared exceptions, and on success the
        // root element of the parsed document fills the fields.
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

    // makeDocument
    public Document makeDocument() 
            throws ParserConfigurationException {
        // Starts from an empty document so that makeElement makes the acronym its root element.
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    public String getContent() {
        return content_;
    }
    public void setContent(String content) {
        content_ = content;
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

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        // Copies what the buffer holds at this point into a new immutable String.
        return new String(buffer);
    }
    public void makeTextElement(StringBuffer buffer){
        // With title "T", content "X" and id and xml:lang null, this writes <acronym title="
        // followed by the escaped T, then ">, the escaped X and </acronym>; each null attribute is
        // left out completely.
        buffer.append("<acronym");

        // write title attribute property
        if (title_ != null) {
            buffer.append(" title=\"")
            .append(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())))
            .append("\"");
        }

        // write id attribute property
        if (id_ != null) {
            buffer.append(" id=\"")
            .append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())))
            .append("\"");
        }

        // write xml:lang attribute property
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"")
            .append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())))
            .append("\"");
        }
        
        // The element always gets both a start tag and an end tag and is never self-closing, even
        // when the content is empty.
        buffer.append(">");


        // write inner content
        buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.append("</acronym>");
        return;
    }
    /**
     * Works the same way as the StringBuffer version, but an IOException from the writer stops it
     * partway and leaves a partial element in the output.
     */
    public void makeTextElement(Writer buffer) throws IOException{
        buffer.write("<acronym");

        // write title attribute property
        if (title_ != null) {
            buffer.write(" title=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.write("\"");
        }

        // write id attribute property
        if (id_ != null) {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }

        // write xml:lang attribute property
        if (xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        
        buffer.write(">");


        // write inner content
        buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.write("</acronym>");
        return;
    }
    /**
     * PrintWriter does not throw on I/O errors, so a caller that needs to know about failures has
     * to check checkError afterwards.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<acronym");

        // write title attribute property
        if (title_ != null) {
            buffer.print(" title=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.print("\"");
        }

        // write id attribute property
        if (id_ != null) {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }

        // write xml:lang attribute property
        if (xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        
        buffer.print(">");


        // write inner content
        buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.print("</acronym>");
        return;
    }

    // to string attribute
    public void makeTextAttribute(StringBuffer buffer) {
    }
    public void makeTextAttribute(Writer buffer) throws IOException {
    }
    public void makeTextAttribute(PrintWriter buffer) {
    }

    public String getContentAsString() {
        // Unlike getContent, which returns the raw field even when it is null, each AsString
        // getter passes the value through URelaxer.getString first.
        return URelaxer.getString(getContent());
    }

    public String getTitleAsString() {
        return URelaxer.getString(getTitle());
    }

    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }


    public void setContentByString(String string) {
        // The ByString setters store the string as given, the same as the plain setters, without
        // converting it.
        setContent(string);
    }

    public void setTitleByString(String string) {
        setTitle(string);
    }

    public void setIdByString(String string) {
        setId(string);
    }

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }
    public String toString() {
        try {
            // Returns the element as markup, and if any exception occurs it falls back to Object's
            // class-name-and-hash form.
            return makeTextDocument();
        }
        catch (Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(Element element) {
        // The element name has to be acronym, and the title attribute is required even though init
        // accepts an element without one.
        if (!URelaxer.isTargetElement(element, "acronym")) {
            return false;
        }
        RStack target = new RStack(element);

        boolean match = false;
        // if title then Match
        if (!URelaxer.hasAttributeHungry(target, "title")) {
            return false;
        }
        match = true;
        // char
        if (!target.isEmptyElement()) {
            // After the title attribute has been consumed, target has to report that it is empty;
            // any other result means the element does not match.
            return false;
        }
        return true;
    }
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        // A stack with no element left cannot match, so the result is false instead of an
        // exception.
        if (element == null) return false;
        return isMatch(element);
    }
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) return false;
        // The element is popped only after a match, so a failed test leaves the stack as it was
        // and another candidate type can then be tried on the same element.
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
