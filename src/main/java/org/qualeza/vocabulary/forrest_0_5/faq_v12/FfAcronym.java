/*
 * Binds an "acronym" XML element, meaning its text plus title, id and xml:lang attributes, read in
 * init and written back by makeElement or the text writers. It is one of the inline item types
 * that FfAbstract collects, through the mixed-content interfaces it implements. Its isMatch and
 * RStack constructor are what those containers call while walking their children. isMatch accepts
 * an element only when it carries a title attribute and RStack then reports it empty.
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

//--- FfAcronym
public class FfAcronym implements Serializable, Cloneable, IFfLinkContentMixMixed, IFfLinkContentMixMixedChoice, IFfContentMixMixed, IFfContentMixMixedChoice, IFfTitleMixed, IFfTitleMixedChoice, IFfFlowMixed, IFfFlowMixedChoice, IFfQuestionMixed, IFfQuestionMixedChoice {
	/**
	 * Element text; makeElement writes it back without a null check, unlike the attributes.
	 */
	private java.lang.String content_;
	/**
	 * The default constructor sets this to "" so that a fresh object still writes a title
	 * attribute, which isMatch requires. The other constructors take whatever the source or
	 * element holds.
	 */
	private java.lang.String title_;
	/**
	 * A null id or xml:lang means the attribute is left out on output.
	 */
	private java.lang.String id_;
	private java.lang.String xmlLang_;

	public FfAcronym() {
		title_ = "";
	} //new

	/**
	 * Copies the four strings; strings are immutable, so sharing them gives an independent copy.
	 */
	public FfAcronym(final FfAcronym source) {
		setup(source);
	} //new

	/**
	 * Pops its element from the caller's stack, which moves the container's loop on to the next
	 * child.
	 */
	public FfAcronym(final RStack rstack) {
		setup(rstack);
	} //new

	public FfAcronym(final Document doc) {
		setup(doc.getDocumentElement());
	} //new

	public FfAcronym(final Element element) {
		setup(element);
	} //new

	public FfAcronym(final File f) throws IOException, SAXException, ParserConfigurationException {
		setup(f);
	} //new

	public FfAcronym(final String u) throws IOException, SAXException, ParserConfigurationException {
		setup(u);
	} //new

	public FfAcronym(final URL u) throws IOException, SAXException, ParserConfigurationException {
		setup(u);
	} //new

	public FfAcronym(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
		setup(in);
	} //new

	public FfAcronym(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
		setup(is);
	} //new

	public FfAcronym(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	} //new

	/**
	 * Goes through the setters, so the copy gets exactly the source's values, null included.
	 */
	public void setup(final FfAcronym source) {	
		setContent(source.getContent());
		setTitle(source.getTitle());
		setId(source.getId());
		setXmlLang(source.getXmlLang());
	} //setup

	public void setup(final Document doc) {
		setup(doc.getDocumentElement());
	} //setup

	public void setup(final Element element) {
		init(element);
	} //setup

	public void setup(final RStack rstack) {
		final Element element = rstack.popElement();
		init(element);
	} //setup

	/**
	 * Reads the text through URelaxer and the three attributes by name from the element itself.
	 */
	private void init(final Element element) {
		RStack rstack = new RStack(element);

		content_ = URelaxer.getElementPropertyAsString(element);
		title_ = URelaxer.getAttributePropertyAsString(element, "title");
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

	} //init

	/**
	 * Copy built by the copy constructor; FfAbstract relies on this when it deep-copies its
	 * content.
	 */
	public Object clone() {
		return new FfAcronym(this);
	} //clone

	public void makeElement(final Node parent) {
		Document doc;
		// A Document passed as parent is used directly, since getOwnerDocument returns null for a
		// Document.
		if (parent instanceof Document) {
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		} //if
		Element element = doc.createElement("acronym");

		// Text is set before the attributes, and the new element is attached to parent last.
		URelaxer.setElementPropertyByString(element, content_);
		if (title_ != null) {
			URelaxer.setAttributePropertyByString(element, "title", title_);
		} //if
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(element, "id", id_);
		} //if
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		} //if

		parent.appendChild(element);
	} //makeElement

	public void setup(final File f) throws IOException, SAXException, ParserConfigurationException {
		URL url = f.toURL();
		setup(url);
	} //setup

	/**
	 * Parses a whole document and reads its root element, so the input's root is the element taken
	 * as the acronym.
	 */
	public void setup(final String u)  throws IOException, SAXException, ParserConfigurationException {
		Document doc = UJAXP.getDocument(u, 0);
		setup(doc);
	} //setup

	public void setup(final URL u)  throws IOException, SAXException, ParserConfigurationException {
		Document doc = UJAXP.getDocument(u, 0);
		setup(doc);
	} //setup

	public void setup(final InputStream in)  throws IOException, SAXException, ParserConfigurationException {
		Document doc = UJAXP.getDocument(in, 0);
		setup(doc);
	} //setup

	public void setup(final InputSource is)  throws IOException, SAXException, ParserConfigurationException {
		Document doc = UJAXP.getDocument(is, 0);
		setup(doc);
	} //setup

	public void setup(final Reader reader)  throws IOException, SAXException, ParserConfigurationException {
		Document doc = UJAXP.getDocument(reader, 0);
		setup(doc);
	} //setup

	/**
	 * New document with this acronym as its root.
	 */
	public Document makeDocument() throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	} //makeDocument

	public java.lang.String getContent() {
		return content_;
	} //getContent

	public void setContent(final java.lang.String content) {
		content_ = content;
	} //setContent

	public java.lang.String getTitle() {
		return title_;
	} //getTitle

	public void setTitle(final java.lang.String title) {
		title_ = title;
	} //setTitle

	public java.lang.String getId() {
		return id_;
	} //getId

	public void setId(final java.lang.String id) {
		id_ = id;
	} //setId

	public java.lang.String getXmlLang() {
		return xmlLang_;
	} //getXmlLang

	public void setXmlLang(final java.lang.String xml_lang) {
		xmlLang_ = xml_lang;
	} //setXmlLang

	//--- TEXT FORMAT ---
	public java.lang.String makeTextDocument() {
		// For example, title "HTML", content "HyperText" and null id and xml:lang give <acronym
		// title="HTML">HyperText</acronym>, since plain letters are unchanged by escaping.
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	} //makeTextDocument

	public void makeTextElement(final StringBuffer buffer) {
		buffer.append("<acronym");
		// Attributes come out in a fixed order (title, id, xml:lang), each quote-escaped, and null
		// ones are skipped.
		if (title_ != null) {
			buffer.append(" ");
			buffer.append("title");
			buffer.append("=");
			buffer.append("\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
			buffer.append("\"");
		} //if
		if (id_ != null) {
			buffer.append(" ");
			buffer.append("id");
			buffer.append("=");
			buffer.append("\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.append("\"");
		} //if
		if (xmlLang_ != null) {
			buffer.append(" ");
			buffer.append("xml:lang");
			buffer.append("=");
			buffer.append("\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.append("\"");
		} //if
		buffer.append(">");
		// Text is character-escaped, so markup characters in it don't become tags in the output.
		buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.append("</acronym>");
	} //makeTextElement

	/**
	 * Same output to a Writer; an IOException from write propagates.
	 */
	public void makeTextElement(final Writer buffer)throws IOException {
		buffer.write("<acronym");
		if (title_ != null) {
			buffer.write(" ");
			buffer.write("title");
			buffer.write("=");
			buffer.write("\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
			buffer.write("\"");
		} //if
		if (id_ != null) {
			buffer.write(" ");
			buffer.write("id");
			buffer.write("=");
			buffer.write("\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.write("\"");
		} //if
		if (xmlLang_ != null) {
			buffer.write(" ");
			buffer.write("xml:lang");
			buffer.write("=");
			buffer.write("\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.write("\"");
		} //if
		buffer.write(">");
		buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.write("</acronym>");
	} //makeTextElement

	/**
	 * Same output to a PrintWriter, whose errors are recorded for checkError instead of being
	 * thrown.
	 */
	public void makeTextElement(final PrintWriter buffer) {
		buffer.print("<acronym");
		if (title_ != null) {
			buffer.print(" ");
			buffer.print("title");
			buffer.print("=");
			buffer.print("\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
			buffer.print("\"");
		} //if
		if (id_ != null) {
			buffer.print(" ");
			buffer.print("id");
			buffer.print("=");
			buffer.print("\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.print("\"");
		} //if
		if (xmlLang_ != null) {
			buffer.print(" ");
			buffer.print("xml:lang");
			buffer.print("=");
			buffer.print("\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.print("\"");
		} //if
		buffer.print(">");
		buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.print("</acronym>");
	} //makeTextElement

	/**
	 * Adds nothing to an enclosing element's opening tag; containers such as FfAbstract call this
	 * before closing their tag.
	 */
	public void makeTextAttribute(final StringBuffer buffer) {
	} //makeTextAttribute

	public void makeTextAttribute(final Writer buffer)throws IOException {
	} //makeTextAttribute

	public void makeTextAttribute(final PrintWriter buffer) {
	} //makeTextAttribute

	//--- STRING ---
	public String getContentAsString() {
		// Values pass through URelaxer.getString for their string form.
		return URelaxer.getString(getContent());
	} //getContentAsString

	public String getTitleAsString() {
		return URelaxer.getString(getTitle());
	} //getTitleAsString

	public String getIdAsString() {
		return URelaxer.getString(getId());
	} //getIdAsString

	public String getXmlLangAsString() {
		return URelaxer.getString(getXmlLang());
	} //getXmlLangAsString

	/**
	 * The cast is to the field's own type, so setting by string stores the argument as it is.
	 */
	public void setContentByString(final String string) {
		java.lang.String value = (java.lang.String)string;
		setContent(value);
	} //setContentByString

	public void setTitleByString(final String string) {
		java.lang.String value = (java.lang.String)string;
		setTitle(value);
	} //setTitleByString

	public void setIdByString(final String string) {
		java.lang.String value = (java.lang.String)string;
		setId(value);
	} //setIdByString

	public void setXmlLangByString(final String string) {
		java.lang.String value = (java.lang.String)string;
		setXmlLang(value);
	} //setXmlLangByString

	/**
	 * Falls back to Object.toString if building the text throws.
	 */
	public java.lang.String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		} //try
	} //toString

	//--- MATCH ---
	public static boolean isMatch(final Element element) {
		// A wrong element name fails at once.
		if (! URelaxer.isTargetElement(element, "acronym")) {
			return false;
		} //if
		RStack rstack = new RStack(element);
		boolean match_flag = false;
		// The title attribute is mandatory, and the hungry check consumes it from the stack.
		if (! URelaxer.hasAttributeHungry(rstack, "title")) {
			return false;
		} //if
		match_flag = true;
		// After the title is taken, the stack must be empty, so anything else RStack still tracks
		// makes the match fail.
		if (! rstack.isEmptyElement()) {
			return false;
		} //if
		return true;
	} //isMatch

	/**
	 * Peeks only; a null top means nothing is left to test.
	 */
	public static boolean isMatch(final RStack rstack) {
		final Element element = rstack.peekElement();
		if (element == null) {
			return false;
		} //if
		return isMatch(element);
	} //isMatch

	/**
	 * Pops only on a match, so a failed test leaves the stack for the next candidate type, as
	 * FfAbstract's loops rely on.
	 */
	public static boolean isMatchHungry(final RStack rstack) {
		final Element element = rstack.peekElement();
		if (element == null) {
			return false;
		} //if
		if (isMatch(element)) {
			rstack.popElement();
			return true;
		} //if
		return false;
	} //isMatchHungry

} //FfAcronym

// end of FfAcronym.java
