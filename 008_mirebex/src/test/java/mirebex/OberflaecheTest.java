package mirebex;

import zenrito.Editor.Eingabe;

import static zenrito.Grafik.Aufzeichnung.zahl;

import zenrito.Grafik.Aufzeichnung;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import zenrito.Editor.Double_Editor;

/*
 * Handrechnung (Standardeingabe: Wand d = 0,30 m, l = 1,00 m, h,s = 2,50 m, Wichte Wand 14, Erde 19 kN/m3,
 * k,ah = 0,333, Aussteifung 6,75 m, n,Ek = 27 + 60, a,Ek = 8 + 10 kN/m; Norm EC 6 deutsch):
 *   Nachweisstelle her/2 mit her = min(h,e; h,s)
 *   n,Ed,o,max = 1,35*(n,g+a,g) + 1,5*(n,q+a,q),  n,Ed,m,max = n,Ed,o,max + 1,35*14*d*l*(h,s - her/2)
 *   n,Ed,m,min = 1,0*(n,g+a,g) + 1,0*14*d*l*(h,s - her/2)
 *   vereinfachter Nachweis: n,1,lim,d = 19*h,s*h,e^2/(beta*d)*l, beta = 20 fuer Aussteifung >= 2 h,s
 *   genauerer Nachweis:     n,1,lim,d = alfa*k,ah*19*h,s*h,e^2/(7,8*d), alfa = 1 fuer b >= 2 h,s, sonst b/(2 h,s)
 */
public class OberflaecheTest {

	@BeforeClass
	public static void starten() throws Exception {
		SwingUtilities.invokeAndWait(() -> Oberflaeche.main(new String[0]));
	}

