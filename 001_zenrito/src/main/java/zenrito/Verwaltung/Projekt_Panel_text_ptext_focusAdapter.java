/*
 * Forwards focus loss on the project text field to Projekt_Panel.text_ptext_focusLost, passing the
 * original event through unchanged.
 */
package zenrito.Verwaltung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Projekt_Panel_text_ptext_focusAdapter extends FocusAdapter {
  Projekt_Panel adaptee;

  Projekt_Panel_text_ptext_focusAdapter(Projekt_Panel adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.text_ptext_focusLost(e);
  }
}
