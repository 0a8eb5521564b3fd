package org.qualeza.vocabulary.forrest_0_5.faq_v12;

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

public class FfFaqTest {

    /** The job: a faq with inline markup in its question and every block in its answer. */
    @Test
    public void readsFaqAndWritesItBackWhole() throws Exception {
        File file = sample("faq.xml");
        FfFaq faq = new FfFaq(file);

        String text = faq.makeTextDocument();
        StringWriter writer = new StringWriter();
        faq.makeTextElement(writer);
        assertEquals(text, writer.toString());

        Document input = parse(file);
        assertSameContent(input, text);
        assertSameContent(input, faq.makeDocument());
        assertEquals(text, ((FfFaq) faq.clone()).makeTextDocument());
    }

    @Test
    public void isMatchRefusesAFaqWithoutItsAnswer() throws Exception {
        assertTrue(FfFaq.isMatch(parse(sample("faq.xml")).getDocumentElement()));
        assertFalse(FfFaq.isMatch(parse("<faq><question>Why?</question></faq>").getDocumentElement()));
    }

    @Test
    public void readsAuthorsAndFooter() throws Exception {
        String authors = "<authors><person name=\"Ann\" email=\"ann@example.org\"></person>"
            + "<person name=\"Bo\" email=\"bo@example.org\"></person></authors>";
        FfAuthors read = new FfAuthors(parse(authors));
        assertEquals(authors, read.makeTextDocument());
        assertSameContent(parse(authors), read.makeDocument());

        String footer = "<footer><legal>&#169; 2026 <em>the writers</em></legal></footer>";
        FfFooter foot = new FfFooter(parse(footer));
        assertSameContent(parse(footer), foot.makeTextDocument());
        assertSameContent(parse(footer), foot.makeDocument());
    }
}
