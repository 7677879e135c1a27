/*
 * Combo box with the three fixed texts in liste, the first one preselected. get_nr and set_nr use
 * the 0-based index, so 2 selects the corner entry, and negative values become 0.
 */
package zenrito.Combos;

import javax.swing.JComboBox;

public class Box_bew_lage extends JComboBox{
	private static final long serialVersionUID = 1L;
    public static final String[] liste = {"Hauptbewehrung außen","Hauptbewehrung innen","Hauptbewehrung in Ecke"};
    public static int listen_laenge=liste.length;
	
	public Box_bew_lage(){
		
    	for (int i=0;i<listen_laenge;i++) addItem(liste[i]);
    	setMaximumRowCount(listen_laenge);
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
