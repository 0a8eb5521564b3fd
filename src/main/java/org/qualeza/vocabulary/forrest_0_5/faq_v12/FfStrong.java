/*
 * Models a strong element with optional id and xml:lang attributes and an ordered list of mixed
 * inline content items. An instance is filled from a DOM element. The element can come directly,
 * from a document root, from a parsed file, URI, URL, stream, input source or reader, or by
 * popping the top of an RStack. It is then read and edited through the content list accessors, and
 * written back either as DOM nodes through makeElement or as markup text through the
 * makeTextElement overloads. The static isMatch methods check whether an element fits this content
 * model. init relies on the child classes' isMatch methods to decide which class to build for each
 * child.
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

/**
 * Implementing IFfContentMixMixed is what lets a FfStrong sit in another FfStrong's content list,
 * which init uses for nested strong elements; each stored item must be an IFfContentMixMixed, or
 * the casts in setup, makeElement and the text writers fail.
 */
public class FfStrong
    implements Serializable, Cloneable , IFfContentMixMixed, IFfContentMixMixedChoice, IFfLinkContentMixMixed, IFfLinkContentMixMixedChoice, IFfTitleMixed, IFfTitleMixedChoice, IFfSubtitleMixed, IFfSubtitleMixedChoice, IFfFlowMixed, IFfFlowMixedChoice, IFfQuestionMixed, IFfQuestionMixedChoice
{
    //
    // attribute
    //

    private String   id_;
    /**
     * A null attribute is left out of both the DOM and the text output, so an unset attribute
     * never appears as an empty value.
     */
    private String   xmlLang_;

    //
    // element
    //

    private List   content_ = new ArrayList();

    //
    // constructor
    //

    public
    FfStrong()
    {
    }

    /**
     * Copies through setup(FfStrong). The attribute strings are shared, which is harmless because
     * strings are immutable, while every content item is cloned into a new list, so adding or
     * removing items on either object leaves the other unchanged.
     */
    public
    FfStrong(
             FfStrong source)
    {
        setup(source);
    }

    /**
     * Built by the copy constructor rather than Object.clone, so the result gets its own content
     * list of cloned items instead of sharing the source's list.
     */
    public
    Object
    clone() {return new FfStrong(this);}

    //
    // create an instance from an element and its descendants
    //
    public
    FfStrong(
             Element element)
    {
        // Reads the element without checking its name; callers that need validation must call
        // isMatch first, because init accepts whatever children match and silently stops at the
        // rest.
        setup(element);
    }

    /**
     * Takes the element on top of the stack. The caller must already have confirmed, with
     * isMatch(RStack), that the top is a matching strong element, as init does before building a
     * nested strong.
     */
    public
    FfStrong(
             RStack rStack)
    {
        setup(rStack);
    }

    public
    void
    setup(
          Element element)
    {
        init(element);
    }

    public
    void
    setup(
          RStack rStack)
    {
        // Popping here advances the parent's stack past this child, which is what lets the loop in
        // the parent's init move on instead of matching the same element again.
        Element element  = rStack.popElement();
        init(element);
    }

    private
    void
    init(
          Element element)
    {
        // A fresh stack over this element's children, consumed child by child by the loop below.
        RStack rStack = new RStack(element);
        {
            id_       = URelaxer.getAttributePropertyAsString(element, "id");
        }
        {
            xmlLang_  = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        }
        {
            // Clearing first makes setup replace any earlier content when called on an existing
            // instance, instead of appending to it.
            content_.clear();
            // Each pass tries the candidates in a fixed order and builds the first one that
            // matches the stack top. The loop stops at the first child no candidate accepts, so
            // that child and everything after it are not read. Termination depends on each matched
            // constructor consuming from the stack; FfStrong and FfSub do this by popping in
            // setup(RStack).
            while (true) {
                if (RString.isMatch(rStack)) {
                    RString element0 = new RString(rStack);
                    addContent(element0);
                    continue;
                }
                if (FfImg.isMatch(rStack)) {
                    FfImg element0 = new FfImg(rStack);
                    addContent(element0);
                    continue;
                }
                if (FfIcon.isMatch(rStack)) {
                    FfIcon element0 = new FfIcon(rStack);
                    addContent(element0);
                    continue;
                }
                if (FfLink.isMatch(rStack)) {
                    FfLink element0 = new FfLink(rStack);
                    addContent(element0);
                    continue;
                }
                if (FfJump.isMatch(rStack)) {
                    FfJump element0 = new FfJump(rStack);
                    addContent(element0);
                    continue;
                }
                if (FfFork.isMatch(rStack)) {
                    FfFork element0 = new FfFork(rStack);
                    addContent(element0);
                    continue;
                }
                if (FfAcronym.isMatch(rStack)) {
                    FfAcronym element0 = new FfAcronym(rStack);
                    addContent(element0);
                    continue;
                }
                // Nested strong elements recurse. FfStrong.isMatch first validates the whole
                // nested subtree, then the constructor pops and reads it.
                if (FfStrong.isMatch(rStack)) {
                    FfStrong element0 = new FfStrong(rStack);
                    addContent(element0);
                    continue;
                }
                if (FfEm.isMatch(rStack)) {
                    FfEm element0 = new FfEm(rStack);
                    addContent(element0);
                    continue;
                }
                if (FfCode.isMatch(rStack)) {
                    FfCode element0 = new FfCode(rStack);
                    addContent(element0);
                    continue;
                }
                if (FfSub.isMatch(rStack)) {
                    FfSub element0 = new FfSub(rStack);
                    addContent(element0);
                    continue;
                }
                if (FfSup.isMatch(rStack)) {
                    FfSup element0 = new FfSup(rStack);
                    addContent(element0);
                    continue;
                }
                if (FfBr.isMatch(rStack)) {
                    FfBr element0 = new FfBr(rStack);
                    addContent(element0);
                    continue;
                }
                // Reached when the stack is exhausted or its top matches none of the candidates.
                break;
            }


        }
    }
    /**
     * Copies attributes, then rebuilds this object's freshly cleared list from clones of the
     * source items in source order.
     */
    public
    void
    setup(
          FfStrong source)
    {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        List list0 = source.content_;
        content_.clear();
        for(int index = 0; index < list0.size(); index++) {
            IFfContentMixMixed element = 
                ((IFfContentMixMixed)list0.get(index));
            // The cast holds because only IFfContentMixMixed items are ever added; cloning keeps
            // the two objects from sharing child instances.
            IFfContentMixMixed destElem = (IFfContentMixMixed)element.clone();
            addContent(destElem);
        }
    }

    //
    // create an instance from a document
    //
    public
    FfStrong(
             Document document)
    {
        // Uses the document's root element, so the root itself must be the strong element; it is
        // not searched for deeper down.
        Element element = document.getDocumentElement();
        setup(element);
    }
    public
    void
    setup(
          Document document)
    {
        Element element = document.getDocumentElement();
        setup(element);
    }

    //
    // create a (sub)tree from an instance
    //
    public
    void
    makeElement(
                Node node)
    {
        // DOM nodes must be created by the document that will own them. For an element parent, its
        // owner document is used. A Document passed directly is itself the parent, which makes
        // strong the root element.
        Document document;
        if (node instanceof Document) {
            document = (Document)node;
        } else {
            document = node.getOwnerDocument();
        }
        Element element = document.createElement("strong");
        if (null != id_) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (null != xmlLang_) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        {
            int size =  content_.size();
            for(int index = 0; index < size; index++) {
                IFfContentMixMixed value =
                    (IFfContentMixMixed)content_.get(index);
                // Each child appends its own node to the new element, in list order, before that
                // element is attached to node.
                value.makeElement(element);
            }
        }
        // Attached last, so node receives an already complete subtree.
        node.appendChild(element);
    }

    //
    // create an instance from a file or URL
    //
    public
    FfStrong(
             File file)
        	throws IOException, SAXException, ParserConfigurationException
    {
    	setup(file);
    }

    public
    void
    setup(
          File file)
        	throws IOException, SAXException, ParserConfigurationException
    {
    	// Converted to a URL and then read through the URL path, so files and URLs share one
    	// parsing route.
    	URL url = file.toURL();
    	setup(url);
    }

    public
    FfStrong(
             String uri)
        	throws IOException, SAXException, ParserConfigurationException
    {
        setup(uri);
    }

    public
    void
    setup(
          String uri)
        	throws IOException, SAXException, ParserConfigurationException
    {
        // Parsed into a DOM whose root element is then read as strong through setup(Document).
        Document document = UJAXP.getDocument(uri, 0);
        setup(document);
    }

    public
    FfStrong(
             URL url)
        	throws IOException, SAXException, ParserConfigurationException
    {
    	setup(url);
    }

    public
    void
    setup(
          URL url)
        	throws IOException, SAXException, ParserConfigurationException
    {
        Document document = UJAXP.getDocument(url, 0);
        setup(document);
    }

    public
    FfStrong(
             InputStream inputStream)
        	throws IOException, SAXException, ParserConfigurationException
    {
    	setup(inputStream);
    }

    public
    void
    setup(
          InputStream inputStream)
        	throws IOException, SAXException, ParserConfigurationException
    {
        Document document = UJAXP.getDocument(inputStream, 0);
        setup(document);
    }

    public
    FfStrong(
             InputSource inputSource)
        	throws IOException, SAXException, ParserConfigurationException
    {
    	setup(inputSource);
    }

    public
    void
    setup(
                      InputSource inputSource)
        	throws IOException, SAXException, ParserConfigurationException
    {
        Document document = UJAXP.getDocument(inputSource, 0);
        setup(document);
    }

    public
    FfStrong(
             Reader reader)
        	throws IOException, SAXException, ParserConfigurationException
    {
    	setup(reader);
    }

    public
    void
    setup(
          Reader reader)
        	throws IOException, SAXException, ParserConfigurationException
    {
        Document document = UJAXP.getDocument(reader, 0);
        setup(document);
    }

    //
    // create a document from an instance
    //
    public
    Document
    makeDocument()
        	throws ParserConfigurationException
    {
        // Creates an empty document and makes this strong its root element through makeElement.
        Document document = UJAXP.makeDocument();
        makeElement(document);
        return document;
    }

    //
    // convenience methods for text content
    //

    public
    void
    setContent(
	       String string)
    {
        // Replaces all current content with a single text item.
        IFfContentMixMixed object = new RString(string);
        setContent(object);
    }

    public
    void
    addContent(
	       String string)
    {
        // Appends a text item after the existing content.
        IFfContentMixMixed object = new RString(string);
	addContent(object);
    }

    // convenience methods for "XXXAsString"

    public
    void
    setContentByString(
        	       String string)
    {
        // Same effect as setContent(String): the whole list becomes one text item.
        IFfContentMixMixed object = new RString(string);
        setContent(object);
    }

    public
    void
    addContentByString(
        	       String string)
    {
        IFfContentMixMixed object = new RString(string);
	addContent(object);
    }

    // convenience methods for node content

    public
    void
    setContent(
               Node node)
    {
        // Wraps the node in an RString and replaces all current content with it.
        RString element = new RString(node);
        setContent(element);
    }

    public
    void
    addContent(
               Node node)
    {
        // Appends the node, wrapped in an RString, after the existing content.
        RString element = new RString(node);
        addContent(element);
    }

    //
    // properties
    //

    public
    String
    getId() {return id_;}

    public
    void
    setId(
          String id)
    {
        this.id_ = id;
    }

    public
    String
    getXmlLang() {return xmlLang_;}

    public
    void
    setXmlLang(
               String xmlLang)
    {
        this.xmlLang_ = xmlLang;
    }

    public
    IFfContentMixMixed[]
    getContent()
    {
        // Sized exactly to the list, so toArray fills and returns this new array. The array is
        // separate from the list, but it holds the same item objects, so editing an item through
        // it changes this FfStrong.
        IFfContentMixMixed[] contentArray = new IFfContentMixMixed[content_.size()];
	return (IFfContentMixMixed[])(IFfContentMixMixed[])content_.toArray(contentArray);
    }

    public
    void
    setContent(
        	     IFfContentMixMixed[] content)
    {
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException with the old content already gone.
        content_.clear();
        for(int index = 0; index <  content.length; index++) {
            addContent(content[index]);
        }
    }

    public
    void
    setContent(
        	     IFfContentMixMixed object)
    {
        // The whole list is replaced by this one item.
        content_.clear();
	addContent(object);
    }

    public
    void
    addContent(
	        IFfContentMixMixed object)
    {
        // Stored as given, not copied, at the end of the list; the caller keeps a live reference
        // to the item.
        content_.add(object);
    }

    public
    void
    addContent(
        	     IFfContentMixMixed[] content)
    {
        for(int index = 0; index < content.length; index++) {
	    addContent(content[index]);
        }
    }

    public
    int
    sizeContent()
    {
        return content_.size();
    }

    public
    IFfContentMixMixed
    getContent(
	        int index)
    {
        // Index must lie in 0 to sizeContent()-1, or ArrayList throws IndexOutOfBoundsException.
        return (IFfContentMixMixed)content_.get(index);
    }

    public
    void
    setContent(
        	     int index,
	        IFfContentMixMixed object)
    {
        // Replaces the item at index in place; the index must already exist.
        content_.set(index, object);
    }

    public
    void
    addContent(
        	     int index,
	        IFfContentMixMixed object)
    {
        // Inserts before the item currently at index; index may equal sizeContent() to append.
        content_.add(index, object);
    }

    public
    void
    removeContent(
        	     int index)
    {
        // Later items shift down by one index.
        content_.remove(index);
    }

    public
    void
    removeContent(
	        IFfContentMixMixed object)
    {
        // Removes the first item equal to object by equals, and does nothing if none is found.
        // FfStrong and FfSub do not override equals, so for them only the same instance matches.
        content_.remove(object);
    }

    public
    void
    clearContent()
    {
        content_.clear();
    }

    //
    // text representation
    //

    public
    String
    makeTextDocument()
    {
        // Collects the output of makeTextElement(StringBuffer) into a new string.
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    public
    void
    makeTextElement(
		    StringBuffer buffer)
    {
        // Writes the start tag with escaped attributes, gives children an attribute pass, closes
        // the start tag, writes the children's markup, and always ends with a separate end tag, so
        // empty content gives <strong></strong>. For example, id "a" and one FfSub child with
        // content "2" give <strong id="a"><sub>2</sub></strong>.
        buffer.append("<strong");
        if (null != id_) {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (null != xmlLang_) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        {
            int size = content_.size();
            for(int index = 0; index < size; index++) {
                IFfContentMixMixed element = 
                    (IFfContentMixMixed)content_.get(index);
                // This pass runs before the closing > is written, so anything a child emits lands
                // inside this start tag. The makeTextAttribute methods of FfStrong and FfSub write
                // nothing.
                element.makeTextAttribute(buffer);
            }
        }
        buffer.append(">");
        {
            int size = content_.size();
            for(int index = 0; index < size; index++) {
                IFfContentMixMixed element = 
                    (IFfContentMixMixed)content_.get(index);
                element.makeTextElement(buffer);
            }
        }
        buffer.append("</strong>");
    }

    public
    void
    makeTextElement(
		    Writer   buffer)
      throws IOException
    {
        // Same layout as the StringBuffer overload, so the three overloads must be kept in step. A
        // failed write throws IOException part-way, with a partial tag already sent.
        buffer.write("<strong");
        if (null != id_) {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (null != xmlLang_) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        {
            int size = content_.size();
            for(int index = 0; index < size; index++) {
                IFfContentMixMixed element = 
                    (IFfContentMixMixed)content_.get(index);
                element.makeTextAttribute(buffer);
            }
        }
        buffer.write(">");
        {
            int size = content_.size();
            for(int index = 0; index < size; index++) {
                IFfContentMixMixed element = 
                    (IFfContentMixMixed)content_.get(index);
                element.makeTextElement(buffer);
            }
        }
        buffer.write("</strong>");
    }

    public
    void
    makeTextElement(
		    PrintWriter buffer)
    {
        // PrintWriter variant of the same layout; PrintWriter methods do not throw IOException, so
        // write failures show only through its checkError.
        buffer.print("<strong");
        if (null != id_) {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (null != xmlLang_) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        {
            int size = content_.size();
            for(int index = 0; index < size; index++) {
                IFfContentMixMixed element = 
                    (IFfContentMixMixed)content_.get(index);
                element.makeTextAttribute(buffer);
            }
        }
        buffer.print(">");
        {
            int size = content_.size();
            for(int index = 0; index < size; index++) {
                IFfContentMixMixed element = 
                    (IFfContentMixMixed)content_.get(index);
                element.makeTextElement(buffer);
            }
        }
        buffer.print("</strong>");
    }

    /**
     * Empty: a strong element adds no attributes to its parent's start tag during the parent's
     * attribute pass.
     */
    public
    void
    makeTextAttribute(
		    StringBuffer buffer)
    {
    }

    public
    void
    makeTextAttribute(
		    Writer   buffer)
      throws IOException
    {
    }

    public
    void
    makeTextAttribute(
		    PrintWriter buffer)
    {
    }

    //
    // special methods for "XXXAsString"
    //

    public
    String
    getIdAsString() {return URelaxer.getString(getId());}

    public
    String
    getXmlLangAsString() {return URelaxer.getString(getXmlLang());}

    public
    void
    setIdByString(
		  String string)
    {
        setId(string);
    }

    public
    void
    setXmlLangByString(
		  String string)
    {
        setXmlLang(string);
    }

    public
    String
    toString()
    {
        // Any Exception raised while building the markup falls back to Object.toString.
        try {
            return makeTextDocument();
        } catch (Exception exception) {
            return super.toString();
        }
    }

    /**
     * Accepts only an element named strong whose children are all used up by an optional leading
     * text check followed by any sequence of the allowed inline elements; attributes are never
     * inspected. The element checks use isMatchHungry, which pops each accepted child so the loop
     * advances to the next one.
     */
    public
    static
    boolean
    isMatch(
            Element element)
    {
        if (!URelaxer.isTargetElement(element, "strong")) {
            return(false);
        } // end of if ()
        RStack rStack = new RStack(element);
        boolean matched = false;
        {
            // The text alternative is checked with RString.isMatch rather than a hungry variant.
            if (RString.isMatch(rStack)) {
                matched = true;
            }
            while (true) {
                if (FfImg.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                if (FfIcon.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                if (FfLink.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                if (FfJump.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                if (FfFork.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                if (FfAcronym.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                if (FfStrong.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                if (FfEm.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                if (FfCode.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                if (FfSub.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                if (FfSup.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                if (FfBr.isMatchHungry(rStack)) {
                    matched = true;
                    continue;
                }
                break;
            }


            // Anything still left on the stack is a child that fits none of the alternatives, so
            // the whole element is rejected.
            if (rStack.isEmptyElement() != true) {
                return(false);
            }
        }
        return(true);
    }

    public
    static
    boolean
    isMatch(
        	RStack rStack)
    {
        // Peeks without popping, so a false result, or a true one, leaves the stack unchanged; a
        // null top means no element remains.
        Element element = rStack.peekElement();
        if (element == null) {
            return(false);
        } // end of if ()
        return(isMatch(element));
    }

    public
    static
    boolean
    isMatchHungry(
        	RStack rStack)
    {
        Element element = rStack.peekElement();
        if (element == null) {
            return(false);
        } // end of if ()
        // Pops only on success, so callers can try one alternative after another against the same
        // top element.
        if (isMatch(element)) {
            rStack.popElement();
            return(true);
        } // end of if ()
        return(false);
    }
}
