/*
 * Holds the investment-location table: one row per site number and forest typology, with check
 * columns for protection regimes and an optional ZIF column. The constructor fetches the LocInv
 * page and calls updateUI(false). updateUI rebuilds the columns and handler for a given ZIF flag,
 * and temzif keeps getMask the same length as that layout. _filter_populate_tipologia narrows the
 * typology combo according to the operations filled in CBData.Operacao. validar checks each row
 * and, through validar233, that every filled 2.3.3 sub-action has its typology in some row.
 */
package fme;

import java.util.Vector;

class CBTabela_LocalInv extends CBTabela {
  public String getPagina(){return "LocInv";};
  Frame_LocInv PAG=null;
  boolean temzif=false;

  CBTabela_LocalInv(){
      tag="LocalInv";
      PAG=(Frame_LocInv)fmeFrame.Paginas.getPage("LocInv");
      // Without the page started stays false, so this and any later updateUI call build nothing.
      if (PAG==null) return;
      PAG.getJTable_localInv().setName("LocInv");
      started=true;
      PAG.getJTable_localInv().addKeyListener(new TableKeyListener(this));
      updateUI(false);
  }

  Vector<String> getTipologiaFromLocal(String l){
    Vector<String> v=new Vector<String>();
    for (int i=0;i<dados.size();i++){
      // Returns the typology descriptions (not codes) of every row for site l, in row order,
      // keeping duplicates and skipping blanks.
      if (getColValue("n_local",i).equals(l) && !getColValue("tipologia_d",i).equals("")){
        v.add(getColValue("tipologia_d",i).toString());
      }
    }
    return v;
  }


  void updateUI(boolean _zif){
    if (started){
      temzif=_zif;
      // zif is 0 or 1 and shifts every column after zona_des by one, giving 11 or 12 columns; for
      // example, ren sits at 5 without ZIF and at 6 with it.
      int zif= _zif ? 1 : 0;

      cols = new CHTabColModel[11+zif];
      cols[0] = new CHTabColModel("n_local", "<html>Local</html>", true,  true, true, CFLib.VLD_INT);
      // tipologia holds the code that on_update writes and gets no editor below.
      cols[1] = new CHTabColModel("tipologia", null, true,  true, false, null);
      cols[2] = new CHTabColModel("tipologia_d", "Tipologia", true,  true, true, null);
      cols[3] = new CHTabColModel("reg_flor", "<html>Regime<br>Florestal</html>", true,  true, true, null);cols[3].is_check=true;
      cols[4] = new CHTabColModel("zona_des", "<html>Zona com elevada<br>susceptibilidade<br>à desertificação</html>", true,  true, true, null);cols[4].is_check=true;
      if (temzif) {
        cols[5] = new CHTabColModel("zif", "<html>ZIF</html>", true,  true, true, null);cols[5].is_check=true;
      }
      cols[5+zif] = new CHTabColModel("ren", "Ren", true,  true, true, null);cols[5+zif].is_check=true;
      cols[6+zif] = new CHTabColModel("ran", "Ran", true,  true, true, null);cols[6+zif].is_check=true;
      cols[7+zif] = new CHTabColModel("ap", "<html>Área<br>Protegida</html>", true,  true, true, null);cols[7+zif].is_check=true;
      cols[8+zif] = new CHTabColModel("zec", "<html>Zona especial<br>de conservação</html>", true,  true, true,null); cols[8+zif].is_check=true;
      cols[9+zif] = new CHTabColModel("zpe", "<html>Zona de<br>protecção<br>especial</html>", true,  true, true, null);cols[9+zif].is_check=true;
      cols[10+zif] = new CHTabColModel("pres_selva", "<html>Presença de<br>fauna selvagem</html>", true,  true, true, null);cols[10+zif].is_check=true;

      init_handler(PAG.getJTable_localInv());

      // The column indices below must match the cols layout above, including the zif shift.
      handler.width=PAG.getJScrollPane_localInv().getWidth();

      handler.set_col_text(0, 0.06, "C");
      handler.set_col_comboF(2, 0.25, null, CTabelas.TipoFlor,1, 150);
      handler.set_col_check(3, 0.1);
      handler.set_col_check(4, 0.16);
      if (zif==1) {
        handler.set_col_check(5, 0.06);
      }
      handler.set_col_check(5+zif, 0.06);
      handler.set_col_check(6+zif, 0.06);
      handler.set_col_check(7+zif, 0.1);
      handler.set_col_check(8+zif, 0.15);
      handler.set_col_check(9+zif, 0.1);
      handler.set_col_check(10+zif, 0.15);
      // dados iniciais
      init_dados(14);
    }
  }

