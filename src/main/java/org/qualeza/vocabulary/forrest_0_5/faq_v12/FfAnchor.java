package org.qualeza.vocabulary.forrest_0_5.faq_v12;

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

/**
 * org.qualeza.vocabulary.forrest_0_5.faq_v12.FfAnchor
 * Anchored location
 * @see "anchor"
 */
public class FfAnchor implements Serializable, Cloneable
,IFfFlowMixed
,IFfFlowMixedChoice
,IFfSectionChoice
,IFfBodyChoice
{

    /**
     * Attribute values. A null field means the attribute is left out of both the DOM output and
     * the text output.
     */
    private String id_;
    private String xmlLang_;

    /**
     * Constructor of <code>FfAnchor</code>.
     */
    public FfAnchor(){
        // A new anchor starts with an empty id but a null xml:lang. Serialising it writes an id
        // attribute and leaves xml:lang out.
        id_ = "";
    }

    /**
     * Copy constructor of <code>FfAnchor</code>.
     * @param source   Source object of copy.
     */
    public FfAnchor( FfAnchor source ){
        setup( source );
    }

    /**
     * Constructor of <code>FfAnchor</code> using RELAXER element-function style SAX parser.
     * @param stack   Current parser item's object-stack object.
     */
    public FfAnchor( RStack stack ){
        setup( stack );
    }

    /**
     * Constructor of <code>FfAnchor</code> from DOM document.
     * This constructor needs XML DOM Document object.
     * @param doc   Parser result document object
     */
    public FfAnchor( Document doc ){
        setup( doc.getDocumentElement() );
    }

    /**
     * Constructor of <code>FfAnchor</code> from DOM element.
     * This constructor needs XML DOM Element object.
     * @param element   Parser result document element object
     */
    public FfAnchor( Element element ){
        setup( element );
    }

    /**
     * Constructor of <code>FfAnchor</code> from XML file.
     * @param file   XML data file
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FfAnchor( File file )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( file );
    }

    /**
     * Constructor of <code>FfAnchor</code> from XML file.
     * @param uri   XML data file location uri string.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FfAnchor( String uri )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( uri );
    }

    /**
     * Constructor of <code>FfAnchor</code> from XML file.
     * @param url   XML data file location url object.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FfAnchor( URL url )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( url );
    }

    /**
     * Constructor of <code>FfAnchor</code> from XML file.
     * @param in   XML data file input stream object.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FfAnchor( InputStream in )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( in );
    }

    /**
     * Constructor of <code>FfAnchor</code> from XML file.
     * @param is   input source object.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FfAnchor( InputSource is )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( is );
    }

    /**
     * Constructor of <code>FfAnchor</code> from XML file.
     * @param reader   XML data file reader object.
     * @exception IOException   file open was failured
     * @exception SAXException   responce for the XML parser errors
     * @exception ParserConfigurationException   SAX parser configuration error
     */
    public FfAnchor( Reader reader )
        throws IOException, SAXException, ParserConfigurationException
    {
        setup( reader );
    }

    /**
     * Set ups <code>FfAnchor</code> from source object.
     * @param source   source object.
     */
    public void setup( FfAnchor source ){
        // Strings are immutable, so sharing the references keeps the copy independent of the
        // source.
        setId( source.getId() );
        setXmlLang( source.getXmlLang() );
    }

    /**
     * Set ups <code>FfAnchor</code> from DOM document.
     * @param doc   Parser result document object
     */
    public void setup( Document doc ){
        setup( doc.getDocumentElement() );
    }

    /**
     * Set ups <code>FfAnchor</code> from DOM element.
     * @param element   Parser result document element object
     */
    public void setup( Element element ){
        init( element );
    }

    /**
     * Set ups <code>FfAnchor</code> using RELAXER element-function style SAX parser.
     * @param stack   Current parser item's object-stack object.
     */
    public void setup( RStack stack ){
        // This consumes the element at the top of the caller's stack, so callers test isMatch
        // first, as the content loop in FfAnswer does. Without that test an unrelated element
        // would be popped and read as an anchor.
        init( stack.popElement() );
    }

    /**
     * Do initialize this node object.
     */
    private void init( Element element ){
        RStack stack = new RStack( element );

        // Both fields are overwritten from the element. This replaces whatever a constructor or an
        // earlier setup left there, including the empty default id.
        id_ = URelaxer.getAttributePropertyAsString( element, "id" );
        xmlLang_ = URelaxer.getAttributePropertyAsString( element, "xml:lang" );
    }

    /**
     * Clones instance object.
     */
    public Object clone(){
        // Cloning goes through the copy constructor instead of Object.clone, so no
        // CloneNotSupportedException can arise.
        return new FfAnchor( this );
    }

    public void makeElement( Node parent ){
        Document doc;
        // getOwnerDocument returns null when called on a Document, so a Document parent is used
        // directly. Any other node supplies its owner document to create the element.
        if(( parent instanceof Document )){
            doc = (Document)parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement( "anchor" );

        if( id_ != null ){
            URelaxer.setAttributePropertyByString( element, "id", id_ );
        }

        if( xmlLang_ != null ){
            URelaxer.setAttributePropertyByString( element, "xml:lang", xmlLang_ );
        }

        // The element is attached only after both attributes are set, and always as the parent's
        // last child.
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
        // A File is turned into a URL and read through the URL overload, so all file input shares
        // one parsing path.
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
        // The anchor becomes the root element of a fresh document.
        Document doc = UJAXP.makeDocument();
        makeElement( doc );
        return doc;
    }


    /**
     * Get value of <code>id</code>
     * @return value of <code>id</code>
     */
    public String getId(){
        return id_;
    }

    /**
     * Sets value into <code>id</code>
     */
    public void setId( String id ){
        id_ = id;
    }

    /**
     * Get value of <code>xml:lang</code>
     * @return value of <code>xml:lang</code>
     */
    public String getXmlLang(){
        return xmlLang_;
    }

    /**
     * Sets value into <code>xml:lang</code>
     */
    public void setXmlLang( String xmlLang ){
        xmlLang_ = xmlLang;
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
        // The text form always writes a separate end tag, never the self-closing form. Only
        // non-null attributes are written, each in double quotes after escapeAttrQuot. With an id
        // and a null xml:lang the result is <anchor id="..."></anchor>.
        buffer.append( "<anchor" );

        if( id_ != null ){
            buffer.append( " id=\"" );
            buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getId() )));
            buffer.append( "\"" );
        }

        if( xmlLang_ != null ){
            buffer.append( " xml:lang=\"" );
            buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() )));
            buffer.append( "\"" );
        }

        buffer.append( ">" );


        buffer.append( "</anchor>" );
    }

    /**
     * Makes text of contents.
     * @param buffer Output destination of XML document text.
     * @exception java.io.IOException Writer I/O error
     */
    public void makeTextElement( Writer buffer ) throws IOException {
        // This must give the same text as the StringBuffer version, and the three versions are
        // changed together. A Writer failure throws IOException part way through, leaving a
        // partial start tag in the destination.
        buffer.write( "<anchor" );

        if( id_ != null ){
            buffer.write( " id=\"" );
            buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getId() )));
            buffer.write( "\"" );
        }

        if( xmlLang_ != null ){
            buffer.write( " xml:lang=\"" );
            buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() )));
            buffer.write( "\"" );
        }

        buffer.write( ">" );


        buffer.write( "</anchor>" );
    }

    /**
     * Makes text of contents.
     * @param buffer Output destination of XML document text.
     */
    public void makeTextElement( PrintWriter buffer ) {
        // PrintWriter never throws IOException. Write errors show only through its checkError().
        buffer.print( "<anchor" );

        if( id_ != null ){
            buffer.print( " id=\"" );
            buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getId() )));
            buffer.print( "\"" );
        }

        if( xmlLang_ != null ){
            buffer.print( " xml:lang=\"" );
            buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() )));
            buffer.print( "\"" );
        }

        buffer.print( ">" );


        buffer.print( "</anchor>" );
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
     * Getting <code>id</code> value as string.
     * @return <code>id</code> value as string
     */
    public String getIdAsString(){
        return URelaxer.getString( getId() );
    }

    /**
     * Getting <code>xml:lang</code> value as string.
     * @return <code>xml:lang</code> value as string
     */
    public String getXmlLangAsString(){
        return URelaxer.getString( getXmlLang() );
    }


    /**
     * Set attribute's value as <code>id</code> by string.
     * @param string value of <code>id</code>
     */
    public void setIdByString( String string ){
        setId( string );
    }

    /**
     * Set attribute's value as <code>xml:lang</code> by string.
     * @param string value of <code>xml:lang</code>
     */
    public void setXmlLangByString( String string ){
        setXmlLang( string );
    }

    /**
     * Makes XML document text of contents.
     * @return XML document text.
     */
    public String toString(){
        try {
            // Any Exception while building the text falls back to Object's identity form, so
            // toString never passes an Exception on.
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
        // The element name is checked before any stack is built, so elements of other types are
        // rejected first.
        if( !URelaxer.isTargetElement( element, "anchor" )) return false;
        RStack stack = new RStack( element );

        boolean isMatch_ = false;

        // An anchor without an id attribute never matches. xml:lang is not checked here, so it
        // stays optional for matching.
        if( !URelaxer.hasAttributeHungry( stack, "id" )) return false;
        isMatch_ = true;


        // Anything still on the element's stack after the id check makes the match fail, so only
        // an anchor with no content is accepted.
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
        // peekElement does not consume. A null top means nothing is left to test, and that counts
        // as no match.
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

        // The stack is popped only on a match. A failed test leaves it untouched, so the caller's
        // next candidate sees the same element.
        if( isMatch( element )){
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }

}
