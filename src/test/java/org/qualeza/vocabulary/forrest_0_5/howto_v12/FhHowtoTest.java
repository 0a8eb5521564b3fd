package org.qualeza.vocabulary.forrest_0_5.howto_v12;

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

public class FhHowtoTest {

    /** The job: faqs with authors, a faq and a part, read and written back whole. */
    @Test
    public void readsFaqsAndWritesThemBackWhole() throws Exception {
        File file = sample("faqs.xml");
        FhFaqs faqs = new FhFaqs(file);
        assertEquals(2, faqs.sizeContent());
        assertTrue(faqs.getContent(1) instanceof FhPart);

        String text = faqs.makeTextDocument();
        StringWriter writer = new StringWriter();
        faqs.makeTextElement(new PrintWriter(writer, true));
        assertEquals(text, writer.toString());

        Document input = parse(file);
        assertSameContent(input, text);
        assertSameContent(input, faqs.makeDocument());
        assertEquals(text, ((FhFaqs) faqs.clone()).makeTextDocument());
    }

    /** The job: steps with nested sections and blocks, read and written back whole. */
    @Test
    public void readsStepsAndWritesThemBackWhole() throws Exception {
        File file = sample("steps.xml");
        FhSteps steps = new FhSteps(file);
        assertTrue(steps.getContent(1) instanceof FhSection);

        String text = steps.makeTextDocument();
        Document input = parse(file);
        assertSameContent(input, text);
        assertSameContent(input, steps.makeDocument());
        assertEquals(text, ((FhSteps) steps.clone()).makeTextDocument());
    }

    /** references, purpose, audience and extension hold the same blocks under their own names. */
    @Test
    public void readsTheOtherBlockContainers() throws Exception {
        String blocks = " title=\"T\"><p>text</p><dl><dt>a</dt><dd>b</dd></dl><fixme author=\"x\">y</fixme>";
        String references = "<references" + blocks + "<section><title>S</title></section></references>";
        assertSameContent(parse(references), new FhReferences(parse(references)).makeTextDocument());
        String purpose = "<purpose" + blocks + "</purpose>";
        assertSameContent(parse(purpose), new FhPurpose(parse(purpose)).makeDocument());
        String audience = "<audience" + blocks + "</audience>";
        assertSameContent(parse(audience), new FhAudience(parse(audience)).makeTextDocument());
        String extension = "<extension" + blocks + "</extension>";
        assertSameContent(parse(extension), new FhExtension(parse(extension)).makeTextDocument());
        String footer = "<footer><legal>&#169; the writers</legal></footer>";
        assertSameContent(parse(footer), new FhFooter(parse(footer)).makeTextDocument());
    }

    @Test
    public void isMatchRefusesWrongShapes() throws Exception {
        assertTrue(FhFaqs.isMatch(parse(sample("faqs.xml")).getDocumentElement()));
        assertTrue(FhSteps.isMatch(parse(sample("steps.xml")).getDocumentElement()));
        assertFalse(FhSection.isMatch(parse("<section><p>no title</p></section>").getDocumentElement()));
        assertFalse(FhFaq.isMatch(parse("<faq><question>q</question></faq>").getDocumentElement()));
    }
}
