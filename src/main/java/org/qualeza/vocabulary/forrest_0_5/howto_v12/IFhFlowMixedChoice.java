/*
 * Extends IFhFlowMixed with the calls an implementation must answer as one alternative of a
 * choice: writing itself as element or attribute text to a StringBuffer, Writer or PrintWriter,
 * being set up from a DOM Document or Element or from six kinds of XML source, building a Document
 * or a text document, and reading and writing an id and an xml:lang value. Only signatures appear
 * here, so each result depends wholly on the implementing class.
 */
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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 *	choice of a flow mixed content model
 */
public interface IFhFlowMixedChoice extends IFhFlowMixed{

	///////////////////////////////////////////////////////////////
	// marshalling
	///////////////////////////////////////////////////////////////

	public void	makeTextElement(StringBuffer sb);

	/**
	 * Only the Writer forms declare IOException; a PrintWriter never throws it and instead records
	 * write errors for checkError.
	 */
	public void	makeTextElement(Writer writer) throws IOException;

	public void	makeTextElement(PrintWriter pw);

	public void	makeTextAttribute(StringBuffer sb);

	public void	makeTextAttribute(Writer writer) throws IOException;

	public void	makeTextAttribute(PrintWriter pw);

	///////////////////////////////////////////////////////////////
	// document 
	///////////////////////////////////////////////////////////////

	public void	setup(Document document);

	public void	setup(Element element);

	/**
	 * This and the five source overloads below declare IOException, SAXException and
	 * ParserConfigurationException, so callers must catch or propagate all three; the Document and
	 * Element forms declare none.
	 */
	public void	setup(File f)  throws IOException, SAXException, ParserConfigurationException;

	public void	setup(java.lang.String uri)  throws IOException, SAXException, ParserConfigurationException;

	public void	setup(URL url)  throws IOException, SAXException, ParserConfigurationException;

	public void	setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException;

	public void	setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException;

	public void	setup(Reader bufferedreader) throws IOException, SAXException, ParserConfigurationException;

	public Document	makeDocument() throws ParserConfigurationException;

	public java.lang.String	makeTextDocument();

	///////////////////////////////////////////////////////////////
	// basic operations
	///////////////////////////////////////////////////////////////

	public java.lang.String	getId();								
	public void	setId(java.lang.String id);
	public java.lang.String	getIdAsString();
	public void	setIdByString(java.lang.String idString);
	public java.lang.String	getXmlLang();									// xml:lang
	public void	setXmlLang(java.lang.String xmlLang);							// xml:lang
	public java.lang.String	getXmlLangAsString();							// xml:lang
	public void	setXmlLangByString(java.lang.String xmlLangString);	// xml:lang

}
