/*
 * Extends the mixed-content contract with setup from DOM trees and parsable sources and with
 * Document and String output. It also adds Id/XmlLang accessors. Unlike the subtitle counterpart
 * it declares no content setter.
 */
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

public interface IFtTitleMixedChoice extends IFtTitleMixed {
    /**
     * Same signatures as in IFtTitleMixed, so one implementation satisfies both declarations.
     */
    public void makeTextElement(StringBuffer stringBuffer);

    public void makeTextElement(Writer writer) throws IOException;

    public void makeTextElement(PrintWriter printWriter);

    public void makeTextAttribute(StringBuffer stringBuffer);

    public void makeTextAttribute(Writer writer) throws IOException;

    public void makeTextAttribute(PrintWriter printWriter);

    /**
     * Works on a tree already in memory, hence no checked exceptions.
     */
    public void setup(Document document);

    public void setup(Element element);

    /**
     * The source overloads below all parse input and let SAX and parser-configuration failures
     * propagate.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException;

    public void setup(String str) throws IOException, SAXException, ParserConfigurationException;

    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;

    public void setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException;

    public void setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException;

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

    /**
     * Produces a fresh Document and may fail while configuring the parser factory.
     */
    public Document makeDocument() throws ParserConfigurationException;

    public String getId();

    public void setId(String str);

    public String getXmlLang();

    public void setXmlLang(String str);

    public String makeTextDocument();

    public String getIdAsString();

    public String getXmlLangAsString();

    public void setIdByString(String str);

    public void setXmlLangByString(String str);

}
