/*
 * Models a "source" element as three optional attributes (id, xml:lang, xml:space) plus an ordered
 * list of mixed content items. Instances are filled from a DOM element, from another instance by
 * deep copy, or from parsed input; every parsing entry point ends in setup(Element), which
 * delegates to init. The content can be written back as a DOM subtree or as markup text to a
 * StringBuffer, Writer or PrintWriter. The static matchers test whether an element fits this
 * content model, and the hungry variant also consumes it from a shared RStack.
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

public class FfSource
    implements Serializable
  , Cloneable
  , IFfFlowMixed
  , IFfFlowMixedChoice
  , IFfBodyChoice
  , IFfSectionChoice
{
  /**
   * Matches the keyword that the XML standard defines for xml:space to ask processors to keep
   * whitespace as written.
   */
  public static final String XMLSPACE_PRESERVE = "preserve";

  /**
   * A null value in any of these three fields means the attribute is absent, and both the DOM and
   * text writers then omit it.
   */
  private String id_;
  private String xmlLang_;
  private String xmlSpace_;
  /**
   * Holds the content items in document order; it is a raw List, and every read casts the item
   * back to IFfContentMixMixed.
   */
  private List content_ = new ArrayList();

  public FfSource() {
  }
  public FfSource(FfSource source) {
    // Produces a deep copy: the content items are cloned, not shared with the source instance.
    setup(source);
  }
  public FfSource(RStack stack) {
    // Takes its element from the top of the caller's stack and pops it, so the caller's stack
    // advances by one element.
    setup(stack);
  }
  public FfSource(Document doc) {
    setup(doc.getDocumentElement());
  }
  public FfSource(Element element) {
    setup(element);
  }
  public FfSource(File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }
  public FfSource(String uri) throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }
  public FfSource(URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }
  public FfSource(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }
  public FfSource(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }
  public FfSource(Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }

  /**
   * Copies the attribute strings directly and clones each content item, so the copy shares no
   * content objects with the source. Clearing first makes a repeated setup replace the existing
   * content instead of appending to it.
   */
  public void setup(FfSource source) {
    setId(source.getId());
    setXmlLang(source.getXmlLang());
    setXmlSpace(source.getXmlSpace());
    content_.clear();
    int size = source.content_.size();
    for(int i = 0;i < size; i++) {
      addContent((IFfContentMixMixed)(source.getContent(i).clone()));
    }
  }
  public void setup(Document doc) {
    setup(doc.getDocumentElement());
  }
  public void setup(Element element) {
    init(element);
  }
  public void setup(RStack stack) {
    // Pops rather than peeks, so a caller that loops over a stack moves on to the next sibling
    // after this call.
    init(stack.popElement());
  }
  /**
   * Reads the three attributes, then walks the element's children through a fresh RStack. On each
   * pass the thirteen alternatives are tried in a fixed order, and the first whose isMatch accepts
   * the top of the stack is built from the stack and added. The loop restarts after every hit and
   * stops at the first child that none of them accepts. Any children after that child are not
   * read. The loop ends only because each matched constructor consumes from the stack.
   */
  private void init(Element element) {
    RStack stack = new RStack(element);
    id_ = URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    xmlSpace_ = URelaxer.getAttributePropertyAsString(element, "xml:space");
    content_.clear();
    while (true) {
        if (RString.isMatch(stack)) {
          addContent(new RString(stack));
          continue;
        }
        if (FfImg.isMatch(stack)) {
          addContent(new FfImg(stack));
          continue;
        }
        if (FfIcon.isMatch(stack)) {
          addContent(new FfIcon(stack));
          continue;
        }
        if (FfLink.isMatch(stack)) {
          addContent(new FfLink(stack));
          continue;
        }
        if (FfJump.isMatch(stack)) {
          addContent(new FfJump(stack));
          continue;
        }
        if (FfFork.isMatch(stack)) {
          addContent(new FfFork(stack));
          continue;
        }
        if (FfAcronym.isMatch(stack)) {
          addContent(new FfAcronym(stack));
          continue;
        }
        if (FfStrong.isMatch(stack)) {
          addContent(new FfStrong(stack));
          continue;
        }
        if (FfEm.isMatch(stack)) {
          addContent(new FfEm(stack));
          continue;
        }
        if (FfCode.isMatch(stack)) {
          addContent(new FfCode(stack));
          continue;
        }
        if (FfSub.isMatch(stack)) {
          addContent(new FfSub(stack));
          continue;
        }
        if (FfSup.isMatch(stack)) {
          addContent(new FfSup(stack));
          continue;
        }
        if (FfBr.isMatch(stack)) {
          addContent(new FfBr(stack));
          continue;
        }
        break;
    }
  }
  public Object clone() {
    // A deep copy made through the copy constructor; the cast to Object only matches the return
    // type.
    return (Object)(new FfSource(this));
  }
  /**
   * Builds the element detached, adds the attributes and lets each content item append its own
   * nodes, and only then attaches the element as the last child of parent.
   */
  public void makeElement(Node parent) {
    Document doc;
    // A Document is its own factory, and under DOM its getOwnerDocument returns null, so the
    // Document case is handled separately.
    if (parent instanceof Document) {
      doc = (Document)parent;
    }
    else {
      doc = parent.getOwnerDocument();
    }
    Element element = doc.createElement("source");
    if (id_ != null) {
      URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
    }
    if (xmlSpace_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml:space", xmlSpace_);
    }
    {
      int size = content_.size();
      for(int i = 0;i < size; i++) {
        IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
        value.makeElement(element);
      }
    }
    parent.appendChild((Node)element);
  }
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
    // Converts the file to a URL and then follows the same parsing path as the other input types.
    setup(file.toURL());
  }
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
    // Each parsing overload hands the parsed document to setup(Document), which uses the root
    // element. Parse and I/O exceptions propagate, and the current fields stay unchanged in that
    // case.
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
    // Returns a new document whose root element is this source element.
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  public void setContent(String value) {
    // Replaces all content with a single RString built from the string; setContentByString below
    // does exactly the same.
    setContent((IFfContentMixMixed)(new RString(value)));
  }
  public void addContent(String value) {
    addContent((IFfContentMixMixed)(new RString(value)));
  }
  public void setContentByString(String value) {
    setContent((IFfContentMixMixed)(new RString(value)));
  }
  public void addContentByString(String value) {
    addContent((IFfContentMixMixed)(new RString(value)));
  }

  public void setContent(Node value) {
    // A Node is also wrapped in an RString, not added as a typed element.
    setContent((IFfContentMixMixed)(new RString(value)));
  }
  public void addContent(Node value) {
    addContent((IFfContentMixMixed)(new RString(value)));
  }

  public String getId() {
    return id_;
  }
  public void setId(String id) {
    id_ = id;
  }
  public String getXmlLang() {
    return xmlLang_;
  }
  public void setXmlLang(String xmlLang) {
    xmlLang_ = xmlLang;
  }
  public String getXmlSpace() {
    return xmlSpace_;
  }
  public void setXmlSpace(String xmlSpace) {
    xmlSpace_ = xmlSpace;
  }
  public IFfContentMixMixed[] getContent() {
    // Returns a fresh array filled by toArray, so resizing the array does not affect the list, but
    // the items in it are the same objects.
    IFfContentMixMixed[] array = new IFfContentMixMixed[content_.size()];
    array = (IFfContentMixMixed[])(IFfContentMixMixed[])(IFfContentMixMixed[])content_.toArray(array);
    return array;
  }
  public void setContent(IFfContentMixMixed[] content) {
    // The list is cleared before the array is read, so passing a null array leaves the content
    // empty and then throws NullPointerException.
    content_.clear();
    for(int i = 0;i < content.length; i++) {
      addContent((IFfContentMixMixed)(content[i]));
    }
  }
  public void setContent(IFfContentMixMixed content) {
    content_.clear();
    addContent((IFfContentMixMixed)(content));
  }
  public void addContent(IFfContentMixMixed content) {
    content_.add((IFfContentMixMixed)(content));
  }
  public void addContent(IFfContentMixMixed[] content) {
    for(int i = 0;i < content.length; i++) {
      addContent((IFfContentMixMixed)(content[i]));
    }
  }
  public int sizeContent() {
    return content_.size();
  }
  public IFfContentMixMixed getContent(int index) {
    // ArrayList rules apply here: an index below 0 or at or past sizeContent() throws
    // IndexOutOfBoundsException.
    return (IFfContentMixMixed)(content_.get(index));
  }
  public void setContent(int index, IFfContentMixMixed content) {
    content_.set(index, (IFfContentMixMixed)(content));
  }
  public void addContent(int index, IFfContentMixMixed content) {
    content_.add(index, (IFfContentMixMixed)(content));
  }
  public void removeContent(int index) {
    content_.remove(index);
  }
  public void removeContent(IFfContentMixMixed content) {
    // Removes only the first item equal to the argument, as decided by its equals method, and does
    // nothing if no item is equal.
    content_.remove((IFfContentMixMixed)(content));
  }
  public void clearContent() {
    content_.clear();
  }
  public String makeTextDocument() {
    // Returns the element's markup alone, without an XML declaration.
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }

  /**
   * Writes the start tag, then makes two passes over the content. The first pass lets each item
   * add attributes inside the still-open start tag, and the second pass writes the items' own
   * markup. Attribute values are escaped for double quotes. For example, an id of x with no
   * content gives <source id="x"></source>; an empty element is never written as a self-closing
   * tag.
   */
  public void makeTextElement(StringBuffer buffer) {
    buffer.append("<source");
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
    if (xmlSpace_ != null) {
      buffer.append(" xml:space=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
      buffer.append("\"");
    }
    {
      int size = content_.size();
      for(int i = 0;i < size; i++) {
        IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
        value.makeTextAttribute(buffer);
      }
    }
    buffer.append(">");
    {
      int size = content_.size();
      for(int i = 0;i < size; i++) {
        IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
        value.makeTextElement(buffer);
      }
    }
    buffer.append("</source>");
  }

  /**
   * Same output as the StringBuffer variant. An IOException stops the writing part way, and
   * whatever was already written stays in the Writer.
   */
  public void makeTextElement(Writer buffer) throws IOException {
    buffer.write("<source");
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
    if (xmlSpace_ != null) {
      buffer.write(" xml:space=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
      buffer.write("\"");
    }
    {
      int size = content_.size();
      for(int i = 0;i < size; i++) {
        IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
        value.makeTextAttribute(buffer);
      }
    }
    buffer.write(">");
    {
      int size = content_.size();
      for(int i = 0;i < size; i++) {
        IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
        value.makeTextElement(buffer);
      }
    }
    buffer.write("</source>");
  }

  /**
   * Same output again; PrintWriter reports errors through checkError instead of throwing them.
   */
  public void makeTextElement(PrintWriter buffer) {
    buffer.print("<source");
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
    if (xmlSpace_ != null) {
      buffer.print(" xml:space=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlSpace())));
      buffer.print("\"");
    }
    {
      int size = content_.size();
      for(int i = 0;i < size; i++) {
        IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
        value.makeTextAttribute(buffer);
      }
    }
    buffer.print(">");
    {
      int size = content_.size();
      for(int i = 0;i < size; i++) {
        IFfContentMixMixed value = (IFfContentMixMixed)(content_.get(i));
        value.makeTextElement(buffer);
      }
    }
    buffer.print("</source>");
  }

  /**
   * Left empty because this element adds no attributes to an enclosing element's start tag; it
   * writes only its own element.
   */
  public void makeTextAttribute(StringBuffer buffer) {
  }
  public void makeTextAttribute(Writer buffer) throws IOException {
  }
  public void makeTextAttribute(PrintWriter buffer) {
  }

  public String getIdAsString() {
    // Passes the raw value through URelaxer.getString, and setIdByString below stores its argument
    // unchanged.
    return URelaxer.getString(getId());
  }
  public String getXmlLangAsString() {
    return URelaxer.getString(getXmlLang());
  }
  public String getXmlSpaceAsString() {
    return URelaxer.getString(getXmlSpace());
  }
  public void setIdByString(String string) {
    setId(string);
  }
  public void setXmlLangByString(String string) {
    setXmlLang(string);
  }
  public void setXmlSpaceByString(String string) {
    setXmlSpace(string);
  }
  public String toString() {
    // Any exception thrown during serialization falls back to the default Object representation
    // instead of propagating.
    try {
      return makeTextDocument();
    }
    catch (Exception e) {
      return super.toString();
    }

  }
  public static boolean isMatch(Element element) {
  // Rejects the element at once unless it is a target element named source.
  if (!URelaxer.isTargetElement(element, "source")) {
    return false;
  }
  // Uses a separate stack over the element's children, so the check never consumes anything from
  // the caller's stack.
  RStack target = new RStack(element);
    boolean $match$ = false;
    if (RString.isMatch(target)) {
      $match$ = true;
    }
    // Each hungry matcher pops the child it accepts, so the loop keeps eating children until none
    // of the twelve element kinds matches.
    while (true) {
        if (FfImg.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FfIcon.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FfLink.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FfJump.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FfFork.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FfAcronym.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FfStrong.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FfEm.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FfCode.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FfSub.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FfSup.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FfBr.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        break;
    }
  // The element is accepted only if every child was consumed; any child left over means it does
  // not fit this content model.
  if (!target.isEmptyElement()) {
    return false;
  }
    return true;
  }

  public static boolean isMatch(RStack stack) {
    // Peeks without popping; a null result means no element is left, which counts as no match.
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }

  public static boolean isMatchHungry(RStack stack) {
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    // Pops only on a successful match, so a failed test leaves the stack exactly as it was.
    if (isMatch(element)) {
      stack.popElement();
      return true;
    }
    return false;
  }

}
