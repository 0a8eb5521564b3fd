/*
 * Reads, builds and writes a "source" XML element that has optional id, xml:lang and xml:space
 * attributes and an ordered list of mixed content: text plus inline elements such as img, strong,
 * code, link and fork. DOM input, RStack input and parsed input (file, URI, URL, stream,
 * InputSource, Reader, read through UJAXP) all end in init, which reads the attributes and then
 * takes children off an RStack. The copy constructor and clone instead copy the attributes and
 * clone each child. The object is written back out either as a DOM element (makeElement,
 * makeDocument) or as markup text through the makeTextElement overloads. The static isMatch and
 * isMatchHungry checks let a parent parser test whether the next element has this shape before it
 * builds one.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Implements the choice and mixed-content interfaces of its parents, so an instance can be stored
 * in any of their content lists.
 */
public class FhSource implements 
Serializable, Cloneable, IFhBodyChoice, IFhFlowMixed, IFhFlowMixedChoice
, IFhSectionChoice, IFhBlocksChoice, IFhPrerequisitesChoice, IFhStepsChoice
, IFhTipsChoice, IFhReferencesChoice
{

public static final String XMLSPACE_PRESERVE = "preserve";

/**
 * Each attribute is null when it is absent; makeElement and the text writers leave out null
 * attributes entirely.
 */
private String id_;
private String xmlLang_;
private String xmlSpace_;

// Sequence.content_
private List content_;

//----------------------------------------------------------------------
// constructors
//----------------------------------------------------------------------
public
FhSource()
{
	// Every constructor creates the list before it calls setup, because setup and init clear the
	// list and append to it.
	content_ = new ArrayList();
}

public
FhSource(FhSource value)
{
	content_ = new ArrayList();
	setup(value);
}

public
FhSource(RStack rstack)
{
	content_ = new ArrayList();
	// Takes the top element off the caller's stack, so that element is consumed even if it holds
	// no content.
	setup(rstack);
}

public
FhSource(Document doc)
{
	content_ = new ArrayList();
	// Only the root element of the document is read.
	setup(doc.getDocumentElement());
}

public
FhSource(Element element)
{
	content_ = new ArrayList();
	setup(element);
}

public
FhSource(File file)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	content_ = new ArrayList();
	setup(file);
}

public
FhSource(String uri)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	content_ = new ArrayList();
	setup(uri);
}

public
FhSource(URL url)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	content_ = new ArrayList();
	setup(url);
}

public
FhSource(InputStream stream)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	content_ = new ArrayList();
	setup(stream);
}

public
FhSource(InputSource source)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	content_ = new ArrayList();
	setup(source);
}

public
FhSource(Reader reader)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	content_ = new ArrayList();
	setup(reader);
}

//----------------------------------------------------------------------
// setup
//----------------------------------------------------------------------
public void
setup(FhSource value)
{
	// Attribute.id_
	setId(value.getId());

	// Attribute.xmlLang_
	setXmlLang(value.getXmlLang());

	// Attribute.xmlSpace_
	setXmlSpace(value.getXmlSpace());

	// Sequence.content_
	content_.clear();
	// Each child is cloned, so the copy and the source share no content objects; the attribute
	// strings are shared as they are.
	for (int i0 = 0, size0 = value.sizeContent(); i0 < size0; ++i0) {
		addContent((IFhContentMixMixed)
			value.getContent(i0).clone());
	}
}

public void
setup(Document doc)
{
	setup(doc.getDocumentElement());
}

public void
setup(Element element)
{
	init(element);
}

public void
setup(RStack rstack)
{
	init(rstack.popElement());
}

