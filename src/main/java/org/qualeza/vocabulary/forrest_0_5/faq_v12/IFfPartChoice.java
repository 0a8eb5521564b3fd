/*
 * Declares a cloneable object with String Id and XmlLang values. It can be filled from a DOM
 * Document or Element, from an RStack, or by parsing a file, URL, stream, reader or String. It can
 * emit itself into a DOM node, a fresh Document, a text document string, or a StringBuffer, Writer
 * or PrintWriter.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

public interface IFfPartChoice {
	public void makeElement(org.w3c.dom.Node node);
	public void makeTextElement(java.lang.StringBuffer buffer);
	public void makeTextElement(java.io.Writer writer) throws java.io.IOException;
	public void makeTextElement(java.io.PrintWriter writer);
	public void makeTextAttribute(java.lang.StringBuffer buffer);
	public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException;
	public void makeTextAttribute(java.io.PrintWriter writer);
	public void setup(org.w3c.dom.Document document);
	public void setup(org.w3c.dom.Element element);
	public void setup(org.qualeza.vocabulary.forrest_0_5.faq_v12.RStack stack);
	public java.lang.Object clone();
	public void setup(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.lang.String url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.io.Reader in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	/**
	 * makeDocument declares only ParserConfigurationException. An implementation therefore cannot
	 * report I/O or SAX parse errors from it as checked exceptions, unlike the source-based setup
	 * overloads above.
	 */
	public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException;
	public java.lang.String getId();
	public void setId(java.lang.String data);
	public java.lang.String getXmlLang();
	public void setXmlLang(java.lang.String data);
	public java.lang.String makeTextDocument();
	public java.lang.String getIdAsString();
	public java.lang.String getXmlLangAsString();
	public void setIdByString(java.lang.String data);
	public void setXmlLangByString(java.lang.String data);
	/**
	 * Declaring toString here adds no obligation, since every implementing class already inherits
	 * one from Object.
	 */
	public java.lang.String toString();
}
