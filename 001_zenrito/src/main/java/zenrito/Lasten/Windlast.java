package zenrito.Lasten;

import zenrito.Mathe.V2;

public class Windlast {
	
	//statische Variablen = General
	public static final String liste_wl_zonen[] = 
		{"kein Wind","Windzone 1","Windzone 2","Windzone 3","Windzone 4"};	
	public static final String liste_gel_kategorie[] = 
		{"Geländekategorie I","Geländekategorie II","Geländekategorie III","Geländekategorie IV"};
	
	public static final String liste_vereinfacht[] = 
		{"Inseln der Nordsee","Küste + Inseln Ostsee","Binnenland"};
	public static final String liste_mischprofil[] = 
		{"Nordseeinseln","Mischprofil Küste (GK I-II)","Mischprofil Binnenland (GK II-III)"};

	public static final String liste_dach[] = 
		{"Flachdach","Satteldach","Trogdach","Pultdach"};
	
	public static final String liste_ber_art[] = 
			{"vereinfacht","Regelfall Mischprofil","Regelfall mit Geländekategorie"};	

	public static final String liste_windri[] = 
		{"Windrichtung 0°","Windrichtung 90°","Windrichtung 180°"};	
	
	//Übergabegrößen = Eingabe
	public double ez_flae;	//Einzugsfläche für Belastung
	
	public double alfa_1,alfa_2;	//Neigungswinkel Dach in Grad
	
	public double geb_bb;	//Gebäudebreite = Spannweite Dachbinder
	public double geb_h1,geb_h2;	//Gebäudehöhe vor Dachkonstruktion (Außenwandhöhe)
	public double geb_ll;	//Gebäudelänge
	public double ueb_li,ueb_re;	//Überstand Dach nach links und rechts
	public double att_h_li,att_h_re;//Höhe der Attika links /rechts
	public double att_wi_li,att_wi_re;//Winkel der Attika links/rechts
	public double att_rad_li,att_rad_re;//Radius der Ausrundung an der Attika links/ rechts
	
	//Nummer der Auswahl in Listen
	public int dach_form,wl_zone,ber_art;
	
	public int profil,gel_kat,vereinfacht,windri;

	//interne Variable
	public final int anz_wl_zonen 	= liste_wl_zonen.length;
	/**
	 * The counts follow the list lengths, so a new list entry needs matching branches in the
	 * calculation methods.
	 */
	public final int anz_dach 		= liste_dach.length;	
	public final int anz_ber_art	= liste_ber_art.length;
	public final int anz_kat 		= liste_gel_kategorie.length;
	public final int anz_profile 	= liste_mischprofil.length;
	public final int anz_vereinfacht= liste_vereinfacht.length;
	public final int anz_windri		= liste_windri.length;
	
	//physikalische Konstanten
	public final double rho_luft = 1.250;
	public final double pi180 = Math.PI/180;
	
	//Berechnungsvariable
	public double q_h,q_h90,q_b;	//Staudruck
	public double q_p,q_p2,q_p3;	// Geschwindigkeitsdruck für lotrechte Wände
	public double ref_z1,ref_z2;	//Referenzhöhe
	
	/**
	 * 0 means that the zone does not exist for this building.
	 */
	public double hw1,hw2,hw3;		//wirksame Höhen für die Geschwindigkeitsdrücke
	
	public double l_ueb1,l_ueb2;	// Überstandslänge rechts und links
	public double geb_h_ges;		//Gesamthöhe
	public double dach_h1,dach_h2;	//Dachhöhe über Wandhöhe
	public double dach_wi1,dach_wi2;//Neigungswinkel in Rad
	public double geb_b1,geb_b2;	//Länge der Teile der Breite
	
	//cpe - Werte für 1 m2
	public double cpe1a,cpe1b,cpe1c,cpe1d,cpe1e,cpe1f,cpe1g,cpe1h,cpe1i,cpe1j;
	//cpe - Werte für 10 m2
	public double cpe10a,cpe10b,cpe10c,cpe10d,cpe10e,cpe10f,cpe10g,cpe10h,cpe10i,cpe10j;
	//Endergebnisse
	public double cpe_a,cpe_b,cpe_c,cpe_d,cpe_e;// flächenbezogene Beiwerte
	public double cpe_f,cpe_g,cpe_h,cpe_i,cpe_j;// flächenbezogene Beiwerte
	
