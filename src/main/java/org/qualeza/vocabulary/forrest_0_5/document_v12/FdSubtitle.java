/*
 * Models a subtitle element with optional id and xml:lang attributes and an ordered mix of RString
 * text and FdStrong, FdEm, FdSub, FdSup and FdCode children. Every input form ends in init, which
 * reads the two attributes and then pulls children off a private RStack in a fixed order until one
 * is not recognised. Output walks content_ in list order. It either appends DOM nodes under a new
 * subtitle element or writes markup text in two passes, attribute text first and element text
 * second. The static isMatch and isMatchHungry let a parent test the next element on its stack
 * before building one.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

/**
 * Subtitle
 */
public class FdSubtitle
  implements java.io.Serializable, Cloneable
{
  /**
   * Both attributes start null; whenever one is null, every output method leaves it out.
   */
  private java.lang.String id_;

  private java.lang.String xmlLang_;

  /**
   * Children of the subtitle in document order, with text and inline elements mixed. Every reader
   * casts entries to IFdSubtitleMixed, so only such items may go in.
   */
  private java.util.List content_ = new java.util.ArrayList();
  
  /**
   * Leaves both attributes null and content empty, so text output is a bare <subtitle></subtitle>.
   */
  public FdSubtitle() {}

  public FdSubtitle(org.qualeza.vocabulary.forrest_0_5.document_v12.FdSubtitle source)
  {
    setup(source);
  }
  
  /**
   * Takes the top element off the given stack; see setup(RStack).
   */
  public FdSubtitle(org.qualeza.vocabulary.forrest_0_5.document_v12.RStack stack)
  {
    setup(stack);
  }
  
  /**
   * Only the document's root element is read.
   */
  public FdSubtitle(org.w3c.dom.Document doc)
  {
    setup(doc.getDocumentElement());
  }

  public FdSubtitle(org.w3c.dom.Element element)
  {
    setup(element);
  }

  /**
   * This constructor and the other source constructors parse through the matching setup overload,
   * so parse and I/O exceptions propagate from there.
   */
  public FdSubtitle(java.io.File file)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(file);
  }

  public FdSubtitle(java.lang.String uri)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(uri);
  }
  
  public FdSubtitle(java.net.URL url)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(url);
  }
  
  public FdSubtitle(java.io.InputStream in)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(in);
  }
  
  public FdSubtitle(org.xml.sax.InputSource is)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(is);
  }

  public FdSubtitle(java.io.Reader reader)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(reader);
  }

  public void
  setup(org.qualeza.vocabulary.forrest_0_5.document_v12.FdSubtitle source)
  {
    // String references are shared with the source. Setters replace rather than mutate them, so a
    // later change on one object does not reach the other.
    setId(source.getId());
    setXmlLang(source.getXmlLang());
    // Cleared first so that reusing an object replaces its children instead of adding to them.
    content_.clear();
    for (int i = 0, size = source.content_.size(); i < size; i++)
    {
      // Each item's clone() must return an IFdSubtitleMixed, or this cast throws.
      addContent((org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed)source.getContent(i).clone());
    }
  }
  
  public void
  setup(org.w3c.dom.Document doc)
  {
    setup(doc.getDocumentElement());
  }

  public void
  setup(org.w3c.dom.Element element)
  {
    init(element);
  }

  public void
  setup(org.qualeza.vocabulary.forrest_0_5.document_v12.RStack stack)
  {
    // Pops the element from the caller's stack, so the stack has moved past this subtitle
    // afterwards. No tag check is made, so test with isMatch(stack) first.
    init(stack.popElement());
  }
  
  private void
  init(org.w3c.dom.Element element)
  {
    // A fresh stack built from this element; children are read from it, never from the caller's
    // stack.
    final org.qualeza.vocabulary.forrest_0_5.document_v12.RStack stack = new org.qualeza.vocabulary.forrest_0_5.document_v12.RStack(element);
    // Each attribute is read on its own, and whatever URelaxer returns, including for an absent
    // attribute, is stored unchanged.
    id_ = org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.getAttributePropertyAsString(element, "xml:lang");
    content_.clear();
    // Each pass tries the six types in this order, takes the first match, and then starts again
    // from the text check. The loop stops at the first child none of them accept, and anything
    // after it is not read. Each constructor must remove its node from the stack, or the same
    // match would repeat forever.
    for (;;)
    {
      if (org.qualeza.vocabulary.forrest_0_5.document_v12.RString.isMatch(stack))
      {
        org.qualeza.vocabulary.forrest_0_5.document_v12.RString obj = new org.qualeza.vocabulary.forrest_0_5.document_v12.RString(stack);
        addContent(obj);
      }
      else if (org.qualeza.vocabulary.forrest_0_5.document_v12.FdStrong.isMatch(stack))
      {
        org.qualeza.vocabulary.forrest_0_5.document_v12.FdStrong obj = new org.qualeza.vocabulary.forrest_0_5.document_v12.FdStrong(stack);
        addContent(obj);
      }
      else if (org.qualeza.vocabulary.forrest_0_5.document_v12.FdEm.isMatch(stack))
      {
        org.qualeza.vocabulary.forrest_0_5.document_v12.FdEm obj = new org.qualeza.vocabulary.forrest_0_5.document_v12.FdEm(stack);
        addContent(obj);
      }
      else if (org.qualeza.vocabulary.forrest_0_5.document_v12.FdSub.isMatch(stack))
      {
        org.qualeza.vocabulary.forrest_0_5.document_v12.FdSub obj = new org.qualeza.vocabulary.forrest_0_5.document_v12.FdSub(stack);
        addContent(obj);
      }
      else if (org.qualeza.vocabulary.forrest_0_5.document_v12.FdSup.isMatch(stack))
      {
        org.qualeza.vocabulary.forrest_0_5.document_v12.FdSup obj = new org.qualeza.vocabulary.forrest_0_5.document_v12.FdSup(stack);
        addContent(obj);
      }
      else if (org.qualeza.vocabulary.forrest_0_5.document_v12.FdCode.isMatch(stack))
      {
        org.qualeza.vocabulary.forrest_0_5.document_v12.FdCode obj = new org.qualeza.vocabulary.forrest_0_5.document_v12.FdCode(stack);
        addContent(obj);
      }
      else
      {
        break;
      }
    }
  }

  public Object clone()
  {
    // Deep copy through the copy constructor, with every content item cloned.
    return new FdSubtitle(this);
  }

  public void
  makeElement(org.w3c.dom.Node parent)
  {
    org.w3c.dom.Document doc;
    // getOwnerDocument returns null for a Document, so a Document parent is used directly; this is
    // how makeDocument puts subtitle at the root.
    if (parent instanceof org.w3c.dom.Document)
    {
      doc = (org.w3c.dom.Document)parent;
    }
    else
    {
      doc = parent.getOwnerDocument();
    }
    org.w3c.dom.Element element = doc.createElement("subtitle");
    // Attributes are set only when non-null.
    if (id_ != null)
    {
      org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null)
    {
      org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
    }
    // Each child appends its own nodes under the new element, in list order.
    for (int i = 0, size = content_.size(); i < size; i++)
    {
      org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed
        value = (org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed)content_.get(i);
      value.makeElement(element);
    }
    // Attached to the parent only after attributes and children are in place.
    parent.appendChild(element);
  }

  public void
  setup(java.io.File file)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    // The file is turned into a URL and parsed through the URL overload.
    setup(file.toURL());
  }
  
  public void
  setup(java.lang.String uri)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    // Parses the source into a document and reads its root element; the URL, stream, InputSource
    // and Reader overloads below do the same.
    setup(org.qualeza.vocabulary.forrest_0_5.document_v12.UJAXP.getDocument(uri, 0));
  }

  public void
  setup(java.net.URL url)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(org.qualeza.vocabulary.forrest_0_5.document_v12.UJAXP.getDocument(url, 0));
  }

  public void
  setup(java.io.InputStream in)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(org.qualeza.vocabulary.forrest_0_5.document_v12.UJAXP.getDocument(in, 0));
  }

  public void
  setup(org.xml.sax.InputSource is)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(org.qualeza.vocabulary.forrest_0_5.document_v12.UJAXP.getDocument(is, 0));
  }

  public void
  setup(java.io.Reader reader)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(org.qualeza.vocabulary.forrest_0_5.document_v12.UJAXP.getDocument(reader, 0));
  }

  public org.w3c.dom.Document makeDocument()
      throws
      javax.xml.parsers.ParserConfigurationException
  {
    // Starts from an empty document, so subtitle becomes its root element.
    org.w3c.dom.Document doc = org.qualeza.vocabulary.forrest_0_5.document_v12.UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  /**
   * Replaces all children with a single text item built from the string.
   */
  public void setContent(java.lang.String value)
  {
    setContent( new org.qualeza.vocabulary.forrest_0_5.document_v12.RString(value));
  }

  /**
   * Appends one text item after the existing children.
   */
  public void addContent(java.lang.String value)
  {
    addContent( new org.qualeza.vocabulary.forrest_0_5.document_v12.RString(value));
  }

  /**
   * Same effect as setContent(String).
   */
  public void setContentByString(java.lang.String value)
  {
    setContent( new org.qualeza.vocabulary.forrest_0_5.document_v12.RString(value));
  }

  public void addContentByString(java.lang.String value)
  {
    addContent( new org.qualeza.vocabulary.forrest_0_5.document_v12.RString(value));
  }

  /**
   * Wraps a DOM node as a text item; how the node becomes text is left to RString.
   */
  public void setContent(org.w3c.dom.Node value)
  {
    setContent( new org.qualeza.vocabulary.forrest_0_5.document_v12.RString(value));
  }

  public void addContent(org.w3c.dom.Node value)
  {
    addContent( new org.qualeza.vocabulary.forrest_0_5.document_v12.RString(value));
  }

  public java.lang.String getId()
  {
    return id_;
  }

  public void setId(java.lang.String id)
  {
    this.id_ = id;
  }

  public java.lang.String getXmlLang()
  {
    return xmlLang_;
  }

  public void setXmlLang(java.lang.String xmlLang)
  {
    this.xmlLang_ = xmlLang;
  }

  /**
   * Returns a new array sized to the list. Changing the array leaves the list alone, but the items
   * are the same objects held here.
   */
  public org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed[] getContent()
  {
    org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed[] array;
    array = new org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed[content_.size()];
    return (org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed[])content_.toArray(array);
  }

  /**
   * Replaces all children with the array's items in order. A null array throws
   * NullPointerException after the list has already been cleared.
   */
  public void setContent(org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed[] content)
  {
    content_.clear();
    for (int i = 0; i < content.length; i++)
    {
      addContent(content[i]);
    }
  }

  /**
   * Leaves exactly one child.
   */
  public void setContent(org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed content)
  {
    content_.clear();
    addContent(content);
  }

  public void addContent(org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed content)
  {
    // Appends at the end with no null or duplicate check, so the same item may appear twice.
    content_.add(content);
  }

  public void addContent(org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed[] content)
  {
    for (int i = 0; i < content.length; i++)
    {
      addContent(content[i]);
    }
  }

  public int sizeContent()
  {
    return content_.size();
  }

  public org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed getContent(int index)
  {
    // Index must be in 0..sizeContent()-1, or ArrayList throws IndexOutOfBoundsException.
    return (org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed)content_.get(index);
  }

  public void setContent(int index, org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed content)
  {
    content_.set(index, content);
  }

  public void addContent(int index, org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed content)
  {
    // Inserts before the item now at index; an index equal to sizeContent() appends.
    content_.add(index, content);
  }

  public void removeContent(int index)
  {
    content_.remove(index);
  }

  public void removeContent(org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed content)
  {
    // Removes only the first item equal to the argument by equals, and does nothing if none is
    // found.
    content_.remove(content);
  }

  public void clearContent()
  {
    content_.clear();
  }

  /**
   * Renders into a buffer and returns it as a string; no XML declaration is written.
   */
  public java.lang.String makeTextDocument()
  {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new java.lang.String(buffer);
  }

  public void
  makeTextElement(StringBuffer buffer)
  {
    // Builds the start tag by hand. For example, with id set and xml:lang null, it writes
    // <subtitle id=" plus the escaped id and a closing quote, then each child's attribute text,
    // then >.
    buffer.append("<subtitle");
    if (id_ != null)
    {
      buffer.append(" id=\"");
      // The value goes through URelaxer.getString and then escapeAttrQuot before it is placed
      // inside double quotes.
      buffer.append(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.getString(getId())));
      buffer.append("\"");
    }
    if (xmlLang_ != null)
    {
      buffer.append(" xml:lang=\"");
      buffer.append(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.getString(getXmlLang())));
      buffer.append("\"");
    }
    int i, size;
    // First pass: children may add attribute text to the start tag. It must run before the > below
    // closes the tag.
    for (i = 0, size = content_.size(); i < size; i++)
    {
      org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed
        value = (org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.append(">");
    // Second pass writes each child's own markup as element content, in list order.
    for (i = 0, size = content_.size(); i < size; i++)
    {
      org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed
        value = (org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.append("</subtitle>");
  }
  
  /**
   * Same output as the StringBuffer version, written straight to a Writer. An IOException from the
   * writer or a child stops output part-way.
   */
  public void
  makeTextElement(java.io.Writer buffer)
    throws
      java.io.IOException
  {
    buffer.write("<subtitle");
    if (id_ != null)
    {
      buffer.write(" id=\"");
      buffer.write(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.getString(getId())));
      buffer.write("\"");
    }
    if (xmlLang_ != null)
    {
      buffer.write(" xml:lang=\"");
      buffer.write(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.getString(getXmlLang())));
      buffer.write("\"");
    }
    int i, size;
    for (i = 0, size = content_.size(); i < size; i++)
    {
      org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed
        value = (org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.write(">");
    for (i = 0, size = content_.size(); i < size; i++)
    {
      org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed
        value = (org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.write("</subtitle>");
  }
  
  /**
   * PrintWriter version. PrintWriter does not throw IOException, so a caller must use checkError
   * to detect write failures.
   */
  public void
  makeTextElement(java.io.PrintWriter buffer)
  {
    buffer.print("<subtitle");
    if (id_ != null)
    {
      buffer.print(" id=\"");
      buffer.print(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.getString(getId())));
      buffer.print("\"");
    }
    if (xmlLang_ != null)
    {
      buffer.print(" xml:lang=\"");
      buffer.print(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.getString(getXmlLang())));
      buffer.print("\"");
    }
    int i, size;
    for (i = 0, size = content_.size(); i < size; i++)
    {
      org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed
        value = (org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed)content_.get(i);
      value.makeTextAttribute(buffer);
    }
    buffer.print(">");
    for (i = 0, size = content_.size(); i < size; i++)
    {
      org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed
        value = (org.qualeza.vocabulary.forrest_0_5.document_v12.IFdSubtitleMixed)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.print("</subtitle>");
  }

  /**
   * A subtitle contributes no attribute text when it is itself a child of another element.
   */
  public void
  makeTextAttribute(StringBuffer buffer)
  {
  }

  public void
  makeTextAttribute(java.io.Writer buffer)
    throws
      java.io.IOException
  {
  }

  public void
  makeTextAttribute(java.io.PrintWriter buffer)
  {
  }

  /**
   * Returns the id through URelaxer.getString, which decides how a null value is rendered.
   */
  public java.lang.String getIdAsString()
  {
    return org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.getString(getId());
  }

  public java.lang.String getXmlLangAsString()
  {
    return org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.getString(getXmlLang());
  }

  public void setIdByString(java.lang.String string)
  {
    setId(string);
  }

  public void setXmlLangByString(java.lang.String string)
  {
    setXmlLang(string);
  }

  /**
   * Falls back to Object.toString when rendering throws, so no Exception escapes; Errors still
   * propagate.
   */
  public java.lang.String toString()
  {
    try
    {
      return makeTextDocument();
    }
    catch (java.lang.Exception e)
    {
      return super.toString();
    }
  }

  /**
   * Checks the tag name and then the children on a private stack, leaving the caller's stack
   * alone; no attribute is required. An element of any other name fails at the first check.
   */
  public static boolean isMatch(org.w3c.dom.Element element)
  {
    if (!org.qualeza.vocabulary.forrest_0_5.document_v12.URelaxer.isTargetElement(element, "subtitle")) return false;
    final org.qualeza.vocabulary.forrest_0_5.document_v12.RStack stack = new org.qualeza.vocabulary.forrest_0_5.document_v12.RStack(element);
    boolean $match$ = false;
    // Text is probed once, up front, with the non-hungry isMatch. The loop below tries only
    // element types, while init also retries text on every pass.
    if (org.qualeza.vocabulary.forrest_0_5.document_v12.RString.isMatch(stack))
    {
      $match$ = true;
    }
    // Each hungry probe pops a matched child, so the loop advances. It stops at the first child
    // that none of the five types take.
    for (;;)
    {
      if (org.qualeza.vocabulary.forrest_0_5.document_v12.FdStrong.isMatchHungry(stack))
      {
        $match$ = true;
      }
      else if (org.qualeza.vocabulary.forrest_0_5.document_v12.FdEm.isMatchHungry(stack))
      {
        $match$ = true;
      }
      else if (org.qualeza.vocabulary.forrest_0_5.document_v12.FdSub.isMatchHungry(stack))
      {
        $match$ = true;
      }
      else if (org.qualeza.vocabulary.forrest_0_5.document_v12.FdSup.isMatchHungry(stack))
      {
        $match$ = true;
      }
      else if (org.qualeza.vocabulary.forrest_0_5.document_v12.FdCode.isMatchHungry(stack))
      {
        $match$ = true;
      }
      else
      {
        break;
      }
    }
    // Any leftover child means the content did not fit, so the whole element is rejected.
    if (!stack.isEmptyElement()) return false;
    return true;
  }

  public static boolean isMatch(org.qualeza.vocabulary.forrest_0_5.document_v12.RStack stack)
  {
    // Peeks only, leaving the stack unchanged; an empty stack gives false.
    org.w3c.dom.Element element = stack.peekElement();
    if (element == null) return false;
    return isMatch(element);
  }

  public static boolean isMatchHungry(org.qualeza.vocabulary.forrest_0_5.document_v12.RStack stack)
  {
    // Pops the element only on a match, so a failed probe leaves the stack ready for the next
    // candidate type.
    org.w3c.dom.Element element = stack.peekElement();
    if (element == null) return false;
    if (isMatch(element))
    {
      stack.popElement();
      return true;
    }
    else
    {
      return false;
    }
  }

}
