package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

/**
 * Same method set as IFtContentMixMixed but a separate type, so an item stored as one is not
 * accepted as the other unless its class implements both. FtWarning implements neither link
 * interface.
 */
public interface IFtLinkContentMixMixed
{

    //------------------------------------------------------------
    // method : maker (for optimize
    //------------------------------------------------------------

    public void
    makeTextElement(StringBuffer buffer);

    public void
    makeTextElement(Writer buffer)
        throws IOException;

    public void
    makeTextElement(PrintWriter buffer);

    /**
     * Output lands inside the enclosing start tag, so it must be attribute text or nothing.
     */
    public void
    makeTextAttribute(StringBuffer buffer);

    public void
    makeTextAttribute(Writer buffer)
        throws IOException;

    public void
    makeTextAttribute(PrintWriter buffer);

    //------------------------------------------------------------
    // method : setter
    //------------------------------------------------------------

    /**
     * make element-mix instance from rstack.
     * the top of rstack must be matched with this instance.
     * @param   rstack    element stack.
     */
    public void setup(RStack rstack);

    //------------------------------------------------------------
    // method : maker
    //------------------------------------------------------------

    /**
     * @param   parent    the parent node.
     */
    public void
    makeElement(Node parent);

    //------------------------------------------------------------
    // method : super
    //------------------------------------------------------------

    public String
    toString();

    //------------------------------------------------------------
    // method : clone
    //------------------------------------------------------------

    /**
     * make a copy instance by clone.
     */
    public Object
    clone();

}
