/*
 * Models an empty "br" XML element that carries two optional attributes, id and xml:lang, and
 * converts it between DOM nodes, parsed XML sources and markup text. Every constructor calls a
 * matching setup overload. Each source-based overload parses its input into a Document with UJAXP,
 * and the chain ends in init on the root element, which reads the two attributes. makeElement and
 * makeTextElement write the same state back out, and the static isMatch methods test whether an
 * element fits this shape before it is read.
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

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FtBr
    implements
        Serializable,
        Cloneable,
        IFtContentMixMixed,
        IFtContentMixMixedChoice,
        IFtLinkContentMixMixed,
        IFtLinkContentMixMixedChoice,
        IFtTitleMixed,
        IFtTitleMixedChoice,
        IFtFlowMixed,
        IFtFlowMixedChoice
{

    /**
     * A null value in either field means the attribute is absent, and both writers then leave it
     * out.
     */
    private String id_;
    private String xmlLang_;


    public FtBr() { }

    /**
     * Copy constructor used by clone. It copies the two String references through the getters and
     * setters.
     */
    public FtBr(FtBr source) {
        setup(source);
    }

    /**
     * Reads the element on top of the stack and pops it, so the caller's stack moves past it.
     */
    public FtBr(RStack stack) {
        setup(stack);
    }

    public FtBr(org.w3c.dom.Document doc) {
        setup(doc.getDocumentElement());
    }

    public FtBr(org.w3c.dom.Element element) {
        setup(element);
    }

    public FtBr(File file)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        setup(file);
    }

    public FtBr(String uri)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        setup(uri);
    }

    public FtBr(URL url)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        setup(url);
    }

    public FtBr(InputStream in)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        setup(in);
    }

    public FtBr(InputSource is)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        setup(is);
    }

    public FtBr(Reader reader)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        setup(reader);
    }

    public void setup(FtBr source)
    {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
    }

    public void setup(org.w3c.dom.Document doc)
    {
        setup(doc.getDocumentElement());
    }

    public void setup(org.w3c.dom.Element element)
    {
        init(element);
    }

    /**
     * Consumes the top element of the stack. The next reader of the same stack sees the element
     * after it.
     */
    public void setup(RStack stack)
    {
        init(stack.popElement());
    }

    private void init(org.w3c.dom.Element element)
    {

        RStack stack = new RStack(element);

        // Both fields are assigned on every call, so values left from an earlier setup are
        // replaced, not merged.
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

    }

    /**
     * Builds the copy through the copy constructor instead of Object.clone.
     */
    public Object clone()
    {
        return(new FtBr(this));
    }

    public void makeElement(org.w3c.dom.Node parent)
    {

        org.w3c.dom.Document doc;
        // When the parent is itself a Document, as makeDocument passes, getOwnerDocument would
        // return null under DOM rules, so the parent is used directly to create the element.
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        // The element is created without a namespace, and attributes are set before it is
        // attached.
        org.w3c.dom.Element element = doc.createElement("br");

        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }

        parent.appendChild(element);

    }

    public void setup(File file)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        // Turns the file into a URL and continues along the URL path.
        setup(file.toURL());
    }

    public void setup(String uri)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        // Parses the source into a Document and hands it to setup(Document), which reads from the
        // root element.
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(URL url)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream in)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(InputSource is)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup(Reader reader)
        throws IOException, SAXException,
        ParserConfigurationException
    {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Produces a new Document whose root is this br element.
     */
    public org.w3c.dom.Document makeDocument()
        throws ParserConfigurationException
    {
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return(doc);
    }

    public String getId() {
        return(id_);
    }

    public void setId(String id) {
        id_ = id;
    }

    public String getXmlLang() {
        return(xmlLang_);
    }

    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }

    /**
     * Always writes a start tag and an end tag, never a self-closing tag. For example, id "a" with
     * no xml:lang gives <br id="a"></br>.
     */
    public String makeTextDocument()
    {

        StringBuffer buffer = new StringBuffer();

        makeTextElement(buffer);

        return(new String(buffer));
    }

    public void makeTextElement(StringBuffer buffer)
    {

        buffer.append("<br");

        if (id_ != null) {
            buffer.append(" id=\"");
            // Each value is escaped for a double-quoted attribute before it is appended.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }

        buffer.append(">");
        buffer.append("</br>");

    }

    /**
     * Writes the same output as the StringBuffer version, but passes on any IOException from the
     * Writer.
     */
    public void makeTextElement(Writer buffer)
        throws IOException
    {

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
     * Writes the same output through print, which throws no IOException.
     */
    public void makeTextElement(PrintWriter buffer)
    {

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
     * Writes nothing, because this element's attributes are written only inside makeTextElement.
     */
    public void makeTextAttribute(StringBuffer buffer)
    {

    }

    public void makeTextAttribute(Writer buffer)
        throws IOException
    {

    }

    public void makeTextAttribute(PrintWriter buffer)
    {

    }

    /**
     * Passes the stored value through URelaxer.getString, as the text writers do.
     */
    public String getIdAsString() {
        return(URelaxer.getString(getId()));
    }

    public String getXmlLangAsString() {
        return(URelaxer.getString(getXmlLang()));
    }

    public void setIdByString(String string) {
        setId(string);
    }

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    /**
     * Falls back to Object's default text if building the markup throws.
     */
    public String toString()
    {
        try {
            return(makeTextDocument());
        } catch (Exception e) {
            return(super.toString());
        }
    }

    public static boolean isMatch(org.w3c.dom.Element element)
    {

        // Rejects anything not named br before the content check runs.
        if (!URelaxer.isTargetElement(element, "br")) {
            return(false);
        }

        RStack target = new RStack(element);
        boolean $match$ = false;

        // An element that RStack does not report as empty is not treated as a br.
        if (!target.isEmptyElement()) {
            return(false);
        }

        return(true);
    }

    /**
     * Only peeks, so the stack is left unchanged whether or not it matches. An empty stack yields
     * false.
     */
    public static boolean isMatch(RStack stack)
    {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) {
            return(false);
        }
        return(isMatch(element));
    }

    /**
     * Same test as isMatch(RStack), but a matching element is popped, so a successful call
     * consumes it and a failed one leaves the stack as it was.
     */
    public static boolean isMatchHungry(RStack stack)
    {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) {
            return(false);
        }
        if (isMatch(element)) {
            stack.popElement();
            return(true);
        }
        return(false);
    }

}
