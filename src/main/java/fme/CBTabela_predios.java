/*
 * Backs the table of rural properties (prédios) on the LocInv page, where each row belongs to a
 * numbered local and carries location codes, PROF data, check-box flags and a tipologia. The
 * constructor binds to the page and calls updateUI, which builds the column models, the grouped
 * header and the cell editors. Edits go through on_update, which turns chosen display texts into
 * codes and cascades concelho to freguesia, PROF and sub-região. It also keeps one tipologia per
 * local and renumbers idp inside each local; row moves, copies and deletes renumber too.
 * onUpdateConcelho and analisar push the dominant NUTS II, NUTS III and PROF by area into
 * CBData.Operacao, and the validar methods collect row errors into a CHValid_Grp.
 */
package fme;

import java.util.Vector;

class CBTabela_predios extends CBTabela
{
	/**
	 * Same page key the constructor passes to fmeFrame.Paginas.getPage.
	 */
	@Override public String getPagina() {
		return "LocInv";
	}
	/**
	 * Accumulator that pairs a grouping key with a summed area, used by onUpdateConcelho to total
	 * areas per NUTS or PROF value.
	 */
	class myType
	{
		String _nome = "";
		double _area = 0.0;
		/**
		 * The area text is parsed once here; later sums work on the double and only go back to
		 * text through getArea.
		 */
		public myType(String nome, String area)
		{
			_nome = nome;
			_area = _lib.to_double(area);
		}
		
		public String getName()
		{
			return _nome;
		}
		
		public String getArea()
		{
			return _lib.to_string(_area);
		}
		
		/**
		 * Adds the other entry's area to this one in place, round-tripping it through _lib text
		 * conversion, and returns the new total as text.
		 */
		public String add(myType m)
		{
			_area += _lib.to_double(m.getArea());
			return _lib.to_string(_area);
		}
		
		/**
		 * Two entries match only on an exact, case-sensitive key; the areas are ignored.
		 */
		boolean isEqual(myType m)
		{
			if(m.getName().equals(_nome))
				return true;
			return false;
		}
		/**
		 * Strictly greater, so equal areas do not count as bigger.
		 */
		boolean biggerThan(myType t)
		{
			if(_area > _lib.to_double(t.getArea()))
				return true;
			return false;
		}
	}
	/**
	 * The LocInv page, or null when it is not registered; updateUI and several handlers
	 * dereference it.
	 */
	Frame_LocInv PAG=null;

	boolean temzif=false;
	/**
	 * Builds nothing when the page is missing: the early return leaves started false, which makes
	 * updateUI return at once.
	 */
	CBTabela_predios()
	{
		tag="Predios";

		PAG= (Frame_LocInv)fmeFrame.Paginas.getPage("LocInv");
		if(PAG==null)
			return;
		
		PAG.getJTable_predios().setName("predios_Tabela");
		PAG.getJScrollPane_preds().setName("predios_ScrollPane");
		
		// started must be set before updateUI, because updateUI returns immediately while it is
		// false.
		started=true;

		PAG.getJTable_predios().addKeyListener(new TableKeyListener(this));
		updateUI(false);
		init_dados(14);
	}
	/**
	 * Fills the freguesia editor with only the freguesias of this row's concelho by filtering
	 * FreguesiasF1 on its column 2. A blank concelho clears the combo instead, and the row's
	 * current freguesia_d is passed along to the populate call.
	 */
	void _filter_populate_freguesias(SteppedComboBox cboFiltered,int row)
	{
		String freguesia = getColValue("freguesia_d",row);
		String concelho = getColValue("concelho",row);
		if (concelho.length()==0)
			CTabelas.FreguesiasF1.clear_combo();
		else
			CTabelas.FreguesiasF1.set_filter(2,concelho);
		CTabelas.FreguesiasF1._populateComboBox(cboFiltered,freguesia);
	}
	
