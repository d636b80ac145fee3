/*
 * Defines the natural regeneration table on the LocInter3 page, built like the plantation table:
 * 18 columns bound to the page's second table, with descriptions turned into codes by on_update
 * and renumbering after row operations. validar checks the cells each row needs and fields that
 * must come in pairs, validar2 finds repeated local numbers, and validar_ll checks across this
 * table and the plantation table. A row's mask changes once a density value gives controlo_dens a
 * code, so what validar requires depends on what on_update wrote.
 */
package fme;

import java.util.Vector;

class CBTabela_instal_aprov extends CBTabela {

    public String getPagina() {
        return "LocInter3";
    }
    Frame_LocInter3 PAG = null;

    CBTabela_instal_aprov() {
        tag = "InstalacaoAproveitamento";
        PAG = (Frame_LocInter3) fmeFrame.Paginas.getPage("LocInter3");
        if (PAG == null) {
            return;
        }

        PAG.getJTable_instal_aprov().setName("instalacao_aproveitamento_Tabela");
        PAG.getJScrollPane_instal_aprov().setName("instalacao_aproveitamento_ScrollPane");

        started = true;

        // The first three code columns carry literal header texts while the rest have none.
        // controlo_dens and altura hold the codes for the controlo_dens_d and altura_d columns
        // that follow them.
        cols = new CHTabColModel[18];
        cols[0] = new CHTabColModel("idx", "idx", true, false, false, null);
        cols[1] = new CHTabColModel("n_local", "<html>Nº<br>Local</html>", true, true, true, CFLib.VLD_INT);
        cols[2] = new CHTabColModel("id_especie", "kiwis", true, true, false, null);
        cols[3] = new CHTabColModel("especie", "<html>Espécie</html>", true, true, true, null);
        cols[4] = new CHTabColModel("id_perc_interv", "ananazes", true, true, false, null);
        cols[5] = new CHTabColModel("interv", "<html>%<br>Intervenção</html>", true, true, true, null);
        cols[6] = new CHTabColModel("id_sinaliza", "meloes", true, true, false, null);
        cols[7] = new CHTabColModel("sinaliza", "<html>Sinalização</html>", true, true, true, null);
        cols[8] = new CHTabColModel("id_rolagem", null, true, true, false, null);
        cols[9] = new CHTabColModel("rolagem", "<html>Rolagem: n.º plantas<br>a rolar/ha</html>", true, true, true, null);
        cols[10] = new CHTabColModel("rolagem_diametro", "<html>Rolagem: diâmetros<br>dos caules na base<html>", true, true, true, null);
        cols[11] = new CHTabColModel("id_controle", null, true, true, false, null);
        cols[12] = new CHTabColModel("controle", "<html>Controle vegetação<br>espontânea</html>", true, true, true, null);
        cols[13] = new CHTabColModel("controlo_dens", null, true, true, false, null);
        cols[14] = new CHTabColModel("controlo_dens_d",  "<html>Controlo densidade<br>excessiva<br>(nº. plantas a retirar)</html>", true, true, false, null);
        cols[15] = new CHTabColModel("altura", null, true, true, false, null);
        cols[16] = new CHTabColModel("altura_d",  "<html>Altura plantas<br>a retirar (m)</html>", true, true, false, null);
        cols[17] = new CHTabColModel("data", "<html>Data de<br>realização<br>(A-M)</html>", true, true, true, CFLib.VLD_ANO_MES);
        init_dados(14);

        init_handler(PAG.getJTable_instal_aprov());
        PAG.getJTable_instal_aprov().addKeyListener(new TableKeyListener(this));

        handler.width = PAG.getJScrollPane_instal_aprov().getWidth();

        // Column 10, rolagem_diametro, gets the rolagem table while column 9, rolagem, is free
        // text, as is column 5, interv. Neither text column has a branch in on_update. Column 1
        // gets its editor last.
        handler.set_col_comboS(3, 0.2, null, CTabelas.Especies, 1, 170);
        handler.set_col_comboS(7, 0.2, null, CTabelas.sinalizacao, 1, 100);
        handler.set_col_text(9, 0.3, "C");
        handler.set_col_comboS(10, 0.2, null, CTabelas.rolagem, 1, 120);
        handler.set_col_comboS(12, 0.2, null, CTabelas.controle_vegetacao, 1, 135);
        handler.set_col_text(5, 0.2, "C");
        handler.set_col_comboS(14, 0.2, null, CTabelas.controlo_densidade, 1, 80);
        handler.set_col_comboS(16, 0.15, null, CTabelas.altura, 1, 65);

        handler.set_col_comboF(1, 0.065, null, CTabelas.N_Local1, 1, 100);

    }

