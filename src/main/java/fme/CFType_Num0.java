package fme;

/**
 * Formatador para números não negativos sem casas decimais (arredonda às unidades)
 */
class CFType_Num0 extends CFType_Num {

	private static final long serialVersionUID = 1L;

	/**
	 * Rounds to whole units when storing and when displaying, so 2.5 becomes 3.
	 */
	@Override
	double arredonda(double d) {return Math.round(d);}
}