	/**
	 * Looks up the row's id_prof in CTabelas.PROF and filters SubRegiaoF1 on column 2 with the
	 * result. A blank result clears the combo; the row's current subreg_prof is passed to the
	 * populate call.
	 */
	void _filter_populate_subregiao(SteppedComboBox cboFiltered,int row)
	{
		String prof = getColValue("id_prof",row);
		String subcod = CTabelas.PROF.lookup(2,prof,2);
		String subReg = getColValue("subreg_prof",row);
		if (subcod.length()==0)
			CTabelas.SubRegiaoF1.clear_combo();
		else
			CTabelas.SubRegiaoF1.set_filter(2, subcod);
		CTabelas.SubRegiaoF1._populateComboBox(cboFiltered,subReg);
	}
	/**
	 * Returns the tipologia code of the first row with this local whose tipologia text is filled
	 * in, or an empty string if there is none.
	 */
	String getTipologiaFromLocal(String l)
	{
		String v=new String("");
		for(int i=0;i<dados.size();i++)
		{
			if(getColValue("n_local",i).equals(l)  && !getColValue("tipo_invest_d",i).equals(""))
				return (getColValue("tipo_invest",i));
		}
		return v;
	}
	/**
	 * Same scan as getTipologiaFromLocal, but returns the display text instead of the code.
	 */
	String getTipologiaDFromLocal(String l)
	{
		String v=new String("");
		for(int i=0;i<dados.size();i++)
		{
			if(getColValue("n_local",i).equals(l)  && !getColValue("tipo_invest_d",i).equals(""))
				return (getColValue("tipo_invest_d",i));
		}
		return v;
	}
	//Inicializar a tabela dos predios
	void updateUI(boolean _zif)
	{
		if(!started)
			return;
		temzif=_zif;
		// Twenty-seven column models are created. Pairs such as concelho/concelho_d,
		// freguesia/freguesia_d and tipo_invest/tipo_invest_d hold a code next to its display
		// text, and on_update keeps each pair in step.
		cols=new CHTabColModel[27];
		cols[0]=new CHTabColModel("n_local","<html>Local</html>",true,true,true,CFLib.VLD_INT);//N de Local
		cols[1]=new CHTabColModel("nparcelario","Nº P3 PINV",true,true,true,null);
		cols[2]=new CHTabColModel("tipo_invest",null,true,true,false,null);
		cols[3]=new CHTabColModel("tipo_invest_d","Tipologia",true,true,true,null);//Editor SteppedCombo
		cols[4]=new CHTabColModel("idp","<html>Id_P</html>",true,false,false,CFLib.VLD_INT);//idp do predio juntamente com o numero de local
		cols[5]=new CHTabColModel("num","N.º",false,false,false,CFLib.VLD_INT);//Numero do predio
		cols[6]=new CHTabColModel("concelho",null,true,true,false,null);//(Concelho)
		cols[7]=new CHTabColModel("concelho_d","Concelho",true,true,true,null);//(Concelho)
		cols[8]=new CHTabColModel("freguesia",null,true,true,false,null);//(Freguesia)
		cols[9]=new CHTabColModel("freguesia_d","Freguesia",true,true,true,null);//(STComboBoxResolverEditor)(Freguesia filtrada pelos concelhos anteriores)
		cols[10]=new CHTabColModel("areainterv","Área (ha)",true,true,true,CFLib.VLD_VALOR_S);//Área em ha
		cols[11]=new CHTabColModel("id_prof",null,true,true,false,null);//ID_PROF
		cols[12]=new CHTabColModel("prof","PROF",true,false,true,null);//(SteppedCombo) (PROF)
		cols[13]=new CHTabColModel("id_subreg_prof",null,true,true,false,null);//ID_SUBREG_PROF
		cols[14]=new CHTabColModel("subreg_prof","<html>Sub - Região<br>hómogenea</html>",true,true,true,null);//(STComboBoxResolverEditor)(Sub-Regiao homogenea filtrada pela PROF seleccionada)
		cols[15]=new CHTabColModel("reg_flor","<html>Regime<br>Florestal</html>",true,true,true,null);//(CheckBox)(Regime)
		cols[15].is_check=true;
		cols[16]=new CHTabColModel("zona_des","<html>Zona com elevada<br>susceptibilidade<br>à desertificação</html>",true,true,false,null);//(CheckBox)(Susceptibilidade à desertificação)
		cols[16].is_check=true;
		cols[17]=new CHTabColModel("zed","<html>ZED</html>",true,true,true,null);//(CheckBox)(ZED)
		cols[17].is_check=true;
		cols[18]=new CHTabColModel("ren","Ren",true,true,true,null);//(CheckBox)(REN)
		cols[18].is_check=true;
		cols[19]=new CHTabColModel("area_proteg","<html>RNAP</html>",true,true,true,null);//(CHECKBOX)(ÁREA PROTEGIDA)
		cols[19].is_check=true;
		cols[20]=new CHTabColModel("zec","<html>Zona especial<br>de conservação</html>",true,true,true,null);//(CHECKBOX)(Zona especial de conservacao)
		cols[20].is_check=true;
		cols[21]=new CHTabColModel("zpe","<html>Zona de<br>protecção<br>especial</html>",true,true,true,null);//(CHECKBOX)(Zona de proteccao especial)
		cols[21].is_check=true;
		cols[22]=new CHTabColModel("pres_selva","<html>Presença de<br>fauna selvagem</html>",true,true,true,null);//(CHECKBOX)(PRESENCA DE FAUNA SELVAGEM)
		cols[22].is_check=true;
		cols[23]=new CHTabColModel("ran","<html>RAN</html>",true,true,true,null);//(CHECKBOX)(RAN)
		cols[23].is_check=true;
		cols[24]=new CHTabColModel("zif","<html>ZIF</html>",true,true,false,null);//(CHECKBOX)(ÁREA ZIF)
		cols[24].is_check=true;
		cols[25]=new CHTabColModel("geo",null,true,false,false,null);//cartografia (CBData.on_set_geo)
		cols[26]=new CHTabColModel("geo_dir",null,true,false,false,null);


		// Offset added to the header positions from 9 onward; at zero those positions follow
		// straight after position 8.
		int zona_susc_desert = 0;
		init_handler(PAG.getJTable_predios());
		handler.width=PAG.getJScrollPane_preds().getWidth();
		ui = new GroupableTableHeaderUI();
		ui.setH(5,PAG.getJTable_predios());
		// The sixteen header positions 0 to 15 line up with the sixteen column models whose last
		// boolean argument is true.
		ui.add_col( 0,0,1,5,"<html>Nº<br>Local</html>");
		ui.add_col( 1,0,1,5,"<html>Nº P3 PINV</html>");
		ui.add_col( 2,0,1,5,"<html>Tipologia</html>");
		// Position 3 holds a spanning group title on the top rows, while Concelho and Freguesia
		// sit below it at positions 3 and 4.
		ui.add_col( 3,0,2,2,"<html>Prédios rústicos objecto do investimento</html>");
		ui.add_col( 3,2,1,3,"<html>Concelho</html>");
		ui.add_col( 4,2,1,3,"<html>Freguesia</html>");
		ui.add_col( 5,0,1,5,"<html>Área<br>intervenção</html>");
		ui.add_col( 6,0,1,5,"<html>PROF</html>");
		ui.add_col( 7,0,1,5,"<html>Sub-Região<br>homogénia</html>");
		ui.add_col( 8,0,1,5,"<html>Regime<br>Florestal</html>");
		ui.add_col( 9+zona_susc_desert,0,1,5,"<html>Elev.<br>Suscep.<br>Desert.</html>");
		ui.add_col(10+zona_susc_desert,0,1,5,"<html>REN</html>");
		ui.add_col(11+zona_susc_desert,0,1,5,"<html>RNAP</html>");
		ui.add_col(12+zona_susc_desert,0,1,5,"<html>ZEC</html>");
		ui.add_col(13+zona_susc_desert,0,1,5,"<html>ZPE</html>");
		ui.add_col(14+zona_susc_desert,0,1,5,"<html>Presença de<br>fauna selvagem</html>");
		ui.add_col(15+zona_susc_desert,0,1,5,"<html>RAN</html>");

		PAG.getJTable_predios().getTableHeader().setUI(ui);
		
		// Unlike the header, the handler calls address model indexes 0 to 24 directly; the second
		// argument is the width share of each column.
		handler.set_col_text(0, 0.06, "C");//N de Local
		handler.set_col_text(1, 0.15, "C");//Nparcelario
		handler.set_col_comboF(3, 0.35, null, CTabelas.TipoFlor, 1, 350);//(Editor SteppedCombo)
		handler.set_col_text(4, 0.06, "C");//idp do predio juntamente com o numero de local
		handler.set_col_text(5, 0.06, "C");//Numero do predio
		handler.set_col_comboS(7, 0.2, null, CTabelas.Concelhos, 1, 150);//(Concelho)
		handler.set_col_comboF(9, 0.2, null, CTabelas.Freguesias, 1, 150);//(STComboBoxResolverEditor)(Freguesia filtrada pelos concelhos anteriores)
		handler.set_col_text(10, 0.12, "C");//Área em ha
		handler.set_col_comboS(12, 0.2, null, CTabelas.PROF, 1, 100);//(SteppedCombo) (PROF)
		handler.set_col_comboF(14, 0.2, null, CTabelas.SubRegiao, 1, 200);//(STComboBoxResolverEditor)(Sub-Regiao homogenea filtrada pela PROF seleccionada)
		
		//CheckBoxes
		handler.set_col_check(15, 0.10);//(CheckBox)(Regime)
		handler.set_col_check(16, 0.060);//Susceptibilidade
		handler.set_col_check(17, 0.10);//ZED
		handler.set_col_check(18, 0.06);//REN
		handler.set_col_check(19, 0.10);//(CHECKBOX)(ÁREA PROTEGIDA)
		handler.set_col_check(20, 0.10);//(CHECKBOX)(Zona especial de conservacao)
		handler.set_col_check(21, 0.10);//(CHECKBOX)(Zona de proteccao especial)
		handler.set_col_check(22, 0.15);//(CHECKBOX)(PRESENCA DE FAUNA SELVAGEM)
		handler.set_col_check(23, 0.10);//(CHECKBOX)(RAN)
		handler.set_col_check(24, 0.10);//(CHECKBOX)(ZIF)
	}

