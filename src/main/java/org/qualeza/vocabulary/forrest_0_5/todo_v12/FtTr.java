/*
 * Binds an XML "tr" element to an object that holds an optional id, an optional xml:lang and an
 * ordered list of IFtTrChoice children. Parsing fills those children with FtTh and FtTd objects.
 * It can be built from a DOM element, an RStack, or a file, URI, URL, stream, InputSource or
 * reader parsed through UJAXP, and every parsing path ends in init. The same state is written back
 * out as a DOM element or document by makeElement, or as markup text by makeTextElement. The
 * static isMatch methods test whether an element has the shape of a tr before it is parsed.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

//--------------------------------------------------------------
// FtTr class 
//--------------------------------------------------------------
public class FtTr implements java.io.Serializable,
							   Cloneable
{
    // Constructor(s) 
    public FtTr() {
    }
    /**
     * Copy constructor; see setup(FtTr) for how children are copied.
     */
    public FtTr( FtTr source ) {
	setup( source );
    }
    public FtTr( RStack stack ) {
	setup( stack );
    }
    public FtTr( Document doc ) {
	setup( doc.getDocumentElement() );
    }
    public FtTr( Element element ) {
	setup( element );
    }
    public FtTr( File file )
	throws IOException,
		   org.xml.sax.SAXException,
		   javax.xml.parsers.ParserConfigurationException
    {
	setup( file );
    }
    public FtTr( String uri )
	throws IOException,
		   org.xml.sax.SAXException,
		   javax.xml.parsers.ParserConfigurationException
    {
	setup( uri );
    }
    public FtTr( URL url )
	throws IOException,
		   org.xml.sax.SAXException,
		   javax.xml.parsers.ParserConfigurationException
    {
	setup( url );
    }
    public FtTr( InputStream in )
	throws IOException,
		   org.xml.sax.SAXException,
		   javax.xml.parsers.ParserConfigurationException
    {
	setup( in );
    }
    public FtTr( InputSource is )
	throws IOException,
		   org.xml.sax.SAXException,
		   javax.xml.parsers.ParserConfigurationException
    {
	setup( is );
    }
    public FtTr( Reader reader )
	throws IOException,
		   org.xml.sax.SAXException,
		   javax.xml.parsers.ParserConfigurationException
    {
	setup( reader );
    }

    /**
     * Attribute strings are copied as references, but the child list is rebuilt from each child's
     * clone(), so the copy and the source never share a list.
     */
    public void setup( FtTr source ) {
	setId( source.getId() );
	setXmlLang( source.getXmlLang() );
	content_.clear();
	for ( int jContent=0, size=source.content_.size();
	      jContent<size; jContent++ ){
	    addContent( (IFtTrChoice)
			(source.getContent( jContent ).clone()) );
	}
    }

    public void setup( Document doc ) {
	setup( doc.getDocumentElement() );
    }

    public void setup( Element element ) {
	init( element );
    }

    /**
     * Pops the top element and parses it without checking its tag name, so callers test isMatch or
     * isMatchHungry first.
     */
    public void setup( RStack stack ) {
	init( stack.popElement() );
    }

    /**
     * Reads both attributes straight from the element, then walks its children through a fresh
     * RStack built over it.
     */
    private void init( Element element ) {
	RStack stack = new RStack( element );

	id_ = (URelaxer.
	       getAttributePropertyAsString( element, "id" ));
	xmlLang_ = (URelaxer.
		    getAttributePropertyAsString( element, "xml:lang" ));
	// Clearing first makes a repeated setup replace the children rather than append to them.
	content_.clear();
	// Each pass tries th before td. The loop stops at the first element that matches neither, and
	// anything after that point is left unread without an error.
	while (true){
	  if ( FtTh.isMatch( stack )) {
	    addContent( new FtTh( stack ) );
	  } else if ( FtTd.isMatch( stack )) {
	    addContent( new FtTd( stack ) );
	  } else {
	    // end stack
	    if (true){
	      return;
	    }
	  }
	}
    }

    public Object clone() {
	return new FtTr( this );
    }

    public void makeElement( Node parent ) {
	// The parent may be the Document itself, as it is when called from makeDocument, or a node
	// whose owner document creates the new element.
	Document doc = ((parent instanceof Document)
			? ((Document) parent)
			: parent.getOwnerDocument());
	Element element = doc.createElement( "tr" );
	// A null attribute field means the attribute is omitted rather than written empty.
	if (id_ != null){
	  URelaxer.
	    setAttributePropertyByString( element, "id", id_ );
	}
	if (xmlLang_ != null){
	  URelaxer.
	    setAttributePropertyByString( element, "xml:lang", xmlLang_ );
	}
	// Children are built into the new element in list order before the element is attached to the
	// parent.
	for ( int jContent=0, size=content_.size();
	      jContent<size; jContent++ ){
	    IFtTrChoice value = (IFtTrChoice)
		(content_.get( jContent ));
	    value.makeElement( element );
	}
	parent.appendChild( element );
    }

    public void setup( File file )
	throws IOException,
		   org.xml.sax.SAXException,
		   javax.xml.parsers.ParserConfigurationException
    {
	// Goes through the URL overload, so file and URL input share one parsing path.
	setup( file.toURL() );
    }

    public void setup( String uri )
	throws IOException,
	       org.xml.sax.SAXException,
	       javax.xml.parsers.ParserConfigurationException
    {
	// Each source-based overload parses to a Document and then uses its root element.
	setup( UJAXP.getDocument( uri, 0 ));
    }

    public void setup( URL url )
	throws IOException,
	org.xml.sax.SAXException,
	javax.xml.parsers.ParserConfigurationException
    {
	setup( UJAXP.getDocument( url, 0 ));
    }

    public void setup( InputStream in )
	throws IOException,
		org.xml.sax.SAXException,
		javax.xml.parsers.ParserConfigurationException
    {
	setup( UJAXP.getDocument( in, 0 ));
    }

    public void setup( InputSource is )
	throws IOException,
		org.xml.sax.SAXException,
		javax.xml.parsers.ParserConfigurationException
    {
	setup( UJAXP.getDocument( is, 0 ));
    }

    public void setup( Reader reader )
	throws IOException,
		org.xml.sax.SAXException,
		javax.xml.parsers.ParserConfigurationException
    {
	setup( UJAXP.getDocument( reader, 0 ));
    }

    /**
     * Builds a new Document whose root is this tr.
     */
    public Document makeDocument()
	throws javax.xml.parsers.ParserConfigurationException
    {
	Document doc = UJAXP.makeDocument();
	makeElement( doc );
	return doc;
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
     * Returns a new array each time, so changing the array leaves the list unchanged, although the
     * child objects are shared.
     */
    public IFtTrChoice[] getContent() {
	IFtTrChoice [] array = new IFtTrChoice[ content_.size() ];
	return (IFtTrChoice[]) (content_.toArray( array ));
    }

    /**
     * The list is cleared before the loop, so a null array throws only after the old children are
     * gone. Passing two items to a row of three leaves two.
     */
    public void setContent( IFtTrChoice [] content ) {
	content_.clear();
	for ( int jContent=0; jContent<content.length; jContent++ ) {
	    addContent( content[ jContent ] );
	}
    }

    public void setContent( IFtTrChoice content ) {
	content_.clear();
	addContent( content );
    }

    /**
     * Accepts any value, including null, with no check.
     */
    public void addContent( IFtTrChoice content ) {
	content_.add( content );
    }

    public void addContent( IFtTrChoice [] content ) {
	for ( int jContent=0; jContent<content.length; jContent++ ) {
	    addContent( content[ jContent ] );
	}
    }

    public int sizeContent() {
	return content_.size();
    }

    /**
     * An index outside 0 to sizeContent()-1 throws IndexOutOfBoundsException from the ArrayList.
     */
    public IFtTrChoice getContent( int index ) {
	return (IFtTrChoice) content_.get( index );
    }

    public void setContent( int index, IFtTrChoice content ) {
	content_.set( index, content );
    }

    public void addContent( int index, IFtTrChoice content ) {
	content_.add( index, content );
    }

    public void removeContent( int index ) {
	content_.remove( index );
    }

    public void removeContent( IFtTrChoice content ) {
	// Removes only the first element equal to the argument by equals and does nothing if none
	// matches.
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
     * Each child first gets a chance through makeTextAttribute to add attributes inside the start
     * tag, and then writes its body through makeTextElement. For example, id "a" with one td gives
     * <tr id="a"> followed by the td text and </tr>. The end tag is written even when there are no
     * children.
     */
    public void makeTextElement( StringBuffer buffer ) {
	buffer.append( "<tr" );
	if (true){
	    if (id_ != null){
	      buffer.append( " id=\"" );
	      // Values are escaped for the double quotes that delimit them.
	      buffer.append( URelaxer.
			     escapeAttrQuot( URelaxer.
					     getString( getId()) ));
	      buffer.append( "\"" );
	    }
	    if (xmlLang_ != null){
	      buffer.append( " xml:lang=\"" );
	      buffer.append( URelaxer.
			     escapeAttrQuot( URelaxer.
					     getString( getXmlLang()) ));
	      buffer.append( "\"" );
	    }
	    for ( int jContent=0, size=content_.size();
		  jContent<size; jContent++ ){
		IFtTrChoice value = (IFtTrChoice)
		    (content_.get( jContent ));
		value.makeTextAttribute( buffer );
	    }
	}
	buffer.append( ">" );
	if (true){
	    for ( int jContent=0, size=content_.size();
		  jContent<size; jContent++ ){
		IFtTrChoice value = (IFtTrChoice)
		    (content_.get( jContent ));
		value.makeTextElement( buffer );
	    }
	}
	buffer.append( "</tr>" );
    }

    /**
     * Same output as the StringBuffer version. An IOException from the writer stops it partway,
     * leaving a partial element already written.
     */
    public void makeTextElement( Writer buffer )
	throws IOException
    {
	buffer.write( "<tr" );
	if (true){
	    if (id_ != null){
	      buffer.write( " id=\"" );
	      buffer.write( URelaxer.
			    escapeAttrQuot( URelaxer.
					    getString( getId()) ));
	      buffer.write( "\"" );
	    }
	    if (xmlLang_ != null){
	      buffer.write( " xml:lang=\"" );
	      buffer.write( URelaxer.
			    escapeAttrQuot( URelaxer.
					    getString( getXmlLang()) ));
	      buffer.write( "\"" );
	    }
	    for ( int jContent=0, size=content_.size();
		  jContent<size; jContent++ ){
		IFtTrChoice value = (IFtTrChoice)
		    (content_.get( jContent ));
		value.makeTextAttribute( buffer );
	    }
	}
	buffer.write( ">" );
	if (true){
	    for ( int jContent=0, size=content_.size();
		  jContent<size; jContent++ ){
		IFtTrChoice value = (IFtTrChoice)
		    (content_.get( jContent ));
		value.makeTextElement( buffer );
	    }
	}
	buffer.write( "</tr>" );
    }

    /**
     * PrintWriter does not throw, so write errors show up only through its checkError.
     */
    public void makeTextElement( PrintWriter buffer ) {
	buffer.print( "<tr" );
	if (true){
	    if (id_ != null){
	      buffer.print( " id=\"" );
	      buffer.print( URelaxer.
			    escapeAttrQuot( URelaxer.
					    getString( getId()) ));
	      buffer.print( "\"" );
	    }
	    if (xmlLang_ != null){
	      buffer.print( " xml:lang=\"" );
	      buffer.print( URelaxer.
			    escapeAttrQuot( URelaxer.
					    getString( getXmlLang()) ));
	      buffer.print( "\"" );
	    }
	    for ( int jContent=0, size=content_.size();
		  jContent<size; jContent++ ){
		IFtTrChoice value = (IFtTrChoice)
		    (content_.get( jContent ));
		value.makeTextAttribute( buffer );
	    }
	}
	buffer.print( ">" );
	if (true){
	    for ( int jContent=0, size=content_.size();
		  jContent<size; jContent++ ){
		IFtTrChoice value = (IFtTrChoice)
		    (content_.get( jContent ));
		value.makeTextElement( buffer );
	    }
	}
	buffer.print( "</tr>" );
    }

    /**
     * A tr adds nothing to its parent's start tag, so all three attribute hooks are empty.
     */
    public void makeTextAttribute( StringBuffer buffer ) {
    }

    public void makeTextAttribute( Writer buffer )
	throws IOException
    {
    }

    public void makeTextAttribute( PrintWriter buffer ) {
    }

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
     * Falls back to Object.toString if building the text throws.
     */
    public String toString() {
	try {
	    return makeTextDocument();
	} catch ( Exception exception ) {
	    return super.toString();
	}
    }

    /**
     * Checks the tag name, then requires at least one th or td child, then consumes further th and
     * td children greedily. It passes only if nothing is left afterward. For example, th,td,td
     * matches, th followed by another tag fails, and a tr with no children fails at the first
     * branch.
     */
    public static boolean isMatch( Element element ) {
	if ( ! URelaxer.isTargetElement( element, "tr" )) {
	    return false;
	}
	RStack target = new RStack( element );
	boolean $match$ = false;
	if (true){
	    if ( FtTh.isMatchHungry( target )) {
		$match$ = true;
	    } else if ( FtTd.isMatchHungry( target )) {
		$match$ = true;
	    } else {
		return false;
	    }
	    // The flag keeps the loop going only while the previous pass consumed a child.
	    while (true){
		if (!$match$) break;
		$match$ = false;
		if ( FtTh.isMatchHungry( target )) {
		    $match$ = true;
		} else if ( FtTd.isMatchHungry( target )) {
		    $match$ = true;
		} else {
		    // end stack
		}
	    }
	}
	if ( ! target.isEmptyElement()) {
	    return false;
	}
	return true;
    }

    /**
     * Peeks without consuming and returns false when the stack has no element on top.
     */
    public static boolean isMatch( RStack stack ) {
	Element element = stack.peekElement();
	if (element == null) {
	    return false;
	}
	return isMatch( element );
    }

    /**
     * Pops only on a successful match, which lets a caller try several alternatives on the same
     * stack position.
     */
    public static boolean isMatchHungry( RStack stack ) {
	Element element = stack.peekElement();
	if (element == null) {
	    return false;
	}
	if ( isMatch( element ) ) {
	    stack.popElement();
	    return true;
	}
	return false;
    }

    /**
     * Null means the id attribute is absent.
     */
    private String id_;
    /**
     * Null means the xml:lang attribute is absent.
     */
    private String xmlLang_;
    /**
     * A raw list holding IFtTrChoice values, which is why every read casts. Its order is the
     * document order of the children.
     */
    private List content_ = new ArrayList();
}