private void
init(Element element)
{
	// The stack walks this element's children in document order, and each alternative's
	// constructor reads its part from it.
	RStack rstack = new RStack(element);

	// Attribute.id_
	id_ = URelaxer.getAttributePropertyAsString(element, "id");

	// Attribute.xmlLang_
	xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

	// Attribute.xmlSpace_
	xmlSpace_ = URelaxer.getAttributePropertyAsString(element, "xml:space");

	// Sequence.content_
	content_.clear();
	// The alternatives are tried in a fixed order and the first match wins, with text tried before
	// any element. The loop ends at the first child that no alternative accepts, and anything
	// after it is not read.
	while (true) {
		if (RString.isMatch(rstack)) {
			addContent(new RString(rstack));

		} else if (FhImg.isMatch(rstack)) {
			addContent(new FhImg(rstack));

		} else if (FhIcon.isMatch(rstack)) {
			addContent(new FhIcon(rstack));

		} else if (FhAcronym.isMatch(rstack)) {
			addContent(new FhAcronym(rstack));

		} else if (FhStrong.isMatch(rstack)) {
			addContent(new FhStrong(rstack));

		} else if (FhEm.isMatch(rstack)) {
			addContent(new FhEm(rstack));

		} else if (FhCode.isMatch(rstack)) {
			addContent(new FhCode(rstack));

		} else if (FhSub.isMatch(rstack)) {
			addContent(new FhSub(rstack));

		} else if (FhSup.isMatch(rstack)) {
			addContent(new FhSup(rstack));

		} else if (FhBr.isMatch(rstack)) {
			addContent(new FhBr(rstack));

		} else if (FhLink.isMatch(rstack)) {
			addContent(new FhLink(rstack));

		} else if (FhJump.isMatch(rstack)) {
			addContent(new FhJump(rstack));

		} else if (FhFork.isMatch(rstack)) {
			addContent(new FhFork(rstack));

		} else {
			break;
		}
	}
}

//----------------------------------------------------------------------
// clone
//----------------------------------------------------------------------
public Object
clone()
{
	// Goes through the copy constructor, so content children are cloned as well.
	return new FhSource(this);
}

//----------------------------------------------------------------------
// makeElement
//----------------------------------------------------------------------
public void
makeElement(Node parent)
{
	// The parent can be the Document itself (makeDocument passes one) or a node inside a document;
	// the new element is always created by that owning document.
	Document doc;
	if (parent instanceof Document) {
		doc = (Document) parent;
	} else {
		doc = parent.getOwnerDocument();
	}

	Element element = doc.createElement("source");

	// Attribute.id_
	if (id_ != null) {
		URelaxer.setAttributePropertyByString(element, "id",
			id_);
	}

	// Attribute.xmlLang_
	if (xmlLang_ != null) {
		URelaxer.setAttributePropertyByString(element, "xml:lang",
			xmlLang_);
	}

	// Attribute.xmlSpace_
	if (xmlSpace_ != null) {
		URelaxer.setAttributePropertyByString(element, "xml:space",
			xmlSpace_);
	}

	// Sequence.content_
	for (int i1 = 0, size1 = sizeContent(); i1 < size1; ++i1) {
		IFhContentMixMixed child1 = (IFhContentMixMixed)
			content_.get(i1);
		child1.makeElement(element);
	}

	// The element is attached only after its attributes and children are complete.
	parent.appendChild(element);
}

public void
setup(File file)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	// Turns the file into a URL and uses the URL parsing path.
	setup(file.toURL());
}

public void
setup(String uri)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	// The parse finishes before setup(Document) runs, so a parse exception leaves the current
	// fields unchanged.
	setup(UJAXP.getDocument(uri,
		0));
}

public void
setup(URL url)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	setup(UJAXP.getDocument(url,
		0));
}

public void
setup(InputStream stream)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	setup(UJAXP.getDocument(stream,
		0));
}

public void
setup(InputSource source)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	setup(UJAXP.getDocument(source,
		0));
}

public void
setup(Reader reader)
	throws java.io.IOException
	, org.xml.sax.SAXException
	, javax.xml.parsers.ParserConfigurationException
{
	setup(UJAXP.getDocument(reader,
		0));
}

