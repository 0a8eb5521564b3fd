/*
 * Maps a person element, which carries only attributes (id, xml:lang, name and email) and has no
 * children, to a Java object and back. Every constructor and setup overload ends in init, which
 * reads the four attributes from an element; parsed sources are first turned into a Document,
 * whose root element is then read. makeElement and the makeTextElement overloads write the
 * attributes in the same fixed order, and each leaves out any attribute whose field is null. The
 * static isMatch requires name and email attributes and nothing else left on the stack;
 * isMatchHungry also pops a matching element.
 */
package org.qualeza.vocabulary.forrest_0_5.document_v12;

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
 * All of the state is four strings, so clone only needs to copy field values through the copy
 * constructor.
 */
public class FdPerson
  implements Serializable, Cloneable  {
  // Attribute
  private String id_;
  private String xmlLang_;
  /**
   * The no-arg constructor starts name and email as "" and leaves id and xml:lang null.
   */
  private String name_;
  private String email_;
  // Constructor
  public FdPerson()
    {
      // These non-null defaults mean a fresh person writes name and email attributes before any
      // setter runs, while id and xml:lang are left out.
      name_ = "";
      email_ = "";
    }
  /**
   * The copy is made field by field; the strings are shared, and because strings are immutable
   * nothing more is needed.
   */
  public FdPerson(final FdPerson source) {
    setup(source);
  }
  public FdPerson(final RStack stack)
    {
      setup(stack);
    }
  public FdPerson(final Document doc) {
    setup(doc.getDocumentElement());
  }
  public FdPerson(final Element element) {
    setup(element);
  }
  public FdPerson(final File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }
  public FdPerson(final String uri) throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }
  public FdPerson(final URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }
  public FdPerson(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }
  public FdPerson(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }
  public FdPerson(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }
  // ========================== Setup Methods ==========================
  public void setup(final FdPerson source) {
    setId(source.getId());
    setXmlLang(source.getXmlLang());
    setName(source.getName());
    setEmail(source.getEmail());
  }
