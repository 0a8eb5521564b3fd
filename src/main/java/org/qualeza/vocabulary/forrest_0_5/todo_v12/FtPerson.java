/*
 * Models a childless "person" element with four string attributes: id, xml:lang, name and email.
 * Instances come from copying, from a DOM element or stack through init, or from parsing a source
 * into a document and reading its root; output goes either to DOM through makeElement or to markup
 * text through the text writers. The no-argument constructor starts name and email as empty
 * strings and leaves id and xml:lang null, so a fresh instance writes the first two and omits the
 * last two. isMatch accepts a person element only when it carries both name and email and nothing
 * further remains on its stack.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.Serializable;

public class FtPerson implements Serializable, Cloneable
{

	/**
	 * A null field is left out by makeElement and by every makeTextElement overload, while an
	 * empty string is still written as an attribute.
	 */
	private String id_;
	private String xmlLang_;
	private String name_;
	private String email_;

	public FtPerson() {
		super();
		// Empty strings rather than null, so even a fresh instance outputs name and email, the two
		// attributes isMatch requires.
		name_ = "";
		email_ = "";
	}

	/**
	 * Copy through setup(FtPerson); no clone of parts is needed since every field is a String.
	 */
	public FtPerson(FtPerson source) {
		setup(source);
	}

	public FtPerson(RStack stack) {
		setup(stack);
	}

	public FtPerson(org.w3c.dom.Document doc) {
		setup(doc.getDocumentElement());
	}

	public FtPerson(org.w3c.dom.Element element) {
		setup(element);
	}

	public FtPerson(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(file);
	}

	public FtPerson(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(uri);
	}

	public FtPerson(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(url);
	}

	public FtPerson(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(in);
	}

	public FtPerson(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(is);
	}

	public FtPerson(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(reader);
	}

	/**
	 * All four fields are immutable String references, so copying the references gives a fully
	 * independent copy.
	 */
	public void setup(FtPerson source) {
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		setName(source.getName());
		setEmail(source.getEmail());
	}

	public void setup(org.w3c.dom.Document doc) {
		setup(doc.getDocumentElement());
	}

	public void setup(org.w3c.dom.Element element) {
		init(element);
	}

	/**
	 * Pops the element from the caller's stack, so the stack advances past it.
	 */
	public void setup(RStack stack) {
		init(stack.popElement());
	}

	/**
	 * Overwrites all four fields, including the empty defaults, with whatever URelaxer returns for
	 * each attribute; no child content is read.
	 */
	private void init(org.w3c.dom.Element element) {
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		name_ = URelaxer.getAttributePropertyAsString(element, "name");
		email_ = URelaxer.getAttributePropertyAsString(element, "email");
	}

	/**
	 * Independent copy through the copy constructor.
	 */
	public Object clone() {
		return new FtPerson(this);
	}

	public void makeElement(org.w3c.dom.Node parent) {
		org.w3c.dom.Document doc;
		// A Document parent is used directly, any other node supplies its owner document, so the
		// new element belongs to the tree it is appended to.
		if (parent instanceof org.w3c.dom.Document) {
			doc = (org.w3c.dom.Document)(parent);
		} else {
			doc = parent.getOwnerDocument();
		}
		org.w3c.dom.Element element = doc.createElement("person");
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(element, "id", id_);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		}
		if (name_ != null) {
			URelaxer.setAttributePropertyByString(element, "name", name_);
		}
		if (email_ != null) {
			URelaxer.setAttributePropertyByString(element, "email", email_);
		}
		parent.appendChild(element);
	}

	public void setup(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		// Converts the file to a URL and reuses the URL path.
		setup(file.toURL());
	}

	public void setup(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		// Parses through UJAXP and reads the root element as a person without checking its name.
		org.w3c.dom.Document doc = UJAXP.getDocument(uri, 0);
		setup(doc);
	}

	public void setup(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		org.w3c.dom.Document doc = UJAXP.getDocument(url, 0);
		setup(doc);
	}

	public void setup(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		org.w3c.dom.Document doc = UJAXP.getDocument(in, 0);
		setup(doc);
	}

	public void setup(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		org.w3c.dom.Document doc = UJAXP.getDocument(is, 0);
		setup(doc);
	}

	public void setup(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		org.w3c.dom.Document doc = UJAXP.getDocument(reader, 0);
		setup(doc);
	}

	public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
		// The person becomes the root element of a fresh document.
		org.w3c.dom.Document doc = UJAXP.makeDocument();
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

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	public void makeTextElement(StringBuffer buffer) {
		// There is no content, so the start tag is closed and the end tag follows at once. A
		// default instance with name set to "A" gives <person name="A" email=""></person>, since
		// email is empty but not null and the null id and xml:lang are skipped.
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
	 * Same layout as the StringBuffer overload; any IOException from the writer propagates to the
	 * caller.
	 */
	public void makeTextElement(java.io.Writer buffer) throws java.io.IOException {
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
	 * PrintWriter variant; PrintWriter throws no IOException but records errors for checkError.
	 */
	public void makeTextElement(java.io.PrintWriter buffer) {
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

	/**
	 * A person adds nothing to an enclosing start tag, so all three attribute hooks write nothing.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(java.io.Writer buffer) throws java.io.IOException {
	}

	public void makeTextAttribute(java.io.PrintWriter buffer) {
	}

	/**
	 * The AsString getters pass the raw field through URelaxer.getString, the same conversion the
	 * text writers use.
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
	 * The ByString setters store the given string unchanged through the plain setters.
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
	 * Any exception while building markup falls back to Object's default text, so toString does
	 * not throw from this path.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Checks the element name first, then uses a fresh stack over the element, so the caller's
	 * stack is untouched.
	 */
	public static boolean isMatch(org.w3c.dom.Element element) {
		if (!URelaxer.isTargetElement(element, "person")) {
			return false;
		}
		RStack target = new RStack(element);
		boolean $match$ = false;
		// name is consumed from target before email is checked; if either is missing, matching
		// fails at once.
		if (!URelaxer.hasAttributeHungry(target, "name")) {
			return false;
		}
		$match$ = true;
		if (!URelaxer.hasAttributeHungry(target, "email")) {
			return false;
		}
		$match$ = true;
		// Anything still left on target after both attributes makes the match fail.
		if (!target.isEmptyElement()) {
			return false;
		}
		return true;
	}

	public static boolean isMatch(RStack stack) {
		// Peeks and leaves the element on the stack; a null result means the stack has no element
		// to offer.
		org.w3c.dom.Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}

	public static boolean isMatchHungry(RStack stack) {
		// Pops only on success, so after false the stack is unchanged for the next alternative.
		org.w3c.dom.Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		if (isMatch(element)) {
			stack.popElement();
			return true;
		} else {
			return false;
		}
	}

}
