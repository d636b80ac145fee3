/*
 * Forwards each mouse click it receives to jButton_op_compCopy_mouseClicked on the Frame_LocInter2
 * given to its constructor.
 */
package fme;

import java.awt.event.MouseEvent;

class Frame_localInter_jButton_op_compCopy_mouseAdapter extends java.awt.event.MouseAdapter {
  Frame_LocInter2 adaptee;

  Frame_localInter_jButton_op_compCopy_mouseAdapter(Frame_LocInter2 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton_op_compCopy_mouseClicked(e);
  }
}
