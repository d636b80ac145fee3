/*
 * Manages the infrastructure-intervention table of the "Intervencoes" page, a 29-column table.
 * Most visible combo columns have a hidden partner that holds a value looked up from the same
 * CTabelas table. On each edit, on_update keeps those partners, the per-row totals with IVA and
 * the table totals in CBData.InfraestruturasR in step, and it calls CBData.calcInvestimentos when
 * amounts, dates or rows change. updateUI rebuilds the layout from the page's showIVA flag, so the
 * IVA columns show only when that flag is set. validar and validar_3 fill message groups from
 * per-row required-field masks and the P3 PINV format, and validar also checks row dates against
 * the operation's investment period.
 */
package fme;

import java.util.Date;

/**
 * Intervenções: Infraestruturas
 */
class CBTabela_Infraestruturas extends CBTabela {

    public String getPagina() {
        return "Intervencoes";
    }

    /**
     * Fetched once in the constructor; a null page leaves started false, so updateUI and the rest
     * of setup are skipped.
     */
    Frame_Intervencoes PAG = null; // Página associada

    /**
     * Copied from the page in the constructor and again at each updateUI. calcTotal and on_update
     * use this copy, while getMask reads PAG.showIVA directly.
     */
    boolean showIVA; // mostrar coluna IVA

