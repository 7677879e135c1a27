/*
 * Combo box over mat.liste_sfk that starts at index 5. set_nr turns a strength value into a
 * 1-based position through mat.get_nr_sf, and a position of 0 or below selects the first entry.
 */
package zenrito.Combos;

import zenrito.Mauerwerk.Mw;

import javax.swing.JComboBox;

public class Box_Steinfestigkeit extends JComboBox {
	private Mw mat = new Mw();
	public Box_Steinfestigkeit(){
		
    	for (int i=0;i<mat.anz_sfk;i++) addItem(mat.liste_sfk[i]);
    	setMaximumRowCount(mat.anz_sfk);
    	setSelectedIndex(5);
	}
	
	// maps the 1-based list position to the strength class value
	public int get_nr(){
		int ind=0;
		ind=getSelectedIndex()+1;
		return mat.get_sf_nr(ind);
	}
	
	public void set_nr(int sf){
		int nr=mat.get_nr_sf(sf);
		setSelectedIndex(Math.max(nr-1,0));
	}
}
