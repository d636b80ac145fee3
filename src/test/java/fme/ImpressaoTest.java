package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Vector;

import org.junit.Test;

/**
 * Imprimir uma página (CHPrint): cabeçalho e rodapés, conteúdo da página e divisão em folhas
 */
public class ImpressaoTest {
  /**
   * imprime a página corrente em imagens A4 (72 dpi), uma por folha
   */
  static Vector<BufferedImage> imprime(final Pagina_Base p) throws Exception {
    final Vector<BufferedImage> folhas = new Vector<BufferedImage>();
    // print_page opens the printer dialog, which the watcher closes. The sheets are then drawn
    // directly through print.
    Ecra.edt(new Runnable() { public void run() { p.print_page(); } }); // o diálogo da impressora é cancelado
    Ecra.edt(new Runnable() { public void run() {
      PageFormat pf = new PageFormat();
      // The cap of 20 sheets ends the loop if print never answers NO_SUCH_PAGE.
      for (int i = 0; i < 20; i++) {
        // One pixel per PageFormat unit, so the y ranges in the checks are in page points.
        BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.white);
        // White background, so only what print draws counts as dark.
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        int r;
        try { r = p.print(g, pf, i); } catch (java.awt.print.PrinterException e) { throw new RuntimeException(e); }
        g.dispose();
        if (r == Printable.NO_SUCH_PAGE) break;
        folhas.add(img);
      }
    }});
    return folhas;
  }

  static int escuros(BufferedImage img, int y0, int y1) {
    int n = 0;
    for (int y = y0; y < y1; y++)
      for (int x = 0; x < img.getWidth(); x++)
        if ((img.getRGB(x, y) & 0xff) < 128) n++;
    return n;
  }

  @Test
  public void imprimeOperacaoEPrediosEmVariasFolhas() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      FinanciamentoTest.campo(CBData.Promotor, "nome", "Associação Florestal do Vale do Sousa");
      fmeMain.frame.select_page("Operacao");
    }});
    Frame_Operacao op = CBData.Operacao.PAG;
    Vector<BufferedImage> f = imprime(op);
    assertEquals(1, f.size());
    assertEquals("Dados Gerais da Operação", op.print_handler.header);
    assertEquals("5", op.print_handler.footer_pag);
    assertEquals("Associação Florestal do Vale do Sousa", op.print_handler.footer_promotor);
    BufferedImage a = f.get(0);
    assertTrue(escuros(a, 72, 92) > 100);                 // cabeçalho
    assertTrue(escuros(a, 130, 700) > 2000);              // conteúdo da página
    assertTrue(escuros(a, 720 - 24, 720) > 50);           // rodapés

    Ecra.edt(new Runnable() { public void run() {
      fmeMain.frame.select_page("LocInv");
      // 150 rows overflow one sheet. Rows are added only past the table's current size.
      for (int i = 0; i < 150; i++) {
        if (i >= CBData.preds.dados.size()) CBData.preds.add_row();
        CBData.preds.setColValue("n_local", i, Integer.toString(i + 1));
        CBData.preds.setColValue("concelho_d", i, "Guimarães");
      }
    }});
    // Printing may resize the table to fit the sheet. Its scroll container must end with the same
    // bounds.
    Rectangle antes = CBData.preds.handler.j.getParent().getParent().getBounds();
    f = imprime((Pagina_Base) fmeFrame.Paginas.getPage("LocInv"));
    assertTrue(f.size() > 1);
    for (BufferedImage folha : f) assertTrue(escuros(folha, 130, 690) > 300); // a última folha só tem as linhas que sobram
    assertEquals(antes, CBData.preds.handler.j.getParent().getParent().getBounds());
    // At least one printer dialog per print_page call.
    assertTrue(Ecra.dialogos.size() >= 2);
  }
}
