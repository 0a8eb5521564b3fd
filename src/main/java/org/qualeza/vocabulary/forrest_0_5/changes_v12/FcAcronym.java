/*
 * Holds one acronym element as four strings (its text content plus its title, id and xml:lang
 * attributes) and converts it between DOM, parsed XML sources and serialized text. Every input
 * path, whether File, URI, URL, InputStream, InputSource, Reader, Document, Element or RStack,
 * ends in init, which reads the element's text and three attributes into the fields. Output runs
 * the other way: makeElement builds a DOM element under a given parent, and the makeTextElement
 * overloads write the same tag as markup text. The static isMatch methods let a caller test an
 * element, or the top of an RStack, before building an instance from it.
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

public class FcAcronym
	implements
			java.io.Serializable
			, java.lang.Cloneable
		
			, IFcLinkContentMixMixed
			, IFcLinkContentMixMixedChoice
		
			, IFcContentMixMixed
			, IFcContentMixMixedChoice
		
			, IFcTitleMixed
			, IFcTitleMixedChoice
		
			, IFcFlowMixed
			, IFcFlowMixedChoice
		

{
    /**
     * Text content of the element; unlike the attribute fields below, both makeElement and
     * makeTextElement write it without a null check.
     */
    private String content_;
    /**
     * Attribute values; a null field is left out of both DOM and text output, while an empty
     * string is still written as an attribute.
     */
    private String title_;
    private String id_;
    private String xmlLang_;

    /**
     * Only title_ is preset, so a fresh instance writes title="" while id and xml:lang stay null
     * and are omitted; isMatch likewise requires a title attribute on input.
     */
    public FcAcronym() {
	title_ = "";
    }

    public FcAcronym(FcAcronym source) {
	setup(source);
    }
    
    /**
     * Consumes the element on top of the stack; see setup(RStack).
     */
    public FcAcronym(RStack stack) {
	setup(stack);
    }

    public FcAcronym( Document doc) {
	setup(doc.getDocumentElement());
    }	

    public FcAcronym( Element element) {
	setup(element);
    }
	
    public FcAcronym( File file)
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(file);
    }

    public FcAcronym( String uri)
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(uri);
    }
	
    public FcAcronym( URL url )
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(url);
    }

    public FcAcronym( InputStream in )
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(in);
    }

    public FcAcronym( InputSource is )
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(is);
    }

    public FcAcronym( Reader reader )
	throws
	java.io.IOException
	,org.xml.sax.SAXException
	,javax.xml.parsers.ParserConfigurationException
    {
	setup(reader);
    }

    /**
     * Copies field by field through the getters and setters; the values are immutable Strings, so
     * later setter calls on either object reassign only that object's field.
     */
    public void setup(FcAcronym source) {
	this.setContent(source.getContent());
	this.setTitle(source.getTitle());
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
     * Pops rather than peeks, so after this call the stack has moved past the element; checking it
     * first with isMatch keeps a non-matching element from being consumed.
     */
    public void setup(RStack stack) {
	  init(stack.popElement());
    }

    /**
     * Overwrites all four fields from the element, so calling setup on an existing object replaces
     * every value, including attributes the element lacks, with whatever
     * getAttributePropertyAsString returns for them.
     */
    private void init( Element element) {
	RStack stack = new RStack(element);
	{
	    this.content_ = URelaxer.getElementPropertyAsString(element);
	}
	this.title_ = URelaxer.getAttributePropertyAsString(element,"title");
	this.id_ = URelaxer.getAttributePropertyAsString(element,"id");
	this.xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");
    }

    /**
     * Builds the copy through the copy constructor rather than Object.clone, so there is no
     * CloneNotSupportedException path.
     */
    public java.lang.Object clone() {
	return new FcAcronym(this);
    }

    public void makeElement(Node parent) {
	Document doc;
	// Under DOM a Document's getOwnerDocument returns null, so when the parent is the document
	// itself, as makeDocument passes, it must be used directly.
	if(parent instanceof Document)
	    doc = (Document)parent;
	else
	    doc = parent.getOwnerDocument();

	Element element;
        element = doc.createElement("acronym");

	{
	    URelaxer.setElementPropertyByString(
		element
		, this.content_
	    );
	}
		
	if(this.title_ != null)
	    URelaxer.setAttributePropertyByString(element,"title",this.title_);


	if(this.id_ != null)
	    URelaxer.setAttributePropertyByString(element,"id",this.id_);


	if(this.xmlLang_ != null)
	    URelaxer.setAttributePropertyByString(element,"xml:lang",this.xmlLang_);


	// Attaching comes last, after content and attributes are set; when parent is a fresh Document
	// this makes the element its document element.
	parent.appendChild(element);
    }
    /**
     * Each source overload parses into a Document through UJAXP and then follows setup(Document)
     * to the root element; a File goes by way of its URL.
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
     * Produces a new Document whose root is this acronym element, via makeElement.
     */
    public Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
	Document doc = UJAXP.makeDocument();
	makeElement(doc);
	return doc;
    }




	
    public String getContent(){
	return this.content_;
    }


    public void setContent(String content){
	this.content_ = content;
    }
	

    public String getTitle(){
	return this.title_;
    }


    public void setTitle(String title){
	this.title_ = title;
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
     * Collects the markup in a StringBuffer via makeTextElement; nothing is written before the
     * start tag, so there is no XML declaration.
     */
    public String makeTextDocument(){
	StringBuffer b = new StringBuffer();
	this.makeTextElement(b);
	return new String(b);
    }

    /**
     * The StringBuffer, Writer and PrintWriter overloads emit identical text, so a change to one
     * must be made to all three. Attributes follow the fixed order title, id, xml:lang; with title
     * set and id and xmlLang null the output is <acronym title="...">...</acronym> with no id or
     * xml:lang.
     */
    public void makeTextElement(StringBuffer b){

	b.append( "<acronym");

	if(this.title_ != null)
		{
		b.append(" title=\"");
		b.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
		b.append("\"");
	    }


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

{
		// Content is written with no null check, so even empty content yields an explicit start
		// and end tag rather than a self-closing one.
		b.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
	    }
		
b.append("</acronym>");
    }

    /**
     * Any IOException from the Writer propagates; whatever was written before the failure stays in
     * the Writer.
     */
    public void makeTextElement(Writer b)
    throws
    java.io.IOException
    {

	b.write( "<acronym");

	if(this.title_ != null)
		{
		b.write(" title=\"");
		b.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
		b.write("\"");
	    }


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

{
		b.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
	    }
		
b.write("</acronym>");
    }

    /**
     * PrintWriter methods do not throw IOException, so this overload declares none; write errors
     * show up only through the PrintWriter's own checkError.
     */
    public void makeTextElement(PrintWriter b) {

	b.print( "<acronym");

	if(this.title_ != null)
		{
		b.print(" title=\"");
		b.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));
		b.print("\"");
	    }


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

