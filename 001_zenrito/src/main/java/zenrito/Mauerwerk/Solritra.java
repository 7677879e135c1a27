/*
 * Computes, for a rectangular section of length l_wand and thickness t_wand, normal forces,
 * moments and shears at sections 1 to 3, then reduction factors, axial and shear resistances, and
 * characteristic eccentricities and mw_epsr. Setters store geometry, support types and loads.
 * rechnen_init turns these into per-section arrays and material values. rechnen_gzt must follow
 * it, because it reads gew2, mw_fd and those arrays; rechnen_gzg needs only the inputs. Results
 * sit in public arrays indexed 1 to 3 that the getters hand out directly, messages collect in
 * fehler, and many helpers branch on mw_norm and also serve standalone single-section checks.
 */
package zenrito.Mauerwerk;



/**
 * The constructor fills every input, so the setters may be called in any order, or not at all,
 * before the rechnen_* methods.
 */
public class Solritra extends Mw {


    /**
     * Every per-section array has this length. The loops use indices 1 to 3 only; index 0 is
     * filled just in mw_atiefe, mw_abmauer, mw_lstuetz and mw_aufl, by rechnen_init.
     */
    public final int max_z=4;



    /**
     * Filled by rechnen_gzt (design values, phi, resistances) and rechnen_gzg (characteristic
     * values, eccentricity, mw_epsr); each array is handed out by reference, so a caller's array
     * changes on the next run.
     */
    public double[] mw_lsig_k = new double[max_z];
    public double[] mw_epsr = new double[max_z];
    public double[] mw_ex_k = new double[max_z];
    public double[] mw_ned = new double[max_z];
    public double[] mw_med = new double[max_z];
    public double[] mw_ved = new double[max_z];
    public double[] mw_nek = new double[max_z];
    public double[] mw_mek = new double[max_z];
    public double[] mw_vek = new double[max_z];
    public double[] r_wdicke = new double[max_z];
    public double[] mw_phi = new double[max_z];
    public double[] mw_sigdm = new double[max_z];
    public double[] mw_lsig_d = new double[max_z];
    public double[] mw_nrd = new double[max_z];
    public double[] mw_fvk = new double[max_z];
    public double[] mw_vrd = new double[max_z];



    /**
     * Filled by rechnen_init: support depth, the mw_abmauer addition, span and support type; index
     * 1 takes the ..._o inputs and index 3 the ..._u inputs.
     */
    double[] mw_atiefe = new double[max_z];
    double[] mw_abmauer = new double[max_z];
    double[] mw_lstuetz = new double[max_z];
    int[]    mw_aufl    = new int[max_z];

    /**
     * Index 0 is written by calc_phi when hk/w_dd exceeds get_max_lambda, and index 1 by
     * rechnen_gzt and calc_vrd_ec6_all_einfach; only rechnen_init resets them to empty strings.
     */
    public int max_fehler=10;
    /**
     * Passed to calc_fvk and the calc_vrd_* methods, and read by calc_erf_grenz_randdehnung.
     */
    public int mit_fvk0 = 1;
    public String[] fehler = new String[max_fehler];
    public double l_knicken;
    public double mw_gamma;
    public double mw_alfa;
    public double mw_fd;
    /**
     * Half of t_wand*l_wand*h_wand*gew_wand, set by rechnen_init; rechnen_gzt adds it times
     * sfak_wand once for section 2 and again for section 3. Defaults give 0.24*2.50*2.59*0.5*12.0
     * = 9.324.
     */
    public double gew2;
    double h_wand;
    double t_wand;
    double l_wand;
    double h_wand_ges;
    double gew_wand;
    double sfak_wand;


    double n_ed;
    double m_ed;
    double v_ed;


    double n_ek;
    double m_ek;
    double v_ek;


    double h_decke_o;
    double abst_ausst;
    double q_wind;
    double ned_min;


    double  aufl_o_l;
    double  aufl_o_abm;
    double spannw_o;


    double  aufl_u_l;
    double  aufl_u_abm;
    double spannw_u;


    int halt_wand;
    int atyp_o;
    int atyp_u;

    int mit_wind;


    /**
     * The fields assigned here without a declaration in this class are inherited.
     */
    public  Solritra() {

        mw_lochanteil = 0.50;

        mw_tragwerk  = 0;
        solritra   = 1;
        mw_lastart   = 0;
        mw_norm      = 2;
        mw_sfk       = 20;
        mw_mg        = 3;
        mw_verband   = 0;
        mw_steintyp  = 1;
        mw_vermoertelt = 1;
        h_wand = 2.59;
        t_wand = 0.24;
        l_wand = 2.50;
        h_wand_ges = 5.35;

        n_ed = 1400.0;
        m_ed =  810.5;
        v_ed = 37.0;

        n_ek = 1000.0;
        m_ek = 570.0;
        v_ek = 25.0;

        gew_wand = 12.0;
        sfak_wand = 1.35;

        mit_wind = 0;

        h_decke_o  = 0.20;
        abst_ausst = 5.74;

        aufl_o_l = 0.16;
        aufl_o_abm = 0.05;
        spannw_o = 5.30;

        aufl_u_l = 0.16;
        aufl_u_abm = 0.05;
        spannw_u = 5.30;

        halt_wand = 2;

        atyp_o = 1;
        atyp_u = 1;

        mit_fvk0 = 1;


        q_wind = 0.75;
    }


    /**
     * p_verf goes into solritra, which calc_vrd reads under EC6_ALL: a value of 1 picks
     * calc_vrd_ec6_all_einfach, any other value picks calc_vrd_ec6_ger.
     */
    public void set_parameter( int p_fvk0, int p_verf, int l_art ) {

        mit_fvk0 = p_fvk0;
        solritra = p_verf;
        mw_lastart = l_art;
    }


