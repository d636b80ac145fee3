/*
 * Header UI that paints labelled cells spanning several columns and rows of a grid, for
 * multi-level table headings. add_col records each cell's start column, row and spans in one
 * vector and its HTML text in a parallel one. setH fixes the number of grid rows, which sets both
 * the preferred height and the row heights used in paint. Any column covered by no recorded cell
 * falls back to its own header value, drawn over the full height. Column positions follow the
 * column model's current order.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * Cabeçalho de tabela com células agrupadas: uma grelha de nRows linhas em que cada célula
 * ocupa nCols colunas (visíveis) e nRows linhas.
 */
class GroupableTableHeaderUI extends BasicTableHeaderUI {
    private int nRows = 1;
    // {coluna, linha, nº colunas, nº linhas}
    private Vector<int[]> cels = new Vector<int[]>();
    private Vector<String> textos = new Vector<String>();
    private JLabel rotulo = new JLabel();

    void setH(int nRows, JTable t) {
        // Values below 1 become 1, which keeps the divisions by nRows in paint from dividing by
        // zero.
        this.nRows = nRows < 1 ? 1 : nRows;
    }

    void add_col(int viewCol, int row, int nCols, int nRows, String html) {
        cels.addElement(new int[]{viewCol, row, nCols, nRows});
        textos.addElement(html);
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        Dimension d = super.getPreferredSize(c);
        // The height is nRows lines of font height plus one pixel, plus 4. With 3 rows and a
        // 14-pixel font this gives 3 × 15 + 4 = 49.
        int lh = c.getFontMetrics(c.getFont()).getHeight() + 1;
        return new Dimension(d.width, nRows * lh + 4);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        TableColumnModel cm = header.getColumnModel();
        int n = cm.getColumnCount();
        int[] x = new int[n + 1];
        // x holds running sums of column widths: x[i] is the left edge of column i, and x[n] is
        // the total width.
        for (int i = 0; i < n; i++) x[i + 1] = x[i] + cm.getColumn(i).getWidth();
        int h = header.getHeight();
        boolean[] coberta = new boolean[n];

        rotulo.setFont(header.getFont());
        rotulo.setForeground(header.getForeground());
        rotulo.setBackground(header.getBackground());
        rotulo.setOpaque(true);
        rotulo.setHorizontalAlignment(SwingConstants.CENTER);
        rotulo.setVerticalAlignment(SwingConstants.CENTER);
        rotulo.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.gray));

        for (int k = 0; k < cels.size(); k++) {
            int[] e = cels.elementAt(k);
            // Cells that start outside the model are skipped. Spans that run past the last column
            // or row are cut off there. With h=49 and nRows=3, a cell at row 1 spanning 2 rows
            // covers y=16 to y=49.
            if (e[0] < 0 || e[0] >= n) continue;
            int c2 = Math.min(n, e[0] + e[2]);
            int y1 = e[1] * h / nRows;
            int y2 = Math.min(nRows, e[1] + e[3]) * h / nRows;
            for (int i = e[0]; i < c2; i++) coberta[i] = true;
            pinta(g, textos.elementAt(k), x[e[0]], y1, x[c2] - x[e[0]], y2 - y1);
        }
        // colunas sem célula definida: o nome da coluna em toda a altura
        for (int i = 0; i < n; i++) {
            if (coberta[i]) continue;
            Object v = cm.getColumn(i).getHeaderValue();
            pinta(g, v == null ? "" : v.toString(), x[i], 0, x[i + 1] - x[i], h);
        }
        g.setColor(Color.gray);
        g.drawLine(0, 0, x[n] - 1, 0);
        g.drawLine(0, 0, 0, h - 1);
    }

    private void pinta(Graphics g, String texto, int x, int y, int w, int h) {
        if (w <= 0 || h <= 0 || !g.hitClip(x, y, w, h)) return;
        rotulo.setText(texto);
        rendererPane.paintComponent(g, rotulo, header, x, y, w, h, true);
    }
}
