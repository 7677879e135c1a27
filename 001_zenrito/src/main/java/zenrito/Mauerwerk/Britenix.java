package zenrito.Mauerwerk;

/** Genauer Nachweis einer Mauerwerkswand mit anschliessenden Waenden und Decken */
public class Britenix extends Mw
  {
  public final int mw_ns = 3; /* Anzahl der Schnitte: 1-oben 2-Mitte 3-unten */
  public final int max_z = 4; /* Feldgröße, genutzt werden die Indizes 1..3 */
  /**
   * Every per-cut array is sized max_z so that index 3 exists. Index 0 is never written by the
   * calculations.
   */
  public double mw_lsig_k[] = new double[max_z];
  public double mw_epsr[] = new double[max_z];
  public double mw_ex_k[] = new double[max_z]; /* Ausmittigkeit der Last */
  public double mw_exz_k[] = new double[max_z]; /* Ausmittigkeit der Last um z */
  public double mw_ned[] = new double[max_z]; /*   N-Ed */
  public double mw_med[] = new double[max_z]; /*   M-yEd */
  public double mw_medz[] = new double[max_z]; /*   M-zEd */
  public double mw_ved[] = new double[max_z]; /*   V-Ed */
  public double mw_nek[] = new double[max_z]; /*   N-Ek */
  public double mw_mek[] = new double[max_z]; /*   M-yEk */
  public double mw_mekz[] = new double[max_z]; /*   M-zEk */
  public double mw_vek[] = new double[max_z]; /*   V-Ek */
  public double r_wdicke[] = new double[max_z]; /* Rechn. Wanddicke */
  public double mw_phi[] = new double[max_z]; /**< Knickfaktoren */
  public double mw_phiy[] = new double[max_z]; /**< Knickfaktoren um y */
  public double mw_phiz[] = new double[max_z]; /**< Knickfaktoren um z */
  public double mw_sigdm[] = new double[max_z]; /**< Druckspannung Mittelwerte */
  public double mw_lsig_d[] = new double[max_z]; /**< L sigma aus Druckspannung */
  public double mw_nrd[] = new double[max_z]; /**< Bemessungswert Normalkraft */
  public double mw_fvk[] = new double[max_z]; /**< Schubfestigkeit */
  public double mw_vrd[] = new double[max_z]; /**< Bemessungswert Schub (Scheibe) */
  double mw_atiefe[] = new double[max_z]; /**< Auflagertiefe Decke */
  double mw_abmauer[] = new double[max_z]; /**< Abstand Deckenrand zur Aussenkante Mauer */
  double mw_lstuetz[] = new double[max_z]; /**< Decken-Stützweite */
  int mw_aufl[] = new int[max_z]; /**< Auflagerart: 1-beidseitige Decke, 2-einseitige Decke mit Wand darüber, 3-einseitige Decke frei, 4-ohne Decke mit Wand, 0-frei */
  public int max_fehler = 10;
  /** Anzahl der Fehler mögl. */
  public int mit_fvk0 = 1; /* 1-mit fvk0 */
  /**
   * Fehler is sized when the object is built. Raising max_fehler afterwards makes the clearing
   * loop in rechnen_init run past the array.
   */
  public String[] fehler = new String[max_fehler];
  public double l_knicken;
  public double mw_gamma; // Sicherheitsbeiwert Material
  public double mw_alfa; // Schubbeiwert c
  public double mw_fd; // Bemessungswert der Druckfestigkeit
  public double gew2; // Eigengewicht halbe Wand
  public double h_wand; // Wandhöhe zwischen den Decken
  public double t_wand; // Wanddicke
  public double l_wand; // Wandlänge
  public double h_wand_ges; // Wandhöhe insgesamt
  public double gew_wand = 12; // Eigengewicht Wand
  public double sfak_wand = 1.35;
  public int halt_wand = 2; /** Halterungsart der Wand */
  public int mit_wind = 0; /** 1-Wind berücksichtigen */
  public int mit_wind_quer;
  public int aufl_rechnen = 1; /** 0-Auflager nicht berücksichtigen */
  public double abst_ausst = 5.74; /** Abstand der Aussteifung */
  double n_ed;
  double my_ed;
  double mz_ed;
  double v_ed;
  double n_ek;
  double my_ek;
  double mz_ek;
  double v_ek;
  /** Wand Oben */
  public int wand_typ_o = 1;
  public double whoehe_o = 2.5;
  /**
   * Field initialisers run before the constructor body, so these copies start from 0.0 and are set
   * again in the constructor. set_geo_wand later changes l_wand but not these copies.
   */
  public double wlaenge_o = l_wand;
  public double wdicke_o = 240.0 / 1000.0;
  public double emod_o = 4600.0;
  public double iw_o = 0;
  /** Wand oben eigenes Trägheitsmoment (0 = aus den Abmessungen) */
  public double ex_o = 0;
  /** Ausmittigkeit Wand oben */
  /** Wand Unten */
  public int wand_typ_u = 2;
  public double whoehe_u = 2.3;
  public double wlaenge_u = wlaenge_o;
  public double wdicke_u = 240.0 / 1000.0;
  public double emod_u = 4600.0;
  public double iw_u = 0.0;
  /** Wand unten eigenes Trägheitsmoment (0 = aus den Abmessungen) */
  public double ex_u = 0;
  /** Ausmittigkeit Wand unten */
  /** Decke Oben Links (ro-Rechts) */
  public int decke_typ_lo = 1; /** 0-frei */
  public int decke_typ_lu = 1;
  public int decke_typ_ro = 1; /** 0-frei */
  public int decke_typ_ru = 1;
  public double l_sys_lo = 5.2;
  public double ddicke_lo = 0.2;
  public double dbreite_lo = wlaenge_o;
  public double emod_lo = 31000.0;
  public double id_lo = 0.0;
  public double atiefe_lo = 0.12;
  /** Auflagertiefe der Decke */
  public double abmauer_lo = 0.05;
  /** Abstand Deckenrand zur Aussenkante Mauer */
  public double l_sys_ro = 5.5;
  public double ddicke_ro = 0.2;
  public double dbreite_ro = wlaenge_o;
  public double emod_ro = 31000.0;
  public double id_ro = 0.0;
  public double atiefe_ro = 0.12;
  public double abmauer_ro = 0.05;
  /** ru und lu **/
  public double l_sys_ru = 5.5;
  public double ddicke_ru = 0.2;
  public double dbreite_ru = wlaenge_o;
  public double emod_ru = 31000.0;
  public double id_ru = 0.0;
  public double atiefe_ru = 0.12;
  public double abmauer_ru = 0.05;
  public double l_sys_lu = 5.2;
  public double ddicke_lu = 0.2;
  public double dbreite_lu = wlaenge_o;
  public double emod_lu = 31000.0;
  public double id_lu = 0.0;
  public double atiefe_lu = 0.12;
  /** Auflagertiefe der Decke */
  public double abmauer_lu = 0.05;
  /** Abstand Deckenrand zur Aussenkante Mauer */
  /** Deckenlasten GZG */
  public double p1_ek = 0.0;
  public double p2_ek = 0.0;
  public double p3_ek = 0.0;
  public double p4_ek = 0.0;
  /** Deckenlasten GZT */
  public double p1_ed = 0.0;
  public double p2_ed = 0.0;
  public double p3_ed = 0.0;
  public double p4_ed = 0.0;
  /** Die berechneten Randmomente */
  public double m_oben;
  public double m_unten;
  /** Steifigkeiten E*I **/
  public double ei_wo;
  public double ei_wu;
  public double ei_d_lo;
  public double ei_d_ro;
  public double ei_d_lu;
  public double ei_d_ru;
  public double ei_wand;
  /** Trägheit */
  public double i_wo;
  public double i_wu;
  public double i_d_lo;
  public double i_d_ro;
  public double i_d_lu;
  public double i_d_ru;
  public double emod_wand;
  /** Kragmomente */
  public double m_krag_lo;
  public double m_krag_ro;
  public double m_krag_lu;
  public double m_krag_ru;
  /** Auflager-Kräfte */
  public double a_lo;
  public double a_ro;
  public double a_lu;
  public double a_ru;
  private double lambda_grenz;
  private double phi_oo; // Endkriechzahl
  private double h_decke_o; // DeckenHöhe oben
  private double h_decke_u; // DeckenHöhe unten
  private double w_flae; // Größe der Wand-Fläche
  private double wind_last; // Windlast
  private double mw_o; // Biegemoment aus Wind oben
  private double mw_m; // Biegemoment aus Wind Mitte
  private double mw_u; // Biegemoment aus Wind unten
  private double fak_um_wind; // Faktor für das Windmoment an den Rändern

  /* Konstruktor mit Standardwerten */
  public Britenix()
    {
    mw_lochanteil = 0.5;
    mw_tragwerk = 0;
    solritra = 0;
    mw_lastart = 0;
    mw_norm = 2;
    mw_sfk = 20;
    mw_mg = 3;
    mw_verband = 0;
    mw_steintyp = 1;
    mw_vermoertelt = 1;
    /* Standard-Geometrie */
    h_wand = 2.59;
    t_wand = 24.0 / 100.0; // 24 cm Mauerdicke
    l_wand = 4.00; // 4 m Wandlänge
    h_wand_ges = 5.35;
    /* Standard-Lasten */
    n_ed = 1400.0;
    my_ed = 810.5;
    mz_ed = 0.0;
    v_ed = 37.0;
    n_ek = 1000.0;
    my_ek = 570.0;
    mz_ek = 0.0;
    v_ek = 25.0;
    gew_wand = 12.0;
    sfak_wand = 1.35;
    mit_wind = 0;
    mit_wind_quer = 0;
    wind_last = 0.0;
    fak_um_wind = 1.0;
    abst_ausst = 5.74;
    halt_wand = 2;
    mit_fvk0 = 1;
    aufl_rechnen = 1;
    /* Wand oben */
    wand_typ_o = 1;
    whoehe_o = 2.50;
    wlaenge_o = l_wand;
    wdicke_o = 24.0 / 100.0;
    emod_o = 4600.0;
    iw_o = 0.0;
    ex_o = 0.0;
    /** Wand unten */
    wand_typ_u = 2;
    whoehe_u = 2.30;
    wlaenge_u = wlaenge_o;
    wdicke_u = 24.0 / 100.0;
    emod_u = 4600.0;
    iw_u = 0.0;
    ex_u = 0.0;
    /** Decke lu */
    l_sys_lu = 5.20;
    ddicke_lu = 0.20;
    dbreite_lu = wlaenge_o;
    emod_lu = 31000.0;
    atiefe_lu = 12.0 / 100.0;
    abmauer_lu = 5.0 / 100.0;
    /** Decke ru */
    l_sys_ru = 5.50;
    ddicke_ru = 0.20;
    dbreite_ru = wlaenge_o;
    emod_ru = 31000.0;
    atiefe_ru = 12.0 / 100.0;
    abmauer_ru = 5.0 / 100.0;
    /** Decke lo */
    l_sys_lo = 5.20;
    ddicke_lo = 0.20;
    dbreite_lo = wlaenge_o;
    emod_lo = 31000.0;
    atiefe_lo = 12.0 / 100.0;
    abmauer_lo = 5.0 / 100.0;
    /** Decke ro */
    l_sys_ro = 5.50;
    ddicke_ro = 0.20;
    dbreite_ro = wlaenge_o;
    emod_ro = 31000.0;
    atiefe_ro = 12.0 / 100.0;
    abmauer_ro = 5.0 / 100.0;
    }
  /** Werte von Statik übernehmen  */

  public void set_tragwerk(int tragwerk)
    {
    mw_tragwerk = tragwerk;
    }

  /** Werte von Statik übernehmen  */
  public void set_parameter(int p_fvk0, int p_verf, int l_art, int aufl)
    {
    mit_fvk0 = p_fvk0;
    solritra = p_verf;
    mw_lastart = l_art;
    aufl_rechnen = aufl;
    }

  /** Halterungsart und Abstand der Aussteifung festlegen */
  public void set_halterung_wand(int halt, double abst)
    {
    halt_wand = halt;
    abst_ausst = abst;
    }

  /** Geometrische und Materialwerte festlegen */
  public void set_geo_wand_o(int typ, double hoehe,
          double laenge, double dicke, double emod, double iy, double exz)
    {
    wand_typ_o = typ;
    whoehe_o = hoehe;
    wlaenge_o = laenge;
    wdicke_o = dicke;
    emod_o = emod;
    iw_o = iy;
    ex_o = exz;
    }

  /** Geometrische und Materialwerte festlegen */
  public void set_geo_wand_u(int typ, double hoehe,
          double laenge, double dicke, double emod, double iy, double exz)
    {
    wand_typ_u = typ;
    whoehe_u = hoehe;
    wlaenge_u = laenge;
    wdicke_u = dicke;
    emod_u = emod;
    iw_u = iy;
    ex_u = exz;
    }

  /** Geometrische und Materialwerte festlegen */
  public void set_geo_decke_lu(int typ, double l_system, double breite, double dicke,
          double emod, double iy, double atiefe, double abmauer)
    {
    decke_typ_lu = typ;
    l_sys_lu = l_system;
    dbreite_lu = breite;
    ddicke_lu = dicke;
    emod_lu = emod;
    id_lu = iy;
    atiefe_lu = atiefe;
    abmauer_lu = abmauer;
    }

  /** Geometrische und Materialwerte festlegen */
  public void set_geo_decke_lo(int typ, double l_system, double breite, double dicke,
          double emod, double iy, double atiefe, double abmauer)
    {
    decke_typ_lo = typ;
    l_sys_lo = l_system;
    dbreite_lo = breite;
    ddicke_lo = dicke;
    emod_lo = emod;
    id_lo = iy;
    atiefe_lo = atiefe;
    abmauer_lo = abmauer;
    }

  /** Geometrische und Materialwerte festlegen */
  public void set_geo_decke_ru(int typ, double l_system, double breite, double dicke,
          double emod, double iy, double atiefe, double abmauer)
    {
    decke_typ_ru = typ;
    l_sys_ru = l_system;
    dbreite_ru = breite;
    ddicke_ru = dicke;
    emod_ru = emod;
    id_ru = iy;
    atiefe_ru = atiefe;
    abmauer_ru = abmauer;
    }

  /** Geometrische und Materialwerte festlegen */
  public void set_geo_decke_ro(int typ, double l_system, double breite, double dicke,
          double emod, double iy, double atiefe, double abmauer)
    {
    decke_typ_ro = typ;
    l_sys_ro = l_system;
    dbreite_ro = breite;
    ddicke_ro = dicke;
    emod_ro = emod;
    id_ro = iy;
    atiefe_ro = atiefe;
    abmauer_ro = abmauer;
    }

  /** Geometrische und Materialwerte festlegen */
  public void set_geo_wand(double ll, double tt, double hh, double h_ges)
    {
    h_wand = hh;
    t_wand = tt;
    l_wand = ll;
    h_wand_ges = h_ges;
    }

  /** Schnittgrößen der Wand festlegen aus GZG */
  public void set_lasten_gzg(double nek, double meky, double mekz, double vek)
    {
    n_ek = nek;
    my_ek = meky;
    mz_ek = mekz;
    v_ek = vek;
    }

  /** Genaue Deckenlasten festlegen aus GZG */
  public void set_lasten_decke_gzg(double p1, double p2, double p3, double p4)
    {
    p1_ek = p1;
    p2_ek = p2;
    p3_ek = p3;
    p4_ek = p4;
    }

  /** Genaue Deckenlasten festlegen aus GZT */
  public void set_lasten_decke_gzt(double p1, double p2, double p3, double p4)
    {
    p1_ed = p1;
    p2_ed = p2;
    p3_ed = p3;
    p4_ed = p4;
    }

  /** Schnittgrößen der Wand festlegen aus GZT */
  public void set_lasten_gzt(double ned, double medy, double medz, double ved)
    {
    n_ed = ned;
    my_ed = medy;
    mz_ed = medz;
    v_ed = ved;
    }

  /** Windlasten festlegen */
  public void set_wind(int wind, int wind_quer, double w_last, double f_uml)
    {
    mit_wind = wind;
    mit_wind_quer = wind_quer;
    wind_last = w_last;
    fak_um_wind = f_uml;
    }

  /** Wandgewicht festlegen */
  public void set_wandgewicht(double gewicht)
    {
    gew_wand = gewicht;
    }

  /** Sicherheitsbeiwert gamma festlegen */
  public void set_wand_gamma(double gamma)
    {
    sfak_wand = gamma;
    }

  /**
   * hole die Knicklaenge
   * @return berechnete Knicklaenge
   */
  public double get_knicklaenge()
    {
    return l_knicken;
    }

  /**
   * hole den Schubbeiwert c
   * @return Schubbeiwert
   */
  public double get_c_schub()
    {
    return mw_alfa;
    }

  /**
   * hole Sicherheitsbeiwert gamma Mauerwerk
   * @return Sicherheitsbeiwert des Mauerwerks
   */
  public double get_gamma_mw()
    {
    return mw_gamma;
    }

  /**
   * hole mw_phi[]; // Knickfaktor
   * @return Knickfaktor
   */
  public double[] get_phi()
    {
    // The getters return the live arrays, and each later run overwrites their contents.
    return mw_phi;
    }

  /**
   * hole mw_nrd[]; // Bemessungswert Normalkraft
   * @return Bemessungswert Normalkraft
   */
  public double[] get_nrd()
    {
    return mw_nrd;
    }

  /**
   * hole mw_vrd[]; // Bemessungswert Schub
   * @return Bemessungswert Schub
   */
  public double[] get_vrd()
    {
    return mw_vrd;
    }

  /**
   * hole mw_fvk[]; // Schubfestigkeit
   * @return Schubfestigkeit
   */
  public double[] get_fvk()
    {
    return mw_fvk;
    }

  /**
   * hole mw_sigdm[] Mittel
   * @return Druckspannung Mittel
   */
  public double[] get_sigma_dm()
    {
    return mw_sigdm;
    }

  /**
   * hole mw_lsig_d[]
   * @return L sigma aus Druck-Spannung
   */
  public double[] get_l_sigma_d()
    {
    return mw_lsig_d;
    }

  /**
   * hole mw_lsig_k[]
   * @return L sigma aus GZG
   */
  public double[] get_l_sigma_k()
    {
    return mw_lsig_k;
    }

  /**
   * hole ex aus Kraft
   * @return Ausmittigkeit aus GZG
   */
  public double[] get_ex_k()
    {
    return mw_ex_k;
    }

  /**
   * hole Randdehnung aus GZG
   * @return Randdehnung aus GZG
   */
  public double[] get_eps_rand()
    {
    return mw_epsr;
    }
  /** Grenzzulässige Randdehungen */

  public double get_zul_randdehnung()
    {
    double eps = 0.1;

    return eps;
    }

  /** Grenzzulässige Aussermittigkeit ex */
  public double get_zul_ex()
    {
    double ex = l_wand / 3.0;

    return ex;
    }

  /** Liefert den Elastizitätsmodul 1000 * fk */
  public double get_emodul_einfach()
    {
    double emod;

    if (mw_norm == DIN1053)
      {
      double fk = Mw.get_fk();
      emod = 1000.0 * fk;
      }
    else if (mw_norm == EC6_GER)
      {
      double fk = Mw.get_fk();
      emod = 1000.0 * fk;
      }
    else
      {
      double fk = Mw.get_fk();
      emod = 1000.0 * fk;
      }

    return emod;
    }


  /** Führe Vor-Rechnungen durch für GZG und GZT */
  public void rechnen_init()
    {
    int i;
    // An own moment of inertia above 0.001 is scaled by 1e-8. Values of 0.001 or less select
    // t³*l/12 from the dimensions.
    double umr = 0.00000001;
    w_flae = l_wand * t_wand;
    h_decke_o = Math.max(ddicke_lo, ddicke_ro); //  DeckenHöhe oberhalb der Wand
    h_decke_u = Math.max(ddicke_lu, ddicke_ru); // DeckenHöhe unterhalb der Wand

    for (i = 1; i <= 3; i++)
      {
      mw_atiefe[i] = t_wand;
      mw_abmauer[i] = 0.0;
      mw_lstuetz[i] = 0.0;
      mw_aufl[i] = 1;
      r_wdicke[i] = t_wand;
      }

    // Cut 1 is the head and cut 3 the foot. With a one-sided slab, the bearing depth is capped at
    // t_wand and the edge distance at the remaining thickness. r_wdicke is their sum, capped at t.
    // Example: 0.12 + 0.05 gives 0.17 with a wall above, and only 0.12 without one.
    if ((decke_typ_lo > 0) && (decke_typ_ro < 1))
      {
      mw_atiefe[1] = Math.min(atiefe_lo, t_wand);
      mw_abmauer[1] = Math.min(abmauer_lo, t_wand - mw_atiefe[1]);
      mw_lstuetz[1] = l_sys_lo;
      r_wdicke[1] = Math.min(mw_atiefe[1] + mw_abmauer[1], t_wand);
      if (wand_typ_o > 0)
        mw_aufl[1] = 2; /* Einseitige Decke, Wand darüber */
      else
        {
        mw_aufl[1] = 3; /* Einseitige Decke, keine Wand darüber */
        r_wdicke[1] = mw_atiefe[1];
        }

      }
    if ((decke_typ_ro > 0) && (decke_typ_lo < 1))
      {
      mw_atiefe[1] = Math.min(atiefe_ro, t_wand);
      mw_abmauer[1] = Math.min(abmauer_ro, t_wand - mw_atiefe[1]);
      mw_lstuetz[1] = l_sys_ro;
      r_wdicke[1] = Math.min(mw_atiefe[1] + mw_abmauer[1], t_wand);
      if (wand_typ_o > 0)
        mw_aufl[1] = 2; /* Einseitige Decke, Wand darüber */
      else
        {
        mw_aufl[1] = 3; /* Einseitige Decke, keine Wand darüber */
        r_wdicke[1] = mw_atiefe[1];
        }

      }
    // With slabs on both sides, both bearing depths add up, capped at t_wand. Example: 0.12 + 0.12
    // gives the full 0.24.
    if ((decke_typ_ro > 0) && (decke_typ_lo > 0))
      {
      mw_aufl[1] = 1; /* beidseitige Decke */
      mw_atiefe[1] = Math.min(atiefe_ro + atiefe_lo, t_wand);
      r_wdicke[1] = mw_atiefe[1];
      }
    if ((decke_typ_ro < 1) && (decke_typ_lo < 1))
      {
      if (wand_typ_o > 0)
        mw_aufl[1] = 4; /* ohne Decke, Wand darüber */
      else
        {
        mw_aufl[1] = 0; /* Wandkopf frei */
        // A head without slab or wall forces halt_wand to 5 (free head). This overrides
        // set_halterung_wand and stays until it is set again.
        halt_wand = 5;
        }

      }
    if ((decke_typ_lu > 0) && (decke_typ_ru < 1))
      {
      mw_aufl[3] = 2; /* einseitige Decke */
      mw_atiefe[3] = Math.min(atiefe_lu, t_wand);
      mw_abmauer[3] = Math.min(abmauer_lu, t_wand - mw_atiefe[3]);
      mw_lstuetz[3] = l_sys_lu;
      r_wdicke[3] = Math.min(mw_atiefe[3] + mw_abmauer[3], t_wand);
      }
    if ((decke_typ_ru > 0) && (decke_typ_lu < 1))
      {
      mw_aufl[3] = 2; /* einseitige Decke */
      mw_atiefe[3] = Math.min(atiefe_ru, t_wand);
      mw_abmauer[3] = Math.min(abmauer_ru, t_wand - mw_atiefe[3]);
      mw_lstuetz[3] = l_sys_ru;
      r_wdicke[3] = Math.min(mw_atiefe[3] + mw_abmauer[3], t_wand);
      }
    if ((decke_typ_ru > 0) && (decke_typ_lu > 0))
      {
      mw_aufl[3] = 1; /* beidseitige Decke */
      mw_atiefe[3] = Math.min(atiefe_ru + atiefe_lu, t_wand);
      r_wdicke[3] = mw_atiefe[3];
      }
    if ((decke_typ_ru < 1) && (decke_typ_lu < 1))
      {
      if (wand_typ_u > 0)
        mw_aufl[3] = 4;
      else
        mw_aufl[3] = 0;
      }
    /* Fehler-Texte löschen */
    for (i = 0; i < max_fehler; i++)
      fehler[i] = "";

    /* Trägheitsmomente und Steifigkeiten berechnen */
    if (iw_o > 0.001)
      i_wo = iw_o * umr;
    else
      i_wo = Math.pow(wdicke_o, 3.0) * wlaenge_o / 12.0;
    ei_wo = emod_o * i_wo;

    if (iw_u > 0.001)
      i_wu = iw_u * umr;
    else
      i_wu = Math.pow(wdicke_u, 3.0) * wlaenge_u / 12.0;
    ei_wu = emod_u * i_wu;

    if (id_lo > 0.001)
      i_d_lo = id_lo * umr;
    else
      i_d_lo = Math.pow(ddicke_lo, 3.0) * dbreite_lo / 12.0;

    ei_d_lo = emod_lo * i_d_lo;

    if (id_ro > 0.001)
      i_d_ro = id_ro * umr;
    else
      i_d_ro = Math.pow(ddicke_ro, 3.0) * dbreite_ro / 12.0;

    ei_d_ro = emod_ro * i_d_ro;

    if (id_lu > 0.001)
      i_d_lu = id_lu * umr;
    else
      i_d_lu = Math.pow(ddicke_lu, 3.0) * dbreite_lu / 12.0;

    ei_d_lu = emod_lu * i_d_lu;

    if (id_ru > 0.001)
      i_d_ru = id_ru * umr;
    else
      i_d_ru = Math.pow(ddicke_ru, 3.0) * dbreite_ru / 12.0;

    ei_d_ru = emod_ru * i_d_ru;
    emod_wand = get_emodul();
    ei_wand = emod_wand * Math.pow(t_wand, 3.0) * l_wand / 12.0;
    /* Bemessungswert fd festlegen */
    double k0 = get_k0(w_flae);
    mw_fd = calc_fd(k0);
    phi_oo = get_phi_end(); /* Kriech-Endwert */
    lambda_grenz = calc_lambda_grenz(phi_oo);
    // Outside DIN, the total height is replaced by the storey height, so the shear factor c
    // follows h_wand from here on. This assignment persists.
    if (mw_norm != DIN1053)
      h_wand_ges = h_wand;

    mw_gamma = get_gamma_material(k0);
    mw_alfa = calc_c_schub(h_wand_ges, l_wand); /* c_schub */
    // This is the self-weight of half the wall. The default case gives 0.24*4*2.59*0.5*12 = 14.92.
    gew2 = t_wand * l_wand * h_wand * 0.5 * gew_wand; /* Gewicht der halben Wand */
    // Mid-height takes the highest support code of the two ends. Its bearing depth starts at
    // t_wand and takes the smaller end value only for one-sided or slab-free ends (code 2 or
    // more).
    mw_aufl[2] = Math.max(mw_aufl[1], mw_aufl[3]);
    if (mw_aufl[1] >= 2)
      mw_atiefe[2] = Math.min(mw_atiefe[2], mw_atiefe[1]);
    if (mw_aufl[3] >= 2)
      mw_atiefe[2] = Math.min(mw_atiefe[2], mw_atiefe[3]);
    }

  /** Nachweise im Grenzzustand der Tragfähigkeit */
  public void rechnen_gzt()
    {
    /* Windmomente */
    if (mw_aufl[1] == 0)
      {
      // This needs rechnen_init first, which sets gew2, slab heights, stiffnesses, mw_fd, mw_aufl
      // and r_wdicke. A free head (mw_aufl[1] == 0) uses the cantilever base moment w*l*h²/2 and
      // zero at the top. Otherwise both ends get w*l*h²/12 scaled by fak_um_wind.
      mw_u = wind_last * l_wand * h_wand * h_wand / 2.0;
      mw_o = 0.0;
      }
    else
      {
      mw_o = wind_last * l_wand * h_wand * h_wand / 12.0 * fak_um_wind;
      mw_u = mw_o;
      }
    // Mid-height wind moment is the average of the end moments minus w*l*h²/8. Example: w=0.5,
    // l=4, h=2.59 gives w*l*h² = 13.42. The ends get 13.42/12 = 1.12 each, and the middle gets 0 -
    // 1.68 = -1.68.
    mw_m = (mw_o - mw_u) * 0.5 - wind_last * l_wand * h_wand * h_wand / 8.0;
//   Auflager-Kraefte
    a_lo = calc_auflager(decke_typ_lo, l_sys_lo, dbreite_lo, p1_ed);
    a_lu = calc_auflager(decke_typ_lu, l_sys_lu, dbreite_lu, p3_ed);
    a_ro = calc_auflager(decke_typ_ro, l_sys_ro, dbreite_ro, p2_ed);
    a_ru = calc_auflager(decke_typ_ru, l_sys_ru, dbreite_ru, p4_ed);

    m_krag_lo = calc_m_krag(decke_typ_lo, l_sys_lo, dbreite_lo, p1_ed);
    m_krag_lu = calc_m_krag(decke_typ_lu, l_sys_lu, dbreite_lu, p3_ed);
    m_krag_ro = calc_m_krag(decke_typ_ro, l_sys_ro, dbreite_ro, p2_ed);
    m_krag_ru = calc_m_krag(decke_typ_ru, l_sys_ru, dbreite_ru, p4_ed);
    if (aufl_rechnen == 0)
      {
      // Auflager werden nicht beachtet
      a_lo = 0.0;
      a_ro = 0.0;
      a_lu = 0.0;
      a_ru = 0.0;
      }

//   N Werte beidseitig beruecksichtigt
    mw_ned[1] = n_ed + a_lo + a_ro;
    mw_ved[1] = v_ed;
    // The shear lever grows from half the top slab thickness to the foot. Example: V 37, slab 0.2,
    // h 2.59 adds 3.7, 51.6 and 99.5 to My.
    mw_med[1] = my_ed + mw_ved[1] * h_decke_o * 0.5;

    /* Schnitt 2 in Wandmitte, Schnitt 3 am Wandfuss */
    mw_ned[2] = mw_ned[1] + gew2 * sfak_wand;
    mw_ved[2] = mw_ved[1];
    mw_med[2] = my_ed + mw_ved[1] * (h_wand * 0.5 + h_decke_o * 0.5);

    mw_ned[3] = mw_ned[2] + gew2 * sfak_wand;
    mw_ved[3] = mw_ved[1];
    mw_med[3] = my_ed + mw_ved[1] * (h_wand + h_decke_o * 0.5);

    /* Biegemomente für Randwerte */
    m_oben = mz_ed + n_ed * ex_o - m_krag_lo + m_krag_ro - a_lo * (t_wand - atiefe_lo) * 0.5 + a_ro * (t_wand - atiefe_ro) * 0.5;

    // The m_oben line above takes bearing eccentricity into account. Each slab reaction acts at
    // (t_wand - atiefe)/2 from the wall axis, left negative and right positive. Example: a=100,
    // t=0.24, atiefe=0.12 gives 6.0. Member lengths run to slab mid-planes, and slab spans run to
    // the wall axis (l_sys + t/2). Loads go in as line loads p*breite.
    mw_medz[1] = calc_m_knoten(1, ei_wand, ei_wo, ei_d_lo, ei_d_ro,
            h_wand + (h_decke_o + h_decke_u) * 0.5, whoehe_o + h_decke_o * 0.5,
            l_sys_lo + t_wand * 0.5, l_sys_ro + t_wand * 0.5, 2, wand_typ_o, decke_typ_lo, decke_typ_ro, p1_ed * dbreite_lo, p2_ed * dbreite_ro, m_oben);

    // The foot moment uses the foot normal force mw_ned[3] for ex_u. The head moment above uses
    // the plain n_ed.
    m_unten = mw_ned[3] * ex_u - m_krag_lu + m_krag_ru - a_lu * (t_wand - atiefe_lu) * 0.5 + a_ru * (t_wand - atiefe_ru) * 0.5;
    mw_medz[3] = calc_m_knoten(2, ei_wu, ei_wand, ei_d_lu, ei_d_ru,
            whoehe_u + h_decke_u * 0.5, h_wand + (h_decke_o + h_decke_u) * 0.5,
            l_sys_lu + t_wand * 0.5, l_sys_ru + t_wand * 0.5, wand_typ_u, 2, decke_typ_lu, decke_typ_ru,
            p3_ed * dbreite_lu, p4_ed * dbreite_ru, m_unten);

    // The mid-height moment is formed before wind is added to the end moments. If these lines were
    // swapped, the wind end moments would be counted twice at mid-height.
    mw_medz[2] = (mw_medz[1] + mw_medz[3]) * 0.5 + mw_m;

    mw_medz[1] = mw_medz[1] + mw_o; // Windmoment addieren
    mw_medz[3] = mw_medz[3] + mw_u;

    // With a free wall head, the end and mid moments are replaced by a cantilever value, the wind
    // base moment plus m_oben. This overwrites the joint results above, so it must stay after
    // them.
    if (mw_aufl[1] == 0) /* Wandkopf frei */
      {
      mw_medz[3] = mw_u + m_oben;
      mw_medz[2] = mw_medz[3];
      }

    double ex = mw_medz[1] / mw_ned[1];
    // The eccentricity passed in is the head moment over the head normal force. calc_hk uses it
    // only in the EC6_GER branch.
    l_knicken = calc_hk(halt_wand, mw_aufl[2], h_wand, t_wand, abst_ausst, mw_atiefe[2], mw_ned[1], mw_ned[3], ex);

    double mitte = l_wand * 0.5;
    int i;
    for (i = 1; i <= 3; i++)
      {
      if (i == 2)
        mw_phiz[i] = calc_phi_m(t_wand, l_wand, mw_fd, l_knicken, mw_ned[i], mw_medz[i]);
      else
        mw_phiz[i] = calc_phi_ou(t_wand, r_wdicke[i], l_wand, mw_fd, mw_ned[i], mw_medz[i]);

      mw_phiy[i] = calc_phi_y(l_wand, mw_ned[i], mw_med[i]);

      // The in-plane factor is multiplied in only when it governs, that is, when it is smaller
      // than phiz. Otherwise phiz alone is used.
      if (mw_phiy[i] < mw_phiz[i])
        mw_phi[i] = mw_phiz[i] * mw_phiy[i];
      else
        mw_phi[i] = mw_phiz[i];
      // The reduced thickness r_wdicke enters twice: in phi at the ends and in the resisting area.
      mw_nrd[i] = mw_phi[i] * mw_fd * l_wand * r_wdicke[i] * 1000.0;

      sigma.rechne_qwerte_rechteck(r_wdicke[i], l_wand);
      sigma.rechne_nicht_zugfest_1a(mw_ned[i] / 1000.0, mw_med[i] / 1000.0, mitte);
      double sig1 = sigma.get_nz_sig1();
      double sig2 = sigma.get_nz_sig2();
      mw_sigdm[i] = sigma.get_nz_sigz();
      mw_lsig_d[i] = sigma.get_nz_lsig();
      mw_sigdm[i] = (sig1 + sig2) * 0.5; /* Mittelwert der Randspannungen */
      }

    /* Schubnachweis als Scheibe */
    if (mw_ved[1] > 0.0)
      {
      // The shear arrays are filled only for positive V. When V is zero or negative, mw_fvk and
      // mw_vrd keep the values from any earlier run, or 0.0.
      for (i = 1; i <= 3; i++)
        {
        mw_fvk[i] = Mw.calc_fvk(0, solritra, mit_fvk0, mw_sigdm[i], mw_fd);
        mw_vrd[i] = calc_vrd_scheibe(mit_fvk0, mit_wind, mw_ned[i], mw_med[i], r_wdicke[i], l_wand, h_wand_ges);
        }
      }
    }

  /** Nachweise im Grenzzustand der Gebrauchstauglichkeit */
  public void rechnen_gzg()
    {
    int mw_ns = 3;
    double mw_emod = get_emodul_einfach();
    if (mw_aufl[1] == 0)
      {
      mw_u = wind_last * l_wand * h_wand * h_wand / 2.0;
      mw_o = 0.0;
      }
    else
      {
      mw_o = wind_last * l_wand * h_wand * h_wand / 12.0 * fak_um_wind;
      mw_u = mw_o;
      }
    mw_m = (mw_o - mw_u) * 0.5 - wind_last * l_wand * h_wand * h_wand / 8.0;

    a_lo = calc_auflager(decke_typ_lo, l_sys_lo, dbreite_lo, p1_ek);
    a_lu = calc_auflager(decke_typ_lu, l_sys_lu, dbreite_lu, p3_ek);
    a_ro = calc_auflager(decke_typ_ro, l_sys_ro, dbreite_ro, p2_ek);
    a_ru = calc_auflager(decke_typ_ru, l_sys_ru, dbreite_ru, p4_ek);

    m_krag_lo = calc_m_krag(decke_typ_lo, l_sys_lo, dbreite_lo, p1_ek);
    m_krag_lu = calc_m_krag(decke_typ_lu, l_sys_lu, dbreite_lu, p3_ek);
    m_krag_ro = calc_m_krag(decke_typ_ro, l_sys_ro, dbreite_ro, p2_ek);
    m_krag_ru = calc_m_krag(decke_typ_ru, l_sys_ru, dbreite_ru, p4_ek);

    if (aufl_rechnen == 0)
      {
      // Auflager werden nicht beachtet
      a_lo = 0.0;
      a_ro = 0.0;
      a_lu = 0.0;
      a_ru = 0.0;
      }

//   N Werte beidseitig beruecksichtigt
    mw_nek[1] = n_ek + a_lo + a_ro;
    mw_vek[1] = v_ek;
    mw_mek[1] = my_ek + mw_vek[1] * h_decke_o * 0.5;

    /* Schnitt 2 in Wandmitte, Schnitt 3 am Wandfuss */
    mw_nek[2] = mw_nek[1] + gew2; // Eigengewicht ohne Teilsicherheitsbeiwert
    mw_vek[2] = mw_vek[1];
    mw_mek[2] = my_ek + mw_vek[1] * (h_wand * 0.5 + h_decke_o * 0.5);

    mw_nek[3] = mw_nek[2] + gew2;
    mw_vek[3] = mw_vek[1];
    mw_mek[3] = my_ek + mw_vek[1] * (h_wand + h_decke_o * 0.5);

    /* m-zek. */
    m_oben = mz_ek + n_ek * ex_o - m_krag_lo + m_krag_ro - a_lo * (t_wand - atiefe_lo) * 0.5 + a_ro * (t_wand - atiefe_ro) * 0.5;

    mw_mekz[1] = calc_m_knoten(1, ei_wand, ei_wo, ei_d_lo, ei_d_ro,
            h_wand + (h_decke_o + h_decke_u) * 0.5, whoehe_o + h_decke_o * 0.5,
            l_sys_lo + t_wand * 0.5, l_sys_ro + t_wand * 0.5, 2, wand_typ_o, decke_typ_lo, decke_typ_ro, p1_ek * dbreite_lo, p2_ek * dbreite_ro, m_oben);

    m_unten = mw_nek[3] * ex_u - m_krag_lu + m_krag_ru - a_lu * (t_wand - atiefe_lu) * 0.5 + a_ru * (t_wand - atiefe_ru) * 0.5;
    mw_mekz[3] = calc_m_knoten(2, ei_wu, ei_wand, ei_d_lu, ei_d_ru,
            whoehe_u + h_decke_u * 0.5, h_wand + (h_decke_o + h_decke_u) * 0.5,
            l_sys_lu + t_wand * 0.5, l_sys_ru + t_wand * 0.5, wand_typ_u, 2, decke_typ_lu, decke_typ_ru,
            p3_ek * dbreite_lu, p4_ek * dbreite_ru, m_unten);

    mw_mekz[2] = (mw_mekz[1] + mw_mekz[3]) * 0.5 + mw_m;

    mw_mekz[1] = mw_mekz[1] + mw_o; // Windmoment addieren
    mw_mekz[3] = mw_mekz[3] + mw_u;

    /* Nachweis im Grenzzustand der Gebrauchstauglichkeit */
    double mitte = l_wand * 0.5;
    for (int i = 1; i <= mw_ns; i++)
      {
      // A normal force below 0.01 stores 99.99 as a marker instead of dividing.
      if (Math.abs(mw_nek[i]) < 0.01)
        {
        mw_ex_k[i] = 99.99;
        mw_exz_k[i] = 99.99;
        }
      else
        {
        mw_ex_k[i] = mw_mek[i] / mw_nek[i];
        // The z eccentricity is stored 100 times larger than mw_ex_k.
        mw_exz_k[i] = mw_mekz[i] / mw_nek[i] * 100.0;
        }

      sigma.rechne_qwerte_rechteck(t_wand, l_wand);
      sigma.rechne_nicht_zugfest_1a(mw_nek[i] / 1000.0, mw_mek[i] / 1000.0, mitte);
      sigma.get_nz_sig1();
      double mw_sig2_k = sigma.get_nz_sig2();
      sigma.get_nz_sigz();
      mw_lsig_k[i] = sigma.get_nz_lsig();
      // Edge strain is sig2/E*(l/lsig - 1)*1000. It is 0 when the whole length is in compression,
      // and lsig must not be 0.
      mw_epsr[i] = mw_sig2_k / mw_emod * (l_wand / mw_lsig_k[i] - 1.0) * 1000.0; /* Randdehnung */
      }
    }

  /** berechne die Auflagerkraft der Decke je nach Typ */
  private double calc_auflager(int typ, double ll, double bb, double pp)
    {
    double aa;

    // Type 3 carries the whole span load and also produces a moment of p*l²*b/2. Type 1 takes 5/8
    // and type 2 takes half. Example: p 10, l 5.2, b 4 gives 208, 130 and 104. Any other type
    // gives 0.
    if (typ == 3)
      aa = pp * ll * bb;
    else if (typ == 1)
      aa = pp * ll * bb * 5.0 / 8.0;
    else if (typ == 2)
      aa = pp * ll * bb * 0.5;
    else
      aa = 0.0;

    return aa;
    }

  /** berechne das Kragmoment der Decke, nur bei Typ 3 */
  private double calc_m_krag(int typ, double ll, double bb, double pp)
    {
    double mm;

    if (typ == 3)
      mm = pp * ll * bb * ll * 0.5;
    else
      mm = 0.0;

    return mm;
    }

  /**
   * berechnet den Schubbeiwert c aus dem Verhältnis Höhe zu Länge
   * @param wand_hoehe die Höhe der Wand
   * @param wand_laenge die Länge der Wand
   * @return Schubbeiwert zwischen 1.0 und 1.5
   */
  public double calc_c_schub(double wand_hoehe, double wand_laenge)
    {
    // The h/l ratio is clamped to [1, 2], so c runs linearly from 1.0 to 1.5. Example: 5.35/4 =
    // 1.34 gives 1.17.
    double fak = Math.min(wand_hoehe / wand_laenge, 2.0);
    fak = Math.max(fak, 1.0);
    double alfa = 1.0 + 0.5 * (fak - 1.0);
    return alfa;
    }

  /** berechne Bemessungswert Schub als Scheibe nach DIN/EC6 */
  public double calc_vrd_scheibe(int mit_fvk0, int wind, double ned, double med,
          double wdicke, double bb, double whoehe)
    {
    double vrd;

    if (mw_norm == DIN1053)
      vrd = calc_vrd_din(mit_fvk0, wind, ned, med, wdicke, bb, whoehe);
    else if (mw_norm == EC6_ALL)
      vrd = calc_vrd_ec6_scheibe(mit_fvk0, wind, ned, med, wdicke, bb, whoehe);
    else
      vrd = calc_vrd_ec6_scheibe(mit_fvk0, wind, ned, med, wdicke, bb, whoehe);
    return vrd;
    }

  /** berechne Bemessungswert nach DIN */
  public double calc_vrd_din(int mit_fvk0, int wind, double ned, double med,
          double wdicke, double bb, double whoehe)
    {
    double flae = wdicke * bb;
    double k0 = get_k0(flae);
    double fd = calc_fd(k0);
    double gamma = get_gamma_material(k0);
    double alfa = calc_c_schub(whoehe, bb);

    double mitte = bb * 0.5;
    sigma.rechne_qwerte_rechteck(wdicke, bb);
    sigma.rechne_nicht_zugfest_1a(ned / 1000.0, med / 1000.0, mitte);
    double sig1 = sigma.get_nz_sig1();
    double sig2 = sigma.get_nz_sig2();
    double lsig = sigma.get_nz_lsig();
    double sigdm = (sig1 + sig2) * 0.5;

    double fvk = calc_fvk(mw_tragwerk, solritra, mit_fvk0, sigdm, fd);
    // Only the compressed length lsig carries shear, and the result is capped by the full-section
    // value. Wind raises it by 4/3 but never above 9/8 of the full-section value.
    double vrd = wdicke * lsig * fvk / gamma / alfa * 1000.0;

    double vrd_voll = wdicke * bb * fvk / gamma / alfa * 1000.0;
    double mw_vrd = Math.min(vrd, vrd_voll);
    if (wind == 1)
      mw_vrd = Math.min(mw_vrd * 4.0 / 3.0, vrd_voll * 9.0 / 8.0);

    return mw_vrd;
    }

  /** berechne den Bemessungswert nach EC6 */
  public double calc_vrd_ec6_scheibe(int mit_fvk0, int wind, double ned, double med,
          double wdicke, double laenge, double whoehe)
    {
    double ex;
    if (Math.abs(ned) < 0.01)
      ex = 99.99;
    else
      ex = Math.abs(med / ned);

    // The compressed length is 1.5*(1-2e/l)*l, kept within [0, l]. Example: l=4, e=1 gives 3.0.
    // With wind, up to 4/3 of it is allowed, limited to 1.125*l.
    double l_clin = Math.min(1.5 * (1.0 - 2.0 * ex / laenge) * laenge, laenge);
    l_clin = Math.max(l_clin, 0.0);
    double l_cal;

    if (wind == 1)
      l_cal = Math.min(1.125 * laenge, 4.0 / 3.0 * l_clin);
    else
      l_cal = Math.min(laenge, l_clin);
    double flae = wdicke * laenge;
    double k0 = get_k0(flae);
    double fk = get_fk();
    double fd = calc_fd(k0);
    double gamma = get_gamma_material(k0);
    double alfa = calc_c_schub(whoehe, laenge);

    double mitte = laenge * 0.5;
    sigma.rechne_qwerte_rechteck(wdicke, laenge);
    sigma.rechne_nicht_zugfest_1a(ned / 1000.0, med / 1000.0, mitte);
    double sig1 = sigma.get_nz_sig1();
    double sig2 = sigma.get_nz_sig2();
    sigma.get_nz_lsig();
    double sigdm = (sig1 + sig2) * 0.5;

    double fvk = calc_fvk(mw_tragwerk, solritra, mit_fvk0, sigdm, fd);
    double vrd = wdicke * l_cal * fvk / gamma / alfa * 1000.0;

    // EC6_GER adds two limits for planar elements. One applies to thin-bed mortar with an overlap
    // ratio below 0.4. The other applies to unfilled head joints when the unit is taller than
    // long. Each is applied only when it is lower.
    if (mw_norm == EC6_GER)
      {
      /* Planelemente mit Dünnbettmörtel und geringem Überbindemass */
      if ((mw_ue_zu_h < 0.3999) && (ist_planelement(mw_steintyp)) && (ist_duennbettmoertel(mw_mg)))
        {
        double vrdlt = (l_clin * wdicke * fk / gamma * 1000.0 - ned) * mw_ue_zu_h / alfa;
        vrd = Math.min(vrd, vrdlt);
        }
      /* Planelemente ohne Stossfugenvermörtelung */
      if (((mw_hu / mw_lu) > 1.00001) && (ist_planelement(mw_steintyp)) && (mw_vermoertelt == 0))
        {
        double vrdlt = (mw_lu / mw_hu + mw_lu / whoehe) * ned;
        vrd = Math.min(vrd, vrdlt);
        }
      }
    return vrd;
    }

  /** berechne Bemessungswert Schub als Platte (in Richtung der Wanddicke) */
  public double calc_vrd_platte(int mit_fvk0, int ort, double ned, double med,
          double wdicke, double bb)
    {
    double vrd;
    if (mw_norm == DIN1053)
      vrd = calc_vrd_din_platte(mit_fvk0, 0, ned, med, wdicke, bb);
    else if (mw_norm == EC6_ALL)
      vrd = calc_vrd_ec6_platte(mit_fvk0, ort, ned, med, wdicke, bb);
    else
      vrd = calc_vrd_ec6_platte(mit_fvk0, ort, ned, med, wdicke, bb);
    return vrd;
    }

  /** berechne die Bemessungs-Festigkeit nach DIN */
  public double calc_vrd_din_platte(int mit_fvk0, int wind, double ned, double med,
          double wdicke, double bb)
    {
    double flae = wdicke * bb;
    double k0 = get_k0(flae);
    double fd = calc_fd(k0);
    double gamma = get_gamma_material(k0);
    double alfa = 1.5;

    double mitte = wdicke * 0.5;
    // For the plate direction the section is turned (breadth first), and c is fixed at 1.5.
    // calc_vrd_platte always passes 0 for wind, so the wind increase is not applied on that path.
    sigma.rechne_qwerte_rechteck(bb, wdicke);
    sigma.rechne_nicht_zugfest_1a(ned / 1000.0, med / 1000.0, mitte);
    double sig1 = sigma.get_nz_sig1();
    double sig2 = sigma.get_nz_sig2();
    double lsig = sigma.get_nz_lsig();
    double sigdm = (sig1 + sig2) * 0.5;
    double fvk = calc_fvk(1, solritra, mit_fvk0, sigdm, fd); // Tragwerk=1 Platte
    double vrd = bb * lsig * fvk / gamma / alfa * 1000.0;

    double vrd_voll = wdicke * bb * fvk / gamma / alfa * 1000.0;
    double mw_vrd = Math.min(vrd, vrd_voll);
    if (wind == 1)
      mw_vrd = Math.min(mw_vrd * 4.0 / 3.0, vrd_voll * 9.0 / 8.0);
    return mw_vrd;
    }

  /** berechne die Bemessungs-Festigkeit nach Euro-Code */
  public double calc_vrd_ec6_platte(int mit_fvk0, int ort, double ned, double med,
          double tt, double laenge)
    {
    double ex;
    if (Math.abs(ned) < 0.01)
      ex = 99.99;
    else
      ex = Math.abs(med / ned);

    double l_clin = Math.min(1.5 * (1.0 - 2.0 * ex / tt) * tt, tt);
    l_clin = Math.max(l_clin, 0.0);
    double l_cal;
    // Ort 1 allows 1.25 times the compressed length, never more than the thickness.
    if (ort == 1)
      l_cal = Math.min(1.25 * l_clin, tt);
    else
      l_cal = Math.min(l_clin, tt);
    double flae = tt * laenge;
    double k0 = get_k0(flae);
    double fd = calc_fd(k0);
    double gamma = get_gamma_material(k0);
    double alfa = 1.5;

    double sigdm = Math.abs(ned) / l_clin / laenge / 1000.0;
    double fvk = calc_fvk(1, solritra, mit_fvk0, sigdm, fd); // Tragwerk=1 Platte
    double vrd = laenge * l_cal * fvk / gamma / alfa * 1000.0;

    return vrd;
    }

  /** berechne die Randdehnung aus den Lasten im GZG */
  public double calc_eps(double nek, double mek, double wdicke, double ll)
    {
    double mw_ex;
    if (Math.abs(nek) < 0.01)
      mw_ex = 99.99;
    else
      mw_ex = mek / nek;

    /* Nachweis im Grenzzustand der Gebrauchstauglichkeit */
    double mitte = ll * 0.5;
    sigma.rechne_qwerte_rechteck(wdicke, ll);
    sigma.rechne_nicht_zugfest_1a(nek / 1000.0, mek / 1000.0, mitte);
    double mw_sig1_k = sigma.get_nz_sig1();
    double mw_sig2_k = sigma.get_nz_sig2();
    double mw_lsig_k = sigma.get_nz_lsig();
    double emod = get_emodul_einfach();
    double eps = mw_sig2_k / emod * (ll / mw_lsig_k - 1.0) * 1000.0;

    return eps;
    }

  /** Berechnet die Knicklänge hk */
  public double calc_hk(int halt, int wart, double hs, double w_dd, double b_ausst,
          double atiefe, double nod, double nud, double ex)
    {
    double beta = 0.0;
    double hk = 0.0;
    double grenz_t = 0.24;
    double alfa3 = 0.0;
    double alfa4 = 0.0;
    // The EC6_ALL branch returns here. Its 3/4-sided case is already in beta, so the reductions at
    // the end are skipped. Beta is raised to at least 1.0 when the bearing depth is below
    // max(2/3*t, 0.085) or the support kind is not a two-sided slab.
    if (mw_norm == EC6_ALL)
      {
      if (halt == 3)
        beta = Math.min(1.5 * b_ausst / hs, 0.75);
      else if (halt == 4)
        beta = Math.min(b_ausst / 2.0 / hs, 0.75);
      else if (halt == 5)
        beta = 2.0;
      else
        beta = 0.75;
      double min_atiefe = Math.max(2.0 / 3.0 * w_dd, 0.085);
      if ((atiefe < min_atiefe) || (wart != 1))
        beta = Math.max(1.0, beta);
      hk = beta * hs;
      return hk;
      }
    /** DIN */
    if (mw_norm == DIN1053)
      {
      alfa3 = 1.0;
      alfa4 = 1.0;
      // DIN takes beta from the wall thickness alone. Short bearing depths then force 1.0.
      if (w_dd <= 0.175)
        beta = 0.75;
      else if (w_dd > 0.250)
        beta = 1.0;
      else
        beta = 0.9;
      grenz_t = 0.25;
      if ((w_dd < grenz_t) && (atiefe < w_dd))
        beta = 1.0;
      if ((w_dd >= grenz_t) && (atiefe < 0.175))
        beta = 1.0;
      }
    /** EC6 nationaler Anhang */
    else if (mw_norm == EC6_GER)
      {
      alfa3 = 1.0;
      alfa4 = 1.0;
      if (halt == 3)
        {
        if ((mw_ue_zu_h >= 0.2) && (mw_ue_zu_h < 0.3999) && (ist_planelement(mw_steintyp)))
          alfa3 = calc_alfa34(3, mw_hu, mw_lu);
        }
      else if (halt == 4)
        {
        if ((mw_ue_zu_h >= 0.2) && (mw_ue_zu_h < 0.3999) && (ist_planelement(mw_steintyp)))
          alfa4 = calc_alfa34(4, mw_hu, mw_lu);
        }

      /* beta aus der Ausmittigkeit */
      double ex_abs = Math.abs(ex);
      // EC6_GER interpolates beta linearly from 0.75 at ex = t/6 to 1.0 at ex = t/3. Example:
      // t=0.24, ex=0.06 gives 0.75 + 1.5*(0.25 - 0.1667) = 0.875. The bearing checks below can
      // still raise it to 1.0.
      if (ex_abs <= w_dd / 6.0)
        beta = 0.75;
      else if (ex_abs >= w_dd / 3.0)
        beta = 1.00;
      else
        beta = 0.75 + 1.5 * (ex_abs / w_dd - 1.0 / 6.0);

      grenz_t = 0.125;
      if ((w_dd < grenz_t) && (atiefe < 0.100))
        beta = 1.0;
      if ((w_dd >= grenz_t) && (atiefe < w_dd * 2.0 / 3.0))
        beta = 1.0;
      }
    hk = beta * hs;
    // Three-sided support first caps b at 15*t. Then hk = beta*hs/(1+(alfa3*beta*hs/(3b))²), with
    // a floor of 0.3*hs. Example: beta 0.75, hs 2.59, b 5.74 capped to 3.6 gives hk =
    // 1.9425/1.0324 = 1.88. Four-sided support caps b at 30*t and switches to alfa4*b/2 once hs
    // exceeds alfa4*b. A free head uses 2*hs*sqrt((1+2*nod/nud)/3), which is 2*hs when nod equals
    // nud, so nud must not be zero.
    if (halt == 3)
      {
      /* dreiseitig gehalten */
      b_ausst = Math.min(b_ausst, 15.0 * w_dd);
      hk = beta * hs / (1 + Math.pow(alfa3 * beta * hs / 3.0 / b_ausst, 2));
      hk = Math.max(hk, 0.3 * hs);
      }
    else if (halt == 4)
      {
      /* vierseitig gehalten */
      b_ausst = Math.min(b_ausst, 30.0 * w_dd);
      if (hs <= b_ausst * alfa4)
        hk = beta * hs / (1 + Math.pow(alfa4 * beta * hs / b_ausst, 2));
      else
        hk = alfa4 * b_ausst / 2.0;
      }
    else if (halt == 5)
      /* Wandkopf frei */
      hk = 2.0 * hs * Math.sqrt((1.0 + 2.0 * nod / nud) / 3.0);
    return hk;
    }

  /**
   * Erforderliche Grenze für die Ausmittigkeit um z
   * @return 1 bei DIN und EC6 nationaler Anhang, sonst 0
   */
  public int calc_erf_grenz_ex_z()
    {
    int grenz = 0;
    if (Mw.mw_norm == DIN1053)
      grenz = 1;
    else if (Mw.mw_norm == EC6_GER)
      grenz = 1;
    return grenz;
    }

  /** Erforderliche Grenze für die Ausmittigkeit ex */
  public int calc_erf_grenz_ex()
    {
    int grenz = 0;
    if (Mw.mw_norm == DIN1053)
      grenz = 1;
    else if ((Mw.mw_norm == EC6_GER) && ((l_wand / h_wand) < 0.5))
      grenz = 2;
    return grenz;
    }

  /** Erforderliche Bestimmung der Randdehnungen */
  public int calc_erf_grenz_randdehnung()
    {
    int grenz = 0;
    if (Mw.mw_norm == DIN1053)
      {
      // DIN always asks for edge strains, with code 1 when fvk0 is used and 2 otherwise. EC6_GER
      // asks only when both fvk0 and wind are active.
      if (mit_fvk0 == 1)
        grenz = 1;
      else
        grenz = 2;
      }
    else if ((Mw.mw_norm == EC6_GER) && (mit_fvk0 == 1) && (mit_wind == 1))
      grenz = 1;

    return grenz;
    }

  /**
   * Maximale Schlankheit
   * @return maximale Schlankheit hk/t
   */
  public double get_max_lambda()
    {
    double max_lambda;
    if (mw_norm == DIN1053)
      max_lambda = 25.0;
    else if (mw_norm == EC6_ALL)
      max_lambda = 27.0;
    else
      max_lambda = 27.0;

    return max_lambda;
    }

  /**
   * berechne das Moment im Knoten
   * @param kenn 1: Moment aus Stab 1, sonst aus Stab 2
   * @param ei1 EI des ersten Wandstabs
   * @param ei2 EI des zweiten Wandstabs
   * @param ei3 EI der Decke links
   * @param ei4 EI der Decke rechts
   * @param h1 Länge des ersten Wandstabs
   * @param h2 Länge des zweiten Wandstabs
   * @param l3 Spannweite der Decke links
   * @param l4 Spannweite der Decke rechts
   * @param k1 Typ des ersten Wandstabs
   * @param k2 Typ des zweiten Wandstabs
   * @param k3 Typ der Decke links
   * @param k4 Typ der Decke rechts
   * @param q3 Deckenlast links
   * @param q4 Deckenlast rechts
   * @param mm Äußeres Moment
   * @return das Moment im Anschluss
   */
  public double calc_m_knoten(int kenn, double ei1, double ei2, double ei3, double ei4,
          double h1, double h2, double l3, double l4,
          int k1, int k2, int k3, int k4,
          double q3, double q4, double mm)
    {
    // Typ 1: Steifigkeitsfaktor 3, Typ 2: Faktor 4, sonst nicht angeschlossen
    double n1;
    // Types 1 and 2 give the classic stiffness factors 3EI/l (far end pinned) and 4EI/l (far end
    // fixed). Any other type drops the member from the joint.
    if (k1 == 1)
      n1 = 3.0;
    else if (k1 == 2)
      n1 = 4.0;
    else
      n1 = 0.0;
    double n2;
    if (k2 == 1)
      n2 = 3.0;
    else if (k2 == 2)
      n2 = 4.0;
    else
      n2 = 0.0;
    double n3;
    if (k3 == 1)
      n3 = 3.0;
    else if (k3 == 2)
      n3 = 4.0;
    else
      n3 = 0.0; // links
    double n4;
    if (k4 == 1)
      n4 = 3.0;
    else if (k4 == 2)
      n4 = 4.0;
    else
      n4 = 0.0; // rechts

    // q*l²/(4*(n-1)) gives q*l²/8 for n=3 and q*l²/12 for n=4. Example: q=40 and l=5.32 with n=4
    // give 40*28.30/12 = 94.3.
    double m_voll_li = 0.0;
    double m_voll_re = 0.0;
    if (n3 > 0.0)
      m_voll_li = q3 * l3 * l3 / (4.0 * (n3 - 1.0));
    if (n4 > 0.0)
      m_voll_re = q4 * l4 * l4 / (4.0 * (n4 - 1.0));

    double f1 = n1 * ei1 / h1;
    double f2 = n2 * ei2 / h2;
    double f3 = n3 * ei3 / l3;
    double f4 = n4 * ei4 / l4;

    // The unbalanced joint moment (fixed-end moment right minus left, plus the external moment mm)
    // is shared out by stiffness. The sum f1+f2+f3+f4 must not be zero, so at least one member
    // needs a type of 1 or 2.
    double fak = (m_voll_re - m_voll_li + mm) / (f1 + f2 + f3 + f4);
    double mom;
    if (kenn == 1)
      mom = fak * f1;
    else
      mom = -fak * f2;
    double eta;
    if (mw_norm == DIN1053)
      eta = 2.0 / 3.0;
    else
      { // Abminderung über das Steifigkeitsverhältnis Decken zu Wänden
      // Outside DIN the result is scaled by eta = 1 - km/4, where km is slab stiffness over wall
      // stiffness capped at 2. Eta therefore stays between 0.5 and 1. If the walls have no
      // stiffness, km falls back to 999.99, is capped to 2, and eta becomes 0.5.
      fak = f1 + f2;
      double km;
      if (fak > 1e-20)
        km = (f3 + f4) / fak;
      else
        km = 999.99;
      km = Math.min(km, 2.0);
      eta = 1.0 - km / 4.0;
      }
    // Kenn 1 returns the share of member 1 with a positive sign. Any other kenn returns the share
    // of member 2 with a negative sign. That is why the foot call passes the wall as the second
    // member.
    mom = mom * eta;

    return mom;
    }

  /** Grenzschlankheit abhängig von der Endkriechzahl */
  public double calc_lambda_grenz(double phi)
    {
    // A higher final creep value gives a lower slenderness limit, in steps of 20, 15, 12 and 10.
    double lambda;
    if (phi <= 0.5)
      lambda = 20.0;
    else if (phi <= 1.0)
      lambda = 15.0;
    else if (phi <= 1.5)
      lambda = 12.0;
    else
      lambda = 10.0;
    return lambda;
    }

  /** Berechnet den Knickfaktor in Wandmitte */
  public double calc_phi_m(double tt, double ll, double fd, double hk, double ned, double med)
    {
    double max_lambda = get_max_lambda();

    // ungewollte Ausmittigkeit
    double ex_init = hk / 450.0;
    // The initial eccentricity hk/450 is added to the load eccentricity. A normal force below 0.01
    // gives ex 99.99, which makes phi 0 instead of dividing.
    double ex_m;
    if (Math.abs(ned) < 0.01)
      ex_m = 99.99;
    else
      ex_m = Math.abs(med / ned) + ex_init;

    double hkd = hk / tt;
    // Exceeding the slenderness limit only records the message in fehler[0]. The factor is still
    // computed.
    if (hkd > max_lambda)
      {
      fehler[0] = "Die max. zul\u00e4ssige Schlankheit ist \u00fcberschritten!";
      double d = 0.005;
      }
    double ex_k;
    // For EC6_GER, creep eccentricity is dropped once hk/t exceeds lambda_grenz. Otherwise it is
    // 0.002*phi_oo*(hk/t)*sqrt(t*ex_m). Both lambda_grenz and phi_oo come from rechnen_init.
    if ((hkd > lambda_grenz) && (mw_norm == EC6_GER))
      ex_k = 0.0;
    else
      // Kriechausmittigkeit
      ex_k = 0.002 * phi_oo * hk / tt * Math.sqrt(tt * ex_m);
    double ex_mk = ex_m + ex_k;

    double phi_max = Math.max(0.0, 1.0 - 2.0 * ex_mk / tt);
    // Phi is 1.14*phi_max - 0.024*hk/t, clamped to [0, phi_max]. Example: t=0.24, hk=1.88,
    // ex_mk=0.0242 gives phi_max = 0.798, and phi = 0.910 - 0.188 = 0.722.
    double phi = Math.min(Math.max(1.14 * phi_max - 0.024 * hkd, 0), phi_max);
    return phi;
    }

  /** Berechnet den Abminderungsfaktor oben und unten */
  public double calc_phi_ou(double tt, double rech_tt, double ll, double fd, double ned, double med)
    {
    /* rech_tt: rechnerische Wanddicke */
    double ex_m;
    double phi;

    if (Math.abs(ned) < 0.01)
      ex_m = 99.99;
    else
      ex_m = Math.max(Math.abs(med / ned), 0.05 * tt);
    // The minimum eccentricity is 0.05*t of the full wall, while the reduction uses the reduced
    // thickness. Example: ex 0.01, t 0.24 and rech_tt 0.17 give 1 - 2*0.012/0.17 = 0.859.
    phi = Math.max(0.0, 1.0 - 2.0 * ex_m / rech_tt);
    return phi;
    }
  /** Einfacher Abminderungsfaktor um y */

  public double calc_phi_y(double ll, double ned, double med)
    {
    double ex_m;
    if (Math.abs(ned) < 0.01)
      ex_m = 99.99;
    else
      ex_m = Math.abs(med / ned);

    return Math.max(0.0, 1.0 - 2.0 * ex_m / ll);
    }

  /* Beiwert aus Abstand der Aussteifung zur Wandhöhe */
  public double kw_calc_alfa_ec6_ger(double hs, double abst)
    {
    // Beta runs linearly from 0.5 (spacing up to hs) to 1.0 (spacing 2*hs or more). Example: hs
    // 2.59, spacing 3.885 gives 0.75.
    double beta;
    if (abst <= hs)
      beta = 0.5;
    else if (abst >= 2.0 * hs)
      beta = 1.0;
    else
      beta = abst / 2.0 / hs;
    return beta;
    }

  /** Berechne die Grenzlast N1 */
  public double kw_calc_n1_limd(double dd, double hs, double he, double gamma_e, double kah, double abst)
    {
    double alfa;
    if (mw_norm == DIN1053)
      alfa = kw_calc_alfa_ec6_ger(hs, abst);
    else if (mw_norm == EC6_GER)
      alfa = kw_calc_alfa_ec6_ger(hs, abst);
    else
      alfa = kw_calc_alfa_ec6_ger(hs, abst);

    double n1 = alfa * kah * gamma_e * hs * he * he / 7.8 / dd;
    return n1;
    }

  /**
   * halt=3: berechne alfa3, halt=4: berechne alfa4
   * @param halt Halterung der Wand 3 oder 4
   * @param hu Steinhöhe
   * @param lu Steinlänge
   * @return alfa 3 oder 4
   */
  public double calc_alfa34(int halt, double hu, double lu)
    {
    // The stone height/length ratio picks alfa from a step table. Four-sided support uses lower
    // values than three-sided, and ratios below 0.625 give 1.0.
    double verh = hu / lu;
    double alfa;
    if (halt == 4)
      {
      if (verh >= 2.0)
        alfa = 0.6;
      else if (verh >= 1.0)
        alfa = 0.67;
      else if (verh >= 0.625)
        alfa = 0.75;
      else
        alfa = 1.0;
      }
    else
      {
      if (verh >= 2.0)
        alfa = 0.75;
      else if (verh >= 1.0)
        alfa = 0.83;
      else if (verh >= 0.625)
        alfa = 0.9;
      else
        alfa = 1.0;
      }
    return alfa;
    }
}
