package brinotec;

import zenrito.Grafik.Aufzeichnung;

import static org.junit.Assert.*;

import zenrito.Stahlbeton.Verformung;

import java.awt.Frame;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class applet_brinotecTest {

  @Test
  public void knopf_oeffnet_oberflaeche_mit_ergebnis() throws Exception {
    SwingUtilities.invokeAndWait(() -> applet_brinotec.main(new String[0]));
    JFrame klein = null;
    for (Frame f : Frame.getFrames())
      if (f.isVisible() && f instanceof JFrame && ((JFrame) f).getContentPane() instanceof applet_brinotec)
        klein = (JFrame) f;
    applet_brinotec applet = (applet_brinotec) klein.getContentPane();
    SwingUtilities.invokeAndWait(((JButton) applet.getContentPane())::doClick);
    assertTrue(applet.frame.isVisible());

    Verformung v = Oberflaeche.data.data;
    NumberFormat nf = NumberFormat.getInstance(Locale.GERMAN);
    nf.setMinimumFractionDigits(3);
    nf.setMaximumFractionDigits(3);
    List<String> seite = Aufzeichnung.texte(Oberflaeche.panel_grafik);
    assertTrue(v.erf_d > 0);
    assertTrue(seite.contains(nf.format(v.erf_d)));
    assertTrue(seite.contains(nf.format(v.rho_1)));

    Oberflaeche.daten_datei = "";
    JFrame fenster = klein;
    SwingUtilities.invokeAndWait(() -> { applet.frame.dispose(); fenster.dispose(); });
  }
}
