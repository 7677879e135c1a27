package weldavo;

import static zenrito.Editor.Eingabe.*;

import zenrito.Grafik.Aufzeichnung;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.Position;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import zenrito.Dialog.Info;
import zenrito.Editor.Integer_Editor;
import zenrito.Grafik.Grafik;

/** Weldavo, wie Oberflaeche.main es startet: Rechentabelle, Einstellungen, Datei und die gemeinsamen Masken. */
public class OberflaecheTest {

	static Oberflaeche fenster;
	static List<String> start_ausgabe;

	interface Schritt { void tun() throws Exception; }

	static void edt(Schritt s) throws Exception {
		Exception[] fehler = new Exception[1];
		SwingUtilities.invokeAndWait(() -> { try { s.tun(); } catch (Exception e) { fehler[0] = e; } });
		if (fehler[0] != null) throw fehler[0];
	}

	@BeforeClass
	public static void starten() throws Exception {
		edt(() -> Oberflaeche.main(null));
		for (Frame f : Frame.getFrames()) if (f instanceof Oberflaeche && f.isShowing()) fenster = (Oberflaeche) f;
		start_ausgabe = ausgabe();
	}

	@After
	public void einstellungen_zurueck() throws Exception {
		edt(() -> { Oberflaeche.data.data.anz_komma = 2; Oberflaeche.data.data.kenn_posnr = 0;
			Oberflaeche.panel_tab_parameter.set_data(Oberflaeche.data.data); });
	}

	/** Malt die Ausgabeseite in eine Aufzeichnung und gibt die gezeichneten Texte zurueck. */
	static List<String> ausgabe() throws Exception {
		return Aufzeichnung.texte(Oberflaeche.panel_grafik);
	}

	/** Zellen der Tabelle wie mit dem Zelleneditor fuellen: je Zeile Position, Typ, Text. */
	static void tabelle(Object... zeilen) throws Exception {
		Panel_weldavo p = Oberflaeche.panel_weldavo;
		knopf(p, "Tabelle löschen");
		for (int i = 0; i < zeilen.length / 3; i++) {
			knopf(p, "Zeile neu");
			for (int k = 0; k < 3; k++) zelle(i, k, zeilen[3 * i + k].toString());
		}
	}

	static void zelle(int zeile, int spalte, String text) throws Exception {
		JTable t = Oberflaeche.panel_weldavo.t_tabelle;
		edt(() -> {
			t.editCellAt(zeile, spalte);
			Component ed = t.getEditorComponent();
			if (ed instanceof JComboBox) ((JComboBox<?>) ed).setSelectedItem(text);
			else ((JTextField) ed).setText(text);
			if (t.isEditing()) t.getCellEditor().stopCellEditing();   // die Typ-Box schliesst selbst
		});
	}

	static void markieren(int von, int bis) throws Exception {
		edt(() -> Oberflaeche.panel_weldavo.t_tabelle.setRowSelectionInterval(von, bis));
	}

	static List<Object> texte() { return new ArrayList<Object>(Oberflaeche.data.data.v_text); }

	@Test
	public void start_zeigt_das_beispiel_gerechnet() {
		assertTrue(fenster.isShowing());
		assertTrue(Oberflaeche.panel_weldavo.isShowing());
		// Position 1: 4,5*3,8 - 2,786 + 31,5 = 45,814 und 4*3 + 7 = 19, Einheit lfdm, Summe 64,814
		List<String> a = start_ausgabe;
		assertTrue(a.containsAll(Arrays.asList("POSITION 1", "45,81", "19,00", "Summe:", "64,81", "lfdm")));
		// Position 5: (4*3^2 + 7*2)*45 - 6777 = 50*45 - 6777 = -4527, allein, ohne Summe
		assertTrue(a.containsAll(Arrays.asList("POSITION 5", "-4.527,00")));
		assertEquals(1, a.stream().filter("Summe:"::equals).count());
	}