{
		b.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
	    }
		
b.print("</acronym>");
    }

		    
    /**
     * These write nothing; this type's attributes are emitted inside makeTextElement.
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
     * The AsString getters pass each field through URelaxer.getString, while the ByString setters
     * below store the string as given.
     */
    public String getContentAsString(){
	return URelaxer.getString(this.getContent());
    }
    public String getTitleAsString(){
	return URelaxer.getString(this.getTitle());
    }
    public String getIdAsString(){
	return URelaxer.getString(this.getId());
    }
    public String getXmlLangAsString(){
	return URelaxer.getString(this.getXmlLang());
    }

    public void setContentByString(String string){
	this.setContent(string);
    }
    public void setTitleByString(String string){
	this.setTitle(string);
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
     * Checks in order: the element name via isTargetElement for "acronym", then a title attribute
     * via hasAttributeHungry on a fresh RStack over the element, then isEmptyElement on that
     * stack; any failing step returns false. id and xml:lang are not checked, so they are optional
     * while title is required.
     */
    public static boolean isMatch(org.w3c.dom.Element element){
	if( ! URelaxer.isTargetElement( element, "acronym") )
	    return false;

	RStack hungry = new RStack(element);

	boolean $match$ = false;
if( ! URelaxer.hasAttributeHungry(hungry,"title")  )
	    return false;

 $match$ = true;
if( ! hungry.isEmptyElement() )
	    return false;

	return true;
    }


    /**
     * An empty stack (null top) gives false; the stack itself is only peeked, never changed.
     */
    public static boolean isMatch(RStack stack){
	org.w3c.dom.Element element = stack.peekElement();
	if(element==null) return false;
	return isMatch(element);
    }


    /**
     * Pops the element only on a match, so on failure the stack is unchanged and the same element
     * remains for the next candidate type to test.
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
