/*
 * Builds and runs one form page, "Caracterização da Operação", laid out as absolutely positioned
 * Swing panels. The panels cover the operation's description, its economic activities and
 * investment type, investment amounts and dates, the location table and environmental
 * certification. Each widget is created lazily by its getter and cached in a field, and the
 * content-pane getter chains through the panel getters so the whole tree exists once the
 * constructor returns. The widgets hold no data logic: row edits, clearing and validation go to
 * the CBData blocks ProjInd, ProjCae and LocalInd, and printing is handed to a CHPrint object
 * built on demand. set_params can hide the activity-sector ("fileira") panel after construction.
 */
package fme;

import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Implements Pagina_Base, so the page supplies set_params, print_page, print, clear_page and
 * validar_pg on top of the frame behaviour from DefaultFrame.
 */
public class Frame_Projecto extends DefaultFrame implements Pagina_Base {

    /**
     * After the DefaultFrame constructor runs, initialize builds the full widget tree, so every
     * public getter returns an existing instance from then on.
     */
    public Frame_Projecto() {
        super();
        initialize();
    }

   /*
     * Aceitar parametros especiais para inicializacao da pagina *
     */
    @Override
	public void set_params(HashMap params) {
        // The superclass sees the parameters first. Only then is the one page-specific key read.
        super.set_params(params);

        // The panel shows by default: a missing "mostra_fil" key gives true, "S" gives true, and
        // any other string gives false. For example, "N" gives false, and "s" also gives false
        // because equals is case-sensitive.
        mostra_fil = params.get("mostra_fil") == null || ((String) params.get("mostra_fil")).equals("S"); 

        // jPanel_Fileira already exists here because the constructor built it through
        // getJContentPane, so this only toggles visibility and never creates the panel.
        jPanel_Fileira.setVisible(mostra_fil);


        // Visibility was changed after the page was laid out, so revalidate asks Swing to lay out
        // and repaint the hierarchy again.
        revalidate();
    
    }


    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
	// The frame is 670 by 885, a little larger than the 655 by 878 content pane, which leaves room
	// for the frame's own insets.
	this.setSize(670, 885);
	// This call triggers the whole lazy build chain. Every panel, label, field and table is
	// created inside it.
	this.setContentPane(getJContentPane());
	this.setResizable(false);
	this.setBorder(null);
	// With a null layout, every child keeps the exact bounds given in its getter. Moving or
	// resizing anything therefore means editing those rectangles by hand.
	getContentPane().setLayout(null);
	setDebugGraphicsOptions(0);
	setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,
		Integer.MAX_VALUE));
	// jLabel_PAG is only created inside getJContentPane, so this read must stay after the
	// setContentPane call above. titulo keeps the label text exactly, including its three leading
	// spaces.
	titulo = jLabel_PAG.getText();
    }

    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
	// Lazy-creation guard used by every getter in this class: the first call builds and configures
	// the component, and later calls return the cached one unchanged.
	if (jContentPane == null) {
	    jLabel_PAG = new JLabel();
	    jLabel_PAG.setBounds(new java.awt.Rectangle(15, 10, 640, 30));
	    jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
	    jLabel_PAG.setFont(fmeFrame.letra_titulo);
	    jLabel_PAG.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	    jContentPane = new JPanel();
	    jContentPane.setLayout(null);
	    jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
	    jContentPane.setSize(new java.awt.Dimension(655, 878));
	    jContentPane.add(jLabel_PAG, null);
	    // The order of add calls is not the on-screen order. By their y bounds the panels run
	    // Projecto (50), CAE (160), Calendar (448), PromLocal (584) and CertAmb (797). The last
	    // one ends at 871, inside the 878-pixel content pane.
	    jContentPane.add(getJPanel_Projecto(), null);
	    jContentPane.add(getJPanel_Calendar(), null);
	    jContentPane.add(getJPanel_CAE(), null);
	    jContentPane.add(getJPanel_PromLocal(), null);
	    jContentPane.add(getJPanel_CertAmb(), null);
	}
	return jContentPane;
    }

    /**
     * This method initializes jPanel_Projecto
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel_Projecto() {
	if (jPanel_Projecto == null) {
	    jLabel_Projecto = new JLabel();
	    jLabel_Projecto.setText("Descrição da Operação");
	    jLabel_Projecto.setBounds(new java.awt.Rectangle(12, 10, 301, 18));
	    jLabel_Projecto.setFont(fmeFrame.letra_titulo);
	    jLabel_Designacao = new JLabel();
	    jLabel_Designacao.setBounds(new java.awt.Rectangle(15, 38, 60, 18));
	    jLabel_Designacao.setText("Designação");
	    jLabel_Designacao.setFont(fmeFrame.letra);
	    // This first jLabel_Modelo holds the text "Modelo" and is added to jPanel_Projecto below.
	    // getJPanel_Tipologia later reuses the same field for another label.
	    jLabel_Modelo = new JLabel();
	    jLabel_Modelo.setBounds(new java.awt.Rectangle(15, 66, 60, 18));
	    jLabel_Modelo.setText("Modelo");
	    jLabel_Modelo.setFont(fmeFrame.letra);
	    jLabel_Natureza = new JLabel();
	    jLabel_Natureza.setBounds(new java.awt.Rectangle(338, 66, 60, 18));
	    jLabel_Natureza.setText("Natureza");
	    jLabel_Natureza.setFont(fmeFrame.letra);
	    jPanel_Projecto = new JPanel();
	    jPanel_Projecto.setLayout(null);
	    // This panel spans y 50 to 150, directly under the 30-pixel page title at y 10.
	    jPanel_Projecto.setBounds(new java.awt.Rectangle(15, 50, 640, 100));
	    jPanel_Projecto.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	    jPanel_Projecto.add(jLabel_Projecto, null);
	    jPanel_Projecto.add(jLabel_Designacao, null);
	    jPanel_Projecto.add(getJTextField_Designacao(), null);
	    jPanel_Projecto.add(jLabel_Modelo, null);
	    jPanel_Projecto.add(getJComboBox_Modelo(), null);
	    jPanel_Projecto.add(jLabel_Natureza, null);
	    jPanel_Projecto.add(getJComboBox_Natureza(), null);
	}
	return jPanel_Projecto;
    }

    /**
     * This method initializes jTextField_Designacao
     * 
     * @return javax.swing.JTextField
     */
    public JTextField getJTextField_Designacao() {
	// Public so other code can read and fill the designation text. Like every getter here, it
	// returns the same instance on each call.
	if (jTextField_Designacao == null) {
	    jTextField_Designacao = new JTextField();
	    jTextField_Designacao.setBounds(new java.awt.Rectangle(78, 38, 546, 18));
	    jTextField_Designacao.setBorder(javax.swing.BorderFactory.createLineBorder(
		    java.awt.Color.black));
	    jTextField_Designacao.setFont(fmeFrame.letra);
	}
	return jTextField_Designacao;
    }

    /**
     * This method initializes jPanel_Calendar
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel_Calendar() {
	if (jPanel_Calendar == null) {
	    jLabel_Calendar = new JLabel();
	    jLabel_Calendar.setText("Investimento e Calendarização");
	    jLabel_Calendar.setBounds(new java.awt.Rectangle(12, 10, 301, 18));
	    jLabel_Calendar.setFont(fmeFrame.letra_titulo);
	    jLabel_InvTotal = new JLabel();
	    jLabel_InvTotal.setBounds(new java.awt.Rectangle(15, 38, 109, 18));
	    jLabel_InvTotal.setText("Investimento Total");
	    jLabel_InvTotal.setFont(fmeFrame.letra);
	    jLabel_InvEleg = new JLabel();
	    jLabel_InvEleg.setBounds(new java.awt.Rectangle(15, 65, 109, 18));
	    jLabel_InvEleg.setText("Investimento Elegivel");
	    jLabel_InvEleg.setFont(fmeFrame.letra);
	    jLabel_AnoCruzeiro = new JLabel();
	    jLabel_AnoCruzeiro.setBounds(new java.awt.Rectangle(15, 90, 109, 18));
	    jLabel_AnoCruzeiro.setText("Ano Cruzeiro");
	    jLabel_AnoCruzeiro.setFont(fmeFrame.letra);
	    jLabel_Inicio = new JLabel();
	    jLabel_Inicio.setBounds(new java.awt.Rectangle(316, 38, 150, 18));
	    jLabel_Inicio.setText("Data de Início do Investimento");
	    jLabel_Inicio.setFont(fmeFrame.letra);
	    jLabel_InicioFmt = new JLabel();
	    jLabel_InicioFmt.setBounds(new java.awt.Rectangle(556, 38, 70, 18));
	    jLabel_InicioFmt.setText("(aaaa-mm-dd)");
	    jLabel_InicioFmt.setFont(fmeFrame.letra);
	    jLabel_Fim = new JLabel();
	    jLabel_Fim.setBounds(new java.awt.Rectangle(316, 65, 150, 18));
	    jLabel_Fim.setText("Data de Fim do Investimento");
	    jLabel_Fim.setFont(fmeFrame.letra);
	    jLabel_FimFmt = new JLabel();
	    jLabel_FimFmt.setBounds(new java.awt.Rectangle(556, 65, 70, 18));
	    jLabel_FimFmt.setText("(aaaa-mm-dd)");
	    jLabel_FimFmt.setFont(fmeFrame.letra);
	    jLabel_AnoFimProj = new JLabel();
	    jLabel_AnoFimProj.setBounds(new java.awt.Rectangle(316, 90, 150, 18));
	    jLabel_AnoFimProj.setText("Ano de Termo da Operação");
	    jLabel_AnoFimProj.setFont(fmeFrame.letra);
	    jPanel_Calendar = new JPanel();
	    jPanel_Calendar.setLayout(null);
	    // The panel spans y 448 to 572, below the CAE panel (160 to 437), even though
	    // getJContentPane adds it earlier.
	    jPanel_Calendar.setBounds(new java.awt.Rectangle(16, 448, 640, 124));
	    jPanel_Calendar.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	    jPanel_Calendar.add(jLabel_Calendar, null);
	    jPanel_Calendar.add(jLabel_Inicio, null);
	    jPanel_Calendar.add(getJTextField_Inicio(), null);
	    jPanel_Calendar.add(jLabel_InicioFmt, null);
	    jPanel_Calendar.add(jLabel_Fim, null);
	    jPanel_Calendar.add(getJTextField_Fim(), null);
	    jPanel_Calendar.add(jLabel_FimFmt, null);
	    jPanel_Calendar.add(jLabel_AnoFimProj, null);
	    jPanel_Calendar.add(jLabel_InvTotal, null);
	    jPanel_Calendar.add(jLabel_InvEleg, null);
	    jPanel_Calendar.add(jLabel_AnoCruzeiro, null);
	    jPanel_Calendar.add(getJTextField_AnoFimProj(), null);
	    jPanel_Calendar.add(getJTextField_InvTotal(), null);
	    jPanel_Calendar.add(getJTextField_InvEleg(), null);
	    jPanel_Calendar.add(getJTextField_AnoCruzeiro(), null);
	}
	return jPanel_Calendar;
    }

    /**
     * This method initializes jTextField_Inicio
     * 
     * @return javax.swing.JFormattedTextField
     */
    public JFormattedTextField getJTextField_Inicio() {
	if (jTextField_Inicio == null) {
	    // No formatter is installed, so the field takes free text. The "(aaaa-mm-dd)" label beside
	    // it is only a visual hint to the user.
	    jTextField_Inicio = new JFormattedTextField();
	    jTextField_Inicio.setBounds(new java.awt.Rectangle(470, 38, 81, 18));
	    jTextField_Inicio.setBorder(javax.swing.BorderFactory.createLineBorder(
		    java.awt.Color.black));
	    jTextField_Inicio.setFont(fmeFrame.letra);
	}
	return jTextField_Inicio;
    }

    /**
     * This method initializes jTextField_InvTotal
     * 
     * @return javax.swing.JFormattedTextField
     */
    public JFormattedTextField getJTextField_InvTotal() {
	if (jTextField_InvTotal == null) {
	    jTextField_InvTotal = new JFormattedTextField();
	    jTextField_InvTotal.setBounds(new java.awt.Rectangle(126, 38, 81, 18));
	    jTextField_InvTotal.setBorder(javax.swing.BorderFactory.createLineBorder(
		    java.awt.Color.black));
	    jTextField_InvTotal.setHorizontalAlignment(JTextField.CENTER);
	    jTextField_InvTotal.setFont(fmeFrame.letra);
	    // Total investment is display-only: it can be neither edited nor focused, so its value can
	    // only come from code that calls setValue or setText through the public getter.
	    jTextField_InvTotal.setEditable(false);
	    jTextField_InvTotal.setFocusable(false);
	    // The text colour is set explicitly to black, so the value stays in the normal text colour
	    // even though the field cannot be edited.
	    jTextField_InvTotal.setForeground(java.awt.Color.BLACK);
	}
	return jTextField_InvTotal;
    }

    /**
     * This method initializes jTextField_InvEleg
     * 
     * @return javax.swing.JFormattedTextField
     */
    public JFormattedTextField getJTextField_InvEleg() {
	if (jTextField_InvEleg == null) {
	    jTextField_InvEleg = new JFormattedTextField();
	    jTextField_InvEleg.setBounds(new java.awt.Rectangle(126, 65, 81, 18));
	    jTextField_InvEleg.setBorder(javax.swing.BorderFactory.createLineBorder(
		    java.awt.Color.black));
	    jTextField_InvEleg.setHorizontalAlignment(JTextField.CENTER);
	    jTextField_InvEleg.setFont(fmeFrame.letra);
	    jTextField_InvEleg.setEditable(false);
	    jTextField_InvEleg.setFocusable(false);
	    jTextField_InvEleg.setForeground(java.awt.Color.BLACK);
	}
	return jTextField_InvEleg;
    }

    /**
     * This method initializes jTextField_AnoCruzeiro
     * 
     * @return javax.swing.JFormattedTextField
     */
    public JFormattedTextField getJTextField_AnoCruzeiro() {
	if (jTextField_AnoCruzeiro == null) {
	    jTextField_AnoCruzeiro = new JFormattedTextField();
	    jTextField_AnoCruzeiro.setBounds(new java.awt.Rectangle(126, 90, 81, 18));
	    jTextField_AnoCruzeiro.setBorder(javax.swing.BorderFactory.createLineBorder(
		    java.awt.Color.black));
	    jTextField_AnoCruzeiro.setFont(fmeFrame.letra);
	}
	return jTextField_AnoCruzeiro;
    }

    /**
     * This method initializes jTextField_AnoFimProj
     * 
     * @return javax.swing.JFormattedTextField
     */
    public JFormattedTextField getJTextField_AnoFimProj() {
	if (jTextField_AnoFimProj == null) {
	    jTextField_AnoFimProj = new JFormattedTextField();
	    jTextField_AnoFimProj.setBounds(new java.awt.Rectangle(470, 90, 81, 18));
	    jTextField_AnoFimProj.setBorder(javax.swing.BorderFactory.createLineBorder(
		    java.awt.Color.black));
	    jTextField_AnoFimProj.setFont(fmeFrame.letra);
	}
	return jTextField_AnoFimProj;
    }

    /**
     * This method initializes jTextField_Fim
     * 
     * @return javax.swing.JFormattedTextField
     */
    public JFormattedTextField getJTextField_Fim() {
	if (jTextField_Fim == null) {
	    jTextField_Fim = new JFormattedTextField();
	    jTextField_Fim.setBounds(new java.awt.Rectangle(470, 65, 81, 18));
	    jTextField_Fim.setBorder(javax.swing.BorderFactory.createLineBorder(
		    java.awt.Color.black));
	    jTextField_Fim.setFont(fmeFrame.letra);
	}
	return jTextField_Fim;
    }

    /**
     * This method initializes jPanel_CAE
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel_CAE() {
	if (jPanel_CAE == null) {
	    jLabel_LicGeral = new JLabel();
	    // The y of 250 is relative to jPanel_CAE, whose height is 277, so this question sits at
	    // the bottom of that panel under the CAE table and note.
	    jLabel_LicGeral.setBounds(new java.awt.Rectangle(15, 250, 400, 18));
	    jLabel_LicGeral.setText("As actividades económicas da operação são passíveis de licenciamento industrial ?");
	    jLabel_LicGeral.setFont(fmeFrame.letra);
	    jLabel_CAE = new JLabel();
	    jLabel_CAE.setBounds(new java.awt.Rectangle(12, 90, 384, 18));
	    jLabel_CAE.setText("Actividades Económicas da Operação");
	    jLabel_CAE.setFont(fmeFrame.letra_titulo);
	    jLabel_notaCAE = new JLabel();
	    // The note sits at y 218, right under the CAE table (116 + 101 = 217). It is right-aligned
	    // across the same 610-pixel width as the table.
	    jLabel_notaCAE.setBounds(new java.awt.Rectangle(15, 218, 610, 16));
	    jLabel_notaCAE.setText("A % é relativa ao volume de negócios projectado no pedido de apoio");
	    jLabel_notaCAE.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	    jLabel_notaCAE.setFont(fmeFrame.letra_pequena);
	    jPanel_CAE = new JPanel();
	    jPanel_CAE.setLayout(null);
	    // The CAE panel spans y 160 to 437, and all of its children are placed with coordinates
	    // relative to this rectangle.
	    jPanel_CAE.setBounds(new java.awt.Rectangle(15, 160, 640, 277));
	    jPanel_CAE.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	    jPanel_CAE.add(jLabel_CAE, null);
	    jPanel_CAE.add(jLabel_notaCAE, null);
	    // The fileira and tipologia panels both start at (2, 2) inside jPanel_CAE and overlap.
	    // Fileira is 60 pixels high and Tipologia 79. The mostra_fil flag in set_params decides
	    // whether Fileira is shown in that shared area.
	    jPanel_CAE.add(getJPanel_Fileira(), null);
	    jPanel_CAE.add(getJPanel_Tipologia(), null);
	    jPanel_CAE.add(getJScrollPane_CAE(), null);
	    jPanel_CAE.add(jLabel_LicGeral, null);
	    jPanel_CAE.add(getJCheckBox_LicGeral_Sim(), null);
	    jPanel_CAE.add(getJCheckBox_LicGeral_Nao(), null);
	    // The group is built only after both Sim and Nao checkboxes exist. ButtonGroup.add ignores
	    // null, so calling it any earlier would leave the two boxes ungrouped.
	    getJButtonGroup_LicGeral();
	}
	return jPanel_CAE;
    }

    /**
     * This method initializes jPanel_Fileira
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getJPanel_Fileira() {
	if (jPanel_Fileira == null) {
	    jLabel_Sectores = new JLabel();
	    jLabel_Sectores.setBounds(new java.awt.Rectangle(12, 10, 387, 18));
	    jLabel_Sectores.setText("Fileiras de Actividade");
	    jLabel_Sectores.setFont(fmeFrame.letra_titulo);
	    jLabel_Sector = new JLabel();
	    jLabel_Sector.setBounds(new java.awt.Rectangle(15, 38, 60, 18));
	    jLabel_Sector.setText("Fileira:");
	    jLabel_Sector.setFont(fmeFrame.letra);
	    jPanel_Fileira = new JPanel();
	    jPanel_Fileira.setLayout(null);
	    // No border is set, unlike the top-level panels. The panel sits flush inside jPanel_CAE's
	    // etched border.
	    jPanel_Fileira.setBounds(new java.awt.Rectangle(2, 2, 632, 60));
	    jPanel_Fileira.add(jLabel_Sectores, null);
	    jPanel_Fileira.add(jLabel_Sector, null);
	    jPanel_Fileira.add(getJComboBox_Sector(), null);
	}
	return jPanel_Fileira;
    }

    /**
     * This method initializes jPanel_Tipologia
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getJPanel_Tipologia() {
	if (jPanel_Tipologia == null) {
	    // This reassigns the jLabel_Modelo field created in getJPanel_Projecto. The earlier
	    // "Modelo" label stays inside jPanel_Projecto, but after construction the field refers to
	    // this "Tipologia de Investimento" heading.
	    jLabel_Modelo = new JLabel();
	    jLabel_Modelo.setBounds(new java.awt.Rectangle(12, 10, 387, 18));
	    jLabel_Modelo.setText("Tipologia de Investimento");
	    jLabel_Modelo.setFont(fmeFrame.letra_titulo);
	    jPanel_Tipologia = new JPanel();
	    jPanel_Tipologia.setLayout(null);
	    // The 79-pixel height fits the heading plus two rows of checkboxes, at y 35 and y 56.
	    jPanel_Tipologia.setBounds(new java.awt.Rectangle(2, 2, 632, 79));
	    jPanel_Tipologia.add(jLabel_Modelo, null);
	    jPanel_Tipologia.add(get_jCheckBox_Tipo_op1(), null);
	    jPanel_Tipologia.add(get_jCheckBox_Tipo_op2(), null);
	    jPanel_Tipologia.add(get_jCheckBox_Tipo_op3(), null);
	    jPanel_Tipologia.add(get_jCheckBox_Tipo_op4(), null);
	}
	return jPanel_Tipologia;
    }

    /**
     * This method initializes jCheckBox_Tipo_op1
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox get_jCheckBox_Tipo_op1() {
	// The four investment-type checkboxes belong to no ButtonGroup, so any combination of them can
	// be ticked at once.
	if (jCheckBox_Tipo_op1 == null) {
	    jCheckBox_Tipo_op1 = new JCheckBox();
	    jCheckBox_Tipo_op1.setBounds(new java.awt.Rectangle(10, 35, 322, 20));
	    jCheckBox_Tipo_op1.setText("Colheita, recolha, concentração e triagem de material lenhoso");
	    jCheckBox_Tipo_op1.setFont(fmeFrame.letra);
	}
	return jCheckBox_Tipo_op1;
    }

    /**
     * This method initializes jCheckBox_Tipo_op2
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox get_jCheckBox_Tipo_op2() {
	if (jCheckBox_Tipo_op2 == null) {
	    jCheckBox_Tipo_op2 = new JCheckBox();
	    jCheckBox_Tipo_op2.setBounds(new java.awt.Rectangle(10, 56, 322, 21));
	    jCheckBox_Tipo_op2.setText("Colheita, recolha, concentração de cortiça");
	    jCheckBox_Tipo_op2.setFont(fmeFrame.letra);
	}
	return jCheckBox_Tipo_op2;
    }

    /**
     * This method initializes jCheckBox_Tipo_op3
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox get_jCheckBox_Tipo_op3() {
	if (jCheckBox_Tipo_op3 == null) {
	    jCheckBox_Tipo_op3 = new JCheckBox();
	    jCheckBox_Tipo_op3.setBounds(new java.awt.Rectangle(351, 35, 169, 20));
	    jCheckBox_Tipo_op3.setText("1ª Transformação de cortiça");
	    jCheckBox_Tipo_op3.setFont(fmeFrame.letra);
	}
	return jCheckBox_Tipo_op3;
    }

    /**
     * This method initializes jCheckBox_Tipo_op4
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox get_jCheckBox_Tipo_op4() {
	if (jCheckBox_Tipo_op4 == null) {
	    jCheckBox_Tipo_op4 = new JCheckBox();
	    jCheckBox_Tipo_op4.setBounds(new java.awt.Rectangle(351, 56, 216, 21));
	    jCheckBox_Tipo_op4.setText("1ª Transformação de Material Lenhoso");
	    jCheckBox_Tipo_op4.setFont(fmeFrame.letra);
	}
	return jCheckBox_Tipo_op4;
    }

    /**
     * This method initializes jScrollPane_CAE
     * 
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getJScrollPane_CAE() {
	if (jScrollPane_CAE == null) {
	    jScrollPane_CAE = new JScrollPane();
	    // The table's visible area is 101 pixels high. At 18 pixels per row it holds at most five
	    // full rows (5 × 18 = 90, while 6 × 18 = 108), even before the header and border take
	    // their share.
	    jScrollPane_CAE.setBounds(new java.awt.Rectangle(15, 116, 610, 101));
	    jScrollPane_CAE.setViewportView(getJTable_CAE());
	    // Both scrollbars are disabled. Any rows or columns beyond the visible area cannot be
	    // reached by scrolling in this pane.
	    jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	    jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
	    jScrollPane_CAE.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	}
	return jScrollPane_CAE;
    }

    /**
     * This method initializes jTable_CAE
     * 
     * @return JTable_Tip
     */
    public JTable_Tip getJTable_CAE() {
	if (jTable_CAE == null) {
	    jTable_CAE = new JTable_Tip();
	    jTable_CAE.setRowHeight(18);
	    jTable_CAE.setFont(fmeFrame.letra);
	    // Column auto-resize is off, so column widths are not stretched or shrunk to the 610-pixel
	    // viewport. They keep whatever widths the table is given.
	    jTable_CAE.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}
	return jTable_CAE;
    }

    /**
     * This method initializes jCheckBox_LicGeral_Sim
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getJCheckBox_LicGeral_Sim() {
	if (jCheckBox_LicGeral_Sim == null) {
	    jCheckBox_LicGeral_Sim = new JCheckBox();
	    // Each yes/no pair in this class uses the same columns, x 475 for Sim and x 535 for the
	    // other box, so the answers line up from one panel to the next.
	    jCheckBox_LicGeral_Sim.setBounds(new java.awt.Rectangle(475, 250, 60, 18));
	    jCheckBox_LicGeral_Sim.setText("Sim");
	    jCheckBox_LicGeral_Sim.setFont(fmeFrame.letra);
	}
	return jCheckBox_LicGeral_Sim;
    }

    /**
     * This method initializes jCheckBox_LicGeral_Nao
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getJCheckBox_LicGeral_Nao() {
	if (jCheckBox_LicGeral_Nao == null) {
	    jCheckBox_LicGeral_Nao = new JCheckBox();
	    jCheckBox_LicGeral_Nao.setBounds(new java.awt.Rectangle(535, 250, 60, 18));
	    jCheckBox_LicGeral_Nao.setText("Nao");
	    jCheckBox_LicGeral_Nao.setFont(fmeFrame.letra);
	}
	return jCheckBox_LicGeral_Nao;
    }

    /**
     * This method initializes jButtonGroup_LicGeral
     * 
     * @return javax.swing.ButtonGroup
     */
    private ButtonGroup getJButtonGroup_LicGeral() {
	if (jButtonGroup_LicGeral == null) {
	    // Grouping makes the Sim and Nao checkboxes mutually exclusive, the way radio buttons are.
	    jButtonGroup_LicGeral = new ButtonGroup();
	    jButtonGroup_LicGeral.add(jCheckBox_LicGeral_Sim);
	    jButtonGroup_LicGeral.add(jCheckBox_LicGeral_Nao);
	    // The Clear box is created eagerly at its field declaration and is never added to a panel.
	    // Selecting it through the public field makes the group deselect both visible answers.
	    jButtonGroup_LicGeral.add(jCheckBox_LicGeral_Clear);
	}
	return jButtonGroup_LicGeral;
    }

    /**
     * This method initializes jPanel_CertAmb
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel_CertAmb() {
	if (jPanel_CertAmb == null) {
	    jLabel_CertAmb = new JLabel();
	    jLabel_CertAmb.setBounds(new java.awt.Rectangle(12, 10, 304, 18));
	    jLabel_CertAmb.setText("Certificação Ambiental");
	    jLabel_CertAmb.setFont(fmeFrame.letra_titulo);
	    jLabel_TemIso14 = new JLabel();
	    jLabel_TemIso14.setBounds(new java.awt.Rectangle(15, 38, 460, 18));
	    jLabel_TemIso14.setText("A empresa é detentora da certificação ambiental segundo a norma NP EN ISO 14001:2004 ?");
	    jLabel_TemIso14.setFont(fmeFrame.letra);
	    jPanel_CertAmb = new JPanel();
	    jPanel_CertAmb.setLayout(null);
	    // The last panel spans y 797 to 871, ending 7 pixels above the bottom of the 878-pixel
	    // content pane.
	    jPanel_CertAmb.setBounds(new java.awt.Rectangle(15, 797, 640, 74));
	    jPanel_CertAmb.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	    jPanel_CertAmb.add(jLabel_CertAmb, null);
	    jPanel_CertAmb.add(jLabel_TemIso14, null);
	    jPanel_CertAmb.add(getJCheckBox_TemIso14_Sim(), null);
	    jPanel_CertAmb.add(getJCheckBox_TemIso14_Nao(), null);
	    getJButtonGroup_TemIso14();
	}
	return jPanel_CertAmb;
    }

    /**
     * This method initializes jCheckBox_TemIso14_Sim
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getJCheckBox_TemIso14_Sim() {
	if (jCheckBox_TemIso14_Sim == null) {
	    jCheckBox_TemIso14_Sim = new JCheckBox();
	    jCheckBox_TemIso14_Sim.setBounds(new java.awt.Rectangle(475, 38, 60, 18));
	    jCheckBox_TemIso14_Sim.setFont(fmeFrame.letra);
	    jCheckBox_TemIso14_Sim.setText("Sim");
	}
	return jCheckBox_TemIso14_Sim;
    }

    /**
     * This method initializes jCheckBox_TemIso14_Nao
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getJCheckBox_TemIso14_Nao() {
	if (jCheckBox_TemIso14_Nao == null) {
	    jCheckBox_TemIso14_Nao = new JCheckBox();
	    jCheckBox_TemIso14_Nao.setBounds(new java.awt.Rectangle(535, 38, 60, 18));
	    jCheckBox_TemIso14_Nao.setFont(fmeFrame.letra);
	    jCheckBox_TemIso14_Nao.setText("Não");
	}
	return jCheckBox_TemIso14_Nao;
    }

    /**
     * This method initializes jButtonGroup_TemIso14
     * 
     * @return javax.swing.ButtonGroup
     */
    private ButtonGroup getJButtonGroup_TemIso14() {
	if (jButtonGroup_TemIso14 == null) {
	    jButtonGroup_TemIso14 = new ButtonGroup();
	    jButtonGroup_TemIso14.add(jCheckBox_TemIso14_Sim);
	    jButtonGroup_TemIso14.add(jCheckBox_TemIso14_Nao);
	    // Same pattern as the licensing groups: the hidden Clear box gives a way to leave both
	    // visible answers unticked. getJPanel_CertAmb calls this only after both visible boxes
	    // exist.
	    jButtonGroup_TemIso14.add(jCheckBox_TemIso14_Clear);
	}
	return jButtonGroup_TemIso14;
    }

    /**
     * Sets up printing for this page: it builds a fresh CHPrint bound to this frame, configures
     * scale, margin, header and footers, then starts the print job.
     */
    public void print_page() {

	// The caption of the current page is read once and used for both the header title and the
	// footer page label.
	String caption = fmeFrame.Paginas.getCaption();

	// A new handler is created on every print request, replacing the previous one. start is called
	// before any of the settings below are applied.
	print_handler = new CHPrint(this);
	print_handler.start();

	// The scale target is 5% wider than the CAE panel: 1.05 × 640 = 672.0, which the cast
	// truncates to 672 pixels.
	print_handler.scaleToWidth((int) (1.05 * jPanel_CAE.getWidth()));
	print_handler.margem_y = 50;
	print_handler.header = _lib.get_titulo(caption);
	print_handler.footer_medida = "Formulário PRODER";
	print_handler.footer_pag = _lib.get_pagina(caption);
	// The footer shows the promoter's "nome" value, read from the CBData.Promotor block each time
	// the page is printed.
	print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

	// Starting the print is the last step, so it runs only after every header, footer and margin
	// setting above is in place.
	print_handler.print_page();

    }

    /**
     * Printable-style callback: it hands the graphics, page format and page index to the handler
     * that print_page last stored and returns that handler's result.
     */
    public int print(java.awt.Graphics g, java.awt.print.PageFormat pf, int pageIndex) {

	return print_handler.print(g, pf, pageIndex);
    }

    /**
     * Clears the three data blocks behind this page: the operation's own data, its CAE rows and
     * its location rows. The widgets are not reset here directly.
     */
    public void clear_page() {
	CBData.ProjInd.clear(); /* Limpar bloco de dados */
	CBData.ProjCae.clear(); /* Limpar bloco de dados */
	CBData.LocalInd.clear(); /* Limpar bloco de dados */
    }

    public CHValid_Grp validar_pg() {
	// The group is labelled with the caption looked up for the key "Projecto", unlike print_page,
	// which uses the current caption.
	CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Projecto"));

	// The sub-groups are added in this fixed sequence: three ProjInd checks interleaved with the
	// CAE and location checks. Reordering these calls changes the order in which the sub-groups
	// are collected.
	grp.add_grp(CBData.ProjInd.validar_1(null));
	grp.add_grp(CBData.ProjCae.validar(null));
	grp.add_grp(CBData.ProjInd.validar_2(null));
	grp.add_grp(CBData.LocalInd.validar(null));
	grp.add_grp(CBData.ProjInd.validar_3(null));

	return grp;
    }

    /**
     * This method initializes jComboBox_Modelo
     * 
     * @return javax.swing.JComboBox
     */
    public JComboBox getJComboBox_Modelo() {
	if (jComboBox_Modelo == null) {
	    // The field is declared as SteppedComboBox while the getter returns JComboBox, so
	    // SteppedComboBox must be a JComboBox subclass. Callers see only the JComboBox type.
	    jComboBox_Modelo = new SteppedComboBox();
	    jComboBox_Modelo.setBorder(javax.swing.BorderFactory.createLineBorder(
		    java.awt.Color.black));
	    jComboBox_Modelo.setBounds(new java.awt.Rectangle(78, 65, 222, 18));
	    jComboBox_Modelo.setFont(fmeFrame.letra);
	    jComboBox_Modelo.setBackground(java.awt.Color.WHITE);
	}
	return jComboBox_Modelo;
    }

    /**
     * This method initializes jComboBox_Natureza
     * 
     * @return javax.swing.JComboBox
     */
    public JComboBox getJComboBox_Natureza() {
	if (jComboBox_Natureza == null) {
	    jComboBox_Natureza = new SteppedComboBox();
	    jComboBox_Natureza.setBorder(javax.swing.BorderFactory.createLineBorder(
		    java.awt.Color.black));
	    jComboBox_Natureza.setBounds(new java.awt.Rectangle(402, 65, 222, 18));
	    jComboBox_Natureza.setFont(fmeFrame.letra);
	    jComboBox_Natureza.setBackground(java.awt.Color.WHITE);
	}
	return jComboBox_Natureza;
    }

    /**
     * This method initializes jComboBox_Sector
     * 
     * @return javax.swing.JComboBox
     */
    public JComboBox getJComboBox_Sector() {
	if (jComboBox_Sector == null) {
	    jComboBox_Sector = new SteppedComboBox();
	    jComboBox_Sector.setBorder(javax.swing.BorderFactory.createLineBorder(
		    java.awt.Color.black));
	    jComboBox_Sector.setBounds(new java.awt.Rectangle(78, 38, 222, 18));
	    jComboBox_Sector.setFont(fmeFrame.letra);
	    jComboBox_Sector.setBackground(java.awt.Color.WHITE);
	}
	return jComboBox_Sector;
    }

    /**
     * This method initializes jPanel_PromLocal
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel_PromLocal() {
	if (jPanel_PromLocal == null) {
	    jLabel_LicLocal = new JLabel();
	    jLabel_LicLocal.setBounds(new java.awt.Rectangle(15, 155, 400, 32));
	    jLabel_LicLocal.setText("<html>A actividade económica do promotor no(s) estabelecimento(s) onde vai ser desenvolvida a operação é passivel de licenciamento industrial ?</html>");
	    jLabel_LicLocal.setFont(fmeFrame.letra);
	    jLabel_PromLocal = new JLabel();
	    jLabel_PromLocal.setBounds(new java.awt.Rectangle(12, 10, 336, 18));
	    jLabel_PromLocal.setText("Localização das Operações");
	    jLabel_PromLocal.setFont(fmeFrame.letra_titulo);
	    // The icon buttons use the shared fmeFrame images. Their tooltips name the action, since
	    // the buttons carry no text.
	    jButton_PromLocalAdd = new JButton(fmeFrame.novaLinha);
	    jButton_PromLocalAdd.setBounds(new java.awt.Rectangle(517, 10, 30, 22));
	    jButton_PromLocalAdd.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	    jButton_PromLocalAdd.setToolTipText("Nova Linha");
	    // Each button gets its own mouse adapter class, which receives this frame and forwards
	    // clicks to the matching package-private handler below.
	    jButton_PromLocalAdd.addMouseListener(new Frame_Projecto_jButton_PromLocalAdd_mouseAdapter(
		    this));
	    jButton_PromLocalIns = new JButton(fmeFrame.inserirLinha);
	    jButton_PromLocalIns.setBounds(new java.awt.Rectangle(557, 10, 30, 22));
	    jButton_PromLocalIns.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	    jButton_PromLocalIns.setToolTipText("Inserir Linha");
	    jButton_PromLocalIns.addMouseListener(new Frame_Projecto_jButton_PromLocalIns_mouseAdapter(
		    this));
	    jButton_PromLocalDel = new JButton(fmeFrame.apagarLinha);
	    jButton_PromLocalDel.setBounds(new java.awt.Rectangle(597, 10, 30, 22));
	    jButton_PromLocalDel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	    jButton_PromLocalDel.setToolTipText("Apagar Linha");
	    jButton_PromLocalDel.addMouseListener(new Frame_Projecto_jButton_PromLocalDel_mouseAdapter(
		    this));
	    jPanel_PromLocal = new JPanel();
	    jPanel_PromLocal.setLayout(null);
	    // The location panel spans y 584 to 789, between the Calendar and CertAmb panels.
	    jPanel_PromLocal.setBounds(new java.awt.Rectangle(15, 584, 640, 205));
	    jPanel_PromLocal.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	    jPanel_PromLocal.add(jLabel_PromLocal, null);
	    jPanel_PromLocal.add(jButton_PromLocalAdd, null);
	    jPanel_PromLocal.add(jButton_PromLocalDel, null);
	    jPanel_PromLocal.add(jButton_PromLocalIns, null);
	    jPanel_PromLocal.add(getJScrollPane_PromLocal(), null);
	    jPanel_PromLocal.add(jLabel_LicLocal, null);
	    jPanel_PromLocal.add(getJCheckBox_LicLocal_Sim(), null);
	    jPanel_PromLocal.add(getJCheckBox_LicLocal_Nao(), null);
	    getJButtonGroup_LicLocal();
	}
	return jPanel_PromLocal;
    }

    /**
     * This method initializes jScrollPane_PromLocal
     * 
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getJScrollPane_PromLocal() {
	if (jScrollPane_PromLocal == null) {
	    jScrollPane_PromLocal = new JScrollPane();
	    jScrollPane_PromLocal.setBounds(new java.awt.Rectangle(15, 36, 610, 101));
	    jScrollPane_PromLocal.setViewportView(getJTable_PromLocal());
	    jScrollPane_PromLocal.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	    // Unlike the CAE pane, this one always shows a vertical scrollbar, so location rows beyond
	    // the 101-pixel viewport stay reachable.
	    jScrollPane_PromLocal.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	    jScrollPane_PromLocal.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	}
	return jScrollPane_PromLocal;
    }

    /**
     * This method initializes jTable_PromLocal
     * 
     * @return javax.swing.JTable
     */
    public JTable getJTable_PromLocal() {
	if (jTable_PromLocal == null) {
	    // This table is built with the int-argument JTable_Tip constructor, while the CAE table
	    // uses the no-argument one. The getter exposes it only as a JTable.
	    jTable_PromLocal = new JTable_Tip(25);
	    jTable_PromLocal.setRowHeight(18);
	    jTable_PromLocal.setFont(fmeFrame.letra);
	    jTable_PromLocal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}
	return jTable_PromLocal;
    }

    void jButton_PromLocalAdd_mouseClicked(MouseEvent e) {
	// Adding a row goes straight to the LocalInd data block. The click event itself is not used.
	CBData.LocalInd.on_add_row();
    }

    void jButton_PromLocalDel_mouseClicked(MouseEvent e) {
	// Deleting the row is left to LocalInd.on_del_row, which decides which row is removed.
	CBData.LocalInd.on_del_row();
    }

    void jButton_PromLocalIns_mouseClicked(MouseEvent e) {
	// Inserting a row is left to LocalInd.on_ins_row. This method only forwards the click.
	CBData.LocalInd.on_ins_row();
    }

    /**
     * This method initializes jCheckBox_LicLocal_Sim
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getJCheckBox_LicLocal_Sim() {
	if (jCheckBox_LicLocal_Sim == null) {
	    jCheckBox_LicLocal_Sim = new JCheckBox();
	    // The checkbox is 32 pixels high to match the two-line HTML question label beside it at
	    // the same y of 155.
	    jCheckBox_LicLocal_Sim.setBounds(new java.awt.Rectangle(475, 155, 60, 32));
	    jCheckBox_LicLocal_Sim.setText("Sim");
	    jCheckBox_LicLocal_Sim.setFont(fmeFrame.letra);
	}
	return jCheckBox_LicLocal_Sim;
    }

    /**
     * This method initializes jCheckBox_LicLocal_Nao
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getJCheckBox_LicLocal_Nao() {
	if (jCheckBox_LicLocal_Nao == null) {
	    jCheckBox_LicLocal_Nao = new JCheckBox();
	    jCheckBox_LicLocal_Nao.setBounds(new java.awt.Rectangle(535, 155, 60, 32));
	    jCheckBox_LicLocal_Nao.setText("Não");
	    jCheckBox_LicLocal_Nao.setFont(fmeFrame.letra);
	}
	return jCheckBox_LicLocal_Nao;
    }

    /**
     * This method initializes jButtonGroup_LicLocal
     * 
     * @return javax.swing.ButtonGroup
     */
    private ButtonGroup getJButtonGroup_LicLocal() {
	// Called from getJPanel_PromLocal only after both visible licensing boxes exist. The eagerly
	// created hidden Clear box lets both answers be shown as unticked.
	if (jButtonGroup_LicLocal == null) {
	    jButtonGroup_LicLocal = new ButtonGroup();
	    jButtonGroup_LicLocal.add(jCheckBox_LicLocal_Sim);
	    jButtonGroup_LicLocal.add(jCheckBox_LicLocal_Nao);
	    jButtonGroup_LicLocal.add(jCheckBox_LicLocal_Clear);
	}
	return jButtonGroup_LicLocal;
    }

    /*
     * Atributos *
     */
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JPanel jPanel_Projecto = null;
    private JLabel jLabel_Projecto = null;
    private JLabel jLabel_Designacao = null;
    private JTextField jTextField_Designacao = null;
    private JLabel jLabel_Modelo = null;
    private SteppedComboBox jComboBox_Modelo;
    private JLabel jLabel_Natureza = null;
    private SteppedComboBox jComboBox_Natureza;
    private JPanel jPanel_Calendar = null;
    private JLabel jLabel_Calendar = null;
    private JLabel jLabel_Inicio = null;
    private JFormattedTextField jTextField_Inicio = null;
    private JLabel jLabel_InicioFmt = null;
    private JLabel jLabel_Fim = null;
    private JFormattedTextField jTextField_Fim = null;
    private JLabel jLabel_FimFmt = null;
    private JPanel jPanel_Fileira = null;
    private JCheckBox jCheckBox_Tipo_op1 = null;
    private JCheckBox jCheckBox_Tipo_op2 = null;
    private JCheckBox jCheckBox_Tipo_op3 = null;
    private JCheckBox jCheckBox_Tipo_op4 = null;
    /**
     * Created eagerly and public, but it is never added to a panel or to a ButtonGroup in this
     * class.
     */
    public JCheckBox jCheckBox_Tipo_clear = new JCheckBox();
    private JPanel jPanel_Tipologia = null;
    private JFormattedTextField jTextField_InvTotal = null;
    private JFormattedTextField jTextField_InvEleg = null;
    private JFormattedTextField jTextField_AnoCruzeiro = null;
    private JFormattedTextField jTextField_AnoFimProj = null;
    private JLabel jLabel_InvTotal = null;
    private JLabel jLabel_InvEleg = null;
    private JLabel jLabel_AnoCruzeiro = null;
    private JLabel jLabel_AnoFimProj = null;
    private JPanel jPanel_CAE = null;
    private JLabel jLabel_CAE = null;
    private JLabel jLabel_Sectores = null;
    private JLabel jLabel_Sector = null;
    private SteppedComboBox jComboBox_Sector = null;
    private JScrollPane jScrollPane_CAE = null;
    private JTable_Tip jTable_CAE = null;
    private JLabel jLabel_notaCAE = null;
    private JLabel jLabel_LicGeral = null;
    private JCheckBox jCheckBox_LicGeral_Sim = null;
    private JCheckBox jCheckBox_LicGeral_Nao = null;
    /**
     * Must be non-null before getJButtonGroup_LicGeral runs, because that method adds it directly
     * to the group without going through any getter.
     */
    public JCheckBox jCheckBox_LicGeral_Clear = new JCheckBox();
    private ButtonGroup jButtonGroup_LicGeral = null;
    private JPanel jPanel_PromLocal = null;
    private JLabel jLabel_PromLocal = null;
    private JScrollPane jScrollPane_PromLocal = null;
    private JTable_Tip jTable_PromLocal = null;
    private JButton jButton_PromLocalAdd = null;
    private JButton jButton_PromLocalIns = null;
    private JButton jButton_PromLocalDel = null;
    private JLabel jLabel_LicLocal = null;
    private JCheckBox jCheckBox_LicLocal_Sim = null;
    private JCheckBox jCheckBox_LicLocal_Nao = null;
    /**
     * Created at declaration so getJButtonGroup_LicLocal can add a real button. As the group's
     * hidden member, it is what lets both visible answers be deselected.
     */
    public JCheckBox jCheckBox_LicLocal_Clear = new JCheckBox();
    private ButtonGroup jButtonGroup_LicLocal = null;
    private JPanel jPanel_CertAmb = null;
    private JLabel jLabel_CertAmb = null;
    private JLabel jLabel_TemIso14 = null;
    private JCheckBox jCheckBox_TemIso14_Sim = null;
    private JCheckBox jCheckBox_TemIso14_Nao = null;
    /**
     * Third, never-shown member of the ISO 14001 group. Code outside the class can select it to
     * clear the visible Sim/Não answer.
     */
    public JCheckBox jCheckBox_TemIso14_Clear = new JCheckBox();
    private ButtonGroup jButtonGroup_TemIso14 = null;
    /**
     * Stays false until set_params runs, and set_params makes it true unless "mostra_fil" holds a
     * string other than "S". It is written together with the Fileira panel's visibility.
     */
    private boolean mostra_fil;

}
