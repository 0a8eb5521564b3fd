/*
 * Maps a "type" XML element to an object holding its character content and its optional "id" and
 * "xml:lang" attributes. Every file, URI, URL, stream, InputSource and Reader input is parsed into
 * a DOM Document by UJAXP and then passes through setup(Document), setup(Element) and init, which
 * fill the three fields. Output goes either to DOM, through makeElement and makeDocument, or to
 * text, through the makeTextElement overloads. The static isMatch and isMatchHungry methods test
 * the element on top of an RStack, and the hungry form also consumes that element when it matches.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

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

public class FcType 
		implements Serializable, Cloneable
{

	public FcType()
	{
	}

	public FcType
		( FcType source )
	{
		// Delegates to setup(FcType), so the new object gets the source's three field values.
		setup( source );
	}

	public FcType
		( RStack stack )
	{
		// Goes through setup(RStack), which pops the element, so the caller's stack moves past
		// this "type" element.
		setup( stack );
	}

	public FcType	
			( Document doc )
	{
		Element element = doc.getDocumentElement();
		setup( element );
	}

	public FcType	
			( Element element )
	{
		setup( element );
	}

	public FcType
		( File file )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( file );
	}

	public FcType
		( String uri )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( uri );
	}

	public FcType
		( URL url )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( url );
	}

	public FcType
		( InputStream in )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( in );
	}

	public FcType
		( InputSource is )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( is );
	}

	public FcType
		( Reader reader )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( reader );
	}

	public void setup
		( FcType source )
	{
		// Only references are copied, which is enough here because all three fields are immutable
		// Strings; clone() relies on this.
		setContent( source.getContent() );
		setId( source.getId() );
		setXmlLang( source.getXmlLang() );
	}

	public void setup
		( Document doc )
	{
		Element element = doc.getDocumentElement();
		setup( element );
	}

	public void setup
		( Element element )
	{
		init( element );
	}

	public void setup
		( RStack stack )
	{
		// The pop consumes the top element, so a parent walking its children with the same stack
		// sees the next sibling afterwards.
		Element element = stack.popElement();
		init( element );
	}

	private void init
		( Element element )
	{
		RStack stack = new RStack( element );
		// Content comes from the element's character data, and id and xml:lang come from
		// attributes, all read through URelaxer.
		content_ = URelaxer.getElementPropertyAsString( element );
		id_ = URelaxer.getAttributePropertyAsString( element, "id" );
		xmlLang_ = URelaxer.getAttributePropertyAsString( element, "xml:lang" );
	}

	public Object clone()
	{
		// Builds the copy with the copy constructor instead of super.clone().
		FcType newObject = new FcType( this );
		return newObject;
	}

	public void makeElement
		( Node parent )
	{
		final String $tagName$ = "type";
		Document doc;
		// A Document is used directly because DOM gives a Document a null owner document.
		if ( parent instanceof Document ) {
			doc = (Document)parent;
		}
		else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement( $tagName$ );
		URelaxer.setElementPropertyByString
					( element, content_ );
		// Attributes are written only for non-null fields, so a null id or xml:lang adds no
		// attribute; the content above is set unconditionally.
		if ( id_ != null ) {
			URelaxer.setAttributePropertyByString
					( element, "id", id_ );
		}
		if ( xmlLang_ != null ) {
			URelaxer.setAttributePropertyByString
					( element, "xml:lang", xmlLang_ );
		}
		Node child = element;
		// The element is appended to the parent only after its content and attributes are set.
		parent.appendChild( child );
	}

	public void setup
		( File file )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		// A File is turned into a URL and then read like any other URL.
		URL url = file.toURL();
		setup( url );
	}

	public void setup
		( String uri )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		// The URI is parsed into a Document, which then follows the same DOM path as
		// setup(Document).
		Document doc = UJAXP.getDocument( uri, 0 );
		setup( doc );
	}

	public void setup
		( URL url )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		Document doc = UJAXP.getDocument( url, 0 );
		setup( doc );
	}

	public void setup
		( InputStream in )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		Document doc = UJAXP.getDocument( in, 0 );
		setup( doc );
	}

	public void setup
		( InputSource is )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		Document doc = UJAXP.getDocument( is, 0 );
		setup( doc );
	}

	public void setup
		( Reader reader )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		Document doc = UJAXP.getDocument( reader, 0 );
		setup( doc );
	}

	public Document makeDocument()
		throws 
		ParserConfigurationException
	{
		// The "type" element becomes the root of a fresh Document.
		Document newDoc = UJAXP.makeDocument();
		makeElement( newDoc );
		return newDoc;
	}

	public String getContent()
	{
		return content_;
	}

	public void setContent
		( String content )
	{
		content_ = content;
	}

	public String getId()
	{
		return id_;
	}

	public void setId
		( String id )
	{
		id_ = id;
	}

	public String getXmlLang()
	{
		return xmlLang_;
	}

	public void setXmlLang
		( String xmlLang )
	{
		xmlLang_ = xmlLang;
	}

	public String makeTextDocument()
	{
		// Only the element's markup is produced, with no XML declaration. For example, content
		// "x", id "t1" and a null xml:lang, none needing escapes, give <type id="t1">x</type>.
		StringBuffer buffer = new StringBuffer();
		makeTextElement( buffer );
		String document = new String( buffer );
		return document;
	}

	public void makeTextElement
		( StringBuffer buffer )
	{
		final String $$tagName$$ = "type";
		buffer.append( "<" + $$tagName$$ );
		if ( id_ != null ) {
			// The value is passed through getString and escapeAttrQuot and then wrapped in double
			// quotes.
			buffer.append( " " + "id" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) + "\"" );
		}
		if ( xmlLang_ != null ) {
			buffer.append( " " + "xml:lang" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) + "\"" );
		}
		buffer.append( ">" );
		// Content is written even when it is null, after getString and escapeCharData.
		buffer.append( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );

		buffer.append( "</" + $$tagName$$ + ">" );
		return;
	}

	public void makeTextElement
		( Writer buffer )
		throws IOException
	{
		final String $$tagName$$ = "type";
		// Produces the same text as the StringBuffer overload, but an IOException from the Writer
		// ends the call and leaves partial output.
		buffer.write( "<" + $$tagName$$ );
		if ( id_ != null ) {
			buffer.write( " " + "id" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) + "\"" );
		}
		if ( xmlLang_ != null ) {
			buffer.write( " " + "xml:lang" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) + "\"" );
		}
		buffer.write( ">" );
		buffer.write( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );
		buffer.write( "</" + $$tagName$$ + ">" );
		return;
	}

	public void makeTextElement
		( PrintWriter buffer )
	{
		final String $$tagName$$ = "type";
		// Same text again; PrintWriter throws no IOException and records errors for checkError
		// instead.
		buffer.print( "<" + $$tagName$$ );
		if ( id_ != null ) {
			buffer.print( " " + "id" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) + "\"" );
		}
		if ( xmlLang_ != null ) {
			buffer.print( " " + "xml:lang" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) + "\"" );
		}
		buffer.print( ">" );
		buffer.print( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );
		buffer.print( "</" + $$tagName$$ + ">" );
		return;
	}

	public void makeTextAttribute
		( StringBuffer buffer )
	{
	}

	public void makeTextAttribute
		( Writer buffer )
		throws IOException
	{
	}

	public void makeTextAttribute
		( PrintWriter buffer )
	{
	}

	public String getContentAsString()
	{
		// Each *AsString getter returns its field through URelaxer.getString.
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

	public void setContentByString
		( String string )
	{
		// Each *ByString setter stores the string unchanged.
		setContent( string );
	}

	public void setIdByString
		( String string )
	{
		setId( string );
	}

	public void setXmlLangByString
		( String string )
	{
		setXmlLang( string );
	}

	public String toString()
	{
		try {
			// Returns the text serialization; if building it throws anything, Object's default
			// toString is returned instead.
			String document = makeTextDocument();
			return document;
		}
		catch ( Exception e ) {
			return super.toString();
		}
	}

	/**
	 * Tag Match
	 */
	public static boolean isMatch
		( Element element )
	{
		final String $$tagName$$ = "type";
		// The name check comes first, so any other element is rejected before its contents are
		// looked at.
		if ( ! URelaxer.isTargetElement( element, $$tagName$$ ) ) {
			return false;
		}
		RStack target;
		// The element is accepted only when an RStack built over it reports isEmptyElement.
		target = new RStack( element );
		boolean $match$;
		$match$ = false;
		if ( ! target.isEmptyElement() ) {
			return false;
		}
		return true;
	}

	/**
	 * Tag Match
	 */
	public static boolean isMatch
		( RStack stack )
	{
		// Peeking leaves the stack unchanged; an empty top gives false.
		Element element = stack.peekElement();
		if ( element == null ) {
			return false;
		}
		return isMatch( element );
	}

	/**
	 * Tag Match
	 */
	public static boolean isMatchHungry
		( RStack stack )
	{
		Element element = stack.peekElement();
		if ( element == null ) {
			return false;
		}
		// The element is popped only on a match, so a failed test leaves the stack as it was for
		// the next candidate.
		if ( isMatch( element ) ) {
			stack.popElement();
			return true;
		}
		return false;
	}

	/**
	 * CharData
	 */
	private String content_;

	/**
	 * String
	 */
	private String id_;

	/**
	 * xml:lang
	 */
	private String xmlLang_;

}
