/*
 * Maps an XML person element with four string attributes (id, xml:lang, name, email) to a mutable
 * object and back again. Input can come from a file, URI, URL, stream, reader, DOM Document,
 * Element or RStack. Each parser-based input is turned into a Document by UJAXP and then follows
 * the Document, Element and init path, which copies the attributes into fields. Output goes to a
 * DOM node through makeElement and makeDocument, or to text through the makeTextElement overloads.
 * The static isMatch methods test whether an element fits the person shape before a caller
 * consumes it from an RStack.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 人的信息项目
 * <p>目标类型:FcPerson</p>
 * 
 */
public class FcPerson implements Serializable, Cloneable {
//    	属性变量定义
    	private String	id_;							// 标识名（可选）
    	/**
    	 * A null value here or in id_ means the attribute is absent, and both output paths then
    	 * leave it out.
    	 */
    	private String	xmlLang_;							// 语言种别（可选）
    	private String	name_;							// 名字
    	private String	email_;							// 电子邮箱

//	    自身的默认构造函数 
    	public FcPerson(){
    		// Only name and email get empty strings, so a fresh object writes name="" and email=""
    		// but no id or xml:lang.
    		name_ = "";
    		email_ = "";
    	}
    	
//    	自身的拷贝构造函数
    	public FcPerson(FcPerson source){
    		// Copies the four String references through the setters; String is immutable, so the
    		// copy and the source share no changeable state.
    		setup(source);
    	}
    
//	    自身的构造函数 (RStack)
    	public FcPerson(RStack stack){
    		// Consumes the top element of the stack, so the stack moves on by one element.
    		setup(stack);
    	}
    
//	    自身的构造函数 (Document)
    	public FcPerson(Document doc){
    		// Only the root element of the document is read; any other top-level nodes are
    		// ignored.
    		setup(doc.getDocumentElement());
    	}
    
//	    自身的构造函数 (Element)
    	public FcPerson(Element element){
			setup(element);
		}
    
//	    自身的构造函数 (File)
		public FcPerson(File file) throws IOException, SAXException, ParserConfigurationException {
			setup(file);
		}
    
//	    自身的构造函数 (uri)
		public FcPerson(String uri) throws IOException, SAXException, ParserConfigurationException {
			setup(uri);
		}
    
//	    自身的构造函数 (URL)
		public FcPerson(URL url) throws IOException, SAXException, ParserConfigurationException {
			setup(url);
		}
    
//	    自身的构造函数 (InputStream)
		public FcPerson(InputStream in) throws IOException, SAXException, ParserConfigurationException {
			setup(in);
		}
    
//	    自身的构造函数 (InputSource)
		public FcPerson(InputSource is) throws IOException, SAXException, ParserConfigurationException {
			setup(is);
		}
    
//	    自身的构造函数 (Reader)
		public FcPerson(Reader reader) throws IOException, SAXException, ParserConfigurationException {
			setup(reader);
		}
    
//	    自身的复制函数
    	public void setup(FcPerson source){
			// <id>
			setId(source.getId());
			// <xmlLang>
			setXmlLang(source.getXmlLang());
			// <name>
			setName(source.getName());
			// <email>
			setEmail(source.getEmail());
    	}
    
//	    自身的设定函数 (Document)
    	public void setup(Document doc){
			setup(doc.getDocumentElement());
		}
    
//	    自身的设定函数 (Element)
    	public void setup(Element element){
			init(element);
		}
    
//	    自身的设定函数 (RStack)
    	public void setup(RStack stack){
			// The popped element is not validated here, so callers are expected to test it with
			// isMatch or isMatchHungry first.
			init(stack.popElement());
    	}
    
//		自身的初始化方法
    	private void init(Element element){
			// Every field is overwritten from the element's attributes, including the optional
			// ones, so calling setup on an existing object replaces all earlier values; the
			// element's own name is not checked.
			RStack target = new RStack(element);
			// <id>
			id_ = URelaxer.getAttributePropertyAsString(element, "id");
			// <xmlLang>
			xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
			// <name>
			name_ = URelaxer.getAttributePropertyAsString(element, "name");
			// <email>
			email_ = URelaxer.getAttributePropertyAsString(element, "email");
		}
    	
//	    自身的拷贝函数
    	public Object clone(){
    		// Builds the copy through the copy constructor rather than super.clone, so
    		// CloneNotSupportedException never has to be handled.
    		return new FcPerson(this);
    	}
    
//	    自身的创建元素的方法
    	public void makeElement(Node parent){
    		Document doc;
    		// A DOM Document returns null from getOwnerDocument, so a Document parent must be used
    		// directly as the element factory.
    		if(parent instanceof Document){
    			doc = (Document)parent;
    		}else{
    			doc = parent.getOwnerDocument();
    		}
    		Element element;
    		// Attributes are added in the fixed order id, xml:lang, name, email, and a null field
    		// is skipped.
    		element = doc.createElement("person");
			// <id>
			if (id_ != null) {
				URelaxer.setAttributePropertyByString(element, "id", id_);
			}
			// <xmlLang>
			if (xmlLang_ != null) {
				URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
			}
			// <name>
			if (name_ != null) {
				URelaxer.setAttributePropertyByString(element, "name", name_);
			}
			// <email>
			if (email_ != null) {
				URelaxer.setAttributePropertyByString(element, "email", email_);
			}
			// The new element becomes the last child of parent; makeDocument relies on this step
			// to give its empty document a root element.
			parent.appendChild(element);
    	}
    
//	    自身的解析器引数方法 (File)
		public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
			setup(file.toURL());
		}
    
