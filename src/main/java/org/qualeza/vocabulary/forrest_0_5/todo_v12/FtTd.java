/*
 * Maps a table cell element named td to an object holding four optional string attributes and an
 * ordered list of mixed flow content, and back again. Every constructor and setup overload ends in
 * init, either directly from an element or after parsing a file, URI, URL, stream, input source or
 * reader into a DOM document. init reads the attributes, then walks the element's content with an
 * RStack cursor, turning each item it recognises into an object. makeElement rebuilds a DOM
 * subtree, and the makeTextElement overloads write the same markup as text. The static isMatch
 * methods check element fit without changing the caller's stack.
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

public class FtTd implements Serializable,Cloneable,IFtTrChoice {

    public FtTd(){}

    /**
     * Deep copy: attribute strings are shared, but every content item is cloned, so editing the
     * copy's children leaves the source's children alone.
     */
    public FtTd(FtTd source){
        setup(source);
    }

        /**
         * Pops the next element off the caller's stack, so after construction that stack has moved
         * past this cell.
         */
        public FtTd(RStack stack){ setup(stack); }

            /**
             * Only the document's root element is read; it is assumed to be the td itself.
             */
            public FtTd(Document doc){
        setup(doc.getDocumentElement());
    }

    public FtTd(Element element){
        setup(element);
    }

    /**
     * Parses the whole file into a DOM document first, so any I/O, SAX or parser setup error
     * reaches the caller before any field is set.
     */
    public FtTd(File file) throws IOException,SAXException,ParserConfigurationException{
        setup(file);
    }

    public FtTd(String uri) throws IOException,SAXException,ParserConfigurationException{
        setup(uri);
    }

    public FtTd(URL url) throws IOException,SAXException,ParserConfigurationException{
        setup(url);
    }

    public FtTd(InputStream in) throws IOException,SAXException,ParserConfigurationException{
        setup(in);
    }

    public FtTd(InputSource is) throws IOException,SAXException,ParserConfigurationException{
        setup(is);
    }

    public FtTd(Reader reader) throws IOException,SAXException,ParserConfigurationException{
        setup(reader);
    }

    /**
     * Replaces this object's state with source's; the cast is needed because each item's clone
     * result is taken as a general value.
     */
    public void setup(FtTd source){
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        setColspan(source.getColspan());
        setRowspan(source.getRowspan());
        // Clearing first makes setup a replace rather than an append when called on an object that
        // already has content.
        content_.clear();
        int size =  source.content_.size();
        for(int index=0;index < size;index++){
            addContent((IFtFlowMixed)source.getContent(index).clone());
        }
    }

    public void setup(Document doc){
        setup(doc.getDocumentElement());
    }

    public void setup(Element element){
        init(element);
    }

    /**
     * Unlike isMatch(RStack), which only peeks, this consumes the element it reads.
     */
    public void setup(RStack stack){
        init(stack.popElement());
    }

    private void init(Element element){
        // A fresh cursor built from the element; the content loop advances it, and the caller's
        // stack is never touched here.
        RStack stack=new RStack(element);
        id_=URelaxer.getAttributePropertyAsString(element,"id");
        xmlLang_=URelaxer.getAttributePropertyAsString(element,"xml:lang");
        colspan_=URelaxer.getAttributePropertyAsString(element,"colspan");
        rowspan_=URelaxer.getAttributePropertyAsString(element,"rowspan");
        // Discards earlier content so that re-running setup on a used object does not double its
        // children.
        content_.clear();
        // Each pass tests the next item against the content types in a fixed order and stops at
        // the first fit, so where two types could both accept an item, the earlier check decides
        // its class. The loop relies on each item constructor advancing the stack; without that
        // the same item would match again and the loop would never end.
        while(true){
            if(RString.isMatch(stack)){
                addContent(new RString(stack));
                continue;
            }
            if(FtFigure.isMatch(stack)){
                addContent(new FtFigure(stack));
                continue;
            }
            if(FtImg.isMatch(stack)){
                addContent(new FtImg(stack));
                continue;
            }
            if(FtLink.isMatch(stack)){
                addContent(new FtLink(stack));
                continue;
            }
            if(FtJump.isMatch(stack)){
                addContent(new FtJump(stack));
                continue;
            }
            if(FtIcon.isMatch(stack)){
                addContent(new FtIcon(stack));
                continue;
            }
            if(FtFork.isMatch(stack)){
                addContent(new FtFork(stack));
                continue;
            }
            if(FtP.isMatch(stack)){
                addContent(new FtP(stack));
                continue;
            }
            if(FtSource.isMatch(stack)){
                addContent(new FtSource(stack));
                continue;
            }
            if(FtNote.isMatch(stack)){
                addContent(new FtNote(stack));
                continue;
            }
            if(FtWarning.isMatch(stack)){
                addContent(new FtWarning(stack));
                continue;
            }
            if(FtFixme.isMatch(stack)){
                addContent(new FtFixme(stack));
                continue;
            }
            if(FtTable.isMatch(stack)){
                addContent(new FtTable(stack));
                continue;
            }
            if(FtUl.isMatch(stack)){
                addContent(new FtUl(stack));
                continue;
            }
            if(FtOl.isMatch(stack)){
                addContent(new FtOl(stack));
                continue;
            }
            if(FtAcronym.isMatch(stack)){
                addContent(new FtAcronym(stack));
                continue;
            }
            if(FtStrong.isMatch(stack)){
                addContent(new FtStrong(stack));
                continue;
            }
            if(FtEm.isMatch(stack)){
                addContent(new FtEm(stack));
                continue;
            }
            if(FtDl.isMatch(stack)){
                addContent(new FtDl(stack));
                continue;
            }
            if(FtCode.isMatch(stack)){
                addContent(new FtCode(stack));
                continue;
            }
            if(FtSub.isMatch(stack)){
                addContent(new FtSub(stack));
                continue;
            }
            if(FtSup.isMatch(stack)){
                addContent(new FtSup(stack));
                continue;
            }
            if(FtBr.isMatch(stack)){
                addContent(new FtBr(stack));
                continue;
            }
            if(FtAnchor.isMatch(stack)){
                addContent(new FtAnchor(stack));
                continue;
            }
            // Reached when no type fits the next item; anything left on the stack is then ignored,
            // and no error is raised here.
            break;
        }
    }

    /**
     * Goes through the copy constructor instead of super.clone, so the clone gets its own content
     * objects.
     */
    public Object clone(){
        return new FtTd(this);
    }

    /**
     * The parent may be a Document itself; in DOM, getOwnerDocument on a Document returns null, so
     * that case has to be picked out first.
     */
    public void makeElement(Node parent){
        Document doc=(parent instanceof Document)?(Document)parent:parent.getOwnerDocument();
        Element element = doc.createElement("td");
        // Null attributes are left off the element entirely, not written as empty values.
        if(id_!=null)
            URelaxer.setAttributePropertyByString(element,"id",id_);
        if(xmlLang_!=null)
            URelaxer.setAttributePropertyByString(element,"xml:lang",xmlLang_);
        if(colspan_!=null)
            URelaxer.setAttributePropertyByString(element,"colspan",colspan_);
        if(rowspan_!=null)
            URelaxer.setAttributePropertyByString(element,"rowspan",rowspan_);
        // Children build themselves into the new element in list order before it is attached, so
        // output order matches content_ order.
        int size = content_.size();
        for(int index=0; index < size; index++){
            IFtFlowMixed value = (IFtFlowMixed)content_.get(index);
            value.makeElement(element);
        }
        // The finished subtree is attached last, so the parent gains the element in a single step.
        parent.appendChild(element);
    }

    /**
     * Turns the file path into a URL and parses through the URL overload.
     */
    public void setup(File file)throws IOException,SAXException,ParserConfigurationException{
        setup(file.toURL());
    }

    public void setup(String uri)throws IOException,SAXException,ParserConfigurationException{
        setup(UJAXP.getDocument(uri,0));
    }

    public void setup(URL url)throws IOException,SAXException,ParserConfigurationException{
        setup(UJAXP.getDocument(url,0));
    }

    public void setup(InputStream in)throws IOException,SAXException,ParserConfigurationException{
        setup(UJAXP.getDocument(in,0));
    }

    public void setup(InputSource is)throws IOException,SAXException,ParserConfigurationException{
        setup(UJAXP.getDocument(is,0));
    }

    public void setup(Reader reader)throws IOException,SAXException,ParserConfigurationException{
        setup(UJAXP.getDocument(reader,0));
    }

    /**
     * Since makeElement accepts a Document as its parent, the cell becomes the root element of a
     * new document.
     */
    public Document makeDocument()throws ParserConfigurationException{
        Document doc=UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * Replaces all content with a single text item wrapping the string.
     */
    public void setContent(String value){
        setContent(new RString(value));
    }

    public void addContent(String value){
        addContent(new RString(value));
    }

    /**
     * Same effect as setContent(String); kept as the string-named form beside the attribute
     * setters.
     */
    public void setContentByString(String value){
        setContent(new RString(value));
    }

    public void addContentByString(String value){
        addContent(new RString(value));
    }

    /**
     * Wraps the DOM node in an RString and makes it the only content item.
     */
    public void setContent(Node value){
        setContent(new RString(value));
    }

    public void addContent(Node value){
        addContent(new RString(value));
    }

    public String getId(){
        return id_;
    }

    public void setId(String id){
        id_=id;
    }

    public String getXmlLang(){
        return xmlLang_;
    }

    public void setXmlLang(String xmlLang){
        xmlLang_=xmlLang;
    }

    public String getColspan(){
        return colspan_;
    }

    public void setColspan(String colspan){
        colspan_=colspan;
    }

    public String getRowspan(){
        return rowspan_;
    }

    public void setRowspan(String rowspan){
        rowspan_=rowspan;
    }

    /**
     * Each call returns a new array, so changing its slots does not change content_, but the items
     * in it are the same objects the cell holds.
     */
    public IFtFlowMixed[] getContent(){
        IFtFlowMixed[] array=new IFtFlowMixed[content_.size()];
        return (IFtFlowMixed[])content_.toArray(array);
    }

    /**
     * The list is cleared before the array is read, so a null array leaves the cell empty and then
     * throws.
     */
    public void setContent(IFtFlowMixed[] content){
        content_.clear();
        for(int index=0;index < content.length;index++){
            addContent(content[index]);
        }
    }

    public void setContent(IFtFlowMixed content){
        content_.clear();
        addContent(content);
    }

    /**
     * No null or type check is made, and the same item may be added more than once.
     */
    public void addContent(IFtFlowMixed content){
        content_.add(content);
    }

    /**
     * Appends in array order after any content already present.
     */
    public void addContent(IFtFlowMixed[] content){
        for(int index=0;index < content.length;index++){
            addContent(content[index]);
        }
    }

    public int sizeContent(){
        return content_.size();
    }

    public IFtFlowMixed getContent(int index){
        return (IFtFlowMixed)content_.get(index);
    }

    /**
     * Index rules follow ArrayList: outside 0 to size minus 1 it throws IndexOutOfBoundsException.
     */
    public void setContent(int index,IFtFlowMixed content){
        content_.set(index,content);
    }

    /**
     * Index may equal size, which appends; larger values throw.
     */
    public void addContent(int index,IFtFlowMixed content){
        content_.add(index,content);
    }

    public void removeContent(int index){
        content_.remove(index);
    }

    /**
     * Removes only the first item equal to the argument by equals; does nothing if none matches.
     */
    public void removeContent(IFtFlowMixed content){
        content_.remove(content);
    }

    public void clearContent(){
        content_.clear();
    }

    /**
     * Builds the whole cell's markup in memory; toString relies on this.
     */
    public String makeTextDocument(){
        StringBuffer buffer=new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * The open tag is written in three steps: attributes, then each child's makeTextAttribute,
     * then the closing bracket, so children may add attributes to this tag before its body starts.
     * Example: id "c1", colspan "2", other attributes null, no content, and values needing no
     * escaping give <td id="c1" colspan="2"></td>.
     */
    public void makeTextElement(StringBuffer buffer){
        buffer.append("<td");
        if(id_!=null){
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if(xmlLang_!=null){
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        if(colspan_!=null){
            buffer.append(" colspan=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getColspan())));
            buffer.append("\"");
        }
        if(rowspan_!=null){
            buffer.append(" rowspan=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRowspan())));
            buffer.append("\"");
        }
        int size = content_.size();
        for(int index=0; index < size; index++){
            IFtFlowMixed value = (IFtFlowMixed)content_.get(index);
            value.makeTextAttribute(buffer);
        }
        buffer.append(">");
        // Size is read again before the body loop, which has the same bounds as the attribute loop
        // above.
        size = content_.size();
        for(int index = 0; index < size; index++){
            IFtFlowMixed value=(IFtFlowMixed)content_.get(index);
            value.makeTextElement(buffer);
        }
        buffer.append("</td>");
    }

    /**
     * Same output and order as the StringBuffer form; if the writer fails part way, the exception
     * propagates and whatever was already written stays in the writer.
     */
    public void makeTextElement(Writer buffer) throws IOException{
        buffer.write("<td");
        if(id_!=null){
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if(xmlLang_!=null){
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        if(colspan_!=null){
            buffer.write(" colspan=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getColspan())));
            buffer.write("\"");
        }
        if(rowspan_!=null){
            buffer.write(" rowspan=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRowspan())));
            buffer.write("\"");
        }
        int size = content_.size();
        for(int index=0; index < size; index++){
            IFtFlowMixed value = (IFtFlowMixed)content_.get(index);
            value.makeTextAttribute(buffer);
        }
        buffer.write(">");
        size = content_.size();
        for(int index = 0; index < size; index++){
            IFtFlowMixed value=(IFtFlowMixed)content_.get(index);
            value.makeTextElement(buffer);
        }
        buffer.write("</td>");
    }

    /**
     * PrintWriter does not throw on I/O errors; a failure here only shows through the writer's
     * checkError.
     */
    public void makeTextElement(PrintWriter buffer){
        buffer.print("<td");
        if(id_!=null){
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if(xmlLang_!=null){
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        if(colspan_!=null){
            buffer.print(" colspan=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getColspan())));
            buffer.print("\"");
        }
        if(rowspan_!=null){
            buffer.print(" rowspan=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRowspan())));
            buffer.print("\"");
        }
        int size = content_.size();
        for(int index=0; index < size; index++){
            IFtFlowMixed value = (IFtFlowMixed)content_.get(index);
            value.makeTextAttribute(buffer);
        }
        buffer.print(">");
        size = content_.size();
        for(int index = 0; index < size; index++){
            IFtFlowMixed value=(IFtFlowMixed)content_.get(index);
            value.makeTextElement(buffer);
        }
        buffer.print("</td>");
    }

    /**
     * A cell adds no attributes to an enclosing element's tag; these no-op forms exist so a parent
     * can call every child the same way.
     */
    public void makeTextAttribute(StringBuffer buffer){
    }

    public void makeTextAttribute(Writer buffer) throws IOException{
    }

    public void makeTextAttribute(PrintWriter buffer){
    }

    /**
     * Passes the raw value through URelaxer.getString, the same conversion the text serializers
     * use.
     */
    public String getIdAsString(){
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString(){
        return URelaxer.getString(getXmlLang());
    }

    public String getColspanAsString(){
        return URelaxer.getString(getColspan());
    }

    public String getRowspanAsString(){
        return URelaxer.getString(getRowspan());
    }

    /**
     * The attributes are already held as strings, so the ByString setters store the value
     * unchanged.
     */
    public void setIdByString(String string){
        setId(string);
    }

    public void setXmlLangByString(String string){
        setXmlLang(string);
    }

    public void setColspanByString(String string){
        setColspan(string);
    }

    public void setRowspanByString(String string){
        setRowspan(string);
    }

    /**
     * Any exception during serialization, for example from a child item, falls back to Object's
     * default text instead of propagating.
     */
    public String toString(){
        try{
            return makeTextDocument();
        }catch(Exception ex){
            return super.toString();
        }
    }

    /**
     * Checks the element name, then repeats init's content walk on a separate stack using the
     * hungry tests. The element is accepted only if that walk uses up all its content, so a td
     * with any item no content type recognises is rejected.
     */
    public static boolean isMatch(Element element){
        if(!URelaxer.isTargetElement(element,"td"))
            return false;
        // A private cursor, so testing never moves the caller's stack.
        RStack target=new RStack(element);
        boolean matched=false;
        if(RString.isMatch(target))
            matched=true;
        while(true){
            if(FtFigure.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtImg.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtLink.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtJump.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtIcon.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtFork.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtP.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtSource.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtNote.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtWarning.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtFixme.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtTable.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtUl.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtOl.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtAcronym.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtStrong.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtEm.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtDl.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtCode.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtSub.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtSup.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtBr.isMatchHungry(target)){
                matched=true;
                continue;
            }
            if(FtAnchor.isMatchHungry(target)){
                matched=true;
                continue;
            }
            break;
        }
        // Anything left unconsumed means some child fits none of the allowed types.
        if(!target.isEmptyElement())
            return false;
        return true;
    }

    /**
     * Peeks only: the stack is unchanged whatever the result, and an empty stack gives false.
     */
    public static boolean isMatch(RStack stack){
        Element element=stack.peekElement();
        if(element==null)
            return false;
        return isMatch(element);
    }

    /**
     * Pops only on success, so a failed test leaves the stack as it was and the caller can try the
     * next candidate type at the same position.
     */
    public static boolean isMatchHungry(RStack stack){
        Element element=stack.peekElement();
        if(element==null)
            return false;
        if(isMatch(element)){
            stack.popElement();
            return true;
        }
        return false;
    }

    /**
     * The attributes are kept as raw text; null means absent, and both serializers then leave the
     * attribute out.
     */
    private String id_;
    private String xmlLang_;
    /**
     * colspan and rowspan are strings too: they are never parsed or range-checked, so any text is
     * written back as it was read.
     */
    private String colspan_;
    private String rowspan_;
    /**
     * Holds content items in document order; it is a raw list, so reads cast each element to
     * IFtFlowMixed.
     */
    private List content_=new ArrayList();
}
