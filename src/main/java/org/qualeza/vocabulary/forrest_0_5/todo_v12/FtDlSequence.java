package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Node;

/**
 * One entry of a definition list: a dt followed by a dd. It has no element of its own; both are
 * written into the parent dl.
 */
public class FtDlSequence implements Serializable, Cloneable {
    private FtDt dt_;
    private FtDd dd_;

    public FtDlSequence() {
    }

    public FtDlSequence(FtDlSequence source) {
        setup(source);
    }

    public FtDlSequence(RStack stack) {
        setup(stack);
    }

    public void setup(FtDlSequence source) {
        if (source.dt_ != null) {
            setDt((FtDt) source.getDt().clone());
        }
        if (source.dd_ != null) {
            setDd((FtDd) source.getDd().clone());
        }
    }

    /**
     * Takes the dt and then the dd off the stack. Check isMatch first.
     */
    public void setup(RStack stack) {
        setDt(new FtDt(stack));
        setDd(new FtDd(stack));
    }

    public Object clone() {
        return new FtDlSequence(this);
    }

    public void makeElement(Node parent) {
        dt_.makeElement(parent);
        dd_.makeElement(parent);
    }

    public FtDt getDt() {
        return dt_;
    }

    public void setDt(FtDt dt) {
        dt_ = dt;
    }

    public FtDd getDd() {
        return dd_;
    }

    public void setDd(FtDd dd) {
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
        return FtDt.isMatchHungry(target) && FtDd.isMatch(target);
    }

    /**
     * Takes the dt and the dd off the stack when both match; otherwise leaves it unchanged.
     */
    public static boolean isMatchHungry(RStack stack) {
        if (!isMatch(stack)) {
            return false;
        }
        FtDt.isMatchHungry(stack);
        FtDd.isMatchHungry(stack);
        return true;
    }
}
