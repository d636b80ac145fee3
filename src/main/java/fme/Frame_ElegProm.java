/*
 * Builds the page for the promoter's eligibility conditions. Its header row holds the declaration
 * title and, on the right, a "Cumpre actualmente" band over three answer headers, Sim, Não and
 * N/A, each above an empty column frame. The rows come from CBData.ElegProm. get_promotor_top
 * gives the y where rows begin, and set_promotor_size stretches the three columns, moves the notes
 * and enlarges the panel, which also changes the height getPreferredSize reports. set_params reads
 * the ambito scope and then calls refresh_dados, which Frame_ElegNorm overrides to refresh its own
 * data object.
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
 * Página 'Condições de elegibilidade do promotor'
 */
public class Frame_ElegProm extends DefaultFrame
  implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Promotor = null;
  /**
   * Not private, so that Frame_ElegNorm can change the panel title.
   */
  JLabel  jLabel_Promotor = null;
  private JLabel  jLabel_PmDeclara = null;
  private JLabel  jLabel_PmTitulo = null;
  private JLabel  jLabel_PmCumpre = null;
  private JLabel  jLabel_PmSim = null;
  private JLabel  jLabel_PmNao = null;
  private JLabel  jLabel_PmNA = null;
  private JLabel  jLabel_PmColSim = null;
  private JLabel  jLabel_PmColNao = null;
  private JLabel  jLabel_PmColNA = null;
  /**
   * Public so that the data side can move and resize the notes through set_promotor_size.
   */
  public JLabel  jLabel_Notas = null;

  // medidas das colunas
  public final static int box_left = 14;
  /**
   * The three answer columns occupy the right end of a box_width box starting at box_left.
   */
  public final static int box_width = 610;
  public final static int one_width = 43;
  // três colunas sobrepostas em 1 pixel
  public final static int all_width = one_width*3-2;
  
  /**
   * Scope string taken from the page parameters; it selects which rows are visible.
   */
  public String ambito = "";

  // Medidas iniciais
  private int my_height = 470;
  private int my_width = 670;

public Frame_ElegProm() {
    super();
    initialize();
}

@Override
public void set_params(HashMap params) {
  super.set_params(params);
  // A missing ambito parameter gives an empty scope.
  ambito = params.get("ambito")==null?"":(String)params.get("ambito");
  // Goes through refresh_dados so that a subclass refreshes its own data object instead.
  refresh_dados();
}
/**
 * Mostra as linhas do âmbito da página
 */
void refresh_dados() {
  // The data object may not exist or be started yet when parameters arrive, so the refresh waits
  // until it has started.
  if(CBData.ElegProm!=null && CBData.ElegProm.started)
    CBData.ElegProm.refresh();
}
/**
 *
 * Devolve o y de inicio do promotor
 */
public int get_promotor_top() {
  // One pixel above the header's bottom so the first row shares its border: 38+34-1 = 71, the same
  // y as the column frames.
  return (jLabel_PmDeclara.getY()+jLabel_PmDeclara.getHeight()-1);
}
/**
 *
 * Altera tamanho do panel de Promotor
 * @param col_height   Altura da célula actual
 * @param notes  número de linhas de notas
 */
public void set_promotor_size(int col_height, int notes) {
  // All three columns get the same height, so their bottoms stay aligned.
  jLabel_PmColSim.setSize(one_width, col_height);
  jLabel_PmColNao.setSize(one_width, col_height);
  jLabel_PmColNA.setSize(one_width, col_height);

  // With col_height 120 the notes go to 71+120+6 = 197, 2 note lines give 26 pixels, the panel
  // becomes 231 high and my_height 50+231+30 = 311.
  jLabel_Notas.setLocation(Frame_ElegProm.box_left, jLabel_PmColNA.getY()+jLabel_PmColNA.getHeight()+6);
  jLabel_Notas.setSize(Frame_ElegProm.box_width, 13*notes);
  jPanel_Promotor.setSize(640, jLabel_Notas.getY()+jLabel_Notas.getHeight()+8);

  my_height = jPanel_Promotor.getY()+jPanel_Promotor.getHeight()+30;
  // Needed so the enclosing layout picks up the new preferred size.
  revalidate();
}

