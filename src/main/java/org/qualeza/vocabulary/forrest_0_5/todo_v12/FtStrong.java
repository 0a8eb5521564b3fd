/*
 * Binds the strong element to a Java object holding its id and xml:lang attributes and an ordered
 * list of mixed content: text wrapped as RString, and inline elements such as FtImg, FtLink, FtEm
 * and nested FtStrong. Input comes from a DOM Element, a Document, or a source parsed through
 * UJAXP. init walks the element's children with an RStack and hands each child to the first type
 * whose isMatch accepts it. Output goes back out either as DOM nodes through makeElement or as
 * markup text through the makeTextElement overloads, with each child rendering itself. The static
 * isMatch methods let a parent test a candidate strong element before constructing one, and
 * isMatchHungry also consumes it.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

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

/** Element <code>&lt;strong&gt;</code>. */
public class FtStrong
    implements
	Serializable, Cloneable
	, IFtContentMixMixed
	, IFtContentMixMixedChoice
	, IFtLinkContentMixMixed
	, IFtLinkContentMixMixedChoice
	, IFtTitleMixed
	, IFtTitleMixedChoice
	, IFtSubtitleMixed
	, IFtSubtitleMixedChoice
	, IFtFlowMixed
	, IFtFlowMixedChoice
{
    /**
     * Starts with both attributes null and an empty content list, so makeTextElement writes only
     * the open and close tags.
     */
    public FtStrong() {
    }
    /**
     * Copies through setup(FtStrong), which clones each child rather than sharing the source's
     * list.
     */
    public FtStrong(FtStrong source) {
	setup(source);
    }
    /**
     * Takes its element by popping it from stack; init calls this only after isMatch(stack) has
     * accepted the top element.
     */
    public FtStrong(RStack stack) {
        setup(stack);
    }
    public FtStrong(Document doc) {
	setup(doc.getDocumentElement());
    }
    public FtStrong(Element element) {
	setup(element);
    }
    /**
     * The File, String, URL, stream and reader constructors parse first, so I/O and parser
     * failures surface here as the declared exceptions.
     */
    public FtStrong(File file) throws IOException, SAXException, ParserConfigurationException {
	setup(file);
    }
    public FtStrong(String uri) throws IOException, SAXException, ParserConfigurationException {
	setup(uri);
    }
    public FtStrong(URL url) throws IOException, SAXException, ParserConfigurationException {
	setup(url);
    }
    public FtStrong(InputStream in) throws IOException, SAXException, ParserConfigurationException {
	setup(in);
    }
    public FtStrong(InputSource is) throws IOException, SAXException, ParserConfigurationException {
	setup(is);
    }
    public FtStrong(Reader reader) throws IOException, SAXException, ParserConfigurationException {
	setup(reader);
    }
    /**
     * Copies both attributes, then rebuilds the content list from clones of source's children in
     * the same order; clearing first means old content is discarded, not appended to.
     */
    public void setup(FtStrong source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
	content_.clear();
	int size = source.content_.size();
	for (int i = 0; i < size; i++) {
	    // The clone result is cast back, so a child whose clone returns some other type fails here
	    // with ClassCastException.
	    addContent((IFtContentMixMixed)source.getContent(i).clone());
	}
    }
    public void setup(Document doc) {
	setup(doc.getDocumentElement());
    }
    public void setup(Element element) {
        init(element);
    }
    /**
     * Pops rather than peeks, so the caller's stack moves past this element.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }
    private void init(Element element) {
	// This stack belongs to this call only; each child constructor below pops from it, which is
	// what moves the loop forward.
	RStack stack = new RStack(element);
	id_ = (String)URelaxer.getAttributePropertyAsString(element, "id");
	xmlLang_ = (String)URelaxer.getAttributePropertyAsString(element, "xml:lang");
	content_.clear();
	// Tries the candidate types in a fixed order and restarts from the top after every match, so
	// the first type that accepts a child wins and reordering these checks can change which class
	// a child becomes. The loop ends at the first child no type accepts, and nothing after that
	// child is read.
	while(true) {
	    if (RString.isMatch(stack)) {
		addContent(new RString(stack));
		continue;
	    }
	    if (FtImg.isMatch(stack)) {
		addContent(new FtImg(stack));
		continue;
	    }
	    if (FtLink.isMatch(stack)) {
		addContent(new FtLink(stack));
		continue;
	    }
	    if (FtJump.isMatch(stack)) {
		addContent(new FtJump(stack));
		continue;
	    }
	    if (FtAcronym.isMatch(stack)) {
		addContent(new FtAcronym(stack));
		continue;
	    }
	    // Nested strong elements recurse through the RStack constructor, so nesting depth becomes
	    // recursion depth.
	    if (FtStrong.isMatch(stack)) {
		addContent(new FtStrong(stack));
		continue;
	    }
	    if (FtCode.isMatch(stack)) {
		addContent(new FtCode(stack));
		continue;
	    }
	    if (FtSub.isMatch(stack)) {
		addContent(new FtSub(stack));
		continue;
	    }
	    if (FtSup.isMatch(stack)) {
		addContent(new FtSup(stack));
		continue;
	    }
	    if (FtEm.isMatch(stack)) {
		addContent(new FtEm(stack));
		continue;
	    }
	    if (FtBr.isMatch(stack)) {
		addContent(new FtBr(stack));
		continue;
	    }
	    if (FtIcon.isMatch(stack)) {
		addContent(new FtIcon(stack));
		continue;
	    }
	    if (FtFork.isMatch(stack)) {
		addContent(new FtFork(stack));
		continue;
	    }
	    break;
	}
    }
    public Object clone() {
	return new FtStrong(this);
    }
    /**
     * Creates the element in parent's document, adds the non-null attributes, and lets each child
     * append its own nodes in list order before the finished element is attached to parent.
     */
    public void makeElement(Node parent) {
	Document doc;
	// A Document node has no owner document in DOM, so it has to be used directly instead of
	// calling getOwnerDocument.
	if (parent instanceof Document) {
	    doc = (Document)parent;
	}
	else {
	    doc = parent.getOwnerDocument();
	}
	Element element = (Element)doc.createElement("strong");
	// A null attribute is left off rather than written as an empty value.
	if (id_ != null)
	    URelaxer.setAttributePropertyByString(element, "id", id_);
	if (xmlLang_ != null)
	    URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
	int size = content_.size();
	for (int i = 0; i < size; i++) {
	    IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
	    value.makeElement(element);
	}
	parent.appendChild((Node)element);
    }
    /**
     * Converts the file to a URL and parses it through the URL overload.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
	setup(file.toURL());
    }
    /**
     * Parses the source into a Document with UJAXP and then binds that document's root element.
     */
    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
	setup(UJAXP.getDocument(uri, 0));
    }
    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
	setup(UJAXP.getDocument(url, 0));
    }
    public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
	setup(UJAXP.getDocument(in, 0));
    }
    public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
	setup(UJAXP.getDocument(is, 0));
    }
    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
	setup(UJAXP.getDocument(reader, 0));
    }
    /**
     * Builds a fresh Document whose root is this element.
     */
    public Document makeDocument() throws ParserConfigurationException {
	Document doc = UJAXP.makeDocument();
	makeElement(doc);
	return doc;
    }
    /**
     * The String and Node variants wrap the value in an RString, so text lives in the same list as
     * inline elements; setContent replaces the whole list with that single entry.
     */
    public void setContent(String value) {
	setContent(new RString(value));
    }
    public void addContent(String value) {
	addContent(new RString(value));
    }
    public void setContentByString(String value) {
	setContent(new RString(value));
    }
    public void addContentByString(String value) {
	addContent(new RString(value));
    }
    public void setContent(Node value) {
	setContent(new RString(value));
    }
    public void addContent(Node value) {
	addContent(new RString(value));
    }
    public String getId() {
	return id_;
    }
    public void setId(String id) {
	this.id_ = id;
    }
    public String getXmlLang() {
	return xmlLang_;
    }
    public void setXmlLang(String xmlLang) {
	this.xmlLang_ = xmlLang;
    }
    /**
     * Returns a new array filled from the list, so writing into the array leaves this object
     * unchanged, though the entries themselves are shared.
     */
    public IFtContentMixMixed[] getContent() {
	IFtContentMixMixed[] array = new IFtContentMixMixed[content_.size()];
	return (IFtContentMixMixed[])(IFtContentMixMixed[])content_.toArray(array);
    }
    /**
     * Clears first; a null array throws NullPointerException after the list has already been
     * emptied.
     */
    public void setContent(IFtContentMixMixed[] content) {
	content_.clear();
	for (int i = 0; i < content.length; i++) {
	    addContent(content[i]);
	}
    }
    public void setContent(IFtContentMixMixed content) {
	content_.clear();
	addContent(content);
    }
    public void addContent(IFtContentMixMixed content) {
	content_.add(content);
    }
    public void addContent(IFtContentMixMixed[] content) {
	for (int i = 0; i < content.length; i++) {
	    addContent(content[i]);
	}
    }
    public int sizeContent() {
	return content_.size();
    }
    public IFtContentMixMixed getContent(int index) {
	return (IFtContentMixMixed)content_.get(index);
    }
    /**
     * The index-based methods follow java.util.List: set, get and remove need 0 <= index <
     * sizeContent(), add also allows index == sizeContent(), and any other index throws
     * IndexOutOfBoundsException.
     */
    public void setContent(int index, IFtContentMixMixed content) {
	content_.set(index, content);
    }
    public void addContent(int index, IFtContentMixMixed content) {
	content_.add(index, content);
    }
    public void removeContent(int index) {
	content_.remove(index);
    }
    /**
     * Removes only the first entry equal to content.
     */
    public void removeContent(IFtContentMixMixed content) {
	content_.remove(content);
    }
    public void clearContent() {
	content_.clear();
    }
    public String makeTextDocument() {
	StringBuffer buffer = new StringBuffer();
	makeTextElement(buffer);
	return new String(buffer);
    }
    /**
     * Serialises as markup text with the attribute values quote-escaped; for example, id_ "a" with
     * xmlLang_ null and no content gives <strong id="a"></strong>.
     */
    public void makeTextElement(StringBuffer buffer) {
	buffer.append("<strong");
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
	// Two passes run over the same list in the same order: children may first append attribute
	// text before the open tag is closed, and then write their element text inside it.
	int size = content_.size();
	for (int i = 0; i < size; i++) {
	    IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
	    value.makeTextAttribute(buffer);
	}
	buffer.append(">");
	size = content_.size();
	for (int i = 0; i < size; i++) {
	    IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
	    value.makeTextElement(buffer);
	}
	buffer.append("</strong>");
    }
    /**
     * Writes the same output as the StringBuffer overload; a write failure propagates as
     * IOException after part of the output may already be written.
     */
    public void makeTextElement(Writer buffer) throws IOException {
	buffer.write("<strong");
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
	int size = content_.size();
	for (int i = 0; i < size; i++) {
	    IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
	    value.makeTextAttribute(buffer);
	}
	buffer.write(">");
	size = content_.size();
	for (int i = 0; i < size; i++) {
	    IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
	    value.makeTextElement(buffer);
	}
	buffer.write("</strong>");
    }
    /**
     * Writes the same output through a PrintWriter, which reports errors through checkError
     * instead of throwing.
     */
    public void makeTextElement(PrintWriter buffer) {
	buffer.print("<strong");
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
	int size = content_.size();
	for (int i = 0; i < size; i++) {
	    IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
	    value.makeTextAttribute(buffer);
	}
	buffer.print(">");
	size = content_.size();
	for (int i = 0; i < size; i++) {
	    IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
	    value.makeTextElement(buffer);
	}
	buffer.print("</strong>");
    }
    /**
     * Adds nothing to a parent's open tag, because a strong element contributes no attributes
     * upward.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    public void makeTextAttribute(Writer buffer) throws IOException {
    }
    public void makeTextAttribute(PrintWriter buffer) {
    }
    public String getIdAsString() {
	return URelaxer.getString(getId());
    }
    public String getXmlLangAsString() {
	return URelaxer.getString(getXmlLang());
    }
    public void setIdByString(String string) {
	setId(string);
    }
    public void setXmlLangByString(String string) {
	setXmlLang(string);
    }
    /**
     * Falls back to Object's identity string if serialising throws.
     */
    public String toString() {
	try {
	    return makeTextDocument();
	}
	catch(Exception exception) {
	    // ignore
	}
	return super.toString();
    }
    /**
     * Accepts an element named strong only if every child can be consumed. The RString check does
     * not decide the result by itself; the inline types are then taken greedily through
     * isMatchHungry until none fits.
     */
    public static boolean isMatch(Element element) {
	if (!URelaxer.isTargetElement(element, "strong"))
	    return false;
	RStack target = new RStack(element);
	boolean match = false;
	if (RString.isMatch(target))
	    match = true;
	while(true) {
	    if (FtImg.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    if (FtLink.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    if (FtJump.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    if (FtAcronym.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    if (FtStrong.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    if (FtCode.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    if (FtSub.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    if (FtSup.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    if (FtEm.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    if (FtBr.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    if (FtIcon.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    if (FtFork.isMatchHungry(target)) {
		match = true;
		continue;
	    }
	    break;
	}
	// Anything left on the stack means some child fit none of the types, so a single unknown child
	// rejects the whole element.
	if (!target.isEmptyElement())
	    return false;
	return true;
    }
    /**
     * Peeks without consuming anything; an empty stack yields false.
     */
    public static boolean isMatch(RStack stack) {
	Element element = stack.peekElement();
	if (element == null)
	    return false;
	return isMatch(element);
    }
    /**
     * Pops only on a match, so a failed test leaves the stack unchanged for the next candidate
     * type.
     */
    public static boolean isMatchHungry(RStack stack) {
	Element element = stack.peekElement();
	if (element == null)
	    return false;
	if (isMatch(element)) {
	    stack.popElement();
	    return true;
	}
	else {
	    return false;
	}
    }
    /**
     * The attribute values; null means the attribute is absent, and it is skipped on output.
     */
    private String id_;
    private String xmlLang_;
    /**
     * A raw List of IFtContentMixMixed entries, which is why every read casts.
     */
    private List content_ = new ArrayList();
}
