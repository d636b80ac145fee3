/*
 * Binds the promoter eligibility page to a list of option fields that ElegList builds from the
 * ElegProm table. Each table row has one field, named prefix, "_" and the row's first column.
 * refresh redraws the list and its notes. xmlPrint writes one Reg element for each row that has a
 * field; on reading, xmlValue collects simbolo and valor and xmlEnd applies them to the matching
 * field. validar reports visible fields left empty.
 */
package fme;

class CBRegisto_ElegProm extends CBRegisto {
    @Override
    public String getPagina(){ return "ElegProm"; }
    final static String prefix = "prom";
    Frame_ElegProm PAG = null;
    ElegList mostra = null;
    
    CBRegisto_ElegProm() {
        tag = "ElegProm";
        PAG = (Frame_ElegProm)fmeFrame.Paginas.getPage("ElegProm");
        // Without the page the register stays unstarted and mostra stays null.
        if (PAG == null)return;
        started = true;
        
        mostra = new ElegList(this, CTabelas.ElegProm, 
            PAG.getjPanel_Promotor(), PAG.get_promotor_top(), prefix, 14, 610, 127, 43);
        
        refresh();
    }

    
    // Actualiza display
    void refresh() {
        // mostra.refresh must run first because notas, height and n_notas, read on the next lines,
        // come from it.
        mostra.refresh(PAG.ambito, PAG.get_promotor_top());
        PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
        PAG.set_promotor_size(mostra.height, mostra.n_notas);
    }
    
    /**
     * Hold the simbolo and valor read inside the current Reg element until xmlEnd applies them.
     */
    String reg_letra, reg_valor;
    
    @Override
    public String xmlPrint(){
        String xml = "";
        // Example: a row with letter "a" at index 0 gives n_ordem 1, simbolo "a)" and the field's
        // string value; rows without a field are skipped but still advance the numbering.
        for(int i=0;i<CTabelas.ElegProm.data_table.size();i++) {
            String letra = CTabelas.ElegProm.data_table.elementAt(i)[0];
            CHCampo fld = getByName(prefix+"_"+letra);
            if(fld==null)continue;
            xml = xml + "<Reg>\n";
            xml += "<n_ordem>" + Integer.toString(i+1) + "</n_ordem>\n";
            xml = xml + "<simbolo>"+letra+")"+"</simbolo>\n";
            xml = xml + "<valor>"+fld.getStringValue()+"</valor>\n";
            xml += "</Reg>\n";
        }
        return xml;
    }
    
    @Override
    public void xmlBegin(String tag){
        
    }
    
    @Override
    public void xmlValue(String path, String tag, String v){
        if(tag.equals("simbolo"))
            reg_letra = v.substring(0, v.length()-1);
        if(tag.equals("valor"))
            reg_valor = v;
    }
    
    @Override
    public void xmlEnd(String tag){
        // Only the close of a Reg element under ElegProm applies the collected pair.
        if(!tag.endsWith("ElegProm/Reg"))return;
        CHCampo opt = getByName(prefix+"_"+reg_letra);
        if(opt!=null)opt.setStringValue(reg_valor);
    }    
    
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Elegibilidade do Promotor");
        
        extract();
        
        for(int i=0;i<CTabelas.ElegProm.data_table.size();i++) {
            String letra = CTabelas.ElegProm.data_table.elementAt(i)[0];
            // The message label uses only the first character of the row's third column.
            String alinea = CTabelas.ElegProm.data_table.elementAt(i)[2].substring(0,1);
            CHCampo_Opt opt = (CHCampo_Opt)getByName(prefix+"_"+letra);
            if (opt != null) {
                // A field counts as required only while its first component is visible; the cast
                // expects every field with this prefix to be a CHCampo_Opt.
                if(opt.jcomps.elementAt(0).isVisible() && opt.isEmpty())
                    err_list.add_msg(new CHValid_Msg(prefix+"_"+letra,"Alínea "+alinea+") - %o"));
            }
        }
        return err_list;
    }

}
