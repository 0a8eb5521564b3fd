/*
 * Declares a minimal contract: filling from an RStack, writing out as a DOM node or as text into a
 * StringBuffer, Writer or PrintWriter, and copying via clone. It has no XML parsing or Document
 * entry points.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

import org.w3c.dom.Node;

public interface IFdTitleMixed {

  
  public void makeElement(Node node);


  public void makeTextElement(java.lang.StringBuffer buffer);
  public void makeTextElement(java.io.Writer writer) throws java.io.IOException;
  public void makeTextElement(java.io.PrintWriter writer);


  public void makeTextAttribute(java.lang.StringBuffer buffer);
  public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException;
  public void makeTextAttribute(java.io.PrintWriter writer);


  public void setup(RStack rStack);
  public java.lang.String toString();

  public Object clone();
}
