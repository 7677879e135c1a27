package pelsalin;

import zenrito.Editor.Eingabe;

import static zenrito.Grafik.Aufzeichnung.zahl;

import zenrito.Grafik.Aufzeichnung;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import zenrito.Editor.Double_Editor;
import zenrito.Stahlbeton.Kriechen;

/*
 * Handrechnung (Kriechen, EC 2 deutsch, C25/30: f_cm = 33, Zement N, h0 = 2*2600/200 = 26 cm, t0 = ts = 28, t = 10950):
 *  rh = 80 %: phi_rh = 1+0,2/0,26^(1/3) = 1,31336; beta_fcm = 16,8/sqrt(33); beta_t0 = 1/(0,1+28^0,2)
 *             beta_h = 150*(1+0,96^18)*2,6+250 = 827,045; beta_c = (10922/(827,045+10922))^0,3  ->  phi = 1,835458
 *             eps_cds = 660*e^(-0,396)*(-1,55*(1-0,8^3))*0,00085 * 10922/(10922+40*2,6^1,5) * k_h(0,26 m)=0,79  = -0,222200
 */
public class OberflaecheTest {

	static final double PHI_RH80 = 1.835458, EPS_CDS_RH80 = -0.222200;

	@BeforeClass
	public static void starten() throws Exception {
		SwingUtilities.invokeAndWait(() -> Oberflaeche.main(new String[0]));
	}

	@Before
	public void standarddaten() throws Throwable {
		auf_edt(() -> {
			Oberflaeche.panel_kriechen.set_data(new Kriechen());
			Oberflaeche.data.rechnen();
		});
	}

	@Test
	public void start_zeigt_ergebnisse_der_standardeingabe() throws Throwable { auf_edt(() -> {
		boolean offen = false;
		for (Frame f : Frame.getFrames()) offen |= f instanceof Oberflaeche && f.isShowing();
		assertTrue(offen);
		Kriechen k = Oberflaeche.data.data;
		List<String> seite = seite();
		assertTrue(seite.contains(zahl(k.phi, 3)));
		assertTrue(seite.contains(zahl(k.eps_cas + k.eps_cds, 4)));
	});}

	@Test
	public void luftfeuchte_aendern_rechnet_kriechzahl_und_schwinden_neu() throws Throwable { auf_edt(() -> {
		eingeben("ed_rel_feuchte", "80");
		Kriechen k = Oberflaeche.data.data;
		assertEquals(80.0, k.rh, 0.0);
		assertEquals(PHI_RH80, k.phi, 1e-6);
		assertEquals(EPS_CDS_RH80, k.eps_cds, 1e-6);
		List<String> seite = seite();
		assertTrue(seite.contains("1,835"));
		assertTrue(seite.contains("-0,2222"));
	});}

	@Test
	public void vor_belastung_und_austrocknung_kein_kriechen_waermebehandlung_verjuengt() throws Throwable { auf_edt(() -> {
		eingeben("ed_betonalter_t", "20");                      // t = 20 < t0 = ts = 28
		Kriechen k = Oberflaeche.data.data;
		assertEquals(0.0, k.phi, 0.0);
		assertEquals(0.0, k.eps_cds, 0.0);
		assertEquals(-0.0375 * (1 - Math.exp(-0.2 * Math.sqrt(20))), k.eps_cas, 1e-9);

		eingeben("ed_betonalter_t", "10950");
		eingeben("ed_tage_1", "3");                             // 3 Tage bei 60 Grad: 3*e^-(4000/333-13,65) = 15,4344 Tage
		eingeben("ed_temp_1", "60");
		k = Oberflaeche.data.data;
		assertEquals(1, k.anz_perioden);
		assertEquals(15.434423, k.t0_eff, 1e-6);
		assertEquals(2.803866, k.phi, 1e-6);                    // wie oben mit beta_t0 = 1/(0,1+15,4344^0,2), rh = 50 %
		assertTrue(seite().contains("Betonalter mit W\u00e4rmebeh. (Tage)"));
	});}

	@Test
	public void speichern_und_lesen_stellt_eingabe_und_ergebnis_her() throws Throwable { auf_edt(() -> {
		File datei = File.createTempFile("kriechen", ".ks");
		datei.deleteOnExit();
		Oberflaeche.daten_datei = datei.getPath();
		eingeben("ed_rel_feuchte", "80");
		Oberflaeche.speichern();
		eingeben("ed_rel_feuchte", "50");
		assertNotEquals(PHI_RH80, Oberflaeche.data.data.phi, 1e-3);

		Oberflaeche.lesen();
		assertEquals("80,0", editor("ed_rel_feuchte").getText());
		assertEquals(PHI_RH80, Oberflaeche.data.data.phi, 1e-6);
		assertEquals(EPS_CDS_RH80, Oberflaeche.data.data.eps_cds, 1e-6);
	});}

	@Test
	public void lesen_ohne_datei_laesst_eingabe_stehen() throws Throwable { auf_edt(() -> {
		Oberflaeche.daten_datei = new File(System.getProperty("java.io.tmpdir"), "gibt-es-nicht.ks").getPath();
		eingeben("ed_rel_feuchte", "80");
		Oberflaeche.lesen();
		assertEquals("80,0", editor("ed_rel_feuchte").getText());
		assertEquals(PHI_RH80, Oberflaeche.data.data.phi, 1e-6);
	});}

	interface Schritt { void run() throws Exception; }

	// ganzer Testschritt auf dem EDT: die Zeichnung (bild_zeichnen) verstellt t_beton nur zwischenzeitlich
	static void auf_edt(Schritt s) throws Throwable {
		try {
			SwingUtilities.invokeAndWait(() -> {
				try { s.run(); } catch (Exception e) { throw new RuntimeException(e); }
			});
		} catch (InvocationTargetException e) { throw e.getCause(); }
	}

	// Eingabe wie vom Benutzer: Text, Enter, Fokus verlassen (das Panel feuert "grafik")
	static void eingeben(String feld, String wert) throws Exception {
		Eingabe.eingeben(Oberflaeche.panel_kriechen, feld, wert);
	}

	static Double_Editor editor(String feld) throws Exception {
		return Eingabe.feld(Oberflaeche.panel_kriechen, feld);
	}

	// Texte der Ausgabeseite, wie Panel_grafik sie zeichnet
	static List<String> seite() {
		Aufzeichnung g = new Aufzeichnung(600, 1200);
		Oberflaeche.panel_grafik.paintComponent(g);
		return g.texte;
	}

}
