/*
 * Maps an XML "person" element with four string attributes (id, xml:lang, name, email) to a Java
 * object and back. Input from a file, URI, URL, stream, InputSource or reader is parsed into a DOM
 * Document by UJAXP.getDocument, narrowed to its document element, and read by init. Output goes
 * either into a DOM tree through makeElement and makeDocument, or to text through the
 * makeTextElement overloads, which skip null attributes. The static isMatch methods test an
 * element's name and its name and email attributes through an RStack, and isMatchHungry also
 * consumes the element from that stack.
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

public class FfPerson 
	implements Serializable, Cloneable {
	private String id_;
	private String xmlLang_;
	private String name_;
	private String email_;

	/**
	 * Only name and email get defaults; id and xml:lang stay null, so a fresh object prints as
	 * <person name="" email=""></person>.
	 */
	public FfPerson() {
		name_ = "";
		email_ = "";
	}
	/**
	 * Strings are immutable, so sharing the source's references still yields an independent copy.
	 */
	public FfPerson(FfPerson source) {
		setup(source);
	}
	/**
	 * Reads the element returned by stack.popElement, so the caller's stack moves past this
	 * person.
	 */
	public FfPerson(RStack stack) {
		setup(stack);
	}

	public FfPerson(Document doc) {
		setup(doc.getDocumentElement());
	}

	public FfPerson(Element element) {
		setup(element);
	}

	public FfPerson(File file) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public FfPerson(String uri) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(uri);
	}
	
	public FfPerson(URL url) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public FfPerson(InputStream in) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(in);
	}

	public FfPerson(InputSource is) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(is);
	}

	public FfPerson(Reader reader) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}
	/**
	 * The source must not be null, since each getter is called on it directly.
	 */
	public void setup(FfPerson source) {
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		setName(source.getName());
		setEmail(source.getEmail());
	}

	public void setup(Document doc) {
		setup(doc.getDocumentElement());
	}

	public void setup(Element element) {
		init(element);
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}
	/**
	 * Every field is overwritten, including the empty-string defaults set by the no-argument
	 * constructor.
	 */
	private void init(Element element) {
		RStack stack; // work.

		stack = new RStack(element);

		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		name_ = URelaxer.getAttributePropertyAsString(element, "name");
		email_ = URelaxer.getAttributePropertyAsString(element, "email");
	}
	/**
	 * Uses the copy constructor instead of super.clone, so no CloneNotSupportedException can
	 * arise.
	 */
	public Object clone() {
		return new FfPerson(this);
	}
	/**
	 * A Document is used as-is because DOM returns null from getOwnerDocument on a Document node.
	 */
	public void makeElement(Node parent) {
		Document doc;
		if (parent instanceof Document) {
			doc = (Document) parent;
		} else {
			doc = parent.getOwnerDocument();
		}

		// Null fields are left out, but empty strings are still written as attributes.
		Element element = doc.createElement("person");
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(
				element, "id", id_
			);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(
				element, "xml:lang", xmlLang_
			);
		}
		if (name_ != null) {
			URelaxer.setAttributePropertyByString(
				element, "name", name_
			);
		}
		if (email_ != null) {
			URelaxer.setAttributePropertyByString(
				element, "email", email_
			);
		}

		// The new element becomes the last child of parent; when parent is a Document, it becomes
		// the root.
		parent.appendChild(element);
	}
	public void setup(File file) 
		throws IOException, SAXException, ParserConfigurationException {
		// The file is converted to a URL and then parsed the same way as any URL.
		setup(file.toURL());
	}

	public void setup(String uri) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(uri, 0));
	}

	public void setup(URL url) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream in) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}

	public void setup(InputSource is) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(Reader reader) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}
	/**
	 * Returns a new document whose root element is this person.
	 */
	public Document makeDocument() 
		throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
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

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public String getEmail() {
		return email_;
	}

	public void setEmail(String email) {
		email_ = email;
	}

	/**
	 * Returns the element text alone, without an XML declaration.
	 */
	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Attributes always appear in the order id, xml:lang, name, email, and each value goes through
	 * getString and then escapeAttrQuot before it is quoted. The element is always written with an
	 * explicit closing tag, never self-closed.
	 */
	public void makeTextElement(StringBuffer buffer) {

		buffer.append("<person");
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
		if (name_ != null) {
			buffer.append(" name=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			buffer.append("\"");
		}
		if (email_ != null) {
			buffer.append(" email=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getEmail())));
			buffer.append("\"");
		}
		buffer.append(">");
		buffer.append("</person>");
	}

	/**
	 * Produces the same text as the StringBuffer version; if a write throws, the output already
	 * written stays partial.
	 */
	public void makeTextElement(Writer buffer) throws IOException {

		buffer.write("<person");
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
		if (name_ != null) {
			buffer.write(" name=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			buffer.write("\"");
		}
		if (email_ != null) {
			buffer.write(" email=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getEmail())));
			buffer.write("\"");
		}
		buffer.write(">");
		buffer.write("</person>");
	}

	/**
	 * PrintWriter methods do not throw IOException, so write failures only show through
	 * checkError.
	 */
	public void makeTextElement(PrintWriter buffer) {

		buffer.print("<person");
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
		if (name_ != null) {
			buffer.print(" name=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			buffer.print("\"");
		}
		if (email_ != null) {
			buffer.print(" email=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getEmail())));
			buffer.print("\"");
		}
		buffer.print(">");
		buffer.print("</person>");
	}

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer buffer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter buffer) {
	}

	/**
	 * These getters pass each field through URelaxer.getString instead of returning the raw value.
	 */
	public String getIdAsString() {
		return URelaxer.getString(getId());
	}

	public String getXmlLangAsString() {
		return URelaxer.getString(getXmlLang());
	}

	public String getNameAsString() {
		return URelaxer.getString(getName());
	}

	public String getEmailAsString() {
		return URelaxer.getString(getEmail());
	}

	/**
	 * The ByString setters store the string unchanged, with no parsing or validation.
	 */
	public void setIdByString(String string) {
		setId(string);
	}

	public void setXmlLangByString(String string) {
		setXmlLang(string);
	}

	public void setNameByString(String string) {
		setName(string);
	}

	public void setEmailByString(String string) {
		setEmail(string);
	}

	/**
	 * If building the text throws, falls back to Object's default class-and-hash form.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}
	/**
	 * The element must first be a "person". Then the name and email attributes are each claimed on
	 * the stack in that order, and the stack must then report itself empty. id and xml:lang are
	 * never checked, so they neither help nor block a match.
	 */
	public static boolean isMatch(Element element) {
		RStack stack; // work.
		boolean $match$ = false; // work.

		if (! URelaxer.isTargetElement(element, "person")) {
			return false;
		}

 		stack = new RStack(element);

		if (! URelaxer.hasAttributeHungry(
			stack, "name"
		)) {
			return false;
		}
		$match$ = true;
		if (! URelaxer.hasAttributeHungry(
			stack, "email"
		)) {
			return false;
		}
		$match$ = true;
		if (! stack.isEmptyElement()) {
			return false;
		}

		return true;
	}

	/**
	 * Looks at the top element without popping it, so the stack is unchanged whatever the result.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}

		return isMatch(element);
	}
	/**
	 * Pops only after a successful match; on a failure or an empty stack, the stack is left as it
	 * was.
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
