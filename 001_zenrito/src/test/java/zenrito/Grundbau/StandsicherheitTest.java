package zenrito.Grundbau;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/*
 * Handrechnung: N = 600 kN, M_x = 30 kNm, M_y = 60 kNm -> e_y = 30/600 = 0,05 m, e_x = 60/600 = 0,10 m
 *  2,00 x 1,50 m: A' = (2,00-2*0,10)*(1,50-2*0,05) = 2,52 m²  -> sigma = 238,10 kN/m² <= 300
 *  1,50 x 1,00 m: A' = 1,30*0,90 = 1,17 m²                    -> sigma = 512,82 kN/m² >  300: Fehler 10
 */
public class StandsicherheitTest {

	@Test
	public void sohldruck_und_fehler_bei_zu_kleinem_fundament() {
		Standsicherheit s = new Standsicherheit(2.0, 1.5, 30, 60, 0, 0, 600);
		assertEquals(238.10, s.grundbruch_rechnen(300), 0.005);
		assertEquals(0, s.error);
		s = new Standsicherheit(1.5, 1.0, 30, 60, 0, 0, 600);
		assertEquals(512.82, s.grundbruch_rechnen(300), 0.005);
		assertEquals(10, s.error);
	}

	/*
	 * Negative Momente: M_x = -60, M_y = -150 kNm, N = 600 kN -> e_y = -0,10 m, e_x = -0,25 m, 2,00 x 1,50 m
	 *  Kippen (ruhende Last): |e_x|/b_x + |e_y|/b_y = 0,125 + 0,0667 = 0,19167 > 1/6: Fehler 1
	 *  Grundbruch: A' = (2,00-2*0,25)*(1,50-2*0,10) = 1,95 m² -> sigma = 307,69 kN/m² > 300: Fehler 10
	 */
	@Test
	public void negative_momente_wie_positive() {
		Standsicherheit s = new Standsicherheit(2.0, 1.5, -60, -150, 0, 0, 600);
		assertEquals(0.19167, s.kippen_rechnen(0), 0.00001);
		assertEquals(1, s.error);
		assertEquals(307.69, s.grundbruch_rechnen(300), 0.005);
		assertEquals(10, s.error);
	}
}
