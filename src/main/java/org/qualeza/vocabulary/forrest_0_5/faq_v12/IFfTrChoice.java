/*
 * Declares a cloneable object that can be loaded from DOM, from an RStack, or by parsing an
 * external source. Its content is an ordered collection of IFfFlowMixed items, which can be
 * replaced, appended to, indexed, counted, removed and cleared. Content can also be given as a
 * String or a DOM Node. The Id, XmlLang, Colspan and Rowspan values are all typed as String, each
 * with AsString and ByString variants. The object can be emitted as a DOM node, a new Document, a
 * text document, or text written to three sink types.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

public interface IFfTrChoice {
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
	public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException;
	/**
	 * setContent and addContent are overloaded on String, Node, IFfFlowMixed and IFfFlowMixed[]. A
	 * bare null argument is ambiguous and will not compile without a cast; for example,
	 * setContent((String) null) selects the String form.
	 */
	public void setContent(java.lang.String data);
	public void addContent(java.lang.String data);
	public void setContentByString(java.lang.String data);
	public void addContentByString(java.lang.String data);
	public void setContent(org.w3c.dom.Node node);
	public void addContent(org.w3c.dom.Node node);
	public java.lang.String getId();
	public void setId(java.lang.String data);
	public java.lang.String getXmlLang();
	public void setXmlLang(java.lang.String data);
	/**
	 * Colspan and Rowspan are Strings rather than ints, so the types here do not ensure that they
	 * hold numbers.
	 */
	public java.lang.String getColspan();
	public void setColspan(java.lang.String data);
	public java.lang.String getRowspan();
	public void setRowspan(java.lang.String data);
	/**
	 * getContent() returns an IFfFlowMixed array. The int-indexed overloads and sizeContent work
	 * on the same content through positions.
	 */
	public org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed[] getContent();
	public void setContent(org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed[] value);
	public void setContent(org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed value);
	public void addContent(org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed value);
	public void addContent(org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed[] value);
	public int sizeContent();
	public org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed getContent(int index);
	/**
	 * setContent and addContent both take an int index with a single element. The names alone tell
	 * them apart.
	 */
	public void setContent(int index,org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed element);
	public void addContent(int index,org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed element);
	/**
	 * removeContent takes either an int position or an IFfFlowMixed element. Calling it with a
	 * boxed Integer selects the int form through unboxing, because Integer does not match
	 * IFfFlowMixed.
	 */
	public void removeContent(int index);
	public void removeContent(org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed element);
	public void clearContent();
	public java.lang.String makeTextDocument();
	public java.lang.String getIdAsString();
	public java.lang.String getXmlLangAsString();
	public java.lang.String getColspanAsString();
	public java.lang.String getRowspanAsString();
	public void setIdByString(java.lang.String data);
	public void setXmlLangByString(java.lang.String data);
	public void setColspanByString(java.lang.String data);
	public void setRowspanByString(java.lang.String data);
	public java.lang.String toString();
}
