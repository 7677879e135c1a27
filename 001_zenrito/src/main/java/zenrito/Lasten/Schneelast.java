/*
 * Computes snow loads on a roof from a snow-load zone, the site height, the roof form and two roof
 * pitches. Callers set the inputs with set_zone and set_geo or through the public fields, call
 * rechnen, and then read results such as s_k, si_1, si_2, s_traufe_* and s_gitter_*. rechnen
 * chains rechne_sk and rechne_mue1, whose results depend only on their arguments.
 */
package zenrito.Lasten;

public class Schneelast
{
  /**
   * Index 0 means no snow; rechne_sk returns 0 for it and for any index outside 1 to 5.
   */
  public static final String[] liste_sl_zonen = new String[] {"kein Schnee","Schneelastzone 1","Schneelastzone 1a","Schneelastzone 2","Schneelastzone 2a","Schneelastzone 3"};
  /**
   * Only indices 1 and 2 get the pitch-dependent factor in rechne_mue1; every other form gets 1.0.
   */
  public static final String[] liste_dach = new String[] {"Flachdach","Satteldach","Pultdach","Höhensprung","Aufbau","Satteldachreihe","Pultdachreihe"};
  public double s_k, h_ueber_nn, alfa_1, alfa_2, mue1_1, mue1_2,
            si_1,si_2, geb_bb, geb_hh, anb_bb, anb_hh, s_traufe_1,s_traufe_2, s_gitter_1,s_gitter_2, b_gitter_1,b_gitter_2;
  public int dach_form,sl_zone, gitter;
  public final int anz_sl_zonen = liste_sl_zonen.length;
  public final int anz_dach = liste_dach.length;
  public double gamma_schnee = 3.0;
  /**
   * The defaults of zone index 3 at 285 m give s_k 0.85, and the roof is form 1 with 35° on both
   * sides.
   */
  public Schneelast()
  {
     gitter=0;
     sl_zone = 3;
     s_k = 0.85;
     h_ueber_nn = 285.0;
     dach_form = 1;
     alfa_1 = 35.0;
     alfa_2 = alfa_1;
     geb_bb = 10.0;
     geb_hh = 4.0;
     anb_bb = 4.0;
     anb_hh = 1.5;
     mue1_1 = 1.0;
     mue1_2 = 1.0;
     b_gitter_1 = 1.2;
     b_gitter_2 = 1.2;
  }
  /**
  * Setzen der Parameter für Zone und Geländehöhe
  */
  public void set_zone(int slzone, double hh_ueber_nn)
  {
    sl_zone = slzone;
    h_ueber_nn = hh_ueber_nn;
  }
  /**
  * Setzen der Parameter für Dachform und Dachneigung
  */
  public void set_geo(int dachform, double winkel_1, double winkel_2)
  {
    dach_form = dachform;
    alfa_1 = winkel_1;// linker Dachwinkel
    alfa_2 = winkel_2;// rechter Dachwinkel
  }
  /**
  * zurückgeben des Schneelastzonentextes
  */
  public String get_slzone()
  {
    return liste_sl_zonen[sl_zone];
  }
  /**
  * zurückgeben des Dachformtextes
  */
  public String get_dachform()
  {
    return liste_dach[dach_form];
  }
  /**
  * zurückgeben des Beiwertes mue
  */
  public double get_mue(int nr)
  {
    if (nr==2)
      return mue1_2;
    else
      return mue1_1;
  }
  /**
  * Berechnung der Schneelasten
  */
  public void rechnen()
  {
    // geb_hh is overwritten from anb_hh: 1.5 gives max(3.0, 2.5) = 3.0.
    geb_hh = Math.max(3.0,anb_hh+1.0);
    s_k = rechne_sk(sl_zone, h_ueber_nn);
    mue1_1 = rechne_mue1(dach_form, alfa_1);
    mue1_2 = rechne_mue1(dach_form, alfa_2);
    // With the defaults, si = 0.667*0.85 = 0.567, s_traufe = 0.4*0.567²/3 = 0.043, and s_gitter =
    // 0.567*1.2*sin 35° = 0.39.
    si_1 = mue1_1*s_k;
    si_2 = mue1_2*s_k;
    s_traufe_1 = 0.4*si_1*si_1/gamma_schnee;
    s_traufe_2 = 0.4*si_2*si_2/gamma_schnee;
    // Both sides use the left width, so any value set on b_gitter_2 is overwritten.
    b_gitter_2 = b_gitter_1;
    s_gitter_1 = si_1*b_gitter_1*Math.sin(alfa_1*Math.PI/180.0);
    s_gitter_2 = si_2*b_gitter_2*Math.sin(alfa_2*Math.PI/180.0);
  }
  /**
  * zurückgeben der Gitter-Einstellung
  */
  public int get_gitter()
  {
    return gitter;
  }
  public void set_gitter(int gitter_i)
  {
    gitter = gitter_i;
  }
  /*
  * Berechnung des Wertes sk in Abhängigkeit von sl-Zone und Geländehöhe
  */
  public double rechne_sk(int sl_zone, double h_ueber_nn)
  {
   // The parameters and this local shadow the fields, so no object state is read or changed. In
   // each zone pair the second value is 1.25 times the first. For zone 3 at 285 m:
   // 0.25+1.91*(425/760)² = 0.847, which is raised to the floor of 0.85.
   double s_k=0;
   if (sl_zone==1)
	    {
	      s_k = 0.19+0.91*Math.pow((h_ueber_nn+140.0)/760.0,2.0);
	      s_k = Math.max(s_k,0.65);
	    }
		else if (sl_zone==2)
		  {
	      s_k = 0.19+0.91*Math.pow((h_ueber_nn+140.0)/760.0,2.0);
	      s_k = 1.25*Math.max(s_k,0.65);
	    }
		else if (sl_zone==3)
		  {
	      s_k = 0.25+1.91*Math.pow((h_ueber_nn+140.0)/760.0,2.0);
	      s_k = Math.max(s_k,0.85);
	    }
		else if (sl_zone==4)
		  {
	      s_k = 0.25+1.91*Math.pow((h_ueber_nn+140.0)/760.0,2.0);
	      s_k = 1.25*Math.max(s_k,0.85);
	    }
		else if (sl_zone==5)
		  {
	      s_k = 0.31+2.91*Math.pow((h_ueber_nn+140.0)/760.0,2.0);
	      s_k = Math.max(s_k,1.1);
    }
		return s_k;
	 }
	 /*
  * Berechnung des Wertes mue1 in Abhängigkeit von der Dachform und dem Dachwinkel
  */
	 public double rechne_mue1(int dachform,double winkel)
	 {
	  double mue1;
	  if (dachform==1) // Satteldach
	    {
	     // 0.8 up to 30°, then falling linearly to 0 at 60°: 35° gives 0.8*25/30 = 0.667.
	     if (winkel<=30.0)
	      mue1 = 0.8;
	     else if(winkel<60.0)
	       mue1 = 0.8*(60.0-winkel)/30.0;
	     else
	       mue1 = 0.0;
	    }
	  else if (dachform==2) // Pultdach
	    {
	     if (winkel<=30.0)
	      mue1 = 0.8;
	     else if(winkel<60.0)
	       mue1 = 0.8*(60.0-winkel)/30.0;
	     else
	       mue1 = 0.0;
	   }
	 else
	    mue1 = 1.0;
    return mue1;
	 }
	 /*
  * Berechnung des Wertes mue3
  */
	 public double rechne_mue3(double hh, double bb)
	 {
	  double mue3;
	  // A bb of zero gives an infinite result, not an exception. For hh 1.5 and bb 4 the result is
	  // 0.2+3.75 = 3.95.
	  mue3 = 0.2 + 10.0*hh/bb;
  	return mue3;
	}
}
