/*
 * Declares how an object is filled from and written out as XML. Input comes through the setup
 * overloads: a DOM Document or Element, an RStack, or a parsable File, String, URL, InputStream,
 * InputSource or Reader. Output goes through makeElement, the makeText overloads, makeDocument and
 * makeTextDocument. Id and XmlLang have plain and String-based accessors.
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
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IFtUlChoice {
        /**
         * Writes into the supplied DOM node instead of returning a new element.
         */
        public void makeElement(Node node);

    public void makeTextElement(StringBuffer stringBuffer);

    /**
     * Throws IOException from the Writer, while the PrintWriter overload below declares none.
     */
    public void makeTextElement(Writer writer) throws IOException;

    public void makeTextElement(PrintWriter printWriter);

    public void makeTextAttribute(StringBuffer stringBuffer);

    public void makeTextAttribute(Writer writer) throws IOException;

    public void makeTextAttribute(PrintWriter printWriter);

    public void setup(Document document);

    public void setup(Element element);

    public void setup(RStack rStack);

    /**
     * Public clone so copies can be made through this interface; callers cast the Object result.
     */
    public Object clone();

    /**
     * Parse failures and parser-setup failures surface to the caller as SAXException or
     * ParserConfigurationException.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException;

    public void setup(String str) throws IOException, SAXException, ParserConfigurationException;

    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;

    public void setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException;

    public void setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException;

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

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

    public String toString();

}
