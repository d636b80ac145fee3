/*
 * Builds a fixed-size Swing form page for identifying a promoter, with sections for general data,
 * the promoter's identity and address, the person responsible for the operation, the VAT regime
 * and a consulting entity. The constructor calls initialize, which builds the content pane once;
 * each section builder creates its panel on first call and fills it through lazy getters for every
 * input, which use the small helpers titulo_panel, etiqueta, campo, campo_ro, caixa and combo to
 * place components at absolute coordinates with the shared fonts. Each set of mutually exclusive
 * checkboxes is a ButtonGroup that also holds a public checkbox that no panel shows, so selecting
 * that box clears the visible choice. Printing goes through a CHPrint handler, and clearing and
 * validation are passed to the CBData section objects.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Página 'Identificação do Promotor'
 */
public class Frame_IdPromotor extends DefaultFrame
  implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  // Dados gerais
  private JPanel jPanel_DadosGerais = null;
  private JTextField jTextField_AnoCand = null;
  private JCheckBox jCheckBox_AutSim = null;
  /**
   * Member of the authorisation group that no panel shows: because a ButtonGroup does not let a
   * click deselect its selected box, selecting this one is the way to return "Sim" to unchecked.
   */
  public JCheckBox jCheckBox_AutClear = new JCheckBox();
  private ButtonGroup jButtonGroup_Aut = null;

  // Promotor
  private JPanel jPanel_Promotor = null;
  /**
   * Kept so set_individual can relabel the name and address rows after the promoter panel has been
   * built.
   */
  private JLabel jLabel_Nome = null;
  private JLabel jLabel_Morada = null;
  private JCheckBox jCheckBox_Colectiva = null;
  private JCheckBox jCheckBox_Singular = null;
  /**
   * Member of the Colectiva/Singular group that no panel shows; selecting it leaves neither entity
   * type checked.
   */
  public JCheckBox jCheckBox_PessoaClear = new JCheckBox();
  private ButtonGroup jButtonGroup_Pessoa = null;
  private JTextField jTextField_NIF = null;
  private JTextField jTextField_NIFAP = null;
  private JTextField jTextField_Nome = null;
  private JTextField jTextField_Morada = null;
  private JTextField jTextField_Localidade = null;
  private JTextField jTextField_CodPostal = null;
  private JTextField jTextField_LocPostal = null;
  private SteppedComboBox jComboBox_Distrito = null;
  private SteppedComboBox jComboBox_Concelho = null;
  /**
   * These four fields are built with campo_ro, so the user cannot type in them or tab into them.
   */
  private JTextField jTextField_Regiao = null;
  private JTextField jTextField_RegiaoD = null;
  private JTextField jTextField_NutsIII = null;
  private JTextField jTextField_NutsIIID = null;
  private JTextField jTextField_Telefone = null;
  private JTextField jTextField_Telefax = null;
  private JTextField jTextField_EMail = null;
  private JTextField jTextField_URL = null;
  private SteppedComboBox jComboBox_Beneficiario = null;
  private JCheckBox jCheckBox_sim = null;
  private JCheckBox jCheckBox_nao = null;
  /**
   * Member of the ZIF Sim/Não group that no panel shows; selecting it clears both answers.
   */
  public JCheckBox jCheckBox_zifClear = new JCheckBox();
  private ButtonGroup jButtonGroup_zif = null;

  // Responsável
  private JPanel jPanel_Responsavel = null;
  private JTextField jTextField_RespNome = null;
  private JTextField jTextField_RespFunc = null;
  private JTextField jTextField_RespMovel = null;
  private JTextField jTextField_RespEMail = null;

  // Regime do IVA
  private JPanel jPanel_RegimeIva = null;
  private JCheckBox jCheckBox_RN = null;
  private JCheckBox jCheckBox_AR = null;
  private JCheckBox jCheckBox_PR = null;
  private JCheckBox jCheckBox_art9 = null;
  private JCheckBox jCheckBox_art2 = null;
  private JCheckBox jCheckBox_art53 = null;
  /**
   * Clears the six-option VAT regime group; it is a different box from jCheckBox_ivaClear below,
   * whose name differs only in case and which clears the separate "not registered for VAT" group.
   */
  public JCheckBox jCheckBox_IvaClear = new JCheckBox();
  private ButtonGroup jButtonGroup_Iva = null;
  private JCheckBox jCheckBox_np = null;
  public JCheckBox jCheckBox_ivaClear = new JCheckBox();
  private ButtonGroup jButtonGroup_np = null;
  private JLabel jLabel_Taxa = null;
  private JTextField jTextField_Taxa = null;

  // Entidade consultora
  private JPanel jPanel_Consultor = null;
  private JCheckBox jCheckBox_Consult_Sim = null;
  private JCheckBox jCheckBox_Consult_Nao = null;
  public JCheckBox jCheckBox_ConsultClear = new JCheckBox();
  private ButtonGroup jButtonGroup_Consult = null;
  private JTextField jTextField_ConsNIF = null;
  private JTextField jTextField_ConsNome = null;
  private JTextField jTextField_ConsMorada = null;
  private JTextField jTextField_ConsCodPostal = null;
  private JTextField jTextField_ConsLocPostal = null;
  private JTextField jTextField_ConsContacto = null;
  private JTextField jTextField_ConsTelefone = null;
  private JTextField jTextField_ConsEmail = null;
  private JTextField jTextField_NomeTecnico = null;
  private JTextField jTextField_HabTecnico = null;

  // Medidas iniciais
  private int my_height = 1120;
  private int my_width = 670;

