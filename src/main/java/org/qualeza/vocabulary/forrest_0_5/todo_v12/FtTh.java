/*
 * Models one "th" header cell as four optional string attributes plus an ordered list of mixed
 * flow content, and converts it between XML and objects. Parsing runs through init: an RStack over
 * the element's children is offered to each content type's isMatch in a fixed order, and the first
 * type that matches builds itself from the stack. Output runs the other way: makeElement builds
 * DOM nodes and the makeTextElement overloads write markup text, each handing every content item
 * the same target. The static isMatch methods only test structure and build nothing, so a parent
 * can use them to decide whether a child element is a th. The File, URI, URL, stream and reader
 * entry points all parse to a Document first and then take its root element.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * An instance is mutable and shares its content list with no synchronization, so each one should
 * be used by a single thread at a time.
 */
public class FtTh implements    Serializable,
                                Cloneable,
                                IFtTrChoice
{

    //---------------------------------------------------------------------
    private String                                  id_;
    /**
     * Attribute values are kept as raw strings, so colspan and rowspan are never parsed or
     * range-checked here; null means the attribute is absent and is left out on output.
     */
    private String                                  xmlLang_;
    private String                                  colspan_;
    private String                                  rowspan_;
    /**
     * Untyped list whose elements are all treated as IFtFlowMixed; every read casts, so adding any
     * other type would surface as a ClassCastException on the next read or output.
     */
    private List                                    content_                = new ArrayList();

    //---------------------------------------------------------------------
    public FtTh() {
    }
    /**
     * Copy constructor; content items are cloned rather than shared (see setup(FtTh)).
     */
    public FtTh(FtTh source) {
        setup(source);
    }
    /**
     * Pops the next element off the caller's stack, which moves the caller's parse position
     * forward by one element.
     */
    public FtTh(RStack stack) {
        setup(stack);
    }
    /**
     * Reads the document's root element, so the root itself must be the th element.
     */
    public FtTh(Document doc) {
        setup(doc.getDocumentElement());
    }
    public FtTh(Element element) {
        setup(element);
    }
    public FtTh(File file)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        setup(file);
    }
    public FtTh(String uri)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        setup(uri);
    }
    public FtTh(URL url)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        setup(url);
    }
    public FtTh(InputStream in)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        setup(in);
    }
    public FtTh(InputSource is)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        setup(is);
    }
    public FtTh(java.io.Reader reader)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        setup(reader);
    }

    //---------------------------------------------------------------------
    public void setup(FtTh source) {
        // The four attribute strings are shared with the source, which is harmless because Java
        // strings are immutable.
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        setColspan(source.getColspan());
        setRowspan(source.getRowspan());

        // Existing content is discarded first, so setup replaces this object's state instead of
        // merging into it.
        content_.clear();
        final int size = source.content_.size();
        for (int i = 0; i < size; ++i) {
            // Each item is deep-copied through its own clone, so later edits to the source's
            // content do not show up in this copy.
            addContent((IFtFlowMixed)source.getContent(i).clone());
        }
    }
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }
    public void setup(Element element) {
        init(element);
    }
    public void setup(RStack stack) {
        // The pop is what advances the caller's stack; a parent parser that creates children from
        // a shared stack depends on each child consuming exactly its own element.
        init(stack.popElement());
    }
    private void init(Element element) {
        // A fresh stack over this element's children, separate from any stack the caller holds.
        final RStack stack = new RStack(element);

        // The four attributes are read before the children, and each attribute is looked up by its
        // literal name, including the prefixed "xml:lang".
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        colspan_ = URelaxer.getAttributePropertyAsString(element, "colspan");
        rowspan_ = URelaxer.getAttributePropertyAsString(element, "rowspan");

        // Cleared so that reusing an instance for a second parse does not keep content from the
        // first.
        content_.clear();
        // read child content until nothing more matches
        for (;;) {
            // The order of these tests matters: the first type whose isMatch accepts the current
            // child wins, so moving a branch can change which class a child becomes if two types
            // could both accept it.
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
            }
            else
            if (FtFigure.isMatch(stack)) {
                addContent(new FtFigure(stack));
            }
            else
            if (FtImg.isMatch(stack)) {
                addContent(new FtImg(stack));
            }
            else
            if (FtLink.isMatch(stack)) {
                addContent(new FtLink(stack));
            }
            else
            if (FtJump.isMatch(stack)) {
                addContent(new FtJump(stack));
            }
            else
            if (FtIcon.isMatch(stack)) {
                addContent(new FtIcon(stack));
            }
            else
            if (FtFork.isMatch(stack)) {
                addContent(new FtFork(stack));
            }
            else
            if (FtP.isMatch(stack)) {
                addContent(new FtP(stack));
            }
            else
            if (FtSource.isMatch(stack)) {
                addContent(new FtSource(stack));
            }
            else
            if (FtNote.isMatch(stack)) {
                addContent(new FtNote(stack));
            }
            else
            if (FtWarning.isMatch(stack)) {
                addContent(new FtWarning(stack));
            }
            else
            if (FtFixme.isMatch(stack)) {
                addContent(new FtFixme(stack));
            }
            else
            if (FtTable.isMatch(stack)) {
                addContent(new FtTable(stack));
            }
            else
            if (FtUl.isMatch(stack)) {
                addContent(new FtUl(stack));
            }
            else
            if (FtOl.isMatch(stack)) {
                addContent(new FtOl(stack));
            }
            else
            if (FtAcronym.isMatch(stack)) {
                addContent(new FtAcronym(stack));
            }
            else
            if (FtStrong.isMatch(stack)) {
                addContent(new FtStrong(stack));
            }
            else
            if (FtEm.isMatch(stack)) {
                addContent(new FtEm(stack));
            }
            else
            if (FtDl.isMatch(stack)) {
                addContent(new FtDl(stack));
            }
            else
            if (FtCode.isMatch(stack)) {
                addContent(new FtCode(stack));
            }
            else
            if (FtSub.isMatch(stack)) {
                addContent(new FtSub(stack));
            }
            else
            if (FtSup.isMatch(stack)) {
                addContent(new FtSup(stack));
            }
            else
            if (FtBr.isMatch(stack)) {
                addContent(new FtBr(stack));
            }
            else
            if (FtAnchor.isMatch(stack)) {
                addContent(new FtAnchor(stack));
            }
            else {
                // Parsing stops at the first child that no listed type accepts; any children after
                // that point are not read into content.
                break;
            }
        }
    }
    //---------------------------------------------------------------------
    public Object clone() {
        // Goes through the copy constructor, so the clone gets deep-copied content rather than a
        // shared list.
        return new FtTh(this);
    }
    public void makeElement(Node parent) {
        final Document doc;
        // A Document has no owner document (getOwnerDocument returns null for it), so a Document
        // parent has to be used directly as the node factory.
        if (parent instanceof Document) {
            doc = (Document)parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        final Element element = doc.createElement("th");

        // Null fields produce no attribute at all, which preserves the difference between an
        // absent attribute and an empty one.
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        if (colspan_ != null) {
            URelaxer.setAttributePropertyByString(element, "colspan", colspan_);
        }
        if (rowspan_ != null) {
            URelaxer.setAttributePropertyByString(element, "rowspan", rowspan_);
        }

        {
            final int size = content_.size();
            for (int i = 0; i < size; ++i) {
                final IFtFlowMixed value = (IFtFlowMixed)content_.get(i);
                // Children are appended to the new element before it is attached to the parent, so
                // they keep the same order as content_.
                value.makeElement(element);
            }
        }

        // Attaching comes last, so the whole subtree is built before it joins the parent's tree.
        parent.appendChild(element);
    }
    //------------------------------------------------------------------------
    public void setup(File file)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        // The file is turned into a URL and parsed through the URL path.
        setup(file.toURL());
    }
    public void setup(String uri)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        // Each of these overloads parses the source into a Document and then delegates to
        // setup(Document), so a root element other than th is still read as if it were one.
        setup(UJAXP.getDocument(uri, 0));
    }
    public void setup(URL url)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        setup(UJAXP.getDocument(url, 0));
    }
    public void setup(InputStream in)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        setup(UJAXP.getDocument(in, 0));
    }
    public void setup(InputSource is)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        setup(UJAXP.getDocument(is, 0));
    }
    public void setup(java.io.Reader reader)
            throws  java.io.IOException,
                    org.xml.sax.SAXException,
                    javax.xml.parsers.ParserConfigurationException
    {
        setup(UJAXP.getDocument(reader, 0));
    }
    public Document makeDocument()
            throws javax.xml.parsers.ParserConfigurationException
    {
        // The th element becomes the root of a new, empty document.
        final Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    //---------------------------------------------------------------------
    public void setContent(String value) {
        // Wraps plain text in an RString; like every setContent overload, this replaces the whole
        // content list with that one item.
        setContent(new RString(value));
    }
    public void addContent(String value) {
        addContent(new RString(value));
    }
    public void setContentByString(String value) {
        setContent(new RString(value));
    }
    public void addContentByString(String value) {
        addContent(new RString(value));
    }
    public void setContent(Node value) {
        // The node is wrapped in an RString rather than parsed as a structured content type.
        setContent(new RString(value));
    }
    public void addContent(Node value) {
        addContent(new RString(value));
    }

    //---------------------------------------------------------------------
    public java.lang.String getId() {
        return id_;
    }
    public void setId(java.lang.String id) {
        id_ = id;
    }
    public java.lang.String getXmlLang() {
        return xmlLang_;
    }
    public void setXmlLang(java.lang.String xmlLang) {
        xmlLang_ = xmlLang;
    }
    public java.lang.String getColspan() {
        return colspan_;
    }
    public void setColspan(java.lang.String colspan) {
        colspan_ = colspan;
    }
    public java.lang.String getRowspan() {
        return rowspan_;
    }
    public void setRowspan(java.lang.String rowspan) {
        rowspan_ = rowspan;
    }

    //---------------------------------------------------------------------
    public IFtFlowMixed[] getContent() {
        // Passing an array of exactly the list's size lets toArray fill it in place. The result is
        // a new array, so replacing its slots does not change content_, but the items themselves
        // are shared.
        final IFtFlowMixed[] array = new IFtFlowMixed[content_.size()];
        return (IFtFlowMixed[])content_.toArray(array);
    }
    public void setContent(IFtFlowMixed[] content) {
        // The list is cleared before the array is read, so a null array throws only after the old
        // content is already gone.
        content_.clear();
        for (int i=0; i<content.length; ++i) {
            addContent(content[i]);
        }
    }
    public void setContent(IFtFlowMixed content) {
        content_.clear();
        addContent(content);
    }
    public void addContent(IFtFlowMixed content) {
        // No null or duplicate check: the same item may appear more than once and is then output
        // once for each occurrence.
        content_.add(content);
    }
    public void addContent(IFtFlowMixed[] content) {
        for (int i=0; i<content.length; ++i) {
            addContent(content[i]);
        }
    }
    public int sizeContent() {
        return content_.size();
    }
    public IFtFlowMixed getContent(int index) {
        return (IFtFlowMixed)content_.get(index);
    }
    public void setContent(int index, IFtFlowMixed content) {
        // Replaces in place; the index must be within 0 to size-1 or the list throws
        // IndexOutOfBoundsException.
        content_.set(index, content);
    }
    public void addContent(int index, IFtFlowMixed content) {
        // Inserts and shifts later items right; the index may equal size, which appends at the
        // end.
        content_.add(index, content);
    }
    public void removeContent(int index) {
        content_.remove(index);
    }
    public void removeContent(IFtFlowMixed content) {
        // Removes only the first item equal to the argument, as decided by that item's equals
        // method.
        content_.remove(content);
    }
    public void clearContent() {
        content_.clear();
    }

    //---------------------------------------------------------------------
    public String makeTextDocument() {
        final StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        // Builds the markup in memory; for a cell with all fields null and no content, the result
        // is exactly <th></th>.
        return new String(buffer);
    }
    //---------------------------------------------------------------------
    public void makeTextElement(StringBuffer buffer) {
        // The three makeTextElement overloads emit the same markup to different targets and must
        // be changed together to keep their output identical.
        buffer.append("<th");

        if (id_ != null) {
            buffer.append(" id=\"");
            // Values are escaped for a double-quoted attribute, matching the quote characters
            // written around them.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        if (colspan_ != null) {
            buffer.append(" colspan=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getColspan())));
            buffer.append("\"");
        }
        if (rowspan_ != null) {
            buffer.append(" rowspan=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRowspan())));
            buffer.append("\"");
        }

        {
            // Content items are asked for attributes before the tag is closed, so a child can add
            // attributes to this th's opening tag; this pass must come before the ">" is written.
            final int size = content_.size();
            for (int i = 0; i < size; ++i) {
                final IFtFlowMixed value = (IFtFlowMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }

        buffer.append(">");

        {
            // Second pass over the same list writes each item's body between the tags, in list
            // order.
            final int size = content_.size();
            for (int i = 0; i < size; ++i) {
                final IFtFlowMixed value = (IFtFlowMixed)content_.get(i);
                value.makeTextElement(buffer);
            }
        }

        buffer.append("</th>");
    }
    /**
     * Same output as the StringBuffer version, but write errors from the Writer propagate as
     * IOException.
     */
    public void makeTextElement(java.io.Writer buffer) throws IOException {
        buffer.write("<th");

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
        if (colspan_ != null) {
            buffer.write(" colspan=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getColspan())));
            buffer.write("\"");
        }
        if (rowspan_ != null) {
            buffer.write(" rowspan=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRowspan())));
            buffer.write("\"");
        }

        {
            final int size = content_.size();
            for (int i = 0; i < size; ++i) {
                final IFtFlowMixed value = (IFtFlowMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }

        buffer.write(">");

        {
            final int size = content_.size();
            for (int i = 0; i < size; ++i) {
                final IFtFlowMixed value = (IFtFlowMixed)content_.get(i);
                value.makeTextElement(buffer);
            }
        }

        buffer.write("</th>");
    }
    /**
     * PrintWriter does not throw on write errors; failures only show up through its error state,
     * so a caller must check that state to detect them.
     */
    public void makeTextElement(java.io.PrintWriter buffer) {
        buffer.print("<th");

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
        if (colspan_ != null) {
            buffer.print(" colspan=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getColspan())));
            buffer.print("\"");
        }
        if (rowspan_ != null) {
            buffer.print(" rowspan=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRowspan())));
            buffer.print("\"");
        }

        {
            final int size = content_.size();
            for (int i = 0; i < size; ++i) {
                final IFtFlowMixed value = (IFtFlowMixed)content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }

        buffer.print(">");

        {
            final int size = content_.size();
            for (int i = 0; i < size; ++i) {
                final IFtFlowMixed value = (IFtFlowMixed)content_.get(i);
                value.makeTextElement(buffer);
            }
        }

        buffer.print("</th>");
    }
    /**
     * Writes nothing, so when a parent asks its children for attributes a th adds none to the
     * parent's tag.
     */
    public void makeTextAttribute(StringBuffer buffer) {
    }
    public void makeTextAttribute(java.io.Writer buffer) throws IOException {
    }
    public void makeTextAttribute(java.io.PrintWriter buffer) {
    }

    //---------------------------------------------------------------------
    public String getIdAsString() {
        // Each AsString getter passes the raw field through URelaxer.getString, the same
        // conversion the text serializers use.
        return URelaxer.getString(getId());
    }
    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }
    public String getColspanAsString() {
        return URelaxer.getString(getColspan());
    }
    public String getRowspanAsString() {
        return URelaxer.getString(getRowspan());
    }
    public void setIdByString(String string) {
        setId(string);
    }
    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }
    public void setColspanByString(String string) {
        setColspan(string);
    }
    public void setRowspanByString(String string) {
        setRowspan(string);
    }

    //---------------------------------------------------------------------
    public String toString() {
        try {
            // Any failure while building the markup falls back to Object's default text, so
            // toString itself never throws from serialization.
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    //---------------------------------------------------------------------
    public static boolean isMatch(Element element)
    {
        // The tag name is checked first, so anything that is not a th is rejected before its
        // children are looked at.
        if (!URelaxer.isTargetElement(element, "th")) {
            return false;
        }

        final RStack stack = new RStack(element);

        boolean $match$ = false;
        // Leading text is tested once, before the loop; in init, by contrast, text is retried on
        // every pass.
        if (RString.isMatch(stack)) {
            $match$ = true;
        }
        for (;;) {
            // Each hungry test consumes a child it accepts, and continue restarts from the first
            // alternative, so any mix and order of the listed types is allowed. The loop ends when
            // no alternative accepts the current child.
            if (FtFigure.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtImg.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtLink.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtJump.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtIcon.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtFork.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtP.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtSource.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtNote.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtWarning.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtFixme.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtTable.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtUl.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtOl.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtAcronym.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtStrong.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtEm.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtDl.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtCode.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtSub.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtSup.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtBr.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            if (FtAnchor.isMatchHungry(stack)) {
                $match$ = true;
                continue;
            }
            break;
        }

        // the element matches only if every child element was consumed
        if (!stack.isEmptyElement()) {
            return false;
        }

        // Reached only when every child was consumed, so an empty th element also matches.
        return true;
    }
    public static boolean isMatch(RStack stack)
    {
        // Peeking does not consume, so a failed test leaves the caller's stack unchanged.
        final Element element = stack.peekElement();
        // A null peek means the stack has no element left to test, which counts as no match.
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }
    public static boolean isMatchHungry(RStack stack)
    {
        final Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (isMatch(element)) {
            // Unlike isMatch(RStack), a successful match also consumes the element, which is how
            // the caller's greedy loop makes progress.
            stack.popElement();
            return true;
        }
        return false;
    }
}
