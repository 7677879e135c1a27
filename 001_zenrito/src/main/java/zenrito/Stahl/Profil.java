/*
 * Holds fixed tables of steel section dimensions for six section families and turns a chosen
 * section into a closed list of 2D outline points. set_profil stores a family index and a size
 * index in shared static fields, then calls one of three calc_punkte_* methods. Those methods read
 * table columns through the get_* lookups, divide them by 1000, build one half of the outline
 * directly and fill the other half through V2 calls. The points land in the shared arrays ppx/ppy,
 * with their count in n_punkte, so callers must read them after a calculation and before the next
 * one overwrites them. Every lookup picks its table by comparing the family name string.
 */
package zenrito.Stahl;

import zenrito.Mathe.V2;

/**
 * Algorithmen zur Profilberechnung / Berechnung von Profilpunkten wenn Profil in
 * einer Punkteliste dargestellt werden soll.
 *
 */

public class Profil {

	public static String profil[] = { "HEA", "HEB", "HEM", "U", "IPE", "I" };
	/**
	 * Derived from the array, so it follows any change to profil; get_profilnr scans up to it.
	 */
	public static int anz_profile = profil.length;
	/**
	 * Family index of the current section. set_profil writes it and the calc_punkte_* methods read
	 * it, so changing it directly without recalculating leaves ppx/ppy describing the previous
	 * section.
	 */
	public static int ind_profil = 0;
	/**
	 * Row index within the current family's table, kept as a pair with ind_profil and read by the
	 * calc methods.
	 */
	public static int ind_profiltyp = 0;

	/**
	 * HEA size labels; label k belongs to row k of hea_werte, so both arrays must keep the same
	 * length (24) and order.
	 */
	public static String hea[] = { "100", "120", "140", "160", "180", "200",
			"220", "240", "260", "280", "300", "320", "340", "360", "400",
			"450", "500", "550", "600", "650", "700", "800", "900", "1000" };
	/**
	 * Number of HEA sizes, copied into anz_typen at index 0.
	 */
	public static int anz_hea = hea.length;

	/**
	 * HEB labels, matched by index with the 24 rows of heb_werte.
	 */
	public static String heb[] = { "100", "120", "140", "160", "180", "200",
			"220", "240", "260", "280", "300", "320", "340", "360", "400",
			"450", "500", "550", "600", "650", "700", "800", "900", "1000" };
	public static int anz_heb = heb.length;

	/**
	 * HEM labels, matched by index with the 24 rows of hem_werte.
	 */
	public static String hem[] = { "100", "120", "140", "160", "180", "200",
			"220", "240", "260", "280", "300", "320", "340", "360", "400",
			"450", "500", "550", "600", "650", "700", "800", "900", "1000" };
	public static int anz_hem = hem.length;

	/**
	 * U labels, matched by index with the 24 rows of u_werte; some entries hold two numbers joined
	 * by x, so they are not all plain integers.
	 */
	public static String u[] = { "30x50", "30", "40x20", "40", "50x25", "50",
			"60", "65", "80", "100", "120", "140", "160", "180", "200", "220",
			"240", "260", "280", "300", "320", "350", "380", "400" };
	public static int anz_u = u.length;

	/**
	 * IPE labels, matched by index with the 18 rows of ipe_werte.
	 */
	public static String ipe[] = { "80", "100", "120", "140", "160", "180",
			"200", "220", "240", "270", "300", "330", "360", "400", "450",
			"500", "550", "600" };
	public static int anz_ipe = ipe.length;

	/**
	 * Labels for family index 5, matched with the 18 rows of i_werte. Local loop counters named i
	 * in the methods below hide this field inside those methods.
	 */
	public static String i[] = { "80", "100", "120", "140", "160", "180", "200",
			"220", "240", "260", "280", "300", "320", "340", "360", "400",
			"450", "500" };
	public static int anz_i = i.length;

	/**
	 * Size counts in profil order, so anz_typen[k] bounds the row index allowed for family k. It
	 * can read the anz_* fields because static initialisers run top to bottom and those fields are
	 * declared above it.
	 */
	public static int anz_typen[] = { anz_hea, anz_heb, anz_hem, anz_u, anz_ipe,
			anz_i };

	/**
	 * Rows of 16 values per HEA size. The outline code reads column 0 as overall height, 1 as
	 * width, 2 as web thickness, 3 as flange thickness, 4 as fillet radius and 5 as the straight
	 * web height. The fillet arc joins the web cleanly only where column 5 equals column 0 minus
	 * twice columns 3 and 4, as in HEA 200: 190 - 20 - 36 = 134.
	 */
	public static double hea_werte[][] = { { 96, 100, 5, 8, 12, 56, 21.2, 349,
			72.8, 4.06, 134, 26.8, 2.51, 41.5, 8.410, 0.167 }, // HEA 100
			{ 114, 120, 5, 8, 12, 74, 25.3, 606, 106, 4.89, 231, 38.5, 3.02,
					59.7, 10.100, 0.199 },// HEA 120
			{ 133, 140, 5.5, 8.5, 12, 92, 31.4, 1030, 155, 5.73, 389, 55.6,
					3.52, 86.7, 11.900, 0.247 }, // HEA 140
			{ 152, 160, 6.0, 9.0, 15, 104, 38.8, 1670, 220, 6.57, 616, 76.9,
					3.98, 123, 13.600, 0.304 }, // HEA 160
			{ 171, 180, 6, 9.5, 15, 122, 45.3, 2510, 294, 7.45, 925, 103, 4.52,
					162, 15.500, 0.355 }, // HEA 180
			{ 190, 200, 6.5, 10.0, 18, 134, 53.8, 3690, 389, 8.28, 1340, 134,
					4.98, 215, 17.200, 0.423 }, // HEA 200
			{ 210, 220, 7.0, 11.0, 18, 152, 64.3, 5410, 515, 9.17, 1950, 178,
					5.51, 284, 19.000, 0.505 }, // HEA 220
			{ 230, 240, 7.5, 12.0, 21, 164, 76.8, 7760, 675, 10.1, 2770, 231,
					6, 372, 20.900, 0.603 }, // HEA 240
			{ 250, 260, 7.5, 12.5, 24, 177, 86.8, 10450, 836, 11.0, 3670, 282,
					6.5, 460, 22.700, 0.682 }, // HEA 260
			{ 270, 280, 8, 13.0, 24, 196, 97.3, 13670, 1010, 11.9, 4760, 340,
					7.0, 556, 24.600, 0.764 }, // HEA 280
			{ 290, 300, 8.5, 14.0, 27, 208, 113, 18260, 1260, 12.7, 6310, 421,
					7.49, 692, 26.400, 0.883 }, // HEA 300
			{ 310, 300, 9.0, 15.5, 27, 225, 124, 22930, 1480, 13.6, 6990, 466,
					7.49, 814, 28.200, 0.976 }, // HEA 320
			{ 330, 300, 9.5, 16.5, 27, 243, 133, 27690, 1680, 14.4, 7440, 496,
					7.49, 925, 29.900, 1.05 }, // HEA 340
			{ 350, 300, 10, 17.5, 27, 261, 143, 33090, 1890, 15.2, 7890, 526,
					7.43, 1040, 31.700, 1.120 }, // HEA 360
			{ 390, 300, 11, 19, 27, 298, 159, 45070, 2310, 16.8, 8560, 571,
					7.34, 1280, 35.200, 1.250 }, // HEA 400
			{ 440, 300, 11.5, 21, 27, 344, 178, 63720, 2900, 18.9, 9470, 631,
					7.29, 1610, 39.600, 1.400 }, // HEA 450
			{ 490, 300, 12, 23, 27, 390, 198, 86970, 3550, 21.0, 10370, 691,
					7.24, 1970, 44.100, 1.550 }, // HEA 500
			{ 540, 300, 12.5, 24, 27, 438, 212, 111900, 4150, 23.0, 10820, 721,
					7.15, 2310, 48.400, 1.660 }, // HEA 550
			{ 590, 300, 13, 25, 27, 486, 226, 141200, 4790, 25.0, 11270, 751,
					7.05, 2680, 52.800, 1.780 }, // HEA 600
			{ 640, 300, 13.5, 26, 27, 534, 242, 175200, 5470, 26.9, 11720, 782,
					6.97, 3070, 57.100, 1.900 }, // HEA 650
			{ 690, 300, 14.5, 27, 27, 582, 260, 215300, 6240, 28.8, 12180, 812,
					6.81, 3520, 61.200, 2.040 }, // HEA 700
			{ 790, 300, 15, 28, 30, 674, 286, 303400, 7680, 32.4, 12640, 843,
					6.65, 4350, 69.800, 2.240 }, // HEA 800
			{ 890, 300, 16, 30, 30, 770, 321, 422100, 9480, 36.3, 13550, 903,
					6.5, 5410, 78.100, 2.520 }, // HEA 900
			{ 990, 300, 16.5, 31, 30, 848, 347, 553800, 11190, 40.0, 14000, 934,
					6.35, 6410, 86.400, 2.720 } };// HEA 1000

