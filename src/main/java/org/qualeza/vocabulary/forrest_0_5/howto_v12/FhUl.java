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
 * Unordered list.
 *
 */
public class FhUl implements Serializable, Cloneable, IFhUlChoice, IFhOlChoice, IFhFlowMixed, IFhFlowMixedChoice, IFhBodyChoice, IFhSectionChoice, IFhBlocksChoice, IFhPrerequisitesChoice, IFhStepsChoice, IFhTipsChoice, IFhReferencesChoice
{
	///////////////////////////////////////////////////////////////////
	// Constants: attribute values.
	///////////////////////////////////////////////////////////////////

	/**
	 * Attribute value: "normal".
	 */
	public static final String SPACING_NORMAL = "normal";
	/**
	 * Attribute value: "compact".
	 */
	public static final String SPACING_COMPACT = "compact";

	///////////////////////////////////////////////////////////////////
	// Fields.
	///////////////////////////////////////////////////////////////////

	private String id_;
	private String xmlLang_;
	/**
	 * Not checked against SPACING_NORMAL or SPACING_COMPACT; any string is kept and written back
	 * unchanged.
	 */
	private String spacing_;
	private List content_ = new ArrayList();

	///////////////////////////////////////////////////////////////////
	// Constructor methods.
	///////////////////////////////////////////////////////////////////

	/**
	 * Constructor.
	 */
	public FhUl()
	{
		return;
	}

	/**
	 * Constructor from an instance.
	 */
	public FhUl(FhUl src)
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from an RStack.
	 */
	public FhUl(RStack src)
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from a Document.
	 */
	public FhUl(Document src)
	{
		setup(src.getDocumentElement());
		return;
	}

