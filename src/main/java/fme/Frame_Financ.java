/*
 * Lays out a fixed-pixel page with a financing table inside a scroll pane and a second panel with
 * two read-only total fields. setComponentSize resizes the table area for a row count, moves the
 * totals panel below it and recomputes my_height, which getPreferredSize reports. Package-private
 * click handlers, each reached through a small MouseAdapter inner class, forward row operations to
 * CBData.FinancInd. print_page creates a CHPrint handler sized to include any table width beyond
 * the scroll pane, and print delegates to that handler. clear_page empties FinancInd and
 * FinancIndR, while validar_pg checks only FinancInd.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Frame Estrutura de Financiamento
 */
public class Frame_Financ extends DefaultFrame
  implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	public boolean showIVA = true;
  private JPanel jContentPane = null;
  private JPanel jPanel_Financ = null;
  private JLabel  jLabel_Financ = null;
  private JScrollPane jScrollPane_Financ = null;
  private JTable_Tip jTable_Financ = null;  
  private JPanel jPanel_Fundam = null;
  private JLabel  jLabel_Fundam = null;
  private JScrollPane jScrollPane_Fundam = null;
  private JTextArea jTextArea_Fundam = null;  
  private int my_height = 500;
  private int my_width = 670;
  private JPanel jPanelTotal = null;
  private JTextField jTextFieldTotalInv = null;
  private JTextField jTextFieldTotalApoio = null;
  private JLabel jLabelTotalInv = null;
  private JLabel jLabelTotalApoio = null;

/**
 * This is the default constructor
 */
public Frame_Financ() {
    super();
    initialize();
}

/**
 * Width stays 670; height starts at 500 and is recomputed by setComponentSize.
 */
@Override
public Dimension getPreferredSize() {
  return new Dimension(my_width, my_height);
}
private void initialize() {
    this.setSize(670, 500);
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
 * Altera o tamanho do JPannel
 */
public void setComponentSize(int linhas, int notas) {
   // The scroll pane gets 90 pixels plus 18 per row, matching the table's row height; example:
   // linhas 10 gives y = 270.
   int y = 90+18*linhas;
   jScrollPane_Financ.setBounds(new Rectangle(14, 36, 
                                              610, y));
   // Continuing, the panel becomes 330 tall at y 50, so its bottom sits at 380.
   y += 60;   // espaço de título
   jPanel_Financ.setBounds(new Rectangle(15,50,640,y));
   // The totals panel then starts at 390, leaving a 10-pixel gap under the table panel.
   y += 60;

   jPanelTotal.setBounds(new Rectangle(15, y, 640, 75));
   y += 100;
   // Continuing, y reaches 490 and my_height becomes 520.
   my_height =y+30;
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
    jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
    jLabel_PAG.setFont(fmeFrame.letra_titulo);
    jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());   
    jContentPane = new JPanel();
    jContentPane.setLayout(null);
    jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    // Built once; this fixed size is set before the children are added.
    jContentPane.setSize(new Dimension(655, 498));
    jContentPane.add(jLabel_PAG, null);
    jContentPane.add(getJPanel_Financ(), null);
    jContentPane.add(getJPanelTotal(), null);
  }
  return jContentPane;
}
/**
 * Estrutura de Financiamento
 * Inclui ScrollPane desta tabela.
 */
private JPanel getJPanel_Financ() {
  if(jPanel_Financ==null) {
      jLabel_Financ = new JLabel();
      jLabel_Financ.setBounds(new Rectangle(12, 10, 272, 18));
      jLabel_Financ.setText("Estrutura de Financiamento");   
      jLabel_Financ.setFont(fmeFrame.letra_titulo);
      jPanel_Financ = new JPanel();
      jPanel_Financ.setLayout(null);
      // The height of 343 is only a starting value; setComponentSize replaces these bounds.
      jPanel_Financ.setBounds(new Rectangle(15, 50, 640, 343));
      jPanel_Financ.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Financ.add(jLabel_Financ, null);
      jPanel_Financ.add(getJScrollPane_Financ(), null);
    }
  return jPanel_Financ;
  }
