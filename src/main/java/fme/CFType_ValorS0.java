package fme;

/**
 * Formatador para dinheiro com sinal (2 casas decimais; mostra "1115,00")
 */
class CFType_ValorS0 extends CFType_NumS {

	private static final long serialVersionUID = 1L;

	Number v;		//depois de setText: o valor lido, null se vazio, NaN se inválido

	@Override
	double arredonda(double d) {return _lib.round(d);}

	@Override
	boolean setText(String _t, boolean interact) {
		boolean ok = super.setText(_t, interact);
		// NaN marks a rejected input and null an empty one, so callers can tell the two apart.
		if (!ok) v = Double.valueOf(Double.NaN);
		else v = valor.length()==0 ? null : Double.valueOf(valor);
		return ok;
	}

	@Override
	String getText() {
		if (valor.length()==0) return "";
		// Rounded again before formatting, so a value stored through setString also shows two
		// decimals.
		return _lib.to_format(_lib.round(_lib.to_double(valor)));
	}
}
