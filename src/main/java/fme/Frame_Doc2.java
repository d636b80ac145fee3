/*
 * Builds the page for documents to be presented: a panel with a header row and a number column for
 * the list. The list rows themselves come from CBData.Doc2. set_params reads the ambito scope and
 * refreshes that data object once it has started. setComponentSize then stretches the number
 * column, moves the notes and enlarges the panel, and getPreferredSize reports the resulting
 * height. Printing goes through CHPrint and clearing delegates to CBData.Doc2.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Página 'Documentos a apresentar'
 */
public class Frame_Doc2 extends DefaultFrame
  implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Docs = null;
  private JLabel  jLabel_Docs = null;
  private JLabel  jLabel_DocDeclara = null;
  private JLabel  jLabel_DocTitulo = null;
  private JLabel  jLabel_DocNum = null;
  /**
   * Public so that the data side can resize the number column and the notes through
   * setComponentSize.
   */
  public JLabel  jLabel_ColunaFrame = null;
  public JLabel  jLabel_Notas = null;

  // medidas das colunas
  public final static int box_left = 12;
  /**
   * The number column is one_width wide at the right edge of a box_width box starting at box_left:
   * x = 12+616-49 = 579.
   */
  public final static int box_width = 616;
  public final static int one_width = 49;

  /**
   * Scope string taken from the page parameters; it selects which document rows are visible.
   */
  public String ambito = "";

  // Medidas iniciais
  private int my_height = 470;
  private int my_width = 670;

public Frame_Doc2() {
    super();
    initialize();
}

@Override
public void set_params(HashMap params) {
  super.set_params(params);
  // A missing ambito parameter gives an empty scope.
  ambito = params.get("ambito")==null?"":(String)params.get("ambito");
  // The data object may not exist or be started yet when parameters arrive, so the refresh waits
  // until it has started.
  if(CBData.Doc2!=null && CBData.Doc2.started)
    CBData.Doc2.refresh();
}
/**
 *
 * Altera tamanho do panel de documentos
 * @param col_height   Altura da lista
 * @param notes  número de linhas de notas
 */
public void setComponentSize(int col_height, int notes) {
  // The column starts at 38+24-1 = 61; with col_height 80 the notes go to y 147, 1 note line gives
  // 13 pixels, the panel becomes 168 high and my_height 50+168+30 = 248.
  jLabel_ColunaFrame.setSize(one_width, col_height);

  jLabel_Notas.setLocation(box_left, jLabel_ColunaFrame.getY()+col_height+6);
  jLabel_Notas.setSize(box_width, 13*notes);
  jPanel_Docs.setSize(640, jLabel_Notas.getY()+jLabel_Notas.getHeight()+8);

  my_height = jPanel_Docs.getY()+jPanel_Docs.getHeight()+30;
  // Needed so the enclosing layout picks up the new preferred size.
  revalidate();
}

@Override
public Dimension getPreferredSize() {
  // Reports the height computed by setComponentSize, not the size set in initialize.
  return new Dimension(my_width, my_height);
}
private void initialize() {
    this.setSize(670, 470);
    this.setContentPane(getJContentPane());

    this.setResizable(false);
    this.setBorder(null);
    getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));

    // The title is copied from the heading label, so getJContentPane must have created that label
    // before this line.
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
    jLabel_PAG.setText("   DOCUMENTOS A APRESENTAR");
    jLabel_PAG.setFont(fmeFrame.letra_titulo);
    jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
    jContentPane = new JPanel();
    jContentPane.setLayout(null);
    jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    jContentPane.add(jLabel_PAG, null);
    jContentPane.add(getJPanel_Docs(), null);
  }
  return jContentPane;
}
/**
 * Documentos Panel
 */
public JPanel getJPanel_Docs() {
  if(jPanel_Docs==null) {
    jLabel_Docs = new JLabel();
    jLabel_Docs.setBounds(new Rectangle(12, 10, 616, 18));
    jLabel_Docs.setText("Documentos a apresentar");
    jLabel_Docs.setFont(fmeFrame.letra_titulo);

    jLabel_DocDeclara = new JLabel();
    jLabel_DocDeclara.setBounds(new Rectangle(box_left, 38, box_width, 24));
    jLabel_DocDeclara.setBorder(BorderFactory.createLineBorder(Color.black, 1));

    jLabel_DocTitulo = new JLabel();
    jLabel_DocTitulo.setBounds(new Rectangle(jLabel_DocDeclara.getX()+8, jLabel_DocDeclara.getY()+4,
                                             box_width-one_width-16, jLabel_DocDeclara.getHeight()-8));
    jLabel_DocTitulo.setText("Documentos");
    jLabel_DocTitulo.setFont(fmeFrame.letra_bold);

    jLabel_DocNum = new JLabel();
    jLabel_DocNum.setBounds(new Rectangle(box_left+box_width-one_width, jLabel_DocDeclara.getY(),
                                          one_width, jLabel_DocDeclara.getHeight()));
    jLabel_DocNum.setText("N.º");
    jLabel_DocNum.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel_DocNum.setFont(fmeFrame.letra_bold);
    jLabel_DocNum.setBorder(BorderFactory.createLineBorder(Color.black, 1));

    jLabel_ColunaFrame = new JLabel();
    // Starts one pixel above the bottom of the header so their borders overlap; the height of 33
    // is only a start value that setComponentSize replaces.
    jLabel_ColunaFrame.setBounds(new Rectangle(jLabel_DocNum.getX(),
                                               jLabel_DocNum.getY()+jLabel_DocNum.getHeight()-1,
                                               one_width, 33));
    jLabel_ColunaFrame.setBorder(BorderFactory.createLineBorder(Color.black, 1));

    jLabel_Notas = new JLabel();
    // Notes sit 6 pixels below the number column, one 13-pixel line until resized.
    jLabel_Notas.setBounds(new Rectangle(box_left, jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight()+6, box_width, 13));
    jLabel_Notas.setFont(fmeFrame.letra_pequena);

    jPanel_Docs = new JPanel();
    jPanel_Docs.setLayout(null);
    // The initial height of 120 is replaced when setComponentSize runs.
    jPanel_Docs.setBounds(new Rectangle(15, 50, 640, 120));
    jPanel_Docs.setBorder(BorderFactory.createEtchedBorder());
    jPanel_Docs.add(jLabel_Docs, null);
    jPanel_Docs.add(jLabel_DocDeclara, null);
    jPanel_Docs.add(jLabel_DocTitulo, null);
    jPanel_Docs.add(jLabel_DocNum, null);
    jPanel_Docs.add(jLabel_ColunaFrame, null);
    jPanel_Docs.add(jLabel_Notas, null);
  }

  return jPanel_Docs;
}

/**
 * Página - print page
 *
 */
  public void print_page() {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // Scales the page to 5% more than the panel width, so the panel border fits within the printed
    // width.
    print_handler.scaleToWidth((int)(1.05*jPanel_Docs.getWidth()));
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
    // print_handler is null until print_page has run, so print_page must be called first.
    return print_handler.print(g,pf,pageIndex);
}
/**
 * Página - clear
 *
 */
  public void clear_page() {
    CBData.Doc2.clear();
  }
  /**
   * Página - validação
   *
   * @return CHValid_Grp
   */
   public CHValid_Grp validar_pg() {
      return new CHValid_Grp(fmeFrame.Paginas.getCaption("Doc2"));
   }
}
