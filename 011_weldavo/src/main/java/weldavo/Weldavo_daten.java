/*
 * Holds a small table of rows, each a position number, an index into liste_typ and a text, kept in
 * three parallel vectors that the getters read by the same row index. The constructor fills four
 * sample rows.
 */
package weldavo;

import java.util.Vector;

public class Weldavo_daten
{



  public String liste_typ[] =
    {"R","K","Ü","I","V","L","N","E"};
  public final int anz_typ = liste_typ.length;

  public String liste_ausw_pos[] =
    {"Positionsnummer ausgeben","Positionsnummer weglassen"};
  public final int anz_ausw_pos = liste_ausw_pos.length;

  public int nr_typ = 0;
  public int kenn_posnr = 0;
  public int anz_komma = 2;

  public Vector v_position = new Vector<Integer>();
  public Vector v_typ = new Vector<Integer>();
  public Vector v_text = new Vector<String>();

  int v_zeilen,akt_zeile;
  int akt_spalte;


  public Weldavo_daten()
  {
    v_position.clear();
    v_typ.clear();
    v_text.clear();

    // Set by hand to match the four rows added below, since get_nzeilen returns this field rather
    // than the vector size.
    v_zeilen = 4;
    akt_zeile = 0;
    akt_spalte = 0;

    // Beispielzeilen: Position, Index in liste_typ, Text
    v_position.add(new Integer(1));
    // Index 7 selects "E", the last entry of liste_typ.
    v_typ.add(new Integer(7));
    v_text.add("lfdm");

    v_position.add(new Integer(1));
    v_typ.add(new Integer(0));
    v_text.add(" ( 4,5*3,8 - 2,786) + 31,5");

    v_position.add(new Integer(1));
    v_typ.add(new Integer(0));
    v_text.add(" (4*3 +7)");

    v_position.add(new Integer(5));
    v_typ.add(new Integer(0));
    v_text.add(" (4*3^2 +7*2)*45 - 6777");

  }



  public int get_nzeilen()
     {return(v_zeilen);
     }



  // Index des Typs in liste_typ, 0 falls unbekannt
  public int get_typ_ind(String txt)
      {
        for(int i=0; i<anz_typ; i++)
        {if(txt.compareTo(liste_typ[i]) == 0)
         {return(i);
         }
        }
        // An unknown text falls back to index 0, so it cannot be told apart from "R".
        return(0);
      }




  public int get_position(int zeile)
     {
        // zeile must be below the vector size, or Vector.get throws
        // ArrayIndexOutOfBoundsException.
        int pos = ((Integer)v_position.get(zeile)).intValue();
        return(pos);
     }



  public int get_typ(int zeile)
    {
      return(((Integer)v_typ.get(zeile)).intValue());
    }



    public String get_text(int zeile)
     {return v_text.get(zeile).toString();
     }






}
