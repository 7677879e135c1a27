/*
 * Combo box over mat.liste_mg that starts on the third entry, number 3. get_nr and set_nr use
 * 1-based numbers, and values below 1 select the first entry.
 */
package zenrito.Combos;

import zenrito.Mauerwerk.Mw;

import javax.swing.JComboBox;

public class Box_Moertelgruppe extends JComboBox {
	private Mw mat = new Mw();
	
	public Box_Moertelgruppe(){
		
    	for (int i=0;i<mat.anz_mg;i++) addItem(mat.liste_mg[i]);
    	setMaximumRowCount(mat.anz_mg);
    	setSelectedIndex(2);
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
