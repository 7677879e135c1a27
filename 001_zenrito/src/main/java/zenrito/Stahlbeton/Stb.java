/*
 * Holds one process-wide set of reinforced-concrete material settings (design code, concrete
 * class, steel grade, safety factors, creep and shrinkage) in static fields and derives design
 * strengths, moduli, limit strains and stress–strain responses from them. Setters such as
 * set_norm, set_beton and set_stahl must run before the getters, because every getter reads
 * whichever code, class and model was last stored; the constructors only call those setters. The
 * stress functions combine these values with the model numbers to produce stresses, and further
 * helpers look up bar and mesh data, pick bar diameters and split section forces between layers.
 */
package zenrito.Stahlbeton;

import zenrito.Dialog.Sprache;
import zenrito.Mathe.Mathe;

import java.util.ResourceBundle;

/**
 * All fields and methods are static, so each instance and every caller shares one state;
 * constructing a second Stb with other arguments changes the values the first one sees.
 */
public class Stb {
    /**
     * Filled only by stb_set_sprache; remains null until that method runs.
     */
    private static ResourceBundle messages;

    /**
     * Selects the code numbered EC2_GER, concrete index 3 (fck 25, "C25/30") and steel index 0
     * (fyk 500), then lets set_beton and set_stahl derive stb_ibeton, stb_fck, stb_istahl and
     * stb_fyk from the tables.
     */
    public Stb() {
        set_norm(EC2_GER);
        Stb.stb_ind_beton = 3;
        Stb.stb_ind_stahl = 0;
        Stb.stb_ibeton = Stb.liste_beton_fck[Stb.stb_ind_beton];
        Stb.stb_istahl = Stb.liste_stahl_fyk[Stb.stb_ind_stahl];
        set_beton(Stb.stb_ind_beton);
        set_stahl(Stb.stb_ind_stahl);
    }

    /**
     * beton and stahl are indices into liste_beton_fck and liste_stahl_fyk, not strength values;
     * an index outside 0..14 or 0..3 throws ArrayIndexOutOfBoundsException inside the setters.
     */
    public Stb(int beton, int stahl) {
        set_norm(EC2_GER);
        set_beton(beton);
        set_stahl(stahl);
    }

    /**
     * The static initial values match the state left by the no-argument constructor (index 3 gives
     * fck 25, index 0 gives fyk 500), so getters give consistent results even before any
     * constructor or setter runs.
     */
    public static double stb_gewicht_beton = 25;
    /**
     * Steel modulus used throughout with a factor of 1000, so strains come out in per mille: fyd
     * 434.78 / 200000 * 1000 = 2.174.
     */
    public static final double stb_estahl = 200000;
    /**
     * stb_ibeton and stb_istahl are the integer strengths that the lookup tables below switch on;
     * set_beton and set_stahl keep them equal to stb_fck and stb_fyk.
     */
    public static int stb_ibeton = 25;
    public static int stb_istahl = 500;
    public static int stb_ind_beton = 3;
    public static int stb_ind_stahl = 0;
    /**
     * Always stb_norm - 1 after set_norm, and serves as the index into liste_norm_namen; the
     * initial 1 matches EC2_GER.
     */
    private static int stb_ind_norm = 1;
    /**
     * Model numbers 2, 3 and 4 pick the branches in calc_sigma_stahl; any other value, the default
     * 1 included, takes the elastic–perfectly-plastic branch. get_fyd switches to fyr once the
     * value is 3 or more.
     */
    public static int stb_materialmodell_stahl = 1;

    /**
     * Chooses the fcd formula in get_fcd and the limit strains in get_epsc and get_epscu; 0 and
     * any unlisted value fall through to each method's final branch.
     */
    public static int stb_materialmodell_beton = 0;
    public static int stb_norm = Stb.EC2_GER;

    /**
     * Stored by set_betonzug only; calc_sigma_beton takes its tension mode as the kennz argument
     * instead.
     */
    public static int stb_betonzug = 1;
    /**
     * Used by get_fcd, get_fyd, the tension strengths and get_ecm_nl; get_gammac and get_gammas
     * only return candidate values and never write these fields.
     */
    public static double stb_gammac = 1.5;
    public static double stb_gammas = 1.15;
    public static double stb_gamma_emod = 1.5;
    public static double stb_alfacc = 0.85;
    /**
     * calc_fak_phi multiplies phi_kriechen by relax_kriechen, and get_epsc scales the compression
     * strain with the result.
     */
    public static double relax_kriechen = 0.8;
    public static double phi_kriechen = 1.0;
    public static double eps_schwinden = 0.0;
    /**
     * eps_vor_beton is added to every concrete strain in calc_sigma_beton, and eps_vor_stahl to
     * every steel strain in calc_sigma_stahl, before the material law is applied.
     */
    public static double eps_vor_beton = 0.0;
    public static double eps_vor_stahl = 0.0;
    public static double stb_fck = 25;
    public static double stb_fyk = 500;
    /**
     * Parallel to liste_beton_fck: position i holds the name for strength liste_beton_fck[i]; both
     * arrays have 15 entries, and set_beton and get_name_beton rely on that alignment.
     */
    public static final String liste_beton_namen[] = {"C12/15", "C16/20", "C20/25", "C25/30", "C30/37", "C35/45",
            "C40/50", "C45/55", "C50/60", "C55/67", "C60/75", "C70/85",
            "C80/95", "C90/105", "C100/115"};
    public static int anz_beton = liste_beton_namen.length;
    public static final int liste_beton_fck[] = {12, 16, 20, 25, 30, 35, 40, 45, 50, 55, 60, 70, 80, 90, 100};

    /**
     * All four steel names map to fyk 500 in liste_stahl_fyk; indices 1 and 3 get the higher ftr
     * factor in get_ftr and the larger delta in get_delta_d.
     */
    public static final String liste_stahl_namen[] = {
            "B 500 SA", "B 500 SB", "B 500 MA", "B 500 MB",};
    public static int anz_stahl = liste_stahl_namen.length;
    public static final int liste_stahl_fyk[] = {500, 500, 500, 500};
    /**
     * Left non-final so stb_set_sprache can replace the three display names; the norm codes remain
     * the constants below.
     */
    public static String liste_norm_namen[] = {"DIN1045-1 8/2008", "EC 2 deutsch 4/2013", "EC 2 allgemein 1/2011"};
    public static int anz_norm = liste_norm_namen.length;
    public static final int DIN1045 = 1;
    public static final int EC2_GER = 2;
    public static final int EC2_ALL = 3;
    /**
     * Each code equals its list index plus one, which set_norm relies on when it derives
     * stb_ind_norm.
     */
    public static final int liste_norm_nr[] = {DIN1045, EC2_GER, EC2_ALL};


