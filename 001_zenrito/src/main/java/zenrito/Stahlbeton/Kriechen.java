/*
 * Computes the creep coefficient phi and the autogenous (eps_cas) and drying (eps_cds) shrinkage
 * strains for a concrete cross-section from its strength, ages, humidity, section area and
 * perimeter, and cement type. rechnen() reads f_ck from Stb, sets f_cm = f_ck + 8, turns the
 * temperature periods into an adjusted age, and then runs the three calculations. Each calc_*
 * method also writes its intermediate factors into the public fields, so after rechnen() they hold
 * the last run's values. Most formulas branch on Stb.stb_norm: one variant for EC2_GER/EC2_ALL and
 * another for every other setting.
 */
package zenrito.Stahlbeton;

public class Kriechen {
/*
 * phi= phi_0*beta_c(tU-t0)
 *
 * beta_c(tU-t0) = [(tU-t0)/(BetaH+tU-t0)]^0.3
 */


//***********[ Definition der Daten ]**********************************************
  public double h_1  =  10.0;
  /**
   * Reference humidity that rh is divided by, so rh = 50 gives the ratio 0.5 in calc_phi_rh,
   * calc_beta_h and calc_beta_rh.
   */
  public double rh_0 =  100.0;
  public double t_1 =    1.0;
  public double rh = 50.0;
  public double t_beton = 25550.0;
  public double t0_beton = 28.0;
  public double ts_beton = 28.0;

  public double q_umfang = 240.0;
  public double q_flaeche = 2000.0;

  public double max_tage = 13000.0;

  /**
   * Fixed length of tage and temp; anz_perioden must stay at or below 4, or calc_temp indexes past
   * the arrays.
   */
  private final int max_perioden =4;
  public int anz_perioden = 0;
  public double tage[] = new double[max_perioden];
  public double temp[] = new double[max_perioden];

  /**
   * 1-based: get_alfa* map 2 and 3 to their own constants, and any other value (including 1) takes
   * the slow-cement branch, matching liste_zement_typ index zement_typ-1.
   */
  public int zement_typ = 1;
  public int anz_zement_typ = 3;

  /**
   * Index into liste_darstellung.
   */
  public int  darst = 0;
  public int anz_darst = 3;

  public final String liste_zement_typ[] = {"S(slow) langsam erhärtend",
                                            "N(normal) normal erhärtend",
                                            "R(rapid) schnell erhärtend, hochfest"};
  public final String liste_darstellung[]= {"Kriechen + Schwinden",
                                            "nur Kriechen",
                                            "nur Schwinden"};

//------------[ Berechnungsparameter ]--------------------------------------------
 public double alfa1;
 public double alfa2;
 public double alfa3;

 public double beta_fcm;
 public double beta_t0;
 public double beta_c;
 public double beta_h;

 public double f_cm;
 public double f_ck;

 public double phi; //= phi_0* beta_c
 public double phi0; //=Phi_rH*beta_t0*beta_fcm
 public double phi_rh;

 public double t0_eff;
 public double h0;
 public double alfa;

 public double alfa_as;
 public double alfa_ds1;
 public double alfa_ds2;

 public double eps_cas;
 public double eps_cas0;
 public double eps_cds;
 public double eps_cds0;
 public double beta_as;
 public double beta_ds;
 public double beta_rh;
 public double beta_s1;

 public double temp_korr;

//***********[Funktionen ]**********************************************************

 public Kriechen() {
  anz_zement_typ = liste_zement_typ.length;
  anz_darst = liste_darstellung.length;
  h_1 = 10.0; //mm
  t_1 = 1.0;//Tag
  rh_0 = 100.0;//%
  max_tage = 0.0;

  f_ck = 25.0; //MPa
  f_cm = 33.0; // ftm = fstk+8 [MPa] (MPa=N/mm2)
  rh = 50.0;// rel Luftfeuchte in %
  t_beton = 10950.0;//t= 30*365   Alter Betons zum Untersuchungszeitpunkt (Tage)
  t0_beton = 28.0; //t0= 28       Alter des Betons beim Belasten
  ts_beton = 28.0;//ts           Alter des Betons beim Trockenschwinden(Tage)
  q_umfang = 200.0; //   u= (b + 2*d)*2
  q_flaeche= 2600.0; // A= b*d

  zement_typ = 2;
  temp_korr = 0.0;
  // With all periods zeroed, calc_temp returns 0 and calc_t0eff falls back to t0_beton.
  for(int i=0;i<max_perioden;i++) {tage[i]=0.0; temp[i] = 0.0;}
 }

