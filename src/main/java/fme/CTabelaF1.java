package fme;

import java.util.Vector;

/**
 * Vista filtrada de uma CTabela: data_table tem só as linhas que passam o filtro;
 * as pesquisas de códigos e descrições são feitas na tabela completa.
 */
class CTabelaF1 extends CTabela {
  CTabela base;

  CTabelaF1(CTabela base) {
    this(base, base.name + "F1");
  }

  CTabelaF1(CTabela base, String name) {
    // Chains to CTabela(), so no file is read; all rows come from base.
    this.base = base;
    this.name = name;
    cCol = base.cCol;
    dCol = base.dCol;
    clear_filter();
  }

  void set_filter(int col, String v) {
    set_filter(col, new String[] { v });
  }

  void set_filter(int col, String[] v) {
    // Every filter starts again from the full base table, so filters never combine. The row arrays
    // are shared with base.
    data_table = new Vector<String[]>();
    for (String[] row : base.data_table)
      for (int i = 0; i < v.length; i++)
        if (col(row, col).equals(v[i])) { data_table.add(row); break; }
  }

  /**
   * mantém as linhas que têm um '1' numa das posições em que mask tem '1'
   */
  void set_filterProd(int col, String mask) {
    data_table = new Vector<String[]>();
    for (String[] row : base.data_table) {
      String bits = col(row, col);
      // Only positions present in both strings count; mask "0101" keeps a row with "0100",
      // matching at index 1.
      for (int i = 0; i < mask.length() && i < bits.length(); i++)
        if (mask.charAt(i) == '1' && bits.charAt(i) == '1') { data_table.add(row); break; }
    }
  }

  void set_range(String from, String to) {
    data_table = new Vector<String[]>();
    for (String[] row : base.data_table) {
      String c = col(row, cCol);
      // Plain string order, so "10" sorts between "1" and "2".
      if (c.compareTo(from) >= 0 && c.compareTo(to) <= 0) data_table.add(row);
    }
  }

  void clear_filter() {
    // A copy, so later filters never change base.data_table.
    data_table = new Vector<String[]>(base.data_table);
  }

  void clear_combo() {
    data_table = new Vector<String[]>();
  }

  /**
   * Searches the full table, so codes hidden by the filter still resolve.
   */
  String lookup(int col, String value, int retCol) {
    return base.lookup(col, value, retCol);
  }

  Vector<String> lookupMultiple(int col, String value, int retCol) {
    return base.lookupMultiple(col, value, retCol);
  }
}
