/*
 * Toolbar whose handler methods forward each action to the matching static method of Oberflaeche.
 * File, print, clipboard and page handling therefore runs in one place, and the file and print
 * entries of the navigation tree reach the same code.
 */
package mirebex;

import zenrito.gui.Panel_toolbar_abstract;

public class Panel_toolbar extends Panel_toolbar_abstract {
	private static final long serialVersionUID = 1L;


	public Panel_toolbar() {
		super ();
		
	}
	
	public void tb_datei_neu() {
		
		Oberflaeche.datei_neu();
		
	}
	
	public void tb_datei_lesen() {
		
		Oberflaeche.datei_lesen();
		
	}
	
	public void tb_datei_speichern() {
		
		Oberflaeche.datei_speichern();
		
	}

	public void tb_datei_speichern_unter() {
		
		Oberflaeche.datei_speichern_unter();
		
	}

	public void tb_drucken() {
		
		Oberflaeche.drucken();
		
	}

	public void tb_clipboard() {
		
		Oberflaeche.clipboard();
		
	}


	public void tb2_seite_zurueck() {
		
		Oberflaeche.seite_zurueck();
		
	}

	public void tb2_seite_vor() {
		
		Oberflaeche.seite_vor();
		
	}
	
} // Ende class Panel_toolbar
