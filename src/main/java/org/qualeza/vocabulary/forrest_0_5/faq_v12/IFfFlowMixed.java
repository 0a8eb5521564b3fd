/*
 * Declares the same members as IFfContentMixMixed and IFfLinkContentMixMixed: setup from an
 * RStack, insertion under a DOM node, and element or attribute text output to three kinds of sink.
 */
package org.qualeza.vocabulary.forrest_0_5.faq_v12;

public interface IFfFlowMixed {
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
