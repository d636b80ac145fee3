/*
 * Checks the eligibility, text and document pages, whose lines are filtered by the form's scope.
 * Lines are found by component name, and validar returns a group whose child count is the number
 * of messages. Answers, the visto box and typed text each lower the count. Switching to the full
 * form shows the scope-A lines again without losing answers.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * Elegibilidade, textos e listas de documentos, filtradas pelo âmbito de cada formulário
 */
public class DeclaracoesTest {
  /**
   * Looks only at direct children; returns null when no component has that name, which the test
   * uses to show a line is absent.
   */
  static JCheckBox caixa(JPanel p, String nome) {
    for (java.awt.Component c : p.getComponents())
      if (nome.equals(c.getName())) return (JCheckBox) c;
    return null;
  }

  static boolean visivel(JPanel p, String nome) {
    for (java.awt.Component c : p.getComponents())
      if (nome.equals(c.getName())) return c.isVisible();
    return false;
  }

  /**
   * A null group counts as no messages.
   */
  static int msgs(CHValid_Grp g) {
    return g == null ? 0 : g.getChildCount();
  }

  /**
   * Sets the text area directly, then calls vldOnline to push the text into the field as typing
   * would.
   */
  static void escreve(CBRegisto r, String texto) {
    ((javax.swing.JTextArea) r.getByName("descricao").getComponent()).setText(texto);
    r.getByName("descricao").vldOnline();
  }

  @Test
  public void elegibilidadeTextosEDocumentos() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      fmeMain.frame.select_page("ElegProj");
      JPanel pj = ((Frame_ElegProj) fmeFrame.Paginas.getPage("ElegProj")).getjPanel_Projecto();
      assertTrue(visivel(pj, "txt_e"));
      assertFalse(visivel(pj, "txt_f"));
      assertEquals(5, msgs(CBData.ElegProj.validar(null)));
      // sim and nao are mutually exclusive: choosing nao unticks sim and stores "0"; "não
      // aplicável" stores "2".
      caixa(pj, "sim_a").doClick();
      caixa(pj, "nao_a").doClick();
      assertFalse(caixa(pj, "sim_a").isSelected());
      assertEquals("0", CBData.ElegProj.getByName("proj_a").v);
      caixa(pj, "na_e").doClick();
      assertEquals("2", CBData.ElegProj.getByName("proj_e").v);
      assertEquals(null, caixa(pj, "na_b"));
      // Answering lines a and e takes the count from 5 to 3.
      assertEquals(3, msgs(CBData.ElegProj.validar(null)));

      JPanel pd = ((Frame_Doc2) fmeFrame.Paginas.getPage("Doc2")).getJPanel_Docs();
      assertFalse(visivel(pd, "txt_5"));
      assertEquals(1, msgs(CBData.Doc1.validar(null)));
      ((Frame_Doc1) fmeFrame.Paginas.getPage("Doc1")).getJCheckBox_Visto().doClick();
      assertEquals(0, msgs(CBData.Doc1.validar(null)));

      assertEquals(1, msgs(CBData.DescObjectivos.validar(null)));
      escreve(CBData.DescObjectivos, "Recuperar o montado de azinho.");
      // Moving away and back must keep the typed text.
      fmeMain.frame.select_page("txt_proj_fundamentacao");
      fmeMain.frame.select_page("txt_proj_objectivos");
      assertEquals("Recuperar o montado de azinho.", ((javax.swing.JTextArea) CBData.DescObjectivos.getByName("descricao").getComponent()).getText());
      assertEquals(0, msgs(CBData.DescObjectivos.validar(null)));
      assertEquals(0, msgs(CBData.DescObjectivos.validar2(null, "txt_proj_introducao")));
      // 10001 characters, one over the limit, gives a single message naming 10000 characters.
      escreve(CBData.DescConformidade, new String(new char[10001]).replace('\0', 'x'));
      CHValid_Grp g = CBData.DescConformidade.validar(null);
      assertEquals(1, msgs(g));
      assertTrue(g.getChildAt(0).toString().contains("10000 caracteres"));
      assertTrue(msgs(((Pagina_Base) fmeFrame.Paginas.getPage("txt_inf_comp")).validar_pg()) > 0);

      // formulário completo: aparecem as linhas do âmbito A
      fmeMain.frame.select_page("Operacao");
      // The full form shows txt_f and txt_5, bringing the count back to 5 while proj_a keeps its
      // answer.
      CBData.Operacao.PAG.getJCheckBox_2332().doClick();
      assertTrue(visivel(pj, "txt_f"));
      assertTrue(visivel(pd, "txt_5"));
      assertEquals(5, msgs(CBData.ElegProj.validar(null)));
      assertEquals("0", CBData.ElegProj.getByName("proj_a").v);
    }});
  }
}
