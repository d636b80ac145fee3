/*
 * Checks whole-form validation and the jump from a chosen message to its page and field, then the
 * submitted-application warning. The first test runs fmeMain.frame.validar on the EDT, searches
 * the message tree and checks focus after Ecra.espera. The second starts stubs/ServicosStub.java
 * as a child process on a local port with a temporary submitted list. It points the fme.servicos
 * system property at the stub and calls fmeMain.validaCand for a listed and an unlisted NIF.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Enumeration;

import org.junit.Test;

/**
 * Validação de todas as páginas, ida à página e campo da mensagem escolhida, e aviso de candidatura
 * já submetida consultando o substituto dos serviços (stubs/ServicosStub.java)
 */
public class ValidacaoTest {
  /**
   * Static so the anonymous Runnable can assign it.
   */
  static CHValid_Msg msg;

  /**
   * Walks the whole tree depth-first; only CHValid_Msg nodes can match, group nodes are skipped,
   * and null comes back when nothing starts with texto.
   */
  static CHValid_Msg procura(CHValid_Grp root, String texto) {
    for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
      Object n = e.nextElement();
      if (n instanceof CHValid_Msg && n.toString().startsWith(texto)) return (CHValid_Msg) n;
    }
    return null;
  }

  /**
   * Runs the stub with this JDK's java in single-source-file mode, discarding its output, then
   * polls the port up to 100 times 100 ms apart, about 10 seconds, before giving up.
   */
  static Process servicos(int porta, File lista) throws Exception {
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ServicosStub.java",
        Integer.toString(porta), lista.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    for (int i = 0; i < 100; i++) {
      try { new Socket("127.0.0.1", porta).close(); return p; } catch (Exception e) { Thread.sleep(100); }
    }
    throw new Exception("ServicosStub não arrancou");
  }

  @Test
  public void validarEIrParaOCampo() throws Exception {
    Ecra.iniciar();
    Ecra.edt(new Runnable() { public void run() {
      CHValid_Grp root = fmeMain.frame.validar();
      assertEquals(false, CBData.valid);
      String paginas = "";
      // The "|" separator lets the first check match the IdPromotor caption as a whole.
      for (int i = 0; i < root.getChildCount(); i++) paginas += root.getChildAt(i) + "|";
      assertTrue(paginas, paginas.startsWith(fmeFrame.Paginas.getCaption("IdPromotor") + "|"));
      assertTrue(paginas, paginas.contains(fmeFrame.Paginas.getCaption("Operacao")));
      msg = procura(root, "Nº de Identificação Fiscal - Preenchimento obrigatório");
      assertNotNull(msg);
      // Starting from Params forces goto_msg to switch page, which the tag assertion then proves.
      fmeMain.frame.select_page("Params");
      fmeMain.frame.goto_msg(msg);
      assertEquals("IdPromotor", fmeFrame.Paginas.getTag());
      CHValid_Msg zif = procura(root, "Adesão a zif");
      assertEquals("adesao_zif", zif.tag);
    }});
    Ecra.espera();
    assertTrue(CBData.Promotor.PAG.getJTextField_NIF().isFocusOwner());
  }

  @Test
  public void candidaturaJaSubmetida() throws Exception {
    Ecra.iniciar();
    File lista = File.createTempFile("submetidas", ".txt");
    // Written in the stub's "NIF AVISO" line format.
    Files.write(lista.toPath(), ("500000000 " + CBData.aviso + "\n").getBytes());
    // Gives a port in 18000–18999; pid 4321 gives 18321.
    int porta = 18000 + (int) (ProcessHandle.current().pid() % 1000);
    Process p = servicos(porta, lista);
    try {
      System.setProperty("fme.servicos", "http://127.0.0.1:" + porta);
      Ecra.dialogos.clear();
      CBData.Promotor.getByName("nif").setStringValue("123456789");
      fmeMain.validaCand();
      Ecra.espera();
      assertTrue(Ecra.dialogos.toString(), Ecra.dialogos.isEmpty());
      CBData.Promotor.getByName("nif").setStringValue("500000000");
      Thread t = new Thread() { public void run() { fmeMain.validaCand(); } };
      t.start();
      // The join waits at most 10000 ms, so the dialog assertion runs even if validaCand has not
      // returned.
      t.join(10000);
      assertEquals(1, Ecra.dialogos.size());
      assertTrue(Ecra.dialogos.get(0).contains("Já existe uma candidatura submetida para este aviso e para este NIF"));
    } finally {
      // Stops the stub and deletes the list even when an assertion fails.
      p.destroy();
      lista.delete();
    }
  }
}
