/*
 * Holds a table block as a Vector of String rows, one cell per CHTabColModel, and serves it both
 * to a JTable through a CHTabela model and to the XML writer and reader. init_handler binds the
 * block to a JTable and must run after cols is set, since it pads every row to the column count.
 * The on_* row actions read the table's selection, change dados, fire the model and mark the data
 * dirty. Subclasses refine the on_update, on_xml and validar hooks. While XML is read, xmlBegin,
 * xmlValue and xmlEnd build one pending row per Reg element and merge it into dados.
 */
package fme;

import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Bloco de dados em forma de tabela: uma linha de String por registo, uma coluna por CHTabColModel
 */
class CBTabela extends XMLDataHandler {
  CHTabColModel[] cols = new CHTabColModel[0];
  Vector<String[]> dados = new Vector<String[]>();
  int df_nlines = 0;
  int keyCol = -1;
  /**
   * Reset by init_dados, so the next XML records overwrite the starting blank rows from index 0
   * before new rows are appended.
   */
  int idx_xml = -1;  // última linha lida do XML (-1: nenhuma)
  CHTabela handler = null;
  boolean started = false;
  GroupableTableHeaderUI ui = null;

  /**
   * Set by numerar and numerarAll; isRowEmpty ignores this column, so a row holding only its
   * automatic number still counts as empty.
   */
  private int num_col = -1;     // coluna numerada automaticamente (não conta para saber se a linha está vazia)
  private String[] reg = null;  // linha a ser lida do XML

  void init_handler(JTable j) {
    init_handler(handler == null ? new CHTabela() : handler, j);
  }

  /**
   * Links model and block both ways. A model that is already installed is only told that its
   * structure changed, so it picks up a new cols array.
   */
  void init_handler(CHTabela h, JTable j) {
    handler = h;
    h.d = this;
    h.j = j;
    // Pads or trims each existing row to cols.length, so rows built for an older column set can be
    // indexed safely.
    for (int i = 0; i < dados.size(); i++) dados.set(i, fit(dados.elementAt(i)));
    if (j.getModel() != h) j.setModel(h);
    else h.fireTableStructureChanged();
    // Hidden columns leave only the view. Their cells stay in each row and are still read,
    // validated and written to XML.
    for (int c = cols.length - 1; c >= 0; c--)
      if (!cols[c].visible && h.column(c) != null) j.removeColumn(h.column(c));
  }

  /**
   * Never returns null. With 3 columns, {"a"} becomes {"a","",""} and null becomes {"","",""}, and
   * null cells turn into "".
   */
  String[] fit(String[] row) {
    String[] r = new String[cols.length];
    for (int c = 0; c < r.length; c++) r[c] = (row != null && c < row.length && row[c] != null) ? row[c] : "";
    return r;
  }

  /**
   * a tabela começa com n linhas (as que já existem são mantidas)
   */
  void init_dados(int n) {
    // df_nlines is the floor kept by clear and on_del_row. Rows already present are kept and never
    // cut down to n.
    df_nlines = n;
    idx_xml = -1;
    while (dados.size() < n) dados.add(fit(null));
    fire();
  }

  void fire() {
    if (handler != null) handler.fireTableDataChanged();
  }

  int getColIndex(String tag) {
    for (int c = 0; cols != null && c < cols.length; c++)
      if (cols[c].col_tag.equals(tag)) return c;
    return -1;
  }

  /**
   * Unknown tags, rows out of range and short rows all read as "". This is why callers can test
   * length() without checking for null.
   */
  String getColValue(String tag, int row) {
    int c = getColIndex(tag);
    if (c < 0 || row < 0 || row >= dados.size()) return "";
    String[] r = dados.elementAt(row);
    return (c < r.length && r[c] != null) ? r[c] : "";
  }

  void setColValue(String tag, int row, String v) {
    int c = getColIndex(tag);
    if (c < 0 || row < 0 || row >= dados.size()) return;
    String[] r = dados.elementAt(row);
    // A row shorter than cols is replaced by a padded copy before the write.
    if (c >= r.length) dados.set(row, r = fit(r));
    r[c] = (v == null) ? "" : v;
  }

  /**
   * Columns flagged disable_row_calc also don't count, so values filled in automatically don't
   * make a row look used.
   */
  boolean isRowEmpty(int row) {
    for (int c = 0; c < cols.length; c++)
      if (c != num_col && !cols[c].disable_row_calc && getColValue(cols[c].col_tag, row).length() > 0) return false;
    return true;
  }

  boolean isEmpty() {
    for (int i = 0; i < dados.size(); i++)
      if (!isRowEmpty(i)) return false;
    return true;
  }

