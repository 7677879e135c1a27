/*
 * Combo box holding the first min(mw.anz_atyp, anz) entries of mw.liste_atyp. Numbers are 1-based:
 * set_nr(3) selects index 2, and any value below 1 selects the first entry.
 */
package zenrito.Combos;

import zenrito.Mauerwerk.Mw;

import javax.swing.JComboBox;

public class Box_Auflagertyp extends JComboBox {
	private Mw mw = new Mw();
	
	public Box_Auflagertyp(int anz){
		
    	for (int i=0;i<Math.min(mw.anz_atyp,anz);i++) addItem(mw.liste_atyp[i]);
    	setMaximumRowCount(mw.anz_atyp);
    	setSelectedIndex(0);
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
