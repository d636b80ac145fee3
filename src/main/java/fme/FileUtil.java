/*
 * Copies and removes files and directory trees. copy walks directories recursively, creates target
 * directories as needed and overwrites files that exist; delete removes children before their
 * directory. Either throws IOException with the path when a directory can't be created or a file
 * can't be removed.
 */
package fme;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Cópia e remoção de ficheiros e pastas
 */
class FileUtil {
  static void copyFile(File from, File to) throws IOException {
    Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  static void copy(File from, File to) throws IOException {
    if (!from.isDirectory()) { copyFile(from, to); return; }
    // An existing target directory is reused.
    if (!to.exists() && !to.mkdirs()) throw new IOException(to.getPath());
    File[] list = from.listFiles();
    for (int i = 0; i < list.length; i++) copy(list[i], new File(to, list[i].getName()));
  }

  static void delete(File f) throws IOException {
    File[] list = f.listFiles();
    // listFiles returns null for a plain file, which ends the recursion.
    for (int i = 0; list != null && i < list.length; i++) delete(list[i]);
    // A path that does not exist is not an error.
    if (f.exists() && !f.delete()) throw new IOException(f.getPath());
  }
}
