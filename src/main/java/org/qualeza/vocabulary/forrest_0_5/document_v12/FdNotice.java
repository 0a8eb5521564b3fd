package org.qualeza.vocabulary.forrest_0_5.document_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * This is a model class for notice complexType.<br>
 * 
 * DDL RELAX definition is <br>
 * 
 * &lt;define name='notice.type'><br>
 * &nbsp;&nbsp;&lt;elementRule role='notice' type='ignore'><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;oneOrMore><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;choice><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='pcdata' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='img.inline' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='icon.inline' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='link.inline' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='jump.inline' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='fork.inline' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='acronym' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='strong.type' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='em.type' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='code.type' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='sub.type' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='sup.type' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;ref label='br.inline' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;/choice><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;/oneOrMore><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;attributeRule role='id' type='ignore' /><br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;attributeRule role='xml:lang' type='ignore' /><br>
 * &nbsp;&nbsp;&lt;/elementRule><br>
 * &lt;/define><br>
 * 
 * @see IFdContentMixMixed
 */
public class FdNotice
    implements java.io.Serializable, Cloneable{
      
  public FdNotice(){  
  }
  public FdNotice( FdNotice source ){ 
    setup( source ); 
  }
  public FdNotice( RStack stack ){ 
    setup( stack ); 
  }
  public FdNotice( Document doc ){ 
    setup( doc.getDocumentElement() ); 
  }
  public FdNotice( Element element ){ 
    setup( element ); 
  }
  public FdNotice( File file ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( file );
  }
  public FdNotice( String uri ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( uri );
  }
  public FdNotice( URL url ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( url );
  }
  public FdNotice( InputStream in ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( in );
  }
  public FdNotice( InputSource is ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( is );
  }
  public FdNotice( Reader reader ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( reader );
  }
  
  public void setup( FdNotice source ){
    setId( source.getId() );
    setXmlLang( source.getXmlLang() );
    content_.clear();
    for( int i = 0; i < source.content_.size(); i++ ){
      addContent( (IFdContentMixMixed)(source.getContent(i).clone()) );
    }
  }
  
  public void setup( Document doc ){ 
    setup( doc.getDocumentElement() ); 
  }
  
  public void setup( Element element ){ 
    init( element ); 
  }
  
  public void setup( RStack stack ){ 
    init( stack.popElement() ); 
  }
  
  private void init( Element element ){
    RStack stack = new RStack( element );
    id_ = URelaxer.getAttributePropertyAsString( element, "id" );
    xmlLang_ = URelaxer.getAttributePropertyAsString( element, "xml:lang" );
    content_.clear(); 
    for(;;){
      if( RString.isMatch( stack ) ){
        addContent( new RString( stack ) );
      }else if( FdImg.isMatch( stack ) ){
        addContent( new FdImg( stack ) );
      }else if( FdIcon.isMatch( stack ) ){
        addContent( new FdIcon( stack ) );
      }else if( FdLink.isMatch( stack ) ){
        addContent( new FdLink( stack ) );
      }else if( FdJump.isMatch( stack ) ){
        addContent( new FdJump( stack ) );
      }else if( FdFork.isMatch( stack ) ){
        addContent( new FdFork( stack ) );
      }else if( FdAcronym.isMatch( stack ) ){
        addContent( new FdAcronym( stack ) );
      }else if( FdStrong.isMatch( stack ) ){
        addContent( new FdStrong( stack ) );
      }else if( FdEm.isMatch( stack ) ){
        addContent( new FdEm( stack ) );
      }else if( FdCode.isMatch( stack ) ){
        addContent( new FdCode( stack ) );
      }else if( FdSub.isMatch( stack ) ){
        addContent( new FdSub( stack ) );
      }else if( FdSup.isMatch( stack ) ){
        addContent( new FdSup( stack ) );
      }else if( FdBr.isMatch( stack ) ){
        addContent( new FdBr( stack ) );
      }else{
        break;
      }
    }
  }
  
  /**
   * Creates and returns a copy of this object.
   * @return  a clone of this instance.
   */
  public Object clone(){ 
    return new FdNotice( this ); 
  }
  
  /**
   * Converts this object into a xml tree.
   * @param parent  a parent node for this xml tree.
   */
  public void makeElement( Node parent ){
    Document doc;
    if( parent instanceof Document ){
      doc = (Document)parent;
    }else{
      doc = parent.getOwnerDocument();
    }
    Element element = doc.createElement( "notice" );
    if( null != id_ ){
      URelaxer.setAttributePropertyByString( element, "id", id_ );
    }
    if( null != xmlLang_ ){
      URelaxer.setAttributePropertyByString( element, "xml:lang", xmlLang_ );
    }
    for( int i = 0; i < content_.size(); i++ ){
      IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
      value.makeElement( element );
    }
    parent.appendChild( element );
  }
  
  /**
   * Read xml file for entity file, and then 
   * set up this object.
   * @param file  a file object to read from.
   * @see File
   */
  public void setup( File file ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( file.toURL() );
  }
  
  /**
   * Read xml file for entity URI, and then 
   * set up this object.
   * @param uri  a entity URI to read from.
   */
  public void setup( String uri ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( UJAXP.getDocument( uri, 0 ) ); 
  }
  
  /**
   * Read xml document for entity URL, and then 
   * set up this object.
   * @param url  a entity URL to read from.
   * @see URL
   */
  public void setup( URL url ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( UJAXP.getDocument( url, 0 ) ); 
  }
  
  /**
   * Read xml document for entity InputStream, and then 
   * set up this object.
   * @param in  a entity InputStream to read from.
   * @see InputStream
   */
  public void setup( InputStream in ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( UJAXP.getDocument( in, 0 ) ); 
  }
  
  /**
   * Read xml document for entity InputSource, and then 
   * set up this object.
   * @param is  a entity InputSource to read from.
   * @see InputSource
   */
  public void setup( InputSource is ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( UJAXP.getDocument( is, 0 ) ); 
  }
  
  /**
   * Read xml document for entity Reader, and then 
   * set up this object.
   * @param reader  a entity Reader to read from.
   * @see Reader
   */
  public void setup( Reader reader ) throws java.io.IOException, org.xml.sax.SAXException, ParserConfigurationException { 
    setup( UJAXP.getDocument( reader, 0 ) ); 
  }
  
  /**
   * Converts this object into a xml document.
   * @return  a document object for a xml document.
   * @see Document
   */
  public Document makeDocument() throws ParserConfigurationException { 
    Document doc = UJAXP.makeDocument(); 
    makeElement( doc );
    return doc;
  }
  
  /**
   * Set up <code>content</code>.<br>
   * <code>content</code> detail information -- <br>
   * it's field class is mixed model class for mixed element.
   * 
   * @param value a string value to set.
   * @generated type='mixed' occurrence='oneOrMore' class='mixed
   *            mixedContent.table' package='*'
   * @see FdNotice#addContent( String )
   */
  public void setContent( String value ){ 
    setContent( new RString( value ) ); 
  }
  
  /**
   * Add new <code>content</code>.<br>
   * <code>content</code> detail information -- <br>
   * it's field class is mixed model class for mixed element.
   * 
   * @param value a string value to add.
   * @generated type='mixed' occurrence='oneOrMore' class='mixed
   *            mixedContent.table' package='*'
   * @see FdNotice#setContent( String )
   */
  public void addContent( String value ){ 
    addContent( new RString( value ) ); 
  }
  
  /**
   * A String version for mixed <code>content</code> field.<br>
   * <code>content</code> detail information -- <br>
   * it's field class is mixed model class for mixed element.
   * 
   * @param value a string value to set.
   * @generated type='mixed' occurrence='oneOrMore' class='mixed
   *            mixedContent.table' package='*'
   * @see FdNotice#setContent( String )
   */
  public void setContentByString( String value ){ 
    setContent( new RString( value ) ); 
  }
  
  /**
   * A String version for mixed <code>content</code> field.<br>
   * <code>content</code> detail information -- <br>
   * it's field class is mixed model class for mixed element.
   * 
   * @param value a string value to add.
   * @generated type='mixed' occurrence='oneOrMore' class='mixed
   *            mixedContent.table' package='*'
   * @see FdNotice#addContent( String )
   */
  public void addContentByString( String value ){ 
    addContent( new RString( value ) ); 
  }
  
  /**
   * A Node version for mixed <code>content</code> field.<br>
   * <code>content</code> detail information -- <br>
   * it's field class is mixed model class for mixed element.
   * 
   * @param value a node value to set.
   * @generated type='mixed' occurrence='oneOrMore' class='mixed
   *            mixedContent.table' package='*'
   * @see FdNotice#setContent( String )
   */
  public void setContent( Node value ){ 
    setContent( new RString( value ) ); 
  }
  
  /**
   * A Node version for mixed <code>content</code> field.<br>
   * <code>content</code> detail information -- <br>
   * it's field class is mixed model class for mixed element.
   * 
   * @param value a node value to add.
   * @generated type='mixed' occurrence='oneOrMore' class='mixed
   *            mixedContent.table' package='*'
   * @see FdNotice#addContent( String )
   */
  public void addContent( Node value ){ 
    addContent( new RString( value ) ); 
  }
  
  /**
   * Get the value of <code>id</code>.<br>
   * 
   * @generated type='id' use='optional' default='undefined' fixed='undefined'
   * @return a string value.
   */
  public String getId(){
    return id_;
  }
  
  /**
   * Set the value of <code>id</code>.<br>
   * 
   * @generated type='id' use='optional' default='undefined' fixed='undefined'
   * @param id a string value.
   */
  public void setId( String id ){
    id_ = id;
  }
  
  /**
   * Get the value of <code>xml:lang</code>.<br>
   * 
   * @generated type='enumeration' use='optional' default='undefined' fixed='undefined' class='java.lang.String'
   * @return a string value.
   */
  public String getXmlLang(){
    return xmlLang_;
  }
  
  /**
   * Set the value of <code>xml:lang</code>.<br>
   * 
   * @generated type='enumeration' use='optional' default='undefined' fixed='undefined' class='java.lang.String'
   * @param xmlLang a string value.
   */
  public void setXmlLang( String xmlLang ){
    xmlLang_ = xmlLang;
  }
  
  /**
   * Get the value of <code>content</code>.<br>
   * <code>content</code> detail information -- <br>
   * it's field class is mixed model class for mixed element.
   * 
   * @return an object value.
   * @generated type='mixed' occurrence='oneOrMore' class='mixed
   *            mixedContent.table' package='*'
   */
  public IFdContentMixMixed[] getContent(){
    IFdContentMixMixed[] array = new IFdContentMixMixed[ content_.size() ];
    return (IFdContentMixMixed[])content_.toArray(array);
  }
  
  /**
   * Set up <code>content</code>.<br>
   * <code>content</code> detail information -- <br>
   * it's field class is mixed model class for mixed element.
   * 
   * @param content an object value.
   * @generated type='mixed' occurrence='oneOrMore' class='mixed
   *            mixedContent.table' package='*'
   * @see FdNotice#addContent( IFdContentMixMixed[] )
   */
  public void setContent( IFdContentMixMixed[] content ){
    content_.clear();
    for( int i = 0; i < content.length; i++ ){
      addContent( content[i] );
    }
  }
  
  /**
   * Set up <code>content</code>.<br>
   * <code>content</code> detail information -- <br>
   * it's field class is mixed model class for mixed element.
   * 
   * @param content an object value.
   * @generated type='mixed' occurrence='oneOrMore' class='mixed
   *            mixedContent.table' package='*'
   * @see FdNotice#addContent( IFdContentMixMixed )
   */
  public void setContent( IFdContentMixMixed content ){
    content_.clear();
    addContent( content );
  }
  
  /**
   * Add new <code>content</code>.<br>
   * <code>content</code> detail information -- <br>
   * it's field class is mixed model class for mixed element.
   * 
   * @param content an object value to add.
   * @generated type='mixed' occurrence='oneOrMore' class='mixed
   *            mixedContent.table' package='*'
   * @see FdNotice#setContent( IFdContentMixMixed[] )
   */
  public void addContent( IFdContentMixMixed content ){
    content_.add( content );
  }
  
  /**
   * Add new <code>content</code>.<br>
   * <code>content</code> detail information -- <br>
   * it's field class is mixed model class for mixed element.
   * 
   * @param content an object value to add.
   * @generated type='mixed' occurrence='oneOrMore' class='mixed
   *            mixedContent.table' package='*'
   * @see FdNotice#setContent( IFdContentMixMixed[] )
   */
  public void addContent( IFdContentMixMixed[] content ){
    for( int i = 0; i < content.length; i++ ){
      addContent( content[i] );
    }
  }
  
  public int sizeContent(){ return content_.size(); }
  
  /**
   * Get a <code>content</code> array reference.<br>
   */
  public IFdContentMixMixed getContent( int index ){ 
    return (IFdContentMixMixed)content_.get(index); 
  }
  
  /**
   * Set a <code>content</code> array reference.<br>
   */
  public void setContent( int index, IFdContentMixMixed content ){ 
    content_.set(index,content); 
  }
  
  /**
   * Add a <code>content</code> array reference.<br>
   */
  public void addContent( int index, IFdContentMixMixed content ){ 
    content_.add(index,content); 
  }
  
  /**
   * Remove <code>content</code> array field at index position.<br>
   */
  public void removeContent( int index ){ 
    content_.remove(index); 
  }
  
  /**
   * Remove <code>content</code> array field for the specific object.<br>
   */
  public void removeContent( IFdContentMixMixed content ){ 
    content_.remove(content); 
  }
  
  /**
   * Clear <code>content</code> array fields.<br>
   */
  public void clearContent(){ 
    content_.clear(); 
  }
  
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement( buffer );
    return new String( buffer );
  }
  
  public void makeTextElement( StringBuffer buffer ) {
    buffer.append( "<notice" );
    if( null != id_ ){
      buffer.append( " id=\"" );
      buffer.append( URelaxer.escapeAttrQuot(URelaxer.getString(getId())) );
      buffer.append( "\"" );
    }
    if( null != xmlLang_ ){
      buffer.append( " xml:lang=\"" );
      buffer.append( URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())) );
      buffer.append( "\"" );
    }
    for( int i = 0; i < content_.size(); i++ ){
      IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
      value.makeTextAttribute( buffer );
    }
    buffer.append( ">" );
    for( int i = 0; i < content_.size(); i++ ){
      IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
      value.makeTextElement( buffer );
    }
    buffer.append( "</notice>" );
  }
  
  public void makeTextElement( Writer buffer ) throws IOException {
    buffer.write( "<notice" );
    if( null != id_ ){
      buffer.write( " id=\"" );
      buffer.write( URelaxer.escapeAttrQuot(URelaxer.getString(getId())) );
      buffer.write( "\"" );
    }
    if( null != xmlLang_ ){
      buffer.write( " xml:lang=\"" );
      buffer.write( URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())) );
      buffer.write( "\"" );
    }
    for( int i = 0; i < content_.size(); i++ ){
      IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
      value.makeTextAttribute( buffer );
    }
    buffer.write( ">" );
    for( int i = 0; i < content_.size(); i++ ){
      IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
      value.makeTextElement( buffer );
    }
    buffer.write( "</notice>" );
  }
  
  public void makeTextElement( PrintWriter buffer ) {
    buffer.print( "<notice" );
    if( null != id_ ){
      buffer.print( " id=\"" );
      buffer.print( URelaxer.escapeAttrQuot(URelaxer.getString(getId())) );
      buffer.print( "\"" );
    }
    if( null != xmlLang_ ){
      buffer.print( " xml:lang=\"" );
      buffer.print( URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())) );
      buffer.print( "\"" );
    }
    for( int i = 0; i < content_.size(); i++ ){
      IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
      value.makeTextAttribute( buffer );
    }
    buffer.print( ">" );
    for( int i = 0; i < content_.size(); i++ ){
      IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
      value.makeTextElement( buffer );
    }
    buffer.print( "</notice>" );
  }
  
  public void makeTextAttribute( StringBuffer buffer ){}
  public void makeTextAttribute( Writer buffer ) throws IOException {}
  public void makeTextAttribute( PrintWriter buffer ){}
  
  public String getIdAsString(){
    return URelaxer.getString(getId());
  }
  
  public String getXmlLangAsString(){
    return URelaxer.getString(getXmlLang());
  }
  
  public void setIdByString( String string ){
    setId( string );
  }
  
  public void setXmlLangByString( String string ){
    setXmlLang( string );
  }
  
  public String toString(){
    try{
      return makeTextDocument();
    }catch( Exception e ){
      return super.toString();
    }
  }
  
  private String id_;
  private String xmlLang_;
  private List content_ = new ArrayList();
  
  /**
   * Check the final specification about <code>FdNotice</code> datatype. This method is executed when casting from <code>FdNotice</code> class up
   * @param element the element object to check.
   */
  public static boolean isMatch( Element element ){ 
    if( !URelaxer.isTargetElement( element, "notice" ) ){ return false; }
    RStack target = new RStack( element );
    for(;;){
      // okSequence
      boolean	$match$ = false;
      if( RString.isMatch( target ) ){
        $match$ = true;
      }
      for(;;){
        // okChoice
        // 0
        if( FdImg.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        // 1
        if( FdIcon.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        // 2
        if( FdLink.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        // 3
        if( FdJump.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        // 4
        if( FdFork.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        // 5
        if( FdAcronym.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        // 6
        if( FdStrong.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        // 7
        if( FdEm.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        // 8
        if( FdCode.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        // 9
        if( FdSub.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        // 10
        if( FdSup.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        // 11
        if( FdBr.isMatchHungry( target ) ){
          $match$ = true;
          continue;
        }
        break;
      }
      if( !target.isEmptyElement() ){ return false; } 
      break;
    }
    return true;
  }
  
  /**
   * Check the final specification about <code>FdNotice</code> datatype. This method is executed when casting from <code>FdNotice</code> class up
   * @param stack the element reference stack to check.
   */
  public static boolean isMatch( RStack stack ){ 
    Element element = stack.peekElement();
    if( null == element ){ return false; }
    return isMatch( element );
  }
  
  /**
   * Check the final specification about <code>FdNotice</code> datatype. This method is executed when casting from <code>FdNotice</code> class up
   * @param stack the element reference stack to check.
   */
  public static boolean isMatchHungry( RStack stack ){ 
    Element element = stack.peekElement();
    if( null == element ){ return false; }
    if( isMatch( element ) ){
      stack.popElement();
      return true;
    }
    return false;
  }

}
