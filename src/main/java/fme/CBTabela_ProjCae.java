/*
 * Keeps the CAE activity list on the "Projecto" page under the tag "CAEs". Picking a CAE fills its
 * designation and renumbers the rows. validar checks that CAEs are unique, that rows are complete,
 * that percentages sum to 100 and that they are in descending order.
 */
package fme;

	class CBTabela_ProjCae extends CBTabela
	{
		
		@Override
		public String getPagina()
		{
			return "Projecto";
		}
		
		Frame_Projecto PAG=null;
		
		CBTabela_ProjCae()
		{
			tag="CAEs";
			
			// aggregate frame
			PAG=(Frame_Projecto)fmeFrame.Paginas.getPage("Projecto");
			// Without the page, started stays false and no columns or handler are built.
			if (PAG==null) return;
			
			started=true;
			    
		    //cols models
		    cols=new CHTabColModel[4];
		    cols[0]=new CHTabColModel("n_ordem","Nr",true,false,false,null);
		    cols[1]=new CHTabColModel("cae","CAE",true,true,true,null);
		    cols[2]=new CHTabColModel("cae_d","Designação",true,false,true,null);
		    cols[3]=new CHTabColModel("perc","%",true,true,true, CFLib.VLD_PERC);
		    
		    init_dados(4);
		    
		    //definir colunas e callbacks	         
		    init_handler(PAG.getJTable_CAE());
		    PAG.getJTable_CAE().addKeyListener(new TableKeyListener(this));
		    
		    handler.width=PAG.getJScrollPane_CAE().getWidth()-2;
		    //callbacks de selecção
		    handler.set_col_comboD(1,0.2,null,CTabelas.Cae,0, 450);
		    handler.set_col(2,0.7,null);
		    handler.set_col_text(3,0.1,"R");
		}
			
		/**
		 * Fills the read-only designation from the CAE table, then renumbers column 0 after any
		 * edit.
		 */
		@Override
		void on_update(String tag, int row, String v)
		{
			if (tag.equals("cae"))
			{
		    	String design=CTabelas.Cae.lookup(0,v, 1);
		    	setColValue("cae_d", row, design);
			}
			numerar(0);
		}
	
		CHValid_Grp validar(CHValid_Grp err_list)
		{
		    if (err_list==null) err_list=new CHValid_Grp(this,"Actividades Económicas da Operação");
	    	    
		    if (!isUnique("cae")) err_list.add_msg(new CHValid_Msg("unique","Não podem existir CAE's repetidas"));
	
		    //mascara
		    TabError e=isIncomplet("-R-R");
		    if (e!=null) err_list.add_msg(new CHValid_Msg("incomplet",e.msg("Linha %L incompleta: %T - %o",""),e.row,e.col));
		    
		    if (_lib.round(getSum("perc"))!=100) err_list.add_msg(new CHValid_Msg("100%","Deve indicar as CAE's correspondentes a 100% da actividade"));
		    	    
		    //ordem decrescente
		    double v=0,v_anterior=0; int nRows=dados.size();
		    // Compares each non-empty percentage with the last one seen and reports only the first
		    // increase; for example, 40 followed by 60 reports "40 < 60".
		    for (int i=0; i<nRows; i++)
		    {
		    	String s=dados.elementAt(i)[getColIndex("perc")];
		    	if (s.length()>0)
		    	{
			    	v=Double.parseDouble(s);
			    	if (i==0) v_anterior=v;
			    	else
			    	{
				    	if (_lib.round(v)>_lib.round(v_anterior))
				    	{
				    		err_list.add_msg(new CHValid_Msg("ordem","Deve indicar as CAE's por ordem decrescente de % ("+_lib.to_format(v_anterior)+" < "+_lib.to_format(v)+")"));
				    		break;
				    	}
				    	else v_anterior=v;
			    	}
		    	}
		    }

		    return err_list;
		}
	}