  /**
   * vazia mesmo contando as colunas numeradas
   */
  boolean isEmpty1() {
    for (int i = 0; i < dados.size(); i++)
      for (int c = 0; c < cols.length; c++)
        if (getColValue(cols[c].col_tag, i).length() > 0) return false;
    return true;
  }

  boolean isColEmpty(String tag) {
    for (int i = 0; i < dados.size(); i++)
      if (getColValue(tag, i).length() > 0) return false;
    return true;
  }

  /**
   * Blank cells are skipped, so any number of empty keys still count as unique.
   */
  boolean isUnique(String tag) {
    Vector<String> v = new Vector<String>();
    for (int i = 0; i < dados.size(); i++) {
      String s = getColValue(tag, i);
      if (s.length() == 0) continue;
      if (v.contains(s)) return false;
      v.add(s);
    }
    return true;
  }

  boolean exists(String tag, String v) {
    for (int i = 0; i < dados.size(); i++)
      if (getColValue(tag, i).equals(v)) return true;
    return false;
  }

  /**
   * primeiro campo obrigatório ('R' na máscara) por preencher
   */
  TabError isIncomplet(String mask) {
    for (int i = 0; i < dados.size(); i++) {
      TabError[] e = isIncompletAll(i, mask);
      if (e != null) return e[0];
    }
    return null;
  }

  /**
   * Mask position c applies to column c. Only 'R' is checked, and mask characters past the last
   * column are ignored. Empty rows give null.
   */
  TabError[] isIncompletAll(int row, String mask) {
    if (isRowEmpty(row)) return null;
    Vector<TabError> v = new Vector<TabError>();
    for (int c = 0; c < mask.length() && c < cols.length; c++)
      if (mask.charAt(c) == 'R' && getColValue(cols[c].col_tag, row).length() == 0)
        v.add(new TabError(row, c, 'R', cols[c].col_tag, cols[c].col_name));
    return v.isEmpty() ? null : v.toArray(new TabError[v.size()]);
  }

  double getSum(String tag) {
    double s = 0;
    for (int i = 0; i < dados.size(); i++) s += _lib.to_double(getColValue(tag, i));
    return s;
  }

  /**
   * Starts at 0, so a table of only negative values, or with no rows, returns 0.
   */
  double getMax(String tag) {
    double m = 0;
    for (int i = 0; i < dados.size(); i++) m = Math.max(m, _lib.to_double(getColValue(tag, i)));
    return m;
  }

  void numerar(int col) {
    numerar(col, 0);
  }

  /**
   * numera as linhas preenchidas a partir de start+1
   */
  void numerar(int col, int start) {
    // Blank rows get "" and don't use up a number. With rows [filled, empty, filled] and start 0,
    // the column reads "1", "", "2".
    num_col = col;
    for (int i = 0; i < dados.size(); i++)
      setColValue(cols[col].col_tag, i, isRowEmpty(i) ? "" : Integer.toString(++start));
  }

  void numerarAll(int col) {
    num_col = col;
    for (int i = 0; i < dados.size(); i++) setColValue(cols[col].col_tag, i, Integer.toString(i + 1));
  }

  /**
   * muda as chaves velho[i] para novo[i] na coluna colTag de tab
   */
  void update_key(CBTabela tab, JComboBox cbo, CTabela lookup, int lookupCol, String colTag, String[] velho, String[] novo) {
    // Works on tab, not on this block. Blank keys are never replaced, and each key takes the first
    // matching entry of velho.
    if (tab == null || !tab.started) return;
    for (int r = 0; r < tab.dados.size(); r++) {
      String k = tab.getColValue(colTag, r);
      for (int i = 0; k.length() > 0 && i < velho.length; i++)
        if (k.equals(velho[i])) { tab.setColValue(colTag, r, novo[i]); break; }
    }
    if (cbo != null) lookup._populateComboBox(cbo);
    if (tab.handler != null) tab.handler.j.repaint();
  }

  void add_row() {
    dados.add(fit(null));
    fire();
  }

  void del_row_at(int n) {
    dados.remove(n);
    fire();
  }

  /**
   * Ends any cell edit first, so the selection index and the cell values are current. With no
   * valid selection it shows a message and returns -1.
   */
  private int selected() {
    if (handler == null) return -1;
    stop_editing();
    int n = handler.j.getSelectedRow();
    if (n < 0 || n >= dados.size()) {
      JOptionPane.showMessageDialog(null, "Não seleccionou nenhuma linha na tabela!", "Tabela", JOptionPane.INFORMATION_MESSAGE);
      return -1;
    }
    return n;
  }

  private void select(int n) {
    if (n >= 0 && n < dados.size()) handler.j.changeSelection(n, 0, false, false);
    // Each row action ends here, so every successful change marks the data as modified.
    CBData.setDirty();
  }

