/*
 * Declares, standalone, the operations one alternative of steps content offers: building into a
 * DOM Node, element and attribute text output to three sink types, setup from DOM nodes, an RStack
 * or XML sources, copying, Document and text-document output, and id and xml:lang accessors.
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
 *	choice content of steps
 */
public interface IFhStepsChoice {
	///////////////////////////////////////////////////////////////
	// marshalling
	///////////////////////////////////////////////////////////////

	public void 	makeElement(Node node);
	public void	makeTextElement(StringBuffer sb);
	/**
	 * The Writer overloads alone declare IOException; a PrintWriter records errors for checkError
	 * instead of throwing.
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
	 * Declared public, which obliges every implementing class to give Object's protected clone a
	 * public override.
	 */
	public java.lang.Object clone();
	/**
	 * Each source-based setup from here to the Reader form declares IOException, SAXException and
	 * ParserConfigurationException.
	 */
	public void	setup(File f)  throws IOException, SAXException, ParserConfigurationException;
	public void	setup(java.lang.String uri)  throws IOException, SAXException, ParserConfigurationException;
	public void	setup(URL url)  throws IOException, SAXException, ParserConfigurationException;
	public void	setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException;
	public void	setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException;
	public void	setup(Reader bufferedreader) throws IOException, SAXException, ParserConfigurationException;
	/**
	 * Only ParserConfigurationException is declared here; makeTextDocument declares no checked
	 * exception.
	 */
	public Document	makeDocument() throws ParserConfigurationException;
	public java.lang.String	makeTextDocument();

	///////////////////////////////////////////////////////////////
	// basic operations
	///////////////////////////////////////////////////////////////

	public java.lang.String	getId();
	public void	setId(java.lang.String id);
	/**
	 * Takes and returns java.lang.String like getId and setId, so the two pairs differ only in
	 * name.
	 */
	public java.lang.String	getIdAsString();
	public void	setIdByString(java.lang.String idString);
	public java.lang.String	getXmlLang();
	public void	setXmlLang(java.lang.String xmlLang);
	public java.lang.String	getXmlLangAsString();
	public void	setXmlLangByString(java.lang.String xmlLangString);

	public java.lang.String toString();
}
