/*
 * Forwards each action event from the path button to Projekt_Panel.button_pfad_actionPerformed on
 * the panel given at construction.
 */
package zenrito.Verwaltung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Projekt_Panel_button_pfad_actionAdapter implements ActionListener{
	Projekt_Panel adaptee;

	Projekt_Panel_button_pfad_actionAdapter(Projekt_Panel adaptee){
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.button_pfad_actionPerformed(e);
	}
}