	public double wa1,wb1,wc1,wd1,we1;	//Winddruck auf Wandabschnitt für hw1
	public double wa2,wb2,wc2,wd2,we2;	//Winddruck auf Wandabschnitt für hw2
	public double wa3,wb3,wc3,wd3,we3;	//Winddruck auf Wandabschnitt für hw3
	public double wf,wg,wh,wi,wj;		//Winddruck auf die Dachfelder
	
	public double la,lb,lc;				//Streifenbreiten auf den Wänden
	public double lxf,lyf;				//Breite und Länge für Feld F
	public double lg,lh,li,lj;				//Randstreifenbreiten für GHIJ
	public double ee;					//Bezugsgröße = Basiswert für alle Streifen
	
	
	public Windlast() {
		// Default values: inland profile, simplified method, wind zone 1, 0°, gable roof at 35°,
		// 10 x 18 m plan with 4 m walls.
		profil = 2;
		vereinfacht = 2;
		gel_kat = 1;
		ber_art = 0;
		wl_zone = 1;
		windri	= 0;
		
		att_h_li 	= 0.5; att_h_re 	= 0.5; 
		att_wi_li 	= 30.; att_wi_re 	= 30.;
		att_rad_li 	= 0.40;att_rad_re 	= 0.40;
		
		dach_form 	= 1;
		alfa_1 		= 35;
		alfa_2 		= alfa_1;
		geb_bb 		= 10.;
		geb_h1 		= 4.;
		geb_h2 		= 4.;
		geb_ll 		= 18.;
		ueb_li 		= 0.5;
		ueb_re 		= 0.5;
		ez_flae	 	= 10.;
	}
	
	//Setter
	public void set_zone(int wlzone) {
		wl_zone = wlzone;
	}
	public void set_geo(int dachform,double winkel_1,double winkel_2) {
		dach_form = dachform;
		alfa_1 = winkel_1;
		alfa_2 = winkel_2;
	}
	