    /**
     * halt is read by calc_hk, where 3, 4 and 5 change the buckling length, and by rechnen_gzt,
     * where 5 makes section 1 use support type 1 in calc_phi; abst reaches calc_hk as b_ausst.
     */
    public   void set_halterung_wand( int halt, double abst ) {
        halt_wand = halt;
        abst_ausst = abst;
    }


    public   void set_geo_decke( double hh, double spannw_oo,  double spannw_uu  ) {

        spannw_o = spannw_oo; spannw_u = spannw_uu;
        h_decke_o = hh;
    }

    /**
     * The ..._o values land at index 1 and the ..._u values at index 3 of the per-section arrays
     * only when rechnen_init runs.
     */
    public   void set_geo_aufl( int typ_o, double ao_ll, double ao_abm,    int typ_u, double au_ll, double au_abm  )
    {

        aufl_o_l=ao_ll; aufl_o_abm = ao_abm;
        aufl_u_l=au_ll; aufl_u_abm = au_abm;
        atyp_o= typ_o; atyp_u = typ_u;

    }

    /**
     * Under any norm other than DIN1053, rechnen_init overwrites h_wand_ges with h_wand, so
     * switching to DIN1053 later needs this setter called again.
     */
    public   void set_geo_wand( double ll, double tt, double hh, double h_ges )
    { h_wand = hh; t_wand = tt; l_wand = ll; h_wand_ges = h_ges; }

    /**
     * Used only by rechnen_gzg, while set_lasten_gzt feeds rechnen_gzt. Both give the values at
     * section 1; the other sections add self-weight and shear times lever arm.
     */
    public   void set_lasten_gzg( double nek, double mek, double vek ) {

        n_ek = nek; m_ek = mek; v_ek = vek;
    }

    public   void set_lasten_gzt( double ned, double med, double ved ) {

        n_ed = ned; m_ed = med; v_ed = ved;
    }

    public void set_wind( int wind) {
        mit_wind = wind;
    }

    public void set_wandgewicht( double gewicht ) {
        gew_wand = gewicht;
    }

    public void set_wand_gamma( double gamma ) {
        sfak_wand = gamma;
    }

    public void set_wind_quer( double wind_q) {
        q_wind = wind_q;
    }


    /**
     * These hold the values from the last rechnen_init or rechnen_gzt and read 0.0 before either
     * has run.
     */
    public double get_knicklaenge() { return l_knicken; }
    public double get_c_schub() { return mw_alfa; }
    public double get_gamma_mw() { return mw_gamma; }

    /**
     * The live fields are returned, not copies, so writing into them changes this object's
     * results.
     */
    public double[] get_phi() { return mw_phi; }
    public double[] get_nrd() { return mw_nrd; }
    public double[] get_vrd() { return mw_vrd; }
    public double[] get_fvk() { return mw_fvk; }
    public double[] get_sigma_dm() { return mw_sigdm; }
    public double[] get_l_sigma_d() { return mw_lsig_d; }
    public double[] get_l_sigma_k() { return mw_lsig_k; }
    public double[] get_ex_k() { return mw_ex_k; }

    public double[] get_eps_rand() { return mw_epsr; }

    public double get_ned_min() { return ned_min; }

    /**
     * Always 0.1, whatever the inputs.
     */
    public double get_zul_randdehnung() {

        double eps = 0.1;

        return eps;
    }

    /**
     * One third of l_wand, e.g. 2.50/3 = 0.833.
     */
    public double get_zul_ex() {


        double ex    = l_wand /3.0 ;

        return ex;
    }


    /**
     * Both branches read the same get_fk value and differ only in the factor: fk 5.0 gives 5000
     * under DIN1053 and 3500 otherwise.
     */
    public double get_emodul_einfach() {

        double emod;
        double fk;

        if( mw_norm==DIN1053 ) {

            fk =  Mw.get_fk();
            emod    = 1000.0*fk;
        }
        else {

            fk =  Mw.get_fk();
            emod    = 700.0*fk;

        }
        return emod;
    }

    /**
     * From 0.365 up the limit is 0.45*t_wand (0.365 gives 0.164); below that it is half the
     * thickness but at least 0.10, so 0.24 gives 0.12 and 0.175 gives 0.10.
     */
    public double get_zul_atiefe() {

        double atiefe;

        if( t_wand >= 0.365) {            atiefe = t_wand*0.45; }
        
        else {                            atiefe = Math.max( t_wand*0.50, 0.10); }
    
        return atiefe;
    }

    /**
     * For atyp_o below 2 the limit is 9.99 from t_wand 0.24 up and 2.75 below; otherwise it is
     * 12*t_wand from 0.24 up, e.g. 0.30 gives 3.6.
     */
    public double get_zul_whoehe() {

        double whoehe;

        if(atyp_o< 2 ) {

            if( t_wand >= 0.24) { whoehe = 9.99; }
            else {                whoehe = 2.75; }

        } else {

         if( t_wand >= 0.24) { whoehe = 12.0*t_wand; }
         else {                whoehe = 2.75; }

        }
        return whoehe;
    }

    /**
     * Returns 5.0 except when atyp_o is 2 or more and t_wand is below 0.175, which gives 3.0.
     */
    public double get_zul_nutzlast() {

        double last;

        if( atyp_o< 2 ) last = 5.0;
        else {

            if( t_wand >= 0.175) last = 5.0;
            else                last = 3.0;
        }
        return last;
    }




