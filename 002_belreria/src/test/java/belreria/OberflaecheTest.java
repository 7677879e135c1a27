package belreria;

import static zenrito.Editor.Eingabe.*;

import static zenrito.Grafik.Aufzeichnung.zahl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import zenrito.Dialog.Sprache;
import zenrito.Editor.Double_Editor;
import zenrito.Geometrie.Querschnitt;
import zenrito.Grafik.Aufzeichnung;
import zenrito.Grafik.Grafik;
import zenrito.Stahlbeton.Biegebem;
import zenrito.Stahlbeton.Schubbem;

/*
 * Handrechnung zur Voreinstellung: Rechteck b/h = 0,40/0,80 m (Schwerpunkt 0,40 m), C25/30, B 500, EC 2 deutsch,
 * Stahllagen z = 0,76 m mit 14,70 cm2 und z = 0,04 m mit 1,57 cm2 (z von oben, d = tiefste Lage).
 *   fyd = 500/1,15, Es = 200000 N/mm2: sigma = Es*eps bis fyd, Stahlkraft F = As*sigma/10 (kN)
 *   feste Dehnungsebene: eps(z) = eps,c2 - (eps,c2 - eps,s1)*z/d
 *   Zug mit kleiner Ausmitte e = M/N: zs1 = d - 0,40, zs2 = 0,40 - d2,
 *     As1 = N/fyd*(zs2 + e)/(zs1 + zs2)*10, As2 = N/fyd*(zs1 - e)/(zs1 + zs2)*10
 *   Schub (alfa = 90 Grad): z = min(max(d - 0,05; d - 0,04); 0,9 d) = 0,684 m
 *     V,Rd,cc = 0,24*fck^(1/3)*b*z, cot theta = 1,2/(1 - V,Rd,cc/V,Ed) in [1; 3], theta >= Eingabe theta,min
 *     a,sw = V,Ed*10/(fyd*z*cot theta) (cm2/m)
 *     V,Rd,c = 0,15/gamma_c*k*(100*rho*fck)^(1/3)*b*d, k = 1 + (0,2/d)^0,5, rho = As1/(b*d)
 */
public class OberflaecheTest {

  static final int BLAU = Grafik.farbe_blau.getRGB(), SCHWARZ = Grafik.farbe_schwarz.getRGB();
  static final double FYD = 500 / 1.15, Z = 0.684;

  /** jede Pruefung beginnt mit den Voreinstellungen des Programms */
  @Before
  public void voreinstellung() throws Exception {
    SwingUtilities.invokeAndWait(() -> Oberflaeche.data = new Daten());
  }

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
    assertEquals(FYD * 14.70 / 10, b.kraeftes[0], 0.01);
    assertTrue(texte().contains(zahl(b.kraeftes[0], 2)));      // die Seite zeigt den Wert aus dem Datenobjekt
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

  @Test
  public void bemessung_zug_mit_kleiner_ausmitte() throws Exception {
    oeffnen();
    rechenmodus(1);                          // Bemessung
    eingeben(Oberflaeche.panel_bemessung, "ed_ned", "1000");
    eingeben(Oberflaeche.panel_bemessung, "ed_med", "50");
    Biegebem b = Oberflaeche.data.data;
    double e = 50.0 / 1000, zs1 = 0.76 - 0.40, zs2 = 0.40 - 0.04;
    assertEquals(0, b.error);
    assertEquals(1000 / FYD * (zs2 + e) / (zs1 + zs2) * 10, b.as[0], 1e-9);
    assertEquals(1000 / FYD * (zs1 - e) / (zs1 + zs2) * 10, b.as[1], 1e-9);
    List<String> seite = texte();
    assertTrue(seite.contains(zahl(b.as[0], 2)));
    assertTrue(seite.contains(zahl(b.as[1], 2)));
  }

  @Test
  public void bemessung_druck_und_biegung_im_gleichgewicht_ohne_lagen_fehler() throws Exception {
    oeffnen();
    rechenmodus(1);                          // N = -1000 kN, M = 500 kNm (Voreinstellung)
    Biegebem b = Oberflaeche.data.data;
    assertEquals(0, b.error);
    assertTrue(b.as[0] > 0);
    assertEquals(-1000, b.summe_h, 1e-6);             // bemessene Bewehrung traegt N und M
    assertEquals(500, b.summe_m, 1.0);

    SwingUtilities.invokeAndWait(Oberflaeche.panel_stahllagen.button_tabelle_loeschen::doClick);
    assertEquals(902, Oberflaeche.data.error);
    assertTrue(texte().contains(Sprache.get_text("err3")));
  }

