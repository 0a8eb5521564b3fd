/*
 * Declares the contract for an object that can be populated from XML and rendered back. Input
 * arrives through setup, either from an existing DOM Document or Element, from an RStack, or from
 * a File, URI string, URL, stream, InputSource or Reader that must be parsed, plus setters for Id
 * and XmlLang. Output is a DOM node via makeElement, a fresh Document via makeDocument, or text
 * via the makeText methods and toString.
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

public interface IFdSectionChoice {

  
  public void makeElement(Node node);


  public void makeTextElement(java.lang.StringBuffer buffer);
  /**
   * Only the Writer overload can raise IOException to the caller; the StringBuffer and PrintWriter
   * forms declare nothing.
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
   * Callers receive Object and must cast to IFdSectionChoice; declaring it here is what lets code
   * holding only the interface type call clone.
   */
  public Object clone();

  /**
   * These six differ only in the input source and all declare IOException, SAXException and
   * ParserConfigurationException, so a bad file, bad markup or unusable parser surfaces as a
   * checked exception.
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
