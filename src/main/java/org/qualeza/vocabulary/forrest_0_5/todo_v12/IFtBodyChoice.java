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
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Contract for items that can stand in a body choice. FtWarning implements it, so any such item
 * must offer the same serialization, loading, DOM export and id/xml:lang access.
 */
public interface IFtBodyChoice
{

    //------------------------------------------------------------
    // method : maker (for optimize
    //------------------------------------------------------------

    public void
    makeTextElement(StringBuffer buffer);

    /**
     * The Writer form passes IOException on to the caller. The PrintWriter form cannot, since
     * PrintWriter does not throw on write errors.
     */
    public void
    makeTextElement(Writer buffer)
        throws IOException;

    public void
    makeTextElement(PrintWriter buffer);

    /**
     * Text written here goes inside an enclosing start tag, so it must be attribute text or
     * nothing; FtWarning writes nothing.
     */
    public void
    makeTextAttribute(StringBuffer buffer);

    public void
    makeTextAttribute(Writer buffer)
        throws IOException;

    public void
    makeTextAttribute(PrintWriter buffer);

    /**
     * Returns the element markup as a string; FtWarning adds no XML declaration.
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

    /**
     * make element-mix instance from rstack.
     * the top of rstack must be matched with this instance.
     * @param   rstack    element stack.
     */
    public void setup(RStack rstack);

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
    // method : maker
    //------------------------------------------------------------

    /**
     * @param   parent    the parent node.
     */
    public void
    makeElement(Node parent);

    //------------------------------------------------------------
    // method : clone
    //------------------------------------------------------------

    /**
     * make a copy instance by clone.
     */
    public Object
    clone();

    //------------------------------------------------------------
    // method : property.get & set
    //------------------------------------------------------------

    public String
    getId();

    /**
     * In FtWarning, a null id or xml:lang leaves that attribute out when serializing.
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

    /**
     * FtWarning stores the given string as is, with no conversion.
     */
    public void
    setIdByString(String value);

    public void
    setXmlLangByString(String value);

    //------------------------------------------------------------
    // method : super
    //------------------------------------------------------------

    public String
    toString();

}
