/*
 * Adapts a CBTabela to a JTable. Rows come from d.dados and columns from d.cols. Cell text is read
 * with getColValue and shown through each column's formatter. Edits are parsed back, stored,
 * marked dirty and passed to d.on_update. The set_col helpers size columns as fractions of width
 * and attach renderers and editors to the view columns of j.
 */
package fme;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Modelo de tabela (JTable) de uma CBTabela, com os editores e larguras das colunas
 */
class CHTabela extends AbstractTableModel {
  private static final long serialVersionUID = 1L;
  CBTabela d = null;
  JTable j = null;
  int width = 0;

  public int getRowCount() {
    // With no CBTabela attached the table is empty.
    return d == null ? 0 : d.dados.size();
  }

  public int getColumnCount() {
    return d == null ? 0 : d.cols.length;
  }

  public String getColumnName(int c) {
    String n = d.cols[c].col_name;
    return n == null ? "" : n;
  }

  public Class<?> getColumnClass(int c) {
    return d.cols[c].is_check ? Boolean.class : String.class;
  }

  public boolean isCellEditable(int r, int c) {
    return d.cols[c].editable;
  }

  public Object getValueAt(int r, int c) {
    CHTabColModel m = d.cols[c];
    String v = d.getColValue(m.col_tag, r);
    // Check columns turn "1" into true and anything else, including empty, into false.
    if (m.is_check) return Boolean.valueOf(v.equals("1"));
    if (m.vld == null || v.length() == 0) return v;
    // One formatter serves the whole column, so it is loaded with this cell's value just before
    // its display text is read.
    m.vld.setString(v);
    return m.vld.getText();
  }

  public void setValueAt(Object o, int r, int c) {
    // Edits that arrive for a row that no longer exists are dropped.
    if (r >= d.dados.size()) return;
    CHTabColModel m = d.cols[c];
    String v = (o == null) ? "" : o.toString();
    if (m.is_check) v = Boolean.TRUE.equals(o) ? "1" : "";
    else if (m.vld != null) {
      // An invalid entry shows a message and returns, so the stored value is unchanged.
      if (!m.vld.setText(v, true)) return;
      v = m.vld.getString();
    }
    // Unchanged values stop here, so the data is not marked dirty and on_update is not called.
    if (v.equals(d.getColValue(m.col_tag, r))) return;
    d.setColValue(m.col_tag, r, v);
    CBData.setDirty();
    d.on_update(m.col_tag, r, v);
    // Every row is refreshed because on_update may have changed other rows too.
    if (getRowCount() > 0) fireTableRowsUpdated(0, getRowCount() - 1);
  }

  TableColumn column(int nCol) {
    // The view order can differ from the model order, so the column is found by model index. Null
    // means the column is not in the view.
    for (int i = 0; i < j.getColumnModel().getColumnCount(); i++)
      if (j.getColumnModel().getColumn(i).getModelIndex() == nCol) return j.getColumnModel().getColumn(i);
    return null;
  }

  /**
   * largura (fracção de width) e alinhamento ("L", "C", "R") da coluna
   */
  void set_col(int nCol, double pw, String align) {
    TableColumn tc = column(nCol);
    if (tc == null) return;
    // Width is a fraction of the table width: pw 0.25 with width 800 gives 200.
    tc.setPreferredWidth((int) (pw * width));
    // Any other alignment, including "L" or null, keeps the default renderer.
    if ("C".equals(align)) tc.setCellRenderer(CFLib.TCRenderer_Center);
    if ("R".equals(align)) tc.setCellRenderer(CFLib.TCRenderer_Rigth);
  }

  JTextField set_col_text(int nCol, double pw, String align) {
    set_col(nCol, pw, align);
    JTextField tf = new JTextField();
    if ("C".equals(align)) tf.setHorizontalAlignment(SwingConstants.CENTER);
    if ("R".equals(align)) tf.setHorizontalAlignment(SwingConstants.RIGHT);
    DefaultCellEditor ed = new DefaultCellEditor(tf);
    // A single click starts editing.
    ed.setClickCountToStart(1);
    if (column(nCol) != null) column(nCol).setCellEditor(ed);
    return tf;
  }

  private SteppedComboBox combo(int nCol, double pw, String align, CTabela tab, int colTab, int popupW) {
    set_col(nCol, pw, align);
    SteppedComboBox cb = new SteppedComboBox();
    cb.setPopupWidth(popupW);
    cb.setFont(fmeFrame.letra);
    DefaultComboBoxModel m = new DefaultComboBoxModel();
    // The leading blank entry lets the user clear the cell.
    m.addElement("");
    // Distinct values of column colTab are added in table order, and duplicates are skipped.
    for (String[] row : tab.data_table)
      if (m.getIndexOf(CTabela.col(row, colTab)) < 0) m.addElement(CTabela.col(row, colTab));
    cb.setModel(m);
    return cb;
  }

  SteppedComboBox set_col_comboS(int nCol, double pw, String align, CTabela tab, int colTab, int popupW) {
    SteppedComboBox cb = combo(nCol, pw, align, tab, colTab, popupW);
    if (column(nCol) != null) column(nCol).setCellEditor(new DefaultCellEditor(cb));
    return cb;
  }

  /**
   * combo cuja lista é filtrada conforme a linha (FilteredCellEditor)
   */
  SteppedComboBox set_col_comboF(int nCol, double pw, String align, CTabela tab, int colTab, int popupW) {
    SteppedComboBox cb = combo(nCol, pw, align, tab, colTab, popupW);
    if (column(nCol) != null) column(nCol).setCellEditor(new FilteredCellEditor(cb, tab));
    return cb;
  }

  SteppedComboBox set_col_comboD(int nCol, double pw, String align, CTabela tab, int colTab, int popupW) {
    return set_col_comboS(nCol, pw, align, tab, colTab, popupW);
  }

  void set_col_check(int nCol, double pw) {
    // This makes getColumnClass return Boolean, so JTable's checkbox renderer and editor are used.
    d.cols[nCol].is_check = true;
    set_col(nCol, pw, null);
  }

  void __garbage_stop_editing() {
    // Commits the edit in progress, if any, so its value reaches setValueAt.
    if (j != null && j.isEditing()) j.getCellEditor().stopCellEditing();
  }
}
