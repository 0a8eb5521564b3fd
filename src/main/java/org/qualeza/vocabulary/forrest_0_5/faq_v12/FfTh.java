/*
 * Converts a "th" XML element into an object and back. It reads four optional attributes and an
 * ordered run of mixed child content, then writes them out again as a DOM element or as markup
 * text. Every input form (file, URI, URL, stream, reader, InputSource, Document) is parsed to a
 * Document and passes through setup(Element) into init. init walks the children with an RStack and
 * asks each candidate content class, in a fixed order, whether the next child is its own. The
 * static isMatch methods run the same walk without building objects, so a parent can check that an
 * element is a valid "th" before constructing one.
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
 * Implementing IFfTrChoice is what lets FfTr keep instances of this class in the same cell list as
 * FfTd.
 */
public class FfTh implements Serializable,Cloneable,IFfTrChoice {
  /**
   * Attribute values are kept as raw strings. A null field means the attribute is absent, and both
   * makeElement and makeTextElement leave it out.
   */
  private String id_;
  private String xmlLang_;
  private String colspan_;
  private String rowspan_;
  /**
   * Every add path takes IFfFlowMixed, so the list only ever holds that type. The order of entries
   * is the order in which the children were read or added.
   */
  private List content_ = new ArrayList();

  public FfTh() {
  }

  public FfTh(FfTh source) {
    setup(source);
  }

  /**
   * Goes through setup(RStack), which pops the element off the caller's stack, so a parent's
   * parsing loop moves past it.
   */
  public FfTh(RStack stack) {
    setup(stack);
  }

  public FfTh(Document doc) {
    setup(doc.getDocumentElement());
  }

  public FfTh(Element element) {
    setup(element);
  }

