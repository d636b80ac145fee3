package fme;

import java.io.Serializable;

/**
 * Formatador/validador de um valor: texto livre
 */
class CFType implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Display and stored forms are the same string here. setText never rejects, and a null passed in
   * is kept as is.
   */
  private String s = "";

  /**
   * recebe o texto escrito e guarda-o (ou devolve false se não for válido)
   */
  boolean setText(String t, boolean interact) { s = t; return true; }
  /**
   * guarda o valor no formato do data_table (sem validação)
   */
  boolean setString(String v) { s = v; return true; }
  /**
   * o valor no formato de apresentação
   */
  String getText() { return s; }
  /**
   * o valor no formato do data_table
   */
  String getString() { return s; }

  /**
   * Every key is accepted; subclasses narrow this.
   */
  boolean acceptKey(char c) { return true; }
}