  @Test
  public void stahllage_hinzufuegen_und_loeschen() throws Exception {
    oeffnen();
    Stahllagen_panel p = Oberflaeche.panel_stahllagen;
    SwingUtilities.invokeAndWait(p.button_zeile_neu::doClick);
    zelle(2, 0, "0,40");
    zelle(2, 1, "5");
    Biegebem b = Oberflaeche.data.data;               // feste Dehnungen 15 / -3,5 Promille, d = 0,76 m
    assertEquals(3, b.n_stahl);
    assertEquals(-3.5 + 18.5 * 0.40 / 0.76, b.eps_s[2], 1e-9);
    assertEquals(5 * FYD / 10, b.kraeftes[2], 1e-9);  // 6,24 Promille > fyd/Es: fliesst
    assertTrue(texte().contains(zahl(b.kraeftes[2], 2)));

    SwingUtilities.invokeAndWait(() -> p.t_tabelle.setRowSelectionInterval(0, 0));
    SwingUtilities.invokeAndWait(p.btnZeilenLoeschen::doClick);
    b = Oberflaeche.data.data;                        // Lagen 0,04 und 0,40 m: d = 0,40 m
    assertEquals(2, b.n_stahl);
    assertEquals(0.40, b.dd, 1e-9);
    assertEquals(-3.5 + 18.5 * 0.04 / 0.40, b.eps_s[0], 1e-9);
    assertEquals(1.57 * 200 * b.eps_s[0] / 10, b.kraeftes[0], 1e-9);   // elastisch: sigma = Es*eps
    assertEquals(5 * FYD / 10, b.kraeftes[1], 1e-9);
  }

  @Test
  public void zeilen_loeschen_waehrend_eine_zelle_bearbeitet_wird() throws Exception {
    oeffnen();
    Stahllagen_panel p = Oberflaeche.panel_stahllagen;
    SwingUtilities.invokeAndWait(() -> {       // Editor in der letzten Zeile offen, eine Ziffer, kein Enter
      p.t_tabelle.editCellAt(1, 1);
      ((JTextField) p.t_tabelle.getEditorComponent()).setText("3");
      p.t_tabelle.setRowSelectionInterval(1, 1);
      p.btnZeilenLoeschen.doClick();
    });
    zelle(0, 1, "20");
    assertTrue(texte().contains(zahl(20 * FYD / 10, 2)));   // nur Lage 1 mit 20 cm2, sie fliesst
  }

  @Test
  public void schubbewehrung_aus_querkraft_und_druckstrebenwinkel() throws Exception {
    oeffnen();
    menue("men_5");
    eingeben(Oberflaeche.panel_schub, "ed_ved", "600");
    Schubbem v = Oberflaeche.data.data_v;
    double vrdcc = 0.24 * Math.cbrt(25) * 0.40 * Z * 1000, cot = 1.2 / (1 - vrdcc / 600);
    assertEquals(Z, v.zz, 1e-9);
    assertEquals(Math.toDegrees(Math.atan(1 / cot)), v.cal_teta, 1e-9);
    assertEquals(600 * 10 / (FYD * Z * cot), v.as_bue, 1e-9);
    assertTrue(texte().contains(zahl(v.as_bue, 2)));

    eingeben(Oberflaeche.panel_schub, "ed_teta", "40");   // flacher als theta,min: Eingabe gilt
    assertEquals(40, v.cal_teta, 1e-9);
    assertEquals(600 * 10 / (FYD * Z / Math.tan(Math.toRadians(40))), v.as_bue, 1e-9);
  }

