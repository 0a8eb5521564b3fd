/*
 * Maps a "notice" XML element to and from Java objects, holding an optional id, an optional
 * xml:lang value and an ordered list of mixed-content children. Input from files, URLs, streams,
 * readers or DOM nodes becomes a DOM element. The private init then walks that element's children
 * through an RStack, where each child type's isMatch test claims the next item and the child is
 * built from the stack. Output goes back to DOM through makeElement, or to markup text through the
 * makeTextElement overloads, each writing attributes first and then children in list order. The
 * static isMatch methods let an enclosing parser test an element's shape before consuming it.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class FcNotice implements Serializable, Cloneable
{

	private String id_;

	private String xmlLang_;

	/**
	 * Children are kept in document order, and both serializers emit them in this order. Entries
	 * are expected to implement IFcContentMixMixed, since every reader of the list casts to that
	 * type.
	 */
	private java.util.List content_ = new java.util.ArrayList();

	public FcNotice()
	{
	}

	/**
	 * Copy constructor. Children are cloned one by one in setup, so the new notice does not share
	 * its content entries with rval.
	 */
	public FcNotice(FcNotice rval)
	{
		setup(rval);
	}

	/**
	 * Builds from the element popped off the caller's stack, which advances the caller past this
	 * notice.
	 */
	public FcNotice(RStack stack)
	{
		setup(stack);
	}

	public FcNotice(org.w3c.dom.Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public FcNotice(org.w3c.dom.Element element)
	{
		setup(element);
	}

	public FcNotice(File file) throws java.io.IOException, SAXException, ParserConfigurationException
	{
		setup(file);
	}

	public FcNotice(String systemId) throws java.io.IOException, SAXException, ParserConfigurationException
	{
		setup(systemId);
	}

	public FcNotice(java.net.URL url) throws java.io.IOException, SAXException, ParserConfigurationException
	{
		setup(url);
	}

	public FcNotice(java.io.InputStream in) throws java.io.IOException, SAXException, ParserConfigurationException
	{
		setup(in);
	}

	public FcNotice(org.xml.sax.InputSource in) throws java.io.IOException, SAXException, ParserConfigurationException
	{
		setup(in);
	}

	public FcNotice(java.io.Reader reader) throws java.io.IOException, SAXException, ParserConfigurationException
	{
		setup(reader);
	}

	/**
	 * The attribute strings are copied by reference. The content list is cleared before the cloned
	 * children are appended, so calling this on a populated instance replaces its children instead
	 * of merging them.
	 */
	public void setup(FcNotice rval)
	{
		// id attribute
		setId(rval.getId());

		// xml:lang attribute
		setXmlLang(rval.getXmlLang());

		// content sequence
		content_.clear();
		int size = rval.content_.size();
		for (int ii = 0; ii < size; ii++)
		{
			addContent((IFcContentMixMixed)rval.getContent(ii).clone());
		}
	}

	public void setup(org.w3c.dom.Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public void setup(org.w3c.dom.Element element)
	{
		init(element);
	}

	public void setup(RStack stack)
	{
		// popElement consumes the element, unlike the peek used by isMatch(RStack); callers
		// normally test with isMatch first.
		init(stack.popElement());
	}

	private void init(org.w3c.dom.Element element)
	{
		// A fresh stack over this element's own children, separate from any stack passed in by a
		// caller.
		RStack stack = new RStack(element);

		// id attribute
		id_ = URelaxer.getAttributePropertyAsString(element, "id");

		// xml:lang attribute
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

		// content sequence
		content_.clear();
		// On each pass, the first type whose isMatch accepts the head of the stack is constructed
		// from it, and the loop restarts from the top. The test order matters, because text is
		// always tried before the inline elements. The loop stops at the first child no type
		// accepts. Any later children are not read, and no error is raised.
		for ( ; ; )
		{
			if (RString.isMatch(stack))
			{
				addContent(new RString(stack));
				continue;
			}
			if (FcImg.isMatch(stack))
			{
				addContent(new FcImg(stack));
				continue;
			}
			if (FcIcon.isMatch(stack))
			{
				addContent(new FcIcon(stack));
				continue;
			}
			if (FcLink.isMatch(stack))
			{
				addContent(new FcLink(stack));
				continue;
			}
			if (FcJump.isMatch(stack))
			{
				addContent(new FcJump(stack));
				continue;
			}
			if (FcFork.isMatch(stack))
			{
				addContent(new FcFork(stack));
				continue;
			}
			if (FcAcronym.isMatch(stack))
			{
				addContent(new FcAcronym(stack));
				continue;
			}
			if (FcStrong.isMatch(stack))
			{
				addContent(new FcStrong(stack));
				continue;
			}
			if (FcEm.isMatch(stack))
			{
				addContent(new FcEm(stack));
				continue;
			}
			if (FcCode.isMatch(stack))
			{
				addContent(new FcCode(stack));
				continue;
			}
			if (FcSub.isMatch(stack))
			{
				addContent(new FcSub(stack));
				continue;
			}
			if (FcSup.isMatch(stack))
			{
				addContent(new FcSup(stack));
				continue;
			}
			if (FcBr.isMatch(stack))
			{
				addContent(new FcBr(stack));
				continue;
			}
			break;
		}
	}

	/**
	 * Deep copy through the copy constructor, so the clone's content list is independent of this
	 * one.
	 */
	public Object clone()
	{
		return new FcNotice(this);
	}

	public void makeElement(org.w3c.dom.Node parent)
	{
		org.w3c.dom.Document doc = null;
		// A Document passed as parent is used directly. For any other node, the owner document
		// creates the new element, so the element can be appended to that node.
		if (parent instanceof org.w3c.dom.Document)
		{
			doc = (org.w3c.dom.Document)parent;
		}
		else
		{
			doc = parent.getOwnerDocument();
		}

		org.w3c.dom.Element element = doc.createElement("notice");

		// id attribute
		if (id_ != null)
		{
			URelaxer.setAttributePropertyByString(element, "id", id_);
		}

		// xml:lang attribute
		if (xmlLang_ != null)
		{
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		}

		IFcContentMixMixed value;
		// content mixed content
		int size = content_.size();
		for (int ii = 0; ii < size; ii++)
		{
			value = (IFcContentMixMixed)content_.get(ii);
			value.makeElement(element);
		}

		// Add this node to the parent.
		parent.appendChild(element);
	}

	public void setup(File file) throws IOException, SAXException, ParserConfigurationException
	{
		// The file is turned into a URL and parsed the same way as setup(URL).
		setup(file.toURL());
	}

	public void setup(String systemId) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(systemId, 0));
	}

	public void setup(java.net.URL url) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(java.io.InputStream in) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(in, 0));
	}

	public void setup(org.xml.sax.InputSource in) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(in, 0));
	}

	public void setup(java.io.Reader reader) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(reader, 0));
	}

	/**
	 * Builds a new empty document and makes this notice its root element through makeElement.
	 */
	public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException
	{
		org.w3c.dom.Document doc = UJAXP.makeDocument();
		makeElement(doc);

		return doc;
	}

	/**
	 * Replaces all existing content with a single text entry. The addContent variants below append
	 * instead.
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
	 * The DOM node is wrapped as text content through the RString(Node) constructor, not added as
	 * an element child.
	 */
	public void setContent(org.w3c.dom.Node value)
	{
		setContent(new RString(value));
	}

	public void addContent(org.w3c.dom.Node value)
	{
		addContent(new RString(value));
	}

	public String getId()
	{
		return this.id_;
	}

	public void setId(String id)
	{
		this.id_ = id;
	}

	public String getXmlLang()
	{
		return this.xmlLang_;
	}

	public void setXmlLang(String xmlLang)
	{
		this.xmlLang_ = xmlLang;
	}

	// Content Mixed Content Accessor Methods

	public IFcContentMixMixed[] getContent()
	{
		IFcContentMixMixed[] array = new IFcContentMixMixed[content_.size()];
		// Returns a new array, so resizing or reassigning its slots does not change this notice.
		// The entries themselves are the same objects held in the list.
		return (IFcContentMixMixed[])content_.toArray(array);
	}

	/**
	 * Clears first and then appends, so passing an empty array leaves the notice with no content.
	 */
	public void setContent(IFcContentMixMixed[] content)
	{
		content_.clear();
		for (int ii = 0; ii < content.length; ii++)
		{
			addContent((IFcContentMixMixed)content[ii]);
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

	public void addContent(IFcContentMixMixed[] content)
	{
		for (int ii = 0; ii < content.length; ii++)
		{
			addContent((IFcContentMixMixed)content[ii]);
		}
	}

	public int sizeContent()
	{
		return content_.size();
	}

	public IFcContentMixMixed getContent(int index)
	{
		return (IFcContentMixMixed)(content_.get(index));
	}

	public void setContent(int index, IFcContentMixMixed content)
	{
		content_.set(index, content);
	}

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
		// Uses List.remove(Object), which removes only the first entry equal to content. If
		// nothing matches, the list is unchanged.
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
	 * Each child's makeTextAttribute runs before the closing ">", so children can add attributes
	 * to this start tag. Their element text is written in a second pass after it. For example, id
	 * "a" and one text child "hi" give <notice id="a">hi</notice>, assuming the text child adds no
	 * attributes. An empty list still writes an explicit end tag.
	 */
	public void makeTextElement(StringBuffer buffer)
	{
		buffer.append("<notice"); 

		// id attribute
		if (id_ != null)
		{
			buffer.append(" id=\""); 
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.append("\"");
		}

		// xml:lang attribute
		if (xmlLang_ != null)
		{
			buffer.append(" xml:lang=\""); 
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.append("\"");
		}

		IFcContentMixMixed value;
		// content mixed content
		int size = content_.size();
		for (int ii = 0; ii < size; ii++)
		{
			value = (IFcContentMixMixed)content_.get(ii);
			value.makeTextAttribute(buffer);
		}

		buffer.append(">");

		// content mixed content
		size = content_.size();
		for (int ii = 0; ii < size; ii++)
		{
			value = (IFcContentMixMixed)content_.get(ii);
			value.makeTextElement(buffer);
		}

		buffer.append("</notice>"); 
	}

	/**
	 * Same two-pass layout as the StringBuffer version, written straight to the Writer, and any
	 * IOException from it propagates to the caller.
	 */
	public void makeTextElement(java.io.Writer buffer) throws IOException
	{
		buffer.write("<notice"); 

		// id attribute
		if (id_ != null)
		{
			buffer.write(" id=\""); 
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.write("\"");
		}

		// xml:lang attribute
		if (xmlLang_ != null)
		{
			buffer.write(" xml:lang=\""); 
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.write("\"");
		}

		IFcContentMixMixed value;
		// content mixed content
		int size = content_.size();
		for (int ii = 0; ii < size; ii++)
		{
			value = (IFcContentMixMixed)content_.get(ii);
			value.makeTextAttribute(buffer);
		}

		buffer.write(">");

		// content mixed content
		size = content_.size();
		for (int ii = 0; ii < size; ii++)
		{
			value = (IFcContentMixMixed)content_.get(ii);
			value.makeTextElement(buffer);
		}

		buffer.write("</notice>"); 
	}

	/**
	 * Same output through a PrintWriter; its print methods throw no IOException, so none is
	 * declared.
	 */
	public void makeTextElement(PrintWriter buffer)
	{
		buffer.print("<notice"); 

		// id attribute
		if (id_ != null)
		{
			buffer.print(" id=\""); 
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.print("\"");
		}

		// xml:lang attribute
		if (xmlLang_ != null)
		{
			buffer.print(" xml:lang=\""); 
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.print("\"");
		}

		IFcContentMixMixed value;
		// content mixed content
		int size = content_.size();
		for (int ii = 0; ii < size; ii++)
		{
			value = (IFcContentMixMixed)content_.get(ii);
			value.makeTextAttribute(buffer);
		}

		buffer.print(">");

		// content mixed content
		size = content_.size();
		for (int ii = 0; ii < size; ii++)
		{
			value = (IFcContentMixMixed)content_.get(ii);
			value.makeTextElement(buffer);
		}

		buffer.print("</notice>"); 
	}

	/**
	 * Writes nothing, so a notice nested inside another element adds no attributes to its parent's
	 * start tag.
	 */
	public void makeTextAttribute(StringBuffer buffer)
	{
	}

	public void makeTextAttribute(java.io.Writer buffer) throws IOException
	{
	}

	public void makeTextAttribute(PrintWriter buffer)
	{
	}

	/**
	 * Passes the id through URelaxer.getString, the same conversion used when the attribute is
	 * written as text.
	 */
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
	 * If building the text throws anything, the default Object representation is returned instead,
	 * so toString itself does not fail on a bad child.
	 */
	public String toString()
	{
		try
		{
			return makeTextDocument();
		}
		catch (Exception ex)
		{
			// nop
		}
		return super.toString();
	}

	public static boolean isMatch(org.w3c.dom.Element element)
	{
		// Rejects any element not accepted as "notice" before its children are scanned.
		if (! URelaxer.isTargetElement(element, "notice"))
		{
			return false;
		}

		RStack stack = new RStack(element);

		// leading text is checked once and not consumed
		RString.isMatch(stack);

		// content mixed content
		for ( ; ; )
		{
			if (FcImg.isMatchHungry(stack))
			{
				continue;
			}
			if (FcIcon.isMatchHungry(stack))
			{
				continue;
			}
			if (FcLink.isMatchHungry(stack))
			{
				continue;
			}
			if (FcJump.isMatchHungry(stack))
			{
				continue;
			}
			if (FcFork.isMatchHungry(stack))
			{
				continue;
			}
			if (FcAcronym.isMatchHungry(stack))
			{
				continue;
			}
			if (FcStrong.isMatchHungry(stack))
			{
				continue;
			}
			if (FcEm.isMatchHungry(stack))
			{
				continue;
			}
			if (FcCode.isMatchHungry(stack))
			{
				continue;
			}
			if (FcSub.isMatchHungry(stack))
			{
				continue;
			}
			if (FcSup.isMatchHungry(stack))
			{
				continue;
			}
			if (FcBr.isMatchHungry(stack))
			{
				continue;
			}
			break;
		}

		// The element matches only if this scan used up every child element. A leftover child,
		// such as an unlisted type, makes the notice fail to match.
		if (! stack.isEmptyElement())
		{
			return false;
		}

		return true;
	}

	public static boolean isMatch(RStack stack)
	{
		// Peeks without consuming, so a failed or successful test leaves the caller's stack
		// position unchanged.
		org.w3c.dom.Element element = stack.peekElement();
		if (element == null)
		{
			return false;
		}

		return isMatch(element);
	}

	/**
	 * Same test as isMatch(RStack), but on success it pops the element, so the caller's scan moves
	 * on to the next sibling.
	 */
	public static boolean isMatchHungry(RStack stack)
	{
		org.w3c.dom.Element element = stack.peekElement();
		if (element == null)
		{
			return false;
		}

		if (isMatch(element))
		{
			stack.popElement();
			return true;
		}

		return false;
	}
}
