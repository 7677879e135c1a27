/*
 * Checks a basement masonry wall that carries earth pressure from one side, vertical loads and
 * moments from above, and a slab bearing, then writes the inputs, a sketch and the results to a
 * report. Inputs live in data, login and pro and move to and from the Oberflaeche panels through
 * set_data and get_data, while material settings are static fields of Mw. rechnen derives earth
 * pressures, shear forces, moments and normal forces, runs the check chosen by data.modell and
 * leaves every result in fields. ausgeben prints the inputs, calls rechnen and bild_zeichnen, and
 * then reads those fields. speichern and lesen store the inputs as tag/value pairs that end with
 * %DATEIENDE%.
 */
package mirebex;

import zenrito.Grafik.Grafik;
import zenrito.Mathe.Mathe;
import zenrito.Mauerwerk.Mw;
import zenrito.Mauerwerk.Solritra;
import zenrito.Mauerwerk.Britenix;
import zenrito.Statik.Spannungen;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

import java.awt.Color;
import java.io.Serializable;

/**
 * All inputs, intermediate values and results are instance fields, so rechnen, bild_zeichnen and
 * ausgeben share state through the object instead of through parameters or return values.
 */
public class Daten implements Serializable {

	// Definition
	public Britenix mwg = new Britenix();
	/**
	 * mwe supplies the simplified minimum-load limits for modell 1 and 2, and the fehler texts
	 * that ausgeben prints at the end; its rechnen_init is called at the start of every rechnen.
	 */
	public Solritra mwe = new Solritra();
	/**
	 * Used only by modell 5, for the bending tensile stress of a rectangle 1.0 wide and dd deep.
	 */
	public Spannungen sigma = new Spannungen();
	/**
	 * login, pro and data are replaced by the objects the panels return in get_data, not updated
	 * in place, whenever rechnen runs with lesen == 1 and whenever speichern runs.
	 */
	public Data_login login = new Data_login();
	public Data_projekt pro = new Data_projekt();

	// Kellerwand
	public Data_kellerwand data = new Data_kellerwand();

	// Input zum bearbeiten
	private int lesen = 1; // Daten werden im GUI beim Rechnen gelesen
	static String txt = "";
	// Ergebnisse
	public double mw_gamma, mw_fd, mw_alfa, mw_fk;
	/**
	 * The n1_ values belong to the mid-height check point and the n0_ values to the wall top; _rd
	 * is the largest normal force allowed and _limd the smallest one required, both in kN.
	 */
	public double n1_rd, n1_limd, n0_rd, n0_limd;
	/**
	 * Design normal forces at the top (o), the check point (m) and the bottom (u): min uses factor
	 * 1.0 on permanent loads only, max uses 1.35 on permanent and 1.5 on variable loads. The nek_
	 * fields on the next line hold the same sums without factors.
	 */
	public double ned_o_max, ned_o_min, ned_m_max, ned_m_min, ned_u_max, ned_u_min;
	public double nek_o_max, nek_o_min, nek_m_max, nek_m_min, nek_u_max, nek_u_min;
	/**
	 * vek_o and vek_u are the characteristic shear at top and bottom of a simply supported wall,
	 * mek_m is its moment at the check point, and ng, nq, mg, mq are the loads from above
	 * multiplied by last_laenge.
	 */
	public double vek_o, vek_u, mek_m, ng, nq, mg, mq;
	
	// Ergebnisse
	private double gamma_g_sup = 1.35, gamma_g_inf = 1.0, gamma_q = 1.5;
	/**
	 * Design earth pressure ordinates at the wall top, at the floor, 1 m and 0.5 m above the
	 * floor, and at the check point her/2.
	 */
	private double e_u, e_o, e_u1m, e_m, e_he2;
	private double max_m, max_v;
	private double vorh_sigbz, zul_fvk_zug, sigma_dm, vorh_tau, zul_fvk_schub, vorh_sigd, max_sigd;
	/**
	 * nw_stelle is the check point measured up from the floor, always her/2. lambda_quer and
	 * hed_gewoelbe are filled only by modell 4.
	 */
	private double nw_stelle, lambda_quer, hed_gewoelbe;
	/**
	 * her is the loaded wall height min(h_erde, lichte_hoehe), he_o is the soil height above the
	 * wall top, and the ek_ values are characteristic pressure ordinates that match the design e_
	 * values.
	 */
	private double her, he_o, ek_o, ek_u, ek_m, ek_he2;
	private double aufl_a, aufl_b, mom_a, mom_b; // Einspannungswerte
	private double mek_voll_o, mek_voll_u, vek_voll_o, vek_voll_u;
	private double med_voll_o, med_voll_u, ved_voll_o, ved_voll_u;
	private double ved_o_min, ved_o_max, ved_u_min, ved_u_max, vrd_o_min, vrd_o_max, vrd_u_min, vrd_u_max;
	private double ved_o, ved_u, med_m, nrd_o_min, nrd_o_max, nrd_u_min, nrd_u_max, nrd_m_min, nrd_m_max;
	private double med_o_min, med_u_min, med_sup_min, med_o_max, med_u_max, med_sup_max;
	/**
	 * Characteristic eccentricities M/N at top, bottom and mid height for both load cases; modell
	 * 6 limits each of them to dd/3.
	 */
	private double exk_o_min, exk_o_max, exk_u_min, exk_u_max, exk_m_min, exk_m_max;
	/**
	 * f_ values are clamping grades at the top and fu_ values at the bottom, for the min and max
	 * load cases. Fields without _r are the prescribed grades, where a negative value means
	 * "search", and _r fields hold the grade actually used.
	 */
	private double f_um_min_r, f_um_min, f_um_max_r, f_um_max, fu_um_min_r, fu_um_min, fu_um_max_r, fu_um_max;
	/**
	 * These are also read by bild_zeichnen, so the sketch shows the values from the most recent
	 * rechnen.
	 */
	private double aek_g, aek_q, atiefe, abmauer, l_sys;
	private double alfa, l_sblock;
	/**
	 * ausgeben sets this back to true after the material check; any failed comparison sets it to
	 * false, and that prints the failure line.
	 */
	private boolean nachweis = true;


	// Plot Daten
	double y1, x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17;
	/**
	 * Decimal places passed to Grafik.text_double.
	 */
	int nk1 = 1, nk2 = 2, nk3 = 3;
	/**
	 * font_fett is passed for headings and font_art for ordinary labels.
	 */
	int font_h = 10, font_art = 0, font_fett = 1;
	/**
	 * col1 is used for section titles and load arrows, col2 for labels, col3 for warnings and col4
	 * for values.
	 */
	Color col1 = Grafik.farbe_ueber, col2 = Grafik.farbe_normal, col3 = Grafik.farbe_ueber, col4 = Grafik.farbe_schwarz;
	
	/**
	 * Sets the column grid, pushes the initial input objects into the panels, sets the static
	 * material defaults in Mw and runs one calculation, so every result field holds a value before
	 * the first report or sketch.
	 */
	public Daten() {
		x0 = 0.1;
		x1 = 1.1;
		x2 = 2.1;
		x3 = 3.1;
		x4 = 4.1;
		x5 = 5.1;
		x6 = 6.1;
		x7 = 7.1;
		x8 = 8.1;
		x9 = 9.1;
		x10 = 10.1;
		x11 = 11.1;
		x12 = 12.1;
		x13 = 13.1;
		x14 = 14.1;
		x15 = 15.1;
		x16 = 16.1;
		x17 = 17.1;
		
		// This must come before rechnen: rechnen pulls the panels back through get_data while
		// lesen is 1, so reversing the order would read whatever the panels held before.
		set_data();
		
		// Initialisierung
		Mw.mw_sfk=20; Mw.mw_mg=3; Mw.mw_verband = 0; 
		Mw.mw_steintyp = 1; Mw.mw_vermoertelt = 1; Mw.mw_lochanteil = 0.5;
		Mw.mw_lastart = 0; Mw.mw_tragwerk = 0; Mw.solritra = 1;
		rechnen();
	}
	
	/**
	 * Pushes the current input objects into the panels; the material panel reads nothing from this
	 * class and is only refreshed.
	 */
	private void set_data() {
		Oberflaeche.panel_material.set_data();
		Oberflaeche.panel_login.set_data(login);
		Oberflaeche.panel_projekt.set_data(pro);
		Oberflaeche.panel_kellerwand.set_data(data);
	}
	/**
	 * Pulls the panel contents into login, pro and data, and passes the new pro on to Grafik as
	 * well.
	 */
	private void get_data() {
		login = Oberflaeche.panel_login.get_data();
		pro = Oberflaeche.panel_projekt.get_data();
		data = Oberflaeche.panel_kellerwand.get_data();
		Grafik.set_data_projekt(pro);
	}

	// ***** gerenderte und interaktive Bilder *****

