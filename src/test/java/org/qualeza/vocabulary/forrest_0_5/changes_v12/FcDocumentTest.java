package org.qualeza.vocabulary.forrest_0_5.changes_v12;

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

public class FcDocumentTest {

    /** The job: a document with every part read, written back as text and DOM, and cloned. */
    @Test
    public void readsDocumentAndWritesItBackWhole() throws Exception {
        File file = sample("document.xml");
        FcDocument document = new FcDocument(file);

        String text = document.makeTextDocument();
        StringWriter writer = new StringWriter();
        document.makeTextElement(new PrintWriter(writer, true));
        assertEquals(text, writer.toString());

        Document input = parse(file);
        assertTrue(FcDocument.isMatch(input.getDocumentElement()));
        assertSameContent(input, text);
        assertSameContent(input, document.makeDocument());
        assertEquals(text, ((FcDocument) document.clone()).makeTextDocument());
    }

    /** A dt without its dd is no definition list. */
    @Test
    public void isMatchRefusesADtWithoutItsDd() throws Exception {
        assertTrue(FcDl.isMatch(parse("<dl><dt>t</dt><dd>d</dd></dl>").getDocumentElement()));
        assertFalse(FcDl.isMatch(parse("<dl><dt>t</dt><dd>d</dd><dt>u</dt></dl>").getDocumentElement()));
        assertFalse(FcDl.isMatch(parse("<dl><dd>d</dd><dt>t</dt></dl>").getDocumentElement()));
    }
}
