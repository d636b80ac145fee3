package fme;

/**
 * Página 'Normas ambientais': a de elegibilidade do promotor com as linhas e o registo das normas
 */
public class Frame_ElegNorm extends Frame_ElegProm {
  private static final long serialVersionUID = 1L;

public Frame_ElegNorm() {
    super();
    // Runs after the superclass has built every label. titulo is set again because the super
    // constructor took it from the old text.
    jLabel_PAG.setText("   NORMAS AMBIENTAIS");
    jLabel_Promotor.setText("Normas Ambientais");
    titulo = jLabel_PAG.getText();
}

/**
 * Overrides the hook that set_params calls, so this page refreshes ElegNorm data instead of
 * ElegProm.
 */
void refresh_dados() {
  if(CBData.ElegNorm!=null && CBData.ElegNorm.started)
    CBData.ElegNorm.refresh();
}

public javax.swing.JPanel getjPanel_Normas() {
  return getjPanel_Promotor();
}

public int get_normas_top() {
  return get_promotor_top();
}

public void set_normas_size(int col_height, int notes) {
  set_promotor_size(col_height, notes);
}
/**
 * Página - clear
 *
 */
  public void clear_page() {
    CBData.ElegNorm.clear();
  }
  /**
   * Página - validação
   *
   * @return CHValid_Grp
   */
   public CHValid_Grp validar_pg() {
      CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("ElegNorm"));
      grp.add_grp( CBData.ElegNorm.validar(null) );
      return grp;
   }
}
