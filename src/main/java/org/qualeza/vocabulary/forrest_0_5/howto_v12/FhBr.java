/*
 * Maps a "br" XML element with optional "id" and "xml:lang" attributes to and from a Java object.
 * Input from files, URIs, URLs, streams, readers or DOM nodes passes through the setup overloads
 * down to init, which reads the two attributes from an element. makeElement and the
 * makeTextElement overloads write them back out, skipping any that are null. The static isMatch
 * checks let a caller holding an RStack test the next element before building an instance from it,
 * and isMatchHungry also consumes it. Each instance holds just the two strings, so clone copies
 * both through setup.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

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

public class FhBr
	implements
		Serializable,
		Cloneable,
		IFhContentMixMixed,
		IFhContentMixMixedChoice,
		IFhLinkContentMixMixed,
		IFhLinkContentMixMixedChoice,
		IFhTitleMixed,
		IFhTitleMixedChoice,
		IFhFlowMixed,
		IFhFlowMixedChoice
{
	/**
	 * A null value means the attribute is absent, and every output method then omits it.
	 */
	private String id_;
	private String xmlLang_;
	
	public FhBr() {
	}
	
	public FhBr(FhBr source) {
		setup(source);
	}
	
	public FhBr(RStack stack) {
		setup(stack);
	}
	
	public FhBr(Document doc) {
		setup(doc.getDocumentElement());
	}
	
	public FhBr(Element element) {
		setup(element);
	}
	
	public FhBr(File file) throws IOException,SAXException,ParserConfigurationException {
		setup(file);
	}
	
	public FhBr(String uri) throws IOException,SAXException,ParserConfigurationException {
		setup(uri);
	}
	
	public FhBr(URL url) throws IOException,SAXException,ParserConfigurationException {
		setup(url);
	}
	
	public FhBr(InputStream in) throws IOException,SAXException,ParserConfigurationException {
		setup(in);
	}
	
	public FhBr(InputSource is) throws IOException,SAXException,ParserConfigurationException {
		setup(is);
	}
	
	public FhBr(Reader reader) throws IOException,SAXException,ParserConfigurationException {
		setup(reader);
	}
	
	/**
	 * Copies both values by reference, which is enough because Java strings are immutable.
	 */
	public void setup(FhBr source) {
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
	 * Pops the top element, so the stack advances by one; isMatch(stack) can test that element
	 * first without consuming it.
	 */
	public void setup(RStack stack) {
		init(stack.popElement());
	}
	
	/**
	 * Overwrites both fields from the element's attributes, so values set earlier through the
	 * setters are lost.
	 */
	private void init(Element element) {
		RStack rs = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString	(element,	"id");
		xmlLang_ = URelaxer.getAttributePropertyAsString	(element,	"xml:lang");
	}
	
	public Object clone() {
		return new FhBr(this);
	}
	
	public void makeElement(Node parent) {
		Document doc;
		// A DOM Document has no owner document, so it must serve as its own factory for the new
		// element.
		if (parent instanceof Document) {
			doc = (Document) parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement( "br");
	
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(
				element,
				"id",
				id_
			);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(
				element,
				"xml:lang",
				xmlLang_
			);
		}
		// The element goes in as the parent's last child; a Document that already has a root
		// element will refuse a second one under DOM rules.
		parent.appendChild(element);
	}
	
	public void setup(File file) throws IOException,SAXException,ParserConfigurationException {
		setup(file.toURL());
	}
	
	public void setup(String uri) throws IOException,SAXException,ParserConfigurationException {
		setup(UJAXP.getDocument(uri,0));
	}
	
	public void setup(URL url) throws IOException,SAXException,ParserConfigurationException {
		setup(UJAXP.getDocument(url,0));
	}
	
	public void setup(InputStream in) throws IOException,SAXException,ParserConfigurationException {
		setup(UJAXP.getDocument(in,0));
	}
	
	public void setup(InputSource is) throws IOException,SAXException,ParserConfigurationException {
		setup(UJAXP.getDocument(is,0));
	}
	
	public void setup(Reader reader) throws IOException,SAXException,ParserConfigurationException {
		setup(UJAXP.getDocument(reader,0));
	}
	
	/**
	 * The new empty document ends up with the br element as its root.
	 */
	public Document makeDocument() throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}
	
	public String getId() {
		return id_;
	}
	public void setId(String id) {
		this.id_ = id;
	}
	
	public String getXmlLang() {
		return xmlLang_;
	}
	public void setXmlLang(String xmlLang) {
		this.xmlLang_ = xmlLang;
	}
	
	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}
	
	/**
	 * Writes explicit start and end tags, not a self-closing tag: with id set and xml:lang null,
	 * the output is <br id="..."></br>, with the value passed through escapeAttrQuot.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<br");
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
		buffer.append("</br>");
	}
	
	/**
	 * Produces the same text as the StringBuffer form, written straight to the writer; any
	 * IOException propagates to the caller.
	 */
	public void makeTextElement(Writer buffer) throws IOException {
		buffer.write("<br");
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
		buffer.write("</br>");
	}
	
	/**
	 * PrintWriter methods do not throw, so write errors surface only through the writer's
	 * checkError.
	 */
	public void makeTextElement(PrintWriter buffer) {
		buffer.print("<br");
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
		buffer.print("</br>");
	}
	
	/**
	 * The attribute writers output nothing, because makeTextElement already writes both attributes
	 * inside the tag.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}
	
	public void makeTextAttribute(Writer buffer) throws IOException {
	}
	
	public void makeTextAttribute(PrintWriter buffer) {
	}
	
	public String getIdAsString() {
		return (URelaxer.getString(getId()));
	}
	
	public String getXmlLangAsString() {
		return (URelaxer.getString(getXmlLang()));
	}
	
	public void setIdByString(String string) {
		setId(string);
	}
	
	public void setXmlLangByString(String string) {
		setXmlLang(string);
	}
	
	/**
	 * If serialization throws, this falls back to Object's class-and-hash string rather than
	 * failing.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}
	
	/**
	 * Accepts a "br" element only when the RStack built over it reports it as empty.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "br")) {
			return false;
		}
		RStack target = new RStack( element);
		boolean $match$ = false;
		if ( !target.isEmptyElement()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Peeks without removing; when the stack yields no element, the result is false.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}
	
	/**
	 * Pops only on a match, so a failed test leaves the stack unchanged for the next candidate.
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
