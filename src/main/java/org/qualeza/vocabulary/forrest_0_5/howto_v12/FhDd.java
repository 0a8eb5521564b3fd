/*
 * Maps a dd element, with optional id and xml:lang attributes and mixed content, to and from a
 * Java object. The content is a single ordered list of IFhFlowMixed items. Text is held as
 * RString, and each child element type has its own class, chosen during parsing by trying a fixed
 * sequence of matchers. As in FhAuthors, every input route ends in a DOM Document whose root
 * element is read by init from an RStack of its children. Output writes the attributes and then
 * the content in list order, either as DOM nodes or as text, and the static isMatch methods
 * validate content without building anything.
 */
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

public class FhDd
	implements Serializable, Cloneable
{
	private String id_;
	private String xmlLang_;
	/**
	 * Holds text and element children together in document order; entries are cast to IFhFlowMixed
	 * when read.
	 */
	private List content_ = new ArrayList();

	public FhDd() { super(); }
	/**
	 * Delegates to setup(FhDd), which clones each content item.
	 */
	public FhDd(FhDd value) { super(); setup(value); }

	/**
	 * Reads the element on top of stack and pops it, moving the caller's stack on by one.
	 */
	public FhDd(RStack stack) { super(); setup(stack); }
	public FhDd(Document document) { super(); setup(document.getDocumentElement()); }
	public FhDd(Element element) { super(); setup(element); }
	public FhDd(File file) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(file); }
	public FhDd(String uri) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(uri); }
	public FhDd(URL url) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(url); }
	public FhDd(InputStream inputStream) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(inputStream); }
	public FhDd(InputSource inputSource) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(inputSource); }
	public FhDd(Reader reader) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(reader); }

	/**
	 * Copies both attributes and replaces the content with clones of value's items, so the two
	 * objects share no content instances. A clone that is not an IFhFlowMixed fails the cast with
	 * ClassCastException.
	 */
	public void setup(FhDd value) 
	{
		this.setId(value.getId());

		this.setXmlLang(value.getXmlLang());

		this.content_.clear();
		int size = value.content_.size();
		for (int i = 0; i < size; i++) {
			this.addContent((IFhFlowMixed)((IFhFlowMixed)value.getContent(i)).clone());
		}
	}

	public void setup(Document document) 
	{ setup(document.getDocumentElement());	}

	public void setup(Element element) 
	{ init(element);	}

	/**
	 * Pops and reads without a name check; callers needing validation run isMatch(stack) first, as
	 * init does for each content type.
	 */
	public void setup(RStack stack) 
	{ init(stack.popElement()); }

	private void init(Element element) 
	{
		RStack stack = new RStack(element);
	// ATTRIBUTE
Element attr_Node = null;

	// attr_Node always refers to element itself, and both attributes are read from it.
	attr_Node = element;
		this.setId(URelaxer.getAttributePropertyAsString(attr_Node, "id"));
	attr_Node = element;
		this.setXmlLang(URelaxer.getAttributePropertyAsString(attr_Node, "xml:lang"));

	// Clearing makes a repeated setup replace earlier content rather than extend it.
	content_.clear();
	boolean hungry;
	
	// Each pass adds at most one item. The first matcher in this fixed order that accepts the
	// stack's current position wins and sets hungry, which skips every later check in that pass.
	// The loop repeats while a pass took something and stops at the first child no matcher
	// accepts, leaving the rest unread; with no children it ends after one empty pass.
	do {
		hungry = false;
	
		// Text is tried first; each constructor here must consume what it reads for the loop to
		// move forward.
		if (!hungry && RString.isMatch(stack)) { 
			this.addContent(new RString(stack));
			hungry = true;
		}
	
		// If two types could accept the same child, the one earlier in this sequence wins, so
		// moving a block changes which class that child becomes.
		if (!hungry && FhFigure.isMatch(stack)) { 
			this.addContent(new FhFigure(stack));
			hungry = true;
		}
	
		if (!hungry && FhImg.isMatch(stack)) { 
			this.addContent(new FhImg(stack));
			hungry = true;
		}
	
		if (!hungry && FhIcon.isMatch(stack)) { 
			this.addContent(new FhIcon(stack));
			hungry = true;
		}
	
		if (!hungry && FhLink.isMatch(stack)) { 
			this.addContent(new FhLink(stack));
			hungry = true;
		}
	
		if (!hungry && FhJump.isMatch(stack)) { 
			this.addContent(new FhJump(stack));
			hungry = true;
		}
	
		if (!hungry && FhFork.isMatch(stack)) { 
			this.addContent(new FhFork(stack));
			hungry = true;
		}
	
		if (!hungry && FhOl.isMatch(stack)) { 
			this.addContent(new FhOl(stack));
			hungry = true;
		}
	
		if (!hungry && FhUl.isMatch(stack)) { 
			this.addContent(new FhUl(stack));
			hungry = true;
		}
	
		if (!hungry && FhP.isMatch(stack)) { 
			this.addContent(new FhP(stack));
			hungry = true;
		}
	
		if (!hungry && FhNote.isMatch(stack)) { 
			this.addContent(new FhNote(stack));
			hungry = true;
		}
	
		if (!hungry && FhWarning.isMatch(stack)) { 
			this.addContent(new FhWarning(stack));
			hungry = true;
		}
	
		if (!hungry && FhFixme.isMatch(stack)) { 
			this.addContent(new FhFixme(stack));
			hungry = true;
		}
	
		if (!hungry && FhTable.isMatch(stack)) { 
			this.addContent(new FhTable(stack));
			hungry = true;
		}
	
		if (!hungry && FhSource.isMatch(stack)) { 
			this.addContent(new FhSource(stack));
			hungry = true;
		}
	
		if (!hungry && FhAcronym.isMatch(stack)) { 
			this.addContent(new FhAcronym(stack));
			hungry = true;
		}
	
		if (!hungry && FhStrong.isMatch(stack)) { 
			this.addContent(new FhStrong(stack));
			hungry = true;
		}
	
		if (!hungry && FhEm.isMatch(stack)) { 
			this.addContent(new FhEm(stack));
			hungry = true;
		}
	
		if (!hungry && FhDl.isMatch(stack)) { 
			this.addContent(new FhDl(stack));
			hungry = true;
		}
	
		if (!hungry && FhCode.isMatch(stack)) { 
			this.addContent(new FhCode(stack));
			hungry = true;
		}
	
		if (!hungry && FhSub.isMatch(stack)) { 
			this.addContent(new FhSub(stack));
			hungry = true;
		}
	
		if (!hungry && FhSup.isMatch(stack)) { 
			this.addContent(new FhSup(stack));
			hungry = true;
		}
	
		if (!hungry && FhBr.isMatch(stack)) { 
			this.addContent(new FhBr(stack));
			hungry = true;
		}
	
		// Tried last, so it gets a child only when every earlier matcher refused it.
		if (!hungry && FhAnchor.isMatch(stack)) { 
			this.addContent(new FhAnchor(stack));
			hungry = true;
		}
	} while (hungry);


	}

	/**
	 * Returns a deep copy via the copy constructor rather than Object.clone.
	 */
	public Object clone() 
	{
		FhDd value = new FhDd(this);

		return value;
	}

	/**
	 * Takes its document from targetNode, or uses targetNode itself when it is a Document. Each
	 * item adds its own nodes under the new dd element, which is attached to targetNode only after
	 * all content is in place.
	 */
	public void makeElement(Node targetNode) 
	{
		Document document = null;
		if (targetNode instanceof Document) {
			document = (Document)targetNode;
		} else {
			document = targetNode.getOwnerDocument();
		}
		Element targetElement = document.createElement("dd");
		if (this.id_ != null) { URelaxer.setAttributePropertyByString(targetElement, "id", this.id_); }
		if (this.xmlLang_ != null) { URelaxer.setAttributePropertyByString(targetElement, "xml:lang", this.xmlLang_); }
		int size = content_.size();
		for (int i = 0; i < size; i++) {	
			IFhFlowMixed value = (IFhFlowMixed)content_.get(i);

			value.makeElement(targetElement);
		}
		targetNode.appendChild(targetElement);
	}

	/**
	 * Converts with File.toURL and reads through the URL path.
	 */
	public void setup(File file) 
		throws IOException,SAXException,ParserConfigurationException
	{ 
		setup(file.toURL());	
	}

	/**
	 * Parses uri with UJAXP, then reads the document's root element.
	 */
	public void setup(String uri) 
		throws IOException,SAXException,ParserConfigurationException
	{ 
		Document document = UJAXP.getDocument(uri, 0);
		setup(document);	
	}

	public void setup(URL url) 
		throws IOException,SAXException,ParserConfigurationException
	{ 
		Document document = UJAXP.getDocument(url, 0);
		setup(document);	
	}

	public void setup(InputStream inputStream) 
		throws IOException,SAXException,ParserConfigurationException
	{ 
		Document document = UJAXP.getDocument(inputStream, 0);
		setup(document);	
	}

	public void setup(InputSource inputSource) 
		throws IOException,SAXException,ParserConfigurationException
	{ 
		Document document = UJAXP.getDocument(inputSource, 0);
		setup(document);	
	}

	public void setup(Reader reader) 
		throws IOException,SAXException,ParserConfigurationException
	{ 
		Document document = UJAXP.getDocument(reader, 0);
		setup(document);	
	}

	/**
	 * Returns a new document whose root element is this dd.
	 */
	public Document makeDocument() 
		throws ParserConfigurationException
	{
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}

	/**
	 * These convenience forms wrap text in an RString: setContent replaces the whole list with
	 * that one item, and addContent appends it.
	 */
	public  void setContent(String value) { setContent(new RString(value)); }
	public  void addContent(String value) { addContent(new RString(value)); }
	public void setContentByString(String string) { setContent(new RString(string)); }
	public void addContentByString(String string) { addContent(new RString(string)); }
	/**
	 * A DOM node is wrapped through RString's Node constructor and stored as an RString item.
	 */
	public  void setContent(Node node) { setContent(new RString(node)); }
	public  void addContent(Node node) { addContent(new RString(node)); }

	public String getId() { return id_; }
	public void setId(String value) { this.id_ = value; }
	public String getXmlLang() { return xmlLang_; }
	public void setXmlLang(String value) { this.xmlLang_ = value; }

	/**
	 * Returns a new array, so changing it leaves the list alone, though the items themselves are
	 * shared.
	 */
	public IFhFlowMixed[] getContent() { 
		IFhFlowMixed values[] = new IFhFlowMixed[content_.size()];
		return (IFhFlowMixed[])(IFhFlowMixed[])content_.toArray(values); 
	}
	/**
	 * Clears first, so a null array throws NullPointerException with the list already empty.
	 */
	public void setContent(IFhFlowMixed[] value) { 
		content_.clear(); 
		for (int i = 0; i < value.length; i++) { addContent(value[i]); } 
	}
	public void setContent(IFhFlowMixed value) { content_.clear(); addContent(value); }
	/**
	 * Appends without a null check; the writers later call methods on every item.
	 */
	public void addContent(IFhFlowMixed value) { content_.add(value); }
	public void addContent(IFhFlowMixed[] value) { 
		for (int i = 0; i < value.length; i++) { addContent(value[i]); } 
	}
	public int sizeContent() { return content_.size(); }
	/**
	 * The index-based methods follow List rules and throw IndexOutOfBoundsException outside
	 * 0..size-1, or outside 0..size for the inserting addContent.
	 */
	public IFhFlowMixed getContent(int i) { return (IFhFlowMixed)content_.get(i); }
	public void setContent(int i, IFhFlowMixed s) { content_.set(i, s); }
	public void addContent(int i, IFhFlowMixed s) { content_.add(i, s); }
	public void removeContent(int i) { content_.remove(i); }
	/**
	 * Removes the first item equal by equals, or nothing if there is none.
	 */
	public void removeContent(IFhFlowMixed s) { content_.remove(s); }
	public void clearContent() { content_.clear(); }

	public String makeTextDocument() 
	{
		StringBuffer buf = new StringBuffer();
		makeTextElement(buf);
		return new String(buf);	
	}
	/**
	 * Writes the start tag in two stages: its own attributes, then every item's makeTextAttribute
	 * output, before closing the tag with >. Each item's makeTextElement output follows, then
	 * </dd>. An object with no attributes and no content gives <dd></dd>.
	 */
	public void makeTextElement(StringBuffer buf) 
	{
		int size = 0;

	buf.append("<dd");
	if (this.id_ != null) {
		buf.append(" ");
		buf.append("id");
		buf.append("=");
		buf.append("\"");
		buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
		buf.append("\"");
	}
	if (this.xmlLang_ != null) {
		buf.append(" ");
		buf.append("xml:lang");
		buf.append("=");
		buf.append("\"");
		buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
		buf.append("\"");
	}
	// This pass lets each content item add attributes to the dd start tag, so it has to run before
	// > closes that tag.
	size = content_.size();
	for (int i = 0; i < size; i++) {	
		IFhFlowMixed value = (IFhFlowMixed)content_.get(i);
		value.makeTextAttribute(buf);
	}
	buf.append(">");
	// The second pass writes each item's own text in list order.
	size = content_.size();
	for (int i = 0; i < size; i++) {	
		IFhFlowMixed value = (IFhFlowMixed)content_.get(i);

		value.makeTextElement(buf);
	}
	buf.append("</dd>");
	}
	/**
	 * Same output as the StringBuffer form, sent to a Writer; an IOException stops it midway with
	 * part of the element already written.
	 */
	public void makeTextElement(Writer out) throws IOException
	{
		int size = 0;

	out.write("<dd");
	if (this.id_ != null) {
		out.write(" ");
		out.write("id");
		out.write("=");
		out.write("\"");
		out.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
		out.write("\"");
	}
	if (this.xmlLang_ != null) {
		out.write(" ");
		out.write("xml:lang");
		out.write("=");
		out.write("\"");
		out.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
		out.write("\"");
	}
	size = content_.size();
	for (int i = 0; i < size; i++) {	
		IFhFlowMixed value = (IFhFlowMixed)content_.get(i);
		value.makeTextAttribute(out);
	}
	out.write(">");
	size = content_.size();
	for (int i = 0; i < size; i++) {	
		IFhFlowMixed value = (IFhFlowMixed)content_.get(i);

		value.makeTextElement(out);
	}
	out.write("</dd>");
	}
	/**
	 * Same output for a PrintWriter, which throws no IOException, so failures show only through
	 * the writer's error state.
	 */
	public void makeTextElement(PrintWriter out) 
	{
		int size = 0;

	out.print("<dd");
	if (this.id_ != null) {
		out.print(" ");
		out.print("id");
		out.print("=");
		out.print("\"");
		out.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
		out.print("\"");
	}
	if (this.xmlLang_ != null) {
		out.print(" ");
		out.print("xml:lang");
		out.print("=");
		out.print("\"");
		out.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
		out.print("\"");
	}
	size = content_.size();
	for (int i = 0; i < size; i++) {	
		IFhFlowMixed value = (IFhFlowMixed)content_.get(i);
		value.makeTextAttribute(out);
	}
	out.print(">");
	size = content_.size();
	for (int i = 0; i < size; i++) {	
		IFhFlowMixed value = (IFhFlowMixed)content_.get(i);

		value.makeTextElement(out);
	}
	out.print("</dd>");
	}

	/**
	 * Write nothing: dd adds no attributes to an enclosing start tag.
	 */
	public void makeTextAttribute(StringBuffer buf) {}
	public void makeTextAttribute(Writer out) throws IOException {}
	public void makeTextAttribute(PrintWriter out) {}

	public String getIdAsString() { return URelaxer.getString(this.getId()); }
	public String getXmlLangAsString() { return URelaxer.getString(this.getXmlLang()); }

	public void setIdByString(String string) { setId(string); }
	public void setXmlLangByString(String string) { setXmlLang(string); }
	/**
	 * Falls back to Object.toString if building the text throws, for example on a null content
	 * item.
	 */
	public String toString() 
	{
		try { return makeTextDocument(); } catch (Exception ex) { return super.toString(); }
	}

	/**
	 * Checks the name, then runs the content rule on a private RStack, so no outside stack
	 * changes; attributes are not checked.
	 */
	static public boolean isMatch(Element element) 
	{
		if (! URelaxer.isTargetElement(element, "dd")) {
			return false;
		}

		RStack stack = new RStack(element);
		boolean match = false;
		boolean hungry;
		if (RString.isMatch(stack)) { 
			match = true;
		}
	
		// Unlike init, every check runs in each pass, so one pass can consume several children of
		// different types in this order, and the loop repeats until a whole pass consumes nothing.
		// For children A, B, A where B's matcher comes before A's, the first pass takes only the
		// first A, the second takes B and then the second A, and a third, empty pass ends the
		// loop.
		do {
			hungry = false;
		if (FhFigure.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhImg.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhIcon.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhLink.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhJump.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhFork.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhOl.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhUl.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhP.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhNote.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhWarning.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhFixme.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhTable.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhSource.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhAcronym.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhStrong.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhEm.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhDl.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhCode.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhSub.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhSup.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhBr.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FhAnchor.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		} while (hungry);
	
		// A child still on the stack after the loop is content no matcher accepted, so the element
		// is rejected.
		if (! stack.isEmptyElement()) {
			return false;
		}

		return true;
	}

	/**
	 * Peeks only, leaving the caller's stack unchanged; an empty stack gives false.
	 */
	static public boolean isMatch(RStack stack) 
	{
		Element element = (Element)stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}

	/**
	 * Pops the top element only on a match, so a failed test leaves the stack as it was for the
	 * next matcher.
	 */
	static public boolean isMatchHungry(RStack stack) 
	{
		Element element = (Element)stack.peekElement();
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
