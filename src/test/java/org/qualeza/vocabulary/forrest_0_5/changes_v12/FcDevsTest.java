/*
 * Tests a devs file, a person match, and code text through the Fc element classes. The devs sample
 * is read from each kind of source and must give identical text, and that text, the DOM built from
 * the object, and the file must all hold the same content. The code test checks that a text and
 * CDATA mix comes back as one value and is escaped the same way by the string, Writer and
 * PrintWriter outputs.
 */
package org.qualeza.vocabulary.forrest_0_5.changes_v12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.qualeza.vocabulary.forrest_0_5.XmlContent.assertSameContent;
import static org.qualeza.vocabulary.forrest_0_5.XmlContent.parse;
import static org.qualeza.vocabulary.forrest_0_5.XmlContent.sample;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class FcDevsTest {

    /** The job: a devs file whose DTD is not at hand, read and written back as text and DOM. */
    @Test
    public void readsDevsFileAndWritesItBackAsTextAndDom() throws Exception {
        // sample resolves the name against XmlContent's package, not this test's.
        File file = sample("devs.xml");
        FcDevs devs = new FcDevs(file);

        assertEquals(2, devs.sizePerson());
        // The name holds &, double quotes and angle brackets, so the expected text below checks
        // that each is escaped in an attribute: &amp;, &quot;, &lt; and &gt;.
        assertEquals("Ann & Bo \"AB\" <dev>", devs.getPerson(0).getName());
        assertEquals("en", devs.getXmlLang());

        String text = devs.makeTextDocument();
        // The exact text has no XML declaration and no whitespace between elements. Attributes
        // follow this order, the person without an id gets no id attribute, and empty elements are
        // written as a start and end tag pair.
        assertEquals("<devs id=\"team\" xml:lang=\"en\">"
            + "<person id=\"AB\" name=\"Ann &amp; Bo &quot;AB&quot; &lt;dev&gt;\" email=\"ab@example.org\"></person>"
            + "<person name=\"Cy\" email=\"cy@example.org\"></person></devs>", text);
        Document dom = devs.makeDocument();
        assertSameContent(dom, text);
        // The file matches the DOM only in what the comparison counts; comments and
        // whitespace-only text are ignored.
        assertSameContent(parse(file), dom);
        assertEquals(text, ((FcDevs) devs.clone()).toString());
    }

    /** Every source form reads the same document. */
    @Test
    public void readsTheSameFromEverySource() throws Exception {
        File file = sample("devs.xml");
        // Reading from the File is the reference that every other source must reproduce.
        String expected = new FcDevs(file).makeTextDocument();
        assertEquals(expected, new FcDevs(file.getPath()).makeTextDocument());
        // The String constructor is given a file URI here and a plain path on the line above.
        assertEquals(expected, new FcDevs(file.toURI().toString()).makeTextDocument());
        assertEquals(expected, new FcDevs(file.toURI().toURL()).makeTextDocument());
        try (InputStream in = new FileInputStream(file)) {
            assertEquals(expected, new FcDevs(in).makeTextDocument());
        }
        try (Reader reader = new FileReader(file)) {
            assertEquals(expected, new FcDevs(reader).makeTextDocument());
        }
        assertEquals(expected, new FcDevs(new InputSource(file.toURI().toString())).makeTextDocument());
        // An already parsed Document is also accepted as a source.
        assertEquals(expected, new FcDevs(parse(file)).makeTextDocument());
    }

    @Test
    public void isMatchRefusesAPersonWithoutEmail() throws Exception {
        // A person matches only with both the right tag name and an email attribute.
        assertTrue(FcPerson.isMatch(parse("<person name='A' email='a@b'/>").getDocumentElement()));
        assertFalse(FcPerson.isMatch(parse("<person name='A'/>").getDocumentElement()));
        // A devs element is refused when its only person does not match.
        assertFalse(FcDevs.isMatch(parse("<devs><person name='A'/></devs>").getDocumentElement()));
        assertFalse(FcPerson.isMatch(parse("<author name='A' email='a@b'/>").getDocumentElement()));
    }

    /** Text and CDATA make one text, escaped as character data by all three writers. */
    @Test
    public void textContentIsMergedAndEscaped() throws Exception {
        // Since parse coalesces, the escaped &lt; text and the CDATA section reach FcCode as one
        // text node.
        FcCode code = new FcCode(parse("<code>if (a &lt; b<![CDATA[ && c > \"d\")]]></code>"));
        assertEquals("if (a < b && c > \"d\")", code.getContent());
        // Character data escapes &, < and > but leaves the double quote as it is.
        String expected = "<code>if (a &lt; b &amp;&amp; c &gt; \"d\")</code>";
        assertEquals(expected, code.makeTextDocument());
        StringWriter writer = new StringWriter();
        code.makeTextElement(writer);
        assertEquals(expected, writer.toString());
        writer = new StringWriter();
        code.makeTextElement(new PrintWriter(writer, true));
        assertEquals(expected, writer.toString());
        // The DOM holds the text unescaped.
        assertEquals("if (a < b && c > \"d\")",
            code.makeDocument().getDocumentElement().getTextContent());
    }
}
