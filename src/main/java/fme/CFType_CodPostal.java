/*
 * Checks postal codes typed as "####-###" or as seven digits in a row and stores them in the
 * dashed form. Empty input is accepted as an empty value.
 */
package fme;

import javax.swing.JOptionPane;

/**
 * Formatador para códigos postais ("####-###"; aceita os 7 dígitos seguidos)
 */
class CFType_CodPostal extends CFType {

	private static final long serialVersionUID = 1L;

	@Override
	boolean setText(String _t, boolean interact) {
		String s = _t==null ? "" : _t.trim();
		// Seven digits such as "1234567" become "1234-567" before the format check.
		if (_lib.exact_match(s,"#######")) s = s.substring(0,4)+"-"+s.substring(4);
		if (s.length()>0 && !_lib.exact_match(s,"####-###")) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Código postal inválido ("+_t+").\nUse o formato ####-###.", "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return super.setString(s);
	}

	@Override
	boolean acceptKey(char c) {
		if (Character.isDigit(c)) return true;
		return c=='-';
	}
}
