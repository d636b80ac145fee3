/*
 * Common base for the form's page frames: it holds the page title, its print handler, a tag and
 * the parameter map, and subclasses override set_params to react to new parameters.
 */
package fme;

import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;

/**
 * Base de todas as páginas do formulário
 */
public class DefaultFrame extends JInternalFrame {
  private static final long serialVersionUID = 1L;
  public JLabel jLabel_PAG = null;
  public String titulo = "";
  public CHPrint print_handler = null;
  public String tag = "";
  public HashMap params = new HashMap();

  public DefaultFrame() {
    super();
  }

  public void set_params(HashMap params) {
    this.params = params;
  }

  public String get_text() {
    return titulo;
  }
}
