/*
 * Builds a fixed-pixel Swing page with a title bar and one bordered panel holding a declaration
 * box, a three-column answer grid (Sim, Não, N/A) on its right side, and a notes label below.
 * Every position is computed from previously placed labels, so the grid, answer cells and notes
 * stay aligned with one-pixel border overlaps. set_projecto_size lets other code grow the answer
 * cells and notes, and it updates my_height so getPreferredSize reports the new height. print_page
 * creates the CHPrint handler that print later delegates to. clear_page and validar_pg forward to
 * CBData.ElegProj.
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
 * Página 'Condições de elegibilidade'
 */
public class Frame_ElegProj extends DefaultFrame
  implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Projecto = null;
  private JLabel  jLabel_Projecto = null;
  private JLabel  jLabel_PjDeclara = null;
  private JLabel  jLabel_PjTitulo = null;
  private JLabel  jLabel_PjCumpre = null;
  private JLabel  jLabel_PjSim = null;
  private JLabel  jLabel_PjNao = null;
  private JLabel  jLabel_PjNA = null;
  private JLabel  jLabel_PjColSim = null;
  private JLabel  jLabel_PjColNao = null;
  private JLabel  jLabel_PjColNA = null;
  /**
   * Its height is set by set_projecto_size at 13 pixels per note line.
   */
  public JLabel  jLabel_Notas = null;

  // medidas das colunas
  public final static int box_left = 14;
  public final static int box_width = 610;
  /**
   * Width of each of the Sim, Não and N/A columns; with the two 1-pixel overlaps the grid is
   * 43*3-2 = 127 pixels wide.
   */
  public final static int one_width = 43;
  // três colunas sobrepostas em 1 pixel
  public final static int all_width = one_width*3-2;
  
  /**
   * Set by set_params, and an empty string whenever the "ambito" parameter is absent.
   */
  public String ambito = null;

  // Medidas iniciais
  private int my_height = 470;
  /**
   * Together with my_height, returned by getPreferredSize; only my_height changes, in
   * set_projecto_size.
   */
  private int my_width = 670;

public Frame_ElegProj() {
    super();
    initialize();
}

@Override
public void set_params(HashMap params) {
  super.set_params(params);
  // A missing key maps to "", so ambito is never null after this call; a non-String value would
  // fail the cast.
  ambito = params.get("ambito")==null?"":(String)params.get("ambito");
  // Refresh runs only once the data object exists and has started, so parameters can be set before
  // that without touching it.
  if(CBData.ElegProj!=null && CBData.ElegProj.started)
    CBData.ElegProj.refresh();
}
/**
 *
 * Devolve o y de inicio do projecto
 */
public int get_projecto_top() {
  // The bottom edge of the declaration box minus one pixel, in jPanel_Projecto coordinates:
  // 38+34-1 = 71, so content placed here overlaps the box border.
  return (jLabel_PjDeclara.getY()+jLabel_PjDeclara.getHeight()-1);
}
/**
 *
 * Altera tamanho do panel de Projecto
 * @param col_height   Altura da célula actual
 * @param notes  número de linhas de notas
 */
public void set_projecto_size(int col_height, int notes) {
  // Only heights change; x and y stay as getjPanel_Projecto set them, so all three cells keep
  // their shared top.
  jLabel_PjColSim.setSize(one_width, col_height);
  jLabel_PjColNao.setSize(one_width, col_height);
  jLabel_PjColNA.setSize(one_width, col_height);

  // The N/A cell stands for all three because they share y and height; the notes go 6 pixels below
  // its bottom.
  jLabel_Notas.setLocation(Frame_ElegProj.box_left, jLabel_PjColNA.getY()+jLabel_PjColNA.getHeight()+6);
  // With notes = 0 the label gets zero height and the panel shrinks to end 8 pixels below the
  // cells.
  jLabel_Notas.setSize(Frame_ElegProj.box_width, 13*notes);
  // Example: cells start at y 71, so col_height 33 and notes 2 give notes at y 71+33+6 = 110,
  // height 26, and a panel height of 110+26+8 = 144.
  jPanel_Projecto.setSize(640, jLabel_Notas.getY()+jLabel_Notas.getHeight()+8);

  // Continuing the example, 50+144+30 = 224; this value feeds getPreferredSize.
  my_height = jPanel_Projecto.getY()+jPanel_Projecto.getHeight()+30;
  // Revalidation makes an enclosing layout ask for the new preferred size.
  revalidate();
}

