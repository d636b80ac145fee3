package fme;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Funções auxiliares
 */
class _lib {
  /**
   * v tem o formato p: '#' é um dígito, os outros caracteres são literais
   */
  static boolean exact_match(String v, String p) {
    // null or a different length never matches; "12-3" matches "##-#".
    if (v == null || v.length() != p.length()) return false;
    for (int i = 0; i < p.length(); i++) {
      char c = v.charAt(i);
      if (p.charAt(i) == '#' ? !Character.isDigit(c) : c != p.charAt(i)) return false;
    }
    return true;
  }

  /**
   * "1234.5", "1234,5" ou "1.234,5" para double; vazio ou inválido dá 0
   */
  static double to_double(String s) {
    if (s == null) return 0;
    s = s.trim();
    // A comma marks a decimal comma, so dots are dropped as thousands separators: "1.234,5" gives
    // 1234.5. Without a comma, "1.234" gives 1.234.
    if (s.indexOf(',') >= 0) s = s.replace(".", "").replace(',', '.');
    try {
      return Double.parseDouble(s);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * formato do data_table: ponto decimal, sem separador de milhares nem ".0"
   */
  static String to_string(double v) {
    // Whole values below 1e15 fit a long exactly and print without ".0" (5.0 gives "5");
    // BigDecimal avoids exponents, so 1.5E-5 gives "0.000015".
    if (v == Math.rint(v) && Math.abs(v) < 1e15) return Long.toString((long) v);
    return new BigDecimal(Double.toString(v)).stripTrailingZeros().toPlainString();
  }

  static double round(double v) {
    // Rounds to 2 decimals, e.g. 3.14159 gives 3.14.
    return Math.round(v * 100.0) / 100.0;
  }

  /**
   * formato de apresentação: "1115,00"
   */
  static String to_format(double v) {
    // Decimal comma without grouping: 1115 gives "1115,00".
    DecimalFormat f = new DecimalFormat("0.00", new DecimalFormatSymbols(new java.util.Locale("pt", "PT")));
    return f.format(v);
  }

  /**
   * "6 - Título" dá "6"
   */
  static String get_pagina(String caption) {
    int p = caption == null ? -1 : caption.indexOf(" - ");
    // Without " - " the page number is empty.
    return p < 0 ? "" : caption.substring(0, p).trim();
  }

  /**
   * "6 - Título" dá "Título"
   */
  static String get_titulo(String caption) {
    if (caption == null) return "";
    int p = caption.indexOf(" - ");
    return p < 0 ? caption.trim() : caption.substring(p + 3).trim();
  }
}
