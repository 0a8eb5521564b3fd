package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Definition of element 'acronym'.
 *
 */
public class FhAcronym implements Serializable, Cloneable, IFhContentMixMixed, IFhContentMixMixedChoice, IFhLinkContentMixMixed, IFhLinkContentMixMixedChoice, IFhTitleMixed, IFhTitleMixedChoice, IFhFlowMixed, IFhFlowMixedChoice {
    // attribute
    private String title_;
    /**
     * id and xml:lang are optional and are written only when non-null. title, by contrast, is
     * required by isMatch.
     */
    private String id_;
    private String xmlLang_;
    // element
    private String content_;

    /**
     * Creates a FhAcronym object with default values.
     */
    public FhAcronym() {
        // title starts as an empty string rather than null, so a default acronym still writes the
        // title attribute that isMatch requires.
        super();
        // attribute
        this.title_ = "";
    }

    /**
     * Creates a FhAcronym object by specified FhAcronym object.
     * @param value The FhAcronym object.
     */
    public FhAcronym(final FhAcronym value) {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAcronym object by specified rstack.
     * @param rstack The rstack.
     */
    public FhAcronym(final RStack rstack) {
        super();
        this.setup(rstack);
    }

    /**
     * Creates a FhAcronym object by specified Document object.
     * @param value The Document object.
     */
    public FhAcronym(final org.w3c.dom.Document value) {
        super();
        this.setup(value.getDocumentElement());
    }

    /**
     * Creates a FhAcronym object by specified Element object.
     * @param value The Element object.
     */
    public FhAcronym(final org.w3c.dom.Element value) {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAcronym object by specified File object.
     * @param file The File object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAcronym(final File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(file);
    }

    /**
     * Creates a FhAcronym object by specified URI.
     * @param value The URI.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAcronym(final String value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAcronym object by specified URL object.
     * @param value The URL object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAcronym(final java.net.URL value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAcronym object by specified InputStream object.
     * @param value The InputStream object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAcronym(final java.io.InputStream value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAcronym object by specified InputSource object.
     * @param value The InputSource object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAcronym(final org.xml.sax.InputSource value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(value);
    }

    /**
     * Creates a FhAcronym object by specified Reader object.
     * @param value The Reader object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public FhAcronym(final java.io.Reader value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        super();
        this.setup(value);
    }

    /**
     * Setup value by specified FhAcronym object.
     * @param value The FhAcronym object.
     */
    public void setup(final FhAcronym value) {
        // All fields are immutable strings, so copying the references gives an independent object.
        this.setContent(value.getContent());
        this.setTitle(value.getTitle());
        this.setId(value.getId());
        this.setXmlLang(value.getXmlLang());
    }

    /**
     * Setup value by specified Document object.
     * @param value The Document object.
     */
    public void setup(final org.w3c.dom.Document value) {
        this.setup(value.getDocumentElement());
    }

    /**
     * Setup value by specified Element object.
     * @param value The Element object.
     */
    public void setup(final org.w3c.dom.Element value) {
        init(value);
    }

    /**
     * Setup value by specified rstack.
     * @param rstack The rstack.
     */
    public void setup(final RStack rstack) {
        // Pops the element, which lets a parent's parsing loop move past this child.
        init(rstack.popElement());
    }

    /**
     * Takes the element's text and attributes without checking its name or whether title is
     * present. Call isMatch first when the input is not known to be valid.
     */
    private void init(final org.w3c.dom.Element element) {
        new RStack(element);
        this.content_ = URelaxer.getElementPropertyAsString(element);
        this.title_ = URelaxer.getAttributePropertyAsString(element, "title");
        this.id_ = URelaxer.getAttributePropertyAsString(element, "id");
        this.xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    }

    /**
     * Returns a copy of this FhAcronym object.
     * @return The cloned copy of this FhAcronym object.
     */
    public Object clone() {
        return new FhAcronym(this);
    }

    /**
     * Make an Element by this FhAcronym object.
     * @param parent The parent of the new element of this FhAcronym object.
     */
    public void makeElement(final org.w3c.dom.Node parent) {
        final org.w3c.dom.Document doc;
        // A Document parent has no owner document, so it is used directly to create the element.
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        final org.w3c.dom.Element element = doc.createElement("acronym");
        URelaxer.setElementPropertyByString(element, content_);
        if ((null != title_)) {
            URelaxer.setAttributePropertyByString(element, "title", title_);
        }
        if ((null != id_)) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if ((null != xmlLang_)) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        parent.appendChild(element);
    }

    /**
     * Setup value by specified File object.
     * @param file The File object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(file.toURL());
    }

    /**
     * Setup value by specified URI.
     * @param value The URI.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final String value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(value, 0));
    }

    /**
     * Setup value by specified URL object.
     * @param value The URL object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final java.net.URL value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(value, 0));
    }

    /**
     * Setup value by specified InputStream object.
     * @param value The InputStream object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final java.io.InputStream value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(value, 0));
    }

    /**
     * Setup value by specified InputSource object.
     * @param value The InputSource object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final org.xml.sax.InputSource value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(value, 0));
    }

    /**
     * Setup value by specified Reader object.
     * @param value The Reader object.
     * @exception IOException Raised by I/O error.
     * @exception SAXException Raised by SAX error.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public void setup(final java.io.Reader value) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(value, 0));
    }

    /**
     * Make a Document by this FhAcronym object.
     * @return The new document of this FhAcronym object.
     * @exception ParserConfigurationException Raised by SAX error.
     */
    public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
        final org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * Null after the no-arg constructor until content is set or read from an element.
     */
    public String getContent() {
        return content_;
    }

    public void setContent(final String value) {
        this.content_ = value;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(final String value) {
        this.title_ = value;
    }

    public String getId() {
        return id_;
    }

    public void setId(final String value) {
        this.id_ = value;
    }

    public String getXmlLang() {
        return xmlLang_;
    }

    public void setXmlLang(final String value) {
        this.xmlLang_ = value;
    }

    /**
     * Make a XML document by this FhAcronym object.
     * @return The XML document of this FhAcronym object.
     */
    public String makeTextDocument() {
        final StringBuffer _b = new StringBuffer();
        makeTextElement(_b);
        return new String(_b);
    }

    public void makeTextElement(final StringBuffer _b) {
        _b.append("<");
        _b.append("acronym");
        // Attributes appear in the fixed order title, id, xml:lang, each only when non-null.
        // Values are escaped for the surrounding double quotes.
        if ((null != title_)) {
            _b.append(" ");
            _b.append("title=\"");
            _b.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            _b.append("\"");
        }
        if ((null != id_)) {
            _b.append(" ");
            _b.append("id=\"");
            _b.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            _b.append("\"");
        }
        if ((null != xmlLang_)) {
            _b.append(" ");
            _b.append("xml:lang=\"");
            _b.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            _b.append("\"");
        }
        _b.append(">");
        // The text content is escaped as character data, not as an attribute value.
        _b.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        _b.append("</");
        _b.append("acronym");
        _b.append(">");
    }

    /**
     * Must produce the same characters as the StringBuffer version. Keep all three overloads in
     * step.
     */
    public void makeTextElement(final java.io.Writer _b) throws java.io.IOException {
        _b.write("<");
        _b.write("acronym");
        if ((null != title_)) {
            _b.write(" ");
            _b.write("title=\"");
            _b.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            _b.write("\"");
        }
        if ((null != id_)) {
            _b.write(" ");
            _b.write("id=\"");
            _b.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            _b.write("\"");
        }
        if ((null != xmlLang_)) {
            _b.write(" ");
            _b.write("xml:lang=\"");
            _b.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            _b.write("\"");
        }
        _b.write(">");
        _b.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        _b.write("</");
        _b.write("acronym");
        _b.write(">");
    }

    /**
     * PrintWriter never throws IOException, so write errors show only through checkError.
     */
    public void makeTextElement(final java.io.PrintWriter _b) {
        _b.print("<");
        _b.print("acronym");
        if ((null != title_)) {
            _b.print(" ");
            _b.print("title=\"");
            _b.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            _b.print("\"");
        }
        if ((null != id_)) {
            _b.print(" ");
            _b.print("id=\"");
            _b.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            _b.print("\"");
        }
        if ((null != xmlLang_)) {
            _b.print(" ");
            _b.print("xml:lang=\"");
            _b.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            _b.print("\"");
        }
        _b.print(">");
        _b.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        _b.print("</");
        _b.print("acronym");
        _b.print(">");
    }

    /**
     * An acronym adds nothing to its parent's start tag, so a parent's attribute pass over its
     * children writes nothing for it.
     */
    public void makeTextAttribute(final java.lang.StringBuffer _b) {
    }

    public void makeTextAttribute(final java.io.Writer _b) throws java.io.IOException {
    }

    public void makeTextAttribute(final java.io.PrintWriter _b) {
    }

    public String getContentAsString() {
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

    public void setContentByString(final String string) {
        setContent(string);
    }

    public void setTitleByString(final String string) {
        setTitle(string);
    }

    public void setIdByString(final String string) {
        setId(string);
    }

    public void setXmlLangByString(final String string) {
        setXmlLang(string);
    }

    /**
     * Falls back to the default Object text if serializing throws an exception.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
Checks whether the element is a valid 'acronym' element.
@param element input element.
*/
    public static boolean isMatch(final org.w3c.dom.Element element) {
        if (!URelaxer.isTargetElement(element, "acronym")) {
            return false;
        }
        final RStack rstack2 = new RStack(element);
        {
            boolean match = false;
        // title is mandatory, so an acronym without it never matches. The hungry check consumes
        // title from rstack2 so the emptiness test below does not see it.
        if (!URelaxer.hasAttributeHungry(rstack2, "title")) {
            return false;
        }
        match = true;
        // Whatever the private stack still holds after title is taken makes the match fail.
        if (!rstack2.isEmptyElement()) {
            return false;
        }
        }
        return true;
    }

    /**
In valid case, rstack will be used to Constructor. So if this function returns true, use rstack in Constructor.
In invalid case, rstack will not be changed.
@param rstack input rstack.
*/
    public static boolean isMatch(final RStack rstack) {
        // Only peeks, so the constructor that follows can pop the same element. Returns false at
        // the end of the stack.
        final org.w3c.dom.Element e0 = rstack.peekElement();
        if ((e0 == null)) {
            return false;
        }
        return isMatch(e0);
    }

    /**
In valid case, the matched element is popped from rstack.
In invalid case, rstack will not be changed.
@param rstack input rstack.
*/
    public static boolean isMatchHungry(final RStack rstack) {
        // Pops only on success, so a failed test leaves the child for the next alternative.
        final org.w3c.dom.Element e0 = rstack.peekElement();
        if ((e0 == null)) {
            return false;
        }
        if (isMatch(e0)) {
            rstack.popElement();
            return true;
        }
        return false;
    }

}
