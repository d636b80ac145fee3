/*
 * Holds the project-eligibility answers as option fields named "proj_" plus each ElegProj table
 * letter, laid out on the page by ElegList. They are saved as Reg elements and read back one Reg
 * at a time under the record tag ElegProj233. xmlValue collects the letter and value, and xmlEnd
 * applies them when the Reg closes. validar only requires an answer for each visible field.
 */
package fme;

class CBRegisto_ElegProj extends CBRegisto {

    static final String prefix = "proj";

    @Override
    public String getPagina() {
        return "ElegProj";
    }
    Frame_ElegProj PAG = null;
    ElegList mostra = null;

    CBRegisto_ElegProj() {
        // xmlEnd matches this record tag, not the page name, so the two must change together.
        tag = "ElegProj233";
        PAG = (Frame_ElegProj) fmeFrame.Paginas.getPage("ElegProj");
        if (PAG == null) {
            return;
        }
        started = true;
        mostra = new ElegList(this, CTabelas.ElegProj,
                PAG.getjPanel_Projecto(), PAG.get_projecto_top(),
                prefix, 14, 610, 127, 43);
        refresh();
    }

    void refresh() {
        mostra.refresh(PAG.ambito, PAG.get_projecto_top());
        PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
        PAG.set_projecto_size(mostra.height, mostra.n_notas);
    }

    @Override
    public String xmlPrint() {
        String xml = "";
        for (int i = 0; i < CTabelas.ElegProj.data_table.size(); i++) {
            String letra = CTabelas.ElegProj.data_table.elementAt(i)[0];
            CHCampo fld = getByName(prefix + "_" + letra);
            if (fld == null) {
                continue;
            }
            xml += "<Reg>\n";
            // n_ordem is the table position, so skipped rows leave gaps: with row 2 missing, the
            // next Reg is numbered 3.
            xml += "<n_ordem>" + Integer.toString(i + 1) + "</n_ordem>\n";
            xml += "<simbolo>" + letra + ")" + "</simbolo>\n";
            xml += "<valor>" + fld.getStringValue() + "</valor>\n";
            xml += "</Reg>\n";
        }
        return xml;
    }
    String reg_letra;
    String reg_valor;

    @Override
    public void xmlBegin(String tag) {
    }

    @Override
    public void xmlValue(String path, String tag, String v) {
        if (tag.equals("simbolo")) {
            // Strips the trailing ")" written by xmlPrint, so "a)" becomes "a".
            reg_letra = v.substring(0, v.length() - 1);
        }
        if (tag.equals("valor")) {
            reg_valor = v;
        }
    }

    @Override
    public void xmlEnd(String tag) {
        // Only the close of a Reg under ElegProj233 applies the pair; a letter with no matching
        // field is dropped.
        if (!tag.endsWith("ElegProj233/Reg")) {
            return;
        }
        CHCampo opt = getByName(prefix + "_" + reg_letra);
        if (opt != null) {
            opt.setStringValue(reg_valor);
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Elegibilidade da Operação");
        }
        extract();
        for (int i = 0; i < CTabelas.ElegProj.data_table.size(); i++) {
            String letra = CTabelas.ElegProj.data_table.elementAt(i)[0];
            CHCampo_Opt opt = (CHCampo_Opt) getByName(prefix + "_" + letra);
            if (opt == null) {
                continue;
            }
            // Hidden rows skip validation, so only visible rows can add a message.
            if (!opt.jcomps.elementAt(0).isVisible()) {
                continue;
            }
            if (opt.isEmpty()) {
                err_list.add_msg(new CHValid_Msg(prefix + "_" + letra,
                        "Alínea " + letra + ") - %o"));
            }
        }
        return err_list;
    }
}