    /**
     * Run again whenever inputs change: it clears fehler and sets mw_fd, mw_gamma, mw_alfa, gew2
     * and ned_min, with k0 taken from the area l_wand*t_wand.
     */
    public void rechnen_init() {

        int i;

        double area;

        area = l_wand*t_wand;

        mw_atiefe[0] = 0.00;
        mw_atiefe[1] = aufl_o_l;
        mw_atiefe[2] = t_wand;
        mw_atiefe[3] = aufl_u_l;

        mw_abmauer[0] = 0.0;
        mw_abmauer[1] = aufl_o_abm;
        mw_abmauer[2] = 0.0;
        mw_abmauer[3] = aufl_u_abm;

        mw_lstuetz[0] = 0.0;
        mw_lstuetz[1] = spannw_o;
        mw_lstuetz[2] = 0.0;
        mw_lstuetz[3] = spannw_u;

        mw_aufl[0] = 1;
        mw_aufl[1] = atyp_o;
        // The middle section takes the larger of the two end types; rechnen_gzt passes this value
        // to calc_hk.
        mw_aufl[2] = Math.max( atyp_o, atyp_u );

        mw_aufl[3] = atyp_u;

        for( i=0; i< max_fehler; i++)  fehler[i] = "";


        double k0;

        k0 = get_k0( area);

        mw_fd    = calc_fd( k0 );

        // Placed before calc_c_schub, so that only DIN1053 uses a separate total height; the field
        // stays overwritten afterwards.
        if( mw_norm !=DIN1053 )  h_wand_ges = h_wand;

        mw_gamma = get_gamma_material( k0  );

        mw_alfa  = calc_c_schub( h_wand_ges, l_wand);

        gew2     = t_wand*l_wand*h_wand*0.5*gew_wand;


        // Support types below 2 count with the full thickness, ignoring aufl_o_l or aufl_u_l; this
        // must come before the averaging below and before calc_ned_min, which read the adjusted
        // depths.
        if(  mw_aufl[1] < 2) mw_atiefe[1] = t_wand;
        if(  mw_aufl[3] < 2) mw_atiefe[3] = t_wand;

        mw_atiefe[2] = t_wand;

        // If either end has type 2 or more, the middle depth is the mean of the two ends: atyp_o 2
        // with aufl_o_l 0.16, and atyp_u 1 with t_wand 0.24, give (0.16+0.24)/2 = 0.20.
        if(  mw_aufl[1] >= 2  ||  mw_aufl[3] >= 2    ) {
            mw_atiefe[2] = (mw_atiefe[3]+mw_atiefe[1])*0.5;
        }

        ned_min   = calc_ned_min( q_wind, mw_gamma, h_wand, l_wand, mw_atiefe[1] );

    }


    /**
     * Section 1 carries n_ed, and sections 2 and 3 each add gew2*sfak_wand; the moment grows by
     * v_ed times the distance from half of h_decke_o. With the defaults, n is 1400, 1412.59,
     * 1425.17 and m is 814.2, 862.12, 910.03.
     */
    public void rechnen_gzt() {

        int i, aufl, mw_ns;

        double mitte;

        double sig1, sig2;

        mw_ns = 3;




        mw_ned[1] = n_ed;
        mw_ved[1] = v_ed;

        mw_med[1] = m_ed + mw_ved[1]*h_decke_o*0.5;

        mw_ned[2] = mw_ned[1] + gew2*sfak_wand;
        mw_ved[2] = mw_ved[1];

        mw_med[2] = m_ed + mw_ved[1]*(h_wand*0.5+h_decke_o*0.5);


        mw_ned[3] = mw_ned[2] + gew2*sfak_wand;
        mw_ved[3] = mw_ved[1];

        mw_med[3] = m_ed + mw_ved[1]*(h_wand+h_decke_o*0.5);



        // One buckling length serves all three sections, taken from the middle type and depth; the
        // normal forces of sections 1 and 3 matter only for halt 5.
        l_knicken = calc_hk( halt_wand, mw_aufl[2], h_wand, t_wand, abst_ausst, mw_atiefe[2], mw_ned[1], mw_ned[3] );

        mitte = l_wand*0.5;




        for( i=1; i<= mw_ns; i++ ) {


            aufl = mw_aufl[i];


            // Starts as t_wand; at an end section with type 2 or more it becomes depth plus
            // mw_abmauer, and type 4 at section 1 drops the mw_abmauer part.
            r_wdicke[i] = t_wand;

            if( i!=2 && aufl >=2  ) {


                r_wdicke[i] = mw_atiefe[i] + mw_abmauer[i];
            }


            if( i==1 ){

                if( aufl==4 ) r_wdicke[i] = mw_atiefe[i];

                // Only the local copy changes, so mw_aufl[1] and the r_wdicke already set keep the
                // original type.
                if( halt_wand == 5 ) aufl = 1;

            }



            mw_phi[i] = calc_phi( i, aufl, l_knicken, t_wand, l_wand, mw_lstuetz[i], mw_atiefe[i], mw_ned[i], mw_med[i] );


            // Example: phi 0.5, mw_fd 2.0 and section 2.50 by 0.24 give 0.5*2.0*2.50*0.24*1000 =
            // 600.
            mw_nrd[i] = mw_phi[i]*mw_fd*l_wand*r_wdicke[i]*1000.0;


            sigma.rechne_qwerte_rechteck( r_wdicke[i], l_wand );


            // Forces and moments are divided by 1000 here, while the resistances multiply by 1000,
            // so sigma works on one thousandth of the load units used in this class.
            sigma.rechne_nicht_zugfest_1a( mw_ned[i]/1000.0, mw_med[i]/1000.0, mitte );

            sig1 = sigma.get_nz_sig1();
            sig2 = sigma.get_nz_sig2();

            mw_sigdm[i]  = sigma.get_nz_sigz();
            mw_lsig_d[i] = sigma.get_nz_lsig();


            // The stored value is the mean of get_nz_sig1 and get_nz_sig2, and calc_fvk receives
            // it below.
            mw_sigdm[i] = (sig1+sig2)*0.5;

        }




        // Shear results are computed only for a nonzero v_ed; otherwise mw_fvk and mw_vrd keep
        // whatever an earlier run left.
        if( Math.abs( mw_ved[1] ) >0.0 ) {



            for( i=1; i<= mw_ns; i++ ) {


                mw_fvk[i] = calc_fvk( 0, solritra, mit_fvk0,  mw_sigdm[i], mw_fd );
                mw_vrd[i] = calc_vrd( mit_fvk0, mit_wind, mw_ned[i], mw_med[i], r_wdicke[i], l_wand, h_wand_ges );

            }

        }


        // Only records the message; the shear results above are still computed.
        if( mw_norm==EC6_GER &&  Math.abs( mw_ved[1] ) > 0.0  ) {

            fehler[1]="ACHTUNG: Das vereinfachte Verfahren ist für Scheibennachweise nach EC6(GER) nicht zulässig.";
        }


    }