	/**
	 * Same 16-column layout as hea_werte, one row per heb label.
	 */
	public static double heb_werte[][] = { { 100, 100, 6, 10, 12, 56, 26,
			450.0, 89.9, 4.16, 167, 33.5, 2.53, 52.1, 8.63, 0.204 }, // HEB 100
			{ 120, 120, 6.5, 11, 12, 74, 34, 864, 144, 5.04, 318, 52.9, 3.06,
					82.6, 10.5, 0.267 }, // HEB 120
			{ 140, 140, 7.0, 12, 12, 92, 43, 1510, 246, 5.93, 550, 78.5, 3.58,
					123, 12.3, 0.337 }, // HEB 140
			{ 160, 160, 8.0, 13, 15, 104, 54.3, 2490, 311, 6.78, 889, 111, 4.05,
					177, 14.1, 0.426 }, // HEB 160
			{ 180, 180, 8.5, 14, 15, 122, 65.3, 3830, 426, 7.66, 1360, 151,
					4.57, 241, 15.9, 0.512 }, // HEB 180
			{ 200, 200, 9, 15, 18, 134, 78.1, 5700, 570, 8.54, 2000, 200, 5.07,
					321, 17.7, 0.613 }, // HEB 200
			{ 220, 220, 9.5, 16, 18, 152, 91, 8090, 736, 9.43, 2840, 258, 5.59,
					414, 19.6, 0.715 }, // HEB 220
			{ 240, 240, 10, 17, 21, 164, 106, 11260, 938, 10.3, 3920, 327, 6.08,
					527, 21.4, 0.832 }, // HEB 240
			{ 260, 260, 10, 17.5, 24, 177, 118, 14920, 1150, 11.2, 5130, 395,
					6.58, 641, 23.3, 0.930 }, // HEB 260
			{ 280, 280, 10.5, 18, 24, 196, 131, 19270, 1380, 12.1, 6590, 471,
					7.09, 767, 25.1, 1.03 }, // HEB 280
			{ 300, 300, 11, 19, 27, 208, 149, 25170, 1680, 13.0, 8560, 571,
					7.58, 934, 26.9, 1.170 }, // HEB 300
			{ 320, 300, 11.5, 20.5, 27, 225, 161, 30820, 1930, 13.8, 9240, 616,
					7.57, 1070, 28.7, 1.270 }, // HEB 320
			{ 340, 300, 12, 21.5, 27, 243, 171, 36660, 2160, 14.6, 9690, 646,
					7.53, 1200, 30.4, 1.34 }, // HEB 340
			{ 360, 300, 12.5, 22.5, 27, 261, 181, 43190, 2400, 15.5, 10140, 676,
					7.49, 1340, 32.2, 1.42 }, // HEB 360
			{ 400, 300, 13.5, 24, 27, 298, 198, 57680, 2880, 17.1, 10820, 721,
					7.40, 1620, 35.7, 1.550 }, // HEB 400
			{ 450, 300, 14, 26, 27, 344, 218, 79890, 3550, 19.1, 11720, 781,
					7.33, 1990, 40.1, 1.71 }, // HEB 450
			{ 500, 300, 14.5, 28, 27, 390, 239, 107200, 4290, 21.2, 12620, 842,
					7.17, 2410, 44.5, 1.87 }, // HEB 500
			{ 550, 300, 15, 29, 27, 438, 254, 136700, 4970, 23.2, 13080, 872,
					7.17, 2800, 48.9, 1.99 }, // HEB 550
			{ 600, 300, 15.5, 30, 27, 486, 270, 171000, 5700, 25.2, 13530, 902,
					7.08, 3210, 53.2, 2.12 }, // HEB 600
			{ 650, 300, 16, 31, 27, 534, 286, 210600, 6480, 27.1, 13980, 932,
					6.99, 3660, 57.5, 2.25 }, // HEB 650
			{ 700, 300, 17, 32, 27, 582, 306, 256900, 7340, 29.0, 14440, 963,
					6.87, 4160, 61.7, 2.41 }, // HEB 700
			{ 800, 300, 17.5, 33, 30, 674, 334, 359100, 8980, 32.8, 14900, 994,
					6.68, 5110, 70.2, 2.62 }, // HEB 800
			{ 900, 300, 18.5, 35, 30, 770, 371, 494100, 10980, 36.5, 15820, 1050,
					6.53, 6290, 78.5, 2.91 }, // HEB 900
			{ 1000, 300, 19, 36, 30, 868, 400, 644700, 12890, 40.1, 16280, 1090,
					6.38, 7430, 86.8, 3.14 } }; // HEB 1000

