/*
 * Holds one shared set of masonry settings in static fields and derives strength values from them
 * under the code chosen by mw_norm. Each setter stores its value and then refreshes the cached
 * compressive strength mw_fk through get_fk. get_fk either returns a hand-entered value or
 * branches by mw_norm to a strength table or to calc_fk_ec6_ger or calc_fk_ec6_all. The shear,
 * flexural, tensile, modulus and end-value methods read the same static fields on each call, so
 * they follow the current settings, not any instance. Stone types and mortar groups are small
 * integer codes sorted into families by the ist_* predicates. speichern and lesen move the
 * settings to and from files as tag and value pairs.
 */
package zenrito.Mauerwerk;

import static java.lang.Math.abs;
import static java.lang.Math.min;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

import zenrito.Mathe.Mathe;
import zenrito.Statik.Spannungen;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

/**
 * All state is static, so every Mw object and every static caller share one set of settings;
 * constructing an object only writes those shared fields.
 */
public class Mw {

	public static Spannungen sigma = new Spannungen();

	/**
	 * Strength class as its class number (2 to 60, as in liste_sfk). get_fb turns it into a unit
	 * strength, but get_maxfvk, get_maxfx2 and the DIN branch of get_fbz multiply the class number
	 * itself.
	 */
	public static int mw_sfk = 20;
	public static int mw_mg = 3;
	/**
	 * Holds DIN1053, EC6_GER or EC6_ALL (1 to 3). Each method ends its norm chain with an else, so
	 * a value outside 1 to 3 lands in whichever branch comes last in that method.
	 */
	public static int mw_norm = 2;
	public static int mw_verband = 0; // reserviert
	/**
	 * Stone type code, an index into liste_steintyp (0 to 22), grouped into families by the ranges
	 * listed below; codes 77 and 99 are handled only by calc_steingruppe and calc_k_ec6_all.
	 */
	public static int mw_steintyp = 2;
	/**
	 * 1 means mortared head joints. Any other value lowers the cohesion factor alfa in calc_fvk
	 * and in the EC 6 German branch of calc_fxk2.
	 */
	public static int mw_vermoertelt = 1;
	public static int mw_tragwerk = 0; // reserviert
	public static int solritra = 1; // einfaches Verfahren
	/**
	 * 1 selects the reduced factors in the get_gamma_* methods (1.3·k0 for material, 1.0 for
	 * actions); any other value selects 1.5·k0, 1.35 and 1.5.
	 */
	public static int mw_lastart = 0;
	/**
	 * Hole ratio, compared with 0.35 by get_k0 for small cross-section areas.
	 */
	public static double mw_lochanteil = 0.5;
	/**
	 * Ratio that the EC 6 German branch of calc_fxk2 multiplies its joint value by, before the cap
	 * is applied.
	 */
	public static double mw_ue_zu_h = 0.4;
	/**
	 * Factor applied to fk in calc_fd before division by the material partial factor.
	 */
	public static double mw_eta = 0.85;
	/**
	 * Element length and height. get_fbz uses its aerated-concrete formula only when both reach
	 * these default sizes, so the defaults sit exactly on that threshold.
	 */
	public static double mw_lu = 0.4980;
	public static double mw_hu = 0.2480;

	public static final String[] liste_norm = {
			"DIN 1053-100",
			"EC 6 deutsch 1/2015",
			"EC 6 allgemein 2/2013" };
	public static final int anz_norm = liste_norm.length;
	public static final int DIN1053 = 1;
	public static final int EC6_GER = 2;
	public static final int EC6_ALL = 3;
	/**
	 * Label positions start at 0 but norm codes start at 1, so liste_norm[i] is the label for code
	 * liste_norm_nr[i].
	 */
	public static final int[] liste_norm_nr = {DIN1053, EC6_GER, EC6_ALL};

	/**
	 * Labels in ascending class order; get_sf_text, get_nr_sf and get_sf_nr translate between
	 * class numbers and positions in this list.
	 */
	public static final String[] liste_sfk = {
			"SFK 2",
			"SFK 4",
			"SFK 6",
			"SFK 8",
			"SFK 10",
			"SFK 12",
			"SFK 16",
			"SFK 20",
			"SFK 28",
			"SFK 36",
			"SFK 48",
			"SFK 60" };

	public static final int anz_sfk = liste_sfk.length;

	public static final String[] liste_mg = {
			"NM I",
			"NM II",
			"NM IIa",
			"NM III",
			"NM IIIa",
			"LM 21",
			"LM 36",
			"DM" };

	public static final int anz_mg = liste_mg.length;

	/**
	 * Long names in the same order as liste_mg.
	 */
	public static final String[] liste_mg_text = {
			"Normalmauermörtel I",
			"Normalmauermörtel II",
			"Normalmauermörtel IIa",
			"Normalmauermörtel III",
			"Normalmauermörtel IIIa",
			"Leichtmauermörtel 21",
			"Leichtmauermörtel 36",
			"Dünnbettmörtel" };

	public static final String[] liste_stossfuge = {
			"nicht vermörtelt",
			"vermörtelt" };

	public static final int anz_stossfuge = liste_stossfuge.length;

	public static final String[] liste_halterung = {
			"2-seitig",
			"3-seitig",
			"4-seitig",
			"Kragarm" };

	public static final int anz_halt = liste_halterung.length;

	public static final String[] liste_atyp = {
			"Zwischenauflager",
			"Endauflager",
			"Endauflager zentriert",
			"Endauflager Dach" };

	public static final int anz_atyp = liste_atyp.length;

	public static final String[] liste_system = {
			"nicht vorhanden",
			"gelenkig",
			"eingespannt",
			"Kragarm" };
	public static final int anz_system = liste_system.length;

	public static final String[] liste_mw_art = {
			"Einsteinmauerwerk",
			"Verbandsmauerwerk" };

	public static final int anz_mw_art = liste_mw_art.length;

//	öffentlich bauaufsichtlich zugelassene Steine

	public static final String[] liste_steintyp = {
			"Hochlochziegel Lochung A (HLzA)",
			"Hochlochziegel Lochung B (HLzB)",
			"Hochlochziegel Lochung W (HLzW)",
			"Mauertafelziegel T1",
			"Mauertafelziegel T2",
			"Mauertafelziegel T3",
			"Mauertafelziegel T4",
			"Vollziegel",
			"Leichtlanglochziegel (LLz)",
			"Kalksand-Lochsteine",
			"Kalksand-Vollsteine",
			"Kalksand-Blocksteine",
			"Kalksand-Plansteine KS-P",
			"Kalksand-Plansteine KS L-P",
			"Kalksand-Planelemente KS-XL",
			"Kalksand-Planelemente KS-XL-N",
			"Kalksand-Planelemente KS-XL-E",
			"Beton-Hohlblocksteine",
			"Beton-Vollsteine",
			"Leichtbeton-Vollblöcke mit Schlitzen Vbl S, Vbl SW",
			"Leichtbeton-Vollsteine",
			"Leichtbeton-Lochsteine",
			"Porenbetonsteine" };

	public static final int anz_steintyp = liste_steintyp.length;

//			Steintyp: 	Mauerziegel	                0 ... 8
//						Kalksand	                9 ... 16
//						Beton		                17 ... 18
//						Leichtbeton	                19 ... 21
//						Porenbeton	                22

	public static final double[][] tab_steine = {
			{ 1, 5.0, 1.4, 0.22, 99.0, 0.3, 0.13 },
			{ 2, 7.5, 1.9, 0.22, 99.0, 0.3, 0.195 },
			{ 3, 7.0, 1.8, 0.22, 0.04, 1.0, 0.182 },
			{ 4, 7.5, 1.8, 0.22, 0.04, 1.0, 0.195 },
			{ 5, 7.0, 1.8, 0.22, 0.04, 1.0, 0.182 },
			{ 6, 7.5, 2.1, 0.22, 99.0, 0.3, 0.195 },
			{ 7, 7.0, 1.8, 0.22, 0.04, 1.0, 0.182 },
			{ 8, 12.5, 3.0, 0.22, 99.0, 0.4, 0.250 },
			{ 9, 12.5, 3.0, 0.22, 99.0, 0.4, 0.250 },
			{ 10, 10.0, 3.1, 0.22, 99.0, 0.5, 0.200 },
			{ 11, 12.5, 3.6, 0.22, 99.0, 0.5, 0.250 },
			{ 12, 14.5, 4.2, 0.22, 99.0, 0.5, 0.290 },
			{ 13, 12.5, 3.6, 0.22, 99.0, 0.5, 0.250 },
			{ 14, 15.0, 5.2, 0.22, 99.0, 0.5, 0.300 },
			{ 15, 12.5, 3.6, 0.22, 99.0, 0.5, 0.250 },

			{ 16, 7.5, 1.4, 0.22, 99.0, 0.33, 0.195 },
			{ 17, 7.5, 1.4, 0.22, 99.0, 0.33, 0.195 },
			{ 18, 10.0, 1.8, 0.22, 99.0, 0.33, 0.26 },
			{ 19, 7.5, 1.8, 0.22, 99.0, 0.33, 0.195 },
			{ 20, 10.0, 2.3, 0.22, 99.0, 0.33, 0.26 },
			{ 21, 15.0, 2.6, 0.22, 99.0, 0.33, 0.390 },
			{ 22, 7.5, 1.8, 0.22, 99.0, 0.33, 0.195 },
			{ 23, 10.0, 2.1, 0.22, 99.0, 0.33, 0.26 },
			{ 24, 12.5, 2.6, 0.22, 99.0, 0.33, 0.325 },

			{ 25, 10.0, 3.1, 0.22, 99.0, 0.5, 0.26 },
			{ 26, 15.0, 3.9, 0.22, 99.0, 0.5, 0.39 },
			{ 27, 15.0, 3.9, 0.22, 99.0, 0.5, 0.39 },

			{ 28, 10.0, 3.7, 0.22, 99.0, 1.0, 0.2 },
			{ 29, 15.0, 3.9, 0.22, 99.0, 0.5, 0.39 },
			{ 30, 10.0, 3.7, 0.22, 99.0, 1.0, 0.26 },
			{ 31, 15.0, 4.7, 0.22, 99.0, 1.0, 0.39 },
			{ 32, 25.0, 6.3, 0.22, 99.0, 1.0, 0.65 },
			{ 33, 25.0, 8.5, 0.22, 99.0, 1.0, 0.65 },
			{ 34, 25.0, 10.2, 0.22, 99.0, 1.0, 0.65 },
			{ 35, 10.0, 4.4, 0.22, 99.0, 1.0, 0.26 },
			{ 36, 15.0, 5.8, 0.22, 99.0, 1.0, 0.39 },
			{ 37, 10.0, 3.7, 0.22, 99.0, 1.0, 0.26 },

			{ 1001, 5.0, 1.3, 0.22, 99.0, 0.5, 0.13 },
			{ 1002, 7.5, 1.5, 0.22, 99.0, 0.5, 0.195 },
			{ 1003, 7.5, 1.8, 0.22, 99.0, 0.5, 0.195 },
			{ 1004, 10.0, 2.3, 0.22, 99.0, 0.5, 0.195 } };

//	deutschen Steintyp 					Zulassungsnummer