/**
 * The whole component tree exists once the constructor returns, so the getters and set_individual
 * can be used straight away.
 */
public Frame_IdPromotor() {
    super();
    initialize();
}

/**
 * Textos que dependem do tipo de entidade (singular / colectiva)
 */
public void set_individual(boolean individual) {
  // The labels are assigned inside getJPanel_Promotor, so this needs the page to be constructed
  // first. With true the rows read "Nome" and "Morada"; with false they go back to the texts set
  // when the panel was built.
  jLabel_Nome.setText(individual ? "Nome" : "Nome ou designação social");
  jLabel_Morada.setText(individual ? "Morada" : "Morada (sede social)");
}

/**
 * Returns the fixed 670 x 1120 size so an enclosing scroll pane can scroll the whole page even
 * though every panel uses a null layout.
 */
@Override
public Dimension getPreferredSize() {
  return new Dimension(my_width, my_height);
}
/**
 * getJContentPane must run before titulo is read, because it is the call that creates jLabel_PAG.
 */
private void initialize() {
    this.setSize(670, 1120);
    this.setContentPane(getJContentPane());

    this.setResizable(false);
    this.setBorder(null);
    getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));

    // titulo and jLabel_PAG are inherited fields; the page title is copied from the heading
    // label's text, leading spaces included.
    titulo = jLabel_PAG.getText();
}
/**
 * This method initializes jContentPane
 *
 * @return javax.swing.JPanel
 */
private JPanel getJContentPane() {
  // Built only once. Each section panel sets its own bounds, and the panels do not overlap: each
  // starts 8 pixels below the one above, for example 50 + 92 = 142 and the next starts at 150.
  if (jContentPane == null) {
    jLabel_PAG = new JLabel();
    jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
    jLabel_PAG.setText("   IDENTIFICAÇÃO DO PROMOTOR");
    jLabel_PAG.setFont(fmeFrame.letra_titulo);
    jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
    jContentPane = new JPanel();
    jContentPane.setLayout(null);
    jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    jContentPane.add(jLabel_PAG, null);
    jContentPane.add(getJPanel_DadosGerais(), null);
    jContentPane.add(getJPanel_Promotor(), null);
    jContentPane.add(getJPanel_Responsavel(), null);
    jContentPane.add(getJPanel_RegimeIva(), null);
    jContentPane.add(getJPanel_Consultor(), null);
  }
  return jContentPane;
}

/*
 * Componentes simples
 */
private JLabel titulo_panel(JPanel p, String text) {
  // Puts a section heading at a fixed position near the top of the panel and adds it there. The
  // label is returned so the caller can keep or restyle it.
  JLabel l = new JLabel();
  l.setBounds(new Rectangle(12, 10, 500, 18));
  l.setText(text);
  l.setFont(fmeFrame.letra_titulo);
  p.add(l, null);
  return l;
}
/**
 * Unlike campo, caixa and combo, this helper adds the label to the panel itself. Every label is 18
 * pixels high, the same height as the fields, so a label and its field share a row.
 */
private JLabel etiqueta(JPanel p, String text, int x, int y, int w) {
  JLabel l = new JLabel();
  l.setBounds(new Rectangle(x, y, w, 18));
  l.setText(text);
  l.setFont(fmeFrame.letra);
  p.add(l, null);
  return l;
}
/**
 * Returns a field that has not been added to any panel; the section builder adds it. Fields are 18
 * pixels high with a black line border, and rows are 24 pixels apart.
 */
private JTextField campo(int x, int y, int w) {
  JTextField t = new JTextField();
  t.setBounds(new Rectangle(x, y, w, 18));
  t.setBorder(BorderFactory.createLineBorder(Color.black));
  t.setFont(fmeFrame.letra);
  return t;
}
/**
 * The field cannot be edited or focused, so the user cannot type in it or tab to it. The
 * foreground is set to black so the text keeps the same colour as the editable fields.
 */
