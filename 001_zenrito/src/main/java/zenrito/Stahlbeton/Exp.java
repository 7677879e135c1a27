/*
 * Holds fixed lookup tables of short codes and descriptive texts: a flat list of 25 codes plus
 * eight groups, where group 0 is the top-level list and groups 1 to 7 each have a sub-list whose
 * first entry is "X0". Each sub-list entry carries a global number that indexes the flat list.
 * get_knr turns a group and position into that number, get_nr turns it back, and get_kuerzel and
 * get_txt_gesamt read the flat list by it. get_exp_x, get_exp_x_txt and get_list_len pick the
 * per-group table from the group index. The combined texts exist only after init_liste_txt_gesamt
 * has run, which the constructor does.
 */
package zenrito.Stahlbeton;

public class Exp{
	/**
	 * Flat code list; an entry's array index is its global number, the value stored in the
	 * per-group *_nr arrays.
	 */
	private static final String[] liste_gesamt = {"X0","XC1","XC2","XC3","XC4","XD1","XD2","XD3","XS1","XS2","XS3","XF1","XF2","XF3","XF4","XA1","XA2","XA3","XM1","XM2","XM3","WO","WF","WA","WS"};
	private static int l_liste_gesamt = liste_gesamt.length;
	/**
	 * Numbers for the top-level groups, parallel to liste and liste_txt; these are multiples of
	 * 100, not indexes into liste_gesamt.
	 */
	private static final int[] liste_nr = {0,100,200,300,400,500,600,700};
	private static final String[] liste = {"X0","XC","XD","XS","XF","XA","XM","W"};
	private static final String[] liste_txt = {"Kein Korrosions- oder Angriffsrisiko","Bewehrungskorrosion durch Karbonatisierung","Bewehrungskorrosion durch Chloride (kein Meerwasser)","Bewehrungskorrosion durch Chloride (Meerwasser)","Frostangriff ohne und mit Taumittel","Betonkorrosion durch chemischen Angriff","Betonkorrosion durch Verschlei\u00df","Betonkorrosion durch Alkali-Kiesels\u00e4ure-Reaktion"};
	private static int l_liste = liste.length;
	public static final String[] liste_x0_txt = {"Unbewehrter Beton au\u00dfer XF, XA, XM, Bewehrter Beton, sehr trocken;"};
	public static int l_liste_x0 = liste_x0_txt.length;
	/**
	 * Each group has three parallel arrays (codes, global numbers, texts) of equal length, and
	 * position 0 is always "X0" with number 0. Position k of a sub-list maps to
	 * liste_gesamt[liste_xc_nr[k]], e.g. XC3 at position 3 has number 3.
	 */
	private static final String[] liste_xc = {"X0","XC1","XC2","XC3","XC4"};
	private static final int[] liste_xc_nr = {0,1,2,3,4};
	private static final String[] liste_xc_txt = {"kein Angriffsrisiko","trocken oder st\u00e4ndig nass","nass, selten trocken","m\u00e4\u00dfige Feuchte","wechselnd nass und trocken"};
	private static int l_liste_xc = liste_xc.length;
	private static final String[] liste_xd = {"X0","XD1","XD2","XD3"};
	private static final int[] liste_xd_nr = {0,5,6,7};
	private static final String[] liste_xd_txt = {"kein Angriffsrisiko","m\u00e4\u00dfige Feuchte","nass, selten trocken","wechselnd nass und trocken"};
	private static int l_liste_xd = liste_xd.length;
	private static final String[] liste_xs = {"X0","XS1","XS2","XS3"};
	private static final int[] liste_xs_nr = {0,8,9,10};
	private static final String[] liste_xs_txt = {"kein Angriffsrisiko","salzhaltige Luft ohne Meerwasserkontakt","unter Wasser","Tide-, Spritzwasser- und Spr\u00fchnebelbereich"};
	private static int l_liste_xs = liste_xs.length;
	private static final String[] liste_xf = {"X0","XF1","XF2","XF3","XF4"};
	private static final int[] liste_xf_nr = {0,11,12,13,14};
	private static final String[] liste_xf_txt = {"kein Angriffsrisiko","m\u00e4\u00dfige Wassers\u00e4ttigung, OHNE Taumittel","m\u00e4\u00dfige Wassers\u00e4ttigung, MIT Taumittel","HOHE Wassers\u00e4ttigung, OHNE Taumittel","HOHE Wassers\u00e4ttigung, MIT Taumittel"};
	private static int l_liste_xf = liste_xf.length;
	private static final String[] liste_xa = {"X0","XA1","XA2","XA3"};	
	private static final int[] liste_xa_nr = {0,15,16,17};
	private static final String[] liste_xa_txt = {"kein Angriffsrisiko","chemisch schwach angreifend","chemisch m\u00e4\u00dfig angreifend","chemisch stark angreifend"};
	private static int l_liste_xa = liste_xa.length;
	private static final String[] liste_xm = {"X0","XM1","XM2","XM3"};
	private static final int[] liste_xm_nr = {0,18,19,20};
	private static final String[] liste_xm_txt = {"kein Angriffsrisiko","m\u00e4\u00dfige Beanspruchung","starke Beanspruchung","sehr starke Beanspruchung"};
	private static int l_liste_xm = liste_xm.length;
	private static final String[] liste_w = {"X0","WO","WF","WA","WS"};
	private static final int[] liste_w_nr = {0,21,22,23,24};
	private static final String[] liste_w_txt = {"kein Angriffsrisiko","trocken","feucht","feucht und Alkalizufuhr von au\u00dfen","hohe dyn. Beanspruchung und dir. Alkalieintrag"};
	private static int l_liste_w = liste_w.length;
	/**
	 * Stays all null until init_liste_txt_gesamt runs, so get_txt_gesamt returns null before any
	 * Exp has been constructed or the init called directly.
	 */
	private static final String[] liste_gesamt_txt = new String[l_liste_gesamt];	
	/**
	 * Static loop counter that every get_nr call shares; after a call it holds the length of the
	 * list that was searched.
	 */
	private static int idx;	
	
