package fme;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Vector;

/**
 * Actualização do formulário: descarrega form.zip do site dos formulários, desempacota-o em ./data,
 * põe o novo jar no lugar do que está a correr (guardado como <jar>_run.jar) e reinicia com -cleanup -showmsg
 */
class FormUpdater {
  File jar; // o jar em execução

  FormUpdater() throws Exception {
    // The code-source path is URL-encoded (a space becomes %20), so it is decoded before being
    // used as a file name.
    jar = new File(URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8"));
  }

  void replaceJar() throws Exception {
    instala();
    Vector<String> cmd = new Vector<String>();
    // Restarts with the same Java installation as the current process.
    cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    // o novo formulário usa os mesmos endereços dos serviços e do site
    for (String k : new String[] { "fme.servicos", "fme.formularios" })
      if (System.getProperty(k) != null) cmd.add("-D" + k + "=" + System.getProperty(k));
    cmd.addAll(Arrays.asList("-jar", jar.getPath(), "-cleanup", "-showmsg"));
    // The child shares this console and is started before exit, so it is already running when this
    // process ends.
    new ProcessBuilder(cmd).inheritIO().start();
    System.exit(0);
  }

  /**
   * descarrega, desempacota e troca o jar
   */
  void instala() throws Exception {
    // Only a jar file can be swapped; running from class folders fails here, before anything is
    // downloaded.
    if (!jar.isFile() || !jar.getName().endsWith(".jar"))
      throw new IOException("O formulário não está a correr de um ficheiro jar: " + jar);
    File zip = new File("form.zip");
    try (InputStream in = new URL(System.getProperty("fme.formularios", "https://www.formularios.example") + "/form.zip").openStream()) {
      // form.zip is written to the working directory, replacing any earlier download.
      Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    File data = new File("./data");
    data.mkdirs();
    XMLParser.unzip(zip, data);
    File[] novo = data.listFiles(new FilenameFilter() {
      public boolean accept(File dir, String name) { return name.endsWith(".jar"); }
    });
    if (novo == null || novo.length == 0) throw new IOException("form.zip não contém o formulário");
    // The running jar is renamed first so the new one can take its exact name; form.jar becomes
    // form_run.jar.
    Files.move(jar.toPath(), new File(jar.getPath().replace(".jar", "_run.jar")).toPath(), StandardCopyOption.REPLACE_EXISTING);
    Files.copy(novo[0].toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }
}
