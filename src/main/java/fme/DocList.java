/*
 * Puts three labels per table row on a panel with absolute positioning: a bordered box, the HTML
 * text and the number. refresh shows only the rows whose scope code occurs in the given scope
 * string and stacks them from start_y. It stretches each black-bordered block box over the rows
 * that follow it and collects their notes. Afterwards height holds the total height of the list,
 * for the caller to size the page. Rows are read by fixed column positions 0 to 6.
 */
package fme;

import java.awt.Color;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Uma lista de documentos (informativa: não cria campos)
 */
class DocList {


    /**
     * jc[i] holds row i's components in the order box, text, number; refresh relies on the box
     * being element 0.
     */
    Vector jc[] = null;
    CTabela tab = null;
    String notas = "";
    int n_notas = 0;
    int height = 0;

    int box_width = 0;


    DocList(CBRegisto cbr, CTabela tab, JPanel jp, int start_y, int box_left, int box_width, int one_width) {

        jc = new Vector[tab.data_table.size()];
        this.tab = tab;
        this.box_width = box_width;

        for (int i = 0;i< tab.data_table.size(); i++) {

            jc[i] = new Vector();

            String row[] = tab.data_table.elementAt(i);

            // Column 1 is the number of text lines: 2 lines give 14*2+8 = 36 pixels. It must parse
            // as an integer or construction throws.
            int h = 14 * Integer.parseInt(row[1]) + 8;

            JLabel box = new JLabel();
            // A 'B' in column 3 starts a block, drawn in black; other rows get a light grey
            // border.
            box.setBorder(BorderFactory.createLineBorder(row[3].indexOf('B')>=0 ? Color.black : Color.lightGray, 1));
            box.setBounds(box_left, start_y, box_width, h);
            box.setName("box_" + row[0]);
            jc[i].add(box);
            jp.add(box);

            JLabel txt = new JLabel();
            txt.setBounds(box_left + 4, start_y + 4, box_width - one_width - 8, h - 8);
            txt.setText("<html>" + row[2] + "</html>");
            txt.setFont(fmeFrame.letra);
            txt.setName("txt_" + row[0]);
            jc[i].add(txt);
            jp.add(txt);

            JLabel num = new JLabel();
            num.setBounds(box_left + box_width - one_width + 4, start_y + 4, one_width - 8, h - 8);
            num.setText(row[0]);
            num.setHorizontalAlignment(SwingConstants.CENTER);
            num.setFont(fmeFrame.letra);
            num.setName("num_" + row[0]);
            jc[i].add(num);
            jp.add(num);
        }

        // With an empty scope, indexOf(row[4]) is non-negative only when row[4] is empty, so rows
        // that carry a scope code start hidden.
        refresh("", start_y);
    }

    public void refresh(String amb, int start_y) {

        String sep = "";
        notas = "";
        n_notas = 0;

        JLabel BOX = null;
        int hx = 0;

        int curr_y = start_y;
        for (int i = 0;i< tab.data_table.size(); i++) {
            String row[] = tab.data_table.elementAt(i);
            int h = 14 * Integer.parseInt(row[1]) + 8;
            // A row is shown when its column 4 code is a substring of amb: amb "AB" shows the
            // codes "A", "B", "AB" and the empty code.
            boolean sel = (amb.indexOf(row[4]) >= 0);
            for (int j = 0; j < jc[i].size(); j++) {
                JComponent c = (JComponent) jc[i].elementAt(j);
                c.setVisible(sel);
                // Boxes go at curr_y, text and number 4 pixels lower, the same offsets used in the
                // constructor.
                c.setLocation(c.getX(), curr_y + (c.getName().startsWith("box_") ? 0 : 4));
            }
            if (!sel) continue;

            // o bloco (caixa preta) cresce até à linha seguinte com 'B'
            JLabel box = (JLabel) jc[i].elementAt(0);
            if (row[3].indexOf('B')>=0) {
                BOX = box;
                hx = 0;
            } else {
                // A plain row's own box keeps its height, but that box is still covered by the
                // block box stretched below.
                box.setSize(box_width, h);
            }
            // hx counts the block's height with one-pixel overlaps: a 'B' row of 36 then a row of
            // 22 give hx = 35, then 56, so BOX becomes 57 pixels tall and spans both rows.
            hx += h - 1;
            if (BOX!=null) BOX.setSize(box_width, hx + 1);

            // Consecutive rows overlap by one pixel, so their borders coincide.
            curr_y += h - 1;
            // Column 5 adds note lines and column 6 adds note text, joined with <br> for an HTML
            // label.
            if (!row[5].equals("0")) {
                n_notas += Integer.parseInt(row[5]);
                notas += sep + row[6];
                sep = "<br>";
            }
        }

        // For two visible rows of 36 and 22 pixels, curr_y advances 35+21, so height = 57.
        height = curr_y + 1 - start_y;
    }



}