    /**
     * Does not depend on rechnen_init. It uses its own local self-weight without sfak_wand, t_wand
     * rather than r_wdicke at every section, and get_emodul_einfach; the load build-up mirrors
     * rechnen_gzt.
     */
    public void rechnen_gzg() {

        int i, mw_ns;

        double area;
        double gew2;

        double emod, sig1, sig2, mitte;

        mw_ns = 3;

        area = l_wand*t_wand;


        gew2 = t_wand*l_wand*h_wand*0.5*gew_wand;

        emod = get_emodul_einfach();



        mw_nek[1] = n_ek;
        mw_vek[1] = v_ek;

        mw_mek[1] = m_ek + mw_vek[1]*h_decke_o*0.5;

        mw_nek[2] = mw_nek[1] + gew2;
        mw_vek[2] = mw_vek[1];

        mw_mek[2] = m_ek + mw_vek[1]*(h_wand*0.5+h_decke_o*0.5);

        mw_nek[3] = mw_nek[2] + gew2;
        mw_vek[3] = mw_vek[1];

        mw_mek[3] = m_ek + mw_vek[1]*(h_wand+h_decke_o*0.5);

        // Updated only when the moment at section 3 is nonzero; otherwise mw_ex_k, mw_lsig_k and
        // mw_epsr keep earlier values.
        if( Math.abs( mw_mek[3] ) > 0.0 ) {

            mitte = l_wand*0.5;

            for( i=1; i<= mw_ns; i++ ) {

                // Below 0.01 the eccentricity is set to 99.99 instead of dividing.
                if( Math.abs( mw_nek[i] ) < 0.01 ) mw_ex_k[i] = 99.99;
                else                          mw_ex_k[i] = mw_mek[i]/mw_nek[i];

                sigma.rechne_qwerte_rechteck( t_wand, l_wand );
                sigma.rechne_nicht_zugfest_1a (mw_nek[i]/1000.0, mw_mek[i]/1000.0, mitte );

                sig1 = sigma.get_nz_sig1();
                sig2 = sigma.get_nz_sig2();

                sigma.get_nz_sigz();
                mw_lsig_k[i] = sigma.get_nz_lsig();

                // Computed as get_nz_sig2 over emod, times (l_wand/get_nz_lsig - 1), times 1000;
                // it is 0 when get_nz_lsig equals l_wand.
                mw_epsr[i] = (sig2/emod)*((l_wand/mw_lsig_k[i]) - 1.0 )*1000.0;
            }
        }


    }



    /**
     * The height-to-length ratio is clamped to [1, 2], so alfa runs from 1.0 to 1.5: 2.59/2.50 =
     * 1.036 gives 1.018, while 5.35/2.50 = 2.14 caps at 2 and gives 1.5.
     */
    public double calc_c_schub( double wand_hoehe, double wand_laenge ) {

        double fak, alfa;

        fak = Math.min( wand_hoehe /wand_laenge, 2.0 );
        fak = Math.max( fak, 1.0 );

        alfa = 1.0 + 0.5*( fak -1.0 );

        return alfa;
    }




    /**
     * DIN1053 uses calc_vrd_din; EC6_ALL uses calc_vrd_ec6_all_einfach when solritra is 1 and
     * calc_vrd_ec6_ger otherwise; every other norm uses calc_vrd_ec6_ger.
     */
    public double calc_vrd(  int mit_fvk0, int wind, double ned, double med, double wdicke, double bb, double whoehe ) {

        double vrd;

        if( mw_norm ==DIN1053 ) {

            vrd = calc_vrd_din( mit_fvk0, wind, ned, med, wdicke, bb, whoehe  );

        } else
        {

            if( mw_norm ==EC6_ALL ) {

                if( solritra == 1 ) vrd = calc_vrd_ec6_all_einfach( mit_fvk0, wind, ned, med, wdicke, bb, whoehe  );
                else                  vrd = calc_vrd_ec6_ger( mit_fvk0, wind, ned, med, wdicke, bb, whoehe  );

            }
            else {

                vrd = calc_vrd_ec6_ger( mit_fvk0, wind, ned, med, wdicke, bb, whoehe  );

            }


        }

        return vrd;

       }

