/*
 * Extends the mixed-content contract so that an item can also be filled from a DOM Document or
 * Element or from parsed input, produce a standalone Document or text document, and carry Id and
 * XmlLang values. Any code that accepts IFdContentMixMixed can therefore take an implementation of
 * this type as well.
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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IFdContentMixMixedChoice extends IFdContentMixMixed
{
	/**
	 * These six text methods repeat the parent's signatures and throws clauses exactly, so they
	 * add no requirement beyond IFdContentMixMixed.
	 */
	public void makeTextElement( StringBuffer stringBuffer );
	public void makeTextElement( Writer writer ) throws IOException;
	public void makeTextElement( PrintWriter printWriter );

	public void makeTextAttribute( StringBuffer stringBuffer );
	public void makeTextAttribute( Writer writer ) throws IOException;
	public void makeTextAttribute( PrintWriter printWriter );

	public void setup( Document document );
	public void setup( Element element );

	/**
	 * Each source-based setup declares the parser exceptions besides IOException, so a caller must
	 * handle failed parsing as well as failed reading.
	 */
	public void setup( final File file ) throws IOException, SAXException, ParserConfigurationException;
	public void setup( final String uri ) throws IOException, SAXException, ParserConfigurationException;
	public void setup( final URL url ) throws IOException, SAXException, ParserConfigurationException;
	public void setup( final InputStream inputStream ) throws IOException, SAXException, ParserConfigurationException;
	public void setup( final InputSource inputSource ) throws IOException, SAXException, ParserConfigurationException;
	public void setup( final Reader reader ) throws IOException, SAXException, ParserConfigurationException;
	/**
	 * makeDocument may fail with ParserConfigurationException, while makeTextDocument declares no
	 * checked exception.
	 */
	public Document makeDocument() throws ParserConfigurationException;

	public java.lang.String getId();
	public void setId( final java.lang.String id );
	public java.lang.String getXmlLang();
	public void setXmlLang( final java.lang.String lang );
	public String makeTextDocument();
	public java.lang.String getIdAsString();
	public java.lang.String getXmlLangAsString();
	public void setIdByString( final java.lang.String newId );
	public void setXmlLangByString( final java.lang.String xmlLang );
}
