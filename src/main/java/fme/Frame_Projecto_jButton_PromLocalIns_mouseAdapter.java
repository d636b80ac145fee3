/*
 * Forwards each mouse click it receives to jButton_PromLocalIns_mouseClicked on the Frame_Projecto
 * given to its constructor.
 */
package fme;

import java.awt.event.MouseEvent;

class Frame_Projecto_jButton_PromLocalIns_mouseAdapter extends java.awt.event.MouseAdapter {
  Frame_Projecto adaptee;

  Frame_Projecto_jButton_PromLocalIns_mouseAdapter(Frame_Projecto adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton_PromLocalIns_mouseClicked(e);
  }
}
