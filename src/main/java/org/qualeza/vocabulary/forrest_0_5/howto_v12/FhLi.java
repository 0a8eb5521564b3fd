/*
 * Models an XML "li" element as an optional id, an optional xml:lang and an ordered list of mixed
 * content items, and converts it to and from DOM trees and markup text. Every input path (copy,
 * RStack, Document, Element, File, URI, URL, stream, InputSource, Reader) ends either in
 * setup(FhLi) or in init, which walks the element's children through an RStack and builds one
 * content object per recognised child. The output paths (makeElement, makeDocument, the
 * makeTextElement overloads) emit the attributes and then delegate to each content item in list
 * order. The static isMatch checks an element's shape without building anything, and isMatchHungry
 * also pops the element off a stack when it matches.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

public class
FhLi
	implements java.io.Serializable, Cloneable, IFhUlChoice, IFhOlChoice
{
	/**
	 * Null means the attribute is absent; makeElement and every makeTextElement overload skip it
	 * when null.
	 */
	private String		id_;
	private String		xmlLang_;
	/**
	 * Raw list that holds only IFhFlowMixed items. The getters and writers cast every entry to
	 * that type.
	 */
	private java.util.List content_ = new java.util.ArrayList();
	/**
	 * Leaves both attributes null and the content list empty, so text output is just "<li></li>".
	 */
	public
	FhLi()
	{
	}

	public
	FhLi( FhLi source )
	{
		setup( source );
	}

	/**
	 * Consumes the stack's top element through setup(RStack), so the caller's stack advances by
	 * one.
	 */
	public
	FhLi( RStack stack )
	{
		setup( stack );
	}

	public
	FhLi( org.w3c.dom.Document doc )
	{
		setup( doc.getDocumentElement() );
	}

	public
	FhLi( org.w3c.dom.Element element )
	{
		setup( element );
	}

	/**
	 * This constructor and the ones below parse their input into a Document and then build from
	 * its root element, passing any parse or I/O exception straight through.
	 */
	public
	FhLi( java.io.File file )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( file );
	}

	public
	FhLi( String uri )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( uri );
	}

	public
	FhLi( java.net.URL url )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( url );
	}

	public
	FhLi( java.io.InputStream in )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( in );
	}

	public
	FhLi( org.xml.sax.InputSource is )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( is );
	}

	public
	FhLi( java.io.Reader reader )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( reader );
	}

	public void
	setup( FhLi source )
	{
		// Attribute strings are shared, but each content item is cloned, so later edits to this
		// copy's items do not reach the source.
		setId( source.getId() );
		setXmlLang( source.getXmlLang() );
		// Clearing first makes setup replace the existing content rather than append to it when
		// called on an object already in use.
		content_.clear();
		for ( int i=0, size=source.content_.size(); i<size; i++ )
		{
			addContent( (IFhFlowMixed)source.getContent( i ).clone() );
		}
	}

	public void
	setup( org.w3c.dom.Document doc )
	{
		setup( doc.getDocumentElement() );
	}

	public void
	setup( org.w3c.dom.Element element )
	{
		init( element );
	}

	public void
	setup( RStack stack )
	{
		// popElement both supplies the element and removes it, which is what lets a parent's init
		// loop move on to the next child after constructing this object.
		init( stack.popElement() );
	}

	private void
	init( org.w3c.dom.Element element )
	{
		// The stack walks this element's children in order; each constructor called below pops the
		// child it consumes.
		RStack target = new RStack( element );
		id_ = URelaxer.getAttributePropertyAsString( element, "id" );
		xmlLang_ = URelaxer.getAttributePropertyAsString( element, "xml:lang" );
		// Clearing here means a second setup on the same object replaces the old content instead
		// of adding to it.
		content_.clear();
		while( true )
		{
			// Each pass tries the types in this fixed order and takes the first whose isMatch
			// accepts the current child; that constructor pops it, so the next pass sees the
			// following child. If two types both accepted a child, the one earlier in the chain
			// would win. The loop stops at the first child no type accepts and reads nothing after
			// it, without raising an error.
			if ( RString.isMatch( target ) ) { addContent( new RString( target ) ); }
			else if ( FhFigure.isMatch( target ) ) { addContent( new FhFigure( target ) ); }
			else if ( FhImg.isMatch( target ) ) { addContent( new FhImg( target ) ); }
			else if ( FhIcon.isMatch( target ) ) { addContent( new FhIcon( target ) ); }
			else if ( FhLink.isMatch( target ) ) { addContent( new FhLink( target ) ); }
			else if ( FhJump.isMatch( target ) ) { addContent( new FhJump( target ) ); }
			else if ( FhFork.isMatch( target ) ) { addContent( new FhFork( target ) ); }
			else if ( FhOl.isMatch( target ) ) { addContent( new FhOl( target ) ); }
			else if ( FhUl.isMatch( target ) ) { addContent( new FhUl( target ) ); }
			else if ( FhP.isMatch( target ) ) { addContent( new FhP( target ) ); }
			else if ( FhNote.isMatch( target ) ) { addContent( new FhNote( target ) ); }
			else if ( FhWarning.isMatch( target ) ) { addContent( new FhWarning( target ) ); }
			else if ( FhFixme.isMatch( target ) ) { addContent( new FhFixme( target ) ); }
			else if ( FhTable.isMatch( target ) ) { addContent( new FhTable( target ) ); }
			else if ( FhSource.isMatch( target ) ) { addContent( new FhSource( target ) ); }
			else if ( FhAcronym.isMatch( target ) ) { addContent( new FhAcronym( target ) ); }
			else if ( FhStrong.isMatch( target ) ) { addContent( new FhStrong( target ) ); }
			else if ( FhEm.isMatch( target ) ) { addContent( new FhEm( target ) ); }
			else if ( FhDl.isMatch( target ) ) { addContent( new FhDl( target ) ); }
			else if ( FhCode.isMatch( target ) ) { addContent( new FhCode( target ) ); }
			else if ( FhSub.isMatch( target ) ) { addContent( new FhSub( target ) ); }
			else if ( FhSup.isMatch( target ) ) { addContent( new FhSup( target ) ); }
			else if ( FhBr.isMatch( target ) ) { addContent( new FhBr( target ) ); }
			else if ( FhAnchor.isMatch( target ) ) { addContent( new FhAnchor( target ) ); }
			else break;
		}
	}

	public Object
	clone()
	{
		// Deep copy through the copy constructor, so content items are cloned as well.
		return new FhLi( this );
	}

	public void
	makeElement( org.w3c.dom.Node parent )
	{
		org.w3c.dom.Document doc;
		// makeDocument passes a Document itself, and DOM gives a Document a null owner document,
		// so that case must be handled separately.
		if ( parent instanceof org.w3c.dom.Document ) doc = (org.w3c.dom.Document)parent;
		else doc = parent.getOwnerDocument();
		org.w3c.dom.Element element = doc.createElement( "li" );
		if (id_ != null)
		{
			URelaxer.setAttributePropertyByString( element, "id", id_ );
		}
		if (xmlLang_ != null)
		{
			URelaxer.setAttributePropertyByString( element, "xml:lang", xmlLang_ );
		}
		// Each item appends its own nodes under the new element while that element is still
		// detached; it is attached to the parent only after all content is in place.
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFhFlowMixed)value).makeElement( element );
		}
		parent.appendChild( element );
	}

	public void
	setup( java.io.File file )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// A File is converted to a URL and then parsed exactly as a URL would be.
		setup( file.toURL() );
	}

	public void
	setup( String uri )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( UJAXP.getDocument( uri, 0 ) );
	}

	public void
	setup( java.net.URL url )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( UJAXP.getDocument( url, 0 ) );
	}

	public void
	setup( java.io.InputStream in )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( UJAXP.getDocument( in, 0 ) );
	}

	public void
	setup( org.xml.sax.InputSource is )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( UJAXP.getDocument( is, 0 ) );
	}

	public void
	setup( java.io.Reader reader )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( UJAXP.getDocument( reader, 0 ) );
	}

	public org.w3c.dom.Document
	makeDocument()
		throws javax.xml.parsers.ParserConfigurationException
	{
		// Produces a new document whose root element is this li.
		org.w3c.dom.Document doc = UJAXP.makeDocument();
		makeElement( doc );
		return doc;
	}

	/**
	 * Replaces the whole content list with a single item that wraps the given text.
	 */
	public void
	setContent( String value )
	{
		setContent( new RString( value ) );
	}

	public void
	addContent( String value )
	{
		addContent( new RString( value ) );
	}

	/**
	 * Same effect as setContent(String); it exists as a second name for string-based setting.
	 */
	public void
	setContentByString( String value )
	{
		setContent( new RString( value ) );
	}

	public void
	addContentByString( String value )
	{
		addContent( new RString( value ) );
	}

	/**
	 * The node is wrapped in an RString before being stored as a content item.
	 */
	public void
	setContent( org.w3c.dom.Node value )
	{
		setContent( new RString( value ) );
	}

	public void
	addContent( org.w3c.dom.Node value )
	{
		addContent( new RString( value ) );
	}

	public String
	getId()
	{
		return id_;
	}

	public void
	setId( String id )
	{
		this.id_ = id;
	}

	public String
	getXmlLang()
	{
		return xmlLang_;
	}

	public void
	setXmlLang( String xmlLang )
	{
		this.xmlLang_ = xmlLang;
	}

	public IFhFlowMixed[]
	getContent()
	{
		// Returns a fresh array, so changing the array does not alter the list, but the items in
		// it are shared with this object.
		IFhFlowMixed[] array = new IFhFlowMixed[content_.size()];
        return (IFhFlowMixed[])content_.toArray( array );
	}

	public void
	setContent( IFhFlowMixed[] content )
	{
		// The list is cleared before the array is read, so a null array throws
		// NullPointerException and leaves the content empty.
		content_.clear();
		for ( int i=0; i<content.length; i++ )
		{
			addContent( content[i] );
		}
	}

	public void
	setContent( IFhFlowMixed content )
	{
		content_.clear();
		addContent( content );
	}

	/**
	 * No null check is made: a null item is stored, and makeElement and the makeTextElement
	 * overloads then throw NullPointerException when they reach it.
	 */
	public void
	addContent( IFhFlowMixed content )
	{
		content_.add( content );
	}

	public void
	addContent( IFhFlowMixed[] content )
	{
		for ( int i=0; i<content.length; i++ )
		{
			addContent( content[i] );
		}
	}

	public int
	sizeContent()
	{
		return content_.size();
	}

	public IFhFlowMixed
	getContent( int index )
	{
		return (IFhFlowMixed)content_.get( index );
	}

	/**
	 * Index-based operations follow java.util.List and throw IndexOutOfBoundsException outside the
	 * range 0 to size-1 (0 to size for insertion).
	 */
	public void
	setContent( int index, IFhFlowMixed content )
	{
		content_.set( index, content );
	}

	public void
	addContent( int index, IFhFlowMixed content )
	{
		content_.add( index, content );
	}

	public void
	removeContent( int index )
	{
		content_.remove( index );
	}

	/**
	 * Removes only the first item equal to the argument, by the item's equals method.
	 */
	public void
	removeContent( IFhFlowMixed content )
	{
		content_.remove( content );
	}

	public void
	clearContent()
	{
		content_.clear();
	}

	public String
	makeTextDocument()
	{
		StringBuffer buffer = new StringBuffer();
		makeTextElement( buffer );
		return new String( buffer );
	}

	public void
	makeTextElement( StringBuffer buffer )
	{
		// Attributes come first, then each item's makeTextAttribute runs before ">" is written so
		// items can add attributes to this tag, and then each item's element text follows. For
		// example, id "a" with no content gives <li id="a"></li>.
		buffer.append( "<li" );
		if ( id_ != null )
		{
			buffer.append( " id=\"" );
			// The value is escaped for use inside double quotes so that a quote in the id cannot
			// end the attribute early.
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
			buffer.append( "\"" );
		}
		if ( xmlLang_ != null )
		{
			buffer.append( " xml:lang=\"" );
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
			buffer.append( "\"" );
		}
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFhFlowMixed)value).makeTextAttribute( buffer );
		}
		buffer.append( ">" );
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFhFlowMixed)value).makeTextElement( buffer );
		}
		buffer.append( "</li>" );
	}

	/**
	 * Produces the same text as the StringBuffer overload but passes any IOException from the
	 * writer up to the caller.
	 */
	public void
	makeTextElement( java.io.Writer buffer )
		throws java.io.IOException
	{
		buffer.write( "<li" );
		if ( id_ != null )
		{
			buffer.write( " id=\"" );
			buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
			buffer.write( "\"" );
		}
		if ( xmlLang_ != null )
		{
			buffer.write( " xml:lang=\"" );
			buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
			buffer.write( "\"" );
		}
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFhFlowMixed)value).makeTextAttribute( buffer );
		}
		buffer.write( ">" );
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFhFlowMixed)value).makeTextElement( buffer );
		}
		buffer.write( "</li>" );
	}

	/**
	 * Same output again; PrintWriter reports no exceptions, so write errors show up only through
	 * its checkError method.
	 */
	public void
	makeTextElement( java.io.PrintWriter buffer )
	{
		buffer.print( "<li" );
		if ( id_ != null )
		{
			buffer.print( " id=\"" );
			buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
			buffer.print( "\"" );
		}
		if ( xmlLang_ != null )
		{
			buffer.print( " xml:lang=\"" );
			buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
			buffer.print( "\"" );
		}
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFhFlowMixed)value).makeTextAttribute( buffer );
		}
		buffer.print( ">" );
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFhFlowMixed)value).makeTextElement( buffer );
		}
		buffer.print( "</li>" );
	}

	/**
	 * An li adds no attributes to an enclosing tag, so this overload and the two below write
	 * nothing.
	 */
	public void
	makeTextAttribute( StringBuffer buffer )
	{
	}

	public void
	makeTextAttribute( java.io.Writer buffer )
		throws java.io.IOException
	{
	}

	public void
	makeTextAttribute( java.io.PrintWriter buffer )
	{
	}

	/**
	 * Passes the stored value through URelaxer.getString, the same conversion the text writers
	 * apply before escaping.
	 */
	public String
	getIdAsString()
	{
		return URelaxer.getString( getId() );
	}

	public String
	getXmlLangAsString()
	{
		return URelaxer.getString( getXmlLang() );
	}

	/**
	 * Stores the string unchanged, like setId.
	 */
	public void
	setIdByString( String string )
	{
		setId( string );
	}

	public void
	setXmlLangByString( String string )
	{
		setXmlLang( string );
	}

	public String
	toString()
	{
		// Returns the markup text; if building it throws (for instance because of a null content
		// item), the default Object string is returned instead.
		try
        {
            return makeTextDocument();
        }
        catch ( Exception ex )
        {
            return super.toString();
        }
	}

    public static boolean
    isMatch( org.w3c.dom.Element element )
    {
    	// Rejects the element unless its name is "li" before any children are examined.
    	if ( !URelaxer.isTargetElement( element, "li" ) ) return false;
    	RStack target = new RStack( element );
    	boolean $match$ = false;
		// The loop below uses the hungry checks, so every child that some type accepts is popped,
		// one per pass.
		if ( RString.isMatch( target ) ) $match$ = true;
		while( true )
		{
			if ( FhFigure.isMatchHungry( target ) ) $match$ = true;
			else if ( FhImg.isMatchHungry( target ) ) $match$ = true;
			else if ( FhIcon.isMatchHungry( target ) ) $match$ = true;
			else if ( FhLink.isMatchHungry( target ) ) $match$ = true;
			else if ( FhJump.isMatchHungry( target ) ) $match$ = true;
			else if ( FhFork.isMatchHungry( target ) ) $match$ = true;
			else if ( FhOl.isMatchHungry( target ) ) $match$ = true;
			else if ( FhUl.isMatchHungry( target ) ) $match$ = true;
			else if ( FhP.isMatchHungry( target ) ) $match$ = true;
			else if ( FhNote.isMatchHungry( target ) ) $match$ = true;
			else if ( FhWarning.isMatchHungry( target ) ) $match$ = true;
			else if ( FhFixme.isMatchHungry( target ) ) $match$ = true;
			else if ( FhTable.isMatchHungry( target ) ) $match$ = true;
			else if ( FhSource.isMatchHungry( target ) ) $match$ = true;
			else if ( FhAcronym.isMatchHungry( target ) ) $match$ = true;
			else if ( FhStrong.isMatchHungry( target ) ) $match$ = true;
			else if ( FhEm.isMatchHungry( target ) ) $match$ = true;
			else if ( FhDl.isMatchHungry( target ) ) $match$ = true;
			else if ( FhCode.isMatchHungry( target ) ) $match$ = true;
			else if ( FhSub.isMatchHungry( target ) ) $match$ = true;
			else if ( FhSup.isMatchHungry( target ) ) $match$ = true;
			else if ( FhBr.isMatchHungry( target ) ) $match$ = true;
			else if ( FhAnchor.isMatchHungry( target ) ) $match$ = true;
			else break;
		}
		// Matches only when the loop has consumed every child. For example, an li holding a p
		// element and then an element that no type accepts stops the loop at the second child and
		// returns false.
		if ( !target.isEmptyElement() ) return false;
		return true;
    }

    public static boolean
    isMatch( RStack stack )
    {
    	// Peeking leaves the stack unchanged, so the caller can still construct from the same
    	// element afterwards.
    	org.w3c.dom.Element element = stack.peekElement();
    	if ( element == null ) return false;
    	return isMatch( element );
    }

    public static boolean
    isMatchHungry( RStack stack )
    {
    	// Pops the element only when it matches, so a failed check leaves the stack where it was
    	// for the next candidate type.
    	org.w3c.dom.Element element = stack.peekElement();
    	if ( element == null ) return false;
    	if ( isMatch( element ) )
    	{
			stack.popElement();
			return true;
    	}
    	else return false;
    }
}
