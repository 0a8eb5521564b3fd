package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.qualeza.vocabulary.forrest_0_5.XmlContent.assertSameContent;
import static org.qualeza.vocabulary.forrest_0_5.XmlContent.parse;
import static org.qualeza.vocabulary.forrest_0_5.XmlContent.sample;

import java.io.File;
import java.io.StringWriter;

import org.junit.Test;
import org.w3c.dom.Document;

public class FtTrTest {

    /** The job: a table row whose cells hold blocks and inline markup, read and written back. */
    @Test
    public void readsRowAndWritesItBackWhole() throws Exception {
        File file = sample("tr.xml");
        FtTr tr = new FtTr(file);

        String text = tr.makeTextDocument();
        StringWriter writer = new StringWriter();
        tr.makeTextElement(writer);
        assertEquals(text, writer.toString());

        Document input = parse(file);
        assertTrue(FtTr.isMatch(input.getDocumentElement()));
        assertSameContent(input, text);
        assertSameContent(input, tr.makeDocument());
        assertEquals(text, ((FtTr) tr.clone()).makeTextDocument());
    }

    @Test
    public void readsDevsAuthorsAndFooter() throws Exception {
        String people = "<person name=\"Ann\" email=\"ann@example.org\"></person>";
        String devs = "<devs>" + people + "</devs>";
        assertEquals(devs, new FtDevs(parse(devs)).makeTextDocument());
        String authors = "<authors>" + people + "</authors>";
        assertSameContent(parse(authors), new FtAuthors(parse(authors)).makeDocument());
        String footer = "<footer><legal>&#169; <strong>the writers</strong></legal></footer>";
        assertSameContent(parse(footer), new FtFooter(parse(footer)).makeTextDocument());
    }

    @Test
    public void isMatchRefusesAnImgWithoutAlt() throws Exception {
        assertTrue(FtImg.isMatch(parse("<img src='a.png' alt='a'/>").getDocumentElement()));
        assertFalse(FtImg.isMatch(parse("<img src='a.png'/>").getDocumentElement()));
        assertFalse(FtTd.isMatch(parse("<td><img src='a.png'/></td>").getDocumentElement()));
    }
}
