package fme;

import java.util.Vector;

/**
 * Table of invasive woody species control per location on page LocInter2. Each coded column pairs
 * a hidden id column with a visible description column.
 */
class CBTabela_op_comp extends CBTabela {
	@Override
	public String getPagina() {return "LocInter2";}
	Frame_LocInter2 PAG = null;
	CBTabela_op_comp() {
		tag = "op_comp"; //String do primeiro elemento do bloco para esta não dar "Op_comp"
		PAG = (Frame_LocInter2)fme.fmeFrame.Paginas.getPage("LocInter2");
		// If the page is missing, the constructor stops here, so started stays false and cols is
		// never built.
		if (PAG==null) return;
		PAG.getJTable_op_comp().setName("op_comp");	//Cenas para os eventos de teclado
		started=true;

		//Criar e gerir a Handler da tabela
		cols = new CHTabColModel[8];

		// Columns with a null label hold the id. The following "_d" column holds the description
		// shown in the combo, and on_update keeps the id in step with it.
		cols[0]= new CHTabColModel("idx","idx",true,false,false,null);
		cols[1]= new CHTabColModel("n_local","Local",true,true,true,CFLib.VLD_INT);
		cols[2]= new CHTabColModel("controlo_especies",null,true,true,false,null);
		cols[3]= new CHTabColModel("controlo_especies_d","<html>Controlo de<br>espécies invasoras<br>lenhosas</html>",true,true,true,null);
		cols[4]= new CHTabColModel("n_plantas",null,true,true,false,null);
		cols[5]= new CHTabColModel("n_plantas_d","<html>N.º plantas<br>invasoras</html>",true,true,true,null);
		cols[6]= new CHTabColModel("alt_plantas",null,true,true,false,null);
		cols[7]= new CHTabColModel("alt_plantas_d","<html>Altura plantas<br>invasoras</html>",true,true,true,null);
		init_dados(12);
		init_handler(PAG.getJTable_op_comp());
		PAG.getJTable_op_comp().addKeyListener(new TableKeyListener(this)); //Eventos do teclado directamente na tabela	
		
		//Fixar tamanhos
		handler.width = PAG.getJScrollPane_op_comp().getWidth();	//Para não ficar demasiado estreita
		handler.set_col_comboF(1,0.1,null,CTabelas.N_Local1,1,60);
		handler.set_col_comboS(3,0.287,null,CTabelas.control_especies,1,100);	//S - dados da combo vêm do static ComboTables CTabelas 
		handler.set_col_comboS(5,0.287,null,CTabelas.n_plantas,1,85);
		handler.set_col_comboS(7,0.286,null,CTabelas.alt_plantas,1,80);
}	
	//Para repovoar a combo dos n_locais
	void _populate_n_local2(SteppedComboBox cboFiltered, int row) {
		//Reproduz o _populate da tabela N_Local1
		String n_local = this.getColValue("n_local", row);
		// The combo list comes from the CBData.LocalInv rows with a non-empty n_local. Only the
		// first row for each n_local is kept. The duplicate test through contains is
		// case-sensitive.
		CTabela N_local=new CTabela(); Vector<String> locs = new Vector<String>();
		// Code and description are both read from column 0 of the copied rows.
		N_local.dCol=0; 
		N_local.cCol=0;
		if (!CBData.LocalInv.dados.isEmpty()) {
		for (int i=0; i<CBData.LocalInv.dados.size(); i++) {		
			if (!CBData.LocalInv.getColValue("n_local", i).equalsIgnoreCase("") && !locs.contains(CBData.LocalInv.getColValue("n_local", i))){
				N_local.data_table.add( CBData.LocalInv.dados.elementAt(i) ); //Para ter o desc e code
				locs.add(CBData.LocalInv.getColValue("n_local", i));
				}
		} 
		} else N_local.data_table = new Vector<String[]>();
		N_local._populateComboBox(cboFiltered,n_local);
	}	
	
	/**
	 * Re-numera a tabela
	 */
	@Override
	boolean on_del_row() {
		// Renumber only when the parent actually changed the rows.
		if (!super.on_del_row()) return false;
		numerar(0);
		return true;
	}
	
	@Override
	boolean on_up_row() {
		if (!super.on_up_row()) return false;
		numerar(0);
		return true;
	}
	
	@Override
	boolean on_copy_row() {	
		if (!super.on_copy_row()) return false;
                numerar(0);
		return true;
	}
	
	@Override
	void on_update(String colname, int nRow, String v) {
		if (colname.equals("controlo_especies_d")) {
			// Column 1 (description) is looked up to get column 0 (id).
			String s = CTabelas.control_especies.lookup(1,v,0);//da descrição vai buscar o id
			setColValue("controlo_especies",nRow, s); 
		}	
		if (colname.equals("n_plantas_d")) {
			String s = CTabelas.n_plantas.lookup(1,v,0);//da descrição vai buscar o id
			setColValue("n_plantas",nRow, s); 
		}
		if (colname.equals("alt_plantas_d")) {
			String s = CTabelas.alt_plantas.lookup(1,v,0);//da descrição vai buscar o id
			setColValue("alt_plantas",nRow, s); 
		}
		
		numerar(0);	//numera as linhas da tabela
                
                //Quando uma linha é alterada, o resumo é actualizado
                if(!CBData.reading_xml) {
	                CBData.Intervencoes.preenche();	
                }
		handler.j.repaint();
	}

	
	/**
	 * Validar _op_comp
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		// Any cell edit is ended before rows are read.
		handler.__garbage_stop_editing();
		if (err_list==null) err_list = new CHValid_Grp(this, "Controlo de espécies invasoras lenhosas não indígenas");
		for (int i=0; i<dados.size(); i++) {
			// The mask has one character per column (8). R sits on idx, n_local and the three
			// description columns.
			String mask = getMask(i);
			TabError[] e = isIncompletAll(i,mask);
			for (int ii=0; e!=null && ii<e.length; ii++) 
				err_list.add_msg( new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));
		}
		return err_list;
	}
	/**
	 * Validar _op_comp numa tabela com outras - Validar linhas repetidas
	 */
	CHValid_Grp validar2(CHValid_Grp err_list) {
		handler.__garbage_stop_editing();
		if (err_list==null) err_list = new CHValid_Grp(this, "Controlo de espécies invasoras lenhosas não indígenas");
		//Verificar se a linha está em branco (não deve acontecer)- validado por outra validação
                //Verificar se há linhas repetidas- esta parte é a única que requer percorrer a tabela toda - para verificar locais repetidos
		for (int i=0; i<dados.size(); i++) {
                        // Blank n_local is skipped here, because the incomplete-row check reports
                        // it.
                        if (!this.getColValue("n_local", i).equalsIgnoreCase("")) { //Se não estiver inacabada e estiver em branco o outro validador acusa
                            for (int j=i+1; j<dados.size(); j++) {
                                // Each row is reported once, at its first later match. With
                                // n_local 5 in rows 0, 1 and 2, messages go to rows 0 and 1.
                                // Column 1 is n_local.
                                if (this.getColValue("n_local", j).equalsIgnoreCase(this.getColValue("n_local",i))){
                                        err_list.add_msg(new CHValid_Msg(new TabError(i,1,""),"Na Linha %L encontra-se um local repetido"));
                                        break;
                                }
                            }    
                        }
                }
		return err_list;
	}

private String getMask(int nRow) {
	return "RR-R-R-R";
}
	
	
}
