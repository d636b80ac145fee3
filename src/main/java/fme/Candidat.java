package fme;

import java.util.Vector;

/**
 * Uma candidatura do arquivo: nome da entrada e pastas associadas (GeoDir)
 */
class Candidat {
  String entrada;
  Vector pasta;

  Candidat(String entrada, Vector pasta) {
    this.entrada = entrada;
    this.pasta = pasta;
  }

  static Candidat find(Vector arquivo, String entrada) {
    // A null arquivo gives null; the first entry with an equal name wins.
    for (int i = 0; arquivo != null && i < arquivo.size(); i++) {
      Candidat c = (Candidat) arquivo.elementAt(i);
      if (c.entrada.equals(entrada)) return c;
    }
    return null;
  }
}
