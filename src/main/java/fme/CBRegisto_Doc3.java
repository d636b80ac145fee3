/*
 * Ties the "Documentos" block to the "Doc3" page when the page exists, then lets a DocList build
 * the document list and notes on that page's documents panel.
 */
package fme;

class CBRegisto_Doc3 extends CBRegisto {

    public String getPagina() {
        return "Doc3";
    }
    DocList mostra = null;
    Frame_Doc2 PAG = null;

    // a página "Doc3" não existe nas configurações deste formulário: fica por iniciar
    CBRegisto_Doc3() {
        tag = "Documentos";
        PAG = (Frame_Doc2) fmeFrame.Paginas.getPage("Doc3");
        // Without the page, started stays false and PAG and mostra stay null, so refresh must not
        // be called.
        if (PAG == null) {
            return;
        }
        started = true;

        mostra = new DocList(this, CTabelas.Doc3, PAG.getJPanel_Docs(),
                PAG.jLabel_ColunaFrame.getY(), 12, 616, 49);
        refresh();
    }

    /**
     * Re-lays out the list for the page's current ambito, then shows the notes and resizes the
     * page to the list's height and note count.
     */
    void refresh() {
        mostra.refresh(PAG.ambito, PAG.jLabel_ColunaFrame.getY());
        PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
        PAG.setComponentSize(mostra.height, mostra.n_notas);
    }
}
