/*
 * Binds a "faqs" XML element to a Java object and back. Every parse route (file, URI, URL, stream,
 * reader, SAX source, DOM node, RStack) goes through the setup overloads into init. init reads the
 * id, xml:lang and title attributes, then an optional authors child, then a run of faq and part
 * children into one ordered content list. makeElement writes the same fields back as DOM, and the
 * three makeTextElement overloads write them as text. The static isMatch methods test an element's
 * shape without touching the caller's stack. clone and the copy constructor clone the authors and
 * each content item.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

public class FhFaqs implements java.io.Serializable, Cloneable
{
	private String id_;
	public String getId(){return id_;}
	public void setId(String id){id_ = id;}

	private String xmlLang_;
	public String getXmlLang(){return xmlLang_;}
	public void setXmlLang(String xmlLang){xmlLang_ = xmlLang;}

	private String title_;
	public String getTitle(){return title_;}
	public void setTitle(String title){title_ = title;}

	private FhAuthors authors_;
	public FhAuthors getAuthors(){return authors_;}
	public void setAuthors(FhAuthors authors){authors_ = authors;}

	/**
	 * init fills this raw list with FhFaq and FhPart objects in document order, while the setters
	 * accept any IFhFaqsChoice, so every read casts back to that interface.
	 */
	private java.util.List content_ = new java.util.ArrayList();
	/**
	 * Returns a new array each call, so changing the array leaves the list alone, though the
	 * elements themselves are shared.
	 */
	public IFhFaqsChoice[] getContent(){IFhFaqsChoice[] array = new IFhFaqsChoice[content_.size()];return (IFhFaqsChoice[])content_.toArray(array);}
	/**
	 * The list is cleared before the loop, so a null array empties the content and then throws
	 * NullPointerException on content.length.
	 */
	public void setContent(IFhFaqsChoice[] content){content_.clear();for(int i=0; i<content.length; i++){addContent(content[i]);}}
	public void setContent(IFhFaqsChoice content){content_.clear();addContent(content);}
	public void addContent(IFhFaqsChoice content){content_.add(content);}
	public void addContent(IFhFaqsChoice[] content){for(int i=0; i<content.length; i++){addContent(content[i]);}}
	public int sizeContent(){return content_.size();}
	public IFhFaqsChoice getContent(int index){return (IFhFaqsChoice)content_.get(index);}
	public void setContent(int index, IFhFaqsChoice content){content_.set(index, content);}
	public void addContent(int index, IFhFaqsChoice content){content_.add(index, content);}
	public void removeContent(int index){content_.remove(index);}
	public void removeContent(IFhFaqsChoice content){content_.remove(content);}
	public void clearContent(){content_.clear();}

	/**
	 * title starts as "" rather than null, so a fresh object still writes a title attribute, which
	 * isMatch requires.
	 */
	public FhFaqs(){title_ = "";}
	/**
	 * Cloning runs through the copy constructor, so it copies the same way setup(FhFaqs) does.
	 */
	public Object clone(){return new FhFaqs(this);}

	/**
	 * Each parsing constructor delegates to the matching setup overload, and I/O, SAX and
	 * parser-configuration exceptions pass straight to the caller.
	 */
	public FhFaqs(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(file);}
	public FhFaqs(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(uri);}
	public FhFaqs(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(url);}
	public FhFaqs(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(in);}
	public FhFaqs(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(is);}
	public FhFaqs(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(reader);}
	public FhFaqs(org.w3c.dom.Document doc){setup(doc);}
	public FhFaqs(org.w3c.dom.Element element){setup(element);}
	public FhFaqs(RStack stack){setup(stack);}

	public FhFaqs(FhFaqs source){setup(source);}

	/**
	 * The strings are copied as references, while authors and content items are cloned. authors is
	 * only assigned when the source has one, and content is cleared first, so a repeated setup
	 * replaces the content rather than appending to it.
	 */
	public void setup(FhFaqs source){
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		setTitle(source.getTitle());
		if(source.authors_ != null){setAuthors((FhAuthors)source.getAuthors().clone());}
		content_.clear();int size = source.content_.size();for(int i=0; i<size; i++){addContent((IFhFaqsChoice)((IFhFaqsChoice)source.getContent(i)).clone());}
	}

	public void setup(org.w3c.dom.Document doc){setup(doc.getDocumentElement());}
	/**
	 * Popping the element advances the caller's stack past this faqs element, which lets an
	 * enclosing parser continue with the next sibling.
	 */
	public void setup(RStack stack){init(stack.popElement());}
	public void setup(org.w3c.dom.Element element){init(element);}

	/**
	 * A fresh RStack over the element lets each child constructor consume its own element in turn.
	 * authors is tested before the loop because it can only appear first, and any child that is
	 * neither faq nor part ends the loop, leaving the rest unread.
	 */
	private void init(org.w3c.dom.Element element){RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		title_ = URelaxer.getAttributePropertyAsString(element, "title");
		if(FhAuthors.isMatch(stack)){setAuthors(new FhAuthors(stack));}
		// For example, children faq, part, faq, then some other element give three content items,
		// and the loop stops at the fourth child.
		content_.clear();loop2: while(true){
			if(FhFaq.isMatch(stack)){addContent(new FhFaq(stack)); continue loop2;}
			if(FhPart.isMatch(stack)){addContent(new FhPart(stack)); continue loop2;}
			break;
		}
	}

	public void makeElement(org.w3c.dom.Node parent){
		// parent may be the Document itself or a node inside one, and createElement needs the
		// owning Document.
		org.w3c.dom.Document doc;if(parent instanceof org.w3c.dom.Document){doc = (org.w3c.dom.Document)parent;}else{doc = parent.getOwnerDocument();}
		org.w3c.dom.Element element = doc.createElement("faqs");
		if(id_ != null){URelaxer.setAttributePropertyByString(element, "id", id_);}
		if(xmlLang_ != null){URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);}
		if(title_ != null){URelaxer.setAttributePropertyByString(element, "title", title_);}
		if(authors_ != null){authors_.makeElement(element);}
		int size = content_.size();
		for(int i=0; i<size; i++){IFhFaqsChoice value = (IFhFaqsChoice)content_.get(i);value.makeElement(element);}
		// The element is attached only after its attributes and children are built.
		parent.appendChild(element);
	}

	/**
	 * The file is turned into a URL and parsed through the URL overload.
	 */
	public void setup(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(file.toURL());}
	public void setup(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(UJAXP.getDocument(in,0));}
	public void setup(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(UJAXP.getDocument(reader,0));}
	public void setup(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(UJAXP.getDocument(url,0));}
	public void setup(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(UJAXP.getDocument(uri,0));}
	public void setup(org.xml.sax.InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException{setup(UJAXP.getDocument(is,0));}

	public org.w3c.dom.Document makeDocument() throws javax.xml.parsers.ParserConfigurationException{org.w3c.dom.Document doc = UJAXP.makeDocument();makeElement(doc);return doc;}
	/**
	 * Builds the text in memory and returns it with no XML declaration.
	 */
	public String makeTextDocument(){StringBuffer buffer = new StringBuffer();makeTextElement(buffer);return new String(buffer);}

	/**
	 * Attributes come first, and each content item may add attributes to this start tag through
	 * makeTextAttribute before ">" closes it. Then come authors and the items as children. For id
	 * "a" and title "Q" with no children, the output is <faqs id="a" title="Q"></faqs>.
	 * escapeAttrQuot escapes the values because they are written between double quotes.
	 */
	public void makeTextElement(StringBuffer buffer){
		buffer.append("<faqs");
		if(id_ != null){buffer.append(" ");buffer.append("id");buffer.append("=\"");buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));buffer.append("\"");}
		if(xmlLang_ != null){buffer.append(" ");buffer.append("xml:lang");buffer.append("=\"");buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));buffer.append("\"");}
		if(title_ != null){buffer.append(" ");buffer.append("title");buffer.append("=\"");buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));buffer.append("\"");}
		int size = content_.size();
		for(int i=0; i<size; i++){IFhFaqsChoice value = (IFhFaqsChoice)content_.get(i);value.makeTextAttribute(buffer);}
		buffer.append(">");
		if(authors_ != null){authors_.makeTextElement(buffer);}
		// size is read again for the child pass.
		size = content_.size();
		for(int i=0; i<size; i++){IFhFaqsChoice value = (IFhFaqsChoice)content_.get(i);value.makeTextElement(buffer);}
		buffer.append("</faqs>");
	}

	/**
	 * Same order as the StringBuffer version; an IOException from the Writer propagates, and
	 * nothing is flushed here.
	 */
	public void makeTextElement(java.io.Writer buffer) throws java.io.IOException{
		buffer.write("<faqs");
		if(id_ != null){buffer.write(" ");buffer.write("id");buffer.write("=\"");buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));buffer.write("\"");}
		if(xmlLang_ != null){buffer.write(" ");buffer.write("xml:lang");buffer.write("=\"");buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));buffer.write("\"");}
		if(title_ != null){buffer.write(" ");buffer.write("title");buffer.write("=\"");buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));buffer.write("\"");}
		int size = content_.size();
		for(int i=0; i<size; i++){IFhFaqsChoice value = (IFhFaqsChoice)content_.get(i);value.makeTextAttribute(buffer);}
		buffer.write(">");
		if(authors_ != null){authors_.makeTextElement(buffer);}
		size = content_.size();
		for(int i=0; i<size; i++){IFhFaqsChoice value = (IFhFaqsChoice)content_.get(i);value.makeTextElement(buffer);}
		buffer.write("</faqs>");
	}

	/**
	 * Same output through a PrintWriter, which does not throw IOException.
	 */
	public void makeTextElement(java.io.PrintWriter buffer){
		buffer.print("<faqs");
		if(id_ != null){buffer.print(" ");buffer.print("id");buffer.print("=\"");buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));buffer.print("\"");}
		if(xmlLang_ != null){buffer.print(" ");buffer.print("xml:lang");buffer.print("=\"");buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));buffer.print("\"");}
		if(title_ != null){buffer.print(" ");buffer.print("title");buffer.print("=\"");buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTitle())));buffer.print("\"");}
		int size = content_.size();
		for(int i=0; i<size; i++){IFhFaqsChoice value = (IFhFaqsChoice)content_.get(i);value.makeTextAttribute(buffer);}
		buffer.print(">");
		if(authors_ != null){authors_.makeTextElement(buffer);}
		size = content_.size();
		for(int i=0; i<size; i++){IFhFaqsChoice value = (IFhFaqsChoice)content_.get(i);value.makeTextElement(buffer);}
		buffer.print("</faqs>");
	}

	/**
	 * faqs adds no attributes to an enclosing start tag, so all three makeTextAttribute overloads
	 * write nothing.
	 */
	public void makeTextAttribute(StringBuffer buffer){
	}

	public void makeTextAttribute(java.io.Writer buffer) throws java.io.IOException{
	}

	public void makeTextAttribute(java.io.PrintWriter buffer){
	}

	public String getIdAsString(){return URelaxer.getString(getId());}
	public String getXmlLangAsString(){return URelaxer.getString(getXmlLang());}
	public String getTitleAsString(){return URelaxer.getString(getTitle());}

	public void setIdByString(String string){setId(string);}
	public void setXmlLangByString(String string){setXmlLang(string);}
	public void setTitleByString(String string){setTitle(string);}

	/**
	 * If text output throws, the default Object.toString is returned instead.
	 */
	public String toString(){try{return makeTextDocument();}catch(Exception e){return super.toString();}}

	/**
	 * Only peeks, so the stack is unchanged whatever the result; an empty stack gives false.
	 */
	public static boolean isMatch(RStack stack){org.w3c.dom.Element element = stack.peekElement();if(element == null){return false;}
		return isMatch(element);
	}

	/**
	 * Unlike isMatch, a successful match pops the element, consuming it from the caller's stack.
	 */
	public static boolean isMatchHungry(RStack stack){org.w3c.dom.Element element = stack.peekElement();if(element == null){return false;}
		if(isMatch(element)){stack.popElement();return true;}
		return false;
	}

	/**
	 * Works on a private RStack, so each hungry call consumes a matched child or attribute without
	 * affecting the caller. Tracing <faqs title="x"><authors/><faq/><part/></faqs>: title is
	 * consumed, authors is consumed, faq meets the at-least-one rule, the loop consumes part, and
	 * the target is empty, so the result is true. With only authors present, the at-least-one
	 * check returns false.
	 */
	public static boolean isMatch(org.w3c.dom.Element element){
		if(!URelaxer.isTargetElement(element, "faqs")){return false;}
		boolean matched = false;
		RStack target = new RStack(element);
		// A missing title attribute rejects the element before any children are inspected.
		if(!URelaxer.hasAttributeHungry(target, "title")){return false;}
		matched = true;
		FhAuthors.isMatchHungry(target);
		// at least one faq or part is required
		if(FhFaq.isMatchHungry(target)){matched = true;}
		else if(FhPart.isMatchHungry(target)){matched = true;}
		else{return false;}
		// Consumes any further faq or part children in any mix, stopping at the first other child.
		loop2: while(true){
			if(FhFaq.isMatchHungry(target)){matched = true;continue loop2;}
			if(FhPart.isMatchHungry(target)){matched = true;continue loop2;}
			break;
		}
		// Leftover content that the checks above did not consume, such as an unexpected child,
		// makes the element fail to match.
		if(!target.isEmptyElement()){return false;}
		return true;
	}
}
