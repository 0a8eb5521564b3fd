/*
 * Maps a "legal" XML element to an object and back. The object holds two optional attributes, id
 * and xml:lang, and an ordered list of mixed inline content items. Every parsing path ends in
 * init(Element): the File, URI, URL, stream, InputSource and Reader overloads first build a DOM
 * through UJAXP, a Document is reduced to its root element, and an RStack gives up its next
 * element. Output goes either to a DOM tree through makeElement or to markup text through the
 * makeTextElement overloads. The static isMatch methods test whether an element is a legal element
 * whose children the known content types can take up.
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

public class FfLegal
implements Serializable, Cloneable{

	private String id_;

	private String xmlLang_;

	/**
	 * Holds IFfContentMixMixed items in document order. addContent stores the caller's item
	 * itself; only setup(FfLegal) stores clones.
	 */
	private List content_ = new ArrayList();


	public FfLegal() {
		super();
	}

	public FfLegal(FfLegal source) {
		setup(source);
	}

	public FfLegal(RStack stack) {
		setup(stack);
	}

	public FfLegal(Document doc) {
		setup(doc.getDocumentElement());
	}

	public FfLegal(Element element) {
		setup(element);
	}
	
	public FfLegal(File file) throws IOException, SAXException, ParserConfigurationException{
		setup(file);
	}

	public FfLegal(String uri) throws IOException, SAXException, ParserConfigurationException{
		setup(uri);
	}

	public FfLegal(URL url) throws IOException, SAXException, ParserConfigurationException{
		setup(url);
	}

	public FfLegal(InputStream in) throws IOException, SAXException, ParserConfigurationException{
		setup(in);
	}

	public FfLegal(InputSource is) throws IOException, SAXException, ParserConfigurationException{
		setup(is);
	}

	public FfLegal(Reader reader) throws IOException, SAXException, ParserConfigurationException{
		setup(reader);
	}


	/**
	 * Makes a deep copy of the content: each item is cloned, so editing a child of the copy leaves
	 * the source's children unchanged. The list is cleared first, so calling this on a populated
	 * object replaces its content rather than appending to it.
	 */
	public void setup(FfLegal source) {
		this.setId(source.getId());
		this.setXmlLang(source.getXmlLang());
		this.content_.clear();
		int size = source.content_.size();
		for(int ii=0;ii<size;ii++){
			this.addContent((IFfContentMixMixed)source.getContent(ii).clone());
		}
	}

	public void setup(Document doc) {
		setup(doc.getDocumentElement());
	}

	public void setup(Element element) {
		init(element);
	}

	/**
	 * Pops the element off the caller's stack, so the caller's stack moves past this element.
	 */
	public void setup(RStack stack) {
		this.init(stack.popElement());
	}

	/**
	 * Reads both attributes, then walks the child nodes through a fresh RStack. The child types
	 * are tried in a fixed order, and the first whose isMatch accepts the current position wins,
	 * so RString is checked before any element type. The loop ends at the first position that no
	 * type accepts, and anything left after that point is not stored.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		this.id_ = URelaxer.getAttributePropertyAsString(element, "id");
		this.xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		this.content_.clear();
		while(true){
			if(RString.isMatch(stack)){
				this.addContent(new RString(stack));
			}else if(FfImg.isMatch(stack)){
				this.addContent(new FfImg(stack));
			}else if(FfIcon.isMatch(stack)){
				this.addContent(new FfIcon(stack));
			}else if(FfLink.isMatch(stack)){
				this.addContent(new FfLink(stack));
			}else if(FfJump.isMatch(stack)){
				this.addContent(new FfJump(stack));
			}else if(FfFork.isMatch(stack)){
				this.addContent(new FfFork(stack));
			}else if(FfAcronym.isMatch(stack)){
				this.addContent(new FfAcronym(stack));
			}else if(FfStrong.isMatch(stack)){
				this.addContent(new FfStrong(stack));
			}else if(FfEm.isMatch(stack)){
				this.addContent(new FfEm(stack));
			}else if(FfCode.isMatch(stack)){
				this.addContent(new FfCode(stack));
			}else if(FfSub.isMatch(stack)){
				this.addContent(new FfSub(stack));
			}else if(FfSup.isMatch(stack)){
				this.addContent(new FfSup(stack));
			}else if(FfBr.isMatch(stack)){
				this.addContent(new FfBr(stack));
			}else{
				break;
			}
		}
	}


	public Object clone(){
		return new FfLegal(this);
	}

	/**
	 * Accepts a Document as the parent, making the new element its root, or any other node, using
	 * that node's owner document. A null attribute is left out rather than written empty. All
	 * children are built under the new element before it is attached to the parent.
	 */
	public void makeElement(Node parent) {
		Document doc;
		if(parent instanceof Document){
			doc = (Document)parent;
		}else{
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement("legal");
		if(id_ != null){
			URelaxer.setAttributePropertyByString(element, "id", id_);
		}
		if(xmlLang_ != null){
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		}
		IFfContentMixMixed value;
		int size = content_.size();
		for(int ii=0;ii<size;ii++){
			value = (IFfContentMixMixed)content_.get(ii);
			value.makeElement(element);
		}
		parent.appendChild(element);
	}

	
	public void setup(File file) throws IOException, SAXException, ParserConfigurationException{
		// Turns the file into a URL and parses it through the URL overload.
		setup(file.toURL());
	}

	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException{
		// Parses the URI into a DOM and reads its root element; parse and I/O failures propagate
		// to the caller as the declared exceptions.
		setup(UJAXP.getDocument(uri, 0));
	}
	
	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException{
		setup(UJAXP.getDocument(url, 0));
	}
	
	public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException{
		setup(UJAXP.getDocument(in, 0));
	}

	public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException{
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException{
		setup(UJAXP.getDocument(reader, 0));
	}

	/**
	 * Creates a new empty document and makes the legal element its root.
	 */
	public Document makeDocument() throws ParserConfigurationException{
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}


	/**
	 * Replaces all content with one text item; the addContent and ByString variants below wrap the
	 * value the same way, and addContent appends instead of replacing.
	 */
	public void setContent(String value) {
		setContent(new RString(value));
	}

	public void addContent(String value) {
		addContent(new RString(value));
	}

	public void setContentByString(String value) {
		setContent(new RString(value));
	}

	public void addContentByString(String value) {
		addContent(new RString(value));
	}



	/**
	 * Wraps a DOM node as a text item instead of a string.
	 */
	public void setContent(Node value) {
		setContent(new RString(value));
	}
	
	public void addContent(Node value) {
		addContent(new RString(value));
	}


	public String getId() {
		return this.id_;
	}
	public void setId(String id) {
		this.id_ = id;
	}


	public String getXmlLang() {
		return this.xmlLang_;
	}
	public void setXmlLang(String xmlLang) {
		this.xmlLang_ = xmlLang;
	}


	/**
	 * Returns a new array each call: resizing or reassigning it does not affect this object, but
	 * the items in it are the same objects the list holds.
	 */
	public IFfContentMixMixed[] getContent(){
		IFfContentMixMixed[] array = new IFfContentMixMixed[content_.size()];
		return (IFfContentMixMixed[])((IFfContentMixMixed[])content_.toArray(array));
	}
	/**
	 * Clears before adding, so passing an empty array leaves the content empty.
	 */
	public void setContent(IFfContentMixMixed[] content){
		content_.clear();
		for(int ii=0;ii<content.length;ii++){
			addContent(content[ii]);
		}
	}
	public void setContent(IFfContentMixMixed content){
		content_.clear();
		addContent(content);
	}
	public void addContent(IFfContentMixMixed content){
		content_.add(content);
	}

	public void addContent(IFfContentMixMixed[] content){
		for(int ii=0;ii<content.length;ii++){
			addContent(content[ii]);
		}
	}

	public int sizeContent(){
		return content_.size();
	}
	public IFfContentMixMixed getContent(int index){
		return (IFfContentMixMixed)content_.get(index);
		
	}
	/**
	 * These index-based methods follow java.util.List rules: an index out of range throws
	 * IndexOutOfBoundsException, and add also accepts index == size to append.
	 */
	public void setContent(int index, IFfContentMixMixed content){
		content_.set(index, content);
	}
	public void addContent(int index, IFfContentMixMixed content){
		content_.add(index, content);
	}
	public void removeContent(int index){
		content_.remove(index);
	}
	public void removeContent(IFfContentMixMixed content){
		// Removes only the first item equal to the argument by equals; if none is equal the list
		// stays the same.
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
	 * Writes the start tag with each non-null attribute escaped for double quotes. Each child may
	 * then add attributes through makeTextAttribute before the start tag is closed, and after that
	 * its element text. For example, id "a", no xml:lang and no content give <legal
	 * id="a"></legal>.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<legal");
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
		IFfContentMixMixed value;
		int size = content_.size();
		for(int ii=0;ii<size;ii++){
			value = (IFfContentMixMixed)content_.get(ii);
			value.makeTextAttribute(buffer);
		}
		buffer.append(">");
		size = content_.size();
		for(int ii=0;ii<size;ii++){
			value = (IFfContentMixMixed)content_.get(ii);
			value.makeTextElement(buffer);
		}
		buffer.append("</legal>");
	}

	/**
	 * Writes the same text as the StringBuffer version; I/O errors from the writer reach the
	 * caller.
	 */
	public void makeTextElement(Writer buffer) throws IOException{
		buffer.write("<legal");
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
		IFfContentMixMixed value;
		int size = content_.size();
		for(int ii=0;ii<size;ii++){
			value = (IFfContentMixMixed)content_.get(ii);
			value.makeTextAttribute(buffer);
		}
		buffer.write(">");
		size = content_.size();
		for(int ii=0;ii<size;ii++){
			value = (IFfContentMixMixed)content_.get(ii);
			value.makeTextElement(buffer);
		}
		buffer.write("</legal>");
	}
	
	/**
	 * Same output again; a PrintWriter does not throw, so write errors have to be checked on the
	 * writer itself.
	 */
	public void makeTextElement(PrintWriter buffer){
		buffer.print("<legal");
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
		IFfContentMixMixed value;
		int size = content_.size();
		for(int ii=0;ii<size;ii++){
			value = (IFfContentMixMixed)content_.get(ii);
			value.makeTextAttribute(buffer);
		}
		buffer.print(">");
		size = content_.size();
		for(int ii=0;ii<size;ii++){
			value = (IFfContentMixMixed)content_.get(ii);
			value.makeTextElement(buffer);
		}
		buffer.print("</legal>");
	}


	
	/**
	 * A legal element adds no attributes to an enclosing element's start tag, so the three
	 * makeTextAttribute methods write nothing.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}
	
	public void makeTextAttribute(Writer buffer) throws IOException{
	}
	
	public void makeTextAttribute(PrintWriter buffer) {
	}


	/**
	 * Returns URelaxer's string form of id; the next method does the same for xml:lang.
	 */
	public String getIdAsString() {
		return URelaxer.getString(getId());
	}

	public String getXmlLangAsString() {
		return URelaxer.getString(getXmlLang());
	}


	public void setIdByString(String string) {
		setId(string);
	}

	public void setXmlLangByString(String string) {
		setXmlLang(string);
	}


	/**
	 * If building the text throws, this falls back to Object's default text so that toString
	 * itself never throws.
	 */
	public String toString(){
		try{
			return makeTextDocument();
		}catch(Exception exception){
			return super.toString();
		}
	}

	/**
	 * Checks the element name first, then works on a fresh stack so the caller's state is
	 * untouched. A leading text match is only peeked, while each hungry check pops a child it
	 * accepts and starts the scan again. The result is true only if the stack is empty at the end,
	 * meaning no child was left that these types do not accept.
	 */
	public static boolean isMatch(Element element) {
		if(!URelaxer.isTargetElement(element, "legal")){
			return false;
		}
		RStack target = new RStack(element);
		boolean $match$ = false;
		if(RString.isMatch(target)){
			$match$ = true;
		}
		while(true){
			if(FfImg.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			if(FfIcon.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			if(FfLink.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			if(FfJump.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			if(FfFork.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			if(FfAcronym.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			if(FfStrong.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			if(FfEm.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			if(FfCode.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			if(FfSub.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			if(FfSup.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			if(FfBr.isMatchHungry(target)){
				$match$ = true;
				continue;
			}
			break;
		}
		if(!target.isEmptyElement()){
			return false;
		}
		return true;
	}

	/**
	 * Peeks only, so the stack is not advanced; a stack with no element gives false.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if(element == null){
			return false;
		}
		return isMatch(element);
	}

	/**
	 * Pops the element only when it matches, so on false the caller's stack is unchanged.
	 */
	public static boolean isMatchHungry(RStack stack) {
		Element element = stack.peekElement();
		if(element == null){
			return false;
		}
		if(isMatch(element)){
			stack.popElement();
			return true;
		}else{
			return false;
		}
	}

}
