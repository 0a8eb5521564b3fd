/*
 * Maps a "p" XML element, a paragraph of mixed text and inline elements, to a Java object and
 * back. It keeps id, xml:lang and xml:space attributes plus an ordered content_ list of
 * IFcContentMixMixed items: RString text pieces and inline types such as FcImg, FcLink, FcEm,
 * FcCode and FcBr. Each parsing setup ends in init, which walks an RStack over the element's
 * children and builds one object per item; makeElement and the makeText writers walk the same list
 * in order to rebuild the DOM or the markup. The static isMatch and isMatchHungry let a parent
 * test, and optionally consume, a p before constructing one.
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
 * Implements the flow, body and section choice interfaces so parents of those kinds can hold it,
 * but not IFcOlChoice, so it cannot be added directly to an FcOl's content.
 */
public class FcP
  implements Serializable, Cloneable, IFcFlowMixed, IFcFlowMixedChoice, IFcBodyChoice, IFcSectionChoice  {
  // Constant
  public static final String XMLSPACE_DEFAULT = "default";
  /**
   * Values for xml:space; setXmlSpace and init accept any string, so these are not enforced.
   */
  public static final String XMLSPACE_PRESERVE = "preserve";
  // Attribute
  private String id_;
  private String xmlLang_;
  private String xmlSpace_;
  // Subelement
  private List content_ = new ArrayList();
  // Constructor
  public FcP() {}
  public FcP(final FcP source) {
    setup(source);
  }
  public FcP(final RStack stack)
    {
      setup(stack);
    }
  public FcP(final Document doc) {
    setup(doc.getDocumentElement());
  }
  public FcP(final Element element) {
    setup(element);
  }
  public FcP(final File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }
  public FcP(final String uri) throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }
  public FcP(final URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }
  public FcP(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }
  public FcP(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }
  public FcP(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }
  // ========================== Setup Methods ==========================
  public void setup(final FcP source) {
    // Deep copy: the attribute strings are shared but every content item, text or element, is
    // cloned, so later edits on either object do not reach the other; existing content is dropped
    // before the copy.
    setId(source.getId());
    setXmlLang(source.getXmlLang());
    setXmlSpace(source.getXmlSpace());
content_.clear();
for(int index = 0; index < source.content_.size(); index++) {
IFcContentMixMixed value = ((IFcContentMixMixed)source.getContent(index));
addContent(((IFcContentMixMixed)value.clone()));
}
  }
public void setup(final Document doc) {
  setup(doc.getDocumentElement());
}
  public void setup(final Element element) {
    init(element);
  }
    /**
     * Pops the top element without checking it; a parent is expected to call FcP.isMatch first, as
     * init here does for its own child types.
     */
    public void setup(final RStack stack)
    {
      init(stack.popElement());
    }
  private void init(final Element element) {
    // Stack over this element's children that the loop below consumes item by item.
    RStack stack = new RStack(element);
    // Attribute fields are overwritten on each init, so re-running setup resets them.
    id_ = URelaxer.getAttributePropertyAsString(element,"id");
xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");
xmlSpace_ = URelaxer.getAttributePropertyAsString(element,"xml:space");
// Content is cleared, so re-parsing replaces rather than appends.
content_.clear();
LOOP:
for(;;) {
  // Order matters: the first type whose isMatch accepts the current position wins. Its stack
  // constructor must take that item off the stack, as FcP's own does, or this loop never ends.
  if (RString.isMatch(stack)) {
    addContent(new RString(stack));continue;
  }
  if (FcImg.isMatch(stack)) {
    addContent(new FcImg(stack));continue;
  }
  if (FcIcon.isMatch(stack)) {
    addContent(new FcIcon(stack));continue;
  }
  if (FcLink.isMatch(stack)) {
    addContent(new FcLink(stack));continue;
  }
  if (FcJump.isMatch(stack)) {
    addContent(new FcJump(stack));continue;
  }
  if (FcFork.isMatch(stack)) {
    addContent(new FcFork(stack));continue;
  }
  if (FcAcronym.isMatch(stack)) {
    addContent(new FcAcronym(stack));continue;
  }
  if (FcStrong.isMatch(stack)) {
    addContent(new FcStrong(stack));continue;
  }
  if (FcEm.isMatch(stack)) {
    addContent(new FcEm(stack));continue;
  }
  if (FcCode.isMatch(stack)) {
    addContent(new FcCode(stack));continue;
  }
  if (FcSub.isMatch(stack)) {
    addContent(new FcSub(stack));continue;
  }
  if (FcSup.isMatch(stack)) {
    addContent(new FcSup(stack));continue;
  }
  if (FcBr.isMatch(stack)) {
    addContent(new FcBr(stack));continue;
  }
  // A child that fits none of the thirteen types ends the loop; it and everything after it are
  // left out without any error.
  break LOOP;
}
  }
  // ========================== Clone ==========================
  public Object clone() {
    // Deep copy through the copy constructor, not a shallow Object.clone.
    return (new FcP(this));
  }
  // ========================== Element Construction ==========================
  public void makeElement(final Node parent) {
    // The new element is created in parent's own document, or in parent itself if parent is a
    // Document, and appended only after its attributes and children are in place.
    Document doc;
    if (parent instanceof Document) {
      doc = (Document)parent;
    } else {
      doc = parent.getOwnerDocument();
    }
    Element element = doc.createElement("p");
    // Null fields are omitted; a non-null empty string still produces the attribute.
    if (id_ != null) {
      URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
    }
    if (xmlSpace_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml:space", xmlSpace_);
    }
// Each item appends its own DOM node under element in list order, so text and inline elements come
// out interleaved as stored.
int size = content_.size();
for(int index = 0;index < size; index++) {
IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
value.makeElement(element);
}
    parent.appendChild(element);
  }
  // ========================== Setup from External Sources ==========================
  public void setup(final File file) throws IOException, SAXException, ParserConfigurationException {
    // File, URI, URL, stream, InputSource and Reader all parse to a Document through UJAXP and
    // then read its document element.
    setup(file.toURL());
  }
  public void setup(final String uri) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(uri, 0));
  }
  public void setup(final URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));
  }
  public void setup(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(in, 0));
  }
  public void setup(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }
  public void setup(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(reader, 0));
  }
  // ========================== Make Document ==========================
  public Document makeDocument() throws ParserConfigurationException {
    // Fresh document whose single root is this p.
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }
/**
 * Replaces the whole content with one RString wrapping value; any earlier text and inline elements
 * are discarded.
 */