	/**
	 * Same 16-column layout, one row per hem label. Column 0 here differs from the number in the
	 * label (HEM 100's row starts with 120), so outline heights come from the table, not from the
	 * label.
	 */
	public static double hem_werte[][] = { { 120, 106, 12, 20, 12, 56, 53.2,
			1140, 190, 4.63, 399, 75.6, 2.74, 118, 9.690, 0.418 }, // HEM 100
			{ 140, 126, 12.5, 21, 12, 74, 66.4, 2020, 288, 5.51, 703, 112, 3.25,
					175, 11.5, 0.521 }, // HEM 120
			{ 160, 146, 13, 22, 12, 92, 80.6, 3290, 411, 6.39, 1140, 157, 3.77,
					247, 13.3, 0.632 }, // HEM 140
			{ 180, 166, 14, 23, 15, 104, 97.1, 5100, 566, 7.25, 1760, 212, 4.26,
					337, 15.1, 0.762 }, // HEM 160
			{ 200, 186, 14.5, 24, 15, 122, 113, 7480, 748, 8.13, 2580, 277,
					4.77, 442, 16.9, 0.889 }, // HEM 180
			{ 220, 206, 15, 25, 18, 134, 131, 10640, 967, 9.00, 3650, 354, 5.27,
					568, 18.7, 1.030 }, // HEM 200
			{ 240, 226, 15.5, 26, 18, 152, 149, 14600, 1220, 9.89, 5010, 444,
					5.79, 710, 20.6, 1.170 }, // HEM 220
			{ 270, 248, 18, 32, 21, 164, 200, 24290, 1800, 11.0, 8150, 657,
					6.39, 1060, 22.9, 1.570 }, // HEM 240
			{ 290, 268, 18, 32.5, 24, 177, 220, 31310, 2160, 11.9, 10450, 780,
					6.9, 1260, 24.8, 1.720 }, // HEM 260
			{ 310, 288, 18.5, 33, 24, 196, 240, 39550, 2550, 12.8, 13460, 914,
					7.4, 1480, 26.7, 1.890 }, // HEM 280
			{ 340, 310, 21, 39, 27, 208, 303, 59200, 3480, 14, 19400, 1250, 8,
					2040, 29, 2.380 }, // HEM 300
			{ 359, 309, 21, 40, 27, 225, 312, 68130, 3800, 14.8, 19710, 1280,
					7.92, 2220, 30.7, 2.45 }, // HEM 320
			{ 377, 309, 21, 40, 27, 243, 316, 76370, 4050, 15.6, 19710, 1280,
					7.9, 2360, 32.4, 2.480 }, // HEM 340
			{ 395, 308, 21, 40, 27, 261, 319, 84870, 4300, 16.3, 19520, 1270,
					7.83, 2490, 34, 2.500 }, // HEM 360
			{ 432, 307, 21, 40, 27, 298, 326, 104100, 4820, 17.9, 19340, 1260,
					7.7, 2790, 37.4, 2.56 }, // HEM 400
			{ 478, 307, 21, 40, 27, 344, 335, 131500, 5500, 19.8, 19340, 1260,
					7.59, 3170, 41.5, 2.63 }, // HEM 450
			{ 524, 306, 21, 40, 27, 390, 344, 161900, 6180, 21.7, 19150, 1250,
					7.46, 3550, 45.7, 2.7 }, // HEM 500
			{ 572, 306, 21, 40, 27, 438, 354, 198000, 6920, 23.6, 19160, 1250,
					7.35, 3970, 49.9, 2.78 }, // HEM 550
			{ 620, 305, 21, 40, 27, 486, 364, 237400, 7660, 25.6, 18980, 1240,
					7.22, 4390, 54.1, 2.85 }, // HEM 600
			{ 668, 305, 21, 40, 27, 536, 374, 281700, 8430, 27.5, 18980, 1240,
					7.13, 4830, 58.3, 2.93 }, // HEM 650
			{ 716, 304, 21, 40, 27, 582, 383, 329300, 9200, 29.3, 18800, 1240,
					7.01, 5270, 62.5, 3.010 }, // HEM 700
			{ 814, 313, 21, 40, 30, 674, 404, 442600, 10870, 33.1, 18630, 1230,
					6.79, 6240, 70.9, 3.17 }, // HEM 800
			{ 910, 302, 21, 40, 30, 770, 424, 570400, 12540, 36.7, 18450, 1220,
					6.60, 7220, 79.00, 3.330 }, // HEM 900
			{ 1008, 302, 21, 40, 30, 868, 444, 722300, 14330, 40.3, 18460, 1220,
					6.45, 8280, 87.2, 3.49 } }; // HEM 1000

