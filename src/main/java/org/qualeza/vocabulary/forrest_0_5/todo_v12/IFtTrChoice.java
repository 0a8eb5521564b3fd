/*
 * Declares a read/write XML contract for an object that holds, besides Id, XmlLang, Colspan and
 * Rowspan, a list of IFtFlowMixed content. It is filled by the setup overloads and emitted through
 * makeElement, the makeText overloads, makeDocument or makeTextDocument. Content can be replaced
 * or extended from a String, a DOM Node, a single IFtFlowMixed or an array of them. It can also be
 * edited by position or by value.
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

public interface IFtTrChoice {
        /**
         * Writes this object into a caller-supplied DOM node.
         */
        public void makeElement(Node node);

    public void makeTextElement(StringBuffer stringBuffer);

    public void makeTextElement(Writer writer) throws IOException;

    public void makeTextElement(PrintWriter printWriter);

    public void makeTextAttribute(StringBuffer stringBuffer);

    public void makeTextAttribute(Writer writer) throws IOException;

    public void makeTextAttribute(PrintWriter printWriter);

    public void setup(Document document);

    public void setup(Element element);

    public void setup(RStack rStack);

    public Object clone();

    public void setup(File file) throws IOException, SAXException, ParserConfigurationException;

    public void setup(String str) throws IOException, SAXException, ParserConfigurationException;

    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;

    public void setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException;

    public void setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException;

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

    public Document makeDocument() throws ParserConfigurationException;

    /**
     * String and Node overloads of setContent and addContent sit beside the IFtFlowMixed ones; set
     * and add are separate methods, so callers choose between replacing and extending.
     */
    public void setContent(String content);

    public void addContent(String content);

    public void setContentByString(String content);

    public void addContentByString(String content);

    public void setContent(Node node);

    public void addContent(Node node);

    public String getId();

    public void setId(String str);

    public String getXmlLang();

    public void setXmlLang(String str);

    /**
     * Colspan and Rowspan are held as Strings, and each also has an AsString getter and a ByString
     * setter further down.
     */
    public String getColspan();

    public void setColspan(String str);

    public String getRowspan();

    public void setRowspan(String str);

    /**
     * Returns the content as an IFtFlowMixed array, the same element type the array overloads of
     * setContent and addContent accept.
     */
    public IFtFlowMixed[] getContent();

    public void setContent(IFtFlowMixed[] iFtFlowMixedArr);

    public void setContent(IFtFlowMixed iFtFlowMixed);

    public void addContent(IFtFlowMixed iFtFlowMixed);

    public void addContent(IFtFlowMixed[] iFtFlowMixedArr);

    /**
     * sizeContent, together with the arrayIndex-taking get, set, add and remove methods, lets the
     * content be walked and edited by position without copying the whole array.
     */
    public int sizeContent();

    public IFtFlowMixed getContent(int arrayIndex);

    public void setContent(int arrayIndex, IFtFlowMixed iFtFlowMixed);

    public void addContent(int arrayIndex, IFtFlowMixed iFtFlowMixed);

    public void removeContent(int arrayIndex);

    /**
     * Removal can go by position or by element value, and clearContent empties the content in one
     * call.
     */
    public void removeContent(IFtFlowMixed iFtFlowMixed);

    public void clearContent();

    public String makeTextDocument();

    public String getIdAsString();

    public String getXmlLangAsString();

    public String getColspanAsString();

    public String getRowspanAsString();

    public void setIdByString(String str);

    public void setXmlLangByString(String str);

    public void setColspanByString(String str);

    public void setRowspanByString(String str);

    public String toString();

}
