/*
 * Maps one XML "em" element to a mutable object and back: an optional id, an optional xml:lang and
 * an ordered list of mixed inline children. The constructors and setup overloads that take parsed
 * or parseable input end in init, which reads the attributes and then takes children off an RStack
 * while any known child kind matches. makeElement writes the object back as DOM nodes, and the
 * makeTextElement overloads write it as markup text, each handing the children their turn in list
 * order. The static isMatch methods test whether an element has this shape, and isMatchHungry also
 * takes it off a stack.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implementing these content-role interfaces lets one instance sit in the child lists of several
 * parent kinds; clone gives a deep copy for such lists.
 */
public class FhEm implements Serializable, java.lang.Cloneable, IFhContentMixMixed, IFhContentMixMixedChoice, IFhLinkContentMixMixed, IFhLinkContentMixMixedChoice, IFhTitleMixed, IFhTitleMixedChoice, IFhSubtitleMixed, IFhSubtitleMixedChoice, IFhFlowMixed, IFhFlowMixedChoice {

	/**
	 * A null id means the attribute is absent: makeElement and makeTextElement then omit it.
	 */
	private String id_;
	private String xmlLang_;
	/**
	 * Every entry arrives through a method typed IFhContentMixMixed, which keeps the casts on read
	 * valid; order is document order.
	 */
	private List content_ = new ArrayList();

	public FhEm() {
	}

	/**
	 * Deep copy: the children are cloned, not shared with source.
	 */
	public FhEm(final FhEm source) {
		setup(source);
	}

	/**
	 * Pops one element off the caller's stack, so that stack moves past this element.
	 */
	public FhEm(final RStack stack) {
		setup(stack);
	}

	public FhEm(final Document doc) {
		setup(doc.getDocumentElement());
	}

	public FhEm(final Element element) {
		setup(element);
	}

