package zenrito.Statik;

import zenrito.Dialog.Sprache;
import zenrito.Mathe.V2;

import java.util.ResourceBundle;

/**
 * Stress calculation for a cross-section. The loads nn, mx, my and the nz_* results are static, so
 * every instance shares and overwrites them.
 */
public class Spannungen extends Querschnittswerte
{

    // Schnittgrößen - Globale Werte
    public static double nn, mx, my;

    // Lage der Nulllinie aus den zugfesten Berechnungen
    private static double z_0, y_0;

    // Sprachressourcen
    private static ResourceBundle messages;

    // Ergebnisse nicht zugfest
    private static double nz_sig1, nz_sig2, nz_sigz, nz_lsig;
    /**
     * zeta0 and eta0 stay at 9999 when calc_nulllinie does not compute that intercept.
     */
    public double zeta0, eta0, beta0;   // Abschnitte und Winkel der Nulllinie
    public double beta0_rad;          // Lage der Nulllinie in der xy-Ebene
    public double moment_eta, moment_zeta;
    public double x0, y0;


    // Ergebnisse für die Spannungen
    double[] sigma_x;


    // GUI-Daten
    public int kenn = 0;
    /**
     * 0 means ok. 101 means no polygon points, or the area aa is below 1e-5 in magnitude.
     */
    public int error = 0;
    /**
     * calc_spannungen_poly sets this to 1 only when n_v > 0 at its end.
     */
    public int nl_ausgeben = 0;
    public String[] liste = {"nicht rechnen", "rechnen"};
    /**
     * Fixed at 2 when the object is built. set_sprache only replaces the entries.
     */
    public int anz_spann = liste.length;

    // Daten
    private final double eps5 = 1.0e-5;
    private final double eps10 = 1.0e-10;
    /**
     * Degrees-to-radians factor. beta0 = beta0_rad / pi180 gives degrees.
     */
    private final double pi180 = java.lang.Math.PI / 180.;


    /**
     * Resets the static loads shared by all instances to N=-500, Mx=-400, My=0.
     */
    public Spannungen ()
    {
        // Vorgabe defaults
        nn = -500.;
        my = 0.;
        mx = -400.;
        kenn = 1;     // to start with calculation
        error = 0;
    }

    /**
     * Replaces the static loads for every instance and clears error.
     */
    public void set_last (double norm, double mom_x, double mom_y)
    {
        error = 0;
        nn = norm;
        mx = mom_x;
        my = mom_y;
    }

    public double get_sigma (int i)
    {
        // Only valid after calc_spannungen_poly has allocated sigma_x. The index runs from 0 to
        // np-1.
        return sigma_x[i];
    }

    public double get_z0 ()
    {
        // Set by the last zugfest call. It is 0 when |N| < 1e-6.
        return z_0;
    }

    public double get_y0 ()
    {
        return y_0;
    }

    public double get_nz_sig1()
    {
        return nz_sig1;
    }

    public double get_nz_sig2()
    {
        return nz_sig2;
    }

    public double get_nz_sigz()
    {
        return nz_sigz;
    }

    public double get_nz_lsig()
    {
        return nz_lsig;
    }

    /**
     * Uniaxial stress sigma = N/A + M*z/I_y at fibre z. Returns 0 when qtyp <= 0, when z lies
     * outside ±hh/2, or when hh or bb is not positive. Example: N=-500, A=100, M=-400, z=5,
     * I_y=1000 gives -5 - 2 = -7.
     */
    public double rechne_zugfest_1a (double nn, double mom, double zz)
    {
        // einachsige Biegung mit Normalkraft, zugfest
        // Normalkraft und Moment sind in der Plattenmitte angesetzt
        double sigz = 0.;
        if ((qtyp <= 0))
            return (sigz);
        // Ränder prüfen ==> sonst sigz=0.
        double maxzz = hh * 0.5;
        if ((zz > maxzz) || (zz < -maxzz))
            return (sigz);
        if ((hh <= 0.) || (bb <= 0.))
            return (sigz);
        //
        double exz;    // Exzentrizität
        // With a near-zero normal force the eccentricity is treated as infinite, and the zero-line
        // intercept is set to 0.
        if (java.lang.Math.abs(nn) < 1.0e-6) {
            exz = 1.e20;
            z_0 = 0.;
        } else {
            exz = mom / nn;
            z_0 = -i_y / aa / exz;
        }

        sigz = (nn / aa) + (mom * zz / i_y);
        return (sigz);
    }

