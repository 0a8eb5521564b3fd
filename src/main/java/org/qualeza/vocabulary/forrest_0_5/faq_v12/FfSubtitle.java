/*
 * Models a subtitle element as optional id and xml:lang attributes plus an ordered list of mixed
 * items: RString, FfEm, FfSup, FfStrong, FfCode and FfSub. Every parsing path (file, URI, URL,
 * stream, InputSource, Reader or Document) ends in init on a DOM element, which fills the
 * attributes and the item list from that element's children. Output runs the other way:
 * makeElement builds DOM nodes and the makeTextElement overloads write markup, each passing the
 * body to the items in list order. The static matchers let a parent parser test for a subtitle
 * element on an RStack, and optionally consume it, before constructing one.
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

public class FfSubtitle implements Serializable, Cloneable {

    private String id_;
    private String xmlLang_;
    /**
     * Items in document order, each an IFfSubtitleMixed; because the List is raw, every read
     * casts. init, the accessors and all writers share this list, so its order is the output
     * order.
     */
    private List content_ = new ArrayList();

    public FfSubtitle() {
    }

    /**
     * Copy constructor; setup(FfSubtitle) describes how deep the copy goes.
     */
    public FfSubtitle(FfSubtitle source) {
        setup(source);
    }

    /**
     * Consumes the next element from the caller's stack, so the caller's position moves past this
     * subtitle.
     */
    public FfSubtitle(RStack stack) {
        setup(stack);
    }

    public FfSubtitle(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FfSubtitle(Element element) {
        setup(element);
    }

    /**
     * These parsing constructors pass I/O, SAX and parser configuration failures straight to the
     * caller.
     */
    public FfSubtitle(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(file);
    }

    public FfSubtitle(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(uri);
    }

    public FfSubtitle(URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(url);
    }

    public FfSubtitle(InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(in);
    }

    public FfSubtitle(InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(is);
    }

    public FfSubtitle(Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(reader);
    }

    /**
     * Replaces this object's state with a copy of source. The two strings are shared, which is
     * harmless because they are immutable, while each item is cloned, so later edits to one
     * object's items do not reach the other. Clearing first matters when setup runs on an already
     * filled object; otherwise the copies would be appended after the old items.
     */
    public void setup(FfSubtitle source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        int size = source.content_.size();
        for (int i = 0; i < size; ++i) {
            addContent((IFfSubtitleMixed)
                ((IFfSubtitleMixed) source.getContent(i)).clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    /**
     * Pops the element off the given stack before parsing, so the caller's stack no longer holds
     * it.
     */
    public void setup(RStack stack) {
        init(stack.popElement());
    }

    /**
     * A fresh RStack over this element walks its children; the stack a parent passed in is not
     * touched here.
     */
    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        // Cleared so that a repeated setup call on one object replaces the content rather than
        // appending to it.
        content_.clear();
        // Each pass tries the six kinds in a fixed order, RString first. The first whose isMatch
        // accepts the stack front is constructed from the stack, which advances it (FfSup's stack
        // constructor, for one, pops the element it reads). The loop ends at the first item none
        // of them accept, without error, so anything from that point on is left out of content_.
        for (;;) {
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
            } else if (FfEm.isMatch(stack)) {
                addContent(new FfEm(stack));
            } else if (FfSup.isMatch(stack)) {
                addContent(new FfSup(stack));
            } else if (FfStrong.isMatch(stack)) {
                addContent(new FfStrong(stack));
            } else if (FfCode.isMatch(stack)) {
                addContent(new FfCode(stack));
            } else if (FfSub.isMatch(stack)) {
                addContent(new FfSub(stack));
            } else {
                break;
            }
        }
    }

    /**
     * Returns a deep copy through the copy constructor, as setup(FfSubtitle) describes, rather
     * than through super.clone.
     */
    public Object clone() {
        return new FfSubtitle(this);
    }

    /**
     * The new element is created by the parent's owner document, or by the parent itself when it
     * is the Document, so it can be appended to parent directly. Attributes are set only when
     * non-null, each item adds its own children in list order, and the finished element is
     * appended last.
     */
    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("subtitle");

        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id",
                id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang",
                xmlLang_);
        }
        int size = content_.size();
        for (int i = 0; i < size; ++i) {
            IFfSubtitleMixed value = (IFfSubtitleMixed) content_.get(i);
            value.makeElement(element);
        }

        parent.appendChild(element);
    }

    /**
     * Converts the file to a URL and follows the URL path, so a file and its URL give the same
     * result.
     */
    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(file.toURL());
    }

    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Builds a new Document whose root element is this subtitle.
     */
    public Document makeDocument()
        throws ParserConfigurationException
    {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    //
    //  PType Setter
    //

    public void setContent(String value) {
        // Wraps the string in one RString and replaces all existing items with it.
        setContent(new RString(value));
    }

    /**
     * Appends the string as one RString after the existing items.
     */
    public void addContent(String value) {
        addContent(new RString(value));
    }

    //
    //  String Setter
    //

    public void setContentByString(String value) {
        setContent(new RString(value));
    }

    public void addContentByString(String value) {
        addContent(new RString(value));
    }

    //
    //  DOM Setter
    //

    public void setContent(Node value) {
        // Wraps the node in an RString and replaces all existing items with it.
        setContent(new RString(value));
    }

    public void addContent(Node value) {
        addContent(new RString(value));
    }

    //
    //  Property Getter
    //

    public String getId() {
        return id_;
    }

    //
    //  Property Setter
    //

    public void setId(String id) {
        id_ = id;
    }

    //
    //  Property Getter
    //

    public String getXmlLang() {
        return xmlLang_;
    }

    //
    //  Property Setter
    //

    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }

    //
    //  Content Getter
    //

    public IFfSubtitleMixed[] getContent() {
        // The array is sized to the list, so toArray fills and returns that same array. Editing
        // the array does not change content_, but the items in it are shared.
        IFfSubtitleMixed[] array = new IFfSubtitleMixed[content_.size()];
        return (IFfSubtitleMixed[]) content_.toArray(array);
    }

    //
    //  Content Setter
    //

    public void setContent(IFfSubtitleMixed[] content) {
        content_.clear();
        for (int i = 0; i < content.length; ++i) {
            addContent(content[i]);
        }
    }

    //
    //  Content Setter
    //

    public void setContent(IFfSubtitleMixed content) {
        content_.clear();
        addContent(content);
    }

    //
    //  Content Adder
    //

    public void addContent(IFfSubtitleMixed content) {
        content_.add(content);
    }

    //
    //  Content Adder
    //

    public void addContent(IFfSubtitleMixed[] content) {
        for (int i = 0; i < content.length; ++i) {
            addContent(content[i]);
        }
    }

    //
    //  Content Getter
    //

    public int sizeContent() {
        return content_.size();
    }

    //
    //  Content Getter
    //

    public IFfSubtitleMixed getContent(int index) {
        return (IFfSubtitleMixed) content_.get(index);
    }

    //
    //  Content Setter
    //

    public void setContent(int index, IFfSubtitleMixed content) {
        // Follows List.set: index must be from 0 to size-1, or an IndexOutOfBoundsException is
        // thrown.
        content_.set(index, content);
    }

    //
    //  Content Adder
    //

    public void addContent(int index, IFfSubtitleMixed content) {
        // Index may equal size, which appends; later items shift one place right.
        content_.add(index, content);
    }

    //
    //  Content Remover
    //

    public void removeContent(int index) {
        content_.remove(index);
    }

    //
    //  Content Remover
    //

    public void removeContent(IFfSubtitleMixed content) {
        // Removes only the first item that equals content by its equals method; if none matches,
        // nothing changes.
        content_.remove(content);
    }

    //
    //  Content Cleaner
    //

    public void clearContent() {
        content_.clear();
    }

    //
    //  Text Document Maker
    //

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    //
    //  Text Element Maker
    //

    public void makeTextElement(StringBuffer buffer) {
        // The start tag stays open until every item's makeTextAttribute has run, so items can add
        // attributes to it; the body comes in a second pass. Example: id "s1" and one FfSup
        // holding "2" give <subtitle id="s1"><sup>2</sup></subtitle>. With no attributes and no
        // items the result is <subtitle></subtitle>, never a self-closing tag.
        buffer.append("<subtitle");

          // Attribute values go through escapeAttrQuot because they sit inside double quotes.
          if (id_ != null) {
            buffer.append(" id=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getId())) + "\"");
        }
          if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getXmlLang())) + "\"");
        }
        int size = content_.size();
        for (int i = 0; i < size; ++i) {
            IFfSubtitleMixed value = (IFfSubtitleMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }

        buffer.append(">");
        size = content_.size();
        for (int i = 0; i < size; ++i) {
            IFfSubtitleMixed value = (IFfSubtitleMixed) content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.append("</subtitle>");
    }

    //
    //  Text Element Maker
    //

    public void makeTextElement(Writer buffer)
        throws IOException
    {
        // Same output as the StringBuffer overload, written straight to the Writer. An IOException
        // from it or from any item stops the writing partway, leaving a partial tag in the output.
        buffer.write("<subtitle");

          if (id_ != null) {
            buffer.write(" id=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getId())) + "\"");
        }
          if (xmlLang_ != null) {
            buffer.write(" xml:lang=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getXmlLang())) + "\"");
        }
        int size = content_.size();
        for (int i = 0; i < size; ++i) {
            IFfSubtitleMixed value = (IFfSubtitleMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }

        buffer.write(">");
        size = content_.size();
        for (int i = 0; i < size; ++i) {
            IFfSubtitleMixed value = (IFfSubtitleMixed) content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.write("</subtitle>");
    }

    //
    //  Text Element Maker
    //

    public void makeTextElement(PrintWriter buffer) {
        // Same output again; PrintWriter does not throw on write errors but records them for
        // checkError.
        buffer.print("<subtitle");

          if (id_ != null) {
            buffer.print(" id=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getId())) + "\"");
        }
          if (xmlLang_ != null) {
            buffer.print(" xml:lang=\"" + URelaxer.escapeAttrQuot(
                URelaxer.getString(getXmlLang())) + "\"");
        }
        int size = content_.size();
        for (int i = 0; i < size; ++i) {
            IFfSubtitleMixed value = (IFfSubtitleMixed) content_.get(i);
            value.makeTextAttribute(buffer);
        }

        buffer.print(">");
        size = content_.size();
        for (int i = 0; i < size; ++i) {
            IFfSubtitleMixed value = (IFfSubtitleMixed) content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.print("</subtitle>");
    }

    //
    //  Text Attribute Maker
    //

     public void makeTextAttribute(StringBuffer buffer) {
     }

    //
    //  Text Attribute Maker
    //

     public void makeTextAttribute(Writer buffer)
        throws IOException
     {
     }

    //
    //  Text Attribute Maker
    //

     public void makeTextAttribute(PrintWriter buffer) {
     }

    //
    //  String Getter
    //

    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    //
    //  String Getter
    //

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    //
    //  String Setter
    //

    public void setIdByString(String string) {
        setId(string);
    }

    //
    //  String Setter
    //

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    //
    //  To String
    //

    public String toString() {
        // Any exception while building the text form falls back to Object's identity string, so
        // toString does not throw on that path.
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    //
    //  Matcher
    //

    public static boolean isMatch(Element element) {
        // Any element whose name is not the target "subtitle" is rejected at once.
        if (!URelaxer.isTargetElement(element, "subtitle")) {
            return false;
        }
        // Over a fresh RStack, an RString may come first, tested with the non-hungry form. It is
        // followed by any run of FfEm, FfSup, FfStrong, FfCode or FfSub children, each consumed as
        // it matches. Unlike init, this loop does not try RString again between them. The element
        // is accepted only if isEmptyElement is true on the stack after that walk.
        RStack target = new RStack(element);
        boolean $match$ = false;
        if (RString.isMatch(target)) {
            $match$ = true;
        }
        for (;;) {
            if (FfEm.isMatchHungry(target)) {
                $match$ = true;
            } else if (FfSup.isMatchHungry(target)) {
                $match$ = true;
            } else if (FfStrong.isMatchHungry(target)) {
                $match$ = true;
            } else if (FfCode.isMatchHungry(target)) {
                $match$ = true;
            } else if (FfSub.isMatchHungry(target)) {
                $match$ = true;
            } else {
                break;
            }
        }
        if (!target.isEmptyElement()) {
            return false;
        }
        return true;
    }

    //
    //  Matcher
    //

    public static boolean isMatch(RStack stack) {
        // Peeks without consuming, so the test leaves the stack as it was; a null peek means no
        // element is left and gives false.
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    //
    //  Hungry Matcher
    //

    public static boolean isMatchHungry(RStack stack) {
        // Pops only on a match, so a failed probe leaves the stack for the next candidate type;
        // this lets a parent's matching loop try one type after another.
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (isMatch(element)) {
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }
}
