/*
 * Maps a "legal" XML element to an object with optional id and xml:lang attributes and an ordered
 * list of mixed inline content items, and writes it back out. Input can come from a file, URI,
 * URL, stream, InputSource, reader, DOM document or element; each parsing path builds a DOM
 * document and ends in init, which reads both attributes and then takes matching child nodes off
 * an RStack in document order. Output goes to DOM through makeElement/makeDocument, or to text
 * through makeTextElement on a StringBuffer, Writer or PrintWriter, all walking content_ in list
 * order. The static isMatch methods test whether an element has this shape without building an
 * object.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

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

public class FcLegal
	implements Serializable, Cloneable
{
	/**
	 * Null means the attribute is absent, and both writers then leave it out.
	 */
	private String id_;
	private String xmlLang_;

	/**
	 * Holds IFcContentMixMixed items in document order; every reader and writer below casts
	 * entries to that type.
	 */
	private List content_ = new ArrayList();

	public FcLegal()
	{
	}

	/**
	 * Copies the attributes and replaces each content item with its clone(), so the copy's list is
	 * independent of the source's list.
	 */
	public FcLegal(FcLegal source)
	{
		setup(source);
	}

	/**
	 * Takes the element off the caller's stack through popElement, so the caller's stack advances
	 * past it.
	 */
	public FcLegal(RStack stack)
	{
		setup(stack);
	}

	public FcLegal(Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public FcLegal(Element element)
	{
		setup(element);
	}

	public FcLegal(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(file);
	}

	public FcLegal(String uri)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(uri);
	}

	public FcLegal(URL url)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(url);
	}

	public FcLegal(InputStream in)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(in);
	}

	public FcLegal(InputSource is)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(is);
	}

	public FcLegal(Reader reader)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(reader);
	}

	public void setup(FcLegal source)
	{
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		{
			// Clearing first matters because setup may run on an instance that already has
			// content; without it the cloned items would be appended after the old ones.
			content_.clear();
			int size = source.content_.size();
			for (int i = 0; i< size; i++){
				addContent((IFcContentMixMixed)source.getContent(i).clone());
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
		init(stack.popElement());
	}

	private void init(Element element)
	{
		// A fresh stack is built from the element so the matching below reads this element's
		// children.
		RStack stack = new RStack(element);

		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

		{
			content_.clear();

			// Each pass tries the candidates in this fixed order, and the first that matches is
			// built from the stack before the loop restarts from the top. The loop relies on each
			// constructor taking its node off the stack, or the same match would repeat forever.
			// It stops at the first node no candidate accepts, and later nodes are not examined.
			while (true){
				if (RString.isMatch(stack)) {
					addContent(new RString(stack));
					continue;
				}

				if (FcImg.isMatch(stack)) {
					addContent(new FcImg(stack));
					continue;
				}

				if (FcIcon.isMatch(stack)) {
					addContent(new FcIcon(stack));
					continue;
				}

				if (FcLink.isMatch(stack)) {
					addContent(new FcLink(stack));
					continue;
				}

				if (FcJump.isMatch(stack)) {
					addContent(new FcJump(stack));
					continue;
				}

				if (FcFork.isMatch(stack)) {
					addContent(new FcFork(stack));
					continue;
				}

				if (FcAcronym.isMatch(stack)) {
					addContent(new FcAcronym(stack));
					continue;
				}

				if (FcStrong.isMatch(stack)) {
					addContent(new FcStrong(stack));
					continue;
				}

				if (FcEm.isMatch(stack)) {
					addContent(new FcEm(stack));
					continue;
				}

				if (FcCode.isMatch(stack)) {
					addContent(new FcCode(stack));
					continue;
				}

				if (FcSub.isMatch(stack)) {
					addContent(new FcSub(stack));
					continue;
				}

				if (FcSup.isMatch(stack)) {
					addContent(new FcSup(stack));
					continue;
				}

				if (FcBr.isMatch(stack)) {
					addContent(new FcBr(stack));
					continue;
				}

				break;
			}
		}
	}

	/**
	 * Returns a copy made by the copy constructor, so the copy's content list is separate from
	 * this one's.
	 */
	public Object clone()
	{
		return new FcLegal(this);
	}

	public void makeElement(Node parent)
	{
		Document doc;
		// The root case passes the Document itself, and DOM returns null from getOwnerDocument for
		// a Document node, so it has to be used directly.
		if (parent instanceof Document) {
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}

		Element element = doc.createElement("legal");

		if (id_ != null) {
		URelaxer.setAttributePropertyByString(element, "id", id_);
		}
		if (xmlLang_ != null) {
		URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		}

		int size = content_.size();
		for (int i=0; i<size; i++) {
			IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
			value.makeElement(element);
		}

		// The element is attached only after its attributes and children are complete.
		parent.appendChild(element);
	}

	public void setup(File file)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		// Converts the file to a URL and reuses the URL path.
		setup(file.toURL());
	}

	public void setup(String uri)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		// Parses the URI into a DOM document, then reads its root element through setup(Document).
		setup(UJAXP.getDocument(uri, 0));
	}

	public void setup(URL url)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream in)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(in, 0));
	}

	public void setup(InputSource is)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(Reader reader)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(reader, 0));
	}

	public Document makeDocument()
		throws ParserConfigurationException
	{
		// A new empty document is created, and the legal element becomes its root.
		Document doc =  UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	/**
	 * Replaces the whole content list with a single RString item holding the text.
	 */
	public void setContent(String value)
	{
		setContent(new RString(value));
	}

	public void addContent(String value)
	{
		addContent(new RString(value));
	}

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

	public IFcContentMixMixed[] getContent()
	{
		// The array is sized to the list and created on each call, so changing its slots does not
		// change content_. The items themselves are shared.
		IFcContentMixMixed[] array = new IFcContentMixMixed[content_.size()];
		return (IFcContentMixMixed[])(IFcContentMixMixed[])content_.toArray(array);
	}

	/**
	 * Clears first, then appends in array order, so the result holds exactly the given items.
	 */
	public void setContent(IFcContentMixMixed[] content)
	{
		content_.clear();
		for (int i=0; i<content.length; i++) {
			addContent(content[i]);
		}
	}

	public void setContent(IFcContentMixMixed content)
	{
		content_.clear();
		addContent(content);
	}

	public void addContent(IFcContentMixMixed content)
	{
		content_.add(content);
	}

	public void addContent(IFcContentMixMixed [] content)
	{
		for (int i=0; i<content.length; i++) {
			addContent(content[i]);
		}
	}

	public int sizeContent()
	{
		return content_.size();
	}

	public IFcContentMixMixed getContent(int index)
	{
		return (IFcContentMixMixed)content_.get(index);
	}

	/**
	 * Index must be in 0..size-1, otherwise the List throws IndexOutOfBoundsException.
	 */
	public void setContent(int index, IFcContentMixMixed content)
	{
		content_.set(index, content);
	}

	/**
	 * Index may be 0..size, where size appends at the end; anything outside that range throws.
	 */
	public void addContent(int index, IFcContentMixMixed content)
	{
		content_.add(index, content);
	}

	public void removeContent(int index)
	{
		content_.remove(index);
	}

	public void removeContent(IFcContentMixMixed content)
	{
		// Removes only the first item equal to the argument, and does nothing if there is none.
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
	 * Writes the start tag, then each attribute escaped with escapeAttrQuot inside double quotes.
	 * Each item's makeTextAttribute runs before the closing ">" so items can add to the start tag,
	 * then each item's makeTextElement writes the body. For example, id "a" with no xml:lang and
	 * empty content gives <legal id="a"></legal>, always with an explicit end tag.
	 */
	public void makeTextElement(StringBuffer buffer)
	{
		buffer.append("<legal");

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
		for (int i=0; i<size; i++) {
			IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}

		buffer.append(">");

		size = content_.size();
		for (int i=0; i<size; i++) {
			IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}

		buffer.append("</legal>");
	}

	/**
	 * Follows the same steps as the StringBuffer version. An IOException from the writer
	 * propagates and can leave a partly written element behind.
	 */
	public void makeTextElement(Writer buffer)
		throws IOException
	{
		buffer.write("<legal");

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
		for (int i=0; i<size; i++) {
			IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}

		buffer.write(">");

		size = content_.size();
		for (int i=0; i<size; i++) {
			IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}

		buffer.write("</legal>");
	}

	/**
	 * Follows the same steps as the StringBuffer version, but PrintWriter does not throw, so write
	 * errors go unreported here.
	 */
	public void makeTextElement(PrintWriter buffer)
	{
		buffer.print("<legal");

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
		for (int i=0; i<size; i++) {
			IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}

		buffer.print(">");

		size = content_.size();
		for (int i=0; i<size; i++) {
			IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}

		buffer.print("</legal>");
	}

	/**
	 * A legal element adds nothing to a parent's start tag; all of its output comes from
	 * makeTextElement.
	 */
	public void makeTextAttribute(StringBuffer buffer)
	{
	}

	public void makeTextAttribute(Writer buffer)
		throws IOException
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
	 * Any exception while building the text falls back to Object's default identity string.
	 */
	public String toString()
	{
		try {
			return makeTextDocument();
		} catch (Exception e){
			return super.toString();
		}
	}

	/**
	 * Checks the element name, then probes its children on a fresh stack: an optional leading text
	 * node, then any number of inline elements in any order, each consumed by a hungry match.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element)
	{
		if (! URelaxer.isTargetElement(element, "legal")) return false;

		RStack target = new RStack(element);
		boolean $match$ = false;

			{
				if (RString.isMatch(target)) {
					$match$ = true;
				}
				while (true){
					if (FcImg.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					if (FcIcon.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					if (FcLink.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					if (FcJump.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					if (FcFork.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					if (FcAcronym.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					if (FcStrong.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					if (FcEm.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					if (FcCode.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					if (FcSub.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					if (FcSup.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					if (FcBr.isMatchHungry(target)) {
						$match$ = true;
						continue;
					}

					break;
				}
			}

		// Any child left that no candidate accepted makes the element fail to match.
		if (! target.isEmptyElement()) return false;
		return true;
	}

	public static boolean isMatch(RStack stack)
	{
		// peekElement leaves the stack unchanged, and a null result, meaning no element is next,
		// is a non-match.
		Element element = stack.peekElement();
		if (element == null) return false;
		return isMatch(element);
	}

	/**
	 * Pops only on success, so a failed probe leaves the stack as it was for the next candidate.
	 */
	public static boolean isMatchHungry(RStack stack)
	{
		Element element = stack.peekElement();
		if (element == null) return false;
		if (isMatch(element)) {
			stack.popElement();
			return true;
		} else return false;
	}

}
