package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

/**
 * Type of every item in FtWarning's content list. FtWarning calls makeTextAttribute on all items
 * before closing its start tag and makeTextElement afterwards. It also casts clone() back to this
 * type, so clone must return an IFtContentMixMixed.
 */
public interface IFtContentMixMixed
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
