/*
 * Models a table element with id and xml:lang attributes, an optional caption and a list of rows,
 * and converts it between DOM, parsed XML sources and text markup. All input overloads lead into
 * init, either by UJAXP parsing followed by taking the document root, or by popping the next
 * element off an RStack. init reads the caption before the rows, and makeElement, makeTextElement
 * and isMatch keep that same caption-then-rows order, so a written table can be read back. The
 * static isMatch family checks the shape, including the rule of at least one row, without building
 * anything.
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

public class FtTable
    implements
    Serializable,
    Cloneable,
    IFtFlowMixed,
    IFtFlowMixedChoice,
    IFtBodyChoice,
    IFtSectionChoice
{
    /**
     * Value of the id attribute; null means it is absent and is left out of the output.
     */
    private   String                     id_;
    private   String                     xmlLang_;
    /**
     * Optional first child; null means no caption is written.
     */
    private   FtCaption                  caption_;
    /**
     * Raw list that holds FtTr rows in document order; the accessors cast each entry to FtTr.
     */
    private   List                       tr_ = new ArrayList();
    
    public FtTable() {}
    
    public FtTable(FtTable source)
    { setup (source); }
    
    /**
     * Pops one element from the caller's stack by way of setup.
     */
    public FtTable(RStack stack)
    { setup (stack); }
    
    public FtTable(Document doc) {
        // Only the root element of the document is read.
        Element element = (Element) doc.getDocumentElement();
        setup (element);
    }
    
    public FtTable(Element element)
    { setup (element); }
    
    public FtTable(File is)
        throws IOException, SAXException, ParserConfigurationException
    { setup (is); }
    
    public FtTable(String uri)
        throws IOException, SAXException, ParserConfigurationException
    { setup (uri); }
    
    public FtTable(URL url)
        throws IOException, SAXException, ParserConfigurationException
    { setup (url); }
    
    public FtTable(InputStream is)
        throws IOException, SAXException, ParserConfigurationException
    { setup (is); }
    
    public FtTable(InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    { setup (is); }
    
    public FtTable(Reader is)
        throws IOException, SAXException, ParserConfigurationException
    { setup (is); }
    
    public void setup (FtTable source)
    {
        setId (source.getId());
        setXmlLang (source.getXmlLang());
        // The caption is deep-copied only when the source has one.
        if (source.caption_ != null)
            setCaption ((FtCaption) source.getCaption().clone());
        // Rows are cleared and then refilled with clones, so the copy shares no FtTr object with
        // the source.
        tr_.clear();
        int size1 = source.tr_.size();
        for (int i = 0; i < size1; i++)
        {
            addTr ((FtTr) source.getTr (i).clone());
        }
    }
    
    public void setup (Document doc)
    {
        Element element = (Element) doc.getDocumentElement();
        setup (element);
    }
    
    public void setup (Element element)
    {
        init (element);
    }
    
    public void setup (RStack stack)
    {
        // Pops, so the caller's stack moves past this table.
        Element element = stack.popElement();
        init (element);
    }
    
    private void init(Element element) {
        // A separate stack over this element's children, which leaves the caller's stack
        // untouched.
        RStack stack = new RStack(element);
        id_ = (String) URelaxer.getAttributePropertyAsString (element, "id");
        xmlLang_ =
            (String) URelaxer.getAttributePropertyAsString (element,
                                                               "xml:lang");
        
        // A caption is taken only in first position, before any row.
        if (FtCaption.isMatch (stack)) {
            setCaption (new FtCaption(stack));
        }
        // Rows are read while the next child is an FtTr. The loop relies on new FtTr(stack)
        // removing that child, as this class's own RStack constructor does through setup. It stops
        // at the first child that is not a row.
        tr_.clear();
        while (FtTr.isMatch(stack)) addTr (new FtTr(stack));
    }
    
    public Object clone()
        { return (new FtTable (this)); }
    
    public void makeElement (Node parent)
    {
        Document doc;
        // A Document is its own factory; any other node supplies its owner document to create the
        // element.
        if (parent instanceof Document)
            doc = (Document) parent;
        else
            doc = parent.getOwnerDocument();
        Element element = doc.createElement ("table");
        if (id_ != null)
            URelaxer.setAttributePropertyByString (element, "id", id_);
        if (xmlLang_ != null)
            URelaxer.setAttributePropertyByString (element,
                                                                "xml:lang",
                                                                xmlLang_);
        // The caption is written before the rows, which is the order that init and isMatch expect.
        if (caption_ != null)
            caption_.makeElement (element);
        int size1 = tr_.size();
        for (int i = 0; i < size1; i++)
        {
            FtTr value = (FtTr) tr_.get (i);
            value.makeElement (element);
        }
        // The element is attached only after its children are complete.
        parent.appendChild (element);
    }
    
    public void setup (File is)
        throws IOException, SAXException, ParserConfigurationException
        { setup (is.toURL()); }
    
    public void setup (String uri)
        throws IOException, SAXException, ParserConfigurationException
        { setup (UJAXP.getDocument (uri, 0)); }
    
    public void setup (URL url)
        throws IOException, SAXException, ParserConfigurationException
        { setup (UJAXP.getDocument (url, 0)); }
    
    public void setup (InputStream is)
        throws IOException, SAXException, ParserConfigurationException
        { setup (UJAXP.getDocument (is, 0)); }
    
    public void setup (InputSource is)
        throws IOException, SAXException, ParserConfigurationException
        { setup (UJAXP.getDocument (is, 0)); }
    
    public void setup (Reader is)
        throws IOException, SAXException, ParserConfigurationException
        { setup (UJAXP.getDocument (is, 0)); }
    
    public Document makeDocument()
        throws ParserConfigurationException
    {
        // The table becomes the root of the new document because makeElement appends it to the
        // Document.
        Document doc = UJAXP.makeDocument();
        makeElement (doc);
        return (doc);
    }
    
    public String getId()
        { return (id_); }
    
    public void setId (String id)
        { id_ = id; }
    
    public String getXmlLang()
        { return (xmlLang_); }
    
    public void setXmlLang (String xmlLang)
        { xmlLang_ = xmlLang; }
    
    public FtCaption getCaption()
        { return (caption_); }
    
    public void setCaption (FtCaption caption)
        { caption_ = caption; }
    
    /**
     * Returns a new array. Changing the array does not change this table's rows, but the FtTr
     * objects themselves are shared.
     */
    public FtTr[] getTr()
    {
        FtTr[] array = new FtTr[tr_.size()];
        return (FtTr[]) (FtTr[]) (tr_.toArray (array));
    }
    
    public void setTr (FtTr[] tr)
    {
        // Clears first, so an empty array leaves no rows; a table written in that state does not
        // pass isMatch when it is read back.
        tr_.clear();
        for (int i = 0; i < tr.length; i++)
            { addTr (tr[i]); }
    }
    
    public void setTr (FtTr tr)
    {
        tr_.clear();
        // Leaves exactly one row.
        addTr (tr);
    }
    
    public void addTr (FtTr tr)
        { tr_.add (tr); }
    
    public void addTr (FtTr[] tr)
    {
        for (int i = 0; i < tr.length; i++)
            { addTr (tr[i]); }
    }
    
    public int sizeTr()
        { return (tr_.size()); }
    
    /**
     * List.get throws IndexOutOfBoundsException for an index outside 0 to size-1.
     */
    public FtTr getTr (int i)
        { return ((FtTr) tr_.get (i)); }
    
    public void setTr (int i, FtTr tr)
        { tr_.set (i, tr); }
    
    /**
     * Inserts before i and shifts the later rows; i equal to size appends.
     */
    public void addTr (int i, FtTr tr)
        { tr_.add (i, tr); }
    
    public void removeTr (int i)
        { tr_.remove (i); }
    
    /**
     * Removes only the first row that the List treats as equal to tr.
     */
    public void removeTr (FtTr tr)
        { tr_.remove (tr); }
    
    public void clearTr()
        { tr_.clear(); }
    
    public String makeTextDocument()
    {
        StringBuffer buffer = new StringBuffer();
        makeTextElement (buffer);
        return (new String (buffer));
    }
    
    public void makeTextElement (StringBuffer buffer)
    {
        // Example: with id t, no caption and one row, the output is <table id="t">, then that
        // row's markup, then </table>.
        buffer.append ("<table");
        if (id_ != null)
        {
            buffer.append (" id=\"");
            buffer.append (URelaxer.escapeAttrQuot (URelaxer.getString (getId())));
            buffer.append ("\"");
        }
        if (xmlLang_ != null)
        {
            buffer.append (" xml:lang=\"");
            buffer.append (URelaxer.escapeAttrQuot (URelaxer.getString (getXmlLang())));
            buffer.append ("\"");
        }
        // Unlike the li writer, this one does not call the children's makeTextAttribute, so the
        // tag closes straight after the table's own attributes.
        buffer.append (">");
        if (caption_ != null)
            caption_.makeTextElement (buffer);
        int size1 = tr_.size();
        for (int i = 0; i < size1; i++)
        {
            FtTr value = (FtTr) tr_.get (i);
            value.makeTextElement (buffer);
        }
        buffer.append ("</table>");
    }
    
    public void makeTextElement (Writer buffer)
        throws IOException
    {
        // Produces the same output as the StringBuffer form; IOExceptions from the writer
        // propagate.
        buffer.write ("<table");
        if (id_ != null)
        {
            buffer.write (" id=\"");
            buffer.write (URelaxer.escapeAttrQuot (URelaxer.getString (getId())));
            buffer.write ("\"");
        }
        if (xmlLang_ != null)
        {
            buffer.write (" xml:lang=\"");
            buffer.write (URelaxer.escapeAttrQuot (URelaxer.getString (getXmlLang())));
            buffer.write ("\"");
        }
        buffer.write (">");
        if (caption_ != null)
            caption_.makeTextElement (buffer);
        int size1 = tr_.size();
        for (int i = 0; i < size1; i++)
        {
            FtTr value = (FtTr) tr_.get (i);
            value.makeTextElement (buffer);
        }
        buffer.write ("</table>");
    }
    
    public void makeTextElement (PrintWriter buffer)
    {
        // Produces the same output through a PrintWriter, which does not throw IOException.
        buffer.print ("<table");
        if (id_ != null)
        {
            buffer.print (" id=\"");
            buffer.print (URelaxer.escapeAttrQuot (URelaxer.getString (getId())));
            buffer.print ("\"");
        }
        if (xmlLang_ != null)
        {
            buffer.print (" xml:lang=\"");
            buffer.print (URelaxer.escapeAttrQuot (URelaxer.getString (getXmlLang())));
            buffer.print ("\"");
        }
        buffer.print (">");
        if (caption_ != null)
            caption_.makeTextElement (buffer);
        int size1 = tr_.size();
        for (int i = 0; i < size1; i++)
        {
            FtTr value = (FtTr) tr_.get (i);
            value.makeTextElement (buffer);
        }
        buffer.print ("</table>");
    }
    
    /**
     * A table adds no attributes to an enclosing tag.
     */
    public void makeTextAttribute (StringBuffer buffer)
    {}
    
    public void makeTextAttribute (Writer buffer)
        throws IOException
    {}
    
    public void makeTextAttribute (PrintWriter buffer)
    {}
    
    public String getIdAsString()
        { return (URelaxer.getString (getId())); }
    
    public String getXmlLangAsString()
        { return (URelaxer.getString (getXmlLang())); }
    
    public void setIdByString (String string)
        { setId (string); }
    
    public void setXmlLangByString (String string)
        { setXmlLang (string); }
    
    /**
     * Any exception thrown while the text is built falls back to Object.toString.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception ex) {}
        return super.toString();
    }
    
    public static boolean isMatch (Element element) {
        // The name check comes first, so an element that is not a table is rejected without
        // walking its children.
        if (!URelaxer.isTargetElement (element, "table")) return false;
        
        RStack target = new RStack(element);
        
        boolean $match$ = false;
        // A caption is consumed if it is the first child; the match goes on either way.
        if (FtCaption.isMatchHungry (target)) {
            
        }
        // At least one row is required: a table with only a caption, or with no children at all,
        // fails here.
        if (!FtTr.isMatchHungry (target)) return false;
        $match$ = true;
        // Consumes any further rows in sequence.
        while (FtTr.isMatchHungry (target)) {
            $match$ = true;
        }
        // Any child left after the rows makes the match fail. Example: caption, tr, tr passes,
        // while tr, caption fails here because the caption is left over.
        if (!target.isEmptyElement()) return false;
        return true;
    }
    
    public static boolean isMatch (RStack target) {
        // Peeks without popping; a null element means nothing is left to test.
        Element element = target.peekElement();
        if (element == null) return false;
        return isMatch (element);
    }
    
    public static boolean isMatchHungry (RStack target) {
        Element element = target.peekElement();
        if (element == null) return false;
        if (isMatch (element)) {
            // Pops only after a successful match, so a failed test leaves the stack as it was.
            target.popElement();
            return true;
        }
        return false;
    }
}
