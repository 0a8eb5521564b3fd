/*
 * Binds a steps element to a Java object that holds three string attributes and an ordered list of
 * child blocks. Every parsing entry point (file, URI, URL, stream, source, reader, document,
 * element or stack) ends in init, which reads the attributes and then builds a child object for
 * each leading child that one of the block types accepts. The object can then write itself back
 * out as a DOM element or as markup text. The static isMatch methods check an element against the
 * same content rules without building anything, and isMatchHungry also takes the element off a
 * caller's stack.
 */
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

public class FhSteps implements Serializable, Cloneable {
  ///////////////////////////////////////////////////////////////
  // attribute
  ///////////////////////////////////////////////////////////////

  private String title_;
  private String id_;
  private String xmlLang_;

  /**
   * Raw list of IFhStepsChoice items in document order; each read casts back to that interface.
   */
  private List content_ = new ArrayList();
  /*
          ( figure | p | source | note | warning | fixme | table | ul | ol | section | anchor
           | dl
           )*
  */

  ///////////////////////////////////////////////////////////////
  // methods
  ///////////////////////////////////////////////////////////////

  public FhSteps() {
    // Only title starts non-null, so a new object writes title="" but no id or xml:lang attribute,
    // because both writers skip null fields.
    title_ = "";
  }


  public FhSteps(FhSteps source) {
    setup(source);
  }


  /**
   * Takes the element with popElement, so the caller's stack moves past this element.
   */
  public FhSteps(RStack stack) {
    setup(stack);
  }


  public FhSteps(Document doc) {
    setup(doc.getDocumentElement());
  }


  public FhSteps(Element element) {
    setup(element);
  }


