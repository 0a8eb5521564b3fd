/*
 * Binds an XML "extension" element to a Java object. The object holds optional title, id and
 * xml:lang attributes plus an ordered list of block children, each held as an IFhBlocksChoice.
 * Every constructor creates the block list and then hands off to a setup overload. File, URI, URL,
 * stream and reader inputs are first parsed into a DOM Document, and every path ends in init,
 * which reads the attributes and pulls blocks off an RStack built on the element. The object
 * writes itself back as a DOM element or as XML text, and the static isMatch methods test an
 * element's shape without building anything.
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

public class FhExtension implements Serializable, Cloneable {


  /**
   * Null means the attribute is left out of both the DOM and the text output. Only the no-argument
   * constructor starts it as an empty string, so a default-built object still writes a title
   * attribute.
   */
  private String title_ ;
  
  private String id_ ;
  
  private String xmlLang_ ;
  
  /**
   * Raw list of blocks in document order, and every reader casts its entries back to
   * IFhBlocksChoice. The field is private and every add or set method takes an IFhBlocksChoice, so
   * those casts hold.
   */
  private List blocks_ ;
  
  /**
   * Only this constructor gives the title a default; id_ and xmlLang_ stay null.
   */
  public FhExtension() {
    this.blocks_ = new ArrayList();
    this.title_ = "";
  }
  
  public FhExtension(FhExtension source)  {
    // The list has to exist before setup runs, because setup(FhExtension) and init both clear it
    // and append to it. Every constructor below keeps the same order.
    this.blocks_ = new ArrayList();
    this.setup(source);
  }
  
  public FhExtension(RStack stack)  {
    this.blocks_ = new ArrayList();
    this.setup(stack);
  }
  
  public FhExtension(Document doc) {
    this.blocks_ = new ArrayList();
    this.setup(doc.getDocumentElement());
  }
  
  public FhExtension(Element element) {
    this.blocks_ = new ArrayList();
    this.setup(element);
  }
  
  public FhExtension(File file) 
    throws IOException,SAXException,ParserConfigurationException {
    this.blocks_ = new ArrayList();
    this.setup(file);
  }
  
  public FhExtension(String uri) 
    throws IOException,SAXException,ParserConfigurationException {
    this.blocks_ = new ArrayList();
    this.setup(uri);
  }
  
  public FhExtension(URL url) 
    throws IOException,SAXException,ParserConfigurationException {
    this.blocks_ = new ArrayList();
    this.setup(url);
  }
  
  public FhExtension(InputStream in) 
    throws IOException,SAXException,ParserConfigurationException {
    this.blocks_ = new ArrayList();
    this.setup(in);
  }
  
  public FhExtension(InputSource is) 
    throws IOException,SAXException,ParserConfigurationException {
    this.blocks_ = new ArrayList();
    this.setup(is);
  }
  
  public FhExtension(Reader reader) 
    throws IOException,SAXException,ParserConfigurationException {
    this.blocks_ = new ArrayList();
    this.setup(reader);
  }
  
  /**
   * Copies the three attribute strings directly, but fills the list with clone() results instead
   * of the source's own block objects. The list is cleared first, so calling this on an existing
   * object replaces its blocks rather than adding to them.
   */
  public void setup(FhExtension source) {
    this.setTitle(source.getTitle());
    this.setId(source.getId());
    this.setXmlLang(source.getXmlLang());
    this.blocks_.clear();
    { 
      int size = source.blocks_.size();  
      for (int i = 0 ; i < size ; ++i ) {
        this.addBlocks((IFhBlocksChoice)(source.getBlocks(i).clone()));
      }
    } 
  }
  
  public void setup(Document doc) {
    this.setup(doc.getDocumentElement());
  }
  
  public void setup(Element element) {
    this.init(element);
  }
  
  /**
   * Pops the element, so the caller's stack moves past it; the element's own content is then read
   * from a separate stack created in init.
   */
  public void setup(RStack stack) {
    Element element = stack.popElement();
    this.init(element);
  }
  
  /**
   * Reads all three attributes, then tries the eleven block types in a fixed order. After each
   * hit, continue restarts the tests from FhFigure, and the loop exits at the first entry no type
   * accepts, leaving anything after it unread. The loop only moves forward because each block
   * constructor takes the stack; if one matched without taking its element, the same match would
   * repeat. Example: for a p followed by a note, the first pass builds FhP, the second FhNote, and
   * the third matches nothing and exits with two blocks.
   */
  private void init(Element _element) {
    RStack stack = new RStack(_element);
    {
      Element element = _element;
      this.title_ = URelaxer.getAttributePropertyAsString(element,"title");
      this.id_ = URelaxer.getAttributePropertyAsString(element,"id");
      this.xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");
    }
    this.blocks_.clear();
    {
      while(true) {
        if(FhFigure.isMatch(stack)) {
            this.addBlocks(new FhFigure(stack));
            continue;
        }
        if(FhAnchor.isMatch(stack)) {
            this.addBlocks(new FhAnchor(stack));
            continue;
        }
        if(FhP.isMatch(stack)) {
            this.addBlocks(new FhP(stack));
            continue;
        }
        if(FhSource.isMatch(stack)) {
            this.addBlocks(new FhSource(stack));
            continue;
        }
        if(FhNote.isMatch(stack)) {
            this.addBlocks(new FhNote(stack));
            continue;
        }
        if(FhWarning.isMatch(stack)) {
            this.addBlocks(new FhWarning(stack));
            continue;
        }
        if(FhFixme.isMatch(stack)) {
            this.addBlocks(new FhFixme(stack));
            continue;
        }
        if(FhTable.isMatch(stack)) {
            this.addBlocks(new FhTable(stack));
            continue;
        }
        if(FhOl.isMatch(stack)) {
            this.addBlocks(new FhOl(stack));
            continue;
        }
        if(FhUl.isMatch(stack)) {
            this.addBlocks(new FhUl(stack));
            continue;
        }
        if(FhDl.isMatch(stack)) {
            this.addBlocks(new FhDl(stack));
            continue;
        }
        break;
      }
    } 
  }
  
  /**
   * Goes through the copy constructor, so the clone gets its own list filled with cloned blocks.
   */
  public Object clone() {
    return(new FhExtension(this));
  }

  /**
   * Accepts either a Document or any node inside one, since the new element must be created by the
   * owning document. Null attributes are skipped. Each block appends its own child element in list
   * order, and the finished element is attached to parent last.
   */
  public void makeElement(Node parent) {
    Document doc ;
    if(parent instanceof Document)
      doc =(Document)parent;
    else
      doc = parent.getOwnerDocument(); 
    Element element = doc.createElement("extension");
    if(this.title_ != null) {
      URelaxer.setAttributePropertyByString(element,"title",this.title_);
    }
    if(this.id_ != null) {
      URelaxer.setAttributePropertyByString(element,"id",this.id_);
    }
    if(this.xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element,"xml:lang",this.xmlLang_);
    }
    { 
      int size = this.blocks_.size();  
      for (int i = 0 ; i < size ; ++i ) {
        IFhBlocksChoice value = (IFhBlocksChoice)this.blocks_.get(i);  
        value.makeElement(element);
      }
    }
    parent.appendChild(element);
  }
  
  
  /**
   * Routes through the URL overload, so a file is read the same way as a URL.
   */
  public void setup(File file) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(file.toURL());
  }
  
  /**
   * Parses the whole input into a DOM Document through UJAXP, then binds its document element. The
   * checked exceptions declared here pass on to the caller, and the same holds for the URL,
   * stream, source and reader overloads below.
   */
  public void setup(String uri) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(UJAXP.getDocument(uri,0));
  }
  
  public void setup(URL url) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(UJAXP.getDocument(url,0));
  }
  
  public void setup(InputStream in) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(UJAXP.getDocument(in,0));
  }
  
  public void setup(InputSource is) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(UJAXP.getDocument(is,0));
  }
  
  public void setup(Reader reader) 
    throws IOException,SAXException,ParserConfigurationException {
    this.setup(UJAXP.getDocument(reader,0));
  }
  
  /**
   * Creates a fresh Document and makes this object its root, using makeElement's Document branch.
   */
  public Document makeDocument() 
    throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    this.makeElement(doc);
    return(doc);
  }
  
  
  
  public String getTitle() {
    return(this.title_);
  }
  
  public void setTitle(String value) {
    this.title_ = value;
  }
  
  public String getId() {
    return(this.id_);
  }
  
  public void setId(String value) {
    this.id_ = value;
  }
  
  public String getXmlLang() {
    return(this.xmlLang_);
  }
  
  public void setXmlLang(String value) {
    this.xmlLang_ = value;
  }
  
  /**
   * Returns a new array on each call, so changing the array leaves the list alone, although the
   * block objects themselves are shared with the list.
   */
  public IFhBlocksChoice[] getBlocks() {
    IFhBlocksChoice[]  array = new IFhBlocksChoice[this.blocks_.size()];
    array = (IFhBlocksChoice[])this.blocks_.toArray(array);
    return(array);
  }  
  
  /**
   * Replaces the whole list; an empty array leaves it empty.
   */
  public void setBlocks(IFhBlocksChoice[]  array) {
    this.blocks_.clear() ;
    for(int i = 0 ; i < array.length ; ++i ) {
      this.addBlocks(array[i]);
    }
  }
  
  public void setBlocks(IFhBlocksChoice value) {
    this.blocks_.clear() ;
    this.addBlocks(value);
  }
  
  public void addBlocks(IFhBlocksChoice _blocks) {
    this.blocks_.add(_blocks);
  } 
  
  /**
   * Appends in array order after the existing entries, unlike setBlocks, which clears first.
   */
  public void addBlocks(IFhBlocksChoice[] values) {
    for (int i = 0 ; i < values.length ; ++i ) {
      this.addBlocks(values[i]);
    }
  }  
  
  public int sizeBlocks() {
    return(this.blocks_.size());
  }  
  
  /**
   * An index outside 0 to sizeBlocks()-1 makes the list throw IndexOutOfBoundsException, and the
   * same applies to the set and remove-by-index methods below.
   */
  public IFhBlocksChoice getBlocks(int index) {
    IFhBlocksChoice value = (IFhBlocksChoice)this.blocks_.get(index);
    return(value);
  }  
  
  public void setBlocks(int index,IFhBlocksChoice value) {
    this.blocks_.set(index,value);
  }  
  
  /**
   * Inserts before the entry at index and shifts later blocks along; an index equal to
   * sizeBlocks() appends at the end.
   */
  public void addBlocks(int index,IFhBlocksChoice value) {
    this.blocks_.add(index,value);
  }  
  
  public void removeBlocks(int index) {
    this.blocks_.remove(index);
  }  
  
  /**
   * Removes only the first entry that equals the argument under equals(); with no such entry the
   * list is unchanged.
   */
  public void removeBlocks(IFhBlocksChoice _blocks) {
    this.blocks_.remove(_blocks);
  }  
  
  public void clearBlocks() {
    this.blocks_.clear();
  }  
  
  
  /**
   * Builds the text through the StringBuffer overload; no XML declaration is added in front.
   */
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    this.makeTextElement(buffer);
    return(new String(buffer));
  }
  
  /**
   * The order of steps matters. Own attributes come first, then each block's makeTextAttribute
   * output, and both land before the ">" so they stay inside the start tag; after that comes each
   * block's makeTextElement output as content. An empty block list still produces a separate end
   * tag, not a self-closing one.
   */
  public void makeTextElement(StringBuffer buffer) {
    buffer.append("<extension");
    {
      if(this.title_ != null) {
        buffer.append(" ");
        buffer.append("title=");
        buffer.append("\"");
        buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getTitle())));
        buffer.append("\"");
      }
      if(this.id_ != null) {
        buffer.append(" ");
        buffer.append("id=");
        buffer.append("\"");
        buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
        buffer.append("\"");
      }
      if(this.xmlLang_ != null) {
        buffer.append(" ");
        buffer.append("xml:lang=");
        buffer.append("\"");
        buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
        buffer.append("\"");
      }
    }
    {
      int size = this.blocks_.size();  
      for (int i = 0 ; i < size ; ++i ) {
        IFhBlocksChoice value = (IFhBlocksChoice)this.blocks_.get(i);  
        value.makeTextAttribute(buffer);
      }
    }
    buffer.append(">");
    {
      int size = this.blocks_.size();  
      for (int i = 0 ; i < size ; ++i ) {
        IFhBlocksChoice value = (IFhBlocksChoice)this.blocks_.get(i);  
        value.makeTextElement(buffer);
      }
    }
    buffer.append("</");
    buffer.append("extension");
    buffer.append(">");
  }
  
  /**
   * Writes the same text as the StringBuffer version to a Writer. An IOException stops partway
   * through and leaves partial output already written.
   */
  public void makeTextElement(Writer buffer) 
    throws IOException {
    buffer.write("<extension");
    {
      if(this.title_ != null) {
        buffer.write(" ");
        buffer.write("title=");
        buffer.write("\"");
        buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getTitle())));
        buffer.write("\"");
      }
      if(this.id_ != null) {
        buffer.write(" ");
        buffer.write("id=");
        buffer.write("\"");
        buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
        buffer.write("\"");
      }
      if(this.xmlLang_ != null) {
        buffer.write(" ");
        buffer.write("xml:lang=");
        buffer.write("\"");
        buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
        buffer.write("\"");
      }
    }
    {
      int size = this.blocks_.size();  
      for (int i = 0 ; i < size ; ++i ) {
        IFhBlocksChoice value = (IFhBlocksChoice)this.blocks_.get(i);  
        value.makeTextAttribute(buffer);
      }
    }
    buffer.write(">");
    {
      int size = this.blocks_.size();  
      for (int i = 0 ; i < size ; ++i ) {
        IFhBlocksChoice value = (IFhBlocksChoice)this.blocks_.get(i);  
        value.makeTextElement(buffer);
      }
    }
    buffer.write("</");
    buffer.write("extension");
    buffer.write(">");
  }
  
  /**
   * Writes the same text again, but PrintWriter methods do not throw IOException, so the caller
   * has to use checkError to detect write failures.
   */
  public void makeTextElement(PrintWriter buffer) {
    buffer.print("<extension");
    {
      if(this.title_ != null) {
        buffer.print(" ");
        buffer.print("title=");
        buffer.print("\"");
        buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getTitle())));
        buffer.print("\"");
      }
      if(this.id_ != null) {
        buffer.print(" ");
        buffer.print("id=");
        buffer.print("\"");
        buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
        buffer.print("\"");
      }
      if(this.xmlLang_ != null) {
        buffer.print(" ");
        buffer.print("xml:lang=");
        buffer.print("\"");
        buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
        buffer.print("\"");
      }
    }
    {
      int size = this.blocks_.size();  
      for (int i = 0 ; i < size ; ++i ) {
        IFhBlocksChoice value = (IFhBlocksChoice)this.blocks_.get(i);  
        value.makeTextAttribute(buffer);
      }
    }
    buffer.print(">");
    {
      int size = this.blocks_.size();  
      for (int i = 0 ; i < size ; ++i ) {
        IFhBlocksChoice value = (IFhBlocksChoice)this.blocks_.get(i);  
        value.makeTextElement(buffer);
      }
    }
    buffer.print("</");
    buffer.print("extension");
    buffer.print(">");
  }
  
  /**
   * Adds nothing, because this element's attributes are all written by makeTextElement itself.
   */
  public void makeTextAttribute(StringBuffer buffer) {
  }
  
  public void makeTextAttribute(Writer buffer) 
    throws IOException {
  }
  
  public void makeTextAttribute(PrintWriter buffer) {
  }
  
  public String getTitleAsString() {
    return(URelaxer.getString(this.getTitle()));
  } 
  
  public String getIdAsString() {
    return(URelaxer.getString(this.getId()));
  } 
  
  public String getXmlLangAsString() {
    return(URelaxer.getString(this.getXmlLang()));
  } 
  
  public void setTitleByString(String value) {
    this.setTitle(value);
  } 
  
  public void setIdByString(String value) {
    this.setId(value);
  } 
  
  public void setXmlLangByString(String value) {
    this.setXmlLang(value);
  } 
  
  /**
   * Falls back to Object.toString if building the text throws an Exception, for example from a
   * block's makeTextElement, so toString itself does not throw one.
   */
  public String toString() {
    try {
      return(this.makeTextDocument());
    } catch(Exception e) {
      return(super.toString());
    }
  }
  
  /**
   * Checks the structure without building objects. The element must pass isTargetElement for
   * extension and have a title attribute; it may then hold any number of the eleven block types,
   * in any order, tested in the same order as init's loop. The hungry tests take what they match,
   * so isEmptyElement holds only if every entry was recognized. Example: a title with p and table
   * children passes, while an unrecognized child stops the loop and fails the final check.
   */
  public static boolean isMatch(Element _element) {
    if(!URelaxer.isTargetElement(_element,"extension")) 
      return(false);
    RStack stack = new RStack(_element);
    boolean match = false;
    if(!URelaxer.hasAttributeHungry(stack,"title")) 
      return(false);
    match = true;
    {
      while(true) {
        if(FhFigure.isMatchHungry(stack)) {
          match = true;
          continue;
        }
        if(FhAnchor.isMatchHungry(stack)) {
          match = true;
          continue;
        }
        if(FhP.isMatchHungry(stack)) {
          match = true;
          continue;
        }
        if(FhSource.isMatchHungry(stack)) {
          match = true;
          continue;
        }
        if(FhNote.isMatchHungry(stack)) {
          match = true;
          continue;
        }
        if(FhWarning.isMatchHungry(stack)) {
          match = true;
          continue;
        }
        if(FhFixme.isMatchHungry(stack)) {
          match = true;
          continue;
        }
        if(FhTable.isMatchHungry(stack)) {
          match = true;
          continue;
        }
        if(FhOl.isMatchHungry(stack)) {
          match = true;
          continue;
        }
        if(FhUl.isMatchHungry(stack)) {
          match = true;
          continue;
        }
        if(FhDl.isMatchHungry(stack)) {
          match = true;
          continue;
        }
        break;
      } 
    }
    if(!stack.isEmptyElement()) 
      return(false);
    return(true);
  }
  
  /**
   * Only peeks, so the stack is unchanged whatever the result; an exhausted stack (a null peek)
   * gives false.
   */
  public static boolean isMatch(RStack stack) {
    Element element = stack.peekElement();
    if(element == null)
      return(false);
    return(FhExtension.isMatch(element));
  }
  
  /**
   * Pops the element only on success, so a caller can try several candidate types in turn on one
   * stack, as the loops in init and isMatch do.
   */
  public static boolean isMatchHungry(RStack stack) {
    Element element = stack.peekElement();
    if(element == null)
      return(false);
    if(FhExtension.isMatch(element)) {
      stack.popElement();
      return(true);
    }
    return(false);
  }
}
