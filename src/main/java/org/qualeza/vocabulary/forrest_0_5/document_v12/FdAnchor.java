/*
 * Models an empty anchor XML element that carries optional id and xml:lang attributes, and moves
 * it between parsed input, DOM and text. Every parsing path (file, URI, URL, stream, InputSource,
 * reader) goes through UJAXP.getDocument into the Document setup, then to the root element and
 * init, which reads the two attributes. Output goes either to a DOM node through makeElement or to
 * text through the makeTextElement overloads, which write only the attributes that are not null.
 * The static isMatch methods test whether an element fits this shape, and isMatchHungry also
 * removes a matching element from the stack.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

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
 * <b>anchor</b>
 **/
public class FdAnchor implements Serializable, Cloneable, IFdFlowMixed, IFdFlowMixedChoice, IFdSectionChoice, IFdBodyChoice {

  /**
   * Null means the id attribute is left out of both DOM and text output.
   */
  private String id_;
  /**
   * Stays null after the no-argument constructor, so a default instance writes no xml:lang
   * attribute.
   */
  private String xmlLang_;

  public FdAnchor() {
    // The id starts as an empty string rather than null, so a new anchor still writes an id
    // attribute.
    id_ = "";
  }

  /** constructor by copy. **/
  public FdAnchor(FdAnchor source) {
    setup(source);
  }

  /** constructor by SAX. **/
  public FdAnchor(RStack stack) {
    setup(stack);
  }

  /** constructor by DOM. **/
  public FdAnchor(Document doc) {
    setup(doc.getDocumentElement());
  }

  /** constructor by DOM. **/
  public FdAnchor(Element element) {
    setup(element);
  }