    /**
     * Recomputes k0, fd, gamma and alfa from the arguments instead of reading the fields, so it
     * works for any section size.
     */
    public double calc_vrd_din( int mit_fvk0, int wind, double ned, double med, double wdicke, double bb, double whoehe ) {

        double vrd, vrd_voll, mw_vrd;
        double k0, fd, gamma, alfa, lsig, fvk, sig1, sig2;
        double flae, mitte, sigdm;

        flae  = wdicke*bb;
        k0    = get_k0( flae   );

        fd  = calc_fd( k0 );


        gamma = get_gamma_material( k0  );

        alfa   = calc_c_schub( whoehe, bb);

        mitte = bb*0.5;


        sigma.rechne_qwerte_rechteck( wdicke,  bb);


        sigma.rechne_nicht_zugfest_1a( ned/1000.0, med/1000.0, mitte );

        sig1 = sigma.get_nz_sig1();
        sig2 = sigma.get_nz_sig2();
        lsig = sigma.get_nz_lsig();
        sigdm = (sig1+sig2)*0.5;



        fvk = calc_fvk(mw_tragwerk, solritra,  mit_fvk0, sigdm, fd    );


        vrd =     wdicke*lsig*fvk/gamma/alfa *1000.0;


        vrd_voll =  wdicke*bb*fvk/gamma/alfa *1000.0;
        // Capped by the full-length value. Example: get_nz_lsig of 0.6*bb gives 0.6 of full, and
        // wind==1 raises this to min(0.8, 1.125) = 0.8 of full.
        mw_vrd = Math.min( vrd, vrd_voll  );

        if( wind==1 ) mw_vrd = Math.min( mw_vrd*4.0/3.0, vrd_voll*9.0/8.0  );

        return mw_vrd;
    }


    public double calc_vrd_ec6_ger( int mit_fvk0, int wind, double ned, double med, double wdicke, double bb, double whoehe ) {

        double vrd, vrd_voll, l_clin, l_cal;
        double k0, fd, fk, gamma, alfa, lsig, fvk, sig1, sig2;
        double flae, ex, mitte, sigdm;

        // ex keeps its sign; when |ned| is below 0.01 it becomes 99.99, which drives l_clin
        // negative, clamps it to 0 and gives a resistance of 0.
        if( Math.abs( ned ) < 0.01 ) ex = 99.99;
        else                    ex = med/ned;

        // Clamped to [0, bb]: bb 2.50 with ex 0.50 gives 2.25, ex 0 gives 3.75 clamped to 2.50,
        // and a negative ex also clamps to bb.
        l_clin = 1.5*( 1.0-2.0*ex/bb )*bb;
        l_clin = Math.min( l_clin, bb );
        l_clin = Math.max( l_clin, 0.0 );

        l_cal = Math.min( bb,   l_clin );

        // With wind the length may exceed bb: an l_clin of 2.25 gives min(2.8125, 3.0) = 2.8125.
        if( wind==1 )   l_cal = Math.min( 9.0/8.0*bb,   4.0/3.0* l_clin );

        flae   = wdicke*bb;
        k0     = get_k0( flae   );

        fk   = get_fk();

        fd   = calc_fd( k0   );

        gamma = get_gamma_material( k0  );

        alfa   = calc_c_schub( whoehe, bb);

        mitte = bb*0.5;


        sigma.rechne_qwerte_rechteck( wdicke,  bb);


        sigma.rechne_nicht_zugfest_1a( ned/1000.0, med/1000.0, mitte );

        sig1 = sigma.get_nz_sig1();
        sig2 = sigma.get_nz_sig2();

        lsig = sigma.get_nz_lsig();
        sigdm = (sig1+sig2)*0.5;


        fvk = calc_fvk( mw_tragwerk, solritra,  mit_fvk0, sigdm, fd );



        vrd =  wdicke*l_cal*fvk/gamma/alfa *1000.0;



        // The extra cap applies only under EC6_GER, with mw_ue_zu_h below 0.4 and a stone type
        // accepted by ist_ks_planelement.
        if( mw_norm == EC6_GER &&  mw_ue_zu_h < 0.4  && ist_ks_planelement( mw_steintyp ))  {

            vrd_voll = ( l_clin*wdicke*fk/gamma*1000.0 -ned )*mw_ue_zu_h/alfa;

            vrd  = Math.min( vrd, vrd_voll );

        }



        return vrd;
    }


    /**
     * Overwrites fehler[1] when the load exceeds half of area times fd; ned is scaled by 0.001 to
     * match the unscaled area times fd.
     */
    public double calc_vrd_ec6_all_einfach( int mit_fvk0, int wind, double ned, double med, double wdicke, double bb, double whoehe ) {

        double vrd, min_vrd, fvk0, fvdo, fvdu, ex, cv, mitte;
        double sig1, sig2;
        double ex_diff;
        double flae, k0, gamma, lsig, sigz, fd;


        vrd     = 0.0;
        flae    = wdicke*bb;

        k0    = get_k0( flae );
        fd    = calc_fd( k0 );

        gamma = get_gamma_material( k0  );



        if( Math.abs( ned)*0.001 > 0.5*flae*fd ) {

            fehler[1]="Vereinfachtes Verfahren ist nicht zulässig, da N,Ed > 0,5*l*t*f,d";
        }


        // ex is at least bb/6, and a negative or zero moment also gives bb/6, so ex_diff is at
        // most bb/3: bb 2.50 gives 0.833.
        if( Math.abs(ned) < 0.01 ) ex = bb/6.0;
        else   ex = Math.max( med/ned, bb/6.0 );

        if(mw_vermoertelt == 1  )  cv =3.0;
        else cv = 1.5;

        fvk0 = get_fvk0();


        mitte = bb*0.5;

        sigma.rechne_qwerte_rechteck( wdicke, bb);
        sigma.rechne_nicht_zugfest_1a( ned/1000.0, med/1000.0, mitte );

        sig1 = sigma.get_nz_sig1();
        sig2 = sigma.get_nz_sig2();

        lsig = sigma.get_nz_lsig();
        sigz = (sig1+sig2)*0.5;

        fvdu  = calc_fvk( mw_tragwerk, solritra,  mit_fvk0, sigz, fd );
        fvdo  = fvk0/gamma;

        ex_diff = Math.max( 0.0, bb*0.5-ex );

        min_vrd = 3.0*ex_diff*wdicke*fvdu *1000.0;
        // Once ex reaches bb/2, ex_diff is 0, the capping term min_vrd is 0, and the result is at
        // most 0.
        vrd     = cv*ex_diff*wdicke*fvdo *1000.0 + 0.4*ned/gamma ;

        vrd     = Math.min( vrd,  min_vrd );


        return vrd;

    }



