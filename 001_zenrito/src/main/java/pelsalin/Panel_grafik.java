package pelsalin;

import zenrito.Grafik.Panel_grafik_abstract;

public class Panel_grafik extends Panel_grafik_abstract
{
 private static final long serialVersionUID = 1L;

// ---------------------------------------------------------
// Bildaufbau 
// ---------------------------------------------------------
  
 @Override
public void grafik_ausgeben()
 {
 	Oberflaeche.data.ausgeben();
 }

}
