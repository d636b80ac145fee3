/*
 * Keeps the table of operation locations on the "Projecto" page, each with a name, CAE, concelho,
 * freguesia and distrito. on_update keeps each code column and its description column in step
 * through the CTabelas lookups. It clears the freguesia when the concelho changes and derives the
 * distrito from the concelho code. After every edit or deletion, numerar renumbers the non-empty
 * rows and passes old and new numbers to CBData.QInv, so establishment references there follow.
 */
package fme;

class CBTabela_LocalInd extends CBTabela
{
  @Override
  public String getPagina() { return "Projecto"; }
  Frame_Projecto PAG = null;

  CBTabela_LocalInd()
  {
    tag = "Estabs";

    PAG = (Frame_Projecto)fmeFrame.Paginas.getPage("Projecto");
    if (PAG == null) return;

    started = true;
    cols = new CHTabColModel[9];

    cols[ 0] = new CHTabColModel("n_estab", "Nº", true, false, true, null);
    cols[ 1] = new CHTabColModel("localidade", "Designação", true, true, true, null);
    cols[ 2] = new CHTabColModel("cae", "Cae", true, true, true, null);
    cols[ 3] = new CHTabColModel("concelho", null, true, false, false, null);
    cols[ 4] = new CHTabColModel("concelho_d", "Concelho", true, true, true, null);
    cols[ 5] = new CHTabColModel("freguesia", null, true, false, false, null);
    cols[ 6] = new CHTabColModel("freguesia_d", "Freguesia", false, true, true, null);
    cols[ 7] = new CHTabColModel("distrito", null, true, false, false, null);
    cols[ 8] = new CHTabColModel("distrito_d", "Distrito", true, false, true, null);

    init_dados(4);
    init_handler(PAG.getJTable_PromLocal());
    PAG.getJTable_PromLocal().setName("LocalInd");

    // Unlike the interventions table, this one always adds the key listener.
    PAG.getJTable_PromLocal().addKeyListener(new TableKeyListener(this));
    handler.width = PAG.getJScrollPane_PromLocal().getWidth()-21;

    handler.set_col_text(0, 0.05,  "C");
    handler.set_col_text(1, 0.275, null);
    handler.set_col_comboD(2, 0.08, null, CTabelas.Cae, 0, 450);
    handler.set_col_comboS(4, 0.20, null, CTabelas.CConcelhos, 1, 150);
    handler.set_col_comboF(6, 0.20, null, CTabelas.Freguesias, 1, 150);
    handler.set_col_text(8, 0.20, null);
  }

  /**
   * Restricts the freguesia combo to the row's concelho via column 2 of the filtered table, or
   * clears it when no concelho is set. The current freguesia is passed on when the combo is
   * filled.
   */
  void _filter_populate_freguesias(SteppedComboBox cboFiltered, int row)
  {
    String freguesia = getColValue("freguesia", row);
    String concelho = getColValue("concelho", row);

    if (concelho.length()==0) CTabelas.FreguesiasF1.clear_combo();
    else CTabelas.FreguesiasF1.set_filter(2, concelho);

    CTabelas.FreguesiasF1._populateComboBox(cboFiltered, freguesia);
  }

  @Override
  boolean on_del_row()
  {
    if (!super.on_del_row()) return false;
    numerar(0);
    return true;
  }

