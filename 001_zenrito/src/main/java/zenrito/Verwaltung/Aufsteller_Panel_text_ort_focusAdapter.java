/*
 * Passes loss of focus in the Ort field to Aufsteller_Panel.text_ort_focusLost, which stores the
 * text in Verwaltung and saves it.
 */
package zenrito.Verwaltung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Aufsteller_Panel_text_ort_focusAdapter extends FocusAdapter {
    Aufsteller_Panel adaptee;

    Aufsteller_Panel_text_ort_focusAdapter(Aufsteller_Panel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void focusLost(FocusEvent e) {
        adaptee.text_ort_focusLost(e);
    }
}
