/*
 * Binds an XML "footer" element that has no attributes and holds one FcLegal child. Reading builds
 * an RStack over the element's children and lets FcLegal build itself from it. Writing delegates
 * the inner markup to that FcLegal, either into a DOM tree or as text. The static isMatch methods
 * accept only a footer whose single child is a matching legal element, so a parent can check
 * before calling the RStack constructor.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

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

public class FcFooter
  implements Serializable, Cloneable {
  // Content
  // No Attribute
  private FcLegal legal_;

  public FcFooter() {
  }

  public FcFooter(FcFooter source) {
    setup(source);
  }

  public FcFooter(RStack rstack) {
    setup(rstack);
  }

  public FcFooter(Document document) {
    setup(document.getDocumentElement());
  }

  public FcFooter(Element element) {
    setup(element);
  }

  public FcFooter(File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }

  public FcFooter(String uri) throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }

  public FcFooter(URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }

  public FcFooter(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }

  public FcFooter(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }

  public FcFooter(Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }

  /**
   * Copies a clone of the source's legal; when the source has none, this object's current legal is
   * kept rather than cleared.
   */
  public void setup(FcFooter source) {
    // Content
    // No Attribute
    if (source.legal_ != null) {
      setLegal((FcLegal) ((FcLegal) source.getLegal()).clone());
    }
  }

  public void setup(Document document) {
    setup(document.getDocumentElement());
  }

  public void setup(Element element) {
    init(element);
  }

  /**
   * Takes the footer element off the caller's stack, so the caller's next test starts after it.
   */
  public void setup(RStack rstack) {
    init(rstack.popElement());
  }

  /**
   * There is no match test here: the stack is handed straight to FcLegal, and children after the
   * one it reads are not looked at.
   */
  private void init(Element element) {
    RStack rstack = new RStack(element);
    // Content
    // No Attribute
    setLegal(new FcLegal(rstack));
  }

  public Object clone() {
    return (Object) new FcFooter(this);
  }

  /**
   * legal_ must be set before this call, because its markup is written into the new element and
   * only then is that element attached to node.
   */
  public void makeElement(Node node) {
    // A Document has no owner document, so when it is the parent it creates the element itself.
    Document document = (node instanceof Document) ? (Document) node : node.getOwnerDocument();
    Element element = document.createElement("footer");
    // Content
    // No Attribute
    legal_.makeElement((Node) element);
    node.appendChild((Node) element);
  }

  public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file.toURL());
  }

  /**
   * Parses the URI and reads the root element as a footer; the root's tag name is not checked on
   * this path.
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

  public Document makeDocument() throws ParserConfigurationException {
    Document document = UJAXP.makeDocument();
    makeElement((Node) document);
    return document;
  }

  // Content
  public FcLegal getLegal() {
    return legal_;
  }

  public void setLegal(FcLegal content) {
    legal_ = content;
  }

  /**
   * The result starts directly with the footer start tag; for a legal whose text is L it is
   * <footer>L</footer>.
   */
  public String makeTextDocument() {
    StringBuffer sb = new StringBuffer();
    makeTextElement(sb);
    return new String(sb);
  }

  /**
   * The three makeTextElement overloads write the same markup and differ only in their sink; the
   * Writer one lets IOException propagate, and the PrintWriter one reports failures only through
   * checkError.
   */
  public void makeTextElement(StringBuffer sb) {
    sb.append("<footer");
    // Content (any attribute)
    // No Attribute
    sb.append(">");
    // Content (element)
    legal_.makeTextElement(sb);
    sb.append("</footer>");
  }

  public void makeTextElement(Writer w) throws IOException {
    w.write("<footer");
    // Content (any attribute)
    // No Attribute
    w.write(">");
    // Content (element)
    legal_.makeTextElement(w);
    w.write("</footer>");
  }

  public void makeTextElement(PrintWriter ps) {
    ps.print("<footer");
    // Content (any attribute)
    // No Attribute
    ps.print(">");
    // Content (element)
    legal_.makeTextElement(ps);
    ps.print("</footer>");
  }

  /**
   * Empty: a footer adds no attributes to an enclosing start tag.
   */
  public void makeTextAttribute(StringBuffer sb) {
  }

  public void makeTextAttribute(Writer w) throws IOException {
  }

  public void makeTextAttribute(PrintWriter ps) {
  }

  /**
   * Returns Object's default string if building the text throws, as it does when no legal is set.
   */
  public String toString() {
    try {
      return makeTextDocument();
    } catch (Exception e) {
      return super.toString();
    }
  }

  /**
   * Requires the tag "footer", then one child matching FcLegal, which the hungry test takes off
   * target, and then nothing left. A second legal or any other child makes the result false.
   */
  public static boolean isMatch(Element element) {
    if (!URelaxer.isTargetElement(element, "footer")) {
      return false;
    }
    RStack rstack = new RStack(element);
    boolean matched = false;
    // Content
    // No Attribute
    if (!FcLegal.isMatchHungry(rstack)) {
      return false;
    }
    matched = true;
    if (!rstack.isEmptyElement()) {
      return false;
    }
    return true;
  }

  public static boolean isMatch(RStack rstack) {
    Element element = rstack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }

  /**
   * On success the footer is popped from the caller's stack; on failure the stack is unchanged.
   */
  public static boolean isMatchHungry(RStack rstack) {
    Element element = rstack.peekElement();
    if (element == null) {
      return false;
    }
    if (isMatch(element)) {
      rstack.popElement();
      return true;
    }
    return false;
  }
}
