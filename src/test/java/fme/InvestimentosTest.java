/*
 * Builds a full-form application under pro-rata 50 with a prédio and a preparation row. It then
 * enters values on the generated investments, infrastructure and elaboration tables, each a
 * separate source of dossiers. The test checks each row's VAT total and the matching page total,
 * and that dossier numbers continue across the three tables. It checks the yearly sums that reach
 * the financing structure, and that rows lacking a tipologia or an action stop counting. A later
 * change of pro-rata is checked on every row, page total and financing value.
 */
package fme;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Investimentos gerados, infraestruturas e elaboração no formulário completo, totais com pro-rata,
 * numeração contínua dos dossiers e investimento por ano na estrutura de financiamento
 */
public class InvestimentosTest {
  /**
   * The formatted value the table shows, not the stored one.
   */
  static String ver(CBTabela t, int row, String col) {
    return t.handler.getValueAt(row, t.getColIndex(col)).toString();
  }

  /**
   * The text shown in the page field.
   */
  static String texto(CBRegisto r, String tag) {
    return ((javax.swing.JTextField) r.getByName(tag).getComponent()).getText();
  }

  @Test
  public void investimentosInfraestruturasEElaboracao() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      Frame_IdPromotor id = CBData.Promotor.PAG;
      id.getJCheckBox_Singular().doClick();
      id.getJCheckBox_PR().doClick();
      FinanciamentoTest.campo(CBData.RegimeIva, "pro_rata", "50");
      CBData.Operacao.PAG.getJCheckBox_2332().doClick();
      FinanciamentoTest.campo(CBData.Operacao, "inicio_investimento", "2011-01-01");
      FinanciamentoTest.campo(CBData.Operacao, "fim_investimento", "2013-12-31");
      Ecra.celula(CBData.preds, 0, "n_local", "1");
      Ecra.celula(CBData.preds, 0, "tipo_invest_d", CTabelas.TipoFlor.getDesign("12"));
      Ecra.celula(CBData.Prep, 0, "n_local", "1");
      Ecra.celula(CBData.Prep, 0, "limpeza_d", "Mecânica");
      Ecra.celula(CBData.Prep, 0, "data", "2012-03");

      fmeMain.frame.select_page("Intervencoes");
      CBTabela_Intervencoes iv = CBData.Intervencoes;
      assertEquals("Preparação do Terreno", iv.getColValue("rubrica", 0));
      Ecra.celula(iv, 0, "designacao", "Limpeza de mato");
      Ecra.celula(iv, 0, "total_sem_iva", "1000");
      Ecra.celula(iv, 0, "taxa_iva", "23");
      // 1000 plus half of the 230 VAT gives 1115.
      assertEquals("1115,00", ver(iv, 0, "total_com_iva"));
      assertEquals("1115,00", texto(CBData.IntervencoesR, "total_com_iva"));

      CBTabela_Infraestruturas inf = CBData.Infraestruturas;
      Ecra.celula(inf, 0, "investimento", CTabelas.Investimento.getDesign("02"));
      Ecra.celula(inf, 0, "total_sem_iva", "200");
      Ecra.celula(inf, 0, "taxa_iva", "23");
      Ecra.celula(inf, 0, "data", "2013-01");
      assertEquals("02", inf.getColValue("id_investimento", 0));
      // 200 plus half of the 46 VAT gives 223.
      assertEquals("223,00", ver(inf, 0, "total_com_iva"));
      assertEquals("200,00", texto(CBData.InfraestruturasR, "total_sem_iva"));

      CBTabela_elaboracao el = CBData.elab;
      String accao = Ecra.opcoes(el, 0, "accao_d");
      // The joined list is then selected as the value, which matches a combo item only when a
      // single action is offered.
      assertEquals('2', accao.charAt(accao.length() - 1));
      Ecra.celula(el, 0, "accao_d", accao);
      Ecra.celula(el, 0, "sem_iva", "100");
      Ecra.celula(el, 0, "taxa_iva", "23");
      Ecra.celula(el, 0, "data_rel", "2013-06");
      // 100 plus half of the 23 VAT gives 111.5.
      assertEquals("111,50", ver(el, 0, "com_iva"));
      assertEquals("111,50", texto(CBData.elabreg, "total_com_iva"));

      assertEquals("1", iv.getColValue("dossier", 0));
      assertEquals("2", inf.getColValue("dossier", 0));
      // Numbering continues across the three tables: 1, 2, 3.
      assertEquals("3", el.getColValue("dossier", 0));
      assertEquals("1115", CBData.FinancInd.getColValue("val_2", 3));
      // 223 plus 111.5 gives 334.5; the investments' 1115 is kept apart in val_2.
      assertEquals("334.5", CBData.FinancInd.getColValue("val_3", 3));
      // 1115 plus 334.5 gives 1449.5.
      assertEquals(1449.5, CBData.Operacao.getByName("investimento_total").valueAsDouble(), 0.001);

      // uma linha cujo local perdeu a tipologia deixa de contar (sem erro), tal como uma data sem acção lida do ficheiro
      Ecra.celula(CBData.preds, 0, "tipo_invest_d", "");
      // Row 1 gets a date but no action, the case a file may contain.
      el.setColValue("data_rel", 1, "2013-07");
      CBData.calcInvestimentos(true);
      assertEquals("", CBData.FinancInd.getColValue("val_2", 3));
      // Unchanged, so the row without an action adds nothing.
      assertEquals("334.5", CBData.FinancInd.getColValue("val_3", 3));

      // a mudança do pro-rata chega a todas as linhas, aos totais das páginas e ao financiamento
      FinanciamentoTest.campo(CBData.RegimeIva, "pro_rata", "40");
      // 1000 plus 60% of the 230 VAT gives 1138.
      assertEquals("1138,00", texto(CBData.IntervencoesR, "total_com_iva"));
      // 200 plus 60% of the 46 VAT gives 227.6.
      assertEquals("227,60", texto(CBData.InfraestruturasR, "total_com_iva"));
      assertEquals("113,80", ver(el, 0, "com_iva"));
      assertEquals("113,80", texto(CBData.elabreg, "total_com_iva"));
      // 227.6 plus 113.8 gives 341.4.
      assertEquals("341.4", CBData.FinancInd.getColValue("val_3", 3));
    }});
  }
}
