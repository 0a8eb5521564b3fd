/*
 * Binds a sub element whose body is plain text, holding the text and the optional id and xml:lang
 * attribute values as three strings. Input comes from a file, URI, URL, stream, reader or
 * InputSource and is parsed by UJAXP into a DOM Document. init then reads the root element's text
 * and attributes. Output goes either to DOM through makeElement or to markup text through the
 * makeTextElement overloads. The static isMatch methods let an enclosing element such as strong
 * test and consume a sub child from its RStack.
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

/**
 * sub
 * <p>
 * Used for subscript.
 */
public
class FcSub
                        implements Serializable, Cloneable, IFcContentMixMixed, IFcContentMixMixedChoice, IFcLinkContentMixMixed, IFcLinkContentMixMixedChoice, IFcTitleMixed, IFcTitleMixedChoice, IFcSubtitleMixed, IFcSubtitleMixedChoice, IFcFlowMixed, IFcFlowMixedChoice
{
    /**
     * Text body of the element; the writers escape it with escapeCharData, while attributes go
     * through escapeAttrQuot.
     */
    private String content_;
    /**
     * Attribute value; null means absent, and every writer then skips the attribute.
     */
    private String id_;
    /**
     * xml:lang value, with the same null rule as id_.
     */
    private String xmlLang_;

  public FcSub() {
  }

  /**
   * Copy constructor. All three fields are Strings, which are immutable, so sharing them yields an
   * independent copy.
   */
  public FcSub(FcSub target) {
    setup(target);
  }

  /**
   * Pops the top element off the caller's stack and reads it; FcStrong.init builds sub children
   * this way.
   */
  public FcSub(RStack stack) {
    setup(stack);
  }

  /**
   * Reads the document's root element; no check is made that it is named sub.
   */
  public FcSub(org.w3c.dom.Document doc) {
    setup(doc.getDocumentElement());
  }

  public FcSub(org.w3c.dom.Element element) {
    setup(element);
  }

  /**
   * The parsing constructors hand off to the setup overloads and pass their checked exceptions on.
   */
  public FcSub(java.io.File file)
                                    throws java.io.IOException,
                                           org.xml.sax.SAXException,
                                           javax.xml.parsers.ParserConfigurationException
  {
    setup(file);
  }

  public FcSub(String uri)
                                                 throws java.io.IOException,
                                                        org.xml.sax.SAXException,
                                                        javax.xml.parsers.ParserConfigurationException
  {
    setup(uri);
  }

  public FcSub(java.net.URL url)
                                    throws java.io.IOException,
                                           org.xml.sax.SAXException,
                                           javax.xml.parsers.ParserConfigurationException
  {
    setup(url);
  }

  public FcSub(java.io.InputStream in)
                                    throws java.io.IOException,
                                           org.xml.sax.SAXException,
                                           javax.xml.parsers.ParserConfigurationException
  {
    setup(in);
  }

  public FcSub(org.xml.sax.InputSource is)
                                    throws java.io.IOException,
                                           org.xml.sax.SAXException,
                                           javax.xml.parsers.ParserConfigurationException
  {
    setup(is);
  }

  public FcSub(java.io.Reader reader)
                                    throws java.io.IOException,
                                           org.xml.sax.SAXException,
                                           javax.xml.parsers.ParserConfigurationException
  {
    setup(reader);
  }

  /**
   * Goes through the setters, so this instance ends up with exactly target's three values, nulls
   * included.
   */
  public void setup(FcSub target) {
    setContent(target.getContent());
    setId(target.getId());
    setXmlLang(target.getXmlLang());
  }

  public void setup(org.w3c.dom.Document doc) {
    setup(doc.getDocumentElement());
  }

  public void setup(org.w3c.dom.Element element) {
    init(element);
  }

  /**
   * init checks neither name nor shape, so callers test isMatch before taking this path.
   */
  public void setup(RStack stack) {
    init(stack.popElement());
  }

  /**
   * The body is stored as a single String obtained from URelaxer, so no child objects are built;
   * attributes are read as in FcStrong.
   */
  private void init(org.w3c.dom.Element element) {
    RStack stack = new RStack(element);
    content_ = URelaxer.getElementPropertyAsString(element);
    id_ = URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml" + ':' + "lang");
  }

  /**
   * Returns an independent copy built by the copy constructor.
   */
  public Object clone() {
    return new FcSub(this);
  }

  /**
   * Creates a sub element in parent's document and sets the text without a null check. Each
   * attribute is set only when it is non-null, and the element is attached to parent last.
   */
  public void makeElement(org.w3c.dom.Node parent) {
    org.w3c.dom.Document doc;
    // When parent is the Document itself its owner document is null, so it is used directly;
    // makeDocument depends on this.
    if (parent instanceof org.w3c.dom.Document) {
      doc = (org.w3c.dom.Document)parent;
    } else {
      doc = parent.getOwnerDocument();
    }
    org.w3c.dom.Element element = doc.createElement("sub");
    URelaxer.setElementPropertyByString(element, content_);
    if (id_ != null) {
      URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml" + ':' + "lang", xmlLang_);
    }
    parent.appendChild(element);
  }

  public void setup(java.io.File file)
                                                             throws java.io.IOException,
                                                                    org.xml.sax.SAXException,
                                                                    javax.xml.parsers.ParserConfigurationException
  {
    // The file is turned into a URL, so parsing follows the URL path.
    setup(file.toURL());
  }

  public void setup(String uri)
                                                                             throws java.io.IOException,
                                                                                    org.xml.sax.SAXException,
                                                                                    javax.xml.parsers.ParserConfigurationException
  {
    // UJAXP parses into a DOM Document, which is then handled through its root element.
    setup(UJAXP.getDocument(uri, 0));
  }

  public void setup(java.net.URL url)
                                                             throws java.io.IOException,
                                                                    org.xml.sax.SAXException,
                                                                    javax.xml.parsers.ParserConfigurationException
  {
    setup(UJAXP.getDocument(url, 0));
  }

  public void setup(java.io.InputStream in)
                                                             throws java.io.IOException,
                                                                    org.xml.sax.SAXException,
                                                                    javax.xml.parsers.ParserConfigurationException
  {
    setup(UJAXP.getDocument(in, 0));
  }

  public void setup(org.xml.sax.InputSource is)
                                                             throws java.io.IOException,
                                                                    org.xml.sax.SAXException,
                                                                    javax.xml.parsers.ParserConfigurationException
  {
    setup(UJAXP.getDocument(is, 0));
  }

  public void setup(java.io.Reader reader)
                                                             throws java.io.IOException,
                                                                    org.xml.sax.SAXException,
                                                                    javax.xml.parsers.ParserConfigurationException
  {
    setup(UJAXP.getDocument(reader, 0));
  }

  /**
   * Creates a new document with this element as its root.
   */
  public org.w3c.dom.Document makeDocument()
                                            throws javax.xml.parsers.ParserConfigurationException
  {
    org.w3c.dom.Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  public String getContent() {
    return content_;
  }
  public void setContent(String value) {
    content_ = value;
  }

  public String getId() {
    return id_;
  }
  public void setId(String value) {
    id_ = value;
  }

  public String getXmlLang() {
    return xmlLang_;
  }
  public void setXmlLang(String value) {
    xmlLang_ = value;
  }

  /**
   * Returns only the element's markup, with no XML declaration.
   */
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }

  /**
   * Writes <sub, any non-null attributes, '>', the text and the close tag. There are no children,
   * so unlike strong there is no attribute pass over content.
   */
  public void makeTextElement(StringBuffer buffer) {
    buffer.append("<" + "sub");
    if (id_ != null) {
      buffer.append(' ' + "id" + '=' + '"');
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.append('"');
    }
    if (xmlLang_ != null) {
      buffer.append(' ' + "xml" + ':' + "lang" + '=' + '"');
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.append('"');
    }
    buffer.append('>');
    buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
    buffer.append("<" + "/" + "sub" + '>');
  }

  /**
   * Gives the same output through a Writer; an IOException propagates and can leave a partial
   * element written.
   */
  public void makeTextElement(java.io.Writer buffer)
                                                                                            throws java.io.IOException
  {
    buffer.write("<" + "sub");
    if (id_ != null) {
      buffer.write(' ' + "id" + '=' + '"');
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.write('"');
    }
    if (xmlLang_ != null) {
      buffer.write(' ' + "xml" + ':' + "lang" + '=' + '"');
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.write('"');
    }
    buffer.write('>');
    buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
    buffer.write("<" + "/" + "sub" + '>');
  }

  /**
   * Gives the same output through a PrintWriter, which reports errors through checkError instead
   * of throwing.
   */
  public void makeTextElement(java.io.PrintWriter buffer) {
    buffer.print("<" + "sub");
    if (id_ != null) {
      buffer.print(' ' + "id" + '=' + '"');
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.print('"');
    }
    if (xmlLang_ != null) {
      buffer.print(' ' + "xml" + ':' + "lang" + '=' + '"');
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.print('"');
    }
    buffer.print('>');
    buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
    buffer.print("<" + "/" + "sub" + '>');
  }

  /**
   * Empty, so sub adds nothing to an enclosing element's open tag when strong runs its attribute
   * pass over its children.
   */
  public void makeTextAttribute(StringBuffer buffer) {
  }

  public void makeTextAttribute(java.io.Writer buffer)
                                                                                              throws java.io.IOException
  {
  }

  public void makeTextAttribute(java.io.PrintWriter buffer) {
  }

  /**
   * Converts through URelaxer.getString, as the writers do before escaping.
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

  /**
   * Plain alias of setContent.
   */
  public void setContentByString(String value) {
    setContent(value);
  }

  public void setIdByString(String value) {
    setId(value);
  }

  public void setXmlLangByString(String value) {
    setXmlLang(value);
  }

  /**
   * Any Exception raised while rendering falls back to Object.toString.
   */
  public String toString() {
    try {
      return makeTextDocument(); 
    } catch (Exception e) {
      return super.toString();
    }
  }

  /**
   * Matches on the name sub plus a check on a fresh RStack over the element. Nothing is consumed
   * first, so the element passes only if that new stack already reports empty.
   */
  public static boolean isMatch(org.w3c.dom.Element element) {
    RStack stack;
    if (! URelaxer.isTargetElement(element, "sub")) {
      return false;
    }
    stack = new RStack(element);
    if (! stack.isEmptyElement()) {
      return false;
    }
    return true;
  }

  /**
   * Peeks without consuming, so a caller can test several types against the same element; a null
   * top means nothing is left.
   */
  public static boolean isMatch(RStack stack) {
    org.w3c.dom.Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }

  /**
   * Pops the element only on a match, which lets an enclosing isMatch loop move past a sub child.
   */
  public static boolean isMatchHungry(RStack stack) {
    org.w3c.dom.Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    if (isMatch(element)) {
      stack.popElement();
      return true;
    } else {
      return false;
    }
  }
}
