/*
 * Registers the "Financ" page's two total fields, totalSiva and totalApoio, both checked with
 * VLD_VALOR_0. If the page is absent, no fields are added.
 */
package fme;

class CBRegisto_FinancInd extends CBRegisto {
    @Override
    public String getPagina(){ return "Financ"; }
    Frame_Financ PAG = null;
    
    CBRegisto_FinancInd() {
        tag = "Financ";
        PAG = (Frame_Financ)fmeFrame.Paginas.getPage("Financ");
        if (PAG == null) return;

        Campos.add(new CHCampo_Text("totalSiva",PAG.getJTextFieldTotalInv(),CFLib.VLD_VALOR_0,null));
        Campos.add(new CHCampo_Text("totalApoio",PAG.getJTextFieldTotalApoio(),CFLib.VLD_VALOR_0,null));

    }
    
}
