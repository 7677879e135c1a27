package zenrito.Lasten;

import static org.junit.Assert.*;
import static zenrito.Editor.Eingabe.*;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/*
 * Handrechnung (Satteldach 35 Grad, Breite 10 m: First 5*tan 35 = 3,501 m ueber der Traufe):
 *  Wind vereinfacht (NA, Bauwerke bis 25 m), Windzone 2, Binnenland: h = 4+3,501 = 7,50 <= 10 m -> q_p = 0,65 kN/m²
 *                                                                   h = 8+3,501 = 11,50 <= 18 m -> q_p = 0,80 kN/m²
 *  Schnee Zone 2, 500 m ue. NN: s_k = 0,25+1,91*((500+140)/760)^2 = 1,60446 kN/m²
 *                               mue1(35 Grad) = 0,8*(60-35)/30 = 0,6667 -> s = 1,06964 kN/m²
 */
public class LastenTest {

	private static <T extends JPanel> T im_fenster(T panel) throws Exception {
		SwingUtilities.invokeAndWait(() -> { JFrame f = new JFrame(); f.add(panel); f.setSize(500, 750); f.setVisible(true); });
		return panel;
	}

	private static void waehlen(Object panel, String box, int i) throws Exception {
		JComboBox<?> b = feld(panel, box);
		SwingUtilities.invokeAndWait(() -> b.setSelectedIndex(i));
	}

	private static boolean frei(Object panel, String box) throws Exception {
		return ((JComboBox<?>) feld(panel, box)).isEnabled();
	}

	@Test
	public void windlast_berechnungsart_gibt_ihre_boxen_frei_und_q_p() throws Exception {
		Windlast_Panel p = im_fenster(new Windlast_Panel());
		SwingUtilities.invokeAndWait(() -> p.set_data(new Windlast()));
		waehlen(p, "cb_ber_art", 2);                       // Regelfall mit Gelaendekategorie
		assertTrue(frei(p, "cb_gel_kat"));
		assertFalse(frei(p, "cb_vereinfacht") || frei(p, "cb_profil"));
		waehlen(p, "cb_ber_art", 0);                       // vereinfacht
		assertTrue(frei(p, "cb_vereinfacht"));
		assertFalse(frei(p, "cb_gel_kat") || frei(p, "cb_profil"));

		waehlen(p, "cb_wlzone", 2);
		Windlast w = p.get_data();
		w.rechnen();
		assertEquals(0.65, w.q_p, 1e-9);
		eingeben(p, "ed_geb_h_li", "8");
		eingeben(p, "ed_geb_h_re", "8");
		w = p.get_data();
		w.rechnen();
		assertEquals(0.80, w.q_p, 1e-9);
	}

	/*
	 * Handrechnung q_p (Windzone 1: q_b = 0,32 kN/m²; Geländekategorie II: q_p = 2,1*0,32*(z/10)^0,24 = 0,672*(z/10)^0,24):
	 *  Flachdach, Traufe 15 m, vereinfacht Binnenland: h = 15 <= 18 m -> q_p = 0,65 kN/m²
	 *  Flachdach, h = 6 m <= b = 20 m: z_e = h = 6 m   -> q_p  = 0,672*0,6^0,24  = 0,59446 kN/m²
	 *  Satteldach 45 Grad, b = 5 m, h = 20+2,5 = 22,5 m > 2b: oben z_e = h -> q_p3 = 0,672*2,25^0,24 = 0,81638 kN/m²
	 */
	@Test
	public void windlast_q_p_in_der_bezugshoehe() {
		Windlast w = new Windlast();
		w.alfa_1 = 0; w.alfa_2 = 0;                        // Flachdach
		w.geb_h1 = 15; w.geb_h2 = 15;
		w.rechnen();
		assertEquals(0.65, w.q_p, 1e-9);
		w.ber_art = 2;                                     // Regelfall mit Gelaendekategorie (II)
		w.geb_bb = 20;
		w.geb_h1 = 6; w.geb_h2 = 6;
		w.rechnen();
		assertEquals(0.59446, w.q_p, 1e-5);
		w.alfa_1 = 45; w.alfa_2 = 45;
		w.geb_bb = 5;
		w.geb_h1 = 20; w.geb_h2 = 20;
		w.rechnen();
		assertEquals(0.81638, w.q_p3, 1e-5);
	}

