/*
 * Passes each focus-lost event to the text_gamma_stahl_focusLost method of the held
 * Material_Panel. Other focus events fall to FocusAdapter's empty defaults.
 */
package zenrito.Stahlbeton;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Material_Panel_text_gamma_stahl_focusAdapter extends FocusAdapter {
	Material_Panel adaptee;

	Material_Panel_text_gamma_stahl_focusAdapter(Material_Panel adaptee) {
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e) {
		adaptee.text_gamma_stahl_focusLost(e);
	}
}
