package org.qualeza.vocabulary.forrest_0_5.document_v12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.qualeza.vocabulary.forrest_0_5.XmlContent.assertSameContent;
import static org.qualeza.vocabulary.forrest_0_5.XmlContent.parse;
import static org.qualeza.vocabulary.forrest_0_5.XmlContent.sample;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;
import org.w3c.dom.Document;

public class FdDocumentTest {

    /** The job: a document with every part read, written back as text and DOM, and cloned. */
    @Test
    public void readsDocumentAndWritesItBackWhole() throws Exception {
        File file = sample("document.xml");
        FdDocument document = new FdDocument(file);

        FdHeader header = document.getHeader();
        assertEquals("1.2.0-beta", header.getVersion().getContent());
        assertEquals("beta", header.getVersion().getTag());
        assertEquals(2, document.getBody().sizeContent());
        assertTrue(document.getBody().getContent(0) instanceof FdSection);

        String text = document.makeTextDocument();
        StringWriter writer = new StringWriter();
        document.makeTextElement(writer);
        assertEquals(text, writer.toString());
        writer = new StringWriter();
        document.makeTextElement(new PrintWriter(writer, true));
        assertEquals(text, writer.toString());

        Document input = parse(file);
        assertSameContent(input, text);
        assertSameContent(input, document.makeDocument());
        assertEquals(text, ((FdDocument) document.clone()).makeTextDocument());
    }

    @Test
    public void isMatchRefusesMissingRequiredParts() throws Exception {
        Document input = parse(sample("document.xml"));
        assertTrue(FdDocument.isMatch(input.getDocumentElement()));
        assertFalse(FdDocument.isMatch(parse(
            "<document><header><title>t</title></header></document>").getDocumentElement()));
        assertFalse(FdLink.isMatch(parse("<link role='r'>x</link>").getDocumentElement()));
        assertTrue(FdLink.isMatch(parse("<link href='h'>x <em>y</em></link>").getDocumentElement()));
        assertFalse(FdLink.isMatch(parse("<link href='h'><p>x</p></link>").getDocumentElement()));
    }

    /** Adjacent text and CDATA make one text item; comments are dropped; text is kept in order. */
    @Test
    public void mixedContentMergesTextAndKeepsCdataOnCopy() throws Exception {
        FdP p = new FdP(parse("<p>a &amp; <!-- note -->b<![CDATA[ <c> ]]><em>d</em>e</p>"));
        assertEquals(3, p.sizeContent());
        assertEquals("a & b <c> ", ((RString) p.getContent(0)).getText());
        assertEquals("<p>a &amp; b &lt;c&gt; <em>d</em>e</p>", p.makeTextDocument());

        RString raw = new RString("x < y");
        raw.setCdata(true);
        p.setContent(raw);
        FdP copy = (FdP) p.clone();
        assertEquals("<p><![CDATA[x < y]]></p>", copy.makeTextDocument());
        assertEquals(org.w3c.dom.Node.CDATA_SECTION_NODE,
            copy.makeDocument().getDocumentElement().getFirstChild().getNodeType());
    }
}
