/*
 * Models a "p" element as three optional attributes (id, xml:lang, xml:space) plus an ordered list
 * of mixed content items. Reading from a file, URI, URL, stream, InputSource or Reader parses
 * through UJAXP into a DOM document. The root element then goes to init, which walks an RStack
 * over its children and appends each recognised content item in order. Output goes back out either
 * as DOM nodes through makeElement or as markup text through the makeTextElement overloads. The
 * static isMatch methods decide whether an element is a "p" whose children are all accepted
 * content kinds.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.File;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.InputSource;

public class FhP implements Serializable, Cloneable, IFhBodyChoice, IFhFlowMixed,
		IFhFlowMixedChoice, IFhSectionChoice, IFhBlocksChoice,
		IFhPrerequisitesChoice, IFhStepsChoice, IFhTipsChoice,
		IFhReferencesChoice {
	/**
	 * Values XML defines for xml:space; xmlSpace_ holds the attribute as a plain string alongside
	 * them.
	 */
	public static final String XMLSPACE_DEFAULT = "default";

	public static final String XMLSPACE_PRESERVE = "preserve";

	/**
	 * A null attribute field means the attribute is absent, and both the DOM and text writers then
	 * omit it.
	 */
	private String id_;

	private String xmlLang_;

	private String xmlSpace_;

	/**
	 * Raw list of IFhContentMixMixed items kept in document order, so reads cast each element back
	 * to that interface.
	 */
	private List content_ = new ArrayList();

	public FhP() {
	}

	/**
	 * Builds an independent copy: content items are cloned rather than shared with the source.
	 */
	public FhP(FhP source) {
		setup(source);
	}

	/**
	 * Takes the next element off the caller's stack, so the caller's own parse resumes after this
	 * paragraph.
	 */
	public FhP(RStack stack) {
		setup(stack);
	}

	public FhP(org.w3c.dom.Document doc) {
		setup(doc.getDocumentElement());
	}

	public FhP(org.w3c.dom.Element element) {
		setup(element);
	}

	public FhP(File file) throws java.io.IOException, org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(file);
	}

	public FhP(String uri) throws java.io.IOException, org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(uri);
	}

	public FhP(java.net.URL url) throws java.io.IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(url);
	}

	public FhP(java.io.InputStream in) throws java.io.IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(in);
	}

	public FhP(InputSource is) throws java.io.IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(is);
	}

	public FhP(java.io.Reader reader) throws java.io.IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Attribute strings are copied by reference, which is harmless since strings are immutable;
	 * content is cleared first so any items already in this object are replaced, not appended to.
	 */
	public void setup(FhP source) {
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		setXmlSpace(source.getXmlSpace());
		content_.clear();
		int size = source.content_.size();
		for (int i = 0; i < size; i++) {
			// Each item is cloned, and the result of clone is cast back to IFhContentMixMixed, so
			// every content type must return its own kind from clone.
			addContent((IFhContentMixMixed) source.getContent(i).clone());
		}
	}

	public void setup(org.w3c.dom.Document doc) {
		setup(doc.getDocumentElement());
	}

	public void setup(org.w3c.dom.Element element) {
		init(element);
	}

	/**
	 * popElement consumes the element, unlike the peek used by isMatch.
	 */
	public void setup(RStack stack) {
		init(stack.popElement());
	}

	/**
	 * Reads the three attributes, then tries each content kind against the head of a fresh stack
	 * over the element's children in a fixed order. The first kind whose isMatch accepts is built
	 * from the stack and the loop restarts from the top.
	 */
	private void init(org.w3c.dom.Element element) {
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		xmlSpace_ = URelaxer.getAttributePropertyAsString(element, "xml:space");
		// Cleared so calling setup again on the same object replaces the old content instead of
		// appending to it.
		content_.clear();
		for (;;) {
			if (RString.isMatch(stack)) {
				addContent(new RString(stack));
				continue;
			}
			if (FhImg.isMatch(stack)) {
				addContent(new FhImg(stack));
				continue;
			}
			if (FhIcon.isMatch(stack)) {
				addContent(new FhIcon(stack));
				continue;
			}
			if (FhAcronym.isMatch(stack)) {
				addContent(new FhAcronym(stack));
				continue;
			}
			if (FhStrong.isMatch(stack)) {
				addContent(new FhStrong(stack));
				continue;
			}
			if (FhEm.isMatch(stack)) {
				addContent(new FhEm(stack));
				continue;
			}
			if (FhCode.isMatch(stack)) {
				addContent(new FhCode(stack));
				continue;
			}
			if (FhSub.isMatch(stack)) {
				addContent(new FhSub(stack));
				continue;
			}
			if (FhSup.isMatch(stack)) {
				addContent(new FhSup(stack));
				continue;
			}
			if (FhBr.isMatch(stack)) {
				addContent(new FhBr(stack));
				continue;
			}
			if (FhLink.isMatch(stack)) {
				addContent(new FhLink(stack));
				continue;
			}
			if (FhJump.isMatch(stack)) {
				addContent(new FhJump(stack));
				continue;
			}
			if (FhFork.isMatch(stack)) {
				addContent(new FhFork(stack));
				continue;
			}
			// Reached when no kind accepts the head of the stack, including when the stack is
			// exhausted; any remaining children are left unread.
			break;
		}
	}

	/**
	 * Deep copy through the copy constructor.
	 */
	public Object clone() {
		return new FhP(this);
	}

	/**
	 * When the parent is itself a Document, the new element becomes its child directly; otherwise
	 * it is created in the parent's owner document. Children are added to the element before the
	 * element is attached to the parent.
	 */
	public void makeElement(org.w3c.dom.Node parent) {
		org.w3c.dom.Document doc;
		if (parent instanceof org.w3c.dom.Document) {
			doc = (org.w3c.dom.Document) parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		org.w3c.dom.Element element = doc.createElement("p");
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(element, "id", id_);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(element, "xml:lang",
					xmlLang_);
		}
		if (xmlSpace_ != null) {
			URelaxer.setAttributePropertyByString(element, "xml:space",
					xmlSpace_);
		}
		int size = content_.size();
		for (int i = 0; i < size; i++) {
			final IFhContentMixMixed value = (IFhContentMixMixed) content_
					.get(i);
			value.makeElement(element);
		}
		parent.appendChild(element);
	}

	/**
	 * Converts the file to a URL and follows the same parse path as setup(URL).
	 */
	public void setup(File file) throws java.io.IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(file.toURL());
	}

	/**
	 * The second argument to UJAXP.getDocument is passed as 0 by every parsing overload here;
	 * setup(Document) then uses the root element.
	 */
	public void setup(String uri) throws java.io.IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(uri, 0));
	}

	public void setup(java.net.URL url) throws java.io.IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(java.io.InputStream in) throws java.io.IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}

	public void setup(InputSource is) throws java.io.IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(java.io.Reader reader) throws java.io.IOException,
			org.xml.sax.SAXException,
			javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}

	/**
	 * Creates a fresh document whose root element is this paragraph.
	 */
	public org.w3c.dom.Document makeDocument()
			throws javax.xml.parsers.ParserConfigurationException {
		org.w3c.dom.Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	/**
	 * Replaces all content with a single text item; addContent(String) appends one instead.
	 */
	public void setContent(String value) {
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

	/**
	 * The DOM node is wrapped as a text item, not converted into a typed inline element.
	 */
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

	/**
	 * Returns a new array each call, so changing the array does not change content_, though the
	 * items themselves are shared.
	 */
	public IFhContentMixMixed[] getContent() {
		IFhContentMixMixed[] array = new IFhContentMixMixed[content_.size()];
		return (IFhContentMixMixed[]) (IFhContentMixMixed[]) content_
				.toArray(array);
	}

	/**
	 * content_ is cleared before the array is read, so a null array throws NullPointerException
	 * and leaves the paragraph empty.
	 */
	public void setContent(IFhContentMixMixed[] content) {
		content_.clear();
		for (int i = 0; i < content.length; i++) {
			addContent(content[i]);
		}
	}

	public void setContent(IFhContentMixMixed content) {
		content_.clear();
		addContent(content);
	}

	/**
	 * Accepts duplicates and performs no null check.
	 */
	public void addContent(IFhContentMixMixed content) {
		content_.add(content);
	}

	public void addContent(IFhContentMixMixed[] content) {
		for (int i = 0; i < content.length; i++) {
			addContent(content[i]);
		}
	}

	public int sizeContent() {
		return content_.size();
	}

	/**
	 * An index outside 0 to sizeContent()-1 throws IndexOutOfBoundsException from the list.
	 */
	public IFhContentMixMixed getContent(int index) {
		return (IFhContentMixMixed) content_.get(index);
	}

	public void setContent(int index, IFhContentMixMixed content) {
		content_.set(index, content);
	}

	public void addContent(int index, IFhContentMixMixed content) {
		content_.add(index, content);
	}

	public void removeContent(int index) {
		content_.remove(index);
	}

	/**
	 * Removes only the first item equal to the argument, by equals.
	 */
	public void removeContent(IFhContentMixMixed content) {
		content_.remove(content);
	}

	public void clearContent() {
		content_.clear();
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Two passes over content: first each item may add attributes inside the still-open start tag,
	 * then after ">" each writes its own markup. With id "a" and no content the output is <p
	 * id="a"></p>; an empty paragraph is never written as a self-closing tag.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<p");
		if (id_ != null) {
			buffer.append(" id=\"");
			buffer.append(
					URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.append("\"");
		}
		if (xmlLang_ != null) {
			buffer.append(" xml:lang=\"");
			buffer.append(URelaxer
					.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.append("\"");
		}
		if (xmlSpace_ != null) {
			buffer.append(" xml:space=\"");
			buffer.append(URelaxer
					.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
			buffer.append("\"");
		}
		int size = content_.size();
		for (int i = 0; i < size; i++) {
			final IFhContentMixMixed value = (IFhContentMixMixed) content_
					.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		size = content_.size();
		for (int i = 0; i < size; i++) {
			final IFhContentMixMixed value = (IFhContentMixMixed) content_
					.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</p>");
	}

	/**
	 * Produces the same text as the StringBuffer version; an IOException stops output partway,
	 * leaving a partial tag in the writer.
	 */
	public void makeTextElement(Writer buffer) throws java.io.IOException {
		buffer.write("<p");
		if (id_ != null) {
			buffer.write(" id=\"");
			buffer.write(
					URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.write("\"");
		}
		if (xmlLang_ != null) {
			buffer.write(" xml:lang=\"");
			buffer.write(URelaxer
					.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.write("\"");
		}
		if (xmlSpace_ != null) {
			buffer.write(" xml:space=\"");
			buffer.write(URelaxer
					.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
			buffer.write("\"");
		}
		int size = content_.size();
		for (int i = 0; i < size; i++) {
			final IFhContentMixMixed value = (IFhContentMixMixed) content_
					.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		size = content_.size();
		for (int i = 0; i < size; i++) {
			final IFhContentMixMixed value = (IFhContentMixMixed) content_
					.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</p>");
	}

	/**
	 * PrintWriter methods do not throw, so write failures show only through the writer's
	 * checkError.
	 */
	public void makeTextElement(PrintWriter buffer) {
		buffer.print("<p");
		if (id_ != null) {
			buffer.print(" id=\"");
			buffer.print(
					URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.print("\"");
		}
		if (xmlLang_ != null) {
			buffer.print(" xml:lang=\"");
			buffer.print(URelaxer
					.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.print("\"");
		}
		if (xmlSpace_ != null) {
			buffer.print(" xml:space=\"");
			buffer.print(URelaxer
					.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
			buffer.print("\"");
		}
		int size = content_.size();
		for (int i = 0; i < size; i++) {
			final IFhContentMixMixed value = (IFhContentMixMixed) content_
					.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		size = content_.size();
		for (int i = 0; i < size; i++) {
			final IFhContentMixMixed value = (IFhContentMixMixed) content_
					.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</p>");
	}

	/**
	 * A paragraph contributes no attributes to the start tag of an enclosing element.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer buffer) throws java.io.IOException {
	}

	public void makeTextAttribute(PrintWriter buffer) {
	}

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
	 * If building the markup throws, the result falls back to Object's default class-and-hash
	 * string.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * The element must be named "p". An optional leading text run is then consumed, followed by
	 * any number of inline elements in any order. The result depends only on whether every child
	 * was consumed. For example, children em then br are both consumed, so the result is true; a
	 * child no kind accepts stays on the stack, so the result is false. A "p" with no children is
	 * true.
	 */
	public static boolean isMatch(org.w3c.dom.Element element) {
		if (!URelaxer.isTargetElement(element, "p")) {
			return false;
		}
		RStack target = new RStack(element);
		boolean matched = false;
		if (RString.isMatch(target)) {
			matched = true;
		}
		for (;;) {
			if (FhImg.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			if (FhIcon.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			if (FhAcronym.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			if (FhStrong.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			if (FhEm.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			if (FhCode.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			if (FhSub.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			if (FhSup.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			if (FhBr.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			if (FhLink.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			if (FhJump.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			if (FhFork.isMatchHungry(target)) {
				matched = true;
				continue;
			}
			break;
		}
		if (target.isEmptyElement()) {
			return true;
		}
		return false;
	}

	/**
	 * Looks at the head of the stack without consuming it; a null head means no element is left to
	 * test.
	 */
	public static boolean isMatch(RStack stack) {
		org.w3c.dom.Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}

	/**
	 * Pops the element only when it matches, so an enclosing parser can consume a run of
	 * paragraphs in a loop.
	 */
	public static boolean isMatchHungry(RStack stack) {
		org.w3c.dom.Element element = stack.peekElement();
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
