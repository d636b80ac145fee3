/*
 * STAND-IN (not the real service): a small local replacement for the form's web services
 * (servicos: validaSubmissaoCandidatura, formDownloadIncrement) and for the forms site that serves
 * the update (form.zip). For trying and testing the form on this machine only.
 *
 *   java stubs/ServicosStub.java PORT [submitted-list] [jar]
 *
 * submitted-list: a text file, one submitted application a line: "NIF AVISO" (blank-separated).
 * jar: the form jar that /form.zip hands out, zipped.
 */
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

// A plain socket server: the form asks for "//validacoes/..." (double slash), which the JDK's HttpServer refuses.
public class ServicosStub {
  static File submetidas;
  static File jar;
  static final Map<String, Integer> downloads = new HashMap<>();

  public static void main(String[] args) throws IOException {
    int port = Integer.parseInt(args[0]);
    if (args.length > 1) submetidas = new File(args[1]);
    if (args.length > 2) jar = new File(args[2]);
    ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    System.out.println("ServicosStub on http://127.0.0.1:" + port);
    while (true) {
      Socket s = server.accept();
      new Thread(() -> handle(s)).start();
    }
  }

  static void handle(Socket s) {
    try (s) {
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
      String[] line = in.readLine().split(" ");
      while (in.readLine().length() > 0) { } // headers
      String[] p = line[1].replaceAll("\\?.*", "").replaceAll("/+", "/").split("/");
      int code = 200;
      byte[] body;
      if (p.length == 5 && p[1].equals("validacoes") && p[2].equals("validaSubmissaoCandidatura")) {
        body = (submetida(p[3], p[4]) ? "0" : "1").getBytes(StandardCharsets.UTF_8);
      } else if (p.length == 5 && p[1].equals("validacoes") && p[2].equals("formDownloadIncrement")) {
        int n;
        synchronized (downloads) {
          n = downloads.merge(p[3], 1, Integer::sum);
        }
        System.out.println("formDownloadIncrement " + p[3] + " " + p[4] + " -> " + n);
        body = Integer.toString(n).getBytes(StandardCharsets.UTF_8);
      } else if (p.length == 2 && p[1].equals("form.zip") && jar != null && jar.isFile()) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
          z.putNextEntry(new ZipEntry(jar.getName()));
          Files.copy(jar.toPath(), z);
        }
        body = b.toByteArray();
      } else {
        code = 404;
        body = "not found".getBytes(StandardCharsets.UTF_8);
      }
      OutputStream out = s.getOutputStream();
      out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Length: " + body.length
          + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
      out.write(body);
      out.flush();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static boolean submetida(String nif, String aviso) throws IOException {
    if (submetidas == null || !submetidas.isFile()) return false;
    for (String l : Files.readAllLines(submetidas.toPath(), StandardCharsets.UTF_8)) {
      String[] c = l.trim().split("\\s+");
      if (c.length >= 2 && c[0].equals(nif) && c[1].equals(aviso)) return true;
    }
    return false;
  }
}
