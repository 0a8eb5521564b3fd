/*
 * Models a subtitle element: optional id and xml:lang attributes plus an ordered list of mixed
 * inline children, and converts it between DOM, objects and markup text. Parsed input (file, URI,
 * URL, stream, InputSource, reader) is turned into a Document by UJAXP.getDocument. Its root
 * element then goes to init, which reads the two attributes and consumes child elements from an
 * RStack, building RString, FtStrong, FtCode, FtSub, FtSup or FtEm objects. Output goes back to
 * DOM through makeElement, which recurses into each child's makeElement, or to text through the
 * makeTextElement overloads. The static isMatch and isMatchHungry let a parent recognise, and
 * optionally pop, a subtitle element on its own stack.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * clone goes through the copy constructor rather than Object.clone, so a copy gets its own content
 * list filled with children made by each child's own clone method.
 */
public class FtSubtitle implements Serializable, Cloneable {

    /** デフォルト・コンストラクタ */
    public FtSubtitle() {
    }


    /** コピーコンストラクタ */
    public FtSubtitle(FtSubtitle source) {
        setup(source);
    }


    /** RStackのコンストラクタ */
    public FtSubtitle(RStack stack) {
        // setup(RStack) pops the stack's current element, so after construction the caller's stack
        // has moved past this subtitle.
        setup(stack);
    }


    /** Documentのコンストラクタ */
    public FtSubtitle(Document doc) {
        setup(doc.getDocumentElement());
    }


    /** Elementのコンストラクタ */
    public FtSubtitle(Element element) {
        setup(element);
    }


    /** ファイルのためのコンストラクタ */
    public FtSubtitle(File file)
        throws IOException, SAXException, ParserConfigurationException {

        // The File, String, URL, InputStream, InputSource and Reader constructors all parse a
        // whole document and read its root element; parse and I/O failures surface as the declared
        // checked exceptions.
        setup(file);
    }


    /** URIのためのコンストラクタ */
    public FtSubtitle(String uri)
        throws IOException, SAXException, ParserConfigurationException {

        setup(uri);
    }


    /** URLのためのコンストラクタ */
    public FtSubtitle(URL url)
        throws IOException, SAXException, ParserConfigurationException {

        setup(url);
    }


    /** InputStreamのためのコンストラクタ */
    public FtSubtitle(InputStream in)
        throws IOException, SAXException, ParserConfigurationException {

        setup(in);
    }


    /** InputSourceのためのコンストラクタ */
    public FtSubtitle(InputSource is)
        throws IOException, SAXException, ParserConfigurationException {

        setup(is);
    }


    /** Readerのためのコンストラクタ */
    public FtSubtitle(Reader reader)
        throws IOException, SAXException, ParserConfigurationException {

        setup(reader);
    }


    /** コピーデータを設定する */
    public void setup(FtSubtitle source) {
        // Attribute values are immutable strings, so copying the references is enough; only the
        // child objects below need cloning.
        setId(source.getId());
        setXmlLang(source.getXmlLang());

        // Clearing first makes setup replace, not append to, content already held, so it also
        // works on a reused instance.
        content_.clear();
        int size = source.content_.size();
        for (int i=0; i<size; i++) {
            // Each child is cloned so that editing the copy's children leaves the source
            // untouched; the cast is needed because clone returns Object, and a null entry in the
            // source list would throw NullPointerException here.
            addContent((IFtSubtitleMixed)source.getContent(i).clone());
        }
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
        // Pops rather than peeks, so the caller's stack advances past this element before its
        // children are read.
        Element element = stack.popElement();
        init(element);
    }


    /** 内部保持データを設定する */
    private void init(Element element) {
        // A stack built from this element alone, independent of any caller's stack; the child loop
        // below consumes from it.
        RStack stack = new RStack(element);

        // 属性への設定を行う。
        id_ = URelaxer.getAttributePropertyAsString(element, "id");
        // Whatever the helper returns is stored as is; a null value later keeps the attribute out
        // of makeElement and the text output. init does not check the element's name; isMatch is
        // where that is tested.
        xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");

        // 下位要素への設定を行う。
        content_.clear();
        // Each pass tries the child kinds in a fixed order (RString, FtStrong, FtCode, FtSub,
        // FtSup, FtEm), and the first whose isMatch accepts the current element builds the object.
        // That object's stack constructor must consume the element for the loop to advance, as
        // FtSup(RStack) does by popping it. The loop stops at the first element none of them
        // accept, so any children after it are not read.
        while (true) {
            if (RString.isMatch(stack)) {
                RString key = new RString(stack);
                addContent(key);
            } else if (FtStrong.isMatch(stack)) {
                FtStrong key = new FtStrong(stack);
                addContent(key);
            } else if (FtCode.isMatch(stack)) {
                FtCode key = new FtCode(stack);
                addContent(key);
            } else if (FtSub.isMatch(stack)) {
                FtSub key = new FtSub(stack);
                addContent(key);
            } else if (FtSup.isMatch(stack)) {
                FtSup key = new FtSup(stack);
                addContent(key);
            } else if (FtEm.isMatch(stack)) {
                FtEm key = new FtEm(stack);
                addContent(key);
            } else {
                // Also reached when the stack has no current element, provided each isMatch
                // returns false then, as FtSup's does when peekElement gives null.
                break;
            }
        }
    }


