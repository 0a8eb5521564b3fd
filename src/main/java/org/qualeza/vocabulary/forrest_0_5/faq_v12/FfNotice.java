package org.qualeza.vocabulary.forrest_0_5.faq_v12;

/**
 *  Binding for the notice element, holding mixed inline content.
 */
@SuppressWarnings("unchecked")

public class FfNotice implements java.io.Serializable, Cloneable {


    // Attributes

    /** 
     *  Value of the id attribute.
     */
    private java.lang.String id_;


    /** 
     *  Value of the xml:lang attribute.
     */
    private java.lang.String xmlLang_;


    // Elements
        /**
         * Contents of notice
         */
    private java.util.List content_ = new java.util.ArrayList();

    /**
     * Construct for FfNotice.
     */
    public FfNotice() {
    }

    /**
     * Copy Construct for FfNotice.
     * @param source 
     */
    public FfNotice(final FfNotice source) {
        // Copies the attributes and clones every content item of source.
        setup(source);
    }

    /**
     * Takes the next element off the stack and consumes it.
     */
    public FfNotice(final RStack stack) {
        setup(stack);
    }
    /**
     * DOM Construct for FfNotice.
     * @param doc 
     */
    public FfNotice(final org.w3c.dom.Document doc) {
        // Only the root element of the document is read.
        final org.w3c.dom.Element element = doc.getDocumentElement();
        setup(element);
    }

    /**
     * DOM Construct for FfNotice.
     * @param element 
     */
    public FfNotice(final org.w3c.dom.Element element) {
        setup(element);
    }

    /**
     * Read Construct for FfNotice.
     * @param file
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public FfNotice(final java.io.File file) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }

    /**
     * Read Construct for FfNotice.
     * @param uri
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public FfNotice(final String uri) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(uri);
    }

    /**
     * Read Construct for FfNotice.
     * @param url
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public FfNotice(final java.net.URL url) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }

    /**
     * Read Construct for FfNotice.
     * @param in
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public FfNotice(final java.io.InputStream in) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(in);
    }

    /**
     * Read Construct for FfNotice.
     * @param is
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public FfNotice(final org.xml.sax.InputSource is) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }

    /**
     * Read Construct for FfNotice.
     * @param reader
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public FfNotice(final java.io.Reader reader) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }

    /**
     * Setup for FfNotice.
     * @param source 
     */
    public void setup(final FfNotice source) {
    
        // ATTRIBUTES
        this.setId(source.getId());
    
        // ATTRIBUTES
        this.setXmlLang(source.getXmlLang());
    
        // ELEMENT content
        content_.clear();
        final int size = source.content_.size();
        for (int i = 0; i < size; i++) {
            // Each item is cloned rather than shared, so later edits to this copy's list do not
            // reach the source's list. Every item in the source must be an IFfContentMixMixed, or
            // the cast fails.
            addContent((IFfContentMixMixed) source.getContent(i).clone());
        }
    
    }

    /**
     * DOM Setup for FfNotice.
     * @param doc 
     */
    public void setup(final org.w3c.dom.Document doc) {
        final org.w3c.dom.Element element = doc.getDocumentElement();
        setup(element);
    }

    /**
     * DOM Setup for FfNotice.
     * @param element 
     */
    public void setup(final org.w3c.dom.Element element) {
        init(element);
    }

    /**
     * DOM Setup for FfNotice.
     * @param stack 
     */
    public void setup(final RStack stack) {
        // Pops this element off the caller's stack so the caller's parse moves past it. Callers
        // should check isMatch first, because no test is made here.
        init(stack.popElement());
    }

    /**
     * DOM Init for FfNotice.
     * @param element 
     */
    private void init(final org.w3c.dom.Element element) {
        // This stack walks the children of the element. Each content constructor below pops what
        // it consumes, which moves the loop forward.
        final RStack stack = new RStack(element);
        // ATTRIBUTES
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
    
        // ATTRIBUTES
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    
        // ELEMENT content
        content_.clear();
        // Each pass tries the content types in this fixed order, and the first one that matches
        // consumes the next child. Text is tried first. The loop stops at the first child that no
        // type accepts, so any later children are never read into content_. Reordering these tests
        // changes which binding a child becomes.
        while (true) {
            if (RString.isMatch(stack)) {
                addContent(new RString(stack));
                continue;
            }

            if (FfImg.isMatch(stack)) {
                addContent(new FfImg(stack));
                continue;
            }

            if (FfIcon.isMatch(stack)) {
                addContent(new FfIcon(stack));
                continue;
            }

            if (FfLink.isMatch(stack)) {
                addContent(new FfLink(stack));
                continue;
            }

            if (FfJump.isMatch(stack)) {
                addContent(new FfJump(stack));
                continue;
            }

            if (FfFork.isMatch(stack)) {
                addContent(new FfFork(stack));
                continue;
            }

            if (FfAcronym.isMatch(stack)) {
                addContent(new FfAcronym(stack));
                continue;
            }

            if (FfStrong.isMatch(stack)) {
                addContent(new FfStrong(stack));
                continue;
            }

            if (FfEm.isMatch(stack)) {
                addContent(new FfEm(stack));
                continue;
            }

            if (FfCode.isMatch(stack)) {
                addContent(new FfCode(stack));
                continue;
            }

            if (FfSub.isMatch(stack)) {
                addContent(new FfSub(stack));
                continue;
            }

            if (FfSup.isMatch(stack)) {
                addContent(new FfSup(stack));
                continue;
            }

            if (FfBr.isMatch(stack)) {
                addContent(new FfBr(stack));
                continue;
            }

            break;
        }
    
    }

