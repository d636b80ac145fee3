/*
 * Builds the fixed-layout 'Parâmetros' page: a title label over a bordered panel holding three
 * labels that describe the form and its subacções, with no input fields. The constructor calls
 * initialize, which builds the components lazily through the getJ... methods and then copies the
 * title into titulo. Like the other pages, print_page prepares a CHPrint handler that print then
 * uses. clear_page empties CBData.Params, and validar_pg wraps the result of CBData.Params.validar
 * in a group that carries this page's caption.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Página 'Parâmetros'
 */
public class Frame_Params extends DefaultFrame
  implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Params = null;
  private JLabel  jLabel_Params = null;
  private JLabel  jLabel_Accao = null;
  private JLabel  jLabel_Subaccoes = null;

  // Medidas iniciais
  private int my_height = 260;
  /**
   * getPreferredSize reports this size, and the main window sizes the page from it. It must stay
   * in step with the setSize call and the bounds below, which assume a 670×260 page.
   */
  private int my_width = 670;

public Frame_Params() {
    super();
    initialize();
}

@Override
public Dimension getPreferredSize() {
  return new Dimension(my_width, my_height);
}
/**
 * titulo is read only after getJContentPane has assigned and labelled jLabel_PAG, the inherited
 * title label, so these two steps must stay in this order.
 */
private void initialize() {
    this.setSize(670, 260);
    this.setContentPane(getJContentPane());

    this.setResizable(false);
    this.setBorder(null);
    getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));

    titulo = jLabel_PAG.getText();
}
/**
 * This method initializes jContentPane
 *
 * @return javax.swing.JPanel
 */
private JPanel getJContentPane() {
  // Built once; later calls return the same panel. The layout is absolute, so every child needs
  // explicit bounds.
  if (jContentPane == null) {
    jLabel_PAG = new JLabel();
    jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
    jLabel_PAG.setText("   PARÂMETROS");
    jLabel_PAG.setFont(fmeFrame.letra_titulo);
    jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
    jContentPane = new JPanel();
    jContentPane.setLayout(null);
    jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    jContentPane.add(jLabel_PAG, null);
    jContentPane.add(getJPanel_Params(), null);
  }
  return jContentPane;
}
/**
 * Parâmetros Panel
 */
private JPanel getJPanel_Params() {
  if(jPanel_Params==null) {
    jLabel_Params = new JLabel();
    jLabel_Params.setBounds(new Rectangle(12, 10, 616, 18));
    jLabel_Params.setText("Formulário Electrónico de Candidatura ao PRODER");
    jLabel_Params.setFont(fmeFrame.letra_titulo);

    jLabel_Accao = new JLabel();
    jLabel_Accao.setBounds(new Rectangle(15, 38, 610, 18));
    jLabel_Accao.setText("Acção 2.3.3 - Valorização Ambiental dos Espaços Florestais");
    jLabel_Accao.setFont(fmeFrame.letra_bold);

    jLabel_Subaccoes = new JLabel();
    jLabel_Subaccoes.setBounds(new Rectangle(15, 62, 610, 96));
    jLabel_Subaccoes.setText("<html>Este formulário destina-se às candidaturas às subacções:<br>"
                             + "&nbsp;&nbsp;&nbsp;Subacção 2.3.3.1: Promoção do Valor Ambiental dos Espaços Florestais<br>"
                             + "&nbsp;&nbsp;&nbsp;Subacção 2.3.3.2: Reconversão de Povoamentos com Fins Ambientais<br>"
                             + "&nbsp;&nbsp;&nbsp;Subacção 2.3.3.3: Protecção contra Agentes Bióticos Nocivos<br>"
                             + "A subacção é escolhida na página dos dados gerais da operação.</html>");
    jLabel_Subaccoes.setFont(fmeFrame.letra);

    jPanel_Params = new JPanel();
    jPanel_Params.setLayout(null);
    // The panel starts at y=50, just below the 30-pixel title at y=10, and ends at y=220, inside
    // the 260-pixel page height.
    jPanel_Params.setBounds(new Rectangle(15, 50, 640, 170));
    jPanel_Params.setBorder(BorderFactory.createEtchedBorder());
    jPanel_Params.add(jLabel_Params, null);
    jPanel_Params.add(jLabel_Accao, null);
    jPanel_Params.add(jLabel_Subaccoes, null);
  }

  return jPanel_Params;
}

/**
 * Página - print page
 *
 */
  public void print_page() {
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // Scales the printout to 5% wider than the panel: 1.05 × 640 gives 672.
    print_handler.scaleToWidth((int)(1.05*jPanel_Params.getWidth()));
    print_handler.margem_y = 50;
    // Header and page number come from the caption split at " - ". For "6 - Título" the header is
    // "Título" and the footer page is "6".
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
    // Delegates to the handler created by print_page, so print_page must run before the printing
    // system calls this.
    return print_handler.print(g,pf,pageIndex);
}
/**
 * Página - clear
 *
 */
  public void clear_page() {
    CBData.Params.clear();
  }
  /**
   * Página - validação
   *
   * @return CHValid_Grp
   */
   public CHValid_Grp validar_pg() {
      // The caption is looked up by the tag "Params" rather than by the current page, so the group
      // is labelled correctly even when another page is on screen.
      CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Params"));
      grp.add_grp( CBData.Params.validar(null) );
      return grp;
   }
}
