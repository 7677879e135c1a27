package zenrito.Stahlbeton;

import static org.junit.Assert.*;
import static zenrito.Editor.Eingabe.feld;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/*
 * Handrechnung Verankerung (EC 2 mit NA Deutschland), Stab 16 mm, C30/37 (f_ctk;0,05 = 2,0), maessiger Verbund:
 *  f_bd = 2,25*0,7*1,0*2,0/1,5 = 2,10 N/mm²; f_yd = 500/1,15 = 434,78 N/mm²
 *  l_b,rqd = 16/4*434,78/2,10 = 828,16 mm; gerade, ohne Querbewehrung und Querdruck: alle alpha = 1,0
 *  l_bd = 828,16*0,5 (A_s,erf/A_s,vorh) = 414,08 mm >= l_b,min = max(0,3*828,16; 10*16) = 248,45 mm
 */
public class StahlbetonTest {

	@Test
	public void material_panel_behaelt_das_stahlmodell() throws Exception {
		Material_Panel p = new Material_Panel();
		SwingUtilities.invokeAndWait(() -> { JFrame f = new JFrame(); f.add(p); f.setSize(480, 400); f.setVisible(true); });
		JComboBox<?> verfestigung = feld(p, "box_verfestigung");
		try {
			for (int modell = 1; modell <= 2; modell++) {
				Stb.set_materialmodell_stahl(modell);
				SwingUtilities.invokeAndWait(p::set_data);
				assertEquals(modell, Stb.stb_materialmodell_stahl);
				assertEquals(modell == 1 ? "nein" : "ja", verfestigung.getSelectedItem());
			}
		} finally {
			Stb.set_materialmodell_stahl(1);
		}
	}

	@Test
	public void verankerungslaenge_bei_maessigem_verbund() {
		Konstruktion k = new Konstruktion();               // EC 2 deutsch, B 500
		Stb.set_beton(4);                                  // C30/37
		try {
			k.ber_dm = 16;
			k.ber_vb = 2;
			k.ber_erf_vorh_as = 0.5;
			k.rechnen();
			assertEquals(0.82816, k.ber_lb, 1e-5);
			assertEquals(0.41408, k.ber_lbd, 1e-5);
		} finally {
			Stb.set_beton(3);
		}
	}

	@Test
	public void rissbreite_mit_abgeminderter_zugfestigkeit() {
		Rissbreite r = new Rissbreite();
		r.set_riss_daten(2, 0.5, 0.3, 0.0);               // frueher Zwang: f_ct,eff = 0,5 f_ctm
		r.rechnen();
		assertEquals(0.5 * r.fctm, r.fcteff, 1e-12);
	}
}
