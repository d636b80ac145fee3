/*
 * Wraps a combo box as a table cell editor and, each time editing of a cell starts, refills its
 * items for that row by calling a populate method on a CBData member. The method is chosen from
 * tab.name and the JTable's component name. Every matching check runs in order, so one call may
 * run several of them, and each cast assumes the component is a SteppedComboBox.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * A combobox cell editor responsible for filtering the right SteppedComboBox
 * items.
 */

class FilteredCellEditor extends DefaultCellEditor {

    private static final long serialVersionUID = 1L;
    /**
     * Source table of the combo; only its name is used, to pick the refill.
     */
    CTabela tab = null;

    FilteredCellEditor(JComboBox jc, CTabela tab) {
        super(jc);
        this.tab = tab;
    }

    public Component getTableCellEditorComponent(JTable table,
            Object value, boolean isSelected, int row, int column) {

        // The superclass returns the wrapped combo box after setting it to the cell's value; the
        // refill for the given row happens afterwards.
        Component c = super.getTableCellEditorComponent(table, value, isSelected, row,
          column);

        // startsWith accepts any table name beginning with "TipoFlor", while the later checks use
        // exact, case-insensitive names.
        if (this.tab.name.startsWith("TipoFlor")
                                                        && table.getName().equals("predios_Tabela")) {
            CBData.preds._filter_populate_tipologia((SteppedComboBox) c, row);
        }

        if (this.tab.name.startsWith("Freguesias")) {
            if (table.getName().equals("LocalInd")) {
                CBData.LocalInd._filter_populate_freguesias((SteppedComboBox) c,
                                                            row);
            }
            if (table.getName().equals("predios_Tabela")) {
                CBData.preds._filter_populate_freguesias((SteppedComboBox) c, row);
            }
        }

        if (this.tab.name.startsWith("SubRegiao")
                                                    && table.getName().equals("predios_Tabela")) {
            CBData.preds._filter_populate_subregiao( (SteppedComboBox) c, row);
        }

        // This check and the next depend only on the JTable's name, so they run whatever tab this
        // editor holds.
        if (table.getName().equals("QInv")) {
            CBData.QInv._filter_populate_area((SteppedComboBox) c, row);
        }

        if (table.getName().equals("Intervencoes_Tabela")) {
            CBData.Intervencoes._filter_populate_tipologia((SteppedComboBox) c,
                                                           row);
        }

        // Either name selects the same populate call, whichever table is being edited.
        if (this.tab.name.equalsIgnoreCase("N_Local") || this.tab.name.equalsIgnoreCase("nrlocal")) {
            CBData.LocalInter._populate_n_local((SteppedComboBox) c, row);
        }
        if (this.tab.name.equalsIgnoreCase("TipoFlor") && table.getName().equals("OCE_Tabela")) {
            CBData.OCE._populate_tipologia((SteppedComboBox) c, row);
        }
        if (this.tab.name.equalsIgnoreCase("_despesas") && table.getName().equals("OCE_Tabela")) {
            CBData.OCE._populate_rubrica((SteppedComboBox) c, row);
        }
        // N_Local1 goes to the CBData member matching the JTable name, and other tables get no
        // refill here, while N_Local2 below always goes to CBData.Prep.
        if (this.tab.name.equalsIgnoreCase("N_Local1")) {
            if (table.getName().equals("OCE_Tabela"))
                CBData.OCE._populate_n_local2((SteppedComboBox) c, row);
            if (table.getName().equals("especies_Tabela"))
                CBData.Especies._populate_n_local2((SteppedComboBox) c, row);
            if (table.getName().equals("instalacao_Tabela"))
                CBData.Instal._populate_n_local2((SteppedComboBox) c, row);
            if (table.getName().equals("instalacao_aproveitamento_Tabela"))
                CBData.Instal_aprov._populate_n_local2((SteppedComboBox) c, row);
            if (table.getName().equals("op_comp"))
                CBData.Op_comp._populate_n_local2((SteppedComboBox) c, row);
        }
        if (this.tab.name.equalsIgnoreCase("N_Local2")) {
            CBData.Prep._populate_n_local2((SteppedComboBox) c, row);
        }

        if (this.tab.name.startsWith("Especies")
                                                    && table.getName().equals("instalacao")) {
            CBData.Instal._populate_especies((SteppedComboBox) c, row);
        }

        return c;
    }
}
