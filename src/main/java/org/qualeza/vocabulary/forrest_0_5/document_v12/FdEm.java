/*
 * Represents an "em" element with optional id and xml:lang attributes and an ordered list of
 * inline children. Every parsing entry point (file, URI, URL, stream, source, reader, document)
 * passes through UJAXP.getDocument and setup(Document) to init, which fills the fields from a DOM
 * element. makeElement writes the object back into a DOM tree, and the makeTextElement variants
 * write the same structure as markup text. The static isMatch methods test whether an element fits
 * this content model, and isMatchHungry also consumes it from an RStack.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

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
 * Implementing these interfaces lets an instance be stored wherever any of those content types is
 * expected, including inside another FdEm.
 */
public class FdEm
	implements Serializable, Cloneable, IFdContentMixMixed, IFdContentMixMixedChoice, IFdLinkContentMixMixed, IFdLinkContentMixMixedChoice, IFdTitleMixed, IFdTitleMixedChoice, IFdSubtitleMixed, IFdSubtitleMixedChoice, IFdFlowMixed, IFdFlowMixedChoice{

	private String id_;
	private String xmlLang_;//xml:lang
	/**
	 * The list holds children in document order. Every public adder takes an IFdContentMixMixed or
	 * wraps a String or Node in RString, so the casts in the getters hold.
	 */
	private List /* IFdContentMixMixed */ content_ = new ArrayList();

	public FdEm(){}

	/**
	 * Makes a deep copy: the children are cloned one by one, so editing the copy's children leaves
	 * the source untouched.
	 */
	public FdEm(FdEm source){ setup(source); }
	/**
	 * Consumes the next element from the caller's stack, because setup(RStack) pops it.
	 */
	public FdEm(RStack stack){ setup(stack); }
	public FdEm(Document file){ setup(file.getDocumentElement()); }
	public FdEm(Element element){ setup(element); }
	public FdEm(File file) throws IOException, SAXException, ParserConfigurationException{ setup(file); }
	public FdEm(String uri) throws IOException, SAXException, ParserConfigurationException{ setup(uri); }
	public FdEm(URL url) throws IOException, SAXException, ParserConfigurationException{ setup(url); }
	public FdEm(InputStream in) throws IOException, SAXException, ParserConfigurationException{ setup(in); }
	public FdEm(InputSource is) throws IOException, SAXException, ParserConfigurationException{ setup(is); }
	public FdEm(Reader reader) throws IOException, SAXException, ParserConfigurationException{ setup(reader); }

	/**
	 * Content is cleared before copying, so calling setup on a used instance replaces its children
	 * instead of appending. The cast is needed because clone returns Object.
	 */
	public void setup(FdEm source){
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		content_.clear();
		for(int i=0, size=source.content_.size(); i<size; i++){
			addContent((IFdContentMixMixed)source.getContent(i).clone());
		}
	}

	public void setup(Document file){ setup(file.getDocumentElement()); }

	public void setup(Element element){ init(element); }

	/**
	 * Pops instead of peeking, so after construction the caller's stack points past this element.
	 */
	public void setup(RStack stack){ init(stack.popElement()); }

	/**
	 * Children are read through a fresh RStack over this element. The order of the tests decides
	 * which type wins when several could match. The loop only ends at break, so each matched
	 * constructor must advance the stack, as FdEm(RStack) does. Children after the first unmatched
	 * one are left unread.
	 */
	private void init(Element element){
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		// Clearing makes a second init replace the earlier children instead of adding to them.
		content_.clear();
		while(true){
			if(RString.isMatch(stack)){ addContent(new RString(stack)); }
			else if(FdImg.isMatch(stack)){ addContent(new FdImg(stack)); }
			else if(FdIcon.isMatch(stack)){ addContent(new FdIcon(stack)); }
			else if(FdLink.isMatch(stack)){ addContent(new FdLink(stack)); }
			else if(FdJump.isMatch(stack)){ addContent(new FdJump(stack)); }
			else if(FdFork.isMatch(stack)){ addContent(new FdFork(stack)); }
			else if(FdAcronym.isMatch(stack)){ addContent(new FdAcronym(stack)); }
			else if(FdStrong.isMatch(stack)){ addContent(new FdStrong(stack)); }
			else if(FdEm.isMatch(stack)){ addContent(new FdEm(stack)); }
			else if(FdCode.isMatch(stack)){ addContent(new FdCode(stack)); }
			else if(FdSub.isMatch(stack)){ addContent(new FdSub(stack)); }
			else if(FdSup.isMatch(stack)){ addContent(new FdSup(stack)); }
			else if(FdBr.isMatch(stack)){ addContent(new FdBr(stack)); }
			else break;
		}
	}

	/**
	 * Returns a deep copy built by the copy constructor.
	 */
	public Object clone(){
		return new FdEm(this);
	}

	/**
	 * When parent is a Document, getOwnerDocument would return null under DOM, so the Document
	 * itself becomes the factory. Children are attached to the new element before the element
	 * joins the parent. Null attributes are omitted.
	 */
	public void makeElement(Node parent){
		Document file;
		if(parent instanceof Document) file = (Document)parent;
		else file = parent.getOwnerDocument();
		Element element = file.createElement("em");
		if(id_ != null) URelaxer.setAttributePropertyByString(element, "id", id_);
		if(xmlLang_ != null) URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		for(int i=0, size=content_.size(); i<size; i++){
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeElement(element);
		}
		parent.appendChild(element);
	}

	/**
	 * Converts the file to a URL and reuses the URL path.
	 */
	public void setup(File file) throws IOException, SAXException, ParserConfigurationException{ setup(file.toURL()); }

	/**
	 * The string goes to UJAXP.getDocument as a location.
	 */
	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException{ setup(UJAXP.getDocument(uri, 0)); }

	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException{ setup(UJAXP.getDocument(url, 0)); }

	public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException{ setup(UJAXP.getDocument(in, 0)); }

	public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException{ setup(UJAXP.getDocument(is, 0)); }

	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException{ setup(UJAXP.getDocument(reader, 0)); }

	/**
	 * Builds a new document whose root is this em element.
	 */
	public Document makeDocument() throws ParserConfigurationException{
		Document file = UJAXP.makeDocument();
		makeElement(file);
		return file;
	}

	/**
	 * Replaces all children with a single RString; setContentByString does the same.
	 */
	public void setContent(String value){
		setContent(new RString(value));
	}

	public void addContent(String value){
		addContent(new RString(value));
	}

	public void setContentByString(String value){
		setContent(new RString(value));
	}

	public void addContentByString(String value){
		addContent(new RString(value));
	}

	public void setContent(Node value){
		setContent(new RString(value));
	}

	public void addContent(Node value){
		addContent(new RString(value));
	}

	public String getId(){
		return id_;
	}

	public void setId(String id){
		id_ = id;
	}

	public String getXmlLang(){
		return xmlLang_;
	}

	public void setXmlLang(String xmlLang){
		xmlLang_ = xmlLang;
	}

	/**
	 * The returned array is new, so changing its slots does not change the list, but the child
	 * objects are shared.
	 */
	public IFdContentMixMixed[] getContent(){
		IFdContentMixMixed[] array = new IFdContentMixMixed[content_.size()];
		return (IFdContentMixMixed[])content_.toArray(array);
	}

	/**
	 * The list is cleared before the array is read, so a null array throws after the old children
	 * are already gone.
	 */
	public void setContent(IFdContentMixMixed[] content){
		content_.clear();
		for(int i=0; i<content.length; i++) addContent(content[i]);
	}

	public void setContent(IFdContentMixMixed content){
		content_.clear();
		addContent(content);
	}

	public void addContent(IFdContentMixMixed content){
		content_.add(content);
	}

	public void addContent(IFdContentMixMixed[] content){
		for(int i=0; i<content.length; i++) addContent(content[i]);
	}

	public int sizeContent(){
		return content_.size();
	}

	public IFdContentMixMixed getContent(int index){
		return (IFdContentMixMixed)content_.get(index);
	}

	/**
	 * Like the other index methods, this throws IndexOutOfBoundsException from the List when the
	 * index is out of range.
	 */
	public void setContent(int index, IFdContentMixMixed content){
		content_.set(index, content);
	}

	public void addContent(int index, IFdContentMixMixed content){
		content_.add(index, content);
	}

	public void removeContent(int index){
		content_.remove(index);
	}

	/**
	 * Removes only the first child equal to the argument.
	 */
	public void removeContent(IFdContentMixMixed content){
		content_.remove(content);
	}

	public void clearContent(){
		content_.clear();
	}

	public String makeTextDocument(){
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Runs two passes over the children. The first lets each child add attribute text inside the
	 * start tag before ">". The second writes the child elements. With id "x", no xml:lang and no
	 * children, the output is <em id="x"></em>. Attribute values pass through
	 * URelaxer.escapeAttrQuot before being placed between double quotes.
	 */
	public void makeTextElement(StringBuffer buffer){
		buffer.append("<em");
		if(id_ != null){
			buffer.append(" id=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.append("\"");
		}
		if(xmlLang_ != null){
			buffer.append(" xml:lang=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.append("\"");
		}
		int size = content_.size();
		for(int i=0; i<size; i++){
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		size = content_.size();
		for(int i=0; i<size; i++){
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</em>");
	}

	/**
	 * Produces the same output as the StringBuffer form and lets write failures surface as
	 * IOException.
	 */
	public void makeTextElement(Writer buffer) throws IOException{
		buffer.write("<em");
		if(id_ != null){
			buffer.write(" id=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.write("\"");
		}
		if(xmlLang_ != null){
			buffer.write(" xml:lang=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.write("\"");
		}
		int size = content_.size();
		for(int i=0; i<size; i++){
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		size = content_.size();
		for(int i=0; i<size; i++){
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</em>");
	}

	/**
	 * Produces the same output. PrintWriter does not throw IOException, so failures show only
	 * through its checkError method.
	 */
	public void makeTextElement(PrintWriter buffer){
		buffer.print("<em");
		if(id_ != null){
			buffer.print(" id=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.print("\"");
		}
		if(xmlLang_ != null){
			buffer.print(" xml:lang=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.print("\"");
		}
		int size = content_.size();
		for(int i=0; i<size; i++){
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		size = content_.size();
		for(int i=0; i<size; i++){
			IFdContentMixMixed value = (IFdContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</em>");
	}

	/**
	 * Empty, because an em adds nothing to its parent's start tag during the parent's first pass.
	 */
	public void makeTextAttribute(StringBuffer buffer){}

	public void makeTextAttribute(Writer buffer) throws IOException{}

	public void makeTextAttribute(PrintWriter buffer){}

	public String getIdAsString(){
		return URelaxer.getString(getId());
	}

	public String getXmlLangAsString(){
		return URelaxer.getString(getXmlLang());
	}

	public void setIdByString(String string){
		setId(string);
	}

	public void setXmlLangByString(String string){
		setXmlLang(string);
	}

	/**
	 * Any exception during serialization falls back to Object's identity form.
	 */
	public String toString(){
		try{ return makeTextDocument(); }catch(Exception ex){ return super.toString(); }
	}

	/**
	 * Matches when the tag name is "em" and every child is consumed. After the optional first
	 * RString check, the listed types are consumed greedily until none fits. One unlisted child
	 * element stops the loop, leaves the stack non-empty and gives false.
	 */
	public static boolean isMatch(Element element){
		if(!URelaxer.isTargetElement(element, "em")) return false;
		RStack target = new RStack(element);
		boolean $match$ = false;
		if(RString.isMatch(target)) $match$ = true;
		while(true){
			if(FdImg.isMatchHungry(target)) $match$ = true;
			else if(FdIcon.isMatchHungry(target)) $match$ = true;
			else if(FdLink.isMatchHungry(target)) $match$ = true;
			else if(FdJump.isMatchHungry(target)) $match$ = true;
			else if(FdFork.isMatchHungry(target)) $match$ = true;
			else if(FdAcronym.isMatchHungry(target)) $match$ = true;
			else if(FdStrong.isMatchHungry(target)) $match$ = true;
			else if(FdEm.isMatchHungry(target)) $match$ = true;
			else if(FdCode.isMatchHungry(target)) $match$ = true;
			else if(FdSub.isMatchHungry(target)) $match$ = true;
			else if(FdSup.isMatchHungry(target)) $match$ = true;
			else if(FdBr.isMatchHungry(target)) $match$ = true;
			else break;
		}
		if(!target.isEmptyElement()) return false;
		return true;
	}

	/**
	 * Peeks only, so the stack is unchanged whatever the result.
	 */
	public static boolean isMatch(RStack stack){
		Element element = stack.peekElement();
		if(element == null) return false;
		return isMatch(element);
	}

	/**
	 * The stack advances only on a match, so the caller can try other types on failure.
	 */
	public static boolean isMatchHungry(RStack stack){
		Element element = stack.peekElement();
		if(element == null) return false;
		if(isMatch(element)){ stack.popElement(); return true; }
		return false;
	}
}
