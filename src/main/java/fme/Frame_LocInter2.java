/*
 * Builds one page of a form as a Swing frame: a heading label and bordered panels, each holding a
 * single-selection table in a scroll pane and a set of copy, swap, add, insert and delete buttons.
 * The constructor runs initialize, which installs the content pane and creates its panels on
 * demand. It then runs positionPanels, which stacks the title, especies and prep panels with a
 * fixed gap and resizes the frame to the size getPreferredSize computes from that stack. Each
 * button has a small MouseAdapter member class whose mouseClicked calls a handler here, and each
 * handler forwards to a row operation on one of the shared CBData objects, so row edits are
 * carried out there rather than in this frame. clear_page, validar_pg and print_page work on those
 * same CBData objects, and print delegates to the inherited print_handler that print_page creates.
 */
package fme;

import java.awt.Component;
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

public class Frame_LocInter2 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JScrollPane jScrollPane_especies = null;
	private JTable_Tip jTable_localInter = null;
	private JTable_Tip jTable_especies = null;
	private JTable_Tip jTable_prep = null;
	private JTable_Tip jTable_instal = null;
	private JTable_Tip jTable_instal_aprov = null;
	private JTable_Tip jTable_op_comp = null;
	private JLabel jLabel_SubTitle1 = null;
	private JPanel jPanel_especies = null;
	private JButton jButton_especiesCopy = null;
	private JButton jButton_especiesUp = null;
	private JButton jButton_especiesAdd = null;
	private JButton jButton_especiesIns = null;
	private JButton jButton_especiesDel = null;
	private JLabel jLabel_SubTitle11 = null;
	private JPanel jPanel_titulo = null;
	private JPanel jPanel_prep = null;
	private JScrollPane jScrollPane_prep = null;
	private Component component = null;
	private JButton jButton_prepCopy = null;
	private JButton jButton_prepUp = null;
	private JButton jButton_prepAdd = null;
	private JButton jButton_prepIns = null;
	private JButton jButton_prepDel = null;
	/**
	 * Public heading of the prep panel; it stays null until getJPanel_prep has run.
	 */
	public JLabel jLabel_SubTitle111 = null;
	private JPanel jPanel_instal = null;
	private JScrollPane jScrollPane_instal = null;
	private Component component1 = null;
	private JButton jButton_instalCopy = null;
	private JButton jButton_instalUp = null;
	private JButton jButton_instalAdd = null;
	private JButton jButton_instalIns = null;
	private JButton jButton_instalDel = null;
	/**
	 * Public heading of the instal panel; it stays null until getJPanel_instal has run.
	 */
	public JLabel jLabel_SubTitle1112 = null;
	private JPanel jPanel_instal_aprov = null;
	private JScrollPane jScrollPane_instal_aprov = null;
	private Component component2 = null;
	private JButton jButton_instal_aprovCopy = null;
	private JButton jButton_instal_aprovUp = null;
	private JButton jButton_instal_aprovAdd = null;
	private JButton jButton_instal_aprovIns = null;
	private JButton jButton_instal_aprovDel = null;
	/**
	 * Public heading of the instal_aprov panel; it stays null until getJPanel_instal_aprov has
	 * run.
	 */
	public JLabel jLabel_SubTitle11121 = null;
	private JPanel jPanel_op_comp = null;
	private JScrollPane jScrollPane_op_comp = null;
	private Component component3 = null;
	private JButton jButton_op_compCopy = null;
	private JButton jButton_op_compUp = null;
	private JButton jButton_op_compAdd = null;
	private JButton jButton_op_compIns = null;
	private JButton jButton_op_compDel = null;
	/**
	 * Public heading of the op_comp panel; it stays null until getJPanel_op_comp has run.
	 */
	public JLabel jLabel_SubTitle11122 = null;
	/**
	 * Panels in top-to-bottom order as last laid out by positionPanels. It is null before the
	 * first layout, and getPreferredSize uses that to choose its fallback size.
	 */
	private Vector<JPanel> panels = null;
	/**
	 * Layout metrics in pixels shared by positionPanels and getPreferredSize: the first panel's y
	 * (top), the left and right margin (left), the space between panels and below the last one
	 * (gap), and the width every stacked panel is forced to (width).
	 */
	private int top = 50;
	private int left = 15;
	private int gap = 10;
	private int width = 640;
	// Stacks the panels vertically, each one below the previous, and resizes the frame to fit
	public void positionPanels(boolean controlo_especies) {
		
		// A new Vector is made on each call, so calling again rebuilds the order from scratch
		// instead of appending the same panels twice.
		panels = new Vector<JPanel>();

		// Only these three panels are stacked. Any other panel keeps whatever bounds it already
		// has.
		panels.add(this.getJPanel_titulo());
		panels.add(this.getJPanel_especies());
		panels.add(this.getJPanel_prep());
		// The first panel is pinned at (left, top) and widened to width, keeping only its own
		// height. The title panel therefore becomes 15,50 at 640x37, replacing the 35,459 at
		// 601x37 set in its getter.
		panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));

		// Each later panel starts gap pixels below the bottom edge of the one before, so the
		// previous panel's bounds must already be final. With the current heights, especies lands
		// at y = 50+37+10 = 97 and prep at 97+386+10 = 493.
		for(int i=1;i<panels.size();i++)
			panels.elementAt(i).setBounds( new Rectangle(left, panels.elementAt(i-1).getY() + panels.elementAt(i-1).getHeight() + gap, width, panels.elementAt(i).getHeight()) );
		
		// This must come after the loop, because getPreferredSize reads the last panel's final
		// position. Here it yields 670 by 493+411+10 = 914, replacing the provisional 3020-pixel
		// height set in initialize.
		this.setSize(this.getPreferredSize());
		
	}
	/**
	 * Overrides the Swing preferred size so the frame reports exactly the stacked layout rather
	 * than a size derived from its children.
	 */
	public Dimension getPreferredSize() {
		
		// Width is both margins plus the panel width (15+640+15 = 670). Height is the last panel's
		// bottom edge plus one gap. Before positionPanels has filled panels, the fallback is 670
		// by 100.
		if(panels != null)
			return new Dimension( left+width+left, panels.elementAt(panels.size()-1).getY() + panels.elementAt(panels.size()-1).getHeight() + gap );
		else
			return new Dimension(670, 100);
		
	}
	
	/**
	 * This is the default constructor
	 */
	public Frame_LocInter2() {
		// The superclass is set up before any component of this page is created.
		super();
		initialize();
		// Layout must follow initialize. positionPanels receives the same panel instances that
		// getJContentPane already added, because their getters return the cached objects.
		positionPanels(false);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
      // A provisional oversized height; positionPanels later replaces it with the height computed
      // from the stacked panels.
      this.setSize(new Dimension(670, 3020));
      // Building the content pane here also creates jLabel_PAG and the especies, prep and title
      // panels.
      this.setContentPane(getJContentPane());
      this.setResizable(false);
      this.setBorder(null);
      // With a null layout, every child keeps the absolute bounds set in its getter or by
      // positionPanels, and nothing is resized automatically.
      this.getContentPane().setLayout(null);
      this.setDebugGraphicsOptions(0);
      this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
      // Copies the page heading into the inherited titulo field. It must come after
      // getJContentPane, which is where jLabel_PAG is created.
      titulo = jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Lazy creation: the first call builds the label and adds the panels, and later calls
		// return the same pane, so no panel is added twice.
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			// Uses the same left edge and width (15, 640) as the stacked panels, which start at y
			// 50, one gap below this label's bottom edge at 10+30 = 40.
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 2602));
			jContentPane.add(jLabel_PAG, null);
			// Only the especies, prep and title panels are put on the page here. The instal,
			// instal_aprov and op_comp panels are built only when their own getters are called.
			jContentPane.add(getJPanel_especies(), null);
			jContentPane.add(this.getJPanel_prep(), null);
			jContentPane.add(this.getJPanel_titulo(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jScrollPane_especies	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_especies() {
		if (jScrollPane_especies == null) {
			jScrollPane_especies = new JScrollPane();
			// The table is built inside this call, after the field is assigned but before
			// setBounds below. getJTable_especies therefore reads the width of a scroll pane not
			// yet sized, which is 0 for a new JScrollPane.
			jScrollPane_especies.setViewportView(getJTable_especies());
			// The vertical bar is always shown, so the viewport width does not change when the
			// rows start to overflow the 335-pixel height.
			jScrollPane_especies.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			// The pane is 610 wide inside the 640-wide panel and starts 40 pixels down, leaving
			// the heading and the button row at y 10 above it. It ends at 40+335 = 375.
			jScrollPane_especies.setBounds(new Rectangle(13, 40, 610, 335));
			jScrollPane_especies.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_especies;
	}

	/**
	 * This method initializes jTable_especies	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_especies() {
		// This reads jScrollPane_especies, so the scroll pane field must already be assigned at
		// the first call. getJScrollPane_especies guarantees that, but calling this getter first
		// on its own would dereference null.
		if (jTable_especies == null) {
			jTable_especies = new JTable_Tip(60, jScrollPane_especies.getWidth());
			jTable_especies.setFont(fmeFrame.letra);
			jTable_especies.setRowHeight(18);
			// With auto-resize off, columns keep their set widths, so a wide table scrolls
			// sideways instead of being squeezed into the viewport.
			jTable_especies.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_especies.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_especies;
	}

	/**
	 * The LocalInter handlers each ignore the MouseEvent and forward to the matching row operation
	 * on CBData.LocalInter; the effect of each operation is defined there.
	 */
	void jButton_localInterCopy_mouseClicked(MouseEvent e) {
		CBData.LocalInter.on_copy_row();
	}

	void jButton_localInterUp_mouseClicked(MouseEvent e) {
		CBData.LocalInter.on_up_row();
	}

	void jButton_localInterAdd_mouseClicked(MouseEvent e) {
		CBData.LocalInter.on_add_row();
	}

	void jButton_localInterDel_mouseClicked(MouseEvent e) {
		CBData.LocalInter.on_del_row();
	}
	/**
	 * The Especies handlers are reached from the especies buttons through their adapters. The
	 * event is not read; the action goes to CBData.Especies.
	 */
	void jButton_especiesIns_mouseClicked(MouseEvent e) {
		CBData.Especies.on_ins_row();
	}
	void jButton_especiesCopy_mouseClicked(MouseEvent e) {
		CBData.Especies.on_copy_row();
	}
	void jButton_especiesUp_mouseClicked(MouseEvent e) {
		CBData.Especies.on_up_row();
	}
	void jButton_especiesAdd_mouseClicked(MouseEvent e) {
		CBData.Especies.on_add_row();
	}
	void jButton_especiesDel_mouseClicked(MouseEvent e) {
		CBData.Especies.on_del_row();
	}
	/**
	 * The LocalInter insert handler sits apart from its group but forwards the same way, to
	 * CBData.LocalInter.on_ins_row.
	 */
	void jButton_localInterIns_mouseClicked(MouseEvent e) {
		CBData.LocalInter.on_ins_row();
	}

	/**
	 * The prep buttons' handlers forward to CBData.Prep. Which row an operation applies to is
	 * decided there, not from the event.
	 */
	void jButton_prepIns_mouseClicked(MouseEvent e) {
		CBData.Prep.on_ins_row();
	}
	void jButton_prepCopy_mouseClicked(MouseEvent e) {
		CBData.Prep.on_copy_row();
	}
	void jButton_prepUp_mouseClicked(MouseEvent e) {
		CBData.Prep.on_up_row();
	}
	void jButton_prepAdd_mouseClicked(MouseEvent e) {
		CBData.Prep.on_add_row();
	}
	void jButton_prepDel_mouseClicked(MouseEvent e) {
		CBData.Prep.on_del_row();
	}
	/**
	 * The instal handlers forward to CBData.Instal, one row operation per button.
	 */
	void jButton_instalIns_mouseClicked(MouseEvent e) {
		CBData.Instal.on_ins_row();
	}
	void jButton_instalCopy_mouseClicked(MouseEvent e) {
		CBData.Instal.on_copy_row();
	}
	void jButton_instalUp_mouseClicked(MouseEvent e) {
		CBData.Instal.on_up_row();
	}
	void jButton_instalAdd_mouseClicked(MouseEvent e) {
		CBData.Instal.on_add_row();
	}
	void jButton_instalDel_mouseClicked(MouseEvent e) {
		CBData.Instal.on_del_row();
	}
	/**
	 * The instal_aprov handlers forward to CBData.Instal_aprov, one row operation per button.
	 */
	void jButton_instal_aprovIns_mouseClicked(MouseEvent e) {
		CBData.Instal_aprov.on_ins_row();
	}
	void jButton_instal_aprovCopy_mouseClicked(MouseEvent e) {
		CBData.Instal_aprov.on_copy_row();
	}
	void jButton_instal_aprovUp_mouseClicked(MouseEvent e) {
		CBData.Instal_aprov.on_up_row();
	}
	void jButton_instal_aprovAdd_mouseClicked(MouseEvent e) {
		CBData.Instal_aprov.on_add_row();
	}
	void jButton_instal_aprovDel_mouseClicked(MouseEvent e) {
		CBData.Instal_aprov.on_del_row();
	}


	/**
	 * Clears four CBData tables: Especies, Prep, Instal and Instal_aprov. CBData.LocalInter and
	 * CBData.Op_comp are not touched here.
	 */
	public void clear_page() {
		CBData.Especies.clear();
		CBData.Prep.clear();
		CBData.Instal.clear();
		CBData.Instal_aprov.clear();

	}

	/**
	 * Prints this page. It creates the print handler, sizes the page from the prep table, sets
	 * margins, header and footers, and then starts printing through the handler.
	 */
	public void print_page() {

		// The caption of the current page, used below to derive the header title and the page
		// label in the footer.
		String caption = fmeFrame.Paginas.getCaption(); 

		// A new handler is created on each call and stored in the inherited print_handler, so
		// print can delegate to it later.
		print_handler = new CHPrint(this);
		
		// All the settings below are applied between this start call and the final print_page call
		// on the handler.
		print_handler.start();

		// This is how far the prep table extends beyond its visible scroll pane, for example 800 -
		// 610 = 190 when the columns are wider than the viewport. Because columns do not
		// auto-resize, it can also be negative when the table is narrower.
		print_handler.dx_expand = jTable_prep.getWidth() - jScrollPane_prep.getWidth();

		// The printed content width is the prep panel plus that overflow: 640 + 190 = 830 in the
		// example.
		int w = jPanel_prep.getWidth() + print_handler.dx_expand;

		// Scales to 5% more than that width. In the example, 1.05*830 = 871.5, which the int cast
		// truncates to 871.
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
	 * Collects validation results under this page's caption. Only Especies (through validar) and
	 * Prep (through validar2) are checked, each with a null argument.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("LocInter2"));
		grp.add_grp(CBData.Especies.validar(null));
		grp.add_grp(CBData.Prep.validar2(null));
		return grp;
	}
	/**
	 * Printable callback that delegates to the handler created by print_page, so print_page must
	 * have run for this frame before printing begins.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

/**
 * Adapter for the LocalInter copy action. It keeps the frame it was given and turns each click
 * into a call to that frame's handler. As a member class it can reach the package-private handler.
 * mouseClicked fires only when a press and release happen at the same spot, not when a button is
 * activated from the keyboard.
 */
class Frame_localInter_jButton_localInterCopy_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_localInterCopy_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_localInterCopy_mouseClicked(e);
	}
}