	/**
	 * Blanks both the tipologia code and its text on every row whose code is in v.
	 */
	void clearTipologia(Vector<String> v) {
		for (int i = 0; i < dados.size(); i++) {
		if (exists(v,getColValue("tipo_invest",i))) {
			setColValue("tipo_invest",i,"");
			setColValue("tipo_invest_d",i,"");
			}
		}
		
	}
	//Actualiza os comboboxes tipo_investimento
		void _filter_populate_tipologia(SteppedComboBox cboFiltered,int row)
		{
			String tipologia_d=getColValue("tipo_invest_d",row);

			// The filtered tipologia list is only used when one of the twelve operations named in
			// this test is selected; otherwise the combo is cleared.
			if(!CBData.Operacao.getByName("controlo_processos_erosao").isEmpty() ||
					!CBData.Operacao.getByName("manutencao_paisagens").isEmpty() 
					||!CBData.Operacao.getByName("manutencao_montados").isEmpty()
					||!CBData.Operacao.getByName("manutencao_galerias").isEmpty()
					||!CBData.Operacao.getByName("manutencao_corredores").isEmpty()
					||!CBData.Operacao.getByName("controlo_nematodo_pinheiro").isEmpty() 
					|| !CBData.Operacao.getByName("recuperacao_montados_sobro").isEmpty()
					|| !CBData.Operacao.getByName("recuperacao_montados_azinho").isEmpty()
					|| !CBData.Operacao.getByName("recuperacao_montados_mistos").isEmpty()
					|| !CBData.Operacao.getByName("recuperacao_povoamentos_castanheiro").isEmpty()
					|| !CBData.Operacao.getByName("controlo_nao_indigenas").isEmpty()
					|| !CBData.Operacao.getByName("a2332").isEmpty())
				{
					//Cada operação seleccionada activa um dígito do filtro
					long filter=0;
					// Each selected operation adds a power of ten, so every operation owns one
					// decimal digit. Counting from the right, erosão is digit 1 and castanheiro
					// digit 10, areas_estabilidade_ecologica is digit 11, a2332 digit 12 and
					// noutras_areas digit 13.
					if(!CBData.Operacao.getByName("controlo_processos_erosao").isEmpty())
						filter+=1;
					if(!CBData.Operacao.getByName("manutencao_paisagens").isEmpty())
						filter+=10;
					if(!CBData.Operacao.getByName("manutencao_montados").isEmpty())
						filter+=100;				
					if(!CBData.Operacao.getByName("manutencao_galerias").isEmpty())
						filter+=1000;
					if(!CBData.Operacao.getByName("manutencao_corredores").isEmpty())
						filter+=10000;
					
					if(!CBData.Operacao.getByName("controlo_nematodo_pinheiro").isEmpty())
						filter+=100000;
					if(!CBData.Operacao.getByName("recuperacao_montados_sobro").isEmpty())
						filter+=1000000;
					if(!CBData.Operacao.getByName("recuperacao_montados_azinho").isEmpty())
						filter+=10000000;
					if(!CBData.Operacao.getByName("recuperacao_montados_mistos").isEmpty())
						filter+=100000000;
					if(!CBData.Operacao.getByName("recuperacao_povoamentos_castanheiro").isEmpty())
						filter+=1000000000;
					
					System.out.println(CBData.Operacao.getByName("areas_estabilidade_ecologica").v);
					if(!CBData.Operacao.getByName("areas_estabilidade_ecologica").isEmpty())
						filter+=10000000000l;
					
					System.out.println(CBData.Operacao.getByName("noutras_areas").v);
					if(!CBData.Operacao.getByName("noutras_areas").isEmpty())
						filter+=1000000000000l;
					
					if(!CBData.Operacao.getByName("a2332").isEmpty())
						filter+=100000000000l;
					
					
					// Left-pads the number to 13 characters. For example, erosão plus a2332 gives
					// 100000000001, which becomes "0100000000001" before it is handed to
					// TipoFlorF1 with column 3.
					StringBuilder sb=new StringBuilder();
					sb.append(filter);
					
					while(sb.length()<13)
						sb.insert(0,"0");
					System.out.println(sb.toString());
					CTabelas.TipoFlorF1.set_filterProd(3, sb.toString());
				}
				else
				{
						CTabelas.TipoFlorF1.clear_combo();
				}
					
			// Runs in both branches, passing the row's current tipologia text to the populate
			// call.
			CTabelas.TipoFlorF1._populateComboBox(cboFiltered, tipologia_d);
		}

		
		/**
		 * Linear search by string equality, stopping at the first match.
		 */
		private boolean exists(Vector<String> v, String s)
		{
			for (String str:v)
			{
				if(str.equals(s))
					return true;
			}
			return false;
		}