	public static final String[] liste_steine = {
			"Poroton T7-P 1,4         Z-17.1-1103",
			"Poroton T7-P 1,9         Z-17.1-1103",
			"Poroton T7 1,8           Z-17.1-1057",
			"Poroton T7-MW/FZ7 1,8    Z-17.1-1060",
			"Poroton T8-P/T8 1,8      Z-17.1-982",
			"Poroton T8-MW 2,1        Z-17.1-1041",
			"Poroton T9-P/T9 1,8      Z-17.1-674",

			"Poroton S8-P/S8 3,0      Z-17.1-1120",
			"Poroton S8-MW/FZ8 3,0    Z-17.1-1104",
			"Poroton S9-P/S9 3,1      Z-17.1-1058",
			"Poroton S9-P/S9 3,6      Z-17.1-1058",
			"Poroton S9-MW/FZ9 4,2    Z-17.1-1100",
			"Poroton S10-P/S10 3,6    Z-17.1-1017",
			"Poroton S10-MW/FZ10 5,2  Z-17.1-1101",
			"Poroton S10-MW/FZ10 3,6  Z-17.1-1034",

			"Poroton Planziegel-T8/U8 Z-17.1-1085",
			"Poroton Planziegel-T9/U9 1,4  Z-17.1-890",
			"Poroton Planziegel-T9/U9 1,8  Z-17.1-890",
			"Poroton Planziegel-T10 1,8   Z-17.1-889/-890",
			"Poroton Planziegel-T10 2,3   Z-17.1-889/-890",
			"Poroton Planziegel-T10 2,6   Z-17.1-889/-890",
			"Poroton Planziegel-T12 1,8   Z-17.1-877",
			"Poroton Planziegel-T12 2,1   Z-17.1-877",
			"Poroton Planziegel-T12 2,6   Z-17.1-877",

			"Poroton Planziegel-T14 3,1   Z-17.1-651",
			"Poroton Planziegel-T14 3,9   Z-17.1-651",
			"Poroton Planziegel-T16 3,9   Z-17.1-651",
			"Poroton Planziegel-T18 3,7   Z-17.1-678",
			"Poroton Keller-Planziegel-T16 3,9   Z-17.1-651",
			"Poroton Hlz-Plan-T 3,7           Z-17.1-868",
			"Poroton Hlz-Plan-T 4,7           Z-17.1-868",
			"Poroton Hlz-Plan-T 1,2/1,4 6,3   Z-17.1-868",
			"Poroton Hlz-Plan-T 1,2/1,4 8,5   Z-17.1-1108",
			"Poroton Hlz-Plan-T 1,2/1,4 10,2  Z-17.1-1141",

			"Poroton PFZ-T/S-Pz(d=17,5/24,0/30,0cm) 4,4   Z-17.1-537",
			"Poroton PFZ-T/S-Pz(d=17,5/24,0/30,0cm) 5,8   Z-17.1-537",
			"Poroton PFZ-T/S-Pz(d=30,0cm) 3,7             Z-17.1-559",

			"Juwö ThermoPlan S75 1,3   Z-17.1-1140",
			"Juwö ThermoPlan S75 1,5   Z-17.1-1140",
			"Juwö ThermoPlan S8 1,8   Z-17.1-1013",
			"Juwö ThermoPlan S8 2,3   Z-17.1-1013" };

	/**
	 * tab_steine has one row per entry here, in the same order, so a row index from
	 * get_stein_index is also valid for get_stein_text.
	 */
	public static final int anz_steine = liste_steine.length;

	/**
	 * Number of values in each tab_steine row; get_stein_att clamps the column index to 0 through
	 * 6, one less than this.
	 */
	public static final int max_att = 7;

//  Spezifikationen auf Baustelle

	public static int material_eingegeben = 0; // normal

	/**
	 * 1 marks plane-element construction. ist_planelement then reports true for every stone type,
	 * and init sets the flag when the current type is a KS plane element.
	 */
	public static int planelement = 0; // normal

	/**
	 * Hand-entered values that replace the derived ones only while material_eingegeben is 1;
	 * set_material fills them without refreshing mw_fk.
	 */
	public static double mw_fix_fst;
	public static double mw_fix_fk;
	public static double mw_fix_fvk0;
	public static double mw_fix_maxfvk;
	public static double mw_fix_fbtcal;
	/**
	 * Multiplies every calc_fvk result whatever the material flag, so the default 1.0 leaves shear
	 * strengths unchanged.
	 */
	public static double mw_fix_fakfvk = 1.0;
	/**
	 * Free text written and read with the other settings; no calculation reads it.
	 */
	public static String mw_fix_text = "";

//	variierbare Bemessungswerte

	public static double mw_fk;

	// Konstruktor
	public Mw( )
	{
		// Writes the shared static cache, not instance state.
		mw_fk = get_fk( );
	}

	// Konstruktor
	public Mw( int sf, int mg )
	{
		// Overwrites the class and mortar code for all users of Mw before recomputing mw_fk.
		mw_sfk = sf;
		mw_mg = mg;
		mw_fk = get_fk( );
	}

	/**
	 * Refreshes mw_fk after fields were assigned directly, for example by lesen. init can set the
	 * plane-element flag but never clears it.
	 */
	public static void init( )
	{
		mw_fk = get_fk( );
		if (ist_planelement( mw_steintyp ))
			set_planelement( 1 );
	}

	/**
	 * A value of 1 makes get_fk, get_fb, get_fvk0, get_maxfvk and get_fbz return the mw_fix_*
	 * values. The get_fk call here also rewrites mw_sfk from mw_fix_fst, so set_material must run
	 * first for the class to match the new values.
	 */
	public static void set_material_kenn( int fest )
	{
		material_eingegeben = fest;
		mw_fk = get_fk( );
	}

	public static void set_planelement( int planel )
	{
		planelement = planel;
		mw_fk = get_fk( );
	}

	public static int get_material_kenn( )
	{
		return material_eingegeben;
	}

	public static int get_planelement( )
	{
		return planelement;
	}

	/**
	 * Stores values only; mw_fk keeps its old value until the next setter, init or get_fk call.
	 */
	public static void set_material(
			double fst,
			double fk,
			double fbtcal,
			double fvk0,
			double maxfvk,
			double fakfvk )
	{
		mw_fix_fst = fst;
		mw_fix_fk = fk;
		mw_fix_fvk0 = fvk0;
		mw_fix_fbtcal = fbtcal;
		mw_fix_maxfvk = maxfvk;
		mw_fix_fakfvk = fakfvk;
	}

	/**
	 * Each setter from here to set_ueberb_mass follows the same pattern: assign the field, then
	 * recompute mw_fk so the cache matches the new settings.
	 */
	public static void set_norm( int norm )
	{
		mw_norm = norm;
		mw_fk = get_fk( );
	}

	public static void set_sf( int sf )
	{
		mw_sfk = sf;
		mw_fk = get_fk( );
	}

	public static void set_mg( int mg )
	{
		mw_mg = mg;
		mw_fk = get_fk( );
	}

	public static void set_verfahren( int einfach )
	{
		solritra = einfach;
		mw_fk = get_fk( );
	}

	public static void set_last( int art )
	{
		mw_lastart = art;
		mw_fk = get_fk( );
	}

	public static void set_steintyp( int typ )
	{
		mw_steintyp = typ;
		mw_fk = get_fk( );
	}

	public static void set_vermoertelt( int verm )
	{
		mw_vermoertelt = verm;
		mw_fk = get_fk( );
	}

	public static void set_lochanteil( double anteil )
	{
		mw_lochanteil = anteil;
		mw_fk = get_fk( );
	}

	public static void set_ueberb_mass( double ue_mass )
	{
		mw_ue_zu_h = ue_mass;
		mw_fk = get_fk( );
	}

