/*
 * Computes crack widths and minimum crack reinforcement for a rectangular reinforced concrete
 * section. rechnen is the entry point and reads the inputs set through the four set_ methods, or
 * the constructor defaults. It first finds the force at first cracking and iterates the
 * reinforcement needed for the target crack width rissbr. It then checks the crack width of the
 * provided reinforcement and iterates a minimum reinforcement from the cracking internal forces.
 * Results are left in public fields such as rissas, calw, minas, nriss and mriss, and the helper
 * methods also write shared fields such as sigc_sp, riss_smax and delta_eps.
 */
package zenrito.Stahlbeton;

import zenrito.Dialog.Sprache;
import zenrito.Statik.Spannungen;

import java.util.ResourceBundle;

public class Rissbreite extends zenrito.Stahlbeton.Stb {
  
  /**
   * Shared by all instances; set_sprache loads it and then rewrites the public label arrays from
   * it.
   */
  private static ResourceBundle messages; 
  
  /**
   * set_sprache overwrites these entries in place, so the array length and the anz_ counts below
   * stay valid.
   */
  public String[] liste_rissberechnung = { 
   "Normalkraft = konstant",
   "Exzentrizität e=M/N = konstant" };
  
  public final int anz_rissberechnung = liste_rissberechnung.length;
   
  
  public String[] liste_bauteilart = { "Platte", "Balken" };
  public final int anz_bauteilart = liste_bauteilart.length;
  
  public String[] liste_belastungsdauer = { "lang", "kurz" };
  public final int anz_belastungsdauer = liste_belastungsdauer.length;
  
  public String[] liste_zwangart = { 
    "Voller innerer zentrischer Zwang", 
    "Schnittgrößen aus innerem Zwang",
    "Schnittgrößen aus äußeren Lasten" };
  //1 = kh*fctm*b*h/2.0
  //2 = 0.4*kh*fctm*b*h/2.0
  //3 = M, N
  public final int anz_zwangart = liste_zwangart.length;
  
 /**
  * r_modus is passed to riss_schnittgr_rechnen, where 2 selects the constant-eccentricity case;
  * zwangart 1, 2 and 3 select the cases listed in the comments above.
  */
 public int bauteilart, zwangart, bel_dauer, r_modus;
 
 public double q_breite, q_hoehe;
 
 public double vorh_as1, vorh_d1;  //gezogene Bewehrung
 
 public double vorh_as2, vorh_d2;  //gedrückte Bewehrung
 
 public double vorh_ds;            //Stabdurchmesser
 
 public double rissbr;
 
 /**
  * In riss_calc_z2 a positive ned means tension and a negative one compression.
  */
 public double ned, med;
 
 public double fak_fct, s_abstand1, c_nom1, smax_in;

 public double fcteff, aceff, heff, heff_min;
 public double fctm, k_eigen, x_druck, ac, wct, act;
 public double fbem, friss, rissas, rho, exzen, exzen_min, exzen_riss;
 public double nriss, mriss, minas;
 public double kc, calsigs, calrho, stahlkraft;
 public double delta_eps, delta_eps_min, riss_smax, calw, sigs, sigsr, sigc_sp;
 public double sigma1r;
 public double fcteff_min, aceff_min;  //Werte für Mindestbewehrung
 public double f_riss_minbw, f_crack, f_minbw;
 public double xx_z2;
 public double e_beton;
 
 /**
  * Reused by riss_calc_z1, which reads its section values and the edge stress it returns.
  */
 private Spannungen sigma = new Spannungen();

 
 /**
  * Defaults describe a 0.6 x 0.4 beam with 19.64 cm² tension steel of 25 mm bars under external N
  * and M.
  */
 public Rissbreite() {
   r_modus = 1;
   bauteilart = 2;
   zwangart = 3;
   bel_dauer = 1;
   q_breite = 0.6;
   q_hoehe = 0.4;
   vorh_as1 = 19.64;
   vorh_d1 = 0.05;
   s_abstand1 = 0.2;
   c_nom1 = 0.03;
   vorh_as2 = 0.0;
   vorh_d2 = 0.05;
   vorh_ds = 25.0;
   rissbr = 0.3;
   ned = 150.0;
   med = 75.0;
   fak_fct = 1.0;
   smax_in = 0.0;  //0 = Rissabstand nicht vorgegeben
   
 }
 
 /**
  * smax is in metres and 0 means the crack spacing is computed; riss_calc_smax multiplies a given
  * value by 1000.
  */
 public void set_riss_daten(int art, double f_fct, double r_breite, double smax) {
   bauteilart = art;
   fak_fct = f_fct;
   rissbr = r_breite;
   smax_in = smax;
 }
 
 public void set_querschnitt(double bb, double hh) {
   q_breite = bb;
   q_hoehe = hh;
 }
 
 /**
  * as1 and as2 are in cm² because they are divided by 10000 against m² areas; ds is in mm because
  * riss_calc_smax halves it with the factor 0.0005 to get metres.
  */
 public void set_bewehrung(double as1, double d1, double as2, double d2, double ds, double abst, double cnom) {
   vorh_as1 = as1;
   vorh_d1 = d1;
   vorh_ds = ds;
   vorh_as2 = as2;
   vorh_d2 = d2;
   s_abstand1 = abst;
   c_nom1 = cnom;
 }
 