	//Getter
	public String get_wlzone() {
		// Indexes the list directly, so wl_zone outside 0 to 4 throws
		// ArrayIndexOutOfBoundsException.
		return liste_wl_zonen[wl_zone];
	}
	public String get_dachform() {
		return liste_dach[dach_form];
	}
	
	
	//Rechnen = Hauptprogramm
	public void rechnen() {
		
		//Neigungswinkel in Rad
		dach_wi1=alfa_1*pi180;
		// Degrees to radians, e.g. 35° ≈ 0.611 rad.
		dach_wi2=alfa_2*pi180;
		
		
		//Geometrie Dach = Gebäudemaße
		V2.sp_ge_ge(0,geb_h1, Math.cos(dach_wi1),geb_h1+Math.sin(dach_wi1),
					geb_bb,geb_h2,geb_bb-Math.cos(dach_wi2),geb_h2+Math.sin(dach_wi2));
		// geb_b2 is the remainder of the width, so geb_b1 + geb_b2 = geb_bb.
		geb_b1 = V2.get_x1(); geb_b2 = geb_bb-geb_b1;
		// The overall height is never below the higher wall.
		geb_h_ges = Math.max(V2.get_y1(),Math.max(geb_h1,geb_h2));
		dach_h1 = geb_h_ges-geb_h1;
		dach_h2 = geb_h_ges-geb_h2;
		//Randbereich rechts und links
		l_ueb1 = ueb_li/Math.cos(dach_wi1);
		// Turns the horizontal overhang into a length along the slope. Example: 0.5/cos(35°) ≈
		// 0.61 m.
		l_ueb2 = ueb_re/Math.cos(dach_wi2);
		
		//Bezugsgröße für alle Hauptfelder
		if(windri==1) {
			// Example: h_ges=6 and geb_bb=10 give ee=10.
			ee  = Math.min(2*geb_h_ges,geb_bb);
		} else {
			ee  = Math.min(2*geb_h_ges,geb_ll);
		}
		
		//Staudruck in Zone
		q_b = rechne_qb(wl_zone);
		
		//QP = char. Geschwindigkeitsdruck
		//wirksame Höhen
		hw1=Math.max(geb_h1,geb_h2);
		// Resetting these keeps results from an earlier call out of the simplified case, where
		// only q_p is used.
		hw2=0;		hw3=0;
		q_p2 = 0.;	q_p3 = 0.;
		// ber_art 1 uses the mixed profile, 2 the terrain category, and anything else the
		// simplified table.
		if(ber_art==1) {
			hw1=rechne_h123(1,geb_bb,geb_h_ges);
			q_p = rechne_qp_regelfall(profil,hw1,q_b);
			hw2=rechne_h123(2,geb_bb,geb_h_ges);
			//obere Zonen nur bei hw2 > 0
			if(hw2>0) {
				// The upper zone uses the pressure at the full height. The middle zone takes the
				// mean of q_p and q_p3 only when a third zone exists.
				q_p3 = rechne_qp_regelfall(profil,geb_h_ges,q_b);	//Oberer Wert
				q_p2 = q_p3;
				hw3=rechne_h123(3,geb_bb,geb_h_ges);
				
				if(hw3>0) {
					q_p2 = (q_p + q_p3)*0.5;
				}
			}
		} else if(ber_art==2){
			hw1=rechne_h123(1,geb_bb,geb_h_ges);
			q_p = rechne_qp_regelfall_gk(gel_kat,hw1,q_b);
			hw2=rechne_h123(2,geb_bb,geb_h_ges);
			//obere Zonen nur bei hw2 > 0
			if(hw2>0) {
				q_p3 = rechne_qp_regelfall_gk(gel_kat,geb_h_ges,q_b);	//Oberer Wert
				q_p2 = q_p3;
				hw3=rechne_h123(3,geb_bb,geb_h_ges);
				
				if(hw3>0) {
					q_p2 = (q_p + q_p3)*0.5;
				}
			}
		} else {	//Vereinfacht
			q_p = rechne_qp_vereinfacht(wl_zone,vereinfacht,geb_h_ges);
		}
		
		//cpe1 - Wandbeiwerte ABCDE
		cpe1a = rechne_cp_wand(1,"A",geb_h_ges,(windri==1)?geb_ll:geb_bb);
		// The wall ratio h/d uses d = length for 90° and d = width otherwise, which is the
		// opposite of ee above.
		cpe1b = rechne_cp_wand(1,"B",geb_h_ges,(windri==1)?geb_ll:geb_bb);
		cpe1c = rechne_cp_wand(1,"C",geb_h_ges,(windri==1)?geb_ll:geb_bb);
		cpe1d = rechne_cp_wand(1,"D",geb_h_ges,(windri==1)?geb_ll:geb_bb);
		cpe1e = rechne_cp_wand(1,"E",geb_h_ges,(windri==1)?geb_ll:geb_bb);
		//cpe1 - Dachbeiwerte FGHIJ
		cpe1f = rechne_cp_satteldach(1,"F",0.,alfa_1);
		cpe1g = rechne_cp_satteldach(1,"G",0.,alfa_1);
		cpe1h = rechne_cp_satteldach(1,"H",0.,alfa_1);
		cpe1i = rechne_cp_satteldach(1,"I",0.,alfa_2);
		cpe1j = rechne_cp_satteldach(1,"J",0.,alfa_2);
		
		
		//cpe10 - Wandbeiwerte ABCDE
		cpe10a = rechne_cp_wand(10,"A",geb_h_ges,(windri==1)?geb_ll:geb_bb);
		cpe10b = rechne_cp_wand(10,"B",geb_h_ges,(windri==1)?geb_ll:geb_bb);
		cpe10c = rechne_cp_wand(10,"C",geb_h_ges,(windri==1)?geb_ll:geb_bb);
		cpe10d = rechne_cp_wand(10,"D",geb_h_ges,(windri==1)?geb_ll:geb_bb);
		cpe10e = rechne_cp_wand(10,"E",geb_h_ges,(windri==1)?geb_ll:geb_bb);
		//cpe10 - Dachbeiwerte FGHIJ
		cpe10f = rechne_cp_satteldach(10,"F",0.,alfa_1);
		cpe10g = rechne_cp_satteldach(10,"G",0.,alfa_1);
		cpe10h = rechne_cp_satteldach(10,"H",0.,alfa_1);
		cpe10i = rechne_cp_satteldach(10,"I",0.,alfa_2);
		cpe10j = rechne_cp_satteldach(10,"J",0.,alfa_2);
		
		//Endergebnis Oberflächenbeiwerte
		cpe_a = rechne_cpe(cpe1a,cpe10a,ez_flae);
		// ez_flae selects between the 1 m2 and 10 m2 values for all fields alike.
		cpe_b = rechne_cpe(cpe1b,cpe10b,ez_flae);
		cpe_c = rechne_cpe(cpe1c,cpe10c,ez_flae);
		cpe_d = rechne_cpe(cpe1d,cpe10d,ez_flae);
		cpe_e = rechne_cpe(cpe1e,cpe10e,ez_flae);
		
		cpe_f = rechne_cpe(cpe1f,cpe10f,ez_flae);
		cpe_g = rechne_cpe(cpe1g,cpe10g,ez_flae);
		cpe_h = rechne_cpe(cpe1h,cpe10h,ez_flae);
		cpe_i = rechne_cpe(cpe1i,cpe10i,ez_flae);
		cpe_j = rechne_cpe(cpe1j,cpe10j,ez_flae);
		
		//Streifenbreite
		la = rechne_l_wand("A",(windri==1)?geb_bb:geb_ll,(windri==1)?geb_ll:geb_bb,geb_h_ges);
		// The first dimension is the one across the wind and the second the one along it, matching
		// rechne_l_wand(b,d).
		lb = rechne_l_wand("B",(windri==1)?geb_bb:geb_ll,(windri==1)?geb_ll:geb_bb,geb_h_ges);
		lc = rechne_l_wand("C",(windri==1)?geb_bb:geb_ll,(windri==1)?geb_ll:geb_bb,geb_h_ges);
		
		//Abmessungen Feld F
		
		lxf = ee/10;
		// Example: ee=12 gives lxf=1.2 and lyf=3.
		lyf = ee/4;
		
		//Streifen auf Dach für Felder G,H,I,J
		lg  = ee/10;
		// What is left of the left slope plus its overhang after the edge strip G. The result is
		// negative when ee/10 exceeds that width.
		lh	= geb_b1+ueb_li-lg;
		lj  = ee/10;
		li	= geb_b2+ueb_re-lj;
		
		//Drücke auf Wandfelder ABCDE
		wa1 = cpe_a*q_p;
		// Row 1 uses q_p for height hw1. Rows 2 and 3 give 0 when q_p2 or q_p3 stay 0.
		wb1 = cpe_b*q_p;
		wc1 = cpe_c*q_p;
		wd1 = cpe_d*q_p;
		we1 = cpe_e*q_p;
		
		wa2 = cpe_a*q_p2;
		wb2 = cpe_b*q_p2;
		wc2 = cpe_c*q_p2;
		wd2 = cpe_d*q_p2;
		we2 = cpe_e*q_p2;
		
		wa3 = cpe_a*q_p3;
		wb3 = cpe_b*q_p3;
		wc3 = cpe_c*q_p3;
		wd3 = cpe_d*q_p3;
		we3 = cpe_e*q_p3;
		
		//Feld FGHIJ mit maximalem q_p
		double qq = Math.max(q_p,q_p2);
		// Roof fields take the largest of the three pressures, so the zones of the walls do not
		// apply to the roof.
		qq = Math.max(qq,q_p3);
		wf = cpe_f*qq;
		wg = cpe_g*qq;
		wh = cpe_h*qq;
		wi = cpe_i*qq;
		wj = cpe_j*qq;
		
		
	}

