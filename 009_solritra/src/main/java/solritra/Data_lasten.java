/*
 * Holds a serializable set of load values and int selections, each selection paired with a
 * two-entry label array. The constructor derives the anz_ counts from those arrays, so each count
 * is 2, and then sets the default values.
 */
package solritra;

import java.io.Serializable;

public class Data_lasten implements Serializable {

    public double mek = 0.0;
    public double nek = 0.0;
    public double vek = 0.0;

    public double med = 0.0;
    public double ned = 0.0;
    public double ved = 0.0;

    public double wand_gewicht = 14.0;

    public double wind = 0.0;

    public int    windlast;
    public int    lastart;
    public int    anz_lastart;
    public int    anz_windlast;
    public int    anz_schub;
    public int    mit_fvk0;

    public int anz_fvk0;


    public final String liste_lastart[] = { "normal", "außergewöhnlich" };

    public final String liste_windlast[] = { "ohne Windlasten", "mit Windlasten" };

    public final String liste_schub[] = { "genauer", "vereinfacht" };

    public final String liste_fvk0[] = {
             "ohne Haftscherfestigkeit f,vk0", "mit Haftscherfestigkeit f,vk0" };
    public Data_lasten()
    {
    	
        anz_lastart = liste_lastart.length;
        anz_windlast = liste_windlast.length;
        anz_schub = liste_schub.length;
        anz_fvk0 = liste_fvk0.length;
        
      // Replaces the field initializer of 14.0, so new instances start at 12.0.
      wand_gewicht = 12.0;

      wind = 0.0;

      
      ned = 1400.0;
      med = 810.5;
      ved = 37.0;

                
      nek = 1000.0;
      mek = 570.0;
      vek = 25.0;

      // These are indices into the two-entry label arrays: lastart 0 selects the first entry,
      // while windlast 1 and mit_fvk0 1 select the second.
      lastart = 0;
      windlast = 1;
      mit_fvk0 = 1;

      }

}
