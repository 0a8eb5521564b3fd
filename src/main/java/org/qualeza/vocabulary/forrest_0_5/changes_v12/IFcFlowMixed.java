package org.qualeza.vocabulary.forrest_0_5.changes_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Node;

/**
  * an item of mixed flow content.
  */
public interface IFcFlowMixed {

    /**
      * create a new element that is a DOM representation of me .
      */
    public void   makeElement ( Node node );

    /**
      * make string XML of a flow element with 	StringBuffer .
      *
      * @param   buffer	string buffer object of referential.
      */
    public void   makeTextElement
                ( StringBuffer
                        buffer );

    /**
      * make string XML of a flow element with 	Writer .
      *
      * @param   buffer	referential of java.io.Writer object.
      */
    public void   makeTextElement
                ( Writer
                        buffer )
        throws  IOException
    ;

    /**
      * make string XML of a flow element with 	PrintWriter .
      *
      * @param   buffer	referential of java.io.PrintWriter object.
      */
    public void   makeTextElement
                ( PrintWriter
                        buffer );

    /**
      * make string XML of a flow element with 	StringBuffer .
      *
      * @param   buffer	string buffer object of referential.
      */
    public void   makeTextAttribute
                ( StringBuffer
                        buffer );

    /**
      * make string XML of a flow element with 	Writer .
      *
      * @param   buffer	referential of java.io.Writer object.
      */
    public void   makeTextAttribute
                ( Writer
                        buffer )
        throws  IOException
    ;

    /**
      * make string XML of a flow element with 	PrintWriter .
      *
      * @param   buffer	referential of java.io.PrintWriter object.
      */
    public void   makeTextAttribute
                ( PrintWriter
                        buffer );

    /**
      * load from the element stack.
      *
      */
    public void   setup(
        RStack stack );

    /**
      * @return a XML document <code>String</code> that looks like an element.
      */
    public String toString ( );

    /**
      * @return a deep copy of me.
      */
    public Object   clone    ( );

}