/**
 * Adapter that sends clicks to the LocalInter swap handler on the stored frame.
 */
class Frame_localInter_jButton_localInterUp_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_localInterUp_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_localInterUp_mouseClicked(e);
	}
}

/**
 * Adapter that sends clicks to the LocalInter add handler on the stored frame.
 */
class Frame_localInter_jButton_localInterAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_localInterAdd_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_localInterAdd_mouseClicked(e);
	}
}

/**
 * Adapter that sends clicks to the LocalInter delete handler on the stored frame.
 */
class Frame_localInter_jButton_localInterDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_localInterDel_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_localInterDel_mouseClicked(e);
	}
}
/**
 * Adapter that sends clicks to the LocalInter insert handler on the stored frame.
 */
class Frame_localInter_jButton_localInterIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_localInterIns_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_localInterIns_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_especiesCopy; forwards each click to the especies copy handler.
 */
class Frame_localInter_jButton_especiesCopy_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_especiesCopy_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_especiesCopy_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_especiesUp; forwards each click to the especies swap handler.
 */
class Frame_localInter_jButton_especiesUp_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_especiesUp_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_especiesUp_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_especiesAdd; forwards each click to the especies add handler.
 */
class Frame_localInter_jButton_especiesAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_especiesAdd_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_especiesAdd_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_especiesDel; forwards each click to the especies delete handler.
 */
