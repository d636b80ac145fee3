/*
 * Builds a fixed-layout Swing page with a title label, a heading panel and a panel holding a
 * scrollable table with five row buttons (copy, swap, new, insert, delete). The constructor first
 * builds the components lazily through the getters, then positionPanels stacks the two panels
 * vertically and sizes the page from the last one. Each button click goes through a small
 * MouseAdapter inner class to a frame method that forwards it to CBData.LocalInter, which also
 * handles clearing and validation. print_page builds a CHPrint handler and keeps it in
 * print_handler, and print delegates to that handler, so print_page has to run before print.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class Frame_LocInter extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_titulo = null;
	private JLabel jLabel_SubTitle1 = null;
	private JPanel jPanel_localInter = null;
	private JLabel jLabel_SubTitle11 = null;
	private JScrollPane jScrollPane_localInter = null;
	private JTable_Tip jTable_localInter = null;
	private JButton jButton_localInterCopy = null;
	private JButton jButton_localInterUp = null;
	private JButton jButton_localInterAdd = null;
	private JButton jButton_localInterIns = null;
	private JButton jButton_localInterDel = null;
	/**
	 * Panels in top-to-bottom order; stays null until positionPanels runs, and getPreferredSize
	 * checks for that.
	 */
	private Vector<JPanel> panels = null;
	/**
	 * Layout in pixels: the first panel's y, the left margin, the vertical space between panels,
	 * and the width every panel gets.
	 */
	private int top = 50;
	private int left = 15;
	private int gap = 10;
	private int width = 640;

	// Empilha os painéis na vertical e ajusta o tamanho da página
	public void positionPanels() {

		// A fresh vector on each call keeps repeated calls from appending the same panels twice.
		panels = new Vector<JPanel>();

		panels.add(this.getJPanel_titulo());
		panels.add(this.getJPanel_localInter());
		// The first panel is placed at (left, top) = (15, 50) and keeps its own current height.
		panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));

		// Each later panel starts gap pixels below the one above: the heading is 37 high at y 50,
		// so the table panel lands at 50 + 37 + 10 = 97.
		for(int i=1;i<panels.size();i++)
			panels.elementAt(i).setBounds( new Rectangle(left, panels.elementAt(i-1).getY() + panels.elementAt(i-1).getHeight() + gap, width, panels.elementAt(i).getHeight()) );

		// Resizes the page to fit the stacked panels; with the current heights this gives 670 by
		// 493.
		this.setSize(this.getPreferredSize());
	}
	/**
	 * Width is the panel width plus a left margin on both sides, 15 + 640 + 15 = 670; height is
	 * the bottom of the last panel plus gap, 97 + 386 + 10 = 493.
	 */
	public Dimension getPreferredSize() {

		// Before positionPanels has filled the vector, a fixed 670 by 100 is returned instead of
		// reading panels.
		if(panels != null)
			return new Dimension( left+width+left, panels.elementAt(panels.size()-1).getY() + panels.elementAt(panels.size()-1).getHeight() + gap );
		else
			return new Dimension(670, 100);
	}

	/**
	 * This is the default constructor
	 */
	public Frame_LocInter() {
		super();
		initialize();
		// Must follow initialize, since positioning reads the heights of panels that initialize
		// creates.
		positionPanels();
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		// Starting size only; positionPanels replaces it with the preferred size at the end of
		// construction.
		this.setSize(new Dimension(670, 520));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With no layout manager every child keeps the bounds set on it, which is why each getter
		// sets an explicit rectangle.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_PAG is only created inside getJContentPane, so the content pane must be set up
		// above before its text can be copied into titulo.
		titulo = jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once; later calls return the same pane and its children.
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			// Spans x 15 to 655, the same horizontal band as the panels stacked below it.
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_PAG, null);
			// The panel bounds set in their getters are later overwritten by positionPanels.
			jContentPane.add(getJPanel_titulo(), null);
			jContentPane.add(getJPanel_localInter(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_titulo
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_titulo() {
		if (jPanel_titulo == null) {
			jLabel_SubTitle1 = new JLabel();
			jLabel_SubTitle1.setBounds(new Rectangle(12, 11, 568, 15));
			jLabel_SubTitle1.setText("Caracterização dos Locais de Intervenção");
			jLabel_SubTitle1.setFont(fmeFrame.letra_titulo);
			jPanel_titulo = new JPanel();
			jPanel_titulo.setLayout(null);
			jPanel_titulo.setBorder(BorderFactory.createEtchedBorder());
			// Only the height 37 survives positionPanels, which resets x, y and width.
			jPanel_titulo.setBounds(new Rectangle(15, 50, 640, 37));
			jPanel_titulo.add(jLabel_SubTitle1, null);
		}
		return jPanel_titulo;
	}

	/**
	 * This method initializes jPanel_localInter
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_localInter() {
		if (jPanel_localInter == null) {
			jLabel_SubTitle11 = new JLabel();
			jLabel_SubTitle11.setBounds(new Rectangle(14, 15, 400, 15));
			jLabel_SubTitle11.setText("Características dos Locais");
			jLabel_SubTitle11.setFont(fmeFrame.letra_titulo);
			jPanel_localInter = new JPanel();
			jPanel_localInter.setName("localInter_Quadro");
			jPanel_localInter.setLayout(null);
			// Height 386 decides where the page ends; the y of 97 is recomputed by positionPanels.
			jPanel_localInter.setBounds(new Rectangle(15, 97, 640, 386));
			jPanel_localInter.setBorder(BorderFactory.createEtchedBorder());
			// Adding the scroll pane first also builds the table, through its viewport.
			jPanel_localInter.add(getJScrollPane_localInter(), null);
			jPanel_localInter.add(getJButton_localInterCopy(), null);
			jPanel_localInter.add(getJButton_localInterUp(), null);
			jPanel_localInter.add(getJButton_localInterAdd(), null);
			jPanel_localInter.add(getJButton_localInterIns(), null);
			jPanel_localInter.add(getJButton_localInterDel(), null);
			jPanel_localInter.add(jLabel_SubTitle11, null);
		}
		return jPanel_localInter;
	}

	/**
	 * This method initializes jScrollPane_localInter
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_localInter() {
		if (jScrollPane_localInter == null) {
			// The field is assigned before setViewportView, so the nested
			// getJScrollPane_localInter call inside getJTable_localInter returns this pane instead
			// of creating another.
			jScrollPane_localInter = new JScrollPane();
			jScrollPane_localInter.setBounds(new Rectangle(13, 40, 610, 335));
			jScrollPane_localInter.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_localInter.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_localInter.setViewportView(getJTable_localInter());
		}
		return jScrollPane_localInter;
	}

	/**
	 * This method initializes jTable_localInter
	 *
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_localInter() {
		if (jTable_localInter == null) {
			// The second argument is the scroll pane width, 610 once that pane has its bounds.
			jTable_localInter = new JTable_Tip(70, getJScrollPane_localInter().getWidth());
			jTable_localInter.setFont(fmeFrame.letra);
			jTable_localInter.setRowHeight(18);
			// Columns keep their own widths, so the table may grow wider than the viewport;
			// print_page measures that overflow.
			jTable_localInter.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Only one row can be selected at a time.
			jTable_localInter.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_localInter;
	}

	private JButton getJButton_localInterCopy() {
		if (jButton_localInterCopy == null) {
			// The five row buttons are 30 wide and step 40 pixels from x 437 to 597, leaving 10
			// pixels between them and ending at 627 inside the 640-wide panel.
			jButton_localInterCopy = new JButton(fmeFrame.copiarLinha);
			jButton_localInterCopy.setBounds(new Rectangle(437, 10, 30, 22));
			// Clicks reach jButton_localInterCopy_mouseClicked through an adapter holding this
			// frame.
			jButton_localInterCopy.addMouseListener(new Frame_localInter_jButton_localInterCopy_mouseAdapter(this));
			jButton_localInterCopy.setToolTipText("Copiar Linha");
			jButton_localInterCopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_localInterCopy;
	}

	private JButton getJButton_localInterUp() {
		if (jButton_localInterUp == null) {
			jButton_localInterUp = new JButton(fmeFrame.subirLinha);
			jButton_localInterUp.setBounds(new Rectangle(477, 10, 30, 22));
			jButton_localInterUp.addMouseListener(new Frame_localInter_jButton_localInterUp_mouseAdapter(this));
			jButton_localInterUp.setToolTipText("Trocar Linhas");
			jButton_localInterUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_localInterUp;
	}

	private JButton getJButton_localInterAdd() {
		if (jButton_localInterAdd == null) {
			jButton_localInterAdd = new JButton(fmeFrame.novaLinha);
			jButton_localInterAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_localInterAdd.addMouseListener(new Frame_localInter_jButton_localInterAdd_mouseAdapter(this));
			jButton_localInterAdd.setToolTipText("Nova Linha");
			jButton_localInterAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_localInterAdd;
	}

	private JButton getJButton_localInterIns() {
		if (jButton_localInterIns == null) {
			jButton_localInterIns = new JButton(fmeFrame.inserirLinha);
			jButton_localInterIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_localInterIns.addMouseListener(new Frame_localInter_jButton_localInterIns_mouseAdapter(this));
			jButton_localInterIns.setToolTipText("Inserir Linha");
			jButton_localInterIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_localInterIns;
	}

	private JButton getJButton_localInterDel() {
		if (jButton_localInterDel == null) {
			jButton_localInterDel = new JButton(fmeFrame.apagarLinha);
			jButton_localInterDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_localInterDel.addMouseListener(new Frame_localInter_jButton_localInterDel_mouseAdapter(this));
			jButton_localInterDel.setToolTipText("Apagar Linha");
			jButton_localInterDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_localInterDel;
	}

	void jButton_localInterCopy_mouseClicked(MouseEvent e) {
		// Each row handler forwards straight to the matching CBData.LocalInter operation, with no
		// check of its own.
		CBData.LocalInter.on_copy_row();
	}

	void jButton_localInterUp_mouseClicked(MouseEvent e) {
		CBData.LocalInter.on_up_row();
	}

	void jButton_localInterAdd_mouseClicked(MouseEvent e) {
		CBData.LocalInter.on_add_row();
	}

	void jButton_localInterIns_mouseClicked(MouseEvent e) {
		CBData.LocalInter.on_ins_row();
	}

	void jButton_localInterDel_mouseClicked(MouseEvent e) {
		CBData.LocalInter.on_del_row();
	}

	public void clear_page() {
		// Clearing is delegated entirely to CBData.LocalInter.
		CBData.LocalInter.clear();
	}

	public void print_page() {

		// Caption of the current page, used below for the printed header and page footer.
		String caption = fmeFrame.Paginas.getCaption();

		// A new handler for each print run, kept in print_handler so later print calls reach it.
		print_handler = new CHPrint(this);

		print_handler.start();

		// How much wider the table is than its scroll pane, so the printout can take in columns
		// past the viewport edge; zero or negative when the table fits.
		print_handler.dx_expand = jTable_localInter.getWidth() - jScrollPane_localInter.getWidth();

		// Full width to print: the panel plus that overflow.
		int w = jPanel_localInter.getWidth() + print_handler.dx_expand;

		// Scaled to 5% above the needed width; for a table 150 pixels wider than the pane, w = 640
		// + 150 = 790 and the target is (int)829.5 = 829.
		print_handler.scaleToWidth((int)(1.05*w));

		// Offsets handed to the handler: 20 for x and 50 for y.
		print_handler.margem_x = 20;
		print_handler.margem_y = 50;

		//Header formulario
		print_handler.header = _lib.get_titulo(caption);
		//Footer
		print_handler.footer_medida = "Formulário PRODER";
		// Page footer derived from the same caption as the header.
		print_handler.footer_pag = _lib.get_pagina(caption);
		//Footer nome promotor
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		// Runs last, once the scale, margins, header and footers above are set.
		print_handler.print_page();
	}

	public CHValid_Grp validar_pg() {
		// One result group labelled with the caption for the key LocInter, collecting both
		// validation passes on CBData.LocalInter, each called with null.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("LocInter"));
		grp.add_grp(CBData.LocalInter.validar(null));
		grp.add_grp(CBData.LocalInter.validar2(null));
		return grp;
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Uses the handler from the latest print_page, so that must have run first.
		return print_handler.print(g, pf, pageIndex);
	}

/**
 * Each adapter keeps the frame it was built with and turns a mouse click into a call on that
 * frame's handler; the other four differ only in the handler they call.
 */
class Frame_localInter_jButton_localInterCopy_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter adaptee;
	Frame_localInter_jButton_localInterCopy_mouseAdapter(Frame_LocInter adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_localInterCopy_mouseClicked(e);
	}
}

class Frame_localInter_jButton_localInterUp_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter adaptee;
	Frame_localInter_jButton_localInterUp_mouseAdapter(Frame_LocInter adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_localInterUp_mouseClicked(e);
	}
}

class Frame_localInter_jButton_localInterAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter adaptee;
	Frame_localInter_jButton_localInterAdd_mouseAdapter(Frame_LocInter adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_localInterAdd_mouseClicked(e);
	}
}

class Frame_localInter_jButton_localInterIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter adaptee;
	Frame_localInter_jButton_localInterIns_mouseAdapter(Frame_LocInter adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_localInterIns_mouseClicked(e);
	}
}

class Frame_localInter_jButton_localInterDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter adaptee;
	Frame_localInter_jButton_localInterDel_mouseAdapter(Frame_LocInter adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_localInterDel_mouseClicked(e);
	}
}
}
