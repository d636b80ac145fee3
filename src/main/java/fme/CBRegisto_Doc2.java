/*
 * Shows the Doc2 documents list without any input fields. The constructor builds a DocList on the
 * page's panel, and refresh rebuilds it for the page's ambito, sets the notes label and resizes
 * the page to fit.
 */
package fme;

class CBRegisto_Doc2 extends CBRegisto {

    public String getPagina() {
        return "Doc2";
    }
    DocList mostra = null;
    Frame_Doc2 PAG = null;

    CBRegisto_Doc2() {
        tag = "Doc2";
        PAG = (Frame_Doc2) fmeFrame.Paginas.getPage("Doc2");
        if (PAG == null) {
            return;
        }
        started = true;

        mostra = new DocList(this, CTabelas.Doc2, PAG.getJPanel_Docs(),
                PAG.jLabel_ColunaFrame.getY(), 12, 616, 49);
        refresh();
    }

    void refresh() {
        mostra.refresh(PAG.ambito, PAG.jLabel_ColunaFrame.getY());
        PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
        PAG.setComponentSize(mostra.height, mostra.n_notas);
    }
}
