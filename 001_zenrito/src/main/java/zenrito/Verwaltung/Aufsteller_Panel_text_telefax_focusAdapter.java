/*
 * Passes loss of focus in the Telefax field to Aufsteller_Panel.text_telefax_focusLost, which
 * stores the text in Verwaltung and saves it.
 */
package zenrito.Verwaltung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Aufsteller_Panel_text_telefax_focusAdapter extends FocusAdapter {
    Aufsteller_Panel adaptee;

    Aufsteller_Panel_text_telefax_focusAdapter(Aufsteller_Panel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void focusLost(FocusEvent e) {
        adaptee.text_telefax_focusLost(e);
    }
}
