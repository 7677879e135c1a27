package zenrito.Statik;

import zenrito.Mathe.V2;

public class Querschnittswerte{
	
/* Berechnet Querschnittswerte aus einem Rechteck-, I-, oder UT-Querschnitt,
   oder alternativ aus einem beliebigen Polygon
*/
	//Erzeugte Werte
		public int qtyp = 0;					//Typ des Querschnitts (s.u.)
		public int error = 0;					//Fehlerflag (s.u.)
		public int n_v = 0;					//Anzahl der Eckpunkte des Verdeckten Querschnitts
		
		// Eigenschaften in Bezug auf Z und Y Achse, unverdreht
		public double aa;						//Querschnittsfl?che
		public double i_z;						//Fl?chetraegheitsmoment zur z-Achse
		public double i_y;						//Fl?chetraegheitsmoment zur y-Achse
		public double w_z;						//Widerstandsmoment zur z-Achse
		public double w_y;						//Widerstandsmoment zur y-Achse
		public double i_xy;						//Zentrifugalmoment
		public double i_1;						//Hauptachsenmoment 1
		public double i_2;						//Hauptachsenmoment 2
		private double s_z;						//Statisches Fl?chenmoment in z-Richtug
		private double s_y;						//Statisches Flaechenmoment in y-Richtug
		private double s_eta;					// Statisches Moment in eta Richtung
		private double s_zeta;					// Statisches Moment in zeta Richtung
		private double breite_y;				//Breite des Polygons in y Richtung
		private double breite_z;				//Breite des Polygons in z Richtung
		private double breite_eta;			// Breite des Polygons in eta Richtung
		private double breite_zeta;			// Breite des Polygons in zeta Richtung
		private double s_rech;
		private double b_rech;
		public double bb;						//Breite des Stegs 
		public double hh;						//Hoehe des Stegs
		public double bbo;					//Obere Flanschbreite (I-Querschnitt)
		public double hho;					//Obere Flanschhoehe (I-Querschnitt)
		public double bbu;					//Untere Flanschbreite (I-Querschnitt und UT-Querschnitt)
		public double hhu;					//Untere Flanschhoehe (I-Querschnitt und UT-Querschnitt)
		public double z_s;					//Lage des Schwerpunkts oben-unten bezueglich des Urpsrungs
		public double y_s;					//Lage des Schwerpunkts links-rechts bezueglich des Urpsrungs
		public double ha_wink;				//Winkel der Hauptachsen zur starken Achse (Grad)
		public double ha_wink_rad;			//Winkel der Hauptachsen zur starken Achse (Radiant)
// Konstanten
		private final double eps5=1e-5;				// Genauigkeit fuer ??berpruefung nahe 0
		private final double eps10=1e-10;				// Genauigkeit fuer ??berpruefung nahe 0
		private final double pi180=Math.PI/180;			// 2Pi/360
		protected final double pi2=Math.PI*0.5;		// Pi/2
//Benutzte Werte
		private int n_poly=0;						//Anzahl der Eckpunkte des Polygons
		private double x[];							//Eckpunkte in der Y-Achse
		private double y[];							//Eckpunkte in der Z-Achse
		public double xv[];						//Eckpunkte in der Y-Achse des verdeckten Querschnitts
		public double yv[];						//Eckpunkte in der Z-Achse des verdeckten Querschnitts

		public Querschnittswerte (){
//Konstruktor: Setzt Fehlerflag auf 0 und Querschnittstyp auf 0
			error=0;
			qtyp=0;
		}
		//Allgemeine Getter Funktionen
		public int get_np(){
			return(n_poly);
		}
		public double get_x(int i){
			return (x[i]);
		}
		public double get_y(int i){
			return (y[i]);
		}
		
		public double[] get_x_vek(){
			return(x);
		}
		public double[] get_y_vek(){
			return(y);
		}

