/*
 * Represents a sub element as an object holding one text value and optional id and xml:lang
 * attributes, and converts it to and from DOM and markup text. Parsing from files, streams, URLs,
 * readers or DOM nodes ends in init, which reads the text and both attributes from a single
 * element. makeElement and the makeTextElement overloads write the same three values back. The
 * static isMatch methods let a parent's parser, such as FhStrong's, test a node and optionally
 * consume it before constructing this class.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

/**
 * The element does not have a namespace.
 */
public class FhSub
    implements java.io.Serializable, Cloneable, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhContentMixMixed, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhContentMixMixedChoice, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhLinkContentMixMixed, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhLinkContentMixMixedChoice, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhTitleMixed, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhTitleMixedChoice, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhSubtitleMixed, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhSubtitleMixedChoice, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhFlowMixed, org.qualeza.vocabulary.forrest_0_5.howto_v12.IFhFlowMixedChoice {

    //--------------------------------------------------------------//
//  Variables
//--------------------------------------------------------------//

    private String                                                      content_;
    /**
     * content_ above holds the element body as one string. The id and xml:lang fields are null
     * when unset, and null omits that attribute on output.
     */
    private String                                                      id_;
    private String                                                      xmlLang_;

    //--------------------------------------------------------------//
//  Constructor
//--------------------------------------------------------------//

    public FhSub() {
        // All three fields start as null.
        super();
    }
    public FhSub(FhSub source) {
        // Copies the three strings; sharing them with the source is enough because Strings are
        // immutable.
        setup(source);
    }
    public FhSub(RStack stack) {
        // Pops this element off the caller's stack.
        setup(stack);
    }
    public FhSub(org.w3c.dom.Document doc) {
        // The root element is read without a name check.
        setup(doc.getDocumentElement());
    }
    public FhSub(org.w3c.dom.Element element) {
        setup(element);
    }
    public FhSub(java.io.File file)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }
    public FhSub(String uri)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(uri);
    }
    public FhSub(java.net.URL url)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }
    public FhSub(java.io.InputStream in)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }
    public FhSub(org.xml.sax.InputSource is)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }
    public FhSub(java.io.Reader reader)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }
    /**
     * Property copy.
     */
    public void setup(FhSub source) {
        // Plain assignment of the three values. There are no child objects here to clone, unlike
        // in FhStrong.
        setContent(source.getContent());
        setId(source.getId());
        setXmlLang(source.getXmlLang());
    }
    /**
     * Property set.
     */
    public void setup(org.w3c.dom.Document doc) {
        // Reads the root element with no name check.
        setup(doc.getDocumentElement());
    }
    /**
     * Property set.
     */
    public void setup(org.w3c.dom.Element element) {
        init(element);
    }
    /**
     * Property set.
     */
    public void setup(RStack stack) {
        // Pops the element, so the caller's stack no longer holds it.
        init(stack.popElement());
    }
    /**
     * Property set.
     */
    private void init(org.w3c.dom.Element element) {
        RStack stack = new RStack(element);
        // The body is read as one string through URelaxer. This class keeps no list of child
        // nodes.
        content_ = URelaxer.getElementPropertyAsString(element);
        // The attributes are read by the same names that makeElement and the text writers emit.
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    }
    public Object clone() {
        // The copy constructor gives a full copy, since every field is an immutable String.
        return new FhSub(this);
    }

    //--------------------------------------------------------------//
//  makeElement
//--------------------------------------------------------------//

    public void makeElement(org.w3c.dom.Node parent) {
        org.w3c.dom.Document doc;
        // getOwnerDocument() is null for a Document, so a Document parent is used as is;
        // makeDocument relies on this.
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        org.w3c.dom.Element element = doc.createElement("sub");
        // The text is set before the attributes. content_ is passed even when null, so that case
        // is left to URelaxer.
        URelaxer.setElementPropertyByString(element, content_);
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        // Attached last, once fully built.
        parent.appendChild(element);
    }

    //--------------------------------------------------------------//
