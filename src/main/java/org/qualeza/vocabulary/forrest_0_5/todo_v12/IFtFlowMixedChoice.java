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
 * Extends IFtFlowMixed with loaders from documents, elements and streams, DOM export, and
 * id/xml:lang accessors; FtWarning implements all of these. The text methods are repeated with the
 * same signatures and add no new requirement.
 */
public interface IFtFlowMixedChoice
    extends    IFtFlowMixed
{

    //------------------------------------------------------------
    // method : maker (for optimize
    //------------------------------------------------------------

    public void
    makeTextElement(StringBuffer buffer);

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
     * Produces the item's own markup as a string; in FtWarning this is also what toString returns
     * when serialization succeeds.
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

    public void
    setId(String id);

    public String
    getXmlLang();

    /**
     * In FtWarning, a null value leaves the attribute out when serializing.
     */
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
