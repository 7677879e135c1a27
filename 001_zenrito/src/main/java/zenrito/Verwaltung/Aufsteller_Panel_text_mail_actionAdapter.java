/*
 * Passes Enter (action events) from the Mail field to Aufsteller_Panel.text_mail_actionPerformed,
 * which wraps focus back to the Firma field.
 */
package zenrito.Verwaltung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Aufsteller_Panel_text_mail_actionAdapter implements ActionListener {
    Aufsteller_Panel adaptee;

    Aufsteller_Panel_text_mail_actionAdapter(Aufsteller_Panel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.text_mail_actionPerformed(e);
    }
}
