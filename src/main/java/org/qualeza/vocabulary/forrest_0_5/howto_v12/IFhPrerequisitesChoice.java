/*
 * Declares the operations one alternative of prerequisites content supports, with no parent
 * interface: building into a DOM Node, writing element or attribute text, setup from DOM nodes, an
 * RStack or six XML sources, copying, producing a Document or text document, and id and xml:lang
 * accessors.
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
 *	choice content of prerequisites
 */
public interface IFhPrerequisitesChoice {
	
	///////////////////////////////////////////////////////////////
	// marshalling
	///////////////////////////////////////////////////////////////

	public void 	makeElement(Node node);
	public void	makeTextElement(StringBuffer sb);
	/**
	 * Callers of this Writer form must handle IOException, unlike the StringBuffer and PrintWriter
	 * forms, which declare no checked exception.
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
	 * Object's clone is protected, so this public declaration obliges each implementer to override
	 * it publicly.
	 */
	public java.lang.Object clone();
	/**
	 * From here through the Reader form every setup overload declares IOException, SAXException
	 * and ParserConfigurationException, whereas the Document, Element and RStack forms declare
	 * none.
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
	/**
	 * getIdAsString and setIdByString use java.lang.String like getId and setId, and the xml:lang
	 * accessors below follow the same four-method pattern.
	 */
	public java.lang.String	getIdAsString();
	public void	setIdByString(java.lang.String idString);
	public java.lang.String	getXmlLang();									
	public void	setXmlLang(java.lang.String xmlLang);							
	public java.lang.String	getXmlLangAsString();							
	public void	setXmlLangByString(java.lang.String xmlLangString);

	public java.lang.String toString();							
}
