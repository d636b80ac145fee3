/*
 * Declares, updates and validates the fields of the page registered as "Operacao". The constructor
 * binds text, option and combo fields to that page's widgets and collects them in Campos.
 * on_update reacts to a field's tag: it range-checks the investment dates, clears typology entries
 * in CBData.preds when an option is emptied, recomputes investments and records the chosen
 * subaction in CBData.medida. clear, notZif and the three clear233x methods blank groups of
 * fields, and validar plus the validar233x methods collect missing or inconsistent entries into a
 * CHValid_Grp. If the constructor cannot find the page, it returns before registering any field or
 * setting started.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Campos da Caracterizacao da Operacao
 */
class CBRegisto_Operacao extends CBRegisto {

    /**
     * Page key; it matches the name the constructor passes to fmeFrame.Paginas.getPage.
     */
    public String getPagina() {
        return "Operacao";
    }

    /**
     * Widget source for every field; stays null when the page is not registered, and then Campos
     * stays empty.
     */
    Frame_Operacao PAG = null;
    public boolean vez = true;

    /**
     * Shared by the constructor to parse the two bounds dti and dtf, which on_update compares each
     * entered investment date against.
     */
    private DateFormat formato_data = new SimpleDateFormat("yyyy-MM-dd");
    private Date dti;
    private Date dtf;