  /** constructor by file. **/
  public FdAnchor(File file)
      throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }

  /** constructor by URI. **/
  public FdAnchor(String uri)
      throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }

  /** constructor by URL. **/
  public FdAnchor(URL url)
      throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }

  /** constructor by InputStream. **/
  public FdAnchor(InputStream in)
      throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }

  /** constructor by InputSource. **/
  public FdAnchor(InputSource is)
      throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }

  /** constructor by Reader. **/
  public FdAnchor(Reader reader)
      throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }

  /** setup by copy. **/
  public void setup(FdAnchor source) {
    // Both fields are Strings, which are immutable, so sharing the references gives the copy an
    // independent state.
    setId(source.getId());
    setXmlLang(source.getXmlLang());
  }

  /** setup by DOM. **/
  public void setup(Document doc) {
    setup(doc.getDocumentElement());
  }

  /** setup by DOM. **/
  public void setup(Element element) {
    init(element);
  }

  /** setup by SAX. **/
  public void setup(RStack rStack) {
    // The element is popped, not peeked, so the caller's stack moves past this element;
    // isMatch(RStack) only peeks and leaves the stack unchanged.
    Element element = rStack.popElement();
    init(element);
  }

  /** initialize by DOM. **/
  private void init(Element element) {
    new RStack(element);
    // Attributes are read by their names as they appear in the XML; xml:lang is read by its
    // prefixed name.
    id_ = URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
  }

  /** return an instance field copied object. **/
  public Object clone() {
    // Builds the copy through the copy constructor rather than Object.clone, so both attribute
    // fields are carried over by setup(FdAnchor).
    return new FdAnchor(this);
  }

  /** make an element of the Node. **/
  public void makeElement(Node parent) {
    Document doc;
    // When the parent is itself a Document, the new element becomes its root; otherwise the
    // element must be created by the document that owns the parent before it can be appended.
    if (parent instanceof Document)
      doc = (Document)parent;
    else
      doc = parent.getOwnerDocument();

    Element element = doc.createElement("anchor");
    if (id_ != null)
      URelaxer.setAttributePropertyByString(element, "id", id_);
    if (xmlLang_ != null)
      URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);

    // The element is attached only after its attributes are set.
    parent.appendChild(element);
  }

  /** by file. **/
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
    // Turns the file into a URL and reuses the URL path.
    setup(file.toURL());
  }

  /** by URI. **/
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(uri, 0));
  }

  /** by URL. **/
  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));
  }

  /** by InputStream. **/
  public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(in, 0));
  }

  /** by InputSource. **/
  public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }

  /** by Reader. **/
  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(reader, 0));
  }

  /** make an DOM from this. **/
  public Document makeDocument() throws ParserConfigurationException {
    // Starts from a new, empty document, so the anchor element becomes its document element.
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  /** 属性id。. **/
  public String getId() {
    return id_;
  }
  public void setId(String id) {
    id_ = id;
  }

  /** 属性xmlLang。. **/
  public String getXmlLang() {
    return xmlLang_;
  }
  public void setXmlLang(String xmlLang) {
    xmlLang_ = xmlLang;
  }

  /** make a text document from this. **/
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }

  /** make a text element from this. **/
  public void makeTextElement(StringBuffer buffer) {
    // Always writes separate start and end tags with nothing between them; for example, id "top"
    // with xmlLang null gives <anchor id="top"></anchor>.
    buffer.append("<anchor");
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
    buffer.append("</anchor>");
  }

  /** make a text element from this. **/
  public void makeTextElement(Writer buffer) throws IOException {
    // Produces the same text as the StringBuffer version, but errors from the Writer are passed on
    // as IOException.
    buffer.write("<anchor");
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
    buffer.write("</anchor>");
  }

  /** make a text element from this. **/
  public void makeTextElement(PrintWriter buffer) {
    // Produces the same text as the other overloads; PrintWriter does not throw, so no exception
    // is declared.
    buffer.print("<anchor");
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
    buffer.print("</anchor>");
  }

  /** make text attributes from this (none). **/
  public void makeTextAttribute(StringBuffer buffer) {
  }

  /** make text attributes from this (none). **/
  public void makeTextAttribute(Writer buffer) throws IOException {
  }

  /** make text attributes from this (none). **/
  public void makeTextAttribute(PrintWriter buffer) {
  }

  /** 属性idの値を文字列で取得するメソッド。. **/
  public String getIdAsString() {
    return (URelaxer.getString(getId()));
  }

  /** 属性xmlLangの値を文字列で取得するメソッド。. **/
  public String getXmlLangAsString() {
    return (URelaxer.getString(getXmlLang()));
  }

  /** 属性idの値を文字列で設定するメソッド。. **/
  public void setIdByString(String string) {
    setId(string);
  }

  /** 属性xmlLangの値を文字列で設定するメソッド。. **/
  public void setXmlLangByString(String string) {
    setXmlLang(string);
  }

  /** return the instance as a text document. **/
  public String toString() {
    // If building the text fails, the exception is dropped and Object's default string is returned
    // instead.
    try {
      return makeTextDocument();
    } catch (Exception ex) {
    }

    return super.toString();
  }

  /** check whether this is match or not. **/
  public static boolean isMatch(Element element) {
    // The element name is checked first, so an element with another name is rejected before its
    // attributes are looked at.
    if (!URelaxer.isTargetElement(element, "anchor")) {
      return false;
    }
    RStack target = new RStack(element);

    boolean $match$ = false;
    // The id attribute is required for a match, even though the fields themselves allow null.
    if (!URelaxer.hasAttributeHungry(target, "id")) {
      return false;
    }
    else {
      $match$ = true;
    }

    // After the id is consumed, the target must report no further content for the element to
    // match.
    if (!target.isEmptyElement()) {
      return false;
    }

    return true;
  }

  /** check whether this is match or not. **/
  public static boolean isMatch(RStack rStack) {
    // Only peeks, so a failed test leaves the caller's stack as it was.
    Element element = rStack.peekElement();
    if (element == null) {
      return false;
    }

    return isMatch(element);
  }

  /** check whether this is match or not. **/
  public static boolean isMatchHungry(RStack rStack) {
    Element element = rStack.peekElement();
    if (element == null) {
      return false;
    }

    if (isMatch(element)) {
      // The element is removed only when it matches, so a caller can try other element types on
      // the same stack after a false result.
      rStack.popElement();
      return true;
    }
    else
      return false;
  }

}
