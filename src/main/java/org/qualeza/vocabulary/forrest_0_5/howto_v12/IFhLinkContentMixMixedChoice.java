/*
 * Extends IFhLinkContentMixMixed for one alternative of the mixed link content, adding setup from
 * DOM nodes and XML sources, Document and text-document output, and id and xml:lang accessors.
 * makeElement, setup(RStack), toString and clone come from the parent.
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
 *	choice of the mixed content of a link
 */
public interface IFhLinkContentMixMixedChoice extends IFhLinkContentMixMixed{ 

	///////////////////////////////////////////////////////////////
	// marshalling
	///////////////////////////////////////////////////////////////
	public void	makeTextElement(StringBuffer out);
	/**
	 * These six text methods restate the parent's signatures exactly, including IOException on the
	 * Writer forms, so they add no obligation beyond what IFhLinkContentMixMixed already imposes.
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
	 * Every source overload from here to the Reader form declares IOException, SAXException and
	 * ParserConfigurationException, which a caller must catch or propagate.
	 */
	public void	setup(File f)  throws IOException, SAXException, ParserConfigurationException;

	public void	setup(java.lang.String uri)  throws IOException, SAXException, ParserConfigurationException;

	public void	setup(URL url)  throws IOException, SAXException, ParserConfigurationException;

	public void	setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException;

	public void	setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException;

	public void	setup(Reader bufferedreader) throws IOException, SAXException, ParserConfigurationException;

	/**
	 * makeDocument can throw only ParserConfigurationException, while makeTextDocument declares no
	 * checked exception.
	 */
	public Document	makeDocument() throws ParserConfigurationException;

	public java.lang.String	makeTextDocument();

	///////////////////////////////////////////////////////////////
	// basic operations
	///////////////////////////////////////////////////////////////
	public java.lang.String	getId();								
	public void	setId(java.lang.String id);
	/**
	 * The AsString and ByString pair uses java.lang.String just as getId and setId do, so both
	 * pairs share one signature shape.
	 */
	public java.lang.String	getIdAsString();
	public void	setIdByString(java.lang.String idString);
	public java.lang.String	getXmlLang();									// xml:lang
	public void	setXmlLang(java.lang.String xmlLang);							// xml:lang
	public java.lang.String	getXmlLangAsString();							// xml:lang
	public void	setXmlLangByString(java.lang.String xmlLangString);	// xml:lang

}
