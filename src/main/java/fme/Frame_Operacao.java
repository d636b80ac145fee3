package fme;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Every panel here uses a null layout, so each component shows only at the Rectangle it is given.
 * Moving a control means editing its bounds, and for the outer blocks it also means checking
 * positionPanels.
 */
public class Frame_Operacao extends DefaultFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Local = null;
	private JLabel jLabel_Local = null;
	private JLabel jLabel_Regiao = null;
	private JTextField jTextField_Regiao = null;
	private JLabel jLabel_NutsIII = null;
	private JTextField jTextField_NutsIII = null;
	private JLabel jLabel_PGF_N = null;
	private JCheckBox jCheckBox_PGF_apresentar = null;
	private JLabel jLabel_PGFZIF = null;

	private JLabel jLabel_PGF_area = null;
	private JTextField jTextField_PGF_area = null;
	private JLabel jLabel_temZIF = null;

	private JCheckBox jCheckBox_ZIF_Sim = null;
	private JCheckBox jCheckBox_ZIF_Nao = null;
	/**
	 * These public checkboxes are never added to a panel. Each joins a ButtonGroup as an invisible
	 * extra member, so selecting it deselects the visible members of that group, because a
	 * ButtonGroup keeps at most one button selected.
	 */
	public JCheckBox jCheckBox_ZIF_Clear = new JCheckBox();

	public JCheckBox jCheckBox_PGF_Clear = new JCheckBox();
	public JCheckBox jCheckBox_PGFZIF_Clear = new JCheckBox();
	public JCheckBox jCheckBox_PGFApresentar_Clear = new JCheckBox();
	public JCheckBox jCheckBox_arbo_Clear = new JCheckBox();
	public JCheckBox jCheckBox_arbo1_Clear = new JCheckBox();

	/**
	 * Holds ZIF "Sim", "Não" and the hidden ZIF clear box, so at most one of the three is
	 * selected.
	 */
	private ButtonGroup jButtonGroup_Zif = null;

	private ButtonGroup jButtonGroup_PGF = null;
	private ButtonGroup jButtonGroup_PGFZIF = null;

	private ButtonGroup jButtonGroup_lenha = null;
	private ButtonGroup jButtonGroup_lenhasub1 = null;
	private ButtonGroup jButtonGroup_lenhasub2 = null;
	/**
	 * Joins the three subaction header checkboxes so that only one subaction can be ticked at a
	 * time; clear_page empties it with clearSelection.
	 */
	private ButtonGroup jButtonGroup_sub = null;
	private JLabel jLabel_Zif = null;
	private JTextField jTextField_Zif = null;
	private JLabel jLabel_Prof = null;
	private JTextField jTextField_Prof = null;
	private JTextField jTextField_NProdFl = null;
	private JPanel jPanel_a2332 = null;
	private JLabel jLabel_CarGeral = null;

	public JCheckBox jCheckBox_alineaC_combo1_Clear = new JCheckBox();

	private ButtonGroup jButtonGroup_alineaC_combo1 = null;

	public JCheckBox jCheckBox_alineaC_combo2_Clear = new JCheckBox();

	private ButtonGroup jButtonGroup_alineaC_combo2 = null;

	public JCheckBox jCheckBox_alineaC_combo3_Clear = new JCheckBox();

	private ButtonGroup jButtonGroup_alineaC_combo3 = null;
	private JPanel jPanel_Hist = null;
	private JLabel jLabel_Hist = null;

	public JCheckBox jCheckBox_apoioQCA_Clear = new JCheckBox();

	public JCheckBox jCheckBox_2331_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2331_1_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2331_2_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2331_3_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2331_4_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2331_5_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2332_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2333_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2333_1_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2333_2_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2333_3_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2333_4_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2333_5_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2333_6_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2333_61_Clear = new JCheckBox();
	public JCheckBox jCheckBox_2333_62_Clear = new JCheckBox();
	public JCheckBox jCheckBox_pgf_Clear = new JCheckBox();
	public JCheckBox jCheckBox_pgf1_Clear = new JCheckBox();

	private ButtonGroup jButtonGroup_apoioQCA = null;
	/**
	 * Built only by its public getter, with 18-pixel rows and no auto-resize. No panel built in
	 * this class adds it.
	 */
	private JTable_Tip jTable_programas = null;
	private JButton jButton_QCACopy = null;
	private JButton jButton_QCAUp = null;
	private JButton jButton_QCAAdd = null;
	private JButton jButton_QCAIns = null;
	private JButton jButton_QCADel = null;
	private ButtonGroup jButtonGroup_2331 = null;
	private JPanel jPanel_Inv = null;
	private JLabel jLabel_Inv = null;
	private JLabel jLabel_invTotal = null;
	private JTextField jTextField_invTotal = null;
	private JLabel jLabel_initInv = null;
	private JLabel jLabel_endInv = null;
	private JFormattedTextField jTextField_initInv = null;
	private JFormattedTextField jTextField_endInv = null;
	/**
	 * Holds the outer blocks in display order. positionPanels rebuilds it and stacks the blocks in
	 * this order, and getPreferredSize reads its last element.
	 */
	private Vector<JPanel> panels = null;
	/**
	 * Layout constants used by positionPanels and getPreferredSize: the first block starts 50
	 * pixels down, blocks sit 15 pixels from the left and 640 pixels wide, and consecutive blocks
	 * are 10 pixels apart.
	 */
	private int top = 50;
	private int left = 15;
	private int gap = 10;
	private int width = 640;
	private JLabel jLabeldecreto1 = null;
	private JCheckBox jCheckBox_PGF_Sim1 = null;
	private JCheckBox jCheckBox_PGF_Nao1 = null;
	private JCheckBox jCheckBox_PGFZIF_Sim1 = null;
	private JCheckBox jCheckBox_PGFZIF_Nao1 = null;
	private JPanel jPanel_2332 = null;
	private JLabel jLabel_alineaA1 = null;
	private JLabel jLabel_alineaA_text11 = null;
	private JLabel jLabel_alineaA_text21 = null;
	private JLabel jLabel_alineaA_text31 = null;
	private JTextField jTextField_pgf = null;
	private JTextField jTextField_ref = null;
	private JCheckBox jCheckBox_pgf = null;
	private JCheckBox jCheckBox_2332 = null;
	private SteppedComboBox jComboBox_especie = null;
	private JPanel jPanel_a2331 = null;
	private JLabel jLabel_CarGeral1 = null;
	private JPanel jPanel_2331 = null;
	private JLabel jLabel_alineaA11 = null;
	private JLabel jLabel_alineaA_text111 = null;
	private JLabel jLabel_alineaA_text211 = null;
	private JLabel jLabel_alineaA_text311 = null;
	private JCheckBox jCheckBox_2331_1 = null;
	private JCheckBox jCheckBox_2331 = null;
	private JLabel jLabel_alineaA_text3111 = null;

	private JCheckBox jCheckBox_2331_2 = null;
	private JCheckBox jCheckBox_2331_3 = null;

	private JCheckBox jCheckBox_2331_4 = null;

	private JCheckBox jCheckBox_2331_5 = null;
	private JPanel jPanel_a2333 = null;
	private JLabel jLabel_CarGeral11 = null;
	private JPanel jPanel_2333 = null;
	private JLabel jLabel_alineaA111 = null;
	private JLabel jLabel_alineaA_text1111 = null;
	private JLabel jLabel_alineaA_text2111 = null;
	private JLabel jLabel_alineaA_text3112 = null;
	private JCheckBox jCheckBox_2333_1 = null;
	private JLabel jLabel_alineaA_text31111 = null;
	private JCheckBox jCheckBox_2333_2 = null;
	private JCheckBox jCheckBox_2333_3 = null;
	private JCheckBox jCheckBox_2333_4 = null;
	private JCheckBox jCheckBox_2333_5 = null;
	public JCheckBox jCheckBox_2333 = null;
	private JCheckBox jCheckBox_2333_6 = null;
	private JLabel jLabel_alineaA_text311111 = null;
	private JTextField jTextField_diploma = null;
	private JLabel jLabel_nome = null;
	private JTextField jTextField_designacao = null;
	private JLabel jLabeldecreto11 = null;
	private JTextField jTextField_diploma1 = null;
	private JLabel jLabeldecreto111 = null;
	private JTextField jTextField_diploma11 = null;
	private JLabel jLabeldecreto1111 = null;
	private JTextField jTextField_diploma111 = null;
	private JCheckBox jCheckBox_2333_61 = null;
	private JLabel jLabel_alineaA_text311112 = null;
	private JCheckBox jCheckBox_2333_62 = null;
	private JLabel jLabel_alineaA_text3111121 = null;
	private JCheckBox jCheckBox_arbo = null;
	private JCheckBox jCheckBox_arbo2331 = null;
	private JLabel jLabel_arbo = null;
	private JLabel jLabel_arbo2331 = null;
	private JFormattedTextField jTextField_nProd = null;
	private JButton jButton_limpar_pgfzif = null;
	private JButton jButton_limpar_pgf = null;

	/**
	 * initialize must run first, because it creates every panel and checkbox that positionPanels
	 * reads; calling positionPanels earlier would dereference null panel fields.
	 */
	public Frame_Operacao() {
		initialize();
		positionPanels();
	}

	/**
	 * Recomputes the outer block heights from the current subaction selection, then restacks all
	 * blocks top to bottom and resizes the frame to fit. Each subaction listener and clear_page
	 * call it, so the page grows or shrinks as a subaction is chosen or cleared.
	 */
	public void positionPanels() {
		jPanel_a2331.setSize(640, jPanel_2331.getY() + (jCheckBox_2331.isSelected() ? (jPanel_2331.getHeight() + 6) : 0));
		jPanel_a2332.setSize(640, jPanel_2332.getY() + (jCheckBox_2332.isSelected() ? (jPanel_2332.getHeight() + 6) : 0));
		jPanel_a2333.setSize(640, jPanel_2333.getY() + (jCheckBox_2333.isSelected() ? (jPanel_2333.getHeight() + 6) : 0));
		// The producers block ends 50 pixels below the bottom edge of the producers text field,
		// whatever bounds that field currently has.
		jPanel_Hist.setSize(640, jTextField_NProdFl.getY() + jTextField_NProdFl.getHeight() + 50);
		panels = new Vector<JPanel>();
		panels.add(getJPanel_Local());
		panels.add(getJPanel_a2331());
		panels.add(getJPanel_a2332());
		panels.add(getJPanel_a2333());
		panels.add(getJPanel_Hist());
		panels.add(getJPanel_Inv());
		// The first block is pinned at (15, 50), keeping the height it already has; for the
		// location block that is 237, so it spans y 50 to 287.
		panels.elementAt(0).setBounds(new Rectangle(left,top,width,panels.elementAt(0).getHeight()));
		for (int i=1;i<panels.size();i++) {
			panels.elementAt(i).setBounds(new Rectangle(left,panels.elementAt(i-1).getY()+panels.elementAt(i-1).getHeight() + gap,width,panels.elementAt(i).getHeight()));
		}
		// Taking the size from getPreferredSize makes the frame exactly as tall as the stacked
		// blocks just computed.
		this.setSize(getPreferredSize());
	}

	@Override
	public Dimension getPreferredSize() {
		// The width is 15 + 640 + 15 = 670. The height is the bottom edge of the last block (the
		// investment block) plus the 10-pixel gap. Before positionPanels has run, a fixed 670 by
		// 100 is returned instead.
		if (panels != null) return new Dimension(left + width + left, panels.elementAt(panels.size()-1).getY() + panels.elementAt(panels.size()-1).getHeight() + gap);
		else return new Dimension(670,100);
	} 

	/**
	 * The 670 by 1020 size set here is temporary; the constructor's later call to positionPanels
	 * replaces it with the computed size.
	 */
	private void initialize() {
		this.setSize(new Dimension(670, 1020));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_PAG is created inside getJContentPane, so this line depends on setContentPane
		// having run above; titulo and jLabel_PAG are fields declared outside this class.
		titulo = jLabel_PAG.getText();
	}

	/**
	 * Builds the title label and adds all six blocks once. The subaction ButtonGroup is created
	 * last, after the block getters have created the three subaction checkboxes it needs; created
	 * earlier, it would be given null fields instead of those buttons.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   DADOS GERAIS DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// This size is provisional; positionPanels sets the real size later.
			jContentPane.setSize(new Dimension(655, 1344));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Local());
			jContentPane.add(getJPanel_Hist());
			jContentPane.add(getJPanel_Inv());
			jContentPane.add(getJPanel_a2331(), null);
			jContentPane.add(getJPanel_a2332(), null);
			jContentPane.add(getJPanel_a2333(), null);
			getJButtonGroup_Sub();
		}
		return jContentPane;
	}

	private ButtonGroup getJButtonGroup_2331() {
		if (jButtonGroup_2331 == null) {
			jButtonGroup_2331 = new ButtonGroup();
			jButtonGroup_2331.add(jCheckBox_2331);
			jButtonGroup_2331.add(jCheckBox_2331_Clear);
		}
		return jButtonGroup_2331;
	}

	/**
	 * Builds the location block: NUTS II, NUTS III and PROF read-only fields, the operation name,
	 * the ZIF yes/no choice, and the ZIF name and creation-decree fields that the ZIF choice
	 * unlocks.
	 */
	private JPanel getJPanel_Local() {
		if (jPanel_Local == null) {

			jLabeldecreto1111 = new JLabel();
			jLabeldecreto1111.setBounds(new Rectangle(406, 210, 29, 18));
			jLabeldecreto1111.setText("data:");
			jLabeldecreto1111.setFont(fmeFrame.letra_pequena);
			jLabeldecreto111 = new JLabel();
			jLabeldecreto111.setBounds(new Rectangle(542, 183, 8, 18));
			jLabeldecreto111.setText("/");
			jLabeldecreto111.setFont(fmeFrame.letra_pequena);
			jLabeldecreto11 = new JLabel();
			jLabeldecreto11.setBounds(new Rectangle(480, 183, 21, 18));
			jLabeldecreto11.setText("N.º");
			jLabeldecreto11.setFont(fmeFrame.letra_pequena);
			jLabel_nome = new JLabel();
			jLabel_nome.setBounds(new Rectangle(31, 41, 186, 18));
			jLabel_nome.setText("Designação da exploração florestal");
			jLabel_nome.setFont(fmeFrame.letra);
			jLabeldecreto1 = new JLabel();
			jLabeldecreto1.setBounds(new Rectangle(334, 183, 104, 18));
			jLabeldecreto1.setText("Diploma de criação:");
			jLabeldecreto1.setFont(fmeFrame.letra_pequena);
			jLabel_Prof = new JLabel();
			jLabel_Prof.setBounds(new Rectangle(31, 91, 40, 18));
			jLabel_Prof.setText("PROF");
			jLabel_Prof.setFont(fmeFrame.letra);
			jLabel_Zif = new JLabel();
			jLabel_Zif.setBounds(new Rectangle(29, 157, 62, 18));
			jLabel_Zif.setText("Designação");
			jLabel_Zif.setFont(fmeFrame.letra);
			jLabel_temZIF = new JLabel();
			jLabel_temZIF.setBounds(new Rectangle(30, 128, 210, 18));
			jLabel_temZIF.setText("Inserção em ZIF ?");
			jLabel_temZIF.setFont(fmeFrame.letra);
			jLabel_PGF_area = new JLabel();
			jLabel_PGF_area.setBounds(new Rectangle(29, 210, 57, 18));
			jLabel_PGF_area.setText("Referência");
			jLabel_PGF_area.setFont(fmeFrame.letra);
			jLabel_Regiao = new JLabel();
			jLabel_Regiao.setBounds(new Rectangle(31, 66, 40, 18));
			jLabel_Regiao.setText("Nuts II");
			jLabel_Regiao.setFont(fmeFrame.letra);
			jLabel_NutsIII = new JLabel();
			jLabel_NutsIII.setBounds(new Rectangle(267, 66, 40, 18));
			jLabel_NutsIII.setText("Nuts III");
			jLabel_NutsIII.setFont(fmeFrame.letra);
			jLabel_Local = new JLabel();
			jLabel_Local.setBounds(new Rectangle(12, 10, 80, 18));
			jLabel_Local.setText("Localização");
			jLabel_Local.setFont(fmeFrame.letra_titulo);
			jPanel_Local = new JPanel();
			jPanel_Local.setLayout(null);
			jPanel_Local.setBounds(new Rectangle(15,50,640,237));
			jPanel_Local.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_Local.add(jLabel_Local, null);
			jPanel_Local.add(jLabel_Regiao, null);
			jPanel_Local.add(getJTextField_Regiao(), null);
			jPanel_Local.add(jLabel_NutsIII, null);
			jPanel_Local.add(getJTextField_NutsIII(), null);
			jPanel_Local.add(jLabel_temZIF, null);
			jPanel_Local.add(getJCheckBox_ZIF_Sim(), null);
			jPanel_Local.add(getJCheckBox_ZIF_Nao(), null);
			// Called only after both ZIF checkboxes exist, so the group holds the real buttons.
			getJButtonGroup_Zif();
			jPanel_Local.add(jLabel_Zif, null);
			jPanel_Local.add(getJTextField_Zif(), null);
			jPanel_Local.add(jLabel_Prof, null);
			jPanel_Local.add(getJTextField_Prof(), null);
			jPanel_Local.add(jLabeldecreto1, null);
			jPanel_Local.add(getJTextField_diploma(), null);
			jPanel_Local.add(jLabel_nome, null);
			jPanel_Local.add(getJTextField_designacao(), null);
			jPanel_Local.add(jLabeldecreto11, null);
			jPanel_Local.add(getJTextField_diploma1(), null);
			jPanel_Local.add(jLabeldecreto111, null);
			jPanel_Local.add(getJTextField_diploma11(), null);
			jPanel_Local.add(jLabeldecreto1111, null);
			jPanel_Local.add(getJTextField_diploma111(), null);

		}
		return jPanel_Local;
	}

	/**
	 * Groups ZIF "Sim", "Não" and the hidden clear box, so ticking one unticks the others and the
	 * page can show neither answer by selecting the hidden box.
	 */
	private ButtonGroup getJButtonGroup_Zif() {
		if (jButtonGroup_Zif == null) {
			jButtonGroup_Zif = new ButtonGroup();
			jButtonGroup_Zif.add(jCheckBox_ZIF_Sim);
			jButtonGroup_Zif.add(jCheckBox_ZIF_Nao);

			jButtonGroup_Zif.add(jCheckBox_ZIF_Clear);
		}
		return jButtonGroup_Zif;
	}
	
	/**
	 * Relies on the three subaction checkboxes already existing, which getJContentPane guarantees
	 * by calling this method after adding the blocks.
	 */
	private ButtonGroup getJButtonGroup_Sub() {
		if (jButtonGroup_sub == null) {
			jButtonGroup_sub = new ButtonGroup();

			jButtonGroup_sub.add(jCheckBox_2331);
			jButtonGroup_sub.add(jCheckBox_2332);
			jButtonGroup_sub.add(jCheckBox_2333);

		}
		return jButtonGroup_Zif;
	}

	/**
	 * Makes the PGF-approved "Sim"/"Não" pair exclusive, with a hidden third member that
	 * represents no answer.
	 */
	private ButtonGroup getJButtonGroup_PGF() {
		if (jButtonGroup_PGF == null) {
			jButtonGroup_PGF = new ButtonGroup();
			jButtonGroup_PGF.add(jCheckBox_PGF_Sim1);
			jButtonGroup_PGF.add(jCheckBox_PGF_Nao1);

			jButtonGroup_PGF.add(jCheckBox_PGF_Clear);
		}
		return jButtonGroup_PGF;
	}
	/**
	 * Does the same for the PGF ZIF pair; getJPanel_2332 calls it after creating both buttons.
	 */
	private ButtonGroup getJButtonGroup_PGFZIF() {
		if (jButtonGroup_PGFZIF == null) {
			jButtonGroup_PGFZIF = new ButtonGroup();


			jButtonGroup_PGFZIF.add(jCheckBox_PGFZIF_Sim1);
			jButtonGroup_PGFZIF.add(jCheckBox_PGFZIF_Nao1);

			jButtonGroup_PGFZIF.add(jCheckBox_PGFZIF_Clear);
		}
		return jButtonGroup_PGFZIF;
	}

	/**
	 * Read-only and bordered like the other location fields; its value is set from outside through
	 * this public getter.
	 */
	public JTextField getJTextField_NutsIII() {
		if (jTextField_NutsIII == null) {
			jTextField_NutsIII = new JTextField();
			jTextField_NutsIII.setBounds(new Rectangle(310, 66, 191, 18));
			jTextField_NutsIII.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIII.setEditable(false);
		}
		return jTextField_NutsIII;
	}

	public JTextField getJTextField_Regiao() {
		if (jTextField_Regiao == null) {
			jTextField_Regiao = new JTextField();
			jTextField_Regiao.setBounds(new Rectangle(74, 66, 191, 18));
			jTextField_Regiao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Regiao.setEditable(false);
		}
		return jTextField_Regiao;
	}

	/**
	 * Only the font is set here, with no bounds; positionPanels uses this field's position and
	 * height to size the producers block.
	 */
	public JTextField getjTextField_NProdFl() {
		if (jTextField_NProdFl == null) {
			jTextField_NProdFl = new JTextField();
			jTextField_NProdFl.setFont(fmeFrame.letra);
		}
		return jTextField_NProdFl;
	}

	/**
	 * Starts read-only. pgfsim makes it editable and pgfnao locks it again, and both check it for
	 * null, because it is only created through this getter.
	 */
	public JTextField getJTextField_PGF_area() {
		if (jTextField_PGF_area == null) {
			jTextField_PGF_area = new JTextField();
			jTextField_PGF_area.setBounds(new Rectangle(89, 210, 158, 18));
			jTextField_PGF_area.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_PGF_area.setEditable(false);

		}
		return jTextField_PGF_area;
	}

	/**
	 * Right-to-left orientation with the text on the left puts the "Sim" label before its box.
	 */
	public JCheckBox getJCheckBox_ZIF_Sim() {
		if (jCheckBox_ZIF_Sim == null) {
			jCheckBox_ZIF_Sim = new JCheckBox();
			jCheckBox_ZIF_Sim.setText("Sim");
			jCheckBox_ZIF_Sim.setBounds(new Rectangle(283, 128, 43, 18));
			jCheckBox_ZIF_Sim.setFont(fmeFrame.letra);
			jCheckBox_ZIF_Sim.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_ZIF_Sim.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			// Unlocks the ZIF fields and the PGF answers, locks the PGF reference field, and may
			// clear stored PGF data. ambitoZif already enables the PGF pair, but only for
			// beneficiary types other than "02"; the two lines after it enable the pair for every
			// type.
			jCheckBox_ZIF_Sim.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ambitoZif();
					jCheckBox_PGF_Sim1.setEnabled(true);
					jCheckBox_PGF_Nao1.setEnabled(true);
					pgfnao();
					if (!CBData.Operacao.getByName("a2332").isEmpty()) {
						if (!CBData.Promotor.getByName("tipologia_beneficiario").v.equals("02")) {
							if (CBData.Promotor.getByName("adesao_zif").v.equals("0")) {
								CBData.Operacao.getByName("pgf_aprovado").clear();
								CBData.Operacao.getByName("pgf_referencia").clear();
							}
						}
					}
				}
			});
		}
		return jCheckBox_ZIF_Sim;
	}

	/**
	 * Makes the ZIF name and all four decree fields editable. The PGF answers are enabled only
	 * when the promoter's beneficiary type differs from "02".
	 */
	public void ambitoZif() {
		jTextField_Zif.setEditable(true);
		jTextField_diploma.setEditable(true);
		jTextField_diploma1.setEditable(true);
		jTextField_diploma11.setEditable(true);
		jTextField_diploma111.setEditable(true);
		if (!CBData.Promotor.getByName("tipologia_beneficiario").v.equals("02")) {
			jCheckBox_PGF_Sim1.setEnabled(true);
			jCheckBox_PGF_Nao1.setEnabled(true);
		}
	}

	/**
	 * The "Não" answer locks the ZIF fields through notAmbitoZif and then locks the PGF reference
	 * field through pgfnao.
	 */
	public JCheckBox getJCheckBox_ZIF_Nao() {
		if (jCheckBox_ZIF_Nao == null) {
			jCheckBox_ZIF_Nao = new JCheckBox();
			jCheckBox_ZIF_Nao.setBounds(new Rectangle(344, 128, 49, 18));
			jCheckBox_ZIF_Nao.setFont(fmeFrame.letra);
			jCheckBox_ZIF_Nao.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_ZIF_Nao.setText("Não");
			jCheckBox_ZIF_Nao.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			jCheckBox_ZIF_Nao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					notAmbitoZif();
					pgfnao();
				}
			});
		}
		return jCheckBox_ZIF_Nao;
	}

	/**
	 * The stored ZIF data is reset through CBData.Operacao.notZif before the fields are locked, so
	 * the page does not keep values the user can no longer edit.
	 */
	public void notAmbitoZif() {

		CBData.Operacao.notZif();

		jTextField_Zif.setEditable(false);
		jTextField_diploma.setEditable(false);
		jTextField_diploma1.setEditable(false);
		jTextField_diploma11.setEditable(false);
		jTextField_diploma111.setEditable(false);

	}

	/**
	 * Starts read-only; only ambitoZif unlocks it.
	 */
	public JTextField getJTextField_Zif() {
		if (jTextField_Zif == null) {
			jTextField_Zif = new JTextField();
			jTextField_Zif.setBounds(new Rectangle(91, 157, 494, 18));
			jTextField_Zif.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Zif.setEditable(false);
		}
		return jTextField_Zif;
	}

	public JTextField getJTextField_Prof() {
		if (jTextField_Prof == null) {
			jTextField_Prof = new JTextField();
			jTextField_Prof.setBounds(new Rectangle(74, 91, 191, 18));
			jTextField_Prof.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Prof.setEditable(false);
		}
		return jTextField_Prof;
	}

	private JPanel getJPanel_a2332() {
		if (jPanel_a2332 == null) {
			jLabel_CarGeral = new JLabel();
			jLabel_CarGeral.setBounds(new Rectangle(12, 10, 407, 18));
			jLabel_CarGeral.setText("Subacção 2.3.3.2: Reconversão de Povoamentos com Fins Ambientais");
			jLabel_CarGeral.setFont(fmeFrame.letra_titulo);

			jPanel_a2332 = new JPanel();
			jPanel_a2332.setLayout(null);
			jPanel_a2332.setBounds(new Rectangle(12, 801, 640, 40));
			jPanel_a2332.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_a2332.add(jLabel_CarGeral);
			getJButtonGroup_alineaC_combo1();
			jPanel_a2332.add(getJPanel_2332(), null);
			jPanel_a2332.add(getJCheckBox_2332(), null);

			getJButtonGroup_alineaC_combo2();
			getJButtonGroup_alineaC_combo3();
		}
		return jPanel_a2332;
	}



	/**
	 * Each of these alineaC groups holds only its hidden clear box; they exist so that other
	 * buttons can later be exclusive with that box.
	 */
	private ButtonGroup getJButtonGroup_alineaC_combo1() {
		if (jButtonGroup_alineaC_combo1 == null) {
			jButtonGroup_alineaC_combo1 = new ButtonGroup();
			jButtonGroup_alineaC_combo1.add(jCheckBox_alineaC_combo1_Clear);
		}
		return jButtonGroup_alineaC_combo1;
	}

	private ButtonGroup getJButtonGroup_alineaC_combo2() {
		if (jButtonGroup_alineaC_combo2 == null) {
			jButtonGroup_alineaC_combo2 = new ButtonGroup();
			jButtonGroup_alineaC_combo2.add(jCheckBox_alineaC_combo2_Clear);
		}
		return jButtonGroup_alineaC_combo2;
	}

	private ButtonGroup getJButtonGroup_alineaC_combo3() {
		if (jButtonGroup_alineaC_combo3 == null) {
			jButtonGroup_alineaC_combo3 = new ButtonGroup();
			jButtonGroup_alineaC_combo3.add(jCheckBox_alineaC_combo3_Clear);
		}
		return jButtonGroup_alineaC_combo1;
	}

	/**
	 * Builds the producers block. The five row-editing buttons are created with icons, tooltips
	 * and mouse adapters but start invisible; the block also holds two producer-count fields.
	 */
	private JPanel getJPanel_Hist() {
		if (jPanel_Hist == null) {
			jLabel_Hist = new JLabel();
			jLabel_Hist.setBounds(new Rectangle(12, 10, 398, 18));
			jLabel_Hist.setText("N.º de produtores florestais abrangidos pela operação");
			jLabel_Hist.setFont(fmeFrame.letra_titulo);
			// Each button forwards clicks through its own inner MouseAdapter class to the matching
			// jButton_QCA*_mouseClicked method.
			jButton_QCACopy = new JButton(fmeFrame.copiarLinha);
			jButton_QCACopy.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_QCACopy.addMouseListener(new Frame_Operacao_jButton_QCACopy_mouseAdapter(this));
			jButton_QCACopy.setToolTipText("Copiar Linha");
			jButton_QCACopy.setVisible(false);
			jButton_QCACopy.setBounds(new Rectangle(404, 66, 30, 22));
			jButton_QCAUp = new JButton(fmeFrame.subirLinha);
			jButton_QCAUp.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_QCAUp.addMouseListener(new Frame_Operacao_jButton_QCAUp_mouseAdapter(this));
			jButton_QCAUp.setToolTipText("Trocar Linhas");
			jButton_QCAUp.setVisible(false);
			jButton_QCAUp.setBounds(new Rectangle(404, 96, 30, 22));
			jButton_QCAAdd = new JButton(fmeFrame.novaLinha);
			jButton_QCAAdd.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_QCAAdd.addMouseListener(new Frame_Operacao_jButton_QCAAdd_mouseAdapter(this));
			jButton_QCAAdd.setToolTipText("Nova Linha");
			jButton_QCAAdd.setVisible(false);
			jButton_QCAAdd.setBounds(new Rectangle(404, 126, 30, 22));
			jButton_QCAIns = new JButton(fmeFrame.inserirLinha);
			jButton_QCAIns.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_QCAIns.addMouseListener(new Frame_Operacao_jButton_QCAIns_mouseAdapter(this));
			jButton_QCAIns.setToolTipText("Inserir Linha");
			jButton_QCAIns.setVisible(false);
			jButton_QCAIns.setBounds(new Rectangle(404, 156, 30, 22));
			jButton_QCADel = new JButton(fmeFrame.apagarLinha);
			jButton_QCADel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_QCADel.addMouseListener(new Frame_Operacao_jButton_QCADel_mouseAdapter(this));
			jButton_QCADel.setToolTipText("Apagar Linha");
			jButton_QCADel.setVisible(false);
			jButton_QCADel.setBounds(new Rectangle(404, 186, 30, 22));
			jPanel_Hist = new JPanel();
			jPanel_Hist.setLayout(null);
			jPanel_Hist.setBounds(new Rectangle(11, 935, 640, 62));
			jPanel_Hist.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_Hist.add(jLabel_Hist, null);
			jPanel_Hist.add(jButton_QCACopy, null);
			jPanel_Hist.add(jButton_QCAUp, null);
			jPanel_Hist.add(jButton_QCAAdd, null);
			jPanel_Hist.add(jButton_QCAIns, null);
			jPanel_Hist.add(jButton_QCADel, null);
			jPanel_Hist.add(getjTextField_NProdFl());
			jPanel_Hist.add(getJTextField_nProd(), null);
			getJButtonGroup_apoioQCA();
		}
		return jPanel_Hist;
	}

	/**
	 * Creates the table on first use with 18-pixel rows and auto-resize turned off, so column
	 * widths stay as set and a wide table scrolls sideways.
	 */
	public JTable_Tip getJTable_programas() {
		if (jTable_programas == null) {
			jTable_programas = new JTable_Tip();
			jTable_programas.setRowHeight(18);
			jTable_programas.setFont(fmeFrame.letra);
			jTable_programas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_programas;
	}

	void jButton_QCACopy_mouseClicked(MouseEvent e) {
	}

	void jButton_QCAUp_mouseClicked(MouseEvent e) {
	}

	void jButton_QCAAdd_mouseClicked(MouseEvent e) {
	}

	void jButton_QCADel_mouseClicked(MouseEvent e) {
	}

	void jButton_QCAIns_mouseClicked(MouseEvent e) {
	}

	/**
	 * Holds only its hidden clear box.
	 */
	private ButtonGroup getJButtonGroup_apoioQCA() {
		if (jButtonGroup_apoioQCA == null) {
			jButtonGroup_apoioQCA = new ButtonGroup();
			jButtonGroup_apoioQCA.add(jCheckBox_apoioQCA_Clear);
		}
		return jButtonGroup_apoioQCA;
	}

	/**
	 * Builds the investment block: a read-only total, plus start and end date fields. Its y of
	 * 1160 is provisional, because positionPanels moves it under the producers block.
	 */
	private JPanel getJPanel_Inv() {
		if (jPanel_Inv == null) {

			jLabel_endInv = new JLabel();
			jLabel_endInv.setBounds(new Rectangle(300, 68, 175, 18));
			jLabel_endInv.setText("Data de Conclusão do Investimento");
			jLabel_endInv.setFont(fmeFrame.letra);
			jLabel_initInv = new JLabel();
			jLabel_initInv.setBounds(new Rectangle(300, 40, 175, 18));
			jLabel_initInv.setText("Data de Início do Investimento");
			jLabel_initInv.setFont(fmeFrame.letra);
			jLabel_invTotal = new JLabel();
			jLabel_invTotal.setBounds(new Rectangle(31, 40, 126, 18));
			jLabel_invTotal.setText("Investimento Total");
			jLabel_invTotal.setFont(fmeFrame.letra);
			jLabel_Inv = new JLabel();
			jLabel_Inv.setBounds(new Rectangle(12, 10, 195, 18));
			jLabel_Inv.setText(" Investimento e Calendarização");
			jLabel_Inv.setFont(fmeFrame.letra_titulo);
			jPanel_Inv = new JPanel();
			jPanel_Inv.setLayout(null);
			jPanel_Inv.setBounds(new Rectangle(10, 1160, 640, 96));
			jPanel_Inv.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_Inv.add(jLabel_Inv, null);

			jPanel_Inv.add(jLabel_invTotal, null);
			jPanel_Inv.add(getJTextField_invTotal(), null);
			jPanel_Inv.add(jLabel_initInv, null);
			jPanel_Inv.add(jLabel_endInv, null);
			jPanel_Inv.add(getJTextField_initInv(), null);
			jPanel_Inv.add(getJTextField_endInv(), null);

		}
		return jPanel_Inv;
	}

	/**
	 * Read-only, so the total is only ever filled in by code.
	 */
	public JTextField getJTextField_invTotal() {
		if (jTextField_invTotal == null) {
			jTextField_invTotal = new JTextField();
			jTextField_invTotal.setBorder(BorderFactory.createLineBorder(Color.BLACK));
			jTextField_invTotal.setBounds(new Rectangle(167, 40, 108, 18));
			jTextField_invTotal.setEditable(false);
		}
		return jTextField_invTotal;
	}

	/**
	 * No formatter is given here, so the field accepts and holds text like a plain field unless
	 * one is set elsewhere.
	 */
	public JFormattedTextField getJTextField_initInv() {
		if (jTextField_initInv == null) {
			jTextField_initInv = new JFormattedTextField();
			jTextField_initInv.setBounds(new Rectangle(485, 40, 108, 18));
			jTextField_initInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_initInv;
	}

	public JFormattedTextField getJTextField_endInv() {
		if (jTextField_endInv == null) {
			jTextField_endInv = new JFormattedTextField();
			jTextField_endInv.setBounds(new Rectangle(485, 68, 108, 18));
			jTextField_endInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_endInv;
	}

		public void clear_page() {
		jButtonGroup_sub.clearSelection();
		// With vez false, the arborização listeners skip their confirmation dialog, so no prompt
		// appears if clearing the data fires them; vez is set back to true once clear() returns.
		CBData.Operacao.vez = false;
		CBData.Operacao.clear();
		CBData.Operacao.vez = true;
		// Selecting the hidden box deselects any button grouped with it.
		this.jCheckBox_2331_Clear.setSelected(true);
		this.jCheckBox_2332.setSelected(false);
		this.jCheckBox_2333.setSelected(false);
		this.getJCheckBox_2331().setEnabled(true);
		this.getJCheckBox_2332().setEnabled(true);
		this.getJCheckBox_2333().setEnabled(true);
		// Every subaction checkbox is now unticked, so each subaction block shrinks to its
		// 42-pixel title strip.
		positionPanels();
	}
	
	/**
	 * Creates a fresh print handler for this page and configures it before printing. Because the
	 * handler is stored in print_handler, print only works after this method has run.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 1.05 times the 640-pixel location block, which is 672 pixels, leaving a small
		// margin around the 640-wide content.
		print_handler.scaleToWidth((int) (1.05 * this.jPanel_Local.getWidth()));

		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer carries the promoter's name read from CBData.Promotor.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		
		print_handler.print_page();
	}

	/**
	 * Collects the general operation checks and the checks for each of the three subactions into
	 * one group titled with the "Operacao" page caption. The validators receive null.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Operacao"));
		grp.add_grp(CBData.Operacao.validar(null));
		grp.add_grp(CBData.Operacao.validar2331(null));
		grp.add_grp(CBData.Operacao.validar2332(null));
		grp.add_grp(CBData.Operacao.validar2333(null));
		return grp;
	}

	/**
	 * Delegates to the handler that print_page created; calling this before print_page would
	 * dereference a null handler.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Holds a reference to the page and forwards mouse clicks on the copy button to the page's
	 * handler method; the four adapters below follow the same pattern.
	 */
	class Frame_Operacao_jButton_QCACopy_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Operacao adaptee;

		Frame_Operacao_jButton_QCACopy_mouseAdapter(Frame_Operacao adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_QCACopy_mouseClicked(e);
		}
	}

	class Frame_Operacao_jButton_QCAUp_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Operacao adaptee;

		Frame_Operacao_jButton_QCAUp_mouseAdapter(Frame_Operacao adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_QCAUp_mouseClicked(e);
		}
	}

	class Frame_Operacao_jButton_QCAAdd_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Operacao adaptee;

		Frame_Operacao_jButton_QCAAdd_mouseAdapter(Frame_Operacao adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_QCAAdd_mouseClicked(e);
		}
	}

	class Frame_Operacao_jButton_QCADel_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Operacao adaptee;

		Frame_Operacao_jButton_QCADel_mouseAdapter(Frame_Operacao adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_QCADel_mouseClicked(e);
		}
	}

	class Frame_Operacao_jButton_QCAIns_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Operacao adaptee;

		Frame_Operacao_jButton_QCAIns_mouseAdapter(Frame_Operacao adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_QCAIns_mouseClicked(e);
		}
	}

	/**
	 * Has no listener of its own; exclusivity with "Não" comes from jButtonGroup_PGF. It starts
	 * enabled until a ZIF listener changes that.
	 */
	public JCheckBox getJCheckBox_PGF_Sim1() {
		if (jCheckBox_PGF_Sim1 == null) {
			jCheckBox_PGF_Sim1 = new JCheckBox();
			jCheckBox_PGF_Sim1.setBounds(new Rectangle(177, 43, 44, 16));
			jCheckBox_PGF_Sim1.setFont(fmeFrame.letra);
			jCheckBox_PGF_Sim1.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_PGF_Sim1.setText("Sim");
			jCheckBox_PGF_Sim1.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

		}
		return jCheckBox_PGF_Sim1;
	}

	public JCheckBox getJCheckBox_PGFZIF_Sim1() {
		if (jCheckBox_PGFZIF_Sim1 == null) {
			jCheckBox_PGFZIF_Sim1 = new JCheckBox();
			jCheckBox_PGFZIF_Sim1.setBounds(new Rectangle(177, 0, 44, 16));
			jCheckBox_PGFZIF_Sim1.setFont(fmeFrame.letra);
			jCheckBox_PGFZIF_Sim1.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_PGFZIF_Sim1.setText("Sim");
			jCheckBox_PGFZIF_Sim1.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

		}
		return jCheckBox_PGFZIF_Sim1;
	}

	public JCheckBox getJCheckBox_PGFZIF_Nao1() {
		if (jCheckBox_PGFZIF_Nao1 == null) {
			jCheckBox_PGFZIF_Nao1 = new JCheckBox();
			jCheckBox_PGFZIF_Nao1.setBounds(new Rectangle(227, 0, 44, 16));
			jCheckBox_PGFZIF_Nao1.setFont(fmeFrame.letra);
			jCheckBox_PGFZIF_Nao1.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_PGFZIF_Nao1.setText("Não");
			jCheckBox_PGFZIF_Nao1.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

		}
		return jCheckBox_PGFZIF_Nao1;
	}

	/**
	 * The null check allows this to be called before the reference field has been created.
	 */
	void pgfsim() {
		if (jTextField_PGF_area != null) {
			jTextField_PGF_area.setEditable(true);
		}

	}

	public JCheckBox getJCheckBox_PGF_Nao1() {
		if (jCheckBox_PGF_Nao1 == null) {
			jCheckBox_PGF_Nao1 = new JCheckBox();
			jCheckBox_PGF_Nao1.setBounds(new Rectangle(227, 43, 44, 16));
			jCheckBox_PGF_Nao1.setFont(fmeFrame.letra);
			jCheckBox_PGF_Nao1.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_PGF_Nao1.setText("Não");
			jCheckBox_PGF_Nao1.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

		}
		return jCheckBox_PGF_Nao1;
	}

	/**
	 * Locks the PGF reference field; both ZIF listeners call it, so changing the ZIF answer locks
	 * the field again.
	 */
	void pgfnao() {
		if (jTextField_PGF_area != null) {
			jTextField_PGF_area.setEditable(false);

		}

	}

	public JCheckBox getJCheckboxPGFApresentar() {
		if (jCheckBox_PGF_apresentar == null) {
			jCheckBox_PGF_apresentar = new JCheckBox();
			jCheckBox_PGF_apresentar.setBounds(34,23,200,18);
			jCheckBox_PGF_apresentar.setText("PGF a apresentar com candidatura");
			jCheckBox_PGF_apresentar.setFont(fmeFrame.letra);
			jCheckBox_PGF_apresentar.setHorizontalTextPosition(SwingConstants.LEFT);
		}
		return jCheckBox_PGF_apresentar;
	}
	
	private JPanel getJPanel_2332() {
		if (jPanel_2332 == null) {

			jLabel_PGF_N = new JLabel();
			jLabel_PGF_N.setBounds(new Rectangle(29, 43, 148, 18));
			jLabel_PGF_N.setText("PGF aprovado pela AFN?");
			jLabel_PGF_N.setFont(fmeFrame.letra);

			jLabel_PGFZIF = new JLabel();
			jLabel_PGFZIF.setBounds(new Rectangle(29, 0, 148, 18));
			jLabel_PGFZIF.setText("PGF ZIF aprovado pela AFN?");
			jLabel_PGFZIF.setFont(fmeFrame.letra);
			jLabel_alineaA_text31 = new JLabel();
			jLabel_alineaA_text31.setBounds(new Rectangle(363, 62, 61, 18));
			jLabel_alineaA_text31.setText("Referência");
			jLabel_alineaA_text31.setFont(fmeFrame.letra);
			jLabel_alineaA_text21 = new JLabel();
			jLabel_alineaA_text21.setBounds(new Rectangle(34, 64, 122, 18));
			jLabel_alineaA_text21.setText("PGF entregue na AFN");
			jLabel_alineaA_text21.setFont(fmeFrame.letra);
			jLabel_alineaA_text11 = new JLabel();
			jLabel_alineaA_text11.setBounds(new Rectangle(363, 37, 118, 18));
			jLabel_alineaA_text11.setText("Dimensão do PGF (ha)");
			jLabel_alineaA_text11.setFont(fmeFrame.letra);
			jLabel_alineaA1 = new JLabel();
			jLabel_alineaA1.setBounds(new Rectangle(354, 0, 102, 18));
			jLabel_alineaA1.setText("Espécie dominante");
			jLabel_alineaA1.setFont(fmeFrame.letra);

			jPanel_2332 = new JPanel();
			jPanel_2332.setVisible(false);
			jPanel_2332.setLayout(null);
			jPanel_2332.setBounds(new Rectangle(10, 42, 620, 92));
			jPanel_2332.setBorder(null);
			jPanel_2332.add(jLabel_PGFZIF, null);
			jPanel_2332.add(getJCheckboxPGFApresentar(), null);			
			jPanel_2332.add(jLabel_alineaA1, jLabel_alineaA1.getName());
			jPanel_2332.add(jLabel_alineaA_text11, null);
			jPanel_2332.add(jLabel_alineaA_text21, null);
			jPanel_2332.add(jLabel_alineaA_text31, null);
			jPanel_2332.add(getJTextField_pgf(), null);
			jPanel_2332.add(getJTextField_ref(), null);
			jPanel_2332.add(getJCheckBox_pgf(), null);
			jPanel_2332.add(getJComboBox_especie(), null);
			jPanel_2332.add(jLabel_PGF_N, null);
			jPanel_2332.add(getJCheckBox_PGF_Sim1(), null);
			jPanel_2332.add(getJCheckBox_PGF_Nao1(), null);
			getJButtonGroup_PGF();
			jPanel_2332.add(getJCheckBox_PGFZIF_Sim1(), null);
			jPanel_2332.add(getJCheckBox_PGFZIF_Nao1(), null);
			getJButtonGroup_PGFZIF();
			jPanel_2332.add(getJButtonLimparPGFZIF(), null);
			jPanel_2332.add(getJButtonLimparPGF(), null);

		}
		return jPanel_2332;
	}

	public JTextField getJTextField_pgf() {
		if (jTextField_pgf == null) {
			jTextField_pgf = new JTextField();
			jTextField_pgf.setBounds(new Rectangle(518, 37, 80, 19));
			jTextField_pgf.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_pgf;
	}

	public JTextField getJTextField_ref() {
		if (jTextField_ref == null) {
			jTextField_ref = new JTextField();
			jTextField_ref.setBounds(new Rectangle(518, 62, 80, 19));
			jTextField_ref.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_ref;
	}

	public JCheckBox getJCheckBox_pgf() {
		if (jCheckBox_pgf == null) {
			jCheckBox_pgf = new JCheckBox();
			jCheckBox_pgf.setBounds(new Rectangle(168, 62, 40, 20));
			jCheckBox_pgf.setFont(fmeFrame.letra);
			jCheckBox_pgf.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_pgf.setText("");
			jCheckBox_pgf.setVisible(true);
		}
		return jCheckBox_pgf;
	}

	/**
	 * Same bounds as the other two subaction header checkboxes, each inside its own outer block.
	 */
	public JCheckBox getJCheckBox_2332() {
		if (jCheckBox_2332 == null) {
			jCheckBox_2332 = new JCheckBox();
			jCheckBox_2332.setBounds(new Rectangle(439, 10, 36, 18));
			jCheckBox_2332.setFont(fmeFrame.letra);
			jCheckBox_2332.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2332.setText("");
			jCheckBox_2332.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (jCheckBox_2332.isSelected()) {
						CBData.medida = "2.3.3.2";
						CBData.componente = "2332";
						positionPanels();
						CBData.Operacao.clear2331();
						CBData.Operacao.clear2333();
						jPanel_2332.setVisible(jCheckBox_2332.isSelected());
						CBData.Intervencoes.PAG.positionPanels(jCheckBox_2332.isSelected());
						if (CBData.Params != null) CBData.Params.mount_config();
						disableChecks();

					}
				}
			});

			jCheckBox_2332.setVisible(true);
		}

		return jCheckBox_2332;
	}

	/**
	 * Picking a species runs the online validation of the "especie" data field.
	 */
	public SteppedComboBox getJComboBox_especie() {
		if (jComboBox_especie == null) {
			jComboBox_especie = new SteppedComboBox();
			jComboBox_especie.setBounds(new Rectangle(462, 0, 136, 19));
			jComboBox_especie.setFont(fmeFrame.letra);
			jComboBox_especie.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_especie.setBackground(Color.WHITE);
			jComboBox_especie.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Any exception thrown by the validation is caught and dropped, so a failed
					// validation leaves the combo usable and raises no error dialog from this
					// listener.
					try {
						CBData.Operacao.getByName("especie").vldOnline();
					} catch (Exception ex) {
					}
				}
			});
		}
		return jComboBox_especie;
	}

	private JPanel getJPanel_a2331() {
		if (jPanel_a2331 == null) {

			jLabel_CarGeral1 = new JLabel();
			jLabel_CarGeral1.setBounds(new Rectangle(12, 10, 416, 18));
			jLabel_CarGeral1.setText("Subacção 2.3.3.1: Promoção do Valor Ambiental dos Espaços Florestais");
			jLabel_CarGeral1.setFont(fmeFrame.letra_titulo);

			jPanel_a2331 = new JPanel();
			jPanel_a2331.setLayout(null);
			jPanel_a2331.setBounds(new Rectangle(12, 801, 640, 40));
			jPanel_a2331.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_a2331.add(jLabel_CarGeral1, jLabel_CarGeral1.getName());
			jPanel_a2331.add(getJPanel_2331(), null);

			jPanel_a2331.add(getJCheckBox_2331(), null);
		}
		return jPanel_a2331;
	}

	private JPanel getJPanel_2331() {
		if (jPanel_2331 == null) {
			jLabel_arbo2331 = new JLabel();
			jLabel_arbo2331.setBounds(new Rectangle(462, 15, 132, 18));
			jLabel_arbo2331.setText("Arborização");
			jLabel_arbo2331.setFont(fmeFrame.letra);
			jLabel_alineaA_text3111 = new JLabel();
			jLabel_alineaA_text3111.setBounds(new Rectangle(65, 115, 267, 18));
			jLabel_alineaA_text3111.setText("Manutenção e recuperação de corredores ecológicos");
			jLabel_alineaA_text3111.setFont(fmeFrame.letra);

			jLabel_alineaA_text311 = new JLabel();
			jLabel_alineaA_text311.setBounds(new Rectangle(65, 90, 245, 18));
			jLabel_alineaA_text311.setText("Manutenção e recuperação de galerias ripícolas");
			jLabel_alineaA_text311.setFont(fmeFrame.letra);


			jLabel_alineaA_text211 = new JLabel();
			jLabel_alineaA_text211.setBounds(new Rectangle(65, 40, 253, 18));
			jLabel_alineaA_text211.setText("Manutenção e recuperação de paisagens notáveis");
			jLabel_alineaA_text211.setFont(fmeFrame.letra);
			jLabel_alineaA_text111 = new JLabel();
			jLabel_alineaA_text111.setBounds(new Rectangle(65, 65, 451, 18));
			jLabel_alineaA_text111.setText("Manutenção e recuperação de montados de azinho notáveis inseridos na Rede Natura 2000");
			jLabel_alineaA_text111.setFont(fmeFrame.letra);
			jLabel_alineaA11 = new JLabel();
			jLabel_alineaA11.setBounds(new Rectangle(65, 15, 176, 18));
			jLabel_alineaA11.setText("Controlo de processos de erosão");
			jLabel_alineaA11.setFont(fmeFrame.letra);


			jPanel_2331 = new JPanel();
			jPanel_2331.setVisible(false);
			jPanel_2331.setLayout(null);
			jPanel_2331.setBounds(new Rectangle(10, 42, 620, 141));
			jPanel_2331.setBorder(null);
			jPanel_2331.add(jLabel_alineaA11, jLabel_alineaA11.getName());
			jPanel_2331.add(jLabel_alineaA_text111, null);
			jPanel_2331.add(jLabel_alineaA_text211, null);
			jPanel_2331.add(jLabel_alineaA_text311, null);
			jPanel_2331.add(getJCheckBox_2331_1(), null);
			jPanel_2331.add(jLabel_alineaA_text3111, null);
			jPanel_2331.add(getJCheckBox_2331_2(), null);
			jPanel_2331.add(getJCheckBox_2331_3(), null);
			jPanel_2331.add(getJCheckBox_2331_4(), null);
			jPanel_2331.add(getJCheckBox_2331_5(), null);
			jPanel_2331.add(getJCheckBox_arbo2331(), null);
			jPanel_2331.add(jLabel_arbo2331, null);

		}
		return jPanel_2331;
	}

	/**
	 * These numbered option checkboxes carry no listener or group, so any number of them can be
	 * ticked together.
	 */
	public JCheckBox getJCheckBox_2331_1() {
		if (jCheckBox_2331_1 == null) {
			jCheckBox_2331_1 = new JCheckBox();
			jCheckBox_2331_1.setBounds(new Rectangle(35, 15, 30, 18));
			jCheckBox_2331_1.setFont(fmeFrame.letra);
			jCheckBox_2331_1.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2331_1.setText("");
			jCheckBox_2331_1.setVisible(true);

		}

		return jCheckBox_2331_1;
	}

	public JCheckBox getJCheckBox_2331() {
		if (jCheckBox_2331 == null) {
			jCheckBox_2331 = new JCheckBox();
			jCheckBox_2331.setBounds(new Rectangle(439, 10, 36, 18));
			jCheckBox_2331.setFont(fmeFrame.letra);
			jCheckBox_2331.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2331.setText("");
			jCheckBox_2331.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Acts only on selection. The other subactions' data is cleared after the
					// panel is shown, and all three header checkboxes are then disabled until
					// clear_page.
					if (jCheckBox_2331.isSelected()) {
						CBData.medida = "2.3.3.1";
						CBData.componente = "2331";
						positionPanels();
						jPanel_2331.setVisible(jCheckBox_2331.isSelected());
						CBData.Operacao.clear2332();
						CBData.Operacao.clear2333();
						disableChecks();
					}
				}
			});
			jCheckBox_2331.setVisible(true);

		}
		return jCheckBox_2331;
	}

	public JCheckBox getJCheckBox_2331_2() {
		if (jCheckBox_2331_2 == null) {
			jCheckBox_2331_2 = new JCheckBox();
			jCheckBox_2331_2.setBounds(new Rectangle(35, 40, 30, 18));
			jCheckBox_2331_2.setFont(fmeFrame.letra);
			jCheckBox_2331_2.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2331_2.setText("");
			jCheckBox_2331_2.setVisible(true);

		}

		return jCheckBox_2331_2;
	}

	public JCheckBox getJCheckBox_2331_3() {
		if (jCheckBox_2331_3 == null) {
			jCheckBox_2331_3 = new JCheckBox();
			jCheckBox_2331_3.setBounds(new Rectangle(35, 65, 30, 18));
			jCheckBox_2331_3.setFont(fmeFrame.letra);
			jCheckBox_2331_3.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2331_3.setText("");
			jCheckBox_2331_3.setVisible(true);

		}

		return jCheckBox_2331_3;
	}

	public JCheckBox getJCheckBox_2331_4() {
		if (jCheckBox_2331_4 == null) {
			jCheckBox_2331_4 = new JCheckBox();
			jCheckBox_2331_4.setBounds(new Rectangle(35, 90, 30, 18));
			jCheckBox_2331_4.setFont(fmeFrame.letra);
			jCheckBox_2331_4.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2331_4.setText("");
			jCheckBox_2331_4.setVisible(true);

		}

		return jCheckBox_2331_4;
	}

	public JCheckBox getJCheckBox_2331_5() {
		if (jCheckBox_2331_5 == null) {
			jCheckBox_2331_5 = new JCheckBox();
			jCheckBox_2331_5.setBounds(new Rectangle(35, 115, 30, 18));
			jCheckBox_2331_5.setFont(fmeFrame.letra);
			jCheckBox_2331_5.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2331_5.setText("");
			jCheckBox_2331_5.setVisible(true);

		}

		return jCheckBox_2331_5;
	}

	private JPanel getJPanel_a2333() {
		if (jPanel_a2333 == null) {

			jLabel_CarGeral11 = new JLabel();
			jLabel_CarGeral11.setBounds(new Rectangle(12, 10, 416, 18));
			jLabel_CarGeral11.setText("Subacção 2.3.3.3: Protecção contra Agentes Bióticos Nocivos");
			jLabel_CarGeral11.setFont(fmeFrame.letra_titulo);

			jPanel_a2333 = new JPanel();
			jPanel_a2333.setLayout(null);

			// positionPanels replaces these bounds on its first run.
			jPanel_a2333.setBounds(new Rectangle(14, 485, 634, 261));

			jPanel_a2333.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_a2333.add(jLabel_CarGeral11, jLabel_CarGeral11.getName());
			jPanel_a2333.add(getJPanel_2333(), null);

			jPanel_a2333.add(getJCheckBox_2333(), null);

		}
		return jPanel_a2333;
	}

	private JPanel getJPanel_2333() {
		if (jPanel_2333 == null) {
			jLabel_arbo = new JLabel();
			jLabel_arbo.setBounds(new Rectangle(462, 15, 132, 18));
			jLabel_arbo.setText("Arborização");
			jLabel_arbo.setFont(fmeFrame.letra);
			jLabel_alineaA_text3111121 = new JLabel();
			jLabel_alineaA_text3111121.setBounds(new Rectangle(113, 190, 405, 18));
			jLabel_alineaA_text3111121.setText("Noutras áreas");
			jLabel_alineaA_text3111121.setFont(fmeFrame.letra);

			jLabel_alineaA_text311112 = new JLabel();
			jLabel_alineaA_text311112.setBounds(new Rectangle(113, 165, 405, 18));
			jLabel_alineaA_text311112.setText("Em áreas com problemas de alterações da estabilidade ecológica");
			jLabel_alineaA_text311112.setFont(fmeFrame.letra);

			jLabel_alineaA_text311111 = new JLabel();
			jLabel_alineaA_text311111.setBounds(new Rectangle(65, 115, 267, 18));
			jLabel_alineaA_text311111.setText("Recuperação de povoamentos de castanheiro");
			jLabel_alineaA_text311111.setFont(fmeFrame.letra);
			
			jLabel_alineaA_text31111 = new JLabel();
			jLabel_alineaA_text31111.setBounds(new Rectangle(65, 140, 473, 18));
			jLabel_alineaA_text31111.setText("Controlo de espécies invasoras lenhosas não indígenas");
			jLabel_alineaA_text31111.setFont(fmeFrame.letra);
			jLabel_alineaA_text3112 = new JLabel();
			jLabel_alineaA_text3112.setBounds(new Rectangle(65, 90, 245, 18));
			jLabel_alineaA_text3112.setText("Recuperação de montados mistos");
			jLabel_alineaA_text3112.setFont(fmeFrame.letra);

			jLabel_alineaA_text2111 = new JLabel();
			jLabel_alineaA_text2111.setBounds(new Rectangle(65, 40, 253, 18));
			jLabel_alineaA_text2111.setText("Recuperação de montados de sobro");
			jLabel_alineaA_text2111.setFont(fmeFrame.letra);
			jLabel_alineaA_text1111 = new JLabel();
			jLabel_alineaA_text1111.setBounds(new Rectangle(65, 65, 451, 18));
			jLabel_alineaA_text1111.setText("Recuperação de montados de azinho");
			jLabel_alineaA_text1111.setFont(fmeFrame.letra);
			jLabel_alineaA111 = new JLabel();
			jLabel_alineaA111.setBounds(new Rectangle(65, 15, 292, 18));
			jLabel_alineaA111.setText("Controlo do nemátodo da madeira do pinheiro");
			jLabel_alineaA111.setFont(fmeFrame.letra);

			jPanel_2333 = new JPanel();
			jPanel_2333.setLayout(null);
			jPanel_2333.setBounds(new Rectangle(10, 42, 620, 217));
			jPanel_2333.setBorder(null);
			jPanel_2333.setVisible(false);

			jPanel_2333.add(jLabel_alineaA111, jLabel_alineaA111.getName());
			jPanel_2333.add(jLabel_alineaA_text1111, null);
			jPanel_2333.add(jLabel_alineaA_text2111, null);
			jPanel_2333.add(jLabel_alineaA_text3112, null);
			jPanel_2333.add(getJCheckBox_2333_1(), null);
			jPanel_2333.add(jLabel_alineaA_text31111, null);
			jPanel_2333.add(getJCheckBox_2333_2(), null);
			jPanel_2333.add(getJCheckBox_2333_3(), null);
			jPanel_2333.add(getJCheckBox_2333_4(), null);
			jPanel_2333.add(getJCheckBox_2333_5(), null);
			jPanel_2333.add(getJCheckBox_2333_6(), null);
			jPanel_2333.add(jLabel_alineaA_text311111, null);
			jPanel_2333.add(getJCheckBox_2333_61(), null);
			jPanel_2333.add(jLabel_alineaA_text311112, null);
			jPanel_2333.add(getJCheckBox_2333_62(), null);
			jPanel_2333.add(jLabel_alineaA_text3111121, null);
			// These three calls run in this order: the pair group first, then each sub-option
			// paired with its own hidden clear box.
			getJButtonGroup_lenha();
			getJButtonGroup_lenhasub1();
			getJButtonGroup_lenhasub2();
			jPanel_2333.add(getJCheckBox_arbo(), null);
			jPanel_2333.add(jLabel_arbo, null);

		}
		return jPanel_2333;
	}

	/**
	 * Puts sub-options 61 and 62 into one group.
	 */
	private ButtonGroup getJButtonGroup_lenha() {
		if (jButtonGroup_lenha == null) {
			jButtonGroup_lenha = new ButtonGroup();
			jButtonGroup_lenha.add(jCheckBox_2333_61);
			jButtonGroup_lenha.add(jCheckBox_2333_62);

		}
		return jButtonGroup_lenha;
	}

	/**
	 * Pairs sub-option 61 with its hidden clear box so the page can untick it by selecting that
	 * box.
	 */
	private ButtonGroup getJButtonGroup_lenhasub1() {
		if (jButtonGroup_lenhasub1 == null) {
			jButtonGroup_lenhasub1 = new ButtonGroup();
			jButtonGroup_lenhasub1.add(jCheckBox_2333_61);
			jButtonGroup_lenhasub1.add(jCheckBox_2333_61_Clear);

		}
		return jButtonGroup_lenhasub1;
	}

	/**
	 * Pairs sub-option 62 with its hidden clear box in the same way.
	 */
	private ButtonGroup getJButtonGroup_lenhasub2() {
		if (jButtonGroup_lenhasub2 == null) {
			jButtonGroup_lenhasub2 = new ButtonGroup();
			jButtonGroup_lenhasub2.add(jCheckBox_2333_62);
			jButtonGroup_lenhasub2.add(jCheckBox_2333_62_Clear);

		}
		return jButtonGroup_lenhasub2;
	}

	public JCheckBox getJCheckBox_2333_1() {
		if (jCheckBox_2333_1 == null) {
			jCheckBox_2333_1 = new JCheckBox();
			jCheckBox_2333_1.setBounds(new Rectangle(35, 15, 30, 18));
			jCheckBox_2333_1.setFont(fmeFrame.letra);
			jCheckBox_2333_1.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2333_1.setText("");
			jCheckBox_2333_1.setVisible(true);

		}

		return jCheckBox_2333_1;
	}

	public JCheckBox getJCheckBox_2333_2() {
		if (jCheckBox_2333_2 == null) {
			jCheckBox_2333_2 = new JCheckBox();
			jCheckBox_2333_2.setBounds(new Rectangle(35, 40, 30, 18));
			jCheckBox_2333_2.setFont(fmeFrame.letra);
			jCheckBox_2333_2.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2333_2.setText("");
			jCheckBox_2333_2.setVisible(true);

		}

		return jCheckBox_2333_2;
	}

	public JCheckBox getJCheckBox_2333_3() {
		if (jCheckBox_2333_3 == null) {
			jCheckBox_2333_3 = new JCheckBox();
			jCheckBox_2333_3.setBounds(new Rectangle(35, 65, 30, 18));
			jCheckBox_2333_3.setFont(fmeFrame.letra);
			jCheckBox_2333_3.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2333_3.setText("");
			jCheckBox_2333_3.setVisible(true);

		}

		return jCheckBox_2333_3;
	}

	public JCheckBox getJCheckBox_2333_4() {
		if (jCheckBox_2333_4 == null) {
			jCheckBox_2333_4 = new JCheckBox();
			jCheckBox_2333_4.setBounds(new Rectangle(35, 90, 30, 18));
			jCheckBox_2333_4.setFont(fmeFrame.letra);
			jCheckBox_2333_4.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2333_4.setText("");
			jCheckBox_2333_4.setVisible(true);

		}

		return jCheckBox_2333_4;
	}

	public JCheckBox getJCheckBox_2333_5() {
		if (jCheckBox_2333_5 == null) {
			jCheckBox_2333_5 = new JCheckBox();
			jCheckBox_2333_5.setBounds(new Rectangle(35, 115, 30, 18));
			jCheckBox_2333_5.setFont(fmeFrame.letra);
			jCheckBox_2333_5.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2333_5.setText("");
			jCheckBox_2333_5.setVisible(true);

		}
		return jCheckBox_2333_5;
	}

	/**
	 * Like the other two header checkboxes, it sits at x 439 on its block's title row.
	 */
	public JCheckBox getJCheckBox_2333() {
		if (jCheckBox_2333 == null) {
			jCheckBox_2333 = new JCheckBox();
			jCheckBox_2333.setBounds(new Rectangle(439, 10, 36, 18));
			jCheckBox_2333.setFont(fmeFrame.letra);
			jCheckBox_2333.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2333.setText("");
			jCheckBox_2333.setVisible(true);
			jCheckBox_2333.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (jCheckBox_2333.isSelected()) {
						CBData.medida = "2.3.3.3";
						CBData.componente = "2333";
						positionPanels();
						jPanel_2333.setVisible(jCheckBox_2333.isSelected());
						CBData.Operacao.clear2331();
						CBData.Operacao.clear2332();
						disableChecks();
					}
				}
			});

		}
		return jCheckBox_2333;
	}

	/**
	 * Option 6 gates its two sub-options: they are enabled only while it is ticked, and unticking
	 * it clears both sub-option data fields.
	 */
	public JCheckBox getJCheckBox_2333_6() {
		if (jCheckBox_2333_6 == null) {
			jCheckBox_2333_6 = new JCheckBox();
			jCheckBox_2333_6.setBounds(new Rectangle(35, 140, 30, 18));
			jCheckBox_2333_6.setFont(fmeFrame.letra);
			jCheckBox_2333_6.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2333_6.setText("");
			jCheckBox_2333_6.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// The LocInter2 page is repositioned only when Params exists and is in
					// full-form mode; otherwise that page is left untouched.
					if ((CBData.Params != null) && (CBData.Params.fullForm)) {
						((Frame_LocInter2) fmeFrame.Paginas.getPage("LocInter2")).positionPanels(jCheckBox_2333_6.isSelected());
					}
					// Clearing both fields on untick means no sub-option answer remains stored
					// under an unticked option 6.
					if (!(jCheckBox_2333_6.isSelected())) {
						CBData.Operacao.getByName("areas_estabilidade_ecologica").clear();
						CBData.Operacao.getByName("noutras_areas").clear();
					}
					// Follows option 6 on every change; both sub-options start disabled when
					// created.
					jCheckBox_2333_61.setEnabled(jCheckBox_2333_6.isSelected());
					jCheckBox_2333_62.setEnabled(jCheckBox_2333_6.isSelected());
				}

			});
			jCheckBox_2333_6.setVisible(true);

		}
		return jCheckBox_2333_6;
	}

	/**
	 * The four decree fields (type, number, the part after the slash, and date) start read-only;
	 * ambitoZif unlocks them and notAmbitoZif locks them again.
	 */
	public JTextField getJTextField_diploma() {
		if (jTextField_diploma == null) {
			jTextField_diploma = new JTextField();
			jTextField_diploma.setBounds(new Rectangle(440, 183, 36, 18));
			jTextField_diploma.setEditable(false);
			jTextField_diploma.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_diploma;
	}

	/**
	 * Unlike the other location fields, the operation name starts editable.
	 */
	public JTextField getJTextField_designacao() {
		if (jTextField_designacao == null) {
			jTextField_designacao = new JTextField();
			jTextField_designacao.setBounds(new Rectangle(222, 41, 363, 18));
			jTextField_designacao.setEditable(true);
			jTextField_designacao.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_designacao;
	}

	public JTextField getJTextField_diploma1() {
		if (jTextField_diploma1 == null) {
			jTextField_diploma1 = new JTextField();
			jTextField_diploma1.setBounds(new Rectangle(505, 183, 32, 18));
			jTextField_diploma1.setEditable(false);
			jTextField_diploma1.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_diploma1;
	}

	public JTextField getJTextField_diploma11() {
		if (jTextField_diploma11 == null) {
			jTextField_diploma11 = new JTextField();
			jTextField_diploma11.setBounds(new Rectangle(553, 183, 32, 18));
			jTextField_diploma11.setEditable(false);
			jTextField_diploma11.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_diploma11;
	}

	public JTextField getJTextField_diploma111() {
		if (jTextField_diploma111 == null) {
			jTextField_diploma111 = new JTextField();
			jTextField_diploma111.setBounds(new Rectangle(440, 210, 98, 18));
			jTextField_diploma111.setEditable(false);
			jTextField_diploma111.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_diploma111;
	}

	/**
	 * Starts disabled and becomes usable only while option 6 is ticked.
	 */
	public JCheckBox getJCheckBox_2333_61() {
		if (jCheckBox_2333_61 == null) {
			jCheckBox_2333_61 = new JCheckBox();
			jCheckBox_2333_61.setBounds(new Rectangle(80, 165, 30, 18));
			jCheckBox_2333_61.setFont(fmeFrame.letra);
			jCheckBox_2333_61.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2333_61.setText("");
			jCheckBox_2333_61.setEnabled(false);
			jCheckBox_2333_61.setVisible(true);
			jCheckBox_2333_61.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Unticking clears this sub-option's own data field and logs the new value to
					// standard output. Ticking clears the other sub-option's field instead, so at
					// most one of the two stores a value.
					if (!jCheckBox_2333_61.isSelected()) {
						CBData.Operacao.getByName("areas_estabilidade_ecologica").clear();
						System.out.println("a2333_6sub1 new value: "+CBData.Operacao.getByName("areas_estabilidade_ecologica").getStringValue());
					} else {
						CBData.Operacao.getByName("noutras_areas").clear();
					}
				}
			});

		}
		return jCheckBox_2333_61;
	}

	/**
	 * Mirror of sub-option 61, at y 190.
	 */
	public JCheckBox getJCheckBox_2333_62() {
		if (jCheckBox_2333_62 == null) {
			jCheckBox_2333_62 = new JCheckBox();
			jCheckBox_2333_62.setBounds(new Rectangle(80, 190, 30, 18));
			jCheckBox_2333_62.setFont(fmeFrame.letra);
			jCheckBox_2333_62.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_2333_62.setText("");
			jCheckBox_2333_62.setEnabled(false);
			jCheckBox_2333_62.setVisible(true);
			jCheckBox_2333_62.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Unticking clears "noutras_areas" and logs it; ticking clears
					// "areas_estabilidade_ecologica", which keeps the two answers exclusive in the
					// stored data.
					if (!jCheckBox_2333_62.isSelected()) {
						CBData.Operacao.getByName("noutras_areas").clear();
						System.out.println("2333_6sub2 new value: "+CBData.Operacao.getByName("noutras_areas").getStringValue());
					} else {
						CBData.Operacao.getByName("areas_estabilidade_ecologica").clear();
					}
				}
			});

		}
		return jCheckBox_2333_62;
	}



	/**
	 * Clears the stored PGF ZIF approval answer; it sits at x 275 on the PGF ZIF row, to the right
	 * of the Sim/Não pair.
	 */
	public JButton getJButtonLimparPGFZIF() {
		if (jButton_limpar_pgfzif == null) {
			jButton_limpar_pgfzif = new JButton("Limpar");
			jButton_limpar_pgfzif.setName("limparpgfzif_noprint");
			jButton_limpar_pgfzif.setFont(fmeFrame.letra);
			jButton_limpar_pgfzif.setMargin(new Insets(0, 0, 0, 0));
			jButton_limpar_pgfzif.setBounds(new Rectangle(275, 0, 45, 16));
			jButton_limpar_pgfzif.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					CBData.Operacao.getByName("pgf_zif_aprovado").clear();
				}
			});
		}
		return jButton_limpar_pgfzif;
	}
	
	/**
	 * Clears the stored PGF approval answer; it sits at x 275 on the PGF row.
	 */
	public JButton getJButtonLimparPGF() {
		if (jButton_limpar_pgf == null) {
			jButton_limpar_pgf = new JButton("Limpar");
			jButton_limpar_pgf.setName("limparpgf_noprint");
			jButton_limpar_pgf.setFont(fmeFrame.letra);
			jButton_limpar_pgf.setMargin(new Insets(0, 0, 0, 0));
			jButton_limpar_pgf.setBounds(new Rectangle(275, 44, 45, 16));
			jButton_limpar_pgf.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					CBData.Operacao.getByName("pgf_aprovado").clear();
				}
			});
		}
		return jButton_limpar_pgf;
	}
	
	public JCheckBox getJCheckBox_arbo() {
		if (jCheckBox_arbo == null) {
			jCheckBox_arbo = new JCheckBox();
			jCheckBox_arbo.setBounds(new Rectangle(430, 15, 30, 18));
			jCheckBox_arbo.setFont(fmeFrame.letra);
			jCheckBox_arbo.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_arbo.setText("");
			jCheckBox_arbo.setVisible(true);
			jCheckBox_arbo.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// The configuration is rebuilt on every change, ticked or unticked, whenever
					// Params exists.
					if (CBData.Params != null) CBData.Params.mount_config();
					// The confirmation appears only on untick and only while vez is true;
					// clear_page and the clearing below set vez to false, so any untick they cause
					// passes silently.
					if (!(jCheckBox_arbo.isSelected())) {
					if (CBData.Operacao.vez) {
						String msg = "Esta opção vai eliminar dados já inseridos no formulário.\nDeseja continuar?";
						Object[] options = { "   Sim   ", "   Não   " };
						// The default button is "Não" (options[1]). The result is the index of the
						// chosen option, so "Sim" gives 0, which equals YES_OPTION, and closing
						// the dialog gives -1.
						int n = JOptionPane.showOptionDialog(jContentPane, msg, "Limpar Página", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
						// vez stays false for the whole clear so that listeners fired by it do not
						// prompt again; the interventions page is cleared and redrawn before the
						// arborização data field's clear233 runs.
						if (n == JOptionPane.YES_OPTION) {
							CBData.Operacao.vez = false;
							CBData.Intervencoes.PAG.clear_page();
							CBData.Intervencoes.updateUI();
							CBData.Operacao.getByName("arborizacao2333").clear233();
							CBData.Operacao.vez = true;
						} else jCheckBox_arbo.setSelected(true);
					}
				}
				}
			});

		}
		return jCheckBox_arbo;
	}

	public JCheckBox getJCheckBox_arbo2331() {
		if (jCheckBox_arbo2331 == null) {
			jCheckBox_arbo2331 = new JCheckBox();
			jCheckBox_arbo2331.setBounds(new Rectangle(430, 15, 30, 18));
			jCheckBox_arbo2331.setFont(fmeFrame.letra);
			jCheckBox_arbo2331.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_arbo2331.setText("");
			jCheckBox_arbo2331.setVisible(true);
			jCheckBox_arbo2331.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (CBData.Params != null) CBData.Params.mount_config();
					if (!(jCheckBox_arbo2331.isSelected())) {
					if (CBData.Operacao.vez) {
						String msg = "Esta opção vai eliminar dados já inseridos no formulário.\nDeseja continuar?";
						Object[] options = { "   Sim   ", "   Não   " };
						int n = JOptionPane.showOptionDialog(jContentPane, msg, "Limpar Página", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
						if (n == JOptionPane.YES_OPTION) {
							CBData.Operacao.vez = false;
							CBData.Intervencoes.PAG.clear_page();
							CBData.Intervencoes.updateUI();
							CBData.Operacao.getByName("arborizacao2331").clear233();
							CBData.Operacao.vez = true;
						} else jCheckBox_arbo2331.setSelected(true);
					}
				}
				}
			});

		}
		return jCheckBox_arbo2331;
	}

	/**
	 * The producer-count field sits at x 428 on the producers block's title row.
	 */
	public JFormattedTextField getJTextField_nProd() {
		if (jTextField_nProd == null) {
			jTextField_nProd = new JFormattedTextField();
			jTextField_nProd.setBounds(new Rectangle(428, 9, 109, 19));
			jTextField_nProd.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_nProd;
	}
	
	/**
	 * Disables all three subaction header checkboxes, creating them if needed. Each subaction
	 * listener calls it, so the choice is locked until clear_page re-enables them.
	 */
	public void disableChecks() {
		this.getJCheckBox_2331().setEnabled(false);
		this.getJCheckBox_2332().setEnabled(false);
		this.getJCheckBox_2333().setEnabled(false);
	}

}