    /**
     * Passes ned as both normal forces, so halt 5 gives exactly 2*hs, and bb as b_ausst; fd comes
     * from this section's own k0, and calc_phi may set fehler[0].
     */
    public  double calc_nrd( int nw_ort, int halt, int wart, double ned, double med, double hs, double wdicke, double bb, double atiefe, double lstuetz ) {

        double nrd, flae, hk, k, k0, fd;

        flae = wdicke*bb;

        hk  = calc_hk( halt, wart, hs, wdicke, bb, atiefe, ned, ned );

        k   = calc_phi( nw_ort, wart,  hk, wdicke, bb, lstuetz, atiefe, ned, med  );
        k0  = get_k0( flae  );


        fd  = calc_fd( k0   );
        nrd = k*fd*bb*wdicke*1000.0;


        return nrd;

    }


    /**
     * Same strain formula as rechnen_gzg, for one section of the given thickness and length.
     */
    public  double calc_eps( double nek, double mek, double wdicke, double ll ) {

        double eps, ex, mitte, sig1, sig2, lsig, emod;

        if( Math.abs(nek) < 0.01 ) ex = 99.99;
        else  ex = mek/nek;

        mitte = ll*0.5;

        sigma.rechne_qwerte_rechteck( wdicke, ll    );

        sigma.rechne_nicht_zugfest_1a(nek/1000.0, mek/1000.0, mitte );

        sig1 = sigma.get_nz_sig1();
        sig2 = sigma.get_nz_sig2();

        lsig = sigma.get_nz_lsig();

        emod = get_emodul_einfach();

        eps = (sig2/emod)*((ll/lsig) - 1.0 )*1000.0;

        return eps;
    }


    /**
     * Any halt other than 3, 4 or 5 keeps beta*hs, and EC6_ALL returns early with its own beta.
     */
    public double calc_hk( int halt, int wart, double hs, double w_dd, double b_ausst, double atiefe,  double nod, double nud) {

        double beta=0.0;
        double hk=0.0;

        double grenz_t = 0.24;
        double alfa3   = 0.00;
        double alfa4   = 0.00;


        // Example for a depth below max(2/3*w_dd, 0.085) or a wart other than 1: beta becomes 1.0,
        // so w_dd 0.24 needs atiefe of at least 0.16 to keep a lower beta.
        if( mw_norm ==EC6_ALL ) {

            if      ( halt == 3  )  beta = Math.min( 1.5*b_ausst/hs,  0.75 );
            else if ( halt == 4 ) beta = Math.min( b_ausst/2.0/hs,  0.75 );
            else if ( halt == 5 ) beta = 2.0;
            else                  beta = 0.75;

            double min_atiefe =   Math.max( 2.0/3.0*w_dd, 0.085 );

            if( atiefe< min_atiefe  ||  wart  !=  1 ) beta=1.0;

            hk = beta*hs;

            return hk;
        }


        // For a norm that is none of the three named, alfa3 and alfa4 stay 0 and grenz_t stays
        // 0.24.
        if( mw_norm ==DIN1053 ) {

            grenz_t = 0.25;
            alfa3   = 1.0;
            alfa4   = 1.0;

        } else if( mw_norm ==EC6_GER ) {

            grenz_t = 0.24;
            alfa3   = 1.0;
            alfa4   = 1.0;

        }

        // Up to 0.175 beta is 0.75, above 0.25 it is 1.0 and in between 0.90; a shallow support
        // depth then resets it to 1.0.
        if( w_dd <= 0.175 )  beta = 0.75;
        else
            if( w_dd >  0.25 ) beta = 1.0;
            else               beta = 0.90;

        if( w_dd< grenz_t && atiefe< w_dd   ) beta=1.0;
        if( w_dd>=grenz_t && atiefe< 0.175  ) beta=1.0;


        hk = beta*hs;

        // Example: hs 2.59, w_dd 0.24, beta 0.90 and b_ausst 5.74 capped to 3.6 give
        // 2.331/(1+(2.331/10.8)^2) = 2.227, above the 0.3*hs floor of 0.777.
        if( halt == 3 ) {

            b_ausst = Math.min(b_ausst, 15.0*w_dd );

            hk = (beta*hs)/( 1.0+ Math.pow( alfa3*beta*hs/3.0/b_ausst, 2.0 ));
            hk = Math.max( hk,  0.3*hs );
        }
        else  if( halt == 4 ) {

            b_ausst = Math.min(b_ausst, 30.0*w_dd );

            // Up to hs = b_ausst the reduced formula applies; beyond it the result is half of
            // b_ausst, e.g. b_ausst 2.0 with hs 2.59 gives 1.0.
            if( hs <= b_ausst*alfa4  ) hk = (beta*hs)/(  1.0 + Math.pow(alfa4*beta*hs/b_ausst, 2.0) );

            else                        hk = alfa4*b_ausst*0.5;

        }
        else  if( halt == 5 ) {

            // Ignores beta: nod equal to nud gives 2*hs, and nod half of nud gives 2*hs*sqrt(2/3)
            // = 1.633*hs.
            hk = 2.0*hs*Math.sqrt( (1.0 + 2.0*nod/nud )/3.0 );

        }


        return hk;

    }


