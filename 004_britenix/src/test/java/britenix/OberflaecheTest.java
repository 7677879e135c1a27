package britenix;

import static zenrito.Editor.Eingabe.*;

import static zenrito.Grafik.Aufzeichnung.zahl;

import zenrito.Grafik.Aufzeichnung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.Position;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;


/**
 * Mauerwerk genauer Nachweis, bedient wie vom Benutzer: Eingaben in den Panels der
 * oberflaeche, die ueber "grafik" neu rechnen lassen.
 * Die Lastentabelle der Tests (LF 1, staendig): Vx = 500 kN, My = 400 kNm, p1 = 10 kN/m2.
 * GZG (eine Kombination, gamma = 1): N1 = 500 + A_lo, A_lo = 5/8 * p1 * l_sys_lo * b_lo = 5/8*10*5,2*4,0 = 130 kN,
 * N3 = N1 + t*l*h*gamma_w (Wandgewicht ganz), e = My/N, bei e > l/6 gedrueckte Laenge 3*(l/2 - e).
 */
public class OberflaecheTest {
	static Lasten1_panel tabelle;

	@BeforeClass
	public static void starten() throws Exception {
		edt(() -> oberflaeche.main(new String[0]));
		tabelle = oberflaeche.panel_lastentabelle;
	}