  @Test
  public void schub_ohne_bewehrung_und_ueber_druckstrebe() throws Exception {
    oeffnen();
    menue("men_5");
    eingeben(Oberflaeche.panel_schub, "ed_ved", "50");
    Schubbem v = Oberflaeche.data.data_v;
    double k = 1 + Math.sqrt(0.2 / 0.76), rho = 14.70 / (0.40 * 0.76 * 10000);
    assertEquals(0.15 / 1.5 * k * Math.cbrt(100 * rho * 25) * 0.40 * 0.76 * 1000, v.vrd_ct, 1e-9);
    assertEquals(1, v.keine_bew_erf);
    assertTrue(texte().contains(Sprache.get_text("meld1")));

    eingeben(Oberflaeche.panel_schub, "ed_ved", "3000");   // V,Rd,max <= 0,75*fcd*b*z/2 = 1453 kN
    assertEquals(45, Oberflaeche.data.error);
    assertTrue(texte().contains(Sprache.get_text("err4")));
  }

  @Test
  public void speichern_und_lesen_stellt_eingabe_und_ergebnis_her() throws Exception {
    oeffnen();
    File datei = File.createTempFile("belreria", ".stb");
    datei.deleteOnExit();
    Oberflaeche.daten_datei = datei.getPath();
    try {
      zelle(0, 1, "20");
      eingeben(Oberflaeche.panel_schub, "ed_ved", "600");
      assertEquals(20 * FYD / 10, Oberflaeche.data.data.kraeftes[0], 1e-9);
      SwingUtilities.invokeAndWait(Oberflaeche::datei_speichern);

      voreinstellung();
      assertEquals(14.70 * FYD / 10, Oberflaeche.data.data.kraeftes[0], 1e-9);
      SwingUtilities.invokeAndWait(Oberflaeche::lesen);
      assertEquals(20.0, Oberflaeche.panel_stahllagen.tm_tabelle.getValueAt(0, 1));
      assertEquals("600,000", editor(Oberflaeche.panel_schub, "ed_ved").getText());
      assertEquals(20 * FYD / 10, Oberflaeche.data.data.kraeftes[0], 1e-9);

      eingeben(Oberflaeche.panel_bemessung, "ed_eps1", "1");   // nach dem Lesen gilt wieder die Eingabe
      assertEquals(20 * 200 * 1.0 / 10, Oberflaeche.data.data.kraeftes[0], 1e-9);
    } finally {
      Oberflaeche.daten_datei = "";
    }
  }

  @Test
  public void negatives_moment_spiegelt_auch_die_mittlere_stahllage() throws Exception {
    oeffnen();
    rechenmodus(1);                                              // Bemessung, M = 500 kNm
    Querschnitt q = new Querschnitt();
    q.set_querschnitt(2, 0.30, 0.80, 1.20, 0.20, 0, 0);          // Plattenbalken
    SwingUtilities.invokeAndWait(() -> Oberflaeche.panel_querschnitt.set_data(q));
    SwingUtilities.invokeAndWait(Oberflaeche.panel_stahllagen.button_zeile_neu::doClick);
    zelle(2, 0, "0,30");                                         // drei Lagen: 0,76 / 0,04 / 0,30
    zelle(2, 1, "5");
    Biegebem b = Oberflaeche.data.data;
    double zs = b.qi_zs, iy = b.qi_iy;
    eingeben(Oberflaeche.panel_bemessung, "ed_med", "-500");     // Querschnitt samt Lagen gespiegelt
    b = Oberflaeche.data.data;
    assertEquals(0.80 - zs, b.qi_zs, 1e-9);
    assertEquals(iy, b.qi_iy, 1e-12);
    assertTrue(texte().contains(zahl(b.qi_zs, 3)));
  }

  static void oeffnen() throws Exception {
    SwingUtilities.invokeAndWait(() -> new Oberflaeche().setVisible(true));
  }

