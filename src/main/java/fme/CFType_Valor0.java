package fme;

import javax.swing.JOptionPane;

 /**
  * Formatador para dinheiro ou género
  */
class CFType_Valor0 extends CFType_ValorS0 {

	private static final long serialVersionUID = 1L;
	
	/**
	 * for text fields, the receive text and fix (if necessary) or return false
	 * for combo boxes, the receive a valid option on text or return false
	 * esta verificação é feita com base em interações com um Text Field mas pode ser
	 * passada a verificação via data_table usand a setString
	 */
	@Override
	boolean setText(String _t, boolean interact) {
	// The parent parses the text first. A negative value is then rejected even though the parent
	// accepted it.
	boolean ok = super.setText(_t,interact);					//espera pelo true
	if (ok && v!=null && v.doubleValue()<0.0) {										//se for negativo
		if (interact)
			JOptionPane.showMessageDialog(null, "Valor inválido ("+_t+").\nO valor não pode ser negativo!", "Erro", JOptionPane.ERROR_MESSAGE);
		return false;
	}
	// A parent failure that still left a value in v is rejected here.
	if(!ok && v!=null) {
		return false;
	
	}
	return true;
}

@Override
	boolean acceptKey(char c) {
	if (Character.isDigit(c)) return true;			  //digitos
	if ((c==',')) return true;						  //vírgula
	if ((c=='.')) return true;						  //ponto final

	// '-' is allowed while typing, but setText then rejects any negative value.
	if ((c=='-')) return true;						  //negativo
	return false;
}

}
