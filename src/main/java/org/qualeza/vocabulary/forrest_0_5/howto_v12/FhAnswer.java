package org.qualeza.vocabulary.forrest_0_5.howto_v12;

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
 * org.qualeza.vocabulary.forrest_0_5.howto_v12.FhAnswer
 * The body of an answer
 * @see "answer"
 */
public class FhAnswer implements Serializable, Cloneable
{

    private String author_;
    /**
     * This holds IFhFlowMixed items in document order and is never null. Every item must be
     * non-null, because the serialising and copying loops call methods on each one.
     */
    private List content_ = new ArrayList();

    /**
     * Constructor of <code>FhAnswer</code>.
     */
    public FhAnswer(){
    }

    /**
     * Copy constructor of <code>FhAnswer</code>.
     * @param source   Source object of copy.
     */
    public FhAnswer( FhAnswer source ){
        setup( source );
    }

    /**
     * Constructor of <code>FhAnswer</code> using RELAXER element-function style SAX parser.
     * @param stack   Current parser item's object-stack object.
     */
    public FhAnswer( RStack stack ){
        setup( stack );
    }

    /**
     * Constructor of <code>FhAnswer</code> from DOM document.
     * This constructor needs XML DOM Document object.
     * @param doc   Parser result document object
     */
    public FhAnswer( Document doc ){
        setup( doc.getDocumentElement() );
    }

    /**
     * Constructor of <code>FhAnswer</code> from DOM element.
     * This constructor needs XML DOM Element object.
     * @param element   Parser result document element object
     */
    public FhAnswer( Element element ){
        setup( element );
    }

    /**
     * Constructor of <code>FhAnswer</code> from XML file.
     * @param file   XML data file
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FhAnswer( File file )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( file );
    }

    /**
     * Constructor of <code>FhAnswer</code> from XML file.
     * @param uri   XML data file location uri string.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FhAnswer( String uri )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( uri );
    }

    /**
     * Constructor of <code>FhAnswer</code> from XML file.
     * @param url   XML data file location url object.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FhAnswer( URL url )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( url );
    }

    /**
     * Constructor of <code>FhAnswer</code> from XML file.
     * @param in   XML data file input stream object.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FhAnswer( InputStream in )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( in );
    }

    /**
     * Constructor of <code>FhAnswer</code> from XML file.
     * @param is   input source object.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FhAnswer( InputSource is )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( is );
    }

    /**
     * Constructor of <code>FhAnswer</code> from XML file.
     * @param reader   XML data file reader object.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FhAnswer( Reader reader )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( reader );
    }

    /**
     * Set ups <code>FhAnswer</code> from source object.
     * @param source   source object.
     */
    public void setup( FhAnswer source ){
        setAuthor( source.getAuthor() );

        // Clearing first makes setup replace the content instead of appending to it.
        content_.clear();
        int size = source.content_.size();
        for( int i = 0; i < size; i++ ){
            // Every item is cloned, so the copy and the source share no content objects. clone()
            // returns Object, so the result is cast back; an item whose clone is not an
            // IFhFlowMixed fails here with ClassCastException.
            addContent( (IFhFlowMixed)((IFhFlowMixed)source.getContent( i )).clone());
        }
    }

    /**
     * Set ups <code>FhAnswer</code> from DOM document.
     * @param doc   Parser result document object
     */
    public void setup( Document doc ){
        setup( doc.getDocumentElement() );
    }

    /**
     * Set ups <code>FhAnswer</code> from DOM element.
     * @param element   Parser result document element object
     */
    public void setup( Element element ){
        init( element );
    }

    /**
     * Set ups <code>FhAnswer</code> using RELAXER element-function style SAX parser.
     * @param stack   Current parser item's object-stack object.
     */
    public void setup( RStack stack ){
        init( stack.popElement() );
    }