		/**
		 * The shared geo handling in CBData runs first, and only then is the page asked to enable
		 * its control.
		 */
		void on_set_geo()
		{
			CBData.on_set_geo(this);
			PAG.enable_PromLocal2();
		}

		/**
		 * Renumbering and PROF recomputation run only when the base delete reports success; a
		 * refused delete leaves idp and the PROF field as they were.
		 */
		@Override
		boolean on_del_row()
		{
			if(!super.on_del_row())
				return false;
			numerarPredio();
		
			analisar();
			
			return true;
		}
		/**
		 * A move or copy changes the order or number of rows per local, so idp has to be
		 * recounted.
		 */
		@Override
		boolean on_up_row()
		{
			if(!super.on_up_row())
				return false;
			numerarPredio();
			return true;
		}
		@Override
		boolean on_copy_row()
		{
			if(!super.on_copy_row())
				return false;
			numerarPredio();
			return true;
		}
		/**
		 * Renumbers column nCol as 1, 2, 3… over the non-empty rows only, while empty rows get a
		 * blank. For example, rows filled, empty, filled become "1", "", "2". The old and new
		 * values are kept in parallel arrays for the key update.
		 */
		@Override
		void numerar(int nCol)
		{
			String[] velho=new String[dados.size()];
			String[] novo= new String[dados.size()];
			int n=0;
			for(int i=0;i<dados.size();i++)
			{
				velho[i]= dados.elementAt(i)[nCol];
				novo[i] = isRowEmpty(i)?"":Integer.toString(++n);
				dados.elementAt(i)[nCol]=novo[i];
			}
			//A tabela em memória tem de ser actualizada antes de actualizar as chaves
			CTabelas.EstabFlor.refresh();
			// Uses the old and new arrays to remap the n_local references held by
			// CBData.Intervencoes, so the Intervencoes page keeps pointing at the same locals
			// after renumbering.
			update_key(CBData.Intervencoes, CBData.Intervencoes.cboEstabs, CTabelas.EstabFlor, 0,"n_local",velho,novo);
			
		}
		/**
		 * Reacts to a change in one cell by keying on the column name. Several branches call
		 * on_update again with a derived column, so one edit can cascade through concelho, id_prof
		 * and PROF.
		 */
		@Override
		void on_update(String colname, int nRow,String v)
		{
			//Actualizar o concelho no segundo combobox
			if (colname.equals("concelho_d"))
			{
				// Turns the chosen concelho text into its code. Only a real change clears the
				// freguesia pair, because the old freguesia would belong to another concelho.
				String concelho=CTabelas.Concelhos.lookup(1, v, 0);
				if (!concelho.equals(getColValue("concelho",nRow)))
				{
					setColValue("concelho",nRow, concelho);
					setColValue("freguesia_d",nRow, "");
					
					setColValue("freguesia",nRow, "");
					// Re-enters with the new code so that id_prof, PROF and the dominant-area
					// totals follow the concelho.
					on_update("concelho", nRow, concelho);
				}
			}
			if (colname.equals("concelho"))
			{
				// The concelho row in CTabelas.Concelhos carries the id_prof in its column 6, and
				// re-entering with id_prof fills in the PROF text.
				String id_prof = CTabelas.Concelhos.lookup(0, v, 6);
				setColValue("id_prof",nRow, id_prof);
				on_update("id_prof",nRow,id_prof);
			}
			if ( colname.equals("id_prof"))
			{
				// prof_d holds the PROF text from before the update. The sub-região is cleared
				// when the PROF is blank or has changed, since a sub-região belongs to one PROF.
				String prof = CTabelas.PROF.lookup(2,v,1);
				String prof_d = getColValue("prof",nRow);
				setColValue("prof",nRow, prof);
				if (prof.equals("") || !prof_d.equals(getColValue("prof",nRow)))
					setColValue("subreg_prof",nRow, "");
			}

			if ( colname.equals("freguesia_d"))
			{
				
				// While CBData.reading_xml is set, the freguesia code is left as it was read and
				// not re-derived from the text.
				if(!CBData.reading_xml)
				{
					String freguesia = CTabelas.FreguesiasF1.lookup(1,v,0);
					setColValue("freguesia",nRow, freguesia);
				}
			}
			
			if ( colname.equals("tipo_d"))
			{
					String tipo = CTabelas.Tipo2.lookup(1,v,0);
					setColValue("tipo",nRow, tipo);
			}
			// The reverse direction: a code sets the text, using the full Freguesias table rather
			// than the filtered one.
			if ( colname.equals("freguesia"))
			{
				String freguesia_d = CTabelas.Freguesias.lookup(0,v,1);
				setColValue("freguesia_d",nRow, freguesia_d);
			}
			
			if ( colname.equals("f_explora_d"))
			{
					String f_explora = CTabelas.Fexploracao.lookup(1,v,0);
					setColValue("f_explora",nRow, f_explora);
			}
			
			// Stores the code of the chosen sub-região text in id_subreg_prof.
			if ( colname.equals("subreg_prof"))
			{
				String subreg = CTabelas.SubRegiao.lookup(1,v,0);
				setColValue("id_subreg_prof",nRow, subreg);
			}
			// Area or PROF changes can shift which NUTS and PROF hold the largest area, so the
			// totals are redone.
			if(colname.equals("areainterv")||colname.equals("id_prof"))
			{
				onUpdateConcelho();
			}
			if(!(colname.equals("zec")) || getColValue("zpe",nRow).isEmpty())
			{
			}
			if(colname.equals("zpe"))
			{
			}
			
			if(colname.equalsIgnoreCase("n_local"))
			{
			// A row joining an existing local copies that local's tipologia from the first other
			// row found, keeping one tipologia per local.
			if(!v.equals(""))
				{
					for(int i=0;i<dados.size();i++)
					{
						if(getColValue("n_local",i).equals(v) && nRow!=i)
						{
							setColValue("tipo_invest_d", nRow, getColValue("tipo_invest_d",i));
							setColValue("tipo_invest", nRow, getColValue("tipo_invest",i));
							break;
						}
					}
				}
				else
				{
					// A row with no local gets no idp.
					setColValue("idp", nRow, "");
				}
			
			
				// idp is a counter inside each local, so any local change needs a full recount.
				numerarPredio();
		}
			
			
		if(colname.equals("tipo_invest_d"))
		{
				// Resolves the tipologia code, then writes the code and text to every row of the
				// same non-blank local. A row with a blank local only updates itself.
				String tipologia=CTabelas.TipoFlor.lookup(1, v, 0);
				setColValue("tipo_invest", nRow, tipologia);
				analisarTipo();
				//Actualizar o codigo e designacao da tipologia nas linhas do mesmo local
				String loc = getColValue("n_local",nRow);
				for(int i=0;i<dados.size();i++)
				{
					if(getColValue("n_local",i).equals(loc) && !getColValue("n_local",i).equals(""))
					{
						setColValue("tipo_invest", i, tipologia);
						setColValue("tipo_invest_d", i, v);
					}
				}
			}
		
		if(colname.equals("area_proteg"))
		{
			boolean tester=false;
			for(int i=0;i<dados.size();i++)
			{
			if(!isRowEmpty(i) && getColValue("area_proteg", i).equals("1"))
				{
					tester = true;
				}	
			}
		}
		// Repaints once at the end, because the branches above may have changed cells in other
		// rows.
		handler.j.repaint();
	}
	
