package org.qualeza.vocabulary.forrest_0_5.howto_v12;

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
 * Contract for an object built from and written back to XML, carrying only id and xml:lang
 * attributes and no content list. Its setup, output and clone members match IFhTrChoice, so the
 * same exception rules hold. Parsing from a File, name, URL, stream, InputSource or Reader
 * declares parser and IO exceptions, but setup from a DOM node or RStack does not. Only the Writer
 * output overloads declare IOException. A redeclared clone must be public in implementations and
 * returns Object, which callers must cast.
 */
public interface IFhUlChoice {

    /**
     * Makes XML element.
     */
    void makeElement(Node parent);

    /**
     * Makes String XML element.
     */
    void makeTextElement(StringBuffer buf);

    /**
     * Makes String XML element.
     */
    void makeTextElement(Writer writer) throws IOException;

    /**
     * Makes String XML element.
     */
    void makeTextElement(PrintWriter writer);

    /**
     * Makes String XML attribute.
     */
    void makeTextAttribute(StringBuffer buf);

    /**
     * Makes String XML attribute.
     */
    void makeTextAttribute(Writer writer) throws IOException;

    /**
     * Makes String XML attribute.
     */
    void makeTextAttribute(PrintWriter writer);

    /**
     * Sets up this object with specified DOM document.
     */
    void setup(Document doc);

    /**
     * Sets up this object with specified DOM element.
     */
    void setup(Element elem);

    /**
     * Sets up this object with specified RStack.
     */
    void setup(RStack stack);

    /**
     * Returns clone of this object.
     */
    Object clone();

    /**
     * Sets up this object with specified XML.
     */
    void setup(File src)
            throws IOException, SAXException, ParserConfigurationException;

    /**
     * Sets up this object with specified XML.
     */
    void setup(String fname)
            throws IOException, SAXException, ParserConfigurationException;

    /**
     * Sets up this object with specified XML.
     */
    void setup(URL url)
            throws IOException, SAXException, ParserConfigurationException;

    /**
     * Sets up this object with specified XML.
     */
    void setup(InputStream in)
            throws IOException, SAXException, ParserConfigurationException;

    /**
     * Sets up this object with specified XML.
     */
    void setup(InputSource is)
            throws IOException, SAXException, ParserConfigurationException;

    /**
     * Sets up this object with specified XML.
     */
    void setup(Reader reader)
            throws IOException, SAXException, ParserConfigurationException;

    /**
     * Makes DOM document. 
     */
    Document makeDocument() throws ParserConfigurationException;

    /**
     * Gets id.
     */
    String getId();

    /**
     * Sets id.
     */
    void setId(String id);

    /**
     * Gets xml:lang.
     */
    String getXmlLang();

    /**
     * Sets xml:lang.
     */
    void setXmlLang(String xmlLang);

    /**
     * Makes String XML document object.
     */
    String makeTextDocument();

    /**
     * Gets id as a String.
     */
    String getIdAsString();

    /**
     * Gets xml:lang as a String.
     */
    String getXmlLangAsString();

    /**
     * Sets id as a String.
     */
    void setIdByString(String id);

    /**
     * Sets xml:lang as a String.
     */
    void setXmlLangByString(String xmlLang);

    /**
     * Returns String representation of this object.
     */
    String toString();

}
