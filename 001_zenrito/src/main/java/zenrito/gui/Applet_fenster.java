package zenrito.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * <p>Titel: Applet_fenster </p>
 * <p>Beschreibung: zeigt ein Applet ohne Browser, so wie der Browser es tut:
 * init(), start(), ein kleines Fenster, destroy() beim Schliessen</p>
 */
public class Applet_fenster {

  public static void zeigen(final JApplet applet) {
    applet.init();
    applet.start();
    JFrame fenster = new JFrame();
    fenster.setContentPane(applet);
    fenster.setSize(400, 100);
    fenster.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    fenster.addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        applet.destroy();
      }
    });
    fenster.setVisible(true);
  }
}
