/*
 * Holds a serializable set of public double and int values with defaults that the constructor
 * sets. The two count fields are derived from the lengths of the two fixed label arrays, so both
 * are 4.
 */
package solritra;

import java.io.Serializable;

public class Data_geometrie implements Serializable {

    public double laenge = 0.0;
    public double dicke = 0.0;
    public double lichte_hoehe = 0.0;
    public double gesamt_hoehe = 0.0;
    public double dd_oben = 0.0;
    public double b_ausst = 0.0;

    /**
     * The constructor overwrites this initializer with 1, so every new instance starts with
     * wand_typ 1.
     */
    public int    wand_typ = 2;
    public int    al_typ_o = 1;
    public int    al_typ_u = 1;

    public int    anz_halt = 0;
    public int    anz_atyp = 0;

    public double al_tiefe_o = 0.0;
    public double al_abmauer_o = 0.0;
    public double al_sweite_o = 0.0;

    public double al_tiefe_u = 0.0;
    public double al_abmauer_u = 0.0;
    public double al_sweite_u = 0.0;


    public final String liste_halterung[] = { "2-seitig", "3-seitig", "4-seitig", "Kragarm" };

    public final String liste_atyp[] =      { "Zwischenauflager", "Endauflager",
                                           "Endauflager zentriert", "Endauflager Dach" };

    public Data_geometrie()
    { 

        // Deriving the counts from the array lengths keeps them in step if a label is added or
        // removed.
        anz_halt = liste_halterung.length;
        anz_atyp = liste_atyp.length;

        laenge = 2.5;
        dicke = 0.240;
        lichte_hoehe = 2.700;
        gesamt_hoehe = 5.35;
        dd_oben = 0.200;

        wand_typ = 1;

        al_typ_o = 1;
        al_typ_u = 1;

        al_tiefe_o = 0.160;
        al_abmauer_o = 0.05;
        al_sweite_o = 5.30;

        al_tiefe_u = 0.160;
        al_abmauer_u = 0.05;
        al_sweite_u = 5.30;

        // This runs after laenge is set, so b_ausst starts at 2.5; later changes to laenge are not
        // carried over.
        b_ausst = laenge;

    }

}
