package veltavik;

import static zenrito.Grafik.Aufzeichnung.zahl;

import zenrito.Grafik.Aufzeichnung;

import static org.junit.Assert.*;

import zenrito.Dialog.Sprache;
import zenrito.Editor.Double_Editor;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/*
 * Rissbreite mit vorhandener Bewehrung bei reinem Zug (MEd = 0, NEd = 150 kN), sonst Standardeingabe
 * (b = 0,6 m, h = 0,4 m, As1 = 19,64 cm², d1 = 0,05 m, As2 = 0, lang, C25/30, EC 2 deutsch):
 *   σs = (0,15/0,30)·150/19,64·10 = 38,187 N/mm²
 *   hc,eff = 2,5·0,05 + 0,1·(0,4 - 5·0,05) = 0,14 m;  ρeff = 19,64/(0,14·0,6)/10⁴ = 0,023381
 *   1 + αe·ρeff = 1 + 200000/31000·0,023381 = 1,15085
 *   sr,max = min(σs·ds/(2·1,8·2,6)/1,15085, ds/3,6/ρeff) = 3,5451·ds mm (Einzelriss maßgebend)
 *   εsm-εcm = max(0,6·σs/200000, (σs - 0,4·2,6·1,15085/ρeff)/200000 < 0) = 1,14562e-4
 *   wk = 4,06133e-4·ds mm:  ds = 25 → 0,010153 mm
 *   ds = 12: Stababstand 0,20 m > 5·(c + ds/2) = 0,18 m, also sr,max = 1,3·(h - x) = 1,3·0,40 m = 520 mm (x = 0)
 *            wk = 520·1,14562e-4 = 0,059572 mm
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OberflaecheTest {

	private static boolean gestartet = false;

	private static void start() throws Exception {
		if (!gestartet) Oberflaeche.main(new String[0]);
		gestartet = true;
		SwingUtilities.invokeAndWait(() -> { });
	}

	private static <T> T im_edt(Callable<T> c) throws Exception {
		Object[] erg = new Object[1];
		Exception[] fehler = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try { erg[0] = c.call(); } catch (Exception e) { fehler[0] = e; }
		});
		if (fehler[0] != null) throw fehler[0];
		@SuppressWarnings("unchecked") T t = (T) erg[0];
		return t;
	}

	/** Eingabefeld von Panel_rissbreite, das neben der Beschriftung mit dem Text key steht */
	private static Double_Editor feld(String key) throws Exception {
		return im_edt(() -> {
			for (Component l : Oberflaeche.panel_rissbreite.getComponents())
				if (l instanceof JLabel && ((JLabel) l).getText().equals(Sprache.get_text(key)))
					for (Component c : Oberflaeche.panel_rissbreite.getComponents())
						if (c instanceof Double_Editor && Math.abs(c.getY() - l.getY()) < 6) return (Double_Editor) c;
			throw new AssertionError("kein Feld zu " + key);
		});
	}

	/** Eingabe wie durch den Benutzer: Text, Enter, Feld verlassen */
	private static void eingabe(String key, String text) throws Exception {
		Double_Editor ed = feld(key);
		im_edt(() -> {
			ed.setText(text);
			ed.postActionEvent();
			for (FocusListener f : ed.getFocusListeners()) f.focusLost(new FocusEvent(ed, FocusEvent.FOCUS_LOST));
			return null;
		});
	}

	/** der Wert, den die Ausgabeseite hinter der Beschriftung key zeigt */
	private static String ausgabe(String key) throws Exception {
		return im_edt(() -> {
			List<String> t = Aufzeichnung.texte(Oberflaeche.panel_grafik);
			return t.get(t.indexOf(Sprache.get_text(key)) + 1);
		});
	}


	@Test
	public void t1_start_zeigt_das_ergebnis_der_standardeingabe() throws Exception {
		start();
		assertTrue(im_edt(() -> Oberflaeche.panel_grafik.isShowing()));
		assertTrue(Oberflaeche.data.data.calw > 0.0);
		assertEquals(zahl(Oberflaeche.data.data.calw, 3), ausgabe("cal_w"));
		assertEquals(zahl(Oberflaeche.data.data.minas, 2), ausgabe("erf_asmin"));
	}

	@Test
	public void t2_moment_aendern_rechnet_rissbreite_neu() throws Exception {
		start();
		eingabe("med", "0");
		assertEquals(0.0, Oberflaeche.data.data.med, 0.0);
		assertEquals(38.187, Oberflaeche.data.data.calsigs, 1e-3);
		assertEquals(0.010153, Oberflaeche.data.data.calw, 1e-6);
		assertEquals("0,010", ausgabe("cal_w"));
	}

	@Test
	public void t3_eingabe_ausserhalb_des_bereichs_wird_abgewiesen() throws Exception {
		start();
		Double_Editor abstand = feld("ab1"), deckung = feld("cnom1");   // Stababstand 0,01 ... 1 m
		im_edt(() -> abstand.requestFocusInWindow());
		warte_auf_fokus(abstand);
		im_edt(() -> { abstand.setText("2"); abstand.postActionEvent(); return null; });
		assertTrue("abgewiesen: Fokus bleibt im Feld", im_edt(() -> abstand.isFocusOwner()));
		im_edt(() -> { abstand.setText("0,2"); abstand.postActionEvent(); return null; });
		warte_auf_fokus(deckung);
		assertTrue("angenommen: weiter zum nächsten Feld", im_edt(() -> deckung.isFocusOwner()));
	}

	private static void warte_auf_fokus(Component c) throws Exception {
		for (int i = 0; i < 50 && !im_edt(() -> c.isFocusOwner()); i++) Thread.sleep(100);
	}

	@Test
	public void t4_speichern_und_lesen_stellt_eingabe_und_ergebnis_wieder_her() throws Exception {
		start();
		File datei = File.createTempFile("veltavik", ".rb");
		datei.deleteOnExit();
		Oberflaeche.daten_datei = datei.getPath();
		eingabe("med", "0");
		eingabe("dm1", "12");
		im_edt(() -> { Oberflaeche.datei_speichern(); return null; });

		eingabe("med", "75");
		eingabe("dm1", "25");
		assertNotEquals(0.0595723, Oberflaeche.data.data.calw, 1e-6);

		im_edt(() -> { Oberflaeche.lesen(); return null; });
		assertEquals(12.0, feld("dm1").getValue(), 0.0);
		assertEquals(0.0, feld("med").getValue(), 0.0);
		assertEquals(12.0, Oberflaeche.data.data.vorh_ds, 0.0);
		assertEquals(0.0595723, Oberflaeche.data.data.calw, 1e-7);
		assertEquals("0,060", ausgabe("cal_w"));
	}

	@Test
	public void t5_speichern_und_lesen_behaelt_die_rissschnittgroessen() throws Exception {
		start();
		File datei = File.createTempFile("veltavik", ".rb");
		datei.deleteOnExit();
		Oberflaeche.daten_datei = datei.getPath();
		im_edt(() -> { Oberflaeche.panel_rissbreite.cb_rissber.setSelectedIndex(1); return null; });   // Exzentrizität
		im_edt(() -> { Oberflaeche.datei_speichern(); return null; });
		im_edt(() -> { Oberflaeche.panel_rissbreite.cb_rissber.setSelectedIndex(0); return null; });
		im_edt(() -> { Oberflaeche.lesen(); return null; });
		assertEquals(1, (int) im_edt(() -> Oberflaeche.panel_rissbreite.cb_rissber.getSelectedIndex()));
		assertEquals(Oberflaeche.data.data.liste_rissberechnung[1], ausgabe("ber_riss"));
	}
}