  public FhSteps(File file)
    throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }


  public FhSteps(String uri)
    throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }


  public FhSteps(URL url)
    throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }


  public FhSteps(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }


  public FhSteps(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }


  public FhSteps(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }


  /**
   * Clears the list before copying, so calling this on a filled object replaces its content
   * instead of adding to it; each child is copied through its own clone, while the strings are
   * shared.
   */
  public void setup(FhSteps source) {
    setTitle(source.getTitle());
    setId(source.getId());
    setXmlLang(source.getXmlLang());
    content_.clear();
    for (int i = 0, size = source.content_.size(); i < size; i ++) {
      addContent((IFhStepsChoice)source.getContent(i).clone());
    }
  }


  public void setup(Document doc) {
    setup(doc.getDocumentElement());
  }


  public void setup(Element element) {
    init(element);
  }


  public void setup(RStack stack) {
    // Consumes the top element of the stack, unlike the static isMatch(RStack), which only peeks.
    init(stack.popElement());
  }


  /**
   * Reads the attributes, then walks the children through target; a child is built by the first
   * type whose isMatch accepts it, so the order of checks decides which type wins when more than
   * one could match.
   */
  private void init(Element element) {
    RStack target = new RStack(element);

    title_ = URelaxer.getAttributePropertyAsString(element, "title");
    id_ = URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

    // Clearing first keeps a second setup call from adding to the old content.
    content_.clear();
    for(;;) {
      if (FhFigure.isMatch(target)) {
        addContent(new FhFigure(target));
      } else
      if (FhP.isMatch(target)) {
        addContent(new FhP(target));
      } else
      if (FhSource.isMatch(target)) {
        addContent(new FhSource(target));
      } else
      if (FhNote.isMatch(target)) {
        addContent(new FhNote(target));
      } else
      if (FhWarning.isMatch(target)) {
        addContent(new FhWarning(target));
      } else
      if (FhFixme.isMatch(target)) {
        addContent(new FhFixme(target));
      } else
      if (FhTable.isMatch(target)) {
        addContent(new FhTable(target));
      } else
      if (FhUl.isMatch(target)) {
        addContent(new FhUl(target));
      } else
      if (FhOl.isMatch(target)) {
        addContent(new FhOl(target));
      } else
      if (FhSection.isMatch(target)) {
        addContent(new FhSection(target));
      } else
      if (FhAnchor.isMatch(target)) {
        addContent(new FhAnchor(target));
      } else
      if (FhDl.isMatch(target)) {
        addContent(new FhDl(target));
      } else
      {
        // Stops at the first child that no block type accepts; any children after it are never
        // read.
        break;
      }
    }
  }


  /**
   * Returns a new object built by the copy constructor, so each content item is cloned as well.
   */
  public Object clone() {
    return new FhSteps(this);
  }


  /**
   * DOM nodes must be created by the document they will join, so the document is the parent itself
   * when the parent is a Document, and otherwise the parent's owner document.
   */
  public void makeElement(Node parent) {
    Document doc;
    if (parent instanceof Document) {
      doc = (Document)parent;
    } else {
      doc = parent.getOwnerDocument();
    }
    Element element = doc.createElement("steps");
    // An attribute is written only when its field is non-null; an empty string still produces the
    // attribute.
    if (title_ != null) {
      URelaxer.setAttributePropertyByString(element, "title", title_);
    }
    if (id_ != null) {
      URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
    }
    // Children build themselves into the new element before that element is attached to the
    // parent.
    for (int i = 0, size = content_.size(); i < size; i ++) {
      IFhStepsChoice value = (IFhStepsChoice)content_.get(i);
      value.makeElement(element);
    }
    parent.appendChild(element);
  }


  public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException {
    // Converts the file to a URL and parses it through the URL overload.
    setup(file.toURL());
  }


  public void setup(String uri)
    throws IOException, SAXException, ParserConfigurationException {
    // Parses the URI into a document, then reads that document's root element through init.
    setup(UJAXP.getDocument(uri, 0));
  }


  public void setup(URL url)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));
  }


  public void setup(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(in, 0));
  }


  public void setup(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }


  public void setup(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(reader, 0));
  }


  /**
   * Creates a new empty document and makes this object its root element.
   */
  public Document makeDocument() throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }


  public String getTitle() {
    return title_;
  }

  public void setTitle(String title) {
    title_ = title;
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

  /**
   * Returns a new array filled from the list, so changing the array does not change this object;
   * the items themselves are shared.
   */
  public IFhStepsChoice[] getContent() {
    IFhStepsChoice[] array = new IFhStepsChoice[content_.size()];
    return (IFhStepsChoice[])content_.toArray(array);
  }

  /**
   * A null array throws NullPointerException after the list has already been cleared, which leaves
   * the content empty.
   */
  public void setContent(IFhStepsChoice[] content) {
    content_.clear();
    for (int i = 0; i < content.length; i ++) {
      addContent(content[i]);
    }
  }

  public void setContent(IFhStepsChoice content) {
    content_.clear();
    addContent(content);
  }

  /**
   * Neither checks for null nor removes duplicates; the item is appended after the existing
   * content.
   */
  public void addContent(IFhStepsChoice content) {
    content_.add(content);
  }

  public void addContent(IFhStepsChoice[] content) {
    for (int i = 0; i < content.length; i ++) {
      addContent(content[i]);
    }
  }

  public int sizeContent() {
    return content_.size();
  }

  /**
   * An index outside 0 to sizeContent()-1 throws IndexOutOfBoundsException from the list.
   */
  public IFhStepsChoice getContent(int index) {
    return (IFhStepsChoice)content_.get(index);
  }

  public void setContent(int index, IFhStepsChoice content) {
    content_.set(index, content);
  }

  public void addContent(int index, IFhStepsChoice content) {
    content_.add(index, content);
  }

  public void removeContent(int index) {
    content_.remove(index);
  }

  /**
   * Removes only the first item equal to the argument, and does nothing if no such item exists.
   */
  public void removeContent(IFhStepsChoice content) {
    content_.remove(content);
  }

  public void clearContent() {
    content_.clear();
  }


  /**
   * Returns the element markup alone, with no XML declaration.
   */
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }


  /**
   * The attribute values pass through getString and escapeAttrQuot before they are written. For
   * example, title "A" with null id, null language and no children gives <steps
   * title="A"></steps>; an explicit close tag is always written, even when there are no children.
   */
  public void makeTextElement(StringBuffer buffer) {
    buffer.append("<steps");
    if (title_ != null) {
      buffer.append(" title=\"");
        buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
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
    // Each child may add attributes to the open tag before it is closed with ">", and only then
    // does it write its own element text.
    for (int i = 0, size = content_.size(); i < size; i ++) {
      IFhStepsChoice value = (IFhStepsChoice)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.append(">");
    for (int i = 0, size = content_.size(); i < size; i ++) {
      IFhStepsChoice value = (IFhStepsChoice)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.append("</steps>");
  }


  /**
   * Writes the same text as the StringBuffer version; an IOException stops the output partway and
   * leaves the text already written in the writer.
   */
  public void makeTextElement(Writer buffer)
    throws IOException {
    buffer.write("<steps");
    if (title_ != null) {
      buffer.write(" title=\"");
        buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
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
    for (int i = 0, size = content_.size(); i < size; i ++) {
      IFhStepsChoice value = (IFhStepsChoice)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.write(">");
    for (int i = 0, size = content_.size(); i < size; i ++) {
      IFhStepsChoice value = (IFhStepsChoice)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.write("</steps>");
  }


  /**
   * PrintWriter does not throw on write errors; a caller must check checkError to detect them.
   */
  public void makeTextElement(PrintWriter buffer) {
    buffer.print("<steps");
    if (title_ != null) {
      buffer.print(" title=\"");
        buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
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
    for (int i = 0, size = content_.size(); i < size; i ++) {
      IFhStepsChoice value = (IFhStepsChoice)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.print(">");
    for (int i = 0, size = content_.size(); i < size; i ++) {
      IFhStepsChoice value = (IFhStepsChoice)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.print("</steps>");
  }


    /**
     * When this element is nested, it adds no attributes to its parent's open tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }


    public void makeTextAttribute(Writer buffer) throws IOException {
    }


    public void makeTextAttribute(PrintWriter buffer) {
    }


  /**
   * Passes the stored title through getString instead of returning the field itself.
   */
  public String getTitleAsString() {
    return URelaxer.getString(getTitle());
  }

  public String getIdAsString() {
    return URelaxer.getString(getId());
  }

  public String getXmlLangAsString() {
    return URelaxer.getString(getXmlLang());
  }


  /**
   * Stores the string as given, with no conversion.
   */
  public void setTitleByString(String string) {
    setTitle(string);
  }

  public void setIdByString(String string) {
    setId(string);
  }

  public void setXmlLangByString(String string) {
    setXmlLang(string);
  }


  /**
   * Falls back to Object's identity text if building the markup throws, for example when a child's
   * writer fails.
   */
  public String toString() {
    try {
      return makeTextDocument();
    } catch (Exception e) {
      return super.toString();
    }
  }


  /**
   * Accepts an element only if it is named steps, has a title attribute, and every child is one of
   * the twelve block kinds, in any order and number. For example, a titled steps element with
   * children p and ul consumes both and ends empty, so it matches; one extra unknown child halts
   * the loop with a child left over, so it fails. A missing title fails here even though init
   * would accept the element.
   */
  public static boolean isMatch(Element element) {
    if (!URelaxer.isTargetElement(element, "steps")) {
      return false;
    }
    RStack target = new RStack(element);
    boolean $match$ = false;
    // attributes
    if (!URelaxer.hasAttributeHungry(target, "title")) {
      return false;
    }
    $match$ = true;
    // contents
    for(;;) {
      if (FhFigure.isMatchHungry(target)) {
          $match$ = true;
      } else
      if (FhP.isMatchHungry(target)) {
          $match$ = true;
      } else
      if (FhSource.isMatchHungry(target)) {
          $match$ = true;
      } else
      if (FhNote.isMatchHungry(target)) {
          $match$ = true;
      } else
      if (FhWarning.isMatchHungry(target)) {
          $match$ = true;
      } else
      if (FhFixme.isMatchHungry(target)) {
          $match$ = true;
      } else
      if (FhTable.isMatchHungry(target)) {
          $match$ = true;
      } else
      if (FhUl.isMatchHungry(target)) {
          $match$ = true;
      } else
      if (FhOl.isMatchHungry(target)) {
          $match$ = true;
      } else
      if (FhSection.isMatchHungry(target)) {
          $match$ = true;
      } else
      if (FhAnchor.isMatchHungry(target)) {
          $match$ = true;
      } else
      if (FhDl.isMatchHungry(target)) {
          $match$ = true;
      } else
      {
        break;
      }
    }
    // no more contents
    if (!target.isEmptyElement()) {
        return false;
    }
    return true;
  }


  /**
   * Only peeks, so the stack is unchanged whether or not the element matches; an empty stack gives
   * false.
   */
  public static boolean isMatch(RStack stack) {
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }


  /**
   * Pops the element only when it matches, so a failed check leaves the stack as it was for the
   * next candidate type.
   */
  public static boolean isMatchHungry(RStack stack) {
    Element element = stack.peekElement();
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
