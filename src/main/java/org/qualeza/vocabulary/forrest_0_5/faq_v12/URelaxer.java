package org.qualeza.vocabulary.forrest_0_5.faq_v12;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Static helpers the element classes share: attribute and text access on DOM elements, and the
 * escaping of XML text output.
 */
public final class URelaxer {

    private URelaxer() {
    }

    /**
     * The value as text; null stays null.
     */
    public static String getString(Object value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    /**
     * Escaped for an attribute value written between double quotes.
     */
    public static String escapeAttrQuot(String string) {
        return escape(string, true);
    }

    /**
     * Escaped as character data: &amp;, &lt; and &gt;.
     */
    public static String escapeCharData(String string) {
        return escape(string, false);
    }

    private static String escape(String string, boolean quot) {
        if (string == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(string.length());
        for (int i = 0, size = string.length(); i < size; i++) {
            char c = string.charAt(i);
            switch (c) {
            case '&':
                buffer.append("&amp;");
                break;
            case '<':
                buffer.append("&lt;");
                break;
            case '>':
                buffer.append("&gt;");
                break;
            case '"':
                buffer.append(quot ? "&quot;" : "\"");
                break;
            default:
                buffer.append(c);
                break;
            }
        }
        return new String(buffer);
    }

    /**
     * The attribute's value, or null when the element does not have it.
     */
    public static String getAttributePropertyAsString(Element element, String name) {
        if (!element.hasAttribute(name)) {
            return null;
        }
        return element.getAttribute(name);
    }

    public static void setAttributePropertyByString(Element element, String name, String value) {
        element.setAttribute(name, value);
    }

    public static boolean isTargetElement(Element element, String name) {
        return element != null && name.equals(element.getTagName());
    }

    /**
     * True when the stack's element has the attribute.
     */
    public static boolean hasAttributeHungry(RStack stack, String name) {
        return stack.getElement().hasAttribute(name);
    }

    /**
     * The element's whole text content.
     */
    public static String getElementPropertyAsString(Element element) {
        return element.getTextContent();
    }

    /**
     * Appends the text as one text node; null appends nothing.
     */
    public static void setElementPropertyByString(Element element, String text) {
        if (text != null) {
            element.appendChild(element.getOwnerDocument().createTextNode(text));
        }
    }

    /**
     * A DOM node as XML text, without an XML declaration.
     */
    public static String node2String4Data(Node node) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(writer));
            return writer.toString();
        }
        catch (TransformerException e) {
            throw new IllegalStateException(e);
        }
    }
}
