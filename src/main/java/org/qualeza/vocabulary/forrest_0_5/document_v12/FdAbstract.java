/*
 * Holds an in-memory model of an abstract element: optional id and xml:lang attributes plus an
 * ordered list of inline content items, each an IFdContentMixMixed. Objects are filled from a DOM
 * node, an RStack, a parsed source (file, URI, URL, stream, InputSource, reader) or another
 * FdAbstract; every path except the copy ends in init, which reads the attributes and then takes
 * child items off an RStack in order. makeElement writes the model back as DOM nodes and the
 * makeTextElement overloads write it as markup text, each handing every content item its own
 * output. The static isMatch methods test an element's shape without building an FdAbstract.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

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

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FdAbstract
    implements Serializable, Cloneable
{
    private String id_;
    private String xmlLang_;
    /**
     * Raw list whose entries are only ever added through methods typed IFdContentMixMixed, so
     * every reader casts entries back to that interface. It is created in the no-argument
     * constructor, which every other constructor calls first through this(), so it is never null
     * when setup runs.
     */
    private List content_;

    public FdAbstract()
    {
        super();

        content_ = new ArrayList();
    }

    /**
     * Deep copy: see setup(FdAbstract), which clones each content item instead of sharing it.
     */
    public FdAbstract(FdAbstract source)
    {
        this();

        setup(source);
    }

    /**
     * Consumes the next element of the caller's stack; see setup(RStack).
     */
    public FdAbstract(RStack stack)
    {
        this();

        setup(stack);
    }

    public FdAbstract(org.w3c.dom.Document doc)
    {
        this();

        setup(doc.getDocumentElement());
    }

    public FdAbstract(org.w3c.dom.Element element)
    {
        this();

        setup(element);
    }

    public FdAbstract(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(file);
    }

    public FdAbstract(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(uri);
    }

    public FdAbstract(URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(url);
    }

    public FdAbstract(InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(in);
    }

    public FdAbstract(InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(is);
    }

    public FdAbstract(Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        this();

        setup(reader);
    }

    /**
     * Attributes are copied by reference, which is enough because strings are immutable. Content
     * is cleared and then rebuilt from clones of the source's items, so later edits to this
     * object's items leave the source untouched.
     */
    public void setup(FdAbstract source)
    {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        content_.clear();
        int sizeOfContent = source.content_.size();
        for (int indexOfContent = 0;
             indexOfContent < sizeOfContent;
             indexOfContent++) {
            // clone() returns Object, so this cast works only while each item's clone yields an
            // IFdContentMixMixed; FdAcronym.clone, for example, returns a new FdAcronym.
            addContent((IFdContentMixMixed)source.getContent(indexOfContent).clone());
        }
    }

    public void setup(org.w3c.dom.Document doc)
    {
        setup(doc.getDocumentElement());
    }

    public void setup(org.w3c.dom.Element element)
    {
        init(element);
    }

    /**
     * popElement removes the element from the caller's stack, so the stack has moved past this
     * abstract by the time init reads it.
     */
    public void setup(RStack stack)
    {
        init(stack.popElement());
    }

    /**
     * Replaces all state, so calling setup again on a filled object drops the old content.
     * Attributes are read first; then a new RStack built on this element is offered to each
     * content kind in turn.
     */
    private void init(org.w3c.dom.Element element)
    {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        content_.clear();
        // Kinds are tried in a fixed order and the scan restarts from RString after each match, so
        // items are added in document order. The first position that no kind accepts ends the
        // loop, and whatever follows it is not read. This is the same list and order that isMatch
        // uses, so an element that passed isMatch is read in full.
        for (;;) {
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
                continue;
            }
            if (FdImg.isMatch(stack)) {
                addContent(new FdImg(stack));
                continue;
            }
            if (FdIcon.isMatch(stack)) {
                addContent(new FdIcon(stack));
                continue;
            }
            if (FdLink.isMatch(stack)) {
                addContent(new FdLink(stack));
                continue;
            }
            if (FdJump.isMatch(stack)) {
                addContent(new FdJump(stack));
                continue;
            }
            if (FdFork.isMatch(stack)) {
                addContent(new FdFork(stack));
                continue;
            }
            if (FdAcronym.isMatch(stack)) {
                addContent(new FdAcronym(stack));
                continue;
            }
            if (FdStrong.isMatch(stack)) {
                addContent(new FdStrong(stack));
                continue;
            }
            if (FdEm.isMatch(stack)) {
                addContent(new FdEm(stack));
                continue;
            }
            if (FdCode.isMatch(stack)) {
                addContent(new FdCode(stack));
                continue;
            }
            if (FdSub.isMatch(stack)) {
                addContent(new FdSub(stack));
                continue;
            }
            if (FdSup.isMatch(stack)) {
                addContent(new FdSup(stack));
                continue;
            }
            if (FdBr.isMatch(stack)) {
                addContent(new FdBr(stack));
                continue;
            }
            // Reached only after a full pass in which no kind matched.
            break;
        }
    }

    /**
     * Uses the copy constructor instead of Object.clone, so the result has its own list holding
     * cloned items.
     */
    public Object clone()
    {
        return new FdAbstract(this);
    }

    /**
     * A Document has no owner document, so the instanceof branch is needed to accept either a
     * Document or a node inside one. Null attributes are left out. Each content item appends its
     * own nodes under the new element, and only then is the finished subtree attached to parent.
     */
    public void makeElement(org.w3c.dom.Node parent)
    {
        org.w3c.dom.Document doc;
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        org.w3c.dom.Element element = doc.createElement("abstract");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        int sizeOfContent = content_.size();
        for (int indexOfContent = 0;
             indexOfContent < sizeOfContent;
             indexOfContent++) {
            IFdContentMixMixed value = (IFdContentMixMixed) content_.get(indexOfContent);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    /**
     * Turns the path into a URL and parses it through the URL overload.
     */
    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(file.toURL());
    }

    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        // Parses the source into a DOM document and reads its root element through
        // setup(Document). I/O and parser errors surface as the declared checked exceptions, and
        // the object stays as it was before the call.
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
     * When makeElement is given a Document as its parent, it appends directly to it, so the
     * abstract element becomes the root of the new document.
     */
    public org.w3c.dom.Document makeDocument()
        throws ParserConfigurationException
    {
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * Replaces all content with a single RString text item; addContent(String) appends one
     * instead.
     */
    public void setContent(String value)
    {
        setContent(new RString(value));
    }

    public void addContent(String value)
    {
        addContent(new RString(value));
    }

    /**
     * Behaves exactly like setContent(String); the ByString methods are aliases.
     */
    public void setContentByString(String value)
    {
        setContent(new RString(value));
    }

    public void addContentByString(String value)
    {
        addContent(new RString(value));
    }

    /**
     * Wraps a DOM node as an RString item and makes it the only content.
     */
    public void setContent(org.w3c.dom.Node value)
    {
        setContent(new RString(value));
    }

    public void addContent(org.w3c.dom.Node value)
    {
        addContent(new RString(value));
    }

    public String getId()
    {
        return id_;
    }

    public void setId(String id)
    {
        id_ = id;
    }

    public String getXmlLang()
    {
        return xmlLang_;
    }

    public void setXmlLang(String xmlLang)
    {
        xmlLang_ = xmlLang;
    }

    /**
     * Returns a new array on every call. Changing the array does not change the list, but the
     * items themselves are shared with this object.
     */
    public IFdContentMixMixed[] getContent()
    {
        IFdContentMixMixed[] array = new IFdContentMixMixed[content_.size()];
        return (IFdContentMixMixed[]) content_.toArray(array);
    }

    /**
     * The list is cleared before the array is read, so a null array throws NullPointerException
     * after the old content is already gone.
     */
    public void setContent(IFdContentMixMixed[] content)
    {
        content_.clear();
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    public void setContent(IFdContentMixMixed content)
    {
        content_.clear();
        addContent(content);
    }

    /**
     * Plain append with no checks. The array and single-item setters funnel through this method;
     * the indexed variants call the list directly.
     */
    public void addContent(IFdContentMixMixed content)
    {
        content_.add(content);
    }

    public void addContent(IFdContentMixMixed[] content)
    {
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }

    public int sizeContent()
    {
        return content_.size();
    }

    /**
     * index must be in 0..sizeContent()-1, otherwise ArrayList throws IndexOutOfBoundsException.
     */
    public IFdContentMixMixed getContent(int index)
    {
        return (IFdContentMixMixed) content_.get(index);
    }

    public void setContent(int index, IFdContentMixMixed content)
    {
        content_.set(index, content);
    }

    /**
     * index may equal sizeContent(), which appends; later items shift one place right.
     */
    public void addContent(int index, IFdContentMixMixed content)
    {
        content_.add(index, content);
    }

    public void removeContent(int index)
    {
        content_.remove(index);
    }

    public void removeContent(IFdContentMixMixed content)
    {
        // Removes the first entry that equals() the argument. For FdAcronym, which does not
        // override equals, only the same instance matches.
        content_.remove(content);
    }

    public void clearContent()
    {
        content_.clear();
    }

    /**
     * Produces only the element's markup, with no XML declaration.
     */
    public String makeTextDocument()
    {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Runs two passes over the content. The first pass, before '>', lets each item add attributes
     * to this start tag; the second writes each item's element text. Attributes must come before
     * '>', so the passes cannot be merged. Example: id "a1" plus one FdAcronym with title "T" and
     * content "XML" gives <abstract id="a1"><acronym title="T">XML</acronym></abstract>; the
     * acronym's attribute pass writes nothing.
     */
    public void makeTextElement(StringBuffer buffer)
    {
        buffer.append("<abstract");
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
        int sizeOfContent = content_.size();
        for (int indexOfContent = 0;
             indexOfContent < sizeOfContent;
             indexOfContent++) {
            IFdContentMixMixed value = (IFdContentMixMixed) content_.get(indexOfContent);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        sizeOfContent = content_.size();
        for (int indexOfContent = 0;
             indexOfContent < sizeOfContent;
             indexOfContent++) {
            IFdContentMixMixed value = (IFdContentMixMixed) content_.get(indexOfContent);
            value.makeTextElement(buffer);
        }
        buffer.append("</abstract>");
    }

    /**
     * Writes nothing, so an abstract adds nothing to an enclosing element's start tag during that
     * element's attribute pass.
     */
    public void makeTextAttribute(StringBuffer buffer)
    {
    }

    /**
     * Produces the same output as the StringBuffer version, streamed. An IOException from the
     * writer stops output partway through, so the writer may hold an incomplete element.
     */
    public void makeTextElement(Writer buffer)
        throws IOException
    {
        buffer.write("<abstract");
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
        int sizeOfContent = content_.size();
        for (int indexOfContent = 0;
             indexOfContent < sizeOfContent;
             indexOfContent++) {
            IFdContentMixMixed value = (IFdContentMixMixed) content_.get(indexOfContent);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        sizeOfContent = content_.size();
        for (int indexOfContent = 0;
             indexOfContent < sizeOfContent;
             indexOfContent++) {
            IFdContentMixMixed value = (IFdContentMixMixed) content_.get(indexOfContent);
            value.makeTextElement(buffer);
        }
        buffer.write("</abstract>");
    }

    public void makeTextAttribute(Writer buffer)
        throws IOException
    {
    }

    /**
     * PrintWriter does not throw on I/O errors, so failures are only visible through the writer's
     * checkError().
     */
    public void makeTextElement(PrintWriter buffer)
    {
        buffer.print("<abstract");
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
        int sizeOfContent = content_.size();
        for (int indexOfContent = 0;
             indexOfContent < sizeOfContent;
             indexOfContent++) {
            IFdContentMixMixed value = (IFdContentMixMixed) content_.get(indexOfContent);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        sizeOfContent = content_.size();
        for (int indexOfContent = 0;
             indexOfContent < sizeOfContent;
             indexOfContent++) {
            IFdContentMixMixed value = (IFdContentMixMixed) content_.get(indexOfContent);
            value.makeTextElement(buffer);
        }
        buffer.print("</abstract>");
    }

    public void makeTextAttribute(PrintWriter buffer)
    {
    }

    /**
     * Uses the same URelaxer.getString conversion that the text writers apply to the id attribute.
     */
    public String getIdAsString()
    {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString()
    {
        return URelaxer.getString(getXmlLang());
    }

    public void setIdByString(String string)
    {
        setId(string);
    }

    public void setXmlLangByString(String string)
    {
        setXmlLang(string);
    }

    /**
     * Any exception thrown while building the markup is discarded, and Object's identity string is
     * returned instead.
     */
    public String toString()
    {
        try {
            return makeTextDocument();
        }
        catch (Exception e) {
        }
        return super.toString();
    }

    /**
     * Checks structure only. The name must be abstract; then each content kind's isMatchHungry
     * takes what it accepts from a new RStack built on the element, and the element matches only
     * if nothing is left afterward.
     */
    public static boolean isMatch(org.w3c.dom.Element element)
    {
        if (!URelaxer.isTargetElement(element, "abstract")) {
            return false;
        }
        RStack target = new RStack(element);
        boolean flag = false;
        if (RString.isMatch(target)) {
            flag = true;
        }
        // Repeats until a full pass matches nothing. Every accepting matcher pops the child it
        // took, so the stack shrinks on each pass and the loop ends.
        for (;;) {
            if (FdImg.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            if (FdIcon.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            if (FdLink.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            if (FdJump.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            if (FdFork.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            if (FdAcronym.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            if (FdStrong.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            if (FdEm.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            if (FdCode.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            if (FdSub.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            if (FdSup.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            if (FdBr.isMatchHungry(target)) {
                flag = true;
                continue;
            }
            break;
        }
        // A leftover child means the content holds an element of an unlisted kind, or one of a
        // listed kind in the wrong shape, so the whole abstract is rejected.
        if (!target.isEmptyElement()) {
            return false;
        }
        return true;
    }

    /**
     * Peeks at the next element without removing it, and returns false when the stack holds no
     * element.
     */
    public static boolean isMatch(RStack stack)
    {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * Pops only on a match, so a failed test leaves the stack unchanged for the next kind to try.
     * Greedy loops such as the one in isMatch depend on this.
     */
    public static boolean isMatchHungry(RStack stack)
    {
        org.w3c.dom.Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }
}
