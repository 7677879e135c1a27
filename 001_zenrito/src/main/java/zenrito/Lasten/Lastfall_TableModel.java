/*
 * Table model for the load-case table, backed by five parallel lists in a Lastfall_Daten object,
 * one list per column, with each row at the same index in every list. The row count comes from the
 * separate counter data.zeilen and not from the list sizes. Each row method therefore changes all
 * five lists and the counter together, then fires the matching table event. Cell writes go through
 * setValueAt, which also fires a cell update.
 */
package zenrito.Lasten;

import javax.swing.table.AbstractTableModel;

public class Lastfall_TableModel extends AbstractTableModel
{
  /**
   * set_data replaces this object as a whole; until then the constructor sets its row count.
   */
  private Lastfall_Daten data = new Lastfall_Daten();
  int n_spalten = 5;
  String[] ueber = {"Lastfall", "Faktor", "Lastart","aktiv","Beschreibung"};

  public Lastfall_TableModel(int nz)
  {
    data.zeilen = nz;
  }
  @Override
  public int getColumnCount()
  {
    return n_spalten;
  }
  @Override
  public int getRowCount()
  {
    return data.zeilen;
  }
  public void setRowCount(int nz)
  {
    data.zeilen = nz;
  }
  public void addRowCount(int add)
  {
    data.zeilen+=add;
  }
  public void set_data(Lastfall_Daten daten)
  {
    data = daten;
  }
  public Lastfall_Daten get_data()
  {
    return data;
  }
  @Override
  public String getColumnName(int i_spalte)
  {
    return ueber[i_spalte];
  }
  @Override
  public boolean isCellEditable(int zeile, int spalte)
  {
    boolean editierbar = false;
    // Every in-range cell is editable, so all five columns accept input.
    editierbar = (zeile < getRowCount()) && (spalte < getColumnCount());
    return editierbar;
  }
  @Override
  public Class getColumnClass(int spalte)
  {
    // JTable picks its default renderer and editor from this; columns 2 and 4, and any other
    // index, fall to String.
    switch(spalte)
    {
      case 0:
        return (new Integer(0).getClass());// Lastfall
      case 1:
        return (new Double(0).getClass());// Faktor
      case 3:
        return (new Boolean(true)).getClass();// aktiv
      default:
        return (new String()).getClass(); // Lastart Beschreibung
    }
  }
  @Override
  public Object getValueAt(int zeile, int spalte)
  {
    switch(spalte)
    {
      case 0://Lastfall
      return data.lastfall.get(zeile);
      
      case 1://Faktor
      return data.lastfaktor.get(zeile);
      
      case 2://Lastart
      return data.lastart.get(zeile);
      
      case 3://aktiv
      return data.lastaktiv.get(zeile);
      
      case 4:// Beschreibung
      return data.lasttext.get(zeile);
      
    }
    return null;
  }
  @Override
  public void setValueAt(Object value, int zeile, int spalte)
  {
    // An unknown column stores nothing, but the cell update below still fires.
    switch(spalte)
    {
      case 0://Lastfall
      data.lastfall.set(zeile,value);
      break;
      
      case 1://Faktor
      data.lastfaktor.set(zeile,value);
      break;
      
      case 2://Lastart
      data.lastart.set(zeile,value);
      break;

      case 3://aktiv
      data.lastaktiv.set(zeile,value);
      break;
      
      case 4:// Beschreibung
      data.lasttext.set(zeile,value);
      break;
    }
    //! Ereignis auslösen
    fireTableCellUpdated(zeile,spalte);
  }
  
  public void zeile_einfuegen(int zeile)
  {
    // zeile equal to the row count is allowed and appends a row. The new row is numbered zeile+1,
    // so inserting at index 2 places load case 3 there; later rows keep their numbers.
    if ((zeile<0)||(zeile>getRowCount())) return;
    data.lastfall.insertElementAt(zeile+1,zeile);
    data.lastart.insertElementAt("",zeile);
    data.lasttext.insertElementAt("",zeile);
    data.lastfaktor.insertElementAt(1.0,zeile);
    data.lastaktiv.insertElementAt(true,zeile);
    addRowCount(1);
    //! Änderungsereignis erzeugen
    fireTableRowsInserted(zeile,zeile);
  }
  
  public void zeile_loeschen(int zeile)
  {
    if ((zeile<0)||(zeile>=getRowCount())) return;
    data.lastfall.removeElementAt(zeile);
    data.lastart.removeElementAt(zeile);
    data.lasttext.removeElementAt(zeile);
    data.lastfaktor.removeElementAt(zeile);
    data.lastaktiv.removeElementAt(zeile);
    addRowCount(-1);
    //! Änderungsereignis erzeugen
    fireTableRowsDeleted(zeile,zeile);
  }
  
  public void zeile_neu()
  {
    int zeile=0;
    // The lists grow first with setSize, leaving null entries, because setValueAt needs the index
    // to exist. So the insert event fires before the defaults are written. The number is the new
    // row count: with 3 rows, row 3 is numbered 4.
    zeile = getRowCount();
    int size = zeile+1;
    data.lastfall.setSize(size);
    data.lastart.setSize(size);
    data.lasttext.setSize(size);
    data.lastfaktor.setSize(size);
    data.lastaktiv.setSize(size);
    addRowCount(1);
    //! Änderungsereignis erzeugen
    fireTableRowsInserted(zeile,zeile);
    setValueAt(size,zeile,0);
    setValueAt(1.0,zeile,1);
    setValueAt("",zeile,2);
    setValueAt(true,zeile,3);
    setValueAt("",zeile,4);
  }
  
  public void tabelle_loeschen()
  {
    // The count is taken before it is zeroed so the delete event can cover rows 0 to n-1. No event
    // fires when the table was already empty.
    int zeile = getRowCount();
    setRowCount(0);
    data.lastfall.clear();
    data.lastart.clear();
    data.lasttext.clear();
    data.lastfaktor.clear();
    data.lastaktiv.clear();
    if (zeile > 0) fireTableRowsDeleted(0,zeile-1);
  }
  
  public void tabelle_ausgeben()
  {
    int zeile = 0;
    int spalte = 0;
    // Writes each cell's own value back: the data stays the same, but every cell fires an update.
    // The loop runs over data.zeilen rows, so each list needs at least that many entries.
    for(zeile = 0; zeile < getRowCount(); zeile++)
      {
       for(spalte = 0; spalte < getColumnCount(); spalte++)
         {
           switch(spalte)
             {
               case 0:
               setValueAt(data.lastfall.get(zeile),zeile,spalte);
               break;
               case 1:
               setValueAt(data.lastfaktor.get(zeile),zeile,spalte);
               break;
               case 2:
               setValueAt(data.lastart.get(zeile),zeile,spalte);
               break;
               case 3:
               setValueAt(data.lastaktiv.get(zeile),zeile,spalte);
                break;
               case 4:
               setValueAt(data.lasttext.get(zeile),zeile,spalte);
               break;
             }
          }
      }
  }
  
}
