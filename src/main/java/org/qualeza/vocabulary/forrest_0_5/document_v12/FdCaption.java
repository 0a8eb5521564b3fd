/*
 * Maps a caption element to and from a Java object: the id and xml:lang attributes go into two
 * string fields, and the mixed child content goes into an ordered list of IFdContentMixMixed
 * items. The constructors and setup overloads accept a DOM node, an RStack, or a file, URI, URL,
 * stream or reader parsed through UJAXP, and all of them end in init. init reads the attributes,
 * then builds children from an RStack in a fixed try-order. Output goes either to DOM through
 * makeElement and makeDocument or to text through the makeTextElement overloads, and each of these
 * delegates to the children in list order. The static isMatch and isMatchHungry let an enclosing
 * parser test a caption element on its own RStack and, if it matches, consume it.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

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
 * caption
 */
public class FdCaption
    implements Serializable, Cloneable
{
	/**
	 * ☆ ID-Type
	 */
	private String id_;
	/**
	 * ☆ xml:lang-Type
	 */
	private String xmlLang_;
	/**
	 * ○ (string|img|icon|link|jump|fork|acronym|strong|em|code|sub|sup|br)*
	 */
	private List content_ = new ArrayList();

	public FdCaption() {}

	/**
	 * Deep copy: setup(FdCaption) clones every child, so editing this caption's children never
	 * changes the source.
	 */
	public FdCaption(FdCaption source)
	{
		setup(source);
	}

	/**
	 * Builds from the element returned by stack.popElement(); FdCaption.isMatch-style checks on
	 * the same stack should come first.
	 */
	public FdCaption(RStack stack)
	{
		setup(stack);
	}

	public FdCaption(Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public FdCaption(Element element)
	{
		setup(element);
	}

	/**
	 * Goes File to URL to a UJAXP-parsed document, then reads its root element; parse and I/O
	 * failures surface as the declared exceptions.
	 */
	public FdCaption(File file)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(file);
	}

	public FdCaption(String uri)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(uri);
	}

	public FdCaption(URL url)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(url);
	}

	public FdCaption(InputStream in)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(in);
	}

	public FdCaption(InputSource is)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(is);
	}

	public FdCaption(Reader reader)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(reader);
	}

	/**
	 * Replaces all current state with the source's state, so it can be called on an already
	 * populated caption.
	 */
	public void setup(FdCaption source)
	{
		// Attribute
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		// Element
		{
			// Cleared first, otherwise re-running setup would append the source's children after
			// the old ones.
			content_.clear();
			for (
				int i = 0, size = source.content_.size();
				i < size;
				i++
			)
			{
				// clone() returns Object, so the cast is needed; each child is a fresh copy rather
				// than a shared reference.
				addContent(
					(IFdContentMixMixed)source
					.getContent(i).clone() );
			}
		}
	}

	public void setup(Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public void setup(Element element)
	{
		init(element);
	}

	public void setup(RStack stack)
	{
		// The caption is built from the element popElement returns, not from whatever element the
		// stack was created on.
		init(stack.popElement());
	}

	/**
	 * Inititialize.<br/>
	 * <br/>
	 * Preconditions:<br/>
	 *   * a caption is set.
	 */
	private void init(Element element)
	{
		// This fresh RStack over the caption element is what the child constructors below read
		// from; it is separate from any stack the caller holds.
		RStack stack = new RStack(element);
		// Attribute
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		// Element
		{
			// Clearing makes init replace content rather than add to it when setup(Element) runs
			// on a reused object.
			content_.clear();
			LOOP:
			for (;;) {
				// Each pass tries the choices in this order, and the first one whose isMatch
				// accepts the head of the stack builds a child from it. For example, text then a
				// strong then a br gives three passes adding RString, FdStrong and FdBr, and the
				// fourth pass finds no match and breaks. Content that none of these accept ends
				// the loop and is not read.
				if (RString.isMatch(stack)) {
					addContent(new RString(stack));
					continue LOOP;
				}
				if (FdImg.isMatch(stack)) {
					addContent(new FdImg(stack));
					continue LOOP;
				}
				if (FdIcon.isMatch(stack)) {
					addContent(new FdIcon(stack));
					continue LOOP;
				}
				if (FdLink.isMatch(stack)) {
					addContent(new FdLink(stack));
					continue LOOP;
				}
				if (FdJump.isMatch(stack)) {
					addContent(new FdJump(stack));
					continue LOOP;
				}
				if (FdFork.isMatch(stack)) {
					addContent(new FdFork(stack));
					continue LOOP;
				}
				if (FdAcronym.isMatch(stack)) {
					addContent(new FdAcronym(stack));
					continue LOOP;
				}
				if (FdStrong.isMatch(stack)) {
					addContent(new FdStrong(stack));
					continue LOOP;
				}
				if (FdEm.isMatch(stack)) {
					addContent(new FdEm(stack));
					continue LOOP;
				}
				if (FdCode.isMatch(stack)) {
					addContent(new FdCode(stack));
					continue LOOP;
				}
				if (FdSub.isMatch(stack)) {
					addContent(new FdSub(stack));
					continue LOOP;
				}
				if (FdSup.isMatch(stack)) {
					addContent(new FdSup(stack));
					continue LOOP;
				}
				if (FdBr.isMatch(stack)) {
					addContent(new FdBr(stack));
					continue LOOP;
				}
				break LOOP;
			}
		}
	}

	/**
	 * Returns a deep copy made by the copy constructor rather than by super.clone().
	 */
	public Object clone()
	{
		return new FdCaption(this);
	}

	/**
	 * Accepts either a Document or any other node as parent. A Document has no owner document, so
	 * it is used directly to create the element.
	 */
	public void makeElement(Node parent)
	{
		Document doc;
		if (parent instanceof Document) {
			doc = (Document)parent;
		}
		else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement("caption");
		// Attribute
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(
				element, "id", id_ );
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(
				element, "xml:lang", xmlLang_ );
		}
		// Element
		for (
			int i = 0, size = content_.size();
			i < size;
			i++
		)
		{
			// Each child appends itself under the new element in list order, so list order becomes
			// document order.
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeElement(element);
		}
		// The element is attached only after its attributes and children are complete.
		parent.appendChild(element);
	}

	public void setup(File file)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(file.toURL());
	}

	public void setup(String uri)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		// The parsed document's root element becomes this caption via setup(Document).
		setup(UJAXP.getDocument(uri, 0));
	}

	public void setup(URL url)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream in)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(in, 0));
	}

	public void setup(InputSource is)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(Reader reader)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(reader, 0));
	}

	/**
	 * Creates a new document whose root is this caption.
	 */
	public Document makeDocument()
		throws
			ParserConfigurationException
	{
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	/**
	 * Replaces the whole content list with a single text item; the add variants append instead.
	 */
	public void setContent(String value)
	{
		setContent(new RString(value));
	}

	public void addContent(String value)
	{
		addContent(new RString(value));
	}

	/**
	 * Same effect as setContent(String).
	 */
	public void setContentByString(String value)
	{
		setContent(new RString(value));
	}

	public void addContentByString(String value)
	{
		addContent(new RString(value));
	}

	/**
	 * Wraps the node in an RString and makes it the only content item.
	 */
	public void setContent(Node value)
	{
		setContent(new RString(value));
	}

	public void addContent(Node value)
	{
		addContent(new RString(value));
	}

	public String getId()
	{
		return id_;
	}

	public void setId(String id)
	{
		id_ = id;
	}

	public String getXmlLang()
	{
		return xmlLang_;
	}

	public void setXmlLang(String xmlLang)
	{
		xmlLang_ = xmlLang;
	}

	/**
	 * Returns a new array sized to the list, so List.toArray fills and returns that same array.
	 * Reordering the array leaves the list unchanged, but the items inside are the same objects.
	 */
	public IFdContentMixMixed[] getContent()
	{
		IFdContentMixMixed[] array;
		array = new IFdContentMixMixed[content_.size()];
		array = (IFdContentMixMixed[])content_.toArray(array);
		return (IFdContentMixMixed[])array;
	}

	/**
	 * Clears first and then adds the given references without copying them; a null array throws
	 * NullPointerException after the list is already empty.
	 */
	public void setContent(IFdContentMixMixed[] content)
	{
		content_.clear();
		for (int i = 0; i < content.length; i++) {
			addContent(content[i]);
		}
	}

	public void setContent(IFdContentMixMixed content)
	{
		content_.clear();
		addContent(content);
	}

	/**
	 * Stores the given object itself, with no copy and no null check.
	 */
	public void addContent(IFdContentMixMixed content)
	{
		content_.add(content);
	}

	public void addContent(IFdContentMixMixed[] content)
	{
		for (int i = 0; i < content.length; i++) {
			addContent(content[i]);
		}
	}

	public int sizeContent()
	{
		return content_.size();
	}

	/**
	 * Valid indices run from 0 to sizeContent()-1; others throw IndexOutOfBoundsException from the
	 * ArrayList.
	 */
	public IFdContentMixMixed getContent(int index)
	{
		return (IFdContentMixMixed)content_.get(index);
	}

	public void setContent(int index, IFdContentMixMixed content)
	{
		content_.set(index, content);
	}

	/**
	 * Inserts before the item at index and shifts later items up; index may equal the size to
	 * append.
	 */
	public void addContent(int index, IFdContentMixMixed content)
	{
		content_.add(index, content);
	}

	public void removeContent(int index)
	{
		content_.remove(index);
	}

	/**
	 * Removes the first item equal to the argument and does nothing if there is none.
	 */
	public void removeContent(IFdContentMixMixed content)
	{
		content_.remove(content);
	}

	public void clearContent()
	{
		content_.clear();
	}

	public String makeTextDocument()
	{
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Writes the start tag, the optional attributes, then each child's makeTextAttribute output,
	 * then '>', the children's elements and the end tag. With id and xmlLang null and an empty
	 * list the output is exactly <caption></caption>; the tag is never self-closing.
	 */
	public void makeTextElement(StringBuffer buffer)
	{
		// start tag
		buffer.append("<");
		buffer.append("caption");
		// Attribute
		if (id_ != null) {
			buffer.append(" ");
			buffer.append("id=");
			buffer.append("\"");
			buffer.append(
				URelaxer.escapeAttrQuot(
					URelaxer.getString(getId()) ) );
			buffer.append("\"");
		}
		if (xmlLang_ != null) {
			buffer.append(" ");
			buffer.append("xml:lang=");
			buffer.append("\"");
			buffer.append(
				URelaxer.escapeAttrQuot(
					URelaxer.getString(getXmlLang()) ) );
			buffer.append("\"");
		}
		// Attribute(in choice)
		for (
			int i = 0, size = content_.size();
			i < size;
			i++
		)
		{
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			// Children may contribute attributes to the caption's start tag, so this pass must
			// finish before '>' is written.
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		// Element
		{
			for (
				int i = 0, size = content_.size();
				i < size;
				i++
			)
			{
				IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
		}
		// end tag
		buffer.append("</");
		buffer.append("caption");
		buffer.append(">");
	}

	/**
	 * Same layout as the StringBuffer form; an IOException from the writer propagates and leaves
	 * partial output written.
	 */
	public void makeTextElement(Writer buffer)
		throws
			IOException
	{
		// start tag
		buffer.write("<");
		buffer.write("caption");
		// Attribute
		if (id_ != null) {
			buffer.write(" ");
			buffer.write("id=");
			buffer.write("\"");
			buffer.write(
				URelaxer.escapeAttrQuot(
					URelaxer.getString(getId()) ) );
			buffer.write("\"");
		}
		if (xmlLang_ != null) {
			buffer.write(" ");
			buffer.write("xml:lang=");
			buffer.write("\"");
			buffer.write(
				URelaxer.escapeAttrQuot(
					URelaxer.getString(getXmlLang()) ) );
			buffer.write("\"");
		}
		// Attribute(in choice)
		for (
			int i = 0, size = content_.size();
			i < size;
			i++
		)
		{
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		// Element
		{
			for (
				int i = 0, size = content_.size();
				i < size;
				i++
			)
			{
				IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
		}
		// end tag
		buffer.write("</");
		buffer.write("caption");
		buffer.write(">");
	}

	/**
	 * Same layout; PrintWriter does not throw on write errors, so callers must check checkError().
	 */
	public void makeTextElement(PrintWriter buffer)
	{
		// start tag
		buffer.print("<");
		buffer.print("caption");
		// Attribute
		if (id_ != null) {
			buffer.print(" ");
			buffer.print("id=");
			buffer.print("\"");
			buffer.print(
				URelaxer.escapeAttrQuot(
					URelaxer.getString(getId()) ) );
			buffer.print("\"");
		}
		if (xmlLang_ != null) {
			buffer.print(" ");
			buffer.print("xml:lang=");
			buffer.print("\"");
			buffer.print(
				URelaxer.escapeAttrQuot(
					URelaxer.getString(getXmlLang()) ) );
			buffer.print("\"");
		}
		// Attribute(in choice)
		for (
			int i = 0, size = content_.size();
			i < size;
			i++
		)
		{
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		// Element
		{
			for (
				int i = 0, size = content_.size();
				i < size;
				i++
			)
			{
				IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
		}
		// end tag
		buffer.print("</");
		buffer.print("caption");
		buffer.print(">");
	}

	/**
	 * A caption contributes no attributes to an enclosing element's start tag.
	 */
	public void makeTextAttribute(StringBuffer buffer)
	{
	}

	public void makeTextAttribute(Writer buffer)
		throws
			IOException
	{
	}

	public void makeTextAttribute(PrintWriter buffer)
	{
	}

	public String getIdAsString()
	{
		return URelaxer.getString(getId());
	}

	public String getXmlLangAsString()
	{
		return URelaxer.getString(getXmlLang());
	}

	public void setIdByString(String string)
	{
		setId(string);
	}

	public void setXmlLangByString(String string)
	{
		setXmlLang(string);
	}

	/**
	 * Returns the text form, and falls back to Object.toString() if building it throws any
	 * exception.
	 */
	public String toString()
	{
		try {
			return makeTextDocument();
		}
		catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * First checks the element name, then checks the children against a private stack.
	 */
	public static boolean isMatch(Element element)
	{
		if (!URelaxer.isTargetElement(element, "caption")) {
			return false;
		}
		// A separate RStack, so testing never consumes anything from the caller's stack.
		RStack target = new RStack(element);
		boolean $match$ = false;
		{
			if (RString.isMatch(target)) {
				$match$ = true;
			}
			// Each successful hungry match consumes one child and restarts the pass; the loop ends
			// when no child type matches.
			LOOP:
			for (;;) {
				if (FdImg.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				if (FdIcon.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				if (FdLink.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				if (FdJump.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				if (FdFork.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				if (FdAcronym.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				if (FdStrong.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				if (FdEm.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				if (FdCode.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				if (FdSub.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				if (FdSup.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				if (FdBr.isMatchHungry(target)) {
					$match$ = true;
					continue LOOP;
				}
				break LOOP;
			}
		}
		// The caption is accepted only when the target stack reports isEmptyElement after the
		// loop.
		if (!target.isEmptyElement()) {
			return false;
		}
		return true;
	}

	public static boolean isMatch(RStack stack)
	{
		// Only peeks, so the caller's stack is unchanged whatever the result; a null head means no
		// match.
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}

	/**
	 * Pops the head element only when it matches, so a failed test leaves the stack as it was.
	 */
	public static boolean isMatchHungry(RStack stack)
	{
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		if (isMatch(element)) {
			stack.popElement();
			return true;
		}
		else {
			return false;
		}
	}
}
