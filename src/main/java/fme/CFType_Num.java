package fme;

/**
 * Formatador para números não negativos, com decimais
 */
class CFType_Num extends CFType_NumS {

	private static final long serialVersionUID = 1L;

	/**
	 * Negative input is refused in setText, and the minus key is refused while typing.
	 */
	@Override
	boolean aceitaNegativo() {return false;}
}
