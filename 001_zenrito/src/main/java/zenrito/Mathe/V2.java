package zenrito.Mathe;

/**
 * Every result goes into static fields (px1, py1, mue1, mue2, abst1, error, nv and the vectors).
 * Each call overwrites the previous result, and calls from several threads mix them up, so read
 * the getters right after the call.
 */
public class V2 {
	
	// allg. Toleranzen
	private final static double eps5=0.00001;
	private final static double eps10=0.0000000001;
	private final static double eps20=0.00000000000000000001;
	private final static double eps30=0.000000000000000000000000000001;
	
	private final static double pi180=Math.PI/180.;
	
	// Indices, X- und Y-Vektoren
	private static int[] ind; 	
	private static double[] vx;
	private static double[] vy;
	private static double[] hilf_x;
	private static double[] hilf_y;
	
	// Punkte
	private static double px1,py1;
	private static double px2,py2;
	// Lage eines Punktes
	private static double mue1,mue2;
	// Abstand
	private static double abst1,abst2;
	// Fehlermeldung
	private static int error=0;
	// Anzahl im Feld
	private static int nv=0;

	public static double get_x1() {
		return px1;
	}
	public static double get_y1() {
		return py1;
	}
	public static double get_x2() {
		return px2;
	}
	public static double get_y2() {
		return py2;
	}
	public static double get_mue1() {
		return mue1;
	}
	public static double get_mue2() {
		return mue2;
	}
	public static double get_abst1() {
		return abst1;
	}
	public static double get_abst2() {
		return abst2;
	}
	public static int get_err() {
		return error;
	}
	public static int get_nv() {
		return nv;
	}
	public static int get_ind(int index) {
		return ind[index];
	}
	public static double get_vx(int index) {
		return vx[index];
	}
	public static double get_vy(int index) {
		return vy[index];
	}
	public static double[] get_vx_vek() {
		return vx;
	}
	public static double[] get_vy_vek() {
		return vy;
	}
	
	/**
	 * Rotiert die vorhandenen Punkte um x1,y1
	 * @param x1 x-Pos. des Drehpunktes
	 * @param y1 y-Pos. des Drehpunktes
	 * @param alpha Winkel
	 * @param n Anzahl der Punkte
	 * @param xa Vektor in x-Rtg.
	 * @param ya Vektor in y-Rtg.
	 */
	public static void rotpi(double x1, double y1, double alpha, int n, double[] xa, double[] ya) {
		double dx,dy,sinal,cosal;
		int i=0;
		// Angles in radians; at most eps10 leaves the points unchanged. Positive alpha turns
		// counterclockwise.
		if (Math.abs(alpha)>eps10) {
			sinal=Math.sin(alpha);
			cosal=Math.cos(alpha);
			for (i=0;i<n;i++) {
				dx=xa[i]-x1;
				dy=ya[i]-y1;
				xa[i]=x1+dx*cosal-dy*sinal;
				ya[i]=y1+dx*sinal+dy*cosal;
			}	
		}
	}
	
	/**
	 * Rotiert den Punkt xa,ya um den Drehpunkt x1,y1
	 * @param x1 x-Pos. des Drehpunktes
	 * @param y1 y-Pos. des Drehpunktes
	 * @param alpha Winkel
	 * @param xa x-Pos. des Punktes
	 * @param ya y-Pos. des Punktes
	 */
	public static void rotp(double x1, double y1, double alpha, double xa, double ya) {
		double dx,dy,sinal,cosal;
		px1=xa;
		py1=ya;
		if (Math.abs(alpha)>eps10) {
			sinal=Math.sin(alpha);
			cosal=Math.cos(alpha);
			dx=xa-x1;
			dy=ya-y1;
			px1=x1+dx*cosal-dy*sinal;
			py1=y1+dx*sinal+dy*cosal;
		}
	}
	
	/**
	 * Berechnet die Fläche des Polygrons
	 * @param np Anzaholpunkte
	 * @param px Vektor in x-Rtg.
	 * @param py Vektor in y-Rtg.
	 * @return double Fläche
	 */
	public static double poly_flaeche(int np, double px[],double py[]) {	
		double flae=0.;
		double x1,y1,x2,y2;
		if (np<3) return flae;
		// Only consecutive pairs are summed, with no edge from the last point back to the first,
		// so the point list must repeat the first point at the end. The result is positive for
		// counterclockwise order. Example: (0,0),(1,0),(1,1),(0,1),(0,0) gives 2/2 = 1.
		for (int i=0;i<np-1;i++) {
			x1=px[i];
			y1=py[i];
			x2=px[i+1];
			y2=py[i+1];
			flae=flae+x1*y2-x2*y1;
		}
		flae=flae/2.;
		return flae;
	}
	
