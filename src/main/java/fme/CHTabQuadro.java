/*
 * Table model whose rows can be locked one by one, on top of each column's editable flag.
 */
package fme;

/**
 * Tabela de linhas fixas, algumas só de leitura
 */
class CHTabQuadro extends CHTabela {
  private static final long serialVersionUID = 1L;
  boolean[] row_editable = null;

  void start_rows() {
    row_editable = new boolean[getRowCount()];
    java.util.Arrays.fill(row_editable, true);
  }

  public boolean isCellEditable(int r, int c) {
    // With no flags set, or for rows past the array, only the column rule applies. start_rows must
    // be called once rows exist.
    return super.isCellEditable(r, c) && (row_editable == null || r >= row_editable.length || row_editable[r]);
  }
}
