/*
 * Declares the minimal output contract for one piece of mixed content. It can be written into a
 * DOM node or as text, set up from an RStack, and cloned through the interface.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

public interface IFtTitleMixed {
    public void makeElement(Node node);

    public void makeTextElement(StringBuffer stringBuffer);

    public void makeTextElement(Writer writer) throws IOException;

    public void makeTextElement(PrintWriter printWriter);

    public void makeTextAttribute(StringBuffer stringBuffer);

    public void makeTextAttribute(Writer writer) throws IOException;

    public void makeTextAttribute(PrintWriter printWriter);

    public void setup(RStack rStack);

    public String toString();

    /**
     * Returns Object, so callers cast the copy to the type they need.
     */
    public Object clone();

}
