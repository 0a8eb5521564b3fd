package org.qualeza.vocabulary.forrest_0_5.howto_v12;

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
 * A 'note' element holding the attributes label, id and xml:lang plus an ordered list of mixed
 * text and inline content. It implements each of these choice interfaces so that one note object
 * can be stored in any of those parents' content lists.
 */
public class FhNote implements
  Serializable,
  Cloneable,
  IFhBodyChoice,
  IFhFlowMixed,
  IFhFlowMixedChoice,
  IFhSectionChoice,
  IFhBlocksChoice,
  IFhPrerequisitesChoice,
  IFhStepsChoice,
  IFhTipsChoice,
  IFhReferencesChoice {

  /**
   * Null means the attribute is absent. Every writer skips a null attribute, so null and "" give
   * different output.
   */
  private String label_;
  private String id_;
  private String xmlLang_;
  /**
   * Raw list whose entries are all IFhContentMixMixed, kept in document order. Every read casts to
   * that type, so anything else stored here fails on the next read.
   */
  private List content_ = new ArrayList();

  /**
   * Constructs a default 'note' element.
   */
  public FhNote() {
    super();
  }

  /**
   * Constructs a deep copy of the given 'note' element.
   * @param value  The element from which to copy.
   */
  public FhNote(FhNote value) {
    super();
    // Copies attributes by reference and content by clone, so later edits to the copy's content
    // leave the source untouched.
    setup(value);
  }

  /**
   * Constructs a 'note' element from the given stack.
   * @param target  The stack from which to construct an element.
   */
  public FhNote(RStack target) {
    super();
    setup(target);
  }

  /**
   * Constructs a 'note' element from the given document.
   * @param document  The document from which to construct an element.
   */
  public FhNote(Document document) {
    super();
    // Only the root element is read; the rest of the document is ignored.
    setup(document.getDocumentElement());
  }

  /**
   * Constructs a 'note' element from the given element.
   * @param element  The element from which to construct an element.
   */
  public FhNote(Element element) {
    super();
    setup(element);
  }

  /**
   * Constructs a 'note' element from the given file.
   * @param file  The file from which to construct an element.
   */
  public FhNote(File file) throws IOException, SAXException, ParserConfigurationException {
    super();
    setup(file);
  }

  /**
   * Constructs a 'note' element from the given uri.
   * @param uri  The uri from which to construct an element.
   */
  public FhNote(String uri) throws IOException, SAXException, ParserConfigurationException {
    super();
    setup(uri);
  }

  /**
   * Constructs a 'note' element from the given url.
   * @param url  The url from which to construct an element.
   */
  public FhNote(URL url) throws IOException, SAXException, ParserConfigurationException {
    super();
    setup(url);
  }

  /**
   * Constructs a 'note' element from the given input stream.
   * @param in  The input stream from which to construct an element.
   */
  public FhNote(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    super();
    setup(in);
  }

  /**
   * Constructs a 'note' element from the given input source.
   * @param is  The input source from which to construct an element.
   */
  public FhNote(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    super();
    setup(is);
  }

  /**
   * Constructs a 'note' element from the given reader.
   * @param reader  The reader from which to construct an element.
   */
  public FhNote(Reader reader) throws IOException, SAXException, ParserConfigurationException {
    super();
    setup(reader);
  }

  /**
   * Set up this element with the given value.
   * @param value  The value for this element.
   */
  public void setup(FhNote value) {
    // Attribute strings are immutable, so sharing them is enough. Only the content items need
    // cloning.
    setLabel(value.getLabel());
    setId(value.getId());
    setXmlLang(value.getXmlLang());
    // Clear first so that calling setup on an existing note replaces its content rather than
    // appending to it.
    content_.clear();
    for (int i = 0, count = value.content_.size(); i < count; i++) {
      addContent(
        (IFhContentMixMixed)value.getContent(i).clone());
    }
  }

  /**
   * Set up this element with the document element of the given document.
   * @param document  The document.
   */
  public void setup(Document document) {
    setup(document.getDocumentElement());
  }

  /**
   * Set up this element with the given element.
   * @param element  The element.
   */
  public void setup(Element element) {
    init(element);
  }

  /**
   * Set up this element from the given stack.
   * @param target  The stack from which to setup this element.
   */
  public void setup(RStack target) {
    // Takes the element off the caller's stack, so the caller's next read sees the following
    // sibling.
    init(target.popElement());
  }

  /**
   * Initialize this element from the given element.
   * @param element  The given element.
   */
  private void init(Element element) {
    // A separate stack over this element's children. The checks below read from it, not from any
    // caller's stack.
    RStack target = new RStack(element);
    label_ = URelaxer.getAttributePropertyAsString(element, "label");
    id_ = URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    // init can run on an object that already has content, so stale items are dropped before
    // parsing.
    content_.clear();
    while (true) {
      // The order of the checks decides which type claims a child first. After each hit, continue
      // restarts the checks from the top for the next child. Reordering the checks can change
      // which class a child becomes.
      if (RString.isMatch(target)) {
        addContent(new RString(target));
        continue;
      }
      if (FhImg.isMatch(target)) {
        addContent(new FhImg(target));
        continue;
      }
      if (FhIcon.isMatch(target)) {
        addContent(new FhIcon(target));
        continue;
      }
      if (FhAcronym.isMatch(target)) {
        addContent(new FhAcronym(target));
        continue;
      }
      if (FhStrong.isMatch(target)) {
        addContent(new FhStrong(target));
        continue;
      }
      if (FhEm.isMatch(target)) {
        addContent(new FhEm(target));
        continue;
      }
      if (FhCode.isMatch(target)) {
        addContent(new FhCode(target));
        continue;
      }
      if (FhSub.isMatch(target)) {
        addContent(new FhSub(target));
        continue;
      }
      if (FhSup.isMatch(target)) {
        addContent(new FhSup(target));
        continue;
      }
      if (FhBr.isMatch(target)) {
        addContent(new FhBr(target));
        continue;
      }
      if (FhLink.isMatch(target)) {
        addContent(new FhLink(target));
        continue;
      }
      if (FhJump.isMatch(target)) {
        addContent(new FhJump(target));
        continue;
      }
      if (FhFork.isMatch(target)) {
        addContent(new FhFork(target));
        continue;
      }
      // Reached when no type accepts the next child. Parsing stops there, and later children are
      // not added to content_.
      break;
    }
  }

  /**
   * {@inheritDoc}
   */
  public Object clone() {
    return new FhNote(this);
  }

  /**
   * {@inheritDoc}
   */
  public void makeElement(Node node) {
    Document document;
    // A Document has no owner document, because getOwnerDocument returns null for it, so a
    // Document passed in must be used directly.
    if (node instanceof Document) {
      document = (Document)node;
    } else {
      document = node.getOwnerDocument();
    }
    // Children are built into the new element before it is appended to node, so node only ever
    // receives a finished element.
    Element element = document.createElement("note");
    if (label_ != null) {
      URelaxer.setAttributePropertyByString(element, "label", label_);
    }
    if (id_ != null) {
      URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
    }
    for (int i = 0, count = content_.size(); i < count; i++) {
      IFhContentMixMixed value =
        (IFhContentMixMixed)content_.get(i);
      value.makeElement(element);
    }
    node.appendChild(element);
  }

  /**
   * Set up this element from the given file.
   * @param file  The file from which to set up this element.
   */
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file.toURL());
  }

  /**
   * Set up this element from the given uri.
   * @param uri  The uri from which to set up this element.
   */
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
    // The second argument is passed unchanged to the parser helper. Its meaning is defined there.
    setup(UJAXP.getDocument(uri, 0));
  }

  /**
   * Set up this element from the given url.
   * @param url  The url from which to set up this element.
   */
  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));
  }

  /**
   * Set up this element from the given input stream.
   * @param in  The input stream from which to set up this element.
   */
  public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(in, 0));
  }

  /**
   * Set up this element from the given input source.
   * @param is  The input source from which to set up this element.
   */
  public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }

  /**
   * Set up this element from the given reader.
   * @param reader  The reader from which to set up this element.
   */
  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(reader, 0));
  }

  /**
   * Returns this element as a new document.
   */
  public Document makeDocument() throws ParserConfigurationException {
    Document document = UJAXP.makeDocument();
    makeElement(document);
    return document;
  }

  /**
   * String and Node inputs are wrapped as RString text items. The set variants discard all
   * existing content first.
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


  /**
   * Returns value of attribute 'label'.
   */
  public String getLabel() {
    return label_;
  }

  /**
   * Sets the value of attribute 'label'.
   * @param label  The new value of attribute 'label'.
   */
  public void setLabel(String label) {
    label_ = label;
  }

  /**
   * Returns value of attribute 'id'.
   */
  public String getId() {
    return id_;
  }

  /**
   * Sets the value of attribute 'id'.
   * @param id  The new value of attribute 'id'.
   */
  public void setId(String id) {
    id_ = id;
  }

  /**
   * Returns value of attribute 'xml:lang'.
   */
  public String getXmlLang() {
    return xmlLang_;
  }

  /**
   * Sets the value of attribute 'xml:lang'.
   * @param xmlLang  The new value of attribute 'xml:lang'.
   */
  public void setXmlLang(String xmlLang) {
    xmlLang_ = xmlLang;
  }

  /**
   * Returns value of property 'content'.
   */
  public IFhContentMixMixed[] getContent() {
    // Returns a new array, so changing the array does not change this note. The items in it are
    // shared with this note, not copies.
    IFhContentMixMixed[] value = new IFhContentMixMixed[content_.size()];
    return (IFhContentMixMixed[])content_.toArray(value);
  }

  /**
   * Sets the value of property 'content'.
   * @param content  The new value of property 'content'.
   */
  public void setContent(IFhContentMixMixed[] content) {
    content_.clear();
    for (int i = 0; i < content.length; i++) {
      addContent(content[i]);
    }
  }

  /**
   * Sets the value of property 'content'.
   * @param content  The new value of property 'content'.
   */
  public void setContent(IFhContentMixMixed content) {
    content_.clear();
    addContent(content);
  }

  /**
   * Adds a value of property 'content'.
   * @param content  The new value of property 'content'.
   */
  public void addContent(IFhContentMixMixed content) {
    // Nothing here rejects null. A null entry stays in the list until a writer or clone reaches
    // it.
    content_.add(content);
  }

  /**
   * Adds a value of property 'content'.
   * @param content  The new value of property 'content'.
   */
  public void addContent(IFhContentMixMixed[] content) {
    for (int i = 0; i < content.length; i++) {
      addContent(content[i]);
    }
  }

  /**
   * Returns size of property 'content'.
   */
  public int sizeContent() {
    return content_.size();
  }

  /**
   * Returns value of property 'content' by index.
   * @param index
   */
  public IFhContentMixMixed getContent(int index) {
    return (IFhContentMixMixed)content_.get(index);
  }

  /**
   * Sets the value of property 'content' by index.
   * @param index  The index of the property.
   * @param content  The new value of property 'content'.
   */
  public void setContent(int index, IFhContentMixMixed content) {
    // The index must be within 0..size-1, otherwise IndexOutOfBoundsException is thrown. For
    // addContent(int, ...) the valid range is 0..size.
    content_.set(index, content);
  }

  /**
   * Adds a value of property 'content' at the index position.
   * @param index  The index to insert the property.
   * @param content  The new value of property 'content'.
   */
  public void addContent(int index, IFhContentMixMixed content) {
    content_.add(index, content);
  }

  /**
   * Removes a value of property 'content' by index.
   * @param index  The index of the property.
   */
  public void removeContent(int index) {
    content_.remove(index);
  }

  /**
   * Removes a value of property 'content'.
   * @param content  The property.
   */
  public void removeContent(IFhContentMixMixed content) {
    // Removes only the first entry that is equal to the argument, using the item's equals. It does
    // nothing if there is no such entry.
    content_.remove(content);
  }

  /**
   * Clears all of the 'content' properties with size 0.
   */
  public void clearContent() {
    content_.clear();
  }

  /**
   * Returns this element as a text string of XML.
   */
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }

  /**
   * Write this element to an output buffer.
   * @param buffer  The output buffer for the text.
   */
  public void makeTextElement(StringBuffer buffer) {
    // Never writes a self-closing tag, so an empty note comes out as <note></note>. The three
    // makeTextElement overloads must stay identical in output.
    buffer.append("<note");
    if (label_ != null) {
      // Values go through escapeAttrQuot because they are enclosed in double quotes.
      buffer.append(" label=").append("\"").append(URelaxer.escapeAttrQuot(getLabelAsString())).append("\"");
    }
    if (id_ != null) {
      buffer.append(" id=").append("\"").append(URelaxer.escapeAttrQuot(getIdAsString())).append("\"");
    }
    if (xmlLang_ != null) {
      buffer.append(" xml:lang=").append("\"").append(URelaxer.escapeAttrQuot(getXmlLangAsString())).append("\"");
    }
    // Each content item may add attributes to the note's start tag, so this pass must run before
    // ">" is written.
    for (int i = 0, count = content_.size(); i < count; i++) {
      IFhContentMixMixed value =
        (IFhContentMixMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.append(">");
    // Second pass over the same list writes the items' bodies in stored order.
    for (int i = 0, count = content_.size(); i < count; i++) {
      IFhContentMixMixed value =
        (IFhContentMixMixed)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.append("</note>");
  }

  /**
   * Write this element to an output.
   * @param out  The output for the text.
   */
  public void makeTextElement(Writer out) throws IOException {
    out.write("<note");
    if (label_ != null) {
      out.write(" label=\"");
      out.write(URelaxer.escapeAttrQuot(getLabelAsString()));
      out.write("\"");
    }
    if (id_ != null) {
      out.write(" id=\"");
      out.write(URelaxer.escapeAttrQuot(getIdAsString()));
      out.write("\"");
    }
    if (xmlLang_ != null) {
      out.write(" xml:lang=\"");
      out.write(URelaxer.escapeAttrQuot(getXmlLangAsString()));
      out.write("\"");
    }
    for (int i = 0, count = content_.size(); i < count; i++) {
      IFhContentMixMixed value =
        (IFhContentMixMixed)content_.get(i);
      value.makeTextAttribute(out);
    }
    out.write(">");
    for (int i = 0, count = content_.size(); i < count; i++) {
      IFhContentMixMixed value =
        (IFhContentMixMixed)content_.get(i);
      value.makeTextElement(out);
    }
    out.write("</note>");
  }

  /**
   * Write this element to a print writer.
   * @param writer  The print writer for the text.
   */
  public void makeTextElement(PrintWriter writer) {
    writer.print("<note");
    if (label_ != null) {
      writer.print(" label=\"");
      writer.print(URelaxer.escapeAttrQuot(getLabelAsString()));
      writer.print("\"");
    }
    if (id_ != null) {
      writer.print(" id=\"");
      writer.print(URelaxer.escapeAttrQuot(getIdAsString()));
      writer.print("\"");
    }
    if (xmlLang_ != null) {
      writer.print(" xml:lang=\"");
      writer.print(URelaxer.escapeAttrQuot(getXmlLangAsString()));
      writer.print("\"");
    }
    for (int i = 0, count = content_.size(); i < count; i++) {
      IFhContentMixMixed value =
        (IFhContentMixMixed)content_.get(i);
      value.makeTextAttribute(writer);
    }
    writer.print(">");
    for (int i = 0, count = content_.size(); i < count; i++) {
      IFhContentMixMixed value =
        (IFhContentMixMixed)content_.get(i);
      value.makeTextElement(writer);
    }
    writer.print("</note>");
  }

  /**
   * Write this element's attributes to an output buffer.
   * @param buffer  The output buffer for the text.
   */
  public void makeTextAttribute(StringBuffer buffer) {
  }

  /**
   * Write this element's attributes to an output.
   * @param out  The output for the text.
   */
  public void makeTextAttribute(Writer out) throws IOException {
  }

  /**
   * Write this element's attributes to a print writer.
   * @param writer  The print writer for the text.
   */
  public void makeTextAttribute(PrintWriter writer) {
  }

  /**
   * Returns value of attribute 'label' as a string.
   */
  public String getLabelAsString() {
    // Routed through URelaxer.getString so every writer formats the value the same way. It is
    // called only after the null check above.
    return URelaxer.getString(getLabel());
  }

  /**
   * Returns value of attribute 'id' as a string.
   */
  public String getIdAsString() {
    return URelaxer.getString(getId());
  }

  /**
   * Returns value of attribute 'xml:lang' as a string.
   */
  public String getXmlLangAsString() {
    return URelaxer.getString(getXmlLang());
  }

  /**
   * Sets value of attribute 'label' from a string.
   * @param string
   */
  public void setLabelByString(String string) {
    setLabel(string);
  }

  /**
   * Sets value of attribute 'id' from a string.
   * @param string
   */
  public void setIdByString(String string) {
    setId(string);
  }

  /**
   * Sets value of attribute 'xml:lang' from a string.
   * @param string
   */
  public void setXmlLangByString(String string) {
    setXmlLang(string);
  }

  /**
   * Returns this element as a text string of XML.
   */
  public String toString() {
    // If text generation throws, toString falls back to Object's form instead of propagating the
    // exception.
    try {
      return makeTextDocument();
    } catch (Exception e) {
    }
    return super.toString();
  }

  /**
   * Returns true if the given element matches the 'note' element.
   * @param element  The given element.
   */
  public static boolean isMatch(Element element) {
    // Checks the element's name first. The child checks below run only for a 'note'.
    if (!URelaxer.isTargetElement(element, "note")) {
      return false;
    }
    RStack target = new RStack(element);
    boolean $match$ = false;
    // Leading text is checked with isMatch, not the hungry form, so it is tested once and not
    // removed from the stack.
    if (RString.isMatch(target)) {
      $match$ = true;
    }
    while (true) {
      // Each hungry check removes a matching child, and continue restarts the checks. The loop
      // ends when no type accepts the next child.
      if (FhImg.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (FhIcon.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (FhAcronym.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (FhStrong.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (FhEm.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (FhCode.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (FhSub.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (FhSup.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (FhBr.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (FhLink.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (FhJump.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      if (FhFork.isMatchHungry(target)) {
        $match$ = true;
        continue;
      }
      break;
    }
    // The element matches only if every child was accepted. One unrecognised child rejects the
    // whole note.
    if (!target.isEmptyElement()) {
      return false;
    }
    return true;
  }

  /**
   * Returns true if the given stack matches the 'note' element.
   * @param stack  The given stack.
   */
  public static boolean isMatch(RStack stack) {
    Element element = stack.peekElement();
    // An empty stack is a non-match, not an error.
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }

  /**
   * Pops the stack if the given element matches the 'note' element.
   * @param stack  The given stack.
   * @return True if the element was popped.
   */
  public static boolean isMatchHungry(RStack stack) {
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    // The stack is popped only on a match. On a miss it is left as it was, so the caller can try
    // another type.
    if (isMatch(element)) {
      stack.popElement();
      return true;
    }
    return false;
  }

} // end class FhNote
