/*
 * Maps a code element, whose body is one text string with optional id and xml:lang attributes, to
 * and from a Java object. Parsing runs through the setup overloads into init, which reads the text
 * and both attributes from one element. Output goes to DOM through makeElement or to text through
 * the makeTextElement overloads. Because it implements several content-choice interfaces, it can
 * sit in lists typed by any of them, such as FdCaption's content list, whose loops call its
 * makeElement, makeTextElement and makeTextAttribute. isMatch and isMatchHungry let a parent's
 * parse loop test a code element on an RStack and consume it.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * code
 */
public class FdCode
    implements Serializable, Cloneable, IFdContentMixMixed, IFdContentMixMixedChoice, IFdLinkContentMixMixed, IFdLinkContentMixMixedChoice, IFdTitleMixed, IFdTitleMixedChoice, IFdSubtitleMixed, IFdSubtitleMixedChoice, IFdFlowMixed, IFdFlowMixedChoice
{
	/**
	 * ○ string-Type
	 */
	private String content_;
	/**
	 * ☆ ID-Type
	 */
	private String id_;
	/**
	 * ☆ xml:lang-Type
	 */
	private String xmlLang_;

	public FdCode() {}

	public FdCode(FdCode source)
	{
		setup(source);
	}

	/**
	 * FdCaption.init builds code children this way after isMatch accepts the head of its stack.
	 */
	public FdCode(RStack stack)
	{
		setup(stack);
	}

	public FdCode(Document doc)
	{
		setup(doc.getDocumentElement());
	}

	public FdCode(Element element)
	{
		setup(element);
	}

	public FdCode(File file)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(file);
	}

	public FdCode(String uri)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(uri);
	}

	public FdCode(URL url)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(url);
	}

	public FdCode(InputStream in)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(in);
	}

	public FdCode(InputSource is)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(is);
	}

	public FdCode(Reader reader)
		throws
			IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(reader);
	}

	/**
	 * Copies the three strings; strings are immutable, so sharing them gives an independent copy.
	 */
	public void setup(FdCode source)
	{
		// Content
		setContent(source.getContent());
		// Attribute
		setId(source.getId());
		setXmlLang(source.getXmlLang());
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

	/**
	 * Inititialize.<br/>
	 * <br/>
	 * Preconditions:<br/>
	 *   * a code is set.
	 */
	private void init(Element element)
	{
		RStack stack = new RStack(element);
		// Content
		content_ = URelaxer.getElementPropertyAsString(element);
		// Attribute
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		// Values are stored as returned, and output later writes each attribute only if it is
		// non-null.
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
	}

	/**
	 * Returns a copy built by the copy constructor rather than by super.clone().
	 */
	public Object clone()
	{
		return new FdCode(this);
	}

	/**
	 * A Document parent is used directly because it has no owner document; any other node supplies
	 * its owner.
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
		Element element = doc.createElement("code");
		// Content
		URelaxer.setElementPropertyByString(element, content_);
		// Attribute
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(
				element, "id", id_ );
		}
		// A null attribute is left off entirely; an empty string is still written.
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(
				element, "xml:lang", xmlLang_ );
		}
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

	public Document makeDocument()
		throws
			ParserConfigurationException
	{
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	/**
	 * May be null; the text writers pass it through URelaxer.getString before escaping it.
	 */
	public String getContent()
	{
		return content_;
	}

	public void setContent(String content)
	{
		content_ = content;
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

	public String makeTextDocument()
	{
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Layout is start tag, optional id and xml:lang, '>', the escaped text, then the end tag.
	 * Attribute values go through escapeAttrQuot and the body through escapeCharData. With no
	 * attributes the output starts <code> and ends </code>, and it is never self-closing.
	 */
	public void makeTextElement(StringBuffer buffer)
	{
		// start tag
		buffer.append("<");
		buffer.append("code");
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
		buffer.append(">");
		// Content
		buffer.append(
			URelaxer.escapeCharData(
				URelaxer.getString(getContent()) ) );
		// end tag
		buffer.append("</");
		buffer.append("code");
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
		buffer.write("code");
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
		buffer.write(">");
		// Content
		buffer.write(
			URelaxer.escapeCharData(
				URelaxer.getString(getContent()) ) );
		// end tag
		buffer.write("</");
		buffer.write("code");
		buffer.write(">");
	}

	/**
	 * Same layout; PrintWriter does not throw on write errors, so callers must check checkError().
	 */
	public void makeTextElement(PrintWriter buffer)
	{
		// start tag
		buffer.print("<");
		buffer.print("code");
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
		buffer.print(">");
		// Content
		buffer.print(
			URelaxer.escapeCharData(
				URelaxer.getString(getContent()) ) );
		// end tag
		buffer.print("</");
		buffer.print("code");
		buffer.print(">");
	}

	/**
	 * Empty, so when FdCaption runs its attribute pass over a code child nothing is added to the
	 * caption's start tag.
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

	public String getContentAsString()
	{
		return URelaxer.getString(getContent());
	}

	public String getIdAsString()
	{
		return URelaxer.getString(getId());
	}

	public String getXmlLangAsString()
	{
		return URelaxer.getString(getXmlLang());
	}

	public void setContentByString(String string)
	{
		setContent(string);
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
	 * After the name check nothing is consumed, so acceptance depends only on whether a fresh
	 * RStack over the element reports isEmptyElement.
	 */
	public static boolean isMatch(Element element)
	{
		if (!URelaxer.isTargetElement(element, "code")) {
			return false;
		}
		RStack target = new RStack(element);
		boolean $match$ = false;
		if (!target.isEmptyElement()) {
			return false;
		}
		return true;
	}

	public static boolean isMatch(RStack stack)
	{
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}

	/**
	 * Pops only on success; FdCaption.isMatch relies on this to step over each code child and
	 * leave others in place.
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
