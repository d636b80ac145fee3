/*
 * Checks an e-mail address and stores it trimmed. Empty input is stored as empty without the
 * check.
 */
package fme;

import javax.swing.JOptionPane;

/**
 * Formatador para endereços de correio electrónico (x@y.z)
 */
class CFType_Email extends CFType {

	private static final long serialVersionUID = 1L;

	@Override
	boolean setText(String _t, boolean interact) {
		String s = _t==null ? "" : _t.trim();
		// The address needs one "@" with no blanks on either side, and at least one dot after it
		// whose last part is not empty.
		if (s.length()>0 && !s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+")) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Endereço de e-mail inválido ("+_t+").", "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return super.setString(s);
	}

	@Override
	boolean acceptKey(char c) {return !Character.isWhitespace(c);}
}
