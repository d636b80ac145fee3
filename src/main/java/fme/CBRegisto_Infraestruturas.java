/*
 * Registers the two infrastructure totals of the "Intervencoes" page, without and with VAT, as
 * fields checked with VLD_VALOR_0. If the page is absent, no fields are added.
 */
package fme;

class CBRegisto_Infraestruturas extends CBRegisto {
    @Override
    public String getPagina() { return "Intervencoes"; }

    Frame_Intervencoes PAG = null;

    public CBRegisto_Infraestruturas() {
        
        tag = "Intervencoes";
        PAG = (Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");

        if(PAG==null) return;
                
        Campos.add(new CHCampo_Text("total_sem_iva", PAG.getJTextfield_infraTotal1(), CFLib.VLD_VALOR_0, null));
        Campos.add(new CHCampo_Text("total_com_iva", PAG.getJTextfield_infraTotal2(), CFLib.VLD_VALOR_0, null));
    }

}
