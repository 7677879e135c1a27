/*
 * Checks punching shear of a slab at a column. The set_ methods store column geometry,
 * reinforcement, load and moments in public fields. rechne_durchstanzen then derives the effective
 * depth, picks the critical perimeter distance, sets the load-increase factor beta and compares
 * design shear stresses with concrete resistances. Where the stress is too high, it lays out rows
 * of shear reinforcement. calc_umfang writes the perimeter, enclosed area and loaded area into the
 * shared fields u_krit, a_krit and a_load, so each caller reads them right after its own call
 * before the next call overwrites them. Nearly every formula branches on the inherited stb_norm
 * (DIN1045, EC2_GER, otherwise EC2_ALL or other).
 */
package zenrito.Stahlbeton;

import static java.lang.Math.*;

public class Durchstanzen extends Stb
{
	/**
	 * Labels for the three nachweis_stelle values handled in the EC2 branch of
	 * rechne_durchstanzen: 0 checks at 1.5*dm, 1 checks at 1.0*dm, and any other value searches
	 * the distance iteratively.
	 */
	public final String[] liste_nachweisstelle={"1,5d vom Anschnitt","1,0d vom Anschnitt","iterativ"};
	  /**
	   * The two effective depths are hoehe-d1x and hoehe-d1y. sigma_x and sigma_y are averaged
	   * into sigma_cd, and sigma_gegen is multiplied by an area and subtracted from ned.
	   */
	  public double hoehe,d1x,d1y,as1x,as1y,sigma_gegen=0,sigma_x=0,sigma_y=0;
	  public double ned,sx,sy,faktor_m=1.1,alfa_v=90,m_edy=0,m_edz=0;
	  public int bauteil_art,stuetzen_lage,stuetzen_form,nachweis_stelle,log_fak_beta;
	  public double abst_sw1e,abst_swe,max_abst_quer,randab_x,randab_y;

	  /**
	   * The per-row arrays below have maxs+1 entries so that rows can be addressed from index 1 up
	   * to maxs; the layout loop never writes index 0.
	   */
	  public final int maxs=10;

	  public double asw[]=new double[maxs+1],sw[]= new double[maxs+1],
	  			rhow[]=new double[maxs+1],rw[]= new double[maxs+1],umf_r[]= new double[maxs+1];
	  public int anz_w[]=new int[maxs+1];


	final double pi=PI;

	  public double sigma_cd,dm,dm_x,dm_y,d_bew,r_krit,crit_u,crit_a,load_a,erf_as_ohne,d_alfa;
	  public double vsd,v_ed,v_ed0,mue,muegro,v_rdct,v_rdct15,v_rdmax,minrho,erf_rho_ohne,erf_lw;
	  public double a1,b1,a1_hor,b1_ver,asw_min_stab,asw_min,v_rda,v_sda,kappaw;
	  public double vorh_sw,kappas,max_durchm,faktor_m_calc;

	  /**
	   * Written only by calc_beta_genau and read back through the getters above.
	   */
	  private double w1_y,w1_z,y_ges,z_ges,y_4,z_4,medy_trans,medz_trans,ky,kz;

	  public int n_lagen,error;
	  /**
	   * Outputs of calc_umfang. Every call overwrites them, which is why rechne_durchstanzen
	   * copies them into crit_u, crit_a and load_a.
	   */
	  private double u_krit,a_krit,a_load;

	  /**
	   * calc_beta_genau passes geometry to this helper and reads w1 and the offsets y0/z0 back
	   * from it.
	   */
	  private ds_calc_w1 rechne_w1=new ds_calc_w1();

  //=========================================================================
  public Durchstanzen()
  {
	super();
	nachweis_stelle=1;
	bauteil_art=0;stuetzen_form=0;stuetzen_lage=0;log_fak_beta=0;
	hoehe=0.30;d1x=0.05;d1y=0.07;
	as1x=15.0;as1y=20;ned=700.0;sigma_gegen=0;sigma_x=0;sigma_y=0;
	sx=0.4;sy=0.3;randab_x=0;randab_y=0;
	d_alfa=0;
	// Reads stb_norm as left by super(). For an interior column (lage 0) this gives 1.10 under
	// DIN1045 or EC2_GER and 1.15 otherwise.
	faktor_m=calc_beta_std(stuetzen_lage);alfa_v=90;
	// With the defaults: 0.3*(0.30-0.06)=0.072.
	abst_sw1e=0.3*(hoehe-(d1x+d1y)*0.5);
	abst_swe=0;
	// With the defaults: 1.5*(0.30-0.05)=0.375.
	max_abst_quer=1.5*(hoehe-d1x);
	m_edy=0;m_edz=0;
  }

