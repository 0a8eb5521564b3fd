package org.qualeza.vocabulary.forrest_0_5.faq_v12;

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

public class FfFixme
  implements Serializable, Cloneable, IFfFlowMixed, IFfFlowMixedChoice,
IFfBodyChoice, IFfSectionChoice {
  // Attributes
  private String            author_;
  private String            id_;
  private String            xmlLang_;
  // Content
  private List      content_ = new ArrayList();

  /**
   * Unlike the other constructors, this leaves id_ and xmlLang_ null but sets author_ to an empty
   * string, which is not null, so a fresh instance still writes an author attribute, which isMatch
   * requires.
   */
  public FfFixme() {
    author_ = "";
  }

  public FfFixme(FfFixme source) {
    setup(source);
  }

  public FfFixme(RStack rstack) {
    setup(rstack);
  }

  public FfFixme(Document document) {
    setup(document.getDocumentElement());
  }

  public FfFixme(Element element) {
    setup(element);
  }

  public FfFixme(File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }

  public FfFixme(String uri) throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }

  public FfFixme(URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }

  public FfFixme(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }

  public FfFixme(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }

  public FfFixme(Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }

  /**
   * Attribute strings are shared, while each content item is cloned, so editing the copy's
   * children leaves the source's untouched. Clearing first makes this replace rather than append
   * when reused on a populated instance.
   */
  public void setup(FfFixme source) {
    setAuthor(source.getAuthor());
    setId(source.getId());
    setXmlLang(source.getXmlLang());
    int l = 0;
    int size = 0;
    // Content
    content_.clear();
    for (l = 0, size = source.content_.size(); l < size; ++l)
      addContent((IFfContentMixMixed) ((IFfContentMixMixed) source.getContent(l)).clone());
  }

  public void setup(Document document) {
    setup(document.getDocumentElement());
  }

  public void setup(Element element) {
    init(element);
  }

  public void setup(RStack rstack) {
    init(rstack.popElement());
  }

  /**
   * Reads the three attributes, then walks the element's children through a private RStack, trying
   * the candidate types in a fixed order each round, with text first. The first candidate whose
   * isMatch accepts the current position is built from the stack and appended. The loop stops at
   * the first position no candidate accepts, without raising an error.
   */
  private void init(Element element) {
    RStack rstack = new RStack(element);
    // Attributes
    author_ = URelaxer.getAttributePropertyAsString(element, "author");
    id_ = URelaxer.getAttributePropertyAsString(element, "id");
    xmlLang_ = URelaxer.getAttributePropertyAsString(element, "xml:lang");
    // Content
    content_.clear();
    for (;;) {
      if (RString.isMatch(rstack)) {
        addContent(new RString(rstack));
        continue;
      } else if (FfImg.isMatch(rstack)) {
        addContent(new FfImg(rstack));
        continue;
      } else if (FfIcon.isMatch(rstack)) {
        addContent(new FfIcon(rstack));
        continue;
      } else if (FfLink.isMatch(rstack)) {
        addContent(new FfLink(rstack));
        continue;
      } else if (FfJump.isMatch(rstack)) {
        addContent(new FfJump(rstack));
        continue;
      } else if (FfFork.isMatch(rstack)) {
        addContent(new FfFork(rstack));
        continue;
      } else if (FfAcronym.isMatch(rstack)) {
        addContent(new FfAcronym(rstack));
        continue;
      } else if (FfStrong.isMatch(rstack)) {
        addContent(new FfStrong(rstack));
        continue;
      } else if (FfEm.isMatch(rstack)) {
        addContent(new FfEm(rstack));
        continue;
      } else if (FfCode.isMatch(rstack)) {
        addContent(new FfCode(rstack));
        continue;
      } else if (FfSub.isMatch(rstack)) {
        addContent(new FfSub(rstack));
        continue;
      } else if (FfSup.isMatch(rstack)) {
        addContent(new FfSup(rstack));
        continue;
      } else if (FfBr.isMatch(rstack)) {
        addContent(new FfBr(rstack));
        continue;
      }
      break;
    }
  }

  /**
   * Goes through the copy constructor, so content items are cloned too, not shared.
   */
  public Object clone() {
    return (Object) new FfFixme(this);
  }

  /**
   * Accepts either a Document or a node inside one, and creates the element through the owning
   * document. Attributes and children are filled in before the element is appended, so the node
   * receives a complete subtree. Null attributes are left off.
   */
  public void makeElement(Node node) {
    Document document = (node instanceof Document) ? (Document) node : node.getOwnerDocument();
    Element element = document.createElement("fixme");
    int l = 0;
    int size = 0;
    if (author_ != null) {
      URelaxer.setAttributePropertyByString(element, "author", author_);
    }
    if (id_ != null) {
      URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
    }
    // Content
    for (l = 0, size = content_.size(); l < size; ++l) {
      IFfContentMixMixed content = (IFfContentMixMixed) content_.get(l);
      content.makeElement((Node) element);
    }
    node.appendChild((Node) element);
  }

  public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
    // Converted to a URL and parsed through the URL path.
    setup(file.toURL());
  }

  public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
    // Each input form is parsed into a DOM by UJAXP and then handled like setup(Document), which
    // reads the root element.
    setup(UJAXP.getDocument(uri, 0));
  }

  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));
  }

  public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(in, 0));
  }

  public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }

  public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(reader, 0));
  }

  public Document makeDocument() throws ParserConfigurationException {
    Document document = UJAXP.makeDocument();
    makeElement((Node) document);
    return document;
  }

  /**
   * The String and Node forms wrap the value in an RString; the set forms replace all existing
   * content and the add forms append.
   */
  public void setContent(String string) {
    setContent(new RString(string));
  }

  public void addContent(String string) {
    addContent(new RString(string));
  }

  public void setContentByString(String string) {
    setContent(new RString(string));
  }

  public void addContentByString(String string) {
    addContent(new RString(string));
  }

  public void setContent(Node node) {
    setContent(new RString(node));
  }

  public void addContent(Node node) {
    addContent(new RString(node));
  }

  // Attributes
  public String getAuthor() {
    return author_;
  }

  public void setAuthor(String value) {
    author_ = value;
    return ;
  }

  public String getId() {
    return id_;
  }

  public void setId(String value) {
    id_ = value;
    return ;
  }

  public String getXmlLang() {
    return xmlLang_;
  }

  public void setXmlLang(String value) {
    xmlLang_ = value;
    return ;
  }

  // Content
  public IFfContentMixMixed[] getContent() {
    // Sized to the list, so toArray fills and returns this same array; later changes to the array
    // do not reach content_.
    IFfContentMixMixed[] array = new IFfContentMixMixed[content_.size()];
    return (IFfContentMixMixed[]) (IFfContentMixMixed[]) content_.toArray(array);
  }

  /**
   * Replaces the content rather than merging; a null array throws after content_ has already been
   * cleared, leaving the object empty.
   */
  public void setContent(IFfContentMixMixed[] content) {
    content_.clear();
    for (int m = 0; m < content.length; ++m) {
      addContent(content[m]);
    }
  }

  public void setContent(IFfContentMixMixed content) {
    content_.clear();
    addContent(content);
  }

  public void addContent(IFfContentMixMixed content) {
    content_.add(content);
  }

  public void addContent(IFfContentMixMixed[] content) {
    for (int m = 0; m < content.length; ++m) {
      addContent(content[m]);
    }
  }

  public int sizeContent() {
    return content_.size();
  }

  /**
   * Index methods follow List rules: get, set and remove need i in 0..size-1, and add takes
   * 0..size; other values throw IndexOutOfBoundsException.
   */
  public IFfContentMixMixed getContent(int i) {
    return (IFfContentMixMixed) content_.get(i);
  }

  public void setContent(int i, IFfContentMixMixed content) {
    content_.set(i, content);
  }

  public void addContent(int i, IFfContentMixMixed content) {
    content_.add(i, content);
  }

  public void removeContent(int i) {
    content_.remove(i);
  }

  /**
   * Removes only the first entry equal to the argument by equals.
   */
  public void removeContent(IFfContentMixMixed content) {
    content_.remove(content);
  }

  public void clearContent() {
    content_.clear();
  }

  public String makeTextDocument() {
    StringBuffer sb = new StringBuffer();
    makeTextElement(sb);
    return new String(sb);
  }

  public void makeTextElement(StringBuffer sb) {
    sb.append("<fixme");
    int l = 0;
    int size = 0;
    if (author_ != null) {
      sb.append(" author=\"");
      sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getAuthor())));
      sb.append("\"");
    }
    if (id_ != null) {
      sb.append(" id=\"");
      sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      sb.append("\"");
    }
    if (xmlLang_ != null) {
      sb.append(" xml:lang=\"");
      sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      sb.append("\"");
    }
    // Content (any attribute)
    for (l = 0, size = content_.size(); l < size; ++l) {
      IFfContentMixMixed content = (IFfContentMixMixed) content_.get(l);
      content.makeTextAttribute(sb);
    }
    // Closed only after the attribute pass, so any attribute text from children lands inside the
    // start tag.
    sb.append(">");
    // Content (element)
    for (l = 0, size = content_.size(); l < size; ++l) {
      IFfContentMixMixed content = (IFfContentMixMixed) content_.get(l);
      content.makeTextElement(sb);
    }
    sb.append("</fixme>");
  }

  /**
   * Same output as the StringBuffer form; an IOException from the writer propagates, possibly
   * after part of the element has been written.
   */
  public void makeTextElement(Writer w) throws IOException {
    w.write("<fixme");
    int l = 0;
    int size = 0;
    if (author_ != null) {
      w.write(" author=\"");
      w.write(URelaxer.escapeAttrQuot(URelaxer.getString(getAuthor())));
      w.write("\"");
    }
    if (id_ != null) {
      w.write(" id=\"");
      w.write(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      w.write("\"");
    }
    if (xmlLang_ != null) {
      w.write(" xml:lang=\"");
      w.write(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      w.write("\"");
    }
    // Content (any attribute)
    for (l = 0, size = content_.size(); l < size; ++l) {
      IFfContentMixMixed content = (IFfContentMixMixed) content_.get(l);
      content.makeTextAttribute(w);
    }
    w.write(">");
    // Content (element)
    for (l = 0, size = content_.size(); l < size; ++l) {
      IFfContentMixMixed content = (IFfContentMixMixed) content_.get(l);
      content.makeTextElement(w);
    }
    w.write("</fixme>");
  }

  /**
   * Same output again, through PrintWriter, which records errors rather than throwing them.
   */
  public void makeTextElement(PrintWriter ps) {
    ps.print("<fixme");
    int l = 0;
    int size = 0;
    if (author_ != null) {
      ps.print(" author=\"");
      ps.print(URelaxer.escapeAttrQuot(URelaxer.getString(getAuthor())));
      ps.print("\"");
    }
    if (id_ != null) {
      ps.print(" id=\"");
      ps.print(URelaxer.escapeAttrQuot(URelaxer.getString(getId())));
      ps.print("\"");
    }
    if (xmlLang_ != null) {
      ps.print(" xml:lang=\"");
      ps.print(URelaxer.escapeAttrQuot(URelaxer.getString(getXmlLang())));
      ps.print("\"");
    }
    // Content (any attribute)
    for (l = 0, size = content_.size(); l < size; ++l) {
      IFfContentMixMixed content = (IFfContentMixMixed) content_.get(l);
      content.makeTextAttribute(ps);
    }
    ps.print(">");
    // Content (element)
    for (l = 0, size = content_.size(); l < size; ++l) {
      IFfContentMixMixed content = (IFfContentMixMixed) content_.get(l);
      content.makeTextElement(ps);
    }
    ps.print("</fixme>");
  }

  public void makeTextAttribute(StringBuffer sb) {
  }

  public void makeTextAttribute(Writer w) throws IOException {
  }

  public void makeTextAttribute(PrintWriter ps) {
  }

  // Attributes (String)
  public String getAuthorAsString() {
    // The AsString getters use the same URelaxer.getString conversion as serialization; the
    // ByString setters store the string unchanged.
    return URelaxer.getString(getAuthor());
  }
  public String getIdAsString() {
    return URelaxer.getString(getId());
  }
  public String getXmlLangAsString() {
    return URelaxer.getString(getXmlLang());
  }
  public void setAuthorByString(String string) {
    setAuthor(string);
    return ;
  }
  public void setIdByString(String string) {
    setId(string);
    return ;
  }
  public void setXmlLangByString(String string) {
    setXmlLang(string);
    return ;
  }

  /**
   * Any Exception while building the text yields Object's default form instead.
   */
  public String toString() {
    try {
      return makeTextDocument();
    } catch (Exception e) {
      return super.toString();
    }
  }

  public static boolean isMatch(Element element) {
    if (!URelaxer.isTargetElement(element, "fixme")) {
      return false;
    }
    RStack rstack = new RStack(element);
    boolean matched = false;
    // Attributes
    if (!URelaxer.hasAttributeHungry(rstack, "author")) {
      return false;
    }
    matched = true;
    // Content
    if (RString.isMatch(rstack)) {
      matched = true;
    }
    while (true) {
      if (FfImg.isMatchHungry(rstack)) {
        matched = true;
        continue;
      } else if (FfIcon.isMatchHungry(rstack)) {
        matched = true;
        continue;
      } else if (FfLink.isMatchHungry(rstack)) {
        matched = true;
        continue;
      } else if (FfJump.isMatchHungry(rstack)) {
        matched = true;
        continue;
      } else if (FfFork.isMatchHungry(rstack)) {
        matched = true;
        continue;
      } else if (FfAcronym.isMatchHungry(rstack)) {
        matched = true;
        continue;
      } else if (FfStrong.isMatchHungry(rstack)) {
        matched = true;
        continue;
      } else if (FfEm.isMatchHungry(rstack)) {
        matched = true;
        continue;
      } else if (FfCode.isMatchHungry(rstack)) {
        matched = true;
        continue;
      } else if (FfSub.isMatchHungry(rstack)) {
        matched = true;
        continue;
      } else if (FfSup.isMatchHungry(rstack)) {
        matched = true;
        continue;
      } else if (FfBr.isMatchHungry(rstack)) {
        matched = true;
        continue;
      }
      break;
    }
    // Leftover children are outside the allowed set, so the element does not match.
    if (!rstack.isEmptyElement()) {
      return false;
    }
    return true;
  }

  /**
   * Looks at the stack top without removing it; a null top yields false.
   */
  public static boolean isMatch(RStack rstack) {
    Element element = rstack.peekElement();
    if (element == null) {
      return false;
    }
    return isMatch(element);
  }

  /**
   * Pops only on success, so a failed test leaves the stack in place for the next candidate.
   */
  public static boolean isMatchHungry(RStack rstack) {
    Element element = rstack.peekElement();
    if (element == null) {
      return false;
    }
    if (isMatch(element)) {
      rstack.popElement();
      return true;
    }
    return false;
  }
}
