/*
 * Shows the parallel vectors of a Lasten1_daten object as a five-column Swing table. The row count
 * lives in data.v_zeilen, and every insert and delete method changes the vectors and that counter
 * together, then fires the matching table event. setValueAt turns display text back into indices
 * or numbers, and when the LF or category column is edited it spreads the category to all rows
 * with that LF. kopieren fills a private clipboard of five vectors, and einfuegen reads from it.
 */
package solritra;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

 public class Lasten1_TableModel extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;

	/**
	 * Must match the length of ueber and the cases 0 to 4 used in the switch statements below.
	 */
	int n_spalten = 5;

	/**
	 * kop_zeile is the first copied row and kop_anz is the number of copied rows; a kop_anz of 0
	 * makes einfuegen beep and do nothing.
	 */
	int kop_zeile = 0;
	int kop_anz = 0;

	String ueber[]= { "aktiv", "LF", "Lastart",
		        "Lasttyp", "Last" } ;
	Lasten1_daten data = new Lasten1_daten();

   /**
    * The clipboard vectors are separate from data, so deleting rows after a copy does not empty
    * them.
    */
   private Vector<Integer> v1_lastfall = new Vector<Integer>();
   private Vector<Integer> v1_lasttyp = new Vector<Integer>();
	private Vector<Boolean> v1_aktiv   = new Vector<Boolean>();
	private Vector<Integer> v1_einw = new Vector<Integer>();
	private Vector<Double>  v1_last1 = new Vector<Double>();

	public int getColumnCount()
	{
		return n_spalten;
	}
	
	/**
	 * Reports the stored counter rather than a vector size, so the counter must always equal the
	 * vector sizes.
	 */
	public int getRowCount() { 
		return data.v_zeilen;}
		
	/**
	 * Changes only the counter; the vectors keep their size.
	 */
	public void setRowCount(int nz) { 
		data.v_zeilen = nz;}
		
   public void addRowCount(int add) { 
		data.v_zeilen = data.v_zeilen + add;}
		
	public int get_act_cell_row() { return data.akt_zeile;}
	public int get_act_cell_column() { return data.akt_spalte;}
	/**
	 * Moves the cursor one column right, wraps to column 0 of the next row, and wraps to row 0
	 * after the last row; with 2 rows, (1,4) becomes (0,0).
	 */
	public void set_next_cell() {
		 data.akt_spalte = data.akt_spalte+1;
		 if (data.akt_spalte == n_spalten) { data.akt_spalte = 0;
			  data.akt_zeile=data.akt_zeile+1;
			  if (data.akt_zeile > data.v_zeilen-1) data.akt_zeile = 0;}
          }  
        
   /**
    * Replaces the backing data without firing an event itself.
    */
   public void set_data(Lasten1_daten daten) { data=daten; }
   public Lasten1_daten get_data(){ return data;}
	
	public String getColumnName(int i_spalte)
	{
		return ueber[i_spalte];
	}
		
	/**
	 * Every cell inside the table's bounds is editable.
	 */
	public boolean isCellEditable(int zeile, int spalte)
	{
		boolean editierbar = false;
		editierbar=((zeile<getRowCount())&&(spalte<getColumnCount()));
		return editierbar;
	}
		

	/**
	 * JTable picks a renderer and editor from these classes, for example a checkbox for column 0;
	 * any other column index falls back to Double.
	 */
	public Class getColumnClass(int spalte)
	{   
		switch (spalte)
		{
			case 0  : return (new Boolean(true)).getClass();
			case 1  : return (new Integer(0)).getClass();		
			case 2  : return (new String("")).getClass(); 
            case 3  : return (new String("")).getClass();
            case 4  : return (new Double(0.0)).getClass();			
	
		}
		return (new Double(0.0)).getClass();		
	}
			
	/**
	 * Columns 2 and 3 store indices, which are turned into display text through box_einw and
	 * get_last_txt.
	 */
	public Object getValueAt(int zeile, int spalte)
	{   
		switch (spalte)
		{
			case 0  : return data.v_aktiv.get(zeile);
			case 1  : return data.v_lastfall.get(zeile);
			case 2  : return data.box_einw.get_txt(data.v_einw.get(zeile));      
			case 3  : return data.get_last_txt(data.v_lasttyp.get(zeile));      
			case 4  : return data.v_last1.get(zeile);
		}
		return null;
	}						

	public void setValueAt(Object value, int zeile, int spalte)
	{   
		int lf=0,ew=0;	

		switch (spalte)
		{
			case 0  : 
				  data.v_aktiv.set(zeile,(Boolean)value);break ;
				  
			// After i_edit parses the text, the row takes the category of another row with the
			// same LF, if that category is above 0. Example: rows (LF1, cat1) and (LF2, cat2);
			// editing row 1 to LF 1 gives ew 1, so both rows end up with category 1.
			case 1  :
				data.v_lastfall.set(zeile,
					data.i_edit.calcValue(value.toString()));
				   lf=data.v_lastfall.get(zeile);
					ew = data.get_einw_zu_lf(lf, zeile);
					if (ew > 0) data.set_einw_an_lf(ew,lf);
				   break ;
			// The chosen category is applied to every row that shares this row's LF.
			case 2   :
                data.v_einw.set(zeile,
                        data.box_einw.get_ind(value.toString()));
                   ew=data.v_einw.get(zeile);
					lf = data.v_lastfall.get(zeile);
                    data.set_einw_an_lf(ew,lf); 
                   break ;
				
			
			case 3  : 
				data.v_lasttyp.set(zeile,data.get_last_ind(value.toString()));
				break ;
			case 4 : 
				data.v_last1.set(zeile,
					data.d_edit.calcValue(value.toString()));
				break ;
		}
		
		// Stores the last edited cell as the cursor, so set_next_cell continues from here.
		data.akt_zeile = zeile;
		data.akt_spalte = spalte;

		fireTableCellUpdated(zeile, spalte);			
	}		


	    /**
	     * Inserts an active row with load 0.0 at any index from 0 to the row count, copying LF,
	     * category and type from the row above. At the top it uses 1, 1 and 0 instead. An
	     * out-of-range index returns silently.
	     */
	    public void zeile_einfuegen (int zeile)  {
	    	Object lf_davor;
	    	Object einw_davor; 
	    	Object typ_davor;
	        if (zeile < 0 || zeile > getRowCount()) {
	            return;
	        }
	        if (zeile > 0) {
	        	lf_davor = data.v_lastfall.get(zeile-1);
	        	einw_davor = data.v_einw.get(zeile-1);
	        	typ_davor = data.v_lasttyp.get(zeile-1);
	        }
	        else {
	        	lf_davor = new Integer(1);
	        	einw_davor = new Integer(1);
	        	typ_davor = new Integer(0);
	        }

	        data.v_aktiv.insertElementAt(true,zeile);
	        data.v_lastfall.insertElementAt((Integer)lf_davor,zeile);
	        data.v_einw.insertElementAt((Integer)einw_davor,zeile);
	        data.v_lasttyp.insertElementAt((Integer)typ_davor,zeile);
	    	data.v_last1.insertElementAt(0.0,zeile);
	    	addRowCount(1);

			fireTableRowsInserted(zeile,zeile);
	        
	    }   

	    /**
	     * Removes anz rows starting at zeile; each pass removes at the same index because the rows
	     * below shift up.
	     */
	    public void zeile_loeschen(int zeile, int anz) {
	        if (zeile < 0 || zeile > getRowCount()) {
	            return;
	        }

	        for (int i=0; i<anz;i++)
	        {
	        		data.v_aktiv.removeElementAt(zeile);
	        		data.v_lastfall.removeElementAt(zeile);
	        		data.v_einw.removeElementAt(zeile);
	        		data.v_lasttyp.removeElementAt(zeile);
	        		data.v_last1.removeElementAt(zeile);
	        		addRowCount(-1);
	        }
	        fireTableRowsDeleted(zeile, zeile + anz-1);
	    }

	    /**
	     * Appends a row using the same copy-from-above rule as zeile_einfuegen.
	     */
	    public void zeile_neu() {
	    	Object lf_davor;
	    	Object einw_davor; 
	    	Object typ_davor;
	    	
	    	int zeile=0;
	    	zeile =  this.getRowCount();
	        if (zeile > 0) {
	        	lf_davor = data.v_lastfall.get(zeile-1);
	        	einw_davor = data.v_einw.get(zeile-1);
	        	typ_davor = data.v_lasttyp.get(zeile-1);
	        }
	        else {
	        	lf_davor = new Integer(1);
	        	einw_davor = new Integer(1);
	        	typ_davor = new Integer(0);
	        }
	        data.v_aktiv.add(true);
	        data.v_lastfall.add((Integer)lf_davor);
	        data.v_einw.add((Integer)einw_davor);
	        data.v_lasttyp.add((Integer)typ_davor);
	        data.v_last1.add(0.0);

	    	addRowCount(1);

	        fireTableRowsInserted(zeile, zeile );
	    }

	    /**
	     * The last index is taken before the counter is reset, so the deletion event covers the
	     * old rows. Resetting kop_anz makes a later einfuegen beep.
	     */
	    public void tabelle_loeschen() {
	        int zeile = this.getRowCount() - 1;
	        setRowCount(0);     	
	        kop_zeile = -1;
	        kop_anz = 0;
	        
	    		data.clear_data();
	        if (zeile >= 0) fireTableRowsDeleted(0,zeile);
	    }
	    

	    /**
	     * Writes each cell back through setValueAt, passing text for columns 2 and 3 so it
	     * converts back to indices. This also spreads categories by LF and leaves the cursor on
	     * the last cell, then fires a full data-changed event.
	     */
	    public void tabelle_ausgeben() {
            int zeile = 0;
            int spalte = 0;
 
            for (zeile=0; zeile<this.getRowCount(); zeile++) {
                for (spalte = 0; spalte<this.getColumnCount(); spalte++){
                	switch (spalte) {
                	case 0: this.setValueAt(data.v_aktiv.get(zeile),zeile,spalte); break;
                	case 1: this.setValueAt(data.v_lastfall.get(zeile),zeile,spalte); break;
                	case 2: 
                		String txte = data.box_einw.get_txt(data.v_einw.get(zeile));
                		this.setValueAt(txte,zeile,spalte); break;
                	case 3: 
                        String txt_typ = data.get_last_txt(data.v_lasttyp.get(zeile));
                		this.setValueAt(txt_typ,zeile,spalte); break;
                	case 4: this.setValueAt(data.v_last1.get(zeile),zeile,spalte); break;
                	
                	} 
                }
            }
            fireTableDataChanged();
    	}




    /**
     * Copies the selected rows in array order. An empty array leaves the earlier clipboard
     * untouched.
     */
    public void kopieren(int[] zeilen) {
    	if (zeilen.length>0){
            kop_zeile = zeilen[0];
            kop_anz = zeilen.length;
            v1_aktiv.clear();
            v1_lastfall.clear();
            v1_einw.clear();
            v1_lasttyp.clear();
            v1_last1.clear();
            for (int i=0; i<kop_anz;i++)
            {
           	 v1_aktiv.add(data.v_aktiv.get(zeilen[i]));
        	 v1_lastfall.add(data.v_lastfall.get(zeilen[i]));
        	 v1_einw.add(data.v_einw.get(zeilen[i]));
        	 v1_lasttyp.add(data.v_lasttyp.get(zeilen[i]));
        	 v1_last1.add(data.v_last1.get(zeilen[i]));
            }
    	}
    }



	  /**
	   * Inserts the clipboard rows at zeile, zeile+1 and onward, keeping their order. The
	   * clipboard is not cleared, so the same rows can be pasted again.
	   */
	  public void einfuegen (int zeile) {

		  if (kop_anz < 1) {
			  Toolkit.getDefaultToolkit().beep();
			  return;
		  }
		  for (int i=0; i<kop_anz;i++) {
  	        	data.v_aktiv.insertElementAt(v1_aktiv.get(i),zeile+i);
  		        data.v_lastfall.insertElementAt(v1_lastfall.get(i),zeile+i);
  		        data.v_einw.insertElementAt(v1_einw.get(i),zeile+i);
  		        data.v_lasttyp.insertElementAt(v1_lasttyp.get(i),zeile+i);
  		    	data.v_last1.insertElementAt(v1_last1.get(i),zeile+i);
  		    	addRowCount(1);
		  }

		  fireTableRowsInserted(zeile,zeile+kop_anz-1);

	  }

    }
