/*
 * Registers the two intervention totals of the "Intervencoes" page, without and with VAT, as
 * fields checked with VLD_VALOR_0. If the page is absent, no fields are added.
 */
package fme;

class CBRegisto_Intervencoes extends CBRegisto {
    @Override
    public String getPagina() { return "Intervencoes"; }

    Frame_Intervencoes PAG = null;

    public CBRegisto_Intervencoes() {
        
        tag = "Intervencoes";
        PAG = (Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");

        if(PAG==null) return;
                
        Campos.add(new CHCampo_Text("total_sem_iva", PAG.getJTextField_interTotal1(), CFLib.VLD_VALOR_0, null));
        // The second total is bound through the page field directly rather than a getter.
        Campos.add(new CHCampo_Text("total_com_iva", PAG.JTextfield_interTotal2, CFLib.VLD_VALOR_0, null));
    }

}