	public FhEm(final File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public FhEm(final String uri) throws IOException, SAXException, ParserConfigurationException {
		setup(uri);
	}

	public FhEm(final URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public FhEm(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
		setup(in);
	}

	public FhEm(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
		setup(is);
	}

	public FhEm(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * The list is cleared before the copy, so old children never mix with the copied ones; the
	 * attribute strings are immutable and are assigned directly.
	 */
	public void setup(final FhEm source) {
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		content_.clear();
		for (int i = 0, size = source.content_.size() ; i < size ; ++i) {
			addContent((IFhContentMixMixed)source.getContent(i).clone());
		}
	}

	public void setup(final Document doc) {
		setup(doc.getDocumentElement());
	}

	public void setup(final Element element) {
		init(element);
	}

	/**
	 * Only the popped element is read; its siblings stay on the caller's stack for the caller's
	 * next match.
	 */
	public void setup(final RStack stack) {
		init(stack.popElement());
	}

	/**
	 * The list is cleared first, so setting up again replaces the content rather than appending to
	 * it. In the loop, the first branch whose isMatch accepts the next item builds that child from
	 * the stack; the loop stops at the first item no branch accepts. For children text "a",
	 * <strong>, text "b" the list becomes RString, FhStrong, RString.
	 */
	private void init(final Element element) {
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		content_.clear();
		for (;;) {
			if (RString.isMatch(stack)) {
				addContent(new RString(stack));
			} else if (FhImg.isMatch(stack)) {
				addContent(new FhImg(stack));
			} else if (FhIcon.isMatch(stack)) {
				addContent(new FhIcon(stack));
			} else if (FhAcronym.isMatch(stack)) {
				addContent(new FhAcronym(stack));
			} else if (FhStrong.isMatch(stack)) {
				addContent(new FhStrong(stack));
			} else if (FhEm.isMatch(stack)) {
				addContent(new FhEm(stack));
			} else if (FhCode.isMatch(stack)) {
				addContent(new FhCode(stack));
			} else if (FhSub.isMatch(stack)) {
				addContent(new FhSub(stack));
			} else if (FhSup.isMatch(stack)) {
				addContent(new FhSup(stack));
			} else if (FhBr.isMatch(stack)) {
				addContent(new FhBr(stack));
			} else if (FhLink.isMatch(stack)) {
				addContent(new FhLink(stack));
			} else if (FhJump.isMatch(stack)) {
				addContent(new FhJump(stack));
			} else if (FhFork.isMatch(stack)) {
				addContent(new FhFork(stack));
			} else {
				break;
			}
		}
	}

	/**
	 * Returns a deep copy through the copy constructor, so editing the clone's children leaves
	 * this object untouched.
	 */
	public Object clone() {
		return new FhEm(this);
	}

	/**
	 * A Document has no owner document, so it is used directly when the parent is one. The
	 * children are built inside the new element before it is attached to the parent.
	 */
	public void makeElement(final Node parent) {
		Document doc;
		if (parent instanceof Document) {
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement("em");
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(element, "id", id_);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		}
		for (int i = 0, size = content_.size() ; i < size ; ++i) {
			IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
			value.makeElement(element);
		}
		parent.appendChild(element);
	}

	/**
	 * A file is turned into a URL, parsed, and its root element is read.
	 */
	public void setup(final File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file.toURL());
	}

	public void setup(final String uri) throws IOException, SAXException, ParserConfigurationException {
		// Parses the input, then reads the document's root element through setup(Document).
		setup(UJAXP.getDocument(uri, 0));
	}

	public void setup(final URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}

	public void setup(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}

	/**
	 * Builds a fresh document whose root is this em element.
	 */
	public Document makeDocument() throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	/**
	 * Replaces the whole child list with a single text child.
	 */
	public void setContent(final String value) {
		setContent(new RString(value));
	}

	public void addContent(final String value) {
		addContent(new RString(value));
	}

	public void setContentByString(final String value) {
		setContent(new RString(value));
	}

	public void addContentByString(final String value) {
		addContent(new RString(value));
	}

	/**
	 * The node is wrapped in an RString, so it is stored as a text child.
	 */
	public void setContent(final Node value) {
		setContent(new RString(value));
	}

	public void addContent(final Node value) {
		addContent(new RString(value));
	}

	public String getId() {
		return id_;
	}

	public void setId(final String id) {
		id_ = id;
	}

	public String getXmlLang() {
		return xmlLang_;
	}

	public void setXmlLang(final String xmlLang) {
		xmlLang_ = xmlLang;
	}

	/**
	 * Returns a new array, so changing the array leaves the list as it was; the child objects
	 * themselves are shared.
	 */
	public IFhContentMixMixed[] getContent() {
		IFhContentMixMixed[] array = new IFhContentMixMixed[content_.size()];
		return (IFhContentMixMixed[])content_.toArray(array);
	}

	/**
	 * Clears the list, then appends in array order; a null array throws NullPointerException at
	 * content.length.
	 */
	public void setContent(final IFhContentMixMixed[] content) {
		content_.clear();
		for (int i = 0; i < content.length; ++i) {
			addContent(content[i]);
		}
	}

	public void setContent(final IFhContentMixMixed content) {
		content_.clear();
		addContent(content);
	}

	public void addContent(final IFhContentMixMixed content) {
		content_.add(content);
	}

	public void addContent(final IFhContentMixMixed[] content) {
		for (int i = 0; i < content.length; ++i) {
			addContent(content[i]);
		}
	}

	public int sizeContent() {
		return content_.size();
	}

	public IFhContentMixMixed getContent(final int index) {
		return (IFhContentMixMixed)content_.get(index);
	}

	/**
	 * The index methods follow java.util.List: a bad index throws IndexOutOfBoundsException, and
	 * add accepts an index equal to the size to append.
	 */
	public void setContent(final int index, final IFhContentMixMixed content) {
		content_.set(index, content);
	}

	public void addContent(final int index, final IFhContentMixMixed content) {
		content_.add(index, content);
	}

	public void removeContent(final int index) {
		content_.remove(index);
	}

	/**
	 * Removes only the first entry equal to content; if none is equal, the list does not change.
	 */
	public void removeContent(final IFhContentMixMixed content) {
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
	 * Children first get the chance to add attributes to the open tag, then ">" closes it and they
	 * write their bodies. Attribute values are escaped for double quotes. A separate close tag is
	 * always written, so an empty object gives "<em></em>".
	 */
	public void makeTextElement(final StringBuffer buffer) {
		buffer.append("<em");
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
			for (int i = 0, size = content_.size() ; i < size ; ++i) {
				IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
				value.makeTextAttribute(buffer);
			}
		buffer.append(">");
			for (int i = 0, size = content_.size() ; i < size ; ++i) {
				IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
			buffer.append("</em>");
	}

	/**
	 * Same steps as the StringBuffer version; write failures surface as IOException.
	 */
	public void makeTextElement(final Writer buffer) throws IOException {
		buffer.write("<em");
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
			for (int i = 0, size = content_.size() ; i < size ; ++i) {
				IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
				value.makeTextAttribute(buffer);
			}
		buffer.write(">");
			for (int i = 0, size = content_.size() ; i < size ; ++i) {
				IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
			buffer.write("</em>");
	}

	/**
	 * Same steps as the StringBuffer version, written to a PrintWriter.
	 */
	public void makeTextElement(final PrintWriter buffer) {
		buffer.print("<em");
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
			for (int i = 0, size = content_.size() ; i < size ; ++i) {
				IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
				value.makeTextAttribute(buffer);
			}
		buffer.print(">");
			for (int i = 0, size = content_.size() ; i < size ; ++i) {
				IFhContentMixMixed value = (IFhContentMixMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
			buffer.print("</em>");
	}

	/**
	 * These are empty because em puts no attributes on an enclosing start tag; parents call them
	 * in their first child loop.
	 */
	public void makeTextAttribute(final StringBuffer buffer) {
	}

	public void makeTextAttribute(final Writer buffer) throws IOException {
	}

	public void makeTextAttribute(final PrintWriter buffer) {
	}

	public String getIdAsString() {
		return URelaxer.getString(getId());
	}

	public String getXmlLangAsString() {
		return URelaxer.getString(getXmlLang());
	}

	public void setIdByString(final String string) {
		setId(string);
	}

	public void setXmlLangByString(final String string) {
		setXmlLang(string);
	}

	/**
	 * If building the text throws, the result falls back to Object's default form.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Rejects on the tag name first. Then each hungry matcher pops a child it accepts, nested em
	 * included through recursion; the loop ends when no kind accepts. The element matches only if
	 * the stack is empty by then, so a single child of another kind makes the result false.
	 */
	public static boolean isMatch(final Element element) {
		if (!URelaxer.isTargetElement(element, "em")) {
			return false;
		}
		
		RStack stack = new RStack(element);
		boolean $match$ = false;
		if (RString.isMatch(stack)) {
			$match$ = true;
		}
		
		for (;;) {
			if (FhImg.isMatchHungry(stack)) {
				$match$ = true;
			} else if (FhIcon.isMatchHungry(stack)) {
				$match$ = true;
			} else if (FhAcronym.isMatchHungry(stack)) {
				$match$ = true;
			} else if (FhStrong.isMatchHungry(stack)) {
				$match$ = true;
			} else if (FhEm.isMatchHungry(stack)) {
				$match$ = true;
			} else if (FhCode.isMatchHungry(stack)) {
				$match$ = true;
			} else if (FhSub.isMatchHungry(stack)) {
				$match$ = true;
			} else if (FhSup.isMatchHungry(stack)) {
				$match$ = true;
			} else if (FhBr.isMatchHungry(stack)) {
				$match$ = true;
			} else if (FhLink.isMatchHungry(stack)) {
				$match$ = true;
			} else if (FhJump.isMatchHungry(stack)) {
				$match$ = true;
			} else if (FhFork.isMatchHungry(stack)) {
				$match$ = true;
			} else {
				break;
			}
		}
		
		if (!stack.isEmptyElement()) {
			return false;
		}
		
		return true;
	}

	public static boolean isMatch(final RStack stack) {
		// Peeks without taking the element, so a caller can try other kinds next; when nothing is
		// left the peek is null and the result is false.
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}

	public static boolean isMatchHungry(final RStack stack) {
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		// Pops only on a match, so a failed test leaves the stack for the next candidate kind.
		if (isMatch(element)) {
			stack.popElement();
			return true;
		} else {
			return false;
		}
	}

}
