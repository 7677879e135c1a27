/*
 * Combo box over mw.liste_system that leaves out the last abzug entries. For example, if
 * anz_system is 4 and abzug is 1, only indexes 0 to 2 appear. Numbers are 0-based.
 */
package zenrito.Combos;

import zenrito.Mauerwerk.Mw;

import javax.swing.JComboBox;

public class Box_mw_system  extends JComboBox {
	private Mw mw = new Mw();
	
	public Box_mw_system(int abzug){
		
    	for (int i=0;i<mw.anz_system-abzug;i++) addItem(mw.liste_system[i]);
    	setMaximumRowCount(mw.anz_system-abzug);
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
