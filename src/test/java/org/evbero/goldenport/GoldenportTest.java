/*
 * Checks that callers can extend the selecter and normalizer base types. An anonymous selecter
 * that delegates to FdLink.isMatch is expected to accept a link element and refuse a jump element,
 * and an anonymous normalizer with an empty body must still count as an INormalizer.
 */
package org.evbero.goldenport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.qualeza.vocabulary.forrest_0_5.XmlContent.parse;

import org.evbero.goldenport.engine.IPort;
import org.evbero.goldenport.normalizer.AbstractNormalizer;
import org.evbero.goldenport.selecter.AbstractSelecter;
import org.evbero.goldenport.selecter.ISelecter;
import org.junit.Test;
import org.qualeza.vocabulary.forrest_0_5.document_v12.FdLink;

public class GoldenportTest {

    /** The job: a caller's selecter and normalizer extend the base types. */
    @Test
    public void callersExtendTheBaseTypes() throws Exception {
        ISelecter links = new AbstractSelecter() {
            public boolean isMatch(org.w3c.dom.Element e) {
                return FdLink.isMatch(e);
            }
        };
        assertTrue(links.isMatch(parse("<link href='h'>x</link>").getDocumentElement()));
        assertFalse(links.isMatch(parse("<jump href='h'>x</jump>").getDocumentElement()));

        // An empty anonymous body compiles only while AbstractNormalizer leaves no abstract method
        // to implement.
        IPort port = new AbstractNormalizer() {
        };
        assertTrue(port instanceof org.evbero.goldenport.normalizer.INormalizer);
    }
}