  void clearTipologia(Vector<String> v){
    for (int i=0;i<dados.size();i++){
      // Matching is against the typology code column, and a matching row loses both its code and
      // its description.
      if (exists(v,getColValue("tipologia",i).toString())){
        setColValue("tipologia",i,"");
        setColValue("tipologia_d",i,"");
      }
    }
  }

  private boolean exists(Vector<String> v,String s){
    for (String str:v){
      if (str.equals(s)) return true;
    }
    return false;
  }

  // filtra as tipologias possíveis conforme as operações preenchidas
  void _filter_populate_tipologia(SteppedComboBox cboFiltered, int row) {
    String tipologia_d = getColValue("tipologia_d", row);
    // The combo is filtered only when at least one of these twelve operations is filled;
    // a2333_6sub is not in this list, so it adds a flag only alongside one of them.
    if (!CBData.Operacao.getByName("controlo_processos_erosao").isEmpty() ||
        !CBData.Operacao.getByName("manutencao_paisagens").isEmpty() ||
        !CBData.Operacao.getByName("manutencao_montados").isEmpty() ||
        !CBData.Operacao.getByName("manutencao_galerias").isEmpty() ||
        !CBData.Operacao.getByName("manutencao_corredores").isEmpty() ||
        !CBData.Operacao.getByName("controlo_nematodo_pinheiro").isEmpty() ||
        !CBData.Operacao.getByName("recuperacao_montados_sobro").isEmpty() ||
        !CBData.Operacao.getByName("recuperacao_montados_azinho").isEmpty() ||
        !CBData.Operacao.getByName("recuperacao_montados_mistos").isEmpty() ||
        !CBData.Operacao.getByName("recuperacao_povoamentos_castanheiro").isEmpty() ||
        !CBData.Operacao.getByName("controlo_nao_indigenas").isEmpty() ||    
        !CBData.Operacao.getByName("a2332").isEmpty()) {
      String sub="";
      for(int i=0;i<dados.size();i++){
        // Takes the group (column 2 of TipoFlor) of a typology already chosen on another row of
        // the same site; if there are several, the last such row wins, and '' means none was
        // found.
        if (i!=row && (getColValue("n_local",i).equals(getColValue("n_local",row)) && !getColValue("tipologia",i).equals(""))){
          sub=CTabelas.TipoFlor.lookup(0,getColValue("tipologia",i),2);
        }
      }
      // Each operation sets its own decimal digit of filter, so the number reads as a row of 0/1
      // flags. Group 1 allows digits 0 to 4, group 3 allows digits 5 to 10 and 12, group 2 allows
      // digit 11, and no group allows all of them.
      long filter=0;
      if (sub.equals("1") || sub.equals("")){
        if (!CBData.Operacao.getByName("controlo_processos_erosao").isEmpty())        filter+=1;
        if (!CBData.Operacao.getByName("manutencao_paisagens").isEmpty())             filter+=10;
        if (!CBData.Operacao.getByName("manutencao_montados").isEmpty())              filter+=100;
        if (!CBData.Operacao.getByName("manutencao_galerias").isEmpty())              filter+=1000;
        if (!CBData.Operacao.getByName("manutencao_corredores").isEmpty())            filter+=10000;
      }
      if (sub.equals("3") || sub.equals("")){
        if (!CBData.Operacao.getByName("controlo_nematodo_pinheiro").isEmpty())       filter+=100000;
        if (!CBData.Operacao.getByName("recuperacao_montados_sobro").isEmpty())       filter+=1000000;
        if (!CBData.Operacao.getByName("recuperacao_montados_azinho").isEmpty())      filter+=10000000;
        if (!CBData.Operacao.getByName("recuperacao_montados_mistos").isEmpty())      filter+=100000000;
        if (!CBData.Operacao.getByName("recuperacao_povoamentos_castanheiro").isEmpty()) filter+=1000000000;
        if (CBData.Operacao.getByName("a2333_6sub").v.equals("1"))            filter+=10000000000L;
        if (CBData.Operacao.getByName("a2333_6sub").v.equals("0"))            filter+=1000000000000L;
      }
        if (sub.equals("2") || sub.equals("")){
        if (!CBData.Operacao.getByName("a2332").isEmpty())                   filter+=100000000000L;
      }
      // The value is zero-padded to 13 digits; for example, only controlo_processos_erosao and
      // a2332 with no group gives 100000000001, which becomes '0100000000001' and is set as the
      // filter on column 3 of TipoFlorF1.
      StringBuilder sb= new StringBuilder();
      sb.append(filter);
      while(sb.length()<13) sb.insert(0,"0");
      CTabelas.TipoFlorF1.set_filterProd(3, sb.toString());
    } else {
      // With none of the operations filled the filter is cleared instead, and the combo is still
      // populated below.
      CTabelas.TipoFlorF1.clear_combo();
    }
    CTabelas.TipoFlorF1._populateComboBox(cboFiltered, tipologia_d);
  }

