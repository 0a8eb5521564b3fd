/*
 * Holds one warning element of the howto vocabulary: three optional attributes (label, id,
 * xml:lang) and an ordered list of mixed text and inline children. Input from a file, URI, URL,
 * stream, InputSource or Reader is parsed by UJAXP into a Document, and its root element goes to
 * init. init reads the attributes and then takes children off an RStack built over that element,
 * one matching type at a time. Output runs the other way: makeElement builds DOM nodes under a
 * parent, and the makeTextElement overloads write markup by running each child's attribute hook
 * and then its element writer. The static isMatch methods let a parent test whether an element
 * fits this grammar before it builds one.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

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
   * @grammar <warning label="cdata">
   *            <choice mode="fork" minOccurs="0" maxOccurs="unbounded">
   *              <img>
   *              <icon>
   *              <acronym>
   *              <strong>
   *              <em>
   *              <code>
   *              <sub>
   *              <sup>
   *              <br>
   *              <link>
   *              <jump>
   *              <fork>
   *            </choice>
   *          </warning>
   */
public class FhWarning
 implements Serializable , Cloneable , IFhBodyChoice , IFhFlowMixed , IFhFlowMixedChoice , IFhSectionChoice , IFhBlocksChoice , IFhPrerequisitesChoice , IFhStepsChoice , IFhTipsChoice , IFhReferencesChoice
{
	/**
	 * A null value means the attribute is absent, and every writer then leaves the attribute out
	 * instead of writing an empty value; the same holds for id_ and xmlLang_.
	 */
	private String label_;
	private String id_;
	private String xmlLang_;

	    /** <choice mode="fork" minOccurs="0" maxOccurs="unbounded">
            *   <img>
            *   <icon>
            *   <acronym>
            *   <strong>
            *   <em>
            *   <code>
            *   <sub>
            *   <sup>
            *   <br>
            *   <link>
            *   <jump>
            *   <fork>
            * </choice>
            */

	private List content_ = new ArrayList();

	public FhWarning() {
		super();
	}

	/**
	 * Copy constructor; each content item is cloned, so the new object shares no child objects
	 * with source.
	 */
	public FhWarning( FhWarning source) {
		super();
		setup( source);
	}

	/**
	 * The warning element is popped from the caller's stack, so that stack moves past this one
	 * element while init walks the children on a stack of its own.
	 */
	public FhWarning( RStack stack) {
		super();
		setup( stack);
	}

	/**
	 * Only the root element is read, and no isMatch check runs on this path, so a root with
	 * another name is still read as a warning.
	 */
	public FhWarning( Document doc) {
		super();
		Element elem = doc.getDocumentElement();
		setup( elem);
	}

	public FhWarning( Element element) {
		super();
		setup( element);
	}

	/**
	 * The parse happens before any field is touched, so if it throws, this object keeps its
	 * default state.
	 */
	public FhWarning(File file) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(file);
	}

	public FhWarning(String uri) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(uri);
	}

	public FhWarning(URL url) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(url);
	}

	public FhWarning(InputStream in) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(in);
	}

	public FhWarning(InputSource is) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(is);
	}

	public FhWarning(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		super();
		setup(reader);
	}

	/**
	 * Replaces all state with a copy of source. The strings are assigned directly, while each
	 * content item is cloned and cast back to IFhContentMixMixed, so an item whose clone returns
	 * some other type fails with ClassCastException.
	 */
	public void setup( FhWarning source) {
		setLabel( source.getLabel());
		setId( source.getId());
		setXmlLang( source.getXmlLang());
		content_.clear();
		for ( int i = 0, size = source.content_.size(); i < size; i++) {
			addContent( ( IFhContentMixMixed) ( ( IFhContentMixMixed) source.getContent( i)).clone());
		}
	}

	public void setup( Document doc) {
		Element elem = doc.getDocumentElement();
		setup( elem);
	}

	public void setup( Element element) {
		init( element);
	}

	/**
	 * Pops the warning element itself and hands it to init, which builds a fresh stack over the
	 * children.
	 */
	public void setup( RStack stack) {
		Element element = stack.popElement();
		init( element);
	}

	/**
	 * Every field is overwritten, not merged: the attributes come straight from the element and
	 * content_ is cleared first, so calling setup again on an existing object drops its earlier
	 * content.
	 */
	private void init( Element element) {
		// This is a separate stack over this element's children, and the loop below consumes from
		// it.
		RStack stack = new RStack( element);
		label_ = URelaxer.getAttributePropertyAsString( element, "label");
		id_ = URelaxer.getAttributePropertyAsString( element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString( element, "xml:lang");
		content_.clear();
		// consume text and inline children until none of them matches
		for ( ; ; ) {
			// Candidates are tried in a fixed order and the first match wins. The loop ends only
			// when nothing matches, so each constructor is relied on to take what it matched off
			// the stack, or the same child would be read forever. If the stack yields text, an em
			// child and more text, and each is matched and consumed, content_ ends up with three
			// items in that order.
			if ( RString.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new RString( stack);
				addContent( value);
			} else if ( FhImg.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhImg( stack);
				addContent( value);
			} else if ( FhIcon.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhIcon( stack);
				addContent( value);
			} else if ( FhAcronym.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhAcronym( stack);
				addContent( value);
			} else if ( FhStrong.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhStrong( stack);
				addContent( value);
			} else if ( FhEm.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhEm( stack);
				addContent( value);
			} else if ( FhCode.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhCode( stack);
				addContent( value);
			} else if ( FhSub.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhSub( stack);
				addContent( value);
			} else if ( FhSup.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhSup( stack);
				addContent( value);
			} else if ( FhBr.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhBr( stack);
				addContent( value);
			} else if ( FhLink.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhLink( stack);
				addContent( value);
			} else if ( FhJump.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhJump( stack);
				addContent( value);
			} else if ( FhFork.isMatch( stack)) {
				IFhContentMixMixed value;
				value = ( IFhContentMixMixed) new FhFork( stack);
				addContent( value);
			} else {
				break;
			}
		}
	}

	/**
	 * Deep copy through the copy constructor; the result is typed Object, so callers must cast it.
	 */
	public Object clone() {
		Object object = new FhWarning( this);
		return object;
	}

	/**
	 * A Document has no owner document, so when the parent is the Document itself it is used
	 * directly. Otherwise the parent's owner document creates the element, so the element can be
	 * appended to that parent.
	 */
	public void makeElement(Node parent) {
		Document doc;
		if ( parent instanceof Document) {
			doc = ( Document) parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement( "warning");
		if ( label_ != null) {
			URelaxer.setAttributePropertyByString( element, "label", label_);
		}
		if ( id_ != null) {
			URelaxer.setAttributePropertyByString( element, "id", id_);
		}
		if ( xmlLang_ != null) {
			URelaxer.setAttributePropertyByString( element, "xml:lang", xmlLang_);
		}
		// Children are built inside the new element before it is attached, in list order, so
		// document order matches content_.
		for ( int i = 0, size = content_.size(); i < size; i++) {
			IFhContentMixMixed value = ( IFhContentMixMixed) content_.get( i);
			value.makeElement( element);
		}
		parent.appendChild( element);
	}

	/**
	 * The path is turned into a file URL through File.toURL and then parsed like any other URL.
	 */
	public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file.toURL());
	}

	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
		Document doc = UJAXP.getDocument( uri, 0);
		setup( doc);
	}

	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
		Document doc = UJAXP.getDocument( url, 0);
		setup( doc);
	}

	public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
		Document doc = UJAXP.getDocument( in, 0);
		setup( doc);
	}

	public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
		Document doc = UJAXP.getDocument( is, 0);
		setup( doc);
	}

	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		Document doc = UJAXP.getDocument( reader, 0);
		setup( doc);
	}

	/**
	 * Builds a fresh Document whose root is this warning, by passing the Document itself as the
	 * parent to makeElement.
	 */
	public Document makeDocument() throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement( doc);
		return doc;
	}

	/**
	 * Replaces the whole content list with a single text item; setContentByString does exactly the
	 * same.
	 */
	public void setContent( String value) {
		setContent( ( RString) new RString( value));
	}

	public void addContent( String value) {
		addContent( ( RString) new RString( value));
	}

	public void setContentByString( String string) {
		setContent( ( RString) new RString( string));
	}

	public void addContentByString( String string) {
		addContent(( RString) new RString( string));
	}

	/**
	 * The node is wrapped in an RString, so it is stored as a text item whatever kind of node it
	 * is.
	 */
	public void setContent( Node value) {
		setContent( ( RString) new RString(value));
	}

	public void addContent( Node value) {
		addContent( ( RString) new RString(value));
	}

	public String getLabel() {
		return label_;
	}

	public void setLabel( String label) {
		label_ = label;
	}

	public String getId() {
		return id_;
	}

	public void setId( String id) {
		id_ = id;
	}

	public String getXmlLang() {
		return xmlLang_;
	}

	public void setXmlLang( String xmlLang) {
		xmlLang_ = xmlLang;
	}

	/**
	 * Returns a new array in list order. Changing the array does not change content_, though the
	 * items themselves are shared.
	 */
	public IFhContentMixMixed[] getContent() {
		IFhContentMixMixed[] array = new IFhContentMixMixed[ content_.size()];
		return ( IFhContentMixMixed[]) content_.toArray( array);
	}

	/**
	 * The list is cleared before the array is read, then filled in array order; an empty array
	 * leaves no content.
	 */
	public void setContent( IFhContentMixMixed[] content) {
		content_.clear();
		for ( int i = 0; i < content.length; i++) {
			addContent( content[i]);
		}
	}

	public void setContent( IFhContentMixMixed content) {
		content_.clear();
		addContent( content);
	}

	public void addContent( IFhContentMixMixed content) {
		content_.add( content);
	}

	public void addContent( IFhContentMixMixed[] content) {
		for ( int i = 0; i < content.length; i++) {
			addContent( ( IFhContentMixMixed) content[i]);
		}
	}

	public int sizeContent() {
		return content_.size();
	}

	/**
	 * The index must lie in 0..sizeContent()-1, or List.get throws IndexOutOfBoundsException.
	 */
	public IFhContentMixMixed getContent(int index) {
		return ( IFhContentMixMixed) content_.get( index);
	}

	public void setContent(int index, IFhContentMixMixed content) {
		content_.set( index, content);
	}

	/**
	 * Inserts before index and shifts later items up; an index equal to sizeContent() appends.
	 */
	public void addContent(int index, IFhContentMixMixed content) {
		content_.add( index, content);
	}

	public void removeContent(int index) {
		content_.remove( index);
	}

	/**
	 * Removes only the first item equal to content by equals; an absent item leaves the list
	 * unchanged.
	 */
	public void removeContent(IFhContentMixMixed content) {
		content_.remove( content);
	}

	public void clearContent() {
		content_.clear();
	}

	/**
	 * Serialises into a StringBuffer through makeTextElement; no XML declaration is added in
	 * front.
	 */
	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement( ( StringBuffer) buffer);
		return new String( buffer);
	}

	/**
	 * The start tag comes first, with each non-null attribute escaped for a double-quoted value.
	 * Every child then gets to add attributes while the tag is still open, and only after that
	 * come the '>' and the children's own markup. Swapping the two loops would put the child
	 * attributes after the '>'. With only label set and no content the output is <warning
	 * label="..."></warning>; an empty list is not shortened to a self-closing tag.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append( "<warning");
		if ( label_ != null) {
			buffer.append( " label=\"");
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getLabel())));
			buffer.append( "\"");
		}
		if ( id_ != null) {
			buffer.append( " id=\"");
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getId())));
			buffer.append( "\"");
		}
		if ( xmlLang_ != null) {
			buffer.append( " xml:lang=\"");
			buffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang())));
			buffer.append( "\"");
		}
		for ( int i = 0, size = content_.size(); i < size; i++) {
			IFhContentMixMixed value = ( IFhContentMixMixed) content_.get( i);
			value.makeTextAttribute( buffer);
		}
		buffer.append( ">");
		for ( int i = 0, size = content_.size(); i < size; i++) {
			IFhContentMixMixed value = ( IFhContentMixMixed) content_.get( i);
			value.makeTextElement( buffer);
		}
		buffer.append( "</warning>");
	}

	/**
	 * Gives the same output as the StringBuffer form, written to a Writer; a write error surfaces
	 * as IOException after part of the markup has already been written.
	 */
	public void makeTextElement(Writer buffer) throws IOException {
		buffer.write( "<warning");
		if ( label_ != null) {
			buffer.write( " label=\"");
			buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getLabel())));
			buffer.write( "\"");
		}
		if ( id_ != null) {
			buffer.write( " id=\"");
			buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getId())));
			buffer.write( "\"");
		}
		if ( xmlLang_ != null) {
			buffer.write( " xml:lang=\"");
			buffer.write( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang())));
			buffer.write( "\"");
		}
		for ( int i = 0, size = content_.size(); i < size; i++) {
			IFhContentMixMixed value = ( IFhContentMixMixed) content_.get( i);
			value.makeTextAttribute( buffer);
		}
		buffer.write( ">");
		for ( int i = 0, size = content_.size(); i < size; i++) {
			IFhContentMixMixed value = ( IFhContentMixMixed) content_.get( i);
			value.makeTextElement( buffer);
		}
		buffer.write( "</warning>");
	}

	/**
	 * Gives the same output again; PrintWriter does not throw, so write errors show only through
	 * its checkError.
	 */
	public void makeTextElement(PrintWriter buffer) {
		buffer.print( "<warning");
		if ( label_ != null) {
			buffer.print( " label=\"");
			buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getLabel())));
			buffer.print( "\"");
		}
		if ( id_ != null) {
			buffer.print( " id=\"");
			buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getId())));
			buffer.print( "\"");
		}
		if ( xmlLang_ != null) {
			buffer.print( " xml:lang=\"");
			buffer.print( URelaxer.escapeAttrQuot( URelaxer.getString( getXmlLang())));
			buffer.print( "\"");
		}
		for ( int i = 0, size = content_.size(); i < size; i++) {
			IFhContentMixMixed value = ( IFhContentMixMixed) content_.get( i);
			value.makeTextAttribute( buffer);
		}
		buffer.print( ">");
		for ( int i = 0, size = content_.size(); i < size; i++) {
			IFhContentMixMixed value = ( IFhContentMixMixed) content_.get( i);
			value.makeTextElement( buffer);
		}
		buffer.print( "</warning>");
	}

	/**
	 * Adds no attributes to an enclosing start tag, so a parent's attribute pass over a warning
	 * writes nothing.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer buffer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter buffer) {
	}

	/**
	 * Passes the value through URelaxer.getString, the same conversion the text writers apply
	 * before escaping.
	 */
	public String getLabelAsString() {
		return URelaxer.getString( getLabel());
	}

	public String getIdAsString() {
		return URelaxer.getString( getId());
	}

	public String getXmlLangAsString() {
		return URelaxer.getString( getXmlLang());
	}

	public void setLabelByString( String string) {
		setLabel( string);
	}

	public void setIdByString( String string) {
		setId( string);
	}

	public void setXmlLangByString( String string) {
		setXmlLang( string);
	}

	/**
	 * Any exception during serialisation falls back to Object.toString, so toString does not throw
	 * from makeTextDocument.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch ( Exception e) {
			return super.toString();
		}
	}

	/**
	 * Accepts only a warning element whose children are all used up. There is one text check, then
	 * a greedy loop that pops each recognised inline child and restarts from the first test, and
	 * finally the stack must be empty. Any child that no test recognises stays on the stack and
	 * makes the result false.
	 */
	static public boolean isMatch( Element element) {
		if ( ! URelaxer.isTargetElement( element, "warning")) {
			return false;
		}
		RStack fsm = new RStack( element);
		boolean match = false;
		// Text is checked only this once, before the element loop, and not inside it.
		if ( RString.isMatch( fsm)) {
			match = true;
		}
		for ( ; ; ) {
			if ( FhImg.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			if ( FhIcon.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			if ( FhAcronym.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			if ( FhStrong.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			if ( FhEm.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			if ( FhCode.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			if ( FhSub.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			if ( FhSup.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			if ( FhBr.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			if ( FhLink.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			if ( FhJump.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			if ( FhFork.isMatchHungry( fsm)) {
				match = true;
				continue;
			}
			break;
		}
		// Leftover children mean the element holds something outside this grammar.
		if ( ! fsm.isEmptyElement()) {
			return false;
		}
		return true;
	}

	/**
	 * Tests whatever element peekElement returns; this method never pops, and a null element gives
	 * false.
	 */
	static public boolean isMatch( RStack stack) {
		Element element = stack.peekElement();
		if ( element == null) {
			return false;
		}
		return isMatch( element);
	}

	/**
	 * Pops the element only when it matches, which is what lets a parent's greedy isMatch loop
	 * move forward; when it fails, nothing is popped.
	 */
	static public boolean isMatchHungry( RStack stack) {
		Element element = stack.peekElement();
		if ( element == null) {
			return false;
		}
		if ( isMatch( element)) {
			stack.popElement();
			return true;
		} else {
			return false;
		}
	}

}