//	    自身的解析器引数方法 (uri)
		public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
			// Each parser overload passes the same second argument 0 to UJAXP and then hands the
			// whole document to setup(Document).
			Document doc = UJAXP.getDocument(uri, 0);
			setup(doc);
		}
    
//	    自身的解析器引数方法 (URL)
		public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
			Document doc = UJAXP.getDocument(url, 0);
			setup(doc);
		}
    
//	    自身的解析器引数方法 (InputStream)
		public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
			Document doc = UJAXP.getDocument(in, 0);
			setup(doc);
		}
    
//	    自身的解析器引数方法 (InputSource)
		public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
			Document doc = UJAXP.getDocument(is, 0);
			setup(doc);
		}
    
//	    自身的解析器引数方法 (Reader)
		public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
			Document doc = UJAXP.getDocument(reader, 0);
			setup(doc);
		}
    
//	    自身的创建文书的方法
	    public Document makeDocument() throws ParserConfigurationException{
	    	// The new document holds only the person element as its root.
	    	Document doc = UJAXP.makeDocument();
	    	makeElement(doc);
	    	return doc;
	    }
    			
//						获取标识名（可选）。
			public String getId (){
				return id_;
			}

//						设定标识名（可选）。
			public void setId (String id){
				id_ = id;
			}
			
//						获取语言种别（可选）。
			public String getXmlLang (){
				return xmlLang_;
			}

//						设定语言种别（可选）。
			public void setXmlLang (String xmlLang){
				xmlLang_ = xmlLang;
			}
			
//						获取名字。
			public String getName (){
				return name_;
			}

//						设定名字。
			public void setName (String name){
				name_ = name;
			}
			
//						获取电子邮箱。
			public String getEmail (){
				return email_;
			}

//						设定电子邮箱。
			public void setEmail (String email){
				email_ = email;
			}
			
//	    自身的创建文书的方法
		public String makeTextDocument(){
	    	// Produces just the element text, with no XML declaration; for example, name "A",
	    	// email "b@c" and a null id and xml:lang give <person name="A" email="b@c"></person>.
	    	StringBuffer buffer = new StringBuffer();
	    	makeTextElement(buffer);
	    	return new String(buffer);
	    }
    