  boolean on_del_row() {
    if (!super.on_del_row()) return false;
		// After a row is removed, the depth field is recomputed from the remaining rows.
		analisar();
    return true;
  }

  boolean on_up_row() {
    if (!super.on_up_row()) return false;
    return true;
  }

  boolean on_copy_row() {
    if (!super.on_copy_row()) return false;
    return true;
  }

  void numerar(int nCol) {
    String[] velho = new String[dados.size()];
    String[] novo = new String[dados.size()];
    int n=0, i;
    // Non-empty rows get 1, 2, 3 and so on, and empty rows get a blank; for example, 3, (empty), 7
    // become 1, '', 2. The old and new arrays stay index-aligned for update_key, which runs
    // against the n_local of CBData.Intervencoes after CTabelas.EstabFlor is refreshed.
    for (i = 0; i < dados.size(); i++) {
      velho[i] = dados.elementAt(i)[nCol];
      novo[i] = isRowEmpty(i)?"":Integer.toString(++n);
      dados.elementAt(i)[nCol] = novo[i];
    }
    CTabelas.EstabFlor.refresh();
    update_key(CBData.Intervencoes, CBData.Intervencoes.cboEstabs, CTabelas.EstabFlor, 0, "n_local", velho, novo);
  }

  // detecta alteração
  void on_update(String colname, int nRow, String v){
    if (colname.equals("tipologia_d")){
      // Stores the TipoFlor code for the chosen description in the same row's tipologia column.
      String tipologia = CTabelas.TipoFlor.lookup(1, v, 0);
      setColValue("tipologia", nRow, tipologia);
      analisarTipo();
    }

    if (colname.equals("ap")){
      boolean tester=false;
      for (int i=0;i<dados.size();i++){
        if (!isRowEmpty(i) && getColValue("ap",i).equals("1")) tester=true;
      }
    }
    handler.j.repaint();  // forçar repaint
  }

  private void analisarTipo(){
    boolean isBeneficiacao=false;
    boolean isReconversao=false;
    boolean isInstalacao=false;
		if (!isEmpty()){
  		for(int i=0;i<dados.size();i++){
    		if (!isRowEmpty(i) && !isColEmpty("tipologia_d")){
          String code=getColValue("tipologia",i);
          if (code.equals("03")){
            isBeneficiacao=true;
          } else if (code.equals("01")){
            isReconversao=true;
          } else if (code.equals("05")){
            isInstalacao=true;
          }
    		}
      }
		}
  }

