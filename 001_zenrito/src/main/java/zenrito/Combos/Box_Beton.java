/*
 * Combo box listing the Stb.anz_beton names from Stb.liste_beton_namen. get_nr returns the 0-based
 * selected index, and set_nr raises negative numbers to 0.
 */
package zenrito.Combos;

import zenrito.Stahlbeton.Stb;

import javax.swing.JComboBox;

public class Box_Beton extends JComboBox{
	
	public Box_Beton(){
		
    	for (int i=0;i<Stb.anz_beton;i++) addItem(Stb.liste_beton_namen[i]);
    	setMaximumRowCount(Stb.anz_beton);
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
