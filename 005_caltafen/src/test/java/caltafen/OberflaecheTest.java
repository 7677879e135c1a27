package caltafen;

import static zenrito.Editor.Eingabe.*;

import static zenrito.Grafik.Aufzeichnung.zahl;

import zenrito.Grafik.Aufzeichnung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import zenrito.Mathe.Mathe;
import zenrito.Mauerwerk.Caltafen;

/**
 * Teilflaechenpressung, bedient wie vom Benutzer: Eingaben in den Panels der oberflaeche,
 * die ueber "grafik" neu rechnen lassen.
 * Vorgaben: Wand 3,00 x 0,24 m, Last 0,20 x 0,20 m, a1 = 0,15 m, ex = 0,02 m, F = 150 kN, p = 80 kN/m,
 * Schwelle Stahlbeton C25 (f,d = 25/1,5*0,85), Ueberstand 0,50 m, Hoehe 0,50 m, Breite 0,20 m.
 * Ueberstaende: links min(0,50; a1) = 0,15, rechts 0,50; Schwellenlaenge 0,85 m.
 */
public class OberflaecheTest {
	static final double FD_C25 = 25 / 1.5 * 0.85;

	@BeforeClass
	public static void starten() throws Exception {
		edt(() -> oberflaeche.main(new String[0]));
	}

