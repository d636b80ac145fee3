package fme;

import java.util.Vector;

/**
 * Land preparation operations per location on page LocInter2. Most coded columns pair a hidden id
 * with a visible description.
 */
class CBTabela_preparacao extends CBTabela {
	@Override
	public String getPagina() {return "LocInter2";}
	Frame_LocInter2 PAG = null;
	CBTabela_preparacao() {
		tag = "PreparacaoTerreno"; //String do primeiro elemento do bloco
		PAG = (Frame_LocInter2)fme.fmeFrame.Paginas.getPage("LocInter2");
		// If the page is missing, the constructor returns before started is set and before cols is
		// built.
		if (PAG==null) return;
		PAG.getJTable_prep().setName("preparacao_Tabela");	//Cenas para os eventos de teclado
		PAG.getJScrollPane_prep().setName("preparacao_ScrollPane");
		started=true;

		//Criar e gerir a Handler da tabela
		cols = new CHTabColModel[19];

		// Two naming styles are used for the pairs: "x"/"x_d" (limpeza, subsolagem) and "id_x"/"x"
		// (ripagem, vala, lavoura, marcacao, destruicao). on_update must test the visible name of
		// each pair.
		cols[0]= new CHTabColModel("idx","idx",true,false,false,null);
		cols[1]= new CHTabColModel("n_local","<html>Nº<br>Local</html>",true,true,true,CFLib.VLD_INT);
		cols[2]= new CHTabColModel("limpeza",null,true,true,false,null);
		cols[3]= new CHTabColModel("limpeza_d","<html>Limpeza<br>de<br>Mato</html>",true,true,true,null);
		cols[4]= new CHTabColModel("mecanica",null,true,true,false,null);
		cols[5]= new CHTabColModel("mecanica_d","<html>% Mecânica<br>x<br>% Mista</html>",true,true,true,null);
		cols[6]= new CHTabColModel("id_ripagem",null,true,true,false,null);
		cols[7]= new CHTabColModel("ripagem","<html>Ripagem</html>",true,true,true,null);
		cols[8]= new CHTabColModel("subsolagem",null,true,true,false,null);
		cols[9]= new CHTabColModel("subsolagem_d","<html>Subsolagem</html>",true,true,true,null);
		cols[10]= new CHTabColModel("id_vala",null,true,true,false,null);
		cols[11]= new CHTabColModel("vala","<html>Vala e Cômoro</html>",true,true,true,null);
		cols[12]= new CHTabColModel("id_lavoura",null,true,true,false,null);
		cols[13]= new CHTabColModel("lavoura","<html>Lavoura</html>",true,true,true,null);
		cols[14]= new CHTabColModel("id_marcacao",null,true,true,false,null);
		cols[15]= new CHTabColModel("marcacao","<html>Marcação e<br>piquetagem</html>",true,true,true,null);
		cols[16]= new CHTabColModel("id_destruicao",null,true,true,false,null);
		cols[17]= new CHTabColModel("destruicao","<html>Destruição<br>cepos eucaliptos</html>",true,true,true,null);
		cols[18]= new CHTabColModel("data","<html>Data de<br>realização<br>(A-M)</html>",true,true,true,CFLib.VLD_ANO_MES);
                
		init_dados(14);
		init_handler(PAG.getJTable_prep());
		PAG.getJTable_prep().addKeyListener(new TableKeyListener(this)); //Eventos do teclado directamente na tabela	

		//Fixar tamanhos
		handler.width = PAG.getJScrollPane_prep().getWidth();	//Para não ficar demasiado estreita
                handler.set_col_comboF(1,0.065,"C",CTabelas.N_Local2,1,100);
		handler.set_col_comboS(3,0.17,null,CTabelas.limpeza,1,150);				//S - dados da combo vêm do static ComboTables CTabelas 
		// mecanica_d is free text. validar2 checks its shape.
		handler.set_col_text(5, 0.12, "C");//Text
		handler.set_col_comboS(7,0.17,null,CTabelas.ripagem,1,120);
		handler.set_col_comboS(9,0.10,null,CTabelas.subsolagem,1,65);
		handler.set_col_comboS(11,0.170,null,CTabelas.vala,1,120);
		handler.set_col_comboS(13,0.10,null,CTabelas.lavoura,1,65);
		handler.set_col_comboS(15,0.10,null,CTabelas.marcacao,1,65);
		handler.set_col_comboS(17,0.170,null,CTabelas.destruicao,1,120);
}	
	
