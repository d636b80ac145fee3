/*
 * Binds a JTextField to a field value v, which is kept in canonical form. An optional CFType
 * converts between v and the text shown. Leaving the field or pressing Enter runs vldOnline, which
 * validates with messages. Typed keys are filtered by the formatter's acceptKey.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Campo de texto, com o formato dado por um CFType (ou texto livre)
 */
class CHCampo_Text extends CHCampo {
  JTextField c;
  CFType vld;

  CHCampo_Text(String tag, JTextField c, CFType vld) {
    this(tag, c, vld, null);
  }

  CHCampo_Text(String tag, JTextField c, CFType vld, CBRegisto dh) {
    super(tag, dh);
    this.c = c;
    this.vld = vld;
    CHCampo_InputVerifier.bind(this, c);
    c.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        vldOnline();
      }
    });
    // Control characters such as backspace always pass, so editing keys keep working.
    if (vld != null) c.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent e) {
        char k = e.getKeyChar();
        if (!Character.isISOControl(k) && !CHCampo_Text.this.vld.acceptKey(k)) e.consume();
      }
    });
  }

  void show() {
    if (vld == null) c.setText(v);
    else {
      vld.setString(v);
      c.setText(vld.getText());
    }
  }

  /**
   * Silent parse: when the text is invalid, v keeps its previous value.
   */
  void extract() {
    if (vld == null) v = c.getText();
    else if (vld.setText(c.getText(), false)) v = vld.getString();
  }

  boolean vldOnline() {
    String old = v;
    if (vld == null) v = c.getText();
    else if (vld.setText(c.getText(), true)) v = vld.getString();
    else {
      // On rejection v is unchanged, so show puts the last valid text back into the field.
      show(); // recusado: volta ao valor anterior
      return false;
    }
    // On success the field is redrawn in formatted form, for example "1.234,5" becomes the
    // formatter's display text. Then changed marks the data dirty if v differs.
    show();
    changed(old);
    return true;
  }

  JComponent getComponent() {
    return c;
  }
}
