/*
 * Adds to the title item contract the operations of a stand-alone document: setup from a DOM
 * Document or Element or from a parsed file, string, URL, stream, InputSource or Reader, plus
 * makeDocument and makeTextDocument. Id and XmlLang get direct and string-based getters and
 * setters, and unlike the subtitle counterpart no content setter is declared.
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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IFcTitleMixedChoice extends IFcTitleMixed {

	/**
	 * Same signatures as in IFcTitleMixed, so an implementation provides each of these methods
	 * once.
	 */
	void makeTextElement(StringBuffer textBuf);

	void makeTextElement(Writer writer) throws IOException;

	void makeTextElement(PrintWriter writer);

	void makeTextAttribute(StringBuffer textBuf);

	void makeTextAttribute(Writer writer) throws IOException;

	void makeTextAttribute(PrintWriter writer);

	void setup(Document doc);

	void setup(Element elem);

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

	/**
	 * Declares only ParserConfigurationException, so building a Document cannot fail with a
	 * checked I/O or parse error.
	 */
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

}