    /**
     * Three parallel 11-entry arrays: liste_dm[i] pairs with liste_dm_as[i] and liste_dm_gew[i];
     * get_as returns the same numbers as liste_dm_as for each diameter in liste_dm.
     */
    public static final double liste_dm_as[] = {0.283, 0.503, 0.785, 1.131, 1.54, 2.01, 3.14, 4.91, 6.16, 8.04, 12.57};
    public static final double liste_dm_gew[] = {0.222, 0.395, 0.617, 0.888, 1.21, 1.58, 2.47, 3.85, 4.83, 6.31, 9.86};
    public static final int liste_dm[] = {6, 8, 10, 12, 14, 16, 20, 25, 28, 32, 40};
    public static int anz_dm = liste_dm.length;
    /**
     * Every liste_mat_* array below has 11 entries aligned by position with these names, so one
     * index reads all data for one mesh.
     */
    public static final String liste_mat[] = {"Q188A", "Q257A", "Q335A", "Q424A", "Q524A", "Q636A",
            "R188A", "R257A", "R335A", "R424A", "R524A"};
    /// 0       1      2      3       4       5      6        7       8       9       10
    public static final double liste_mat_as_l[] = {1.88, 2.57, 3.35, 4.24, 5.24, 6.36, 1.88, 2.57, 3.35, 4.24, 5.24};
    public static final double liste_mat_as_q[] = {1.88, 2.57, 3.35, 4.24, 5.24, 6.28, 1.13, 1.13, 1.13, 2.01, 2.01};
    public static final double liste_mat_hoehe[] = {6.00, 6.00, 6.00, 6.00, 6.00, 6.00, 6.0, 6.0, 6.0, 6.0, 6.0};
    public static final double liste_mat_breite[] = {2.30, 2.30, 2.30, 2.30, 2.30, 2.35, 2.3, 2.3, 2.3, 2.3, 2.3};
    public static final double liste_mat_gew_kg[] = {41.7, 56.8, 74.3, 84.4, 100.9, 132.0, 33.6, 41.2, 50.2, 67.2, 75.7};
    public static final double liste_mat_gew_m2[] = {3.02, 4.12, 5.38, 6.12, 7.31, 9.36, 2.43, 2.99, 3.64, 4.87, 5.49};
    public static final double liste_mat_ab_l[] = {0.15, 0.15, 0.15, 0.15, 0.15, 0.10, 0.15, 0.15, 0.15, 0.15, 0.15};
    public static final double liste_mat_ab_q[] = {0.15, 0.15, 0.15, 0.15, 0.15, 0.125, 0.25, 0.25, 0.25, 0.25, 0.25};
    public static final double liste_mat_dm_l[] = {6.0, 7.0, 8.0, 9.0, 10.0, 9.00, 6.0, 7.0, 8.0, 9.0, 10.0};
    public static final double liste_mat_dm_q[] = {6.0, 7.0, 8.0, 9.0, 10.0, 10.00, 6.0, 6.0, 6.0, 8.0, 8.0};
    public static final double liste_mat_dm_rs[] = {0.0, 0.0, 0.0, 7.0, 7.0, 7.00, 0.0, 0.0, 0.0, 8.0, 8.0};
    public static final int liste_mat_anz_rs[] = {0, 0, 0, 4, 4, 4, 0, 0, 0, 2, 2};
    public static final double liste_mat_ueb_l[] = {0.075, 0.075, 0.075, 0.075, 0.075, 0.0625, 0.125, 0.125, 0.125, 0.125, 0.125};
    public static final double liste_mat_ueb_q[] = {0.025, 0.025, 0.025, 0.025, 0.025, 0.025, 0.025, 0.025, 0.025, 0.025, 0.025};
    public static int anz_mat = liste_mat.length;

    /**
     * Expects one of DIN1045, EC2_GER or EC2_ALL; another value is stored without a check and
     * later makes get_name_norm throw, while the other getters treat it like the DIN1045 branch or
     * their own final else.
     */
    public static void set_norm(int norm) {
        Stb.stb_norm = norm;
        Stb.stb_ind_norm = Stb.stb_norm - 1;
    }

    /**
     * Copies the class strength into both stb_ibeton (read by the lookup tables) and stb_fck (read
     * by the formulas); setting one field without the other would make them disagree.
     */
    public static void set_beton(int ibeton) {
        Stb.stb_ind_beton = ibeton;
        Stb.stb_ibeton = Stb.liste_beton_fck[Stb.stb_ind_beton];
        Stb.stb_fck = Stb.stb_ibeton;
    }

    /**
     * Same pattern as set_beton for steel: the index sets stb_istahl and stb_fyk from
     * liste_stahl_fyk.
     */
    public static void set_stahl(final int istahl) {
        Stb.stb_ind_stahl = istahl;
        Stb.stb_istahl = Stb.liste_stahl_fyk[Stb.stb_ind_stahl];
        Stb.stb_fyk = Stb.stb_istahl;
    }

    public static void set_gewicht_beton(final double gewicht) {
        Stb.stb_gewicht_beton = gewicht;
    }

    public static void set_gammac(double gammac) {
        Stb.stb_gammac = gammac;
    }

    public static void set_gammas(double gammas) {
        Stb.stb_gammas = gammas;

    }

    public static void set_alfacc(double alfacc) {
        Stb.stb_alfacc = alfacc;

    }

    public static void set_materialmodell_stahl(int modell) {
        Stb.stb_materialmodell_stahl = modell;

    }

    public static void set_materialmodell_beton(int modell) {
        stb_materialmodell_beton = modell;

    }

    public static void set_betonzug(int zug) {
        Stb.stb_betonzug = zug;

    }

    /**
     * phi only has an effect once it exceeds 1.001 (see calc_fak_phi); relax is used only then.
     */
    public static void set_kriechen(double phi, double relax) {
        Stb.phi_kriechen = phi;
        Stb.relax_kriechen = relax;
    }

    /**
     * Also writes the value into eps_vor_stahl, so calc_sigma_stahl adds it to every steel strain
     * from then on.
     */
    public static void set_schwinden(double eps) {
        Stb.eps_schwinden = eps;
        eps_vor_stahl = eps;
    }

    public static double get_fck() {
        return stb_fck;
    }

    /**
     * Example with the defaults fck 25, gammac 1.5 and alfacc 0.85: models 2, 6 and 0 give 25 /
     * 1.5 * 0.85 = 14.17. Model 1 also multiplies by calc_sblock_eta(0); for C60 under EC2_GER
     * that gives 60 / 1.5 * 0.85 * 0.95 = 32.3.
     */
    public static double get_fcd() {
        double fcd;
        if (Stb.stb_materialmodell_beton == 1) {
            fcd = stb_fck / stb_gammac * get_alfacc();
            double etad = calc_sblock_eta(0);

            fcd *= etad;
        } else if (Stb.stb_materialmodell_beton == 2) {
            fcd = stb_fck / stb_gammac * get_alfacc();
        } else if (Stb.stb_materialmodell_beton == 3) {
            // Models 3 and 4 build on the reduced strength fcr, which already includes 0.85 and
            // alfacc, so only gammac is divided out here.
            fcd = Stb.get_fcr();
            fcd /= stb_gammac;
        } else if (Stb.stb_materialmodell_beton == 4) {
            fcd = Stb.get_fcr();
            fcd /= stb_gammac;
        } else if (Stb.stb_materialmodell_beton == 5) {
            // Model 5 works from the mean strength fck + 8, e.g. (25 + 8) / 1.5 = 22.0 for C25.
            fcd = Stb.get_fcm();
            fcd /= stb_gammac;
        } else if (Stb.stb_materialmodell_beton == 6) {
            fcd = stb_fck / stb_gammac * get_alfacc();
        } else {
            fcd = stb_fck / stb_gammac * get_alfacc();
        }

        return fcd;
    }

    /**
     * Mean strength as a fixed offset of 8 above fck, whatever code is selected.
     */
    public static double get_fcm() {
        return stb_fck + 8.0;
    }

    /**
     * Up to class strength 50: fcr = 0.85 * fck * alfacc, e.g. 0.85 * 25 * 0.85 = 18.06. Above it
     * the value is also divided by calc_gamma_strich; for fck 60 that is 1 / (1.1 - 0.12) =
     * 1.0204, giving 51 / 1.0204 * 0.85 = 42.48.
     */
    public static double get_fcr() {
        double fcr;
        if (Stb.stb_ibeton <= 50) {
            fcr = 0.85 * stb_fck * get_alfacc();
        } else {
            double gammacs = Stb.calc_gamma_strich();
            fcr = 0.85 * stb_fck / gammacs * get_alfacc();

        }
        return fcr;
    }

    /**
     * Design tensile strength alfact * fctk5 / gammac, e.g. C25 under EC2_GER: 0.85 * 1.8 / 1.5 =
     * 1.02.
     */
    public static double get_fctd() {
        double fctk5 = Stb.get_fctk5();
        double alfact = Stb.get_alfact();
        double fctd = alfact * fctk5 / stb_gammac;
        return fctd;
    }

    /**
     * The max keeps the factor at least 1.0; for fck 25 the raw value 1 / 1.05 = 0.952 is lifted
     * to 1.0, while for fck 100 it is 1 / 0.9 = 1.111.
     */
    public static double calc_gamma_strich() {
        double gamma_strich;
        gamma_strich = Math.max(1.0 / (1.1 - stb_fck / 500.0), 1.0);
        return gamma_strich;
    }

    public static double get_fyk() {
        return stb_fyk;
    }