private JTextField campo_ro(int x, int y, int w) {
  JTextField t = campo(x, y, w);
  t.setEditable(false);
  t.setFocusable(false);
  t.setForeground(Color.BLACK);
  return t;
}
/**
 * Returns a checkbox that has not been added to any panel and is in no group; the caller adds it
 * and sets up any ButtonGroup.
 */
private JCheckBox caixa(String text, int x, int y, int w) {
  JCheckBox c = new JCheckBox();
  c.setBounds(new Rectangle(x, y, w, 18));
  c.setText(text);
  c.setFont(fmeFrame.letra);
  return c;
}
/**
 * Combo boxes are one pixel taller than text fields (19 against 18). Each call in this class
 * passes a popup width equal to the control width, so the drop-down list is as wide as the box.
 */
private SteppedComboBox combo(int x, int y, int w, int popup) {
  SteppedComboBox c = new SteppedComboBox();
  c.setBounds(new Rectangle(x, y, w, 19));
  c.setFont(fmeFrame.letra);
  c.setBorder(BorderFactory.createLineBorder(Color.black));
  c.setBackground(Color.WHITE);
  c.setPopupWidth(popup);
  return c;
}

/**
 * Dados Gerais Panel
 */
private JPanel getJPanel_DadosGerais() {
  if (jPanel_DadosGerais == null) {
    jPanel_DadosGerais = new JPanel();
    jPanel_DadosGerais.setLayout(null);
    // Rows sit at y = 38 and 62. The 92-pixel height leaves 12 pixels below the second row (62 +
    // 18 = 80).
    jPanel_DadosGerais.setBounds(new Rectangle(15, 50, 640, 92));
    jPanel_DadosGerais.setBorder(BorderFactory.createEtchedBorder());
    titulo_panel(jPanel_DadosGerais, "Dados Gerais");
    etiqueta(jPanel_DadosGerais, "Ano de candidatura", 15, 38, 120);
    jPanel_DadosGerais.add(getjTextField_AnoCand(), null);
    etiqueta(jPanel_DadosGerais, "O promotor autoriza a utilização dos seus dados para fins de gestão e controlo",
             15, 62, 550);
    jPanel_DadosGerais.add(getJCheckBox_AutSim(), null);
    // Must come after getJCheckBox_AutSim: ButtonGroup.add does nothing when given null, so
    // building the group before the checkbox exists would leave it out.
    getJButtonGroup_Aut();
  }
  return jPanel_DadosGerais;
}
public JTextField getjTextField_AnoCand() {
  if (jTextField_AnoCand == null) jTextField_AnoCand = campo(140, 38, 50);
  return jTextField_AnoCand;
}
public JCheckBox getJCheckBox_AutSim() {
  if (jCheckBox_AutSim == null) jCheckBox_AutSim = caixa("Sim", 570, 62, 55);
  return jCheckBox_AutSim;
}
private ButtonGroup getJButtonGroup_Aut() {
  // Contains only one visible box, so this group is used to let "Sim" be cleared from code through
  // jCheckBox_AutClear, not to switch between visible options.
  if (jButtonGroup_Aut == null) {
    jButtonGroup_Aut = new ButtonGroup();
    jButtonGroup_Aut.add(jCheckBox_AutSim);
    jButtonGroup_Aut.add(jCheckBox_AutClear);
  }
  return jButtonGroup_Aut;
}

/**
 * Promotor Panel
 */