 public void set_belastung(int zart, int dauer, double nn, double mm) {
   zwangart = zart;
   bel_dauer = dauer;
   ned = nn;
   med = mm;
 }
 
 /**
  * Runs three stages in fixed order: required crack reinforcement, crack width of the provided
  * steel, then minimum reinforcement. Each stage reads fields written by the one before it.
  */
 public void rechnen() {
   
   double[] erg = new double[6];
 
   double gammac = 1.5;
   double gammas = 1.15;
 
   // The partial factors are set on Stb before any material value is read.
   Stb.set_gammac(gammac);
   Stb.set_gammas(gammas);
   double estahl = get_estahl();
   double ebeton = get_ecm();
   e_beton = ebeton;
   
   // wct is the elastic section modulus b·h²/6, and ac is the full area b·h.
   wct = q_breite*q_hoehe*q_hoehe/6.0;
   ac = q_breite*q_hoehe;  //Gesamter Rechteckquerschnitt
   
   fctm = get_fctm();
   
   //k_eigen, je nach dem Zwang, Balken mit kleinster Seite oder Platte
   k_eigen = k_eigen_rechnen(bauteilart, zwangart, q_breite, q_hoehe);
   
   // A factor below 1 reduces both strengths alike. Otherwise the minimum-reinforcement strength
   // is raised to at least 3.0, e.g. fctm = 2.6 gives fcteff_min = 3.0.
   if(fak_fct < 1.0) {
     //abgeminderte Zugfestigkeit
     fcteff  = fctm*fak_fct;
     fcteff_min = fcteff;
   } else {
     fcteff    = fctm;
     //Mindestbewehrung darf aber nie kleiner werden als für fct = 3.0 MN/m^2 erforderlich !
     fcteff_min  = Math.max(fctm, 3.0);
   }
   
   //erst Feststellen, wann Erstriss auftritt
   
   double nrech, mrech;
   
   // For cases 2 and 3 the given N and M are applied, and the first cracked-section analysis
   // supplies the steel force fbem.
   if (zwangart == 2 || zwangart == 3) {  //Schnittgrößen aus Zwang oder äußeren Lasten
     nrech = ned;
     mrech = med;
     
     erg = riss_calc_z2(q_breite, q_hoehe, vorh_d1, vorh_d2, vorh_as1, vorh_as2, mrech, nrech, ebeton, estahl);
     xx_z2 = erg[0];  
     fbem = erg[1];    //Stahlkraft
     calsigs = erg[4];  //Stahlspannung aus ned, med
     
   } else {
     if (zwangart == 1) {
       // Multiplying ac by 0.5 and then by 1000 gives the force on half the section; nrech doubles
       // it to give the whole-section tension.
       fbem = k_eigen*fcteff*ac*0.5*1000.0;   //Erstriss bei zentrischem Zwang
       nrech = 2.0*fbem;
       mrech = 0.0;
       xx_z2 = 0.0;
     } else {
       fbem = 0.4*k_eigen*fcteff*ac*0.5*1000.0;  //Erstriss bei reduzierten Schnittgrößen
       nrech = 0.0;
       mrech = 0.0;
       xx_z2 = 0.0;
     }
   }
     
   // The compression zone height of the uncracked section feeds riss_calc_heff for effective
   // tension areas that use (h - x)/2.
   x_druck = riss_calc_z1(q_breite, q_hoehe, mrech, nrech);
   
   // riss_calc_heff uses this value only under EC2_GER, where |e| ≤ 0.001 selects centric tension.
   exzen = Math.abs(mrech/nrech);   //Exzentrizität
   heff = riss_calc_heff(bauteilart, q_hoehe, x_druck, xx_z2, vorh_d1, exzen);
   
   aceff = heff*q_breite;
   // The force carried by the effective tension area: MN/m² times m² times 1000 gives kN, the same
   // unit as fbem.
   friss = fcteff*aceff*1000.0;
   
   // Returned in mm, or 0 if the spacing is neither given nor limited by the bar spacing.
   double smax = riss_calc_smax(smax_in, q_hoehe, xx_z2, c_nom1, vorh_ds, s_abstand1);
   
   //Startwerte der Iteration
   rissas = 0.1;
   double asalt = 0.01;  //Endlosschleife verhindern: Start nicht =0
   rho = 0.0;
   
   //Also solange Rissbewehrung erhöhen, bis Ergebnis rausfällt:
   double r_fbem, r_friss;
   r_fbem = fbem/1000.0;
   r_friss = friss/1000.0;
   
   // Fixed-point search. The reinforcement ratio is taken from a trial area asalt, the required
   // area is computed for that ratio, and asalt grows in 0.01 cm² steps until it exceeds the
   // requirement. With a constant requirement of 5.00 cm² the loop stops once asalt passes 5.00.
   do {
     rho = asalt/aceff/10000.0;
     rissas = riss_as_rechnen(bel_dauer, r_fbem, r_friss, rissbr, vorh_ds, ebeton, estahl, fcteff, rho, smax);
     asalt = asalt + 0.01; //Höhere Rissbewehrungswerte annehmen
   } while (rissas >= asalt); //Bis Gleichgewicht mit vorh. Bewehrung gefunden wurde !
   // The ratio and the steel stress are recomputed from the final area. fbem/rissas is kN/cm², so
   // the factor 10 gives MN/m².
   rho = rissas/aceff/10000.0;
   sigs = fbem/rissas*10.0;
   
   //Rechnung mit vorhandenen Bewehrungsmengen
   erg = riss_calc_z2(q_breite, q_hoehe, vorh_d1, vorh_d2, vorh_as1, vorh_as2, mrech, nrech, ebeton, estahl);
   xx_z2 = erg[0];  //Höhe der Druckzone mit vorhandener Bewehrung
   calsigs = erg[4];
   
   // calrho uses the effective area from the first stage, so aceff must not be recomputed before
   // this line.
   calrho = vorh_as1/aceff/10000.0; //für vorh. Bewehrung
   smax = riss_calc_smax(smax_in, q_hoehe, xx_z2, c_nom1, vorh_ds, s_abstand1);
   // kenn 3 combines the smaller spacing with the larger strain of the single-crack and
   // stabilized-crack cases.
   calw = riss_w_rechnen(3, bel_dauer, vorh_ds, ebeton, estahl, fcteff, calsigs, calrho, smax);
   
   // Writes the fields nriss and mriss, which are used as the design forces for minimum
   // reinforcement below.
   riss_schnittgr_rechnen(r_modus, nrech, mrech, k_eigen, fcteff_min, ac, wct);  //Rissschnittgrößen
   
   if (mriss > med || Math.abs(nriss) > Math.abs(ned)) {
     nrech = ned;
     mrech = med;
   } else {
     nrech = nriss;
     mrech = mriss;
   }
   //Für die Mindestbewehrung werden die Rissschnittgrößen angesetzt
   nrech = nriss;
   mrech = mriss;
   //für Bewehrung
   exzen_min = Math.abs(mrech/nrech);
   // This call overwrites sigc_sp with the edge stress under the cracking forces, so the scaling
   // on the next line has to come after it.
   x_druck = riss_calc_z1(q_breite, q_hoehe, mrech, nrech);
   
   // kc_rechnen expects this stress divided by 1000.
   sigc_sp = sigc_sp/1000.0;
   
      // A near-zero eccentricity means pure tension, and kc takes its maximum of 1.0.
      if (exzen_min < 0.0001) {
     kc = 1.0;  //zentrischer Zug
   } else {
     kc = kc_rechnen(q_hoehe, fcteff_min, sigc_sp);
   }
   
   // The tension zone area b·(h - x), limited to [0, b·h]. For x_druck = 0 and the defaults this
   // gives 0.4·0.6 = 0.24 m².
   act = Math.min( (q_hoehe-x_druck)*q_breite, q_hoehe*q_breite);  //wirksame Zugzonenfläche
   act = Math.max(act, 0.0);
   
   double rech_act;
   // A tension zone above 95 % of Ac counts as a full section, and only half is used. For the
   // defaults 0.24 > 0.228, so rech_act = 0.12.
   if (act > 0.95*ac) {
     rech_act = ac*0.5;   //beim Vollquerschnitt: fcteff*Ac/2.0
   } else {
     rech_act = act;
   }
   
   // Area in m² times MN/m² times 1000 gives kN, comparable with fbem.
   f_crack = rech_act*kc*k_eigen*fcteff_min*1000.0;  //Risskraft im Querschnitt
   
   // The minimum reinforcement is designed for the smaller of the first-crack force and the
   // section cracking force.
   if(fbem >= f_crack) {  //Erstrisslast größer als Risslast
     f_minbw = f_crack;
   } else {
     f_minbw = fbem;
   }
   
   // f_minbw/fyk·10 is the area in cm² that reaches the yield strength.
   asalt = f_minbw/stb_fyk*10.0;  //Startwert für cm^2/m
   // The first pass of the loop analyses the section with this area.
   minas = asalt + 0.1;
   
   // Each pass analyses the section with the current minas, picks the crack state, derives the
   // steel stress allowed by the target crack width, and recomputes minas. It stops when minas
   // falls below the growing asalt.
   do {
     erg = riss_calc_z2(q_breite, q_hoehe, vorh_d1, vorh_d2, minas, vorh_as2, mrech, nrech, ebeton, estahl);
     xx_z2 = erg[0];
     
     stahlkraft = erg[1];
     sigsr = erg[4];
     heff_min = riss_calc_heff(bauteilart, q_hoehe, x_druck, xx_z2, vorh_d1, exzen_min);
     aceff_min = heff_min*q_breite;
     
     f_riss_minbw = fcteff_min*aceff_min*1000.0;  //Risslast bei Mindestbewehrung
     
     int kenn;
     // If the force to be carried is below the crack force of the effective area, only single
     // cracks form (kenn 1); otherwise the crack pattern is stabilized (kenn 2).
     if (f_minbw < f_riss_minbw) {
       kenn = 1;
     } else {
       kenn = 2;
     }
     
     smax = riss_calc_smax(smax_in, q_hoehe, xx_z2, c_nom1, vorh_ds, s_abstand1);
     
     double rho1;
     // The ratio comes from the trial area asalt, not from minas.
     rho1 = asalt/aceff_min/10000.0;
     
     sigma1r = riss_sig_rechnen(kenn, bel_dauer, rissbr, vorh_ds, ebeton, estahl, fcteff_min, rho1, smax);
     
     // Force in kN divided by stress in MN/m², times 10, gives cm².
     minas = f_minbw/sigma1r*10.0;
     
     // Under EC2_GER and centric tension, the result may drop to fcteff_min·Aceff/σ. The lower
     // limit is k·fcteff_min·Act/fyk, and the loop result remains the upper limit.
     if (stb_norm == EC2_GER && Math.abs(exzen) < 0.0001) {  //Reduktion bei zentrischem Zug
       double red_minas = fcteff_min*aceff_min/sigma1r*10000.0;
       double grenz_minas = k_eigen*fcteff_min*rech_act/stb_fyk*10000.0;
       red_minas = Math.max(red_minas, grenz_minas);
       minas = Math.min(red_minas, minas);
     }
     
     asalt = asalt + 0.01;
     
   } while (minas >= asalt);
   
 }
 