	/**
	 * Linear search of the number column of tab_steine that returns the first matching row, e.g.
	 * 1001 gives row 37. No match gives -1, which get_stein_text and get_stein_att clamp to row 0
	 * without throwing.
	 */
	public static int get_stein_index( int nr )
	{
		for (int i = 0; i < anz_steine; i++) {
			if (Mathe.nint( tab_steine[i][0] ) == nr) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Out-of-range indices return the first or last product name instead of throwing.
	 */
	public static String get_stein_text( int ind )
	{
		int ze = Math.max( 0, ind );
		ze = Math.min( ze, anz_steine - 1 );
		return liste_steine[ze];
	}

	/**
	 * Both indices are clamped, so row -1 reads row 0 and column 9 reads column 6.
	 */
	public static double get_stein_att( int zeile, int spalte )
	{
		int sp = Math.min( spalte, 6 );
		sp = Math.max( 0, sp );
		int ze = Math.max( 0, zeile );
		ze = Math.min( ze, anz_steine - 1 );
		return tab_steine[ze][sp];
	}

	public static int get_sf( )
	{
		return mw_sfk;
	}

	/**
	 * Any class number not in the list falls back to the SFK 2 label.
	 */
	public static String get_sf_text( int sf )
	{
		String txt_sf = "";
		if (sf == 2) {
			txt_sf = liste_sfk[0];
		} else if (sf == 4) {
			txt_sf = liste_sfk[1];
		} else if (sf == 6) {
			txt_sf = liste_sfk[2];
		} else if (sf == 8) {
			txt_sf = liste_sfk[3];
		} else if (sf == 10) {
			txt_sf = liste_sfk[4];
		} else if (sf == 12) {
			txt_sf = liste_sfk[5];
		} else if (sf == 16) {
			txt_sf = liste_sfk[6];
		} else if (sf == 20) {
			txt_sf = liste_sfk[7];
		} else if (sf == 28) {
			txt_sf = liste_sfk[8];
		} else if (sf == 36) {
			txt_sf = liste_sfk[9];
		} else if (sf == 48) {
			txt_sf = liste_sfk[10];
		} else if (sf == 60) {
			txt_sf = liste_sfk[11];
		} else {
			txt_sf = liste_sfk[0];
		}
		return txt_sf;
	}

	/**
	 * Returns the 1-based position of the class in liste_sfk, e.g. 20 gives 8; unknown classes
	 * give 1, the position of class 2.
	 */
	public static int get_nr_sf( int sf )
	{
		int ind = 0;
		if (sf == 2) {
			ind = 1;
		} else if (sf == 4) {
			ind = 2;
		} else if (sf == 6) {
			ind = 3;
		} else if (sf == 8) {
			ind = 4;
		} else if (sf == 10) {
			ind = 5;
		} else if (sf == 12) {
			ind = 6;
		} else if (sf == 16) {
			ind = 7;
		} else if (sf == 20) {
			ind = 8;
		} else if (sf == 28) {
			ind = 9;
		} else if (sf == 36) {
			ind = 10;
		} else if (sf == 48) {
			ind = 11;
		} else if (sf == 60) {
			ind = 12;
		} else {
			ind = 1;
		}
		return ind;
	}

	/**
	 * Inverse of get_nr_sf: 8 gives 20, and any position outside 1 to 12 gives class 2. The pair
	 * round-trips only for listed classes.
	 */
	public static int get_sf_nr( int ind )
	{
		int sf = 0;
		if (ind == 1) {
			sf = 2;
		} else if (ind == 2) {
			sf = 4;
		} else if (ind == 3) {
			sf = 6;
		} else if (ind == 4) {
			sf = 8;
		} else if (ind == 5) {
			sf = 10;
		} else if (ind == 6) {
			sf = 12;
		} else if (ind == 7) {
			sf = 16;
		} else if (ind == 8) {
			sf = 20;
		} else if (ind == 9) {
			sf = 28;
		} else if (ind == 10) {
			sf = 36;
		} else if (ind == 11) {
			sf = 48;
		} else if (ind == 12) {
			sf = 60;
		} else {
			sf = 2;
		}
		return sf;
	}

	public static int get_mg( )
	{
		return mw_mg;
	}

	public static int get_steintyp( )
	{
		return mw_steintyp;
	}

	public static double get_ueberb_mass( )
	{
		return mw_ue_zu_h;
	}

	/**
	 * With hand-entered material, returns mw_fix_fk and, as a side effect, resets mw_sfk to the
	 * class get_sfk derives from mw_fix_fst. Otherwise it picks a table value by mortar group and
	 * class, and classes missing from a group's row leave sig0 at 0.
	 */
	public static double get_fk( )
	{
		if (material_eingegeben == 1) {
			mw_sfk = get_sfk( mw_fix_fst );
			return mw_fix_fk;
		}
		int sf, mg;
		double sig0;

		sf = mw_sfk;
		mg = mw_mg;
		sig0 = 0;

//		Normalmauermörtel

		if (ist_nm_1( mg )) {
			if (sf == 2)
				sig0 = 0.90;
			if (sf == 4)
				sig0 = 1.20;
			if (sf == 6)
				sig0 = 1.50;
			if (sf == 8)
				sig0 = 1.80;
			if (sf == 12)
				sig0 = 2.50;
			if (sf == 20)
				sig0 = 3.10;

		} else if (ist_nm_2( mg )) {
			if (sf == 2)
				sig0 = 1.50;
			if (sf == 4)
				sig0 = 2.20;
			if (sf == 6)
				sig0 = 2.80;
			if (sf == 8)
				sig0 = 3.10;
			if (sf == 12)
				sig0 = 3.70;
			if (sf == 20)
				sig0 = 5.0;
			if (sf == 28)
				sig0 = 5.6;

		} else if (ist_nm_2a( mg )) {
			if (sf == 2)
				sig0 = 1.50;
			if (sf == 4)
				sig0 = 2.50;
			if (sf == 6)
				sig0 = 3.10;
			if (sf == 8)
				sig0 = 3.70;
			if (sf == 12)
				sig0 = 5.0;
			if (sf == 20)
				sig0 = 6.0;
			if (sf == 28)
				sig0 = 7.2;

		} else if (ist_nm_3( mg )) {
			if (sf == 4)
				sig0 = 2.80;
			if (sf == 6)
				sig0 = 3.70;
			if (sf == 8)
				sig0 = 4.40;
			if (sf == 12)
				sig0 = 5.6;
			if (sf == 20)
				sig0 = 7.5;
			if (sf == 28)
				sig0 = 9.4;
			if (sf == 36)
				sig0 = 11.0;
			if (sf == 48)
				sig0 = 12.5;
			if (sf == 60)
				sig0 = 14.0;

		} else if (ist_nm_3a( mg )) {
			if (sf == 12)
				sig0 = 6.0;
			if (sf == 20)
				sig0 = 9.4;
			if (sf == 28)
				sig0 = 11.0;
			if (sf == 36)
				sig0 = 12.5;
			if (sf == 48)
				sig0 = 14.0;
			if (sf == 60)
				sig0 = 15.5;

//		Leichtmauermörtel

		} else if (ist_lm21( mg )) {
			if (sf == 2)
				sig0 = 1.50;
			if (sf == 4)
				sig0 = 2.2;
			if (sf == 6)
				sig0 = 2.2;
			if (sf == 8)
				sig0 = 2.5;
			if (sf == 12)
				sig0 = 2.8;
			if (sf == 20)
				sig0 = 2.80;
			if (sf == 28)
				sig0 = 2.80;

		} else if (ist_lm36( mg )) {
			if (sf == 2)
				sig0 = 1.50;
			if (sf == 4)
				sig0 = 2.50;
			if (sf == 6)
				sig0 = 2.8;
			if (sf == 8)
				sig0 = 3.1;
			if (sf == 12)
				sig0 = 3.4;
			if (sf == 20)
				sig0 = 3.4;
			if (sf == 28)
				sig0 = 3.4;

//	Dünnsbettmörtel

		} else if (ist_duennbettmoertel( mg )) {
			if (sf == 2)
				sig0 = 1.8;
			if (sf == 4)
				sig0 = 3.4;
			if (sf == 6)
				sig0 = 4.7;
			if (sf == 8)
				sig0 = 6.2;
			if (sf == 12)
				sig0 = 6.9;
			if (sf == 20)
				sig0 = 10.0;
			if (sf == 28)
				sig0 = 11.6;

		}
		// sig0 matters only for DIN1053; the EC 6 branches compute their value from scratch.
		double f_k;
		// Under DIN the table value is returned, but only if calc_fk_ec6_ger also finds parameters
		// for the stone and mortar pair; a zero from it zeroes the result. Example: mg 3, class
		// 20, stone type 2 gives table 6.0, the check yields about 3.99, so 6.0 is returned.
		if (mw_norm == DIN1053) {
			f_k = sig0;
			if (f_k > 0.001) {
				sig0 = calc_fk_ec6_ger( );
				if (sig0 < 0.001)
					f_k = 0;
			}
		} else if (mw_norm == EC6_ALL) {
			f_k = calc_fk_ec6_all( );
		} else {
			f_k = calc_fk_ec6_ger( );
		}
		return f_k;
	}

	/**
	 * Reduces a design strength fd: DIN uses 0.8·fd for solid units and 0.4·fd for all others, and
	 * the other norms use 0.5·fd.
	 */
	public static double calc_zul_sigd_hor( double fd )
	{
		double zul_sig;
		if (mw_norm == DIN1053) // DIN 1053 -100
		{
			if (Mw.ist_vollstein( mw_steintyp ))
				zul_sig = 0.80 * fd;
			else {
				zul_sig = 0.40 * fd;
			}
		} else {
			zul_sig = 0.5 * fd;
		}

		return zul_sig;
	}

	/**
	 * fd = mw_eta · fk / γ, with γ from get_gamma_material. This calls get_fk again instead of
	 * reading mw_fk. With the defaults, fk ≈ 3.99, k0 = 1 and load case 0 give 0.85·3.99/1.5 ≈
	 * 2.26.
	 */
	public static double calc_fd(
			double k0 )
	{
		double fk = get_fk( );
		double gamma = get_gamma_material( k0 );
		double fd = mw_eta * fk / gamma;
		return fd;
	}

	/**
	 * Scales the base factor by k0 from get_k0, e.g. k0 1.25 in load case 0 gives 1.875.
	 */
	public static double get_gamma_material(
			double k0 )
	{
		double gamma;
		if (mw_lastart == 1) {
			gamma = 1.30 * k0;
		} else {
			gamma = 1.50 * k0;
		}

		return gamma;
	}

	/**
	 * 1.0 in load case 1, else 1.35; get_gamma_g_inf below returns 1.0 in both cases.
	 */
	public static double get_gamma_g_sup( )
	{
		double gamma_g_sup;
		if (mw_lastart == 1) {
			gamma_g_sup = 1.0;
		} else {
			gamma_g_sup = 1.35;
		}

		return gamma_g_sup;
	}

	public static double get_gamma_g_inf( )
	{
		double gamma_g_inf;
		if (mw_lastart == 1) {
			gamma_g_inf = 1.0;
		} else {
			gamma_g_inf = 1.0;
		}

		return gamma_g_inf;
	}

	/**
	 * Variable-action factor: 1.0 in load case 1, else 1.5.
	 */
	public static double get_gamma_q( )
	{
		double gamma_q;
		if (mw_lastart == 1) {
			gamma_q = 1.0;
		} else {
			gamma_q = 1.5;
		}

		return gamma_q;
	}

	/**
	 * Returns 0 for areas below 0.04. From 0.04 up to 0.1 it returns 1.25 when the hole ratio is
	 * at least 0.35 and 1.0 otherwise, and from 0.1 up it returns 1.0. Example: area 0.06 with the
	 * default ratio 0.5 gives 1.25.
	 */
	public static double get_k0(
			double flae )
	{
		double k0;
		if (flae < 0.04)
			k0 = 0;
		else if (flae < 0.1) {
			if (mw_lochanteil < 0.35)
				k0 = 1.0;
			else {
				k0 = 1.25;
			}
		} else {
			k0 = 1.0;
		}
		return k0;
	}

	/**
	 * DIN and EC 6 German share one table by mortar group, while EC 6 general also splits by unit
	 * family. In each EC 6 general family, the final else covers thin-bed and any other code.
	 * Stone codes outside the five families, or a norm code outside 1 to 3, leave the value at 0.
	 */
	public static double get_fvk0( )
	{
		if (material_eingegeben == 1) {
			return mw_fix_fvk0;
		}
		int mg;
		double fvk0;

		fvk0 = 0.0;
		mg = mw_mg;
		if (mw_norm == DIN1053 || mw_norm == EC6_GER) // allgemeine Beziehungen
		{
			if (ist_nm_1( mg ))
				fvk0 = 0.02;
			else if (ist_nm_2( mg ))
				fvk0 = 0.08;
			else if (ist_nm_2a( mg ))
				fvk0 = 0.18;
			else if (ist_nm_3( mg ))
				fvk0 = 0.22;
			else if (ist_nm_3a( mg ))
				fvk0 = 0.26;
			else if (ist_lm21( mg ))
				fvk0 = 0.18;
			else if (ist_lm36( mg ))
				fvk0 = 0.18;
			else if (ist_duennbettmoertel( mg ))
				fvk0 = 0.22;
		} else if (mw_norm == EC6_ALL) // nach EC6 allgemein
		{
			if (ist_mauerziegel( mw_steintyp )) {
				if (ist_nm_1( mg ) || ist_nm_2( mg ))
					fvk0 = 0.1;
				else if (ist_nm_2a( mg ) || ist_nm_3( mg ))
					fvk0 = 0.2;
				else if (ist_nm_3a( mg ))
					fvk0 = 0.2;
				else if (ist_lm21( mg ) || ist_lm36( mg ))
					fvk0 = 0.15;
				else
					fvk0 = 0.3;

			} else if (ist_kalksand( mw_steintyp )) {
				if (ist_nm_1( mg ) || ist_nm_2( mg ))
					fvk0 = 0.1;
				else if (ist_nm_2a( mg ) || ist_nm_3( mg ))
					fvk0 = 0.15;
				else if (ist_nm_3a( mg ))
					fvk0 = 0.2;
				else if (ist_lm21( mg ) || ist_lm36( mg ))
					fvk0 = 0.15;
				else
					fvk0 = 0.4;

			} else if (ist_beton( mw_steintyp )) {
				if (ist_normalmoertel( mg )) {
					fvk0 = 0.2;
				} else if (ist_leichtmoertel( mg )) {
					fvk0 = 0.15;
				} else {
					fvk0 = 0.3;
				}
			} else if (ist_leichtbeton( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fvk0 = 0.1;
				else if (ist_leichtmoertel( mg ))
					fvk0 = 0.15;
				else
					fvk0 = 0.3;

			} else if (ist_porenbeton( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fvk0 = 0.15;
				else if (ist_leichtmoertel( mg ))
					fvk0 = 0.15;
				else
					fvk0 = 0.3;
			}

		}
		return fvk0;
	}

	/**
	 * EC 6 general reads a table by family and mortar and gives 0 for stone codes outside the
	 * families; every other norm code gets a flat 0.2.
	 */
	public static double get_fxk1( )
	{
		double fxk1;
		int mg;
		fxk1 = 0;
		mg = mw_mg;

		if (mw_norm == EC6_ALL) // nach EC6 allgemein
		{
			if (ist_mauerziegel( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fxk1 = 0.1;
				else if (ist_leichtmoertel( mg ))
					fxk1 = 0.1;
				else
					fxk1 = 0.15;

			} else if (ist_kalksand( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fxk1 = 0.05;
				else if (ist_leichtmoertel( mg ))
					fxk1 = 0.0;
				else
					fxk1 = 0.2;

			} else if (ist_beton( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fxk1 = 0.05;
				else if (ist_leichtmoertel( mg ))
					fxk1 = 0.0;
				else
					fxk1 = 0.2;
			} else if (ist_leichtbeton( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fxk1 = 0.05;
				else if (ist_leichtmoertel( mg ))
					fxk1 = 0.0;
				else
					fxk1 = 0.0;
			} else if (ist_porenbeton( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fxk1 = 0.05;
				else if (ist_leichtmoertel( mg ))
					fxk1 = 0.15;
				else
					fxk1 = 0.1;
			}

		} else {
			fxk1 = 0.2;
		}
		return fxk1;
	}

	/**
	 * EC 6 general uses a fixed table like get_fxk1. EC 6 German builds alfa·fvk0 + 0.6·|sig_d|,
	 * scales it by mw_ue_zu_h and caps it at min(0.5·fbz, 0.70). The last branch, reached by DIN
	 * and any other code, uses 0.4·fvk0 + 0.24·|sig_d| capped by get_maxfx2.
	 */
	public static double calc_fxk2(
			double sig_d )
	{
		double fxk2, alfa, fvk0, sig_r, fbt, fxk2_max;
		int mg, verm;
		fxk2 = 0;
		mg = mw_mg;
		verm = mw_vermoertelt; // 1 = ja

		if (mw_norm == EC6_ALL) // nach EC6 allgemein
		{
			if (ist_mauerziegel( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fxk2 = 0.2;
				else if (ist_leichtmoertel( mg ))
					fxk2 = 0.1;
				else
					fxk2 = 0.15;

			} else if (ist_kalksand( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fxk2 = 0.2;
				else if (ist_leichtmoertel( mg ))
					fxk2 = 0.0;
				else
					fxk2 = 0.3;

			} else if (ist_beton( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fxk2 = 0.2;
				else if (ist_leichtmoertel( mg ))
					fxk2 = 0.0;
				else
					fxk2 = 0.3;
			} else if (ist_leichtbeton( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fxk2 = 0.2;
				else if (ist_leichtmoertel( mg ))
					fxk2 = 0.0;
				else
					fxk2 = 0.0;
			} else if (ist_porenbeton( mw_steintyp )) {
				if (ist_normalmoertel( mg ))
					fxk2 = 0.2;
				else if (ist_leichtmoertel( mg ))
					fxk2 = 0.15;
				else
					fxk2 = 0.2;
			}

		} else if (mw_norm == EC6_GER) // nach EC6 deutsch
		{
			sig_r = abs( sig_d );
			if (verm == 1)
				alfa = 1.0;
			else
				alfa = 0.5;
			fvk0 = get_fvk0( );
			// Example: mortared joints, mg 3 (fvk0 0.18), |sig_d| 0.5 give 0.18 + 0.30 = 0.48,
			// times 0.4 gives 0.192. Stone type 2 at class 20 has fbz 0.65, so the cap is
			// min(0.325, 0.70) = 0.325 and 0.192 is returned.
			fxk2 = alfa * fvk0 + 0.6 * sig_r;
			fxk2 = fxk2 * mw_ue_zu_h; // Abminderung mit Überbindemaß
			fbt = get_fbz( );
			fxk2_max = min( 0.5 * fbt, 0.70 );
			fxk2 = min( fxk2, fxk2_max );

		} else { // nach altem DIN 1053
			sig_r = abs( sig_d );
			fvk0 = get_fvk0( );
			double max_fx2 = get_maxfx2( );
			fxk2 = 0.4 * fvk0 + 0.24 * sig_r;
			fxk2 = min( fxk2, max_fx2 );
		}
		return fxk2;
	}

	/**
	 * Cap by class number. Classes missing from the chain, such as 10 and 16, give 0, and every
	 * class from 28 up gives 0.40.
	 */
	public static double get_maxfx2( )
	{
		double fx2;
		int sfk = mw_sfk;
		if (sfk == 2)
			fx2 = 0.02;
		else if (sfk == 4)
			fx2 = 0.04;
		else if (sfk == 6)
			fx2 = 0.08;
		else if (sfk == 8)
			fx2 = 0.10;
		else if (sfk == 12)
			fx2 = 0.20;
		else if (sfk == 20)
			fx2 = 0.30;
		else if (sfk >= 28)
			fx2 = 0.40;
		else
			fx2 = 0;

		return fx2;
	}

	/**
	 * Cap proportional to the class number itself, not get_fb: 0.020 for solid units, 0.012 for
	 * hollow blocks and 0.016 otherwise. Example: class 20 solid gives 0.40.
	 */
	public static double get_maxfvk( )
	{
		double maxfvk;
		maxfvk = 0.0;

		if (material_eingegeben == 1) {
			return mw_fix_maxfvk;
		}

		double fbk = mw_sfk;

		if (ist_vollstein( mw_steintyp ))
			maxfvk = 0.020 * fbk;
		else if (ist_hohlblockstein( mw_steintyp ))
			maxfvk = 0.012 * fbk;
		else
			maxfvk = 0.016 * fbk;

		return maxfvk;
	}

	/**
	 * DIN multiplies the class number by 0.040, 0.025 or 0.033 (solid, hollow block, other). The
	 * EC 6 codes multiply get_fb by 0.032, 0.020 or 0.026 in the same order.
	 */
	public static double get_fbz( ) // Zugfestigkeit Stein
	{

		double fbz = 0;

		if (material_eingegeben == 1) {
			return mw_fix_fbtcal;
		}

		if (mw_norm == DIN1053) // vereinfacht
		{
			double fbk = mw_sfk;

			if (ist_vollstein( mw_steintyp ))
				fbz = 0.040 * fbk;
			else if (ist_hohlblockstein( mw_steintyp ))
				fbz = 0.025 * fbk;
			else
				fbz = 0.033 * fbk;
		} else {
			double fst = get_fb( );
			// Aerated concrete of at least 0.498 by 0.248 uses this formula, capped at fb.
			// Example: class 4 (fb 5.0) gives 0.0656·5/(0.7 + √0.2) = 0.328/1.147 ≈ 0.286. Smaller
			// elements fall through to the solid factor, because code 22 also counts as solid.
			if (ist_porenbeton( mw_steintyp ) && mw_lu >= 0.498
					&& mw_hu >= 0.248) {
				fbz = 0.0656 * fst / (0.7 + Math.pow( fst / 25.0, 0.5 ));
				fbz = min( fbz, fst );
			} else if (ist_vollstein( mw_steintyp ))
				fbz = 0.032 * fst;
			else if (ist_hohlblockstein( mw_steintyp ))
				fbz = 0.020 * fst;
			else
				fbz = 0.026 * fst;
		}

		return fbz;
	}

	/**
	 * Modulus as a multiple of a fresh get_fk. DIN and the last branch (EC 6 German or any other
	 * code) use a factor per family, and codes outside the families keep the base factor (800 or
	 * 550). EC 6 general uses 1000 for all types. Example: defaults give 1100 · 3.99 ≈ 4385.
	 */
	public static double get_emodul( )
	{
		double fk = 0.;
		double emod = 0.;

		fk = get_fk( );

		if (mw_norm == DIN1053) // DIN 1053-100
		{
			emod = 800.0 * fk;
			if (ist_mauerziegel( mw_steintyp )) {
				emod = 1100. * fk;
			} else if (ist_kalksand( mw_steintyp )) {
				emod = 950.0 * fk;
			} else if (ist_beton( mw_steintyp )) {
				emod = 2400.0 * fk;
			} else if (ist_leichtbeton( mw_steintyp )) {
				emod = 1600.0 * fk;
			} else if (ist_porenbeton( mw_steintyp )) {
				emod = 800.0 * fk;
			}
		} else if (mw_norm == EC6_ALL) {
			emod = 1000.0 * fk; // nach EC6 allgemein
		} else {
			emod = 550.0 * fk; // nach EC6 deutsch
			if (ist_mauerziegel( mw_steintyp )) {
				emod = 1100. * fk;
			} else if (ist_kalksand( mw_steintyp )) {
				emod = 950.0 * fk;
			} else if (ist_beton( mw_steintyp )) {
				emod = 2400.0 * fk;
			} else if (ist_leichtbeton( mw_steintyp )) {
				emod = 950.0 * fk;
			} else if (ist_porenbeton( mw_steintyp )) {
				emod = 550.0 * fk;
			}
		}
		return emod;
	}

	/**
	 * Value per unit family, 0 for codes outside the families. Only lightweight concrete outside
	 * DIN depends on mortar: codes below 6 (normal mortar) give -0.4, light and thin-bed give
	 * -0.5.
	 */
	public static double get_epsilon_end( )
	{
		double eps = 0.;

		if (mw_norm == DIN1053) // DIN 1053-100
		{
			if (ist_mauerziegel( mw_steintyp )) {
				eps = 0.0;
			} else if (ist_kalksand( mw_steintyp )) {
				eps = -0.2;
			} else if (ist_beton( mw_steintyp )) {
				eps = -0.2;
			} else if (ist_leichtbeton( mw_steintyp )) {
				eps = -0.4;
			} else if (ist_porenbeton( mw_steintyp )) {
				eps = -0.2;
			}
		} else {
			if (ist_mauerziegel( mw_steintyp )) {
				eps = 0.0;
			} else if (ist_kalksand( mw_steintyp )) {
				eps = -0.2;
			} else if (ist_beton( mw_steintyp )) {
				eps = -0.2;
			} else if (ist_leichtbeton( mw_steintyp )) {
				if (mw_mg < 6)
					eps = -0.4;
				else
					eps = -0.5;
			} else if (ist_porenbeton( mw_steintyp )) {
				eps = -0.1;
			}
		}
		return eps;
	}

	/**
	 * Same family lookup as get_epsilon_end, returning its value in a local named eps. Under the
	 * non-DIN branch, clay units depend on mortar: 1.0 below code 6 and 2.0 from 6 up.
	 */
	public static double get_phi_end( )
	{
		double eps = 0.0;

		if (mw_norm == DIN1053) // DIN 1053-100
		{
			if (ist_mauerziegel( mw_steintyp )) {
				eps = 1.0;
			} else if (ist_kalksand( mw_steintyp )) {
				eps = 1.0;
			} else if (ist_beton( mw_steintyp )) {
				eps = 1.0;
			} else if (ist_leichtbeton( mw_steintyp )) {
				eps = 2.0;
			} else if (ist_porenbeton( mw_steintyp )) {
				eps = 1.50;
			}
		} else {
			if (ist_mauerziegel( mw_steintyp )) {
				if (mw_mg < 6)
					eps = 1.0;
				else
					eps = 2.0;
			} else if (ist_kalksand( mw_steintyp )) {
				eps = 1.50;
			} else if (ist_beton( mw_steintyp )) {
				eps = 1.0;
			} else if (ist_leichtbeton( mw_steintyp )) {
				eps = 2.0;
			} else if (ist_porenbeton( mw_steintyp )) {
				eps = 0.5;
			}
		}
		return eps;
	}

	public static double calc_fvk
	(
			int platte,
			int einfach,
			int mit_fvk0,
			double sigma_dd,
			double fd )
	{
		// Works on the magnitude of sigma_dd, so tension and compression of equal size give the
		// same result.
		double fvk, sig_r, fvk0;
		double alfa, fvlt1, maxfvk, fvlt2;
		alfa = 1.0;

		sig_r = abs( sigma_dd );
		fvk0 = get_fvk0( );
		// Any value other than 1 drops the cohesion term, leaving only the friction part.
		if (mit_fvk0 != 1) {
			fvk0 = 0.0;
		}

		// For platte 1, unfilled head joints cut cohesion to 0.5 under DIN and EC 6 general and to
		// 2/3 otherwise, and no upper cap is applied.
		if (platte == 1) { // Abmindenrung über Kohäsion für vertikale Querplatte
			if (mw_vermoertelt != 1) {
				if (mw_norm == DIN1053 || mw_norm == EC6_ALL) // DIN 1053-100 oder EC6 allgemein
					alfa = 0.5;
				else
					alfa = 2.0 / 3.0;

			}
			fvk = alfa * fvk0 + 0.6 * sig_r;
		} else {
			// Outside the platte case, unfilled joints give 0.5 under every norm.
			if (mw_vermoertelt != 1)
				alfa = 0.5;

			double fbz = get_fbz( );
			// Caps by a fraction of fb: 0.065 with unfilled joints and 0.045 with mortared ones.
			if (mw_norm == EC6_ALL) // nach EC6 allgemein
			{
				double fst = get_fb( );
				fvlt1 = alfa * fvk0 + 0.4 * sig_r;
				if (mw_vermoertelt != 1)
					fvlt2 = 0.065 * fst;
				else
					fvlt2 = 0.045 * fst;
				fvk = min( fvlt1, fvlt2 );
			} else if (mw_norm == EC6_GER) // nach EC6 deutsch
			{
				// Example with defaults and |σ| 0.5: fvk0 0.18 gives 0.18 + 0.20 = 0.38. fbz 0.65
				// gives 0.45·0.65·√(1 + 0.769) ≈ 0.389, so the minimum 0.38 is kept.
				fvlt1 = alfa * fvk0 + 0.4 * sig_r;
				fvlt2 = 0.45 * fbz * sqrt( 1 + sig_r / fbz );
				fvk = min( fvlt1, fvlt2 );
			}

			else if (einfach == 1) {
				fvlt1 = alfa * fvk0 + 0.4 * sig_r;
				maxfvk = get_maxfvk( );
				fvk = min( fvlt1, maxfvk ); // vereinfachte Beziehung gem. Norm
			} else {
				fvlt1 = alfa * fvk0 + 0.4 * sig_r;
				fvlt2 = 0.45 * fbz * sqrt( 1 + sig_r / fbz );
				fvk = min( fvlt1, fvlt2 ); // genaue Beziehung gem. Norm

				// Keeps shear plus compression within fd; once |σ| reaches fd the shear strength
				// becomes 0.
				double sig_max = Math.max( 0.0, fd - sig_r );

				fvk = min( fvk, sig_max );
			}
		}

		// Applied on every path, the platte case included.
		fvk = fvk * mw_fix_fakfvk; // Reduktion
		return fvk;
	}

	/**
	 * Unit strength is 1.25 times the class number for each listed class, e.g. 20 gives 25.0;
	 * unknown classes give 2.5. With hand-entered material, mw_fix_fst is returned instead.
	 */
	public static double get_fb( ) {
		if (material_eingegeben == 1) {
			return mw_fix_fst;
		}
		int sf;
		double f_st;

		sf = mw_sfk;

		if (sf == 2)
			f_st = 2.50;
		else if (sf == 4)
			f_st = 5.00;
		else if (sf == 6)
			f_st = 7.50;
		else if (sf == 8)
			f_st = 10.0;
		else if (sf == 10)
			f_st = 12.5;
		else if (sf == 12)
			f_st = 15.0;
		else if (sf == 16)
			f_st = 20.0;
		else if (sf == 20)
			f_st = 25.0;
		else if (sf == 28)
			f_st = 35.0;
		else if (sf == 36)
			f_st = 45.0;
		else if (sf == 48)
			f_st = 60.0;
		else if (sf == 60)
			f_st = 75.0;
		else
			f_st = 2.5;

		return f_st;
	}

	/**
	 * Inverse of get_fb: returns the smallest class whose strength is at least f_st, e.g. 13.0
	 * gives 12. Zero and negative inputs give 2, and anything above 75 also falls back to 2, so
	 * get_sfk(get_fb(sf)) returns sf only for listed classes.
	 */
	public static int get_sfk( double f_st )
	{
		int sfk;

		if (f_st <= 2.5)
			sfk = 2;
		else if (f_st <= 5.0)
			sfk = 4;
		else if (f_st <= 7.5)
			sfk = 6;
		else if (f_st <= 10.0)
			sfk = 8;
		else if (f_st <= 12.50)
			sfk = 10;
		else if (f_st <= 15.0)
			sfk = 12;
		else if (f_st <= 20.0)
			sfk = 16;
		else if (f_st <= 25.0)
			sfk = 20;
		else if (f_st <= 35.0)
			sfk = 28;
		else if (f_st <= 45.0)
			sfk = 36;
		else if (f_st <= 60)
			sfk = 48;
		else if (f_st <= 75.0)
			sfk = 60;
		else
			sfk = 2;
		return sfk;
	}

	/**
	 * Mortar strength by group, 2.5 for unknown codes; both formula methods raise it to the power
	 * beta.
	 */
	public static double get_fm( )
	{
		double sig0;
		int mg;

		mg = mw_mg;
		if (ist_nm_1( mg ))
			sig0 = 2.5;
		else if (ist_nm_2( mg ))
			sig0 = 2.5;
		else if (ist_nm_2a( mg ))
			sig0 = 5.0;
		else if (ist_nm_3( mg ))
			sig0 = 10.0;
		else if (ist_nm_3a( mg ))
			sig0 = 20.0;
		else if (ist_lm21( mg ))
			sig0 = 5.0;
		else if (ist_lm36( mg ))
			sig0 = 5.0;
		else if (ist_duennbettmoertel( mg ))
			sig0 = 10.0;
		else
			sig0 = 2.5;

		return sig0;
	}

	/**
	 * Group 2 for codes 0, 1, 2, 8, 9 and 21, group 3 for 99, group 4 for 77, group 1 for all
	 * others. The two special codes are tested last and would override an earlier match.
	 */
	public static int calc_steingruppe( int steintyp ) {
		int steingruppe = 1; // Gruppe 1 voreingestellt
		if (ist_hlz_a( steintyp ))
			steingruppe = 2;
		else if (ist_hlz_b( steintyp ))
			steingruppe = 2;
		else if (ist_hlz_w( steintyp ))
			steingruppe = 2;
		else if (ist_mz_llz( steintyp ))
			steingruppe = 2;
		else if (ist_ks_lochstein( steintyp ))
			steingruppe = 2;
		else if (ist_leichtbeton_lochstein( steintyp ))
			steingruppe = 2;
		if (steintyp == 99)
			steingruppe = 3;
		if (steintyp == 77)
			steingruppe = 4;

		return steingruppe;
	}

	/**
	 * fk = K · min(fb, max_fst)^alfa · min(fm, max_fm)^beta, with K from calc_k_ec6_all. Normal
	 * and light mortar use alfa 0.7 and beta 0.3. Normal mortar (codes below 6) caps fb at 75 and
	 * fm at min(20, 2·fb), and light mortar caps fm at 10.
	 */
	public static double calc_fk_ec6_all( )
	{
		double f_st, f_m;
		double alfa, beta, fak_k, f_k;
		double max_fst, max_fm;
		int mg = mw_mg;
		int stein_typ;

		f_st = get_fb( );
		f_m = get_fm( );

		stein_typ = mw_steintyp;

		fak_k = calc_k_ec6_all( );

		alfa = 0.0;
		beta = 0.0;

		// Large sentinels leave the values uncapped unless a mortar branch sets a limit.
		max_fst = 99999999.;
		max_fm = 99999999.;

		if (ist_normalmoertel( mg ) || ist_leichtmoertel( mg )) {
			alfa = 0.7;
			beta = 0.3;
			if (mg < 6) {
				max_fst = 75.;
				max_fm = min( 20.0, 2.0 * min( f_st, max_fst ) );

			} else
				max_fm = 10.;
		}

		// Thin-bed drops the mortar term (beta 0), caps fb at 50 and uses alfa 0.85 for the listed
		// families.
		if (ist_duennbettmoertel( mg )) {
			if (ist_mauerziegel( stein_typ ) || ist_kalksand( stein_typ )
					|| ist_beton( stein_typ ) || ist_porenbeton( stein_typ )) {
				alfa = 0.85;
				beta = 0.0;
			}
			max_fst = 50.;
		}
		// Runs after the block above, so for clay units outside group 1 it replaces alfa 0.85 with
		// 0.7.
		if (ist_duennbettmoertel( mg )) {
			if (ist_mauerziegel( stein_typ ) && calc_steingruppe( stein_typ ) != 1) {
				alfa = 0.7;
				beta = 0.0;
			}

			max_fst = 50.;
		}

		// Example: stone type 2 (group 2, K 0.45), mg 3, class 20 give fb 25 and fm 5, below the
		// cap 20. The result is 0.45 · 25^0.7 · 5^0.3 ≈ 0.45 · 9.52 · 1.62 ≈ 6.94.
		f_k = fak_k * pow( min( f_st, max_fst ), alfa )
				* pow( min( f_m, max_fm ), beta );

		return f_k;
	}

	/**
	 * Looks up K by unit family, the group from calc_steingruppe, and mortar. Any combination
	 * without an entry leaves 0, which makes calc_fk_ec6_all return 0.
	 */
	public static double calc_k_ec6_all( ) {
		int mg = mw_mg;
		int stein_typ = mw_steintyp;
		double fak_k = 0;
		int steingruppe = calc_steingruppe( stein_typ );
		if (ist_mauerziegel( stein_typ )) {
			if (steingruppe == 1) {
				if (ist_normalmoertel( mg )) {
					fak_k = 0.55;
				} else if (ist_lm21( mg )) {
					fak_k = 0.3;
				} else if (ist_lm36( mg )) {
					fak_k = 0.4;
				} else if (ist_duennbettmoertel( mg )) {
					fak_k = 0.75;
				}
			}
			else if (steingruppe == 2) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.45;
				else if (ist_lm21( mg ))
					fak_k = 0.25;
				else if (ist_lm36( mg ))
					fak_k = 0.3;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.70;
			}
			else if (steingruppe == 3) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.35;
				else if (ist_lm21( mg ))
					fak_k = 0.2;
				else if (ist_lm36( mg ))
					fak_k = 0.25;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.50;
			}
			else if (steingruppe == 4) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.35;
				else if (ist_lm21( mg ))
					fak_k = 0.2;
				else if (ist_lm36( mg ))
					fak_k = 0.25;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.35;
			}

		}
		else if (ist_kalksand( stein_typ )) {
			if (steingruppe == 1) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.55;
				else if (ist_leichtmoertel( mg ))
					fak_k = 0.0;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.8;

			}
			else if (steingruppe == 2) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.45;
				else if (ist_leichtmoertel( mg ))
					fak_k = 0.0;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.65;
			}

		}
		else if (ist_beton( stein_typ )) {
			if (steingruppe == 1) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.55;
				else if (ist_leichtmoertel( mg ))
					fak_k = 0.45;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.80;
			}
			else if (steingruppe == 2) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.45;
				else if (ist_leichtmoertel( mg ))
					fak_k = 0.45;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.65;
			}
			else if (steingruppe == 3) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.40;
				else if (ist_leichtmoertel( mg ))
					fak_k = 0.0;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.50;
			}
			else if (steingruppe == 4) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.35;
				else if (ist_leichtmoertel( mg ))
					fak_k = 0.0;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.0;
			}

		}
		else if (ist_leichtbeton( stein_typ )) {
			if (steingruppe == 1) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.45;
				else if (ist_leichtmoertel( mg ))
					fak_k = 0.0;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.75;
			}

		}
		else if (ist_porenbeton( stein_typ )) {
			if (steingruppe == 1) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.55;
				else if (ist_leichtmoertel( mg ))
					fak_k = 0.45;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.8;
			}

		}
		else if (stein_typ == 99) {
			if (steingruppe == 1) {
				if (ist_normalmoertel( mg ))
					fak_k = 0.45;
				else if (ist_leichtmoertel( mg ))
					fak_k = 0.0;
				else if (ist_duennbettmoertel( mg ))
					fak_k = 0.0;
			}

		}
		return fak_k;
	}

	/**
	 * Same power form with an uncapped mortar term, but parameters are chosen per stone type, fb
	 * band and mortar. Branches are tested in order and the first matching group decides.
	 * Combinations with no entry leave K at 0 and return 0, which get_fk also uses under DIN to
	 * reject a pair.
	 */
	public static double calc_fk_ec6_ger( )
	{
		double f_st, f_m;
		double alfa, beta, fak_k, f_k;
		double fk_fix;
		double max_fst;
		int mg = mw_mg;
		int stein_typ;

		f_st = get_fb( );

		f_m = get_fm( );

		stein_typ = mw_steintyp;

		fak_k = 0.0;
		alfa = 0.0;
		beta = 0.;
		fk_fix = 0.0;

		max_fst = 99999999.;

		if (ist_hlz_a( stein_typ ) || ist_hlz_b( stein_typ )
				|| ist_mz_t1( stein_typ ) || ist_ks_lochstein( stein_typ )
				|| ist_ks_blockstein( stein_typ )) {
			// Below fb 10 and from 10 to 75 the exponents differ. In the upper band NM II and IIa
			// cap fb at 25, and NM IIIa needs fb of at least 12.5.
			if (f_st < 10.0) {
				if (ist_nm_2( mg ) || ist_nm_2a( mg )) {
					fak_k = 0.68;
					alfa = 0.605;
					beta = 0.189;
				} else if (ist_nm_3( mg )) {
					fak_k = 0.70;
					alfa = 0.605;
					beta = 0.189;
				}

			} else if (f_st <= 75.0) {
				if (ist_nm_2( mg )) {
					fak_k = 0.69;
					alfa = 0.585;
					beta = 0.162;
					max_fst = 25.;
				} else if (ist_nm_2a( mg )) {
					fak_k = 0.79;
					alfa = 0.585;
					beta = 0.162;
					max_fst = 25.;
				} else if (ist_nm_3( mg )) {
					fak_k = 0.79;
					alfa = 0.585;
					beta = 0.162;
				} else if (ist_nm_3a( mg )) {
					if (f_st >= 12.5) {
						fak_k = 0.79;
						alfa = 0.585;
						beta = 0.162;
					}
				}
			}
		} else if (ist_hlz_w( stein_typ ) || ist_mz_t2( stein_typ )
				|| ist_mz_t3( stein_typ ) || ist_mz_t4( stein_typ )
				|| ist_mz_llz( stein_typ )) {
			if (f_st < 10.0) {
				if (ist_nm_2( mg ) || ist_nm_2a( mg )) {
					fak_k = 0.54;
					alfa = 0.605;
					beta = 0.189;
				} else if (ist_nm_3( mg ) || ist_nm_3a( mg )) {
					fak_k = 0.56;
					alfa = 0.605;
					beta = 0.189;
				} else if (ist_nm_2( mg )) {
					fak_k = 0.55;
					alfa = 0.605;
					beta = 0.189;
				}

			} else if (f_st <= 75.0) {
				if (ist_nm_2a( mg ) || ist_nm_3( mg )
						|| ist_nm_3a( mg )) {
					fak_k = 0.63;
					alfa = 0.585;
					beta = 0.162;
				}
			}
			// Caps are set after the parameters. Example: type 2, class 20, mg 3 give fb 25 capped
			// at 15 and fm 5, so 0.63 · 15^0.585 · 5^0.162 ≈ 0.63 · 4.88 · 1.30 ≈ 3.99.
			if (ist_hlz_w( stein_typ ) || ist_mz_t4( stein_typ ))
				max_fst = 15.;
			if (ist_mz_t2( stein_typ ) || ist_mz_t3( stein_typ ))
				max_fst = 25.;
		} else if (ist_mz_vollstein( stein_typ ) || ist_ks_vollstein( stein_typ )
				|| ist_ks_blockstein( stein_typ )) {
			if (ist_nm_2( mg )) {
				fak_k = 0.95;
				alfa = 0.585;
				beta = 0.162;
				max_fst = 45.;
			} else if (ist_nm_2a( mg ) && f_st >= 7.5) {
				fak_k = 0.95;
				alfa = 0.585;
				beta = 0.162;
				max_fst = 45.;
			} else if (ist_nm_3( mg ) && f_st >= 12.5) {
				fak_k = 0.95;
				alfa = 0.585;
				beta = 0.162;
				max_fst = 60.;
			} else if (ist_nm_3a( mg ) && f_st >= 15.0) {
				fak_k = 0.95;
				alfa = 0.585;
				beta = 0.162;
				max_fst = 60.;
			}
		} else if (ist_ks_planelement_xl( stein_typ ) && ist_duennbettmoertel( mg )) {
			if (f_st < 15.) {
				fak_k = 1.15;
				alfa = 0.585;
				beta = 0.;
			} else {
				fak_k = 1.70;
				alfa = 0.63;
				beta = 0.;
			}
			max_fst = 35.;

		} else if (ist_ks_planelement_xl_n( stein_typ ) && ist_duennbettmoertel( mg )) {
			fak_k = 0.8;
			alfa = 0.8;
			beta = 0.;
			max_fst = 35.;

		} else if (ist_ks_planelement_xl_e( stein_typ ) && ist_duennbettmoertel( mg )) {
			fak_k = 0.8;
			alfa = 0.8;
			beta = 0.;
			max_fst = 35.;

		} else if (ist_ks_planstein_p( stein_typ ) && ist_duennbettmoertel( mg )) {
			fak_k = 1.15;
			alfa = 0.585;
			beta = 0.;
			max_fst = 45.;

		} else if (ist_ks_planstein_lp( stein_typ ) && ist_duennbettmoertel( mg )) {
			fak_k = 1.15;
			alfa = 0.585;
			beta = 0.;
			max_fst = 25.;

		} else if (stein_typ == 19) // Leichtbeton-Vollblock
		{
			if (f_st < 10.) {
				if (ist_nm_2( mg ) || ist_nm_2a( mg )) {
					fak_k = 0.68;
					alfa = 0.605;
					beta = 0.189;
				} else if (ist_nm_3( mg ) || ist_nm_3a( mg )) {
					fak_k = 0.70;
					alfa = 0.605;
					beta = 0.189;
				}

			} else if (f_st < 15.) {
				if (ist_nm_2a( mg ) || ist_nm_3( mg ) || ist_nm_3a( mg )) {
					fak_k = 0.79;
					alfa = 0.585;
					beta = 0.162;
				}
			}
			// Caps fb at three times the mortar strength, with the mortar strength itself limited
			// to 10.
			max_fst = 3. * min( f_m, 10.0 );

		} else if (ist_leichtbeton_vollstein( stein_typ )) {
			if (ist_normalmoertel( mg )) {
				fak_k = 0.67;
				alfa = 0.74;
				beta = 0.13;
			}
			max_fst = 3. * min( f_m, 10.0 );

			// A fixed fk of 1.8 replaces the formula for units below fb 5 with NM III or IIIa.
			if (f_st < 5.0) {
				if (ist_nm_3( mg ) || ist_nm_3a( mg ))
					fk_fix = 1.8;
			}

		} else if (ist_beton_vollstein( stein_typ )) {
			if (ist_normalmoertel( mg )) {
				fak_k = 0.95;
				alfa = 0.585;
				beta = 0.162;
			}
			max_fst = 3 * min( f_m, 10.0 );

			// Fixed values replace the formula in these fb bands; the bands from 7.5 to 12.5 apply
			// to any mortar.
			if (f_st >= 5.0 && f_st < 7.50) {
				if (ist_nm_2a( mg ) || ist_nm_3( mg ) || ist_nm_3a( mg ))
					fk_fix = 2.90;
			}

			if (f_st >= 7.50 && f_st < 10.) {
				fk_fix = 4.0;
			}

			if (f_st >= 10.0 && f_st < 12.5) {
				fk_fix = 4.0;
			}

		} else if (stein_typ == 17 || stein_typ == 21) // Beton-Hohlblock und Leichtbeton-Lochstein
		{
			if (ist_normalmoertel( mg )) {
				fak_k = 0.74;
				alfa = 0.563;
				beta = 0.1;
			}
			max_fst = 3.0 * min( f_m, 10.0 );

		} else if (ist_mauerziegel( stein_typ ) || ist_kalksand( stein_typ )) {
			if (f_st < 5.0) {
				if (ist_lm21( mg )) {
					fak_k = 0.74;
					alfa = 0.495;
					beta = 0.0;
				} else if (ist_lm36( mg )) {
					fak_k = 0.85;
					alfa = 0.495;
					beta = 0.0;
				}
			}

			else if (f_st < 7.5) {
				if (ist_lm21( mg )) {
					fak_k = 0.74;
					alfa = 0.495;
					beta = 0.0;
				} else if (ist_lm36( mg )) {
					fak_k = 1.00;
					alfa = 0.495;
					beta = 0.0;
				}
			}

			else if (f_st < 35.) {
				if (ist_lm21( mg )) {
					fak_k = 0.81;
					alfa = 0.495;
					beta = 0.0;
					max_fst = 15.0;
				} else if (ist_lm36( mg )) {
					fak_k = 1.05;
					alfa = 0.495;
					beta = 0.0;
					max_fst = 10.0;
				}
			}
		} else if (ist_beton( stein_typ )) {
			if (ist_lm21( mg )) {
				fak_k = 0.79;
				alfa = 0.66;
				beta = 0.00;
				max_fst = 10.0;
			} else if (ist_lm36( mg )) {
				fak_k = 0.79;
				alfa = 0.66;
				beta = 0.0;
				max_fst = 3.0 * f_m;
			}

		} else if (ist_leichtbeton( stein_typ )) {
			if (ist_lm21( mg )) {
				fak_k = 0.79;
				alfa = 0.66;
				beta = 0.00;
				max_fst = 10.0;
			} else if (ist_lm36( mg )) {
				fak_k = 0.79;
				alfa = 0.66;
				beta = 0.0;
				max_fst = 3.0 * f_m;
			}

		} else if (ist_porenbeton( stein_typ )) {
			// Only units up to fb 10 get parameters; stronger aerated concrete returns 0.
			if (f_st < 5.0) {
				fak_k = 0.9;
				alfa = 0.75;
				beta = 0;
			} else if (f_st <= 10.0) {
				fak_k = 0.9;
				alfa = 0.76;
				beta = 0;
			}
		}
		f_k = fak_k * pow( min( f_st, max_fst ), alfa ) * pow( f_m, beta );

		// The threshold 0.1 separates a set fixed value from the initial 0.
		if (fk_fix > 0.1)
			f_k = fk_fix;

		return f_k;
	}

	/**
	 * Family ranges follow the stone-type comment above: clay 0–8, sand-lime 9–16, concrete 17–18,
	 * lightweight 19–21, aerated 22. Codes such as 77 or 99 belong to no family.
	 */
	public static boolean ist_mauerziegel( int steintyp ) {
		boolean gefunden = false;
		if (steintyp >= 0 && steintyp <= 8) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_kalksand( int steintyp ) {
		boolean gefunden = false;
		if (steintyp >= 9 && steintyp <= 16) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_beton( int steintyp ) {
		boolean gefunden = false;
		if (steintyp >= 17 && steintyp <= 18) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_leichtbeton( int steintyp ) {
		boolean gefunden = false;
		if (steintyp >= 19 && steintyp <= 21) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_porenbeton( int steintyp ) {
		boolean gefunden = false;
		if (steintyp >= 22 && steintyp <= 22) {
			gefunden = true;
		}
		return gefunden;
	}

	/**
	 * Solid set used by calc_zul_sigd_hor, get_maxfvk and get_fbz: 7, 10, 18, 19, 20, 22 and the
	 * KS plane stones and elements 12 to 16.
	 */
	public static boolean ist_vollstein( int steintyp ) {
		boolean gefunden = false;

		if (steintyp == 7 || steintyp == 10 || steintyp == 18 || steintyp == 19
				|| steintyp == 20 || steintyp == 22 || ist_ks_planstein( steintyp )
				|| ist_ks_planelement( steintyp )) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_hohlblockstein( int steintyp ) {
		boolean gefunden = false;

		if (steintyp == 11 || steintyp == 17) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_ks_planstein( int steintyp ) {
		boolean gefunden = false;

		if (steintyp == 12 || steintyp == 13) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_ks_planelement( int steintyp ) {
		boolean gefunden = false;

		if (steintyp == 14 || steintyp == 15 || steintyp == 16) {
			gefunden = true;
		}
		return gefunden;
	}

	/**
	 * True for KS plane elements, or for any type once the shared planelement flag is 1.
	 */
	public static boolean ist_planelement( int steintyp ) {
		boolean gefunden = false;

		if (ist_ks_planelement( steintyp ) || planelement == 1) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_hlz_a( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 0) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_hlz_b( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 1) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_hlz_w( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 2) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_mz_t1( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 3) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_mz_t2( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 4) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_mz_t3( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 5) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_mz_t4( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 6) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_mz_vollstein( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 7) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_mz_llz( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 8) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_ks_lochstein( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 9) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_ks_vollstein( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 10) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_ks_blockstein( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 11) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_ks_planstein_p( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 12) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_ks_planstein_lp( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 13) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_ks_planelement_xl( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 14) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_ks_planelement_xl_n( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 15) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_ks_planelement_xl_e( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 16) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_beton_hohlblock( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 17) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_beton_vollstein( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 18) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_leichtbeton_vollblock( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 19) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_leichtbeton_vollstein( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 20) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_leichtbeton_lochstein( int steintyp ) {
		boolean gefunden = false;
		if (steintyp == 21) {
			gefunden = true;
		}
		return gefunden;
	}

	/**
	 * Any code up to 5 counts, including 0 and negatives, which the other mortar predicates
	 * reject.
	 */
	public static boolean ist_normalmoertel( int mg ) {
		boolean gefunden = false;
		if (mg <= 5) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_nm_1( int mg ) {
		boolean gefunden = false;
		if (mg == 1) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_nm_2( int mg ) {
		boolean gefunden = false;
		if (mg == 2) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_nm_2a( int mg ) {
		boolean gefunden = false;
		if (mg == 3) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_nm_3( int mg ) {
		boolean gefunden = false;
		if (mg == 4) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_nm_3a( int mg ) {
		boolean gefunden = false;
		if (mg == 5) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_leichtmoertel( int mg ) {
		boolean gefunden = false;
		if (mg == 6 || mg == 7) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_lm21( int mg ) {
		boolean gefunden = false;
		if (mg == 6) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_lm36( int mg ) {
		boolean gefunden = false;
		if (mg == 7) {
			gefunden = true;
		}
		return gefunden;
	}

	public static boolean ist_duennbettmoertel( int mg ) {
		boolean gefunden = false;
		if (mg == 8) {
			gefunden = true;
		}
		return gefunden;
	}

	/**
	 * Writes each setting as a tag followed by its value. The material flag comes before the
	 * mw_fix_* values, and lesen applies that flag through set_material_kenn as soon as it is
	 * read.
	 */
	public static void speichern( File_writer fw )
	{
		fw.write_text( "%Norm%" );
		fw.write_int( mw_norm );
		fw.write_text( "%SFK%" );
		fw.write_int( mw_sfk );
		fw.write_text( "%MG%" );
		fw.write_int( mw_mg );
		fw.write_text( "%Verband%" );
		fw.write_int( mw_verband );
		fw.write_text( "%Steintyp%" );
		fw.write_int( mw_steintyp );
		fw.write_text( "%Stossfuge%" );
		fw.write_int( mw_vermoertelt );

		fw.write_text( "%Material_eingeben%" );
		fw.write_int( get_material_kenn( ) );
		fw.write_text( "%Planelement%" );
		fw.write_int( get_planelement( ) );

		fw.write_text( "%Ueberbindemass%" );
		fw.write_double( 3, mw_ue_zu_h );
		fw.write_text( "%Elementhoehe%" );
		fw.write_double( 3, mw_hu );
		fw.write_text( "%Elementlaenge%" );
		fw.write_double( 3, mw_lu );

		fw.write_text( "%fix_fst%" );
		fw.write_double( 3, mw_fix_fst );
		fw.write_text( "%fix_fk%" );
		fw.write_double( 3, mw_fix_fk );
		fw.write_text( "%fix_fvk0%" );
		fw.write_double( 3, mw_fix_fvk0 );
		fw.write_text( "%fix_maxfvk%" );
		fw.write_double( 3, mw_fix_maxfvk );
		fw.write_text( "%fix_fbtcal%" );
		fw.write_double( 3, mw_fix_fbtcal );
		fw.write_text( "%fix_fakfvk%" );
		fw.write_double( 3, mw_fix_fakfvk );
		fw.write_text( "%fix_text%" );
		fw.write_text( mw_fix_text );

	}

	/**
	 * Handles one tag per call: the caller passes the tag it read, and this method reads the value
	 * that follows from the same reader; unknown tags read nothing. Plain fields are assigned
	 * without refreshing mw_fk, so it stays stale until init or a setter runs. The material and
	 * plane-element tags recompute mw_fk from the fields loaded so far.
	 */
	public static void lesen( File_reader fw, String txt )
	{
		if (txt.compareTo( "%Norm%" ) == 0) {
			mw_norm = fw.read_int( );
		}
		if (txt.compareTo( "%SFK%" ) == 0) {
			mw_sfk = fw.read_int( );
		}
		if (txt.compareTo( "%MG%" ) == 0) {
			mw_mg = fw.read_int( );
		}
		if (txt.compareTo( "%Verband%" ) == 0) {
			mw_verband = fw.read_int( );
		}
		if (txt.compareTo( "%Steintyp%" ) == 0) {
			mw_steintyp = fw.read_int( );
		}
		if (txt.compareTo( "%Stossfuge%" ) == 0) {
			mw_vermoertelt = fw.read_int( );
		}
		if (txt.compareTo( "%Material_eingeben%" ) == 0) {
			set_material_kenn( fw.read_int( ) );
		}
		if (txt.compareTo( "%Planelement%" ) == 0) {
			set_planelement( fw.read_int( ) );
		}

		if (txt.compareTo( "%Ueberbindemass%" ) == 0) {
			mw_ue_zu_h = fw.read_double( );
		}
		if (txt.compareTo( "%Elementhoehe%" ) == 0) {
			mw_hu = fw.read_double( );
		}
		if (txt.compareTo( "%Elementlaenge%" ) == 0) {
			mw_lu = fw.read_double( );
		}

		if (txt.compareTo( "%fix_fst%" ) == 0) {
			mw_fix_fst = fw.read_double( );
		}
		if (txt.compareTo( "%fix_fk%" ) == 0) {
			mw_fix_fk = fw.read_double( );
		}
		if (txt.compareTo( "%fix_fvk0%" ) == 0) {
			mw_fix_fvk0 = fw.read_double( );
		}
		if (txt.compareTo( "%fix_maxfvk%" ) == 0) {
			mw_fix_maxfvk = fw.read_double( );
		}
		if (txt.compareTo( "%fix_fbtcal%" ) == 0) {
			mw_fix_fbtcal = fw.read_double( );
		}
		if (txt.compareTo( "%fix_fakfvk%" ) == 0) {
			mw_fix_fakfvk = fw.read_double( );
		}
		if (txt.compareTo( "%fix_text%" ) == 0) {
			mw_fix_text = fw.read_text( );
		}

	}

}
