/*
 * Main window of the application. It holds a menu bar, a navigation bar with previous and next
 * buttons and a page list, and a scrolling desktop that shows one page (a DefaultFrame) at a time.
 * Pages come from configuration files parsed into Paginas. Each tag gets one frame instance,
 * cached in Load and reused across reconfigurations, so a page's components are built once.
 * select_page swaps the frame shown and calls refresh_navegacao. File commands go through
 * confirma_guardar and CBData. Validation collects every page's validar_pg result into a tree
 * dialog, and goto_msg brings a message's page and field or cell into view.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import javax.swing.tree.TreeNode;

/**
 * Janela principal: menus, navegação entre as páginas da configuração actual e área da página
 */
public class fmeFrame extends JFrame implements ActionListener {
    private static final long serialVersionUID = 1L;

    // as páginas estão desenhadas para a métrica do Tahoma/Arial
    static final String familia = familia("Tahoma", "Arial", "Liberation Sans", "Nimbus Sans");
    /**
     * Static fields initialise in textual order, so familia must stay above these fonts. It holds
     * the first of the four named families that is installed, or else the logical SansSerif font.
     */
    static Font letra = new Font(familia, Font.PLAIN, 11);
    static Font letra_bold = new Font(familia, Font.BOLD, 11);
    static Font letra_pequena = new Font(familia, Font.PLAIN, 10);
    static Font letra_titulo = new Font(familia, Font.BOLD, 12);