private JPanel getJPanel_Promotor() {
  if (jPanel_Promotor == null) {
    jPanel_Promotor = new JPanel();
    jPanel_Promotor.setLayout(null);
    // Rows step by 24 pixels from y = 38 down to the ZIF question at y = 302; that row ends at
    // 320, inside the 330-pixel height.
    jPanel_Promotor.setBounds(new Rectangle(15, 150, 640, 330));
    jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
    titulo_panel(jPanel_Promotor, "Identificação do Promotor");

    etiqueta(jPanel_Promotor, "Entidade", 15, 38, 60);
    jPanel_Promotor.add(getJCheckBox_Colectiva(), null);
    jPanel_Promotor.add(getJCheckBox_Singular(), null);
    // Built here, after both entity checkboxes have been created, so that neither is a null
    // reference when it is added.
    getJButtonGroup_Pessoa();

    etiqueta(jPanel_Promotor, "NIF", 15, 62, 60);
    jPanel_Promotor.add(getJTextField_NIF(), null);
    etiqueta(jPanel_Promotor, "NIFAP", 200, 62, 45);
    jPanel_Promotor.add(getJTextField_NIFAP(), null);

    // The initial texts are the legal-entity forms; set_individual(true) swaps them for the
    // individual forms.
    jLabel_Nome = etiqueta(jPanel_Promotor, "Nome ou designação social", 15, 86, 165);
    jPanel_Promotor.add(getJTextField_Nome(), null);
    jLabel_Morada = etiqueta(jPanel_Promotor, "Morada (sede social)", 15, 110, 165);
    jPanel_Promotor.add(getJTextField_Morada(), null);
    etiqueta(jPanel_Promotor, "Localidade", 15, 134, 165);
    jPanel_Promotor.add(getJTextField_Localidade(), null);
    etiqueta(jPanel_Promotor, "Código postal", 15, 158, 165);
    jPanel_Promotor.add(getJTextField_CodPostal(), null);
    jPanel_Promotor.add(getJTextField_LocPostal(), null);

    etiqueta(jPanel_Promotor, "Distrito", 15, 182, 60);
    jPanel_Promotor.add(getJComboBox_Distrito(), null);
    etiqueta(jPanel_Promotor, "Concelho", 300, 182, 60);
    jPanel_Promotor.add(getJComboBox_Concelho(), null);

    etiqueta(jPanel_Promotor, "NUTS II", 15, 206, 60);
    jPanel_Promotor.add(getJTextField_Regiao(), null);
    jPanel_Promotor.add(getJTextField_RegiaoD(), null);
    etiqueta(jPanel_Promotor, "NUTS III", 300, 206, 60);
    jPanel_Promotor.add(getJTextField_NutsIII(), null);
    jPanel_Promotor.add(getJTextField_NutsIIID(), null);

    etiqueta(jPanel_Promotor, "Telefone", 15, 230, 60);
    jPanel_Promotor.add(getJTextField_Telefone(), null);
    etiqueta(jPanel_Promotor, "Fax", 200, 230, 40);
    jPanel_Promotor.add(getJTextField_Telefax(), null);

    etiqueta(jPanel_Promotor, "E-mail", 15, 254, 60);
    jPanel_Promotor.add(getJTextField_EMail(), null);
    etiqueta(jPanel_Promotor, "URL", 330, 254, 30);
    jPanel_Promotor.add(getJTextField_URL(), null);

    etiqueta(jPanel_Promotor, "Tipologia do beneficiário", 15, 278, 165);
    jPanel_Promotor.add(getJComboBox_Beneficiario(), null);

    etiqueta(jPanel_Promotor, "Aderente a uma Zona de Intervenção Florestal (ZIF)?", 15, 302, 330);
    jPanel_Promotor.add(getJCheckBox_sim(), null);
    jPanel_Promotor.add(getJCheckBox_nao(), null);
    getJButtonGroup_zif();
  }
  return jPanel_Promotor;
}
public JCheckBox getJCheckBox_Colectiva() {
  if (jCheckBox_Colectiva == null) jCheckBox_Colectiva = caixa("Pessoa colectiva", 80, 38, 130);
  return jCheckBox_Colectiva;
}
public JCheckBox getJCheckBox_Singular() {
  if (jCheckBox_Singular == null) jCheckBox_Singular = caixa("Pessoa singular", 220, 38, 130);
  return jCheckBox_Singular;
}
private ButtonGroup getJButtonGroup_Pessoa() {
  // Only one of "Pessoa colectiva", "Pessoa singular" or the hidden clear box can be selected at a
  // time.
  if (jButtonGroup_Pessoa == null) {
    jButtonGroup_Pessoa = new ButtonGroup();
    jButtonGroup_Pessoa.add(jCheckBox_Colectiva);
    jButtonGroup_Pessoa.add(jCheckBox_Singular);
    jButtonGroup_Pessoa.add(jCheckBox_PessoaClear);
  }
  return jButtonGroup_Pessoa;
}
public JTextField getJTextField_NIF() {
  if (jTextField_NIF == null) jTextField_NIF = campo(80, 62, 100);
  return jTextField_NIF;
}
public JTextField getJTextField_NIFAP() {
  if (jTextField_NIFAP == null) jTextField_NIFAP = campo(250, 62, 100);
  return jTextField_NIFAP;
}
public JTextField getJTextField_Nome() {
  if (jTextField_Nome == null) jTextField_Nome = campo(185, 86, 440);
  return jTextField_Nome;
}
public JTextField getJTextField_Morada() {
  if (jTextField_Morada == null) jTextField_Morada = campo(185, 110, 440);
  return jTextField_Morada;
}
public JTextField getJTextField_Localidade() {
  if (jTextField_Localidade == null) jTextField_Localidade = campo(185, 134, 440);
  return jTextField_Localidade;
}
public JTextField getJTextField_CodPostal() {
  if (jTextField_CodPostal == null) jTextField_CodPostal = campo(185, 158, 70);
  return jTextField_CodPostal;
}
public JTextField getJTextField_LocPostal() {
  if (jTextField_LocPostal == null) jTextField_LocPostal = campo(265, 158, 360);
  return jTextField_LocPostal;
}
public SteppedComboBox getJComboBox_Distrito() {
  if (jComboBox_Distrito == null) jComboBox_Distrito = combo(80, 182, 200, 200);
  return jComboBox_Distrito;
}
public SteppedComboBox getJComboBox_Concelho() {
  if (jComboBox_Concelho == null) jComboBox_Concelho = combo(365, 182, 260, 260);
  return jComboBox_Concelho;
}
public JTextField getJTextField_Regiao() {
  // The NUTS II and NUTS III rows each pair a narrow read-only field (40 px) with a wider
  // read-only one, placed just to its right.
  if (jTextField_Regiao == null) jTextField_Regiao = campo_ro(80, 206, 40);
  return jTextField_Regiao;
}
public JTextField getJTextField_RegiaoD() {
  if (jTextField_RegiaoD == null) jTextField_RegiaoD = campo_ro(125, 206, 155);
  return jTextField_RegiaoD;
}
public JTextField getJTextField_NutsIII() {
  if (jTextField_NutsIII == null) jTextField_NutsIII = campo_ro(365, 206, 40);
  return jTextField_NutsIII;
}
public JTextField getJTextField_NutsIIID() {
  if (jTextField_NutsIIID == null) jTextField_NutsIIID = campo_ro(410, 206, 215);
  return jTextField_NutsIIID;
}
public JTextField getJTextField_Telefone() {
  if (jTextField_Telefone == null) jTextField_Telefone = campo(80, 230, 100);
  return jTextField_Telefone;
}
public JTextField getJTextField_Telefax() {
  if (jTextField_Telefax == null) jTextField_Telefax = campo(245, 230, 100);
  return jTextField_Telefax;
}
public JTextField getJTextField_EMail() {
  if (jTextField_EMail == null) jTextField_EMail = campo(80, 254, 230);
  return jTextField_EMail;
}
public JTextField getJTextField_URL() {
  if (jTextField_URL == null) jTextField_URL = campo(365, 254, 260);
  return jTextField_URL;
}
public SteppedComboBox getJComboBox_Beneficiario() {
  if (jComboBox_Beneficiario == null) jComboBox_Beneficiario = combo(185, 278, 440, 440);
  return jComboBox_Beneficiario;
}
public JCheckBox getJCheckBox_sim() {
  if (jCheckBox_sim == null) jCheckBox_sim = caixa("Sim", 350, 302, 55);
  return jCheckBox_sim;
}
public JCheckBox getJCheckBox_nao() {
  if (jCheckBox_nao == null) jCheckBox_nao = caixa("Não", 410, 302, 55);
  return jCheckBox_nao;
}
private ButtonGroup getJButtonGroup_zif() {
  // Makes Sim and Não mutually exclusive; selecting jCheckBox_zifClear unchecks both.
  if (jButtonGroup_zif == null) {
    jButtonGroup_zif = new ButtonGroup();
    jButtonGroup_zif.add(jCheckBox_sim);
    jButtonGroup_zif.add(jCheckBox_nao);
    jButtonGroup_zif.add(jCheckBox_zifClear);
  }
  return jButtonGroup_zif;
}

