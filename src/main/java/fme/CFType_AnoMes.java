package fme;

import java.util.Date;

import javax.swing.JOptionPane;

class CFType_AnoMes extends CFType {

	private static final long serialVersionUID = 1L;
	
	String v;
	
	/**
	 * for text fields, the receive text and fix (if necessary) or return false
	 * for combo boxes, the receive a valid option on text or return false
	 */
	@Override
	boolean setText(String _t, boolean interact) {
		v=_t;
		// An empty value is accepted.
		if (v.length()==0) return true;
		// Month-first input "##-####" is reordered to "####-##", and the reordered text is kept in
		// v even if later checks fail.
		if (_lib.exact_match(_t,"##-####")) {_t = _t.substring(3)+"-"+_t.substring(0,2); v=_t;}
		boolean ok=_lib.exact_match(_t,"####-##");
		if (!ok) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Ano-Mês inválido.", "Erro", JOptionPane.ERROR_MESSAGE);
			return ok;
		}
		// Only the month is range-checked (1 to 12). Any four digits pass as a year.
		int mes = Integer.parseInt(_t.substring(5));
		if (mes<1 || mes>12) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Mês inválido.", "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
	/**
	 * insert the value in the data_table (no masks or interactions)
	 */	//Inserção directa no data_table
	@Override
	boolean setString(String s) {v=s; return true;}
	/**
	 * get the value in text format (a combo may return the label)
	 */	//Do data_table para o JTextBox (no caso de ser combobox, devolve a descrição
	@Override
	String getText() {return v;}
	/**
	 * get the value in data_table format (ex: ##-#### or ####-## )
	 */	//Devolve o código guardado no data_table
	@Override
	String getString() {return v;}
	/**
	 * Converts a string to a date or return null if invalid
	 */
	static Date parse_as_date(String s) {
		if (s==null) return null;
		// Only the length is checked. Non-digit text makes parseInt throw NumberFormatException.
		if (s.length()!=7) return null;
		int ano = Integer.parseInt(s.substring(0,4));
		int mes = Integer.parseInt(s.substring(5));
		// The Date constructor counts years from 1900 and months from 0. The day is always 1.
		return new Date(ano - 1900, mes - 1, 1);
	}

@Override
	boolean acceptKey(char c) {
	if (Character.isDigit(c)) return true;
	if (c=='-') return true;
	return false;
}
}
