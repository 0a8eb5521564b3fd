/*
 * Models a "ul" element: optional id, xml:lang and spacing attributes plus an ordered list of
 * children typed IFfUlChoice. Parsing goes from any input source through UJAXP.getDocument to the
 * root element and into init, which reads the attributes and then builds children from a stack
 * over the element, trying FfUl, FfDl, FfLi and FfOl in that order. Output walks the same list,
 * appending DOM nodes or writing markup text, so child order is kept both ways. The static isMatch
 * family checks a candidate element's structure without building objects, and init uses it to
 * choose each child's type.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public
class	FfUl
	implements	Serializable,
				Cloneable,
				IFfUlChoice,
				IFfFlowMixed,
				IFfFlowMixedChoice,
				IFfOlChoice,
				IFfBodyChoice,
				IFfSectionChoice
{
	
	public
	FfUl()
	{
	}
	
	public
	FfUl(FfUl source)
	{
		setup(source);
	}
	
	public
	FfUl(RStack rstack)
	{
		setup(rstack);
	}
	
	public
	FfUl(Document document)
	{
		setup(document.getDocumentElement());
	}
	
	public
	FfUl(Element element)
	{
		setup(element);
	}
	
	public
	FfUl(File file)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(file);
	}
	
	public
	FfUl(String string)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(string);
	}
	
	public
	FfUl(URL url)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(url);
	}
	
	public
	FfUl(InputStream inputStream)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(inputStream);
	}
	
	public
	FfUl(InputSource inputSource)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(inputSource);
	}
	
	public
	FfUl(Reader reader)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
		setup(reader);
	}
	
	public
	void	setup(FfUl source)
	{
		this.setId( source.getId() );
		this.setXmlLang( source.getXmlLang() );
		this.setSpacing( source.getSpacing() );
		
		// Clearing first makes setup replace any children already held rather than append to them.
		// Each child is copied through its own clone() instead of being shared by reference.
		content_.clear();
		for ( int i=0; i < source.content_.size(); i++ ) {
			addContent(
					(IFfUlChoice)
					source.getContent(i).clone()
				);
		}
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
		// Pops the element from the caller's stack, which lets the loop in an enclosing ul's init
		// move on to the next child.
		init( rstack.popElement() );
	}
	
	private
	void	init(Element element)
	{
		RStack	stack	= new RStack(element);
		
		this.id_
				= URelaxer.getAttributePropertyAsString(element,"id");
		this.xmlLang_
				= URelaxer.getAttributePropertyAsString(element,"xml:lang");
		this.spacing_
				= URelaxer.getAttributePropertyAsString(element,"spacing");
		
		// Clearing before reading means that running setup again on an existing object keeps no
		// old children.
		this.content_.clear();
		// Each pass adds one child by handing the stack to the constructor of the first type that
		// matches. The loop advances only because that constructor removes the element it reads,
		// as FfUl(RStack) does. The first child that matches none of the four ends the loop, and
		// neither it nor any later child is added. Example: with two li children that FfLi
		// accepts, two FfLi objects are added, then a check that finds no further element stops
		// the loop.
		while ( true ) {
			if ( FfUl.isMatch(stack) ) {
				this.addContent( new FfUl(stack) );
			}else if ( FfDl.isMatch(stack) ) {
				this.addContent( new FfDl(stack) );
			}else if ( FfLi.isMatch(stack) ) {
				this.addContent( new FfLi(stack) );
			}else if ( FfOl.isMatch(stack) ) {
				this.addContent( new FfOl(stack) );
			}else{
				break;
			}
		}
	}
	
	public
	Object
	clone()
	{
		return	new FfUl(this);
	}
	
	public
	void	makeElement(Node parent)
	{
		Document document;
		
		// A Document is used directly because it is not owned by another document; the new element
		// must be created by the document it joins.
		if ( parent instanceof Document ) {
			document	= (Document) parent;
		} else {
			document	= parent.getOwnerDocument();
		}
		
		Element	element	= document.createElement("ul");
		
		if ( id_ != null ) {
			URelaxer.setAttributePropertyByString(element,"id",id_);
		}
		
		if ( xmlLang_ != null ) {
			URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
		}
		
		if ( spacing_ != null ) {
			URelaxer.setAttributePropertyByString(element,"spacing",spacing_);
		}
		
		// Children are built under the new element, in list order, before that element is attached
		// to parent.
		for ( int i=0; i < content_.size(); i++ ) {
			IFfUlChoice	value
					= (IFfUlChoice) content_.get(i);
			value.makeElement(element);
		}
		
		parent.appendChild(element);
	}
	
	/**
	 * Neither setSpacing nor init checks against these constants; any string is stored and written
	 * back unchanged.
	 */
	public	static	final	String	SPACING_NORMAL	= "normal";
	public	static	final	String	SPACING_COMPACT	= "compact";
	
	public
	void	setup(File file)
		throws	IOException,
				SAXException,
				ParserConfigurationException
	{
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
		Document	document	= UJAXP.makeDocument();
		
		makeElement(document);
		return document;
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
	
	private	String	spacing_;
	public
	String
	getSpacing()
	{
		return this.spacing_;
	}
	public
	void	setSpacing(String value)
	{
		this.spacing_	= value;
	}
	
	/**
	 * Every insertion goes through a method whose parameter is typed IFfUlChoice, and the casts in
	 * the read and output methods depend on that.
	 */
	private	List	content_	= new ArrayList();
	
	public
	IFfUlChoice[] getContent()
	{
		// Returns a new array on each call, so changing the array leaves this list unchanged,
		// although the elements are the same objects.
		IFfUlChoice[]	ary
				= new IFfUlChoice[content_.size()];
		return (IFfUlChoice[]) content_.toArray(ary);
	}
	
	public
	void	setContent(IFfUlChoice[] array)
	{
		content_.clear();
		for ( int i=0; i < array.length; i++ ) {
			addContent(array[i]);
		}
	}
	
	public
	void	setContent(IFfUlChoice value)
	{
		content_.clear();
		addContent(value);
	}
	
	public
	void	addContent(IFfUlChoice value)
	{
		content_.add(value);
	}
	
	public
	void	addContent(IFfUlChoice[] array)
	{
		for ( int i=0; i < array.length; i++ ) {
			addContent(array[i]);
		}
	}
	
	public
	int	sizeContent()
	{
		return content_.size();
	}
	
	public
	IFfUlChoice		getContent(int index)
	{
		// An index outside 0 to sizeContent()-1 throws IndexOutOfBoundsException from ArrayList.
		return	(IFfUlChoice) content_.get(index);
	}
	
	public
	void	setContent(int index, IFfUlChoice value)
	{
		content_.set(index,value);
	}
	
	/**
	 * Inserts before the child at index and shifts later children; an index equal to sizeContent()
	 * appends.
	 */
	public
	void	addContent(int index, IFfUlChoice value)
	{
		content_.add(index,value);
	}
	
	
	public
	void	removeContent(int index)
	{
		content_.remove(index);
	}
	
	public
	void	removeContent(IFfUlChoice value)
	{
		// Removes the first child equal to value under equals, and does nothing if there is none.
		// An int argument selects removeContent(int) instead.
		content_.remove(value);
	}
	
	public
	void	clearContent()
	{
		content_.clear();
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
		stringBuffer.append("<ul");
		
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
		
		if ( spacing_ != null ) {
			stringBuffer.append(" spacing=\"");
			stringBuffer.append(
					URelaxer.escapeAttrQuot(
							URelaxer.getString( getSpacing() )
						)
				);
			stringBuffer.append("\"");
		}
		
		// Each child may add attributes to this start tag, so this pass must run before '>' is
		// written and before any child markup. A nested FfUl adds nothing here.
		for ( int i=0; i < content_.size(); i++ ) {
			IFfUlChoice	value
					= (IFfUlChoice) content_.get(i);
			value.makeTextAttribute(stringBuffer);
		}
		
		stringBuffer.append(">");
		
		// The second pass writes each child's full markup in list order, then the end tag. The
		// Writer and PrintWriter overloads repeat these steps and must be kept in step with this
		// one.
		for ( int i=0; i < content_.size(); i++ ) {
			IFfUlChoice	value	= (IFfUlChoice) content_.get(i);
			value.makeTextElement(stringBuffer);
		}
		
		stringBuffer.append("</ul>");
	}
	
	public
	void	makeTextElement(Writer writer)
		throws IOException
	{
		writer.write("<ul");
		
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
		
		if ( spacing_ != null ) {
			writer.write(" spacing=\"");
			writer.write(
					URelaxer.escapeAttrQuot(
							URelaxer.getString( getSpacing() )
						)
				);
			writer.write("\"");
		}
		
		for ( int i=0; i < content_.size(); i++ ) {
			IFfUlChoice	value
					= (IFfUlChoice) content_.get(i);
			value.makeTextAttribute(writer);
		}
		
		writer.write(">");
		
		for ( int i=0; i < content_.size(); i++ ) {
			IFfUlChoice	value	= (IFfUlChoice) content_.get(i);
			value.makeTextElement(writer);
		}
		
		writer.write("</ul>");
	}
	
	public
	void	makeTextElement(PrintWriter printWriter)
	{
		printWriter.print("<ul");
		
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
		
		if ( spacing_ != null ) {
			printWriter.print(" spacing=\"");
			printWriter.print(
					URelaxer.escapeAttrQuot(
							URelaxer.getString( getSpacing() )
						)
				);
			printWriter.print("\"");
		}
		
		for ( int i=0; i < content_.size(); i++ ) {
			IFfUlChoice	value
					= (IFfUlChoice) content_.get(i);
			value.makeTextAttribute(printWriter);
		}
		
		printWriter.print(">");
		
		for ( int i=0; i < content_.size(); i++ ) {
			IFfUlChoice	value	= (IFfUlChoice) content_.get(i);
			value.makeTextElement(printWriter);
		}
		
		printWriter.print("</ul>");
	}
	
	/**
	 * Adds nothing when this ul is a child in another element's text output.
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
	String	getSpacingAsString()
	{
		return     URelaxer.getString(	this.getSpacing()	);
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
	void	setSpacingByString(String string)
	{
		this.setSpacing(	string	);
	}
	
	public
	String	toString()
	{
		try {
			// If text output throws any Exception, toString falls back to Object's default
			// identity string.
			return	this.makeTextDocument();
		} catch ( Exception e ) {
			return	super.toString();
		}
	}
	
	public static
	boolean	isMatch(Element element)
	{
		if ( ! URelaxer.isTargetElement(element,"ul") ) {
			return	false;
		}
		
		RStack	stack	= new RStack(element);
		
		boolean	isMatched	= false;
		
		// At least one child must match one of the four types, and each hungry match pops the
		// child it accepts. A ul with no child elements is therefore rejected here, although init
		// would build one with empty content. Because FfUl.isMatchHungry calls isMatch on nested
		// ul elements, nested lists are checked at every depth.
		if ( FfUl.isMatchHungry(stack) ) {
			isMatched	 = true;
		}else if ( FfDl.isMatchHungry(stack) ) {
			isMatched	 = true;
		}else if ( FfLi.isMatchHungry(stack) ) {
			isMatched	 = true;
		}else if ( FfOl.isMatchHungry(stack) ) {
			isMatched	 = true;
		}else{
			return	false;
		}
		
		// Consumes further matching children in order until one matches none of the four. Example:
		// for <ul><li/><li/></ul>, if FfLi accepts each li, the first is popped by the required
		// match above, the second by this loop, and the next attempt finds nothing and breaks.
		while ( true ) {
			if ( FfUl.isMatchHungry(stack) ) {
				isMatched	 = true;
			}else if ( FfDl.isMatchHungry(stack) ) {
				isMatched	 = true;
			}else if ( FfLi.isMatchHungry(stack) ) {
				isMatched	 = true;
			}else if ( FfOl.isMatchHungry(stack) ) {
				isMatched	 = true;
			}else{
				break;
			}
		}
		
		// The match then also requires isEmptyElement to hold once the loop stops.
		if ( ! stack.isEmptyElement() ) {
			return	false;
		}
		
		return	true;
		
	}
	
	
	public static
	boolean	isMatch(RStack stack)
	{
		// Only peeks, so a failed or successful test leaves the stack unchanged; a null peek means
		// no match.
		Element	element	= stack.peekElement();
		
		if ( element == null ) {
			return	false;
		}
		
		return	FfUl.isMatch(element);
	}
	
	
	public static
	boolean	isMatchHungry(RStack stack)
	{
		Element	element	= stack.peekElement();
		
		if ( element == null ) {
			return	false;
		}
		
		// Pops the element only on a match, so callers can try several types in turn against the
		// same position.
		if ( FfUl.isMatch(element) ) {
			stack.popElement();
			return	true;
		}
		
		return	false;
	}
	
	
}
