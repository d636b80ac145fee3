/*
 * Table cell renderer that aligns each cell's content to the right and otherwise draws cells the
 * default way.
 */
package fme;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class DefaultTableCellRenderer_RIGTH extends DefaultTableCellRenderer {
  private static final long serialVersionUID = 1L;

  DefaultTableCellRenderer_RIGTH() {
    setHorizontalAlignment(SwingConstants.RIGHT);
  }
}
