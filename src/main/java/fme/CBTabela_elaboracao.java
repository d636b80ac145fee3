/*
 * Drives the "Elaboracao" table on the Intervencoes page, which lists project preparation and
 * follow-up costs per action. The actions on offer depend on which subactions are ticked in
 * CBData.Operacao, and the list is rebuilt whenever the action cell is edited. Each cell edit
 * recomputes the with-VAT amounts, writes the totals to CBData.elabreg and updates the operation's
 * investments. validar adds incomplete-row errors, rows with an action that is no longer offered,
 * and realization months outside the investment period.
 */
package fme;

import java.awt.Component;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Intervenções: Elaboração e acompanhamento do projecto
 */
class CBTabela_elaboracao extends CBTabela {

    public String getPagina() {
        return "Intervencoes";
    }

    Frame_Intervencoes PAG = null; // Página associada

    boolean showIVA; // mostrar coluna IVA

    // acções possíveis: uma por subacção seleccionada na página Operacao (o último carácter é o dígito da subacção)
    CTabela Accoes = new CTabela();
    /**
     * Each entry holds the action code stored in the row, the description shown in the combo, and
     * the name of the Operacao field that must be "1" for the action to be offered.
     */
    static final String[][] ACCOES = {
        { "1", "Elaboração e acompanhamento do projecto - 2.3.3.1", "a2331" },
        { "2", "Elaboração e acompanhamento do projecto - 2.3.3.2", "a2332" },
        { "3", "Elaboração e acompanhamento do projecto - 2.3.3.3", "a2333" } };

    CBTabela_elaboracao() {
        tag = "Elaboracao";
        Accoes.name = "Accoes233";

        PAG = (Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");
        if (PAG == null) return;
        PAG.getJTable_elab().setName("elab_Tabela");
        PAG.getJScrollPane_elab().setName("elab_ScrollPane");

        showIVA = PAG.showIVA;

        started = true;

        updateUI();

        PAG.getJTable_elab().addKeyListener(new TableKeyListener(this));

        init_dados(5);
    }

    // lista das acções a partir das subacções escolhidas na página Operacao
    private void refreshAccoes() {
        // Cleared first, so actions whose subaction was unticked disappear from the list. If
        // Operacao isn't started, the list stays empty.
        Accoes.data_table.clear();
        if (CBData.Operacao == null || !CBData.Operacao.started) return;
        for (int i = 0; i < ACCOES.length; i++) {
            CHCampo c = CBData.Operacao.getByName(ACCOES[i][2]);
            if (c != null && c.v.equals("1"))
                Accoes.data_table.add(new String[] { ACCOES[i][0], ACCOES[i][1] });
        }
    }

    /**
     * Refaz as colunas (IVA) e a lista das acções
     */
    public void updateUI() {
        // The constructor returns before started is set when the page is missing, so this guard
        // keeps PAG from being used while null.
        if (!started) return;

        showIVA = PAG.showIVA;
        refreshAccoes();

        // accao holds the code and accao_d the visible description, kept in step by on_update.
        // taxa_iva and com_iva are shown only when IVA is on.
        cols = new CHTabColModel[7];
        cols[0] = new CHTabColModel("dossier", "<html>Nº no<br>Dossier</html>", true, false, true, null);
        cols[1] = new CHTabColModel("accao", null, true, true, false, null);
        cols[2] = new CHTabColModel("accao_d", "Acção", true, true, true, null);
        cols[3] = new CHTabColModel("sem_iva", "Total S/IVA", true, true, true, CFLib.VLD_VALOR);
        cols[4] = new CHTabColModel("taxa_iva", "<html>Taxa IVA<br>(%)</html>", true, true, showIVA, CFLib.VLD_PERC);
        cols[5] = new CHTabColModel("com_iva", "Total C/IVA", true, false, showIVA, CFLib.VLD_VALOR);
        cols[6] = new CHTabColModel("data_rel", "<html>Data de<br>Realização<br>(A-M)</html>", true, true, true, CFLib.VLD_ANO_MES);

        // Must follow the new cols array, so that every row is padded to 7 cells before the combo
        // editors are attached.
        init_handler(PAG.getJTable_elab());
        handler.width = PAG.getJScrollPane_elab().getWidth();

        handler.set_col_text(0, 0.10, "C");
        final SteppedComboBox cbo = handler.set_col_comboS(2, showIVA ? 0.42 : 0.58, null, Accoes, 1, 320);
        // a lista é refeita sempre que a célula é editada (as subacções podem ter mudado, ex.: depois de abrir um ficheiro)
        if (handler.column(2) != null)
            handler.column(2).setCellEditor(new DefaultCellEditor(cbo) {
                private static final long serialVersionUID = 1L;
                // Runs each time editing starts, so the combo reflects the subactions ticked at
                // that moment, with the cell's current value preselected.
                public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
                    refreshAccoes();
                    Accoes._populateComboBox(cbo, value == null ? "" : value.toString());
                    return super.getTableCellEditorComponent(table, value, isSelected, row, column);
                }
            });
        handler.set_col_text(3, 0.14, "C");
        if (showIVA) {
            handler.set_col_comboS(4, 0.10, "C", CTabelas.Iva, 1, 50);
            handler.set_col_text(5, 0.14, "C");
        }
        handler.set_col_text(6, 0.12, "C");

        PAG.jLabel_elabTot2.setVisible(showIVA);
        PAG.getJTextfield_elabTot2().setVisible(showIVA);

        calcTotal();
    }

