/*
 * Forwards action events from the concrete combo box to Material_Panel.box_beton_actionPerformed,
 * where the selection is handled.
 */
package zenrito.Stahlbeton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Material_Panel_box_beton_actionAdapter implements ActionListener {
  Material_Panel adaptee;

  Material_Panel_box_beton_actionAdapter(Material_Panel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.box_beton_actionPerformed(e);
  }
}
