/*
 * Builds one form page that stacks three bordered table panels under a common page title:
 * investments, infrastructures and project elaboration, each with read-only "S/IVA" and "C/IVA"
 * total fields. Getters create the components lazily with absolute bounds. layoutPanels then
 * restacks the panels top to bottom and resizes the page, and positionPanels decides from a flag
 * and the state of CBData.Infraestruturas whether the infrastructures panel takes part. Row
 * buttons pass mouse clicks through small adapter classes to handlers that run row operations on
 * CBData.Infraestruturas or CBData.elab. Clearing, validating and printing work on the same CBData
 * objects, and print forwards to the handler that print_page creates.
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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class Frame_Intervencoes extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	public boolean showIVA = true;
	private JPanel jContentPane = null;
	private JPanel jPanel_titulo = null;
	private JLabel jLabel_SubTitle1 = null;
	// Investimentos (linhas geradas a partir das páginas anteriores)
	private JPanel jPanel_intervencoes = null;
	private JLabel jLabel_SubTitle11 = null;
	private JScrollPane jScrollPane_intervencoes = null;
	private JTable_Tip jTable_intervencoes = null;
	private JLabel jLabel_interTotal1 = null;
	private JTextField jTextField_interTotal1 = null;
	public JLabel jLabel_interTotal2 = null;
	public JTextField JTextfield_interTotal2 = null;
	// Infraestruturas
	private JPanel jPanel_infraestruturas = null;
	private JLabel jLabel_SubTitle12 = null;
	private JScrollPane jScrollPane_infraestruturas = null;
	private JTable_Tip jTable_infraestruturas = null;
	private JButton jButton_infraGeo = null;
	private JButton jButton_infraCopy = null;
	private JButton jButton_infraUp = null;
	private JButton jButton_infraAdd = null;
	private JButton jButton_infraIns = null;
	private JButton jButton_infraDel = null;
	private JLabel jLabel_infraTotal1 = null;
	private JTextField jTextfield_infraTotal1 = null;
	public JLabel jLabel_infraTotal2 = null;
	private JTextField jTextfield_infraTotal2 = null;
	// Elaboração e acompanhamento do projecto
	private JPanel jPanel_elab = null;
	private JLabel jLabel_SubTitle13 = null;
	private JScrollPane jScrollPane_elab = null;
	private JTable_Tip jTable_elab = null;
	private JButton jButton_elabCopy = null;
	private JButton jButton_elabUp = null;
	private JButton jButton_elabAdd = null;
	private JButton jButton_elabIns = null;
	private JButton jButton_elabDel = null;
	private JLabel jLabel_elabTot = null;
	private JTextField jTextfield_elabTot = null;
	public JLabel jLabel_elabTot2 = null;
	private JTextField jTextfield_elabTot2 = null;
	/**
	 * Panels in the order layoutPanels last stacked them. It stays null until the first layout,
	 * and getPreferredSize uses that to fall back to a fixed size.
	 */
	private Vector<JPanel> panels = null;
	/**
	 * Layout constants in pixels: the first panel's y, the left margin, the vertical gap between
	 * panels and the common panel width. With the margin on both sides the page is 15 + 640 + 15 =
	 * 670 wide.
	 */
	private int top = 50;
	private int left = 15;
	private int gap = 10;
	private int width = 640;

	// O quadro das infraestruturas (subacção 2.3.3.2) só é mostrado com a 2.3.3.2 seleccionada ou com dados
	public void positionPanels(boolean a2332) {
		// The null check comes first, so started and isEmpty are only called when
		// CBData.Infraestruturas exists. A passed-in false can only be turned into true here,
		// never the reverse.
		boolean infra = a2332;
		if (CBData.Infraestruturas != null && CBData.Infraestruturas.started && !CBData.Infraestruturas.isEmpty())
			infra = true;
		layoutPanels(infra);
	}

	// Empilha os painéis na vertical e ajusta o tamanho da página
	private void layoutPanels(boolean infra) {

		// The list is rebuilt on every call, so a panel left out of this layout no longer counts
		// in getPreferredSize.
		panels = new Vector<JPanel>();

		panels.add(this.getJPanel_titulo());
		panels.add(this.getJPanel_intervencoes());
		if (infra)
			panels.add(this.getJPanel_infraestruturas());
		panels.add(this.getJPanel_elab());
		// The infrastructures panel stays in the content pane in both cases. When it is left out
		// of the list it must be hidden here, or it would still paint at its old bounds, which the
		// elaboration panel now takes over.
		getJPanel_infraestruturas().setVisible(infra);
		panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));

		// Each later panel starts one gap below the bottom of the one before and keeps its own
		// height. With infrastructures shown: title 50..87, investments 97..477, infrastructures
		// 487..867, elaboration 877..1137. Without it, elaboration moves up to 487..747.
		for(int i=1;i<panels.size();i++)
			panels.elementAt(i).setBounds( new Rectangle(left, panels.elementAt(i-1).getY() + panels.elementAt(i-1).getHeight() + gap, width, panels.elementAt(i).getHeight()) );

		// Sizing from getPreferredSize makes the page exactly as tall as the stacked panels,
		// replacing the 1200-pixel height set in initialize.
		this.setSize(this.getPreferredSize());
	}
	/**
	 * Width is the panel width plus the left margin on both sides, 670. Height is the bottom of
	 * the last stacked panel plus one gap: 1137 + 10 = 1147 with infrastructures, 747 + 10 = 757
	 * without. Before the first layout, panels is null and a fixed 670x100 is returned.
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
	public Frame_Intervencoes() {
		super();
		initialize();
		// The content pane is already built by initialize, so every panel exists. The page starts
		// with the infrastructures panel hidden, and positionPanels can bring it in later.
		layoutPanels(false);
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		// Provisional size only; the layoutPanels call in the constructor replaces the height with
		// the stacked size.
		this.setSize(new Dimension(670, 1200));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With no layout manager every child keeps the bounds given by setBounds, which is what
		// layoutPanels relies on.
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
		// All four section panels are added here, the infrastructures one included, whatever the
		// later layout. layoutPanels only moves them and toggles that one's visibility.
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
			jContentPane.add(getJPanel_intervencoes(), null);
			jContentPane.add(getJPanel_infraestruturas(), null);
			jContentPane.add(getJPanel_elab(), null);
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
			// These bounds match the place layoutPanels gives the first panel (y = top = 50).
			jPanel_titulo.setBounds(new Rectangle(15, 50, 640, 37));
			jPanel_titulo.add(jLabel_SubTitle1, null);
		}
		return jPanel_titulo;
	}

	// campo de total só de leitura
	private JTextField novoTotal(int x, int y) {
		JTextField t = new JTextField();
		t.setBounds(new Rectangle(x, y, 100, 18));
		t.setEditable(false);
		t.setHorizontalAlignment(JTextField.RIGHT);
		t.setFont(fmeFrame.letra);
		return t;
	}

	/**
	 * Builds an 88-pixel, right-aligned caption. Each caption is placed 93 pixels left of its
	 * field, e.g. label 230..318 and field from 323, so the text ends just before the value.
	 */
	private JLabel novoLabel(String text, int x, int y) {
		JLabel l = new JLabel();
		l.setBounds(new Rectangle(x, y, 88, 18));
		l.setText(text);
		l.setHorizontalAlignment(JLabel.RIGHT);
		l.setFont(fmeFrame.letra);
		return l;
	}

	/**
	 * This method initializes jPanel_intervencoes
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_intervencoes() {
		if (jPanel_intervencoes == null) {
			jLabel_SubTitle11 = new JLabel();
			jLabel_SubTitle11.setBounds(new Rectangle(14, 15, 400, 15));
			jLabel_SubTitle11.setText("Investimentos");
			jLabel_SubTitle11.setFont(fmeFrame.letra_titulo);
			// Captions and fields share y 350, ten pixels below the scroll pane, which spans
			// 40..340 inside the 380-high panel.
			jLabel_interTotal1 = novoLabel("Total S/IVA", 230, 350);
			jLabel_interTotal2 = novoLabel("Total C/IVA", 428, 350);
			JTextfield_interTotal2 = novoTotal(523, 350);
			jPanel_intervencoes = new JPanel();
			jPanel_intervencoes.setName("interv_Quadro");
			jPanel_intervencoes.setLayout(null);
			// The initial y of 97 is the title's bottom (87) plus the 10-pixel gap, the same value
			// layoutPanels computes.
			jPanel_intervencoes.setBounds(new Rectangle(15, 97, 640, 380));
			jPanel_intervencoes.setBorder(BorderFactory.createEtchedBorder());
			jPanel_intervencoes.add(getJScrollPane_intervencoes(), null);
			jPanel_intervencoes.add(jLabel_SubTitle11, null);
			jPanel_intervencoes.add(jLabel_interTotal1, null);
			jPanel_intervencoes.add(getJTextField_interTotal1(), null);
			jPanel_intervencoes.add(jLabel_interTotal2, null);
			jPanel_intervencoes.add(JTextfield_interTotal2, null);
		}
		return jPanel_intervencoes;
	}

	/**
	 * This method initializes jScrollPane_intervencoes
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_intervencoes() {
		if (jScrollPane_intervencoes == null) {
			jScrollPane_intervencoes = new JScrollPane();
			jScrollPane_intervencoes.setBounds(new Rectangle(13, 40, 610, 300));
			jScrollPane_intervencoes.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_intervencoes.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			// The bounds are set before the table is requested. The table getter calls back into
			// this getter, which now returns the assigned pane, so the table is built with a width
			// of 610 rather than 0.
			jScrollPane_intervencoes.setViewportView(getJTable_intervencoes());
		}
		return jScrollPane_intervencoes;
	}

	/**
	 * This method initializes jTable_intervencoes
	 *
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_intervencoes() {
		if (jTable_intervencoes == null) {
			jTable_intervencoes = new JTable_Tip(60, getJScrollPane_intervencoes().getWidth());
			jTable_intervencoes.setFont(fmeFrame.letra);
			jTable_intervencoes.setRowHeight(18);
			// With auto-resize off, columns keep their own widths and the table can grow wider
			// than the 610-pixel viewport. print_page measures that overflow.
			jTable_intervencoes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_intervencoes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_intervencoes;
	}

	public JTextField getJTextField_interTotal1() {
		if (jTextField_interTotal1 == null) {
			jTextField_interTotal1 = novoTotal(323, 350);
		}
		return jTextField_interTotal1;
	}

	/**
	 * This method initializes jPanel_infraestruturas
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_infraestruturas() {
		// Same 380-high shape as the investments panel, plus a button row at y 10. The initial y
		// of 487 is where layoutPanels puts it when it is shown (477 + 10).
		if (jPanel_infraestruturas == null) {
			jLabel_SubTitle12 = new JLabel();
			jLabel_SubTitle12.setBounds(new Rectangle(14, 15, 340, 15));
			jLabel_SubTitle12.setText("Infraestruturas");
			jLabel_SubTitle12.setFont(fmeFrame.letra_titulo);
			jLabel_infraTotal1 = novoLabel("Total S/IVA", 230, 350);
			jLabel_infraTotal2 = novoLabel("Total C/IVA", 428, 350);
			jPanel_infraestruturas = new JPanel();
			jPanel_infraestruturas.setName("infra_Quadro");
			jPanel_infraestruturas.setLayout(null);
			jPanel_infraestruturas.setBounds(new Rectangle(15, 487, 640, 380));
			jPanel_infraestruturas.setBorder(BorderFactory.createEtchedBorder());
			jPanel_infraestruturas.add(getJScrollPane_infraestruturas(), null);
			// The buttons sit at the right of the header row: GEO at 377 (50 wide), then five
			// 30-wide buttons every 40 pixels from 437 to 597, the last ending at 627 inside the
			// 640-wide panel.
			jPanel_infraestruturas.add(getJButton_infraGeo(), null);
			jPanel_infraestruturas.add(getJButton_infraCopy(), null);
			jPanel_infraestruturas.add(getJButton_infraUp(), null);
			jPanel_infraestruturas.add(getJButton_infraAdd(), null);
			jPanel_infraestruturas.add(getJButton_infraIns(), null);
			jPanel_infraestruturas.add(getJButton_infraDel(), null);
			jPanel_infraestruturas.add(jLabel_SubTitle12, null);
			jPanel_infraestruturas.add(jLabel_infraTotal1, null);
			jPanel_infraestruturas.add(getJTextfield_infraTotal1(), null);
			jPanel_infraestruturas.add(jLabel_infraTotal2, null);
			jPanel_infraestruturas.add(getJTextfield_infraTotal2(), null);
		}
		return jPanel_infraestruturas;
	}

	/**
	 * This method initializes jScrollPane_infraestruturas
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_infraestruturas() {
		if (jScrollPane_infraestruturas == null) {
			jScrollPane_infraestruturas = new JScrollPane();
			jScrollPane_infraestruturas.setBounds(new Rectangle(13, 40, 610, 300));
			jScrollPane_infraestruturas.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_infraestruturas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_infraestruturas.setViewportView(getJTable_infraestruturas());
		}
		return jScrollPane_infraestruturas;
	}

	/**
	 * This method initializes jTable_infraestruturas
	 *
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_infraestruturas() {
		if (jTable_infraestruturas == null) {
			jTable_infraestruturas = new JTable_Tip(60, getJScrollPane_infraestruturas().getWidth());
			jTable_infraestruturas.setFont(fmeFrame.letra);
			jTable_infraestruturas.setRowHeight(18);
			jTable_infraestruturas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_infraestruturas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_infraestruturas;
	}

	public JTextField getJTextfield_infraTotal1() {
		if (jTextfield_infraTotal1 == null) {
			jTextfield_infraTotal1 = novoTotal(323, 350);
		}
		return jTextfield_infraTotal1;
	}

	public JTextField getJTextfield_infraTotal2() {
		if (jTextfield_infraTotal2 == null) {
			jTextfield_infraTotal2 = novoTotal(523, 350);
		}
		return jTextfield_infraTotal2;
	}

	private JButton getJButton_infraGeo() {
		if (jButton_infraGeo == null) {
			jButton_infraGeo = new JButton("GEO");
			jButton_infraGeo.setFont(fmeFrame.letra_pequena);
			jButton_infraGeo.setBounds(new Rectangle(377, 10, 50, 22));
			// A mouse listener, not an action listener, so the click handler itself checks whether
			// the button is enabled.
			jButton_infraGeo.addMouseListener(new Frame_Intervencoes_jButton_infraGeo_mouseAdapter(this));
			jButton_infraGeo.setToolTipText("Cartografia");
			jButton_infraGeo.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_infraGeo;
	}

	private JButton getJButton_infraCopy() {
		if (jButton_infraCopy == null) {
			jButton_infraCopy = new JButton(fmeFrame.copiarLinha);
			jButton_infraCopy.setBounds(new Rectangle(437, 10, 30, 22));
			jButton_infraCopy.addMouseListener(new Frame_Intervencoes_jButton_infraCopy_mouseAdapter(this));
			jButton_infraCopy.setToolTipText("Copiar Linha");
			jButton_infraCopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_infraCopy;
	}

	private JButton getJButton_infraUp() {
		if (jButton_infraUp == null) {
			jButton_infraUp = new JButton(fmeFrame.subirLinha);
			jButton_infraUp.setBounds(new Rectangle(477, 10, 30, 22));
			jButton_infraUp.addMouseListener(new Frame_Intervencoes_jButton_infraUp_mouseAdapter(this));
			jButton_infraUp.setToolTipText("Trocar Linhas");
			jButton_infraUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_infraUp;
	}

	private JButton getJButton_infraAdd() {
		if (jButton_infraAdd == null) {
			jButton_infraAdd = new JButton(fmeFrame.novaLinha);
			jButton_infraAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_infraAdd.addMouseListener(new Frame_Intervencoes_jButton_infraAdd_mouseAdapter(this));
			jButton_infraAdd.setToolTipText("Nova Linha");
			jButton_infraAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_infraAdd;
	}

	private JButton getJButton_infraIns() {
		if (jButton_infraIns == null) {
			jButton_infraIns = new JButton(fmeFrame.inserirLinha);
			jButton_infraIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_infraIns.addMouseListener(new Frame_Intervencoes_jButton_infraIns_mouseAdapter(this));
			jButton_infraIns.setToolTipText("Inserir Linha");
			jButton_infraIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_infraIns;
	}

	private JButton getJButton_infraDel() {
		if (jButton_infraDel == null) {
			jButton_infraDel = new JButton(fmeFrame.apagarLinha);
			jButton_infraDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_infraDel.addMouseListener(new Frame_Intervencoes_jButton_infraDel_mouseAdapter(this));
			jButton_infraDel.setToolTipText("Apagar Linha");
			jButton_infraDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_infraDel;
	}

	/**
	 * This method initializes jPanel_elab
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_elab() {
		// A shorter panel, 260 high, whose table spans 40..220, so its totals sit at y 230. It has
		// the same row buttons but no GEO button.
		if (jPanel_elab == null) {
			jLabel_SubTitle13 = new JLabel();
			jLabel_SubTitle13.setBounds(new Rectangle(14, 15, 400, 15));
			jLabel_SubTitle13.setText("Elaboração e Acompanhamento do Projecto");
			jLabel_SubTitle13.setFont(fmeFrame.letra_titulo);
			jLabel_elabTot = novoLabel("Total S/IVA", 230, 230);
			jLabel_elabTot2 = novoLabel("Total C/IVA", 428, 230);
			jPanel_elab = new JPanel();
			jPanel_elab.setName("elab_Quadro");
			jPanel_elab.setLayout(null);
			// The initial y of 877 assumes the infrastructures panel is shown; layoutPanels moves
			// this panel up to 487 when it is not.
			jPanel_elab.setBounds(new Rectangle(15, 877, 640, 260));
			jPanel_elab.setBorder(BorderFactory.createEtchedBorder());
			jPanel_elab.add(getJScrollPane_elab(), null);
			jPanel_elab.add(getJButton_elabCopy(), null);
			jPanel_elab.add(getJButton_elabUp(), null);
			jPanel_elab.add(getJButton_elabAdd(), null);
			jPanel_elab.add(getJButton_elabIns(), null);
			jPanel_elab.add(getJButton_elabDel(), null);
			jPanel_elab.add(jLabel_SubTitle13, null);
			jPanel_elab.add(jLabel_elabTot, null);
			jPanel_elab.add(getJTextfield_elabTot(), null);
			jPanel_elab.add(jLabel_elabTot2, null);
			jPanel_elab.add(getJTextfield_elabTot2(), null);
		}
		return jPanel_elab;
	}

	/**
	 * This method initializes jScrollPane_elab
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_elab() {
		if (jScrollPane_elab == null) {
			jScrollPane_elab = new JScrollPane();
			jScrollPane_elab.setBounds(new Rectangle(13, 40, 610, 180));
			jScrollPane_elab.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_elab.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_elab.setViewportView(getJTable_elab());
		}
		return jScrollPane_elab;
	}

	/**
	 * This method initializes jTable_elab
	 *
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_elab() {
		if (jTable_elab == null) {
			jTable_elab = new JTable_Tip(60, getJScrollPane_elab().getWidth());
			jTable_elab.setFont(fmeFrame.letra);
			jTable_elab.setRowHeight(18);
			jTable_elab.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_elab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_elab;
	}

	public JTextField getJTextfield_elabTot() {
		if (jTextfield_elabTot == null) {
			jTextfield_elabTot = novoTotal(323, 230);
		}
		return jTextfield_elabTot;
	}

	public JTextField getJTextfield_elabTot2() {
		if (jTextfield_elabTot2 == null) {
			jTextfield_elabTot2 = novoTotal(523, 230);
		}
		return jTextfield_elabTot2;
	}

	private JButton getJButton_elabCopy() {
		if (jButton_elabCopy == null) {
			jButton_elabCopy = new JButton(fmeFrame.copiarLinha);
			jButton_elabCopy.setBounds(new Rectangle(437, 10, 30, 22));
			jButton_elabCopy.addMouseListener(new Frame_Intervencoes_jButton_elabCopy_mouseAdapter(this));
			jButton_elabCopy.setToolTipText("Copiar Linha");
			jButton_elabCopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_elabCopy;
	}

	private JButton getJButton_elabUp() {
		if (jButton_elabUp == null) {
			jButton_elabUp = new JButton(fmeFrame.subirLinha);
			jButton_elabUp.setBounds(new Rectangle(477, 10, 30, 22));
			jButton_elabUp.addMouseListener(new Frame_Intervencoes_jButton_elabUp_mouseAdapter(this));
			jButton_elabUp.setToolTipText("Trocar Linhas");
			jButton_elabUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_elabUp;
	}

	private JButton getJButton_elabAdd() {
		if (jButton_elabAdd == null) {
			jButton_elabAdd = new JButton(fmeFrame.novaLinha);
			jButton_elabAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_elabAdd.addMouseListener(new Frame_Intervencoes_jButton_elabAdd_mouseAdapter(this));
			jButton_elabAdd.setToolTipText("Nova Linha");
			jButton_elabAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_elabAdd;
	}

	private JButton getJButton_elabIns() {
		if (jButton_elabIns == null) {
			jButton_elabIns = new JButton(fmeFrame.inserirLinha);
			jButton_elabIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_elabIns.addMouseListener(new Frame_Intervencoes_jButton_elabIns_mouseAdapter(this));
			jButton_elabIns.setToolTipText("Inserir Linha");
			jButton_elabIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_elabIns;
	}

	private JButton getJButton_elabDel() {
		if (jButton_elabDel == null) {
			jButton_elabDel = new JButton(fmeFrame.apagarLinha);
			jButton_elabDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_elabDel.addMouseListener(new Frame_Intervencoes_jButton_elabDel_mouseAdapter(this));
			jButton_elabDel.setToolTipText("Apagar Linha");
			jButton_elabDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_elabDel;
	}

	// botões das infraestruturas activos só quando a tabela está ligada à página
	public void enable_PromLocal() {
		// All six infrastructures buttons follow one flag. A null or not-started
		// CBData.Infraestruturas disables them all, and the click handlers below then do nothing.
		boolean on = CBData.Infraestruturas != null && CBData.Infraestruturas.started;
		getJButton_infraGeo().setEnabled(on);
		getJButton_infraCopy().setEnabled(on);
		getJButton_infraUp().setEnabled(on);
		getJButton_infraAdd().setEnabled(on);
		getJButton_infraIns().setEnabled(on);
		getJButton_infraDel().setEnabled(on);
	}

	/**
	 * Each infrastructures handler acts only when the clicked button is enabled, matching the
	 * state set by enable_PromLocal. It then runs the matching row operation on
	 * CBData.Infraestruturas.
	 */
	void jButton_infraGeo_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.Infraestruturas.on_set_geo();
	}
	void jButton_infraCopy_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.Infraestruturas.on_copy_row();
	}
	void jButton_infraUp_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.Infraestruturas.on_up_row();
	}
	void jButton_infraAdd_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.Infraestruturas.on_add_row();
	}
	void jButton_infraIns_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.Infraestruturas.on_ins_row();
	}
	void jButton_infraDel_mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled()) CBData.Infraestruturas.on_del_row();
	}
	/**
	 * The elaboration handlers have no enabled check and call CBData.elab directly, so CBData.elab
	 * must exist whenever these buttons are clicked.
	 */
	void jButton_elabCopy_mouseClicked(MouseEvent e) {
		CBData.elab.on_copy_row();
	}
	void jButton_elabUp_mouseClicked(MouseEvent e) {
		CBData.elab.on_up_row();
	}
	void jButton_elabAdd_mouseClicked(MouseEvent e) {
		CBData.elab.on_add_row();
	}
	void jButton_elabIns_mouseClicked(MouseEvent e) {
		CBData.elab.on_ins_row();
	}
	void jButton_elabDel_mouseClicked(MouseEvent e) {
		CBData.elab.on_del_row();
	}

	public void clear_page() {
		// Clears the six CBData objects behind this page, the infrastructures ones included,
		// whether or not that panel is shown.
		CBData.Intervencoes.clear();
		CBData.IntervencoesR.clear();
		CBData.Infraestruturas.clear();
		CBData.InfraestruturasR.clear();
		CBData.elab.clear();
		CBData.elabreg.clear();
	}

	public void print_page() {

		// The caption is read once and feeds both the header title and the page-number footer.
		String caption = fmeFrame.Paginas.getCaption();

		print_handler = new CHPrint(this);

		print_handler.start();

		// a tabela mais larga define a expansão
		int dx = jTable_intervencoes.getWidth() - jScrollPane_intervencoes.getWidth();
		// The infrastructures table only counts while its panel is visible, so a hidden table
		// cannot widen the print. dx is how far a table extends past its scroll pane and can be
		// negative if every counted table is narrower than its pane.
		if (jPanel_infraestruturas.isVisible())
			dx = Math.max(dx, jTable_infraestruturas.getWidth() - jScrollPane_infraestruturas.getWidth());
		dx = Math.max(dx, jTable_elab.getWidth() - jScrollPane_elab.getWidth());
		print_handler.dx_expand = dx;

		// Print width is the investments panel's width widened by dx. With tables of 900, 700 and
		// 650 pixels against 610-pixel panes, dx = 290 and w = 640 + 290 = 930.
		int w = jPanel_intervencoes.getWidth() + print_handler.dx_expand;

		// The target is 5% wider than w, truncated by the int cast: 1.05 × 930 = 976.5 becomes
		// 976.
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

	/**
	 * Groups the validation results of all three tables under the caption looked up by the key
	 * "Intervencoes". The infrastructures data is validated even when its panel is hidden.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Intervencoes"));
		grp.add_grp(CBData.Intervencoes.validar(null));
		grp.add_grp(CBData.Infraestruturas.validar(null));
		grp.add_grp(CBData.elab.validar(null));
		return grp;
	}

	/**
	 * Forwards to the CHPrint that print_page creates.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

/**
 * Each adapter below holds the page and forwards mouseClicked to one package-private handler on
 * it, one class per button.
 */
class Frame_Intervencoes_jButton_infraGeo_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes adaptee;
	Frame_Intervencoes_jButton_infraGeo_mouseAdapter(Frame_Intervencoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_infraGeo_mouseClicked(e);
	}
}

