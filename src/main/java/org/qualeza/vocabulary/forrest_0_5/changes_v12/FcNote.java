/*
 * Binds an XML "note" element with three optional attributes (label, id, xml:lang) and mixed
 * content made of RString text and the inline types FcImg, FcLink, FcCode, FcBr and others, all
 * kept in document order in one list. Every input path ends in init, which walks the children on
 * an RStack and asks each content type in a fixed order whether it matches. Text output writes the
 * attributes, lets each content item add to the note's start tag through makeTextAttribute, and
 * then writes the items themselves. The static isMatch methods validate a whole note, and they
 * consume from the caller's stack only when the hungry variant succeeds.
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
 * Implementing these interfaces lets a note be held in any list typed by one of them, such as
 * mixed flow content or body and section children.
 */
public class FcNote implements Serializable, Cloneable, IFcFlowMixed, IFcFlowMixedChoice, IFcBodyChoice, IFcSectionChoice {
  /**
   * Each of the three attributes is null when absent, and null attributes are never written.
   */
  private String label_;
  private String id_;
  private String xmlLang_;
  /**
   * Holds only IFcContentMixMixed items, because every reader casts to that type.
   */
  private List content_ = new ArrayList();
  
  public FcNote() {
  }
  
  public FcNote(final FcNote source) {
    setup(source);
  }
  
  public FcNote(final RStack stack) {
    setup(stack);
  }
  
  public FcNote(final Document doc) {
    setup(doc.getDocumentElement());
  }
  
  public FcNote(final Element element) {
    setup(element);
  }
  
  public FcNote(final File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }
  