 /**
  * Returns a crack width from an alternative formulation that does not take a given spacing.
  */
 public double riss_w_din_rechnen(int dauer, double dm, double ecm, double estahl, double fcteff, double sig_s, double rho_eff) {
   double beta_t = beta_t_rechnen(dauer);
   double fak1 = beta_t;
   double fak2 = (1.0 - beta_t);
   
   double tau_bm = 1.8*fcteff;
   double alfa_e = estahl/ecm;
   double fak_s = (1.0 + alfa_e*rho_eff);
   
   //1. delta_eps, dehnung
   double d_eps = (sig_s-fak1*fcteff*(1.0+alfa_e*rho_eff)/rho_eff)/estahl;
   double d_eps_min = fak2*sig_s/estahl;
   
   // The strain is the tension-stiffening form, but never less than (1 - βt)·σs/Es.
   d_eps = Math.max(d_eps, d_eps_min);
   
   //2. rissabstand
   double smax = fcteff*dm/2.0/tau_bm/rho_eff;
   double smax_max = sig_s*dm/2.0/tau_bm;
   
   // Since τ = 1.8·fct, the first spacing equals dm/(3.6·ρ), e.g. 25/(3.6·0.02) ≈ 347. The
   // single-crack transfer length σs·dm/(2τ) caps it.
   smax = Math.min(smax, smax_max);
   
   //3. kontrolle
   double wk = smax*d_eps;  //rissbreite
   return wk;
   
 }
 