	/**
	 * U rows hold 27 values in their own layout. The U outline reads column 0 as height, 1 as
	 * flange width, 2 as web thickness, 3 and 4 as its two arc radii, and 13 as the distance from
	 * the outer edge at ppx[0] to the origin. get_gewicht reads column 14 here instead of 15.
	 */
	public static double u_werte[][] = {
			{ 30, 15, 4, 4.5, 2, 2.210, 1.74, 2.53, 1.69, 1.07, 0.380, 0.39,
					0.420, 5.2, 0.74, 0, 0, 0, 1.02, 0.17, 0.41, 0.1, 9, 4.3, 10,
					9, 12 }, // U30x50
			{ 30, 33, 5, 7, 3.5, 5.440, 4.27, 6.39, 4.26, 1.08, 5.33, 2.68, 0.990,
					13.1, 2.22, 0, 0, 0, 1.15, 0.91, 4.36, 0.17, 0, 8.4, 20, 14.5,
					14 }, // U30
			{ 40, 20, 5, 5.5, 2.5, 3.660, 2.87, 7.58, 3.79, 1.44, 1.140, 0.86,
					0.560, 6.7, 1.01, 0, 0, 0, 1.73, 0.36, 2.12, 0.14, 13, 6.4, 11,
					11, 18 }, // U40x20
			{ 40, 35, 5, 7, 3.5, 6.210, 4.87, 14.1, 7.05, 1.50, 6.68, 3.08,
					1.040, 13.3, 2.32, 0, 0, 0, 1.65, 1.00, 11.9, 0.20, 0, 8.4, 20,
					14.5, 11 }, // U40
			{ 50, 25, 5, 6, 3, 4.92, 3.86, 16.8, 6.73, 1.85, 2.49, 1.48, 0.710,
					8.1, 1.34, 0, 0, 0, 2.2, 0.88, 8.25, 0.18, 18, 8.4, 16, 12.5,
					25 }, // U50x25
			{ 50, 38, 5, 7, 3.5, 7.120, 5.59, 26.4, 10.6, 1.92, 9.12, 3.75,
					1.130, 13.7, 2.47, 0, 0, 0, 2.15, 1.12, 27.8, 0.23, 4, 11, 20,
					15, 20 }, // U50
			{ 60, 30, 6, 6, 3, 6.460, 5.07, 31.6, 10.5, 2.21, 4.51, 2.16, 0.84,
					9.1, 1.5, 0, 0, 0, 3.24, 0.94, 21.9, 0.22, 23, 8.4, 18, 12.5,
					35 }, // U60
			{ 65, 42, 5.5, 7.5, 4, 9.03, 7.09, 57.5, 17.7, 2.52, 14.1, 5.07,
					1.25, 14.2, 2.6, 0, 0, 0, 3.16, 1.61, 77.3, 0.27, 15, 11, 25,
					16, 33 }, // U65
			{ 80, 45, 6, 8, 4, 11.000, 8.640, 106, 26.5, 3.10, 19.4, 6.36, 1.33,
					14.5, 2.67, 15.9, 6.65, 14.3, 4.32, 2.16, 168, 0.310, 27, 13,
					25, 17, 46 }, // U80
			{ 100, 50, 6, 8.5, 4.5, 13.50, 10.60, 206, 41.2, 3.91, 29.3, 8.49,
					1.47, 15.5, 2.93, 24.5, 8.42, 21.4, 5.49, 2.81, 414, 0.370, 41,
					13, 30, 18, 64 }, // U100
			{ 120, 55, 7, 9, 4.5, 17, 13.4, 364, 60.7, 4.62, 43.2, 11.1, 1.59,
					16, 3.03, 36.3, 10.0, 30.4, 7.77, 4.15, 900, 0.430, 55, 17, 30,
					19, 82 }, // U120
			{ 140, 60, 7, 10, 5, 20.4, 16, 605, 86.4, 5.45, 62.7, 14.8, 1.75,
					17.5, 3.37, 51.4, 11.8, 43, 9.10, 5.68, 1800, 0.490, 68, 17, 35,
					21, 98 }, // U140
			{ 160, 65, 7.5, 10.5, 5.5, 24, 18.8, 925, 116, 6.21, 85.3, 18.3,
					1.89, 18.4, 3.56, 68.8, 13.3, 56.4, 11.2, 7.39, 3260, 0.540, 82,
					21, 35, 22.5, 115 }, // U160
			{ 180, 70, 8, 11, 5.5, 28, 22, 1350, 150, 6.95, 114, 22.4, 2.02,
					19.2, 3.75, 89.6, 15.1, 71.9, 13.5, 9.55, 5570, 0.610, 94, 21,
					40, 23.5, 133 }, // U180
			{ 200, 75, 8.5, 11.5, 6, 32.2, 25.3, 1910, 191, 7.70, 148, 27.0, 2.14,
					20.1, 3.94, 114, 16.8, 89.8, 16.0, 11.9, 9070, 0.660, 108, 23,
					40, 24.5, 151 }, // U200
			{ 220, 80, 9, 12.5, 6.5, 37.4, 29.4, 2690, 245, 8.48, 197, 33.6,
					2.30, 21.4, 4.2, 146, 18.5, 115, 18.7, 16.0, 14600, 0.720, 120,
					23, 45, 26.5, 167 }, // U220
			{ 240, 85, 9.5, 13, 6.5, 42.30, 33.2, 3600, 300, 9.22, 248, 39.6,
					2.42, 22.3, 4.39, 179, 20.1, 139, 21.6, 19.7, 22100, 0.760, 133,
					25, 45, 28, 186 }, // U240
			{ 260, 90, 10, 14, 7, 48.30, 37.9, 4820, 371, 9.99, 317, 47.7, 2.56,
					23.6, 4.66, 221, 21.8, 171, 24.6, 25.5, 33300, 0.830, 146, 25,
					50, 30, 200 }, // U260
			{ 280, 95, 10, 15, 7.5, 53.3, 41.8, 6280, 448, 10.9, 399, 57.2, 2.74,
					25.3, 5.02, 266, 23.6, 208, 26.5, 31.0, 48500, 0.89, 159, 25,
					50, 32, 216 }, // U280
			{ 300, 100, 10, 16, 8, 58.8, 46.2, 8030, 535, 11.7, 495, 67.8, 2.90,
					27.0, 5.41, 316, 25.4, 249, 28.4, 37.4, 69100, 0.95, 172, 28, 55,
					34, 232 }, // U300
			{ 320, 100, 14, 17.5, 8.8, 75.8, 59.5, 10870, 679, 12.1, 597, 80.6,
					2.81, 28, 4.82, 413, 26.3, 307, 42.4, 66.7, 96100, 0.98, 181, 28,
					58, 37, 246 }, // U320
			{ 350, 100, 14, 16, 8, 77.3, 60.6, 12840, 734, 12.9, 570, 75.0, 2.72,
					24.0, 4.45, 459, 28.6, 320, 46.8, 61.2, 114000, 1.050, 204, 28,
					58, 34, 282 }, // U350
			{ 380, 102, 13.5, 16, 8, 80.4, 63.1, 15760, 829, 14.0, 615, 78.7,
					2.77, 23.8, 4.58, 507, 31.1, 342, 49.1, 59.1, 146000, 1.110, 227,
					28, 60, 33.5, 313 }, // U380
			{ 400, 110, 14, 18, 9, 91.50, 71.8, 20350, 1020, 14.9, 846, 102,
					3.04, 26.5, 5.11, 618, 32.9, 434, 53.5, 81.6, 221000, 1.180, 239,
					28, 60, 38, 324 } }; // U400

	/**
	 * 16-column layout like hea_werte, one row per ipe label; set_profil draws these with the H
	 * outline code.
	 */
	public static double ipe_werte[][] = { { 80, 46, 3.8, 5.2, 5, 59, 7.64,
			80.1, 20, 3.24, 8.5, 3.7, 1.05, 11.6, 6.90, 0.060 }, // IPE 80
			{ 100, 55, 4.1, 5.7, 7, 74, 10.3, 171, 34.2, 4.07, 15.9, 5.8, 1.24,
					19.7, 8.68, 0.081 }, // IPE 100
			{ 120, 64, 4.4, 6.3, 7, 93, 13.2, 318, 53.0, 4.9, 27.7, 8.6, 1.45,
					30.4, 10.5, 0.104 }, // IPE 120
			{ 140, 73, 4.7, 6.9, 7, 112, 16.4, 541, 77.3, 5.74, 44.9, 12.3, 1.65,
					44.2, 12.3, 0.129 }, // IPE 140
			{ 160, 82, 5, 7.4, 9, 127, 20.1, 869, 109, 6.58, 68.3, 16.7, 1.84,
					61.9, 14.0, 0.158 }, // IPE 160
			{ 180, 91, 5.3, 8, 9, 146, 23.9, 1320, 146, 7.42, 101, 22.2, 2.05,
					83.2, 15.8, 0.188 }, // IPE 180
			{ 200, 100, 5.6, 8.5, 12, 159, 28.5, 1940, 194, 8.26, 142, 28.5,
					2.24, 110, 17.6, 0.224 }, // IPE 200
			{ 220, 110, 5.9, 9.2, 12, 177, 33.4, 2770, 252, 9.11, 205, 37.3,
					2.48, 143, 19.4, 0.262 }, // IPE 220
			{ 240, 120, 6.2, 9.8, 15, 190, 39.1, 3890, 324, 9.97, 284, 47.3,
					2.69, 183, 21.2, 0.307 }, // IPE 240
			{ 270, 135, 6.6, 10.2, 15, 219, 45.9, 5790, 429, 11.2, 420, 62.2,
					3.02, 242, 23.9, 0.361 }, // IPE 270
			{ 300, 150, 7.1, 10.7, 15, 248, 53.8, 8360, 557, 12.5, 604, 80.5,
					3.35, 314, 26.6, 0.422 }, // IPE 300
			{ 330, 160, 7.5, 11.5, 18, 271, 62.6, 11770, 713, 13.7, 788, 98.5,
					3.55, 402, 29.3, 0.491 }, // IPE 330
			{ 360, 170, 8.0, 12.7, 18, 298, 72.7, 16270, 904, 15.0, 1040, 123,
					3.79, 510, 31.9, 0.571 }, // IPE 360
			{ 400, 180, 8.6, 13.5, 21, 331, 84.5, 23130, 1160, 16.5, 1320, 146,
					3.95, 654, 35.4, 0.663 }, // IPE 400
			{ 450, 190, 9.4, 14.6, 21, 378, 98.8, 33740, 1500, 18.5, 1680, 176,
					4.12, 851, 39.7, 0.776 }, // IPE 450
			{ 500, 200, 10.2, 16.0, 21, 426, 116, 48200, 1930, 20.4, 2140, 214,
					4.31, 1100, 43.9, 0.907 }, // IPE 500
			{ 550, 210, 11.1, 17.2, 21, 467, 134, 67120, 2440, 22.3, 2670, 254,
					4.45, 1390, 48.2, 1.06 }, // IPE 550
			{ 600, 220, 12.0, 19.0, 24, 514, 156, 92080, 3070, 24.3, 3390, 308,
					4.66, 1760, 52.4, 1.220 } }; // IPE 600