    CBRegisto_Operacao() {
        // A parse failure here only prints a stack trace and leaves the bound null.
        try {
            dti = formato_data.parse("2010-10-13");
            dtf = formato_data.parse("2014-12-31");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tag = "Operacao";

        // The constructor must run after the page exists in fmeFrame.Paginas, since every field
        // below reads its widget from PAG.
        PAG = (Frame_Operacao)fmeFrame.Paginas.getPage("Operacao");
        if (PAG == null)
            return;
        // started is set only on this path, after the page lookup has succeeded.
        started = true;

        // opt1 gives a single checkbox value, "1", for on/off choices; opt2 gives the pair "1"/"0"
        // for yes/no questions, added in that order as the Sim then Nao components.
        String opt1[] = {"1"};
        String opt2[] = {"1", "0"};

        Campos.add(new CHCampo_Text("nuts2",
                PAG.getJTextField_Regiao(), null));

        Campos.add(new CHCampo_Text("nuts3",
                PAG.getJTextField_NutsIII(), null));

        Campos.add(new CHCampo_Text("designacao_florestal",
                PAG.getJTextField_designacao(), null));

        Campos.add(new CHCampo_Text("prof",
                PAG.getJTextField_Prof(), null));

        Campos.add(new CHCampo_Text("diploma1",
                PAG.getJTextField_diploma(), null));

        Campos.add(new CHCampo_Text("diploma2",
                PAG.getJTextField_diploma1(), null));

        Campos.add(new CHCampo_Text("diploma3",
                PAG.getJTextField_diploma11(), null));

        Campos.add(new CHCampo_Text("diploma_data",
                PAG.getJTextField_diploma111(), null));

        // Each option field gets its visible checkboxes plus a dummy clear component; clear2331,
        // clear2332 and clear2333 select that dummy to blank the choice.
        CHCampo_Opt temZif = new CHCampo_Opt("insercao_zif",
                opt2, this);
        temZif.addComponent(PAG.getJCheckBox_ZIF_Sim());
        temZif.addComponent(PAG.getJCheckBox_ZIF_Nao());
        temZif.dummy = PAG.jCheckBox_ZIF_Clear;
        Campos.add(temZif);

        temZif = new CHCampo_Opt("pgf_zif_aprovado",
                opt2, this);
        temZif.addComponent(PAG.getJCheckBox_PGFZIF_Sim1());
        temZif.addComponent(PAG.getJCheckBox_PGFZIF_Nao1());
        temZif.dummy = PAG.jCheckBox_PGFZIF_Clear;
        Campos.add(temZif);

        temZif = new CHCampo_Opt("pgf_apresentar_candidatura",
                opt1, this);
        temZif.addComponent(PAG.getJCheckboxPGFApresentar());
        temZif.dummy = PAG.jCheckBox_PGFApresentar_Clear;
        Campos.add(temZif);

        temZif = new CHCampo_Opt("pgf_aprovado",
                opt2, this);
        temZif.addComponent(PAG.getJCheckBox_PGF_Sim1());
        temZif.addComponent(PAG.getJCheckBox_PGF_Nao1());
        temZif.dummy = PAG.jCheckBox_PGF_Clear;
        Campos.add(temZif);

        Campos.add(new CHCampo_Text("designacao_zif",
                PAG.getJTextField_Zif(), null));

        CHCampo_Opt campoOpt = new CHCampo_Opt("a2331",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2331());
        campoOpt.dummy = PAG.jCheckBox_2331_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("controlo_processos_erosao",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2331_1());
        campoOpt.dummy = PAG.jCheckBox_2331_1_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("manutencao_paisagens",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2331_2());
        campoOpt.dummy = PAG.jCheckBox_2331_2_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("manutencao_montados",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2331_3());
        campoOpt.dummy = PAG.jCheckBox_2331_3_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("manutencao_galerias",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2331_4());
        campoOpt.dummy = PAG.jCheckBox_2331_4_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("manutencao_corredores",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2331_5());
        campoOpt.dummy = PAG.jCheckBox_2331_5_Clear;
        Campos.add(campoOpt);

        //Arborizacao
        campoOpt = new CHCampo_Opt("arborizacao2331",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_arbo2331());
        campoOpt.dummy = PAG.jCheckBox_arbo_Clear;
        Campos.add(campoOpt);

        // The fields built with this as last argument are the ones whose tags on_update handles;
        // plain text fields passing null have no such link.
        Campos.add(new CHCampo_Text("pgf_dimensao",
                PAG.getJTextField_pgf(), CFLib.VLD_VALOR_0, this));

        Campos.add(new CHCampo_Text("pgf_referencia",
                PAG.getJTextField_ref(), null));

        // Combo values come from the "Especies" table; on_xml serialises this field through
        // CTabelas.Especies.
        Campos.add(new CHCampo_Combo("especie",
                "Especies", PAG.getJComboBox_especie(), this));

        campoOpt = new CHCampo_Opt("a2332",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2332());
        campoOpt.dummy = PAG.jCheckBox_2332_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("pgf_apresentado",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_pgf());
        campoOpt.dummy = PAG.jCheckBox_pgf1_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("a2333",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2333());
        campoOpt.dummy = PAG.jCheckBox_2333_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("controlo_nematodo_pinheiro",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2333_1());
        campoOpt.dummy = PAG.jCheckBox_2333_1_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("recuperacao_montados_sobro",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2333_2());
        campoOpt.dummy = PAG.jCheckBox_2333_2_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("recuperacao_montados_azinho",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2333_3());
        campoOpt.dummy = PAG.jCheckBox_2333_3_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("recuperacao_montados_mistos",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2333_4());
        campoOpt.dummy = PAG.jCheckBox_2333_4_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("recuperacao_povoamentos_castanheiro",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2333_5());
        campoOpt.dummy = PAG.jCheckBox_2333_5_Clear;
        Campos.add(campoOpt);

        //controlo_nao_indigenas
        campoOpt = new CHCampo_Opt("controlo_nao_indigenas",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2333_6());
        campoOpt.dummy = PAG.jCheckBox_2333_6_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("areas_estabilidade_ecologica",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2333_61());
        campoOpt.dummy = PAG.jCheckBox_2333_61_Clear;
        Campos.add(campoOpt);

        campoOpt = new CHCampo_Opt("noutras_areas",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_2333_62());
        campoOpt.dummy = PAG.jCheckBox_2333_62_Clear;
        Campos.add(campoOpt);

        //Arborizacao
        campoOpt = new CHCampo_Opt("arborizacao2333",
                opt1, this);
        campoOpt.addComponent(PAG.getJCheckBox_arbo());
        campoOpt.dummy = PAG.jCheckBox_arbo_Clear;
        Campos.add(campoOpt);

        Campos.add(new CHCampo_Text("nprodutores",
                PAG.getJTextField_nProd(), null));
        Campos.add(new CHCampo_Text("investimento_total",
                PAG.getJTextField_invTotal(), CFLib.VLD_VALOR_0));
        // Both investment dates are checked by VLD_DATA and, in on_update, against dti/dtf and
        // against each other.
        Campos.add(new CHCampo_Text("inicio_investimento",
                PAG.getJTextField_initInv(), CFLib.VLD_DATA, this));
        Campos.add(new CHCampo_Text("fim_investimento",
                PAG.getJTextField_endInv(), CFLib.VLD_DATA, this));

    }

    /**
     * Only "especie" gets custom XML, via the Especies lookup; any other tag yields an empty
     * string.
     */
    String on_xml(String tag) {
        if (tag.equals("especie")) {
            return on_xml_d(tag, CTabelas.Especies);
        }
        return "";
    }

    /**
     * Blanks every field except the three subaction selectors a2331, a2332 and a2333, so the
     * chosen subactions survive a page reset.
     */
    void clear() {
        int i;
        for (i = 0; i < Campos.size(); i++) {
            if ((!Campos.
                    elementAt(i).tag.
                    equals("a2331")) &&
                (!Campos.
                        elementAt(i).tag.
                        equals("a2332")) &&
                (!Campos.
                        elementAt(i).tag.
                        equals("a2333"))
                    ) {
                Campos.elementAt(i).clear();
            }
        }
    }

    /**
     * Blanks the ZIF-dependent fields that validar requires only when insercao_zif is "1", plus
     * pgf_aprovado and diploma3.
     */
    void notZif() {
        getByName("pgf_aprovado").clear();
        getByName("designacao_zif").clear();
        getByName("diploma1").clear();
        getByName("diploma2").clear();
        getByName("diploma3").clear();
        getByName("diploma_data").clear();
    }

    /**
     * Dispatches on the changed field's tag; several independent if blocks can fire for one tag,
     * for example a2332 both triggers the recalculation and may clear a typology and set medida.
     */
    void on_update(String tag) {
        // An empty start date skips the range checks, so clearing the field never raises a dialog.
        if (tag.equals("inicio_investimento") &&
                (!getByName("inicio_investimento").isEmpty())) {
            DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
            Date dt = new Date();
            try {
                // If parsing fails, dt keeps the current time from new Date() and that value is
                // what gets range-checked.
                dt = data.parse(getByName("inicio_investimento").v);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both bound checks run against the same dt, so a rejected date is cleared and a
            // dialog explains which bound failed.
            if (dt.before(dti)) {
                JOptionPane.showMessageDialog(null,
                        "A Data inserida não pode ser anterior a 2010-10-13",
                        "Erro",
                        JOptionPane.ERROR_MESSAGE);
                getByName("inicio_investimento").clear();
            }
            if (dt.after(dtf)) {
                JOptionPane.showMessageDialog(null,
                        "A Data inserida não pode ser posterior a 2014-12-31",
                        "Erro",
                        JOptionPane.ERROR_MESSAGE);
                getByName("inicio_investimento").clear();
            }
        }
        // The end date gets the same bound checks as the start date, plus an ordering check
        // against the start date.
        if (tag.equals("fim_investimento") &&
                (!getByName("fim_investimento").isEmpty())) {
            DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
            Date dt = new Date();
            // dtv defaults to now and is only replaced when a start date exists; the ordering test
            // below also requires a non-empty start, so this default never decides it.
            Date dtv = new Date();
            try {
                dt = data.parse(getByName("fim_investimento").v);
                if (!getByName("inicio_investimento").isEmpty())
                    dtv = data.parse(getByName("inicio_investimento").v);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dt.before(dti)) {
                JOptionPane.showMessageDialog(null,
                        "A Data inserida não pode ser anterior a 2010-10-13",
                        "Erro",
                        JOptionPane.ERROR_MESSAGE);
                getByName("fim_investimento").clear();
            }
            if (dt.after(dtf)) {
                JOptionPane.showMessageDialog(null,
                        "A Data inserida não pode ser posterior a 2014-12-31",
                        "Erro",
                        JOptionPane.ERROR_MESSAGE);
                getByName("fim_investimento").clear();
            }
            // compareTo < 0 means the end falls strictly before the start; an equal start and end
            // passes.
            if (dt.compareTo(dtv)<0 && !getByName("inicio_investimento").isEmpty()) {
                JOptionPane.showMessageDialog(null,
                        "A Data de Conclusão não pode ser anterior à Data de Início",
                        "Erro",
                        JOptionPane.ERROR_MESSAGE);
                getByName("fim_investimento").clear();
            }
        }
        if (tag.equals("controlo_nao_indigenas")) {
            System.out.println("controlo_nao_indigenas: " + getByName("controlo_nao_indigenas").getStringValue());
        }
        if (tag.equals("areas_estabilidade_ecologica")) {
            System.out.println("areas_estabilidade_ecologica: " + getByName("areas_estabilidade_ecologica").getStringValue());
        }
        // b is true only for the "1" (Sim) value; "0" or empty both pass false to preds.updateUI.
        if (tag.equals("insercao_zif")) {
            String s = getByName("insercao_zif").v;
            boolean b = s.equals("1");
            CBData.preds.updateUI(b);
        }
        // When any alinea A parcel or area field changes and at least one of the six holds text,
        // on_update is re-entered with the alineaB_parcelas tag.
        if ((tag.equalsIgnoreCase("alineaA_parcelas1") ||
             tag.equalsIgnoreCase("alineaA_parcelas2") ||
             tag.equalsIgnoreCase("alineaA_parcelas3") ||
             tag.equalsIgnoreCase("alineaA_area1") ||
             tag.equalsIgnoreCase("alineaA_area2") ||
             tag.equalsIgnoreCase("alineaA_area3"))&&
            (!getByName("alineaA_parcelas1").v.equalsIgnoreCase("") ||
             !getByName("alineaA_parcelas2").v.equalsIgnoreCase("") ||
             !getByName("alineaA_parcelas3").v.equalsIgnoreCase("") ||
             !getByName("alineaA_area1").v.equalsIgnoreCase("") ||
             !getByName("alineaA_area2").v.equalsIgnoreCase("") ||
             !getByName("alineaA_area3").v.equalsIgnoreCase(""))
           ) {
            on_update("alineaB_parcelas");
        }
        // Each block below runs only when its option was just emptied, and removes from
        // CBData.preds the typologies returned by TipoFlor.lookupMultiple for that option's
        // pattern string.
        if (tag.equals("controlo_processos_erosao") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0000000000001", 0);
            CBData.preds.clearTipologia(v);
        }
        if (tag.equals("manutencao_paisagens") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0000000000010", 0);
            CBData.preds.clearTipologia(v);
        }
        if (tag.equals("manutencao_montados") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0000000000100", 0);
            CBData.preds.clearTipologia(v);
        }
        if (tag.equals("manutencao_galerias") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0000000001000", 0);
            CBData.preds.clearTipologia(v);
        }
        if (tag.equals("manutencao_corredores") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0000000010000", 0);
            CBData.preds.clearTipologia(v);
        }
        if (tag.equals("controlo_nematodo_pinheiro") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0000000100000", 0);
            CBData.preds.clearTipologia(v);
        }
        if (tag.equals("recuperacao_montados_sobro") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0000001000000", 0);
            CBData.preds.clearTipologia(v);
        }
        if (tag.equals("recuperacao_montados_azinho") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0000010000000", 0);
            CBData.preds.clearTipologia(v);
        }
        if (tag.equals("recuperacao_montados_mistos") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0000100000000", 0);
            CBData.preds.clearTipologia(v);
        }
        if (tag.equals("recuperacao_povoamentos_castanheiro") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0001000000000", 0);
            CBData.preds.clearTipologia(v);
        }
        if (tag.equals("areas_estabilidade_ecologica") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0010000000000", 0);
            CBData.preds.clearTipologia(v);
        }
        if (tag.equals("noutras_areas") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "1000000000000", 0);
            CBData.preds.clearTipologia(v);
        }
        // Emptying controlo_nao_indigenas clears the same two pattern lookups used for
        // areas_estabilidade_ecologica and noutras_areas, its two sub-options.
        if (tag.equals("controlo_nao_indigenas") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0010000000000", 0);
            CBData.preds.clearTipologia(v);
            v = CTabelas.TipoFlor.lookupMultiple(3, "1000000000000", 0);
            CBData.preds.clearTipologia(v);
        }
        // Any change to a subaction selector refreshes CBData.elab, renumbers with numerarMult(0)
        // and recomputes investments under the current VAT regime.
        if (tag.equals("a2331") || tag.equals("a2332") || tag.equals("a2333")) {
            CBData.elab.updateUI();
            CBData.numerarMult(0);
            CBData.calcInvestimentos(CBData.RegimeIva.isIva());
        }
        if (tag.equals("a2332") && getByName(tag).isEmpty()) {
            Vector<String> v = CTabelas.TipoFlor.lookupMultiple(3, "0100000000000", 0);
            CBData.preds.clearTipologia(v);
        }
        // Runs only once both dates are filled; the years are compared to pick the limits passed
        // to FinancInd.
        if ((tag.equals("inicio_investimento") || tag.equals("fim_investimento")) &&
            (!getByName("inicio_investimento").v.equalsIgnoreCase("") && !getByName("fim_investimento").v.equalsIgnoreCase(""))) {
            // The year is the text before the first hyphen, converted with _lib.to_double.
            String[] ano1 = getByName("inicio_investimento").v.split("-");
            double anoI = _lib.to_double(ano1[0]);
            String[] ano2 = getByName("fim_investimento").v.split("-");
            double anoF = _lib.to_double(ano2[0]);
            if (anoF-anoI >= 6) {
                CBData.FinancInd.on_update_limites(2010, 2015);
            } else {
                CBData.FinancInd.on_update_limites(2010, 2015);
            }
        }

        // medida is assigned here, after the recalculation block above has already run for this
        // tag; a selector set back to empty leaves medida unchanged.
        if (tag.equals("a2331") && (getByName("a2331").v.equals("1"))) {
            CBData.medida = "2.3.3.1";
        }
        if (tag.equals("a2332") && (getByName("a2332").v.equals("1"))) {
            CBData.medida = "2.3.3.2";
        }
        if (tag.equals("a2333") && (getByName("a2333").v.equals("1"))) {
            CBData.medida = "2.3.3.3";
        }
    }

    public void clear2331() {
        ((CHCampo_Opt)getByName("a2331")).dummy.setSelected(true);
        // Setting the dummy and blanking v directly leaves the selector empty without going
        // through clear(), which is why on_update is then called explicitly through dh.
        getByName("a2331").v = "";
        if (getByName("a2331").dh != null)
            getByName("a2331").dh.on_update("a2331");
        // Clearing each dependent option runs its own clear, so the typology cleanup in on_update
        // can follow for each one.
        getByName("controlo_processos_erosao").clear();
        getByName("manutencao_paisagens").clear();
        getByName("manutencao_montados").clear();
        getByName("manutencao_galerias").clear();
        getByName("manutencao_corredores").clear();
        getByName("arborizacao2331").clear();
    }

    public void clear2332() {
        ((CHCampo_Opt)getByName("a2332")).dummy.setSelected(true);
        getByName("a2332").v = "";
        if (getByName("a2332").dh != null)
            getByName("a2332").dh.on_update("a2332");
        getByName("pgf_dimensao").clear();
        getByName("pgf_apresentado").clear();
        getByName("pgf_referencia").clear();
        getByName("especie").clear();
    }

    public void clear2333() {
        ((CHCampo_Opt)getByName("a2333")).dummy.setSelected(true);
        getByName("a2333").v = "";
        if (getByName("a2333").dh != null)
            getByName("a2333").dh.on_update("a2333");
        getByName("arborizacao2333").clear();
        getByName("controlo_nematodo_pinheiro").clear();
        getByName("recuperacao_montados_sobro").clear();
        getByName("recuperacao_montados_azinho").clear();
        getByName("recuperacao_montados_mistos").clear();
        getByName("recuperacao_povoamentos_castanheiro").clear();
        getByName("controlo_nao_indigenas").clear();
        getByName("areas_estabilidade_ecologica").clear();
        getByName("noutras_areas").clear();
    }

    /**
     * Adds no messages: it only creates the group when none is passed, and otherwise returns the
     * given list unchanged.
     */
    CHValid_Grp validar2331(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this,
                    "Subacção 2.3.3.1: Promoção do Valor Ambiental dos Espaços Florestais");
        return (err_list);
    }

