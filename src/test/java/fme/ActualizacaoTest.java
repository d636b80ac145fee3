/*
 * Runs FormUpdater against a local stub of the forms site, started as a separate Java process.
 * First it checks that the downloaded jar replaces the installed one. The previous jar is kept,
 * and form.zip and data/fme.jar are written in the working directory. Without the site, installing
 * throws IOException and the jar is left untouched. When no update can be fetched, the form still
 * starts and shows a single warning dialog.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Actualização do formulário (FormUpdater) a partir do substituto do site dos formulários
 */
public class ActualizacaoTest {
  static String conteudo(File f) throws Exception {
    return new String(Files.readAllBytes(f.toPath()), "UTF-8");
  }

  static void apaga(File f) throws Exception {
    if (f.exists()) FileUtil.delete(f);
  }

  @Test
  public void descarregaETrocaOJar() throws Exception {
    File pasta = Files.createTempDirectory("fmeupd").toFile();
    File novo = new File(pasta, "novo/fme.jar");
    novo.getParentFile().mkdirs();
    Files.write(novo.toPath(), "versão nova".getBytes("UTF-8"));
    File jar = new File(pasta, "fme.jar");
    Files.write(jar.toPath(), "versão antiga".getBytes("UTF-8"));
    // Port derived from the process id so concurrent runs differ, e.g. pid 12345 gives 19000 + 345
    // = 19345.
    int porta = 19000 + (int) (ProcessHandle.current().pid() % 1000);
    // The stub is launched as a single-file source program; its arguments are the port, "-" and
    // the path of the new jar it serves.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ServicosStub.java",
        Integer.toString(porta), "-", novo.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    try {
      // Polls up to 100 times, 100 ms apart, stopping at the first successful connection.
      for (int i = 0; i < 100; i++) {
        try { new java.net.Socket("127.0.0.1", porta).close(); break; } catch (Exception e) { Thread.sleep(100); }
      }
      System.setProperty("fme.formularios", "http://127.0.0.1:" + porta);
      FormUpdater u = new FormUpdater();
      u.jar = jar;
      u.instala();
      assertEquals("versão nova", conteudo(jar));
      assertEquals("versão antiga", conteudo(new File(pasta, "fme_run.jar")));
      // These outputs land in the working directory, not the temp folder, which is why the finally
      // block deletes them.
      assertTrue(new File("form.zip").exists());
      assertEquals("versão nova", conteudo(new File("data/fme.jar")));
    } finally {
      p.destroy();
      p.waitFor();
      apaga(new File("form.zip"));
      apaga(new File("data"));
    }
    // sem o site: falha com uma excepção e o jar fica como estava
    try {
      FormUpdater u = new FormUpdater();
      u.jar = jar;
      u.instala();
      fail();
    } catch (java.io.IOException e) {
      assertEquals("versão nova", conteudo(jar));
    } finally {
      apaga(new File("form.zip"));
      apaga(new File("data"));
    }
  }

  @Test
  public void semActualizacaoOFormularioArranca() throws Exception {
    // Points the site at a local port the test expects to give no update.
    System.setProperty("fme.formularios", "http://127.0.0.1:9");
    Ecra.dialogos.clear();
    Ecra.iniciar(true);
    assertNotNull(fmeMain.frame);
    assertTrue(fmeMain.frame.isShowing());
    assertEquals(1, Ecra.dialogos.size());
    assertTrue(Ecra.dialogos.get(0).contains("Não foi possível actualizar o formulário"));
    assertFalse(new File("form.zip").exists());
  }
}