public Document
makeDocument()
	throws javax.xml.parsers.ParserConfigurationException
{
	// Builds a fresh document whose root is this element.
	Document doc = UJAXP.makeDocument();
	makeElement(doc);
	return doc;
}

public void
setContent(String content)
{
	// Replaces the whole content list with one text item.
	setContent(new RString(content));
}

public void
addContent(String content)
{
	addContent(new RString(content));
}

public void
setContentByString(String content)
{
	setContent(new RString(content));
}

public void
addContentByString(String content)
{
	addContent(new RString(content));
}

public void
setContent(Node content)
{
	// Wraps the DOM node as a text item.
	setContent(new RString(content));
}

public void
addContent(Node content)
{
	addContent(new RString(content));
}

public String
getId()
{
	return id_;
}

public void
setId(String id)
{
	id_ = id;
}

public String
getXmlLang()
{
	return xmlLang_;
}

public void
setXmlLang(String xmlLang)
{
	xmlLang_ = xmlLang;
}

public String
getXmlSpace()
{
	return xmlSpace_;
}

public void
setXmlSpace(String xmlSpace)
{
	xmlSpace_ = xmlSpace;
}

public IFhContentMixMixed[]
getContent()
{
	IFhContentMixMixed[] array = new IFhContentMixMixed[content_.size()];
	// Returns a new array sized to the list; changing the array does not change the list, but the
	// items in it are the same objects.
	return (IFhContentMixMixed[]) (IFhContentMixMixed[]) content_.toArray(array);
}

public void
setContent(IFhContentMixMixed[] content)
{
	// The list is cleared before the array is read, so a null array throws after the old content
	// is already gone.
	content_.clear();
	for (int i = 0; i < content.length; i++) {
		addContent(content[i]);
	}
}

public void
setContent(IFhContentMixMixed content)
{
	content_.clear();
	addContent(content);
}

public void
addContent(IFhContentMixMixed content)
{
	// Stores the reference as given, with no copy and no check.
	content_.add(content);
}

public void
addContent(IFhContentMixMixed[] content)
{
	for (int i = 0; i < content.length; i++) {
		addContent(content[i]);
	}
}

public int
sizeContent()
{
	return content_.size();
}

public IFhContentMixMixed
getContent(int index)
{
	// An index outside 0 to size-1 throws IndexOutOfBoundsException from the list.
	return (IFhContentMixMixed) content_.get(index);
}

public void
setContent(int index, IFhContentMixMixed content)
{
	content_.set(index, content);
}

public void
addContent(int index, IFhContentMixMixed content)
{
	// Here the index may be from 0 up to size; size appends.
	content_.add(index, content);
}

public void
removeContent(int index)
{
	content_.remove(index);
}

public void
removeContent(IFhContentMixMixed content)
{
	// Removes only the first item that is equal by equals, and does nothing if none is found.
	content_.remove(content);
}

public void
clearContent()
{
	content_.clear();
}

public String
makeTextDocument()
{
	// Renders into a buffer and returns the markup as a String.
	StringBuffer buffer;
	buffer = new StringBuffer();
	makeTextElement(buffer);
	return new String(buffer);
}

public void
makeTextElement(StringBuffer buffer)
{
	// The tag name is always "source", whatever the document namespace.
	buffer.append("<");
	buffer.append("source");

	// Attribute.id_
	if (id_ != null) {
		buffer.append(" ");
		buffer.append("id").append("=");
		buffer.append("\"");
		// The value is passed through URelaxer.escapeAttrQuot before it is placed between double
		// quotes.
		buffer.append(
			URelaxer.escapeAttrQuot(
				URelaxer.getString(getId())));
		buffer.append("\"");
	}

	// Attribute.xmlLang_
	if (xmlLang_ != null) {
		buffer.append(" ");
		buffer.append("xml:lang").append("=");
		buffer.append("\"");
		buffer.append(
			URelaxer.escapeAttrQuot(
				URelaxer.getString(getXmlLang())));
		buffer.append("\"");
	}

	// Attribute.xmlSpace_
	if (xmlSpace_ != null) {
		buffer.append(" ");
		buffer.append("xml:space").append("=");
		buffer.append("\"");
		buffer.append(
			URelaxer.escapeAttrQuot(
				URelaxer.getString(getXmlSpace())));
		buffer.append("\"");
	}

	// Sequence.content_
	for (int i2 = 0, size2 = sizeContent(); i2 < size2; ++i2) {
		IFhContentMixMixed child2 = (IFhContentMixMixed)
			content_.get(i2);
		child2.makeTextAttribute(buffer);
	}
	buffer.append(">");

	// Sequence.content_
	for (int i3 = 0, size3 = sizeContent(); i3 < size3; ++i3) {
		IFhContentMixMixed child3 = (IFhContentMixMixed)
			content_.get(i3);
		child3.makeTextElement(buffer);
	}
	buffer.append("</").append("source").append(">");
}

