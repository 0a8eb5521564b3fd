/*
 * Gives tests sample files from the classpath, a parser, and a content comparison. Parsed or built
 * documents go to assertSameContent, which deep-copies each root, cleans the copy recursively, and
 * compares the two copies with isEqualNode; text renders both for the failure message.
 */
package org.qualeza.vocabulary.forrest_0_5;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.net.URISyntaxException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Test helper: sample files, and the comparison of XML content. Content compares equal when it
 * differs only in whitespace-only text, comments, and text written as CDATA or not.
 */
public final class XmlContent {

    private XmlContent() {
    }

    /**
     * The name resolves against this class's package, not the caller's. A missing resource makes
     * getResource return null, so toURI throws; new File(URI) also needs a plain file URI, not one
     * inside a jar.
     */
    public static File sample(String name) throws URISyntaxException {
        return new File(XmlContent.class.getResource(name).toURI());
    }

    public static Document parse(File file) throws Exception {
        return builder().parse(file);
    }

    public static Document parse(String text) throws Exception {
        return builder().parse(new InputSource(new StringReader(text)));
    }

    private static DocumentBuilder builder() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Coalescing turns CDATA into text and merges it with neighbouring text, so parsed
        // documents hold no CDATA nodes.
        factory.setCoalescing(true);
        factory.setIgnoringComments(true);
        // With this feature off, a DOCTYPE naming a DTD that is not at hand does not stop the
        // parse. The parser must support the feature, or setFeature throws.
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return factory.newDocumentBuilder();
    }

    /**
     * Fails unless the two documents hold the same content.
     */
    public static void assertSameContent(Document expected, Document actual) {
        // Both sides are copied, so cleaning never changes the caller's documents.
        Element left = canonical(expected.getDocumentElement());
        Element right = canonical(actual.getDocumentElement());
        // isEqualNode compares names, attributes regardless of order, and children in order.
        assertTrue(text(left) + "\n is not\n" + text(right), left.isEqualNode(right));
    }

    /**
     * Fails unless the text parses to the same content as the document.
     */
    public static void assertSameContent(Document expected, String actual) throws Exception {
        assertSameContent(expected, parse(actual));
    }

    private static Element canonical(Element element) {
        Element copy = (Element) element.cloneNode(true);
        clean(copy);
        return copy;
    }

    /**
     * Whitespace-only text is removed, but other text is kept untrimmed, so "a " and "a" still
     * differ.
     */
    private static void clean(Node node) {
        // Merging adjacent text first means text split over several nodes is judged as a whole
        // when checked for whitespace.
        node.normalize();
        Node child = node.getFirstChild();
        while (child != null) {
            // The next sibling is taken before the child may be removed or replaced, since that
            // child then leaves the list.
            Node next = child.getNextSibling();
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                if (child.getNodeValue().trim().isEmpty()) {
                    node.removeChild(child);
                }
                else if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
                    node.replaceChild(node.getOwnerDocument().createTextNode(child.getNodeValue()), child);
                }
            }
            else if (child.getNodeType() == Node.ELEMENT_NODE) {
                clean(child);
            }
            else {
                // Any other child kind, such as a comment or processing instruction, is dropped.
                node.removeChild(child);
            }
            child = next;
        }
        // Merges the text that a replaced CDATA section now sits beside. For example, text "a "
        // followed by CDATA "b" becomes one "a b" node, matching the same content parsed as a
        // single text.
        node.normalize();
    }

    private static String text(Node node) {
        try {
            javax.xml.transform.Transformer transformer =
                javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            java.io.StringWriter writer = new java.io.StringWriter();
            transformer.transform(new javax.xml.transform.dom.DOMSource(node),
                new javax.xml.transform.stream.StreamResult(writer));
            return writer.toString();
        }
        catch (Exception e) {
            // If rendering fails, the assertion still gets a message.
            return node.toString();
        }
    }
}
