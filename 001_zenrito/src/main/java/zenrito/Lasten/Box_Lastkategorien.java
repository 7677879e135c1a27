/*
 * Lists the load categories as a drop-down, converts between the selection and a 1-based number,
 * and offers a static lookup from category text to list position.
 */
package zenrito.Lasten;

import javax.swing.JComboBox;

public class Box_Lastkategorien  extends JComboBox
{
//Listen für combo boxen
	static final public String[] liste_kategorie_namen =
	{  
    "ständige Last",
    "A:Wohn/Aufenthalt",
    "B:Büro",
    "C:Versammlung",
    "D:Verkauf",
    "E:Lager",
    "F:Kfz,F<=25kN",
	  "G:Kfz,30<F<=160kN",
    "H:Dach",
    "Schnee,h<=1000m",
    "Schnee,h>1000m",
	  "Wind",
    "Temperatur",
	  "Setzung",
    "Kfz,F<=30kN",
    "K:Hubschrauber",
    "T:Treppen+Podeste",
    "Z:Zugänge/Balkone",
    "Sonstige"
	};
  
  public Box_Lastkategorien()
  {
		for (int i=0; i<liste_kategorie_namen.length; i++)
    {addItem(liste_kategorie_namen[i]);}
    setMaximumRowCount(liste_kategorie_namen.length);
    setSelectedIndex(0);
  }
  
  public int get_nr()
  {
   return getSelectedIndex()+1;
  }

  public void set_nr(int nr)
  {
   setSelectedIndex(Math.max(0,nr-1));
  }
  
	/**
	 * Unlike get_nr, this gives a 0-based position, and text not in the list also yields 0, the
	 * same as the first entry; for example, "B:Büro" gives 2.
	 */
	public static int get_ind(String txt)
	{
		int ind = 0;
    for (int i=0; i<liste_kategorie_namen.length;i++)
    {
      if(txt.equals(liste_kategorie_namen[i]))
      {
				ind=i;
				return ind;
			}
    }
		return ind;
	}
};
