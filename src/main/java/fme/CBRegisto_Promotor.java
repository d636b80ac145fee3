/*
 * Binds the promoter identification page's widgets to named fields and reacts when some of them
 * change, keeping other registers and pages consistent. The constructor builds the field list
 * once. on_update then cascades changes from the entity type, beneficiary type, municipality,
 * district and name fields to the VAT register, the operation page, the NUTS fields, the
 * municipality combo filter and each loaded page's header label. on_xml supplies table-backed
 * output for the three coded combos. validar, validar2 and validar3 each append required-field
 * messages for one section of the page to an error group.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto {
	public String getPagina() { return "IdPromotor"; }
	/**
	 * Page this register is bound to; it stays null when the page is not found, and on_update
	 * dereferences it without checking.
	 */
	Frame_IdPromotor PAG=null;
	
	CBRegisto_Promotor()
	{
		tag="Promotor";
		PAG=(Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");
		// Without the page, the constructor stops here with started left unset and no fields
		// added.
		if (PAG==null) return;
		started=true;
		
		// Shared value list for every two-way choice below; the two check boxes of each choice are
		// added in the same order as these values, and the page's extra clear box is stored in
		// dummy.
		String[] opt2={"1","0"};
		CHCampo_Opt  pessoa_sc=new CHCampo_Opt("entidade",opt2,this);
		pessoa_sc.addComponent(PAG.getJCheckBox_Colectiva());
		pessoa_sc.addComponent(PAG.getJCheckBox_Singular());
		pessoa_sc.dummy=PAG.jCheckBox_PessoaClear;
		Campos.add(pessoa_sc);
		// Fields built with this as their last argument hold a reference back to the register; the
		// tags that on_update tests are entidade, nome, concelho, distrito and
		// tipologia_beneficiario.
		Campos.add(new CHCampo_Text("nif", PAG.getJTextField_NIF(),CFLib.VLD_NIF,this));
		Campos.add(new CHCampo_Text("nifap",PAG.getJTextField_NIFAP(),CFLib.VLD_INT,this));
		Campos.add(new CHCampo_Text("nome", PAG.getJTextField_Nome(),null,this));
		Campos.add(new CHCampo_Text("morada", PAG.getJTextField_Morada(),null));
		Campos.add(new CHCampo_Text("localidade", PAG.getJTextField_Localidade(),null));
		Campos.add(new CHCampo_Text("codigo_postal", PAG.getJTextField_CodPostal(),CFLib.VLD_COD_POSTAL));
		Campos.add(new CHCampo_Text("localidade_postal", PAG.getJTextField_LocPostal(),null));
		Campos.add(new CHCampo_Combo("concelho", "ConcelhosF1", PAG.getJComboBox_Concelho(),this));
		Campos.add(new CHCampo_Combo("distrito","Distritos",PAG.getJComboBox_Distrito(),this));
		Campos.add(new CHCampo_Text("nuts_ii",PAG.getJTextField_Regiao(),null));
		Campos.add(new CHCampo_Text("nuts_ii_d",PAG.getJTextField_RegiaoD(),null));
		Campos.add(new CHCampo_Text("nuts_iii",PAG.getJTextField_NutsIII(),null));
		Campos.add(new CHCampo_Text("nuts_iii_d",PAG.getJTextField_NutsIIID(),null));
		Campos.add(new CHCampo_Text("telefone",PAG.getJTextField_Telefone(),CFLib.VLD_TELEFONE));
		Campos.add(new CHCampo_Text("telefax",PAG.getJTextField_Telefax(),CFLib.VLD_TELEFONE));
		Campos.add(new CHCampo_Text("email", PAG.getJTextField_EMail(),CFLib.VLD_EMAIL));
		Campos.add(new CHCampo_Text("url",PAG.getJTextField_URL(),null));
		Campos.add(new CHCampo_Combo("tipologia_beneficiario","Beneficiario",PAG.getJComboBox_Beneficiario(),this));
		Campos.add(new CHCampo_Text("responsavel_nome", PAG.getJTextField_RespNome(),null));
		Campos.add(new CHCampo_Text("responsavel_funcao", PAG.getJTextField_RespFunc(),null));
		Campos.add(new CHCampo_Text("responsavel_telefone",PAG.getJTextField_RespMovel(),CFLib.VLD_TELEFONE,this));
		Campos.add(new CHCampo_Text("responsavel_email", PAG.getJTextField_RespEMail(),CFLib.VLD_EMAIL,this));
		CHCampo_Opt tc=new CHCampo_Opt("tem_consultor",opt2,this);
		tc.addComponent(PAG.getJCheckBox_Consult_Sim());
		tc.addComponent(PAG.getJCheckBox_Consult_Nao());
		tc.dummy=PAG.jCheckBox_ConsultClear;
		Campos.add(tc);
		tc=new CHCampo_Opt("adesao_zif",opt2,this);
		tc.addComponent(PAG.getJCheckBox_sim());
		tc.addComponent(PAG.getJCheckBox_nao());
		tc.dummy=PAG.jCheckBox_zifClear;
		Campos.add(tc);
		Campos.add(new CHCampo_Text("consultor_nif", PAG.getJTextField_ConsNIF(),CFLib.VLD_NIF));
		Campos.add(new CHCampo_Text("consultor_nome", PAG.getJTextField_ConsNome(),null));
		Campos.add(new CHCampo_Text("consultor_morada", PAG.getJTextField_ConsMorada(),null));
		Campos.add(new CHCampo_Text("consultor_cod_postal", PAG.getJTextField_ConsCodPostal(),CFLib.VLD_COD_POSTAL));
		Campos.add(new CHCampo_Text("consultor_loc_postal", PAG.getJTextField_ConsLocPostal(),null));
		Campos.add(new CHCampo_Text("consultor_contacto", PAG.getJTextField_ConsContacto(),null));
		Campos.add(new CHCampo_Text("consultor_telefone", PAG.getJTextField_ConsTelefone(),CFLib.VLD_TELEFONE));
		Campos.add(new CHCampo_Text("consultor_email", PAG.getJTextField_ConsEmail(),CFLib.VLD_EMAIL));
		Campos.add(new CHCampo_Text("tecnico_nome", PAG.getJTextField_NomeTecnico(),null));
		Campos.add(new CHCampo_Text("tecnico_habilitacoes", PAG.getJTextField_HabTecnico(),null));
	}
	
	void on_update(String tag)
	{
		if (tag.equals("entidade"))
		{
			// The VAT register compares entidade to "1" when deciding whether VAT columns show, so
			// calling its on_update directly recomputes those flags and the totals straight away.
			CBData.RegimeIva.on_update("regime_iva");	// force update
			CBData.preds.updateUI(false);
			// The individual layout is chosen whenever the collective box is not ticked, including
			// when neither box is ticked.
			PAG.set_individual(!PAG.getJCheckBox_Colectiva().isSelected());										
		}
		
		if (tag.equals("tipologia_beneficiario"))
		{
			// Beneficiary type "02" enables the PGF submission choice and its ZIF "no" box on the
			// operation page, clears the approved and submitted PGF answers and disables their
			// boxes; any other type does the reverse.
			if (getByName("tipologia_beneficiario").v.equals("02"))
			{
				CBData.Operacao.PAG.getJCheckboxPGFApresentar().setEnabled(true);
				CBData.Operacao.PAG.getJCheckBox_PGFZIF_Nao1().setEnabled(true);
				CBData.Operacao.getByName("pgf_aprovado").clear();
				CBData.Operacao.getByName("pgf_apresentado").clear();
				CBData.Operacao.PAG.getJCheckBox_PGF_Nao1().setEnabled(false);
				CBData.Operacao.PAG.getJCheckBox_PGF_Sim1().setEnabled(false);
				CBData.Operacao.PAG.getJCheckBox_pgf().setEnabled(false);
				
			}else{
				CBData.Operacao.PAG.getJCheckboxPGFApresentar().setEnabled(false);
				CBData.Operacao.getByName("pgf_apresentar_candidatura").clear();
				// Only a "0" answer for pgf_zif_aprovado is cleared, because its "no" box is
				// disabled in this branch; other values are kept.
				if (CBData.Operacao.getByName("pgf_zif_aprovado").v.equals("0"))
					CBData.Operacao.getByName("pgf_zif_aprovado").clear();
				CBData.Operacao.PAG.getJCheckBox_PGFZIF_Nao1().setEnabled(false);
				CBData.Operacao.PAG.getJCheckBox_PGF_Nao1().setEnabled(true);
				CBData.Operacao.PAG.getJCheckBox_PGF_Sim1().setEnabled(true);
				CBData.Operacao.PAG.getJCheckBox_pgf().setEnabled(true);
			}
		}
		
		if (tag.equals("concelho"))
		{
			// Municipality codes carry the district code in their first two characters, so a code
			// such as "0105" sets distrito to "01"; columns 5 and 2 of the municipality table,
			// looked up by column 0, give the NUTS II and NUTS III codes whose descriptions fill
			// the matching fields.
			String concelho=getByName("concelho").getStringValue();
			if (concelho.length()>0)
			{
				String nuts_ii=CTabelas.Concelhos.lookup(0,concelho,5);
				String nuts_iii=CTabelas.Concelhos.lookup(0,concelho,2);
				getByName("distrito").setStringValue(concelho.substring(0,2));
				getByName("nuts_ii").setStringValue(nuts_ii);
				getByName("nuts_ii_d").setStringValue(CTabelas.NUTS_II.getDesign(nuts_ii));
				getByName("nuts_iii").setStringValue(nuts_iii);
				getByName("nuts_iii_d").setStringValue(CTabelas.NUTS_III.getDesign(nuts_iii));
			}else{
				// An emptied municipality clears the four NUTS fields but leaves distrito as it
				// was.
				getByName("nuts_iii_d").setStringValue("");
				getByName("nuts_iii").setStringValue("");
				getByName("nuts_ii_d").setStringValue("");
				getByName("nuts_ii").setStringValue("");
			}
		}
		
		if (tag.equals("distrito"))
		{
			String distrito=getByName("distrito").getStringValue();
			String concelho=getByName("concelho").getStringValue();
			// With no district, the filter is removed and the combo is refilled with every
			// municipality.
			if (distrito.length()==0)
			{
				CTabelas.ConcelhosF1.clear_filter();
				CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
			}else{
				// The combo is refiltered on column 3 by district only when the current
				// municipality is empty or belongs to another district; when it already matches,
				// the combo and its selection are left as they are.
				if (concelho.length()==0 || !distrito.equals(concelho.substring(0,2)))
				{
					CTabelas.ConcelhosF1.set_filter(3, distrito);
					CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
				}
			}
		}
		
		// Second handler for the same tag, run after the one above: both ZIF boxes are first
		// re-enabled, then for type "02" adesao_zif is forced to "1", the operation page applies
		// its ZIF scope and the boxes are locked.
		if (tag.equals("tipologia_beneficiario"))
		{
			PAG.getJCheckBox_sim().setEnabled(true);
			PAG.getJCheckBox_nao().setEnabled(true);
			if (getByName("tipologia_beneficiario").getStringValue().equals("02"))
			{
				getByName("adesao_zif").setStringValue("1");
				CBData.Operacao.PAG.ambitoZif();
				PAG.getJCheckBox_sim().setEnabled(false);
				PAG.getJCheckBox_nao().setEnabled(false);
			}  	
		}
		
		// Name changes appear in each loaded page's header label as the page text followed by "
		// [ name ]", or as the bare page text when the name is empty; nothing happens until the
		// group register has started.
		if (tag.equals("nome"))
			if (CBData.Grupo.started)
			{
				String nome=getByName("nome").v;
				if (nome.length()>0) nome="   [ "+nome+" ]";
				for (int i=0;i<fmeFrame.Load.size();i++)
				{
					DefaultFrame df=fmeFrame.Load.elementAt(i).frame;
					if (df.jLabel_PAG!=null) df.jLabel_PAG.setText(df.get_text()+nome);
				}
				return;
			}
	}

	String on_xml(String tag)
	{
		// The three coded combos are written through on_xml_d with the table that holds their
		// codes; every other tag yields an empty string.
		if (tag.equals("concelho"))
			return on_xml_d(tag, CTabelas.Concelhos);
		if (tag.equals("distrito"))
			return on_xml_d(tag, CTabelas.Distritos);
		if (tag.equals("tipologia_beneficiario"))
			return on_xml_d(tag, CTabelas.Beneficiario);
		return "";
	}
	
	
	CHValid_Grp validar(CHValid_Grp err_list) {
		// A null list starts a new group titled for this section; a list passed in is appended to
		// and returned.
		if (err_list==null) err_list=new CHValid_Grp(this,"Identificação do Promotor");
		extract();
		// Each empty required field adds one message keyed by its field name, and all checks run,
		// so several messages can come back at once.
		if (getByName("nif").isEmpty())
			err_list.add_msg(new CHValid_Msg("nif","Nº de Identificação Fiscal - %o"));
		if (getByName("nifap").isEmpty())
			err_list.add_msg(new CHValid_Msg("nifap","NIFAP - %o"));
		if (getByName("entidade").isEmpty())
			err_list.add_msg(new CHValid_Msg("entidade","Entidade - %o"));
		if (getByName("nome").isEmpty())
			err_list.add_msg(new CHValid_Msg("nome","Nome ou Designação Social - %o"));
		if (getByName("morada").isEmpty())
			err_list.add_msg(new CHValid_Msg("morada","Morada (Sede Social) - %o"));
		if (getByName("localidade").isEmpty())
			err_list.add_msg(new CHValid_Msg("localidade","Localidade - %o"));
		if (getByName("codigo_postal").isEmpty())
			err_list.add_msg(new CHValid_Msg("codigo_postal","Código Postal - %o"));
		if (getByName("localidade_postal").isEmpty())
			err_list.add_msg(new CHValid_Msg("localidade_postal","Código Postal (localidade) - %o"));
		if (getByName("distrito").isEmpty())
			err_list.add_msg(new CHValid_Msg("distrito","Distrito - %o"));
		if (getByName("concelho").isEmpty())
			err_list.add_msg(new CHValid_Msg("concelho","Concelho - %o"));
		if (getByName("telefone").isEmpty())
			err_list.add_msg(new CHValid_Msg("telefone","Telefone - %o"));
		if (getByName("email").isEmpty())
			err_list.add_msg(new CHValid_Msg("email","E-mail - %o"));
		if (getByName("tipologia_beneficiario").isEmpty())
			err_list.add_msg(new CHValid_Msg("tipologia_beneficiario","Beneficiário (tipo) - %o"));
		if (getByName("adesao_zif").isEmpty())
			err_list.add_msg(new CHValid_Msg("adesao_zif","Adesão a zif - %o"));
		CTabelas.Beneficiario.lookup(0,getByName("tipologia_beneficiario").v,2);
		if (getByName("tem_consultor").isEmpty())
			err_list.add_msg(new CHValid_Msg("tem_consultor","O pedido de apoio foi elaborado por uma entidade consultora - %o"));
		return err_list;
	}
	
	CHValid_Grp validar2(CHValid_Grp err_list) {
		if (err_list==null) err_list=new CHValid_Grp(this,"Entidade consultora responsável pela elaboração do pedido de apoio");
		extract();
		// Consultant details are required only when tem_consultor is "1"; with "0" or no answer
		// the list is returned unchanged.
		if (getByName("tem_consultor").v.equals("1"))
		{
			if (getByName("consultor_nif").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_nif","Nº de Identificação Social do Consultor - %o"));
			if (getByName("consultor_nome").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_nome","Nome ou Designação Social do Consultor - %o"));
			if (getByName("consultor_morada").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_morada","Morada (Sede Social) do Consultor - %o"));
			if (getByName("consultor_cod_postal").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_cod_postal","Código Postal do Consultor - %o"));
			if (getByName("consultor_loc_postal").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_loc_postal","Código Postal (localidade) do Consultor - %o"));
			if (getByName("consultor_contacto").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_contacto","Contacto do Consultor - %o"));
			if (getByName("consultor_telefone").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_telefone","Telefone do Consultor - %o"));
			if (getByName("consultor_email").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_email","E-mail do Consultor - %o"));
			if (getByName("tecnico_nome").isEmpty())
				err_list.add_msg(new CHValid_Msg("tecnico_nome","Nome do técnico responsável - %o"));
			if (getByName("tecnico_habilitacoes").isEmpty())
				err_list.add_msg(new CHValid_Msg("tecnico_habilitacoes","Habilitações do responsável - %o"));
		}
		return err_list;
	}
	
	CHValid_Grp validar3(CHValid_Grp err_list) {
		// Checks the four contact fields of the person responsible for the operation, using the
		// same pattern as validar.
		if (err_list==null) err_list=new CHValid_Grp(this,"Responsável pela Operação");
		if (getByName("responsavel_nome").isEmpty())
			err_list.add_msg(new CHValid_Msg("responsavel_nome","Nome - %o"));
		if (getByName("responsavel_funcao").isEmpty())
			err_list.add_msg(new CHValid_Msg("responsavel_funcao","Função - %o"));
		if (getByName("responsavel_telefone").isEmpty())
			err_list.add_msg(new CHValid_Msg("responsavel_telefone","Telemóvel - %o"));
		if (getByName("responsavel_email").isEmpty())
			err_list.add_msg(new CHValid_Msg("responsavel_email","E-mail - %o"));
		return err_list;
	}
}
