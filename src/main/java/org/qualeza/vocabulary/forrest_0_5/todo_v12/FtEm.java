/*
 * Models one em element: its optional id and xml:lang attributes and an ordered list of mixed
 * inline content. It is filled from a DOM element, a parsed source or a parse stack, every path
 * ending in init, which walks the children and lets the first candidate class that matches each
 * one build itself from the stack. The static isMatch forms check, without consuming anything,
 * that an element is an em whose child elements are all of the accepted inline kinds, and
 * isMatchHungry also pops it. Output goes either into a DOM through makeElement and makeDocument,
 * or out as XML text through three writer forms that emit the same markup.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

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
 * Implements the interfaces of every context em may appear in, so one instance can be added to
 * title, subtitle, link, flow and content-mix lists.
 */
public class FtEm
	implements Serializable, Cloneable, IFtContentMixMixed, IFtContentMixMixedChoice, IFtLinkContentMixMixed, IFtLinkContentMixMixedChoice, IFtTitleMixed, IFtTitleMixedChoice, IFtSubtitleMixed, IFtSubtitleMixedChoice, IFtFlowMixed, IFtFlowMixedChoice{

	/**
	 * Null means the attribute is absent; a null attribute is left out of both DOM and text
	 * output.
	 */
	private String id_;
	private String xmlLang_;//xml:lang
	/**
	 * Holds only IFtContentMixMixed values. Anything else fails with ClassCastException in
	 * getContent, makeElement or the text writers.
	 */
	private List /* IFtContentMixMixed */ content_ = new ArrayList();

	public FtEm(){}

	/**
	 * Builds a deep copy, so editing the copy's content list or items leaves the source alone.
	 */
	public FtEm(FtEm source){ setup(source); }
	public FtEm(RStack stack){ setup(stack); }
	public FtEm(Document file){ setup(file.getDocumentElement()); }
	public FtEm(Element element){ setup(element); }
	public FtEm(File file) throws IOException, SAXException, ParserConfigurationException{ setup(file); }
	public FtEm(String uri) throws IOException, SAXException, ParserConfigurationException{ setup(uri); }
	public FtEm(URL url) throws IOException, SAXException, ParserConfigurationException{ setup(url); }
	public FtEm(InputStream in) throws IOException, SAXException, ParserConfigurationException{ setup(in); }
	public FtEm(InputSource is) throws IOException, SAXException, ParserConfigurationException{ setup(is); }
	public FtEm(Reader reader) throws IOException, SAXException, ParserConfigurationException{ setup(reader); }

	/**
	 * Attributes are strings and are shared; each content item is copied through its own clone.
	 * Clearing first makes a repeated setup replace the content rather than append to it.
	 */
	public void setup(FtEm source){
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		content_.clear();
		for(int i=0, size=source.content_.size(); i<size; i++){
			addContent((IFtContentMixMixed)source.getContent(i).clone());
		}
	}

	public void setup(Document file){ setup(file.getDocumentElement()); }

	public void setup(Element element){ init(element); }

	/**
	 * Parses the next element on the caller's stack, passing over text before it, and moves the
	 * caller's stack past that element.
	 */
	public void setup(RStack stack){ init(stack.popElement()); }

	private void init(Element element){
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		content_.clear();
		// One child per round, with candidates tried in the listed order. The loop moves forward
		// only because each matching constructor takes its entry off the stack, and it ends at the
		// first child that no candidate accepts, so children from there on are not read.
		while(true){
			// Text is tried first; a nested em recurses through FtEm(stack).
			if(RString.isMatch(stack)){ addContent(new RString(stack)); }
			else if(FtImg.isMatch(stack)){ addContent(new FtImg(stack)); }
			else if(FtIcon.isMatch(stack)){ addContent(new FtIcon(stack)); }
			else if(FtLink.isMatch(stack)){ addContent(new FtLink(stack)); }
			else if(FtJump.isMatch(stack)){ addContent(new FtJump(stack)); }
			else if(FtFork.isMatch(stack)){ addContent(new FtFork(stack)); }
			else if(FtAcronym.isMatch(stack)){ addContent(new FtAcronym(stack)); }
			else if(FtStrong.isMatch(stack)){ addContent(new FtStrong(stack)); }
			else if(FtEm.isMatch(stack)){ addContent(new FtEm(stack)); }
			else if(FtCode.isMatch(stack)){ addContent(new FtCode(stack)); }
			else if(FtSub.isMatch(stack)){ addContent(new FtSub(stack)); }
			else if(FtSup.isMatch(stack)){ addContent(new FtSup(stack)); }
			else if(FtBr.isMatch(stack)){ addContent(new FtBr(stack)); }
			else break;
		}
	}

	/**
	 * Deep copy through the copy constructor (see setup(FtEm)).
	 */
	public Object clone(){
		return new FtEm(this);
	}

	public void makeElement(Node parent){
		Document file;
		// A Document has no owner document of its own, so it is used directly; this lets
		// makeDocument pass in a new empty document.
		if(parent instanceof Document) file = (Document)parent;
		else file = parent.getOwnerDocument();
		Element element = file.createElement("em");
		if(id_ != null) URelaxer.setAttributePropertyByString(element, "id", id_);
		if(xmlLang_ != null) URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		for(int i=0, size=content_.size(); i<size; i++){
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
			value.makeElement(element);
		}
		// Appended last, so the parent receives the finished subtree.
		parent.appendChild(element);
	}

	public void setup(File file) throws IOException, SAXException, ParserConfigurationException{ setup(file.toURL()); }

	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException{ setup(UJAXP.getDocument(uri, 0)); }

	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException{ setup(UJAXP.getDocument(url, 0)); }

	public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException{ setup(UJAXP.getDocument(in, 0)); }

	public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException{ setup(UJAXP.getDocument(is, 0)); }

	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException{ setup(UJAXP.getDocument(reader, 0)); }

	/**
	 * The em becomes the document element of a new document.
	 */
	public Document makeDocument() throws ParserConfigurationException{
		Document file = UJAXP.makeDocument();
		makeElement(file);
		return file;
	}

	/**
	 * The String and Node forms wrap the value in an RString; each setContent form replaces the
	 * whole list with the one value given.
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
	 * Returns a new array, so changing it does not change the list.
	 */
	public IFtContentMixMixed[] getContent(){
		IFtContentMixMixed[] array = new IFtContentMixMixed[content_.size()];
		return (IFtContentMixMixed[])content_.toArray(array);
	}

	/**
	 * An item that is null is stored as it is and fails later when written.
	 */
	public void setContent(IFtContentMixMixed[] content){
		content_.clear();
		for(int i=0; i<content.length; i++) addContent(content[i]);
	}

	public void setContent(IFtContentMixMixed content){
		content_.clear();
		addContent(content);
	}

	public void addContent(IFtContentMixMixed content){
		content_.add(content);
	}

	public void addContent(IFtContentMixMixed[] content){
		for(int i=0; i<content.length; i++) addContent(content[i]);
	}

	public int sizeContent(){
		return content_.size();
	}

	public IFtContentMixMixed getContent(int index){
		return (IFtContentMixMixed)content_.get(index);
	}

	/**
	 * Index rules are those of List: set needs 0 <= index < size, while add also accepts index ==
	 * size.
	 */
	public void setContent(int index, IFtContentMixMixed content){
		content_.set(index, content);
	}

	public void addContent(int index, IFtContentMixMixed content){
		content_.add(index, content);
	}

	public void removeContent(int index){
		content_.remove(index);
	}

	public void removeContent(IFtContentMixMixed content){
		// Removes only the first item equal to the argument; nothing happens when none is.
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
	 * Each item gets makeTextAttribute before the start tag is closed, so an item can add
	 * attributes to em; the items then write their content in list order. An empty list still
	 * gives a start tag followed by "</em>", never a self-closing tag.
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
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		size = content_.size();
		for(int i=0; i<size; i++){
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</em>");
	}

	/**
	 * Same markup as the StringBuffer form; an IOException from the writer passes to the caller
	 * and leaves partial output.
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
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		size = content_.size();
		for(int i=0; i<size; i++){
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</em>");
	}

	/**
	 * Same markup again; a PrintWriter records write errors instead of throwing them.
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
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		size = content_.size();
		for(int i=0; i<size; i++){
			IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</em>");
	}

	/**
	 * An em adds no attributes to its parent's start tag.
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

	public String toString(){
		// Falls back to Object.toString when writing fails, for example on a content item of the
		// wrong type.
		try{ return makeTextDocument(); }catch(Exception ex){ return super.toString(); }
	}

	public static boolean isMatch(Element element){
		// A private stack over the children is consumed here, so the caller's stack is untouched.
		// The loop takes matching inline elements in turn and stops at the first child element
		// that no candidate accepts.
		if(!URelaxer.isTargetElement(element, "em")) return false;
		RStack target = new RStack(element);
		boolean $match$ = false;
		if(RString.isMatch(target)) $match$ = true;
		while(true){
			if(FtImg.isMatchHungry(target)) $match$ = true;
			else if(FtIcon.isMatchHungry(target)) $match$ = true;
			else if(FtLink.isMatchHungry(target)) $match$ = true;
			else if(FtJump.isMatchHungry(target)) $match$ = true;
			else if(FtFork.isMatchHungry(target)) $match$ = true;
			else if(FtAcronym.isMatchHungry(target)) $match$ = true;
			else if(FtStrong.isMatchHungry(target)) $match$ = true;
			else if(FtEm.isMatchHungry(target)) $match$ = true;
			else if(FtCode.isMatchHungry(target)) $match$ = true;
			else if(FtSub.isMatchHungry(target)) $match$ = true;
			else if(FtSup.isMatchHungry(target)) $match$ = true;
			else if(FtBr.isMatchHungry(target)) $match$ = true;
			else break;
		}
		// The result depends only on whether a child element is left. So an em that is empty or
		// holds only text matches, <em>a<code>x</code>b</em> matches, and <em>a<p/></em> does not.
		if(!target.isEmptyElement()) return false;
		return true;
	}

	public static boolean isMatch(RStack stack){
		// Looks at the next element, passing over text, without consuming it.
		Element element = stack.peekElement();
		if(element == null) return false;
		return isMatch(element);
	}

	public static boolean isMatchHungry(RStack stack){
		Element element = stack.peekElement();
		if(element == null) return false;
		// Pops only on a match and otherwise leaves the stack as it was; the init and isMatch
		// loops rely on this for nested em.
		if(isMatch(element)){ stack.popElement(); return true; }
		return false;
	}
}
