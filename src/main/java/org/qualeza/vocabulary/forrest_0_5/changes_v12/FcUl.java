/*
 * Maps a "ul" XML element to an object holding its "id", "xml:lang" and "spacing" attributes and
 * an ordered list of child items, each an FcUl, FcLi, FcOl or FcDl. Parsing from any source ends
 * in init, which reads the attributes and then takes children off an RStack in document order for
 * as long as one of the four kinds matches the top element. Serialization goes to DOM with
 * makeElement or to text with makeTextElement, and both recurse into each child in list order. The
 * content_ list is the state shared by the parsing, editing and output methods. The static isMatch
 * validates a whole subtree: the element must be named "ul", have at least one child of the four
 * kinds, and have nothing left over.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FcUl 
		implements Serializable, Cloneable, IFcUlChoice, IFcFlowMixed, IFcFlowMixedChoice, IFcOlChoice, IFcBodyChoice, IFcSectionChoice
{

	public FcUl()
	{
	}

	public FcUl
		( FcUl source )
	{
		// Delegates to setup(FcUl), which deep-copies the child list.
		setup( source );
	}

	public FcUl
		( RStack stack )
	{
		setup( stack );
	}

	public FcUl	
			( Document doc )
	{
		Element element = doc.getDocumentElement();
		setup( element );
	}

	public FcUl	
			( Element element )
	{
		setup( element );
	}

	public FcUl
		( File file )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( file );
	}

	public FcUl
		( String uri )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( uri );
	}

	public FcUl
		( URL url )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( url );
	}

	public FcUl
		( InputStream in )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( in );
	}

	public FcUl
		( InputSource is )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( is );
	}

	public FcUl
		( Reader reader )
		throws 
		IOException, SAXException, ParserConfigurationException
	{
		setup( reader );
	}

	public void setup
		( FcUl source )
	{
		setId( source.getId() );
		setXmlLang( source.getXmlLang() );
		// Attribute strings are shared, but every child is cloned. The list is cleared first, so
		// calling setup on an existing object replaces its children instead of adding to them. A
		// source with two items therefore yields two fresh clones.
		setSpacing( source.getSpacing() );
		{
			content_.clear();
			int size = source.content_.size();
			for ( int i = 0; i < size; i++ ) {
				// The cast is needed because clone() is declared to return Object.
				addContent( (IFcUlChoice)source.getContent(i).clone() );
			}
		}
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
		// Pops this "ul" off the caller's stack, so a parent's init loop advances to the next
		// sibling.
		Element element = stack.popElement();
		init( element );
	}

	private void init
		( Element element )
	{
		// A separate stack over this element's contents is walked by the child loop below.
		RStack stack = new RStack( element );
		id_ = URelaxer.getAttributePropertyAsString( element, "id" );
		xmlLang_ = URelaxer.getAttributePropertyAsString( element, "xml:lang" );
		spacing_ = URelaxer.getAttributePropertyAsString( element, "spacing" );
		{
			// Clearing means a repeated setup replaces the children rather than appending to them.
			content_.clear();
			int $count$;
			// The loop has no exit condition and ends only at the break, when none of the four
			// kinds matches, for example on an empty stack. Kinds are tried in the order ul, li,
			// ol, dl, and the first match wins. If the children are li, li, ol and all match, the
			// loop adds FcLi, FcLi and FcOl, and the fourth pass breaks. init itself accepts zero
			// children.
			for ( $count$ = 0; ; $count$++ ) {
				IFcUlChoice child;
				{
					if ( isMatch( stack ) ) {
						// Each child constructor goes through setup(RStack), which pops the
						// matched element; without that pop the loop would keep seeing the same
						// top element.
						child = new FcUl( stack );
					}
					else if ( FcLi.isMatch( stack ) ) {
						child = new FcLi( stack );
					}
					else if ( FcOl.isMatch( stack ) ) {
						child = new FcOl( stack );
					}
					else if ( FcDl.isMatch( stack ) ) {
						child = new FcDl( stack );
					}
					else {
						break;
					}
					addContent( child );
				}
			}
		}
	}

	public Object clone()
	{
		FcUl newObject = new FcUl( this );
		return newObject;
	}

	public void makeElement
		( Node parent )
	{
		final String $tagName$ = "ul";
		Document doc;
		// A Document is used directly because DOM gives a Document a null owner document.
		if ( parent instanceof Document ) {
			doc = (Document)parent;
		}
		else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement( $tagName$ );
		if ( id_ != null ) {
			URelaxer.setAttributePropertyByString
					( element, "id", id_ );
		}
		if ( xmlLang_ != null ) {
			URelaxer.setAttributePropertyByString
					( element, "xml:lang", xmlLang_ );
		}
		if ( spacing_ != null ) {
			URelaxer.setAttributePropertyByString
					( element, "spacing", spacing_ );
		}
		{
			// Each child builds its own element under this one, so the whole subtree is assembled
			// before it is attached to the parent below.
			int size = content_.size();
			for ( int i = 0; i < size; i++ ) {
				IFcUlChoice value = (IFcUlChoice)content_.get(i);
				Node child = element;
				value.makeElement( child );
			}
		}
		Node child = element;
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
		// The "ul" element becomes the root of a fresh Document.
		Document newDoc = UJAXP.makeDocument();
		makeElement( newDoc );
		return newDoc;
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

	public String getSpacing()
	{
		return spacing_;
	}

	public void setSpacing
		( String spacing )
	{
		spacing_ = spacing;
	}

	public IFcUlChoice[] getContent()
	{
		IFcUlChoice[] array;
		// Returns a new array. Changing the array leaves the list unchanged, but the child objects
		// in it are the same instances the list holds.
		array = new IFcUlChoice[ content_.size() ];
		array = (IFcUlChoice[])content_.toArray( array );
		return array;
	}

	public void setContent
		( IFcUlChoice[] content )
	{
		// Replaces every child with the array's items, in array order.
		content_.clear();
		for ( int i = 0; i < content.length; i++ ) {
			addContent( content[i] );
		}
	}

	public void setContent
		( IFcUlChoice content )
	{
		content_.clear();
		addContent( content );
	}

	public void addContent
		( IFcUlChoice content )
	{
		// Appends at the end; the same object may be added more than once.
		content_.add( content );
	}

	public void addContent
		( IFcUlChoice[] content )
	{
		for ( int i = 0; i < content.length; i++ ) {
			addContent( content[i] );
		}
	}

	public int sizeContent()
	{
		return content_.size();
	}

	public IFcUlChoice getContent
		( int index )
	{
		// Uses ArrayList indexing, so an index outside 0 to size-1 throws
		// IndexOutOfBoundsException.
		return (IFcUlChoice)content_.get( index );
	}

	public void setContent
		( int index, IFcUlChoice content )
	{
		content_.set( index, content );
	}

	public void addContent
		( int index, IFcUlChoice content )
	{
		// Inserts at the index and shifts the later children one place to the right.
		content_.add( index, content );
	}

	public void removeContent
		( int index )
	{
		// Removes by position and shifts the later children left.
		content_.remove( index );
	}

	public void removeContent
		( IFcUlChoice content )
	{
		// Removes the first child equal to the argument by equals; if none is equal, nothing
		// changes and nothing signals it.
		content_.remove( content );
	}

	public void clearContent()
	{
		content_.clear();
	}

	public String makeTextDocument()
	{
		StringBuffer buffer = new StringBuffer();
		makeTextElement( buffer );
		String document = new String( buffer );
		return document;
	}

	public void makeTextElement
		( StringBuffer buffer )
	{
		final String $$tagName$$ = "ul";
		buffer.append( "<" + $$tagName$$ );
		if ( id_ != null ) {
			buffer.append( " " + "id" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) + "\"" );
		}
		if ( xmlLang_ != null ) {
			buffer.append( " " + "xml:lang" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) + "\"" );
		}
		if ( spacing_ != null ) {
			buffer.append( " " + "spacing" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getSpacing() ) ) + "\"" );
		}
		{
			// Before ">" is written, each child may add attributes to this start tag through
			// makeTextAttribute; FcUl's own version adds nothing.
			int size = content_.size();
			for ( int i = 0; i < size; i++ ) {
				IFcUlChoice value = (IFcUlChoice)content_.get(i);
				value.makeTextAttribute( buffer );
			}
		}
		buffer.append( ">" );
		{
			int size = content_.size();
			for ( int i = 0; i < size; i++ ) {
				IFcUlChoice value = (IFcUlChoice)content_.get(i);
				// Children are written in list order between the tags. For example, spacing
				// "compact" with one empty FcUl child gives <ul spacing="compact"><ul></ul></ul>.
				value.makeTextElement( buffer );
			}
		}
		buffer.append( "</" + $$tagName$$ + ">" );
		return;
	}

	public void makeTextElement
		( Writer buffer )
		throws IOException
	{
		// Produces the same text as the StringBuffer overload, but an IOException stops it partway
		// and leaves partial output.
		final String $$tagName$$ = "ul";
		buffer.write( "<" + $$tagName$$ );
		if ( id_ != null ) {
			buffer.write( " " + "id" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) + "\"" );
		}
		if ( xmlLang_ != null ) {
			buffer.write( " " + "xml:lang" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) + "\"" );
		}
		if ( spacing_ != null ) {
			buffer.write( " " + "spacing" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getSpacing() ) ) + "\"" );
		}
		{
			int size = content_.size();
			for ( int i = 0; i < size; i++ ) {
				IFcUlChoice value = (IFcUlChoice)content_.get(i);
				value.makeTextAttribute( buffer );
			}
		}
		buffer.write( ">" );
		{
			int size = content_.size();
			for ( int i = 0; i < size; i++ ) {
				IFcUlChoice value = (IFcUlChoice)content_.get(i);
				value.makeTextElement( buffer );
			}
		}
		buffer.write( "</" + $$tagName$$ + ">" );
		return;
	}

	public void makeTextElement
		( PrintWriter buffer )
	{
		// Same text again; PrintWriter records write errors for checkError instead of throwing.
		final String $$tagName$$ = "ul";
		buffer.print( "<" + $$tagName$$ );
		if ( id_ != null ) {
			buffer.print( " " + "id" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) + "\"" );
		}
		if ( xmlLang_ != null ) {
			buffer.print( " " + "xml:lang" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) + "\"" );
		}
		if ( spacing_ != null ) {
			buffer.print( " " + "spacing" + "=" + "\"" 
				+ URelaxer.escapeAttrQuot( URelaxer.getString( getSpacing() ) ) + "\"" );
		}
		{
			int size = content_.size();
			for ( int i = 0; i < size; i++ ) {
				IFcUlChoice value = (IFcUlChoice)content_.get(i);
				value.makeTextAttribute( buffer );
			}
		}
		buffer.print( ">" );
		{
			int size = content_.size();
			for ( int i = 0; i < size; i++ ) {
				IFcUlChoice value = (IFcUlChoice)content_.get(i);
				value.makeTextElement( buffer );
			}
		}
		buffer.print( "</" + $$tagName$$ + ">" );
		return;
	}

	/**
	 * A "ul" adds no attributes to an enclosing start tag; all three overloads write nothing.
	 */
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

	public String getIdAsString()
	{
		// Each *AsString getter returns its attribute through URelaxer.getString.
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

	public void setSpacingByString
		( String string )
	{
		setSpacing( string );
	}

	public String toString()
	{
		try {
			// Returns the text serialization, or Object's default toString if building it throws.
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
		final String $$tagName$$ = "ul";
		// The name is checked first; a nested "ul" child leads back here through isMatchHungry, so
		// validation covers the whole subtree.
		if ( ! URelaxer.isTargetElement( element, $$tagName$$ ) ) {
			return false;
		}
		RStack target;
		// This first chain needs at least one child that one of the four kinds accepts and
		// consumes; a "ul" with no such child returns false.
		target = new RStack( element );
		boolean $match$;
		$match$ = false;
		if ( isMatchHungry( target ) ) {
			$match$ = true;
		}
		else if ( FcLi.isMatchHungry( target ) ) {
			$match$ = true;
		}
		else if ( FcOl.isMatchHungry( target ) ) {
			$match$ = true;
		}
		else if ( FcDl.isMatchHungry( target ) ) {
			$match$ = true;
		}
		else {
			return false;
		}
		// Consumes further matching children one at a time until none of the four kinds accepts
		// the top element.
		while ( true ) {
			if ( isMatchHungry( target ) ) {
				$match$ = true;
			}
			else if ( FcLi.isMatchHungry( target ) ) {
				$match$ = true;
			}
			else if ( FcOl.isMatchHungry( target ) ) {
				$match$ = true;
			}
			else if ( FcDl.isMatchHungry( target ) ) {
				$match$ = true;
			}
			else {
				break;
			}
		}
		// Any child left over rejects the element. For example, children li then p, where li
		// matches, stop the loop at p, and the method returns false.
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
		// The element is popped only on a match, so a failed test leaves the stack for the next
		// candidate kind.
		if ( isMatch( element ) ) {
			stack.popElement();
			return true;
		}
		return false;
	}

	/**
	 * String
	 */
	private String id_;

	/**
	 * xml:lang
	 */
	private String xmlLang_;

	/**
	 * String(total)
	 */
	private String spacing_;

	/**
	 * FcUl or FcLi or FcOl or FcDl(0-)
	 */
	private List content_ = new ArrayList();

	/**
	 * normal
	 */
	public static final String SPACING_NORMAL = "normal";

	/**
	 * compact
	 */
	public static final String SPACING_COMPACT = "compact";

}
