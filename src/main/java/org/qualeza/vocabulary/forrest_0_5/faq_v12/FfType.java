/*
 * Models one "type" element as three strings: its text content and the optional id and xml:lang
 * attributes. Every parsing route (File by way of its URL, String, URL, InputStream, InputSource,
 * Reader) goes through UJAXP.getDocument to a Document, then to its root element, and ends in
 * init, which sets all three fields. The same fields are written back out either as DOM nodes
 * (makeElement, makeDocument) or as markup text (makeTextElement and its callers). The static
 * isMatch family lets a caller test, and with isMatchHungry consume, the next element on an
 * RStack.
 */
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

public
class	FfType
	implements	Serializable,
				Cloneable
{
	
	public
	FfType()
	{
	}
	
	public
	FfType(FfType source)
	{
		// Copies the three string references, so later setter calls on either object do not change
		// the other.
		setup(source);
	}
	
	public
	FfType(RStack rstack)
	{
		setup(rstack);
	}
	
	public
	FfType(Document document)
	{
		setup(document.getDocumentElement());
	}
	
	public
	FfType(Element element)
	{
		setup(element);
	}
	
	public
	FfType(File file)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(file);
	}
	
	public
	FfType(String string)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(string);
	}
	
	public
	FfType(URL url)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(url);
	}
	
	public
	FfType(InputStream inputStream)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(inputStream);
	}
	
	public
	FfType(InputSource inputSource)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(inputSource);
	}
	
	public
	FfType(Reader reader)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(reader);
	}
	
	public
	void	setup(FfType source)
	{
		this.setContent( source.getContent() );
		this.setId( source.getId() );
		this.setXmlLang( source.getXmlLang() );
	}
	
	public
	void	setup(Document document)
	{
		setup( document.getDocumentElement() );
	}
	
	public
	void	setup(Element element)
	{
		init(element);
	}
	
	public
	void	setup(RStack rstack)
	{
		// Pops the element from the caller's stack, so a parent that builds its children one by
		// one moves past this one.
		init( rstack.popElement() );
	}
	
	private
	void	init(Element element)
	{
		RStack	stack	= new RStack(element);
		
		// All three fields are reassigned, so values from an earlier setup on the same object are
		// replaced.
		this.content_	= URelaxer.getElementPropertyAsString(element);
		
		this.id_
				= URelaxer.getAttributePropertyAsString(element,"id");
		this.xmlLang_
				= URelaxer.getAttributePropertyAsString(element,"xml:lang");
	}
	
	public
	Object
	clone()
	{
		// The copy constructor does the work through setup(FfType).
		return	new FfType(this);
	}
	
	public
	void	makeElement(Node parent)
	{
		Document document;
		
		// A Document is not owned by another document, so it is used directly; createElement must
		// come from the same document the new node is appended into.
		if ( parent instanceof Document ) {
			document	= (Document) parent;
		} else {
			document	= parent.getOwnerDocument();
		}
		
		Element	element	= document.createElement("type");
		
		// Content is always written, while each attribute is added only when its field is
		// non-null.
		URelaxer.setElementPropertyByString(element,content_);
		if ( id_ != null ) {
			URelaxer.setAttributePropertyByString(element,"id",id_);
		}
		
		if ( xmlLang_ != null ) {
			URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
		}
		
		// Appending to a Document makes the new element its root, which makeDocument relies on.
		parent.appendChild(element);
	}
	
	public
	void	setup(File file)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		// File input is turned into a URL and follows the URL route.
		setup( file.toURL() );
	}
	
	public
	void	setup(String string)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(
				UJAXP.getDocument(
						string,
						0
					)
			);
	}
	
	public
	void	setup(URL url)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(
				UJAXP.getDocument(
						url,
						0
					)
			);
	}
	
	public
	void	setup(InputStream inputStream)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(
				UJAXP.getDocument(
						inputStream,
						0
					)
			);
	}
	
	public
	void	setup(InputSource inputSource)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(
				UJAXP.getDocument(
						inputSource,
						0
					)
			);
	}
	
	public
	void	setup(Reader reader)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(
				UJAXP.getDocument(
						reader,
						0
					)
			);
	}
	
	public
	Document	makeDocument()
		throws	ParserConfigurationException
	{
		// UJAXP supplies a new document, and makeElement then adds the "type" element as its root.
		Document	document	= UJAXP.makeDocument();
		
		makeElement(document);
		return document;
	}
	
	private	String	content_;
	public
	String
	getContent()
	{
		return this.content_;
	}
	public
	void	setContent(String value)
	{
		this.content_	= value;
	}
	
	private	String	id_;
	public
	String
	getId()
	{
		return this.id_;
	}
	public
	void	setId(String value)
	{
		this.id_	= value;
	}
	
	private	String	xmlLang_;
	public
	String
	getXmlLang()
	{
		return this.xmlLang_;
	}
	public
	void	setXmlLang(String value)
	{
		this.xmlLang_	= value;
	}
	
	public
	String	makeTextDocument()
	{
		StringBuffer	stringBuffer
				= new StringBuffer();
		
		makeTextElement(stringBuffer);
		
		return new String(stringBuffer);
	}
	
	public
	void	makeTextElement(StringBuffer stringBuffer)
	{
		// Emits the start tag, then id and xml:lang only when non-null and passed through
		// escapeAttrQuot, then the content through escapeCharData. With id set and xml:lang null
		// the result has the form <type id="ID">CONTENT</type>, where ID and CONTENT are the
		// escaped values. The Writer and PrintWriter overloads write the same sequence and must be
		// kept in step with this one.
		stringBuffer.append("<type");
		
		if ( id_ != null ) {
			stringBuffer.append(" id=\"");
			stringBuffer.append(
					URelaxer.escapeAttrQuot(
							URelaxer.getString( getId() )
						)
				);
			stringBuffer.append("\"");
		}
		
		if ( xmlLang_ != null ) {
			stringBuffer.append(" xml:lang=\"");
			stringBuffer.append(
					URelaxer.escapeAttrQuot(
							URelaxer.getString( getXmlLang() )
						)
				);
			stringBuffer.append("\"");
		}
		
		stringBuffer.append(">");
		
		stringBuffer.append(
				URelaxer.escapeCharData(
						URelaxer.getString( getContent() )
					)
			);
		
		stringBuffer.append("</type>");
	}
	
	public
	void	makeTextElement(Writer writer)
		throws IOException
	{
		writer.write("<type");
		
		if ( id_ != null ) {
			writer.write(" id=\"");
			writer.write(
					URelaxer.escapeAttrQuot(
							URelaxer.getString( getId() )
						)
				);
			writer.write("\"");
		}
		
		if ( xmlLang_ != null ) {
			writer.write(" xml:lang=\"");
			writer.write(
					URelaxer.escapeAttrQuot(
							URelaxer.getString( getXmlLang() )
						)
				);
			writer.write("\"");
		}
		
		writer.write(">");
		
		writer.write(
				URelaxer.escapeCharData(
						URelaxer.getString( getContent() )
					)
			);
		
		writer.write("</type>");
	}
	
	public
	void	makeTextElement(PrintWriter printWriter)
	{
		printWriter.print("<type");
		
		if ( id_ != null ) {
			printWriter.print(" id=\"");
			printWriter.print(
					URelaxer.escapeAttrQuot(
							URelaxer.getString( getId() )
						)
				);
			printWriter.print("\"");
		}
		
		if ( xmlLang_ != null ) {
			printWriter.print(" xml:lang=\"");
			printWriter.print(
					URelaxer.escapeAttrQuot(
							URelaxer.getString( getXmlLang() )
						)
				);
			printWriter.print("\"");
		}
		
		printWriter.print(">");
		
		printWriter.print(
				URelaxer.escapeCharData(
						URelaxer.getString( getContent() )
					)
			);
		
		printWriter.print("</type>");
	}
	
	/**
	 * Adds nothing to an enclosing element's start tag.
	 */
	public
	void	makeTextAttribute(StringBuffer stringBuffer)
	{
		
	}
	
	public
	void	makeTextAttribute(Writer writer)
		throws IOException
	{
		
	}
	
	public
	void	makeTextAttribute(PrintWriter printWriter)
	{
		
	}
	
	public
	String	getContentAsString()
	{
		return     URelaxer.getString(	this.getContent()	);
	}
	
	public
	String	getIdAsString()
	{
		return     URelaxer.getString(	this.getId()	);
	}
	
	public
	String	getXmlLangAsString()
	{
		return     URelaxer.getString(	this.getXmlLang()	);
	}
	
	public
	void	setContentByString(String string)
	{
		this.setContent(	string	);
	}
	
	public
	void	setIdByString(String string)
	{
		this.setId(	string	);
	}
	
	public
	void	setXmlLangByString(String string)
	{
		this.setXmlLang(	string	);
	}
	
	public
	String	toString()
	{
		// If makeTextDocument throws any Exception, toString returns Object's default identity
		// string instead of propagating it.
		try {
			return	this.makeTextDocument();
		} catch ( Exception e ) {
			return	super.toString();
		}
	}
	
	public static
	boolean	isMatch(Element element)
	{
		// Rejects an element before any stack is built unless URelaxer reports it as a "type"
		// element.
		if ( ! URelaxer.isTargetElement(element,"type") ) {
			return	false;
		}
		
		RStack	stack	= new RStack(element);
		
		boolean	isMatched	= false;
		
		// A match also requires isEmptyElement to hold for the stack built from this element.
		if ( ! stack.isEmptyElement() ) {
			return	false;
		}
		
		return	true;
		
	}
	
	
	public static
	boolean	isMatch(RStack stack)
	{
		// Only peeks, so the stack is left unchanged whatever the result; a null peek means no
		// match.
		Element	element	= stack.peekElement();
		
		if ( element == null ) {
			return	false;
		}
		
		return	FfType.isMatch(element);
	}
	
	
	public static
	boolean	isMatchHungry(RStack stack)
	{
		Element	element	= stack.peekElement();
		
		if ( element == null ) {
			return	false;
		}
		
		// On a match the element is popped and so consumed; otherwise the stack is left as it was.
		if ( FfType.isMatch(element) ) {
			stack.popElement();
			return	true;
		}
		
		return	false;
	}
	
	
}
