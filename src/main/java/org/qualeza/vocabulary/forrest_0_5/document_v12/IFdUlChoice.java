/*
 * Declares what an implementor must offer to be loaded from XML and written back out. It can be
 * filled from a DOM Document or Element, from an RStack, or from a source that is parsed first,
 * and exposes Id and XmlLang string accessors. Output goes to a DOM node, a new Document, or text
 * in a StringBuffer, Writer, PrintWriter or returned String.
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

public interface IFdUlChoice {

  
  public void makeElement(Node node);


  public void makeTextElement(java.lang.StringBuffer buffer);
  /**
   * The Writer form declares IOException, while PrintWriter signals errors through checkError, so
   * that form declares nothing.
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
   * Redeclared public so it can be called through the interface; the Object result has to be cast
   * back.
   */
  public Object clone();

  /**
   * Each parse-based overload declares I/O, XML syntax and parser-configuration failures as
   * checked exceptions for the caller to handle.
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