	/**
	 * Berechnet den Umfang des Polygons
	 * @param np Anzahl Punkte
	 * @param px Vektor in x-Rtg.
	 * @param py Vektor in y-Rtg.
	 * @return Umfang
	 */
	public static double poly_umfang(int np, double px[],double py[]) {	
		double umf=0.;
		double x1,y1,x2,y2;
		if (np<2) return umf;
		for (int i=0;i<np-1;i++) {
			x1=px[i];
			y1=py[i];
			x2=px[i+1];
			y2=py[i+1];
			umf=umf+Math.sqrt(Math.pow(x2-x1,2)+Math.pow(y2-y1,2));
		}
		return umf;
	}
	
	/**
	 * Berechnet den Flächenschwerpunkt des Polygones
	 * @param np Anzahl Punkte
	 * @param px Vektor in x-Rtg.
	 * @param py Vektor in Y-Rtg.
	 */
	public static void poly_sp(int np, double[] px, double[] py) {
		px1=0.; py1=0.;
		if (np<3) return;
		int i=0;
		double x1,y1,x2,y2;
		double sx=0.;
		double sy=0.;
		double hh=0.;
		double flae=0.;
		for (i=0;i<np-1;i++) {
			x1=px[i];
			y1=py[i];
			x2=px[i+1];
			y2=py[i+1];
			hh=x1*y2-x2*y1;						// hh= x1*y2 - x2*y1
			flae=flae+hh/2.;					// flae = flae + (x1*y2 - x2*y1)/2
			sx=sx+hh*(y1+y2)/6.;		// sx = sx + (x1*y2 - x2*y1)*(y1+y2)/6
			sy=sy+hh*(x1+x2)/6.;		// sy = sy + (x1*y2 - x2*y1)*(x1+x2)/6
		}
		
		// Punkte in negativer Drehrichtung
		if (flae <0.) {
			sx=0.;
			sy=0.;
			hh=0.;
			flae=0.;
			for (i=np-1;i>0;i--) {
				x1=px[i];
				y1=py[i];
				x2=px[i-1];
				y2=py[i-1];
				hh=x1*y2-x2*y1;						
				flae=flae+hh/2.;					
				sx=sx+hh*(y1+y2)/6.;			
				sy=sy+hh*(x1+x2)/6.;			
			}
		}
		
		if (Math.abs(flae)>eps20) {
			// sx is the moment about the x-axis and yields the y coordinate, hence the crossed
			// division. The result stays (0,0) when np<3 or the area is below eps20.
			px1=sy/flae;
			py1=sx/flae;
		}
	}
	
	/**
	 * Schnittpunkt zweier Geraden u. Lage des Punktes auf den Geraden mue2 bzw. mue1
	 * @param x1 x1 p1
	 * @param y1 y1 p1
	 * @param x2 x2 p1
	 * @param y2 y2 p1
	 * @param x3 x1 p2
	 * @param y3 y1 p2
	 * @param x4 x2 p2
	 * @param y4 y2 p2
	 */
	public static void sp_ge_ge(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4) {
		mue1=0.; mue2=0.;
		double dx2,dy2,dx4,dy4,det;
		error=0;
		dx2=x2-x1;
		dy2=y2-y1;
		dx4=x4-x3;
		dy4=y4-y3;
		// det is near zero for parallel lines or a zero-length line; then error=1, the point is
		// (0,0) and both mue are 0. mue1 runs along (x1,y1)-(x2,y2), mue2 along (x3,y3)-(x4,y4), 0
		// at the first point and 1 at the second.
		det=dx2*dy4-dy2*dx4;
		if (Math.abs(det)>eps30) {
			mue1=((x3-x1)*dy4-(y3-y1)*dx4)/det;
			mue2=((x3-x1)*dy2-(y3-y1)*dx2)/det;
			px1=x1+mue1*dx2;
			py1=y1+mue1*dy2;
		}
		else {
			px1=0.; py1=0.;
			error=1;
		}
	}
	
