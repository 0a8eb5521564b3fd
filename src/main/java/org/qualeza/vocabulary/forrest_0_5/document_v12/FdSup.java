/*
 * Holds one "sup" element, made of text content plus optional id and xml:lang attributes, and
 * converts it between DOM, parsed XML sources and markup text. Every input path (file, URI, URL,
 * stream, InputSource, Reader) is parsed through UJAXP.getDocument into a Document, and its root
 * element reaches init, which reads all three fields through URelaxer. Output goes either into a
 * DOM tree (makeElement, makeDocument) or into escaped markup through three makeTextElement
 * overloads that write identical text. Static isMatch methods test an element or the top of an
 * RStack, and isMatchHungry also consumes a matching element.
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

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Cloning goes through the copy constructor, so a clone holds the same three String references as
 * its source.
 */
public class FdSup
    implements 
        Serializable, Cloneable,
        IFdContentMixMixed, IFdContentMixMixedChoice, IFdLinkContentMixMixed, IFdLinkContentMixMixedChoice, IFdTitleMixed, IFdTitleMixedChoice, IFdSubtitleMixed, IFdSubtitleMixedChoice, IFdFlowMixed, IFdFlowMixedChoice
 {

	/**
	 * Any field may be null; a null id_ or xmlLang_ drops that attribute from DOM and text output,
	 * while content_ is always written.
	 */
	private String              content_;
	private String              id_;
	private String              xmlLang_;

    //
    // constructor
    //

	public FdSup() {
	}

	public FdSup(FdSup source) {
		setup(source);
	}

	/**
	 * Pops the stack's top element, so the caller's stack advances by one element.
	 */
	public FdSup(RStack stack) {
		setup(stack);
	}

	/**
	 * Only the root element of the document is read; the rest of the tree is ignored.
	 */
	public FdSup(Document doc) {
		setup(doc.getDocumentElement());
    }

	public FdSup(Element element) {
		setup(element);
    }

	/**
	 * Parsing can fail with any of the declared exceptions, in which case no instance is returned.
	 */
	public FdSup(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
		setup(file);
    }

	public FdSup(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
		setup(uri);
    }

	public FdSup(URL url)
        throws IOException, SAXException, ParserConfigurationException
    {
		setup(url);
    }

	public FdSup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException
    {
		setup(in);
    }

	public FdSup(InputSource is)
        throws IOException, SAXException, ParserConfigurationException
    {
		setup(is);
    }

	public FdSup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException
    {
		setup(reader);
    }

    //
    //  setup
    //

	public void setup(FdSup source) {
		// Copies references field by field; Strings are immutable, so sharing them between copies
		// is harmless.
		setContent(source.getContent());
		setId(source.getId());
		setXmlLang(source.getXmlLang());
	}

	public void setup(Document doc) {
		setup(doc.getDocumentElement());
	}

	public void setup(Element element) {
        init(element);
	}

	public void setup(RStack stack) {
        // Pops rather than peeks, unlike isMatch(RStack), so call isMatch first if the stack must
        // stay unchanged on a mismatch.
        init(stack.popElement());
	}

	private void init(Element element) {
        RStack target = new RStack(element);
		// All three fields are overwritten on each call, so reusing an instance replaces earlier
		// values rather than merging them.
		content_ = URelaxer.getElementPropertyAsString(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
	}

    //
    // makeElement
    //
    
	public Object clone() {
		return new FdSup(this);
	}

	public void makeElement(Node parent) {
		Document doc;

		// When the parent is itself a Document, the new element is appended to it directly and
		// becomes its root, as makeDocument relies on.
		if (parent instanceof Document) {
			doc = (Document) parent;
		} else {
			// Creating the element through the parent's owner document keeps it in the same
			// document, which appendChild requires.
			doc = parent.getOwnerDocument();
		}
		Element element = doc.createElement("sup");
        URelaxer.setElementPropertyByString(element, content_);
		if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
		if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
		parent.appendChild(element);
	}

    //
    // setup
    //

	public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException
    {
		// Converts the file to a URL and then follows the URL parsing path.
		setup(file.toURL());
	}

	public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException
    {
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

    //
    // accessor
    //

	public Document makeDocument()
        throws ParserConfigurationException
    {
		// A fresh empty document receives the "sup" element as its root.
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	public String getContent() { return content_; }
	public void setContent(String content) { content_ = content; }
	public String getId() { return id_; }
	public void setId(String id) { id_ = id; }
	public String getXmlLang() { return xmlLang_; }
	public void setXmlLang(String xmlLang) { xmlLang_ = xmlLang; }

    //
    // text output
    //

	public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
	}

	/**
	 * Builds "<sup", then each non-null attribute escaped for double quotes, then ">", the escaped
	 * content and "</sup>"; with id set and xmlLang null only the id attribute appears between
	 * "<sup" and ">".
	 */
	public void makeTextElement(StringBuffer buffer) {
        buffer.append("<sup");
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
		buffer.append(">");
		buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.append("</sup>");
	}

	/**
	 * Same output as the StringBuffer version; any IOException from the writer propagates after
	 * partial output has been written.
	 */
	public void makeTextElement(Writer buffer)
        throws IOException
    {
        buffer.write("<sup");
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
		buffer.write(">");
		buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.write("</sup>");
	}

	/**
	 * PrintWriter does not throw IOException, so write errors here surface only through the
	 * writer's checkError.
	 */
	public void makeTextElement(PrintWriter buffer) {
        buffer.print("<sup");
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
		buffer.print(">");
		buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
        buffer.print("</sup>");
	}

    //
    //  makeTextAttribute
    //

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer buffer)
        throws IOException
    {
	}

	public void makeTextAttribute(PrintWriter buffer) {
	}

    //
    // property as string
    //

	public String getContentAsString() {
		// Each AsString getter passes its raw field through URelaxer.getString, the same
		// conversion the text output uses.
		return URelaxer.getString(getContent());
	}

	public String getIdAsString() {
		return URelaxer.getString(getId());
	}

	public String getXmlLangAsString() {
		return URelaxer.getString(getXmlLang());
	}

	/**
	 * Each ByString setter stores the given string unchanged, with no parsing or validation.
	 */
	public void setContentByString(String string) {
		setContent(string);
	}

	public void setIdByString(String string) {
		setId(string);
	}

	public void setXmlLangByString(String string) {
		setXmlLang(string);
	}

    //
    // override Object
    //

	public String toString() {
		// If building the markup throws any exception, falls back to Object's default
		// class-and-hash representation.
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

    //
    // static Matcher
    //

	public static boolean isMatch(Element element) {
		// Returns true only when the element passes the "sup" name check and the RStack built over
		// it reports isEmptyElement.
		if (!URelaxer.isTargetElement(element, "sup")) {
			return false;
		}
		RStack target = new RStack(element);
	    boolean match = false;
		if (!target.isEmptyElement()) {
			return false;
		}
		return true;
	}

	public static boolean isMatch(RStack stack) {
		// Peeks without consuming; an empty stack (null top) is simply no match.
		Element element = stack.peekElement();
		if (element != null) {
			return isMatch(element);
		} else {
			return false;
		}
	}

	public static boolean isMatchHungry(RStack stack) {
		Element element = stack.peekElement();
		if (element != null) {
			if (isMatch(element)) {
				// The element is popped only on a match, so a failed check leaves the stack as it
				// was.
				stack.popElement();
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
