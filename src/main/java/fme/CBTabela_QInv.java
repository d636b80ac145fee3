package fme;

import javax.swing.JComboBox;

// Quadro de investimentos dos formulários agro-industriais: não é usado neste formulário

class CBTabela_QInv extends CBTabela {

    JComboBox cboEstabs = null;

    CBTabela_QInv() {
        tag = "QInv";
    }

    void _filter_populate_area(SteppedComboBox cboFiltered, int row) {
        // Fills cboFiltered from AreasProdF1, passing the "area" of this row.
        CTabelas.AreasProdF1._populateComboBox(cboFiltered, getColValue("area", row));
    }
}
