/*
 * Binds a "legal" XML element to a Java object that holds optional id and xml:lang attributes and
 * an ordered list of inline content items. An instance is filled from a DOM element. That element
 * comes either directly, from a Document's root, from the next element of a caller's RStack, or
 * from a file, URI, URL, stream, InputSource or Reader parsed through UJAXP. init then walks the
 * children and turns each accepted node into a content object. makeElement writes the object back
 * as DOM, and the makeTextElement overloads write it as markup text. The static isMatch methods
 * test whether an element has this shape without building an object.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.File;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FhLegal implements Serializable, Cloneable
{
  /**
   * Null means the attribute is left out by makeElement and by every makeTextElement overload.
   */
  private String id_;
  private String xmlLang_;
  /**
   * Holds only IFhContentMixMixed values in document order, because every add path takes that type
   * or wraps its input in RString. The casts in the getters and writers rely on this.
   */
  private java.util.List content_ = new java.util.ArrayList();

  public FhLegal()
  {
  }

  /**
   * Copy constructor; content items are cloned one by one through setup(FhLegal).
   */
  public FhLegal(FhLegal source)
  {
    this.setup(source);
  }

  /**
   * Consumes the next element from the caller's stack, so the caller's parse moves past it.
   */
  public FhLegal(RStack stack)
  {
    this.setup(stack);
  }

  public FhLegal(Document doc)
  {
    this.setup(doc.getDocumentElement());
  }

  public FhLegal(Element element)
  {
    this.setup(element);
  }

  public FhLegal(File file) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    this.setup(file);
  }

  public FhLegal(String uri) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    this.setup(uri);
  }

  public FhLegal(java.net.URL url) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    this.setup(url);
  }

  public FhLegal(java.io.InputStream in) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    this.setup(in);
  }

  public FhLegal(org.xml.sax.InputSource is) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    this.setup(is);
  }

  public FhLegal(java.io.Reader reader) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    this.setup(reader);
  }

  /**
   * The attribute strings are shared, while each content item is replaced by its own clone. The
   * list is cleared before copying, so any earlier content of this object is dropped.
   */
  public void setup(FhLegal source)
  {
    this.setId(source.getId());
    this.setXmlLang(source.getXmlLang());
    this.content_.clear();
    for (int i = 0, size = source.content_.size(); i < size; i++) {
        this.addContent((IFhContentMixMixed) source.getContent(i).clone());
    }
  }

  public void setup(Document doc)
  {
    this.setup(doc.getDocumentElement());
  }

  public void setup(Element element)
  {
    this.init(element);
  }

  /**
   * Pops rather than peeks, so a parent that uses isMatch on the stack before calling this ends up
   * past the legal element.
   */
  public void setup(RStack stack)
  {
    this.init(stack.popElement());
  }

  /**
   * Each pass of the loop tries the alternatives in a fixed order, and the first one that accepts
   * builds an object from the stack and restarts the loop. The loop stops when none accept. Unlike
   * isMatch(Element), this method does not check that the stack is empty afterwards, so a child
   * that no alternative accepts ends parsing without an error.
   */
  private void init(Element element)
  {
    RStack stack = new RStack(element);
    // Both attributes are read before the content list is rebuilt, so calling setup again fully
    // replaces the earlier state.
    this.id_ = URelaxer.getAttributePropertyAsString(element, "id");
    this.xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    this.content_.clear();
    for (;;) {
      // The order of these checks decides which class receives a node when more than one would
      // accept it.
      if (RString.isMatch(stack)) {
        this.addContent(new RString(stack));
        continue;
      }
      if (FhImg.isMatch(stack)) {
        this.addContent(new FhImg(stack));
        continue;
      }
      if (FhIcon.isMatch(stack)) {
        this.addContent(new FhIcon(stack));
        continue;
      }
      if (FhAcronym.isMatch(stack)) {
        this.addContent(new FhAcronym(stack));
        continue;
      }
      if (FhStrong.isMatch(stack)) {
        this.addContent(new FhStrong(stack));
        continue;
      }
      if (FhEm.isMatch(stack)) {
        this.addContent(new FhEm(stack));
        continue;
      }
      if (FhCode.isMatch(stack)) {
        this.addContent(new FhCode(stack));
        continue;
      }
      if (FhSub.isMatch(stack)) {
        this.addContent(new FhSub(stack));
        continue;
      }
      if (FhSup.isMatch(stack)) {
        this.addContent(new FhSup(stack));
        continue;
      }
      if (FhBr.isMatch(stack)) {
        this.addContent(new FhBr(stack));
        continue;
      }
      if (FhLink.isMatch(stack)) {
        this.addContent(new FhLink(stack));
        continue;
      }
      if (FhJump.isMatch(stack)) {
        this.addContent(new FhJump(stack));
        continue;
      }
      if (FhFork.isMatch(stack)) {
        this.addContent(new FhFork(stack));
        continue;
      }
      break;
    }
  }

  public Object clone()
  {
    // Delegates to the copy constructor, so the clone does not share content items with this
    // object.
    return new FhLegal(this);
  }

  public void makeElement(Node parent)
  {
    Document doc;
    // A Document's getOwnerDocument returns null, so a Document parent has to be used as the
    // factory itself.
    if (parent instanceof Document) {
      doc = (Document)parent;
    } else {
      doc = parent.getOwnerDocument();
    }
    Element element = doc.createElement("legal");
    if (this.id_ != null) {
      URelaxer.setAttributePropertyByString(element, "id", this.id_);
    }
    if (this.xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml:lang", this.xmlLang_);
    }
    // Children are built under the new element before it is attached, so the content order in the
    // output matches the list order.
    for (int i = 0, size = this.content_.size(); i < size; i++) {
      IFhContentMixMixed value = (IFhContentMixMixed) this.content_.get(i);
      value.makeElement(element);
    }

    parent.appendChild(element);
  }

  public void setup(File file) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    // A file is routed through its URL form and then the URL overload.
    this.setup(file.toURL());
  }

  public void setup(String uri) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    this.setup(UJAXP.getDocument(uri, 0));
  }

  public void setup(java.net.URL url) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    this.setup(UJAXP.getDocument(url, 0));
  }

  public void setup(java.io.InputStream in) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    this.setup(UJAXP.getDocument(in, 0));
  }

  public void setup(org.xml.sax.InputSource is) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    this.setup(UJAXP.getDocument(is, 0));
  }

  public void setup(java.io.Reader reader) throws java.io.IOException
      , org.xml.sax.SAXException
      , javax.xml.parsers.ParserConfigurationException
  {
    this.setup(UJAXP.getDocument(reader, 0));
  }

  /**
   * Starts from a new empty document, so the legal element becomes its root.
   */
  public Document makeDocument() throws javax.xml.parsers.ParserConfigurationException
  {
    Document doc = UJAXP.makeDocument();
    this.makeElement(doc);
    return doc;
  }

  /**
   * Replaces the whole content list with a single text item.
   */
  public void setContent(String value)
  {
    this.setContent(new RString(value));
  }

  public void addContent(String value)
  {
    this.addContent(new RString(value));
  }

  /**
   * Same effect as setContent(String).
   */
  public void setContentByString(String value)
  {
    this.setContent(new RString(value));
  }

  public void addContentByString(String value)
  {
    this.addContent(new RString(value));
  }

  public void setContent(Node value)
  {
    this.setContent(new RString(value));
  }

  public void addContent(Node value)
  {
    this.addContent(new RString(value));
  }


  public String getId()
  {
    return this.id_;
  }

  public void setId(String id)
  {
    this.id_ = id;
  }

  public String getXmlLang()
  {
    return this.xmlLang_;
  }

  public void setXmlLang(String xmlLang)
  {
    this.xmlLang_ = xmlLang;
  }

  /**
   * Returns a new array, so changing the array leaves the list alone, though the items themselves
   * are shared.
   */
  public IFhContentMixMixed[] getContent()
  {
    IFhContentMixMixed[] array = new IFhContentMixMixed[this.content_
        .size()];
    return (IFhContentMixMixed[]) this.content_.toArray(array);
  }

  /**
   * The list is cleared before the array is read, so a null array throws NullPointerException with
   * the content already gone.
   */
  public void setContent(IFhContentMixMixed[] content)
  {
    this.content_.clear();
    for (int i = 0; i < content.length; i++) {
      this.addContent(content[i]);
    }
  }

  public void setContent(IFhContentMixMixed content)
  {
    this.content_.clear();
    this.addContent(content);
  }

  public void addContent(IFhContentMixMixed content)
  {
    this.content_.add(content);
  }

  public void addContent(IFhContentMixMixed[] content)
  {
    for (int i = 0; i < content.length; i++) {
      this.addContent(content[i]);
    }
  }

  public int sizeContent()
  {
    return this.content_.size();
  }

  /**
   * An index outside 0..sizeContent()-1 throws IndexOutOfBoundsException from the list.
   */
  public IFhContentMixMixed getContent(int index)
  {
    return (IFhContentMixMixed) this.content_.get(index);
  }

  public void setContent(int index, IFhContentMixMixed content)
  {
    this.content_.set(index, content);
  }

  public void addContent(int index, IFhContentMixMixed content)
  {
    this.content_.add(index, content);
  }

  public void removeContent(int index)
  {
    this.content_.remove(index);
  }

  /**
   * Removes only the first item equal to the argument, by its equals method.
   */
  public void removeContent(IFhContentMixMixed content)
  {
    this.content_.remove(content);
  }

  public void clearContent()
  {
    this.content_.clear();
  }

  public String makeTextDocument()
  {
    StringBuffer buffer = new StringBuffer();
    this.makeTextElement(buffer);
    return new String(buffer);
  }

  /**
   * The content list is walked twice. The first pass lets each item add attributes to the start
   * tag before ">" is written, and the second writes the items' own markup. Attribute values are
   * escaped for double quotes. An empty object with no attributes gives "<legal></legal>".
   */
  public void makeTextElement(StringBuffer buffer)
  {
    buffer.append("<legal");
    if (this.id_ != null) {
      buffer.append(" id=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
      buffer.append("\"");
    }
    if (this.xmlLang_ != null) {
      buffer.append(" xml:lang=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
      buffer.append("\"");
    }
    for (int i = 0, size = this.content_.size(); i < size; i++) {
      IFhContentMixMixed value = (IFhContentMixMixed) this.content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.append(">");
    for (int i = 0, size = this.content_.size(); i < size; i++) {
      IFhContentMixMixed value = (IFhContentMixMixed) this.content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.append("</legal>");
  }

  /**
   * Produces the same text as the StringBuffer version. Any IOException from the writer stops
   * output partway and is passed to the caller.
   */
  public void makeTextElement(Writer buffer) throws java.io.IOException
  {
    buffer.write("<legal");
    if (this.id_ != null) {
      buffer.write(" id=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
      buffer.write("\"");
    }
    if (this.xmlLang_ != null) {
      buffer.write(" xml:lang=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
      buffer.write("\"");
    }
    for (int i = 0, size = this.content_.size(); i < size; i++) {
      IFhContentMixMixed value = (IFhContentMixMixed) this.content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.write(">");
    for (int i = 0, size = this.content_.size(); i < size; i++) {
      IFhContentMixMixed value = (IFhContentMixMixed) this.content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.write("</legal>");
  }

  /**
   * Produces the same text as the StringBuffer version. PrintWriter does not throw, so write
   * errors are not reported here.
   */
  public void makeTextElement(PrintWriter buffer)
  {
    buffer.print("<legal");
    if (this.id_ != null) {
      buffer.print(" id=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
      buffer.print("\"");
    }
    if (this.xmlLang_ != null) {
      buffer.print(" xml:lang=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
      buffer.print("\"");
    }
    for (int i = 0, size = this.content_.size(); i < size; i++) {
      IFhContentMixMixed value = (IFhContentMixMixed) this.content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.print(">");
    for (int i = 0, size = this.content_.size(); i < size; i++) {
      IFhContentMixMixed value = (IFhContentMixMixed) this.content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.print("</legal>");
  }

  /**
   * Empty because a legal element adds no attributes to its parent's start tag when the parent
   * writes its own text.
   */
  public void makeTextAttribute(StringBuffer buffer)
  {
  }

  public void makeTextAttribute(Writer buffer) throws java.io.IOException
  {
  }

  public void makeTextAttribute(PrintWriter buffer)
  {
  }

  public String getIdAsString()
  {
    return URelaxer.getString(this.getId());
  }

  public String getXmlLangAsString()
  {
    return URelaxer.getString(this.getXmlLang());
  }

  public void setIdByString(String string)
  {
      this.setId(string);
  }

  public void setXmlLangByString(String string)
  {
      this.setXmlLang(string);
  }

  /**
   * Falls back to Object.toString if building the text throws.
   */
  public String toString()
  {
      try {
          return this.makeTextDocument();
      } catch (Exception e) {
          return super.toString();
      }
  }

  /**
   * Checks the element name first, then walks the children the way init does but without building
   * objects, using the hungry tests so each accepted child is popped. For example, if the child
   * after an accepted one is something no class here accepts, it stays on the stack, the loop
   * ends, and the emptiness check returns false.
   */
  public static boolean isMatch(Element element)
  {
    if (URelaxer.isTargetElement(element, "legal") == false) {
      return false;
    }
    RStack target = new RStack(element);
    boolean $match$ = false;
    if (RString.isMatch(target)) {
      $match$ = true;
    }
    for (;;) {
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
    // The element matches only if every child was used up by the loop above.
    if (target.isEmptyElement()) {
    } else {
      return false;
    }
    return true;
  }

  /**
   * Only peeks, so the stack is left unchanged whatever the result. It returns false when no
   * element is left.
   */
  public static boolean isMatch(RStack stack)
  {
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    return FhLegal.isMatch(element);
  }

  /**
   * Pops only on success, so after a failed test the same element is still there for the next
   * alternative.
   */
  public static boolean isMatchHungry(RStack stack)
  {
    Element element = stack.peekElement();
    if (element == null) {
      return false;
    }
    if (FhLegal.isMatch(element)) {
      stack.popElement();
      return true;
    } else {
      return false;
    }
  }
}
