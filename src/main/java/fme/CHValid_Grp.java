package fme;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Grupo de mensagens de validação (de uma página ou de um bloco de dados)
 */
class CHValid_Grp extends DefaultMutableTreeNode {
  private static final long serialVersionUID = 1L;
  XMLDataHandler handler = null;

  CHValid_Grp(String title) {
    super(title);
  }

  CHValid_Grp(XMLDataHandler handler, String title) {
    super(title);
    this.handler = handler;
  }

  void add_msg(CHValid_Msg m) {
    add(m);
  }

  void add_grp(CHValid_Grp g) {
    // A null or empty group is not added, so the tree shows only groups that hold messages.
    if (g != null && g.getChildCount() > 0) add(g);
  }
}
