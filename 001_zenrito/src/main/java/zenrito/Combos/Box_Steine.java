/*
 * Combo box over mat.liste_steine with the second entry preselected. get_nr and set_nr use the
 * 0-based list index, and negative values become 0.
 */
package zenrito.Combos;

import zenrito.Mauerwerk.Mw;

import javax.swing.JComboBox;

public class Box_Steine extends JComboBox {
	private Mw mat = new Mw();
	public Box_Steine(){
		
    	for (int i=0;i<mat.anz_steine;i++) addItem(mat.liste_steine[i]);
    	setMaximumRowCount(mat.anz_steine);
    	setSelectedIndex(1);
	}
	
	public int get_nr(){
		int ind=0;
		ind=getSelectedIndex();
		return ind;
	}
	
	public void set_nr(int nr){
		setSelectedIndex(Math.max(nr,0));
	}
}
