/*
 * Lays out one row per entry of a CTabela's data_table on a JPanel: a bordered box, an HTML text
 * label and, when the column 3 flags hold both 'S' and 'N', yes/no check boxes (a third with 'X')
 * bound to a CHCampo_Opt added to the CBRegisto's Campos. A row flagged 'B' opens a black group
 * box stretched over the following rows until the next 'B'. refresh shows only rows whose column 4
 * code occurs in a given string, closes the gaps and recomputes notas, n_notas and height.
 */
package fme;

import java.awt.Color;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Uma lista de CHCampo_Opt
 */
class ElegList {


    /**
     * One Vector per table row, holding that row's components in creation order; refresh uses it
     * to show, hide and move them together.
     */
    Vector jc[] = null;
    CTabela tab = null;
    /**
     * Column 6 texts of rows whose column 5 is not "0", joined with "<br>"; n_notas sums those
     * column 5 values.
     */
    String notas = "";
    int n_notas = 0;
    /**
     * Pixel height of the laid-out rows, counting the one-pixel overlap between them.
     */
    int height = 0;


    ElegList(CBRegisto cbr, CTabela tab, JPanel jp, int start_y, String prefix, int box_left, int box_width, int all_width, int one_width) {

        jc = new Vector[tab.data_table.size()];
        this.tab = tab;

        String sep = "";
        int curr_y = start_y;

        // Values handed to CHCampo_Opt: three for tri-state rows, two otherwise, listed in the
        // same order the components are added to it below.
        String xsn[] = {"2", "1", "0"};
        String sn[] = {"1", "0"};

        JLabel BOX = null;
        int hx = 0;

        for (int i = 0;i< tab.data_table.size(); i++) {

            jc[i] = new Vector();

            String row[] = tab.data_table.elementAt(i);

            // Row height from the line count in column 1: "2" gives 14*2+8 = 36 pixels; rows are
            // stacked h-1 apart so neighbouring borders share a pixel.
            int h = 14 * Integer.parseInt(row[1]) + 8;

            JLabel box = new JLabel();
            box.setBorder(BorderFactory.createLineBorder(Color.lightGray, 1));
            // Starts one pixel tall; only a box that opens a 'B' group is later stretched.
            box.setBounds(box_left, curr_y, box_width, 1);
            box.setName("box_" + row[0]);
            jc[i].add(box);
            jp.add(box);

            // A new group begins: the previous group box gets its final height, and hx restarts so
            // it measures from this row.
            if(row[3].indexOf('B')>=0) {
                if(BOX!=null) BOX.setSize(box_width, hx + 1);
                box.setBorder(BorderFactory.createLineBorder(Color.black, 1));
                BOX = box;
                hx = 0;
            }


            JLabel txt = new JLabel();
            txt.setBounds(box_left + 4, curr_y + 4, box_width - all_width - 8, h - 8);
            txt.setText("<html>" + row[2] + "</html>");
            txt.setFont(fmeFrame.letra);
            txt.setName("txt_" + row[0]);
            jc[i].add(txt);
            jp.add(txt);

            JCheckBox sim;
            JCheckBox nao;
            JCheckBox na = null;
            JCheckBox clear;

            // Check boxes fill the all_width strip at the right edge, one_width each, overlapping
            // by a pixel.
            int curr_x = box_left + box_width - all_width;

            if(row[3].indexOf('S')>=0) {


                if(row[3].indexOf('N')>=0) {

                    ButtonGroup bg = new ButtonGroup();

                    sim = new JCheckBox();
                    sim.setBounds(curr_x + 4, curr_y + 4, one_width - 8, h - 8);
                    sim.setHorizontalAlignment(SwingConstants.CENTER);
                    sim.setName("sim_" + row[0]);
                    jc[i].add(sim);
                    bg.add(sim);
                    jp.add(sim);
                    curr_x += one_width - 1;


                    nao = new JCheckBox();
                    nao.setBounds(curr_x + 4, curr_y + 4, one_width - 8, h - 8);
                    nao.setHorizontalAlignment(SwingConstants.CENTER);
                    nao.setName("nao_" + row[0]);
                    jc[i].add(nao);
                    bg.add(nao);
                    jp.add(nao);
                    curr_x += one_width - 1;

                    boolean tri_state = false;

                    if (row[3].indexOf('X')>=0) {
                        tri_state = true;
                        na = new JCheckBox();
                        na.setBounds(curr_x + 4, curr_y + 4, one_width - 8, h - 8);
                        na.setHorizontalAlignment(SwingConstants.CENTER);
                        na.setName("na_" + row[0]);
                        jc[i].add(na);
                        bg.add(na);
                        jp.add(na);
                    }
                    curr_x += one_width - 1;

                    // Never added to the panel but kept in the group as opt.dummy; selecting it
                    // leaves none of the visible boxes checked, a state a ButtonGroup cannot
                    // return to by clicking.
                    clear = new JCheckBox();
                    bg.add(clear);


                    CHCampo_Opt opt = new CHCampo_Opt(prefix + "_" + row[0], (tri_state ? xsn : sn),  cbr);

                    if (tri_state) opt.addComponent(na);
                    opt.addComponent(sim);
                    opt.addComponent(nao);
                    opt.dummy = clear;

                    cbr.Campos.add(opt);

                }

            }

            curr_y += h - 1;
            hx += h - 1;
            if (!row[5].equals("0")) {
                n_notas += Integer.parseInt(row[5]);
                notas += sep + row[6];
                sep = "<br>";
            }
            // Resized on every row so the open group always reaches the row just placed.
            if(BOX!=null) BOX.setSize(box_width, hx + 1);
        }

        // Two rows of h = 22 from start_y 0 leave curr_y at 42, giving a height of 43.
        height = curr_y + 1 - start_y;
    }

    public void refresh(String amb, int start_y) {

        String sep = "";
        notas = "";
        n_notas = 0;

        int curr_y = start_y;
        for (int i = 0;i< tab.data_table.size(); i++) {
            String row[] = tab.data_table.elementAt(i);
            int h = 14 * Integer.parseInt(row[1]) + 8;
            // A row stays visible when its column 4 code occurs anywhere in amb.
            boolean sel = (amb.indexOf(row[4]) >= 0);
            for (int j = 0; j < jc[i].size(); j++) {
                JComponent c = (JComponent) jc[i].elementAt(j);
                c.setVisible(sel);
                // Boxes sit at the row's top and all other components 4 pixels below, as in the
                // constructor; hidden rows don't advance curr_y, so later rows move up.
                c.setLocation(c.getX(), curr_y + (c.getName().startsWith("box_") ? 0 : 4));
            }
            if(sel) curr_y += h - 1;
            if (sel && !row[5].equals("0")) {
                n_notas += Integer.parseInt(row[5]);
                notas += sep + row[6];
                sep = "<br>";
            }
        }

        height = curr_y + 1 - start_y;
    }



}
