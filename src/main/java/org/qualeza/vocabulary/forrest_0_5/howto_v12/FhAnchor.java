/*
 * Maps an XML "anchor" element with optional id and xml:lang attributes to a Java object and back.
 * Every input funnels through the setup overloads: a File becomes a URL, while a URI, URL, stream,
 * InputSource or Reader is parsed into a Document by UJAXP. A Document yields its root Element,
 * and an Element or an RStack ends in init, which reads both attributes. Output goes to a DOM
 * element appended to a parent, to a new Document, or to text in a StringBuffer, Writer or
 * PrintWriter. The static isMatch checks test whether an element is an anchor, and isMatchHungry
 * also pops a matching element off the stack.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class FhAnchor
	implements java.io.Serializable, Cloneable, IFhFlowMixed, IFhFlowMixedChoice, IFhSectionChoice, IFhBodyChoice, IFhBlocksChoice, IFhPrerequisitesChoice, IFhStepsChoice, IFhTipsChoice, IFhReferencesChoice
{
	//-- Attribute
	//
	private String id_;
	/**
	 * Left null by the no-argument constructor, unlike id_, which starts as an empty string; a
	 * null value makes the DOM and text writers omit the attribute.
	 */
	private String xmlLang_;

	//-- Constructor
	//
	public FhAnchor(){
		//-- Attribute
		//
		id_="";
	}

	/**
	 * Copies both attribute strings through the setters, which is how clone produces its separate
	 * instance.
	 */
	public FhAnchor(FhAnchor init){
		setup( init );
	}

	public FhAnchor( RStack stack ){
		setup( stack );
	}

	public FhAnchor( org.w3c.dom.Document node ){
		setup( node.getDocumentElement() );
	}
	
	public FhAnchor( org.w3c.dom.Element node ){
		setup( node );
	}
	
	public FhAnchor( java.io.File file )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( file );
	}
	
	public FhAnchor( java.lang.String uri )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( uri );
	}
	
	public FhAnchor( java.net.URL url )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( url );
	}
	
	public FhAnchor( java.io.InputStream in )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( in );
	}
	
	public FhAnchor( org.xml.sax.InputSource is )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( is );
	}
	
	public FhAnchor( java.io.Reader reader )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( reader );
	}
	
	//-- Setup
	//
	public void setup( FhAnchor init ){
		//-- Attribute
		//
		setId(init.getId());
		setXmlLang(init.getXmlLang());
	}

	public void setup( org.w3c.dom.Document node ){
		setup( node.getDocumentElement() );
	}
	
	public void setup( org.w3c.dom.Element node ){
		init( node );
	}
	
	public void setup( RStack stack ){
		// Pops the element, so the stack moves past it; callers usually run isMatch or
		// isMatchHungry first to be sure the element is an anchor.
		init( stack.popElement() );
	}
	
	private void init( org.w3c.dom.Element element ){
		new RStack(element);
		
		//-- Attribute
		//
		id_=URelaxer.getAttributePropertyAsString(element,"id");
		// The prefixed name "xml:lang" is passed as written, so the lookup uses the qualified name
		// rather than a namespace URI.
		xmlLang_=URelaxer.getAttributePropertyAsString(element,"xml:lang");
	}

	public Object clone(){
		return new FhAnchor(this);
	}

	//-- Write DOM node
	//
	public void makeElement( org.w3c.dom.Node parent ){
		org.w3c.dom.Document doc;
		// A Document node has no owner document, so when the parent is the Document itself it must
		// be used directly to create the element.
		if( parent instanceof org.w3c.dom.Document ){
			doc = (org.w3c.dom.Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		
		org.w3c.dom.Element element = doc.createElement( "anchor" );
		//-- Attribute
		//
		if(id_!=null){
			URelaxer.setAttributePropertyByString(element,"id",id_);
		}
		if(xmlLang_!=null){
			URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
		}
		// The new element is appended after any children the parent already has.
		parent.appendChild( element );
	}
	
	//-- load InputSource
	//
	public void setup( java.io.File file )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( file.toURL() );
	}
	
	public void setup( java.lang.String uri )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( UJAXP.getDocument( uri, 0 ) );
	}
	
	public void setup( java.net.URL url )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( UJAXP.getDocument( url, 0 ) );
	}
	
	public void setup( java.io.InputStream in )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( UJAXP.getDocument( in, 0 ) );
	}
	
	public void setup( org.xml.sax.InputSource is )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( UJAXP.getDocument( is, 0 ) );
	}
	
	public void setup( java.io.Reader reader )
		throws IOException, SAXException, ParserConfigurationException
	{
		setup( UJAXP.getDocument( reader, 0 ) );
	}
	

	/**
	 * The anchor becomes the root of a fresh document, since makeElement appends it straight to
	 * the Document node.
	 */
	public Document makeDocument()
		throws ParserConfigurationException
	{
		Document doc = UJAXP.makeDocument();
		makeElement( doc );
		return doc;
	}

	//-- Attribute
	//

	public String getId(){
		return id_;
	}
	public void setId( String newValue ){
		id_=newValue;
	}
	public String getXmlLang(){
		return xmlLang_;
	}
	public void setXmlLang( String newValue ){
		xmlLang_=newValue;
	}

	//-- Text document
	//

	public String makeTextDocument(){
		StringBuffer buffer=new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	public void makeTextElement(StringBuffer buffer){
		buffer.append("<anchor");
		// Each non-null attribute is escaped for a double-quoted value. With id null and xmlLang
		// "en", the output is <anchor xml:lang="en"></anchor>.
		if(id_!=null){
			buffer.append(" id=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.append("\"");
		}
		if(xmlLang_!=null){
			buffer.append(" xml:lang=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.append("\"");
		}
		// The element always gets an explicit end tag and never any content.
		buffer.append(">");
		buffer.append("</anchor>");
	}

	/**
	 * Writes the same text as the StringBuffer version; write errors propagate as IOException.
	 */
	public void makeTextElement(java.io.Writer buffer) throws java.io.IOException {
		buffer.write("<anchor");
		if(id_!=null){
			buffer.write(" id=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.write("\"");
		}
		if(xmlLang_!=null){
			buffer.write(" xml:lang=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.write("\"");
		}
		buffer.write(">");
		buffer.write("</anchor>");
	}

	/**
	 * Same output again, but PrintWriter reports errors through its own state instead of throwing.
	 */
	public void makeTextElement(java.io.PrintWriter buffer) {
		buffer.print("<anchor");
		if(id_!=null){
			buffer.print(" id=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.print("\"");
		}
		if(xmlLang_!=null){
			buffer.print(" xml:lang=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.print("\"");
		}
		buffer.print(">");
		buffer.print("</anchor>");
	}

	/**
	 * Empty because attributes are written inline by makeTextElement.
	 */
	public void makeTextAttribute(StringBuffer buffer){}

	public void makeTextAttribute(java.io.Writer buffer) throws java.io.IOException {}

	public void makeTextAttribute(java.io.PrintWriter buffer) {}

	//-- Attribute
	public String getIdAsString(){
		return URelaxer.getString(getId());
	}
	public String getXmlLangAsString(){
		return URelaxer.getString(getXmlLang());
	}
	public void setIdByString( String newValue ){
		setId(newValue);
	}
	public void setXmlLangByString( String newValue ){
		setXmlLang(newValue);
	}

	//-- ToString
	//
	public java.lang.String toString(){
		try {
			return makeTextDocument();
		} catch ( Exception e ){
			return super.toString();
		}
	}

	/**
	 * match specified element
         * @param element   element
         * @return          if match, true
	 */
	public static boolean isMatch( org.w3c.dom.Element element ){
		boolean isMatched = false;
		// An element matches only if it is named anchor, has an id attribute, and leaves nothing
		// unconsumed on its own RStack; xml:lang is not checked.
		if( !URelaxer.isTargetElement(element,"anchor") ) return false;
		RStack target = new RStack(element);

		// == Attribute == 
		if( !URelaxer.hasAttributeHungry(target,"id") ){ return false; }
		isMatched=true;

		// Anything still on the RStack after the id is taken, such as child content, rules out a
		// match.
		if( !target.isEmptyElement() ) return false;
		return true;
	}

	/**
	 * match current pointing element of stack
         * @param stack   RStack
         * @return          if match, true
	 */
	public static boolean isMatch( RStack stack ){
		org.w3c.dom.Element element = stack.peekElement();
		// An empty stack, where peekElement gives null, counts as no match.
		if( element==null ) return false;
		return isMatch(element);
	}

	/**
	 * match hungry, if match, increment stack.
         * @param stack   RStack
         * @return          if match, true
	 */
	public static boolean isMatchHungry( RStack stack ){
		// Peeking first leaves the stack untouched when the match fails; only a match pops the
		// element.
		org.w3c.dom.Element element = stack.peekElement();
		if( element==null ) return false;
		if( isMatch(element) ){
			stack.popElement();
			return true;
		}
		return false;
	}

}
