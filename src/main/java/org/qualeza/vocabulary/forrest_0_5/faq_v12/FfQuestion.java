/*
 * Holds an XML "question" element: optional "id" and "xml:lang" attribute values plus an ordered
 * list of mixed inline content items, and converts between that data, DOM trees and XML text.
 * Every parsing entry point (file, URL, system id, stream, input source, reader) has UJAXP build a
 * Document and passes its root element to init, which reads the attributes and then fills the
 * content list by testing each inline kind in turn against a stack over the element. Output goes
 * either into a DOM tree through makeElement or makeDocument, or into text through makeTextElement
 * for a StringBuffer, Writer or PrintWriter. The static isMatch methods check whether an element
 * fits this shape without building an object. Every constructor creates the content list before
 * calling setup.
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
 * Copies made by clone or the copy constructor hold clones of each content item, so changing a
 * copy's items leaves the source's items untouched.
 */
public   class FfQuestion  implements Serializable, Cloneable {

    /**
     * A null value means the id attribute is left out of both DOM and text output.
     */
    private String      id_;

    /**
     * A null value means the xml:lang attribute is left out of both DOM and text output.
     */
    private String      xmlLang_;

    /**
     * Holds IFfQuestionMixed items in document order; the list is raw, so every read casts back to
     * IFfQuestionMixed.
     */
    private List        content_;


    /**
     * The list is created before any setup call because every setup path clears it or appends to
     * it.
     */
    public FfQuestion() {
        content_ = new ArrayList();
    }
    public FfQuestion(FfQuestion source_) {
        content_ = new ArrayList();
        setup(source_);
    }

    /**
     * Pops the next element from the caller's stack, so that stack moves past this question.
     */
    public FfQuestion(RStack rstack) {
         content_ = new ArrayList();
        setup(rstack);
    }
    public FfQuestion(Document document) {
        content_ = new ArrayList();
        setup(document.getDocumentElement());
    }
    public FfQuestion(Element element) {
        content_ = new ArrayList();
        setup(element);
    }
    /**
     * The file is turned into a URL and parsed; I/O, parse and parser-configuration failures
     * propagate as the declared exceptions.
     */
    public FfQuestion(File file) throws IOException ,SAXException ,ParserConfigurationException {
        content_ = new ArrayList();
        setup(file);
    }
    public FfQuestion(String systemId) throws IOException ,SAXException ,ParserConfigurationException {
        content_ = new ArrayList();
        setup(systemId);
    }
    public FfQuestion(URL url) throws IOException ,SAXException ,ParserConfigurationException {
        content_ = new ArrayList();
        setup(url);
    }
    public FfQuestion(InputStream inputStream) throws IOException ,SAXException ,ParserConfigurationException {
        content_ = new ArrayList();
        setup(inputStream);
    }
    public FfQuestion(InputSource inputSource) throws IOException ,SAXException ,ParserConfigurationException {
        content_ = new ArrayList();
        setup(inputSource);
    }

    public FfQuestion(Reader reader) throws IOException ,SAXException ,ParserConfigurationException {
        content_ = new ArrayList();
        setup(reader);
    }
    
    /**
     * Makes a deep copy: id and language strings are taken as they are, and each content item is
     * replaced by its own clone.
     */
    public void setup(FfQuestion source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        int length = source.content_.size();
        for (int i = 0; i < length; i++) {
            addContent((IFfQuestionMixed)((IFfQuestionMixed)source.getContent(i)).clone());
        }
    }
    public void setup(Document document) {
        setup(document.getDocumentElement());
    }
    public void setup(Element element) {
        init(element);
    }
    /**
     * Takes the element off the top of the given stack, which advances the caller's position.
     */
    public void setup(RStack rstack) {
        init(rstack.popElement());
    }

