/*
 * Declares an RStack-initialised object that can attach itself to a DOM node and write element or
 * attribute text; it has no setup from DOM or XML input and no id or xmlLang access.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

public interface IFfLinkContentMixMixed {
  void makeElement(org.w3c.dom.Node parent);
  void makeTextElement( StringBuffer buffer );
  void makeTextElement( java.io.Writer writer ) throws java.io.IOException;
  void makeTextElement( java.io.PrintWriter printWriter );
  void makeTextAttribute( StringBuffer buffer );
  void makeTextAttribute( java.io.Writer writer ) throws java.io.IOException;
  void makeTextAttribute( java.io.PrintWriter printWriter );
  public void setup(RStack rstack);
  public String toString();
  public Object clone();
}