 /**
  * Besides returning wk, this writes the fields riss_smax and delta_eps for the branch chosen by
  * kenn.
  */
 public double riss_w_rechnen(int kenn, int dauer, double dm, double ecm, 
                              double estahl, double fcteff, double sig_s, double rho_eff, double smax) {
   //kenn wählt, welche Bedingung für Rissabstand und Dehnung angesetzt wird
   //smax > 0: vorgegebener Rissabstand, sonst wird er berechnet
    
   double beta_t = beta_t_rechnen(dauer);
   
   double tau_bm = 1.8*fcteff;
   double alfa_e = estahl/ecm;
   double fak_s = (1.0 + alfa_e*rho_eff);
   
   //Rissabstand, abgeschlossenes Rissbild
   double sr_max2 = dm/3.6/rho_eff;
   // A given spacing above 0.00001 replaces the computed one for both crack states.
   if(smax > 0.00001) {
     sr_max2 = smax;
   }
   
   //delta_eps, abgeschlossenes Rissbild
   double d_eps2 = (sig_s-beta_t*fcteff*fak_s/rho_eff)/estahl;
   
   // Stabilized crack pattern: the spacing is dm/(3.6·ρ), and the strain is reduced by concrete
   // carrying βt·fct between cracks.
   double wk2 = sr_max2*d_eps2;
   
   //Rissabstand, Einzelriss
   double sr_max1 = sig_s*dm/2.0/tau_bm/fak_s;
   // Single crack: the spacing is the transfer length σs·dm/(2τ·(1 + αe·ρ)), and the strain is (1
   // - βt)·σs/Es.
   if(smax > 0.00001) {
     sr_max1 = smax;
   }
   
   //delta_eps, Einzelriss
   double d_eps1 = (1.0 - beta_t)*sig_s/estahl;
   
   double wk1 = sr_max1*d_eps1;
   
   double wk;
   
   // kenn 1 and 2 use one state each, and 3 combines them. Any other value uses a transfer length
   // without the (1 + αe·ρ) term and a strain of 0.6·σs/Es.
   if (kenn == 2) {

     riss_smax = sr_max2;
     delta_eps = d_eps2;
     wk = wk2;
     
   } else if (kenn == 1) {

     riss_smax = sr_max1;
     delta_eps = d_eps1;
     wk = wk1;
     
   } else if (kenn == 3) {
     
     riss_smax = Math.min(sr_max1, sr_max2);
     delta_eps = Math.max(d_eps1, d_eps2);
     
     wk = riss_smax*delta_eps;
     
   } else {
     
     // In this branch wk is formed with the input smax, while riss_smax keeps the smaller computed
     // spacing.
     sr_max1 = sig_s*dm/2.0/tau_bm;
     if(smax > 0.00001) {
       sr_max1 = smax;
     }
     
     riss_smax = Math.min(sr_max1, sr_max2);
     
     d_eps1 = 0.6*sig_s/estahl;
     
     delta_eps = Math.max(d_eps1, d_eps2);
     wk = smax*delta_eps;
     
   }
   
   return wk;
 }
 