    /**
     * Reads both attributes through URelaxer, then walks a stack built from the element, turning
     * each recognized item into a content object.
     */
    private void init(Element element) {
        RStack rstack = new RStack(element);
        id_       = URelaxer.getAttributePropertyAsString(element,"id");
        xmlLang_  = URelaxer.getAttributePropertyAsString(element,"xml:lang");
        // Clearing first makes a repeated setup replace the old content instead of adding to it.
        content_.clear();
        // The loop ends only when no kind matches the top of the stack, so it moves forward only
        // as the constructors advance the shared stack.
        for (;;) {
                // Kinds are tried in this fixed order and the first match wins, so plain text is
                // checked before any inline element kind.
                if (RString.isMatch(rstack)) {
                        addContent(new RString(rstack));
                } else if (FfImg.isMatch(rstack)) {
                        addContent(new FfImg(rstack));
                } else if (FfIcon.isMatch(rstack)) {
                        addContent(new FfIcon(rstack));
                } else if (FfLink.isMatch(rstack)) {
                        addContent(new FfLink(rstack));
                } else if (FfJump.isMatch(rstack)) {
                        addContent(new FfJump(rstack));
                } else if (FfFork.isMatch(rstack)) {
                        addContent(new FfFork(rstack));
                } else if (FfAcronym.isMatch(rstack)) {
                        addContent(new FfAcronym(rstack));
                } else if (FfStrong.isMatch(rstack)) {
                        addContent(new FfStrong(rstack));
                } else if (FfEm.isMatch(rstack)) {
                        addContent(new FfEm(rstack));
                } else if (FfElaboration.isMatch(rstack)) {
                        addContent(new FfElaboration(rstack));
                } else if (FfCode.isMatch(rstack)) {
                        addContent(new FfCode(rstack));
                } else if (FfSub.isMatch(rstack)) {
                        addContent(new FfSub(rstack));
                } else if (FfSup.isMatch(rstack)) {
                        addContent(new FfSup(rstack));
                } else if (FfBr.isMatch(rstack)) {
                        addContent(new FfBr(rstack));
        } else {
                        break;
                }

        }
    }

    /**
     * Goes through the copy constructor, so the clone's content list and items are separate from
     * this object's.
     */
    public Object clone() {
        return new FfQuestion(this);
    }

