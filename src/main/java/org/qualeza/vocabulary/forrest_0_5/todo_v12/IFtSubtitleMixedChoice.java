/*
 * Widens the mixed-content contract with DOM and parser-based setup, Document and String output, a
 * settable string content, and Id/XmlLang accessors.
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

public interface IFtSubtitleMixedChoice extends IFtSubtitleMixed {
    /**
     * These makeText declarations repeat ones already inherited from IFtSubtitleMixed with
     * identical signatures, so an implementing class supplies a single method for each.
     */
    public void makeTextElement(StringBuffer stringBuffer);

    public void makeTextElement(Writer writer) throws IOException;

    public void makeTextElement(PrintWriter printWriter);

    public void makeTextAttribute(StringBuffer stringBuffer);

    public void makeTextAttribute(Writer writer) throws IOException;

    public void makeTextAttribute(PrintWriter printWriter);

    /**
     * The Document and Element overloads take an already-parsed tree and so declare no checked
     * exceptions, unlike the File, String, URL, stream, InputSource and Reader overloads below.
     */
    public void setup(Document document);

    public void setup(Element element);

    public void setup(File file) throws IOException, SAXException, ParserConfigurationException;

    public void setup(String str) throws IOException, SAXException, ParserConfigurationException;

    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;

    public void setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException;

    public void setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException;

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

    /**
     * ParserConfigurationException is declared because building a new Document needs a configured
     * parser factory.
     */
    public Document makeDocument() throws ParserConfigurationException;

    /**
     * Content is set only as a String here; there is no getter or add variant in this interface.
     */
    public void setContent(String content);

    public void setContentByString(String content);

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
