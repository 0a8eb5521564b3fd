/*
 * Binds a title element to an object holding the optional id and xml:lang attributes plus an
 * ordered list of inline content items. Parsing runs through init, which walks the element's
 * children with an RStack and, at each step, tries a fixed list of candidate types, building the
 * first one that matches. Output goes the other way: makeElement builds DOM nodes under a parent,
 * and the makeTextElement overloads write markup text to a StringBuffer, Writer or PrintWriter.
 * The static isMatch methods check an element against the same content model without building
 * objects; isMatchHungry also pops the element from a caller's stack.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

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
 * <code>title</code>.
 *
 * Mixed content of text and inline elements, with the optional
 * attributes <code>id</code> and <code>xml:lang</code>.
 */
public class  FcTitle implements Serializable,Cloneable
{
	/**
	 * Optional id attribute; null means the attribute is absent, and both serializers then omit
	 * it.
	 */
	private String id_;
	private String xmlLang_;
	/**
	 * Raw list whose items every reader casts to IFcTitleMixed, so anything else stored here fails
	 * with ClassCastException on access.
	 */
	private List content_ = new ArrayList();


	public  FcTitle() {}
	public  FcTitle( FcTitle source ) { setup(source); }
	/**
	 * Consumes the caller's stack: setup pops the next element before parsing it.
	 */
	public  FcTitle( RStack stack ) { setup(stack); }
	public  FcTitle( Document doc ) { setup(doc.getDocumentElement()); }
	public  FcTitle( Element element ) { setup(element); }
	public  FcTitle( File file )
	throws IOException, SAXException, ParserConfigurationException { setup(file); }
	public  FcTitle( String uri )
	throws IOException, SAXException, ParserConfigurationException { setup(uri); }
	public  FcTitle( URL url )
	throws IOException, SAXException, ParserConfigurationException { setup(url); }
	public  FcTitle( InputStream in )
	throws IOException, SAXException, ParserConfigurationException { setup(in); }
	public  FcTitle( InputSource is )
	throws IOException, SAXException, ParserConfigurationException { setup(is); }
	public  FcTitle( Reader reader )
	throws IOException, SAXException, ParserConfigurationException { setup(reader); }


	/**
	 * Makes a deep copy: the attribute strings are shared, but each content item is cloned, so
	 * editing an item in the copy leaves the source alone. The list is cleared first so repeated
	 * calls replace content rather than append.
	 */
	public void setup( FcTitle source ) {
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		content_.clear();
		int _size_ = source.content_.size();
		for ( int _i_ = 0; _i_ < _size_; _i_++ ) {
			addContent((IFcTitleMixed)(((IFcTitleMixed)source.getContent(_i_)).clone()));
		}
	}

	public void setup( Document doc ) {
		setup(doc.getDocumentElement());
	}

	public void setup( Element element ) {
		init(element);
	}

	/**
	 * The pop advances the caller's stack past this title before its children are parsed.
	 */
	public void setup( RStack stack ) {
		init(stack.popElement());
	}

