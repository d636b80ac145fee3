package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Atalhos de teclado das tabelas: Ctrl+Insert insere, Ctrl+Delete apaga, Ctrl+N acrescenta uma linha
 */
class TableKeyListener extends KeyAdapter {
  CBTabela tab;

  TableKeyListener(CBTabela t) {
    tab = t;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    // The shortcuts act only with Ctrl held.
    if (!e.isControlDown()) return;
    switch (e.getKeyCode()) {
      // Consumed so the table does not also handle the key.
      case KeyEvent.VK_INSERT: tab.on_ins_row(); e.consume(); break;
      case KeyEvent.VK_DELETE: tab.on_del_row(); e.consume(); break;
      case KeyEvent.VK_N: tab.on_add_row(); e.consume(); break;
    }
  }
}
