/*
 * Combo box with 19 category texts built once from Lf_kombi.get_einw_txt(0, i+1). The texts are
 * also kept in liste_kategorie_namen, so get_ind and get_txt can convert between 1-based number
 * and text without another call.
 */
package zenrito.Combos;

import zenrito.Lasten.Lf_kombi;

import javax.swing.JComboBox;

public class Box_Lastkategorien  extends JComboBox{
	private final long serialVersionUID = 8766565662063198118L;
	public final int anz_kat = 19;
	private String[] liste_kategorie_namen = new String[anz_kat];
	
	public Box_Lastkategorien(){
		
    	for (int i=0;i<anz_kat;i++){
    		liste_kategorie_namen[i]=Lf_kombi.get_einw_txt(0,i+1);
    		addItem(liste_kategorie_namen[i]);
    	}
    	setMaximumRowCount(anz_kat);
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
	
	/**
	 * Returns the 1-based number of the first text that matches exactly, or 0 when none matches; a
	 * null txt throws NullPointerException.
	 */
	public int get_ind(String txt){
		for (int i=0;i<anz_kat;i++){
			if (txt.compareTo(liste_kategorie_namen[i])==0) return i+1;
		}
		return 0;
	}
	
	/**
	 * ind is 1-based: 1 returns the first text, and 0 or anything above anz_kat throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String get_txt(int ind){
		return liste_kategorie_namen[ind-1];
	}

}
