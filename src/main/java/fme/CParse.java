/*
 * SAX handler that reports each element's path to CBData.xml_parser through xmlBegin and xmlEnd,
 * and reports an element with no child elements as a value. path holds the slash-joined names from
 * the root down. The top of filhos records whether the current element has had a child element.
 */
package fme;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Leitor SAX de uma candidatura: passa os caminhos e valores ao CBData.xml_parser
 * (um elemento sem filhos é um valor)
 */
class CParse extends DefaultHandler {
  private Stack<String> path = new Stack<String>();
  private Stack<Boolean> filhos = new Stack<Boolean>();
  private StringBuilder texto = new StringBuilder();

  CParse() {
  }

  public void startDocument() {
    path.push("/");
    // Root flag, so the document itself never counts as a leaf.
    filhos.push(Boolean.TRUE);
    CBData.xml_parser.xmlBegin("");
  }

  public void endDocument() {
    CBData.xml_parser.xmlEnd("");
  }

  public void startElement(String uri, String localName, String qName, Attributes atts) {
    // Any child marks its parent as not a leaf.
    filhos.set(filhos.size() - 1, Boolean.TRUE);
    path.push(path.peek() + "/" + qName);
    filhos.push(Boolean.FALSE);
    // Text is reset at each start tag, so a leaf's value is only the text inside it.
    texto.setLength(0);
    CBData.xml_parser.xmlBegin(path.peek());
  }

  public void characters(char[] ch, int start, int length) {
    texto.append(ch, start, length);
  }

  public void endElement(String uri, String localName, String qName) {
    String p = path.pop();
    // Only elements that never had a child are passed to xmlValue, with their gathered text.
    if (!filhos.pop()) CBData.xml_parser.xmlValue(p, qName, texto.toString());
    texto.setLength(0);
    CBData.xml_parser.xmlEnd(p);
  }
}
