package org.qualeza.vocabulary.forrest_0_5.howto_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses sources into DOM documents through JAXP. The parse does not validate, and an external
 * DTD is not read, so a document whose DOCTYPE names a DTD that is not at hand still parses.
 * The flags argument of the getDocument forms is 0 for this plain parse.
 */
public final class UJAXP {

    private UJAXP() {
    }

    public static Document getDocument(File file, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        return getDocument(new InputSource(file.toURI().toString()), flags);
    }

    /**
     * uri is a URI, or a file path when it names no scheme.
     */
    public static Document getDocument(String uri, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        try {
            URI parsed = new URI(uri);
            if (parsed.getScheme() != null && parsed.getScheme().length() > 1) {
                return getDocument(new InputSource(uri), flags);
            }
        }
        catch (URISyntaxException e) {
            // not a URI: taken as a file path
        }
        return getDocument(new File(uri), flags);
    }

    public static Document getDocument(URL url, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        InputStream in = url.openStream();
        try {
            InputSource source = new InputSource(in);
            source.setSystemId(url.toExternalForm());
            return getDocument(source, flags);
        }
        finally {
            in.close();
        }
    }

    public static Document getDocument(InputStream in, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        return getDocument(new InputSource(in), flags);
    }

    public static Document getDocument(Reader reader, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        return getDocument(new InputSource(reader), flags);
    }

    public static Document getDocument(InputSource source, int flags)
            throws IOException, SAXException, ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(false);
        factory.setNamespaceAware(false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        // An external DTD or entity resolves to nothing, so none has to be at hand.
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        return builder.parse(source);
    }

    /**
     * A new empty document.
     */
    public static Document makeDocument() throws ParserConfigurationException {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }
}
