/*
 * Validates a month number and stores it without leading zeros. Blank input is stored as empty.
 */
package fme;

import javax.swing.JOptionPane;

/**
 * Formatador para meses (1 a 12)
 */
class CFType_Mes extends CFType {

	private static final long serialVersionUID = 1L;

	@Override
	boolean setText(String _t, boolean interact) {
		String s = _t==null ? "" : _t.trim();
		if (s.length()==0) return super.setString(s);
		// Anything other than one or two digits maps to 0, which the range check rejects. For
		// example "03" becomes 3, while "13" and "abc" both fail.
		int mes = s.matches("\\d{1,2}") ? Integer.parseInt(s) : 0;
		if (mes<1 || mes>12) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Mês inválido ("+_t+").", "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return super.setString(Integer.toString(mes));
	}

	@Override
	boolean acceptKey(char c) {return Character.isDigit(c);}
}
