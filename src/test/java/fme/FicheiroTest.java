/*
 * Checks that a filled form survives a round trip through Guardar, Novo and Abrir. Values span
 * several pages and include accented text and characters outside Latin-1. The test also covers the
 * cartography files attached to a prédio. geo drives the GEO action, and Ecra answers its file
 * chooser with files that shapefile writes into a temporary folder. Saving, clearing and reopening
 * run inside one EDT call, so the checks see the reloaded state directly. The test then removes
 * the cartography of prédio 1 and checks that the saved file still opens with that of prédio 2
 * kept.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Guardar e abrir, e cartografia: os valores de várias páginas, os acentos, o formulário completo
 * e os ficheiros de cartografia de um prédio sobrevivem a Guardar, Novo e Abrir
 */
public class FicheiroTest {
  /**
   * The accents in this name test that the text encoding survives saving and reopening.
   */
  static final String NOME = "Associação Florestal do Vale do Sousa";
  static File pasta, ficheiro;

  /**
   * Writes one small UTF-8 file per extension into pasta. For example, ("talhao", "shp", "prj")
   * creates talhao.shp and talhao.prj.
   */
  static File[] shapefile(String nome, String... ext) throws Exception {
    File[] f = new File[ext.length];
    for (int i = 0; i < ext.length; i++) {
      f[i] = new File(pasta, nome + "." + ext[i]);
      Files.write(f[i].toPath(), ("conteúdo " + ext[i]).getBytes("UTF-8"));
    }
    return f;
  }

  /**
   * Selects the row so the GEO action targets that prédio. ficheiros is set only for this call, so
   * later choosers are just hidden.
   */
  static void geo(int linha, File[] f) throws Exception {
    Ecra.ficheiros = f;
    Ecra.edt(new Runnable() { public void run() {
      CBData.preds.handler.j.setRowSelectionInterval(linha, linha);
      CBData.preds.on_set_geo();
    }});
    Ecra.espera();
    Ecra.ficheiros = null;
  }

