/*
 * Holds one "legal" element as an editable object: optional id and xml:lang attribute values plus
 * an ordered list of content items, which on parsing are text wrapped in RString or one of twelve
 * Ft element classes. Input arrives through the constructors and setup overloads. The file, URL,
 * URI, stream, source and reader forms parse into a DOM Document, take its root element, and hand
 * it to init, which fills the fields from an RStack over that element. Output leaves as DOM
 * through makeElement or makeDocument, or as markup text through the makeTextElement overloads.
 * The static isMatch and isMatchHungry methods test whether an element has this shape without
 * building an object, and a parent's parsing loop calls them before constructing from a shared
 * stack.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.File;
import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cloning goes through the copy constructor, so a clone gets its own copies of every content item,
 * not a shared list.
 */
public class FtLegal
    implements Serializable, Cloneable
{

     /**
      * Value of the id attribute; null means the attribute is absent, and both DOM and text output
      * then leave it out.
      */
     private String id_;
     /**
      * Value of the xml:lang attribute, under the same rule as id_ that null means absent.
      */
     private String xmlLang_;

     /**
      * Raw list in document order whose elements are all IFtContentMixMixed, because every add and
      * set path either takes that type or wraps a String or Node in an RString; every output
      * method walks it in this order.
      */
     private List content_ = new ArrayList();

    public FtLegal()
    {
    }   //-- void FtLegal()

    public FtLegal(
        FtLegal source
    )
    {
        setup(source);
    }   //-- void FtLegal( FtLegal )

    public FtLegal(
        RStack stack
    )
    {
        // Consumes the next element from the caller's stack without testing it, so callers test
        // isMatch(stack) first, as init does for each child class.
        setup(stack);
    }   //-- void FtLegal( RStack )

    public FtLegal(
        org.w3c.dom.Document doc
    )
    {
        // Only the document's root element is read.
        setup(doc.getDocumentElement());
    }   //-- void FtLegal( org.w3c.dom.Document )

    public FtLegal(
        org.w3c.dom.Element element
    )
    {
        setup(element);
    }   //-- void FtLegal( org.w3c.dom.Element )

    public FtLegal(
        File file
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        setup(file);
    }   //-- void FtLegal( File )

    public FtLegal(
        String uri
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        setup(uri);
    }   //-- void FtLegal( String )

    public FtLegal(
        java.net.URL url
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        setup(url);
    }   //-- void FtLegal( java.net.URL )

    public FtLegal(
        java.io.InputStream in
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        setup(in);
    }   //-- void FtLegal( java.io.InputStream )

    public FtLegal(
        org.xml.sax.InputSource is
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        setup(is);
    }   //-- void FtLegal( org.xml.sax.InputSource )

    public FtLegal(
        Reader reader
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        setup(reader);
    }   //-- void FtLegal( Reader )

    public void setup(
        FtLegal source
    )
    {
        // Strings are immutable, so sharing the source's attribute values is enough, and only
        // content items need copying.
        setId(source.getId());
        setXmlLang(source.getXmlLang());

        // Clearing first makes setup replace any content this object already had instead of
        // appending to it.
        content_.clear();
        int size = source.content_.size();
        for (int i = 0; i < size; i++) {
            // Each item is cloned so that later edits on one object do not reach the other; the
            // cast relies on each item's clone returning an IFtContentMixMixed.
            addContent((IFtContentMixMixed)(source.getContent(i).clone()));
        }
    }   //-- void setup( FtLegal )

    public void setup(
        org.w3c.dom.Document doc
    )
    {
        setup(doc.getDocumentElement());
    }   //-- void setup( org.w3c.dom.Document )

    public void setup(
        org.w3c.dom.Element element
    )
    {
        init(element);
    }   //-- void setup( org.w3c.dom.Element )

    public void setup(
        RStack stack
    )
    {
        // Takes the element off the caller's stack, so that stack moves past it.
        init(stack.popElement());
    }   //-- void setup( RStack )

    private void init(
        org.w3c.dom.Element element
    )
    {
        // The content alternatives below read from this new stack built from the element, not from
        // any stack the caller passed in.
        RStack stack = new RStack(element);

        // Both attributes are read again on every call, so setup on an existing object overwrites
        // the earlier values.
        id_                        = URelaxer.getAttributePropertyAsString(element,"id");
        xmlLang_                   = URelaxer.getAttributePropertyAsString(element,"xml:lang");

        content_.clear();

        // Each pass tries the alternatives in the order written and builds the first one that
        // matches, which consumes from the stack. The loop ends at the first position where none
        // of them matches, and anything left after that point is not read.
        for (;;) {
            if (RString.isMatch(stack)) {
                this.addContent(new RString(stack)); continue;
            } else if (FtImg.isMatch(stack)) {
                this.addContent(new FtImg(stack)); continue;
            } else if (FtLink.isMatch(stack)) {
                this.addContent(new FtLink(stack)); continue;
            } else if (FtJump.isMatch(stack)) {
                this.addContent(new FtJump(stack)); continue;
            } else if (FtAcronym.isMatch(stack)) {
                this.addContent(new FtAcronym(stack)); continue;
            } else if (FtStrong.isMatch(stack)) {
                this.addContent(new FtStrong(stack)); continue;
            } else if (FtCode.isMatch(stack)) {
                this.addContent(new FtCode(stack)); continue;
            } else if (FtSub.isMatch(stack)) {
                this.addContent(new FtSub(stack)); continue;
            } else if (FtSup.isMatch(stack)) {
                this.addContent(new FtSup(stack)); continue;
            } else if (FtEm.isMatch(stack)) {
                this.addContent(new FtEm(stack)); continue;
            } else if (FtBr.isMatch(stack)) {
                this.addContent(new FtBr(stack)); continue;
            } else if (FtIcon.isMatch(stack)) {
                this.addContent(new FtIcon(stack)); continue;
            } else if (FtFork.isMatch(stack)) {
                this.addContent(new FtFork(stack)); continue;
            } else {
                break;
            }
        }
    }   //-- void init( org.w3c.dom.Element )

    public Object clone()
    {
        // A deep copy of the content list, through setup(FtLegal).
        FtLegal obj = new FtLegal(this);
        return obj;
    }   //-- Object clone()

    public void makeElement(
        org.w3c.dom.Node parent
    )
    {
        org.w3c.dom.Document doc;
    
        // A Document has no owner document, so it is used directly; any other node supplies the
        // document that must create the new element.
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document) parent;
        } else {
            doc = parent.getOwnerDocument();        
        }
    
        org.w3c.dom.Element element = doc.createElement("legal");

        // Null attributes are skipped, so an absent attribute stays absent in the DOM.
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element,"id",id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
        }
        {
            // Each child appends its own DOM under the new element, in list order.
            int size = content_.size();
            for (int i = 0; i < size; i++) {
                IFtContentMixMixed value = (IFtContentMixMixed)content_.get(i);
                value.makeElement(element);
            }
        }
        // The element is attached to parent only after its attributes and children are complete.
        parent.appendChild(element);        
    }   //-- void makeElement( org.w3c.dom.Node )

    public void setup(
        java.io.File file
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        // The file goes through the URL overload, so a file and its URL parse the same way.
        setup(file.toURL());
    }   //-- void setup( java.io.File )

    public void setup(
        String uri
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        // Parses the URI into a DOM Document and then continues as setup(Document); parse and I/O
        // failures surface as the declared exceptions, and the fields are not touched before
        // parsing succeeds.
        setup(UJAXP.getDocument(uri,0));
    }   //-- void setup( String )

    public void setup(
        java.net.URL url
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        setup(UJAXP.getDocument(url,0));
    }   //-- void setup( java.net.URL )

    public void setup(
        java.io.InputStream in
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        setup(UJAXP.getDocument(in,0));
    }   //-- void setup( java.io.InputStream )

    public void setup(
        org.xml.sax.InputSource is
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        setup(UJAXP.getDocument(is,0));
    }   //-- void setup( org.xml.sax.InputSource )

    public void setup(
        Reader reader
    )
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
    {
        setup(UJAXP.getDocument(reader,0));
    }   //-- void setup( Reader )

    public org.w3c.dom.Document makeDocument()
        throws javax.xml.parsers.ParserConfigurationException
    {
        // The new document starts empty, so makeElement attaches legal as its root, because the
        // parent passed to it is the Document itself.
        org.w3c.dom.Document doc = UJAXP.makeDocument();

        makeElement(doc);
        return doc;
    }   //-- org.w3c.dom.Document makeDocument()

    public void setContent(
        String value
    )
    {
        // Replaces all content with a single text item.
        setContent(new RString(value));
    }   //-- void setContent( String )

    public void addContent(
        String value
    )
    {
        // Appends one text item after the existing content.
        addContent(new RString(value));
    }   //-- void addContent( String )

    public void setContentByString(
        String value
    )
    {
        // Behaves the same as setContent(String).
        setContent(new RString(value));
    }   //-- void setContentByString( String )

    public void addContentByString(
        String value
    )
    {
        addContent(new RString(value));
    }   //-- void addContentByString( String )

    public void setContent(
        org.w3c.dom.Node value
    )
    {
        // The node is wrapped in an RString rather than stored as a node.
        setContent(new RString(value));
    }   //-- void setContent( org.w3c.dom.Node )

    public void addContent(
        org.w3c.dom.Node value
    )
    {
        addContent(new RString(value));
    }   //-- void addContent( org.w3c.dom.Node )

    public String getId()
    {
        return id_;
    }   //-- String getId()

    public void setId(
        String id
    )
    {
        this.id_ = id;
    }   //-- void setId( String )

    public String getXmlLang()
    {
        return xmlLang_;
    }   //-- String getXmlLang()

    public void setXmlLang(
        String xmlLang
    )
    {
        this.xmlLang_ = xmlLang;
    }   //-- void setXmlLang( String )

    public IFtContentMixMixed[] getContent()
    {
        IFtContentMixMixed[] array = new IFtContentMixMixed[content_.size()];
        // toArray fills the presized array, so the caller gets a snapshot; changing the array does
        // not change content_, though the items themselves are shared.
        return (IFtContentMixMixed[]) (IFtContentMixMixed[]) content_.toArray(array);
    }   //-- IFtContentMixMixed[] getContent()

    public void setContent(
        IFtContentMixMixed[] content
    )
    {
        // Replaces the list with the array's items in order; an empty array leaves no content.
        content_.clear();
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }   //-- void setContent( IFtContentMixMixed* )

    public void setContent(
        IFtContentMixMixed content
    )
    {
        // Leaves exactly one item.
        content_.clear(); addContent(content);
    }   //-- void setContent( IFtContentMixMixed )

    public void addContent(
        IFtContentMixMixed content
    )
    {
        // No null or duplicate check is made, so the same item may appear more than once.
        content_.add(content);
    }   //-- void addContent( IFtContentMixMixed )

    public void addContent(
        IFtContentMixMixed[] content
    )
    {
        for (int i = 0; i < content.length; i++) {
            addContent(content[i]);
        }
    }   //-- void addContent( IFtContentMixMixed* )

    public int sizeContent()
    {
        return content_.size();
    }   //-- int sizeContent()

    public IFtContentMixMixed getContent(
        int index
    )
    {
        // An index outside 0 to sizeContent()-1 throws IndexOutOfBoundsException from List.get.
        return (IFtContentMixMixed) (IFtContentMixMixed)content_.get(index);
    }   //-- IFtContentMixMixed getContent( int )

    public void setContent(
        int index,
        IFtContentMixMixed content
    )
    {
        // Replaces the item at an existing index; the index must lie between 0 and size-1.
        content_.set(index, content);
    }   //-- void setContent( int, IFtContentMixMixed )

    public void addContent(
        int index,
        IFtContentMixMixed content
    )
    {
        // Index may range from 0 to size inclusive, and later items shift one place right.
        content_.add(index, content);
    }   //-- void addContent( int, IFtContentMixMixed )

    public void removeContent(
        int index
    )
    {
        // Later items shift one place left, so indexes taken before the call go stale.
        content_.remove(index);
    }   //-- void removeContent( int )

    public void removeContent(
        IFtContentMixMixed content
    )
    {
        // Removes only the first item equal to content by equals, and does nothing if there is
        // none.
        content_.remove(content);
    }   //-- void removeContent( IFtContentMixMixed )

    public void clearContent()
    {
        content_.clear(); return;
    }   //-- void clearContent()

    public String makeTextDocument()
    {
        StringBuffer buffer = new StringBuffer();

        makeTextElement(buffer);
        return new String(buffer);
    }   //-- String makeTextDocument()

    public void makeTextElement(
        StringBuffer buffer
    )
    {
        // Writes the start tag and the attributes, then lets each child add attribute text of its
        // own before the tag is closed, and then writes each child's markup inside the element.
        // With both attributes null and no content, the result is <legal></legal>.
        buffer.append("<");
        buffer.append("legal");
    {
        if (id_ != null) {
            buffer.append(" id=\"");
            // Values are escaped for a double-quoted attribute, which matches the quote written
            // around them.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        {
            int size = content_.size();
            int i = 0;
            for (; i < size; i++) {
                IFtContentMixMixed obj = (IFtContentMixMixed) content_.get(i);

                // Every child gets this hook before the start tag is closed, so any attribute text
                // a child writes lands on legal's tag.
                obj.makeTextAttribute(buffer);
            }
        }
    }
        buffer.append(">");
    {
        int size = content_.size();
        int i = 0;
        for (; i < size; i++) {
            IFtContentMixMixed obj = (IFtContentMixMixed) content_.get(i);

            // Second pass over the same list: each child now writes its own markup as content.
            obj.makeTextElement(buffer);
        }
    }
        // The end tag is always written, so empty content still gives an open and close pair,
        // never a self-closing tag.
        buffer.append("</");
        buffer.append("legal");
        buffer.append(">");
        return;
    }   //-- void makeTextElement( StringBuffer )

    public void makeTextElement(
        java.io.Writer buffer
    )
        throws java.io.IOException
    {
        // Produces the same text as the StringBuffer overload, but the IOExceptions from the
        // Writer propagate to the caller.
        buffer.write("<");
        buffer.write("legal");
    {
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
        {
            int size = content_.size();
            int i = 0;
            for (; i < size; i++) {
                IFtContentMixMixed obj = (IFtContentMixMixed) content_.get(i);

                obj.makeTextAttribute(buffer);
            }
        }
    }
        buffer.write(">");
    {
        int size = content_.size();
        int i = 0;
        for (; i < size; i++) {
            IFtContentMixMixed obj = (IFtContentMixMixed) content_.get(i);

            obj.makeTextElement(buffer);
        }
    }
        buffer.write("</");
        buffer.write("legal");
        buffer.write(">");
        return;
    }   //-- void makeTextElement( java.io.Writer )

    public void makeTextElement(
        java.io.PrintWriter buffer
    )
    {
        // The same output again; PrintWriter does not throw on write errors, so a caller has to
        // use checkError to see them.
        buffer.print("<");
        buffer.print("legal");
    {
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
        {
            int size = content_.size();
            int i = 0;
            for (; i < size; i++) {
                IFtContentMixMixed obj = (IFtContentMixMixed) content_.get(i);

                obj.makeTextAttribute(buffer);
            }
        }
    }
        buffer.print(">");
    {
        int size = content_.size();
        int i = 0;
        for (; i < size; i++) {
            IFtContentMixMixed obj = (IFtContentMixMixed) content_.get(i);

            obj.makeTextElement(buffer);
        }
    }
        buffer.print("</");
        buffer.print("legal");
        buffer.print(">");
        return;
    }   //-- void makeTextElement( java.io.PrintWriter )

    /**
     * legal adds nothing to an enclosing start tag, so this hook writes nothing.
     */
    public void makeTextAttribute(
        StringBuffer buffer
    )
    {
    }   //-- void makeTextAttribute( StringBuffer )

    /**
     * Writes nothing, as the StringBuffer overload does.
     */
    public void makeTextAttribute(
        java.io.Writer buffer
    )
        throws java.io.IOException
    {
    }   //-- void makeTextAttribute( java.io.Writer )

    /**
     * Writes nothing, as the other overloads do.
     */
    public void makeTextAttribute(
        java.io.PrintWriter buffer
    )
    {
    }   //-- void makeTextAttribute( java.io.PrintWriter )

    public String getIdAsString()
    {
        // The stored value goes through URelaxer.getString before it is returned.
        return URelaxer.getString(getId());
    }   //-- String getIdAsString()

    public String getXmlLangAsString()
    {
        return URelaxer.getString(getXmlLang());
    }   //-- String getXmlLangAsString()

    public void setIdByString(
        String string
    )
    {
        // The string is stored exactly as given.
        setId(      string);
    }   //-- void setIdByString( String )

    public void setXmlLangByString(
        String string
    )
    {
        setXmlLang( string);
    }   //-- void setXmlLangByString( String )

    public String toString()
    {
    // If rendering throws, the method falls back to Object's default class-and-hash text instead
    // of passing the exception on.
    try {
        return makeTextDocument();
    } catch (Exception e) {
    }
        return super.toString();
    }   //-- String toString()

    public static boolean isMatch(
        org.w3c.dom.Element element
    )
    {
        // The name check runs first, so an element with any other name is rejected before its
        // content is examined.
        if (!URelaxer.isTargetElement(element,"legal")) {
            return false;
        }
        // Matching works on its own stack, so the element is only inspected and is not consumed
        // from any caller's stack.
        RStack target = new RStack(element);
        boolean $match$;

        $match$ = false;

            // A leading text item is tried once, before the loop over the element alternatives.
            if (RString.isMatch(target)) {
                $match$ = true;
            }
        // Each hungry test pops an element only when it accepts it, so the loop keeps consuming
        // while any alternative matches, in any order and any number of times.
        for (;;) {
            if (FtImg.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            if (FtLink.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            if (FtJump.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            if (FtAcronym.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            if (FtStrong.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            if (FtCode.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            if (FtSub.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            if (FtSup.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            if (FtEm.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            if (FtBr.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            if (FtIcon.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            if (FtFork.isMatchHungry(target)) {
                $match$ = true; continue;
            }
            break;
        }
    
        // The result rests on this check of what remains in target after the alternatives have
        // consumed what they accept.
        if (!target.isEmptyElement()) {
            return false;
        }
        return true;
    }   //-- boolean isMatch( org.w3c.dom.Element )

    public static boolean isMatch(
        RStack stack
    )
    {
        // A peek does not consume, so this test leaves the stack unchanged either way.
        org.w3c.dom.Element element = stack.peekElement();

        // When there is no element at the top of the stack, the result is false.
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }   //-- boolean isMatch( RStack )

    public static boolean isMatchHungry(
        RStack stack
    )
    {
        org.w3c.dom.Element element = stack.peekElement();

        if (element == null) {
            return false;
        }
        // The stack is popped only on success, so a failed test leaves the stack as it was for the
        // next alternative.
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }   //-- boolean isMatchHungry( RStack )

}
