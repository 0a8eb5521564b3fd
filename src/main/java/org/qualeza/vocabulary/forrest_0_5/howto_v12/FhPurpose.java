/*
 * Binds a purpose XML element to a Java object holding three string attributes (title, id,
 * xml:lang) and an ordered list of block children drawn from eleven kinds. Every input path ends
 * in init. The DOM, Document and RStack setups pass an element directly, and the file, URI, URL,
 * stream, source and reader setups first parse into a Document. The same state goes back out as a
 * DOM element through makeElement or as markup text through the makeTextElement overloads. The
 * static isMatch methods check whether an element has this shape, and each block class's isMatch
 * decides which kind init builds.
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

public class FhPurpose implements Serializable, Cloneable {

  ////////////////////////////////////////////////////
  // The constructor of FhPurpose class
  //

  public FhPurpose(){
    // Title starts as an empty string rather than null, so a freshly built object still writes a
    // title attribute, while id and xml:lang stay null and are left out of the output.
    title_ = "";
  }

  public FhPurpose(FhPurpose source){
    setup(source);
  }

  public FhPurpose(RStack stack){
    setup(stack);
  }

  public FhPurpose(Document doc){
    setup(doc.getDocumentElement());
  }

  public FhPurpose(Element element){
    setup(element);
  }

  public FhPurpose(File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }

  public FhPurpose(String uri) throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }

  public FhPurpose(URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }

  public FhPurpose(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }

  public FhPurpose(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }

  public FhPurpose(Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }

  /**
   * Copies the three strings by reference and copies each block through its clone(). Clearing the
   * list first means calling setup on a filled object replaces its blocks rather than appending to
   * them.
   */
  public void setup(FhPurpose source){
    setTitle(source.getTitle());
    setId(source.getId());
    setXmlLang(source.getXmlLang());
    blocks_.clear();
    {
      int size = source.blocks_.size();
      for(int i=0;i<size;i++){
        addBlocks((IFhBlocksChoice)source.getBlocks(i).clone());
      }
    }
  }

  public void setup(Document doc){
    setup(doc.getDocumentElement());
  }

  public void setup(Element element){
    init(element);
  }

  public void setup(RStack stack){
    // Pops the element off the shared stack, so the caller's cursor moves past it before init
    // reads its children through a fresh stack.
    init(stack.popElement());
  }

  /**
   * Each pass tries the block kinds in a fixed order, and the first whose isMatch accepts the head
   * of the stack builds the child. The loop only moves on if that constructor consumes the
   * element, as this class's own setup(RStack) does by popping, so the same head would otherwise
   * match forever.
   */
  private void init(Element element){
    RStack ___stack = new RStack(element);
    title_ = URelaxer.getAttributePropertyAsString(element, "title");
    id_ = URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    blocks_.clear();
    for(;;){
      if(FhFigure.isMatch(___stack)){
        addBlocks(new FhFigure(___stack));
        continue;
      }
      if(FhAnchor.isMatch(___stack)){
        addBlocks(new FhAnchor(___stack));
        continue;
      }
      if(FhP.isMatch(___stack)){
        addBlocks(new FhP(___stack));
        continue;
      }
      if(FhSource.isMatch(___stack)){
        addBlocks(new FhSource(___stack));
        continue;
      }
      if(FhNote.isMatch(___stack)){
        addBlocks(new FhNote(___stack));
        continue;
      }
      if(FhWarning.isMatch(___stack)){
        addBlocks(new FhWarning(___stack));
        continue;
      }
      if(FhFixme.isMatch(___stack)){
        addBlocks(new FhFixme(___stack));
        continue;
      }
      if(FhTable.isMatch(___stack)){
        addBlocks(new FhTable(___stack));
        continue;
      }
      if(FhOl.isMatch(___stack)){
        addBlocks(new FhOl(___stack));
        continue;
      }
      if(FhUl.isMatch(___stack)){
        addBlocks(new FhUl(___stack));
        continue;
      }
      if(FhDl.isMatch(___stack)){
        addBlocks(new FhDl(___stack));
        continue;
      }
      // Reached when no kind accepts the head of the stack. Any children after the first
      // unaccepted one are never read, and no error is raised.
      break;
    }
  }

  /**
   * Returns a copy made through the copy constructor, so the block list and its blocks are new
   * objects.
   */
  public Object clone(){
    return new FhPurpose(this);
  }

  public void makeElement(Node parent){
    Document doc;
    // A Document is its own factory, and the DOM gives null for a Document's getOwnerDocument(),
    // so that case must be taken separately.
    if(parent instanceof Document){
      doc = (Document)parent;
    } else {
      doc = parent.getOwnerDocument();
    }
    Element element = doc.createElement("purpose");

    // Null attributes are skipped, so null means absent and is not written as an empty attribute.
    if(title_ != null){
      URelaxer.setAttributePropertyByString(element, "title", title_);
    }
    if(id_ != null){
      URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if(xmlLang_ != null){
      URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
    }
    {
      int size = blocks_.size();
      for(int i=0;i<size;i++){
        IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
        value.makeElement(element);
      }
    }
    // Appended only after its attributes and children are built. With a Document as parent, the
    // element becomes the document's root.
    parent.appendChild(element);
  }

  public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
    // Turns the file into a URL and goes through the URL overload, so file input follows the same
    // parse path as URL input.
    setup(file.toURL());
  }

  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
    // Each parse overload builds a whole Document and hands its root element to setup(Document),
    // which in turn calls init.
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
   * Builds a new empty document, and makeElement makes the purpose element its root.
   */
  public Document makeDocument() throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  // Accessor of attribute title
  public String getTitle(){
    return title_;
  }
  public void setTitle(String title){
    title_ = title;
  }

  // Accessor of attribute id
  public String getId(){
    return id_;
  }
  public void setId(String id){
    id_ = id;
  }

  // Accessor of attribute xml:lang
  public String getXmlLang(){
    return xmlLang_;
  }
  public void setXmlLang(String xmlLang){
    xmlLang_ = xmlLang;
  }

  // Accessor of child element blocks
  public IFhBlocksChoice[] getBlocks(){
    // Returns a new array each time, so editing the array leaves the list unchanged, though the
    // block objects inside are shared.
    IFhBlocksChoice[] array = new IFhBlocksChoice[blocks_.size()];
    return (IFhBlocksChoice[])blocks_.toArray(array);
  }
  /**
   * Replaces the whole list. A null array throws NullPointerException after the list has already
   * been cleared.
   */
  public void setBlocks(IFhBlocksChoice[] blocks){
    blocks_.clear();
    for(int i=0;i<blocks.length;i++){
      addBlocks(blocks[i]);
    }
  }
  public void setBlocks(IFhBlocksChoice blocks){
    blocks_.clear();
    addBlocks(blocks);
  }
  public void addBlocks(IFhBlocksChoice blocks){
    blocks_.add(blocks);
  }
  public void addBlocks(IFhBlocksChoice[] blocks){
    for(int i=0;i<blocks.length;i++){
      addBlocks(blocks[i]);
    }
  }
  public int sizeBlocks(){
    return blocks_.size();
  }
  /**
   * Index must be from 0 to sizeBlocks()-1, or the ArrayList throws IndexOutOfBoundsException.
   */
  public IFhBlocksChoice getBlocks(int index){
    return (IFhBlocksChoice)blocks_.get(index);
  }
  public void setBlocks(int index, IFhBlocksChoice blocks){
    blocks_.set(index, blocks);
  }
  public void addBlocks(int index, IFhBlocksChoice blocks){
    blocks_.add(index, blocks);
  }
  public void removeBlocks(int index){
    blocks_.remove(index);
  }
  /**
   * Removes only the first entry equal to the argument, and does nothing if there is none.
   */
  public void removeBlocks(IFhBlocksChoice blocks){
    blocks_.remove(blocks);
  }
  public void clearBlocks(){
    blocks_.clear();
  }
  public String makeTextDocument(){
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }
  public void makeTextElement(StringBuffer buffer){
    // Each block's makeTextAttribute gets a chance to write into the open tag before ">" is added,
    // and only then are the blocks written as content. For example, title "Intro", null id and
    // xml:lang, and one paragraph give <purpose title="Intro"> followed by the paragraph's text
    // and </purpose>.
    buffer.append("<purpose");
    if(title_ != null){
      buffer.append(" title=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
      buffer.append("\"");
    }
    if(id_ != null){
      buffer.append(" id=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.append("\"");
    }
    if(xmlLang_ != null){
      buffer.append(" xml:lang=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.append("\"");
    }
    {
      int size = blocks_.size();
      for(int i=0;i<size;i++){
        IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
        value.makeTextAttribute(buffer);
      }
    }
    buffer.append(">");
    {
      int size = blocks_.size();
      for(int i=0;i<size;i++){
        IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
        value.makeTextElement(buffer);
      }
    }
    buffer.append("</purpose>");
  }
  /**
   * Same order of steps as the StringBuffer form. An IOException from the writer stops the method
   * with part of the tag already written.
   */
  public void makeTextElement(Writer buffer) throws IOException {
    buffer.write("<purpose");
    if(title_ != null){
      buffer.write(" title=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
      buffer.write("\"");
    }
    if(id_ != null){
      buffer.write(" id=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.write("\"");
    }
    if(xmlLang_ != null){
      buffer.write(" xml:lang=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.write("\"");
    }
    {
      int size = blocks_.size();
      for(int i=0;i<size;i++){
        IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
        value.makeTextAttribute(buffer);
      }
    }
    buffer.write(">");
    {
      int size = blocks_.size();
      for(int i=0;i<size;i++){
        IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
        value.makeTextElement(buffer);
      }
    }
    buffer.write("</purpose>");
  }
  /**
   * Same order again, but PrintWriter does not throw on write failure. It only sets its checkError
   * flag.
   */
  public void makeTextElement(PrintWriter buffer){
    buffer.print("<purpose");
    if(title_ != null){
      buffer.print(" title=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
      buffer.print("\"");
    }
    if(id_ != null){
      buffer.print(" id=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      buffer.print("\"");
    }
    if(xmlLang_ != null){
      buffer.print(" xml:lang=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      buffer.print("\"");
    }
    {
      int size = blocks_.size();
      for(int i=0;i<size;i++){
        IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
        value.makeTextAttribute(buffer);
      }
    }
    buffer.print(">");
    {
      int size = blocks_.size();
      for(int i=0;i<size;i++){
        IFhBlocksChoice value = (IFhBlocksChoice)blocks_.get(i);
        value.makeTextElement(buffer);
      }
    }
    buffer.print("</purpose>");
  }

  /**
   * A purpose adds nothing to its parent's start tag. These no-op methods let an enclosing element
   * call makeTextAttribute on every child in the same way.
   */
  public void makeTextAttribute(StringBuffer buffer){
  }

  public void makeTextAttribute(Writer buffer) throws IOException {
  }

  public void makeTextAttribute(PrintWriter buffer){
  }

  public String getTitleAsString(){
    return URelaxer.getString(getTitle());
  }

  public String getIdAsString(){
    return URelaxer.getString(getId());
  }

  public String getXmlLangAsString(){
    return URelaxer.getString(getXmlLang());
  }

  /**
   * The ByString setters store the string as given, with no parsing or checking.
   */
  public void setTitleByString(String ___stringValue){
    setTitle(___stringValue);
  }

  public void setIdByString(String ___stringValue){
    setId(___stringValue);
  }

  public void setXmlLangByString(String ___stringValue){
    setXmlLang(___stringValue);
  }

  /**
   * Falls back to Object's identity text if building the markup throws, for example when addBlocks
   * has put a null entry in the list.
   */
  public String toString(){
    try {
      return makeTextDocument();
    } catch (Exception e){
      return super.toString();
    }
  }

  /**
   * Requires the element name purpose and a title attribute. Children may be any mix of the block
   * kinds in any order, each consumed as it matches.
   */
  public static boolean isMatch(Element element){
    if(URelaxer.isTargetElement(element, "purpose") == false) return false;
    RStack ___stack = new RStack(element);
    boolean ___matched = false;
    if(URelaxer.hasAttributeHungry(___stack, "title") == false) return false;
    ___matched = true;
    for(;;){
      if(FhFigure.isMatchHungry(___stack)){
        ___matched = true;
        continue;
      }
      if(FhAnchor.isMatchHungry(___stack)){
        ___matched = true;
        continue;
      }
      if(FhP.isMatchHungry(___stack)){
        ___matched = true;
        continue;
      }
      if(FhSource.isMatchHungry(___stack)){
        ___matched = true;
        continue;
      }
      if(FhNote.isMatchHungry(___stack)){
        ___matched = true;
        continue;
      }
      if(FhWarning.isMatchHungry(___stack)){
        ___matched = true;
        continue;
      }
      if(FhFixme.isMatchHungry(___stack)){
        ___matched = true;
        continue;
      }
      if(FhTable.isMatchHungry(___stack)){
        ___matched = true;
        continue;
      }
      if(FhOl.isMatchHungry(___stack)){
        ___matched = true;
        continue;
      }
      if(FhUl.isMatchHungry(___stack)){
        ___matched = true;
        continue;
      }
      if(FhDl.isMatchHungry(___stack)){
        ___matched = true;
        continue;
      }
      break;
    }
    // Unlike init, which stops quietly at an unknown child, a match here fails if any child is
    // left unconsumed.
    if(___stack.isEmptyElement() == false) return false;
    return true;
  }

  /**
   * Only peeks, so the stack is unchanged whatever the result. An empty stack gives false.
   */
  public static boolean isMatch(RStack stack){
    Element element = stack.peekElement();
    if(element == null) return false;
    return isMatch(element);
  }

  /**
   * Pops the element only on success, so after a failure a caller can try the next kind against
   * the same head.
   */
  public  static boolean isMatchHungry(RStack stack){
    Element element = stack.peekElement();
    if(element == null) return false;
    if(isMatch(element)){
      stack.popElement();
      return true;
    }
    return false;
  }

  /**
   * A null attribute field means the attribute is absent, and both output paths then leave it out.
   */
  private String title_;
  private String id_;
  private String xmlLang_;
  /**
   * Holds IFhBlocksChoice entries in document order. Readers cast on the way out because the list
   * is untyped.
   */
  private List blocks_ = new ArrayList();
}
