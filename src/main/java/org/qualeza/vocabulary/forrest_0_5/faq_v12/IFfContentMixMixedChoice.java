/*
 * Widens IFfContentMixMixed with setup from DOM nodes or parsed XML sources, makeDocument and
 * makeTextDocument, and String access to id and xmlLang.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * makeElement, setup(RStack), toString and clone come from the parent; the six text methods repeat
 * the parent's signatures, which the language treats as the same methods, so implementers still
 * write each once.
 */
public interface IFfContentMixMixedChoice extends IFfContentMixMixed {
  void makeTextElement( StringBuffer buffer );
  void makeTextElement( java.io.Writer writer ) throws java.io.IOException;
  void makeTextElement( java.io.PrintWriter printWriter );
  void makeTextAttribute( StringBuffer buffer );
  void makeTextAttribute( java.io.Writer writer ) throws java.io.IOException;
  void makeTextAttribute( java.io.PrintWriter printWriter );
  /**
   * Setup from an in-memory Document or Element declares no checked exception, unlike the parsing
   * overloads that follow.
   */
  public void setup( org.w3c.dom.Document document);
  public void setup( org.w3c.dom.Element element);
  /**
   * Each of these six input forms declares IOException, SAXException and
   * ParserConfigurationException, so callers must handle read, parse and parser-setup failures.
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
}