	public void bild_zeichnen(double ort_x, double ort_y, double breite, double hoehe) {
		// Each rectangle is built as a closed five-point outline whose fifth point repeats the
		// first; the two arrays are reused for every rectangle.
		final double[] xv = new double[5];
		final double[] yv = new double[5];

		double txh = 0.8, ueber = 0.1;
		final double hh = data.lichte_hoehe, dd = data.wd_dicke, he = data.h_erde; // Hauptmaße
		final double d_decke = 0.2, ab_x = 0.5, ab_y = 0.5; // Rand
		// The width is capped so the picture ends at x = 18.0 at most. For example, ort_x 12 with
		// breite 14 leaves platz_x = 6.
		final double platz_x = Math.min(18.0 - ort_x, breite), platz_y = hoehe; // verfügbarer Platz
		final double bildx = 8.0 * ab_x + dd, bildy = hh + 2.0 * d_decke + 5.0 * ab_y;
		// One scale for both axes keeps the proportions. Example: dd 0.3 and hh 2.5 give bildx 4.3
		// and bildy 5.4; with 6 by 10 available, scal = min(1.395, 1.852) = 1.395.
		final double scal = Math.min(platz_x / bildx, platz_y / bildy);
		// 0.2 page units converted into model units, used as a text offset from lines.
		final double tab = 0.2 / scal;

		// After these two transforms everything is drawn in model metres. The saved transformation
		// is restored at the end, so later report output is not scaled.
		Grafik.transformation_sichern();
		Grafik.trans.setToTranslation(ort_x, ort_y);
		Grafik.g2d.transform(Grafik.trans);
		Grafik.trans.setToScale(scal, scal);
		Grafik.g2d.transform(Grafik.trans);

		// Line widths and text sizes are divided by scal so they keep their page size after
		// scaling.
		Grafik.set_line_type(0, 1.0 / scal);

		// x runs from the soil side (x1, x2) across the outer wall face x3 and inner face x4 to
		// the slab end x5. y grows downward: y3 to y4 is the top slab, y4 to y5 is the clear wall
		// height, y5 to y6 is the floor slab, and y5 - he is the ground surface.
		double y_start = 0.0, x_start = 0.0; // Startpunkt des Bildes
		double x1 = x_start, x2 = x1 + ab_x, x3 = x2 + 2.0 * ab_x;
		double x4 = x3 + dd, x5 = x4 + 2.0 * ab_x;
		double y1 = y_start, y2 = y1 + ab_y, y3 = y2 + ab_y, y4 = y3 + d_decke, y5 = y4 + hh, y6 = y5 + d_decke;

		// Hauptwand
		xv[0] = x3;
		yv[0] = y4;
		xv[1] = xv[0]; yv[1] = yv[0] + hh; // links
		xv[2] = xv[0] + dd; yv[2] = yv[1]; // unten
		xv[3] = xv[2]; yv[3] = yv[0]; // rechts
		xv[4] = xv[0]; yv[4] = yv[0];

		Grafik.set_color(Grafik.farbe_grau);
		Grafik.poly_line(1, 5, xv, yv);
		Grafik.set_color(Grafik.farbe_blau);
		// poly_line is drawn in grey, then the outline is drawn in blue with rechteck over the
		// same rectangle.
		Grafik.rechteck(0, x3, y4, dd, hh);
		
		// Auflager
		
		// 1. Teil
		if (abmauer > 0.0001) {
			xv[0] = x3;
			yv[0] = y3;
			xv[1] = xv[0]; yv[1] = yv[0] + d_decke;
			xv[2] = xv[0] + abmauer; yv[2] = yv[1];
			xv[3] = xv[2]; yv[3] = yv[0];
			xv[4] = xv[0]; yv[4] = yv[0];
			Grafik.set_color(Grafik.farbe_gelb_hell);
			Grafik.poly_line(1, 5, xv, yv);
			Grafik.set_color(Grafik.farbe_blau);
			Grafik.rechteck(0, x3, y3, abmauer, d_decke);
		}
		
		// 2. Teil
		final double daemm = dd-atiefe-abmauer;
		if (daemm > 0.001) {
			xv[0] = x3+abmauer;
			yv[0] = y3;
			xv[1] = xv[0]; yv[1] = yv[0] + d_decke;
			xv[2] = xv[0] + daemm; yv[2] = yv[1];
			xv[3] = xv[2]; yv[3] = yv[0];
			xv[4] = xv[0]; yv[4] = yv[0];
			Grafik.set_color(Grafik.farbe_gelb_hell);
			Grafik.poly_line(1, 5, xv, yv);
			Grafik.set_color(Grafik.farbe_blau);
			Grafik.rechteck(0, xv[0], y3, daemm, d_decke);
		}
		
		// 3. Teil
		xv[0] = x4-atiefe;
		yv[0] = y3;
		xv[1] = xv[0]; yv[1] = yv[0] + y4-y3;
		xv[2] = xv[0] + x5-xv[0]; yv[2] = yv[1];
		xv[3] = xv[2]; yv[3] = yv[0];
		xv[4] = xv[0]; yv[4] = yv[0];
		Grafik.set_color(Grafik.farbe_gelb_hell);
		Grafik.poly_line(1, 5, xv, yv);
		Grafik.set_color(Grafik.farbe_blau);
		//rechtecke ersetzen
		Grafik.line(xv[0], y3, x5, y3);
		Grafik.line(x4, y4, x5, y4);
		Grafik.line(xv[0], y3, xv[0], y4);
		
		// zweites Konstruktionselement
		xv[0] = x3;
		yv[0] = y5;
		xv[1] = xv[0]; yv[1] = yv[0] + y6-y5;
		xv[2] = xv[0] + x5-x3; yv[2] = yv[1];
		xv[3] = xv[2]; yv[3] =yv[0];
		xv[4] = xv[0]; yv[4] = yv[0];
		Grafik.set_color(Grafik.farbe_gelb_hell);
		Grafik.poly_line(1, 5, xv, yv);
		Grafik.set_color(Grafik.farbe_blau);
		//rechtecke ersetzen
		Grafik.line(x3, y6, x5, y6);
		Grafik.line(x4, y5, x5, y5);
		Grafik.line(x3, y5, x3, y6);
		
		// Höhe der Erde
		Grafik.line(x2, y5-he, x3, y5-he);
		Grafik.line(x2, y5-he+0.2, x2 + 0.2, y5-he);
		Grafik.line(x2 + 0.2, y5-he+0.2, x2 + 0.4, y5-he);
		Grafik.line(x2 + 0.4, y5-he+0.2, x2 + 0.6, y5-he);
		Grafik.line(x2 + 0.6, y5-he+0.2, x2 + 0.8, y5-he);

		// ******* Lasten *******

		// Auflagerlasten
		double pf_laenge = 0.6;
		// The bearing arrow sits at the centre of the bearing depth, x4 - atiefe/2.
		if (aek_g+aek_q > 0.00001) {
			Grafik.set_color(col1);
			double xx = x4-atiefe*0.5;
			Grafik.pfeil(2, xx, y4, pf_laenge, pf_laenge * 0.3, 90, 1.0);
		}
		// Vertikallasten oben
		if (ng+nq > 0.00001) {
			pf_laenge = 0.8;
			Grafik.set_color(col1);
			double xx = (x3+x4)*0.5;
			Grafik.pfeil(2, xx, y2, pf_laenge, pf_laenge * 0.3, 90, 1.0);
		}
		// Moment
		if (mg+mq > 0.00001) {
			pf_laenge = 0.5;
			Grafik.set_color(col1);
			double xx = (x3+x4)*0.5;
			Grafik.moment(1, xx, y2, pf_laenge, 0.0, 1.0);
		}
		// Erddruck
		double wert;
		// The top ordinate of the trapezoid is 0.5 when pressure reaches the wall top, otherwise
		// 0; the bottom ordinate is 1.0. This gives a relative shape over the loaded height her,
		// drawn up from the floor level y5.
		if (e_o > 0.0001) wert = 0.5; else wert = 0.0;
		Grafik.trapezlast(x1, y5, her, 1.0, wert, pf_laenge*0.3, -90.0, 1.0);
		Grafik.text_groesse(0.8/scal);
		Grafik.set_color(Grafik.farbe_schwarz);
		// The top value is labelled only when it is non-zero; the bottom value e_u is always
		// labelled.
		if (e_o > 0.0001) Grafik.text_outline(Mathe.format_double(e_o, 2), x1, y5-her-tab, 2, 0);
		Grafik.text_outline(Mathe.format_double(e_u, 2), x1, y5+tab, 2, 2);
		
		// Verkehrslast
		if (data.q_erde > 0.0001) {
			Grafik.set_color(col1);
			Grafik.trapezlast(x2, y2, x3-x2, 0.5, 0.5, pf_laenge*0.3, 0.0, 1.0);
			Grafik.set_color(Grafik.farbe_schwarz);
			Grafik.text_outline(Mathe.format_double(data.q_erde, 2), x2 + tab, y2-tab, 0, 0);
		}

		// Bemaßungen
		Grafik.set_line_type(0, 0.7 / scal);
		Grafik.bemassung(x5+ab_x, y5, hh, -90.0, 1.0 / scal, ueber, txh, hh, 2);
		Grafik.bemassung(x3, y6+ab_y, dd, 0.0, 1.0 / scal, ueber, txh, dd, 2);

		Grafik.transformation_herstellen(); // Transformationen zurücksetzen
	}