    /**
     * Biaxial stress sigma = N/A + M_y*z/I_y - M_z*y/I_z. It also returns 0 when y lies outside
     * ±bb/2.
     */
    public double rechne_zugfest_2a_res (double nn, double mom_y, double mom_z, double yy, double zz)
    {
        // zweiachsige Biegung mit Normalkraft, zugfest
        // Normalkraft und Momente sind in der Plattenmitte angesetzt
        double sigz = 0.;
        if ((qtyp <= 0))
            return (sigz);
        // Ränder prüfen ==> sonst sigz=0.
        double maxzz = hh * 0.5;
        double maxyy = bb * 0.5;
        if ((zz > maxzz) || (zz < -maxzz))
            return (sigz);
        if ((yy > maxyy) || (yy < -maxyy))
            return (sigz);
        if ((hh <= 0.) || (bb <= 0.))
            return (sigz);
        //
        double exz_z, exz_y;  // Exzentrizitäten
        if (java.lang.Math.abs(nn) < 1.0e-6) {
            exz_z = 1.e20;
            exz_y = 1.e20;
            z_0 = 0.;
            y_0 = 0.;
        } else {
            exz_z = mom_y / nn;
            exz_y = mom_z / nn;
            z_0 = -i_y / aa / exz_z;
            y_0 = i_z / aa / exz_y;
        }
        sigz = (nn / aa) + (mom_y * zz / i_y) - (mom_z * yy / i_z);
        return (sigz);
    }

    public void rechne_nicht_zugfest_1a (double norm, double mom, double zz)
    {
        // Sannungen für nicht_zugfest
        // Normalkraft und Moment sind in der Plattenmitte angesetzt
        //
        // Ergebnisse: nz_sig1, nz_sig2, nz_sigz, nz_lsig
        //
        nz_sig1 = 0.;
        nz_sig2 = 0.;
        nz_lsig = 0.;

        if (qtyp <= 0)
            return;
        // Ränder prüfen ==> sonst sigz=0.
        double maxzz = hh * 0.5;
        if ((zz > maxzz) || (zz < -maxzz)) return;
        if ((hh <= 0.) || (bb <= 0.)) return;
        // Only the magnitude of N is used. The sign of the eccentricity comes from the moment
        // alone.
        double nn = java.lang.Math.abs(norm);    // Betrag der Normalkraft
        double exz;      // Exzentrizität
        // For |N| <= 1e-5 an eccentricity of ±1e20 forces the cracked branch, which then finds c
        // <= 0 and returns.
        if (nn > eps5) exz = mom / nn;
        else exz = (mom >= 0.) ? 1.e20 : -1.e20;
        // Exzentrizität innerhalb der Kernweite
        if (java.lang.Math.abs(exz) <= (hh / 6.)) {
            // ganzer Querschnitt überdrückt: Spannungen wie bei zugfest
            double z1 = -hh * 0.5;
            // Within the core (|e| <= h/6) the whole section is in compression. Edge stresses use
            // the linear formula, and the compressed length is hh.
            nz_sig1 = rechne_zugfest_1a(nn, mom, z1);      // oberer Rand
            double z2 = hh * 0.5;
            nz_sig2 = rechne_zugfest_1a(nn, mom, z2);      // unterer Rand
            nz_sigz = rechne_zugfest_1a(nn, mom, zz);
            nz_lsig = hh;
        }
        // Spannungen, wenn Exzentrizität > h/6 (klaffende Fuge)
        else {
            // c is the distance from the resultant to the compressed edge. The triangular stress
            // block is 3c long. Example: hh=30, e=10 gives c=5 and a zone length of 15.
            double c = hh * .5 - java.lang.Math.abs(exz);
            if (c <= 0.) {
                // keine gedrückte Zone, kein Gleichgewicht möglich
                nz_sigz = 0.;
                return;
            }
            // x-Moment ist nicht negativ
            if (exz >= 0.) {
                double zr = zz;
                nz_sig1 = 0.;
                // From N = ½·σ·b·3c it follows that σ = 2N/(3bc). Example: N=500, b=20, c=5 gives
                // 3.33.
                nz_sig2 = 2. * nn / (3. * bb * c); // wg horiz Gleichgewicht
                // The stress falls linearly from the edge value at zz=+hh/2 to 0 at 3c from that
                // edge. Points beyond the zone are clipped to 0.
                nz_sigz = java.lang.Math.max(0., nz_sig2 * (3. * c - hh / 2. + zr) / 3. / c);
            } else {
                // Mirrored case: the compressed edge is at zz=-hh/2, so zz is negated.
                double zr = -zz;
                nz_sig2 = 0.;
                nz_sig1 = 2. * nn / (3. * bb * c);  // wg horiz Gleichgewicht
                nz_sigz = java.lang.Math.max(0., nz_sig1 * (3. * c - hh / 2. + zr) / 3. / c);
            }

            nz_lsig = 3. * c;   // Länge der gedrückten Zone
        }


    }

