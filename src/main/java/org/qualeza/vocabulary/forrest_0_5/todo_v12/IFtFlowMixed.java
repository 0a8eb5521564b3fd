package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

/**
 * Item type for a flow-mixed content model. FtWarning implements it, so a warning can be stored as
 * such an item; its makeTextAttribute writes nothing and its clone is a deep copy.
 */
public interface IFtFlowMixed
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
     * Called before the enclosing start tag is closed, so the output must be attribute text or
     * nothing.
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