  @Test
  public void guardarNovoAbrir() throws Exception {
    Ecra.iniciar();
    pasta = Files.createTempDirectory("fmetest").toFile();
    ficheiro = new File(pasta, "candidatura.zip");
    Ecra.edt(new Runnable() { public void run() {
      FinanciamentoTest.campo(CBData.Promotor, "nome", NOME);
      FinanciamentoTest.campo(CBData.Promotor, "nif", "123456789");
      CBData.Promotor.PAG.getJComboBox_Distrito().setSelectedItem("Braga");
      CBData.Promotor.PAG.getJComboBox_Concelho().setSelectedItem("Guimarães");
      CBData.Operacao.PAG.getJCheckBox_2332().doClick();
      FinanciamentoTest.campo(CBData.Operacao, "designacao_florestal", "Herdade — São Brás, 500 €");
      FinanciamentoTest.campo(CBData.Operacao, "inicio_investimento", "2011-01-01");
      FinanciamentoTest.campo(CBData.Operacao, "fim_investimento", "2013-12-31");
      Ecra.celula(CBData.preds, 0, "n_local", "1");
      Ecra.celula(CBData.preds, 0, "tipo_invest_d", CTabelas.TipoFlor.getDesign("12"));
      Ecra.celula(CBData.preds, 0, "concelho_d", "Guimarães");
      Ecra.celula(CBData.preds, 1, "n_local", "2");
      Ecra.celula(CBData.preds, 1, "concelho_d", "Fafe");
      Ecra.celula(CBData.OCE, 0, "n_local", "1");
      Ecra.celula(CBData.OCE, 0, "design", "Vedação");
      Ecra.celula(CBData.OCE, 0, "quantid", "10");
      Ecra.celula(CBData.OCE, 0, "valor_uni", "100");
      Ecra.celula(CBData.FinancInd, 1, "val_2", "600");
      Ecra.celula(CBData.Infraestruturas, 0, "total_sem_iva", "2000");
      Ecra.celula(CBData.elab, 0, "sem_iva", "300");
      DeclaracoesTest.escreve(CBData.DescObjectivos, "Reconversão com sobreiro e carvalho-negral.");
      ((Frame_Doc1) fmeFrame.Paginas.getPage("Doc1")).getJCheckBox_Visto().doClick();
      fmeMain.frame.select_page("LocInv");
    }});
    geo(0, shapefile("talhao", "shp", "shx", "dbf"));
    // Without a .prj file the import is refused with a message and geo stays empty; the next call
    // adds prj and geo becomes "1".
    assertTrue(Ecra.dialogos.toString(), Ecra.dialogos.lastElement().contains("TODOS os ficheiros"));
    assertEquals("", CBData.preds.getColValue("geo", 0));
    geo(0, shapefile("talhao", "shp", "shx", "dbf", "prj"));
    assertEquals("1", CBData.preds.getColValue("geo", 0));
    // Kept so the test can check that this folder outlives the import on row 1 and the reload.
    final String dir = CBData.preds.getColValue("geo_dir", 0);
    geo(1, shapefile("outro", "shp", "shx", "dbf", "prj"));
    // Importing for row 1 must not disturb the files of row 0.
    assertTrue(fmeMain.tempFile(fmeMain.entrada + File.separator + dir + File.separator + "talhao.prj").exists());

    Ecra.edt(new Runnable() { public void run() {
      assertTrue(fmeMain.frame.guardar(ficheiro));
      fmeMain.frame.novo();
      assertEquals("", CBData.Promotor.getByName("nome").v);
      assertEquals("", CBData.preds.getColValue("n_local", 0));
      assertTrue(fmeMain.frame.abrir(ficheiro));
      assertEquals(NOME, CBData.Promotor.getByName("nome").v);
      assertEquals(NOME, CBData.Promotor.PAG.getJTextField_Nome().getText());
      assertEquals("Ave", CBData.Promotor.getByName("nuts_iii_d").v);
      // fora do Latin-1 fica '?'
      assertEquals("Herdade ? São Brás, 500 ?", CBData.Operacao.getByName("designacao_florestal").v);
      assertEquals("Guimarães", CBData.Promotor.PAG.getJComboBox_Concelho().getSelectedItem());
      assertTrue(CBData.Params.fullForm);
      assertEquals(ArranqueTest.COMPLETO, Ecra.tags());
      // The page that was selected when the form was saved is selected again on reopening.
      assertEquals("LocInv", fmeFrame.Paginas.getTag());
      assertEquals("Fafe", CBData.preds.getColValue("concelho_d", 1));
      assertEquals("1", CBData.preds.getColValue("geo", 0));
      assertEquals(dir, CBData.preds.getColValue("geo_dir", 0));
      assertEquals("Vedação", CBData.OCE.getColValue("design", 0));
      // Recomputed after loading: quantity 10 times unit value 100 gives 1000.
      assertEquals("1000", CBData.OCE.getColValue("total_sem_iva", 0));
      assertEquals("600", CBData.FinancInd.getColValue("val_2", 1));
      assertEquals("2000,00 2000,00", CBData.InfraestruturasR.PAG.getJTextfield_infraTotal1().getText() + " " + CBData.InfraestruturasR.PAG.getJTextfield_infraTotal2().getText());
      assertEquals("300,00 300,00", CBData.elabreg.PAG.getJTextfield_elabTot().getText() + " " + CBData.elabreg.PAG.getJTextfield_elabTot2().getText());
      assertEquals("Reconversão com sobreiro e carvalho-negral.", CBData.DescObjectivos.getByName("descricao").v);
      assertEquals("1", CBData.Doc1.getByName("visto").v);
      // A freshly opened file counts as having no unsaved changes.
      assertFalse(CBData.dirty);
    }});
    File shp = fmeMain.tempFile(fmeMain.entrada + File.separator + dir + File.separator + "talhao.shp");
    assertTrue(shp.exists());
    // Two cartography folders, one for each prédio with files attached.
    assertEquals(2, Candidat.find(fmeMain.arquivo, fmeMain.entrada).pasta.size());

    // GEO outra vez: oferece remover os ficheiros
    Ecra.resposta = "   Sim   ";
    // No files are given this time, and the option pane offering removal is answered "   Sim   ".
    geo(0, null);
    Ecra.resposta = null;
    assertEquals("", CBData.preds.getColValue("geo", 0));
    assertFalse(shp.exists());
    // Removing the files of row 0 deletes its .shp and leaves only the folder of row 1.
    assertEquals(1, Candidat.find(fmeMain.arquivo, fmeMain.entrada).pasta.size());

    // sem a cartografia do prédio 1 o ficheiro volta a abrir; a do prédio 2 fica
    final File notas = new File(pasta, "notas.zip");
    // The content is not a zip archive, so Abrir is expected to refuse this file.
    Files.write(notas.toPath(), "notas".getBytes());
    Ecra.edt(new Runnable() { public void run() {
      assertTrue(fmeMain.frame.guardar(ficheiro));
      fmeMain.frame.novo();
      assertTrue(fmeMain.frame.abrir(ficheiro));
      assertEquals("", CBData.preds.getColValue("geo", 0));
      assertEquals("1", CBData.preds.getColValue("geo", 1));
      assertEquals("Fafe", CBData.preds.getColValue("concelho_d", 1));
      // Abrir recusado: Guardar pede o nome (o diálogo fecha-se) em vez de escrever por cima
      assertFalse(fmeMain.frame.abrir(notas));
      // The save-as dialog is closed without a choice, so nothing is written.
      assertFalse(fmeMain.frame.guardar(false));
    }});
  }
}
