/*
 * Tests CTabela tables loaded by name and the CTabelaF1 wrapper that filters them. The codigos
 * helper collects column 0 of each row of data_table in order, so a filter's effect is checked by
 * comparing code lists as strings. Separate tests cover lookups, filters and combo population.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Test;

/**
 * Regras das tabelas de códigos: leitura, pesquisas, filtros e preenchimento das combos
 */
public class TabelasTest {
  /**
   * Reads data_table as it stands, so for a CTabelaF1 it reflects the current filter.
   */
  static Vector<String> codigos(CTabela t) {
    Vector<String> v = new Vector<String>();
    for (String[] row : t.data_table) v.add(row[0]);
    return v;
  }

  @Test
  public void pesquisas() {
    CTabela c = new CTabela("Concelhos");
    assertEquals("Guimarães", c.getDesign("0308"));
    assertEquals("0308", c.lookup(1, "Guimarães", 0));
    // Lookups return "" both for a missing code and for a column index, here 40, past the row's
    // end.
    assertEquals("", c.lookup(0, "9999", 1));
    assertEquals("", c.lookup(0, "0308", 40));
    assertTrue(new CTabela("NaoExiste").data_table.isEmpty());
    CTabela t = new CTabela("TipoFlor");
    // Returns column 0 of every row whose column 2 equals "1".
    assertEquals("[01, 02, 03, 04, 05]", t.lookupMultiple(2, "1", 0).toString());
    assertEquals("[12]", t.lookupMultiple(3, "0100000000000", 0).toString());
  }

  @Test
  public void filtros() {
    CTabela t = new CTabela("TipoFlor");
    CTabelaF1 f = new CTabelaF1(t);
    // The default name is the source table's name plus "F1".
    assertEquals("TipoFlorF1", f.name);
    assertEquals(13, f.data_table.size());
    f.set_filterProd(3, "1000000000011");
    assertEquals("[01, 02, 13]", codigos(f).toString());
    // Each set_filter replaces the previous filter instead of narrowing it: codes 03, 04, 05
    // reappear after the product filter had removed them.
    f.set_filter(2, new String[] { "2", "1" });
    assertEquals("[01, 02, 03, 04, 05, 12]", codigos(f).toString());
    f.set_filter(2, "2");
    assertEquals("[12]", codigos(f).toString());
    assertEquals("Controlo de processos de erosão", f.getDesign("01")); // pesquisa na tabela completa
    // clear_combo empties the rows; clear_filter restores all 13.
    f.clear_combo();
    assertTrue(f.data_table.isEmpty());
    f.clear_filter();
    assertEquals(13, f.data_table.size());
    CTabelaF1 r = new CTabelaF1(new CTabela("Concelhos"), "CConcelhos");
    // Keeps codes from "0300" to "0399", so every one starts with "03".
    r.set_range("0300", "0399");
    for (String cod : codigos(r)) assertTrue(cod.startsWith("03"));
    assertFalse(r.data_table.isEmpty());
  }

  @Test
  public void combos() {
    CTabelaF1 f = new CTabelaF1(new CTabela("Concelhos"));
    JComboBox cb = new JComboBox();
    f.set_filter(3, "03");
    // Returns true when the preselect value is in the list; item 0 is blank, then one item per
    // row, hence size + 1.
    assertTrue(f._populateComboBox(cb, "Guimarães"));
    assertEquals("", cb.getItemAt(0));
    assertEquals(f.data_table.size() + 1, cb.getItemCount());
    assertEquals("Guimarães", cb.getSelectedItem());
    f.set_filter(3, "11");
    assertFalse(f._populateComboBox(cb)); // Guimarães não é de Lisboa: fica em branco
    assertEquals("", cb.getSelectedItem());
  }
}