 /**
  * Inverts riss_w_rechnen for the steel area. fbem and friss are passed in MN, and the area is
  * returned in cm².
  */
 public double riss_as_rechnen(int dauer, double fbem, double friss, double wk,
                               double dm,   //durchmesser Bewehrung der gezogenen Zone 
                               double ecm, double estahl, double fcteff, double rho_eff, double smax) {
   double beta_t = beta_t_rechnen(dauer);
   
   double tau_bm = 1.8*fcteff;
   double alfa_e = estahl/ecm;
   double fak_s = (1.0 + alfa_e*rho_eff);
   
   //nach riss_w_rechnen ableiten !
   double as;
   
   // A force above the effective-area crack force uses the stabilized-crack form; otherwise the
   // single-crack form is used.
   if(fbem > friss) {
     
     if(smax > 0.00001) {   //vorgegebener Rissabstand
       as = Math.sqrt( (fbem-beta_t*friss*fak_s)*friss*smax*rho_eff/fcteff/estahl/wk);
     } else {
       as = Math.sqrt( (fbem-beta_t*friss*fak_s)*friss*dm/2.0/tau_bm/estahl/wk);
     }
     
   } else {
     
     // With σs = F/As and the transfer length σs·dm/(2τ·fak_s), solving wk = sr·(1 - βt)·σs/Es for
     // As gives the square-root term below.
     if(smax > 0.00001) {   //vorgegebener Rissabstand
       as = fbem*smax*(1.0-beta_t)/estahl/wk;
     } else {
       as = Math.sqrt( (1.0-beta_t)*fbem*fbem*dm/2.0/tau_bm/wk/estahl/fak_s);
     }
     
   }
   
   //alles in cm^2/m transferiert:
   as = as*10000.0;

   return as;
 }
 
 /**
  * Returns the steel stress at which the given crack width wk is just reached, found by solving
  * riss_w_rechnen for σs.
  */
 public double riss_sig_rechnen(int kenn, int dauer, double wk, double dm, double ecm, double estahl, double fcteff, double rho_eff, double smax) {
   
   //kenn = 2: abgeschlossenes Rissbild, sonst Einzelriss
    double beta_t = beta_t_rechnen(dauer);
   
   double tau_bm = 1.8*fcteff;
   double alfa_e = estahl/ecm;
   double fak_s = (1.0 + alfa_e*rho_eff);
   
   //nach riss_w_rechnen ableiten !
   double sig_s;
   if(kenn == 2) {
     
     double sr_max = dm/3.6/rho_eff;
     if (smax > 0.00001) { sr_max = smax; }
     
     // From wk = sr·(σs - βt·fct·fak_s/ρ)/Es.
     sig_s = wk*estahl/sr_max + beta_t*fcteff*fak_s/rho_eff;
     
   } else {  
     
     if(smax > 0.00001) {   //vorgegebener Rissabstand
       double sr_max = smax;
       sig_s = wk*estahl/(1.0-beta_t)/sr_max;
     } else {
       // Substituting sr = σs·dm/(2τ·fak_s) makes wk quadratic in σs, so σs =
       // √(2·wk·τ·Es·fak_s/((1 - βt)·dm)).
       sig_s = Math.sqrt( 2.0*wk*tau_bm*estahl*fak_s/(1.0-beta_t)/dm);
     }
     
   }
   
   return sig_s;
 }
 
 /**
  * Gives the stress distribution factor, with a compressive sigc (negative) lowering it from 0.4.
  */
 public double kc_rechnen(double hoehe, double fcteff, double sigc) {
   double hstr;
   if(hoehe < 1.0) {
     hstr = hoehe;
   } else {
     hstr = 1.0;
   }
   
   double k1;
   if(sigc < 0.0) {
     k1 = 1.5*hoehe/hstr;
   } else {
     k1 = 1.0/1.5;
   }
   
   // With h = 0.4, sigc = -1.0 and fct = 3.0: h* = 0.4, k1 = 1.5, and kc = 0.4·(1 - 1/4.5) ≈
   // 0.311. Only the upper limit 1.0 is applied.
   double kc = 0.4*(1.0+sigc/k1/fcteff);
   
   kc = Math.min(kc, 1.0);
   
   return kc;
 }
 
