/*
 * Combo box with the three fixed texts in liste, the first one preselected. get_nr returns 1 to 3,
 * and set_nr expects that 1-based number; values below 1 select the first entry.
 */
package zenrito.Combos;

import javax.swing.JComboBox;

public class Box_stablage extends JComboBox{
	private static final long serialVersionUID = 1L;
    public static final String[] liste = {"am Krümmungsbeginn","im Scheitel von D,br","am vertikalen Bügelschenkel"};
    public static int listen_laenge=liste.length;
	
	public Box_stablage(){
		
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