	@Before
	public void standarddaten() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Oberflaeche.panel_kellerwand.set_data(new Data_kellerwand());
			Oberflaeche.data.rechnen();
		});
	}

	@Test
	public void start_zeigt_ergebnisse_der_standardeingabe() throws Exception {
		boolean offen = false;
		for (Frame f : Frame.getFrames()) offen |= f instanceof Oberflaeche && f.isShowing();
		assertTrue(offen);
		Daten d = Oberflaeche.data;
		List<String> seite = seite();
		assertTrue(seite.contains(zahl(d.ned_m_max, 1)));
		assertTrue(seite.contains(zahl(d.n1_rd, 1)));
		assertTrue(seite.contains(zahl(d.n1_limd, 1)));
	}

	@Test
	public void kellerwand_erdhoehe_und_auflast_aendern_rechnet_neu() throws Exception {
		eingeben("ed_h_erde", "2");
		eingeben("ed_nek_g", "40");
		Daten d = Oberflaeche.data;
		assertEquals(1.35 * 48 + 1.5 * 70, d.ned_o_max, 1e-9);
		assertEquals(1.35 * 48 + 1.5 * 70 + 1.35 * 14 * 0.3 * 1.5, d.ned_m_max, 1e-9);
		assertEquals(48 + 14 * 0.3 * 1.5, d.ned_m_min, 1e-9);
		assertEquals(19 * 2.5 * 2 * 2 / (20 * 0.3), d.n1_limd, 1e-9);
		assertEquals(0.85 * d.mw_fk / 1.5 * 0.3 / 3 * 1000, d.n1_rd, 1e-9);
		List<String> seite = seite();
		assertTrue(seite.contains(zahl(d.ned_m_max, 1)));
		assertTrue(seite.contains(zahl(d.n1_limd, 1)));
	}

	@Test
	public void genauerer_nachweis_mit_zweiachsigem_lastabtrag() throws Exception {
		waehlen(1);
		Daten d = Oberflaeche.data;
		assertEquals(2, d.data.modell);
		assertEquals(0.333 * 19 * 2.5 * 2.25 * 2.25 / 7.8 / 0.3, d.n1_limd, 1e-9);
		eingeben("ed_b_ausst", "3,75");                              // alfa = 3,75/(2*2,5) = 0,75
		assertEquals(0.75 * 0.333 * 19 * 2.5 * 2.25 * 2.25 / 7.8 / 0.3, d.n1_limd, 1e-9);
		assertTrue(seite().contains("genauerer Nachweis nach NCI"));
	}

	@Test
	public void din_1053_min_n0_bei_aussteifung_ab_2_hs_nicht_gemindert() throws Exception {
		JComboBox<?> norm = Eingabe.feld(Oberflaeche.panel_material, "cb_norm");
		try {
			SwingUtilities.invokeAndWait(() -> norm.setSelectedIndex(0));     // DIN 1053-100
			// min N0 fuer d = 0,30, h,e = 2,25: 30 + (50 - 30)*0,25/0,5 = 40 kN/m; b = 6,75 >= 2 h,s: Faktor 1
			assertEquals(40.0, Oberflaeche.data.n0_limd, 1e-9);
		} finally {
			SwingUtilities.invokeAndWait(() -> norm.setSelectedIndex(1));
		}
	}

	@Test
	public void lastlaenge_und_einzugsbreite_vervielfachen_die_lasten() throws Exception {
		eingeben("ed_lastlaenge", "2");
		Daten d = Oberflaeche.data;
		assertEquals(2 * (1.35 * 35 + 1.5 * 70), d.ned_o_max, 1e-9);
		assertEquals(2 * 35, d.ned_o_min, 1e-9);

		waehlen(1);
		eingeben("ed_erdelaenge", "2");                              // k,ah wirkt auf 2 m Breite
		assertEquals(2 * 0.333 * 19 * 2.5 * 2.25 * 2.25 / 7.8 / 0.3, d.n1_limd, 1e-9);
	}

	@Test
	public void zu_duenne_wand_und_zu_hohe_erde_werden_gemeldet() throws Exception {
		eingeben("ed_dicke", "0,175");                               // < 0,20 m
		eingeben("ed_h_erde", "2,9");                                // > 1,15 * 2,50 m
		Daten d = Oberflaeche.data;
		assertEquals(19 * 2.5 * 2.9 * 2.9 / (20 * 0.175), d.n1_limd, 1e-9);
		assertTrue(d.ned_m_min < d.n1_limd);
		List<String> seite = seite();
		assertTrue(seite.contains("ACHTUNG: Die Kellerwand ist zu d\u00fcnn !"));
		assertTrue(seite.contains("ACHTUNG: Die H\u00f6he der Erdansch\u00fcttung ist zu gro\u00df !"));
		assertTrue(seite.contains("ACHTUNG: Der Nachweis ist nicht erf\u00fcllt !"));
	}

	@Test
	public void speichern_und_lesen_stellt_eingabe_und_ergebnis_her() throws Exception {
		File datei = File.createTempFile("kellerwand", ".mw3");
		datei.deleteOnExit();
		Oberflaeche.daten_datei = datei.getPath();
		waehlen(1);
		eingeben("ed_dicke", "0,365");
		eingeben("ed_l_decke", "4,5");
		double n1_limd = 0.333 * 19 * 2.5 * 2.25 * 2.25 / 7.8 / 0.365;
		assertEquals(n1_limd, Oberflaeche.data.n1_limd, 1e-9);
		SwingUtilities.invokeAndWait(Oberflaeche::datei_speichern);

		standarddaten();
		SwingUtilities.invokeAndWait(Oberflaeche::lesen);
		assertEquals("0,365", editor("ed_dicke").getText());
		assertEquals("4,500", editor("ed_l_decke").getText());
		assertEquals(1, combo().getSelectedIndex());
		assertEquals(n1_limd, Oberflaeche.data.n1_limd, 1e-9);
	}

	@Test
	public void lesen_aus_ordner_mit_punkt_im_namen() throws Exception {
		File ordner = Files.createTempDirectory("d.x").toFile();
		ordner.deleteOnExit();
		new File(ordner, "t1.mw3").deleteOnExit();
		eingeben("ed_dicke", "0,365");
		datei_waehlen(Oberflaeche::datei_speichern_unter, new File(ordner, "t1"));
		eingeben("ed_dicke", "0,49");
		Oberflaeche.daten_datei = "";                                // keine Frage nach dem Speichern
		datei_waehlen(Oberflaeche::datei_lesen, new File(ordner, "t1.mw3"));
		assertEquals("0,365", editor("ed_dicke").getText());
	}

	// Dateiauswahl wie vom Benutzer: Befehl aus dem Baum, Datei eintragen, bestaetigen
	static void datei_waehlen(Runnable befehl, File datei) throws Exception {
		SwingUtilities.invokeLater(befehl);
		JFileChooser fc = null;
		for (int t = 0; fc == null && t < 200; t++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()
					&& ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser)
					fc = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
		}
		JFileChooser dialog = fc;
		SwingUtilities.invokeAndWait(() -> { dialog.setSelectedFile(datei); dialog.approveSelection(); });
		SwingUtilities.invokeAndWait(() -> { });
	}

	// Eingabe wie vom Benutzer: Text, Enter, Fokus verlassen (das Panel feuert "grafik")
	static void eingeben(String feld, String wert) throws Exception {
		Eingabe.eingeben(Oberflaeche.panel_kellerwand, feld, wert);
	}

	static void waehlen(int nr) throws Exception {
		JComboBox<?> cb = combo();
		SwingUtilities.invokeAndWait(() -> cb.setSelectedIndex(nr));
		SwingUtilities.invokeAndWait(() -> { });
	}

	static Double_Editor editor(String feld) throws Exception {
		return (Double_Editor) feld(feld);
	}

	static JComboBox<?> combo() throws Exception {
		return (JComboBox<?>) feld("cb_halt");
	}

	static Object feld(String name) throws Exception {
		return Eingabe.feld(Oberflaeche.panel_kellerwand, name);
	}

	// Texte der Ausgabeseite, wie Panel_grafik sie zeichnet
	static List<String> seite() throws Exception {
		return Aufzeichnung.texte(Oberflaeche.panel_grafik);
	}

}
