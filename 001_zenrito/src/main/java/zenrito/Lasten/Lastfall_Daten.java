/*
 * Stores the load cases as five parallel vectors, one element per row, for case number, category
 * text, description, factor and active flag, with zeilen as the row count. A new object starts
 * with two sample rows. Each lookup scans the rows for the first case number equal to lf,
 * comparing the parsed text of the stored element, and returns that row's value. When no row
 * matches, it returns a default instead: a notice text, factor 1.0 or true.
 */
package zenrito.Lasten;

import zenrito.Mathe.Mathe;

import java.util.Vector;

////////////////////////////////////////////////////////////////////////////////
// Diese Klasse enthält die  Daten der Eingabetabelle
////////////////////////////////////////////////////////////////////////////////
public class Lastfall_Daten
{
    /**
     * Created once when the class is initialised and shared by every instance.
     */
    public static zenrito.Combos.Box_Lastkategorien box_einw = new zenrito.Combos.Box_Lastkategorien();
    public static Box_Lasten_Fund  box_lasttyp =  new Box_Lasten_Fund();;
  public int zeilen;
  public Vector lastfall = new Vector();
  public Vector lastart = new Vector();
  public Vector lasttext = new Vector();
  public Vector lastfaktor = new Vector();
  public Vector lastaktiv = new Vector();;

  public Lastfall_Daten()
  {
    lastfall.clear();
    lastart.clear();
    lasttext.clear();
    zeilen=2;
    lastfall.add(Integer.valueOf(1));
    lastart.add(box_einw.get_txt(1));
    lasttext.add("Eigengewicht");
    lastfaktor.add(Double.valueOf(1.0));
    lastaktiv.add(Boolean.valueOf(true));
    
    lastfall.add(Integer.valueOf(2));
    lastart.add(box_einw.get_txt(2));
    lasttext.add("Verkehr");
    lastfaktor.add(Double.valueOf(1.0));
    lastaktiv.add(Boolean.valueOf(true));
    
    
  }

  /**
   * Passes the category text, or the notice text for an unknown case, to
   * Lastfall_Panel.cbox.get_ind and returns its result.
   */
  public int get_lastart_ind(int lf)
  {
    String lart = get_lastart(lf);
    return Lastfall_Panel.cbox.get_ind(lart);
  }
  public String get_lastart(int lf)
  {
    String lart = "Lastfall existiert nicht";
    int lastf = 0;
    for (int i=0;i<zeilen;i++)
    {
      lastf =
              Mathe.get_integer((lastfall.get(i)).toString());
      if(lastf == lf)
      {
        lart =(lastart.get(i)).toString();
        return lart;
      }
    }
    return lart;
  }
  public double get_lastfaktor(int lf)
  {
    double lastfak = 1.0;
    for (int i=0;i<zeilen;i++)
    {
      int lastf =
              Mathe.get_integer((lastfall.get(i)).toString());
      if(lastf == lf)
      {
        lastfak =
                Mathe.get_double((lastfaktor.get(i)).toString());
        return lastfak;
      }
    }
    return lastfak;
  }
  
  public boolean get_lastaktiv(int lf)
  {
    boolean aktiv = true;
    for (int i=0;i<zeilen;i++)
    {
      int lastf =
              Mathe.get_integer((lastfall.get(i)).toString());
      if(lastf == lf)
      {
        aktiv =
                Mathe.get_boolean((lastaktiv.get(i)).toString());
        return aktiv;
      }
    }
    return aktiv;
  }
}
