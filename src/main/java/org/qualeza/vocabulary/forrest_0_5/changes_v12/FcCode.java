/*
 * Maps a code element, with optional id and xml:lang attributes and a text body, to and from a
 * Java object. Input can be a DOM Element, a Document, a parse stack, or a file, URI, URL, stream,
 * input source or reader. Each of the parsing setup overloads gets a Document from UJAXP and
 * funnels into init, which reads the three strings. Output goes into a DOM tree through
 * makeElement, or out as markup text through three makeTextElement overloads that share one
 * layout. The static isMatch and isMatchHungry methods let a parent's parser test, and optionally
 * consume, a code child before building one.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implements several mixed-content interfaces, so one instance can sit in the child lists of
 * different parent classes, FcDd's IFcFlowMixed content among them.
 */
public class FcCode implements Serializable, Cloneable, IFcContentMixMixed, IFcContentMixMixedChoice, IFcLinkContentMixMixed, IFcLinkContentMixMixedChoice, IFcTitleMixed, IFcTitleMixedChoice, IFcSubtitleMixed, IFcSubtitleMixedChoice, IFcFlowMixed, IFcFlowMixedChoice {

    /**
     * Text body of the element; makeElement and every makeTextElement overload pass it to output
     * unconditionally, whether or not it is null.
     */
    private String content_;
    /**
     * id_ and xmlLang_ hold optional attribute values; a null value means makeElement and every
     * makeTextElement overload omit that attribute.
     */
    private String id_;
    private String xmlLang_;
    
    public FcCode() {
    }
    
    public FcCode( FcCode source ) {
        setup( source );
    }
    
    /**
     * Builds from the element that stack.popElement() returns; init does not check the element's
     * name, so the caller should first confirm a code element with isMatch.
     */
    public FcCode(RStack stack) {
        setup( stack );
    }
    
    public FcCode(Document doc) {
        setup( doc.getDocumentElement() );
    }

    public FcCode(Element element) {
        setup( element );
    }

    /**
     * The file, URI, URL, stream, source and reader constructors all parse a whole document and
     * read its root element; parse failures surface as the declared IOException, SAXException or
     * ParserConfigurationException.
     */
    public FcCode(File file) throws IOException, SAXException, ParserConfigurationException {
        setup( file );
    }

    public FcCode(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup( uri );
    }

    public FcCode(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup( url );
    }

    public FcCode(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup( in );
    }
    
    public FcCode(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup( is );
    }

    public FcCode(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup( reader );
    }

    /**
     * Copies the three strings; String is immutable, so the copy shares no mutable state with
     * source.
     */
    public void setup(FcCode source) {
        setContent( source.getContent() );
        setId( source.getId() );
        setXmlLang( source.getXmlLang() );
    }
    
    public void setup(Document doc) {
        setup( doc.getDocumentElement() );
    }

    public void setup(Element element) {
        init( element );
    }
    
    public void setup(RStack stack) {
        init( stack.popElement() );
    }
    
    /**
     * Reads the text body and both attributes straight from the element, without checking the
     * element's name; the value stored for an absent attribute is whatever URelaxer returns.
     */
    private void init(Element element) {
        new RStack( element );
        
        //
        // property
        //

        content_ = URelaxer.getElementPropertyAsString( element );

        id_ = URelaxer.getAttributePropertyAsString( element, "id" );

        xmlLang_ = URelaxer.getAttributePropertyAsString( element, "xml:lang" );
    }
    
    /**
     * Builds the copy through the copy constructor rather than Object.clone, so the result is a
     * separate FcCode.
     */
    public Object clone() {
        return new FcCode( this );
    }

    /**
     * A Document parent is used directly to create the element, and any other node supplies its
     * owner document. The element is appended only after its body and attributes are set. When
     * parent is a Document that already has a root element, the DOM refuses a second one.
     */
    public void makeElement(Node parent) {
        Document doc;

        if (parent instanceof Document) {
            doc = (Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }

        Element element = doc.createElement( "code" );
        
        //
        // property
        //

        URelaxer.setElementPropertyByString( element, content_ );

        if (id_ != null) {
            URelaxer.setAttributePropertyByString( element, "id", id_ );
        }

        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString( element, "xml:lang", xmlLang_ );
        }

        parent.appendChild( element );
    }
    