  /** Eintrag im Baummenue waehlen wie ein Klick */
  static void menue(String schluessel) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      for (Component k : Oberflaeche.panel_grafik.getParent().getComponents())
        if (k instanceof JTree) {
          JTree baum = (JTree) k;
          baum.clearSelection();
          Enumeration<?> e = ((DefaultMutableTreeNode) baum.getModel().getRoot()).depthFirstEnumeration();
          while (e.hasMoreElements()) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.toString().equals(Sprache.get_text(schluessel))) baum.setSelectionPath(new TreePath(n.getPath()));
          }
        }
    });
  }

  /** Zelle der Stahllagen bearbeiten: Text, Enter */
  static void zelle(int zeile, int spalte, String wert) throws Exception {
    JTable t = Oberflaeche.panel_stahllagen.t_tabelle;
    SwingUtilities.invokeAndWait(() -> {
      t.editCellAt(zeile, spalte);
      JTextField ed = (JTextField) t.getEditorComponent();
      ed.setText(wert);
      ed.postActionEvent();
    });
  }

  static void rechenmodus(int nr) throws Exception {
    SwingUtilities.invokeAndWait(() -> Oberflaeche.panel_bemessung.cb_rmodus.setSelectedIndex(nr));
  }

  static Double_Editor editor(JComponent panel, String name) throws Exception {
    return feld(panel, name);
  }

  static List<String> texte() throws Exception {
    return Aufzeichnung.texte(Oberflaeche.panel_grafik);
  }

  @Test
  public void gleichgewicht_bei_ueberdruecktem_querschnitt() throws Exception {
    oeffnen();
    rechenmodus(3);                          // Gleichgewicht suchen, auch die untere Lage gedrueckt
    eingeben(Oberflaeche.panel_bemessung, "ed_ned", "-3000");
    eingeben(Oberflaeche.panel_bemessung, "ed_med", "100");
    Biegebem b = Oberflaeche.data.data;
    assertEquals(0, b.error);
    assertTrue(b.eps1 < 0);
    assertEquals(-3000, b.summe_h, 1e-3);
    assertEquals(100, b.summe_m, 1e-3);
  }

  @Test
  public void untere_platte_in_der_druckzone_traegt_mit() throws Exception {
    oeffnen();
    Querschnitt q = new Querschnitt();       // T-unten: Steg 0,30 x 0,80 m, Platte 1,00 x 0,25 m
    q.set_querschnitt(3, 0.30, 0.80, 0, 0, 1.00, 0.25);
    SwingUtilities.invokeAndWait(() -> Oberflaeche.panel_querschnitt.set_data(q));
    eingeben(Oberflaeche.panel_bemessung, "ed_eps1", "-2");   // ueberall -2 Promille: sigma,c = fcd
    eingeben(Oberflaeche.panel_bemessung, "ed_eps2", "-2");
    double fcd = 0.85 * 25 / 1.5, ac = 0.30 * 0.80 + (1.00 - 0.30) * 0.25;
    assertEquals(-fcd * ac * 1000, Oberflaeche.data.data.kraefteb[0], 1e-6);
  }

  @Test
  public void rissmoment_bringt_den_unteren_rand_auf_fctm() throws Exception {
    oeffnen();
    rechenmodus(3);
    Querschnitt q = new Querschnitt();       // Plattenbalken, Schwerpunkt nahe am oberen Rand
    q.set_querschnitt(2, 0.30, 0.80, 1.20, 0.20, 0, 0);
    SwingUtilities.invokeAndWait(() -> Oberflaeche.panel_querschnitt.set_data(q));
    Biegebem b = Oberflaeche.data.data;
    assertEquals(2.6 / 31000 * 1000, b.eps_riss1, 1e-9);     // f,ctm / E,cm (C25/30)
    assertTrue(texte().contains(zahl(b.mriss, 2)));
  }

  @Test
  public void nicht_benachbarte_stahllagen_kopieren_und_loeschen() throws Exception {
    oeffnen();
    Stahllagen_panel p = Oberflaeche.panel_stahllagen;
    SwingUtilities.invokeAndWait(p.button_zeile_neu::doClick);
    zelle(2, 0, "0,40");
    SwingUtilities.invokeAndWait(() -> { p.t_tabelle.setRowSelectionInterval(0, 0); p.t_tabelle.addRowSelectionInterval(2, 2); });
    SwingUtilities.invokeAndWait(p.btn_kopieren::doClick);
    SwingUtilities.invokeAndWait(() -> p.t_tabelle.setRowSelectionInterval(1, 1));
    SwingUtilities.invokeAndWait(p.btn_einfuegen::doClick);
    assertEquals(Arrays.asList(0.76, 0.76, 0.40, 0.04, 0.40), p.get_data().v_zs);

    SwingUtilities.invokeAndWait(() -> { p.t_tabelle.setRowSelectionInterval(1, 1); p.t_tabelle.addRowSelectionInterval(3, 3); });
    SwingUtilities.invokeAndWait(p.btnZeilenLoeschen::doClick);
    assertEquals(Arrays.asList(0.76, 0.40, 0.40), p.get_data().v_zs);
  }

}