 /**
  * Maps dauer 2 to 0.6 and any other value to 0.4.
  */
 public double beta_t_rechnen(int dauer) {
   double beta_t;
   if (dauer == 2) {
     beta_t = 0.6;
   } else {
     beta_t = 0.4;
   }
   return beta_t;
 }
 
 /**
  * Writes the fields nriss and mriss, the internal forces at which the edge stress reaches k·fct.
  */
 public void riss_schnittgr_rechnen(int kenn, double nrech, double mrech, 
                                    double k_eigen, double fcteff, double aa, double wy) {
   
   double eps = 0.000001;
   
   /**
    * Wenn Normalkraft = 0, dann Riss auf Moment
    * Wenn kenn = 2 oder Moment = 0, dann konstante Exzentrizität
    * ansonsten konstante Normalkraft
    */
   if (Math.abs(nrech) < eps) {
     //Moment fctm auf Widerstandsmoment, sonst nichts !
     
     mriss = k_eigen*fcteff*wy*1000.0;
     nriss = 0.0;
     
   } else if ( kenn == 2 || Math.abs(mrech) < eps ) {
     // With |N| between 0.000001 and 0.00001, neither field is changed by this branch.
     if (Math.abs(nrech) > 0.00001) {
       double exzen = Math.abs(mrech/nrech);
       
       // Solving N/A + N·e/W = k·fct gives N. The moment formula below equals nriss·e, e.g. e = 0
       // leaves the whole capacity to N.
       nriss = k_eigen*fcteff*aa/(1.0+exzen*aa/wy)*1000.0;
       if (exzen > eps) {
         mriss = k_eigen*fcteff*aa/(1.0/exzen+aa/wy)*1000.0;
       } else {
         mriss = 0.0;
       }
       
     }
   } else {
     nriss = nrech;   //Normalkraft bleibt konstant
     // The moment resistance left after the stress N/A is subtracted from k·fct·1000.
     mriss = (k_eigen*fcteff*1000.0-nriss/aa)*wy;  //Moment nach Abzug des Normalkraftanteils
   }
 }
 
 /**
  * Both getters return the values from the last riss_schnittgr_rechnen call.
  */
 public double get_mriss() {
   return mriss;
 }
 
 public double get_nriss() {
   return nriss;
 }
 
 /**
  * Returns the effective tension height in the units of hh. Which rule applies depends on
  * stb_norm, and for other norms on bauteil.
  */
 public double riss_calc_heff(int bauteil, double hh, double xx, double x2, double d1, double ex) {
   
   double x_rech;
   
   // Both compression heights are clamped to [0, hh], so no negative heights reach the formulas.
   x_rech = Math.max(xx, 0.0);
   x_rech = Math.min(hh, x_rech);
   
   double x2_rech;
   
   x2_rech = Math.max(x2, 0.0);
   x2_rech = Math.min(hh, x2_rech);
   
   double heff;
   
   // The result is the smallest of 2.5·d1, (h - x2)/3 and h/2.
   if (stb_norm == EC2_ALL) {
     heff = Math.min(Math.min( 2.5*d1, (hh-x2_rech)/3.0 ), hh*0.5);
   } else if (stb_norm == EC2_GER) {
     
     double verh_hd1 = hh/d1;
     double heff_neu;
     
     if (Math.abs(ex) > 0.001) {
       
       heff_neu = Math.min(Math.min( 2.5*d1, (hh-x2_rech)/3.0 ), hh*0.5);
       
     } else {
       
       //zentrischer Zug
       if (verh_hd1 <= 5.0) {
         heff_neu = 0.5*hh;
       } else {
         
         // For centric tension with h = 0.4 and d1 = 0.05 (h/d1 = 8): 0.125 + 0.1·0.15 = 0.14,
         // below 5·d1 = 0.25 and h/2 = 0.2, so 0.14.
         heff_neu = (2.5*d1+0.1*(hh-5.0*d1));
         heff_neu = Math.min(heff_neu, 5.0*d1);
       }
       
       heff_neu = Math.min(heff_neu, 0.5*hh);
     }
     
     // A height below the steel cover distance is replaced by half the uncracked tension zone.
     if(heff_neu < d1) {
       heff_neu = (hh-x_rech)/2.0;
     }  
     
     heff = heff_neu;
     
   } else if(bauteil == 2) {
     // bauteil 2 uses min(2.5·d1, h/2), and any other value uses min(2.5·d1, (h - x)/2).
     heff = Math.min(2.5*d1, hh*0.5);
     
   } else {
     heff = Math.min(2.5*d1, (hh-x_rech)/2.0);
     
   }
   return heff;
 }
 
