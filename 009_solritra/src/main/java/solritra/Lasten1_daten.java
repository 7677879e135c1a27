/*
 * Stores a table of rows as five parallel vectors plus the counter v_zeilen, which must equal
 * their size. The constructor empties the vectors and then loads two sample rows. The query
 * methods group rows by LF: they count distinct active LFs, sum loads by LF and type, and read or
 * spread a category across the rows of one LF.
 */
package solritra;

import zenrito.Combos.Box_Lastkategorien;
import zenrito.Editor.Double_Editor;
import zenrito.Editor.Integer_Editor;

import java.util.Vector;


public class Lasten1_daten  {

	/**
	 * Used by the table model to parse edited text and to map category text to indices and back.
	 */
	public Integer_Editor i_edit = new Integer_Editor();
	public Double_Editor d_edit = new Double_Editor(2);
	public Box_Lastkategorien box_einw = new Box_Lastkategorien();

	/**
	 * Values in v_lasttyp index this array.
	 */
	public static final String liste_lasttyp[] = 
	{
	    "Vertikallast Vx (kN)", 
	    "Horizontallast Hz (kN)",
	    "Moment My (kNm)"
	    };
	
	
	public final int anz_lasttyp   = liste_lasttyp.length;
 
	public int nr_typ = 0;
	public int nr_einw = 0;


	public Vector<Boolean> v_aktiv = new Vector<Boolean>();
	public Vector<Integer> v_lastfall = new Vector<Integer>();
	public Vector<Integer> v_einw = new Vector<Integer>();
	public Vector<Integer> v_lasttyp = new Vector<Integer>();
	public Vector<Double> v_last1 = new Vector<Double>();




	/**
	 * akt_zeile and akt_spalte are the table cursor, which set_next_cell and setValueAt update.
	 */
	public int v_zeilen = 0;
	public int akt_zeile = 0;
	public int akt_spalte = 0;

	
	public Lasten1_daten()
	{
	   clear_data(); 
	   set_test_daten();
	}
	
	
	/**
	 * Assigns v_zeilen = 2 outright, so the count matches the vectors only when this is called on
	 * empty data, as the constructor does.
	 */
	public void set_test_daten() {

	   v_zeilen = 2;
	   akt_zeile = 0;
	   akt_spalte = 0;

	   v_aktiv.add(true);
	   v_lastfall.add(new Integer(1));
	   v_einw.add(new Integer(1));
	   v_lasttyp.add(new Integer(0));
	   v_last1.add(new Double(750.0));

	   v_aktiv.add(true);
	   v_lastfall.add(new Integer(2));
	   v_einw.add(new Integer(2));
	   v_lasttyp.add(new Integer(0));
	   v_last1.add(new Double(250.0));
	   
	}


	public int get_nzeilen(){ return v_zeilen; }
	
	/**
	 * An active row counts only if no earlier active row has the same LF. Example: active LF1,
	 * active LF2, active LF1 and inactive LF3 give 2.
	 */
	public int get_nzeilen_aktiv(){ 
		int nlf = 0;
		
		int test = 0;
		for (int i=0;i<v_zeilen;i++)
		{
			if (get_aktiv(i)) {
				for (int k=0;k<i;k++) {
					test=0;     
					if ((get_lastfall(k)==get_lastfall(i))&&get_aktiv(k)) { 
					test=1;
					break; } 
				    } 
			   if (test !=1) nlf = nlf + 1;
			  }
			}
		return nlf;
		}
	
	public boolean get_aktiv(int zeile) {
		return v_aktiv.get(zeile); }
		
	public int get_lastfall(int zeile) {
			return v_lastfall.get(zeile); }
			
	
	public int get_einw(int zeile) {
			return v_einw.get(zeile);  }

	public int get_lasttyp(int zeile) {
		return v_lasttyp.get(zeile); }
	
	public double get_last1(int zeile){
		return v_last1.get(zeile); }
	  

	/**
	 * Overwrites the category of every row whose LF equals lf.
	 */
	public void set_einw_an_lf(int ew, int lf){
			int mz = get_nzeilen();
			for (int i=0; i<mz; i++)
			{
				if (get_lastfall(i)==lf) v_einw.setElementAt(ew,i); 
			}
		}
	
	/**
	 * Needs an exact text match and returns 0 for unknown text.
	 */
	public int get_last_ind(String txt) {

		for (int i=0; i<anz_lasttyp; i++) {
		      if (txt.compareTo(liste_lasttyp[i])==0) {
		        return i;
		      }
		    }
		return 0;
	}	
   /**
    * ind must be 0 to 2, or the array access throws.
    */
   public String get_last_txt(int ind) { return liste_lasttyp[ind]; }	

	public void clear_data() {

	   v_aktiv.clear();
	   v_lastfall.clear();
	   v_lasttyp.clear();
	   v_einw.clear();
	   v_last1.clear();
	   v_zeilen = 0;
	 }
	
	/**
	 * Adds the loads of active rows that match both LF and type, and returns 0.0 if none match;
	 * with the sample rows, LF 1 and type 0 give 750.0.
	 */
	public double get_last1_lf_ltyp(int lf, int typ) {

	   double last = 0.0;
	   for (int i=0; i<v_zeilen; i++) {
		   if ((v_lastfall.get(i)==lf) && (v_lasttyp.get(i)==typ) && (v_aktiv.get(i))) 
		   {last = last + v_last1.get(i); }}
		   return last;
		   
	}
	
		/**
		 * Returns the category of the first other row with this LF, or 0 if there is none;
		 * setValueAt treats 0 as "nothing to copy".
		 */
		public int get_einw_zu_lf(int lf, int zeile) {
		   int einw = 0;
		   for (int i=0; i<v_zeilen; i++) {
			   if ((i != zeile)&&(v_lastfall.get(i)==lf))
			   { einw = v_einw.get(i); break;}}
			   return einw;
			   
		}
   
}