    /**
     * Models 1 and 2 use fyk (500 / 1.15 = 434.78); from model 3 on the value starts from fyr =
     * 1.1 * fyk (550 / 1.15 = 478.26).
     */
    public static double get_fyd() {
        double fyd;
        if (Stb.stb_materialmodell_stahl < 3) {
            fyd = stb_fyk / stb_gammas;
        } else {
            fyd = Stb.get_fyr() / stb_gammas;
        }
        return fyd;
    }

    public static String get_name_beton() {
        return liste_beton_namen[stb_ind_beton];
    }

    /**
     * Clamps the index to 0..anz_beton-1, so out-of-range requests return the first or last name
     * instead of throwing.
     */
    public static String get_name_beton_ind(int ind) {
        ind = Math.min(ind, anz_beton - 1);
        ind = Math.max(ind, 0);
        return liste_beton_namen[ind];
    }

    public static String get_name_stahl() {
        return liste_stahl_namen[stb_ind_stahl];
    }

    public static String get_name_norm() {
        return liste_norm_namen[stb_ind_norm];
    }

    public static int get_beton() {
        return stb_ind_beton;
    }

    public static int get_stahl() {
        return stb_ind_stahl;
    }

    public static int get_norm() {
        return stb_norm;
    }

    /**
     * Returns 1 + relax * phi only when phi exceeds 1.001; with phi 2.0 and relax 0.8 that is 2.6,
     * while the default phi of 1.0 gives exactly 1.0.
     */
    public static double calc_fak_phi() {
        double fak_phi;
        if (Stb.phi_kriechen > 1.001) {
            fak_phi = 1.0 + Stb.relax_kriechen * Stb.phi_kriechen;
        } else {
            fak_phi = 1.0;
        }
        return fak_phi;
    }

    /**
     * fyr is 1.1 * fyk, i.e. 550 for every grade in the table.
     */
    public static double get_fyr() {
        double fyk = Stb.get_fyk();
        double fyr = 1.1 * fyk;
        return fyr;
    }

    /**
     * Steel indices 1 and 3 get 1.08 * fyr = 594, the others 1.05 * fyr = 577.5; fyr already
     * includes the 1.1 factor.
     */
    public static double get_ftr() {
        double fyr = Stb.get_fyr();
        double ftr;
        if (stb_ind_stahl == 1 || stb_ind_stahl == 3) {
            ftr = 1.08 * fyr;
        } else {
            ftr = 1.05 * fyr;
        }
        return ftr;
    }

    /**
     * delta is 0.8 for steel indices 1 and 3 and 0.6 otherwise; sigma_tension_stiff uses it to
     * stretch the strain range between yield and the ultimate point.
     */
    public static double get_delta_d() {
        double delta_d;
        if (stb_ind_stahl == 1 || stb_ind_stahl == 3) {
            delta_d = 0.8;
        } else {
            delta_d = 0.6;
        }
        return delta_d;
    }

    /**
     * eps_in is in per mille with positive values in tension; the pre-strain eps_vor_stahl is
     * added first. eps_sr1 and sig_sr1 matter only for model 4 under tension, where they describe
     * the steel state at cracking. The ultimate strain used here is always 25 per mille.
     */
    public static double calc_sigma_stahl(double eps_in, double eps_sr1, double sig_sr1) {
        double sigma;
        double eps;
        double epsu = 25.0;
        double estahl = Stb.get_estahl();
        eps = eps_in + Stb.eps_vor_stahl;
        // Model 4 uses the tension-stiffening curve only for positive strain; compression and zero
        // use the same bilinear law as model 3.
        if (Stb.stb_materialmodell_stahl == 4) {
            double fyr = Stb.get_fyr();
            double ftr = Stb.get_ftr();
            double fyd = Math.abs(fyr / stb_gammas);
            double ftd = Math.abs(ftr / stb_gammas);
            // The yield strain follows from fyd / Es in per mille; for model 3 with fyd = 550 /
            // 1.15 = 478.26 this is 2.391.
            double epsgrenz = fyd / estahl * 1000.00;
            if (eps > 0) {
                // Zug mit Mitwirkung des Betons zwischen den Rissen
                sigma = sigma_tension_stiff(sig_sr1, eps_sr1, fyd, ftd, estahl, epsu, eps);
            } else {
                sigma = calc_sigstahl(1, eps, epsgrenz, epsu, fyd, ftd);
            }
        } else if (Stb.stb_materialmodell_stahl == 3) {
            double fyr = Stb.get_fyr();
            double ftr = Stb.get_ftr();
            double fyd = Math.abs(fyr / stb_gammas);
            double ftd = Math.abs(ftr / stb_gammas);
            double epsgrenz = fyd / estahl * 1000.00;
            sigma = calc_sigstahl(1, eps, epsgrenz, epsu, fyd, ftd);
        } else if (Stb.stb_materialmodell_stahl == 2) {
            double fyd = Stb.get_fyd();
            double ftk = Stb.get_ftk();
            double ftd = Math.abs(ftk / stb_gammas);
            double epsgrenz = fyd / estahl * 1000.00;
            sigma = calc_sigstahl(1, eps, epsgrenz, epsu, fyd, ftd);
        } else {
            double fyd = Stb.get_fyd();
            double ftd = fyd;
            double epsgrenz = fyd / estahl * 1000.00;
            sigma = calc_sigstahl(0, eps, epsgrenz, epsu, fyd, ftd);
        }
        return sigma;
    }

    /**
     * kenn 1 selects the rising second branch between (epsgrenz, fyd) and (epsu, ftd); any other
     * kenn keeps the stress at fyd past yield. The work is done on absolute values, and eps is
     * passed to Mathe.sign so that compression and tension are treated alike.
     */
    private static double calc_sigstahl(int kenn, double eps, double epsgrenz, double epsu, double fyd, double ftd) {
        double sigma;
        double eps_abs = Math.abs(eps);
        double epsu_abs = Math.abs(epsu);
        double epsgrenz_abs = Math.abs(epsgrenz);

        // In the elastic range eps keeps its own sign, so no Mathe.sign call is needed there.
        if (eps_abs <= epsgrenz_abs) {
            sigma = eps * Math.abs(fyd) / epsgrenz_abs;
        } else {
            if (kenn == 1) {
                sigma = Math.abs(fyd) + Math.abs(ftd - fyd) / (epsu_abs - epsgrenz_abs) * (eps_abs - epsgrenz_abs);
                sigma = Mathe.sign(sigma, eps);
            } else {
                sigma = Mathe.sign(Math.abs(fyd), eps);
            }
        }
        return sigma;
    }

    /**
     * Piecewise-linear curve with breakpoints eps_sr1, eps_13, eps_smy and eps_smu, carrying the
     * stress from sig_sr1 through 1.3 * sig_sr1 and fyr up to ftr; past eps_smu it stays at ftr.
     * eps_sr1 must be nonzero, because the first segment divides by it.
     */
    private static double sigma_tension_stiff(double sig_sr1, double eps_sr1, double fyr, double ftr, double estahl, double eps_su, double eps_s) {
        double beta_t = 0.25;
        double delta = get_delta_d();
        double eps_sy = fyr / estahl * 1000.0;
        double eps_sr2 = sig_sr1 / estahl * 1000.0;
        // The shift fak = 0.25 * (sig_sr1 / Es * 1000 - eps_sr1) moves the later breakpoints to
        // lower strain; max keeps it from going negative when eps_sr1 already exceeds the
        // bare-steel strain.
        double fak = Math.max(0.0, beta_t * (eps_sr2 - eps_sr1));
        double eps_13 = 1.3 * sig_sr1 / estahl * 1000.00 - fak;
        double eps_smy = eps_sy - fak;
        double eps_smu = eps_sy - fak + delta * (1.00 - sig_sr1 / fyr) * (eps_su - eps_sy);

        double sig_s;

        // The conditions overlap at the breakpoints, but the earlier branch wins, and neighbouring
        // segments meet at the same stress, so the curve stays continuous.
        if (eps_s <= eps_sr1) {
            sig_s = eps_s * sig_sr1 / eps_sr1;
        } else if (eps_s >= eps_sr1 && eps_s <= eps_13) {
            sig_s = sig_sr1 + 0.3 * sig_sr1 / (eps_13 - eps_sr1) * (eps_s - eps_sr1);
        } else if (eps_s >= eps_13 && eps_s <= eps_smy) {
            sig_s = 1.3 * sig_sr1 + (fyr - 1.3 * sig_sr1) / (eps_smy - eps_13) * (eps_s - eps_13);
        } else if (eps_s >= eps_smy && eps_s <= eps_smu) {
            sig_s = fyr + (ftr - fyr) / (eps_smu - eps_smy) * (eps_s - eps_smy);
        } else {
            sig_s = ftr;
        }
        return sig_s;
    }


