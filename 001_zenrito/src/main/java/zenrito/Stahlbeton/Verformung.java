/*
 * Computes the effective depth a reinforced concrete member needs so that its span-to-depth ratio
 * stays within the permissible slenderness. The constructor sets concrete class 3 through Stb and
 * seeds default inputs. The two setters fill in geometry and reinforcement, rechnen() derives the
 * slenderness limit, and get_erf_d() returns the result of the last rechnen() call. Stb.stb_norm
 * selects either the Eurocode 2 branch, which uses reinforcement ratios and factor k, or a
 * simplified check based on an ideal span. set_sprache() replaces the German list texts in place.
 */
package zenrito.Stahlbeton;

import zenrito.Dialog.Sprache;

import java.util.ResourceBundle;

public class Verformung {

    private static ResourceBundle messages;

    public double breite,hoehe;			// Systemmaße des Querschnittes
    public double d1,d2;				// Randabstände der Bewehrung
    public double as1,as2;				// Stahlquerschnitte
    public double l_eff,as1_vorh;		// Stützweite und vorhandene Bewehrung

    // Auswahllisten
    public int bauteil_art;
    /**
     * Value 1 (verformungsempfindlich) enables the span-dependent limit grenze_2 and the long-span
     * reductions in rechnen().
     */
    public int verf_art;
    public int system;
    public int quer_art;
    public String[] liste_bauteil =
            {"Balken","1-achsig gespannte Platte","2-achsig gespannte Platte","punktförmig gestützte Platte"};
    public String[] liste_verf =
            {"nicht verformungsempfindlich","verformungsempfindlich"};
    public String[] liste_quer =
            {"Rechteckquerschnitt","Gurtbreite/Stegbreite > 3"};
    public String[] liste_system =
            {"Einfeldträger","Endfeld Durchlaufträger","Mittelfeld Durchlaufträger","Kragarm"};
    public int anz_bauteil=liste_bauteil.length;
    public int anz_verf=liste_verf.length;
    public int anz_system=liste_system.length;
    public int anz_quer=liste_quer.length;

    public double f_ck; 		// Betonfestigkeit
    public double rho_1,rho_2;	// Bewehrungsgehalte
    public double l_zu_d;       // zulässige Biegeschlankheit l/d
    public double fak_k;
    public double grenze_1,grenze_2,grenze;
    public double erf_d,l_ideell;

    private double rho_ref;

    public Verformung() {

        Stb.set_beton(3);
        f_ck=Stb.get_fck();

        l_eff=6.0;breite=1.0;hoehe=0.2;
        d1=0.03;d2=d1;as1=6.0;as2=0.0;as1_vorh=7.0;

        bauteil_art=1;verf_art=0;system=1;quer_art=0;
    }

    public void rechnen() {
        // Ermittlung der erforderlichen Nutzhöhe aus der zulässigen Biegeschlankheit

        f_ck=Stb.get_fck();
        // With the defaults (as1 6.0, breite 1.0, hoehe 0.2, d1 0.03), this gives 6 / 1 / 0.17 /
        // 100 ≈ 0.353.
        rho_1 = as1 / breite / (hoehe - d1)/100.0;
        rho_2 = as2 / breite / (hoehe - d2)/100.0;
        rho_ref = 0.1*Math.sqrt(f_ck);

        if(Stb.stb_norm==Stb.EC2_GER || Stb.stb_norm==Stb.EC2_ALL) {
            fak_k=calc_fak_k(bauteil_art,system);
            grenze_1 = fak_k*35.0;
            // Example with k 1.3 and l_eff 6.0: 1.69 · 150 / 6 = 42.25, below grenze_1 = 45.5.
            grenze_2 = Math.pow(fak_k,2.0)*150.0 / l_eff;
            if(verf_art==1)
                grenze = Math.min(grenze_1, grenze_2);
            else
                grenze = grenze_1;

            if (rho_1 <= rho_ref) {
                l_zu_d=fak_k*(11.0+1.5*Math.sqrt(f_ck)*rho_ref/rho_1+3.2*Math.sqrt(f_ck)*Math.pow(rho_ref/rho_1-1.0,1.5) );
            } else {
                // Math.max keeps the divisor positive when rho_2 is greater than or equal to
                // rho_1.
                l_zu_d=fak_k*(11.0+1.5*Math.sqrt(f_ck)*rho_ref/Math.max(rho_1-rho_2,0.00001)+1.0/12.0*Math.sqrt(f_ck)*Math.sqrt(rho_2/rho_ref) );
            }
            // This only raises the limit, by the ratio of provided to required steel; the defaults
            // give 7/6 ≈ 1.17.
            l_zu_d*=Math.max(as1_vorh/as1,1.0);
            if(quer_art==1)
                l_zu_d*=0.8;
            // Index 3 (point-supported slab) uses an 8.5 span threshold instead of 7.0, and both
            // reductions apply only to deformation-sensitive members.
            if(bauteil_art != 3) {
                if(l_eff>7.0 && verf_art==1)   l_zu_d=l_zu_d*7.0/l_eff;
            } else {
                if(l_eff>8.50 && verf_art==1)  l_zu_d=l_zu_d*8.5/l_eff;
            }
            // Only EC2_GER caps the value; under EC2_ALL, grenze is computed but not applied.
            if(Stb.stb_norm==Stb.EC2_GER)
                l_zu_d=Math.min(l_zu_d,grenze);

            // erf_d is in the same length unit as l_eff.
            erf_d=l_eff/l_zu_d;     // erforderliche Nutzhöhe


        } else {
            // vereinfachter Nachweis über die ideelle Stützweite
            l_ideell=calc_l_eff(bauteil_art,system,l_eff);
            grenze_1 = 35.0;
            grenze_2 = 150.0 / l_ideell;
            if(verf_art==1)
                grenze = Math.min(grenze_1, grenze_2);
            else
                grenze = grenze_1;
            // The limit is used directly as l_zu_d, with no reinforcement ratio involved.
            l_zu_d=grenze;
            erf_d=l_ideell/l_zu_d;

        }

    }

