/*
 * Binds the general-data page to two fields, the candidacy year and the data-use authorisation,
 * and checks them. The constructor looks the page up and registers the fields only when the page
 * exists. init then seeds the year with the first allowed year and runs on_update, so the project
 * data that depends on the year is refreshed. validar checks the year range and checks that an
 * authorisation choice was made.
 */
package fme;

class CBRegisto_DadosGerais extends CBRegisto {

    public String getPagina() {
        return "IdPromotor";
    }

    Frame_IdPromotor PAG = null;

    CBRegisto_DadosGerais() {
        tag = "DadosGerais";
        PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
        // Without the page no fields are registered and started stays unset.
        if (PAG == null) {
            return;
        }
        started = true;
        Campos.add(new CHCampo_Text("ano_candidatura", PAG.getjTextField_AnoCand(), CFLib.VLD_ANO_CAND, this));
        CHCampo_Opt aut = new CHCampo_Opt("autoriza_dados", this);
        // "1" and "0" are the two values the authorisation field can store.
        aut.setOptions("1", "0");
        aut.addComponent(PAG.getJCheckBox_AutSim());
        aut.dummy = PAG.jCheckBox_AutClear;
        Campos.add(aut);
    }
    boolean firstTimeUpdate = true;

    void init() {
        // Seeds the field with ano_inicial and then triggers the same update a user edit of the
        // year would.
        getByName("ano_candidatura").setStringValue(Integer.toString(CFLib.VLD_ANO_CAND.ano_inicial));
        on_update("ano_candidatura");
        // Cleared only after the seeded update has run.
        firstTimeUpdate = false;
    }

    void on_update(String tag) {
        if (tag.equals("ano_candidatura")) {
            CBData.on_update_proj_ind();
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Dados Gerais");
        }
        extract();
        if (getByName("ano_candidatura").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("ano_candidatura", "Ano de Candidatura - %o"));
        } else {
            // A non-empty year must lie within ano_inicial..ano_final inclusive. When both bounds
            // are equal the message says "só pode ser"; otherwise it gives the range.
            int ano_cand = Integer.parseInt(getByName("ano_candidatura").v);
            if (ano_cand < CFLib.VLD_ANO_CAND.ano_inicial || ano_cand > CFLib.VLD_ANO_CAND.ano_final) {
                String msg = (CFLib.VLD_ANO_CAND.ano_inicial == CFLib.VLD_ANO_CAND.ano_final)
                        ? "só pode ser " + CFLib.VLD_ANO_CAND.ano_inicial
                        : "começa em " + CFLib.VLD_ANO_CAND.ano_inicial + " e termina em " + CFLib.VLD_ANO_CAND.ano_final;
                err_list.add_msg(new CHValid_Msg("ano_candidatura", "Ano de Candidatura " + msg));
            }
        }
        if (getByName("autoriza_dados").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("autoriza_dados", "Autorização de utilização de dados - %o"));
        }
        return err_list;
    }
}
