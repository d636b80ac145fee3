/*
 * Drives startup and page navigation on the Swing thread through Ecra. The short form has 13
 * pages. Ticking subaction 2332 switches to the full form of 17 pages, which adds LocInter,
 * LocInter2, LocInter3 and Intervencoes. Novo returns to the short form with empty data, and Abrir
 * restores the state of a saved file. Each test ends by checking that no dialog was recorded, and
 * Acerca is the one expected dialog.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Arranque, formulário curto e completo, Novo, Acerca
 */
public class ArranqueTest {
  static final String CURTO = "Params IdPromotor ElegProm ElegProj Operacao LocInv Intervencoes2 "
      + "txt_proj_objectivos txt_proj_fundamentacao txt_inf_comp Financ Doc1 Doc2";
  static final String COMPLETO = "Params IdPromotor ElegProm ElegProj Operacao LocInv LocInter LocInter2 LocInter3 "
      + "Intervencoes Intervencoes2 txt_proj_objectivos txt_proj_fundamentacao txt_inf_comp Financ Doc1 Doc2";

  /**
   * Captions are numbered from 1, so page 0 must start with "1 - ".
   */
  static void abreTodas() {
    for (int i = 0; i < fmeFrame.Paginas.size(); i++) {
      fmeMain.frame.select_page(i);
      assertEquals(fmeFrame.Paginas.getTag(i), fmeFrame.Paginas.getTag());
      assertTrue(fmeFrame.Paginas.getTag(i), fmeFrame.Paginas.getPage(i).isShowing());
      assertTrue(fmeFrame.Paginas.getCaption(i).startsWith((i + 1) + " - "));
    }
  }

  @Test
  public void arrancaNoFormularioCurtoEPassaAoCompleto() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      assertEquals("Params", fmeFrame.Paginas.getTag());
      assertEquals(CURTO, Ecra.tags());
      abreTodas();
      fmeMain.frame.select_page("Operacao");
      // Ticking 2332 switches to the full form without leaving the Operacao page.
      CBData.Operacao.PAG.getJCheckBox_2332().doClick();
      assertTrue(CBData.Params.fullForm);
      assertEquals("Operacao", fmeFrame.Paginas.getTag());
      assertEquals(COMPLETO, Ecra.tags());
      abreTodas();
      CBData.Promotor.getByName("nome").setStringValue("Associação Florestal");
      // Clears the changed state before novo; the empty dialog list checked afterwards shows novo
      // ran without prompting.
      CBData.resetDirty();
      fmeMain.frame.novo();
      assertEquals(CURTO, Ecra.tags());
      assertEquals("Params", fmeFrame.Paginas.getTag());
      assertFalse(CBData.Params.fullForm);
      assertEquals("", CBData.Promotor.getByName("nome").v);
    }});
    Ecra.espera();
    assertTrue(Ecra.dialogos.toString(), Ecra.dialogos.isEmpty());
    // Opening Acerca records exactly one dialog, identified by its title.
    Ecra.edt(new Runnable() { public void run() { new fmeAcerca(); } });
    assertEquals("[Acerca do Formulário]", Ecra.dialogos.toString());
  }

  /**
   * Novo desmarca e desbloqueia as subacções e esconde o IVA; Abrir volta a marcar e bloquear a subacção lida
   */
  @Test
  public void novoLimpaASubaccaoEOIva() throws Exception {
    Ecra.iniciar();
    final java.io.File f = java.io.File.createTempFile("fme", ".zip");
    Ecra.dialogos.clear();
    Ecra.edt(new Runnable() { public void run() {
      Frame_Operacao op = CBData.Operacao.PAG;
      op.getJCheckBox_2331().doClick();
      // Saved while 2331 is ticked, so reopening later must bring back the short form with 2331
      // set.
      assertTrue(fmeMain.frame.guardar(f));
      CBData.Promotor.PAG.getJCheckBox_Singular().doClick();
      CBData.RegimeIva.PAG.getJCheckBox_AR().doClick();
      assertTrue(CBData.OCE.showIVA);
      CBData.resetDirty();
      // After novo, all three subaction boxes are enabled and unticked, and the IVA display flag
      // is off.
      fmeMain.frame.novo();
      assertFalse(CBData.OCE.showIVA);
      for (javax.swing.JCheckBox c : new javax.swing.JCheckBox[] { op.getJCheckBox_2331(), op.getJCheckBox_2332(), op.getJCheckBox_2333() })
        assertTrue(c.isEnabled() && !c.isSelected());
      assertEquals("", CBData.Operacao.getByName("a2331").v);
      op.getJCheckBox_2332().doClick();
      assertEquals(COMPLETO, Ecra.tags());
      // Opening the saved file drops the full form chosen just before. It also leaves the
      // subaction that was read ticked and locked.
      assertTrue(fmeMain.frame.abrir(f));
      assertEquals(CURTO, Ecra.tags());
      assertTrue(op.getJCheckBox_2331().isSelected() && !op.getJCheckBox_2331().isEnabled());
      assertEquals("", CBData.Operacao.getByName("a2332").v);
      fmeMain.frame.novo();
    }});
    Ecra.espera();
    assertTrue(Ecra.dialogos.toString(), Ecra.dialogos.isEmpty());
  }
}