class Frame_localInter_jButton_especiesDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_especiesDel_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_especiesDel_mouseClicked(e);
	}
}
/**
 * Attached by getJButton_especiesIns; forwards each click to the especies insert handler.
 */
class Frame_localInter_jButton_especiesIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_especiesIns_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_especiesIns_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_prepCopy; forwards each click to the prep copy handler.
 */
class Frame_localInter_jButton_prepCopy_mouseAdapter
extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_prepCopy_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_prepCopy_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_prepUp; forwards each click to the prep swap handler.
 */
class Frame_localInter_jButton_prepUp_mouseAdapter
extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_prepUp_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_prepUp_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_prepAdd; forwards each click to the prep add handler.
 */
class Frame_localInter_jButton_prepAdd_mouseAdapter
	extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_prepAdd_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_prepAdd_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_prepDel; forwards each click to the prep delete handler.
 */
class Frame_localInter_jButton_prepDel_mouseAdapter
extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_prepDel_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_prepDel_mouseClicked(e);
	}
}
/**
 * Attached by getJButton_prepIns; forwards each click to the prep insert handler.
 */
class Frame_localInter_jButton_prepIns_mouseAdapter
	extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_prepIns_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_prepIns_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_instalCopy; forwards each click to the instal copy handler.
 */
