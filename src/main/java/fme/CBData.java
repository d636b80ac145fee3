/*
 * Holds the candidate file's state as static fields: the form header values, every data record and
 * table, and helpers that clear, load, save and recompute them. The constructor builds all records
 * and tables and the XML parser. Loading is framed by before_open and after_open. The header is
 * written by xmlPrint and read back tag by tag in xmlValue. Derived figures flow from the detail
 * tables into FinancInd, FinancIndR, Operacao and ProjInd through calcInvestimentos,
 * on_update_proj_ind and calc_dados_proj_ind. Map files for a table row are copied into, listed in
 * and removed from a temporary folder.
 */
package fme;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class CBData extends XMLDataHandler
{
    fmeFrame frame;
    static final boolean teste = false;
    /**
     * Form version written to the header; compara_vs compares it with the version read from a
     * file.
     */
    static final String vs = "6.13 de 2014-01-07";

    /**
     * Starts equal to vs, so a file without a vs tag compares as the same version and raises no
     * warning.
     */
    static String vs_lida = vs;
    /**
     * Kept as the string "0" rather than empty; clear resets it and after_open turns an empty
     * value read from XML back into "0".
     */
    static String exportado = "0";
    static String ficheiro = "0";
    static String T         = "";
    static String T_subst   = "";
    /**
     * Pattern for a T value: the letter T, nine digits, a dash, then eight digits.
     */
    static String T_FMT     = "T\\d{9}-\\d{8}";

    static String pagina = "";
    static String medida = "";
    static String medidaDotacao = "233"; // definir aqui um valor 'default'
    static String componente = "";

    static String extensao = "zip";
    static String isolada  = "zip";
    static String aviso    = "teste";
    static String server   = "atendedor.example";
    static String atend    = "atend-cand/atend_crypt.php";

    /**
     * Set by setDirty and cleared by resetDirty; clear and after_open both end by clearing it.
     */
    static boolean dirty = false;
    static public void setDirty()   { dirty = true; }
    static public void resetDirty() { dirty = false; }
    /**
     * Saved as "1" or "0" in the valido header tag; xmlValue restores it as true only for exactly
     * "1".
     */
    static boolean valid   = false;
    /**
     * True only between before_open and after_open, while the XML is being parsed.
     */
    static boolean reading_xml   = false;
    static XMLParser xml_parser;

    // dados
    public static CBRegisto_Params Params;
    public static CBTabela_Grupo Grupo;

    public static CBRegisto_DadosGerais DadosGerais;
    public static CBRegisto_Promotor Promotor;
    public static CBRegisto_RegimeIva RegimeIva;
    public static CBRegisto_Operacao Operacao;
    public static CBTabela_elaboracao elab;
    public static CBRegisto_elab elabreg;
    public static CBRegisto_ProjInd ProjInd;
    public static CBTabela_ProjCae ProjCae;
    public static CBTabela_LocalInd LocalInd;
    public static CBRegisto_XmlPath Eleg;
    public static CBRegisto_ElegProm ElegProm;
    public static CBRegisto_ElegProj ElegProj;
    public static CBRegisto_ElegNorm ElegNorm;

    public static CBTabela_LocalInv LocalInv;
    public static CBTabela_predios preds;
    public static CBTabela_LocalInter LocalInter;
    public static CBTabela_especies Especies;
    public static CBTabela_preparacao Prep;
    public static CBTabela_instal Instal;
    public static CBTabela_instal_aprov Instal_aprov;

    public static CBTabela_op_comp Op_comp;
    public static CBTabela_Intervencoes Intervencoes;
    public static CBRegisto_Intervencoes IntervencoesR;
    public static CBTabela_Infraestruturas Infraestruturas;
    public static CBRegisto_Infraestruturas InfraestruturasR;
    public static CBTabela_OCE OCE;
    public static CBRegisto_DescProm DescProm;
    public static CBRegisto_DescInd DescInd;
    public static CBRegisto_DescObjectivos DescObjectivos;
    public static CBRegisto_DescConformidade DescConformidade;
    public static CBRegisto_DescExp DescExp;
    public static CBRegisto_DescFlor DescFlor;
    public static CBRegisto_FinancInd FinancIndR;
    public static CBTabela_FinancInd FinancInd;
    public static CBTabela_QInv QInv;
    public static CBRegisto_Doc1 Doc1;
    public static CBRegisto_Doc2 Doc2;
    public static CBRegisto_Doc3 Doc3;
    /**
     * Bounds on year spans in on_update_proj_ind: the cross year may be up to 9 years after the
     * base year, and the investment end up to 5 years after its start.
     */
    static final int MAX_ANO_CRUZ = 10;
    static final int MIN_ANO_CRUZ = 1;
    static final int MAX_ANO_INV = 6;
    static final int MIN_ANO_INV = 1;
    /**
     * The default candidature year range is set first, so hconfig can then replace it from the
     * configuration. The XML parser is created last, once every static record and table it fills
     * exists.
     */
    public CBData()
    {
        tag = "AgroInd";
        CFLib.VLD_ANO_CAND.ano_inicial = 2007;
        CFLib.VLD_ANO_CAND.ano_final = 2013;
        hconfig ();        
        Params = new CBRegisto_Params ();
        Grupo = new CBTabela_Grupo ();
        DescProm = new CBRegisto_DescProm ();
        DescInd = new CBRegisto_DescInd ();
        DescObjectivos = new CBRegisto_DescObjectivos ();
        DescConformidade = new CBRegisto_DescConformidade ();
        DescExp = new CBRegisto_DescExp ();
        DescFlor = new CBRegisto_DescFlor ();
        Eleg = new CBRegisto_XmlPath ("Eleg");
        ElegProm = new CBRegisto_ElegProm ();
        ElegProj = new CBRegisto_ElegProj ();
        ElegNorm = new CBRegisto_ElegNorm ();
        Operacao = new CBRegisto_Operacao ();
        IntervencoesR = new CBRegisto_Intervencoes ();
        Intervencoes = new CBTabela_Intervencoes ();
        Infraestruturas = new CBTabela_Infraestruturas ();
        InfraestruturasR = new CBRegisto_Infraestruturas ();
        OCE = new CBTabela_OCE ();
        preds = new CBTabela_predios ();
        elabreg = new CBRegisto_elab ();
        elab = new CBTabela_elaboracao ();
        LocalInter = new CBTabela_LocalInter ();
        Especies = new CBTabela_especies ();
        Prep = new CBTabela_preparacao ();
        Instal = new CBTabela_instal ();
        Instal_aprov = new CBTabela_instal_aprov ();

        DadosGerais = new CBRegisto_DadosGerais ();
        Promotor = new CBRegisto_Promotor ();
        RegimeIva = new CBRegisto_RegimeIva ();
        ProjInd = new CBRegisto_ProjInd ();
        ProjCae = new CBTabela_ProjCae ();
        FinancIndR = new CBRegisto_FinancInd ();
        FinancInd = new CBTabela_FinancInd ();
        QInv = new CBTabela_QInv ();
        ProjCae = new CBTabela_ProjCae ();
        LocalInd = new CBTabela_LocalInd ();
        Doc1 = new CBRegisto_Doc1 ();
        Doc2 = new CBRegisto_Doc2 ();
        Doc3 = new CBRegisto_Doc3 ();

        xml_parser = new XMLParser (this);
    }
    /**
     * Each setting is replaced only when its key is present in CParseConfig.hconfig, so missing
     * keys keep the defaults. The two year keys go through Integer.parseInt, and a non-numeric
     * value throws NumberFormatException.
     */
    static void hconfig ()
    {
        if (CParseConfig.hconfig.get("ano_cand_inicial")!=null) { CFLib.VLD_ANO_CAND.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial").toString()); }
        if (CParseConfig.hconfig.get("ano_cand_final")!=null) { CFLib.VLD_ANO_CAND.ano_final = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final").toString()); }

        if (CParseConfig.hconfig.get("extensao")!=null) { extensao = CParseConfig.hconfig.get("extensao").toString(); }
        if (CParseConfig.hconfig.get("isolada")!=null)  { isolada  = CParseConfig.hconfig.get("isolada").toString(); }
        if (CParseConfig.hconfig.get("aviso")!=null)    { aviso    = CParseConfig.hconfig.get("aviso").toString(); }

        if (CParseConfig.hconfig.get("server")!=null)   { server   = CParseConfig.hconfig.get("server").toString(); }
        if (CParseConfig.hconfig.get("atend")!=null)    { atend    = CParseConfig.hconfig.get("atend").toString(); }
    }
    /**
     * Calls extract on the record objects only; the tables are not included in this pass.
     */
    static void extract ()
    {
        Params.extract ();
        DadosGerais.extract ();
        Promotor.extract ();
        Eleg.extract ();
        DescProm.extract ();
        DescInd.extract ();
        DescExp.extract ();
        ElegProm.extract ();
        ElegProj.extract ();
        ElegNorm.extract ();
        ProjInd.extract ();
        Doc1.extract ();
        Doc2.extract ();
        Doc3.extract ();
    }
    /**
     * Passes false, so the page of the Grupo table keeps its contents; clear() passes true and
     * empties every loaded page.
     */
    static void clearCand () { clear (false); }
    static void clear () { clear (true); }
    static void clear (boolean all)
    {
        // Pending cell and field edits are stopped before the pages are emptied, so an open editor
        // cannot write its value back into a cleared table.
        exportado = "0"; ficheiro = "0"; T = ""; __garbage_stop_editing ();

        for (int i=0; i<fmeFrame.Load.size (); i++)
        {
            fmePagina f = fmeFrame.Load.elementAt(i);

            // With all false, only the page whose frame is Grupo.PAG is skipped.
            if (all || f.frame!=Grupo.PAG)
                ((Pagina_Base)f.frame).clear_page();
        }
        // A cleared form counts as unchanged and not validated.
        resetDirty(); valid = false;
    }
    static void before_open()       { reading_xml = true; }
    /**
     * Runs after parsing: it fills Intervencoes, warns on a newer file version, normalises empty
     * header values, then lets each table do its own post-load step. resetDirty comes last, so the
     * freshly loaded document starts clean whatever the preceding calls changed.
     */
    static void after_open()
    {
        reading_xml = false;

        Intervencoes.preenche();
        compara_vs ();
         
        // A file with empty exportado or ficheiro tags gets the same "0" default that clear uses.
        if (exportado.equals("")) exportado = "0";
        if (ficheiro.equals("")) ficheiro = "0";
        
        Grupo.after_open();
        ProjCae.after_open();
        QInv.after_open();
        LocalInter.after_open();
        FinancInd.after_open();
        LocalInd.after_open();
        Intervencoes.after_open();
        Infraestruturas.after_open();
        elab.after_open();
        OCE.after_open();
        resetDirty();
    }
    /**
     * Splitting on dots and spaces, only the first two numeric parts are compared, as doubles. For
     * example, 6.9 against 6.13 compares 6 with 6, then 9 with 13, giving a negative result and no
     * warning. Only when both parts are equal does the whole string comparison decide, which
     * brings in the text after the space.
     */
    static void compara_vs ()
    {
        // número a número (6.9 é anterior a 6.13); com o mesmo número conta a data
        String[] lida = vs_lida.split ("[. ]"), form = vs.split ("[. ]");
        int dif = 0;
        // Stops at the first difference, after two parts, or when the file's version has fewer
        // parts.
        for (int i = 0; dif == 0 && i < 2 && i < lida.length; i++)
            dif = Double.compare (_lib.to_double (lida[i]), _lib.to_double (form[i]));
        if (dif == 0) dif = vs_lida.compareTo (vs);
        // A dialog is shown only when the file is newer than the form; older or equal versions
        // load silently.
        if (dif>0)
        {
            String msg = "O ficheiro de pedido de apoio que abriu é de uma versão posterior ("+vs_lida+")"+
                         " à do formulário ("+vs+").\n"+
                         "Poderão ocorrer alguns problemas!";

            JOptionPane.showMessageDialog(null, msg, "Aviso",JOptionPane.WARNING_MESSAGE);
        }
    }
    /**
     * Builds the Header element from the static header fields. The version written is always the
     * form's own vs, not vs_lida.
     */
    public String xmlPrint ()
    {
        String xml = "\n<Header>\n";

        // Versao do formulario
        xml += "<vs>" + vs + "</vs>\n";
        xml += "<medida>" + medida + "</medida>\n";
        xml += "<componente>" + componente + "</componente>\n";

        xml += "<exportado>" + exportado + "</exportado>\n";

        xml += "<T>" + T + "</T>\n";

        xml += "<ficheiro>" + ficheiro + "</ficheiro>\n";
        xml += "<valido>" + (valid ? "1" : "0") + "</valido>\n";
        // Records the tag of the page currently shown, which xmlValue later reads into pagina.
        xml += "<pagina>" + fmeFrame.Paginas.getTag () + "</pagina>\n";

        xml += "</Header>\n";
        return xml;
    }
    /**
     * Called for each parsed value; tags that match none of these are ignored here, and path is
     * not used.
     */
    public void xmlValue (String path, String tag, String v)
    {
        // The file's version goes to vs_lida, leaving vs untouched so compara_vs can compare the
        // two.
        if (tag.equals ("vs")) vs_lida = v;
        if (tag.equals ("exportado"))  exportado = v;
        if (tag.equals ("T"))          T = v;
        if (tag.equals ("ficheiro")) ficheiro = v;
        if (tag.equals ("valido"))     valid = "1".equals(v);
        if (tag.equals ("pagina"))     pagina = v;
    }
    /**
     * Calls stop_editing on each of these tables. Afterwards, any field still being edited through
     * CHCampo_InputVerifier has its edit cancelled.
     */
    static void __garbage_stop_editing ()
    {            
        Grupo.stop_editing();
        ProjCae.stop_editing();
        FinancInd.stop_editing();
        QInv.stop_editing();
        LocalInd.stop_editing();
        preds.stop_editing();
        LocalInter.stop_editing();
        Intervencoes.stop_editing();
        Infraestruturas.stop_editing();
        OCE.stop_editing();

        if (CHCampo_InputVerifier.editing!=null)
        {
            CHCampo_InputVerifier.editing.cancel_editing ();
        }
    }

    /**
     * Renumbers column col across Intervencoes, Infraestruturas, OCE and elab in that order. After
     * numerar(0) on the first table, each table is numbered from start. start then rises to that
     * table's largest value in the column if that is higher. A table whose maximum is lower, for
     * example an empty one, leaves start unchanged for the next table.
     */
    public static void numerarMult( int col )
    {
        Vector<CBTabela> v = new Vector<CBTabela> ();
	v.add( Intervencoes );
	v.add( Infraestruturas );
	v.add( OCE );
        v.add( elab );

        v.elementAt(0).numerar( 0 );

        // numeracao continua entre as tabelas
        int start = 0;
        int max = 0;
        for ( CBTabela t : v )
        {
            t.numerar( col, start );
            // Repaints each table's JTable so the new numbers show at once.
            t.handler.j.repaint();
            max = (int)t.getMax(t.cols[col].col_tag);
            if ( max > start ) start = max;
        }
    }

    /**
     * Totals investment by sub-type and by year, then writes the results into FinancInd,
     * FinancIndR and Operacao. The flag selects the with-VAT or without-VAT columns. The three
     * year lists are indexed by sub-type minus one, and the totals array by the sub-type itself.
     * For example, a sub-type of "2" adds its row's year and value to _dataInv[1] and its value to
     * total233[2].
     */
    static void calcInvestimentos (boolean _iva)
    {
	Vector<Vector<DateInv>> _dataInv = new Vector<Vector<DateInv>>();

        _dataInv.add( new Vector<DateInv>() );
        _dataInv.add( new Vector<DateInv>() );
        _dataInv.add( new Vector<DateInv>() );
        // indices do vetor tot - 1 para Intervencoes, 2 Infra, 3 Análises, etc.
        double [] total233 = { 0, 0, 0, 0 };

        double val = 0;
        String nlocal, tipo, sub;
	// The first three tables name their columns total_com_iva or total_sem_iva; elab uses com_iva
	// or sem_iva, set further down.
	String iva = (_iva) ? "total_com_iva":"total_sem_iva";

	// Intervencoes and Infraestruturas are counted only for the full form; OCE and elab are always
	// counted.
	if ( Params.fullForm == true )
        {
            for ( int i = 0; i < Intervencoes.dados.size(); i++ )
            {
                nlocal = Intervencoes.getColValue("n_local", i);
                // Rows without a local number are skipped entirely, so they reach neither the year
                // lists nor the totals.
                if ( nlocal.isEmpty() ) continue;

                tipo = preds.getTipologiaFromLocal(nlocal);
                sub = CTabelas.TipoFlor.lookup(0, tipo, 2);

                val = _lib.to_double(Intervencoes.getColValue(iva, i));
                // The year is the part of the date before the first '-'; rows with no date still
                // reach the totals but not the year lists.
                if ( !Intervencoes.getColValue("data", i).equals("") && sub.length() > 0 )
                    _dataInv.elementAt((int)_lib.to_double( sub ) - 1 ).add(
                        new DateInv(Intervencoes.getColValue("data", i).split("-")[0], val) );
                if ( !tipo.equals("") )
                    total233[ (int)_lib.to_double( sub ) ] += val;
            }
            // Every Infraestruturas row goes to the second year list and to total233[2], without a
            // sub-type lookup.
            for ( int i = 0; i < Infraestruturas.dados.size(); i++ )
            {
                val = _lib.to_double(Infraestruturas.getColValue(iva, i));
                if ( !Infraestruturas.getColValue("data", i).equals("") )
                    _dataInv.elementAt(1).add( new DateInv(Infraestruturas.getColValue("data", i).split("-")[0], val) );
                total233[2] += _lib.to_double(Infraestruturas.getColValue(iva, i));
            }
        }
        // OCE takes the same path as Intervencoes, except that rows with an empty local number are
        // not skipped here.
        for ( int i = 0; i < OCE.dados.size(); i++ )
        {
            nlocal = OCE.getColValue("n_local", i);
            tipo = preds.getTipologiaFromLocal(nlocal);
            sub = CTabelas.TipoFlor.lookup(0, tipo, 2);

            val = _lib.to_double(OCE.getColValue(iva, i));
            if ( !OCE.getColValue("data", i).equals("") && sub.length() > 0 )
                _dataInv.elementAt((int)_lib.to_double( sub ) - 1).add(
                    new DateInv(OCE.getColValue("data", i).split("-")[0], val) );
            if ( tipo.length() > 0 )
                total233[ (int)_lib.to_double( sub ) ] += val;
        }

        iva = _iva ? "com_iva" : "sem_iva";
        for ( int i = 0; i < elab.dados.size(); i++ )
        {
            // o ultimo caracter da accao indica a sub-tipologia
            tipo = elab.getColValue("accao_d", i);
            val = _lib.to_double(elab.getColValue(iva, i));
            // The sub-type is the digit in the last character of accao_d, used exactly like sub
            // above.
            if ( !elab.getColValue("data_rel", i).equals("") && tipo.length() > 0 )
                _dataInv.elementAt((int)_lib.to_double( tipo.charAt(tipo.length() -1) + "" ) - 1).add(
                    new DateInv(elab.getColValue("data_rel", i).split("-")[0], val) );
            if ( tipo.length() > 0 )
                total233[ (int)_lib.to_double( tipo.charAt(tipo.length() -1) + "" ) ] += val;
        }

        // Total
        FinancInd.clear233Vals();
        FinancInd.set2333Vals( _dataInv.elementAt(0) ); // Intervenções
        FinancInd.set2333Vals( _dataInv.elementAt(1) ); // Infra
        FinancInd.set2333Vals( _dataInv.elementAt(2) ); // Análises
        // Only slots 1 to 3 are summed, matching the sub-type digits used as indices.
        FinancInd.set2333Total(total233[1] + total233[2] + total233[3]);
        String total_t = Double.toString( total233[1] + total233[2] + total233[3]);
        // The same total string goes to both FinancIndR and Operacao, so the two stay equal after
        // each recalculation.
        FinancIndR.getByName( "totalSiva" ).setStringValue(total_t);
        // define também o total na Operacao
        Operacao.getByName( "investimento_total" ).setStringValue( total_t );
    }

    /**
     * Holds the span from the base year to the cross year as set by on_update_proj_ind; it stays
     * -1 until that runs.
     */
    static int varInd = -1;
    static int varAgr = -1;

    /**
     * Derives year bounds from the project's start, end and cross-year fields, then refreshes the
     * project totals. It does nothing until ProjInd has started. Worked case: a start year of 2010
     * with an empty cross year gives anoI = 2010 and anoB = 2010. anoC is then 2014, so varInd
     * becomes 4. A cross year of 2025 would be clamped to 2010 + 9 = 2019.
     */
    static void on_update_proj_ind ()
    {
        if (!ProjInd.started) return;

        String inicio   = ProjInd.getByName("data_inicio").v;
        // Only the first four characters, the year, are kept; a shorter value stays as it is and
        // falls back to a default below.
        if (inicio.length()>=4) inicio = inicio.substring(0, 4);

        String termo = ProjInd.getByName("data_fim").v;
        if (termo.length()>=4) termo  = termo.substring(0,4);

        String cruz = ProjInd.getByName("ano_cruz").v;
        String bali = "";
        String balf = "";

        // A four-digit start year is made into the previous year; otherwise balf is empty.
        balf = (inicio.length()==4) ? Integer.toString (Integer.parseInt (inicio)-1) : "";

        int anoK = (int) DadosGerais.getByName("ano_candidatura").valueAsDouble ();
        // A value that is four characters long but not numeric makes Integer.parseInt throw
        // NumberFormatException.
        int anoI = (inicio.length ()==4) ? Integer.parseInt (inicio) : anoK;
        int anoF = (termo.length ()==4) ? Integer.parseInt (termo)  : anoI + 3;
        // When balf is set, adding one gives back the start year; otherwise the year comes from
        // bali, or else from the candidature year.
        int anoB = balf.length() == 4 ? Integer.parseInt (balf) + 1 :
            (bali.length ()==4 ? Integer.parseInt (bali)  : anoK);
        // Without a cross year, the default is four years after the base year.
        int anoC = (cruz.length ()==4) ?  Integer.parseInt (cruz) : anoB + 4;

        // Upper clamps first: the cross year may be at most 9 years past anoB, and the end year at
        // most 5 past anoI.
        if   (anoC - anoB  > MAX_ANO_CRUZ - 1) anoC = anoB + MAX_ANO_CRUZ - 1;
        if   (anoF - anoI  > MAX_ANO_INV - 1) anoF = anoI  + MAX_ANO_INV - 1;

        // Lower clamps: a year before its base is set to the base year itself, because both
        // minimums are 1.
        if (anoC < anoB) anoC = anoB + MIN_ANO_CRUZ - 1;
        if (anoF < anoI) anoF = anoI + MIN_ANO_INV - 1;

        varInd = anoC - anoB;

        // The financing table's limits are given as the fixed range 2010 to 2015.
        FinancInd.on_update_limites (2010, 2015);

    // Totalizacao da tabela...
    calc_dados_proj_ind ();
    }
    /**
     * Writes the rounded sums of the QInv montante and elegivel columns into ProjInd; while QInv
     * has not started, both fields get the rounded zero.
     */
    static void calc_dados_proj_ind ()
    {
        double total = 0;

        if (QInv.started)
            total += QInv.getSum ("montante");
        
        ProjInd.getByName ("investimento").setStringValue (_lib.to_string (_lib.round (total)));

        double eleg = 0;

        if (QInv.started)
            eleg += QInv.getSum ("elegivel");

        ProjInd.getByName ("elegivel").setStringValue (_lib.to_string (_lib.round (eleg)));
    }

    /**
     * Scans FinancInd and sets a flag to "1" when a row with a nonzero total has the matching
     * conta code. While the table has not started, all three flags stay "0".
     */
    static void set_findoc ()
    {
        String instCred = "0";
        String socAcc = "0";
        String outros = "0";

        if (FinancInd.started)
        {
            int c = FinancInd.getColIndex("conta");
            int t = FinancInd.getColIndex("total");

            String[] row;

            for (int i=0; i<FinancInd.dados.size(); i++)
            {
                row = FinancInd.dados.elementAt (i);

                if (_lib.to_double(row[t]) != 0 )
                {
                    if (row[c].equals ("0401"))
                        instCred = "1";

                    if (row[c].equals ("0403"))
                        socAcc = "1";

                    if (row[c].equals ("0499"))
                        outros  = "1";
                }
            }
        }
    }

    /**
     * Toggles map files for the selected row of tab. If the row already has files (geo is "1"), it
     * lists them and, once confirmed, deletes them and clears geo and geo_dir. Otherwise it asks
     * for a set of files, copies them into a new folder under the entry's temp folder, and
     * registers that folder with the candidature. Any exception is printed and shown in an error
     * dialog.
     */
    static void on_set_geo (CBTabela tab)
    {
        int n = tab.handler.j.getSelectedRow ();
        int m = tab.handler.j.getRowCount ();
        // The row count check also covers a selection index left over after rows were removed.
        if (n == -1 || n>=m)
        {
            JOptionPane.showMessageDialog (null,"Não seleccionou nenhuma linha na tabela!","Cartografia",JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        try
        {
            File folder = fmeMain.tempFile (fmeMain.entrada);
            String geo_dir = tab.getColValue ("geo_dir", n);
            
            // A row marked "1" always leads to the removal prompt and never back to file selection
            // in the same call.
            if (tab.getColValue ("geo", n).equals ("1"))
            {
                String msg = "Esta entrada tem os seguintes ficheiros:\n";
                if (geo_dir.length ()>0)
                {
                    File dir = new File (folder.getCanonicalPath ()+File.separator+geo_dir);

                    File[] files = dir.listFiles ();
                    for (int i=0; i<files.length; i++)
                        msg += "-  "+files[i].getName ()+"\n";
                }
                msg += "Pretende removê-los?";

                Object[] yes_no = { "   Sim   ", "   Não   "};
                int r = JOptionPane.showOptionDialog
                (
                    null, msg, "Confirmação",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null, yes_no, yes_no[1]
                );

                // Only an explicit "Sim" continues; "Não" or closing the dialog leaves the files
                // untouched.
                if (r != JOptionPane.YES_OPTION) return;

                if (geo_dir.length ()>0)
                    delete_geo (geo_dir);

                tab.setColValue ("geo", n, "");
                tab.setColValue ("geo_dir", n, "");
                tab.on_update ("geo", n, "");
                tab.handler.j.repaint (); return;
            }

            // Starts in the last folder used, which is updated below after an accepted selection.
            JFileChooser fc = new JFileChooser (fmeMain.GeoDir);
            fc.setDialogTitle ("Seleccione com Ctrl TODOS os ficheiros relacionados");
            fc.addChoosableFileFilter (new GeoFileFilter ());
            fc.setMultiSelectionEnabled (true);
            int rv = fc.showOpenDialog (fmeMain.frame);
            if (rv!=JFileChooser.APPROVE_OPTION) return;

            String[] valid = { "dbf", "prj", "shp", "shx", "sbn", "sbx" };
            File[] source = fc.getSelectedFiles ();
            int v = 0;

            // v guarda um bit por cada extensao valida encontrada
            int i, j;
            // Checks the chosen files in order and stops at the first one that is missing, has no
            // extension, or has an extension not in the list. In that case i ends below
            // source.length and the selection is rejected.
            for (i=0; i<source.length; i++)
            {
                if (!source[i].exists ()) break;
                int p = source[i].getName().lastIndexOf ('.');
                if (p==-1) break;
                String ext = source[i].getName ().substring (p+1).toLowerCase();

                for (j=0; j<valid.length; j++)
                    if (ext.equals (valid[j])) break;
                
                if (j==valid.length) break;

                // Sets bit j for extension j: dbf is 1, prj 2, shp 4, shx 8, sbn 16 and sbx 32.
                v |= (int) Math.pow (2, j);
            }

            // aceita os 4 ficheiros obrigatorios ou os 6 com sbn e sbx
            if ( !(i>=source.length && ((i==4 && v==0xf) || (i==6 && v==0x3f))))
            {
                // Reached unless every file passed and the set is exactly dbf, prj, shp and shx (4
                // files, mask 0xf) or all six (mask 0x3f). Four files with a repeated extension
                // leave a bit unset and are rejected.
                JOptionPane.showMessageDialog (null,
                "Por favor seleccione com Ctrl TODOS os ficheiros\n"+
                "relacionados, dos tipos esperados. Obrigado.",
                "Cartografia", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Remembered so the next chooser opens where these files came from.
            fmeMain.GeoDir = source[0].getParentFile();

            if (!folder.exists()) folder.mkdir();
            // Any earlier folder for this row is removed before a new one is made, so each row
            // keeps at most one.
            if (geo_dir.length ()>0)
                delete_geo (geo_dir);
        
            // createTempFile gives a unique name in the folder. The file is then deleted and a
            // directory of that name made in its place, and a failure in either step throws an
            // IOException.
            File dir = File.createTempFile("geo","",folder);

            if (!dir.delete()) throw new IOException();
            if (!dir.mkdir()) throw new IOException();
            String[] geo = new String[source.length];
            String nome = dir.getName ();
            for (i=0; i<source.length; i++)
            {
	            geo[i] = source[i].getName ();
                
                    FileUtil.copyFile(source[i], new File (
                    dir.getCanonicalPath()+File.separator+geo[i]));
            }

            // Only the folder name is stored in the row; delete_geo later rebuilds the path from
            // fmeMain.entrada.
            tab.setColValue ("geo_dir", n, dir.getName ());
            Candidat cand = Candidat.find (fmeMain.arquivo, fmeMain.entrada);

            // The candidature's folder list is created on first use before the new GeoDir is
            // added.
            if (cand.pasta==null) cand.pasta = new Vector ();
            cand.pasta.addElement (new GeoDir (nome, geo));
        
            tab.setColValue ("geo", n, "1");
            tab.on_update ("geo", n, "1");
            tab.handler.j.repaint ();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog (null, "Erro '" + e.getMessage () + "' na cartografia.", "Cartografia", JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Deletes the row's map folder under the current entry and removes the first GeoDir entry with
     * that name from the candidature's folder list.
     */
    static void delete_geo (String geo_dir)
    {
        // Rows without a folder have an empty geo_dir, so clear_geo can pass every row through
        // here.
        if (geo_dir.length ()==0) return;

        fmeMain.delete (fmeMain.entrada+File.separator+geo_dir);
        Candidat cand = Candidat.find (fmeMain.arquivo, fmeMain.entrada);
        if (cand==null || cand.pasta==null) return;

        // Entries in the list that are not GeoDir objects are skipped.
        for (int n=0; n<cand.pasta.size (); n++)
            if (cand.pasta.elementAt (n) instanceof GeoDir)
            {
                GeoDir pasta = (GeoDir)cand.pasta.elementAt (n);
                if (pasta.nome.equals (geo_dir))
                {
                    // Stops after the first match, since the loop index would be out of step after
                    // remove.
                    cand.pasta.remove (n); break;
                }
            }
    }
    /**
     * Deletes the map folders of all rows in tab. It does nothing when there is no temporary
     * folder or no current entry to build paths from.
     */
    static void clear_geo (CBTabela tab)
    {
        if (fmeMain.TempFolder==null) return;
        if (fmeMain.entrada==null) return;

        for (int n=0; n<tab.dados.size (); n++)
            delete_geo (tab.getColValue ("geo_dir", n));
    }
}
