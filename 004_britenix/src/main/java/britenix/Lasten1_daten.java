/*
 * Stores table rows as five parallel vectors: active flag, LF number, einw index, type index into
 * liste_lasttyp, and a value. The row count v_zeilen and the current cell are kept alongside them.
 * Most loops run to v_zeilen rather than to a vector size, so every method that adds or clears
 * rows resets v_zeilen. Besides per-row getters, it counts distinct active LF numbers, sums values
 * by LF and type, and keeps einw the same within an LF.
 */
package britenix;

import zenrito.Combos.Box_Lastkategorien;
import zenrito.Editor.Double_Editor;
import zenrito.Editor.Integer_Editor;

import java.util.Vector;

public class Lasten1_daten {
    public Integer_Editor i_edit = new Integer_Editor();
    public Double_Editor d_edit = new Double_Editor(2);
    public Box_Lastkategorien box_einw = new Box_Lastkategorien();
    /**
     * The position of each entry is the type index stored in v_lasttyp, and get_last_ind and
     * get_last_txt convert between text and that position.
     */
    public static final String[] liste_lasttyp = new String[]{"Vertikallast Vx (kN)", "Horizontallast Hz (kN)", "Moment My (kNm)", "Moment Mz (kNm)", "Flächenlast p1 (kN/m²)", "Flächenlast p2 (kN/m²)", "Flächenlast p3 (kN/m²)", "Flächenlast p4 (kN/m²)", "Horizontallast h (kN/m²)"};
    public final int anz_lasttyp;
    public int nr_typ;
    public int nr_einw;
    public Vector<Boolean> v_aktiv;
    public Vector<Integer> v_lastfall;
    public Vector<Integer> v_einw;
    public Vector<Integer> v_lasttyp;
    public Vector<Double> v_last1;
    public int v_zeilen;
    public int akt_zeile;
    public int akt_spalte;

    /**
     * clear_data empties the new vectors before the sample rows are added, so every new instance
     * starts with six rows.
     */
    public Lasten1_daten() {
        this.anz_lasttyp = liste_lasttyp.length;
        this.nr_typ = 0;
        this.nr_einw = 0;
        this.v_aktiv = new Vector();
        this.v_lastfall = new Vector();
        this.v_einw = new Vector();
        this.v_lasttyp = new Vector();
        this.v_last1 = new Vector();
        this.v_zeilen = 0;
        this.akt_zeile = 0;
        this.akt_spalte = 0;
        this.clear_data();
        this.set_test_daten();
    }

    /**
     * Appends six rows without clearing first: LF 1 and LF 2 each with types 0 and 2, and LF 5
     * with types 1 and 2. Each LF uses a single einw (1, 2 and 12), and v_zeilen is then set from
     * the vector size.
     */
    public void set_test_daten() {
        this.akt_zeile = 0;
        this.akt_spalte = 0;
        this.v_aktiv.add(true);
        this.v_lastfall.add(1);
        this.v_einw.add(1);
        this.v_lasttyp.add(0);
        this.v_last1.add(750.0);
        this.v_aktiv.add(true);
        this.v_lastfall.add(2);
        this.v_einw.add(2);
        this.v_lasttyp.add(0);
        this.v_last1.add(250.0);
        this.v_aktiv.add(true);
        this.v_lastfall.add(1);
        this.v_einw.add(1);
        this.v_lasttyp.add(2);
        this.v_last1.add(375.0);
        this.v_aktiv.add(true);
        this.v_lastfall.add(2);
        this.v_einw.add(2);
        this.v_lasttyp.add(2);
        this.v_last1.add(125.0);
        this.v_aktiv.add(true);
        this.v_lastfall.add(5);
        this.v_einw.add(12);
        this.v_lasttyp.add(1);
        this.v_last1.add(20.0);
        this.v_aktiv.add(true);
        this.v_lastfall.add(5);
        this.v_einw.add(12);
        this.v_lasttyp.add(2);
        this.v_last1.add(60.0);
        this.v_zeilen = this.v_aktiv.size();
    }

