/*
 * Combo box over Mw.liste_norm with the second entry preselected. Numbers are 1-based: set_nr(2)
 * selects index 1, and values below 1 select the first entry.
 */
package zenrito.Combos;

import zenrito.Mauerwerk.Mw;

import javax.swing.JComboBox;

public class Box_norm_mw extends JComboBox {
	private static final long serialVersionUID = 1L;
	
	public Box_norm_mw(){
		
    	for (int i=0;i<Mw.anz_norm;i++) addItem(Mw.liste_norm[i]);
    	setMaximumRowCount(Mw.anz_norm);
    	setSelectedIndex(1);
	}
	
	public int get_nr(){
		int nr=0;
		nr=getSelectedIndex()+1;
		return nr;
	}
	
	public void set_nr(int nr){
		setSelectedIndex(Math.max(nr-1,0));
	}
}