    /**
     * Strain in per mille, negative in compression; the return value is negative for compression.
     * kennz sets the tension behaviour: 3 or 5 are linear with Ecm but drop to 0 once fctm is
     * exceeded, 2 or 4 are capped at 0.25 * fctm, and any other value gives 0. kennz 2 and 3 give
     * no compression stress at all. kennb chooses the compression law.
     */
    public static double calc_sigma_beton(final int kennz, int kennb, double eps_in) {

        double sigma = 0.0;
        // The stored concrete pre-strain is added before the sign test, so it can move a point
        // from compression to tension.
        double eps = eps_in + Stb.eps_vor_beton;
        double epsab = Math.abs(eps);

        if (eps >= 0.0) {

            // Example for C25 under EC2_GER: eps 0.05 gives 31000 * 0.05 * 0.001 = 1.55, below
            // fctm 2.6, so 1.55 is kept; eps 0.1 gives 3.1 > 2.6 and the stress falls to 0.
            if (kennz == 3 || kennz == 5) {
                // Nullspannungslinie
                double ecm = Stb.get_ecm();
                double fctm = Stb.get_fctm();
                sigma = ecm * eps * 0.001;
                if (sigma > fctm) sigma = 0.0;

            }
            else if (kennz == 2 || kennz == 4) {
                // Zugspannung begrenzt auf beta_t * fctm   [MPa]
                double beta_t = 0.25;
                // With the same C25 values the cap is 2.6 * 0.25 = 0.65, so eps 0.05 (1.55)
                // returns 0.65.
                double ecm = Stb.get_ecm();
                double fctm = Stb.get_fctm();
                sigma = ecm * eps * 0.001;
                if (sigma > fctm * beta_t) sigma = fctm * beta_t;
            }

        } else {
            // get_fcd is read here, so the compression strength follows stb_materialmodell_beton
            // while kennb only decides the shape of the curve.
            if (kennz != 2 && kennz != 3) {
                double fcd = Stb.get_fcd();
                // kennb 1 returns the full -fcd for any compressive strain, however small.
                if (kennb == 1) {// konstant
                    sigma = -fcd;
                } else if (kennb == 2)  // bilinear
                {
                    // Bilinear: the stress rises linearly to fcd at get_epsc and stays constant
                    // beyond it; the strain limit includes the creep factor from calc_fak_phi.
                    double g_epsc = Stb.get_epsc();
                    if (epsab < Math.abs(g_epsc)) {
                        sigma = Mathe.sign(fcd / g_epsc * eps, -1.0);
                    } else {
                        sigma = -fcd;
                    }

                } else if (kennb == 3) {// parabel-rechteck
                    // The parabola-rectangle law receives -fcd, so it returns negative stresses;
                    // kennb values above 6 or below 1 also end up in this law through the final
                    // else.
                    double g_epsc = Stb.get_epsc();
                    double g_epscu = Stb.get_epscu();
                    sigma = Stb.calc_sigma_beton_parabel_rechteck(eps, g_epsc, g_epscu, -fcd);
                } else if (kennb == 4) {// nichtlinear
                    // kennb 4, 5 and 6 share the nonlinear law with the reduced modulus from
                    // get_ecm_nl.
                    double ecm = Stb.get_ecm_nl();
                    double g_epsc = Stb.get_epsc();
                    double g_epscu = Stb.get_epscu();
                    sigma = Stb.calc_sigma_nichtlinear(eps, g_epsc, g_epscu, ecm, -fcd);
                } else if (kennb == 5) {                  // nichtlinear
                    double ecm = Stb.get_ecm_nl();
                    double g_epsc = Stb.get_epsc();
                    double g_epscu = Stb.get_epscu();
                    sigma = Stb.calc_sigma_nichtlinear(eps, g_epsc, g_epscu, ecm, -fcd);
                } else if (kennb == 6) {                  // nichtlinear
                    double ecm = Stb.get_ecm_nl();
                    double g_epsc = Stb.get_epsc();
                    double g_epscu = Stb.get_epscu();
                    sigma = Stb.calc_sigma_nichtlinear(eps, g_epsc, g_epscu, ecm, -fcd);
                } else {// parabel-rechteck
                    double g_epsc = Stb.get_epsc();
                    double g_epscu = Stb.get_epscu();
                    sigma = Stb.calc_sigma_beton_parabel_rechteck(eps, g_epsc, g_epscu, -fcd);
                }
            }
        }
        return sigma;
    }


    /**
     * fcd comes in already negative from calc_sigma_beton. Non-negative strain gives 0. Example:
     * eps -1.0, epsc2 -2.0, exponent 2, fcd -14.17 gives -14.17 * (1 - 0.5^2) = -10.63; at or
     * beyond epsc2 the full fcd applies.
     */
    public static double calc_sigma_beton_parabel_rechteck(double eps_in, double epsc2, double epsc2u, double fcd) {
        double sigma;
        if (eps_in < 0.0) {
            double eps;
            // Strains beyond the ultimate value are clamped to epsc2u, so the law never returns
            // more than fcd, even past failure strain.
            if (eps_in < epsc2u) {
                eps = epsc2u;
            } else {
                eps = eps_in;
            }
            if (eps > epsc2) {
                double pfak = Stb.get_parabel_faktor();
                sigma = fcd * (1.0 - Math.pow(1.0 - Math.abs(eps / epsc2), pfak));
            } else {
                sigma = fcd;
            }
        } else {
            sigma = 0.0;
        }
        return sigma;
    }


    /**
     * eta = |eps / epsc1| and k = |E * epsc1 / fc / 1000|, where the 1000 converts the per-mille
     * strain. At eps = epsc1, eta is 1 and the fraction (k - 1) / (k - 1) gives exactly fc; at eps
     * 0 it gives 0. Beyond epsc1 the curve falls again, down to the clamp at epsc1u.
     */
    public static double calc_sigma_nichtlinear(final double eps_in, double epsc1, double epsc1u, double emod, double fc) {
        double eps;
        if (eps_in < epsc1u) {
            eps = epsc1u;
        } else {
            eps = eps_in;
        }
        double eta = Math.abs(eps / epsc1);
        double fak_k = Math.abs(emod * epsc1 / fc / 1000.0);
        double sigma = fc * (fak_k * eta - Math.pow(eta, 2.0)) / (1.0 + (fak_k - 2) * eta);
        return sigma;
    }


    /**
     * Exponent for the parabola, keyed on the integer class strength. Under DIN1045 it stays 2.0
     * up to 55; under the EC2 codes only up to 50. Unlisted strengths fall back to 2.0.
     */
    public static double get_parabel_faktor() {
        double pfak;
        int beton = Stb.stb_ibeton;

        if (Stb.stb_norm == DIN1045) {
            if (beton <= 55) {
                pfak = 2.0;
            } else if (beton == 60) {
                pfak = 1.9;
            } else if (beton == 70) {
                pfak = 1.8;
            } else if (beton == 80) {
                pfak = 1.7;
            } else if (beton == 90) {
                pfak = 1.6;
            } else if (beton == 100) {
                pfak = 1.55;
            } else {
                pfak = 2.0;
            }
        } else {
            if (beton <= 50) {
                pfak = 2.0;
            } else if (beton == 55) {
                pfak = 1.75;
            } else if (beton == 60) {
                pfak = 1.6;
            } else if (beton == 70) {
                pfak = 1.45;
            } else if (beton == 80) {
                pfak = 1.4;
            } else if (beton == 90) {
                pfak = 1.4;
            } else if (beton == 100) {
                pfak = 1.4;
            } else {
                pfak = 2.0;
            }
        }
        return pfak;
    }

