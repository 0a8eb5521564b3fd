/*
 * Binds an XML "ol" element to a Java object that holds the id, xml:lang and spacing attributes as
 * strings and the child elements as an ordered content list. An instance can be filled from a DOM
 * element, from a file, URI, URL, stream, InputSource or reader parsed through UJAXP, from an
 * RStack cursor, or by deep copy of another instance. Parsing walks the element's children and
 * hands each one to FhUl, FhLi, FhOl or FhDl, whichever static isMatch accepts it first. Output
 * goes back either to DOM through makeElement or to markup text through makeTextElement, writing
 * the attributes and then each child in list order. The static isMatch methods let a caller test
 * whether an element fits this shape before constructing it.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.Serializable;

public class FhOl implements Serializable
                  , Cloneable
                  , IFhUlChoice
                  , IFhOlChoice
                  , IFhFlowMixed
                  , IFhFlowMixedChoice
                  , IFhBodyChoice
                  , IFhSectionChoice
                  , IFhBlocksChoice
                  , IFhPrerequisitesChoice
                  , IFhStepsChoice
                  , IFhTipsChoice
                  , IFhReferencesChoice
{
  /**
   * These are values the spacing attribute may carry, but setSpacing stores any string, so neither
   * the parser nor the setters restrict spacing to them.
   */
  public static final java.lang.String SPACING_NORMAL = "normal";
  public static final java.lang.String SPACING_COMPACT = "compact";

  private java.lang.String      id_;
  private java.lang.String      xmlLang_;
  private java.lang.String      spacing_;
  /**
   * This holds the children in document order. Every setup path clears it before refilling, so
   * calling setup again replaces the content rather than appending to it.
   */
  private java.util.List        content_ = new java.util.ArrayList();

  public FhOl()
  {
  }

  public FhOl(FhOl source)
  {
    // The copy constructor delegates to setup(FhOl), which clones every child, so the new object
    // shares no child objects with source.
    setup(source);
  }

  public FhOl(RStack stack)
  {
    // The element is taken with popElement, so the caller's stack moves past this ol.
    setup(stack);
  }

  public FhOl(org.w3c.dom.Document doc)
  {
    setup( doc.getDocumentElement() );
  }

  public FhOl(org.w3c.dom.Element element)
  {
    setup((org.w3c.dom.Element)element);
  }

  public FhOl(java.io.File file)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    setup(file);
  }

  public FhOl(java.lang.String uri)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    setup(uri);
  }

  public FhOl(java.net.URL url)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    setup(url);
  }

  public FhOl(java.io.InputStream in)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    setup(in);
  }

  public FhOl(org.xml.sax.InputSource is)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    setup(is);
  }

  public FhOl(java.io.Reader reader)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    setup(reader);
  }

  /**
   * Attribute strings are copied by reference, which is harmless because Java strings are
   * immutable. Children are cloned one by one, so later edits to either tree do not reach the
   * other.
   */
  public void setup(FhOl source)
  {
    setId(source.getId());
    setXmlLang(source.getXmlLang());
    setSpacing(source.getSpacing());

    content_.clear();
    int size = source.content_.size();
    for(int i = 0; i < size; i++)
    {
      // This cast requires each child's clone to return an object that implements IFhOlChoice.
      addContent((IFhOlChoice)(source.getContent(i).clone()));
    }
  }

  public void setup(org.w3c.dom.Document doc)
  {
    setup( doc.getDocumentElement() );
  }

  public void setup( org.w3c.dom.Element element )
  {
    init(element);
  }

  public void setup(RStack stack)
  {
    // Unlike isMatch(RStack), which only peeks, this consumes the top element of the caller's
    // stack.
    init(stack.popElement());
  }

  private void init(org.w3c.dom.Element element) {
    // A fresh stack is built over this element, and each child constructor below pops the element
    // it consumes from it.
    RStack stack = new RStack(element);

    id_ = URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    spacing_ = URelaxer.getAttributePropertyAsString(element, "spacing");

    content_.clear();
    // Each pass tests the next element against the four child types in a fixed order, and the
    // first type that matches claims it. Once an element matches none of them the loop stops,
    // leaving any later elements unconsumed without raising an error.
    for(;;)
    {
      if(FhUl.isMatch(stack))
      {
        addContent(new FhUl(stack));
        continue;
      }

      if(FhLi.isMatch(stack))
      {
        addContent(new FhLi(stack));
        continue;
      }

      // A nested ol is handled by this same class, so the parsing recurses to any depth.
      if(isMatch(stack))
      {
        addContent(new FhOl(stack));
        continue;
      }

      if(FhDl.isMatch(stack))
      {
        addContent(new FhDl(stack));
        continue;
      }

      break;
    }
  }
  
  public java.lang.Object clone()
  {
    // This is a deep copy made through the copy constructor, not Object.clone.
    return (Object)new FhOl(this);
  }

  /**
   * The parent may be the Document itself or a node inside one, and the element is created in that
   * document. Only non-null attributes are written, and the children build their own elements
   * under this one in list order.
   */
  public void makeElement(org.w3c.dom.Node parent)
  {
    org.w3c.dom.Document doc;

    if (parent instanceof org.w3c.dom.Document) {
      doc = (org.w3c.dom.Document)parent;
    } else {
      doc = parent.getOwnerDocument();
    }

    org.w3c.dom.Element element = doc.createElement("ol");

    if(id_ != null)
    {
      URelaxer.setAttributePropertyByString(element, "id", (java.lang.String)id_);
    }

    if(xmlLang_ != null)
    {
      URelaxer.setAttributePropertyByString(element, "xml:lang", (java.lang.String)xmlLang_);
    }

    if(spacing_ != null)
    {
      URelaxer.setAttributePropertyByString(element, "spacing", (java.lang.String)spacing_);
    }

    int size = content_.size();
    for(int i=0; i < size; i++)
    {
      IFhOlChoice value = (IFhOlChoice)content_.get(i);
      value.makeElement(element);
    }

    // The element is attached only after its attributes and children are complete.
    parent.appendChild(element);
  }


  public void setup(java.io.File file)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    // The file is turned into a URL and parsed through the URL overload.
    setup(file.toURL());
  }
  
  public void setup(java.lang.String uri)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    // The parsed document's root element is then bound through setup(Document).
    setup(UJAXP.getDocument(uri, 0));
  }

  public void setup(java.net.URL url)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    setup(UJAXP.getDocument(url, 0));
  }

  public void setup(java.io.InputStream in)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    setup(UJAXP.getDocument(in, 0));
  }

  public void setup(org.xml.sax.InputSource is)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    setup(UJAXP.getDocument(is, 0));
  }

  public void setup(java.io.Reader reader)
          throws java.io.IOException,
                 org.xml.sax.SAXException,
                 javax.xml.parsers.ParserConfigurationException
  {
    setup(UJAXP.getDocument(reader, 0));
  }

  /**
   * This creates an empty document and makes this object its root element.
   */
  public org.w3c.dom.Document makeDocument()
          throws javax.xml.parsers.ParserConfigurationException
  {
    org.w3c.dom.Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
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


  public java.lang.String getSpacing()
  {
    return spacing_;
  }

  public void setSpacing(java.lang.String spacing)
  {
    this.spacing_ = spacing;
  }



  /**
   * This returns a new array snapshot. Reordering the array does not change the list, but the
   * child objects inside it are the same instances.
   */
  public IFhOlChoice[] getContent()
  {
    IFhOlChoice[] array = new IFhOlChoice[content_.size()];
    return (IFhOlChoice[])(IFhOlChoice[])content_.toArray(array);
  }

  /**
   * This replaces the whole content. The array is walked in order, so its order becomes the
   * document order.
   */
  public void setContent(IFhOlChoice[] content)
  {
    content_.clear();
    for(int i=0;i<content.length;i++)
    {
      addContent(content[i]);
    }
  }

  public void setContent(IFhOlChoice content)
  {
    content_.clear();
    addContent(content);
  }

  public void addContent(IFhOlChoice content)
  {
    content_.add(content);
  }

  public void addContent(IFhOlChoice[] content)
  {
    for(int i=0;i<content.length;i++)
    {
      addContent(content[i]);
    }
  }

  public int sizeContent()
  {
    return content_.size();
  }

  public IFhOlChoice getContent(int index)
  {
    return (IFhOlChoice)content_.get(index);
  }

  /**
   * An index outside the list throws IndexOutOfBoundsException from the underlying ArrayList.
   */
  public void setContent(int index, IFhOlChoice content)
  {
    content_.set(index, content);
  }

  public void addContent(int index, IFhOlChoice content)
  {
    content_.add(index, content);
  }

  public void removeContent(int index)
  {
    content_.remove(index);
  }

  public void removeContent(IFhOlChoice content)
  {
    // This removes only the first child that is equal by equals. If the child is not present,
    // nothing changes.
    content_.remove(content);
  }

  public void clearContent()
  {
    content_.clear();
  }


  public java.lang.String makeTextDocument()
  {
    java.lang.StringBuffer buffer = new java.lang.StringBuffer();

    makeTextElement(buffer);

    return new java.lang.String(buffer);
  }

  /**
   * The output is the start tag with escaped attribute values, then the children's markup, then
   * the end tag. It never self-closes, so an ol with id "a" holding one empty nested ol renders as
   * <ol id="a"><ol></ol></ol>.
   */
  public void makeTextElement(java.lang.StringBuffer buffer)
  {
    buffer.append("<"+"ol");
    // append attributes
    if(id_ != null)
    {
      buffer.append(" " +"id="+"\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.append("\"");
    }

    if(xmlLang_ != null)
    {
      buffer.append(" " +"xml:lang="+"\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.append("\"");
    }

    if(spacing_ != null)
    {
      buffer.append(" " +"spacing="+"\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
      buffer.append("\"");
    }

    // Children are visited twice: first so they can add attributes to this start tag, then for
    // their own markup. An FhOl child adds nothing in the first pass.
    int size = content_.size();
    for(int i=0; i < size; i++)
    {
      IFhOlChoice value = (IFhOlChoice)content_.get(i);
      value.makeTextAttribute(buffer);
    }

    buffer.append(">");
    // append contents

    size = content_.size();
    for(int i=0; i < size; i++)
    {
      IFhOlChoice value = (IFhOlChoice)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.append("</"+"ol"+">");
  }

  /**
   * This gives the same output as the StringBuffer version, and any IOException from the writer
   * propagates to the caller.
   */
  public void makeTextElement(java.io.Writer buffer)
          throws java.io.IOException
  {
    buffer.write("<"+"ol");
    // append attributes
    if(id_ != null)
    {
      buffer.write(" " +"id="+"\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.write("\"");
    }

    if(xmlLang_ != null)
    {
      buffer.write(" " +"xml:lang="+"\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.write("\"");
    }

    if(spacing_ != null)
    {
      buffer.write(" " +"spacing="+"\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
      buffer.write("\"");
    }

    int size = content_.size();
    for(int i=0; i < size; i++)
    {
      IFhOlChoice value = (IFhOlChoice)content_.get(i);
      value.makeTextAttribute(buffer);
    }

    buffer.write(">");
    // append contents

    size = content_.size();
    for(int i=0; i < size; i++)
    {
      IFhOlChoice value = (IFhOlChoice)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.write("</"+"ol"+">");
  }
  /**
   * This gives the same output again. PrintWriter swallows I/O errors, so failures show up only
   * through its checkError.
   */
  public void makeTextElement(java.io.PrintWriter buffer)
  {
    buffer.print("<"+"ol");
    // append attributes
    if(id_ != null)
    {
      buffer.print(" " +"id="+"\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.print("\"");
    }

    if(xmlLang_ != null)
    {
      buffer.print(" " +"xml:lang="+"\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.print("\"");
    }

    if(spacing_ != null)
    {
      buffer.print(" " +"spacing="+"\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSpacing())));
      buffer.print("\"");
    }

    int size = content_.size();
    for(int i=0; i < size; i++)
    {
      IFhOlChoice value = (IFhOlChoice)content_.get(i);
      value.makeTextAttribute(buffer);
    }

    buffer.print(">");
    // append contents

    size = content_.size();
    for(int i=0; i < size; i++)
    {
      IFhOlChoice value = (IFhOlChoice)content_.get(i);
      value.makeTextElement(buffer);
    }
    buffer.print("</"+"ol"+">");
  }

  /**
   * These are empty because an ol contributes no attributes to its parent's start tag during the
   * parent's attribute pass.
   */
  public void makeTextAttribute(java.lang.StringBuffer buffer)
  {
  }

  public void makeTextAttribute(java.io.Writer buffer)
          throws java.io.IOException
  {
  }

  public void makeTextAttribute(java.io.PrintWriter buffer)
  {
  }

  public java.lang.String getIdAsString()
  {
    return URelaxer.getString(getId());
  }

  public java.lang.String getXmlLangAsString()
  {
    return URelaxer.getString(getXmlLang());
  }

  public java.lang.String getSpacingAsString()
  {
    return URelaxer.getString(getSpacing());
  }

  public void setIdByString(java.lang.String string)
  {
    setId(string);
  }

  public void setXmlLangByString(java.lang.String string)
  {
    setXmlLang(string);
  }

  public void setSpacingByString(java.lang.String string)
  {
    setSpacing(string);
  }

  //
  // Object's methods
  // ************************************************************************

  public java.lang.String toString()
  {
    // If rendering the text throws, toString falls back to Object's default form instead of
    // propagating the exception.
    try {
      return makeTextDocument();
    } catch (java.lang.Exception e) {
      return super.toString();
    }
  }

  //
  // Prediction Methods
  //

  public static boolean  isMatch(org.w3c.dom.Element element)
  {
    {
      // The tag name is checked first, so an element with another name is rejected before its
      // children are examined.
      if (!URelaxer.isTargetElement(element, "ol")) {
        return false;
      }

      RStack target = new RStack(element);

      boolean matched = false;
      // At least one child must match one of the four types, so an ol with no child elements
      // returns false here. This is stricter than init, which accepts an empty list.
      if(FhUl.isMatchHungry(target));
      else if(FhLi.isMatchHungry(target));
      else if(isMatchHungry(target));
      else if(FhDl.isMatchHungry(target));
      else return false;
      matched = true;
      // Each isMatchHungry call pops the child it accepts, so this loop consumes matching siblings
      // until one fails.
      while(true)
      {
        if(FhUl.isMatchHungry(target));
        else if(FhLi.isMatchHungry(target));
        else if(isMatchHungry(target));
        else if(FhDl.isMatchHungry(target));
        else break;
        matched = true;
      }

      // Anything left after the matching children means the element does not fit. For example, an
      // ol whose second child is an unrecognized element is rejected.
      if (!target.isEmptyElement()) {
        return false;
      }

      return true;
    }
  }

  public static boolean  isMatch(RStack target)
  {
    // This only peeks, so the stack is unchanged. It returns false when no element remains.
    org.w3c.dom.Element element = target.peekElement();
    if (element == null) return false;
    return isMatch(element);
  }

  /**
   * On success this pops the element, which lets a parent's matcher step through consecutive
   * siblings. On failure the stack is left untouched.
   */
  public static boolean  isMatchHungry(RStack target)
  {
    org.w3c.dom.Element element = target.peekElement();
    if (element == null) return false;
    if (isMatch(element)) {
       target.popElement(); return true;
    }
    return false;
  }
}
