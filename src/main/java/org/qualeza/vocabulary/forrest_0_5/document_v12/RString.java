/*
 * Holds one piece of mixed content: a String, a DOM Node or any other object, plus a flag that
 * marks text for output as CDATA. It is read from an RStack by taking the next entry's text, and
 * isMatch reports whether that entry is text. It is written back either into a DOM tree or as XML
 * text to a buffer or writer. The typed getters split the single stored value by its runtime kind.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class RString implements
        Serializable,
        Cloneable, IFdTitleMixed, IFdLinkContentMixMixed, IFdContentMixMixed, IFdSubtitleMixed, IFdFlowMixed {

    /**
     * The one stored value; getText, getNode and getObject each return it only when it has their
     * kind, and null otherwise.
     */
    private Object value_ = null;

    /**
     * Applies only to a value that is not a Node, since a Node is always written as the node
     * itself.
     */
    private boolean cdata_ = false;

    public RString() {}

    public RString(String text) {
        value_ = text;
    }

    public RString(Node node) {
        value_ = node;
    }

    public RString(Object object) {
        value_ = object;
    }

    /**
     * The value and the CDATA flag are carried over. A Node is shared by reference.
     */
    public RString(final RString source) {
        // getContent is typed Object, so this call takes the Object constructor, which stores any
        // kind of value unchanged.
        this(source.getContent());
        cdata_ = source.cdata_;
    }

    public RString(RStack stack) {
        setup(stack);
    }

    public void setup(RStack stack) {
        // Takes one entry whatever its kind; isMatch is the check that this entry is a String.
        value_ = stack.pop().toString();
    }

    public void makeElement(Node node) {
        Document doc = node.getOwnerDocument(); 
        if (value_ instanceof Node) {
            // A deep import copies the held node and its subtree into the target's document, so
            // the held node itself is not moved.
            node.appendChild(doc.importNode((Node) value_, true));
        }
        else if (value_ != null) {
            if (cdata_)
                node.appendChild(doc.createCDATASection(value_.toString()));
            else
                node.appendChild(doc.createTextNode(value_.toString()));
        }
    }

    public String getText() {
        if (value_ instanceof String) {
            return (String) value_;
        }
        else {
            return null;
        }
    }

    public void setText(String text) {
        value_ = text;
    }

    public Node getNode() {
        if (value_ instanceof Node) {
            return (Node) value_;
        }
        else {
            return null;
        }
    }

    public void setNode(Node node) {
        value_ = node;
    }

    /**
     * Returns a value of any other kind: an Integer 5 comes back, while "abc" or a Node gives
     * null.
     */
    public Object getObject() {
        if (value_ instanceof String) return null;
        if (value_ instanceof Node) return null;
        return value_;
    }

    public void setObject(Object object) {
        value_ = object;
    }

    public Object getContent() {
        return value_;
    }

    public void setContent(Object value) {
        value_ = value;
    }

    public boolean isCdata() {
        return cdata_;
    }

    public void setCdata(boolean cdata) {
        this.cdata_ = cdata;
    }

    public String getContentAsString() {
        if (value_ == null) {
            return null;
        }
        else if (value_ instanceof Node) {
            return URelaxer.node2String4Data((Node)value_);
        }
        else {
            return value_.toString();
        }
    }

	public String toString() {
		return getContentAsString();
	}

    public Object clone() {
        return new RString(this);
    }
    
	/**
	 * With value "a<b", this appends a&lt;b, or <![CDATA[a<b]]> when cdata_ is set; a null value
	 * appends nothing.
	 */
	public void makeTextElement(StringBuffer buffer) {
		if (value_ == null) {
			return;
		}
		if (value_ instanceof Node) {
			buffer.append(URelaxer.node2String4Data((Node)value_));
		} else if (cdata_) {
			buffer.append("<![CDATA[");
			buffer.append(value_.toString());
			buffer.append("]]>");
		} else {
			buffer.append(URelaxer.escapeCharData(value_.toString()));
		}
	}

	/**
	 * Follows the same three cases as the StringBuffer form.
	 */
	public void makeTextElement(Writer buffer) throws IOException {
		if (value_ == null) {
			return;
		}
		if (value_ instanceof Node) {
			buffer.write(URelaxer.node2String4Data((Node)value_));
		} else if (cdata_) {
			buffer.write("<![CDATA[");
			buffer.write(value_.toString());
			buffer.write("]]>");
		} else {
			buffer.write(URelaxer.escapeCharData(value_.toString()));
		}
	}

	/**
	 * Follows the same three cases as the StringBuffer form; PrintWriter reports no IOException.
	 */
	public void makeTextElement(PrintWriter buffer) {
		if (value_ == null) {
			return;
		}
		if (value_ instanceof Node) {
			buffer.print(URelaxer.node2String4Data((Node)value_));
		} else if (cdata_) {
			buffer.print("<![CDATA[");
			buffer.print(value_.toString());
			buffer.print("]]>");
		} else {
			buffer.print(URelaxer.escapeCharData(value_.toString()));
		}
	}

    // Plain text content carries no attributes.
    public void makeTextAttribute(StringBuffer buffer) {
    }

	public void makeTextAttribute(Writer buffer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter buffer) {
	}

    /**
     * Text entries are Strings, so a next entry that is an Element, or no entry at all, gives
     * false.
     */
    public static boolean isMatch(RStack stack) {
        return stack.peek() instanceof String;
    }

}
