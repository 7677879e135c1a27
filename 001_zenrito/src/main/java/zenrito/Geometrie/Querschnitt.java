package zenrito.Geometrie;

import zenrito.Dialog.Sprache;

import java.util.ResourceBundle;

/** Klasse mit Eigenschaften des Querschnittes mit Rechteck- Plattenbalken- oder I-Querschnitt */
public class Querschnitt {
	
  private static ResourceBundle messages;

  /** Querschnittstyp 1: Rechteck, 2: Plattenbalken oben 3:Plattenbalken unten, 4:I-Querschnitt, 5:Kastenquerschnitt **/  	
  public static String[] liste_qtyp = {"Rechteck", "T-oben", "T-unten", "I-Querschnitt", "Hohlkasten"};						
  /**
   * The list is static and shared by all instances. set_sprache overwrites its entries in place,
   * so the count stays five.
   */
  public static int anz_qtyp = liste_qtyp.length;
  /**
   * q_typ runs from 1 to 5, and the list index is q_typ-1. The constructor replaces this initial 2
   * with 1.
   */
  public int q_typ = 2;
	
  public int n_stahl = 0;
  /** Steg-Breite in m **/  
  public double steg_breite;
  /** Steg-Hoehe in m **/  
  public double steg_hoehe;
  /** Plattenbreite in m **/  
  public double platten_breite;
  /** Plattendicke in m **/  
  public double platten_hoehe;
  /** Plattenbreite Unten in m **/			
  public double platten_breite_u;			
  /** Plattendicke Unten in m **/			
  public double platten_hoehe_u;			
  
  /**
   * z values are measured downward from the top edge in m. steg_hoehe is the total height, not
   * only the web.
   */
  double z_sp;
  double flae;	
  double iy;
  double sy;
  double wy_oben;
  double wy_unten;

  double zs_ges;		// S-Lage im ideellen Querschnitt
  /**
   * Ideal area and moment of inertia including steel. They are only valid after
   * calc_querschnitt_ideell has run.
   */
  double summe_aa;
  double summe_ii;
  
  /** Verhaeltnis E-Modul-Stahl/Beton **/				
  double alfa_s;							
  /** Vektor mit ideellen Zusatzflaechen der Stahleinlagen in m^2 **/		
  double [] aa;							
  /** Vektor mit Stahlflaechen in cm^2 **/		
  double [] a_s;							
  /** Vektor mit Stahlabstaenden in m **/		
  double [] z_s;
  
  /** Konstruktor mit Standardwerten, Querschnittstyp Rechteck */		
  public Querschnitt() {
	q_typ = 1;				  
    steg_breite = 0.40;
    steg_hoehe = 0.80;
    platten_breite = 1.20;
    platten_hoehe = 0.20;
    platten_breite_u = 1.00;
    platten_hoehe_u  = 0.25;
    calc_i_querschnitt();
  }

  /** Querschnittseigenschaften setzen fuer Rechteckquerschnitte */		
  public void set_querschnitt(double bb, double hh) {
    q_typ = 1;
    steg_breite = bb;
    steg_hoehe = hh;
    platten_breite = 0.0;
    platten_hoehe  = 0.0;
    platten_breite_u  = 0.0;			
    platten_hoehe_u   = 0.0;			
    calc_i_querschnitt();
  }

  /** Querschnittseigenschaften setzen fuer Plattenbalken mit Platte oben (Typ 2) oder unten */		
  public void set_querschnitt(int kenn, double bb, double hh, double plb, double plh) {
    q_typ = kenn;
    steg_breite = bb;
    steg_hoehe = hh;
    if  (q_typ==2) {
      platten_breite = plb;
      platten_hoehe  = plh;
      platten_breite_u  = 0.0;			
      platten_hoehe_u   = 0.0;			
    }
    else {
      platten_breite = 0.0;
      platten_hoehe  = 0.0;
      platten_breite_u  = plb;			
      platten_hoehe_u   = plh;			
    }			
    calc_i_querschnitt();
  }

  /** Querschnittseigenschaften setzen fuer Plattenbalken- und Kastenquerschnitte */		
  public void set_querschnitt(int kenn, double bb, double hh, double plb, double plh,  double plbu, double plhu) {
    q_typ = kenn;
    steg_breite = bb;
    steg_hoehe = hh;
    platten_breite = plb;
    platten_hoehe  = plh;
    platten_breite_u  = plbu;			
    platten_hoehe_u   = plhu;			
    calc_i_querschnitt();
  }