    /**
     * Do initialize this node object.
     */
    private void init( Element element ){
        // Each candidate's isMatch peeks at the top of this stack, and the matching constructor
        // pops it.
        RStack stack = new RStack( element );

        author_ = URelaxer.getAttributePropertyAsString( element, "author" );

        // Clearing first makes a repeated setup replace the content rather than add to it.
        content_.clear();
        // Children are read in document order. The candidates are tried in a fixed order, and the
        // first whose isMatch accepts the top of the stack wins. Its constructor pops that item
        // and the loop tries again. The first child that no candidate accepts ends the loop, and
        // it and everything after it are left unread without an error.
        while( true ){
            if( RString.isMatch( stack )){
                // Each branch depends on the constructor consuming the matched item, as FhAnchor's
                // setup(RStack) does with popElement. A constructor that consumed nothing would
                // make this loop repeat forever.
                addContent( new RString( stack ));
            }
            else
            if( FhFigure.isMatch( stack )){
                addContent( new FhFigure( stack ));
            }
            else
            if( FhImg.isMatch( stack )){
                addContent( new FhImg( stack ));
            }
            else
            if( FhIcon.isMatch( stack )){
                addContent( new FhIcon( stack ));
            }
            else
            if( FhLink.isMatch( stack )){
                addContent( new FhLink( stack ));
            }
            else
            if( FhJump.isMatch( stack )){
                addContent( new FhJump( stack ));
            }
            else
            if( FhFork.isMatch( stack )){
                addContent( new FhFork( stack ));
            }
            else
            if( FhUl.isMatch( stack )){
                addContent( new FhUl( stack ));
            }
            else
            if( FhP.isMatch( stack )){
                addContent( new FhP( stack ));
            }
            else
            if( FhFixme.isMatch( stack )){
                addContent( new FhFixme( stack ));
            }
            else
            if( FhTable.isMatch( stack )){
                addContent( new FhTable( stack ));
            }
            else
            if( FhOl.isMatch( stack )){
                addContent( new FhOl( stack ));
            }
            else
            if( FhSource.isMatch( stack )){
                addContent( new FhSource( stack ));
            }
            else
            if( FhNote.isMatch( stack )){
                addContent( new FhNote( stack ));
            }
            else
            if( FhWarning.isMatch( stack )){
                addContent( new FhWarning( stack ));
            }
            else
            if( FhAcronym.isMatch( stack )){
                addContent( new FhAcronym( stack ));
            }
            else
            if( FhStrong.isMatch( stack )){
                addContent( new FhStrong( stack ));
            }
            else
            if( FhEm.isMatch( stack )){
                addContent( new FhEm( stack ));
            }
            else
            if( FhDl.isMatch( stack )){
                addContent( new FhDl( stack ));
            }
            else
            if( FhCode.isMatch( stack )){
                addContent( new FhCode( stack ));
            }
            else
            if( FhSub.isMatch( stack )){
                addContent( new FhSub( stack ));
            }
            else
            if( FhSup.isMatch( stack )){
                addContent( new FhSup( stack ));
            }
            else
            if( FhBr.isMatch( stack )){
                addContent( new FhBr( stack ));
            }
            else
            if( FhAnchor.isMatch( stack )){
                addContent( new FhAnchor( stack ));
            }
            else
            {
                break;
            }
        }
    }

    /**
     * Clones instance object.
     */
    public Object clone(){
        return new FhAnswer( this );
    }

