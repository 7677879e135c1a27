/*
 * Holds coordinate rows as three parallel vectors (numbers, x, y) plus an explicit row count
 * v_zeilen and a current-cell position, all public so the table model edits them directly. A new
 * object is cleared and then loaded with eight test points. The accessors turn the stored values
 * into plain doubles, or into arrays of the first v_zeilen entries.
 */
package evbezo;

import zenrito.Editor.Double_Editor;

import java.util.Vector;

public class Koordinaten_daten 
{
  /**
   * Used by the table model to turn edited cell text into stored values.
   */
  public Double_Editor d_edit = new Double_Editor(4);
  public Vector<Integer> v_nr = new Vector<Integer>();
  public Vector<Double> v_xx = new Vector<Double>();
  public Vector<Double> v_yy = new Vector<Double>();
  /**
   * Row count kept apart from the vectors; callers must change it together with them, as the
   * accessors and update_nr read up to this bound.
   */
  public int v_zeilen = 0;
  public int akt_zeile = 0, akt_spalte = 0;
  public double re_bb = 0.4, re_hh = 0.8;
  
  // Konstruktor  --------------------------------------------------------
  public Koordinaten_daten() 
  {
    clear_data();
    set_test_daten();
  }
  
  // Testdaten  --------------------------------------------------------
  public void set_test_daten() 
  { 
    v_zeilen = 8;
    akt_zeile = 0;
    akt_spalte = 0;
    // Numbers 1 to 8 are added in one loop, then the eight x/y pairs one by one in matching order.
    for (int i = 0; i < v_zeilen; i ++ ) v_nr.add( new Integer(i + 1) );
    v_xx.add(new Double( 0.0 ) );
    v_yy.add(new Double( 0.0 ) );
    v_xx.add(new Double( 0.4 ) );
    v_yy.add(new Double( 0.0 ) );
    v_xx.add(new Double( 0.4 ) );
    v_yy.add(new Double( 0.6 ) );
    v_xx.add(new Double( 0.8 ) );
    v_yy.add(new Double( 0.6 ) );
    v_xx.add(new Double( 0.8 ) );
    v_yy.add(new Double( 0.8 ) );
    v_xx.add(new Double(-0.4 ) );
    v_yy.add(new Double( 0.8 ) );
    v_xx.add(new Double(-0.4 ) );
    v_yy.add(new Double( 0.6 ) );
    v_xx.add(new Double( 0.0 ) );
    v_yy.add(new Double( 0.6 ) );

    re_bb = 0.4;
    re_hh = 0.8;
  }
  //--------------------------------------------------------------------
  public int get_nzeilen() 
  { 
    return v_zeilen; 
  }
  //--------------------------------------------------------------------
  public double get_x( int zeile )  
  {
    return v_xx.get(zeile).doubleValue();
  }
  //--------------------------------------------------------------------
  public double get_y( int zeile )  
  {
    return v_yy.get(zeile).doubleValue();
  }
  //--------------------------------------------------------------------
  public double[] get_y_vek() 
  {
    // Copies the first v_zeilen y values into a new array; with zero rows the array is empty.
    double[] vek = new double[v_zeilen];
    for (int i=0; i < v_zeilen; i++) vek[i] = get_y(i);
    return vek; 
  }
  //--------------------------------------------------------------------
  public double[] get_x_vek() 
  {
    double[] vek = new double[v_zeilen];
    for (int i=0; i < v_zeilen; i++) vek[i] = get_x(i);
    return vek; 
  }
  //--------------------------------------------------------------------
  public void clear_data() 
  {
    v_nr.clear();
    v_xx.clear();
    v_yy.clear();
    v_zeilen = 0;
  }
  //--------------------------------------------------------------------
  public void update_nr() 
  {
    // Renumbers existing entries 1..v_zeilen in place, so v_nr must already hold at least v_zeilen
    // elements; set_v_nr instead rebuilds the vector from empty.
    for (int i = 0; i < v_zeilen; i ++ ) v_nr.set( i, i + 1 );
  }
  //--------------------------------------------------------------------
  public void set_v_nr() 
  { 
    v_nr.clear();
    for (int i = 0; i < v_zeilen; i ++ ) v_nr.add( i,  i + 1 );
  }
  //--------------------------------------------------------------------

} // ----------- end class