	//Para repovoar a combo dos n_locais
	void _populate_n_local2(SteppedComboBox cboFiltered, int row) {
		//Reproduz o _populate da tabela N_Local1
		String n_local = this.getColValue("n_local", row);
		CTabela N_local=new CTabela(); Vector<String> locs = new Vector<String>();
		N_local.dCol=0; 
		N_local.cCol=0;
		// Unlike op_comp, the source here is CBData.preds. Blank n_local is dropped and only the
		// first of each repeated one is kept.
		if (!CBData.preds.dados.isEmpty()) {
			for (int i=0; i<CBData.preds.dados.size(); i++) {
				if (!CBData.preds.getColValue("n_local",i).equalsIgnoreCase("") && !locs.contains(CBData.preds.getColValue("n_local", i))){
				N_local.data_table.add( CBData.preds.dados.elementAt(i) ); //Para ter o desc e code
				locs.add(CBData.preds.getColValue("n_local", i));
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
		if (colname.equals("limpeza_d")) {
			String limpeza = CTabelas.limpeza.lookup(1,v,0);//da descrição vai buscar o id
			setColValue("limpeza",nRow, limpeza); 
		}	
		if (colname.equals("ripagem")) {
			String ripagem = CTabelas.ripagem.lookup(1,v,0);//da descrição vai buscar o id
			setColValue("id_ripagem",nRow, ripagem); 
		}	
		if (colname.equals("subsolagem_d")) {
			String subsolagem = CTabelas.subsolagem.lookup(1,v,0);//da descrição vai buscar o id
			setColValue("subsolagem",nRow, subsolagem); 
		}	
		if (colname.equals("vala")) {
			String vala = CTabelas.vala.lookup(1,v,0);//da descrição vai buscar o id
			setColValue("id_vala",nRow, vala); 
		}	
		if (colname.equals("lavoura")) {
			String lavoura = CTabelas.lavoura.lookup(1,v,0);//da descrição vai buscar o id
			setColValue("id_lavoura",nRow,lavoura); 
		}
		if (colname.equals("marcacao")) {
			String marcacao = CTabelas.marcacao.lookup(1,v,0);//da descrição vai buscar o id
			setColValue("id_marcacao",nRow,marcacao); 
		}	
		if (colname.equals("destruicao")) {
			String destruicao = CTabelas.destruicao.lookup(1,v,0);//da descrição vai buscar o id
			setColValue("id_destruicao",nRow,destruicao); 
		}
		
                if(!CBData.reading_xml) {
	                CBData.Intervencoes.preenche();	
                }
		handler.j.repaint();
	}
	/**
	 * Validar _preparacao - linhas incompletas, locais repetidos e formato de % Mecânica x % Mista
	 */
	CHValid_Grp validar2(CHValid_Grp err_list) {
                System.out.println("F1");
		handler.__garbage_stop_editing();
                if (err_list==null) err_list = new CHValid_Grp(this, "Caracterização dos Investimentos - Preparação Terreno");
		// The mask marks n_local and data with R.
		for (int i=0; i<dados.size(); i++) {
			String mask = getMask(i);
			TabError[] e = isIncompletAll(i,mask);
			for (int ii=0; e!=null && ii<e.length; ii++) 
				err_list.add_msg( new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));
		}
                
                
		//Verificar se a linha está em branco (não deve acontecer)- validado por outra validação
                //Verificar se há linhas repetidas- esta parte é a única que requer percorrer a tabela toda - para verificar locais repetidos
		for (int i=0; i<dados.size(); i++) {
            if (!this.getColValue("n_local", i).equalsIgnoreCase("")) { //Se não estiver inacabada e estiver em branco o outro validador acusa
                for (int j=i+1; j<dados.size(); j++) {
                    if (this.getColValue("n_local", j).equalsIgnoreCase(this.getColValue("n_local",i))){
                    	err_list.add_msg(new CHValid_Msg(new TabError(i,1,""),"Na Linha %L encontra-se um local repetido"));
                    	break;
                    }
                }    
            }
			// The % Mecânica x % Mista value is required only on non-empty rows whose cleaning
			// description contains "Mecânica x Mista".
			if (!isRowEmpty(i)){
				if (this.getColValue("limpeza_d", i).contains("Mecânica x Mista")){
					if(this.getColValue("mecanica_d", i).equalsIgnoreCase("")){
						err_list.add_msg(new CHValid_Msg(new TabError(i,5,""),"Linha %L % Mecânica x " + " % Mista - %o"));
					}else{
						// Only the shape is checked, with digit counts 2/2, 1/2, 2/1, 1/3 or 3/1.
						// "30% x 70%" and "0% x 100%" pass. "30%x70%" fails for lack of spaces.
						// The two numbers are not compared.
						if(!this.getColValue("mecanica_d", i).matches("\\d{2}% x \\d{2}%")&& !this.getColValue("mecanica_d", i).matches("\\d{1}% x \\d{2}%") && !this.getColValue("mecanica_d", i).matches("\\d{2}% x \\d{1}%") && !this.getColValue("mecanica_d", i).matches("\\d{1}% x \\d{3}%") && !this.getColValue("mecanica_d", i).matches("\\d{3}% x \\d{1}%")){
							err_list.add_msg(new CHValid_Msg(new TabError(i,5,""),"Na Linha %L Mecânica - Formato incorrecto (formato exemplo 30% x 70%)"));
						}
					}
				}
			}
		}
		
		// These are the visible operation columns. mecanica_d and data do not count toward "at
		// least one".
		String fields[] = {"limpeza_d","ripagem","subsolagem_d","vala","lavoura","marcacao","destruicao"};
		for(int k = 0; k != this.dados.size();k++) {
			if(isRowEmpty(k)) {
				continue;
			}
			if(!atLeastOneFilled(fields,k)) {
				// k+1 gives the 1-based row number used in the message.
				err_list.add_msg(new CHValid_Msg("limpeza_d",'E',"Linha "+(k+1)+" incompleta: tem de preencher pelo menos uma operação de preparação de terreno"));
			}
		}
				
                
		return err_list;
	}
	
	
	/**
	 * Verifies if at least one field of fields array is filled on line on this table.
	 */
	public boolean atLeastOneFilled(String[] fields, int line) {
		// Any non-empty text counts as filled, including spaces.
		for(int j = 0; j != fields.length; j++) {
			if(!this.getColValue(fields[j], line).isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 19 characters, one per column. R is at 1 (n_local) and 18 (data).
	 */
	private String getMask(int nRow) {
	return "-R----------------R";
	}
	
	
}
