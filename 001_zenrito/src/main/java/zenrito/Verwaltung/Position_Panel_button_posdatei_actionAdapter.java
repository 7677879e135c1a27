/*
 * Forwards button clicks to Position_Panel.button_posdatei_actionPerformed, so the panel holds the
 * handler logic.
 */
package zenrito.Verwaltung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Position_Panel_button_posdatei_actionAdapter implements ActionListener{
  Position_Panel adaptee;

  Position_Panel_button_posdatei_actionAdapter(Position_Panel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.button_posdatei_actionPerformed(e);
  }
}
