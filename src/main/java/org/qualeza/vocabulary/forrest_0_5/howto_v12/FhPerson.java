/*
 * Maps a person element, which carries id, xml:lang, name and email attributes and no child
 * elements, to an object and back. It is read from a DOM element, or from a document parsed from a
 * file, URI, URL, stream, input source or reader. It is written as a DOM element or as markup
 * text. The static isMatch methods check the shape without building an object. isMatchHungry pops
 * the element from a caller's stack only when it fits, which is how an enclosing object consumes
 * it.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class FhPerson implements java.io.Serializable, Cloneable {
	private String id_;
	private String xmlLang_;
	private String name_;
	private String email_;

	/**
	 * Starts name and email as empty strings rather than null, so a default person still writes
	 * both attributes, while id and language are omitted until they are set.
	 */
	public FhPerson() {
		super();
		name_ = "";
		email_ = "";
	}

	public FhPerson(FhPerson source) {
		setup(source);
	}

	public FhPerson(RStack istack) {
		setup(istack);
	}

	public FhPerson(Document document) {
		setup(document.getDocumentElement());
	}

	public FhPerson(Element element) {
		setup(element);
	}

	public FhPerson(java.io.File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public FhPerson(String uri) throws IOException, SAXException, ParserConfigurationException {
		setup(uri);
	}

	public FhPerson(java.net.URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public FhPerson(java.io.InputStream istream) throws IOException, SAXException, ParserConfigurationException {
		setup(istream);
	}

	public FhPerson(org.xml.sax.InputSource isource) throws IOException, SAXException, ParserConfigurationException {
		setup(isource);
	}

	public FhPerson(java.io.Reader ireader) throws IOException, SAXException, ParserConfigurationException {
		setup(ireader);
	}

	/**
	 * Copies the four string fields; strings are immutable, so sharing the references gives an
	 * independent copy.
	 */
	public void setup(FhPerson source) {
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		setName(source.getName());
		setEmail(source.getEmail());
	}

	public void setup(Document document) {
		setup(document.getDocumentElement());
	}

	public void setup(Element element) {
		init(element);
	}

	/**
	 * Pops the next element off the caller's stack, so the stack moves past this person.
	 */
	public void setup(RStack istack) {
		init(istack.popElement());
	}

	/**
	 * Reads only attributes, because a person has no child elements to walk.
	 */
	private void init(Element element) {
		RStack ielements = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		name_ = URelaxer.getAttributePropertyAsString(element, "name");
		email_ = URelaxer.getAttributePropertyAsString(element, "email");
	}

	public Object clone() {
		return (new FhPerson(this));
	}

	/**
	 * Each attribute is set only when its field is non-null. The element is appended to target
	 * once its attributes are in place, and a Document target serves as its own owner document.
	 */
	public void makeElement(Node target) {
		Document document = (target instanceof Document) ? (Document)target : target.getOwnerDocument();
		Element element = document.createElement("person");
		if (id_ != null)
			URelaxer.setAttributePropertyByString(element, "id", id_);
		if (xmlLang_ != null)
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		if (name_ != null)
			URelaxer.setAttributePropertyByString(element, "name", name_);
		if (email_ != null)
			URelaxer.setAttributePropertyByString(element, "email", email_);
		target.appendChild(element);
	}

	/**
	 * The file is turned into a URL and parsed the same way as the URL overload.
	 */
	public void setup(java.io.File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file.toURL());
	}

	/**
	 * Each of these sources is parsed to a Document by UJAXP.getDocument and then read from its
	 * root element.
	 */
	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(uri, 0));
	}

	public void setup(java.net.URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(java.io.InputStream istream) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(istream, 0));
	}

	public void setup(org.xml.sax.InputSource isource) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(isource, 0));
	}

	public void setup(java.io.Reader ireader) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(ireader, 0));
	}

	public Document makeDocument() throws ParserConfigurationException {
		Document result = UJAXP.makeDocument();
		makeElement(result);
		return result;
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
		StringBuffer target = new StringBuffer();
		makeTextElement(target);
		return (new String(target));
	}

	/**
	 * Writes each non-null field as a double-quoted attribute escaped by escapeAttrQuot, in the
	 * order id, xml:lang, name, email. The element is closed with an explicit end tag since it has
	 * no content. A person with only name and email set gets just those two attributes. The Writer
	 * and PrintWriter overloads produce the same text.
	 */
	public void makeTextElement(StringBuffer target) {
		target.append("<person");
		if (id_ != null) {
			target.append(" id=\"");
			target.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			target.append("\"");
		}
		if (xmlLang_ != null) {
			target.append(" xml:lang=\"");
			target.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			target.append("\"");
		}
		if (name_ != null) {
			target.append(" name=\"");
			target.append(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			target.append("\"");
		}
		if (email_ != null) {
			target.append(" email=\"");
			target.append(URelaxer.escapeAttrQuot(URelaxer.getString(getEmail())));
			target.append("\"");
		}
		target.append(">");
		target.append("</person>");
	}

	public void makeTextElement(Writer target) throws IOException {
		target.write("<person");
		if (id_ != null) {
			target.write(" id=\"");
			target.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			target.write("\"");
		}
		if (xmlLang_ != null) {
			target.write(" xml:lang=\"");
			target.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			target.write("\"");
		}
		if (name_ != null) {
			target.write(" name=\"");
			target.write(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			target.write("\"");
		}
		if (email_ != null) {
			target.write(" email=\"");
			target.write(URelaxer.escapeAttrQuot(URelaxer.getString(getEmail())));
			target.write("\"");
		}
		target.write(">");
		target.write("</person>");
	}

	public void makeTextElement(PrintWriter target) {
		target.print("<person");
		if (id_ != null) {
			target.print(" id=\"");
			target.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			target.print("\"");
		}
		if (xmlLang_ != null) {
			target.print(" xml:lang=\"");
			target.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			target.print("\"");
		}
		if (name_ != null) {
			target.print(" name=\"");
			target.print(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			target.print("\"");
		}
		if (email_ != null) {
			target.print(" email=\"");
			target.print(URelaxer.escapeAttrQuot(URelaxer.getString(getEmail())));
			target.print("\"");
		}
		target.print(">");
		target.print("</person>");
	}

	/**
	 * A person adds nothing to an enclosing element's start tag, so these are empty.
	 */
	public void makeTextAttribute(StringBuffer target) {
		/* empty */
	}

	public void makeTextAttribute(Writer target) throws IOException {
		/* empty */
	}

	public void makeTextAttribute(PrintWriter target) {
		/* empty */
	}

	/**
	 * The AsString getters pass values through URelaxer.getString, and the ByString setters go
	 * straight to the plain setters, since every field here is already a string.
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

	public void setIdByString(String value) {
		setId(value);
	}

	public void setXmlLangByString(String value) {
		setXmlLang(value);
	}

	public void setNameByString(String value) {
		setName(value);
	}

	public void setEmailByString(String value) {
		setEmail(value);
	}

	/**
	 * Any exception while building the text falls back to Object's identity string, so toString
	 * itself does not throw.
	 */
	public String toString() {
		try {
			return (makeTextDocument());
		}
		catch (Exception error) {
			return (super.toString());
		}
	}

	/**
	 * Accepts a person element only if hasAttributeHungry succeeds for name and then for email,
	 * and ielements then reports isEmptyElement. For example, an element with name and email and
	 * nothing else matches, while one lacking email returns false at the second check. id and
	 * xml:lang are not tested here.
	 */
	static public boolean isMatch(Element element) {
		if (! URelaxer.isTargetElement(element, "person"))
			return (false);
		RStack ielements = new RStack(element);
		boolean usable = false;
		if (! URelaxer.hasAttributeHungry(ielements, "name"))
			return (false);
		usable = true;
		if (! URelaxer.hasAttributeHungry(ielements, "email"))
			return (false);
		usable = true;
		if (! ielements.isEmptyElement())
			return (false);
		return (true);
	}

	/**
	 * Peeks without popping, so the caller's stack is unchanged whether or not it matches; an
	 * empty stack gives false.
	 */
	static public boolean isMatch(RStack istack) {
		Element element = istack.peekElement();
		if (element == null)
			return (false);
		return (isMatch(element));
	}

	/**
	 * Pops the top element only on a match and leaves the stack as it was on failure.
	 */
	static public boolean isMatchHungry(RStack istack) {
		Element element = istack.peekElement();
		if (element == null)
			return (false);
		if (isMatch(element)) {
			istack.popElement();
			return (true);
		}
		return (false);
	}
}