public void setContent(final String value) {
    setContent(new RString(value));
}
/**
 * Appends value as a new RString item after the existing content; adjacent strings stay separate
 * items and are not merged.
 */
public void addContent(final String value) {
  addContent(new RString(value));
}
  /**
   * The ByString forms behave exactly like setContent(String) and addContent(String).
   */
  public void setContentByString(final String value) {
    setContent(new RString(value));
}
public void addContentByString(final String value) {
  addContent(new RString(value));
}
/**
 * Wraps a DOM node in an RString and then replaces or appends just like the String forms; turning
 * the node into content is left to RString.
 */
public void setContent(final Node value) {
  setContent(new RString(value));
}
public void addContent(final Node value) {
  addContent(new RString(value));
}
  // ========================== Accessor ==========================
  public String getId() {
    return id_;
  }
  public void setId(final String id) {
    id_ = id;
  }
  public String getXmlLang() {
    return xmlLang_;
  }
  public void setXmlLang(final String xmlLang) {
    xmlLang_ = xmlLang;
  }
  public String getXmlSpace() {
    return xmlSpace_;
  }
  public void setXmlSpace(final String xmlSpace) {
    xmlSpace_ = xmlSpace;
  }
  /**
   * Returns a fresh array; changing its slots leaves content_ alone, but the items are the same
   * objects.
   */
  public IFcContentMixMixed[] getContent() {
    IFcContentMixMixed[] array = new IFcContentMixMixed[content_.size()];
    return (IFcContentMixMixed[])((IFcContentMixMixed[])content_.toArray(array));
  }
  /**
   * Replaces all items with the array's entries in order, with no null or duplicate checks.
   */
  public void setContent(final IFcContentMixMixed[] content) {
    content_.clear();
    for (int index = 0; index < content.length; index++) {
      addContent(content[index]);
    }
  }
  public void setContent(final IFcContentMixMixed content) {
    content_.clear();
    addContent(content);
  }
  public void addContent(final IFcContentMixMixed content) {
    content_.add(content);
  }
  public void addContent(final IFcContentMixMixed[] content) {
    for (int index = 0; index < content.length; index++) {
      addContent(content[index]);
    }
  }
  public int sizeContent () {
    return content_.size();
  }
  /**
   * Index-based methods follow java.util.List bounds: an index outside 0..size-1 (0..size for the
   * insert) throws IndexOutOfBoundsException.
   */
  public IFcContentMixMixed getContent(final int index) {
    return (IFcContentMixMixed)content_.get(index);
  }
  public void setContent(final int index,final IFcContentMixMixed content) {
    content_.set(index,content);
  }
  public void addContent(final int index,final IFcContentMixMixed content) {
    content_.add(index,content);
  }
  public void removeContent(final int index) {
    content_.remove(index);
  }
  /**
   * Removes only the first entry that List.remove considers equal.
   */
  public void removeContent(final IFcContentMixMixed content) {
    content_.remove(content);
  }
  public void clearContent() {
    content_.clear();
  }
  // ========================== Make Text ==========================
  public String makeTextDocument() {
    final StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return(new String(buffer));
  }
  /**
   * Writes the attributes, lets every item add to this start tag through makeTextAttribute before
   * '>', then writes each item's markup and </p>. With id "x" and no items the output is <p
   * id="x"></p>; with one FcBr item, FcBr's markup sits between the two tags.
   */
  public void makeTextElement(final StringBuffer buffer) {
    buffer.append("<p");
    if (id_ != null) {
      buffer.append(" id=\"");
      // The value passes through getString and escapeAttrQuot and is wrapped in double quotes.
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
    int size;
    int index;
    size = content_.size();
    // This pass must come before the '>' below, or anything an item writes here would fall into
    // the element body.
    for(index = 0; index < size; index++) {
      IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
      value.makeTextAttribute(buffer);
    }
    buffer.append(">");
    size = content_.size();
    for(index = 0; index < size; index++) {
      IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
      value.makeTextElement(buffer);
    }
    buffer.append("</p>");
  }
  /**
   * Same output streamed to a Writer; an IOException aborts midway, and whatever was already
   * written stays written.
   */
  public void makeTextElement(final Writer buffer) throws IOException {
    buffer.write("<p");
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
    int size;
    int index;
    size = content_.size();
    for(index = 0; index < size; index++) {
      IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
      value.makeTextAttribute(buffer);
    }
    buffer.write(">");
    size = content_.size();
    for(index = 0; index < size; index++) {
      IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
      value.makeTextElement(buffer);
    }
    buffer.write("</p>");
  }
  /**
   * PrintWriter variant; print never throws, so failures show only through checkError.
   */
  public void makeTextElement(final PrintWriter buffer) {
    buffer.print("<p");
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
    int size;
    int index;
    size = content_.size();
    for(index = 0; index < size; index++) {
      IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
      value.makeTextAttribute(buffer);
    }
    buffer.print(">");
    size = content_.size();
    for(index = 0; index < size; index++) {
      IFcContentMixMixed value = (IFcContentMixMixed)content_.get(index);
      value.makeTextElement(buffer);
    }
    buffer.print("</p>");
  }
  /**
   * A p adds nothing to its parent's start tag, so these hooks do nothing.
   */
  public void makeTextAttribute(final StringBuffer buffer) {
  }
  public void makeTextAttribute(final Writer buffer) throws IOException {
  }
  public void makeTextAttribute(final PrintWriter buffer) {
  }
  /**
   * getString is applied on read; the ByString setters store the string unchanged, just like the
   * plain setters.
   */
  public String getIdAsString() {
    return(URelaxer.getString(getId()));
  }
  public String getXmlLangAsString() {
    return(URelaxer.getString(getXmlLang()));
  }
  public String getXmlSpaceAsString() {
    return(URelaxer.getString(getXmlSpace()));
  }
  public void setIdByString(final String string) {
    setId(string);
  }
  public void setXmlLangByString(final String string) {
    setXmlLang(string);
  }
  public void setXmlSpaceByString(final String string) {
    setXmlSpace(string);
  }
  /**
   * Any exception while building the text falls back to Object's identity string.
   */
  public String toString() {
    try {
      return(makeTextDocument());
    } catch (Exception e) {
      return(super.toString());
    }
  }
  // ========================== Match ==========================
  public static boolean isMatch(final Element element) {
    // Matches an element named "p" whose children, after the inline types below are consumed
    // greedily, leave nothing on the stack; unlike FcOl, no child is required. For example,
    // <p><em/><br/></p> passes if FcEm and FcBr accept those children, while <p><ol/></p> fails
    // because the ol fits no type and stays.
    if (!URelaxer.isTargetElement(element, "p")) {
      return(false);
    }
    RStack stack = new RStack(element);
    boolean subvalue = false;
    // RString is checked once, before the loop, with the non-consuming isMatch and is not tried
    // inside the loop; only the element types in the loop remove anything from the stack.
    if (RString.isMatch(stack)) {
      subvalue = true;
    }
LOOP:
for(;;) {
  // Same inline types, in the same order, as init's loop; each isMatchHungry pops on success, so
  // the loop ends once the next child fits none of them.
  if (FcImg.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  if (FcIcon.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  if (FcLink.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  if (FcJump.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  if (FcFork.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  if (FcAcronym.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  if (FcStrong.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  if (FcEm.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  if (FcCode.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  if (FcSub.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  if (FcSup.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  if (FcBr.isMatchHungry(stack)) {
    subvalue = true;
    continue;
  }
  break LOOP;
}
    // Anything left over means some child is not allowed here, so the whole element is rejected.
    if (!stack.isEmptyElement()) {
      return(false);
    }
    return(true);
  }
    public static boolean isMatch(final RStack stack)
    {
      // Peeks only; the caller's stack is unchanged, and an empty stack gives false.
      Element element = stack.peekElement();
      if (element == null) {
        return(false);
      }
      return(isMatch(element));
    }
    public static boolean isMatchHungry(final RStack stack)
    {
      // Pops the top element only when it matches, so a parent can test and consume in one call.
      Element element = stack.peekElement();
      if (element == null) {
        return(false);
      }
      if (isMatch(element)) {
        stack.popElement();
        return(true);
      }
      return(false);
    }
}
