/*
 * Declares the same members as IFfBodyChoice without extending it: setup from DOM, RStack or XML
 * input, output as a DOM child, as element or attribute text or as documents, and String access to
 * id and xmlLang. An object of one type cannot be used where the other is expected unless its
 * class implements both.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IFfFaqsChoice {
  void makeElement(org.w3c.dom.Node parent);
  void makeTextElement( StringBuffer buffer );
  /**
   * The Writer overload passes IOException to the caller; the StringBuffer and PrintWriter
   * overloads declare none.
   */
  void makeTextElement( java.io.Writer writer ) throws java.io.IOException;
  void makeTextElement( java.io.PrintWriter printWriter );
  void makeTextAttribute( StringBuffer buffer );
  void makeTextAttribute( java.io.Writer writer ) throws java.io.IOException;
  void makeTextAttribute( java.io.PrintWriter printWriter );
  public void setup( org.w3c.dom.Document document);
  public void setup( org.w3c.dom.Element element);
  public void setup( RStack rstack);
  /**
   * Because it is declared public here, implementers must override Object's protected clone with a
   * public one; callers cast the Object result.
   */
  public Object clone();
  /**
   * The six overloads that take a file, path string, URL, stream, InputSource or Reader declare
   * parsing exceptions.
   */
  public void setup( File file) throws IOException, SAXException, ParserConfigurationException;
  public void setup( String xlmFile) throws IOException, SAXException, ParserConfigurationException;
  public void setup( java.net.URL url) throws IOException, SAXException, ParserConfigurationException;
  public void setup( java.io.InputStream inputStream) throws IOException, SAXException, ParserConfigurationException;
  public void setup( InputSource inputSource) throws IOException, SAXException, ParserConfigurationException;
  public void setup( Reader reader) throws IOException, SAXException, ParserConfigurationException;
  public org.w3c.dom.Document makeDocument() throws ParserConfigurationException;
  public String getId();
  public void setId( String id);
  public String getXmlLang();
  public void setXmlLang( String xmlLang);
  public String makeTextDocument();
  public String getIdAsString();
  public String getXmlLangAsString();
  public void setIdByString( String string);
  public void setXmlLangByString( String string);
  public String toString();
}