/**
 * Responsável Panel
 */
private JPanel getJPanel_Responsavel() {
  if (jPanel_Responsavel == null) {
    jPanel_Responsavel = new JPanel();
    jPanel_Responsavel.setLayout(null);
    // Rows at y = 38 and 62 with the same 92-pixel height as the general data panel.
    jPanel_Responsavel.setBounds(new Rectangle(15, 488, 640, 92));
    jPanel_Responsavel.setBorder(BorderFactory.createEtchedBorder());
    titulo_panel(jPanel_Responsavel, "Responsável pela Operação");
    etiqueta(jPanel_Responsavel, "Nome", 15, 38, 60);
    jPanel_Responsavel.add(getJTextField_RespNome(), null);
    etiqueta(jPanel_Responsavel, "Função", 395, 38, 45);
    jPanel_Responsavel.add(getJTextField_RespFunc(), null);
    etiqueta(jPanel_Responsavel, "Telemóvel", 15, 62, 60);
    jPanel_Responsavel.add(getJTextField_RespMovel(), null);
    etiqueta(jPanel_Responsavel, "E-mail", 200, 62, 40);
    jPanel_Responsavel.add(getJTextField_RespEMail(), null);
  }
  return jPanel_Responsavel;
}
public JTextField getJTextField_RespNome() {
  if (jTextField_RespNome == null) jTextField_RespNome = campo(80, 38, 300);
  return jTextField_RespNome;
}
public JTextField getJTextField_RespFunc() {
  if (jTextField_RespFunc == null) jTextField_RespFunc = campo(445, 38, 180);
  return jTextField_RespFunc;
}
public JTextField getJTextField_RespMovel() {
  if (jTextField_RespMovel == null) jTextField_RespMovel = campo(80, 62, 100);
  return jTextField_RespMovel;
}
public JTextField getJTextField_RespEMail() {
  if (jTextField_RespEMail == null) jTextField_RespEMail = campo(245, 62, 380);
  return jTextField_RespEMail;
}