    /**
     * stelle 2 uses k1*k2, while stelle 1 and values of 3 or more use only k1 and k3; the middle
     * branch is reached only by values below 1.
     */
    public double calc_phi( int stelle, int wart, double hk, double w_dd, double w_ll, double lstuetz,  double l_aufl, double ned, double med  ) {

        double phi;

        double k1, k2, k3, fak_aufl, hkd, max_lambda, ex_d;

        double fk = get_fk();

        max_lambda = get_max_lambda();


        // Only norms other than DIN1053 and EC6_ALL scale fak_aufl, by support depth over
        // thickness, capped at 1.
        if( mw_norm == DIN1053 ) fak_aufl = 1.0;
        else
            if( mw_norm == EC6_ALL ) fak_aufl = 1.0;
            else               fak_aufl = Math.min( l_aufl/ w_dd, 1.0);


        // Below 0.01 the normal force sets ex_d to 99.99, so k1 is 0 for any w_ll up to 199.98.
        // Defaults at section 1 give 814.2/1400 = 0.5816 and k1 = 1 - 2*0.5816/2.50 = 0.535.
        if( Math.abs( ned ) < 0.01 ) ex_d = 99.99;
        else                    ex_d = Math.abs( med/ned );

        k1 = Math.max( 0.0, 1.0-2.0*ex_d / w_ll );

        // Example for lstuetz 5.30 outside EC6_ALL, with fk of at least 1.80 and fak_aufl 1:
        // min(1.60 - 0.883, 0.90) = 0.717; under EC6_ALL, min(1.3 - 0.6625, 0.85) = 0.6375.
        if( wart == 2 ) {

            if( mw_norm == EC6_ALL ) {

                k3 = Math.min( 1.3-lstuetz/8.0, 0.85 );

            } else if( lstuetz <=4.20 )  k3 = 0.9*fak_aufl;

            else                  {

                if( fk < 1.80 ) k3 = Math.min( 1.60-lstuetz/5.0, 0.90*fak_aufl );
                else            k3 = Math.min( 1.60-lstuetz/6.0, 0.90*fak_aufl );

            }
        }
        else if( wart == 3 ) k3 = 0.9*fak_aufl;

        else if( wart == 4 ) {

            if( mw_norm == EC6_ALL ) k3 = 0.40;
            else               k3 = 1.0/3.0;
        }
        else  {

            // Any other wart also resets fak_aufl to 1, so k2 is computed without the
            // support-depth factor.
            k3 = 1.0;
            fak_aufl = 1.0;

        }


        hkd = hk/w_dd;

        // Example: hk 2.227 and w_dd 0.24 give hkd 9.28, and k2 = 0.85 - 0.0011*86.1 = 0.755 with
        // fak_aufl 1.
        if( hkd > max_lambda ) {

            fehler[0] = "Die max. zulässige Schlankheit ist überschritten!";
            k2 = 0.005;

        } else                    k2 = Math.max( 0.85*fak_aufl - 0.0011*hkd*hkd, 0.05 );


        if( stelle == 2 ) phi = k1*k2;

        else  if( stelle != 1 &&  stelle < 3   ) {

            if( mw_norm == DIN1053 ) phi = Math.min( k1*k2, Math.min( k1, k3 ) );
            else               phi = Math.min( k1*k2, k1*k3 );

        } else {

            if( mw_norm == DIN1053 ) phi = Math.min( k1, k3 );
            else               phi = k1*k3;

        }

        return phi;
    }




    /**
     * Bilinear interpolation in the 4x4 table, with rows chosen by dd and columns by he, both
     * clamped to the table's ranges first; get_alfa_2achsig scales the result.
     */
    public double get_n0_limd_einfach( double dd, double he, double hs, double abst ) {


        double[][]  n0_lim = {  {   6.0, 20.0, 45.0,  75.0 },
                {   3.0, 15.0, 30.0,  50.0 },
                {   0.0, 10.0, 25.0,  40.0 },
                {   0.0,  5.0, 15.0,  30.0 }   };

        double[]  h_e = {  1.0, 1.50, 2.00, 2.50  };

        double[]  d_mw = {  0.24, 0.30, 0.365, 0.49  };

        double   n0;

        double   w1,w2,w3,w4, ip1,ip2, h1,h2,d1,d2;

        double   alfa;


        he = Math.max( 1.00, he );
        he = Math.min( 2.50, he );

        dd = Math.max( 0.24,  dd );
        dd = Math.min( 0.49,  dd );


        int spalte=3,zeile=3;

        w1 = n0_lim[zeile][spalte];
        w2 = n0_lim[zeile][spalte];
        w3 = n0_lim[zeile][spalte];
        w4 = n0_lim[zeile][spalte];

        h1 =  h_e[zeile];  h2 = 99.99;
        d1 =  d_mw[zeile]; d2 = 99.99;

        int i ;
        // Each index is the first entry not below the input, and interpolation runs back to the
        // entry before it; index 0 uses the edge value as is. Example: he 1.75 and dd 0.24 give
        // column 2 and row 0, so n0 = 20.0 + (45.0-20.0)*0.5 = 32.5, and alfa 0.5 then gives
        // 16.25.
        for( i=0;  i < h_e.length; i++ ) if( he <= h_e[i]  ) {  spalte = i; break; }
        for( i=0;  i < d_mw.length; i++ )  if( dd <= d_mw[i]  ) {  zeile = i; break; }

        w1 = n0_lim[zeile][spalte];
        w2 = n0_lim[zeile][Math.max(spalte-1, 0) ];
        w3 = n0_lim[ Math.max(zeile-1,0 )][spalte];
        w4 =  n0_lim[Math.max( zeile-1,0 )][Math.max( spalte-1,0) ];


        d1 = d_mw[zeile];
        d2 = d_mw[Math.max( zeile-1,0)];

        h1 = h_e[spalte];
        h2 = h_e[Math.max( spalte-1,0)];
        if( spalte > 0 ) {

            ip1 = w2+ (w1-w2)/( h1-h2 )*(he-h2);
            ip2 = w4+ (w3-w4)/( h1-h2 )*(he-h2);

        } else {

            ip1 = w1;
            ip2 = w3;

        }
        if( zeile > 0 ) n0 = ip2+ (ip1-ip2) /( d1-d2 )*( dd-d2 );

        else n0 = ip1;

        alfa = get_alfa_2achsig( hs, abst );

        n0 *= alfa;

        return n0;
    }

