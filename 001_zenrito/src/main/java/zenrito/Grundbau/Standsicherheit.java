package zenrito.Grundbau;

public class Standsicherheit {
	double breite_x;
	double breite_y;
	double mx;
	double my;
	double hx;
	double hy;
	double nn;
	public double ex;
	public double ey;
	public double red_bx;
	public double red_by;
	public double red_a;
	public double vorh_sigma;
	public double kipp_faktor;
	public double reibung;
	public double h_res;
	public int error = 0;
	
	public Standsicherheit(double bx, double by, double m_x, double m_y, double h_x, double h_y, double vv){
		breite_x = bx;
		breite_y = by;
		mx = m_x;
		my = m_y;
		hx = h_x;
		hy = h_y;
		nn = vv;
	}
	
	// Kippen -> Fehler 1 oder 2
	public double kippen_rechnen(int verkehr){
		// ex comes from my and ey from mx. nn must be non-zero. error is never reset and keeps the
		// last code set.
		ex = my/nn;			// Exzentrizität ex durch my  z.B. 10/1000
		ey = mx/nn;			// Exzentrizität ey durch mx  z.B. 10/1000
		
		if (verkehr==0){				//schwerer Verkehr d.h. ruhende Last
			kipp_faktor = Math.abs(ex)/breite_x + Math.abs(ey)/breite_y;
			// A factor above 1/6 sets error 1. For example, ex 0.2 on bx 2 plus ey 0.1 on by 2
			// gives 0.15, which is allowed.
			if(kipp_faktor > 1.0/6){
				error = 1;
			}
		}
		else{							//leichter Verkehr d.h. bewegl. und ruh. wirkende
			kipp_faktor = Math.pow((ex/breite_x),2.0) + Math.pow((ey/breite_y),2.0);
			if(kipp_faktor > 1.0/9){
				error = 2;
			}
		}
		return kipp_faktor;
	}

	//Grundbruch-> Fehler 10
	public double grundbruch_rechnen(double zul_sigma){
		ex = my/nn;							// Exzentrizität ex durch my  z.B. 10/1000
		ey = mx/nn;							// Exzentrizität ey durch mx  z.B. 10/1000
		
		// For example, bx 2 with ex 0.1 gives 1.8.
		red_bx = breite_x-2.0*Math.abs(ex);			// reduzierte Breite x
		red_by = breite_y-2.0*Math.abs(ey);			// reduzierte Breite y
		red_a = red_bx*red_by;				// reduzierte Fläche A'
		vorh_sigma = nn/red_a;				// cal und Vergleich mit nn/a in kN/m² bzw. N/mm²
		
		if (vorh_sigma > zul_sigma){
			error = 10;
		}
		return vorh_sigma;
	}
	
	//Gleiten -> Fehler 20
	public double gleiten_rechnen(double winkel){
		h_res = Math.sqrt(Math.pow(hx,2.0) +  Math.pow(hy,2.0));	// Horiz. Last
		reibung =  nn * Math.tan(Math.toRadians(winkel));	//Reibungskraft in kN/m oder N/mm
		// When h_res is 0, the ratio is infinite and never sets error 20.
		double gleitsicherheit = reibung/h_res;
		if(gleitsicherheit < 1.0){
			error = 20;
		}
		return gleitsicherheit;
	}
}