    // calcula o total com IVA de cada linha, tendo em conta o pro-rata
    public void calcTotal() {
        // Example: sem_iva 1000, taxa 23, regime_iva "2" and pro_rata 40 give 1000 × (1 + 0.23 ×
        // 0.6) = 1138. Any other regime gives 1230. Without IVA, com_iva is a copy of sem_iva.
        if (isEmpty()) return;
        for (int i = 0; i < dados.size(); i++) {
            if (isRowEmpty(i)) continue;
            String val = getColValue("sem_iva", i);
            if (val.equals("") || !showIVA) setColValue("com_iva", i, val);
            else {
                double rata = 0;
                double perc = _lib.to_double(getColValue("taxa_iva", i)) / 100.0;
                if (CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
                    rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / 100.0;
                setColValue("com_iva", i, _lib.to_string(_lib.to_double(val) * (1 + perc * (1 - rata))));
            }
        }
    }

    // os totais vão para CBData.elabreg e para o investimento da operação
    private void totais() {
        // Adds up every row, including rows left blank, and writes both totals before
        // calcInvestimentos runs, so the investment figures use the new totals.
        double total1 = 0;
        double total2 = 0;
        for (int i = 0; i < dados.size(); i++) {
            total1 += _lib.to_double(getColValue("sem_iva", i));
            total2 += _lib.to_double(getColValue("com_iva", i));
        }
        CBData.elabreg.getByName("total_sem_iva").setStringValue(_lib.to_string(total1));
        CBData.elabreg.getByName("total_com_iva").setStringValue(_lib.to_string(total2));

        CBData.calcInvestimentos(showIVA);
        CBData.numerarMult(0);
    }

    void after_open() {
        // Totals are rebuilt from the loaded rows before the model is fired.
        totais();
        super.after_open();
    }

    /**
     * Totals are recomputed only when a row was actually removed or copied. A failed selection
     * returns false without touching them.
     */
    boolean on_del_row() {
        if (!super.on_del_row()) return false;
        totais();
        return true;
    }

    boolean on_copy_row() {
        if (!super.on_copy_row()) return false;
        totais();
        return true;
    }

    void on_update(String colname, int nRow, String v) {
        // The code is found by matching the description exactly. An unknown description gives "",
        // and outside XML reading the realization month is then cleared too.
        if (colname.equals("accao_d")) {
            String accao = "";
            for (int i = 0; i < ACCOES.length; i++)
                if (ACCOES[i][1].equals(v)) accao = ACCOES[i][0];
            setColValue("accao", nRow, accao);
            // sem acção não há subacção a que imputar a data
            if (accao.length() == 0 && !CBData.reading_xml) setColValue("data_rel", nRow, "");
        }
        // Outside XML reading, a month typed before an action is rejected and erased.
        if (colname.equals("data_rel") && v.length() > 0 && getColValue("accao_d", nRow).length() == 0 && !CBData.reading_xml) {
            JOptionPane.showMessageDialog(null, "Preencher em primeiro a Acção", "Erro", JOptionPane.ERROR_MESSAGE);
            setColValue("data_rel", nRow, "");
        }
        if (colname.equals("sem_iva") || colname.equals("taxa_iva")) {
            calcTotal();
        }
        // A with-VAT value can't stand without its net amount.
        if (colname.equals("com_iva") && getColValue("sem_iva", nRow).length() == 0) {
            setColValue("com_iva", nRow, "");
        }

        // o "dossier" e preenchido automaticamente
        if (!hasUserInput(nRow)) setColValue("dossier", nRow, "");

        // Runs after every cell edit, so elabreg and the investments follow each keystroke that is
        // committed.
        totais();

        handler.j.repaint();
    }

    private boolean hasUserInput(int row) {
        for (int i = 0; i < cols.length; i++) {
            if (cols[i].visible && cols[i].editable && getColValue(cols[i].col_tag, row).length() > 0)
                return true;
        }
        return false;
    }

    private String getMask(int nRow) {
        // The mask follows the column order. With IVA, accao_d, sem_iva, taxa_iva and data_rel are
        // required. Without IVA, taxa_iva drops out.
        return showIVA ? "--RRR-R" : "--RR--R";
    }

    CHValid_Grp validar(CHValid_Grp err_list) {

        // Commits a cell still being edited, so its value is part of the check.
        handler.__garbage_stop_editing();

        if (err_list == null) err_list = new CHValid_Grp(this, "Caracterização das Intervenções – Elaboração e Acompanhamento do Projecto");

        // Either date is null when empty or invalid, and the period check on that side is then
        // skipped.
        Date di = CFType_Data.parse_date(CBData.Operacao.getByName("inicio_investimento").v);
        Date df = CFType_Data.parse_date(CBData.Operacao.getByName("fim_investimento").v);

        for (int i = 0; i < dados.size(); i++) {

            TabError[] e = isIncompletAll(i, getMask(i));
            for (int ii = 0; e != null && ii < e.length; ii++) {
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
            }

            if (isRowEmpty(i)) continue;

            // a acção tem de corresponder a uma subacção seleccionada
            String accao = getColValue("accao", i);
            // Accoes holds only the actions of subactions ticked at the last refresh, so an action
            // whose subaction was unticked gets an error.
            if (accao.length() > 0 && Accoes.lookup(0, accao, 0).length() == 0) {
                err_list.add_msg(new CHValid_Msg("accao_d", 'E', "Linha " + (i + 1) + ": Acção de uma subacção não seleccionada", i, getColIndex("accao_d")));
            }

            Date d = null;
            // data_rel is year and month ("aaaa-mm"). Day 01 is added so it can be parsed as a
            // full date.
            if (!getColValue("data_rel", i).equals("")) {
                String[] s = getColValue("data_rel", i).split("-");
                d = CFType_Data.parse_date(s[0] + "-" + s[1] + "-01");
            }
            // Compares against the first day of the start month, so a realization in the same
            // month as the start isn't flagged. Both date checks only give warnings ('W').
            if (di != null && d != null && d.before(new Date(di.getYear(), di.getMonth(), 1))) {
                err_list.add_msg(new CHValid_Msg("data1", 'W', "Linha " + (i + 1) + ": Data de realização anterior à de inicio do investimento"));
            }
            // d is the 1st of its month, so a realization in the end month itself is never after
            // the end date.
            if (df != null && d != null && df.before(d)) {
                err_list.add_msg(new CHValid_Msg("data2", 'W', "Linha " + (i + 1) + ": Data de realização posterior à de conclusão do investimento"));
            }
        }
        return err_list;
    }
}
