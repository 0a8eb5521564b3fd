/*
 * Holds a sup element: its text content plus optional id and xml:lang attributes, all kept as
 * strings. It implements the mixed-content interfaces of several containers, so the same object
 * can sit in a subtitle's content list or in any other container typed by those interfaces.
 * Construction follows a chain of setup overloads: the parsing inputs become a Document through
 * UJAXP, its root element goes to init, and the RStack form pops one element from the caller's
 * stack. makeElement and makeTextElement write the object back out, and the static matchers let a
 * parent decide whether its next element is a sup.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

/**
 * Superscript text
 */
public class FcSup
  implements
    java.io.Serializable,
    Cloneable,
    org.qualeza.vocabulary.forrest_0_5.changes_v12.IFcContentMixMixed,
    org.qualeza.vocabulary.forrest_0_5.changes_v12.IFcContentMixMixedChoice,
    org.qualeza.vocabulary.forrest_0_5.changes_v12.IFcLinkContentMixMixed,
    org.qualeza.vocabulary.forrest_0_5.changes_v12.IFcLinkContentMixMixedChoice,
    org.qualeza.vocabulary.forrest_0_5.changes_v12.IFcTitleMixed,
    org.qualeza.vocabulary.forrest_0_5.changes_v12.IFcTitleMixedChoice,
    org.qualeza.vocabulary.forrest_0_5.changes_v12.IFcSubtitleMixed,
    org.qualeza.vocabulary.forrest_0_5.changes_v12.IFcSubtitleMixedChoice,
    org.qualeza.vocabulary.forrest_0_5.changes_v12.IFcFlowMixed,
    org.qualeza.vocabulary.forrest_0_5.changes_v12.IFcFlowMixedChoice
{
  /**
   * Text of the element as read by URelaxer.getElementPropertyAsString; text output escapes it
   * with escapeCharData and places it between the tags.
   */
  private java.lang.String content_;

  /**
   * When null, both output paths leave the id attribute out.
   */
  private java.lang.String id_;

  /**
   * When null, both output paths leave the xml:lang attribute out.
   */
  private java.lang.String xmlLang_;

  public FcSup() {}

  public FcSup(org.qualeza.vocabulary.forrest_0_5.changes_v12.FcSup source)
  {
    setup(source);
  }

  /**
   * Pops the top element from the caller's stack; its name is not checked, so callers test isMatch
   * first.
   */
  public FcSup(org.qualeza.vocabulary.forrest_0_5.changes_v12.RStack stack)
  {
    setup(stack);
  }

  public FcSup(org.w3c.dom.Document doc)
  {
    setup(doc.getDocumentElement());
  }
  
  public FcSup(org.w3c.dom.Element element)
  {
    setup(element);
  }

  public FcSup(java.io.File file)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(file);
  }

  public FcSup(java.lang.String uri)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(uri);
  }

  public FcSup(java.net.URL url)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(url);
  }

  public FcSup(java.io.InputStream in)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(in);
  }

  public FcSup(org.xml.sax.InputSource is)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(is);
  }

  public FcSup(java.io.Reader reader)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(reader);
  }

  /**
   * All three fields are immutable strings, so copying the references yields an independent copy;
   * later setter calls on either object do not affect the other.
   */
  public void
  setup(org.qualeza.vocabulary.forrest_0_5.changes_v12.FcSup source)
  {
    setContent(source.getContent());
    setId     (source.getId());
    setXmlLang(source.getXmlLang());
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
  setup(org.qualeza.vocabulary.forrest_0_5.changes_v12.RStack stack)
  {
    init(stack.popElement());
  }
  
  /**
   * Reads the element's text and its id and xml:lang attributes; child elements are not walked,
   * which agrees with isMatch, whose pattern for sup holds no child patterns.
   */
  private void
  init(org.w3c.dom.Element element)
  {
    final org.qualeza.vocabulary.forrest_0_5.changes_v12.RStack stack = new org.qualeza.vocabulary.forrest_0_5.changes_v12.RStack(element);
    content_ = org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getElementPropertyAsString(element);
    id_      = org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getAttributePropertyAsString(element, "xml:lang");
  }
  
  /**
   * Returns an independent copy made by the copy constructor.
   */
  public Object clone()
  {
    return new FcSup(this);
  }

  /**
   * Takes the owning document from parent, or uses parent itself when it is a Document, because a
   * DOM node can only be appended under a node of the document that created it. The text is set
   * before the attributes, and null attributes are skipped.
   */
  public void
  makeElement(org.w3c.dom.Node parent)
  {
    org.w3c.dom.Document doc;
    if (parent instanceof org.w3c.dom.Document)
    {
      doc = (org.w3c.dom.Document)parent;
    }
    else
    {
      doc = parent.getOwnerDocument();
    }
    org.w3c.dom.Element element = doc.createElement("sup");
    org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.setElementPropertyByString(element, content_);
    if (id_ != null)
    {
      org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null)
    {
      org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
    }
    parent.appendChild(element);
  }

  /**
   * Each parsing overload turns its input into a Document through UJAXP.getDocument and reads that
   * document's root element as this sup, without checking the root's name.
   */
  public void
  setup(java.io.File file)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(file.toURL());
  }

  public void
  setup(java.lang.String uri)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(org.qualeza.vocabulary.forrest_0_5.changes_v12.UJAXP.getDocument(uri, 0));
  }

  public void
  setup(java.net.URL url)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(org.qualeza.vocabulary.forrest_0_5.changes_v12.UJAXP.getDocument(url, 0));
  }

  public void
  setup(java.io.InputStream in)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(org.qualeza.vocabulary.forrest_0_5.changes_v12.UJAXP.getDocument(in, 0));
  }

  public void
  setup(org.xml.sax.InputSource is)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(org.qualeza.vocabulary.forrest_0_5.changes_v12.UJAXP.getDocument(is, 0));
  }

  public void
  setup(java.io.Reader reader)
    throws
      java.io.IOException,
      org.xml.sax.SAXException,
      javax.xml.parsers.ParserConfigurationException
  {
    setup(org.qualeza.vocabulary.forrest_0_5.changes_v12.UJAXP.getDocument(reader, 0));
  }

  /**
   * Builds a new document whose root element is this sup.
   */
  public org.w3c.dom.Document makeDocument()
      throws
      javax.xml.parsers.ParserConfigurationException
  {
    org.w3c.dom.Document doc = org.qualeza.vocabulary.forrest_0_5.changes_v12.UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  public java.lang.String getContent()
  {
    return content_;
  }

  public void setContent(java.lang.String content)
  {
    this.content_ = content;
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

  public java.lang.String makeTextDocument()
  {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new java.lang.String(buffer);
  }

  /**
   * Writes the opening tag with any non-null attributes, the content run through getString and
   * then escapeCharData, and the closing tag, so the text output and getContentAsString format the
   * content the same way.
   */
  public void
  makeTextElement(StringBuffer buffer)
  {
    buffer.append("<sup");
    if (id_ != null)
    {
      buffer.append(" id=\"");
      buffer.append(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getId())));
      buffer.append("\"");
    }
    if (xmlLang_ != null)
    {
      buffer.append(" xml:lang=\"");
      buffer.append(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getXmlLang())));
      buffer.append("\"");
    }
    buffer.append(">");
    buffer.append(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.escapeCharData(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getContent())));
    buffer.append("</sup>");
  }
  
  /**
   * Gives the same output on a Writer; an IOException from the writer propagates and may leave a
   * partial element written.
   */
  public void
  makeTextElement(java.io.Writer buffer)
    throws
      java.io.IOException
  {
    buffer.write("<sup");
    if (id_ != null)
    {
      buffer.write(" id=\"");
      buffer.write(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getId())));
      buffer.write("\"");
    }
    if (xmlLang_ != null)
    {
      buffer.write(" xml:lang=\"");
      buffer.write(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getXmlLang())));
      buffer.write("\"");
    }
    buffer.write(">");
    buffer.write(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.escapeCharData(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getContent())));
    buffer.write("</sup>");
  }
  
  /**
   * Gives the same output on a PrintWriter, which reports write errors through checkError instead
   * of throwing.
   */
  public void
  makeTextElement(java.io.PrintWriter buffer)
  {
    buffer.print("<sup");
    if (id_ != null)
    {
      buffer.print(" id=\"");
      buffer.print(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getId())));
      buffer.print("\"");
    }
    if (xmlLang_ != null)
    {
      buffer.print(" xml:lang=\"");
      buffer.print(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.escapeAttrQuot(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getXmlLang())));
      buffer.print("\"");
    }
    buffer.print(">");
    buffer.print(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.escapeCharData(org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getContent())));
    buffer.print("</sup>");
  }

  /**
   * Empty, because a sup adds nothing to the opening tag of the element that holds it; FcSubtitle,
   * for instance, calls this for each child before it writes '>'.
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
   * The AsString getters pass the raw field through URelaxer.getString, while the ByString setters
   * store the string unchanged.
   */
  public java.lang.String getContentAsString()
  {
    return org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getContent());
  }

  public java.lang.String getIdAsString()
  {
    return org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getId());
  }

  public java.lang.String getXmlLangAsString()
  {
    return org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.getString(getXmlLang());
  }

  public void setContentByString(java.lang.String string)
  {
    setContent(string);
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
   * Falls back to Object.toString if producing the markup throws.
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
   * After the name check, a fresh RStack is built from the element and no child pattern is tried,
   * so the element is accepted only when that stack already reports isEmptyElement.
   */
  public static boolean isMatch(org.w3c.dom.Element element)
  {
    if (!org.qualeza.vocabulary.forrest_0_5.changes_v12.URelaxer.isTargetElement(element, "sup")) return false;
    final org.qualeza.vocabulary.forrest_0_5.changes_v12.RStack stack = new org.qualeza.vocabulary.forrest_0_5.changes_v12.RStack(element);
    boolean $match$ = false;
    if (!stack.isEmptyElement()) return false;
    return true;
  }

  /**
   * Peeks without consuming; returns false when the stack has no element on top.
   */
  public static boolean isMatch(org.qualeza.vocabulary.forrest_0_5.changes_v12.RStack stack)
  {
    org.w3c.dom.Element element = stack.peekElement();
    if (element == null) return false;
    return isMatch(element);
  }

  /**
   * Pops only on a match. In FcSubtitle's matching loop, for example, a code element on top makes
   * this return false with the stack untouched, and FcCode is tried next.
   */
  public static boolean isMatchHungry(org.qualeza.vocabulary.forrest_0_5.changes_v12.RStack stack)
  {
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