  public FfTh(File file)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(file);
  }

  public FfTh(String uri)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(uri);
  }

  public FfTh(URL url)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(url);
  }

  public FfTh(InputStream in)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(in);
  }

  public FfTh(InputSource is)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(is);
  }

  public FfTh(Reader reader)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(reader);
  }

  /**
   * Attributes are copied by reference, which is enough for immutable Strings. Each content item
   * is copied through its own clone, so the copy does not share content objects with source.
   * Existing content is cleared first, so calling this on a filled object replaces its content
   * rather than merging into it.
   */
  public void setup(FfTh source) {
    setId(source.getId());
    setXmlLang(source.getXmlLang());
    setColspan(source.getColspan());
    setRowspan(source.getRowspan());
    content_.clear();
    for (int i = 0, size = source.content_.size(); i < size; i++) {
      addContent((IFfFlowMixed)((IFfFlowMixed)source.getContent(i)).clone());
    }
  }

  public void setup(Document doc) {
    setup(doc.getDocumentElement());
  }

  public void setup(Element element) {
    init(element);
  }

  /**
   * Pops rather than peeks. Callers first test with isMatch(RStack), which leaves the stack alone,
   * and then construct, which consumes the element.
   */
  public void setup(RStack stack) {
    init(stack.popElement());
  }

  /**
   * Attributes are read straight off the element. A fresh RStack over this element is used for the
   * children, so reading them does not move the stack the caller holds.
   */
  private void init(Element element) {
    RStack stack = new RStack(element);
    id_ = URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    colspan_ = URelaxer.getAttributePropertyAsString(element, "colspan");
    rowspan_ = URelaxer.getAttributePropertyAsString(element, "rowspan");
    // Cleared so that running setup again on the same object replaces its content instead of
    // appending to it.
    content_.clear();
    // On each pass the candidates are tried in this fixed order, and the first whose isMatch
    // accepts the next child builds it, which also pops it. The order decides the owner when two
    // classes could accept the same child. The loop ends at the first child that no candidate
    // accepts, and children after it are not read. Example: children accepted by RString, FfStrong
    // and FfP in turn give three entries in that order.
    while (true) {
      if (RString.isMatch(stack)) {
        addContent(new RString(stack));
        continue;
      }
      else if (FfFigure.isMatch(stack)) {
        addContent(new FfFigure(stack));
        continue;
      }
      else if (FfImg.isMatch(stack)) {
        addContent(new FfImg(stack));
        continue;
      }
      else if (FfIcon.isMatch(stack)) {
        addContent(new FfIcon(stack));
        continue;
      }
      else if (FfNote.isMatch(stack)) {
        addContent(new FfNote(stack));
        continue;
      }
      else if (FfWarning.isMatch(stack)) {
        addContent(new FfWarning(stack));
        continue;
      }
      else if (FfFixme.isMatch(stack)) {
        addContent(new FfFixme(stack));
        continue;
      }
      else if (FfAcronym.isMatch(stack)) {
        addContent(new FfAcronym(stack));
        continue;
      }
      else if (FfAnchor.isMatch(stack)) {
        addContent(new FfAnchor(stack));
        continue;
      }
      else if (FfStrong.isMatch(stack)) {
        addContent(new FfStrong(stack));
        continue;
      }
      else if (FfEm.isMatch(stack)) {
        addContent(new FfEm(stack));
        continue;
      }
      else if (FfCode.isMatch(stack)) {
        addContent(new FfCode(stack));
        continue;
      }
      else if (FfSub.isMatch(stack)) {
        addContent(new FfSub(stack));
        continue;
      }
      else if (FfSup.isMatch(stack)) {
        addContent(new FfSup(stack));
        continue;
      }
      else if (FfBr.isMatch(stack)) {
        addContent(new FfBr(stack));
        continue;
      }
      else if (FfLink.isMatch(stack)) {
        addContent(new FfLink(stack));
        continue;
      }
      else if (FfJump.isMatch(stack)) {
        addContent(new FfJump(stack));
        continue;
      }
      else if (FfFork.isMatch(stack)) {
        addContent(new FfFork(stack));
        continue;
      }
      else if (FfP.isMatch(stack)) {
        addContent(new FfP(stack));
        continue;
      }
      else if (FfSource.isMatch(stack)) {
        addContent(new FfSource(stack));
        continue;
      }
      else if (FfTable.isMatch(stack)) {
        addContent(new FfTable(stack));
        continue;
      }
      else if (FfOl.isMatch(stack)) {
        addContent(new FfOl(stack));
        continue;
      }
      else if (FfUl.isMatch(stack)) {
        addContent(new FfUl(stack));
        continue;
      }
      else if (FfDl.isMatch(stack)) {
        addContent(new FfDl(stack));
        continue;
      }
      break;
    }
  }

  /**
   * Goes through the copy constructor, so content items are cloned as well, not shared.
   */
  public Object clone() {
    return new FfTh(this);
  }

  /**
   * If parent is a Document, the new element becomes its root; otherwise parent's owner document
   * creates it. Children are attached to the new element before it is appended to parent.
   */
  public void makeElement(Node parent) {
    Document doc = (parent instanceof Document) ? (Document)parent : parent.getOwnerDocument();
    Element element = doc.createElement("th");
    if (id_ != null) {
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
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeElement(element);
    }
    parent.appendChild(element);
  }

  public void setup(File file)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(file.toURL());
  }

  /**
   * Each parse form ends at setup(Document), which hands the root element to init. A parse failure
   * throws the declared exception before any field of this object is touched.
   */
  public void setup(String uri)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(UJAXP.getDocument(uri, 0));
  }

  public void setup(URL url)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));
  }

  public void setup(InputStream in)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(UJAXP.getDocument(in, 0));
  }

  public void setup(InputSource is)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }

  public void setup(Reader reader)
    throws IOException
         , SAXException
         , ParserConfigurationException {
    setup(UJAXP.getDocument(reader, 0));
  }

  /**
   * Builds a new empty Document whose root is the "th" element made from this object.
   */
  public Document makeDocument()
    throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  /**
   * The String and Node forms wrap the value in an RString first. The set forms discard all
   * existing content, and the add forms append to it.
   */
  public void setContent(String value) {
    setContent(new RString(value));
  }

  public void addContent(String value) {
    addContent(new RString(value));
  }

  public void setContentByString(String value) {
    setContent(new RString(value));
  }

  public void addContentByString(String value) {
    addContent(new RString(value));
  }

  public void setContent(Node value) {
    setContent(new RString(value));
  }

  public void addContent(Node value) {
    addContent(new RString(value));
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

  public String getColspan() {
    return colspan_;
  }

  public void setColspan(String colspan) {
    colspan_ = colspan;
  }

  public String getRowspan() {
    return rowspan_;
  }

  public void setRowspan(String rowspan) {
    rowspan_ = rowspan;
  }

  /**
   * Returns a new array filled from the list. The items in it are the same objects held here, so
   * changing an item changes this object's content.
   */
  public IFfFlowMixed[] getContent() {
    IFfFlowMixed[] array = new IFfFlowMixed[content_.size()];
    return (IFfFlowMixed[])content_.toArray(array);
  }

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
   * The index-based accessors defer to List. An index outside 0..size-1 throws
   * IndexOutOfBoundsException; for insertion the allowed range is 0..size.
   */
  public IFfFlowMixed getContent(int index) {
    return (IFfFlowMixed)content_.get(index);
  }

  public void setContent(int index, IFfFlowMixed content) {
    content_.set(index, content);
  }

  public void addContent(int index, IFfFlowMixed content) {
    content_.add(index, content);
  }

  public void removeContent(int index) {
    content_.remove(index);
  }

  /**
   * Removes only the first item equal to content, as List.remove(Object) does, and does nothing if
   * there is none.
   */
  public void removeContent(IFfFlowMixed content) {
    content_.remove(content);
  }

  public void clearContent() {
    content_.clear();
  }

  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }

  /**
   * Writes "<th", then each non-null attribute escaped with URelaxer.escapeAttrQuot. Next, each
   * child's makeTextAttribute writes into the still-open tag. Only then is the tag closed with
   * ">", followed by the children as elements and the closing tag. With id and colspan set and no
   * content, the output has the form <th id="..." colspan="..."></th>, with the attributes in that
   * order.
   */
  public void makeTextElement(StringBuffer buffer) {
    buffer.append("<th");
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
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.append(">");
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.append("</th>");
  }

  /**
   * Same output as the StringBuffer form, sent to a Writer. A failed write stops partway and
   * propagates as IOException.
   */
  public void makeTextElement(Writer buffer)
    throws IOException {
    buffer.write("<th");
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
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.write(">");
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.write("</th>");
  }

  /**
   * Same output again. PrintWriter does not throw, so a write error shows only through its
   * checkError.
   */
  public void makeTextElement(PrintWriter buffer) {
    buffer.print("<th");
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
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.print(">");
    for (int i = 0, size = content_.size(); i < size; i++) {
      IFfFlowMixed value = (IFfFlowMixed)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.print("</th>");
  }

  /**
   * Writes nothing, so when this object is a child it adds no attribute text to its parent's
   * opening tag.
   */
  public void makeTextAttribute(StringBuffer buffer) {
  }

  public void makeTextAttribute(Writer buffer)
    throws IOException {
  }

  public void makeTextAttribute(PrintWriter buffer) {
  }

  /**
   * Each AsString getter passes the raw field through URelaxer.getString. The ByString setters
   * below store the string unchanged.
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
   * If rendering throws, it falls back to Object's default text, so toString does not throw from
   * this path.
   */
  public String toString() {
    try {
      return makeTextDocument();
    }
    catch (Exception e) {
    }
    return super.toString();
  }


  /**
   * Checks structure without building objects. The element must be a "th", and every child must
   * then be consumed by one of the hungry matchers. RString is tested with isMatch, not
   * isMatchHungry, unlike the other candidates.
   */
  public static boolean isMatch(Element element) {
    if (! URelaxer.isTargetElement(element, "th")) {
      return false;
    }
    RStack target = new RStack(element);
    boolean $match$ = false;
    if (RString.isMatch(target)) {
      $match$ = true;
    }
    while (true) {
      if (FfFigure.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfImg.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfIcon.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfNote.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfWarning.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfFixme.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfAcronym.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfAnchor.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfStrong.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfEm.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfCode.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfSub.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfSup.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfBr.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfLink.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfJump.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfFork.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfP.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfSource.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfTable.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfOl.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfUl.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      else if (FfDl.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      break;
    }
    // A child left on the stack is one that no candidate consumed, so the element is rejected.
    if (! target.isEmptyElement()) {
      return false;
    }
    return true;
  }

  /**
   * Peeks without consuming, so a parent can test an element and then construct from the same
   * stack.
   */
  public static boolean isMatch(RStack stack) {
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }

  /**
   * Pops the element only when it matches. On failure the stack is left for the next candidate to
   * try.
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
