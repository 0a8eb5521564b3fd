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

public class FtFixme
implements Serializable,Cloneable,
			IFtSectionChoice,
			IFtFlowMixed,
			IFtFlowMixedChoice,
			IFtBodyChoice
{
	/**
	 * author_, id_ and xmlLang_ hold the author, id and xml:lang attributes; a null value means
	 * the attribute is left out when writing.
	 */
	private String		author_;
	private String		id_;
	private String		xmlLang_;
	/**
	 * Ordered child items; only the typed add and set methods put items in, and every reader casts
	 * them back to IFtContentMixMixed.
	 */
	private List		content_			= new ArrayList();

	public FtFixme()
	{
		super();
		// Only author starts as the empty string, while id and xml:lang stay null, so a fresh
		// instance writes author="" and leaves out the other two attributes.
		author_			= "";
	}

	public FtFixme( FtFixme source )
	{
		super();
		setup( source );
	}

	public FtFixme( RStack stack )
	{
		super();
		setup( stack );
	}

	public FtFixme( Document doc )
	{
		super();
		setup( doc.getDocumentElement() );
	}

	public FtFixme( Element element )
	{
		super();
		setup( element );
	}

	public FtFixme( File file ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( file );
	}

	public FtFixme( String uri ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( uri );
	}

	public FtFixme( URL url ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( url );
	}

	public FtFixme( InputStream in ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( in );
	}

	public FtFixme( InputSource is ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( is );
	}

	public FtFixme( Reader reader ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( reader );
	}

	/**
	 * Replaces rather than merges, since content is cleared first; attribute strings are shared,
	 * but each content item is cloned, so later edits to the source's items do not reach this
	 * copy.
	 */
	public void setup( FtFixme source )
	{
		setAuthor( source.getAuthor() );
		setId( source.getId() );
		setXmlLang( source.getXmlLang() );
		content_.clear();
		for( int i=0,size=source.content_.size(); i<size; i++ )
			addContent( (IFtContentMixMixed)source.getContent(i).clone() );
	}

	public void setup( Document doc )
	{
		setup( doc.getDocumentElement() );
	}

	public void setup( Element element )
	{
		init( element );
	}

	/**
	 * Uses popElement, where isMatch only peeks, so the caller's stack moves past this element.
	 */
	public void setup( RStack stack )
	{
		init( stack.popElement() );
	}

	private void init( Element element )
	{
		// A separate RStack built from this element; child items are read from it, never from the
		// caller's stack.
		RStack		stack				= new RStack( element );

		author_			= URelaxer.getAttributePropertyAsString( element,"author" );
		id_			= URelaxer.getAttributePropertyAsString( element,"id" );
		xmlLang_			= URelaxer.getAttributePropertyAsString( element,"xml:lang" );
		content_.clear();
		// Tries the types in this fixed order and starts again at RString after each hit; the loop
		// ends at the first point where no type matches, and nothing after that point is read.
		for( ;; ){
			if(RString.isMatch( stack )){
				addContent( new RString( stack ) );
				continue;
			}
			if(FtImg.isMatch( stack )){
				addContent( new FtImg( stack ) );
				continue;
			}
			if(FtLink.isMatch( stack )){
				addContent( new FtLink( stack ) );
				continue;
			}
			if(FtJump.isMatch( stack )){
				addContent( new FtJump( stack ) );
				continue;
			}
			if(FtAcronym.isMatch( stack )){
				addContent( new FtAcronym( stack ) );
				continue;
			}
			if(FtStrong.isMatch( stack )){
				addContent( new FtStrong( stack ) );
				continue;
			}
			if(FtCode.isMatch( stack )){
				addContent( new FtCode( stack ) );
				continue;
			}
			if(FtSub.isMatch( stack )){
				addContent( new FtSub( stack ) );
				continue;
			}
			if(FtSup.isMatch( stack )){
				addContent( new FtSup( stack ) );
				continue;
			}
			if(FtEm.isMatch( stack )){
				addContent( new FtEm( stack ) );
				continue;
			}
			if(FtBr.isMatch( stack )){
				addContent( new FtBr( stack ) );
				continue;
			}
			if(FtIcon.isMatch( stack )){
				addContent( new FtIcon( stack ) );
				continue;
			}
			if(FtFork.isMatch( stack )){
				addContent( new FtFork( stack ) );
				continue;
			}
			break;
		}
	}

	/**
	 * Goes through the copy constructor, so the clone gets its own copies of the content items.
	 */
	public Object clone()
	{
		return new FtFixme( this );
	}

	public void makeElement( Node parent )
	{
		Document		doc				= null;
		if( parent instanceof Document )	doc = (Document)parent;
		else							doc = parent.getOwnerDocument();
		Element			element				= doc.createElement( "fixme" );


		// Each attribute is written only when non-null, matching the null-means-absent rule of the
		// fields.
		if( author_ != null )
			URelaxer.setAttributePropertyByString( element,"author",author_ );

		if( id_ != null )
			URelaxer.setAttributePropertyByString( element,"id",id_ );

		if( xmlLang_ != null )
			URelaxer.setAttributePropertyByString( element,"xml:lang",xmlLang_ );
		// Children are built under the new element in list order before that element is attached
		// to the parent.
		for( int i=0,size=content_.size(); i<size; i++ ){
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get( i );
			value.makeElement( element );
		}

		parent.appendChild( element );
	}

	/**
	 * Turns the file into a URL and parses it through the URL overload.
	 */
	public void setup( File file ) throws IOException,SAXException,ParserConfigurationException
	{
		setup( file.toURL() );
	}

	public void setup( String uri ) throws IOException,SAXException,ParserConfigurationException
	{
		setup( UJAXP.getDocument( uri,0 ) );
	}

	public void setup( URL url ) throws IOException,SAXException,ParserConfigurationException
	{
		setup( UJAXP.getDocument( url,0 ) );
	}

	public void setup( InputStream in ) throws IOException,SAXException,ParserConfigurationException
	{
		setup( UJAXP.getDocument( in,0 ) );
	}

	public void setup( InputSource is ) throws IOException,SAXException,ParserConfigurationException
	{
		setup( UJAXP.getDocument( is,0 ) );
	}

	public void setup( Reader reader ) throws IOException,SAXException,ParserConfigurationException
	{
		setup( UJAXP.getDocument( reader,0 ) );
	}

	public Document makeDocument() throws ParserConfigurationException
	{
		Document		doc				= UJAXP.makeDocument();
		makeElement( doc );
		return doc;
	}

	/**
	 * Replaces all content with one RString made from the text; the add variants below append
	 * instead.
	 */
	public void setContent( String value )
	{
		setContent( new RString( value ) );
	}

	public void addContent( String value )
	{
		addContent( new RString( value ) );
	}

	public void setContentByString( String value )
	{
		setContent( new RString( value ) );
	}

	public void addContentByString( String value )
	{
		addContent( new RString( value ) );
	}

	/**
	 * Replaces all content with one RString made from the DOM node.
	 */
	public void setContent( Node value )
	{
		setContent( new RString( value ) );
	}

	public void addContent( Node value )
	{
		addContent( new RString( value ) );
	}

	public String getAuthor()
	{
		return author_;
	}

	public void setAuthor( String author )
	{
		author_	= author;
	}

	public String getId()
	{
		return id_;
	}

	public void setId( String id )
	{
		id_	= id;
	}

	public String getXmlLang()
	{
		return xmlLang_;
	}

	public void setXmlLang( String xmlLang )
	{
		xmlLang_	= xmlLang;
	}

	/**
	 * Returns a new array, so changing the array leaves the list alone, though the items
	 * themselves are shared.
	 */
	public IFtContentMixMixed[] getContent()
	{
		IFtContentMixMixed[]		array				= new IFtContentMixMixed[content_.size()];
		return (IFtContentMixMixed[])content_.toArray( array );
	}

	public void setContent( IFtContentMixMixed[] content )
	{
		content_.clear();
		for( int i=0; i<content.length; i++ )
			addContent( content[i] );
	}

	public void setContent( IFtContentMixMixed content )
	{
		content_.clear();
		addContent( content );
	}

	public void addContent( IFtContentMixMixed content )
	{
		content_.add( content );
	}

	public void addContent( IFtContentMixMixed[] content )
	{
		for( int i=0; i<content.length; i++ )
			addContent( content[i] );
	}

	public int sizeContent()
	{
		return content_.size();
	}

	public IFtContentMixMixed getContent( int index )
	{
		return (IFtContentMixMixed)content_.get( index );
	}

	/**
	 * index must be in 0..size-1, otherwise the list throws IndexOutOfBoundsException.
	 */
	public void setContent( int index,IFtContentMixMixed content )
	{
		content_.set( index,content );
	}

	/**
	 * index may be 0..size; inserting at size appends.
	 */
	public void addContent( int index,IFtContentMixMixed content )
	{
		content_.add( index,content );
	}

	public void removeContent( int index )
	{
		content_.remove( index );
	}

	/**
	 * Removes the first item equal to content, and does nothing if none is equal.
	 */
	public void removeContent( IFtContentMixMixed content )
	{
		content_.remove( content );
	}

	public void clearContent()
	{
		content_.clear();
	}

	public String makeTextDocument()
	{
		StringBuffer		buffer				= new StringBuffer();
		makeTextElement( buffer );
		return new String( buffer );
	}

	public void makeTextElement( StringBuffer buffer )
	{
		buffer.append( "<fixme" );
		if( author_ != null ){
			buffer.append( " author=\"" );
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getAuthor() ) ) );
			buffer.append( "\"" );
		}
		if( id_ != null ){
			buffer.append( " id=\"" );
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
			buffer.append( "\"" );
		}
		if( xmlLang_ != null ){
			buffer.append( " xml:lang=\"" );
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
			buffer.append( "\"" );
		}
		for( int i=0,size=content_.size(); i<size; i++ ){
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get( i );
			value.makeTextAttribute( buffer );
		}
		buffer.append( ">" );
		for( int i=0,size=content_.size(); i<size; i++ ){
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get( i );
			value.makeTextElement( buffer );
		}
		buffer.append( "</fixme>" );
	}

	/**
	 * Same steps as the StringBuffer version; IOException from the writer goes to the caller.
	 */
	public void makeTextElement( Writer buffer ) throws IOException
	{
		buffer.write( "<fixme" );
		if( author_ != null ){
			buffer.write( " author=\"" );
			buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getAuthor() ) ) );
			buffer.write( "\"" );
		}
		if( id_ != null ){
			buffer.write( " id=\"" );
			buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
			buffer.write( "\"" );
		}
		if( xmlLang_ != null ){
			buffer.write( " xml:lang=\"" );
			buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
			buffer.write( "\"" );
		}
		for( int i=0,size=content_.size(); i<size; i++ ){
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get( i );
			value.makeTextAttribute( buffer );
		}
		buffer.write( ">" );
		for( int i=0,size=content_.size(); i<size; i++ ){
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get( i );
			value.makeTextElement( buffer );
		}
		buffer.write( "</fixme>" );
	}

	/**
	 * Same steps as the StringBuffer version, printed to a PrintWriter.
	 */
	public void makeTextElement( PrintWriter buffer )
	{
		buffer.print( "<fixme" );
		if( author_ != null ){
			buffer.print( " author=\"" );
			buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getAuthor() ) ) );
			buffer.print( "\"" );
		}
		if( id_ != null ){
			buffer.print( " id=\"" );
			buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
			buffer.print( "\"" );
		}
		if( xmlLang_ != null ){
			buffer.print( " xml:lang=\"" );
			buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
			buffer.print( "\"" );
		}
		for( int i=0,size=content_.size(); i<size; i++ ){
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get( i );
			value.makeTextAttribute( buffer );
		}
		buffer.print( ">" );
		for( int i=0,size=content_.size(); i<size; i++ ){
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get( i );
			value.makeTextElement( buffer );
		}
		buffer.print( "</fixme>" );
	}

	public void makeTextAttribute( StringBuffer buffer )
	{
	}

	public void makeTextAttribute( Writer buffer ) throws IOException
	{
	}

	public void makeTextAttribute( PrintWriter buffer )
	{
	}

	/**
	 * The AsString getters pass the raw field through URelaxer.getString.
	 */
	public String getAuthorAsString()
	{
		return URelaxer.getString( getAuthor() );
	}

	public String getIdAsString()
	{
		return URelaxer.getString( getId() );
	}

	public String getXmlLangAsString()
	{
		return URelaxer.getString( getXmlLang() );
	}

	public void setAuthorByString( String string )
	{
		setAuthor( string );
	}

	public void setIdByString( String string )
	{
		setId( string );
	}

	public void setXmlLangByString( String string )
	{
		setXmlLang( string );
	}

	/**
	 * If building the text throws, this falls back to Object's default string.
	 */
	public String toString()
	{
		try{
			return makeTextDocument();
		}catch( Exception e ){
			return super.toString();
		}
	}

	public static boolean isMatch( Element element )
	{
		if( ! URelaxer.isTargetElement( element , "fixme" ) )
			return false;
		RStack		target				= new RStack( element );
	boolean $match$ = false;

		// Unlike init, which reads author whether or not it is present, matching requires the
		// author attribute.
		if( ! URelaxer.hasAttributeHungry( target , "author" ) )
			return false;
	$match$	= true;
		// RString is tested only once, before the loop, and with isMatch rather than
		// isMatchHungry.
		if(RString.isMatch( target )){
	$match$	= true;
		}
		for( ;; ){
			if(FtImg.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			if(FtLink.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			if(FtJump.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			if(FtAcronym.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			if(FtStrong.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			if(FtCode.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			if(FtSub.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			if(FtSup.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			if(FtEm.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			if(FtBr.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			if(FtIcon.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			if(FtFork.isMatchHungry( target )){
	$match$	= true;
				continue;
			}
			break;
		}
		// Any child that none of the types consumed makes the whole match fail.
		if( ! target.isEmptyElement() )
			return false;
		return true;
	}

	public static boolean isMatch( RStack stack )
	{
		// Only peeks, so the stack is unchanged whatever the answer.
		Element	element				= stack.peekElement();
		if( element == null )
			return false;
		return isMatch( element );
	}

	public static boolean isMatchHungry( RStack stack )
	{
		Element	element				= stack.peekElement();
		if( element == null )
			return false;
		// Pops only on success, so a failed test leaves the stack ready for the next candidate
		// type.
		if( isMatch( element ) ){
			stack.popElement();
			return true;
		}
		return false;
	}
}