class Frame_localInter_jButton_instalCopy_mouseAdapter
	extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_instalCopy_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_instalCopy_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_instalUp; forwards each click to the instal swap handler.
 */
class Frame_localInter_jButton_instalUp_mouseAdapter
	extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_instalUp_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_instalUp_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_instalAdd; forwards each click to the instal add handler.
 */
class Frame_localInter_jButton_instalAdd_mouseAdapter
	extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_instalAdd_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_instalAdd_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_instalDel; forwards each click to the instal delete handler.
 */
class Frame_localInter_jButton_instalDel_mouseAdapter
extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_instalDel_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_instalDel_mouseClicked(e);
	}
}
/**
 * Attached by getJButton_instalIns; forwards each click to the instal insert handler.
 */
class Frame_localInter_jButton_instalIns_mouseAdapter
	extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_instalIns_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_instalIns_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_instal_aprovCopy; forwards each click to the instal_aprov copy handler.
 */
class Frame_localInter_jButton_instal_aprovCopy_mouseAdapter
	extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_instal_aprovCopy_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_instal_aprovCopy_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_instal_aprovUp; forwards each click to the instal_aprov swap handler.
 */
class Frame_localInter_jButton_instal_aprovUp_mouseAdapter
	extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_instal_aprovUp_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_instal_aprovUp_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_instal_aprovAdd; forwards each click to the instal_aprov add handler.
 */
class Frame_localInter_jButton_instal_aprovAdd_mouseAdapter
	extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_instal_aprovAdd_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_instal_aprovAdd_mouseClicked(e);
	}
}

/**
 * Attached by getJButton_instal_aprovDel; forwards each click to the instal_aprov delete handler.
 */
class Frame_localInter_jButton_instal_aprovDel_mouseAdapter
extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_instal_aprovDel_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_instal_aprovDel_mouseClicked(e);
	}
}
/**
 * Attached by getJButton_instal_aprovIns; forwards each click to the instal_aprov insert handler.
 */
