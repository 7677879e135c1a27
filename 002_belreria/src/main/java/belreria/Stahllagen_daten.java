/*
 * Holds the rows of the steel layer table as two parallel vectors, depth z_s and area A_s, plus
 * the row counter v_zeilen, which must match their sizes.
 */
package belreria;

import zenrito.Editor.Double_Editor;

import java.util.Vector;

public class Stahllagen_daten {
  /**
   * Parser that Stahllagen_TableModel uses to turn cell text into numbers.
   */
  public Double_Editor d_edit = new Double_Editor(2);
  public Vector<Double> v_zs = new Vector<Double>();
  public Vector<Double> v_as = new Vector<Double>();
  public int v_zeilen = 0;
  public int akt_zeile = 0;
  public int akt_spalte = 0;

  /**
   * Clears first, so a new instance always starts with exactly the two sample layers.
   */
  public Stahllagen_daten() {
    clear_data();
    set_test_daten();
  }

  /**
   * Adds two sample layers, z 0.76 with A_s 14.7 and z 0.04 with A_s 1.57, and sets the counter to
   * 2.
   */
  public void set_test_daten() {
    v_zeilen = 2;
    akt_zeile = 0;
    akt_spalte = 0;
    v_zs.add(new Double(0.76d));
    v_as.add(new Double(14.7d));
    v_zs.add(new Double(0.04d));
    v_as.add(new Double(1.57d));
  }

  public int get_nzeilen() {
    return v_zeilen;
  }

  public double get_zs(int zeile) {
    return v_zs.get(zeile);
  }

  public double get_as(int zeile) {
    return v_as.get(zeile);
  }

  /**
   * Copies the first v_zeilen entries into a new array, so changing the array does not affect the
   * vectors.
   */
  public double[] get_as_vek() {
    double vek[] = new double[v_zeilen];
    for (int i = 0; i < v_zeilen; i++)
      vek[i] = get_as(i);
    return vek;
  }

  public double[] get_zs_vek() {
    double vek[] = new double[v_zeilen];
    for (int i = 0; i < v_zeilen; i++)
      vek[i] = get_zs(i);
    return vek;
  }

  /**
   * Resets the vectors and the counter but leaves akt_zeile and akt_spalte unchanged.
   */
  public void clear_data() {
    v_zs.clear();
    v_as.clear();
    v_zeilen = 0;
  }

}
