/*
 * Models an li list item that holds an id, an xml:lang value and an ordered run of mixed flow
 * children, and converts it between DOM, parsed XML sources and text markup. Every input path ends
 * in init: the file, URI, URL, stream, source and reader overloads parse into a Document through
 * UJAXP, the Document overload takes its root element, and the RStack overload pops the next
 * element. Output goes through makeElement into DOM or makeTextElement into text, and both walk
 * content_ in list order. The static isMatch family tests whether an element fits the li pattern
 * before anything is built.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

public class
FtLi
	implements java.io.Serializable, Cloneable, IFtUlChoice, IFtOlChoice
{
	/**
	 * Value of the id attribute; null means the attribute is absent, and both makeElement and
	 * makeTextElement then leave it out.
	 */
	private String		id_;
	/**
	 * Value of the xml:lang attribute, with the same null-means-absent rule as id_.
	 */
	private String		xmlLang_;
	/**
	 * Raw list that holds only IFtFlowMixed items. The getters and writers cast every entry to
	 * that type.
	 */
	private java.util.List content_ = new java.util.ArrayList();
	public
	FtLi()
	{
	}

	public
	FtLi( FtLi source )
	{
		// Copies through setup, so the children are cloned rather than shared with source.
		setup( source );
	}

	public
	FtLi( RStack stack )
	{
		// Pops one element off the caller's stack, so that stack moves past this item.
		setup( stack );
	}

	public
	FtLi( org.w3c.dom.Document doc )
	{
		setup( doc.getDocumentElement() );
	}

	public
	FtLi( org.w3c.dom.Element element )
	{
		setup( element );
	}

	public
	FtLi( java.io.File file )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// Goes through the File to URL to Document chain of setup overloads; a parse failure
		// surfaces as one of the declared exceptions.
		setup( file );
	}

	public
	FtLi( String uri )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( uri );
	}

	public
	FtLi( java.net.URL url )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( url );
	}

	public
	FtLi( java.io.InputStream in )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( in );
	}

	public
	FtLi( org.xml.sax.InputSource is )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( is );
	}

	public
	FtLi( java.io.Reader reader )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup( reader );
	}

	public void
	setup( FtLi source )
	{
		// The attribute strings are copied as references; only the children below are deep-copied.
		setId( source.getId() );
		setXmlLang( source.getXmlLang() );
		// Clearing first makes setup replace rather than append when it is called on an item that
		// already has content.
		content_.clear();
		for ( int i=0, size=source.content_.size(); i<size; i++ )
		{
			// Each child is cloned so that edits to this copy never reach the source's children;
			// the cast is needed because clone returns Object.
			addContent( (IFtFlowMixed)source.getContent( i ).clone() );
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
		// popElement removes the element from the caller's stack, unlike the peek used by isMatch,
		// so a parent that calls this moves on to its next child.
		init( stack.popElement() );
	}

	private void
	init( org.w3c.dom.Element element )
	{
		// This new stack walks this element's own children and is kept apart from any caller's
		// stack.
		RStack target = new RStack( element );
		id_ = URelaxer.getAttributePropertyAsString( element, "id" );
		xmlLang_ = URelaxer.getAttributePropertyAsString( element, "xml:lang" );
		// Clearing here means that re-reading an element replaces the old content instead of
		// adding to it.
		content_.clear();
		// Tries each child type in a fixed order and takes the first one that matches, so when two
		// types could both match, the earlier test wins. The loop ends at the first child that no
		// test accepts; children after it are not read.
		while( true )
		{
			if ( RString.isMatch( target ) ) { addContent( new RString( target ) ); }
			else if ( FtFigure.isMatch( target ) ) { addContent( new FtFigure( target ) ); }
			else if ( FtImg.isMatch( target ) ) { addContent( new FtImg( target ) ); }
			else if ( FtIcon.isMatch( target ) ) { addContent( new FtIcon( target ) ); }
			else if ( FtLink.isMatch( target ) ) { addContent( new FtLink( target ) ); }
			else if ( FtJump.isMatch( target ) ) { addContent( new FtJump( target ) ); }
			else if ( FtFork.isMatch( target ) ) { addContent( new FtFork( target ) ); }
			else if ( FtOl.isMatch( target ) ) { addContent( new FtOl( target ) ); }
			else if ( FtUl.isMatch( target ) ) { addContent( new FtUl( target ) ); }
			else if ( FtP.isMatch( target ) ) { addContent( new FtP( target ) ); }
			else if ( FtNote.isMatch( target ) ) { addContent( new FtNote( target ) ); }
			else if ( FtWarning.isMatch( target ) ) { addContent( new FtWarning( target ) ); }
			else if ( FtFixme.isMatch( target ) ) { addContent( new FtFixme( target ) ); }
			else if ( FtTable.isMatch( target ) ) { addContent( new FtTable( target ) ); }
			else if ( FtSource.isMatch( target ) ) { addContent( new FtSource( target ) ); }
			else if ( FtAcronym.isMatch( target ) ) { addContent( new FtAcronym( target ) ); }
			else if ( FtStrong.isMatch( target ) ) { addContent( new FtStrong( target ) ); }
			else if ( FtEm.isMatch( target ) ) { addContent( new FtEm( target ) ); }
			else if ( FtDl.isMatch( target ) ) { addContent( new FtDl( target ) ); }
			else if ( FtCode.isMatch( target ) ) { addContent( new FtCode( target ) ); }
			else if ( FtSub.isMatch( target ) ) { addContent( new FtSub( target ) ); }
			else if ( FtSup.isMatch( target ) ) { addContent( new FtSup( target ) ); }
			else if ( FtBr.isMatch( target ) ) { addContent( new FtBr( target ) ); }
			else if ( FtAnchor.isMatch( target ) ) { addContent( new FtAnchor( target ) ); }
			else break;
		}
	}

	public Object
	clone()
	{
		// Deep copy through the copy constructor: children are cloned and the attribute strings
		// are shared.
		return new FtLi( this );
	}

	public void
	makeElement( org.w3c.dom.Node parent )
	{
		org.w3c.dom.Document doc;
		// A Document has no owner document, so it is used directly; any other node supplies its
		// owner document as the factory for the new element.
		if ( parent instanceof org.w3c.dom.Document ) doc = (org.w3c.dom.Document)parent;
		else doc = parent.getOwnerDocument();
		org.w3c.dom.Element element = doc.createElement( "li" );
		// Null attributes are skipped, so a round trip keeps an absent attribute absent.
		if (id_ != null)
		{
			URelaxer.setAttributePropertyByString( element, "id", id_ );
		}
		if (xmlLang_ != null)
		{
			URelaxer.setAttributePropertyByString( element, "xml:lang", xmlLang_ );
		}
		// Children append themselves to the new element in list order, so the DOM order matches
		// content_.
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFtFlowMixed)value).makeElement( element );
		}
		// The element is attached only after it is complete, so the parent never holds a
		// half-built li.
		parent.appendChild( element );
	}

	public void
	setup( java.io.File file )
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// File.toURL leads to the URL overload, which parses the source and hands its root element
		// on to init.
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
		// The li element becomes the new document's root because makeElement appends it to the
		// Document itself.
		org.w3c.dom.Document doc = UJAXP.makeDocument();
		makeElement( doc );
		return doc;
	}

	public void
	setContent( String value )
	{
		// Replaces all content with a single RString that holds the text; for example, an item
		// with three children has one child afterwards.
		setContent( new RString( value ) );
	}

	public void
	addContent( String value )
	{
		addContent( new RString( value ) );
	}

	public void
	setContentByString( String value )
	{
		// Behaves the same as setContent(String).
		setContent( new RString( value ) );
	}

	public void
	addContentByString( String value )
	{
		addContent( new RString( value ) );
	}

	public void
	setContent( org.w3c.dom.Node value )
	{
		// The node is wrapped in an RString rather than kept as a DOM node.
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

	public IFtFlowMixed[]
	getContent()
	{
		IFtFlowMixed[] array = new IFtFlowMixed[content_.size()];
        // Returns a fresh array sized to the list; the items in it are the same objects that are
        // held in the list.
        return (IFtFlowMixed[])content_.toArray( array );
	}

	public void
	setContent( IFtFlowMixed[] content )
	{
		// Clears first, so an empty array leaves the item with no content.
		content_.clear();
		for ( int i=0; i<content.length; i++ )
		{
			addContent( content[i] );
		}
	}

	public void
	setContent( IFtFlowMixed content )
	{
		content_.clear();
		addContent( content );
	}

	public void
	addContent( IFtFlowMixed content )
	{
		content_.add( content );
	}

	public void
	addContent( IFtFlowMixed[] content )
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

	public IFtFlowMixed
	getContent( int index )
	{
		return (IFtFlowMixed)content_.get( index );
	}

	public void
	setContent( int index, IFtFlowMixed content )
	{
		// Replaces the entry at index; List.set throws IndexOutOfBoundsException for an index
		// outside 0 to size-1.
		content_.set( index, content );
	}

	public void
	addContent( int index, IFtFlowMixed content )
	{
		// Inserts before index and shifts the later entries; an index equal to size appends.
		content_.add( index, content );
	}

	public void
	removeContent( int index )
	{
		content_.remove( index );
	}

	public void
	removeContent( IFtFlowMixed content )
	{
		// Removes only the first entry that the List treats as equal to the argument; nothing
		// changes when there is none.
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
		// Attribute values go through getString and then escapeAttrQuot before they are placed
		// between double quotes.
		buffer.append( "<li" );
		if ( id_ != null )
		{
			buffer.append( " id=\"" );
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
			buffer.append( "\"" );
		}
		if ( xmlLang_ != null )
		{
			buffer.append( " xml:lang=\"" );
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
			buffer.append( "\"" );
		}
		// Each child's makeTextAttribute runs before the closing > is written, so children can add
		// attributes to this open tag. Example: with id x and no children, the output is <li
		// id="x"></li>.
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFtFlowMixed)value).makeTextAttribute( buffer );
		}
		buffer.append( ">" );
		// A second pass writes each child's own markup inside the tag, in list order.
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFtFlowMixed)value).makeTextElement( buffer );
		}
		buffer.append( "</li>" );
	}

	public void
	makeTextElement( java.io.Writer buffer )
		throws java.io.IOException
	{
		// Produces the same output as the StringBuffer form but writes to a Writer; any
		// IOException from the writer propagates.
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
			((IFtFlowMixed)value).makeTextAttribute( buffer );
		}
		buffer.write( ">" );
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFtFlowMixed)value).makeTextElement( buffer );
		}
		buffer.write( "</li>" );
	}

	public void
	makeTextElement( java.io.PrintWriter buffer )
	{
		// Produces the same output again through a PrintWriter, whose print methods do not throw
		// IOException.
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
			((IFtFlowMixed)value).makeTextAttribute( buffer );
		}
		buffer.print( ">" );
		for ( int i=0, size=content_.size(); i<size; i++ )
		{
			Object value = content_.get( i );
			((IFtFlowMixed)value).makeTextElement( buffer );
		}
		buffer.print( "</li>" );
	}

	/**
	 * An li adds no attributes to an enclosing tag, so this writes nothing.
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

	public String
	getIdAsString()
	{
		// URelaxer.getString does the conversion; the result for a null id depends on that helper.
		return URelaxer.getString( getId() );
	}

	public String
	getXmlLangAsString()
	{
		return URelaxer.getString( getXmlLang() );
	}

	public void
	setIdByString( String string )
	{
		// Plain alias of setId.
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
		// Any exception thrown while the text is built falls back to Object.toString.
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
    	// The name check comes first, so an element that is not li is rejected without scanning
    	// its children.
    	if ( !URelaxer.isTargetElement( element, "li" ) ) return false;
    	// Works on its own stack over the children, so the element itself is not changed.
    	RStack target = new RStack( element );
    	boolean $match$ = false;
		if ( RString.isMatch( target ) ) $match$ = true;
		// Each hungry test pops the child it accepts; the loop ends at the first child that none
		// of them accepts.
		while( true )
		{
			if ( FtFigure.isMatchHungry( target ) ) $match$ = true;
			else if ( FtImg.isMatchHungry( target ) ) $match$ = true;
			else if ( FtIcon.isMatchHungry( target ) ) $match$ = true;
			else if ( FtLink.isMatchHungry( target ) ) $match$ = true;
			else if ( FtJump.isMatchHungry( target ) ) $match$ = true;
			else if ( FtFork.isMatchHungry( target ) ) $match$ = true;
			else if ( FtOl.isMatchHungry( target ) ) $match$ = true;
			else if ( FtUl.isMatchHungry( target ) ) $match$ = true;
			else if ( FtP.isMatchHungry( target ) ) $match$ = true;
			else if ( FtNote.isMatchHungry( target ) ) $match$ = true;
			else if ( FtWarning.isMatchHungry( target ) ) $match$ = true;
			else if ( FtFixme.isMatchHungry( target ) ) $match$ = true;
			else if ( FtTable.isMatchHungry( target ) ) $match$ = true;
			else if ( FtSource.isMatchHungry( target ) ) $match$ = true;
			else if ( FtAcronym.isMatchHungry( target ) ) $match$ = true;
			else if ( FtStrong.isMatchHungry( target ) ) $match$ = true;
			else if ( FtEm.isMatchHungry( target ) ) $match$ = true;
			else if ( FtDl.isMatchHungry( target ) ) $match$ = true;
			else if ( FtCode.isMatchHungry( target ) ) $match$ = true;
			else if ( FtSub.isMatchHungry( target ) ) $match$ = true;
			else if ( FtSup.isMatchHungry( target ) ) $match$ = true;
			else if ( FtBr.isMatchHungry( target ) ) $match$ = true;
			else if ( FtAnchor.isMatchHungry( target ) ) $match$ = true;
			else break;
		}
		// The element matches only when every child has been consumed, so a leftover child that
		// fits no listed type makes the whole element fail. An li with nothing left to consume
		// passes.
		if ( !target.isEmptyElement() ) return false;
		return true;
    }

    public static boolean
    isMatch( RStack stack )
    {
    	// Peeks without popping, so the stack is unchanged whatever the answer; a null element
    	// means none is left.
    	org.w3c.dom.Element element = stack.peekElement();
    	if ( element == null ) return false;
    	return isMatch( element );
    }

    public static boolean
    isMatchHungry( RStack stack )
    {
    	org.w3c.dom.Element element = stack.peekElement();
    	if ( element == null ) return false;
    	if ( isMatch( element ) )
    	{
			// Pops only after a successful match, so a failed test leaves the stack where it was.
			stack.popElement();
			return true;
    	}
    	else return false;
    }
}