public void
makeTextElement(Writer buffer)
	throws java.io.IOException
{
	// Gives the same output as the StringBuffer version. An IOException stops the output partway,
	// leaving a partial tag in the writer.
	buffer.write("<");
	buffer.write("source");

	// Attribute.id_
	if (id_ != null) {
		buffer.write(" ");
		buffer.write("id");
		buffer.write("=");
		buffer.write("\"");
		buffer.write(
			URelaxer.escapeAttrQuot(
				URelaxer.getString(getId())));
		buffer.write("\"");
	}

	// Attribute.xmlLang_
	if (xmlLang_ != null) {
		buffer.write(" ");
		buffer.write("xml:lang");
		buffer.write("=");
		buffer.write("\"");
		buffer.write(
			URelaxer.escapeAttrQuot(
				URelaxer.getString(getXmlLang())));
		buffer.write("\"");
	}

	// Attribute.xmlSpace_
	if (xmlSpace_ != null) {
		buffer.write(" ");
		buffer.write("xml:space");
		buffer.write("=");
		buffer.write("\"");
		buffer.write(
			URelaxer.escapeAttrQuot(
				URelaxer.getString(getXmlSpace())));
		buffer.write("\"");
	}

	// Sequence.content_
	for (int i4 = 0, size4 = sizeContent(); i4 < size4; ++i4) {
		IFhContentMixMixed child4 = (IFhContentMixMixed)
			content_.get(i4);
		child4.makeTextAttribute(buffer);
	}
	buffer.write(">");

	// Sequence.content_
	for (int i5 = 0, size5 = sizeContent(); i5 < size5; ++i5) {
		IFhContentMixMixed child5 = (IFhContentMixMixed)
			content_.get(i5);
		child5.makeTextElement(buffer);
	}
	buffer.write("</");
	buffer.write("source");
	buffer.write(">");
}

public void
makeTextElement(PrintWriter buffer)
{
	// PrintWriter does not throw on output errors; the caller must use checkError to see them.
	buffer.print("<");
	buffer.print("source");

	// Attribute.id_
	if (id_ != null) {
		buffer.print(" ");
		buffer.print("id");
		buffer.print("=");
		buffer.print("\"");
		buffer.print(
			URelaxer.escapeAttrQuot(
				URelaxer.getString(getId())));
		buffer.print("\"");
	}

	// Attribute.xmlLang_
	if (xmlLang_ != null) {
		buffer.print(" ");
		buffer.print("xml:lang");
		buffer.print("=");
		buffer.print("\"");
		buffer.print(
			URelaxer.escapeAttrQuot(
				URelaxer.getString(getXmlLang())));
		buffer.print("\"");
	}

	// Attribute.xmlSpace_
	if (xmlSpace_ != null) {
		buffer.print(" ");
		buffer.print("xml:space");
		buffer.print("=");
		buffer.print("\"");
		buffer.print(
			URelaxer.escapeAttrQuot(
				URelaxer.getString(getXmlSpace())));
		buffer.print("\"");
	}

	// Sequence.content_
	for (int i6 = 0, size6 = sizeContent(); i6 < size6; ++i6) {
		IFhContentMixMixed child6 = (IFhContentMixMixed)
			content_.get(i6);
		child6.makeTextAttribute(buffer);
	}
	buffer.print(">");

	// Sequence.content_
	for (int i7 = 0, size7 = sizeContent(); i7 < size7; ++i7) {
		IFhContentMixMixed child7 = (IFhContentMixMixed)
			content_.get(i7);
		child7.makeTextElement(buffer);
	}
	buffer.print("</");
	buffer.print("source");
	buffer.print(">");
}