	@Test
	public void zeilen_neu_einfuegen_kopieren_loeschen() throws Exception {
		Panel_weldavo p = Oberflaeche.panel_weldavo;
		tabelle(1, "R", "2*3", 1, "R", "4+5");
		assertTrue(ausgabe().containsAll(Arrays.asList("6,00", "9,00", "15,00")));

		markieren(0, 0);
		knopf(p, "Zeile einfügen");       // leere Zeile davor, Position 1 und Typ R wie vorgegeben
		zelle(0, 2, "1,5");
		assertEquals(Arrays.asList("1,5", "2*3", "4+5"), texte());
		assertEquals(Arrays.asList(1, 1, 1), Oberflaeche.data.data.v_position);
		assertTrue(ausgabe().contains("16,50"));

		markieren(0, 1);
		knopf(p, "Kopieren");
		markieren(2, 2);
		knopf(p, "Einfügen");
		assertEquals(Arrays.asList("1,5", "2*3", "1,5", "2*3", "4+5"), texte());
		assertTrue(ausgabe().contains("24,00"));

		markieren(3, 4);
		knopf(p, "Zeilen löschen");
		assertEquals(Arrays.asList("1,5", "2*3", "1,5"), texte());
		assertEquals(3, p.t_tabelle.getRowCount());
		assertTrue(ausgabe().contains("9,00"));
	}

	@Test
	public void positionen_sammeln_ihre_zeilen_und_summen() throws Exception {
		// Position 2 steht zwischen zwei Zeilen der Position 1; Kommentar, Vortext, Einheit, intern
		tabelle(1, "Ü", "Decke", 1, "E", "m2", 1, "R", "2*3", 2, "R", "7", 1, "V", "b*l = ", 1, "R", "4", 1, "I", "8", 1, "K", "Ende");
		List<String> a = ausgabe();
		int p1 = a.indexOf("POSITION 1"), p2 = a.indexOf("POSITION 2");
		assertTrue(p1 >= 0 && p2 > p1);
		// Position 1: Ueberschrift, 6, "b*l = 4" mit 4, Summe 10 in m2; die interne Zeile fehlt
		assertEquals(Arrays.asList("Decke", "2*3", "6,00", "m2", "b*l = 4", "4,00", "m2", "Ende", "Summe:", "10,00", "m2"),
			a.subList(p1 + 1, p2));
		assertFalse(a.contains("8"));
		// Position 2 allein: ihr Wert, keine Summe
		assertEquals(Arrays.asList("7", "7,00"), a.subList(p2 + 1, a.size()));
	}

	@Test
	public void kommastellen_und_positionsnummer_aus_den_einstellungen() throws Exception {
		tabelle(1, "R", "1/3", 1, "R", "2/3");
		Panel_tab_parameter p = Oberflaeche.panel_tab_parameter;
		eingeben(teile(p, Integer_Editor.class).get(0), "3");
		edt(() -> teile(p, JComboBox.class).get(0).setSelectedIndex(1));   // Positionsnummer weglassen
		List<String> a = ausgabe();
		assertTrue(a.containsAll(Arrays.asList("0,333", "0,667", "1,000")));
		assertFalse(a.contains("POSITION 1"));
	}

	@Test
	public void fehlerhafte_formel_zeigt_den_fehler_von_mathe() throws Exception {
		tabelle(1, "R", "2*3", 1, "R", "(2+3", 1, "R", "4", 1, "R", "2*x");
		List<String> a = ausgabe();
		// die beiden fehlerhaften Zeilen geben ihren Fehlertext, die Summe nimmt nur 6 + 4
		assertTrue(a.containsAll(Arrays.asList("Eine Klammer ist nicht geschlossen!",
			"Unzulässiges Zeichen im Rechenausdruck!", "6,00", "4,00", "10,00")));
		assertEquals("Unzulässiges Zeichen im Rechenausdruck!", zenrito.Mathe.Mathe.get_fehler());
	}

