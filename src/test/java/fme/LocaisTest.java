package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Caracterização dos locais, espécies e preparação do terreno, instalação e regeneração
 * no formulário completo (subacção 2.3.3.2), com as linhas de investimento geradas
 */
public class LocaisTest {
  /**
   * Lists only rows that have a local, as "local:rubrica;". For example, it gives "1:Preparação do
   * Terreno;".
   */
  static String rubricas() {
    String s = "";
    for (int i = 0; i < CBData.Intervencoes.dados.size(); i++)
      if (!CBData.Intervencoes.getColValue("n_local", i).isEmpty())
        s += CBData.Intervencoes.getColValue("n_local", i) + ":" + CBData.Intervencoes.getColValue("rubrica", i) + ";";
    return s;
  }

  /**
   * Counts the direct children whose text contains texto; a null group gives 0.
   */
  static int erros(CHValid_Grp g, String texto) {
    int n = 0;
    for (int i = 0; g != null && i < g.getChildCount(); i++)
      if (g.getChildAt(i).toString().contains(texto)) n++;
    return n;
  }

  // formulário completo com os locais 1 (Guimarães) e 2 (Braga)
  static void locais() {
    // The two tests share one window, so the prédios are filled only once.
    if (CBData.Params.fullForm) return;
    fmeMain.frame.select_page("Operacao");
    CBData.Operacao.PAG.getJCheckBox_2332().doClick();
    fmeMain.frame.select_page("LocInv");
    CBTabela_predios p = CBData.preds;
    String reconversao = CTabelas.TipoFlor.getDesign("12");
    assertEquals(reconversao, Ecra.opcoes(p, 0, "tipo_invest_d"));
    Ecra.celula(p, 0, "n_local", "1");
    Ecra.celula(p, 0, "tipo_invest_d", reconversao);
    Ecra.celula(p, 0, "concelho_d", "Guimarães");
    Ecra.celula(p, 1, "n_local", "2");
    Ecra.celula(p, 1, "concelho_d", "Braga");
  }

  static String instal() {
    String s = "";
    // The first three installation rows, as "especie:volume;"; an empty row gives ":;".
    for (int i = 0; i < 3; i++) s += CBData.Instal.getColValue("especie", i) + ":" + CBData.Instal.getColValue("volume", i) + ";";
    return s;
  }

  @Test
  public void locaisEspeciesPreparacaoEInstalacao() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      locais();
      fmeMain.frame.select_page("LocInter");
      CBTabela_LocalInter li = CBData.LocalInter;
      // The local combo offers the locals defined on the prédios.
      assertEquals("1|2", Ecra.opcoes(li, 0, "n_local"));
      Ecra.celula(li, 0, "n_local", "1");
      Ecra.celula(li, 0, "exposicao_d", "Nordeste");
      Ecra.celula(li, 0, "tipo_vege", "Sem vegetação");
      Ecra.celula(li, 0, "abundancia_d", "Média (25-50%)");
      // The code columns are filled from the chosen designations.
      assertEquals("02", li.getColValue("exposicao", 0));
      assertEquals("03", li.getColValue("vegetacao", 0));
      Ecra.celula(li, 1, "n_local", "1");
      CHValid_Grp g = li.validar(null);
      // Row 2 reuses local 1.
      assertEquals(1, erros(g, "Linha 2: local repetido"));
      g = li.validar2(null);
      // The second check flags abundance, which was filled although the vegetation type is "Sem
      // vegetação".
      assertEquals(1, erros(g, "Abundância não pode ser preenchido"));
      assertEquals(19, ((CHValid_Msg) g.getChildAt(0)).col);

