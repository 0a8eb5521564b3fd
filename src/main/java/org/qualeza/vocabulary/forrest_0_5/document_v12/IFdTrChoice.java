/*
 * Declares the contract for an object that holds Id, XmlLang, Colspan and Rowspan strings plus an
 * ordered content list of IFdFlowMixed items. Content may be supplied as a String, a DOM Node or
 * IFdFlowMixed values, singly, as arrays or at an index, and is edited with the indexed set, add
 * and remove methods, sizeContent and clearContent. As with the sibling choice types, state can
 * also come from setup overloads and leaves via the DOM and text output methods.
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

public interface IFdTrChoice {

  
  public void makeElement(Node node);


  public void makeTextElement(java.lang.StringBuffer buffer);
  /**
   * Only this Writer overload surfaces IOException; PrintWriter methods never throw it.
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
   * Returns Object, so a caller writes (IFdTrChoice) x.clone().
   */
  public Object clone();

  /**
   * The parsing overloads declare IOException, SAXException and ParserConfigurationException; the
   * DOM and RStack setups above declare none.
   */
  public void setup(File file) throws IOException, SAXException, ParserConfigurationException;
  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException;
  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;
  public void setup(InputStream inputstream) throws IOException, SAXException, ParserConfigurationException;
  public void setup(InputSource inputsource) throws IOException, SAXException, ParserConfigurationException;
  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

  public Document makeDocument() throws ParserConfigurationException;


/**
 * Because setContent is overloaded for String, Node, IFdFlowMixed and IFdFlowMixed[], a bare
 * setContent(null) or addContent(null) will not compile as ambiguous; cast the null to pick one
 * overload.
 */
public void setContent(java.lang.String value);
public void addContent(java.lang.String value);
public void setContentByString(java.lang.String value);
public void addContentByString(java.lang.String value);
public void setContent(Node node);
public void addContent(Node node);
/**
 * The only content getters return IFdFlowMixed, so content set as a String or Node is read back
 * through that type. Colspan and Rowspan are typed as String, not int, so nothing here checks that
 * they are numeric.
 */
public java.lang.String getId();public void setId(java.lang.String value);public java.lang.String getXmlLang();public void setXmlLang(java.lang.String value);public java.lang.String getColspan();public void setColspan(java.lang.String value);public java.lang.String getRowspan();public void setRowspan(java.lang.String value);public IFdFlowMixed[] getContent();public void setContent(IFdFlowMixed[] values);public void setContent(IFdFlowMixed value);public void addContent(IFdFlowMixed value);public void addContent(IFdFlowMixed[] values);public int sizeContent();public IFdFlowMixed getContent(int i);public void setContent(int i, IFdFlowMixed value);public void addContent(int i, IFdFlowMixed value);public void removeContent(int i);public void removeContent(IFdFlowMixed value);public void clearContent();
public java.lang.String makeTextDocument();
public java.lang.String getIdAsString();
public java.lang.String getXmlLangAsString();
/**
 * Like the Id and XmlLang pairs, Colspan and Rowspan each have a plain and an AsString or ByString
 * accessor, and implementors must supply both.
 */
public java.lang.String getColspanAsString();
public java.lang.String getRowspanAsString();
public void setIdByString(java.lang.String value);
public void setXmlLangByString(java.lang.String value);
public void setColspanByString(java.lang.String value);
public void setRowspanByString(java.lang.String value);
public java.lang.String toString();}