    // Druckzonentiefe bei Programm: 0 = konstant
    //                               1 = RHBKS
    public static double calc_sblock_eta(int druckzone) {
        // The 50.1 threshold keeps fck exactly 50 in the lower branch despite floating-point
        // comparison. Examples for fck 70: EC2 codes 1 - 20 / 200 = 0.90, DIN1045 1.05 - 0.14 =
        // 0.91. Up to 50, DIN1045 gives 0.95 and the EC2 codes 1.0.
        double eta;
        double fck = Stb.stb_fck;
        if (Stb.stb_norm == EC2_GER) {
            if (fck > 50.1) {
                eta = 1.0 - (fck - 50.0) / 200.;
            } else {
                eta = 1.0;
            }
        } else if (Stb.stb_norm == EC2_ALL) {
            if (fck > 50.1) {
                eta = 1 - (fck - 50.0) / 200.;
            } else {
                eta = 1.0;
            }
        } else {
            if (fck > 50.1) {
                eta = 1.05 - fck / 500.;
            }
            else {
                eta = 0.95;
            }
        }

        // druckzone 1 scales the result by 0.9, e.g. 0.9 * 0.95 = 0.855; every other value leaves
        // it unchanged.
        if (druckzone == 1) {
            eta *= 0.9;
        }

        return eta;
    }

    /**
     * Unlike calc_sblock_eta, druckzone has no effect here. Examples for fck 70: EC2 codes 0.8 -
     * 20 / 400 = 0.75, DIN1045 1 - 70 / 250 = 0.72; up to 50 every code gives 0.8.
     */
    public static double calc_sblock_lambda(int druckzone) {
        double lambda;
        double fck = Stb.stb_fck;
        if (Stb.stb_norm == EC2_GER) {
            if (fck > 50.1) {
                lambda = 0.8 - (fck - 50.0) / 400.;
            } else {
                lambda = 0.8;
            }
        } else if (Stb.stb_norm == EC2_ALL) {
            if (fck > 50.1) {
                lambda = 0.8 - (fck - 50.0) / 400.;
            } else {
                lambda = 0.8;
            }
        } else {
            if (fck > 50.1) {
                lambda = 1.00 - fck / 250.0;
            }
            else {
                lambda = 0.8;
            }
        }

        return lambda;
    }


    /**
     * Every grade in the steel table has stb_istahl 500, so the current tables always give 525.
     */
    public static double get_ftk() {
        double ftk;
        if (Math.abs(stb_istahl) == 500) {
            ftk = 525;
        } else {
            ftk = 500;
        }
        return ftk;
    }

    /**
     * vb 1 takes eta1 = 1.0 and caps fctk5 at 3.1; any other vb uses eta1 = 0.7. Example for C25,
     * EC2_GER, vb 1, dm 16: fctd = 0.85 * 1.8 / 1.5 = 1.02, fbd = 2.25 * 1.02 / 0.85 = 2.70. Under
     * EC2_ALL the division by 0.85 is skipped, and alfact there is 1.0.
     */
    public static double calc_fbd(int vb, double dm) {
        double fctk5 = Stb.get_fctk5();
        double eta1;
        if (vb == 1) {
            fctk5 = Math.min(fctk5, 3.1);
            eta1 = 1.00;
        } else {
            eta1 = 0.70;
        }
        double alfact = Stb.get_alfact();
        double f_ctd = alfact * fctk5 / stb_gammac;

        double eta2;
        // Diameters above 32 reduce eta2 linearly, e.g. dm 40 gives (132 - 40) / 100 = 0.92.
        if (dm > 32.0) {
            eta2 = (132 - dm) / 100.0;
        } else {
            eta2 = 1.00;
        }
        double fbd;
        if (Stb.stb_norm == EC2_ALL) {
            fbd = 2.25 * eta1 * eta2 * f_ctd;
        } else if (Stb.stb_norm == EC2_GER) {
            fbd = 2.25 * eta1 * eta2 * f_ctd;
            fbd /= 0.85;
        } else {
            fbd = 2.25 * eta1 * eta2 * f_ctd;
            fbd /= 0.85;
        }

        return fbd;
    }

    /**
     * Applies the same formula as get_fctd to the current state.
     */
    public static double calc_fctd() {
        double fctk5 = Stb.get_fctk5();
        double alfact = Stb.get_alfact();
        double fctd = alfact * fctk5 / stb_gammac;
        return fctd;
    }

    /**
     * alfact is 0.85 under EC2_GER and DIN1045 and 1.0 under EC2_ALL; it scales every tensile
     * design strength in this class.
     */
    public static double get_alfact() {
        double alfact;
        if (Stb.stb_norm == EC2_GER) {
            alfact = 0.85;
        } else if (Stb.stb_norm == EC2_ALL) {
            double k_t = 1.00;
            alfact = 1.00 * k_t;
        } else {
            alfact = 0.85;
        }
        return alfact;
    }


    /**
     * Every branch returns the stored stb_alfacc in the end; the k_t value computed for EC2_ALL is
     * replaced on the next line.
     */
    public static double get_alfacc() {
        double alfacc;
        if (Stb.stb_norm == EC2_GER) {
            alfacc = stb_alfacc;
        } else if (Stb.stb_norm == EC2_ALL) {
            double k_t = 0.85;
            alfacc = 1.0 * k_t;
            alfacc = stb_alfacc;
        } else {
            alfacc = stb_alfacc;
        }
        return alfacc;
    }


    /**
     * Mean tensile strength keyed on stb_ibeton; class strength 12 has no branch of its own and,
     * like any unlisted value, gets 1.6 from the final else.
     */
    public static double get_fctm() {
        double erg;
        int beton = Stb.stb_ibeton;

        if (beton == 16) {
            erg = 1.9;
        } else if (beton == 20) {
            erg = 2.2;
        } else if (beton == 25) {
            erg = 2.6;
        } else if (beton == 30) {
            erg = 2.9;
        } else if (beton == 35) {
            erg = 3.2;
        } else if (beton == 40) {
            erg = 3.5;
        } else if (beton == 45) {
            erg = 3.8;
        } else if (beton == 50) {
            erg = 4.1;
        } else if (beton == 55) {
            erg = 4.2;
        } else if (beton == 60) {
            erg = 4.4;
        } else if (beton == 70) {
            erg = 4.6;
        } else if (beton == 80) {
            erg = 4.8;
        } else if (beton == 90) {
            erg = 5.0;
        } else if (beton == 100) {
            erg = 5.2;
        } else {
            erg = 1.6;
        }
        return erg;
    }

    /**
     * Lower tensile strength, same keying as get_fctm; strength 12 and any unlisted value get 1.1.
     */
    public static double get_fctk5() {
        double erg;
        int beton = Stb.stb_ibeton;

        if (beton == 16) {
            erg = 1.3;
        } else if (beton == 20) {
            erg = 1.5;
        } else if (beton == 25) {
            erg = 1.8;
        } else if (beton == 30) {
            erg = 2.0;
        } else if (beton == 35) {
            erg = 2.2;
        } else if (beton == 40) {
            erg = 2.5;
        } else if (beton == 45) {
            erg = 2.7;
        } else if (beton == 50) {
            erg = 2.9;
        } else if (beton == 55) {
            erg = 3.0;
        } else if (beton == 60) {
            erg = 3.1;
        } else if (beton == 70) {
            erg = 3.2;
        } else if (beton == 80) {
            erg = 3.4;
        } else if (beton == 90) {
            erg = 3.5;
        } else if (beton == 100) {
            erg = 3.7;
        } else {
            erg = 1.1;
        }
        return erg;
    }


    /**
     * EC2_GER and EC2_ALL (codes 2 and 3) simply return get_ecm; only DIN1045 uses the table
     * below, with 25800 for strength 12 and any unlisted strength.
     */
    public static double get_ec0m() {
        double emod;
        int beton = Stb.stb_ibeton;
        int stb_norm = Stb.stb_norm;
        double a1 = 1.0;
        if (stb_norm >= EC2_GER) {
            emod = Stb.get_ecm();
        } else if (beton == 16) {
            emod = a1 * 27400;
        } else if (beton == 20) {
            emod = a1 * 28800;
        } else if (beton == 25) {
            emod = a1 * 30500;
        } else if (beton == 30) {
            emod = a1 * 31900;
        } else if (beton == 35) {
            emod = a1 * 33300;
        } else if (beton == 40) {
            emod = a1 * 34500;
        } else if (beton == 45) {
            emod = a1 * 35700;
        } else if (beton == 50) {
            emod = a1 * 36800;
        } else if (beton == 55) {
            emod = a1 * 37800;
        } else if (beton == 60) {
            emod = a1 * 38800;
        } else if (beton == 70) {
            emod = a1 * 40600;
        } else if (beton == 80) {
            emod = a1 * 42300;
        } else if (beton == 90) {
            emod = a1 * 43800;
        } else if (beton == 100) {
            emod = a1 * 45200;
        } else {
            emod = 25800;
        }

        return emod;
    }