	@AfterClass
	public static void schliessen() throws Exception {
		edt(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
	}

	@Before
	public void vorgaben() throws Exception {
		edt(() -> oberflaeche.data = new Daten());
	}

	@Test
	public void start_zeigt_die_berechneten_Werte() throws Exception {
		Aufzeichnung g = new Aufzeichnung(800, 1200);
		edt(() -> oberflaeche.panel_grafik.paintComponent(g));
		Daten d = oberflaeche.data;
		assertTrue(g.texte.contains("G E O M E T R I E"));
		for (int k = 1; k <= 3; k++) {
			assertTrue(g.texte.contains(zahl(d.l_sig_k[k], 3)));
			assertTrue(g.texte.contains(zahl(d.exz_k[k], 2)));
		}
	}

	@Test
	public void geometrie_wandhoehe_und_dicke() throws Exception {
		lastentabelle();
		assertEquals(400 / 661.752, oberflaeche.data.ex_k[3], 1e-6);
		eingeben(oberflaeche.panel_geometrie, "ed_lhoehe", "3.0");
		eingeben(oberflaeche.panel_geometrie, "ed_dicke", "0.3");
		// N3 = 630 + 0,30*3,5*3,0*14 = 674,1
		assertEquals(3.0, oberflaeche.data.geom.lichte_hoehe, 1e-9);
		assertEquals(400 / 674.1, oberflaeche.data.ex_k[3], 1e-6);
		assertEquals(3 * (1.75 - 400 / 674.1), oberflaeche.data.l_sig_k[3], 1e-6);
	}

	@Test
	public void geometrie_schlankheit_zu_gross() throws Exception {
		eingeben(oberflaeche.panel_geometrie, "ed_dicke", "0.1");
		eingeben(oberflaeche.panel_geometrie, "ed_lhoehe", "4.0");
		// h,k >= 0,75*4,0 = 3,0 m, h,k/t >= 30 > 27
		Aufzeichnung g = new Aufzeichnung(800, 1200);
		edt(() -> oberflaeche.panel_grafik.paintComponent(g));
		assertTrue(g.texte.contains("Die max. zul\u00e4ssige Schlankheit ist \u00fcberschritten!"));
	}

	@Test
	public void weitere_daten_wandgewicht_und_auflagerkraefte() throws Exception {
		lastentabelle();
		eingeben(oberflaeche.panel_lasten, "ed_gewicht", "20");
		// N3 = 630 + 0,24*3,5*2,7*20 = 675,36
		assertEquals(400 / 675.36, oberflaeche.data.ex_k[3], 1e-6);
		edt(() -> oberflaeche.panel_lasten.cb_aufl.setSelectedIndex(0));
		// ohne Auflagerkraft: N1 = 500, e = 0,8, gedrueckte Laenge 3*(1,75-0,8)
		assertEquals(0.8, oberflaeche.data.ex_k[1], 1e-9);
		assertEquals(2.85, oberflaeche.data.l_sig_k[1], 1e-9);
	}

	@Test
	public void weitere_daten_lastart_aussergewoehnlich() throws Exception {
		lastentabelle();
		zeile(1, 1, 10);
		// Hz = 10 kN im staendigen LF: massgebend gamma_G = 1,35, aussergewoehnlich 1,0
		assertEquals(13.5, oberflaeche.data.v_ed[1], 1e-9);
		edt(() -> oberflaeche.panel_lasten.cb_lastart.setSelectedIndex(1));
		assertEquals(10.0, oberflaeche.data.v_ed[1], 1e-9);
		assertEquals(10.0, oberflaeche.data.v_ed[3], 1e-9);
	}

	@Test
	public void lastentabelle_lastfall_neu_und_loeschen() throws Exception {
		lastentabelle();
		assertEquals(400 / 630.0, oberflaeche.data.ex_k[1], 1e-6);
		zeile(2, 0, 100);
		// LF 2 (staendig) kommt in dieselbe Kombination: N1 = 730, e = 0,548 < l/6, Querschnitt ganz gedrueckt
		assertEquals(2, oberflaeche.data.last1.get_nzeilen_aktiv());
		assertEquals(400 / 730.0, oberflaeche.data.ex_k[1], 1e-6);
		assertEquals(3.5, oberflaeche.data.l_sig_k[1], 1e-9);
		edt(() -> {
			tabelle.t_tabelle.setRowSelectionInterval(3, 3);
			tabelle.btnZeilenLoeschen.doClick();
		});
		assertEquals(3, oberflaeche.data.last1.get_nzeilen());
		assertEquals(400 / 630.0, oberflaeche.data.ex_k[1], 1e-6);
		assertEquals(3 * (1.75 - 400 / 630.0), oberflaeche.data.l_sig_k[1], 1e-6);
		// p1 nicht aktiv: keine Auflagerkraft
		edt(() -> tabelle.tm_tabelle.setValueAt(false, 2, 0));
		assertEquals(0.8, oberflaeche.data.ex_k[1], 1e-9);
	}

	@Test
	public void lastentabelle_zeile_loeschen_waehrend_eine_zelle_bearbeitet_wird() throws Exception {
		lastentabelle();
		zeile(2, 0, 100);
		// ein Klick auf den Lasttyp der letzten Zeile oeffnet den Editor, dann "Zeilen loeschen"
		edt(() -> {
			tabelle.t_tabelle.editCellAt(3, 3);
			tabelle.t_tabelle.setRowSelectionInterval(3, 3);
			tabelle.btnZeilenLoeschen.doClick();
			tabelle.t_tabelle.editCellAt(0, 4);
		});
		eingeben(tabelle.data.d_edit, "600");
		// Vx = 600 statt 500: N,Ed oben = 1,35*(600 + 130) = 985,5
		assertTrue(Aufzeichnung.texte(oberflaeche.panel_grafik).contains(zahl(985.5, 1)));
	}

	@Test
	public void lastentabelle_nicht_benachbarte_zeilen_loeschen() throws Exception {
		lastentabelle();
		edt(() -> {
			tabelle.t_tabelle.setRowSelectionInterval(0, 0);
			tabelle.t_tabelle.addRowSelectionInterval(2, 2);
			tabelle.btnZeilenLoeschen.doClick();
		});
		// Vx und p1 sind weg, My = 400 bleibt
		assertEquals(1, oberflaeche.data.last1.get_nzeilen());
		assertEquals(400.0, oberflaeche.data.last1.get_last1_lf_ltyp(1, 2), 1e-9);
	}

	@Test
	public void lesen_einer_fremden_datei_behaelt_sie_nicht_als_datei_zum_speichern() throws Exception {
		File datei = File.createTempFile("britenix", ".mw4");
		datei.deleteOnExit();
		Files.write(datei.toPath(), "keine Datei von britenix\n".getBytes());
		oberflaeche.daten_datei = datei.getPath();
		edt(() -> oberflaeche.lesen());
		// "speichern" fragt nun nach einem Namen, statt die Datei mit der geleerten Tabelle zu ueberschreiben
		assertEquals("", oberflaeche.daten_datei);
	}

	@Test
	public void datei_speichern_und_lesen() throws Exception {
		lastentabelle();
		eingeben(oberflaeche.panel_geometrie, "ed_lhoehe", "3.0");
		File datei = File.createTempFile("britenix", ".mw4");
		datei.deleteOnExit();
		oberflaeche.daten_datei = datei.getPath();
		edt(() -> oberflaeche.datei_speichern());
		vorgaben();
		assertEquals(2.7, oberflaeche.data.geom.lichte_hoehe, 1e-9);
		edt(() -> oberflaeche.lesen());
		Daten d = oberflaeche.data;
		assertEquals(3.0, d.geom.lichte_hoehe, 1e-9);
		assertEquals(3, d.last1.get_nzeilen());
		assertEquals(400.0, d.last1.get_last1_lf_ltyp(1, 2), 1e-9);
		// N3 = 630 + 0,24*3,5*3,0*14 = 665,28
		assertEquals(400 / 665.28, d.ex_k[3], 1e-6);
	}

	@Test
	public void tabelle_loeschen_und_lesen_zeigt_die_zeilen() throws Exception {
		lastentabelle();
		File datei = File.createTempFile("britenix", ".mw4");
		datei.deleteOnExit();
		oberflaeche.daten_datei = datei.getPath();
		edt(() -> oberflaeche.datei_speichern());
		JTree baum = teile(oberflaeche.panel_grafik.getParent(), JTree.class).get(0);
		edt(() -> baum.setSelectionPath(baum.getNextMatch("Lastentabelle", 0, Position.Bias.Forward)));
		edt(() -> tabelle.button_tabelle_loeschen.doClick());
		edt(() -> oberflaeche.lesen());
		edt(() -> { });                      // das Neuzeichnen abwarten
		// die drei Zeilen stehen sichtbar in der Tabelle, die Seite zeigt N,Ed oben = 1,35*(500 + 130) = 850,5
		JTable t = tabelle.t_tabelle;
		assertEquals(3 * t.getRowHeight(), t.getHeight());
		assertTrue(Aufzeichnung.texte(oberflaeche.panel_grafik).contains(zahl(850.5, 1)));
	}

	// Lastentabelle leeren und die drei Zeilen der Tests eintragen
	static void lastentabelle() throws Exception {
		edt(() -> tabelle.button_tabelle_loeschen.doClick());
		zeile(1, 0, 500);
		zeile(1, 2, 400);
		zeile(1, 4, 10);
	}

	// "Zeile neu" und die Zellen so setzen, wie die Editoren der Tabelle es tun
	static void zeile(int lf, int typ, double last) throws Exception {
		edt(() -> {
			tabelle.button_zeile_neu.doClick();
			int z = tabelle.tm_tabelle.getRowCount() - 1;
			tabelle.tm_tabelle.setValueAt("" + lf, z, 1);
			tabelle.tm_tabelle.setValueAt(Lasten1_daten.liste_lasttyp[typ], z, 3);
			tabelle.tm_tabelle.setValueAt("" + last, z, 4);
		});
	}


	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
