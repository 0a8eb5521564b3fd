/*
 * Declares, with no parent interface, what one alternative of tips content supports: building into
 * a DOM Node, element and attribute text output to a StringBuffer, Writer or PrintWriter, setup
 * from DOM nodes, an RStack or six XML sources, copying, Document and text output, and id and
 * xml:lang accessors.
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
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 *	choice content of tips
 */
public interface IFhTipsChoice {
	
	///////////////////////////////////////////////////////////////
	// marshalling
	///////////////////////////////////////////////////////////////

	public void 	makeElement(Node node);
	public void	makeTextElement(StringBuffer sb);
	/**
	 * IOException is declared only on the Writer overloads; StringBuffer and PrintWriter callers
	 * need not handle it.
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
	public void	setup(RStack stk);
	/**
	 * As a public interface method this obliges each implementer to override Object's protected
	 * clone publicly.
	 */
	public java.lang.Object clone();
	/**
	 * From here through the Reader form, each setup declares IOException, SAXException and
	 * ParserConfigurationException.
	 */
	public void	setup(File f)  throws IOException, SAXException, ParserConfigurationException;
	public void	setup(java.lang.String uri)  throws IOException, SAXException, ParserConfigurationException;
	public void	setup(URL url)  throws IOException, SAXException, ParserConfigurationException;
	public void	setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException;
	public void	setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException;
	public void	setup(Reader bufferedreader) throws IOException, SAXException, ParserConfigurationException;
	/**
	 * Only ParserConfigurationException is declared; makeTextDocument declares no checked
	 * exception.
	 */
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

	/**
	 * Object's public toString satisfies this, so no implementer is forced to write one.
	 */
	public java.lang.String toString();
	
}
