/*
 * Combo box with the two fixed texts in liste, the first one preselected. get_nr returns 1 or 2,
 * and set_nr expects that 1-based number; values below 1 select the first entry.
 */
package zenrito.Combos;

import javax.swing.JComboBox;

public class Box_bew_lage_innen_aussen extends JComboBox{
	private static final long serialVersionUID = 1L;
    public static final String[] liste = {"Bewehrungslage außen","Bewehrungslage innen"};
    public static int listen_laenge=liste.length;
	
	public Box_bew_lage_innen_aussen(){
		
    	for (int i=0;i<listen_laenge;i++) addItem(liste[i]);
    	setMaximumRowCount(listen_laenge);
    	setSelectedIndex(0);
	}
	
	public int get_nr(){
		int nr=0;
		nr=getSelectedIndex();
		return nr+1;
	}
	
	public void set_nr(int nr){
		setSelectedIndex(Math.max(nr-1,0));
	}
}
