package fme;

import javax.swing.JOptionPane;

/**
 * Formatador para números com sinal (base dos outros números e dos valores)
 */
class CFType_NumS extends CFType {

	private static final long serialVersionUID = 1L;

	String valor = "";					//valor canónico ("1234.5")

	/**
	 * Converte o texto escrito ("1.234,56", "1234,56" ou "1234.56") num número; null se inválido
	 */
	static Double parse_num(String _t) {
		if (_t==null) return null;
		// Spaces are removed first, so "1 234,5" is read as 1234.5.
		String s = _t.replace(" ", "");
		if (s.indexOf(',')>=0) s = s.replace(".", "").replace(',', '.');	//ponto = milhares, vírgula = decimal
		else if (s.indexOf('.')!=s.lastIndexOf('.')) s = s.replace(".", "");	//"1.234.567"
		// Accepts an optional minus and forms like "12", "12." or ".5"; anything else, such as
		// letters or a second minus, gives null.
		if (!s.matches("-?(\\d+(\\.\\d*)?|\\.\\d+)")) return null;
		return Double.valueOf(s);
	}

	/** arredondamento próprio do tipo (nenhum) */
	double arredonda(double d) {return d;}

	/** aceita valores negativos */
	boolean aceitaNegativo() {return true;}

	boolean erro(String msg, boolean interact) {
		if (interact)
			JOptionPane.showMessageDialog(null, msg, "Erro", JOptionPane.ERROR_MESSAGE);
		return false;
	}

	@Override
	boolean setText(String _t, boolean interact) {
		// Cleared first, so an empty or rejected input leaves valor empty rather than keeping the
		// previous value.
		valor = "";
		if (_t==null || _t.trim().length()==0) return true;
		Double d = parse_num(_t);
		if (d==null) return erro("Número inválido ("+_t+").", interact);
		if (d.doubleValue()<0.0 && !aceitaNegativo())
			return erro("Valor inválido ("+_t+").\nO valor não pode ser negativo!", interact);
		// Rounded by the subclass rule before storing, so valor always holds the rounded value.
		valor = _lib.to_string(arredonda(d.doubleValue()));
		return true;
	}

	@Override
	boolean setString(String s) {valor = s==null ? "" : s; return true;}

	@Override
	String getText() {
		if (valor.length()==0) return "";
		// Display swaps the dot of the stored form for a comma.
		return _lib.to_string(arredonda(_lib.to_double(valor))).replace('.', ',');
	}

	@Override
	String getString() {return valor;}

	@Override
	boolean acceptKey(char c) {
		if (Character.isDigit(c)) return true;
		// Both separators are allowed because parse_num accepts either one as the decimal mark.
		if (c==',' || c=='.') return true;
		if (c=='-') return aceitaNegativo();
		return false;
	}
}