 /**
  * Returns the compression zone height of the uncracked section, clamped to [0, hoehe].
  */
 public double riss_calc_z1(double breite, double hoehe, double moment, double normalkraft) {
   
    double x_druck;
   
   sigma.rechne_qwerte_rechteck(breite, hoehe);
   // Side effect: the field sigc_sp is overwritten on every call, and rechnen reads it afterwards.
   sigc_sp = sigma.rechne_zugfest_1a(normalkraft, moment, 0.0);
   
   double z0 = sigma.get_z0();
   
   // Under pure axial force the section is fully in tension (x = 0) or fully in compression (x =
   // h); zero N counts as compression.
   if (Math.abs(moment) < 0.00001) {  //kein Moment
     if (normalkraft > 0.0) {
       x_druck = 0.0;
     } else {
       x_druck = hoehe;
     }
     
   } else {
     
     // The neutral axis position z0 from Spannungen is measured from mid-depth.
     x_druck = 0.5*hoehe + z0;
     x_druck = Math.min( x_druck, hoehe );
     x_druck = Math.max( x_druck, 0.0);
   }
   
   return x_druck;
   
 }
 
 /**
  * Returns {x, fs1, fs2, σc, σs1, σs2} for a section with cracked concrete. erg[2] is filled only
  * in the case of tension inside the reinforcement layers.
  */
 public double[] riss_calc_z2(double bb, double hh, double d1, double d2, double as1, double as2, double mm, double nn, double ecm, double estahl) {
   
   double xx;
   double[] erg = new double[6];
   
   for (int i=0; i<6; i++) {
     erg[i] = 0.0;
   }
   
   // Ratios refer to b·d, where d = h - d1; the cm² areas are converted by 10000.
   double dd = hh - d1;
   double rho1 = as1/bb/dd/10000.0;
   double rho2 = as2/bb/dd/10000.0;
   double rho = rho1 + rho2;
   double alfa = estahl/ecm;
   
   double zs = hh*0.5-d1;
   double zs2;
   zs2 = hh*0.5-d2;
   // N is moved from the centroid to the tension steel, with a positive N taken as tension.
   double meds = mm - nn*zs;   //Moment bezogen auf die gezogene Bewehrung
   
   double fs1;
   double fs2;
   double sigs1;
   double sigs2;
   double sigc;
   
   double xi;
   
   if (nn > 0.00001) {  //Zug
     
     double ex = mm/nn;
     
     // If the tensile force lies between the two layers, the concrete carries nothing and x = 0.
     if (Math.abs(ex) < zs) {
       //Zugkraft innerhalb der Bewehrungslagen
       
       fs1 = reinerzug(1, mm, nn, zs, zs2);
       fs2 = reinerzug(2, mm, nn, zs, zs2);
       
       xx = 0.0;
       sigs1 = fs1/as1*10.0;
       sigc = 0.0;
       if(as2 > .001) {
         sigs2 = fs2/as2*10.0;
       } else {
         sigs2 = 0.0;
       }
       
       erg[0] = xx;
       erg[1] = fs1;
       erg[2] = fs2;
       erg[3] = sigc;
       erg[4] = sigs1;
       erg[5] = sigs2;
       
       return erg;
     }
     
   } else if (nn < -0.00001) {  //Druck
     
     double ex = mm/nn;
     
     // If the compressive force lies inside the core (|e| < h/6), the section stays uncracked, and
     // the steel stresses are the concrete stresses at the bar level times αe.
     if (Math.abs(ex) < hh/6.0) {
       //Druckkraft im Kern, Querschnitt ungerissen
       double aa = bb*hh;
       double ww = bb*hh*hh/6.0;
       double ii = bb*hh*hh*hh/12.0;
       
       //Druckspannung Beton
       sigc = (nn/aa-mm/ww)*1000.0;
       
       //Zug/Druckspannung Stahl
       sigs1 = (nn/aa+mm/ii*zs)*1000.0*alfa;
       sigs2 = (nn/aa- mm/ii*zs2)*1000.0*alfa;
       
       xx = hh;
       erg[0] = xx;
       erg[3] = sigc;
       erg[4] = sigs1;
       erg[5] = sigs2;
       
       return erg;
     }
     
   }
   
   //Normalfall: Druckzonenhöhe aus kubischer Gleichung
   double mue = meds*.001/bb/dd/dd/ecm;
   // mue and nue are the moment and the normal force made dimensionless with b, d and Ecm, and
   // they give the coefficients of the cubic in ξ = x/d.
   double nue = nn*.001/bb/dd/ecm;
   
   double a3 = nue/6.0;
   
   double a2 = (nue + mue)/2.0;
   
   double a1 = nue*alfa*rho2*(1.0-d2/dd) + mue*alfa*rho;
   
   double a0 = nue*alfa*rho2*d2/dd*(1.0-d2/dd) + mue*alfa*(rho1+rho2*d2/dd);
   
   double fehler;
   double eps = 0.0000000001;
   
   //Startwert
   xi = 1.0;
   
   //Newton-Iteration
   do {
     // Newton's method from ξ = 1.0 runs until the step falls below 1e-10, with no limit on the
     // number of iterations.
     double y = xi - ( funktion_f(xi, a0, a1, a2, a3)/funktion_f_strich(xi, a1, a2, a3) );
     fehler = Math.abs(y - xi);
     xi = y;
   } while (fehler > eps);
   
   // The lever arm z = (1 - ξ/3)·d follows from the triangular concrete stress block.
   xx = xi*dd;
   double zeta = 1.0 - xi/3.0;
   double zz = zeta*dd;
   
   double fz2 = meds/zz + nn;
   
   sigs1 = fz2/as1*10.0;
   // From strain compatibility, σc = -σs1/αe·ξ/(1 - ξ), and the compression steel stress is then
   // interpolated linearly at depth d2.
   sigc = -sigs1/alfa*xi/(1.0-xi);
   
   sigs2 = sigc/xx*(xx-d2)*alfa;
   
   fs1 = meds/zz + nn;
   
   erg[0] = xx;
   erg[1] = fs1;
   erg[3] = sigc;
   erg[4] = sigs1;
   erg[5] = sigs2;
   
   return erg;
   
 }
 