//	    自身的创建元素的方法
    	public void makeTextElement(StringBuffer buffer){
    		buffer.append("<");
			buffer.append("person");
			// <id>
			if (id_ != null) {
    			buffer.append(" ");
    			buffer.append("id");
							buffer.append("=");
				// Each value passes through URelaxer.getString and then escapeAttrQuot before it
				// is wrapped in double quotes, so the attribute stays well delimited.
				buffer.append("\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getId()))).append("\"");
				}
			// <xmlLang>
			if (xmlLang_ != null) {
    			buffer.append(" ");
    			buffer.append("xml:lang");
							buffer.append("=");
				buffer.append("\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang()))).append("\"");
				}
			// <name>
			if (name_ != null) {
    			buffer.append(" ");
    			buffer.append("name");
							buffer.append("=");
				buffer.append("\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getName()))).append("\"");
				}
			// <email>
			if (email_ != null) {
    			buffer.append(" ");
    			buffer.append("email");
							buffer.append("=");
				buffer.append("\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getEmail()))).append("\"");
				}
			// The element is always written as a start tag followed at once by an end tag, because
			// a person has no child content.
			buffer.append(">");
			buffer.append("</");
			buffer.append("person");
			buffer.append(">");
		}
    
		/**
		 * Writes the same text as the StringBuffer overload; if the Writer fails partway, the
		 * IOException propagates and a partial element may already be written.
		 */
		public void makeTextElement(Writer buffer) throws IOException{
    		buffer.write("<");
			buffer.write("person");
			// <id>
			if (id_ != null) {
    			buffer.write(" ");
    			buffer.write("id");
							buffer.write("=");
				buffer.write("\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getId())) + "\"");
				}
			// <xmlLang>
			if (xmlLang_ != null) {
    			buffer.write(" ");
    			buffer.write("xml:lang");
							buffer.write("=");
				buffer.write("\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())) + "\"");
				}
			// <name>
			if (name_ != null) {
    			buffer.write(" ");
    			buffer.write("name");
							buffer.write("=");
				buffer.write("\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getName())) + "\"");
				}
			// <email>
			if (email_ != null) {
    			buffer.write(" ");
    			buffer.write("email");
							buffer.write("=");
				buffer.write("\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getEmail())) + "\"");
				}
			buffer.write(">");
			buffer.write("</");
			buffer.write("person");
			buffer.write(">");
		}
		/**
		 * PrintWriter does not throw IOException, so write errors here are visible only through
		 * its checkError method.
		 */
		public void makeTextElement(PrintWriter buffer){
    		buffer.print("<");
			buffer.print("person");
			// <id>
			if (id_ != null) {
    			buffer.print(" ");
    			buffer.print("id");
							buffer.print("=");
				buffer.print("\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getId())) + "\"");
				}
			// <xmlLang>
			if (xmlLang_ != null) {
    			buffer.print(" ");
    			buffer.print("xml:lang");
							buffer.print("=");
				buffer.print("\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())) + "\"");
				}
			// <name>
			if (name_ != null) {
    			buffer.print(" ");
    			buffer.print("name");
							buffer.print("=");
				buffer.print("\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getName())) + "\"");
				}
			// <email>
			if (email_ != null) {
    			buffer.print(" ");
    			buffer.print("email");
							buffer.print("=");
				buffer.print("\"" + URelaxer.escapeAttrQuot(URelaxer.getString(getEmail())) + "\"");
				}
			buffer.print(">");
			buffer.print("</");
			buffer.print("person");
			buffer.print(">");
		}
		public void makeTextAttribute(StringBuffer buffer){
		}
		public void makeTextAttribute(Writer buffer) throws IOException{
		}
		public void makeTextAttribute(PrintWriter buffer){
		}
    
//						获取标识名（可选）。将数值变换为字符串
			public String getIdAsString(){
				// Converts with the same URelaxer.getString call that the text output applies to
				// each value.
				return URelaxer.getString(getId());
			}
				
//						获取语言种别（可选）。将数值变换为字符串
			public String getXmlLangAsString(){
				return URelaxer.getString(getXmlLang());
			}
				
//						获取名字。将数值变换为字符串
			public String getNameAsString(){
				return URelaxer.getString(getName());
			}
				
//						获取电子邮箱。将数值变换为字符串
			public String getEmailAsString(){
				return URelaxer.getString(getEmail());
			}
				
//						设定标识名（可选）。
			public void setIdByString( String string){
				// Stores the string unchanged; it has the same effect as setId.
				setId(string);
			}
				
//						设定语言种别（可选）。
			public void setXmlLangByString( String string){
				setXmlLang(string);
			}
				
//						设定名字。
			public void setNameByString( String string){
				setName(string);
			}
				
//						设定电子邮箱。
			public void setEmailByString( String string){
				setEmail(string);
			}
			
//	    自身的默认输出的方法
		public String toString() {
			// If building the text throws, toString falls back to Object.toString instead of
			// failing.
			String result;
			try {
				result = makeTextDocument();
			} catch (Exception e) {
				result = super.toString();
			}
			return result;
		}
    
//	    自身的验证方法(Element)
    	public static boolean isMatch(Element element){
			// Any element whose name is not person is rejected before its attributes are examined.
			if (!URelaxer.isTargetElement(element, "person")) {
				return false;
			}
			RStack target = new RStack(element);
			boolean $match$ = false;
			// <name>
			if (!URelaxer.hasAttributeHungry(target, "name")) {
				return false;
			}
			$match$ = true;
			// <email>
			if (!URelaxer.hasAttributeHungry(target, "email")) {
				return false;
			}
			$match$ = true;
			// <empty/>
			if (!target.isEmptyElement()){
				return false;
			}
			return true;
		}
    
//	    自身的验证方法(RStack)
    	public static boolean isMatch(RStack stack){
    		// peekElement leaves the stack unchanged, and a null result means no element remains
    		// to test.
    		Element element = stack.peekElement();
    		if(element==null){
    			return false;
    		}
    		return isMatch(element);
    	}
    
//	    自身的验证方法，匹配时从栈中取出元素(RStack)
    	public static boolean isMatchHungry(RStack stack){
    		Element element = stack.peekElement();
    		if(element==null){
    			return false;
    		}
    		// The element is popped only on a match, so a failed test leaves the stack ready for
    		// the next candidate type.
    		if(isMatch(element)){
    			stack.popElement();
    			return true;
    		}else{
    			return false;
    		}
    	}
}
