/*
 * Defines the installation table for plantation and sowing on the LocInter3 page. The constructor
 * binds it to the page's JTable, declares 19 columns and attaches combo or text editors by column
 * index. on_update turns each chosen description into its code column, and validar, validar2 and
 * validar3 check completeness and rules that link cells, several of them reading those code
 * columns. Deleting, moving or copying a row renumbers the table afterwards. copyData rebuilds
 * local number and species from the species table, row for row.
 */
package fme;

import java.util.Vector;

class CBTabela_instal extends CBTabela {
	public String getPagina() {
		return "LocInter3";
	}
	/**
	 * Page that owns the table and its scroll pane, looked up by the same name that getPagina
	 * returns.
	 */
	Frame_LocInter3 PAG = null;
	CBTabela_instal() {
		tag = "InstalacaoPlantacao";
		PAG = (Frame_LocInter3)fmeFrame.Paginas.getPage("LocInter3");
		// Every later step reaches the table through PAG, so without the page the object is left
		// with no columns, no handler and started not set by this constructor.
		if (PAG == null) return;

		PAG.getJTable_instal().setName("instalacao_Tabela");
		PAG.getJScrollPane_instal().setName("instalacao_ScrollPane");

		started = true;

		// Most descriptions are paired with the code column just before them (id_especie then
		// especie, and so on), which on_update fills. Positions matter because set_col_*, TabError
		// and the getMask string all address columns by number.
		cols = new CHTabColModel[19];
		cols[0] = new CHTabColModel("idx","idx",true,false,false, null);
		cols[1] = new CHTabColModel("n_local","<html>Nº<br>Local</html>",true,false,true, CFLib.VLD_INT);
		cols[2] = new CHTabColModel("id_preparacao_terreno",null,true,true,false, null);
		cols[3] = new CHTabColModel("preparacao_terreno","<html>Operações<br>de<br>Instalação</html>",true,true,true, null);
		cols[4] = new CHTabColModel("id_especie",null,true,true,false, null);
		cols[5] = new CHTabColModel("especie", "<html>Espécie a<br>Instalar</html>" ,true,false,true, null);
		cols[6] = new CHTabColModel("id_plantacao",null,true,true,false, null);
		cols[7] = new CHTabColModel("planta","<html>Plantação Sementeira</html>",true,true,true, null);
		cols[8] = new CHTabColModel("id_volume",null,true,true,false, null);
		cols[9] = new CHTabColModel("volume","<html>Volume do contentor<br>/altura das plantas</html>",true,true,true, null);
		cols[10] = new CHTabColModel("id_protectores",null,true,true,false, null);
		cols[11] = new CHTabColModel("protectores","<html>Protectores</html>",true,true,true, null);
		cols[12] = new CHTabColModel("id_adubacao",null,true,true,false, null);
		cols[13] = new CHTabColModel("adubacao","<html>Adubação</html>",true,true,true, null);
		cols[14] = new CHTabColModel("id_aplicacao_adubo",null,true,true,false, null);
		cols[15] = new CHTabColModel("aplicacao_adubo","<html>Aplicação de<br>adubo localizado</html>",true,true,false, null);
		cols[16] = new CHTabColModel("adubo","Adubo",true,true,true, null);
		cols[17] = new CHTabColModel("retancha", "%<br>Retancha",true,true,true, CFLib.VLD_INT);
		cols[18] = new CHTabColModel("data",  "Data de<br>realização<br>(A-M)" ,true,true,true, CFLib.VLD_ANO_MES);
		init_dados(14);

		init_handler(PAG.getJTable_instal());
		PAG.getJTable_instal().addKeyListener(new TableKeyListener(this));

		// The width is read before the set_col_* calls below, which give each column a fractional
		// size such as 0.065 for the local number.
		handler.width = PAG.getJScrollPane_instal().getWidth();

		// Editors go only on description columns; the id_* code columns, column 15 and column 18
		// get none here.
		handler.set_col_comboF(1, 0.065, null, CTabelas.N_Local1, 1,100);
		handler.set_col_comboS(3, 0.17, null, CTabelas.abertura_covas, 1,230);
		handler.set_col_comboS(5, 0.2, null, CTabelas.Especies, 1,170);
		handler.set_col_comboS(7, 0.19, null, CTabelas.plantacao_sementeira, 1,120);
		handler.set_col_comboS(9, 0.20, null, CTabelas.volume_contentor, 1,190);
		handler.set_col_comboS(11, 0.1, null, CTabelas.marcacao, 1,60);
		handler.set_col_comboS(13, 0.1, null, CTabelas.adubacao, 1,65);
		handler.set_col_text(16, 0.1, "C");
		handler.set_col_text(17, 0.1, "C");

	}
	/**
	 * Fills a row's local-number combo from CBData.preds, keeping the first row for each non-empty
	 * n_local. With preds values 1, empty, 2, 1, only the rows for 1 and 2 are offered. The row's
	 * current n_local is handed to _populateComboBox.
	 */
	void _populate_n_local2(SteppedComboBox cboFiltered, int row)
	{
		// Lista de locais distintos e não vazios
		String n_local = getColValue("n_local", row);

		CTabela N_local = new CTabela();
		Vector<String> locs = new Vector<String>();
		N_local.dCol = 0;
		N_local.cCol = 0;
		if (!CBData.preds.dados.isEmpty()) 
		{
			for (int i = 0; i < CBData.preds.dados.size(); i++) 
			{
				if (!CBData.preds.getColValue("n_local",i).equalsIgnoreCase("") && !locs.contains(CBData.preds.getColValue("n_local", i)) )
				{
					N_local.data_table.add( CBData.preds.dados.elementAt(i));
					locs.add(CBData.preds.getColValue("n_local",i));
				}
			}
		} else N_local.data_table = new Vector<String[]>();
		N_local._populateComboBox(cboFiltered, n_local);
	}
	/**
	 * Offers only CBData.Especies rows whose n_local equals this row's (ignoring case) and whose
	 * especie is filled, so a row for local 3 sees just the species entered for local 3. With no
	 * local chosen nothing matches. Repeats are kept, unlike in the local list, and id_especie is
	 * passed as the current value.
	 */
	void _populate_especies(SteppedComboBox cboFiltered, int row)
	{
		String n_local = getColValue("n_local", row);
		String especie = getColValue("id_especie", row);
		CTabela especies = new CTabela();
		especies.dCol = 6;
		especies.cCol = 6;
		if (!CBData.Especies.dados.isEmpty()) 
		{
			for (int i = 0; i < CBData.Especies.dados.size(); i++) 
			{
				if (!CBData.Especies.getColValue("n_local",i).equalsIgnoreCase("") && CBData.Especies.getColValue("n_local",i).equalsIgnoreCase(n_local) && !CBData.Especies.getColValue("especie",i).equalsIgnoreCase("") )
				{
					especies.data_table.add( CBData.Especies.dados.elementAt(i));
				}
			}
		} else especies.data_table = new Vector<String[]>();
		especies._populateComboBox(cboFiltered, especie);
	}
	/**
	 * Renumbering runs only when the base operation reports success, so a refused delete leaves
	 * numbering untouched; moving and copying below follow the same pattern.
	 */
	@Override
	boolean on_del_row() 
	{
		if (!super.on_del_row()) return false;
		numerar(0);
		return true;
	}
	@Override
	boolean on_up_row() 
	{
		if (!super.on_up_row()) return false;
		numerar(0);
		return true;
	}
	@Override
	boolean on_copy_row() 
	{
		if (!super.on_copy_row()) return false;
		numerar(0);
		return true;
	}
	/**
	 * Copies n_local and especie from each CBData.Especies row into the row with the same index,
	 * so both tables line up row for row.
	 */
	public void copyData()
	{
		int i=0;
		for (i=0;i!=CBData.Especies.dados.size();i++)
		{
			// When index i passes the size of CBData.Instal, one row is appended there before the
			// values are written.
			if (i>=CBData.Instal.dados.size())
			{
				CBData.Instal.add_row();
			}
			this.setColValue("n_local", i, CBData.Especies.getColValue("n_local",i));
			this.setColValue("especie", i, CBData.Especies.getColValue("especie",i));
		}

		// After the loop i equals the species count; surplus rows are deleted from the end. With 3
		// species and 5 rows, rows 4 and then 3 go.
		while (i<dados.size())
		{
			del_row_at(dados.size()-1);
		}
	}

