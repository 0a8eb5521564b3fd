/*
 * Declares the operations every alternative of this choice type provides, with no implementation
 * of its own. An item can append itself to a DOM node and write its element text or attribute text
 * to a StringBuffer, Writer or PrintWriter. It can be loaded from a DOM Document or Element, a
 * RStack, or a file, string, URL, InputStream, InputSource or Reader. makeDocument and
 * makeTextDocument return it as a whole document, and Id and XmlLang each have typed and
 * string-based accessors.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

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

public interface IFcOlChoice {

	void makeElement(Node node);

	void makeTextElement(StringBuffer textBuf);

	/**
	 * Only this overload declares IOException, so callers writing to a plain Writer must handle
	 * write failures that the PrintWriter overload does not report.
	 */
	void makeTextElement(Writer writer) throws IOException;

	void makeTextElement(PrintWriter writer);

	void makeTextAttribute(StringBuffer textBuf);

	void makeTextAttribute(Writer writer) throws IOException;

	void makeTextAttribute(PrintWriter writer);

	void setup(Document doc);

	void setup(Element elem);

	void setup(RStack stack);

	Object clone();

	void setup(File file) throws IOException, SAXException, ParserConfigurationException;

	void setup(String inputString) throws IOException, SAXException,
			ParserConfigurationException;

	void setup(URL inputUrl) throws IOException, SAXException,
			ParserConfigurationException;

	void setup(InputStream in) throws IOException, SAXException,
			ParserConfigurationException;

	void setup(InputSource in) throws IOException, SAXException,
			ParserConfigurationException;

	void setup(Reader reader) throws IOException, SAXException,
			ParserConfigurationException;

	Document makeDocument() throws ParserConfigurationException;

	String getId();

	void setId(String id);

	String getXmlLang();

	void setXmlLang(String xmlLang);

	String makeTextDocument();

	String getIdAsString();

	String getXmlLangAsString();

	void setIdByString(String  id);

	void setXmlLangByString(String  xmlLang);

	String toString();

}