/**
 * Width stays 670; height starts at 470 and follows set_projecto_size.
 */
@Override
public Dimension getPreferredSize() {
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
    
    // jLabel_PAG is created inside getJContentPane, so this must run after setContentPane.
    titulo = jLabel_PAG.getText();
}
/**
 * This method initializes jContentPane
 *
 * @return javax.swing.JPanel
 */
private JPanel getJContentPane() {
  // Built once; later calls return the same panel.
  if (jContentPane == null) {
    jLabel_PAG = new JLabel();
    jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
    jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
    jLabel_PAG.setFont(fmeFrame.letra_titulo);
    jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());   
    jContentPane = new JPanel();
    jContentPane.setLayout(null);
    jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    jContentPane.add(jLabel_PAG, null);
    jContentPane.add(getjPanel_Projecto(), null);
  }
  return jContentPane;
}
/**
 * Projecto Panel
 */
public JPanel getjPanel_Projecto() {
  // Creation order matters: each label's bounds are read from labels created before it.
  if(jPanel_Projecto==null) {
    jLabel_Projecto = new JLabel();
    jLabel_Projecto.setBounds(new Rectangle(12, 10, 616, 18));
    jLabel_Projecto.setText("Condições de Elegibilidade da Operação");   
    jLabel_Projecto.setFont(fmeFrame.letra_titulo);
    
    jLabel_PjDeclara = new JLabel();
    jLabel_PjDeclara.setBounds(new Rectangle(Frame_ElegProj.box_left, 38, Frame_ElegProj.box_width, 34));   
    jLabel_PjDeclara.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    
    jLabel_PjTitulo = new JLabel();
    // Inset 8 pixels inside the box and narrowed to leave room for the grid: 610-127-16 = 467
    // pixels wide.
    jLabel_PjTitulo.setBounds(new Rectangle(jLabel_PjDeclara.getX()+8, jLabel_PjDeclara.getY()+8, 
                                            jLabel_PjDeclara.getWidth()-all_width-16,
                                            jLabel_PjDeclara.getHeight()-16)); 
    jLabel_PjTitulo.setText("O promotor declara:");   
    jLabel_PjTitulo.setFont(fmeFrame.letra_bold);
    
    jLabel_PjCumpre = new JLabel();
    // Spans the three columns at the box's right edge, x = 14+610-127 = 497, and borrows
    // jLabel_Projecto's 18-pixel height.
    jLabel_PjCumpre.setBounds(new Rectangle(jLabel_PjDeclara.getX()+jLabel_PjDeclara.getWidth()-all_width, 
                                            jLabel_PjDeclara.getY(), 
                                            all_width, 
                                            jLabel_Projecto.getHeight())); 
    jLabel_PjCumpre.setText("Cumpre actualmente"); 
    jLabel_PjCumpre.setHorizontalAlignment(SwingConstants.CENTER);   
    jLabel_PjCumpre.setFont(fmeFrame.letra_bold);
    jLabel_PjCumpre.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    
    jLabel_PjSim = new JLabel();
    // Starts one pixel above the header's bottom, y = 38+18-1 = 55, with height 34-18+1 = 17, so
    // its bottom meets the box bottom at 72.
    jLabel_PjSim.setBounds(new Rectangle(jLabel_PjDeclara.getX()+jLabel_PjDeclara.getWidth()-all_width, 
                                         jLabel_PjDeclara.getY()+jLabel_PjCumpre.getHeight()-1, 
                                         one_width,
                                         jLabel_PjDeclara.getHeight()-jLabel_PjCumpre.getHeight()+1));
    jLabel_PjSim.setText("Sim");   
    jLabel_PjSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    jLabel_PjSim.setHorizontalAlignment(SwingConstants.CENTER);   
    jLabel_PjSim.setFont(fmeFrame.letra_bold);
    
    jLabel_PjNao = new JLabel();
    // Shifted left one pixel to share a border with Sim: x = 497+43-1 = 539.
    jLabel_PjNao.setBounds(new Rectangle(jLabel_PjSim.getX()+jLabel_PjSim.getWidth()-1, 
                                         jLabel_PjSim.getY(), 
                                         one_width,
                                         jLabel_PjSim.getHeight())); 
    jLabel_PjNao.setText("Não");  
    jLabel_PjNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    jLabel_PjNao.setHorizontalAlignment(SwingConstants.CENTER);   
    jLabel_PjNao.setFont(fmeFrame.letra_bold);
    
    jLabel_PjNA = new JLabel();
    // x = 539+43-1 = 581, so its right edge at 624 matches the box's right edge 14+610.
    jLabel_PjNA.setBounds(new Rectangle(jLabel_PjNao.getX()+jLabel_PjNao.getWidth()-1, 
                                        jLabel_PjNao.getY(), 
                                        one_width,
                                        jLabel_PjNao.getHeight())); 
    jLabel_PjNA.setText("N/A");  
    jLabel_PjNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    jLabel_PjNA.setHorizontalAlignment(SwingConstants.CENTER);   
    jLabel_PjNA.setFont(fmeFrame.letra_bold);
    
    jLabel_PjColSim = new JLabel();
    // The answer cells start one pixel above the header bottom, y = 71, with an initial height of
    // 33 that set_projecto_size replaces.
    jLabel_PjColSim.setBounds(new Rectangle(jLabel_PjSim.getX(), 
                                            jLabel_PjSim.getY()+jLabel_PjSim.getHeight()-1, 
                                            jLabel_PjSim.getWidth(),
                                            33)); 
    jLabel_PjColSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    
    jLabel_PjColNao = new JLabel();
    jLabel_PjColNao.setBounds(new Rectangle(jLabel_PjNao.getX(), 
                                            jLabel_PjNao.getY()+jLabel_PjNao.getHeight()-1, 
                                            jLabel_PjNao.getWidth(),
                                            33)); 
    jLabel_PjColNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    
    jLabel_PjColNA = new JLabel();
    jLabel_PjColNA.setBounds(new Rectangle(jLabel_PjNA.getX(), 
                                           jLabel_PjNA.getY()+jLabel_PjNA.getHeight()-1, 
                                           jLabel_PjNA.getWidth(),
                                           33)); 
    jLabel_PjColNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    
    jLabel_Notas = new JLabel();
    // Starts at 71+33+6 = 110 with one 13-pixel line, the same rule set_projecto_size applies.
    jLabel_Notas.setBounds(new Rectangle(Frame_ElegProj.box_left, jLabel_PjColNA.getY()+jLabel_PjColNA.getHeight()+6, Frame_ElegProj.box_width, 13));   
    jLabel_Notas.setFont(fmeFrame.letra_pequena);
    
    jPanel_Projecto = new JPanel();
    jPanel_Projecto.setLayout(null);
    // Height 120 is only the starting value; set_projecto_size recomputes it.
    jPanel_Projecto.setBounds(new Rectangle(15, 50, 640, 120));    
    jPanel_Projecto.setBorder(BorderFactory.createEtchedBorder());
    jPanel_Projecto.add(jLabel_Projecto, null);
    jPanel_Projecto.add(jLabel_PjDeclara, null);
    jPanel_Projecto.add(jLabel_PjTitulo, null);
    jPanel_Projecto.add(jLabel_PjCumpre, null);
    jPanel_Projecto.add(jLabel_PjSim, null);
    jPanel_Projecto.add(jLabel_PjNao, null);
    jPanel_Projecto.add(jLabel_PjNA, null);
    jPanel_Projecto.add(jLabel_PjColSim, null);
    jPanel_Projecto.add(jLabel_PjColNao, null);
    jPanel_Projecto.add(jLabel_PjColNA, null);
    jPanel_Projecto.add(jLabel_Notas, null);
  }
  
  return jPanel_Projecto;
}

/**
 * Página - print page
 *
 */
  public void print_page() {
    String caption = fmeFrame.Paginas.getCaption();
    // A new handler is created on every call and kept in print_handler, which print uses.
    print_handler = new CHPrint(this);
    print_handler.start();
    // Scales to 5% more than the panel width: 1.05*640 = 672.
    print_handler.scaleToWidth((int)(1.05*jPanel_Projecto.getWidth()));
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
    // Uses the handler created by the last print_page call, so print_page must run first.
    return print_handler.print(g,pf,pageIndex);
}
/**
 * Página - clear
 *
 */
  public void clear_page() {
    CBData.ElegProj.clear();
  }
  /**
   * Página - validação
   *
   * @return CHValid_Grp
   */
   public CHValid_Grp validar_pg() {
      // The group is titled with the caption of the ElegProj page, and the data object's own
      // validation group is nested inside it.
      CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("ElegProj"));
      grp.add_grp( CBData.ElegProj.validar(null) );
      return grp;
   }
}
