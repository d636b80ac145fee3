/*
 * Manages the "CaracterizacaoEspecies" table on the LocInter2 page, with one species per row for a
 * location taken from the plots table CBData.preds. Every row change is repeated at the same index
 * in CBData.Instal, so each installation row stays paired with its species row. After that, column
 * 0 is renumbered, Instal copies the data and, unless XML is being read, the interventions are
 * rebuilt. validar needs a location and a species in every used row and rejects the same species
 * twice at one location.
 */
package fme;

import java.util.Vector;

class CBTabela_especies extends CBTabela {

    public String getPagina() {
        return "LocInter2";
    }
    Frame_LocInter2 PAG = null;

    CBTabela_especies() {
        tag = "CaracterizacaoEspecies";
        PAG = (Frame_LocInter2) fmeFrame.Paginas.getPage("LocInter2");
        if (PAG == null) {
            return;
        }

        PAG.getJTable_especies().setName("especies_Tabela");
        PAG.getJScrollPane_especies().setName("especies_ScrollPane");

        started = true;

        // a descrição da espécie fica na coluna 6 (CBTabela_instal._populate_especies)
        cols = new CHTabColModel[7];
        // idx is hidden and filled by numerar(0) in actualiza, which also makes it the column
        // isRowEmpty ignores.
        cols[0] = new CHTabColModel("idx", "idx", true, false, false, null);
        cols[1] = new CHTabColModel("n_local", "<html>Nº<br>Local</html>", true, true, true, CFLib.VLD_INT);
        cols[2] = new CHTabColModel("tipologia", null, true, false, false, null);
        cols[3] = new CHTabColModel("tipologia_d", "<html>Tipologia<br>do Local</html>", true, false, true, null);
        cols[4] = new CHTabColModel("sub_accao", null, true, false, false, null);
        cols[5] = new CHTabColModel("id_especie", null, true, true, false, null);
        cols[6] = new CHTabColModel("especie", "<html>Espécie a<br>Instalar</html>", true, true, true, null);
        // Runs before init_handler, so the 14 starting rows already exist when the model is bound.
        init_dados(14);

        init_handler(PAG.getJTable_especies());
        PAG.getJTable_especies().addKeyListener(new TableKeyListener(this));

        handler.width = PAG.getJScrollPane_especies().getWidth();

        handler.set_col_comboF(1, 0.065, null, CTabelas.N_Local1, 1, 100);
        handler.set_col_text(3, 0.45, "L");
        handler.set_col_comboS(6, 0.45, null, CTabelas.Especies, 1, 250);
    }

    // lista dos locais distintos da tabela dos prédios
    void _populate_n_local2(SteppedComboBox cboFiltered, int row) {
        // Each location is listed once, using the first plot row that carries it. Plots without a
        // location are skipped.
        String n_local = getColValue("n_local", row);

        CTabela N_local = new CTabela();
        Vector<String> locs = new Vector<String>();
        N_local.dCol = 0;
        N_local.cCol = 0;
        if (!CBData.preds.dados.isEmpty()) {
            for (int i = 0; i < CBData.preds.dados.size(); i++) {
                if (!CBData.preds.getColValue("n_local", i).equalsIgnoreCase("") && !locs.contains(CBData.preds.getColValue("n_local", i))) {
                    N_local.data_table.add(CBData.preds.dados.elementAt(i));
                    locs.add(CBData.preds.getColValue("n_local", i));
                }
            }
        } else {
            N_local.data_table = new Vector<String[]>();
        }
        N_local._populateComboBox(cboFiltered, n_local);
    }

    // a tipologia e a subacção do local vêm da tabela dos prédios
    private void tipologiaDoLocal(int nRow) {
        String n_local = getColValue("n_local", nRow);
        String tipo = "";
        String tipo_d = "";
        // Without a location, or while preds isn't started, tipologia, its description and
        // sub_accao are all cleared.
        if (n_local.length() > 0 && CBData.preds.started) {
            tipo = CBData.preds.getTipologiaFromLocal(n_local);
            tipo_d = CBData.preds.getTipologiaDFromLocal(n_local);
        }
        setColValue("tipologia", nRow, tipo);
        setColValue("tipologia_d", nRow, tipo_d);
        // sub_accao is looked up in TipoFlor from the plot type: column 2 of the entry whose
        // column 0 equals the type.
        setColValue("sub_accao", nRow, tipo.length() > 0 ? CTabelas.TipoFlor.lookup(0, tipo, 2) : "");
    }

