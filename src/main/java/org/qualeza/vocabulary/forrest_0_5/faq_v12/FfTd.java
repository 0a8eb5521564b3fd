/*
 * FfTd reads and writes a "td" table cell element, which holds four optional string attributes and
 * an ordered list of IFfFlowMixed content objects. Every constructor and parse overload ends in
 * init, which reads the attributes through URelaxer and then moves child items off an RStack by
 * trying each content type in a fixed order. makeElement and makeDocument build DOM nodes from
 * that state. The makeTextElement overloads write the same cell as markup text. The static isMatch
 * methods decide whether an element can be read as a td before a parent builds one, and the hungry
 * variant consumes it from the parent's stack.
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

/**
 * Implements IFfTrChoice, so an instance can be stored wherever that interface type is expected,
 * alongside Serializable and Cloneable.
 */
public class FfTd
  implements Serializable, Cloneable, IFfTrChoice {

  // attributes
  private String id_;
  /**
   * Holds the attribute named "xml:lang", which is read and written under that qualified name and
   * not as a separate namespace lookup.
   */
  private String xmlLang_;
  /**
   * colspan_ and rowspan_ are kept as raw strings and never parsed as numbers, so no range or
   * format check happens in this class.
   */
  private String colspan_;
  private String rowspan_;

  // contents
  private List content_ = new ArrayList();

  // Constructors

  public FfTd() {
  }

  /**
   * Copies the attributes and deep-copies the content through clone, so edits to the new cell's
   * children do not reach the source.
   */
  public FfTd(FfTd o) {
    setup(o);
  }

  /**
   * Pops the next element off the caller's stack and reads it, which advances a parent's parse
   * past this cell.
   */
  public FfTd(RStack target) {
    setup(target);
  }

  /**
   * Only the document's root element is read.
   */
  public FfTd(Document doc) {
    setup(doc.getDocumentElement());
  }

  public FfTd(Element target) {
    setup(target);
  }

  /**
   * The File, String, URL, InputStream, InputSource and Reader constructors all parse to a
   * Document and then read its root element.
   */
  public FfTd(File file)
    throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }

  public FfTd(String uri)
    throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }

  public FfTd(URL url)
    throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }

  public FfTd(InputStream is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }

  public FfTd(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }

  public FfTd(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }

  /**
   * Replaces rather than merges: the attributes are overwritten, including with null, and the old
   * content is cleared before the copies are added.
   */
  public void setup(FfTd o) {
    setId(o.getId());
    setXmlLang(o.getXmlLang());
    setColspan(o.getColspan());
    setRowspan(o.getRowspan());

    content_.clear();
    // Each child is cloned and added in source order, so the copy keeps the same sequence of text
    // and elements.
    for (int i = 0, size = o.content_.size(); i < size; i++) {
      // Each clone must again implement IFfFlowMixed, or this cast throws ClassCastException.
      addContent((IFfFlowMixed)o.getContent(i).clone());
    }
  }

  public void setup(Document doc) {
    setup(doc.getDocumentElement());
  }

  public void setup(Element target) {
    init(target);
  }

  /**
   * The caller should have checked isMatch(stack) first, because popElement removes the element
   * whether or not it is a td.
   */
  public void setup(RStack target) {
    init(target.popElement());
  }

  // -----------------------------------------------------
  /**
   * Initializes from <code>org.w3c.dom.Element</code>.
   */
  private void init(Element target) {
    // The stack walks target's children in document order, and each content constructor below
    // consumes what it reads from it.
    RStack stack = new RStack(target);

    // attributes
    id_ = URelaxer.getAttributePropertyAsString(target, "id");
    // Each attribute is read by name; whatever URelaxer returns for an absent attribute is stored
    // as is.
    xmlLang_ = URelaxer.getAttributePropertyAsString(target, "xml:lang");
    colspan_ = URelaxer.getAttributePropertyAsString(target, "colspan");
    rowspan_ = URelaxer.getAttributePropertyAsString(target, "rowspan");

    // contents
    content_.clear();
    // Each pass tries the content types in this fixed order, adds the first match and starts over.
    // A child that none of them accept ends the loop, and it and any later children are not added
    // to content_.
    while (true) {
      if (RString.isMatch(stack)) {
        addContent(new RString(stack));
        continue;
      }
      if (FfFigure.isMatch(stack)) {
        addContent(new FfFigure(stack));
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
      if (FfNote.isMatch(stack)) {
        addContent(new FfNote(stack));
        continue;
      }
      if (FfWarning.isMatch(stack)) {
        addContent(new FfWarning(stack));
        continue;
      }
      if (FfFixme.isMatch(stack)) {
        addContent(new FfFixme(stack));
        continue;
      }
      if (FfAcronym.isMatch(stack)) {
        addContent(new FfAcronym(stack));
        continue;
      }
      if (FfAnchor.isMatch(stack)) {
        addContent(new FfAnchor(stack));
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
      if (FfP.isMatch(stack)) {
        addContent(new FfP(stack));
        continue;
      }
      if (FfSource.isMatch(stack)) {
        addContent(new FfSource(stack));
        continue;
      }
      if (FfTable.isMatch(stack)) {
        addContent(new FfTable(stack));
        continue;
      }
      if (FfOl.isMatch(stack)) {
        addContent(new FfOl(stack));
        continue;
      }
      if (FfUl.isMatch(stack)) {
        addContent(new FfUl(stack));
        continue;
      }
      if (FfDl.isMatch(stack)) {
        addContent(new FfDl(stack));
        continue;
      }
      // Reached only when no content type matched the current stack position.
      break;
    }

  }

  /**
   * Delegates to the copy constructor, so the clone has its own content list with cloned children.
   */
  public Object clone() {
    return new FfTd(this);
  }

  // -----------------------------------------------------
  /**
   * Creates <code>org.w3c.dom.Node</code>.
   *
   * @param parent if <code>org.w3c.dom.Element</code> or
   * <code>org.w3c.dom.Document</code> appends new node to
   * <code>parent</code>
   */
  public void makeElement(Node parent) {
    // parent Document
    Document doc;
    // A Document parent is its own owner, so getOwnerDocument is used only for other node kinds.
    if (parent instanceof Document) {
      doc = (Document)parent;
    }
    else {
      doc = parent.getOwnerDocument();
    }

    // create element
    Element element = doc.createElement("td");

    // attributes
    if (id_ != null) {
      // Attributes whose fields are null are left off the element entirely.
      URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
    }
    if (colspan_ != null) {
      URelaxer.setAttributePropertyByString(element, "colspan", colspan_);
    }
    if (rowspan_ != null) {
      URelaxer.setAttributePropertyByString(element, "rowspan", rowspan_);
    }

    // contents
    for (int i = 0, size = content_.size(); i < size; i++) {
      // Each child appends its own node under the new td, in list order.
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeElement(element);
    }

    // append element to parent
    parent.appendChild(element);
  }

  // -----------------------------------------------------
  /**
   * Parses <code>java.io.File</code>.
   */
  public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException {
    // Converts the file to a URL and parses through the URL overload.
    setup(file.toURL());
  }

  /**
   * Parses from uri as <code>java.lang.String</code>.
   */
  public void setup(String uri)
    throws IOException, SAXException, ParserConfigurationException {
    // The String, URL, InputStream, InputSource and Reader overloads each build a Document with
    // UJAXP.getDocument and then read its root element through setup(Document).
    setup(UJAXP.getDocument(uri, 0));
  }

  /**
   * Parses from <code>java.net.URL</code>.
   */
  public void setup(URL url)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));
  }

  /**
   * Parses from <code>java.io.InputStream</code>.
   */
  public void setup(InputStream is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }

  /**
   * Parses from <code>org.xml.sax.InputSource</code>.
   */
  public void setup(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }

  /**
   * Parses from <code>java.io.Reader</code>
   */
  public void setup(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(reader, 0));
  }

  /**
   * Produces a new document whose root is this td element.
   */
  public Document makeDocument()
    throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  // -----------------------------------------------------
  // content

  public void setContent(String value) {
    // Replaces all content with a single RString built from the text.
    setContent(new RString(value));
  }

  public void addContent(String value) {
    addContent(new RString(value));
  }

  /**
   * Same effect as setContent(String); it exists under the ByString name used by the other
   * setters.
   */
  public void setContentByString(String value) {
    setContent(new RString(value));
  }

  public void addContentByString(String value) {
    addContent(new RString(value));
  }

  /**
   * The node is wrapped in an RString and is not added as an element child.
   */
  public void setContent(Node value) {
    setContent(new RString(value));
  }

  public void addContent(Node value) {
    addContent(new RString(value));
  }

  // -----------------------------------------------------
  // id
  public String getId() {
    return id_;
  }

  public void setId(String id) {
    id_ = id;
  }

  // xml:lang
  public String getXmlLang() {
    return xmlLang_;
  }

  public void setXmlLang(String xmlLang) {
    xmlLang_ = xmlLang;
  }

  // colspan
  public String getColspan() {
    return colspan_;
  }

  public void setColspan(String colspan) {
    colspan_ = colspan;
  }

  // rowspan
  public String getRowspan() {
    return rowspan_;
  }

  public void setRowspan(String rowspan) {
    rowspan_ = rowspan;
  }

  // -----------------------------------------------------
  // Content
  public IFfFlowMixed[] getContent() {
    // Returns a new array, so resizing or reassigning its slots leaves content_ unchanged, though
    // the element objects are shared.
    IFfFlowMixed[] array = new IFfFlowMixed[content_.size()];
    return (IFfFlowMixed[])content_.toArray(array);
  }

  /**
   * Content is cleared before the array is read, so a null array throws NullPointerException and
   * leaves the cell empty.
   */
  public void setContent(IFfFlowMixed[] content) {
    content_.clear();
    for (int i = 0; i < content.length; i++) {
      addContent(content[i]);
    }
  }

  public void setContent(IFfFlowMixed content) {
    content_.clear();
    addContent(content);
  }

  /**
   * There is no null check; a null entry is stored and later throws NullPointerException when
   * makeElement or makeTextElement calls into it.
   */
  public void addContent(IFfFlowMixed content) {
    content_.add(content);
  }

  public void addContent(IFfFlowMixed[] content) {
    for (int i = 0; i < content.length; i++) {
      addContent(content[i]);
    }
  }

  public int sizeContent() {
    return content_.size();
  }

  /**
   * Throws IndexOutOfBoundsException when pos is outside 0 to sizeContent() - 1.
   */
  public IFfFlowMixed getContent(int pos) {
    return (IFfFlowMixed)content_.get(pos);
  }

  public void setContent(int pos, IFfFlowMixed content) {
    content_.set(pos, content);
  }

  /**
   * Inserts at pos and shifts later items up by one; pos may equal sizeContent() to append.
   */
  public void addContent(int pos, IFfFlowMixed content) {
    content_.add(pos, content);
  }

  public void removeContent(int pos) {
    content_.remove(pos);
  }

  public void removeContent(IFfFlowMixed content) {
    // Removes only the first entry equal to content, as decided by its equals method.
    content_.remove(content);
  }

  public void clearContent() {
    content_.clear();
  }

  // -----------------------------------------------------
  /**
   * Creates <code>java.lang.String</code>.
   */
  public String makeTextDocument() {
    // Builds the whole cell as markup through the StringBuffer overload.
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }

  /**
   * Prints <code>java.lang.String</code> to <code>StringBuffer</code>.
   */
  public void makeTextElement(StringBuffer buffer) {
    // start of element
    buffer.append("<td");

    // attributes
    if (id_ != null) {
      // Each present attribute is escaped for double quotes and quoted. For example, id "c1" and
      // colspan "2" with one text child give <td id="c1" colspan="2"> followed by the text and
      // </td>.
      buffer.append(" id=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.append("\"");
    }
    if (xmlLang_ != null) {
      buffer.append(" xml:lang=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.append("\"");
    }
    if (colspan_ != null) {
      buffer.append(" colspan=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getColspan())));
      buffer.append("\"");
    }
    if (rowspan_ != null) {
      buffer.append(" rowspan=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRowspan())));
      buffer.append("\"");
    }

    // Children may add attributes to this start tag, so this loop must run before ">" is written;
    // the second loop then writes their content.
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }

    // end of start tag
    buffer.append(">");

    // contents
    for (int i = 0, size = content_.size(); i < size; i++) {
      // Children write their markup in list order between the start and end tags.
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextElement(buffer);
    }

    // end of element
    buffer.append("</td>");
  }

  /**
   * Prints <code>java.lang.String</code> to <code>java.io.Writer</code>.
   */
  public void makeTextElement(Writer buffer) throws IOException {
    // start of element
    buffer.write("<td");

    // attributes
    if (id_ != null) {
      // Mirrors the StringBuffer overload; an IOException from the writer stops output partway,
      // leaving a partial element written.
      buffer.write(" id=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.write("\"");
    }
    if (xmlLang_ != null) {
      buffer.write(" xml:lang=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.write("\"");
    }
    if (colspan_ != null) {
      buffer.write(" colspan=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getColspan())));
      buffer.write("\"");
    }
    if (rowspan_ != null) {
      buffer.write(" rowspan=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRowspan())));
      buffer.write("\"");
    }

    // Child attributes go in before the start tag closes, as in the StringBuffer overload.
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }

    // end of start tag
    buffer.write(">");

    // contents
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextElement(buffer);
    }

    // end of element
    buffer.write("</td>");
  }

  /**
   * Prints <code>java.lang.String</code> to <code>java.io.PrintWriter</code>.
   */
  public void makeTextElement(PrintWriter buffer) {
    // start of element
    buffer.print("<td");

    // attributes
    if (id_ != null) {
      // PrintWriter.print does not throw, so write failures show only through the writer's
      // checkError.
      buffer.print(" id=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.print("\"");
    }
    if (xmlLang_ != null) {
      buffer.print(" xml:lang=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.print("\"");
    }
    if (colspan_ != null) {
      buffer.print(" colspan=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getColspan())));
      buffer.print("\"");
    }
    if (rowspan_ != null) {
      buffer.print(" rowspan=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRowspan())));
      buffer.print("\"");
    }

    // Same two-pass order as the other overloads: child attributes first, then the closing ">" and
    // the child content.
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }

    // end of start tag
    buffer.print(">");

    // contents
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextElement(buffer);
    }

    // end of element
    buffer.print("</td>");
  }

  /**
   * A td adds nothing to an enclosing element's start tag; all of its attributes are written
   * inside its own tag.
   */
  public void makeTextAttribute(StringBuffer buffer) {
    // nothing to do
  }

  public void makeTextAttribute(Writer buffer) throws IOException {
    // nothing to do
  }

  public void makeTextAttribute(PrintWriter buffer) {
    // nothing to do
  }

  /**
   * The AsString getters pass the stored value through URelaxer.getString and do no other
   * conversion.
   */
  public String getIdAsString() {
    return URelaxer.getString(getId());
  }

  public String getXmlLangAsString() {
    return URelaxer.getString(getXmlLang());
  }

  public String getColspanAsString() {
    return URelaxer.getString(getColspan());
  }

  public String getRowspanAsString() {
    return URelaxer.getString(getRowspan());
  }

  /**
   * The ByString setters store the string unchanged through the plain setters.
   */
  public void setIdByString(String string) {
    setId(string);
  }

  public void setXmlLangByString(String string) {
    setXmlLang(string);
  }

  public void setColspanByString(String string) {
    setColspan(string);
  }

  public void setRowspanByString(String string) {
    setRowspan(string);
  }

  /**
   * Falls back to Object.toString if building the text throws, for example when a content entry is
   * null.
   */
  public String toString() {
    try {
      return makeTextDocument();
    }
    catch (Exception e) {
      return super.toString();
    }
  }

  // -----------------------------------------------------
  public static boolean isMatch(Element target) {
    // The element name is checked first, so a non-td element is rejected without looking at its
    // children.
    if (! URelaxer.isTargetElement(target, "td")) {
      return false;
    }

    // A fresh stack is used here, so checking the children does not disturb any caller's stack.
    RStack stack = new RStack(target);
    boolean $match$ = false;

    // Text is checked only here, once, with isMatch rather than an isMatchHungry call; the loop
    // below tries element types only.
    if (RString.isMatch(stack)) {
      $match$ = true;
    }
    // Each isMatchHungry call pops a matching child, and the loop repeats until no listed type
    // matches the next child.
    while (true) {
      if (FfFigure.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfImg.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfIcon.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfNote.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfWarning.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfFixme.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfAcronym.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfAnchor.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfStrong.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfEm.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfCode.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfSub.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfSup.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfBr.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfLink.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfJump.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfFork.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfP.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfSource.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfTable.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfOl.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfUl.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      if (FfDl.isMatchHungry(stack)) {
        $match$ = true;
        continue;
      }
      break;
    }

    // The element matches only if every child was consumed. For example, a td holding a p and then
    // an element of an unlisted type fails: p is popped, the other element ends the loop, and the
    // stack is not empty.
    if (! stack.isEmptyElement()) {
      return false;
    }
    return true;
  }

  public static boolean isMatch(RStack stack) {
    // peekElement leaves the stack unchanged, so this overload only tests and never consumes.
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }

  /**
   * Pops the element only on a successful match, so a failed check leaves the stack in place for
   * the next candidate type.
   */
  public static boolean isMatchHungry(RStack stack) {
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    if (isMatch(element)) {
      stack.popElement();
      return true;
    }
    return false;
  }

}