    /**
     * Clone for FfNotice.
     */
    public Object clone() {
        // The copy is built by the copy constructor, so content items are cloned one by one.
        final Object o = new FfNotice(this);
        return (Object) o;
    }

    /**
     * DOM Output for FfNotice.
     * @param parent 
     */
    public void makeElement(final org.w3c.dom.Node parent) {
        final org.w3c.dom.Document doc;
        // A Document has no owner document of its own, so it is used directly when the element
        // becomes the document root.
        if (parent instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document) parent;
        } else {
            doc = parent.getOwnerDocument();
        }
        final org.w3c.dom.Element element = doc.createElement("notice");

        // ATTRIBUTES
        if (this.id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", this.id_);
        }
    
        // ATTRIBUTES
        if (this.xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", this.xmlLang_);
        }
    
        // ELEMENT content
        final int size = content_.size();
        // Children are written in list order, which is the order they were parsed or added. A null
        // entry makes this throw a NullPointerException.
        for (int i = 0; i < size; i++) {
            final IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
            value.makeElement(element);
        }
    
        // The element is attached only after its attributes and children are set.
        parent.appendChild(element);
    }

    /**
     * Read Setup for FfNotice.
     * @param file
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public void setup(final java.io.File file) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        // The file is turned into a URL and then read like any other URL.
        setup(file.toURL());
    }

    /**
     * Read Setup for FfNotice.
     * @param uri
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public void setup(final String uri) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    /**
     * Read Setup for FfNotice.
     * @param url
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public void setup(final java.net.URL url) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    /**
     * Read Setup for FfNotice.
     * @param in
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public void setup(final java.io.InputStream in) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    /**
     * Read Setup for FfNotice.
     * @param is
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public void setup(final org.xml.sax.InputSource is) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    /**
     * Read Setup for FfNotice.
     * @param reader
     * @throws java.io.IOException 
     * @throws org.xml.sax.SAXException 
     * @throws javax.xml.parsers.ParserConfigurationException 
     */
    public void setup(final java.io.Reader reader) 
        throws 
        java.io.IOException,
        org.xml.sax.SAXException,
        javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
     * Write Document for FfNotice.
     * @throws javax.xml.parsers.ParserConfigurationException 
     * @return Document.
     */
    public org.w3c.dom.Document makeDocument()
        throws 
        javax.xml.parsers.ParserConfigurationException {
    
        final org.w3c.dom.Document doc;
        doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    /**
     * 0..n Final setter for content
     * Contents of notice
     * @param value 
     */
    public void setContent(final String value) {
        // Replaces all content with a single text item.
        setContent(new RString(value));
    }

    /**
     * 0..n Final setter for content
     * Contents of notice
     * @param value 
     */
    public void addContent(final String value) {
        addContent(new RString(value));
    }

    /**
     * 0..n Final setter for content
     * Contents of notice
     * @param value 
     */
    public void setContentByString(final String value) {
        // Same as setContent(String): all content becomes one text item.
        setContent(new RString(value));
    }

    /**
     * 0..n Final setter for content
     * Contents of notice
     * @param value 
     */
    public void addContentByString(final String value) {
        addContent(new RString(value));
    }

    /**
     * 0..n Final setter for content
     * Contents of notice
     * @param value 
     */
    public void setContent(final org.w3c.dom.Node value) {
        // The node is wrapped as a text item and replaces all content.
        setContent(new RString(value));
    }

    /**
     * 0..n Final setter for content
     * Contents of notice
     * @param value 
     */
    public void addContent(final org.w3c.dom.Node value) {
        addContent(new RString(value));
    }

    /**
     * Final getter for id
     * @return 
     */
    public java.lang.String getId() {
        return id_;
    }

    /**
     * Final setter for id
     * @param id 
     */
    public void setId(final java.lang.String id) {
        this.id_ = id;
    }

    /**
     * Final getter for xmlLang
     * @return 
     */
    public java.lang.String getXmlLang() {
        return xmlLang_;
    }

    /**
     * Final setter for xmlLang
     * @param xmlLang 
     */
    public void setXmlLang(final java.lang.String xmlLang) {
        this.xmlLang_ = xmlLang;
    }

    /**
     * 0..n getter for content.
     * Contents of notice
     * @return 
     */
    public IFfContentMixMixed[] getContent() {
        final IFfContentMixMixed array[] = new IFfContentMixMixed[content_.size()];
        // Returns a new array on each call. Changing the array does not change the list, but the
        // items in it are the same objects as in the list.
        return (IFfContentMixMixed[]) (IFfContentMixMixed[]) content_.toArray(array);
    }

    /**
     * 0..n setter for content.
     * Contents of notice
     * @param content 
     */
    public void setContent(final IFfContentMixMixed[] content){
        // The list is cleared before the loop. A null array therefore leaves the list empty and
        // then throws a NullPointerException.
        content_.clear();
        for (int i = 0; i < content.length; i++) {
            // ADDER addContent_
            addContent(content[i]);
        }
    }

    /**
     * 0..n setter for content.
     * Contents of notice
     * @param content 
     */
    public void setContent(final IFfContentMixMixed content) {
        // Replaces all content with this one item, which may be null.
        content_.clear();
        addContent(content);
    }

    /**
     * 0..n adder for content.
     * Contents of notice
     * @param content 
     */
    public void addContent(final IFfContentMixMixed content) {
        // Nothing is checked here, so null entries and duplicates are both kept.
        content_.add(content);
    }

    /**
     * 0..n adder for content.
     * Contents of notice
     * @param content 
     */
    public void addContent(final IFfContentMixMixed content[]) {
        // Appends in array order after the current content. A null array throws before anything is
        // added.
        for (int i = 0; i < content.length; i++) {
            // ADDER addContent_
            addContent(content[i]);
        }
    }

    /**
     * 0..n getter for content.
     * Contents of notice
     * @return 
     */
    public int sizeContent() {
        return content_.size();
    }

    /**
     * 0..n getter for content.
     * Contents of notice
     * @param index 
     * @return 
     */
    public IFfContentMixMixed getContent(final int index) {
        return (IFfContentMixMixed) content_.get(index);
    }

    /**
     * 0..n setter for content.
     * Contents of notice
     * @param index 
     * @param content 
     */
    public void setContent(final int index, final IFfContentMixMixed content) {
        // The index must be within 0 to size minus 1, or the list throws
        // IndexOutOfBoundsException.
        content_.set(index, content);
    }

    /**
     * 0..n adder for content.
     * Contents of notice
     * @param index 
     * @param content 
     */
    public void addContent(final int index, final IFfContentMixMixed content) {
        // The index may be anything from 0 to size. Using size appends the item at the end.
        content_.add(index, content);
    }

    /**
     * 0..n remove for content.
     * Contents of notice
     * @param index 
     */
     public void removeContent(final int index) {
        content_.remove(index);
    }

    /**
     * 0..n remove for content.
     * Contents of notice
     * @param content 
     */
     public void removeContent(IFfContentMixMixed content) {
        // Removes only the first item equal to content, and does nothing if there is none.
        content_.remove(content);
    }

    /**
     * clear for content.
     * Contents of notice
     */
     public void clearContent() {
        content_.clear();
    }

    /**
     * Text Write Document for FfNotice.
     * @return Document.
     */
    public String makeTextDocument() {
    
        // The whole element, with its children, is built in memory before being returned as a
        // String.
        final StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    /**
     * Text Write Element for FfNotice.
     * @param buffer 
     */
    public void makeTextElement(final StringBuffer buffer) {
        // A start and end tag are always written, with no XML declaration. An empty notice with id
        // "a" gives <notice id="a"></notice>.
        buffer.append("<notice");

        // ATTRIBUTE id
        if (this.id_ != null) {
            buffer.append(" id=\"");
            // The value sits inside double quotes, so it goes through the quote-escaping helper.
            // The same holds for xml:lang below.
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        // ATTRIBUTE xml:lang
        if (this.xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        // ATTRIBUTE content
        {
            // Every content item is asked for attributes before the start tag is closed. This
            // class's own makeTextAttribute writes nothing, so a nested notice adds none.
            final int size = content_.size();
            for (int i = 0; i < size; i++) {
                final IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        buffer.append(">");

        // ELEMENT content
        {
            final int size = content_.size();
            for (int i = 0; i < size; i++) {
                final IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
                value.makeTextElement(buffer);
            }
        }
        buffer.append("</notice>");
    }

    /**
     * Text Write Element for FfNotice.
     * @param buffer 
     */
    public void makeTextElement(final java.io.Writer buffer) 
        throws java.io.IOException {
        buffer.write("<notice");

        // ATTRIBUTE id
        if (this.id_ != null) {
            buffer.write(" id=\"");
            // Same layout as the StringBuffer version, written to a Writer. Any IOException goes
            // to the caller.
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        // ATTRIBUTE xml:lang
        if (this.xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        // ATTRIBUTE content
        {
            final int size = content_.size();
            for (int i = 0; i < size; i++) {
                final IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        buffer.write(">");

        // ELEMENT content
        {
            final int size = content_.size();
            for (int i = 0; i < size; i++) {
                final IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
                value.makeTextElement(buffer);
            }
        }
        buffer.write("</notice>");
    }

    /**
     * Text Write Element for FfNotice.
     * @param buffer 
     */
    public void makeTextElement(final java.io.PrintWriter buffer) {
        buffer.print("<notice");

        // ATTRIBUTE id
        if (this.id_ != null) {
            buffer.print(" id=\"");
            // Same layout again, written to a PrintWriter. PrintWriter reports no IOException
            // here.
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        // ATTRIBUTE xml:lang
        if (this.xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        // ATTRIBUTE content
        {
            final int size = content_.size();
            for (int i = 0; i < size; i++) {
                final IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
                value.makeTextAttribute(buffer);
            }
        }
        buffer.print(">");

        // ELEMENT content
        {
            final int size = content_.size();
            for (int i = 0; i < size; i++) {
                final IFfContentMixMixed value = (IFfContentMixMixed) content_.get(i);
                value.makeTextElement(buffer);
            }
        }
        buffer.print("</notice>");
    }

    /**
     * Text Write Attribute for FfNotice.
     * @param buffer 
     */
    public void makeTextAttribute(final StringBuffer buffer) {
    }

    /**
     * Text Write Attribute for FfNotice.
     * @param buffer 
     */
    public void makeTextAttribute(final java.io.Writer buffer) 
        throws java.io.IOException {
    }

    /**
     * Text Write Attribute for FfNotice.
     * @param buffer 
     */
    public void makeTextAttribute(final java.io.PrintWriter buffer) {
    }

    /**
     * Final getter for IdAsString
     * @return 
     */
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    /**
     * Final getter for xmlLangAsString
     * @return 
     */
    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    /**
     * Final setter for idByString
     * @param string 
     */
    public void setIdByString(final String string) {
        setId(string);
    }

    /**
     * Final setter for xmlLangByString
     * @param string 
     */
    public void setXmlLangByString(final String string) {
        setXmlLang(string);
    }

    /**
     * Convert to string form for FfNotice.
     * @return String.
     * @see java.lang.Object#toString()
     */
    public String toString() {
        try {
            // If text writing throws, the exception is dropped and Object's default form is
            // returned instead.
            return makeTextDocument();
        } catch (Exception e) {
        }
        return super.toString();
    }

    /**
     * Indicator for element names.
     * @param element 
     * @return 
     */
    public static boolean isMatch(final org.w3c.dom.Element element) {
        boolean $match$ = false;
        if (!URelaxer.isTargetElement(element, "notice")) {
            return false;
        }
        // Matching uses its own stack over the element's children, so checking never consumes
        // anything from the caller's stack.
        final RStack target = new RStack(element);
    
        if (RString.isMatch(target)) {
            $match$ = true;
        }
        // Each hungry check pops one matching child. The loop keeps going until a child is met
        // that is none of these inline elements, or until the children run out.
        while (true) {
            if (FfImg.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            if (FfIcon.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            if (FfLink.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            if (FfJump.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            if (FfFork.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            if (FfAcronym.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            if (FfStrong.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            if (FfEm.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            if (FfCode.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            if (FfSub.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            if (FfSup.isMatchHungry(target)) {
                $match$ = true;
                continue;
            }

            // The last alternative is tested in reverse so that a failure ends the loop, while a
            // match falls through and loops again like the others.
            if (!FfBr.isMatchHungry(target)) {
                break;
            }
            $match$ = true;
        }

        // The element matches only when every child was consumed by the checks above. A notice
        // with no children therefore matches, and so does one holding only inline elements. The
        // result depends only on the name and this test.
        if (!target.isEmptyElement()) {
            return false;
        }
        return true;
    }

    /**
     * Indicator for element names.
     * @param stack 
     * @return 
     */
    public static boolean isMatch(final RStack stack) {
        final org.w3c.dom.Element element = stack.peekElement();
        // No element is on top of the stack, so there is nothing to match.
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * Indicator for element names.
     * @param stack 
     * @return 
     */
    public static boolean isMatchHungry(final RStack stack) {
        final org.w3c.dom.Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        // The caller's stack is popped only on a match, so a failed test leaves it where it was
        // for the next candidate type.
        if (isMatch(element)) {
            stack.popElement();
            return true;
        }
        return false;
    }

}
