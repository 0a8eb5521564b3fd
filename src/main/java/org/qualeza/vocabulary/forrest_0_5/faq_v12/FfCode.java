/*
 * Holds an XML "code" element as three strings: its text content, its id attribute and its
 * xml:lang attribute. Instances are filled from a DOM element, which can be given directly, taken
 * from a document that UJAXP parses from a file, URI, URL, stream, input source or reader, or
 * popped from an RStack. The values are written back either as a DOM child (makeElement,
 * makeDocument) or as escaped markup text sent to a StringBuffer, Writer or PrintWriter. The
 * static isMatch checks let a parser test an element before building from it, and isMatchHungry
 * also removes a matching element from the stack.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FfCode implements Serializable, Cloneable, IFfContentMixMixed, IFfContentMixMixedChoice, IFfLinkContentMixMixed, IFfLinkContentMixMixedChoice, IFfTitleMixed, IFfTitleMixedChoice, IFfSubtitleMixed, IFfSubtitleMixedChoice, IFfFlowMixed, IFfFlowMixedChoice, IFfQuestionMixed, IFfQuestionMixedChoice {
	private String content_;
	private String id_;
	private String xmlLang_;

	public FfCode() {
		super();
	}

	public FfCode(FfCode source) {
		super();
		setup(source);
	}

	public FfCode(RStack stack) {
		super();
		setup(stack);
	}

	public FfCode(Document doc) {
		super();
		setup(doc.getDocumentElement());
	}

	public FfCode(Element element) {
		super();
		setup(element);
	}

	public FfCode(File file) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(file);
	}

	public FfCode(String uri) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(uri);
	}

	public FfCode(URL url) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(url);
	}

	public FfCode(InputStream in) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(in);
	}

	public FfCode(InputSource is) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(is);
	}

	public FfCode(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(reader);
	}

	/**
	 * Copies through the setters, so it shares the source's String values; since strings are
	 * immutable, the copy and the source stay independent.
	 */
	public void setup(FfCode source) {
		setContent(source.getContent());
		setId(source.getId());
		setXmlLang(source.getXmlLang());
	}

	public void setup(Document doc) {
		setup(doc.getDocumentElement());
	}

	public void setup(Element element) {
		init(element);
	}

	/**
	 * Pops, so the element is consumed from the caller's stack; this differs from isMatch(RStack),
	 * which only peeks.
	 */
	public void setup(RStack stack) {
		init(stack.popElement());
	}

	/**
	 * Reads all three values through URelaxer and replaces any earlier state; an absent attribute
	 * comes back as whatever URelaxer returns for it.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		content_ = URelaxer.getElementPropertyAsString(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
	}

	/**
	 * Built with the copy constructor instead of Object.clone, so the result is a new FfCode with
	 * the same three values.
	 */
	public Object clone() {
		return new FfCode(this);
	}

	public void makeElement(Node parent) {
		Document doc;
		// A Document is its own owner, and DOM's getOwnerDocument returns null for a Document
		// node, so that case must be handled separately before createElement is called.
		if (parent instanceof Document) {
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement("code");
		// Content is always set, while the attributes below are added only when their fields are
		// non-null, so an unset id or xml:lang produces no attribute at all.
		URelaxer.setElementPropertyByString(element, content_);
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(element, "id", id_);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		}
		parent.appendChild(element);
	}

	public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
		// Reads the file by converting it to a URL and reusing the URL path.
		setup(file.toURL());
	}

	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(uri, 0));
	}

	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}

	public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}

	public Document makeDocument() throws ParserConfigurationException {
		// Puts the element at the root of a new document, because makeElement appends it to the
		// node it is given.
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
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
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Builds the same markup as the Writer and PrintWriter versions: attributes are escaped for
	 * double quotes and emitted only when non-null. Content goes through getString before
	 * escaping. For example, id "a\"b" with content "x<y" gives <code id="a&quot;b">x&lt;y</code>,
	 * if URelaxer escapes in the usual XML way.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<code");
		if (id_ != null) {
			buffer.append(" id=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.append("\"");
		}
		if (xmlLang_ != null) {
			buffer.append(" xml:lang=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.append("\"");
		}
		buffer.append(">");
		buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.append("</code>");
	}

	public void makeTextElement(Writer buffer) throws IOException {
		buffer.write("<code");
		if (id_ != null) {
			buffer.write(" id=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.write("\"");
		}
		if (xmlLang_ != null) {
			buffer.write(" xml:lang=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.write("\"");
		}
		buffer.write(">");
		buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.write("</code>");
	}

	public void makeTextElement(PrintWriter buffer) {
		buffer.print("<code");
		if (id_ != null) {
			buffer.print(" id=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.print("\"");
		}
		if (xmlLang_ != null) {
			buffer.print(" xml:lang=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.print("\"");
		}
		buffer.print(">");
		buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.print("</code>");
	}

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer buffer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter buffer) {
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

	public void setContentByString(String string) {
		setContent(string);
	}

	public void setIdByString(String string) {
		setId(string);
	}

	public void setXmlLangByString(String string) {
		setXmlLang(string);
	}

	/**
	 * Returns the element's markup text, and falls back to Object's default text if building that
	 * markup throws.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches only when URelaxer accepts the element as "code" and an RStack built over it reports
	 * isEmptyElement. Any element that fails either test is rejected.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "code")) {
			return false;
		}
		RStack target = new RStack(element);
		boolean $match$ = false;
		if (!target.isEmptyElement()) {
			return false;
		}
		return true;
	}

	/**
	 * Returns false for an empty stack, that is, when peekElement gives null, and otherwise tests
	 * the top element without removing it.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}

	/**
	 * Pops the top element only when it matches, so a failed test leaves the stack unchanged for
	 * the next candidate type.
	 */
	public static boolean isMatchHungry(RStack stack) {
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		if (isMatch(element)) {
			stack.popElement();
			return true;
		}
		return false;
	}
}