class Frame_Intervencoes_jButton_infraCopy_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes adaptee;
	Frame_Intervencoes_jButton_infraCopy_mouseAdapter(Frame_Intervencoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_infraCopy_mouseClicked(e);
	}
}

class Frame_Intervencoes_jButton_infraUp_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes adaptee;
	Frame_Intervencoes_jButton_infraUp_mouseAdapter(Frame_Intervencoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_infraUp_mouseClicked(e);
	}
}

class Frame_Intervencoes_jButton_infraAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes adaptee;
	Frame_Intervencoes_jButton_infraAdd_mouseAdapter(Frame_Intervencoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_infraAdd_mouseClicked(e);
	}
}

class Frame_Intervencoes_jButton_infraIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes adaptee;
	Frame_Intervencoes_jButton_infraIns_mouseAdapter(Frame_Intervencoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_infraIns_mouseClicked(e);
	}
}

class Frame_Intervencoes_jButton_infraDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes adaptee;
	Frame_Intervencoes_jButton_infraDel_mouseAdapter(Frame_Intervencoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_infraDel_mouseClicked(e);
	}
}

/**
 * The elaboration adapters forward the same way, but their handlers skip the enabled check.
 */
class Frame_Intervencoes_jButton_elabCopy_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes adaptee;
	Frame_Intervencoes_jButton_elabCopy_mouseAdapter(Frame_Intervencoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_elabCopy_mouseClicked(e);
	}
}

class Frame_Intervencoes_jButton_elabUp_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes adaptee;
	Frame_Intervencoes_jButton_elabUp_mouseAdapter(Frame_Intervencoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_elabUp_mouseClicked(e);
	}
}

class Frame_Intervencoes_jButton_elabAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes adaptee;
	Frame_Intervencoes_jButton_elabAdd_mouseAdapter(Frame_Intervencoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_elabAdd_mouseClicked(e);
	}
}

class Frame_Intervencoes_jButton_elabIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes adaptee;
	Frame_Intervencoes_jButton_elabIns_mouseAdapter(Frame_Intervencoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_elabIns_mouseClicked(e);
	}
}

class Frame_Intervencoes_jButton_elabDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Intervencoes adaptee;
	Frame_Intervencoes_jButton_elabDel_mouseAdapter(Frame_Intervencoes adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_elabDel_mouseClicked(e);
	}
}
}