	/**
	 * Each loop pass restarts at the top of the candidate list and takes the first type that
	 * accepts the next item, so the order of these tests decides which type wins when several
	 * could match.
	 */
	private void init( Element element ) {
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element,"id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");
		content_.clear();
		for (;;) {
			if (RString.isMatch(stack)) {
				addContent(new RString(stack));
				continue;
			}
			if (FcImg.isMatch(stack)) {
				addContent(new FcImg(stack));
				continue;
			}
			if (FcIcon.isMatch(stack)) {
				addContent(new FcIcon(stack));
				continue;
			}
			if (FcLink.isMatch(stack)) {
				addContent(new FcLink(stack));
				continue;
			}
			if (FcJump.isMatch(stack)) {
				addContent(new FcJump(stack));
				continue;
			}
			if (FcFork.isMatch(stack)) {
				addContent(new FcFork(stack));
				continue;
			}
			if (FcAcronym.isMatch(stack)) {
				addContent(new FcAcronym(stack));
				continue;
			}
			if (FcStrong.isMatch(stack)) {
				addContent(new FcStrong(stack));
				continue;
			}
			if (FcEm.isMatch(stack)) {
				addContent(new FcEm(stack));
				continue;
			}
			if (FcSub.isMatch(stack)) {
				addContent(new FcSub(stack));
				continue;
			}
			if (FcSup.isMatch(stack)) {
				addContent(new FcSup(stack));
				continue;
			}
			if (FcBr.isMatch(stack)) {
				addContent(new FcBr(stack));
				continue;
			}
			if (FcCode.isMatch(stack)) {
				addContent(new FcCode(stack));
				continue;
			}
			// Reached when no candidate accepts the next item; any remaining children are left
			// unread and not stored.
			break;
		}
	}
	/**
	 * Returns a deep copy through the copy constructor rather than Object.clone.
	 */
	public Object clone() {
		return new FcTitle(this);
	}

	/**
	 * A Document's getOwnerDocument is null in DOM, so the Document case must be handled
	 * separately. The new element is filled with attributes and children before it is attached to
	 * parent.
	 */
	public void makeElement( Node parent ) {
		Document doc;
		if ( parent instanceof Document )
		  doc = (Document)parent;
		else
			doc = parent.getOwnerDocument();

		Element element = doc.createElement("title");
		if ( id_ != null )
			URelaxer.setAttributePropertyByString(element,"id",id_);
		if ( xmlLang_ != null )
			URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
		int _size_ = content_.size();
		for ( int _i_ = 0; _i_ < _size_; _i_++ ) {
			IFcTitleMixed value = (IFcTitleMixed)content_.get(_i_);
			value.makeElement(element);
		}

		parent.appendChild(element);
	}

	/**
	 * A File is parsed through its URL form; every source overload ends in setup(Document), which
	 * reads the root element.
	 */
	public void setup( File file ) throws IOException,SAXException,ParserConfigurationException { setup(file.toURL()); }
	public void setup( String uri ) throws IOException,SAXException,ParserConfigurationException { setup(UJAXP.getDocument(uri,0)); }
	public void setup( URL url ) throws IOException,SAXException,ParserConfigurationException { setup(UJAXP.getDocument(url,0)); }
	public void setup( InputStream in ) throws IOException,SAXException,ParserConfigurationException { setup(UJAXP.getDocument(in,0)); }
	public void setup( InputSource is ) throws IOException,SAXException,ParserConfigurationException { setup(UJAXP.getDocument(is,0)); }
	public void setup( Reader reader ) throws IOException,SAXException,ParserConfigurationException { setup(UJAXP.getDocument(reader,0)); }

	/**
	 * Builds a new document whose root element is this title.
	 */
	public Document makeDocument() throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}


	/**
	 * Wraps the string as a single RString item; the set forms clear existing content first, while
	 * the add forms append.
	 */
	public void setContent( String value ) { setContent(new RString(value)); }
	public void addContent( String value ) { addContent(new RString(value)); }

	public void setContentByString( String value ) { setContent(new RString(value)); }
	public void addContentByString( String value ) { addContent(new RString(value)); }

	public void setContent( Node value ) { setContent(new RString(value)); }
	public void addContent( Node value ) { addContent(new RString(value)); }

	public String getId() { return id_; }
	public void setId( String id ) { id_ = id; }
	public String getXmlLang() { return xmlLang_; }
	public void setXmlLang( String xmlLang ) { xmlLang_ = xmlLang; }
	/**
	 * Returns a new array snapshot: resizing it does not affect the list, but the items themselves
	 * are shared.
	 */
	public IFcTitleMixed[] getContent() {
		IFcTitleMixed[] array = new IFcTitleMixed[content_.size()];
		return (IFcTitleMixed[])(IFcTitleMixed[])content_.toArray(array);
	}

	/**
	 * A null array throws NullPointerException after the list has already been cleared.
	 */
	public void setContent( IFcTitleMixed[] content ) {
		content_.clear();
		for ( int _i_ = 0; _i_ < content.length; _i_++ ) {
			addContent(content[_i_]);
		}
	}


	public void setContent( IFcTitleMixed content ) {
		content_.clear();
		addContent(content);
	}


	/**
	 * Accepts null and duplicates without checks; a null item later causes a NullPointerException
	 * in makeElement or makeTextElement.
	 */
	public void addContent( IFcTitleMixed content ) {
		content_.add(content);
	}

	public void addContent( IFcTitleMixed[] content ) {
		for ( int _i_ = 0; _i_ < content.length; _i_++ ) {
			addContent(content[_i_]);
		}
	}

	public int sizeContent() {
		return content_.size();
	}

	/**
	 * An index outside 0 to sizeContent()-1 throws IndexOutOfBoundsException from the list.
	 */
	public IFcTitleMixed getContent( int index ) {
		return (IFcTitleMixed)content_.get(index);
	}


	public void setContent( int index, IFcTitleMixed content ) {
		content_.set(index, content);
	}

	public void addContent( int index, IFcTitleMixed content ) {
		content_.add(index, content);
	}

	public void removeContent( int index ) {
		content_.remove(index);
	}

	/**
	 * Removes only the first item equal to the argument; if none is equal, nothing changes.
	 */
	public void removeContent( IFcTitleMixed content  ) {
		content_.remove(content);
	}

	public void clearContent() {
		content_.clear();
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Makes two passes over the content: the first lets each item write into the still-open start
	 * tag, and the second writes the items after the closing ">". The order matters because
	 * anything written after ">" is no longer inside the tag. With no attributes and no content,
	 * the output is "<title></title>".
	 */
	public void makeTextElement( StringBuffer buffer ) {
		buffer.append("<title");
		if ( id_ != null ) {
			buffer.append(" id=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.append("\"");
		}
		if ( xmlLang_ != null ) {
			buffer.append(" xml:lang=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.append("\"");
		}
		int _size_ = content_.size();
		for ( int _i_ = 0; _i_ < _size_; _i_++ ) {
			IFcTitleMixed value = (IFcTitleMixed)content_.get(_i_);
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		_size_ = content_.size();
		for ( int _i_ = 0; _i_ < _size_; _i_++ ) {
			IFcTitleMixed value = (IFcTitleMixed)content_.get(_i_);
			value.makeTextElement(buffer);
		}
		buffer.append("</title>");
	}

	/**
	 * Writes the same output as the StringBuffer version, but IOExceptions from the Writer
	 * propagate to the caller.
	 */
	public void makeTextElement( Writer buffer ) throws IOException {
		buffer.write("<title");
		if ( id_ != null ) {
			buffer.write(" id=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.write("\"");
		}
		if ( xmlLang_ != null ) {
			buffer.write(" xml:lang=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.write("\"");
		}
		int _size_ = content_.size();
		for ( int _i_ = 0; _i_ < _size_; _i_++ ) {
			IFcTitleMixed value = (IFcTitleMixed)content_.get(_i_);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		_size_ = content_.size();
		for ( int _i_ = 0; _i_ < _size_; _i_++ ) {
			IFcTitleMixed value = (IFcTitleMixed)content_.get(_i_);
			value.makeTextElement(buffer);
		}
		buffer.write("</title>");
	}

	/**
	 * PrintWriter does not throw, so errors here are visible only through the writer's own
	 * checkError.
	 */
	public void makeTextElement( PrintWriter buffer ) {
		buffer.print("<title");
		if ( id_ != null ) {
			buffer.print(" id=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.print("\"");
		}
		if ( xmlLang_ != null ) {
			buffer.print(" xml:lang=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.print("\"");
		}
		int _size_ = content_.size();
		for ( int _i_ = 0; _i_ < _size_; _i_++ ) {
			IFcTitleMixed value = (IFcTitleMixed)content_.get(_i_);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		_size_ = content_.size();
		for ( int _i_ = 0; _i_ < _size_; _i_++ ) {
			IFcTitleMixed value = (IFcTitleMixed)content_.get(_i_);
			value.makeTextElement(buffer);
		}
		buffer.print("</title>");
	}

	/**
	 * Do nothing, so a title never adds text to an enclosing element's start tag.
	 */
	public void makeTextAttribute( StringBuffer buffer ) {}
	public void makeTextAttribute( Writer buffer ) throws IOException {}
	public void makeTextAttribute( PrintWriter buffer ) {}

	/**
	 * Returns URelaxer.getString of the stored value; what that returns for null is up to
	 * URelaxer.
	 */
	public String getIdAsString() { return URelaxer.getString(getId()); }
	public String getXmlLangAsString() { return URelaxer.getString(getXmlLang()); }

	public void setIdByString( String string ) { setId(string); }
	public void setXmlLangByString( String string ) { setXmlLang(string); }

	/**
	 * If building the text throws, falls back to Object's default class-and-hash form.
	 */
	public String toString()
	{
		try {
			return makeTextDocument();
		}
		catch ( Exception e ) {
			return super.toString();
		}
  }





	/**
	 * Checks the element name, then checks for leading text once without consuming anything. It
	 * then consumes inline children greedily until none match, and succeeds only if every child
	 * was used. For example, a title with children em, strong passes; a title with a child that no
	 * candidate accepts stops the loop early, leaves that child on the stack and returns false.
	 */
	public static boolean isMatch( Element element )
	{
		if (!URelaxer.isTargetElement(element, "title"))
                return false;
		RStack target = new RStack(element);
		boolean $match$ = false;
		if (RString.isMatch(target)) {
			$match$ = true;
		}
		for (;;) {
			if (FcImg.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FcIcon.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FcLink.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FcJump.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FcFork.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FcAcronym.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FcStrong.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FcEm.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FcSub.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FcSup.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FcBr.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FcCode.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			break;
		}
		// every child element must have been consumed
		if (!target.isEmptyElement())
	  	return false;
		return true;
	}
	public static boolean isMatch( RStack stack )
	{
		// Peeks at the next element without consuming it; null means the stack holds no element to
		// test.
		Element element = stack.peekElement();
		if (element == null) return false;
		return isMatch(element);
	}

	/**
	 * Pops only on success, so a failed test leaves the stack unchanged for the caller's next
	 * candidate.
	 */
	public static boolean isMatchHungry( RStack stack )
	{
		Element element = stack.peekElement();
		if (element == null) return false;
		if (isMatch(element)) {
			stack.popElement();
			return true;
		}
		return false;
	}
}
