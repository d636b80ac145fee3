package fme;

/**
 * Formatador para dinheiro com sinal
 */
class CFType_ValorS extends CFType_ValorS0 {

	/**
	 * Adds nothing to CFType_ValorS0; all behaviour is inherited.
	 */
	private static final long serialVersionUID = 1L;
}
