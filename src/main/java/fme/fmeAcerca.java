/*
 * Builds and shows a fixed-size, modal, always-on-top "about" dialog with logos, the form title,
 * the form version and the JVM version. All widgets sit on one white panel with absolute
 * coordinates, and jbInit ends by making the dialog visible.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

// fmeAcerca: janela com a informacao de 'acerca do programa'.

public class fmeAcerca extends JDialog {
    
    private static final long serialVersionUID = 1L;

  private JPanel     jPanel_Acerca;

  private JLabel     jLabel_GPP;
  private JLabel     jLabel_Funcao;
  private JLabel     jLabel_Proder = null;
  private JLabel     jLabel_Europa = null;

  /**
   * Because the dialog is modal and jbInit calls setVisible(true), the constructor returns only
   * after the user closes it; an exception is printed, and the dialog may then be left partly
   * built.
   */
  public fmeAcerca() {

    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

    // Configura.. e Desenha os Objectos do ecra;

  private void jbInit() throws Exception {

      String msg;
      // With a null layout, every component is placed only by its own setBounds rectangle.
      getContentPane().setLayout   ( null                   );

      jPanel_Acerca  = new JPanel  ();
      jPanel_Acerca.setBackground  ( Color.white            );
      jPanel_Acerca.setBounds      ( new Rectangle(2, 4, 328, 332) );
      jPanel_Acerca.setLayout      ( null                   );
      jPanel_Acerca.setBorder      ( null                   );
    
    // propriedades da Janela
      setSize          ( new Dimension ( 340, 360     ) );
      setAlwaysOnTop   ( true           );
      setModal         ( true          );
      setResizable     ( false         );
      setTitle         ( "Acerca do Formulário" );
      // setSize must run first, because centering subtracts half the dialog size from half the
      // screen size: on a 1920-wide screen the x is 960 - 170 = 790.
      setLocation      ( 
         Toolkit.getDefaultToolkit().getScreenSize().width /2 - getSize().width/2,
         Toolkit.getDefaultToolkit().getScreenSize().height/2 - getSize().height/2);

      jLabel_GPP           = new JLabel();
      jLabel_GPP.setBounds ( new Rectangle(5, 0, 319, 112) );
      // The images are looked up through fmeFrame's class, so they resolve relative to fmeFrame's
      // package.
      jLabel_GPP.setIcon   ( new ImageIcon (fmeFrame.class.getResource("logo_PRODER.png")) );
      jLabel_GPP.setHorizontalAlignment ( SwingConstants.CENTER );
      
      // The HTML markup makes the JLabel center and break the text; the version shown comes from
      // CBData.vs and the running JVM.
      msg  = "";
      msg += "<html>";
      msg += "<div align='center' >";
      msg += "<strong><font size=3>Formulário Electrónico de Candidatura ao</font>";
      msg += "<br><br><font size=5>PRODER (Subacção 233)</font></strong>";
      msg += "";
      msg += "Versão " + CBData.vs;
      msg += "";
      msg += "Java V.M.: " + System.getProperty("java.vm.version");
      msg += "";
      msg += "";
      msg += "</div>";
      msg += "</html>";
      
      jLabel_Funcao           = new JLabel();
      jLabel_Funcao.setBounds ( new Rectangle(6, 121, 315, 125));
      jLabel_Funcao.setHorizontalAlignment ( SwingConstants.CENTER );
      jLabel_Funcao.setFont   ( fmeFrame.letra );
      jLabel_Funcao.setText   ( msg );

      jLabel_Europa = new JLabel();
      jLabel_Europa.setBounds ( new Rectangle(10,  255, 165, 66));
      jLabel_Europa.setIcon   ( new ImageIcon (fmeFrame.class.getResource("logo_UE.JPG")       ));
      jLabel_Europa.setHorizontalAlignment ( SwingConstants.CENTER);

      jLabel_Proder = new JLabel();
      jLabel_Proder.setBounds ( new Rectangle(182, 255, 137, 66));
      jLabel_Proder.setIcon   ( new ImageIcon (fmeFrame.class.getResource("MAMAOT.gif"       )));
      jLabel_Proder.setHorizontalAlignment ( SwingConstants.CENTER);
      
      jPanel_Acerca.add (jLabel_GPP,     null );
      jPanel_Acerca.add (jLabel_Funcao,  null );
      jPanel_Acerca.add (jLabel_Proder,  null );
      jPanel_Acerca.add (jLabel_Europa,  null );
      
      getContentPane().add(jPanel_Acerca,  null );
      
      // Showing is the last step, so every label is already on the panel before the modal dialog
      // blocks.
      setVisible       ( true           );
  }
}
