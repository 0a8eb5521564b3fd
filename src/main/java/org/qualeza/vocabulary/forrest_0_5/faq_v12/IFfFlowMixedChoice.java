/*
 * Extends IFfFlowMixed with loading from DOM nodes or parsed XML sources, creation of a Document
 * or text document, and String access to id and xmlLang. Its members match
 * IFfContentMixMixedChoice member for member.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * makeElement, setup(RStack), toString and clone are inherited; the repeated text methods have the
 * parent's exact signatures and add no separate obligation.
 */
public interface IFfFlowMixedChoice extends IFfFlowMixed {
  void makeTextElement( StringBuffer buffer );
  void makeTextElement( java.io.Writer writer ) throws java.io.IOException;
  void makeTextElement( java.io.PrintWriter printWriter );
  void makeTextAttribute( StringBuffer buffer );
  void makeTextAttribute( java.io.Writer writer ) throws java.io.IOException;
  void makeTextAttribute( java.io.PrintWriter printWriter );
  /**
   * The Document and Element overloads declare no checked exceptions; the six that follow all
   * declare I/O, SAX and parser-configuration failures.
   */
  public void setup( org.w3c.dom.Document document);
  public void setup( org.w3c.dom.Element element);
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