 /**
  * The order matters: f_cm must be set before calc_phi and the shrinkage methods read it, and
  * temp_korr must be set before calc_phi passes it to calc_t0eff. Any f_cm set through
  * set_kriech_parameter or set_schwind_parameter is replaced here by f_ck + 8.
  */
 public void rechnen() {
  f_ck = Stb.get_fck();
  f_cm = f_ck + 8.0; // ftm = fstk+8 [MPa] (MPa=N/mm2)

  temp_korr = calc_temp(anz_perioden,tage,temp);
  phi = calc_phi();
  eps_cas = calc_eps_cas();
  eps_cds = calc_eps_cds();
 }
/*------------------------------------------------------------------------------*
 *  Set Funktionen                                                              *
 *------------------------------------------------------------------------------*/
 public void set_kriech_parameter(double fcm,double t0, double t, double qu, double qf, double relf, int ztyp) {
  f_cm=fcm;
  t0_beton = t0;
  t_beton = t; //t= 30*365  Alter Betons zum Untersuchungszeitpunkt (Tage)
  q_umfang = qu;
  q_flaeche = qf;
  rh = relf;
  zement_typ = ztyp;
 }

 /**
  * Sets the drying start age ts_beton but not t_beton, so the age under study stays whatever it
  * was before.
  */
 public void set_schwind_parameter(double fcm,double t0, double ts, double qu, double qf, double relf, int ztyp) {
  f_cm=fcm;
  t0_beton = t0;
  ts_beton = ts;//Alter des Betons beim Schwinden
  q_umfang = qu;
  q_flaeche = qf;
  rh = relf;
  zement_typ = ztyp;
 }




/**
 * Capped at 1.0: fcm = 33 gives 1.006, which becomes 1.0, while fcm = 50 gives about 0.965.
 */
public double calc_beta_s1(double fcm) {
 double betas1 = Math.pow((35/fcm),0.1);
 betas1 = Math.min(betas1, 1.0);
 return(betas1);
}

/**
 * Example with t = 28 and t1 = 1: 1 - exp(-0.2*5.29) = 0.653.
 */
public double calc_beta_as(double t, double t1) {
 double betaas = 1.0 - Math.exp(-0.2*Math.sqrt(t/t1));
 return(betaas);
}

public double calc_eps_cas0(int ztyp,double fcm) {
 double alfaas;
 double epscas0;
 // The EC2 branch uses the field f_ck and ignores both parameters: f_ck = 25 gives -2.5*15*0.001 =
 // -0.0375.
 if (Stb.stb_norm ==Stb.EC2_GER || Stb.stb_norm ==Stb.EC2_ALL){
//nach EC-2
// ******************** nach EC2 *****************************************
  epscas0 = -2.5*(f_ck-10.0)*0.001;
// ***********************************************************************
 } else {
 alfaas  = get_alfa_as(ztyp);
 // Example with type 2 (alfaas 700) and fcm = 33: (33/93)^2.5 = 0.075, giving -0.0525.
 epscas0 = -alfaas*Math.pow((fcm/(60.0+fcm)),2.5)*0.001;
 }

 return(epscas0);
}

public double calc_eps_cas() {
 eps_cas0 = calc_eps_cas0(zement_typ,f_cm);
 // Uses the full concrete age t_beton, not the time since ts_beton.
 beta_as = calc_beta_as(t_beton, t_1);
 eps_cas = eps_cas0*beta_as;
 return(eps_cas);
}

/**
 * Example: rh = 50 gives -1.55*(1 - 0.125) = -1.356. Outside EC2 this holds only while rh <
 * 99*beta_s1; at higher humidity the constant 0.25 is used.
 */
public double calc_beta_rh(double fcm,double rh,double rh0) {
 double betarh;
 if (Stb.stb_norm ==Stb.EC2_GER || Stb.stb_norm ==Stb.EC2_ALL){
//********************* nach EC2 *****************************************
  betarh  = -1.55*(1.0-Math.pow((rh/rh0),3.0));
//***********************************************************************
 } else {
  double betas1 = calc_beta_s1(fcm);
  if(rh< (betas1*99.0)) betarh  = -1.55*(1.0-Math.pow((rh/rh0),3.0));
  else betarh = 0.25;
 }
 return(betarh);
}

/**
 * For t = 10950, ts = 28, h0 = 26 and h1 = 10, the EC2 branch gives 10922/(10922 + 167.7) = 0.985
 * and the other gives sqrt(10922/(2366 + 10922)) = 0.907. When t < ts the ratio is negative, and
 * calc_eps_cds discards the result.
 */
public double calc_beta_ds(double t, double ts, double t1, double h0, double h1) {
 double betads;
 if (Stb.stb_norm ==Stb.EC2_GER || Stb.stb_norm ==Stb.EC2_ALL){
//******************** nach EC2 *******************************************
   betads = ((t-ts)/t1)/(((t-ts)/t1)+40.0*Math.sqrt(Math.pow(h0/h1,3.0)));
//*************************************************************************
 } else {
 		betads = Math.sqrt(((t-ts)/t1)/((350.0*Math.pow((h0/h1),2.0))+((t-ts)/t1)));
 }
 return(betads);
}

public double calc_eps_cds0(int ztyp,double fcm) {
 double alfads2 = get_alfa_ds2(ztyp);
 double alfads1 = get_alfa_ds1(ztyp);
 // This local shadows the field beta_rh, so beta_rh is already included in the returned value.
 double beta_rh = calc_beta_rh(fcm,rh,rh_0);
 double eps;
 if (Stb.stb_norm ==Stb.EC2_GER || Stb.stb_norm ==Stb.EC2_ALL){
  //********************* nach EC2 ****************************************************
  eps = (220.0 + 110.0*alfads1)*Math.exp(-alfads2*fcm/10.0)*beta_rh*0.001*0.85;
  //***********************************************************************************
 } else {
  eps = (220.0 + 110.0*alfads1)*Math.exp(-alfads2*fcm/10.0)*beta_rh*0.001;
 }
 return(eps);
}

public double calc_eps_cds() {
 h0 = calc_h0(q_flaeche,q_umfang);
 eps_cds0 = calc_eps_cds0(zement_typ,f_cm);
 beta_rh = calc_beta_rh(f_cm, rh,rh_0);
 beta_ds = calc_beta_ds(t_beton, ts_beton, t_1, h0, h_1);
 eps_cds = eps_cds0*beta_rh*beta_ds;
 // Returns 0 while the concrete is younger than ts_beton, after h0, eps_cds0, beta_rh and beta_ds
 // have already been updated.
 if(t_beton < ts_beton) {eps_cds = 0.0;return(eps_cds);}//noch nicht geschwunden

 if (Stb.stb_norm ==Stb.EC2_GER || Stb.stb_norm ==Stb.EC2_ALL){
//******************** nach EC2 *****************************************
     double kh = calc_kh(h0);
     eps_cds =  eps_cds0*beta_ds*kh;
// *************************************************************************
 } else {
  eps_cds = eps_cds0*beta_ds;
 }
 return(eps_cds);
}

public double calc_phi() {
 double phi;
 // Before loading the creep is 0, and none of the intermediate fields are refreshed.
 if(t_beton < t0_beton) {this.phi = 0.0; return(this.phi);}//noch nicht belastet
 h0 = calc_h0(q_flaeche,q_umfang);
 t0_eff = calc_t0eff(zement_typ, t0_beton, temp_korr, t_1);
 phi0 = calc_phi0(zement_typ,f_cm, h0, h_1, rh_0, rh,t0_eff,t_1);
 beta_h = calc_beta_h(f_cm, rh, rh_0, h0, h_1);
 beta_c = calc_beta_c(t0_beton,t_beton,t_1,beta_h);
 // Worked EC2 case with fcm 33, rh 50, h0 26, t0 28 and type 2: 1.784*2.924*0.4885 = 2.548, times
 // beta_c 0.983, gives phi ≈ 2.50.
 phi = phi0*beta_c;
 return(phi);
}

public double calc_phi0(int ztyp, double fcm, double h0, double h1, double rh0, double rh, double t0eff, double t1) {
 double phi0;
 phi_rh = calc_phi_rh(fcm, rh, rh0, h0, h1);
 beta_fcm = calc_beta_fcm(fcm);
 beta_t0 = calc_beta_t0(t0eff,t1);
 phi0 = phi_rh*beta_fcm*beta_t0;
 return(phi0);
}

/**
 * Effective thickness 2A/u, for example 2*2600/200 = 26. A zero perimeter gives Infinity.
 */
public double calc_h0(double qf, double qu) {
 double h0 = 2.0*qf/qu;
 return(h0);
}

public double calc_t0eff(int ztyp, double t0, double t0_korr, double t1) {
 double t0_rech;
 double t0eff;
 double alf;
 alf  = get_alfa(ztyp);
 // The temperature-adjusted age replaces t0 only when calc_temp produced a positive value.
 if(t0_korr > 0.001)  t0_rech = t0_korr; else t0_rech = t0;
 // For type 2 alf = 0, so the power is 1 and t0eff = t0. For type 3, t0 = 28 gives 28*1.159 =
 // 32.5.
 t0eff = t0_rech*Math.pow((9.0/(2.0+Math.pow((t0_rech/t1),1.2))+1.0),alf);
 t0eff = Math.max(t0eff, 0.5);
 return(t0eff);
}

/**
 * Example: fcm = 33 gives 16.8/5.745 = 2.924.
 */
public double calc_beta_fcm(double fcm) {
 double betafcm = 16.8/Math.pow(fcm,0.5);
 return(betafcm);
}

public double calc_beta_t0(double t0eff, double t1) {
 // Example: t0eff = 28 gives 1/(0.1 + 1.947) = 0.4885.
 double betat0 =1.0/(0.1+Math.pow((t0eff/t1),0.2));
 return(betat0);
}

/**
 * For t - t0 = 10922 and betah = 640, (10922/11562)^0.3 = 0.983. calc_phi returns early for t <
 * t0, which would otherwise give a negative base here.
 */
public double calc_beta_c(double t0, double t, double t1, double betah) {
 double betac = Math.pow(((t-t0)/t1/(betah+(t-t0)/t1)),0.3);
 return(betac);
}

public double calc_beta_h(double fcm, double rh, double rh0, double h0, double h1) {
 double alfa_3  = get_alfa3(fcm);
 double betah = 150.0*(1.0+ Math.pow(1.2*rh/rh0,18.0))*h0/h1+250.0*alfa_3;
 // Example: fcm 33, rh 50, h0 26 gives 150*1.0001*2.6 + 250 = 640, below the cap 1500*alfa_3.
 betah = Math.min(betah,(1500.0*alfa_3));
 return(betah);
}

public double calc_phi_rh(double fcm, double rh, double rh0, double h0, double h1) {
 double phirh;
 double alfa_1  = get_alfa1(fcm);
 double alfa_2  = get_alfa2(fcm);
 // alfa_1 scales only the humidity term, and alfa_2 scales the whole bracket. fcm 33, rh 50 and h0
 // 26 give 1 + 0.5/0.638 = 1.784.
 phirh = (1+(1-rh/rh0)/Math.pow(0.1*h0/h1,1.0/3.0)*alfa_1)*alfa_2;
 return(phirh);
}

public double get_alfa(int zement_typ) {
 double alfa;
 // Types 2 and 3 give 0 and 1, and any other type gives -1.
 if(zement_typ==2) alfa= 0.0;
 else {
  if(zement_typ==3) alfa= 1.0;
  else alfa = (-1.0);
 }
 return(alfa);
}

public double get_alfa_as(int zement_typ) {
 double alfa;
 if(zement_typ==2) alfa= 700.0;
 else {
  if(zement_typ==3) alfa= 600.0;
  else alfa = 800.0;
 }
 return(alfa);
}

public double get_alfa_ds1(int zement_typ) {
 double alfa;
 if(zement_typ==2) alfa= 4.0;
 else {
  if(zement_typ==3) alfa= 6.0;
  else alfa = 3.0;
 }
 return(alfa);
}

public double get_alfa_ds2(int zement_typ) {
 double alfa;
 // The two branches differ only for type 3 (0.11 under EC2, 0.12 otherwise).
 if (Stb.stb_norm ==Stb.EC2_GER || Stb.stb_norm ==Stb.EC2_ALL){
//*********************************************************************************
   if(zement_typ==2) alfa= 0.12;
   else {
    if(zement_typ==3) alfa= 0.11;
    else alfa = 0.13;
   }
//*********************************************************************************
 }
 else {

   if(zement_typ==2) alfa= 0.12;
   else {
    if(zement_typ==3) alfa= 0.12;
    else alfa = 0.13;
   }
 }
 return(alfa);
}

public double get_alfa1(double fcm) {
 double alfa1;
 if (Stb.stb_norm ==Stb.EC2_GER || Stb.stb_norm ==Stb.EC2_ALL){
//***************[alfa_1 = (35/fcm)^0.7 then 1.0 ]**********************************
  if (fcm>(35.0+0.001)) alfa1 = Math.pow(35.0/fcm,0.7);
  else alfa1 = 1.0;
//***********************************************************************************
 } else {
   alfa1 = Math.pow(35.0/fcm,0.7);
 }
 return(alfa1);
}

public double get_alfa2(double fcm) {
 double alfa2;
 if (Stb.stb_norm ==Stb.EC2_GER || Stb.stb_norm ==Stb.EC2_ALL){
//***************[alfa_2 = (35/fcm)^0.2 ]*****************************************
  if (fcm>(35.0+0.001)) alfa2 = Math.pow(35.0/fcm,0.2);
  else alfa2 = 1.0;
//***********************************************************************************
 } else {
   alfa2 = Math.pow(35/fcm,0.2);
 }
 return(alfa2);
}

public double get_alfa3(double fcm) {
 double alfa3;
 if (Stb.stb_norm ==Stb.EC2_GER || Stb.stb_norm ==Stb.EC2_ALL){
//***************[alfa_3 = (35/fcm)^0.5 ]******************************************
  if (fcm>(35.0+0.001)) alfa3 = Math.pow(35/fcm,0.5);
  else alfa3 = 1.0;
//***********************************************************************************
 } else {
   alfa3 = Math.pow(35/fcm,0.5);
 }

 return(alfa3);
}

public double calc_kh(double h_0) {
 double kh;
 double h0 = h_0*0.01; // von cm in m umrechnen da Normwerte in m vorliegen
 // Piecewise linear in metres, and the first matching band wins at shared borders. Values meet at
 // 0.3 (0.75), 0.2 (0.85) and 0.1 (1.0), and anything thinner than 0.1 m gets 1.0.
 if (h0 >= 0.5) kh = 0.7;
 else {
  if (h0 <= 0.5 && h0 >= 0.3) kh= 0.7 + 0.05*(0.5-h0)/0.2;
  else {
   if (h0 <= 0.3 && h0 >= 0.2) kh= 0.75 + 0.1*(0.3-h0)/0.1;
   else {
    if (h0 <= 0.2 && h0 >= 0.1) kh= 0.85 + 0.15*(0.2-h0)/0.1;
    else kh = 1.0;
   }
  }
 }
 return(kh);

}

public double calc_temp(int nt, double tage[], double temp[]) {
 // temperaturangepasstes Alter: Summe tage * exp(-(4000/T - 13.65)), T = 273 + temp
 double t_eff=0.0;
 // nt = 0 returns 0. For example, 10 days at 20 °C give exp(-(13.652 - 13.65)) ≈ 0.998, so about
 // 9.98 adjusted days.
 for(int i=0;i<nt;i++) {
  t_eff += tage[i]*Math.exp(-(4000.0/(273.0+temp[i])-13.65));
 }
 return(t_eff);
}

}