		public double get_aa(){
			return(aa);
		}
		public double get_ys(){
			return(y_s);
		}
		public double get_zs(){
			return(z_s);
		}
		public double get_iy(){
			return(i_y);
		}
		public double get_wy(){
			return(w_y);
		}
		public double get_sy(){
			return(s_y);
		}
		public double get_iz(){
			return(i_z);
		}
		public double get_wz(){
			return(w_z);
		}
		public double get_sz(){
			return(s_z);
		}
		public double get_i1(){
			return(i_1);
		}
		public double get_i2(){
			return(i_2);
		}
		public double get_ixy(){
			return(i_xy);
		}
		public double get_s_eta(){
			return(s_eta);
		}
		public double get_s_zeta(){
			return(s_zeta);
		}
		public double get_b_eta(){
			return(breite_eta);
		}
		public double get_b_zeta(){
			return(breite_zeta);
		}
		public double get_by(){
			return(breite_y);
		}
		public double get_bz(){
			return(breite_z);
		}
		public double get_ha_winkel(){
			return(ha_wink);
		}
		public double get_ha_winkel_rad(){
			return(ha_wink_rad);
		}
		// Funktionen zum Berechnen der Querschnittswerte
		//Polygon
		public void rechne_polygon (int np, double xx[], double yy[]){
			// Anzahl der Polygonpunkte und Koordinaten in Vektoren (2D)
			// errors are to be dealt with when invoking
			n_poly=np;
			// An np below 1 sets error 101 and returns before anything else changes. No
			// calculation method resets error, so a later successful call still reports 101.
			if (n_poly < 1){
				error=101;	//Fehler: np<=0
				return;
			}
			// One extra slot holds a copy of the first point, so edge i always runs from i to i+1.
			// The helper arrays get twice the point count because stat_moment inserts the points
			// where the cutting line crosses the outline.
			x= new double[n_poly+1]; 
			y= new double[n_poly+1];
			xv= new double[n_poly*2]; 
			yv= new double[n_poly*2];
			
			for (int i=0; i<n_poly;i++){
				x[i]=xx[i]; y[i]=yy[i];
			}
			x[n_poly]=xx[0]; y[n_poly]=yy[0];
			aa=V2.poly_flaeche(n_poly,x,y);
			
			if(aa<0){
				// negative Flaeche (im Uhrzeigersinn): Punktfolge umdrehen
				V2.tauschen_double_vek(n_poly, x);
				V2.tauschen_double_vek(n_poly, y);
			}
			rechne_qwerte_polygon();
			
		}
		
 	   public void rechne_qwerte_rechteck (double b, double h){
		   	// Functions initialising the Area of the Cross-Sections
		    // by entering Width, height
		   	
		   	//Setzt Berechnungsflag auf 1 fuer Hoehe und Breite
		   	qtyp=1; //Typ 1 = Rechteck
			n_poly=4;
			x= new double[n_poly+1]; 
			y= new double[n_poly+1];
			xv= new double[n_poly*2]; 
			yv= new double[n_poly*2];
			
			//The range is upright
			//Polygon Coordinates enter anti-clockwise ...
			x[0]=0; y[0]=0;	
			x[1]=b; y[1]=y[0];
			x[2]=x[1]; y[2]=h;
			x[3]=x[0]; y[3]=y[2];
			x[4]=x[0]; y[4]=y[0]; // Point 4 like Point 0
			rechne_qwerte_polygon();
			bb=b; hh=h; 
			// These closed formulas replace the values the polygon routine set. For b=2, h=6:
			// w_y=2*36/6=12 and s_y=2*36/8=9.
			w_y=bb*hh*hh/6;
			s_y=bb*hh*hh/8;
			w_z=hh*bb*bb/6;
			s_z=hh*bb*bb/8;
			// The polygon routine already derived an angle. For a rectangle it is forced to 0.
			ha_wink=0;
			ha_wink_rad=0;
		}
		
		public void rechne_qwerte_t_oben (double b_steg, double h_ges, double b_flansch_o, double h_flansch_o){
			//Erzeugt Daten fuer einen T-Querschnitt (Flansch oben)
			n_poly=8;
			x= new double[n_poly+1]; 
			y= new double[n_poly+1];
			xv= new double[n_poly*2]; 
			yv= new double[n_poly*2];
			qtyp=2; //T-Qerschnitt oben
			bb=b_steg; hh=h_ges; bbo=b_flansch_o; hho=h_flansch_o;
			x[0]=0; 				y[0]=hh;
			x[1]=x[0]; 				y[1]=hh-hho;
			// The flange is centred over the web. For bbo=20, bb=6 the web runs from x=7 to x=13.
			x[2]=(bbo-bb)*0.5; 		y[2]=y[1];
			x[3]=x[2];				y[3]=0;
			x[4]=x[3]+bb;			y[4]=y[3];
			x[5]=x[4];				y[5]=y[1];
			x[6]=bbo;				y[6]=y[1];
			x[7]=x[6];				y[7]=y[0];
			x[8]=x[0];				y[8]=y[0];
			rechne_qwerte_polygon();
		}