	//Staudruck qb in kN/m2 je Windzone
	public double rechne_qb(int wl_zone) {
		// Only the table value q_b0 is returned. Zones outside 1 to 4 give 0.
		double nue_b=0.,nue_b0=0.,q_b0=0.;
		double c_dir = 1.0,c_season = 1.0;
		//c_dir = Richtungsfaktor
		//c_season = Jahreszeitenfaktor
		
		if(wl_zone==1) {
			nue_b0=22.5;q_b0=0.32;
			nue_b =nue_b0*c_dir*c_season;
		} else if(wl_zone==2) {
			nue_b0=22.5;q_b0=0.39;
		} else if(wl_zone==3) {
			nue_b0=22.5;q_b0=0.47;
		} else if(wl_zone==4) {
			nue_b0=22.5;q_b0=0.56;
		}
		
		//Staudruck aus der Geschwindigkeit
		double q_b = (rho_luft/2.0)*nue_b*nue_b*0.001;
		//Tabellenwert der Zone verwenden
		q_b = q_b0;
		return q_b;
	}
	
	
	//Geschwindigkeitsdruck q_p vereinfacht
	public double rechne_qp_vereinfacht(int wl_zone,int umwelt,double hh) {
		
		double q_p =0.;
		//q_p aus Tabelle je Windzone und Höhe
		if(wl_zone==1) {
			// Combinations not listed here return 0, as do heights above 25 m (above 10 m for the
			// North Sea islands). Zone 1 has values for the inland case only, and zones 2 and 3
			// have none for umwelt 0. In zone 4 every umwelt other than 0 and 2 uses the coastal
			// values.
			if(umwelt==2) { //Binnenland
				if(hh<=10.)         { q_p = 0.50; }
				else if(hh<=18.)	{ q_p = 0.65; }
				else if(hh<=25.)	{ q_p = 0.75; }
			}
		} else if(wl_zone==2) {
			if(umwelt==2) { //Binnenland
				if(hh<=10.)         { q_p = 0.65; }
				else if(hh<=18.)	{ q_p = 0.80; }
				else if(hh<=25.)	{ q_p = 0.90; }
			} else if(umwelt==1) {// Küste und Inseln Ostsee
				if(hh<=10.)         { q_p = 0.85; }
				else if(hh<=18.)	{ q_p = 1.00; }
				else if(hh<=25.)	{ q_p = 1.10; }
			}
		} else if(wl_zone==3) {
			if(umwelt==2) { //Binnenland
				if(hh<=10.)         { q_p = 0.80; }
				else if(hh<=18.)	{ q_p = 0.95; }
				else if(hh<=25.)	{ q_p = 1.10; }
			} else if(umwelt==1) {// Küste und Inseln Ostsee
				if(hh<=10.)         { q_p = 1.05; }
				else if(hh<=18.)	{ q_p = 1.20; }
				else if(hh<=25.)	{ q_p = 1.30; }
			}
		} else if(wl_zone==4) {
			if(umwelt==2) { //Binnenland
				if(hh<=10.)         { q_p = 0.95; }
				else if(hh<=18.)	{ q_p = 1.15; }
				else if(hh<=25.)	{ q_p = 1.30; }
			} else if(umwelt==0) {// Inseln der Nordsee
				if(hh<=10.)         { q_p = 1.40; }
				else                { q_p = 0.00; }
			} else {              // Küste und Inseln Ostsee
				if(hh<=10.)         { q_p = 1.25; }
				else if(hh<=18.)	{ q_p = 1.40; }
				else if(hh<=25.)	{ q_p = 1.55; }
			}
		}
		
		return q_p;
	}
	
	
	//Geschwindigkeitsdruck q_p Regelfall mit Profil
	public double rechne_qp_regelfall(int profil,double zz,double qb) {
		// The profile numbers follow liste_mischprofil: 1 is coast, 2 is inland and any other
		// value the islands. Heights above 300 m return 0.
		double q_p = 0.;
		if(profil==1) {	//Küste
				if(zz<=4)         { q_p = 1.80 *qb; }
				else if(zz<=50)	{ q_p = 2.30 *qb * Math.pow(zz/10.,0.27); }
				else if(zz<=300)	{ q_p = 2.60 *qb * Math.pow(zz/10.,0.19); }	
		} else if(profil==2) {	//Binnenland
				if(zz<=7)         { q_p = 1.50 *qb; }
				else if(zz<=50)	{ q_p = 1.70 *qb * Math.pow(zz/10.,0.37); }
				else if(zz<=300)	{ q_p = 2.10 *qb * Math.pow(zz/10.,0.24); }	
		} else {	//Inseln
				if(zz<=2)         { q_p = 1.10; 			 }
				else if(zz<=300)	{ q_p = 2.60 *qb * Math.pow(zz/10.,0.19); }	
		}
		return q_p;
	}
	
	
	//Geschwindigkeitsdruck q_p Regelfall mit Geländekategorie
	public double rechne_qp_regelfall_gk(int kat,double zz,double qb) {
		// kat 1 to 3 are checked directly and every other value takes the last branch. Below the
		// threshold height the value stays constant, and above it the power law applies.
		double q_p = 0.;
		if(kat==1) {				 //Kategorie_1
			if(zz<=4)       	{ q_p = 1.70*qb; }
			else             	{ q_p = 2.10*qb * Math.pow(zz/10., 0.24);	}
		} else if(kat==2) {
			if(zz<=8)        	{ q_p = 1.50*qb; }
			else           		{ q_p = 1.60*qb * Math.pow(zz/10., 0.31); }	
		} else if(kat==3) {
			if(zz<=16)        	{ q_p = 1.30*qb; }
			else           		{ q_p = 1.10*qb * Math.pow(zz/10., 0.40); }	
		} else {	//Kategorie_4
			if(zz<=2)        	{ q_p = 1.90*qb; }
			else           		{ q_p = 2.60*qb * Math.pow(zz/10., 0.19); }	
		}
		return q_p;
	}
	
	
	//Umrechnung h1,h2,h3 aus b und h
	//kenn: 1=h1,2=h2,3=h3
	public double rechne_h123(int kenn,double bb, double hh) {
		// Splits the height hh into the effective heights for the pressure zones, using the width
		// bb. Example: bb=10, hh=25 gives h1=10, h2=5, h3=10, and the parts add up to hh. Up to
		// hh=bb only h1=hh is set.
		double hi=0;
		if(hh<=bb) {
			if(kenn==1) {
				hi=hh;
			} else if(kenn==2) {
				hi=0;
			} else if(kenn==3) {
				hi=0;
			}
		} else if(hh<=2.*bb) {
			if(kenn==1) {
				hi=bb;
			} else if(kenn==2) {
				hi=hh-bb;
			} else if(kenn==3) {
				hi=0;
			}
		} else {//h > 2b
			if(kenn==1) {
				hi=bb;
			} else if(kenn==2) {
				hi=hh-2.*bb;
			} else if(kenn==3) {
				hi=bb;
			}
		}
		return hi;
	}
	
