package fme;

/**
 * Code/description list of locations, built from CBData.preds.
 */
class CEstabFlor extends CTabela {
	CEstabFlor() {
		name = "EstabFlor";
		cCol=0; dCol=1;	//Código na primeira coluna, descrição na segunda
	}
	/**
	 * Preenche a própria com os valores de outra tabela
	 */
	void refresh() {
		//Recriar a data_table
		data_table.clear();
		// Rebuilt on each call. Rows with blank n_local are skipped, and repeated n_local values
		// stay.
		for (int i=0; i<CBData.preds.dados.size(); i++) { 
			String n_estab = CBData.preds.getColValue("n_local",i);
			if (n_estab.length()>0) {
				String[] d = new String[3]; 
				d[0] = n_estab;
				d[1] = CBData.preds.getColValue("tipo_invest_d",i);
				d[2] = CBData.preds.getColValue("tipo_invest",i);
				data_table.add( d ); 
			}
		}
	}

}
