/*
 * File chooser filter that accepts directories, so the user can browse, and files whose names end
 * with one of six shapefile extensions, in any letter case.
 */
package fme;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro para os ficheiros de uma shapefile
 */
class GeoFileFilter extends FileFilter {
  public boolean accept(File f) {
    if (f.isDirectory()) return true;
    String n = f.getName().toLowerCase();
    return n.endsWith(".dbf") || n.endsWith(".prj") || n.endsWith(".shp") || n.endsWith(".shx") || n.endsWith(".sbn") || n.endsWith(".sbx");
  }

  public String getDescription() {
    return "Cartografia (*.shp, *.shx, *.dbf, *.prj, *.sbn, *.sbx)";
  }
}