	/**
	 * Sucht die Schnittpunkte einer Geraden mit einem Linienzug
	 * @param np Anzahl Punkte des Linienzugs
	 * @param px Vektor in x-Rtg.
	 * @param py Vektor in y-Rtg.
	 * @param x1 x-Pos. erster Punkt der Geraden
	 * @param y1 y...
	 * @param x2 x-Pos. zweiter Punkt der Geraden
	 * @param y2 y...
	 */
	public static void sp_gerade_poly(int np, double[] px,double[] py,double x1,double y1,double x2, double y2) {
		// New arrays are made on every call; arrays fetched earlier through get_vx_vek keep old
		// values. Only the first nv entries are filled.
		ind=new int[np];
		vx=new double[np];
		vy=new double[np];
		hilf_x=new double[np];
		hilf_y=new double[np];
		int i=0;
		nv=0;		
		for (i=0;i<np-1;i++) {
			sp_ge_ge(x1,y1,x2,y2,px[i],py[i],px[i+1],py[i+1]);
			if (error<=0) {
				// The bounds are inclusive, so a line through a shared vertex is found on both
				// adjacent segments. ind keeps i+1, the end point of the segment.
				if (mue2<=1. && mue2>=0.) {
					vx[nv]=px1;
					vy[nv]=py1;
					hilf_x[nv]=px1;
					hilf_y[nv]=py1;
					ind[nv]=i+1;
					nv++;
				}
			}
		}
		// px1, py1, mue1, mue2 and error still hold the last tested segment's result.
		abst1=0.;
		if (nv>1) {
			// sortieren in x-oder-y-Rtg.
			if (Math.abs(hilf_x[0]-hilf_x[1])>eps5) sort_points(1,nv,hilf_x,hilf_y);
			else sort_points(2,nv,hilf_x, hilf_y);
			// Pairs (0,1),(2,3)… are summed as chords; with odd nv the last point is left out.
			// Example: hits at x=1,3,4,6 on a horizontal line give 2+2=4.
			for (i=0;i<(nv/2);i++) {
				int k=i*2;
				abst1=abst1+abstand(hilf_x[k],hilf_y[k],hilf_x[k+1],hilf_y[k+1]);
			}
			return;
		}
		
	}
	
	/**
	 * Punkte sortieren 
	 * @param kenn 1 = x-Rtg
	 * @param np Anzahl der Punkte
	 * @param xvek Vektor in x-Rtg.
	 * @param yvek Vektor in y-Rtg.
	 */
	public static void sort_points(int kenn, int np, double[] xvek, double[] yvek) {
		int i=0; int k=0; int tausch=0;
		double minimum=0.;
		double wert;
		// Selection sort, ascending, swapping x and y together. tausch stays 0 only when no later
		// value is smaller, since k starts at 1 or more.
		for(i=0;i<np-1;i++) {
			if (kenn==1) minimum=xvek[i];
			else minimum=yvek[i];
			tausch=0;
			for (k=i+1;k<np;k++) {
				if (kenn==1) {
					if (xvek[k]<minimum) {
						tausch=k;
						minimum=xvek[k];
					}
				}
				else {
					if (yvek[k]<minimum) {
						tausch=k;
						minimum=yvek[k];
					}
				}
			}	
			if (tausch>0) {
				wert=xvek[i];
				xvek[i]=xvek[tausch];
				xvek[tausch]=wert;
				wert=yvek[i];
				yvek[i]=yvek[tausch];
				yvek[tausch]=wert;
			}
		}
	}
	
	/**
	 * Berechnet den Abstand zweier Punkte
	 * @param x1 x-Pos. erster Punkt
	 * @param y1 y...
	 * @param x2 x-Pos. zweiter Punkt
	 * @param y2 y...
	 * @return Abstand
	 */
	public static double abstand(double x1, double y1, double x2, double y2) {
		double abst;
		abst=Math.sqrt(Math.pow(x2-x1,2)+Math.pow(y2-y1,2));
		return abst;
	}
	
	/**
	 * Ein double-Vektor wird umgedreht, vek[k] wird mit vek[nvek-k] getauscht
	 *  
	 * @param nvek
	 * @param vek
	 */
	public static void tauschen_double_vek(int nvek, double[] vek) {
		int z;
		double merk;
		// nvek is the last index, not the count, so the array needs nvek+1 entries. nvek=4 swaps
		// 0↔4 and 1↔3.
		for (int k=0;k<(nvek+1)/2;k++) {
			merk=vek[k];
			z=nvek-k;
			vek[k]=vek[z];
			vek[z]=merk;
		}
	}
	
	/**
	 * Ein int-Vektor wird umgedreht, vek[k] wird mit vek[nvek-k] getauscht
	 *  
	 * @param nvek
	 * @param vek
	 */
	public static void tauschen_int_vek(int nvek, int[] vek) {
		int z;
		int merk;
		for (int k=0;k<(nvek+1)/2;k++) {
			merk=vek[k];
			z=nvek-k;
			vek[k]=vek[z];
			vek[z]=merk;
		}
	}
	
