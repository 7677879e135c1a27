/*
 * Presents a Lasten_Daten object as a four-column table, mapping columns 0 to 3 onto the load
 * case, load type and two value vectors. The row count comes from data.v_zeilen rather than from
 * the vector sizes, so each row operation changes the vectors and the count together before firing
 * its table event. tabelle_ausgeben re-fires an update for every cell.
 */
package zenrito.Lasten;

import javax.swing.table.AbstractTableModel;

///////////////////////////////////////////////////////////////////////////////
// Tabellen-Model
///////////////////////////////////////////////////////////////////////////////
public class Lasten_TableModel extends AbstractTableModel
{
 /**
  * Must equal the length of ueber and the cases handled in getValueAt and setValueAt.
  */
 int n_spalten = 4;
 String[] ueber = { "Lastfall", "Lasttyp","Wert 1","Wert 2"};
 Lasten_Daten data = new Lasten_Daten();


 /**
  * Sets the row count of the freshly made default data, which already holds two rows.
  */
 public Lasten_TableModel(int nz)
 {
  data.v_zeilen=nz;
 }

 public int getColumnCount()
 {
  return n_spalten;
 }

 public int getRowCount()
 {
  return data.v_zeilen;
 }

 public void setRowCount(int nz)
 {
  data.v_zeilen=nz;
 }

 public void addRowCount(int add)
 {
  data.v_zeilen+=add;
 }

 public void set_data(Lasten_Daten daten)
 {
  data=daten;
 }
 public Lasten_Daten get_data()
 {
  return data;
 }
 
 public String getColumnName(int i_spalte)
 {
  return ueber[i_spalte];
 }

 /**
  * Every cell inside the table's bounds is editable.
  */
 public boolean isCellEditable(int zeile, int spalte)
 { boolean editierbar = false;
   editierbar = zeile < getRowCount() && spalte < getColumnCount();
  return editierbar;
 }

 /**
  * JTable picks default renderers and editors from these classes: Integer for column 0, Double for
  * columns 2 and 3, and String otherwise.
  */
 public Class getColumnClass(int spalte)
 { switch(spalte)
   {
    case 0: return new Integer(0).getClass();
    case 2: return new Double(0).getClass();
    case 3: return new Double(0).getClass();
    default: return new String().getClass();
   }
 }

 public Object getValueAt(int zeile, int spalte)
 {
  switch(spalte)
  {
   case 0: return data.v_lastfall.get(zeile);
   case 1: return data.v_lasttyp.get(zeile);
   case 2: return data.v_last1.get(zeile);
   case 3: return data.v_last2.get(zeile);
   default:
           return null;
  }
 }
                                                                                                  
 /**
  * An unknown column stores nothing but still fires a cell update.
  */
 public void setValueAt(Object value, int zeile, int spalte)
 {
   switch(spalte)
   {
    case 0:data.v_lastfall.set(zeile,value);
    break;
    case 1:data.v_lasttyp.set(zeile,value);
    break;
    case 2:data.v_last1.set(zeile,value);
    break;
    case 3:data.v_last2.set(zeile,value);
    break;
   }
   fireTableCellUpdated(zeile, spalte);
 }

////////////////////////////////////////////////////////////////////////////////
 public void zeile_einfuegen(int zeile)
 {
  // A zeile equal to the row count appends at the end; -1, as from an empty selection, does
  // nothing.
  if (zeile < 0 || zeile > getRowCount()) return;
  data.v_lastfall.insertElementAt(new Integer(1),zeile);
  data.v_lasttyp.insertElementAt("",zeile);
  data.v_last1.insertElementAt(new Double(0),zeile);
  data.v_last2.insertElementAt(new Double(0),zeile);
  addRowCount(1);
  fireTableRowsInserted(zeile, zeile);
 }
////////////////////////////////////////////////////////////////////////////////
 public void zeile_loeschen(int zeile)
 {
  if (zeile < 0 || zeile >= getRowCount()) return;
  data.v_lastfall.removeElementAt(zeile);
  data.v_lasttyp.removeElementAt(zeile);
  data.v_last1.removeElementAt(zeile);
  data.v_last2.removeElementAt(zeile);
  addRowCount(-1);
  fireTableRowsDeleted(zeile, zeile);
 }
////////////////////////////////////////////////////////////////////////////////
 public void zeile_neu()
 {
  // setSize pads each vector with a null element. The count is raised before the insert event so
  // the table can read the new row. The setValueAt calls then replace the nulls with defaults,
  // each firing its own cell update.
  int zeile = 0;
  zeile = getRowCount();
  int size = zeile+1;
  data.v_lastfall.setSize(size);
  data.v_lasttyp.setSize(size);
  data.v_last1.setSize(size);
  data.v_last2.setSize(size);
  addRowCount(1);

  fireTableRowsInserted(zeile, zeile);
  setValueAt(new Integer(1),zeile,0);
  setValueAt("",zeile,1);
  setValueAt(new Double(0),zeile,2);
  setValueAt(new Double(0),zeile,3);
 }
 
////////////////////////////////////////////////////////////////////////////////
 public void tabelle_loeschen()
 {
  // The old count is kept because the delete event needs the removed range; for example, 5 rows
  // fire a deletion of rows 0 to 4.
  int zeile = getRowCount();
  setRowCount(0);
  data.v_lastfall.clear();
  data.v_lasttyp.clear();
  data.v_last1.clear();
  data.v_last2.clear();
  if (zeile > 0) fireTableRowsDeleted(0, zeile-1);
 }

////////////////////////////////////////////////////////////////////////////////
 public void tabelle_ausgeben()
 {
  // Writes each cell's value back onto itself, which changes nothing but fires one update per
  // cell; for example, 2 rows give 8 events.
  int zeile=0;
  int spalte=0;
  for (zeile=0;zeile<getRowCount();zeile++)
  {
   for (spalte=0;spalte<getColumnCount();spalte++)
   {
    switch (spalte)
    {
     case 0:setValueAt(data.v_lastfall.get(zeile),zeile,spalte);
            break;
     case 1:setValueAt(data.v_lasttyp.get(zeile),zeile,spalte);
            break;
     case 2:setValueAt(data.v_last1.get(zeile),zeile,spalte);
            break;
     case 3:setValueAt(data.v_last2.get(zeile),zeile,spalte);
            break;
    }
   }
  }
 }
}