    CBTabela_Infraestruturas() {
        tag = "InvestimentosInfraestruturas";

        // Setup UI
        PAG = (Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");
        if (PAG == null) return;
        PAG.getJTable_infraestruturas().setName("Infraestruturas_Tabela");
        PAG.getJScrollPane_infraestruturas().setName("Infraestruturas_ScrollPane");

        showIVA = PAG.showIVA;

        // This must be set before updateUI, which returns at once while started is false.
        started = true;

        // DEF COLS
        updateUI();

        // atalhos de teclado da tabela
        PAG.getJTable_infraestruturas().addKeyListener(new TableKeyListener(this));

        init_dados(11);
    }

    // os totais não vão no ficheiro: calculados de novo como se as linhas fossem escritas agora
    void after_open() {
        // This column name is chosen so that on_update runs calcTotal and calcInvestimentos before
        // summing the table totals.
        on_update("total_sem_iva", 0, "");
        super.after_open();
    }

    void on_set_geo() {
        CBData.on_set_geo(this);
        PAG.enable_PromLocal();
    }

    /**
     * Conta as linhas com número no dossier preenchido
     */
    public int numeroDossiers() {
        // An empty table gives 0.
        int numero = 0;
        for (int i = 0; i != dados.size(); i++) {
            if (!getColValue("dossier", i).isEmpty()) {
               numero++;
            }
        }
        return numero;
    }




    /**
     * So da update no layout da tabela
     */
    public void updateUI() {
        if (!started) return;

        showIVA = PAG.showIVA;

        // DEF COLS
        cols = new CHTabColModel[29];
        cols[0] = new CHTabColModel("dossier", "<html>Nº no<br>Dossier</html>", true, false, true, null);
        cols[1] = new CHTabColModel("nparcelario", "Nº P3 PINV", true, true, true, null);
        cols[2] = new CHTabColModel("id_investimento", null, true, true, false, null);
        cols[3] = new CHTabColModel("investimento", "Investimento", true, true, true, null);
        cols[4] = new CHTabColModel("id_declive", null, true, true, false, null);
        cols[5] = new CHTabColModel("declive", "<html>Declive<br>Transversal</html>", true, true, true, null);
        cols[6] = new CHTabColModel("id_sub_roc", null, true, true, false, null);
        cols[7] = new CHTabColModel("sub_roc", "Substrato rochoso", true, true, true, null);
        cols[8] = new CHTabColModel("declive2", null, true, true, false, null);
        cols[9] = new CHTabColModel("declive2_d", "<html>Declive</html>", true, true, true, null);
        cols[10] = new CHTabColModel("id_elementos_grosseiros", null, true, true, false, null);
        cols[11] = new CHTabColModel("elementos_grosseiros", "Elementos Grosseiros", true, true, true, null);
        cols[12] = new CHTabColModel("tipo_veg", null, true, true, false, null);
        cols[13] = new CHTabColModel("tipo_veg_d", "<html>Tipo<br>de<br>Vegetação</html>", true, true, false, null);
        cols[14] = new CHTabColModel("altura_vegetacao", "<html>Altura<br>Vegetação<br>(cm)</html>", true, true, true, null);
        cols[15] = new CHTabColModel("id_estado_caminho", null, true, true, false, null);
        cols[16] = new CHTabColModel("estado_caminho", "<html>Estado<br>Caminho</html>", true, true, true, null);
        cols[17] = new CHTabColModel("id_alargamento_caminho", null, true, true, false, null);
        cols[18] = new CHTabColModel("alargamento_caminho", "<html>Alargamento<br>Caminho</html>", true, true, true, null);
        cols[19] = new CHTabColModel("id_propria", null, true, true, false, null);
        cols[20] = new CHTabColModel("propria", "<html>Própria</html>", true, true, true, null);
        cols[21] = new CHTabColModel("comprimento", "<html>Comprimento<br>(km)</html>", true, true, true, CFLib.VLD_VALOR);
        cols[22] = new CHTabColModel("total_sem_iva", "Total S/IVA", true, true, true, CFLib.VLD_VALOR);
        // taxa_iva and total_com_iva are visible only when showIVA holds.
        cols[23] = new CHTabColModel("taxa_iva", "<html>Taxa IVA<br>(%)</html>", true, true, showIVA, CFLib.VLD_PERC);
        cols[24] = new CHTabColModel("total_com_iva", "Total C/IVA", true, false, showIVA, CFLib.VLD_VALOR);
        cols[25] = new CHTabColModel("data", "<html>Data de<br>Realização<br>(A-M)</html>", true, true, true, CFLib.VLD_ANO_MES);
        cols[26] = new CHTabColModel("id_altura_vegetacao", "veg", true, true, false, null);
        cols[27] = new CHTabColModel("geo", null, true, false, false, null);
        cols[28] = new CHTabColModel("geo_dir", null, true, false, false, null);
        // atualiza modelo
        init_handler(PAG.getJTable_infraestruturas());
        handler.width = PAG.getJScrollPane_infraestruturas().getWidth();

        // TEXT ALIGN
        handler.set_col_text(0, 0.10, "C");
        handler.set_col_text(1, 0.2, "C");
        // Each combo lists a CTabelas table, and on_update stores lookup(1, v, 0) of that same
        // table into the partner code column. The table given here and the one used there must
        // therefore match.
        handler.set_col_comboS(3, 0.14, null, CTabelas.Investimento, 1, 150);
        handler.set_col_comboS(5, 0.1, null, CTabelas.Declive, 1, 50);
        handler.set_col_comboS(7, 0.17, null, CTabelas.SubRoc, 1, 130);
        handler.set_col_comboS(9, 0.10, null, CTabelas.Declive, 1, 50);
        handler.set_col_comboS(11, 0.19, null, CTabelas.ElemsGross, 1, 50);
        handler.set_col_comboS(14, 0.17, null, CTabelas.altVeg, 1, 120);
        handler.set_col_comboS(16, 0.11, null, CTabelas.EstadoCaminho, 1, 100);
        handler.set_col_comboS(18, 0.15, null, CTabelas.SimNao, 1, 25);
        handler.set_col_comboS(20, 0.16, null, CTabelas.SimNao, 1, 25);
        handler.set_col_text(21, 0.12, "C");
        handler.set_col_text(22, 0.11, "C");
        // The IVA combo and the gross total column are configured only when they are visible.
        if (showIVA) {
            handler.set_col_comboS(23, 0.10, "C", CTabelas.Iva, 1, 50);
            handler.set_col_text(24, 0.11, "C");
        }
        PAG.jLabel_infraTotal2.setVisible(showIVA);
        PAG.getJTextfield_infraTotal2().setVisible(showIVA);

        // Reruns the per-row gross totals so they fit the new showIVA setting; with it off, each
        // gross total becomes a copy of the net one.
        calcTotal();
    }

    CHValid_Grp validar_3(CHValid_Grp err_list) {

        // criar lista de msgs
        if (err_list == null) err_list = new CHValid_Grp(this, "Caracterização de Outros Investimentos");

        // An empty table is reported once, and no row checks follow.
        if (isEmpty()) {
            err_list.add_msg(new CHValid_Msg("local", "Lista vazia"));
            return err_list;
        }

        String mask = "R--R-RR";

        int k_parc = getColIndex("nparcelario");
        for (int i = 0; i < dados.size(); i++) {
            TabError[] e = isIncompletAll(i, mask);
            for (int ii = 0; e != null && ii < e.length; ii++) {
                err_list.add_msg(new CHValid_Msg(e[ii]));
            }

            // Mask errors are collected even for empty rows, but the format check below runs only
            // on non-empty ones.
            if (isRowEmpty(i)) {
                continue;
            }
            // formato do P3 PINV
            if (!getColValue("nparcelario", i).matches("9\\d{12}")) {
                // The pattern needs exactly 13 digits, the first being 9: 9123456789012 passes,
                // while 8123456789012 or any 12-digit value fails. This message also carries the
                // row and the nparcelario column index.
                err_list.add_msg(new CHValid_Msg("nparcelario", 'E', "Linha " + (i + 1) + ": Formato do P3 PINV incorrecto, deve ter 13 dígitos e o primeiro ser 9", i, k_parc));
            }
        }
        return err_list;
    }

    /**
     * Counts the rows whose P3 PINV equals parc exactly, so a value with extra spaces does not
     * match.
     */
    public int countParcelario(String parc) {
        int num = 0;
        for (int i = 0; i < dados.size(); i++) {
            if (getColValue("nparcelario", i).equals(parc)) {
                num++;
            }
        }
        return num;
    }

    // calcula o total com IVA de cada linha, tendo em conta o pro-rata
    public void calcTotal() {
        if (isEmpty()) return;
        for (int i = 0; i < dados.size(); i++) {
            // Empty rows keep whatever total_com_iva they already hold.
            if (isRowEmpty(i) == false) {
                String val = getColValue("total_sem_iva", i);
                // A blank net total blanks the gross one, and without IVA the gross total is a
                // plain copy of the net total.
                if (val.equals("")) setColValue("total_com_iva", i, val);
                else if (showIVA == false) setColValue("total_com_iva", i, val);
                else {
                    double rata = 0;
                    double perc;
                    // The rate holds whole percentages parsed with Integer.parseInt, so any text
                    // that is not an integer throws NumberFormatException.
                    if (getColValue("taxa_iva", i).equals(""))
                        perc = 0;
                    else
                        perc = Integer.parseInt(getColValue("taxa_iva", i)) / 100.0;
                    // Pro-rata applies only under regime_iva "2"; otherwise rata stays 0 and the
                    // full rate is added.
                    if (CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
                        rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / 100.0;
                    // For example, 1000 net at 23 % with pro_rata 40 gives 1000 × (1 + 0.23 × 0.6)
                    // = 1138, while outside regime 2 it gives 1230.
                    perc = _lib.to_double(val) * (1 + perc * (1 - rata));
                    setColValue("total_com_iva", i, String.valueOf(perc));
                }
            }
        }
    }

    boolean on_del_row() {
        if (super.on_del_row() == false) {
            return false;
        }

        // Removing a row changes the investment sums, so they are recalculated, but only once the
        // base deletion has succeeded.
        CBData.calcInvestimentos(showIVA);

        return true;
    }

    boolean on_up_row() {
        if (super.on_up_row() == false) {
            return false;
        }
        return true;
    }

    boolean on_copy_row() {
        if (super.on_copy_row() == false) {
            return false;
        }
        return true;
    }

    void on_update(String colname, int nRow, String v) {
        // Each description column copies its looked-up value into its code partner. The blocks
        // below differ only in the lookup table and the target name.
        if (colname.equals("investimento")) {
            String inv = CTabelas.Investimento.lookup(1, v, 0);
            setColValue("id_investimento", nRow, inv);
        }
        if (colname.equals("declive")) {
            String declive = CTabelas.Declive.lookup(1, v, 0);
            setColValue("id_declive", nRow, declive);
        }
        if (colname.equals("declive2_d")) {
            String declive = CTabelas.Declive.lookup(1, v, 0);
            setColValue("declive2", nRow, declive);
        }
        if (colname.equals("sub_roc")) {
            String sub_roc = CTabelas.SubRoc.lookup(1, v, 0);
            setColValue("id_sub_roc", nRow, sub_roc);
        }
        if (colname.equals("elementos_grosseiros")) {
            String elems = CTabelas.ElemsGross.lookup(1, v, 0);
            setColValue("id_elementos_grosseiros", nRow, elems);
        }
        if (colname.equals("altura_vegetacao")) {
            String altura_vegetacao = CTabelas.altVeg.lookup(1, v, 0);
            setColValue("id_altura_vegetacao", nRow, altura_vegetacao);
        }
        if (colname.equals("tipo_veg_d")) {
            String tipo_veg = CTabelas.TipoVege.lookup(1, v, 0);
            setColValue("tipo_veg", nRow, tipo_veg);
        }
        if (colname.equals("estado_caminho")) {
            String est_caminho = CTabelas.EstadoCaminho.lookup(1, v, 0);
            setColValue("id_estado_caminho", nRow, est_caminho);
        }
        if (colname.equals("alargamento_caminho")) {
            String alarg_caminho = CTabelas.SimNao.lookup(1, v, 0);
            setColValue("id_alargamento_caminho", nRow, alarg_caminho);
        }
        if (colname.equals("propria")) {
            String propria = CTabelas.SimNao.lookup(1, v, 0);
            setColValue("id_propria", nRow, propria);
        }
        // Gross totals are refreshed before the sums below, so total2 already reflects this edit.
        if (colname.equals("total_sem_iva") || colname.equals("taxa_iva")) {
            calcTotal();
            CBData.calcInvestimentos(showIVA);
        }

        // Totals run over every row on each update, whatever column changed. Blank cells are
        // skipped, and the results are written to InfraestruturasR.
        double total1 = 0;
        double total2 = 0;
        for (int i = 0; i < dados.size(); i++) {
            if (getColValue("total_sem_iva", i).equalsIgnoreCase("") == false)
                total1 += _lib.to_double(getColValue("total_sem_iva", i));
            if (getColValue("total_com_iva", i).equalsIgnoreCase("") == false)
                total2 += _lib.to_double(getColValue("total_com_iva", i));
        }
        CBData.InfraestruturasR.getByName("total_sem_iva").setStringValue(_lib.to_string(total1));
        CBData.InfraestruturasR.getByName("total_com_iva").setStringValue(_lib.to_string(total2));

        if (colname.equals("data")) {
            CBData.calcInvestimentos(showIVA);
        }

        if( colname.equals("total_com_iva") && getColValue("total_sem_iva", nRow).length() == 0)
            setColValue("total_com_iva", nRow,"");

        // renumerar
        CBData.numerarMult(0);

        // repintar
        handler.j.repaint();
    }

    /**
     * Builds one mask character per column, 4+4+7+4+4+6 = 29, where R marks a cell checked for
     * completeness. investimento, propria, comprimento, total_sem_iva and data are always marked,
     * while dossier and nparcelario never are. The id_investimento code adds more: 01 adds declive
     * and sub_roc; 03 or 04 adds declive2_d, elementos_grosseiros and altura_vegetacao; 02 adds
     * estado_caminho and alargamento_caminho.
     */
    private String getMask(int nRow) {
        StringBuffer mask = new StringBuffer("---R");
        mask.append(getColValue("id_investimento", nRow).equals("01") ? "-R-R" : "----");
        mask.append((getColValue("id_investimento", nRow).equals("03") || getColValue("id_investimento", nRow).equals("04")) ? "-R-R--R" : "-------");
        mask.append(getColValue("id_investimento", nRow).equals("02") ? "-R-R" : "----");
        mask.append("-RRR");
        // With IVA shown, taxa_iva at index 23 is also required; data at 25 is marked in both
        // variants.
        mask.append((PAG.showIVA) ? "R-R---" : "--R---");
        return mask.toString();
    }

    CHValid_Grp validar(CHValid_Grp err_list) {

        // Commits the cell being edited so that its value is validated.
        handler.__garbage_stop_editing();

        // criar lista de msgs
        if (err_list == null) err_list = new CHValid_Grp(this, "Caracterização das Intervenções – Infraestruturas");

        for (int i = 0; i < dados.size(); i++) {

            String mask = getMask(i);

            TabError[] e = isIncompletAll(i, mask);
            for (int ii = 0; e != null && ii < e.length; ii++) {
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
            }

            if (isRowEmpty(i)) {
                continue;
            }
            // formato do P3 PINV
            if (!getColValue("nparcelario", i).matches("9\\d{12}")) {
                err_list.add_msg(new CHValid_Msg("nparcelario", 'E', "Linha " + (i + 1) + ": Formato de N.º P3 PINV incorrecto, deve ter 13 dígitos e o primeiro deve ser 9"));
            }

            // The operation's start and end are read for each row, and a null from either skips
            // that comparison.
            Date di = CFType_Data.parse_date(CBData.Operacao.getByName("inicio_investimento").v);
            Date df = CFType_Data.parse_date(CBData.Operacao.getByName("fim_investimento").v);
            Date d = null;
            if (!getColValue("data", i).equals("")) {
                // The row value is year-month; its first two parts are joined and pinned to day
                // 01.
                String[] s = getColValue("data", i).split("-");
                d = CFType_Data.parse_date(s[0] + "-" + s[1] + "-01");
            }

            if (di != null && d != null) {
                // The start is also moved to the first of its month, so a row dated in the start
                // month never warns, even when the operation starts mid-month.
                if (d.before(new Date(di.getYear(), di.getMonth(), 1))) {
                    err_list.add_msg(new CHValid_Msg("data1", 'W', "Linha " + (i + 1) + ": Data de realização anterior à de inicio do investimento"));
                }
            }

            if (df != null && d != null) {
                // The end keeps its day, so a row in the end month compares as that month's first
                // day and does not warn; only later months do.
                if (df.before(d)) {
                    err_list.add_msg(new CHValid_Msg("data2", 'W', "Linha " + (i + 1) + ": Data de realização posterior à de conclusão do investimento"));
                }
            }
        }
        return err_list;
    }
}
