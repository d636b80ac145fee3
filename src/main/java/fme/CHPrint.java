/*
 * Prints a frame's content pane, which must also be the frame's Printable, across one or more
 * sheets. Each print call first runs prepara, which hides components named "*_noprint" and grows
 * table and text-area scroll panes to their full content. It then measures the content, scales it
 * to the paper width, draws a header bar, footer and one horizontal slice, and finally repoe
 * undoes every size, position, header and visibility change. The Vectors hold that temporary state
 * between prepara and repoe, and are emptied after each call.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

/**
 * Impressão de uma página: cabeçalho, conteúdo da página à largura do papel (em várias folhas
 * se necessário), rodapés. Os componentes "*_noprint" não são impressos e as tabelas são
 * impressas inteiras (scroll panes alargados de dx_expand e à altura total da tabela ou do texto).
 */
class CHPrint {
    /**
     * Height of the footer band reserved at the bottom of each sheet.
     */
    private static final int RODAPE = 24;
    /**
     * Height of the grey header bar at the top of each sheet.
     */
    private static final int BARRA = 20;

    JInternalFrame frame;
    int margem_x = 0;
    /**
     * Vertical space above the content, leaving room for the header bar.
     */
    int margem_y = 50;
    /**
     * Extra width given only to table scroll panes while printing.
     */
    int dx_expand = 0;
    String header = "";
    String footer_medida = "";
    String footer_pag = "";
    String footer_promotor = "";
    /**
     * When above zero, replaces the measured content width in the scale calculation.
     */
    private int largura = 0;

    // estado guardado durante a impressão
    private Vector<Component> comps = new Vector<Component>();
    private Vector<Rectangle> bounds = new Vector<Rectangle>();
    private Vector<JScrollPane> scrolls = new Vector<JScrollPane>();
    private Vector<Point> posicoes = new Vector<Point>();
    private Vector<Component> escondidos = new Vector<Component>();
    private Vector<JScrollPane> cabecalhos = new Vector<JScrollPane>();

    CHPrint(JInternalFrame f) {
        frame = f;
    }

    /**
     * Resets every setting to its default before a new page is configured.
     */
    void start() {
        margem_x = 0;
        margem_y = 50;
        dx_expand = 0;
        largura = 0;
        header = "";
        footer_medida = "";
        footer_pag = "";
        footer_promotor = "";
    }

    void scaleToWidth(int w) {
        largura = w;
    }