    public int get_nzeilen() {
        return this.v_zeilen;
    }

    /**
     * A row is counted only if it is active and no earlier active row has the same LF. With the
     * sample data (LF 1, 2, 1, 2, 5, 5, all active) the result is 3.
     */
    public int get_nzeilen_aktiv() {
        int nlf = 0;
        int test = 0;

        int k;
        for (int i = 0; i < this.v_zeilen; ++i) {
            if (this.get_aktiv(i)) {
                for (k = 0; k < i; ++k) {
                    test = 0;
                    if (this.get_lastfall(k) == this.get_lastfall(i) && this.get_aktiv(k)) {
                        test = 1;
                        break;
                    }
                }

                if (test != 1) {
                    ++nlf;
                }
            }
        }

        return nlf;
    }

    public boolean get_aktiv(int zeile) {
        return this.v_aktiv.get(zeile);
    }

    public int get_lastfall(int zeile) {
        return this.v_lastfall.get(zeile);
    }

    public int get_einw(int zeile) {
        return this.v_einw.get(zeile);
    }

    public int get_lasttyp(int zeile) {
        return this.v_lasttyp.get(zeile);
    }

    public double get_last1(int zeile) {
        return this.v_last1.get(zeile);
    }

    /**
     * Sets einw on every row with the given LF, whether active or not.
     */
    public void set_einw_an_lf(int ew, int lf) {
        int mz = this.get_nzeilen();

        for (int i = 0; i < mz; ++i) {
            if (this.get_lastfall(i) == lf) {
                this.v_einw.setElementAt(ew, i);
            }
        }

    }

    /**
     * Only an exact text match counts. Unknown text returns 0, the first type.
     */
    public int get_last_ind(String txt) {
        for (int i = 0; i < this.anz_lasttyp; ++i) {
            if (txt.compareTo(liste_lasttyp[i]) == 0) {
                return i;
            }
        }

        return 0;
    }

    /**
     * ind must be in the range 0 to anz_lasttyp - 1, or the array access throws.
     */
    public String get_last_txt(int ind) {
        return liste_lasttyp[ind];
    }

    /**
     * akt_zeile and akt_spalte are left unchanged.
     */
    public void clear_data() {
        this.v_aktiv.clear();
        this.v_lastfall.clear();
        this.v_lasttyp.clear();
        this.v_einw.clear();
        this.v_last1.clear();
        this.v_zeilen = 0;
    }

    /**
     * Adds up the values of the active rows that match both LF and type, and returns 0.0 when none
     * match. With the sample data, LF 1 and type 0 give 750.0.
     */
    public double get_last1_lf_ltyp(int lf, int typ) {
        double last = 0.0D;

        for (int i = 0; i < this.v_zeilen; ++i) {
            if (this.v_lastfall.get(i) == lf && this.v_lasttyp.get(i) == typ && this.v_aktiv.get(i)) {
                last += this.v_last1.get(i);
            }
        }

        return last;
    }

    /**
     * Returns the einw of the first other row with the same LF, active or not, and 0 if there is
     * none. setValueAt reads that 0 as no other row.
     */
    public int get_einw_zu_lf(int lf, int zeile) {
        int einw = 0;

        for (int i = 0; i < this.v_zeilen; ++i) {
            if (i != zeile && this.v_lastfall.get(i) == lf) {
                einw = this.v_einw.get(i);
                break;
            }
        }

        return einw;
    }

    /**
     * Appends one row to all five vectors and sets v_zeilen again from the new size.
     */
    public void add(boolean aktiv, int lf, int einw, int lasttyp, double last) {
        this.v_aktiv.add(aktiv);
        this.v_lastfall.add(lf);
        this.v_einw.add(einw);
        this.v_lasttyp.add(lasttyp);
        this.v_last1.add(last);
        this.v_zeilen = this.v_aktiv.size();
    }
}