	private void analisar(){
		int currMax=0;
		if (!isEmpty()){
			for(int i=0;i<dados.size();i++){
				// Among non-empty rows with both area and prof filled, the row with the largest
				// integer area supplies prof_d to the depth field; ties keep the first, so areas
				// 5, 12, 12 use the second row. A non-integer area makes Integer.valueOf throw
				// NumberFormatException.
				if (!isRowEmpty(i) && getColValue("area",i).length()!=0 && getColValue("prof",i).length()!=0){
					int aux = Integer.valueOf(getColValue("area",i)).intValue();
					if (aux>currMax){
						currMax=aux;
						CBData.Operacao.PAG.getJTextField_Prof().setText(getColValue("prof_d",i));
					}
				}
			}
		}
		// If no row qualifies, or no area is above 0, the field is cleared.
		if (currMax==0)  CBData.Operacao.PAG.getJTextField_Prof().setText("");
	}

  // Validar
  CHValid_Grp validar(CHValid_Grp err_list) {
    // forçar o fim da edição, guardar os valores, terminar edit
    handler.__garbage_stop_editing();

    if (err_list == null)
      err_list = new CHValid_Grp(this, "Caracterização da Localização dos Investimentos");

    // Não há dados
    if (isEmpty())
      err_list.add_msg(new CHValid_Msg("localInv", "Lista vazia"));

    // incompletos
    for(int i=0;i<dados.size();i++){
      String mask = getMask(i);
      TabError[] e = isIncompletAll(i,mask);
      // Typology 01 also needs at least one of Regime Florestal or desertification susceptibility
      // filled; this message carries no row or column.
      if (getColValue("tipologia",i).equals("01") && getColValue("reg_flor",i).equals("") && getColValue("zona_des",i).equals(""))
        err_list.add_msg(new CHValid_Msg("incomplet", "Linha "+(i+1)+ " incompleta: Regime Florestal ou susceptibilidade à desertificação - %o"));
      for (int ii=0; e!=null && ii<e.length; ii++){
        err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
      }
    }

    // se há 2.3.3) subacçoes sem preenchimento
    validar233(err_list);

    return err_list;
  }

  // Validar: cada subacção 2.3.3 preenchida tem de ter a tipologia correspondente
  CHValid_Grp validar233(CHValid_Grp err_list) {
    if (err_list == null) err_list = new CHValid_Grp(this, "Subacções 2.3.3");
	
    // Builds the typology codes that the filled sub-actions require: a2331_1 to 5 give 01 to 05,
    // a2332 gives 12, and a2333_1 to 6 give 06 to 11 (i+5, padded to two digits).
    int a2331_invs=5;
    int a2333_invs=6;
    String val="";
    Vector<String> v=new Vector<String>();
    for (int i=1;i<=a2331_invs;i++){
      if (!CBData.Operacao.getByName("a2331_" +i).isEmpty()) {
        val=_lib.to_string(i);
        v.add(val.length()==1 ? "0"+val : val);
      }
    }
    if (!CBData.Operacao.getByName("a2332").isEmpty()){
        v.add("12");
    }
    for (int i=1;i<=a2333_invs;i++){
      if (!CBData.Operacao.getByName("a2333_" +i).isEmpty()) {
        val=_lib.to_string(i+a2331_invs);
        v.add(val.length()==1 ? "0"+val : val);
      }
    }
    // Each required code found in some row is removed, and each one left is reported by its
    // TipoFlor description; for example, with a2331_2 and a2333_1 filled and only 02 in the table,
    // the typology for 06 is reported.
    for (int i=0;i<dados.size();i++){
      if (!getColValue("tipologia",i).equals("") && v.contains(getColValue("tipologia",i))) {
        v.removeElement(getColValue("tipologia",i));
      }
    }
    for (String s:v){
      val=CTabelas.TipoFlor.lookup(0,s,1);
      err_list.add_msg(new CHValid_Msg("sub", "Tipologia "+val+" - não introduzida"));
    }

    return(err_list);
  }




  // máscara de validação
  private String getMask(int nRow) {
    // The mask has one character per column: 'R' at n_local and tipologia_d and '-' elsewhere. The
    // extra '-' under temzif gives the 12 characters of the ZIF layout.
    StringBuffer mask = new StringBuffer("R-R--");
    if(temzif) mask.append("-");
    mask.append("------");

    return (mask.toString());
  }



}