    /**
     * nz_lsig becomes hh only when both eccentricities are within hh/6. The stress is computed
     * linearly in either case, and nz_sig1 and nz_sig2 stay 0.
     */
    public double rechne_nicht_zugfest_2a (double norm, double mom_y, double mom_z, double yy, double zz)
    {
        // Sannungen für nicht_zugfest
        // Normalkraft und Momente sind in der Plattenmitte angesetzt
        nz_sig1 = 0.;
        nz_sig2 = 0.;
        nz_sigz = 0.;
        nz_lsig = 0.;

        if (qtyp <= 0)
            return (nz_sigz);
        // Ränder prüfen ==> sonst sigz=0.
        double maxzz = hh * 0.5;
        double maxyy = bb * 0.5;
        if ((zz > maxzz) || (zz < -maxzz)) return (nz_sigz);
        if ((yy > maxyy) || (yy < -maxyy)) return (nz_sigz);
        if ((hh <= 0.) || (bb <= 0.)) return (nz_sigz);
        double nn = java.lang.Math.abs(norm);    // Betrag der Normalkraft
        //
        double exz_z, exz_y; // beide Exzentrizitäten
        if (nn > eps5) {
            exz_z = mom_y / nn;
            exz_y = mom_z / nn;
        } else {
            exz_z = 1.e20;
            exz_y = 1.e20;
        }

        // beide Exzentrizitäten innerhalb der Kernweite
        if ((java.lang.Math.abs(exz_z) <= hh / 6.) && (java.lang.Math.abs(exz_y) <= hh / 6.)) {
            // calc_spannung_2a resets error and overwrites moment_eta, moment_zeta and the
            // neutral-axis fields.
            nz_sigz = calc_spannung_2a(nn, mom_y, mom_z, yy, zz);
            nz_lsig = hh;
        } else {
            nz_sigz = calc_spannung_2a(nn, mom_y, mom_z, yy, zz);
        }
        return (nz_sigz);
    }


    /**
     * Rotates the moments by ha_wink_rad into the principal axes. 9999 marks an intercept that was
     * not computed.
     */
    public void calc_nulllinie (double nn, double mx, double my)
    {
        // Momente im Hauptachsensystem und Lage der Nulllinie berechnen
        moment_eta = mx * java.lang.Math.cos(ha_wink_rad) + my * java.lang.Math.sin(ha_wink_rad);
        moment_zeta = -mx * java.lang.Math.sin(ha_wink_rad) + my * java.lang.Math.cos(ha_wink_rad);
        x0 = 9999.;
        y0 = 9999.;
        zeta0 = 9999.;
        eta0 = 9999.;
        beta0_rad = java.lang.Math.atan2(moment_zeta * i_1, moment_eta * i_2);
        if (beta0_rad >= java.lang.Math.PI) beta0_rad = beta0_rad - java.lang.Math.PI;
        beta0 = beta0_rad / pi180;
        // Lage der Nulllinie
        if (java.lang.Math.abs(nn) > eps5) {
            if (java.lang.Math.abs(moment_eta) > eps5) {
                // Example: N=-500, i_1=1000, M_eta=-400, A=100 gives zeta0 = -12.5.
                zeta0 = -nn * i_1 / moment_eta / aa;
                x0 = y_s + java.lang.Math.cos(ha_wink_rad + java.lang.Math.PI / 2.) * zeta0;
                y0 = z_s + java.lang.Math.sin(ha_wink_rad + java.lang.Math.PI / 2.) * zeta0;
            }
            if (java.lang.Math.abs(moment_zeta) > eps5) {
                eta0 = nn * i_2 / moment_zeta / aa;
                x0 = y_s + java.lang.Math.cos(ha_wink_rad) * eta0;
                y0 = z_s + java.lang.Math.sin(ha_wink_rad) * eta0;
            }
        } else {    // keine Normalkraft --> Nulllinie geht durch den Schwerpunkt
            // Without a normal force the axis passes through the centroid.
            x0 = y_s;
            y0 = z_s;
            if (java.lang.Math.abs(moment_eta) > eps5) {
                zeta0 = 0.;
            }
            if (java.lang.Math.abs(moment_zeta) > eps5) {
                eta0 = 0.;
            }
        }

    }

