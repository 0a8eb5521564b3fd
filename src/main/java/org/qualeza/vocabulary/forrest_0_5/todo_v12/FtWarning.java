/*
 * Binds one "warning" XML element to a Java object that holds three optional string attributes and
 * an ordered list of mixed content items, which are text runs and inline child elements. Data
 * comes in through the setup overloads. Each loader parses its source with UJAXP into a Document,
 * reduces that to its root Element, and init then walks the element's children through an RStack.
 * Output goes two ways: makeElement builds DOM nodes under a parent, and the makeTextElement
 * overloads write markup to a StringBuffer, Writer or PrintWriter. The static isMatch methods
 * check an element against the content model, and isMatchHungry also pops a matched element from a
 * parent's stack.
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

/**
 * Implements the section, flow and body choice interfaces, so an instance can be stored in any
 * field or list typed by one of them.
 */
public class FtWarning
    implements    Serializable
    ,             Cloneable
    ,             IFtSectionChoice
    ,             IFtFlowMixed
    ,             IFtFlowMixedChoice
    ,             IFtBodyChoice
{

    //------------------------------------------------------------
    // property
    //------------------------------------------------------------

    private String label_;
    /**
     * A null attribute field means the attribute is absent; makeElement and all three text writers
     * skip null fields instead of writing an empty value.
     */
    private String id_;
    private String xmlLang_;
    /**
     * Raw list of IFtContentMixMixed items in document order, with text and child elements
     * interleaved; because the list is raw, every read casts back to the interface.
     */
    private List   content_ = new ArrayList();

    //------------------------------------------------------------
    // constructor
    //------------------------------------------------------------

    public
    FtWarning()
    {
    }

    /**
     * Delegates to setup(FtWarning), which shares the attribute Strings and calls clone on each
     * content item.
     */
    public
    FtWarning(FtWarning source)
    {
        this.setup(source);
    }

    /**
     * make element-mix instance from rstack.
     *
     * @param   rstack    element stack.
     */
    public
    FtWarning(RStack rstack)
    {
        // Takes the element on top of the stack and pops it, so the caller's stack moves past this
        // warning.
        this.setup(rstack);
    }

    /**
     * Only the document's root element is used, and nothing here checks that it is a warning
     * element.
     */
    public
    FtWarning(Document doc)
    {
        this.setup(doc.getDocumentElement());
    }

    /**
     * make element-mix instance from dom-node.
     *
     * @param   node
     */
    public
    FtWarning(Element node)
    {
        // The node is read as-is; callers should confirm it with isMatch first, because init
        // checks only the children it can recognise.
        this.setup(node);
    }

    /**
     * Converts the file to a URL and reuses the URL loader, so every file goes through the same
     * parse path; parse failures surface as the declared exceptions.
     */
    public
    FtWarning(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(file);
    }

    public
    FtWarning(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(uri);
    }

    public
    FtWarning(URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
    	this.setup(url);
    }

    public
    FtWarning(InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(in);
    }

    public
    FtWarning(InputSource insource)
        throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(insource);
    }

    public
    FtWarning(Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(reader);
    }

    //------------------------------------------------------------
    // method : frame
    //------------------------------------------------------------

    public void
    setup(FtWarning source)
    {
        // Strings are immutable, so sharing the source's attribute references is enough to copy
        // them.
        this.setLabel(source.getLabel());
        this.setId(source.getId());
        this.setXmlLang(source.getXmlLang());
        // Clearing first makes setup replace any content already held instead of appending to it.
        content_.clear();
        for (int ii=0, size=source.content_.size(); ii < size; ++ii) {
            // clone returns Object, so the cast restores the item type; how deep each copy goes is
            // decided by that item's own clone.
            this.addContent((IFtContentMixMixed)source.getContent(ii).clone());
        }
    }

    /**
     * make element-mix instance from document.
     * the root node must be matched with this instance.
     * @param   document
     */
    public void
    setup(Document document)
    {
        this.setup(document.getDocumentElement());
    }

    /**
     * make element-mix instance from dom-node.
     * the node must be matched with this instance.
     * @param   node
     */
    public void
    setup(Element node)
    {
        // No name check happens here; a node that is not a warning still has its attributes and
        // recognisable children read.
        this.init(node);
    }

    /**
     * make element-mix instance from rstack.
     * the top of rstack must be matched with this instance.
     * @param   rstack    element stack.
     */
    public void
    setup(RStack rstack)
    {
        // popElement removes this element from the caller's stack, so the caller's next match
        // starts at the following sibling.
        this.init(rstack.popElement());
    }

    //------------------------------------------------------------
    // method : initializer
    //------------------------------------------------------------

    private void
    init(Element node)
    {
        // A fresh RStack built from the node feeds the matchers below, which consume from it
        // rather than from the caller's stack.
        RStack rstack = new RStack(node);

        label_ = URelaxer.getAttributePropertyAsString(node,"label");
        id_ = URelaxer.getAttributePropertyAsString(node,"id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(node,"xml:lang");
        {
            // Cleared so that calling setup again replaces the previous content.
            content_.clear();
            // Each pass tries the candidates in a fixed order; the first match builds an instance,
            // which consumes its input, and continue restarts at RString, so text and elements may
            // interleave in any order.
            while (true) {
                // Text is tried first on every pass, so a text run between two elements is taken
                // before the next element is tried.
                if (RString.isMatch(rstack)) {
                    IFtContentMixMixed instance = new RString(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtImg.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtImg(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtLink.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtLink(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtJump.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtJump(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtAcronym.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtAcronym(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtStrong.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtStrong(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtCode.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtCode(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtSub.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtSub(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtSup.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtSup(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtEm.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtEm(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtBr.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtBr(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtIcon.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtIcon(rstack);
                    this.addContent(instance);
                        continue;
                }
                if (FtFork.isMatch(rstack)) {
                    IFtContentMixMixed instance = new FtFork(rstack);
                    this.addContent(instance);
                        continue;
                }
                // Reached when no candidate matches the next item; anything still left in the
                // local stack stays unread and raises no error.
                break;
            }
        }
    }

    //------------------------------------------------------------
    // method : clone
    //------------------------------------------------------------

    /**
     * make a copy instance by clone.
     */
    public Object
    clone()
    {
        // Builds the copy through the copy constructor rather than Object.clone, so the content
        // items are cloned one by one and the copy does not share the list.
        return new FtWarning(this);
    }

    //------------------------------------------------------------
    // method : maker
    //------------------------------------------------------------

    /**
     * @param   parent    the parent node.
     */
    public void
    makeElement(Node parent)
    {
        // The parent can be a Document, as makeDocument passes, or any node inside one; either way
        // the new element is created by the owning document.
        Document document = (parent instanceof Document) ? (Document)parent : parent.getOwnerDocument();
        Element node = document.createElement("warning");

        //--- attribute
        if (label_ != null) {
            // Attributes are set only when non-null, so an element loaded without label is written
            // without label.
            URelaxer.setAttributePropertyByString(node,"label",label_);
        }
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(node,"id",id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(node,"xml:lang",xmlLang_);
        }

        //--- child element
        for (int ii=0, size=content_.size(); ii < size; ++ii) {
            IFtContentMixMixed instance = (IFtContentMixMixed)content_.get(ii);
            // Each item appends its own nodes to the new element in list order, which keeps the
            // text and elements interleaved as they were loaded.
            instance.makeElement(node);
        }

        //---
        parent.appendChild(node);
    }

    //------------------------------------------------------------
    // method : loader ( super::
    //     the ordinary resource is loaded as xml,
    //     and is compiled into the new data-instance.
    //------------------------------------------------------------

    /**
     * load file and compile.
     * @param   file      load file.
     */
    public void
    setup(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(file.toURL());
    }

    /**
     * load uri(the file-path-name or url) and compile.
     * @param   uri       the load uri(the file-path-name or url).
     */
    public void
    setup(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        // The parsed document's root goes through setup(Document) into init; if parsing throws,
        // the exception propagates before any field is changed.
        this.setup(UJAXP.getDocument(uri, 0));
    }

    /**
     * load url and compile.
     * @param   url       load url.
     */
    public void
    setup(URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(UJAXP.getDocument(url, 0));
    }

    /**
     * load byte-stream and compile.
     * @param   in        load byte-stream.
     */
    public void
    setup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(UJAXP.getDocument(in, 0));
    }

    /**
     * load input-source and compile.
     * @param   insource  load input-source.
     */
    public void
    setup(InputSource insource)
        throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(UJAXP.getDocument(insource, 0));
    }

    /**
     * load character-stream and compile.
     * @param   reader    load character-stream.
     */
    public void
    setup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(UJAXP.getDocument(reader, 0));
    }

    //------------------------------------------------------------
    // method : exporter ( super::
    //     make the element tree into xml,
    //     and is exported to stream.
    //------------------------------------------------------------

    public Document
    makeDocument()
        throws ParserConfigurationException
    {
        // Given a Document as parent, makeElement appends the warning element directly as the
        // document's root.
        Document document = UJAXP.makeDocument();
        this.makeElement(document);
        return document;
    }

    //------------------------------------------------------------
    // method : property.set ( super::
    //     set acceptable value.
    //------------------------------------------------------------

    /**
     * @desc  set content.
     */
    public void
    setContent(String value)
    {
        // Wraps the string in RString and replaces the whole content list with that single text
        // item.
        this.setContent(new RString(value));
    }

    public void
    addContent(String value)
    {
        // Appends a text item after the existing content instead of replacing it.
        this.addContent(new RString(value));
    }

    public void
    setContentByString(String value)
    {
        this.setContent(new RString(value));
    }

    public void
    addContentByString(String value)
    {
        this.addContent(new RString(value));
    }

    public void
    setContent(Node value)
    {
        // The DOM node is handed to RString, so it is stored as a text item and not as a typed
        // child element.
        this.setContent(new RString(value));
    }

    public void
    addContent(Node value)
    {
        this.addContent(new RString(value));
    }

    //------------------------------------------------------------
    // method : property.get & set
    //------------------------------------------------------------

    public String
    getLabel()
    {
        return label_;
    }

    public void
    setLabel(String label)
    {
        label_ = label;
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

    public IFtContentMixMixed[]
    getContent()
    {
        // Returns a new array, so changing the array does not change content_, although the items
        // themselves are shared.
        IFtContentMixMixed[] values = new IFtContentMixMixed[content_.size()];
        return (IFtContentMixMixed[])content_.toArray(values);
    }

    public void
    setContent(IFtContentMixMixed[] values)
    {
        // Replaces everything: the list is emptied before the new items are appended in array
        // order.
        content_.clear();
        for (int ii=0; ii < values.length; ++ii) {
            this.addContent(values[ii]);
        }
    }

    public void
    setContent(IFtContentMixMixed value)
    {
        content_.clear();
        this.addContent(value);
    }

    public void
    addContent(IFtContentMixMixed value)
    {
        // No null or type check is made; items must be non-null, because makeElement and the text
        // writers call methods on every item.
        content_.add(value);
    }

    public void
    addContent(IFtContentMixMixed[] values)
    {
        for (int ii=0; ii < values.length; ++ii) {
            this.addContent(values[ii]);
        }
    }

    public int
    sizeContent()
    {
        return content_.size();
    }

    public IFtContentMixMixed
    getContent(int ii)
    {
        // Index must lie in 0..sizeContent()-1, otherwise the List throws
        // IndexOutOfBoundsException.
        return (IFtContentMixMixed)content_.get(ii);
    }

    public void
    setContent(int ii, IFtContentMixMixed value)
    {
        content_.set(ii,value);
    }

    public void
    addContent(int ii, IFtContentMixMixed value)
    {
        // Inserts at the index and shifts later items one place right; an index equal to
        // sizeContent() appends.
        content_.add(ii, value);
    }

    public void
    removeContent(int ii)
    {
        content_.remove(ii);
    }

    public void
    removeContent(IFtContentMixMixed value)
    {
        // Removes only the first item that is equal by equals; nothing happens if there is none.
        content_.remove(value);
    }

    public void
    clearContent()
    {
        content_.clear();
    }

    //------------------------------------------------------------
    // method : maker (for optimize
    //------------------------------------------------------------

    public String
    makeTextDocument()
    {
        // Builds the whole element in memory and returns it as a String, which toString also uses.
        StringBuffer buffer = new StringBuffer();
        this.makeTextElement(buffer);
        return new String(buffer);
    }

    public void
    makeTextElement(StringBuffer buffer)
    {
        // The start tag is left open so that this element's attributes, and any attributes
        // contributed by content items, can be appended before the closing bracket.
        buffer.append("<warning");

        //--- attribute
        {
            if (label_ != null) {
                buffer.append(" label=\"");
                // Values sit inside double quotes, so each one is converted with getString and
                // passed through escapeAttrQuot before it is written.
                buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getLabel())));
                buffer.append("\"");
            }
            if (id_ != null) {
                buffer.append(" id=\"");
                buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
                buffer.append("\"");
            }
            if (xmlLang_ != null) {
                buffer.append(" xml:lang=\"");
                buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
                buffer.append("\"");
            }

            //--- attribute of mixed-child-element
            for (int ii=0, size=content_.size(); ii < size; ++ii) {
                // Every content item may add attributes to the still-open start tag; this pass
                // must run before the closing bracket is written.
                IFtContentMixMixed instance = (IFtContentMixMixed)content_.get(ii);
                instance.makeTextAttribute(buffer);
            }
        }

        // An explicit end tag is always written, even with no content: label A alone with an empty
        // list gives <warning label="A"></warning>.
        buffer.append(">");

        //--- child element
        for (int ii=0, size=content_.size(); ii < size; ++ii) {
            IFtContentMixMixed instance = (IFtContentMixMixed)content_.get(ii);
            instance.makeTextElement(buffer);
        }

        buffer.append("</warning>");
    }

    public void
    makeTextElement(Writer buffer)
        throws IOException
    {
        // Same order of steps as the StringBuffer version; an IOException stops the writing and
        // leaves a partial element in the Writer.
        buffer.write("<warning");

        //--- attribute
        {
            if (label_ != null) {
                buffer.write(" label=\"");
                buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getLabel())));
                buffer.write("\"");
            }
            if (id_ != null) {
                buffer.write(" id=\"");
                buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
                buffer.write("\"");
            }
            if (xmlLang_ != null) {
                buffer.write(" xml:lang=\"");
                buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
                buffer.write("\"");
            }

            //--- attribute of mixed-child-element
            for (int ii=0, size=content_.size(); ii < size; ++ii) {
                IFtContentMixMixed instance = (IFtContentMixMixed)content_.get(ii);
                instance.makeTextAttribute(buffer);
            }
        }

        buffer.write(">");

        //--- child element
        for (int ii=0, size=content_.size(); ii < size; ++ii) {
            IFtContentMixMixed instance = (IFtContentMixMixed)content_.get(ii);
            instance.makeTextElement(buffer);
        }

        buffer.write("</warning>");
    }

    public void
    makeTextElement(PrintWriter buffer)
    {
        // PrintWriter methods do not throw IOException, so write errors here can only be found
        // through the writer's checkError.
        buffer.print("<warning");

        //--- attribute
        {
            if (label_ != null) {
                buffer.print(" label=\"");
                buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getLabel())));
                buffer.print("\"");
            }
            if (id_ != null) {
                buffer.print(" id=\"");
                buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
                buffer.print("\"");
            }
            if (xmlLang_ != null) {
                buffer.print(" xml:lang=\"");
                buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
                buffer.print("\"");
            }

            //--- attribute of mixed-child-element
            for (int ii=0, size=content_.size(); ii < size; ++ii) {
                IFtContentMixMixed instance = (IFtContentMixMixed)content_.get(ii);
                instance.makeTextAttribute(buffer);
            }
        }

        buffer.print(">");

        //--- child element
        for (int ii=0, size=content_.size(); ii < size; ++ii) {
            IFtContentMixMixed instance = (IFtContentMixMixed)content_.get(ii);
            instance.makeTextElement(buffer);
        }

        buffer.print("</warning>");
    }

    /**
     * Empty because a warning adds no attributes to an enclosing element's start tag.
     */
    public void
    makeTextAttribute(StringBuffer buffer)
    {
    }

    public void
    makeTextAttribute(Writer buffer)
        throws IOException
    {
    }

    public void
    makeTextAttribute(PrintWriter buffer)
    {
    }

    //------------------------------------------------------------
    // method : xml-option
    //------------------------------------------------------------

    public String 
    getLabelAsString()
    {
        // Goes through the same URelaxer.getString conversion that the text writers use for this
        // attribute.
        return URelaxer.getString(this.getLabel());
    }

    public String 
    getIdAsString()
    {
        return URelaxer.getString(this.getId());
    }

    public String 
    getXmlLangAsString()
    {
        return URelaxer.getString(this.getXmlLang());
    }

    public void 
    setLabelByString(String value)
    {
        // The ByString setters store the string unchanged, since every attribute is already held
        // as a String.
        this.setLabel(value);
    }

    public void 
    setIdByString(String value)
    {
        this.setId(value);
    }

    public void 
    setXmlLangByString(String value)
    {
        this.setXmlLang(value);
    }

    //------------------------------------------------------------
    // method : super
    //------------------------------------------------------------

    public String
    toString()
    {
        // Falls back to Object's toString if building the markup throws, so toString itself does
        // not throw.
        try {
            return this.makeTextDocument();
        } catch (Exception exception) {
            return super.toString();
        }
    }

    //------------------------------------------------------------
    // method : judge-method ( note::
    //     "MATCH" means the dom element (not element-tree) is matched
    //     with the mix or not.
    //------------------------------------------------------------

    /**
     * is dom element matched with this mix or not.
     */
    public static boolean
    isMatch(Element node)
    {
        // The element name is checked first, so elements with any other name are rejected without
        // looking at their children.
        if (URelaxer.isTargetElement(node, "warning") == false) {
            return false;
        }
        // A fresh stack over the node's children is used, so checking never consumes anything from
        // the caller's stack.
        RStack target = new RStack(node);
        boolean $match$ = false;

        //--- leading text, checked once.
        if (RString.isMatch(target)) {
            $match$ = true;
        }

        //--- hungry: consume every matching child element.
        while (true) {
            // Each hungry matcher pops the child it accepts, and continue restarts at FtImg, so
            // the loop runs until no matcher accepts the next child.
            if (FtImg.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else if (FtLink.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else if (FtJump.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else if (FtAcronym.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else if (FtStrong.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else if (FtCode.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else if (FtSub.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else if (FtSup.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else if (FtEm.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else if (FtBr.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else if (FtIcon.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else if (FtFork.isMatchHungry(target)) {
                $match$ = true;
                    continue;
            } else {
                break;
            }
        }
        //--- no more child.
        if (target.isEmptyElement() == false) {
            return false;
        }
        return true;
    }

    /**
     * is dom element in the rstack matched with this mix or not.
     */
    public static boolean
    isMatch(RStack rstack)
    {
        // peekElement does not remove the element; a null result means the stack has no element
        // left to test.
        Element node = rstack.peekElement();
        if (node == null) {
            return false;
        }
        return isMatch(node);
    }

    /**
     * is next dom element in the rstack matched with this mix or not.
     * if matched, pop element from stack.
     */
    public static boolean
    isMatchHungry(RStack stack)
    {
        Element node = stack.peekElement();
        if (node == null) {
            return false;
        }
        // The stack is popped only on success, so a failed test leaves the element in place for
        // the next candidate the caller tries.
        if (isMatch(node)) {
            stack.popElement();
            return true;
        }
        return false;
    }

}
