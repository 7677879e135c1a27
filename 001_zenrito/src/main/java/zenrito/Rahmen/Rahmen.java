package zenrito.Rahmen;

public class Rahmen {

	int n_elem = 0;  // Anzahl der Elemente
	int n_lager = 0;  // Anzahl der Lager
	int n_lasten = 0;  // Anzahl der Lasten
	int n_knoten = 0;  // Anzahl der Knoten

	Element elem[];  // Vektor der Elemente
	double xx[];  // x-Koordinaten der Knoten
	double yy[];  // y-Koordinaten der Knoten

	public Rahmen() {
		n_elem = 0;
		n_lager = 0;
		n_lasten = 0;
		n_knoten = 0;
	}

	// Element dem Rahmen hinzufügen
	public void add_elem(Element el) {
		if (elem == null) {
			elem = new Element[n_elem + 1];
		} else if (n_elem >= elem.length) {
			// The array grows by exactly one slot per call, so adding n elements copies the array
			// n times.
			elem = java.util.Arrays.copyOf(elem, n_elem + 1);
		}
		elem[n_elem] = new Element();
		elem[n_elem] = el;
		n_elem++;
	}

	// Knoten dem Rahmen hinzufügen
	public void set_knoten(int anz_knoten, double x_vek[], double y_vek[]) {
		// x_vek and y_vek need at least anz_knoten entries. Their values are copied, so later
		// changes to the caller's arrays do not reach the frame.
		n_knoten = anz_knoten;
		xx = new double[n_knoten];
		yy = new double[n_knoten];
		for (int i=0; i<n_knoten; i++) {
		   xx[i] = x_vek[i];
		   yy[i] = y_vek[i];
		}
	}

	// Stäbe dem Rahmen hinzufügen
	public void set_staebe(int anz_el, int k1[], int k2[], double aa[], double iy[],
			               double emod[], double gmod[]) {
		// This replaces every element added earlier through add_elem.
		n_elem = anz_el;
		elem = new Element[n_elem];
		for (int i=0; i < n_elem; i++) {
			elem[i] = new Element();
			elem[i].set_material(emod[i], gmod[i]);
			elem[i].set_querschnitt(aa[i], iy[i]);
			double xx1 = 0.0;
			double yy1 = 0.0;
			double xx2 = 0.0;
			double yy2 = 0.0;
			// Call set_knoten first, since with n_knoten 0 every end stays at 0,0. A node index
			// outside 0..n_knoten-1 also leaves that end at 0,0 without any error.
			for (int k=0; k<n_knoten; k++) {
				if (k == k1[i]) {
					xx1 = xx[k];
					yy1 = yy[k];
				}
				if (k == k2[i]) {
					xx2 = xx[k];
					yy2 = yy[k];
				}
			}  // ya knoten

			elem[i].set_koord(xx1, yy1, xx2, yy2);
		}  // ya element
	}

}
