/*
 * Declares an object that is filled in through one of the setup overloads and written out either
 * as DOM or as text. Sources can be a ready DOM Document or Element, an RStack, or input that must
 * first be read and parsed. Output goes under a caller's parent node, into a new Document, into a
 * text document, or as element or attribute text. Id and XmlLang can be read and set directly or
 * through their string variants.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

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

public interface IFdBodyChoice
{
	/**
	 * Writes into a tree the caller already owns, whereas makeDocument produces a whole new
	 * Document.
	 */
	public abstract void makeElement( Node parentNode );
	public abstract void makeTextElement( StringBuffer stringBuffer );
	/**
	 * Of the three text sinks, only the Writer form declares IOException; the StringBuffer and
	 * PrintWriter forms declare none, since PrintWriter reports write errors through checkError.
	 */
	public void makeTextElement( final Writer writer ) throws IOException;
	public abstract void makeTextElement( PrintWriter printWriter );
	public abstract void makeTextAttribute( StringBuffer stringBuffer );
	public void makeTextAttribute( final Writer writer ) throws IOException;
	public abstract void makeTextAttribute( PrintWriter printWriter );
	public abstract void setup( Document document );
	public abstract void setup( Element element );
	public abstract void setup( RStack rStack );

	public abstract Object clone();

	/**
	 * The file, string, URL, stream, source and reader overloads all declare the parser exceptions
	 * besides IOException, so a caller must handle both failed reading and failed parsing.
	 */
	public abstract void setup( final File file ) throws IOException, SAXException, ParserConfigurationException;
	public abstract void setup( final String uri ) throws IOException, SAXException, ParserConfigurationException;
	public abstract void setup( final URL url ) throws IOException, SAXException, ParserConfigurationException;
	public abstract void setup( final InputStream inputStream ) throws IOException, SAXException, ParserConfigurationException;
	public abstract void setup( final InputSource inputSource ) throws IOException, SAXException, ParserConfigurationException;
	public abstract void setup( final Reader reader ) throws IOException, SAXException, ParserConfigurationException;
	public abstract Document makeDocument() throws ParserConfigurationException;

	public abstract java.lang.String getId();
	public abstract void setId( final java.lang.String id );
	public abstract java.lang.String getXmlLang();
	public abstract void setXmlLang( final java.lang.String lang );
	public abstract String makeTextDocument();
	public abstract java.lang.String getIdAsString();
	public abstract java.lang.String getXmlLangAsString();
	public abstract void setIdByString( final java.lang.String newId );
	public abstract void setXmlLangByString( final java.lang.String xmlLang );
	public abstract java.lang.String toString();
}