    private static String familia(String... nomes) {
        // Checks the preferred names in order against the installed families. On a system with
        // Arial but no Tahoma, the result is Arial.
        java.util.List<String> l = java.util.Arrays.asList(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
        for (String n : nomes) if (l.contains(n)) return n;
        return "SansSerif";
    }

    static ImageIcon novaLinha = icone("novaLinha.gif");
    static ImageIcon inserirLinha = icone("inserirLinha.gif");
    static ImageIcon apagarLinha = icone("apagarLinha.gif");
    static ImageIcon subirLinha = icone("subirLinha.gif");
    static ImageIcon copiarLinha = icone("copiarLinha.gif");

    // páginas da configuração actual
    static fmePaginas Paginas = new fmePaginas();
    // todas as páginas criadas (uma instância por tag)
    static Vector<fmePagina> Load = new Vector<fmePagina>();

    /**
     * Configuration files that novo loads for a new form. load_config merges them in this order.
     */
    static final String[] CFG_REDUZIDO = {"cfg-florestas.xml", "fme-florestas2.xml"};

    private JMenuItem jMenuItem_Novo, jMenuItem_Abrir, jMenuItem_Guardar, jMenuItem_GuardarComo,
                      jMenuItem_Imprimir, jMenuItem_Sair, jMenuItem_Validar, jMenuItem_Acerca;
    private JButton jButton_Anterior, jButton_Seguinte;
    private JComboBox jComboBox_Paginas;
    private JScrollPane jScrollPane_Pagina;
    private JDesktopPane jDesktop;
    /**
     * The frame currently inside jDesktop, null until the first select_page. The desktop's
     * preferred size and layout follow it.
     */
    private DefaultFrame current = null;
    /**
     * True while refresh_navegacao refills the page list, so actionPerformed ignores the
     * ActionEvents that the refilling fires.
     */
    private boolean a_mudar = false;
    /**
     * The last validation dialog. It is disposed before a new one opens, so only one stays on
     * screen.
     */
    private JDialog jDialog_Valid = null;

    private static ImageIcon icone(String nome) {
        // A missing resource gives an empty ImageIcon instead of null, so the icon fields above
        // are never null.
        URL u = fmeFrame.class.getResource(nome);
        return u == null ? new ImageIcon() : new ImageIcon(u);
    }

    /**
     * Modo de grupo: guarda a candidatura corrente no seu ficheiro temporário
     */
    static void guarda_cand() throws Exception {
        // Does nothing when fmeMain.entrada is null.
        if (fmeMain.entrada != null) CBData.xml_parser.saveInTemp("", fmeMain.entrada);
    }

    public fmeFrame(String[] cfgFiles) {
        super("Formulário Electrónico de Candidatura ao PRODER (Subacção 233)");
        // Pages are loaded and given their parameters before initialize builds the controls. The
        // first refresh_navegacao then fills the list with captions that are already final.
        fmePaginas p = load_config(cfgFiles);
        // Only the first non-null file is checked. It becomes fmeMain.Config when it exists as a
        // class resource, and the loop stops there either way.
        for (int i = 0; i < cfgFiles.length; i++) {
            if (cfgFiles[i] == null) continue;
            if (fmeFrame.class.getResource(cfgFiles[i]) != null) fmeMain.Config = cfgFiles[i];
            break;
        }
        Paginas = p;
        for (int i = 0; i < p.size(); i++) p.get(i).frame.set_params(p.get(i).params);
        initialize();
        refresh_navegacao();
    }

    /**
     * Lê os ficheiros de configuração (os null são ignorados) e devolve a lista de páginas.
     * Uma página já listada por um ficheiro anterior fica na sua posição com o caption e os
     * parâmetros da última declaração. As instâncias são criadas uma só vez por tag (Load).
     */
    private fmePaginas load_config(String[] cfgFiles) {
        fmePaginas p = new fmePaginas();
        for (int i = 0; i < cfgFiles.length; i++) {
            if (cfgFiles[i] == null) continue;
            Vector<fmePagina> v;
            try {
                v = CParseConfig.parse(cfgFiles[i]);
            } catch (Exception e) {
                e.printStackTrace();
                // A file that fails to parse is reported and skipped; the remaining files still
                // load.
                continue;
            }
            for (int k = 0; k < v.size(); k++) {
                fmePagina pg = v.elementAt(k);
                pg.frame = instancia(pg);
                // Pages whose class cannot be instantiated are left out of the list.
                if (pg.frame == null) continue;
                int n = p.indexOf(pg.tag);
                // Example: if file one lists A and B and file two lists B and C, the result is A,
                // B, C, with B's entry taken from file two.
                if (n >= 0) p.lista.setElementAt(pg, n);
                else p.lista.addElement(pg);
            }
        }
        return p;
    }

    private DefaultFrame instancia(fmePagina pg) {
        // A tag seen before returns its cached frame, so changing configuration never builds a
        // second frame for a tag that is already in Load.
        for (int i = 0; i < Load.size(); i++)
            if (Load.elementAt(i).tag.equals(pg.tag)) return Load.elementAt(i).frame;
        try {
            // The class name is resolved inside the fme package and needs a no-argument
            // constructor. Any failure, including a class that is not a DefaultFrame, is printed
            // and yields null.
            DefaultFrame f = (DefaultFrame) Class.forName("fme." + pg.classe).getDeclaredConstructor().newInstance();
            f.tag = pg.tag;
            f.addComponentListener(new ComponentAdapter() {
                public void componentResized(ComponentEvent e) {
                    // Only a resize of the page on screen revalidates the desktop, so the scroll
                    // area follows that page's size.
                    if (e.getComponent() == current) jDesktop.revalidate();
                }
            });
            pg.frame = f;
            Load.addElement(pg);
            return f;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Muda a configuração (páginas) sem apagar os dados; a página corrente mantém-se se existir
     */
    void reconfig(String[] cfgFiles) {
        String tag = Paginas.getTag();
        fmePaginas p = load_config(cfgFiles);
        // p.index becomes -1 when the old page's tag is not in the new configuration. The check
        // after the refresh then shows the first page.
        p.index = p.indexOf(tag);
        Paginas = p;
        // Parameters are reapplied because a reused frame may be declared with different ones,
        // such as another "titulo", in the new files.
        for (int i = 0; i < p.size(); i++) p.get(i).frame.set_params(p.get(i).params);
        refresh_navegacao();
        if (Paginas.index < 0) select_page(0);
    }

    void mount_new_config(String cfgfile) {
        // Records the file as the current configuration and reloads the pages from that file
        // alone.
        fmeMain.Config = cfgfile;
        reconfig(new String[]{cfgfile});
    }

    void select_page(String tag) {
        int i = Paginas.indexOf(tag);
        if (i >= 0) select_page(i);
    }

    void select_page(int i) {
        DefaultFrame f = Paginas.getPage(i);
        // An index for which getPage gives null leaves the page, the index and the navigation
        // unchanged.
        if (f == null) return;
        Paginas.index = i;
        if (f != current) {
            if (current != null) {
                // The old page is hidden and removed, so the desktop only ever holds the current
                // frame.
                current.setVisible(false);
                jDesktop.remove(current);
            }
            current = f;
            // Removing the north pane hides the internal frame's title bar, so the page shows as a
            // plain panel.
            if (f.getUI() instanceof BasicInternalFrameUI) ((BasicInternalFrameUI) f.getUI()).setNorthPane(null);
            jDesktop.add(f);
            Dimension d = f.getPreferredSize();
            // Placed at the origin at its preferred size, matching what the desktop's doLayout
            // does later.
            f.setBounds(0, 0, d.width, d.height);
            f.setVisible(true);
            try {
                // Selection may be vetoed. A refusal is ignored, and the page is still shown.
                f.setSelected(true);
            } catch (Exception e) { }
            // A newly shown page starts scrolled to its top-left corner.
            jScrollPane_Pagina.getViewport().setViewPosition(new Point(0, 0));
        }
        jDesktop.revalidate();
        jDesktop.repaint();
        refresh_navegacao();
    }

    private void refresh_navegacao() {
        // Returns until initialize has built the navigation controls.
        if (jComboBox_Paginas == null) return;
        a_mudar = true;
        jComboBox_Paginas.removeAllItems();
        for (int i = 0; i < Paginas.size(); i++) jComboBox_Paginas.addItem(Paginas.getCaption(i));
        if (Paginas.index >= 0) jComboBox_Paginas.setSelectedIndex(Paginas.index);
        a_mudar = false;
        // With 5 pages, index 0 disables only Anterior and index 4 disables only Seguinte. Index
        // -1 disables Anterior and leaves Seguinte enabled.
        jButton_Anterior.setEnabled(Paginas.index > 0);
        jButton_Seguinte.setEnabled(Paginas.index < Paginas.size() - 1);
    }

    private void initialize() {
        // Closing the window goes through sair, so the user can still cancel at the save prompt.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                sair();
            }
        });

        JMenuBar mb = new JMenuBar();
        JMenu m = new JMenu("Ficheiro");
        m.add(jMenuItem_Novo = item("Novo"));
        m.add(jMenuItem_Abrir = item("Abrir..."));
        m.addSeparator();
        m.add(jMenuItem_Guardar = item("Guardar"));
        m.add(jMenuItem_GuardarComo = item("Guardar como..."));
        m.addSeparator();
        m.add(jMenuItem_Imprimir = item("Imprimir"));
        m.addSeparator();
        m.add(jMenuItem_Sair = item("Sair"));
        mb.add(m);
        m = new JMenu("Candidatura");
        m.add(jMenuItem_Validar = item("Validar"));
        mb.add(m);
        m = new JMenu("Ajuda");
        m.add(jMenuItem_Acerca = item("Acerca"));
        mb.add(m);
        setJMenuBar(mb);

        JPanel nav = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jButton_Anterior = new JButton("< Anterior");
        jButton_Anterior.setFont(letra);
        jButton_Anterior.addActionListener(this);
        jComboBox_Paginas = new JComboBox();
        jComboBox_Paginas.setFont(letra);
        jComboBox_Paginas.setMaximumRowCount(20);
        jComboBox_Paginas.setPreferredSize(new Dimension(420, 22));
        jComboBox_Paginas.addActionListener(this);
        jButton_Seguinte = new JButton("Seguinte >");
        jButton_Seguinte.setFont(letra);
        jButton_Seguinte.addActionListener(this);
        nav.add(jButton_Anterior);
        nav.add(jComboBox_Paginas);
        nav.add(jButton_Seguinte);

        // área da página: a página (JInternalFrame) fica em (0,0) com o seu tamanho preferido
        jDesktop = new JDesktopPane() {
            private static final long serialVersionUID = 1L;
            public Dimension getPreferredSize() {
                return current == null ? new Dimension(0, 0) : current.getPreferredSize();
            }
            public void doLayout() {
                if (current == null) return;
                Dimension d = current.getPreferredSize();
                current.setBounds(0, 0, d.width, d.height);
            }
        };
        jDesktop.setBackground(UIManager.getColor("Panel.background"));
        jScrollPane_Pagina = new JScrollPane(jDesktop);
        // Scrolls 16 pixels per arrow click or wheel step.
        jScrollPane_Pagina.getVerticalScrollBar().setUnitIncrement(16);
        jScrollPane_Pagina.getHorizontalScrollBar().setUnitIncrement(16);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(nav, BorderLayout.NORTH);
        getContentPane().add(jScrollPane_Pagina, BorderLayout.CENTER);
        setSize(720, 740);
    }

