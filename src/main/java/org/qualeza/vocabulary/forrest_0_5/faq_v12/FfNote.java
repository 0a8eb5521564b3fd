/*
 * Models a "note" XML element with three optional attributes (label, id, xml:lang) and an ordered
 * list of mixed inline children. Every parsing entry point (File, URI string, URL, InputStream,
 * InputSource, Reader) goes through UJAXP.getDocument into setup(Document) and then init. init
 * reads the attributes, then tries the child matchers in a fixed order and appends each match
 * until none fits. Output goes either to DOM nodes through makeElement or to markup text through
 * the makeTextElement overloads. The static isMatch tests whether an element fits this shape, and
 * isMatchHungry also pops it, which lets an enclosing parser consume a note from its stack.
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

public class FfNote implements Serializable, Cloneable, IFfFlowMixed, IFfFlowMixedChoice, IFfBodyChoice, IFfSectionChoice {

  /**
   * A null value here means the attribute is absent; makeElement and every makeTextElement
   * overload skip null attributes rather than writing them empty.
   */
  private String label_;
  private String id_;
  private String xmlLang_;
  /**
   * Raw List of IFfContentMixMixed children in document order; the compiler does not enforce the
   * element type, so every read casts back to IFfContentMixMixed.
   */
  private List content_;

  {
      this.content_ = new ArrayList();
  }

  public FfNote() {
  }

  /**
   * Copy constructor: the attribute strings are shared, which is harmless because String is
   * immutable, while each child is cloned through setup(FfNote).
   */
  public FfNote(final FfNote source) {
      this.setup((FfNote) (source));
  }

  /**
   * Calls popElement on the caller's stack, so that stack moves past the element this note is
   * built from.
   */
  public FfNote(final RStack stack) {
    this.setup((RStack) (stack));
  }

  public FfNote(final Document doc) {
    this.setup((Element) (doc.getDocumentElement()));
  }

  public FfNote(final Element element) {
    this.setup((Element) (element));
  }

  /**
   * IOException, SAXException or ParserConfigurationException from reading or parsing propagate to
   * the caller unchanged.
   */
  public FfNote(final File file) throws IOException, SAXException, ParserConfigurationException {
    this.setup((File) (file));
  }

  public FfNote(final String uri) throws IOException, SAXException, ParserConfigurationException {
    this.setup((String) (uri));
  }

  public FfNote(final URL url) throws IOException, SAXException, ParserConfigurationException {
    this.setup((URL) (url));
  }

  public FfNote(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
    this.setup((InputStream) (in));
  }

  public FfNote(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
    this.setup((InputSource) (is));
  }

  public FfNote(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
    this.setup((Reader) (reader));
  }

  /**
   * Replaces this note's whole state with a copy of source: attributes are set through the
   * setters, the old children are dropped, then each source child is cloned in order, and each
   * clone must be an IFfContentMixMixed or the cast fails.
   */
  public void setup(final FfNote source) {
    this.setLabel((String) (source.getLabel()));
    this.setId((String) (source.getId()));
    this.setXmlLang((String) (source.getXmlLang()));
      this.content_.clear();
    for (int size_ = source.content_.size(), i_ = 0; i_ < size_; i_ ++) {
      this.addContent((IFfContentMixMixed) source.getContent(i_).clone());
    }
  }

  public void setup(final Document doc) {
    this.setup((Element) (doc.getDocumentElement()));
  }

  public void setup(final Element element) {
    this.init((Element) (element));
  }

  /**
   * Consumes one element from the caller's stack; the children of that element are then read from
   * a new stack inside init.
   */
  public void setup(final RStack stack) {
    this.init((Element) (stack.popElement()));
  }

 /**
  * Attributes are read before the old content is cleared, so a failing attribute read leaves the
  * children untouched. The matchers are tried in a fixed order and the first one that accepts
  * decides the child's type. Each constructor given the stack must advance it, or the same child
  * would match again and the loop would never end. When no matcher accepts, the loop stops and
  * returns without checking whether children remain.
  */
 private void init(final Element element) {
    RStack stack = (RStack) new RStack((Element) element);
    this.label_ = (String) URelaxer.getAttributePropertyAsString((Element) element, "label");
    this.id_ = (String) URelaxer.getAttributePropertyAsString((Element) element, "id");
    this.xmlLang_ = (String) URelaxer.getAttributePropertyAsString((Element) element, "xml:lang");
    this.content_.clear();
    while (true) {
      if (RString.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) new RString((RStack) stack));
        continue;
      }
      if (FfImg.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfImg((RStack) stack));
        continue;
      }
      if (FfIcon.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfIcon((RStack) stack));
        continue;
      }
      if (FfLink.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfLink((RStack) stack));
        continue;
      }
      if (FfJump.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfJump((RStack) stack));
        continue;
      }
      if (FfFork.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfFork((RStack) stack));
        continue;
      }
      if (FfAcronym.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfAcronym((RStack) stack));
        continue;
      }
      if (FfStrong.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfStrong((RStack) stack));
        continue;
      }
      if (FfEm.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfEm((RStack) stack));
        continue;
      }
      if (FfCode.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfCode((RStack) stack));
        continue;
      }
      if (FfSub.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfSub((RStack) stack));
        continue;
      }
      if (FfSup.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfSup((RStack) stack));
        continue;
      }
      if (FfBr.isMatch((RStack) stack)) {
        this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new FfBr((RStack) stack));
        continue;
      }
      // none match
      break;
    }
  }


  /**
   * Delegates to the copy constructor, so the clone has its own content list holding cloned
   * children, and changing it leaves this note unchanged.
   */
  public Object clone() {
    return (Object) (new FfNote((FfNote) (this)));
  }

  /**
   * When parent is itself a Document its owner document is null under the DOM standard, so the
   * parent is used directly as the factory. All attributes and children are added to the new
   * element before it is attached to parent, in list order.
   */
  public void makeElement(final Node parent) {
    Document doc_;
    if (parent instanceof Document) {
      doc_ = (Document) ((Document) parent);
    } else {
      doc_ = (Document) parent.getOwnerDocument();
    }
    Element element = (Element) doc_.createElement("note");
    if (this.label_ != null) {
      URelaxer.setAttributePropertyByString((Element) element, "label", this.label_);
    }
    if (this.id_ != null) {
      URelaxer.setAttributePropertyByString((Element) element, "id", this.id_);
    }
    if (this.xmlLang_ != null) {
      URelaxer.setAttributePropertyByString((Element) element, "xml:lang", this.xmlLang_);
    }
    for (int size_ = this.content_.size(), i_ = 0; i_ < size_; i_ ++) {
      final IFfContentMixMixed value = (IFfContentMixMixed) (IFfContentMixMixed) this.content_.get(i_);
      value.makeElement((Node) element);
    }
    parent.appendChild((Node) element);
  }

  /**
   * Converts the file to a URL and parses it through setup(URL); parse and I/O exceptions
   * propagate.
   */
  public void setup(final File file) throws IOException, SAXException, ParserConfigurationException {
    this.setup((URL) (file.toURL()));
  }

  /**
   * Parses the URI into a DOM document and builds from its root element; a root that is not a note
   * is not rejected here.
   */
  public void setup(final String uri) throws IOException, SAXException, ParserConfigurationException {
    this.setup((Document) UJAXP.getDocument((String) uri, (int) 0));
  }

  public void setup(final URL url) throws IOException, SAXException, ParserConfigurationException {
    this.setup((Document) UJAXP.getDocument((URL) url, (int) 0));
  }

  public void setup(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
    this.setup((Document) UJAXP.getDocument((InputStream) in, (int) 0));
  }

  public void setup(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
    this.setup((Document) UJAXP.getDocument((InputSource) is, (int) 0));
  }

  public void setup(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
    this.setup((Document) UJAXP.getDocument((Reader) reader, (int) 0));
  }

  /**
   * Creates an empty document and lets makeElement append the note as its root element.
   */
  public Document makeDocument() throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    this.makeElement((Node) doc);
    return (Document) doc;
  }

  /**
   * Replaces all existing children with a single RString made from value; setContentByString below
   * behaves the same.
   */
  public void setContent(final String value) {
    this.setContent((IFfContentMixMixed) (IFfContentMixMixed) new RString((String) value));
  }

  public void addContent(final String value) {
    this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new RString((String) value));
  }

  public void setContentByString(final String value) {
    this.setContent((IFfContentMixMixed) (IFfContentMixMixed) new RString((String) value));
  }

  public void addContentByString(final String value) {
    this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new RString((String) value));
  }

  /**
   * The node is wrapped in an RString, and all existing children are replaced by that single
   * child.
   */
  public void setContent(final Node value) {
    this.setContent((IFfContentMixMixed) (IFfContentMixMixed) new RString((Node) value));
  }

  public void addContent(final Node value) {
    this.addContent((IFfContentMixMixed) (IFfContentMixMixed) new RString((Node) value));
  }

  public String getLabel() {
      return (String) this.label_;
  }

  public void setLabel(final String value) {
      this.label_ = (String) value;
  }

  public String getId() {
      return (String) this.id_;
  }

  public void setId(final String value) {
      this.id_ = (String) value;
  }

  public String getXmlLang() {
      return (String) this.xmlLang_;
  }

  public void setXmlLang(final String value) {
      this.xmlLang_ = (String) value;
  }

  /**
   * Returns a new array sized to the list, so later changes to the array do not affect the list,
   * although the child objects themselves are shared.
   */
  public IFfContentMixMixed[] getContent() {
      IFfContentMixMixed[] values = (IFfContentMixMixed[]) (IFfContentMixMixed[]) new IFfContentMixMixed[this.content_.size()];
    return (IFfContentMixMixed[]) (IFfContentMixMixed[]) (IFfContentMixMixed[]) this.content_.toArray((Object[]) (Object[]) values);
  }

  /**
   * The list is cleared before the array is read, so a null array throws NullPointerException only
   * after the old children are gone.
   */
  public void setContent(final IFfContentMixMixed[] value) {
    this.content_.clear();
    for (int i_ = 0; i_ < value.length; i_ ++) {
      this.addContent((IFfContentMixMixed) (IFfContentMixMixed) value[i_]);
    }
  }

  public void setContent(final IFfContentMixMixed value) {
    this.content_.clear();
    this.addContent((IFfContentMixMixed) (IFfContentMixMixed) value);
  }

  /**
   * No null check is made; a null entry is stored as given and is reached later by the output
   * loops, which call methods on each child.
   */
  public void addContent(final IFfContentMixMixed value) {
    this.content_.add((Object) (IFfContentMixMixed) value);
  }

  public void addContent(final IFfContentMixMixed[] value) {
    for (int i_ = 0; i_ < value.length; i_ ++) {
      this.addContent((IFfContentMixMixed) (IFfContentMixMixed) value[i_]);
    }
  }

  public int sizeContent() {
    return (int) this.content_.size();
  }

  /**
   * The index must be in 0 to size minus 1, or the List throws IndexOutOfBoundsException; the same
   * range applies to setContent(int, ...) and removeContent(int).
   */
  public IFfContentMixMixed getContent(final int index) {
    return (IFfContentMixMixed) (IFfContentMixMixed) this.content_.get(index);
  }

  public void setContent(final int index, final IFfContentMixMixed value) {
    this.content_.set((int) index, (Object) (IFfContentMixMixed) value);
  }

  /**
   * Unlike set, insertion also accepts index equal to size, which appends to the end.
   */
  public void addContent(final int index, final IFfContentMixMixed value) {
    this.content_.add((int) index, (Object) (IFfContentMixMixed) value);
  }

  public void removeContent(final int index) {
    this.content_.remove((int) index);
  }

  /**
   * Removes only the first child equal to value under its equals method; no exception is thrown
   * when none matches.
   */
  public void removeContent(final IFfContentMixMixed value) {
    this.content_.remove((Object) (IFfContentMixMixed) value);
  }

  public void clearContent() {
    this.content_.clear();
  }

  /**
   * Produces only the element markup, with no XML declaration before it.
   */
  public String makeTextDocument() {
    StringBuffer buf_ = new StringBuffer();
    this.makeTextElement((StringBuffer) buf_);
    return (String) new String((StringBuffer) buf_);
  }

  /**
   * Attribute values pass through URelaxer.escapeAttrQuot because they are written inside double
   * quotes. Before the start tag closes, each child may add attributes through makeTextAttribute;
   * then each child writes its markup. Example: with all three attributes null and no children,
   * the output is exactly <note></note>.
   */
  public void makeTextElement(final StringBuffer buf_) {
    buf_.append("<note");
    if (this.label_ != null) {
      buf_.append((String) " label=\"");
      buf_.append((String) URelaxer.escapeAttrQuot((String) URelaxer.getString((String) this.getLabel())));
      buf_.append((String) "\"");
    }
    if (this.id_ != null) {
      buf_.append((String) " id=\"");
      buf_.append((String) URelaxer.escapeAttrQuot((String) URelaxer.getString((String) this.getId())));
      buf_.append((String) "\"");
    }
    if (this.xmlLang_ != null) {
      buf_.append((String) " xml:lang=\"");
      buf_.append((String) URelaxer.escapeAttrQuot((String) URelaxer.getString((String) this.getXmlLang())));
      buf_.append((String) "\"");
    }
    for (int size_ = this.content_.size(), i_ = 0; i_ < size_; i_ ++) {
      final IFfContentMixMixed value = (IFfContentMixMixed) (IFfContentMixMixed) this.content_.get(i_);
      value.makeTextAttribute(buf_);
    }
    buf_.append((String) ">");
    for (int size_ = this.content_.size(), i_ = 0; i_ < size_; i_ ++) {
      final IFfContentMixMixed value = (IFfContentMixMixed) (IFfContentMixMixed) this.content_.get(i_);
      value.makeTextElement(buf_);
    }
    buf_.append((String) "</note>");
  }

  /**
   * Writes the same markup as the StringBuffer overload; an IOException from the writer stops
   * output midway, leaving a partial element already written.
   */
  public void makeTextElement(final Writer buf_) throws IOException {
    buf_.write("<note");
    if (this.label_ != null) {
      buf_.write((String) " label=\"");
      buf_.write((String) URelaxer.escapeAttrQuot((String) URelaxer.getString((String) this.getLabel())));
      buf_.write((String) "\"");
    }
    if (this.id_ != null) {
      buf_.write((String) " id=\"");
      buf_.write((String) URelaxer.escapeAttrQuot((String) URelaxer.getString((String) this.getId())));
      buf_.write((String) "\"");
    }
    if (this.xmlLang_ != null) {
      buf_.write((String) " xml:lang=\"");
      buf_.write((String) URelaxer.escapeAttrQuot((String) URelaxer.getString((String) this.getXmlLang())));
      buf_.write((String) "\"");
    }
    for (int size_ = this.content_.size(), i_ = 0; i_ < size_; i_ ++) {
      final IFfContentMixMixed value = (IFfContentMixMixed) (IFfContentMixMixed) this.content_.get(i_);
      value.makeTextAttribute((Writer) buf_);
    }
    buf_.write((String) ">");
    for (int size_ = this.content_.size(), i_ = 0; i_ < size_; i_ ++) {
      final IFfContentMixMixed value = (IFfContentMixMixed) (IFfContentMixMixed) this.content_.get(i_);
      value.makeTextElement((Writer) buf_);
    }
    buf_.write((String) "</note>");
  }

  /**
   * PrintWriter does not throw on write errors, so a caller must check checkError to detect a
   * failed write.
   */
  public void makeTextElement(final PrintWriter buf_) {
    buf_.print("<note");
    if (this.label_ != null) {
      buf_.print((String) " label=\"");
      buf_.print((String) URelaxer.escapeAttrQuot((String) URelaxer.getString((String) this.getLabel())));
      buf_.print((String) "\"");
    }
    if (this.id_ != null) {
      buf_.print((String) " id=\"");
      buf_.print((String) URelaxer.escapeAttrQuot((String) URelaxer.getString((String) this.getId())));
      buf_.print((String) "\"");
    }
    if (this.xmlLang_ != null) {
      buf_.print((String) " xml:lang=\"");
      buf_.print((String) URelaxer.escapeAttrQuot((String) URelaxer.getString((String) this.getXmlLang())));
      buf_.print((String) "\"");
    }
    for (int size_ = this.content_.size(), i_ = 0; i_ < size_; i_ ++) {
      final IFfContentMixMixed value = (IFfContentMixMixed) (IFfContentMixMixed) this.content_.get(i_);
      value.makeTextAttribute((PrintWriter) buf_);
    }
    buf_.print((String) ">");
    for (int size_ = this.content_.size(), i_ = 0; i_ < size_; i_ ++) {
      final IFfContentMixMixed value = (IFfContentMixMixed) (IFfContentMixMixed) this.content_.get(i_);
      value.makeTextElement((PrintWriter) buf_);
    }
    buf_.print((String) "</note>");
  }

  /**
   * Empty on purpose: a note writes nothing into its parent's start tag, and all of its output
   * comes from makeTextElement.
   */
  public void makeTextAttribute(final StringBuffer buf_) {
  }

  public void makeTextAttribute(final Writer buf_) throws IOException {
  }

  public void makeTextAttribute(final PrintWriter buf_) {
  }

  /**
   * Returns the label as given by URelaxer.getString, not the raw field; the id and xml:lang
   * getters below work the same way.
   */
  public String getLabelAsString() {
    return (String) URelaxer.getString((String) this.getLabel());
  }

  public String getIdAsString() {
    return (String) URelaxer.getString((String) this.getId());
  }

  public String getXmlLangAsString() {
    return (String) URelaxer.getString((String) this.getXmlLang());
  }

  public void setLabelByString(final String string) {
    this.setLabel((String) string);
  }

  public void setIdByString(final String string) {
    this.setId((String) string);
  }

  public void setXmlLangByString(final String string) {
    this.setXmlLang((String) string);
  }

  /**
   * If building the markup throws, for example because a child throws, it falls back to the Object
   * identity string, so toString itself does not throw.
   */
  public String toString() {
      try {
          return (String) this.makeTextDocument();
      } catch (final Exception ex_) {
          return (String) super.toString();
      }
  }

  /**
   * The element name must be "note". Its children are then walked on a separate stack: a single
   * RString is tested first, then any number of the inline types are consumed by their hungry
   * matchers in the same order used by init. The element matches only when the stack is empty at
   * the end. Example: text followed by an element that no matcher accepts stops the loop with the
   * stack not empty, so the result is false.
   */
  static public boolean isMatch(final Element element) {
    if (! (boolean) URelaxer.isTargetElement((Element) element, "note")) {
      return (boolean) false;
    }
    RStack target = (RStack) new RStack((Element) element);
    boolean $match$_ = (boolean) false;
    if (RString.isMatch((RStack) target)) {
      $match$_ = (boolean) true;
    }
    while (true) {
      if (FfImg.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      if (FfIcon.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      if (FfLink.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      if (FfJump.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      if (FfFork.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      if (FfAcronym.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      if (FfStrong.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      if (FfEm.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      if (FfCode.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      if (FfSub.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      if (FfSup.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      if (FfBr.isMatchHungry((RStack) target)) {
        $match$_ = (boolean) true;
        continue;
      }
      // none match
      break;
    }
    if (! (boolean) target.isEmptyElement()) {
      return (boolean) false;
    }
    return (boolean) true;
  }

  /**
   * Only peeks, so the stack is unchanged whatever the result; a null peek means no element
   * remains and gives false.
   */
  static public boolean isMatch(final RStack stack) {
      Element element = (Element) stack.peekElement();
    if (element == null) {
      return (boolean) false;
    }
    return (boolean) isMatch((Element) element);
  }

  /**
   * Pops only on success, so a failed attempt leaves the stack for the next matcher tried by the
   * caller's loop.
   */
  static public boolean isMatchHungry(final RStack stack) {
      Element element = (Element) stack.peekElement();
    if (element == null) {
      return (boolean) false;
    }
    if (isMatch((Element) element)) {
      stack.popElement();
      return (boolean) true;
    }
    return (boolean) false;
  }

}