    /**
     * abst up to hs gives 40, from 2*hs on 20, and a straight line in between, e.g. 1.5*hs gives
     * 30; EC6_GER with mw_ue_zu_h below 0.4 always gives 20.
     */
    public double calc_beta_kw( double hs,   double abst ) {



        double beta;

        beta = 0.0;


        if( abst <= hs )          beta = 40.0;
        else if( abst >=  2.0*hs) beta = 20.0;
        else                      beta = 60.0 - 20.0*abst/hs;



        if( mw_norm == EC6_GER && mw_ue_zu_h < 0.4 ) beta = 20.0;


        return  beta;

    }

    /**
     * Example outside DIN1053: gamma_e 20, hs 2.5, he 1.5, beta 40 and dd 0.24 give
     * 20*2.5*2.25/40/0.24 = 11.72.
     */
    public double get_n1_limd_einfach( double dd, double hs, double he, double gamma_e, double abst ) {


        double beta = 20.0;
        double alfa = 1.0;

        if( mw_norm == DIN1053 ) {


            alfa = get_alfa_2achsig( hs,  abst );

        } else   {

            beta = calc_beta_kw(  hs,   abst );

        }

        double   n1;

        n1 = alfa*gamma_e*hs*he*he/beta/dd;

        return n1;
    }


    /**
     * abst/hh up to 1 gives 0.5, from 2 on 1.0, and a straight line in between, e.g. 1.5 gives
     * 0.75.
     */
    public double get_alfa_2achsig( double hh,  double abst ) {

        double verh, alfa;

        verh = abst/hh;

        if     ( verh <= 1.0 )  alfa = 0.5;
        else  if ( verh >= 2.0 )  alfa = 1.0;
        else  alfa = 0.5+0.5*(verh-1.0);

        return alfa;
    }




    /**
     * pp is turned into extra height pp/gamma_e added to he, and mx is divided by the lever 2/3*dd
     * - 0.04*dd = 0.6267*dd.
     */
    public double get_n1_limd_mann( double dd, double hs, double he, double gamma_e, double ka, double pp ) {



        double f_ungew =  0.04*dd;

        double h_quer = he + pp/gamma_e;

        double   mx =  ka*gamma_e*Math.pow( h_quer,3.0)/6.0/hs*(   hs-h_quer + 2.0/3.0*h_quer*Math.sqrt( h_quer/3.0/hs )   );

        double   n1;

        n1 =  mx/( 2.0/3.0*dd-f_ungew );

        return n1;
    }

    /**
     * With the defaults, 2.50/2.59 = 0.965 is not below 0.5, so EC6_GER returns 0.
     */
    public int calc_erf_grenz_ex() {

        int grenz=0;

        if( mw_norm    == DIN1053 ) grenz=1;

        else if ( mw_norm ==EC6_GER  && l_wand/h_wand < 0.5 ) grenz=2;

        return grenz;

    }

    /**
     * Returns 0 for any norm other than DIN1053 and EC6_GER.
     */
    public int  calc_erf_grenz_randdehnung() {

        int grenz=0;

        if     ( mw_norm    == DIN1053 )  {

            if( mit_fvk0 ==1 ) grenz=1;
            else               grenz=2;

        } else if ( mw_norm ==EC6_GER ) {

            if( mit_fvk0 ==1 && mit_wind==1 ) grenz=1;

        }

        return grenz;
    }



    /**
     * calc_phi compares hk/w_dd against this limit.
     */
    public double get_max_lambda() {

        double max_lambda;

        if     ( mw_norm    == DIN1053 ) max_lambda = 25;
        else
            if ( mw_norm ==EC6_ALL ) max_lambda = 27;
            else               max_lambda = 27;

        return max_lambda;
    }


    /**
     * The q_wind parameter hides the field of the same name. Example: 0.75, gamma 1.5, h 2.59, b
     * 2.50 and a 0.24 give 56.60/(16*0.2314) = 15.29; the denominator reaches zero when a equals
     * h/300.
     */
    public double calc_ned_min( double q_wind, double gamma, double h, double b, double a ) {


        double ned=0.0;


        ned =  3.0*q_wind*gamma*h*h*b/( 16.0*( a -h/300.0) );

        return ned;
    }

}