/**
 * Regime do IVA Panel
 */
private JPanel getJPanel_RegimeIva() {
  if (jPanel_RegimeIva == null) {
    jPanel_RegimeIva = new JPanel();
    jPanel_RegimeIva.setLayout(null);
    // Regime options sit 22 pixels apart from y = 38 to 148, and the "not registered" box sits at
    // 176; it ends at 194, inside the 204-pixel height.
    jPanel_RegimeIva.setBounds(new Rectangle(15, 588, 640, 204));
    jPanel_RegimeIva.setBorder(BorderFactory.createEtchedBorder());
    titulo_panel(jPanel_RegimeIva, "Enquadramento do Regime do IVA");
    jPanel_RegimeIva.add(getJCheckBox_RN(), null);
    jPanel_RegimeIva.add(getJCheckBox_AR(), null);
    jPanel_RegimeIva.add(getJCheckBox_PR(), null);
    jPanel_RegimeIva.add(getJLabel_Taxa(), null);
    jPanel_RegimeIva.add(getJTextField_Taxa(), null);
    jPanel_RegimeIva.add(getJCheckBox_art9(), null);
    jPanel_RegimeIva.add(getJCheckBox_art2(), null);
    jPanel_RegimeIva.add(getJCheckBox_art53(), null);
    // Called after all six regime checkboxes have been created, for the same null reason as the
    // other groups.
    getJButtonGroup_Iva();
    jPanel_RegimeIva.add(getJCheckBox_np(), null);
    // A separate group, so "not registered for VAT" can be checked at the same time as a regime;
    // its only other member is the hidden jCheckBox_ivaClear.
    getJButtonGroup_np();
  }
  return jPanel_RegimeIva;
}
public JCheckBox getJCheckBox_RN() {
  if (jCheckBox_RN == null) jCheckBox_RN = caixa("Regime normal, com direito à dedução do IVA", 15, 38, 610);
  return jCheckBox_RN;
}
public JCheckBox getJCheckBox_AR() {
  if (jCheckBox_AR == null) jCheckBox_AR = caixa("Isento ou não sujeito, sem direito à dedução do IVA", 15, 60, 610);
  return jCheckBox_AR;
}
public JCheckBox getJCheckBox_PR() {
  if (jCheckBox_PR == null) {
    jCheckBox_PR = caixa("Regime de pro-rata (dedução parcial do IVA)", 15, 82, 300);
    // The listener runs on both selection and deselection. Because PR shares a group with the
    // other regimes, choosing any other regime deselects PR and hides the rate label and field
    // again. The getters are used here so the listener does not depend on whether those components
    // were already built.
    jCheckBox_PR.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        getJTextField_Taxa().setVisible(jCheckBox_PR.isSelected());
        getJLabel_Taxa().setVisible(jCheckBox_PR.isSelected());
      }
    });
  }
  return jCheckBox_PR;
}
public JLabel getJLabel_Taxa() {
  if (jLabel_Taxa == null) {
    jLabel_Taxa = new JLabel();
    jLabel_Taxa.setBounds(new Rectangle(330, 82, 130, 18));
    jLabel_Taxa.setText("Taxa de pro-rata (%)");
    jLabel_Taxa.setFont(fmeFrame.letra);
    // Starts hidden; only the pro-rata listener makes it visible.
    jLabel_Taxa.setVisible(false);
  }
  return jLabel_Taxa;
}
public JTextField getJTextField_Taxa() {
  if (jTextField_Taxa == null) {
    jTextField_Taxa = campo(465, 82, 60);
    // Starts hidden with its label and is shown only while "Regime de pro-rata" is selected.
    // Hiding does not clear the text typed in the field.
    jTextField_Taxa.setVisible(false);
  }
  return jTextField_Taxa;
}
public JCheckBox getJCheckBox_art9() {
  if (jCheckBox_art9 == null) jCheckBox_art9 = caixa("Isento ao abrigo do art.º 9.º do CIVA", 15, 104, 610);
  return jCheckBox_art9;
}
public JCheckBox getJCheckBox_art2() {
  if (jCheckBox_art2 == null) jCheckBox_art2 = caixa("Não sujeito ao abrigo do art.º 2.º do CIVA", 15, 126, 610);
  return jCheckBox_art2;
}
public JCheckBox getJCheckBox_art53() {
  if (jCheckBox_art53 == null) jCheckBox_art53 = caixa("Regime especial de isenção do art.º 53.º do CIVA", 15, 148, 610);
  return jCheckBox_art53;
}
private ButtonGroup getJButtonGroup_Iva() {
  // Exactly one of the six regimes, or none through jCheckBox_IvaClear, can be selected.
  if (jButtonGroup_Iva == null) {
    jButtonGroup_Iva = new ButtonGroup();
    jButtonGroup_Iva.add(jCheckBox_RN);
    jButtonGroup_Iva.add(jCheckBox_AR);
    jButtonGroup_Iva.add(jCheckBox_PR);
    jButtonGroup_Iva.add(jCheckBox_art9);
    jButtonGroup_Iva.add(jCheckBox_art2);
    jButtonGroup_Iva.add(jCheckBox_art53);
    jButtonGroup_Iva.add(jCheckBox_IvaClear);
  }
  return jButtonGroup_Iva;
}
public JCheckBox getJCheckBox_np() {
  if (jCheckBox_np == null) jCheckBox_np = caixa("O promotor não está inscrito em IVA", 15, 176, 610);
  return jCheckBox_np;
}
private ButtonGroup getJButtonGroup_np() {
  // Holds one visible box plus its hidden partner, so "not registered" can be cleared from code
  // through jCheckBox_ivaClear.
  if (jButtonGroup_np == null) {
    jButtonGroup_np = new ButtonGroup();
    jButtonGroup_np.add(jCheckBox_np);
    jButtonGroup_np.add(jCheckBox_ivaClear);
  }
  return jButtonGroup_np;
}

