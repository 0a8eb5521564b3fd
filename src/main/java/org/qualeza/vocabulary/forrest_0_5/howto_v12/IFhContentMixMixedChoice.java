/*
 * Extends IFhContentMixMixed so that a mixed-content item can also be parsed from a whole Document
 * or a parsed source, built into its own Document, and carry id and xml:lang attributes. The text
 * writers and attribute hooks are declared again with the same signatures, so they add no
 * requirement beyond the parent interface.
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

public interface IFhContentMixMixedChoice extends IFhContentMixMixed
{
	public void makeTextElement(StringBuffer buffer);

	public void makeTextElement(Writer buffer) throws IOException;

	public void makeTextElement(PrintWriter buffer);

	public void makeTextAttribute(StringBuffer buffer);

	public void makeTextAttribute(Writer buffer) throws IOException;

	public void makeTextAttribute(PrintWriter buffer);

	/**
	 * Reads the Document's root element, as FhWarning's setup(Document) does.
	 */
	public void setup( Document doc);

	public void setup( Element element);

	public void setup(File file) throws IOException, SAXException, ParserConfigurationException;

	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException;

	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;

	public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException;

	public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException;

	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

	/**
	 * Gives a standalone Document with this item as its root, unlike the parent contract, which
	 * only builds nodes under an existing parent.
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

}
