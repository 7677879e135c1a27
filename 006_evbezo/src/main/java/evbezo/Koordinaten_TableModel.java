/*
 * Adapts a shared Koordinaten_daten object to a three-column Swing table of numbered x/y
 * coordinates. JTable reads and writes cells through getValueAt and setValueAt, which go straight
 * to the three parallel vectors in data. The insert, delete, append, clear and copy/paste methods
 * change those vectors and then fire the matching table event so the view redraws. The row count
 * is kept in data.v_zeilen rather than taken from a vector size, so every method that adds or
 * removes rows adjusts it alongside the vectors. The current cell (akt_zeile, akt_spalte) also
 * lives in data and is moved by setValueAt and set_next_cell.
 */
package evbezo;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class Koordinaten_TableModel extends AbstractTableModel 
{
  private static final long serialVersionUID = 1L;
  /**
   * Must match the length of ueber and the column cases in getValueAt and setValueAt.
   */
  private int n_spalten = 3;
  /**
   * First row index of the last copy; set to -1 when the table is cleared.
   */
  private int kop_zeile = 0;
  /**
   * Number of rows held in the v1_ buffers; einfuegen refuses to paste while it is below 1.
   */
  private int kop_anz = 0;
  private String[] ueber = {"Nr.","Koordinate x0 (m)","Koordinate y0 (m)"};
  /**
   * Package-visible and replaceable through set_data; all cell reads and edits go to whichever
   * object is current.
   */
  Koordinaten_daten data = new Koordinaten_daten();
  /**
   * Copy buffer filled by kopieren: v1_nr holds the source row indices, and v1_xx and v1_yy hold
   * their coordinates.
   */
  private Vector<Integer> v1_nr = new Vector<Integer>();
  private Vector<Double> v1_xx = new Vector<Double>();
  private Vector<Double> v1_yy = new Vector<Double>();
  //--------------------------------------------------------------------
  public int getColumnCount()      
  { 
    return n_spalten;
  }
  //--------------------------------------------------------------------
  public int getRowCount()         
  { 
    return data.v_zeilen; 
  }
  //--------------------------------------------------------------------
  public void setRowCount(int nz)
  {
    data.v_zeilen = nz;
  }
  //--------------------------------------------------------------------
  public void addRowCount(int add)
  {
    data.v_zeilen = data.v_zeilen + add;
  }
  //--------------------------------------------------------------------
  public int get_act_cell_row()
  { 
    return data.akt_zeile; 
  }
  //--------------------------------------------------------------------
  public int get_act_cell_column()
  { 
    return data.akt_spalte; 
  }
  //--------------------------------------------------------------------
  public void set_next_cell()
  {
    // Advances the cursor left to right, then to the next row, wrapping to the first row after the
    // last; with 8 rows, cell (7,2) moves to (0,0).
    data.akt_spalte = data.akt_spalte + 1;
    if ( data.akt_spalte == n_spalten ) 
    {
      data.akt_spalte = 0;
      data.akt_zeile = data.akt_zeile + 1;
      if ( data.akt_zeile > data.v_zeilen - 1) data.akt_zeile = 0;
    }
  }
  //--------------------------------------------------------------------
  public void set_data( Koordinaten_daten daten ) 
  { 
    this.data = daten; 
  }
  //--------------------------------------------------------------------
  public Koordinaten_daten get_data() 
  { 
    return data; 
  }
  //--------------------------------------------------------------------
  public String getColumnName(int i_spalte)    
  { 
    return ueber[i_spalte]; 
  }
  //--------------------------------------------------------------------
  public void setColumnName(int i_spalte, String cname)    
  { 
    ueber[i_spalte] = cname; 
  }
  //--------------------------------------------------------------------
  public boolean isCellEditable(int zeile, int spalte)
  {
    boolean editierbar = false;
    // Every cell inside the table is editable, including the Nr. column, whose edits setValueAt
    // replaces with the row number.
    editierbar = (zeile < getRowCount()) && (spalte < getColumnCount()) ;
    return editierbar;
  }
  //--------------------------------------------------------------------
  public Class getColumnClass(int spalte) 
  {
    switch ( spalte )
    {
      // JTable chooses renderer and editor by these classes: Integer for the number column, Double
      // for the coordinates and for any other index.
      case 0: return (new Integer(0)).getClass();
      case 1: return  (new Double(0)).getClass(); 
      case 2: return  (new Double(0)).getClass(); 
      default : return  (new Double(0)).getClass(); 
    }
  }
  //--------------------------------------------------------------------
  public Object getValueAt(int zeile, int spalte)
  {
    switch (spalte) 
    {
      case 0: return data.v_nr.get(zeile);
      case 1: return data.v_xx.get(zeile);
      case 2: return data.v_yy.get(zeile);
      default : return null;
    }
  }
  //--------------------------------------------------------------------
  public void setValueAt( Object value, int zeile, int spalte ) 
  {
    switch (spalte) 
    {
      // The entered value is ignored; the number is always the 1-based row position, so row index
      // 4 gets 5.
      case 0: data.v_nr.set(zeile, zeile + 1 ); 
              break;
      // The text of the edited value is converted by d_edit.calcValue before it is stored.
      case 1: data.v_xx.set(zeile, data.d_edit.calcValue( value.toString() ) ); 
              break;
      case 2: data.v_yy.set(zeile, data.d_edit.calcValue( value.toString() ) ); 
              break;
    }
    // Each edit also moves the current cell to the edited one.
    data.akt_zeile = zeile;
    data.akt_spalte = spalte;
    fireTableCellUpdated( zeile , spalte );
  }
  //------------------------------------------------------------
  public void zeile_einfuegen(int zeile)
  {
    // Inserts a zero row before index zeile, and zeile equal to the row count appends; numbers are
    // then rebuilt so they stay 1..n.
    if (( zeile < 0 ) || ( zeile > getRowCount() )) return;
    data.v_nr.insertElementAt(0,zeile);
    data.v_xx.insertElementAt(0.0,zeile);
    data.v_yy.insertElementAt(0.0,zeile);
    addRowCount(1);
    data.update_nr();
    fireTableRowsInserted(zeile,zeile);
  }
  //--------------------------------------------------------------------
  public void zeile_loeschen(int zeile, int anz)
  {
    // Removes anz rows starting at zeile; each removal shifts the following rows up, so the same
    // index is removed anz times, e.g. zeile 2 and anz 3 drops old rows 2, 3 and 4.
    if (( zeile < 0 ) || ( zeile > getRowCount() )) return;
    for ( int i =0 ; i < anz; i++ )
    {
      data.v_nr.removeElementAt(zeile);
      data.v_xx.removeElementAt(zeile);
      data.v_yy.removeElementAt(zeile);
      addRowCount(-1);
    }
    data.update_nr();
    fireTableRowsDeleted(zeile,zeile + anz - 1);
  }
  //--------------------------------------------------------------------
  public void zeile_neu()
  {
    int zeile = 0;
    zeile = getRowCount();
    // Appends a zero row whose number is the new row count, e.g. 9 when 8 rows exist, so no
    // renumbering is needed.
    data.v_nr.add(zeile+1);
    data.v_xx.add(0.0);
    data.v_yy.add(0.0);
    addRowCount(1);
    fireTableRowsInserted(zeile,zeile);
  }
  //--------------------------------------------------------------------
  public void tabelle_loeschen()
  {
    // The last index is taken before the count is reset, so the deletion event covers the old
    // rows; nothing is fired for an already empty table.
    int zeile = getRowCount() - 1;
    setRowCount(0);
    // Resetting kop_anz makes a later einfuegen beep instead of pasting.
    kop_zeile = -1;
    kop_anz = 0;
    data.clear_data();
    if (zeile >= 0) fireTableRowsDeleted(0,zeile);
  }
  //--------------------------------------------------------------------
  public void tabelle_ausgeben()
  {
    int zeile = 0, spalte = 0;
    // Writes every stored value back through setValueAt, which renumbers column 0, passes the
    // coordinates through d_edit.calcValue again and leaves the current cell at the last cell,
    // then tells the table that all data changed.
    for (zeile = 0; zeile < getRowCount(); zeile++ )
    {
      for ( spalte = 0; spalte < getColumnCount(); spalte ++  )
      {
        switch ( spalte ) 
        {
          case 0: setValueAt(data.v_nr.get(zeile), zeile,spalte);
                  break;
          case 1: setValueAt(data.v_xx.get(zeile), zeile,spalte);
                  break;
          case 2: setValueAt(data.v_yy.get(zeile), zeile,spalte);
          break;
        }
      }
    }
    fireTableDataChanged();
  }
  //--------------------------------------------------------------------
  public void kopieren( int[] zeilen )
  {
    // An empty selection keeps the previous copy; otherwise the selected rows' coordinates replace
    // the buffer contents.
    if ( zeilen.length <= 0 ) return;
    kop_zeile = zeilen[0];
    kop_anz = zeilen.length;
    v1_nr.clear();
    v1_xx.clear();
    v1_yy.clear();
    for (int i = 0; i < kop_anz; i ++ )
    {
      v1_nr.add(zeilen[i]);
      v1_xx.add(data.v_xx.get(zeilen[i]) );
      v1_yy.add(data.v_yy.get(zeilen[i]) );
    }
  }
  //--------------------------------------------------------------------
  public void einfuegen( int zeile )
  {
    // Without a copied block the call only beeps.
    if ( kop_anz < 1 ) 
    {
      Toolkit.getDefaultToolkit().beep();
      return;
    }
    for (int i = 0; i < kop_anz; i ++ )
    {
      // Copied rows go in consecutively from zeile onward, before the row previously at zeile; the
      // temporary numbers are replaced by update_nr below.
      data.v_nr.insertElementAt(zeile+1+i,zeile + i);
      data.v_xx.insertElementAt(v1_xx.get(i),zeile + i);
      data.v_yy.insertElementAt(v1_yy.get(i),zeile + i);
      addRowCount(1);
    }
    data.update_nr();
    fireTableRowsInserted(zeile,zeile + kop_anz - 1 );
  }
  //--------------------------------------------------------------------
} // ------------- end class
