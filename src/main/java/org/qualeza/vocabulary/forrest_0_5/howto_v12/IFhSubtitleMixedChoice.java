/*
 * Extends IFhSubtitleMixed for one alternative of subtitle mixed content, adding setup from DOM
 * nodes and six XML sources, Document and text-document output, content setters, and id and
 * xml:lang accessors; makeElement, setup(RStack), toString and clone are inherited.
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
 *	choice of the mixed content of a subtitle
 */
public interface IFhSubtitleMixedChoice extends IFhSubtitleMixed{
	///////////////////////////////////////////////////////////////
	// marshalling
	///////////////////////////////////////////////////////////////
	public void	makeTextElement(StringBuffer out);
	/**
	 * These text methods repeat the parent's signatures unchanged, so they add no new obligation
	 * for implementers.
	 */
	public void	makeTextElement(Writer out) throws IOException;
	public void	makeTextElement(PrintWriter out);
	public void	makeTextAttribute(StringBuffer out);
	public void	makeTextAttribute(Writer out) throws IOException;
	public void	makeTextAttribute(PrintWriter out);

	///////////////////////////////////////////////////////////////
	// document interface 
	///////////////////////////////////////////////////////////////

	public void	setup(Document document);
	public void	setup(Element element);
	/**
	 * This and the five source forms after it declare IOException, SAXException and
	 * ParserConfigurationException; the Document and Element forms declare none.
	 */
	public void	setup(File f)  throws IOException, SAXException, ParserConfigurationException;
	public void	setup(java.lang.String uri)  throws IOException, SAXException, ParserConfigurationException;
	public void	setup(URL url)  throws IOException, SAXException, ParserConfigurationException;
	public void	setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException;
	public void	setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException;
	public void	setup(Reader bufferedreader) throws IOException, SAXException, ParserConfigurationException;
	/**
	 * Declares only ParserConfigurationException, while makeTextDocument declares no checked
	 * exception.
	 */
	public Document	makeDocument() throws ParserConfigurationException;
	public java.lang.String	makeTextDocument();

	///////////////////////////////////////////////////////////////
	// basic operations
	///////////////////////////////////////////////////////////////
	public void	setContent(java.lang.String content);
	/**
	 * Takes java.lang.String just as setContent does, so the two setters differ only by name.
	 */
	public void	setContentByString(java.lang.String contentString);
	public java.lang.String	getId();								
	public void	setId(java.lang.String id);
	/**
	 * The AsString and ByString forms also use java.lang.String, the same types as getId and
	 * setId.
	 */
	public java.lang.String	getIdAsString();
	public void	setIdByString(java.lang.String idString);
	public java.lang.String	getXmlLang();									// xml:lang
	public void	setXmlLang(java.lang.String xmlLang);							// xml:lang
	public java.lang.String	getXmlLangAsString();							// xml:lang
	public void	setXmlLangByString(java.lang.String xmlLangString);	// xml:lang
}
