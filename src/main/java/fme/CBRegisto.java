package fme;

import java.util.Vector;

/**
 * Bloco de dados formado por campos (CHCampo) de uma página
 */
class CBRegisto extends XMLDataHandler {
  Vector<CHCampo> Campos = new Vector<CHCampo>();
  boolean started = false;

  /**
   * Returns the first field with this tag, or null when none matches.
   */
  CHCampo getByName(String tag) {
    for (CHCampo c : Campos)
      if (c.tag.equals(tag)) return c;
    return null;
  }

  void extract() {
    for (CHCampo c : Campos) c.extract();
  }

  void clear() {
    for (CHCampo c : Campos) c.clear();
  }

  /**
   * chamado depois de o utilizador alterar o campo tag
   */
  void on_update(String tag) {
  }

  /**
   * XML extra escrito a seguir ao campo tag
   */
  String on_xml(String tag) {
    return "";
  }

  /**
   * a descrição do código do campo, como <tag_d>
   */
  String on_xml_d(String tag, CTabela t) {
    CHCampo c = getByName(tag);
    // A missing or empty field writes no _d element, so getDesign is never called with an empty
    // code.
    if (c == null || c.v.length() == 0) return "";
    return "<" + tag + "_d>" + xml_text(t.getDesign(c.v)) + "</" + tag + "_d>\n";
  }

  public String getPagina() {
    return "";
  }

  void printCampos(String path) {
    for (CHCampo c : Campos) System.out.println(path + "/" + c.tag);
  }

  public String xmlPrint() {
    String xml = "\n";
    for (CHCampo c : Campos)
      xml += "<" + c.tag + ">" + xml_text(c.v) + "</" + c.tag + ">\n" + on_xml(c.tag);
    return xml;
  }

  public void xmlValue(String path, String tag, String v) {
    CHCampo c = getByName(tag);
    // Tags with no matching field are ignored, so unknown XML elements are dropped.
    if (c != null) c.setStringValue(v);
  }
}
