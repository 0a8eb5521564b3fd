/*
 * Binds an "abstract" XML element to a Java object that holds optional id and xml:lang attributes
 * plus an ordered list of mixed content items. Input can be a DOM element, a whole document, or a
 * source that UJAXP parses into a document, and every parsing path ends in init. init reads the
 * attributes, then pulls child items off an RStack one at a time. Output goes to DOM through
 * makeElement, where each child appends itself, or to text through makeTextElement. The static
 * isMatch methods test whether an element fits this shape without building an object.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

//--- FfAbstract
public class FfAbstract implements Serializable, Cloneable {
	/**
	 * Null means the attribute was absent; makeElement and the text writers then leave it out.
	 */
	private java.lang.String id_;
	private java.lang.String xmlLang_;
	/**
	 * Raw list of IFfContentMixMixed items in document order. Every constructor creates it before
	 * calling setup, because setup and init clear and fill it.
	 */
	private List content_;

	public FfAbstract() {
		content_ = new ArrayList();
	} //new

	/**
	 * Deep copy: the items of source are cloned rather than shared, see setup(FfAbstract).
	 */
	public FfAbstract(final FfAbstract source) {
		content_ = new ArrayList();
		setup(source);
	} //new

	/**
	 * Consumes the next element from the caller's stack, which is how an enclosing element's walk
	 * steps past this one.
	 */
	public FfAbstract(final RStack rstack) {
		content_ = new ArrayList();
		setup(rstack);
	} //new

	public FfAbstract(final Document doc) {
		content_ = new ArrayList();
		setup(doc.getDocumentElement());
	} //new

	public FfAbstract(final Element element) {
		content_ = new ArrayList();
		setup(element);
	} //new

	public FfAbstract(final File f) throws IOException, SAXException, ParserConfigurationException {
		content_ = new ArrayList();
		setup(f);
	} //new

	public FfAbstract(final String u) throws IOException, SAXException, ParserConfigurationException {
		content_ = new ArrayList();
		setup(u);
	} //new

	public FfAbstract(final URL u) throws IOException, SAXException, ParserConfigurationException {
		content_ = new ArrayList();
		setup(u);
	} //new

	public FfAbstract(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
		content_ = new ArrayList();
		setup(in);
	} //new

	public FfAbstract(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
		content_ = new ArrayList();
		setup(is);
	} //new

	public FfAbstract(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
		content_ = new ArrayList();
		setup(reader);
	} //new

	/**
	 * Copies the attributes and clones each content item, so later changes to one object's items
	 * don't reach the other. How deep each item's copy goes is up to its own clone; for example,
	 * FfAcronym clone builds a new FfAcronym with the same strings.
	 */
	public void setup(final FfAbstract source) {	
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		content_.clear();
		for (int cnt = 0, size = source.content_.size(); cnt < size; cnt++) {
			IFfContentMixMixed ff_content_mix_mixed = source.getContent(cnt);
			addContent((IFfContentMixMixed)(ff_content_mix_mixed.clone()));
		} //for
	} //setup

	public void setup(final Document doc) {
		setup(doc.getDocumentElement());
	} //setup

	public void setup(final Element element) {
		init(element);
	} //setup

	/**
	 * Pops rather than peeks, so the stack advances past this element; a caller that has only
	 * tested it with isMatch(RStack) relies on this pop to move on.
	 */
	public void setup(final RStack rstack) {
		final Element element = rstack.popElement();
		init(element);
	} //setup

	/**
	 * The local stack walks this element's children, so the caller's stack is not moved by the
	 * walk.
	 */
	private void init(final Element element) {
		RStack rstack = new RStack(element);

		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

		// Clearing first makes a repeated setup replace the content instead of appending to it.
		content_.clear();
		// Tries the candidate types in a fixed order and restarts from the first after every
		// match, so text and inline elements are collected in document order. The loop ends at the
		// first position where no candidate matches, and any children after that are not read.
		// Each matched constructor has to consume from the stack, as setup(RStack) does by
		// popping, or the same child would match again forever.
		for ( ; ; ) {
			if (RString.isMatch(rstack)) {
				addContent(new RString(rstack));
				continue;
			} //if
			if (FfImg.isMatch(rstack)) {
				addContent(new FfImg(rstack));
				continue;
			} //if
			if (FfIcon.isMatch(rstack)) {
				addContent(new FfIcon(rstack));
				continue;
			} //if
			if (FfLink.isMatch(rstack)) {
				addContent(new FfLink(rstack));
				continue;
			} //if
			if (FfJump.isMatch(rstack)) {
				addContent(new FfJump(rstack));
				continue;
			} //if
			if (FfFork.isMatch(rstack)) {
				addContent(new FfFork(rstack));
				continue;
			} //if
			if (FfAcronym.isMatch(rstack)) {
				addContent(new FfAcronym(rstack));
				continue;
			} //if
			if (FfStrong.isMatch(rstack)) {
				addContent(new FfStrong(rstack));
				continue;
			} //if
			if (FfEm.isMatch(rstack)) {
				addContent(new FfEm(rstack));
				continue;
			} //if
			if (FfCode.isMatch(rstack)) {
				addContent(new FfCode(rstack));
				continue;
			} //if
			if (FfSub.isMatch(rstack)) {
				addContent(new FfSub(rstack));
				continue;
			} //if
			if (FfSup.isMatch(rstack)) {
				addContent(new FfSup(rstack));
				continue;
			} //if
			if (FfBr.isMatch(rstack)) {
				addContent(new FfBr(rstack));
				continue;
			} //if
			break;
		} //for
	} //init

	/**
	 * Returns a copy built by the copy constructor, so its content items are clones too.
	 */
	public Object clone() {
		return new FfAbstract(this);
	} //clone

	/**
	 * parent may be a Document or any node inside one.
	 */
	public void makeElement(final Node parent) {
		Document doc;
		// getOwnerDocument returns null for a Document, so a Document parent must itself be used
		// to create the new element.
		if (parent instanceof Document) {
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		} //if
		Element element = doc.createElement("abstract");

		if (id_ != null) {
			URelaxer.setAttributePropertyByString(element, "id", id_);
		} //if
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		} //if
		// Children append themselves under element in list order, before element is attached to
		// parent.
		for (int cnt = 0, size = content_.size(); cnt < size; cnt++) {
			IFfContentMixMixed ff_content_mix_mixed = 
				(IFfContentMixMixed)(content_.get(cnt));
			ff_content_mix_mixed.makeElement(element);
		} //for

		parent.appendChild(element);
	} //makeElement

	/**
	 * Turns the file into a URL so that parsing shares the URL path.
	 */
	public void setup(final File f) throws IOException, SAXException, ParserConfigurationException {
		URL url = f.toURL();
		setup(url);
	} //setup

	/**
	 * Each parsing setup builds a whole document with UJAXP and then reads its root element, so
	 * the input's root is the element taken as the abstract.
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
	 * Builds a new document and makes this object its root element.
	 */
	public Document makeDocument() throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	} //makeDocument

	/**
	 * Replaces all content with a single text item; setContentByString does the same.
	 */
	public void setContent(final java.lang.String value) {
		RString ff_content_mix_mixed = new RString(value);
		setContent((IFfContentMixMixed)ff_content_mix_mixed);
	} //setContent

	/**
	 * Appends a text item after the existing content; addContentByString does the same.
	 */
	public void addContent(final java.lang.String value) {
		RString ff_content_mix_mixed = new RString(value);
		addContent((IFfContentMixMixed)ff_content_mix_mixed);
	} //addContent

	public void setContentByString(final java.lang.String value) {
		RString ff_content_mix_mixed = new RString(value);
		setContent((IFfContentMixMixed)ff_content_mix_mixed);
	} //setContentByString

	public void addContentByString(final java.lang.String value) {
		RString ff_content_mix_mixed = new RString(value);
		addContent((IFfContentMixMixed)ff_content_mix_mixed);
	} //addContentByString

	/**
	 * Wraps a DOM node in an RString item and replaces all content with it.
	 */
	public void setContent(final org.w3c.dom.Node value) {
		RString ff_content_mix_mixed = new RString(value);
		setContent((IFfContentMixMixed)ff_content_mix_mixed);
	} //setContent

	public void addContent(final org.w3c.dom.Node value) {
		RString ff_content_mix_mixed = new RString(value);
		addContent((IFfContentMixMixed)ff_content_mix_mixed);
	} //addContent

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

	/**
	 * Returns a new array filled by List.toArray, so changing the array does not change the
	 * content list, while the items in it are the same objects.
	 */
	public IFfContentMixMixed[] getContent() {
		IFfContentMixMixed[] ret = new IFfContentMixMixed[content_.size()];
		ret = (IFfContentMixMixed[])(content_.toArray(ret));
		return ret;
	} //getContent

	/**
	 * Content is cleared before the loop, so a null array throws NullPointerException after the
	 * old content is already gone.
	 */
	public void setContent(final IFfContentMixMixed[] content) {
		content_.clear();
		for (int cnt = 0; cnt < content.length; cnt++) {
			IFfContentMixMixed item = content[cnt];
			addContent(item);
		} //for
	} //setContent

	public void setContent(final IFfContentMixMixed content) {
		content_.clear();
		addContent(content);
	} //setContent

	/**
	 * No check is made, so null or the same item twice is stored as given.
	 */
	public void addContent(final IFfContentMixMixed content) {
		content_.add(content);
	} //addContent

	public void addContent(final IFfContentMixMixed[] content) {
		for (int cnt = 0; cnt < content.length; cnt++) {
			IFfContentMixMixed item = content[cnt];
			addContent(item);
		} //for
	} //addContent

	public int sizeContent() {
		return content_.size();
	} //sizeContent

	/**
	 * Index methods follow List rules: an index outside the list throws IndexOutOfBoundsException,
	 * and adding at an index shifts later items right.
	 */
	public IFfContentMixMixed getContent(final int index) {
		return (IFfContentMixMixed)(content_.get(index));
	} //getContent

	public void setContent(final int index, final IFfContentMixMixed content) {
		content_.set(index, content);
	} //setContent

	public void addContent(final int index, final IFfContentMixMixed content) {
		content_.add(index, content);
	} //addContent

	public void removeContent(final int index) {
		content_.remove(index);
	} //removeContent

	/**
	 * Removes the first item equal to content; FfAcronym keeps Object equality, so for it only the
	 * same instance is removed.
	 */
	public void removeContent(final IFfContentMixMixed content) {
		content_.remove(content);
	} //removeContent

	public void clearContent() {
		content_.clear();
	} //clearContent

	//--- TEXT FORMAT ---
	public java.lang.String makeTextDocument() {
		// Serialises to an XML string with no declaration. For example, id "a1" and one FfAcronym
		// child titled "T" with text "x" give <abstract id="a1"><acronym
		// title="T">x</acronym></abstract>, since plain letters need no escaping.
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	} //makeTextDocument

	public void makeTextElement(final StringBuffer buffer) {
		buffer.append("<abstract");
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
		// Children may add attributes to the opening tag, so they are asked before the tag is
		// closed with ">"; their elements are written in a second pass over the list.
		for (int cnt = 0, size = content_.size(); cnt < size; cnt++) {
			IFfContentMixMixed ff_content_mix_mixed = 
				(IFfContentMixMixed)(content_.get(cnt));
			ff_content_mix_mixed.makeTextAttribute(buffer);
		} //for
		buffer.append(">");
		for (int cnt = 0, size = content_.size(); cnt < size; cnt++) {
			IFfContentMixMixed ff_content_mix_mixed = 
				(IFfContentMixMixed)(content_.get(cnt));
			ff_content_mix_mixed.makeTextElement(buffer);
		} //for
		buffer.append("</abstract>");
	} //makeTextElement

	/**
	 * Same output as the StringBuffer form, written to a Writer; write failures surface as
	 * IOException.
	 */
	public void makeTextElement(final Writer buffer)throws IOException {
		buffer.write("<abstract");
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
		for (int cnt = 0, size = content_.size(); cnt < size; cnt++) {
			IFfContentMixMixed ff_content_mix_mixed = 
				(IFfContentMixMixed)(content_.get(cnt));
			ff_content_mix_mixed.makeTextAttribute(buffer);
		} //for
		buffer.write(">");
		for (int cnt = 0, size = content_.size(); cnt < size; cnt++) {
			IFfContentMixMixed ff_content_mix_mixed = 
				(IFfContentMixMixed)(content_.get(cnt));
			ff_content_mix_mixed.makeTextElement(buffer);
		} //for
		buffer.write("</abstract>");
	} //makeTextElement

	/**
	 * Same output to a PrintWriter, which records errors for checkError instead of throwing.
	 */
	public void makeTextElement(final PrintWriter buffer) {
		buffer.print("<abstract");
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
		for (int cnt = 0, size = content_.size(); cnt < size; cnt++) {
			IFfContentMixMixed ff_content_mix_mixed = 
				(IFfContentMixMixed)(content_.get(cnt));
			ff_content_mix_mixed.makeTextAttribute(buffer);
		} //for
		buffer.print(">");
		for (int cnt = 0, size = content_.size(); cnt < size; cnt++) {
			IFfContentMixMixed ff_content_mix_mixed = 
				(IFfContentMixMixed)(content_.get(cnt));
			ff_content_mix_mixed.makeTextElement(buffer);
		} //for
		buffer.print("</abstract>");
	} //makeTextElement

	/**
	 * Writes nothing: this element adds no attributes to its parent's opening tag.
	 */
	public void makeTextAttribute(final StringBuffer buffer) {
	} //makeTextAttribute

	public void makeTextAttribute(final Writer buffer)throws IOException {
	} //makeTextAttribute

	public void makeTextAttribute(final PrintWriter buffer) {
	} //makeTextAttribute

	//--- STRING ---
	public String getIdAsString() {
		// URelaxer.getString turns the stored value into its string form.
		return URelaxer.getString(getId());
	} //getIdAsString

	public String getXmlLangAsString() {
		return URelaxer.getString(getXmlLang());
	} //getXmlLangAsString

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
		// Rejects elements not targeted as "abstract" before looking at any children.
		if (! URelaxer.isTargetElement(element, "abstract")) {
			return false;
		} //if
		RStack rstack = new RStack(element);
		boolean match_flag = false;
		if (RString.isMatch(rstack)) {
			match_flag = true;
		} //if
		// Hungry tests pop each matching child, so inline elements are consumed in any order and
		// number, including none.
		for ( ; ; ) {
			if (FfImg.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			if (FfIcon.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			if (FfLink.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			if (FfJump.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			if (FfFork.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			if (FfAcronym.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			if (FfStrong.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			if (FfEm.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			if (FfCode.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			if (FfSub.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			if (FfSup.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			if (FfBr.isMatchHungry(rstack)) {
				match_flag = true;
				continue;
			} //if
			break;
		} //for
		// Matches only when the children were all consumed, so a single unrecognised child makes
		// the element fail.
		if (! rstack.isEmptyElement()) {
			return false;
		} //if
		return true;
	} //isMatch

	/**
	 * Peeks without popping, so a failed test leaves the stack for the next candidate; a null top
	 * means nothing is left.
	 */
	public static boolean isMatch(final RStack rstack) {
		final Element element = rstack.peekElement();
		if (element == null) {
			return false;
		} //if
		return isMatch(element);
	} //isMatch

	/**
	 * Pops only on success, letting a caller try candidates one after another on the same stack.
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

} //FfAbstract

// end of FfAbstract.java
