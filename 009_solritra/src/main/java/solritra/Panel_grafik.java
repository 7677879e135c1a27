/*
 * Fills the drawing hook of the inherited drawing panel by calling ausgeben on oberflaeche.data.
 */
package solritra;

import zenrito.Grafik.Panel_grafik_abstract;

//--------------------------------------------------------------------------
//Zeichenfläche ueberschrieben
public class Panel_grafik extends Panel_grafik_abstract
{   
	private static final long serialVersionUID = 1L;
	
	public void grafik_ausgeben() 
	{
		oberflaeche.data.ausgeben();
	}
}
