/*
 * A Swing combo box listing the five entries of liste, with the first preselected, whose choice is
 * read and set as a zero-based index.
 */
package zenrito.Combos;

import javax.swing.JComboBox;

public class Box_stuetzentyp extends JComboBox {
  private static final long serialVersionUID = 1L;

  public static final String[] liste = { "Innenstütze",
                                         "Randstütze",
                                         "Eckstütze", 
                                         "Innenecke",
                                         "Wandende"
                                       };
  
  public static int listen_laenge = liste.length;

  public Box_stuetzentyp() {
    for (int i = 0; i < listen_laenge; i++) {
      addItem(liste[i]);
    }
    // Using the full count lets the popup show all five entries without a scrollbar.
    setMaximumRowCount(listen_laenge);
    setSelectedIndex(0);
  }

  public int get_nr() {
    return getSelectedIndex();
  }

  public void set_nr(int nr) {
    // Values below 0 fall back to the first entry; 5 or more makes JComboBox throw
    // IllegalArgumentException.
    setSelectedIndex(Math.max(nr, 0));
  }
}
