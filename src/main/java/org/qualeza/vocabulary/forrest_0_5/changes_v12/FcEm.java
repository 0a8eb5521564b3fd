/*
 * Holds an em element's id and xml:lang attributes plus an ordered list of inline children, and
 * converts between that model, DOM trees and XML text. Every parsing route (file, URI, URL,
 * stream, input source, reader, document) ends in init, which reads the two attributes and then
 * builds one child per matching item on an RStack, stopping at the first item that no known type
 * claims. makeElement writes the model back as a DOM element, and the makeTextElement overloads
 * emit the same markup as text to a StringBuffer, Writer or PrintWriter. The static isMatch
 * methods test whether an element fits this shape without building anything, and isMatchHungry
 * also pops the element when it fits.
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

public class FcEm implements Serializable, Cloneable,
            IFcContentMixMixed,
            IFcContentMixMixedChoice,
            IFcLinkContentMixMixed,
            IFcLinkContentMixMixedChoice,
            IFcTitleMixed,
            IFcTitleMixedChoice,
            IFcSubtitleMixed,
            IFcSubtitleMixedChoice,
            IFcFlowMixed,
            IFcFlowMixedChoice {
    private String id_;
    private String xmlLang_;
    /**
     * Raw list kept in document order; only IFcContentMixMixed values can be added through the
     * public methods, which is what lets getContent and the serializers cast each entry without
     * checking.
     */
    private List content_ = new ArrayList();

    public FcEm () {
    }

    /**
     * Builds a deep copy: the children are cloned, not shared with source.
     */
    public FcEm (FcEm source) {
        setup(source);
    }

    /**
     * Consumes the top element of the caller's stack, so the caller's position moves past this em.
     */
    public FcEm (RStack stack) {
        setup(stack);
    }

    public FcEm (Document doc) {
        setup(doc.getDocumentElement());
    }

    public FcEm (Element element) {
        setup(element);
    }

    public FcEm (File file)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        setup(file);
    }

    public FcEm (String uri)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        setup(uri);
    }

    public FcEm (URL url)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        setup(url);
    }

    public FcEm (InputStream in)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        setup(in);
    }

    public FcEm (InputSource is)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        setup(is);
    }

    public FcEm (Reader reader)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        setup(reader);
    }

    /**
     * Strings are copied by reference, but each child is cloned, so later edits to one object's
     * content list or children do not show up in the other.
     */
    public void setup (FcEm source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        int size = source.content_.size();
        for (int i = 0 ; i < size ; i++) {
            addContent((IFcContentMixMixed) source.getContent(i).clone());
        }
    }

    public void setup (Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup (Element element) {
        init(element);
    }

    /**
     * Pops rather than peeks, which is how a parent's init advances past this child after isMatch
     * has approved it.
     */
    public void setup (RStack stack) {
        init(stack.popElement());
    }

    /**
     * Earlier content is cleared, so calling setup twice replaces the children rather than
     * appending to them.
     */
    private void init (Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        content_.clear();
        // Order of the checks matters: the first type whose isMatch accepts the top item wins, and
        // RString is tried first. Any children left after the first unclaimed one are not read
        // into this object.
        while (true) {
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
            } else if (FcImg.isMatch(stack)) {
                addContent(new FcImg(stack));
            } else if (FcIcon.isMatch(stack)) {
                addContent(new FcIcon(stack));
            } else if (FcLink.isMatch(stack)) {
                addContent(new FcLink(stack));
            } else if (FcJump.isMatch(stack)) {
                addContent(new FcJump(stack));
            } else if (FcFork.isMatch(stack)) {
                addContent(new FcFork(stack));
            } else if (FcAcronym.isMatch(stack)) {
                addContent(new FcAcronym(stack));
            } else if (FcStrong.isMatch(stack)) {
                addContent(new FcStrong(stack));
            } else if (isMatch(stack)) {
                addContent(new FcEm(stack));
            } else if (FcCode.isMatch(stack)) {
                addContent(new FcCode(stack));
            } else if (FcSub.isMatch(stack)) {
                addContent(new FcSub(stack));
            } else if (FcSup.isMatch(stack)) {
                addContent(new FcSup(stack));
            } else if (FcBr.isMatch(stack)) {
                addContent(new FcBr(stack));
            } else {
                break;
            }
        }
    }

    public Object clone () {
        return new FcEm(this);
    }

    /**
     * A Document is used directly, so the em becomes its root; any other node supplies its owner
     * document, so the em is appended as a child of that node.
     */
    public void makeElement (Node node) {
        Document doc;
        if (node instanceof Document) {
            doc = (Document) node;
        } else {
            doc = node.getOwnerDocument();
        }
        Element $element = doc.createElement("em");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString($element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString($element, "xml:lang", xmlLang_);
        }
        // Each child appends itself to the new element before that element is attached to node.
        int size = content_.size();
        for (int i = 0 ; i < size ; i++) {
            IFcContentMixMixed $value = (IFcContentMixMixed) content_.get(i);
            $value.makeElement($element);
        }
        node.appendChild($element);
    }

    public void setup (File file)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        // A File is turned into a URL and parsed by the URL overload.
        setup(file.toURL());
    }

    public void setup (String uri)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        // Parses into a Document, then builds this object from its root element.
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup (URL url)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup (InputStream in)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup (InputSource is)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup (Reader reader)
        throws IOException,
            SAXException,
            ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Creates an empty document whose root becomes this em.
     */
    public Document makeDocument ()
        throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * Wraps the text in an RString; setContent with a single value drops all existing children
     * first.
     */
    public void setContent (String value) {
        setContent(new RString(value));
    }

    public void addContent (String value) {
        addContent(new RString(value));
    }

    public void setContentByString (String value) {
        setContent(new RString(value));
    }

    public void addContentByString (String value) {
        addContent(new RString(value));
    }

    public void setContent (Node value) {
        setContent(new RString(value));
    }

    public void addContent (Node value) {
        addContent(new RString(value));
    }

    public String getId () {
        return id_;
    }

    public void setId (String id) {
        id_ = id;
    }

    public String getXmlLang () {
        return xmlLang_;
    }

    public void setXmlLang (String xmlLang) {
        xmlLang_ = xmlLang;
    }

    /**
     * Returns a new array each call. Changing the array does not affect this object, but the
     * children in it are the same instances the list holds.
     */
    public IFcContentMixMixed [] getContent () {
        IFcContentMixMixed [] array = new IFcContentMixMixed[content_.size()];
        return (IFcContentMixMixed []) (IFcContentMixMixed []) content_.toArray(array);
    }

    /**
     * Existing children are cleared first; an empty array leaves the content empty.
     */
    public void setContent (IFcContentMixMixed [] content) {
        content_.clear();
        for (int i = 0 ; i < content.length ; i++) {
            addContent(content[i]);
        }
    }

    public void setContent (IFcContentMixMixed content) {
        content_.clear();
        addContent(content);
    }

    public void addContent (IFcContentMixMixed content) {
        content_.add(content);
    }

    public void addContent (IFcContentMixMixed[] content) {
        for (int i = 0; i < content.length ; i++) {
            addContent(content[i]);
        }
    }

    public int sizeContent () {
        return content_.size();
    }

    /**
     * Index-based accessors follow ArrayList rules and throw IndexOutOfBoundsException for a bad
     * index.
     */
    public IFcContentMixMixed getContent (int index) {
        return (IFcContentMixMixed) content_.get(index);
    }

    public void setContent (int index, IFcContentMixMixed content) {
        content_.set(index, content);
    }

    public void addContent (int index, IFcContentMixMixed content) {
        content_.add(index, content);
    }

    public void removeContent (int index) {
        content_.remove(index);
    }

    public void removeContent (IFcContentMixMixed content) {
        // Removes only the first child for which equals returns true, and does nothing if none
        // does.
        content_.remove(content);
    }

    public void clearContent () {
        content_.clear();
    }

    public String makeTextDocument () {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Children are asked for attributes before the start tag is closed, then for their element
     * text, so a child can add attributes to this tag. Empty content still gives a start and end
     * tag, for example id "x" with no children yields <em id="x"></em>.
     */
    public void makeTextElement (StringBuffer buffer) {
        buffer.append("<em");
        if (id_ != null) {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        int size = content_.size();
        for (int i = 0 ; i < size ; i++) {
            IFcContentMixMixed $value = (IFcContentMixMixed) content_.get(i);
            $value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        size = content_.size();
        for (int i = 0 ; i < size ; i++) {
            IFcContentMixMixed $value = (IFcContentMixMixed) content_.get(i);
            $value.makeTextElement(buffer);
        }
        buffer.append("</em>");
    }

    /**
     * Same output as the StringBuffer form; IOException from the writer propagates to the caller.
     */
    public void makeTextElement (Writer buffer)
        throws IOException {
        buffer.write("<em");
        if (id_ != null) {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        int size = content_.size();
        for (int i = 0 ; i < size ; i++) {
            IFcContentMixMixed $value = (IFcContentMixMixed) content_.get(i);
            $value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        size = content_.size();
        for (int i = 0 ; i < size ; i++) {
            IFcContentMixMixed $value = (IFcContentMixMixed) content_.get(i);
            $value.makeTextElement(buffer);
        }
        buffer.write("</em>");
    }

    /**
     * Same output again; PrintWriter reports no IOException, so write errors are not thrown here.
     */
    public void makeTextElement (PrintWriter buffer) {
        buffer.print("<em");
        if (id_ != null) {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        int size = content_.size();
        for (int i = 0 ; i < size ; i++) {
            IFcContentMixMixed $value = (IFcContentMixMixed) content_.get(i);
            $value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        size = content_.size();
        for (int i = 0 ; i < size ; i++) {
            IFcContentMixMixed $value = (IFcContentMixMixed) content_.get(i);
            $value.makeTextElement(buffer);
        }
        buffer.print("</em>");
    }

    /**
     * Empty: an em adds no attributes to an enclosing element's start tag.
     */
    public void makeTextAttribute (StringBuffer buffer) {
    }

    public void makeTextAttribute (Writer buffer)
        throws IOException {
    }

    public void makeTextAttribute (PrintWriter buffer) {
    }

    public String getIdAsString () {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString () {
        return URelaxer.getString(getXmlLang());
    }

    public void setIdByString (String string) {
        setId(string);
    }

    public void setXmlLangByString (String string) {
        setXmlLang(string);
    }

    /**
     * Falls back to Object.toString if building the text throws.
     */
    public String toString () {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Checks the element's name with URelaxer.isTargetElement, then walks its children on a fresh
     * stack.
     */
    public static boolean isMatch (Element $element) {
        if (!URelaxer.isTargetElement($element, "em")) { return false;
}
        RStack $target = new RStack($element);
        boolean $match$ = false;
        $match$ |= RString.isMatch($target);
        // consume mixed inline children until none of them matches
        while (true) {
            $match$ = false;
            $match$ |= FcImg.isMatchHungry($target);
            $match$ |= FcIcon.isMatchHungry($target);
            $match$ |= FcLink.isMatchHungry($target);
            $match$ |= FcJump.isMatchHungry($target);
            $match$ |= FcFork.isMatchHungry($target);
            $match$ |= FcAcronym.isMatchHungry($target);
            $match$ |= FcStrong.isMatchHungry($target);
            $match$ |= isMatchHungry($target);
            $match$ |= FcCode.isMatchHungry($target);
            $match$ |= FcSub.isMatchHungry($target);
            $match$ |= FcSup.isMatchHungry($target);
            $match$ |= FcBr.isMatchHungry($target);
            if ($match$ == false) {
                break;
            }
        }
        // The element is rejected if any child was left unconsumed.
        if (!$target.isEmptyElement()) { return false;
}
        return true;
    }

    public static boolean isMatch (RStack stack) {
        Element element = stack.peekElement();
        // A null top element means there is nothing left on the stack to match.
        if (element == null) { return false;
}
        return isMatch(element);
    }

    /**
     * Pops only on success, so a failed probe leaves the stack unchanged for the next candidate
     * type.
     */
    public static boolean isMatchHungry (RStack stack) {
        Element element = stack.peekElement();
        if (element ==  null) { return false;
}
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }

}
