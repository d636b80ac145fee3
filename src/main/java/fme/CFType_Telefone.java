/*
 * Normalizes a phone number: spaces are removed, and a leading +351 or 00351 prefix is stripped.
 * The rest must match a nine-character mask.
 */
package fme;

import javax.swing.JOptionPane;

/**
 * Formatador para telefones (9 dígitos, com ou sem o indicativo +351 / 00351)
 */
class CFType_Telefone extends CFType {

	private static final long serialVersionUID = 1L;

	@Override
	boolean setText(String _t, boolean interact) {
		// Spaces are removed first so the prefix test works on "+351 123 456 789", which ends up
		// as "123456789".
		String s = _t==null ? "" : _t.replace(" ", "");
		if (s.startsWith("+351")) s = s.substring(4);
		else if (s.startsWith("00351")) s = s.substring(5);
		// Empty input, including a bare prefix, skips the mask and is stored empty.
		if (s.length()>0 && !_lib.exact_match(s,"#########")) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Número de telefone inválido ("+_t+").\nDeve ter 9 dígitos.", "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return super.setString(s);
	}

	@Override
	boolean acceptKey(char c) {
		if (Character.isDigit(c)) return true;
		return c=='+' || c==' ';
	}
}