    // as linhas da instalação (página LocInter3) seguem esta tabela
    private void copyData() {
        // Instal may be absent or not started when its page is missing, so it is only copied and
        // repainted when it exists.
        if (CBData.Instal != null && CBData.Instal.started) {
            CBData.Instal.copyData();
            CBData.Instal.handler.j.repaint();
        }
    }

    // depois de mudar as linhas: renumerar, copiar para a instalação e refazer os investimentos
    private boolean actualiza() {
        numerar(0);
        copyData();
        if (!CBData.reading_xml) {
            // Skipped during XML reading, so loading a file doesn't rebuild the interventions row
            // by row.
            CBData.Intervencoes.preenche();
        }
        return true;
    }

    // a instalação faz antes a mesma operação na linha n, para cada linha ficar com a sua espécie
    private boolean actualiza(int n, char op) {
        // Receives the row index read before the base action ran. The base action succeeded, so
        // for 'U' n is at least 1. Any other op copies the row below itself. Indexes past the end
        // of Instal leave it unchanged.
        Vector<String[]> d = CBData.Instal.dados;
        if (n < d.size()) {
            if (op == 'D') d.remove(n);
            else if (op == 'U') d.insertElementAt(d.remove(n), n - 1);
            else if (op == 'I') d.insertElementAt(CBData.Instal.fit(null), n);
            else d.insertElementAt(d.elementAt(n).clone(), n + 1);
            CBData.Instal.fire();
        }
        return actualiza();
    }

    @Override
    boolean on_del_row() {
        // The index is read before super runs, because the base action moves the selection.
        int n = handler.j.getSelectedRow();
        return super.on_del_row() && actualiza(n, 'D');
    }

    @Override
    boolean on_up_row() {
        int n = handler.j.getSelectedRow();
        return super.on_up_row() && actualiza(n, 'U');
    }

    @Override
    boolean on_copy_row() {
        int n = handler.j.getSelectedRow();
        return super.on_copy_row() && actualiza(n, 'C');
    }

    @Override
    boolean on_add_row() {
        // An appended row needs no pairing in Instal, so only renumbering and the copy run.
        return super.on_add_row() && actualiza();
    }

    @Override
    boolean on_ins_row() {
        int n = handler.j.getSelectedRow();
        return super.on_ins_row() && actualiza(n, 'I');
    }

    @Override
    void on_update(String colname, int nRow, String v) {
        if (colname.equals("especie")) {
            // id_especie holds the code matching the chosen description: column 0 of the Especies
            // entry whose column 1 equals v.
            setColValue("id_especie", nRow, CTabelas.Especies.lookup(1, v, 0));
        }
        // During XML reading the stored tipologia is kept, not derived again from the plots.
        if (colname.equals("n_local") && !CBData.reading_xml) {
            tipologiaDoLocal(nRow);
        }
        copyData();
        if (!CBData.reading_xml) {
            CBData.Intervencoes.preenche();
        }
        handler.j.repaint();
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        handler.__garbage_stop_editing();
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Caracterização dos Investimentos - Espécies a Instalar");
        }

        for (int i = 0; i < dados.size(); i++) {
            // n_local (column 1) and especie (column 6) are required in each used row.
            TabError[] e = isIncompletAll(i, "-R----R");
            for (int ii = 0; e != null && ii < e.length; ii++) {
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
            }
        }

        // a mesma espécie não pode aparecer duas vezes no mesmo local
        for (int i = 0; i < dados.size(); i++) {
            String local = getColValue("n_local", i);
            String especie = getColValue("especie", i);
            if (local.length() == 0 || especie.length() == 0) {
                continue;
            }
            for (int j = i + 1; j < dados.size(); j++) {
                if (getColValue("n_local", j).equals(local) && getColValue("especie", j).equals(especie)) {
                    err_list.add_msg(new CHValid_Msg(new TabError(j, 6, ""), "Na Linha %L encontra-se uma espécie repetida no mesmo local"));
                    break;
                }
            }
        }
        return err_list;
    }
}
