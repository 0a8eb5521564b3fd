/*
 * Holds one anchor element as its id and xml:lang attribute values, with no text content, and
 * converts it between DOM, parsed XML sources and serialized text. Every input path (File, URI,
 * URL, InputStream, InputSource, Reader, Document, Element or RStack) ends in init, which reads
 * the two attributes. makeElement and the makeTextElement overloads write the element back out,
 * and the static isMatch and isMatchHungry methods test, or test and consume, a candidate element.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class FcAnchor
	implements
			java.io.Serializable
			, java.lang.Cloneable
		
			, IFcFlowMixed
			, IFcFlowMixedChoice
		
			, IFcSectionChoice
		
			, IFcBodyChoice
		

{
    /**
     * Attribute values; a null field is left out of both DOM and text output, while an empty
     * string is still written as an attribute.
     */
    private String id_;
    private String xmlLang_;

    /**
     * Only id_ is preset, so a fresh instance writes id="" and omits xml:lang; isMatch likewise
     * requires an id attribute on input.
     */
    public FcAnchor() {
	id_ = "";
    }

    public FcAnchor(FcAnchor source) {
	setup(source);
    }
    
    public FcAnchor(RStack stack) {
	setup(stack);
    }

    public FcAnchor( Document doc) {
	setup(doc.getDocumentElement());
    }	

    public FcAnchor( Element element) {
	setup(element);
    }
	
    public FcAnchor( File file)
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(file);
    }

    public FcAnchor( String uri)
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(uri);
    }
	
    public FcAnchor( URL url )
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(url);
    }

    public FcAnchor( InputStream in )
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(in);
    }

    public FcAnchor( InputSource is )
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(is);
    }

    public FcAnchor( Reader reader )
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(reader);
    }

    /**
     * Copies both attributes through the getters and setters; the Strings are immutable, so the
     * two objects can change independently afterwards.
     */
    public void setup(FcAnchor source) {
	this.setId(source.getId());
	this.setXmlLang(source.getXmlLang());
    }

    public void setup(Document doc) {
	setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
	init(element);
    }
    
    /**
     * Pops the top element, so the stack moves past it; checking first with isMatch keeps a
     * non-matching element from being consumed.
     */
    public void setup(RStack stack) {
	  init(stack.popElement());
    }

    /**
     * Overwrites both fields from the element, so re-running setup replaces any earlier values,
     * including an id preset by the default constructor.
     */
    private void init( Element element) {
	RStack stack = new RStack(element);
	this.id_ = URelaxer.getAttributePropertyAsString(element,"id");
	this.xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");
    }

    /**
     * Copies via the copy constructor rather than Object.clone.
     */
    public java.lang.Object clone() {
	return new FcAnchor(this);
    }

    public void makeElement(Node parent) {
	Document doc;
	// Under DOM a Document's getOwnerDocument returns null, so a Document parent, as makeDocument
	// passes, must be used directly.
	if(parent instanceof Document)
	    doc = (Document)parent;
	else
	    doc = parent.getOwnerDocument();

	Element element;
        element = doc.createElement("anchor");

	if(this.id_ != null)
	    URelaxer.setAttributePropertyByString(element,"id",this.id_);


	if(this.xmlLang_ != null)
	    URelaxer.setAttributePropertyByString(element,"xml:lang",this.xmlLang_);


	// Appended only after both attributes are set; under a fresh Document it becomes the document
	// element.
	parent.appendChild(element);
    }
    /**
     * Each source overload parses into a Document through UJAXP and then follows setup(Document)
     * to the root; a File goes by way of its URL.
     */
    public void    setup(File   file ) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException { setup(file.toURL()     ); }
    public void setup(String        uri   ) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException  { 
	setup(UJAXP.getDocument(uri,0));
    }
    public void    setup(URL        url   ) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException  { 
	setup(UJAXP.getDocument(url,0));
    }
    public void    setup(InputStream    in    ) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException  { 
	setup(UJAXP.getDocument(in,0));
    }

    public void    setup(InputSource    in    ) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException  { 
	setup(UJAXP.getDocument(in,0));
    }

    public void    setup(Reader        in    ) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException  { 
	setup(UJAXP.getDocument(in,0));
    }
    
    /**
     * Produces a new Document whose root is this anchor element, via makeElement.
     */
    public Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
	Document doc = UJAXP.makeDocument();
	makeElement(doc);
	return doc;
    }




	
    public String getId(){
	return this.id_;
    }


    public void setId(String id){
	this.id_ = id;
    }
	

    public String getXmlLang(){
	return this.xmlLang_;
    }


    public void setXmlLang(String xmlLang){
	this.xmlLang_ = xmlLang;
    }
	


    /**
     * Collects the markup in a StringBuffer; no XML declaration precedes the start tag.
     */
    public String makeTextDocument(){
	StringBuffer b = new StringBuffer();
	this.makeTextElement(b);
	return new String(b);
    }

    /**
     * The three overloads emit identical text and must be kept in step. With no content the output
     * is always a start and end tag pair, e.g. id "x" gives <anchor id="..."></anchor>, never
     * <anchor/>; attributes come in the order id, xml:lang.
     */
    public void makeTextElement(StringBuffer b){

	b.append( "<anchor");

	if(this.id_ != null)
		{
		b.append(" id=\"");
		b.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
		b.append("\"");
	    }


	if(this.xmlLang_ != null)
		{
		b.append(" xml:lang=\"");
		b.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
		b.append("\"");
	    }


	b.append( ">");

b.append("</anchor>");
    }

    /**
     * Any IOException from the Writer propagates after whatever was already written.
     */
    public void makeTextElement(Writer b)
    throws
    java.io.IOException
    {

	b.write( "<anchor");

	if(this.id_ != null)
		{
		b.write(" id=\"");
		b.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
		b.write("\"");
	    }


	if(this.xmlLang_ != null)
		{
		b.write(" xml:lang=\"");
		b.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
		b.write("\"");
	    }


	b.write( ">");

b.write("</anchor>");
    }

    /**
     * PrintWriter methods throw no IOException; failures surface only through its checkError.
     */
    public void makeTextElement(PrintWriter b) {

	b.print( "<anchor");

	if(this.id_ != null)
		{
		b.print(" id=\"");
		b.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
		b.print("\"");
	    }


	if(this.xmlLang_ != null)
		{
		b.print(" xml:lang=\"");
		b.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
		b.print("\"");
	    }


	b.print( ">");

b.print("</anchor>");
    }

		    
    /**
     * These write nothing; the anchor's attributes are emitted inside makeTextElement.
     */
    public void makeTextAttribute(StringBuffer b)
    {
    }

    public void makeTextAttribute(Writer b)
    throws java.io.IOException
    {
    }

    public void makeTextAttribute(PrintWriter b)
    {
    }

    /**
     * The AsString getters pass each field through URelaxer.getString; the ByString setters store
     * the string as given.
     */
    public String getIdAsString(){
	return URelaxer.getString(this.getId());
    }
    public String getXmlLangAsString(){
	return URelaxer.getString(this.getXmlLang());
    }

    public void setIdByString(String string){
	this.setId(string);
    }
    public void setXmlLangByString(String string){
	this.setXmlLang(string);
    }
  
    /**
     * Falls back to Object.toString if serialization throws any Exception.
     */
    public String toString() {
	try {
	    return makeTextDocument();
	} catch ( Exception e) {
	    return super.toString();
	}
    }


    /**
     * Requires, in order, the element name "anchor" via isTargetElement, an id attribute via
     * hasAttributeHungry, and isEmptyElement on the stack built over the element; xml:lang is
     * optional, and any failing step returns false.
     */
    public static boolean isMatch(org.w3c.dom.Element element){
	if( ! URelaxer.isTargetElement( element, "anchor") )
	    return false;

	RStack hungry = new RStack(element);

	boolean $match$ = false;
if( ! URelaxer.hasAttributeHungry(hungry,"id")  )
	    return false;

 $match$ = true;
if( ! hungry.isEmptyElement() )
	    return false;

	return true;
    }


    /**
     * A null top returns false; the stack is only peeked, never popped.
     */
    public static boolean isMatch(RStack stack){
	org.w3c.dom.Element element = stack.peekElement();
	if(element==null) return false;
	return isMatch(element);
    }


    /**
     * Pops only on a match, leaving the stack unchanged on failure so another type can test the
     * same element.
     */
    public static boolean isMatchHungry(RStack stack){
	Element element = stack.peekElement();
	if(element==null) return false;
	if(isMatch(element)) {
	    stack.popElement();
	    return true;
	} else {
	    return false;
	}
    }

}