  /** Stahleinlagen und Verhaeltnis der E-Moduli eingeben und ideellen Querschnitt neu berechnen*/		
  public void set_stahl(int nstahl, double [] as, double [] zs, double alfa_stahl) {
		
    // The arrays are replaced and filled with copies, so as and zs need at least nstahl entries
    // and may be changed by the caller afterwards.
    this.aa = new double[nstahl];	
    this.a_s = new double[nstahl];	
    this.z_s = new double[nstahl];	
    this.alfa_s = alfa_stahl;
	    
    this.n_stahl = nstahl;
    for (int i=0; i<n_stahl; i++) {
  	  this.a_s[i] = as[i];
	  this.z_s[i] = zs[i];
    }		
    calc_querschnitt_ideell();
  }
	
  public double get_iy() {
    return iy;
  }

  public double get_sy() {
    return sy;
  }
	
  public double get_flaeche() {
    return flae;
  }
	
  public double get_wy_oben() {
    return wy_oben;
  }
	
  public double get_wy_unten() {
    return wy_unten;
  }
	
  public double get_schwerpunkt() {
    return z_sp;
  }

  public double get_iy_ideell() {
    return summe_ii;
  }

  public double get_flaeche_ideell() {
    return summe_aa;
  }
	
  public double get_zs_ideell() {
    return zs_ges;
  }

  /** private Methode zur Berechnung von Querschnittseigenschaften */
  private void calc_i_querschnitt() {
    // Plate fields the type does not use are zeroed locally, so leftover values from an earlier
    // type do not enter the result.
    int kenn = q_typ;		
    double bb = steg_breite;
    double hh = steg_hoehe;
    double plbo = platten_breite;
    double plho = platten_hoehe;
    double plbu = platten_breite_u;			
    double plhu = platten_hoehe_u;			
    double rech_b = bb;
    if (kenn==1) {
      plbo = 0; plho = 0; plbu=0; plhu=0; }
    else if (kenn==2) { 
      plbu=0; plhu=0; }					// Plattenbalken
    else if (kenn==3) { 
      plbo = 0; plho = 0; }				// Gegenplattenbalken
    else if (kenn==5) { 
      // Kasten: Platten ueber Stegbreite, Stegbreiten links und rechts addiert
      plbo = bb; plho = platten_hoehe; plbu = bb; plhu = platten_hoehe_u; rech_b = platten_breite + platten_breite_u; }					
		
    double ao, au, a2, h2;		

    // Flaechen und Schwerpunkterm ausrechnen     
    ao = plbo*plho;
    au = plbu*plhu;
    h2 = hh - plho-plhu;
    a2 = rech_b * h2;
               
    // Default constructor, a rectangle 0.40 x 0.80, gives flae 0.32 m², z_sp 0.40 m, iy
    // 0.4*0.8^3/12 = 0.01707 m^4, sy 0.032 m³ and wy_oben = wy_unten = 0.04267 m³. With all
    // dimensions zero, flae is 0 and the results become NaN.
    flae = ao + au + a2;
    z_sp = (ao *(plho*0.5) + a2 *(h2*0.5+plho)+au*(hh-(plhu*0.5))) / flae;
             
    // Own moment of each part plus its Steiner term about z_sp.
    iy   = plbo*Math.pow(plho,3)/12   // platten-i
          +plbu*Math.pow(plhu,3)/12   // platten-i
          + rech_b*Math.pow(h2,3)/12       // steg-i
          + ao*Math.pow(z_sp - plho*0.5,2) // gurte
          + au*Math.pow(hh-z_sp-plhu*0.5,2)   // gurte
          + a2*Math.pow(z_sp-plho-h2*0.5,2);  // steg
             
    // sy is the static moment of the part above the centroid. When z_sp lies in the bottom plate,
    // the part below is used, which gives the same value.
    if (z_sp >= plho+h2 )
      sy = (hh-z_sp)*(hh-z_sp)*plbu*0.5;
    else if (z_sp <= plho )
      sy = z_sp*z_sp*plbo*0.5;  
    else
      sy = ao*(z_sp-(plho*0.5))+(z_sp-plho)*(z_sp-plho)*rech_b*0.5;
             
    wy_oben  = iy / z_sp ;
    wy_unten = iy / ( hh - z_sp);
  }

