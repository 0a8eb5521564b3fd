/*
 * Binds a faq XML element that has optional id and xml:lang attributes and exactly one question
 * followed by one answer. Constructors hand off to setup overloads, and external inputs are first
 * parsed into a DOM Document. Every path ends in init, which reads the attributes and then builds
 * FhQuestion and FhAnswer, in that order, from a stack on the element. The object writes itself
 * back as a DOM element or as XML text, and the static isMatch methods test an element's shape
 * without binding it. Implementing IFhFaqsChoice and IFhPartChoice lets it sit in lists typed by
 * either interface.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FhFaq implements Serializable, Cloneable, IFhFaqsChoice, IFhPartChoice {


  private String id_ ;
  
  private String xmlLang_ ;
  
  /**
   * Null until setup, init or setQuestion assigns it. makeElement and every makeTextElement
   * overload call it, and the answer below, without a null check, so both must be set before
   * output.
   */
  private FhQuestion question_ ;
  
  private FhAnswer answer_ ;
  
  /**
   * Leaves every field null, including question_ and answer_, which the output methods need; set
   * both before writing this object.
   */
  public FhFaq() {
  }
  
  public FhFaq(FhFaq source)  {
    this.setup(source);
  }
  
  public FhFaq(RStack stack)  {
    this.setup(stack);
  }
  
  public FhFaq(Document doc) {
    this.setup(doc.getDocumentElement());
  }
  
  public FhFaq(Element element) {
    this.setup(element);
  }
  
  public FhFaq(File file) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(file);
  }
  
  public FhFaq(String uri) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(uri);
  }
  
  public FhFaq(URL url) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(url);
  }
  
  public FhFaq(InputStream in) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(in);
  }
  
  public FhFaq(InputSource is) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(is);
  }
  
  public FhFaq(Reader reader) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(reader);
  }
  
  /**
   * Children are copied only when the source has them. A source without a question therefore
   * leaves this object's current question in place instead of clearing it, and the same goes for
   * the answer.
   */
  public void setup(FhFaq source) {
    this.setId(source.getId());
    this.setXmlLang(source.getXmlLang());
    if(source.question_ != null) {
      this.setQuestion((FhQuestion)(source.getQuestion().clone()));
    }
    if(source.answer_ != null) {
      this.setAnswer((FhAnswer)(source.getAnswer().clone()));
    }
  }
  
  public void setup(Document doc) {
    this.setup(doc.getDocumentElement());
  }
  
  public void setup(Element element) {
    this.init(element);
  }
  
  /**
   * Pops the element, so the caller's stack moves past it; its content is read from a new stack
   * inside init.
   */
  public void setup(RStack stack) {
    Element element = stack.popElement();
    this.init(element);
  }
  
  /**
   * The question is built before the answer because both read from the same stack in order, and
   * isMatch requires that same order. init itself does not check that the element has this shape.
   */
  private void init(Element _element) {
    RStack stack = new RStack(_element);
    {
      Element element = _element;
      this.id_ = URelaxer.getAttributePropertyAsString(element,"id");
      this.xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");
    }
    this.setQuestion(new FhQuestion(stack));
    this.setAnswer(new FhAnswer(stack));
  }
  
  public Object clone() {
    return(new FhFaq(this));
  }

  /**
   * Writes id and xml:lang only when non-null, then the question and answer as child elements in
   * that order, and attaches the result to parent last; a Document parent is used directly as the
   * factory.
   */
  public void makeElement(Node parent) {
    Document doc ;
    if(parent instanceof Document)
      doc =(Document)parent;
    else
      doc = parent.getOwnerDocument(); 
    Element element = doc.createElement("faq");
    if(this.id_ != null) {
      URelaxer.setAttributePropertyByString(element,"id",this.id_);
    }
    if(this.xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element,"xml:lang",this.xmlLang_);
    }
    this.question_.makeElement(element);
    this.answer_.makeElement(element);
    parent.appendChild(element);
  }
  
  
  /**
   * Routes through the URL overload, so a file is read the same way as a URL.
   */
  public void setup(File file) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(file.toURL());
  }
  
  /**
   * Parses the input into a DOM Document through UJAXP and binds its document element; the
   * overloads below do the same for their input types.
   */
  public void setup(String uri) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(UJAXP.getDocument(uri,0));
  }
  
  public void setup(URL url) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(UJAXP.getDocument(url,0));
  }
  
  public void setup(InputStream in) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(UJAXP.getDocument(in,0));
  }
  
  public void setup(InputSource is) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(UJAXP.getDocument(is,0));
  }
  
  public void setup(Reader reader) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(UJAXP.getDocument(reader,0));
  }
  
  /**
   * Creates a fresh Document and makes this object its root element.
   */
  public Document makeDocument() 
    throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    this.makeElement(doc);
    return(doc);
  }
  
  
  
  public String getId() {
    return(this.id_);
  }
  
  public void setId(String value) {
    this.id_ = value;
  }
  
  public String getXmlLang() {
    return(this.xmlLang_);
  }
  
  public void setXmlLang(String value) {
    this.xmlLang_ = value;
  }
  
  public FhQuestion getQuestion() {
    FhQuestion  value = (FhQuestion)this.question_;
    return(value);
  }  
  
  public void setQuestion(FhQuestion value) {
    this.question_ = value;
  }  
  
  public FhAnswer getAnswer() {
    FhAnswer  value = (FhAnswer)this.answer_;
    return(value);
  }  
  
  public void setAnswer(FhAnswer value) {
    this.answer_ = value;
  }  
  
  
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    this.makeTextElement(buffer);
    return(new String(buffer));
  }
  
  /**
   * Unlike FhExtension's block loop, this never calls makeTextAttribute on the question or answer.
   * Only their makeTextElement output appears, after the ">", so the start tag holds only id and
   * xml:lang.
   */
  public void makeTextElement(StringBuffer buffer) {
    buffer.append("<faq");
    {
      if(this.id_ != null) {
        buffer.append(" ");
        buffer.append("id=");
        buffer.append("\"");
        buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
        buffer.append("\"");
      }
      if(this.xmlLang_ != null) {
        buffer.append(" ");
        buffer.append("xml:lang=");
        buffer.append("\"");
        buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
        buffer.append("\"");
      }
    }
    buffer.append(">");
    this.question_.makeTextElement(buffer);
    this.answer_.makeTextElement(buffer);
    buffer.append("</");
    buffer.append("faq");
    buffer.append(">");
  }
  
  /**
   * Writes the same text to a Writer; an IOException stops partway through with partial output
   * already written.
   */
  public void makeTextElement(Writer buffer) 
    throws IOException {
    buffer.write("<faq");
    {
      if(this.id_ != null) {
        buffer.write(" ");
        buffer.write("id=");
        buffer.write("\"");
        buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
        buffer.write("\"");
      }
      if(this.xmlLang_ != null) {
        buffer.write(" ");
        buffer.write("xml:lang=");
        buffer.write("\"");
        buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
        buffer.write("\"");
      }
    }
    buffer.write(">");
    this.question_.makeTextElement(buffer);
    this.answer_.makeTextElement(buffer);
    buffer.write("</");
    buffer.write("faq");
    buffer.write(">");
  }
  
  /**
   * Writes the same text to a PrintWriter, which does not throw IOException; the caller checks
   * failures with checkError.
   */
  public void makeTextElement(PrintWriter buffer) {
    buffer.print("<faq");
    {
      if(this.id_ != null) {
        buffer.print(" ");
        buffer.print("id=");
        buffer.print("\"");
        buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
        buffer.print("\"");
      }
      if(this.xmlLang_ != null) {
        buffer.print(" ");
        buffer.print("xml:lang=");
        buffer.print("\"");
        buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
        buffer.print("\"");
      }
    }
    buffer.print(">");
    this.question_.makeTextElement(buffer);
    this.answer_.makeTextElement(buffer);
    buffer.print("</");
    buffer.print("faq");
    buffer.print(">");
  }
  
  /**
   * Adds nothing when a parent writes its start tag, because id and xml:lang are written by
   * makeTextElement instead.
   */
  public void makeTextAttribute(StringBuffer buffer) {
  }
  
  public void makeTextAttribute(Writer buffer) 
    throws IOException {
  }
  
  public void makeTextAttribute(PrintWriter buffer) {
  }
  
  public String getIdAsString() {
    return(URelaxer.getString(this.getId()));
  } 
  
  public String getXmlLangAsString() {
    return(URelaxer.getString(this.getXmlLang()));
  } 
  
  public void setIdByString(String value) {
    this.setId(value);
  } 
  
  public void setXmlLangByString(String value) {
    this.setXmlLang(value);
  } 
  
  /**
   * Falls back to Object.toString if building the text throws an Exception, for example when
   * question_ or answer_ is still null.
   */
  public String toString() {
    try {
      return(this.makeTextDocument());
    } catch(Exception e) {
      return(super.toString());
    }
  }
  
  /**
   * Accepts only a faq element whose content is one question and then one answer. Each hungry test
   * takes what it matches, a missing or out-of-order child returns false early, and isEmptyElement
   * rejects anything left over; id and xml:lang are not examined. Example: question then answer
   * passes, answer then question fails at the first test, and question, answer, question fails the
   * final check.
   */
  public static boolean isMatch(Element _element) {
    if(!URelaxer.isTargetElement(_element,"faq")) 
      return(false);
    RStack stack = new RStack(_element);
    boolean match = false;
    if(!FhQuestion.isMatchHungry(stack)) 
      return(false);
    match = true;
    if(!FhAnswer.isMatchHungry(stack)) 
      return(false);
    match = true;
    if(!stack.isEmptyElement()) 
      return(false);
    return(true);
  }
  
  /**
   * Only peeks, leaving the stack unchanged; an exhausted stack (a null peek) gives false.
   */
  public static boolean isMatch(RStack stack) {
    Element element = stack.peekElement();
    if(element == null)
      return(false);
    return(FhFaq.isMatch(element));
  }
  
  /**
   * Pops the element only when it matches, so a parent can try other types on the same stack after
   * a failure.
   */
  public static boolean isMatchHungry(RStack stack) {
    Element element = stack.peekElement();
    if(element == null)
      return(false);
    if(FhFaq.isMatch(element)) {
      stack.popElement();
      return(true);
    }
    return(false);
  }
}
