/*
 * Holds a strong element as an optional id, an optional xml:lang and an ordered list of mixed
 * inline content, and converts it between DOM, parsed input and markup text. The file, URI, URL,
 * stream, source and reader setup overloads have UJAXP parse a Document, and its root element goes
 * to init. An RStack input has its next element popped first. init walks the element's children
 * with an RStack and lets each content class's static isMatch choose which constructor consumes
 * the next item. Output runs back through makeElement for DOM or makeTextElement for text, with
 * each child writing itself in list order.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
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

public class FdStrong
	implements java.io.Serializable
	, Cloneable
	, IFdContentMixMixed
	, IFdContentMixMixedChoice
	, IFdLinkContentMixMixed
	, IFdLinkContentMixMixedChoice
	, IFdTitleMixed
	, IFdTitleMixedChoice
	, IFdSubtitleMixed
	, IFdSubtitleMixedChoice
	, IFdFlowMixed
	, IFdFlowMixedChoice
{
	private String id_;
	private String xmlLang_;
	/**
	 * Children in document order; getContent and every output loop cast each entry to
	 * IFdContentMixMixed, and each parse or copy clears the list before refilling it.
	 */
	private List content_ = new ArrayList();

	public FdStrong() {
	}

	/**
	 * Constructor.
	 * @see #setup(FdStrong)
	 */
	public FdStrong(FdStrong source) {
		setup(source);
	}

	/**
	 * Constructor.
	 * @see #setup(RStack)
	 */
	public FdStrong(RStack stack) {
		setup(stack);
	}

	/**
	 * Constructor.
	 * @see #setup(Document)
	 */
	public FdStrong(Document doc) {
		setup(doc.getDocumentElement());
	}

	/**
	 * Constructor.
	 * @see #setup(Element)
	 */
	public FdStrong(Element element) {
		setup(element);
	}

	/**
	 * Constructor.
	 * @see #setup(File)
	 */
	public FdStrong(File file)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(file);
	}

	/**
	 * Constructor.
	 * @see #setup(String)
	 */
	public FdStrong(String uri)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(uri);
	}

	/**
	 * Constructor.
	 * @see #setup(URL)
	 */
	public FdStrong(URL url)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(url);
	}

	/**
	 * Constructor.
	 * @see #setup(InputStream)
	 */
	public FdStrong(InputStream in)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(in);
	}

	/**
	 * Constructor.
	 * @see #setup(InputSource)
	 */
	public FdStrong(InputSource is)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(is);
	}

	/**
	 * Constructor.
	 * @see #setup(Reader)
	 */
	public FdStrong(Reader reader)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Copies source into this instance: the attribute Strings are shared, and each child is
	 * replaced in the new list by the result of calling clone on it.
	 */
	public void setup(FdStrong source) {
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		// Clearing first makes setup a full replacement rather than an append onto content already
		// held.
		content_.clear();
		int size = source.content_.size();
		for (int i = 0; i < size; i++) {
			addContent((IFdContentMixMixed)((IFdContentMixMixed)source.getContent(i)).clone());
		}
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
	 * Reads both attributes, then consumes children from a fresh RStack until one matches no known
	 * content type. For example, children em, then code, then an unrecognised element yield FdEm
	 * and FdCode. The loop stops at the unrecognised element, so it and anything after it are not
	 * stored.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		content_.clear();
		for (;;) {
			// Branches are tried in this fixed order and the first match wins. The loop only
			// advances because the chosen constructor consumes from the shared stack, as
			// setup(RStack) does here by popping its element.
			if (RString.isMatch(stack)) {
				addContent(new RString(stack));
			} else if (FdImg.isMatch(stack)) {
				addContent(new FdImg(stack));
			} else if (FdIcon.isMatch(stack)) {
				addContent(new FdIcon(stack));
			} else if (FdLink.isMatch(stack)) {
				addContent(new FdLink(stack));
			} else if (FdJump.isMatch(stack)) {
				addContent(new FdJump(stack));
			} else if (FdFork.isMatch(stack)) {
				addContent(new FdFork(stack));
			} else if (FdAcronym.isMatch(stack)) {
				addContent(new FdAcronym(stack));
			} else if (FdStrong.isMatch(stack)) {
				addContent(new FdStrong(stack));
			} else if (FdEm.isMatch(stack)) {
				addContent(new FdEm(stack));
			} else if (FdCode.isMatch(stack)) {
				addContent(new FdCode(stack));
			} else if (FdSub.isMatch(stack)) {
				addContent(new FdSub(stack));
			} else if (FdSup.isMatch(stack)) {
				addContent(new FdSup(stack));
			} else if (FdBr.isMatch(stack)) {
				addContent(new FdBr(stack));
			} else {
				// Ends parsing at the first item no branch accepts; for the classes whose isMatch
				// returns false on a null peekElement, this also covers an exhausted stack.
				break;
			}
		}
	}

	/**
	 * Returns a copy made by the copy constructor, so the children are cloned as in
	 * setup(FdStrong).
	 */
	public Object clone() {
		return (new FdStrong(this));
	}

	/**
	 * Builds a strong element and appends it as the last child of parent. A Document parent is
	 * used as its own factory because it has no owner document; makeDocument relies on this to
	 * create the root.
	 */
	public void makeElement(Node parent) {
		Document doc;
		if (parent instanceof Document) {
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement("strong");
		// Null attributes are left off the element rather than written empty.
		if (id_ != null) {
		URelaxer.setAttributePropertyByString(element, "id", id_);
		}
		if (xmlLang_ != null) {
		URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		}
		int size = content_.size();
		for (int i = 0; i < size; i++) {
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeElement(element);
		}
		parent.appendChild(element);
	}

	public void setup(File file)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(file.toURL());
	}

	/**
	 * Each parsing overload has UJAXP build a Document and then reads its root element; parser and
	 * I/O failures propagate as the declared exceptions.
	 */
	public void setup(String uri)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(UJAXP.getDocument(uri, 0));
	}

	public void setup(URL url)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream in)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}

	public void setup(InputSource is)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(Reader reader)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}

	public Document makeDocument()
		throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	/**
	 * These String and Node forms wrap the value in an RString; set replaces all content with that
	 * single item, and add appends it.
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

	public void setContent(Node value) {
		setContent(new RString(value));
	}

	public void addContent(Node value) {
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

	/**
	 * Returns a new array sized to the list, so changing its slots does not alter content_, though
	 * the child objects themselves are shared.
	 */
	public IFdContentMixMixed[] getContent() {
		IFdContentMixMixed[] array = new IFdContentMixMixed[content_.size()];
		return ((IFdContentMixMixed[])content_.toArray(array));
	}

	public void setContent(IFdContentMixMixed[] content) {
		content_.clear();
		for (int i = 0; i < content.length; i++) {
			addContent(content[i]);
		}
	}

	public void setContent(IFdContentMixMixed content) {
		content_.clear();
		addContent(content);
	}

	/**
	 * Appends without checks, so a null entry or the same object twice is stored as given.
	 */
	public void addContent(IFdContentMixMixed content) {
		content_.add(content);
	}

	public void addContent(IFdContentMixMixed[] content) {
		for (int i = 0; i < content.length; i++) {
			addContent(content[i]);
		}
	}

	public int sizeContent() {
		return content_.size();
	}

	public IFdContentMixMixed getContent(int index) {
		return ((IFdContentMixMixed)content_.get(index));
	}

	/**
	 * Index forms follow ArrayList rules: an index outside the list throws
	 * IndexOutOfBoundsException, while add also accepts an index equal to sizeContent to append.
	 */
	public void setContent(int index, IFdContentMixMixed content) {
		content_.set(index, content);
	}

	public void addContent(int index, IFdContentMixMixed content) {
		content_.add(index, content);
	}

	public void removeContent(int index) {
		content_.remove(index);
	}

	/**
	 * Removes only the first entry equal to content; if there is none, the list is unchanged.
	 */
	public void removeContent(IFdContentMixMixed content) {
		content_.remove(content);
	}

	public void clearContent() {
		content_.clear();
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return (new String(buffer));
	}

	/**
	 * Writes markup in three phases. First come the opening tag and each non-null attribute,
	 * escaped for a double-quoted value. Next, every child's makeTextAttribute can add attributes
	 * inside the still-open tag. Only after the closing bracket does each child's makeTextElement
	 * write its content, followed by the end tag.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<strong");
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
		int size = content_.size();
		for (int i = 0; i < size; i++) {
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		// The tag closes only after every child's attribute pass; closing it earlier would push
		// child attributes into the content.
		buffer.append(">");
		size = content_.size();
		for (int i = 0; i < size; i++) {
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</strong>");
	}

	/**
	 * Same three phases as the StringBuffer form, writing to a Writer and propagating its
	 * IOException.
	 */
	public void makeTextElement(Writer buffer)
		throws IOException {
		buffer.write("<strong");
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
		int size = content_.size();
		for (int i = 0; i < size; i++) {
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		size = content_.size();
		for (int i = 0; i < size; i++) {
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</strong>");
	}

	/**
	 * Same three phases again; PrintWriter reports write failures through checkError instead of
	 * throwing.
	 */
	public void makeTextElement(PrintWriter buffer) {
		buffer.print("<strong");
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
		int size = content_.size();
		for (int i = 0; i < size; i++) {
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		size = content_.size();
		for (int i = 0; i < size; i++) {
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</strong>");
	}

	/**
	 * A strong child adds no attributes to its parent's opening tag, so these three hooks write
	 * nothing.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer buffer)
		throws IOException {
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
	 * Falls back to Object.toString if building the markup throws any exception.
	 */
	public String toString() {
		try {
			return (makeTextDocument());
		} catch (Exception e) {
			return (super.toString());
		}
	}

	/**
	 * Tests element without touching any caller's stack. It must be a strong whose children fit
	 * the content model: an optional leading item tested by RString.isMatch, then any run of the
	 * listed inline elements, with nothing left over. For example, a strong holding only em and br
	 * children matches. A strong with a child none of these classes accepts leaves that child on
	 * the stack and fails.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "strong")) {
			return false;
		}
		RStack $target$ = new RStack(element);
		boolean $match$ = false;
		if (RString.isMatch($target$)) {
			$match$ = true;
		}
		// Each isMatchHungry pops a matching child, so every pass advances one child and the loop
		// stops at the first child none accepts.
		for (;;) {
			if (FdImg.isMatchHungry($target$)) {
				$match$ = true;
			} else if (FdIcon.isMatchHungry($target$)) {
				$match$ = true;
			} else if (FdLink.isMatchHungry($target$)) {
				$match$ = true;
			} else if (FdJump.isMatchHungry($target$)) {
				$match$ = true;
			} else if (FdFork.isMatchHungry($target$)) {
				$match$ = true;
			} else if (FdAcronym.isMatchHungry($target$)) {
				$match$ = true;
			} else if (FdStrong.isMatchHungry($target$)) {
				$match$ = true;
			} else if (FdEm.isMatchHungry($target$)) {
				$match$ = true;
			} else if (FdCode.isMatchHungry($target$)) {
				$match$ = true;
			} else if (FdSub.isMatchHungry($target$)) {
				$match$ = true;
			} else if (FdSup.isMatchHungry($target$)) {
				$match$ = true;
			} else if (FdBr.isMatchHungry($target$)) {
				$match$ = true;
			} else {
				break;
			}
		}
		// Anything still on the stack is a child the content model does not allow, so the element
		// is rejected.
		if (!($target$.isEmptyElement())) {
			return false;
		}
		return true;
	}

	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}

	/**
	 * Like isMatch(RStack), but pops the peeked element when it matches, so a parent can test and
	 * consume in one step; on no match the stack is unchanged.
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
