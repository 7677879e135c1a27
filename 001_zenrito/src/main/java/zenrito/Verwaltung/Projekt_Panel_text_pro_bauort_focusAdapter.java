/*
 * Forwards focus loss on the location text field to Projekt_Panel.text_pro_bauort_focusLost,
 * passing the original event through unchanged.
 */
package zenrito.Verwaltung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Projekt_Panel_text_pro_bauort_focusAdapter extends FocusAdapter {
  Projekt_Panel adaptee;

  Projekt_Panel_text_pro_bauort_focusAdapter(Projekt_Panel adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.text_pro_bauort_focusLost(e);
  }
}