    private JMenuItem item(String nome) {
        JMenuItem i = new JMenuItem(nome);
        i.addActionListener(this);
        return i;
    }

    public void actionPerformed(ActionEvent e) {
        Object s = e.getSource();
        if (s == jComboBox_Paginas) {
            // Combo events fired while a_mudar is set, or with nothing selected, are ignored.
            // Otherwise the chosen index becomes the page shown.
            if (!a_mudar && jComboBox_Paginas.getSelectedIndex() >= 0) select_page(jComboBox_Paginas.getSelectedIndex());
        }
        else if (s == jButton_Anterior) select_page(Paginas.index - 1);
        else if (s == jButton_Seguinte) select_page(Paginas.index + 1);
        else if (s == jMenuItem_Novo) novo();
        else if (s == jMenuItem_Abrir) abrir();
        else if (s == jMenuItem_Guardar) guardar(false);
        else if (s == jMenuItem_GuardarComo) guardar(true);
        else if (s == jMenuItem_Imprimir) imprimir();
        else if (s == jMenuItem_Sair) sair();
        else if (s == jMenuItem_Validar) validacao();
        else if (s == jMenuItem_Acerca) new fmeAcerca();
    }

    /**
     * Se há alterações, pergunta se as guarda; false = cancelar a operação
     */
    private boolean confirma_guardar() {
        // Unchanged data needs no prompt. Yes proceeds only when guardar succeeds. No proceeds
        // without saving. Cancel, or closing the dialog, returns false and stops the caller.
        if (!CBData.dirty) return true;
        Object[] op = {"Sim", "Não", "Cancelar"};
        int r = JOptionPane.showOptionDialog(this, "A candidatura foi alterada. Deseja guardar as alterações?",
                "Guardar", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, op, op[0]);
        if (r == JOptionPane.YES_OPTION) return guardar(false);
        return r == JOptionPane.NO_OPTION;
    }

