/*
 * Represents an XML "faq" element as an optional id and xml:lang plus one question followed by one
 * answer. init reads the attributes and then builds FfQuestion and FfAnswer in turn from the same
 * child RStack, so the question's children must come before the answer's. makeElement writes the
 * pair as DOM nodes and makeTextElement writes it as markup, both in question-then-answer order.
 * The static isMatch checks that exact two-child sequence with nothing left over, and
 * isMatchHungry pops a matching faq off a parent's stack.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Question&nbsp;and&nbsp;answer&nbsp;representation.<br>
 * &lt;faq id="" xml:lang=""&gt;<br>
 * &nbsp;&nbsp; (<a href='FfQuestion.html'>&lt;question&gt;</a>,<br>
 * &nbsp;&nbsp; <a href='FfAnswer.html'>&lt;answer&gt;</a>)<br>
 * &lt;/faq&gt;
 * @see FfQuestion
 * @see FfAnswer
 */
public class FfFaq implements Serializable, Cloneable, IFfFaqsChoice, IFfPartChoice {
    private String id_;
    private String xmlLang_;
    /**
     * Both question_ and answer_ are null after the no-argument constructor. makeElement and every
     * makeTextElement overload call methods on them without a null check, so both must be set
     * before serializing.
     */
    private FfQuestion question_;
    private FfAnswer answer_;
    public FfFaq() {
    }
    public FfFaq(FfFaq source) {
        setup(source);
    }
    public FfFaq(RStack stack) {
        setup(stack);
    }
    public FfFaq(Document doc) {
        setup(doc.getDocumentElement());
    }
    public FfFaq(Element element) {
        setup(element);
    }
    /**
     * @param file XML  file of this object.
     */
    public FfFaq(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }
    /**
     * @param uri XML URI of this object.
     */
    public FfFaq(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }
    /**
     * @param url XML URL of this object.
     */
    public FfFaq(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }
    /**
     * @param in XML InputStream of this object.
     */
    public FfFaq(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }
    /**
     * @param is XML InputSource of this object.
     */
    public FfFaq(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }
    /**
     * @param reader XML InputReader of this object.
     */
    public FfFaq(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }
    /**
     * Question and answer are cloned, giving a deep copy. When a field of the source is null, this
     * object's current value for that field is kept rather than cleared.
     */
    public void setup(FfFaq source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        if (source.question_ != null) {
            setQuestion((FfQuestion) source.getQuestion().clone());
        }
        if (source.answer_ != null) {
            setAnswer((FfAnswer) source.getAnswer().clone());
        }
    }
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }
    public void setup(Element element) {
        init(element);
    }
    public void setup(RStack stack) {
        init(stack.popElement());
    }
    /**
     * Builds the question from the child stack first and the answer from what remains, so these
     * two steps cannot be swapped. Unlike isMatch, init does not check that the stack is empty
     * afterwards.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        setQuestion(new FfQuestion(stack));
        setAnswer(new FfAnswer(stack));
    }
    /**
     * Returns a new instance built by the copy constructor, so the question and answer are
     * duplicated rather than shared.
     */
    public Object clone() {
        return new FfFaq(this);
    }
    /**
     * Uses the parent's owner document, or the parent itself when it is a Document, which makes
     * the faq that document's root. The question's nodes are added before the answer's, and the
     * faq element is attached to the parent last.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("faq");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        question_.makeElement(element);
        answer_.makeElement(element);
        parent.appendChild(element);
    }
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        // Converts the path to a URL and parses through the URL overload.
        setup(file.toURL());
    }
    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
        // UJAXP parses the source into a Document, and setup(Document) then reads only its root
        // element.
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
    public Document makeDocument() throws ParserConfigurationException {
        // Builds a new empty document through UJAXP and makes this faq its root element.
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }
    public String getId() {
        return id_;
    }
    /**
     * @see #getIdAsString()
     */
    public void setId(String id) {
        id_ = id;
    }
    public String getXmlLang() {
        return xmlLang_;
    }
    /**
     * @see #getXmlLangAsString()
     */
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }
    public FfQuestion getQuestion() {
        return question_;
    }
    public void setQuestion(FfQuestion question) {
        // Stores the given reference without copying it, so later changes made through the
        // caller's reference appear here. The same applies to setAnswer.
        question_ = question;
    }
    public FfAnswer getAnswer() {
        return answer_;
    }
    public void setAnswer(FfAnswer answer) {
        answer_ = answer;
    }
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }
    /**
     * There is no child attribute pass here, unlike in the em element. For example, id "q1" with
     * no xml:lang produces <faq id="q1">, then the question's markup, then the answer's markup,
     * then </faq>.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<faq");
        if (id_ != null) {
            buffer.append(" " + "id" + "=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" " + "xml:lang" + "=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        buffer.append(">");
        question_.makeTextElement(buffer);
        answer_.makeTextElement(buffer);
        buffer.append("</faq>");
    }
    /**
     * Produces the same output as the StringBuffer version, and passes on any IOException the
     * Writer throws.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<faq");
        if (id_ != null) {
            buffer.write(" " + "id" + "=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (xmlLang_ != null) {
            buffer.write(" " + "xml:lang" + "=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        buffer.write(">");
        question_.makeTextElement(buffer);
        answer_.makeTextElement(buffer);
        buffer.write("</faq>");
    }
    /**
     * Produces the same output again. A PrintWriter records I/O errors for checkError instead of
     * throwing them.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<faq");
        if (id_ != null) {
            buffer.print(" " + "id" + "=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (xmlLang_ != null) {
            buffer.print(" " + "xml:lang" + "=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        buffer.print(">");
        question_.makeTextElement(buffer);
        answer_.makeTextElement(buffer);
        buffer.print("</faq>");
    }
    /**
     * A faq contributes no attributes to a parent's start tag, so all three overloads write
     * nothing.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    public void makeTextAttribute(Writer buffer) throws IOException {
    }
    public void makeTextAttribute(PrintWriter buffer) {
    }
    /**
     * Get&nbsp;&lt;code&gt;String&nbsp;id&lt;/code&gt;&nbsp;as&nbsp;character&nbsp;data.
     */
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }
    /**
     * Get&nbsp;&lt;code&gt;String&nbsp;xmlLang&lt;/code&gt;&nbsp;as&nbsp;character&nbsp;data.
     */
    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }
    /**
     * Set&nbsp;&lt;code&gt;String&nbsp;id&lt;/code&gt;&nbsp;by&nbsp;given&nbsp;character&nbsp;data.
     * @see #setId(String)
     */
    public void setIdByString(String string) {
        setId(string);
    }
    /**
     * Set&nbsp;&lt;code&gt;String&nbsp;xmlLang&lt;/code&gt;&nbsp;by&nbsp;given&nbsp;character&nbsp;data.
     * @see #setXmlLang(String)
     */
    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }
    /**
     * Falls back to Object's default string if building the markup throws, for example when
     * question_ or answer_ is still null.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
        }
        return super.toString();
    }
    /**
     * Checks a strict sequence on a private stack, so the caller's stack is never touched. The tag
     * name must be "faq", then a question must be consumed, then an answer. For instance, an
     * answer placed before the question fails at the first step, and any child after the answer
     * fails the final emptiness test.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "faq")) return false;
        RStack target = new RStack(element);
        boolean $match$ = false;
        if (!FfQuestion.isMatchHungry(target)) return false;
        $match$ = true;
        if (!FfAnswer.isMatchHungry(target)) return false;
        $match$ = true;
        if (!target.isEmptyElement()) return false;
        return true;
    }
    /**
     * Only peeks at the stack, and returns false when no element is next.
     */
    public static boolean isMatch(RStack stack) {
        Element el = stack.peekElement();
        if (el == null) return false;
        return isMatch(el);
    }
    /**
     * Pops the faq only when it matches, so a failed test leaves the parent's stack ready for its
     * next alternative.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) return false;
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
