/*
 * Maps an XML "dt" element to an object holding two optional attributes, id and xml:lang, plus an
 * ordered list of inline mixed-content items. Data enters through the constructors and setup
 * overloads, which parse a file, URI, URL, stream, source or reader into a DOM document and end in
 * init, where the element's children are consumed one by one from an RStack. It leaves through
 * makeElement, which builds DOM nodes, or through the makeTextElement overloads, which write
 * markup text. The static isMatch and isMatchHungry methods let an enclosing parser test whether
 * an element fits this shape before building one.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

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

  public class FtDt implements Serializable, Cloneable {
    /**
     * Null means the attribute is absent, so both element and text output skip it.
     */
    private String id_;
    private String xmlLang_;
    /**
     * Raw list whose entries are all cast to IFtContentMixMixed on the way out, so only objects of
     * that type should be added; order is document order.
     */
    private List content_ = new ArrayList();
    
    public FtDt() {
    }
    
    /**
     * Copy constructor: items are cloned rather than shared, so editing the copy's content leaves
     * the source unchanged.
     */
    public FtDt(FtDt source) {
      setup(source);
    }
    
    /**
     * Takes the next element off the caller's stack, advancing that stack by one element.
     */
    public FtDt(RStack stack) {
      setup(stack);
    }
    
    public FtDt(Document doc) {
      setup(doc.getDocumentElement());
    }
    
    public FtDt(Element element) {
      setup(element);
    }
    
    public FtDt(File file) throws IOException, SAXException, ParserConfigurationException {
      setup(file);
    }
    
    public FtDt(String uri) throws IOException, SAXException, ParserConfigurationException {
      setup(uri);
    }
    
    public FtDt(URL url) throws IOException, SAXException, ParserConfigurationException {
      setup(url);
    }
    
    public FtDt(InputStream in) throws IOException, SAXException, ParserConfigurationException {
      setup(in);
    }
    
    public FtDt(InputSource is) throws IOException, SAXException, ParserConfigurationException {
      setup(is);
    }
    
    public FtDt(Reader reader) throws IOException, SAXException, ParserConfigurationException {
      setup(reader);
    }
    
    /**
     * Clears the current list first, so calling this on a populated object replaces its content
     * rather than appending to it.
     */
    public void setup(FtDt source) {
      setId(source.getId());
      setXmlLang(source.getXmlLang());
      content_.clear();
      int size = source.content_.size();
      for (int i = 0; i < size; i++) {
        addContent((IFtContentMixMixed) source.getContent(i).clone());
      }
    }
    
    public void setup(Document doc) {
      setup(doc.getDocumentElement());
    }
    
    public void setup(Element element) {
      init(element);
    }
    
    /**
     * Pops rather than peeks, so the caller's stack moves past the consumed element.
     */
    public void setup(RStack stack) {
      init(stack.popElement());
    }
    
    /**
     * Reads attributes with URelaxer, then walks the children through a fresh RStack; each
     * matching constructor consumes its own nodes from that stack.
     */
    private void init(Element element) {
      RStack stack = new RStack(element);
      id_ = URelaxer.getAttributePropertyAsString(element, "id");
      xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
      content_.clear();
      // Each round tries the matchers in fixed order and restarts from RString after every hit;
      // the loop ends at the first child no matcher accepts, leaving any later children unread.
      // For children matching RString then FtEm, content_ ends as two items in that order.
      while(true) {
        if (RString.isMatch(stack)) {
          addContent(new RString(stack));
          continue;
        }
        if (FtImg.isMatch(stack)) {
          addContent(new FtImg(stack));
          continue;
        }
        if (FtLink.isMatch(stack)) {
          addContent(new FtLink(stack));
          continue;
        }
        if (FtJump.isMatch(stack)) {
          addContent(new FtJump(stack));
          continue;
        }
        if (FtAcronym.isMatch(stack)) {
          addContent(new FtAcronym(stack));
          continue;
        }
        if (FtStrong.isMatch(stack)) {
          addContent(new FtStrong(stack));
          continue;
        }
        if (FtCode.isMatch(stack)) {
          addContent(new FtCode(stack));
          continue;
        }
        if (FtSub.isMatch(stack)) {
          addContent(new FtSub(stack));
          continue;
        }
        if (FtSup.isMatch(stack)) {
          addContent(new FtSup(stack));
          continue;
        }
        if (FtEm.isMatch(stack)) {
          addContent(new FtEm(stack));
          continue;
        }
        if (FtBr.isMatch(stack)) {
          addContent(new FtBr(stack));
          continue;
        }
        if (FtIcon.isMatch(stack)) {
          addContent(new FtIcon(stack));
          continue;
        }
        if (FtFork.isMatch(stack)) {
          addContent(new FtFork(stack));
          continue;
        }
        break;
      }
    }
    
    /**
     * Builds the copy through the copy constructor instead of super.clone, so the content list and
     * its items are new objects.
     */
    public Object clone() {
      return new FtDt(this);
    }
    
    /**
     * The new element is created in the document that owns the parent, or in the parent itself
     * when it is a Document, so it can be appended without importing.
     */
    public void makeElement(Node parent) {
      Document doc;
      if (parent instanceof Document) {
        doc = (Document) parent;
      } else {
        doc = parent.getOwnerDocument();
      }
      Element element = doc.createElement("dt");
      if (id_ != null) URelaxer.setAttributePropertyByString(element, "id", id_);
      if (xmlLang_ != null) URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
      int size = content_.size();
      for (int i = 0; i < size; i++) {
        IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
        // Each item appends its own nodes under the new dt element, in list order, before dt
        // itself is attached to the parent.
        value.makeElement(element);
      }
      parent.appendChild(element);
    }
    
    /**
     * A File is turned into a URL and parsed through the same path as any other URL.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
      setup(file.toURL());
    }
    
    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
      setup(UJAXP.getDocument(uri, 0));
    }
    
    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
      setup(UJAXP.getDocument(url, 0));
    }
    
    public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
      setup(UJAXP.getDocument(in, 0));
    }
    
    public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
      setup(UJAXP.getDocument(is, 0));
    }
    
    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
      setup(UJAXP.getDocument(reader, 0));
    }
    
    /**
     * Returns a new document whose root is this dt element.
     */
    public Document makeDocument() throws ParserConfigurationException {
      Document doc = UJAXP.makeDocument();
      makeElement(doc);
      return doc;
    }
    
    /**
     * Wraps the string in one RString and replaces the whole list with that single item.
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
      id_= id;
    }
    
    public String getXmlLang() {
      return xmlLang_;
    }
    
    public void setXmlLang(String xmlLang) {
      xmlLang_= xmlLang;
    }
    
    /**
     * The array is sized to the list, so toArray fills and returns it; with three items the result
     * has length 3. Changing the array does not change the list.
     */
    public IFtContentMixMixed[] getContent() {
      IFtContentMixMixed[] array = new IFtContentMixMixed[content_.size()];
      return (IFtContentMixMixed[]) (IFtContentMixMixed[]) content_.toArray(array);
    }
    
    /**
     * Clears first, so passing an empty array leaves the content empty.
     */
    public void setContent(IFtContentMixMixed[] content) {
      content_.clear();
      for (int i = 0; i < content.length; i++) {
        addContent(content[i]);
      }
    }
    
    public void setContent(IFtContentMixMixed content) {
      content_.clear();
      addContent(content);
    }
    
    public void addContent(IFtContentMixMixed content) {
      content_.add(content);
    }
    
    public void addContent(IFtContentMixMixed[] content) {
      for (int i = 0; i < content.length; i++) {
        addContent(content[i]);
      }
    }
    
    public int sizeContent() {
      return content_.size();
    }
    
    public IFtContentMixMixed getContent(int index) {
      return (IFtContentMixMixed) content_.get(index);
    }
    
    /**
     * Replaces the item at index; like the other indexed methods it follows List rules, so an
     * index outside 0 to size-1 throws.
     */
    public void setContent(int index, IFtContentMixMixed content) {
      content_.set(index, content);
    }
    
    /**
     * Inserts before the item now at index, shifting it and every later item up by one; index may
     * equal size to append.
     */
    public void addContent(int index, IFtContentMixMixed content) {
      content_.add(index, content);
    }
    
    /**
     * Removes by position and shifts later items down by one.
     */
    public void removeContent(int index) {
      content_.remove(index);
    }
    
    /**
     * Removes the first item equal to the argument, if there is one.
     */
    public void removeContent(IFtContentMixMixed content) {
      content_.remove(content);
    }
    
    public void clearContent() {
      content_.clear();
    }
    
    /**
     * Builds the whole dt markup into one string through the StringBuffer overload.
     */
    public String makeTextDocument() {
      StringBuffer buffer = new StringBuffer();
      makeTextElement(buffer);
      return new String(buffer);
    }
    
    /**
     * Attribute values are escaped for a double-quoted context before being written inside the
     * start tag.
     */
    public void makeTextElement(StringBuffer buffer) {
      buffer.append("<dt");
      if (id_ != null)            {buffer.append(" id=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getId())) + "\"");}
      if (xmlLang_ != null)            {buffer.append(" xml:lang=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())) + "\"");}
      {
        // Every item gets a chance to add attribute text before the start tag is closed, so this
        // pass must run before the closing '>' is appended.
        int size = content_.size();
        for (int i = 0; i < size; i++) {
          IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
          value.makeTextAttribute(buffer);
        }
      }
      buffer.append(">");
      {
        // Second pass over the same list writes each item's element text between the tags.
        int size = content_.size();
        for (int i = 0; i < size; i++) {
          IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
          value.makeTextElement(buffer);
        }
      }
      buffer.append("</dt>");
    }
    
    /**
     * Writes the same markup as the StringBuffer overload, but to a Writer, so output errors
     * surface as IOException.
     */
    public void makeTextElement(Writer buffer) throws IOException   {
      buffer.write("<dt");
      if (id_ != null)            {buffer.write(" id=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getId())) + "\"");}
      if (xmlLang_ != null)            {buffer.write(" xml:lang=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())) + "\"");}
      {
        int size = content_.size();
        for (int i = 0; i < size; i++) {
          IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
          value.makeTextAttribute(buffer);
        }
      }
      buffer.write(">");
      {
        int size = content_.size();
        for (int i = 0; i < size; i++) {
          IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
          value.makeTextElement(buffer);
        }
      }
      buffer.write("</dt>");
    }
    
    /**
     * Same markup again for a PrintWriter, which reports no IOException to the caller.
     */
    public void makeTextElement(PrintWriter buffer)   {
      buffer.print("<dt");
      if (id_ != null)            {buffer.print(" id=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getId())) + "\"");}
      if (xmlLang_ != null)            {buffer.print(" xml:lang=\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())) + "\"");}
      {
        int size = content_.size();
        for (int i = 0; i < size; i++) {
          IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
          value.makeTextAttribute(buffer);
        }
      }
      buffer.print(">");
      {
        int size = content_.size();
        for (int i = 0; i < size; i++) {
          IFtContentMixMixed value = (IFtContentMixMixed) content_.get(i);
          value.makeTextElement(buffer);
        }
      }
      buffer.print("</dt>");
    }
    
    //<hoge fuga="文字列"> の文字列部分のテキスト化
    public void makeTextAttribute(StringBuffer buffer)  
    {
    }
    
    //<hoge fuga="文字列"> の文字列部分のテキスト化
    public void makeTextAttribute(Writer buffer) throws IOException  
    {
    }
    
    //<hoge fuga="文字列"> の文字列部分のテキスト化
    public void makeTextAttribute(PrintWriter buffer)  
    {
    }
    
    /**
     * Passes the id through URelaxer.getString, so callers receive that method's result for a null
     * id instead of the raw field.
     */
    public String getIdAsString() {
      return URelaxer.getString(getId());
    }
    
    public String getXmlLangAsString() {
      return URelaxer.getString(getXmlLang());
    }
    
    public void setIdByString(String string) {
      setId(string);
    }
    
    public void setXmlLangByString(String string) {
      setXmlLang(string);
    }
    
    /**
     * Falls back to Object.toString if building the markup throws.
     */
    public String toString() {
      try {
        return makeTextDocument();
      } catch (Exception e) {
        return super.toString();
      }
    }
    
    /**
     * Checks the tag name first, then runs the children through a separate RStack so the caller's
     * stack is not consumed.
     */
    public static boolean isMatch(Element element) {
      if (! URelaxer.isTargetElement(element, "dt")) return false;
      
      RStack target = new RStack(element);
      boolean $match$ = false;
      // RString is tried once, before the loop, and not inside it as it is in init.
      if (RString.isMatch(target)) {
        $match$ = true;
      }
      // Each hungry matcher pops a child when it matches; the loop stops when none of the twelve
      // accepts the next child.
      while(true) {
        if (FtImg.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FtLink.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FtJump.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FtAcronym.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FtStrong.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FtCode.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FtSub.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FtSup.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FtEm.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FtBr.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FtIcon.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        if (FtFork.isMatchHungry(target)) {
          $match$ = true;
          continue;
        }
        break;
      }
      // The result depends only on whether every child was used up by the matchers above; a
      // leftover child makes the element fail to match.
      if (! target.isEmptyElement()) return false;
      return true;
    }
    
    /**
     * Peeks without consuming, so the stack is unchanged whatever the result; an empty stack gives
     * false.
     */
    public static boolean isMatch(RStack stack) {
      Element element = stack.peekElement();
      if (element == null) return false;
      return isMatch(element);
    }
    
    /**
     * Pops the element only on a match, so a failed test leaves the stack as it was for the next
     * candidate type.
     */
    public static boolean isMatchHungry(RStack stack) {
      Element element = stack.peekElement();
      if (element == null) return false;
      if (isMatch(element)) {
        stack.popElement();
        return true;
      } else {
        return false;
      }
    }
    
  }
