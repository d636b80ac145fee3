package fme;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * Campo de opções: cada caixa vale a opção da mesma posição; dummy é a caixa invisível do grupo que as desmarca
 */
class CHCampo_Opt extends CHCampo {
  Vector<JCheckBox> jcomps = new Vector<JCheckBox>();
  JCheckBox dummy = null;
  String[] opts;
  private boolean updating = false;

  CHCampo_Opt(String tag, CBRegisto dh) {
    this(tag, new String[0], dh);
  }

  CHCampo_Opt(String tag, String[] opts, CBRegisto dh) {
    super(tag, dh);
    this.opts = opts;
  }

  /**
   * Replaces opts; boxes map to o1 and o2 by their position, whether they were added before or
   * after this call.
   */
  void setOptions(String o1, String o2) {
    opts = new String[] { o1, o2 };
  }

  void addComponent(JCheckBox c) {
    jcomps.add(c);
    c.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        if (updating) return;
        // a caixa desmarcada porque outra do mesmo grupo foi marcada: conta só a marcação
        ButtonGroup g = ((DefaultButtonModel) ((JCheckBox) e.getSource()).getModel()).getGroup();
        if (e.getStateChange() == ItemEvent.DESELECTED && g != null && g.getSelection() != null) return;
        vldOnline();
      }
    });
  }

  void extract() {
    v = "";
    // If several boxes are selected, the last one wins; boxes beyond opts.length are ignored, and
    // no selection gives an empty v.
    for (int i = 0; i < jcomps.size() && i < opts.length; i++)
      if (jcomps.elementAt(i).isSelected()) v = opts[i];
  }

  void show() {
    updating = true;
    int k = -1;
    for (int i = 0; i < jcomps.size() && i < opts.length; i++)
      if (opts[i].equals(v)) k = i;
    // With no matching option, the hidden dummy is selected; inside a ButtonGroup this deselects
    // the visible boxes.
    if (k < 0 && dummy != null) dummy.setSelected(true);
    for (int i = 0; i < jcomps.size(); i++)
      if (jcomps.elementAt(i).isSelected() != (i == k)) jcomps.elementAt(i).setSelected(i == k);
    updating = false;
  }

  JComponent getComponent() {
    // Focus and error reporting use the first box; with no boxes this is null.
    return jcomps.isEmpty() ? null : jcomps.elementAt(0);
  }
}
