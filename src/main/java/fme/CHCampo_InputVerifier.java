package fme;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * Valida um campo de texto quando o cursor sai dele
 */
class CHCampo_InputVerifier extends InputVerifier {
  static CHCampo editing = null;

  public boolean verify(JComponent c) {
    Object campo = c.getClientProperty(CHCampo.class);
    if (campo != null) {
      // Editing is cleared before validating, since focus is leaving this field.
      if (editing == campo) editing = null;
      ((CHCampo) campo).vldOnline();
    }
    // Always true, so focus is never held; a refused value is dealt with inside vldOnline.
    return true;
  }

  /**
   * liga o campo ao componente
   */
  static void bind(final CHCampo campo, JComponent c) {
    c.putClientProperty(CHCampo.class, campo);
    c.setInputVerifier(CFLib.CHInputVerifier);
    c.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent e) {
        editing = campo;
      }
    });
  }
}