	// Pdf-Bild generieren
	public void ausgeben() {
		// Spaltenpotitionen 
		final double x_1 = x8, x_2 = x12, x_3 = x16;
		
		// The report is written top-down in a fixed order: material, geometry, loads, then rechnen
		// and the sketch, then results for the chosen modell, the failure line and the Mw
		// messages.
		Grafik.layout_ausgeben(); // Layout ausgeben
		Grafik.programmname_ausgeben();
		Grafik.set_zeilenhoehe(0.48);

		Grafik.set_font(10, 0);
		// check_y gets 1.0 before each new row and 2.0 before a new block; the value it returns
		// becomes that row's y1.
		y1 = Grafik.check_y(0.0);
		Grafik.set_color(col1);
		Grafik.textf(font_h, font_fett, "M A T E R I A L", x0, y1);
		Grafik.textf(font_h, font_fett, "N O R M", x14, y1);

		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Steindruckfestigkeit", x0, y1);
		Grafik.text("ü/h", x11, y1);
		Grafik.set_color(col4);
		// Material values come from the static Mw fields, not from data.
		Grafik.text(Mw.get_sf_text(Mw.mw_sfk), x4, y1);
		Grafik.text_double(Mw.mw_ue_zu_h, nk2, x12, y1);
		// liste_norm and liste_mg are indexed with mw_norm-1 and mw_mg-1, so both settings are
		// 1-based; liste_stossfuge and liste_steintyp are indexed directly.
		Grafik.text(Mw.liste_norm[Mw.mw_norm-1], x14, y1);

		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Stoßfuge", x6, y1);
		Grafik.set_color(col4);
		Grafik.text(Mw.liste_stossfuge[Mw.mw_vermoertelt], x8, y1);

		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Mörtelgruppe", x0, y1);
		Grafik.set_color(col4);
		Grafik.text(Mw.liste_mg[Mw.mw_mg-1], x4, y1);

		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Steintyp", x6, y1);
		Grafik.set_color(col4);
		// When mw_fix_text is set by hand (material_eingegeben == 1) it is printed in place of the
		// stone type from the list.
		if (Mw.material_eingegeben == 1) Grafik.text(Mw.mw_fix_text, x8, y1); else Grafik.text(Mw.liste_steintyp[Mw.mw_steintyp], x8, y1);

		// Planelement
		if (Mw.get_planelement() == 1) {
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Planelementlänge (m)", x0, y1);
			Grafik.textf(font_h, font_art, "El.höhe (m)", x6, y1);
			Grafik.set_color(col4);
			Grafik.text_double(Mw.mw_lu, nk3, x4, y1);
			Grafik.text_double(Mw.mw_hu, nk3, x8, y1);
		}

		// Geometrie
		y1 = Grafik.check_y(2.0);
		Grafik.set_color(col1);
		Grafik.textf(font_h, font_fett, "G E O M E T R I E", x0, y1);
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Wanddicke (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.wd_dicke, nk3, x8, y1);
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Wandlänge (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.wd_laenge, nk3, x8, y1);
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Lichte Höhe der Wand (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.lichte_hoehe, nk3, x8, y1);
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Auflagertiefe (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.atiefe, nk3, x8, y1);
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Abmauerung (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.abmauer, nk3, x8, y1);
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Systemlänge Decke (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.l_system, nk3, x8, y1);

		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Höhe der Erde ab OK Kellerboden (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.h_erde, nk3, x8, y1);
		
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Achsabstand der Aussteifungswände/balken (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.b_ausst, nk3, x8, y1);
		
		// Lasten
		y1 = Grafik.check_y(2.0);
		Grafik.set_color(col1);
		Grafik.textf(font_h, font_fett, "L A S T E N", x0, y1);
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Lasteinzugsbreite Erddruck (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.erde_laenge, nk3, x8, y1);
		
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Spez. Gewicht der Erde (kN/m³)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.gamma_erde, nk1, x8, y1);
		
