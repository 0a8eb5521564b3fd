/*
 * Models an acronym element whose body is a single string and whose attributes are title, id and
 * xml:lang. Its many interfaces let it sit in the content lists of other models, such as
 * FdAbstract's. It is filled from a DOM node, an RStack, a parsed source or another FdAcronym;
 * every path except the copy ends in init. It is written back as DOM through makeElement or as
 * markup through three makeTextElement overloads. The static isMatch methods accept an acronym
 * only when it has a title attribute.
 */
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

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FdAcronym
    implements Serializable, Cloneable, IFdLinkContentMixMixed, IFdLinkContentMixMixedChoice, IFdContentMixMixed, IFdContentMixMixedChoice, IFdTitleMixed, IFdTitleMixedChoice, IFdFlowMixed, IFdFlowMixedChoice
{
    /**
     * Body text of the element, held as one string rather than a list of child items.
     */
    private String content_;
    private String title_;
    private String id_;
    private String xmlLang_;

    /**
     * title_ starts non-null, unlike the other fields, so an object whose title was never set
     * still writes a title attribute. The other null fields are left out of the output.
     */
    public FdAcronym()
    {
        super();

        title_ = "";
    }

    /**
     * All fields are strings, so copying them gives a fully separate object.
     */
    public FdAcronym(FdAcronym source)
    {
        this();

        setup(source);
    }

    /**
     * Consumes the next element of the caller's stack; see setup(RStack).
     */
    public FdAcronym(RStack stack)
    {
        this();

        setup(stack);
    }

    public FdAcronym(org.w3c.dom.Document doc)
    {
        this();

        setup(doc.getDocumentElement());
    }

    public FdAcronym(org.w3c.dom.Element element)
    {
        this();

        setup(element);
    }

    public FdAcronym(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(file);
    }

    public FdAcronym(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(uri);
    }

    public FdAcronym(URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(url);
    }

    public FdAcronym(InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(in);
    }

    public FdAcronym(InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(is);
    }

    public FdAcronym(Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(reader);
    }

    /**
     * Overwrites all four fields, including a null from the source, which replaces the non-null
     * title default.
     */
    public void setup(FdAcronym source)
    {
        setContent(source.getContent());
        setTitle(source.getTitle());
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
     * popElement removes the element from the caller's stack before init reads it.
     */
    public void setup(RStack stack)
    {
        init(stack.popElement());
    }

    /**
     * Overwrites all four fields from the element, replacing the constructor's title default. The
     * body is read from the element itself; init reads no child items, unlike FdAbstract.init.
     */
    private void init(org.w3c.dom.Element element)
    {
        new RStack(element);
        content_ = URelaxer.getElementPropertyAsString(element);
        title_ = URelaxer.getAttributePropertyAsString(element, "title");
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    }

    public Object clone()
    {
        return new FdAcronym(this);
    }

    /**
     * The body goes to setElementPropertyByString without a null check, while each attribute is
     * written only when it is non-null. The element is appended to parent last, once it is
     * complete.
     */
    public void makeElement(org.w3c.dom.Node parent)
    {
        org.w3c.dom.Document doc;
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        org.w3c.dom.Element element = doc.createElement("acronym");
        URelaxer.setElementPropertyByString(element, content_);
        if (title_ != null) {
            URelaxer.setAttributePropertyByString(element, "title", title_);
        }
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        parent.appendChild(element);
    }

    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        // Turns the path into a URL and parses it through the URL overload.
        setup(file.toURL());
    }

    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        // Parses the source and reads its root element through setup(Document); I/O and parser
        // errors surface as the declared checked exceptions.
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * The acronym element becomes the root of a new document.
     */
    public org.w3c.dom.Document makeDocument()
        throws ParserConfigurationException
    {
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    public String getContent()
    {
        return content_;
    }

    public void setContent(String content)
    {
        content_ = content;
    }

    public String getTitle()
    {
        return title_;
    }

    public void setTitle(String title)
    {
        title_ = title;
    }

    public String getId()
    {
        return id_;
    }

    public void setId(String id)
    {
        id_ = id;
    }

    public String getXmlLang()
    {
        return xmlLang_;
    }

    public void setXmlLang(String xmlLang)
    {
        xmlLang_ = xmlLang;
    }

    public String makeTextDocument()
    {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Writes the attributes in title, id, xml:lang order, each escaped with escapeAttrQuot, and
     * the body escaped with escapeCharData. Example: title "Extensible Markup Language", content
     * "XML", id and xml:lang null gives <acronym title="Extensible Markup Language">XML</acronym>.
     */
    public void makeTextElement(StringBuffer buffer)
    {
        buffer.append("<acronym");
        if (title_ != null) {
            buffer.append(" title=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.append("\"");
        }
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
        buffer.append(">");
        buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.append("</acronym>");
    }

    /**
     * Writes nothing. When FdAbstract runs its attribute pass over its items, an acronym therefore
     * adds nothing to the parent's start tag.
     */
    public void makeTextAttribute(StringBuffer buffer)
    {
    }

    /**
     * Produces the same output as the StringBuffer version, streamed. A writer IOException stops
     * output partway through.
     */
    public void makeTextElement(Writer buffer)
        throws IOException
    {
        buffer.write("<acronym");
        if (title_ != null) {
            buffer.write(" title=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.write("\"");
        }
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
        buffer.write("</acronym>");
    }

    public void makeTextAttribute(Writer buffer)
        throws IOException
    {
    }

    /**
     * PrintWriter does not throw on I/O errors; check the writer's checkError() instead.
     */
    public void makeTextElement(PrintWriter buffer)
    {
        buffer.print("<acronym");
        if (title_ != null) {
            buffer.print(" title=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
            buffer.print("\"");
        }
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
        buffer.print("</acronym>");
    }

    public void makeTextAttribute(PrintWriter buffer)
    {
    }

    /**
     * Uses the same URelaxer.getString conversion that the text writers apply to the body.
     */
    public String getContentAsString()
    {
        return URelaxer.getString(getContent());
    }

    public String getTitleAsString()
    {
        return URelaxer.getString(getTitle());
    }

    public String getIdAsString()
    {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString()
    {
        return URelaxer.getString(getXmlLang());
    }

    public void setContentByString(String string)
    {
        setContent(string);
    }

    public void setTitleByString(String string)
    {
        setTitle(string);
    }

    public void setIdByString(String string)
    {
        setId(string);
    }

    public void setXmlLangByString(String string)
    {
        setXmlLang(string);
    }

    /**
     * Any exception thrown while building the markup is discarded, and Object's identity string is
     * returned instead.
     */
    public String toString()
    {
        try {
            return makeTextDocument();
        }
        catch (Exception e) {
        }
        return super.toString();
    }

    /**
     * The name must be acronym, and a title attribute is required even though init itself accepts
     * an element without one. As a result, FdAbstract only builds FdAcronym items for acronyms
     * that have a title.
     */
    public static boolean isMatch(org.w3c.dom.Element element)
    {
        if (!URelaxer.isTargetElement(element, "acronym")) {
            return false;
        }
        RStack target = new RStack(element);
        boolean flag = false;
        // A missing title rejects the element at once; when title is present, target is checked
        // below for anything left over.
        if (URelaxer.hasAttributeHungry(target, "title")) {
            flag = true;
        }
        else {
            return false;
        }
        if (!target.isEmptyElement()) {
            return false;
        }
        return true;
    }

    /**
     * Peeks without popping, and returns false when the stack holds no element.
     */
    public static boolean isMatch(RStack stack)
    {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * Pops only on a match, so FdAbstract's greedy loops can try the next kind on the same element
     * after a failure.
     */
    public static boolean isMatchHungry(RStack stack)
    {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
