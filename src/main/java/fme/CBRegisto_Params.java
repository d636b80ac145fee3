/*
 * Holds the Params page register and reconfigures the application from choices made on the
 * Operacao page. mount_config picks the forestry form file, records the choice in fullForm,
 * reconfigures the frame, then passes the VAT flag to the affected pages and refreshes four
 * registers. validar adds no messages and on_update does nothing.
 */
package fme;

class CBRegisto_Params extends CBRegisto {
    @Override
    public String getPagina(){ return "Params"; }
    Frame_Params PAG = null;
    
    CBRegisto_Params() {
        tag = "Params";
        PAG = (Frame_Params)fmeFrame.Paginas.getPage("Params");
        if (PAG == null) return;
        started = true;
    }
    
    void on_update(String tag) {
    }
    
    public boolean fullForm = false;

    
    void mount_config(){
        // cfg[1] defaults to fme-florestas2.xml and becomes fme-florestas.xml when any of the
        // three checkboxes is selected.
        String cfg[] = {"cfg-florestas.xml", "fme-florestas2.xml"};
        boolean fullFormSelected = (CBData.Operacao.PAG.getJCheckBox_2332().isSelected() ||
                                    CBData.Operacao.PAG.getJCheckBox_arbo().isSelected() ||
                                    CBData.Operacao.PAG.getJCheckBox_arbo2331().isSelected());
        fullForm = false;
        if(fullFormSelected) {
            cfg[1] = "fme-florestas.xml";
            fullForm = true;
        }
        fmeMain.frame.reconfig(cfg);
        // The page is switched only when not reading XML.
        if(!CBData.reading_xml)
            fmeMain.frame.select_page(4);
        
        // Intervencoes gets the VAT flag only when the registered Params is in full form, while
        // Intervencoes2 and Financ always get it.
        if(CBData.Params != null && CBData.Params.fullForm) {
            Frame_Intervencoes PAG = (Frame_Intervencoes)fmeFrame.Paginas.getPage("Intervencoes");
            PAG.showIVA = CBData.RegimeIva.isIva();
        }
        Frame_Intervencoes2 PAG3 = (Frame_Intervencoes2)fmeFrame.Paginas.getPage("Intervencoes2");
        PAG3.showIVA = CBData.RegimeIva.isIva();
        Frame_Financ PAG2 = (Frame_Financ) fmeFrame.Paginas.getPage("Financ");
        PAG2.showIVA = CBData.RegimeIva.isIva();
        // The registers are refreshed after the showIVA flags are set, so they redraw with the
        // current VAT regime.
        CBData.Intervencoes.updateUI();
        CBData.Infraestruturas.updateUI();
        CBData.OCE.updateUI();
        CBData.elab.updateUI();
        
    }
    
    void mount_config_2(){
        // cfg and ext are index-aligned: the same i picks both the measure suffix and the form
        // file.
        String cfg[] = new String[] {null, "fme-agroexp.xml", "fme-entgest.xml", null};
        String ext[] = {"","11e","11g",""};
        int i=0;
        CBData.medida = ext[i];
        fmeMain.reconfig("cfg-param2.xml", cfg[i]);
    }
    
    void mount_config_3() {
        String cfg[] = new String[] {null, "fme-jovem.xml", null, "fme-jovemexp.xml"};
        String ext[] = {"","11j","","11x"};
        int i=0;
        CBData.medida = ext[i];
        fmeMain.reconfig("cfg-param3.xml", cfg[i]);
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        return err_list;
    }
    
}