	public Exp(){
		init_liste_txt_gesamt();
	}
	
	/**
	 * Static, so one call fills the texts for all users; calling it again rebuilds the same
	 * strings.
	 */
	public static void init_liste_txt_gesamt(){
		// Entry 0 is the group text alone; every other entry is "group text, sub-list text", with
		// the sub-list position matching the code's position in its group, e.g. index 13 (XF3) =
		// liste_txt[4] + ", " + liste_xf_txt[3].
		liste_gesamt_txt[0] = liste_txt[0];
		liste_gesamt_txt[1] = liste_txt[1]+", "+liste_xc_txt[1];
		liste_gesamt_txt[2] = liste_txt[1]+", "+liste_xc_txt[2];
		liste_gesamt_txt[3] = liste_txt[1]+", "+liste_xc_txt[3];
		liste_gesamt_txt[4] = liste_txt[1]+", "+liste_xc_txt[4];
		liste_gesamt_txt[5] = liste_txt[2]+", "+liste_xd_txt[1];
		liste_gesamt_txt[6] = liste_txt[2]+", "+liste_xd_txt[2];
		liste_gesamt_txt[7] = liste_txt[2]+", "+liste_xd_txt[3];
		liste_gesamt_txt[8] = liste_txt[3]+", "+liste_xs_txt[1];
		liste_gesamt_txt[9] = liste_txt[3]+", "+liste_xs_txt[2];
		liste_gesamt_txt[10] = liste_txt[3]+", "+liste_xs_txt[3];
		liste_gesamt_txt[11] = liste_txt[4]+", "+liste_xf_txt[1];
		liste_gesamt_txt[12] = liste_txt[4]+", "+liste_xf_txt[2];
		liste_gesamt_txt[13] = liste_txt[4]+", "+liste_xf_txt[3];
		liste_gesamt_txt[14] = liste_txt[4]+", "+liste_xf_txt[4];
		liste_gesamt_txt[15] = liste_txt[5]+", "+liste_xa_txt[1];
		liste_gesamt_txt[16] = liste_txt[5]+", "+liste_xa_txt[2];
		liste_gesamt_txt[17] = liste_txt[5]+", "+liste_xa_txt[3];
		liste_gesamt_txt[18] = liste_txt[6]+", "+liste_xm_txt[1];
		liste_gesamt_txt[19] = liste_txt[6]+", "+liste_xm_txt[2];
		liste_gesamt_txt[20] = liste_txt[6]+", "+liste_xm_txt[3];
		liste_gesamt_txt[21] = liste_txt[7]+", "+liste_w_txt[1];
		liste_gesamt_txt[22] = liste_txt[7]+", "+liste_w_txt[2];
		liste_gesamt_txt[23] = liste_txt[7]+", "+liste_w_txt[3];
		liste_gesamt_txt[24] = liste_txt[7]+", "+liste_w_txt[4];
	}
	
