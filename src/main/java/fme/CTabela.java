package fme;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Tabela de códigos: uma linha por registo, cCol o código e dCol a descrição.
 * Os dados vêm do recurso tabelas/<fonte>.txt (UTF-8, colunas separadas por TAB).
 */
class CTabela {
  String name = "";
  Vector<String[]> data_table = new Vector<String[]>();
  int cCol = 0;
  int dCol = 1;

  /**
   * Leaves the table empty and reads no file; CTabelaF1 uses it and fills data_table from its
   * base.
   */
  CTabela() {
  }

  CTabela(String name) {
    this(name, name);
  }

  CTabela(String name, String fonte) {
    this.name = name;
    try {
      InputStream in = CTabela.class.getResourceAsStream("tabelas/" + fonte + ".txt");
      // A missing resource leaves the table empty without any error.
      if (in == null) return;
      BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
      String s;
      while ((s = r.readLine()) != null)
        if (s.trim().length() > 0 && !s.startsWith("#")) data_table.add(s.split("\t", -1));
      r.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static String col(String[] row, int col) {
    // Short rows read as "" for missing columns instead of throwing.
    return col < row.length ? row[col] : "";
  }

  /**
   * valor da coluna retCol da primeira linha cuja coluna col é value
   */
  String lookup(int col, String value, int retCol) {
    for (String[] row : data_table)
      if (col(row, col).equals(value)) return col(row, retCol);
    // Also "" when the matching row has an empty cell, so the two cases look the same.
    return "";
  }

  Vector<String> lookupMultiple(int col, String value, int retCol) {
    Vector<String> v = new Vector<String>();
    for (String[] row : data_table)
      if (col(row, col).equals(value)) v.add(col(row, retCol));
    return v;
  }

  String getDesign(String code) {
    return lookup(cCol, code, dCol);
  }

  boolean _populateComboBox(JComboBox cbo) {
    Object sel = cbo.getSelectedItem();
    // Repopulates while keeping the current selection, if it is still among the descriptions.
    return _populateComboBox(cbo, sel == null ? "" : sel.toString());
  }

  /**
   * Preenche a combo com as descrições (uma linha em branco primeiro) e selecciona selected
   */
  boolean _populateComboBox(JComboBox cbo, String selected) {
    DefaultComboBoxModel m = new DefaultComboBoxModel();
    m.addElement("");
    for (String[] row : data_table)
      if (m.getIndexOf(col(row, dCol)) < 0) m.addElement(col(row, dCol));
    boolean found = selected != null && m.getIndexOf(selected) >= 0;
    // A null or unknown selection falls back to the blank first entry, and false is returned.
    m.setSelectedItem(found ? selected : "");
    cbo.setModel(m);
    return found;
  }

  void refresh() {
  }
}