    /**
     * The EC2 codes and DIN1045 have separate modulus tables; strength 12 takes the final else in
     * both (27000 or 21800). calc_sigma_beton uses this value for tension.
     */
    public static double get_ecm() {

        double emod;
        double a1 = 1.0;
        int beton = Stb.stb_ibeton;

        if (Stb.stb_norm == EC2_GER || Stb.stb_norm == EC2_ALL) {
            if (beton == 16) {
                emod = 29000;
            } else if (beton == 20) {
                emod = 30000;
            } else if (beton == 25) {
                emod = 31000;
            } else if (beton == 30) {
                emod = 33000;
            } else if (beton == 35) {
                emod = 34000;
            } else if (beton == 40) {
                emod = 35000;
            } else if (beton == 45) {
                emod = 36000;
            } else if (beton == 50) {
                emod = 37000;
            } else if (beton == 55) {
                emod = 38000;
            } else if (beton == 60) {
                emod = 39000;
            } else if (beton == 70) {
                emod = 41000;
            } else if (beton == 80) {
                emod = 42000;
            } else if (beton == 90) {
                emod = 44000;
            } else if (beton == 100) {
                emod = 45000;
            } else {
                emod = 27000;
            }
        } else {
            if (beton == 16) {
                emod = a1 * 23400;
            } else if (beton == 20) {
                emod = a1 * 24900;
            } else if (beton == 25) {
                emod = a1 * 26700;
            } else if (beton == 30) {
                emod = a1 * 28300;
            } else if (beton == 35) {
                emod = a1 * 29900;
            } else if (beton == 40) {
                emod = a1 * 31400;
            } else if (beton == 45) {
                emod = a1 * 32800;
            } else if (beton == 50) {
                emod = a1 * 34300;
            } else if (beton == 55) {
                emod = a1 * 35700;
            } else if (beton == 60) {
                emod = a1 * 37000;
            } else if (beton == 70) {
                emod = a1 * 39700;
            } else if (beton == 80) {
                emod = a1 * 42300;
            } else if (beton == 90) {
                emod = a1 * 43800;
            } else if (beton == 100) {
                emod = a1 * 45200;
            } else {
                emod = 21800;
            }
        }
        return emod;
    }


    /**
     * Example for C25 under EC2_GER: 31000 * 1.05 = 32550, divided by 1.5 gives 21700. DIN1045
     * starts from get_ec0m * 1.1 instead.
     */
    public static double get_ecm_nl() {
        double ecm;
        if (Stb.stb_norm == EC2_ALL) {
            ecm = Stb.get_ecm();
            ecm *= 1.05;
        } else if (Stb.stb_norm == EC2_GER) {
            ecm = Stb.get_ecm();
            ecm *= 1.05;
        } else {
            ecm = Stb.get_ec0m();
            ecm *= 1.1;
        }
        // The modulus is divided only when the concrete safety factor exceeds 1.0; with gammac 1.0
        // the unreduced value is returned.
        if (stb_gammac > 1.001) {
            double ecm_gamma = Stb.get_ecm_gamma();
            ecm /= ecm_gamma;
        }
        return ecm;
    }


    /**
     * 1.2 under EC2_GER only applies to EC2_ALL; EC2_GER and DIN1045 both get 1.5.
     */
    public static double get_ecm_gamma() {
        double ecm_gamma;
        if (Stb.stb_norm == EC2_ALL) {
            ecm_gamma = 1.2;
        } else {
            ecm_gamma = 1.5;
        }
        return ecm_gamma;
    }

    public static double get_estahl() {
        return stb_estahl;
    }


    /**
     * Strain at peak stress in per mille, always negative; calc_sigma_nichtlinear needs it to be
     * nonzero. Strength 12 and unlisted strengths get -1.80 under every code.
     */
    public static double get_epsc1() {
        double epsc1 = 0.0;
        int beton = Stb.stb_ibeton;
        if (Stb.stb_norm == EC2_GER || Stb.stb_norm == EC2_ALL) {
            if (beton == 16) {
                epsc1 = -1.90;
            } else if (beton == 20) {
                epsc1 = -2.00;
            } else if (beton == 25) {
                epsc1 = -2.10;
            } else if (beton == 30) {
                epsc1 = -2.20;
            } else if (beton == 35) {
                epsc1 = -2.25;
            } else if (beton == 40) {
                epsc1 = -2.30;
            } else if (beton == 45) {
                epsc1 = -2.40;
            } else if (beton == 50) {
                epsc1 = -2.45;
            } else if (beton == 55) {
                epsc1 = -2.50;
            } else if (beton == 60) {
                epsc1 = -2.60;
            } else if (beton == 70) {
                epsc1 = -2.70;
            } else if (beton == 80) {
                epsc1 = -2.80;
            } else if (beton == 90) {
                epsc1 = -2.80;
            } else if (beton == 100) {
                epsc1 = -2.80;
            } else {
                epsc1 = -1.80;
            }
        } else {
            if (beton == 16) {
                epsc1 = -1.90;
            } else if (beton == 20) {
                epsc1 = -2.10;
            } else if (beton == 25) {
                epsc1 = -2.20;
            } else if (beton == 30) {
                epsc1 = -2.30;
            } else if (beton == 35) {
                epsc1 = -2.40;
            } else if (beton == 40) {
                epsc1 = -2.50;
            } else if (beton == 45) {
                epsc1 = -2.55;
            } else if (beton == 50) {
                epsc1 = -2.60;
            } else if (beton == 55) {
                epsc1 = -2.65;
            } else if (beton == 60) {
                epsc1 = -2.70;
            } else if (beton == 70) {
                epsc1 = -2.80;
            } else if (beton == 80) {
                epsc1 = -2.90;
            } else if (beton == 90) {
                epsc1 = -2.95;
            } else if (beton == 100) {
                epsc1 = -3.00;
            } else {
                epsc1 = -1.80;
            }
        }
        return epsc1;
    }

    /**
     * Ultimate strain for the nonlinear law, always at least as negative as get_epsc1 for the same
     * class, so the clamp in calc_sigma_nichtlinear lies on the falling branch.
     */
    public static double get_epsc1u() {
        double epsc1u;
        int beton = Stb.stb_ibeton;
        if (Stb.stb_norm == EC2_GER || Stb.stb_norm == EC2_ALL) {
            if (beton <= 50) {
                epsc1u = -3.5;
            } else if (beton == 55) {
                epsc1u = -3.2;
            } else if (beton == 60) {
                epsc1u = -3.00;
            } else if (beton == 70) {
                epsc1u = -2.80;
            } else if (beton == 80) {
                epsc1u = -2.80;
            } else if (beton == 90) {
                epsc1u = -2.80;
            } else if (beton == 100) {
                epsc1u = -2.80;
            } else {
                epsc1u = -2.80;
            }
        } else {
            if (beton <= 50) {
                epsc1u = -3.5;
            } else if (beton == 55) {
                epsc1u = -3.4;
            } else if (beton == 60) {
                epsc1u = -3.3;
            } else if (beton == 70) {
                epsc1u = -3.2;
            } else if (beton == 80) {
                epsc1u = -3.1;
            } else if (beton == 90) {
                epsc1u = -3.0;
            } else if (beton == 100) {
                epsc1u = -3.0;
            } else {
                epsc1u = -3.0;
            }
        }
        return epsc1u;
    }


