package org.qualeza.vocabulary.forrest_0_5.howto_v12;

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
 * FhTitle
 */
public class FhTitle
implements
	Serializable,
	Cloneable
{
	/**
	 * id
	 */
	private String id_;
	/**
	 * xmlLang
	 */
	private String xmlLang_;
	/**
	 * content
	 */
	private List content_ = new ArrayList();

	/**
	 * <code>FhTitle</code>を初期化します。
	 */
	public FhTitle() {
	}

	/**
	 * <code>FhTitle</code>を初期化します。
	 * @param source コピー対象
	 */
	public FhTitle(FhTitle source) {
		setup(source);
	}

	/**
	 * <code>FhTitle</code>を初期化します。
	 * @param stack 要素スタック
	 */
	public FhTitle(RStack stack) {
		setup(stack);
	}

	/**
	 * <code>FhTitle</code>を初期化します。
	 * @param doc XML Document
	 */
	public FhTitle(Document doc) {
		// Only the root element of the document is read.
		setup(doc.getDocumentElement());
	}

	/**
	 * <code>FhTitle</code>を初期化します。
	 * @param element XML 要素
	 */
	public FhTitle(Element element) {
		setup(element);
	}

	/**
	 * <code>FhTitle</code>を初期化します。
	 * @param file ファイル
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public FhTitle(File file)
	throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	/**
	 * <code>FhTitle</code>を初期化します。
	 * @param uri URI または ファイル名
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public FhTitle(String uri)
	throws IOException, SAXException, ParserConfigurationException {
		setup(uri);
	}

	/**
	 * <code>FhTitle</code>を初期化します。
	 * @param url URL
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public FhTitle(URL url)
	throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	/**
	 * <code>FhTitle</code>を初期化します。
	 * @param in 入力ストリーム
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public FhTitle(InputStream in)
	throws IOException, SAXException, ParserConfigurationException {
		setup(in);
	}

	/**
	 * <code>FhTitle</code>を初期化します。
	 * @param is 入力ソース
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public FhTitle(InputSource is)
	throws IOException, SAXException, ParserConfigurationException {
		setup(is);
	}

	/**
	 * <code>FhTitle</code>を初期化します。
	 * @param reader READER
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public FhTitle(Reader reader)
	throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * <code>FhTitle</code>を設定します。
	 * @param source コピー対象
	 */
	public void setup(FhTitle source) {
		setId(source.getId());
		setXmlLang(source.getXmlLang());
		// Existing content is cleared first, so setup replaces the content rather than appending
		// to it.
		content_.clear();
		int size = source.content_.size();
		for (int i = 0; i < size; ++i) {
			// Each item is cloned, so the copy and the source share no content objects. The
			// attribute strings are shared as they are. A null item in the source would throw
			// here.
			addContent((IFhTitleMixed)source.getContent(i).clone());
		}
	}

	/**
	 * <code>FhTitle</code>を設定します。
	 * @param doc XML Document
	 */
	public void setup(Document doc) {
		setup(doc.getDocumentElement());
	}

	/**
	 * <code>FhTitle</code>を設定します。
	 * @param element XML 要素
	 */
	public void setup(Element element) {
		init(element);
	}

	/**
	 * <code>FhTitle</code>を設定します。
	 * @param stack 要素スタック
	 */
	public void setup(RStack stack) {
		// This pops the element, so the caller's stack moves past this title.
		init(stack.popElement());
	}

	/**
	 * 初期化ルーチンです。
	 * @param element XML 要素
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "id");
		xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
		// Clearing makes a repeated setup replace the old content instead of adding to it.
		content_.clear();
		// Children are consumed in document order, and RString is tried first on every pass. The
		// loop stops at the first child that no branch accepts, and any children after it are left
		// unread, not reported.
		for (;;) {
			if (RString.isMatch(stack)) {
				addContent(new RString(stack));
				continue;
			}
			if (FhImg.isMatch(stack)) {
				addContent(new FhImg(stack));
				continue;
			}
			if (FhIcon.isMatch(stack)) {
				addContent(new FhIcon(stack));
				continue;
			}
			if (FhLink.isMatch(stack)) {
				addContent(new FhLink(stack));
				continue;
			}
			if (FhJump.isMatch(stack)) {
				addContent(new FhJump(stack));
				continue;
			}
			if (FhFork.isMatch(stack)) {
				addContent(new FhFork(stack));
				continue;
			}
			if (FhAcronym.isMatch(stack)) {
				addContent(new FhAcronym(stack));
				continue;
			}
			if (FhStrong.isMatch(stack)) {
				addContent(new FhStrong(stack));
				continue;
			}
			if (FhEm.isMatch(stack)) {
				addContent(new FhEm(stack));
				continue;
			}
			if (FhCode.isMatch(stack)) {
				addContent(new FhCode(stack));
				continue;
			}
			if (FhSub.isMatch(stack)) {
				addContent(new FhSub(stack));
				continue;
			}
			if (FhSup.isMatch(stack)) {
				addContent(new FhSup(stack));
				continue;
			}
			if (FhBr.isMatch(stack)) {
				addContent(new FhBr(stack));
				continue;
			}
			break;
		}
	}

	/**
	 * <code>FhTitle</code>をコピーします。
	 * @return コピー
	 */
	public Object clone() {
		// This builds the copy through the copy constructor instead of super.clone, so it never
		// throws CloneNotSupportedException.
		return new FhTitle(this);
	}

	/**
	 * XML 要素を作成します。
	 * @param parent 親要素
	 */
	public void makeElement(Node parent) {
		Document doc;
		// A Document has no owner document, so it must be used directly. Otherwise
		// getOwnerDocument would give null.
		if (parent instanceof Document) {
			doc = (Document)parent;
		} else {
			doc = parent.getOwnerDocument();
		}
		// The new element is appended to the parent only after its attributes and children are
		// built, and it always goes in as the last child.
		Element element = doc.createElement("title");
		//
		// ATTRIBUTE - id
		//
		if (id_ != null) {
			URelaxer.setAttributePropertyByString(element, "id", id_);
		}
		//
		// ATTRIBUTE - xml:lang
		//
		if (xmlLang_ != null) {
			URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
		}
		int size = content_.size();
		for (int i = 0; i < size; ++i) {
			IFhTitleMixed value = (IFhTitleMixed)content_.get(i);
			value.makeElement(element);
		}
		parent.appendChild(element);
	}

	/**
	 * <code>FhTitle</code>を設定します。
	 * @param file ファイル
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public void setup(File file)
	throws IOException, SAXException, ParserConfigurationException {
		// A file is read by way of its URL form.
		setup(file.toURL());
	}

	/**
	 * <code>FhTitle</code>を設定します。
	 * @param uri URI または ファイル名
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public void setup(String uri)
	throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(uri, 0));
	}

	/**
	 * <code>FhTitle</code>を設定します。
	 * @param url URL
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public void setup(URL url)
	throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	/**
	 * <code>FhTitle</code>を設定します。
	 * @param in 入力ストリーム
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public void setup(InputStream in)
	throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}

	/**
	 * <code>FhTitle</code>を設定します。
	 * @param is 入力ソース
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public void setup(InputSource is)
	throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(is, 0));
	}

	/**
	 * <code>FhTitle</code>を設定します。
	 * @param reader READER
	 * @exception IOException I/O 例外
	 * @exception SAXException SAX 例外
	 * @exception ParserConfigurationException XMLパーサ設定例外
	 */
	public void setup(Reader reader)
	throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}

	/**
	 * XML Document を作成します。
	 */
	public Document makeDocument()
	throws ParserConfigurationException {
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	/**
	 * CONTENT
	 */
	public void setContent(String value) {
		// This replaces all content with a single text item.
		setContent(new RString(value));
	}

	/**
	 * CONTENT
	 */
	public void addContent(String value) {
		addContent(new RString(value));
	}

	/**
	 * CONTENT
	 */
	public void setContentByString(String value) {
		setContent(new RString(value));
	}

	/**
	 * CONTENT
	 */
	public void addContentByString(String value) {
		addContent(new RString(value));
	}

	/**
	 * CONTENT
	 */
	public void setContent(Node value) {
		setContent(new RString(value));
	}

	/**
	 * CONTENT
	 */
	public void addContent(Node value) {
		addContent(new RString(value));
	}

	/**
	 * ATTRIBUTE 'id' を返します。
	 * @return ATTRIBUTE 'id'
	 */
	public String getId() {
		return id_;
	}

	/**
	 * ATTRIBUTE 'id' を設定します。
	 * @param id ATTRIBUTE 'id'
	 */
	public void setId(String id) {
		id_ = id;
	}

	/**
	 * ATTRIBUTE 'xml:lang' を返します。
	 * @return ATTRIBUTE 'xml:lang'
	 */
	public String getXmlLang() {
		return xmlLang_;
	}

	/**
	 * ATTRIBUTE 'xml:lang' を設定します。
	 * @param xmlLang ATTRIBUTE 'xml:lang'
	 */
	public void setXmlLang(String xmlLang) {
		xmlLang_ = xmlLang;
	}

	/**
	 * ELEMENT 'content' を返します。
	 * @return ELEMENT 'content'
	 */
	public IFhTitleMixed[] getContent() {
		// This returns a new array on each call. Changing the array does not change this title,
		// but the items in it are the same objects.
		IFhTitleMixed[] array = new IFhTitleMixed[content_.size()];
		return (IFhTitleMixed[])content_.toArray(array);
	}

	/**
	 * ELEMENT 'content' に設定します。
	 * @param content ELEMENT 'content'
	 */
	public void setContent(IFhTitleMixed[] content) {
		// Any earlier content is dropped. A null array throws after the list has already been
		// cleared.
		content_.clear();
		for (int i = 0; i < content.length; ++ i) {
			addContent(content[i]);
		}
	}

	/**
	 * ELEMENT 'content' に設定します。
	 * @param content ELEMENT 'content'
	 */
	public void setContent(IFhTitleMixed content) {
		content_.clear();
		addContent(content);
	}

	/**
	 * ELEMENT 'content' を追加します。
	 * @param content ELEMENT 'content'
	 */
	public void addContent(IFhTitleMixed content) {
		content_.add(content);
	}

	/**
	 * ELEMENT 'content' を追加します。
	 * @param content ELEMENT 'content'
	 */
	public void addContent(IFhTitleMixed[] content) {
		for (int i = 0; i < content.length; ++ i) {
			addContent(content[i]);
		}
	}

	/**
	 * ELEMENT 'content' のサイズを返します。
	 * @return ELEMENT 'content' のサイズ
	 */
	public int sizeContent() {
		return content_.size();
	}

	/**
	 * ELEMENT 'content' を返します。
	 * @param index ELEMENT 'content' のインデックス
	 * @return ELEMENT 'content'
	 */
	public IFhTitleMixed getContent(int index) {
		return (IFhTitleMixed)content_.get(index);
	}

	/**
	 * ELEMENT 'content' を設定します。
	 * @param content ELEMENT 'content'
	 * @param index ELEMENT 'content' のインデックス
	 */
	public void setContent(int index, IFhTitleMixed content) {
		// The index must be in range, from 0 to size minus 1. Otherwise the list throws.
		content_.set(index, content);
	}

	/**
	 * ELEMENT 'content' を追加します。
	 * @param content ELEMENT 'content'
	 * @param index ELEMENT 'content' のインデックス
	 */
	public void addContent(int index, IFhTitleMixed content) {
		// The index may equal the size, which appends the item.
		content_.add(index, content);
	}

	/**
	 * ELEMENT 'content' を削除します。
	 * @param index ELEMENT 'content' のインデックス
	 */
	public void removeContent(int index) {
		content_.remove(index);
	}

	/**
	 * ELEMENT 'content' を削除します。
	 * @param content ELEMENT 'content'
	 */
	public void removeContent(IFhTitleMixed content) {
		// Only the first item equal to the argument is removed. Nothing happens if there is none.
		content_.remove(content);
	}

	/**
	 * ELEMENT 'content' を削除します。
	 */
	public void clearContent() {
		content_.clear();
	}

	/**
	 * 文字列を作成します。
	 * @return 文字列
	 */
	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * 文字列を作成します。
	 * @param buffer バッファ
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<title");
		//
		// ATTRIBUTE - id
		//
		if (id_ != null) {
			buffer.append(" id=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.append("\"");
		}
		//
		// ATTRIBUTE - xml:lang
		//
		if (xmlLang_ != null) {
			buffer.append(" xml:lang=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.append("\"");
		}
		// Content items may add attributes to this start tag, so this pass must run before ">" is
		// written. The second pass then writes their element text.
		int size = content_.size();
		for (int i = 0; i < size; ++i) {
			IFhTitleMixed value = (IFhTitleMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		//
		// ELEMENT
		//
		buffer.append(">");
		// Even with no content the output is "<title></title>", never a self-closing tag.
		size = content_.size();
		for (int i = 0; i < size; ++i) {
			IFhTitleMixed value = (IFhTitleMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.append("</title>");
	}

	/**
	 * 文字列を作成します。
	 * @param buffer バッファ
	 */
	public void makeTextElement(Writer buffer)
	throws IOException {
		buffer.write("<title");
		//
		// ATTRIBUTE - id
		//
		if (id_ != null) {
			buffer.write(" id=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.write("\"");
		}
		//
		// ATTRIBUTE - xml:lang
		//
		if (xmlLang_ != null) {
			buffer.write(" xml:lang=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.write("\"");
		}
		// As with the StringBuffer form, item attributes must be written before the closing ">" of
		// the start tag.
		int size = content_.size();
		for (int i = 0; i < size; ++i) {
			IFhTitleMixed value = (IFhTitleMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		//
		// ELEMENT
		//
		buffer.write(">");
		size = content_.size();
		for (int i = 0; i < size; ++i) {
			IFhTitleMixed value = (IFhTitleMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.write("</title>");
	}

	/**
	 * 文字列を作成します。
	 * @param buffer バッファ
	 */
	public void makeTextElement(PrintWriter buffer) {
		buffer.print("<title");
		//
		// ATTRIBUTE - id
		//
		if (id_ != null) {
			buffer.print(" id=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
			buffer.print("\"");
		}
		//
		// ATTRIBUTE - xml:lang
		//
		if (xmlLang_ != null) {
			buffer.print(" xml:lang=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
			buffer.print("\"");
		}
		// As with the StringBuffer form, item attributes must be written before the closing ">" of
		// the start tag.
		int size = content_.size();
		for (int i = 0; i < size; ++i) {
			IFhTitleMixed value = (IFhTitleMixed)content_.get(i);
			value.makeTextAttribute(buffer);
		}
		//
		// ELEMENT
		//
		buffer.print(">");
		size = content_.size();
		for (int i = 0; i < size; ++i) {
			IFhTitleMixed value = (IFhTitleMixed)content_.get(i);
			value.makeTextElement(buffer);
		}
		buffer.print("</title>");
	}

	/**
	 * 文字列を作成します。
	 * @param buffer バッファ
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}

	/**
	 * 文字列を作成します。
	 * @param buffer バッファ
	 */
	public void makeTextAttribute(Writer buffer)
	throws IOException {
	}

	/**
	 * 文字列を作成します。
	 * @param buffer バッファ
	 */
	public void makeTextAttribute(PrintWriter buffer) {
	}

	/**
	 * ATTRIBUTE 'id' を文字列で返します。
	 */
	public String getIdAsString() {
		return URelaxer.getString(getId());
	}

	/**
	 * ATTRIBUTE 'xml:lang' を文字列で返します。
	 */
	public String getXmlLangAsString() {
		return URelaxer.getString(getXmlLang());
	}

	/**
	 * ATTRIBUTE 'id' を文字列で設定します。
	 */
	public void setIdByString(String string) {
			setId(string);
	}

	/**
	 * ATTRIBUTE 'xml:lang' を文字列で設定します。
	 */
	public void setXmlLangByString(String string) {
			setXmlLang(string);
	}

	/**
	 * XML テキスト表現を返します。
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			// Any failure while building the text falls back to the default Object form instead of
			// propagating.
			return super.toString();
		}
	}

	/**
	 * 要素を比較します。
	 * @param element 要素
	 * @return 対象ならばtrue
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "title")) {
			return false;
		}
		RStack target = new RStack(element);
		boolean $match$ = false;
		//
		// CONTENT
		//
		if (RString.isMatch(target)) {
			$match$ = true;
		}
		for (;;) {
			if (FhImg.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FhIcon.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FhLink.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FhJump.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FhFork.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FhAcronym.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FhStrong.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FhEm.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FhCode.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FhSub.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FhSup.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			if (FhBr.isMatchHungry(target)) {
				$match$ = true;
				continue;
			}
			break;
		}
		// The element matches only when the loop has consumed every child. One leftover child
		// rejects the whole title.
		if (!target.isEmptyElement()) {
			return false;
		}
		return true;
	}

	/**
	 * 要素を比較します。
	 * @param stack 要素スタック
	 * @return 対象ならばtrue
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		// This only peeks, so the stack is left unchanged. An empty stack gives false.
		return (element == null) ? false : isMatch(element);
	}

	/**
	 * 要素を比較して取り出します。
	 * @param stack 要素スタック
	 * @return 対象ならばtrue
	 */
	public static boolean isMatchHungry(RStack stack) {
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		} else if (isMatch(element)) {
			// The element is consumed only on a match. A failed match leaves the stack as it was.
			stack.popElement();
			return true;
		} else {
			return false;
		}
	}
}
