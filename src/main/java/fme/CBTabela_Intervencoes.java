/*
 * Keeps the list of forest intervention rows on the "Intervencoes" page and builds them from the
 * rows of CBData.Prep, CBData.Instal and CBData.Instal_aprov. preenche() builds a temporary table
 * one local number at a time and copies over amounts the user already entered. It then swaps in
 * the new rows and reruns on_update so the totals are recalculated. on_update turns edits to
 * amounts, VAT rate or date into per-row totals with VAT, stores the column sums in
 * CBData.IntervencoesR, and calls CBData.calcInvestimentos. validar checks the required columns
 * and that each month falls within the investment period.
 */
package fme;

import java.util.Date;

import javax.swing.JComboBox;

class CBTabela_Intervencoes extends CBTabela
{
  @Override
  public String getPagina() { return "Intervencoes"; }
  JComboBox cboEstabs = null;
  Frame_Intervencoes PAG = null;
  /**
   * Copied from the page by the constructor and again on every updateUI call. It decides whether
   * the VAT rate and total-with-VAT columns are shown, and whether calcTotal applies VAT.
   */
  boolean showIVA;

  CBTabela_Intervencoes()
  {
    tag = "Investimentos";

    // If the page is missing, the constructor returns before started is set, so updateUI does
    // nothing for this instance.
    PAG = (Frame_Intervencoes)fmeFrame.Paginas.getPage("Intervencoes");
    if (PAG == null) return;

    PAG.getJTable_intervencoes().setName("Intervencoes_Tabela");
    PAG.getJScrollPane_intervencoes().setName("Intervencoes_ScrollPane");

    showIVA = PAG.showIVA;

    started = true;

    // só a tabela da página recebe os atalhos, não as temporárias de preenche()
    if (CBData.Intervencoes == null) PAG.getJTable_intervencoes().addKeyListener(new TableKeyListener(this));
    updateUI();

    init_dados(11);
  }

  /**
   * Rebuilds the column models and widths from the current showIVA, then recalculates the totals.
   * preenche calls it again so the page's table shows this instance's rows rather than the
   * temporary table's.
   */
  public void updateUI()
  {
    if (!started) return;

    showIVA = PAG.showIVA;

    // The twelve columns line up, by position, with the twelve characters of the mask from
    // getMask.
    cols = new CHTabColModel[12];

    cols[ 0] = new CHTabColModel("dossier", "<html>Nº no<br>Dossier</html>", true, false, true, null);
    cols[ 1] = new CHTabColModel("n_local", "<html>Nº<br>Local</html>", true, false, true, CFLib.VLD_INT);
    cols[ 2] = new CHTabColModel("talhao", "<html>Talhão/parcela<br>do PGF</html>", true, true, true, null);
    cols[ 3] = new CHTabColModel("tipologia", "Tipologia", true, false, true, null);
    cols[ 4] = new CHTabColModel("rubrica", "Rubrica", true, false, true, null);
    cols[ 5] = new CHTabColModel("especie", "<html>Espécie</html>", true, false, true, null);
    cols[ 6] = new CHTabColModel("designacao", "Designação da Despesa", true, true, true, null);
    cols[ 7] = new CHTabColModel("total_sem_iva", "Total S/IVA", true, true, true, CFLib.VLD_VALOR);
    cols[ 8] = new CHTabColModel("id_taxa_iva", "Taxa IVA", true, true, false, null);
    cols[ 9] = new CHTabColModel("taxa_iva", "<html>Taxa IVA<br>(%)</html>", true, true, showIVA, CFLib.VLD_PERC);
    cols[10] = new CHTabColModel("total_com_iva", "Total C/IVA", true, false, showIVA, CFLib.VLD_VALOR);
    cols[11] = new CHTabColModel("data", "<html>Data de<br> Realização<br>(A-M)</html>", true, false, true, null);

    init_handler(PAG.getJTable_intervencoes());
    handler.width = PAG.getJScrollPane_intervencoes().getWidth();

    // extra width given to the total column when the IVA columns are hidden
    final double aux = 0.06999999999999999;

    handler.set_col_text(0, 0.10, "C");
    handler.set_col_text(1, 0.10, "C");
    handler.set_col_text(2, 0.15, "C");
    handler.set_col_text(3, 0.30, "C");

    // With VAT shown, the rate combo (9) and total with VAT (10) get widths. Without it, those
    // columns get none, and the total without VAT takes the extra aux width (0.11 + 0.07 ≈ 0.18).
    if (showIVA)
    {
    	handler.set_col_comboF(4, 0.45, null, CTabelas.Operacao, 1, 350);
    	handler.set_col_text(6, 0.40, "L");
    	handler.set_col_text(7, 0.11, "C");
    	handler.set_col_comboS(9, 0.10,null,CTabelas.Iva,1,50);
    	handler.set_col_text(10, 0.11, "C");
    	handler.set_col_text(11, 0.12, "C");
    }
    else
    {
    	handler.set_col_comboF(4, 0.5, null, CTabelas.Operacao, 1, 200);
    	handler.set_col_text(6, 0.4, "L");
    	handler.set_col_text(7, 0.11 + aux, "C");
    }
    handler.set_col_text(11, 0.12, "C");

    handler.set_col_text(5, 0.25, "C");

    // The second total field on the page holds the sum with VAT, so it is shown only together with
    // the VAT columns.
    PAG.JTextfield_interTotal2.setVisible(showIVA);
    PAG.jLabel_interTotal2.setVisible(showIVA);

    calcTotal();
  }

