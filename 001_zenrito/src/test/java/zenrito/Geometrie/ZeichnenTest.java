package zenrito.Geometrie;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Eckpunkte der Querschnitte: belreria.Daten setzt die Bemassung an feste Indizes */
public class ZeichnenTest {

  private final double[] xv = new double[24], yv = new double[24];

  private void punkt(int i, double x, double y) {
    assertEquals("x" + i, x, xv[i], 1e-9);
    assertEquals("y" + i, y, yv[i], 1e-9);
  }

  @Test
  public void plattenbalken_und_rechteck() {
    // Platte oben: Steg 0,30 x 0,80 ab (1|2), Platte 1,20 x 0,20, Ueberstand 0,45
    assertEquals(9, Zeichnen.std_quer_p_pbalken(1, 2, 2, 0.30, 0.80, 1.20, 0.20, xv, yv));
    punkt(0, 1, 2);             // Steg unten links: Bemassung bb, Steghoehe
    punkt(1, 1.30, 2);          // Steg unten rechts: rechter Ueberstand
    punkt(3, 1.75, 1.40);       // Plattenunterkante rechts: Plattendicke
    punkt(4, 1.75, 1.20);
    punkt(6, 0.55, 1.40);       // Platte links: linker Ueberstand
    punkt(8, 1, 2);

    // Platte unten: Platte 1,00 x 0,25 ab (0|0), Steg 0,30, Ueberstand 0,35
    assertEquals(9, Zeichnen.std_quer_p_pbalken(0, 0, 4, 0.30, 0.80, 1.00, 0.25, xv, yv));
    punkt(1, 1.00, 0);          // Plattendicke ab Unterkante
    punkt(2, 1.00, -0.25);      // Steghoehe ab Plattenoberkante
    punkt(3, 0.65, -0.25);      // Steg rechts: rechter Ueberstand
    punkt(5, 0.35, -0.80);
    punkt(6, 0.35, -0.25);      // Steg links: Stegbreite
    punkt(8, 0, 0);

    assertEquals(5, Zeichnen.std_quer_p_pbalken(0, 0, 1, 0.40, 0.80, 1.20, 0.20, xv, yv));
    punkt(1, 0.40, 0);
    punkt(2, 0.40, -0.80);
    punkt(3, 0, -0.80);
    punkt(4, 0, 0);
  }

  @Test
  public void i_querschnitt() {
    // Steg 0,30, Hoehe 0,90, oben 1,20 x 0,20 (Ueberstand 0,45), unten 0,80 x 0,25 (Ueberstand 0,25)
    assertEquals(13, Zeichnen.std_quer_p_iquer(0, 0, 0.30, 0.90, 1.20, 0.20, 0.80, 0.25, xv, yv));
    punkt(1, 0.80, 0);          // Dicke unten ab Unterkante
    punkt(2, 0.80, -0.25);      // Steghoehe ab Oberkante der unteren Platte
    punkt(3, 0.55, -0.25);      // Steg rechts: rechter Ueberstand
    punkt(5, 1.00, -0.70);      // Dicke oben ab Unterkante der oberen Platte
    punkt(6, 1.00, -0.90);
    punkt(7, -0.20, -0.90);     // obere Platte links
    punkt(10, 0.25, -0.25);     // Steg links: Stegbreite
    punkt(12, 0, 0);
  }

  @Test
  public void hohlkasten() {
    // 1,60 x 0,90, Stege 0,30 links und 0,40 rechts, Platten 0,20 oben und 0,25 unten
    assertEquals(10, Zeichnen.std_quer_p_hohlkasten(0, 0, 1.60, 0.90, 0.30, 0.40, 0.20, 0.25, xv, yv));
    punkt(1, 1.60, 0);
    punkt(2, 1.60, -0.90);
    punkt(4, 0, 0);             // Aussenrand geschlossen, Punkte 0-4
    punkt(5, 0.30, -0.25);      // Hohlraum links: Breite des Hohlraums
    punkt(7, 1.20, -0.70);      // Dicke oben ab Hohlraumoberkante
    punkt(8, 1.20, -0.25);      // Hohlraum rechts: rechter Steg, Hoehe des Hohlraums
    punkt(9, 0.30, -0.25);      // Hohlraum geschlossen, Punkte 5-9
  }
}
