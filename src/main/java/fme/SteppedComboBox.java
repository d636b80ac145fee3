package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * ComboBox cuja lista pode ser mais larga que a própria caixa
 */
class SteppedComboBox extends JComboBox {
  private static final long serialVersionUID = 1L;
  private int popupWidth = 0;
  private boolean layingOut = false;

  SteppedComboBox() {
    super();
  }

  void setPopupWidth(int w) {
    popupWidth = w;
  }

  @Override
  public void doLayout() {
    // While the combo lays itself out, getSize() reports the real width so the box itself is not
    // widened.
    try {
      layingOut = true;
      super.doLayout();
    } finally {
      layingOut = false;
    }
  }

  // a lista usa getSize() para a sua largura
  @Override
  public Dimension getSize() {
    Dimension d = super.getSize();
    // Only widens: a popupWidth of 0 or less than the box keeps the box width.
    if (!layingOut && popupWidth > d.width) d.width = popupWidth;
    return d;
  }
}
