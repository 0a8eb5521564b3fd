/*
 * Declares the base operations for mixed link content: building into a DOM Node, writing element
 * or attribute text to three sink types, setup from an RStack, and copying.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

/**
 *	mixed content of a link
 */
public interface IFhLinkContentMixMixed {

	public void 	makeElement(Node node);

	///////////////////////////////////////////////////////////////
	// marshalling
	///////////////////////////////////////////////////////////////
	public void	makeTextElement(StringBuffer out);
	public void	makeTextElement(Writer out) throws IOException;
	public void	makeTextElement(PrintWriter out);
	public void	makeTextAttribute(StringBuffer out);
	public void	makeTextAttribute(Writer out) throws IOException;
	public void	makeTextAttribute(PrintWriter out);

	public void	setup(RStack stk);
	public java.lang.String toString();							
	/**
	 * Declaring clone public forces implementers to override Object's protected clone with a
	 * public method.
	 */
	public java.lang.Object clone();										
}