	@Test
	public void datei_speichern_und_lesen() throws Exception {
		File datei = File.createTempFile("weldavo", ".cal");
		datei.deleteOnExit();
		tabelle(3, "Ü", "Stuetze", 3, "R", "2*3,5", 4, "R", "1+1");
		eingeben(teile(Oberflaeche.panel_tab_parameter, Integer_Editor.class).get(0), "1");
		Oberflaeche.daten_datei = datei.getPath();
		edt(Oberflaeche::datei_speichern);
		assertTrue(datei.length() > 0);

		knopf(Oberflaeche.panel_weldavo, "Tabelle löschen");     // auch in eine leere Tabelle wird gelesen
		eingeben(teile(Oberflaeche.panel_tab_parameter, Integer_Editor.class).get(0), "2");
		edt(Oberflaeche::lesen);
		Weldavo_daten d = Oberflaeche.data.data;
		assertEquals(Arrays.asList(3, 3, 4), d.v_position);
		assertEquals(Arrays.asList(2, 0, 0), d.v_typ);
		assertEquals(Arrays.asList("Stuetze", "2*3,5", "1+1"), texte());
		assertEquals(3, Oberflaeche.panel_weldavo.t_tabelle.getRowCount());
		assertEquals(1, d.anz_komma);
		assertTrue(ausgabe().containsAll(Arrays.asList("POSITION 3", "7,0", "POSITION 4", "2,0")));
		Oberflaeche.daten_datei = "";
	}

	@Test
	public void leere_tabelle_eingabe_und_lesen_zeigt_die_zeilen() throws Exception {
		File datei = File.createTempFile("weldavo", ".cal");
		datei.deleteOnExit();
		tabelle(1, "R", "2", 1, "R", "3");
		Oberflaeche.daten_datei = datei.getPath();
		edt(Oberflaeche::datei_speichern);
		knopf(Oberflaeche.panel_weldavo, "Tabelle löschen");
		// "Einstellungen", dann "Eingabe" im Baum; ein Fehler beim Zeigen der Tabelle kommt spaeter im EDT
		Throwable[] fehler = new Throwable[1];
		edt(() -> Thread.currentThread().setUncaughtExceptionHandler((th, e) -> fehler[0] = e));
		JTree baum = teile(fenster, JTree.class).get(0);
		for (String punkt : new String[] { "Einstellungen", "Eingabe" })
			edt(() -> baum.setSelectionPath(baum.getNextMatch(punkt, 0, Position.Bias.Forward)));
		edt(() -> Thread.currentThread().setUncaughtExceptionHandler(null));
		assertNull(fehler[0]);
		edt(Oberflaeche::lesen);
		edt(() -> { });                      // das Neuzeichnen abwarten
		// die zwei Zeilen der Datei stehen sichtbar in der Tabelle
		JTable t = Oberflaeche.panel_weldavo.t_tabelle;
		assertEquals(2 * t.getRowHeight(), t.getHeight());
		Oberflaeche.daten_datei = "";
	}

	// ------------------------------------------------ gemeinsame Masken

	@Test
	public void projektdaten_stehen_im_seitenkopf() throws Exception {
		List<JTextField> f = teile(Oberflaeche.panel_projekt, JTextField.class);
		// Felder in der Reihenfolge der Maske: Seitennr., Projekt, Bauherr, Position, Positionstext, Ueberschrift, Seite
		String[] eingabe = { "7", "Neubau Lager", "Stadt Musterhausen", "12a", "Flachdach", "Massenermittlung", "" };
		for (int i = 0; i < eingabe.length; i++) eingeben(f.get(i), eingabe[i]);
		tabelle(1, "R", "1", 1, "N", "", 1, "R", "2");
		List<String> a = ausgabe();
		assertTrue(a.containsAll(Arrays.asList("Neubau Lager", "Stadt Musterhausen", "12a", "Flachdach", "Massenermittlung")));
		// zwei Seiten: die Seitennummer zaehlt von 7 weiter
		assertEquals(2, Grafik.seiten_anzahl);
		assertTrue(a.containsAll(Arrays.asList("7", "8")));
		for (int i = 0; i < eingabe.length; i++) eingeben(f.get(i), i == 0 ? "0" : "");
	}

