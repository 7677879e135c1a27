package caltafen;

import zenrito.Grafik.Panel_grafik_abstract;

/**
 Anzeige der Grafik
 */
public class Panel_grafik extends Panel_grafik_abstract
{
 
	private static final long serialVersionUID = 1L;

	@Override
	public void grafik_ausgeben()
 {
  oberflaeche.data.ausgeben();
 }
}
