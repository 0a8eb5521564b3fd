/*
 * Binds a dl element to a Java object that holds an id, an xml:lang value and an ordered list of
 * FfDlSequence children, and converts it in both directions. Input from a file, URI, URL, stream,
 * input source or reader is parsed by UJAXP into a Document. The Document's root element then goes
 * to init, which reads both attributes and takes child sequences off an RStack while
 * FfDlSequence.isMatch accepts them. Output goes either through makeElement, which appends a new
 * DOM element to a context node, or through the makeTextElement variants, which write the same
 * markup to a buffer, a writer or a print writer. The static isMatch methods test an element's
 * shape without building an object.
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
 * Java binding of the &lt;dl&gt; element.
 */

public
class FfDl
  implements
    Serializable, Cloneable,
    IFfOlChoice,
    IFfFlowMixed,
    IFfFlowMixedChoice,
    IFfUlChoice,
    IFfSectionChoice,
    IFfBodyChoice
{

  /////////////////////////////////////////////////////////////////////////
  // Constructors
  /////////////////////////////////////////////////////////////////////////

  public
  FfDl()
  {
    super();
  }

  public
  FfDl(FfDl original)
  {
    super();
    // Copies through setup(FfDl), so the new object gets its own list holding the clone() result
    // of each of original's sequences.
    setup(original);
  }

  public
  FfDl(RStack stack)
  {
    super();
    // Pops the top element and reads it as a dl; nothing here checks its name, so callers test
    // isMatch(stack) first.
    setup(stack);
  }

  public
  FfDl(Document document)
  {
    super();
    // Only the document's root element is read.
    setup(document);
  }

  public
  FfDl(Element element)
  {
    super();
    setup(element);
  }

  public
  FfDl(File file) throws IOException, SAXException, ParserConfigurationException
  {
    super();
    setup(file);
  }

  public
  FfDl(String uri) throws IOException, SAXException, ParserConfigurationException
  {
    super();
    setup(uri);
  }

  public
  FfDl(URL url) throws IOException, SAXException, ParserConfigurationException
  {
    super();
    setup(url);
  }

  public
  FfDl(InputStream istream) throws IOException, SAXException, ParserConfigurationException
  {
    super();
    setup(istream);
  }

  public
  FfDl(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException
  {
    super();
    setup(inputSource);
  }

  public
  FfDl(Reader reader) throws IOException, SAXException, ParserConfigurationException
  {
    super();
    setup(reader);
  }

  /////////////////////////////////////////////////////////////////////////
  // Setup
  /////////////////////////////////////////////////////////////////////////

  public
  void setup(FfDl original)
  {
    // Strings are immutable, so sharing the attribute values with original is harmless.
    setId(original.getId());
    setXmlLang(original.getXmlLang());
    // Clearing first makes setup replace rather than append when it is called on an object that
    // already holds sequences.
    dlSequence_.clear();
    int dlSequenceSize = original.dlSequence_.size();
    for (int i = 0; i < dlSequenceSize; i++)
    {
    // Each child's clone() result is added in place of the child itself.
    addDlSequence((FfDlSequence) original.getDlSequence(i).clone());
    }
  }

  public
  void setup(Document document)
  {
    setup(document.getDocumentElement());
  }

  public
  void setup(Element element)
  {
    init(element);
  }

  public
  void setup(RStack stack)
  {
    init(stack.popElement());
  }

  /**
   * Reads the attributes and the child sequences of the given element.
   */
  private
  void init(Element element)
  {
    RStack stack = new RStack(element);
    // These read the attributes directly from the element, while the children are read through the
    // stack built above.
    id_ = URelaxer.getAttributePropertyAsString(element,"id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");
    // Same reason as in setup(FfDl): a second setup on this object must not keep old sequences.
    dlSequence_.clear();
    // The loop relies on the FfDlSequence constructor taking elements off the stack, or isMatch
    // would keep accepting the same child; it stops at the first child that fails, and init never
    // looks at the rest.
    while (FfDlSequence.isMatch(stack))
    {
      FfDlSequence dlSequence = new FfDlSequence(stack);
      addDlSequence(dlSequence);
    }
  }

  public
  Object clone()
  {
    // Cloning reuses the copy constructor, so the clone gets its own list of cloned sequences.
    return new FfDl(this);
  }

  public
  void makeElement(Node contextNode)
  {
    Document document;
    // A Document has no owner document in DOM, so it is used directly; any other node supplies the
    // document that will own the new element.
    if (contextNode instanceof Document)
    {
      document = (Document) contextNode;
    }
    else
    {
      document = contextNode.getOwnerDocument();
    }
    Element element = document.createElement("dl");
    // A null attribute is left out of the output.
    if (id_ != null)
    {
    URelaxer.setAttributePropertyByString(element,"id",id_);
    }
    if (xmlLang_ != null)
    {
    URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
    }
    int dlSequenceSize = dlSequence_.size();
    // Children are built in list order inside the new element, which is attached to contextNode
    // only once it is complete.
    for (int i = 0; i < dlSequenceSize; i++)
    {
      FfDlSequence dlSequence = (FfDlSequence) dlSequence_.get(i);
      dlSequence.makeElement(element);
    }
    contextNode.appendChild(element);
  }

  public
  void setup(File file) throws IOException, SAXException, ParserConfigurationException
  {
    // The file is turned into a URL and read through setup(URL).
    setup(file.toURL());
  }

  public
  void setup(String systemId) throws IOException, SAXException, ParserConfigurationException
  {
    // Each stream-like setup parses into a Document and then follows the same path,
    // setup(Document) → setup(Element) → init.
    setup(UJAXP.getDocument(systemId,0));
  }

  public
  void setup(URL url) throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(url,0));
  }

  public
  void setup(InputStream istream) throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(istream,0));
  }

  public
  void setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(inputSource,0));
  }

  public
  void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException
  {
    setup(UJAXP.getDocument(reader,0));
  }

  public
  Document makeDocument() throws ParserConfigurationException
  {
    // With a Document as the context node, makeElement appends the dl as the root element.
    Document document = UJAXP.makeDocument();
    makeElement(document);
    return document;
  }

  /////////////////////////////////////////////////////////////////////////
  // Bindings
  /////////////////////////////////////////////////////////////////////////

  /**
   * Get id.
   */
  public
  String getId()
  {
    return id_;
  }


  /**
   * Set id.
   */
  public
  void setId(String id)
  {
    id_ = id;
  }


  /**
   * Get xmlLang.
   */
  public
  String getXmlLang()
  {
    return xmlLang_;
  }


  /**
   * Set xmlLang.
   */
  public
  void setXmlLang(String xmlLang)
  {
    xmlLang_ = xmlLang;
  }


  /**
   * Get FfDlSequence.
   */
  public
  FfDlSequence[] getDlSequence()
  {
    FfDlSequence[] tmp = new FfDlSequence [dlSequence_.size()];
    // tmp has exactly the list's size, so ArrayList.toArray fills and returns it; the array is
    // new, but it holds the same sequence objects as the list.
    tmp = (FfDlSequence[]) dlSequence_.toArray(tmp);
    return tmp;
  }


  /**
   * Set FfDlSequence.
   */
  public
  void setDlSequence(FfDlSequence[] dlSequence)
  {
    // The given objects are stored as they are, not copied.
    dlSequence_.clear();
    for (int i = 0; i < dlSequence.length; i++)
    { addDlSequence(dlSequence[i]); }
  }


  /**
   * Set FfDlSequence.
   */
  public
  void setDlSequence(FfDlSequence dlSequence)
  {
    dlSequence_.clear();
    addDlSequence(dlSequence);
  }


  /**
   * Add FfDlSequence.
   */
  public
  void addDlSequence(FfDlSequence dlSequence)
  {
    dlSequence_.add(dlSequence);
  }


  /**
   * Add FfDlSequence.
   */
  public
  void addDlSequence(FfDlSequence[] dlSequence)
  {
    for (int i = 0; i < dlSequence.length; i++)
    { addDlSequence(dlSequence[i]); }
  }


  /**
   * Get the number of dlSequence.
   */
  public
  int sizeDlSequence()
  {
    return dlSequence_.size();
  }


  /**
   * Get target FfDlSequence.
   */
  public
  FfDlSequence getDlSequence(int index)
  {
    return (FfDlSequence) dlSequence_.get(index);
  }


  /**
   * Set target FfDlSequence.
   */
  public
  void setDlSequence(int index, FfDlSequence dlSequence)
  {
    // The index must be 0 to size-1: with 3 sequences, set(3, s) throws IndexOutOfBoundsException.
    dlSequence_.set(index, dlSequence);
  }


  /**
   * Add the target FfDlSequence.
   */
  public
  void addDlSequence(int index, FfDlSequence dlSequence)
  {
    // Unlike set, add also accepts an index equal to size: with 3 sequences, add(3, s) appends at
    // the end.
    dlSequence_.add(index, dlSequence);
  }


  /**
   * Delete target FfDlSequence.
   */
  public
  void removeDlSequence(int index)
  {
    dlSequence_.remove(index);
  }


  /**
   * Delete target FfDlSequence.
   */
  public
  void removeDlSequence(FfDlSequence dlSequence)
  {
    // Removes only the first entry equal to the argument, and gives no sign of whether one was
    // found.
    dlSequence_.remove(dlSequence);
  }


  /**
   * Clear FfDlSequence.
   */
  public
  void clearDlSequence()
  {
    dlSequence_.clear();
  }

 /**
   * Make a text representation.
   */
  public
  String makeTextDocument()
  {
    StringBuffer response = new StringBuffer();
    makeTextElement(response);
    return new String(response);
  }


  /**
   * Make a text representation.
   */
  public
  void makeTextElement(StringBuffer response)
  {
    // Writes by hand the same markup that makeElement builds; each attribute value goes through
    // URelaxer.escapeAttrQuot before it is placed between double quotes.
    response.append("<dl");
    if (id_ != null)
    {
      response.append(" id=\"");
      response.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      response.append("\"");
    }
    if (xmlLang_ != null)
    {
      response.append(" xml:lang=\"");
      response.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      response.append("\"");
    }
    response.append(">");
    int dlSequenceSize = dlSequence_.size();
    for (int i = 0; i < dlSequenceSize; i++)
    {
      FfDlSequence dlSequence = (FfDlSequence) dlSequence_.get(i);
      dlSequence.makeTextElement(response);
    }
    response.append("</dl>");
  }


  /**
   * Make a text representation.
   */
  public
  void makeTextElement(Writer response) throws IOException
  {
    // Must stay in step with the StringBuffer variant; any IOException from the writer, including
    // one raised while a child writes itself, reaches the caller.
    response.write("<dl");
    if (id_ != null)
    {
      response.write(" id=\"");
      response.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      response.write("\"");
    }
    if (xmlLang_ != null)
    {
      response.write(" xml:lang=\"");
      response.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      response.write("\"");
    }
    response.write(">");
    int dlSequenceSize = dlSequence_.size();
    for (int i = 0; i < dlSequenceSize; i++)
    {
      FfDlSequence dlSequence = (FfDlSequence) dlSequence_.get(i);
      dlSequence.makeTextElement(response);
    }
    response.write("</dl>");
  }


  /**
   * Make a text representation.
   */
  public
  void makeTextElement(PrintWriter response)
  {
    // Same output as the other variants; PrintWriter reports errors through its error flag rather
    // than by throwing.
    response.print("<dl");
    if (id_ != null)
    {
      response.print(" id=\"");
      response.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      response.print("\"");
    }
    if (xmlLang_ != null)
    {
      response.print(" xml:lang=\"");
      response.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      response.print("\"");
    }
    response.print(">");
    int dlSequenceSize = dlSequence_.size();
    for (int i = 0; i < dlSequenceSize; i++)
    {
      FfDlSequence dlSequence = (FfDlSequence) dlSequence_.get(i);
      dlSequence.makeTextElement(response);
    }
    response.print("</dl>");
  }


  /**
   * Make a text representation.
   */
  public
  void makeTextAttribute(StringBuffer response)
  {
          }


  /**
   * Make a text representation.
   */
  public
  void makeTextAttribute(Writer response) throws IOException
  {
          }


  /**
   * Make a text representation.
   */
  public
  void makeTextAttribute(PrintWriter response)
  {
          }

  /////////////////////////////////////////////////////////////////////////
  // Bindings Utilities
  /////////////////////////////////////////////////////////////////////////

  /**
   * Get a value as string.
   */
  public
  String getIdAsString()
  {
    // The value is passed through URelaxer.getString, unlike getId, which returns the field as
    // stored.
    return URelaxer.getString(getId());
  }

  
  /**
   * Get a value as string.
   */
  public
  String getXmlLangAsString()
  {
    return URelaxer.getString(getXmlLang());
  }

  
  /**
   * Set a value as string.
   */
  public
  void setIdByString(String value)
  {
    setId(value);
  }

  
  /**
   * Set a value as string.
   */
  public
  void setXmlLangByString(String value)
  {
    setXmlLang(value);
  }

  
  public
  String toString()
  {
    try
    {
      // If text rendering throws, the exception is dropped and Object's default toString is
      // returned instead.
      return makeTextDocument();
    }
    catch(Exception uncheck)
    {
    }
    return super.toString();
  }

  /////////////////////////////////////////////////////////////////////////
  // Fields
  /////////////////////////////////////////////////////////////////////////

  /**
   * &lt;dl&gt;
   */
  private
  String id_;

  /**
   * &lt;dl&gt;
   */
  private
  String xmlLang_;

  /**
   * &lt;dl&gt;
   */
  private
  List dlSequence_ = new ArrayList();

  /**
   * Tests whether the element is a dl with one or more dlSequence children.
   */
  public
  static
  boolean isMatch(Element element)
  {
    // Unlike init, which accepts zero sequences, this needs at least one: an element with no
    // matching first child fails at once. Otherwise the loop takes matching sequences off the
    // stack until one fails, and the result is whatever stack.isEmptyElement() returns.
    if (! URelaxer.isTargetElement(element, "dl")) return false;
    RStack stack = new RStack(element);
    boolean match = false;
    if (! FfDlSequence.isMatchHungry(stack)) return false; // one or more dlSequence
    match = true;
    while (FfDlSequence.isMatchHungry(stack))
    {
      match = true;
    }
    if (! stack.isEmptyElement()) return false;
    return true;
  }


  /**
   * Tests the top element of the stack without removing it.
   */
  public
  static
  boolean isMatch(RStack stack)
  {
    Element element = stack.peekElement();
    // A stack with no element on top can't match.
    if (element == null) { return false; }
    return isMatch(element);
  }


  /**
   * Removes the top element of the stack if it matches.
   */
  public
  static
  boolean isMatchHungry(RStack stack)
  {
    Element element = stack.peekElement();
    if (element == null) { return false; }
    // The element is popped only on a match, so on failure the stack is unchanged and a caller can
    // test other element types against the same top.
    if (isMatch(element))
    {
      stack.popElement(); return true;
    }
    return false;
  }

}
