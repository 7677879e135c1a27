/*
 * Combo box with three fixed ranges of the ratio V,Ed/V,Rdmax. get_nr returns 1 for the range up
 * to 0,3 and 3 for the range above 0,6, and set_nr takes the same 1-based number.
 */
package zenrito.Combos;

import javax.swing.JComboBox;

public class Box_schubbereich extends JComboBox{
	private static final long serialVersionUID = 1L;
    public static final String[] liste = {"V,Ed/V,Rdmax <= 0,3","0,3 < V,Ed/V,Rdmax <= 0,6","V,Ed/V,Rdmax > 0,6"};
    public static int listen_laenge=liste.length;
	
	public Box_schubbereich(){
		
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