    /** 自分自身のクローンを作成して返す */
    public Object clone() {
        return new FtSubtitle(this);
    }


    /** 自分自身に対応する要素を親に追加する */
    public void makeElement(Node parent) {

        // 自分に対応する要素を構築する。
        Document doc;
        // The parent may be the Document itself, as makeDocument passes, or any node inside one;
        // elements must be created by the owning document, so a non-Document parent supplies it
        // through getOwnerDocument.
        if (parent instanceof Document)
            doc = (Document)parent;
        else
            doc = parent.getOwnerDocument();
        Element element = doc.createElement("subtitle");
        // id and xml:lang are written only when set; a null field leaves the attribute off the
        // element.
        if (id_ != null) {
            URelaxer.setAttributePropertyByString(element, "id", id_);
        }
        if (xmlLang_ != null) {
            URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
        }
        // Children are built under the new element in list order before it is attached, so the
        // parent receives the finished subtree in one appendChild. Each entry must be non-null
        // because a method is called on it.
        int size = content_.size();
        for (int i=0; i<size; i++) {
            IFtSubtitleMixed value = (IFtSubtitleMixed)content_.get(i);
            value.makeElement(element);
        }

        // 親に対して追加する。
        parent.appendChild(element);
    }


    /** Fileからデータを設定する */
    public void setup(File file)
        throws IOException, SAXException, ParserConfigurationException {

        // Converts the file to a URL and reuses the URL path, so files and URLs are parsed the
        // same way.
        setup(file.toURL());
    }


    /** URIからデータを設定する */
    public void setup(String uri)
        throws IOException, SAXException, ParserConfigurationException {

        // Every parsed-input setup ends in setup(Document), so init sees only the document's root
        // element.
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

        // Builds a new empty document and lets makeElement add the subtitle as its root.
        Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }


    /** contentに文字列を設定する */
    public void setContent(String value) {
        // Replaces all content with a single RString; setContentByString below does exactly the
        // same, and the add variants append instead.
        setContent(new RString(value));
    }


    /** 求められた要素に文字列を追加する */
    public void addContent(String value) {
        addContent(new RString(value));
    }


    /** 求められた要素に文字列を設定する */
    public void setContentByString(String value) {
        setContent(new RString(value));
    }


    /** 求められた要素に文字列を追加する */
    public void addContentByString(String value) {
        addContent(new RString(value));
    }


    /** contentにNodeを設定する */
    public void setContent(Node value) {
        // Wraps the node in one RString and replaces all content with that single item.
        setContent(new RString(value));
    }


    /** 求められた要素にNodeを追加する */
    public void addContent(Node value) {
        addContent(new RString(value));
    }


    //--------------------------------------------------
    // プロパティの読み書きを行う。
    //--------------------------------------------------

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


    /**
     * Returns a new array holding the children in list order; changing the array does not change
     * the list, but the child objects themselves are shared, not copied.
     */
    public IFtSubtitleMixed[] getContent() {
        IFtSubtitleMixed[] array = new IFtSubtitleMixed[content_.size()];
        return (IFtSubtitleMixed[])content_.toArray(array);
    }


    /**
     * The list is cleared before the array is read, so a null array leaves the content empty when
     * the NullPointerException is thrown.
     */
    public void setContent(IFtSubtitleMixed[] content) {
        content_.clear();
        for (int i=0; i<content.length; i++) {
            addContent(content[i]);
        }
    }


    public void setContent(IFtSubtitleMixed content) {
        content_.clear();
        addContent(content);
    }


    /**
     * No type or null check: ArrayList accepts null and duplicates, but a null entry makes
     * makeElement, makeTextElement and the copy in setup throw NullPointerException later.
     */
    public void addContent(IFtSubtitleMixed content) {
        content_.add(content);
    }


    public void addContent(IFtSubtitleMixed[] content) {
        for (int i=0; i<content.length; i++) {
            addContent(content[i]);
        }
    }


    public int sizeContent() {
        return content_.size();
    }


    /**
     * index must be in 0..sizeContent()-1, otherwise the list throws IndexOutOfBoundsException;
     * the same holds for setContent(int, ...) and removeContent(int).
     */
    public IFtSubtitleMixed getContent(int index) {
        return (IFtSubtitleMixed)content_.get(index);
    }


    public void setContent(int index, IFtSubtitleMixed content) {
        content_.set(index, content);
    }


    /**
     * Here index may also equal sizeContent(), which appends at the end.
     */
    public void addContent(int index, IFtSubtitleMixed content) {
        content_.add(index, content);
    }


