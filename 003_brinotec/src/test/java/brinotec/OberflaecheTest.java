package brinotec;

import zenrito.Grafik.Aufzeichnung;

import static org.junit.Assert.*;

import zenrito.Editor.Double_Editor;
import zenrito.Stahlbeton.Verformung;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class OberflaecheTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  static Oberflaeche fenster;

  @BeforeClass
  public static void oeffnen() throws Exception {
    SwingUtilities.invokeAndWait(() -> { fenster = new Oberflaeche(); fenster.setVisible(true); });
  }

  @Before
  public void standarddaten() throws Exception {
    // wie beim Programmstart: Daten mit Standardwerten in die Masken
    SwingUtilities.invokeAndWait(() -> Oberflaeche.data = new Daten());
  }

  @After
  public void ohne_datei() { Oberflaeche.daten_datei = ""; }

  @AfterClass
  public static void schliessen() throws Exception { SwingUtilities.invokeAndWait(fenster::dispose); }

  @Test
  public void eingabe_rechnet_neu_abgelehnter_wert_nicht() throws Exception {
    Double_Editor hoehe = feld("ed_hoehe");
    eingeben(hoehe, "0,25");
    // Endfeld K = 1,3; d = 0,22 m: rho = 6/(1*0,22)/100 = 0,273 % < rho0 = 0,1*sqrt(25) = 0,5 %
    // l/d = 1,3*(11 + 1,5*5*0,5/0,273 + 3,2*5*(0,5/0,273-1)^1,5) * 7/6 = 56,0 > K*35 = 45,5
    Verformung v = Oberflaeche.data.data;
    assertEquals(0.25, v.hoehe, 1e-12);
    assertEquals(45.5, v.l_zu_d, 1e-9);
    assertEquals(6.0 / 45.5, v.erf_d, 1e-12);
    assertTrue(Aufzeichnung.texte(Oberflaeche.panel_grafik).contains("0,132"));

    eingeben(hoehe, "20");           // check_minmax(0,05 ... 10): Fokus bleibt, keine Rechnung
    assertTrue(hoehe.isFocusOwner());
    assertEquals(0.25, v.hoehe, 1e-12);
    assertEquals(6.0 / 45.5, v.erf_d, 1e-12);
    assertTrue(Aufzeichnung.texte(Oberflaeche.panel_grafik).contains("0,132"));
  }

  @Test
  public void datei_stellt_eingabe_und_ergebnis_wieder_her() throws Exception {
    Oberflaeche.daten_datei = tmp.newFile("kragarm.vf").getPath();
    SwingUtilities.invokeAndWait(() -> Oberflaeche.panel_verformung.cb_system.setSelectedIndex(3));
    eingeben(feld("ed_leff"), "2,1");
    eingeben(feld("ed_hoehe"), "0,25");
    SwingUtilities.invokeAndWait(Oberflaeche::datei_speichern);

    SwingUtilities.invokeAndWait(() -> Oberflaeche.panel_verformung.cb_system.setSelectedIndex(0));
    eingeben(feld("ed_leff"), "5");
    eingeben(feld("ed_hoehe"), "0,3");
    SwingUtilities.invokeAndWait(Oberflaeche::lesen);
    // Kragarm K = 0,4: l/d = 0,4*36,9*7/6 = 17,2 > K*35 = 14  ->  erf d = 2,1/14 = 0,15 m
    Verformung v = Oberflaeche.data.data;
    assertEquals(3, Oberflaeche.panel_verformung.cb_system.getSelectedIndex());
    assertEquals(2.1, feld("ed_leff").getValue(), 1e-12);
    assertEquals(0.25, feld("ed_hoehe").getValue(), 1e-12);
    assertEquals(14.0, v.l_zu_d, 1e-9);
    assertEquals(0.15, v.erf_d, 1e-12);
    assertTrue(Aufzeichnung.texte(Oberflaeche.panel_grafik).contains("0,150"));

    // eine fehlende Datei aendert nichts
    eingeben(feld("ed_leff"), "5");
    Oberflaeche.daten_datei = new File(tmp.getRoot(), "fehlt.vf").getPath();
    SwingUtilities.invokeAndWait(Oberflaeche::lesen);
    assertEquals(5.0, v.l_eff, 1e-12);
    assertEquals(5.0 / 14.0, v.erf_d, 1e-12);
  }

  @Test
  public void sprachwechsel_der_toolbar() throws Exception {
    knopf("bt_en");
    try {
      assertEquals("Cantilever", Oberflaeche.panel_verformung.cb_system.getItemAt(3));
      assertEquals("Simplified deflection check", Oberflaeche.programm_name);
      assertTrue(Aufzeichnung.texte(Oberflaeche.panel_grafik).contains("Required effective depth d (m)"));
    } finally {
      knopf("bt_de");
    }
    assertEquals("Kragarm", Oberflaeche.panel_verformung.cb_system.getItemAt(3));
  }

  //---------------------------------------------------------------------------------

  static Double_Editor feld(String name) throws Exception {
    Field f = Panel_verformung.class.getDeclaredField(name);
    f.setAccessible(true);
    return (Double_Editor) f.get(Oberflaeche.panel_verformung);
  }

  static void knopf(String name) throws Exception {
    Field f = Oberflaeche.panel_toolbar.getClass().getSuperclass().getDeclaredField(name);
    f.setAccessible(true);
    AbstractButton b = (AbstractButton) f.get(Oberflaeche.panel_toolbar);
    SwingUtilities.invokeAndWait(b::doClick);
  }

  // Eingabe wie am Bildschirm: Fokus ins Feld, Text, Enter; der Fokus wandert weiter, wenn das Panel den Wert annimmt
  static void eingeben(Double_Editor ed, String text) throws Exception {
    SwingUtilities.invokeAndWait(ed::requestFocusInWindow);
    assertTrue(warten(ed::isFocusOwner, 5000));
    SwingUtilities.invokeAndWait(() -> { ed.setText(text); ed.postActionEvent(); });
    warten(() -> !ed.isFocusOwner(), 1000);
  }

  static boolean warten(BooleanSupplier bedingung, long ms) throws Exception {
    long ende = System.currentTimeMillis() + ms;
    while (!bedingung.getAsBoolean() && System.currentTimeMillis() < ende) Thread.sleep(20);
    SwingUtilities.invokeAndWait(() -> { });
    return bedingung.getAsBoolean();
  }
}
