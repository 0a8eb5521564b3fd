/*
 * Declares the output shared by mixed-content items: each appends itself under a DOM parent node,
 * writes element or attribute text to a StringBuffer, Writer or PrintWriter, and can be filled
 * from an RStack.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

public interface IFdContentMixMixed
{
	public void makeElement( final Node parentNode );

	public void makeTextElement( StringBuffer stringBuffer );
	public void makeTextElement( Writer writer ) throws IOException;
	public void makeTextElement( PrintWriter printWriter );

	public void makeTextAttribute( StringBuffer stringBuffer );
	public void makeTextAttribute( Writer writer ) throws IOException;
	public void makeTextAttribute( PrintWriter printWriter );

	public void setup( RStack rStack );

	public String toString();
	public Object clone();
}
