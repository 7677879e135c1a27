/*
 * Combo box over Stb.liste_norm_namen with the second entry preselected. Numbers are 1-based:
 * set_nr(2) selects index 1, and get_nr then returns 2.
 */
package zenrito.Combos;

import zenrito.Stahlbeton.Stb;

import javax.swing.JComboBox;

public class Box_Norm extends JComboBox {
	private static final long serialVersionUID = 1L;
	
	public Box_Norm(){
		
    	for (int i=0;i<Stb.anz_norm;i++) addItem(Stb.liste_norm_namen[i]);
    	setMaximumRowCount(Stb.anz_norm);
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
