package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Extends IFtLinkContentMixMixed with loaders from documents, elements and streams, DOM export,
 * and id/xml:lang accessors. The text methods are repeated with identical signatures, so
 * implementers face no extra rule for them.
 */
public interface IFtLinkContentMixMixedChoice
    extends    IFtLinkContentMixMixed
{

    //------------------------------------------------------------
    // method : maker (for optimize
    //------------------------------------------------------------

    public void
    makeTextElement(StringBuffer buffer);

    /**
     * The Writer form passes IOException to the caller; the StringBuffer and PrintWriter forms
     * cannot fail that way.
     */
    public void
    makeTextElement(Writer buffer)
        throws IOException;

    public void
    makeTextElement(PrintWriter buffer);

    public void
    makeTextAttribute(StringBuffer buffer);

    public void
    makeTextAttribute(Writer buffer)
        throws IOException;

    public void
    makeTextAttribute(PrintWriter buffer);

    /**
     * Returns the item's markup as a string rather than writing it to a sink.
     */
    public String
    makeTextDocument();

    //------------------------------------------------------------
    // method : setter
    //------------------------------------------------------------

    /**
     * make element-mix instance from document.
     * the root node must be matched with this instance.
     * @param   document
     */
    public void
    setup(Document document);

    /**
     * make element-mix instance from dom-node.
     * the node must be matched with this instance.
     * @param   node
     */
    public void
    setup(Element node);

    //------------------------------------------------------------
    // method : loader
    //------------------------------------------------------------

    /**
     * load file and compile.
     * @param   file      load file.
     */
    public void
    setup(File file)
        throws IOException, SAXException, ParserConfigurationException;

    /**
     * load uri(the file-path-name or url) and compile.
     * @param   uri       the load uri(the file-path-name or url).
     */
    public void
    setup(String uri)
        throws IOException, SAXException, ParserConfigurationException;

    /**
     * load url and compile.
     * @param   url       load url.
     */
    public void
    setup(URL url)
        throws IOException, SAXException, ParserConfigurationException;

    /**
     * load byte-stream and compile.
     * @param   in        load byte-stream.
     */
    public void
    setup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException;

    /**
     * load input-source and compile.
     * @param   insource  load input-source.
     */
    public void
    setup(InputSource insource)
        throws IOException, SAXException, ParserConfigurationException;

    /**
     * load character-stream and compile.
     * @param   reader    load character-stream.
     */
    public void
    setup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException;

    //------------------------------------------------------------
    // method : exporter ( super::
    //     make the element tree into xml,
    //     and is exported to stream.
    //------------------------------------------------------------

    public Document
    makeDocument()
        throws ParserConfigurationException;

    //------------------------------------------------------------
    // method : property.get & set
    //------------------------------------------------------------

    public String
    getId();

    /**
     * Only id and xml:lang are required here; other attributes are up to each implementing class.
     */
    public void
    setId(String id);

    public String
    getXmlLang();

    public void
    setXmlLang(String xmlLang);

    //------------------------------------------------------------
    // method : xml-option
    //------------------------------------------------------------

    public String
    getIdAsString();

    public String
    getXmlLangAsString();

    public void
    setIdByString(String value);

    public void
    setXmlLangByString(String value);
}
