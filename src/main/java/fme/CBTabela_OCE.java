/*
 * Keeps the grid of other eligible investments shown on the "Intervencoes2" page and stored under
 * the tag "OutrosInvestimentos". The constructor binds to the page's table, then updateUI builds
 * the 18 column models and editors; updateUI only works once PAG is set and started is true. Each
 * edit goes through on_update, which fills the hidden id columns from lookup tables, recomputes
 * totals in calcTotal, and calls CBData.calcInvestimentos and numerarMult so the aggregate figures
 * and row numbering stay in step. The _populate_ methods build combo contents from the location
 * rows in CBData.preds, and validar and validar2 collect row, format, date and location messages
 * into a CHValid_Grp.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

	class CBTabela_OCE extends CBTabela
	{
		
		@Override
		public String getPagina()
		{
			return "Intervencoes2";
		}
		
		/**
		 * Page frame that owns the table and scroll pane; stays null when the page lookup fails,
		 * and then the object is never started.
		 */
		Frame_Intervencoes2 PAG=null;
		/**
		 * Copied from the page on construction and again on every updateUI; it decides whether the
		 * VAT columns are visible and whether calcTotal applies VAT.
		 */
		boolean showIVA; 
		
		CBTabela_OCE()
		{
			tag="OutrosInvestimentos";

			// aggregate frame
			PAG=(Frame_Intervencoes2)fmeFrame.Paginas.getPage("Intervencoes2");
			// Returning here leaves started false, so updateUI does nothing and init_dados is
			// never called.
			if (PAG==null)	return;
			PAG.getJTable_OCE().setName("OCE_Tabela");
			PAG.getJScrollPane_OCE().setName("OCE_ScrollPane");
			showIVA=PAG.showIVA;
		    
			// Must be set before updateUI, which returns at once while started is false.
			started=true;

			// set columns
			updateUI();
				
			PAG.getJTable_OCE().addKeyListener(new TableKeyListener(this));
			init_dados(11);
		}
		
		/**
		 * Counts rows with a non-empty dossier; on_update blanks dossier on rows with no user
		 * input, so only rows the user actually filled are counted.
		 */
		public int numeroDossiers()
		{
			int numero = 0;
			for (int i = 0; i != dados.size(); i++)
			{
				if (!getColValue("dossier",i).isEmpty())
				{
					numero ++;
				}
			}
			
			return numero;
		}
		
		public void updateUI()
		{
		    if (!started) return;
			// Re-read so a change of the page's VAT setting is reflected in column visibility and
			// in the totals computed at the end.
			showIVA=PAG.showIVA;
	
		    //cols models
		    cols=new CHTabColModel[18];
		   
		    cols[0]=new CHTabColModel("dossier","<html>Nº no<br>Dossier</html>",true,false,true,null);
		    cols[1]=new CHTabColModel("n_local","<html>Nº<br>Local</html>",true,true,true,null);
		    cols[2]=new CHTabColModel("nparcelario","<html>Nº P3 PINV</html>",true,true,true,null);
		    cols[3]=new CHTabColModel("id_tipologia","Tipologia",true,false,false,null);
		    cols[4]=new CHTabColModel("tipologia","Tipologia",true,true,true,null);
		    cols[5]=new CHTabColModel("id_rubrica","Despesas_d",true,true,false,null);
		    cols[6]=new CHTabColModel("rubrica", "<html>Rubrica de<br>Investimento</html>",	true, true, true, null);
		    cols[7]=new CHTabColModel("design","<html>Designação<br>da Despesa</html>",true,true,true,null);
		    cols[8]=new CHTabColModel("unid_fis","Unidade Física",true,true,true,null);
		    cols[9]=new CHTabColModel("quantid","Quantificação",true,true,true,CFLib.VLD_VALOR);
		    cols[10]=new CHTabColModel("valor_uni","Valor Unitário",true,true,true,CFLib.VLD_VALOR_0);
		    cols[11]=new CHTabColModel("total_sem_iva","Total S/IVA",true,false,true,CFLib.VLD_VALOR);
		    cols[12]=new CHTabColModel("id_taxa_iva","Taxa IVA",true,true,false, CFLib.VLD_PERC);
		    cols[13]=new CHTabColModel("taxa_iva","<html>Taxa<br>IVA</html>",true,true,showIVA, CFLib.VLD_PERC);
		    cols[14]=new CHTabColModel("total_com_iva","Total C/IVA",true,false,showIVA,CFLib.VLD_VALOR);
		    cols[15]=new CHTabColModel("data","<html>Data de<br> Realização<br>(A-M)</html>",true,true,true, CFLib.VLD_ANO_MES);
		    cols[16]=new CHTabColModel("geo",null,true,false,false,null);
		    cols[17]=new CHTabColModel("geo_dir",null,true,false,false,null);
		     
		    //definir colunas e callbacks	         
		     
		    init_handler(PAG.getJTable_OCE());  
		     
		     handler.width=PAG.getJScrollPane_OCE().getWidth();
		     
		     handler.set_col_text(0,0.10,"C");
		     handler.set_col_comboF(1,0.10,null,CTabelas.N_Local1, 1, 100);
		     handler.set_col_text(2,0.20,"C");
		     handler.set_col_comboF(4,0.20,null,CTabelas.TipoFlor, 1, 500);
		     handler.set_col_comboF(6,0.20,null,CTabelas.Despesas, 1, 300);
		     handler.set_col_text(7,0.24,"C");
		     handler.set_col_comboS(8,0.15,null,CTabelas.UniVend,1, 100);
		     handler.set_col_text(9,0.24,"C");
		     handler.set_col_text(10,0.24,"C");
		     handler.set_col_text(11,0.24,"C");
		     // The VAT rate combo and the total-with-VAT editor are only set up when VAT is shown,
		     // matching the visibility given to cols[13] and cols[14].
		     if (showIVA)
				{
		    	 handler.set_col_comboS(13,0.07,null,CTabelas.Iva,1, 100);
			     handler.set_col_text(14,0.24,"C");
				}

		     // Totals are recomputed because showIVA may have changed since the last pass.
		     calcTotal();
		}
		
		/**
		 * Fills the location combo with one entry per distinct non-empty n_local in CBData.preds,
		 * keeping the first preds row for each value and preselecting the row's current n_local.
		 */
		void _populate_n_local2(SteppedComboBox cboFiltered, int row)
		{
		    String n_local=getColValue("n_local",row);	
		    CTabela N_local=new CTabela();
		    Vector<String> locs=new Vector<String>();
		    
			N_local.dCol=0;
			N_local.cCol=0;
			if (!CBData.preds.dados.isEmpty()){
				for (int i = 0; i < CBData.preds.dados.size(); i++)
				{
					if (! CBData.preds.getColValue("n_local", i).equalsIgnoreCase(""))
					{
						// Duplicates are detected by value, so two preds rows with location "3"
						// give a single combo entry.
						if (!locs.contains(CBData.preds.getColValue("n_local", i))){
							N_local.data_table.add(CBData.preds.dados.elementAt(i));
							locs.add(CBData.preds.getColValue("n_local", i));
						}
					}
				}
				
			} else {
				N_local.data_table = new Vector();
			}
		    N_local._populateComboBox(cboFiltered,n_local); 
		}
		
		/**
		 * Offers only the investment types recorded in CBData.preds for this row's location
		 * (case-insensitive match), one entry per distinct non-empty tipo_invest_d.
		 */
		void _populate_tipologia(SteppedComboBox cboFiltered, int row)
		{
		    String currTipologia=getColValue("tipologia",row);
		    CTabela tipo=new CTabela();
		    String currLocal = getColValue("n_local",row);
		    Vector<String> selTipos = new Vector<String>();
			tipo.dCol=3;
			tipo.cCol=0;
			if (!CBData.preds.dados.isEmpty()){
				for (int i = 0; i < CBData.preds.dados.size(); i++)
				{
					if (CBData.preds.getColValue("n_local", i).equalsIgnoreCase(currLocal))
					{
						if (! CBData.preds.getColValue("tipo_invest_d", i).equals("")){
							if (!selTipos.contains(CBData.preds.getColValue("tipo_invest_d",i)))
							{
								tipo.data_table.add(CBData.preds.dados.elementAt(i));
								selTipos.add(CBData.preds.getColValue("tipo_invest_d",i));
							}
						}
					}
				}
				
			} else {
				tipo.data_table = new Vector();
			}
			
		    tipo._populateComboBox(cboFiltered,currTipologia);
		}
		
		/**
		 * With no tipologia the shared RubricaF1 combo is cleared; otherwise the code that
		 * TipoFlor.lookup(1, tipologia, 4) returns is set as the filter on column 2 of RubricaF1.
		 * Because RubricaF1 is shared through CTabelas, that filter stays in place for later
		 * callers.
		 */
		void _populate_rubrica(SteppedComboBox cboFiltered, int row)
		{
		    String tipologia=getColValue("tipologia",row);	
		    String currRubrica = getColValue("rubrica",row);
		    if (tipologia.length()==0)
		    {
		    	CTabelas.RubricaF1.clear_combo();
		    }
		    else
		    {
		    	String codDesp = CTabelas.TipoFlor.lookup(1,tipologia, 4);
		    	CTabelas.RubricaF1.set_filter(2 ,codDesp);
			    
		    }
		   
		    CTabelas.RubricaF1._populateComboBox(cboFiltered,currRubrica);
		}
		
		/**
		 * Geo changes are handled by CBData; the page then updates what it enables.
		 */
		void on_set_geo()
		{		
			CBData.on_set_geo(this);
			PAG.enable_PromLocal2(); 
		}
		
	
		/**
		 * For each non-empty row, total_sem_iva is quantid times valor_uni. total_com_iva is the
		 * same value when VAT is hidden, and otherwise total × (1 + perc × (1 − rata)). Example:
		 * quantid 2 and valor_uni 50 give 100; with taxa_iva 23 and regime "2" at pro_rata 40,
		 * rata is 0.4, so 100 × (1 + 0.23 × 0.6) = 113.8.
		 */
		public void calcTotal() 
		{
			if (isEmpty()) return;
			
			for (int i = 0; i < dados.size(); i++)
			{
				if (!isRowEmpty(i)) {
					
					String val = _lib.to_string(_lib.to_double(getColValue("quantid", i)) * _lib.to_double(getColValue("valor_uni", i)));
					// A zero product is stored as empty so that row shows no totals; the branch
					// below then blanks total_com_iva as well.
					if (val.equals("0")) val = "";
					setColValue("total_sem_iva", i, val);
					
					if (val.equals("")){
						setColValue("total_com_iva", i, val);
					}
					else if (!showIVA)
					{
						setColValue("total_com_iva", i, val);
					} else {
						 double perc;
					        
					        double rata = 0;
					        // The rate is taken as 0 when the hidden code is empty; otherwise the
					        // displayed taxa_iva is parsed as an integer percent.
					        if (getColValue("id_taxa_iva",i).equals("")){
					        	perc = 0;
					        } else {
					        	perc= Integer.parseInt(getColValue("taxa_iva",i))/(double)100;	
					        }
					        // Only regime "2" reduces the VAT by the pro-rata percentage; any
					        // other regime keeps rata at 0 and applies the full rate.
					        if (CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
					        {
								rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble()/100;
							}

						   String total_com_iva = String.valueOf(_lib.to_double(val) *  (1 + perc * (1 -rata)));
						    setColValue("total_com_iva", i, total_com_iva);
						   
					}
				}
			}
		}
		
		@Override
		boolean on_del_row()
		{
			// After a successful delete, rows are renumbered and the aggregates recomputed,
			// because the deleted row may have carried a total.
			if (!super.on_del_row()) return false;
		
			CBData.numerarMult(0);
			CBData.calcInvestimentos(showIVA);
			
			return true;
		}
		
		@Override
		boolean on_up_row()
		{
			if (!super.on_up_row()) return false;
			return true;
		}
		
		@Override
		boolean on_copy_row()
		{
			if (!super.on_copy_row()) return false;

			// A copied row needs renumbering but leaves aggregates unchanged here.
			CBData.numerarMult(0);
			return true;
		}
		
		/**
		 * Reacts to one cell edit, then renumbers and repaints. Dates are parsed with the yyyy-MM
		 * pattern, which reads only the year and month, so the comparison is by month. Example: a
		 * start of 2020-03-15 is read as 2020-03-01, so a cell of 2020-03 is accepted and 2020-02
		 * is cleared with an error.
		 */
		@Override
	    void on_update(String colname, int nRow, String v)
		{
			
			if (colname.equals("data") && !isEmpty() && !v.equalsIgnoreCase(""))
			{
				DateFormat data = new SimpleDateFormat("yyyy-MM");				
				Date dt = new Date();
				Date dt1 = new Date();
				Date dt2 = new Date();
				
				try {
					dt = data.parse(getColValue(colname,nRow));
					dt1 = data.parse(CBData.Operacao.getByName("inicio_investimento").v);
					dt2 = data.parse(CBData.Operacao.getByName("fim_investimento").v);
				} catch (ParseException e) {
					// On a parse failure the date stays at the current time set above, and the
					// parse_date checks below decide the outcome.
					e.printStackTrace();
				}	
				
				if (CFType_Data.parse_date(CBData.Operacao.getByName("inicio_investimento").v)!=null && CFType_Data.parse_date(CBData.Operacao.getByName("fim_investimento").v)!=null)
				{
						if (dt.before(dt1))
						{	
							JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior à Data de Início de Operação.", "Erro", JOptionPane.ERROR_MESSAGE);
					
							setColValue(colname,nRow,"");
						}
						if (dt.after(dt2))
						{	
							JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior à Data de Termo de Operação.", "Erro", JOptionPane.ERROR_MESSAGE);
							
							setColValue(colname,nRow,"");
						}

				} else {
					JOptionPane.showMessageDialog(null, "Preencher em primeiro as Datas de Início e Termo de Operação", "Erro", JOptionPane.ERROR_MESSAGE);
					
					setColValue(colname,nRow,"");
				}		
			}
			if (colname.equals("tipologia")){
				setColValue("id_tipologia",nRow,CTabelas.TipoFlor.lookup(1, v, 0));
				}
			if (colname.equals("taxa_iva")){
				setColValue("id_taxa_iva",nRow,CTabelas.Iva.lookup(1, v, 0));
			}
			// Any change to an input of the totals recomputes every row and the aggregate
			// investment values.
			if (colname.equals("total_sem_iva") || colname.equals("taxa_iva") || colname.equals("valor_uni") || colname.equals("quantid")){
				calcTotal();
				CBData.calcInvestimentos(showIVA);
			}
			// total_com_iva cannot hold a value while total_sem_iva is blank.
			if (colname.equals("total_com_iva") && getColValue("total_sem_iva",nRow).length()==0){
				setColValue("total_com_iva",nRow,"");
					
			}			
			if (colname.equals("rubrica")){
				setColValue("id_rubrica",nRow,CTabelas.Despesas.lookup(1, v, 0));
			}
			
			// Changing the date also affects the aggregates, which CBData recomputes with the
			// current VAT setting.
			if (colname.equals("data"))
			{
				CBData.calcInvestimentos(showIVA);
			}
			
			// "dossier" e preenchido automaticamente
			if (!hasUserInput(nRow)) setColValue("dossier",nRow,"");
			
			CBData.numerarMult(0);

			handler.j.repaint();
		}
		
		/**
		 * True when any column that is both visible and editable holds text. Dossier and the
		 * totals are not editable, and the id columns and geo are hidden, so a row holding only
		 * computed values counts as empty.
		 */
		public boolean hasUserInput(int row)
		{
			boolean has = false;
			
			for (int i = 0; i != cols.length; i++)
			{
				if (cols[i].visible && cols[i].editable && dados.elementAt(row)[i].isEmpty() == false)
				{
					has = true;
				}
			}
			
			return has;
		}
			
		/**
		 * Collects errors for the whole table after stopping any cell edit in progress, so the
		 * value being typed is committed first.
		 */
		CHValid_Grp validar(CHValid_Grp err_list)
		{
		    //parar edição
		    handler.__garbage_stop_editing();
		    
		    if (err_list==null) err_list=new CHValid_Grp(this,"Caracterização de Outros Investimentos");

		    if (isEmpty())
		    {
				// An empty list is only an error when the arbo checkbox on the Operacao page is
				// disabled.
				if (!CBData.Operacao.PAG.getJCheckBox_arbo().isEnabled()) 
					err_list.add_msg(new CHValid_Msg("OutrosInvestimentos","Lista vazia"));
		    }
		    
		    for (int i=0; i<dados.size(); i++)
		    {
		    	String mask=getMask(i);
		    	TabError[] e=isIncompletAll(i,mask);
		    	for (int ii=0;e!=null && ii<e.length;ii++) err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));
		    	
		    	// Rubrica code "38" makes N.º P3 PINV mandatory.
		    	if ( !isRowEmpty(i) && getColValue("id_rubrica",i).equals("38")  && getColValue("nparcelario",i).isEmpty() ) {
					err_list.add_msg(new CHValid_Msg("nparcelario",'E',"Linha "+(i+1)+": N.º P3 PINV - %o"));
				} 
		    	
		    	// The number must be a 9 followed by exactly 12 digits, 13 digits in all.
		    	if ( !isRowEmpty(i) &&  !getColValue("nparcelario",i).isEmpty() && !getColValue("nparcelario",i).matches("9\\d{12}") ) {
					err_list.add_msg(new CHValid_Msg("nparcelario",'E',"Linha "+(i+1)+": Formato de N.º P3 PINV incorrecto, deve ter 13 dígitos e o primeiro deve ser 9"));
				}
		    	
		    	Date di = CFType_Data.parse_date(CBData.Operacao.getByName("inicio_investimento").v);
				Date df = CFType_Data.parse_date(CBData.Operacao.getByName("fim_investimento").v);
				Date d = null;
				
				if (!getColValue("data",i).equals("")){
					// A yyyy-MM value such as 2021-06 becomes 2021-06-01 before it is compared.
					String[] s= getColValue("data",i).split("-");
					d = CFType_Data.parse_date(s[0]+"-"+s[1]+"-01");
				}
				
				// The start date is moved back to the first of its month, so any day in the start
				// month passes. The end date is compared as given, so an end of 2021-06-15 accepts
				// a cell of 2021-06.
				if (di != null && d != null && d.before(new Date(di.getYear(), di.getMonth(), 1))  ){
					err_list.add_msg(new CHValid_Msg("data1",'W',"Linha "+(i+1)+": Data de realização anterior à de inicio do investimento"));
				}
				if (df != null && d != null && df.before(d)){
					err_list.add_msg(new CHValid_Msg("data2",'W',"Linha "+(i+1)+": Data de realização posterior à de conclusão do investimento"));
				}
				
				//vrfc n_local
				if ( !getColValue("dossier",i).isEmpty() ) {
					if (!getColValue("n_local",i).isEmpty()) {
						String num_local = getColValue("n_local",i);
						int dif_loc = 0;
						for (int k = 0; k < CBData.preds.dados.size(); k++)
						{
							if(!CBData.preds.getColValue("n_local", k).isEmpty()) {
								String num_local_preds = CBData.preds.getColValue("n_local", k);
								if(num_local.equals(num_local_preds)) {  
									dif_loc++;
								}
							}				
						}
							
						if (dif_loc==0) {	
							err_list.add_msg(new CHValid_Msg("data","Linha "+(i+1)+": O Nº de Local, não existe na tabela de \"Localização dos Investimentos\", na página 6 do formulário."));
						}					
					} 
				}
		    }
	    	
	    	// Counts locations in CBData.preds that no numbered row with an n_local refers to; a
	    	// single such location is enough to raise the warning.
	    	int dif_loc2 = 0;
			ArrayList<String> localinvest = new ArrayList<String>();
			for (int k = 0; k < CBData.preds.dados.size(); k++)
			{
				if (!CBData.preds.getColValue("n_local", k).isEmpty())
				{
					String num_loc_preds = CBData.preds.getColValue("n_local", k);
					
					for (int t = 0; t < dados.size(); t++) {
					if ( (!getColValue("dossier",t).isEmpty()) && !getColValue("n_local",t).isEmpty() )  
							localinvest.add(getColValue("n_local",t));
					}	
					
					int indice = localinvest.indexOf(num_loc_preds);
					if (indice == -1){
						dif_loc2++;	
					}
				}
			}
			
			if (dif_loc2 != 0)
			{
				err_list.add_msg(new CHValid_Msg("data",'W',"Existem locais descritos na página 6, que não tem investimentos associados."));
			}

		    return err_list;

		}
		
		
		/**
		 * For numbered rows, rubrica codes 01, 02 and 08 require geo equal to "1" and a non-empty
		 * n_local; any other code requires geo not equal to "1" and an empty n_local.
		 */
		CHValid_Grp validar2(CHValid_Grp err_list)
		{
		    //parar edição
		    handler.__garbage_stop_editing();
		    
		    if (err_list==null) err_list=new CHValid_Grp(this,"Caracterização das Intervenções - Outros Custos elegíveis");
		    
		    
		    for (int i=0; i<dados.size(); i++)
			{ 
		    	if(!getColValue("dossier",i).equalsIgnoreCase(""))
		    	{
		    		if (getColValue("geo",i).equalsIgnoreCase("1"))
		    		{
		    			if(!getColValue("id_rubrica",i).equalsIgnoreCase("01") && !getColValue("id_rubrica",i).equalsIgnoreCase("02") && !getColValue("id_rubrica",i).equalsIgnoreCase("08"))
		    			{
		    				err_list.add_msg(new CHValid_Msg(new TabError(i,getColIndex("geo"),""),"Na Linha %L o campo GEO não pode ser preenchido"));
		    			}
		    		} else {
		    			if(getColValue("id_rubrica",i).equalsIgnoreCase("01") || getColValue("id_rubrica",i).equalsIgnoreCase("02") || getColValue("id_rubrica",i).equalsIgnoreCase("08"))
		    			{
		    				err_list.add_msg(new CHValid_Msg(new TabError(i,getColIndex("geo"),""),"Na Linha %L o campo GEO - %o"));
		    			}
		    			
			    	}
		    		
		    		if (!getColValue("n_local",i).equalsIgnoreCase(""))
		    		{
		    			if(!getColValue("id_rubrica",i).equalsIgnoreCase("01") && !getColValue("id_rubrica",i).equalsIgnoreCase("02") && !getColValue("id_rubrica",i).equalsIgnoreCase("08"))
		    			{
		    				err_list.add_msg(new CHValid_Msg(new TabError(i,1,""),"Na Linha %L o campo Local não pode ser preenchido"));
		    			}
		    		} else {
		    			if(getColValue("id_rubrica",i).equalsIgnoreCase("01") || getColValue("id_rubrica",i).equalsIgnoreCase("02") || getColValue("id_rubrica",i).equalsIgnoreCase("08"))
		    			{
		    				err_list.add_msg(new CHValid_Msg(new TabError(i,1,""),"Na Linha %L o campo Local - %o"));
		    			}
		    			
			    	}
		    		
		    		
		    	}
			}
		    
		    
		    return err_list;

		}
		
		/**
		 * Builds one character per column, R meaning required, in the order of cols: dossier,
		 * n_local, tipologia, rubrica, design, unid_fis, quantid, valor_uni and data are always
		 * required, and taxa_iva only when it is visible.
		 */
		private String getMask(int nRow)
		{
			StringBuffer mask=new StringBuffer("RR--R-RRRRR--");
			if (cols[13].visible) mask.append("R"); else mask.append("-");
			mask.append("-");
			mask.append("R--");
			return mask.toString();
		}


		@Override
		void clearRow(int i) {
			for (int j = 0; j < cols.length; j++) {
				 // Every cell is reset to an empty string, not null, so the isEmpty checks
				 // elsewhere stay valid.
				 dados.elementAt(i)[j]="";
				 if (dados.elementAt(i)[j]==null) dados.elementAt(i)[j]="";
			}
		}

		/**
		 * Empties every row without removing any, so the table keeps its row count.
		 */
		@Override
		public void clear() {
			// parar edição
		    handler.__garbage_stop_editing();

		    // vazios...
		    for (int i=0; i < dados.size(); i++)
		    	clearRow(i);
		    
		    idx_xml=-1;// sem registo
		    
		    handler.j.repaint();
		}

	}