		//Determina, pela maior área de intervenção, a NUTS II, a NUTS III e o PROF dominantes
		void onUpdateConcelho()
		{
			//Somar a área de cada linha por NUTS II
			Vector<myType> drap=new Vector<myType>();
			int pos=-1;
			myType m=null;
			// First pass: rows are grouped by the NUTS II key in column 5 of the row's concelho,
			// and their areas are summed per group. Keys must match exactly.
			for(int i=0;i<dados.size();i++)
			{
				String d=CTabelas.Concelhos.lookup(0,getColValue("concelho",i),5);
				m=new myType(d ,getColValue("areainterv",i));
				if(drap.isEmpty())
					drap.add(m);
				else
				{
				pos=isIn(m,drap);

				if(pos!=-1)
					drap.elementAt(pos).add(m);
				else
					drap.add(m);
				}
			}
			if(drap.isEmpty())
				;
			else
			{
				// Scanning with a strict comparison means the first group in row order wins a tie.
				// For example, totals X=3.0, Y=1.5 and Z=3.0 pick X.
				myType big=drap.firstElement();
				for(myType t:drap)
				{
					if(t.biggerThan(big))
						big=t;
				}
				// Operacao is only written once it has started.
				if(CBData.Operacao.started)
					CBData.Operacao.getByName("nuts2").setStringValue(CTabelas.NUTS_II.getDesign(big.getName()));
			}
			Vector<myType> nuts=new Vector<myType>();
			pos=-1;
			m=null;
			for(int i=0;i<dados.size();i++)
			{
				// Second pass, the same as the first but keyed on column 2 of the concelho (NUTS
				// III).
				String d=CTabelas.Concelhos.lookup(0,getColValue("concelho",i),2);
				m=new myType(d ,getColValue("areainterv",i));
				if(nuts.isEmpty())
					nuts.add(m);
				else
				{
				pos=isIn(m,nuts);
				if(pos!=-1)
					nuts.elementAt(pos).add(m);
				else
					{
					nuts.add(m);
					}
				}
			}
			if(nuts.isEmpty())
				;
			else
			{
				myType big=nuts.firstElement();
				for(myType t:nuts)
				{
					if(t.biggerThan(big))
						big=t;
				}
				if(CBData.Operacao.started)
					CBData.Operacao.getByName("nuts3").setStringValue(CTabelas.NUTS_III.getDesign(big.getName()));
			}
			Vector<myType> prof=new Vector<myType>();
			pos=-1;
			m=null;
			for(int i=0;i<dados.size();i++)
			{
				// Third pass, keyed on the PROF text itself, and its winner is written as plain
				// text rather than through a design lookup.
				String d=getColValue("prof",i);
				m=new myType(d ,getColValue("areainterv",i));
				if(prof.isEmpty())
					prof.add(m);
				else
				{
					pos=isIn(m,prof);
					if(pos!=-1)
						prof.elementAt(pos).add(m);
					else
						{
							prof.add(m);
						}
				}
			}
			if(prof.isEmpty())
				;
			else
			{
				myType big=prof.firstElement();
				for(myType t:prof)
				{
					if(t.biggerThan(big))
						big=t;
				}
				if(CBData.Operacao.started)
					CBData.Operacao.getByName("prof").setStringValue(big.getName());
			}
		}
		//Devolve a posição de t em v, ou -1 se não existir
		int isIn(myType t,Vector<myType> v)
		{
			// Returns the index of the first entry with the same key.
			int count=0;
			for(myType type:v)
			{
				if(t.isEqual(type))
					return count;
				count++;
			}
			return -1;	
		}
		/**
		 * Sets idp to the row's position inside its local in table order. For example, locals 2,
		 * 1, 2 get idp 1, 1, 2. Rows whose n_local converts to 0 or less keep their idp.
		 */
		private void numerarPredio()
		{
			/*Numerar os predios dentro de cada local*/
			int []loc= new int[(int)getMax("n_local")];
			int local=0;
			for(int i=0;i<dados.size();i++)
			{
				local=(int)_lib.to_double(getColValue("n_local",i));
				if(local>0)
					setColValue("idp",i,_lib.to_string(++loc[local-1]));
			}
		}
		private void analisarTipo()
		{
			boolean isBeneficiacao=false;
			boolean isReconversao=false;
			boolean isInstalacao = false;
			String code;
			if(!isEmpty())
				for(int i=0;i<dados.size();i++)
				{
					if(isRowEmpty(i) || isColEmpty("tipo_invest_d"))
						continue;
					code = getColValue("tipo_invest",i);
					if(code.equals("03"))
						isBeneficiacao=true;
					else if(code.equals("01"))
						isReconversao=true;
					else if(code.equals("05"))
						isInstalacao=true;
				}
		}
		/**
		 * Writes to the Operacao page the PROF of the single row with the largest area. It only
		 * counts non-empty rows that have both an area and an id_prof, and the first row wins a
		 * tie because the comparison is strict.
		 */
		private void analisar()
		{
			double currMax=0;
	            //Determinar qual o PROF dominante
	            if(!isEmpty())
	                for(int i=0;i<dados.size();i++)
	                {
	                    if(isRowEmpty(i))
	                    	continue;
	                    if(getColValue("areainterv",i).length()==0 || getColValue("id_prof",i).length()==0)
	                    	continue;
	                    double area=_lib.to_double(getColValue("areainterv",i));
	                    if(area>currMax)
	                    {
	                        currMax=area;
	                        CBData.Operacao.PAG.getJTextField_Prof().setText(getColValue("prof", i));
	                    }
	                }
		        // When no counted row has a positive area, the field is cleared rather than left
		        // with an old value.
		        if(currMax==0)
		        	CBData.Operacao.PAG.getJTextField_Prof().setText("");
		}
		/**
		 * Checks, on rows that have a local, that the freguesia code agrees with the concelho. A
		 * text without a code is also reported.
		 */
		CHValid_Grp validarFreg(CHValid_Grp err_list)
		{
			handler.__garbage_stop_editing();			
			if(err_list==null)
				err_list=new CHValid_Grp(this,"Freguesia");
			if(isEmpty())
				err_list.add_msg(new CHValid_Msg("Freguesia","Lista vazia"));
			for(int i=0;i<dados.size();i++)
			{
					String conc        = getColValue("concelho",i);
					String freg        = getColValue("freguesia",i);
					String freg_d      = getColValue("freguesia_d",i);
					if(!getColValue("n_local",i).isEmpty()){
						if(!freg.equalsIgnoreCase("")){

						// A freguesia code must start with its concelho code, compared
						// case-insensitively. For example, a code beginning ABCD requires the
						// concelho ABCD.
						String freg1 = freg.substring(0,4);
						if(!freg1.equalsIgnoreCase(conc)){
								err_list.add_msg(new CHValid_Msg("error","Linha " + (i+1) + ": Freguesia não corresponde ao Concelho seleccionado." ));
						}
								
						}
						if(!freg_d.equals("") && freg.equals(""))
							err_list.add_msg(new CHValid_Msg("error","Linha " + (i+1) + ": Freguesia não corresponde ao Concelho seleccionado." ));
					}
				
			}
			return err_list;
		}
		/**
		 * Reports each selected operation whose tipologia code appears on no row.
		 */
		CHValid_Grp validar233(CHValid_Grp err_list) {
			
			if(err_list==null){
				err_list=new CHValid_Grp(this,"Subacções 2.3.3");
			}

			String val="";
	 
			Vector<String> v = new Vector<String>(); 
			if(!CBData.Operacao.getByName("controlo_processos_erosao").isEmpty()){
				v.add("01");
			}
			if(!CBData.Operacao.getByName("manutencao_paisagens").isEmpty()){
				v.add("02");
			}
			if(!CBData.Operacao.getByName("manutencao_montados").isEmpty()){
				v.add("03");
			}
			if(!CBData.Operacao.getByName("manutencao_galerias").isEmpty()){
				v.add("04");
			}
			if(!CBData.Operacao.getByName("manutencao_corredores").isEmpty()){
				v.add("05");
			}
			if(!CBData.Operacao.getByName("a2332").isEmpty()){
				v.add("12");
			}
			if(!CBData.Operacao.getByName("controlo_nematodo_pinheiro").isEmpty()){
				v.add("06");
			}
			if(!CBData.Operacao.getByName("recuperacao_montados_sobro").isEmpty()){
				v.add("07");
			}
			if(!CBData.Operacao.getByName("recuperacao_montados_azinho").isEmpty()){
				v.add("08");
			}
			if(!CBData.Operacao.getByName("recuperacao_montados_mistos").isEmpty()){
				v.add("09");
			}
			if(!CBData.Operacao.getByName("recuperacao_povoamentos_castanheiro").isEmpty()){
				v.add("10");
			}
			if(!CBData.Operacao.getByName("areas_estabilidade_ecologica").isEmpty()){
				v.add("11");
			}
			if(!CBData.Operacao.getByName("noutras_areas").isEmpty()){
				v.add("13");
			}
			
			// Removes every code already used by a row. For example, with erosão and manutenção de
			// paisagens selected, v starts as ["01","02"], and if a row has "01", only "02" is
			// left to report.
			for(int i = 0; i<dados.size();i++){
				
				if(!getColValue("tipo_invest", i).equals(""))
				if(v.contains(getColValue("tipo_invest", i)))
					v.removeElement(getColValue("tipo_invest", i));
			}

			// The TipoFlor text for each missing code is looked up through column 1, keyed by the
			// code in column 0.
			for(String s:v)
			{
				System.out.println("siiii: "+s);
				val=CTabelas.TipoFlor.lookup(0, s, 1);
				System.out.println("val: "+ val );
				err_list.add_msg(new CHValid_Msg("sub","Tipologia "+ val + " - não introduzida" ));
				
			}
			return err_list;
		}
		/**
		 * Gathers per-row errors: missing required cells, tipologia 01 with neither Regime
		 * Florestal nor ZED, and a malformed P3 PINV number. It then appends the missing-tipologia
		 * messages from validar233 to the same list.
		 */
		CHValid_Grp validar(CHValid_Grp err_list)
		{			
			handler.__garbage_stop_editing();
			if(err_list==null)
				err_list=new CHValid_Grp(this,"Localização dos Investimentos");
			if(isEmpty())
				err_list.add_msg(new CHValid_Msg("localInv","Lista vazia"));
			for(int i=0;i<dados.size();i++)
			{
				// The mask does not depend on the row, so every row is checked against the same
				// required cells.
				String mask=getMask(i);
			   
				TabError e[]=isIncompletAll(i,mask);
				for(int ii=0;e!= null && ii<e.length;ii++)
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));
				 // Tipologia 01 needs reg_flor or zed to be filled in; either one is enough.
				 if (getColValue("tipo_invest",i).equals("01") && getColValue("reg_flor", i).equals("") && getColValue("zed", i).equals(""))
					 	err_list.add_msg(new CHValid_Msg("incomplet","Linha "+(i+1)+" " + "incompleta: Regime Florestal ou susceptibilidade à desertificação - %o"));
				
