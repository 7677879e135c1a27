/*
 * Combo box holding the Stb.anz_dm entries of Stb.liste_dm. get_dm and set_dm work with the item
 * value itself, not its list position.
 */
package zenrito.Combos;

import zenrito.Stahlbeton.Stb;

import javax.swing.JComboBox;

public class Box_dm_stabstahl extends JComboBox{
	
	public Box_dm_stabstahl(){
		
    	for (int i=0;i<Stb.anz_dm;i++) addItem(Stb.liste_dm[i]);
	}

	public int get_dm(){
		int nr=0;
		nr=(int) getSelectedItem();
		return nr;
	}
	
	public void set_dm(int nr){
		setSelectedItem(Math.max(nr,0));
	}
}
