/*
 * Builds the documents checklist page: a required confirmation checkbox plus a DocList drawn from
 * the Doc1 table into the page's panel. refresh rebuilds that list for the page's current ambito
 * and copies its notes into the notes label. It then resizes the page to the list's height and
 * note count.
 */
package fme;

class CBRegisto_Doc1 extends CBRegisto {

    public String getPagina() {
        return "Doc1";
    }
    DocList mostra = null;
    Frame_Doc1 PAG = null;

    CBRegisto_Doc1() {
        tag = "Doc1";
        PAG = (Frame_Doc1) fmeFrame.Paginas.getPage("Doc1");
        if (PAG == null) {
            return;
        }
        started = true;
        String[] chk = {"1"};
        // The confirmation field has the single option "1".
        CHCampo_Opt visto = new CHCampo_Opt("visto", chk, this);
        visto.addComponent(PAG.getJCheckBox_Visto());
        visto.dummy = PAG.jCheckBox_VistoClear;
        Campos.add(visto);
        // The three numbers are passed unchanged to DocList. The refresh that follows fills the
        // list right away.
        mostra = new DocList(this, CTabelas.Doc1, PAG.getjPanel_Docs(),
                PAG.jLabel_ColunaFrame.getY(), 12, 616, 49);
        refresh();
    }

    void refresh() {
        mostra.refresh(PAG.ambito, PAG.jLabel_ColunaFrame.getY());
        PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
        PAG.setComponentSize(mostra.height, mostra.n_notas);
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Elementos a remeter à entidade gestora");
        }
        if (getByName("visto").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("visto", "O promotor compromete-se a ... - %o"));
        }
        return err_list;
    }
}