  /**
   * Counts the rows whose dossier column is not empty; blank rows and rows without a dossier
   * number are left out.
   */
  public int numeroDossiers()
  {
	int numero = 0;
	for (int i=0; i!=dados.size(); i++)
	{
		if (!getColValue("dossier", i).isEmpty()) numero++;
	}
	return numero;
  }

  /**
   * Sets total_com_iva on every non-empty row. It is a plain copy of total_sem_iva when that is
   * empty or VAT is hidden, and otherwise total_sem_iva × (1 + rate × (1 − pro-rata)).
   */
  public void calcTotal()
  {
    if (isEmpty()) return;

    for (int i = 0; i < dados.size(); i++)
    {
      if (!isRowEmpty(i))
      {
        String val = getColValue("total_sem_iva", i);
        if (val.equals(""))
          setColValue("total_com_iva", i, val);
        else if (!showIVA)
          setColValue("total_com_iva", i, val);
        else
        {
          double rata = 0, perc;

          // The rate counts only when id_taxa_iva is set, and taxa_iva is parsed as a whole
          // percentage.
          if (getColValue("id_taxa_iva", i).equals("")) perc = 0;
          else perc = Integer.parseInt(getColValue("taxa_iva", i)) / 100.0;

          // pro-rata VAT regime
          if (CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
            rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / 100;

          // Example: 1000 at 23% under regime "2" with a pro-rata of 40 gives 1000 × (1 + 0.23 ×
          // 0.6) = 1138. With no pro-rata regime it gives 1230.
          perc = _lib.to_double(val) * (1 + perc * (1 - rata));
          setColValue("total_com_iva", i, String.valueOf(perc));
        }
      }
    }
  }

  /**
   * Returns true as soon as any row of tab has an n_local equal to local written as a string;
   * blank n_local cells never match.
   */
  private boolean existe(CBTabela tab, int local)
  {
    for (int i = 0; i < tab.dados.size();i++)
    {
      if (!tab.getColValue("n_local", i).equalsIgnoreCase("") && tab.getColValue("n_local", i).equalsIgnoreCase(_lib.to_string(local)))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Calls on_add_row only when p is the table's last row index, so a row still follows the one
   * about to be written.
   */
  private void insereLinha(int p, CBTabela tab)
  {
    if (tab.dados.size()-1 == p)
      tab.on_add_row();
  }

  /**
   * Builds the rows in ascending local order, from 1 to the highest n_local in CBData.preds. For
   * each local it takes the matching Prep rows, then Instal rows, then Instal_aprov rows. Prep
   * rows carry no especie.
   */
  public void preenche()
  {
    // The temporary table's constructor runs updateUI against the page's table too, and adds no
    // key listener once CBData.Intervencoes exists.
    CBTabela_Intervencoes temp = new CBTabela_Intervencoes();
    int pos = 0;

    for (int local = 1; local <= CBData.preds.getMax("n_local"); local++)
    {
      if (existe(CBData.Prep,local))
      {
        for (int i = 0; i < CBData.Prep.dados.size(); i++)
        {
          if (!CBData.Prep.getColValue("n_local", i).equalsIgnoreCase("") && CBData.Prep.getColValue("n_local", i).equalsIgnoreCase(_lib.to_string(local)))
          {
           insereLinha(pos, temp);
           temp.setColValue("n_local", pos, CBData.Prep.getColValue("n_local", i));
           temp.setColValue("tipologia", pos, CBData.preds.getTipologiaDFromLocal(CBData.Prep.getColValue("n_local", i)));
           // The rubrica text is read from a label on the source page, so every row taken from one
           // source gets the same rubrica.
           temp.setColValue("rubrica", pos, CBData.Prep.PAG.jLabel_SubTitle111.getText());
           temp.setColValue("data", pos, CBData.Prep.getColValue("data",i));
           System.out.println("Setted col value to "+CBData.Prep.getColValue("data", i));
           System.out.println("Keeped "+temp.getColValue("data",pos));
           pos++;
          }
        }
      }

      if (existe(CBData.Instal,local))
      {
        for (int i = 0; i < CBData.Instal.dados.size(); i++)
        {
          if (!CBData.Instal.getColValue("n_local", i).equalsIgnoreCase("") && CBData.Instal.getColValue("n_local", i).equalsIgnoreCase(_lib.to_string(local)))
          {
           insereLinha(pos, temp);
           temp.setColValue("n_local", pos, CBData.Instal.getColValue("n_local", i));
           temp.setColValue("tipologia", pos, CBData.preds.getTipologiaDFromLocal(CBData.Instal.getColValue("n_local", i)));
           temp.setColValue("rubrica", pos, CBData.Instal.PAG.jLabel_SubTitle1112.getText());
           temp.setColValue("especie", pos, CBData.Instal.getColValue("especie", i));
           temp.setColValue("data", pos, CBData.Instal.getColValue("data", i));
           pos++;
          }
        }
      }

      if (existe(CBData.Instal_aprov,local))
      {
        for (int i = 0; i < CBData.Instal_aprov.dados.size(); i++)
        {
          if (!CBData.Instal_aprov.getColValue("n_local", i).equalsIgnoreCase("") && CBData.Instal_aprov.getColValue("n_local", i).equalsIgnoreCase(_lib.to_string(local)))
          {
            insereLinha(pos, temp);
            temp.setColValue("n_local", pos, CBData.Instal_aprov.getColValue("n_local", i));
            temp.setColValue("tipologia", pos, CBData.preds.getTipologiaDFromLocal(CBData.Instal_aprov.getColValue("n_local", i)));
            temp.setColValue("rubrica", pos, CBData.Instal_aprov.PAG.jLabel_SubTitle11121.getText());
            temp.setColValue("especie", pos, CBData.Instal_aprov.getColValue("especie", i));
            temp.setColValue("data", pos, CBData.Instal_aprov.getColValue("data", i));
            pos++;
          }
        }
      }
    }

    // Values already entered are carried over only when the current table has content.
    if (!isEmpty1())
    {
      verificaValores(temp);
    }

    dados = temp.dados;
    updateUI(); // a tabela da página volta a mostrar este quadro, não o temporário
    CBData.numerarMult(0);
    // Running the total_sem_iva update recalculates the totals with VAT, the sums in
    // CBData.IntervencoesR and the investments for the new rows.
    on_update("total_sem_iva", 0, "");
    handler.j.revalidate();
    handler.j.repaint();
  }

  // copies the values already entered into the rebuilt rows that match
  private void verificaValores(CBTabela tab)
  {
   // The two branches keep every index inside both tables. The outer loop always runs over the
   // larger table.
   String nrdossier="";
   if (tab.dados.size()<=dados.size())
    {
      for (int i = 0;i < dados.size(); i++)
      {
        nrdossier = getColValue("dossier", i);
        for (int j = 0; j < tab.dados.size(); j++)
          {
           if (getColValue("n_local", i).equalsIgnoreCase(tab.getColValue("n_local", j)) &&
                getColValue("rubrica", i).equalsIgnoreCase(tab.getColValue("rubrica", j)) &&
                getColValue("dossier", j).equalsIgnoreCase(nrdossier))
           {
            // Only the user-entered columns are copied; n_local, tipologia, rubrica, especie and
            // data keep the values rebuilt from the source tables.
            tab.setColValue("total_sem_iva",j,getColValue("total_sem_iva",i));
            tab.setColValue("talhao",j,getColValue("talhao",i));
            tab.setColValue("designacao",j,getColValue("designacao",i));
            tab.setColValue("id_taxa_iva",j,getColValue("id_taxa_iva",i));
            tab.setColValue("taxa_iva",j,getColValue("taxa_iva",i));
            tab.setColValue("total_com_iva",j,getColValue("total_com_iva",i));
           }
        }
      }
    }
   else
    {
      for (int i = 0; i < tab.dados.size(); i++)
      {
        for (int j = 0;j < dados.size(); j++)
        {
          nrdossier = getColValue("dossier", j);
          // Here tab has more rows than dados, so i < dados.size() is tested before the dossier at
          // row i is read.
          if (getColValue("n_local", j).equalsIgnoreCase(tab.getColValue("n_local", i))&&
                getColValue("rubrica", j).equalsIgnoreCase(tab.getColValue("rubrica", i))&&
                i < dados.size() && getColValue("dossier", i).equalsIgnoreCase(nrdossier))
          {
            tab.setColValue("total_sem_iva",i,getColValue("total_sem_iva",j));
            tab.setColValue("talhao",i,getColValue("talhao",j));
            tab.setColValue("designacao",i,getColValue("designacao",j));
            tab.setColValue("id_taxa_iva",i,getColValue("id_taxa_iva",j));
            tab.setColValue("taxa_iva",i,getColValue("taxa_iva",j));
            tab.setColValue("total_com_iva",i,getColValue("total_com_iva",j));

          }
        }
      }
    }
  }

  /**
   * Fills the rubrica combo for a row. With no local, the filtered table is cleared. Otherwise it
   * is filtered on column 2 by the local's tipologia from CBData.preds, and the row's current
   * rubrica is passed on when the combo is filled.
   */
  void _filter_populate_tipologia(SteppedComboBox cboFiltered, int row)
  {
    String operacao_d = getColValue("rubrica", row);
    
    if (getColValue("n_local", row).equals("")) CTabelas.OperacaoF1.clear_combo();
    else
    {
      String tipologia = null;
      String local = getColValue("n_local", row);

      if (!local.equalsIgnoreCase(""))
      {
        tipologia = CBData.preds.getTipologiaFromLocal(local);

        CTabelas.OperacaoF1.set_filter(2, tipologia);
      }
    }

    CTabelas.OperacaoF1._populateComboBox(cboFiltered, operacao_d);
  }

  @Override
  void on_update(String colname, int nRow, String v)
  {
    // id_taxa_iva must be set before calcTotal runs below, because calcTotal treats an empty id as
    // a rate of zero.
    if (colname.equals("taxa_iva"))
    {
      setColValue("id_taxa_iva", nRow, CTabelas.Iva.lookup(1, v, 0));
      CBData.calcInvestimentos(showIVA);
    }

    if (colname.equals("rubrica"))
    {      
    }

    if (colname.equals("total_sem_iva") || colname.equals("taxa_iva"))
    {
      calcTotal();

      // Sums both totals over all rows, skipping empty cells, e.g. rows of 1000 and 500 give 1500
      // without VAT.
      double total1 = 0.0, total2 = 0.0;
      for (int i = 0; i < dados.size(); i++)
      {
        if (!getColValue("total_sem_iva", i).equalsIgnoreCase(""))
        {
          total1 = total1 + _lib.to_double(getColValue("total_sem_iva", i));
        }
        if (!getColValue("total_com_iva", i).equalsIgnoreCase(""))
        {
          total2 = total2 + _lib.to_double(getColValue("total_com_iva", i));
        }
      }
      CBData.IntervencoesR.getByName("total_sem_iva").setStringValue(_lib.to_string(total1));
      CBData.IntervencoesR.getByName("total_com_iva").setStringValue(_lib.to_string(total2));

      CBData.calcInvestimentos(showIVA);
    }
    if (colname.equals("data"))
    {
    	CBData.calcInvestimentos(showIVA);
    }
    // A total with VAT cannot remain on a row whose total without VAT is empty.
    if (colname.equals("total_com_iva") && getColValue("total_sem_iva", nRow).length()==0)
    {
      setColValue("total_com_iva", nRow, "");
    }

    // Dossier numbering is redone after every edit, whatever the column.
    CBData.numerarMult(0);
    handler.j.repaint();
  }

  /**
   * Adds an empty-list message, incomplete-column messages from the row mask, and date-range
   * errors. It returns the group it was given, or a new one when none was given.
   */
  CHValid_Grp validar(CHValid_Grp err_list)
  {
    handler.__garbage_stop_editing();

    if (err_list==null)
      err_list = new CHValid_Grp(this, "Caracterização das Intervenções");

    if (isEmpty1())
      err_list.add_msg(new CHValid_Msg("Intervenções", "Lista vazia"));

    for (int i=0; i < dados.size(); i++)
    {
      String mask = getMask(i);

      TabError[] e = isIncompletAll(i, mask);
      for (int ii = 0; e != null && ii < e.length; ii++)
        err_list.add_msg(new CHValid_Msg("incomplet",
              e[ii].msg("Linha %L incompleta: %T - %o"),
              e[ii].row, e[ii].col));

      // Start and end of the investment are read from CBData.Operacao; when either is unset, that
      // bound is not checked.
      Date di = CFType_Data.parse_date(CBData.Operacao.getByName("inicio_investimento").v);
      Date df = CFType_Data.parse_date(CBData.Operacao.getByName("fim_investimento").v);
      Date d = null;

      if (!getColValue("data", i).equals(""))
      {
        // The date column holds a year and month. For example, "2021-04" is checked as 2021-04-01.
        String[] s = getColValue("data", i).split("-");
        
        d = CFType_Data.parse_date(s[0]+"-"+s[1]+"-01");
      }

      // Both sides of this test fall on the first of a month, so any month from the start month
      // onward passes. With an end of 2021-03-15, "2021-03" passes and "2021-04" is an error.
      if (di != null && d != null && d.before(new Date(di.getYear(), di.getMonth(), 1)))
        err_list.add_msg(new CHValid_Msg("data1", 'E', "Linha "+(i+1)+": Data de realização anterior à de inicio do investimento"));
      if (df != null && d != null && df.before(d))
        err_list.add_msg(new CHValid_Msg("data2", 'E', "Linha "+(i+1)+": Data de realização posterior à de conclusão do investimento"));
        
    }


    return err_list;
  }

  /**
   * Builds one character per column, twelve in all. talhao is flagged only when a2332 is "1", and
   * designacao, total_sem_iva and data are always flagged. taxa_iva is flagged only when VAT is
   * shown.
   */
  private String getMask(int nRow)
  {
    StringBuffer mask = null;
    if (CBData.Operacao.getByName("a2332").getStringValue().equals("1")) mask = new StringBuffer("--R---RR");
	else mask = new StringBuffer("------RR");
	if (PAG.showIVA) mask.append("-R-R");
	else mask.append("---R");
    return mask.toString();

  }
}
