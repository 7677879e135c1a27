package zenrito.Stahlbeton;

import zenrito.Dialog.Sprache;
import zenrito.Geometrie.Querschnitt;
import zenrito.Mathe.Mathe;

import java.util.ResourceBundle;

/**
    Klasse zur Bemessung auf Biegung mit N von Stahlbetonquerschnitten.
**/
public class Biegebem extends Stb {

/**
    * Parameter für die Bemessungsmethode<br>
    * 0 = Vorgabe eps1(Stahl), eps2(Beton)<br>
    * 1 = Bemessung<br>
    * 2 = Bemessung bei symmetrischer Bewehrung<br>
    * 3 = Gleichgewicht
**/
public int rmodus = 0 ;

/** Breite des Stegs
 * @see #set_querschnitt */
public double q_breite ;
/** Höhe des Querschnitts
 * @see #set_querschnitt*/
public double q_hoehe ;
/** Breite der oberen Platte
 * @see #set_querschnitt*/
public double q_plbo ;
/** Höhe der oberen Platte
 * @see #set_querschnitt*/
public double q_plho ;
/** Breite der unteren Platte
 * @see #set_querschnitt*/
public double q_plbu ;
/** Höhe der unteren Platte
 * @see #set_querschnitt*/
public double q_plhu ;

/** Schwerpunktshöhe
 * @see Querschnitt#get_schwerpunkt*/
public double q_zs ;
/** Querschnittsfläche
 * @see Querschnitt#get_flaeche*/
public double q_flae ;
/** Flächenträgheitsmoment
 * @see Querschnitt#get_iy*/
public double q_iy ;
/** Schwerpunktshöhe des ideellen Querschnitts
************************************************************************/
public double qi_zs ;
/** Querschnittsfläche des ideellen Querschnitts
************************************************************************/
public double qi_flae ;
/** Flächenträgheitsmoment des ideellen Querschnitts
************************************************************************/
public double qi_iy ;

/**
    * Typ des Querschnitts nach Tabelle in Querschnitt.java
    * @see #set_querschnitt
**/
public int q_typ ;

/** Normalkraft (negativ=Druck) [kN] */
public double n_ed ;
/** Biegemoment [kNm] */
public double m_ed ;

/** Teilsicherheitsbeiwerte */
public double gamma_s=1.15, gamma_c=1.5 ;
/** Faktor alfa_cc für fcd-Berechnung */
public double alfa_cc=0.85 ;

/** Materialkennwerte: Kriechzahl phi(unendl.) und Relaxationswert für Schwind- und Kriechberechnung */
public double fak_phi=1, fak_relax=0.8 ;
/** Schwinddehnung */
public double eps_schwind = 0 ;

/** Maximal aufnehmbare Stahldehnung */
public double eps_s1=25.0 ;
/** Zulässige Betondruckstauchung */
public double eps_c2=-3.5 ;

/** Maximal zulässige bezogene Druckzonenhöhe x/d */
public double max_xi=0.617;

/**
    * Anzahl der Stahleinlagen
**/
public int n_stahl;

/**
    * Alfa=Es/Ecm für Umrechnung in ideellen Querschnitt
**/
public double alfa_s;

private static ResourceBundle messages;

/**
    * Liste für die Bemessungs-Methoden
**/
public static String []liste_rmodus =
{"feste Dehnungsebene","Bemessung","Bemessung symmetrisch","Gleichgewicht suchen"};
public static int anz_rmodus = liste_rmodus.length ;

/**
    * Liste für berücksichtigung der Zugfestigkeit
**/
public static String []liste_betonzug =
{"kein Betonzug","Tension stiffening","voller Zug bis f,ctm"};
public static int anz_betonzug = liste_betonzug.length ; 

/**
    * Liste für die Stahl-Materialkurven
**/
public static String []liste_mat_stahl =
{"f,yk ohne Verfestigung im Flie\u00dfbereich","f,yk mit Verfestigung im Flie\u00dfbereich",
"f,yR mit Verfestigung ohne Tension stiffening","f,yR mit Verfestigung mit Tension stiffening"};
public static int anz_mat_stahl = liste_mat_stahl.length ; 

/**
    * Liste für die Beton-Materialkurven im Druckbereich
**/
public static String []liste_mat_beton =
{"f,ck Parabel-Rechteck","f,ck Spannungsblock","f,ck bilinear",
"f,cR Parabel-Rechteck","f,cR nichtlinear","f,cm nichtlinear","\u03b1,cc*f,ck nichtlinear"};
public static int anz_mat_beton = liste_mat_beton.length ; 

/**
    * Maximale Anzahl der Bewehrungslagen und der Druckzonenelemente
**/
public int max_stahl=50, max_beton=5;

/** Querschnittsflächen der Stahleinlagen */
public double[] as = new double[max_stahl] ;
/** Abstände der Stahleinlagen vom oberen Querschnittsrand */
public double[] zs = new double[max_stahl] ;
/** Eingegebene Querschnittsflächen der Stahleinlagen */
public double[] as_in = new double[max_stahl] ;
private Querschnitt quer = new Querschnitt() ;

/** 0=Fehlerfrei, 901=Keine Beanspruchung angegeben, 902=keine Stahleinlagen, 801=keine Konvergenz, 802=kein Gleichgewicht */
public int error=0;

/**
    * Dehnung Stahl in [Promille]<br>
    * Dehnung Beton in [Promille]
**/
public double eps1, eps2 ;

/** elastische Grenzdehnung des Stahls */
public double eps_grenz ;

/**
    * Material-Kurve für Beton (0=Parabel-Rechteck, 1=Spannungsblock, siehe liste_mat_beton)
**/
public int kurve_matbeton=0;
/** Material-Kurven für Stahl */
public int kurve_matstahl=1;
/** Material-Kurve für Beton in Zugbereich: 0= kein Beton, 1=Tension stiffening, 2= voller Zug */
public int kurve_beton_zug = 1 ;

/** Völligkeitsbeiwert lambda des Spannungsblocks */
public double sblock_lambda ;

/** Schwerpunktlage des gerissenen Querschnitts */
public double zs_gerissen ;
/** Druckzonenhöhe */
public double x_druck ;
/** Dehnung am unteren Querschnittsrand */
public double eps_rand ;
/** Randdehnungen und Krümmung beim Erreichen des Rissmoments */
public double eps_riss1, eps_riss2, kappa_riss ;
/** Stahlkraft beim Rissmoment */
public double fs_riss ; 
/** Rissmoment */
public double mriss ;
/** Dehn- und Biegesteifigkeit des ungerissenen Querschnitts */
public double ea_z1, ei_z1 ;
/** Vektoren mit Kräften [kN], Spannungen und Dehnungen [o/oo] der Stahleinlagen */
public double[] kraeftes = new double[max_stahl] ;
public double[] sig_s = new double[max_stahl] ;
public double[] eps_s = new double[max_stahl] ;
/** Betonkräfte<br>
    * kraefte[0]= ohne Beton-Zug<br>
    * kraefte[1]= Beton-Zug<br>
    * kraefte[3]= Summe aus 0 bis 2<br>
**/
public double[] kraefteb = new double[max_beton] ;
/** Betonkraft-Hebelarme (vom oberen Querschnittsrand aus).<br>
    * Indizierung siehe kraefteb
**/
public double[] hebelb = new double[max_beton] ;

/** Horizontal/Momentensummen (h=Normalkraft in kN) || (m=Biegemomente in kN m) */
public double summe_h, summe_m ;

/** Momentensumme in Bezug auf die Zugbewehrung */
public double summe_ms ;

/** Steifigkeitsgrößen (Summen und Werte der Betonintegration) */
public double es_ges, ea_ges, ei_ges, es, ea, ei ;
/** Bezogene Druckzonenhöhe und Krümmung */
public double calc_xi, kappa ;
/** Kraft und Schwerpunktslage bei Beton-Kräfte-Berechnung */
public double kraft, angriff ;
/** Dehnung im Schwerpunkt */
public double eps0 ;

/** Festigkeiten und E-Moduln in MN/m2 */
public double fyd, fcd, fctm, ecm, estahl ;
/** Dehnung beim Erreichen der Zugfestigkeit in o/oo */
public double eps_fctm ;
/** Bewehrungsabstände d1, d2 und Nutzhöhe dd in m */
public double d1, d2, dd ;
/** Stahl-Dehnung bei Rissbeginn in o/oo und zugehörige Stahl-Spannung */
public double eps_sr1, sig_sr1 ;

/**
    Standardkonstruktor mit den Voreinstellungen
**/
public Biegebem() {
q_breite=0.40; q_hoehe=0.80; q_plbo=1.20; q_plho=0.20; q_plbu=1.0; q_plhu=0.25; q_typ=1 ;

set_mat_para(1.50,1.15,0.85);
set_mat_kurven(0,1,1);
set_last(-1000,500);
set_eps(15.0,-3.5);

n_stahl = 2 ;
as_in[0] = 14.70 ; as_in[1] = 1.57 ;
// Bars 4 cm above the bottom and 4 cm below the top.
zs[0] = q_hoehe-0.04 ; zs[1] = 0.04 ;
init();
}
/**
    Initialisiert Materialwerte, Querschnittswerte, Bewehrungsabstände<br>
    und Rissschnittgrößen
**/
public void init() {
int ii;

set_materialmodell_beton(kurve_matbeton) ;
set_materialmodell_stahl(kurve_matstahl) ;
set_betonzug(kurve_beton_zug) ;
set_alfacc(alfa_cc);
set_gammac(gamma_c);
set_gammas(gamma_s);
set_kriechen(fak_phi,fak_relax);
set_schwinden(eps_schwind);
error=0 ; calc_xi=0.0 ; kappa=0 ;
eps1=eps_s1 ; eps2=eps_c2 ;
// as is refilled from as_in on every init, so each method starts from the input areas. Design
// results in as last only until the next call.
for (ii=0 ; ii<n_stahl ; ii++) { as[ii]=as_in[ii] ; }

fyd = get_fyd();
fcd = get_fcd();
fctm = get_fctm();
ecm = get_ecm();
estahl = get_estahl();
// eps_fctm and eps_grenz are in per mille, e.g. 435/200000*1000 = 2.17.
eps_fctm = fctm / ecm * 1000. ;
eps_grenz = fyd / estahl * 1000. ;
alfa_s = estahl / ecm ;

quer.set_querschnitt(q_typ,q_breite,q_hoehe,q_plbo,q_plho,q_plbu,q_plhu) ;
quer.set_stahl(n_stahl,as,zs,alfa_s);
// Negative moments swap top and bottom in quer before its values are read; the methods then work
// with |m_ed|.
if (m_ed<-0.001) { quer.tausche_oben_unten() ; }
q_zs= quer.get_schwerpunkt(); q_flae= quer.get_flaeche();
q_iy= quer.get_iy(); qi_iy = quer.get_iy_ideell();
qi_flae= quer.get_flaeche_ideell(); qi_zs = quer.get_zs_ideell();

if (n_stahl>0) {
d1 = 9999; d2 = 9999; dd = 0.0 ;
// dd is the deepest bar (effective depth), d1 the smallest bottom cover and d2 the smallest top
// cover. Without bars, 0.03 m covers and an as[0] of 1 cm2 are used.
for (ii=0 ; ii<n_stahl ; ii++) { dd=Math.max(zs[ii],dd); d1=Math.min(q_hoehe-zs[ii],d1); d2=Math.min(zs[ii],d2); }
} else { d1=0.03 ; d2=d1 ; dd=q_hoehe-d1 ; as[0]=1.0 ; } ;

// Berechnung der Rissschnittgrößen und Daten
mriss = (fctm*1000.-n_ed/qi_flae)*qi_iy/(q_hoehe-qi_zs) ;
// mriss above sets the bottom edge stress N/A + M/I*(h-zs) of the ideal section equal to fctm*1000
// kN/m2; a compressive N raises it. A stress in kN/m2 over ecm in MN/m2 gives per mille, e.g.
// 3000/30000 = 0.1.
eps_riss2 = (n_ed/qi_flae+mriss/qi_iy*(0.0-qi_zs))/ecm ;
eps_riss1 = (n_ed/qi_flae+mriss/qi_iy*(q_hoehe-qi_zs))/ecm ;
kappa_riss = Math.abs(eps_riss1-eps_riss2)/q_hoehe ;
ea_z1 = qi_flae*ecm ; ei_z1 = qi_iy*ecm ;
// Steel force at cracking from moment equilibrium with lever arm dd-d2; this needs dd different
// from d2.
fs_riss = Math.abs((mriss-n_ed*(dd-q_zs))/(dd-d2)+n_ed);
eps_sr1 = (n_ed/qi_flae+mriss/qi_iy*(dd-qi_zs))/ecm ;
}

/**
    Typ-Nr und Abmessungen des Querschnitts (m)
- qtyp  Querschnittstyp (1=Rechteck, weitere siehe Querschnitt)<br>
- bb    Breite des Stegs [m]<br>
- hh    Höhe des gesamten Querschnitts [m]<br>
- plbo  Breite der oberen Platte [m]<br>
- plho  Höhe der oberen Platte [m]<br>
- plbu  Breite der unteren Platte [m]<br>
- plhu  Höhe der unteren Platte [m]
**/
public void set_querschnitt(int qtyp, double bb, double hh, double plbo, double plho, double plbu, double plhu) {
q_breite=bb; q_hoehe=hh; q_plbo=plbo; q_plho=plho; q_plbu=plbu; q_plhu=plhu; q_typ=qtyp;
}
/**
    Querschnittsabmessungen von Querschnitt übernehmen
**/
public void set_querschnitt(Querschnitt quers) {
q_breite=quers.steg_breite;
q_hoehe=quers.steg_hoehe;
q_plbo=quers.platten_breite;
q_plho=quers.platten_hoehe;
q_plbu=quers.platten_breite_u;
q_plhu=quers.platten_hoehe_u;
q_typ=quers.q_typ;
}
/**
Setzt die Materialkurven für Stahl und Beton (Nummern siehe liste_mat_beton,<br>
liste_mat_stahl und liste_betonzug).
- kv_mat_beton = Material-Kurve für den Beton
- kv_mat_stahl = Material-Kurve für den Stahl
- kv_betonzug = Material-Kurve für Beton in der Zugzone
**/
public void set_mat_kurven(int kv_mat_beton, int kv_mat_stahl, int kv_betonzug) {
kurve_matbeton=kv_mat_beton; kurve_matstahl=kv_mat_stahl; kurve_beton_zug=kv_betonzug;
}
/**
    Setzt die Materialparameter
- gammac = Teilsicherheitsbeiwert gamma_c für Beton
- gammas = Teilsicherheitsbeiwert gamma_s für Stahl
- alfacc = Faktor alfa_cc
**/
public void set_mat_para(double gammac, double gammas, double alfacc) {
gamma_c=gammac; gamma_s=gammas; alfa_cc=alfacc;
}
/**
	Setzt die Stahleinlagen<br>
    Lage der einzelnen Stähle bezogen auf den oberen Querschnittsrand
- nstahl = Anzahl der Stahleinlagen
- a_s = Stahlflächen (cm2)
- z_s = Abstände der Stahleinlagen
**/
public void set_stahl(int nstahl, double[] a_s, double[] z_s) {
int ii ;
// At most max_stahl bars are copied, so a_s and z_s need at least that many entries.
n_stahl = Math.min(nstahl,max_stahl) ;
for (ii=0 ; ii<n_stahl ; ii++) { as_in[ii] = a_s[ii] ; zs[ii] = z_s[ii] ; }
}
/**
    Normalkraft und Biegemoment (kN, kNm)
- ned = Normalkraft
- med = Biegemoment
**/
public void set_last(double ned, double med) { n_ed=ned; m_ed=med; }
/**
    Dehnungen für Biegebem
**/
public void set_eps(double epss1, double epsc2) { eps_s1=epss1; eps_c2=epsc2; }

/**
    Völligkeitsbeiwert und Schwerpunktsbeiwert der Betondruckzone<br>
    <pre>
      alfa_r: Betondruckkraft N_c = alfa_r*fcd*b*x_druck
      ka:     Abstand der Druckkraft vom Rand = ka*x_druck
      kenn==1 liefert alfa_r, sonst ka</pre>
**/
public double prbeiwerte(int kenn, double epsc2) {
double alfar, ka; 
if (kurve_matbeton==1) {	// Spannungsblock
	alfar = calc_sblock_eta(0);	ka = 0.5 ;
} else {
	if (epsc2>-2.0) {		// Parabelbereich
		// Parabola-rectangle, with epsc2 in per mille and negative. Both branches meet at -2 with
		// 0.667 and 0.375.
		alfar = -(epsc2+Math.pow(epsc2,2.0)/6.0)/2.0; ka = (epsc2+8)/(4.0*(epsc2+6));
	} else {							// horiz. Gerade
		// At -3.5, alfa_r = 0.810 and ka = 0.416.
		alfar = 2.0/(3.0*epsc2)+1.0; ka = (3.0*Math.pow(epsc2,2.0)+4.0*epsc2+2)/(6.0*Math.pow(epsc2,2.0)+4.0*epsc2);
	}
}
if (kenn==1) { return alfar ; }
return ka ;
}	// Ende prbeiwerte

/**
    Biegebemessung<br>
    Ergebnis: nur Anzahl und Flächen der Stahleinlagen (as[i]=cm2)<br>
    alle übrigen Ergebnisse sind ungültig.
    @return Error 0=Fehlerfrei, 901=keine Beanspruchung, 902=keine Stahleinlage
**/
public int biegebem() {
double sigma=0.0; 
double grenze = 0.0001 ;
init();
// Zunächst Sonderfälle prüfen
if (n_stahl<1) { error=902 ; eps1=eps_s1 ; eps2=eps_c2 ; stb_kraefte() ; return error ; }
double mm = Math.abs(m_ed) ;
if (Math.abs(n_ed)<grenze && mm<grenze) { error=901 ; eps1=eps_s1 ; eps2=eps_c2 ; stb_kraefte() ; return error ; }
double ex, ex1 ;
if (Math.abs(n_ed)>grenze) { ex1=mm/n_ed ; } else { ex = 1.0e30 ;} ;
// A pure axial force is handled by the symmetric design.
if (mm<0.001) { error=biegebem_sym() ; return error ; }

// Moment about the tension steel. For a 0.80 m rectangle with q_zs=0.40, dd=0.76, N=-1000 and
// M=500: 500+1000*0.36 = 860 kNm. A compressive N raises it.
double ms = mm - n_ed*(dd-q_zs) ;
// Annäherungsweise Biegebemessung
double deltaeps = 0.002, deltaas = 0.1, maxas = 0.04*q_flae*10000.0 ;
double epss1=25.0;
double epsc2=get_epscu();
as[0] = 0.0;
boolean druckbew=false, groesser=false, kleiner=false ;
// The loop runs until the resisting moment summe_ms has been both below (groesser) and above
// (kleiner) ms, so the strain plane brackets the target. Steps are 0.002 per mille in strain and
// 0.1 cm2 in compression steel.
while (kleiner == false || groesser == false) {
	eps1=epss1 ; eps2 = epsc2 ; stb_kraefte() ;
	if (ms > summe_ms) {
		if (druckbew==true) {
			as[1] = as[1]+deltaas ;
		} else {
			// Once the steel strain would fall below yield, it is fixed at eps_grenz. The missing
			// moment then goes to compression steel as[1], with at least two layers.
			if (epss1 < eps_grenz) {
				epss1 = eps_grenz ; 
				druckbew=true ; n_stahl = Math.max(2,n_stahl) ; as[1]=0 ;
			} else {
				if (calc_xi > max_xi) {
					// This is the steel strain at which x/d equals max_xi, from xi =
					// epsc2/(epsc2-epss1): -3.5 - (-3.5/0.617) = 2.17 per mille. Beyond it,
					// compression steel is added instead of deepening the compression zone.
					epss1 = epsc2 -epsc2/max_xi ;
					druckbew = true ; n_stahl = Math.max(2,n_stahl) ; as[1]=0 ;
				} else {
					if (groesser==true) { epss1 = epss1 - deltaeps ; } ;
				}
			}
		}
		groesser=true; 
	} else {	// zu kleines Moment
		// The resisting moment is too large, so the top strain is raised toward zero, which
		// shrinks the compression zone.
		if (kleiner==true) { epsc2 = epsc2 + deltaeps ; } ;
		kleiner=true ;
		if (epsc2 >= 0) {
			// The top strain has reached zero, so the section is in tension throughout. Both
			// layers sit at 2.20 per mille and N is split by the lever rule with eccentricity ex
			// about the centroid. N/fyd*10 gives cm2, e.g. 100 kN / 435 * 10 = 2.30 cm2.
			eps1 = 2.20 ;	eps2 = 2.20 ; calc_xi = 0.0 ; n_stahl = 2 ;
			ex = mm / n_ed ;
			double zs1 = Math.abs(dd-q_zs), zs2 = Math.abs(d2-q_zs) ;
			as[1] = ( n_ed/fyd*(zs1-ex)/(zs1+zs2))*10.0 ;
			as[0] = (n_ed/fyd*(zs2+ex)/(zs1+zs2))*10.0 ;
			stb_kraefte() ;
			return error ;
		}
	}
}	// Ende while
// Zugbewehrung aus dem Kraftgleichgewicht rechnen
sigma = calc_sigma_stahl(epss1,eps_sr1,sig_sr1) ; 
// as[0] was zero in the last stb_kraefte, so summe_h holds concrete plus compression steel only.
// The tension steel makes up the rest of N at the stress of epss1. A negative result means no
// tension steel is needed, and the symmetric design takes over.
as[0] = (n_ed-summe_h)/sigma*10.0 ;
// Test ob symmetrisch Bemessung erforderlich
if (as[0] < 0) { error=biegebem_sym() ; return error ; } ;
eps1 = epss1 ; eps2=epsc2 ;
stb_kraefte() ;
return error ;
}	// Ende Biegebemessung

/**
    Biegebemessung mit gleicher Bewehrungsmenge auf beiden Seiten<br>
    Ergebnis: Anzahl und Flächen der Stahleinlagen (as[i]=cm2)<br>
**/
public int biegebem_sym() {
double grenze = 0.0001 ;
double g_epsc2u ;

init();
// Zunächst Sonderfälle prüfen
if (n_stahl<1) { error=902 ; eps1=eps_s1 ; eps2=eps_c2 ; stb_kraefte() ; return error; }
// With one layer, a second one is placed d1 below the top, mirroring the bottom cover.
if (n_stahl<2) { d2=d1 ; zs[1]=d2 ; n_stahl = 2 ; } else { } ;
double mm = Math.abs(m_ed) ;
if (Math.abs(n_ed)<grenze && mm<grenze) { error=901 ; eps1=eps_s1 ; eps2=eps_c2 ; stb_kraefte() ; return error ; }
g_epsc2u = get_epscu() ;

// Annäherungsweise Biegebemessung
double deltaeps = 0.002, deltaas = 0.1, maxas = 0.04*q_flae*10000.0 ;
double minas = Math.max(0.15*n_ed/1000.0/fyd,0.003*q_flae)*10000.0;
double epss1, epsc2, fak ;
boolean groesser=false, kleiner=false ;
if (mm<0.0001) {
	if (n_ed < 0.0) {
		epss1=-2.20 ; epsc2=-2.20 ;
		// Under pure compression the concrete takes fcd*A*1000 kN and the rest goes half to each
		// layer, never negative. E.g. A=0.32 m2 and fcd=17 give 5440 kN, so N=-1000 needs no
		// steel.
		as[0] = (Math.abs(n_ed)-fcd*q_flae*1000.0)/fyd*0.5*10.0 ;
		as[0] = Math.max(as[0],0.0) ;
		as[1] = as[0] ;
	} else {
		epss1=2.20 ; epsc2=2.20 ;
		as[0] = n_ed/fyd*10.0*0.5 ;
		as[1] = as[0] ;
	}
	eps1=epss1 ; eps2=epsc2 ; stb_kraefte() ; return error ;
}
as[0] = 0.0 ;
as[1] = as[0] ;
epss1=25.0; epsc2=g_epsc2u ;
int zaehler = 0 ;
while (kleiner == false || groesser == false) {
	zaehler = zaehler + 1 ;
	eps1=epss1 ; eps2=epsc2 ; stb_kraefte() ;
	if (n_ed < summe_h) {	// Kraftgleichgewicht über Stahl + Beton
		kleiner = true ;
		double kraft, deltam = mm - summe_m ;
		if (groesser==true && deltam > 0.0) {
			// The moment still missing is turned into a force couple over the distance between the
			// layers. It is added to both layers equally, then the search restarts from the
			// initial plane.
			kraft = deltam/Math.abs(dd-d2) ;
			as[0] = as[0]+kraft/fyd*10.0 ;
			as[1] = as[1]+kraft/fyd*10.0 ;
			groesser=false ; kleiner = false ;
			epss1 = 25.0 ; epsc2 = g_epsc2u ; continue ;
		}
		if (groesser == false) {
			epss1 = Math.max(epss1 - deltaeps, -2.20) ;
 			// With the steel in compression, the top strain follows the pivot line epscu -
 			// 4/7*epss1, e.g. -3.5 and -2.2 give -2.243; this is the same bound as in check_eps.
 			if (epss1<0) { fak = 3.0/7.0 ; epsc2 = Math.max(g_epsc2u - epss1*(1-fak), epsc2) ; }
			// The section is fully compressed at -2.20 without equilibrium, so 0.1 cm2 is added
			// per side and the search restarts.
			if (epss1<=-2.20) {
				as[0] = as[0] + deltaas ; as[1] = as[0] ;
				epss1=25.0; epsc2=g_epsc2u; groesser=false ; kleiner = false ;
			}
		}
	} else {
		groesser = true ;
		double kraft, deltam = mm - summe_m ;
		if (kleiner==true && deltam > 0.0) {
			kraft = deltam/Math.abs(dd-d2) ;
			as[0] = as[0]+kraft/fyd*10.0 ;
			as[1] = as[1]+kraft/fyd*10.0 ;
			groesser=false ; kleiner = false ;
			epss1 = 25.0 ; epsc2 = g_epsc2u ; continue ;
		}
		if (kleiner == false) {
			epsc2 = epsc2 + deltaeps ;
			if (epsc2 >= 0) {
				eps1 = 2.20 ;	eps2 = 2.20 ;
				n_stahl = 2 ;
				double exz = mm / n_ed ;
				double zs1 = Math.abs(dd-q_zs), zs2 = Math.abs(d2-q_zs) ;
				as[1] = ( n_ed/fyd*(zs1-exz)/(zs1+zs2))*10.0 ;
				as[0] = (n_ed/fyd*(zs2+exz)/(zs1+zs2))*10.0 ;
				stb_kraefte() ;
				return error ;
			}
		}
	}
}	// Ende while
return error ;
}	// Ende Biegebemessung symmetrisch

/**
Biegebemessung mit dem kd-Verfahren (Tabellen)<br>
Output: 
- as[0] = Zugbewehrung
- as[1] = Druckbewehrung
- as[2] = x = Druckzonenhöhe
- as[3] = z = Hebelarm
- as[4] = Moment bezogen auf die Zugbewehrung
- as[0] = as[1] = -9999 wenn keine Bemessung möglich
**/
public void kd() {
double kd=0.0, ks=0.0 ;
double as1=0.0, as2=0.0 ;
double x=0.0, z=0.0, z_s=0.0, zs1=0.0 ;
// Festlegungen
int maxz0=25, maxs0=9, maxz1=15, maxr=10, maxksgr=4 ;
int ii, iz, j ;
double d2_d ;
double med, msds ;

// kd-Tabellen ohne Druckbewehrung, Zeile je Betonfestigkeitsklasse
double [][] tab0 = {
{0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0},
{0.0,1.99,2.03,2.06,2.10,2.14,2.18,2.23,2.28,2.35,2.41,2.47,2.54,2.62,2.72,2.85,2.97,3.14,3.35,3.63,4.00,4.38,4.94,5.87,7.90,14.37},
{0.0,1.72,1.75,1.79,1.82,1.85,1.89,1.93,1.98,2.03,2.08,2.14,2.20,2.27,2.36,2.47,2.57,2.72,2.90,3.14,3.47,3.80,4.27,5.08,6.84,12.44},
{0.0,1.54,1.57,1.60,1.62,1.65,1.69,1.73,1.77,1.82,1.86,1.91,1.97,2.03,2.11,2.21,2.30,2.43,2.60,2.81,3.10,3.40,3.82,4.55,6.12,11.13},
{0.0,1.38,1.40,1.43,1.45,1.48,1.51,1.54,1.58,1.63,1.67,1.71,1.76,1.82,1.89,1.97,2.06,2.18,2.32,2.51,2.78,3.04,3.42,4.07,5.47,9.95},
{0.0,1.26,1.28,1.30,1.33,1.35,1.38,1.41,1.44,1.49,1.52,1.56,1.61,1.66,1.72,1.80,1.88,1.99,2.12,2.29,2.53,2.77,3.12,3.71,5.00,9.09},
{0.0,1.17,1.19,1.21,1.23,1.25,1.28,1.30,1.34,1.38,1.41,1.44,1.49,1.54,1.59,1.67,1.74,1.84,1.96,2.12,2.35,2.57,2.89,3.44,4.63,8.41},
{0.0,1.09,1.11,1.13,1.15,1.17,1.19,1.22,1.25,1.29,1.32,1.35,1.39,1.44,1.49,1.56,1.63,1.72,1.84,1.99,2.20,2.40,2.70,3.22,4.33,7.87},
{0.0,1.03,1.05,1.07,1.08,1.10,1.13,1.15,1.18,1.21,1.24,1.27,1.31,1.36,1.41,1.47,1.53,1.62,1.73,1.87,2.07,2.26,2.55,3.03,4.08,7.42},
{0.0,0.98,0.99,1.01,1.03,1.05,1.07,1.09,1.12,1.15,1.18,1.21,1.24,1.29,1.33,1.40,1.46,1.54,1.64,1.78,1.96,2.15,2.42,2.88,3.87,7.04}
} ;
// 1 = ks   2 = x/d        3 = z/d
double [][] ks0 = {
{0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0},
{0.0,3.09,3.04,2.99,2.95,2.91,2.87,2.83,2.79,2.75,2.72,2.69,2.66,2.63,2.60,2.57,2.54,2.51,2.48,2.45,2.42,2.40,2.38,2.36,2.34,2.32},
{0.0,0.617,0.585,0.555,0.530,0.504,0.477,0.450,0.422,0.393,0.371,0.350,0.325,0.302,0.277,0.250,0.227,0.201,0.174,0.147,0.120,0.104,0.087,0.069,0.048,0.025},
{0.0,0.743,0.757,0.769,0.780,0.790,0.801,0.813,0.824,0.836,0.846,0.854,0.865,0.875,0.885,0.896,0.906,0.916,0.927,0.939,0.950,0.958,0.966,0.975,0.983,0.991}
} ;
// kd-Tabellen mit Druckbewehrung, Zeile je Betonfestigkeitsklasse
double [][] tab1 = {
{0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0},
{0.0,1.31,1.37,1.43,1.48,1.54,1.59,1.64,1.69,1.73,1.78,1.82,1.87,1.91,1.95,1.99},
{0.0,1.14,1.19,1.24,1.28,1.33,1.37,1.42,1.46,1.50,1.54,1.58,1.62,1.65,1.69,1.72},
{0.0,1.02,1.06,1.11,1.15,1.19,1.23,1.27,1.31,1.34,1.38,1.41,1.45,1.48,1.51,1.54},
{0.0,0.91,0.95,0.99,1.03,1.06,1.10,1.13,1.17,1.20,1.23,1.26,1.29,1.32,1.35,1.38},
{0.0,0.83,0.87,0.90,0.94,0.97,1.00,1.04,1.07,1.10,1.12,1.15,1.18,1.21,1.23,1.26},
{0.0,0.77,0.80,0.84,0.87,0.90,0.93,0.96,0.99,1.01,1.04,1.07,1.09,1.12,1.14,1.17},
{0.0,0.72,0.75,0.78,0.81,0.84,0.87,0.90,0.92,0.95,0.97,1.00,1.02,1.05,1.07,1.09},
{0.0,0.68,0.71,0.74,0.77,0.79,0.82,0.85,0.87,0.89,0.92,0.94,0.96,0.99,1.01,1.03},
{0.0,0.64,0.67,0.70,0.73,0.75,0.78,0.80,0.83,0.85,0.87,0.89,0.91,0.93,0.96,0.98}
} ;
double [] ks1tab = { 0.0, 2.74, 2.77, 2.79, 2.82, 2.84, 2.87, 2.89, 2.92, 2.94, 2.97, 2.99, 3.02, 3.04, 3.07, 3.09 } ;
double [] ks2tab = { 0.0, 1.40, 1.30, 1.20, 1.10, 1.00, 0.90, 0.80, 0.70, 0.60, 0.50, 0.40, 0.30, 0.20, 0.10, 0.0 } ;
double [] d2d = { 0, .07, .08, .10, .12, .14, .16, .18, .20, .22, .24 } ;
// Korrekturbeiwerte rho1 abhängig von ks1 und d2/d
double [][] rho1tab = {
{0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0},
{0.0,1.00,1.00,1.00,1.00,1.00,1.00,1.00,1.00,1.00,1.00},
{0.0,1.00,1.00,1.01,1.01,1.01,1.02,1.02,1.03,1.03,1.04},
{0.0,1.00,1.00,1.01,1.02,1.03,1.04,1.05,1.06,1.07,1.08},
{0.0,1.00,1.01,1.02,1.03,1.04,1.06,1.07,1.08,1.10,1.12}
} ;
double [] rho2tab = { 0.0, 1.00, 1.01, 1.03, 1.06, 1.08, 1.11, 1.13, 1.16, 1.19, 1.24 } ;
double [] ks1grenze = { 0.0, 3.09, 2.97, 2.85, 2.74 } ;

// Berechnung
init();
int error=0;
// 43.5 kN/cm2 equals 435 MN/m2, so N/sigma is in cm2.
double sigma = 43.5 ;
med = Math.abs(m_ed);
double breite ;
if (q_typ<2) { z_s=0.5*q_hoehe; breite= q_breite ; } else { z_s = q_zs ; breite = q_breite ; }
zs1=q_hoehe-z_s-d1; msds=med-n_ed*zs1;
// kd = d[cm]/sqrt(Ms[kNm]/b[m]), e.g. dd=0.76, Ms=860, b=0.40 give 76/46.4 = 1.64. Nothing is
// designed when Ms is not positive.
if (msds>0.000001) { kd=dd*100.0/Math.sqrt(msds/breite) ;
} else { kd=0.0; as[0]=0.0; as[1]=0.0; return; }
// Tabellenzeile nach Betonfestigkeitsklasse festlegen
int bn = stb_ibeton ;
// Rows 1 to 9 of the tables stand for classes 12 to 50. Other classes return with as as init left
// it.
if (bn==12) { iz=1; } else if (bn==16) { iz=2; } else if (bn==20) { iz=3; } else
if (bn==25) { iz=4; } else if (bn==30) { iz=5; } else if (bn==35) { iz=6; } else
if (bn==40) { iz=7; } else if (bn==45) { iz=8; } else if (bn==50) { iz=9;} else { return ; }
// kd oberhalb der Tabelle: letzter Tabellenwert
if (kd>=tab0[iz][maxz0]) {
	// As = ks*Ms/d with d in cm, plus N/sigma.
	ks=ks0[1][maxz0]; x=ks0[2][maxz0]*dd; z=ks0[3][maxz0]*dd; as2=0.0; as1=msds/dd/100.0*ks+n_ed/sigma;
	as[0]=as1; as[1]=as2; as[2]=x; as[3]=z; as[4]=msds;
	return;
// Bemessung ohne Druckbewehrung
} else if (kd>=tab0[iz][1]) {
	ii=2;
	// The search finds the first column with tab0 >= kd. Its lower neighbour ii-1, which has the
	// larger ks, is taken without interpolation. The search ends because kd lies below the last
	// column here.
	while (kd>tab0[iz][ii]) { ii=ii+1; }
	ks=ks0[1][ii-1]; x=ks0[2][ii-1]*dd; z=ks0[3][ii-1]*dd; as2=0.0;
	as1=msds/dd/100.0*ks+n_ed/sigma;
	as[0]=as1; as[1]=as2; as[2]=x; as[3]=z; as[4]=msds;
	return;
// Bemessung mit Druckbewehrung
} else if (kd>=tab1[iz][1]) {
	// With compression steel, x and z stay at the x/d = 0.617 limit of the first column.
	x=0.617*dd; z=0.743*dd;
	ii=2;
	while (kd>tab1[iz][ii]) { ii=ii+1; }
	double ks1 = ks1tab[ii-1]; double ks2 = ks2tab[ii-1];
// Beiwerte rho1 und rho2 aus d2/d
	d2_d = d2/dd; ii=1;
	while (d2_d>d2d[ii]) {
		// d2/d above 0.24 cannot be designed and yields -9999.
		ii=ii+1;	if (ii>maxr) { as[0]=-9999.0; as[1]=-9999.0; return; }
	}
	double rho2 = rho2tab[ii]; double rho1 = rho1tab[maxksgr][ii];
	// ks1 >= 3.09 selects row 1, >= 2.97 row 2, >= 2.85 row 3, otherwise row 4. The lowest passing
	// j wins because it is assigned last.
	for (j=maxksgr ; j>=2 ; j--) { if (ks1>=ks1grenze[j-1]) { rho1 = rho1tab[j-1][ii]; } }
	as2=msds/dd/100.0*ks2*rho2; as1=msds/dd/100.0*ks1*rho1+n_ed/sigma;
	as[0]=as1; as[1]=as2; as[2]=x; as[3]=z; as[4]=msds;
	return;
} else {		// keine Rechnung möglich
	as[0]=-9999.0; as[1]=-9999.0; return;
}
}	// Ende Kd Methode

/**
    Berechnung der Beton- und Stahlkräfte zur Dehnungsebene eps1 (Stahl), eps2 (Beton)<br>
    Ergebnis: kraefteb[i], hebelb[i] = Betonkräfte und Hebelarme<br>
    i: 0=Beton ohne Zug, 1=mit Zug, 3= gesamt<br>
    kraeftes[i], sig_s[i], eps_s[i] = Stahl-Kräfte, -Spannungen und -Dehnungen<br>
    summe_h, summe_m, summe_ms = Kraft- und Momentensummen<br>
    es_ges, ea_ges, ei_ges = Steifigkeitsgrößen des Querschnitts
**/
public void stb_kraefte() {
double grenze = 0.0001, grenze2 = 0.0000000001 ;

double g_epsc2u = get_epscu() ;
// The strains are clamped to epscu and 25 per mille for the forces, while eps1/eps2 keep their
// given values.
double epsc2 = Math.max(eps2,g_epsc2u) ;
double epss1 = Math.min(eps1,25.0);
int ii ;
for (ii=0 ;ii<n_stahl ; ii++) { kraeftes[ii] = 0.0 ; }
for (ii=0 ;ii<max_beton ; ii++) { kraefteb[ii] = 0.0 ; hebelb[ii] = 0.0 ; }
// Nulllinie berechnen
double eps_diff = epsc2-epss1 ;
// The strain plane runs through epsc2 at the top and epss1 at depth dd and is extrapolated to the
// bottom edge. For -3.5, 25, dd=0.76 and h=0.80: -3.5+0.80*28.5/0.76 = 26.5.
eps_rand = epsc2-q_hoehe*(eps_diff)/dd ;

// xi = epsc2/(epsc2-epss1), e.g. -3.5/-28.5 = 0.123, which gives x = 0.093 m for dd=0.76. A plane
// without curvature gives x=0.
if (Math.abs(eps_diff)<grenze) { calc_xi=0.0 ; x_druck=0.0 ; } else
{ calc_xi = epsc2 / (eps_diff); x_druck = calc_xi*dd ; } ;
// Both edges in tension means no compression zone; both in compression means the full height.
if (epsc2 >= 0 && epss1 >= 0) { calc_xi = 0.0 ; x_druck=0.0 ; } else
if (epsc2 <= 0 && eps_rand <= 0) { calc_xi = 1.0 ; x_druck=q_hoehe ; } ;
zs_gerissen = q_zs ;

// ===== Betonkräfte nur ohne-Zug =============
// Spannungsblock
double xd08 ;
if (kurve_matbeton==1) {
	sblock_lambda = calc_sblock_lambda(0) ;
	xd08 = sblock_lambda*x_druck ;
} else { xd08 = x_druck ; }

// Breiten je nach Querschnittstyp
double br, br_o, br_u ;
// For q_typ 5 the main strip uses the sum of both plate widths, and the overhangs use q_breite.
if (q_typ==5) { br = q_plbo+q_plbu ; br_u = q_breite ; br_o = br_u ; } else
{ br = q_breite ; br_u = q_plbu ; br_o = q_plbo ; }
double z1, z2 ;
double ges_mom = 0.0 ;
ea_ges=0 ; es_ges=0 ; ei_ges=0 ;
// Web strip of width br from the top down to xd08, which is reduced by lambda for the stress
// block. Each call overwrites kraft, angriff, ea, es and ei, so they are added right after it.
calc_betonkraft(1,kurve_matbeton,br,q_hoehe,dd,q_zs,epsc2,epss1,0,xd08);
kraefteb[0] = kraft ;
ges_mom = ges_mom+kraefteb[0]*angriff;
ea_ges = ea_ges+ea ; es_ges = es_ges+es ; ei_ges = ei_ges+ei ;
// obere Platte
if (q_typ==2 || q_typ>=4) {
	z1 = br_o-br ;
	// The flange overhang br_o-br carries compression only down to the smaller of plate thickness
	// and compression depth.
	z2 = Math.min(q_plho,xd08) ;
	if (z1 > 0) {
		calc_betonkraft(1,kurve_matbeton,z1,q_hoehe,dd,q_zs,epsc2,epss1,0,z2) ;
		kraefteb[0] = kraefteb[0]+kraft ;
		ges_mom = ges_mom+kraft*angriff ;
		ea_ges = ea_ges+ea ; es_ges = es_ges+es ; ei_ges = ei_ges+ei ; } ;
};
// untere Platte
if (q_typ==3 || q_typ>=4) {
	z1 = br_u-br ;
	if (z1 > 0) {
	// The bottom overhang counts only where the compression depth reaches below q_hoehe-q_plhu;
	// otherwise calc_betonkraft returns zero.
	z2 = Math.min(q_hoehe,xd08) ;	// untere Zonenhöhe
	calc_betonkraft(1,kurve_matbeton,z1,q_hoehe,dd,q_zs,epsc2,epss1,q_hoehe-q_plhu,z2);
	kraefteb[0] = kraefteb[0]+kraft ;
	ges_mom = ges_mom+kraft*angriff ;
	ea_ges = ea_ges+ea ; es_ges = es_ges+es ; ei_ges = ei_ges+ei ; } ;
}
if (Math.abs(kraefteb[0])>grenze2) {
hebelb[0] = ges_mom/kraefteb[0] ; } else { hebelb[0] = 0.0 ; } ;
if (kurve_beton_zug>1) {
// ===== Betonkraefte mit-Zug =============
ges_mom=0 ;
// Concrete in tension, only for kurve_beton_zug > 1, is integrated from the neutral axis to the
// bottom.
calc_betonkraft(kurve_beton_zug,kurve_matbeton,br,q_hoehe,dd,q_zs,epsc2,epss1,x_druck,q_hoehe) ;
kraefteb[1]=kraft ; hebelb[1] = angriff ;
ges_mom = ges_mom+kraefteb[1]*hebelb[1] ;
ea_ges = ea_ges+ea ; es_ges = es_ges+es ; ei_ges = ei_ges+ei ;
// obere Platte
if (q_typ==2 || q_typ>=4) {
	z1 = br_o-br ;
	z2 = Math.min(x_druck,q_plho) ;	// obere Zonenhöhe
	if (z1 > 0) {
		calc_betonkraft(kurve_beton_zug,kurve_matbeton,z1,q_hoehe,dd,q_zs,epsc2,epss1,z2,q_plho) ;
		kraefteb[1] = kraefteb[1]+kraft ;
		ges_mom = ges_mom+kraft*angriff ;
		ea_ges = ea_ges+ea ; es_ges = es_ges+es ; ei_ges = ei_ges+ei ; } ;
};
// untere Platte
if (q_typ==3 || q_typ>=4) {
	z1 = br_u-br ;
	if (z1 > 0) {
	z2 = Math.max(q_hoehe-q_plhu,x_druck) ;	// untere Zonenhöhe
	calc_betonkraft(kurve_beton_zug,kurve_matbeton,z1,q_hoehe,dd,q_zs,epsc2,epss1,z2,q_hoehe) ;
	kraefteb[1] = kraefteb[1]+kraft ;
	ges_mom = ges_mom+kraft*angriff ;
	ea_ges = ea_ges+ea ; es_ges = es_ges+es ; ei_ges = ei_ges+ei ; } ;
}
if (Math.abs(kraefteb[1])>grenze2) {
hebelb[1] = ges_mom/kraefteb[1] ; } else { hebelb[1] = 0.0 ; } ;
} else {
}
// Summe der Beton-Kräfte und resultierender Hebelarm
	kraefteb[3] = kraefteb[0]+kraefteb[1]+kraefteb[2] ;
	if (Math.abs(kraefteb[3])>grenze2) {
	hebelb[3] = (kraefteb[0]*hebelb[0]+kraefteb[1]*hebelb[1]+kraefteb[2]*hebelb[2])/kraefteb[3] ; } else { hebelb[3] = 0.0 ; } ;
//
summe_h=0; summe_m=0;
double z_hebel ;
double epssr1, sigsr1 ;
for (ii=0; ii<n_stahl; ii++) {
	z_hebel = zs[ii]-hebelb[3];
	if (Math.abs(z_hebel)>grenze2 && Math.abs(as[ii])>grenze2) 
	{ Math.max((mriss-n_ed*(dd-q_zs))/z_hebel+n_ed,0.0) ;
	sigsr1 = fs_riss/as[ii]*10.0 ;
	// Stahldehnung bei Rissbeginn am ideellen Querschnitt
	epssr1 = (n_ed/qi_flae+mriss/qi_iy*(zs[ii]-qi_zs))/ecm ;
	} else { sigsr1 = 0.0 ; epssr1=0.0 ; } ;
	// Linear strain at each bar; at zs = dd it equals epss1.
	kraeftes[ii] = epsc2 - eps_diff*zs[ii]/dd ;
	eps_s[ii] = kraeftes[ii] ;
	kraeftes[ii] = calc_sigma_stahl(kraeftes[ii],epssr1,sigsr1) ;
	sig_s[ii] = kraeftes[ii] ;
	// cm2 times MN/m2 divided by 10 gives kN: 10 cm2 at 435 gives 435 kN. The absolute area is
	// used, so negative entries act like positive ones.
	kraeftes[ii] = Math.abs(as[ii])*kraeftes[ii]/10.0 ;
	summe_h = summe_h+kraeftes[ii];	// Summe Normalkräfte
	summe_m = summe_m+kraeftes[ii]*(zs[ii]-q_zs) ;	// Summe Momente
	if (Math.abs(eps_s[ii])>grenze2) {
		double fak = Math.abs(kraeftes[ii]/eps_s[ii]);
		ea_ges = ea_ges+fak ;
		es_ges = es_ges+fak*(zs[ii]-q_zs) ;
		ei_ges = ei_ges+(fak)*Math.pow((zs[ii]-q_zs),2.0) ; } else { } ;
}
summe_h = summe_h + kraefteb[3] ; summe_m = summe_m + kraefteb[3]*(hebelb[3]-q_zs) ;
// Moment about the deepest bar at dd, the quantity compared with ms in biegebem.
summe_ms = summe_m - summe_h*(dd-q_zs) ;
// Curvature in per mille per metre; eps0 is the strain at the centroid q_zs.
kappa = (epss1-epsc2)/dd ;
eps0 = kappa*q_zs+epsc2 ;
zs_gerissen = q_zs+es_ges/ea_ges ;
if (Math.abs(kappa)>grenze2) {
	ei_ges = ei_ges+eps0*es_ges/kappa ;
} else { } ;
// vollständig überdrückt: Steifigkeiten des ungerissenen Querschnitts
if (epss1<=0 && epsc2<=0) { ei_ges=ei_z1; ea_ges=ea_z1 ; } ;
}	// Ende stb_kraefte

/**
    Betonkraft und Hebelarm eines Rechteckstreifens aus dem Dehnungszustand<br>
    Integration nach Simpson mit 20 Abschnitten<br>
    Ergebnis: kraft=Betonkraft, angriff=Hebelarm vom oberen Rand<br>
    ea, es, ei = Steifigkeiten bezogen auf zsp
- epsc = Dehnung am oberen Rand
- epss = Dehnung in Höhe dd
- zsp = Bezugshöhe für die Steifigkeiten
- z1in = Beginn des Streifens (vom oberen Rand)
- z2in = Ende des Streifens (vom oberen Rand)
**/
public void calc_betonkraft(int zug, int matbeton, double breite, double hoehe, double dd, double zsp,
double epsc, double epss, double z1in, double z2in) {
double z1, z2 ;
double fak_int = 1.0/3.0 ;
int nteil=20 ;

double mom, sig_c, eps, fak, emod ;
ea=0 ; es=0 ; ei=0 ;
kraft = 0 ;
// The strip is clipped to 0..hoehe. An empty strip returns zero force, lever arm and stiffnesses.
z1 = Math.max(0.0,z1in); z2 = Math.min(hoehe,z2in);
if (z2 <= z1) { angriff=0.0 ; kraft=0.0 ; return; }
mom=0 ;
double z, hh, delta_z ;
hh=z2-z1; delta_z=hh/nteil ;
// Simpson rule over 20 intervals, which must stay even. The weights 1,4,2,...,2,4,1 are multiplied
// by 1000, so a stress in MN/m2 yields kN after the delta_z/3 factor. Odd interior i gets 2 and
// even i gets 4.
for (int i=1 ; i<=nteil+1 ; i++) {
if (i>1 && i<nteil+1) {
	if (Mathe.mod(i,2)>0) { fak=2000.0; } else { fak=4000.0; }
} else { fak=1000.0 ; } ;
	z=z1+(i-1)*delta_z;
	// The strain is linear in z, with epsc at the top and epss at dd, not at the strip ends.
	eps=epsc+(epss-epsc)/dd*z;
	sig_c = calc_sigma_beton(zug,matbeton,eps);
	kraft = kraft + sig_c*fak ;
	mom = mom+sig_c*z*fak ;
	if (Math.abs(eps)>1e-20)
	{ emod = Math.abs(sig_c/eps)*fak; ea=ea+emod; es=es+emod*(z-zsp);
	ei=ei+emod*Math.pow((z-zsp),2.0) ; }
}
ea=ea*breite*delta_z*fak_int; es=es*breite*delta_z*fak_int;
ei=ei*breite*delta_z*fak_int;
kraft = breite*kraft*delta_z*fak_int ;
if (Math.abs(kraft)>0.0000000001) {
angriff = breite*mom*delta_z*fak_int/kraft ; } else { angriff = 0.0 ;} ;
}	// Ende calc_betonkraft

/**
    Gleichgewichtsrechnung (Newton-Verfahren)<br>
- gerissen_ein &gt;= 0: unterhalb des Rissmoments werden die Werte des ungerissenen Querschnitts verwendet<br>
- gerissen_ein &lt;= 0: Beton-Zug bis fctm, solange der Rand nicht gerissen ist
- @return Error 0=Fehlerfrei, 801=keine Konvergenz, 802=kein Gleichgewicht
**/
public int gleichgewicht(int gerissen_ein) {
double grenze = 0.0000001 ;
double d_eps = 1.0e-02 ;
int ii, jj ;
double max_epss = 25.0;

double [][] j_mat = new double [2][2] ;
double [] r_vek = new double [2] ;
double [] f_vek = new double [2] ;
double [] x_vek = new double [2] ;

init();
if (n_stahl<1) { error=902 ; eps1=eps_s1 ; eps2=eps_c2 ; stb_kraefte() ; return error ; }
int gerissen = 0 ;
int zug = kurve_beton_zug ;			// Backup
// === Sonderfall: Rissmoment nicht überschritten ====
if (gerissen_ein>=0 && mriss >= Math.abs(m_ed)) {
	// Below the cracking moment nothing is iterated. eps1 and eps2 receive the bottom and top edge
	// strains from init, and the uncracked stiffnesses are reported.
	kappa=kappa_riss ; eps1=eps_riss1 ; eps2=eps_riss2 ;
	ea_ges=ea_z1; ei_ges=ei_z1 ;
	return error ;
}
double mm = Math.abs(m_ed) ;
get_epsc() ;
double g_epscu = get_epscu() ;

int zaehler=0, z_grenz =0 ;
// Startwerte aus dem ungerissenen Querschnitt
x_vek[0]=(n_ed/q_flae+mm/q_iy*(dd-q_zs))/ecm + d_eps ;
// Start plane: the elastic strains of the gross section at depth dd and at the top edge, pushed
// apart by d_eps.
x_vek[1]=(n_ed/q_flae-mm/q_iy*q_zs)/ecm - d_eps ;
gerissen = 0 ;
double r_betrag = 9999. ;
// Iterationsschleife
while (r_betrag > grenze) {
	zaehler=zaehler+1;
	if (gerissen_ein<=0) {
	// Beton-Zug bis fctm, solange der Rand ungerissen ist
	double eps_rand = eps2 - (eps2-eps1)*q_hoehe/dd ;
	// eps_rand is computed from eps1/eps2 of the previous pass, or from the values init set on the
	// first pass, before this pass assigns them. While the bottom edge strain stays within
	// eps_fctm, tension model 3 is used; the model saved in zug is restored on every exit.
	if (Math.abs(eps_rand)<=eps_fctm) {set_betonzug(3) ; } else { set_betonzug(zug); } ;
	}
// Federsteifigkeiten und Kräfte
	eps1=x_vek[0] ; eps2=x_vek[1] ; stb_kraefte() ;
	f_vek[0]=summe_h-n_ed ;
	f_vek[1]=summe_m-mm ;
	// stb_kraefte overwrites summe_h/summe_m, so the unperturbed sums are kept here as the base of
	// the difference quotients.
	double sum_ha = summe_h ;
	double sum_ma = summe_m ;
// Federsteifigkeiten, Matrixaufstellen
	for (jj=0 ; jj<2 ; jj++) {
		// Forward differences with d_eps = 0.01 per mille. Column 0 perturbs the steel strain and
		// column 1 the top strain; row 0 holds the change of the force sum, row 1 the change of
		// the moment sum.
		if (jj==1) {eps1=x_vek[0]; eps2=x_vek[1]+d_eps; } else { eps1=x_vek[0]+d_eps; eps2=x_vek[1]; };
		stb_kraefte() ;
	for (ii=0 ; ii<2 ; ii++) {
		if (ii==0) { j_mat[ii][jj] = (summe_h-sum_ha)/d_eps ;
		} else { j_mat[ii][jj] = (summe_m-sum_ma)/d_eps ; } ;
	}
	}
// Invertierung, Berechnung von r_vek => Neues x_vek
	if (!Mathe.gauss(j_mat,f_vek,r_vek)) { error=802 ; eps1=eps_s1 ; eps2=eps_c2 ; stb_kraefte() ; return error ; }
	// Newton update x = x - J^-1*f.
	for (ii=0; ii<2; ii++) { x_vek[ii] = x_vek[ii] - r_vek[ii] ; }
	int geaendert = check_eps(x_vek[0],x_vek[1],max_epss,g_epscu) ;
	// check_eps has stored the clamped strains in eps1/eps2; copying them back makes the next step
	// start from the admissible plane.
	x_vek[0] = eps1 ; x_vek[1] = eps2 ;
	if (zaehler>10000) { error=801 ; ea_ges=qi_flae*ecm ; ei_ges=qi_iy*ecm ; set_betonzug(zug); return error ; } ;
	// After a step that was clamped, r_betrag keeps its old value, so the loop cannot end on that
	// step.
	if (geaendert==1) { } else {
	r_betrag = Math.sqrt(Math.pow(r_vek[0],2.0)+Math.pow(r_vek[1],2.0)) ;
	// A plane at both strain limits at once means N and M cannot be carried. After more than three
	// such steps the method stops with 802.
	if (x_vek[0]>=max_epss && x_vek[1]<=g_epscu) { z_grenz++ ;
		if (z_grenz>3) {
		error=802 ; ea_ges=qi_flae*ecm ; ei_ges=qi_iy*ecm ; set_betonzug(zug); return error ; } ; } ;
	}	// Ende test ob geändert
}		// Ende while
eps1=x_vek[0] ; eps2=x_vek[1]; stb_kraefte();
kappa = Math.abs(eps1-eps2)/(dd);
if (eps1>eps_fctm || eps2>eps_fctm) { gerissen = 1 ; } ;
if (gerissen_ein>0) { gerissen=1 ; } ;
set_betonzug(zug); return error ;
}	// Ende gleichgewicht

/**
 * Clamps a Newton step to the admissible strain range. The result goes into the fields eps1 and
 * eps2, not into the parameters that shadow them, so callers must read the fields back. The rules
 * are: top strain eps2 at most 2.20 and at least min_epsc; steel strain eps1 at least -2.20, never
 * below eps2, at most max_epss. When eps1 < 0, eps2 may not go below min_epsc - 4/7*eps1, e.g.
 * -3.5 and -2.2 give -2.243. Only the clamps that set geaendert=1 suspend the convergence test;
 * the min_epsc and max_epss clamps do not.
 */
private int check_eps(double eps1, double eps2, double max_epss, double min_epsc) {
int geaendert = 0 ;
double eps_zentr = 2.20 ;
if (eps2 > eps_zentr) { eps2 = eps_zentr ; geaendert = 1 ; } ;
eps2 = Math.max(eps2,min_epsc) ;
if (eps1<-eps_zentr) { eps1 = -eps_zentr ; geaendert = 1 ; } ;
if (eps1 < eps2) { eps1 = eps2 ; geaendert = 1 ; } ;
eps1 = Math.min(eps1,max_epss) ;
if (eps1<0 && eps2<min_epsc-eps1*4.0/7.0) { eps2 = min_epsc-eps1*4.0/7.0 ; geaendert = 1 ; } ;
this.eps1 = eps1 ; this.eps2 = eps2 ;
return geaendert ;
}


/**
    Biegebemessung mit gleicher Bewehrungsmenge auf beiden Seiten<br>
    Ergebnis: Anzahl und Flächen der Stahleinlagen (as[i]=cm2)<br>
    Alternative Berechnung zu biegebem_sym<br>
**/
public int bem_symmetrisch()
{ double grenze = 0.0000001, d_eps = 1.0e-02 ; 
double max_epss = 25.0 ;
int ii, jj ;
double g_epscu ;

double [][] j_mat = new double [2][2] ;
double [] r_vek = new double [2] ;
double [] f_vek = new double [2] ;
double [] x_vek = new double [2] ;

init();
if (n_stahl<1) { error=902 ; eps1=eps_s1 ; eps2=eps_c2 ; stb_kraefte() ; return error ; }
if (n_stahl<2) { d2=d1 ; zs[1]=d2 ; n_stahl = 2 ; } else { } ;
int zug = kurve_beton_zug ;			// Backup
double mm = Math.abs(m_ed) ;
g_epscu = get_epscu() ;

double exz = Math.abs(mm / n_ed) ;

int zaehler=0, z_grenz =0 ;
as[0] = 0.0 ; as[1] = as[0] ;
// Startwerte aus dem ungerissenen Querschnitt
x_vek[0]=(n_ed/q_flae+mm/q_iy*(dd-q_zs))/ecm + d_eps ;
x_vek[1]=(n_ed/q_flae-mm/q_iy*q_zs)/ecm - d_eps ;
double eps1_start = x_vek[0] ;
double eps2_start = x_vek[1] ;
double r_betrag = 9999 ;
// Iterationsschleife
while (r_betrag > grenze) {
	zaehler=zaehler+1 ;
	double eps_rand = eps2 - (eps2-eps1)*q_hoehe/dd ;
	if (Math.abs(eps_rand)<=eps_fctm) { set_betonzug(3) ; } else { set_betonzug(zug); } ;
// Federsteifigkeiten und Kräfte
	eps1=x_vek[0] ; eps2=x_vek[1] ; stb_kraefte() ;
	f_vek[0]=summe_h-n_ed ; f_vek[1]=summe_m-mm ;
	double sum_ha = summe_h ; double sum_ma = summe_m ;
// Federsteifigkeiten, Matrixaufstellen
	for (jj=0 ; jj<2 ; jj++) {
		if (jj==1) {eps1=x_vek[0]; eps2=x_vek[1]+d_eps; } else { eps1=x_vek[0]+d_eps; eps2=x_vek[1]; };
		stb_kraefte() ;
	for (ii=0 ; ii<2 ; ii++) {
		if (ii==0) {
			j_mat[ii][jj] = (summe_h-sum_ha)/d_eps ;
		} else {
			j_mat[ii][jj] = (summe_m-sum_ma)/d_eps ; } ;
	}
	}
// Invertierung r_vek => Neues x_vek, sonst Bewehrung erhöhen
	if (!Mathe.gauss(j_mat,f_vek,r_vek)) {
	// A singular Jacobian is taken as too little reinforcement. Both layers grow by 0.1 cm2 and
	// the iteration restarts from the start plane.
	as[0] = as[0]+0.1 ;
	as[1] = as[0] ;
	x_vek[0] = eps1_start ; x_vek[1] = eps2_start ;
	continue ; }
	for (ii=0; ii<2; ii++) { x_vek[ii] = x_vek[ii] - r_vek[ii] ; }
	int geaendert = check_eps(x_vek[0],x_vek[1],max_epss,g_epscu) ;
	if (zaehler>100000) { error=801 ; ea_ges=qi_flae*ecm ; ei_ges=qi_iy*ecm ; set_betonzug(zug); return error ; } ;
	if (geaendert==1) { } else {
	r_betrag = Math.sqrt(Math.pow(r_vek[0],2.0)+Math.pow(r_vek[1],2.0)) ;
	// A plane beyond the strain limits also adds 0.1 cm2 per side and restarts; resetting r_betrag
	// keeps the loop running.
	if (x_vek[0]>max_epss || x_vek[1]<g_epscu) { z_grenz++ ;
	as[0] = as[0]+0.1 ;
	as[1] = as[0] ;
	x_vek[0] = eps1_start ; x_vek[1] = eps2_start ; r_betrag = 9999 ; } ; } ;
}		// Ende while
// A top strain that is not negative means the whole section is in tension. N is then split onto
// the two layers by the lever rule, as in biegebem.
if (x_vek[1] >= 0) {	// Querschnitt vollständig gezogen
	eps1 = 2.20 ; eps2 = 2.20 ; n_stahl = 2 ;
	exz = mm / n_ed ;
	double zs1 = Math.abs(dd-q_zs), zs2 = Math.abs(d2-q_zs) ;
	as[1] = ( n_ed/fyd*(zs1-exz)/(zs1+zs2))*10.0 ;
	as[0] = (n_ed/fyd*(zs2+exz)/(zs1+zs2))*10.0 ;
} else {
	eps1=x_vek[0] ; eps2=x_vek[1];
}
stb_kraefte() ;
kappa = Math.abs(eps1-eps2)/(dd);
set_betonzug(zug); return error ;
}	// Ende Biegebemessung symmetrisch

/**
    Setzt die Sprache<br>
    für die Strings der Auswahlmenüs
**/
public void set_sprache() {
    // The static lists are overwritten in place, for every instance. Their lengths stay the same,
    // so anz_* remain valid. A missing key throws MissingResourceException.
    messages = ResourceBundle.getBundle("zenrito.Stahlbeton.stb-bundle",Sprache.get_locale()) ;
	liste_rmodus[0] = messages.getString("liste_bem1") ;
	liste_rmodus[1] = messages.getString("liste_bem2") ;
	liste_rmodus[2] = messages.getString("liste_bem3") ;
	liste_rmodus[3] = messages.getString("liste_bem4") ;
	liste_betonzug[0] = messages.getString("liste_zug1") ;
	liste_betonzug[1] = messages.getString("liste_zug2") ;
	liste_betonzug[2] = messages.getString("liste_zug3") ;
	liste_mat_stahl[0] = messages.getString("mat_stahl1") ;
	liste_mat_stahl[1] = messages.getString("mat_stahl2") ;
	liste_mat_stahl[2] = messages.getString("mat_stahl3") ;
	liste_mat_stahl[3] = messages.getString("mat_stahl4") ;
	liste_mat_beton[0] = messages.getString("mat_beton1") ;
	liste_mat_beton[1] = messages.getString("mat_beton2") ;
	liste_mat_beton[2] = messages.getString("mat_beton3") ;
	liste_mat_beton[3] = messages.getString("mat_beton4") ;
	liste_mat_beton[4] = messages.getString("mat_beton5") ;
	liste_mat_beton[5] = messages.getString("mat_beton6") ;
	liste_mat_beton[6] = messages.getString("mat_beton7") ;
}

}	// Ende class Biegebem