 /**
  * The cubic whose root is ξ; funktion_f_strich below is its exact derivative for the Newton step.
  */
 private double funktion_f(double xi, double a0, double a1, double a2, double a3) {
   return ( a3*xi*xi*xi - a2*xi*xi - a1*xi + a0 );
 }
 
 private double funktion_f_strich(double xi, double a1, double a2, double a3) {
   return ( 3.0*a3*xi*xi - 2.0*a2*xi - a1 );
 }
 
/**
 * Rissabstand in mm; 0, wenn weder vorgegeben noch durch den
 * Stababstand begrenzt.
 */
 public double riss_calc_smax(double smax_in, double hoehe, double xx, double c_nom, double ds, double s_ab) {
   
   double smax;
   
   // A given spacing in metres is converted to mm. Without one, a spacing of 1.3·(h - x) is
   // applied only under EC2 norms when the bar spacing exceeds 5·(c + ds/2). The defaults give
   // 5·(0.03 + 0.0125) = 0.2125, which 0.2 does not exceed, so the result is 0.
   if (smax_in < 0.0001) {
     smax = 0.0;
     if ( (stb_norm == EC2_GER || stb_norm == EC2_ALL) && (s_ab > 5.0*(c_nom + ds*0.0005) ) ) {   //großer Stababstand
       smax = 1.3*(hoehe - xx)*1000.0;
     }
   } else {
     smax = smax_in*1000.0;  //vorgegebener Rissabstand
   }
   return smax;
 }
 
 /**
  * Beiwert für nichtlinear verteilte Eigenspannungen,
  * linear interpoliert zwischen h = 0.3 und h = 0.8
  */
 public double k_eigen_rechnen(int bauteil, int zart, double breite, double hoehe) {
   
   double min_h, max_h;
   
   min_h = 0.3;
   max_h = 0.8;
   
   double k_eigen;
   
   // Under EC2_ALL, only the height is interpolated, from 1.0 at h ≤ 0.3 to 0.65 at h ≥ 0.8,
   // regardless of the component type or the restraint case.
   if (stb_norm == EC2_ALL) {
     
     double min_k = 0.65;
     double max_k = 1.0;
     double rech_h;
     
     rech_h = hoehe;
     
     
     if (rech_h <= min_h) {
       k_eigen = max_k;
     } else if (rech_h >= max_h) {
       k_eigen = min_k;
     } else {
       k_eigen = min_k + (max_k - min_k)*(max_h - rech_h)/(max_h - min_h);
     }
     
   } else {
     
     double min_k;
     
     if (stb_norm == EC2_GER) {
       min_k = 0.52;
     } else {
       min_k = 0.5;
     }
     
     double max_k = 0.8;
     
     double rech_h;
     
     // Plates use the height and beams the smaller side. For example, under EC2_GER a beam 0.6 x
     // 0.4 in case 1 gets 0.52 + 0.28·0.4/0.5 = 0.744.
     if (bauteil == 1) {
       rech_h = hoehe;
     } else {
       rech_h = Math.min(breite, hoehe);
     }
     
     // Only the restraint cases 1 and 2 are reduced; external loads keep k = 1.0.
     if (zart == 1 || zart == 2) {  //Zwang
       
       if (rech_h <= min_h) {
         k_eigen = max_k;
       } else if (rech_h >= max_h) {
         k_eigen = min_k;
       } else {
         k_eigen = min_k + (max_k - min_k)*(max_h - rech_h)/(max_h - min_h);
       }
       
     } else {
       k_eigen = 1.0;
     }
     
   }
   
   return k_eigen;
 }
   
 /**
  * Fills the label arrays from the bundle for the current locale. A missing key makes getString
  * throw MissingResourceException.
  */
 public void set_sprache() {
  
  messages = ResourceBundle.getBundle("zenrito.Stahlbeton.rissbreite-bundle", Sprache.get_locale());
  
  liste_rissberechnung[0] = messages.getString("rissber1");
  liste_rissberechnung[1] = messages.getString("rissber2");
  
  liste_bauteilart[0] = messages.getString("bart1"); //Platte
  liste_bauteilart[1] = messages.getString("bart2"); //Balken
  
  liste_belastungsdauer[0] = messages.getString("bdauer1"); //lang
  liste_belastungsdauer[1] = messages.getString("bdauer2"); //kurz
  
  liste_zwangart[0] = messages.getString("zwangart1");
  liste_zwangart[1] = messages.getString("zwangart2");
  liste_zwangart[2] = messages.getString("zwangart3");
   
 }
 
}