    public void set_verf_geometrie(double q_breite,double q_hoehe)
    {
        breite=q_breite;
        hoehe=q_hoehe;
    }

    public void set_verf_bewehrung(double as_1,double as_2,double d_1,double d_2)
    {
        as1=as_1;as2=as_2;
        d1=d_1;d2=d_2;
    }

    public double get_erf_d() {
        return erf_d;
    }

    public double calc_fak_k(int bauteil,int stat_system) {
        // Ermittlung des Faktors k
        // bauteil: Index in liste_bauteil
        // stat_system: Index in liste_system

        double fak;

        // Maps the system index to k: 0 gives 1.0, 1 gives 1.3, 2 gives 1.5, and 3 (cantilever)
        // gives 0.4.
        if(stat_system==1)
            fak=1.3;
        else if(stat_system==2)
            fak=1.5;
        else if(stat_system==3)
            fak=0.4;
        else
            fak=1.0;

        // A point-supported slab as an end or interior span overrides k with 1.2.
        if(bauteil==3 && (stat_system==1 || stat_system==2))
            fak=1.2;

        return (fak);
    }

    public double calc_l_eff(int bauteil,int stat_system,double ll) {
        // Ermittelt die ideelle Stützweite, wenn die weiteren Daten bereits
        // in die Klasse Verformung eingegeben wurden!

        double fak=1.0;
        // The factors are 0.8 for index 1, 0.6 for index 2, 2.4 for index 3, and 1.0 otherwise;
        // defaults 1 and 6.0 give 4.8, so grenze_2 = 31.25.
        if(stat_system==1)
            fak=0.8;
        else if(stat_system==2)
            fak=0.6;
        else if(stat_system==3)
            fak=2.4;
        // Reads the field f_ck as last set by the constructor or rechnen(), not a parameter.
        if(bauteil==3 && f_ck<29) {
            if(stat_system==1 || stat_system==2)
                fak+=0.1;
        }
        return (fak*ll);
    }

    public void set_sprache() {
        // messages is static, so all instances share the most recently loaded bundle; a missing
        // key makes getString throw MissingResourceException.
        messages = ResourceBundle.getBundle("zenrito.Stahlbeton.verformung-bundle", Sprache.get_locale());
        liste_bauteil[0]=messages.getString("bauteil1");
        liste_bauteil[1]=messages.getString("bauteil2");
        liste_bauteil[2]=messages.getString("bauteil3");
        liste_bauteil[3]=messages.getString("bauteil4");

        liste_verf[0]=messages.getString("verf1");
        liste_verf[1]=messages.getString("verf2");

        liste_quer[0]=messages.getString("quer1");
        liste_quer[1]=messages.getString("quer2");

        liste_system[0]=messages.getString("sys1");
        liste_system[1]=messages.getString("sys2");
        liste_system[2]=messages.getString("sys3");
        liste_system[3]=messages.getString("sys4");
    }
}
