/*
 * Holds a title element as a mutable object: an optional id, an optional xml:lang and an ordered
 * list of mixed content items (text and inline elements), and converts between that object and
 * XML. Reading goes from a file, URI, URL, stream, reader or DOM source through a DOM document to
 * its root element. The element's attributes are copied, and init turns its children into content
 * items one at a time. Writing goes the other way, either by building DOM nodes in makeElement or
 * by printing markup text in the makeTextElement variants. The static isMatch methods check
 * whether an element has the title shape without building anything, and isMatchHungry also pops a
 * matching element off the stack.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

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

/**
 * Copies made through clone or the copy constructor get their own list of cloned content items but
 * share the same id and language strings.
 */
public class FfTitle implements Serializable, Cloneable {
    public FfTitle() {
    }
    public FfTitle( FfTitle source ) {
        setup( source );
    }
    /**
     * Builds from the element returned by stack.popElement(), the same call isMatchHungry makes
     * after a successful match.
     */
    public FfTitle( RStack stack ) {
        setup( stack );
    }
    /**
     * Reads only the document's root element; other top-level nodes are ignored.
     */
    public FfTitle( Document doc ) {
        setup( doc.getDocumentElement() );
    }
    public FfTitle( Element element ) {
        setup( element );
    }
    public FfTitle( File file ) throws IOException, SAXException, ParserConfigurationException {
        setup( file );
    }
    public FfTitle( String uri ) throws IOException, SAXException, ParserConfigurationException {
        setup( uri );
    }
    public FfTitle( URL url ) throws IOException, SAXException, ParserConfigurationException {
        setup( url );
    }
    public FfTitle( InputStream in ) throws IOException, SAXException, ParserConfigurationException {
        setup( in );
    }
    public FfTitle( InputSource is ) throws IOException, SAXException, ParserConfigurationException {
        setup( is );
    }
    public FfTitle( Reader reader ) throws IOException, SAXException, ParserConfigurationException {
        setup( reader );
    }
    /**
     * The old content is cleared first, so calling setup again on an existing title does not pile
     * up items. Each source item is cloned, so the two titles end up holding separate item
     * objects.
     */
    public void setup( FfTitle source ) {
        setId( source.getId() );
        setXmlLang( source.getXmlLang() );
        content_.clear();
        int size = source.content_.size();
        for ( int i = 0; i < size; i++ ) {
            addContent( (IFfTitleMixed)source.getContent( i ).clone() );
        }
    }
    public void setup( Document doc ) {
        setup( doc.getDocumentElement() );
    }
    public void setup( Element element ) {
        init( element );
    }
    public void setup( RStack stack ) {
        init( stack.popElement() );
    }
    /**
     * Either attribute may end up null, which the writers treat as absent. Children are scanned in
     * order through a fresh RStack over this element. At each step the matchers are tried in a
     * fixed order, text first, and the first one that accepts builds the next item. The loop ends
     * at the first position that no matcher accepts, so any later children are not read.
     */
    private void init( Element element ) {
        RStack stack = new RStack( element );
        id_ = URelaxer.getAttributePropertyAsString( element, "id" );
        xmlLang_ = URelaxer.getAttributePropertyAsString( element, "xml:lang" );
        content_.clear();
        // Each item constructor receives the stack and is relied on to move past what it read;
        // otherwise the same position would match again and the loop would not end.
        for ( ; ; ) {
            if ( RString.isMatch( stack ) ) {
        	addContent( new RString( stack ) );
            } else
            if ( FfImg.isMatch( stack ) ) {
        	addContent( new FfImg( stack ) );
            } else
            if ( FfIcon.isMatch( stack ) ) {
        	addContent( new FfIcon( stack ) );
            } else
            if ( FfLink.isMatch( stack ) ) {
        	addContent( new FfLink( stack ) );
            } else
            if ( FfJump.isMatch( stack ) ) {
        	addContent( new FfJump( stack ) );
            } else
            if ( FfFork.isMatch( stack ) ) {
        	addContent( new FfFork( stack ) );
            } else
            if ( FfAcronym.isMatch( stack ) ) {
        	addContent( new FfAcronym( stack ) );
            } else
            if ( FfStrong.isMatch( stack ) ) {
        	addContent( new FfStrong( stack ) );
            } else
            if ( FfEm.isMatch( stack ) ) {
        	addContent( new FfEm( stack ) );
            } else
            if ( FfCode.isMatch( stack ) ) {
        	addContent( new FfCode( stack ) );
            } else
            if ( FfSub.isMatch( stack ) ) {
        	addContent( new FfSub( stack ) );
            } else
            if ( FfSup.isMatch( stack ) ) {
        	addContent( new FfSup( stack ) );
            } else
            if ( FfBr.isMatch( stack ) ) {
        	addContent( new FfBr( stack ) );
            } else {
        	break;
            }
        }
    }
    /**
     * Returns a new title built by the copy constructor, so it gets the cloned content of
     * setup(FfTitle) rather than a plain field copy.
     */
    public Object clone() {
        return new FfTitle( this );
    }
    /**
     * When the parent is itself a Document, it is used to create the element; otherwise the
     * parent's owner document is used. Only non-null attributes are set, and each content item
     * appends its own nodes in list order. The finished element is appended to the parent last.
     */
    public void makeElement( Node parent ) {
        Document doc;
        if ( parent instanceof Document ) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement( "title" );
        if ( id_ != null ) {
            URelaxer.setAttributePropertyByString( element, "id", id_ );
        }
        if ( xmlLang_ != null ) {
            URelaxer.setAttributePropertyByString( element, "xml:lang", xmlLang_ );
        }
        {
            int size = content_.size();
            for ( int i = 0; i < size; i++ ) {
                IFfTitleMixed value = (IFfTitleMixed)content_.get( i );
                value.makeElement( element );
            }
        }
        parent.appendChild( element );
    }
    public void setup( File file ) throws IOException, SAXException, ParserConfigurationException {
        setup( file.toURL() );
    }
    /**
     * Parses the source into a DOM document and reads its root element; parse and I/O failures
     * surface as the declared exceptions.
     */
    public void setup( String uri ) throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( uri, 0 ) );
    }
    public void setup( URL url ) throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( url, 0 ) );
    }
    public void setup( InputStream in ) throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( in, 0 ) );
    }
    public void setup( InputSource is ) throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( is, 0 ) );
    }
    public void setup( Reader reader ) throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( reader, 0 ) );
    }
    /**
     * Creates an empty document and adds this title as its root element through makeElement.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement( doc );
        return doc;
    }
    /**
     * The String and Node variants here all wrap the value in an RString; set replaces all content
     * with that one item, add appends it.
     */
    public void setContent( String value ) {
        setContent( new RString( value ) );
    }
    public void addContent( String value ) {
        addContent( new RString( value ) );
    }
    public void setContentByString( String value ) {
        setContent( new RString( value ) );
    }
    public void addContentByString( String value ) {
        addContent( new RString( value ) );
    }
    public void setContent( Node value ) {
        setContent( new RString( value ) );
    }
    public void addContent( Node value ) {
        addContent( new RString( value ) );
    }
    public String getId() {
        return id_;
    }
    public void setId( String id ) {
        id_ = id;
    }
    public String getXmlLang() {
        return xmlLang_;
    }
    public void setXmlLang( String xmlLang ) {
        xmlLang_ = xmlLang;
    }
    /**
     * Fills a new array from the list in order, so changing the array does not change this title's
     * list, though the items themselves are shared.
     */
    public IFfTitleMixed[] getContent() {
        IFfTitleMixed[] array = new IFfTitleMixed[ content_.size() ];
        return (IFfTitleMixed[])(IFfTitleMixed[])content_.toArray( array );
    }
    /**
     * Clears first, so an empty array leaves the title with no content.
     */
    public void setContent( IFfTitleMixed[] content ) {
        content_.clear();
        for ( int i = 0; i < content.length; i++ ) {
            addContent( content[ i ] );
        }
    }
    public void setContent( IFfTitleMixed content ) {
        content_.clear();
        addContent( content );
    }
    public void addContent( IFfTitleMixed content ) {
        content_.add( content );
    }
    public void addContent( IFfTitleMixed[] content ) {
        for ( int i = 0; i < content.length; i++ ) {
            addContent( content[ i ] );
        }
    }
    public int sizeContent() {
        return content_.size();
    }
    public IFfTitleMixed getContent( int index ) {
        return (IFfTitleMixed)content_.get( index );
    }
    /**
     * The index-based methods follow List rules: set and remove need 0 <= index < size, add also
     * allows index == size, and a bad index throws IndexOutOfBoundsException.
     */
    public void setContent( int index, IFfTitleMixed content ) {
        content_.set( index, content );
    }
    public void addContent( int index, IFfTitleMixed content ) {
        content_.add( index, content );
    }
    public void removeContent( int index ) {
        content_.remove( index );
    }
    /**
     * Removes only the first item equal to the argument, using the item's equals; nothing happens
     * if none is found.
     */
    public void removeContent( IFfTitleMixed content ) {
        content_.remove( content );
    }
    public void clearContent() {
        content_.clear();
    }
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement( buffer );
        return new String( buffer );
    }
    /**
     * Writes the start tag with any attribute values inside double quotes after
     * URelaxer.escapeAttrQuot. Every content item is then asked for attribute text before '>'
     * closes the start tag, and after that for its element text, followed by the end tag. For
     * example, id "a" and one text item hello would give <title id="a">hello</title>, provided
     * that item adds no attribute text and writes its text unchanged.
     */
    public void makeTextElement( StringBuffer buffer ) {
    	buffer.append( "<title" );
        if ( id_ != null ) {
    	buffer.append( " id=\"" );
    	buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
    	buffer.append( "\"" );
        }
        if ( xmlLang_ != null ) {
    	buffer.append( " xml:lang=\"" );
    	buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
    	buffer.append( "\"" );
        }
        {
            int size = content_.size();
            for ( int i = 0; i < size; i++ ) {
        	IFfTitleMixed value = (IFfTitleMixed)content_.get( i );
        	value.makeTextAttribute( buffer );
            }
        }
        buffer.append( ">" );
        {
            int size = content_.size();
            for ( int i = 0; i < size; i++ ) {
        	IFfTitleMixed value = (IFfTitleMixed)content_.get( i );
        	value.makeTextElement( buffer );
            }
        }
        buffer.append( "</title>" );
    }
    /**
     * Produces the same output as the StringBuffer version, written to a Writer; an IOException
     * stops writing partway, leaving a partial element already written.
     */
    public void makeTextElement( Writer buffer ) throws IOException {
    	buffer.write( "<title" );
        if ( id_ != null ) {
    	buffer.write( " id=\"" );
    	buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
    	buffer.write( "\"" );
        }
        if ( xmlLang_ != null ) {
    	buffer.write( " xml:lang=\"" );
    	buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
    	buffer.write( "\"" );
        }
        {
            int size = content_.size();
            for ( int i = 0; i < size; i++ ) {
        	IFfTitleMixed value = (IFfTitleMixed)content_.get( i );
        	value.makeTextAttribute( buffer );
            }
        }
        buffer.write( ">" );
        {
            int size = content_.size();
            for ( int i = 0; i < size; i++ ) {
        	IFfTitleMixed value = (IFfTitleMixed)content_.get( i );
        	value.makeTextElement( buffer );
            }
        }
        buffer.write( "</title>" );
    }
    /**
     * Produces the same output for a PrintWriter, whose print methods do not throw; write errors
     * show up only through the writer's checkError.
     */
    public void makeTextElement( PrintWriter buffer ) {
    	buffer.print( "<title" );
        if ( id_ != null ) {
    	buffer.print( " id=\"" );
    	buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
    	buffer.print( "\"" );
        }
        if ( xmlLang_ != null ) {
    	buffer.print( " xml:lang=\"" );
    	buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
    	buffer.print( "\"" );
        }
        {
            int size = content_.size();
            for ( int i = 0; i < size; i++ ) {
        	IFfTitleMixed value = (IFfTitleMixed)content_.get( i );
        	value.makeTextAttribute( buffer );
            }
        }
        buffer.print( ">" );
        {
            int size = content_.size();
            for ( int i = 0; i < size; i++ ) {
        	IFfTitleMixed value = (IFfTitleMixed)content_.get( i );
        	value.makeTextElement( buffer );
            }
        }
        buffer.print( "</title>" );
    }
    /**
     * A title adds no attribute text to an enclosing start tag, so these three are empty.
     */
    public void makeTextAttribute( StringBuffer buffer ) {
    }
    public void makeTextAttribute( Writer buffer ) throws IOException {
    }
    public void makeTextAttribute( PrintWriter buffer ) {
    }
    /**
     * Returns the id passed through URelaxer.getString, the same conversion the text writers apply
     * before escaping.
     */
    public String getIdAsString() {
        return URelaxer.getString( getId() );
    }
    public String getXmlLangAsString() {
        return URelaxer.getString( getXmlLang() );
    }
    public void setIdByString( String string ) {
        setId( string );
    }
    public void setXmlLangByString( String string ) {
        setXmlLang( string );
    }
    /**
     * Falls back to the default Object representation if building the markup throws.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch ( Exception e ) {
            return super.toString();
        }
    }
    /**
     * Accepts only an element named title whose children are all used up by the allowed content:
     * an optional leading text match, then any run of the inline kinds in any order. Matching runs
     * on its own RStack, and the final isEmptyElement check rejects the element if anything
     * unmatched remains.
     */
    public static boolean isMatch( Element element ) {
	if ( !URelaxer.isTargetElement( element, "title" ) ) {
	    return false;
	}
	RStack target = new RStack( element );
    boolean matchedContent = false;
		if ( RString.isMatch( target ) ) {
		    matchedContent = true;
		}
		for ( ; ; ) {
		    if ( FfImg.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else
		    if ( FfIcon.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else
		    if ( FfLink.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else
		    if ( FfJump.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else
		    if ( FfFork.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else
		    if ( FfAcronym.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else
		    if ( FfStrong.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else
		    if ( FfEm.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else
		    if ( FfCode.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else
		    if ( FfSub.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else
		    if ( FfSup.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else
		    if ( FfBr.isMatchHungry( target ) ) {
			matchedContent = true;
		    } else {
			break;
		    }
		}
	if ( !target.isEmptyElement() ) {
	    return false;
	}
	return true;
    }
    /**
     * Looks at the stack's next element without removing it; a null element gives false.
     */
    public static boolean isMatch( RStack stack ) {
        Element element = stack.peekElement();
        if ( element == null ) {
            return false;
        }
        return isMatch( element );
    }
    /**
     * Works like isMatch, but on success pops the element so the caller moves past it; on failure
     * the stack is left as it was.
     */
    public static boolean isMatchHungry( RStack stack ) {
        Element element = stack.peekElement();
        if ( element == null ) {
            return false;
        }
        if ( isMatch( element ) ) {
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }
    /**
     * Both attributes stay null until they are set or read from an element.
     */
    private String id_;
    private String xmlLang_;
    /**
     * A raw list of IFfTitleMixed items in document order; every add goes through the typed
     * methods, so the casts on read hold.
     */
    private List content_ = new ArrayList();
}
