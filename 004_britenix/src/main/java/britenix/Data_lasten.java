/*
 * Holds one serializable set of input values whose defaults are set in the constructor: six double
 * values, a wall weight, a factor, and int selectors that each index one of five fixed text lists.
 * The constructor also stores the length of each list in its anz_ field.
 */
package britenix;

import java.io.Serializable;

public class Data_lasten implements Serializable {
    public double mek = 0.0;
    public double nek = 0.0;
    public double vek = 0.0;
    public double med = 0.0;
    public double ned = 0.0;
    public double ved = 0.0;
    /**
     * The constructor assigns 14.0 again, so both places need the same change if this default
     * moves.
     */
    public double wand_gewicht = 14.0;
    public double fak_um_wind = 1.0;
    public int windlast;
    public int lastart;
    public int anz_lastart;
    public int anz_windlast;
    public int anz_schub;
    public int mit_fvk0;
    public int anz_fvk0;
    public int anz_aufl;
    public int aufl_rechnen;
    /**
     * The selectors lastart, windlast, mit_fvk0 and aufl_rechnen each hold an index into the
     * matching list. For example, windlast = 1 selects liste_windlast[1], "mit Windlasten".
     */
    public final String[] liste_lastart = new String[]{"normal", "außergewöhnlich"};
    public final String[] liste_windlast = new String[]{"ohne Windlasten", "mit Windlasten"};
    public final String[] liste_schub = new String[]{"genauer", "vereinfacht"};
    public final String[] liste_fvk0 = new String[]{"ohne Haftscherfestigkeit f,vk0", "mit Haftscherfestigkeit f,vk0"};
    public final String[] liste_aufl = new String[]{"nicht mitrechnen", "mitrechnen"};

    public Data_lasten() {
        this.anz_lastart = this.liste_lastart.length;
        this.anz_windlast = this.liste_windlast.length;
        this.anz_schub = this.liste_schub.length;
        this.anz_fvk0 = this.liste_fvk0.length;
        this.anz_aufl = this.liste_aufl.length;
        this.wand_gewicht = 14.0;
        this.ned = 1400.0;
        this.med = 810.5;
        this.ved = 37.0;
        this.nek = 1000.0;
        this.mek = 570.0;
        this.vek = 25.0;
        this.lastart = 0;
        this.windlast = 1;
        this.mit_fvk0 = 1;
        this.aufl_rechnen = 1;
    }
}
