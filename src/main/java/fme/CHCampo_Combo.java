package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Campo escolhido de uma CTabela: a combo mostra a descrição, v guarda o código
 */
class CHCampo_Combo extends CHCampo {
  JComboBox c;
  CTabela tab;
  private boolean updating = false;

  CHCampo_Combo(String tag, String tabname, JComboBox c, CBRegisto dh) {
    super(tag, dh);
    this.c = c;
    tab = CTabelas.getTabByName(tabname);
    tab._populateComboBox(c, "");
    c.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Ignores the events fired by show's own addElement and setSelectedItem, so displaying a
        // value never counts as a user change.
        if (updating) return;
        String old = v;
        extract();
        changed(old);
      }
    });
  }

  void extract() {
    Object o = c.getSelectedItem();
    String d = (o == null) ? "" : o.toString();
    // The combo holds descriptions; v is the code found by looking the description up in tab.
    v = (d.length() == 0) ? "" : tab.lookup(tab.dCol, d, tab.cCol);
  }

  void show() {
    String d = (v.length() == 0) ? "" : tab.lookup(tab.cCol, v, tab.dCol);
    // Set before touching the model, because both addElement and setSelectedItem can fire the
    // listener.
    updating = true;
    // um valor fora do filtro actual (lido de um ficheiro) também é mostrado
    if (c.getModel() instanceof DefaultComboBoxModel && ((DefaultComboBoxModel) c.getModel()).getIndexOf(d) < 0)
      ((DefaultComboBoxModel) c.getModel()).addElement(d);
    c.setSelectedItem(d);
    updating = false;
  }

  JComponent getComponent() {
    return c;
  }
}
