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
 * Extends IFtContentMixMixed with document-level loading and export and with id/xml:lang
 * accessors. The text methods are declared again with the same signatures, which adds no new
 * requirement.
 */
public interface IFtContentMixMixedChoice
    extends    IFtContentMixMixed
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

    /**
     * Anything written here lands inside the enclosing start tag before it is closed, so it must
     * be attribute text or nothing.
     */
    public void
    makeTextAttribute(StringBuffer buffer);

    public void
    makeTextAttribute(Writer buffer)
        throws IOException;

    public void
    makeTextAttribute(PrintWriter buffer);

    /**
     * Unlike the base interface, an item of this type can serialize itself to a standalone string.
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
     * id and xml:lang are held as plain strings; other attributes are left to each implementing
     * class.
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