		public void rechne_qwerte_t_unten (double b_steg, double h_ges, double b_flansch_u, double h_flansch_u){
			//Erzeugt Daten fuer einen T-Querschnitt (Flansch unten)
			n_poly=8;
			x= new double[n_poly+1]; 
			y= new double[n_poly+1];
			xv= new double[n_poly*2]; 
			yv= new double[n_poly*2];
			qtyp=3; // T-Qerschnitt unten
			bb=b_steg; hh=h_ges; bbu=b_flansch_u; hhu=h_flansch_u;
			x[0]=0; 				y[0]=0;
			x[1]=bbu; 				y[1]=y[0];
			x[2]=x[1]; 				y[2]=hhu;
			x[3]=(bbu-bb)*0.5+bb; 	y[3]=y[2];
			x[4]=x[3]; 				y[4]=hh;
			x[5]=(bbu-bb)*0.5; 		y[5]=y[4];
			x[6]=x[5]; 				y[6]=y[2];
			x[7]=x[0];				y[7]=y[6];
			x[8]=x[0];				y[8]=y[0];
			rechne_qwerte_polygon();
		}
		
		public void rechne_qwerte_i (double b_steg, double h_ges, double b_flansch_o, double h_flansch_o, double b_flansch_u, double h_flansch_u){
			//Erzeugt Daten fuer einen I-Querschnitt
			//10 Punkte + Pol (wiederholung von 0)
			n_poly=10;
			x= new double[n_poly+1]; 
			y= new double[n_poly+1];
			xv= new double[n_poly*2]; 
			yv= new double[n_poly*2];
			qtyp=4; // I-Querschnitt
			bb=b_steg; hh=h_ges; bbo=b_flansch_o; hho=h_flansch_o;
			bbu=b_flansch_u; hhu=h_flansch_u;
			x[0]=0; 					y[0]=0;
			x[1]=bbu; 					y[1]=y[0];
			x[2]=x[1]; 					y[2]=hhu;
			// The web is centred on the lower flange, and the upper flange is centred on the web.
			// x[8] ends up equal to x[3]-bb.
			x[3]=(bbu-bb)*0.5+bb; 		y[3]=y[2];
			x[4]=x[3]; 					y[4]=hh-hho;
			x[5]=x[4]+(bbo-bb)*0.5; 	y[5]=y[4];
			x[6]=x[5]; 					y[6]=hh;
			x[7]=x[6]-bbo; 				y[7]=y[6];
			x[8]=x[7]+(bbo-bb)*0.5; 	y[8]=y[4];
			x[9]=x[8];					y[9]=y[2];
			x[10]=x[0];					y[10]=y[0];
			rechne_qwerte_polygon();
		}