	//Interpolation zwischen 2 Werten einer Tabelle
	public double interpoliere(double grenze1,double grenze2, double wert1,double wert2, double wert) {
		// Linear interpolation where grenze1 is the value at wert1 and grenze2 the value at wert2.
		// Example: (-1.7,-1.4,5,1) at 3 gives -1.7 + (0.3/-4)*(-2) = -1.55. wert1 must differ from
		// wert2, or the result is infinite or NaN.
		return grenze1+((grenze2-grenze1)/(wert2-wert1))*(wert-wert1);
	}
	
	
	// cpe, Oberflächenbeiwerte für Wandfelder ABCDE, kenn=1 für 1 m2, sonst für 10 m2
	public double rechne_cp_wand(int kenn,String bereich,double hh,double dd) {
		double cpe1  = 0.;//Wert für 1 m2
		double cpe10 = 0.;//Wert für 10 m2
		double cpe   = 0.;
		// dd must not be 0, or h/d becomes infinite or NaN.
		double h_zu_d = hh/dd;
		
		//Feld A
		if(bereich.equals("A")) {
			//h/d<=1.0 konstant, 1<=h/d<=5 interpoliert, h/d>5,0 konst
			if(h_zu_d<=0.25) {
				// Each field sets both values, and kenn selects one of them at the end. An unknown
				// field gives 0.
				cpe1 = -1.4; cpe10= -1.2;
			} else if(h_zu_d<=1.0) {
				cpe1 = -1.4; cpe10= -1.2;
			} else if(h_zu_d<=5.0) {
				cpe1 = interpoliere(-1.7,-1.4,5,1,h_zu_d);
				cpe10= interpoliere(-1.4,-1.2,5,1,h_zu_d);
			} else {
				cpe1 = -1.7; cpe10= -1.4;}
			
		//Feld B
		} else if(bereich.equals("B")) {
			if(h_zu_d<=0.25) {
				cpe1 = -1.1; cpe10= -0.8;
			} else if(h_zu_d<=1.0) {
				cpe1 = -1.1; cpe10= -0.8;
			} else if(h_zu_d<=5.0) {
				cpe1 = -1.1; cpe10= -0.8;
			} else {
				cpe1 = -1.1; cpe10= -0.8;}
		//Feld C
		} else if(bereich.equals("C")) {
			if(h_zu_d<=0.25) {
				cpe1 = -0.50; cpe10= -0.50;
			} else if(h_zu_d<=1.0) {
				cpe1 = -0.50; cpe10= -0.50;
			} else if(h_zu_d<=5.0) {
				cpe1 = interpoliere(-0.7,-0.5,5,1,h_zu_d);
				cpe10= -0.5;
			} else {
				cpe1 = -0.7; cpe10= -0.5;}
		//Feld D
		} else if(bereich.equals("D")) {
			if(h_zu_d<=0.25) {
				cpe1 = 1.0; cpe10= 0.7;
			} else if(h_zu_d<=1.0) {
				cpe1 = 1.0; cpe10= interpoliere(0.8,0.7,1.0,0.25,h_zu_d);
			} else if(h_zu_d<=5.0) {
				cpe1 = 1.0; cpe10= 0.8;
			} else {
				cpe1 = 1.0; cpe10= 0.8;}
		//Feld E
		} else if(bereich.equals("E")) {
			if(h_zu_d<=0.25) {
				cpe1 = -0.50; cpe10= -0.30;
			} else if(h_zu_d<=1.0) {
				cpe1 = -0.50; cpe10= interpoliere(-0.5,-0.3,1.0,0.25,h_zu_d);
			} else if(h_zu_d<=5.0) {
				cpe1 = interpoliere(-0.7,-0.5,5,1,h_zu_d);
				cpe10= -0.5;
			} else {
				cpe1 = -0.7; cpe10= -0.5;}
		}
		
		
		if(kenn==1) {
			cpe = cpe1;
		} else {
			cpe = cpe10;
		}
		return cpe;
	}
	
	
	
	
	
	
	
	
	//Endberechnung cpe logarithmisch über die Einzugsfläche zwischen 1 m2 und 10 m2
	public double rechne_cpe(double cpe1,double cpe10,double flae) {
		double cpe;
		
		if(flae>=10) {
			cpe = cpe10;
		} else if (flae<=1) {
			cpe = cpe1;
		} else {
			// Logarithmic interpolation between 1 m2 and 10 m2. Example: cpe1=-1.4, cpe10=-1.2,
			// flae=5 gives -1.4 + 0.2*0.699 = -1.26. Areas up to 1 m2 use cpe1 and areas of 10 m2
			// or more use cpe10.
			cpe = cpe1-(cpe1-cpe10)*Math.log10(flae);
		}
		return cpe;
	}
	
	
	//Streifenbreite ABC => Angaben in Meter
	public double rechne_l_wand(String bereich,double bb,double dd,double hh) {
		double ll  = 0.;
		//Basisgröße
		double ee  = Math.min(2*hh,bb);
		
		//Breiten der Streifen A B und C
		double la,lb,lc;
		// ee=min(2h,b), with b measured across the wind and d along it. Example: b=18, d=10, h=7.5
		// gives ee=15, so la=3, lb=7, lc=0. In every branch la+lb+lc equals d.
		if(ee<dd) {
			la = ee/5;
			lb = ee*4/5;
			lc = (dd-ee);
		} else if(ee>=5*dd) {
			la = dd;
			lb = 0;
			lc = 0;
		} else {
			la = ee/5;
			lb = (dd-la);
			lc = 0.;
		}
		
		//Streifen ABC bestimmen
		if(bereich.equals("A")) {
			ll  = la;
		} else if(bereich.equals("B")) {
			ll  = lb;
		} else if(bereich.equals("C")) {
			ll  = lc;
		}
		return ll;	
	}
	