/**
 * As the child of another element this adds nothing to the parent's open tag; all of its output
 * comes from makeTextElement.
 */
public void
makeTextAttribute(StringBuffer buffer)
{
}

public void
makeTextAttribute(Writer buffer)
	throws java.io.IOException
{
}

public void
makeTextAttribute(PrintWriter buffer)
{
}

public String
getIdAsString()
{
	// Converts through URelaxer.getString, the same conversion the text writers use for the
	// attribute.
	return URelaxer.getString(getId());
}

public String
getXmlLangAsString()
{
	return URelaxer.getString(getXmlLang());
}

public String
getXmlSpaceAsString()
{
	return URelaxer.getString(getXmlSpace());
}

public void
setIdByString(String string)
{
	setId(string);
}

public void
setXmlLangByString(String string)
{
	setXmlLang(string);
}

public void
setXmlSpaceByString(String string)
{
	setXmlSpace(string);
}

public String
toString()
{
// If rendering throws, for example from a child, toString falls back to Object's class-and-hash
// form.
try {
	return makeTextDocument();
} catch (Exception e) {
	return super.toString();
}
}

// Sequence.
public static boolean
isMatch(Element element)
{
	// Only an element named "source" can match.
	if (! URelaxer.isTargetElement(element, "source")) {
		return false;
	} 
	// Works on its own stack over the element's children, so the check uses up nothing from the
	// caller's stack.
	RStack child = new RStack(element);

	boolean choice = false;
	// Accepts an optional text run first, then any sequence of the inline elements, each taken off
	// the stack by its hungry check.
	if (RString.isMatch(child)) {
		choice = true;
	}
	while (true) {
		// Elem Choice
		if (FhImg.isMatchHungry(child)) {
			choice = true;
		} else if (FhIcon.isMatchHungry(child)) {
			choice = true;
		} else if (FhAcronym.isMatchHungry(child)) {
			choice = true;
		} else if (FhStrong.isMatchHungry(child)) {
			choice = true;
		} else if (FhEm.isMatchHungry(child)) {
			choice = true;
		} else if (FhCode.isMatchHungry(child)) {
			choice = true;
		} else if (FhSub.isMatchHungry(child)) {
			choice = true;
		} else if (FhSup.isMatchHungry(child)) {
			choice = true;
		} else if (FhBr.isMatchHungry(child)) {
			choice = true;
		} else if (FhLink.isMatchHungry(child)) {
			choice = true;
		} else if (FhJump.isMatchHungry(child)) {
			choice = true;
		} else if (FhFork.isMatchHungry(child)) {
			choice = true;
		} else {
			break;
		}
	}
	// Matches only if every child was used up; an element that is not an accepted inline type
	// makes the whole check fail.
	if (! child.isEmptyElement()) {
		return false;
	} 
	return true;
}

public static boolean
isMatch(RStack rstack)
{
	// Peeks without taking the element; null means no element is left on the stack.
	Element element = rstack.peekElement();
	if (element == null) {
		return false;
	} 
	return isMatch(element);
}

public static boolean
isMatchHungry(RStack rstack)
{
	Element element = rstack.peekElement();
	if (element == null) {
		return false;
	} 
	if (isMatch(element)) {
		// Takes the element off the stack only on a match, so after a failed check the stack is
		// unchanged for the next alternative.
		rstack.popElement();
		return true;
	}
	return false;
}

}
