package org.qualeza.vocabulary.forrest_0_5.changes_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
  * an element that may appear as an item of mixed link content.
  */
public interface IFcLinkContentMixMixedChoice
    extends IFcLinkContentMixMixed {

    /**
      * make string XML of a link-content element with 	StringBuffer .
      *
      * @param   buffer	string buffer object of referential.
      */
    public void   makeTextElement
                ( StringBuffer
                        buffer );

    /**
      * make string XML of a link-content element with 	Writer .
      *
      * @param   buffer	referential of java.io.Writer object.
      */
    public void   makeTextElement
                ( Writer
                        buffer )
        throws  IOException
    ;

    /**
      * make string XML of a link-content element with 	PrintWriter .
      *
      * @param   buffer	referential of java.io.PrintWriter object.
      */
    public void   makeTextElement
                ( PrintWriter
                        buffer );

    /**
      * make string XML of a link-content element with 	StringBuffer .
      *
      * @param   buffer	string buffer object of referential.
      */
    public void   makeTextAttribute
                ( StringBuffer
                        buffer );

    /**
      * make string XML of a link-content element with 	Writer .
      *
      * @param   buffer	referential of java.io.Writer object.
      */
    public void   makeTextAttribute
                ( Writer
                        buffer )
        throws  IOException
    ;

    /**
      * make string XML of a link-content element with 	PrintWriter .
      *
      * @param   buffer	referential of java.io.PrintWriter object.
      */
    public void   makeTextAttribute
                ( PrintWriter
                        buffer );

    /**
      * copy the infoset of the document element.
      */
    public void   setup( Document document );

    /**
      * copy the infoset of the element.
      */
    public void   setup( Element element );

    /**
      * parse the source and copy the infoset of its document element.
      */
    public void setup( File     file     )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * Adds whole-document loading to the stack-based setup of the parent interface. The parsed
     * document element replaces this link content item's attributes and children.
     */
    public void setup( String   systemId )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * Loads from a URL. I/O, parse and parser configuration failures reach the caller as the
     * declared exceptions.
     */
    public void setup( URL      url      )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * With a byte stream, the parser determines the character encoding from the document's own
     * bytes and declaration.
     */
    public void setup( InputStream in    )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * An InputSource may carry its own system identifier, which the parser uses when resolving
     * relative references.
     */
    public void setup( InputSource source )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * A Reader supplies characters already decoded, so an encoding in the XML declaration does not
     * change how they are read.
     */
    public void setup( Reader reader     )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * Returns a new document whose document element is this link content item.
     * ParserConfigurationException means no document could be created.
     */
    public Document   makeDocument ( )
        throws ParserConfigurationException;

    /** attribute.id */
    public String
            getId              ( )
    ;

    /** attribute.id */
    public void   setId
                ( String
                        id )
    ;

    /** attribute.xml:lang */
    public String
            getXmlLang              ( )
    ;

    /** attribute.xml:lang */
    public void   setXmlLang
                ( String
                        xmlLang )
    ;

    //
    // helper method
    //

    /**
      * create a string XML document of me.
      *
      */
    public String
            makeTextDocument
                ( );

    //
    // simple getter-String
    //

    // simple attribute.

    /** attribute.id */
    public String
            getIdAsString              ( )
    ;

    /** attribute.xml:lang */
    public String
            getXmlLangAsString              ( )
    ;

    //
    // simple setter-String
    //

    // simple attribute.

    /** attribute.id */
    public void   setIdByString
                ( String
                        id )
    ;

    /** attribute.xml:lang */
    public void   setXmlLangByString
                ( String
                        xmlLang )
    ;

}