//  setup from I/O
//--------------------------------------------------------------//

    public void setup(java.io.File file)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        // Converts to a URL and parses through setup(URL).
        setup(file.toURL());
    }
    public void setup(String uri)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        // Every loader passes 0 as the second UJAXP argument and then reads the document's root
        // element.
        setup(UJAXP.getDocument(uri, 0));
    }
    public void setup(java.net.URL url)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }
    public void setup(java.io.InputStream in)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }
    public void setup(org.xml.sax.InputSource is)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }
    public void setup(java.io.Reader reader)
            throws
                java.io.IOException,
                org.xml.sax.SAXException,
                javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }
    public org.w3c.dom.Document makeDocument()
            throws
                javax.xml.parsers.ParserConfigurationException {
        // A new document with this sub element as its root.
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    //--------------------------------------------------------------//
//  Property Setter/Getter
//--------------------------------------------------------------//

    /**
     * element:sub
     */
    public String getContent() {
        return content_;
    }
    /**
     * element:sub
     */
    public void setContent(String content) {
        // Replaces the text; null is accepted here.
        content_ = content;
    }
    /**
     * attribute:id
     */
    public String getId() {
        return id_;
    }
    /**
     * attribute:id
     */
    public void setId(String id) {
        id_ = id;
    }
    /**
     * attribute:xml:lang
     */
    public String getXmlLang() {
        return xmlLang_;
    }
    /**
     * attribute:xml:lang
     */
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }

    //--------------------------------------------------------------//
//  makeTextElement
//--------------------------------------------------------------//

    /**
     * @exclude
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }
    /**
     * @exclude
     */
    public void makeTextElement(StringBuffer buffer) {
        // Example: with all three fields null, the output is <sub>, then escapeCharData applied to
        // URelaxer.getString(null), then </sub>. The end tag is always written, even for empty
        // text.
        buffer.append("<sub");
        if (id_ != null) {
            buffer.append(" id=\"");
            // Escaped for the double quotes written around it.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        buffer.append(">");
        // The body text goes through getString and then escapeCharData, the same steps in all
        // three writers.
        buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.append("</sub>");
    }
    /**
     * @exclude
     */
    public void makeTextElement(java.io.Writer buffer)
            throws
                java.io.IOException {
        // Writer version; an IOException reaches the caller, possibly after part of the element
        // has been written. Keep the output of the three writers identical.
        buffer.write("<sub");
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
        buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.write("</sub>");
    }
    /**
     * @exclude
     */
    public void makeTextElement(java.io.PrintWriter buffer) {
        // PrintWriter version; errors are not thrown but recorded for checkError().
        buffer.print("<sub");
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
        buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.print("</sub>");
    }
    /**
     * @exclude
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    /**
     * @exclude
     */
    public void makeTextAttribute(java.io.Writer buffer)
            throws
                java.io.IOException {
    }
    /**
     * @exclude
     */
    public void makeTextAttribute(java.io.PrintWriter buffer) {
    }

    //--------------------------------------------------------------//
//  Convenience Method
//--------------------------------------------------------------//

    public String getContentAsString() {
        // Same getString conversion as the text writers use for the body.
        return URelaxer.getString(getContent());
    }
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }
    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }
    public void setContentByString(String string) {
        setContent(string);
    }
    public void setIdByString(String string) {
        setId(string);
    }
    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }
    public String toString() {
        try {
            // Any Exception while building the text falls back to Object.toString.
            return makeTextDocument();
        }
        catch (Exception ex) {
            return super.toString();
        }
    }

    //--------------------------------------------------------------//
//  isMatch
//--------------------------------------------------------------//

    /**
     * @exclude
     */
    public static boolean isMatch(org.w3c.dom.Element element) {
        // The name check comes first, so an element other than sub fails before any stack is
        // built.
        if (!URelaxer.isTargetElement(element, "sub")) return false;
        RStack target = new RStack(element);
        boolean $match$ = false;
        // Nothing is consumed from the fresh stack and no child matchers are tried, so the result
        // depends only on isEmptyElement() for the element as read.
        if (!target.isEmptyElement()) return false;
        return true;
    }

    /**
     * @exclude
     */
    public static boolean isMatch(RStack stack) {
        // Peeks without popping; the stack is unchanged either way.
        org.w3c.dom.Element element = stack.peekElement();
        // A null top element gives false.
        if (element == null) return false;
        return isMatch(element);
    }
    /**
     * @exclude
     */
    public static boolean isMatchHungry(RStack stack) {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) return false;
        // Pops only on a match, so a failed test leaves the node for the caller's next matcher;
        // FhStrong's parsing loops rely on this.
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
