/*
 * Builds a form page with a title panel and one table of other eligible costs ("Outros Custos
 * Elegíveis"), with GEO and row-editing buttons but no total fields. positionPanels stacks the two
 * panels under the page title and sizes the page to fit, and the constructor runs it once.
 * enable_PromLocal2 enables or disables the buttons together from the state of CBData.OCE. Clicks
 * pass through small adapter classes to handlers that run row operations on CBData.OCE only while
 * the button is enabled. Clearing, validation and printing also go through CBData.OCE, and print
 * forwards to the handler print_page creates.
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

public class Frame_Intervencoes2 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	public boolean showIVA = true;
	private JPanel jContentPane = null;
	private JPanel jPanel_titulo = null;
	private JLabel jLabel_SubTitle1 = null;
	private JPanel jPanel_OCE = null;
	private JLabel jLabel_SubTitle11 = null;
	private JScrollPane jScrollPane_OCE = null;
	private JTable_Tip jTable_OCE = null;
	private JButton jButton_OCEGeo = null;
	private JButton jButton_OCECopy = null;
	private JButton jButton_OCEUp = null;
	private JButton jButton_OCEAdd = null;
	private JButton jButton_OCEIns = null;
	private JButton jButton_OCEDel = null;
	/**
	 * Panels in stacking order. It stays null until positionPanels runs, and getPreferredSize uses
	 * that to fall back to a fixed size.
	 */
	private Vector<JPanel> panels = null;
	/**
	 * Layout constants in pixels: the first panel's y, the left margin, the gap between panels and
	 * the panel width.
	 */
	private int top = 50;
	private int left = 15;
	private int gap = 10;
	private int width = 640;

	// Empilha os painéis na vertical e ajusta o tamanho da página
	public void positionPanels() {

		// The list is rebuilt on every call and always holds the same two panels.
		panels = new Vector<JPanel>();

		panels.add(this.getJPanel_titulo());
		panels.add(this.getJPanel_OCE());
		panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));

		// Trace: the title at 50 with height 37 ends at 87. The OCE panel goes to 87 + 10 = 97
		// and, being 351 high, ends at 448.
		for(int i=1;i<panels.size();i++)
			panels.elementAt(i).setBounds( new Rectangle(left, panels.elementAt(i-1).getY() + panels.elementAt(i-1).getHeight() + gap, width, panels.elementAt(i).getHeight()) );

		// Replaces the 520-pixel height from initialize with the stacked size, 458.
		this.setSize(this.getPreferredSize());
	}
	/**
	 * Width is 15 + 640 + 15 = 670. Height is the OCE panel's bottom plus one gap, 448 + 10 = 458.
	 * Before positionPanels runs, panels is null and 670x100 is returned.
	 */
	public Dimension getPreferredSize() {

		if(panels != null)
			return new Dimension( left+width+left, panels.elementAt(panels.size()-1).getY() + panels.elementAt(panels.size()-1).getHeight() + gap );
		else
			return new Dimension(670, 100);
	}

	/**
	 * This is the default constructor
	 */
	public Frame_Intervencoes2() {
		super();
		initialize();
		// initialize builds both panels first, so positionPanels finds them. The method is public,
		// so the layout can be recomputed later.
		positionPanels();
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		// Provisional size only; positionPanels replaces the height.
		this.setSize(new Dimension(670, 520));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_PAG gets its text inside getJContentPane, so this read must stay after the
		// setContentPane call above.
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
			jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_titulo(), null);
			jContentPane.add(getJPanel_OCE(), null);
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
			jLabel_SubTitle1.setText("Caracterização das Intervenções");
			jLabel_SubTitle1.setFont(fmeFrame.letra_titulo);
			jPanel_titulo = new JPanel();
			jPanel_titulo.setLayout(null);
			jPanel_titulo.setBorder(BorderFactory.createEtchedBorder());
			jPanel_titulo.setBounds(new Rectangle(15, 50, 640, 37));
			jPanel_titulo.add(jLabel_SubTitle1, null);
		}
		return jPanel_titulo;
	}

	/**
	 * This method initializes jPanel_OCE
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_OCE() {
		if (jPanel_OCE == null) {
			jLabel_SubTitle11 = new JLabel();
			jLabel_SubTitle11.setBounds(new Rectangle(14, 15, 340, 15));
			jLabel_SubTitle11.setText("Outros Custos Elegíveis");
			jLabel_SubTitle11.setFont(fmeFrame.letra_titulo);
			jPanel_OCE = new JPanel();
			jPanel_OCE.setName("oce_Quadro");
			jPanel_OCE.setLayout(null);
			// Initial y 97 matches the computed layout. The height of 351 leaves 11 pixels below
			// the 40..340 table, since this panel has no totals row.
			jPanel_OCE.setBounds(new Rectangle(15, 97, 640, 351));
			jPanel_OCE.setBorder(BorderFactory.createEtchedBorder());
			jPanel_OCE.add(getJScrollPane_OCE(), null);
			// The buttons sit at the right of the header row: GEO at 377 (50 wide), then five
			// 30-wide buttons every 40 pixels from 437 to 597.
			jPanel_OCE.add(getJButton_OCEGeo(), null);
			jPanel_OCE.add(getJButton_OCECopy(), null);
			jPanel_OCE.add(getJButton_OCEUp(), null);
			jPanel_OCE.add(getJButton_OCEAdd(), null);
			jPanel_OCE.add(getJButton_OCEIns(), null);
			jPanel_OCE.add(getJButton_OCEDel(), null);
			jPanel_OCE.add(jLabel_SubTitle11, null);
		}
		return jPanel_OCE;
	}

	/**
	 * This method initializes jScrollPane_OCE
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_OCE() {
		if (jScrollPane_OCE == null) {
			jScrollPane_OCE = new JScrollPane();
			jScrollPane_OCE.setBounds(new Rectangle(13, 40, 610, 300));
			jScrollPane_OCE.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_OCE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			// The bounds are set before the table is requested. The table getter calls back into
			// this getter, which now returns the assigned pane, so the table is built with a width
			// of 610.
			jScrollPane_OCE.setViewportView(getJTable_OCE());
		}
		return jScrollPane_OCE;
	}

	/**
	 * This method initializes jTable_OCE
	 *
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_OCE() {
		if (jTable_OCE == null) {
			jTable_OCE = new JTable_Tip(60, getJScrollPane_OCE().getWidth());
			jTable_OCE.setFont(fmeFrame.letra);
			jTable_OCE.setRowHeight(18);
			// With auto-resize off the table can grow wider than the viewport; print_page turns
			// that overflow into dx_expand.
			jTable_OCE.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_OCE.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_OCE;
	}

	private JButton getJButton_OCEGeo() {
		if (jButton_OCEGeo == null) {
			jButton_OCEGeo = new JButton("GEO");
			jButton_OCEGeo.setFont(fmeFrame.letra_pequena);
			jButton_OCEGeo.setBounds(new Rectangle(377, 10, 50, 22));
			// A mouse listener, not an action listener, so the click handler checks whether the
			// button is enabled.
			jButton_OCEGeo.addMouseListener(new Frame_Intervencoes2_jButton_OCEGeo_mouseAdapter(this));
			jButton_OCEGeo.setToolTipText("Cartografia");
			jButton_OCEGeo.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_OCEGeo;
	}

	private JButton getJButton_OCECopy() {
		if (jButton_OCECopy == null) {
			jButton_OCECopy = new JButton(fmeFrame.copiarLinha);
			jButton_OCECopy.setBounds(new Rectangle(437, 10, 30, 22));
			jButton_OCECopy.addMouseListener(new Frame_Intervencoes2_jButton_OCECopy_mouseAdapter(this));
			jButton_OCECopy.setToolTipText("Copiar Linha");
			jButton_OCECopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_OCECopy;
	}

	private JButton getJButton_OCEUp() {
		if (jButton_OCEUp == null) {
			jButton_OCEUp = new JButton(fmeFrame.subirLinha);
			jButton_OCEUp.setBounds(new Rectangle(477, 10, 30, 22));
			jButton_OCEUp.addMouseListener(new Frame_Intervencoes2_jButton_OCEUp_mouseAdapter(this));
			jButton_OCEUp.setToolTipText("Trocar Linhas");
			jButton_OCEUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_OCEUp;
	}

	private JButton getJButton_OCEAdd() {
		if (jButton_OCEAdd == null) {
			jButton_OCEAdd = new JButton(fmeFrame.novaLinha);
			jButton_OCEAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_OCEAdd.addMouseListener(new Frame_Intervencoes2_jButton_OCEAdd_mouseAdapter(this));
			jButton_OCEAdd.setToolTipText("Nova Linha");
			jButton_OCEAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_OCEAdd;
	}

	private JButton getJButton_OCEIns() {
		if (jButton_OCEIns == null) {
			jButton_OCEIns = new JButton(fmeFrame.inserirLinha);
			jButton_OCEIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_OCEIns.addMouseListener(new Frame_Intervencoes2_jButton_OCEIns_mouseAdapter(this));
			jButton_OCEIns.setToolTipText("Inserir Linha");
			jButton_OCEIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_OCEIns;
	}

	private JButton getJButton_OCEDel() {
		if (jButton_OCEDel == null) {
			jButton_OCEDel = new JButton(fmeFrame.apagarLinha);
			jButton_OCEDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_OCEDel.addMouseListener(new Frame_Intervencoes2_jButton_OCEDel_mouseAdapter(this));
			jButton_OCEDel.setToolTipText("Apagar Linha");
			jButton_OCEDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_OCEDel;
	}

	// botões activos só quando a tabela está ligada à página
	public void enable_PromLocal2() {
		// All six buttons follow one flag: enabled only when CBData.OCE is non-null and started.
		// Otherwise they are all disabled and the handlers below do nothing.
		boolean on = CBData.OCE != null && CBData.OCE.started;
		getJButton_OCEGeo().setEnabled(on);
		getJButton_OCECopy().setEnabled(on);
		getJButton_OCEUp().setEnabled(on);
		getJButton_OCEAdd().setEnabled(on);
		getJButton_OCEIns().setEnabled(on);
		getJButton_OCEDel().setEnabled(on);
	}

	/**
	 * Each handler runs its row operation on CBData.OCE only when the clicked button is enabled,
	 * matching enable_PromLocal2.
	 */
	void jButton_OCEGeo_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.OCE.on_set_geo();
	}
	void jButton_OCECopy_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.OCE.on_copy_row();
	}
	void jButton_OCEUp_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.OCE.on_up_row();
	}
	void jButton_OCEAdd_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.OCE.on_add_row();
	}
	void jButton_OCEIns_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.OCE.on_ins_row();
	}
	void jButton_OCEDel_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.OCE.on_del_row();
	}

	public void clear_page() {
		// Clears only CBData.OCE, the single data set on this page.
		CBData.OCE.clear();
	}

	public void print_page() {

		// The caption is read once and feeds both the header title and the page-number footer.
		String caption = fmeFrame.Paginas.getCaption();

		print_handler = new CHPrint(this);

		print_handler.start();

		// With a single table, dx is just its overflow past the scroll pane: a 900-wide table in
		// the 610 pane gives 290. A table narrower than the pane gives a negative dx.
		print_handler.dx_expand = jTable_OCE.getWidth() - jScrollPane_OCE.getWidth();

		int w = jPanel_OCE.getWidth() + print_handler.dx_expand;

		// For dx = 290, w = 640 + 290 = 930 and the scale target is (int) 976.5 = 976.
		print_handler.scaleToWidth((int)(1.05*w));

		print_handler.margem_x = 20;
		print_handler.margem_y = 50;

		//Header formulario
		print_handler.header = _lib.get_titulo(caption);
		//Footer
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		//Footer nome promotor
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	public CHValid_Grp validar_pg() {
		// Groups the OCE validation results under the caption looked up by the key
		// "Intervencoes2".
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Intervencoes2"));
		grp.add_grp(CBData.OCE.validar(null));
		return grp;
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Forwards to the CHPrint that print_page creates.
		return print_handler.print(g, pf, pageIndex);
	}

/**
 * Each adapter below holds the page and forwards mouseClicked to one package-private handler on
 * it, one class per button.
 */
class Frame_Intervencoes2_jButton_OCEGeo_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes2 adaptee;
	Frame_Intervencoes2_jButton_OCEGeo_mouseAdapter(Frame_Intervencoes2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_OCEGeo_mouseClicked(e);
	}
}

class Frame_Intervencoes2_jButton_OCECopy_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes2 adaptee;
	Frame_Intervencoes2_jButton_OCECopy_mouseAdapter(Frame_Intervencoes2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_OCECopy_mouseClicked(e);
	}
}

class Frame_Intervencoes2_jButton_OCEUp_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes2 adaptee;
	Frame_Intervencoes2_jButton_OCEUp_mouseAdapter(Frame_Intervencoes2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_OCEUp_mouseClicked(e);
	}
}

class Frame_Intervencoes2_jButton_OCEAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes2 adaptee;
	Frame_Intervencoes2_jButton_OCEAdd_mouseAdapter(Frame_Intervencoes2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_OCEAdd_mouseClicked(e);
	}
}

class Frame_Intervencoes2_jButton_OCEIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes2 adaptee;
	Frame_Intervencoes2_jButton_OCEIns_mouseAdapter(Frame_Intervencoes2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_OCEIns_mouseClicked(e);
	}
}

class Frame_Intervencoes2_jButton_OCEDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes2 adaptee;
	Frame_Intervencoes2_jButton_OCEDel_mouseAdapter(Frame_Intervencoes2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_OCEDel_mouseClicked(e);
	}
}
}