  /** Berechnung des ideellen Querschnittes. Bewehrung muss vorher eingegeben sein */
  public void calc_querschnitt_ideell() {
    // set_querschnitt does not call this, so after a geometry change the ideal values stay old
    // until it runs again. With n_stahl 0 the results equal flae, z_sp and iy.
    summe_ii = 0;
    summe_aa = 0;
    double summe_hh = 0;
    int i;
    for (i=0; i<n_stahl; i++) {	
      // a_s is in cm² and is divided by 10000 to get m². The factor is alfa_s-1 because the
      // concrete at the bar is already in flae. Example: 10 cm² with alfa_s 6 gives 0.005 m².
      aa[i] = (this.alfa_s -1)*a_s[i] / 10000;
      summe_aa = summe_aa + aa[i]; 
      summe_hh = summe_hh + aa[i] *z_s[i];	
    }
    summe_aa = summe_aa + flae;
    summe_hh = summe_hh + flae * z_sp;
    zs_ges = summe_hh / summe_aa;

    for (i=0; i<n_stahl; i++) {	
      // The bars' own inertia is neglected; only the Steiner term counts.
      summe_ii = summe_ii + aa[i]* Math.pow(z_s[i]-zs_ges,2);
    }
    summe_ii = summe_ii + flae *  Math.pow(z_sp-zs_ges,2) + iy;
  }

  /** Obere und untere Querschnittsgeometrie tauschen. Beim Rechteck keine Wirkung */		
  public void tausche_oben_unten() {
    if (q_typ < 2) return;			// Rechteck ist symmetrisch
    if (q_typ==2) {
      q_typ = 3;
      // The top plate fields keep their values, and calc_i_querschnitt ignores them for type 3.
      this.platten_hoehe_u = platten_hoehe;
      this.platten_breite_u = platten_breite;
    } else if (q_typ==3) {
      q_typ = 2;
      this.platten_hoehe = platten_hoehe_u;
      this.platten_breite = platten_breite_u;
    } else if (q_typ==4) {
      double merkh = this.platten_hoehe;
      double merkb = this.platten_breite;
      this.platten_hoehe = platten_hoehe_u;
      this.platten_breite = platten_breite_u;
      this.platten_hoehe_u  = merkh;
      this.platten_breite_u = merkb;
    } else if (q_typ==5) {
      // For the box only the heights swap. platten_breite and platten_breite_u are the web widths
      // and keep their meaning.
      double merkh = this.platten_hoehe;
      this.platten_hoehe = platten_hoehe_u;
      this.platten_hoehe_u  = merkh;
    }
		
    this.calc_i_querschnitt();
	    
    // Bars are mirrored about steg_hoehe and the array order is reversed, so a list sorted by
    // depth stays sorted. Example: hh 0.8 and z_s {0.05, 0.75} stay {0.05, 0.75}, but the areas
    // swap.
    if (this.n_stahl > 0) {		// Bewhr. unten die Reihenfolge andern
      for (int i=0; i< this.n_stahl/2; i++) {
   	    double merkh = this.a_s[i];
        double merkb = this.z_s[i];
        this.a_s[i] = this.a_s[this.n_stahl-i-1];
        this.a_s[this.n_stahl-i-1] = merkh;

        this.z_s[i] = this.steg_hoehe-this.z_s[this.n_stahl-i-1];
        this.z_s[this.n_stahl-i-1] = this.steg_hoehe-merkb;
      }
      // With an odd count, the middle bar is mirrored on its own.
      if (this.n_stahl % 2 == 1)
        this.z_s[this.n_stahl/2] = this.steg_hoehe-this.z_s[this.n_stahl/2];
      this.calc_querschnitt_ideell();
    }
	}


  /** Sprachversion einstellen */		
  public void set_sprache() {
    // This writes into the static list, so every combo box filled afterwards shows the new names.
    messages = ResourceBundle.getBundle("zenrito.Geometrie.geo-bundle", Sprache.get_locale());
    liste_qtyp[0]= messages.getString("rechteck");
    liste_qtyp[1]= messages.getString("t_oben");
    liste_qtyp[2]= messages.getString("t_unten");
    liste_qtyp[3]= messages.getString("i_quer");
    liste_qtyp[4]= messages.getString("hohlkasten");
  }

}
