/*
 * Drives the IdPromotor page through its Swing controls inside a Runnable handed to Ecra.edt, then
 * checks the values stored in CBData.Promotor and CBData.RegimeIva and the effects on other pages.
 * The first test covers district and county selection, NIF checking, postal code formatting and
 * beneficiary type. After the Runnable it calls Ecra.espera before asserting that exactly one
 * dialog text was recorded. The second test toggles entity and VAT regime checkboxes and checks
 * the rate field, the showIVA flags and the "Total C/IVA" column. Each test starts with
 * Ecra.iniciar.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;

import org.junit.Test;

/**
 * Identificação do promotor e regime de IVA na página IdPromotor
 */
public class PromotorTest {
  /**
   * Selects the IdPromotor page first, so the page object returned from CBData.Promotor.PAG is the
   * one on screen before its controls are used.
   */
  static Frame_IdPromotor pag() {
    fmeMain.frame.select_page("IdPromotor");
    return CBData.Promotor.PAG;
  }

  /**
   * Compares titles with exact equals; a table with zero columns gives false.
   */
  static boolean temColuna(javax.swing.JTable j, String titulo) {
    for (int i = 0; i < j.getColumnCount(); i++)
      if (j.getColumnName(i).equals(titulo)) return true;
    return false;
  }

  @Test
  public void identificacaoDoPromotor() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      Frame_IdPromotor p = pag();
      p.getJComboBox_Distrito().setSelectedItem("Braga");
      JComboBox c = p.getJComboBox_Concelho();
      // Starts at index 1, skipping the first item; each remaining county must map through column
      // 1 to district code "03" in column 3, so the combo lists only Braga's counties.
      for (int i = 1; i < c.getItemCount(); i++)
        assertEquals("03", CTabelas.Concelhos.lookup(1, (String) c.getItemAt(i), 3));
      assertTrue(c.getItemCount() > 5);
      c.setSelectedItem("Guimarães");
      // County code "0308" begins with the district code "03", and both are stored on selection.
      assertEquals("0308", CBData.Promotor.getByName("concelho").v);
      assertEquals("03", CBData.Promotor.getByName("distrito").v);
      assertEquals("Norte", p.getJTextField_RegiaoD().getText());
      assertEquals("Ave", p.getJTextField_NutsIIID().getText());

      // "123456780" fails the check and the stored value is emptied; this rejection is the single
      // "NIF inválido" dialog asserted after espera.
      p.getJTextField_NIF().setText("123456780");
      assertFalse(CBData.Promotor.getByName("nif").vldOnline());
      assertEquals("", CBData.Promotor.getByName("nif").v);
      p.getJTextField_NIF().setText("123456789");
      assertTrue(CBData.Promotor.getByName("nif").vldOnline());
      assertEquals("123456789", CBData.Promotor.getByName("nif").v);

      // Seven digits get a hyphen after the fourth, "4800431" becoming "4800-431".
      p.getJTextField_CodPostal().setText("4800431");
      CBData.Promotor.getByName("codigo_postal").vldOnline();
      assertEquals("4800-431", p.getJTextField_CodPostal().getText());

      // Beneficiary "02" sets adesao_zif to "1", ticks and locks the sim checkbox and enables the
      // PGF checkbox on the Operacao page; "01" reverses both enablements.
      p.getJComboBox_Beneficiario().setSelectedItem(CTabelas.Beneficiario.getDesign("02"));
      assertEquals("1", CBData.Promotor.getByName("adesao_zif").v);
      assertTrue(p.getJCheckBox_sim().isSelected());
      assertFalse(p.getJCheckBox_sim().isEnabled());
      assertTrue(CBData.Operacao.PAG.getJCheckboxPGFApresentar().isEnabled());
      p.getJComboBox_Beneficiario().setSelectedItem(CTabelas.Beneficiario.getDesign("01"));
      assertTrue(p.getJCheckBox_sim().isEnabled());
      assertFalse(CBData.Operacao.PAG.getJCheckboxPGFApresentar().isEnabled());
    }});
    // Waits before reading the recorded dialogs outside the Runnable.
    Ecra.espera();
    assertEquals(1, Ecra.dialogos.size());
    assertTrue(Ecra.dialogos.get(0), Ecra.dialogos.get(0).contains("NIF inválido"));
  }

  @Test
  public void regimeDeIva() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      Frame_IdPromotor p = pag();
      p.getJCheckBox_Singular().doClick();
      assertEquals("0", CBData.Promotor.getByName("entidade").v);
      assertFalse(p.getJTextField_Taxa().isVisible());
      // Regime "2" shows the rate field, turns on showIVA in Intervencoes2 and adds "Total C/IVA"
      // to the OCE table; RN undoes the field and column.
      p.getJCheckBox_PR().doClick();
      assertEquals("2", CBData.RegimeIva.getByName("regime_iva").v);
      assertTrue(p.getJTextField_Taxa().isVisible());
      assertTrue(((Frame_Intervencoes2) fmeFrame.Paginas.getPage("Intervencoes2")).showIVA);
      assertTrue(temColuna(CBData.OCE.handler.j, "Total C/IVA"));
      p.getJCheckBox_RN().doClick();
      assertFalse(p.getJTextField_Taxa().isVisible());
      assertFalse(((Frame_Financ) fmeFrame.Paginas.getPage("Financ")).showIVA);
      assertFalse(temColuna(CBData.OCE.handler.j, "Total C/IVA"));
      assertNotNull(CBData.RegimeIva.validar(null));
    }});
  }
}
