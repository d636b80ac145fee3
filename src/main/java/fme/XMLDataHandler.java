package fme;

/**
 * Base dos objectos que sabem ler e escrever os seus dados em XML
 */
class XMLDataHandler {
  String tag = "";

  /**
   * null means there is no child handler for this path.
   */
  XMLDataHandler getHandler(String path) { return null; }

  public void xmlBegin(String path) {}

  public void xmlEnd(String path) {}

  public void xmlValue(String path, String tag, String v) {}

  public String xmlPrintBegin() { return "<" + tag + ">"; }

  public String xmlPrint() { return ""; }

  public String xmlPrintEnd() { return "</" + tag + ">\n"; }

  /**
   * escapa os caracteres especiais do XML
   */
  static String xml_text(String v) {
    // "&" must be replaced first, or the "&" in "&lt;" would become "&amp;lt;".
    return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