    /**
     * Same local list as the plantation table: the first preds row for each non-empty n_local.
     * Values 2, 2 and empty yield a single entry.
     */
    void _populate_n_local2(SteppedComboBox cboFiltered, int row) {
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

    /**
     * As in the plantation table, numerar(0) follows only a successful delete, move or copy.
     */
    @Override
    boolean on_del_row() {
        if (!super.on_del_row()) {
            return false;
        }
        numerar(0);
        return true;
    }

    @Override
    boolean on_up_row() {
        if (!super.on_up_row()) {
            return false;
        }
        numerar(0);
        return true;
    }

    @Override
    boolean on_copy_row() {
        if (!super.on_copy_row()) {
            return false;
        }
        numerar(0);
        return true;
    }

    /**
     * Maps especie, sinaliza, controle, controlo_dens_d and altura_d to their code columns;
     * interv, rolagem, rolagem_diametro and data keep only the text entered.
     */
    void on_update(String colname, int nRow, String v) {
        if (colname.equals("especie")) {
            String especie = CTabelas.Especies.lookup(1, v, 0);
            setColValue("id_especie", nRow, especie);
        }
        if (colname.equals("sinaliza")) {
            String sinaliza = CTabelas.sinalizacao.lookup(1, v, 0);
            setColValue("id_sinaliza", nRow, sinaliza);
        }

        if (colname.equals("controle")) {
            String controle = CTabelas.controle_vegetacao.lookup(1, v, 0);
            if (controle.equalsIgnoreCase("")) {
                CTabelas.perc_intervencao.lookup(1, "", 0);
            }
            setColValue("id_controle", nRow, controle);
        }
        // The code lands in controlo_dens, which getMask reads to decide whether controle is
        // required for the row.
        if (colname.equals("controlo_dens_d")) {
            String controlo_dens = CTabelas.controlo_densidade.lookup(1, v, 0);
            setColValue("controlo_dens", nRow, controlo_dens);
        }
        if (colname.equals("altura_d")) {
            String altura = CTabelas.altura.lookup(1, v, 0);
            setColValue("altura", nRow, altura);
        }
        // Intervencoes is refilled after each edit except during XML reading; the repaint always
        // runs.
        if (!CBData.reading_xml) {
            CBData.Intervencoes.preenche();
        }
        handler.j.repaint();
    }

    /**
     * Ends any open edit, then reports incomplete cells from the row's mask followed by three
     * checks that tie one cell to another.
     */
    CHValid_Grp validar(CHValid_Grp err_list) {
        handler.__garbage_stop_editing();
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Caracterização dos Investimentos - Aproveitamento regeneração natural");
        }

        for (int i = 0; i < dados.size(); i++) {
            String mask = getMask(i);
            TabError[] e = isIncompletAll(i, mask);
            for (int ii = 0; e != null && ii < e.length; ii++) {
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
            }
            // rolagem and rolagem_diametro must be both filled or both empty. Each direction has
            // its own message, so a row with only the count gets the diameter message.
            if(!getColValue("rolagem",i).isEmpty() && getColValue("rolagem_diametro",i).isEmpty()){
                err_list.add_msg(new CHValid_Msg("rolagem_diametro",new StringBuilder("Linha ").append(i+1).append(": Rolagem: diâmetros dos caules na base - %o").toString()));
            }
            if(!getColValue("rolagem_diametro",i).isEmpty() && getColValue("rolagem",i).isEmpty()){
                err_list.add_msg(new CHValid_Msg("rolagem",new StringBuilder("Linha ").append(i+1).append(": Rolagem: nº de plantas a rolar/ha - %o").toString()));
            }
            // Choosing a vegetation control requires the intervention percentage.
            if(!getColValue("controle",i).isEmpty() && getColValue("interv",i).isEmpty()){
                err_list.add_msg(new CHValid_Msg("interv",new StringBuilder("Linha ").append(i+1).append(": % Interveção - %o").toString()));
            }
        }

        return err_list;
    }

    /**
     * Flags local numbers used more than once, comparing while ignoring case. A row is reported at
     * most once, at its first later match, so for n_local 1, 2, 1, 1 rows 0 and 2 are flagged and
     * the last 1 is not. Empty locals are never compared.
     */
    CHValid_Grp validar2(CHValid_Grp err_list) {
        handler.__garbage_stop_editing();
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Caracterização dos Investimentos - Aproveitamento regeneração natural");
        }

        for (int i = 0; i < dados.size(); i++) {
            if (!getColValue("n_local", i).equalsIgnoreCase("")) {
                for (int j = i + 1; j < dados.size(); j++) {
                    if (getColValue("n_local", j).equalsIgnoreCase(getColValue("n_local", i))) {
                        err_list.add_msg(new CHValid_Msg(new TabError(i, 1, ""), "Na Linha %L encontra-se um local repetido"));
                        break;
                    }
                }
            }
        }
        return err_list;
    }

    /**
     * Adds a single message tied to no row when both CBData.Instal_aprov and CBData.Instal report
     * empty, so at least one of the two tables must hold data.
     */
    CHValid_Grp validar_ll(CHValid_Grp err_list) {
        handler.__garbage_stop_editing();
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Caracterização dos Investimentos");
        }
        if (CBData.Instal_aprov.isEmpty() && CBData.Instal.isEmpty())
        {
            err_list.add_msg(new CHValid_Msg("", "Preenchimento obrigatório dos dados Aproveitamento regeneração natural ou Plantação/Sementeira "));
        }
        return err_list;
    }

    /**
     * Builds 18 characters, one per column. "-R-R" covers 0 to 3, marking n_local and especie. The
     * next seven add nothing, and the last seven cover 11 to 17. With controlo_dens empty only
     * data (17) is marked. With a density code, controle (12) is marked too, giving
     * -R-R--------R----R.
     */
    private String getMask(int nRow) {
        StringBuffer mask = new StringBuffer("-R-R");

        if(getColValue("id_controle",nRow).equalsIgnoreCase("")){
            mask.append("--");
            mask.append("-----");
        }
        else{
            mask.append("--");
            mask.append("-----");
        }
        if(getColValue("controlo_dens",nRow).equalsIgnoreCase("")){
            mask.append("------R");
        }
        else{
            mask.append("-R----R");
        }
        return mask.toString();
    }
}
