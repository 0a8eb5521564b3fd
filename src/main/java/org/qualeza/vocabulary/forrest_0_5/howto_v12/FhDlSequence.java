package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Node;

/**
 * One entry of a definition list: a dt followed by a dd. It has no element of its own; both are
 * written into the parent dl.
 */
public class FhDlSequence implements Serializable, Cloneable {
    private FhDt dt_;
    private FhDd dd_;

    public FhDlSequence() {
    }

    public FhDlSequence(FhDlSequence source) {
        setup(source);
    }

    public FhDlSequence(RStack stack) {
        setup(stack);
    }

    public void setup(FhDlSequence source) {
        if (source.dt_ != null) {
            setDt((FhDt) source.getDt().clone());
        }
        if (source.dd_ != null) {
            setDd((FhDd) source.getDd().clone());
        }
    }

    /**
     * Takes the dt and then the dd off the stack. Check isMatch first.
     */
    public void setup(RStack stack) {
        setDt(new FhDt(stack));
        setDd(new FhDd(stack));
    }

    public Object clone() {
        return new FhDlSequence(this);
    }

    public void makeElement(Node parent) {
        dt_.makeElement(parent);
        dd_.makeElement(parent);
    }

    public FhDt getDt() {
        return dt_;
    }

    public void setDt(FhDt dt) {
        dt_ = dt;
    }

    public FhDd getDd() {
        return dd_;
    }

    public void setDd(FhDd dd) {
        dd_ = dd;
    }

    public void makeTextElement(StringBuffer buffer) {
        dt_.makeTextElement(buffer);
        dd_.makeTextElement(buffer);
    }

    public void makeTextElement(Writer buffer) throws IOException {
        dt_.makeTextElement(buffer);
        dd_.makeTextElement(buffer);
    }

    public void makeTextElement(PrintWriter buffer) {
        dt_.makeTextElement(buffer);
        dd_.makeTextElement(buffer);
    }

    public String toString() {
        try {
            StringBuffer buffer = new StringBuffer();
            makeTextElement(buffer);
            return new String(buffer);
        }
        catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Looks ahead at a dt followed by a dd, without taking anything off the stack.
     */
    public static boolean isMatch(RStack stack) {
        RStack target = new RStack(stack);
        return FhDt.isMatchHungry(target) && FhDd.isMatch(target);
    }

    /**
     * Takes the dt and the dd off the stack when both match; otherwise leaves it unchanged.
     */
    public static boolean isMatchHungry(RStack stack) {
        if (!isMatch(stack)) {
            return false;
        }
        FhDt.isMatchHungry(stack);
        FhDd.isMatchHungry(stack);
        return true;
    }
}
