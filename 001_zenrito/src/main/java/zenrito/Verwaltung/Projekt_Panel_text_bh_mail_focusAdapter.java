/*
 * Forwards focus loss of text_bh_mail to the panel's text_bh_mail_focusLost, and leaves
 * focusGained as FocusAdapter's empty default.
 */
package zenrito.Verwaltung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Projekt_Panel_text_bh_mail_focusAdapter extends FocusAdapter
{
  Projekt_Panel adaptee;

  Projekt_Panel_text_bh_mail_focusAdapter(Projekt_Panel adaptee)
  {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e)
  {
    adaptee.text_bh_mail_focusLost(e);
  }
}
