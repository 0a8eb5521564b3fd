package org.qualeza.vocabulary.forrest_0_5.howto_v12;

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
 * Element "type" with text content.
 *
 */
public class FhType implements Serializable, Cloneable
{
	///////////////////////////////////////////////////////////////////
	// Fields.
	///////////////////////////////////////////////////////////////////

	private String content_;
	private String id_;
	private String xmlLang_;

	///////////////////////////////////////////////////////////////////
	// Constructor methods.
	///////////////////////////////////////////////////////////////////

	/**
	 * Constructor.
	 */
	public FhType()
	{
		return;
	}

	/**
	 * Constructor from an instance.
	 */
	public FhType(FhType src)
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from an RStack.
	 */
	public FhType(RStack src)
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from a Document.
	 */
	public FhType(Document src)
	{
		// Only the document's root element is read.
		setup(src.getDocumentElement());
		return;
	}

	/**
	 * Constructor from an Element.
	 */
	public FhType(Element src)
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from a file.
	 */
	public FhType(File src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from an URI.
	 */
	public FhType(String src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from an URL.
	 */
	public FhType(URL src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from an InputStream.
	 */
	public FhType(InputStream src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from an InputSource.
	 */
	public FhType(InputSource src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from a Reader.
	 */
	public FhType(Reader src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(src);
		return;
	}

	///////////////////////////////////////////////////////////////////
	// Setter methods.
	///////////////////////////////////////////////////////////////////

	/**
	 * Setup from an instance.
	 */
	public void setup(FhType src)
	{
		setContent(src.getContent());
		setId(src.getId());
		setXmlLang(src.getXmlLang());
		return;
	}

	/**
	 * Setup from an document.
	 */
	public void setup(Document src)
	{
		setup(src.getDocumentElement());
		return;
	}

	/**
	 * Setup from an element.
	 */
	public void setup(Element src)
	{
		init(src);
		return;
	}

	/**
	 * Setup from an RStack.
	 */
	public void setup(RStack src)
	{
		// Pops the element, so the stack moves past it. The name is not checked here, so callers
		// test isMatch first.
		init(src.popElement());
		return;
	}

	/**
	 * Init method from an element.
	 */
	private void init(Element src)
	{
		RStack st = new RStack(src);
		// All three fields are overwritten from src, so setup on an existing instance replaces
		// earlier values.
		content_ = URelaxer.getElementPropertyAsString(src);
		id_ = URelaxer.getAttributePropertyAsString(src, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(src, "xml:lang");
		return;
	}

	///////////////////////////////////////////////////////////////////
	// Make methods.
	///////////////////////////////////////////////////////////////////

	/**
	 * Clone method.
	 */
	public Object clone()
	{
		// The copy holds the same three strings. String is immutable, so later setter calls on
		// either instance do not affect the other.
		return new FhType(this);
	}

	/**
	 * Make an element.
	 */
	public void makeElement(Node xdoc)
	{
		Document doc;
		if (xdoc instanceof Document) {
			doc = (Document)xdoc;
		} else {
			doc = xdoc.getOwnerDocument();
		}
		// The element is created by the owner document so it can be appended to xdoc. If xdoc is a
		// Document, it becomes the root, and a Document accepts only one root element, so a second
		// call on the same Document throws.
		Element dst = doc.createElement("type");
		URelaxer.setElementPropertyByString(dst, content_);
		// Attributes are written only when non-null, so null means the attribute is absent in the
		// output.
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(dst, "id", id_);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(dst, "xml:lang", xmlLang_);
		}
		xdoc.appendChild(dst);
		return;
	}

	/**
	 * Setup from a file.
	 */
	public void setup(File src) throws IOException, SAXException, ParserConfigurationException 
	{
		// Files go through a URL so they share the URL parsing path.
		setup(src.toURL());
		return;
	}

	/**
	 * Setup from a URI.
	 */
	public void setup(String src) throws IOException, SAXException, ParserConfigurationException 
	{
		// The string is loaded as a URI, not parsed as XML text.
		setup(UJAXP.getDocument(src, 0));
		return;
	}

	/**
	 * Setup from an URL.
	 */
	public void setup(URL src) throws IOException, SAXException, ParserConfigurationException 
	{
		setup(UJAXP.getDocument(src, 0));
		return;
	}

	/**
	 * Setup from an InputStream.
	 */
	public void setup(InputStream src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(src, 0));
		return;
	}

	/**
	 * Setup from an InputSource.
	 */
	public void setup(InputSource src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(src, 0));
		return;
	}

	/**
	 * Setup from a Reader.
	 */
	public void setup(Reader src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(UJAXP.getDocument(src, 0));
		return;
	}

	/**
	 * Make a Document.
	 */
	public Document makeDocument() throws ParserConfigurationException
	{
		Document doc = UJAXP.makeDocument();
		// The new element becomes the document's root.
		makeElement(doc);
		return doc;
	}

	///////////////////////////////////////////////////////////////////
	// Accessor methods.
	///////////////////////////////////////////////////////////////////

	/**
	 * Getter method of property "content".
	 */
	public String getContent()
	{
		return content_;
	}

	/**
	 * Setter method of property "content".
	 */
	public void setContent(String _content_)
	{
		content_ = _content_;
		return;
	}

	/**
	 * Getter method of property "id".
	 */
	public String getId()
	{
		return id_;
	}

	/**
	 * Setter method of property "id".
	 *
	 * <p>Set the optional id string.</p>
	 */
	public void setId(String _id_)
	{
		id_ = _id_;
		return;
	}

	/**
	 * Getter method of property "xmlLang".
	 */
	public String getXmlLang()
	{
		return xmlLang_;
	}

	/**
	 * Setter method of property "xmlLang".
	 */
	public void setXmlLang(String _xmlLang_)
	{
		xmlLang_ = _xmlLang_;
		return;
	}

	///////////////////////////////////////////////////////////////////
	// Support methods.
	///////////////////////////////////////////////////////////////////

	/**
	 * Make text document.
	 */
	public String makeTextDocument()
	{
		StringBuffer str = new StringBuffer();
		makeTextElement(str);
		return (new String(str));
	}

	/**
	 * Make text element.
	 */
	public void makeTextElement(StringBuffer str)
	{
		// The Writer and PrintWriter overloads build the same text and must be kept in step.
		// Attribute values go through escapeAttrQuot because they sit inside double quotes, while
		// the content uses escapeCharData.
		str.append("<type");
		if (id_ != null) {
			str.append(" id=");
			str.append("\"");
				str.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			str.append("\"");
		}
		if (xmlLang_ != null) {
			str.append(" xml:lang=");
			str.append("\"");
				str.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			str.append("\"");
		}
		str.append(">");
		str.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		str.append("</type>");
		return;
	}

	/**
	 * Make text element.
	 */
	public void makeTextElement(Writer str) throws IOException
	{
		str.write("<type");
		if (id_ != null) {
			str.write(" id=");
			str.write("\"");
				str.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			str.write("\"");
		}
		if (xmlLang_ != null) {
			str.write(" xml:lang=");
			str.write("\"");
				str.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			str.write("\"");
		}
		str.write(">");
		str.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		str.write("</type>");
		return;
	}

	/**
	 * Make text element.
	 */
	public void makeTextElement(PrintWriter str)
	{
		str.print("<type");
		if (id_ != null) {
			str.print(" id=");
			str.print("\"");
				str.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			str.print("\"");
		}
		if (xmlLang_ != null) {
			str.print(" xml:lang=");
			str.print("\"");
				str.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			str.print("\"");
		}
		str.print(">");
		str.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		str.print("</type>");
		return;
	}

	/**
	 * Make text attribute.
	 */
	public void makeTextAttribute(StringBuffer str)
	{
		// Writes nothing. A parent calls this on each child before closing its own start tag, so
		// anything written here would land among the parent's attributes.
		return;
	}

	/**
	 * Make text attribute.
	 */
	public void makeTextAttribute(Writer str) throws IOException
	{
		return;
	}

	/**
	 * Make text attribute.
	 */
	public void makeTextAttribute(PrintWriter str)
	{
		return;
	}

	/**
	 * Getter method as string.
	 */
	public String getContentAsString()
	{
		return URelaxer.getString(getContent());
	}
	/**
	 * Getter method as string.
	 */
	public String getIdAsString()
	{
		return URelaxer.getString(getId());
	}
	/**
	 * Getter method as string.
	 */
	public String getXmlLangAsString()
	{
		return URelaxer.getString(getXmlLang());
	}

	/**
	 * Setter method by string.
	 */
	public void setContentByString(String str)
	{
		setContent(str);
		return;
	}
	/**
	 * Setter method by string.
	 */
	public void setIdByString(String str)
	{
		setId(str);
		return;
	}
	/**
	 * Setter method by string.
	 */
	public void setXmlLangByString(String str)
	{
		setXmlLang(str);
		return;
	}

	///////////////////////////////////////////////////////////////////
	// Object methods.
	///////////////////////////////////////////////////////////////////

	public String toString()
	{
		// If serialization throws an Exception, the default Object text is returned instead, so
		// toString does not propagate it.
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	///////////////////////////////////////////////////////////////////
	// Utility methods.
	///////////////////////////////////////////////////////////////////

	/**
	 * Match.
	 */
	public static boolean isMatch(Element target)
	{
		boolean ret;
		// Matches on the element name first, then requires the stack built from the element to
		// report isEmptyElement.
		if (! URelaxer.isTargetElement(target, "type")) {
			return false;
		}
		RStack v = new RStack(target);
		ret = false;
		if (! v.isEmptyElement()) {
			return false;
		}
		return true;
	}

	/**
	 * Match.
	 * @param v Target stack.
	 * @return Boolean result.
	 */
	public static boolean isMatch(RStack v)
	{
		// Peeks without consuming; an empty stack gives false.
		Element target = v.peekElement();
		if (target == null) {
			return false;
		}
		return isMatch(target);
	}

	/**
	 * Match hungry.
	 * @param v Target stack.
	 * @return Boolean result.
	 */
	public static boolean isMatchHungry(RStack v)
	{
		Element target = v.peekElement();
		if (target == null) {
			return false;
		}
		// The element is popped only on a match, so a failed test leaves the stack unchanged for
		// the next alternative.
		if (isMatch(target)) {
			v.popElement();
			return true;
		}
		return false;
	}

}