/**
 * Entidade Consultora Panel
 */
private JPanel getJPanel_Consultor() {
  if (jPanel_Consultor == null) {
    jPanel_Consultor = new JPanel();
    jPanel_Consultor.setLayout(null);
    // The 288-pixel height ends at y = 1088, the lowest point on the page. It is the tallest
    // content that my_height has to cover.
    jPanel_Consultor.setBounds(new Rectangle(15, 800, 640, 288));
    jPanel_Consultor.setBorder(BorderFactory.createEtchedBorder());
    titulo_panel(jPanel_Consultor, "Entidade Consultora");
    etiqueta(jPanel_Consultor, "O pedido de apoio foi elaborado por uma entidade consultora?", 15, 38, 400);
    jPanel_Consultor.add(getJCheckBox_Consult_Sim(), null);
    jPanel_Consultor.add(getJCheckBox_Consult_Nao(), null);
    getJButtonGroup_Consult();

    etiqueta(jPanel_Consultor, "NIF", 15, 62, 60);
    jPanel_Consultor.add(getJTextField_ConsNIF(), null);
    etiqueta(jPanel_Consultor, "Nome ou designação social", 15, 86, 165);
    jPanel_Consultor.add(getJTextField_ConsNome(), null);
    etiqueta(jPanel_Consultor, "Morada (sede social)", 15, 110, 165);
    jPanel_Consultor.add(getJTextField_ConsMorada(), null);
    etiqueta(jPanel_Consultor, "Código postal", 15, 134, 165);
    jPanel_Consultor.add(getJTextField_ConsCodPostal(), null);
    jPanel_Consultor.add(getJTextField_ConsLocPostal(), null);
    etiqueta(jPanel_Consultor, "Pessoa de contacto", 15, 158, 165);
    jPanel_Consultor.add(getJTextField_ConsContacto(), null);
    etiqueta(jPanel_Consultor, "Telefone", 15, 182, 60);
    jPanel_Consultor.add(getJTextField_ConsTelefone(), null);
    etiqueta(jPanel_Consultor, "E-mail", 200, 182, 40);
    jPanel_Consultor.add(getJTextField_ConsEmail(), null);

    // The technician subheading is an ordinary label switched to the bold font, to set it apart
    // from the field labels around it.
    JLabel tec = etiqueta(jPanel_Consultor, "Técnico responsável pela elaboração do pedido de apoio", 15, 210, 610);
    tec.setFont(fmeFrame.letra_bold);
    etiqueta(jPanel_Consultor, "Nome", 15, 234, 60);
    jPanel_Consultor.add(getJTextField_NomeTecnico(), null);
    etiqueta(jPanel_Consultor, "Habilitações", 15, 258, 70);
    jPanel_Consultor.add(getJTextField_HabTecnico(), null);
  }
  return jPanel_Consultor;
}
public JCheckBox getJCheckBox_Consult_Sim() {
  if (jCheckBox_Consult_Sim == null) jCheckBox_Consult_Sim = caixa("Sim", 430, 38, 55);
  return jCheckBox_Consult_Sim;
}
public JCheckBox getJCheckBox_Consult_Nao() {
  if (jCheckBox_Consult_Nao == null) jCheckBox_Consult_Nao = caixa("Não", 490, 38, 55);
  return jCheckBox_Consult_Nao;
}
private ButtonGroup getJButtonGroup_Consult() {
  // Makes the consultant Sim and Não mutually exclusive; jCheckBox_ConsultClear deselects both.
  if (jButtonGroup_Consult == null) {
    jButtonGroup_Consult = new ButtonGroup();
    jButtonGroup_Consult.add(jCheckBox_Consult_Sim);
    jButtonGroup_Consult.add(jCheckBox_Consult_Nao);
    jButtonGroup_Consult.add(jCheckBox_ConsultClear);
  }
  return jButtonGroup_Consult;
}
public JTextField getJTextField_ConsNIF() {
  if (jTextField_ConsNIF == null) jTextField_ConsNIF = campo(80, 62, 100);
  return jTextField_ConsNIF;
}
public JTextField getJTextField_ConsNome() {
  if (jTextField_ConsNome == null) jTextField_ConsNome = campo(185, 86, 440);
  return jTextField_ConsNome;
}
public JTextField getJTextField_ConsMorada() {
  if (jTextField_ConsMorada == null) jTextField_ConsMorada = campo(185, 110, 440);
  return jTextField_ConsMorada;
}
public JTextField getJTextField_ConsCodPostal() {
  if (jTextField_ConsCodPostal == null) jTextField_ConsCodPostal = campo(185, 134, 70);
  return jTextField_ConsCodPostal;
}
public JTextField getJTextField_ConsLocPostal() {
  if (jTextField_ConsLocPostal == null) jTextField_ConsLocPostal = campo(265, 134, 360);
  return jTextField_ConsLocPostal;
}
public JTextField getJTextField_ConsContacto() {
  if (jTextField_ConsContacto == null) jTextField_ConsContacto = campo(185, 158, 440);
  return jTextField_ConsContacto;
}
public JTextField getJTextField_ConsTelefone() {
  if (jTextField_ConsTelefone == null) jTextField_ConsTelefone = campo(80, 182, 100);
  return jTextField_ConsTelefone;
}
public JTextField getJTextField_ConsEmail() {
  if (jTextField_ConsEmail == null) jTextField_ConsEmail = campo(245, 182, 380);
  return jTextField_ConsEmail;
}
public JTextField getJTextField_NomeTecnico() {
  if (jTextField_NomeTecnico == null) jTextField_NomeTecnico = campo(80, 234, 545);
  return jTextField_NomeTecnico;
}
public JTextField getJTextField_HabTecnico() {
  if (jTextField_HabTecnico == null) jTextField_HabTecnico = campo(90, 258, 535);
  return jTextField_HabTecnico;
}

