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
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
  * an element that may appear as a choice in a body.
  */
public interface IFcBodyChoice {

    /**
      * create a new element that is a DOM representation of me .
      */
    public void   makeElement ( Node node );

    /**
      * make string XML of a body element with 	StringBuffer .
      *
      * @param   buffer	string buffer object of referential.
      */
    public void   makeTextElement
                ( StringBuffer
                        buffer );

    /**
      * make string XML of a body element with 	Writer .
      *
      * @param   buffer	referential of java.io.Writer object.
      */
    public void   makeTextElement
                ( Writer
                        buffer )
        throws  IOException
    ;

    /**
      * make string XML of a body element with 	PrintWriter .
      *
      * @param   buffer	referential of java.io.PrintWriter object.
      */
    public void   makeTextElement
                ( PrintWriter
                        buffer );

    /**
      * make string XML of a body element with 	StringBuffer .
      *
      * @param   buffer	string buffer object of referential.
      */
    public void   makeTextAttribute
                ( StringBuffer
                        buffer );

    /**
      * make string XML of a body element with 	Writer .
      *
      * @param   buffer	referential of java.io.Writer object.
      */
    public void   makeTextAttribute
                ( Writer
                        buffer )
        throws  IOException
    ;

    /**
      * make string XML of a body element with 	PrintWriter .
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
      * pops the stack element and copies its infoset.
      */
    public void   setup( RStack stack );

    /**
      * @return a deep copy of me.
      */
    public Object   clone    ( );

    /**
      * parse the source and copy the infoset of its document element.
      */
    public void setup( File     file     )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * Parses from a system identifier and loads this body item from the document element,
     * replacing its attributes and content like the other setup overloads.
     */
    public void setup( String   systemId )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * Same as the system identifier form but reads from a URL. I/O, parse and parser configuration
     * failures reach the caller as the declared exceptions.
     */
    public void setup( URL      url      )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * With a byte stream, the parser works out the character encoding from the document itself.
     */
    public void setup( InputStream in    )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * An InputSource can carry its own system identifier, which the parser uses to resolve
     * relative references.
     */
    public void setup( InputSource source )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * Characters from a Reader are already decoded, so an encoding named in the XML declaration
     * does not change how they are read.
     */
    public void setup( Reader reader     )
    throws IOException, SAXException, ParserConfigurationException;
    /**
     * Builds a fresh document whose document element is this item. ParserConfigurationException
     * means no document could be created.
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

    /**
      * @return a XML document <code>String</code> that looks like an element.
      */
    public String toString ( );

}