  //--------------------------------------------------------------------------
  public void set_bauteil(int art,double hh,double alfa)
  {
	bauteil_art=art;hoehe=hh;d_alfa=alfa;
  }
  //--------------------------------------------------------------------------
  public void set_stuetze(int s_form,int s_lage,double s_x,double s_y,double rab_x,double rab_y)
  {
	stuetzen_form=s_form;stuetzen_lage=s_lage;sx=s_x;sy=s_y;randab_x=rab_x;randab_y=rab_y;
  }
  //--------------------------------------------------------------------------
  public void set_bewehrung(double as1_x,double as1_y,double d1_x,double d1_y,double alfa,double s1,double sw)
  {
	as1x=as1_x;as1y=as1_y;d1x=d1_x;d1y=d1_y;alfa_v=alfa;abst_sw1e=s1;abst_swe=sw;
  }
  //--------------------------------------------------------------------------
  public void set_last(double v_ed,double sig_gegen,double sig_x,double sig_y)
  {
	ned=v_ed;sigma_gegen=sig_gegen;sigma_x=sig_x;sigma_y=sig_y;
  }
  //--------------------------------------------------------------------------
  public void set_beta(int log_beta,double medy,double medz,double fak_m)
  {
	// log_beta 0 makes rechne_durchstanzen replace fak_m with the standard beta, and 2 replaces it
	// with calc_beta_genau. Any other value keeps fak_m exactly as given here.
	log_fak_beta=log_beta;m_edy=medy;m_edz=medz;faktor_m=fak_m;
  }
  //--------------------------------------------------------------------------
  public double get_medy(){return m_edy;}
  public double get_medz(){return m_edz;}
  public double get_medy_trans(){return medy_trans;}
  public double get_medz_trans(){return medz_trans;}
  public double get_w1y(){return w1_y;}
  public double get_w1z(){return w1_z;}
  public double get_y_ges(){return y_ges;}
  public double get_kz(){return kz;}
  public double get_ky(){return ky;}
  public double get_z_ges(){return z_ges;}
  public int get_log_beta(){return log_fak_beta;}
  //==============================================================================
  public void calc_umfang(double u_abst)
  {
    int sform=stuetzen_form,sart;
    double a1_h,b1_v;
    double rad,bogen_l,sbr,shoe;
    double rab_x,rab_y;
    double sx_loc,sy_loc,merk;
    double u0_grenz;
    double u0,u_std;

    // A preliminary a1/b1 is needed because check_stuetzenart reads the fields a1 and b1 for
    // non-round columns. Example: sx=0.4, sy=0.3, dm=0.24 under EC2 gives b1=0.3 and a1=min(0.4,
    // 1.14, 0.6)=0.4; since 2*(0.7)=1.4 <= 12*0.24, the full sides are kept.
    if(sform==0)
      {
	b1=calc_b1(min(sx,sy),dm);
	a1=calc_a1(max(sx,sy),min(sx,sy),dm,b1);
	if(max(sx,sy)<=2*min(sx,sy)&&2*(sx+sy)<=calc_u0_grenz(dm)){b1=min(sx,sy);a1=max(sx,sy);}
      }
    // A result of -1 means an edge case with the x and y roles exchanged. The swap below turns it
    // into an ordinary edge (1), so the later branches only see 0 to 4.
    sart=check_stuetzenart(sform,stuetzen_lage,sx,sy,u_abst,randab_x,randab_y);
    if(sart==-1)
      {
	sbr=sy;shoe=sx;rab_x=randab_y;rab_y=randab_x;sart=1;sx_loc=sy;sy_loc=sx;
      }
    else
      {
	sbr=sx;shoe=sy;rab_x=randab_x;rab_y=randab_y;sx_loc=sx;sy_loc=sy;
      }
    if(stb_norm==DIN1045)
      {
	// Under DIN1045 a free edge strip counts at most 3*dm wide.
	rab_x=Math.min(rab_x,3*dm);rab_y=Math.min(rab_y,3*dm);
      }

    // styp 0 gives the plain column perimeter without the edge or corner limits of calc_u0.
    u0=calc_u0(sform,0,sbr,shoe);    // Stuetzenumfang fuer u0 <= u0_grenz
    // Interior perimeter at the same distance. Under norms other than DIN1045 it caps the edge and
    // corner perimeters below.
    u_std=calc_umfang_std(sform,sbr,shoe,u_abst,dm,d_alfa);

    if(sform==0)             //Rechteck
      {
	// From here on sbr is the longer side and shoe the shorter one.
	if(sbr<shoe){merk=sbr;sbr=shoe;shoe=merk;}

	u0_grenz=calc_u0_grenz(dm);
	b1=calc_b1(shoe,dm);
	a1=calc_a1(sbr,shoe,dm,b1);
	if(sbr<=2*shoe&&u0<=u0_grenz){b1=shoe;a1=sbr;}

	// a1_h/b1_v follow the possibly swapped local axes. a1_hor/b1_ver follow the original sx/sy
	// axes and are later passed to rechne_w1 by calc_beta_genau.
	if(sx_loc<sy_loc){a1_h=b1;b1_v=a1;}
	else             {a1_h=a1;b1_v=b1;}

	if(sx<sy){a1_hor=b1;b1_ver=a1;}
	else    {a1_hor=a1;b1_ver=b1;}

	if(sart==0)               //innen
	  {
	    // The rectangle a1 x b1 is surrounded by a full circle of radius u_abst. Example: a1=0.4,
	    // b1=0.3, u_abst=0.48 gives u=2*pi*0.48+1.4, about 4.416.
	    u_krit=(2*u_abst*pi)+2*a1+2*b1;
	    a_load=a1*b1;
	    a_krit=pow(u_abst,2)*pi+2*a1*u_abst+2*b1*u_abst+a_load;
	  }
	else if(sart==1)          //Kante
	  {
	    // Half circle plus two a1_h sides and one b1_v side, plus two strips running out to the
	    // free edge.
	    u_krit=(u_abst*pi)+2*a1_h+b1_v+2*rab_x;
	    if(stb_norm!=DIN1045)u_krit=min(u_krit,u_std);
	    a_load=a1*b1;
	    a_krit=pow(u_abst,2)*pi*0.5+2*a1_h*u_abst+b1_v*u_abst+a_load;
	    // Adds the area of the strip between the round part of the perimeter and the slab edge.
	    a_krit+=(b1_ver+u_abst*2)*rab_x;
	  }
	else if(sart==2)          //Ecke
	  {
	    // Quarter circle plus one a1 and one b1 side, plus both edge distances.
	    u_krit=u_abst*pi*0.5+a1+b1+rab_x+rab_y;
	    if(stb_norm!=DIN1045)u_krit=min(u_krit,u_std);
	    a_load=a1*b1;
	    a_krit=pow(u_abst,2)*pi*0.25+a1*u_abst+b1*u_abst+a_load;
	    // Adds the two edge strips and the corner rectangle rab_x*rab_y.
	    a_krit+=(b1_v+u_abst)*rab_x+(a1_h+u_abst)*rab_y+rab_x*rab_y;
	  }
	else if(sart==3)          //Halbe Ecke
	  {
	    // The real column size is ignored here: a square of side calc_a1_ecke(dm) is used instead.
	    a1=calc_a1_ecke(dm);
	    b1=a1;
	    a1_hor=a1;b1_ver=b1;
	    u_krit=(2*u_abst*pi)*0.25+a1+b1;
	    a_load=a1*b1;
	    a_krit=pow(u_abst,2)*pi*0.25+a1*u_abst+b1*u_abst+a_load;
	  }
	else if(sart==4)          //Halbe Kante
	  {
	    b1=calc_b1(sy,dm);
	    // Passing sy*10 as the long side means the length limit drops out, so a1 is limited only
	    // by 6*dm-b1 (5.6 under DIN1045) and by 2*sy.
	    a1=calc_a1(sy*10,sy,dm,b1);
	    a1_hor=a1;b1_ver=b1;
	    u_krit=(2*u_abst*pi)*0.5+a1+b1;
	    // Equals a1*b1/2.
	    a_load=0.5*b1*0.5*a1*2;
	    a_krit=pow(u_abst,2)*pi*0.5+a1*u_abst+b1*u_abst+a_load;
	  }
      }
    else if(sform==1)      //Rund
      {
	// Under DIN1045 only the diameter sbr is capped at 3.5*dm. The radius below is taken from sx,
	// so neither the cap nor a swap changes it.
	if(stb_norm==DIN1045)sbr=min(sbr,3.5*dm);
	shoe=sbr;rad=sx*0.5;
	b1=shoe;a1=sbr;
	if(sart==0)               //innen
	  {
	    // Circle of diameter sbr+2*u_abst, concentric with the column.
	    u_krit=(sbr+2*u_abst)*pi;
	    a_krit=pow((rad+u_abst),2)*pi;
	    a_load=pow(rad,2)*pi;
	  }
	else if(sart==1)          //Kante
	  {
	    u_krit=(sbr+2*u_abst)*pi*0.5+sbr+rab_x*2;
	    if(stb_norm!=DIN1045)u_krit=min(u_krit,u_std);
	    a_krit=pow((rad+u_abst),2)*pi*0.5+(rad+rab_x)*(sbr+2*u_abst);
	    a_load=pow(rad,2)*pi;
	  }
	else if(sart==2)          //Ecke
	  {
	    u_krit=(sbr+2*u_abst)*pi*0.25+sbr+rab_x+rab_y;
	    if(stb_norm!=DIN1045)u_krit=min(u_krit,u_std);
	    a_krit=pow((rad+u_abst),2)*pi*0.25+rab_x*(sbr+u_abst)+sbr*sbr*0.75+rab_y*(sbr+u_abst)+rab_x*rab_y;
	    a_load=pow(rad,2)*pi;
	  }
	else if(sart==3)          //Halbe Ecke
	  {
	    a1=calc_a1_ecke(dm);
	    b1=a1;
	    u_krit=(sbr+2*u_abst)*pi*0.25+a1+b1;
	    a_load=pow(rad,2)*pi;
	    a_krit=pow((rad+u_abst),2)*pi*0.25+a1*(rad+u_abst)+b1*(rad+u_abst);
	  }
	else if(sart==4)          //Halbe Kante
	  {
	    // b1 already equals shoe from the assignment above, so calc_a1 limits a1 to 2*shoe and to
	    // 6*dm-shoe (5.6 under DIN1045).
	    a1=calc_a1(sbr*10,shoe,dm,b1);
	    rad=sx*0.5;
	    u_krit=(shoe+2*u_abst)*pi*0.5+a1+b1;
	    a_load=pow(rad,2)*pi*0.5+0.5*b1*0.5*a1*2;
	    a_krit=pow((rad+u_abst),2)*pi*0.5+a1*u_abst+b1*u_abst+a_load;
	  }
	a1_hor=a1;b1_ver=b1;
      }
    // An arc of d_alfa degrees on radius sbr/2+u_abst is removed from the perimeter, and the
    // matching sector area rad*bogen_l/2 from the area. With d_alfa=0 nothing changes. With
    // sbr=0.4, u_abst=0.48 and 90 degrees, bogen_l=0.68*pi/2, about 1.068.
    rad=sbr*0.5+u_abst;bogen_l=(rad*pi*d_alfa)/180;
    u_krit=u_krit-bogen_l;
    a_krit=a_krit-rad*bogen_l*0.5;
  }
//==============================================================================
	public double calc_umfang_std(int sform,double sx,double sy,double u_abst,double dm,double alfa_abzug)
	{
		// Always computes the interior perimeter and ignores edges. The locals shadow the fields
		// of the same names, so u_krit, a_krit and a_load of the object stay untouched and only
		// the perimeter is returned.
		double rad,bogen_l,sbr,shoe;
		double u_krit,u0,a_krit,a_load,merk;
		double u0_grenz,a1,b1;

		sbr=sx;
		shoe=sy;

		if(sform==1)             //Rundstutzen
		{
		    if(stb_norm==DIN1045)sbr=min(sbr,3.5*dm);
		    shoe=sbr;a1=sbr;b1=shoe;
		    rad=sbr*0.5;
		    u_krit=(sbr+2*u_abst)*pi;
		    a_krit=pow((rad+u_abst),2)*pi;
		    a_load=pow(rad,2)*pi;
		}
		else
		{
		    u0=calc_u0(sform,0,sbr,shoe);
		    if(sbr<shoe){merk=sbr;sbr=shoe;shoe=merk;}

		    u0_grenz=calc_u0_grenz(dm);
		    b1=calc_b1(shoe,dm);
		    a1=calc_a1(sbr,shoe,dm,b1);
		    if(sbr<=2*shoe&&u0<=u0_grenz){b1=shoe;a1=sbr;}

		    u_krit=(2*u_abst*pi)+2*a1+2*b1;
		    a_krit=pow(u_abst,2)*pi+2*a1*u_abst+2*b1*u_abst+sbr*shoe;
		    a_load=sbr*shoe;
		}
		rad=sbr*0.5+u_abst;bogen_l=(rad*pi*alfa_abzug)/180;
		u_krit=u_krit-bogen_l;
		a_krit=a_krit-rad*bogen_l*0.5;

		return(u_krit);
	}
//==============================================================================
  public double calc_u0(int sform,int styp,double sx,double sy)
  {
      // Perimeter of the loaded area. styp 1 and 2 apply the edge and corner limits; 3 and 4 leave
      // it unlimited. These limits use the field dm, so dm must already be set.
      double u0;

    if(sform==1)u0=pi*sx;
    else        u0=2*(sx+sy);
    if(sform==1)sy=sx;                                  // Rundstuetze: c1=c2=Durchmesser
    if(styp==1)u0=min(u0,sy+min(3*dm,2*sx));            // Randstuetze nach EC2 6.4.5(3): c2+3d <= c2+2c1
    else if(styp==2)u0=min(u0,min(3*dm,sx+sy));         // Eckstuetze: 3d <= c1+c2

    return(u0);
  }
  //==============================================================================
  public double calc_a1(double sx,double sy,double dm,double b1)
{
	// a1 is the smallest of the side length, 6*dm-b1 (5.6*dm-b1 under DIN1045) and twice the short
	// side. Example: dm=0.24, b1=0.3 gives the limit 1.14.
	double a1;

	if(stb_norm==DIN1045)
	{
		a1=min(sx,5.6*dm-b1);
    		a1=min(a1,2*sy);
	}
	else
	{
	    a1=min(sx,6*dm-b1);
		a1=min(a1,2*sy);
	}
	return(a1);
}
  //==============================================================================
  public double calc_b1(double sy,double dm)
  {
      // The short side counts at most 3*dm (2.8*dm under DIN1045).
      double b1;

      if(stb_norm==DIN1045)b1=min(sy,2.8*dm);
      else          b1=min(sy,3*dm);

    return(b1);
  }
  //==============================================================================
  public double calc_u0_grenz(double dm)
  {
      // Below this perimeter (12*dm, or 11*dm under DIN1045), rectangular columns with aspect
      // ratio up to 2 keep their full sides.
      double u0_grenz;

      if(stb_norm==DIN1045)u0_grenz=11*dm;
      else          u0_grenz=12*dm;

    return(u0_grenz);
  }
  //==============================================================================
  public double calc_a1_ecke(double dm)
  {
      // Side of the substitute square used for the half-corner case: 1.5*dm (1.4*dm under
      // DIN1045).
      double a1_ecke;

      if(stb_norm==DIN1045)a1_ecke=1.4*dm;
      else          a1_ecke=1.5*dm;

    return(a1_ecke);
  }
  //==============================================================================
  public double calc_k1(int kenn)
  {
	  // kenn 1 gives 0.10 under every norm. Otherwise the result is 0.15 only for EC2_ALL and 0.12
	  // for the others.
	  double k1;

	  if(stb_norm==DIN1045)
	  {
	    if(kenn==1) {k1=0.10;}
		else   {k1=0.12;}
	  }
	  else if(stb_norm==EC2_ALL)
	  {
	    if(kenn==1) {k1=0.10;}
		else   {k1=0.15;}
	  }
	  else
	  {
	    if(kenn==1) {k1=0.10;}
		else   {k1=0.12;}
	  }
	  return(k1);
  }
  //==============================================================================
  public void rechne_durchstanzen()
  {
	    int i;
	    double gamma_c,alfa1,fyk,fck,fyd,fcd;
	    double abst_sw,abst_sw1;
	    double u0,rechmue;
	    double fak_vrdct,fak_flaeche;   //Korrekturfaktoren

	    // Half the sum divided by 1000, i.e. the mean of the two stresses scaled by 1/1000.
	    sigma_cd=(sigma_x+sigma_y)*0.0005;   // Mittelwert Betondruckspannungen

	    error=0;
	    // Clears rows 0 to maxs-1 so that an early return does not leave results of a previous run
	    // in them.
	    for(i=0;i<maxs;i++){asw[i]=0.0;sw[i]=0.0;rhow[i]=0.0;rw[i]=0.0;}
	    //--- Beton- und Stahlfestigkeiten ----------------------------
	    fyk=get_fyk();fck=get_fck();fyd=get_fyd();fcd=get_fcd();
	    gamma_c=get_gammac(0);
	    // With the constructor defaults: dm_x=0.25, dm_y=0.23, dm=0.24.
	    dm_x=hoehe-d1x;dm_y=hoehe-d1y;dm=0.5*(dm_x+dm_y);
	    // Equals 2*dm-hoehe, e.g. 0.48-0.30=0.18.
	    d_bew=dm-(hoehe-dm);
	    // Geometric mean of the two ratios. Defaults: sqrt(15*20/(0.25*0.23))/100 is about 0.722.
	    mue=sqrt(as1x*as1y/dm_x/dm_y)/100;
	    muegro=calc_max_mue(fcd,fyd);
	    rechmue=min(mue,muegro);
	    minrho=Stb.calc_minrho();minrho=minrho*100.0;
	    // Unlike the call in calc_umfang, the real column position applies the edge and corner
	    // limits here.
	    u0=calc_u0(stuetzen_form,stuetzen_lage,sx,sy);

	    //__ 1. Ermittlung der Schnittgroessen an kritischer Stelle ohne Durchstanzbewehrung ______________

	    //--- Steuerung Lastverteilungsbreite --------------------
	    fak_vrdct=gamma_c;fak_flaeche=1.0;
	    if(stb_norm==DIN1045)
	    {
	    	// Here the resistance is taken at dm and raised by the perimeter ratio u(1.5dm)/u(dm),
	    	// at least 1.2. Each u_krit is copied before the next calc_umfang call overwrites it.
	    	if((bauteil_art==1)&&(nachweis_stelle==1))
	    	{
	    		r_krit=dm;

	    		calc_umfang(1.5*dm);
	    		double crit_u15=u_krit;
	    		calc_umfang(r_krit);
	    		double crit_u1=u_krit;
	    		fak_vrdct=crit_u15/crit_u1;
	    		fak_vrdct=max(fak_vrdct,1.2);
	    		fak_flaeche=1.0;
	    	}
	    	else
			{
				// In every other DIN1045 case the check runs at 1.5*dm and only half the enclosed
				// area is deducted from the load.
				r_krit=1.5*dm;
				fak_vrdct=1.0;
				fak_flaeche=0.5;
			}
	    }
	    else
	    {
		    r_krit=2.0*dm;
		    if(bauteil_art>0)
		    {
		    	if(nachweis_stelle==0)
			    {
					r_krit=1.5*dm;
					fak_flaeche=0.5;
			    }
			    else if(nachweis_stelle==1)
			    {
			    	r_krit=1.0*dm;
			    	fak_flaeche=0.5;
			    }
			    else                                  // iterative Ermittlung
			    {
					// Steps the distance in 0.001 increments up to 2*dm and keeps the distance
					// with the lowest resistance-to-stress ratio. Every step calls calc_umfang, so
					// about 2000*dm iterations are done.
					double abst=0.0,vrdc;
					double verh_min=1e99;

				    while(abst<2.0*dm)
				    {
				    	abst=abst+0.001;
				    	calc_umfang(abst);
						v_ed=calc_nue_ed(ned,sigma_gegen,a_krit,u_krit,dm,faktor_m);
						vrdc=calc_vrdc(0,bauteil_art,stuetzen_form,dm,abst,
								u0,rechmue,sigma_cd,fck,fak_vrdct);
						if((vrdc/v_ed)<verh_min)
						{
							verh_min=vrdc/v_ed;
							r_krit=abst;
						}
				    }
			    }
		    }
		    else 
		    {
		    	r_krit=2.0*dm;
		    }
	    }
	    // The critical values are saved here because later calc_umfang calls in the loops below
	    // overwrite u_krit and a_krit.
	    calc_umfang(r_krit);crit_u=u_krit;crit_a=a_krit;load_a=a_load;

		//--- Lasterhoehungsfaktor Beta
	    if(log_fak_beta==0)
	    {
	      faktor_m=calc_beta_std(stuetzen_lage);
	    }
		else if(log_fak_beta==2)
	    {
			faktor_m=calc_beta_genau(stuetzen_lage,stuetzen_form,ned,m_edy,m_edz,sx,sy,crit_u,r_krit);
	    }
		
		 //--- Betondruckfestigkeit
	    v_ed=calc_nue_ed(ned,sigma_gegen,crit_a*fak_flaeche,crit_u,dm,faktor_m);
	    // The stress at the column face uses the loaded area and u0 instead of the critical
	    // perimeter.
	    v_ed0=calc_nue_ed(ned,sigma_gegen,load_a,u0,dm,faktor_m);

	    // This is used only by the DIN1045 branch of the width loop below.
	    v_rdct15=calc_vrdc(0,bauteil_art,stuetzen_form,dm,1.5*dm,u0,rechmue,sigma_cd,fck,1.0);
	    v_rdct=calc_vrdc(0,bauteil_art,stuetzen_form,dm,r_krit,u0,rechmue,sigma_cd,fck,fak_vrdct);
	    v_rdmax=calc_vrdmax(v_rdct,fck,fcd);

	    // EC2_ALL limits the stress at the column face; the other norms limit the stress at the
	    // critical perimeter. On failure error 1101 is set and no reinforcement is computed.
	    if(stb_norm==EC2_ALL)
	    {
			if(v_rdmax<v_ed0){error=1101;return;}
	    }
	    else
	    {
			if(v_rdmax<v_ed){error=1101;return;}
	    }
	    
		alfa1=toRadians(alfa_v);
	    abst_sw=calc_abst_sw(bauteil_art,alfa_v,dm,abst_swe);
	    abst_sw1=calc_abst_sw1(bauteil_art,alfa_v,dm,d_bew,abst_sw1e);
	    max_durchm=calc_max_durchm(alfa_v,dm);

		// Schubdeckung und konstruktive Durchbildung 
	    if(v_ed>v_rdct)
	    {
	    	double vrdc=v_rdct;

	    	// Ermittlung erf. Laengsbewehrungsgehalt fuer reine Betontragfaehigkeit

	    	erf_rho_ohne=rechmue;
	    	// Raises the ratio in steps of 0.01 until the concrete resistance alone covers v_ed.
	    	// The result is marked -99 when it exceeds the allowed maximum.
	    	while(v_ed>vrdc)
	    	{
	    		erf_rho_ohne=erf_rho_ohne+0.01;
	    		vrdc=calc_vrdc(0,bauteil_art,stuetzen_form,dm,r_krit,
	    				u0,erf_rho_ohne,sigma_cd,fck,fak_vrdct);
	    	}
	    	erf_as_ohne=erf_rho_ohne*dm*100.0;
	    	if(erf_rho_ohne>muegro)erf_as_ohne=-99;
	    	
			//--- Abminderungsbereich Fachwerk - Beton 
	    	v_rda=0;v_sda=1e20;double abst=0.0;
	    	// Widens the reinforced zone in 0.001 steps until the resistance outside it reaches
	    	// the stress there. erf_lw is the part beyond 1.5*dm. Under DIN1045 kappaw falls
	    	// linearly from 1.0 and reaches its floor of 0.71 at erf_lw=3.5*dm.
	    	while(v_rda<v_sda)
	    	{
				abst=abst+0.001;                                  // Breite Abminderung
				erf_lw=Math.max(0,abst-1.5*dm);
				calc_umfang(abst);
				if(stb_norm==DIN1045)
				{
					v_sda=calc_nue_ed(ned,sigma_gegen,crit_a*fak_flaeche,u_krit,dm,faktor_m);
					kappaw=1.0-0.29*(erf_lw/3.5/dm);
					kappaw=Math.max(kappaw,0.71);
					v_rda=kappaw*v_rdct15;
				}
				else
				{
					// In the EC2 branch only the stress changes per step. The resistance is always
					// evaluated at r_krit with the reduced coefficient (kenn 1).
					v_sda=calc_nue_ed(ned,sigma_gegen,a_krit,u_krit,dm,faktor_m);
					v_rda=calc_vrdc(1,bauteil_art,stuetzen_form,dm,r_krit,
							u0,rechmue,sigma_cd,fck,fak_vrdct);
				}
	    	}
	    	// The zone must hold at least the first row plus one regular spacing.
	    	erf_lw=Math.max(erf_lw,abst_sw1+abst_sw);  //abst_sw1: Abstand 1.Rel., abst_sw: Abstand Rel.
	    	vorh_sw=0;n_lagen=1;

	    	//--- Anzahl und Abstand der Bewehrungslagen 
	    	if(alfa_v>88.0)
	    	{
	    		if(erf_lw-abst_sw1>0.0)
	    		{
	    			// Example: erf_lw=0.6, abst_sw1=0.072, abst_sw=0.12 gives 1+4+1=6 rows and
	    			// vorh_sw=0.528/5=0.1056. The 0.001 keeps an exact multiple from adding a row:
	    			// with a distance of 0.48 the result is 5 rows, not 6.
	    			n_lagen=n_lagen+(int)((erf_lw-abst_sw1-0.001)/abst_sw)+1;
	    			vorh_sw=(erf_lw-abst_sw1)/(n_lagen-1);   // vorhandener Abstand der Lagen
	    			if(abst_swe>1e-4)vorh_sw=abst_sw;        // gewählter Abstand 
	    		}
	    		else {vorh_sw=erf_lw;  // n_lagen=1 bereits vorgegeben
	    		}
	    		rw[1]=Math.min(abst_sw1,erf_lw);                  // Lage gewählter Bewehrung
	    		sw[1]=Math.min(abst_sw1,erf_lw);                  // Abstand für 90 Grad Durchstanzbewehrung
	    	}
	    	else
	    	{
	    		//--- geneigte Durchstanzbewehrung
	    		double rech_lw=erf_lw-0.5*d_bew/tan(alfa1);
	    		if(rech_lw-abst_sw1>0.0)
	    		{
	    			n_lagen=n_lagen+(int)((rech_lw-abst_sw1)/abst_sw)+1;
	    			vorh_sw=(rech_lw-abst_sw1)/(n_lagen-1);
	    			if(abst_swe>0.0)vorh_sw=abst_sw;
	    		}
	    		if(erf_lw>1.5*dm)error=1102;
	    		rw[1]=Math.min(abst_sw1,rech_lw);
	    		sw[1]=Math.min(abst_sw1,rech_lw);
	    	}
	    	// At least two rows are always laid out.
	    	n_lagen=Math.max(n_lagen,2);
			double max_sw=0.0;
			for(i=1;i<=min(n_lagen,maxs);i++)
			{
				// Each later row sits vorh_sw beyond the previous one but never beyond erf_lw, so
				// the last gap sw[i] can be smaller than vorh_sw.
				if(i>1){rw[i]=min(rw[i-1]+vorh_sw,erf_lw);sw[i]=rw[i]-rw[i-1];}
				// The transverse bar spacing is 2*dm for rows outside the critical distance and
				// 1.5*dm inside it.
				if(r_krit<rw[i])max_abst_quer=2.0*dm;   // Querabstand der Durchstanzbewehrung
				else         max_abst_quer=1.5*dm;
				
				calc_umfang(rw[i]);umf_r[i]=u_krit;     // Umfang in Lage i
				// Number of bars on the row perimeter, counting both ends. Example: u=4.4, spacing
				// 0.48 gives 9+1=10.
				if(alfa_v>88.0)anz_w[i]=(int)(u_krit/max_abst_quer)+1;
				else         anz_w[i]=(int)(u_krit/max_abst_quer)+1;
				// The minimum bar area uses the largest radial spacing found so far, so it never
				// decreases from row to row.
				max_sw=max(max_sw,sw[i]);
				asw_min_stab=calc_asw_min_je_stab(alfa_v,max_sw,max_abst_quer,fyk,fck);
				
				//--- Erf. Bügelmasse pro Umfang U_i 
				if(stb_norm==DIN1045)
				{
					// Under DIN1045 the stress is taken at the row's own perimeter. The required
					// area is raised to at least the minimum ratio over the strip sw[i] x
					// umf_r[i].
					double v_sd1=calc_nue_ed(ned,sigma_gegen,crit_a*fak_flaeche,umf_r[i],dm,faktor_m);
					asw[i]=calc_asw(bauteil_art,i,alfa_v,dm,umf_r[i],sw[i],v_sd1,v_rdct,fyd);
					asw_min=minrho*100.0*sw[i]*umf_r[i]/sin(alfa1);
					asw[i]=Math.max(asw[i],asw_min);
				}
				else
				{
					double v_sd1;
					// Rows 1 and 2 use v_ed. Later rows use a_krit from the calc_umfang(rw[i])
					// call above, but with the critical perimeter crit_u.
					if(i>2)v_sd1=calc_nue_ed(ned,sigma_gegen,a_krit,crit_u,dm,faktor_m);
					else   v_sd1=v_ed;
					
					asw[i]=calc_asw(bauteil_art,i,alfa_v,dm,crit_u,vorh_sw,v_sd1,v_rdct,fyd);
					asw_min=anz_w[i]*asw_min_stab;
					asw[i]=Math.max(asw[i],asw_min);
				}
				// Shear reinforcement ratio of the row, relative to its radial gap and its
				// perimeter.
				rhow[i]=asw[i]*sin(alfa1)/sw[i]/umf_r[i]/100; // Schubbewehrungsgrad in Abhaengigkeit vom Umfang
			}
	    }
  }
//==============================================================================
  public double calc_vrdc(int kenn,int bauteil,int sform,double dm,double a_crit,double u0,
		  			double mue,double sig_cp,double fck,double gamma_c)
  {
	  // kenn 1 selects the reduced coefficient. bauteil 0 and bauteil>0 use different formulas.
	  // For bauteil>0 and the EC2 variants the result grows with 2*dm/a_crit, e.g. factor 2 at
	  // a_crit=dm.
	  double vrdc,k,k1,crdc;
	  double v_min;

	  double u0_grenz;

	  // Example: dm=0.24 gives 1+sqrt(0.833), about 1.913. Any dm of 0.2 or less hits the cap 2.0.
	  k=1+sqrt(0.2/dm);k=Math.min(k,2.0);
	  k1=calc_k1(1);

	  if(bauteil>0)
	  {
	    if(stb_norm==DIN1045)
	    {
	      crdc=0.14;if(kenn==1)crdc=0.10;
	      // Under DIN1045 the last parameter only scales the result, so callers pass fak_vrdct or
	      // 1.0 here.
	      vrdc=(crdc*k*pow(mue*fck,(1/3.0))+0.12*sig_cp)*dm*1000*gamma_c;
	    }
	    else if(stb_norm==EC2_GER)
	    {
	      crdc=0.15/gamma_c;
	      vrdc=crdc*k*pow(mue*fck,1.0/3)*2000*dm/a_crit;
	      // The minimum value decreases by 0.075 per unit of dm above 0.6 and never falls below
	      // 0.0375.
	      v_min=0.0525-0.075*Math.max((dm-0.6),0);
	      v_min=Math.max(v_min,0.0375)*pow(k,3.0/2)*pow(fck,0.5)/gamma_c*1000;
	      vrdc=Math.max(vrdc,v_min*2.0*dm/a_crit);
	    }
	    else
	    {
	      crdc=0.15/gamma_c;
	      vrdc=crdc*k*pow(mue*fck,1.0/3)*2000*dm/a_crit;
	      v_min=0.035*pow(k,3.0/2)*pow(fck,0.5)/gamma_c*1000;
	      vrdc=Math.max(vrdc,v_min*2.0*dm/a_crit);
	    }
	  }
	  else
	  {
	    if(stb_norm==DIN1045)
	    {
	      crdc=0.14;if(kenn==1)crdc=0.10;
	      vrdc=(crdc*k*pow(mue*fck,1.0/3)+k1*sig_cp)*dm*1000*gamma_c;
	    }
	    else if(stb_norm==EC2_GER)
	    {
	      crdc=0.18/gamma_c;
	      // For a small column face perimeter the coefficient is reduced. Example: u0/dm=3
	      // multiplies it by 0.9.
	      if(bauteil==0&&(u0/dm)<4.0)
	      {
	    	  u0_grenz=calc_u0_grenz(dm);
	    	  if(u0<4.0*dm)crdc=crdc*(0.6+0.1*(u0/dm)); // Abminderung von CRdc
	    	  if(sform==1&&u0>u0_grenz)
	    	  {
	    		  k1=calc_k1(0);crdc=max(0.18*u0_grenz/u0/gamma_c,0.15/gamma_c);
	    	  }
	      }
	      // The reduced coefficient replaces any reduction made above.
	      if(kenn==1) {crdc=0.15/gamma_c;}
	      vrdc=(crdc*k*pow(mue*fck,1.0/3)+k1*sig_cp)*1000;
	      v_min=0.0525-0.075*max((dm-0.6),0);
	      v_min=max(v_min,0.0375)*pow(k,3.0/2)*pow(fck,0.5)/gamma_c*1000;
	      // The resistance is never lower than the minimum value plus the prestress share
	      // 0.1*sig_cp.
	      vrdc=max(vrdc,v_min+0.1*sig_cp);
	    }
	    else
	    {
	      crdc=0.18/gamma_c;
	      if(kenn==1) {crdc=0.15/gamma_c;}
	      vrdc=(crdc*k*pow(mue*fck,1.0/3)+k1*sig_cp)*1000;
	      v_min=0.035*pow(k,3.0/2)*pow(fck,0.5)/gamma_c*1000;
	      vrdc=max(vrdc,v_min+0.1*sig_cp);
	    }
	  }
	  return(vrdc);
  }
//==============================================================================
  public double calc_vrdmax(double vrdc,double fck,double fcd)
{
	// EC2_GER and DIN1045 take multiples of vrdc (1.4 and 1.5). Other norms use 0.4*nue*fcd*1000.
	// Example: fck=30 gives nue=0.6*0.88=0.528.
	double nue,vrdmax;

	if(stb_norm==EC2_GER)
	{
		vrdmax=1.4*vrdc;
	}
	else if(stb_norm==DIN1045)
	{
		vrdmax=1.5*vrdc;
	}
    else
    {
    	nue=0.6*(1-fck/250.0);
    	vrdmax=0.4*nue*fcd*1000;
    }

	return(vrdmax);
}
//==============================================================================
  public double calc_nue_ed(double ved,double sigma,double a_crit,
		                    double u_crit,double dm,double fak_m)
  {
	  double ved_red,nue_ed;

	  // The upward stress times the area reduces the force, never below zero. The rest is spread
	  // over perimeter times depth and multiplied by beta. Example: 700/(4.416*0.24)*1.1 is about
	  // 726.5. Under DIN1045 multiplying by dm again gives a value per length of perimeter.
	  ved_red=ved-sigma*a_crit;ved_red=max(ved_red,0.0);
	  nue_ed=(ved_red/u_crit/dm)*fak_m;
	  if(stb_norm==DIN1045)nue_ed=nue_ed*dm;

	  return(nue_ed);
  }
//==============================================================================
  public double calc_max_mue(double fcd,double fyd)
{
	double max_mue;

	// DIN1045 caps the ratio at min(2.0, 40*fcd/fyd), EC2_GER at min(2.0, 50*fcd/fyd), and other
	// norms at 2.0.
	if(stb_norm==DIN1045)
	{
	    max_mue=min(2.0,40.0*fcd/fyd);
	}
	else if(stb_norm==EC2_GER)
	{
		max_mue=min(2.0,50.0*fcd/fyd);
	}
	else
	{
		max_mue=2.0;
	}

  return(max_mue);
}
	//==============================================================================
	public double calc_max_durchm(double alfa,double dm)
{
	double zul_ds;

	// Other norms allow 50*dm for vertical bars and 80*dm for inclined bars.
	if(stb_norm==EC2_ALL)
	{
		zul_ds=99;  // kein zulässiger max. Durchmesser vorhanden
	}
	else
	{
		if(alfa>88.0)zul_ds=50*dm;
		else       zul_ds=80*dm;
	}

	return(zul_ds);
}

//==============================================================================
	public double calc_asw_min_je_stab(double alfa,double sr,double st,double fyk,double fck)
{
	double min_asw;
	// For EC2_ALL the divisor depends on the angle: at 90 degrees 1.5*sin+cos is about 1.5, which
	// matches the other branch.
	double wi=toRadians(alfa);

	if(stb_norm==EC2_ALL)
	{
		min_asw=800*sr*st*sqrt(fck)/fyk/(1.5*sin(wi)+cos(wi));
	}
	else
	{
		min_asw=800*sr*st*sqrt(fck)/fyk/1.5;
	}

	return(min_asw);
}
//==============================================================================
	public double calc_abst_sw(int bauteil,double alfa,double dm,double abst_ein)
{
	double abst_sw,max_sw;

	// Both angle branches give 0.75*dm, reduced to 0.5*dm for bauteil>0. A positive input is
	// capped at that value; zero or negative input takes the maximum.
	if(alfa>88.0)
	{
		max_sw=0.75*dm;
		if(bauteil>0)max_sw=0.5*dm;
	}
	else
	{
		max_sw=0.75*dm;
		if(bauteil>0)max_sw=0.5*dm;
	}

	if(abst_ein>0)abst_sw=min(abs(abst_ein),max_sw);
	else        abst_sw=max_sw;

	return(abst_sw);
}
//==============================================================================
	public double calc_abst_sw1(int bauteil, double alfa,double dm,double d1,double abst_ein)
{
	double abst_sw1,fak;
	double min_sw1,max_sw1;

	// The input is clamped between 0.3*dm and fak*dm. For bauteil 1 both bounds are 0.3*dm, so the
	// input has no effect, e.g. dm=0.24 always gives 0.072.
	if(bauteil==1)fak=0.30;
	else        fak=0.5;

	min_sw1=0.3*dm;
	if(alfa>88.0)max_sw1=fak*dm;
	else       max_sw1=fak*dm;

	abst_sw1=max(abst_ein,min_sw1);
	abst_sw1=min(abst_sw1,max_sw1);

	return(abst_sw1);
}
//==============================================================================
public double calc_asw(int bauteil,int reihe,double alfa,double dm,double u_crit,
		double sr,double nue_ed,double nue_rdc,double fyd)
{
	double d_zu_sr,fywd,fy,asw,fak;

	d_zu_sr=dm/sr;
	// The steel stress is limited to 250+250*dm, e.g. 310 for dm=0.24, or fyd if that is lower.
	fywd=min(250.0+250*dm,fyd);

	if(stb_norm==DIN1045)
	{
	    double k_sw,kappas;
	    
	    // kappas grows linearly from 0.7 at dm<=0.4 to 1.0 at dm>=0.8. The local variable shadows
	    // the field of the same name.
	    kappas=0.7+0.3*(dm-0.4)/0.4;kappas=min(kappas,1.0);kappas=max(kappas,0.7);
	    if(reihe==1)k_sw=1.0;
	    else      k_sw=sr/dm;

	    asw=(nue_ed-nue_rdc)*u_crit*k_sw/kappas/fyd/sin(toRadians(alfa))*10.0;
	}
	else if(stb_norm==EC2_GER)
	{
		// Inclined bars use a fixed ratio 0.53 in place of dm/sr, the full fyd and an extra factor
		// 1.3*sin(alfa). The 0.10 factor scales the steel stress in both branches.
		if(alfa<89)          //--- geneigte Bewehrung
		{
			d_zu_sr=0.53;
			fy=fyd*0.10;
			fak=1.30*sin(toRadians(alfa));
		}
		else                 //--- senkrechte Bewehrung
		{
			fy=fywd*0.10;
			fak=1.0;
		}
		//--- Erf Durchstanzbew.-Gehalt
		if(bauteil>0)
		{
		    double k_sw;
		    if(reihe==1)k_sw=0.50;
		    else if(reihe==2)
		    	 k_sw=0.50;
		    else
		    	 k_sw=0.33;
		    	 
		    asw=k_sw*nue_ed/fy*u_crit*dm/fak;
		}
		else
		{
		    double k_sw;
		    if(reihe==1)k_sw=2.5;
		    else if(reihe==2)
		    	 k_sw=1.4;
		    else
		    	 k_sw=1.0;
		    asw=k_sw*(nue_ed-0.75*nue_rdc)*dm*u_crit/(1.5*d_zu_sr*sin(toRadians(alfa))*fy);
		}
	}
	else
	{
	    if(alfa<89)          //--- geneigte Bewehrung
		{
		    fy=fywd*0.10;
		}
		else                 //--- senkrechte Bewehrung
		{
		    fy=fywd*0.10;
		}
	    //--- Erf Durchstanzbew.-Gehalt
	    {
	       // Other norms use the same formula for every row and both bar angles.
	       asw=(nue_ed-0.75*nue_rdc)*dm*u_crit/(1.5*d_zu_sr*sin(toRadians(alfa))*fy);
	    }
	}
	return(asw);
}
//==============================================================================
  public double calc_beta_std(int sart)
  {
	  double beta;

	  // All three norms give the same values for sart 1 to 4. Only the default for the remaining
	  // cases differs: 1.10 versus 1.15.
	  if(stb_norm==DIN1045)
	  {
	    if(sart==1)beta=1.40;
	    else if(sart==2)
	    	beta=1.50;
	    else if(sart==3)
	    	beta=1.20;
	    else if(sart==4)
	    	beta=1.35;
	    else beta=1.10;
	  }
	  else if(stb_norm==EC2_GER)
	  {
	    if(sart==1)beta=1.40;
	    else if(sart==2)
	    	beta=1.50;
	    else if(sart==3)
	    	beta=1.20;
	    else if(sart==4)
	    	beta=1.35;
	    else beta=1.10;
	  }
	  else
	  {
	    if(sart==1)beta=1.40;
	    else if(sart==2)
	    	beta=1.50;
	    else if(sart==3)
	    	beta=1.20;
	    else if(sart==4)
	    	beta=1.35;
	    else beta=1.15;
	  }

	  return(beta);
  }
//==============================================================================
  public double calc_k_fuer_beta(int sform,double c1,double c2)
  {
	double c1_zu_c2,k;

	c1_zu_c2=c1/c2;
	// Piecewise linear in c1/c2: 0.45 up to 0.5, 0.60 at 1, 0.70 at 2 and 0.80 from 3 on. Example:
	// a ratio of 1.5 gives 0.65. Round columns always get 0.60.
	if(c1_zu_c2<=0.5)k=0.45;
	else if(c1_zu_c2>=0.5&&c1_zu_c2<=1.0)
	k=0.45+(c1_zu_c2-0.5)*0.3;
	else if(c1_zu_c2>=1.0&&c1_zu_c2<=2.0)
	k=0.60+(c1_zu_c2-1.0)*0.1;
	else if(c1_zu_c2>=2.0&&c1_zu_c2<=3.0)
	k=0.70+(c1_zu_c2-2.0)*0.1;
	else k=0.80;

	if(sform==1)k=0.60; // Rundstuetze

	return(k);
  }
//==============================================================================
  public double calc_beta_genau(int sart,int sform,double ved,double medy,double medz,double sy,double sz,double u1,double r_crit)
{
	double beta=1;
	double c1=sz,c2=sy,ex,ex_y,ex_z,u1s;

	// ky uses sz/sy and kz uses sy/sz. rechne_w1 reads a1_hor and b1_ver from the last calc_umfang
	// call, so that call must come first.
	ky=calc_k_fuer_beta(sform,sz,sy);kz=calc_k_fuer_beta(sform,sy,sz);
	//  w1_y,w1_z,y0,z0 werden berechnet
	rechne_w1.set_data(sform,sart,sy,sz,a1_hor,b1_ver,randab_x,randab_y,r_crit);
	  rechne_w1.rechnen();
	  w1_y=rechne_w1.get_w1y();w1_z=rechne_w1.get_w1z();
	  y_ges=rechne_w1.get_y0();z_ges=rechne_w1.get_z0();

	  // The moments are moved to the centroid of the perimeter using the offsets y_ges and z_ges
	  // returned by rechne_w1. The eccentricities come from dividing them by ved.
	  medy_trans=medy+ved*z_ges;medz_trans=medz-ved*y_ges;
	  ex_y=medz_trans/ved;ex_z=medy_trans/ved;
	  ex=sqrt(ex_y*ex_y+ex_z*ex_z);
	  if(stb_norm==EC2_ALL)
	  {
	    u1s=calc_u1_stern();
	    if(abs(ex_y)>1e-5)beta=1+kz*abs(medz_trans)/ved*u1/w1_z;
	    if(abs(ex_z)>1e-5)beta=1+ky*abs(medy_trans)/ved*u1/w1_y;

	    if(sart==0)
	    {
	      // For round interior columns the combined eccentricity ex is divided by c1+2*r_crit. For
	      // rectangles the formula applies only when both eccentricities are non-zero.
	      if(sform==1)beta=1+0.6*pi*ex/(c1+2*r_crit);   // 0.6*PI=1.88496
	      else if(abs(ex_y)>1e-5&&abs(ex_z)>1e-5)
	      {
	    	  beta=1+1.8*sqrt(pow(ex_y/(c2+2*r_crit),2.0)+pow(ex_z/(c1+2*r_crit),2.0));
	      }
	    }
	    else if(sart==1||sart==4)
	    {
	  	  // Edge cases use the ratio of the full to the reduced perimeter u1s, plus a moment term
	  	  // when ex_z is also non-zero. Corner cases use the ratio only when both eccentricities
	  	  // are non-negative.
	  	  if(ex_y>1e-5&&abs(ex_z)>1e-5)
	  	  {
				beta=crit_u/u1s+kz*crit_u/w1_z*ex_y;
	  	  }
	  	  else if(ex_y>1e-5)
	  	  {
	  		  beta=crit_u/u1s;
	  	  }
	    }
	    else if(sart==2||sart==3)
	    {
	  	  if(ex_y>=0.0&&ex_z>=0.0) beta=crit_u/u1s;
	    }
	  }
	  else
	  {
	    // The squares of both moment terms are combined. The unbounded value is kept in
	    // faktor_m_calc before it is raised to at least 1.1.
	    beta=1+sqrt(pow(ky*abs(medy_trans)*u1/ved/w1_y,2.0)+pow(kz*abs(medz_trans)*u1/ved/w1_z,2.0));
	    faktor_m_calc=beta;
	    beta=max(beta,1.1);
	  }

	  return(beta);
}
//==============================================================================
private double calc_u1_stern()
{
	double rad,u1s;

	// Reads the fields r_krit, dm and crit_u, so it is meaningful only after rechne_durchstanzen
	// has set them. Each free side counts at most min(half the column side, 1.5*dm); interior
	// columns return crit_u unchanged.
	if(stuetzen_form==1) // RUND
	{
	    rad=r_krit+sx*0.5; // r_krit=Erfassungsbereich
	    if(stuetzen_lage==1||stuetzen_lage==4)  u1s=rad*pi+2*min((0.5*sx),1.5*dm);
	    else if(stuetzen_lage==2||stuetzen_lage==3)
	    	     u1s=0.5*rad*pi+min(0.5*sx,1.5*dm)+min(0.5*sy,1.5*dm);
	    else u1s=crit_u;
	}
	else               // RECHTECK
	{
	    if(stuetzen_lage==1||stuetzen_lage==4)  u1s=r_krit*pi+2*min(0.5*sx,1.5*dm)+sy;
	    else if(stuetzen_lage==2||stuetzen_lage==3)
	    	     u1s=0.5*r_krit*pi+min(0.5*sx,1.5*dm)+min(0.5*sy,1.5*dm);
	    else u1s=crit_u;
	}

	return(u1s);
}
//==============================================================================
public int check_stuetzenart(int sform,int sart,double sy,double sz,double r_crit,double ry,double rz)
{
	 int st_art;

	 // For edges and corners the free-edge distance ry/rz is compared with the length of the
	 // alternative perimeter path, so the column may be reclassified. Example: rectangle with
	 // b1=0.3 and r_crit=0.48 stays an edge while 2*ry <= 1.808 and becomes interior (0) beyond
	 // that.
	 st_art=sart;
	 if(sform==1)       // Rundstuetze
	 {
	     if(sart==1)     // Kante
	     {
	       if((2*(ry+0.5*sy)<=(sy*0.5+r_crit)*pi))st_art=1;
	       else                                st_art=0;
	     }
	     else if(sart==2)// Ecke
	     {
	       if(rz>(0.5*(sy*0.5+r_crit)*pi+ry))      st_art=1;
	       else if(ry>(0.5*(sy*0.5+r_crit)*pi+rz)) st_art=-1;
	       else if((ry+rz+sy)>(1.5*(sy*0.5+r_crit)*pi)) st_art=0;
	       else                                st_art=2;
	     }
	     else if(sart==3)st_art=sart;
	     else if(sart==4)st_art=sart;
	     else st_art=sart;
	 }
	 else   // kompakte Stuetze
	 {
	     if(sart==1)
	     {
	       if((2*ry)<=(b1+r_crit*pi))            st_art=1;
	       else                                st_art=0;
	     }
	     else if(sart==2)
	     {
	       // Non-round corners can become an edge (1), an edge with exchanged axes (-1), interior
	       // (0), or stay a corner (2). These tests read the fields a1 and b1, which calc_umfang
	       // sets before calling here.
	       if(rz>(a1+0.5*r_crit*pi+ry))            st_art=1;
	       else if(ry>(b1+0.5*r_crit*pi+rz))       st_art=-1;
	       else if((ry+rz)>(a1+b1+1.5*r_crit*pi))  st_art=0;
	       else                                st_art=2;
	     }
	     else if(sart==3)st_art=sart;
	     else if(sart==4)st_art=sart;
	     else st_art=sart;
	 }

	 return(st_art);
}
//==============================================================================
}
