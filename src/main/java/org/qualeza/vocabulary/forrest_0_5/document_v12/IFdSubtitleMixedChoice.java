/*
 * Extends IFdSubtitleMixed with everything needed to stand alone as XML: setup from a DOM Document
 * or Element or from a parsed source, makeDocument and makeTextDocument for output, and string
 * setters for Content, Id and XmlLang. The inherited RStack setup, makeElement and clone stay
 * available, so one object can be filled either way and written either way.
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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IFdSubtitleMixedChoice extends IFdSubtitleMixed {

  
  /**
   * These repeat signatures inherited from IFdSubtitleMixed exactly, so a single implementation of
   * each satisfies both interfaces.
   */
  public void makeTextElement(java.lang.StringBuffer buffer);
  public void makeTextElement(java.io.Writer writer) throws java.io.IOException;
  public void makeTextElement(java.io.PrintWriter writer);


  public void makeTextAttribute(java.lang.StringBuffer buffer);
  public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException;
  public void makeTextAttribute(java.io.PrintWriter writer);


  public void setup(Document document);
  public void setup(Element element);  



  /**
   * All parsing overloads declare IOException, SAXException and ParserConfigurationException;
   * callers must catch or propagate each.
   */
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException;
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException;
  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;
  public void setup(InputStream inputstream) throws IOException, SAXException, ParserConfigurationException;
  public void setup(InputSource inputsource) throws IOException, SAXException, ParserConfigurationException;
  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

  public Document makeDocument() throws ParserConfigurationException;


/**
 * Content has setters here but no getter, so through this interface it can be written but not read
 * back.
 */
public void setContent(java.lang.String value);
public java.lang.String getId();
public void setId(java.lang.String value);
public java.lang.String getXmlLang();
public void setXmlLang(java.lang.String value);
public java.lang.String makeTextDocument();
public java.lang.String getIdAsString();
public java.lang.String getXmlLangAsString();
public void setContentByString(java.lang.String value);
public void setIdByString(java.lang.String value);
public void setXmlLangByString(java.lang.String value);}
