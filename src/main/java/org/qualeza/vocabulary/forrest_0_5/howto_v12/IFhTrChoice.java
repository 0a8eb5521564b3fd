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
 * Contract for an object that reads itself from XML and writes itself back out, with id, xml:lang,
 * colspan and rowspan attributes and an ordered list of IFhFlowMixed content items. Content can be
 * set from a string, from a DOM Node, from one item or from an array. It can also be changed item
 * by item through an index, with sizeContent giving the current count. Every attribute is typed as
 * a String, yet each also has AsString and ByString accessors, so implementations must keep both
 * paths consistent. Loading from a File, name, URL, stream, InputSource or Reader declares
 * IOException, SAXException and ParserConfigurationException, while setup from an already parsed
 * Document, Element or RStack declares none. Only the Writer output overloads declare IOException,
 * since a PrintWriter reports errors through checkError instead of throwing. Because clone is
 * redeclared here, implementing classes must make it public, and callers must cast its Object
 * result.
 */
public interface IFhTrChoice {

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
     * Sets content by specified string.
     */
    void setContent(String content);

    /**
     * Adds content by specified string.
     */
    void addContent(String content);

    /**
     * Sets content by specified string.
     */
    void setContentByString(String content);

    /**
     * Adds content by specified string.
     */
    void addContentByString(String content);

    /**
     * Sets content by specified XML.
     */
    void setContent(Node doc);

    /**
     * Adds specified XML to the content.
     */
    void addContent(Node newElm);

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
     * Gets colspan.
     */
    String getColspan();

    /**
     * Sets colspan.
     */
    void setColspan(String colspan);

    /**
     * Gets rowspan.
     */
    String getRowspan();

    /**
     * Sets rowspan.
     */
    void setRowspan(String rowspan);

    /**
     * Gets content array.
     */
    IFhFlowMixed[] getContent();

    /**
     * Sets content array.
     */
    void setContent(IFhFlowMixed[] contentArray);

    /**
     * Sets content.
     */
    void setContent(IFhFlowMixed content);

    /**
     * Adds content.
     */
    void addContent(IFhFlowMixed content);

    /**
     * Adds content array.
     */
    void addContent(IFhFlowMixed[] contentArray);

    /**
     * Gets size of content.
     */
    int sizeContent();

    /**
     * Gets content at specified position.
     */
    IFhFlowMixed getContent(int index);

    /**
     * Sets content at specified position.
     */
    void setContent(int index, IFhFlowMixed content);

    /**
     * Adds content at specified position.
     */
    void addContent(int index, IFhFlowMixed content);

    /**
     * Removes content at specified position.
     */
    void removeContent(int index);

    /**
     * Removes specified content.
     */
    void removeContent(IFhFlowMixed code);

    /**
     * Clears content array.
     */
    void clearContent();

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
     * Gets colspan as a String.
     */
    String getColspanAsString();

    /**
     * Gets rowspan as a String.
     */
    String getRowspanAsString();

    /**
     * Sets id as a String.
     */
    void setIdByString(String id);

    /**
     * Sets xml:lang as a String.
     */
    void setXmlLangByString(String xmlLang);

    /**
     * Sets colspan as a String.
     */
    void setColspanByString(String colspan);

    /**
     * Sets rowspan as a String.
     */
    void setRowspanByString(String rowspan);

    /**
     * Returns String representation of this object.
     */
    String toString();

}
