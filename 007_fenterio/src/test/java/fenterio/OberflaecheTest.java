package fenterio;

import static zenrito.Editor.Eingabe.*;

import static zenrito.Grafik.Aufzeichnung.zahl;

import zenrito.Grafik.Aufzeichnung;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.File;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import zenrito.Editor.Double_Editor;
import zenrito.Stahlbeton.Durchstanzen;

/*
 * Handrechnung (EC 2 deutsch, Innenstuetze 0,40 x 0,30 m, Decke h = 0,30 m, d1 = 0,05/0,07 m):
 *   d = ((0,30-0,05)+(0,30-0,07))/2 = 0,24 m, Rundschnitt u1 im Abstand 2d: u1 = 2*(a1+b1) + 2*pi*2d
 *   v,Ed = beta * V,Ed / (u1 * d), Standardfaktor beta Innenstuetze = 1,10
 *   beta berechnet (nur M,Edy): beta = 1 + k * M,Edy/V,Ed * u1/W1, k(c1/c2 = 0,30/0,40) = 0,45+0,25*0,3 = 0,525
 *   W1 = c1^2/2 + c1*c2 + 4*c2*d + 16*d^2 + 2*pi*d*c1  (c1 = 0,30 in Richtung der Ausmitte, c2 = 0,40)
 */
public class OberflaecheTest {

	static final double D = 0.24, ZWEI_PI_2D = 2 * Math.PI * 2 * D;

	@BeforeClass
	public static void starten() throws Exception {
		SwingUtilities.invokeAndWait(() -> Oberflaeche.main(new String[0]));
	}

