/*
 * Builds a fixed-layout Swing page with a title label, a heading panel and a panel holding the
 * preds table with six buttons: a GEO button and five row buttons. The constructor builds the
 * components lazily through the getters, then positionPanels stacks the two visible panels and
 * sizes the page from the last one. Button clicks go through small MouseAdapter inner classes to
 * frame methods that act on CBData.preds only if the clicked button is enabled, and
 * enable_PromLocal2 switches all six on or off together. A second scroll pane and table are
 * available through their getters but are added to no panel here. print_page stores a CHPrint
 * handler that print then uses, so print_page has to run first.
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

public class Frame_LocInv extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_titulo = null;
	private JLabel jLabel_SubTitle1 = null;
	private JPanel jPanel_preds = null;
	private JLabel jLabel_SubTitle11 = null;
	private JScrollPane jScrollPane_preds = null;
	private JTable_Tip jTable_predios = null;
	private JButton jButton_predsGeo = null;
	private JButton jButton_predsCopy = null;
	private JButton jButton_predsUp = null;
	private JButton jButton_predsAdd = null;
	private JButton jButton_predsIns = null;
	private JButton jButton_predsDel = null;
	// tabela dos locais (CBTabela_LocalInv): não é construída neste formulário, o painel não é mostrado
	private JScrollPane jScrollPane_localInv = null;
	private JTable_Tip jTable_localInv = null;
	/**
	 * Panels in top-to-bottom order; null until positionPanels runs, which getPreferredSize
	 * checks.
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

		// A fresh vector on each call keeps repeated calls from adding the panels twice.
		panels = new Vector<JPanel>();

		panels.add(this.getJPanel_titulo());
		panels.add(this.getJPanel_preds());
		// The first panel is pinned at (15, 50) and keeps its own height.
		panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));

		// Each later panel starts gap below the previous one: 50 + 37 + 10 = 97 for the preds
		// panel.
		for(int i=1;i<panels.size();i++)
			panels.elementAt(i).setBounds( new Rectangle(left, panels.elementAt(i-1).getY() + panels.elementAt(i-1).getHeight() + gap, width, panels.elementAt(i).getHeight()) );

		// With the current heights this sizes the page to 670 by 528.
		this.setSize(this.getPreferredSize());
	}
	/**
	 * Width is 15 + 640 + 15 = 670; height is the bottom of the last panel plus gap, 97 + 421 + 10
	 * = 528.
	 */
	public Dimension getPreferredSize() {

		// Before positionPanels has run, a fixed 670 by 100 is returned instead of reading panels.
		if(panels != null)
			return new Dimension( left+width+left, panels.elementAt(panels.size()-1).getY() + panels.elementAt(panels.size()-1).getHeight() + gap );
		else
			return new Dimension(670, 100);
	}

	/**
	 * This is the default constructor
	 */
	public Frame_LocInv() {
		super();
		initialize();
		// Must follow initialize, because it reads the heights of the panels built there.
		positionPanels();
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		// Starting size only; replaced at the end of construction by positionPanels with 670 by
		// 528.
		this.setSize(new Dimension(670, 560));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With no layout manager each child keeps the explicit bounds its getter sets.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_PAG is created inside getJContentPane, so the content pane must be set above
		// before its text is copied into titulo.
		titulo = jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once; later calls return the same pane.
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
			jContentPane.add(getJPanel_titulo(), null);
			// Only the heading and preds panels go on the page; the localInv pane is never added
			// here.
			jContentPane.add(getJPanel_preds(), null);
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
			jLabel_SubTitle1.setText("Localização dos Investimentos");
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
	 * This method initializes jPanel_preds
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_preds() {
		if (jPanel_preds == null) {
			jLabel_SubTitle11 = new JLabel();
			jLabel_SubTitle11.setBounds(new Rectangle(14, 15, 340, 15));
			jLabel_SubTitle11.setText("Prédios rústicos objecto do investimento");
			jLabel_SubTitle11.setFont(fmeFrame.letra_titulo);
			jPanel_preds = new JPanel();
			jPanel_preds.setName("preds_Quadro");
			jPanel_preds.setLayout(null);
			// Height 421 decides the page height; x, y and width are reset by positionPanels.
			jPanel_preds.setBounds(new Rectangle(15, 97, 640, 421));
			jPanel_preds.setBorder(BorderFactory.createEtchedBorder());
			// Adding the scroll pane first also builds the table, through its viewport.
			jPanel_preds.add(getJScrollPane_preds(), null);
			jPanel_preds.add(getJButton_predsGeo(), null);
			jPanel_preds.add(getJButton_predsCopy(), null);
			jPanel_preds.add(getJButton_predsUp(), null);
			jPanel_preds.add(getJButton_predsAdd(), null);
			jPanel_preds.add(getJButton_predsIns(), null);
			jPanel_preds.add(getJButton_predsDel(), null);
			jPanel_preds.add(jLabel_SubTitle11, null);
		}
		return jPanel_preds;
	}

	/**
	 * This method initializes jScrollPane_preds
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_preds() {
		// The field is assigned before setViewportView, so the nested getJScrollPane_preds call
		// inside getJTable_predios returns this pane rather than building another.
		if (jScrollPane_preds == null) {
			jScrollPane_preds = new JScrollPane();
			// Width 610 is what getJTable_predios passes to the table; the pane runs from y 40 to
			// 410 inside the 421-high panel, below the button row.
			jScrollPane_preds.setBounds(new Rectangle(13, 40, 610, 370));
			jScrollPane_preds.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_preds.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_preds.setViewportView(getJTable_predios());
		}
		return jScrollPane_preds;
	}

	/**
	 * This method initializes jTable_predios
	 *
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_predios() {
		if (jTable_predios == null) {
			// cabeçalho com 5 linhas (GroupableTableHeaderUI de CBTabela_predios)
			jTable_predios = new JTable_Tip(80, getJScrollPane_preds().getWidth());
			jTable_predios.setFont(fmeFrame.letra);
			jTable_predios.setRowHeight(18);
			// Columns keep their own widths, so the table can be wider than the viewport;
			// print_page measures that overflow.
			jTable_predios.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_predios.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_predios;
	}

	/**
	 * This method initializes jScrollPane_localInv
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_localInv() {
		// Same nested construction as getJScrollPane_preds: the field is set before
		// getJTable_localInv asks for its width.
		if (jScrollPane_localInv == null) {
			jScrollPane_localInv = new JScrollPane();
			jScrollPane_localInv.setBounds(new Rectangle(13, 40, 610, 335));
			jScrollPane_localInv.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_localInv.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_localInv.setViewportView(getJTable_localInv());
		}
		return jScrollPane_localInv;
	}

	/**
	 * This method initializes jTable_localInv
	 *
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_localInv() {
		if (jTable_localInv == null) {
			// Width argument is 610, read from the pane bounds set in getJScrollPane_localInv.
			jTable_localInv = new JTable_Tip(60, getJScrollPane_localInv().getWidth());
			jTable_localInv.setFont(fmeFrame.letra);
			jTable_localInv.setRowHeight(18);
			jTable_localInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_localInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_localInv;
	}

	private JButton getJButton_predsGeo() {
		if (jButton_predsGeo == null) {
			// A text label in the smaller font rather than an icon; 50 wide at x 377, so it ends
			// at 427, 10 pixels left of the copy button.
			jButton_predsGeo = new JButton("GEO");
			jButton_predsGeo.setFont(fmeFrame.letra_pequena);
			jButton_predsGeo.setBounds(new Rectangle(377, 10, 50, 22));
			// Clicks reach jButton_predsGeo_mouseClicked through an adapter holding this frame.
			jButton_predsGeo.addMouseListener(new Frame_LocInv_jButton_predsGeo_mouseAdapter(this));
			jButton_predsGeo.setToolTipText("Cartografia");
			jButton_predsGeo.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_predsGeo;
	}

	private JButton getJButton_predsCopy() {
		if (jButton_predsCopy == null) {
			jButton_predsCopy = new JButton(fmeFrame.copiarLinha);
			// The five row buttons are 30 wide and step 40 pixels from x 437 to 597, ending at 627
			// inside the 640-wide panel.
			jButton_predsCopy.setBounds(new Rectangle(437, 10, 30, 22));
			jButton_predsCopy.addMouseListener(new Frame_LocInv_jButton_predsCopy_mouseAdapter(this));
			jButton_predsCopy.setToolTipText("Copiar Linha");
			jButton_predsCopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_predsCopy;
	}

	private JButton getJButton_predsUp() {
		if (jButton_predsUp == null) {
			jButton_predsUp = new JButton(fmeFrame.subirLinha);
			jButton_predsUp.setBounds(new Rectangle(477, 10, 30, 22));
			jButton_predsUp.addMouseListener(new Frame_LocInv_jButton_predsUp_mouseAdapter(this));
			jButton_predsUp.setToolTipText("Trocar Linhas");
			jButton_predsUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_predsUp;
	}

	private JButton getJButton_predsAdd() {
		if (jButton_predsAdd == null) {
			jButton_predsAdd = new JButton(fmeFrame.novaLinha);
			jButton_predsAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_predsAdd.addMouseListener(new Frame_LocInv_jButton_predsAdd_mouseAdapter(this));
			jButton_predsAdd.setToolTipText("Nova Linha");
			jButton_predsAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_predsAdd;
	}

	private JButton getJButton_predsIns() {
		if (jButton_predsIns == null) {
			jButton_predsIns = new JButton(fmeFrame.inserirLinha);
			jButton_predsIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_predsIns.addMouseListener(new Frame_LocInv_jButton_predsIns_mouseAdapter(this));
			jButton_predsIns.setToolTipText("Inserir Linha");
			jButton_predsIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_predsIns;
	}

	private JButton getJButton_predsDel() {
		if (jButton_predsDel == null) {
			jButton_predsDel = new JButton(fmeFrame.apagarLinha);
			jButton_predsDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_predsDel.addMouseListener(new Frame_LocInv_jButton_predsDel_mouseAdapter(this));
			jButton_predsDel.setToolTipText("Apagar Linha");
			jButton_predsDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_predsDel;
	}

	// botões activos só quando a tabela dos prédios está ligada à página
	public void enable_PromLocal2() {
		// The null test comes first, so started is read only on an existing object; with no preds
		// object all six buttons turn off, while until this is called they keep the JButton
		// default of enabled.
		boolean on = CBData.preds != null && CBData.preds.started;
		// Calling the getters also builds any button not yet created.
		getJButton_predsGeo().setEnabled(on);
		getJButton_predsCopy().setEnabled(on);
		getJButton_predsUp().setEnabled(on);
		getJButton_predsAdd().setEnabled(on);
		getJButton_predsIns().setEnabled(on);
		getJButton_predsDel().setEnabled(on);
	}

	void jButton_predsGeo_mouseClicked(MouseEvent e) {
		// The enabled check makes a click on a button switched off by enable_PromLocal2 do
		// nothing; every handler below repeats it before calling CBData.preds.
		if (e.getComponent().isEnabled()) CBData.preds.on_set_geo();
	}

	void jButton_predsCopy_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.preds.on_copy_row();
	}

	void jButton_predsUp_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.preds.on_up_row();
	}

	void jButton_predsAdd_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.preds.on_add_row();
	}

	void jButton_predsIns_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.preds.on_ins_row();
	}

	void jButton_predsDel_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.preds.on_del_row();
	}

	public void clear_page() {
		// Clearing is delegated entirely to CBData.preds.
		CBData.preds.clear();
	}

	public void print_page() {

		// Caption of the current page, used below for the printed header and page footer.
		String caption = fmeFrame.Paginas.getCaption();

		// A new handler for each print run, kept in print_handler for later print calls.
		print_handler = new CHPrint(this);

		print_handler.start();

		// How much wider the preds table is than its scroll pane, so columns past the viewport
		// edge can be printed; zero or negative when the table fits.
		print_handler.dx_expand = jTable_predios.getWidth() - jScrollPane_preds.getWidth();

		// Full width to print: the panel plus that overflow.
		int w = jPanel_preds.getWidth() + print_handler.dx_expand;

		// Scaled to 5% above the needed width; for a table 200 pixels wider than the pane, w = 640
		// + 200 = 840 and the target is (int)882.0 = 882.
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
		// One result group labelled with the caption for the key LocInv, gathering four checks on
		// CBData.preds, each called with null.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("LocInv"));
		// validar() já inclui validar233()
		grp.add_grp(CBData.preds.validar(null));
		grp.add_grp(CBData.preds.validarFreg(null));
		grp.add_grp(CBData.preds.validar4(null));
		grp.add_grp(CBData.preds.validarGEO(null));
		return grp;
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Uses the handler from the latest print_page, so that must have run first.
		return print_handler.print(g, pf, pageIndex);
	}

/**
 * Each adapter keeps the frame it was built with and turns a mouse click into a call on that
 * frame's handler; the five below differ only in the handler they call.
 */
class Frame_LocInv_jButton_predsGeo_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInv adaptee;
	Frame_LocInv_jButton_predsGeo_mouseAdapter(Frame_LocInv adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_predsGeo_mouseClicked(e);
	}
}

class Frame_LocInv_jButton_predsCopy_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInv adaptee;
	Frame_LocInv_jButton_predsCopy_mouseAdapter(Frame_LocInv adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_predsCopy_mouseClicked(e);
	}
}

class Frame_LocInv_jButton_predsUp_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInv adaptee;
	Frame_LocInv_jButton_predsUp_mouseAdapter(Frame_LocInv adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_predsUp_mouseClicked(e);
	}
}

class Frame_LocInv_jButton_predsAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInv adaptee;
	Frame_LocInv_jButton_predsAdd_mouseAdapter(Frame_LocInv adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_predsAdd_mouseClicked(e);
	}
}

class Frame_LocInv_jButton_predsIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInv adaptee;
	Frame_LocInv_jButton_predsIns_mouseAdapter(Frame_LocInv adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_predsIns_mouseClicked(e);
	}
}

class Frame_LocInv_jButton_predsDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInv adaptee;
	Frame_LocInv_jButton_predsDel_mouseAdapter(Frame_LocInv adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_predsDel_mouseClicked(e);
	}
}
}
