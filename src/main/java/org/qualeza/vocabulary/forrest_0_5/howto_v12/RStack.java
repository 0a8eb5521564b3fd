package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The child nodes of one element, read in document order. Each child element is an Element
 * entry; adjacent text and CDATA nodes make one String entry; comments and processing
 * instructions are skipped. Popping moves past entries; the entries themselves never change, so
 * a copy shares them and keeps its own position.
 */
public class RStack {

    private final Element element_;

    private final List entries_;

    private int index_;

    public RStack(Element element) {
        element_ = element;
        entries_ = new ArrayList();
        StringBuffer text = null;
        NodeList children = element.getChildNodes();
        for (int i = 0, size = children.getLength(); i < size; i++) {
            Node child = children.item(i);
            switch (child.getNodeType()) {
            case Node.ELEMENT_NODE:
                if (text != null) {
                    entries_.add(new String(text));
                    text = null;
                }
                entries_.add(child);
                break;
            case Node.TEXT_NODE:
            case Node.CDATA_SECTION_NODE:
                if (text == null) {
                    text = new StringBuffer();
                }
                text.append(child.getNodeValue());
                break;
            default:
                break;
            }
        }
        if (text != null) {
            entries_.add(new String(text));
        }
    }

    /**
     * A copy at the same position, for looking ahead: popping from the copy leaves this stack
     * where it is.
     */
    public RStack(RStack source) {
        element_ = source.element_;
        entries_ = source.entries_;
        index_ = source.index_;
    }

    /**
     * The element whose children this stack holds.
     */
    public Element getElement() {
        return element_;
    }

    /**
     * The next entry, an Element or a String, or null when none is left.
     */
    public Object peek() {
        if (index_ < entries_.size()) {
            return entries_.get(index_);
        }
        return null;
    }

    public Object pop() {
        Object entry = peek();
        if (entry != null) {
            index_++;
        }
        return entry;
    }

    /**
     * The next Element entry, passing over text, or null when no element is left.
     */
    public Element peekElement() {
        for (int i = index_, size = entries_.size(); i < size; i++) {
            Object entry = entries_.get(i);
            if (entry instanceof Element) {
                return (Element) entry;
            }
        }
        return null;
    }

    /**
     * Takes the next Element entry off, with the text passed over before it.
     */
    public Element popElement() {
        for (int i = index_, size = entries_.size(); i < size; i++) {
            Object entry = entries_.get(i);
            if (entry instanceof Element) {
                index_ = i + 1;
                return (Element) entry;
            }
        }
        return null;
    }

    /**
     * True when no Element entry is left; text does not count.
     */
    public boolean isEmptyElement() {
        return peekElement() == null;
    }
}
