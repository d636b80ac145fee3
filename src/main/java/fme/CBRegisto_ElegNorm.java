/*
 * Holds the environmental-norm answers: one option field per row of the ElegNorm table, named
 * "norm_" plus the row letter, laid out by ElegList. xmlPrint writes a Reg element for each
 * existing field. Reading back works in steps: xmlValue stores the letter and value of the current
 * Reg, and xmlEnd applies them when the Reg closes. validar requires an answer for each visible
 * field. For typology C it rejects "2" on alíneas a and b, and on c when the sector's impact is
 * "S".
 */
package fme;

class CBRegisto_ElegNorm extends CBRegisto {

    static final String prefix = "norm";
    
    @Override
    public String getPagina() {
        return "ElegNorm";
    }
    Frame_ElegNorm PAG = null;
    ElegList mostra = null;

    CBRegisto_ElegNorm() {
        tag = "ElegNorm";
        PAG = (Frame_ElegNorm) fmeFrame.Paginas.getPage("ElegNorm");
        if (PAG == null) {
            return;
        }
        started = true;
        mostra = new ElegList(this, CTabelas.ElegNorm, PAG.getjPanel_Normas(),
                PAG.get_normas_top(), prefix,
                14, 610, 127, 43);
        refresh();
    }

    void refresh() {
        mostra.refresh(PAG.ambito, PAG.get_normas_top());
        PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
        PAG.set_normas_size(mostra.height, mostra.n_notas);
    }

    /**
     * Does nothing, so edits to these fields trigger no further work.
     */
    void on_update(String tag) {
    }    
    
    @Override
    public String xmlPrint() {
        String xml = "";
        int j = 0;
        for (int i = 0; i < CTabelas.ElegNorm.data_table.size(); i++) {
            String letra = CTabelas.ElegNorm.data_table.elementAt(i)[0];
            CHCampo fld = getByName(prefix + "_" + letra);
            if (fld == null) {
                continue;
            }
            xml += "<Reg>\n";
            // n_ordem counts only the fields that exist
            xml += "<n_ordem>" + Integer.toString(++j) + "</n_ordem>\n";
            // The letter is written with a trailing ")", e.g. "b)", which xmlValue strips when
            // reading.
            xml += "<simbolo>" + letra + ")" + "</simbolo>\n";
            xml += "<valor>" + fld.getStringValue() + "</valor>\n";
            xml += "</Reg>\n";
        }
        return xml;
    }
    /**
     * Letter and value of the Reg being read; they carry over between Reg elements until
     * overwritten.
     */
    String reg_letra;
    String reg_valor;

    @Override
    public void xmlBegin(String tag) {
    }

    @Override
    public void xmlValue(String path, String tag, String v) {
        if (tag.equals("simbolo")) {
            // Drops the last character, turning "b)" back into "b".
            reg_letra = v.substring(0, v.length() - 1);
        }
        if (tag.equals("valor")) {
            reg_valor = v;
        }
    }

    @Override
    public void xmlEnd(String tag) {
        // Only the close of a Reg under ElegNorm applies the stored pair; a letter with no
        // matching field is ignored.
        if (!tag.endsWith("ElegNorm/Reg")) {
            return;
        }
        CHCampo opt = getByName(prefix + "_" + reg_letra);
        if (opt != null) {
            opt.setStringValue(reg_valor);
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Normas Ambientais");
        }
        extract();
        // tipo and impacto are looked up in the Tipologia and Sectores tables from the project's
        // tipologia and sector codes.
        String tipo = CTabelas.Tipologia.lookup(0, CBData.ProjInd.getByName("tipologia").v, 2);
        String impacto = CTabelas.Sectores.lookup(0, CBData.ProjInd.getByName("sector").v, 3);        
        for (int i = 0; i < CTabelas.ElegNorm.data_table.size(); i++) {
            String letra = CTabelas.ElegNorm.data_table.elementAt(i)[0];
            CHCampo_Opt opt = (CHCampo_Opt) getByName(prefix + "_" + letra);
            if (opt == null) {
                continue;
            }
            // Rows whose first component is hidden are not checked at all.
            if (!opt.jcomps.elementAt(0).isVisible()) {
                continue;
            }
            if (opt.isEmpty()) {
                err_list.add_msg(new CHValid_Msg(prefix + "_" + letra,
                        "Alínea " + letra + ") - %o"));
            } else if (tipo.equals("C") && opt.v.equals("2") && ( (letra.equals("a")) || 
                                                                  (letra.equals("b")) || 
                                                                  ((letra.equals("c")) && impacto.equals("S")) ) ) {
                // With tipo "C", answer "2" fails on a or b in every case, and on c only when
                // impacto is "S". Other letters accept "2".
                err_list.add_msg(new CHValid_Msg(prefix + "_" + letra, "Alínea " + letra + ") - Neste caso não pode ser N/A"));
            }
        }
        return err_list;
    }
}
