/*
 * Shows modal question, error and warning dialogs whose parent and title prefix are held in static
 * fields, so set_parent and set_ueber affect every later message.
 */
package zenrito.Dialog;

import java.awt.Component;
import java.awt.Toolkit;

import javax.swing.JOptionPane;

public class Meldung {
  private static String ueber = "TRAGWERK.EXAMPLE";
  /**
   * While this is null, JOptionPane uses a default frame, so the dialogs are centered on the
   * screen.
   */
  private static Component comp = null;
     
  public static void set_ueber(String ueberschrift) {
    ueber = ueberschrift;
  }     

  public static void set_parent(Component component) {
    comp = component;
  }     

  /**
   * Returns JOptionPane.YES_OPTION (0), NO_OPTION (1), or CLOSED_OPTION (-1) when the dialog is
   * closed without an answer.
   */
  public static int frage(String message) {
    
    return JOptionPane.showConfirmDialog(comp, 
                                          message,
                                          ueber + " - Question",
                                          JOptionPane.YES_NO_OPTION,
                                          JOptionPane.WARNING_MESSAGE);
  }

  public static int fehler_meldung(String message) {
    
    Toolkit.getDefaultToolkit().beep();
    // optionType -1 is JOptionPane.DEFAULT_OPTION, which gives a single OK button; the result is 0
    // for OK or -1 if the dialog is closed.
    return JOptionPane.showConfirmDialog(comp,                 // parent
                                          message,
                                          ueber + " - Error",   // title
                                          -1,                   // optionType
                                          JOptionPane.ERROR_MESSAGE);
  }

  public static int warnung(String message) {
    
    return JOptionPane.showConfirmDialog(comp,                // parent
                                          message,
                                          ueber + " - Warning",  // title
                                          -1,                  // optionType
                                          JOptionPane.WARNING_MESSAGE);
  }

    
}
