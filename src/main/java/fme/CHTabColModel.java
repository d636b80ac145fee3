/*
 * Describes one column of a CBTabela. col_tag keys the stored values, and vld, when set, formats
 * them for display and parses edits.
 */
package fme;

/**
 * Modelo de uma coluna de uma CBTabela
 */
class CHTabColModel {
  String col_tag;
  String col_name;
  boolean xml_enabled;
  boolean editable;
  boolean visible;
  CFType vld;
  /**
   * Check columns show a checkbox and store "1" when ticked and "" otherwise.
   */
  boolean is_check = false;
  boolean disable_row_calc = false;

  CHTabColModel(String col_tag, String col_name, boolean xml_enabled, boolean editable, boolean visible, CFType vld) {
    this.col_tag = col_tag;
    this.col_name = col_name;
    this.xml_enabled = xml_enabled;
    this.editable = editable;
    this.visible = visible;
    this.vld = vld;
  }
}
