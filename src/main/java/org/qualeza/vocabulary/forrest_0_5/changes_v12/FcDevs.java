/*
 * Binds a devs XML element to a Java object that holds an optional id, an optional xml:lang and an
 * ordered list of FcPerson children. Input can be a file, URI, URL, stream, InputSource or reader.
 * UJAXP parses it into a DOM Document, and it reaches init through the Element or RStack setup;
 * init reads both attributes and takes person children off an RStack. Output goes the other way,
 * either as DOM nodes through makeElement and makeDocument or as markup text through the
 * makeTextElement variants. The static isMatch methods test an element against the same shape
 * without building an object.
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
 * <pre>
 * &lt;relaxer.element name='devs'>
 * &lt;all>
 * &lt;relaxer.element name='person' ref_class='org.qualeza.vocabulary.forrest_0_5.changes_v12.FcPerson' occurrence='SC' />
 * &lt;/all>
 * &lt;relaxer.attribute name='id' ref_class='java.lang.String' occurrence='CO' />
 * &lt;relaxer.attribute name='xml:lang' ref_class='java.lang.String'/>
 * &lt;/relaxer.element>
 * </pre>
 */
public class FcDevs implements Serializable , Cloneable {
	private String id_ ;
	private String xmlLang_ ;
	/**
	 * Holds the person children in document order, and each read casts from the raw List to
	 * FcPerson. The field is never reassigned, because every reset clears the list instead, so it
	 * is never null.
	 */
	private List person_ = new ArrayList();

	public FcDevs(){}
	public FcDevs (FcDevs source){setup(source);}
	public FcDevs(RStack stack) {setup(stack);}
	public FcDevs(Document doc) {setup(doc.getDocumentElement());}
	public FcDevs(Element   element) {setup(element);}
	public FcDevs(File    file)
		throws IOException, SAXException, ParserConfigurationException {setup(file);}
	public FcDevs(String uri) throws IOException, SAXException, ParserConfigurationException {setup(uri);}
	public FcDevs(URL     url)  
		throws IOException, SAXException, ParserConfigurationException {setup(url);}
	public FcDevs(InputStream in) 
		throws IOException, SAXException, ParserConfigurationException {setup(in);}
	public FcDevs (InputSource is)
		throws IOException, SAXException, ParserConfigurationException {setup(is);}
	public FcDevs (Reader reader)
		throws IOException, SAXException, ParserConfigurationException {setup(reader);}

	/**
	 * Copies both attributes and fills the list with the result of clone() on each source person,
	 * so the two objects never share list slots. The strings are shared, which causes no trouble
	 * because they are immutable.
	 */
	public void setup(FcDevs source){
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		// Clearing first means a reused object gets its list replaced rather than appended to.
		person_.clear();
		for(int i = 0; i < source.person_.size(); i++){
			addPerson(
				(FcPerson) source.getPerson(i).clone());
		}
	}

	public void setup(Document doc) {
		setup(doc.getDocumentElement());
	}

	public void setup(Element element){
		init(element);
	}

	/**
	 * Takes the element through popElement, so the caller's stack moves past it before this object
	 * reads its children.
	 */
	public void setup(RStack stack){
		init(stack.popElement());
	}