    public void removeContent(int index) {
        content_.remove(index);
    }


    /**
     * Removes only the first entry for which equals holds; nothing happens if none does.
     */
    public void removeContent(IFtSubtitleMixed content) {
        content_.remove(content);
    }


    public void clearContent() {
        content_.clear();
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
        // Text output makes two passes over the children: first each child's makeTextAttribute
        // inside the open tag, then after the closing bracket each child's makeTextElement for the
        // body. FtSup's makeTextAttribute writes nothing. Example: id "s1", no xml:lang and one
        // FtSup child give <subtitle id="s1">, then the sup's markup, then </subtitle>.
        buffer.append("<subtitle");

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

        // 下位要素の属性を出力する。
        int size = content_.size();
        for (int i=0; i<size; i++) {
            IFtSubtitleMixed value = (IFtSubtitleMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }

        // The start tag is closed only after every child's attribute output, which is why the two
        // loops cannot be merged.
        buffer.append(">");

        // エレメントに出力する。
        size = content_.size();
        for (int i=0; i<size; i++) {
            IFtSubtitleMixed value = (IFtSubtitleMixed)content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.append("</subtitle>");
    }


    /** Textを出力する。 */
    public void makeTextElement(Writer buffer)
        throws IOException {

        // Same markup as the StringBuffer version written to a Writer; an IOException from the
        // writer or any child stops output part-way.
        buffer.write("<subtitle");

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

        // 下位要素の属性を出力する。
        int size = content_.size();
        for (int i=0; i<size; i++) {
            IFtSubtitleMixed value = (IFtSubtitleMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }

        buffer.write(">");

        // エレメントに出力する。
        size = content_.size();
        for (int i=0; i<size; i++) {
            IFtSubtitleMixed value = (IFtSubtitleMixed)content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.write("</subtitle>");
    }


    /** Textを出力する。 */
    public void makeTextElement(PrintWriter buffer) {
        // Same markup again on a PrintWriter, whose print methods do not throw IOException; write
        // errors must be checked with checkError.
        buffer.print("<subtitle");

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

        // 下位要素の属性を出力する。
        int size = content_.size();
        for (int i=0; i<size; i++) {
            IFtSubtitleMixed value = (IFtSubtitleMixed)content_.get(i);
            value.makeTextAttribute(buffer);
        }

        buffer.print(">");

        // エレメントに出力する。
        size = content_.size();
        for (int i=0; i<size; i++) {
            IFtSubtitleMixed value = (IFtSubtitleMixed)content_.get(i);
            value.makeTextElement(buffer);
        }

        buffer.print("</subtitle>");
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
     * The AsString getters pass the raw value through URelaxer.getString; the ByString setters
     * store the given string unchanged.
     */
    public String getIdAsString() {
        return URelaxer.getString(getId());
    }


    public String getXmlLangAsString() {
        return URelaxer.getString(getXmlLang());
    }


    public void setIdByString(String string) {
        setId(string);
    }


    public void setXmlLangByString(String string) {
        setXmlLang(string);
    }


    /** 文字列表現を返す。 */
    public String toString() {
        // Any Exception from text generation, including one from a child, falls back to Object's
        // class-and-hash form so it does not escape toString.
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
        // Matching is structural: the name must be subtitle, then children are consumed from a
        // private stack, and the element matches only if the stack reports empty afterwards.
        if (!URelaxer.isTargetElement(element,"subtitle")) {
            return false;
        }

        // スタックの内容を更新する。
        RStack target = new RStack(element);

        boolean unempty = false;
        // RString.isMatch is tested once, before the loop; the loop then pops each child that
        // FtStrong, FtCode, FtSub, FtSup or FtEm accepts, tried in that order.
        if (RString.isMatch(target))
            unempty = true;
        while (true) {
            if (FtStrong.isMatchHungry(target))
                unempty = true;
            else if (FtCode.isMatchHungry(target))
                unempty = true;
            else if (FtSub.isMatchHungry(target))
                unempty = true;
            else if (FtSup.isMatchHungry(target))
                unempty = true;
            else if (FtEm.isMatchHungry(target))
                unempty = true;
            else
                break;
        }

        // Any child left over, such as an element none of the five kinds accepts, makes the whole
        // subtitle fail to match.
        if (!target.isEmptyElement()) {
            return false;
        }

        return true;
    }


    /** スタックのカレント要素にマッチするか */
    public static boolean isMatch(RStack stack) {
        // Peeks without popping, so a caller can test several kinds against the same element; a
        // null current element gives false.
        Element element = stack.peekElement();
        if (element == null)
            return false;
        return isMatch(element);
    }


    /** スタックのカレントが合致したら処理する */
    public static boolean isMatchHungry(RStack stack) {
        // Same test, but pops the element on a match, which is how a parent's isMatch consumes
        // this child and moves on.
        Element element = stack.peekElement();
        if (element == null)
            return false;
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

    /** contentの実態 */
    private List content_ = new ArrayList();
}
