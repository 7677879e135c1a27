/*
 * Table model with two Double columns, depth z from the top and reinforcement area As, backed by
 * the parallel vectors of a Stahllagen_daten object. The row count is stored in data.v_zeilen, and
 * every insert or delete method adjusts it together with both vectors before firing the matching
 * table event. kopieren and einfuegen share a private copy buffer (v1_zs, v1_as, kop_anz).
 * data.akt_zeile and data.akt_spalte track the current cell.
 */
package belreria;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class Stahllagen_TableModel extends AbstractTableModel {
  private static final long serialVersionUID = 1L;
  int n_spalten = 2;
  /**
   * Start row and row count of the copy buffer; a count of 0 means nothing is buffered.
   */
  int kop_zeile = 0;
  int kop_anz = 0;
  String[] ueber = { "z von oben (m)", "Bewehrung As (cm"+'\u00b2'+")" };
  Stahllagen_daten data = new Stahllagen_daten();
  private Vector<Double> v1_zs = new Vector<Double>();
  private Vector<Double> v1_as = new Vector<Double>();

  public int getColumnCount() {
    return n_spalten;
  }

  /**
   * Reports data.v_zeilen, not a vector size, so that counter must match both vectors.
   */
  public int getRowCount() {
    return data.v_zeilen;
  }

  public void setRowCount(int nz) {
    data.v_zeilen = nz;
  }

  public void addRowCount(int add) {
    data.v_zeilen = data.v_zeilen + add;
  }

  public int get_act_cell_row() {
    return data.akt_zeile;
  }

  public int get_act_cell_column() {
    return data.akt_spalte;
  }

  /**
   * Moves the cursor right and wraps at row ends and at the table end. With 2 rows, (0,1) goes to
   * (1,0) and (1,1) goes back to (0,0).
   */
  public void set_next_cell() {
    data.akt_spalte++;
    if (data.akt_spalte == n_spalten) {
      data.akt_spalte = 0;
      data.akt_zeile++;
      if (data.akt_zeile > data.v_zeilen - 1) data.akt_zeile = 0;
    }
  }

  public void set_data(Stahllagen_daten daten) {
    data = daten;
  }

  public Stahllagen_daten get_data() {
    return data;
  }

  public void setColumnName(int i_spalte, String cname) {
    ueber[i_spalte] = cname;
  }

  public String getColumnName(int i_spalte) {
    return ueber[i_spalte];
  }

  public boolean isCellEditable(int zeile, int spalte) {
    boolean editierbar = false;
    editierbar = zeile < this.getRowCount() && spalte < this.getColumnCount();
    return editierbar;
  }

  @SuppressWarnings("unchecked")
  public Class getColumnClass(int spalte) {
    switch (spalte) {
    case 0:
      return new Double(1.0d).getClass();
    case 1:
      return new Double(1.0d).getClass();
    default:
      return new Double(1.0d).getClass();
    }
  }

  public Object getValueAt(int zeile, int spalte) {
    switch (spalte) {
    case 0:
      return data.v_zs.get(zeile);
    case 1:
      return data.v_as.get(zeile);
    }
    return null;
  }

  /**
   * Cell text is parsed through data.d_edit.calcValue and then stored. The edited cell also
   * becomes the current cell used by set_next_cell.
   */
  public void setValueAt(Object value, int zeile, int spalte) {
    switch (spalte) {
    case 0:
      data.v_zs.set(zeile, data.d_edit.calcValue(value.toString()));
      break;
    case 1:
      data.v_as.set(zeile, data.d_edit.calcValue(value.toString()));
      break;
    }
    data.akt_zeile = zeile;
    data.akt_spalte = spalte;
    fireTableCellUpdated(zeile, spalte);
  }

  /**
   * Allows zeile equal to the row count, which appends a zero row at the end.
   */
  public void zeile_einfuegen(int zeile) {
    if (zeile < 0 || zeile > this.getRowCount()) return;
    data.v_zs.insertElementAt(0d, zeile);
    data.v_as.insertElementAt(0d, zeile);
    addRowCount(1);
    fireTableRowsInserted(zeile, zeile);
  }

  /**
   * Removes anz rows starting at zeile. Each removal shifts the following rows up, so the same
   * index is removed repeatedly: zeile 1 with anz 2 deletes the old rows 1 and 2.
   */
  public void zeile_loeschen(int zeile, int anz) {
    if (zeile < 0 || zeile > this.getRowCount()) return;
    for (int i = 0; i < anz; i++) {
      data.v_zs.removeElementAt(zeile);
      data.v_as.removeElementAt(zeile);
      addRowCount(-1);
    }
    fireTableRowsDeleted(zeile, zeile + anz - 1);
  }

  public void zeile_neu() {
    int zeile = 0;
    zeile = this.getRowCount();
    data.v_zs.add(0d);
    data.v_as.add(0d);
    addRowCount(1);
    fireTableRowsInserted(zeile, zeile);
  }

  public void tabelle_loeschen() {
    // Saves the last index before clearing so the delete event can still name the old rows; the
    // event is skipped when the table was already empty.
    int zeile = this.getRowCount() - 1;
    this.setRowCount(0);
    // Emptying the copy buffer here makes a later einfuegen beep instead of pasting.
    kop_zeile = -1;
    kop_anz = 0;
    data.clear_data();
    if (zeile >= 0) fireTableRowsDeleted(0, zeile);
  }

  /**
   * Writes each value back through setValueAt, so it is parsed again from its toString form and
   * the current cell ends on the last cell. The final event then redraws the whole table.
   */
  public void tabelle_ausgeben() {
    int zeile = 0;
    int spalte = 0;
    for (zeile = 0; zeile < getRowCount(); zeile++)
      for (spalte = 0; spalte < getColumnCount(); spalte++) {
        switch (spalte) {
        case 0:
          setValueAt(data.v_zs.get(zeile), zeile, spalte);
          break;
        case 1:
          setValueAt(data.v_as.get(zeile), zeile, spalte);
          break;
        }
      }
    fireTableDataChanged();
  }

  /**
   * Stores the values of the given rows in order, and the rows need not be adjacent. Because the
   * buffer holds Double references, later cell edits do not change it. An empty array leaves the
   * previous buffer in place.
   */
  public void kopieren(int[] zeilen) {
    int i = 0;
    if (zeilen.length <= 0) return;
    kop_zeile = zeilen[0];
    kop_anz = zeilen.length;
    v1_zs.clear();
    v1_as.clear();
    for (i = 0; i < kop_anz; i++) {
      v1_zs.add(data.v_zs.get(zeilen[i]));
      v1_as.add(data.v_as.get(zeilen[i]));
    }
  }

  /**
   * Inserts the buffered rows one after another starting at zeile. The buffer is not cleared, so
   * the same rows can be pasted again.
   */
  public void einfuegen(int zeile) {
    int i = 0;
    if (kop_anz < 1) {
      Toolkit.getDefaultToolkit().beep();
      return;
    }
    for (i = 0; i < kop_anz; i++) {
      data.v_zs.insertElementAt(v1_zs.get(i), zeile + i);
      data.v_as.insertElementAt(v1_as.get(i), zeile + i);
      addRowCount(1);
    }
    fireTableRowsInserted(zeile, zeile + kop_anz - 1);
  }
}
