/*
 * Forwards each focusLost event unchanged to text_telefon_focusLost on the Aufsteller_Panel given
 * to the constructor.
 */
package zenrito.Verwaltung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Aufsteller_Panel_text_telefon_focusAdapter extends FocusAdapter
{
  Aufsteller_Panel adaptee;

  Aufsteller_Panel_text_telefon_focusAdapter(Aufsteller_Panel adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) 
  {
    adaptee.text_telefon_focusLost(e);
  }
}