    void novo() {
        if (!confirma_guardar()) return;
        // Data is cleared and a new temporary folder created before the reduced configuration
        // loads. LastFile is reset, so the next Guardar asks for a file name.
        CBData.clear();
        fmeMain.create_TempFolder();
        fmeMain.LastFile = null;
        CBData.Params.fullForm = false;
        reconfig(CFG_REDUZIDO);
        select_page(0);
    }

    private JFileChooser chooser() {
        JFileChooser fc = new JFileChooser(fmeMain.DocDir);
        // The chooser starts in the last used folder and filters on the candidatura extension.
        fc.setFileFilter(new FileNameExtensionFilter("Candidatura (*." + CBData.extensao + ")", CBData.extensao));
        return fc;
    }

    void abrir() {
        if (!confirma_guardar()) return;
        JFileChooser fc = chooser();
        if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
        abrir(fc.getSelectedFile());
    }

    /**
     * Lê a candidatura do ficheiro e mostra a página em que foi guardada
     */
    boolean abrir(File file) {
        try {
            // The steps run in this order: clear the data, create a fresh temporary folder, call
            // before_open, parse the file, choose the pages from the subacção read, then call
            // after_open.
            CBData.clear();
            fmeMain.create_TempFolder();
            CBData.before_open();
            XMLParser.Open(file);
            // as páginas (formulário curto ou completo) seguem a subacção lida
            CBData.Params.mount_config();
            CBData.after_open();
        } catch (Exception e) {
            // On failure the reading flag is reset and LastFile is dropped, so the next Guardar
            // asks for a file. The dialog falls back to toString when the exception has no
            // message.
            CBData.reading_xml = false;
            fmeMain.LastFile = null;
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Não foi possível abrir o ficheiro " + file.getName() + ":\n"
                    + (e.getMessage() == null ? e.toString() : e.getMessage()), "Erro", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        fmeMain.LastFile = file;
        fmeMain.DocDir = file.getParentFile();
        // Shows the page stored in the file when the loaded configuration contains it, otherwise
        // the first page.
        if (Paginas.indexOf(CBData.pagina) >= 0) select_page(CBData.pagina);
        else select_page(0);
        return true;
    }

    /**
     * Guardar (no último ficheiro, se houver) ou Guardar como
     */
    boolean guardar(boolean como) {
        File file = fmeMain.LastFile;
        if (como || file == null) {
            JFileChooser fc = chooser();
            if (file != null) fc.setSelectedFile(file);
            if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return false;
            file = fc.getSelectedFile();
            // The extension is compared ignoring case and appended only when missing. "cand"
            // becomes "cand." followed by CBData.extensao.
            if (!file.getName().toLowerCase().endsWith("." + CBData.extensao.toLowerCase()))
                file = new File(file.getPath() + "." + CBData.extensao);
            // Declining to replace an existing file cancels the save and returns false.
            if (file.exists() && JOptionPane.showConfirmDialog(this, "O ficheiro " + file.getName()
                    + " já existe. Deseja substituí-lo?", "Guardar", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
                return false;
        }
        return guardar(file);
    }

    boolean guardar(File file) {
        // Pending table edits are stopped and the screen values extracted into the data before
        // writing. dirty is reset only after a successful write, so a failed save still triggers
        // the prompt later.
        CBData.__garbage_stop_editing();
        CBData.extract();
        if (!CBData.xml_parser.saveInFile(file)) return false;
        CBData.resetDirty();
        fmeMain.LastFile = file;
        fmeMain.DocDir = file.getParentFile();
        return true;
    }

    /**
     * Valida todas as páginas da configuração actual; devolve a raiz com os grupos com mensagens
     */
    CHValid_Grp validar() {
        CHValid_Grp root = new CHValid_Grp("Validação da Candidatura");
        for (int i = 0; i < Paginas.size(); i++)
            root.add_grp(((Pagina_Base) Paginas.getPage(i)).validar_pg());
        boolean valid = true;
        // Any message of tipo 'E' anywhere in the tree marks the candidatura invalid. The result
        // is stored in CBData.valid.
        for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
            Object n = e.nextElement();
            if (n instanceof CHValid_Msg && ((CHValid_Msg) n).tipo == 'E') valid = false;
        }
        CBData.valid = valid;
        // No groups at all gives the "no errors or warnings" label. Groups without any 'E' message
        // give the "only warnings" label. Otherwise the root keeps its title.
        if (root.getChildCount() == 0) root.setUserObject("A candidatura não tem erros nem avisos");
        else if (valid) root.setUserObject("A candidatura não tem erros (só avisos)");
        return root;
    }

    void validacao() {
        // Editing stops first, so a value still in a cell editor is included in the check.
        CBData.__garbage_stop_editing();
        CHValid_Grp root = validar();
        final JTree tree = new JTree(root);
        // getRowCount grows as rows expand, so this single pass also opens nested levels.
        for (int i = 0; i < tree.getRowCount(); i++) tree.expandRow(i);
        tree.setFont(letra);
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                Object n = tree.getLastSelectedPathComponent();
                if (n instanceof CHValid_Msg) goto_msg((CHValid_Msg) n);
            }
        });
        if (jDialog_Valid != null) jDialog_Valid.dispose();
        // Non-modal, so the user can click messages and move between pages while it stays open.
        jDialog_Valid = new JDialog(this, "Validação", false);
        jDialog_Valid.getContentPane().add(new JScrollPane(tree));
        jDialog_Valid.setSize(560, 420);
        jDialog_Valid.setLocationRelativeTo(this);
        jDialog_Valid.setVisible(true);
        fmeMain.validaCand();
    }

    /**
     * Vai à página (e ao campo ou célula) a que se refere a mensagem
     */
    void goto_msg(CHValid_Msg m) {
        TreeNode n = m.getParent();
        while (n != null && !(n instanceof CHValid_Grp && ((CHValid_Grp) n).handler != null)) n = n.getParent();
        if (n == null) return;
        XMLDataHandler h = ((CHValid_Grp) n).handler;
        String tag = null;
        if (h instanceof CBRegisto) tag = ((CBRegisto) h).getPagina();
        else if (h instanceof CBTabela) tag = ((CBTabela) h).getPagina();
        // Messages whose page is not in the current configuration do nothing.
        if (tag == null || Paginas.indexOf(tag) < 0) return;
        select_page(tag);
        if (m.row >= 0 && h instanceof CBTabela && ((CBTabela) h).handler != null) {
            JTable j = ((CBTabela) h).handler.j;
            if (j == null || m.row >= j.getRowCount()) return;
            // m.col is a model index and is converted to a view index. An invalid one selects
            // column 0, and rows past the end of the table were already ignored above.
            int col = m.col >= 0 && m.col < j.getModel().getColumnCount() ? j.convertColumnIndexToView(m.col) : -1;
            j.changeSelection(m.row, col < 0 ? 0 : col, false, false);
            j.requestFocus();
        } else if (h instanceof CBRegisto && m.tag != null && ((CBRegisto) h).getByName(m.tag) != null) {
            JComponent c = ((CBRegisto) h).getByName(m.tag).getComponent();
            if (c == null) return;
            // Scrolls the field into view within the page before giving it focus.
            c.scrollRectToVisible(new Rectangle(c.getSize()));
            c.requestFocusInWindow();
        }
    }

    void imprimir() {
        // Prints only the page currently shown; nothing happens before the first page is selected.
        if (current != null) ((Pagina_Base) current).print_page();
    }

    void sair() {
        if (!confirma_guardar()) return;
        // The temporary folder is removed only after the save prompt passes. System.exit then ends
        // the program.
        fmeMain.delete_TempFolder();
        System.exit(0);
    }
}
