/*
 * Combo box holding the Profil.anz_profile entries of Profil.profil, the first one preselected.
 * get_nr and set_nr use the 0-based index, and negative values become 0.
 */
package zenrito.Combos;

import zenrito.Stahl.Profil;

import javax.swing.JComboBox;

public class Box_stahlprofil  extends JComboBox{
	private static final long serialVersionUID = 1L;
	
	public Box_stahlprofil(){
		
    	for (int i=0;i<Profil.anz_profile;i++) addItem(Profil.profil[i]);
    	setMaximumRowCount(Profil.anz_profile);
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