	/**
	 * Constructor from an Element.
	 */
	public FhUl(Element src)
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from a file.
	 */
	public FhUl(File src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from an URI.
	 */
	public FhUl(String src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from an URL.
	 */
	public FhUl(URL src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from an InputStream.
	 */
	public FhUl(InputStream src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from an InputSource.
	 */
	public FhUl(InputSource src) throws IOException, SAXException, ParserConfigurationException
	{
		setup(src);
		return;
	}

	/**
	 * Constructor from a Reader.
	 */
	public FhUl(Reader src) throws IOException, SAXException, ParserConfigurationException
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
	public void setup(FhUl src)
	{
		setId(src.getId());
		setXmlLang(src.getXmlLang());
		setSpacing(src.getSpacing());
		// The list is cleared before src is read, so passing this instance to itself leaves the
		// content empty.
		content_.clear();
		// Each child is cloned, so the copy and the source never share child objects.
		for (int i=0, len=src.content_.size(); i<len; i++) {
			IFhUlChoice elt = (IFhUlChoice)src.getContent(i);
			addContent((IFhUlChoice)elt.clone());
		}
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
		RStack v = new RStack(src);
		// All fields are overwritten, so calling setup on an existing instance replaces earlier
		// values and children.
		id_ = URelaxer.getAttributePropertyAsString(src, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(src, "xml:lang");
		spacing_ = URelaxer.getAttributePropertyAsString(src, "spacing");
		content_.clear();
		// Each constructor is handed the stack and must take its element off it, or the same child
		// would match forever. Tests run in the order ol, ul, dl, li. Parsing stops at the first
		// child that fits none of them, and later children are dropped without error. Unlike
		// isMatch, no child is required here.
		for (;;) {
			if (FhOl.isMatch(v)) {
				addContent(new FhOl(v));
			}
			else if (FhUl.isMatch(v)) {
				addContent(new FhUl(v));
			}
			else if (FhDl.isMatch(v)) {
				addContent(new FhDl(v));
			}
			else if (FhLi.isMatch(v)) {
				addContent(new FhLi(v));
			} else {
				break;
			}
		}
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
		// Deep copy through the copy constructor, which clones every child.
		return new FhUl(this);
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
		// Document, the element becomes its root, and a Document accepts only one root element.
		Element dst = doc.createElement("ul");
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(dst, "id", id_);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(dst, "xml:lang", xmlLang_);
		}
		if (spacing_ != null) {
			URelaxer.setAttributePropertyByString(dst, "spacing", spacing_);
		}
		// Children are attached to dst before dst itself is appended, keeping their list order.
		for (int i=0, len=content_.size(); i<len; i++) {
			IFhUlChoice elt = (IFhUlChoice)content_.get(i);
			elt.makeElement(dst);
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
		makeElement(doc);
		return doc;
	}

	///////////////////////////////////////////////////////////////////
	// Accessor methods.
	///////////////////////////////////////////////////////////////////

	/**
	 * Getter method of property "id".
	 */
	public String getId()
	{
		return id_;
	}

	/**
	 * Setter method of property "id".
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

	/**
	 * Getter method of property "spacing".
	 */
	public String getSpacing()
	{
		return spacing_;
	}

	/**
	 * Setter method of property "spacing".
	 */
	public void setSpacing(String _spacing_)
	{
		spacing_ = _spacing_;
		return;
	}

	/**
	 * Getter method of property "content".
	 */
	public IFhUlChoice[] getContent()
	{
		// Returns a fresh array, so changing it does not alter the list. The child objects
		// themselves are shared.
		IFhUlChoice[] array = new IFhUlChoice[content_.size()];
		return (IFhUlChoice[])content_.toArray(array);
	}

	/**
	 * Setter method of property "content".
	 */
	public void setContent(IFhUlChoice[] array)
	{
		// The list is cleared first, so a null array throws after the old content is already gone.
		content_.clear();
		for (int i=0; i<array.length; i++) {
			addContent(array[i]);
		}
		return;
	}

	/**
	 * Setter method of property "content".
	 */
	public void setContent(IFhUlChoice content)
	{
		content_.clear();
		addContent(content);
		return;
	}

	/**
	 * Add method of property "content".
	 */
	public void addContent(IFhUlChoice content)
	{
		// Null is accepted here, but the serializing loops call methods on each entry and would
		// throw on it.
		content_.add(content);
		return;
	}

	/**
	 * Add method of property "content".
	 */
	public void addContent(IFhUlChoice[] array)
	{
		for (int i=0; i<array.length; i++) {
			addContent(array[i]);
		}
	}

	/**
	 * Size method of children "content".
	 */
	public int sizeContent()
	{
		return content_.size();
	}

	/**
	 * Getter method by index of property "content".
	 */
	public IFhUlChoice getContent(int index)
	{
		return (IFhUlChoice)content_.get(index);
	}

	/**
	 * Setter method by index of property "content".
	 */
	public void setContent(int index, IFhUlChoice content)
	{
		// The index must be in 0..size-1, or the list throws IndexOutOfBoundsException.
		content_.set(index, content);
		return;
	}

	/**
	 * Add method by index of property "content".
	 */
	public void addContent(int index, IFhUlChoice content)
	{
		// The index may range from 0 to size, where size appends at the end.
		content_.add(index, content);
		return;
	}

	/**
	 * Remove method by index of property "content".
	 */
	public void removeContent(int index)
	{
		content_.remove(index);
		return;
	}

	/**
	 * Remove method by property "content".
	 */
	public void removeContent(IFhUlChoice content)
	{
		// Removes only the first entry that equals content, using the entry's equals method.
		content_.remove(content);
		return;
	}

	/**
	 * Clear method of property "content".
	 */
	public void clearContent()
	{
		content_.clear();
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
		// The Writer and PrintWriter overloads build the same text and must be kept in step with
		// this one.
		str.append("<ul");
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
		if (spacing_ != null) {
			str.append(" spacing=");
			str.append("\"");
				str.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
			str.append("\"");
		}
		// Each child may add attributes to this start tag, which is why this loop runs before ">"
		// is written. Every child kind shown here writes nothing.
		for (int i=0, len=content_.size(); i<len; i++) {
			IFhUlChoice elt = (IFhUlChoice)content_.get(i);
			elt.makeTextAttribute(str);
		}
		str.append(">");
		// Child bodies are written in list order, the same order makeElement uses.
		for (int i=0, len=content_.size(); i<len; i++) {
			IFhUlChoice elt = (IFhUlChoice)content_.get(i);
			elt.makeTextElement(str);
		}
		str.append("</ul>");
		return;
	}

	/**
	 * Make text element.
	 */
	public void makeTextElement(Writer str) throws IOException
	{
		str.write("<ul");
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
		if (spacing_ != null) {
			str.write(" spacing=");
			str.write("\"");
				str.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
			str.write("\"");
		}
		for (int i=0, len=content_.size(); i<len; i++) {
			IFhUlChoice elt = (IFhUlChoice)content_.get(i);
			elt.makeTextAttribute(str);
		}
		str.write(">");
		for (int i=0, len=content_.size(); i<len; i++) {
			IFhUlChoice elt = (IFhUlChoice)content_.get(i);
			elt.makeTextElement(str);
		}
		str.write("</ul>");
		return;
	}

	/**
	 * Make text element.
	 */
	public void makeTextElement(PrintWriter str)
	{
		str.print("<ul");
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
		if (spacing_ != null) {
			str.print(" spacing=");
			str.print("\"");
				str.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
			str.print("\"");
		}
		for (int i=0, len=content_.size(); i<len; i++) {
			IFhUlChoice elt = (IFhUlChoice)content_.get(i);
			elt.makeTextAttribute(str);
		}
		str.print(">");
		for (int i=0, len=content_.size(); i<len; i++) {
			IFhUlChoice elt = (IFhUlChoice)content_.get(i);
			elt.makeTextElement(str);
		}
		str.print("</ul>");
		return;
	}

	/**
	 * Make text attribute.
	 */
	public void makeTextAttribute(StringBuffer str)
	{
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
	 * Getter method as string.
	 */
	public String getSpacingAsString()
	{
		return URelaxer.getString(getSpacing());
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
	/**
	 * Setter method by string.
	 */
	public void setSpacingByString(String str)
	{
		setSpacing(str);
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
		// Succeeds only for a "ul" element whose children are one or more ol, ul, dl or li
		// elements with nothing else left over. For each child, the first of the four tests that
		// fits wins. A nested ul is checked through its whole subtree before it counts.
		if (! URelaxer.isTargetElement(target, "ul")) {
			return false;
		}
		// The first child is mandatory: if none of the four tests pops it, the method returns
		// false before the loop.
		RStack v = new RStack(target);
		ret = false;
		// OneOrMore
		if (FhOl.isMatchHungry(v)) {
			ret = true;
		}
		else if (FhUl.isMatchHungry(v)) {
			ret = true;
		}
		else if (FhDl.isMatchHungry(v)) {
			ret = true;
		}
		else if (FhLi.isMatchHungry(v)) {
			ret = true;
		} else {
			return false;
		}
		// ZeroOrMore
		for (;;) {
			if (FhOl.isMatchHungry(v)) {
				ret = true;
			}
			else if (FhUl.isMatchHungry(v)) {
				ret = true;
			}
			else if (FhDl.isMatchHungry(v)) {
				ret = true;
			}
			else if (FhLi.isMatchHungry(v)) {
				ret = true;
			} else {
				break;
			}
		}
		// EOS
		if (! v.isEmptyElement()) {
			// A child of any other kind stops the loop and is still on the stack here, so the
			// whole list fails. For example, with children li, li, p, both li are consumed and p
			// stops the loop, so the stack is not empty and the result is false. An empty ul
			// already failed above.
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
		// The element is popped only on a match, so a failed test leaves the stack as it was for
		// the next alternative.
		if (isMatch(target)) {
			v.popElement();
			return true;
		}
		return false;
	}

}