	@Before
	public void standarddaten() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Durchstanzen d = new Durchstanzen();
			Oberflaeche.panel_durchstanzen.set_data(d);
			Oberflaeche.panel_faktor_beta.set_data(d);
			Oberflaeche.data.rechnen();
		});
	}

	@Test
	public void start_zeigt_ergebnisse_der_standardeingabe() throws Exception {
		boolean offen = false;
		for (Frame f : Frame.getFrames()) offen |= f instanceof Oberflaeche && f.isShowing();
		assertTrue(offen);
		Durchstanzen d = Oberflaeche.data.data;
		List<String> seite = seite();
		assertTrue(seite.contains(zahl(d.crit_u, 3)));
		assertTrue(seite.contains(zahl(d.v_ed, 1)));
		assertTrue(seite.contains(zahl(d.v_rdct, 1)));
	}

	@Test
	public void eingabedaten_aendern_rechnet_rundschnitt_und_schubspannung_neu() throws Exception {
		eingeben(Oberflaeche.panel_durchstanzen, "ed_sx", "0,5");
		eingeben(Oberflaeche.panel_durchstanzen, "ed_ned", "800");
		Durchstanzen d = Oberflaeche.data.data;
		double u1 = 2 * (0.5 + 0.3) + ZWEI_PI_2D;
		assertEquals(D, d.dm, 1e-12);
		assertEquals(2 * D, d.r_krit, 1e-12);
		assertEquals(u1, d.crit_u, 1e-9);
		assertEquals(1.1 * 800 / (u1 * D), d.v_ed, 1e-6);
		assertTrue(seite().contains(zahl(d.v_ed, 1)));
	}

	@Test
	public void ohne_querkraftbewehrung_und_ueber_v_rd_max() throws Exception {
		double u1 = 2 * (0.4 + 0.3) + ZWEI_PI_2D;
		eingeben(Oberflaeche.panel_durchstanzen, "ed_ned", "500");   // v,Ed = 518,9 < v,Rd,c
		Durchstanzen d = Oberflaeche.data.data;
		assertEquals(1.1 * 500 / (u1 * D), d.v_ed, 1e-6);
		assertTrue(d.v_ed < d.v_rdct);
		assertTrue(seite().contains("Keine Querkraftbewehrung erforderlich."));

		eingeben(Oberflaeche.panel_durchstanzen, "ed_ned", "900");   // v,Ed = 934,1 > v,Rd,max = 1,4 v,Rd,c
		assertEquals(1.4 * d.v_rdct, d.v_rdmax, 1e-9);
		assertTrue(d.v_ed > d.v_rdmax);
		assertEquals(1101, d.error);
		List<String> seite = seite();
		assertTrue(seite.contains("Nicht zul\u00e4ssig, da v,Ed > v,Rd,max!"));
		assertFalse(seite.contains("Erf. Anzahl Querkraftbewehrungslagen (-)"));   // keine Bewehrungszeilen danach
	}

	@Test
	public void faktor_beta_standard_eingegeben_und_berechnet() throws Exception {
		double u1 = 2 * (0.4 + 0.3) + ZWEI_PI_2D;
		Durchstanzen d = Oberflaeche.data.data;
		waehlen(Oberflaeche.panel_durchstanzen, "cb_slage", 1);          // Randstuetze
		assertEquals(1.4, d.faktor_m, 0.0);
		waehlen(Oberflaeche.panel_durchstanzen, "cb_slage", 0);
		assertEquals(1.1, d.faktor_m, 0.0);

		waehlen(Oberflaeche.panel_faktor_beta, "cb_faktor_beta", 1);     // beta eingeben
		assertTrue(editor(Oberflaeche.panel_faktor_beta, "ed_faktor_m").isEditable());
		eingeben(Oberflaeche.panel_faktor_beta, "ed_faktor_m", "1,6");
		assertEquals(1.6, d.faktor_m, 0.0);
		assertEquals(1.6 * 700 / (u1 * D), d.v_ed, 1e-6);

		waehlen(Oberflaeche.panel_faktor_beta, "cb_faktor_beta", 2);     // beta aus M,Ed berechnen
		eingeben(Oberflaeche.panel_faktor_beta, "ed_medy", "100");
		double w1 = 0.3 * 0.3 / 2 + 0.3 * 0.4 + 4 * 0.4 * D + 16 * D * D + 2 * Math.PI * D * 0.3;
		double beta = 1 + 0.525 * 100 / 700 * u1 / w1;
		assertEquals(w1, d.get_w1y(), 1e-9);
		assertEquals(beta, d.faktor_m, 1e-9);
		assertEquals(beta * 700 / (u1 * D), d.v_ed, 1e-6);
		assertEquals(zahl(beta, 3), editor(Oberflaeche.panel_faktor_beta, "ed_faktor_m").getText());
		List<String> seite = seite();
		assertTrue(seite.contains("Berechneter Faktor Beta (-)"));
		assertTrue(seite.contains(zahl(beta, 4)));
	}

	@Test
	public void rand_und_eckstuetze_am_stuetzenanschnitt_mit_u0_nach_ec2() throws Exception {
		Durchstanzen d = Oberflaeche.data.data;
		waehlen(Oberflaeche.panel_durchstanzen, "cb_slage", 1);          // Randstuetze: u0 = c2 + 3d <= c2 + 2c1
		assertEquals(d.faktor_m * 700 / ((0.3 + 3 * D) * D), d.v_ed0, 1e-6);
		assertTrue(seite().contains(zahl(d.v_ed0, 1)));
		waehlen(Oberflaeche.panel_durchstanzen, "cb_slage", 2);          // Eckstuetze: u0 = 3d <= c1 + c2
		assertEquals(d.faktor_m * 700 / ((0.4 + 0.3) * D), d.v_ed0, 1e-6);
	}

	@Test
	public void faktor_k_steht_unter_der_achse_seines_moments() throws Exception {
		waehlen(Oberflaeche.panel_faktor_beta, "cb_faktor_beta", 2);     // beta aus M,Ed berechnen
		List<String> seite = seite();
		int i = seite.indexOf("Faktor k f\u00fcr den Momentenanteil (-)");
		// um die y-Achse k,y wie in der Rechnung mit M,Edy: k(0,30/0,40) = 0,525; um die z-Achse k(0,40/0,30) = 0,60 + 0,1/3
		assertEquals(List.of(zahl(0.525, 4), zahl(0.6 + 0.1 / 3, 4)), seite.subList(i + 1, i + 3));
	}

	@Test
	public void speichern_und_lesen_stellt_eingabe_und_ergebnis_her() throws Exception {
		File datei = File.createTempFile("durchstanzen", ".ds");
		datei.deleteOnExit();
		Oberflaeche.daten_datei = datei.getPath();
		eingeben(Oberflaeche.panel_durchstanzen, "ed_ned", "800");
		waehlen(Oberflaeche.panel_faktor_beta, "cb_faktor_beta", 2);
		eingeben(Oberflaeche.panel_faktor_beta, "ed_medy", "100");
		double v_ed = Oberflaeche.data.data.v_ed, beta = Oberflaeche.data.data.faktor_m;
		SwingUtilities.invokeAndWait(Oberflaeche::datei_speichern);

		standarddaten();
		assertNotEquals(v_ed, Oberflaeche.data.data.v_ed, 1.0);
		SwingUtilities.invokeAndWait(Oberflaeche::lesen);
		assertEquals("800,0", editor(Oberflaeche.panel_durchstanzen, "ed_ned").getText());
		assertEquals("100,000", editor(Oberflaeche.panel_faktor_beta, "ed_medy").getText());
		assertEquals(2, combo(Oberflaeche.panel_faktor_beta, "cb_faktor_beta").getSelectedIndex());
		assertEquals(beta, Oberflaeche.data.data.faktor_m, 1e-9);
		assertEquals(v_ed, Oberflaeche.data.data.v_ed, 1e-9);
	}

	static void waehlen(JComponent panel, String feld, int nr) throws Exception {
		JComboBox<?> cb = combo(panel, feld);
		SwingUtilities.invokeAndWait(() -> cb.setSelectedIndex(nr));
		SwingUtilities.invokeAndWait(() -> { });
	}

	static Double_Editor editor(JComponent panel, String feld) throws Exception {
		return (Double_Editor) feld(panel, feld);
	}

	static JComboBox<?> combo(JComponent panel, String feld) throws Exception {
		return (JComboBox<?>) feld(panel, feld);
	}

	// Texte aller Seiten der Ausgabe, wie Panel_grafik sie zeichnet
	static List<String> seite() throws Exception {
		return Aufzeichnung.texte(Oberflaeche.panel_grafik);
	}

}
