/*
 * Holds a single `type` element (its text content plus optional `id` and `xml:lang` attributes)
 * and converts it between several forms: a DOM element, a parsed XML source, a copy of another
 * instance, and serialized text. Every parsing entry point parses the input into a DOM `Document`,
 * then passes its root element to `init`, which reads the three values into fields. Output goes
 * the other way: `makeElement` builds a DOM node from the fields, and `makeTextElement` writes the
 * same element as markup. The static `isMatch` methods let a parent decide whether the next child
 * on an `RStack` is a `type` element before building one from it.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FdType implements Serializable, Cloneable
{
  /**
   * Text content of the element; any of the three fields may be null when the source had no such
   * value or a setter was given null.
   */
  private String content_;
  private String id_;
  private String xmlLang_;

  public FdType()
  {
  }

  public FdType( FdType a_FdType )
  {
    setup( a_FdType );
  }

  /**
   * Builds from the element on top of the caller's stack and pops it, so the caller's stack moves
   * past this element.
   */
  public FdType( RStack a_rstack )
  {
    setup( a_rstack );
  }

  /**
   * Only the document's root element is read; the document must therefore have `type` as its root.
   */
  public FdType( Document a_document )
  {
    setup( a_document.getDocumentElement() );
  }

  public FdType( Element a_element )
  {
    setup( a_element );
  }

  public FdType( File a_file )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_file );
  }

  /**
   * The string is treated as a system identifier that `UJAXP` parses, not as XML text.
   */
  public FdType( String a_systemId )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_systemId );
  }

  public FdType( URL a_url )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_url );
  }

  public FdType( InputStream a_inputStream )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_inputStream );
  }

  public FdType( InputSource a_inputSource )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_inputSource );
  }

  public FdType( Reader a_reader )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_reader );
  }

  /**
   * Copies the three field references; strings are immutable, so the copy and the source never
   * affect each other through them.
   */
  public void setup( FdType a_FdType )
  {
    setContent( a_FdType.getContent() );
    setId( a_FdType.getId() );
    setXmlLang( a_FdType.getXmlLang() );
  }

  public void setup( Document a_document )
  {
    setup( a_document.getDocumentElement() );
  }

  public void setup( Element a_element )
  {
    init( a_element );
  }

  /**
   * Consumes one element from the stack, unlike `isMatch`, which only peeks.
   */
  public void setup( RStack a_rstack )
  {
    init( a_rstack.popElement() );
  }

  /**
   * Overwrites all three fields, so calling `setup` again on a filled instance replaces every
   * value rather than merging.
   */
  private void init( Element a_element )
  {
    RStack rstack = new RStack( a_element );

    content_ = URelaxer.getElementPropertyAsString( a_element );
    id_ = URelaxer.getAttributePropertyAsString( a_element, "id" );
    xmlLang_ = URelaxer.getAttributePropertyAsString( a_element, "xml:lang" );
  }

  public Object clone()
  {
    return new FdType( this );
  }

  /**
   * Builds a `type` element from the fields and appends it as the last child of `a_node`.
   */
  public void makeElement( Node a_node )
  {
    Document document;

    // A `Document` has no owner document of its own, so it is used directly; any other node
    // supplies the document that must create the element.
    if( a_node instanceof Document ) {
      document = (Document) a_node;
    } else {
      document = a_node.getOwnerDocument();
    }

    Element element = document.createElement( "type" );
    URelaxer.setElementPropertyByString( element, content_ );
    // Null attributes are left out rather than written as empty values.
    if( id_ != null )
      URelaxer.setAttributePropertyByString( element, "id", id_ );
    if( xmlLang_ != null )
      URelaxer.setAttributePropertyByString( element, "xml:lang", xmlLang_ );

    a_node.appendChild( element );
  }

  public void setup( File a_file )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    setup( a_file.toURL() );
  }

  public void setup( String a_systemId )
    throws
      IOException,
      SAXException,
      ParserConfigurationException
  {
    // Parses, then goes through the `Document` overload, so only the root element is read.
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
   * Creates an empty document and attaches the element as its root.
   */
  public Document makeDocument()
    throws
      ParserConfigurationException
  {
    Document document = UJAXP.makeDocument();

    makeElement( document );

    return document;
  }

  public String getContent()
  {
    return content_;
  }

  public void setContent( String aContent )
  {
    content_ = aContent;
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

  /**
   * Returns only the element markup, with no XML declaration in front.
   */
  public String makeTextDocument()
  {
    StringBuffer stringBuffer = new StringBuffer();

    makeTextElement( stringBuffer );

    return new String( stringBuffer );
  }

  /**
   * Attribute values are escaped for double quotes and content is escaped as character data. For
   * example, with `id_` set to `t1`, `xmlLang_` null and content `abc`, the output is `<type
   * id="t1">`, then the escaped content, then `</type>`.
   */
  public void makeTextElement( StringBuffer a_stringBuffer )
  {
    a_stringBuffer.append( "<type" );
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
    a_stringBuffer.append( ">" );
    a_stringBuffer.append( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );
    a_stringBuffer.append( "</type>" );
  }

  /**
   * Same output as the `StringBuffer` version; any `IOException` from the writer stops the output
   * partway.
   */
  public void makeTextElement( Writer a_stringBuffer )
    throws
      IOException
  {
    a_stringBuffer.write( "<type" );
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
    a_stringBuffer.write( ">" );
    a_stringBuffer.write( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );
    a_stringBuffer.write( "</type>" );
  }

  /**
   * Same output again; `PrintWriter` does not throw on write errors, so failures are only seen
   * through its own error flag.
   */
  public void makeTextElement( PrintWriter a_stringBuffer )
  {
    a_stringBuffer.print( "<type" );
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
    a_stringBuffer.print( ">" );
    a_stringBuffer.print( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );
    a_stringBuffer.print( "</type>" );
  }

  /**
   * Writes nothing; a parent calls this while building its start tag, so this element adds no
   * attributes to the parent.
   */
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

  public String getContentAsString()
  {
    return URelaxer.getString( getContent() );
  }

  public String getIdAsString()
  {
    return URelaxer.getString( getId() );
  }

  public String getXmlLangAsString()
  {
    return URelaxer.getString( getXmlLang() );
  }

  public void setContentByString( String aString )
  {
    setContent( aString );
  }

  public void setIdByString( String aString )
  {
    setId( aString );
  }

  public void setXmlLangByString( String aString )
  {
    setXmlLang( aString );
  }

  /**
   * Falls back to `Object.toString` if building the markup throws any exception.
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
   * Returns true only for an element accepted as `type` whose stack of child elements reports
   * itself empty.
   */
  public static boolean isMatch( Element a_element )
  {
    if( !URelaxer.isTargetElement( a_element, "type" ) )
      return false;

    RStack rstack = new RStack( a_element );
    boolean result = false;

    if( !rstack.isEmptyElement() )
      return false;

    return true;
  }

  public static boolean isMatch( RStack a_rstack )
  {
    Element element = a_rstack.peekElement();

    if( element == null )
      return false;

    return isMatch( element );
  }

  /**
   * On a match, pops the element so the caller's stack advances; otherwise leaves the stack
   * untouched and returns false.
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
