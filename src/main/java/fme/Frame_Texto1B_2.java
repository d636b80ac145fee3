/*
 * Text page that reuses the Frame_Texto1B_1 layout and changes only which data its tag clears and
 * validates.
 */
package fme;

/**
 * Página de texto (txt_proj_objectivos, txt_proj_fundamentacao, proj_exp_objectivos, proj_exp_fundamentacao)
 */
public class Frame_Texto1B_2 extends Frame_Texto1B_1 {
  private static final long serialVersionUID = 1L;

public Frame_Texto1B_2() {
    super();
}
/**
 * Página - clear
 *
 */
  public void clear_page() {
    // "txt_proj_objectivos" and "txt_proj_fundamentacao" each clear a whole record. Any other tag
    // clears just its own field in DescExp, when present.
    if (tag.equals("txt_proj_objectivos")) {
      if (CBData.DescObjectivos!=null) CBData.DescObjectivos.clear();
    } else if (tag.equals("txt_proj_fundamentacao")) {
      if (CBData.DescConformidade!=null) CBData.DescConformidade.clear();
    } else if (CBData.DescExp!=null) {
      CHCampo c = CBData.DescExp.getByName(tag);
      if (c!=null) c.clear();
    }
  }
  /**
   * Página - validação
   *
   * @return CHValid_Grp
   */
   public CHValid_Grp validar_pg() {
      CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
      // Only those two tags are validated; the DescExp tags add nothing.
      if (tag.equals("txt_proj_objectivos"))
        grp.add_grp( CBData.DescObjectivos.validar(null) );
      else if (tag.equals("txt_proj_fundamentacao"))
        grp.add_grp( CBData.DescConformidade.validar(null) );
      return grp;
   }
}
