/*
 * A Swing combo box over the two entries of liste whose choice is exchanged as a one-based number:
 * 1 for the first entry, 2 for the second.
 */
package zenrito.Combos;

import javax.swing.JComboBox;

public class Box_zug_druck extends JComboBox {
  private static final long serialVersionUID = 1L;

  public static final String[] liste = { "Zugbelastung",
                                         "Druckbelastung"
                                       };
  
  public static int listen_laenge = liste.length;

  public Box_zug_druck() {
    for (int i = 0; i < listen_laenge; i++) {
      addItem(liste[i]);
    }
    setMaximumRowCount(listen_laenge);
    setSelectedIndex(0);
  }

  public int get_nr() {
    int nr = getSelectedIndex();
    // Index 0 is reported as 1 and index 1 as 2.
    return nr+1;
  }

  public void set_nr(int nr) {
    // Shifts back by one, so set_nr(2) selects index 1; 0 or below selects the first entry, and 3
    // or more makes JComboBox throw IllegalArgumentException.
    setSelectedIndex(Math.max(nr-1, 0));
  }
}
