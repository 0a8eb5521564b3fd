/*
 * Maps a "footer" XML element to a Java object holding one FhLegal child, and converts it between
 * DOM trees, parsed sources and text markup. The file, URI, URL, stream, InputSource and reader
 * inputs are parsed by UJAXP into a Document. Its root element then goes through init, where
 * FhLegal reads its content from an RStack. Output either builds DOM nodes through makeElement or
 * writes markup through makeTextElement, and both hand the inner content to the legal object. The
 * static isMatch methods test an element without building anything.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FhFooter implements Serializable, Cloneable
{

    // ======== instance

    private FhLegal legal_;

    // ======== constructor

    public FhFooter()
    {
    }

    public FhFooter(FhFooter source)
    {
        this.setup(source);
    }

    public FhFooter(RStack stack)
    {
        setup(stack);
    }

    public FhFooter(Document doc)
    {
        this.setup(doc.getDocumentElement());
    }

    public FhFooter(Element element)
    {
        this.setup(element);
    }

    public FhFooter(File file) throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(file);
    }

    public FhFooter(String uri) throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(uri);
    }

    public FhFooter(URL url) throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(url);
    }

    public FhFooter(InputStream in) throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(in);
    }

    public FhFooter(InputSource is) throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(is);
    }

    public FhFooter(Reader reader) throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(reader);
    }

    public void setup(FhFooter source)
    {
        // When the source has no legal child, this object's current value is left as it is rather
        // than cleared, so a fresh copy keeps null.
        if (source.legal_ != null) {
            // Cloning the child gives the copy its own FhLegal instead of sharing one with the
            // source.
            this.setLegal((FhLegal) (source.getLegal().clone()));
        }
    }

    public void setup(Document doc)
    {
        this.setup(doc.getDocumentElement());
    }

    public void setup(Element element)
    {
        this.init(element);
    }

    public void setup(RStack stack)
    {
        // The element is popped, so the caller's stack moves past it; the next element on that
        // stack must be the footer.
        this.init(stack.popElement());
    }

    // ======== inernal setup

    private void init(Element element)
    {
        // No check on the element's name is made here; FhLegal reads its content from this fresh
        // stack.
        RStack stack = new RStack(element);
        this.setLegal(new FhLegal(stack));
    }

    public Object clone()
    {
        // Goes through the copy constructor, so the legal child is cloned too.
        return new FhFooter(this);
    }

    public void makeElement(Node parent)
    {
        Document doc;
        // A Document has no owner document, so it is used directly as the factory.
        if (parent instanceof Document) {
            doc = (Document)parent;
        } else {
            doc = parent.getOwnerDocument();
        }

        Element element = doc.createElement("footer");

        // The legal content is built under the new element before that element is attached; legal_
        // must be non-null.
        this.legal_.makeElement(element);

        parent.appendChild(element);
    }

    public void setup(File file) throws IOException, SAXException, ParserConfigurationException
    {
        // The file is turned into a URL and parsed through the same path as URL input.
        this.setup(file.toURL());
    }

    public void setup(String uri) throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(UJAXP.getDocument(in, 0));
    }

    public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(UJAXP.getDocument(is, 0));
    }

    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException
    {
        this.setup(UJAXP.getDocument(reader, 0));
    }

    // ======== document constructor

    public Document makeDocument() throws ParserConfigurationException
    {
        Document doc = UJAXP.makeDocument();

        this.makeElement(doc);

        return doc;
    }

    public FhLegal getLegal()
    {
        return this.legal_;
    }

    // ======== property

    public void setLegal(FhLegal legal)
    {
        this.legal_ = legal;
    }

    // ======== text document constructor

    public String makeTextDocument()
    {
        StringBuffer buffer = new StringBuffer();
        this.makeTextElement(buffer);
        // The buffer's characters are copied into an independent String.
        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer)
    {
        // Footer has no attributes, so the start tag is closed at once.
        buffer.append("<footer");
        buffer.append(">");

        // The legal child writes its own markup between the tags; nothing is escaped here.
        this.legal_.makeTextElement(buffer);

        buffer.append("</footer>");
    }

    public void makeTextElement(Writer buffer) throws IOException
    {
        buffer.write("<footer");
        buffer.write(">");

        this.legal_.makeTextElement(buffer);

        buffer.write("</footer>");
    }

    public void makeTextElement(PrintWriter buffer)
    {
        buffer.print("<footer");
        buffer.print(">");

        this.legal_.makeTextElement(buffer);

        buffer.print("</footer>");
    }

    // ======== text attributes (none for this element)

    public void makeTextAttribute(StringBuffer buffer)
    {
    }

    /**
     * These write nothing because footer has no attributes.
     */
    public void makeTextAttribute(Writer buffer) throws IOException
    {
    }

    public void makeTextAttribute(PrintWriter buffer)
    {
    }

    public String toString()
    {
        // If rendering throws, for example a NullPointerException when legal_ is null, Object's
        // default text is returned instead.
        try {
            return this.makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(Element element)
    {
        // The element name is checked before any child content is examined.
        if (!URelaxer.isTargetElement(element, "footer")) {
            return false;
        }

        RStack target = new RStack(element);
        boolean $match$ = false;
        // FhLegal must accept and consume the first content from this stack, otherwise there is no
        // match.
        if (! FhLegal.isMatchHungry(target)) {
            return false;
        }
        $match$ = true;

        // Anything left after the legal child makes the match fail.
        if (!target.isEmptyElement()) {
            return false;
        }

        return true;
    }

    public static boolean isMatch(RStack stack)
    {
        // Peeking leaves the stack unchanged, so this check can be repeated freely.
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        } else {
            return isMatch(element);
        }
    }

    // consumes the element from the stack when it matches
    public static boolean isMatchHungry(RStack stack)
    {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        } else if (isMatch(element)) {
            // The element is popped only after a successful match, so a failed attempt leaves the
            // stack for other candidates.
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }

}
