package fme;

/**
 * Pasta com os ficheiros de cartografia de uma linha
 */
class GeoDir {
  String nome;
  String[] geo;

  /**
   * Keeps the array reference, so later changes to geo show here.
   */
  GeoDir(String nome, String[] geo) {
    this.nome = nome;
    this.geo = geo;
  }
}
