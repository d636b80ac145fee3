/*
 * JTable whose cells show their own text as a tooltip and whose header shows the column name as
 * one. It has an optional minimum header height, and column dragging is turned off.
 */
package fme;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * JTable com tooltips nas células e nos cabeçalhos
 */
class JTable_Tip extends JTable {
  private static final long serialVersionUID = 1L;
  private int header_height = 0;

  JTable_Tip() {
    this(0, 0);
  }

  JTable_Tip(int header_height) {
    this(header_height, 0);
  }

  JTable_Tip(int header_height, int width) {
    super();
    this.header_height = header_height;
    // Only a positive width is applied; the height keeps its current value.
    if (width > 0) setSize(width, getHeight());
    getTableHeader().setReorderingAllowed(false);
  }

  @Override
  protected JTableHeader createDefaultTableHeader() {
    return new JTableHeader(columnModel) {
      private static final long serialVersionUID = 1L;

      @Override
      public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        // This only raises the header height: a header_height of 0 leaves the computed height
        // unchanged.
        if (header_height > d.height) d.height = header_height;
        return d;
      }

      @Override
      public String getToolTipText(MouseEvent e) {
        int c = columnAtPoint(e.getPoint());
        if (c < 0) return null;
        Object v = getColumnModel().getColumn(c).getHeaderValue();
        return v == null ? null : v.toString();
      }
    };
  }

  @Override
  public String getToolTipText(MouseEvent e) {
    int r = rowAtPoint(e.getPoint());
    int c = columnAtPoint(e.getPoint());
    if (r < 0 || c < 0) return null;
    Object v = getValueAt(r, c);
    // A null or empty cell value gives null, so no tooltip box appears.
    return v == null || v.toString().length() == 0 ? null : v.toString();
  }
}
