/*
 * Binds a "dd" element to an object holding optional id and xml:lang attributes and an ordered
 * list of flow content typed IFfFlowMixed. Source-based constructors and setup overloads parse
 * through UJAXP into a DOM Document and pass its document element to init. init reads the
 * attributes, then fills content_ item by item from an RStack built over the element. Output runs
 * the other way, either as DOM nodes through makeElement and makeDocument or as markup through the
 * makeTextElement overloads, each delegating to the children in list order. The static isMatch and
 * isMatchHungry methods let a parent test the next element on a shared RStack, and optionally
 * consume it, before building an FfDd from it.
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

public class FfDd
	implements Serializable, Cloneable
{
	/**
	 * Null means the attribute is left off by makeElement and by every makeTextElement overload.
	 */
	private String id_;
	private String xmlLang_;
	/**
	 * Raw list whose entries are all expected to be IFfFlowMixed, since the getters and output
	 * loops cast each entry to that type. List order is document order and is kept on output.
	 */
	private List content_ = new ArrayList();

	public FfDd() { super(); }
	/**
	 * Deep copy: the strings are shared and the children are cloned (see setup(FfDd)).
	 */
	public FfDd(FfDd value) { super(); setup(value); }

	public FfDd(RStack stack) { super(); setup(stack); }
	public FfDd(Document document) { super(); setup(document.getDocumentElement()); }
	public FfDd(Element element) { super(); setup(element); }
	public FfDd(File file) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(file); }
	public FfDd(String uri) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(uri); }
	public FfDd(URL url) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(url); }
	public FfDd(InputStream inputStream) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(inputStream); }
	public FfDd(InputSource inputSource) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(inputSource); }
	public FfDd(Reader reader) 
		throws IOException,SAXException,ParserConfigurationException
	{ super(); setup(reader); }

	/**
	 * Replaces this object's state with a copy of value. Each child is cloned, so later edits to
	 * value's children do not reach this object. A child that is not IFfFlowMixed throws
	 * ClassCastException.
	 */
	public void setup(FfDd value) 
	{
		this.setId(value.getId());

		this.setXmlLang(value.getXmlLang());

		// Clearing first makes setup replace rather than append when it is called on an object
		// that already holds content.
		this.content_.clear();
		int size = value.content_.size();
		for (int i = 0; i < size; i++) {
			this.addContent((IFfFlowMixed)((IFfFlowMixed)value.getContent(i)).clone());
		}
	}

	public void setup(Document document) 
	{ setup(document.getDocumentElement());	}

	public void setup(Element element) 
	{ init(element);	}

	/**
	 * Pops the next element whatever its name, so callers test isMatch(stack) first.
	 */
	public void setup(RStack stack) 
	{ init(stack.popElement()); }

	private void init(Element element) 
	{
		// A fresh stack built from this element; the candidates below read and consume from it,
		// not from any caller's stack.
		RStack stack = new RStack(element);
	// ATTRIBUTE
Element attr_Node = null;

	attr_Node = element;
		this.setId(URelaxer.getAttributePropertyAsString(attr_Node, "id"));
	attr_Node = element;
		this.setXmlLang(URelaxer.getAttributePropertyAsString(attr_Node, "xml:lang"));

	// Re-running init discards earlier content instead of appending to it.
	content_.clear();
	boolean hungry;
	
	// Each pass adds at most one item; passes repeat until none matches. Example: with a strong
	// element then a p element, pass one stops at FfStrong, pass two at FfP, and pass three
	// matches nothing, so the loop ends.
	do {
		hungry = false;
	
		// Once a candidate matches, the hungry guard skips the later ones in the pass, and the
		// next pass starts again at RString. Where two candidates accept the same element, the
		// earlier one in this order wins.
		if (!hungry && RString.isMatch(stack)) { 
			this.addContent(new RString(stack));
			hungry = true;
		}
	
		if (!hungry && FfFigure.isMatch(stack)) { 
			this.addContent(new FfFigure(stack));
			hungry = true;
		}
	
		if (!hungry && FfImg.isMatch(stack)) { 
			this.addContent(new FfImg(stack));
			hungry = true;
		}
	
		if (!hungry && FfIcon.isMatch(stack)) { 
			this.addContent(new FfIcon(stack));
			hungry = true;
		}
	
		if (!hungry && FfLink.isMatch(stack)) { 
			this.addContent(new FfLink(stack));
			hungry = true;
		}
	
		if (!hungry && FfJump.isMatch(stack)) { 
			this.addContent(new FfJump(stack));
			hungry = true;
		}
	
		if (!hungry && FfFork.isMatch(stack)) { 
			this.addContent(new FfFork(stack));
			hungry = true;
		}
	
		if (!hungry && FfOl.isMatch(stack)) { 
			this.addContent(new FfOl(stack));
			hungry = true;
		}
	
		if (!hungry && FfUl.isMatch(stack)) { 
			this.addContent(new FfUl(stack));
			hungry = true;
		}
	
		if (!hungry && FfP.isMatch(stack)) { 
			this.addContent(new FfP(stack));
			hungry = true;
		}
	
		if (!hungry && FfNote.isMatch(stack)) { 
			this.addContent(new FfNote(stack));
			hungry = true;
		}
	
		if (!hungry && FfWarning.isMatch(stack)) { 
			this.addContent(new FfWarning(stack));
			hungry = true;
		}
	
		if (!hungry && FfFixme.isMatch(stack)) { 
			this.addContent(new FfFixme(stack));
			hungry = true;
		}
	
		if (!hungry && FfTable.isMatch(stack)) { 
			this.addContent(new FfTable(stack));
			hungry = true;
		}
	
		if (!hungry && FfSource.isMatch(stack)) { 
			this.addContent(new FfSource(stack));
			hungry = true;
		}
	
		if (!hungry && FfAcronym.isMatch(stack)) { 
			this.addContent(new FfAcronym(stack));
			hungry = true;
		}
	
		if (!hungry && FfStrong.isMatch(stack)) { 
			this.addContent(new FfStrong(stack));
			hungry = true;
		}
	
		if (!hungry && FfEm.isMatch(stack)) { 
			this.addContent(new FfEm(stack));
			hungry = true;
		}
	
		if (!hungry && FfDl.isMatch(stack)) { 
			this.addContent(new FfDl(stack));
			hungry = true;
		}
	
		if (!hungry && FfCode.isMatch(stack)) { 
			this.addContent(new FfCode(stack));
			hungry = true;
		}
	
		if (!hungry && FfSub.isMatch(stack)) { 
			this.addContent(new FfSub(stack));
			hungry = true;
		}
	
		if (!hungry && FfSup.isMatch(stack)) { 
			this.addContent(new FfSup(stack));
			hungry = true;
		}
	
		if (!hungry && FfBr.isMatch(stack)) { 
			this.addContent(new FfBr(stack));
			hungry = true;
		}
	
		// When no check in a pass matches, hungry stays false and the loop ends. Anything left on
		// the stack is not read, and init makes no emptiness check of the kind isMatch makes.
		if (!hungry && FfAnchor.isMatch(stack)) { 
			this.addContent(new FfAnchor(stack));
			hungry = true;
		}
	} while (hungry);


	}

	/**
	 * Deep copy through the copy constructor; callers must cast the Object result.
	 */
	public Object clone() 
	{
		FfDd value = new FfDd(this);

		return value;
	}

	public void makeElement(Node targetNode) 
	{
		Document document = null;
		// Under the DOM standard, getOwnerDocument is null for a Document, so a Document target is
		// used directly. This is how makeDocument gets dd as its root element.
		if (targetNode instanceof Document) {
			document = (Document)targetNode;
		} else {
			document = targetNode.getOwnerDocument();
		}
		Element targetElement = document.createElement("dd");
		if (this.id_ != null) { URelaxer.setAttributePropertyByString(targetElement, "id", this.id_); }
		if (this.xmlLang_ != null) { URelaxer.setAttributePropertyByString(targetElement, "xml:lang", this.xmlLang_); }
		int size = content_.size();
		// Children append themselves to the still-detached targetElement, in list order.
		for (int i = 0; i < size; i++) {	
			IFfFlowMixed value = (IFfFlowMixed)content_.get(i);

			value.makeElement(targetElement);
		}
		targetNode.appendChild(targetElement);
	}

	public void setup(File file) 
		throws IOException,SAXException,ParserConfigurationException
	{ 
		// Converts the file to a URL and parses through setup(URL).
		setup(file.toURL());	
	}

	public void setup(String uri) 
		throws IOException,SAXException,ParserConfigurationException
	{ 
		// Binds the parsed root without checking that it is named dd, because init makes no name
		// test. Parse and I/O errors propagate to the caller.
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

	public Document makeDocument() 
		throws ParserConfigurationException
	{
		// A new empty document; makeElement then makes dd its document element.
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}

	/**
	 * These overloads wrap the value in an RString item. The set forms replace all content with
	 * that one item; the add forms append it.
	 */
	public  void setContent(String value) { setContent(new RString(value)); }
	public  void addContent(String value) { addContent(new RString(value)); }
	public void setContentByString(String string) { setContent(new RString(string)); }
	public void addContentByString(String string) { addContent(new RString(string)); }
	public  void setContent(Node node) { setContent(new RString(node)); }
	public  void addContent(Node node) { addContent(new RString(node)); }

	public String getId() { return id_; }
	public void setId(String value) { this.id_ = value; }
	public String getXmlLang() { return xmlLang_; }
	public void setXmlLang(String value) { this.xmlLang_ = value; }

	/**
	 * List.toArray fills a new array on each call, so changing the array does not change content_;
	 * the items themselves are shared.
	 */
	public IFfFlowMixed[] getContent() { 
		IFfFlowMixed values[] = new IFfFlowMixed[content_.size()];
		return (IFfFlowMixed[])(IFfFlowMixed[])content_.toArray(values); 
	}
	/**
	 * Clears first, so a null array throws NullPointerException after content_ is already empty.
	 */
	public void setContent(IFfFlowMixed[] value) { 
		content_.clear(); 
		for (int i = 0; i < value.length; i++) { addContent(value[i]); } 
	}
	public void setContent(IFfFlowMixed value) { content_.clear(); addContent(value); }
	public void addContent(IFfFlowMixed value) { content_.add(value); }
	public void addContent(IFfFlowMixed[] value) { 
		for (int i = 0; i < value.length; i++) { addContent(value[i]); } 
	}
	public int sizeContent() { return content_.size(); }
	public IFfFlowMixed getContent(int i) { return (IFfFlowMixed)content_.get(i); }
	/**
	 * Index forms follow java.util.List rules: an out-of-range index throws
	 * IndexOutOfBoundsException, and addContent(i, s) accepts i equal to sizeContent() to append.
	 */
	public void setContent(int i, IFfFlowMixed s) { content_.set(i, s); }
	public void addContent(int i, IFfFlowMixed s) { content_.add(i, s); }
	public void removeContent(int i) { content_.remove(i); }
	/**
	 * Removes the first entry equal to s by equals; does nothing if there is none.
	 */
	public void removeContent(IFfFlowMixed s) { content_.remove(s); }
	public void clearContent() { content_.clear(); }

	public String makeTextDocument() 
	{
		StringBuffer buf = new StringBuffer();
		makeTextElement(buf);
		return new String(buf);	
	}
	/**
	 * Example: with id "q1" and xmlLang null, this writes <dd id="q1", then the children's
	 * attribute text, then ">", each child's markup, and "</dd>".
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
	// Children may add text to the start tag while it is still open, before ">" is written. FfDd's
	// own makeTextAttribute writes nothing, so a nested dd adds nothing to its parent's tag.
	size = content_.size();
	for (int i = 0; i < size; i++) {	
		IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
		value.makeTextAttribute(buf);
	}
	buf.append(">");
	size = content_.size();
	for (int i = 0; i < size; i++) {	
		IFfFlowMixed value = (IFfFlowMixed)content_.get(i);

		value.makeTextElement(buf);
	}
	buf.append("</dd>");
	}
	/**
	 * Same output written to a Writer; an IOException propagates and leaves whatever was already
	 * written in place.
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
		IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
		value.makeTextAttribute(out);
	}
	out.write(">");
	size = content_.size();
	for (int i = 0; i < size; i++) {	
		IFfFlowMixed value = (IFfFlowMixed)content_.get(i);

		value.makeTextElement(out);
	}
	out.write("</dd>");
	}
	/**
	 * PrintWriter methods do not throw IOException, so write errors show only through its
	 * checkError.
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
		IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
		value.makeTextAttribute(out);
	}
	out.print(">");
	size = content_.size();
	for (int i = 0; i < size; i++) {	
		IFfFlowMixed value = (IFfFlowMixed)content_.get(i);

		value.makeTextElement(out);
	}
	out.print("</dd>");
	}

	/**
	 * Empty, so a dd contributes no attribute text to an enclosing start tag.
	 */
	public void makeTextAttribute(StringBuffer buf) {}
	public void makeTextAttribute(Writer out) throws IOException {}
	public void makeTextAttribute(PrintWriter out) {}

	public String getIdAsString() { return URelaxer.getString(this.getId()); }
	public String getXmlLangAsString() { return URelaxer.getString(this.getXmlLang()); }

	public void setIdByString(String string) { setId(string); }
	public void setXmlLangByString(String string) { setXmlLang(string); }
	public String toString() 
	{
		// Any exception raised while building the markup falls back to Object's default text.
		try { return makeTextDocument(); } catch (Exception ex) { return super.toString(); }
	}

	/**
	 * Accepts only an element that passes URelaxer's "dd" name test and whose children are all
	 * consumed by the checks below.
	 */
	static public boolean isMatch(Element element) 
	{
		if (! URelaxer.isTargetElement(element, "dd")) {
			return false;
		}

		// Works on its own stack, so the test never consumes from the caller's stack.
		RStack stack = new RStack(element);
		boolean match = false;
		boolean hungry;
		// Text is checked once, before the loop, and is not consumed.
		if (RString.isMatch(stack)) { 
			match = true;
		}
	
		// Unlike init, one pass runs every hungry check in turn, so a pass can consume several
		// elements. Example: with children p then figure, pass one skips FfFigure (p is on top)
		// and FfP consumes p. Pass two's FfFigure consumes figure, and pass three consumes
		// nothing.
		do {
			hungry = false;
		if (FfFigure.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfImg.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfIcon.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfLink.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfJump.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfFork.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfOl.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfUl.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfP.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfNote.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfWarning.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfFixme.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfTable.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfSource.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfAcronym.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfStrong.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfEm.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfDl.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfCode.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfSub.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfSup.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfBr.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		if (FfAnchor.isMatchHungry(stack)) { 
			match = true;
			hungry = true;
		}
		} while (hungry);
	
		// Once the loop stops consuming, the outcome rests on the name test and on
		// stack.isEmptyElement().
		if (! stack.isEmptyElement()) {
			return false;
		}

		return true;
	}

	/**
	 * Peeks without popping; a null peek, at the end of the stack, gives false.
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
	 * Pops only on success, so a failed test leaves the stack as it was.
	 * FfDlSequence.isMatchHungry calls this to take the dd after its dt.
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
