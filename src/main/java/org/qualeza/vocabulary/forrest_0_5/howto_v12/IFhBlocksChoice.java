/*
 * Contract for element types that may stand in a blocks choice: each can be built from a Document,
 * an element, an RStack or a parsed source, written back as DOM nodes or markup text, deep-copied
 * with clone, and exposes id and xml:lang both raw and as strings. FhWarning implements it; its
 * setup replaces all state, and its text output calls makeTextAttribute on an open start tag
 * before makeTextElement.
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

public interface IFhBlocksChoice
{
	public void makeElement(Node parent);

	public void makeTextElement(StringBuffer buffer);

	public void makeTextElement(Writer buffer) throws IOException;

	public void makeTextElement(PrintWriter buffer);

	/**
	 * Called by an enclosing element while its start tag is still open, so only attribute text may
	 * be written here.
	 */
	public void makeTextAttribute(StringBuffer buffer);

	public void makeTextAttribute(Writer buffer) throws IOException;

	public void makeTextAttribute(PrintWriter buffer);

	public void setup( Document doc);

	public void setup( Element element);

	/**
	 * In FhWarning this pops the element from the stack before reading it.
	 */
	public void setup( RStack stack);

	public Object clone();

	public void setup(File file) throws IOException, SAXException, ParserConfigurationException;

	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException;

	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;

	public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException;

	public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException;

	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

	/**
	 * Builds a new Document with this element as its root.
	 */
	public Document makeDocument() throws ParserConfigurationException;

	public String getId();

	public void setId( String id);

	public String getXmlLang();

	public void setXmlLang( String xmlLang);

	public String makeTextDocument();

	public String getIdAsString();

	public String getXmlLangAsString();

	public void setIdByString( String string);

	public void setXmlLangByString( String string);

	public String toString();

}
