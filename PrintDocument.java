import java.io.File;

import org.qualeza.vocabulary.forrest_0_5.document_v12.FdDocument;

/**
 * README example: reads a document-v12 file, prints its title, then the document as XML text.
 *
 *     java -cp target/classes PrintDocument.java path/to/document.xml
 */
public class PrintDocument {
    public static void main(String[] args) throws Exception {
        FdDocument document = new FdDocument(new File(args[0]));
        String title = document.getHeader().getTitle().makeDocument().getDocumentElement().getTextContent();
        System.out.println("Title: " + title);
        System.out.println(document.makeTextDocument());
    }
}
