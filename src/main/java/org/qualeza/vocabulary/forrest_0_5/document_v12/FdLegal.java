/*
 * Maps a "legal" XML element to an object holding optional id and xml:lang attributes plus an
 * ordered list of mixed content items. Input arrives through the constructors or the setup
 * overloads: file, URI, URL, stream, source and reader inputs are parsed by UJAXP into a DOM
 * Document, and the root element then goes to init. init walks the children through an RStack and
 * wraps each accepted child in a content object. Output goes back to DOM through
 * makeElement/makeDocument, or to text through the makeTextElement overloads, each of which
 * delegates to the content items. The static isMatch methods test whether an element could be read
 * as this type without building it.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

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

public class FdLegal
    implements Serializable, Cloneable
{
    /**
     * Null means the attribute is absent; both the DOM and the text writers skip it in that case.
     */
    private String id_;
    private String xmlLang_;
    /**
     * Raw list of IFdContentMixMixed items in document order. Every public adder takes that type
     * or wraps a String or Node in RString, which is what keeps the casts in the getters and
     * output loops valid.
     */
    private List content_ = new ArrayList();

    // Constructors
    public FdLegal() {
    }
    /**
     * Deep copy: setup(FdLegal) clones each content item, so later edits to either object do not
     * reach the other's items.
     */
    public FdLegal(FdLegal source) {
        setup(source);
    }
    /**
     * Takes the next element off the caller's stack via popElement, so a parent parser moves past
     * this element.
     */
    public FdLegal(RStack stack) {
        setup(stack);
    }
    public FdLegal(Document doc) {
        setup(doc.getDocumentElement());
    }
    public FdLegal(Element element) {
        setup(element);
    }
    /**
     * This and the following parsing constructors let IO, SAX and parser-configuration errors
     * propagate unchanged.
     */
    public FdLegal(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }
    public FdLegal(String uri) throws IOException, SAXException, ParserConfigurationException {
        setup(uri);
    }
    public FdLegal(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }
    public FdLegal(InputStream in) throws IOException, SAXException, ParserConfigurationException {
        setup(in);
    }
    public FdLegal(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }
    public FdLegal(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    // setup
    public void setup(FdLegal source) {
        // Attribute strings are shared, which is harmless because String is immutable.
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        // The list is cleared first, so setup on a populated object replaces its content instead
        // of appending to it.
        content_.clear();
        int size = source.content_.size();
        for ( int i = 0; i < size; i++ ) {
            // clone() returns Object, hence the cast back to the content interface before storing.
            addContent( (IFdContentMixMixed)( source.getContent( i ).clone() ) );
        }
    }
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }
    public void setup(Element element) {
        init(element);
    }
    public void setup(RStack stack) {
        init( stack.popElement() );
    }
    private void init(Element element) {
        // A new stack over this element's children, kept separate from any stack the caller holds.
        RStack stack = new RStack( element );
        id_ = URelaxer.getAttributePropertyAsString( element, "id" );
        xmlLang_ = URelaxer.getAttributePropertyAsString( element, "xml:lang" );
        content_.clear();
        // Tries each content kind in a fixed order, and the first whose isMatch accepts the
        // current position builds an item from the stack. Each constructor must advance the stack
        // or this loop never ends; reading stops at the first child no kind accepts.
        while (true) {
            // Text is checked before any element kind, so the order decides which type wins when
            // several could accept.
            if ( RString.isMatch(stack) ) {
                addContent( new RString( stack ) );
            } else if ( FdImg.isMatch(stack) ) {
                addContent( new FdImg( stack ) );
            } else if ( FdIcon.isMatch(stack) ) {
                addContent( new FdIcon( stack ) );
            } else if ( FdLink.isMatch(stack) ) {
                addContent( new FdLink( stack ) );
            } else if ( FdJump.isMatch(stack) ) {
                addContent( new FdJump( stack ) );
            } else if ( FdFork.isMatch(stack) ) {
                addContent( new FdFork( stack ) );
            } else if ( FdAcronym.isMatch(stack) ) {
                addContent( new FdAcronym( stack ) );
            } else if ( FdStrong.isMatch(stack) ) {
                addContent( new FdStrong( stack ) );
            } else if ( FdEm.isMatch(stack) ) {
                addContent( new FdEm( stack ) );
            } else if ( FdCode.isMatch(stack) ) {
                addContent( new FdCode( stack ) );
            } else if ( FdSub.isMatch(stack) ) {
                addContent( new FdSub( stack ) );
            } else if ( FdSup.isMatch(stack) ) {
                addContent( new FdSup( stack ) );
            } else if ( FdBr.isMatch(stack) ) {
                addContent( new FdBr( stack ) );
            } else {
                return;
            }
        }
    }
    /**
     * Deep copy through the copy constructor, so the clone owns cloned content items.
     */
    public Object clone() {
        return new FdLegal(this);
    }

    // makeElement
    public void makeElement(Node parent) {
        Document doc;
        // DOM returns null from getOwnerDocument on a Document node, so a Document parent must be
        // used directly.
        if ( parent instanceof Document ) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement( "legal" );
        // An attribute is written only when its field is non-null, which keeps an absent attribute
        // absent on output.
        if ( id_ != null ) URelaxer.setAttributePropertyByString( element, "id", id_ );
        if ( xmlLang_ != null ) URelaxer.setAttributePropertyByString( element, "xml:lang", xmlLang_ );
        int size = content_.size();
        // Children are built under the new element before it is attached to the parent.
        for ( int i = 0; i < size; i++ ) {
            IFdContentMixMixed value = (IFdContentMixMixed)content_.get( i );
            value.makeElement( element );
        }
        parent.appendChild( element );
    }
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        // Converts the file to a URL and then follows the same path as setup(URL).
        setup( file.toURL() );
    }
    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
        // Parses into a Document, whose root element then feeds init through setup(Document).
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
    public Document makeDocument() throws ParserConfigurationException {
        // The fresh document is passed as the parent, so makeElement takes its Document branch and
        // this element becomes the root.
        Document doc = UJAXP.makeDocument();
        makeElement( doc );
        return doc;
    }

    // setContent
    public void setContent(String value) {
        // Replaces the whole list with a single text item; the add variants append instead. The
        // ByString forms behave identically.
        setContent( new RString( value ) );
    }
    public void addContent(String value) {
        addContent( new RString( value ) );
    }
    public void setContentByString(String value) {
        setContent( new RString( value ) );
    }
    public void addContentByString(String value) {
        addContent( new RString( value ) );
    }
    public void setContent(Node value) {
        // A DOM node is wrapped in RString like a plain string.
        setContent( new RString( value ) );
    }
    public void addContent(Node value) {
        addContent( new RString( value ) );
    }

    // getXXXX / setXXXX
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
    public IFdContentMixMixed[] getContent() {
        // Returns a new array, so resizing it does not affect the list, but the items themselves
        // are the same objects the list holds.
        IFdContentMixMixed[] array = new IFdContentMixMixed[ content_.size() ];
        return (IFdContentMixMixed[])content_.toArray( array );
    }
    public void setContent(IFdContentMixMixed[] content) {
        // Clears before appending, so the call replaces the content. A null array throws
        // NullPointerException only after the list has already been emptied.
        content_.clear();
        for ( int i = 0; i < content.length; i++ ) addContent( content[i] );
    }
    public void setContent(IFdContentMixMixed content) {
        content_.clear();
        addContent( content );
    }
    public void addContent(IFdContentMixMixed content) {
        content_.add( content );
    }
    public void addContent(IFdContentMixMixed[] content) {
        for ( int i = 0; i < content.length; i++ ) addContent( content[i] );
    }
    public int sizeContent() {
        return content_.size();
    }
    public IFdContentMixMixed getContent(int index) {
        // Index methods follow List rules: get, set and remove accept 0 to size-1, add accepts 0
        // to size, and anything else throws IndexOutOfBoundsException.
        return (IFdContentMixMixed)content_.get( index );
    }
    public void setContent(int index, IFdContentMixMixed content) {
        content_.set( index, content );
    }
    public void addContent(int index, IFdContentMixMixed content) {
        content_.add( index, content );
    }
    public void removeContent(int index) {
        content_.remove( index );
    }
    public void removeContent(IFdContentMixMixed content) {
        // Removes only the first item equal to the argument, as List.remove(Object) decides with
        // equals.
        content_.remove( content );
    }
    public void clearContent() {
        content_.clear();
    }

    // makeTextDocument
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement( buffer );
        return new String( buffer );
    }

    // makeTextElement
    public void makeTextElement(StringBuffer buffer) {
        // Two passes over the content are needed because items may contribute attributes, and
        // those must be written before the closing '>' of the start tag. An element with no
        // attributes and no content prints exactly <legal></legal>, never a self-closing tag.
        buffer.append( "<legal" );
        if ( id_ != null ) {
            buffer.append( " id=\"" );
            // Attribute values pass through escapeAttrQuot because they are enclosed in double
            // quotes.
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
                IFdContentMixMixed value = (IFdContentMixMixed)content_.get( i );
                value.makeTextAttribute( buffer );
            }
        }
        buffer.append( ">" );
        {
            int size = content_.size();
            for ( int i = 0; i < size; i++ ) {
                IFdContentMixMixed value = (IFdContentMixMixed)content_.get( i );
                // Second pass: each item writes its body text between the tags.
                value.makeTextElement( buffer );
            }
        }
        buffer.append( "</legal>" );
    }
    /**
     * Writes nothing, so a legal element used as a content item adds no attributes to its parent's
     * start tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    /**
     * Same sequence as the StringBuffer form; an IOException stops writing midway and leaves
     * partial output in the writer.
     */
    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write( "<legal" );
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
                IFdContentMixMixed value = (IFdContentMixMixed)content_.get( i );
                value.makeTextAttribute( buffer );
            }
        }
        buffer.write( ">" );
        {
            int size = content_.size();
            for ( int i = 0; i < size; i++ ) {
                IFdContentMixMixed value = (IFdContentMixMixed)content_.get( i );
                value.makeTextElement( buffer );
            }
        }
        buffer.write( "</legal>" );
    }
    public void makeTextAttribute(Writer buffer) throws IOException {
    }
    /**
     * Same sequence again; PrintWriter does not throw on IO errors but records them for
     * checkError.
     */
    public void makeTextElement(PrintWriter buffer) {
        buffer.print( "<legal" );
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
                IFdContentMixMixed value = (IFdContentMixMixed)content_.get( i );
                value.makeTextAttribute( buffer );
            }
        }
        buffer.print( ">" );
        {
            int size = content_.size();
            for ( int i = 0; i < size; i++ ) {
                IFdContentMixMixed value = (IFdContentMixMixed)content_.get( i );
                value.makeTextElement( buffer );
            }
        }
        buffer.print( "</legal>" );
    }
    public void makeTextAttribute(PrintWriter buffer) {
    }

    // getXXXXAsString
    public String getIdAsString() {
        // Passes the id through URelaxer.getString, as the text writers do before escaping.
        return URelaxer.getString( getId() );
    }
    public String getXmlLangAsString() {
        return URelaxer.getString( getXmlLang() );
    }
    public void setIdByString(String value) {
        setId( value );
    }
    public void setXmlLangByString(String value) {
        setXmlLang( value );
    }

    // toString
    public String toString() {
        // Falls back to Object.toString when text generation throws at runtime.
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    // isMatch
    public static boolean isMatch(Element element) {
        // Checks the tag name first, then runs the child matchers over a fresh stack without
        // building any objects.
        if ( !URelaxer.isTargetElement( element, "legal" ) ) return false;
        RStack target = new RStack( element );
        boolean matched = false;
        // Text is tested once at the start with the non-consuming isMatch; the element kinds below
        // are consumed one at a time by isMatchHungry until none accepts.
        if ( RString.isMatch( target ) ) matched = true;
        while (true) {
            if ( FdImg.isMatchHungry( target ) ) matched = true;
            else if ( FdIcon.isMatchHungry( target ) ) matched = true;
            else if ( FdLink.isMatchHungry( target ) ) matched = true;
            else if ( FdJump.isMatchHungry( target ) ) matched = true;
            else if ( FdFork.isMatchHungry( target ) ) matched = true;
            else if ( FdAcronym.isMatchHungry( target ) ) matched = true;
            else if ( FdStrong.isMatchHungry( target ) ) matched = true;
            else if ( FdEm.isMatchHungry( target ) ) matched = true;
            else if ( FdCode.isMatchHungry( target ) ) matched = true;
            else if ( FdSub.isMatchHungry( target ) ) matched = true;
            else if ( FdSup.isMatchHungry( target ) ) matched = true;
            else if ( FdBr.isMatchHungry( target ) ) matched = true;
            else break;
        }
        // The element matches only when the stack reports nothing left after every accepted child
        // has been consumed.
        if ( !target.isEmptyElement() ) return false;
        return true;
    }
    public static boolean isMatch(RStack stack) {
        // Only peeks, so the caller's stack is not changed; a null peek means there is nothing to
        // match.
        Element element = stack.peekElement();
        if ( element == null ) return false;
        return isMatch(element);
    }
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if ( element == null ) return false;
        // On a match the element is popped, so repeated hungry calls advance through the children
        // the way the loop in isMatch(Element) does.
        if ( isMatch( element ) ) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