      fmeMain.frame.select_page("LocInter2");
      CBTabela_especies e = CBData.Especies;
      Ecra.celula(e, 0, "n_local", "1");
      Ecra.celula(e, 0, "especie", "Sobreiro");
      assertEquals(CTabelas.Especies.lookup(1, "Sobreiro", 0), e.getColValue("id_especie", 0));
      assertEquals("1", CBData.Instal.getColValue("n_local", 0));
      // Adding a species creates its installation row for the same local.
      assertEquals("Sobreiro", CBData.Instal.getColValue("especie", 0));
      CBTabela_preparacao pr = CBData.Prep;
      assertEquals("1|2", Ecra.opcoes(pr, 0, "n_local"));
      Ecra.celula(pr, 0, "n_local", "1");
      Ecra.celula(pr, 0, "limpeza_d", "Mecânica");
      Ecra.celula(pr, 0, "data", "2012-03");
      assertEquals("03", pr.getColValue("limpeza", 0));
      // Preparation and the species each generate one row for local 1.
      assertEquals("1:Preparação do Terreno;1:Instalação - Plantação / Sementeira;", rubricas());

      fmeMain.frame.select_page("LocInter3");
      CBTabela_instal in = CBData.Instal;
      String sementeira = CTabelas.abertura_covas.getDesign("04");
      Ecra.celula(in, 0, "preparacao_terreno", sementeira);
      // Choosing sementeira as the preparation sets the plant type.
      assertEquals("Sementeira", in.getColValue("planta", 0));
      CBTabela_instal_aprov ap = CBData.Instal_aprov;
      Ecra.celula(ap, 0, "n_local", "2");
      Ecra.celula(ap, 0, "especie", "Pinheiro-bravo");
      assertEquals(CTabelas.Especies.lookup(1, "Pinheiro-bravo", 0), ap.getColValue("id_especie", 0));
      assertEquals("1:Preparação do Terreno;1:Instalação - Plantação / Sementeira;2:Instalação - Aproveitamento regeneração natural;", rubricas());
      assertEquals("Sobreiro", CBData.Intervencoes.getColValue("especie", 1));
      assertEquals("2012-03", CBData.Intervencoes.getColValue("data", 0));
      assertEquals("1", CBData.Intervencoes.getColValue("dossier", 0));
      // The three generated rows are numbered 1 to 3.
      assertEquals("3", CBData.Intervencoes.getColValue("dossier", 2));
      fmeMain.frame.select_page("Intervencoes");
      assertTrue(CBData.Intervencoes.handler.j.isShowing());
    }});
  }

  // apagar e subir uma espécie leva consigo a sua linha da instalação (página LocInter3)
  @Test
  public void instalacaoSegueAsEspecies() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      locais();
      // The arrays are indexed by species row; row 1 is the only one on local 2.
      String[] esp = {"Sobreiro", "Pinheiro-manso", "Pinheiro-bravo"}, pl = {"Contentor", "Sementeira", "Contentor"};
      String[] vol = {CTabelas.volume_contentor.getDesign("01"), "", CTabelas.volume_contentor.getDesign("03")};
      fmeMain.frame.select_page("LocInter2");
      for (int i = 0; i < 3; i++) {
        Ecra.celula(CBData.Especies, i, "n_local", i == 1 ? "2" : "1");
        Ecra.celula(CBData.Especies, i, "especie", esp[i]);
      }
      fmeMain.frame.select_page("LocInter3");
      for (int i = 0; i < 3; i++) {
        Ecra.celula(CBData.Instal, i, "planta", pl[i]);
        Ecra.celula(CBData.Instal, i, "volume", vol[i]);
        Ecra.celula(CBData.Instal, i, "data", "2012-03");
      }
      fmeMain.frame.select_page("LocInter2");
      CBData.Especies.handler.j.changeSelection(1, 0, false, false);
      CBData.Especies.on_del_row();
      // Deleting row 1 removes Pinheiro-manso and its installation row, so the third row is left
      // empty.
      assertEquals("Sobreiro:" + vol[0] + ";Pinheiro-bravo:" + vol[2] + ";:;", instal());
      // The emptied installation row is not reported as incomplete.
      assertEquals(0, erros(CBData.Instal.validar(null), "incompleta"));
      CBData.Especies.on_up_row();
      // Pinheiro-bravo moves above Sobreiro, and the volumes go with it.
      assertEquals("Pinheiro-bravo:" + vol[2] + ";Sobreiro:" + vol[0] + ";:;", instal());
      CBData.Especies.PAG.clear_page(); // para o outro teste
    }});
  }
}