  /**
   * Non-empty rows get 1, 2, 3…, and empty rows get "". For example, rows A, blank, B become 1,
   * "", 2. The old and new numbers are then passed with EstabInd to update_key so n_estab
   * references in QInv's establishment combo are renumbered.
   */
  @Override
  void numerar(int nCol)
  {
    String[] velho = new String[dados.size()];
    String[] novo = new String[dados.size()];
    for (int i=0,n=0; i < dados.size(); i++)
    {
      velho[i] = dados.elementAt(i)[nCol];
      novo[i] = isRowEmpty(i) ? "" : Integer.toString(++n);
      dados.elementAt(i)[nCol] = novo[i];
    }
    CTabelas.EstabInd.refresh();
    update_key(CBData.QInv, CBData.QInv.cboEstabs, CTabelas.EstabInd, 0, "n_estab", velho, novo);
  }

  
  @Override
  void on_update(String colname, int nRow, String v)
  {
    if (colname.equals("freguesia_d"))
    {
      String freguesia = CTabelas.FreguesiasF1.lookup(1, v, 0);
      setColValue("freguesia", nRow, freguesia);
    }

    if (colname.equals("freguesia"))
    {
      String freguesia_d = CTabelas.Freguesias.lookup(0, v, 1);
      setColValue("freguesia_d", nRow, freguesia_d);
    }

    if (colname.equals("concelho_d"))
    {
      // The first four characters of the freguesia code are taken as its concelho code. If the new
      // concelho differs, or the concelho is cleared, the freguesia code and name are emptied.
      String concelho = "", concelho_old = "";
      if (getColValue("freguesia", nRow).length() > 0)
        concelho_old = getColValue("freguesia", nRow).substring(0, 4);

      if (v.length() == 0)
      {
        setColValue("freguesia_d", nRow,"");
        setColValue("freguesia",nRow, "");
      }
      else
      {
        concelho = CTabelas.Concelhos.lookup(1, v, 0);
        if (!concelho_old.equals(concelho))
        {
          setColValue("freguesia_d", nRow,"");
          setColValue("freguesia",nRow, "");
        }
      }

      if (v.length() > 0)
      {
        concelho = CTabelas.Concelhos.lookup(1, v, 0);

        // The distrito code is the first two characters of the concelho code; its name comes from
        // CTabelas.Distritos.
        String distrito = concelho.substring(0, 2);
        if (distrito.length() > 0)
        {
          setColValue("distrito_d", nRow , CTabelas.Distritos.getDesign(distrito) );
          setColValue("distrito", nRow , distrito);
        }

      }
      else
      {
        setColValue("distrito_d", nRow, "");
        setColValue("distrito", nRow, "");
      }
      setColValue("concelho", nRow, concelho);
    }

    if (colname.equals("concelho"))
    {
      String concelho_d = CTabelas.Concelhos.lookup(0, v, 1);
      setColValue("concelho_d", nRow, concelho_d);
    }

    if (colname.equals("distrito"))
    {
      String distrito_d = CTabelas.Distritos.lookup(0, v, 1);
      setColValue("distrito_d", nRow, distrito_d);
    }

    if (colname.equals("distrito_d"))
    {
      String distrito = CTabelas.Distritos.lookup(1, v, 0);
      setColValue("distrito", nRow, distrito);
    }
    // Runs after every update, so the numbers always follow the current set of non-empty rows.
    numerar(0);
  }

  @Override
    String on_xml(String colname, int row, String v)
    {
      // Only the freguesia column gets an XML value, produced by on_xml_d from the Freguesias
      // table; every other column returns "".
      if (colname.equals("freguesia"))
        return on_xml_d(colname, CTabelas.Freguesias, v);
      return "";
    }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
    if (err_list==null)
      err_list = new CHValid_Grp(this, "Localização das Operações");

    if (isEmpty())
      err_list.add_msg(new CHValid_Msg("local", "Lista vazia"));

    for (int i=0; i < dados.size(); i++)
    {
      // One character per column: localidade, cae, concelho_d, freguesia_d and distrito_d are
      // flagged, and the number and code columns are not.
      String mask = "-RR-R-R-R";
      TabError[] e = isIncompletAll(i, mask);
      for (int ii = 0; e != null && ii < e.length; ii++)
        err_list.add_msg(new CHValid_Msg("incomplet",
              e[ii].msg("Linha %L incompleta: %T - %o"),
              e[ii].row, e[ii].col));
    }

    return err_list;
  }
}