	public static double i_werte[][] = {
			{ 80, 42, 3.9, 5.9, 2.3, 59, 7.57, 77.8, 19.5, 3.2, 6.3, 3.0, 0.91,
					11.4, 6.84, 0.059 }, // I 80
			{ 100, 50, 4.5, 6.8, 2.7, 75, 10.6, 171, 34.2, 4.01, 12.2, 4.9, 1.07,
					19.9, 8.57, 0.083 }, // I 100
			{ 120, 58, 5.1, 7.7, 3.1, 92, 14.2, 328, 54.7, 4.81, 21.5, 7.4, 1.23,
					31.8, 10.3, 0.111 }, // I 120
			{ 140, 66, 5.7, 8.6, 3.4, 109, 18.2, 573, 81.9, 5.61, 35.2, 10.7,
					1.40, 47.7, 12.0, 0.143 }, // I 140
			{ 160, 74, 6.3, 9.5, 3.8, 125, 22.8, 935, 117, 6.4, 54.7, 14.9,
					1.55, 68.0, 13.7, 0.179 }, // I 160
			{ 180, 82, 6.9, 10.4, 4.1, 142, 27.9, 1450, 161, 7.2, 81.3, 19.8,
					1.71, 93.4, 15.5, 0.219 }, // I 180
			{ 200, 90, 7.5, 11.3, 4.5, 159, 33.4, 2140, 214, 8.0, 117, 26.0,
					1.87, 125, 17.2, 0.262 }, // I 200
			{ 220, 98, 8.1, 12.2, 4.9, 176, 39.5, 3060, 278, 8.8, 162, 33.1,
					2.02, 162, 18.9, 0.311 }, // I 220
			{ 240, 106, 8.7, 13.1, 5.2, 192, 46.1, 4250, 354, 9.59, 221, 41.7,
					2.20, 206, 20.6, 0.362 }, // I 240
			{ 260, 113, 9.4, 14.1, 5.6, 208, 53.3, 5740, 442, 10.4, 288, 51.0,
					2.32, 257, 22.3, 0.419 }, // I 260
			{ 280, 119, 10.1, 15.2, 6.1, 225, 61.0, 7590, 542, 11.1, 364, 61.2,
					2.45, 316, 24.0, 0.479 }, // I 280
			{ 300, 125, 10.8, 16.2, 6.5, 241, 69.0, 9800, 653, 11.9, 451, 72.2,
					2.56, 381, 25.7, 0.542 }, // I 300
			{ 320, 131, 11.5, 17.3, 6.9, 258, 77.7, 12510, 782, 12.7, 555, 84.7,
					2.67, 457, 27.4, 0.610 }, // I 320
			{ 340, 137, 12.2, 18.3, 7.3, 274, 86.7, 15700, 923, 13.5, 674, 98.4,
					2.80, 540, 29.1, 0.680 }, // I 340
			{ 360, 143, 13.0, 19.5, 7.8, 290, 97.0, 19610, 1090, 14.2, 818, 114,
					2.90, 638, 30.7, 0.761 }, // I 360
			{ 400, 155, 14.4, 21.6, 8.6, 323, 118, 29210, 1460, 15.7, 1140, 149,
					3.13, 827, 34.1, 0.924 }, // I 400
			{ 450, 170, 16.2, 24.3, 9.7, 363, 147, 45850, 2040, 17.7, 1730, 203,
					3.43, 1200, 38.3, 1.150 }, // I 450
			{ 500, 185, 18.0, 27.0, 10.9, 404, 179, 68740, 2750, 19.6, 2480,
					268, 3.92, 1620, 42.4, 1.41 } }; // I 500

	private static double ppx[] = new double[34];
	/**
	 * y coordinates, paired by index with ppx.
	 */
	private static double ppy[] = new double[34];
	/**
	 * Number of leading valid entries in ppx/ppy from the last calculation; 0 until a calc method
	 * has run.
	 */
	private static int n_punkte = 0;

	public static void set_profil(int ind_prof, int ind_typ) {
		ind_profil = ind_prof;
		ind_profiltyp = ind_typ;
		if (ind_prof < 3)
			calc_punkte_h_profil(1, 0);
		else if (ind_prof == 3)
			calc_punkte_u_profil(2, 0);
		else if (ind_prof == 4)
			calc_punkte_h_profil(1, 0); // IPE
		else if (ind_prof == 5)
			calc_punkte_i_profil(1, 0);
	}

	/**
	 * Linear search with an exact, case-sensitive match; returns the family index, or -1 when no
	 * name matches. A null name throws NullPointerException from compareTo.
	 */
	public static int get_profilnr(String name) {
		for (int i = 0; i < anz_profile; i++)
			if (profil[i].compareTo(name) == 0)
				return i;
		return -1;
	}

	/**
	 * No range check: an index outside 0..5 throws ArrayIndexOutOfBoundsException, and every get_*
	 * lookup below goes through here first.
	 */
	public static String get_profilname(int ind) {
		return profil[ind];
	}

