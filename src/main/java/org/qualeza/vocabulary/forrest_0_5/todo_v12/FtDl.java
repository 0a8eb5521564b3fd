/*
 * Binds a "dl" XML element to a Java object that holds two optional attributes, id and xml:lang,
 * and an ordered list of FtDlSequence children. An object is filled either by copying another
 * instance or by reading a DOM element. The file, URI, URL, stream, source and reader routes all
 * parse into a Document through UJAXP and then reach init through the Element overload. Output
 * runs the other way: makeElement builds DOM nodes, and the makeTextElement overloads write
 * markup, each handing the children to FtDlSequence. The static isMatch methods test whether an
 * element has the expected shape before it is read.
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

public class FtDl 
	implements Serializable, Cloneable,
		IFtOlChoice,
		IFtUlChoice,
		IFtFlowMixed,
		IFtFlowMixedChoice,
		IFtSectionChoice,
		IFtBodyChoice
{

	private String id_;
	private String xmlLang_;
	/**
	 * Holds FtDlSequence entries in document order; the reading methods cast each entry back to
	 * that type.
	 */
	private List dlSequence_ = new ArrayList();

	public FtDl() {
	}
	
	public FtDl(FtDl _target) {
		setup(_target);
	}
	
	public FtDl(RStack _target) {
		setup(_target);
	}

	public FtDl(Document _document) {
		setup(_document);
	}
	
	public FtDl(Element _element) {
		setup(_element);
	}
	
	public FtDl(File _file) 
		throws 
			IOException,
			SAXException, 
			ParserConfigurationException 
	{
		setup(_file);
	}

	public FtDl(String _uri) 
		throws 
			IOException,
			SAXException, 
			ParserConfigurationException 
	{
		setup(_uri);
	}

	public FtDl(URL _url) 
		throws 
			IOException, 
			SAXException, 
			ParserConfigurationException 
	{
		setup(_url);
	}
	
	public FtDl(InputStream _inputStream) 
		throws 
			IOException,
			SAXException, 
			ParserConfigurationException
	{
		setup(_inputStream);
	}

	public FtDl(InputSource _inputSource)
		throws 
			IOException,
			SAXException, 
			ParserConfigurationException 
	{
		setup(_inputSource);
	}

	public FtDl(Reader _reader) 
		throws 
			IOException,
			SAXException, 
			ParserConfigurationException 
	{
		setup(_reader);
	}
	
		
	/**
	 * Attribute strings are taken over as they are, but each child is cloned, so the copy and the
	 * source share no child objects. The list is cleared first so the children are replaced rather
	 * than appended.
	 */
	public void setup(FtDl _target) {
		setId(_target.getId());
		setXmlLang(_target.getXmlLang());
		dlSequence_.clear();
		for (int i = 0, _size = _target.dlSequence_.size(); i < _size; ++i) {
			addDlSequence((FtDlSequence)(_target.getDlSequence(i).clone()));
		}
	}
	
	
	public void setup(Document _document) {
		setup(_document.getDocumentElement());
	}

	public void setup(Element _element) {
		init(_element);
	}

	/**
	 * Pops the element off the caller's stack, so that stack moves past this dl once it has been
	 * read.
	 */
	public void setup(RStack _rstack) {
		init(_rstack.popElement());
	}
	
	/**
	 * Reads both attributes, then hands a stack built from the element to FtDlSequence. Each
	 * FtDlSequence constructor consumes what it matches, and the loop ends at the first point
	 * FtDlSequence.isMatch rejects.
	 */
	private void init(Element _element) {
		RStack _rstack = new RStack(_element);
		id_ = URelaxer.getAttributePropertyAsString(_element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(_element, "xml:lang");
		dlSequence_.clear();
		while (FtDlSequence.isMatch(_rstack)) {
			FtDlSequence _node = new FtDlSequence(_rstack);
			addDlSequence(_node);
		}
  
	}

	public Object clone() {
		return new FtDl(this);
	}

	/**
	 * The parent may be the Document itself, as makeDocument passes, or any node inside one. Null
	 * attributes are left off, and the children are attached before the new element is appended to
	 * the parent.
	 */
	public void makeElement(Node parent) {
		Document document = parent instanceof Document
		? (Document)parent
		: parent.getOwnerDocument();
  
		Element _element = document.createElement("dl");
  
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(_element,
			"id",
			id_);
		}
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(_element,
			"xml:lang",
			xmlLang_);
		}
		for (int i = 0, _size = dlSequence_.size(); i < _size; ++i) {
			FtDlSequence _node = (FtDlSequence)(dlSequence_.get(i));
			_node.makeElement(_element); 
		}
		parent.appendChild(_element);

	}

	public void setup(File file)
		throws 
			IOException, 
			SAXException, 
			ParserConfigurationException
	{
		// Routes through the URL overload, so files and URLs share one parsing path.
		setup(file.toURL());
	}

	public void setup(String uri)
		throws 
			IOException, 
			SAXException, 
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(uri, 0));
	}

	public void setup(URL url)
		throws 
			IOException, 
			SAXException, 
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream is)
		throws 
			IOException, 
			SAXException, 
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(InputSource is)
		throws 
			IOException, 
			SAXException, 
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(Reader r)
		throws 
			IOException, 
			SAXException, 
			ParserConfigurationException
	{
		setup(UJAXP.getDocument(r, 0));
	}

	/**
	 * Builds a fresh Document whose root is the dl element produced by makeElement.
	 */
	public Document makeDocument()
		throws ParserConfigurationException {
		Document _document = UJAXP.makeDocument();
		makeElement(_document);
		return _document;
	}

	public String getId() {
		return id_;
	}

	public void setId(String id) {
		id_ = id;
	}

	public String getXmlLang() {
		return xmlLang_;
	}

	public void setXmlLang(String xml_lang) {
		xmlLang_ = xml_lang;
	}

	/**
	 * Returns a new array on each call; changing it leaves the list untouched, though the
	 * FtDlSequence objects themselves are shared.
	 */
	public FtDlSequence[] getDlSequence() {
		FtDlSequence _array[] = new FtDlSequence[dlSequence_.size()];
		_array = (FtDlSequence[])dlSequence_.toArray(_array);
		return _array;
	}

	/**
	 * Replaces all children with the array's entries in order; a null array fails on its length
	 * before anything is added, after the list has already been cleared.
	 */
	public void setDlSequence(FtDlSequence[] dlSequence) {
		dlSequence_.clear();
		for (int i = 0; i < dlSequence.length; ++i) {
			addDlSequence(dlSequence[i]);
		}
	}
	
	public void setDlSequence(FtDlSequence dlSequence) {
		dlSequence_.clear();
		addDlSequence(dlSequence);
	}

	public void addDlSequence(FtDlSequence dlSequence) {
		dlSequence_.add(dlSequence);
	}

	public void addDlSequence(FtDlSequence[] dlSequence) {
		for (int i = 0; i < dlSequence.length; ++i) {
			addDlSequence(dlSequence[i]);
		}
	}

	public int sizeDlSequence() {
		return dlSequence_.size();
	}

	public FtDlSequence getDlSequence(int _index) {
		return (FtDlSequence)dlSequence_.get(_index);
	}

	/**
	 * The index must lie in 0..size-1, or ArrayList throws IndexOutOfBoundsException; the insert
	 * below also accepts size, which appends.
	 */
	public void setDlSequence(int _index, FtDlSequence dlSequence) {
		dlSequence_.set(_index, dlSequence);
	}

	public void addDlSequence(int _index, FtDlSequence dlSequence) {
		dlSequence_.add(_index, dlSequence);
	}

	public void removeDlSequence(int _index) {
		dlSequence_.remove(_index);
	}
  
	/**
	 * Removes only the first entry for which equals holds, and does nothing if there is none.
	 */
	public void removeDlSequence(FtDlSequence dlSequence) {
		dlSequence_.remove(dlSequence);
	}
  
	public void clearDlSequence() {
		dlSequence_.clear();
	}
  

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Start and end tags are always written, even with no children: id "a" and no xml:lang give
	 * <dl id="a"></dl>. Attribute values pass through escapeAttrQuot before they are placed inside
	 * the double quotes.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<" + "dl");
		if (id_ != null) {
			buffer.append(" " + "id" + "=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.append("\"");
		}
		if (xmlLang_ != null) {
			buffer.append(" " + "xml:lang" + "=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.append("\"");
		}
		buffer.append(">");
		for (int i = 0, _size = dlSequence_.size(); i < _size; ++i) {
			FtDlSequence _node = (FtDlSequence)(dlSequence_.get(i));
			_node.makeTextElement(buffer); 
		}
		buffer.append("</" + "dl" + ">");

	}
	
	/**
	 * Writes the same markup as the StringBuffer form; any IOException from the writer stops
	 * output part way and propagates.
	 */
	public void makeTextElement(Writer buffer)
		throws IOException
	{
		buffer.write("<" + "dl");
		if (id_ != null) {
			buffer.write(" " + "id" + "=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.write("\"");
		}
		if (xmlLang_ != null) {
			buffer.write(" " + "xml:lang" + "=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.write("\"");
		}
		buffer.write(">");
		for (int i = 0, _size = dlSequence_.size(); i < _size; ++i) {
			FtDlSequence _node = (FtDlSequence)(dlSequence_.get(i));
			_node.makeTextElement(buffer); 
		}
		buffer.write("</" + "dl" + ">");

	}
	/**
	 * Same markup again; PrintWriter reports no IOException here, so write failures only show
	 * through its error state.
	 */
	public void makeTextElement(PrintWriter buffer) {
		buffer.print("<" + "dl");
		if (id_ != null) {
			buffer.print(" " + "id" + "=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.print("\"");
		}
		if (xmlLang_ != null) {
			buffer.print(" " + "xml:lang" + "=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.print("\"");
		}
		buffer.print(">");
		for (int i = 0, _size = dlSequence_.size(); i < _size; ++i) {
			FtDlSequence _node = (FtDlSequence)(dlSequence_.get(i));
			_node.makeTextElement(buffer); 
		}
		buffer.print("</" + "dl" + ">");

	}
	

	
	/**
	 * Write nothing; this element's attributes are emitted inside makeTextElement instead.
	 */
	public void makeTextAttribute(StringBuffer buffer) {

	}
	
	public void makeTextAttribute(Writer buffer) 
		throws IOException
	{

	}
	
	public void makeTextAttribute(PrintWriter buffer) {

	}
	
	public String getIdAsString() {
		return URelaxer.getString(getId());
	}
	public String getXmlLangAsString() {
		return URelaxer.getString(getXmlLang());
	}
	public void setIdByString(String _id) {
		setId(_id);
	}
	public void setXmlLangByString(String _xmlLang) {
		setXmlLang(_xmlLang);
	}
	/**
	 * Falls back to Object's default text if building the markup throws.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} 
		catch (Exception e) {
			return super.toString();
		}
	}
	
	/**
	 * Requires the element name "dl", at least one FtDlSequence match, greedy consumption of
	 * further matches, and then nothing left on the stack. A dl with no children therefore returns
	 * false, and so does a dl that still has content after its last matching sequence.
	 */
	public static boolean isMatch(Element _element) 
	{
		if (!URelaxer.isTargetElement(_element, "dl")) return false;
		RStack _rstack = new RStack(_element);	
		boolean _match = false;

		// Sequence 
		if (!FtDlSequence.isMatchHungry(_rstack)) return false;
		_match = true;
		while (FtDlSequence.isMatchHungry(_rstack)) {
			_match = true;
		}

		if (!_rstack.isEmptyElement()) return false;
		return true;
	}
  
	/**
	 * Only peeks, so the stack is unchanged whatever the result.
	 */
	public static boolean isMatch(RStack _rstack) {
		Element _target = _rstack.peekElement();
		if (_target == null) return false;
		return isMatch(_target);
	}
  
	/**
	 * Pops the element only when it matches, so a failed test leaves the caller's stack where it
	 * was for the next alternative.
	 */
	public static boolean isMatchHungry(RStack _rstack) {
		Element _target = _rstack.peekElement();
		if (_target == null) return false;
		if (isMatch(_target)) {
			_rstack.popElement();
			return true;
		}
		return false;
	}
  
}
