/*
 * Validates a nine-digit number with a modulo-11 check digit. Non-empty input must pass nif_valido
 * before it is stored.
 */
package fme;

import javax.swing.JOptionPane;

/**
 * Formatador para NIF (9 dígitos com dígito de controlo módulo 11)
 */
class CFType_Nif extends CFType {

	private static final long serialVersionUID = 1L;

	@Override
	boolean setText(String _t, boolean interact) {
		String s = _t==null ? "" : _t.trim();
		if (s.length()>0 && !nif_valido(s)) {
			if (interact)
				JOptionPane.showMessageDialog(null, "NIF inválido ("+_t+").", "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return super.setString(s);
	}

	static boolean nif_valido(String s) {
		if (!_lib.exact_match(s,"#########")) return false;
		int soma = 0;
		// Weights run from 9 down to 2 over the first eight digits.
		for (int i=0; i<8; i++) soma += (s.charAt(i)-'0')*(9-i);
		// For "123456789" the sum is 156, and 156 % 11 is 2, so dc is 9, matching the last digit.
		// Results of 10 or 11 become 0.
		int dc = 11 - soma%11;
		if (dc>=10) dc = 0;
		return dc==s.charAt(8)-'0';
	}

	@Override
	boolean acceptKey(char c) {return Character.isDigit(c);}
}
