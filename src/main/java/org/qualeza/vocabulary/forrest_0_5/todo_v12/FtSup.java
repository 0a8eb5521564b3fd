/*
 * Models a sup element as one text value plus optional id and xml:lang attributes. It can be built
 * from a DOM element, an RStack or parsed input (file, URI, URL, stream, InputSource, reader), and
 * every path ends in init reading the element's content and its two attributes. makeElement and
 * makeDocument write it back into DOM, and the makeTextElement overloads write it as markup with
 * the content escaped. It implements the mixed-content interfaces of several parent kinds,
 * including IFtSubtitleMixed, so FtSubtitle and others can hold it in their child lists and find
 * it through isMatch and isMatchHungry.
 */
package org.qualeza.vocabulary.forrest_0_5.todo_v12;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds only strings, so a copy made through clone shares nothing mutable with its source.
 */
public class FtSup implements Serializable, Cloneable
        , IFtContentMixMixed, IFtContentMixMixedChoice
        , IFtLinkContentMixMixed, IFtLinkContentMixMixedChoice
        , IFtTitleMixed, IFtTitleMixedChoice
        , IFtSubtitleMixed, IFtSubtitleMixedChoice
        , IFtFlowMixed, IFtFlowMixedChoice {

    /** デフォルト・コンストラクタ */
    public FtSup() {
    }


    /** コピーコンストラクタ */
    public FtSup(FtSup source) {
        setup(source);
    }


    /** RStackのコンストラクタ */
    public FtSup(RStack stack) {
        // Pops the current element from the caller's stack, which is what lets FtSubtitle's child
        // loop advance after constructing a FtSup.
        setup(stack);
    }


    /** Documentのコンストラクタ */
    public FtSup(Document doc) {
        setup(doc.getDocumentElement());
    }


    /** Elementのコンストラクタ */
    public FtSup(Element element) {
        setup(element);
    }


    /** ファイルのためのコンストラクタ */
    public FtSup(File file)
        throws IOException, SAXException, ParserConfigurationException {

        setup(file);
    }


    /** URIのためのコンストラクタ */
    public FtSup(String uri)
        throws IOException, SAXException, ParserConfigurationException {

        setup(uri);
    }


    /** URLのためのコンストラクタ */
    public FtSup(URL url)
        throws IOException, SAXException, ParserConfigurationException {

        setup(url);
    }


    /** InputStreamのためのコンストラクタ */
    public FtSup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException {

        setup(in);
    }


    /** InputSourceのためのコンストラクタ */
    public FtSup(InputSource is)
        throws IOException, SAXException, ParserConfigurationException {

        setup(is);
    }


    /** Readerのためのコンストラクタ */
    public FtSup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException {

        setup(reader);
    }


    /** コピーデータを設定する */
    public void setup(FtSup source) {
        // A plain field copy: all three values are immutable strings, so the copy is independent
        // of the source.
        setContent(source.getContent());
        setId(source.getId());
        setXmlLang(source.getXmlLang());
    }


    /** 要素を設定する */
    public void setup(Document doc) {
        setup(doc.getDocumentElement());
    }


    /** 要素を設定する */
    public void setup(Element element) {
        init(element);
    }


    /** RStack から内容を設定する */
    public void setup(RStack stack) {
        Element element = stack.popElement();
        init(element);
    }


    /** 内部保持データを設定する */
    private void init(Element element) {
        RStack stack = new RStack(element);

        // 内容と属性の設定を行う。
        content_ = URelaxer.getElementPropertyAsString(element);
        // Attribute values are stored as the helper returns them; a null keeps the attribute out
        // of both DOM and text output.
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    }


    /** 自分自身のクローンを作成して返す */
    public Object clone() {
        return new FtSup(this);
    }


    /** 自分自身に対応する要素を親に追加する */
    public void makeElement(Node parent) {

        // 自分に対応する要素を構築する。
        Document doc;
        // A Document parent is used directly, as in makeDocument; otherwise the element is created
        // through the parent's owner document.
        if (parent instanceof Document)
            doc = (Document)parent;
        else
            doc = parent.getOwnerDocument();
        Element element = doc.createElement("sup");
        // Content is always written, even when null, while id and xml:lang are written only when
        // non-null; a null content is handled by URelaxer.
        URelaxer.setElementPropertyByString(element, content_);
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }

        // 親に対して追加する。
        parent.appendChild(element);
    }


    /** Fileからデータを設定する */
    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException {

        // All parsed-input setups go through UJAXP.getDocument and then setup(Document), which
        // reads only the root element.
        setup(file.toURL());
    }


    /** URIからデータを設定する */
    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException {

        setup(UJAXP.getDocument(uri,0));
    }


    /** URLからデータを設定する */
    public void setup(URL url)
        throws IOException, SAXException, ParserConfigurationException {

        setup(UJAXP.getDocument(url,0));
    }


    /** InputStreamからデータを設定する */
    public void setup(InputStream in)
        throws IOException, SAXException, ParserConfigurationException {

        setup(UJAXP.getDocument(in,0));
    }


    /** InputSourceからデータを設定する */
    public void setup(InputSource is)
        throws IOException, SAXException, ParserConfigurationException {

        setup(UJAXP.getDocument(is,0));
    }


    /** Readerからデータを設定する */
    public void setup(Reader reader)
        throws IOException, SAXException, ParserConfigurationException {

        setup(UJAXP.getDocument(reader,0));
    }


    /** Document を作成する */
    public Document makeDocument()
        throws ParserConfigurationException {

        // The sup becomes the root element of a new document.
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }


    //--------------------------------------------------
    // プロパティの読み書きを行う。
    //--------------------------------------------------

    /** contentの値を返す。  */
    public String getContent() {
        return content_;
    }


    public void setContent(String content) {
        content_ = content;
    }


    public String getId() {
        return id_;
    }


    public void setId(String id) {
        id_ = id;
    }


    public String getXmlLang() {
        return xmlLang_;
    }


    public void setXmlLang(String xmlLang) {
        xmlLang_ = xmlLang;
    }


    //--------------------------------------------------
    // テキスト表現の出力
    //--------------------------------------------------

    /** Textを出力する。 */
    public String makeTextDocument() {
        StringBuffer buffer = new StringBuffer();
        makeTextElement(buffer);
        return new String(buffer);
    }


    /** Textを出力する。 */
    public void makeTextElement(StringBuffer buffer) {
        // Example: content "2", id null and xml:lang "en" produce <sup xml:lang="en">, then the
        // content after getString and escapeCharData, then </sup>; with both attributes null the
        // open tag is just <sup>.
        buffer.append("<sup");

        // 属性を出力する。
        if (id_ != null) {
            buffer.append(" id=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.append("\"");
        }
        if (xmlLang_ != null) {
            buffer.append(" xml:lang=\"");
            buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.append("\"");
        }

        buffer.append(">");

        // 内容を出力する。
        buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));


        buffer.append("</sup>");
    }


    /** Textを出力する。 */
    public void makeTextElement(Writer buffer)
        throws IOException {

        // Same markup as the StringBuffer version on a Writer; an IOException leaves the output
        // partly written.
        buffer.write("<sup");

        // 属性を出力する。
        if (id_ != null) {
            buffer.write(" id=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.write("\"");
        }
        if (xmlLang_ != null) {
            buffer.write(" xml:lang=\"");
            buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.write("\"");
        }

        buffer.write(">");

        // 内容を出力する。
        buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));


        buffer.write("</sup>");
    }


    /** Textを出力する。 */
    public void makeTextElement(PrintWriter buffer) {
        // Same markup again on a PrintWriter, which reports write errors through checkError rather
        // than throwing.
        buffer.print("<sup");

        // 属性を出力する。
        if (id_ != null) {
            buffer.print(" id=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
            buffer.print("\"");
        }
        if (xmlLang_ != null) {
            buffer.print(" xml:lang=\"");
            buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
            buffer.print("\"");
        }

        buffer.print(">");

        // 内容を出力する。
        buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));


        buffer.print("</sup>");
    }


    /** Textを出力する。 */
    public void makeTextAttribute(StringBuffer buffer) {
    }


    /** Textを出力する。 */
    public void makeTextAttribute(Writer buffer) throws IOException {
    }


    /** Textを出力する。 */
    public void makeTextAttribute(PrintWriter buffer) {
    }


    /**
     * The AsString getters pass the value through URelaxer.getString; the ByString setters store
     * the string unchanged.
     */
    public String getContentAsString() {
        return URelaxer.getString(getContent());
    }


    public String getIdAsString() {
        return URelaxer.getString(getId());
    }


    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }


    public void setContentByString(String string) {
        setContent(string);
    }


    public void setIdByString(String string) {
        setId(string);
    }


    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }


    /** 文字列表現を返す。 */
    public String toString() {
        // An Exception during text generation falls back to Object.toString, so it does not
        // escape.
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }


    //--------------------------------------------------
    // 存在チェックを行う。
    //--------------------------------------------------

    /** 要素にマッチするか */
    public static boolean isMatch(Element element) {
        // Only the name and the stack test are checked: a sup matches when it is named sup and
        // isEmptyElement is true for a fresh stack over it, since nothing is consumed first.
        // Attributes and the text value are not examined.
        if (!URelaxer.isTargetElement(element,"sup")) {
            return false;
        }

        // スタックの内容を更新する。
        RStack target = new RStack(element);

        boolean unempty = false;

        if (!target.isEmptyElement()) {
            return false;
        }

        return true;
    }


    /** スタックのカレント要素にマッチするか */
    public static boolean isMatch(RStack stack) {
        // Peeks only; a null current element gives false, which also ends a parent loop such as
        // FtSubtitle.init's.
        Element element = stack.peekElement();
        if (element == null)
            return false;
        return isMatch(element);
    }


    /** スタックのカレントが合致したら処理する */
    public static boolean isMatchHungry(RStack stack) {
        Element element = stack.peekElement();
        if (element == null)
            return false;
        // Pops only on a match, so a failed test leaves the element for the next kind a parent
        // tries.
        if (isMatch(element)) {
            stack.popElement();
            return true;
        } else {
            return false;
        }
    }


    //--------------------------------------------------
    // 属性の宣言内容
    //--------------------------------------------------

    /** idの実態 */
    private String id_;

    /** xmlLangの実態 */
    private String xmlLang_;


    //--------------------------------------------------
    // 要素の宣言内容
    //--------------------------------------------------

    /** 基本値の実態 */
    private String content_;
}