class Frame_localInter_jButton_instal_aprovIns_mouseAdapter
	extends java.awt.event.MouseAdapter {
	Frame_LocInter2 adaptee;
	Frame_localInter_jButton_instal_aprovIns_mouseAdapter(Frame_LocInter2 adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_instal_aprovIns_mouseClicked(e);
	}
}


	/**
	 * This method initializes jPanel_especies	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_especies() {
		// Built once. The first call creates the heading, the scroll pane with its table, and the
		// five buttons, and later calls return the cached panel.
		if (jPanel_especies == null) {
			jLabel_SubTitle11 = new JLabel();
			jLabel_SubTitle11.setBounds(new Rectangle(14, 15, 229, 15));
			jLabel_SubTitle11.setText("Espécies a Instalar");
			jLabel_SubTitle11.setFont(fmeFrame.letra_titulo);
			jPanel_especies = new JPanel();
			jPanel_especies.setName("esp_Quadro");
			// These bounds are only a starting point: positionPanels moves the panel to x 15, y 97
			// and keeps its 386-pixel height. That height must stay above the scroll pane's bottom
			// edge at 375.
			jPanel_especies.setBounds(new Rectangle(15, 550, 640, 386));
			jPanel_especies.setBorder(BorderFactory.createEtchedBorder());
			jPanel_especies.setLayout(null);
			jPanel_especies.add(getJScrollPane_especies(), null);
			jPanel_especies.add(getJButton_especiesCopy(), null);
			jPanel_especies.add(getJButton_especiesUp(), null);
			jPanel_especies.add(getJButton_especiesAdd(), null);
			jPanel_especies.add(getJButton_especiesIns(), null);
			jPanel_especies.add(getJButton_especiesDel(), null);
			jPanel_especies.add(jLabel_SubTitle11, null);
		}
		return jPanel_especies;
	}

	/**
	 * This method initializes jButton_especiesCopy	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_especiesCopy() {
		// The listener is added only when the button is first created, so calling the getter again
		// never attaches a second adapter that would run the copy twice.
		if (jButton_especiesCopy == null) {
			jButton_especiesCopy = new JButton(fmeFrame.copiarLinha);
			// The buttons sit in a row at y 10, 40 pixels apart: copy at 437, swap at 477, add at
			// 517, insert at 557 and delete at 597. Each is 30 wide, so the last ends at 627,
			// inside the 640-wide panel.
			jButton_especiesCopy.setBounds(new Rectangle(437, 10, 30, 22));
			jButton_especiesCopy.addMouseListener(new Frame_localInter_jButton_especiesCopy_mouseAdapter(this));
			jButton_especiesCopy.setToolTipText("Copiar Linha");
			jButton_especiesCopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_especiesCopy;
	}

	/**
	 * This method initializes jButton_especiesUp	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_especiesUp() {
		// Same pattern as the copy button: created once, with its adapter added on creation only.
		if (jButton_especiesUp == null) {
			jButton_especiesUp = new JButton(fmeFrame.subirLinha);
			jButton_especiesUp.setBounds(new Rectangle(477, 10, 30, 22));
			jButton_especiesUp.setToolTipText("Trocar Linhas");
			jButton_especiesUp.addMouseListener(new Frame_localInter_jButton_especiesUp_mouseAdapter(this));
			jButton_especiesUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_especiesUp;
	}

	/**
	 * This method initializes jButton_especiesAdd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_especiesAdd() {
		// Created once; its adapter forwards to the especies add handler.
		if (jButton_especiesAdd == null) {
			jButton_especiesAdd = new JButton(fmeFrame.novaLinha);
			jButton_especiesAdd.addMouseListener(new Frame_localInter_jButton_especiesAdd_mouseAdapter(this));
			jButton_especiesAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_especiesAdd.setToolTipText("Nova Linha");
			jButton_especiesAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_especiesAdd;
	}

	/**
	 * This method initializes jButton_especiesIns	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_especiesIns() {
		// Created once; its adapter forwards to the especies insert handler.
		if (jButton_especiesIns == null) {
			jButton_especiesIns = new JButton(fmeFrame.inserirLinha);
			jButton_especiesIns.addMouseListener(new Frame_localInter_jButton_especiesIns_mouseAdapter(this));
			jButton_especiesIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_especiesIns.setToolTipText("Inserir Linha");
			jButton_especiesIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_especiesIns;
	}

	/**
	 * This method initializes jButton_especiesDel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_especiesDel() {
		// Created once; its adapter forwards to the especies delete handler.
		if (jButton_especiesDel == null) {
			jButton_especiesDel = new JButton(fmeFrame.apagarLinha);
			jButton_especiesDel.addMouseListener(new Frame_localInter_jButton_especiesDel_mouseAdapter(this));
			jButton_especiesDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_especiesDel.setToolTipText("Apagar Linha");
			jButton_especiesDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_especiesDel;
	}
	/**
	 * This method initializes jPanel_titulo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_titulo() {
		// The title panel holds only the sub-heading label and takes the first slot in
		// positionPanels.
		if (jPanel_titulo == null) {
			jLabel_SubTitle1 = new JLabel();
			jLabel_SubTitle1.setBounds(new Rectangle(12, 11, 568, 15));
			jLabel_SubTitle1.setText("Caracterização das Intervenções em Reconversão e Instalação de povoamentos");
			jLabel_SubTitle1.setFont(fmeFrame.letra_titulo);
			jPanel_titulo = new JPanel();
			jPanel_titulo.setLayout(null);
			jPanel_titulo.setBorder(BorderFactory.createEtchedBorder());
			// positionPanels overrides x and width (to 15 and 640) and y (to 50); only the
			// 37-pixel height is kept.
			jPanel_titulo.setBounds(new Rectangle(35, 459, 601, 37));
			jPanel_titulo.add(jLabel_SubTitle1, null);
		}
		return jPanel_titulo;
	}

	/**
	 * This method initializes jPanel_prep	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_prep() {
		// Built like the especies panel, with its own scroll pane, table and buttons wired to the
		// prep handlers.
		if (jPanel_prep == null) {
			jLabel_SubTitle111 = new JLabel();
			jLabel_SubTitle111.setBounds(new Rectangle(14, 15, 229, 15));
			jLabel_SubTitle111.setText("Preparação do Terreno");
			jLabel_SubTitle111.setFont(fmeFrame.letra_titulo);
			jPanel_prep = new JPanel();
			jPanel_prep.setName("prep_Quadro");
			jPanel_prep.setLayout(null);
			// positionPanels moves the panel to y 493. Its 411-pixel height also sets the frame's
			// final height, because this is the last stacked panel.
			jPanel_prep.setBounds(new Rectangle(15, 952, 640, 411));
			jPanel_prep.setBorder(BorderFactory.createEtchedBorder());
			jPanel_prep.add(getJScrollPane_prep(), null);
			jPanel_prep.add(getJButton_prepCopy(), null);
			jPanel_prep.add(getJButton_prepUp(), null);
			jPanel_prep.add(getJButton_prepAdd(), null);
			jPanel_prep.add(getJButton_prepIns(), null);
			jPanel_prep.add(getJButton_prepDel(), null);
			jPanel_prep.add(jLabel_SubTitle111, null);
		}
		return jPanel_prep;
	}

	/**
	 * This method initializes jScrollPane_prep	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_prep() {
		if (jScrollPane_prep == null) {
			jScrollPane_prep = new JScrollPane();
			jScrollPane_prep.setBounds(new Rectangle(13, 40, 610, 335));
			jScrollPane_prep.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_prep.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			// The table is created last, so getJTable_prep sees a pane already sized to 610 wide.
			jScrollPane_prep.setViewportView(getJTable_prep());
		}
		return jScrollPane_prep;
	}

	/**
	 * This method initializes jTable_prep	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_prep() {
		// This depends on jScrollPane_prep being assigned. Reached through getJScrollPane_prep,
		// the width it passes is 610.
		if (jTable_prep == null) {
			jTable_prep = new JTable_Tip(60, jScrollPane_prep.getWidth());
			jTable_prep.setFont(fmeFrame.letra);
			jTable_prep.setRowHeight(18);
			jTable_prep.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_prep.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_prep;
	}

	/**
	 * This method initializes jButton_prepCopy	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_prepCopy() {
		// Same wiring as the especies buttons, but each adapter reaches a prep handler and so
		// CBData.Prep.
		if (jButton_prepCopy == null) {
			jButton_prepCopy = new JButton(fmeFrame.copiarLinha);
			jButton_prepCopy.setBounds(new Rectangle(437, 10, 30, 22));
			jButton_prepCopy.addMouseListener(new Frame_localInter_jButton_prepCopy_mouseAdapter(this));
			jButton_prepCopy.setToolTipText("Copiar Linha");
			jButton_prepCopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_prepCopy;
	}

	/**
	 * This method initializes jButton_prepUp	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_prepUp() {
		if (jButton_prepUp == null) {
			jButton_prepUp = new JButton(fmeFrame.subirLinha);
			jButton_prepUp.setBounds(new Rectangle(477, 10, 30, 22));
			jButton_prepUp.setToolTipText("Trocar Linhas");
			jButton_prepUp.addMouseListener(new Frame_localInter_jButton_prepUp_mouseAdapter(this));
			jButton_prepUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_prepUp;
	}

	/**
	 * This method initializes jButton_prepAdd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_prepAdd() {
		if (jButton_prepAdd == null) {
			jButton_prepAdd = new JButton(fmeFrame.novaLinha);
			jButton_prepAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_prepAdd.addMouseListener(new Frame_localInter_jButton_prepAdd_mouseAdapter(this));
			jButton_prepAdd.setToolTipText("Nova Linha");
			jButton_prepAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_prepAdd;
	}

	/**
	 * This method initializes jButton_prepIns	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_prepIns() {
		if (jButton_prepIns == null) {
			jButton_prepIns = new JButton(fmeFrame.inserirLinha);
			jButton_prepIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_prepIns.addMouseListener(new Frame_localInter_jButton_prepIns_mouseAdapter(this));
			jButton_prepIns.setToolTipText("Inserir Linha");
			jButton_prepIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_prepIns;
	}

	/**
	 * This method initializes jButton_prepDel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_prepDel() {
		if (jButton_prepDel == null) {
			jButton_prepDel = new JButton(fmeFrame.apagarLinha);
			jButton_prepDel.addMouseListener(new Frame_localInter_jButton_prepDel_mouseAdapter(this));
			jButton_prepDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_prepDel.setToolTipText("Apagar Linha");
			jButton_prepDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_prepDel;
	}
	/**
	 * This method initializes jPanel_instal	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_instal() {
		// Builds the instal group: heading, scroll pane with table, and five buttons wired to the
		// CBData.Instal handlers.
		if (jPanel_instal == null) {
			jLabel_SubTitle1112 = new JLabel();
			jLabel_SubTitle1112.setBounds(new Rectangle(14, 15, 229, 15));
			jLabel_SubTitle1112.setText("Instalação - Plantação / Sementeira");
			jLabel_SubTitle1112.setFont(fmeFrame.letra_titulo);
			jPanel_instal = new JPanel();
			// No bounds are set here, so under a null layout the panel stays 0 by 0 until a caller
			// sizes it.
			jPanel_instal.setLayout(null);
			jPanel_instal.setBorder(BorderFactory.createEtchedBorder());
			jPanel_instal.add(getJScrollPane_instal(), null);
			jPanel_instal.add(getJButton_instalCopy(), null);
			jPanel_instal.add(getJButton_instalUp(), null);
			jPanel_instal.add(getJButton_instalAdd(), null);
			jPanel_instal.add(getJButton_instalIns(), null);
			jPanel_instal.add(getJButton_instalDel(), null);
			jPanel_instal.add(jLabel_SubTitle1112, null);
		}
		return jPanel_instal;
	}

	/**
	 * This method initializes jScrollPane_instal	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_instal() {
		if (jScrollPane_instal == null) {
			jScrollPane_instal = new JScrollPane();
			// The bounds are set before the table is created, so getJTable_instal reads a width of
			// 610.
			jScrollPane_instal.setBounds(new Rectangle(13, 40, 610, 335));
			jScrollPane_instal.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_instal.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_instal.setViewportView(getJTable_instal());
		}
		return jScrollPane_instal;
	}

	/**
	 * This method initializes jTable_instal	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_instal() {
		// This depends on jScrollPane_instal already being assigned, which getJScrollPane_instal
		// ensures.
		if (jTable_instal == null) {
			jTable_instal = new JTable_Tip( 60, jScrollPane_instal.getWidth() );
			jTable_instal.setFont(fmeFrame.letra);
			jTable_instal.setRowHeight(18);
			jTable_instal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_instal.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_instal;
	}

	/**
	 * This method initializes jButton_instalCopy	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalCopy() {
		// Created once; clicks go through its adapter to CBData.Instal.on_copy_row.
		if (jButton_instalCopy == null) {
			jButton_instalCopy = new JButton(fmeFrame.copiarLinha);
			jButton_instalCopy.setBounds(new Rectangle(437, 10, 30, 22));
			jButton_instalCopy.addMouseListener(new Frame_localInter_jButton_instalCopy_mouseAdapter(this));
			jButton_instalCopy.setToolTipText("Copiar Linha");
			jButton_instalCopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalCopy;
	}

	/**
	 * This method initializes jButton_instalUp	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalUp() {
		if (jButton_instalUp == null) {
			jButton_instalUp = new JButton(fmeFrame.subirLinha);
			jButton_instalUp.setBounds(new Rectangle(477, 10, 30, 22));
			jButton_instalUp.addMouseListener(new Frame_localInter_jButton_instalUp_mouseAdapter(this));
			jButton_instalUp.setToolTipText("Trocar Linhas");
			jButton_instalUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalUp;
	}

	/**
	 * This method initializes jButton_instalAdd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalAdd() {
		if (jButton_instalAdd == null) {
			jButton_instalAdd = new JButton(fmeFrame.novaLinha);
			jButton_instalAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_instalAdd.addMouseListener(new Frame_localInter_jButton_instalAdd_mouseAdapter(this));
			jButton_instalAdd.setToolTipText("Nova Linha");
			jButton_instalAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalAdd;
	}

	/**
	 * This method initializes jButton_instalIns	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalIns() {
		if (jButton_instalIns == null) {
			jButton_instalIns = new JButton(fmeFrame.inserirLinha);
			jButton_instalIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_instalIns.addMouseListener(new Frame_localInter_jButton_instalIns_mouseAdapter(this));
			jButton_instalIns.setToolTipText("Inserir Linha");
			jButton_instalIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalIns;
	}

	/**
	 * This method initializes jButton_instalDel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalDel() {
		if (jButton_instalDel == null) {
			jButton_instalDel = new JButton(fmeFrame.apagarLinha);
			jButton_instalDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_instalDel.addMouseListener(new Frame_localInter_jButton_instalDel_mouseAdapter(this));
			jButton_instalDel.setToolTipText("Apagar Linha");
			jButton_instalDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalDel;
	}
	/**
	 * This method initializes jPanel_instal_aprov	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_instal_aprov() {
		// Builds the instal_aprov group. Its heading is wider (304) to fit the longer text, and no
		// bounds are set on the panel itself.
		if (jPanel_instal_aprov == null) {
			jLabel_SubTitle11121 = new JLabel();
			jLabel_SubTitle11121.setBounds(new Rectangle(14, 15, 304, 15));
			jLabel_SubTitle11121.setText("Instalação - Aproveitamento regeneração natural");
			jLabel_SubTitle11121.setFont(fmeFrame.letra_titulo);
			jPanel_instal_aprov = new JPanel();
			jPanel_instal_aprov.setLayout(null);
			jPanel_instal_aprov.setBorder(BorderFactory.createEtchedBorder());
			jPanel_instal_aprov.add(getJScrollPane_instal_aprov(), null);
			jPanel_instal_aprov.add(getJButton_instal_aprovCopy(), null);
			jPanel_instal_aprov.add(getJButton_instal_aprovUp(), null);
			jPanel_instal_aprov.add(getJButton_instal_aprovAdd(), null);
			jPanel_instal_aprov.add(getJButton_instal_aprovIns(), null);
			jPanel_instal_aprov.add(getJButton_instal_aprovDel(), null);
			jPanel_instal_aprov.add(jLabel_SubTitle11121, null);
		}
		return jPanel_instal_aprov;
	}

	/**
	 * This method initializes jScrollPane_instal_aprov	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_instal_aprov() {
		// The bounds come before the viewport table, so the table sees a width of 610.
		if (jScrollPane_instal_aprov == null) {
			jScrollPane_instal_aprov = new JScrollPane();
			jScrollPane_instal_aprov.setBounds(new Rectangle(13, 40, 610, 335));
			jScrollPane_instal_aprov.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_instal_aprov.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_instal_aprov.setViewportView(getJTable_instal_aprov());
		}
		return jScrollPane_instal_aprov;
	}

	/**
	 * This method initializes jTable_instal_aprov	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_instal_aprov() {
		// This depends on jScrollPane_instal_aprov being assigned first, which
		// getJScrollPane_instal_aprov ensures.
		if (jTable_instal_aprov == null) {
			jTable_instal_aprov = new JTable_Tip( 60, jScrollPane_instal_aprov.getWidth());
			jTable_instal_aprov.setFont(fmeFrame.letra);
			jTable_instal_aprov.setRowHeight(18);
			jTable_instal_aprov.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_instal_aprov.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_instal_aprov;
	}

	/**
	 * This method initializes jButton_instal_aprovCopy	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instal_aprovCopy() {
		// Created once; clicks go through its adapter to CBData.Instal_aprov.on_copy_row.
		if (jButton_instal_aprovCopy == null) {
			jButton_instal_aprovCopy = new JButton(fmeFrame.copiarLinha);
			jButton_instal_aprovCopy.addMouseListener(new Frame_localInter_jButton_instal_aprovCopy_mouseAdapter(this));
			jButton_instal_aprovCopy.setBounds(new Rectangle(437, 10, 30, 22));
			jButton_instal_aprovCopy.setToolTipText("Copiar Linha");
			jButton_instal_aprovCopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instal_aprovCopy;
	}

	/**
	 * This method initializes jButton_instal_aprovUp	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instal_aprovUp() {
		if (jButton_instal_aprovUp == null) {
			jButton_instal_aprovUp = new JButton(fmeFrame.subirLinha);
			jButton_instal_aprovUp.setBounds(new Rectangle(477, 10, 30, 22));
			jButton_instal_aprovUp.addMouseListener(new Frame_localInter_jButton_instal_aprovUp_mouseAdapter(this));
			jButton_instal_aprovUp.setToolTipText("Trocar Linhas");
			jButton_instal_aprovUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instal_aprovUp;
	}

	/**
	 * This method initializes jButton_instal_aprovAdd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instal_aprovAdd() {
		if (jButton_instal_aprovAdd == null) {
			jButton_instal_aprovAdd = new JButton(fmeFrame.novaLinha);
			jButton_instal_aprovAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_instal_aprovAdd.addMouseListener(new Frame_localInter_jButton_instal_aprovAdd_mouseAdapter(this));
			jButton_instal_aprovAdd.setToolTipText("Nova Linha");
			jButton_instal_aprovAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instal_aprovAdd;
	}

	/**
	 * This method initializes jButton_instal_aprovIns	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instal_aprovIns() {
		if (jButton_instal_aprovIns == null) {
			jButton_instal_aprovIns = new JButton(fmeFrame.inserirLinha);
			jButton_instal_aprovIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_instal_aprovIns.setToolTipText("Inserir Linha");
			jButton_instal_aprovIns.addMouseListener(new Frame_localInter_jButton_instal_aprovIns_mouseAdapter(this));
			jButton_instal_aprovIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instal_aprovIns;
	}

	/**
	 * This method initializes jButton_instal_aprovDel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instal_aprovDel() {
		if (jButton_instal_aprovDel == null) {
			jButton_instal_aprovDel = new JButton(fmeFrame.apagarLinha);
			jButton_instal_aprovDel.addMouseListener(new Frame_localInter_jButton_instal_aprovDel_mouseAdapter(this));
			jButton_instal_aprovDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_instal_aprovDel.setToolTipText("Apagar Linha");
			jButton_instal_aprovDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instal_aprovDel;
	}
	/**
	 * This method initializes jPanel_op_comp	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_op_comp() {
		// Builds the op_comp group. Unlike the other groups, its buttons are arranged in a column
		// beside the table instead of in a row above it.
		if (jPanel_op_comp == null) {
			jLabel_SubTitle11122 = new JLabel();
			jLabel_SubTitle11122.setBounds(new Rectangle(14, 15, 416, 15));
			jLabel_SubTitle11122.setText("Controlo de espécies invasoras lenhosas não indígenas");
			jLabel_SubTitle11122.setFont(fmeFrame.letra_titulo);
			jPanel_op_comp = new JPanel();
			jPanel_op_comp.setLayout(null);
			jPanel_op_comp.setBorder(BorderFactory.createEtchedBorder());
			jPanel_op_comp.add(getJScrollPane_op_comp(), null);
			jPanel_op_comp.add(getJButton_op_compCopy(), null);
			jPanel_op_comp.add(getJButton_op_compUp(), null);
			jPanel_op_comp.add(getJButton_op_compAdd(), null);
			jPanel_op_comp.add(getJButton_op_compIns(), null);
			jPanel_op_comp.add(getJButton_op_compDel(), null);
			jPanel_op_comp.add(jLabel_SubTitle11122, null);
		}
		return jPanel_op_comp;
	}

	/**
	 * This method initializes jScrollPane_op_comp	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_op_comp() {
		if (jScrollPane_op_comp == null) {
			jScrollPane_op_comp = new JScrollPane();
			// At 492 by 280 it is narrower and shorter than the other scroll panes (13+492 = 505),
			// leaving room for the button column at x 520.
			jScrollPane_op_comp.setBounds(new Rectangle(13, 40, 492, 280));
			jScrollPane_op_comp.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_op_comp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_op_comp.setViewportView(getJTable_op_comp());
		}
		return jScrollPane_op_comp;
	}

	/**
	 * This method initializes jTable_op_comp	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_op_comp() {
		// The width read here is 492, since getJScrollPane_op_comp sets the bounds before creating
		// this table.
		if (jTable_op_comp == null) {
			jTable_op_comp = new JTable_Tip( 60, jScrollPane_op_comp.getWidth());
			jTable_op_comp.setFont(fmeFrame.letra);
			jTable_op_comp.setRowHeight(18);
			jTable_op_comp.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_op_comp.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_op_comp;
	}

	/**
	 * This method initializes jButton_op_compCopy	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_op_compCopy() {
		if (jButton_op_compCopy == null) {
			jButton_op_compCopy = new JButton(fmeFrame.copiarLinha);
			// The buttons sit in a column at x 520, at y 41, 72, 104, 136 and 169, so the first
			// lines up with the scroll pane's top at y 40.
			jButton_op_compCopy.setBounds(new Rectangle(520, 41, 30, 22));
			jButton_op_compCopy.setToolTipText("Copiar Linha");
			jButton_op_compCopy.addMouseListener(new Frame_localInter_jButton_op_compCopy_mouseAdapter(this));
			jButton_op_compCopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_op_compCopy;
	}

	/**
	 * This method initializes jButton_op_compUp	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_op_compUp() {
		if (jButton_op_compUp == null) {
			jButton_op_compUp = new JButton(fmeFrame.subirLinha);
			jButton_op_compUp.setBounds(new Rectangle(520, 72, 30, 22));
			jButton_op_compUp.setToolTipText("Trocar Linhas");
			jButton_op_compUp.addMouseListener(new Frame_localInter_jButton_op_compUp_mouseAdapter(this));
			jButton_op_compUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_op_compUp;
	}

	/**
	 * This method initializes jButton_op_compAdd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_op_compAdd() {
		if (jButton_op_compAdd == null) {
			jButton_op_compAdd = new JButton(fmeFrame.novaLinha);
			jButton_op_compAdd.setBounds(new Rectangle(520, 104, 30, 22));
			jButton_op_compAdd.setToolTipText("Nova Linha");
			jButton_op_compAdd.addMouseListener(new Frame_localInter_jButton_op_compAdd_mouseAdapter(this));
			jButton_op_compAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_op_compAdd;
	}

	/**
	 * This method initializes jButton_op_compIns	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_op_compIns() {
		if (jButton_op_compIns == null) {
			jButton_op_compIns = new JButton(fmeFrame.inserirLinha);
			jButton_op_compIns.setBounds(new Rectangle(520, 136, 30, 22));
			jButton_op_compIns.setToolTipText("Inserir Linha");
			jButton_op_compIns.addMouseListener(new Frame_localInter_jButton_op_compIns_mouseAdapter(this));
			jButton_op_compIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_op_compIns;
	}

	/**
	 * This method initializes jButton_op_compDel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_op_compDel() {
		if (jButton_op_compDel == null) {
			jButton_op_compDel = new JButton(fmeFrame.apagarLinha);
			jButton_op_compDel.setBounds(new Rectangle(520, 169, 30, 22));
			jButton_op_compDel.setToolTipText("Apagar Linha");
			jButton_op_compDel.addMouseListener(new Frame_localInter_jButton_op_compDel_mouseAdapter(this));
			jButton_op_compDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_op_compDel;
	}
	/**
	 * The op_comp handlers forward to CBData.Op_comp in the same way the other groups forward to
	 * their own CBData objects.
	 */
	void jButton_op_compIns_mouseClicked(MouseEvent e) {
		CBData.Op_comp.on_ins_row();
	}
	void jButton_op_compCopy_mouseClicked(MouseEvent e) {
		CBData.Op_comp.on_copy_row();
	}
	
	void jButton_op_compUp_mouseClicked(MouseEvent e) {
		CBData.Op_comp.on_up_row();
	}
	
	void jButton_op_compAdd_mouseClicked(MouseEvent e) {
		CBData.Op_comp.on_add_row();
	}
	
	void jButton_op_compDel_mouseClicked(MouseEvent e) {
		CBData.Op_comp.on_del_row();
	}


 }