		private void rechne_qwerte_polygon() {
			//Rechnet saemtliche Werte fuer Polygon an beliebiger Lage
			int i;
		    double s1,s2,s3,sx,sy,area,xs,ys,sxx,syy,sxy,dx,dy,x1,y1,x2,y2;
		    double phi,phi_rad,o_l;
			int ppp;
			n_v=0;
			sxx=0;syy=0;sxy=0;
			area=0; sx=0; sy=0; xs=0;ys=0;

			// Shoelace sums over the closed outline. They assume the counter-clockwise order that
			// every caller sets up.
			for(i=0;i<n_poly;i++){ // Integration ueber die Umrisslinie, Kante von Punkt i nach i+1

				double s1_x=x[i]; 
				double s2_x=x[i+1];
				double s1_y=y[i]; 
				double s2_y=y[i+1];
				
				s1=s1_x*s2_y-s2_x*s1_y; //Matrix zur Wegintegration der Umrisslinie
				s2=s1_y+s2_y; // Summe y_i + y_i+1
				s3=s1_x+s2_x; // Summe x_i + x_i+1
				
				area+=s1;
				
				sx+=s1*s2;
				sy+=s1*s3;
				sxx+=s1*(s2*s2-s1_y*s2_y); //Traegheitsmoment des Polygons um x
				syy+=s1*(s3*s3-s1_x*s2_x); //Traegheitsmoment des Polygons um y
				sxy+=s1*(s3*s2-0.5*(s1_x*s2_y+s2_x*s1_y));
			}

			// The sums are turned into area (1/2), first moments (1/6) and second moments (1/12).
			area=area*0.5; aa=area; sx=sx/6.0; sy=sy/6.0; 
			// A near-zero area sets error 101 and returns. The centroid, moments and angle keep
			// the values from the previous call.
			if((Math.abs(area))<eps10){
				error=101;
				return;
			}
			
			ys=sx/area; // Statisches Moment durch Flaeche des Gesamtgebildes
			xs=sy/area;
			z_s=ys;
			y_s=xs;
			
			sxx=sxx/12.0;
			syy=syy/12.0;
			
			// Steiner-Anteile abziehen
			i_y=sxx-ys*ys*area;
			i_z=syy-xs*xs*area;
			sxy=sxy/12.0;
			i_xy=sxy-xs*ys*area;
			
		    dx=(i_z-i_y)*0.5;
		    dy=i_xy;
		    
		    o_l=Math.sqrt(Math.pow(dx,2)+Math.pow(dy,2));
		    
		    // i_2 is the mean plus the radius of Mohr's circle and i_1 the mean minus it, so i_1
		    // <= i_2 always holds.
		    i_2=0.5*(i_y+i_z)+o_l;
		    i_1=0.5*(i_y+i_z)-o_l;
			
		    // Hauptachsenwinkel ueber atan2
			if(Math.abs(dy)<eps10 && dx>=0){
				phi=0;
				phi_rad=0;
			}else{
				phi_rad=(Math.atan2(dy, dx)*0.5);
				phi=phi_rad/pi180;
			}
		
		    ha_wink=phi;
		    ha_wink_rad=phi_rad;
		    
		    // The cutting line passes through the centroid and ends 99 units to either side of it.
		    // Its first point argument is the x coordinate of the centroid.
		    x1=xs+99; y1=ys; 
		    x2=xs-99; y2=ys;
		    stat_moment(1,n_poly,x,y,y_s,z_s,0.0,
		    		x1,y1,x2,y2);
		    // Schwerpunktachse Y und statisches Moment um Y
		    s_y=s_rech;
		    breite_y=b_rech;
		    
		    x1=xs; y1=ys+99; 
		    x2=xs; y2=ys-99;
		    ppp=n_poly;
		    
		    stat_moment(1,ppp, x, y, y_s, z_s, pi2, 
		    		x1, y1, x2, y2);
		    
		    s_z=s_rech;
		    breite_z=b_rech;
			// eta is the principal axis at phi_rad. zeta is perpendicular to it.
			phi=phi_rad+pi2;
		    x1=xs+99*Math.cos(phi); y1=ys+99*Math.sin(phi);
		    x2=xs-99*Math.cos(phi); y2=ys-99*Math.sin(phi);
		    
		    stat_moment(1,ppp, x, y, y_s, z_s, phi, x1, y1, x2, y2);
		    
		    s_zeta=s_rech;
		    breite_zeta=b_rech;
		    phi=phi_rad;
		    x1=xs+99*Math.cos(phi); y1=ys+99*Math.sin(phi);
		    x2=xs-99*Math.cos(phi); y2=ys-99*Math.sin(phi);
		    stat_moment(1,ppp, x, y, y_s, z_s, phi, x1, y1, x2, y2);
		    s_eta=s_rech;
		    breite_eta=b_rech;
		    
		}		
	public double rec_hauptachse (double i_y, double i_z, double i_xy){
		double o_l,dx,dy,phi,i_1,i_2;
	    dx=(i_z-i_y)*0.5;
	    dy=i_xy;
	    
	    o_l=Math.sqrt(dx*dx+dy*dy);
	    
	    i_2=0.5*(i_y+i_z)+o_l;
	    i_1=0.5*(i_y+i_z)-o_l;
	    
	    // For i_xy=0 and i_z<i_y, atan2 gives pi, so the result is 90.
	    phi=28.64788975654116*Math.atan2(dy,dx);
	    // 90/Pi: halber atan2-Winkel in Grad
	    
	    return (phi);
	  
	}
	/**
	 * kenn=1 keeps the part at signed distance >= -eps from the line, and any other value keeps
	 * the opposite side. n must be at least 1.
	 */
	public void stat_moment (int kenn, int n, double px[], double py[], 
			double zs, double ys, double phi, double xp1,double yp1,double xp2,double yp2){
		// Statisches Flaechenmoment des abgeschnittenen Polygonteils bezogen auf die Achse
		// durch zs, ys mit Winkel phi

		double area;
		double eps=1e-4, x1,y1,x_sp,y_sp;
		int n1,n_sp,i,ind;
		s_rech=0;
		b_rech=0;
		
		// Statisches Moment des Verdeckten Polygons, Schnittgerade xp1 yp1 - xp2 yp2
		// n1=n_verdeckt
		//k=1 Statisches Moment oberes Polygon um Horizontalachse bezogen
		//k=2 Statisches Moment unteres Polygon um Horizontalachse bezogen
		
		for(i=0;i < n;i++){
			xv[i]=px[i];
			yv[i]=py[i];
		}
		n1=n;
		// The outline is closed only if its last point differs from its first.
		if(V2.abstand(xv[(n1-1)],yv[(n1-1)],xv[0],yv[0])>eps10){
			xv[n1]=xv[0];
			yv[n1]=yv[0];
			n1++;
		}

		V2.sp_gerade_poly (n1, xv, yv, xp1, yp1, xp2, yp2);
		
		n_sp=V2.get_nv();
		// With fewer than two crossings there is no cut, and s_rech and b_rech stay 0.
		if(n_sp<2){
			n_v=0;
			return;
		}
		b_rech=V2.get_abst1();
		
		// Schnittpunkte mit der Geraden in das Polygon einfuegen
		for(i=0;i<n_sp;i++){
		    // Each earlier insertion shifts the later indexes by one, hence +i.
		    ind=V2.get_ind(i)+i;
		    x1=V2.get_vx(i);
		    y1=V2.get_vy(i);

		    V2.vek_insert_double(ind, n1, xv, x1);
		    n1=V2.vek_insert_double(ind, n1, yv, y1);
		}
		
		// Punkte auf der abgewandten Seite der Geraden entfernen
		i=0;
		while (i < n1){
			V2.lot_faellen (xp1,yp1,xp2,yp2,xv[i],yv[i]);
			if(kenn == 1){
				// After a deletion i is not advanced, because the next point has moved into slot
				// i.
				if (V2.get_abst1()<-eps){
					V2.vek_delete_double(i, n1, xv);
					n1=V2.vek_delete_double(i, n1, yv);
				}else{
					i++;
				}
			}else{
				if (V2.get_abst1()>eps){
					V2.vek_delete_double(i,n1,xv);
					n1=V2.vek_delete_double(i,n1,yv);
				}else{
					i++;
				}
			}
		}
		if(V2.abstand(xv[(n1-1)],yv[(n1-1)],xv[0],yv[0])>eps10){
			xv[n1]=xv[0];
			yv[n1]=yv[0];
			n1++;
		}

		n_v=n1;
		
		V2.poly_sp(n_v, xv, yv);
		x_sp=V2.get_x1(); y_sp=V2.get_y1();
		area=V2.poly_flaeche(n_v, xv, yv);

		//Lot vom Schwerpunkt des Teilpolygons auf die Bezugsachse
		x1=zs+99*Math.cos(phi); y1=ys+99*Math.sin(phi);
		xp2=zs-99*Math.cos(phi); yp2=ys-99*Math.sin(phi);
		V2.lot_faellen(x1,y1,xp2,yp2,x_sp,y_sp);
		// The static moment is the partial area times the distance of its centroid from the
		// reference axis through the centroid of the whole section.
		s_rech=area*Math.abs(V2.get_abst1());
		return;
	}
}
