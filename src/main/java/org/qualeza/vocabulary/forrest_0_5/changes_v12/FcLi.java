/*
 * Converts between an XML "li" element and an object that holds optional id and xml:lang
 * attributes plus an ordered list of mixed content items. Input comes from a source (file, URI,
 * URL, stream, reader), is parsed into a DOM document through UJAXP, and its root element is
 * handed to init. init walks the element's children with an RStack and builds a typed item for
 * each recognised child. Output goes to DOM through makeElement and makeDocument, or to markup
 * text through the makeTextElement overloads. The static isMatch checks accept an element only if
 * every child is claimed by a known content type; isMatchHungry also pops it.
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

public class FcLi
	implements	Serializable, Cloneable,
				IFcUlChoice, IFcOlChoice
{
	private	String					id_;
	private	String					xmlLang_;
	/**
	 * Items are kept in document order, both text (RString) and element objects; every read casts
	 * to IFcFlowMixed, so only such items may be stored.
	 */
	private	List					content_ = new ArrayList();

	public FcLi()
	{
	}
	public FcLi(FcLi source)
	{
		// Deep copy: content items are cloned one by one, while the two attribute strings are
		// shared.
		setup(source);
	}
	public FcLi(RStack stack)
	{
		// Pops the element, so the caller's stack moves past this li.
		setup(stack);
	}
	public FcLi(Document doc)
	{
		setup(doc.getDocumentElement());
	}
	public FcLi(Element element)
	{
		setup(element);
	}
	public FcLi(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(file);
	}
	public FcLi(String uri)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(uri);
	}
	public FcLi(URL url)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(url);
	}
	public FcLi(InputStream in)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(in);
	}
	public FcLi(InputSource is)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(is);
	}
	public FcLi(Reader reader)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(reader);
	}
	/**
	 * Content is cleared first, so calling this on a populated object replaces its items rather
	 * than appending to them; each item is cloned so later edits to the source's items do not
	 * reach this copy.
	 */
	public void setup(FcLi source)
	{
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		content_.clear();
		int size = source.content_.size();
		for(int i = 0; i < size; ++i) {
			addContent((IFcFlowMixed)source.getContent(i).clone());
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
		// Unlike isMatch(RStack), which only peeks, this removes the element from the caller's
		// stack.
		init(stack.popElement());
	}
	private void init(Element element)
	{
		RStack						stack;

		//	element
		stack = new RStack(element);

		//	attribute id
		id_	= URelaxer.getAttributePropertyAsString(element, "id");

		//	attribute xml:lang
		xmlLang_	= URelaxer.getAttributePropertyAsString(element, "xml:lang");

		//	content
		content_.clear();
		// Each pass tries the candidate types in a fixed order, and the first one that accepts is
		// built from the stack. Each constructor must take its node off the stack, or the loop
		// would not advance. Reordering the checks can change which type claims a child that
		// several would accept.
		for(;;) {
			if(RString.isMatch(stack)) {
				addContent(new RString(stack));
				continue;
			}
			if(FcFigure.isMatch(stack)) {
				addContent(new FcFigure(stack));
				continue;
			}
			if(FcImg.isMatch(stack)) {
				addContent(new FcImg(stack));
				continue;
			}
			if(FcIcon.isMatch(stack)) {
				addContent(new FcIcon(stack));
				continue;
			}
			if(FcLink.isMatch(stack)) {
				addContent(new FcLink(stack));
				continue;
			}
			if(FcJump.isMatch(stack)) {
				addContent(new FcJump(stack));
				continue;
			}
			if(FcFork.isMatch(stack)) {
				addContent(new FcFork(stack));
				continue;
			}
			if(FcP.isMatch(stack)) {
				addContent(new FcP(stack));
				continue;
			}
			if(FcSource.isMatch(stack)) {
				addContent(new FcSource(stack));
				continue;
			}
			if(FcNote.isMatch(stack)) {
				addContent(new FcNote(stack));
				continue;
			}
			if(FcWarning.isMatch(stack)) {
				addContent(new FcWarning(stack));
				continue;
			}
			if(FcOl.isMatch(stack)) {
				addContent(new FcOl(stack));
				continue;
			}
			if(FcUl.isMatch(stack)) {
				addContent(new FcUl(stack));
				continue;
			}
			if(FcFixme.isMatch(stack)) {
				addContent(new FcFixme(stack));
				continue;
			}
			if(FcTable.isMatch(stack)) {
				addContent(new FcTable(stack));
				continue;
			}
			if(FcAcronym.isMatch(stack)) {
				addContent(new FcAcronym(stack));
				continue;
			}
			if(FcDl.isMatch(stack)) {
				addContent(new FcDl(stack));
				continue;
			}
			if(FcStrong.isMatch(stack)) {
				addContent(new FcStrong(stack));
				continue;
			}
			if(FcEm.isMatch(stack)) {
				addContent(new FcEm(stack));
				continue;
			}
			if(FcCode.isMatch(stack)) {
				addContent(new FcCode(stack));
				continue;
			}
			if(FcSub.isMatch(stack)) {
				addContent(new FcSub(stack));
				continue;
			}
			if(FcSup.isMatch(stack)) {
				addContent(new FcSup(stack));
				continue;
			}
			if(FcBr.isMatch(stack)) {
				addContent(new FcBr(stack));
				continue;
			}
			if(FcAnchor.isMatch(stack)) {
				addContent(new FcAnchor(stack));
				continue;
			}
			// No candidate accepts the next node, so parsing stops; anything left on the stack is
			// not read.
			break;
		}
	}
	/**
	 * Returns a deep copy made through the copy constructor.
	 */
	public Object clone()
	{
		return new FcLi(this);
	}
	public void makeElement(Node parent)
	{
		Document					doc;
		// makeDocument passes the Document itself, and the DOM getOwnerDocument returns null for a
		// Document, so that case needs its own branch.
		if(parent instanceof Document) {
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		Element						element;
		element = doc.createElement("li");
		// Null attributes are omitted, so a value that was never set makes no attribute.
		if(id_ != null) {
			URelaxer.setAttributePropertyByString(element, "id", id_);
		}
		if(xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		}
		IFcFlowMixed				value;
		int size = content_.size();
		// Children build their elements into the new li before the li is attached to the parent.
		for(int i = 0; i < size; ++i) {
			value = (IFcFlowMixed)content_.get(i);
			value.makeElement(element);
		}
		parent.appendChild(element);
	}
	public void setup(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		// Converts the file to a URL and loads it through the URL overload.
		setup(file.toURL());
	}
	public void setup(String uri)
		throws IOException, SAXException, ParserConfigurationException
	{
		// Parses the source into a document and then reads that document's root element.
		setup(UJAXP.getDocument(uri, 0));
	}
	public void setup(URL url)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(url, 0));
	}
	public void setup(InputStream in)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(in, 0));
	}
	public void setup(InputSource is)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(is, 0));
	}
	public void setup(Reader reader)
		throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(reader, 0));
	}
	public Document makeDocument()
		throws ParserConfigurationException
	{
		Document					doc;
		doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}
	/**
	 * Replaces all content with a single text item.
	 */
	public void setContent(String value)
	{
		setContent( new RString(value) );
	}
	public void addContent(String value)
	{
		addContent( new RString(value) );
	}
	public void setContentByString(String value)
	{
		setContent( new RString(value) );
	}
	public void addContentByString(String value)
	{
		addContent( new RString(value) );
	}
	/**
	 * The node is wrapped as a text item rather than parsed into typed content.
	 */
	public void setContent(Node value)
	{
		setContent( new RString(value) );
	}
	public void addContent(Node value)
	{
		addContent( new RString(value) );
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
	 * Returns a new array, so changing it does not alter the list, but the items themselves are
	 * shared.
	 */
	public IFcFlowMixed[] getContent()
	{
		IFcFlowMixed[ ] array = new IFcFlowMixed[content_.size()];
		return (IFcFlowMixed[])(IFcFlowMixed[])content_.toArray(array);
	}
	/**
	 * The list is cleared before the array is read, so a null array throws only after the old
	 * content is gone.
	 */
	public void setContent(IFcFlowMixed[] content)
	{
		content_.clear();
		for(int i = 0; i < content.length; ++i) {
			addContent(content[i]);
		}
	}
	public void setContent(IFcFlowMixed content)
	{
		content_.clear();
		addContent(content);
	}
	/**
	 * No null check, so a null entry is stored and fails later when output calls methods on it.
	 */
	public void addContent(IFcFlowMixed content)
	{
		content_.add(content);
	}
	public void addContent(IFcFlowMixed[] content)
	{
		for(int i = 0; i < content.length; ++i) {
			addContent(content[i]);
		}
	}
	public int sizeContent()
	{
		return content_.size();
	}
	/**
	 * Index bounds follow the list, so an out-of-range index throws IndexOutOfBoundsException.
	 */
	public IFcFlowMixed getContent(int index)
	{
		return (IFcFlowMixed)content_.get(index);
	}
	public void setContent(int index, IFcFlowMixed content)
	{
		content_.set(index, content);
	}
	public void addContent(int index, IFcFlowMixed content)
	{
		content_.add(index, content);
	}
	public void removeContent(int index)
	{
		content_.remove(index);
	}
	public void removeContent(IFcFlowMixed content)
	{
		// Removes the first item equal to the argument, if there is one.
		content_.remove(content);
	}
	public void clearContent()
	{
		content_.clear();
	}
	public String makeTextDocument()
	{
		StringBuffer				buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}
	/**
	 * Writes the output in two passes. In the first, each item may add attribute text inside the
	 * start tag before the closing '>'. In the second, each item writes its element text.
	 * Attribute values are escaped for quotes. For example, with id "a", no xml:lang and no
	 * content, the output is <li id="a"></li>.
	 */
	public void makeTextElement(StringBuffer buffer)
	{
		IFcFlowMixed				value;
		buffer.append("<li");
		if(id_ != null) {
			buffer.append(" id=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString( getId() )));
			buffer.append("\"");
		}
		if(xmlLang_ != null) {
			buffer.append(" xml:lang=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString( getXmlLang() )));
			buffer.append("\"");
		}
		int length = content_.size();
		for(int i = 0; i < length; ++i) {
			value = (IFcFlowMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		length = content_.size();
		for(int i = 0; i < length; ++i) {
			value = (IFcFlowMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</li>");
	}
	/**
	 * Same output as the StringBuffer version, written to a Writer; IOException from the writer is
	 * passed to the caller.
	 */
	public void makeTextElement(Writer buffer)
		throws IOException
	{
		IFcFlowMixed				value;
		buffer.write("<li");
		if(id_ != null) {
			buffer.write(" id=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString( getId() )));
			buffer.write("\"");
		}
		if(xmlLang_ != null) {
			buffer.write(" xml:lang=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString( getXmlLang() )));
			buffer.write("\"");
		}
		int length = content_.size();
		for(int i = 0; i < length; ++i) {
			value = (IFcFlowMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		length = content_.size();
		for(int i = 0; i < length; ++i) {
			value = (IFcFlowMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</li>");
	}
	/**
	 * Same output again; PrintWriter does not throw, so this version declares no IOException.
	 */
	public void makeTextElement(PrintWriter buffer)
	{
		IFcFlowMixed				value;
		buffer.print("<li");
		if(id_ != null) {
			buffer.print(" id=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString( getId() )));
			buffer.print("\"");
		}
		if(xmlLang_ != null) {
			buffer.print(" xml:lang=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString( getXmlLang() )));
			buffer.print("\"");
		}
		int length = content_.size();
		for(int i = 0; i < length; ++i) {
			value = (IFcFlowMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		length = content_.size();
		for(int i = 0; i < length; ++i) {
			value = (IFcFlowMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</li>");
	}
	/**
	 * When an li is nested in a parent's attribute pass, it adds nothing to the parent's start
	 * tag.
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
		return URelaxer.getString( getId() );
	}
	public String getXmlLangAsString()
	{
		return URelaxer.getString( getXmlLang() );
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
	 * Falls back to the default Object text if building the markup throws.
	 */
	public String toString()
	{
		try {
			return makeTextDocument();
		} catch(Exception e) {
			return super.toString();
		}
	}
	/**
	 * Returns true only when the element is named li and its children can all be taken by the
	 * known content types. A leading text match is tried once, then the loop greedily consumes
	 * child elements of any accepted type until none applies.
	 */
	public static boolean isMatch(Element element)
	{
		if(!URelaxer.isTargetElement(element, "li")) {
			return false;
		}

		//	element
		RStack						target;
		target = new RStack(element);

		boolean						match = false;
		if(RString.isMatch(target)) {
			match = true;
		}
		for(;;) {
			if(FcFigure.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcImg.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcIcon.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcLink.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcJump.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcFork.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcP.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcSource.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcNote.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcWarning.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcOl.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcUl.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcFixme.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcTable.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcAcronym.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcDl.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcStrong.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcEm.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcCode.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcSub.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcSup.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcBr.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if(FcAnchor.isMatchHungry(target)) {
				match = true;
				continue;
			}
			break;
		}
		// Any node left unconsumed means the li has content this class could not parse, so the
		// match fails.
		if(!target.isEmptyElement()) {
			return false;
		}
		return true;
	}
	/**
	 * Peeks only, leaving the stack unchanged; if no element is next, the result is false.
	 */
	public static boolean isMatch(RStack stack)
	{
		Element						element;
		element = stack.peekElement();
		if(element == null) {
			return false;
		}
		return isMatch(element);
	}
	public static boolean isMatchHungry(RStack stack)
	{
		Element						element;
		element = stack.peekElement();
		if(element == null) {
			return false;
		}
		// The stack is popped only when the element matches, so a failed check leaves the caller's
		// position where it was.
		if(isMatch(element)) {
			stack.popElement();
			return true;
		}
		return false;
	}
}
