/*
 * Forwards Enter in the position text field to Position_Panel.text_postext_actionPerformed, which
 * moves focus to the button.
 */
package zenrito.Verwaltung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Position_Panel_text_postext_actionAdapter implements ActionListener{
  Position_Panel adaptee;

  Position_Panel_text_postext_actionAdapter(Position_Panel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.text_postext_actionPerformed(e);
  }
}
