/*
 * Declares an object that is loaded from a DOM document or element, an RStack, or parsed XML
 * input. It writes itself back out as a DOM child, as element or attribute text, or as a full
 * document or document string. id and xmlLang each have two getter/setter pairs, all String-typed.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IFfBodyChoice {
  void makeElement(org.w3c.dom.Node parent);
  void makeTextElement( StringBuffer buffer );
  /**
   * Only the Writer overload declares IOException; PrintWriter methods do not throw it, so that
   * overload cannot.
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
   * Because it is declared public, an implementing class has to widen the protected clone it
   * inherits from Object.
   */
  public Object clone();
  /**
   * All six parsing overloads declare SAX and parser-configuration errors, while the Document,
   * Element and RStack overloads declare no checked exception.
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
