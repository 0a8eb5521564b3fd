package org.qualeza.vocabulary.forrest_0_5.faq_v12;

/**
 * Declares a minimal cloneable contract: write into a DOM node or text sinks, and be set up from
 * an RStack, with no Document, file or stream parsing entry points.
 */
public interface IFfSubtitleMixed {
	public void makeElement(org.w3c.dom.Node node);
	public void makeTextElement(java.lang.StringBuffer buffer);
	public void makeTextElement(java.io.Writer writer) throws java.io.IOException;
	public void makeTextElement(java.io.PrintWriter writer);
	public void makeTextAttribute(java.lang.StringBuffer buffer);
	public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException;
	public void makeTextAttribute(java.io.PrintWriter writer);
	public void setup(org.qualeza.vocabulary.forrest_0_5.faq_v12.RStack stack);
	public java.lang.String toString();
	public java.lang.Object clone();
}
