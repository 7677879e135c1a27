package zenrito.Lasten;

import static org.junit.Assert.*;
import static zenrito.Editor.Eingabe.*;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/*
 * Handrechnung (Satteldach 35 Grad, Breite 10 m: First 5*tan 35 = 3,501 m ueber der Traufe):
 *  Schnee Zone 2, 500 m ue. NN: s_k = 0,19+1,91*((500+140)/760)^2 = 1,54446 kN/m²
 *                               mue1(35 Grad) = 0,8*(60-35)/30 = 0,6667 -> s = 1,02964 kN/m²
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

	@Test
	public void schneelast_fuer_zone_und_hoehe() throws Exception {
		Schneelast_Panel p = im_fenster(new Schneelast_Panel());
		SwingUtilities.invokeAndWait(() -> p.set_data(new Schneelast()));
		waehlen(p, "cb_slzone", 3);                        // Schneelastzone 2
		eingeben(p, "ed_h_ueber_nn", "500");
		Schneelast s = p.get_data();
		s.rechnen();
		assertEquals(1.54446, s.s_k, 1e-5);
		assertEquals(1.02964, s.si_1, 1e-5);
	}
}