  public FcNote(final String uri) throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }
  
  public FcNote(final URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }
  
  public FcNote(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }
  
  public FcNote(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }
  
  public FcNote(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }
  
  /**
   * Replaces all state: the attributes are copied and every content item is cloned, so the copy
   * shares no items with source. Content is cleared first, so nothing earlier remains.
   */
  public void setup(final FcNote source) {
    setLabel(source.getLabel());
    setId(source.getId());
    setXmlLang(source.getXmlLang());
    content_.clear();
    for (int i = 0, size = source.content_.size(); i < size; i++) {
      addContent((IFcContentMixMixed)source.getContent(i).clone());
    }
  }
  
  public void setup(final Document doc) {
    setup(doc.getDocumentElement());
  }
  
  public void setup(final Element element) {
    init(element);
  }
  
  /**
   * Takes the note element off the caller's stack, so call isMatch first.
   */
  public void setup(final RStack stack) {
    init(stack.popElement());
  }
  
  /**
   * The attributes are overwritten and become null when missing, and content is cleared before the
   * children are read.
   */
  private void init(final Element element) {
    final RStack stack = new RStack(element);
    label_ = URelaxer.getAttributePropertyAsString(element, "label");
    id_ = URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    content_.clear();
    // The first test that accepts the next child wins, so this order decides which type claims a
    // child. Each constructor is relied on to take its child off the stack, or the loop would not
    // end. The loop stops at the first child that no type accepts, and neither that child nor any
    // later one is read.
    while (true) {
      if (RString.isMatch(stack)) {addContent(new RString(stack));continue;}
      if (FcImg.isMatch(stack)) {addContent(new FcImg(stack));continue;}
      if (FcIcon.isMatch(stack)) {addContent(new FcIcon(stack));continue;}
      if (FcLink.isMatch(stack)) {addContent(new FcLink(stack));continue;}
      if (FcJump.isMatch(stack)) {addContent(new FcJump(stack));continue;}
      if (FcFork.isMatch(stack)) {addContent(new FcFork(stack));continue;}
      if (FcAcronym.isMatch(stack)) {addContent(new FcAcronym(stack));continue;}
      if (FcStrong.isMatch(stack)) {addContent(new FcStrong(stack));continue;}
      if (FcEm.isMatch(stack)) {addContent(new FcEm(stack));continue;}
      if (FcCode.isMatch(stack)) {addContent(new FcCode(stack));continue;}
      if (FcSub.isMatch(stack)) {addContent(new FcSub(stack));continue;}
      if (FcSup.isMatch(stack)) {addContent(new FcSup(stack));continue;}
      if (FcBr.isMatch(stack)) {addContent(new FcBr(stack));continue;}
      break;
    }
  }
  
  public Object clone() {
    return new FcNote(this);
  }
  
  public void makeElement(final Node parent) {
    final Document doc;
    // A Document node has no owner document, so when it is the parent it creates the element
    // itself.
    if (parent instanceof Document) {
      doc = (Document)parent;
    } else {
      doc = parent.getOwnerDocument();
    }
    final Element element = doc.createElement("note");
    if (label_ != null) {
      URelaxer.setAttributePropertyByString(element, "label", label_);
    }
    if (id_ != null) {
      URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
    }
    // Items are added into the new element in list order before it is attached, so text and
    // elements keep their sequence.
    for (int i = 0, size = content_.size(); i < size; i++) {
      final IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
      value.makeElement(element);
    }
    parent.appendChild(element);
  }
  
  public void setup(final File file) throws IOException, SAXException, ParserConfigurationException {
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
  
  public Document makeDocument() throws ParserConfigurationException {
    final Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }
  
  /**
   * Replaces all content with a single RString holding value; setContent("a") followed by
   * addContent("b") leaves two RString items, a then b.
   */
  public void setContent(final String value) {
    setContent(new RString(value));
  }
  
  public void addContent(final String value) {
    addContent(new RString(value));
  }
  
  /**
   * Same as setContent(String): the list ends up holding only the new RString.
   */
  public void setContentByString(final String value) {
    setContent(new RString(value));
  }
  
  public void addContentByString(final String value) {
    addContent(new RString(value));
  }
  
  /**
   * Wraps the node in an RString and makes it the only item.
   */
  public void setContent(final Node value) {
    setContent(new RString(value));
  }
  
  public void addContent(final Node value) {
    addContent(new RString(value));
  }
  
  public String getLabel() {
    return label_;
  }
  
  public void setLabel(final String label) {
    label_ = label;
  }
  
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
  
  /**
   * Returns a new array in list order; changing the array leaves the list alone, but the items
   * themselves are shared.
   */
  public IFcContentMixMixed[] getContent() {
    final IFcContentMixMixed[] array = new IFcContentMixMixed[content_.size()];
    return (IFcContentMixMixed[])content_.toArray(array);
  }
  
  public void setContent(final IFcContentMixMixed[] content) {
    content_.clear();
    for (int i = 0; i < content.length; i++) {
      addContent(content[i]);
    }
  }
  
  /**
   * Clears the list and then adds content, so afterwards it holds exactly one item.
   */
  public void setContent(final IFcContentMixMixed content) {
    content_.clear();
    addContent(content);
  }
  
  public void addContent(final IFcContentMixMixed content) {
    content_.add(content);
  }
  
  public void addContent(final IFcContentMixMixed[] content) {
    for (int i = 0; i < content.length; i++) {
      addContent(content[i]);
    }
  }
  
  public int sizeContent() {
    return content_.size();
  }
  
  public IFcContentMixMixed getContent(int index) {
    return (IFcContentMixMixed)content_.get(index);
  }
  
  public void setContent(int index, IFcContentMixMixed content) {
    content_.set(index, content);
  }
  
  /**
   * Inserts at index and shifts later items right; index may equal sizeContent to append, and any
   * index outside 0 to size throws IndexOutOfBoundsException.
   */
  public void addContent(int index, IFcContentMixMixed content) {
    content_.add(index, content);
  }
  
  public void removeContent(int index) {
    content_.remove(index);
  }
  
  /**
   * Removes only the first item equal to content under its equals method.
   */
  public void removeContent(IFcContentMixMixed content) {
    content_.remove(content);
  }
  
  public void clearContent() {
    content_.clear();
  }
  
  public String makeTextDocument() {
    final StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }
  
  /**
   * Content is walked twice. In the first pass each item may add attributes to the note's start
   * tag through makeTextAttribute, and after the ">" each item writes its own markup. For example,
   * label "x" and one RString give <note label="x", then that RString's attribute text, then ">",
   * then its element text and </note>. The Writer and PrintWriter overloads below must change
   * together with this one.
   */
  public void makeTextElement(final StringBuffer buffer) {
    buffer.append("<note");
    if (label_ != null) {
      buffer.append(" label=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getLabel())));
      buffer.append("\"");
    }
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
    for (int i = 0, size = content_.size(); i < size; i++) {
      final IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.append(">");
    for (int i = 0, size = content_.size(); i < size; i++) {
      final IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.append("</note>");
  }
  
  /**
   * An IOException from the writer propagates, possibly after a partial start tag has already been
   * written.
   */
  public void makeTextElement(final Writer buffer) throws IOException {
    buffer.write("<note");
    if (label_ != null) {
      buffer.write(" label=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getLabel())));
      buffer.write("\"");
    }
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
    for (int i = 0, size = content_.size(); i < size; i++) {
      final IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.write(">");
    for (int i = 0, size = content_.size(); i < size; i++) {
      final IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.write("</note>");
  }
  
  /**
   * PrintWriter reports write failures only through checkError and never throws them here.
   */
  public void makeTextElement(final PrintWriter buffer) {
    buffer.print("<note");
    if (label_ != null) {
      buffer.print(" label=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getLabel())));
      buffer.print("\"");
    }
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
    for (int i = 0, size = content_.size(); i < size; i++) {
      final IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.print(">");
    for (int i = 0, size = content_.size(); i < size; i++) {
      final IFcContentMixMixed value = (IFcContentMixMixed)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.print("</note>");
  }
  
  /**
   * A note adds no attributes to an enclosing start tag; these return statements do nothing.
   */
  public void makeTextAttribute(final StringBuffer buffer) {
    return;
  }
  
  public void makeTextAttribute(final Writer buffer) throws IOException {
    return;
  }
  
  public void makeTextAttribute(final PrintWriter buffer) {
    return;
  }
  
  public String getLabelAsString() {
    return URelaxer.getString(getLabel());
  }
  
  public String getIdAsString() {
    return URelaxer.getString(getId());
  }
  
  public String getXmlLangAsString() {
    return URelaxer.getString(getXmlLang());
  }
  
  public void setLabelByString(final String string) {
    setLabel(string);
  }
  
  public void setIdByString(final String string) {
    setId(string);
  }
  
  public void setXmlLangByString(final String string) {
    setXmlLang(string);
  }
  
  /**
   * Any exception while building the text yields Object's default string instead.
   */
  public String toString() {
    try {
      return makeTextDocument();
    } catch (final Exception e) {
      return super.toString();
    }
  }
  
  /**
   * target is a separate stack over the note's children, so the caller's stack is untouched.
   * RString is tested with isMatch rather than isMatchHungry. The loop then consumes one inline
   * child for each hungry test that succeeds. The note is valid only if target reports
   * isEmptyElement afterwards, so any child that none of these types accepts makes the whole note
   * invalid. A note with no children goes straight to that check.
   */
  public static boolean isMatch(final Element element) {
    if (!URelaxer.isTargetElement(element, "note")) {
      return false;
    } else {
      boolean $match$ = false;
      final RStack target = new RStack(element);
      if (RString.isMatch(target)) {
        $match$ = true;
      }
      while (true) {
        if (FcImg.isMatchHungry(target)) {$match$ = true;continue;}
        if (FcIcon.isMatchHungry(target)) {$match$ = true;continue;}
        if (FcLink.isMatchHungry(target)) {$match$ = true;continue;}
        if (FcJump.isMatchHungry(target)) {$match$ = true;continue;}
        if (FcFork.isMatchHungry(target)) {$match$ = true;continue;}
        if (FcAcronym.isMatchHungry(target)) {$match$ = true;continue;}
        if (FcStrong.isMatchHungry(target)) {$match$ = true;continue;}
        if (FcEm.isMatchHungry(target)) {$match$ = true;continue;}
        if (FcCode.isMatchHungry(target)) {$match$ = true;continue;}
        if (FcSub.isMatchHungry(target)) {$match$ = true;continue;}
        if (FcSup.isMatchHungry(target)) {$match$ = true;continue;}
        if (FcBr.isMatchHungry(target)) {$match$ = true;continue;}
        break;
      }
      if (!target.isEmptyElement()) {
        return false;
      } else {
        return true;
      }
    }
  }
  
  /**
   * A null from peekElement, meaning nothing is left to read, counts as no match.
   */
  public static boolean isMatch(final RStack stack) {
    final Element element = stack.peekElement();
    if (element == null) {
      return false;
    } else {
      return isMatch(element);
    }
  }
  
  /**
   * On success the note element is popped from the caller's stack; on failure the stack is left
   * unchanged.
   */
  public static boolean isMatchHungry(final RStack stack) {
    final Element element = stack.peekElement();
    if (element == null) {
      return false;
    } else {
      if (isMatch(element)) {
        stack.popElement();
        return true;
      } else {
        return false;
      }
    }
  }
}
