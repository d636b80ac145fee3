/*
 * Parses a whole number made only of digits into a canonical string in valor. Blank input leaves
 * valor empty and succeeds.
 */
package fme;

/**
 * Formatador para inteiros não negativos (só dígitos)
 */
class CFType_Int extends CFType_Num {

	private static final long serialVersionUID = 1L;

	@Override
	boolean setText(String _t, boolean interact) {
		valor = "";
		if (_t==null || _t.trim().length()==0) return true;
		// Capping at 18 digits keeps every accepted string within long range.
		if (!_t.trim().matches("\\d{1,18}")) return erro("Número inteiro inválido ("+_t+").", interact);
		// Parsing and reprinting drops leading zeros, so "007" becomes "7".
		valor = Long.toString(Long.parseLong(_t.trim()));
		return true;
	}

	@Override
	boolean acceptKey(char c) {return Character.isDigit(c);}
}
