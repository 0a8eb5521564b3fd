/*
 * Binds the sub element to a Java object holding its text as a single string plus its id and
 * xml:lang attributes. Reading goes from a Document, Element, RStack or parsed source into init,
 * which pulls the text and both attributes through URelaxer. Writing goes out either as a DOM
 * element through makeElement or as escaped markup text through the makeTextElement overloads. The
 * static isMatch and isMatchHungry methods let a parent such as FtStrong test a sub child while
 * walking its children, and isMatchHungry also consumes it.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** Element Subscript text. */
public class FtSub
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
     * All three fields start null, so makeTextElement writes no attributes for a fresh object.
     */
    public FtSub() {
    }
    /**
     * Copies through setup(FtSub).
     */
    public FtSub(FtSub source) {
	setup(source);
    }
    /**
     * Takes its element by popping it from stack, so the caller's stack advances past it.
     */
    public FtSub(RStack stack) {
        setup(stack);
    }
    public FtSub(Document doc) {
	setup(doc.getDocumentElement());
    }
    public FtSub(Element element) {
	setup(element);
    }
    public FtSub(File file) throws IOException, SAXException, ParserConfigurationException {
	setup(file);
    }
    public FtSub(String uri) throws IOException, SAXException, ParserConfigurationException {
	setup(uri);
    }
    public FtSub(URL url) throws IOException, SAXException, ParserConfigurationException {
	setup(url);
    }
    public FtSub(InputStream in) throws IOException, SAXException, ParserConfigurationException {
	setup(in);
    }
    public FtSub(InputSource is) throws IOException, SAXException, ParserConfigurationException {
	setup(is);
    }
    public FtSub(Reader reader) throws IOException, SAXException, ParserConfigurationException {
	setup(reader);
    }
    /**
     * Copies all three strings by reference; strings are immutable, so a later setter on either
     * object does not affect the other.
     */
    public void setup(FtSub source) {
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
     * Pops rather than peeks; parents call this only after isMatch(stack) has accepted the top
     * element.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }
    /**
     * Overwrites every field from element, so calling setup on an existing object replaces its
     * prior state; the text is read as one string through URelaxer rather than as separate child
     * objects.
     */
    private void init(Element element) {
	RStack stack = new RStack(element);
	content_ = (String)URelaxer.getElementPropertyAsString(element);
	id_ = (String)URelaxer.getAttributePropertyAsString(element, "id");
	xmlLang_ = (String)URelaxer.getAttributePropertyAsString(element, "xml:lang");
    }
    public Object clone() {
	return new FtSub(this);
    }
    /**
     * Sets the text before the attributes and appends the element to parent only once it is
     * complete; a Document parent is used directly because DOM gives it no owner document.
     */
    public void makeElement(Node parent) {
	Document doc;
	if (parent instanceof Document) {
	    doc = (Document)parent;
	}
	else {
	    doc = parent.getOwnerDocument();
	}
	Element element = (Element)doc.createElement("sub");
	URelaxer.setElementPropertyByString(element, content_);
	if (id_ != null)
	    URelaxer.setAttributePropertyByString(element, "id", id_);
	if (xmlLang_ != null)
	    URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
	parent.appendChild((Node)element);
    }
    /**
     * Converts the file to a URL and parses it through the URL overload.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
	setup(file.toURL());
    }
    /**
     * Parses through UJAXP and binds the resulting root element; I/O and parser failures propagate
     * as the declared exceptions.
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
     * Builds a fresh Document with this element as its root.
     */
    public Document makeDocument() throws ParserConfigurationException {
	Document doc = UJAXP.makeDocument();
	makeElement(doc);
	return doc;
    }
    public String getContent() {
	return content_;
    }
    public void setContent(String content) {
	this.content_ = content;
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
    public String makeTextDocument() {
	StringBuffer buffer = new StringBuffer();
	makeTextElement(buffer);
	return new String(buffer);
    }
    /**
     * Writes the open tag with any non-null attributes quote-escaped, then the content escaped as
     * character data, then the close tag.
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
     * Writes the same output to a Writer; a write failure propagates as IOException after part of
     * the output may already be written.
     */
    public void makeTextElement(Writer buffer) throws IOException {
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
     * Writes the same output through a PrintWriter, which reports errors through checkError
     * instead of throwing.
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
     * Adds nothing to a parent's open tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    public void makeTextAttribute(Writer buffer) throws IOException {
    }
    public void makeTextAttribute(PrintWriter buffer) {
    }
    /**
     * These AsString getters and ByString setters pass values through URelaxer.getString or
     * straight to the plain setters.
     */
    public String getContentAsString() {
	return URelaxer.getString(getContent());
    }
    public String getIdAsString() {
	return URelaxer.getString(getId());
    }
    public String getXmlLangAsString() {
	return URelaxer.getString(getXmlLang());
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
     * Passes only when the name is sub and the RStack built over the element reports
     * isEmptyElement; nothing is consumed first, so anything the stack counts rejects the element.
     */
    public static boolean isMatch(Element element) {
	if (!URelaxer.isTargetElement(element, "sub"))
	    return false;
	RStack target = new RStack(element);
	boolean match = false;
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
     * Pops only on a match, so a failed test leaves the parent's stack as it was for the next
     * candidate type.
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
     * The text of the element, plus its two attribute values; a null attribute is skipped on
     * output.
     */
    private String content_;
    private String id_;
    private String xmlLang_;
}