	/**
	 * Clamps num into 0..24, so -5 yields entry 0 and 99 yields entry 24.
	 */
	public static String get_txt_gesamt(int num){
		int nr = Math.max(num,0);
		nr = Math.min(nr,l_liste_gesamt-1);
		return liste_gesamt_txt[nr];
	}
	public static String get_kuerzel(int num){
		int nr = Math.max(num,0);
		nr = Math.min(nr,l_liste_gesamt-1);
		return liste_gesamt[nr];
	}
	/**
	 * Reverse of get_knr: finds the position within group i whose global number equals num, e.g.
	 * get_nr(4, 13) scans liste_xf_nr {0,11,12,13,14} and returns 3. Returns 0 both when num is 0
	 * and when nothing matches; when more than one entry matches, the last one wins.
	 */
	public static int get_nr(int i, int num){
		int len = 0;
		int nr = Math.max(i,0);
		// The upper bound is clamped from i itself, so any i above 7 acts as 7, while 0 and any
		// negative i reach the final else branch.
		nr = Math.min(i,l_liste-1);
		if (nr == 1) {
			for (idx=0;idx<l_liste_xc;idx++){	
				if (liste_xc_nr[idx] == num){
					len = idx;
				}							
			}
		}else if (nr == 2) {
			for(idx=0;idx<l_liste_xd;idx++){	
				if (liste_xd_nr[idx] == num){
					len = idx;
				}					
			}
		}else if (nr == 3) {
			for(idx=0;idx<l_liste_xs;idx++){	
				if (liste_xs_nr[idx] == num){
					len = idx;
				}				
			}
		}else if (nr == 4) {
			for(idx=0;idx<l_liste_xf;idx++){	
				if (liste_xf_nr[idx] == num){
					len = idx;
				}				
			}
		}else if (nr == 5) {
			for (idx=0;idx<l_liste_xa;idx++){
				if (liste_xa_nr[idx] == num){
					len = idx;
				}				
			}
		}else if (nr == 6) {
			for(idx=0;idx<l_liste_xm;idx++){	
				if (liste_xm_nr[idx] == num){
					len = idx;
				}					
			}
		}else if (nr == 7) {
			for (idx=0;idx<l_liste_w;idx++){
				if (liste_w_nr[idx] == num){
					len = idx;
				}				
			}
		}else{
			// Top-level case searches liste_nr, so get_nr(0, 300) returns 3.
			for (idx=0;idx<l_liste;idx++){
				if (liste_nr[idx] == num){
					len = idx;
				}				
			}
		}
		return len;	
	}
	/**
	 * num is not clamped and must be a valid position in the chosen group (0 to
	 * get_list_len(i)-1), otherwise the array access throws ArrayIndexOutOfBoundsException.
	 * Example: get_knr(2, 3) returns liste_xd_nr[3] = 7, and get_kuerzel(7) then gives "XD3";
	 * position 0 always gives 0, which is "X0".
	 */
	public static int get_knr(int i,int num){
		int nr = Math.max(i,0);
		nr = Math.min(i,l_liste-1);
		int knr;
		if (nr == 1) {
			knr = liste_xc_nr[num];
		}else if (nr == 2) {
			knr = liste_xd_nr[num];
		}else if (nr == 3) {
			knr = liste_xs_nr[num];	
		}else if (nr == 4) {
			knr = liste_xf_nr[num];
		}else if (nr == 5) {
			knr = liste_xa_nr[num];	
		}else if (nr == 6) {
			knr = liste_xm_nr[num];
		}else if (nr == 7) {
			knr = liste_w_nr[num];
		}else{
			knr = liste_nr[num];
		}
		return knr;	
	}
	/**
	 * Gives the bound to use when iterating positions of group i, e.g. 5 for group 1 and 8 for
	 * group 0 or any negative i.
	 */
	public static int get_list_len(int i){
		int len;
		int nr = Math.max(i,0);
		nr = Math.min(i,l_liste-1);
		if (nr == 1) {
			len = l_liste_xc;
		}else if (nr == 2) {
			len = l_liste_xd;
		}else if (nr == 3) {
			len = l_liste_xs;	
		}else if (nr == 4) {
			len = l_liste_xf;
		}else if (nr == 5) {
			len = l_liste_xa;	
		}else if (nr == 6) {
			len = l_liste_xm;
		}else if (nr == 7) {
			len = l_liste_w;
		}else{
			len = l_liste;
		}
		return len;
	}
	/**
	 * Returns the code at position i_txt of group i, e.g. get_exp_x(3, 2) gives "XS2"; i_txt is
	 * clamped by the called getter, so get_exp_x(3, 9) gives "XS3".
	 */
	public static String get_exp_x(int i,int i_txt){
		String txt;
		int nr = Math.max(i,0);
		nr = Math.min(i,l_liste-1);
		if (nr == 1) {
			txt = get_exp_xc(i_txt);
		}else if (nr == 2) {
			txt = get_exp_xd(i_txt);
		}else if (nr == 3) {
			txt = get_exp_xs(i_txt);	
		}else if (nr == 4) {
			txt = get_exp_xf(i_txt);
		}else if (nr == 5) {
			txt = get_exp_xa(i_txt);	
		}else if (nr == 6) {
			txt = get_exp_xm(i_txt);
		}else if (nr == 7) {
			txt = get_exp_w(i_txt);
		}else{
			txt = get_exp(i_txt);
		}
		return txt;	
	}
	/**
	 * Same dispatch as get_exp_x but returns the sub-list text rather than the code; groups 0 and
	 * below return the top-level group text.
	 */
	public static String get_exp_x_txt(int i,int i_txt){
		String txt;
		int nr = Math.max(i,0);
		nr = Math.min(i,l_liste-1);
		if (nr == 1) {
			txt = get_exp_xc_txt(i_txt);
		}else if (nr == 2) {
			txt = get_exp_xd_txt(i_txt);
		}else if (nr == 3) {
			txt = get_exp_xs_txt(i_txt);	
		}else if (nr == 4) {
			txt = get_exp_xf_txt(i_txt);
		}else if (nr == 5) {
			txt = get_exp_xa_txt(i_txt);	
		}else if (nr == 6) {
			txt = get_exp_xm_txt(i_txt);
		}else if (nr == 7) {
			txt = get_exp_w_txt(i_txt);
		}else{
			txt = get_exp_txt(i_txt);
		}
		return txt;	
	}
	/**
	 * Each per-group getter clamps its index to 0..length-1, so out-of-range positions return the
	 * first or last entry instead of throwing.
	 */
	public static String get_exp(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste-1);
		return liste[nr];	
	} 
	public static String get_exp_txt(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste-1);
		return liste_txt[nr];
	}
	public static String get_exp_xc(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xc-1);
		return liste_xc[nr];
	}
	public static String get_exp_xc_txt(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xc-1);
		return liste_xc_txt[nr];
	}
	public static String get_exp_xd(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xd-1);
		return liste_xd[nr];	
	}
	public static String get_exp_xd_txt(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xd-1);
		return liste_xd_txt[nr];	
	}
	public static String get_exp_xs(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xs-1);
		return liste_xs[nr];	
	}
	public static String get_exp_xs_txt(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xs-1);
		return liste_xs_txt[nr];
	}
	public static String get_exp_xf(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xf-1);
		return liste_xf[nr];	
	}
	public static String get_exp_xf_txt(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xf-1);
		return liste_xf_txt[nr];	
	}
	public static String get_exp_xa(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xa-1);
		return liste_xa[nr];	
	}
	public static String get_exp_xa_txt(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xa-1);
		return liste_xa_txt[nr];	
	}
	public static String get_exp_xm(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xm-1);
		return liste_xm[nr];	
	}
	public static String get_exp_xm_txt(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_xm-1);
		return liste_xm_txt[nr];	
	}
	public static String get_exp_w(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_w-1);
		return liste_w[nr];	
	}
	public static String get_exp_w_txt(int i){
		int nr = Math.max(i,0);
		nr = Math.min(nr,l_liste_w-1);
		return liste_w_txt[nr];	
	}
}
