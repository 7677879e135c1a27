/*
 * A Swing combo box listing the five entries of liste, with the first preselected, whose choice is
 * read and set as a zero-based index.
 */
package zenrito.Combos;

import javax.swing.JComboBox;

public class Box_verankerungstyp extends JComboBox {
  private static final long serialVersionUID = 1L;

  public static final String[] liste = { "gerades Stabende",
                                         "Haken",
                                         "Winkelhaken",
                                         "Schlaufen",
                                         "Schlaufen mit D>=15dm"
                                       };

  /**
   * The entry count, used both to fill the box and to size its popup.
   */
  public static int listen_laenge = liste.length;

  public Box_verankerungstyp() {
    for (int i = 0; i < listen_laenge; i++) {
      addItem(liste[i]);
    }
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
