/*
 * Holds a sub element as one text value plus an optional id and xml:lang, and converts it between
 * DOM, parsed input and markup text. Every setup path reaches init, which reads the element's text
 * and both attributes through URelaxer. Output goes through makeElement for DOM or the
 * makeTextElement overloads for text. There is no child list, and isMatch accepts a sub only when
 * the RStack built over it reports isEmptyElement.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FdSub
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
	/**
	 * The element's text as one String, read whole in init and written back as escaped character
	 * data.
	 */
	private String content_;
	private String id_;
	private String xmlLang_;

	public FdSub() {
	}

	/**
	 * Constructor.
	 * @see #setup(FdSub)
	 */
	public FdSub(FdSub source) {
		setup(source);
	}

	/**
	 * Constructor.
	 * @see #setup(RStack)
	 */
	public FdSub(RStack stack) {
		setup(stack);
	}

	/**
	 * Constructor.
	 * @see #setup(Document)
	 */
	public FdSub(Document doc) {
		setup(doc.getDocumentElement());
	}

	/**
	 * Constructor.
	 * @see #setup(Element)
	 */
	public FdSub(Element element) {
		setup(element);
	}

	/**
	 * Constructor.
	 * @see #setup(File)
	 */
	public FdSub(File file)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(file);
	}

	/**
	 * Constructor.
	 * @see #setup(String)
	 */
	public FdSub(String uri)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(uri);
	}

	/**
	 * Constructor.
	 * @see #setup(URL)
	 */
	public FdSub(URL url)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(url);
	}

	/**
	 * Constructor.
	 * @see #setup(InputStream)
	 */
	public FdSub(InputStream in)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(in);
	}

	/**
	 * Constructor.
	 * @see #setup(InputSource)
	 */
	public FdSub(InputSource is)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(is);
	}

	/**
	 * Constructor.
	 * @see #setup(Reader)
	 */
	public FdSub(Reader reader)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Copies all three fields; since Strings are immutable, sharing the references keeps the copy
	 * independent of source.
	 */
	public void setup(FdSub source) {
		setContent(source.getContent());
		setId(source.getId());
		setXmlLang(source.getXmlLang());
	}

	public void setup(Document doc) {
		setup(doc.getDocumentElement());
	}

	public void setup(Element element) {
		init(element);
	}

	/**
	 * Pops the next element from the shared stack, which is how a parent's parsing loop advances
	 * past this sub.
	 */
	public void setup(RStack stack) {
		init(stack.popElement());
	}

	/**
	 * Overwrites all three fields from element, so nothing from an earlier value survives; an
	 * attribute read as null stays null and is left off on output.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		content_ = URelaxer.getElementPropertyAsString(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
	}

	public Object clone() {
		return (new FdSub(this));
	}

	/**
	 * Builds a sub element holding content_ as text and appends it to parent. A Document parent
	 * serves as its own factory since it has no owner document, which lets makeDocument create the
	 * root.
	 */
	public void makeElement(Node parent) {
		Document doc;
		if (parent instanceof Document) {
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement("sub");
		URelaxer.setElementPropertyByString(element, content_);
		if (id_ != null) {
		URelaxer.setAttributePropertyByString(element, "id", id_);
		}
		if (xmlLang_ != null) {
		URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		}
		parent.appendChild(element);
	}

	/**
	 * Converts the file to a URL and parses through setup(URL).
	 */
	public void setup(File file)
		throws java.io.IOException
		, SAXException
		, ParserConfigurationException {
		setup(file.toURL());
	}

	/**
	 * Each parsing overload has UJAXP build a Document and reads its root element; parser and I/O
	 * errors propagate as the declared exceptions.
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

	/**
	 * Creates a new Document via UJAXP with this sub as its root element.
	 */
	public Document makeDocument()
		throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	public String getContent() {
		return content_;
	}

	public void setContent(String content) {
		content_ = content;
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

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return (new String(buffer));
	}

	/**
	 * Writes the opening tag with each non-null attribute escaped for a double-quoted value. It
	 * then writes the content escaped as character data, so markup characters in the text cannot
	 * open tags, and then the closing tag.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<sub");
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
		buffer.append(">");
		buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.append("</sub>");
	}

	/**
	 * Same output as the StringBuffer form, written to a Writer whose IOException propagates.
	 */
	public void makeTextElement(Writer buffer)
		throws IOException {
		buffer.write("<sub");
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
		buffer.write(">");
		buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.write("</sub>");
	}

	/**
	 * Same output again; PrintWriter reports write failures through checkError rather than by
	 * throwing.
	 */
	public void makeTextElement(PrintWriter buffer) {
		buffer.print("<sub");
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
		buffer.print(">");
		buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		buffer.print("</sub>");
	}

	/**
	 * A sub adds no attributes to its parent's opening tag, so these three hooks write nothing.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer buffer)
		throws IOException {
	}

	public void makeTextAttribute(PrintWriter buffer) {
	}

	/**
	 * The AsString getters pass the raw field through URelaxer.getString, and the ByString setters
	 * store the string as given.
	 */
	public String getContentAsString() {
		return (URelaxer.getString(getContent()));
	}

	public String getIdAsString() {
		return (URelaxer.getString(getId()));
	}

	public String getXmlLangAsString() {
		return (URelaxer.getString(getXmlLang()));
	}

	public void setContentByString(String string) {
		setContent(string);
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
	 * Accepts element only if it is a sub and a fresh RStack over it reports isEmptyElement. No
	 * child pattern is tried first, so anything the stack holds makes the element fail. The
	 * caller's stack is never touched here.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "sub")) {
			return false;
		}
		RStack $target$ = new RStack(element);
		boolean $match$ = false;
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
	 * Pops the peeked element only on a match, letting a parent's isMatch consume this sub and
	 * move on; with no match or an empty stack, nothing changes.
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
