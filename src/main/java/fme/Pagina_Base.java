package fme;

import java.awt.print.Printable;

/**
 * Métodos comuns a todas as páginas do formulário
 */
public interface Pagina_Base extends Printable {
  /**
   * Sets up printing of the page; Printable.print then draws the pages.
   */
  void print_page();
  void clear_page();
  CHValid_Grp validar_pg();
}
