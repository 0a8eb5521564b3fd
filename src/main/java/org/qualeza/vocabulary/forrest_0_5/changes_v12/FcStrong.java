/*
 * Binds a strong element to Java objects and back: it holds optional id and xml:lang attribute
 * values plus an ordered list of inline children, which are text wrapped as RString and the
 * element kinds tested in init. Parsing goes from a file, URI, URL, stream, reader or InputSource
 * through UJAXP into a DOM Document, then to its root element. init then walks that element's
 * children through an RStack, letting each candidate type's isMatch peek and its stack constructor
 * consume. Output runs the other way, either as DOM nodes via makeElement or as markup text via
 * the three makeTextElement overloads. The static isMatch methods let a parent test whether an
 * element has this shape before building it.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * strong
 * <p>
 * A <code>strong</code> element indicates strong
 * <em>emphasis</em>/importance of its contents.
 */
public
class FcStrong
                        implements Serializable, Cloneable, IFcContentMixMixed, IFcContentMixMixedChoice, IFcLinkContentMixMixed, IFcLinkContentMixMixedChoice, IFcTitleMixed, IFcTitleMixedChoice, IFcSubtitleMixed, IFcSubtitleMixedChoice, IFcFlowMixed, IFcFlowMixedChoice
{
    /**
     * Value of the id attribute; null means the attribute is absent, and then neither makeElement
     * nor the text writers emit it.
     */
    private String id_;
    /**
     * Value of xml:lang, with the same null rule as id_.
     */
    private String xmlLang_;
    /**
     * Children in document order. Every entry enters through an addContent or setContent overload
     * typed as IFcContentMixMixed, which is why reads cast back to that type.
     */
    private List content_ = new ArrayList();

  public FcStrong() {
  }

  /**
   * Copy constructor; see setup(FcStrong) for how children are duplicated.
   */
  public FcStrong(FcStrong target) {
    setup(target);
  }

  /**
   * Builds from the element on top of the caller's stack and pops it, so that stack advances past
   * this element.
   */
  public FcStrong(RStack stack) {
    setup(stack);
  }

  /**
   * Uses the document's root element; no check is made that it is named strong.
   */
  public FcStrong(org.w3c.dom.Document doc) {
    setup(doc.getDocumentElement());
  }

  public FcStrong(org.w3c.dom.Element element) {
    setup(element);
  }

  /**
   * Each parsing constructor hands off to the matching setup overload and passes its checked
   * exceptions on.
   */
  public FcStrong(java.io.File file)
                                    throws java.io.IOException,
                                           org.xml.sax.SAXException,
                                           javax.xml.parsers.ParserConfigurationException
  {
    setup(file);
  }

  public FcStrong(String uri)
                                                 throws java.io.IOException,
                                                        org.xml.sax.SAXException,
                                                        javax.xml.parsers.ParserConfigurationException
  {
    setup(uri);
  }

  public FcStrong(java.net.URL url)
                                    throws java.io.IOException,
                                           org.xml.sax.SAXException,
                                           javax.xml.parsers.ParserConfigurationException
  {
    setup(url);
  }

  public FcStrong(java.io.InputStream in)
                                    throws java.io.IOException,
                                           org.xml.sax.SAXException,
                                           javax.xml.parsers.ParserConfigurationException
  {
    setup(in);
  }

  public FcStrong(org.xml.sax.InputSource is)
                                    throws java.io.IOException,
                                           org.xml.sax.SAXException,
                                           javax.xml.parsers.ParserConfigurationException
  {
    setup(is);
  }

  public FcStrong(java.io.Reader reader)
                                    throws java.io.IOException,
                                           org.xml.sax.SAXException,
                                           javax.xml.parsers.ParserConfigurationException
  {
    setup(reader);
  }

  /**
   * Copies both attribute strings. It then rebuilds the list from the result of each child's own
   * clone() rather than sharing target's child objects.
   */
  public void setup(FcStrong target) {
    setId(target.getId());
    setXmlLang(target.getXmlLang());
    // Clearing first means setup on an already filled instance replaces its children instead of
    // appending to them.
    content_.clear();
    { int length = target.content_.size();
      for (int index = 0; index < length; index++) {
        addContent((IFcContentMixMixed)((IFcContentMixMixed)target.getContent(index)).clone());
      }
    }
  }

  public void setup(org.w3c.dom.Document doc) {
    setup(doc.getDocumentElement());
  }

  public void setup(org.w3c.dom.Element element) {
    init(element);
  }

  /**
   * init checks neither the element name nor its shape, so callers such as init test isMatch
   * before taking this path.
   */
  public void setup(RStack stack) {
    init(stack.popElement());
  }

  /**
   * Reads both attributes, then scans the children with a fresh RStack. Each pass tries the
   * candidate types in a fixed order, and the first whose isMatch accepts the top of the stack is
   * built from the stack, which pops it. When no candidate accepts, the loop ends and whatever the
   * stack still holds is not read.
   */
  private void init(org.w3c.dom.Element element) {
    RStack stack = new RStack(element);
    id_ = URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml" + ':' + "lang");
    // Cleared so that re-running setup on an existing object does not keep children from earlier
    // input.
    content_.clear();
    for (;;) {
      // RString is tried first on every pass, before any element type.
      if (RString.isMatch(stack)) {
        addContent(new RString(stack));
        continue;
      }
      if (FcImg.isMatch(stack)) {
        addContent(new FcImg(stack));
        continue;
      }
      if (FcIcon.isMatch(stack)) {
        addContent(new FcIcon(stack));
        continue;
      }
      if (FcLink.isMatch(stack)) {
        addContent(new FcLink(stack));
        continue;
      }
      if (FcJump.isMatch(stack)) {
        addContent(new FcJump(stack));
        continue;
      }
      if (FcFork.isMatch(stack)) {
        addContent(new FcFork(stack));
        continue;
      }
      if (FcAcronym.isMatch(stack)) {
        addContent(new FcAcronym(stack));
        continue;
      }
      // A nested strong recurses through this class's own stack constructor.
      if (FcStrong.isMatch(stack)) {
        addContent(new FcStrong(stack));
        continue;
      }
      if (FcEm.isMatch(stack)) {
        addContent(new FcEm(stack));
        continue;
      }
      if (FcCode.isMatch(stack)) {
        addContent(new FcCode(stack));
        continue;
      }
      if (FcSub.isMatch(stack)) {
        addContent(new FcSub(stack));
        continue;
      }
      if (FcSup.isMatch(stack)) {
        addContent(new FcSup(stack));
        continue;
      }
      if (FcBr.isMatch(stack)) {
        addContent(new FcBr(stack));
        continue;
      }
      break;
    }
  }

  /**
   * Goes through the copy constructor instead of Object.clone, so the copy gets its own new
   * content list.
   */
  public Object clone() {
    return new FcStrong(this);
  }

  /**
   * Creates a strong element in the parent's document and sets only the non-null attributes. Each
   * child then appends itself beneath the new element, and the element is attached to parent last.
   */
  public void makeElement(org.w3c.dom.Node parent) {
    org.w3c.dom.Document doc;
    // A Document has no owner document, so when parent is the document itself it must be used
    // directly; makeDocument depends on this.
    if (parent instanceof org.w3c.dom.Document) {
      doc = (org.w3c.dom.Document)parent;
    } else {
      doc = parent.getOwnerDocument();
    }
    org.w3c.dom.Element element = doc.createElement("strong");
    if (id_ != null) {
      URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml" + ':' + "lang", xmlLang_);
    }
    { int size = content_.size();
      for (int index = 0;
               index < size;
               index++) {
        IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
        value.makeElement(element);
      }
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
   * Creates an empty document and appends this element as its root via makeElement.
   */
  public org.w3c.dom.Document makeDocument()
                                            throws javax.xml.parsers.ParserConfigurationException
  {
    org.w3c.dom.Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  /**
   * Replaces the whole content list with one RString built from value.
   */
  public void setContent(String value) {
    setContent(new RString(value));
  }

  /**
   * Appends one RString built from value after the existing children.
   */
  public void addContent(String value) {
    addContent(new RString(value));
  }

  public void setContentByString(String value) {
    setContent(new RString(value));
  }

  public void addContentByString(String value) {
    addContent(new RString(value));
  }

  /**
   * Wraps the DOM node in an RString and makes it the only child.
   */
  public void setContent(org.w3c.dom.Node value) {
    setContent(new RString(value));
  }

  public void addContent(org.w3c.dom.Node value) {
    addContent(new RString(value));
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
   * Returns a new array holding the current children. Changing the array leaves the list alone,
   * but the child objects themselves are shared.
   */
  public IFcContentMixMixed[] getContent() {
        IFcContentMixMixed[] array = new IFcContentMixMixed[content_.size()];
        return (IFcContentMixMixed[])(IFcContentMixMixed[])content_.toArray(array);
  }
  /**
   * Replaces the list with the array's items, keeping their order.
   */
  public void setContent(IFcContentMixMixed[] array) {
        content_.clear();
        for (int _index = 0; _index < array.length; _index++) {
          addContent(array[_index]);
        }
  }
  /**
   * Leaves exactly one child.
   */
  public void setContent(IFcContentMixMixed value) {
        content_.clear();
        addContent(value);
  }
  public void addContent(IFcContentMixMixed value) {
        content_.add(value);
  }
  public void addContent(IFcContentMixMixed[] array) {
        for (int _index = 0; _index < array.length; _index++) {
          addContent(array[_index]);
        }
  }
  public int sizeContent() {
        return content_.size();
  }
  public IFcContentMixMixed getContent(int index) {
        return (IFcContentMixMixed)content_.get(index);
  }
  /**
   * Index must lie in 0..size-1, or the List throws IndexOutOfBoundsException.
   */
  public void setContent(int index, IFcContentMixMixed value) {
        content_.set(index, value);
  }
  /**
   * Inserts at index (0..size) and shifts later children one place right.
   */
  public void addContent(int index, IFcContentMixMixed value) {
        content_.add(index, value);
  }
  public void removeContent(int index) {
        content_.remove(index);
  }
  /**
   * Removes only the first child equal to value under equals. FcStrong and FcSub do not override
   * equals, so for them equality means the same object.
   */
  public void removeContent(IFcContentMixMixed value) {
        content_.remove(value);
  }
  public void clearContent() {
        content_.clear();
  }

  /**
   * Returns only the element's markup, with no XML declaration in front.
   */
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }

  /**
   * Writes the open tag, the attributes, the child markup and the close tag. Children get two
   * passes: first makeTextAttribute while the open tag is still unclosed, so a child can add
   * attributes to this tag, then makeTextElement after '>' for their bodies. With no attributes
   * and no children the output is <strong></strong>, never a self-closing tag.
   */
  public void makeTextElement(StringBuffer buffer) {
    buffer.append("<" + "strong");
    if (id_ != null) {
      buffer.append(' ' + "id" + '=' + '"');
      // The value is escaped for a double-quoted attribute, matching the quote written just before
      // it.
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.append('"');
    }
    if (xmlLang_ != null) {
      buffer.append(' ' + "xml" + ':' + "lang" + '=' + '"');
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.append('"');
    }
    { int size = content_.size();
      for (int index = 0;
               index < size;
               index++) {
        IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
        value.makeTextAttribute(buffer);
      }
    }
    // Must come after the attribute pass; moving it earlier would put child attributes into the
    // body text.
    buffer.append('>');
    { int size = content_.size();
      for (int index = 0;
               index < size;
               index++) {
        IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
        value.makeTextElement(buffer);
      }
    }
    buffer.append("<" + "/" + "strong" + '>');
  }

  /**
   * Gives the same output as the StringBuffer version, but to a Writer. An IOException propagates
   * and can leave a partial element already written.
   */
  public void makeTextElement(java.io.Writer buffer)
                                                                                            throws java.io.IOException
  {
    buffer.write("<" + "strong");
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
    { int size = content_.size();
      for (int index = 0;
               index < size;
               index++) {
        IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
        value.makeTextAttribute(buffer);
      }
    }
    buffer.write('>');
    { int size = content_.size();
      for (int index = 0;
               index < size;
               index++) {
        IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
        value.makeTextElement(buffer);
      }
    }
    buffer.write("<" + "/" + "strong" + '>');
  }

  /**
   * Gives the same output again through a PrintWriter, which reports errors through checkError
   * instead of throwing.
   */
  public void makeTextElement(java.io.PrintWriter buffer) {
    buffer.print("<" + "strong");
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
    { int size = content_.size();
      for (int index = 0;
               index < size;
               index++) {
        IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
        value.makeTextAttribute(buffer);
      }
    }
    buffer.print('>');
    { int size = content_.size();
      for (int index = 0;
               index < size;
               index++) {
        IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
        value.makeTextElement(buffer);
      }
    }
    buffer.print("<" + "/" + "strong" + '>');
  }

  /**
   * Empty, so strong adds nothing to an enclosing element's open tag when that parent runs its
   * attribute pass.
   */
  public void makeTextAttribute(StringBuffer buffer) {
  }

  public void makeTextAttribute(java.io.Writer buffer)
                                                                                              throws java.io.IOException
  {
  }

  public void makeTextAttribute(java.io.PrintWriter buffer) {
  }

  public String getIdAsString() {
    return URelaxer.getString(getId());
  }

  public String getXmlLangAsString() {
    return URelaxer.getString(getXmlLang());
  }

  public void setIdByString(String value) {
    setId(value);
  }

  public void setXmlLangByString(String value) {
    setXmlLang(value);
  }

  /**
   * Any Exception raised while rendering, for example by a child's output, falls back to
   * Object.toString.
   */
  public String toString() {
    try {
      return makeTextDocument(); 
    } catch (Exception e) {
      return super.toString();
    }
  }

  /**
   * Checks shape only, without building anything. The name must be strong; then children are
   * consumed through a local RStack. The element matches only if the stack reports empty
   * afterwards.
   */
  public static boolean isMatch(org.w3c.dom.Element element) {
    RStack stack;
    if (! URelaxer.isTargetElement(element, "strong")) {
      return false;
    }
    stack = new RStack(element);
    boolean role = false;
    // RString is tested once here, before the element loop, rather than on every pass as in init.
    if (RString.isMatch(stack)) {
      role = true;
    }
    // consume child elements until none of the allowed kinds matches
    for (;;) {
      // Hungry variants pop on a match, so each pass moves the stack forward; without the pop the
      // loop would keep matching the same child.
      if (FcImg.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      if (FcIcon.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      if (FcLink.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      if (FcJump.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      if (FcFork.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      if (FcAcronym.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      if (FcStrong.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      if (FcEm.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      if (FcCode.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      if (FcSub.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      if (FcSup.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      if (FcBr.isMatchHungry(stack)) {
        role = true;
        continue;
      }
      break;
    }
    // If the stack still holds content here, some child was not accepted, and the element is
    // rejected.
    if (! stack.isEmptyElement()) {
      return false;
    }
    return true;
  }

  /**
   * Peeks without consuming, so init can test several types against the same element. A null top
   * means nothing is left.
   */
  public static boolean isMatch(RStack stack) {
    org.w3c.dom.Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }

  /**
   * Works like isMatch(RStack) but pops the element on a match, which is what lets the loop in
   * isMatch(Element) move through the children.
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
