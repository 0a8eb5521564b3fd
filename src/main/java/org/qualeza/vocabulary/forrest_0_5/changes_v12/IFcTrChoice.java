/*
 * Declares, as signatures only, an alternative of this choice that holds a list of IFcFlowMixed
 * items and four string-typed values: Id, XmlLang, Colspan and Rowspan. Like the other choice
 * interfaces, it can append itself to a DOM node, write element and attribute text to three sink
 * types, and be loaded from a DOM tree, a RStack or a parsed source. The content list is reachable
 * as an array, as single items or by int index. setContent and addContent also accept a String or
 * a Node.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IFcTrChoice {

	void makeElement(Node node);

	void makeTextElement(StringBuffer textBuf);

	void makeTextElement(Writer writer) throws IOException;

	void makeTextElement(PrintWriter writer);

	void makeTextAttribute(StringBuffer textBuf);

	void makeTextAttribute(Writer writer) throws IOException;

	void makeTextAttribute(PrintWriter writer);

	void setup(Document doc);

	void setup(Element elem);

	void setup(RStack stack);

	Object clone();

	void setup(File file) throws IOException, SAXException, ParserConfigurationException;

	void setup(String inputString) throws IOException, SAXException,
			ParserConfigurationException;

	void setup(URL inputUrl) throws IOException, SAXException,
			ParserConfigurationException;

	void setup(InputStream in) throws IOException, SAXException,
			ParserConfigurationException;

	void setup(InputSource in) throws IOException, SAXException,
			ParserConfigurationException;

	void setup(Reader reader) throws IOException, SAXException,
			ParserConfigurationException;

	Document makeDocument() throws ParserConfigurationException;

	void setContent(String content);

	void addContent(String content);

	void setContentByString(String  content);

	void addContentByString(String  content);

	void setContent(Node content);

	void addContent(Node content);

	String getId();

	void setId(String id);

	String getXmlLang();

	void setXmlLang(String xmlLang);

	/**
	 * Colspan and Rowspan are typed String with AsString and ByString variants, so any numeric
	 * meaning is left to the implementation.
	 */
	String getColspan();

	void setColspan(String colspan);

	String getRowspan();

	void setRowspan(String rowspan);

	IFcFlowMixed[] getContent();

	void setContent(IFcFlowMixed[] content);

	void setContent(IFcFlowMixed content);

	void addContent(IFcFlowMixed content);

	void addContent(IFcFlowMixed[] content);

	int sizeContent();

	IFcFlowMixed getContent(int index);

	void setContent(int index, IFcFlowMixed content);

	void addContent(int index, IFcFlowMixed content);

	/**
	 * An int argument selects this positional overload; the other removeContent overload takes the
	 * IFcFlowMixed item itself.
	 */
	void removeContent(int index);

	void removeContent(IFcFlowMixed content);

	void clearContent();

	String makeTextDocument();

	String getIdAsString();

	String getXmlLangAsString();

	String getColspanAsString();

	String getRowspanAsString();

	void setIdByString(String  id);

	void setXmlLangByString(String  xmlLang);

	void setColspanByString(String  colspan);

	void setRowspanByString(String  rowspan);

	String toString();

}