    void print_page() {
        try {
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setJobName(header);
            // The cast requires the frame to implement Printable, so the print system calls back
            // into it for each page.
            job.setPrintable((Printable) frame, job.defaultPage());
            if (job.printDialog()) job.print();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao imprimir a página: " + e.getMessage(), "Erro",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    int print(Graphics g, PageFormat pf, int pageIndex) {
        JComponent cp = (JComponent) frame.getContentPane();
        try {
            // Expansion happens before measuring so the grown scroll panes count toward the width
            // and height.
            prepara(cp);
            int w = 0, h = 0;
            for (int i = 0; i < cp.getComponentCount(); i++) {
                Component c = cp.getComponent(i);
                if (!c.isVisible()) continue;
                w = Math.max(w, c.getX() + c.getWidth());
                h = Math.max(h, c.getY() + c.getHeight());
            }
            // The content pane's bounds are saved before it is resized, so repoe can shrink it
            // back.
            guarda(cp);
            cp.setSize(Math.max(w, cp.getWidth()), Math.max(h, cp.getHeight()));
            if (largura > 0) w = largura;
            if (w <= 0 || h <= 0) return Printable.NO_SUCH_PAGE;

            double ix = pf.getImageableX(), iy = pf.getImageableY();
            double iw = pf.getImageableWidth(), ih = pf.getImageableHeight();
            // Scale fits the content width into the paper width minus margem_x. With iw 500,
            // margem_x 0 and w 1000, scale is 0.5.
            double scale = (iw - margem_x) / w;
            double area = ih - margem_y - RODAPE;
            // Slice height in content pixels per sheet. With ih 700, area is 700 - 50 - 24 = 626,
            // so fatia is 626 / 0.5 = 1252.
            int fatia = (int) (area / scale);
            // Ceiling division gives the sheet count: h 2000 with fatia 1252 gives n = 2.
            int n = (h + fatia - 1) / fatia;
            if (pageIndex >= n) return Printable.NO_SUCH_PAGE;

            Graphics2D g2 = (Graphics2D) g.create();
            g2.translate(ix, iy);
            // cabeçalho
            g2.setColor(new Color(220, 220, 220));
            g2.fillRect(0, 0, (int) iw, BARRA);
            g2.setColor(Color.black);
            g2.drawRect(0, 0, (int) iw - 1, BARRA);
            g2.setFont(new Font("Dialog", Font.BOLD, 11));
            g2.drawString(header == null ? "" : header, 6, 14);
            // rodapé
            int yr = (int) ih - RODAPE;
            g2.drawLine(0, yr + 4, (int) iw, yr + 4);
            g2.setFont(new Font("Dialog", Font.PLAIN, 8));
            FontMetrics fm = g2.getFontMetrics();
            // The "k/n" counter is added only when the content spans more than one sheet.
            String pag = "Página " + footer_pag + (n > 1 ? " - " + (pageIndex + 1) + "/" + n : "");
            String prom = "Promotor: " + (footer_promotor == null ? "" : footer_promotor);
            g2.drawString(footer_medida == null ? "" : footer_medida, 0, yr + 16);
            // The page label is centered and the promoter label is right-aligned by measuring
            // their width in the 8-point font.
            g2.drawString(pag, (int) (iw - fm.stringWidth(pag)) / 2, yr + 16);
            g2.drawString(prom, (int) iw - fm.stringWidth(prom), yr + 16);
            g2.dispose();

            // conteúdo
            Graphics2D gc = (Graphics2D) g.create();
            gc.translate(ix + margem_x, iy + margem_y);
            gc.clipRect(0, 0, (int) (iw - margem_x), (int) area);
            gc.scale(scale, scale);
            // Shifting up by pageIndex slices makes each sheet draw the next band of the content
            // inside the clip.
            gc.translate(0, -pageIndex * fatia);
            cp.printAll(gc);
            gc.dispose();
            return Printable.PAGE_EXISTS;
        } finally {
            // Runs on every exit, including the NO_SUCH_PAGE returns, so the screen layout is
            // always put back.
            repoe();
        }
    }

    private void guarda(Component c) {
        // Each component is saved only once, so the stored bounds are the ones it had before any
        // growth.
        if (comps.contains(c)) return;
        comps.addElement(c);
        bounds.addElement(c.getBounds());
    }

    /**
     * Esconde os "*_noprint" e alarga os scroll panes das tabelas (e os contentores acima)
     */
    private void prepara(Container root) {
        Vector<JScrollPane> sps = new Vector<JScrollPane>();
        procura(root, sps);
        for (int i = 0; i < sps.size(); i++) {
            JScrollPane sp = sps.elementAt(i);
            Component t = sp.getViewport().getView();
            int hh = 0;
            // The table header's height is added so the grown pane shows every row below the
            // header.
            if (t instanceof JTable && ((JTable) t).getTableHeader() != null) {
                hh = ((JTable) t).getTableHeader().getPreferredSize().height;
                // página que não está à vista: a tabela não tem o cabeçalho no scroll pane
                if (sp.getColumnHeader() == null || sp.getColumnHeader().getView() == null) {
                    // This header was attached only for printing, and is recorded so repoe can
                    // detach it.
                    sp.setColumnHeaderView(((JTable) t).getTableHeader());
                    cabecalhos.addElement(sp);
                }
            }
            // Target height is insets plus header plus the view's full preferred height.
            int alvo = sp.getInsets().top + sp.getInsets().bottom + hh + t.getPreferredSize().height;
            // Panes already tall enough get dh 0, so they are only widened, never shrunk.
            int dh = Math.max(0, alvo - sp.getHeight());
            scrolls.addElement(sp);
            posicoes.addElement(sp.getViewport().getViewPosition());
            // Only tables get dx_expand. Text areas grow in height only.
            cresce(root, sp, t instanceof JTable ? dx_expand : 0, dh);
            sp.doLayout();
            sp.getViewport().doLayout();
            // Scrolling to the top makes the print start at the first row rather than the current
            // scroll position.
            sp.getViewport().setViewPosition(new Point(0, 0));
        }
    }

    private void procura(Container c, Vector<JScrollPane> sps) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component k = c.getComponent(i);
            // Visible "*_noprint" components are hidden and recorded so repoe can show them again.
            if (k.getName() != null && k.getName().endsWith("_noprint") && k.isVisible()) {
                k.setVisible(false);
                escondidos.addElement(k);
            }
            if (!k.isVisible()) continue;
            // Collected scroll panes are not searched further, and invisible branches are skipped.
            if (k instanceof JScrollPane && (((JScrollPane) k).getViewport().getView() instanceof JTable
                    || ((JScrollPane) k).getViewport().getView() instanceof JTextArea)) sps.addElement((JScrollPane) k);
            else if (k instanceof Container) procura((Container) k, sps);
        }
    }

    /**
     * Alarga c de (dw,dh), desce os componentes abaixo dele e alarga os contentores até root
     */
    private void cresce(Container root, Component c, int dw, int dh) {
        // r is read before resizing, so the sibling test below uses the old bottom edge.
        Rectangle r = c.getBounds();
        guarda(c);
        c.setSize(r.width + dw, r.height + dh);
        Container p = c.getParent();
        if (c == root || p == null) return;
        if (dh > 0) {
            for (int i = 0; i < p.getComponentCount(); i++) {
                Component s = p.getComponent(i);
                // Siblings whose top is at or below the old bottom move down by dh. For example, a
                // pane at y 100 with height 80 pushes a sibling at y 180 to 180 + dh.
                if (s != c && s.getY() >= r.y + r.height) {
                    guarda(s);
                    s.setLocation(s.getX(), s.getY() + dh);
                }
            }
        }
        // The parent grows by the same amounts, and so on up to root, so enclosing panels make
        // room.
        cresce(root, p, dw, dh);
    }

    private void repoe() {
        // Only headers added by prepara are removed. Panes that already had one keep it.
        for (int i = 0; i < cabecalhos.size(); i++) cabecalhos.elementAt(i).setColumnHeader(null);
        // Restores original bounds, walking the saved list from the end.
        for (int i = comps.size() - 1; i >= 0; i--) comps.elementAt(i).setBounds(bounds.elementAt(i));
        for (int i = 0; i < scrolls.size(); i++) {
            JScrollPane sp = scrolls.elementAt(i);
            sp.doLayout();
            sp.getViewport().doLayout();
            // Scroll positions recorded in prepara are restored after relayout.
            sp.getViewport().setViewPosition(posicoes.elementAt(i));
        }
        for (int i = 0; i < escondidos.size(); i++) escondidos.elementAt(i).setVisible(true);
        // Clearing every list lets the next print call start from an empty state.
        comps.clear();
        bounds.clear();
        scrolls.clear();
        posicoes.clear();
        escondidos.clear();
        cabecalhos.clear();
    }
}
