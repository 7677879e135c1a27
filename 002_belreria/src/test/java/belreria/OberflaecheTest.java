package belreria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import zenrito.Geometrie.Querschnitt;
import zenrito.Grafik.Grafik;
import zenrito.Stahlbeton.Biegebem;

public class OberflaecheTest {

  static final int BLAU = Grafik.farbe_blau.getRGB(), SCHWARZ = Grafik.farbe_schwarz.getRGB();

  @After
  public void schliessen() throws Exception {
    SwingUtilities.invokeAndWait(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
  }

  /** Ausgabeseite in ein Bild zeichnen */
  static BufferedImage seite() throws Exception {
    BufferedImage[] bild = new BufferedImage[1];
    SwingUtilities.invokeAndWait(() -> {
      Panel_grafik p = Oberflaeche.panel_grafik;
      bild[0] = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = bild[0].createGraphics();
      p.paint(g);
      g.dispose();
    });
    return bild[0];
  }

  static int[] punkte(BufferedImage bild) {
    return bild.getRGB(0, 0, bild.getWidth(), bild.getHeight(), null, 0, bild.getWidth());
  }

  @Test
  public void start_zeigt_berechnete_stahlkraft() throws Exception {
    SwingUtilities.invokeAndWait(() -> applet_belreria.main(new String[0]));
    SwingUtilities.invokeAndWait(() -> {
      for (Frame f : Frame.getFrames())
        if (f instanceof JFrame && ((JFrame) f).getContentPane() instanceof applet_belreria)
          ((JButton) ((JApplet) ((JFrame) f).getContentPane()).getContentPane()).doClick();
    });
    assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof Oberflaeche && f.isVisible()));

    // Voreinstellung: Dehnungen 15 / -3,5 Promille, Lage 1 mit 14,70 cm2 fliesst: F = fyk/gamma_s * As
    Biegebem b = Oberflaeche.data.data;
    assertEquals(500 / 1.15 * 14.70 / 10, b.kraeftes[0], 0.01);

    int[] vorher = punkte(seite());
    assertArrayEquals(vorher, punkte(seite()));
    b.kraeftes[0] += 100;                       // die Seite zeigt den Wert aus dem Datenobjekt
    assertFalse(Arrays.equals(vorher, punkte(seite())));
  }

  /** Zeile (waagerecht) bzw. Spalte von..bis mit den meisten schwarzen Punkten in a0..a1: erster und letzter Punkt */
  static int[] masslinie(BufferedImage bild, boolean waagerecht, int von, int bis, int a0, int a1) {
    int[] linie = {-1, -1};
    int max = 0;
    for (int i = von; i <= bis; i++) {
      int n = 0, erst = -1, letzt = -1;
      for (int j = a0; j <= a1; j++)
        if ((waagerecht ? bild.getRGB(j, i) : bild.getRGB(i, j)) == SCHWARZ) {
          n++; if (erst < 0) erst = j; letzt = j; }
      if (n > max) { max = n; linie = new int[] {erst, letzt}; }
    }
    return linie;
  }

  @Test
  public void querschnitte_mit_bemassung_an_den_kanten() throws Exception {
    // Typ, bb, hh, plb, plh, plbu, plhu, groesste Breite; Typ 5 zuerst, damit jede Eingabe den Typ wechselt
    double[][] eingaben = {
      {5, 1.60, 0.90, 0.30, 0.20, 0.40, 0.25, 1.60},
      {4, 0.30, 0.90, 0.60, 0.20, 1.00, 0.25, 1.00},      // untere Platte breiter
      {3, 0.30, 0.80, 0, 0, 1.00, 0.25, 1.00},
      {2, 0.30, 0.80, 1.20, 0.20, 0, 0, 1.20},
      {1, 0.40, 0.80, 0, 0, 0, 0, 0.40}};
    SwingUtilities.invokeAndWait(() -> new Oberflaeche().setVisible(true));
    for (double[] e : eingaben) {
      Querschnitt q = new Querschnitt();
      q.set_querschnitt((int) e[0], e[1], e[2], e[3], e[4], e[5], e[6]);
      SwingUtilities.invokeAndWait(() -> Oberflaeche.panel_querschnitt.set_data(q));
      String typ = Querschnitt.liste_qtyp[(int) e[0] - 1];
      assertEquals(typ, (int) e[0], Oberflaeche.data.data.q_typ);   // das Panel hat "grafik" gefeuert

      BufferedImage bild = seite();
      int x0 = bild.getWidth(), x1 = 0, y0 = bild.getHeight(), y1 = 0;    // Umriss (blau)
      for (int x = 0; x < bild.getWidth(); x++)
        for (int y = 0; y < bild.getHeight(); y++)
          if (bild.getRGB(x, y) == BLAU) {
            x0 = Math.min(x0, x); x1 = Math.max(x1, x); y0 = Math.min(y0, y); y1 = Math.max(y1, y); }
      assertEquals(typ, e[7] / e[2], (double) (x1 - x0) / (y1 - y0), 0.05);

      int[] breite = masslinie(bild, true, y1 + 3, y1 + 40, x0 - 10, x1 + 10);   // Kette unter dem Bild
      int[] hoehe = masslinie(bild, false, Math.max(0, x0 - 40), x0 - 3, y0 - 10, y1 + 10);   // Kette links
      assertEquals(typ, x0, breite[0], 4);
      assertEquals(typ, x1, breite[1], 4);
      assertEquals(typ, y0, hoehe[0], 4);
      assertEquals(typ, y1, hoehe[1], 4);
      if (e[0] == 5) {        // Hohlraum bleibt weiss, Steg grau gefuellt
        int ym = y0 + (int) ((y1 - y0) * (e[4] + (e[2] - e[4] - e[6]) / 2) / e[2]);
        assertEquals(0xffffffff, bild.getRGB(x0 + (int) ((x1 - x0) * (e[3] + (e[1] - e[3] - e[5]) / 2) / e[1]), ym));
        assertEquals(Grafik.farbe_grau_hell.getRGB(), bild.getRGB(x0 + (int) ((x1 - x0) * e[3] / 2 / e[1]), ym));
      }
    }
  }
}