/**
 * Página - print page
 *
 */
  public void print_page() {
    // A new CHPrint is created on every call and kept in the inherited print_handler, which
    // print() later uses. It is configured after start and before print_page.
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // Scales the output to 105% of the promoter panel's width: 1.05 x 640 = 672 pixels, with the
    // cast dropping any fraction.
    print_handler.scaleToWidth((int)(1.05*jPanel_Promotor.getWidth()));
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = "Formulário PRODER";
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer shows the value of the promoter's "nome" entry held in CBData.Promotor.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
}
/**
 * Página - print
 *
 */
public int print(Graphics g, PageFormat pf, int pageIndex) {
    // Uses the handler stored by print_page, so print_page must have run before printing is
    // started.
    return print_handler.print(g,pf,pageIndex);
}
/**
 * Página - clear
 *
 */
  public void clear_page() {
    // The general data section is cleared and then re-initialised, and the VAT section is cleared
    // and then has on_update called for "regime_iva". The promoter section is only cleared.
    CBData.DadosGerais.clear();
    CBData.DadosGerais.init();
    CBData.Promotor.clear();
    CBData.RegimeIva.clear();
    CBData.RegimeIva.on_update("regime_iva");
  }
  /**
   * Página - validação
   *
   * @return CHValid_Grp
   */
   public CHValid_Grp validar_pg() {
      // Collects the results from the general data check, the three promoter checks and the VAT
      // regime check into one group captioned with the "IdPromotor" page name. Each check is
      // called with null.
      CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("IdPromotor"));
      grp.add_grp( CBData.DadosGerais.validar(null) );
      grp.add_grp( CBData.Promotor.validar(null) );
      grp.add_grp( CBData.Promotor.validar2(null) );
      grp.add_grp( CBData.Promotor.validar3(null) );
      grp.add_grp( CBData.RegimeIva.validar(null) );
      return grp;
   }
}