    /**
     * Converts the file to a URL and parses through the URL overload.
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        setup( file.toURL() );
    }
    
    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
        // Every parsing overload passes the same second argument, 0, to UJAXP.getDocument and then
        // reads the document's root element.
        setup( UJAXP.getDocument( uri, 0 ) );
    }

    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( url, 0 ) );
    }

    public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( in, 0 ) );
    }

    public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( is, 0 ) );
    }

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup( UJAXP.getDocument( reader, 0 ) );
    }
    
    /**
     * Creates a fresh Document and makes a code element its root, so the result holds only this
     * element.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement( doc );
        return doc;
    }
    
    public String getContent() {
        return content_;
    }
    
    public void setContent(String content) {
        content_ = content;
    }

    public String getId() {
        return id_;
    }
    
    public void setId(String id) {
        id_ = id;
    }

    public String getXmlLang() {
        return xmlLang_;
    }
    
    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }

    /**
     * The result is an element fragment starting with <code and has no XML declaration.
     */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement( buffer );
        return new String( buffer );
    }

    /**
     * Writes <code, then the id and xml:lang attributes only when they are non-null, each escaped
     * for a double-quoted value, then the escaped body and </code>. With id "a" and xmlLang null,
     * the output has the form <code id="…">…</code> with no xml:lang attribute. The Writer and
     * PrintWriter overloads emit the same characters in the same order, so any change must be made
     * in all three.
     */
    public void makeTextElement(StringBuffer buffer) {
        buffer.append( "<code" );

        //
        // property
        //

        if (id_ != null) {
            buffer.append( " id=\"" );
            buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
            buffer.append( "\"" );
        }

        if (xmlLang_ != null) {
            buffer.append( " xml:lang=\"" );
            buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
            buffer.append( "\"" );
        }

        buffer.append( ">" );

        //
        // content_
        //

        buffer.append( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );

        buffer.append( "</code>" );
    }
    
    /**
     * Writer variant; an IOException from the writer propagates and leaves whatever was already
     * written.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write( "<code" );

        //
        // property
        //

        if (id_ != null) {
            buffer.write( " id=\"" );
            buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
            buffer.write( "\"" );
        }

        if (xmlLang_ != null) {
            buffer.write( " xml:lang=\"" );
            buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
            buffer.write( "\"" );
        }

        buffer.write( ">" );

        //
        // content_
        //

        buffer.write( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );

        buffer.write( "</code>" );
    }
    
    /**
     * PrintWriter variant; PrintWriter does not throw IOException, so write errors show only
     * through its checkError method.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print( "<code" );

        //
        // property
        //

        if (id_ != null) {
            buffer.print( " id=\"" );
            buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getId() ) ) );
            buffer.print( "\"" );
        }

        if (xmlLang_ != null) {
            buffer.print( " xml:lang=\"" );
            buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang() ) ) );
            buffer.print( "\"" );
        }

        buffer.print( ">" );

        //
        // content_
        //

        buffer.print( URelaxer.escapeCharData( URelaxer.getString( getContent() ) ) );

        buffer.print( "</code>" );
    }

    /**
     * Adds nothing to a parent's start tag; FcDd calls this on each child before it closes its own
     * start tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    
    public void makeTextAttribute(Writer buffer) throws IOException {
    }
    
    public void makeTextAttribute(PrintWriter buffer) {
    }

    /**
     * The AsString getters pass the raw field through URelaxer.getString, and the ByString setters
     * store the given string unchanged.
     */
    public String getContentAsString() {
        return URelaxer.getString( getContent() );
    }

    public String getIdAsString() {
        return URelaxer.getString( getId() );
    }

    public String getXmlLangAsString() {
        return URelaxer.getString( getXmlLang() );
    }

    public void setContentByString(String string) {
        setContent( string );
    }

    public void setIdByString(String string) {
        setId( string );
    }

    public void setXmlLangByString(String string) {
        setXmlLang( string );
    }

    /**
     * Returns the markup text, or Object's default identity string if serializing throws.
     */
    public String toString() {
        try {
            return makeTextDocument();
        }
        catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Accepts only an element that URelaxer identifies as code and whose child stack reports
     * isEmptyElement; attributes and text are not examined.
     */
    public static boolean isMatch(Element element) {

        //
        // element
        //

        if (! URelaxer.isTargetElement( element, "code" )) {
            return false;
        }

        RStack childStack = new RStack( element );

        boolean match = false;

        //
        // content_
        //

        if (! childStack.isEmptyElement()) {
            return false;
        }

        return true;
    }
    
    /**
     * Looks at the stack's top element without removing it; a null peek counts as no match.
     */
    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();

        if (element == null) {
            return false;
        }

        return isMatch( element );
    }

    /**
     * Same test as isMatch, but popElement is called only on success, so a caller looping over
     * children, as FcDd.isMatch does, moves on to the next one.
     */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();

        if (element == null) {
            return false;
        }

        if (isMatch( element )) {
            stack.popElement();
            return true;
        }

        return false;
    }

}
