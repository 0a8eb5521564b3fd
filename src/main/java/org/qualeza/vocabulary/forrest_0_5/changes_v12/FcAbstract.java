/*
 * Reads, holds and writes an XML "abstract" element with optional id and xml:lang attributes and
 * an ordered list of mixed inline content items. Every construction path ends in setup: a file,
 * URI, URL, stream, input source or reader is parsed into a DOM Document by UJAXP, whose root
 * element goes to init. init reads the two attributes and then pulls content items off an RStack
 * in a fixed order of kinds until none fits. Output goes either to a DOM tree through makeElement
 * or to markup text through three makeTextElement variants that write the same characters. The
 * static isMatch methods test whether an element can be read as this type without building one.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

public class FcAbstract
 implements java.io.Serializable,Cloneable
{
	private java.lang.String id_;
	private java.lang.String xmlLang_;
	/**
	 * Holds IFcContentMixMixed items in document order; every add path takes that type, which
	 * keeps the casts in getContent and the output loops valid.
	 */
	private java.util.List content_ = new java.util.ArrayList();

	public FcAbstract()
	{
	}

	/**
	 * Copies the attributes and a clone of each content item from source.
	 */
	public FcAbstract(FcAbstract source)
	{
		setup(source);
	}

	/**
	 * Takes its element from the shared stack by popping it, so a parent reader that owns the
	 * stack moves past this element.
	 */
	public FcAbstract(RStack stack)
	{
		setup(stack);
	}

	public FcAbstract(org.w3c.dom.Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public FcAbstract(org.w3c.dom.Element element)
	{
		setup(element);
	}

	public FcAbstract(java.io.File file)
	 throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(file);
	}

	public FcAbstract(java.lang.String uri)
	 throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(uri);
	}

	public FcAbstract(java.net.URL url)
	 throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(url);
	}

	public FcAbstract(java.io.InputStream in)
	 throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(in);
	}

	public FcAbstract(org.xml.sax.InputSource is)
	 throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(is);
	}

	public FcAbstract(java.io.Reader reader)
	 throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException
	{
		setup(reader);
	}

	public void setup(FcAbstract source)
	{
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		// Clearing first makes setup replace the content of an existing instance rather than
		// append to it.
		content_.clear();
		{
			int size=source.content_.size();
			for(int i=0;i<size;i++)
			{
				// Each item is cloned rather than added by reference, so edits to the copy's items
				// do not reach the source's list.
				addContent((IFcContentMixMixed)source.getContent(i).clone());
			}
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
		init(stack.popElement());
	}

	private void init(org.w3c.dom.Element element)
	{
		// Each content constructor below is handed this stack and reads its item from it, so the
		// loop advances as items are built.
		RStack stack=new RStack(element);
		id_=URelaxer.getAttributePropertyAsString(element,"id");
		xmlLang_=URelaxer.getAttributePropertyAsString(element,"xml:lang");
		content_.clear();
		// Each pass tries the kinds in this order, and the first match wins; continue restarts
		// from RString. The loop ends at the first pass where no kind matches, and anything still
		// left is not read and raises no error here.
		while(true)
		{
			if(RString.isMatch(stack))
			{
				addContent(new RString(stack));
				continue;
			}
			if(FcImg.isMatch(stack))
			{
				addContent(new FcImg(stack));
				continue;
			}
			if(FcIcon.isMatch(stack))
			{
				addContent(new FcIcon(stack));
				continue;
			}
			if(FcLink.isMatch(stack))
			{
				addContent(new FcLink(stack));
				continue;
			}
			if(FcJump.isMatch(stack))
			{
				addContent(new FcJump(stack));
				continue;
			}
			if(FcFork.isMatch(stack))
			{
				addContent(new FcFork(stack));
				continue;
			}
			if(FcAcronym.isMatch(stack))
			{
				addContent(new FcAcronym(stack));
				continue;
			}
			if(FcStrong.isMatch(stack))
			{
				addContent(new FcStrong(stack));
				continue;
			}
			if(FcEm.isMatch(stack))
			{
				addContent(new FcEm(stack));
				continue;
			}
			if(FcCode.isMatch(stack))
			{
				addContent(new FcCode(stack));
				continue;
			}
			if(FcSub.isMatch(stack))
			{
				addContent(new FcSub(stack));
				continue;
			}
			if(FcSup.isMatch(stack))
			{
				addContent(new FcSup(stack));
				continue;
			}
			if(FcBr.isMatch(stack))
			{
				addContent(new FcBr(stack));
				continue;
			}
			break;
		}
	}

	/**
	 * Cloning goes through the copy constructor, so content items are cloned one by one.
	 */
	public Object clone()
	{
		return new FcAbstract(this);
	}

	public void makeElement(org.w3c.dom.Node parent)
	{
		org.w3c.dom.Document doc;
		// A Document's getOwnerDocument returns null in DOM, so a Document parent has to be used
		// directly to create the element.
		if(parent instanceof org.w3c.dom.Document)
		doc=(org.w3c.dom.Document)parent;
		else
		doc=parent.getOwnerDocument();
		org.w3c.dom.Element element=doc.createElement("abstract");
		if(id_ !=null)
		{
			URelaxer.setAttributePropertyByString(element,"id",id_);
		}
		if(xmlLang_ !=null)
		{
			URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
		}
		{
			// Children are attached to the new element before the element itself is appended to
			// parent at the end.
			int size=content_.size();
			for(int i=0;i<size;i++)
			{
				IFcContentMixMixed value=(IFcContentMixMixed)content_.get(i);
				value.makeElement(element);
			}
		}
		parent.appendChild(element);
	}

	public void setup(java.io.File file)
	 throws java.io.IOException,org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// Converts the file to a URL and takes the URL parsing path.
		setup(file.toURL());
	}

	public void setup(java.lang.String uri)
	 throws java.io.IOException,org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(uri,0));
	}

	public void setup(java.net.URL url)
	 throws java.io.IOException,org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(url,0));
	}

	public void setup(java.io.InputStream in)
	 throws java.io.IOException,org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(in,0));
	}

	public void setup(org.xml.sax.InputSource is)
	 throws java.io.IOException,org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(is,0));
	}

	public void setup(java.io.Reader reader)
	 throws java.io.IOException,org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(reader,0));
	}

        /**
         * Builds a new Document whose root is this abstract element.
         */
        public org.w3c.dom.Document makeDocument()
         throws javax.xml.parsers.ParserConfigurationException
        {
            org.w3c.dom.Document doc=UJAXP.makeDocument();
            this.makeElement(doc);
            return doc;
        }

	/**
	 * The String and Node setters replace the whole list with a single RString item, while the add
	 * variants append one; the ByString forms behave the same as the plain String forms.
	 */
	public void setContent(java.lang.String value)
	{
		setContent(new RString(value));
	}

	public void addContent(java.lang.String value)
	{
		addContent(new RString(value));
	}

	public void setContentByString(java.lang.String value)
	{
		setContent(new RString(value));
	}

	public void addContentByString(java.lang.String value)
	{
		addContent(new RString(value));
	}

	public void setContent(org.w3c.dom.Node value)
	{
		setContent(new RString(value));
	}

	public void addContent(org.w3c.dom.Node value)
	{
		addContent(new RString(value));
	}

	public java.lang.String getId()
	{
		return id_;
	}

	public void setId(java.lang.String id)
	{
		id_=id;
	}

	public java.lang.String getXmlLang()
	{
		return xmlLang_;
	}

	public void setXmlLang(java.lang.String xmlLang)
	{
		xmlLang_=xmlLang;
	}

	/**
	 * The returned array is new, so reordering it leaves this object unchanged, but its entries
	 * are the same item objects as in the list.
	 */
	public IFcContentMixMixed[] getContent()
	{
		IFcContentMixMixed[] array=new IFcContentMixMixed[content_.size()];
		return (IFcContentMixMixed[])(IFcContentMixMixed[])content_.toArray(array);
	}

	/**
	 * A null array throws when content.length is read, after the list has already been cleared, so
	 * the list is left empty.
	 */
	public void setContent(IFcContentMixMixed[] content)
	{
		content_.clear();
		for(int i=0;i<content.length;i++)
		{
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

	public void addContent(IFcContentMixMixed[] content)
	{
		for(int i=0;i<content.length;i++)
		{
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
	 * The index-based methods follow java.util.List and throw IndexOutOfBoundsException for an
	 * index out of range.
	 */
	public void setContent(int index,IFcContentMixMixed content)
	{
		content_.set(index,content);
	}

	public void addContent(int index,IFcContentMixMixed content)
	{
		content_.add(index,content);
	}

	public void removeContent(int index)
	{
		content_.remove(index);
	}

	/**
	 * Removes only the first item equal to content by equals, and does nothing if there is none.
	 */
	public void removeContent(IFcContentMixMixed content)
	{
		content_.remove(content);
	}

	public void clearContent()
	{
		content_.clear();
	}

	public java.lang.String makeTextDocument()
	{
		StringBuffer buffer=new StringBuffer();
		makeTextElement(buffer);
		return new java.lang.String(buffer);
	}

	/**
	 * Writes the markup in two passes: first every item may add attributes inside the opening tag,
	 * and only then is ">" written and each item writes its element text. For example, id "a", a
	 * null xml:lang and no content give <abstract id="a"></abstract>. Attribute values are escaped
	 * by URelaxer.escapeAttrQuot before being put in quotes.
	 */
	public void makeTextElement(StringBuffer buffer)
	{
		buffer.append("<abstract");
		if(id_ !=null)
		{
			buffer.append(" id=");
			buffer.append("\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.append("\"");
		}
		if(xmlLang_ !=null)
		{
			buffer.append(" xml:lang=");
			buffer.append("\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.append("\"");
		}
		{
			int size=content_.size();
			for(int i=0;i<size;i++)
			{
				IFcContentMixMixed value=(IFcContentMixMixed)content_.get(i);
				value.makeTextAttribute(buffer);
			}
		}
		buffer.append(">");
		{
			int size=content_.size();
			for(int i=0;i<size;i++)
			{
				IFcContentMixMixed value=(IFcContentMixMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
		}
		buffer.append("</abstract>");
	}

	/**
	 * Writes the same characters as the StringBuffer variant, but passes on any IOException from
	 * the writer partway through the output.
	 */
	public void makeTextElement(Writer buffer)
	 throws IOException
	{
		buffer.write("<abstract");
		if(id_ !=null)
		{
			buffer.write(" id=");
			buffer.write("\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.write("\"");
		}
		if(xmlLang_ !=null)
		{
			buffer.write(" xml:lang=");
			buffer.write("\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.write("\"");
		}
		{
			int size=content_.size();
			for(int i=0;i<size;i++)
			{
				IFcContentMixMixed value=(IFcContentMixMixed)content_.get(i);
				value.makeTextAttribute(buffer);
			}
		}
		buffer.write(">");
		{
			int size=content_.size();
			for(int i=0;i<size;i++)
			{
				IFcContentMixMixed value=(IFcContentMixMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
		}
		buffer.write("</abstract>");
	}

	/**
	 * Same output again; PrintWriter does not throw on write errors, so callers must use
	 * checkError to detect them.
	 */
	public void makeTextElement(PrintWriter buffer)
	{
		buffer.print("<abstract");
		if(id_ !=null)
		{
			buffer.print(" id=");
			buffer.print("\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.print("\"");
		}
		if(xmlLang_ !=null)
		{
			buffer.print(" xml:lang=");
			buffer.print("\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.print("\"");
		}
		{
			int size=content_.size();
			for(int i=0;i<size;i++)
			{
				IFcContentMixMixed value=(IFcContentMixMixed)content_.get(i);
				value.makeTextAttribute(buffer);
			}
		}
		buffer.print(">");
		{
			int size=content_.size();
			for(int i=0;i<size;i++)
			{
				IFcContentMixMixed value=(IFcContentMixMixed)content_.get(i);
				value.makeTextElement(buffer);
			}
		}
		buffer.print("</abstract>");
	}

	/**
	 * An abstract adds no attributes to an enclosing element's start tag; the three empty variants
	 * keep it usable wherever items are asked for attributes.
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

	public java.lang.String getIdAsString()
	{
		return URelaxer.getString(getId());
	}

	public java.lang.String getXmlLangAsString()
	{
		return URelaxer.getString(getXmlLang());
	}

	public void setIdByString(java.lang.String string)
	{
		setId(string);
	}

	public void setXmlLangByString(java.lang.String string)
	{
		setXmlLang(string);
	}

	/**
	 * Any exception while building the text falls back to Object's default class-and-hash string.
	 */
	public java.lang.String toString()
	{
		try
		{
			return makeTextDocument();
		}
		catch(Exception _ex)
		{
			return super.toString();
		}
	}

	/**
	 * The element must be named "abstract". The loop then consumes the children that the hungry
	 * tests accept, and the result depends only on whether target reports itself empty afterwards,
	 * not on matched.
	 */
	public static boolean isMatch(org.w3c.dom.Element element)
	{
		if(URelaxer.isTargetElement(element,"abstract"))
		{
			RStack target=new RStack(element);
			boolean matched=false;
			// Text is tested once, before the loop starts.
			if(RString.isMatch(target))
			{
				matched=true;
			}
			while(true)
			{
				if(FcImg.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				if(FcIcon.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				if(FcLink.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				if(FcJump.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				if(FcFork.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				if(FcAcronym.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				if(FcStrong.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				if(FcEm.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				if(FcCode.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				if(FcSub.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				if(FcSup.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				if(FcBr.isMatchHungry(target))
				{
					matched=true;
					continue;
				}
				break;
			}
			if(!target.isEmptyElement())
			{
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * peekElement leaves the stack unchanged, and a null top, which means no element is available,
	 * gives false.
	 */
	public static boolean isMatch(RStack stack)
	{
		org.w3c.dom.Element element=stack.peekElement();
		if(element==null)
		{
			return false;
		}
		return isMatch(element);
	}

	/**
	 * Pops the element only when it matches, so a failed test leaves the stack for the next
	 * candidate kind.
	 */
	public static boolean isMatchHungry(RStack stack)
	{
		org.w3c.dom.Element element=stack.peekElement();
		if(element==null)
		{
			return false;
		}
		if(isMatch(element))
	        {
	            stack.popElement();
	            return true;
	        }
		return false;
	}
}
