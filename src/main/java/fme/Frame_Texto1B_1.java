/*
 * Generic free-text page: a title label over a bordered panel holding a caption and a
 * word-wrapping JTextArea in a scroll pane, placed at fixed positions in a 670×540 page. One class
 * serves several text pages. The inherited tag decides which CBData record clear_page empties and
 * whether validar_pg checks anything, and an optional "titulo" parameter replaces the default
 * title. Frame_Texto1B_2 and Frame_Texto1B_3 keep this layout and override only clear_page and
 * validar_pg. Printing takes two steps: print_page prepares a CHPrint handler, and print delegates
 * to it.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Página de texto (txt_inf_comp, txt_evol_emp, txt_emp_produtos); base das outras páginas de texto
 */
public class Frame_Texto1B_1 extends DefaultFrame
  implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Txt = null;
  private JLabel  jLabel_Txt = null;
  private JScrollPane jScrollPane_Txt = null;
  private JTextArea jTextArea_Txt = null;

  // Medidas iniciais
  private int my_height = 540;
  private int my_width = 670;

public Frame_Texto1B_1() {
    super();
    initialize();
}

/*
 * O título da página vem do parâmetro 'titulo'
 */
@Override
public void set_params(HashMap params) {
  // The inherited version runs first. Only when "titulo" is present is the title rewritten in
  // upper case with three leading spaces, and titulo refreshed; for example "Objectivos" becomes "
  // OBJECTIVOS". Without the parameter, the default title set in getJContentPane stays.
  super.set_params(params);
  if(params.get("titulo")!=null) {
    jLabel_PAG.setText("   "+((String)params.get("titulo")).toUpperCase());
    titulo = jLabel_PAG.getText();
  }
}

@Override
public Dimension getPreferredSize() {
  return new Dimension(my_width, my_height);
}
private void initialize() {
    this.setSize(670, 540);
    this.setContentPane(getJContentPane());

    this.setResizable(false);
    this.setBorder(null);
    getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));

    // This must follow getJContentPane, which is where jLabel_PAG gets its default text.
    titulo = jLabel_PAG.getText();
}
/**
 * This method initializes jContentPane
 *
 * @return javax.swing.JPanel
 */
private JPanel getJContentPane() {
  if (jContentPane == null) {
    jLabel_PAG = new JLabel();
    jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
    jLabel_PAG.setText("   INFORMAÇÃO COMPLEMENTAR");
    jLabel_PAG.setFont(fmeFrame.letra_titulo);
    jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
    jContentPane = new JPanel();
    jContentPane.setLayout(null);
    jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    jContentPane.add(jLabel_PAG, null);
    jContentPane.add(getJPanel_Txt(), null);
  }
  return jContentPane;
}
/**
 * Texto Panel
 */
private JPanel getJPanel_Txt() {
  if(jPanel_Txt==null) {
    jLabel_Txt = new JLabel();
    jLabel_Txt.setBounds(new Rectangle(12, 10, 616, 18));
    jLabel_Txt.setText("Texto (máximo de 10000 caracteres)");
    jLabel_Txt.setFont(fmeFrame.letra_bold);

    jPanel_Txt = new JPanel();
    jPanel_Txt.setLayout(null);
    // The panel ends at y=510, and the scroll pane inside it spans y=36 to y=446, just below the
    // 18-pixel caption.
    jPanel_Txt.setBounds(new Rectangle(15, 50, 640, 460));
    jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
    jPanel_Txt.add(jLabel_Txt, null);
    jPanel_Txt.add(getJScrollPane_Txt(), null);
  }
  return jPanel_Txt;
}
/**
 * This method initializes jScrollPane_Txt
 *
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane_Txt() {
  if (jScrollPane_Txt == null) {
    jScrollPane_Txt = new JScrollPane();
    jScrollPane_Txt.setBounds(new Rectangle(14, 36, 610, 410));
    // With the vertical bar always shown, the viewport width does not change when the text
    // outgrows the visible height, so the word wrapping stays stable.
    jScrollPane_Txt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane_Txt.setViewportView(getJTextArea_Txt());
  }
  return jScrollPane_Txt;
}
/**
 * This method initializes jTextArea_Txt
 *
 * @return javax.swing.JTextArea
 */
public JTextArea getJTextArea_Txt() {
  // Created on the first call, so every caller gets the same area that the scroll pane displays.
  if (jTextArea_Txt == null) {
    jTextArea_Txt = new JTextArea();
    // Wrapping at word boundaries keeps long lines inside the visible width, so no horizontal
    // scrolling is needed.
    jTextArea_Txt.setLineWrap(true);
    jTextArea_Txt.setWrapStyleWord(true);
    jTextArea_Txt.setFont(fmeFrame.letra);
  }
  return jTextArea_Txt;
}

/**
 * Página - print page
 *
 */
  public void print_page() {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // Scales the printout to 1.05 × 640 = 672 pixels wide.
    print_handler.scaleToWidth((int)(1.05*jPanel_Txt.getWidth()));
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = "Formulário PRODER";
    print_handler.footer_pag = _lib.get_pagina(caption);
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
}
/**
 * Página - print
 *
 */
public int print(Graphics g, PageFormat pf, int pageIndex) {
    return print_handler.print(g,pf,pageIndex);
}
/**
 * Página - clear
 *
 */
  public void clear_page() {
    // "txt_inf_comp" clears the whole DescInd record. Any other tag clears only the field of that
    // name inside DescProm. Nothing happens when the record or the field is null.
    if (tag.equals("txt_inf_comp")) {
      if (CBData.DescInd!=null) CBData.DescInd.clear();
    } else if (CBData.DescProm!=null) {
      CHCampo c = CBData.DescProm.getByName(tag);
      if (c!=null) c.clear();
    }
  }
  /**
   * Página - validação
   *
   * @return CHValid_Grp
   */
   public CHValid_Grp validar_pg() {
      CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
      // Only "txt_inf_comp" adds checks. For other tags, nothing is added to the group returned.
      if (tag.equals("txt_inf_comp"))
        grp.add_grp( CBData.DescInd.validar(null, tag) );
      return grp;
   }
}
