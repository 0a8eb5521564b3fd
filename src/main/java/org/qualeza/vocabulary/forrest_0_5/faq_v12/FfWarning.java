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
  * warning element with optional label, id and xml:lang attributes
  * and mixed inline content.
  */
public class FfWarning
    implements
        Serializable,
        Cloneable,
        IFfFlowMixed,
        IFfFlowMixedChoice,
        IFfBodyChoice,
        IFfSectionChoice
{

    /**
     * An empty warning has no attributes and no content; the text output is then a start tag
     * followed directly by the end tag.
     */
    public FfWarning () {
    }

    /**
     * This is the copy used by clone. Attribute strings are shared, and each content item is
     * cloned.
     */
    public FfWarning ( FfWarning source ) {
        setup    ( source );
    }
    /**
     * Consumes the next element from the stack, so the caller's stack is one element shorter
     * afterwards.
     */
    public FfWarning ( RStack stack ) {
        setup    ( stack  );
    }
    public FfWarning ( Document document ) {
        setup    ( document );
    }
    public FfWarning ( Element  element  ) {
        setup    ( element  );
    }
    /**
     * The parsing constructors pass on whatever the parse throws, and no object reaches the caller
     * in that case.
     */
    public FfWarning ( File     file     )
    throws IOException, SAXException, ParserConfigurationException {
        setup    ( file     );
    }
    public FfWarning ( String   systemId )
    throws IOException, SAXException, ParserConfigurationException {
        setup    ( systemId );
    }
    public FfWarning ( URL      url      )
    throws IOException, SAXException, ParserConfigurationException {
        setup    ( url      );
    }
    public FfWarning ( InputStream in    )
    throws IOException, SAXException, ParserConfigurationException {
        setup    ( in       );
    }
    public FfWarning ( InputSource source )
    throws IOException, SAXException, ParserConfigurationException {
        setup    ( source   );
    }
    public FfWarning ( Reader reader     )
    throws IOException, SAXException, ParserConfigurationException {
        setup    ( reader   );
    }

    /**
     * This replaces rather than merges. All three attributes are overwritten with the source
     * values, null included, and the content list is emptied before copying.
     */
    public void   setup ( FfWarning source ) {
        setLabel( source.getLabel() );
        setId( source.getId() );
        setXmlLang( source.getXmlLang() );

        // element content type.
        this.content_.clear();
        // The source must not be this object. Clearing content_ first would leave a size of zero
        // and nothing to copy.
        int size = source.content_.size();
        for (int i = 0; i < size; i++) {

            // deep copy of each content item.
            IFfContentMixMixed value
                 = (IFfContentMixMixed) source.getContent( i );
            // Each item is cloned, so later edits to either warning do not reach the other's
            // content. A null item throws here.
            addContent( (IFfContentMixMixed) value.clone() );

        }
    }
    public void   setup ( Document document ) {
        // Only the document element is read; nodes outside it at top level are ignored.
        setup   ( document.getDocumentElement() );
    }
    public void   setup ( Element  element  ) {
        // No name check is made here, so an element of another name is still read as a warning.
        init    ( element  );
    }
    public void   setup ( RStack   stack    ) {
        // The element is popped before it is read, so the caller's stack moves past it even if its
        // content does not fit.
        init    ( stack.popElement() );
    }

    /**
     * The children are walked through a stack of their own, separate from any stack the caller
     * holds.
     */
    private void   init ( Element  element  ) {

        RStack current = new RStack( element );

        // Every load overwrites all three attributes, so values set earlier on this object do not
        // survive it.
        this.label_
             = URelaxer.getAttributePropertyAsString
                 ( element, "label" );

        this.id_
             = URelaxer.getAttributePropertyAsString
                 ( element, "id" );

        this.xmlLang_
             = URelaxer.getAttributePropertyAsString
                 ( element, "xml:lang" );

        // element content type.

        this.content_.clear();
        // Alternatives are tried in a fixed order and the first match wins. Each constructor must
        // consume from current, or the same child would match forever. The loop stops at the first
        // child none of them accepts, and any children after it are not read.
        for (;;) {
            if ( RString.isMatch( current ) ) {
                addContent( new RString
                    ( current ) );
                continue;
            }
            if ( FfImg.isMatch( current ) ) {
                addContent( new FfImg
                    ( current ) );
                continue;
            }
            if ( FfIcon.isMatch( current ) ) {
                addContent( new FfIcon
                    ( current ) );
                continue;
            }
            if ( FfLink.isMatch( current ) ) {
                addContent( new FfLink
                    ( current ) );
                continue;
            }
            if ( FfJump.isMatch( current ) ) {
                addContent( new FfJump
                    ( current ) );
                continue;
            }
            if ( FfFork.isMatch( current ) ) {
                addContent( new FfFork
                    ( current ) );
                continue;
            }
            if ( FfAcronym.isMatch( current ) ) {
                addContent( new FfAcronym
                    ( current ) );
                continue;
            }
            if ( FfStrong.isMatch( current ) ) {
                addContent( new FfStrong
                    ( current ) );
                continue;
            }
            if ( FfEm.isMatch( current ) ) {
                addContent( new FfEm
                    ( current ) );
                continue;
            }
            if ( FfCode.isMatch( current ) ) {
                addContent( new FfCode
                    ( current ) );
                continue;
            }
            if ( FfSub.isMatch( current ) ) {
                addContent( new FfSub
                    ( current ) );
                continue;
            }
            if ( FfSup.isMatch( current ) ) {
                addContent( new FfSup
                    ( current ) );
                continue;
            }
            if ( FfBr.isMatch( current ) ) {
                addContent( new FfBr
                    ( current ) );
                continue;
            }
            // Reached when no alternative matches, including when current has nothing left.
            break;
        }
    }

    /**
      * @return a deep copy of me.
      */
    public Object   clone    ( ) {
        // Goes through the copy constructor rather than Object.clone, so no
        // CloneNotSupportedException can arise.
        return new FfWarning( this );
    }

    /**
      * create a new element that is a DOM representation of me
      * and append it to the parent.
      */
    public void   makeElement ( Node parent ) {
        Document document;
        // A Document has no owner document, so it is used directly; otherwise the new element
        // belongs to the parent's document.
        if ( parent instanceof Document ) {
            document        = (Document) parent;
        } else {
            document        = parent.getOwnerDocument();
        }
        // The element is created without a namespace and is always named warning.
        Element me       = document.createElement( "warning" );

        // Null attributes are left out, so an absent attribute stays absent instead of becoming an
        // empty value.
        if (label_ != null) {
            URelaxer.setAttributePropertyByString(
                me, "label", label_ );
        }
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(
                me, "id", id_ );
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(
                me, "xml:lang", xmlLang_ );
        }

        // element content type.
        int size = content_.size();
        // Children are added to the detached element in list order, and the whole subtree is
        // attached to parent only at the end.
        for (int i = 0; i < size; i++) {
            IFfContentMixMixed value
                = (IFfContentMixMixed) content_.get( i );
            value.makeElement( me );
        }
        parent.appendChild( me );
    }

    /**
      * parse the source and copy the infoset of its document element.
      */
    public void setup( File     file     )
    throws IOException, SAXException, ParserConfigurationException {
        // The file is turned into a URL and parsed through the URL overload, so file and URL
        // sources behave alike.
        setup( file.toURL() );
    }
    public void setup( String   systemId )
    throws IOException, SAXException, ParserConfigurationException {

        Document document = UJAXP.getDocument( systemId, 0 );
        setup( document );
    }
    public void setup( URL      url      )
    throws IOException, SAXException, ParserConfigurationException {

        Document document = UJAXP.getDocument( url     , 0 );
        setup( document );
    }
    public void setup( InputStream in    )
    throws IOException, SAXException, ParserConfigurationException {

        Document document = UJAXP.getDocument( in      , 0 );
        setup( document );
    }
    public void setup( InputSource source )
    throws IOException, SAXException, ParserConfigurationException {

        Document document = UJAXP.getDocument( source  , 0 );
        setup( document );
    }
    public void setup( Reader reader     )
    throws IOException, SAXException, ParserConfigurationException {

        Document document = UJAXP.getDocument( reader  , 0 );
        setup( document );
    }
    public Document   makeDocument ( )
        throws ParserConfigurationException {

        // The new document holds this warning as its only document element.
        Document document = UJAXP.makeDocument( );
        makeElement( document );
        return document;

    }


    /**
      * set the text nodes from a <code>String</code> of me.
      */
    public void   setContent   ( String     value ) {
        // Replaces all content with a single text item.
        setContent   ( new RString( value ) );
    }
    /**
      * add text nodes from a <code>String</code> of me.
      */
    public void   addContent   ( String     value ) {
        // Appends one text item; earlier items stay in place.
        addContent   ( new RString( value ) );
    }
    /**
      * set the text nodes from a <code>String</code> of me.
      */
    public void   setContentByString   ( String     string ) {
        setContent   ( new RString( string ) );
    }
    /**
      * add text nodes from a <code>String</code> of me.
      */
    public void   addContentByString   ( String     string ) {
        addContent   ( new RString( string ) );
    }
    /**
      * @param value a node whose text replaces the content of me.
      */
    public void   setContent   ( Node value ) {
        // Replaces the whole content list with one text item built from the node.
        setContent   ( new RString( value ) );
    }
    /**
      * @param value a node whose text is added to the content of me.
      */
    public void   addContent   ( Node value ) {
        addContent   ( new RString( value ) );
    }

    /**
     * Null means the attribute is absent, and it is then left out of every output.
     */
    private String
            label_;

    /**
      * @return the label attribute, or null if not set.
      */
    public String
            getLabel
                ( ) {
        return label_;
    }

    /**
      * @param label the label attribute.
      */
    public void
            setLabel
                ( String
                        label ) {
        // Any string is accepted, including an empty one; null removes the attribute from output.
        this.label_
                = label;
    }

    private String
            id_;

    /**
      * @return the id attribute, or null if not set.
      */
    public String
            getId
                ( ) {
        return id_;
    }

    /**
      * @param id the id attribute.
      */
    public void
            setId
                ( String
                        id ) {
        this.id_
                = id;
    }

    private String
            xmlLang_;

    /**
      * @return the xml:lang attribute, or null if not set.
      */
    public String
            getXmlLang
                ( ) {
        return xmlLang_;
    }

    /**
      * @param xmlLang the xml:lang attribute.
      */
    public void
            setXmlLang
                ( String
                        xmlLang ) {
        this.xmlLang_
                = xmlLang;
    }

    // element content type.
    private List
            content_ = new ArrayList();
    /**
      * @return a class instance array of the values.
      */
    public IFfContentMixMixed[]
            getContent
                ( ) {
        // A new array is made on each call, but its items are the same objects as in the list.
        // Changing an item therefore shows in this warning.
        IFfContentMixMixed[] array
            = new IFfContentMixMixed[ content_.size() ];
        return (IFfContentMixMixed []) (IFfContentMixMixed []) content_.toArray( array );
    }

    /**
      * @param content a class instance array of the values.
      */
    public void   setContent
                ( IFfContentMixMixed[] content ) {
        // The list is cleared before the array is read, so a null array leaves this warning with
        // no content when it throws.
        this.content_.clear();
         for ( int i = 0; i < content.length; i++ ) {
            addContent( content[ i ] );
        }
    }

    /**
      * @param content the single value that replaces the list.
      */
    public void   setContent
                ( IFfContentMixMixed content ) {
        this.content_.clear();
        addContent( content );
    }

    /**
      * @param content a value that is appended to the list.
      */
    public void   addContent
                ( IFfContentMixMixed content ) {
        // The item is stored by reference, not copied; null and repeated items are not rejected.
        this.content_.add( content );
    }

    /**
      * @param content a class instance array of the values.
      */
    public void   addContent
                ( IFfContentMixMixed[] content ) {
        for ( int i = 0; i < content.length; i++ ) {
            addContent( content[ i ] );
        }
    }

    /**
      * @return the count of the values.
      */
    public int
            sizeContent
                ( ) {
        return this.content_.size();
    }

    /**
      * @param index the index of the values.
      * @return a class instance of the value with a position of <code>index</code>.
      */
    public IFfContentMixMixed
            getContent
                ( int
                        index ) {
        // The index must be 0 to sizeContent() - 1; otherwise the list throws
        // IndexOutOfBoundsException.
        return (IFfContentMixMixed) this.content_.get( index );
    }

    /**
      * @param index the index of the values.
      * @param content a class instance that replaces the value at the index.
      */
    public void   setContent
                ( int
                        index
                , IFfContentMixMixed
                        content ) {
        // The index must be 0 to sizeContent() - 1; the old item is dropped from the list.
        this.content_.set( index, content );
    }

    /**
      * @param index the index of the values.
      * @param content a class instance that is inserted into the list.
      */
    public void   addContent
                ( int
                        index
                , IFfContentMixMixed
                        content ) {
        // The index may equal sizeContent() to append; later items shift up by one.
        this.content_.add( index, content );
    }

    /**
      * @param index the index of the values.
      */
    public void   removeContent
                ( int
                        index ) {
        // Later items shift down by one.
        this.content_.remove( index );
    }

    /**
      * @param content the value that will be removed from this list.
      */
    public void   removeContent
                ( IFfContentMixMixed
                        content ) {
        // Removes only the first item equal to content by equals, and does nothing if there is
        // none.
        this.content_.remove( content );
    }


    /**
      * removes all of the elements from this list.
      */
    public void   clearContent
                ( ) {
        this.content_.clear();
    }

    /**
      * create a string XML document of a warning element .
      *
      */
    public String
            makeTextDocument
                ( ) {
        // The result has no XML declaration; it is the element text alone.
        StringBuffer buffer = new StringBuffer();
        makeTextElement( buffer );
        return new String( buffer );
    }

    /**
      * make string XML of a warning element with 	StringBuffer .
      *
      * @param   buffer	string buffer object of referential.
      */
    public void   makeTextElement
                ( StringBuffer
                        buffer ) {

        // Empty content still yields a start and an end tag, never an empty-element tag.
        buffer.append( "<warning" );

        if (label_ != null) {
            buffer.append( " label=\"" );
            // Values are escaped for use inside double quotes, matching the quote written before
            // and after them.
            buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString(  getLabel () ) ) );
            buffer.append( "\"" );
        }
        if (id_ != null) {
            buffer.append( " id=\"" );
            buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString(  getId () ) ) );
            buffer.append( "\"" );
        }
        if (xmlLang_ != null) {
            buffer.append( " xml:lang=\"" );
            buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString(  getXmlLang () ) ) );
            buffer.append( "\"" );
        }

        // element content type.
        int size = content_.size();
        // The first pass writes only what items add to this start tag, so it must run before the
        // closing bracket.
        for (int i = 0; i < size; i++) {
            IFfContentMixMixed value
                = (IFfContentMixMixed) content_.get( i );
            value.makeTextAttribute( buffer );
        }

        // After this point, attribute text from items would land in the content instead.
        buffer.append( ">" );

        // element content type.
        size = content_.size();
        // The second pass writes the items as content, in list order.
        for (int i = 0; i < size; i++) {
            IFfContentMixMixed value
                = (IFfContentMixMixed) content_.get( i );
            value.makeTextElement( buffer );
        }
        buffer.append( "</warning>" );
    }

    /**
      * make string XML of a warning element with 	Writer .
      *
      * @param   buffer	referential of java.io.Writer object.
      */
    public void   makeTextElement
                ( Writer
                        buffer )
        throws  IOException
    {

        // Gives the same text as the StringBuffer form. An IOException can leave part of the
        // element already written.
        buffer.write( "<warning" );

        if (label_ != null) {
            buffer.write( " label=\"" );
            buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString(  getLabel () ) ) );
            buffer.write( "\"" );
        }
        if (id_ != null) {
            buffer.write( " id=\"" );
            buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString(  getId () ) ) );
            buffer.write( "\"" );
        }
        if (xmlLang_ != null) {
            buffer.write( " xml:lang=\"" );
            buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString(  getXmlLang () ) ) );
            buffer.write( "\"" );
        }

        // element content type.
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFfContentMixMixed value
                = (IFfContentMixMixed) content_.get( i );
            value.makeTextAttribute( buffer );
        }

        buffer.write( ">" );

        // element content type.
        size = content_.size();
        for (int i = 0; i < size; i++) {
            IFfContentMixMixed value
                = (IFfContentMixMixed) content_.get( i );
            value.makeTextElement( buffer );
        }
        buffer.write( "</warning>" );
    }

    /**
      * make string XML of a warning element with 	PrintWriter .
      *
      * @param   buffer	referential of java.io.PrintWriter object.
      */
    public void   makeTextElement
                ( PrintWriter
                        buffer ) {

        // PrintWriter records errors instead of throwing, so a failed write shows only through
        // checkError.
        buffer.print( "<warning" );

        if (label_ != null) {
            buffer.print( " label=\"" );
            buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString(  getLabel () ) ) );
            buffer.print( "\"" );
        }
        if (id_ != null) {
            buffer.print( " id=\"" );
            buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString(  getId () ) ) );
            buffer.print( "\"" );
        }
        if (xmlLang_ != null) {
            buffer.print( " xml:lang=\"" );
            buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString(  getXmlLang () ) ) );
            buffer.print( "\"" );
        }

        // element content type.
        int size = content_.size();
        for (int i = 0; i < size; i++) {
            IFfContentMixMixed value
                = (IFfContentMixMixed) content_.get( i );
            value.makeTextAttribute( buffer );
        }

        buffer.print( ">" );

        // element content type.
        size = content_.size();
        for (int i = 0; i < size; i++) {
            IFfContentMixMixed value
                = (IFfContentMixMixed) content_.get( i );
            value.makeTextElement( buffer );
        }
        buffer.print( "</warning>" );
    }

    /**
      * a warning element contributes no attributes to its parent.
      *
      * @param   buffer	string buffer object of referential.
      */
    public void   makeTextAttribute
                ( StringBuffer
                        buffer ) {
    }

    /**
      * a warning element contributes no attributes to its parent.
      *
      * @param   buffer	referential of java.io.Writer object.
      */
    public void   makeTextAttribute
                ( Writer
                        buffer )
        throws  IOException
    {
    }

    /**
      * a warning element contributes no attributes to its parent.
      *
      * @param   buffer	referential of java.io.PrintWriter object.
      */
    public void   makeTextAttribute
                ( PrintWriter
                        buffer ) {
    }

    //
    // simple getter-String
    //

    /**
      * @return a <code>String</code> instance.
      */
    public String             getLabelAsString () {
        return URelaxer.getString(  getLabel            () ) ;
    }

    /**
      * @return a <code>String</code> instance.
      */
    public String             getIdAsString () {
        return URelaxer.getString(  getId            () ) ;
    }

    /**
      * @return a <code>String</code> instance.
      */
    public String             getXmlLangAsString () {
        return URelaxer.getString(  getXmlLang            () ) ;
    }

    //
    // simple setter-String
    //

    /**
      * @param string the label attribute.
      */
    public void
            setLabelByString( String string ) {
        setLabel                  ( string ) ;
    }

    /**
      * @param string the id attribute.
      */
    public void
            setIdByString( String string ) {
        setId                  ( string ) ;
    }

    /**
      * @param string the xml:lang attribute.
      */
    public void
            setXmlLangByString( String string ) {
        setXmlLang                  ( string ) ;
    }

    /**
      * @return a XML document <code>String</code> that looks like an element.
      */
    public String toString ( ) {
        // Any failure while building the text falls back to Object's form, so toString does not
        // throw from here.
        try  {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
      * test if the element matches the structure of me.
      *
      */
    public static boolean isMatch( Element element ) {
        // A different element name fails at once, before any child is looked at.
        if ( ! URelaxer.isTargetElement( element, "warning" ) ) {
            return false;
        }
        // Children are matched on a local stack, so the element itself is not changed.
        RStack current = new RStack( element );
        boolean match  = false;

            // Text is tried once, before the element loop, not between elements.
            if ( RString.isMatch( current ) ) {
                match = true;
            }
            // Each hungry test pops a child only when it matches, so a failed test leaves the
            // child for the next alternative.
            for (;;) {
                if ( FfImg.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                if ( FfIcon.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                if ( FfLink.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                if ( FfJump.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                if ( FfFork.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                if ( FfAcronym.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                if ( FfStrong.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                if ( FfEm.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                if ( FfCode.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                if ( FfSub.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                if ( FfSup.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                if ( FfBr.isMatchHungry( current ) ) {
                    match = true;
                    continue;
                }
                break;
            }
        // The element matches only if every child was consumed; one unrecognised child fails the
        // whole test.
        if ( ! current.isEmptyElement() ) {
            return false;
        }
        return true;
    }

    /**
      * test if the next stack element matches the structure of me.
      *
      */
    public static boolean isMatch( RStack stack ) {
        // Peeks without popping, so the stack is unchanged whatever the result.
        Element element = stack.peekElement();
        // An empty stack is a non-match rather than an error.
        if ( element == null ) {
            return false;
        }
        return isMatch( element );
    }

    /**
      * pops one stack element, if the element matches me .
      *
      */
    public static boolean isMatchHungry( RStack stack ) {

        Element element = stack.peekElement();
        if ( element == null ) {
            return false;
        }
        // Pops only after a full match, so a non-match leaves the stack as it was for the caller's
        // next alternative.
        if ( isMatch( element  ) ) {
            stack.popElement();
            return true;
        }
        return false;
    }

}
