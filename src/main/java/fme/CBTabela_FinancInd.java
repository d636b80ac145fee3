/*
 * Builds and maintains a four-row, year-by-year financing table on the "Financ" page. Its rows are
 * a heading, support, self-financing and investment, and its columns are six year slots followed
 * by total, percentage and ordering columns. The constructor lays out a default year range, and
 * on_update_limites rebuilds the columns and fixed rows whenever the range changes; clear reuses
 * it. Investment values reach row 3 through clear233Vals and set2333Vals. Changes to a year cell
 * reach on_update, which recomputes totals and percentages and copies them into CBData records,
 * and validar checks each year that support plus self-financing equals investment.
 */
package fme;

import java.util.Vector;

/**
 *
 * Frame_Financ - Tabela Estrutura Finaceira por Ano
 *
 */
class CBTabela_FinancInd extends CBTabela {
    public String getPagina() { return "Financ"; }

    /**
     * Resolved once in the constructor; when it is null, started stays false and on_update_limites
     * does nothing.
     */
    Frame_Financ PAG = null; // Página associada

    boolean showIVA; // mostrar coluna IVA

    int financiamento = -1;
    int investimento = -1;
    int elegivel = -1;

    /**
     * Current year range, kept so clear can rebuild the same layout, and used to map years to
     * columns in set2333Vals, on_update and validar.
     */
    int ano_inicio, ano_fim;

    CBTabela_FinancInd() {
        tag = "EstruturaFinanceira";

        // Setup UI
        PAG = (Frame_Financ) fmeFrame.Paginas.getPage("Financ");
        // Without the page there is no table to bind, so the object stays unstarted.
        if (PAG == null) return;
        started = true;

        showIVA = PAG.showIVA;

        PAG.getJTable_Financ().setName("Financ");

        // Builds the columns and the four fixed rows for the default range; the df_nlines read
        // below is set by the init_dados call inside it.
        on_update_limites(2010,2015);

        keyCol = 0;

        PAG.setComponentSize(df_nlines, 0);

    }


    /**
     * Actualiza a estrutura da tabela para os anos indicados
     */
    public void on_update_limites(int anoI, int anoF) {
        if (!started) return;

        System.out.println("Limites: " + anoI + " " + anoF);

        ano_inicio = anoI;
        ano_fim = anoF;

        // The layout is always two label columns, six year slots and total, perc and n_ordem, so 2
        // + 6 + 3 = 11. The range must therefore cover at most six years, or the first loop writes
        // past the array.
        cols = new CHTabColModel[11];
        cols[0] = new CHTabColModel("conta", null, true, false, false, null);
        cols[1] = new CHTabColModel("sub", "", true, false, true, null);

        // anos
        int c = 2, n = 0;
        int ano;
        for (ano = anoI; ano <= anoF; ano++)
            cols[c++] = new CHTabColModel("val_" + (n++), Integer.toString(ano), true, true, true, CFLib.VLD_VALOR_S);

        // colunas escondidas para os restantes anos
        for (; ano < anoI + 6; ano++)
            cols[c++] = new CHTabColModel("val_" + (n++), null, true, false, false, null);

        // For 2010 to 2015 the visible loop fills val_0 to val_5 and the hidden loop adds none, so
        // c is 8 here. A range of 2010 to 2012 shows val_0 to val_2 and hides val_3 to val_5.
        cols[c++] = new CHTabColModel("total", "Total", true, false, true, CFLib.VLD_VALOR_S);
        cols[c++] = new CHTabColModel("perc", "%", true, false, true, CFLib.VLD_PERC);
        cols[c++] = new CHTabColModel("n_ordem", null, true, false, false, null);

        init_handler(new CHTabQuadro(), PAG.getJTable_Financ());
        handler.width = PAG.getJScrollPane_Financ().getWidth();

        // Hidden year slots get no text setup, so the second loop only advances c, keeping total
        // and perc on indices 8 and 9.
        handler.set_col_text(1, 0.3, null);
        c = 2;
        for (ano = anoI; ano <= anoF; ano++)
            handler.set_col_text(c++, 0.125, "R");
        for (; ano < anoI + 6; ano++)
            c++;
        handler.set_col_text(c++, 0.125, "R");
        handler.set_col_text(c++, 0.072, "R");

        cols[0].disable_row_calc = true;
        cols[1].disable_row_calc = true;
        // Fixed index 8 holds because there are always six year slots: 8, 9 and 10 are total, perc
        // and n_ordem, all kept out of row calculations.
        c = 8;
        cols[c++].disable_row_calc = true;
        cols[c++].disable_row_calc = true;
        cols[c++].disable_row_calc = true;
        init_dados(4);
        if (df_nlines == 0) return;

        ((CHTabQuadro) handler).start_rows();
        ((CHTabQuadro) handler).row_editable[0] = false;
        ((CHTabQuadro) handler).row_editable[3] = false;

        // Rows 0 and 3 are locked above, because row 3 is filled by set2333Vals rather than typed.
        setColValue("sub", 0, "<html><b>Acção 2.3.3</html></b>");
        setColValue("sub", 1, "  Valor do Apoio");
        setColValue("sub", 2, "  Autofinanciamento");
        setColValue("sub", 3, "  Investimento");

        numerarAll(0);
    }

    // limpar repõe as linhas fixas do quadro
    void clear() {
        super.clear();
        on_update_limites(ano_inicio, ano_fim);
    }

    /**
     * Blanks row 3 from the first year slot to the end, including the total, perc and n_ordem
     * cells.
     */
    public void clear233Vals() {
        for(int i=2; i<cols.length; i++) {
            setColValue(cols[i].col_tag, 3, "");
        }
    }
    