	/**
	 * Koordinaten transformieren
	 * @param kenn 1_vorwärts, 2_rückwerts
	 * @param xp x-Koordinate zu transformierender Punkt
	 * @param yp y...
	 * @param winkel Winkel im Bogenmaß
	 * @param urx x-Koordinate Ursprung
	 * @param ury y..
	 */
	public static void trans(int kenn, double xp, double yp, double winkel, double urx, double ury) {
		double cos_w=Math.cos(winkel);
		double sin_w=Math.sin(winkel);
		// kenn 1 rotates, then shifts by the origin. Any other value shifts back, then rotates by
		// -winkel, so 1 followed by 2 returns the point.
		if (kenn==1) {
			px1=xp*cos_w-yp*sin_w+urx;
			py1=xp*sin_w+yp*cos_w+ury;
		}
		else {
			px1=(xp-urx)*cos_w+(yp-ury)*sin_w;
			py1=-(xp-urx)*sin_w+(yp-ury)*cos_w;		
		}
	}
	
	/**
	 * Bilden der Lotgeraden durch einen gegebenen Hilfspunkt (xa,ya) auf
	 * eine gegebene Richtung (x1,y1)-(x2,y2)
	 * px1,py1 = Schnittpunkt
	 * mue1 >0 bzw. <0 von (x1,y1) ausgehend
	 * abst1 < 0 = R
	 * @param x1 x-Pos. Stützpunkt der Hauptgeraden
	 * @param y1 y...
	 * @param x2 x-Pos. Endpunkt der Hauptgeraden definiert Richtung
	 * @param y2 y...
	 * @param xa x-Pos. Hilfspunkt
	 * @param ya y...
	 */
	public static void lot_faellen(double x1, double y1, double x2, double y2, double xa, double ya) {
		mue1=0.; abst1=0.;
		double xh,yh,r,det;
		error=0;
		px1=x1; py1=y1;
		r=Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
		if (r<eps30) error=1;
		else {
			// (xh,yh) is (xa,ya) moved one unit along the normal, a second point on the
			// perpendicular. det then equals r. Example: line (0,0)-(2,0), point (1,1): mue1 0.5,
			// foot (1,0), abst1 +1 (left positive).
			xh=xa-(y2-y1)/r;
			yh=ya+(x2-x1)/r;
			det=(x2-x1)*(yh-ya)-(y2-y1)*(xh-xa);
			if(Math.abs(det)<eps30) error=1;
			else {
				mue1=((xa-x1)*(yh-ya)-(ya-y1)*(xh-xa))/det;
				px1=x1+mue1*(x2-x1);
				py1=y1+mue1*(y2-y1);
				abst1=((x2-x1)*(ya-y1)-(y2-y1)*(xa-x1))/r;	
			}
		}
	}
	
	// Elemente eines Vektors einfuegen an Stelle stelle, Zaehler+1
	public static int vek_insert_double(int stelle, int nvek, double[] vek, double wert) {
		// vek needs room for nvek+1 entries; stelle==nvek appends.
		for (int k=nvek;k>stelle;k--)
			vek[k]=vek[k-1];
		vek[stelle]=wert;
		nvek=nvek+1;
		return nvek;
	}
 
	// Loeschen eines Elements aus dem Vektor an der Stelle stelle, Zaehler-1
	public static int vek_delete_double(int stelle, int nvek, double[] vek) {		
		// The last old slot keeps its value.
		for (int k=stelle;k<nvek-1;k++)
			vek[k]=vek[k+1];
		nvek=nvek-1;
		return nvek;
	}

	/**
	 * Berechnet die gespiegelte Koordinate (px1,py1) des Punktes (x,y) an der Achse (x1,y1) bis (x2,y2)
	 * @param x1 x-Koordinate erster Stützpunkt der Spiegelachse
	 * @param y1 y...
	 * @param x2 x-Koordinate zweiter Stützpunkt der Spiegelachse
	 * @param y2 y...
	 * @param x x-Koordinate zu spiegelnder Punkt
	 * @param y y...
	 */
	public static void punkt_spiegeln(double x1, double y1, double x2, double y2, double x, double y) {
		double a,r,xa,ya,r2;
		r=Math.sqrt(Math.pow((x2-x1),2)+Math.pow((y2-y1),2));
		xa=x; ya=y;
		px1=x; py1=y;
		// Punkt auf der Achse oder Achse ohne Länge: keine Spiegelung
		a=(x2-x1)*(ya-y1)-(y2-y1)*(xa-x1);
		if (Math.abs(a)<eps30 || r<eps30) return;
		else {
			r2=r*r;
			// a is r times the signed distance. Example: axis (0,0)-(1,0), point (0,1) gives
			// (0,-1).
			px1=xa+2*a*(y2-y1)/r2;
			py1=ya-2*a*(x2-x1)/r2;
		}
	}
}
