/*
 * Binds the project page: identification, three table-backed combos, dates and years, investment
 * amounts and checkbox option fields. on_xml routes the combo tags to their tables for output, and
 * on_update reacts to changes in typology, licensing and schedule. validar_1, validar_2 and
 * validar_3 each fill a message group for identification, schedule and document control, and each
 * creates the group when given null.
 */
package fme;

import java.util.Date;

class CBRegisto_ProjInd extends CBRegisto {
    @Override
    public String getPagina(){ return "Projecto"; }
    Frame_Projecto PAG = null;
    
    CBRegisto_ProjInd() {
        tag = "Proj";
        PAG = (Frame_Projecto)fmeFrame.Paginas.getPage("Projecto");
        // Without the page no fields are registered and started stays false.
        if (PAG == null) return;
        started = true;

        // Identificacao do Projecto
        Campos.add(new CHCampo_Text("designacao", PAG.getJTextField_Designacao(),null));

        // The second argument names the table behind each combo, the same tables on_xml maps these
        // tags to.
        Campos.add(new CHCampo_Combo("tipologia", "Tipologia", PAG.getJComboBox_Modelo(), this));
        Campos.add(new CHCampo_Combo("natureza", "Natureza", PAG.getJComboBox_Natureza(), this));
        Campos.add(new CHCampo_Combo("sector", "Sectores", PAG.getJComboBox_Sector(), this));

        // Date fields use VLD_DATA and year fields VLD_ANO; these are the tags on_update handles
        // for the schedule.
        Campos.add(new CHCampo_Text("data_inicio", PAG.getJTextField_Inicio(),CFLib.VLD_DATA,this));
        Campos.add(new CHCampo_Text("data_fim", PAG.getJTextField_Fim(),CFLib.VLD_DATA,this));
        Campos.add(new CHCampo_Text("ano_cruz", PAG.getJTextField_AnoCruzeiro(),CFLib.VLD_ANO,this));
        Campos.add(new CHCampo_Text("ano_conc", PAG.getJTextField_AnoFimProj(),CFLib.VLD_ANO,this));

        Campos.add(new CHCampo_Text("investimento", PAG.getJTextField_InvTotal(),CFLib.VLD_VALOR_S));
        Campos.add(new CHCampo_Text("elegivel", PAG.getJTextField_InvEleg(),CFLib.VLD_VALOR_S));

        // opt2 lists "1" and "0" in the same order as the Sim and Nao boxes added below; opt1 has
        // only "1" for single checkboxes.
        String[] opt2 = {"1","0"}, opt1 = {"1"};
        
        // The four tipo_op fields are single boxes that share one dummy checkbox; validar_1
        // requires at least one of them to be set.
        CHCampo_Opt tipo_op1 = new CHCampo_Opt("tipo_op1",opt1,this);
        tipo_op1.addComponent(PAG.get_jCheckBox_Tipo_op1());
        tipo_op1.dummy = PAG.jCheckBox_Tipo_clear;
        Campos.add(tipo_op1);

        CHCampo_Opt tipo_op2 = new CHCampo_Opt("tipo_op2",opt1,this);
        tipo_op2.addComponent(PAG.get_jCheckBox_Tipo_op2());
        tipo_op2.dummy = PAG.jCheckBox_Tipo_clear;
        Campos.add(tipo_op2);
        
        CHCampo_Opt tipo_op3 = new CHCampo_Opt("tipo_op3",opt1,this);
        tipo_op3.addComponent(PAG.get_jCheckBox_Tipo_op3());
        tipo_op3.dummy = PAG.jCheckBox_Tipo_clear;
        Campos.add(tipo_op3);
        
        CHCampo_Opt tipo_op4 = new CHCampo_Opt("tipo_op4",opt1,this);
        tipo_op4.addComponent(PAG.get_jCheckBox_Tipo_op4());
        tipo_op4.dummy = PAG.jCheckBox_Tipo_clear;
        Campos.add(tipo_op4);
        
        CHCampo_Opt lic_geral = new CHCampo_Opt("lic_geral",opt2,this);
        lic_geral.addComponent(PAG.getJCheckBox_LicGeral_Sim());
        lic_geral.addComponent(PAG.getJCheckBox_LicGeral_Nao());
        lic_geral.dummy = PAG.jCheckBox_LicGeral_Clear;
        Campos.add(lic_geral);
        
        CHCampo_Opt lic_local = new CHCampo_Opt("lic_local",opt2,this);
        lic_local.addComponent(PAG.getJCheckBox_LicLocal_Sim());
        lic_local.addComponent(PAG.getJCheckBox_LicLocal_Nao());
        lic_local.dummy = PAG.jCheckBox_LicLocal_Clear;
        Campos.add(lic_local);
        
        CHCampo_Opt tem_iso = new CHCampo_Opt("tem_iso",opt2,this);
        tem_iso.addComponent(PAG.getJCheckBox_TemIso14_Sim());
        tem_iso.addComponent(PAG.getJCheckBox_TemIso14_Nao());
        tem_iso.dummy = PAG.jCheckBox_TemIso14_Clear;
        Campos.add(tem_iso);
   }
    
