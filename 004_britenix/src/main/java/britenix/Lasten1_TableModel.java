/*
 * A Swing table model that shows the five parallel row vectors of a Lasten1_daten as five columns.
 * It reads the row count from data.v_zeilen, so every insert or delete here changes all five
 * vectors and that count together. Edits to the LF or Lastart column go through the data object so
 * that all rows sharing an LF number keep one einw index. kopieren fills a private clipboard of
 * five vectors, and einfuegen puts those rows back. The current cell lives in data.akt_zeile and
 * data.akt_spalte; setValueAt sets it and set_next_cell advances it.
 */
package britenix;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class Lasten1_TableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;
    /**
     * This count must match the length of ueber and the column cases in getColumnClass, getValueAt
     * and setValueAt.
     */
    int n_spalten = 5;
    /**
     * kop_zeile holds the first copied row index and kop_anz the number of copied rows. A kop_anz
     * of 0 means nothing can be pasted, and einfuegen beeps instead.
     */
    int kop_zeile = 0;
    int kop_anz = 0;
    String[] ueber = new String[]{"aktiv", "LF", "Lastart", "Lasttyp", "Last"};
    Lasten1_daten data = new Lasten1_daten();
    /**
     * These clipboard vectors are filled by kopieren in the order the row indices were given.
     */
    private Vector<Integer> v1_lastfall = new Vector();
    private Vector<Integer> v1_lasttyp = new Vector();
    private Vector<Boolean> v1_aktiv = new Vector();
    private Vector<Integer> v1_einw = new Vector();
    private Vector<Double> v1_last1 = new Vector();

    public int getColumnCount() {
        return this.n_spalten;
    }

    public int getRowCount() {
        // The count comes from v_zeilen, not from a vector size, so it is right only while the
        // data methods keep the two equal.
        return this.data.v_zeilen;
    }

    public void setRowCount(int nz) {
        this.data.v_zeilen = nz;
    }

    public void addRowCount(int add) {
        this.data.v_zeilen = this.data.v_zeilen + add;
    }

    public int get_act_cell_row() {
        return this.data.akt_zeile;
    }

    public int get_act_cell_column() {
        return this.data.akt_spalte;
    }

    /**
     * Moves one column right, wrapping to column 0 of the next row and from the last row back to
     * row 0. With 6 rows, cell (5,4) becomes (0,0). With 0 rows, the row becomes 1, which is
     * greater than -1, so it resets to 0.
     */
    public void set_next_cell() {
        this.data.akt_spalte = this.data.akt_spalte + 1;
        if (this.data.akt_spalte == this.n_spalten) {
            this.data.akt_spalte = 0;
            this.data.akt_zeile = this.data.akt_zeile + 1;
            if (this.data.akt_zeile > this.data.v_zeilen - 1) {
                this.data.akt_zeile = 0;
            }
        }

    }

    /**
     * Swaps the data object by reference only and fires no table event. The view shows the new
     * rows only after a fire call, such as the one in tabelle_ausgeben.
     */
    public void set_data(Lasten1_daten daten) {
        this.data = daten;
    }

    public Lasten1_daten get_data() {
        return this.data;
    }

    public String getColumnName(int i_spalte) {
        return this.ueber[i_spalte];
    }

    /**
     * Every cell inside the table bounds is editable.
     */
    public boolean isCellEditable(int zeile, int spalte) {
        boolean editierbar = false;
        editierbar = zeile < this.getRowCount() && spalte < this.getColumnCount();
        return editierbar;
    }

    /**
     * Boolean makes JTable draw column 0 as a checkbox. Columns 2 and 3 hold text taken from
     * lists. Column 4, and any higher index, is Double.
     */
    public Class getColumnClass(int spalte) {
        switch (spalte) {
            case 0:
                return (new Boolean(true)).getClass();
            case 1:
                return (new Integer(0)).getClass();
            case 2:
                return (new String("")).getClass();
            case 3:
                return (new String("")).getClass();
            default:
                return (new Double(0.0D)).getClass();
        }
    }

    public Object getValueAt(int zeile, int spalte) {
        switch (spalte) {
            case 0:
                return this.data.v_aktiv.get(zeile);
            case 1:
                return this.data.v_lastfall.get(zeile);
            case 2:
                // Columns 2 and 3 store indices, and the text for display comes from
                // box_einw.get_txt and get_last_txt.
                return this.data.box_einw.get_txt(this.data.v_einw.get(zeile));
            case 3:
                return this.data.get_last_txt(this.data.v_lasttyp.get(zeile));
            case 4:
                return this.data.v_last1.get(zeile);
            default:
                return null;
        }
    }

    public void setValueAt(Object value, int zeile, int spalte) {
        int ew;
        int lf;
        switch (spalte) {
            case 0:
                this.data.v_aktiv.set(zeile, (Boolean) value);
                break;
            case 1:
                // After parsing the LF value, the code looks for another row with the same LF. If
                // that row's einw is above 0, the einw is copied to every row of that LF, the
                // edited row included. Example: with row 0 at LF 1 and einw 1, setting row 1 to LF
                // 1 gives it einw 1 too. If no other row has the LF, the row keeps its own einw.
                this.data.v_lastfall.set(zeile, this.data.i_edit.calcValue(value.toString()));
                lf = this.data.v_lastfall.get(zeile);
                ew = this.data.get_einw_zu_lf(lf, zeile);
                if (ew > 0) {
                    this.data.set_einw_an_lf(ew, lf);
                }
                break;
            case 2:
                // The chosen text is mapped to an index and then applied to every row with this
                // row's LF, so one edit can change several rows.
                this.data.v_einw.set(zeile, this.data.box_einw.get_ind(value.toString()));
                ew = this.data.v_einw.get(zeile);
                lf = this.data.v_lastfall.get(zeile);
                this.data.set_einw_an_lf(ew, lf);
                break;
            case 3:
                // get_last_ind returns 0 for text it does not know.
                this.data.v_lasttyp.set(zeile, this.data.get_last_ind(value.toString()));
                break;
            case 4:
                this.data.v_last1.set(zeile, this.data.d_edit.calcValue(value.toString()));
        }

        // Records the edited cell as the current cell for get_act_cell_row, get_act_cell_column
        // and set_next_cell.
        this.data.akt_zeile = zeile;
        this.data.akt_spalte = spalte;
        this.fireTableCellUpdated(zeile, spalte);
    }

    /**
     * Accepts positions 0 through getRowCount(); the upper bound appends a row. The new row is
     * active, has load 0.0, and copies LF, einw and type from the row above. At position 0 it uses
     * LF 1, einw 1 and type 0 instead.
     */
    public void zeile_einfuegen(int zeile) {
        if (zeile >= 0 && zeile <= this.getRowCount()) {
            Object lf_davor;
            Object einw_davor;
            Object typ_davor;
            if (zeile > 0) {
                lf_davor = this.data.v_lastfall.get(zeile - 1);
                einw_davor = this.data.v_einw.get(zeile - 1);
                typ_davor = this.data.v_lasttyp.get(zeile - 1);
            } else {
                lf_davor = new Integer(1);
                einw_davor = new Integer(1);
                typ_davor = new Integer(0);
            }

            this.data.v_aktiv.insertElementAt(true, zeile);
            this.data.v_lastfall.insertElementAt((Integer) lf_davor, zeile);
            this.data.v_einw.insertElementAt((Integer) einw_davor, zeile);
            this.data.v_lasttyp.insertElementAt((Integer) typ_davor, zeile);
            this.data.v_last1.insertElementAt(0.0D, zeile);
            this.addRowCount(1);
            this.fireTableRowsInserted(zeile, zeile);
        }
    }

    /**
     * Removes anz rows at the same index, because each removal shifts the later rows up. The whole
     * range is reported in one event. Example: zeile 2 and anz 3 remove the original rows 2, 3 and
     * 4, and the event covers 2 to 4.
     */
    public void zeile_loeschen(int zeile, int anz) {
        if (zeile >= 0 && zeile <= this.getRowCount()) {
            for (int i = 0; i < anz; ++i) {
                this.data.v_aktiv.removeElementAt(zeile);
                this.data.v_lastfall.removeElementAt(zeile);
                this.data.v_einw.removeElementAt(zeile);
                this.data.v_lasttyp.removeElementAt(zeile);
                this.data.v_last1.removeElementAt(zeile);
                this.addRowCount(-1);
            }

            this.fireTableRowsDeleted(zeile, zeile + anz - 1);
        }
    }

    /**
     * Appends one row at the end, with the same defaults as zeile_einfuegen.
     */
    public void zeile_neu() {
        int zeile = 0;
        zeile = this.getRowCount();
        Object lf_davor;
        Object einw_davor;
        Object typ_davor;
        if (zeile > 0) {
            lf_davor = this.data.v_lastfall.get(zeile - 1);
            einw_davor = this.data.v_einw.get(zeile - 1);
            typ_davor = this.data.v_lasttyp.get(zeile - 1);
        } else {
            lf_davor = new Integer(1);
            einw_davor = new Integer(1);
            typ_davor = new Integer(0);
        }

        this.data.v_aktiv.add(true);
        this.data.v_lastfall.add((Integer) lf_davor);
        this.data.v_einw.add((Integer) einw_davor);
        this.data.v_lasttyp.add((Integer) typ_davor);
        this.data.v_last1.add(0.0D);
        this.addRowCount(1);
        this.fireTableRowsInserted(zeile, zeile);
    }

    public void tabelle_loeschen() {
        // The last index is taken before clearing because the delete event needs the old range. An
        // empty table fires no event.
        int zeile = this.getRowCount() - 1;
        this.setRowCount(0);
        this.kop_zeile = -1;
        // Resetting kop_anz makes einfuegen beep afterwards, even though the v1_ vectors still
        // hold their entries.
        this.kop_anz = 0;
        this.data.clear_data();
        if (zeile >= 0) this.fireTableRowsDeleted(0, zeile);
    }

    /**
     * Writes each stored value back through setValueAt, giving columns 2 and 3 as text so they map
     * back to indices. Side effects follow: the LF column reapplies the einw rule, and the current
     * cell ends at the last cell. A full data-changed event is fired at the end.
     */
    public void tabelle_ausgeben() {
        int zeile = 0;
        int spalte = 0;

        for (zeile = 0; zeile < this.getRowCount(); ++zeile) {
            for (spalte = 0; spalte < this.getColumnCount(); ++spalte) {
                switch (spalte) {
                    case 0:
                        this.setValueAt(this.data.v_aktiv.get(zeile), zeile, spalte);
                        break;
                    case 1:
                        this.setValueAt(this.data.v_lastfall.get(zeile), zeile, spalte);
                        break;
                    case 2:
                        this.setValueAt(this.data.box_einw.get_txt(this.data.v_einw.get(zeile)), zeile, spalte);
                        break;
                    case 3:
                        this.setValueAt(this.data.get_last_txt(this.data.v_lasttyp.get(zeile)), zeile, spalte);
                        break;
                    case 4:
                        this.setValueAt(this.data.v_last1.get(zeile), zeile, spalte);
                }
            }
        }
        this.fireTableDataChanged();
    }

    /**
     * The indices may be in any order and need not be contiguous. An empty array leaves the
     * earlier clipboard as it was.
     */
    public void kopieren(int[] zeilen) {
        if (zeilen.length > 0) {
            this.kop_zeile = zeilen[0];
            this.kop_anz = zeilen.length;
            this.v1_aktiv.clear();
            this.v1_lastfall.clear();
            this.v1_einw.clear();
            this.v1_lasttyp.clear();
            this.v1_last1.clear();

            for (int i = 0; i < this.kop_anz; ++i) {
                this.v1_aktiv.add(this.data.v_aktiv.get(zeilen[i]));
                this.v1_lastfall.add(this.data.v_lastfall.get(zeilen[i]));
                this.v1_einw.add(this.data.v_einw.get(zeilen[i]));
                this.v1_lasttyp.add(this.data.v_lasttyp.get(zeilen[i]));
                this.v1_last1.add(this.data.v_last1.get(zeilen[i]));
            }

        }
    }

    /**
     * Inserts the clipboard rows one after another from zeile, in copy order. The clipboard stays
     * filled, so the same rows can be pasted again. Example: kop_anz 2 at zeile 3 fills rows 3 and
     * 4, and the event covers 3 to 4.
     */
    public void einfuegen(int zeile) {
        if (this.kop_anz < 1) {
            Toolkit.getDefaultToolkit().beep();
        } else {
            for (int i = 0; i < this.kop_anz; ++i) {
                this.data.v_aktiv.insertElementAt(this.v1_aktiv.get(i), zeile + i);
                this.data.v_lastfall.insertElementAt(this.v1_lastfall.get(i), zeile + i);
                this.data.v_einw.insertElementAt(this.v1_einw.get(i), zeile + i);
                this.data.v_lasttyp.insertElementAt(this.v1_lasttyp.get(i), zeile + i);
                this.data.v_last1.insertElementAt(this.v1_last1.get(i), zeile + i);
                this.addRowCount(1);
            }

            this.fireTableRowsInserted(zeile, zeile + this.kop_anz - 1);
        }
    }
}
