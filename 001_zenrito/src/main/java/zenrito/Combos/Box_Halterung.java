/*
 * Combo box over data.liste_halterung, with numbers offset by 2 from the list index. set_nr(5)
 * selects index 3, and any value of 2 or below selects the first entry.
 */
package zenrito.Combos;

import zenrito.Mauerwerk.Mw;

import javax.swing.JComboBox;

public class Box_Halterung extends JComboBox {
	private Mw data = new Mw();
	
	public Box_Halterung(){
		
    	for (int i=0;i<data.anz_halt;i++) addItem(data.liste_halterung[i]);
    	setMaximumRowCount(data.anz_halt);
    	setSelectedIndex(0);
	}
	
	// the first list entry corresponds to number 2
	public int get_nr(){
		int nr=0;
		nr=getSelectedIndex()+2;
		return nr;
	}
	
	public void set_nr(int nr){
		setSelectedIndex(Math.max(nr-2,0));
	}
}