    /**
     * Computes the stresses at all corners into sigma_x, then the neutral axis and stat_moment.
     * With no points or |aa| < 1e-5 it sets error 101 and leaves sigma_x unchanged.
     */
    public void calc_spannungen_poly ()
    {
        // Normalkraft und Moment sind Achsbezogen angesetzt
        // Achsenkreuz muss in Richtung der Hauptachsen zeigen
        //
        int n;
        double x, y;
        double eta, zeta;
        //
        int np = get_np();
        error = 0;
        nl_ausgeben = 0;
        if ((np < 1) || (java.lang.Math.abs(aa) < eps5)) {
            error = 101;
            return;
        } // Querschnitt nicht berechenbar
        // reservieren
        sigma_x = new double[get_np()];
        //
        calc_nulllinie(nn, mx, my);    // --> moment_eta, moment_zeta -> x0,y0, beta0_rad
        double xs = get_ys();    // Schwerpunkt
        double ys = get_zs();
        // Spannungen für alle Punkte
        for (n = 0; n < np; n++) {    // alle Eckpunkte
            // Uses centroid-relative coordinates rotated into the principal axes, the same
            // transform as calc_spannung_2a.
            x = get_x(n) - xs;    // Schwerpunktsbezogene Koordinaten
            y = get_y(n) - ys;
            // Koordinatentransformation
            eta = x * java.lang.Math.cos(ha_wink_rad) + y * java.lang.Math.sin(ha_wink_rad);
            zeta = -x * java.lang.Math.sin(ha_wink_rad) + y * java.lang.Math.cos(ha_wink_rad);
            // Spannungen bezogen auf die Hauptachsen
            sigma_x[n] = (nn / aa) + (moment_eta / i_1 * zeta) - (moment_zeta / i_2 * eta);
        }
        double wink;        // Winkel der Nulllinie
        // The principal-axis angle plus beta0 gives the global direction of the neutral axis.
        wink = beta0_rad + ha_wink_rad;    // globaler Winkel der Nulllinie
        // zwei Punkte auf der Nulllinie: x1,y1,x2,y2
        double x1 = x0 + java.lang.Math.cos(wink) * 99.;
        double y1 = y0 + java.lang.Math.sin(wink) * 99.;
        double x2 = x0 - java.lang.Math.cos(wink) * 99.;
        double y2 = y0 - java.lang.Math.sin(wink) * 99.;
        // The line runs through points 99 units either side of (x0,y0). The first argument to
        // stat_moment depends on the first corner's distance from this line and on the sign of
        // sigma_x[0].
        V2.lot_faellen(x1, y1, x2, y2, get_x(0), get_y(0));
        // Abstand der ersten Ecke von der Nulllinie > 0 und Spannung des ersten Punktes >= 0
        if ((V2.get_abst1() > 0.) && (sigma_x[0] >= 0.))
            stat_moment(2, np, get_x_vek(), get_y_vek(), xs, ys, wink, x1, y1, x2, y2);
        else
            stat_moment(1, np, get_x_vek(), get_y_vek(), xs, ys, wink, x1, y1, x2, y2);
        // Erfolg -> Nulllinie ausgeben
        if (n_v > 0) nl_ausgeben = 1;
        return;
    }

    /**
     * Stress at one point in global coordinates. The parameters mx and my shadow the static loads.
     * Calls calc_nulllinie, which overwrites the public neutral-axis fields.
     */
    public double calc_spannung_2a (double nn, double mx, double my, double x1, double y1)
    {
        // Normalkraft und Moment sind Achsbezogen angesetzt
        // Achsenkreuz muss in Richtung der Hauptachsen zeigen
        //
        double eta, zeta;
        error = 0;
        if (java.lang.Math.abs(aa) < eps5) {
            error = 101;
            return (0.);
        }    // Querschnitt nicht berechenbar

        // Querschnitt und Belastung sind berechenbar
        calc_nulllinie(nn, mx, my);
        double xx = x1 - get_ys();    // Schwerpunktsbezogene Koordinaten
        double yy = y1 - get_zs();
        // Koordinatentransformation in das Hauptachsensystem
        eta = xx * java.lang.Math.cos(ha_wink_rad) + yy * java.lang.Math.sin(ha_wink_rad);
        zeta = -xx * java.lang.Math.sin(ha_wink_rad) + yy * java.lang.Math.cos(ha_wink_rad);
        // Spannungen bezogen auf die Hauptachsen
        double sigma = (nn / aa) + (moment_eta / i_1 * zeta) - (moment_zeta / i_2 * eta);

        return (sigma);
    }

    public void set_sprache ()
    {
        // The bundle must contain spann1 and spann2, otherwise MissingResourceException is thrown.
        messages = ResourceBundle.getBundle("zenrito.Statik.spannungen-bundle", Sprache.get_locale());
        liste[0] = messages.getString("spann1");
        liste[1] = messages.getString("spann2");
    }

}