    public void makeElement( Node parent ){
        Document doc;
        // getOwnerDocument returns null for a Document, so a Document parent is used directly.
        if(( parent instanceof Document )){
            doc = (Document)parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement( "answer" );

        if( author_ != null ){
            URelaxer.setAttributePropertyByString( element, "author", author_ );
        }

        // Children are built inside the new element in list order, and the element is attached to
        // the parent only after they are all in place.
        int size = content_.size();
        for( int i = 0; i < size; i++ ){
            IFhFlowMixed value;
            value = (IFhFlowMixed)content_.get( i );
            value.makeElement( element );
        }

        parent.appendChild( element );
    }

    /**
     * Sets up from XML file.
     * @param file   XML data file
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public void setup( File file )
        throws IOException, SAXException, ParserConfigurationException
    {
        // File input is turned into a URL and read through the URL overload.
        setup( file.toURL() );
    }

    /**
     * Sets up from XML file.
     * @param uri   XML data URL string
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public void setup( String uri )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( UJAXP.getDocument( uri, 0) );
    }

    /**
     * Sets up from XML file.
     * @param url   XML data file URL
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public void setup( URL url )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( UJAXP.getDocument( url, 0) );
    }

    /**
     * Sets up from XML file.
     * @param in   XML data input stream.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public void setup( InputStream in )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( UJAXP.getDocument( in, 0) );
    }

    /**
     * Sets up from XML file.
     * @param is   XML data InputSourece.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public void setup( InputSource is )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( UJAXP.getDocument( is, 0) );
    }

    /**
     * Sets up from XML file.
     * @param reader   XML data reader object.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public void setup( Reader reader )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( UJAXP.getDocument( reader, 0) );
    }

    /**
     * Makes <code>Document</code>.
     * @return The produced XML document.
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public Document makeDocument()
        throws ParserConfigurationException
    {
        Document doc = UJAXP.makeDocument();
        makeElement( doc );
        return doc;
    }

    /**
     * Sets a content of String.
     * @param value set content of String
     */
    public void setContent( String value ){
        // A plain string is wrapped in an RString item. setContent replaces all content with it,
        // while addContent appends.
        setContent( new RString( value ));
    }

    /**
     * Adds a content of String.
     * @param value add content of String
     */
    public void addContent( String value ){
        addContent( new RString( value ));
    }

    /**
     * Sets a content as string.
     * @param value set content of String
     */
    public void setContentByString( String value ){
        setContent( new RString( value ));
    }

    /**
     * Adds a content as string.
     * @param value add content of String
     */
    public void addContentByString( String value ){
        addContent( new RString( value ));
    }

    /**
     * Sets a content of Node.
     * @param value set content of Node
     */
    public void setContent( Node value ){
        // A DOM node is wrapped in an RString item.
        setContent( new RString( value ));
    }

    /**
     * Adds a content of Node.
     * @param value add content of Node
     */
    public void addContent( Node value ){
        addContent( new RString( value ));
    }


    /**
     * Get value of <code>author</code>
     * @return value of <code>author</code>
     */
    public String getAuthor(){
        return author_;
    }

    /**
     * Sets value into <code>author</code>
     */
    public void setAuthor( String author ){
        author_ = author;
    }

    /**
     * Get value of <code>content</code>.
     * @return <code>content</code> array value.
     */
    public IFhFlowMixed[] getContent(){
        // A new array is filled on every call, so changing the array leaves the list alone. The
        // items in it are still the same objects this answer holds.
        IFhFlowMixed[] array = new IFhFlowMixed[ content_.size() ];

        return  (IFhFlowMixed[])(IFhFlowMixed[])content_.toArray( (Object[])array );
    }

    /**
     * Sets <code>content</code>
     * @param content  new <code>content</code>'s value
     */
    public void setContent( IFhFlowMixed[] content ){
        // The list is cleared before the array is read. A null array therefore throws
        // NullPointerException after the old content is already gone.
        content_.clear();
        for( int i = 0; i < content.length; i++ ){
            addContent( content[ i ]);
        }
    }

    /**
     * Sets <code>content</code>
     * @param content  new <code>content</code>'s value
     */
    public void setContent( IFhFlowMixed content ){
        content_.clear();
        // This replaces the whole list with this single item.
        addContent( content );
    }

    /**
     * Adds <code>content</code>.
     * @param content  new <code>content</code>'s value
     */
    public void addContent( IFhFlowMixed content ){
        content_.add( content );
    }

    /**
     * Adds <code>content</code>
     * @param content  new <code>content</code>'s value
     */
    public void addContent( IFhFlowMixed[] content ){
        for( int i = 0; i < content.length; i++ ){
            addContent( content[ i ]);
        }
    }

    /**
     * Sizes of <code>content</code>
     * @return <code>content</code> size
     */
    public int sizeContent(){
        return content_.size();
    }

    /**
     * Get <code>content</code>'s element
     * @param index <code>content</code>'s index
     * @return <code>content</code> value
     */
    public IFhFlowMixed getContent( int index ){
        // An index outside the list throws IndexOutOfBoundsException.
        return ((IFhFlowMixed)content_.get( index ));
    }

    /**
     * Sets <code>content</code>'s element
     * @param index <code>content</code>'s index
     * @param content  new <code>content</code>'s value
     */
    public void setContent( int index, IFhFlowMixed content ){
        content_.set( index, content );
    }

    /**
     * Adds <code>content</code>'s element at the index
     * @param index <code>content</code>'s index
     * @param content  new <code>content</code>'s value
     */
    public void addContent( int index, IFhFlowMixed content ){
        // The index may equal sizeContent() to append. Later items shift up by one.
        content_.add( index, content );
    }

    /**
     * Removes <code>content</code>'s element using index.
     * @param index <code>content</code>'s index
     */
    public void removeContent( int index ){
        // Later items shift down by one, and an index outside the list throws
        // IndexOutOfBoundsException.
        content_.remove( index );
    }

    /**
     * Removes <code>content</code>'s element.
     * @param content <code>content</code>'s value
     */
    public void removeContent( IFhFlowMixed content ){
        // Only the first item equal by equals() is removed. For types that do not override equals,
        // such as FhAnchor, that means the same instance.
        content_.remove( content );
    }

    /**
     * Clears <code>content</code>'s array.
     */
    public void clearContent(){
        content_.clear();
    }


    /**
     * Makes XML document text of contents.
     * @return XML document text.
     */
    public String makeTextDocument(){
        StringBuffer buffer = new StringBuffer();
        makeTextElement( buffer );
        return new String( buffer );
    }

    /**
     * Makes text of contents.
     * @param buffer Output destination of XML document text.
     */
    public void makeTextElement( StringBuffer buffer ){
        buffer.append( "<answer" );

        if( author_ != null ){
            buffer.append( " author=\"" );
            buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getAuthor() )));
            buffer.append( "\"" );
        }
        // This first pass lets each child add attributes to the answer's own start tag, so it must
        // run before ">" is written. FhAnchor, for one, adds nothing here.
        int size = content_.size();
        for( int i = 0; i < size; i++ ){
            IFhFlowMixed value;
            value = (IFhFlowMixed)content_.get( i );
            value.makeTextAttribute( buffer );
        }
        buffer.append( ">" );

        // The second pass writes each child's element text between the tags, in list order.
        size = content_.size();
        for( int i = 0; i < size; i++ ){
            IFhFlowMixed value;
            value = (IFhFlowMixed)content_.get( i );
            value.makeTextElement( buffer );
        }
        buffer.append( "</answer>" );
    }

    /**
     * Makes text of contents.
     * @param buffer Output destination of XML document text.
     * @exception java.io.IOException Writer I/O error
     */
    public void makeTextElement( Writer buffer ) throws IOException {
        // This must give the same text as the StringBuffer version. An IOException from the Writer
        // leaves partial output behind.
        buffer.write( "<answer" );

        if( author_ != null ){
            buffer.write( " author=\"" );
            buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getAuthor() )));
            buffer.write( "\"" );
        }
        int size = content_.size();
        for( int i = 0; i < size; i++ ){
            IFhFlowMixed value;
            value = (IFhFlowMixed)content_.get( i );
            value.makeTextAttribute( buffer );
        }
        buffer.write( ">" );

        size = content_.size();
        for( int i = 0; i < size; i++ ){
            IFhFlowMixed value;
            value = (IFhFlowMixed)content_.get( i );
            value.makeTextElement( buffer );
        }
        buffer.write( "</answer>" );
    }

    /**
     * Makes text of contents.
     * @param buffer Output destination of XML document text.
     */
    public void makeTextElement( PrintWriter buffer ) {
        // PrintWriter reports write errors only through checkError(), never by throwing.
        buffer.print( "<answer" );

        if( author_ != null ){
            buffer.print( " author=\"" );
            buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getAuthor() )));
            buffer.print( "\"" );
        }
        int size = content_.size();
        for( int i = 0; i < size; i++ ){
            IFhFlowMixed value;
            value = (IFhFlowMixed)content_.get( i );
            value.makeTextAttribute( buffer );
        }
        buffer.print( ">" );

        size = content_.size();
        for( int i = 0; i < size; i++ ){
            IFhFlowMixed value;
            value = (IFhFlowMixed)content_.get( i );
            value.makeTextElement( buffer );
        }
        buffer.print( "</answer>" );
    }

    /**
     * Makes text of attributes.
     * @param buffer Output destination of XML document text.
     */
    public void makeTextAttribute( StringBuffer buffer ){
        // no operation
    }

    /**
     * Makes text of attributes.
     * @param buffer Output destination of XML document text.
     * @exception IOException Writer I/O error.
     */
    public void makeTextAttribute( Writer buffer ) throws IOException {
        // no operation
    }

    /**
     * Makes text of attributes.
     * @param buffer Output destination of XML document text.
     */
    public void makeTextAttribute( PrintWriter buffer ) {
        // no operation
    }

    /**
     * Getting <code>author</code> value as string.
     * @return <code>author</code> value as string
     */
    public String getAuthorAsString(){
        return URelaxer.getString( getAuthor() );
    }


    /**
     * Set attribute's value as <code>author</code> by string.
     * @param string value of <code>author</code>
     */
    public void setAuthorByString( String string ){
        setAuthor( string );
    }

    /**
     * Makes XML document text of contents.
     * @return XML document text.
     */
    public String toString(){
        try {
            // If building the text throws, this falls back to Object's identity form.
            return makeTextDocument();
        } catch( Exception e ){
            return super.toString();
        }
    }

    /**
     * Does the RELAXER pattern match, if matched then it is true.
     * @return isMatch value.
     * @param element  Current parser focused element.
     */
    public static boolean isMatch( Element element ){
        if( !URelaxer.isTargetElement( element, "answer" )) return false;
        // This is a separate stack over this element's children, so the scan never changes the
        // caller's stack.
        RStack stack = new RStack( element );

        boolean isMatch_ = false;

        // leading text is only peeked, not consumed
        if( RString.isMatch( stack )){
            isMatch_ = true;
        }

        // Child elements are consumed greedily through isMatchHungry. The loop ends at the first
        // child that no candidate accepts.
        while( true ){

            // Keep this list in the same order as the one in init, which also handles RString. A
            // type added to one list but not the other makes isMatch and init disagree about what
            // an answer may hold.
            if( FhFigure.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhImg.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhIcon.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhLink.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhJump.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhFork.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhUl.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhP.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhFixme.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhTable.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhOl.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhSource.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhNote.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhWarning.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhAcronym.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhStrong.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhEm.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhDl.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhCode.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhSub.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhSup.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhBr.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            if( FhAnchor.isMatchHungry( stack )){
                isMatch_ = true;
            }
            else
            {
                break;
            }
        }

        // Any child left over after the loop makes the whole answer fail to match.
        if( !stack.isEmptyElement() ) return false;

        return true;
    }

    /**
     * Does the RELAXER pattern match, if matched then it is true.
     * RELAXER element function style parse routine.
     * @return isMatch value.
     * @param stack  Current parser focused element stack.
     */
    public static boolean isMatch( RStack stack ){
        // Peeking does not consume. An exhausted stack gives null and no match.
        Element element = stack.peekElement();
        if( element == null ) return false;

        return isMatch( element );
    }

    /**
     * Does the RELAXER pattern match, if matched then it is true.
     * RELAXER element function style parse routine.
     * @return isMatch value.
     * @param stack  Current parser focused element stack.
     */
    public static boolean isMatchHungry( RStack stack ){
        Element element = stack.peekElement();
        if( element == null ) return false;

        // The stack is popped only on a match, so a failed test leaves the element for the next
        // candidate.
        if( isMatch( element )){
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }

}