	/**
	 * Returns the size label, for example (2, 3) gives "160" from hem; here i[ind] refers to the
	 * field, since there is no local i. The six names tested match all of profil, so typ stays ""
	 * only if profil gains a name without a branch here.
	 */
	public static String get_profiltyp(int ind_profil, int ind) {
		String name = get_profilname(ind_profil), typ = "";
		if (name.equals("HEA"))
			typ = hea[ind];
		else if (name.equals("HEB"))
			typ = heb[ind];
		else if (name.equals("HEM"))
			typ = hem[ind];
		else if (name.equals("U"))
			typ = u[ind];
		else if (name.equals("IPE"))
			typ = ipe[ind];
		else if (name.equals("I"))
			typ = i[ind];

		return typ;
	}

	/**
	 * The number of leading entries in the arrays from get_punkte_x/get_punkte_y that belong to
	 * the current outline.
	 */
	public static int get_n_punkte() {
		return n_punkte;
	}

	/**
	 * Returns the internal array itself, so writes by the caller change the stored outline, and
	 * the next calculation changes what the caller holds. Its length is always 34, whatever
	 * n_punkte is.
	 */
	public static double[] get_punkte_x() {
		return ppx;
	}

	/**
	 * Shares the internal y array in the same way as get_punkte_x.
	 */
	public static double[] get_punkte_y() {
		return ppy;
	}

	/**
	 * Not checked against n_punkte: indices from n_punkte to 33 return leftovers from an earlier
	 * outline, and 34 or more throw.
	 */
	public static double get_px(int ind) {
		return ppx[ind];
	}

	/**
	 * Same bounds behaviour as get_px, for y.
	 */
	public static double get_py(int ind) {
		return ppy[ind];
	}

