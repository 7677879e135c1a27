/*
 * Holds the load table as four parallel vectors, one element per row, for load case, load type and
 * two values. The row count is kept separately in v_zeilen and must match the vector sizes. A new
 * object starts with two sample rows.
 */
package zenrito.Lasten;

import zenrito.Mathe.Mathe;

import java.util.Vector;

public class Lasten_Daten
{
  public Vector v_lastfall = new Vector();
  public Vector v_lasttyp = new Vector();
  public Vector v_last1 = new Vector();
  public Vector v_last2 = new Vector();
  int v_zeilen;

  
  public Lasten_Daten()
  {
      v_lastfall.clear();
      v_lasttyp.clear();
      v_last1.clear();
      v_last2.clear();
      v_zeilen=2;
      v_lastfall.add(new Integer(1));
      v_lasttyp.add(new Integer(0));
      v_last1.add(new Double(10.5));  
      v_last2.add(new Double(0)); 

      v_lastfall.add(new Integer(2));
      v_lasttyp.add(new Integer(1));
      v_last1.add(new Double(13.5));  
      v_last2.add(new Double(0)); 
  }

  
  public int get_nzeilen()
  {
      return v_zeilen;
  }
  public int get_lastfall(int zeile)
  {
    return Mathe.get_integer((v_lastfall.get(zeile)).toString());
  }
  public String get_lasttyp(int zeile)
  {
    return (v_lasttyp.get(zeile)).toString();
  }
  /**
   * Parses the element's text, so any stored object whose toString reads as a number works.
   */
  public double get_last1(int zeile)
  {
    return Double.valueOf((v_last1.get(zeile)).toString()).doubleValue();
  }
  public double get_last2(int zeile)
  {
    return Double.valueOf((v_last2.get(zeile)).toString()).doubleValue();
  }
}
