/*
 * Binds a JTextArea to a field value as raw text with no formatting. Leaving the area runs
 * vldOnline through the shared input verifier.
 */
package fme;

import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 * Campo de texto com várias linhas
 */
class CHCampo_TextArea extends CHCampo {
  JTextArea c;

  CHCampo_TextArea(String tag, JTextArea c, CBRegisto dh) {
    super(tag, dh);
    this.c = c;
    CHCampo_InputVerifier.bind(this, c);
  }

  void show() {
    c.setText(v);
    // The caret goes back to the top, so long loaded text is shown from its first line.
    c.setCaretPosition(0);
  }

  void extract() {
    v = c.getText();
  }

  JComponent getComponent() {
    return c;
  }
}
