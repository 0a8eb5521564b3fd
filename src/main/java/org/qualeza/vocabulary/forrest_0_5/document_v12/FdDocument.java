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

public class FdDocument implements Serializable, Cloneable {
    private String id_;
    private String xmlLang_;
    private FdHeader header_;
    private FdBody body_;
    private FdFooter footer_;

    public FdDocument() {
    }

    public FdDocument(FdDocument source) {
        setup(source);
    }

    public FdDocument(RStack stack) {
        setup(stack);
    }

    public FdDocument(Document doc) {
        setup(doc.getDocumentElement());
    }

    public FdDocument(Element element) {
        setup(element);
    }

    public FdDocument(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file);
    }

    public FdDocument(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(uri);
    }

    public FdDocument(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(url);
    }

    public FdDocument(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(in);
    }

    public FdDocument(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(is);
    }

    public FdDocument(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(reader);
    }

    public void setup(FdDocument source) {
        setId(source.getId());
        setXmlLang(source.getXmlLang());
        if (source.header_ != null) {
            setHeader((FdHeader) source.getHeader().clone());
        }
        if (source.body_ != null) {
            setBody((FdBody) source.getBody().clone());
        }
        if (source.footer_ != null) {
            setFooter((FdFooter) source.getFooter().clone());
        }
    }

    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack stack) {
        init(stack.popElement());
    }

    private void init(Element element) {
        RStack stack = new RStack(element);
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
        setHeader(new FdHeader(stack));
        setBody(new FdBody(stack));
        if (FdFooter.isMatch(stack)) {
            setFooter(new FdFooter(stack));
        }
    }

    public Object clone() {
        return new FdDocument(this);
    }

    public void makeElement(Node parent) {
        Document doc;
        if (parent instanceof Document) {
            doc = (Document) parent;
        }
        else {
            doc = parent.getOwnerDocument();
        }
        Element element = doc.createElement("document");
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(
                element,
                "xml:lang",
                xmlLang_);
        }
        header_.makeElement(element);
        body_.makeElement(element);
        if (footer_ != null) {
            footer_.makeElement(element);
        }
        parent.appendChild(element);
    }

    public void setup(File file)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(file.toURL());
    }

    public void setup(String uri)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup(URL url)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup(InputStream in)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup(InputSource is)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup(Reader reader)
            throws IOException,
                SAXException,
                ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    public Document makeDocument() throws ParserConfigurationException {
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

    public String getId() {
        return id_;
    }

    public void setId(String id) {
        id_ = id;
    }

    public String getXmlLang() {
        return xmlLang_;
    }

    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }

    public FdHeader getHeader() {
        return header_;
    }

    public void setHeader(FdHeader header) {
        header_ = header;
    }

    public FdBody getBody() {
        return body_;
    }

    public void setBody(FdBody body) {
        body_ = body;
    }

    public FdFooter getFooter() {
        return footer_;
    }

    public void setFooter(FdFooter footer) {
        footer_ = footer;
    }

    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }

    public void makeTextElement(StringBuffer buffer) {
        buffer.append("<document");
        if (id_ != null) {
            buffer.append(" id=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(
                URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }
        buffer.append(">");
        header_.makeTextElement(buffer);
        body_.makeTextElement(buffer);
        if (footer_ != null) {
            footer_.makeTextElement(buffer);
        }
        buffer.append("</document>");
    }

    public void makeTextElement(Writer buffer) throws IOException {
        buffer.write("<document");
        if (id_ != null) {
            buffer.write(" id=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(
                URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }
        buffer.write(">");
        header_.makeTextElement(buffer);
        body_.makeTextElement(buffer);
        if (footer_ != null) {
            footer_.makeTextElement(buffer);
        }
        buffer.write("</document>");
    }

    public void makeTextElement(PrintWriter buffer) {
        buffer.print("<document");
        if (id_ != null) {
            buffer.print(" id=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(
                URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }
        buffer.print(">");
        header_.makeTextElement(buffer);
        body_.makeTextElement(buffer);
        if (footer_ != null) {
            footer_.makeTextElement(buffer);
        }
        buffer.print("</document>");
    }

    public void makeTextAttribute(StringBuffer buffer) {
    }

    public void makeTextAttribute(Writer buffer) throws IOException {
    }

    public void makeTextAttribute(PrintWriter buffer) {
    }

    public String getIdAsString() {
        return URelaxer.getString(getId());
    }

    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }

    public void setIdByString(String string) {
        setId(string);
    }

    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }

    public String toString() {
        try {
            return makeTextDocument();
        }
        catch (Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(Element element) {
        if (!URelaxer.isTargetElement(element, "document")) {
            return false;
        }
        RStack target = new RStack(element);
        boolean matched = false;
        if (!FdHeader.isMatchHungry(target)) {
            return false;
        }
        matched = true;
        if (!FdBody.isMatchHungry(target)) {
            return false;
        }
        matched = true;
        // optional footer, consumed if present
        if (FdFooter.isMatchHungry(target)) {
        }
        if (!target.isEmptyElement()) {
            return false;
        }
        return true;
    }

    public static boolean isMatch(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        return FdDocument.isMatch(element);
    }

    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        if (FdDocument.isMatch(element)) {
            stack.popElement();
            return true;
        }
        else {
            return false;
        }
    }
}