	@AfterClass
	public static void schliessen() throws Exception {
		edt(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
	}

	@Before
	public void vorgaben() throws Exception {
		edt(() -> oberflaeche.data = new Daten());
	}

	static Caltafen mw() {
		return oberflaeche.data.mwt;
	}

	@Test
	public void start_zeigt_die_berechneten_Werte() throws Exception {
		Aufzeichnung g = new Aufzeichnung(800, 1200);
		edt(() -> oberflaeche.panel_grafik.paintComponent(g));
		// sigma = F/A1 + p/b1 = 150/0,04 + 80/0,2 = 4150 kN/m2
		assertEquals(4.15, mw().mw_vorh_sig, 1e-9);
		assertTrue(g.texte.contains(zahl(mw().mw_vorh_sig, 3)));
		assertTrue(g.texte.contains(zahl(mw().mw_zul_sig, 3)));
		assertTrue(g.texte.contains(zahl(mw().mw_zsd, 1)));
	}

	@Test
	public void geometrie_lastlaenge_und_randabstand() throws Exception {
		eingeben(oberflaeche.panel_tf_geometrie, "ed_lastl", "0.25");
		// sigma = 150/0,05 + 80/0,2; l2 = 2*0,15 + 0,25; alfa = sqrt(l2*b1/A1)
		assertEquals(3.4, mw().mw_vorh_sig, 1e-9);
		assertEquals(Math.sqrt(0.55 * 0.2 / 0.05), mw().mw_alfa, 1e-9);
		eingeben(oberflaeche.panel_tf_geometrie, "ed_randab_li", "0.05");
		assertEquals(Math.sqrt(0.35 * 0.2 / 0.05), mw().mw_alfa, 1e-9);
		assertEquals(FD_C25 * Math.sqrt(1.4), mw().mw_zul_sig, 1e-9);
	}

	@Test
	public void lasten_einzellast_streckenlast_lastart() throws Exception {
		eingeben(oberflaeche.panel_tf_lasten, "ed_fed", "200");
		eingeben(oberflaeche.panel_tf_lasten, "ed_qed", "100");
		assertEquals(5.5, mw().mw_vorh_sig, 1e-9);
		// Spaltzug Zs = F/4*(1 - l1/(2*(0,15 + 0,10))), Randzug Zr = F*(e/l_s - 1/6), e = 0,425 - 0,25
		assertEquals(30.0, mw().mw_zsd, 1e-9);
		assertEquals(200 * (0.175 / 0.85 - 1 / 6.0), mw().mw_zrd, 1e-9);
		assertEquals(30.0 / (50 / 1.15), mw().mw_as_sz, 1e-9);
		edt(() -> oberflaeche.panel_tf_lasten.cb_lastart.setSelectedIndex(1));
		// aussergewoehnlich: gamma_c = 1,3, gamma_s = 1,0, gamma_G = 1,0 fuer das wegfallende Schwellengewicht
		assertEquals(25 / 1.3 * 0.85, mw().mw_fd_s, 1e-9);
		assertEquals(30.0 / 50, mw().mw_as_sz, 1e-9);
		assertEquals(((200 + 0.5 * 0.2 * 0.85 * 25) / 0.17 + 500) / 1000, mw().mw_vorh_sig_s, 1e-9);
	}

	@Test
	public void lasten_zu_gross() throws Exception {
		eingeben(oberflaeche.panel_tf_lasten, "ed_fed", "1000");
		// 1000/0,04 + 80/0,2 = 25400 kN/m2 > f,d*sqrt(2,5) = 22400 kN/m2
		assertTrue(mw().mw_vorh_sig > mw().mw_zul_sig);
		assertEquals(1, mw().meld2);
	}

	@Test
	public void schwelle_keine_und_beton() throws Exception {
		waehlen(oberflaeche.panel_tf_schwelle, "cb_schwelle", 0);
		// ohne Schwelle: alfa = 1 + 0,1*a1/l1, Lastausbreitung auf 60 Grad gestellt
		assertEquals(60.0, mw().mw_winkel, 1e-9);
		assertEquals(1.075, mw().mw_alfa, 1e-9);
		assertEquals(1.075 * mw().mw_fd, mw().mw_zul_sig, 1e-9);
		waehlen(oberflaeche.panel_tf_schwelle, "cb_schwelle", 3);
		// Betonschwelle: alfa = 1, Zugspannung Zs/(b*0,3*h) = 22,5/(0,2*0,15)
		assertEquals(45.0, mw().mw_winkel, 1e-9);
		assertEquals(FD_C25, mw().mw_zul_sig, 1e-9);
		assertEquals(750.0, mw().mw_as_sz, 1e-9);
		assertEquals(0, mw().meld2);
		eingeben(oberflaeche.panel_tf_schwelle, "ed_hoehe", "0.3");
		// 22,5/(0,2*0,3*0,3) = 1250 kN/m2 > f,ctk;0,05/gamma_c = 1,8/1,5 MN/m2
		assertEquals(1250.0, mw().mw_as_sz, 1e-9);
		assertEquals(2, mw().meld2);
	}

	@Test
	public void schwelle_mauerwerk_laesst_das_material_der_wand() throws Exception {
		waehlen(oberflaeche.panel_tf_schwelle, "cb_schwelle", 1);
		waehlen(oberflaeche.panel_tf_schwelle, "cb_schwelle", 2);
		// Wand SFK 12 (f,st = 1,25*12 = 15), NM II (f,m = 2,5): f,k = 0,69*15^0,585*2,5^0,162 = 3,902
		assertTrue(Aufzeichnung.texte(oberflaeche.panel_grafik).contains(zahl(0.69 * Math.pow(15, 0.585) * Math.pow(2.5, 0.162), 3)));
	}

	@Test
	public void schwelle_last_ausserhalb() throws Exception {
		eingeben(oberflaeche.panel_tf_geometrie, "ed_lastex", "0.05");
		// |ex - e_s| + b1/2 = 0,03 + 0,10 > b_s/2
		assertEquals(3, mw().meld1);
		waehlen(oberflaeche.panel_tf_schwelle, "cb_schwelle", 0);
		// |ex| + b1/2 = 0,15 > t/2
		assertEquals(1, mw().meld1);
	}

	@Test
	public void kontrolle() throws Exception {
		String text = kontrolle_druecken();
		assertTrue(text.contains("Lastfläche (cm²) = " + Mathe.format_double(400, 1)));
		assertTrue(text.contains("Vorhandener Abstand rechts (m) = " + Mathe.format_double(2.65, 3)));
		assertTrue(text.contains("Erhöhungsfaktor ohne Schwelle  = " + Mathe.format_double(1.075, 3)));
		assertTrue(text.contains("Keine Fehler gefunden"));
		eingeben(oberflaeche.panel_tf_geometrie, "ed_lastex", "0.09");
		eingeben(oberflaeche.panel_tf_geometrie, "ed_randab_li", "2.9");
		text = kontrolle_druecken();
		assertTrue(text.contains("Fehler: Lastexzentrizität > d/3"));
		assertTrue(text.contains("Fehler: Lastfläche liegt außerhalb der Wand"));
		assertTrue(text.contains("Fehler: Lastabstand + Lastlänge > Wandlänge!"));
	}

	@Test
	public void kontrolle_zeigt_den_faktor_der_rechnung() throws Exception {
		waehlen(oberflaeche.panel_tf_schwelle, "cb_schwelle", 0);
		eingeben(oberflaeche.panel_tf_geometrie, "ed_randab_li", "2.5");
		// Last nahe am rechten Ende: massgebend der kleinere Randabstand 3,0 - 2,5 - 0,2 = 0,3
		assertEquals(1.15, mw().mw_alfa, 1e-9);
		assertTrue(kontrolle_druecken().contains("Erhöhungsfaktor ohne Schwelle  = " + Mathe.format_double(1.15, 3)));
		JComboBox<?> norm = (JComboBox<?>) feld(oberflaeche.panel_material, "cb_norm");
		try {
			eingeben(oberflaeche.panel_tf_geometrie, "ed_randab_li", "0.15");
			edt(() -> norm.setSelectedIndex(2));
			// EC6 allgemein: beta = min((1 + 0,3*a1/h)*(1,5 - 1,1*A1/(l*t)), 1,25 + a1/(2h)), h = 2,5
			assertEquals(1.28, mw().mw_alfa, 1e-9);
			assertTrue(kontrolle_druecken().contains("Erhöhungsfaktor ohne Schwelle  = " + Mathe.format_double(1.28, 3)));
		} finally {
			edt(() -> norm.setSelectedIndex(1));
		}
	}

	@Test
	public void datei_speichern_und_lesen() throws Exception {
		eingeben(oberflaeche.panel_tf_geometrie, "ed_lastl", "0.25");
		eingeben(oberflaeche.panel_tf_lasten, "ed_fed", "200");
		waehlen(oberflaeche.panel_tf_schwelle, "cb_schwelle", 0);
		File datei = File.createTempFile("caltafen", ".mw2");
		datei.deleteOnExit();
		oberflaeche.daten_datei = datei.getPath();
		edt(() -> oberflaeche.datei_speichern());
		vorgaben();
		assertEquals(2, mw().mw_schwelle);
		edt(() -> oberflaeche.lesen());
		assertEquals(0.25, mw().mw_l1, 1e-9);
		assertEquals(200.0, mw().mw_fed, 1e-9);
		assertEquals(0, mw().mw_schwelle);
		// sigma = 200/0,05 + 80/0,2; alfa = 1 + 0,1*0,15/0,25
		assertEquals(4.4, mw().mw_vorh_sig, 1e-9);
		assertEquals(1.06, mw().mw_alfa, 1e-9);
	}

	static String kontrolle_druecken() throws Exception {
		Panel_tf_geometrie p = oberflaeche.panel_tf_geometrie;
		edt(() -> {
			p.jTextArea.setText("");
			for (Component c : p.getComponents())
				if (c instanceof JButton && "Kontrolle".equals(((JButton) c).getText()))
					((JButton) c).doClick();
		});
		return p.jTextArea.getText();
	}

	static void waehlen(Object panel, String name, int index) throws Exception {
		JComboBox<?> box = (JComboBox<?>) feld(panel, name);
		edt(() -> box.setSelectedIndex(index));
	}


	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