public void setup(final Document doc) {
  setup(doc.getDocumentElement());
}
  public void setup(final Element element) {
    init(element);
  }
    public void setup(final RStack stack)
    {
      // Pops the element, so the caller's stack moves past this person.
      init(stack.popElement());
    }
  private void init(final Element element) {
    RStack stack = new RStack(element);
    // init overwrites all four fields from the element, so a person read this way gets no ""
    // defaults; fields come straight from what getAttributePropertyAsString returns.
    id_ = URelaxer.getAttributePropertyAsString(element,"id");
xmlLang_ = URelaxer.getAttributePropertyAsString(element,"xml:lang");
name_ = URelaxer.getAttributePropertyAsString(element,"name");
email_ = URelaxer.getAttributePropertyAsString(element,"email");
  }
  // ========================== Clone ==========================
  public Object clone() {
    return (new FdPerson(this));
  }
  // ========================== Element Construction ==========================
  public void makeElement(final Node parent) {
    Document doc;
    if (parent instanceof Document) {
      doc = (Document)parent;
    } else {
      // createElement needs the document that owns the parent, or the parent itself when it is the
      // document.
      doc = parent.getOwnerDocument();
    }
    // The element only ever gets attributes, never children.
    Element element = doc.createElement("person");
    if (id_ != null) {
      URelaxer.setAttributePropertyByString(element, "id", id_);
    }
    if (xmlLang_ != null) {
      URelaxer.setAttributePropertyByString(element, "xml:lang", xmlLang_);
    }
    // name_ is null only if it was set to null or came from init; in that case the attribute is
    // left out.
    if (name_ != null) {
      URelaxer.setAttributePropertyByString(element, "name", name_);
    }
    if (email_ != null) {
      URelaxer.setAttributePropertyByString(element, "email", email_);
    }
    parent.appendChild(element);
  }
  // ========================== Setup from External Sources ==========================
  public void setup(final File file) throws IOException, SAXException, ParserConfigurationException {
    // Converts the file to a URL and parses it through the URL path.
    setup(file.toURL());
  }
  public void setup(final String uri) throws IOException, SAXException, ParserConfigurationException {
    // Parses the source and then reads the resulting document's root element.
    setup(UJAXP.getDocument(uri, 0));
  }
  public void setup(final URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));
  }
  public void setup(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(in, 0));
  }
  public void setup(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }
  public void setup(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(reader, 0));
  }
  // ========================== Make Document ==========================
  public Document makeDocument() throws ParserConfigurationException {
    // The person becomes the root element of a new, empty document.
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }
  // ========================== Accessor ==========================
  public String getId() {
    return id_;
  }
  public void setId(final String id) {
    id_ = id;
  }
  public String getXmlLang() {
    return xmlLang_;
  }
  public void setXmlLang(final String xmlLang) {
    xmlLang_ = xmlLang;
  }
  public String getName() {
    return name_;
  }
  /**
   * No check is made here; setName(null) drops the name attribute from the output, and that output
   * then fails isMatch, which requires the attribute.
   */
  public void setName(final String name) {
    name_ = name;
  }
  public String getEmail() {
    return email_;
  }
  public void setEmail(final String email) {
    email_ = email;
  }
  // ========================== Make Text ==========================
  public String makeTextDocument() {
    final StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return(new String(buffer));
  }
  public void makeTextElement(final StringBuffer buffer) {
    // Attributes come out in a fixed order: id, xml:lang, name, email. With id "p1", name "N",
    // email "E" and a null xml:lang the result is <person id="p1" name="N" email="E"></person>.
    buffer.append("<person");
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
    if (name_ != null) {
      buffer.append(" name=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
      buffer.append("\"");
    }
    if (email_ != null) {
      buffer.append(" email=\"");
      buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getEmail())));
      buffer.append("\"");
    }
    // The element is always closed with an explicit end tag, never self-closed, even though it has
    // no content.
    buffer.append(">");
    buffer.append("</person>");
  }
  /**
   * Same output as the StringBuffer form; an IOException stops it partway and leaves partial
   * markup behind.
   */
  public void makeTextElement(final Writer buffer) throws IOException {
    buffer.write("<person");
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
    if (name_ != null) {
      buffer.write(" name=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
      buffer.write("\"");
    }
    if (email_ != null) {
      buffer.write(" email=\"");
      buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getEmail())));
      buffer.write("\"");
    }
    buffer.write(">");
    buffer.write("</person>");
  }
  /**
   * PrintWriter swallows write errors; callers find them through checkError.
   */
  public void makeTextElement(final PrintWriter buffer) {
    buffer.print("<person");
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
    if (name_ != null) {
      buffer.print(" name=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
      buffer.print("\"");
    }
    if (email_ != null) {
      buffer.print(" email=\"");
      buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getEmail())));
      buffer.print("\"");
    }
    buffer.print(">");
    buffer.print("</person>");
  }
  /**
   * A person adds no attributes to its parent's open tag.
   */
  public void makeTextAttribute(final StringBuffer buffer) {
  }
  public void makeTextAttribute(final Writer buffer) throws IOException {
  }
  public void makeTextAttribute(final PrintWriter buffer) {
  }
  public String getIdAsString() {
    return(URelaxer.getString(getId()));
  }
  public String getXmlLangAsString() {
    return(URelaxer.getString(getXmlLang()));
  }
  public String getNameAsString() {
    return(URelaxer.getString(getName()));
  }
  public String getEmailAsString() {
    return(URelaxer.getString(getEmail()));
  }
  public void setIdByString(final String string) {
    setId(string);
  }
  public void setXmlLangByString(final String string) {
    setXmlLang(string);
  }
  public void setNameByString(final String string) {
    setName(string);
  }
  public void setEmailByString(final String string) {
    setEmail(string);
  }
  /**
   * If text generation throws, it falls back to the default Object string.
   */
  public String toString() {
    try {
      return(makeTextDocument());
    } catch (Exception e) {
      return(super.toString());
    }
  }
  // ========================== Match ==========================
  public static boolean isMatch(final Element element) {
    // The element name is checked first, then the name attribute, then email; the first one
    // missing makes the result false, and id and xml:lang are not tested.
    if (!URelaxer.isTargetElement(element, "person")) {
      return(false);
    }
    RStack stack = new RStack(element);
    boolean subvalue = false;
    if (!URelaxer.hasAttributeHungry(stack, "name")) {
      return(false);
    }
    subvalue = true;
    if (!URelaxer.hasAttributeHungry(stack, "email")) {
      return(false);
    }
    subvalue = true;
    // Whatever is left on the stack after name and email are taken, such as child content, makes
    // the element fail to match.
    if (!stack.isEmptyElement()) {
      return(false);
    }
    return(true);
  }
    public static boolean isMatch(final RStack stack)
    {
      // Peeks only, so the caller's stack is not moved.
      Element element = stack.peekElement();
      if (element == null) {
        return(false);
      }
      return(isMatch(element));
    }
    public static boolean isMatchHungry(final RStack stack)
    {
      Element element = stack.peekElement();
      if (element == null) {
        return(false);
      }
      // The stack is popped only after a successful match.
      if (isMatch(element)) {
        stack.popElement();
        return(true);
      }
      return(false);
    }
}
