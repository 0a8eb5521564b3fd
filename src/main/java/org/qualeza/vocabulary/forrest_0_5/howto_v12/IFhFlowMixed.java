/*
 * Has the same members as IFhContentMixMixed but is a separate type, so FhWarning can stand where
 * flow content is expected; it asks only for output, setup from an RStack, toString and clone.
 */
package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

public interface IFhFlowMixed
{
	public void makeElement(Node parent);

	public void makeTextElement(StringBuffer buffer);

	public void makeTextElement(Writer buffer) throws IOException;

	public void makeTextElement(PrintWriter buffer);

	public void makeTextAttribute(StringBuffer buffer);

	public void makeTextAttribute(Writer buffer) throws IOException;

	public void makeTextAttribute(PrintWriter buffer);

	public void setup( RStack stack);

	public String toString();

	public Object clone();

}
