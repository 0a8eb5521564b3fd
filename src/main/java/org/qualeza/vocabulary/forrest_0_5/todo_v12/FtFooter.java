/*
 * Holds a footer element whose only child is a legal element, and converts it between that form
 * and XML. The parsing setup overloads lead to init on a DOM Element, which builds the FtLegal
 * from an RStack made from that element. makeElement and the makeTextElement overloads write
 * footer around the legal child. The static isMatch methods accept a footer only when it holds
 * exactly one legal element and nothing else.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FtFooter
implements Serializable,Cloneable
{
	/**
	 * The only child; it is null after the no-argument constructor and must be set before
	 * makeElement or any makeTextElement, which call it without checking.
	 */
	private FtLegal		legal_;

	public FtFooter()
	{
		super();
	}

	public FtFooter( FtFooter source )
	{
		super();
		setup( source );
	}

	public FtFooter( RStack stack )
	{
		super();
		setup( stack );
	}

	public FtFooter( Document doc )
	{
		super();
		setup( doc.getDocumentElement() );
	}

	public FtFooter( Element element )
	{
		super();
		setup( element );
	}

	public FtFooter( File file ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( file );
	}

	public FtFooter( String uri ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( uri );
	}

	public FtFooter( URL url ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( url );
	}

	public FtFooter( InputStream in ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( in );
	}

	public FtFooter( InputSource is ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( is );
	}

	public FtFooter( Reader reader ) throws IOException,SAXException,ParserConfigurationException
	{
		super();
		setup( reader );
	}

	public void setup( FtFooter source )
	{
		// Copies only when the source has a legal, and clones it rather than sharing it; otherwise
		// the current value stays, so a copy of an empty footer stays empty.
		if( source.legal_ != null )
			setLegal( (FtLegal)source.getLegal().clone() );
	}

	public void setup( Document doc )
	{
		setup( doc.getDocumentElement() );
	}

	public void setup( Element element )
	{
		init( element );
	}

	public void setup( RStack stack )
	{
		// Uses popElement, so the caller's stack moves past this footer.
		init( stack.popElement() );
	}

	private void init( Element element )
	{
		RStack		stack				= new RStack( element );

		// Builds FtLegal from the stack with no isMatch test first; checking that the child really
		// is legal is left to isMatch.
		setLegal( new FtLegal(stack) );
	}

	public Object clone()
	{
		return new FtFooter( this );
	}

	public void makeElement( Node parent )
	{
		Document		doc				= null;
		if( parent instanceof Document )	doc = (Document)parent;
		else							doc = parent.getOwnerDocument();
		// A Document parent makes footer the root; otherwise the parent's owner document creates
		// it.
		Element			element				= doc.createElement( "footer" );

		// The legal child is built under footer before footer is attached to the parent.
		legal_.makeElement(element);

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

	public FtLegal getLegal()
	{
		return legal_;
	}

	public void setLegal( FtLegal legal )
	{
		legal_	= legal;
	}

	public String makeTextDocument()
	{
		StringBuffer		buffer				= new StringBuffer();
		makeTextElement( buffer );
		return new String( buffer );
	}

	public void makeTextElement( StringBuffer buffer )
	{
		// Footer has no attributes, so the start tag closes at once, and the legal child's text is
		// the whole body.
		buffer.append( "<footer" );
		buffer.append( ">" );
		legal_.makeTextElement( buffer );
		buffer.append( "</footer>" );
	}

	public void makeTextElement( Writer buffer ) throws IOException
	{
		buffer.write( "<footer" );
		buffer.write( ">" );
		legal_.makeTextElement( buffer );
		buffer.write( "</footer>" );
	}

	public void makeTextElement( PrintWriter buffer )
	{
		buffer.print( "<footer" );
		buffer.print( ">" );
		legal_.makeTextElement( buffer );
		buffer.print( "</footer>" );
	}

	/**
	 * Empty, so a footer adds nothing to a parent's start tag.
	 */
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
	 * With legal_ null, makeTextDocument throws, and this falls back to Object's default string.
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
		if( ! URelaxer.isTargetElement( element , "footer" ) )
			return false;
		RStack		target				= new RStack( element );
	boolean $match$ = false;

		// Exactly one legal must be consumed first.
		if( ! FtLegal.isMatchHungry( target ) )
			return false;
	$match$	= true;
		// Anything after the legal child makes the match fail.
		if( ! target.isEmptyElement() )
			return false;
		return true;
	}

	public static boolean isMatch( RStack stack )
	{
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
		// Pops only on success, so a failed test leaves the stack for the next candidate.
		if( isMatch( element ) ){
			stack.popElement();
			return true;
		}
		return false;
	}
}
