/*
 * Holds the promoter's VAT regime choice, the registered flag and the pro-rata rate from the
 * promoter page, and pushes changes to the pages that show VAT amounts. on_update sets each page's
 * showIVA flag from the entity type and isIva, refreshes their displays and recomputes the line
 * and page totals. validar requires a choice only for entities other than "1".
 */
package fme;

class CBRegisto_RegimeIva extends CBRegisto {
	public String getPagina() { return "IdPromotor"; }
	Frame_IdPromotor PAG=null;
	
	CBRegisto_RegimeIva()
	{
		tag="RegimeIva";
		PAG=(Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");
		if (PAG==null) return;
		started=true;
		
		// Six values paired in order with the six regime check boxes.
		String[] opt7={"0","1","2","3","4","5"};
		CHCampo_Opt iva=new CHCampo_Opt("regime_iva",opt7,this);
		iva.addComponent(PAG.getJCheckBox_RN());
		iva.addComponent(PAG.getJCheckBox_AR());
		iva.addComponent(PAG.getJCheckBox_PR());
		iva.addComponent(PAG.getJCheckBox_art9());
		iva.addComponent(PAG.getJCheckBox_art2());
		iva.addComponent(PAG.getJCheckBox_art53());
		iva.dummy=PAG.jCheckBox_IvaClear;
		Campos.add(iva);
		
		String[] opt1={"1"};
		iva=new CHCampo_Opt("inscrito",opt1,this);
		iva.addComponent(PAG.getJCheckBox_np());
		iva.dummy=PAG.jCheckBox_ivaClear;
		Campos.add(iva);
		
		Campos.add(new CHCampo_Text("pro_rata",PAG.getJTextField_Taxa(),CFLib.VLD_PERC,this));
	}
	
	/**
	 * True only for regime values "1", "2" or "3"; the other regimes and an empty choice count as
	 * without VAT.
	 */
	public boolean isIva() { return getByName("regime_iva").v.equals("1") || getByName("regime_iva").v.equals("2") || getByName("regime_iva").v.equals("3"); }
	
	/**
	 * Clearing also hides the rate field and its label.
	 */
	void clear() { super.clear(); PAG.getJTextField_Taxa().setVisible(false); PAG.getJLabel_Taxa().setVisible(false); }

	void on_update(String tag)
	{
		// Display flags change only for these two tags, but the totals recomputation after this
		// block runs for every tag.
		if (tag.equals("regime_iva") || tag.equals("inscrito"))
		{
			// The Intervencoes page gets the flag only in the full form.
			if (CBData.Params!=null && CBData.Params.fullForm)
			{
				Frame_Intervencoes PAG=(Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");
				// Example: entidade "0" with regime "2" shows VAT; entidade "1" hides it whatever
				// the regime.
				PAG.showIVA=!CBData.Promotor.getByName("entidade").v.equals("1") && isIva();
			}
			Frame_Intervencoes2 PAG3=(Frame_Intervencoes2) fmeFrame.Paginas.getPage("Intervencoes2");
			PAG3.showIVA=!CBData.Promotor.getByName("entidade").v.equals("1") && isIva();
			Frame_Financ PAG2=(Frame_Financ) fmeFrame.Paginas.getPage("Financ");
			PAG2.showIVA=!CBData.Promotor.getByName("entidade").v.equals("1") && isIva();
			CBData.Intervencoes.updateUI();
			CBData.Infraestruturas.updateUI();
			CBData.OCE.updateUI();
			CBData.elab.updateUI();
		}
		// linhas, totais das páginas e financiamento como se as linhas fossem escritas agora
		CBData.Intervencoes.on_update("total_sem_iva",0,"");
		CBData.Infraestruturas.on_update("total_sem_iva",0,"");
		CBData.OCE.on_update("total_sem_iva",0,"");
		CBData.elab.on_update("sem_iva",0,"");
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if (err_list==null) err_list=new CHValid_Grp(this,"Enquadramento do Regime do IVA");
		extract();
		if (!CBData.Promotor.getByName("entidade").v.equals("1"))
		{
			if (getByName("regime_iva").isEmpty() && getByName("inscrito").isEmpty())
				err_list.add_msg(new CHValid_Msg("regime_iva","Tem que escolher o regime de IVA - %o"));
			// A missing rate is reported only while the rate field is visible.
			if (PAG.getJTextField_Taxa().isVisible() && PAG.getJTextField_Taxa().getText().isEmpty())
				err_list.add_msg(new CHValid_Msg("regime_iva","Tem indicar a taxa do IVA - %o"));
		}
		return err_list;
	}
	
}
