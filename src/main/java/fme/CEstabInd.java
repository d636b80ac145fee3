package fme;

/**
 * Code/description list of establishments, built from CBData.LocalInd.
 */
class CEstabInd extends CTabela {
	CEstabInd() {
		name = "EstabInd";
		cCol=0; dCol=1;	//Código na primeira coluna, descrição na segunda
	}
	/**
	 * Preenche a própria com os valores de outra tabela
	 */
	void refresh() {
		//Recriar a data_table
		data_table.clear();
		// Rows with blank n_estab are skipped. The description is "localidade - concelho_d", and
		// d[2] holds the concelho code.
		for (int i=0; i<CBData.LocalInd.dados.size(); i++) { 
			String n_estab = CBData.LocalInd.getColValue("n_estab",i);
			if (n_estab.length()>0) {
				String[] d = new String[3]; 
				d[0] = n_estab;
				d[1] = ((CBData.LocalInd.getColValue("localidade",i))+" - "+(CBData.LocalInd.getColValue("concelho_d",i)));
				d[2] = CBData.LocalInd.getColValue("concelho",i);
				data_table.add( d ); 
			}
		}
	}

}
