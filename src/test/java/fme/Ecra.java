/*
 * Runs the real form under test: it starts the main window once per JVM, as a plain launch would,
 * and a daemon thread closes every modal dialog that appears. Each closed dialog is logged in
 * dialogos so tests can check it. Before an action, a test sets resposta to answer an option pane
 * or ficheiros to fill a file chooser, and resets them afterwards. celula and opcoes work a table
 * cell through its real editor and touch Swing directly, so callers run them inside edt. espera
 * gives queued dialogs time to be closed before a test reads the log.
 */
package fme;

import java.awt.Window;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Arranca o formulário como o fmeMain e fecha os diálogos modais que aparecerem, guardando o seu texto
 */
class Ecra {
  /**
   * Written on the event thread and read from the test thread, hence a Vector. Each entry is the
   * dialog title, followed by ": " and the message when the dialog holds an option pane.
   */
  static final Vector<String> dialogos = new Vector<String>();
  static volatile Object resposta = null; // opção escolhida nos diálogos com opções (null: fecha)
  static volatile java.io.File[] ficheiros = null; // ficheiros escolhidos nos diálogos de ficheiros

  static void iniciar() throws Exception {
    iniciar(false);
  }

  /**
   * como "java -jar fme.jar" (ou "-update")
   */
  static void iniciar(final boolean update) throws Exception {
    // Later calls in the same JVM reuse the window and the watcher thread that the first call
    // created.
    if (fmeMain.frame != null) return;
    // Polls off the event thread because a modal dialog blocks the EDT call that opened it; the
    // close is queued with invokeLater and runs in the dialog's own event loop. The thread is a
    // daemon, so it never keeps the JVM alive.
    Thread t = new Thread() {
      public void run() {
        while (true) {
          for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) fecha((JDialog) w);
          try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
      }
    };
    t.setDaemon(true);
    t.start();
    edt(new Runnable() { public void run() { new fmeMain(update, false, false); } });
  }

  private static void fecha(final JDialog d) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // The 50 ms poll can queue several closes for one dialog, but only the first still finds
        // it showing, so each dialog is logged once.
        if (!d.isShowing()) return;
        String s = d.getTitle();
        javax.swing.JFileChooser fc = escolha(d.getContentPane());
        // A chooser is answered only while ficheiros is set; otherwise it falls through and is
        // just hidden.
        if (fc != null && ficheiros != null) {
          fc.setSelectedFiles(ficheiros);
          fc.approveSelection();
          dialogos.add(s);
          return;
        }
        JOptionPane p = painel(d.getContentPane());
        if (p != null) {
          s += ": " + p.getMessage();
          if (resposta != null) p.setValue(resposta);
        }
        dialogos.add(s);
        d.setVisible(false);
      }
    });
  }

  /**
   * Searches the component tree depth-first and returns the first JOptionPane, or null.
   */
  private static JOptionPane painel(java.awt.Container c) {
    for (java.awt.Component k : c.getComponents()) {
      if (k instanceof JOptionPane) return (JOptionPane) k;
      if (k instanceof java.awt.Container && painel((java.awt.Container) k) != null) return painel((java.awt.Container) k);
    }
    return null;
  }

  /**
   * Checks direct children only, unlike painel.
   */
  private static javax.swing.JFileChooser escolha(java.awt.Container c) {
    for (java.awt.Component k : c.getComponents())
      if (k instanceof javax.swing.JFileChooser) return (javax.swing.JFileChooser) k;
    return null;
  }

  /**
   * Blocks until r has run. It must be called from a test thread, because invokeAndWait throws
   * when called on the event thread.
   */
  static void edt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  /**
   * espera que o EDT trate dos acontecimentos pendentes (diálogos incluídos)
   */
  static void espera() throws Exception {
    // Waits about 300 ms in five rounds, each longer than the 50 ms poll; each empty round-trip
    // also flushes the events queued before it, including closes the watcher scheduled.
    for (int i = 0; i < 5; i++) {
      Thread.sleep(60);
      edt(new Runnable() { public void run() { } });
    }
  }

  /**
   * edita a célula como o utilizador: abre o editor da coluna, escolhe ou escreve o valor e termina a edição
   */
  static void celula(CBTabela t, int row, String col, Object valor) {
    javax.swing.JTable j = t.handler.j;
    int c = j.convertColumnIndexToView(t.getColIndex(col));
    // Fails, with the column name as the message, when the column is missing or the cell refuses
    // to edit.
    org.junit.Assert.assertTrue(col, c >= 0 && j.editCellAt(row, c));
    java.awt.Component e = j.getEditorComponent();
    // valor must suit the editor: a String for a text field and a Boolean for a button, or the
    // cast throws.
    if (e instanceof javax.swing.JComboBox) ((javax.swing.JComboBox) e).setSelectedItem(valor);
    else if (e instanceof javax.swing.JTextField) ((javax.swing.JTextField) e).setText((String) valor);
    else if (e instanceof javax.swing.AbstractButton) ((javax.swing.AbstractButton) e).setSelected((Boolean) valor);
    // The editor may already have stopped after the value changed, hence the check.
    if (j.isEditing()) j.getCellEditor().stopCellEditing();
  }

  /**
   * as opções que a combo da célula oferece
   */
  static String opcoes(CBTabela t, int row, String col) {
    javax.swing.JTable j = t.handler.j;
    j.editCellAt(row, j.convertColumnIndexToView(t.getColIndex(col)));
    javax.swing.JComboBox cb = (javax.swing.JComboBox) j.getEditorComponent();
    String s = "";
    // Starts at index 1, so item 0 is never listed; items X, A, B give "A|B".
    for (int i = 1; i < cb.getItemCount(); i++) s += (i > 1 ? "|" : "") + cb.getItemAt(i);
    // Cancels the edit so that reading the options leaves the cell unchanged.
    j.getCellEditor().cancelCellEditing();
    return s;
  }

  static String tags() {
    String s = "";
    for (int i = 0; i < fmeFrame.Paginas.size(); i++) s += (i > 0 ? " " : "") + fmeFrame.Paginas.getTag(i);
    return s;
  }
}
