package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.Serializable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FhFixme
  implements Serializable, Cloneable, IFhFlowMixed, IFhFlowMixedChoice, IFhBodyChoice, IFhSectionChoice,
    IFhBlocksChoice, IFhPrerequisitesChoice, IFhStepsChoice, IFhTipsChoice, IFhReferencesChoice
{
  private String _author_;
  private String _id_;
  private String _xmlLang_;
  /**
   * Children in document order, each an IFhContentMixMixed: text runs as RString and inline
   * elements as their own classes. The list belongs to this object, and the setters change it in
   * place rather than assigning a new list.
   */
  private java.util.List _content_ = new java.util.ArrayList();

  //=========================================
  // constracters
  //=========================================
  
  public FhFixme() {

    // Author starts as the empty string while id and xml:lang start null. So a fresh instance
    // already writes an author attribute, which isMatch requires, while the null attributes are
    // left out of the output.
    this._author_ = "";
    
    
  }

  public FhFixme( FhFixme source )
  {
    setup( source );
  }

  public FhFixme( RStack stack )
  {
    setup( stack );
  }

  public FhFixme( org.w3c.dom.Document doc )
  {
    setup( doc.getDocumentElement() );
  }

  public FhFixme( org.w3c.dom.Element element )
  {
    setup( element );
  }

  public FhFixme( java.io.File file )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
  {
    setup( file );
  }

  public FhFixme( String uri )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
  {
    setup( uri );
  }

  public FhFixme( java.net.URL url )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
  {
    setup( url );
  }

  public FhFixme( java.io.InputStream in )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
  {
    setup( in );
  }

  public FhFixme( org.xml.sax.InputSource is )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
  {
    setup( is );
  }

  public FhFixme( java.io.Reader reader )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException
  {
    setup( reader );
  }




  //=========================================
  // setup method
  //=========================================

  public void setup( FhFixme source )
  {

    // The attribute strings are shared with the source. Content is cleared first, so calling setup
    // on an existing object replaces its content rather than adding to it.
    setAuthor( source.getAuthor() );
    setId( source.getId() );
    setXmlLang( source.getXmlLang() );

    _content_.clear();
    int sizeContent = source._content_.size();
    for ( int i = 0; i < sizeContent; i++ ) {
      // Each child is cloned, so the copy shares no content items with the source. The cast relies
      // on every item's clone returning an IFhContentMixMixed.
      addContent((IFhContentMixMixed) source.getContent(i).clone());
    }

  }

  public void setup( org.w3c.dom.Document doc ) {
    setup( doc.getDocumentElement() );
  }

  public void setup( org.w3c.dom.Element element ) {
    init( element );
  }

  /**
   * Pops the next element off the caller's stack, so callers should test isMatch or isMatchHungry
   * first. That element is then parsed with a new child stack of its own.
   */
  public void setup( RStack stack ) {
    init( stack.popElement() );
  }

  
  private void init( org.w3c.dom.Element element ) {

    // This stack walks the element's own children and is separate from any stack the caller holds.
    RStack stack = new RStack(element);

    this._author_ = URelaxer.getAttributePropertyAsString(element,"author");
    this._id_ = URelaxer.getAttributePropertyAsString(element,"id");
    this._xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");


    // Cleared so that an object parsed a second time does not keep content from the earlier parse.
    _content_.clear();
    // Each pass tries the types in this fixed order and takes the first whose isMatch accepts the
    // front of the stack. That type's constructor consumes the child, and the loop starts again
    // from RString. For the children text, strong, text, the passes add RString, FhStrong,
    // RString. The loop stops at the first child that no type accepts, and nothing after it is
    // read.
    while(true) {

      if ( RString.isMatch(stack) ) {
        addContent(new RString(stack));
        continue;
      }
      if ( FhImg.isMatch(stack) ) {
        addContent(new FhImg(stack));
        continue;
      }
      if ( FhIcon.isMatch(stack) ) {
        addContent(new FhIcon(stack));
        continue;
      }
      if ( FhLink.isMatch(stack) ) {
        addContent(new FhLink(stack));
        continue;
      }
      if ( FhJump.isMatch(stack) ) {
        addContent(new FhJump(stack));
        continue;
      }
      if ( FhFork.isMatch(stack) ) {
        addContent(new FhFork(stack));
        continue;
      }
      if ( FhAcronym.isMatch(stack) ) {
        addContent(new FhAcronym(stack));
        continue;
      }
      if ( FhStrong.isMatch(stack) ) {
        addContent(new FhStrong(stack));
        continue;
      }
      if ( FhEm.isMatch(stack) ) {
        addContent(new FhEm(stack));
        continue;
      }
      if ( FhCode.isMatch(stack) ) {
        addContent(new FhCode(stack));
        continue;
      }
      if ( FhSub.isMatch(stack) ) {
        addContent(new FhSub(stack));
        continue;
      }
      if ( FhSup.isMatch(stack) ) {
        addContent(new FhSup(stack));
        continue;
      }
      if ( FhBr.isMatch(stack) ) {
        addContent(new FhBr(stack));
        continue;
      }
      break;
    }
  }

  /**
   * A deep copy, because the copy constructor clones each content item.
   */
  public Object clone() {
    return new FhFixme(this);
  }

  //=========================================
  // output method
  //=========================================

  public void makeElement( org.w3c.dom.Node parent ) {

    org.w3c.dom.Document doc;
    if ( parent instanceof org.w3c.dom.Document ) {
      doc = (org.w3c.dom.Document) parent;
    } else {
      doc = parent.getOwnerDocument();
    }

    org.w3c.dom.Element element;
    // The element is built while detached and is attached to the parent only as the last step, so
    // the parent receives it complete.
    element = doc.createElement("fixme");

    if ( this._author_ != null ) {
        URelaxer.setAttributePropertyByString(element,"author",_author_);
    }
    if ( this._id_ != null ) {
        URelaxer.setAttributePropertyByString(element,"id",_id_);
    }
    if ( this._xmlLang_ != null ) {
        URelaxer.setAttributePropertyByString(element,"xml:lang",_xmlLang_);
    }

    // Each item appends its own DOM nodes to the new element, so list order becomes document
    // order.
    int sizeContent = _content_.size();
    for ( int i = 0; i < sizeContent; i++ ) {
      IFhContentMixMixed value
      = (IFhContentMixMixed) _content_.get(i);
      value.makeElement(element);
    }
    parent.appendChild(element);
  }


  public void setup( java.io.File file )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException {

    // Turns the file into a URL and parses it by the URL route.
    setup( file.toURL() );
  }

  public void setup( String uri )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException {

    // Each parse source goes through UJAXP.getDocument and then through the document element, so
    // it reaches init the same way a DOM element does.
    setup( UJAXP.getDocument( uri, 0 ) );
  }

  public void setup( java.net.URL url )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException {

    setup( UJAXP.getDocument( url, 0 ) );
  }

  public void setup( java.io.InputStream in )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException {
    setup( UJAXP.getDocument( in, 0 ) );
  }

  public void setup( org.xml.sax.InputSource is )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException {
    setup( UJAXP.getDocument( is, 0 ) );
  }

  public void setup( java.io.Reader reader )
    throws java.io.IOException,
           org.xml.sax.SAXException,
           javax.xml.parsers.ParserConfigurationException {
    setup( UJAXP.getDocument( reader, 0 ) );
  }

  /**
   * Creates an empty document and makes this object its root element.
   */
  public org.w3c.dom.Document makeDocument()
    throws javax.xml.parsers.ParserConfigurationException {

    org.w3c.dom.Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  /**
   * Replaces all content with a single text run.
   */
  public void setContent(String value) {
    setContent(new org.qualeza.vocabulary.forrest_0_5.howto_v12.RString(value));
  }

  /**
   * Appends a text run after the existing content.
   */
  public void addContent(String value) {
    addContent(new org.qualeza.vocabulary.forrest_0_5.howto_v12.RString(value));
  }

  public void setContentByString(String value) {
    setContent(new org.qualeza.vocabulary.forrest_0_5.howto_v12.RString(value));
  }

  public void addContentByString(String value) {
    addContent(new org.qualeza.vocabulary.forrest_0_5.howto_v12.RString(value));
  }

  /**
   * Wraps the DOM node as an RString text item.
   */
  public void setContent(Node value) {
    setContent(new org.qualeza.vocabulary.forrest_0_5.howto_v12.RString(value));
  }

  public void addContent(Node value) {
    addContent(new org.qualeza.vocabulary.forrest_0_5.howto_v12.RString(value));
  }

  public String getAuthor()
  {
    return this._author_;
  }

  public void setAuthor( String author )
  {
    this._author_ = author;
  }

  public String getId()
  {
    return this._id_;
  }

  public void setId( String id )
  {
    this._id_ = id;
  }

  public String getXmlLang()
  {
    return this._xmlLang_;
  }

  public void setXmlLang( String xmlLang )
  {
    this._xmlLang_ = xmlLang;
  }

  /**
   * Returns a new array, so changing its slots does not change the list, though the items in it
   * are the same objects.
   */
  public IFhContentMixMixed[] getContent()
  {
    IFhContentMixMixed[] array = new IFhContentMixMixed[_content_.size()];
    return (IFhContentMixMixed[]) (IFhContentMixMixed[]) _content_.toArray(array);
  }

  /**
   * Clears first, so an empty array leaves the element with no content.
   */
  public void setContent( IFhContentMixMixed[] content )
  {
    this._content_.clear();
    for ( int i = 0; i < content.length; i++ ) {
      addContent( content[i] );
    }
  }

  public void setContent( IFhContentMixMixed content )
  {
    this._content_.clear();
    addContent( content );
  }

  public void addContent( IFhContentMixMixed content )
  {
    this._content_.add( content );
  }

  public void addContent( IFhContentMixMixed[] content )
  {
    for ( int i = 0; i < content.length; i++ ) {
      addContent( content[i] );
    }
  }

  public int sizeContent()
  {
    return this._content_.size();
  }

  /**
   * Index rules follow ArrayList: an index outside 0 to sizeContent minus one throws
   * IndexOutOfBoundsException, and the same holds for the indexed set and remove.
   */
  public IFhContentMixMixed getContent( int index )
  {
    return (IFhContentMixMixed) this._content_.get( index );
  }

  public void setContent( int index, IFhContentMixMixed content )
  {
    this._content_.set( index, content );
  }

  /**
   * Inserts before the item now at index; an index equal to sizeContent appends.
   */
  public void addContent( int index, IFhContentMixMixed content )
  {
    this._content_.add( index, content );
  }

  public void removeContent( int index )
  {
    this._content_.remove( index );
  }

  /**
   * Removes only the first item that is equal to the argument by its equals method, and does
   * nothing if there is none.
   */
  public void removeContent( IFhContentMixMixed content )
  {
    this._content_.remove( content );
  }

  public void clearContent()
  {
    this._content_.clear();
  }


  /**
   * Builds the text through the StringBuffer form of makeTextElement.
   */
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement( buffer );
    return new String( buffer );
  }

  
  public void makeTextElement( StringBuffer buffer ) {
    
    buffer.append("<fixme");
    if ( this._author_ != null ) {
      buffer.append(" author=\"");
      buffer.append( URelaxer.escapeAttrQuot(URelaxer.getString(this.getAuthor())) );
      buffer.append("\"");
    }
    if ( this._id_ != null ) {
      buffer.append(" id=\"");
      buffer.append( URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())) );
      buffer.append("\"");
    }
    if ( this._xmlLang_ != null ) {
      buffer.append(" xml:lang=\"");
      buffer.append( URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())) );
      buffer.append("\"");
    }

    int elementAttributeCount = _content_.size();
    for(int i=0; i < elementAttributeCount; i++) {
      IFhContentMixMixed value
      = (IFhContentMixMixed) _content_.get(i);
      value.makeTextAttribute(buffer);
    }
      buffer.append(">");

    int elementContentCount = _content_.size();
    for(int i=0; i < elementContentCount; i++) {
      IFhContentMixMixed value
       = (IFhContentMixMixed) _content_.get(i);
      value.makeTextElement(buffer);
    }

    buffer.append("</fixme>");
  }

  /**
   * Writes the same text as the StringBuffer form, straight to the Writer. An IOException from any
   * write, including one from a child, stops the output partway through and propagates.
   */
  public void makeTextElement( java.io.Writer buffer )
    throws java.io.IOException {
    
    buffer.write("<fixme");
    if ( this._author_ != null ) {
      buffer.write(" author=\"");
      buffer.write( URelaxer.escapeAttrQuot(URelaxer.getString(this.getAuthor())) );
      buffer.write("\"");
    }
    if ( this._id_ != null ) {
      buffer.write(" id=\"");
      buffer.write( URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())) );
      buffer.write("\"");
    }
    if ( this._xmlLang_ != null ) {
      buffer.write(" xml:lang=\"");
      buffer.write( URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())) );
      buffer.write("\"");
    }

    int elementAttributeCount = _content_.size();
    for(int i=0; i < elementAttributeCount; i++) {
      IFhContentMixMixed value
       = (IFhContentMixMixed) _content_.get(i);
      value.makeTextAttribute(buffer);
    }
      buffer.write(">");

    int elementContentCount = _content_.size();
    for(int i=0; i < elementContentCount; i++) {
      IFhContentMixMixed value
       = (IFhContentMixMixed) _content_.get(i);
      value.makeTextElement(buffer);
    }

    buffer.write("</fixme>");
  }

  /**
   * Writes the same text again to a PrintWriter, which does not throw; its write errors show only
   * through checkError.
   */
  public void makeTextElement( java.io.PrintWriter buffer ) {
    
    buffer.print("<fixme");
    if ( this._author_ != null ) {
      buffer.print(" author=\"");
      buffer.print( URelaxer.escapeAttrQuot(URelaxer.getString(this.getAuthor())) );
      buffer.print("\"");
    }
    if ( this._id_ != null ) {
      buffer.print(" id=\"");
      buffer.print( URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())) );
      buffer.print("\"");
    }
    if ( this._xmlLang_ != null ) {
      buffer.print(" xml:lang=\"");
      buffer.print( URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())) );
      buffer.print("\"");
    }

    int elementAttributeCount = _content_.size();
    for(int i=0; i < elementAttributeCount; i++) {
      IFhContentMixMixed value
       = (IFhContentMixMixed) _content_.get(i);
      value.makeTextAttribute(buffer);
    }
      buffer.print(">");

    int elementContentCount = _content_.size();
    for(int i=0; i < elementContentCount; i++) {
      IFhContentMixMixed value
       = (IFhContentMixMixed) _content_.get(i);
      value.makeTextElement(buffer);
    }

    buffer.print("</fixme>");
  }
  public void makeTextAttribute( StringBuffer buffer ) {

    
  }

  public void makeTextAttribute( java.io.Writer buffer )
    throws java.io.IOException {
  }

  public void makeTextAttribute( java.io.PrintWriter buffer ) {

    
  }

  /**
   * Converts through URelaxer.getString, the same conversion the text output applies before
   * escaping.
   */
  public String getAuthorAsString() {
    return URelaxer.getString(this.getAuthor());
  }

  public String getIdAsString() {
    return URelaxer.getString(this.getId());
  }

  public String getXmlLangAsString() {
    return URelaxer.getString(this.getXmlLang());
  }

  public void setAuthorByString( java.lang.String string ) {
    setAuthor( string );
  }

  public void setIdByString( java.lang.String string ) {
    setId( string );
  }

  public void setXmlLangByString( java.lang.String string ) {
    setXmlLang( string );
  }

  /**
   * Falls back to Object's form if building the text throws, so that exception does not escape
   * toString.
   */
  public String toString() {
    try {
      return this.makeTextDocument();
    }
    catch ( Exception e ) {
      return super.toString();
    }
  }

  public static boolean isMatch( org.w3c.dom.Element element ) {

    if ( ! URelaxer.isTargetElement( element, "fixme" ) )
      return false;

    RStack stack = new RStack( element );
    boolean match = false;

    // author is the one attribute this check requires; id and xml:lang are optional.
    if ( ! URelaxer.hasAttributeHungry(stack, "author") )
      return false;

    match = true;
  
    if ( RString.isMatch(stack) ) {
      match = true;
    }
    while( true) {
      if ( FhImg.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      if ( FhIcon.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      if ( FhLink.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      if ( FhJump.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      if ( FhFork.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      if ( FhAcronym.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      if ( FhStrong.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      if ( FhEm.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      if ( FhCode.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      if ( FhSub.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      if ( FhSup.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      if ( FhBr.isMatchHungry(stack) ) {
        match = true;
        continue;
      }
      break;
    }

    // The element matches only if nothing is left, so a single child that no inline type consumed
    // rejects it.
    if ( ! stack.isEmptyElement()) return false;

    return true;
  }

  /**
   * Peeks only; a null from peekElement yields false.
   */
  public static boolean isMatch( RStack stack ) {

    Element element = stack.peekElement();
    if ( element == null )
      return false;

    return isMatch( element );
  }

  /**
   * Pops the element only when it matches, so a failed test leaves the stack as it was for the
   * parent's next alternative.
   */
  public static boolean isMatchHungry( RStack stack ) {

    Element element = stack.peekElement();
    if ( element == null )
      return false;

    if ( isMatch( element ) ) {
      stack.popElement();
      return true;
    }else {
      return false;
    }
  }

}