				// The whole value must be 13 digits starting with 9. For example, "9123456789012"
				// passes, while a 12-digit value or one starting with 8 fails.
				if(!isRowEmpty(i) && !getColValue("nparcelario", i).matches("9\\d{12}"))
					err_list.add_msg(new CHValid_Msg("nparcelario",'E',"Linha "+(i+1)+": Formato de N.º P3 PINV incorrecto, deve ter 13 dígitos e o primeiro deve ser 9"));
			}
			validar233(err_list);
			return err_list;
			
		}
		/**
		 * Each local from 1 to the highest n_local must have exactly one row with geo set to "1".
		 */
		CHValid_Grp validarGEO(CHValid_Grp err_list)
		{
			handler.__garbage_stop_editing();
			if(err_list==null)
				err_list=new CHValid_Grp(this,"GEO");
			// Counters indexed by local minus one. A local number that no row uses still gets a
			// counter at zero and is reported as missing.
			int[]locs=new int[(int)_lib.round(getMax("n_local"))];
			for(int i=0;i<dados.size();i++)
			{
				if(!getColValue("n_local",i).equals(""))
				{
					int local=(int)_lib.round(_lib.to_double(getColValue("n_local",i)));
					if(getColValue("geo",i).equals("1"))
						locs[local-1]++;
				}
			}
			// Zero GEO rows and more than one GEO row give separate messages.
			for(int i=0;i<locs.length;i++)
			{
				if(locs[i]==0)
					err_list.add_msg(new CHValid_Msg("geo","Local "+(i+1)+" GEO - Preenchimento obrigatório"));
				else
					if(locs[i]>1)
						err_list.add_msg(new CHValid_Msg("geo","Local "+(i+1)+" não pode ter mais do que um GEO"));
				
			}
			return err_list;
		}
		/**
		 * Checks that local numbers appear in table order with no gaps: each new non-blank value
		 * must be the previous one plus one, and it stops at the first break.
		 */
		CHValid_Grp validar4(CHValid_Grp err_list)
		{		
			handler.__garbage_stop_editing();
			if(err_list==null)
				err_list=new CHValid_Grp(this,"Caracterização da Localização dos Investimentos");
			
			String local="0";
			if(!dados.isEmpty())
				for(int i=0 ;i<dados.size();i++)
				{
				
					// Repeats of the current local are skipped. For example, 1, 1, 2, 3 passes,
					// but 1, 3 fails, and so does 1, 2, 1, because after 2 only 2 or 3 is
					// accepted.
					if(!getColValue("n_local",i).equalsIgnoreCase("") && !getColValue("n_local",i).equalsIgnoreCase(local))
					{
						// The comparison is made as text, against _lib.to_string of the next
						// number, so the cell has to be written in that same format to match.
						if(getColValue("n_local",i).equalsIgnoreCase(_lib.to_string(_lib.to_double(local)+1)))
							local=_lib.to_string(_lib.to_double(local)+1);
						else
						{
							// Reports on column 0 of the offending row and returns at once, so
							// only the first break is listed.
							err_list.add_msg(new CHValid_Msg( new TabError(i, 0,""),"Local - Não se encontra coerente a numeração"));
							return err_list;
						}
					}
				}
				
		
			return err_list;
		}
		/**
		 * Fixed required-cell mask of 30 characters. Its 'R' marks fall at positions 0, 3, 7, 9,
		 * 10 and 14, the same indexes as the models n_local, tipo_invest_d, concelho_d,
		 * freguesia_d, areainterv and subreg_prof.
		 */
		private String getMask(int nRow)
		{
			
			StringBuffer mask=new StringBuffer("R--R---R-RR---R------");

			mask.append("-");//nivel
			mask.append("--------");
			return mask.toString();
		}
}
