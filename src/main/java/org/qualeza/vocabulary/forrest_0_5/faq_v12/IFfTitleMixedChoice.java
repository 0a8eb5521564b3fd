/*
 * Extends IFfTitleMixed with whole-document entry points. It adds setup from a DOM Document or
 * Element, parsing from external sources, building a new Document or text document, and String Id
 * and XmlLang accessors with AsString and ByString forms.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

/**
 * Inherits makeElement(Node), setup(RStack), toString and clone from IFfTitleMixed. The makeText
 * overloads below restate the parent's signatures, which Java allows without changing the
 * contract.
 */
public interface IFfTitleMixedChoice extends org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfTitleMixed {
	public void makeTextElement(java.lang.StringBuffer buffer);
	public void makeTextElement(java.io.Writer writer) throws java.io.IOException;
	public void makeTextElement(java.io.PrintWriter writer);
	public void makeTextAttribute(java.lang.StringBuffer buffer);
	public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException;
	public void makeTextAttribute(java.io.PrintWriter writer);
	public void setup(org.w3c.dom.Document document);
	public void setup(org.w3c.dom.Element element);
	/**
	 * All six source-based setup overloads declare IOException, SAXException and
	 * ParserConfigurationException. The Document and Element forms above declare none.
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
