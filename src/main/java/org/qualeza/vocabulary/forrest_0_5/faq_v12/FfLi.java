/*
 * Models one li element as an object holding optional id and xml:lang attribute values plus an
 * ordered list of flow content items. Input arrives as a file, URL, href, stream, reader or input
 * source. It is parsed into a DOM document by UJAXP, and its root element is read by init, which
 * walks the children through an RStack and turns each child it accepts into a typed content item.
 * Output goes back out as DOM nodes through makeElement, or as markup text through the
 * makeTextElement overloads, each recursing into the content items in list order. The static
 * isMatch methods let a parent's parser test an li element on its own stack, and isMatchHungry
 * also consumes it.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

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
 * Implements both choice interfaces, so an instance can be stored wherever those choice types are
 * accepted; clone gives a deep copy of the content list.
 */
public class FfLi implements Serializable, Cloneable, IFfOlChoice
                                            ,IFfUlChoice
 {
	/**
	 * Null means the id attribute is absent, and both DOM and text output skip it in that case.
	 */
	private  String id_;
	/**
	 * Same null rule as id_, for the xml:lang attribute.
	 */
	private  String xmlLang_;
	/**
	 * Content items in document order; every element must be an IFfFlowMixed, since each reader
	 * casts items on the way out.
	 */
	private List content_ = new ArrayList();

	public FfLi() {}

	public FfLi(FfLi source) {
		setup(source);
	}

	/**
	 * Takes the next element off the caller's stack, so the caller's position moves past this li.
	 */
	public FfLi(RStack target) {
		setup(target);
	}

	/**
	 * Reads only the document's root element.
	 */
	public FfLi(Document document) {
		setup((Element)document.getDocumentElement());
	}

	public FfLi(Element element) {
		setup(element);
	}

	public FfLi(File file)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(file);
	}

	public FfLi(String href)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(href);
	}

	public FfLi(URL url)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(url);
	}

	public FfLi(InputStream istream)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(istream);
	}

	public FfLi(InputSource isource)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(isource);
	}

	public FfLi(Reader reader)
		throws IOException,
			SAXException,
			ParserConfigurationException
	{
		setup(reader);
	}

	/**
	 * Copies the attribute strings and deep copies each content item through its clone, clearing
	 * the list first so calling this on a filled object replaces its content rather than appending
	 * to it.
	 */
	public void setup(FfLi source) {
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		content_.clear();
		for (int i = 0, size = source.content_.size(); i < size; i++) {
			addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)(source.getContent(i)).clone());
		}
	}

	public void setup(Document document) {
		setup((Element)document.getDocumentElement());
	}

	public void setup(Element node) {
		init(node);
	}

	/**
	 * Pops rather than peeks, which is how a parent parse moves on to its next child.
	 */
	public void setup(RStack target) {
		init(target.popElement());
	}

	private void init(Element element) {
		// A fresh stack over this element's children; the parent's stack is not touched here.
		RStack target = new RStack(element);
		id_ = (String)URelaxer.getAttributePropertyAsString(element,"id");
		xmlLang_ = (String)URelaxer.getAttributePropertyAsString(element,"xml:lang");
		content_.clear();
		// Each pass tries the types in this fixed order and keeps the first that matches, so when
		// two types could accept the same child the earlier one wins. The loop stops at the first
		// child no type accepts: if three children match in turn and the fourth matches none,
		// content_ ends with three items and the fourth and later children are not read.
		for (;;) {
			if (RString.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.RString)(new RString(target))));
				continue;
			}
			if (FfFigure.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfFigure)(new FfFigure(target))));
				continue;
			}
			if (FfImg.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfImg)(new FfImg(target))));
				continue;
			}
			if (FfIcon.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfIcon)(new FfIcon(target))));
				continue;
			}
			if (FfLink.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfLink)(new FfLink(target))));
				continue;
			}
			if (FfJump.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfJump)(new FfJump(target))));
				continue;
			}
			if (FfFork.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfFork)(new FfFork(target))));
				continue;
			}
			if (FfUl.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfUl)(new FfUl(target))));
				continue;
			}
			if (FfP.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfP)(new FfP(target))));
				continue;
			}
			if (FfFixme.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfFixme)(new FfFixme(target))));
				continue;
			}
			if (FfTable.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfTable)(new FfTable(target))));
				continue;
			}
			if (FfOl.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfOl)(new FfOl(target))));
				continue;
			}
			if (FfSource.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfSource)(new FfSource(target))));
				continue;
			}
			if (FfNote.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfNote)(new FfNote(target))));
				continue;
			}
			if (FfWarning.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfWarning)(new FfWarning(target))));
				continue;
			}
			if (FfAcronym.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfAcronym)(new FfAcronym(target))));
				continue;
			}
			if (FfStrong.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfStrong)(new FfStrong(target))));
				continue;
			}
			if (FfEm.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfEm)(new FfEm(target))));
				continue;
			}
			if (FfDl.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfDl)(new FfDl(target))));
				continue;
			}
			if (FfCode.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfCode)(new FfCode(target))));
				continue;
			}
			if (FfSub.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfSub)(new FfSub(target))));
				continue;
			}
			if (FfSup.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfSup)(new FfSup(target))));
				continue;
			}
			if (FfBr.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfBr)(new FfBr(target))));
				continue;
			}
			if (FfAnchor.isMatch(target)) {
				addContent((org.qualeza.vocabulary.forrest_0_5.faq_v12.IFfFlowMixed)((org.qualeza.vocabulary.forrest_0_5.faq_v12.FfAnchor)(new FfAnchor(target))));
				continue;
			}
			// Reached only when no type matched in this pass.
			break;
		}
	}

	/**
	 * Goes through the copy constructor, so content items are cloned too, not shared.
	 */
	public Object clone() {
		return new FfLi(this);
	}

	/**
	 * A Document parent is used directly as the node factory, because a Document's own owner
	 * document is null. The new element gets its attributes first, then each content item builds
	 * its nodes under it in list order, and it is appended after any children the parent already
	 * has.
	 */
	public void makeElement(Node parent) {
		Document document;
		if (parent instanceof Document) {
			document = (Document)parent;
		} else {
			document = parent.getOwnerDocument();
		}
		Element element = document.createElement("li");
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(element,"id",id_);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
		}
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
			value.makeElement(element);
		}
		// Appended only after it is filled, so the parent never holds a partly built li.
		parent.appendChild(element);
	}

	public void setup(File file)
		throws IOException,
				SAXException,
				ParserConfigurationException
	{
		// Converts the file to a URL and parses through the URL overload.
		setup(file.toURL());
	}

	public void setup(String href)
		throws IOException,
				SAXException,
				ParserConfigurationException
	{
		// Each parse overload builds a document and hands it to setup(Document), so every input
		// kind ends in init reading the root element.
		setup(UJAXP.getDocument(href,0));
	}

	public void setup(URL url)
		throws IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(UJAXP.getDocument(url,0));
	}

	public void setup(InputStream istream)
		throws IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(UJAXP.getDocument(istream,0));
	}

	public void setup(InputSource isource)
		throws IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(UJAXP.getDocument(isource,0));
	}

	public void setup(Reader reader)
		throws IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(UJAXP.getDocument(reader,0));
	}

	/**
	 * Builds a fresh document whose root is this li.
	 */
	public Document makeDocument()
		throws ParserConfigurationException
	{
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}

	/**
	 * Replaces all content with one RString built from the text; setContentByString does the same.
	 */
	public void setContent(String content) {
		setContent((IFfFlowMixed)(new RString(content)));
	}

	public void addContent(String content) {
		addContent((IFfFlowMixed)(new RString(content)));
	}

	public void setContentByString(String content) {
		setContent((IFfFlowMixed)(new RString(content)));
	}

	public void addContentByString(String content) {
		addContent((IFfFlowMixed)(new RString(content)));
	}

	/**
	 * Wraps the node in an RString and makes it the only item.
	 */
	public void setContent(Node content) {
		setContent((IFfFlowMixed)(new RString(content)));
	}

	public void addContent(Node content) {
		addContent((IFfFlowMixed)(new RString(content)));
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

	/**
	 * Returns a new array, so reordering it leaves content_ alone, though the items themselves are
	 * shared.
	 */
	public IFfFlowMixed[] getContent() {
		IFfFlowMixed[] vector = new IFfFlowMixed[content_.size()];
		vector = (IFfFlowMixed[])content_.toArray(vector);
		return vector;
	}

	/**
	 * Clears before adding, so an empty array leaves no content, and a null array throws after the
	 * list has already been cleared.
	 */
	public void setContent(IFfFlowMixed[] vector) {
		content_.clear();
		for (int i = 0; i < vector.length; i++) addContent(vector[i]);
	}

	public void setContent(IFfFlowMixed content) {
		content_.clear();
		addContent(content);
	}

	public void addContent(IFfFlowMixed content) {
		content_.add(content);
	}

	public void addContent(IFfFlowMixed[] vector) {
		for (int i = 0; i < vector.length; i++) addContent(vector[i]);
	}

	public int sizeContent() {
		return content_.size();
	}

	/**
	 * Throws IndexOutOfBoundsException when index is outside zero to sizeContent() minus one.
	 */
	public IFfFlowMixed getContent(int index) {
		return (IFfFlowMixed)content_.get(index);
	}

	public void setContent(int index, IFfFlowMixed content) {
		content_.set(index,content);
	}

	/**
	 * Index may equal sizeContent(), which appends at the end.
	 */
	public void addContent(int index, IFfFlowMixed content) {
		content_.add(index,content);
	}

	public void removeContent(int index) {
		content_.remove(index);
	}

	/**
	 * Removes only the first item equal to content by its equals method; an absent item leaves the
	 * list unchanged.
	 */
	public void removeContent(IFfFlowMixed content) {
		content_.remove(content);
	}

	public void clearContent() {
		content_.clear();
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		this.makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Writes the start tag, lets every content item add attributes to that tag before it is
	 * closed, then writes each item's element text. For example, with id set, no xml:lang and no
	 * content, the output is <li id=", the escaped id, then "></li>.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<li");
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
		// This pass must run before the closing > is written, since anything an item writes here
		// lands inside the li start tag.
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</li>");
	}

	/**
	 * Same output as the StringBuffer version, written to a Writer; an IOException from the writer
	 * passes to the caller and can leave a partial tag already written.
	 */
	public void makeTextElement(Writer buffer)
		throws IOException
	{
		buffer.write("<li");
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
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</li>");
	}

	/**
	 * Same output again on a PrintWriter, which reports no IOException itself.
	 */
	public void makeTextElement(PrintWriter buffer) {
		buffer.print("<li");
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
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		for (int i = 0, size = content_.size(); i < size; i++) {
			IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</li>");
	}

	/**
	 * Empty, so an li adds nothing to an enclosing start tag when it is a content item there.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer buffer)
		throws IOException
	{
	}

	public void makeTextAttribute(PrintWriter buffer) {
	}

	public String getIdAsString() {
		return URelaxer.getString(getId());
	}

	public String getXmlLangAsString() {
		return URelaxer.getString(getXmlLang());
	}

	public void setIdByString(String id) {
		setId(id);
	}

	public void setXmlLangByString(String xmlLang) {
		setXmlLang(xmlLang);
	}

	/**
	 * Any exception while building the text falls back to Object's default identity string.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception ignore) {}
		return super.toString();
	}

	/**
	 * True only when the element is named li and the hungry matchers below consume all of its
	 * child elements, trying types in the same order as init; a single child that no type takes
	 * leaves the stack non-empty and fails the test.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element,"li")) return false;
		RStack target = new RStack(element);
		boolean match = false;
		if (RString.isMatch(target)) match = true;
		for (;;) {
			if (FfFigure.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfImg.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfIcon.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfLink.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfJump.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfFork.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfUl.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfP.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfFixme.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfTable.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfOl.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfSource.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfNote.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfWarning.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfAcronym.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfStrong.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfEm.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfDl.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfCode.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfSub.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfSup.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfBr.isMatchHungry(target)) {
				match = true;
				continue;
			}
			if (FfAnchor.isMatchHungry(target)) {
				match = true;
				continue;
			}
			break;
		}
		// Anything left on the stack is a child no type accepted.
		if (!target.isEmptyElement()) return false;
		return true;
	}

	/**
	 * Peeks without popping, so the caller's stack is unchanged; an empty stack gives false.
	 */
	public static boolean isMatch(RStack target) {
		Element element = target.peekElement();
		if (element == null) return false;
		return isMatch(element);
	}

	/**
	 * Pops the element only on a match, so repeated calls walk a run of li siblings and stop at
	 * the first one that fails.
	 */
	public static boolean isMatchHungry(RStack target) {
		Element element = target.peekElement();
		if (element == null) return false;
		if (isMatch(element)) {
			target.popElement();
			return true;
		}
		return false;
	}
}
