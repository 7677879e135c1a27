/*
 * Combo box over mat.liste_steintyp with the first entry preselected. get_nr and set_nr use the
 * 0-based list index directly, and negative values become 0.
 */
package zenrito.Combos;

import zenrito.Mauerwerk.Mw;

import javax.swing.JComboBox;

public class Box_Steintyp extends JComboBox {
	private Mw mat = new Mw();
	
	public Box_Steintyp(){
		
    	for (int i=0;i<mat.anz_steintyp;i++) addItem(mat.liste_steintyp[i]);
    	setMaximumRowCount(mat.anz_steintyp);
    	setSelectedIndex(0);
	}
	
	public int get_nr(){
		int nr=0;
		nr=getSelectedIndex();
		return nr;
	}
	
	public void set_nr(int nr){
		setSelectedIndex(Math.max(nr,0));
	}

}
