/*
 * Holds the intervention-site table, where each row pairs descriptions picked in CTabelas combos
 * with code columns that store them. The constructor fetches the LocInter page, defines 21 columns
 * and gives editors only to the columns that have a header. on_update then keeps each code column
 * in step with its description. validar and validar2 add duplicate, incomplete-row, vegetation and
 * empty-table errors to a CHValid_Grp. _populate_n_local fills the site combo from the distinct
 * site numbers in CBData.preds.
 */
package fme;

import java.util.Vector;

class CBTabela_LocalInter extends CBTabela {
  public String getPagina(){return "LocInter";};
  Frame_LocInter PAG=null;

  CBTabela_LocalInter(){
      tag="CaracterizacaoPredios";
      PAG=(Frame_LocInter)fmeFrame.Paginas.getPage("LocInter");
      // Without the page the constructor stops here, so started stays unset and neither cols nor
      // the handler are built.
      if (PAG==null) return;
      PAG.getJTable_localInter().setName("LocInter_Tabela");
      PAG.getJScrollPane_localInter().setName("LocInter_ScrollPane");

      started = true;
      // campos
    cols = new CHTabColModel[21];
    // A column with a null header and a false fifth flag holds a code that on_update copies from
    // the description column beside it (exposicao from exposicao_d, id_textura from textura);
    // n_local, solo_derivado and altura_vege have no code partner.
    cols[0] = new CHTabColModel("n_local", "<html>Nº<br>Local</html>", true,  true, true, null);
    cols[1] = new CHTabColModel("exposicao", null, true, true, false, null);
      cols[2] = new CHTabColModel("exposicao_d", "<html>Exposição <br>Dominante</html>", true,  true, true, null);
      cols[3] = new CHTabColModel("solo_derivado", "<html>Solo Derivado<br> de</html>", true,  true, true, null);
    cols[4] = new CHTabColModel("profundidade", null, true, true, false, null);
    cols[5] = new CHTabColModel("profundidade_d", "<html>Profundidade<br>(cm)</html>", true, true, true,null);
      cols[6] = new CHTabColModel("id_afloramentos", null, true, true, false, null);
    cols[7] = new CHTabColModel("afloramentos", "<html>Afloramentos<br> Rochosos</html>", true, true, true, null);
    cols[8] = new CHTabColModel("id_textura", null, true, true, false, null);
    cols[9] = new CHTabColModel("textura", "Textura", true,  true, true, null);
      cols[10] = new CHTabColModel("id_substrato", null, true, true, false, null);
      cols[11] = new CHTabColModel("substrato", "<html>Substrato<br>rochoso</html>", true, true, true,null);
      cols[12] = new CHTabColModel("id_pedregosidade", null, true,  true, false, null);
      cols[13] = new CHTabColModel("pedregosidade", "<html>Grau de<br>Pedregosidade<br>(%)</html>", true, true, true,null);
      cols[14] = new CHTabColModel("id_declive", null, true,  true, false, null);
      cols[15] = new CHTabColModel("declive", "<html>Classe de<br>Declive mais<br>Representativa<br>(%)</html>", true, true, true,null);
    cols[16] = new CHTabColModel("vegetacao", null, true, true, false, null);
    cols[17] = new CHTabColModel("tipo_vege", "<html>Tipo de<br>Vegetação</html>", true, true, true,null);
    cols[18] = new CHTabColModel("abundancia", null, true, true, false, null);
    cols[19] = new CHTabColModel("abundancia_d", "<html>Abundância de<br>Vegetação no<br>sub-bosque</html>", true, true, true,null);
    cols[20] = new CHTabColModel("altura_vege", "<html>Altura da<br>Vegetação (cm)</html>", true, true, true, CFLib.VLD_INT);
    
    // dados iniciais
    init_dados(14);
    init_handler(PAG.getJTable_localInter());

    PAG.getJTable_localInter().addKeyListener(new TableKeyListener(this));
    // Only the twelve columns with a header get an editor below; code columns such as 1, 4 and 6
    // get none.
    handler.width=PAG.getJScrollPane_localInter().getWidth();// posiçoes e tipos dos campos
    handler.set_col_comboF(0, 0.065, "C",CTabelas.N_Local,1, 100);
    // Each combo uses the same CTabelas table that on_update uses to turn the chosen description
    // into its code, so the two places must change together.
    handler.set_col_comboS(2, 0.12, null, CTabelas.Exposicao,1, 100);
    handler.set_col_text(3, 0.2, "L");
    handler.set_col_comboS(5, 0.12, null, CTabelas.Profundidade,1, 50);
    handler.set_col_comboS(7, 0.14, null, CTabelas.AflorRoc,1, 75);
    handler.set_col_comboS(9, 0.1, null, CTabelas.Textura,1, 50);
    handler.set_col_comboS(11, 0.2, null, CTabelas.Substrato,1, 150);
    handler.set_col_comboS(15, 0.16, null, CTabelas.Declive,1, 50);
    handler.set_col_comboS(13, 0.13, null, CTabelas.ElemsGross,1, 50);
    handler.set_col_comboS(17, 0.12, null, CTabelas.TipoVege,1, 50);
    handler.set_col_comboS(19, 0.13, null, CTabelas.AbunVege,1, 100);
    handler.set_col_text(20, 0.135, "R");

  }

