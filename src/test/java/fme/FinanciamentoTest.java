/*
 * Fills the short form with a single-person promotor under pro-rata VAT at 50 and subacção
 * 2.3.3.1. It then checks the "outros investimentos" table: rubric options by tipologia, date
 * limits, VAT totals, dossier numbering and row validation. Next it checks the financing
 * structure, which takes the total and must add up to it. Finally, a change of regime removes VAT
 * from the totals. The helpers set fields and read formatted values. The only dialog expected is
 * the one that rejects the early date.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Outros investimentos e estrutura de financiamento no formulário curto, com IVA em pro-rata
 */
public class FinanciamentoTest {
  /**
   * Sets the text and then validates it, as happens when the user leaves the field.
   */
  static void campo(CBRegisto r, String tag, String texto) {
    ((javax.swing.JTextField) r.getByName(tag).getComponent()).setText(texto);
    r.getByName(tag).vldOnline();
  }

  /**
   * Reads the value the table shows, which is formatted such as "1115,00", rather than the stored
   * one.
   */
  static String financ(String col, int row) {
    return CBData.FinancInd.handler.getValueAt(row, CBData.FinancInd.getColIndex(col)).toString();
  }

  static int mensagens(CHValid_Grp g) {
    // A null group means there are no messages.
    return g == null ? 0 : g.getChildCount();
  }

  @Test
  public void outrosInvestimentosEFinanciamento() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      Frame_IdPromotor id = CBData.Promotor.PAG;
      id.getJCheckBox_Singular().doClick();
      id.getJCheckBox_PR().doClick();
      campo(CBData.RegimeIva, "pro_rata", "50");
      Frame_Operacao op = CBData.Operacao.PAG;
      op.getJCheckBox_2331().doClick();
      op.getJCheckBox_2331_1().doClick();
      campo(CBData.Operacao, "inicio_investimento", "2011-01-01");
      campo(CBData.Operacao, "fim_investimento", "2013-12-31");
      Ecra.celula(CBData.preds, 0, "n_local", "1");
      Ecra.celula(CBData.preds, 0, "tipo_invest_d", CTabelas.TipoFlor.getDesign("01"));

      fmeMain.frame.select_page("Intervencoes2");
      CBTabela_OCE oce = CBData.OCE;
      Ecra.celula(oce, 0, "n_local", "1");
      Ecra.celula(oce, 0, "tipologia", CTabelas.TipoFlor.getDesign("01"));
      // The rubric combo depends on the tipologia just chosen: rubric 01 is offered, rubric 38 is
      // not.
      String rubricas = Ecra.opcoes(oce, 0, "rubrica");
      assertTrue(rubricas.contains(CTabelas.Despesas.getDesign("01")));
      assertTrue(!rubricas.contains(CTabelas.Despesas.getDesign("38")));
      Ecra.celula(oce, 0, "rubrica", CTabelas.Despesas.getDesign("01"));
      Ecra.celula(oce, 0, "quantid", "10");
      Ecra.celula(oce, 0, "valor_uni", "100");
      Ecra.celula(oce, 0, "taxa_iva", "23");
      Ecra.celula(oce, 0, "data", "2010-05");
      // 2010-05 falls before the start date 2011-01-01, so the value is cleared and a dialog is
      // logged, which is checked at the end.
      assertEquals("", oce.getColValue("data", 0));
      Ecra.celula(oce, 0, "data", "2012-03");
      assertEquals("1000,00", oce.handler.getValueAt(0, oce.getColIndex("total_sem_iva")));
      // 1000 plus half of the 230 VAT, following pro-rata 50, gives 1115.
      assertEquals("1115,00", oce.handler.getValueAt(0, oce.getColIndex("total_com_iva")));
      assertEquals("1", oce.getColValue("dossier", 0));
      Frame_Intervencoes2 p = (Frame_Intervencoes2) fmeFrame.Paginas.getPage("Intervencoes2");
      Ecra.celula(oce, 0, "unid_fis", "ha");
      // Setting the unit alone leaves the designation missing, so the row is reported incomplete.
      assertEquals("Linha 1 incompleta: Designação da Despesa - Preenchimento obrigatório", p.validar_pg().getFirstLeaf().toString());
      Ecra.celula(oce, 0, "design", "Vedação");
      assertEquals(0, mensagens(p.validar_pg()));

      fmeMain.frame.select_page("Financ");
      assertEquals("1115,00", financ("val_2", 3));
      assertEquals("1115", _lib.to_string(CBData.Operacao.getByName("investimento_total").valueAsDouble()));
      Ecra.celula(CBData.FinancInd, 1, "val_2", "600");
      Ecra.celula(CBData.FinancInd, 2, "val_2", "500");
      // 600 plus 500 is 1100, not the 1115 in row 3, and one message is expected; with 515 the sum
      // is 1115 and none is expected.
      assertEquals(1, mensagens(CBData.FinancInd.validar(null)));
      Ecra.celula(CBData.FinancInd, 2, "val_2", "515");
      assertEquals("600,00", financ("total", 1));
      assertEquals("515,00", financ("total", 2));
      // 600 / 1115 is 53.81% and 515 / 1115 is 46.19%.
      assertEquals(53.81, _lib.to_double(CBData.FinancInd.getColValue("perc", 1)), 0.01);
      assertEquals(46.19, _lib.to_double(CBData.FinancInd.getColValue("perc", 2)), 0.01);
      assertEquals(0, mensagens(CBData.FinancInd.validar(null)));

      // Switching the regime drops VAT from the totals, so row 3 and the table both show 1000.
      id.getJCheckBox_RN().doClick();
      assertEquals("1000,00", oce.handler.getValueAt(0, oce.getColIndex("total_com_iva")));
      assertEquals("1000,00", financ("val_2", 3));
    }});
    Ecra.espera();
    assertEquals(1, Ecra.dialogos.size());
    assertTrue(Ecra.dialogos.get(0).contains("anterior à Data de Início de Operação"));
  }
}