		// k,ah and the surcharge are printed only for modell 2 and above, even though rechnen uses
		// them in every modell.
		if (data.modell > 1) {
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Beiwert k,ah (-)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(data.kah_erde, nk3, x8, y1);
		}
		if (data.modell > 1) {
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Verkehrslast auf der Erde (kN/m²)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(data.q_erde, nk3, x8, y1);
		}

		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Spez. Gewicht der Wand (kN/m³)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.wandgewicht, nk1, x8, y1);
		
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		
		Grafik.textf(font_h, font_art, "Berechnungsmethode",x0, y1);
		Grafik.set_color(col4);
		// liste_modell is indexed with modell-1, so modell runs from 1 to 6.
		Grafik.text(data.liste_modell[data.modell-1], x8, y1);
		
		y1 = Grafik.check_y(2.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Lastlänge (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.last_laenge, nk3, x8, y1);
		
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_fett, "Lasten am Wandkopf", x0, y1);
		Grafik.textf(font_h, font_fett, "ständig", x8, y1);
		Grafik.textf(font_h, font_fett, "veränderlich", x10, y1);
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Vertikallasten von oben n,Ek (kN/m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.nek_g, nk2, x8, y1);
		Grafik.text_double(data.nek_q, nk2, x10, y1);

		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Momente von oben m,Ek (kNm/m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.mek_g, nk2, x8, y1);
		Grafik.text_double(data.mek_q, nk2, x10, y1);
		
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Auflagerlasten aus der Decke a,Ek (kN/m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.aek_g, nk2, x8, y1);
		Grafik.text_double(data.aek_q, nk2, x10, y1);

		// The calculation runs here, after the inputs are printed, so the sketch and the results
		// below match the panels as they are now (as long as lesen is 1).
		rechnen();
		// The sketch goes to a fixed page area: left 12.0, top 7.0, 14.0 wide and 10.0 high; the
		// width is then capped at 6.0 by bild_zeichnen.
		bild_zeichnen(12.0, 7.0, 14.0, 10.0);

		// Ergebnisse
		y1 = Grafik.check_y(2.0);
		Grafik.set_color(col1);
		Grafik.textf(font_h, font_fett, "E R G E B N I S S E", x0, y1);
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Mauerwerks-Druckfestigkeit f,k (MN/m²)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(mw_fk, nk3, x8, y1);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Sicherheitsbeiwert Material (-)", x10, y1);
		Grafik.set_color(col4);
		Grafik.text_double(mw_gamma, nk3, x16, y1);
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Mauerwerks-Druckfestigkeit f,d (MN/m²)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(mw_fd, nk3, x8, y1);
		// alfa is printed only for modell 1 and 2, although rechnen computes it for all models.
		if (data.modell < 3) {
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Faktor 2-achsiger Lastabtrag (-)", x10, y1);
			Grafik.set_color(col4);
			Grafik.text_double(alfa, nk3, x16, y1);
		}

		// When there is no masonry strength, the method returns early: it skips every check, the
		// failure line and the Mw messages.
		if (mw_fk < 0.001) {
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col3);
			Grafik.textf(font_h, font_fett, "Stein/Mörtelkombination nicht möglich.", x0, y1);
			return;
		}
		
		// Reset for each report, because the field keeps its value from earlier calls.
		nachweis=true;

		// Nachweis Variante 1
		if (data.modell == 1) {
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_fett, "Nachweisstelle", x0, y1);
			if (Mw.mw_norm == Mw.DIN1053) Grafik.textf(font_h, font_fett, "oben", x10, y1);
			Grafik.textf(font_h, font_fett, "mitte", x8, y1);

			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Nachweisstelle von unten (m)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(nw_stelle, nk3, x8, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Max. vorhandene Normalkraft n,Ed (kN)", x0, y1);
			Grafik.set_color(col4);
			if (Mw.mw_norm == Mw.DIN1053) Grafik.text_double(ned_o_max, nk1, x10, y1);
			Grafik.text_double(ned_m_max, nk1, x8, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Zulässige max. Normalkraft n,Rd (kN)", x0, y1);
			Grafik.set_color(col4);
			if (Mw.mw_norm == Mw.DIN1053) Grafik.text_double(n0_rd, nk1, x10, y1);
			Grafik.text_double(n1_rd, nk1, x8, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Min. vorhandene Normalkraft n,Ed (kN)", x0, y1);
			Grafik.set_color(col4);
			if (Mw.mw_norm == Mw.DIN1053) Grafik.text_double(ned_o_min, nk1, x10, y1);
			Grafik.text_double(ned_m_min, nk1, x8, y1);

			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Erforderliche min. Normalkraft n,Ed(kN)", x0, y1);
			Grafik.set_color(col4);
			if (Mw.mw_norm == Mw.DIN1053) Grafik.text_double(n0_limd, nk1, x10, y1);
			Grafik.text_double(n1_limd, nk1, x8, y1);

			double max_he, max_hs, min_t; // Grenzwerte
			// Under DIN1053 the check fails only when the top and the mid check both fail; under
			// the other norms only the mid check counts. Each branch also sets the limits for soil
			// height, clear height (2.6 m) and minimum thickness that are used for the warnings
			// below.
			if (Mw.mw_norm == Mw.DIN1053) { 
				if ((ned_o_max > n0_rd || ned_o_min < n0_limd) && (ned_m_max > n1_rd || ned_m_min < n1_limd)) nachweis = false;  
				max_he = data.lichte_hoehe; 
				max_hs = 2.6; 
				min_t = 0.24; 
			} else if (Mw.mw_norm == Mw.EC6_GER) {
				if (ned_m_max > n1_rd || ned_m_min < n1_limd) nachweis = false;  
				max_he = 1.15*data.lichte_hoehe;
				max_hs = 2.6; 
				min_t = 0.20;
			} else { 
				if (ned_m_max > n1_rd || ned_m_min < n1_limd) nachweis = false;  
				max_he = data.lichte_hoehe; 
				max_hs = 2.6; 
				min_t = 0.20; 
			}
			
			// Hinweis bei falscher Höhe
			if (data.h_erde > max_he) {
				y1 = Grafik.check_y(2.0);
				Grafik.set_color(col3);
				Grafik.textf(font_h, font_fett, "ACHTUNG: Die Höhe der Erdanschüttung ist zu groß !", x0, y1);
			}
			
			if (data.lichte_hoehe > max_hs) {
				y1 = Grafik.check_y(2.0);
				Grafik.set_color(col3);
				Grafik.textf(font_h, font_fett, "ACHTUNG: Lichte Wandhöhe muss <= 2.60 m sein !", x0, y1);
			}
			
			if (data.wd_dicke < min_t) {
				y1 = Grafik.check_y(2.0);
				Grafik.set_color(col3);
				Grafik.textf(font_h, font_fett, "ACHTUNG: Die Kellerwand ist zu dünn !", x0, y1);
			}
		}

		// Nachweis Variante 5
		if (data.modell == 5) {
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_fett, "Nachweis horizontaler Biegezug", x0, y1);
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Nachweis für den mittleren Erddruck im untersten 1m-Streifen", x0, y1);
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Mittlere vertikale Druckspannung (MN/m²)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(sigma_dm, nk3, x8, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "vorhanden", x8, y1);
			Grafik.textf(font_h, font_art, "zulässig", x10, y1);
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Biegezugspannung f,x2d (MN/m²)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(vorh_sigbz, nk3, x8, y1);
			Grafik.text_double(zul_fvk_zug, nk3, x10, y1);
			if (vorh_sigbz > zul_fvk_zug) nachweis = false;  
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Schubspannung f,vd (MN/m²)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(vorh_tau, nk3, x8, y1);
			Grafik.text_double(zul_fvk_schub, nk3, x10, y1);
			if (vorh_tau > zul_fvk_schub) nachweis = false;  
		}
		
		// Nachweis Variante 4
		if (data.modell == 4) {
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_fett, "Nachweis horizontales Gewölbe", x0, y1);
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Nachweis für den mittleren Erddruck im untersten 1m-Streifen", x0, y1);
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Vorhandene Schlankheit quer", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(lambda_quer, nk1, x8, y1);
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Gewölbeschub (kN/m)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(hed_gewoelbe, nk2, x8, y1);
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Länge Spannungsblock (m)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(l_sblock, nk3, x8, y1);
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			
			Grafik.textf(font_h, font_art, "vorhanden", x8, y1);
			Grafik.textf(font_h, font_art, "zulässig", x10, y1);
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Gewölbe-Druckspannung f,d (MN/m²)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(vorh_sigd, nk3, x8, y1);
			Grafik.text_double(max_sigd, nk3, x10, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Querkraft v,d (kN/m)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(ved_u, nk3, x8, y1);
			Grafik.text_double(vrd_u_max, nk3, x10, y1);
			
			if (vorh_sigd > max_sigd || ved_u > vrd_u_max) nachweis = false;  
		}
		
		// Nachweis Variante 3
		if (data.modell == 3) {
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_fett, "Nachweis für horizontal bewehrtes Mauerwerk", x0, y1);
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col3);
			Grafik.textf(font_h, font_fett, "Existiert noch nicht !", x0, y1);
		}
		
		// Nachweis Variante 2
		if (data.modell == 2) {
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_fett, "Nachweisstelle", x0, y1);
			Grafik.textf(font_h, font_fett, "mitte", x8, y1);

			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Nachweisstelle von unten (m)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(nw_stelle, nk3, x8, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Max. vorhandene Normalkraft n,Ed (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(ned_m_max, nk1, x8, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Zulässige max. Normalkraft n,Rd (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(n1_rd, nk1, x8, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Min. vorhandene Normalkraft n,Ed (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(ned_m_min, nk1, x8, y1);

			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Erforderliche min. Normalkraft n,Ed(kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(n1_limd, nk1, x8, y1);

			// Schubnachweis
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_fett, "Schubnachweis", x0, y1);
			Grafik.textf(font_h, font_fett, "oben", x10, y1);
			Grafik.textf(font_h, font_fett, "unten", x8, y1);

			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF max.N vorhandene Querkraft V,Ed (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(ved_u, nk3, x8, y1);
			Grafik.text_double(ved_o, nk3, x10, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF max.N zulässige Querkraft V,Rd (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(vrd_u_max, nk3, x8, y1);
			Grafik.text_double(vrd_o_max, nk3, x10, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF min.N vorhandene Querkraft V,Ed (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(ved_u, nk3, x8, y1);
			Grafik.text_double(ved_o, nk3, x10, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF min.N zulässige Querkraft V,Rd (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(vrd_u_min, nk3, x8, y1);
			Grafik.text_double(vrd_o_min, nk3, x10, y1);
			
			// Because ved_o and ved_u are the same in both load cases here, each of them must stay
			// at or below the smaller of its two resistances. The "LF min.N" row therefore repeats
			// the same ved values.
			if (ved_o > vrd_o_max || ved_o > vrd_o_min || ved_u > vrd_u_max || ved_u > vrd_u_min) nachweis = false;  
			
			// Grenzwerte je Norm
			double max_he, max_hs, min_t; // Grenzwerte
			
			// Same norm-dependent normal-force checks and limits as in modell 1, except that
			// EC6_GER here uses 0.24 as the minimum thickness.
			if (Mw.mw_norm == Mw.DIN1053) { 
				if ((ned_o_max > n0_rd || ned_o_min < n0_limd) && (ned_m_max > n1_rd || ned_m_min < n1_limd)) nachweis = false;  
				max_he = data.lichte_hoehe; 
				max_hs = 2.6; 
				min_t = 0.24; 
			} else if (Mw.mw_norm == Mw.EC6_GER) {
				if (ned_m_max > n1_rd || ned_m_min < n1_limd) nachweis = false;  
				max_he = 1.15*data.lichte_hoehe;
				max_hs = 2.6;
				min_t = 0.24;
			} else { 
				if (ned_m_max > n1_rd || ned_m_min < n1_limd) nachweis = false;  
				max_he = data.lichte_hoehe; 
				max_hs = 2.6; 
				min_t = 0.20; 
			}
			
			// Hinweis bei falscher Höhe
			if (data.h_erde > max_he) {
				y1 = Grafik.check_y(2.0);
				Grafik.set_color(col3);
				Grafik.textf(font_h, font_fett, "ACHTUNG: Die Höhe der Erdanschüttung ist zu groß !", x0, y1);
			}
			
			if (data.lichte_hoehe > max_hs) {
				y1 = Grafik.check_y(2.0);
				Grafik.set_color(col3);
				Grafik.textf(font_h, font_fett, "ACHTUNG: Lichte Wandhöhe muss <= 2.60 m sein !", x0, y1);
			}
			
			if (data.wd_dicke < min_t) {
				y1 = Grafik.check_y(2.0);
				Grafik.set_color(col3);
				Grafik.textf(font_h, font_fett, "ACHTUNG: Die Kellerwand ist zu dünn !", x0, y1);
			}
		}
		
		// Nachweis Variante 6
		if (data.modell == 6) {
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_fett, "Nachweisstelle", x0, y1);
			Grafik.textf(font_h, font_fett, "oben", x8, y1);
			Grafik.textf(font_h, font_fett, "he/2", x10, y1);
			Grafik.textf(font_h, font_fett, "unten", x12, y1);

			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF min.N, angesetzter Einspanngrad", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(f_um_min_r, nk3, x8, y1);
			Grafik.text_double(fu_um_min_r, nk3, x12, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF min.N, Exzentrizitäten e,k (m)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(exk_o_min, nk3, x8, y1);
			Grafik.text_double(exk_m_min, nk3, x10, y1);
			Grafik.text_double(exk_u_min, nk3, x12, y1);

			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF min.N, Moment M,Ed (kNm)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(med_o_min, nk3, x8, y1);
			Grafik.text_double(med_sup_min, nk3, x10, y1);
			Grafik.text_double(med_u_min, nk3, x12, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF min.N, Normalkräfte N,Ed (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(ned_o_min, nk3, x8, y1);
			Grafik.text_double(ned_m_min, nk3, x10, y1);
			Grafik.text_double(ned_u_min, nk3, x12, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF min.N, Normalkräfte N,Rd (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(nrd_o_min, nk3, x8, y1);
			Grafik.text_double(nrd_m_min, nk3, x10, y1);
			Grafik.text_double(nrd_u_min, nk3, x12, y1);
			
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF min.N, Querkräfte V,Ed (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(ved_o_min, nk3, x8, y1);
			Grafik.text_double(ved_u_min, nk3, x12, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF min.N, Querkräfte V,Rd (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(vrd_o_min, nk3, x8, y1);
			Grafik.text_double(vrd_u_min, nk3, x12, y1);
			
			// Starts a new report page before the max-load-case table.
			Grafik.neue_seite(6); // Neue Seite im Pdf 
			
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_fett, "Nachweisstelle", x0, y1);
			Grafik.textf(font_h, font_fett, "oben", x8, y1);
			Grafik.textf(font_h, font_fett, "he/2", x10, y1);
			Grafik.textf(font_h, font_fett, "unten", x12, y1);

			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF max.N, angesetzter Einspanngrad", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(f_um_max_r, nk3, x8, y1);
			Grafik.text_double(fu_um_max_r, nk3, x12, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF max.N, Exzentrizitäten e,k (m)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(exk_o_max, nk3, x8, y1);
			Grafik.text_double(exk_m_max, nk3, x10, y1);
			Grafik.text_double(exk_u_max, nk3, x12, y1);

			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF max.N, Moment M,Ed (kNm)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(med_o_max, nk3, x8, y1);
			Grafik.text_double(med_sup_max, nk3, x10, y1);
			Grafik.text_double(med_u_max, nk3, x12, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF max.N, Normalkräfte N,Ed (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(ned_o_max, nk3, x8, y1);
			Grafik.text_double(ned_m_max, nk3, x10, y1);
			Grafik.text_double(ned_u_max, nk3, x12, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF max.N, Normalkräfte N,Rd (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(nrd_o_max, nk3, x8, y1);
			Grafik.text_double(nrd_m_max, nk3, x10, y1);
			Grafik.text_double(nrd_u_max, nk3, x12, y1);
			
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF max.N, Querkräfte V,Ed (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(ved_o_max, nk3, x8, y1);
			Grafik.text_double(ved_u_max, nk3, x12, y1);
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "LF max.N, Querkräfte V,Rd (kN)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(vrd_o_max, nk3, x8, y1);
			Grafik.text_double(vrd_u_max, nk3, x12, y1);
			
			// Nachweise prüfen
			if (ved_o_max > vrd_o_max || ved_o_min > vrd_o_min || ved_u_max > vrd_u_max || ved_u_min > vrd_u_min) nachweis = false;  
			// Each design normal force is compared with the resistance of the same point and load
			// case.
			if (ned_o_max > nrd_o_max || ned_o_min > nrd_o_min || ned_u_max > nrd_u_max || ned_u_min > nrd_u_min ||
				ned_m_max > nrd_m_max || ned_m_min > nrd_m_min) nachweis = false;  
			
			// Every eccentricity must stay within the middle third; for example dd 0.3 allows at
			// most 0.1 m either way.
			final double ex = data.wd_dicke/3.0;
			if (Math.abs(exk_o_max) > ex || Math.abs(exk_o_min) > ex || Math.abs(exk_u_max) > ex || Math.abs(exk_u_min) > ex || 
					Math.abs(exk_m_max) > ex || Math.abs(exk_m_min) > ex) nachweis = false; 
		}
		
		// Nachweis nicht erfüllt
		if (!nachweis) {
			y1 = Grafik.check_y(2.0);
			Grafik.set_color(col3);
			Grafik.textf(font_h, font_fett, "ACHTUNG: Der Nachweis ist nicht erfüllt !", x0, y1);
		}

		// Meldungen
		y1 = Grafik.check_y(1.0);
		Grafik.set_color(col3);
		for (int i = 0; i < mwe.max_fehler; i++) {
			if (mwe.fehler[i].length() > 0) {
				y1 = Grafik.check_y(1.0);
				Grafik.textf(font_h, font_fett, mwe.fehler[i], x0, y1);
			}
		}
	}

	/**
	 * Fills the result fields in stages: panel input, material values, earth pressures with simply
	 * supported and fully clamped shear forces and moments, normal forces, and then the check for
	 * data.modell. modell 6 (and any value not handled by the other branches) searches the top and
	 * bottom clamping grades and leaves the method through return from inside its loops.
	 */
	public void rechnen() {
		// lesen is 0 while a file is being read, so the panel contents cannot overwrite data
		// during that time.
		if (lesen==1) get_data();
		final double wd_laenge = data.wd_laenge, last_laenge = data.last_laenge, erde_laenge = data.erde_laenge;
		final double eps = 0.00001;

		mwe.rechnen_init();
		
		final double dd = data.wd_dicke;
		mw_fk = Mw.get_fk();                   	// Mauerwerkfestigkeit
		// k0 depends on the cross-section area wd_laenge*dd; both the material factor and fd are
		// derived from it.
		final double k0 = Mw.get_k0(wd_laenge*dd);                     // für Teilsicherheitsbeiwert Material
		mw_gamma = Mw.get_gamma_material(k0);  // Teilsicherheitsbeiwert Material
		mw_fd  = Mw.calc_fd(k0);               // Bemessungswert Festigkeit
		final double hs = data.lichte_hoehe;                    // Systemhöhe
		final double he = data.h_erde;                          // Höhe der Erde
		// Earth pressure coefficients are multiplied by erde_laenge, so every pressure below is
		// per loaded soil width, while the loads from above are multiplied by last_laenge.
		final double kah = data.kah_erde * erde_laenge;         // Erdakivbeiwert
		final double k0h = data.k0h_erde * erde_laenge;         // Erdruhedruckbeiwert
		final double pp = data.q_erde;                          // Erdauflast
		final double gamma_e = data.gamma_erde;                          // Wichte Boden
		final double gamma_w = data.wandgewicht;                          // Wichte Wand
		// ng, nq, mg and mq are stored in fields because bild_zeichnen uses them to decide which
		// arrows to draw.
		ng = data.nek_g * last_laenge;                          // Last von oben
		nq = data.nek_q * last_laenge;                          // Last von oben
		mg = data.mek_g * last_laenge;                          // Moment von oben
		mq = data.mek_q * last_laenge;                          // Moment von oben
		final double b_aus = data.b_ausst;                              // Aussteifungsweite
		final int modell = data.modell;                   // Berechnungsvariante
		final int mit_fvk = data.mit_fvk0;					// mit Haftscherfestigkeit
		aek_g = data.aek_g * last_laenge;                       // Auflagerlast
		aek_q = data.aek_q * last_laenge;                       // Auflagerlast
		// The bearing depth is capped at the wall thickness, so the bearing eccentricity below can
		// never be negative.
		atiefe = Math.min(data.atiefe, dd); // Auflagertiefe
		abmauer = data.abmauer;                                       // Abmauerung
		l_sys = data.l_system; // Systemlänge der Decke
		
		final double flae = dd * wd_laenge; //Flächeninhalt
		
		// Auflagerlasten
		final double exz_a = (dd - atiefe)*0.5; // Exzentrizität
		final double mkg_a = exz_a*aek_g; // Moment einer Komponente
		final double mkq_a = exz_a*aek_q; // Moment einer Komponente
		// With no vertical load and no moment from above, the wall top counts as a cantilever case
		// (3); otherwise it counts as a span case (2). The value is passed to calc_hk.
		int aufl_art = 2; // Trägerfeld
		if (ng+nq < eps && mg+mq < eps) aufl_art = 3; // Kragfeld
		
		// Grenzdicke
		double rech_dd = Math.min(dd, atiefe+abmauer);
		if (aufl_art == 3) rech_dd = Math.min(dd, atiefe); // Kragfeld
		
		// mwg is set up with geometry, self weight and material factor before its rechnen_init and
		// before any kw_ or calc_ call below uses it.
		mwg.set_halterung_wand(2, b_aus); // Befestigung Wand
		mwg.set_geo_wand(wd_laenge, dd, hs, hs); // Geo Wand
		mwg.set_parameter(1, 0, 0, 0);
		mwg.set_wandgewicht(gamma_w); // Wandgewicht
		mwg.set_wand_gamma(mw_gamma); // Teilsicherheitsbeiwerte
		mwg.set_tragwerk(1);
		mwg.rechnen_init(); // Berechnung vorbereiten
		
		// Erddruck Lasten
		he_o = Math.max(0, he-hs); // Höhe über Decke
		her = Math.min(he, hs); // erdbeanspruchte Höhe der Wand
		nw_stelle = her/2.0; // Nachweisstelle
		// Top ordinate from soil above the wall top plus surcharge; the bottom ordinate uses the
		// full soil height h_erde.
		ek_o = gamma_e*he_o*kah + pp*kah; // Charakteristischer Erddruck oben
		ek_u = gamma_e*he*kah + pp*kah; // Charakteristischer Erddruck unten
		
		ek_he2 = gamma_e*kah*(he-nw_stelle) + pp*kah; // Erddruck in halber Höhe
		ek_m = gamma_e*kah*(he-0.5) + pp*kah; // Erddruck 0,5 m über Kellerboden
		
		// The trapezoid over her is split into a rectangle (resultant at her/2) and a triangle
		// (resultant at her/3) for a simply supported span hs. Example: ek_o 0, ek_u 11.88, her
		// 2.0, hs 2.5 give vek_o = 3.168 and vek_u = 8.712, which add up to the resultant 11.88.
		vek_o = her/2.0/hs*her*ek_o + her/3.0/hs*her*(ek_u-ek_o)*0.5; // ... erdbeanspruchte Höhe
		vek_u = (1.0-her/2.0/hs)*her*ek_o + (1.0-her/3.0/hs)*her*(ek_u-ek_o)*0.5; // ... erdbeanspruchte Höhe
		// Moment at her/2 above the floor: bottom reaction times her/2, minus the uniform part
		// ek_he2 over her/2 (her²/8) and minus the triangle of ek_u - ek_he2 with its lever her/3
		// (her²/12).
		mek_m = vek_u*her*0.5 - ek_he2*her*her/8.0 - (ek_u-ek_he2)*her*her/12.0; // abgetragenes Moment
		// traeger_eingesp writes into shared fields, so its results must be copied right away,
		// before the design call further down overwrites them. End a is the bottom and end b is
		// the top.
		traeger_eingesp(hs, ek_o, ek_u, her); // Eingespanntes Moment
		mek_voll_o = mom_b; // mit Eckeinspannung
		mek_voll_u = mom_a;
		vek_voll_o = aufl_b; // mit Eckeinspannung
		vek_voll_u = aufl_a;
		
		// Bemessungswerte Erddruck
		e_o = gamma_e*he_o*kah*gamma_g_sup + pp*kah*gamma_q; // Erddruck oben
		e_u = gamma_e*he*kah*gamma_g_sup + pp*kah*gamma_q; // Erddruck unten
		e_he2 = gamma_e*kah*(he-nw_stelle)*gamma_g_sup + pp*kah*gamma_q; // Erddruck in halber Höhe
		e_m = gamma_e*kah*(he-0.5)*gamma_g_sup + pp*kah*gamma_q; // Erddruck 0,5 m über Kellerboden
		e_u1m = gamma_e*kah*(he-1.0)*gamma_g_sup + pp*kah*gamma_q; // Erddruck 1 m über Kellerboden

		ved_o = her/2.0/hs*her*e_o + her/3.0/hs*her*(e_u-e_o)*0.5; // ... erdbeanspruchte Höhe
		ved_u = (1.0-her/2.0/hs)*her*e_o + (1.0-her/3.0/hs)*her*(e_u-e_o)*0.5; // ... erdbeanspruchte Höhe
		med_m = ved_u*her*0.5 - e_he2*her*her/8.0 - (e_u-e_he2)*her*her/12.0; // abgetragenes Moment
		traeger_eingesp(hs, e_o, e_u, her); // Eingespanntes Moment
		med_voll_o = mom_b; // mit Eckeinspannung
		med_voll_u = mom_a;
		ved_voll_o = aufl_b; // mit Eckeinspannung
		ved_voll_u = aufl_a;
		
		// Lasten
		nek_o_min = ng+aek_g;
		// The max case adds the variable loads nq and aek_q to the min case. The self weight
		// gamma_w*flae per metre of height is added down to the check point (hs - nw_stelle) and
		// down to the bottom (hs).
		nek_o_max = ng+nq+aek_g+aek_q;
		nek_m_min = nek_o_min + gamma_w*flae*(hs-nw_stelle); // Mittellast
		nek_m_max = nek_o_max + gamma_w*flae*(hs-nw_stelle);
		nek_u_min = nek_o_min + gamma_w*flae*hs; // Last unten
		nek_u_max = nek_o_max + gamma_w*flae*hs;
		
		// Design forces: factor 1.0 on permanent loads for the min case, and 1.35 and 1.5 for the
		// max case, including the self weight.
		ned_o_min = (ng+aek_g)*gamma_g_inf;
		ned_o_max = (ng+aek_g)*gamma_g_sup + (nq+aek_q)*gamma_q;
		ned_m_min = ned_o_min + gamma_w*flae*(hs-nw_stelle)*gamma_g_inf;
		ned_m_max = ned_o_max + gamma_w*flae*(hs-nw_stelle)*gamma_g_sup;
		ned_u_min = ned_o_min + gamma_w*flae*hs*gamma_g_inf;
		ned_u_max = ned_o_max + gamma_w*flae*hs*gamma_g_sup;
			
		// Beiwert 2-achsiger Lastabtrag
		alfa = mwg.kw_calc_alfa_ec6_ger(hs, b_aus);

		// Nachweise je Berechnungsvariante
		if (modell == 3) { // Nachweis für horizontal bewehrtes Mauerwerk
			// keine Berechnung
		} else if (modell == 4) { // Nachweis für Gewölbe quer spannend
			// The wall spans horizontally between stiffeners b_ausst apart, under the pressure e_m
			// found 0.5 m above the floor; the moment is e_m*b²/8 and the shear is e_m*b/2.
			lambda_quer = b_aus/dd;
			max_m = e_m*b_aus*b_aus/8.0;
			ved_u = e_m*b_aus*0.5;
			if (Mw.mw_norm == Mw.DIN1053) { // Nationaler Nachweis
				l_sblock = dd/3.0;
				final double f_stich = 2.0/3.0*dd;
				hed_gewoelbe = max_m/f_stich;
				// hed_gewoelbe is the arch thrust max_m divided by the rise. Divided by the block
				// length it gives kN/m², and the factor 0.001 turns that into MN/m². Example
				// (DIN): e_m 20 and b 4 give 40 kNm; with dd 0.3 the rise is 0.2, the thrust is
				// 200 kN, the block is 0.1 and the stress is 2.0.
				vorh_sigd = hed_gewoelbe/l_sblock*0.001; // MS-Wert !!
				max_sigd = Mw.calc_zul_sigd_hor(mw_fd);
			} else { // Ec6
				l_sblock = dd*0.1;
				final double f_stich = 0.9*dd;
				hed_gewoelbe = max_m/f_stich;
				vorh_sigd = hed_gewoelbe/l_sblock*0.001; // MS-Wert !!
				// For other norms the block is 0.1*dd, the rise is 0.9*dd and the allowed stress
				// is 1.5 times the DIN value.
				max_sigd = Mw.calc_zul_sigd_hor(mw_fd)*1.5;
			}
			
			// Schubnachweis
			double nn = hed_gewoelbe;
			// Shear resistance of a 1.0 wide strip, with the arch thrust as normal force acting
			// half a block depth inside the face.
			double mm = nn*(dd*0.5 - l_sblock*0.5);
			vrd_u_max = mwg.calc_vrd_platte(mit_fvk, 1, nn, mm, dd, 1.0);
			
		} else if (modell == 5) { // Nachweis für Balken quer spannend
			// The wall spans horizontally as a beam; stresses are worked out for a 1 m high strip.
			max_m = e_m*b_aus*b_aus/8.0;
			max_v = e_m*b_aus*0.5;
			sigma.rechne_qwerte_rechteck(1.0, dd);
			vorh_sigbz = sigma.rechne_zugfest_1a(0, max_m, 0.5*dd);
			vorh_sigbz = vorh_sigbz*0.001; // MN/m²
			// Vertical stress 1 m above the floor from the min-case top load plus self weight
			// (factor 1.0), divided by the area and converted to MN/m².
			sigma_dm = (ned_o_min + gamma_w*flae*(hs-1.0)*gamma_g_inf)/flae*0.001; // MN/m²
			zul_fvk_zug = Mw.calc_fxk2(sigma_dm); // charakt.
			zul_fvk_zug = zul_fvk_zug/mw_gamma; // Bemessungswert
			// 1.5*V/d is the peak shear stress of a rectangle, here for a 1.0 wide strip.
			vorh_tau = max_v*1.5/dd*0.001; // MN/m²
			zul_fvk_schub = Mw.calc_fvk(1, 0, 1, sigma_dm, mw_fd); // charakt.
			zul_fvk_schub = zul_fvk_schub/mw_gamma; // Bemessungswert
			
		} else if (modell == 1) { // Nachweis einfach vereinfacht
			// A third of fd times area, where fd is in MN/m², converted to kN. Example: fd 3.0 and
			// area 0.3 give 300 kN.
			n1_rd = mw_fd*flae/3.0*1000.0; // kN
			n1_limd = mwe.get_n1_limd_einfach(dd, hs, he, gamma_e, b_aus);
			n1_limd = n1_limd*wd_laenge;
			n0_limd = mwe.get_n0_limd_einfach(dd, he, hs, b_aus);
			n0_limd = n0_limd*wd_laenge;
			n0_rd = n1_rd;
		} else if (modell == 2) { // Nachweis einfach
			n1_rd = mw_fd*flae/3.0*1000.0; // kN
			n1_limd = mwg.kw_calc_n1_limd(dd, hs, he, gamma_e, kah, b_aus);
			n0_limd = mwe.get_n0_limd_einfach(dd, he, hs, b_aus);
			n0_limd = n0_limd*wd_laenge;
			n0_rd = n1_rd;
			
			// Schub
			ved_o = ved_o*alfa;
			// The earth-pressure shear forces are scaled by the two-way factor alfa, which is
			// computed for every modell.
			ved_u = ved_u*alfa;
			double nn, mm;
			// Vertikall + Exzentrizität d/20
			nn = ned_o_min;
			// The moment passed to calc_vrd_platte is the normal force times 0.45*dd. For example,
			// nn 100 kN and dd 0.3 give 13.5.
			mm = nn*dd*9.0/20.0;
			vrd_o_min = mwg.calc_vrd_platte(mit_fvk, 0, nn, mm, dd, wd_laenge);
			//unten
			nn = ned_u_min;
			mm = nn*dd*9.0/20.0;
			vrd_u_min = mwg.calc_vrd_platte(mit_fvk, 1, nn, mm, dd, wd_laenge);
			// Vertikall + Exzentrizität d/20
			nn = ned_o_max;
			mm = nn*dd*9.0/20.0;
			vrd_o_max = mwg.calc_vrd_platte(mit_fvk, 0, nn, mm, dd, wd_laenge);
			//unten
			nn = ned_u_max;
			mm = nn*dd*9.0/20.0;
			vrd_u_max = mwg.calc_vrd_platte(mit_fvk, 1, nn, mm, dd, wd_laenge);
		} else { // Nachweis mit Suche der Einspanngrade
			// The prescribed grades are all set to -1 here, so every start grade below becomes 1.0
			// (full clamping) and every grade is searched.
			f_um_min = -1.0; f_um_max = -1.0; fu_um_min = -1.0; fu_um_max = -1.0;
			final double delta_um = -0.01;
			// Startwerte der Einspanngrade
			if (f_um_min < 0) f_um_min_r = 1.0; else f_um_min_r = f_um_min;
			if (f_um_max < 0) f_um_max_r = 1.0; else f_um_max_r = f_um_max;
			if (fu_um_min < 0) fu_um_min_r = 1.0; else fu_um_min_r = fu_um_min;
			if (fu_um_max < 0) fu_um_max_r = 1.0; else fu_um_max_r = fu_um_max;
			
			double mek_sup_min, mek_sup_max, mek_o_min, mek_o_max, mek_u_min, mek_u_max;
			int kz=0, iz;
			boolean test = false; // Einspannung gefunden

			// The outer loop restarts only while the bottom grade of the min case is being
			// lowered. Each pass sets the top grade back to 1.0 and searches downward again in
			// steps of 0.01.
			while (true) { // Schleife 1, neuer Versuch mit kleinerer Einspannung unten
				kz++;
				iz=0;
				while (true) { // Schleife 2, LF min.N, Einspannung oben gesucht
					// Once the top grade drops below zero the min-case search has failed at this
					// bottom grade; the grade is set back to 0.0 and test stays false.
					if (f_um_min_r < -eps) {
						f_um_min_r = 0.0; // Ende Schleife 2
						break;
					}
					iz++;
					// The top moment combines the slab and top-load moments with a share
					// f_um_min_r of the clamped earth moment. The mid moment adds the
					// straight-line interpolation between top and bottom at the check point to
					// mek_m.
					mek_o_min = -mg - mkg_a + mek_voll_o*f_um_min_r; // Moment oben
					mek_u_min = mek_voll_u*fu_um_min_r; // Moment unten
					mek_sup_min = mek_m + mek_o_min + (mek_u_min-mek_o_min)*(hs-nw_stelle)/hs; // Moment MItte
					exk_o_min = mek_o_min/nek_o_min;
					exk_m_min = mek_sup_min/nek_m_min;
					exk_u_min = mek_u_min/nek_u_min;
					
					// The end moment from above and from the bearing, divided by hs, adds to the
					// top shear and subtracts from the bottom shear.
					ved_o_min = ved_o - (ved_o-ved_voll_o)*f_um_min_r + (mg+mkg_a)*gamma_g_inf/hs;
					ved_u_min = ved_u + (ved_voll_u-ved_u)*fu_um_min_r - (mg+mkg_a)*gamma_g_inf/hs;
					med_o_min = -(mg+mkg_a)*gamma_g_inf + med_voll_o*f_um_min_r; // Moment oben
					med_u_min = med_voll_u*fu_um_min_r; // Moment unten
					med_sup_min = med_m + med_o_min + (med_u_min-med_o_min)*(hs-nw_stelle)/hs; // Moment MItte
					final double exd_o_min = med_o_min/ned_o_min;
					final double exd_m_min = med_sup_min/ned_m_min;
					final double exd_u_min = med_u_min/ned_u_min;
					
					// Normalkrafttragfähigkeit
					double hk = mwg.calc_hk(2, aufl_art, hs, dd, b_aus, dd, 0.0, 0.0, exd_m_min);
					double phi = mwg.calc_phi_m(dd, wd_laenge, mw_fd, hk, ned_m_min, med_sup_min);
					nrd_m_min = mw_fd*dd*wd_laenge*phi*1000.0; // [kN]
					
					phi = mwg.calc_phi_ou(dd, rech_dd, wd_laenge, mw_fd, ned_o_min, med_o_min);
					nrd_o_min = mw_fd*dd*wd_laenge*phi*1000.0; // [kN]
					
					phi = mwg.calc_phi_ou(dd, rech_dd, wd_laenge, mw_fd, ned_u_min, med_u_min);
					nrd_u_min = mw_fd*dd*wd_laenge*phi*1000.0; // [kN]
					
					// Schubfestigkeit
					double mm = med_o_min;
					double nn = ned_o_min;
					vrd_o_min = mwg.calc_vrd_platte(mit_fvk, 0, nn, mm, dd, wd_laenge);
					
					mm = med_u_min;
					nn = ned_u_min;
					vrd_u_min = mwg.calc_vrd_platte(mit_fvk, 1, nn, mm, dd, wd_laenge);
					
					// Abbruchbedingung bzw. Weiterdrehen
					if (f_um_min < 0.0 && f_um_min_r > -eps) {
						if (Math.abs(exk_o_min) > dd/3.0) f_um_min_r += delta_um;
						else
						if (Math.abs(exk_m_min) > dd/3.0) f_um_min_r += delta_um;
						else
						if (Math.abs(exk_u_min) > dd/3.0) f_um_min_r += delta_um;
						else
						if (nrd_o_min < ned_o_min) f_um_min_r += delta_um;
						else
						if (nrd_m_min < ned_m_min) f_um_min_r += delta_um;
						else
						if (nrd_u_min < ned_u_min) f_um_min_r += delta_um;
						else
						if (vrd_o_min < ved_o_min) f_um_min_r += delta_um;
						else
						if (vrd_u_min < ved_u_min) f_um_min_r += delta_um;
						else
							test = true; // nun alle ok
					} else test = true; // Wenn Vorgabe
					// When the inner loop ends through the break, every min-case field holds the
					// values of the last grade computed.
					if (test) break; // Ende Schleife 2
				}
				// If the top search failed, the bottom grade is lowered by 0.01 and the whole min
				// search is repeated. When it reaches zero it is set to 0.0 and the max case is
				// searched anyway, with the failing min values left in place.
				if (!test) {
					if (fu_um_min < 0.0 && fu_um_min_r > eps) {
						fu_um_min_r += delta_um; // nächster Versuch
						f_um_min_r = 1.0;
						continue; // Schleife 1 erneut
					}
					fu_um_min_r = 0.0;
				}
				// Reset before the max case, because test may already be true from the min case.
				test = false;
				
				// LF max.N, Schleife 3
				while (true) {
					// The top grade has dropped below zero; it is set to 0.0 and control falls
					// through to lower the bottom grade.
					if (f_um_max_r < -eps) {
						f_um_max_r = 0.0; // Ende Stelle 1
					} else {
						mek_o_max = -mg - mq - mkg_a - mkq_a + mek_voll_o*f_um_max_r;
						mek_u_max = mek_voll_u*fu_um_max_r;
						mek_sup_max = mek_m + mek_o_max + (mek_u_max-mek_o_max)*(hs-nw_stelle)/hs;
						exk_o_max = mek_o_max/nek_o_max;
						exk_m_max = mek_sup_max/nek_m_max;
						exk_u_max = mek_u_max/nek_u_max;
						
						// Same as in the min case, but with 1.35 and 1.5 on the permanent and
						// variable parts of the moments from above and from the bearing.
						ved_o_max = ved_o - (ved_o-ved_voll_o)*f_um_max_r + ((mg+mkg_a)*gamma_g_sup+(mq+mkq_a)*gamma_q)/hs;
						ved_u_max = ved_u + (ved_voll_u-ved_u)*fu_um_max_r - ((mg+mkg_a)*gamma_g_sup+(mq+mkq_a)*gamma_q)/hs;
						med_o_max = -(mg+mkg_a)*gamma_g_sup - (mq+mkq_a)*gamma_q + med_voll_o*f_um_max_r; // Moment oben
						med_u_max = med_voll_u*fu_um_max_r; // Moment unten
						med_sup_max = med_m + med_o_max + (med_u_max-med_o_max)*(hs-nw_stelle)/hs; // Moment MItte
						final double exd_o_max = med_o_max/ned_o_max;
						final double exd_m_max = med_sup_max/ned_m_max;
						final double exd_u_max = med_u_max/ned_u_max;
						
						// Normalkrafttragfähigkeit
						double hk = mwg.calc_hk(2, aufl_art, hs, dd, b_aus, dd, 0.0, 0.0, exd_m_max);
						double phi = mwg.calc_phi_m(dd, wd_laenge, mw_fd, hk, ned_m_max, med_sup_max);
						nrd_m_max = mw_fd*dd*wd_laenge*phi*1000.0; // [kN]
						
						phi = mwg.calc_phi_ou(dd, rech_dd, wd_laenge, mw_fd, ned_o_max, med_o_max);
						nrd_o_max = mw_fd*dd*wd_laenge*phi*1000.0; // [kN]
						
						phi = mwg.calc_phi_ou(dd, rech_dd, wd_laenge, mw_fd, ned_u_max, med_u_max);
						nrd_u_max = mw_fd*dd*wd_laenge*phi*1000.0; // [kN]
						
						// Schubfestigkeit
						double mm = med_o_max;
						double nn = ned_o_max;
						vrd_o_max = mwg.calc_vrd_platte(mit_fvk, 0, nn, mm, dd, wd_laenge);
						
						mm = med_u_max;
						nn = ned_u_max;
						vrd_u_max = mwg.calc_vrd_platte(mit_fvk, 1, nn, mm, dd, wd_laenge);
					
						// Abbruchbedingung bzw. Weiterdrehen
						if (f_um_max < 0.0 && f_um_max_r > -eps) {
							if (Math.abs(exk_o_max) > dd/3.0) f_um_max_r += delta_um;
							else
							if (Math.abs(exk_m_max) > dd/3.0) f_um_max_r += delta_um;
							else
							if (Math.abs(exk_u_max) > dd/3.0) f_um_max_r += delta_um;
							else
							if (nrd_o_max < ned_o_max) f_um_max_r += delta_um;
							else
							if (nrd_m_max < ned_m_max) f_um_max_r += delta_um;
							else
							if (nrd_u_max < ned_u_max) f_um_max_r += delta_um;
							else
							if (vrd_o_max < ved_o_max) f_um_max_r += delta_um;
							else
							if (vrd_u_max < ved_u_max) f_um_max_r += delta_um;
							else
								test = true; // nun alle ok
							// continue goes back to the start of the max-case loop with the
							// lowered top grade, skipping the bottom-grade step below.
							if (!test) continue; // weiterdrehen
						} else test = true; // Wenn Vorgabe
					}
					// return ends all of rechnen: the max case is always searched last, so the
					// method has nothing left to do.
					if (test) return; // Einspannung gefunden

					// The bottom grade of the max case is lowered by 0.01 and the top grade starts
					// again at 1.0. When the bottom grade reaches zero, rechnen returns with the
					// failing values left in the fields.
					if (fu_um_max < 0.0 && fu_um_max_r > eps) {
						fu_um_max_r += delta_um; // nächster Versuch
						f_um_max_r = 1.0;
					} else {
						fu_um_max_r = 0.0;
						return;
					}
				}
			}
		}
	}

	// Beidseitig eingespannter Träger
	private void traeger_eingesp(double ll, double eo, double eu, double he) {
		// Beam of span ll, clamped at both ends, with a trapezoidal load over the length he
		// measured from end a; aa is 0, so the load starts right at end a. The results go into the
		// fields aufl_a, aufl_b, mom_a and mom_b.
		double aa = 0.0, bb = 0.0, cc;
		cc = he;
		bb = Math.max(ll - he, 0.0);
		
		// Beiwerte alfa, beta, gamma
		final double alfa = aa / ll;
		final double beta = bb / ll;
		final double gamma = cc / ll;
		
		// Momentenbeiwerte
		double delta = alfa+gamma/3.0; // Hilfsbeiwert
		double epsi = 1.0-delta;
		// The triangle runs from eu - eo at end a down to zero. Example: he = ll gives delta 1/3
		// and epsi 2/3, so aufl_a1 = 0.7*ff and mom_a1 = -0.1*ff*ll, which is -(eu - eo)*ll²/20.
		final double ff = (eu-eo)*cc*0.5; // Dreiecklast
		final double aufl_a1 = (epsi + (epsi-delta)*(delta*epsi-gamma*gamma/6.0) + 2.0*gamma*gamma*gamma/135.0)*ff; 
		final double aufl_b1 = ff - aufl_a1;
		final double mom_a1 = -(delta*epsi*epsi - ((3.0*epsi-1.0)/18.0 - gamma/135.0)*gamma*gamma)*ff*ll;
		final double mom_b1 = -(delta*delta*epsi - ((3.0*delta-1.0)/18.0 + gamma/135.0)*gamma*gamma)*ff*ll;
		
		delta = alfa+gamma/2.0; // Hilfsbeiwert
		epsi = 1.0-delta;
		// A uniform band eo over the loaded length. Example: he = ll gives delta = epsi = 0.5, so
		// aufl_a2 = ff2/2 and mom_a2 = -ff2*ll/12.
		final double ff2 = eo*cc; // Rechteklast
		final double aufl_a2 = (epsi+ (epsi-delta)*(delta*epsi-gamma*gamma/4.0))*ff2; 
		final double aufl_b2 = ff2-aufl_a2;
		final double mom_a2 = -(delta*epsi*epsi + (1.0/3.0-epsi)*gamma*gamma/4.0)*ff2*ll;
		final double mom_b2 = -(delta*delta*epsi + (1.0/3.0-delta)*gamma*gamma/4.0)*ff2*ll;
		
		// The triangle and rectangle results are added, because the trapezoid equals their sum.
		aufl_a = aufl_a1 + aufl_a2;
		aufl_b = aufl_b1 + aufl_b2;
		mom_a = mom_a1 + mom_a2;
		mom_b = mom_b1 + mom_b2;
	}
	
	//Dateioperationen
	public void speichern(final String datei) {
        final File_writer fw=new File_writer();
        // Reads the panels first, so the file holds what is on screen, not the values from the
        // last rechnen.
        get_data();
        // If the file cannot be opened the method returns without writing anything and without
        // telling the caller.
        if (!fw.file_open(datei)) return;
        // Each value is written after its tag; lesen matches these tags exactly, including the
        // umlaut in %Systemlänge_decke%, so a changed spelling makes that value be ignored when
        // the file is read.
        fw.write_text("Berechnung einer Kellerwand");
        login.speichern(fw);
        pro.speichern(fw);
        Mw.speichern(fw); // Materialdaten
        fw.write_text("%Wanddicke%");
        fw.write_double(3, data.wd_dicke);
        fw.write_text("%Wandlaenge%");
        fw.write_double(3, data.wd_laenge);
        fw.write_text("%Lichte_Wandhoehe%");
        fw.write_double(3, data.lichte_hoehe);
        fw.write_text("%Hoehe_Erde%");
        fw.write_double(3, data.h_erde);
        fw.write_text("%kah_Erde%");
        fw.write_double(3, data.kah_erde);
        fw.write_text("%q_Erde%");
        fw.write_double(3, data.q_erde);
        fw.write_text("%Lastabtrag%");
        fw.write_int(data.modell);
        fw.write_text("%Gewicht_Wand%");
        fw.write_double(3, data.wandgewicht);
        fw.write_text("%Gewicht_Erde%");
        fw.write_double(3, data.gamma_erde);
        fw.write_text("%Abstand_Aussteifung%");
        fw.write_double(3, data.b_ausst);
        fw.write_text("%Normalkraft_nek_g%");
        fw.write_double(3, data.nek_g);
        fw.write_text("%Normalkraft_nek_q%");
        fw.write_double(3, data.nek_q);
        fw.write_text("%Lastlaenge%");
        fw.write_double(3, data.last_laenge);
        fw.write_text("%Erdelaenge%");
        fw.write_double(3, data.erde_laenge);
        fw.write_text("%Auflagertiefe%");
        fw.write_double(3, data.atiefe);
        fw.write_text("%Abmauerung%");
        fw.write_double(3, data.abmauer);
        fw.write_text("%Moment_mek_g%");
        fw.write_double(3, data.mek_g);
        fw.write_text("%Moment_mek_q%");
        fw.write_double(3, data.mek_q);
        fw.write_text("%Auflager_nek_g%");
        fw.write_double(3, data.aek_g);
        fw.write_text("%Auflager_nek_q%");
        fw.write_double(3, data.aek_q);
        fw.write_text("%Systemlänge_decke%");
        fw.write_double(3, data.l_system);

        // This end tag is what stops the read loop in lesen.
        fw.write_text("%DATEIENDE%");
        fw.file_close();
	}
	
	/**
	 * Returns 0 when the file was read completely, and 1 when it cannot be opened, a read reports
	 * an error, or the text ends before %DATEIENDE%.
	 */
	public int lesen(final String datei) {
        String txt = "";
        final File_reader fw=new File_reader();
        
        if (!fw.file_open(datei)) return 1;
        // lesen stays 0 until the values read have been pushed to the panels, so the file values
        // are not replaced by panel contents in the meantime.
        lesen=0;
        // The first line is the heading written by speichern and is skipped without being checked.
        txt = fw.read_text();
        while (!"%DATEIENDE%".equals(txt)) {
        	txt = fw.read_text();
        	// The null check comes before compareTo below, so an early end of the file returns 1
        	// instead of throwing.
        	if (fw.get_fehler().length()>0 || txt==null) { fw.file_close(); lesen=1; return 1; }
        	
        	// Every tag is offered to login, pro and Mw first, and then to the wall tags below; a
        	// tag that nothing matches is skipped.
        	login.lesen(fw, txt);
        	pro.lesen(fw, txt);
        	Mw.lesen(fw, txt);

        	if (txt.compareTo("%Wanddicke%")==0) data.wd_dicke = fw.read_double();
        	if (txt.compareTo("%Wandlaenge%")==0) data.wd_laenge = fw.read_double();
        	if (txt.compareTo("%Lichte_Wandhoehe%")==0) data.lichte_hoehe = fw.read_double();
        	if (txt.compareTo("%Hoehe_Erde%")==0) data.h_erde = fw.read_double();
        	if (txt.compareTo("%kah_Erde%")==0) data.kah_erde = fw.read_double();
        	if (txt.compareTo("%q_Erde%")==0) data.q_erde = fw.read_double();
        	if (txt.compareTo("%Lastabtrag%")==0) data.modell = fw.read_int();
        	if (txt.compareTo("%Gewicht_Wand%")==0) data.wandgewicht = fw.read_double();
        	if (txt.compareTo("%Gewicht_Erde%")==0) data.gamma_erde = fw.read_double();
        	if (txt.compareTo("%Abstand_Aussteifung%")==0) data.b_ausst = fw.read_double();
        	if (txt.compareTo("%Normalkraft_nek_g%")==0) data.nek_g = fw.read_double();
        	if (txt.compareTo("%Normalkraft_nek_q%")==0) data.nek_q = fw.read_double();
        	if (txt.compareTo("%Lastlaenge%")==0) data.last_laenge = fw.read_double();
        	if (txt.compareTo("%Erdelaenge%")==0) data.erde_laenge = fw.read_double();
        	if (txt.compareTo("%Auflagertiefe%")==0) data.atiefe = fw.read_double();
        	if (txt.compareTo("%Abmauerung%")==0) data.abmauer = fw.read_double();
        	if (txt.compareTo("%Moment_mek_g%")==0) data.mek_g = fw.read_double();
        	if (txt.compareTo("%Moment_mek_q%")==0) data.mek_q = fw.read_double();
        	if (txt.compareTo("%Auflager_nek_g%")==0) data.aek_g = fw.read_double();
        	if (txt.compareTo("%Auflager_nek_q%")==0) data.aek_q = fw.read_double();
        	if (txt.compareTo("%Systemlänge_decke%")==0) data.l_system = fw.read_double();
        }
        fw.file_close();
        // The values read are pushed into the panels; the next rechnen reads them back through
        // get_data.
        set_data();
        lesen=1;
        return 0;
	}
}
