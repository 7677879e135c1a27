/*
 * Offers the seven foundation load types as a drop-down list and converts between the selected
 * entry, its 1-based number and its text. Numbering starts at 1 so that 0 can mean "no match".
 */
package zenrito.Lasten;

import javax.swing.JComboBox;

public class Box_Lasten_Fund extends JComboBox
{
//Listen für combo boxen
  static final private String[] liste_lasttyp =  
                              { "Vertikallast N (kN)", 
                                "Horizontallast Hy (kN)",
                                "Horizontallast Hz (kN)",
                                "Moment um y My (kNm)",
                                "Moment um z Mz (kNm)",
                                "Verkehr auf Fund.(kN/m²)",
                                "Erde auf Fund.(kN/m³)"
                               };
  public final int anz = liste_lasttyp.length;

  public Box_Lasten_Fund()
  {
    for (int i=0;i<anz;i++){addItem(liste_lasttyp[i]);}
    setMaximumRowCount(anz);
    setSelectedIndex(0);
  }

  public int get_nr()
  {
   return getSelectedIndex()+1;
  }

  public void set_nr(int nr)
  {
   // A number of 0 or below selects the first entry; for example, set_nr(3) selects index 2.
   setSelectedIndex(Math.max(0,nr-1));
  }
  
  public int get_ind(String txt)
  {
   for (int i=0;i<anz;i++)
    {
     if(txt.compareTo(liste_lasttyp[i])==0) return (i+1);
    }
   return 0;
  }
  
  /**
   * ind must lie between 1 and anz; this is the inverse of get_ind.
   */
  public String get_txt(int ind)
  {
   return liste_lasttyp[ind-1];
  }
}
