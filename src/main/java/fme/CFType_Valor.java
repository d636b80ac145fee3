package fme;

/**
 * Formatador para dinheiro não negativo
 */
class CFType_Valor extends CFType_Valor0 {

	/**
	 * Adds nothing to CFType_Valor0; all behaviour is inherited.
	 */
	private static final long serialVersionUID = 1L;
}
