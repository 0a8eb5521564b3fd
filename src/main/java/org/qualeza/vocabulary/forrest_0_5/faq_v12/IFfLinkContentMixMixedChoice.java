/*
 * Declares what a loadable, printable object must offer. It can be set up from a DOM Document or
 * Element, or by parsing a file, String, URL, InputStream, InputSource or Reader. It can then be
 * rebuilt as a new DOM Document or as text, or written to a StringBuffer, Writer or PrintWriter.
 * Its Id and XmlLang values are Strings, each with a plain getter and setter plus an AsString or
 * ByString twin.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

public interface IFfLinkContentMixMixedChoice extends org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfLinkContentMixMixed {
	public void makeTextElement(java.lang.StringBuffer buffer);
	public void makeTextElement(java.io.Writer writer) throws java.io.IOException;
	public void makeTextElement(java.io.PrintWriter writer);
	public void makeTextAttribute(java.lang.StringBuffer buffer);
	public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException;
	public void makeTextAttribute(java.io.PrintWriter writer);
	public void setup(org.w3c.dom.Document document);
	public void setup(org.w3c.dom.Element element);
	/**
	 * The File, String, URL, InputStream, InputSource and Reader overloads all declare
	 * IOException, SAXException and ParserConfigurationException, so callers must handle I/O,
	 * parse and parser-setup failures. The Document and Element overloads declare none.
	 */
	public void setup(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.lang.String url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.io.Reader in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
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
}
