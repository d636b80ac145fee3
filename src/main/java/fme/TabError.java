/*
 * Records one table-cell error: its 0-based row and column, field tag, type (default 'R') and a
 * plain-text column title. It formats these into a message.
 */
package fme;

/**
 * Erro numa célula de uma tabela
 */
class TabError {
  int row;
  int col;
  String tag;
  char type = 'R';
  String colName = "";

  TabError(int row, int col, String tag) {
    this.row = row;
    this.col = col;
    this.tag = tag;
  }

  TabError(int row, int col, char type, String tag, String colName) {
    this(row, col, tag);
    this.type = type;
    // HTML in the title is flattened: "<br>" becomes a space and other tags are dropped, so
    // "Valor<br><b>total</b>" gives "Valor total".
    this.colName = colName == null ? "" : colName.replaceAll("<br>", " ").replaceAll("<[^>]*>", "").trim();
  }

  String msg() { return msg("Linha %L: %T - %o"); }

  String msg(String formatR) { return msg(formatR, "Linha %L: %T - Valor inválido"); }

  /**
   * %L número da linha, %T título da coluna
   */
  String msg(String formatR, String formatN) {
    // Type 'R' always uses formatR. Other types use formatN unless it is empty. %L is 1-based, so
    // row 0 prints as "Linha 1".
    String f = (type == 'R' || formatN.length() == 0) ? formatR : formatN;
    return f.replace("%L", Integer.toString(row + 1)).replace("%T", colName);
  }
}
