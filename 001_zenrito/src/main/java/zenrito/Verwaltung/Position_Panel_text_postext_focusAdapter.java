/*
 * Forwards focus loss of the position text field to Position_Panel.text_postext_focusLost, which
 * saves the typed name.
 */
package zenrito.Verwaltung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Position_Panel_text_postext_focusAdapter extends FocusAdapter {
  Position_Panel adaptee;

  Position_Panel_text_postext_focusAdapter(Position_Panel adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.text_postext_focusLost(e);
  }
}
