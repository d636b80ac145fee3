/*
 * Immutable pair of a year, kept as text, and the amount invested in that year.
 */
package fme;

/**
 * Investimento realizado num ano
 */
class DateInv {
  private String ano;
  private double inv;

  DateInv(String ano, double inv) {
    this.ano = ano;
    this.inv = inv;
  }

  String getAno() { return ano; }

  double getInv() { return inv; }
}