  /**
   * The row delete, move and copy hooks only pass on the base class result.
   */
  boolean on_del_row() {
    if (!super.on_del_row()) return false;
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

  // lista de locais distintos a partir da tabela de prédios
  void _populate_n_local(SteppedComboBox cboFiltered, int row){
    // CBData.preds is scanned in order, and the first row for each distinct non-empty n_local goes
    // into a throwaway CTabela; for example, values 1, '', 2, 1 add rows 0 and 2, and the combo is
    // then filled with this cell's current value.
    String n_local = getColValue("n_local", row);
    CTabela N_local = new CTabela();
    Vector<String> locs = new Vector<String>();
    N_local.dCol = 0;
    N_local.cCol = 0;
    if (!CBData.preds.dados.isEmpty()){
      for (int i = 0; i < CBData.preds.dados.size(); i++) {
        if (!CBData.preds.getColValue("n_local", i).equalsIgnoreCase("") && !locs.contains(CBData.preds.getColValue("n_local", i))){
          N_local.data_table.add(CBData.preds.dados.elementAt(i));
          locs.add(CBData.preds.getColValue("n_local", i));
        }
      }
    }
    else {
      // With no predios rows the combo is built from an empty data table.
      N_local.data_table = new Vector();
    }
    N_local._populateComboBox(cboFiltered, n_local);
  }

	// detecta alteração
	void on_update(String colname, int nRow, String v){
		// The branches are independent: a matching column looks up the code for v and writes it to
		// the paired code column of the same row, and any other column only causes the repaint.
		if(colname.equals("exposicao_d")) {
			String exposicao = CTabelas.Exposicao.lookup(1, v, 0);
			setColValue("exposicao", nRow, exposicao);
		} 
		
		if(colname.equals("profundidade_d")) {
			String profundidade = CTabelas.Profundidade.lookup(1, v, 0);
			setColValue("profundidade", nRow, profundidade);
		} 
		
		if(colname.equals("afloramentos")) {
			String rochoso = CTabelas.AflorRoc.lookup(1, v, 0);
			setColValue("id_afloramentos", nRow, rochoso);
		} 

		if(colname.equals("textura")) {
			String textura = CTabelas.Textura.lookup(1, v, 0);
			setColValue("id_textura", nRow, textura);
		} 

		if(colname.equals("declive")) {
			String declive = CTabelas.Declive.lookup(1, v, 0);
			setColValue("id_declive", nRow, declive);
		} 

		if(colname.equals("pedregosidade")) {
			String elems = CTabelas.ElemsGross.lookup(1, v, 0);
			setColValue("id_pedregosidade", nRow, elems);
		} 

		if(colname.equals("tipo_vege")) {
			String vegetacao = CTabelas.TipoVege.lookup(1, v, 0);
			setColValue("vegetacao", nRow, vegetacao);
		} 

		if(colname.equals("abundancia_d")) {
			String abundancia = CTabelas.AbunVege.lookup(1, v, 0);
			setColValue("abundancia", nRow, abundancia);
		} 

		if(colname.equals("substrato")) {
			String substrato = CTabelas.Substrato.lookup(1, v, 0);
			setColValue("id_substrato", nRow, substrato);
		} 
		
		handler.j.repaint();  // forçar repaint
	}

  // Validar
  CHValid_Grp validar(CHValid_Grp err_list) {
    // forçar o fim da edição, guardar os valores, terminar edit
    handler.__garbage_stop_editing();

    if (err_list == null)
      err_list = new CHValid_Grp(this, "Caracterização dos Locais de Intervenção");

    // N_local repetido
    Vector<String> locs=new Vector<String>();
    // Only the first occurrence of a site number is recorded, so each later repeat is reported
    // with its 1-based line; for example, 1, 2, 1 gives 'Linha 3'. Blank values are never recorded
    // and never reported.
    for(int i=0;i<dados.size();i++) {
      if (locs.contains(getColValue("n_local", i))){
        err_list.add_msg(new CHValid_Msg("n_local", "Linha " + (i+1) + ": local repetido"));
      } else {
        if (!getColValue("n_local", i).equals("")) locs.add(getColValue("n_local", i));
      }
      // incompletos
      String mask = getMask(i);
	    // isIncompletAll checks the row against its mask, and each returned TabError becomes a
	    // message that keeps its row and column.
	    TabError[] e = isIncompletAll(i, mask);
  	  for (int ii=0; e!=null && ii<e.length; ii++){
    	  err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
	    }
    }
    return err_list;
  }

  // Validar campos de vegetação e tabela vazia
    CHValid_Grp validar2(CHValid_Grp err_list) {
    // forçar o fim da edição, guardar os valores, terminar edit
    handler.__garbage_stop_editing();

    if (err_list == null)
      err_list = new CHValid_Grp(this, "Caracterização dos Locais de Intervenção");

    // A row with vegetation code 03 must leave abundance and height empty. The test reads the
    // abundancia code column, but the error points at column 19 (abundancia_d) and column 20.
    for(int i=0;i<dados.size();i++) {
      // vegetacao preenchida
      if (!getColValue("vegetacao", i).equalsIgnoreCase("")){
        // se vegetacao = 03 , então abundancia tem de estar vazia
        if (getColValue("vegetacao", i).equalsIgnoreCase("03") && !getColValue("abundancia", i).equalsIgnoreCase("")){
          err_list.add_msg(new CHValid_Msg(new TabError(i, 19, ""), "Na Linha %L o campo Abundância não pode ser preenchido"));
        }
        // se vegetacao = 03 , então altura_vege tem de estar vazia
        if (getColValue("vegetacao", i).equalsIgnoreCase("03") && !getColValue("altura_vege", i).equalsIgnoreCase("")){
          err_list.add_msg(new CHValid_Msg(new TabError(i, 20, ""), "Na Linha %L o campo Altura da Vegetação não pode ser preenchido"));
        }
      }
    }
    // Não há dados
    if (this.isEmpty()){
      // An empty table is reported once, after the row checks.
      err_list.add_msg(new CHValid_Msg("CaracterizacaoPredios","A tabela está vazia"));
    }
    return err_list;
  }
  // máscara
	private String getMask(int nRow) {
  	// The mask has one character per column, 21 in all: 'R' at each headed column up to 17 and '-'
  	// at the code columns. The three appended characters cover abundancia, abundancia_d and
  	// altura_vege; for vegetation 03 they are all '-', matching validar2, which rejects values
  	// there.
  	StringBuffer mask = new StringBuffer("R-RR-R-R-R-R-R-R-R");
  	mask.append(getColValue("vegetacao",nRow).equals("03") ? "---" : "-RR");
		return(mask.toString());
	}
  
}
