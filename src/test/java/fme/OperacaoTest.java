package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Operação (subacção 2.3.3.1, datas) e prédios na página LocInv
 */
public class OperacaoTest {
  static String tipologia(String cod) {
    return CTabelas.TipoFlor.getDesign(cod);
  }

  @Test
  public void subaccao2331EPredios() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      Frame_Operacao op = CBData.Operacao.PAG;
      fmeMain.frame.select_page("Operacao");
      op.getJCheckBox_2331().doClick();
      assertEquals("1", CBData.Operacao.getByName("a2331").v);
      assertFalse(CBData.Params.fullForm);
      op.getJCheckBox_2331_1().doClick();
      op.getJCheckBox_2331_4().doClick();

      op.getJTextField_initInv().setText("2009-01-01");
      CBData.Operacao.getByName("inicio_investimento").vldOnline();
      // A date before the permitted start is cleared and reported in a dialog; the message is
      // checked at the end.
      assertEquals("", CBData.Operacao.getByName("inicio_investimento").v);
      op.getJTextField_initInv().setText("2011-03-01");
      CBData.Operacao.getByName("inicio_investimento").vldOnline();
      op.getJTextField_endInv().setText("2011-01-01");
      CBData.Operacao.getByName("fim_investimento").vldOnline();
      // A conclusion date before the start date is cleared as well.
      assertEquals("", CBData.Operacao.getByName("fim_investimento").v);

      fmeMain.frame.select_page("LocInv");
      CBTabela_predios p = CBData.preds;
      // With two operations checked, the combo offers exactly their two tipologias.
      assertEquals(tipologia("01") + "|" + tipologia("04"), Ecra.opcoes(p, 0, "tipo_invest_d"));
      Ecra.celula(p, 0, "n_local", "1");
      Ecra.celula(p, 0, "tipo_invest_d", tipologia("04"));
      Ecra.celula(p, 0, "concelho_d", "Guimarães");
      Ecra.celula(p, 0, "areainterv", "10");
      Ecra.celula(p, 1, "n_local", "2");
      Ecra.celula(p, 1, "tipo_invest_d", tipologia("01"));
      Ecra.celula(p, 1, "concelho_d", "São Brás de Alportel");
      Ecra.celula(p, 1, "areainterv", "20");
      assertEquals("04", p.getColValue("tipo_invest", 0));
      assertTrue(Ecra.opcoes(p, 1, "subreg_prof").contains("Serra do Caldeirão"));
      // São Brás de Alportel offers a single parish.
      assertEquals("São Brás de Alportel", Ecra.opcoes(p, 1, "freguesia_d"));
      Ecra.celula(p, 1, "freguesia_d", "São Brás de Alportel");
      assertEquals("081201", p.getColValue("freguesia", 1));
      // The PROF comes from the concelho looked up for the parish.
      assertEquals(CTabelas.PROF.lookup(2, CTabelas.Concelhos.lookup(0, "0812", 6), 1), p.getColValue("prof", 1));
      assertEquals("Algarve", CBData.Operacao.getByName("nuts2").v);
      assertEquals(p.getColValue("prof", 1), CBData.Operacao.getByName("prof").v);
      Ecra.celula(p, 0, "areainterv", "30");
      // nuts2 follows the prédio with the larger area: 20 against 10 gives Algarve, 30 against 20
      // gives Norte.
      assertEquals("Norte", CBData.Operacao.getByName("nuts2").v);

