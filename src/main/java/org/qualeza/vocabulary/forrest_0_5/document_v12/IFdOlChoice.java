/*
 * Declares what an implementor must offer to be loaded from XML and written back out. State comes
 * in through the setup overloads, from a DOM Document or Element, an RStack, or a source that is
 * parsed first, and through the Id and XmlLang string accessors. It goes out as DOM via
 * makeElement or makeDocument, or as text via makeTextElement, makeTextAttribute, makeTextDocument
 * and toString.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IFdOlChoice {

  
  public void makeElement(Node node);


  public void makeTextElement(java.lang.StringBuffer buffer);
  /**
   * The Writer form must declare IOException for callers to handle; the PrintWriter form declares
   * none because PrintWriter reports failures through checkError instead of throwing.
   */
  public void makeTextElement(java.io.Writer writer) throws java.io.IOException;
  public void makeTextElement(java.io.PrintWriter writer);


  public void makeTextAttribute(java.lang.StringBuffer buffer);
  public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException;
  public void makeTextAttribute(java.io.PrintWriter writer);


  public void setup(Document document);
  public void setup(Element element);  
  public void setup(RStack rStack);



  /**
   * Redeclaring clone here makes it public on the interface type, where Object.clone is protected;
   * it still returns Object, so callers cast the copy back.
   */
  public Object clone();

  /**
   * Every source-parsing overload declares I/O, malformed-XML and parser-configuration failures,
   * while the DOM and RStack overloads above declare no checked exceptions.
   */
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException;
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException;
  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;
  public void setup(InputStream inputstream) throws IOException, SAXException, ParserConfigurationException;
  public void setup(InputSource inputsource) throws IOException, SAXException, ParserConfigurationException;
  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

  public Document makeDocument() throws ParserConfigurationException;


public java.lang.String getId();
public void setId(java.lang.String value);
public java.lang.String getXmlLang();
public void setXmlLang(java.lang.String value);
public java.lang.String makeTextDocument();
public java.lang.String getIdAsString();
public java.lang.String getXmlLangAsString();
public void setIdByString(java.lang.String value);
public void setXmlLangByString(java.lang.String value);
public java.lang.String toString();}