    /**
     * Strain at which the parabola reaches fcd; -2.0 up to strength 50 under every code.
     */
    public static double get_epsc2() {
        double epsc2;
        int beton = Stb.stb_ibeton;
        if (Stb.stb_norm == EC2_GER || Stb.stb_norm == EC2_ALL) {
            if (beton <= 50) {
                epsc2 = -2.00;
            } else if (beton == 55) {
                epsc2 = -2.20;
            } else if (beton == 60) {
                epsc2 = -2.30;
            } else if (beton == 70) {
                epsc2 = -2.40;
            } else if (beton == 80) {
                epsc2 = -2.50;
            } else if (beton == 90) {
                epsc2 = -2.60;
            } else if (beton == 100) {
                epsc2 = -2.60;
            } else {
                epsc2 = -2.00;
            }
        } else {
            if (beton <= 50) {
                epsc2 = -2.00;
            } else if (beton == 55) {
                epsc2 = -2.03;
            } else if (beton == 60) {
                epsc2 = -2.06;
            } else if (beton == 70) {
                epsc2 = -2.10;
            } else if (beton == 80) {
                epsc2 = -2.14;
            } else if (beton == 90) {
                epsc2 = -2.17;
            } else if (beton == 100) {
                epsc2 = -2.20;
            } else {
                epsc2 = -2.00;
            }
        }
        return epsc2;
    }


    /**
     * Ultimate strain for the parabola-rectangle law; the clamp in
     * calc_sigma_beton_parabel_rechteck stops at this value.
     */
    public static double get_epsc2u() {
        double epsc2u;
        int beton = Stb.stb_ibeton;
        if (Stb.stb_norm == EC2_GER || Stb.stb_norm == EC2_ALL) {
            if (beton <= 50) {
                epsc2u = -3.5;
            } else if (beton == 55) {
                epsc2u = -3.1;
            } else if (beton == 60) {
                epsc2u = -2.90;
            } else if (beton == 70) {
                epsc2u = -2.70;
            } else if (beton == 80) {
                epsc2u = -2.60;
            } else if (beton == 90) {
                epsc2u = -2.60;
            } else if (beton == 100) {
                epsc2u = -2.60;
            } else {
                epsc2u = -2.60;
            }
        } else {
            if (beton <= 50) {
                epsc2u = -3.5;
            } else if (beton == 55) {
                epsc2u = -3.1;
            } else if (beton == 60) {
                epsc2u = -2.70;
            } else if (beton == 70) {
                epsc2u = -2.50;
            } else if (beton == 80) {
                epsc2u = -2.40;
            } else if (beton == 90) {
                epsc2u = -2.30;
            } else if (beton == 100) {
                epsc2u = -2.20;
            } else {
                epsc2u = -2.20;
            }
        }
        return epsc2u;
    }

    /**
     * Knee strain of the bilinear law, selected through get_epsc for concrete model 2.
     */
    public static double get_epsc3() {
        double epsc3;
        int beton = Stb.stb_ibeton;
        if (Stb.stb_norm == EC2_GER || Stb.stb_norm == EC2_ALL) {
            if (beton <= 50) {
                epsc3 = -1.75;
            } else if (beton == 55) {
                epsc3 = -1.80;
            } else if (beton == 60) {
                epsc3 = -1.90;
            } else if (beton == 70) {
                epsc3 = -2.00;
            } else if (beton == 80) {
                epsc3 = -2.30;
            } else if (beton == 90) {
                epsc3 = -2.30;
            } else if (beton == 100) {
                epsc3 = -2.40;
            } else {
                epsc3 = -1.75;
            }
        } else {
            if (beton <= 50) {
                epsc3 = -1.35;
            } else if (beton == 55) {
                epsc3 = -1.35;
            } else if (beton == 60) {
                epsc3 = -1.40;
            } else if (beton == 70) {
                epsc3 = -1.50;
            } else if (beton == 80) {
                epsc3 = -1.60;
            } else if (beton == 90) {
                epsc3 = -1.65;
            } else if (beton == 100) {
                epsc3 = -1.70;
            } else {
                epsc3 = -1.35;
            }
        }
        return epsc3;
    }

    /**
     * Ultimate strain paired with get_epsc3; for strengths up to 50 it equals -3.5 under every
     * code, the same as get_epsc2u.
     */
    public static double get_epsc3u() {
        double epsc3u;
        int beton = Stb.stb_ibeton;
        if (Stb.stb_norm == EC2_GER || Stb.stb_norm == EC2_ALL) {
            if (beton <= 50) {
                epsc3u = -3.5;
            } else if (beton == 55) {
                epsc3u = -3.1;
            } else if (beton == 60) {
                epsc3u = -2.90;
            } else if (beton == 70) {
                epsc3u = -2.70;
            } else if (beton == 80) {
                epsc3u = -2.60;
            } else if (beton == 90) {
                epsc3u = -2.60;
            } else if (beton == 100) {
                epsc3u = -2.60;
            } else {
                epsc3u = -2.60;
            }
        } else {
            if (beton <= 50) {
                epsc3u = -3.5;
            } else if (beton == 55) {
                epsc3u = -3.1;
            } else if (beton == 60) {
                epsc3u = -2.70;
            } else if (beton == 70) {
                epsc3u = -2.50;
            } else if (beton == 80) {
                epsc3u = -2.40;
            } else if (beton == 90) {
                epsc3u = -2.30;
            } else if (beton == 100) {
                epsc3u = -2.20;
            } else {
                epsc3u = -2.20;
            }
        }
        return epsc3u;
    }

    /**
     * Models 1, 3, 0 and unlisted values use epsc2; model 2 uses epsc3; models 4 to 6 use epsc1.
     * This mapping must match get_epscu so that each peak strain is paired with its own ultimate
     * strain.
     */
    public static double get_epsc() {
        double epsc;
        double fak_phi = Stb.calc_fak_phi();

        if (Stb.stb_materialmodell_beton == 1) {
            epsc = Stb.get_epsc2();
        } else if (Stb.stb_materialmodell_beton == 2) {
            epsc = Stb.get_epsc3();
        } else if (Stb.stb_materialmodell_beton == 3) {
            epsc = Stb.get_epsc2();
        } else if (Stb.stb_materialmodell_beton == 4) {
            epsc = Stb.get_epsc1();
        } else if (Stb.stb_materialmodell_beton == 5) {
            epsc = Stb.get_epsc1();
        } else if (Stb.stb_materialmodell_beton == 6) {
            epsc = Stb.get_epsc1();
        } else {
            epsc = Stb.get_epsc2();
        }
        // Only the peak strain is scaled by the creep factor, not the ultimate strain from
        // get_epscu; with phi 2.0 and relax 0.8, -2.0 becomes -5.2 and is then more negative than
        // -3.5.
        epsc *= fak_phi;

        return epsc;
    }

    /**
     * Same model mapping as get_epsc, but without the creep factor.
     */
    public static double get_epscu() {
        double epsc;
        if (Stb.stb_materialmodell_beton == 1) {
            epsc = Stb.get_epsc2u();
        } else if (Stb.stb_materialmodell_beton == 2) {
            epsc = Stb.get_epsc3u();
        } else if (Stb.stb_materialmodell_beton == 3) {
            epsc = Stb.get_epsc2u();
        } else if (Stb.stb_materialmodell_beton == 4) {
            epsc = Stb.get_epsc1u();
        } else if (Stb.stb_materialmodell_beton == 5) {
            epsc = Stb.get_epsc1u();
        } else if (Stb.stb_materialmodell_beton == 6) {
            epsc = Stb.get_epsc1u();
        } else {
            epsc = Stb.get_epsc2u();
        }

        return epsc;
    }


    /**
     * Rounds as up to the next value in a fixed ladder; mart 2 uses a ladder that ends at 8.84,
     * any other mart one that starts at 1.31 and ends at 6.70. Requests above the top step return
     * the top step, e.g. 10.0 returns 8.84 or 6.70. Example: as 3.0 returns 3.78 in both ladders.
     */
    public static double get_matte(int mart, double as) {
        if (mart == 2)
        {
            if (as <= 1.88) {
                return 1.88;
            } else if (as <= 2.21) {
                return 2.21;
            } else if (as <= 2.95) {
                return 2.95;
            } else if (as <= 3.78) {
                return 3.78;
            } else if (as <= 4.43) {
                return 4.43;
            } else if (as <= 5.13) {
                return 5.13;
            } else if (as <= 5.89) {
                return 5.89;
            } else if (as <= 6.64) {
                return 6.64;
            } else if (as <= 7.70) {
                return 7.70;
            } else {
                return 8.84;
            }
        }
        else if (as <= 1.31) {
            return 1.31;
        } else if (as <= 1.88) {
            return 1.88;
        } else if (as <= 2.21) {
            return 2.21;
        } else if (as <= 2.95) {
            return 2.95;
        } else if (as <= 3.78) {
            return 3.78;
        } else if (as <= 4.43) {
            return 4.43;
        } else if (as <= 5.13) {
            return 5.13;
        } else {
            return 6.70;
        }
    }


