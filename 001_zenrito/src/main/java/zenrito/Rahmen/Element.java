package zenrito.Rahmen;

public class Element {

	/**
	 * Defaults are used until set_material, set_querschnitt and set_koord are called; until then
	 * both ends sit at 0,0, so the element has zero length.
	 */
	public int mech_1 = 0;  // 0 = normal;
	                 // 1 = kein Drehfedre am Stabanfang
	public int mech_2 = 0;  // 0 = normal;
	                 // 1 = kein Drehfedre am Stabende

	public double emodul;  // e-Modul
	public double gmodul;  // Schubmodul

	public double iy;

	public double aa;

	public double x1;
	public double y1;
	public double x2;
	public double y2;


	// Konstruktor
	public Element() {
		emodul = 30000.0;
		gmodul = 10000.0;
		iy = 0.001;
		aa = 0.24;
		x1 = 0.0;
		x2 = 0.0;
		y1 = 0.0;
		y2 = 0.0;
	}

	// Koordinaten des Elements definieren
	public void set_koord(double xx1, double yy1, double xx2, double yy2) {
		x1 = xx1;
		y1 = yy1;
		x2 = xx2;
		y2 = yy2;
	}

	// Materialdefinition
	public void set_material(double emod, double gmod) {
		emodul = emod;
		gmodul = gmod;
	}

	// Qurschnittswerte
	public void set_querschnitt(double q_flaeche, double i_y) {
		aa = q_flaeche;
		iy = i_y;
	}


}