    String on_xml(String tag) { 
        if (tag.equals("tipologia")) return on_xml_d(tag, CTabelas.Tipologia);
        if (tag.equals("natureza")) return on_xml_d(tag, CTabelas.Natureza);
        if (tag.equals("sector")) return on_xml_d(tag, CTabelas.Sectores);
        // Any other tag produces an empty string.
        return "";
    }
    
    void on_update(String tag) {
        if (tag.equals("tipologia") || tag.equals("lic_geral") || tag.equals("lic_local")) {

            CTabelas.Tipologia.lookup(0,getByName("tipologia").v,2);

        }
        
        // Only start date, end date and cruise year trigger the project-wide update; ano_conc does
        // not.
        if (tag.equals("data_inicio") || tag.equals("data_fim") || tag.equals("ano_cruz"))
            CBData.on_update_proj_ind();
    }
    
    CHValid_Grp validar_1(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this,"Descrição da Operação");
            
        // Validation works on the values extract loads, not on the widgets directly.
        extract();

        if (getByName("designacao").isEmpty())
            err_list.add_msg(new CHValid_Msg("designacao","Designação - %o"));

        if (getByName("tipologia").isEmpty())
            err_list.add_msg(new CHValid_Msg("tipologia","Modelo - %o"));

        if (getByName("natureza").isEmpty())
            err_list.add_msg(new CHValid_Msg("natureza","Natureza - %o"));

        // The message for an empty tipo_op group is keyed to sector and labelled Tipologia, while
        // the tipologia combo is reported as Modelo.
        if (getByName("tipo_op1").isEmpty()
                && getByName("tipo_op2").isEmpty()
                && getByName("tipo_op3").isEmpty()
                && getByName("tipo_op4").isEmpty())
            err_list.add_msg(new CHValid_Msg("sector","Tipologia - %o"));

        return err_list;
    }
    
    CHValid_Grp validar_2(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this,"Calendarização");
            
        extract();

        if (getByName("data_inicio").isEmpty())
            err_list.add_msg(new CHValid_Msg("data_inicio","Data de Início do Investimento - %o"));

        if (getByName("data_fim").isEmpty())
            err_list.add_msg(new CHValid_Msg("data_fim","Data de Fim do Investimento - %o"));

        if (getByName("ano_cruz").isEmpty())
            err_list.add_msg(new CHValid_Msg("ano_cruz","Ano Cruzeiro - %o"));

        if (getByName("ano_conc").isEmpty())
            err_list.add_msg(new CHValid_Msg("ano_conc","Ano de Termo da Operação - %o"));

        Date data_inicio = CFType_Data.parse_date(getByName("data_inicio").v);
        Date data_fim = CFType_Data.parse_date(getByName("data_fim").v);
        // Years become the last day of that year, so an end date anywhere within the cruise year
        // passes and only one in a later year fails.
        Date data_cruz = CFType_Data.parse_date(getByName("ano_cruz").v+"-12-31");
        Date data_conc = CFType_Data.parse_date(getByName("ano_conc").v+"-12-31");

        // The checks enforce inicio, fim, cruise year and termo year in that order. Because before
        // is strict, equal values pass. Each check runs only when both of its dates are non-null,
        // so an empty field, already reported above, skips its order checks.
        if(data_inicio != null && data_fim != null) {
            if(data_fim.before(data_inicio))
                err_list.add_msg(new CHValid_Msg("data_fim","Data de Fim não pode ser anterior ao Início do Investimento"));
        }
        
        if(data_fim != null && data_cruz != null) {
            if(data_cruz.before(data_fim))
                err_list.add_msg(new CHValid_Msg("ano_cruz","Ano Cruzeiro não pode ser anterior ao Fim do Investimento"));
        }

        if(data_cruz != null && data_conc != null) {
            if(data_conc.before(data_cruz))
                err_list.add_msg(new CHValid_Msg("ano_conc","Ano de Termo não pode ser anterior ao Ano Cruzeiro"));
        }

        return err_list;
    }
    
    CHValid_Grp validar_3(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this,"Controle Documental");
            
        extract();

        // Each yes or no group must have one of its boxes chosen.
        if (getByName("lic_geral").isEmpty())
            err_list.add_msg(new CHValid_Msg("lic_geral","Licenciamento da Operação - %o"));

        if (getByName("lic_local").isEmpty())
            err_list.add_msg(new CHValid_Msg("lic_local","Licenciamento dos Estabelecimentos - %o"));

        if (getByName("tem_iso").isEmpty())
            err_list.add_msg(new CHValid_Msg("tem_iso","Certificação NP EN ISO 14001:2004 - %o"));

        return err_list;
    }

}