	/**
	 * Each description column is translated into its code column through lookup(1, v, 0) on the
	 * matching CTabelas table; columns with no branch here keep only their text.
	 */
	void on_update(String colname, int nRow, String v) 
	{
		if (colname.equals("preparacao_terreno")) {
			String preparacao=CTabelas.abertura_covas.lookup(1, v, 0);
			setColValue("id_preparacao_terreno", nRow, preparacao);
			// Preparation codes 04 and 05 force planta to Sementeira. Its code is written here as
			// well, because the planta branch below runs only when the edited column is planta.
			if (preparacao.equalsIgnoreCase("04") || preparacao.equalsIgnoreCase("05"))
			{
				this.setColValue("planta", nRow, "Sementeira");
				String plantacao=CTabelas.plantacao_sementeira.lookup(1, "Sementeira", 0);
				setColValue("id_plantacao", nRow, plantacao);
			}
		}
		if (colname.equals("especie")) {
			String especie=CTabelas.Especies.lookup(1, v, 0);
			setColValue("id_especie", nRow, especie);
		}
		if (colname.equals("planta")) {
			String plantacao=CTabelas.plantacao_sementeira.lookup(1, v, 0);
			setColValue("id_plantacao", nRow, plantacao);
		}
		if (colname.equals("volume")) {
			String volume=CTabelas.volume_contentor.lookup(1, v, 0);
			setColValue("id_volume", nRow, volume);
			
		}
		if (colname.equals("protectores")) {
			String protectores=CTabelas.marcacao.lookup(1, v, 0);
			setColValue("id_protectores", nRow, protectores);
		}
		if (colname.equals("adubacao")) {
			String adubacao=CTabelas.adubacao.lookup(1, v, 0);
			setColValue("id_adubacao", nRow, adubacao);
		}
		if (colname.equals("aplicacao_adubo")) {
			String aplicacao_adubo=CTabelas.aplicacao_adubo.lookup(1, v, 0);
			setColValue("id_aplicacao_adubo", nRow, aplicacao_adubo);
		}
		// Intervencoes is refilled after each edit except while CBData.reading_xml is set; the
		// table is repainted either way.
		if (!CBData.reading_xml) CBData.Intervencoes.preenche();
		handler.j.repaint();
	}
	CHValid_Grp validar(CHValid_Grp err_list) 
	{
		// Ends any open cell edit before rows are read; validar2 and validar3 do the same.
		handler.__garbage_stop_editing();
		// A null list starts a new group titled for this table, while passing a list in lets
		// several validators add to one group.
		if (err_list==null) err_list = new CHValid_Grp(this, "Caracterização dos Investimentos - Instalação Plantação/Sementeira");

		for (int i=0;i<dados.size();i++)
		{
			String mask = getMask(i);
			TabError[] e = isIncompletAll(i,mask);
			for (int ii=0; e!=null && ii<e.length; ii++) 
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o" ), e[ii].row, e[ii].col ));

			// Raiz nua in planta requires the volume cell, a rule the fixed mask cannot express
			// because it depends on another cell.
			if (getColValue("planta",i).equalsIgnoreCase("raiz nua") && getColValue("volume",i).isEmpty()){
				err_list.add_msg(new CHValid_Msg("volume", new StringBuilder("Linha ").append(i+1).append(" incompleta: Volume do contentor/altura das plantas - %o").toString()));
			}
		}
		return err_list;
	}
	CHValid_Grp validar2(CHValid_Grp err_list) 
	{
		handler.__garbage_stop_editing();
		if (err_list==null) err_list = new CHValid_Grp(this, "Caracterização dos Investimentos - Instalação Plantação/Sementeira");

		for (int i=0;i<dados.size();i++)
		{
			if (!getColValue("id_plantacao",i).equalsIgnoreCase(""))
			{
				// Plantation code 02 requires a volume code; the message points at column 9, the
				// volume description.
				if (getColValue("id_plantacao",i).equalsIgnoreCase("02") && getColValue("id_volume",i).equalsIgnoreCase(""))
				{
					err_list.add_msg(new CHValid_Msg(new TabError(i,9, ""), "Na Linha %L o Volume contentor - %o" ));
				}
				if (!getColValue("id_plantacao",i).equalsIgnoreCase("02") && !getColValue("id_volume",i).equalsIgnoreCase(""))
				{
				}

			}

			// Fertilisation code 01 requires the adubo text, column 16.
			if (getColValue("id_adubacao",i).equalsIgnoreCase("01") && getColValue("adubo",i).equalsIgnoreCase(""))
			{
				err_list.add_msg(new CHValid_Msg(new TabError(i,16,""), "Na Linha %L o campo Adubo  - %o" ));
			}
		}

		return err_list;
	}
	/**
	 * Rows whose preparation code is 04 or 05 must carry plantation code 03, with the message on
	 * column 7, planta; an empty preparation code is never flagged.
	 */
	CHValid_Grp validar3(CHValid_Grp err_list) 
	{
		handler.__garbage_stop_editing();
		if (err_list==null) err_list = new CHValid_Grp(this, "Caracterização dos Investimentos - Instalação Plantação/Sementeira");

		for (int i=0;i<dados.size();i++)
		{

			if (!getColValue("id_preparacao_terreno",i).equalsIgnoreCase(""))
			{
				if (getColValue("id_preparacao_terreno",i).equalsIgnoreCase("04") || getColValue("id_preparacao_terreno",i).equalsIgnoreCase("05"))
				{
					if (!getColValue("id_plantacao",i).equalsIgnoreCase("03"))
					{
						err_list.add_msg(new CHValid_Msg(new TabError(i,7, ""), "Na Linha %L o campo Plantação Sementeira deve ser Sementeira"));
					}
				}
			}
		}
		return err_list;
	}
	/**
	 * One character per column, 19 in all. R sits at indices 1, 5, 7 and 18 (n_local, especie,
	 * planta, data), and isIncompletAll's findings are reported as incomplete lines. Every row
	 * gets the same mask.
	 */
	private String getMask(int nRow) {
		return "-R---R-R----------R";
	}


}