	private void init(Element element){
		// Builds a separate stack from this element, so its children are read without disturbing
		// any caller's stack.
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element,"id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");
		person_.clear();
		// Adds persons for as long as FcPerson.isMatch accepts the top of the stack. Unlike
		// isMatch(Element), this step does not reject zero persons, and it does not check what is
		// left on the stack.
		while(FcPerson.isMatch(stack)){
			addPerson(new FcPerson(stack));
		}
	}

	public Object clone(){
		return new FcDevs(this);
	}

	/**
	 * Accepts either a Document or any node inside one. The new element is created through the
	 * owning document because DOM only lets a node be appended within the document that created
	 * it.
	 */
	public void makeElement(Node parent) {
		Document doc;
		if(parent instanceof Document){
			doc = (Document) parent;
		}else{
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement("devs");
		// A null attribute is left out rather than written as an empty value.
		if(id_ != null){
			URelaxer.setAttributePropertyByString(element,"id",id_);
		}
		if(xmlLang_ != null){
			URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
		}
		// Each person appends its own element under devs, so devs is complete before it is
		// attached to parent.
		for(int i = 0; i < person_.size(); i++){
			FcPerson value = (FcPerson) person_.get(i);
			value.makeElement(element);
		}
		parent.appendChild(element);
	}

	public void setup(File    file)
		throws IOException, SAXException, ParserConfigurationException {
		// The File is turned into its URL form so that parsing goes through setup(URL).
		setup(file.toURL());
	}

	public void setup(String uri)
		throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(uri,0));
	}

	public void setup(URL     url)  
		throws
			IOException,
				SAXException,
					ParserConfigurationException {
		setup(UJAXP.getDocument(url,0));
	}

	public void setup(InputStream in) 
		throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(in,0));
	}

	public void setup (InputSource is)
		throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(is,0));
	}

	public void setup (Reader reader)
		throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(reader,0));
	}


	/**
	 * Returns a new Document whose root is the devs element built from this object.
	 */
	public Document makeDocument() throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	/**
	 * <p>
	 * 
	 * @return String
	 */
	public String getId() {
		return id_;
	}


	/**
	 * <p>
	 * 
	 * @param id String
	 */
	public void setId(String id) {
		id_ = id;
	}


	/**
	 * <p>
	 * 
	 * @return String
	 */
	public String getXmlLang() {
		return xmlLang_;
	}


	/**
	 * <p>
	 * 
	 * @param xmlLang String
	 */
	public void setXmlLang(String xmlLang) {
		xmlLang_ = xmlLang;
	}


	/**
	 * <p>
	 * 
	 * @return FcPerson[]
	 */
	public FcPerson[] getPerson() {
		// Returns a new array on each call, so changing the array leaves the list alone, but its
		// entries are the same FcPerson objects held here.
		FcPerson[] array = new FcPerson[person_.size()];
		return (FcPerson[]) person_.toArray(array);
	}


	/**
	 * <p>
	 * 
	 * @param person FcPerson[]
	 */
	public void setPerson(FcPerson person[]) {
		// Stores the array entries as given, without cloning them. A null array throws
		// NullPointerException after the list has already been cleared.
		person_.clear();
		for(int i = 0; i < person.length; i++){
			addPerson(person[i]);
		}
	}


	/**
	 * <p>
	 * 
	 * @param person FcPerson
	 */
	public void setPerson(FcPerson person) {
		// Leaves exactly one entry, even when person is null, because ArrayList accepts null.
		person_.clear();
		addPerson(person);
	}


	/**
	 * <p>
	 * 
	 * @param person FcPerson
	 */
	public void addPerson(FcPerson person) {
		person_.add(person);
	}


	/**
	 * <p>
	 * 
	 * @param person FcPerson[]
	 */
	public void addPerson(FcPerson person[]) {
		for(int i = 0; i < person.length; i++){
			addPerson(person[i]);
		}
	}


	/**
	 * <p>
	 * 
	 * @return int
	 */
	public int sizePerson() {
		return person_.size();
	}


	/**
	 * <p>
	 * 
	 * @param index int
	 * @return FcPerson
	 */
	public FcPerson getPerson(int index) {
		return (FcPerson) person_.get(index);
	}


	/**
	 * <p>
	 * 
	 * @param index int
	 * @param person FcPerson
	 */
	public void setPerson(int index,FcPerson person) {
		// The index must lie in 0 to size minus 1, or ArrayList throws IndexOutOfBoundsException.
		person_.set(index,person);
	}


	/**
	 * <p>
	 * 
	 * @param index int
	 * @param person FcPerson
	 */
	public void addPerson(int index,FcPerson person) {
		// The index may equal size, which appends; entries from the index onward shift one place
		// right.
		person_.add(index,person);
	}


	/**
	 * <p>
	 * 
	 * @param index int
	 */
	public void removePerson(int index) {
		person_.remove(index);
	}


	/**
	 * <p>
	 * 
	 * @param person FcPerson
	 */
	public void removePerson(     FcPerson person) {
		// Removes only the first entry that equals person by equals, and does nothing if there is
		// none.
		person_.remove(person);
	}


	/**
	 * <p>
	 */
	public void clearPerson() {
		person_.clear();
	}


	//----------------- text -------------------------------------
	public String makeTextDocument(){
		// With both attributes null and no persons, the result is <devs></devs>, with no XML
		// declaration in front.
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Writes id and then xml:lang, each passed through URelaxer.getString and escapeAttrQuot and
	 * placed inside double quotes. It then adds each person's text and the closing tag; the Writer
	 * and PrintWriter versions below produce the same text.
	 */
	public void makeTextElement(StringBuffer buffer){
		buffer.append("<devs");
		if(id_ != null){
			buffer.append(" id=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString((String) getId())));
			buffer.append("\"");
		}
		if(xmlLang_ != null){
			buffer.append(" xml:lang=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString((String) getXmlLang())));
			buffer.append("\"");
		}
		buffer.append(">");
		for(int i = 0; i < person_.size(); i++){
			FcPerson value = (FcPerson) person_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</devs>");
	}

	/**
	 * Any IOException from the writer, including one raised while a person writes, passes straight
	 * to the caller.
	 */
	public void makeTextElement(Writer buffer) throws IOException {
		buffer.write("<devs");
		if(id_ != null){
			buffer.write(" id=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString((String) getId())));
			buffer.write("\"");
		}
		if(xmlLang_ != null){
			buffer.write(" xml:lang=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString((String) getXmlLang())));
			buffer.write("\"");
		}
		buffer.write(">");
		for(int i = 0; i < person_.size(); i++){
			FcPerson value = (FcPerson) person_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</devs>");
	}

	/**
	 * PrintWriter reports no IOException, so a write failure here shows only through the writer's
	 * own error state.
	 */
	public void makeTextElement(PrintWriter buffer){
		buffer.print("<devs");
		if(id_ != null){
			buffer.print(" id=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString((String) getId())));
			buffer.print("\"");
		}
		if(xmlLang_ != null){
			buffer.print(" xml:lang=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString((String) getXmlLang())));
			buffer.print("\"");
		}
		buffer.print(">");
		for(int i = 0; i < person_.size(); i++){
			FcPerson value = (FcPerson) person_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</devs>");
	}

	public void makeTextAttribute(StringBuffer buffer){
	}

	public void makeTextAttribute(Writer buffer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter buffer){
	}


	/**
	 * <p>
	 * 
	 * @return String
	 */
	public String getIdAsString(){
		return URelaxer.getString((String) getId());
	}


	/**
	 * <p>
	 * 
	 * @return String
	 */
	public String getXmlLangAsString(){
		return URelaxer.getString((String) getXmlLang());
	}


	/**
	 * <p>
	 * 
	 * @param string String
	 */
	public void setIdByString(String string){
		setId((String) string);
	}


	/**
	 * <p>
	 * 
	 * @param string String
	 */
	public void setXmlLangByString(String string){
		setXmlLang((String) string);
	}

	public String toString(){
		try{
			// If building the text throws any Exception, the method returns Object.toString
			// instead, so printing does not fail.
			return makeTextDocument();
		}catch(Exception e){
			return super.toString();
		}
	}

	/**
	 * <pre>
	 * &lt;relaxer.element name='devs'>
	 * &lt;all>
	 * &lt;relaxer.element name='person' ref_class='org.qualeza.vocabulary.forrest_0_5.changes_v12.FcPerson' occurrence='SC' />
	 * &lt;/all>
	 * &lt;relaxer.attribute name='id' ref_class='java.lang.String' occurrence='CO' />
	 * &lt;relaxer.attribute name='xml:lang' ref_class='java.lang.String'/>
	 * &lt;/relaxer.element>
	 * </pre>
	 */
	public static boolean isMatch(Element element){
		// After the devs tag check, the first FcPerson.isMatchHungry must succeed, so a devs with
		// no matching person child is rejected. For example, a devs holding two persons passes
		// only if target.isEmptyElement() holds once both have been consumed.
		if(! URelaxer.isTargetElement(element,"devs")) return false;
		// Uses its own stack over the element, so testing does not consume anything from the
		// caller's stack.
		RStack target = new RStack(element);
		boolean $match$ = false ;
		if(! (FcPerson.isMatchHungry(target))) return false ;
		$match$=true ;
		// Keeps consuming person children until one fails to match.
		while(FcPerson.isMatchHungry(target)){
			$match$=true ;
		}
		if(! (target.isEmptyElement())) return false ;
		return true ;
	}

	public static boolean isMatch(RStack stack){
		// A null peek means nothing is left to test, so the answer is false.
		Element e = stack.peekElement();
		if(e==null){
			return false;
		}else{
			return isMatch((Element) e);
		}
	}

	/**
	 * Pops the element only on a match, so a failed test leaves the stack unchanged for the next
	 * check.
	 */
	public static boolean isMatchHungry(RStack stack){
		Element e = stack.peekElement();
		if(e == null) return false;
		if(isMatch((Element) e)){
			stack.popElement();
			return true;
		}else{
			return false;
		}
	}
}
