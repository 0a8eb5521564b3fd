/*
 * Any implementing item must be able to append itself to a DOM node, write element and attribute
 * text to three kinds of sink, pop its state from a RStack, and return a clone.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

/*
 * An item of the mixed content of a title element.
 */
public interface IFcTitleMixed {

	void makeElement(Node node);

	void makeTextElement(StringBuffer textBuf);

	void makeTextElement(Writer writer) throws IOException;

	void makeTextElement(PrintWriter writer);

	void makeTextAttribute(StringBuffer textBuf);

	void makeTextAttribute(Writer writer) throws IOException;

	void makeTextAttribute(PrintWriter writer);

	void setup(RStack stack);

	String toString();

	Object clone();

}
