/*
 * Maps an XML element named "type" to a Java object that holds its text body and its optional id
 * and xml:lang attributes, and maps it back again. Input can be a file, URI, URL, stream, reader,
 * input source, DOM document, element or RStack, and each form funnels through the setup overloads
 * to one DOM element that init reads into the three fields. Output goes the other way: makeElement
 * builds a DOM child, makeDocument wraps it in a new document, and the makeTextElement overloads
 * write the same element as escaped markup text. The static isMatch methods test an element
 * without changing anything, while isMatchHungry also consumes the element it matches.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class FtType implements java.io.Serializable, Cloneable {

	private String	content_;	// #PCDATA
	/**
	 * A null id or xmlLang means the attribute is absent, so every output method leaves it out.
	 */
	private String	id_;	// #IMPLIED
	private String	xmlLang_;	// #IMPLIED

	public FtType() {
	}

	public FtType(FtType value) {
		setup(value);
	}
	public FtType(RStack rstack) {
		setup(rstack);
	}
	public FtType(Document doc) {
		setup(doc.getDocumentElement());
	}
	public FtType(Element element) {
		setup(element);
	}
	public FtType(File file)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(file);
	}
	public FtType(String uri)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(uri);
	}
	public FtType(URL url)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(url);
	}
	public FtType(InputStream inputStream)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(inputStream);
	}
	public FtType(InputSource inputSource)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(inputSource);
	}
	public FtType(Reader reader)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Copies the field references from another instance, so both instances share the same String
	 * values afterwards.
	 */
	public void setup(FtType value) {
		setContent(value.getContent());
		setId(value.getId());
		setXmlLang(value.getXmlLang());
	}
	public void setup(Document doc) {
		setup(doc.getDocumentElement());
	}
	public void setup(Element entry) {
		init(entry);
	}
	/**
	 * Pops the element off the stack, so the stack advances by one entry; a caller should check it
	 * first with isMatch(RStack).
	 */
	public void setup(RStack rstack) {
		Element entry = rstack.popElement();
		init(entry);
	}
	/**
	 * Overwrites all three fields from the element, so values set before this call are lost.
	 */
	private void init(Element entry) {
		RStack rstack = new RStack(entry);
		content_ = URelaxer.getElementPropertyAsString(entry);
		id_ = URelaxer.getAttributePropertyAsString(entry, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(entry, "xml:lang");
	}

	public Object clone() {
		return new FtType(this);
	}

	/**
	 * A Document passed in acts as its own factory and receives the element as its root; any other
	 * node uses its owner document. The body is always written, while the attributes are written
	 * only when non-null.
	 */
	public void makeElement(Node node) {
		Document doc;
		if (node instanceof Document) {
			doc = (Document)node;
		} else {
			doc = node.getOwnerDocument();
		}
		Element entry = doc.createElement("type");

		URelaxer.setElementPropertyByString(entry, content_);
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(entry, "id", id_);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(entry, "xml:lang", xmlLang_);
		}

		node.appendChild(entry);
	}
	public void setup(File file)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(file.toURL());
	}
	public void setup(String uri)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		// The uri, URL, stream, source and reader overloads all parse through UJAXP into a
		// Document and then read its root element.
		setup(UJAXP.getDocument(uri, 0));
	}
	public void setup(URL url)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}
	public void setup(InputStream inputStream)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(inputStream, 0));
	}
	public void setup(InputSource inputSource)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(inputSource, 0));
	}
	public void setup(Reader reader)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}
	/**
	 * Builds a new empty document and makes this object's element its single root.
	 */
	public Document makeDocument()
			throws javax.xml.parsers.ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		Node doc_node = doc;
		makeElement(doc_node);
		return doc;
	}

	public String getContent() {
		return content_;
	}
	public void setContent(String content) {
		content_ = content;
	}

	public String getId() {
		return id_;
	}
	public void setId(String id) {
		id_ = id;
	}

	public String getXmlLang() {
		return xmlLang_;
	}
	public void setXmlLang(String xmlLang) {
		xmlLang_ = xmlLang;
	}

	public String makeTextDocument() {
		StringBuffer buf = new StringBuffer();
		makeTextElement(buf);
		return new String(buf);
	}
	/**
	 * Writes the element as text. A null field passes through URelaxer.getString before escaping.
	 * For example, id "a", no xml:lang and content "x" give <type id="a">x</type>.
	 */
	public void makeTextElement(StringBuffer buf) {
		buf.append("<type");
		
		if (id_ != null) {
			buf.append(" id=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buf.append("\"");
		}
		if (xmlLang_ != null) {
			buf.append(" xml:lang=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buf.append("\"");
		}
		
		buf.append(">");
		
		buf.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));	// body
		
		buf.append("</type>");
	}
	/**
	 * Writes the same markup as the StringBuffer overload, but an IOException from the writer
	 * propagates to the caller.
	 */
	public void makeTextElement(java.io.Writer buf)
			throws java.io.IOException {
		buf.write("<type");
		
		if (id_ != null) {
			buf.write(" id=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buf.write("\"");
		}
		if (xmlLang_ != null) {
			buf.write(" xml:lang=\"");
			buf.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buf.write("\"");
		}
		
		buf.write(">");
		
		buf.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));	// body
		
		buf.write("</type>");
	}
	/**
	 * Writes the same markup through print calls, which throw no IOException.
	 */
	public void makeTextElement(java.io.PrintWriter buf) {
		buf.print("<type");
		
		if (id_ != null) {
			buf.print(" id=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buf.print("\"");
		}
		if (xmlLang_ != null) {
			buf.print(" xml:lang=\"");
			buf.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buf.print("\"");
		}
		
		buf.print(">");
		
		buf.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));	// body
		
		buf.print("</type>");
	}

	public void makeTextAttribute(StringBuffer buf) {
	}
	public void makeTextAttribute(java.io.Writer buf) throws java.io.IOException {
	}
	public void makeTextAttribute(java.io.PrintWriter buf) {
	}
	public String getContentAsString() {
		return URelaxer.getString(getContent());
	}
	public String getIdAsString() {
		return URelaxer.getString(getId());
	}
	public String getXmlLangAsString() {
		return URelaxer.getString(getXmlLang());
	}

	public void setContentByString(String value) {
		setContent(value);
	}
	public void setIdByString(String value) {
		setId(value);
	}
	public void setXmlLangByString(String value) {
		setXmlLang(value);
	}

	/**
	 * If serialization throws, this falls back to Object.toString so that printing the object does
	 * not fail.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception exception) {
			return super.toString();
		}
	}
	/**
	 * Returns true only when URelaxer.isTargetElement accepts the element as "type" and the RStack
	 * built over it reports isEmptyElement. Otherwise it returns false.
	 */
	public static boolean isMatch(Element stack_entry) {
		if (!(URelaxer.isTargetElement(stack_entry, "type"))) {
			return false;
		}
		boolean $match$ = true;

		RStack entry = new RStack(stack_entry);

		if (! entry.isEmptyElement()) {
			return false;
		}
		return $match$;
	}
	/**
	 * Only peeks at the stack, so the stack is left unchanged. An empty stack, whose peekElement
	 * yields null, gives false.
	 */
	public static boolean isMatch(RStack rstack) {
		Element element = rstack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}
	/**
	 * Pops the element only on a match, so a failed test leaves the stack as it was for the next
	 * candidate type.
	 */
	public static boolean isMatchHungry(RStack rstack) {
		Element element = rstack.peekElement();
		if (element == null) {
			return false;
		}
		if (isMatch(element)) {
			rstack.popElement();
			return true;
		}
		return false;
	}

}
