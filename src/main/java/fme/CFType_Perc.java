/*
 * Number field that keeps CFType_Num's non-negative parsing, adds _lib.round rounding and rejects
 * values above 100.
 */
package fme;

/**
 * Formatador para percentagens (0 a 100, até 2 casas decimais)
 */
class CFType_Perc extends CFType_Num {

	private static final long serialVersionUID = 1L;

	@Override
	double arredonda(double d) {return _lib.round(d);}

	@Override
	boolean setText(String _t, boolean interact) {
		if (!super.setText(_t, interact)) return false;
		// This runs after super.setText has succeeded. For "150", valor is cleared before the
		// error, so no out-of-range value is kept.
		if (valor.length()>0 && _lib.to_double(valor)>100.0) {
			valor = "";
			return erro("Percentagem inválida ("+_t+").\nDeve estar entre 0 e 100.", interact);
		}
		return true;
	}
}