    CHValid_Grp validar2332(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this,
                    "Subacção 2.3.3.2: Reconversão de Povoamentos com Fins Ambientais");

        // Nothing below runs for an unselected subaction, so an empty a2332 yields an empty group.
        if (!getByName("a2332").isEmpty()) {
        	if (getByName("especie").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("especie",
                        "Espécie dominante" + " - %o"));
            }
            // The species lookup runs even when especie is empty; its result feeds the minimum PGF
            // size.
            String esp = CTabelas.Especies.lookup(0, getByName("especie").getStringValue(), 2);
            double lim = (esp.equals("1") ? 5 : 5);
            // pgf_dimensao must be at least lim; with lim 5, an entry of "4.5" adds the message
            // and "5" passes.
            if (_lib.to_double(getByName("pgf_dimensao").getStringValue()) < lim)
                err_list.add_msg(new CHValid_Msg("pgf_dimensao",
                		"Dimensão do PGF tem de ser igual ou superior a " + lim));

            // Beneficiary type "02" needs the ZIF PGF answer, and when that answer is "0" (Nao)
            // the candidature-PGF checkbox must be ticked.
            if (CBData.Promotor.getByName("tipologia_beneficiario").v.equals("02")) {
                if (getByName("pgf_zif_aprovado").isEmpty()) {
                       err_list.add_msg(new CHValid_Msg("pgf_zif_aprovado",
                               "PGF ZIF aprovado pela AFN" + " - %o"));
                } else if (
                		getByName("pgf_zif_aprovado").v.equals("0") &&
                		getByName("pgf_apresentar_candidatura").isEmpty()) {
                       err_list.add_msg(new CHValid_Msg("pgf_apresentar_candidatura",
                               "PGF a apresentar com a candidatura" + " - %o"));
                }
            } else {
                // ZIF members must answer at least one of the two PGF questions.
                if (CBData.Promotor.getByName("adesao_zif").v.equals("1")) {
                    if (getByName("pgf_zif_aprovado").isEmpty() &&
                    	getByName("pgf_aprovado").isEmpty()) {
                           err_list.add_msg(new CHValid_Msg("pgf_aprovado",
                                   "PGF ZIF ou PGF aprovado pela AFN" + " - %o"));
                    } else if (
                    		getByName("pgf_aprovado").v.equals("0") &&
                    		(getByName("pgf_apresentado").v.equals("0") ||
                    		 getByName("pgf_apresentado").isEmpty()) &&
                    		!getByName("pgf_zif_aprovado").v.equals("1")) {
                           // Fires when the PGF is not approved ("0"), no delivered PGF is ticked,
                           // and the ZIF PGF is not approved.
                           err_list.add_msg(new CHValid_Msg("pgf_apresentado",
                                   "PGF entregue na AFN" + " - %o"));
                    }
                    // Both answers filled with ZIF PGF not "1" and PGF not "0" gets the only-one
                    // message; for example ZIF "0" with PGF "1" gets it, while ZIF "1" with PGF
                    // "0" does not.
                    if (	!getByName("pgf_zif_aprovado").isEmpty() &&
                        	!getByName("pgf_aprovado").isEmpty() &&
                        	!getByName("pgf_zif_aprovado").v.equals("1") &&
                        	!getByName("pgf_aprovado").v.equals("0")) {
                               err_list.add_msg(new CHValid_Msg("pgf_aprovado",
                                       "PGF ZIF ou PGF aprovado pela AFN" + " - Apenas deve preencher uma das opções"));
                        }
                } else if (CBData.Promotor.getByName("adesao_zif").v.equals("0")) {
                    // Non-members must answer the PGF question directly, with the same
                    // delivered-PGF rule when the answer is "0"; an adesao_zif value other than
                    // "1" or "0" skips both branches.
                    if (getByName("pgf_aprovado").isEmpty()) {
                        err_list.add_msg(new CHValid_Msg("pgf_aprovado",
                                "PGF aprovado pela AFN" + " - %o"));
                    } else if (
                        		getByName("pgf_aprovado").v.equals("0") &&
                        		(getByName("pgf_apresentado").v.equals("0") ||
                        		 getByName("pgf_apresentado").isEmpty()) &&
                        		!getByName("pgf_zif_aprovado").v.equals("1")) {
                               err_list.add_msg(new CHValid_Msg("pgf_apresentado",
                                       "PGF entregue na AFN" + " - %o"));
                    }
                }
            }
            // An approved PGF ("1") needs its reference, whichever branch above ran.
            if (getByName("pgf_aprovado").v.equals("1") && getByName("pgf_referencia").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("pgf_referencia",
                		"Referência" + " - %o"));
            }
        }
        return (err_list);
    }

    /**
     * Like validar2331, only supplies the group and adds no messages.
     */
    CHValid_Grp validar2333(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this,
                    "Subacção 2.3.3.3: Protecção contra Agentes Bióticos Nocivos");
        return (err_list);
    }


    /**
     * Page-level checks that always run, independent of the selected subactions.
     */
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this,
                    "Caracterização da Operação");

        if (getByName("designacao_florestal").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("designacao_florestal",
                    "Designação da exploração florestal" + " - %o"));
        }

        // The ZIF designation and diploma fields are required only for a "1" answer; diploma3 is
        // never required.
        if (getByName("insercao_zif").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("insercao_zif",
                    "O projecto situa-se no âmbito de uma ZIF ?" + " - %o"));
        } else if ((getByName("insercao_zif").v.equals("1"))) {
            if (getByName("designacao_zif").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("designacao_zif",
                        "Designação" + " - %o"));
            }
            if (getByName("diploma1").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("diploma1",
                        "Diploma de criação" + " - %o"));
            }

            if (getByName("diploma2").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("diploma2",
                        "Diploma de criação(N.º" + ") - %o"));
            }

            if (getByName("diploma_data").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("diploma_data",
                        "Diploma de criação(data" + ") - %o"));
            }
        }

        if (!getByName("a2332").isEmpty()) {
            if (
                    CBData.Promotor.getByName("tipologia_beneficiario").v.equals("02")) {
            }
        }



        // Ticking control of non-native species requires at least one of its two area options.
        if (getByName("controlo_nao_indigenas").v.equals("1")) {
            if (
                getByName("areas_estabilidade_ecologica").isEmpty() &&
                getByName("noutras_areas").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("areas_estabilidade_ecologica",
                        "Controlo de espécies invasoras lenhosas não indígenas" + " " + "-" + " " + "Necessária a indicação da área"));
            }
        }

        // Tests the string value, not isEmpty().
        if (getByName("nprodutores").getStringValue().isEmpty()) {
            err_list.add_msg(new CHValid_Msg("nprodutores",
                    "N.º de produtores florestais abrangidos pela operação" + " - %o"));
        }

        // The flags let the ordering and lower-bound checks run only when both dates passed the
        // presence checks.
        boolean hasInit = false;
        boolean hasEnd = false;

        if (getByName("inicio_investimento").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("inicio_investimento",
                    "Data de Início do Investimento" + " - %o"));
        } else {
            hasInit = true;
        }

        if (getByName("fim_investimento").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("fim_investimento",
                    "Data de Conclusão do Investimento" + " - %o"));
        } else {
            hasEnd = true;
        }

        if (hasInit && hasEnd) {
            // Dates are parsed here with CFType_Data.parse_date rather than the SimpleDateFormat
            // used in on_update.
            Date dt_init = CFType_Data.parse_date(getByName("inicio_investimento").v);

            Date dt_end = CFType_Data.parse_date(getByName("fim_investimento").v);

            // A start strictly after the end is reported under the "dates" tag rather than under
            // either date field; an equal start and end passes.
            if (dt_init.after(dt_end) == true) {
                err_list.add_msg(new CHValid_Msg("dates", "Data de Inicio superior a Data de Conclusão"));
            }

            // Only the lower bound is rechecked at validation; the upper bound is enforced when
            // the field changes in on_update.
            if (dt_init.before(CFType_Data.parse_date("2010-10-13")) == true) {
                err_list.add_msg(new CHValid_Msg("inicio_investimento", "Data de Inicio anterior a 2010-10-13"));
            }

        }

        // The same group object is returned, so callers can chain it into further validators.
        return (err_list);
    }
}