/**
 * ScrollPane da tabela de financiamento
 *
 */
public JScrollPane getJScrollPane_Financ() {
  if(jScrollPane_Financ==null) {
    jScrollPane_Financ = new JScrollPane();
    // These bounds must be set before the table is created, because getJTable_Financ reads this
    // width.
    jScrollPane_Financ.setBounds(new Rectangle(14, 36, 610, 281));
    // jScrollPane_Financ is already assigned at this point, which the table constructor below
    // depends on.
    jScrollPane_Financ.setViewportView(getJTable_Financ());
    jScrollPane_Financ.setHorizontalScrollBarPolicy(
		       javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    jScrollPane_Financ.setVerticalScrollBarPolicy(
		       javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    jScrollPane_Financ.setBorder(BorderFactory.createEtchedBorder());
    }
  return jScrollPane_Financ;
  }
/**
 * This method initializes jTable
 *
 * @return JTable_Tip
 */
public JTable_Tip getJTable_Financ() {
  if (jTable_Financ == null) {
    // Reads the scroll pane's width, so calling this before getJScrollPane_Financ would throw a
    // NullPointerException.
    jTable_Financ = new JTable_Tip( 60, jScrollPane_Financ.getWidth() );
    // 18 pixels per row is the same figure setComponentSize uses to size the scroll pane.
    jTable_Financ.setRowHeight(18);
    jTable_Financ.setFont(fmeFrame.letra);
    // With auto-resize off the table can be wider than the viewport, and print_page uses that
    // extra width.
    jTable_Financ.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jTable_Financ.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
  return jTable_Financ;
  }

/**
 * Each handler forwards the click to the matching row operation on CBData.FinancInd.
 */
void jButton_FinancCopy_mouseClicked(MouseEvent e) {
  CBData.FinancInd.on_copy_row();
}

void jButton_FinancUp_mouseClicked(MouseEvent e) {
  CBData.FinancInd.on_up_row();
}

void jButton_FinancAdd_mouseClicked(MouseEvent e) {
  CBData.FinancInd.on_add_row();
}

void jButton_FinancDel_mouseClicked(MouseEvent e) {
  CBData.FinancInd.on_del_row();
}

void jButton_FinancIns_mouseClicked(MouseEvent e) {
  CBData.FinancInd.on_ins_row();
}

/**
 * Each adapter keeps a reference to the frame and forwards mouseClicked to its package-private
 * handler.
 */
class Frame_Financ_jButton_FinancCopy_mouseAdapter extends java.awt.event.MouseAdapter {
  Frame_Financ adaptee;

  Frame_Financ_jButton_FinancCopy_mouseAdapter(Frame_Financ adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton_FinancCopy_mouseClicked(e);
  }
}

class Frame_Financ_jButton_FinancUp_mouseAdapter extends java.awt.event.MouseAdapter {
  Frame_Financ adaptee;

  Frame_Financ_jButton_FinancUp_mouseAdapter(Frame_Financ adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton_FinancUp_mouseClicked(e);
  }
}

class Frame_Financ_jButton_FinancAdd_mouseAdapter extends java.awt.event.MouseAdapter {
  Frame_Financ adaptee;

  Frame_Financ_jButton_FinancAdd_mouseAdapter(Frame_Financ adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton_FinancAdd_mouseClicked(e);
  }
}

class Frame_Financ_jButton_FinancDel_mouseAdapter extends java.awt.event.MouseAdapter {
  Frame_Financ adaptee;

  Frame_Financ_jButton_FinancDel_mouseAdapter(Frame_Financ adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton_FinancDel_mouseClicked(e);
  }
}

class Frame_Financ_jButton_FinancIns_mouseAdapter extends java.awt.event.MouseAdapter {
  Frame_Financ adaptee;

  Frame_Financ_jButton_FinancIns_mouseAdapter(Frame_Financ adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton_FinancIns_mouseClicked(e);
  }
}


/**
 *
 * Página - print page
 */
  public void print_page() {
  String caption = fmeFrame.Paginas.getCaption();
  print_handler = new CHPrint(this);
  print_handler.start();
  // Positive when the table columns overflow the viewport, so the printout covers the hidden
  // width.
  print_handler.dx_expand = jTable_Financ.getWidth() - jScrollPane_Financ.getWidth();
  int w = jPanel_Financ.getWidth() + print_handler.dx_expand;
  // Example: a 700-pixel table in the 610-pixel pane gives dx_expand 90, w = 640+90 = 730, and a
  // scale width of 766.
  print_handler.scaleToWidth((int)(1.05*w));
  print_handler.margem_x = 10;
  print_handler.margem_y = 50;
  print_handler.header = _lib.get_titulo(caption);
  print_handler.footer_medida = "Formulário PRODER";
  print_handler.footer_pag = _lib.get_pagina(caption);
  print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
  print_handler.print_page();
}
  public int print(Graphics g, PageFormat pf, int pageIndex) {
    // Uses the handler created by the last print_page call, so print_page must run first.
    return print_handler.print(g,pf,pageIndex);
   }
  
  /**
   *
   * Página - clear page
   */
  public void clear_page() {
    // Both FinancInd and FinancIndR are cleared, although validar_pg checks only FinancInd.
    CBData.FinancInd.clear();
    CBData.FinancIndR.clear();
  }
   public CHValid_Grp validar_pg() {
      // The group is titled with the Financ page caption and nests the FinancInd validation
      // result.
      CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Financ"));
      grp.add_grp( CBData.FinancInd.validar(null) );
      return grp;
   }

/**
 * This method initializes jPanelTotal
 *
 * @return javax.swing.JPanel
 */
private JPanel getJPanelTotal() {
	if (jPanelTotal == null) {
		jLabelTotalApoio = new JLabel();
		jLabelTotalApoio.setBounds(new Rectangle(261, 28, 192, 15));
		jLabelTotalApoio.setText("Total do Valor do apoio");
		jLabelTotalInv = new JLabel();
		jLabelTotalInv.setBounds(new Rectangle(260, 5, 192, 16));
		jLabelTotalInv.setText("Total do Investimento");
		jPanelTotal = new JPanel();
		jPanelTotal.setLayout(null);
		jPanelTotal.setBorder(BorderFactory.createEtchedBorder());
		// The y of 406 is only a starting value; setComponentSize moves the panel below the
		// resized table.
		jPanelTotal.setBounds(new Rectangle(15, 406, 640, 53));
		jPanelTotal.add(getJTextFieldTotalInv(), null);
		jPanelTotal.add(getJTextFieldTotalApoio(), null);
		jPanelTotal.add(jLabelTotalInv, null);
		jPanelTotal.add(jLabelTotalApoio, null);
	}
	return jPanelTotal;
}

/**
 * This method initializes jTextFieldTotalInv
 *
 * @return javax.swing.JTextField
 */
public JTextField getJTextFieldTotalInv() {
	if (jTextFieldTotalInv == null) {
		jTextFieldTotalInv = new JTextField();
		// Read-only, so the user cannot type a total into it.
		jTextFieldTotalInv.setEditable(false);
		jTextFieldTotalInv.setBounds(new Rectangle(478, 5, 135, 16));
	}
	return jTextFieldTotalInv;
}

/**
 * This method initializes jTextFieldTotalApoio
 *
 * @return javax.swing.JTextField
 */
public JTextField getJTextFieldTotalApoio() {
	if (jTextFieldTotalApoio == null) {
		jTextFieldTotalApoio = new JTextField();
		jTextFieldTotalApoio.setBounds(new Rectangle(478, 28, 135, 16));
		jTextFieldTotalApoio.setEditable(false);
	}
	return jTextFieldTotalApoio;
}

}
