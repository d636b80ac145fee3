package fme;

import javax.swing.JOptionPane;

/**
 * Formatador para anos (4 dígitos); os limites são verificados por quem os usa
 */
class CFType_Ano extends CFType {

	private static final long serialVersionUID = 1L;

	/**
	 * Not read here: the limits are left to callers.
	 */
	int ano_inicial;
	int ano_final;

	@Override
	boolean setText(String _t, boolean interact) {
		String s = _t==null ? "" : _t.trim();
		// Exactly four digits, or empty to clear the value. A rejected value leaves the old one
		// stored.
		if (s.length()>0 && !_lib.exact_match(s,"####")) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Ano inválido ("+_t+").", "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return super.setString(s);
	}

	@Override
	boolean acceptKey(char c) {return Character.isDigit(c);}
}
