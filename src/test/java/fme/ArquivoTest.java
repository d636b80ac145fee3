/*
 * Exercises the application-file rules through XMLParser and the main frame. The saved XML must be
 * ciphered but still load back. check_in and check_out reject a mapping folder that is missing or
 * has lost its files. unzip must not write outside its target folder. Open rejects a zip that
 * lacks the expected entries. The last check is that a failed save reports why.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

/**
 * Regras do ficheiro de candidatura: cifra, entradas do zip, verificação das pastas de cartografia
 */
public class ArquivoTest {
  /**
   * Each entry gets the single byte "x"; only the entry names matter to the checks.
   */
  static File zip(File f, String... nomes) throws Exception {
    ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f));
    for (String n : nomes) {
      z.putNextEntry(new ZipEntry(n));
      z.write("x".getBytes());
    }
    z.close();
    return f;
  }

  /**
   * fail throws an AssertionError, not a RuntimeException, so it escapes the catch; the expected
   * message is looked for in the wrapped cause.
   */
  static void falha(String msg, Runnable r) {
    try {
      r.run();
      fail(msg);
    } catch (RuntimeException e) {
      assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains(msg));
    }
  }

  @Test
  public void cifraEPastasDeCartografia() throws Exception {
    Ecra.iniciar();
    final File dir = Files.createTempDirectory("fmearq").toFile();
    CBData.preds.setColValue("n_local", 0, "1");
    CBData.preds.setColValue("geo", 0, "1");
    CBData.preds.setColValue("geo_dir", 0, "geo123");
    CBData.xml_parser.saveInTemp("", "candidatura_isolada");
    // Clears the field after saving so that the reload has to restore "geo123" from the file.
    CBData.preds.setColValue("geo_dir", 0, "");
    CBData.xml_parser.loadFromTemp("candidatura_isolada");
    assertEquals("geo123", CBData.preds.getColValue("geo_dir", 0));
    File xml = fmeMain.tempFile("candidatura_isolada.xml");
    // Read as ISO-8859-1 so every byte maps to a char; the absence of the plain tag shows the
    // content is not plain XML.
    String bytes = new String(Files.readAllBytes(xml.toPath()), "ISO-8859-1");
    assertFalse("cifrado", bytes.contains("<geo_dir>"));
    Files.copy(xml.toPath(), new File(dir, "candidatura_isolada.xml").toPath());

    final Vector arquivo = new Vector();
    // Rejected because the folder named in geo_dir does not exist yet.
    falha("danificada", new Runnable() { public void run() {
      try { XMLParser.check_in(arquivo, dir, new String[] { "candidatura_isolada" }); }
      catch (Exception e) { throw new RuntimeException(e); }
    }});
    // With the folder and one file present, check_in succeeds and records them as a GeoDir.
    File geo = new File(dir, "candidatura_isolada/geo123");
    geo.mkdirs();
    Files.write(new File(geo, "a.shp").toPath(), "x".getBytes());
    XMLParser.check_in(arquivo, dir, new String[] { "candidatura_isolada" });
    GeoDir g = (GeoDir) ((Candidat) arquivo.get(0)).pasta.get(0);
    assertEquals("geo123", g.nome);
    assertEquals("a.shp", g.geo[0]);
    XMLParser.check_out(dir, arquivo);
    // Removing the recorded file makes check_out reject the archive.
    new File(geo, "a.shp").delete();
    falha("danificada", new Runnable() { public void run() {
      try { XMLParser.check_out(dir, arquivo); } catch (Exception e) { throw new RuntimeException(e); }
    }});

    // The first entry climbs out with "../"; unzip must skip it while still extracting the nested
    // entry.
    File fora = new File(dir.getParentFile(), "fora_" + dir.getName() + ".txt");
    XMLParser.unzip(zip(new File(dir, "a.zip"), "../" + fora.getName(), "dentro/b.txt"), new File(dir, "u"));
    assertFalse(fora.exists());
    assertTrue(new File(dir, "u/dentro/b.txt").exists());

    fmeMain.create_TempFolder();
    falha("Formato desconhecido", new Runnable() { public void run() {
      try { XMLParser.Open(zip(new File(dir, "outro.zip"), "lista.xml")); } catch (Exception e) { throw new RuntimeException(e); }
    }});

    // o ficheiro temporário não se escreve: Guardar falha e diz porquê
    fmeMain.tempFile("candidatura_isolada.xml").mkdirs();
    // A directory now sits where the temporary XML is written, so guardar cannot save and must
    // return false.
    Ecra.edt(new Runnable() { public void run() { assertFalse(fmeMain.frame.guardar(new File(dir, "c.zip"))); } });
    Ecra.espera();
    assertTrue(Ecra.dialogos.lastElement().contains("ao guardar o ficheiro"));
  }
}