      // desmarcar uma operação apaga a sua tipologia nos prédios
      op.getJCheckBox_2331_1().doClick();
      assertEquals("", p.getColValue("tipo_invest", 1));
      assertEquals("04", p.getColValue("tipo_invest", 0));
      // The emptied row now offers only the tipologia still allowed.
      assertEquals(tipologia("04"), Ecra.opcoes(p, 1, "tipo_invest_d"));
    }});
    Ecra.espera();
    // Only the two date rejections above.
    assertEquals(2, Ecra.dialogos.size());
    assertTrue(Ecra.dialogos.get(0).contains("não pode ser anterior a 2010-10-13"));
    assertTrue(Ecra.dialogos.get(1).contains("Data de Conclusão não pode ser anterior à Data de Início"));
  }

  @Test
  public void freguesiasESubRegioes() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      fmeMain.frame.select_page("LocInv");
      CBTabela_predios p = CBData.preds;
      Ecra.celula(p, 2, "concelho_d", "Covilhã");
      assertTrue(Ecra.opcoes(p, 2, "freguesia_d").contains("Tortosendo"));
      Ecra.celula(p, 2, "freguesia_d", "Tortosendo");
      Ecra.celula(p, 3, "concelho_d", "Barrancos");
      // Barrancos offers a single sub-region.
      assertEquals("Baixo Alentejo", Ecra.opcoes(p, 3, "subreg_prof"));
      Ecra.celula(p, 3, "concelho_d", "Loulé");
      Ecra.celula(p, 3, "subreg_prof", "Serra do Caldeirão");
      // reabrir o editor e confirmar mantém o valor da linha
      javax.swing.JTable j = p.handler.j;
      for (String col : new String[] { "freguesia_d", "subreg_prof" }) {
        // The freguesia column is reopened on row 2 and the sub-region column on row 3.
        j.editCellAt(col.startsWith("f") ? 2 : 3, j.convertColumnIndexToView(p.getColIndex(col)));
        j.getCellEditor().stopCellEditing();
      }
      assertEquals("050324", p.getColValue("freguesia", 2));
      assertEquals("Serra do Caldeirão", p.getColValue("subreg_prof", 3));
    }});
  }

  /**
   * The answer applies only to the dialogs this click raises; null just closes them.
   */
  static void clica(final javax.swing.JCheckBox c, Object resposta) throws Exception {
    Ecra.resposta = resposta;
    Ecra.edt(new Runnable() { public void run() { c.doClick(); } });
    Ecra.espera();
    Ecra.resposta = null;
  }

  /**
   * desmarcar "Arborização" pergunta uma vez: "Não" deixa-a marcada (formulário completo), "Sim" volta ao curto
   */
  @Test
  public void desmarcarArborizacaoPerguntaUmaVez() throws Exception {
    Ecra.iniciar();
    final Frame_Operacao op = CBData.Operacao.PAG;
    Ecra.edt(new Runnable() { public void run() { CBData.resetDirty(); fmeMain.frame.novo(); op.getJCheckBox_2333().doClick(); } });
    Ecra.dialogos.clear();
    // Run twice to check that the question is asked on every attempt.
    for (int i = 0; i < 2; i++) {
      // Checking Arborização raises no question and turns on the full form.
      clica(op.getJCheckBox_arbo(), null);
      assertTrue(CBData.Params.fullForm);
      clica(op.getJCheckBox_arbo(), "   Não   ");
      // "Não" adds one dialog and leaves the full form on.
      assertEquals(2 * i + 1, Ecra.dialogos.size());
      assertTrue(op.getJCheckBox_arbo().isSelected() && CBData.Params.fullForm);
      // "Sim" unchecks it and returns to the short form.
      clica(op.getJCheckBox_arbo(), "   Sim   ");
      assertEquals(2 * i + 2, Ecra.dialogos.size());
      assertTrue(Ecra.dialogos.lastElement().contains("Deseja continuar?"));
      assertFalse(op.getJCheckBox_arbo().isSelected() || CBData.Params.fullForm);
      assertEquals("", CBData.Operacao.getByName("arborizacao2333").v);
    }
    // limpar a 2.3.3.3 limpa a sua arborização
    clica(op.getJCheckBox_arbo(), null);
    Ecra.resposta = "   Sim   ";
    Ecra.edt(new Runnable() { public void run() { CBData.Operacao.clear2333(); } });
    Ecra.espera();
    Ecra.resposta = null;
    assertFalse(op.getJCheckBox_arbo().isSelected() || CBData.Params.fullForm);
    assertEquals("", CBData.Operacao.getByName("arborizacao2333").v);
    // Leaves an empty form and log for later tests.
    Ecra.edt(new Runnable() { public void run() { CBData.resetDirty(); fmeMain.frame.novo(); } });
    Ecra.dialogos.clear();
  }
}