	/*
	 * Handrechnung Wandbereiche (Voreinstellung 10 x 18 m, h = 7,501 m, e = min(b; 2h) quer zum Wind):
	 *  Wind 0 Grad: Tiefe d = 10 m, h/d = 0,750 -> c_pe,10(D) = 0,8-0,1*(1-0,750)/0,75 = 0,76668
	 *  Wind 90 Grad: Breite b = 10 m, Tiefe d = 18 m: e = 10 m < d -> A = e/5 = 2 m, C = d-e = 8 m
	 */
	@Test
	public void windlast_wandbereiche_je_windrichtung() throws Exception {
		Windlast_Panel p = im_fenster(new Windlast_Panel());
		SwingUtilities.invokeAndWait(() -> p.set_data(new Windlast()));
		Windlast w = p.get_data();
		w.rechnen();
		assertEquals(0.76668, w.cpe_d, 1e-5);
		waehlen(p, "cb_windri", 1);
		w = p.get_data();
		w.rechnen();
		assertEquals(2.0, w.la, 1e-9);
		assertEquals(8.0, w.lc, 1e-9);
	}

	@Test
	public void schneelast_fuer_zone_und_hoehe() throws Exception {
		Schneelast_Panel p = im_fenster(new Schneelast_Panel());
		SwingUtilities.invokeAndWait(() -> p.set_data(new Schneelast()));
		waehlen(p, "cb_slzone", 3);                        // Schneelastzone 2
		eingeben(p, "ed_h_ueber_nn", "500");
		Schneelast s = p.get_data();
		s.rechnen();
		assertEquals(1.60446, s.s_k, 1e-5);
		assertEquals(1.06964, s.si_1, 1e-5);
	}

	@Test
	public void zeilenknoepfe_auf_leerer_tabelle_und_letzter_zeile() throws Exception {
		for (JPanel p : new JPanel[] { new Lastfall_Panel(), new Lasten_Panel() }) {
			im_fenster(p);
			knopf(p, "Tabelle löschen");
			knopf(p, "Zeile einfügen");                      // leere Tabelle
			knopf(p, "Zeile neu");
			knopf(p, "Zeile löschen");                       // die letzte Zeile
			knopf(p, "Zeile löschen");                       // keine Zeile gewaehlt
			knopf(p, "Zeile neu");
			JTable t = teile(p, JTable.class).get(0);
			assertEquals(1, t.getRowCount());
			assertEquals(0, t.getSelectedRow());
			assertEquals(1, t.getValueAt(0, 0));
		}
	}

	@Test
	public void zeile_loeschen_bei_offenem_editor_und_nach_tabelle_loeschen() throws Exception {
		Lastfall_Panel p = im_fenster(new Lastfall_Panel());
		JTable t = p.t_lastfall;
		knopf(p, "Tabelle löschen");
		knopf(p, "Zeile neu");
		knopf(p, "Zeile neu");
		SwingUtilities.invokeAndWait(() -> {         // Faktor der letzten Zeile: eine Ziffer, kein Enter
			t.editCellAt(1, 1);
			((JTextField) t.getEditorComponent()).setText("2");
		});
		knopf(p, "Zeile löschen");
		SwingUtilities.invokeAndWait(() -> {
			t.editCellAt(0, 1);
			((JTextField) t.getEditorComponent()).setText("3");
			t.getCellEditor().stopCellEditing();
		});
		assertEquals(3.0, t.getValueAt(0, 1));
		knopf(p, "Tabelle löschen");                     // keine Zeile bleibt gewaehlt
		knopf(p, "Zeile löschen");
		assertEquals(0, t.getRowCount());
	}

	@Test
	public void dreizehn_lastfaelle_kombinieren() {
		new Lf_kombi();
		Lf_kombi.init_lastfaelle(13);                      // wie britenix und solritra: 13 aktive Eigenlast-Lastfaelle
		for (int lf = 1; lf <= 13; lf++) Lf_kombi.set_lastfall(lf, 1);
		Lf_kombi.set_grenz(2, 1, 1);
		Lf_kombi.calc_kombinationen();
		// alle 13 zusammen, einmal mit gamma_G,sup = 1,35 und einmal mit gamma_G,inf = 1,0
		assertEquals(2, Lf_kombi.get_anz_kombi());
		assertEquals(13, Lf_kombi.get_kombi_mat(1).length);
	}

	@Test
	public void gleichzeitige_lastfaelle_mit_veraenderlicher_last() {
		new Lf_kombi();                                    // Grenzzustand Bruch: gamma_G = 1,35 / 1,0, gamma_Q = 1,5
		Lf_kombi.set_data(new double[][] { { 2, 4.0 }, { 1, 10.0 } });   // Nutzlast 4 (Leiteinwirkung), Eigenlast 10
		double[] min = new double[1], max = new double[1];
		Lf_kombi.calc_minmax(-1, 1, min, max);
		assertEquals(1.0 * 10 + 1.5 * 4, min[0], 1e-12);
		assertEquals(1.35 * 10 + 1.5 * 4, max[0], 1e-12);
	}
}
