/*
 * Combo box over mat.liste_stossfuge with the second entry preselected. get_nr and set_nr use the
 * 0-based list index directly, and negative values become 0.
 */
package zenrito.Combos;

import zenrito.Mauerwerk.Mw;

import javax.swing.JComboBox;

public class Box_Stossfuge extends JComboBox {
	private Mw mat = new Mw();
	public Box_Stossfuge(){
		
    	for (int i=0;i<mat.anz_stossfuge;i++) addItem(mat.liste_stossfuge[i]);
    	setMaximumRowCount(mat.anz_stossfuge);
    	setSelectedIndex(1);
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