	/**
	 * Column 0 of the chosen row, used as the overall height by all three outlines. Every getter
	 * below picks its table by name and returns 0 only if no branch matches; (0, 5), HEA 200,
	 * gives 190.
	 */
	public static double get_h(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][0];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][0];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][0];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][0];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][0];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][0];
		return wert;
	}

	/**
	 * Column 1, the width in the outlines; (0, 5) gives 200.
	 */
	public static double get_b(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][1];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][1];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][1];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][1];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][1];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][1];
		return wert;
	}

	public static double get_s(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][2];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][2];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][2];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][2];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][2];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][2];
		return wert;
	}

	/**
	 * Column 3: the flange thickness in the H outline, while the U outline reads the same column
	 * as its flange-tip arc radius. (0, 5) gives 10.
	 */
	public static double get_t(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][3];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][3];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][3];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][3];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][3];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][3];
		return wert;
	}

	public static double get_r(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][4];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][4];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][4];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][4];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][4];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][4];
		return wert;
	}

	public static double get_h1(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][5];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][5];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][5];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][5];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][5];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][5];
		return wert;
	}

	/**
	 * Column 6 of the chosen row; (0, 5) gives 53.8.
	 */
	public static double get_flaeche(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][6];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][6];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][6];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][6];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][6];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][6];
		return wert;
	}

	/**
	 * Column 7 of the chosen row; (0, 5) gives 3690.
	 */
	public static double get_iy(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][7];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][7];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][7];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][7];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][7];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][7];
		return wert;
	}

	/**
	 * Column 8 of the chosen row; (0, 5) gives 389.
	 */
	public static double get_wy(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][8];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][8];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][8];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][8];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][8];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][8];
		return wert;
	}

	/**
	 * Column 9 of the chosen row; (0, 5) gives 8.28.
	 */
	public static double get_iy_rad(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][9];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][9];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][9];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][9];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][9];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][9];
		return wert;
	}

	/**
	 * Column 10 of the chosen row; (0, 5) gives 1340.
	 */
	public static double get_iz(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][10];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][10];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][10];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][10];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][10];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][10];
		return wert;
	}

	/**
	 * Column 11 of the chosen row; (0, 5) gives 134.
	 */
	public static double get_wz(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][11];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][11];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][11];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][11];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][11];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][11];
		return wert;
	}

	/**
	 * Column 12 of the chosen row; (0, 5) gives 4.98.
	 */
	public static double get_iz_rad(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][12];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][12];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][12];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][12];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][12];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][12];
		return wert;
	}

	/**
	 * Column 13; for U this is the same value calc_punkte_u_profil uses to offset its outline from
	 * the origin.
	 */
	public static double get_sy(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][13];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][13];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][13];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][13];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][13];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][13];
		return wert;
	}

	/**
	 * Reads column 15 for every family except U, which takes column 14 from its 27-column rows;
	 * (0, 5) gives 0.423.
	 */
	public static double get_gewicht(int ind_profil, int ind_typ) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][15];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][15];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][15];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][14];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][15];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][15];
		return wert;
	}

	/**
	 * Generic column access, used by the U outline. Valid spalte values are 0..15 for the
	 * 16-column tables and 0..26 for U; anything else throws ArrayIndexOutOfBoundsException.
	 */
	public static double get_wert(int ind_profil, int ind_typ, int spalte) {
		String name = get_profilname(ind_profil);
		double wert = 0;
		if (name.equals("HEA"))
			wert = hea_werte[ind_typ][spalte];
		else if (name.equals("HEB"))
			wert = heb_werte[ind_typ][spalte];
		else if (name.equals("HEM"))
			wert = hem_werte[ind_typ][spalte];
		else if (name.equals("U"))
			wert = u_werte[ind_typ][spalte];
		else if (name.equals("IPE"))
			wert = ipe_werte[ind_typ][spalte];
		else if (name.equals("I"))
			wert = i_werte[ind_typ][spalte];
		return wert;
	}

	/**
	 * Builds the 26-point outline for HEA, HEB, HEM and IPE. Points 0 and 1 are the bottom
	 * corners, 2 and 3 run along the flange's inner face, 3 to 6 follow the fillet, and 6 and 7
	 * end the web. Points 7 to 12 copy 6 to 1 with y negated, 13 to 24 come from the V2 loop and
	 * 25 is the centre. lage 2 to 5 move a corner to the origin; any other value leaves the centre
	 * there.
	 */
	public static void calc_punkte_h_profil(int lage, double winkel_rad) {
		int i;
		double bb, tt, ss, hh, rr, h1;
		// Every table value is divided by this, so HEA 200's width of 200 becomes 0.2.
		double mass = 1000;

		// Set before the points are built; it also bounds the shift loop and is the count handed
		// to rotpi.
		n_punkte = 26;

		bb = get_b(ind_profil, ind_profiltyp) / mass;
		hh = get_h(ind_profil, ind_profiltyp) / mass;
		tt = get_t(ind_profil, ind_profiltyp) / mass;
		rr = get_r(ind_profil, ind_profiltyp) / mass;
		ss = get_s(ind_profil, ind_profiltyp) / mass;
		h1 = get_h1(ind_profil, ind_profiltyp) / mass;

		// Worked for HEA 200 (h 190, b 200, s 6.5, t 10, r 18, h1 134): point 0 is (-0.1, -0.095),
		// point 1 is (0.1, -0.095) and point 2 is (0.1, -0.085).
		ppx[0] = -bb / 2;
		ppy[0] = -hh / 2;
		ppx[1] = ppx[0] + bb;
		ppy[1] = ppy[0];
		ppx[2] = ppx[1];
		ppy[2] = ppy[1] + tt;
		// Points 3 to 6 lie on a quarter circle of radius rr centred at (ss/2 + rr, ppy[3] + rr),
		// with 4 and 5 at 30 and 60 degrees. For HEA 200, point 3 is (0.02125, -0.085). Point 6
		// takes its y from -h1/2, so it meets the arc end only when h1 = h - 2t - 2r.
		ppx[3] = ss / 2 + rr;
		ppy[3] = ppy[2];
		// For HEA 200: (0.02125 - 0.009, -0.085 + 0.018 * (1 - 0.866)), which is about (0.01225,
		// -0.0826).
		ppx[4] = ppx[3] - rr * Math.sin(Math.PI / 6);
		ppy[4] = ppy[3] + rr * (1 - Math.cos(Math.PI / 6));
		ppx[5] = ppx[3] - rr * Math.sin(Math.PI / 3);
		ppy[5] = ppy[3] + rr * Math.cos(Math.PI / 3);
		// Inner web face at the lower fillet end; point 7 is the same face at +h1/2.
		ppx[6] = ss / 2;
		ppy[6] = -h1 / 2;
		ppx[7] = ppx[6];
		ppy[7] = +h1 / 2;
		// Points 8 to 12 copy points 5 to 1 with y negated, forming the upper flange of this half;
		// point 12's y is written as hh/2, which equals -ppy[1].
		ppx[8] = ppx[5];
		ppy[8] = -ppy[5];
		ppx[9] = ppx[4];
		ppy[9] = -ppy[4];
		ppx[10] = ppx[3];
		ppy[10] = -ppy[3];
		ppx[11] = ppx[2];
		ppy[11] = -ppy[2];
		ppx[12] = ppx[1];
		ppy[12] = +hh / 2;

		// rechte Hälfte an der y-Achse spiegeln
		for (i = 0; i < 13; i++) {
			// The result for point i+1 is stored at index 24 - i, so 1 goes to 24 and 11 goes to
			// 13. In the last pass (i = 12), the source is index 13, filled by the pass before,
			// and the target is index 12. Point 0 is never a source.
			V2.punkt_spiegeln(0, 0, 0, 1, ppx[i + 1], ppy[i + 1]);
			ppx[24 - i] = V2.get_x1();
			ppy[24 - i] = V2.get_y1();
		}
		// Centre marker; the shift below moves it too, so it shows where the section centre ends
		// up.
		ppx[25] = 0;
		ppy[25] = 0;

		double dx = 0, dy = 0;
		// Reference corner per lage: 2 is point 0 (bottom left), 3 is point 1 (bottom right), 4 is
		// point 13 (counterpart of 12) and 5 is point 12 (top right). Subtracting it from all
		// points puts that corner on the origin. Other values above 1 enter the block but shift by
		// 0.
		if (lage > 1) {
			if (lage == 2) {
				dx = ppx[0];
				dy = ppy[0];
			} else if (lage == 3) {
				dx = ppx[1];
				dy = ppy[1];
			} else if (lage == 4) {
				dx = ppx[13];
				dy = ppy[13];
			} else if (lage == 5) {
				dx = ppx[12];
				dy = ppy[12];
			}
			for (i = 0; i < n_punkte; i++) {
				ppx[i] = ppx[i] - dx;
				ppy[i] = ppy[i] - dy;
			}
		}

		// Runs after the shift, with pivot (0, 0), winkel_rad and n_punkte, so it sees the already
		// placed points; set_profil always passes 0.
		V2.rotpi(0, 0, winkel_rad, n_punkte, ppx, ppy);
	}

	/**
	 * Builds the 20-point U outline. Points 0 to 8 form one half: the outer corner, the flange tip
	 * arc, a sloped rise, an inner arc and the inner web face. The loop fills 9 to 17 from 8 to 0,
	 * 18 repeats point 0 and 19 is the origin marker. x is offset by column 13 instead of being
	 * centred on the width.
	 */
	public static void calc_punkte_u_profil(int lage, double winkel_rad) {
		int i;
		double rr1, rr2;
		double mass = 1000;

		n_punkte = 20;

		// Flansche sind geneigt
		double steig;

		// Slope factor, 0.08 while column 0 is at most 300 and 0.05 above, so U300 gets 0.08 and
		// U320 gets 0.05.
		if (get_h(ind_profil, ind_profiltyp) <= 300)
			steig = 8 / 100.;
		else
			steig = 5 / 100.;

		// 0 bedeutet 0 der Feldnummer beim U- Profil !!!
		ppx[0] = -get_wert(ind_profil, ind_profiltyp, 13) / mass;
		// Worked for U100 (row 9: h 100, b 50, column 13 = 15.5): point 0 is (-0.0155, -0.05) and
		// point 1 is (0.0345, -0.05).
		ppy[0] = -get_wert(ind_profil, ind_profiltyp, 0) / 2 / mass;
		ppx[1] = ppx[0] + get_wert(ind_profil, ind_profiltyp, 1) / mass;
		ppy[1] = ppy[0];
		// rr1 comes from column 3 and rr2 from column 4; for U100 they are 0.0085 and 0.0045.
		rr1 = get_wert(ind_profil, ind_profiltyp, 3) / mass;
		rr2 = get_wert(ind_profil, ind_profiltyp, 4) / mass;
		// Points 1 to 4 lie on a quarter circle of radius rr1 centred at (ppx[1] - rr1, ppy[1]),
		// at 0, 30, 60 and 90 degrees, so point 4 sits straight above the centre.
		ppx[2] = ppx[1] - rr1 * (1 - Math.cos(Math.PI / 6));
		ppy[2] = ppy[1] + rr1 * Math.sin(Math.PI / 6);
		ppx[3] = ppx[1] - rr1 * (1 - Math.cos(Math.PI / 3));
		ppy[3] = ppy[1] + rr1 * Math.sin(Math.PI / 3);
		ppx[4] = ppx[1] - rr1;
		ppy[4] = ppy[1] + rr1;
		// Point 5 lies rr2 right of the inner web face (ppx[0] plus column 2). It sits higher than
		// point 4 by steig times the x gap between points 2 and 3. For U100 that gap is 0.0085 *
		// (0.866 - 0.5), about 0.00311, which gives a rise of about 0.00025.
		ppx[5] = ppx[0] + rr2 + get_wert(ind_profil, ind_profiltyp, 2) / mass;
		ppy[5] = ppy[4] + Math.abs(ppx[2] - ppx[3]) * steig;
		// Points 5 to 8 lie on a quarter circle of radius rr2 centred at (ppx[5], ppy[5] + rr2),
		// ending at point 8 on the inner web face.
		ppx[6] = ppx[5] - rr2 * Math.cos(Math.PI / 3);
		ppy[6] = ppy[5] + rr2 * (1 - Math.sin(Math.PI / 3));
		ppx[7] = ppx[5] - rr2 * Math.cos(Math.PI / 6);
		ppy[7] = ppy[5] + rr2 * (1 - Math.sin(Math.PI / 6));
		ppx[8] = ppx[0] + get_wert(ind_profil, ind_profiltyp, 2) / mass;
		ppy[8] = ppy[5] + rr2;

		// untere Hälfte an der x-Achse spiegeln
		for (i = 0; i < 9; i++) {
			// The result for point i is stored at index 17 - i, so 0 goes to 17 and 8 goes to 9.
			// The source range 0..8 never overlaps the targets, so no pass reads a value written
			// in the same loop.
			V2.punkt_spiegeln(0, 0, 1, 0, ppx[i], ppy[i]);
			ppx[n_punkte - i - 3] = V2.get_x1();
			ppy[n_punkte - i - 3] = V2.get_y1();
		}
		// Index 18 repeats point 0 to close the loop, and index 19 is the origin marker, which the
		// shift moves as well.
		ppx[n_punkte - 2] = ppx[0];
		ppy[n_punkte - 2] = ppy[0];
		ppx[n_punkte - 1] = 0;
		ppy[n_punkte - 1] = 0;

		double dx = 0, dy = 0;
		// Reference points: 2 is point 0 (the outer corner; set_profil uses this one), 3 is point
		// 1, 4 is point 15 (from point 2, on the upper tip arc) and 5 is point 16 (from point 1).
		if (lage > 1) {
			if (lage == 2) {
				dx = ppx[0];
				dy = ppy[0];
			} else if (lage == 3) {
				dx = ppx[1];
				dy = ppy[1];
			} else if (lage == 4) {
				dx = ppx[15];
				dy = ppy[15];
			} else if (lage == 5) {
				dx = ppx[16];
				dy = ppy[16];
			}
			for (i = 0; i < n_punkte; i++) {
				ppx[i] = ppx[i] - dx;
				ppy[i] = ppy[i] - dy;
			}
		}

		// Same call as in the H outline, after the shift; set_profil passes 0.
		V2.rotpi(0, 0, winkel_rad, n_punkte, ppx, ppy);

	}

	public static void calc_punkte_i_profil(int lage, double winkel_rad) {
		int i;
		double bb, tt, h1, ss, hh, rr1, rr2, h5;
		double mass = 1000;

		// Equals the buffer length, so this outline fills ppx/ppy completely.
		n_punkte = 34;

		tt = get_t(ind_profil, ind_profiltyp) / mass;
		bb = get_b(ind_profil, ind_profiltyp) / mass;
		// rr1 and ss take the same value, column 2.
		rr1 = get_s(ind_profil, ind_profiltyp) / mass;
		ss = rr1;
		rr2 = get_r(ind_profil, ind_profiltyp) / mass;
		hh = get_h(ind_profil, ind_profiltyp) / mass;
		h1 = get_h1(ind_profil, ind_profiltyp) / mass;
		h5 = (hh - h1) / 2.;

		// Worked for I 200 (row 6: h 200, b 90, s 7.5, r 4.5, h1 159): point 0 is (-0.045, -0.1)
		// and point 1 is (0.045, -0.1).
		ppx[0] = -bb / 2;
		ppy[0] = -hh / 2;
		ppx[1] = bb / 2;
		ppy[1] = ppy[0];
		// Points 1 to 4 lie on a quarter circle of radius rr2 centred at (ppx[1] - rr2, ppy[1]),
		// the same construction as the U flange tip.
		ppx[2] = ppx[1] - rr2 * (1 - Math.cos(Math.PI / 6));
		ppy[2] = ppy[1] + rr2 * Math.sin(Math.PI / 6);
		ppx[3] = ppx[1] - rr2 * (1 - Math.cos(Math.PI / 3));
		ppy[3] = ppy[1] + rr2 * Math.sin(Math.PI / 3);
		ppx[4] = ppx[1] - rr2;
		ppy[4] = ppy[1] + rr2;
		// Points 5 to 8 lie on a quarter circle of radius rr1 centred at (rr1 + ss/2, -h1/2), so
		// point 8 at (ss/2, -h1/2) meets the web directly. For I 200 the centre is (0.01125,
		// -0.0795).
		ppx[5] = rr1 + ss / 2;
		ppy[5] = -h1 / 2 - rr1;
		ppx[6] = ppx[5] - rr1 * Math.sin(Math.PI / 6);
		ppy[6] = ppy[5] + rr1 * (1 - Math.cos(Math.PI / 6));
		ppx[7] = ppx[5] - rr1 * Math.sin(Math.PI / 3);
		ppy[7] = ppy[5] + rr1 * Math.cos(Math.PI / 3);
		ppx[8] = ss / 2;
		ppy[8] = -h1 / 2;
		// Points 9 to 16 copy points 8 to 1 with y negated; 16 is the top-right flange corner.
		ppx[9] = ppx[8];
		ppy[9] = -ppy[8];
		ppx[10] = ppx[7];
		ppy[10] = -ppy[7];
		ppx[11] = ppx[6];
		ppy[11] = -ppy[6];
		ppx[12] = ppx[5];
		ppy[12] = -ppy[5];
		ppx[13] = ppx[4];
		ppy[13] = -ppy[4];
		ppx[14] = ppx[3];
		ppy[14] = -ppy[3];
		ppx[15] = ppx[2];
		ppy[15] = -ppy[2];
		ppx[16] = ppx[1];
		ppy[16] = -ppy[1];

		// rechte Hälfte an der y-Achse spiegeln
		for (i = 0; i < 17; i++) {
			// The result for point i+1 is stored at index 32 - i. In the last pass (i = 16), the
			// source is index 17, filled in the pass before, and the target is index 16.
			V2.punkt_spiegeln(0, 0, 0, 1, ppx[i + 1], ppy[i + 1]);
			ppx[n_punkte - i - 2] = V2.get_x1();
			ppy[n_punkte - i - 2] = V2.get_y1();
		}
		// Centre marker at the last index; the shift moves it along with the outline.
		ppx[n_punkte - 1] = 0;
		ppy[n_punkte - 1] = 0;

		double dx = 0, dy = 0;
		// Reference points: 2 is point 0, 3 is point 1, 4 is point 17 (counterpart of 16) and 5 is
		// point 16 (top right).
		if (lage > 1) {
			if (lage == 2) {
				dx = ppx[0];
				dy = ppy[0];
			} else if (lage == 3) {
				dx = ppx[1];
				dy = ppy[1];
			} else if (lage == 4) {
				dx = ppx[17];
				dy = ppy[17];
			} else if (lage == 5) {
				dx = ppx[16];
				dy = ppy[16];
			}
			for (i = 0; i < n_punkte; i++) {
				ppx[i] = ppx[i] - dx;
				ppy[i] = ppy[i] - dy;
			}
		}

		// Runs after the shift, as in the other outlines; set_profil passes winkel_rad 0.
		V2.rotpi(0, 0, winkel_rad, n_punkte, ppx, ppy);
	}

}