    /**
     * Adds each entry's investment to row 3 in the year slot matching its year. Values accumulate
     * onto what the cell already holds, so a fresh sum needs clear233Vals first. With ano_inicio
     * 2010, an entry for 2012 with 500 on a cell holding 1000 goes to cols[4] (val_2), giving
     * 1500. Years before 2010 or past the sixth slot are skipped.
     */
    public void set2333Vals(Vector<DateInv> v) {
        double prev = 0;

        for(DateInv inv: v) {
            if( _lib.to_double(inv.getAno()) < ano_inicio) continue;
            double dif = _lib.to_double(inv.getAno()) - ano_inicio;
            if (2 + dif < cols.length - 3) { // depois dos anos vêm total, perc e n_ordem
                prev = _lib.to_double(getColValue(cols[2 + (int)dif].col_tag, 3));
                setColValue(cols[2 + (int)dif].col_tag, 3, _lib.to_string(prev + inv.getInv()));
            }
        }
    }

    public void set2333Total(double t) {
        setColValue("total", 3, _lib.to_string(t));
    }

    /**
     * Any val_ change recomputes every total from the year columns; a change to any other column
     * only renumbers and repaints.
     */
    void on_update(String colname, int nRow, String v) {
        if (colname.startsWith("val_")) {
            double totalinv = 0;
            double totalapoio = 0;
            double totalauto = 0;
            // Only the visible slots are summed: for 2010 to 2012, anos is 2 and i runs from 2 to
            // 4.
            int anos = ano_fim-ano_inicio;
            for(int i=2;i<3+anos;i++){
                totalapoio += _lib.to_double(getColValue(cols[i].col_tag, 1));
                totalauto += _lib.to_double(getColValue(cols[i].col_tag, 2));
                totalinv += _lib.to_double(getColValue(cols[i].col_tag, 3));
            }
            setColValue("total", 1, _lib.to_string(totalapoio));
            setColValue("total", 2, _lib.to_string(totalauto));
            setColValue("total", 3, _lib.to_string(totalinv));
            double invtotal = 0;
            double apoiototal = 0;
            double per = 0;
            // Percentages are shares of the investment total, and with an investment total of zero
            // both stay 0. For example, support 600 and self-financing 400 on 1000 give 60 and 40.
            invtotal = _lib.to_double(getColValue("total", 3));
            if( invtotal != 0)
                per = _lib.to_double(getColValue("total",1))/invtotal * 100;
            setColValue("perc",1,_lib.to_string(per));
            if( invtotal != 0)
                per = _lib.to_double(getColValue("total",2))/invtotal * 100;
            setColValue("perc",2,_lib.to_string(per));
            // These values are re-read from the cells just written and feed the CBData records, so
            // the operation's investimento_total follows this table.
            invtotal = 0;
            apoiototal = 0;
            invtotal += _lib.to_double(getColValue("total",3));
            apoiototal += _lib.to_double(getColValue("total",1));

            CBData.FinancIndR.getByName("totalSiva").setStringValue(_lib.to_string(invtotal));
            CBData.FinancIndR.getByName("totalApoio").setStringValue(_lib.to_string(apoiototal));
            CBData.Operacao.getByName("investimento_total").setStringValue(_lib.to_string(invtotal));
        }

        numerarAll(0);
        handler.j.repaint();
    }

    private String getMask(int nRow) {
        return "-RRRR";
    }

    // verificar, por ano, se apoio + autofinanciamento coincide com o investimento
    CHValid_Grp validar(CHValid_Grp err_list) {

        // Commits any cell still being edited so that its value is checked.
        handler.__garbage_stop_editing();

        // criar lista de msgs
        if (err_list == null) err_list = new CHValid_Grp(this, "Estrutura de Financiamento");

        // Covers all six year slots, hidden ones included, and the year in each message is
        // ano_inicio + i - 2. Each sub-action present in Operacao runs the same rounded check, so
        // one mismatched year can yield up to three messages.
        for(int i=2; i< cols.length - 3; i++) {
            if( !CBData.Operacao.getByName("a2331").isEmpty()) {
                double t2331 = 0;
                t2331 += _lib.to_double(getColValue(cols[i].col_tag, 1));
                t2331 += _lib.to_double(getColValue(cols[i].col_tag, 2));
                if( _lib.round(t2331) != _lib.round(_lib.to_double(getColValue(cols[i].col_tag, 3))))
                {
                    err_list.add_msg(new CHValid_Msg("a2331", "Valor do Investimento no ano " + (ano_inicio+i-2) + " para a sub-acção 2331 diferente do indicado"));
                }
            }
            if( !CBData.Operacao.getByName("a2332").isEmpty()) {
                double t2332 = 0;
                t2332 += _lib.to_double(getColValue(cols[i].col_tag, 1));
                t2332 += _lib.to_double(getColValue(cols[i].col_tag, 2));
                if( _lib.round(t2332) != _lib.round(_lib.to_double(getColValue(cols[i].col_tag, 3))))
                {
                    err_list.add_msg(new CHValid_Msg("a2332", "Valor do Investimento no ano " + (ano_inicio+i-2) + " para a sub-acção 2332 diferente do indicado"));
                }
            }
            if( !CBData.Operacao.getByName("a2333").isEmpty()) {
                double t2333 = 0;
                t2333 += _lib.to_double(getColValue(cols[i].col_tag, 1));
                t2333 += _lib.to_double(getColValue(cols[i].col_tag, 2));
                if( _lib.round(t2333) != _lib.round(_lib.to_double(getColValue(cols[i].col_tag, 3))))
                {
                    err_list.add_msg(new CHValid_Msg("a2333", "Valor do Investimento no ano " + (ano_inicio+i-2) + " para a sub-acção 2333 diferente do indicado"));
                }
            }
        }
        return err_list;
    }
}
