package org.qualeza.vocabulary.forrest_0_5.faq_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Node;

/**
 * One entry of a definition list: a dt followed by a dd. It has no element of its own; both are
 * written into the parent dl.
 */
public class FfDlSequence implements Serializable, Cloneable {
    private FfDt dt_;
    private FfDd dd_;

    public FfDlSequence() {
    }

    public FfDlSequence(FfDlSequence source) {
        setup(source);
    }

    public FfDlSequence(RStack stack) {
        setup(stack);
    }

    public void setup(FfDlSequence source) {
        if (source.dt_ != null) {
            setDt((FfDt) source.getDt().clone());
        }
        if (source.dd_ != null) {
            setDd((FfDd) source.getDd().clone());
        }
    }

    /**
     * Takes the dt and then the dd off the stack. Check isMatch first.
     */
    public void setup(RStack stack) {
        setDt(new FfDt(stack));
        setDd(new FfDd(stack));
    }

    public Object clone() {
        return new FfDlSequence(this);
    }

    public void makeElement(Node parent) {
        dt_.makeElement(parent);
        dd_.makeElement(parent);
    }

    public FfDt getDt() {
        return dt_;
    }

    public void setDt(FfDt dt) {
        dt_ = dt;
    }

    public FfDd getDd() {
        return dd_;
    }

    public void setDd(FfDd dd) {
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
        return FfDt.isMatchHungry(target) && FfDd.isMatch(target);
    }

    /**
     * Takes the dt and the dd off the stack when both match; otherwise leaves it unchanged.
     */
    public static boolean isMatchHungry(RStack stack) {
        if (!isMatch(stack)) {
            return false;
        }
        FfDt.isMatchHungry(stack);
        FfDd.isMatchHungry(stack);
        return true;
    }
}
