/*
 * Models a `question` element: its id and xml:lang attributes plus an ordered list of mixed
 * content items, which are text runs and inline child elements. Every parsing input, whether file,
 * URI, URL, stream, InputSource or reader, is turned into a DOM Document by UJAXP and then goes
 * through setup(Document) and setup(Element) to init. init reads the attributes and then takes
 * children off an RStack in a fixed order of matchers. Output goes the other way, to a DOM node or
 * to text through a StringBuffer, Writer or PrintWriter, and visits content_ in list order so
 * child order is kept. The static isMatch and isMatchHungry methods let an enclosing parser test
 * for this element and consume it.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public
class FhQuestion implements Serializable ,Cloneable {
	/**
	 * Leaves both attributes null and the content list empty, so the output methods write a bare
	 * `<question></question>`.
	 */
	public	FhQuestion() {
		super();
	}


	/**
	 * Copy constructor; clone relies on it, so the copy depth is decided in setup(FhQuestion).
	 */
	public	FhQuestion( final FhQuestion source ) {
		super();
		setup( source );
	}


	/**
	 * Takes the next element off the caller's stack, which moves the caller's parse position past
	 * this element.
	 */
	public	FhQuestion( final RStack stack ) {
		super();
		setup( stack );
	}
	

	public	FhQuestion( final Document doc ) {
		super();
		setup( doc.getDocumentElement() );
	}


	public	FhQuestion( final Element element ) {
		super();
		setup( element );
	}

	/**
	 * The file, URI, URL, stream, InputSource and reader constructors each hand their argument to
	 * the matching setup overload and pass on its parse and I/O exceptions unchanged.
	 */
	public	FhQuestion( final java.io.File	    file ) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
		      ,javax.xml.parsers.ParserConfigurationException 
	{
		super();
		setup( file );
	}
	
	
	public	FhQuestion( final java.lang.String	    uri ) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
		      ,javax.xml.parsers.ParserConfigurationException 
	{
		super();
		setup( uri );
	}
	
	
	public	FhQuestion( final java.net.URL	    url ) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
		      ,javax.xml.parsers.ParserConfigurationException 
	{
		super();
		setup( url );
	}
	
	
	public	FhQuestion( final java.io.InputStream	      in ) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
		      ,javax.xml.parsers.ParserConfigurationException 
	{
		super();
		setup( in );
	}
	
	
	public	FhQuestion( final org.xml.sax.InputSource	      is ) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
		      ,javax.xml.parsers.ParserConfigurationException 
	{
		super();
		setup( is );
	}
	
	
	public	FhQuestion( final java.io.Reader	      reader ) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
		      ,javax.xml.parsers.ParserConfigurationException 
	{
		super();
		setup( reader );
	}
	

	/**
	 * Copies the attributes by reference, which is harmless for immutable Strings, but rebuilds
	 * the content list from clones of each item. Editing the copy's children therefore does not
	 * touch the source's children.
	 */
	public void setup( final FhQuestion source ) {
		setId(      source.getId() );
		setXmlLang( source.getXmlLang() );
		// Clears first because setup can be called on an object that already holds content;
		// without it the copied items would be appended after the old ones.
		content_.clear();
		{
			final int size = source.content_.size();
			for( int i=0; i<size; ++i ) {
				// The cast is needed because clone returns Object; every item in content_ is
				// expected to be an IFhContentMixMixed.
				addContent( ( IFhContentMixMixed )source.getContent( i ).clone() );
			}
		}
	}
	
	
	/**
	 * Only the root element is used, so a document whose root is not `question` is still read
	 * without any name check here.
	 */
	public void setup( final Document doc ) {
		setup( doc.getDocumentElement() );
	}
	
	
	public void setup( final Element element ) {
		init( element );
	}
	

	/**
	 * Pops rather than peeks, so the caller's stack advances by exactly one element.
	 */
	public void setup( final RStack stack ) {
		init( stack.popElement() );
	}


	/**
	 * Fills this object from one element: attributes first, then its children through a private
	 * RStack built over that element.
	 */
	private void init( final Element element ) {
		final RStack stack = new RStack( element );
		// A missing attribute comes back from URelaxer as whatever it returns for absence, and the
		// output methods write the attribute only when the field is non-null.
		id_      = ( java.lang.String )URelaxer. getAttributePropertyAsString( element, "id" );
		xmlLang_ = ( java.lang.String )URelaxer. getAttributePropertyAsString( element, "xml:lang" );
		// Resetting here makes repeated setup calls replace the content rather than append to it.
		content_.clear();
		while( true ){
			// Each pass tries the matchers in a fixed order: text first, then img, icon, acronym,
			// strong, em, code, sub, sup, br, link, jump and fork. The first type that matches
			// builds an item from the stack, and `continue` restarts the scan from text. For a
			// child sequence text, strong, text, the list gets RString, FhStrong, RString in that
			// order.
			if( RString.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new RString( (RStack)stack ) );
				continue;
			}
	
			if( FhImg.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhImg( (RStack)stack ) );
				continue;
			}
	
			if( FhIcon.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhIcon( (RStack)stack ) );
				continue;
			}
	
			if( FhAcronym.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhAcronym( (RStack)stack ) );
				continue;
			}
	
			if( FhStrong.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhStrong( (RStack)stack ) );
				continue;
			}
	
			if( FhEm.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhEm( (RStack)stack ) );
				continue;
			}
	
			if( FhCode.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhCode( (RStack)stack ) );
				continue;
			}
	
			if( FhSub.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhSub( (RStack)stack ) );
				continue;
			}
	
			if( FhSup.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhSup( (RStack)stack ) );
				continue;
			}
	
			if( FhBr.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhBr( (RStack)stack ) );
				continue;
			}
	
			if( FhLink.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhLink( (RStack)stack ) );
				continue;
			}
	
			if( FhJump.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhJump( (RStack)stack ) );
				continue;
			}
	
			if( FhFork.isMatch( stack ) ) {
				addContent( (IFhContentMixMixed)new FhFork( (RStack)stack ) );
				continue;
			}
	
			// Reached when no matcher accepts what is left on the stack. Any remaining children
			// are silently left out of content_, so a new inline type must get its own branch here
			// and in isMatch.
			break;
		}
	}


    //Implementation of Cloneable Interface
	public Object clone() {
		// Goes through the copy constructor, so the result has cloned content items and shares
		// only the attribute strings.
		return new FhQuestion( this );
	}

    //Recursive Construction for Document
	public void makeElement( final org.w3c.dom.Node parent ) {
	
		// Accepts either a Document or any node inside one, because createElement has to come from
		// the owning document.
		final org.w3c.dom.Document doc;
		if( parent instanceof org.w3c.dom.Document ) {
			doc = (org.w3c.dom.Document)parent;
		}else{
			doc = parent.getOwnerDocument();
		}
		
		// Builds the element fully, with attributes and then children in list order, before
		// appending it to the parent.
		final org.w3c.dom.Element element = doc.createElement( "question" );
	
		// Null attributes are left out of the output, matching how missing ones were read in init.
		if( id_ != null ) {
			URelaxer.setAttributePropertyByString( (org.w3c.dom.Element)element
				,( java.lang.String )"id"
				,( java.lang.String )id_
			);
		}
		if( xmlLang_ != null ) {
			URelaxer.setAttributePropertyByString( (org.w3c.dom.Element)element
				,( java.lang.String )"xml:lang"
				,( java.lang.String )xmlLang_
			);
		}
		{
			final int size = content_.size();
			for( int i=0; i< size; ++i ) {
				final IFhContentMixMixed value = (IFhContentMixMixed)content_.get( i );
				value.makeElement( element );
			}
		}
	
		// Appending last means the parent never holds a half-built element.
		parent.appendChild( element );
	}
	
	
	public void setup(
		final java.io.File	    file
	) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
	 	      ,javax.xml.parsers.ParserConfigurationException
	{
		// Converts the file to a URL and uses the URL path, so files and URLs are parsed the same
		// way.
		setup( file.toURL() );
	}
	
	
	public void setup(
		final java.lang.String	    uri
	) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
	 	      ,javax.xml.parsers.ParserConfigurationException
	{
		// The second argument to getDocument is passed as 0 in every parsing overload of this
		// class.
		setup( UJAXP.getDocument( uri, 0 ) );
	}
	
	
	public void setup(
		final java.net.URL	    url
	) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
	 	      ,javax.xml.parsers.ParserConfigurationException
	{
		setup( UJAXP.getDocument( url, 0 ) );
	}
	
	
	public void setup(
		final java.io.InputStream	      in
	) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
	 	      ,javax.xml.parsers.ParserConfigurationException
	{
		setup( UJAXP.getDocument( in, 0 ) );
	}
	
	
	public void setup(
		final org.xml.sax.InputSource	      is
	) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
	 	      ,javax.xml.parsers.ParserConfigurationException
	{
		setup( UJAXP.getDocument( is, 0 ) );
	}
	
	
	public void setup(
		final java.io.Reader	      reader
	) 
		throws java.io.IOException
		      ,org.xml.sax.SAXException
	 	      ,javax.xml.parsers.ParserConfigurationException
	{
		setup( UJAXP.getDocument( reader, 0 ) );
	}
	
	
	/**
	 * Creates a fresh document from UJAXP and makes this element its root through makeElement.
	 */
	public org.w3c.dom.Document makeDocument() 
		throws javax.xml.parsers.ParserConfigurationException
	{
		final org.w3c.dom.Document doc = UJAXP.makeDocument();
		makeElement( doc );
		return doc;
	}
	



	
	// Convenient content_ Argument Setup Methods 
	
	public void setContent( final String value ) {
		// Replaces all content with a single text run; addContent(String) appends one instead. The
		// ByString variants behave the same.
		setContent( new RString( value ) );
	}
	
	public void addContent( final String value ) {
		addContent( new RString( value ) );
	}
	
	
	public void setContentByString( final String value ) {
		setContent( new RString( value ) );
	}
	
	public void addContentByString( final String value ) {
		addContent( new RString( value ) );
	}
	
	
	/**
	 * Wraps the DOM node in an RString, so it is stored as a text item whatever kind of node it
	 * is.
	 */
	public void setContent( final org.w3c.dom.Node value ) {
		setContent( new RString( value ) );
	}
	
	public void addContent( final org.w3c.dom.Node value ) {
		addContent( new RString( value ) );
	}
	

    //Attributes
	private java.lang.String  id_;
	/**
	 * Null means the attribute is absent; every output path checks for null before writing the
	 * attribute.
	 */
	private java.lang.String  xmlLang_;
	
	public java.lang.String getId() {
		return id_;
	}
	
	
	public void setId( final java.lang.String id ) {
		id_ = id;
	}
	
	
	public java.lang.String getXmlLang() {
		return xmlLang_;
	}
	
	
	public void setXmlLang( final java.lang.String xmlLang ) {
		xmlLang_ = xmlLang;
	}


    //SubElement
	private List/*<IFhContentMixMixed>*/ content_ = new ArrayList();
	
	/**
	 * Returns a new array filled from the list, so resizing or reordering the array leaves
	 * content_ unchanged, but the items themselves are shared.
	 */
	public IFhContentMixMixed[] getContent() {
		final IFhContentMixMixed[] array = new IFhContentMixMixed[ content_.size() ];
		return (IFhContentMixMixed[])content_.toArray( array );
	}
	
	
	/**
	 * Replaces the whole list; a zero-length array leaves the content empty.
	 */
	public void setContent( final IFhContentMixMixed[] content ) {
		content_.clear();
		for( int i=0; i<content.length; ++i ) {
			addContent( content[i] );
		}
	}
	
	
	/**
	 * Leaves exactly one item, the given one, even when it is null.
	 */
	public void setContent( final IFhContentMixMixed content ) {
			content_.clear();
			addContent( (IFhContentMixMixed)content );
	}
	
	
	/**
	 * Performs no type, null or duplicate checks, so the same item can appear more than once and
	 * is then written once per entry.
	 */
	public void addContent( final IFhContentMixMixed content ) {
		content_.add( content );
	}
	
	
	public void addContent( final IFhContentMixMixed[] content ) {
		for( int i=0; i<content.length; ++i ) {
			addContent( content[i] );
		}
	}


	public int sizeContent() {
		return content_.size();
	}
	
	
	/**
	 * An index outside 0 to sizeContent()-1 throws IndexOutOfBoundsException from the list.
	 */
	public IFhContentMixMixed getContent( final int index ) {
		return (IFhContentMixMixed)content_.get( index );
	}
	
	
	/**
	 * Replaces the item at the index and does not change the list size.
	 */
	public void setContent( final int index, final IFhContentMixMixed content ) {
		content_.set( index, content );
	}
	
	
	/**
	 * Inserts before the current item at the index; an index equal to sizeContent() appends.
	 */
	public void addContent( final int index, final IFhContentMixMixed content ) {
		content_.add( index, content );
	}
	
	
	public void removeContent( final int index ) {
		content_.remove( index );
	}


	/**
	 * Removes only the first entry equal to the argument and does nothing if there is none.
	 */
	public void removeContent( final IFhContentMixMixed content ) {
		content_.remove( content );
	}


	public void clearContent() {
		content_.clear();
	}

    //Recursive Output Method

	public java.lang.String makeTextDocument() {
		// Collects the text form in memory; toString depends on this.
		final StringBuffer buffer = new StringBuffer();
		makeTextElement( buffer );
		return new String( buffer );
	}


	/**
	 * Writes the start tag with its attributes escaped through escapeAttrQuot, then each child's
	 * text, then the end tag.
	 */
	public void makeTextElement( final StringBuffer buffer ) {
		buffer.append( "<" );
		buffer.append( "question" );
		if( id_ != null ) {
			buffer.append( " " );
			buffer.append( "id" );
			buffer.append( "=" );
			buffer.append( "\"" );
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString(
				(java.lang.String)getId() ) )
			);
			buffer.append( "\"" );
		}
		if( xmlLang_ != null ) {
			buffer.append( " " );
			buffer.append( "xml:lang" );
			buffer.append( "=" );
			buffer.append( "\"" );
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString(
				(java.lang.String)getXmlLang() ) )
			);
			buffer.append( "\"" );
		}
		{
			// Gives each content item a chance to write attributes into this start tag before `>`
			// closes it; this class's own makeTextAttribute writes nothing.
			final int size = content_.size();
			for( int i=0; i< size; ++i ) {
				final IFhContentMixMixed value = (IFhContentMixMixed)content_.get( i );
				value.makeTextAttribute( buffer );
			}
		}
		// After `>` the children write their element text in list order. An empty list yields
		// `<question></question>`, never a self-closing tag.
		buffer.append( ">" );
		{
			final int size = content_.size();
			for( int i=0; i< size; ++i ) {
				final IFhContentMixMixed value = (IFhContentMixMixed)content_.get( i );
				value.makeTextElement( buffer );
			}
		}
		buffer.append( "</" );
		buffer.append( "question" );
		buffer.append( ">" );
	}



	/**
	 * Same output as the StringBuffer version but streamed to a Writer, so write failures surface
	 * as IOException.
	 */
	public void makeTextElement( final java.io.Writer buffer )
		throws java.io.IOException
	{
		buffer.write( "<" );
		buffer.write( "question" );
		if( id_ != null ) {
			buffer.write( " " );
			buffer.write( "id" );
			buffer.write( "=" );
			buffer.write( "\"" );
			buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString(
				(java.lang.String)getId() ) )
			);
			buffer.write( "\"" );
		}
		if( xmlLang_ != null ) {
			buffer.write( " " );
			buffer.write( "xml:lang" );
			buffer.write( "=" );
			buffer.write( "\"" );
			buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString(
				(java.lang.String)getXmlLang() ) )
			);
			buffer.write( "\"" );
		}
		{
			final int size = content_.size();
			for( int i=0; i< size; ++i ) {
				final IFhContentMixMixed value = (IFhContentMixMixed)content_.get( i );
				value.makeTextAttribute( buffer );
			}
		}
		buffer.write( ">" );
		{
			final int size = content_.size();
			for( int i=0; i< size; ++i ) {
				final IFhContentMixMixed value = (IFhContentMixMixed)content_.get( i );
				value.makeTextElement( buffer );
			}
		}
		buffer.write( "</" );
		buffer.write( "question" );
		buffer.write( ">" );
	}




	/**
	 * PrintWriter version; PrintWriter does not throw IOException, so nothing is declared here.
	 */
	public void makeTextElement( final java.io.PrintWriter buffer ) {
		buffer.print( "<" );
		buffer.print( "question" );
		if( id_ != null ) {
			buffer.print( " " );
			buffer.print( "id" );
			buffer.print( "=" );
			buffer.print( "\"" );
			buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString(
				(java.lang.String)getId() ) )
			);
			buffer.print( "\"" );
		}
		if( xmlLang_ != null ) {
			buffer.print( " " );
			buffer.print( "xml:lang" );
			buffer.print( "=" );
			buffer.print( "\"" );
			buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString(
				(java.lang.String)getXmlLang() ) )
			);
			buffer.print( "\"" );
		}
		{
			final int size = content_.size();
			for( int i=0; i< size; ++i ) {
				final IFhContentMixMixed value = (IFhContentMixMixed)content_.get( i );
				value.makeTextAttribute( buffer );
			}
		}
		buffer.print( ">" );
		{
			final int size = content_.size();
			for( int i=0; i< size; ++i ) {
				final IFhContentMixMixed value = (IFhContentMixMixed)content_.get( i );
				value.makeTextElement( buffer );
			}
		}
		buffer.print( "</" );
		buffer.print( "question" );
		buffer.print( ">" );
	}






	/**
	 * Empty, because a `question` adds no attributes to an enclosing element's start tag.
	 */
	public void makeTextAttribute( final StringBuffer buffer ) {
	}

	public void makeTextAttribute( final java.io.Writer buffer )
		throws java.io.IOException
	{
	}

	public void makeTextAttribute( final java.io.PrintWriter buffer ) {
	}


	/**
	 * Passes the stored id through URelaxer.getString, so the result reflects that helper's
	 * handling of a null id.
	 */
	public java.lang.String getIdAsString() {
		return URelaxer.getString(
			(java.lang.String)getId() );
	}
	
	
	public java.lang.String getXmlLangAsString() {
		return URelaxer.getString(
			(java.lang.String)getXmlLang() );
	}
	

	public void setIdByString( final java.lang.String string ) {
		setId( (java.lang.String)string );
	}
	
	
	public void setXmlLangByString( final java.lang.String string ) {
		setXmlLang( (java.lang.String)string );
	}
	

    //toString Method
	
	public String toString() {
		// Any exception while building the text falls back to Object's default form, so toString
		// itself never throws.
		try{
			return makeTextDocument();
		}catch( Exception e ) {
			return super.toString();
		}
	}


    //Static Method
    //isMatch Method For Choice
	public static boolean isMatch( final Element element ) {
		// Rejects at once any element that URelaxer does not treat as a `question`.
		if( false
			|| URelaxer.isTargetElement( element, "question" )
		){
		}else{
			return false;
		}
	
		// Builds a private stack over the element's children, so testing a candidate does not
		// change the caller's stack.
		final RStack target = new RStack( element );
		boolean $match$ = false;
		if( RString.isMatch( target ) ) {
			$match$ = true;
		}
		// consume every mixed-content child element that matches
		while( true ) {
			if( FhImg.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if( FhIcon.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if( FhAcronym.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if( FhStrong.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if( FhEm.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if( FhCode.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if( FhSub.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if( FhSup.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if( FhBr.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if( FhLink.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if( FhJump.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			if( FhFork.isMatchHungry( target ) ) {
				$match$ = true;
				continue;
			}
			break;
		}
	
		// Gives a positive result only when the stack reports it is empty after the text check and
		// the hungry loop have run over the children.
		if( target.isEmptyElement() ) {
		}else{
			return false;
		}
	
		return true;
	}
	
	
	/**
	 * Looks at the next element without consuming it; an empty stack gives false.
	 */
	public static boolean isMatch( final RStack stack ) {
		final Element element = stack.peekElement();
		if( element == null )
			return false;
		return isMatch( element );
	}
	
	
	/**
	 * Pops the element only when it matches, so after a false result the stack is in the same
	 * position and the caller can try another type.
	 */
	public static boolean isMatchHungry( final RStack stack ) {
		final Element element = stack.peekElement();
		if( element == null )
			return false;
		if( isMatch( element ) ) {
			stack.popElement();
			return true;
		}else{
			return false;
		}
	}
	
}
