/*
 * Models a caption element as an object holding optional id and xml:lang attribute values plus an
 * ordered list of mixed inline items, and converts it to and from DOM elements and markup text.
 * Every constructor and parsing entry point funnels into setup, which reaches init with a single
 * Element. init reads the two attributes, then repeatedly asks each candidate item type whether
 * the next position on an RStack matches, building and appending the first match until none does.
 * Output runs the other way: makeElement and the three makeTextElement overloads walk the same
 * list in order, so list order is document order. The static isMatch methods check an element's
 * shape without building a caption object, and isMatchHungry also pops the element from the
 * caller's stack when it matches.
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

public class FtCaption
    implements Serializable, Cloneable
{
    /**
     * Attribute values for id and xml:lang (also on the next line); null means absent, and both
     * makeElement and the text writers skip a null attribute entirely rather than writing an empty
     * one.
     */
    private String id_;
    private String xmlLang_;
    /**
     * Inline items in document order. Entries only enter through the typed addContent and
     * setContent methods, and every reader casts them back to IFtContentMixMixed. The list starts
     * empty, so a caption from the no-argument constructor serializes with no content.
     */
    private List content_   // IFtContentMixMixed
        = new ArrayList();

    public FtCaption ()
    {
    }

    /**
     * Copy constructor; see setup(FtCaption) for how the items are duplicated.
     */
    public FtCaption (FtCaption source)
    {
        setup(source);
    }

    /**
     * Parses the element on top of the stack and removes it, so the caller's stack loses that
     * element.
     */
    public FtCaption (RStack stack)
    {
        setup(stack);
    }

    public FtCaption (Document doc)
    {
        setup(doc.getDocumentElement());
    }

    public FtCaption (Element element)
    {
        setup(element);
    }

    /**
     * The File, URI, URL, stream, InputSource and Reader constructors parse a whole document and
     * read its root element, passing parse and I/O failures on to the caller.
     */
    public FtCaption (File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(file);
    }

    public FtCaption (String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(uri);
    }

    public FtCaption (URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(url);
    }

    public FtCaption (InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(in);
    }

    public FtCaption (InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(is);
    }

    public FtCaption (Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(reader);
    }

    /**
     * Replaces this object's state with a copy of source. The attributes are copied by reference,
     * and the content list is cleared and refilled in the same order with each item's clone()
     * result, so later edits to the source's list do not reach this one.
     */
    public void setup (FtCaption source)
    {
        this.setId(source.getId());
        this.setXmlLang(source.getXmlLang());
        this.content_.clear();
        for (int i = 0, size = source.content_.size(); i < size; i ++)
        {
            this.addContent((IFtContentMixMixed)source.getContent(i).clone());
        }
    }

    public void setup (Document doc)
    {
        setup(doc.getDocumentElement());
    }

    /**
     * init does not check the element name, so isMatch is where a caller can confirm the element's
     * shape before parsing.
     */
    public void setup (Element element)
    {
        init(element);
    }

    /**
     * Pops the top element, so the stack advances past this caption; init's loop depends on the
     * item types' RStack constructors behaving the same way, as FtCode's does.
     */
    public void setup (RStack stack)
    {
        init(stack.popElement());
    }

    /**
     * Fills every field from element, overwriting any previous attributes and content.
     */
    private void init (Element element)
    {
        // All the item constructors below are handed this same RStack, so its position is shared
        // across the whole loop.
        RStack stack = new RStack(element);

        {
            this.id_ = URelaxer.getAttributePropertyAsString(element, "id");
        }
        {
            this.xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        }
        {
            // Greedy first-match loop: the candidate types are tried in a fixed order, and the
            // first whose isMatch accepts the current position is constructed and appended before
            // the scan restarts from RString. For example, text followed by a code element and
            // more text yields three items, RString, FtCode and RString, provided each constructor
            // consumes what it matched. The loop ends at the first position no candidate accepts.
            this.content_.clear();
            IFtContentMixMixed value;
            while (true)
            {
                if (RString.isMatch(stack))
                {
                    value = new RString(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtImg.isMatch(stack))
                {
                    value = new FtImg(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtLink.isMatch(stack))
                {
                    value = new FtLink(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtJump.isMatch(stack))
                {
                    value = new FtJump(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtAcronym.isMatch(stack))
                {
                    value = new FtAcronym(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtStrong.isMatch(stack))
                {
                    value = new FtStrong(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtCode.isMatch(stack))
                {
                    value = new FtCode(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtSub.isMatch(stack))
                {
                    value = new FtSub(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtSup.isMatch(stack))
                {
                    value = new FtSup(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtEm.isMatch(stack))
                {
                    value = new FtEm(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtBr.isMatch(stack))
                {
                    value = new FtBr(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtIcon.isMatch(stack))
                {
                    value = new FtIcon(stack);
                    this.addContent(value);
                    continue;
                }
                if (FtFork.isMatch(stack))
                {
                    value = new FtFork(stack);
                    this.addContent(value);
                    continue;
                }
                // No candidate matched, so the loop stops and anything still on the stack is left
                // unread.
                break;
            }
        }
    }

    /**
     * Returns a separate FtCaption built through the copy constructor, with cloned items.
     */
    public Object clone ()
    {
        return new FtCaption(this);
    }

    /**
     * Builds a caption element in parent's document and appends it as parent's last child; a
     * Document parent receives the caption directly.
     */
    public void makeElement (Node parent)
    {
        Document doc;
        // A Document has no owner document of its own, so it must serve as the node factory
        // itself; any other node supplies its owner document.
        if (parent instanceof Document)
        {
            doc = (Document)parent;
        }
        else
        {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("caption");
        if (this.id_ != null)
        {
            URelaxer.setAttributePropertyByString(element, "id", this.id_);
        }
        if (this.xmlLang_ != null)
        {
            URelaxer.setAttributePropertyByString(element, "xml:lang", this.xmlLang_);
        }
        // Each item appends its own nodes under the new element in list order, all before the
        // element is attached to parent.
        IFtContentMixMixed value;
        for (int i = 0, size = this.content_.size(); i < size; i ++)
        {
            value = (IFtContentMixMixed)this.content_.get(i);
            value.makeElement(element);
        }
        parent.appendChild(element);
    }

    /**
     * Converts the file to a URL and parses it through setup(URL).
     */
    public void setup (File file)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(file.toURL());
    }

    /**
     * The string is passed to UJAXP as a URI, and the root element of the parsed document is then
     * read through setup(Document).
     */
    public void setup (String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup (URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup (InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup (InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup (Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Creates an empty document through UJAXP and places this caption in it as its top-level
     * element.
     */
    public Document makeDocument ()
        throws ParserConfigurationException
    {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return (doc);
    }

    /**
     * The String, by-string and Node setters replace the whole list with a single RString item;
     * the matching add methods append one RString instead.
     */
    public void setContent (String value)
    {
        this.setContent(new RString(value));
    }

    public void addContent (String value)
    {
        this.addContent(new RString(value));
    }

    public void setContentByString (String value)
    {
        this.setContent(new RString(value));
    }

    public void addContentByString (String value)
    {
        this.addContent(new RString(value));
    }

    public void setContent (Node value)
    {
        this.setContent(new RString(value));
    }

    public void addContent (Node value)
    {
        this.addContent(new RString(value));
    }

    public String getId ()
    {
        return (this.id_);
    }

    public void setId (String id)
    {
        this.id_ = id;
    }

    public String getXmlLang ()
    {
        return (this.xmlLang_);
    }

    public void setXmlLang (String xmlLang)
    {
        this.xmlLang_ = xmlLang;
    }

    /**
     * Returns a new array of the current items; reordering or replacing array slots leaves the
     * list unchanged, though the item objects themselves are shared.
     */
    public IFtContentMixMixed[] getContent ()
    {
        IFtContentMixMixed[] array = new IFtContentMixMixed[this.content_.size()];
        return ((IFtContentMixMixed[])this.content_.toArray(array));
    }

    /**
     * Clears first and then appends each array element in order, so the list ends up holding
     * exactly the array's items.
     */
    public void setContent (IFtContentMixMixed[] content)
    {
        this.content_.clear();
        for (int i = 0; i < content.length; i ++)
        {
            this.addContent(content[i]);
        }
    }

    public void setContent (IFtContentMixMixed content) {
        this.content_.clear();
        this.addContent(content);
    }

    public void addContent (IFtContentMixMixed content)
    {
        this.content_.add(content);
    }

    public void addContent (IFtContentMixMixed[] content)
    {
        for (int i = 0; i < content.length; i ++)
        {
            this.addContent(content[i]);
        }
    }

    public int sizeContent ()
    {
        return (this.content_.size());
    }

    public IFtContentMixMixed getContent (int index)
    {
        return ((IFtContentMixMixed)this.content_.get(index));
    }

    /**
     * Replaces the item at index; valid indices run from 0 to sizeContent()-1, and any other index
     * makes the list throw IndexOutOfBoundsException.
     */
    public void setContent (int index, IFtContentMixMixed content)
    {
        this.content_.set(index, content);
    }

    /**
     * Insertion also accepts index equal to sizeContent(), which appends at the end.
     */
    public void addContent (int index, IFtContentMixMixed content)
    {
        this.content_.add(index, content);
    }

    public void removeContent (int index)
    {
        this.content_.remove(index);
    }

    /**
     * Removes only the first entry that equals content; an absent item leaves the list unchanged.
     */
    public void removeContent (IFtContentMixMixed content)
    {
        this.content_.remove(content);
    }

    public void clearContent ()
    {
        this.content_.clear();
    }

    /**
     * Renders the caption as markup text through the StringBuffer writer.
     */
    public String makeTextDocument ()
    {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return (new String(buffer));
    }

    /**
     * Writes the start tag with any present attributes, lets every item add attributes to it
     * through makeTextAttribute, and closes it with >. It then writes every item's element text
     * and the end tag. With id "c1", no xml:lang and one FtCode holding "x", the output is
     * <caption id="c1"><code>x</code></caption>, since FtCode contributes no attributes.
     */
    public void makeTextElement (StringBuffer buffer)
    {
        buffer.append("<caption");
        if (this.id_ != null)
        {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
            buffer.append("\"");
        }
        if (this.xmlLang_ != null)
        {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
            buffer.append("\"");
        }
        {
            // This pass must run before > is written, because anything an item appends here lands
            // inside the caption's start tag.
            IFtContentMixMixed value;
            for (int i = 0, size = this.content_.size(); i < size; i ++)
            {
                value = (IFtContentMixMixed)this.content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        buffer.append(">");
        IFtContentMixMixed value;
        for (int i = 0, size = this.content_.size(); i < size; i ++)
        {
            value = (IFtContentMixMixed)this.content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.append("</caption>");
    }

    /**
     * Produces the same output as the StringBuffer version on a Writer; an IOException from the
     * writer or from an item stops the output partway.
     */
    public void makeTextElement (Writer buffer)
        throws IOException
    {
        buffer.write("<caption");
        if (this.id_ != null)
        {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
            buffer.write("\"");
        }
        if (this.xmlLang_ != null)
        {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
            buffer.write("\"");
        }
        {
            IFtContentMixMixed value;
            for (int i = 0, size = this.content_.size(); i < size; i ++)
            {
                value = (IFtContentMixMixed)this.content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        buffer.write(">");
        IFtContentMixMixed value;
        for (int i = 0, size = this.content_.size(); i < size; i ++)
        {
            value = (IFtContentMixMixed)this.content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.write("</caption>");
    }

    /**
     * Produces the same output again on a PrintWriter, which records write errors in its own error
     * flag instead of throwing.
     */
    public void makeTextElement (PrintWriter buffer)
    {
        buffer.print("<caption");
        if (this.id_ != null)
        {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getId())));
            buffer.print("\"");
        }
        if (this.xmlLang_ != null)
        {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getXmlLang())));
            buffer.print("\"");
        }
        {
            IFtContentMixMixed value;
            for (int i = 0, size = this.content_.size(); i < size; i ++)
            {
                value = (IFtContentMixMixed)this.content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        buffer.print(">");
        IFtContentMixMixed value;
        for (int i = 0, size = this.content_.size(); i < size; i ++)
        {
            value = (IFtContentMixMixed)this.content_.get(i);
            value.makeTextElement(buffer);
        }
        buffer.print("</caption>");
    }

    /**
     * Adds nothing to an enclosing start tag; the caption's attributes are written only in its own
     * start tag.
     */
    public void makeTextAttribute (StringBuffer buffer)
    {

    }

    public void makeTextAttribute (Writer buffer)
        throws IOException
    {

    }

    public void makeTextAttribute (PrintWriter buffer)
    {

    }

    /**
     * The AsString getters pass the stored value through URelaxer.getString, the same conversion
     * the text writers apply.
     */
    public String getIdAsString ()
    {
        return (URelaxer.getString(this.getId()));
    }

    public String getXmlLangAsString ()
    {
        return (URelaxer.getString(this.getXmlLang()));
    }

    public void setIdByString (String string)
    {
        this.setId(string);
    }

    public void setXmlLangByString (String string)
    {
        this.setXmlLang(string);
    }

    /**
     * Returns the markup text, or Object's default form if building it throws.
     */
    public String toString ()
    {
        try
        {
            return (makeTextDocument());
        } catch (Exception e)
        {
            return (super.toString());
        }
    }

    /**
     * Checks that element is a caption whose children fit the content model. The name must match,
     * an RString test is run, and then the loop lets each inline type consume one matching element
     * at a time from a local RStack. The element matches only when that stack is empty afterwards,
     * so a single unrecognised child makes the whole check fail.
     */
    public static boolean isMatch (Element element)
    {
        if (! URelaxer.isTargetElement(element, "caption"))
        {
            return (false);
        }
        RStack target = new RStack(element);
            boolean $match$ = false;
            {
                if (RString.isMatch(target))
                {
                    $match$ = true;
                }
            }
            // Each successful hungry match pops one element and restarts the scan from FtImg; the
            // loop exits once no type accepts the next element.
            loop:
            while (true)
            {
                if (FtImg.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                if (FtLink.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                if (FtJump.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                if (FtAcronym.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                if (FtStrong.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                if (FtCode.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                if (FtSub.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                if (FtSup.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                if (FtEm.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                if (FtBr.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                if (FtIcon.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                if (FtFork.isMatchHungry(target))
                {
                    $match$ = true;
                    continue loop;
                }
                break;
            }
        // Whatever is left on the stack fitted none of the allowed types, so the caption is
        // rejected.
        if (! (target.isEmptyElement()))
        {
            return (false);
        }
        return (true);
    }

    /**
     * Tests the stack's top element without removing it; an empty stack, which peeks as null,
     * never matches.
     */
    public static boolean isMatch (RStack stack)
    {
        Element element = stack.peekElement();
        if (null == element)
        {
            return (false);
        }
        return (isMatch(element));
    }

    /**
     * Works like isMatch(RStack) but pops the element on success, so a caller's loop advances past
     * each accepted caption.
     */
    public static boolean isMatchHungry (RStack stack)
    {
        Element element = stack.peekElement();
        if (null == element)
        {
            return (false);
        }
        if (isMatch(element))
        {
            stack.popElement();
            return (true);
        }
        return (false);
    }

}