@Override
public Dimension getPreferredSize() {
  // Reports the height computed by set_promotor_size, not the size set in initialize.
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
    jLabel_PAG.setText("   CONDIÇÕES DE ELEGIBILIDADE DO PROMOTOR");
    jLabel_PAG.setFont(fmeFrame.letra_titulo);
    jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());   
    jContentPane = new JPanel();
    jContentPane.setLayout(null);
    jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    jContentPane.add(jLabel_PAG, null);
    jContentPane.add(getjPanel_Promotor(), null);
  }
  return jContentPane;
}
/**
 * Promotor Panel
 */
public JPanel getjPanel_Promotor() {
  if(jPanel_Promotor==null) {
    jLabel_Promotor = new JLabel();
    jLabel_Promotor.setBounds(new Rectangle(12, 10, 616, 18));
    jLabel_Promotor.setText("Condições de Elegibilidade do Promotor");   
    jLabel_Promotor.setFont(fmeFrame.letra_titulo);
    
    jLabel_PmDeclara = new JLabel();
    jLabel_PmDeclara.setBounds(new Rectangle(Frame_ElegProm.box_left, 38, Frame_ElegProm.box_width, 34));   
    jLabel_PmDeclara.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    
    jLabel_PmTitulo = new JLabel();
    // Leaves room for the answer columns with an 8-pixel inset: width 610-127-16 = 467.
    jLabel_PmTitulo.setBounds(new Rectangle(jLabel_PmDeclara.getX()+8, jLabel_PmDeclara.getY()+8, 
                                            jLabel_PmDeclara.getWidth()-all_width-16,
                                            jLabel_PmDeclara.getHeight()-16)); 
    jLabel_PmTitulo.setText("O promotor declara:");   
    jLabel_PmTitulo.setFont(fmeFrame.letra_bold);
    
    jLabel_PmCumpre = new JLabel();
    // The band starts at x = 14+610-127 = 497 and borrows its height, 18, from jLabel_Promotor,
    // which must therefore be built first.
    jLabel_PmCumpre.setBounds(new Rectangle(jLabel_PmDeclara.getX()+jLabel_PmDeclara.getWidth()-all_width, 
                                            jLabel_PmDeclara.getY(), 
                                            all_width, 
                                            jLabel_Promotor.getHeight())); 
    jLabel_PmCumpre.setText("Cumpre actualmente"); 
    jLabel_PmCumpre.setHorizontalAlignment(SwingConstants.CENTER);   
    jLabel_PmCumpre.setFont(fmeFrame.letra_bold);
    jLabel_PmCumpre.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    
    jLabel_PmSim = new JLabel();
    // Fills the rest of the header below the band, overlapping it by one pixel: y = 38+18-1 = 55,
    // height 34-18+1 = 17.
    jLabel_PmSim.setBounds(new Rectangle(jLabel_PmDeclara.getX()+jLabel_PmDeclara.getWidth()-all_width, 
                                         jLabel_PmDeclara.getY()+jLabel_PmCumpre.getHeight()-1, 
                                         one_width,
                                         jLabel_PmDeclara.getHeight()-jLabel_PmCumpre.getHeight()+1));
    jLabel_PmSim.setText("Sim");   
    jLabel_PmSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    jLabel_PmSim.setHorizontalAlignment(SwingConstants.CENTER);   
    jLabel_PmSim.setFont(fmeFrame.letra_bold);
    
    jLabel_PmNao = new JLabel();
    // Shifted one pixel left to share a border: x = 497+43-1 = 539; N/A follows at 581, so its
    // right edge is 624, the box's right edge.
    jLabel_PmNao.setBounds(new Rectangle(jLabel_PmSim.getX()+jLabel_PmSim.getWidth()-1, 
                                         jLabel_PmSim.getY(), 
                                         one_width,
                                         jLabel_PmSim.getHeight())); 
    jLabel_PmNao.setText("Não");  
    jLabel_PmNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    jLabel_PmNao.setHorizontalAlignment(SwingConstants.CENTER);   
    jLabel_PmNao.setFont(fmeFrame.letra_bold);
    
    jLabel_PmNA = new JLabel();
    jLabel_PmNA.setBounds(new Rectangle(jLabel_PmNao.getX()+jLabel_PmNao.getWidth()-1, 
                                        jLabel_PmNao.getY(), 
                                        one_width,
                                        jLabel_PmNao.getHeight())); 
    jLabel_PmNA.setText("N/A");  
    jLabel_PmNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    jLabel_PmNA.setHorizontalAlignment(SwingConstants.CENTER);   
    jLabel_PmNA.setFont(fmeFrame.letra_bold);
    
    jLabel_PmColSim = new JLabel();
    // Column frames start at 55+17-1 = 71; the height of 33 is only a start value that
    // set_promotor_size replaces.
    jLabel_PmColSim.setBounds(new Rectangle(jLabel_PmSim.getX(), 
                                            jLabel_PmSim.getY()+jLabel_PmSim.getHeight()-1, 
                                            jLabel_PmSim.getWidth(),
                                            33)); 
    jLabel_PmColSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    
    jLabel_PmColNao = new JLabel();
    jLabel_PmColNao.setBounds(new Rectangle(jLabel_PmNao.getX(), 
                                            jLabel_PmNao.getY()+jLabel_PmNao.getHeight()-1, 
                                            jLabel_PmNao.getWidth(),
                                            33)); 
    jLabel_PmColNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    
    jLabel_PmColNA = new JLabel();
    jLabel_PmColNA.setBounds(new Rectangle(jLabel_PmNA.getX(), 
                                           jLabel_PmNA.getY()+jLabel_PmNA.getHeight()-1, 
                                           jLabel_PmNA.getWidth(),
                                           33)); 
    jLabel_PmColNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    
    jLabel_Notas = new JLabel();
    // Initially at 71+33+6 = 110, one 13-pixel line.
    jLabel_Notas.setBounds(new Rectangle(Frame_ElegProm.box_left, jLabel_PmColNA.getY()+jLabel_PmColNA.getHeight()+6, Frame_ElegProm.box_width, 13));   
    jLabel_Notas.setFont(fmeFrame.letra_pequena);
    
    jPanel_Promotor = new JPanel();
    jPanel_Promotor.setLayout(null);
    // The initial height of 120 is replaced when set_promotor_size runs.
    jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 120));    
    jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
    jPanel_Promotor.add(jLabel_Promotor, null);
    jPanel_Promotor.add(jLabel_PmDeclara, null);
    jPanel_Promotor.add(jLabel_PmTitulo, null);
    jPanel_Promotor.add(jLabel_PmCumpre, null);
    jPanel_Promotor.add(jLabel_PmSim, null);
    jPanel_Promotor.add(jLabel_PmNao, null);
    jPanel_Promotor.add(jLabel_PmNA, null);
    jPanel_Promotor.add(jLabel_PmColSim, null);
    jPanel_Promotor.add(jLabel_PmColNao, null);
    jPanel_Promotor.add(jLabel_PmColNA, null);
    jPanel_Promotor.add(jLabel_Notas, null);
  }
  
  return jPanel_Promotor;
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
    print_handler.scaleToWidth((int)(1.05*jPanel_Promotor.getWidth()));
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
    CBData.ElegProm.clear();
  }
  /**
   * Página - validação
   *
   * @return CHValid_Grp
   */
   public CHValid_Grp validar_pg() {
      CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("ElegProm"));
      // The page adds only the checks of CBData.ElegProm, passing null to it.
      grp.add_grp( CBData.ElegProm.validar(null) );
      return grp;
   }
}
