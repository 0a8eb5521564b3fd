/*
 * Models a "ul" list as three optional attributes, id, xml:lang and spacing, plus an ordered list
 * of child items, and converts that model to and from XML. Every parsing entry point ends in init.
 * Files, URLs, streams, readers and system ids are parsed by UJAXP into a document, and that
 * document's root element is what gets read. init takes the attributes, then consumes child
 * elements from an RStack for as long as each matches ol, ul, li or dl. Output goes to a DOM tree
 * through makeElement or to text through makeTextElement; each writes the attributes that are set
 * and then asks every child, in list order, to write itself.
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

public class FtUl implements Serializable, Cloneable,
  IFtUlChoice,
  IFtFlowMixed,
  IFtFlowMixedChoice,
  IFtOlChoice,
  IFtBodyChoice,
  IFtSectionChoice
{
  /**
   * Known values for the spacing attribute; setSpacing and init accept any string, and nothing
   * here compares spacing_ with these.
   */
  public final static String SPACING_NORMAL = "normal";
  public final static String SPACING_COMPACT = "compact";

  /**
   * A null attribute field means the attribute is absent, so makeElement and every makeTextElement
   * leave it out.
   */
  private String id_;
  private String xmlLang_;
  private String spacing_;
  /**
   * Holds IFtUlChoice objects in document order. Every add path takes that type, so the casts on
   * read hold.
   */
  private List content_ = new ArrayList();

  public FtUl()
  {
  }

  public FtUl( FtUl a_FdUl )
  {
    setup( a_FdUl );
  }

  /**
   * Takes the next child element off the given stack, passing over text before it, so a parent's
   * parse moves on to its following child. The caller should check isMatch first: an exhausted
   * stack yields null here, and init then throws NullPointerException when it builds its stack.
   */
  public FtUl( RStack a_rstack )
  {
    setup( a_rstack );
  }

  /**
   * The root element is read whatever its name; no check is made that it is a ul.
   */
  public FtUl( Document a_document )
  {
    setup( a_document.getDocumentElement() );
  }

  public FtUl( Element a_element )
  {
    setup( a_element );
  }

  public FtUl( File a_file )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_file );
  }

  public FtUl( String a_systemId )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_systemId );
  }

  public FtUl( URL a_url )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_url );
  }

  public FtUl( InputStream a_inputStream )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_inputStream );
  }

  public FtUl( InputSource a_inputSource )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_inputSource );
  }

  public FtUl( Reader a_reader )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_reader );
  }

  /**
   * Strings are copied by reference and each child is replaced by its own clone, so later edits to
   * either list do not reach the other; a null child in the source throws NullPointerException at
   * the clone call.
   */
  public void setup( FtUl a_FdUl )
  {
    setId( a_FdUl.getId() );
    setXmlLang( a_FdUl.getXmlLang() );
    setSpacing( a_FdUl.getSpacing() );
    content_.clear();
    for( int i = 0, size = a_FdUl.content_.size();; ) {
      if( i >= size )
        break; // Done.
      addContent( (IFtUlChoice) a_FdUl.getContent( i ).clone() );
      ++i;
    }
  }

  public void setup( Document a_document )
  {
    setup( a_document.getDocumentElement() );
  }

  public void setup( Element a_element )
  {
    init( a_element );
  }

  public void setup( RStack a_rstack )
  {
    init( a_rstack.popElement() );
  }

  private void init( Element a_element )
  {
    // The stack is local to this call and holds this element's children. The ul child constructor,
    // like setup(RStack), pops its element from it, so the next test sees the following child.
    RStack rstack = new RStack( a_element );

    id_ = URelaxer.getAttributePropertyAsString( a_element, "id" );
    xmlLang_ = URelaxer.getAttributePropertyAsString( a_element, "xml:lang" );
    spacing_ = URelaxer.getAttributePropertyAsString( a_element, "spacing" );
    // Cleared first so that calling setup again on a used object replaces its children rather than
    // appending to them.
    content_.clear();
    // Each round tries ol, ul, li and dl in that order against the next child element and builds
    // the first that matches. The loop ends at the first child element that none of them accepts,
    // or when no element is left; elements after that point are not read. isMatch on the whole
    // element rejects such leftovers, so callers that test first do not pass them here.
    for(;;) {
      if( FtOl.isMatch( rstack ) ) {
        addContent( new FtOl( rstack ) );
        continue;
      }
      // A nested list recurses: FtUl.isMatch checks the whole subtree, then the new FtUl pops that
      // element and parses it with a stack of its own.
      if( FtUl.isMatch( rstack ) ) {
        addContent( new FtUl( rstack ) );
        continue;
      }
      if( FtLi.isMatch( rstack ) ) {
        addContent( new FtLi( rstack ) );
        continue;
      }
      if( FtDl.isMatch( rstack ) ) {
        addContent( new FtDl( rstack ) );
        continue;
      }
      break; // No further list child.
    }
  }

  /**
   * Goes through the copy constructor, so the clone holds clones of every child rather than the
   * same child objects.
   */
  public Object clone()
  {
    return new FtUl( this );
  }

  /**
   * When given a Document, the ul becomes its root. The owner document is taken from the node
   * itself in that case because getOwnerDocument returns null for a Document.
   */
  public void makeElement( Node a_node )
  {
    Document document;

    if( a_node instanceof Document ) {
      document = (Document) a_node;
    } else {
      document = a_node.getOwnerDocument();
    }

    Element element = document.createElement( "ul" );
    if( id_ != null )
      URelaxer.setAttributePropertyByString( element, "id", id_ );
    if( xmlLang_ != null )
      URelaxer.setAttributePropertyByString( element, "xml:lang", xmlLang_ );
    if( spacing_ != null )
      URelaxer.setAttributePropertyByString( element, "spacing", spacing_ );
    // Each child appends its own nodes under element, so the output order follows list order;
    // element is attached to a_node only after all children are built.
    for( int i = 0, size = content_.size();; ) {
      if( i >= size )
        break; // Done.
      IFtUlChoice fdUlChoice = (IFtUlChoice) content_.get( i );
      fdUlChoice.makeElement( element );
      ++i;
    }

    a_node.appendChild( element );
  }

  public void setup( File a_file )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    // The file goes through its URL, which UJAXP opens as a stream and parses with the URL as
    // system id.
    setup( a_file.toURL() );
  }

  public void setup( String a_systemId )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    // UJAXP reads the string as a URI when it has a scheme of two or more characters, and
    // otherwise as a file path, so C:/list.xml, whose scheme would be one letter, is opened as a
    // file; 0 asks for its plain non-validating parse.
    setup( UJAXP.getDocument( a_systemId, 0 ) );
  }

  public void setup( URL a_url )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( UJAXP.getDocument( a_url, 0 ) );
  }

  public void setup( InputStream a_inputStream )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( UJAXP.getDocument( a_inputStream, 0 ) );
  }

  public void setup( InputSource a_inputSource )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( UJAXP.getDocument( a_inputSource, 0 ) );
  }

  public void setup( Reader a_reader )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( UJAXP.getDocument( a_reader, 0 ) );
  }

  /**
   * The ul becomes the root of a new empty document.
   */
  public Document makeDocument()
    throws
      ParserConfigurationException
  {
    Document document = UJAXP.makeDocument();

    makeElement( document );

    return document;
  }

  public String getId()
  {
    return id_;
  }

  public void setId( String aId )
  {
    id_ = aId;
  }

  public String getXmlLang()
  {
    return xmlLang_;
  }

  public void setXmlLang( String aXmlLang )
  {
    xmlLang_ = aXmlLang;
  }

  public String getSpacing()
  {
    return spacing_;
  }

  public void setSpacing( String aSpacing )
  {
    spacing_ = aSpacing;
  }

  /**
   * Returns a new array on each call; replacing array slots does not change this list, but the
   * items themselves are shared.
   */
  public IFtUlChoice[] getContent()
  {
    IFtUlChoice[] array = new IFtUlChoice[content_.size()];
    return (IFtUlChoice[]) content_.toArray( array );
  }

  /**
   * The list is cleared before the array is read, so a null array throws NullPointerException and
   * leaves the content empty.
   */
  public void setContent( IFtUlChoice[] a_content )
  {
    content_.clear();
    for( int i = 0; i < a_content.length; ++i )
      addContent( a_content[i] );
  }

  public void setContent( IFtUlChoice a_fdUlChoice )
  {
    content_.clear();
    addContent( a_fdUlChoice );
  }

  /**
   * There is no null check: a null item is stored, and it then makes makeElement, makeTextElement
   * and clone throw NullPointerException.
   */
  public void addContent( IFtUlChoice a_fdUlChoice )
  {
    content_.add( a_fdUlChoice );
  }

  public void addContent( IFtUlChoice[] a_content )
  {
    for( int i = 0; i < a_content.length; ++i )
      addContent( a_content[i] );
  }

  public int sizeContent()
  {
    return content_.size();
  }

  /**
   * The index must lie from 0 to sizeContent() minus one, as for List.get.
   */
  public IFtUlChoice getContent( int i )
  {
    return (IFtUlChoice) content_.get( i );
  }

  public void setContent( int i, IFtUlChoice a_fdUlChoice )
  {
    content_.set( i, a_fdUlChoice );
  }

  /**
   * The index may equal sizeContent() to append at the end; later items shift up by one.
   */
  public void addContent( int i, IFtUlChoice a_fdUlChoice )
  {
    content_.add( i, a_fdUlChoice );
  }

  public void removeContent( int i )
  {
    content_.remove( i );
  }

  /**
   * Removes only the first item equal to the argument under its equals method; nothing happens
   * when no item is equal.
   */
  public void removeContent( IFtUlChoice a_fdUlChoice )
  {
    content_.remove( a_fdUlChoice );
  }

  public void clearContent()
  {
    content_.clear();
  }

  /**
   * The text is the ul element alone, with no XML declaration.
   */
  public String makeTextDocument()
  {
    StringBuffer stringBuffer = new StringBuffer();

    makeTextElement( stringBuffer );

    return new String( stringBuffer );
  }

  /**
   * Example: with id "a", spacing "compact" and no items, the output is <ul id="a"
   * spacing="compact"></ul>. Attributes always come in the order id, xml:lang, spacing, however
   * they were set.
   */
  public void makeTextElement( StringBuffer a_stringBuffer )
  {
    a_stringBuffer.append( "<ul" );
    if( id_ != null ) {
      a_stringBuffer.append( " id=\"" );
      a_stringBuffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
      a_stringBuffer.append( "\"" );
    }
    if( xmlLang_ != null ) {
      a_stringBuffer.append( " xml:lang=\"" );
      a_stringBuffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
      a_stringBuffer.append( "\"" );
    }
    if( spacing_ != null ) {
      a_stringBuffer.append( " spacing=\"" );
      a_stringBuffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getSpacing() ) ) );
      a_stringBuffer.append( "\"" );
    }
    // This pass runs before ">", so whatever the children write lands inside the ul start tag. An
    // FtUl child writes nothing there.
    for( int i = 0, length = content_.size();; ++i ) {
      if( i >= length )
        break; // Done.
      IFtUlChoice fdUlChoice = (IFtUlChoice) content_.get( i );
      fdUlChoice.makeTextAttribute( a_stringBuffer );
    }
    a_stringBuffer.append( ">" );
    // The second pass writes each item's element text between the start and end tags, in list
    // order.
    for( int i = 0, length = content_.size();; ++i ) {
      if( i >= length )
        break; // Done.
      IFtUlChoice fdUlChoice = (IFtUlChoice) content_.get( i );
      fdUlChoice.makeTextElement( a_stringBuffer );
    }
    a_stringBuffer.append( "</ul>" );
  }

  /**
   * Gives the same output as the StringBuffer form; an IOException from the writer stops the
   * method partway, leaving part of the element already written.
   */
  public void makeTextElement( Writer a_stringBuffer )
    throws
      IOException
  {
    a_stringBuffer.write( "<ul" );
    if( id_ != null ) {
      a_stringBuffer.write( " id=\"" );
      a_stringBuffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
      a_stringBuffer.write( "\"" );
    }
    if( xmlLang_ != null ) {
      a_stringBuffer.write( " xml:lang=\"" );
      a_stringBuffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
      a_stringBuffer.write( "\"" );
    }
    if( spacing_ != null ) {
      a_stringBuffer.write( " spacing=\"" );
      a_stringBuffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getSpacing() ) ) );
      a_stringBuffer.write( "\"" );
    }
    for( int i = 0, length = content_.size();; ++i ) {
      if( i >= length )
        break; // Done.
      IFtUlChoice fdUlChoice = (IFtUlChoice) content_.get( i );
      fdUlChoice.makeTextAttribute( a_stringBuffer );
    }
    a_stringBuffer.write( ">" );
    for( int i = 0, length = content_.size();; ++i ) {
      if( i >= length )
        break; // Done.
      IFtUlChoice fdUlChoice = (IFtUlChoice) content_.get( i );
      fdUlChoice.makeTextElement( a_stringBuffer );
    }
    a_stringBuffer.write( "</ul>" );
  }

  /**
   * Gives the same output again; PrintWriter reports write errors through checkError rather than
   * by throwing.
   */
  public void makeTextElement( PrintWriter a_stringBuffer )
  {
    a_stringBuffer.print( "<ul" );
    if( id_ != null ) {
      a_stringBuffer.print( " id=\"" );
      a_stringBuffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
      a_stringBuffer.print( "\"" );
    }
    if( xmlLang_ != null ) {
      a_stringBuffer.print( " xml:lang=\"" );
      a_stringBuffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
      a_stringBuffer.print( "\"" );
    }
    if( spacing_ != null ) {
      a_stringBuffer.print( " spacing=\"" );
      a_stringBuffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getSpacing() ) ) );
      a_stringBuffer.print( "\"" );
    }
    for( int i = 0, length = content_.size();; ++i ) {
      if( i >= length )
        break; // Done.
      IFtUlChoice fdUlChoice = (IFtUlChoice) content_.get( i );
      fdUlChoice.makeTextAttribute( a_stringBuffer );
    }
    a_stringBuffer.print( ">" );
    for( int i = 0, length = content_.size();; ++i ) {
      if( i >= length )
        break; // Done.
      IFtUlChoice fdUlChoice = (IFtUlChoice) content_.get( i );
      fdUlChoice.makeTextElement( a_stringBuffer );
    }
    a_stringBuffer.print( "</ul>" );
  }

  public void makeTextAttribute( StringBuffer a_stringBuffer )
  {
  }

  public void makeTextAttribute( Writer a_stringBuffer )
    throws
      IOException
  {
  }

  public void makeTextAttribute( PrintWriter a_stringBuffer )
  {
  }

  public String getIdAsString()
  {
    return URelaxer.getString( getId() );
  }

  public String getXmlLangAsString()
  {
    return URelaxer.getString( getXmlLang() );
  }

  public String getSpacingAsString()
  {
    return URelaxer.getString( getSpacing() );
  }

  /**
   * Stores the string unchanged, exactly as setId does.
   */
  public void setIdByString( String aString )
  {
    setId( aString );
  }

  public void setXmlLangByString( String aString )
  {
    setXmlLang( aString );
  }

  public void setSpacingByString( String aString )
  {
    setSpacing( aString );
  }

  /**
   * Falls back to Object's form when building the text throws, for example on a null item.
   */
  public String toString()
  {
    String toStringResult;

    try {
      toStringResult = makeTextDocument();
    } catch( Exception exception ) {
      toStringResult = super.toString();
    }

    return toStringResult;
  }

  /**
   * Checks the element name through URelaxer.isTargetElement, then checks the children on a
   * private stack, so no caller's stack is moved; text children are ignored. Example: <ul/> or a
   * ul holding only text fails the first test. <ul><ul><li/></ul></ul> passes when the li matches
   * FtLi, since the outer child is accepted by a recursive check of the inner ul.
   */
  public static boolean isMatch( Element a_element )
  {
    if( !URelaxer.isTargetElement( a_element, "ul" ) )
      return false;

    RStack rstack = new RStack( a_element );
    boolean result = false;

    // At least one list child is required.
    if( FtOl.isMatchHungry( rstack ) )
      result = true;
    else if( FtUl.isMatchHungry( rstack ) )
      result = true;
    else if( FtLi.isMatchHungry( rstack ) )
      result = true;
    else if( FtDl.isMatchHungry( rstack ) )
      result = true;
    else
      return false;

    // Consumes every further matching child; isMatchHungry pops only on a match, so a failed test
    // leaves the element in place for the next kind.
    for(;;) {
      if( FtOl.isMatchHungry( rstack ) )
        result = true;
      else if( FtUl.isMatchHungry( rstack ) )
        result = true;
      else if( FtLi.isMatchHungry( rstack ) )
        result = true;
      else if( FtDl.isMatchHungry( rstack ) )
        result = true;
      else
        break;
    }

    // An element that none of the four kinds accepted is still on the stack, so the whole ul is
    // rejected.
    if( !rstack.isEmptyElement() )
      return false;

    return true;
  }

  /**
   * Peeks at the next element without popping, so the stack is unchanged; text is passed over, and
   * an exhausted stack gives false.
   */
  public static boolean isMatch( RStack a_rstack )
  {
    Element element = a_rstack.peekElement();

    if( element == null )
      return false;

    return isMatch( element );
  }

  /**
   * Pops the element only when it matches, so a false result leaves the stack as it was.
   */
  public static boolean isMatchHungry( RStack a_rstack )
  {
    Element element = a_rstack.peekElement();

    if( element == null )
      return false;

    if( isMatch( element ) ) {
      a_rstack.popElement();
      return true;
    }

    return false;
  }
}
