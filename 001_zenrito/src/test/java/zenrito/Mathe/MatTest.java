package zenrito.Mathe;

import static org.junit.Assert.*;

import org.junit.Test;

import zenrito.Statik.Querschnittswerte;

/*
 * Handrechnung: A = [1 2 3; 4 5 6] (2x3), x = (1, 0, 2): A*x = (1+0+6, 4+0+12) = (7, 16); A^T = [1 4; 2 5; 3 6]
 *  B = [1 2; 3 4; 5 6] (3x2), y = (1, 1): B*y = (1+2, 3+4, 5+6) = (3, 7, 11)
 *  Dreieck (1|1), (1|2), (4|1) im Uhrzeigersinn: A = 3*1/2 = 1,5, Schwerpunkt z = (1+2+1)/3 = 4/3
 */
public class MatTest {

	@Test
	public void nicht_quadratisch_multiplizieren_transponieren_und_kopieren() {
		Mat a = new Mat(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } });
		Mat ax = new Mat(2, 1);
		a.mult(new Mat(new double[][] { { 1 }, { 0 }, { 2 } }), ax);
		assertArrayEquals(new double[][] { { 7 }, { 16 } }, ax.get_mat());
		Mat at = new Mat(3, 2);
		a.transpon(at);
		assertArrayEquals(new double[][] { { 1, 4 }, { 2, 5 }, { 3, 6 } }, at.get_mat());

		Mat b = new Mat(a), c = new Mat(2, 3);
		c.copy(a);
		b.set_value(0, 0, 9);
		c.set_value(0, 0, 9);
		assertArrayEquals(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } }, a.get_mat());
		assertArrayEquals(new double[][] { { 9, 2, 3 }, { 4, 5, 6 } }, b.get_mat());
		assertArrayEquals(new double[][] { { 9, 2, 3 }, { 4, 5, 6 } }, c.get_mat());

		Mat_double m = new Mat_double(3, 2);
		for (int i = 0; i < 6; i++) m.set_element(i / 2, i % 2, i + 1);
		double[] by = new double[3];
		assertEquals(0, m.mult_matrix(new double[] { 1, 1 }, by));
		assertArrayEquals(new double[] { 3, 7, 11 }, by, 0);
	}

	@Test
	public void zahlenfehler_im_rechenausdruck() {
		Mathe.calc_string("1,5,2+4");                     // zwei Kommas in einer Zahl
		assertEquals("Zahlenfehler", Mathe.get_fehler());
	}

	@Test
	public void polygon_im_uhrzeigersinn_mit_ungerader_punktzahl() {
		Querschnittswerte q = new Querschnittswerte();
		q.rechne_polygon(3, new double[] { 1, 1, 4 }, new double[] { 1, 2, 1 });
		assertEquals(1.5, q.get_aa(), 1e-9);
		assertEquals(4 / 3.0, q.get_zs(), 1e-9);
	}
}
