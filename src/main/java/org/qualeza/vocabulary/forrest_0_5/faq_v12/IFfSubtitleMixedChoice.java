/*
 * Extends IFfSubtitleMixed with setup from a DOM Document, an Element or a parsed external source.
 * It also adds building a new Document or text document, a String content setter, and Id and
 * XmlLang accessors. Content can be set through this type but not read back, since neither this
 * interface nor its parent declares a content getter.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

/**
 * makeElement(Node), setup(RStack), toString and clone come from IFfSubtitleMixed. The makeText
 * overloads repeated below do not change that contract.
 */
public interface IFfSubtitleMixedChoice extends org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfSubtitleMixed {
	public void makeTextElement(java.lang.StringBuffer buffer);
	public void makeTextElement(java.io.Writer writer) throws java.io.IOException;
	public void makeTextElement(java.io.PrintWriter writer);
	public void makeTextAttribute(java.lang.StringBuffer buffer);
	public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException;
	public void makeTextAttribute(java.io.PrintWriter writer);
	public void setup(org.w3c.dom.Document document);
	public void setup(org.w3c.dom.Element element);
	public void setup(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.lang.String url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public void setup(java.io.Reader in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException;
	public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException;
	/**
	 * setContent and setContentByString both take a String, so their signatures alone do not
	 * distinguish them.
	 */
	public void setContent(java.lang.String data);
	public java.lang.String getId();
	public void setId(java.lang.String data);
	public java.lang.String getXmlLang();
	public void setXmlLang(java.lang.String data);
	public java.lang.String makeTextDocument();
	public java.lang.String getIdAsString();
	public java.lang.String getXmlLangAsString();
	public void setContentByString(java.lang.String data);
	public void setIdByString(java.lang.String data);
	public void setXmlLangByString(java.lang.String data);
}