    /**
     * Multiplies as by abst and returns the smallest diameter whose single-bar value from get_as
     * is at least that product; above 12.57 it stays at 40. Example: as 5, abst 0.15 gives 0.75 ≤
     * 0.785, so 10.
     */
    public static double get_dm(final double abst, final double as) {
        double asv = as * abst;
        if (asv <= Stb.get_as(6)) {
            return 6.;
        } else if (asv <= Stb.get_as(8)) {
            return 8.;
        } else if (asv <= Stb.get_as(10)) {
            return 10.;
        } else if (asv <= Stb.get_as(12)) {
            return 12.;
        } else if (asv <= Stb.get_as(14)) {
            return 14.;
        } else if (asv <= Stb.get_as(16)) {
            return 16.;
        } else if (asv <= Stb.get_as(20)) {
            return 20.;
        } else if (asv <= Stb.get_as(25)) {
            return 25.;
        } else if (asv <= Stb.get_as(28)) {
            return 28.;
        } else if (asv <= Stb.get_as(32)) {
            return 32.;
        } else if (asv <= Stb.get_as(40)) {
            return 40.;
        } else {
            return 40.;
        }
    }

    /**
     * Same ladder as get_dm, applied to the given value without a spacing factor; e.g. 2.5 lies
     * between 2.01 and 3.14, so 20.
     */
    public static double get_dm_as_geg(double as_geg) {
        double asv = as_geg;
        if (asv <= Stb.get_as(6)) {
            return 6.;
        }
        if (asv <= Stb.get_as(8)) {
            return 8.;
        }
        if (asv <= Stb.get_as(10)) {
        return 10.;
        }
        if (asv<= Stb.get_as(12))
          { return 12.; }
        if (asv<= Stb.get_as(14))
          { return 14.; }
        if (asv<= Stb.get_as(16))
          { return 16.; }
        if (asv<= Stb.get_as(20))
          { return 20.; }
        if (asv<= Stb.get_as(25))
          { return 25.; }
        if (asv<= Stb.get_as(28))
          { return 28.; }
        if (asv<= Stb.get_as(32))
          { return 32.; }
        if (asv<= Stb.get_as(40))
          { return 40.; }
        return 40.;
    }



    /**
     * Returns the same numbers as liste_dm_as for each diameter in liste_dm; any other diameter
     * gets the value for 6.
     */
    public static double get_as(int dm) {
        double as;

        if (dm == 6) {
            as = 0.283;
        } else if (dm == 8) {
            as = 0.503;
        } else if (dm == 10) {
            as = 0.785;
        } else if (dm == 12) {
            as = 1.131;
        } else if (dm == 14) {
            as = 1.540;
        } else if (dm == 16) {
            as = 2.01;
        } else if (dm == 20) {
            as = 3.14;
        } else if (dm == 25) {
            as = 4.910;
        } else if (dm == 28) {
            as = 6.160;
        } else if (dm == 32) {
            as = 8.04;
        } else if (dm == 40) {
            as = 12.57;
        } else {
            as = 0.283;
        }
        return as;
    }


    /**
     * zs is the distance from mid-depth to the layer at d1, and ms is the moment taken about that
     * layer. Example: moment 100, normalkraft 50, hoehe 0.5, d1 0.05, z_hebel 0.4 gives zs 0.2,
     * eccentricity 2 > 0.2, so ms = 90 and the result is 90 / 0.4 + 50 = 275.
     */
    public static double skraft(double moment, double normalkraft, double hoehe, double d1, double z_hebel) {

        double zs = hoehe * 0.5 - d1;
        double ms = moment - normalkraft * zs;
        double fbem;

        // The 1e-5 threshold treats tiny positive forces as zero, so the division by normalkraft
        // on the next line never divides by (near) zero.
        if (normalkraft > 1.e-5) {
            double exz = moment / normalkraft;
            // Ausmitte innerhalb der Bewehrung: reiner Zug
            if (Math.abs(exz) < zs) {
                // With the eccentricity inside ±zs the force is split between two symmetric
                // layers: moment 5 and normalkraft 100 with zs 0.2 give (0.2 + 0.05) / 0.4 * 100 =
                // 62.5.
                fbem = reinerzug(1, moment, normalkraft, zs, zs);
            } else {
                fbem = ms / z_hebel + normalkraft;
            }
        } else if (normalkraft < 1.e-5) {
            // Zero and compressive forces use the same lever-arm formula; the final branch runs
            // only when normalkraft equals exactly 1e-5.
            fbem = ms / z_hebel + normalkraft;
        } else {
            fbem = moment / z_hebel;
        }

        return fbem;
    }

    /**
     * Returns 0 for forces below 1e-5. Otherwise it splits normalkraft by lever rule between
     * layers at distances zs1 and zs2, with signs dropped; kenn 2 returns the share of the second
     * layer, any other kenn that of the first.
     */
    public static double reinerzug(int kenn, final double moment, final double normalkraft, final double zs1, final double zs2) {
        if (normalkraft < 1.e-5) {
            return 0.0;
        }
        double zs_1 = Math.abs(zs1);
        double zs_2 = Math.abs(zs2);
        // z1 + z2 always adds up to normalkraft; with zs 0.2 on both sides, eccentricity 0.05 and
        // force 100, the shares are 62.5 and 37.5.
        double z = zs_1 + zs_2;
        double ex = moment / normalkraft;
        double z1 = (zs_2 + ex) / z * normalkraft;
        double z2 = (zs_1 - ex) / z * normalkraft;
        if (kenn == 2) {
            return z2;
        } else {
            return z1;
        }
    }

    /**
     * EC2_ALL uses 0.08 * sqrt(fck) / fyk, the other codes 0.16 * fctm / fyk; for C25 with fyk 500
     * that is 0.0008 or 2.6 * 0.16 / 500 = 0.000832.
     */
    public static double calc_minrho() {
        double fctm = Stb.get_fctm();
        double fyk = Stb.get_fyk();
        double fck = Stb.get_fck();

        double rho;
        if (Stb.stb_norm == EC2_ALL) {
            rho = 0.08 * Math.sqrt(fck) / fyk;
        } else {
            rho = 0.16 * (fctm) / fyk;
        }
        return rho;
    }


    /**
     * lastart 0 returns 1.5, any other value 1.3; the result is only returned, and stb_gammac
     * keeps its value until set_gammac is called.
     */
    public static double get_gammac(int lastart) {
        double gammac;
        if (lastart == 0) { // Hauptlastfall
            gammac = 1.5;
        } else {
            gammac = 1.3;
        }
        return gammac;
    }

    /**
     * lastart 0 returns 1.15, any other value 1.0; stb_gammas itself is not changed.
     */
    public static double get_gammas(int lastart) {
        double gammac;
        if (lastart == 0) { // Hauptlastfall
            gammac = 1.15;
        } else {
            gammac = 1.00;
        }
        return gammac;
    }

    /**
     * Must be called again after the locale from Sprache changes, since the norm names are stored
     * in the shared array and not looked up when read.
     */
    public static void stb_set_sprache() {

        // ResourceBundle.getBundle and getString throw MissingResourceException if the bundle or
        // one of the keys norm1 to norm3 is missing; names already replaced at that point keep
        // their new text.
        messages = ResourceBundle.getBundle("zenrito.Stahlbeton.stb-bundle", Sprache.get_locale());
        liste_norm_namen[0] = messages.getString("norm1");
        liste_norm_namen[1] = messages.getString("norm2");
        liste_norm_namen[2] = messages.getString("norm3");
    }
}
