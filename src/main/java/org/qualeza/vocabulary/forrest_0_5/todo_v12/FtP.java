/*
 * Models a paragraph element named "p": three optional string attributes (id, xml:lang, xml:space)
 * plus an ordered list of mixed content items, each an IFtContentMixMixed. Every parsing path
 * (file, URI, URL, stream, reader, input source, document) ends in setup(Element) and then init,
 * which reads the attributes and walks the children with an RStack, trying a fixed sequence of
 * content kinds. The same list drives output: makeElement builds DOM nodes, and the text writers
 * produce markup in list order. The static isMatch family lets a parent test whether an element
 * fits this shape before any instance is built.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.Serializable;

public class FtP implements Serializable, Cloneable
	, org.qualeza.vocabulary.forrest_0_5.todo_v12.IFtSectionChoice
	, org.qualeza.vocabulary.forrest_0_5.todo_v12.IFtFlowMixed
	, org.qualeza.vocabulary.forrest_0_5.todo_v12.IFtFlowMixedChoice
	, org.qualeza.vocabulary.forrest_0_5.todo_v12.IFtBodyChoice
{

	public static final String XMLSPACE_DEFAULT = "default";
	public static final String XMLSPACE_PRESERVE = "preserve";
	/**
	 * A null attribute is left out by makeElement and by every makeTextElement overload; an empty
	 * string is still written.
	 */
	private String id_;
	private String xmlLang_;
	private String xmlSpace_;
	/**
	 * Raw list whose elements every accessor and writer casts to IFtContentMixMixed; its order is
	 * document order and is kept on output.
	 */
	private java.util.List content_ = new java.util.ArrayList();

	public FtP() {
		super();
	}

	/**
	 * Deep copy through setup(FtP), so the new paragraph shares no content items with source.
	 */
	public FtP(FtP source) {
		setup(source);
	}

	/**
	 * Takes the next element off the caller's stack; see setup(RStack).
	 */
	public FtP(RStack stack) {
		setup(stack);
	}

	public FtP(org.w3c.dom.Document doc) {
		setup(doc.getDocumentElement());
	}

	public FtP(org.w3c.dom.Element element) {
		setup(element);
	}

	public FtP(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(file);
	}

	public FtP(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(uri);
	}

	public FtP(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(url);
	}

	public FtP(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(in);
	}

	public FtP(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(is);
	}

	public FtP(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Attribute strings are copied by reference, which is enough because String is immutable,
	 * while each content item is cloned so that edits to the copy do not reach source. The list is
	 * cleared first, so calling this on a populated instance replaces its content instead of
	 * appending to it. Each clone result is cast to IFtContentMixMixed, so an item whose clone
	 * returns another type throws ClassCastException.
	 */
	public void setup(FtP source) {
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		setXmlSpace(source.getXmlSpace());
		content_.clear();
		for (int i = 0, size = source.content_.size(); i < size; i++) {
			addContent((IFtContentMixMixed)(source.getContent(i).clone()));
		}
	}

	public void setup(org.w3c.dom.Document doc) {
		setup(doc.getDocumentElement());
	}

	public void setup(org.w3c.dom.Element element) {
		init(element);
	}

	/**
	 * Pops rather than peeks, so the caller's stack moves past this element; callers can test
	 * isMatch(stack) first without consuming anything.
	 */
	public void setup(RStack stack) {
		init(stack.popElement());
	}

	private void init(org.w3c.dom.Element element) {
		// A fresh stack over this element's own children, separate from any stack the caller
		// holds.
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		xmlSpace_ = URelaxer.getAttributePropertyAsString(element, "xml:space");
		// Cleared so that running setup again on the same instance does not append to the old
		// content.
		content_.clear();
		// consume mixed content until no alternative matches
		for (;;) {
			// Each pass tries the alternatives in a fixed order and the first match wins, so text
			// is always tried before any element kind; a match consumes from stack and restarts
			// the sequence from the top.
			if (RString.isMatch(stack)) {
				addContent(new RString(stack));
				continue;
			}
			if (FtImg.isMatch(stack)) {
				addContent(new FtImg(stack));
				continue;
			}
			if (FtLink.isMatch(stack)) {
				addContent(new FtLink(stack));
				continue;
			}
			if (FtJump.isMatch(stack)) {
				addContent(new FtJump(stack));
				continue;
			}
			if (FtAcronym.isMatch(stack)) {
				addContent(new FtAcronym(stack));
				continue;
			}
			if (FtStrong.isMatch(stack)) {
				addContent(new FtStrong(stack));
				continue;
			}
			if (FtCode.isMatch(stack)) {
				addContent(new FtCode(stack));
				continue;
			}
			if (FtSub.isMatch(stack)) {
				addContent(new FtSub(stack));
				continue;
			}
			if (FtSup.isMatch(stack)) {
				addContent(new FtSup(stack));
				continue;
			}
			if (FtEm.isMatch(stack)) {
				addContent(new FtEm(stack));
				continue;
			}
			if (FtBr.isMatch(stack)) {
				addContent(new FtBr(stack));
				continue;
			}
			if (FtIcon.isMatch(stack)) {
				addContent(new FtIcon(stack));
				continue;
			}
			if (FtFork.isMatch(stack)) {
				addContent(new FtFork(stack));
				continue;
			}
			// No alternative matched, so parsing stops; any children still on the stack stay
			// unread and no error is raised.
			return;
		}
	}

	/**
	 * Deep copy by way of the copy constructor.
	 */
	public Object clone() {
		return new FtP(this);
	}

	public void makeElement(org.w3c.dom.Node parent) {
		org.w3c.dom.Document doc;
		// Nodes must be created by the document that will own them, so a Document parent is used
		// directly and any other node supplies its owner document.
		if (parent instanceof org.w3c.dom.Document) {
			doc = (org.w3c.dom.Document)(parent);
		} else {
			doc = parent.getOwnerDocument();
		}
		org.w3c.dom.Element element = doc.createElement("p");
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(element, "id", id_);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		}
		if (xmlSpace_ != null) {
			URelaxer.setAttributePropertyByString(element, "xml:space", xmlSpace_);
		}
		// Each content item appends its own nodes under element, in list order.
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFtContentMixMixed value = (IFtContentMixMixed)(content_.get(i));
			value.makeElement(element);
		}
		// The element is attached only after its attributes and children are in place.
		parent.appendChild(element);
	}

	public void setup(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		// Converts the file to a URL and reuses the URL path.
		setup(file.toURL());
	}

	public void setup(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		// Parses through UJAXP and then reads the root element as the paragraph; no isMatch check
		// is made, so the root's name is not tested.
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
		// The paragraph becomes the root element of a fresh document.
		org.w3c.dom.Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	public void setContent(String value) {
		// Wraps the text in an RString and replaces all existing content with it, while
		// addContent(String) appends instead.
		setContent(new RString(value));
	}

	public void addContent(String value) {
		addContent(new RString(value));
	}

	public void setContentByString(String value) {
		setContent(new RString(value));
	}

	public void addContentByString(String value) {
		addContent(new RString(value));
	}

	public void setContent(org.w3c.dom.Node value) {
		setContent(new RString(value));
	}

	public void addContent(org.w3c.dom.Node value) {
		addContent(new RString(value));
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

	public String getXmlSpace() {
		return xmlSpace_;
	}

	public void setXmlSpace(String xmlSpace) {
		xmlSpace_ = xmlSpace;
	}

	public IFtContentMixMixed[] getContent() {
		// Copies into a new array sized to the list, so writing to the array leaves the paragraph
		// unchanged; the items themselves are shared, not cloned.
		IFtContentMixMixed[] array = new IFtContentMixMixed[content_.size()];
		return (IFtContentMixMixed[])(IFtContentMixMixed[])(content_.toArray(array));
	}

	public void setContent(IFtContentMixMixed[] content) {
		// The list is cleared before the loop, so a null array throws NullPointerException only
		// after the old content is gone.
		content_.clear();
		for (int i = 0; i < content.length; i++) {
			addContent(content[i]);
		}
	}

	public void setContent(IFtContentMixMixed content) {
		content_.clear();
		addContent(content);
	}

	public void addContent(IFtContentMixMixed content) {
		// Appends with no null or duplicate check, so the same item may appear more than once.
		content_.add(content);
	}

	public void addContent(IFtContentMixMixed[] content) {
		for (int i = 0; i < content.length; i++) {
			addContent(content[i]);
		}
	}

	public int sizeContent() {
		return content_.size();
	}

	public IFtContentMixMixed getContent(int index) {
		// Throws IndexOutOfBoundsException outside 0 to sizeContent() - 1; set and remove below
		// keep the same range, and add(int, ...) also accepts sizeContent() to append.
		return (IFtContentMixMixed)(content_.get(index));
	}

	public void setContent(int index, IFtContentMixMixed content) {
		content_.set(index, content);
	}

	public void addContent(int index, IFtContentMixMixed content) {
		content_.add(index, content);
	}

	public void removeContent(int index) {
		content_.remove(index);
	}

	public void removeContent(IFtContentMixMixed content) {
		// Removes only the first item equal to content by its equals method, and does nothing if
		// none is found.
		content_.remove(content);
	}

	public void clearContent() {
		content_.clear();
	}

	/**
	 * Builds the whole markup in memory through makeTextElement(StringBuffer).
	 */
	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<p");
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
		if (xmlSpace_ != null) {
			buffer.append(" xml:space=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
			buffer.append("\"");
		}
		// Content items are first asked for attribute text while the start tag is still open, then
		// for child markup once ">" is written; swapping the two loops would place attribute text
		// after the tag closes. With id "x" and no content the result is <p id="x"></p>.
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFtContentMixMixed value = (IFtContentMixMixed)(content_.get(i));
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFtContentMixMixed value = (IFtContentMixMixed)(content_.get(i));
			value.makeTextElement(buffer);
		}
		buffer.append("</p>");
	}

	/**
	 * Same two-pass layout as the StringBuffer overload; any IOException from the writer
	 * propagates to the caller.
	 */
	public void makeTextElement(java.io.Writer buffer) throws java.io.IOException {
		buffer.write("<p");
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
		if (xmlSpace_ != null) {
			buffer.write(" xml:space=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
			buffer.write("\"");
		}
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFtContentMixMixed value = (IFtContentMixMixed)(content_.get(i));
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFtContentMixMixed value = (IFtContentMixMixed)(content_.get(i));
			value.makeTextElement(buffer);
		}
		buffer.write("</p>");
	}

	/**
	 * PrintWriter variant; PrintWriter throws no IOException but records errors for checkError.
	 */
	public void makeTextElement(java.io.PrintWriter buffer) {
		buffer.print("<p");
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
		if (xmlSpace_ != null) {
			buffer.print(" xml:space=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
			buffer.print("\"");
		}
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFtContentMixMixed value = (IFtContentMixMixed)(content_.get(i));
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFtContentMixMixed value = (IFtContentMixMixed)(content_.get(i));
			value.makeTextElement(buffer);
		}
		buffer.print("</p>");
	}

	/**
	 * A paragraph adds nothing to an enclosing start tag, so all three attribute hooks write
	 * nothing.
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

	public String getXmlSpaceAsString() {
		return URelaxer.getString(getXmlSpace());
	}

	public void setIdByString(String string) {
		setId(string);
	}

	public void setXmlLangByString(String string) {
		setXmlLang(string);
	}

	public void setXmlSpaceByString(String string) {
		setXmlSpace(string);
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
	 * Checks the element name first, then replays the children on a throwaway stack; nothing is
	 * built and the caller's stack is left untouched.
	 */
	public static boolean isMatch(org.w3c.dom.Element element) {
		if (!URelaxer.isTargetElement(element, "p")) {
			return false;
		}
		RStack target = new RStack(element);
		boolean $match$ = false;
		// Text is tested once, with the non-consuming RString.isMatch, so it does not advance
		// target; the loop below then consumes element alternatives in the same order init tries
		// them.
		if (RString.isMatch(target)) {
			$match$ = true;
		}
		for (;;) {
			if (FtImg.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FtLink.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FtJump.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FtAcronym.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FtStrong.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FtCode.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FtSub.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FtSup.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FtEm.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FtBr.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FtIcon.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FtFork.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			break;
		}
		// Succeeds only if every child was consumed, so one leftover unmatched child makes the
		// whole element fail.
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

	/**
	 * Pops only on success, so after false the stack is unchanged and the next alternative can be
	 * tried from the same point.
	 */
	public static boolean isMatchHungry(RStack stack) {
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