	//cpe - Dachbeiwerte FGHIJ, kenn=1 für 1 m2, sonst für 10 m2
	public double rechne_cp_satteldach(int kenn,String bereich,double wind_ri,double alfa) {
		// The argument wind_ri is not read, so the roof values depend only on the field and alfa.
		double cpe1  = 0.;//Wert für 1 m2
		double cpe10 = 0.;//Wert für 10 m2
		double cpe   = 0.;
		
		//Bereich F
		if(bereich.equals("F")) {
			// Up to 5° all roof coefficients stay 0. Above 75° (F, G, H) or 45° (I, J) they are
			// constant.
			if(alfa<=5.) {
				//Beiwerte bleiben 0
			} else if(alfa<=15){
				cpe1= interpoliere(0.0,0.2,5,15,alfa);
				cpe10=interpoliere(0.0,0.2,5,15,alfa);
			} else if(alfa<=30.) {
				cpe1= interpoliere(0.2,0.7,15,30,alfa);;
				cpe10=interpoliere(0.2,0.7,15,30,alfa);;
			} else if(alfa<=60.) {
				cpe1= 0.7; cpe10= 0.7;
			} else if(alfa<=75.) {
				cpe1= interpoliere(0.7,0.8,60,75,alfa);
				cpe10=interpoliere(0.7,0.8,60,75,alfa);;
			} else {
				cpe1= 0.80; cpe10= 0.80;
			}
		} else if(bereich.equals("G")) {
			if(alfa<=5.) {
				//Beiwerte bleiben 0
			} else if(alfa<=15){
				cpe1= interpoliere(0.0,0.2,5,15,alfa);
				cpe10=interpoliere(0.0,0.2,5,15,alfa);
			} else if(alfa<=30.) {
				cpe1= interpoliere(0.2,0.7,15,30,alfa);;
				cpe10=interpoliere(0.2,0.7,15,30,alfa);;
			} else if(alfa<=60.) {
				cpe1= 0.7; cpe10= 0.7;
			} else if(alfa<=75.) {
				cpe1= interpoliere(0.7,0.8,60,75,alfa);
				cpe10=interpoliere(0.7,0.8,60,75,alfa);;
			} else {
				cpe1= 0.80; cpe10= 0.80;
			}
		
		} else if(bereich.equals("H")) {
			if(alfa<=5.) {
				//Beiwerte bleiben 0
			} else if(alfa<=15){
				cpe1= interpoliere(0.0,0.2,5,15,alfa);
				cpe10=interpoliere(0.0,0.2,5,15,alfa);
			} else if(alfa<=30.) {
				cpe1= interpoliere(0.2,0.4,15,30,alfa);;
				cpe10=interpoliere(0.2,0.4,15,30,alfa);;
			} else if(alfa<=45.) {
				cpe1= interpoliere(0.4,0.6,30,45,alfa);;
				cpe10=interpoliere(0.4,0.6,30,45,alfa);;
			} else if(alfa<=60.) {
				cpe1= interpoliere(0.6,0.7,45,60,alfa);;
				cpe10=interpoliere(0.6,0.7,45,60,alfa);;
			} else if(alfa<=75.) {
				cpe1= interpoliere(0.7,0.8,60,75,alfa);
				cpe10=interpoliere(0.7,0.8,60,75,alfa);;
			} else {
				cpe1= 0.80; cpe10= 0.80;
			}
			
		} else if(bereich.equals("I")) {
			if(alfa<=5.) {
				//Beiwerte bleiben 0
			} else if(alfa<=15){
				cpe1= interpoliere(-0.6,-0.4,5,15,alfa);
				cpe10=interpoliere(-0.6,-0.4,5,15,alfa);
			} else if(alfa<=30.) {
				cpe1= -0.4; cpe10=-0.4;
			} else if(alfa<=45.) {
				cpe1= interpoliere(-0.4,-0.2,30,45,alfa);
				cpe10=interpoliere(-0.4,-0.2,30,45,alfa);
			} else {
				cpe1= -0.2; cpe10= -0.2;
			}
			
		} else if(bereich.equals("J")) {
			if(alfa<=5.) {
				//Beiwerte bleiben 0
			} else if(alfa<=15){
				cpe1= interpoliere(-0.6,-1.5,5,15,alfa);
				cpe10=interpoliere(-0.6,-1.0,5,15,alfa);
			} else if(alfa<=30.) {
				cpe1= interpoliere(-1.5,-0.5,15,30,alfa);
				cpe10=interpoliere(-1.0,-0.5,15,30,alfa);
			} else if(alfa<=45.) {
				cpe1= interpoliere(-0.5,-0.3,30,45,alfa);
				cpe10=interpoliere(-0.5,-0.3,30,45,alfa);
			} else {
				cpe1= -0.3; cpe10= -0.3;
			}
		
		} else {
			// Any field name other than F to J returns 0, because cpe1 and cpe10 are still 0.
			cpe = cpe10;
		}
		
		if(kenn==1) {
			cpe = cpe1;
		} else {
			cpe = cpe10;
		}
		return cpe;
	}
	
	
	
}
