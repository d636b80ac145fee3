/*
 * Text page on the Frame_Texto1B_1 layout. Its clear_page empties only the DescFlor field named by
 * its tag, and its validation adds no checks.
 */
package fme;

/**
 * Página de texto (txt_florestas)
 */
public class Frame_Texto1B_3 extends Frame_Texto1B_1 {
  private static final long serialVersionUID = 1L;

public Frame_Texto1B_3() {
    super();
}
/**
 * Página - clear
 *
 */
  public void clear_page() {
    if (CBData.DescFlor!=null) {
      CHCampo c = CBData.DescFlor.getByName(tag);
      if (c!=null) c.clear();
    }
  }
  /**
   * Página - validação
   *
   * @return CHValid_Grp
   */
   public CHValid_Grp validar_pg() {
      return new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
   }
}