    /**
     * Creates the element with the document that owns node, or with node itself when node is a
     * Document, then appends the finished element as node's last child.
     */
    public void makeElement(Node node) {
        org.w3c.dom.Document document;
        if (node instanceof org.w3c.dom.Document) {
            document = (org.w3c.dom.Document)node;
        } else {
            document = node.getOwnerDocument();
        }
        Element element = document.createElement("question");
        if (null != id_) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (null != xmlLang_) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        int length = content_.size();
        for (int i = 0; i < length; i++) {
            IFfQuestionMixed iFfQuestionMixed = (IFfQuestionMixed)content_.get(i);
            // Each item adds its own nodes under the new element before that element is attached,
            // so the subtree is complete when it joins node.
            iFfQuestionMixed.makeElement(element);
        }
        node.appendChild(element);
    }

    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        // A File is turned into a URL and handled by the URL overload below.
        setup(file.toURL());
    }
    public void setup(String systemId) throws IOException, SAXException, ParserConfigurationException {
        // The second argument to UJAXP.getDocument is 0 in every parsing overload here.
        setup(UJAXP.getDocument(systemId,0));
    }

    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url,0));
    }

    public void setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(inputStream,0));
    }

    public void setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(inputSource,0));
    }

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader,0));
    }

    /**
     * The new document's only child becomes the question element, so it is the document root.
     */
    public org.w3c.dom.Document makeDocument() throws ParserConfigurationException {
        org.w3c.dom.Document document = UJAXP.makeDocument();
        makeElement(document);
        return document;
    }
    /**
     * Wraps the text in an RString and makes it the only content item.
     */
    public void setContent(String string) {
        setContent(new RString(string));
    }

    public void addContent(String string) {
        addContent(new RString(string));
    }

    /**
     * Behaves exactly like setContent(String).
     */
    public void setContentByString(String string) {
        setContent(new RString(string));
    }

    public void addContentByString(String string) {
        addContent(new RString(string));
    }

    /**
     * Builds an RString from the node and makes it the only content item.
     */
    public void setContent(Node node) {
        setContent(new RString(node));
    }

    public void addContent(Node node) {
        addContent(new RString(node));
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

    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }

    /**
     * Returns a newly sized array, so changing the array does not change the list, though the
     * items in it are shared.
     */
    public IFfQuestionMixed[] getContent() {
        IFfQuestionMixed[] destination = new IFfQuestionMixed[content_.size()];
        return (IFfQuestionMixed[])(IFfQuestionMixed[])content_.toArray(destination);
    }

    /**
     * Replaces all content with the array's items in array order.
     */
    public void setContent(IFfQuestionMixed[] array) {
        content_.clear();
        for (int i = 0; i < array.length; i++) {
            addContent(array[i]);
        }
    }

    /**
     * Replaces all content with this one item.
     */
    public void setContent(IFfQuestionMixed iFfQuestionMixed) {
        content_.clear();
        addContent(iFfQuestionMixed);
    }

    public void addContent(IFfQuestionMixed iFfQuestionMixed) {
        content_.add(iFfQuestionMixed);
    }

        /**
         * Appends the array's items after the existing content, keeping their order.
         */
        public void addContent(IFfQuestionMixed[] array)
        {
                for (int i = 0; i < array.length; i++)
                {
                        addContent(array[i]);
                }
        }

    public int sizeContent() {
        return content_.size();
    }

    /**
     * Follows List index rules; an index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public IFfQuestionMixed getContent(int index) {
        return (IFfQuestionMixed)content_.get(index);
    }

    public void setContent(int index, IFfQuestionMixed iFfQuestionMixed) {
        content_.set(index, iFfQuestionMixed);
    }

    /**
     * Inserts at index and shifts later items right; index may equal the size to append.
     */
    public void addContent(int index, IFfQuestionMixed iFfQuestionMixed) {
        content_.add(index, iFfQuestionMixed);
    }

    public void removeContent(int index) {
        content_.remove(index);
    }

    /**
     * Removes only the first item equal to the argument and does nothing if none is equal.
     */
    public void removeContent(IFfQuestionMixed iFfQuestionMixed) {
        content_.remove(iFfQuestionMixed);
    }

    public void clearContent() {
        content_.clear();
    }


        /**
         * Builds the whole element as one string, for example "<question></question>" when both
         * attributes are null and there is no content.
         */
        public String makeTextDocument() {
                StringBuffer buf = new StringBuffer();
                makeTextElement(buf);
                return new String(buf);
        }

        /**
         * Writes the start tag, the attributes, a pass that lets each item add attributes to the
         * start tag, the closing ">", and then a second pass that writes each item's body.
         */
        public void makeTextElement(StringBuffer buf) {
                buf.append("<question");
                if (null != id_) {
                        buf.append(" id=\"");
                        // The value goes through URelaxer.getString and then
                        // URelaxer.escapeAttrQuot before being placed between double quotes.
                        buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
                        buf.append("\"");
                }
                if (null != xmlLang_) {
                        buf.append(" xml:lang=\"");
                        buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
                        buf.append("\"");
                }
                int length = content_.size();
                for (int i = 0; i < length; i++) {
                        IFfQuestionMixed iFfQuestionMixed = (IFfQuestionMixed)content_.get(i);
                        // This pass must run before ">" is written, because anything an item emits
                        // here lands inside the question start tag.
                        iFfQuestionMixed.makeTextAttribute(buf);
                }
                buf.append(">");
                length = content_.size();
                for (int i = 0; i < length; i++) {
                        IFfQuestionMixed iFfQuestionMixed = (IFfQuestionMixed)content_.get(i);
                        iFfQuestionMixed.makeTextElement(buf);
                }
                buf.append("</question>");
        }

        /**
         * Same output as the StringBuffer version; an IOException from the writer stops the output
         * partway and propagates.
         */
        public void makeTextElement(Writer out) throws IOException {
                out.write("<question");
                if (null != id_) {
                        out.write(" id=\"");
                        out.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
                        out.write("\"");
                }
                if (null != xmlLang_) {
                        out.write(" xml:lang=\"");
                        out.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
                        out.write("\"");
                }
                int length = content_.size();
                for (int i = 0; i < length; i++) {
                        IFfQuestionMixed iFfQuestionMixed = (IFfQuestionMixed)content_.get(i);
                        iFfQuestionMixed.makeTextAttribute(out);
                }
                out.write(">");
                length = content_.size();
                for (int i = 0; i < length; i++) {
                        IFfQuestionMixed iFfQuestionMixed = (IFfQuestionMixed)content_.get(i);
                        iFfQuestionMixed.makeTextElement(out);
                }
                out.write("</question>");
        }

        /**
         * Same output as the StringBuffer version; PrintWriter does not throw IOException, so
         * write errors show up only through its checkError method.
         */
        public void makeTextElement(PrintWriter out) {
                out.print("<question");
                if (null != id_) {
                        out.print(" id=\"");
                        out.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
                        out.print("\"");
                }
                if (null != xmlLang_) {
                        out.print(" xml:lang=\"");
                        out.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
                        out.print("\"");
                }
                int length = content_.size();
                for (int i = 0; i < length; i++) {
                        IFfQuestionMixed iFfQuestionMixed = (IFfQuestionMixed)content_.get(i);
                        iFfQuestionMixed.makeTextAttribute(out);
                }
                out.print(">");
                length = content_.size();
                for (int i = 0; i < length; i++) {
                        IFfQuestionMixed iFfQuestionMixed = (IFfQuestionMixed)content_.get(i);
                        iFfQuestionMixed.makeTextElement(out);
                }
                out.print("</question>");
        }

        /**
         * Empty: a question adds no attributes to an enclosing element's start tag, and the Writer
         * and PrintWriter versions below are also empty.
         */
        public void makeTextAttribute(StringBuffer out) {
        }

        public void makeTextAttribute(Writer out) throws IOException {
        }

        public void makeTextAttribute(PrintWriter out) {
        }


    /**
     * Passes the raw id through URelaxer.getString, the same conversion the text output uses.
     */
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    /**
     * Stores the string exactly like setId.
     */
    public void setIdByString(String id) {
        setId(id);
    }

    public void setXmlLangByString(String xmlLang) {
        setXmlLang(xmlLang);
    }

    /**
     * If building the text throws, falls back to Object.toString so printing never fails.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Accepts an element only if it is a "question" element and the hungry checks use up every
     * item its stack holds.
     */
    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element,"question")) {
            return false;
        }
        RStack rstack = new RStack(element);
        boolean matched = false;
        // leading text is only checked once, it is not consumed from the stack
        if (RString.isMatch(rstack)) {
                matched = true;
        }
        // Each hungry check removes a matching element, so the loop stops at the first item that
        // fits no inline kind.
        for (;;) {
                if (FfImg.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfIcon.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfLink.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfJump.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfFork.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfAcronym.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfStrong.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfEm.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfElaboration.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfCode.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfSub.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfSup.isMatchHungry(rstack)) {
                        matched = true;
                } else if (FfBr.isMatchHungry(rstack)) {
                        matched = true;
        } else {
                        break;
                }

        }
        // Anything left on the stack means the element contains an item that no inline kind
        // accepts, so the element is rejected.
        if (!rstack.isEmptyElement()) {
            return false;
        }
        return true;
    }
    /**
     * Looks at the top element without removing it, so the stack is unchanged whatever the result.
     */
    public static boolean isMatch(RStack rstack) {
        Element element = rstack.peekElement();
        if (null == element) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * Pops the element only when it matches; on a mismatch or an empty stack the caller's stack is
     * left as it was.
     */
    public static boolean isMatchHungry(RStack rstack) {
        Element element = rstack.peekElement();
        if (null == element) {
            return false;
        }
        if (isMatch(element)) {
            rstack.popElement();
            return true;
        } else {
            return false;
        }
    }
}
