/*
 * Maps a part element to an object and back: it is read from a DOM element, a document, or a
 * document parsed from a file, URI, URL, stream, input source or reader, and written out as a DOM
 * element or as markup text. Reading goes through init, which takes the title from an RStack over
 * the child elements and then collects FhFaq and nested FhPart children, in order, into the
 * content list. The static isMatch methods test an element against the same shape without building
 * objects. The Hungry variant pops the element from a caller's stack only when it fits, which is
 * how init consumes nested parts.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class FhPart implements java.io.Serializable, Cloneable, IFhPartChoice, IFhFaqsChoice {
	private String id_;
	private String xmlLang_;
	private FhTitle title_;
	/**
	 * Holds the FhFaq and nested FhPart children in document order; every entry is cast to
	 * IFhPartChoice when read, so only that type should be added.
	 */
	private List content_ = new ArrayList();

	public FhPart() {
		super();
	}

	/**
	 * Makes a deep copy through setup(FhPart), cloning the title and every child.
	 */
	public FhPart(FhPart source) {
		setup(source);
	}

	public FhPart(RStack istack) {
		setup(istack);
	}

	public FhPart(Document document) {
		setup(document.getDocumentElement());
	}

	public FhPart(Element element) {
		setup(element);
	}

	public FhPart(java.io.File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public FhPart(String uri) throws IOException, SAXException, ParserConfigurationException {
		setup(uri);
	}

	public FhPart(java.net.URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public FhPart(java.io.InputStream istream) throws IOException, SAXException, ParserConfigurationException {
		setup(istream);
	}

	public FhPart(org.xml.sax.InputSource isource) throws IOException, SAXException, ParserConfigurationException {
		setup(isource);
	}

	public FhPart(java.io.Reader ireader) throws IOException, SAXException, ParserConfigurationException {
		setup(ireader);
	}

	/**
	 * Copies id and language, then clones the title and each child so the copy shares no child
	 * objects with the source. The content list is cleared first, so reusing an instance replaces
	 * its children rather than appending to them; the title is left as it was when the source has
	 * none.
	 */
	public void setup(FhPart source) {
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		if (source.title_ != null)
			setTitle((FhTitle)source.getTitle().clone());
		content_.clear();
		for (int i = 0, n = source.content_.size(); i < n; i++)
			addContent((IFhPartChoice)source.getContent(i).clone());
	}

	public void setup(Document document) {
		setup(document.getDocumentElement());
	}

	public void setup(Element element) {
		init(element);
	}

	/**
	 * Pops the next element off the caller's stack, so the stack moves past this part.
	 */
	public void setup(RStack istack) {
		init(istack.popElement());
	}

	/**
	 * The title is read first because it is the first child. The loop then keeps taking FhFaq or
	 * part children until the next child is neither, and leaves any remaining children unread.
	 * Each constructor given ielements pops its element from it, which is what moves the loop
	 * forward.
	 */
	private void init(Element element) {
		RStack ielements = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		setTitle(new FhTitle(ielements));
		content_.clear();
		for (;;) {
			if (FhFaq.isMatch(ielements)) {
				addContent(new FhFaq(ielements));
				continue;
			}
			if (isMatch(ielements)) {
				addContent(new FhPart(ielements));
				continue;
			}
			break;
		}
	}

	public Object clone() {
		return (new FhPart(this));
	}

	/**
	 * Builds the children into the new element before appending it to target; a Document target
	 * serves as its own owner document. The title is written before the content, matching the
	 * order init reads.
	 */
	public void makeElement(Node target) {
		Document document = (target instanceof Document) ? (Document)target : target.getOwnerDocument();
		Element element = document.createElement("part");
		if (id_ != null)
			URelaxer.setAttributePropertyByString(element, "id", id_);
		if (xmlLang_ != null)
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		title_.makeElement(element);
		for (int i = 0, n = content_.size(); i < n; i++) {
			IFhPartChoice value = (IFhPartChoice)content_.get(i);
			value.makeElement(element);
		}
		target.appendChild(element);
	}

	/**
	 * The file is turned into a URL and parsed the same way as the URL overload.
	 */
	public void setup(java.io.File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file.toURL());
	}

	/**
	 * Each of these sources is parsed to a Document by UJAXP.getDocument and then read from its
	 * root element.
	 */
	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(uri, 0));
	}

	public void setup(java.net.URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(java.io.InputStream istream) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(istream, 0));
	}

	public void setup(org.xml.sax.InputSource isource) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(isource, 0));
	}

	public void setup(java.io.Reader ireader) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(ireader, 0));
	}

	public Document makeDocument() throws ParserConfigurationException {
		Document result = UJAXP.makeDocument();
		makeElement(result);
		return result;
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

	public FhTitle getTitle() {
		return title_;
	}

	public void setTitle(FhTitle title) {
		title_ = title;
	}

	/**
	 * Returns a new array, so changing the array does not change the list, although the child
	 * objects themselves are shared.
	 */
	public IFhPartChoice[] getContent() {
		IFhPartChoice[] result = new IFhPartChoice[content_.size()];
		return ((IFhPartChoice[])content_.toArray(result));
	}

	/**
	 * Replaces every existing child with the given ones, in array order.
	 */
	public void setContent(IFhPartChoice[] content) {
		content_.clear();
		for (int i = 0; i < content.length; i++)
			addContent(content[i]);
	}

	public void setContent(IFhPartChoice value) {
		content_.clear();
		addContent(value);
	}

	public void addContent(IFhPartChoice value) {
		content_.add(value);
	}

	public void addContent(IFhPartChoice[] content) {
		for (int i = 0; i < content.length; i++)
			addContent(content[i]);
	}

	public int sizeContent() {
		return content_.size();
	}

	public IFhPartChoice getContent(int i) {
		return (IFhPartChoice)content_.get(i);
	}

	public void setContent(int i, IFhPartChoice value) {
		content_.set(i, value);
	}

	public void addContent(int i, IFhPartChoice value) {
		content_.add(i, value);
	}

	public void removeContent(int i) {
		content_.remove(i);
	}

	public void removeContent(IFhPartChoice value) {
		content_.remove(value);
	}

	public void clearContent() {
		content_.clear();
	}

	public String makeTextDocument() {
		StringBuffer target = new StringBuffer();
		makeTextElement(target);
		return (new String(target));
	}

	/**
	 * Writes id and xml:lang, then lets each child add attributes through makeTextAttribute before
	 * the start tag is closed, then the title and the children as nested markup. Attribute values
	 * go through escapeAttrQuot because they sit inside double quotes. The Writer and PrintWriter
	 * overloads produce the same text.
	 */
	public void makeTextElement(StringBuffer target) {
		target.append("<part");
		if (id_ != null) {
			target.append(" id=\"");
			target.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			target.append("\"");
		}
		if (xmlLang_ != null) {
			target.append(" xml:lang=\"");
			target.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			target.append("\"");
		}
		for (int i = 0, n = content_.size(); i < n; i++) {
			IFhPartChoice value = (IFhPartChoice)content_.get(i);
			value.makeTextAttribute(target);
		}
		target.append(">");
			title_.makeTextElement(target);
			for (int i = 0, n = content_.size(); i < n; i++) {
				IFhPartChoice value = (IFhPartChoice)content_.get(i);
				value.makeTextElement(target);
			}
		target.append("</part>");
	}

	public void makeTextElement(Writer target) throws IOException {
		target.write("<part");
		if (id_ != null) {
			target.write(" id=\"");
			target.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			target.write("\"");
		}
		if (xmlLang_ != null) {
			target.write(" xml:lang=\"");
			target.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			target.write("\"");
		}
		for (int i = 0, n = content_.size(); i < n; i++) {
			IFhPartChoice value = (IFhPartChoice)content_.get(i);
			value.makeTextAttribute(target);
		}
		target.write(">");
			title_.makeTextElement(target);
			for (int i = 0, n = content_.size(); i < n; i++) {
				IFhPartChoice value = (IFhPartChoice)content_.get(i);
				value.makeTextElement(target);
			}
		target.write("</part>");
	}

	public void makeTextElement(PrintWriter target) {
		target.print("<part");
		if (id_ != null) {
			target.print(" id=\"");
			target.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			target.print("\"");
		}
		if (xmlLang_ != null) {
			target.print(" xml:lang=\"");
			target.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			target.print("\"");
		}
		for (int i = 0, n = content_.size(); i < n; i++) {
			IFhPartChoice value = (IFhPartChoice)content_.get(i);
			value.makeTextAttribute(target);
		}
		target.print(">");
			title_.makeTextElement(target);
			for (int i = 0, n = content_.size(); i < n; i++) {
				IFhPartChoice value = (IFhPartChoice)content_.get(i);
				value.makeTextElement(target);
			}
		target.print("</part>");
	}

	/**
	 * A part adds no attributes to an enclosing start tag, so these are empty; an enclosing part
	 * calls them on each child in makeTextElement.
	 */
	public void makeTextAttribute(StringBuffer target) {
		/* empty */
	}

	public void makeTextAttribute(Writer target) throws IOException {
		/* empty */
	}

	public void makeTextAttribute(PrintWriter target) {
		/* empty */
	}

	public String getIdAsString() {
		return URelaxer.getString(getId());
	}

	public String getXmlLangAsString() {
		return URelaxer.getString(getXmlLang());
	}

	public void setIdByString(String value) {
		setId(value);
	}

	public void setXmlLangByString(String value) {
		setXmlLang(value);
	}

	/**
	 * Any exception while building the text falls back to Object's identity string, so toString
	 * itself does not throw.
	 */
	public String toString() {
		try {
			return (makeTextDocument());
		}
		catch (Exception error) {
			return (super.toString());
		}
	}

	/**
	 * Accepts a part element only when it has a title, then at least one FhFaq or nested part,
	 * then any number more of either, and nothing left over. For example, title, faq, faq matches.
	 * A title alone fails at the first choice, and title, faq followed by some other element fails
	 * the final empty check. Each Hungry call pops what it matches from ielements, which is how
	 * the checks walk the children in order.
	 */
	static public boolean isMatch(Element element) {
		if (! URelaxer.isTargetElement(element, "part"))
			return (false);
		RStack ielements = new RStack(element);
		boolean usable = false;
		if (! FhTitle.isMatchHungry(ielements))
			return (false);
		usable = true;
		if (FhFaq.isMatchHungry(ielements)) {
			usable = true;
		}
		else if (isMatchHungry(ielements)) {
			usable = true;
		}
		else
			return (false);
		for (;;) {
			if (FhFaq.isMatchHungry(ielements)) {
				usable = true;
				continue;
			}
			if (isMatchHungry(ielements)) {
				usable = true;
				continue;
			}
			break;
		}
		if (! ielements.isEmptyElement())
			return (false);
		return (true);
	}

	/**
	 * Peeks without popping, so the caller's stack is unchanged whether or not it matches; an
	 * empty stack gives false.
	 */
	static public boolean isMatch(RStack istack) {
		Element element = istack.peekElement();
		if (element == null)
			return (false);
		return (isMatch(element));
	}

	/**
	 * Pops the top element only on a match and leaves the stack as it was on failure.
	 */
	static public boolean isMatchHungry(RStack istack) {
		Element element = istack.peekElement();
		if (element == null)
			return (false);
		if (isMatch(element)) {
			istack.popElement();
			return (true);
		}
		return (false);
	}
}