  boolean on_add_row() {
    if (handler == null) return false;
    stop_editing();
    add_row();
    select(dados.size() - 1);
    return true;
  }

  boolean on_ins_row() {
    int n = selected();
    if (n < 0) return false;
    dados.insertElementAt(fit(null), n);
    fire();
    select(n);
    return true;
  }

  boolean on_del_row() {
    int n = selected();
    if (n < 0) return false;
    del_row_at(n);
    // Deleting below the starting row count adds a blank row at the end, so the table never drops
    // under df_nlines rows.
    if (dados.size() < df_nlines) add_row();
    select(Math.min(n, dados.size() - 1));
    return true;
  }

  boolean on_up_row() {
    int n = selected();
    // The first row (n = 0) can't move up. Without a selection, selected() already gives -1.
    if (n < 1) return false;
    dados.insertElementAt(dados.remove(n), n - 1);
    fire();
    select(n - 1);
    return true;
  }

  boolean on_copy_row() {
    int n = selected();
    if (n < 0) return false;
    // clone copies the array of cells, so editing the copy leaves the original row unchanged.
    dados.insertElementAt(dados.elementAt(n).clone(), n + 1);
    fire();
    select(n + 1);
    return true;
  }

  void clear() {
    stop_editing();
    dados.clear();
    // Leaves exactly df_nlines blank rows, because dados was emptied first.
    init_dados(df_nlines);
  }

  void clearRow(int i) {
    dados.set(i, fit(null));
  }

  void stop_editing() {
    if (handler != null) handler.__garbage_stop_editing();
  }

  void after_open() {
    fire();
  }

  /**
   * chamado depois de o utilizador alterar a célula
   */
  void on_update(String colTag, int row, String v) {
  }

  /**
   * XML extra escrito a seguir à célula
   */
  String on_xml(String colTag, int row, String v) {
    return "";
  }

  String on_xml_d(String colTag, CTabela t, String v) {
    if (v == null || v.length() == 0) return "";
    return "<" + colTag + "_d>" + xml_text(t.getDesign(v)) + "</" + colTag + "_d>\n";
  }

  public String getPagina() {
    return "";
  }

  void printPaths(String path) {
    for (int c = 0; c < cols.length; c++) System.out.println(path + "/Reg/" + cols[c].col_tag);
  }

  public void updateUI() {
  }

  void on_set_geo() {
  }

  CHValid_Grp validar(CHValid_Grp g) {
    return g;
  }

  /**
   * A row is written only if some xml_enabled column has a value. Columns without xml_enabled
   * never appear in the output and don't keep a row alive.
   */
  public String xmlPrint() {
    String xml = "\n";
    for (int i = 0; i < dados.size(); i++) {
      boolean vazia = true;
      for (int c = 0; c < cols.length; c++)
        if (cols[c].xml_enabled && getColValue(cols[c].col_tag, i).length() > 0) vazia = false;
      if (vazia) continue;
      xml += "<Reg>\n";
      for (int c = 0; c < cols.length; c++) {
        if (!cols[c].xml_enabled) continue;
        String v = getColValue(cols[c].col_tag, i);
        xml += "<" + cols[c].col_tag + ">" + xml_text(v) + "</" + cols[c].col_tag + ">\n" + on_xml(cols[c].col_tag, i, v);
      }
      xml += "</Reg>\n";
    }
    return xml;
  }

  public void xmlBegin(String path) {
    // Each Reg element starts a fresh blank pending row. Values that arrive outside a Reg find reg
    // null and are dropped.
    if (path.endsWith("/Reg")) reg = fit(null);
  }

  public void xmlValue(String path, String tag, String v) {
    int c = getColIndex(tag);
    if (reg != null && c >= 0) reg[c] = v;
  }

  /**
   * With a key column, the record is merged into the last row whose key matches, and only
   * xml_enabled cells are copied. A keyed record that matches no row is discarded. Without a key
   * column, rows are filled in order.
   */
  public void xmlEnd(String path) {
    if (!path.endsWith("/Reg") || reg == null) return;
    int n = -1;
    if (keyCol >= 0)
      for (int i = 0; i < dados.size(); i++)
        if (getColValue(cols[keyCol].col_tag, i).equals(reg[keyCol])) n = i;
    if (n >= 0) {
      for (int c = 0; c < cols.length; c++)
        if (cols[c].xml_enabled) dados.elementAt(n)[c] = reg[c];
    } else if (keyCol < 0) {
      // After init_dados(5), records 1 to 5 overwrite rows 0 to 4 and record 6 is appended.
      if (++idx_xml < dados.size()) dados.set(idx_xml, reg);
      else dados.add(reg);
    }
    reg = null;
  }
}
