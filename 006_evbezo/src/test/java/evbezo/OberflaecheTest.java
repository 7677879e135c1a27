package evbezo;

import static zenrito.Editor.Eingabe.*;

import zenrito.Grafik.Aufzeichnung;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

import zenrito.Editor.Double_Editor;
import zenrito.Statik.Spannungen;
import zenrito.gui.Tree_menu;

/** Querschnittswerte und Spannungen, gestartet wie applet_evbezo.main: Koordinaten, Lasten, Datei, Sprache. */
public class OberflaecheTest {

	static Oberflaeche fenster;
	static List<String> start_ausgabe;
	static double[] start_werte;

	interface Schritt { void tun() throws Exception; }

	static void edt(Schritt s) throws Exception {
		Exception[] fehler = new Exception[1];
		SwingUtilities.invokeAndWait(() -> { try { s.tun(); } catch (Exception e) { fehler[0] = e; } });
		if (fehler[0] != null) throw fehler[0];
	}

	/** Start wie ein Benutzer: das kleine Applet-Fenster, dann sein Knopf. */
	@BeforeClass
	public static void starten() throws Exception {
		edt(() -> applet_evbezo.main(null));
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && ((JFrame) f).getContentPane() instanceof applet_evbezo) knopf((Container) f, "Querschnittswerte und Spannungen");
		for (Frame f : Frame.getFrames()) if (f instanceof Oberflaeche && f.isShowing()) fenster = (Oberflaeche) f;
		Spannungen s = Oberflaeche.data.data_spann;
		start_werte = new double[] { s.get_aa(), s.get_ys(), s.get_zs(), s.get_iy(), s.get_iz(), s.get_sigma(0), s.get_sigma(4) };
		start_ausgabe = ausgabe();
	}

	/** Malt die Ausgabeseite in eine Aufzeichnung und gibt die gezeichneten Texte zurueck. */
	static List<String> ausgabe() throws Exception {
		return Aufzeichnung.texte(Oberflaeche.panel_grafik);
	}

	/** N, Mx, My in die Maske Belastung. */
	static void lasten(String n, String mx, String my) throws Exception {
		List<Double_Editor> ed = teile(Oberflaeche.panel_lasten, Double_Editor.class);
		eingeben(ed.get(0), n);
		eingeben(ed.get(1), mx);
		eingeben(ed.get(2), my);
	}

	/** Breite und Hoehe eintragen, "Rechteck einfügen". */
	static void rechteck(String b, String h) throws Exception {
		List<Double_Editor> ed = teile(Oberflaeche.panel_koordinaten, Double_Editor.class);
		eingeben(ed.get(0), b);
		eingeben(ed.get(1), h);
		edt(Oberflaeche.panel_koordinaten.btn_rechteck_einf::doClick);
	}

	static void zelle(int zeile, int spalte, String text) throws Exception {
		JTable t = Oberflaeche.panel_koordinaten.t_tabelle;
		edt(() -> {
			t.editCellAt(zeile, spalte);
			((JTextField) t.getEditorComponent()).setText(text);
			t.getCellEditor().stopCellEditing();
		});
	}

	static void markieren(int zeile) throws Exception {
		edt(() -> Oberflaeche.panel_koordinaten.t_tabelle.setRowSelectionInterval(zeile, zeile));
	}

	static Spannungen sp() { return Oberflaeche.data.data_spann; }

	static List<Integer> nummern() { return Oberflaeche.panel_koordinaten.get_data().v_nr.subList(0, Oberflaeche.panel_koordinaten.t_tabelle.getRowCount()); }

	static List<Integer> eins_bis(int n) {
		List<Integer> l = new ArrayList<>();
		for (int i = 1; i <= n; i++) l.add(i);
		return l;
	}

	@Test
	public void start_zeigt_die_werte_des_beispiels() {
		assertTrue(fenster.isShowing());
		// T-Querschnitt: Steg 0,4 x 0,6 von y = 0, Flansch 1,2 x 0,2 darueber, x von -0,4 bis 0,8
		// A = 0,24 + 0,24 = 0,48; xs = 0,2; ys = (0,24*0,3 + 0,24*0,7)/0,48 = 0,5
		// Iy = 0,4*0,6^3/12 + 0,24*0,2^2 + 1,2*0,2^3/12 + 0,24*0,2^2 = 0,0272; Iz = 0,6*0,4^3/12 + 0,2*1,2^3/12 = 0,032
		// N = -500, Mx = -400: sigma = N/A + Mx*(y - ys)/Iy; Punkt 1 (0|0): 6311,27; Punkt 5 (0,8|0,8): -5453,43
		double[] erwartet = { 0.48, 0.2, 0.5, 0.0272, 0.032, 6311.27, -5453.43 };
		for (int i = 0; i < erwartet.length; i++) assertEquals(erwartet[i], start_werte[i], 1e-6 + Math.abs(erwartet[i]) * 1e-6);
		// und die Ausgabeseite zeigt sie: A in cm², Schwerpunkt, Iy in cm4, Spannung in Punkt 1
		assertTrue(start_ausgabe.containsAll(Arrays.asList("4.800,0", "0,2000", "0,5000", "2.720.000,0", "6.311,3", "-5.453,4")));
	}

	@Test
	public void rechteck_aus_breite_und_hoehe() throws Exception {
		lasten("0", "10", "0");
		rechteck("0,3", "0,5");
		assertEquals(Arrays.asList(0.0, 0.3, 0.3, 0.0), Oberflaeche.panel_koordinaten.get_data().v_xx);
		assertEquals(Arrays.asList(0.0, 0.0, 0.5, 0.5), Oberflaeche.panel_koordinaten.get_data().v_yy);
		// A = 0,15; Iy = 0,3*0,5^3/12 = 0,003125; Iz = 0,5*0,3^3/12 = 0,001125
		assertEquals(0.15, sp().get_aa(), 1e-12);
		assertEquals(0.003125, sp().get_iy(), 1e-12);
		assertEquals(0.001125, sp().get_iz(), 1e-12);
		// Mx = 10: sigma = Mx*(y - 0,25)/Iy = -/+ 800 unten/oben
		assertEquals(-800.0, sp().get_sigma(0), 1e-6);
		assertEquals(800.0, sp().get_sigma(2), 1e-6);
	}

	@Test
	public void rechteck_in_die_leere_tabelle_und_ein_zweites_mal() throws Exception {
		Koordinaten_panel p = Oberflaeche.panel_koordinaten;
		edt(() -> Oberflaeche.data = new Daten());     // Daten wie beim Start
		edt(p.button_tabelle_loeschen::doClick);
		rechteck("0,25", "0,45");
		edt(() -> { });                      // das Neuzeichnen abwarten
		// die Tabelle zeigt ihre vier Zeilen
		assertEquals(4 * p.t_tabelle.getRowHeight(), p.t_tabelle.getHeight());
		// der zweite Klick nimmt wieder die eingegebenen 0,25 x 0,45
		edt(p.btn_rechteck_einf::doClick);
		assertEquals(Arrays.asList(0.0, 0.25, 0.25, 0.0), p.get_data().v_xx);
		assertEquals(Arrays.asList(0.0, 0.0, 0.45, 0.45), p.get_data().v_yy);
	}

	@Test
	public void lasten_normalkraft_und_momente() throws Exception {
		rechteck("0,3", "0,5");
		lasten("-300", "0", "0");
		// N/A = -300/0,15 = -2000 in allen Ecken
		for (int i = 0; i < 4; i++) assertEquals(-2000.0, sp().get_sigma(i), 1e-6);
		lasten("-300", "0", "5");
		// My = 5: sigma = N/A - My*(x - 0,15)/Iz; Punkt 1 (0|0): -2000 + 666,67, Punkt 2 (0,3|0): -2000 - 666,67
		assertEquals(-1333.333, sp().get_sigma(0), 1e-3);
		assertEquals(-2666.667, sp().get_sigma(1), 1e-3);
		assertTrue(ausgabe().containsAll(Arrays.asList("Spannungen in den Eckpunkten", "-1.333,3", "-2.666,7")));
		// "nicht rechnen": die Ausgabe laesst Lasten und Spannungen weg
		edt(() -> Oberflaeche.panel_lasten.cb_rechnen.setSelectedIndex(0));
		List<String> a = ausgabe();
		assertFalse(a.contains("Spannungen in den Eckpunkten"));
		assertFalse(a.contains("-1.333,3"));
		edt(() -> Oberflaeche.panel_lasten.cb_rechnen.setSelectedIndex(1));
	}

	@Test
	public void zeilen_neu_einfuegen_kopieren_loeschen() throws Exception {
		Koordinaten_panel p = Oberflaeche.panel_koordinaten;
		rechteck("0,3", "0,5");
		edt(p.button_zeile_neu::doClick);
		// neue Zeile 5 auf (-0,3|0,5): Dreieck links oben dazu, A = 0,15 + 0,3*0,5/2 = 0,225
		zelle(4, 1, "-0,3");
		zelle(4, 2, "0,5");
		assertEquals(eins_bis(5), nummern());
		assertEquals(0.225, sp().get_aa(), 1e-12);
		// vor Zeile 2 eine Zeile (0,15|-0,2): Dreieck unten dazu, A = 0,225 + 0,3*0,2/2 = 0,255
		markieren(1);
		edt(p.btnLeereZeileEinfuegen::doClick);
		zelle(1, 1, "0,15");
		zelle(1, 2, "-0,2");
		assertEquals(eins_bis(6), nummern());
		assertEquals(0.255, sp().get_aa(), 1e-12);
		// die Zeile kopieren, loeschen (A wieder 0,225) und an derselben Stelle einfuegen (A wieder 0,255)
		markieren(1);
		edt(p.btn_kopieren::doClick);
		edt(p.btnZeilenLoeschen::doClick);
		assertEquals(0.225, sp().get_aa(), 1e-12);
		assertEquals(5, sp().get_np());
		markieren(1);
		edt(p.btn_einfuegen::doClick);
		assertEquals(eins_bis(6), nummern());
		assertEquals(Arrays.asList(0.0, 0.15, 0.3, 0.3, 0.0, -0.3), p.get_data().v_xx.subList(0, 6));
		assertEquals(0.255, sp().get_aa(), 1e-12);
	}

	@Test
	public void stahlprofil_ipe_200() throws Exception {
		Koordinaten_panel p = Oberflaeche.panel_koordinaten;
		lasten("0", "10", "0");
		edt(() -> { p.cb_profil.setSelectedItem("IPE"); p.cb_profiltyp.setSelectedItem("200"); });
		edt(p.bt_einfuegen::doClick);
		// 24 Eckpunkte, der erste links unten (-b/2|-h/2)
		assertEquals(24, p.t_tabelle.getRowCount());
		assertEquals(-0.05, p.get_data().v_xx.get(0), 1e-12);
		assertEquals(-0.1, p.get_data().v_yy.get(0), 1e-12);
		// h 200, b 100, s 5,6, t 8,5, r 12 (mm); die Ausrundungen als Sehnenzug ueber 3 x 30°:
		// A = 2*b*t + (h - 2t)*s + 4*(r² - 3*r²*sin30°/2) = 1700 + 1024,8 + 144 = 2868,8 mm²
		assertEquals(2868.8e-6, sp().get_aa(), 1e-12);
		assertEquals(0.0, sp().get_zs(), 1e-12);
		// Iy wie in der Profiltabelle (1940 cm4, Sehnenzug etwas mehr); Spannung oben/unten Mx*z/Iy
		assertEquals(1940e-8, sp().get_iy(), 0.015 * 1940e-8);
		assertEquals(10 * -0.1 / sp().get_iy(), sp().get_sigma(0), 1e-6);
	}

	@Test
	public void ohne_flaeche_meldet_die_ausgabe_fehler_101() throws Exception {
		edt(Oberflaeche.panel_koordinaten.button_tabelle_loeschen::doClick);
		assertEquals(101, sp().error);
		assertEquals("Fehler bei der Berechnung", Oberflaeche.panel_status.label_status.getText());
		assertTrue(ausgabe().contains("Fehler 101: Querschnittsfläche ist null (Koordinaten prüfen)"));
		rechteck("0,3", "0,5");
		assertEquals(0, sp().error);
	}

	@Test
	public void datei_speichern_und_lesen() throws Exception {
		File datei = File.createTempFile("evbezo", ".spa");
		datei.deleteOnExit();
		rechteck("0,3", "0,5");
		lasten("-100", "20", "5");
		Oberflaeche.daten_datei = datei.getPath();
		edt(Oberflaeche::datei_speichern);
		assertTrue(datei.length() > 0);

		edt(Oberflaeche.panel_koordinaten.button_tabelle_loeschen::doClick);
		lasten("0", "0", "0");
		edt(Oberflaeche::lesen);
		Koordinaten_panel p = Oberflaeche.panel_koordinaten;
		assertEquals(Arrays.asList(0.0, 0.3, 0.3, 0.0), p.get_data().v_xx);
		assertEquals(Arrays.asList(0.0, 0.0, 0.5, 0.5), p.get_data().v_yy);
		assertEquals(eins_bis(4), nummern());
		List<Double_Editor> ed = teile(Oberflaeche.panel_lasten, Double_Editor.class);
		assertEquals(Arrays.asList("-100,00", "20,00", "5,00"), Arrays.asList(ed.get(0).getText(), ed.get(1).getText(), ed.get(2).getText()));
		// Punkt 1 (0|0): -100/0,15 + 20*(0 - 0,25)/0,003125 - 5*(0 - 0,15)/0,001125 = -666,67 - 1600 + 666,67
		assertEquals(-1600.0, sp().get_sigma(0), 1e-6);
		// eine neue Zeile nach dem Lesen bekommt die naechste Nummer
		edt(p.button_zeile_neu::doClick);
		assertEquals(eins_bis(5), nummern());
		Oberflaeche.daten_datei = "";
	}

	@Test
	public void sprache_englisch_und_zurueck() throws Exception {
		knopf(Oberflaeche.panel_toolbar, "Englisch");
		try {
			assertEquals(Arrays.asList("Administration", "Input", "Loads", "Coordinates"), menue());
			assertEquals("Help", hilfe_tooltip());
			assertEquals("Cross-section coordinates (polygon)", Oberflaeche.panel_koordinaten.lbl_ueber.getText());
		} finally {
			knopf(Oberflaeche.panel_toolbar, "German");
		}
		assertEquals(Arrays.asList("Verwaltung", "Eingabe", "Belastung", "Koordinaten"), menue());
		assertEquals("Hilfe", hilfe_tooltip());
		assertEquals("Koordinaten des Querschnitts (Polygon)", Oberflaeche.panel_koordinaten.lbl_ueber.getText());
	}

	/** Die Gruppen des Baummenues und die Eintraege der letzten. */
	static List<String> menue() {
		DefaultMutableTreeNode wurzel = (DefaultMutableTreeNode) teile(fenster.getContentPane(), Tree_menu.class).get(0).getModel().getRoot();
		List<String> l = new ArrayList<>();
		for (int i = 0; i < wurzel.getChildCount(); i++) l.add(wurzel.getChildAt(i).toString());
		DefaultMutableTreeNode letzte = (DefaultMutableTreeNode) wurzel.getLastChild();
		for (int i = 0; i < letzte.getChildCount(); i++) l.add(letzte.getChildAt(i).toString());
		return l;
	}

	/** Tooltip des Hilfeknopfs (siebter Knopf der Symbolleiste, hinter der Zwischenablage). */
	static String hilfe_tooltip() {
		return teile(Oberflaeche.panel_toolbar, AbstractButton.class).get(6).getToolTipText();
	}

	@Test
	public void nicht_benachbarte_zeilen_kopieren_und_loeschen() throws Exception {
		Koordinaten_panel p = Oberflaeche.panel_koordinaten;
		rechteck("0,3", "0,5");
		edt(p.button_zeile_neu::doClick);
		edt(p.button_zeile_neu::doClick);
		zelle(4, 1, "-0,3");
		zelle(4, 2, "0,5");
		zelle(5, 1, "-0,3");
		zelle(5, 2, "0,25");
		// Punkte 2 (0,3|0) und 4 (0|0,5) kopieren und loeschen: Viereck (0|0), (0,3|0,5), (-0,3|0,5), (-0,3|0,25)
		edt(() -> { p.t_tabelle.setRowSelectionInterval(1, 1); p.t_tabelle.addRowSelectionInterval(3, 3); });
		edt(p.btn_kopieren::doClick);
		edt(p.btnZeilenLoeschen::doClick);
		assertEquals(eins_bis(4), nummern());
		assertEquals(Arrays.asList(0.0, 0.3, -0.3, -0.3), p.get_data().v_xx.subList(0, 4));
		assertEquals(0.1875, sp().get_aa(), 1e-12);
		markieren(1);
		edt(p.btn_einfuegen::doClick);
		assertEquals(Arrays.asList(0.0, 0.3, 0.0, 0.3, -0.3, -0.3), p.get_data().v_xx.subList(0, 6));
	}
}