	@Test
	public void drucken_malt_jede_seite() throws Exception {
		tabelle(1, "R", "1", 1, "N", "", 2, "R", "2");
		ausgabe();
		assertEquals(2, Grafik.seiten_anzahl);
		Oberflaeche.panel_grafik.drucken_initialisieren("test");
		int[] antwort = new int[3];
		List<List<String>> seiten = new ArrayList<>();
		edt(() -> {
			for (int s = 0; s < 3; s++) {
				Aufzeichnung a = new Aufzeichnung(600, 850);
				antwort[s] = Oberflaeche.panel_grafik.print(a, new PageFormat(), s);
				seiten.add(a.texte);
			}
		});
		assertEquals(Printable.PAGE_EXISTS, antwort[0]);
		assertEquals(Printable.PAGE_EXISTS, antwort[1]);
		assertEquals(Printable.NO_SUCH_PAGE, antwort[2]);
		assertTrue(seiten.get(0).containsAll(Arrays.asList("POSITION 1", "1,00", "POSITION 2", "2,00")));
	}

	@Test
	public void ohne_drucker_wird_nichts_gedruckt() throws Exception {
		Assume.assumeTrue(PrinterJob.lookupPrintServices().length == 0);
		edt(Oberflaeche::drucken);
		assertFalse(Oberflaeche.panel_grafik.set_job_options());
		assertEquals("kein Drucker vorhanden", Oberflaeche.panel_grafik.get_fehler());
	}

	@Test
	public void seite_vor_und_zurueck_bleiben_in_den_seiten() throws Exception {
		tabelle(1, "R", "1", 1, "N", "", 1, "R", "2", 1, "N", "", 1, "R", "3");
		ausgabe();
		assertEquals(3, Grafik.seiten_anzahl);
		int[] erwartet_vor = { 2, 3, 3 }, erwartet_zurueck = { 2, 1, 1 };
		for (int s : erwartet_vor) {
			knopf(Oberflaeche.panel_toolbar, "nächste Seite");
			assertEquals(s, Grafik.akt_seite);
		}
		for (int s : erwartet_zurueck) {
			knopf(Oberflaeche.panel_toolbar, "vorherige Seite");
			assertEquals(s, Grafik.akt_seite);
		}
	}

	@Test
	public void hilfe_fuellt_das_infofenster() throws Exception {
		knopf(Oberflaeche.panel_toolbar, "Hilfe");
		Info info = null;
		for (Window w : Window.getWindows()) if (w instanceof Info && w.isShowing()) info = (Info) w;
		assertNotNull(info);
		String[] zeilen = info.textArea.getText().split("\n");
		// 13 Zeilen Hilfetext, eine Trennlinie und 5 Leerzeilen
		assertEquals(19, zeilen.length);
		assertEquals("Bedienung des Programms", zeilen[0]);
		assertTrue(zeilen[1].matches("=+"));
		Info zu = info;
		edt(zu::dispose);
	}

	@Test
	public void nicht_benachbarte_zeilen_kopieren_und_loeschen() throws Exception {
		Panel_weldavo p = Oberflaeche.panel_weldavo;
		tabelle(1, "R", "1", 1, "R", "2", 1, "R", "3");
		edt(() -> { p.t_tabelle.setRowSelectionInterval(0, 0); p.t_tabelle.addRowSelectionInterval(2, 2); });
		knopf(p, "Kopieren");
		knopf(p, "Zeilen löschen");
		assertEquals(Arrays.asList("2"), texte());
		markieren(0, 0);
		knopf(p, "Einfügen");
		assertEquals(Arrays.asList("1", "3", "2"), texte());
	}
}
