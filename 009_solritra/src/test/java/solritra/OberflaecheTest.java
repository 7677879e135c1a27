package solritra;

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

import zenrito.Lasten.Lf_kombi;

/**
 * Mauerwerk vereinfachtes Verfahren, bedient wie vom Benutzer: Eingaben in den Panels der
 * oberflaeche, die ueber "grafik" neu rechnen lassen.
 * Vorgaben: Wand l = 2,50, t = 0,24, h = 2,70 m, 12 kN/m3; LF 1 staendig Vx = 750 kN, LF 2 Nutzlast Vx = 250 kN.
 * Massgebend (ohne Moment ist phi fest): N1 = 1,35*750 + 1,5*250 = 1387,5 kN,
 * N3 = N1 + 1,35*t*l*h*12 (halbe Wand bis Mitte, ganze bis Fuss).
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
		assertEquals(1387.5, d.n_ed[1], 1e-9);
		for (int k = 1; k <= 3; k++) {
			assertTrue(g.texte.contains(zahl(d.n_ed[k], 1)));
			assertTrue(g.texte.contains(zahl(d.n_rd[k], 1)));
			assertTrue(g.texte.contains(zahl(d.phi[k], 3)));
		}
	}

	@Test
	public void geometrie_wandhoehe_und_dicke() throws Exception {
		Daten d = oberflaeche.data;
		eingeben(oberflaeche.panel_geometrie, "ed_lhoehe", "3.0");
		// N3 = 1387,5 + 1,35*0,24*2,5*3,0*12; Wandmitte: hk = 0,9*h, phi = 0,85 - 0,0011*(hk/t)^2
		assertEquals(1387.5 + 1.35 * 21.6, d.n_ed[3], 1e-9);
		assertEquals(0.85 - 0.0011 * 11.25 * 11.25, d.phi[2], 1e-9);
		assertEquals(d.phi[2] * d.mwe.mw_fd * 2.5 * 0.24 * 1000, d.n_rd[2], 1e-6);
		eingeben(oberflaeche.panel_geometrie, "ed_dicke", "0.30");
		// t > 0,25: hk = 1,0*h
		assertEquals(1387.5 + 1.35 * 27.0, d.n_ed[3], 1e-9);
		assertEquals(0.85 - 0.0011 * 10 * 10, d.phi[2], 1e-9);
		assertTrue(kontrolle_druecken().contains("Keine Fehler gefunden"));
		eingeben(oberflaeche.panel_geometrie, "ed_dicke", "0.175");
		assertTrue(kontrolle_druecken().contains("Fehler: Lichte Geschoßhöhe > 2,75 m"));
	}

	@Test
	public void weitere_daten_wandgewicht_wind_lastart() throws Exception {
		Daten d = oberflaeche.data;
		eingeben(oberflaeche.panel_lasten, "ed_gewicht", "18");
		assertEquals(1387.5 + 1.35 * 0.24 * 2.5 * 2.7 * 18, d.n_ed[3], 1e-9);
		eingeben(oberflaeche.panel_lasten, "ed_wind", "0.5");
		// Mindestauflast 3*q*gamma*h^2*l/(16*(a - h/300)), gamma = 1,5, a = t
		assertEquals(3 * 0.5 * 1.5 * 2.7 * 2.7 * 2.5 / (16 * (0.24 - 0.009)), d.mwe.get_ned_min(), 1e-9);
		edt(() -> oberflaeche.panel_lasten.cb_lastart.setSelectedIndex(1));
		// aussergewoehnlich: alle gamma = 1
		assertEquals(1000.0, d.n_ed[1], 1e-9);
		assertEquals(1000.0 + 0.24 * 2.5 * 2.7 * 18, d.n_ed[3], 1e-9);
	}

	@Test
	public void lastentabelle_lastfall_neu_und_loeschen() throws Exception {
		Daten d = oberflaeche.data;
		edt(() -> {
			tabelle.button_zeile_neu.doClick();
			tabelle.tm_tabelle.setValueAt("3", 2, 1);
			tabelle.tm_tabelle.setValueAt("100.0", 2, 4);
		});
		// LF 3 uebernimmt die Nutzlast der Zeile davor: beide Leiteinwirkung, 1,35*750 + 1,5*(250 + 100)
		assertEquals(3, d.last1.get_nzeilen_aktiv());
		assertEquals(1537.5, d.n_ed[1], 1e-9);
		edt(() -> tabelle.tm_tabelle.setValueAt(Lf_kombi.get_einw_txt(0, 12), 2, 2));
		// LF 3 als Wind: Leiteinwirkung Nutzlast, Wind mit psi0 = 0,6: 1012,5 + 375 + 1,5*0,6*100
		assertEquals(1477.5, d.n_ed[1], 1e-9);
		edt(() -> {
			tabelle.t_tabelle.setRowSelectionInterval(2, 2);
			tabelle.btnZeilenLoeschen.doClick();
		});
		assertEquals(2, d.last1.get_nzeilen());
		assertEquals(1387.5, d.n_ed[1], 1e-9);
	}

	@Test
	public void lastentabelle_zeile_loeschen_waehrend_eine_zelle_bearbeitet_wird() throws Exception {
		// ein Klick auf den Lasttyp der Nutzlastzeile oeffnet den Editor, dann "Zeilen loeschen"
		edt(() -> {
			tabelle.t_tabelle.editCellAt(1, 3);
			tabelle.t_tabelle.setRowSelectionInterval(1, 1);
			tabelle.btnZeilenLoeschen.doClick();
			tabelle.t_tabelle.editCellAt(0, 4);
		});
		eingeben(tabelle.data.d_edit, "800");
		// nur noch LF 1 mit Vx = 800: N,Ed oben = 1,35*800 = 1080,0
		assertTrue(Aufzeichnung.texte(oberflaeche.panel_grafik).contains(zahl(1080.0, 1)));
	}

	@Test
	public void schub_bei_ks_planelementen_mit_kleinem_ueberbindemass() throws Exception {
		JComboBox<?> stein = feld(oberflaeche.panel_material, "cb_steintyp"), moertel = feld(oberflaeche.panel_material, "cb_mg");
		int typ = stein.getSelectedIndex(), mg = moertel.getSelectedIndex();
		try {
			edt(() -> { stein.setSelectedIndex(14); moertel.setSelectedIndex(7); });   // KS-XL in Duennbettmoertel
			eingeben(oberflaeche.panel_material, "ed_ueberb", "0.2");
			edt(() -> {
				tabelle.button_zeile_neu.doClick();
				int z = tabelle.tm_tabelle.getRowCount() - 1;
				tabelle.tm_tabelle.setValueAt("1", z, 1);
				tabelle.tm_tabelle.setValueAt(Lasten1_daten.liste_lasttyp[1], z, 3);
				tabelle.tm_tabelle.setValueAt("50.0", z, 4);
			});
			// Kippen der Elemente: V,Rd,lt = (2,5*0,24*f,k/gamma*1000 - N,Ed)*0,2/c > 0 (l*t*f,k/gamma in MN, N,Ed in kN)
			assertTrue(oberflaeche.data.v_rd[1] > 0);
		} finally {
			edt(() -> { tabelle.tm_tabelle.zeile_loeschen(tabelle.tm_tabelle.getRowCount() - 1, 1); stein.setSelectedIndex(typ); moertel.setSelectedIndex(mg); });
			eingeben(oberflaeche.panel_material, "ed_ueberb", "0.4");
		}
	}

	@Test
	public void datei_speichern_und_lesen() throws Exception {
		eingeben(oberflaeche.panel_geometrie, "ed_lhoehe", "3.0");
		edt(() -> tabelle.tm_tabelle.setValueAt("300.0", 1, 4));
		File datei = File.createTempFile("solritra", ".mw1");
		datei.deleteOnExit();
		oberflaeche.daten_datei = datei.getPath();
		edt(() -> oberflaeche.datei_speichern());
		vorgaben();
		assertEquals(2.7, oberflaeche.data.geo.lichte_hoehe, 1e-9);
		edt(() -> oberflaeche.lesen());
		Daten d = oberflaeche.data;
		assertEquals(3.0, d.geo.lichte_hoehe, 1e-9);
		assertEquals(300.0, d.last1.get_last1(1), 1e-9);
		// 1,35*750 + 1,5*300 + 1,35*0,24*2,5*3,0*12
		assertEquals(1462.5 + 1.35 * 21.6, d.n_ed[3], 1e-9);
	}

	static String kontrolle_druecken() throws Exception {
		Panel_geometrie p = oberflaeche.panel_geometrie;
		edt(() -> {
			p.jTextArea.setText("");
			for (Component c : p.getComponents())
				if (c instanceof JButton && "Kontrolle".equals(((JButton) c).getText()))
					((JButton) c).doClick();
		});
		return p.jTextArea.getText();
	}


	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
