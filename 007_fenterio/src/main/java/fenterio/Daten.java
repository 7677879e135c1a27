/*
 * Holds the inputs and results of a punching-shear check and connects them to the input panels, to
 * the calculation in data.rechne_durchstanzen, to a tagged text file and to the Grafik output
 * page. The constructor pushes the field objects into the panels and then calls rechnen. rechnen
 * reads the panels back, unless the lesen flag is cleared, and then runs the calculation. ausgeben
 * writes the result page row by row using the column positions x0..x17, and calls bild_zeichnen to
 * sketch the column and its critical perimeter. speichern and lesen store and restore the inputs
 * as tag/value pairs ending with %DATEIENDE%; lesen also writes the Stb static settings.
 */
package fenterio;

import zenrito.Combos.Box_bauteil_ds;
import zenrito.Combos.Box_stuetzenform;
import zenrito.Combos.Box_stuetzentyp;
import zenrito.Grafik.Grafik;
import zenrito.Stahlbeton.Durchstanzen;
import zenrito.Stahlbeton.Stb;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

import java.awt.Color;

/**
 * The instance fields are shared by all methods. The calculation settings (norm, concrete, steel,
 * safety factors) are static members of Stb, so saving, reading and output act on global state as
 * well as on this object.
 */
public class Daten {
	/**
	 * login and pro are handed to the panels in set_data and replaced by whatever the panels
	 * return in get_data. They also read and write their own tags in the file.
	 */
	public Data_login    login = new Data_login();
	public Data_projekt  pro   = new Data_projekt();
	
	/**
	 * Holds both the inputs and the results of the calculation. ausgeben, bild_zeichnen and
	 * speichern read its fields after rechnen has filled the results.
	 */
	public Durchstanzen data = new Durchstanzen();
	
	/**
	 * Set to 1 except while lesen() is reading a file. Any rechnen call made during that time
	 * skips get_data, so values just read from the file are not replaced by the older panel
	 * contents.
	 */
	private int    lesen = 1;
	static String  txt   = "";
	
	/**
	 * Current vertical print position, taken from Grafik.check_y before each row in ausgeben.
	 * bild_zeichnen declares its own local y1 and leaves this field unchanged.
	 */
	double y1;
      
	/**
	 * Horizontal text positions for ausgeben, one unit apart, each set in the constructor to n +
	 * 0.10 (for example x8 = 8.10).
	 */
	double x0;
	double x1;
	double x2;
	double x3;
	double x4;
	double x5;
	double x6;
	double x7;
	double x8;
	double x9;
	double x10;
	double x11;
	double x12;
	double x13;
	double x14;
	double x15;
	double x16;
	double x17;
	
	/**
	 * Digit-count arguments passed to Grafik.text_double. nk3 is used for lengths in metres, nk1
	 * for loads, stresses and reinforcement areas, and nk4 for areas in m² and section moduli.
	 */
	int nk1 = 1;
	int nk2 = 2;
	int nk3 = 3;
	int nk4 = 4;
	
	/**
	 * font_fett is passed for headings and warnings, and font_art for ordinary labels; font_h is
	 * the size for both.
	 */
	int    font_h = 10;
	int    font_art = 0;
	int    font_fett = 1;
	/**
	 * Colour roles in ausgeben: col1 for section headings, col2 for labels, col3 for error
	 * messages, col4 for values.
	 */
	Color col1 = Grafik.farbe_ueber;
	Color col2 = Grafik.farbe_normal;
	Color col3 = Grafik.farbe_fehler;
	Color col4 = Grafik.farbe_schwarz;
        
//--------------------------------------------------------------
// Konstruktor
//--------------------------------------------------------------	
	public Daten() {
		// Column grid used by ausgeben and by the table of inner perimeters. The first column
		// starts at 0.10.
		x0  = 0.10;
		x1  = 1.10;
		x2  = 2.10;
		x3  = 3.10;
		x4  = 4.10;
		x5  = 5.10;
		x6  = 6.10;
		x7  = 7.10;
		x8  = 8.10;
		x9  = 9.10;
		x10 = 10.10;
		x11 = 11.10;
		x12 = 12.10;
		x13 = 13.10;
		x14 = 14.10;
		x15 = 15.10;
		x16 = 16.10;
		x17 = 17.10;
		
		// set_data must run before rechnen. rechnen reads the panels back through get_data, so the
		// panels need to hold these freshly created objects first.
		set_data();

		rechnen();
	}
//--------------------------------------------------------------
// Dateneingabe in einzelnen Panels anzeigen
//--------------------------------------------------------------
	private void set_data() {
		// Shows the current field objects in their panels. The material panel takes no argument
		// and only refreshes its selection boxes.
		Oberflaeche.panel_login.set_data(login);		
		Oberflaeche.panel_projekt.set_data(pro);
		Oberflaeche.panel_durchstanzen.set_data(data);
		Oberflaeche.panel_faktor_beta.set_data(data);
		Oberflaeche.panel_material.set_box_values();
	}

//--------------------------------------------------------------
	private void get_data() {
		// Replaces the fields with the objects returned by the panels. data is assigned twice, and
		// the object kept is the one returned by panel_faktor_beta because that assignment comes
		// last.
		login  = Oberflaeche.panel_login.get_data();
		pro    = Oberflaeche.panel_projekt.get_data();
		data   = Oberflaeche.panel_durchstanzen.get_data();
		data   = Oberflaeche.panel_faktor_beta.get_data();
		Grafik.set_data_projekt(pro);
	}
//--------------------------------------------------------------
// Alle erforderlichen Berechnungen durchführen
//--------------------------------------------------------------
   public void rechnen(){
	    // The concrete and steel partial safety factors are reset to 1.50 and 1.15 on every run,
	    // overriding any other value held in Stb.
	    Stb.set_gammac(1.50);
	    Stb.set_gammas(1.15);
	    // While a file is being read (lesen == 0), the panels are not read, and the calculation
	    // runs on data exactly as loaded.
	    if(lesen==1) get_data();
        data.rechne_durchstanzen();
   }
//--------------------------------------------------------------
// Berechnungsergebnisse ausgeben
//--------------------------------------------------------------
   public void ausgeben(){
//Variablen
		String einheit;
		// x_1 is the value column for the left block, and x_2 / x_3 are the label and value
		// columns of the second block in the results part.
		double x_1 = x8;
		double x_2 = x10;
		double x_3 = x16;
//Einheit		
		if(Stb.stb_norm==Stb.DIN1045) einheit = " (kN/m)" ;
		else                einheit = " (kN/m²)" ;
//Seite erzeugen
		Grafik.layout_ausgeben();
		Grafik.programmname_ausgeben();
		// Row height and base font for the page. Throughout the page, check_y is called with 0 for
		// the first row of a page, 1 for the next row, and 2 to leave a gap before a new block.
		Grafik.set_zeilenhoehe(0.44);
		Grafik.set_font(10, 0);
// Material		
		y1 = Grafik.check_y(0.0);
		Grafik.set_color(col1);
		// Section headings share the row of the check_y call just before them; the norm name is
		// placed in column x14 of the same rows.
		Grafik.textf(font_h, font_fett, "M A T E R I A L",x0, y1) ;  
		Grafik.textf(font_h, font_fett, "N O R M",x14, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Beton",  x0, y1) ;  
		Grafik.textf(font_h, font_art, "Betonstahl",  x5, y1) ;  
		Grafik.textf(font_h, font_art, Stb.get_name_norm(),  x14, y1) ;  
		
		Grafik.set_color(col4);
		// The concrete and steel names come from the static Stb selection, so they reflect the
		// last values set in the material panel or read from a file.
		Grafik.text(Stb.get_name_beton(),  x2, y1) ;  
		Grafik.text(Stb.get_name_stahl(),   x8, y1) ;  
//Eingabewerte		
		y1 = Grafik.check_y(2.0);
		Grafik.set_color(col1);
		Grafik.textf(font_h, font_fett, "E I N G A B E W E R T E",x0, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Bauteilart",  x0, y1) ;  
		Grafik.textf(font_h, font_art, "Stützentyp",  x5, y1) ;  
		
		Grafik.set_color(col4);
		// The stored integer indices are used directly as positions in the combo-box lists. An
		// index outside a list's range would throw while the page is being printed.
		Grafik.text(Box_bauteil_ds.liste[data.bauteil_art],   x2, y1) ;  
		Grafik.text(Box_stuetzentyp.liste[data.stuetzen_lage], x8, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(2.0);
		Grafik.textf(font_h, font_art, "Stützenform",  x0, y1) ;  
		
		Grafik.set_color(col4);
		// Values from here on move to x_1 (x8), because the labels below are too long to leave
		// room at x2.
		Grafik.text(Box_stuetzenform.liste[data.stuetzen_form],   x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		// Fields with an x in their name are labelled as the y-direction and fields with a y as
		// the z-direction. speichern uses the same mapping in its tags (sx is saved as
		// %Stuetzenbreite_y%).
		Grafik.textf(font_h, font_art, "Stützenbreite in y-Richtung (m)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.sx, nk3,   x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Stützenbreite in z-Richtung (m)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.sy, nk3,   x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(2.0);
		Grafik.textf(font_h, font_art, "Bauteildicke (m)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.hoehe, nk3,   x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Schwerpunktlage der Bew. in y-Ri (m)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.d1x, nk3,   x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Schwerpunktlage der Bew. in z-Ri (m)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.d1y, nk3,   x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Vorh. Bewehrung in y-Richtung (cm²/m)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		// Reinforcement areas are printed with one digit argument, while the centroid distances
		// above use three.
		Grafik.text_double(data.as1x, nk1, x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Vorh. Bewehrung in z-Richtung (cm²/m)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.as1y, nk1, x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Winkel der Schubbewehrung (\u00B0)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.alfa_v, nk1, x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Abstand des 1. Bügels vom Anschnitt (m)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.abst_sw1e, nk3, x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Abstand der Bügel (m)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.abst_swe, nk3, x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(2.0);
		// The punching load is printed from data.ned, the same field speichern saves under the tag
		// %Normalkraft_NEd%.
		Grafik.textf(font_h, font_art, "Durchstanzlast V,Ed (kN)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.ned, nk1, x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Erhöhungsfaktor für Biegung (-)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.faktor_m, nk3, x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Gegenspannung (kN/m²)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.sigma_gegen, nk1, x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Normalspannung in y-Richtung (kN/m²)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.sigma_x, nk1, x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Normalspannung in z-Richtung (kN/m²)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.sigma_y, nk1, x_1, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(2.0);
		Grafik.textf(font_h, font_art, "Abzugswinkel vom kritischen Umfang (\u00B0)",  x0, y1) ;  
		
		Grafik.set_color(col4);
		Grafik.text_double(data.d_alfa, nk1, x_1, y1) ;  
		
//Bild einfügen
		bild_zeichnen(x10, 6.0, 17.0, 12.0);
		
//Ergebnisse
		y1 = Grafik.check_y(2.0);
		// The results block has two columns per row: labels at x0 and x_2, and values at x_1 and
		// x_3.
		Grafik.set_color(col1);
		Grafik.textf(font_h, font_fett, "E R G E B N I S S E",x0, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Mittlere statische Höhe (m)",  x0, y1) ;  
		Grafik.textf(font_h, font_art, "Max. Biegebewehrungsgrad (%)",  x_2, y1) ;  

		Grafik.set_color(col4);
		Grafik.text_double(data.dm, nk3, x_1, y1) ;  
		Grafik.text_double(data.muegro, nk3, x_3, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Abstand von u,crit zum Anschnitt (m)",  x0, y1) ;  
		Grafik.textf(font_h, font_art, "Vorh. Biegebewehrungsgrad (%)",  x_2, y1) ;  

		Grafik.set_color(col4);
		Grafik.text_double(data.r_krit, nk3, x_1, y1) ;  
		Grafik.text_double(data.mue, nk3, x_3, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Rundschnittumfang u,crit (m)",  x0, y1) ;  
		Grafik.textf(font_h, font_art, "Widerstand v,Rdc" + einheit,  x_2, y1) ;  

		Grafik.set_color(col4);
		Grafik.text_double(data.crit_u, nk3, x_1, y1) ;  
		Grafik.text_double(data.v_rdct, nk1, x_3, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Kritische Fläche A,crit (m²)",  x0, y1) ;  
		Grafik.textf(font_h, font_art, "Widerstand v,Rd,max" + einheit,  x_2, y1) ;  

		Grafik.set_color(col4);
		Grafik.text_double(data.crit_a, nk4, x_1, y1) ;  
		Grafik.text_double(data.v_rdmax, nk1, x_3, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "Lastfläche A,load (m²)",  x0, y1) ;  
		Grafik.textf(font_h, font_art, "Mindestschubbew.grad (%)",  x_2, y1) ;  

		Grafik.set_color(col4);
		Grafik.text_double(data.load_a, nk4, x_1, y1) ;  
		Grafik.text_double(data.minrho, nk3, x_3, y1) ;  
		
		Grafik.set_color(col2);
		y1 = Grafik.check_y(1.0);
		Grafik.textf(font_h, font_art, "v,Ed im Rundschnitt u,crit" + einheit,  x0, y1) ;  
		Grafik.textf(font_h, font_art, "v,Ed im Rundschnitt u0" + einheit,  x_2, y1) ;  

		Grafik.set_color(col4);
		Grafik.text_double(data.v_ed, nk1, x_1, y1) ;  
		Grafik.text_double(data.v_ed0, nk1, x_3, y1) ;  
		
		// The outcome branches are checked in order. Error code 1101 from the calculation prints
		// only the v,Ed > v,Rd,max message. Otherwise, if v_ed is below v_rdct, no shear
		// reinforcement data is printed. Only the last branch prints the reinforcement layout.
		if(data.error == 1101){
			Grafik.set_color(col3);
			y1 = Grafik.check_y(2.0);
			Grafik.textf(font_h, font_fett, "Nicht zulässig, da v,Ed > v,Rd,max!",  x0, y1) ;  
		}else if(data.v_ed < data.v_rdct){
			Grafik.set_color(col2);
			y1 = Grafik.check_y(2.0);
			Grafik.textf(font_h, font_fett, "Keine Querkraftbewehrung erforderlich.",  x0, y1) ;  
			
		}else{
			// Values of 0.0001 or less count as zero, so the two rows on extra flexural
			// reinforcement are left out when the calculation produced no such requirement.
			if(data.erf_as_ohne > 0.0001){        // erf. Biegebewehrung ohne Querkraftbewehrung ausgeben
				Grafik.set_color(col2);
				y1 = Grafik.check_y(2.0);
				Grafik.textf(font_h, font_fett, "Erf. Biegebew.grad ohne Querkraftbew. (%)",  x0, y1) ;  

				Grafik.set_color(col4);
				Grafik.text_double(data.erf_rho_ohne, nk3, x_1, y1) ;  
				
				Grafik.set_color(col2);
				y1 = Grafik.check_y(1.0);
				Grafik.textf(font_h, font_fett, "Erf. a,s1 o. Querkraftbew./Richtung (cm²/m)",  x0, y1) ;  

				Grafik.set_color(col4);
				Grafik.text_double(data.erf_as_ohne, nk1, x_1, y1) ;  
			}	
			
			Grafik.set_color(col2);
			y1 = Grafik.check_y(2.0);
			Grafik.textf(font_h, font_art, "Erf. Anzahl Querkraftbewehrungslagen (-)",  x0, y1) ;  
			Grafik.textf(font_h, font_art, "Verlegebereich l,w (m)",  x_2, y1) ;  

			Grafik.set_color(col4);
			// The value for l,w is drawn before the layer count, but each goes to its own column,
			// so the order has no visible effect.
			Grafik.text_double(data.erf_lw, nk3, x_3, y1) ;  
			Grafik.text_int(data.n_lagen, x_1, y1) ;  
			
			Grafik.set_color(col2);
			y1 = Grafik.check_y(1.0);
			Grafik.textf(font_h, font_art, "v,Ed im äußeren Rundschnitt" + einheit,  x0, y1) ;  
			Grafik.textf(font_h, font_art, "Vorh. Abstand s,w (m)",  x_2, y1) ;  

			Grafik.set_color(col4);
			Grafik.text_double(data.v_sda, nk1, x_1, y1) ;  
			Grafik.text_double(data.vorh_sw, nk3, x_3, y1) ;  
			
			Grafik.set_color(col2);
			y1 = Grafik.check_y(1.0);
			Grafik.textf(font_h, font_art, "min. erf. Stabquerschnitt A,sw (cm²)",  x0, y1) ;  
			Grafik.textf(font_h, font_art, "Max. zul. Durchmesser (mm)",  x_2, y1) ;  

			Grafik.set_color(col4);
			Grafik.text_double(data.asw_min_stab, nk2, x_1, y1) ;  
			Grafik.text_double(data.max_durchm, nk1, x_3, y1) ;  
			
			//ein Rundschnitt wird je Bewehrungslage geführt oder max. 10 Rundschnitte
			int n_schnitte = Math.min(data.n_lagen, 10);
			// The table shows one row per reinforcement layer, capped at 10. For example, n_lagen
			// = 14 gives 10 rows, and 0 or a negative count skips the table and its header.
			if(n_schnitte>0){
				Grafik.set_color(col2);
				y1 = Grafik.check_y(2.0);
				Grafik.textf(font_h, font_fett, "Nachweis je innerer Rundschnitt",  x0, y1) ;  
				Grafik.textf(font_h, font_fett, "Stelle",  x6, y1) ;  
				Grafik.textf(font_h, font_fett, "r(m)",  x8, y1) ;  
				Grafik.textf(font_h, font_fett, "rho,w(%)",  x10, y1) ;  
				Grafik.textf(font_h, font_fett, "Asw(cm2)",  x12, y1) ;  
				Grafik.textf(font_h, font_fett, "Umf.(m)",  x14, y1) ;  
				Grafik.textf(font_h, font_fett, "min.n",  x16, y1) ;  
				Grafik.set_color(col4);
				// Rows are indexed from 1, so element 0 of rw, rhow, asw, umf_r and anz_w is not
				// printed. Each array needs a length above n_schnitte.
				for(int i=1; i<=n_schnitte; i++){
					y1 = Grafik.check_y(1.0);
					Grafik.text("Stelle ab Anschnitt",  x0, y1) ;  
					Grafik.text_int(i, x6, y1) ;  
					Grafik.text_double(data.rw[i], nk3, x8, y1) ;  
					Grafik.text_double(data.rhow[i], nk3, x10, y1) ;  
					Grafik.text_double(data.asw[i], nk1, x12, y1) ;  
					Grafik.text_double(data.umf_r[i], nk3, x14, y1) ;  
					Grafik.text_int(data.anz_w[i],x16, y1) ;  
				}
			}	
			// The 1102 message is printed after the table, and only on the reinforcement branch;
			// the 1101 case never reaches it.
			if(data.error == 1102){
				Grafik.set_color(col3);
				y1 = Grafik.check_y(2.0);
				Grafik.textf(font_h, font_fett, "Ende der Schrägbewehrung > 1,5dm!",  x0, y1) ;  
			}
		}

//Ausgabe nur ggf.   		
		int ausgabe = 1;
		// The centroid and moment details go on a new page, only when data.get_log_beta() returns
		// 2, the same case in which bild_zeichnen draws the centroid lines.
		if(ausgabe == 1 && data.get_log_beta()==2){
			Grafik.neue_seite(99);
			
			y1 = Grafik.check_y(0.0);
			Grafik.set_color(col4);
			Grafik.textf(font_h, font_art, "Berechneter Faktor Beta (-)",  x0, y1) ;  
			// The computed beta factor is printed with four digits, next to the user factor
			// faktor_m shown among the inputs.
			Grafik.text_double(data.faktor_m_calc, nk4, x8, y1) ;  

			Grafik.set_color(col2);
			y1 = Grafik.check_y(2.0);
			Grafik.textf(font_h, font_fett, "Ergebnisse Schwerachse",  x0, y1) ;  
			Grafik.textf(font_h, font_fett, "in z-Richtung",  x8, y1) ;  
			Grafik.textf(font_h, font_fett, "in y-Richtung",  x12, y1) ;  
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col4);
			Grafik.textf(font_h, font_art, "Koordinate Schwerachse (m)",  x0, y1) ;  
			Grafik.text_double(data.get_z_ges(), nk4, x8, y1) ;  
			Grafik.text_double(data.get_y_ges(), nk4, x12, y1) ;  
			
			Grafik.set_color(col2);
			y1 = Grafik.check_y(2.0);
			Grafik.textf(font_h, font_fett, "Ergebnisse",  x0, y1) ;  
			Grafik.textf(font_h, font_fett, "um die y-Achse",  x8, y1) ;  
			Grafik.textf(font_h, font_fett, "um die z-Achse",  x12, y1) ;  
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col4);
			Grafik.textf(font_h, font_art, "Faktor k für den Momentenanteil (-)",  x0, y1) ;  
			Grafik.text_double(data.get_ky(), nk4, x8, y1) ;  
			Grafik.text_double(data.get_kz(), nk4, x12, y1) ;  
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col4);
			Grafik.textf(font_h, font_art, "Vorhandene Momente M,Ed (kNm)",  x0, y1) ;  
			Grafik.text_double(data.get_medy(), nk3, x8, y1) ;  
			Grafik.text_double(data.get_medz(), nk3, x12, y1) ;  
			
			y1 = Grafik.check_y(1.0);
			Grafik.set_color(col4);
			Grafik.textf(font_h, font_art, "M,Ed bezogen auf die Schwerachsen (kNm)",  x0, y1) ;  
			Grafik.text_double(data.get_medy_trans(), nk3, x8, y1) ;  
			Grafik.text_double(data.get_medz_trans(), nk3, x12, y1) ;  
			
			y1 = Grafik.check_y(1.0);
			Grafik.textf(font_h, font_art, "Widerstandsmoment W,1 (m²)",  x0, y1) ;  
			Grafik.text_double(data.get_w1y(), nk4, x8, y1) ;  
			Grafik.text_double(data.get_w1z(), nk4, x12, y1) ;  
		}
	}
//--------------------------------------------------------------
// Speichern in Datei
//--------------------------------------------------------------
   public void speichern(String datei){
		// Saving first pulls the current panel contents through get_data, so the file reflects
		// what is on screen, not the state of the last rechnen. If the file cannot be opened, the
		// method returns without writing and without reporting it.
		File_writer fw = new File_writer();
        
        get_data();
		if (fw.file_open(datei) == false) return;

		// The leading text is read back by lesen but not checked. Every other entry is a %tag%
		// line followed by its value, so lesen matches entries by tag and does not depend on this
		// order.
		fw.write_text("DURCHSTANZEN");
		login.speichern(fw);
		pro.speichern(fw);
		// Norm, concrete and steel are the static Stb selection and are stored as indices, not
		// names.
		fw.write_text("%Berechnungsnorm%");    fw.write_int(Stb.stb_norm);
		fw.write_text("%Beton%");              fw.write_int(Stb.stb_ind_beton);
		fw.write_text("%Betonstahl%");         fw.write_int(Stb.stb_ind_stahl);
		fw.write_text("%Bauteilart%");         fw.write_int(data.bauteil_art);
		fw.write_text("%Stuetzenform%");       fw.write_int(data.stuetzen_form);
		fw.write_text("%Stuetzenlage%");       fw.write_int(data.stuetzen_lage);
		fw.write_text("%Nachweisstelle%");     fw.write_int(data.nachweis_stelle);
		// All real values are written with 3 as the first argument to write_double. Integers such
		// as the form and location indices use write_int.
		fw.write_text("%Bauteilhoehe%");       fw.write_double(3, data.hoehe);
		fw.write_text("%Abzug_Umfang%");       fw.write_double(3, data.d_alfa);
		fw.write_text("%Stuetzenbreite_y%");   fw.write_double(3, data.sx);
		fw.write_text("%Stuetzenbreite_z%");   fw.write_double(3, data.sy);
		fw.write_text("%Randabstand_y%");      fw.write_double(3, data.randab_x);
		fw.write_text("%Randabstand_z%");      fw.write_double(3, data.randab_y);
		fw.write_text("%as1_y%");              fw.write_double(3, data.as1x);
		fw.write_text("%as1_z%");              fw.write_double(3, data.as1y);
		fw.write_text("%d1_y%");               fw.write_double(3, data.d1x);
		fw.write_text("%d1_z%");               fw.write_double(3, data.d1y);
		fw.write_text("%Neigung_Schubbewehrung%");	fw.write_double(3, data.alfa_v);
		fw.write_text("%Normalkraft_NEd%");	   fw.write_double(3, data.ned);
		fw.write_text("%Gegenspannung%");	   fw.write_double(3, data.sigma_gegen);
		fw.write_text("%Normalspannung_y%");   fw.write_double(3, data.sigma_x);
		fw.write_text("%Normalspannung_z%");   fw.write_double(3, data.sigma_y);
		fw.write_text("%Faktor_Moment%");      fw.write_double(3, data.faktor_m);
		fw.write_text("%Abstand_Buegel_1%");   fw.write_double(3, data.abst_sw1e);
		fw.write_text("%Abstand_Buegel%");     fw.write_double(3, data.abst_swe);
		fw.write_text("%Faktor_beta_Art%");    fw.write_int(data.log_fak_beta);
		fw.write_text("%Moment_MEdy%");        fw.write_double(3, data.m_edy);
		fw.write_text("%Moment_MEdz%");        fw.write_double(3, data.m_edz);

		
		// lesen stops reading at this marker. Without it, lesen runs until read_text returns null
		// and then reports failure.
		fw.write_text("%DATEIENDE%");
		fw.file_close();	   
	}
//--------------------------------------------------------------
// Aus Datei lesen
//--------------------------------------------------------------
   public int lesen(String datei){
		// Returns 0 on success and 1 if the file cannot be opened or a read fails. The local txt
		// shadows the static field of the same name.
		String  txt = "";
		File_reader fw = new File_reader();

		if (fw.file_open(datei) == false) return 1;
		// Clearing the flag for the whole read keeps any rechnen call in the meantime from
		// overwriting the loaded values with panel contents.
		lesen = 0;

		// The first text, written as the file header, is consumed here without being compared.
		txt = fw.read_text();
		// Each loop pass reads one tag and offers it to login, pro and every if below, and only
		// the matching reader consumes the value that follows. Unknown tags are skipped, and a tag
		// that is missing keeps the field's previous value.
		while(!"%DATEIENDE%".equals(txt)){
			txt = fw.read_text();
			// On a read error or end of input, the file is closed and the flag restored before
			// returning 1. Fields already assigned during this read keep their new values.
			if(fw.get_fehler().length()>0 || txt == null) { fw.file_close(); lesen = 1; return 1; }
			
			login.lesen(fw, txt);
			pro.lesen(fw, txt);
		    // These assignments write straight into the static Stb settings, so a read changes the
		    // norm and materials for every user of Stb.
		    if(txt.compareTo("%Berechnungsnorm%")==0) Stb.stb_norm    = fw.read_int();
		    if(txt.compareTo("%Beton%")==0)           Stb.stb_ind_beton      = fw.read_int();
		    if(txt.compareTo("%Betonstahl%")==0)      Stb.stb_ind_stahl     = fw.read_int();
			if(txt.compareTo("%Bauteilart%")==0)      data.bauteil_art    = fw.read_int();
			if(txt.compareTo("%Stuetzenform%")==0)    data.stuetzen_form  = fw.read_int();
			if(txt.compareTo("%Stuetzenlage%")==0)    data.stuetzen_lage  = fw.read_int();
			if(txt.compareTo("%Nachweisstelle%")==0)  data.nachweis_stelle = fw.read_int();
			if(txt.compareTo("%Bauteilhoehe%")==0)    data.hoehe    		= fw.read_double();
			if(txt.compareTo("%Abzug_Umfang%")==0)    data.d_alfa    		= fw.read_double();
			if(txt.compareTo("%Stuetzenbreite_y%")==0)data.sx  	 			= fw.read_double();
			if(txt.compareTo("%Stuetzenbreite_z%")==0)data.sy 	 			= fw.read_double();
			if(txt.compareTo("%Randabstand_y%")==0)   data.randab_x 		= fw.read_double();
			if(txt.compareTo("%Randabstand_z%")==0)   data.randab_y 		= fw.read_double();
			if(txt.compareTo("%as1_y%")==0)           data.as1x 			= fw.read_double();
			if(txt.compareTo("%as1_z%")==0)           data.as1y 	 		= fw.read_double();
			if(txt.compareTo("%d1_y%")==0)            data.d1x      	    = fw.read_double();
			if(txt.compareTo("%d1_z%")==0)            data.d1y      		= fw.read_double();
			if(txt.compareTo("%Neigung_Schubbewehrung%")==0)	data.alfa_v = fw.read_double();
			if(txt.compareTo("%Normalkraft_NEd%")==0)			data.ned    		= fw.read_double();
			if(txt.compareTo("%Gegenspannung%")==0)				data.sigma_gegen	= fw.read_double();
			if(txt.compareTo("%Normalspannung_y%")==0)			data.sigma_x = fw.read_double();
			if(txt.compareTo("%Normalspannung_z%")==0)			data.sigma_y = fw.read_double();
			if(txt.compareTo("%Faktor_Moment%")==0)				data.faktor_m = fw.read_double();
			if(txt.compareTo("%Abstand_Buegel_1%")==0)			data.abst_sw1e = fw.read_double();
			if(txt.compareTo("%Abstand_Buegel%")==0)			data.abst_swe = fw.read_double();
			if(txt.compareTo("%Faktor_beta_Art%")==0)			data.log_fak_beta = fw.read_int();
			if(txt.compareTo("%Moment_MEdy%")==0)				data.m_edy = fw.read_double();
			if(txt.compareTo("%Moment_MEdz%")==0)				data.m_edz = fw.read_double();
		}
		// set_data shows the loaded values in the panels before the flag returns to 1. A later
		// rechnen then reads the same values back from the panels.
		fw.file_close();
		set_data();
		lesen = 1;
		return 0;
   }
//--------------------------------------------------------------
//Grafikausgabe
//--------------------------------------------------------------
   public void bild_zeichnen(double ort_x, double ort_y, double breite, double hoehe){
//Variablen
		int    ltyp0 = 0;
		// Draws a plan of the column with its critical perimeter and, above it, a vertical section
		// through slab and column, scaled to fit a box of breite by hoehe at (ort_x, ort_y).
		// Values come from data, so rechnen must have run for dm, r_krit, a1_hor and b1_ver to be
		// set.
		int    ltyp1 = 0;
		
		double ab_x, ab_y, scal, bildx, bildy, platz_x, platz_y;
		double y_start, x_start, y0, y1, z0, l1, laenge;
		double aa1, bb1, hh, dd, rab_x, rab_y, sx, sy;
		double r_crit;
//Anfangswerte
		hh    = data.hoehe;
		// aa1 and bb1 are half of a1_hor and b1_ver. The perimeter helpers use them as the lengths
		// of straight segments measured from the column corners.
		dd    = data.dm;
		rab_x = data.randab_x;
		rab_y = data.randab_y;
		r_crit= data.r_krit;
		sx    = data.sx;
		sy    = data.sy;
		aa1 = data.a1_hor * 0.5;
		bb1 = data.b1_ver * 0.5;

//start
		if(data.stuetzen_lage==3){                                       //Wandecke
			// At a wall corner (lage 3) a rectangular column is drawn with the full a1_hor by
			// b1_ver in place of sx by sy. At a wall end (lage 4) only sx is replaced, by half of
			// a1_hor.
			if(data.stuetzen_form==0) { sx = aa1 * 2.; sy = bb1 * 2.;} 
		}else if(data.stuetzen_lage==4){                                  //Wandende 
			if(data.stuetzen_form==0) sx = aa1 * 1.;
		}
		
// Skalierung
		ab_x=0.2;                                      //Randl. mindestens 0,2m !
		// A 0.2 m margin on each side is counted twice per direction when sizing the picture.
		ab_y=0.2;                                      //Randl. mindestens 0,2m !
//Cliparea		
		platz_x = Math.min(18.-ort_x,breite);
		platz_y = hoehe;
//Bildgroesse		
		bildx = Math.max(sx + 4. * ab_x + 2. * r_crit + rab_x, 1.);
		bildy = Math.max(sy + 4. * ab_y + 2.5* r_crit + rab_y, 1.);
		
		// The smaller ratio keeps the whole picture inside both limits. With the numbers above,
		// min(7.9 / 2.2, 12 / 2.45) = min(3.59, 4.90) = 3.59.
		scal = Math.min(platz_x/bildx,platz_y/bildy);

//Transformation		
		Grafik.transformation_sichern();
		// Translation is applied before scaling, so everything drawn from here on is given in
		// metres relative to the box corner. The transform saved just before is restored at the
		// end of the method, and the two calls must stay paired.
		Grafik.trans.setToTranslation(ort_x, ort_y);    
		Grafik.g2d.transform(Grafik.trans);
		Grafik.trans.setToScale(scal, scal);    
		Grafik.g2d.transform(Grafik.trans);
		// The plan is centred horizontally and placed 35% down the picture. With bildx = 2.2 and
		// bildy = 2.45, that is (1.1, 0.8575).
		y_start=bildy*0.35;                         //Nullpunkt der y-Achse
		x_start=bildx*0.5;                          //Nullpunkt der x-Achse
		// Centroid offsets are used only when get_log_beta() is 2, as the check further down
		// shows.
		y0=data.get_y_ges();                //Schwerachse (nur bei beta-Faktor berechnet)
		z0=data.get_z_ges();
		// y grows downward. The section is placed below the plan, at the plan centre plus half the
		// column, r_crit and 0.4 m: 0.8575 + 0.2 + 0.5 + 0.4 = 1.9575 in the example above.
		y1=y_start+sy*0.5+r_crit+2.*ab_y;           //oben = ymin !!!
//SchnittDurchstanzen	
		Grafik.set_line_type(ltyp1, 1./scal);
		// The section uses data.d1x for its reinforcement depth and the slab edge distance rab_x.
		bild_schnittx(data.bauteil_art, data.stuetzen_lage, x_start, y1, hh, data.d1x, sx, rab_x, r_crit);
//Stuetze		
		Grafik.set_line_type(ltyp0, 1./scal);
		// sx and sy here may be the values replaced above for wall corners and wall ends.
		bild_querschnitt_stuetze(data.stuetzen_form, data.stuetzen_lage, x_start, y_start, sx, sy, rab_x, rab_y, r_crit);
//Schwerpunkt bei ausmittiger Belastung		
		if(data.get_log_beta()==2){
			// The centroid axes are drawn in green only when an offset exceeds 1 mm.
			Grafik.set_color(Grafik.farbe_gruen);
			if(Math.abs(z0)>0.001) Grafik.line(x_start-sx, y_start-z0, x_start+sx, y_start-z0);
			if(Math.abs(y0)>0.001) Grafik.line(x_start+y0, y_start-sy, x_start+y0, y_start+sy);
		}
//kritischer Schnitt
		Grafik.set_color(Grafik.farbe_rot);
		// For lage 1 the perimeter runs to the slab edge only when the edge is close enough.
		// Example for a rectangular column: rab_x = 0.3, b1_ver = 0.4 and r_crit = 0.5 give 0.6 <=
		// 0.4 + 1.571, so the edge version is drawn. With rab_x = 1.2, 2.4 exceeds 1.971 and the
		// full interior perimeter is drawn.
		if(data.stuetzen_lage==1){
			if((data.stuetzen_form==0&&2.*rab_x<=data.b1_ver+r_crit*Math.PI)||(data.stuetzen_form==1&&2.*(rab_x+0.5*sx)<=(0.5*sx+r_crit)*Math.PI))
					bild_rundschnitt_randstuetze(data.stuetzen_form,x_start,y_start,sx,sy,r_crit,aa1,bb1,rab_x);
			else    bild_rundschnitt_mittelstuetze(data.stuetzen_form,x_start,y_start,sx,sy,r_crit,aa1,bb1);
		}else if(data.stuetzen_lage==2){                        
			// For lage 2 the tests run in order: a large rab_y gives a perimeter open toward the x
			// edge only, a large rab_x gives one open toward the y edge only, a large combined
			// distance gives the full interior perimeter, and otherwise a corner perimeter open on
			// both edges is drawn.
			if(rab_y>data.a1_hor+0.5*r_crit*Math.PI+rab_x)
					bild_rundschnitt_randstuetze(data.stuetzen_form,x_start,y_start,sx,sy,r_crit,aa1,bb1,rab_x);
			else if(rab_x>data.b1_ver+0.5*r_crit*Math.PI+rab_y)
					bild_rundschnitt_randstuetze_90(data.stuetzen_form,x_start,y_start,sx,sy,r_crit,aa1,bb1,rab_y);
			else if(rab_x+rab_y>data.a1_hor+data.b1_ver+1.5*r_crit*Math.PI)
					bild_rundschnitt_mittelstuetze(data.stuetzen_form,x_start,y_start,sx,sy,r_crit,aa1,bb1);
			else    bild_rundschnitt_eckstuetze(data.stuetzen_form,x_start,y_start,sx,sy,r_crit,aa1,bb1,rab_x,rab_y);
		}else if(data.stuetzen_lage==3)                         //Wandecke
			bild_rundschnitt_wandecke(data.stuetzen_form,x_start,y_start,sx,sy,r_crit,2*aa1,2*bb1);
		else if(data.stuetzen_lage==4)                         //Wandende
			bild_rundschnitt_wandende(data.stuetzen_form,x_start,y_start,sx,sy,r_crit,aa1,bb1);
		else                                                  //Mittelstuetze
			bild_rundschnitt_mittelstuetze(data.stuetzen_form,x_start,y_start,sx,sy,r_crit,aa1,bb1);
//Koordinaten
		Grafik.set_color(Grafik.farbe_schwarz);
		// Line widths and text sizes are divided by scal, so they keep the same size on the page
		// whatever the scale.
		Grafik.set_line_type(ltyp0, 0.5/scal);
		// The axis length is 60% of the larger column size plus margin. For sx = sy = 0.4, l1 =
		// 0.36, and with scal = 3.59 the arrow receives laenge of about 1.29.
		l1 = 0.6*Math.max(sx + ab_x, sy + ab_y);
		laenge = scal * l1;
		Grafik.pfeil(1, x_start, y_start, laenge, laenge*0.3, 0., 1./scal);
		Grafik.pfeil(1, x_start, y_start, laenge, laenge*0.3, -90., 1./scal);
		// The y label is written at the end of the horizontal axis. Rotation is set to -90 for the
		// z label and reset to 0 before the transform is restored.
		Grafik.text_groesse(1./scal);
		Grafik.text_rotation(0.);
		Grafik.text_outline("y", x_start+l1, y_start, (short)0, (short)0);
		Grafik.text_rotation(-90.);
		Grafik.text_outline("z" , x_start, y_start-l1, (short)0, (short)0);
//Ende
		Grafik.text_rotation(0.);
		// Restores the transform saved before the translation, so later page output is not scaled.
		Grafik.transformation_herstellen();

   }
//--------------------------------------------------------------
// Grafikausgabe Schnitt Durchstanzen
//--------------------------------------------------------------
   public void bild_schnittx(int bauteil_art, int stuetzen_lage, double x_ref, double y_ref, double hh, double d1, double sx, double rabx, double r_crit){
//Variablen
		double x1, x2, x3, y1, dx, dy, h_st;
		// Five points describe a closed rectangle, with the fifth repeating the first.
		double xv[]=new double [5];
		double yv[]=new double [5];
//Abmessungen
		dx  = 0.3;
		// h_st is the height of the column stub drawn next to the slab, and dx is the length the
		// slab extends past the critical perimeter.
		h_st = 0.2;
		x1 = x_ref - sx * 0.5;
		x2 = x_ref + sx * 0.5;
		y1 = y_ref;
// At an edge column (lage 1 or 2) the slab ends rabx to the left of the column face. Otherwise it
// extends r_crit + dx to the left, the same as on the right.
if(stuetzen_lage==1||stuetzen_lage==2) x3 = x_ref - rabx - sx * 0.5;
else                       x3 = x_ref - sx * 0.5 - r_crit- dx;
//Deckenscheiben-Teil	
		xv[0] = x_ref + sx * 0.5 + r_crit + dx;
		// The slab runs from y_ref down to y_ref + hh, on the right up to x_ref + sx/2 + r_crit +
		// dx.
		yv[0] = y_ref;
		xv[1] = x3;
		yv[1] = yv[0];
		xv[2] = xv[1];
		yv[2] = yv[1] + hh;
		xv[3] = xv[0];
		yv[3] = yv[2];
		xv[4] = xv[0];
		yv[4] = yv[0];
		Grafik.set_color(Grafik.farbe_grau_hell);
		// The first argument 1 is used for the grey areas; 0 is used where only an outline is
		// drawn.
		Grafik.poly_line(1, 5, xv, yv);
		Grafik.set_color(Grafik.farbe_blau);
// The blue top and bottom faces are always drawn. The left end is closed only for edge columns,
// where the slab really ends, and the right end is always left open.
if(stuetzen_lage==1||stuetzen_lage==2){
		Grafik.line(xv[1], yv[1],  xv[0], yv[1]);
		Grafik.line(xv[1], yv[2],  xv[0], yv[2]);
		Grafik.line(xv[1], yv[1],  xv[1], yv[2]);
}else{
		Grafik.line(xv[1], yv[1],  xv[0], yv[1]);
		Grafik.line(xv[1], yv[2],  xv[0], yv[2]);
}

//Stuetzenteil	
		if(bauteil_art > 0) dy = 0.;
		else                dy = hh +h_st;
		// If bauteil_art > 0, dy = 0 and the stub spans y_ref − 0.2 to y_ref, above the slab.
		// Otherwise it spans y_ref + hh to y_ref + hh + 0.2, below the slab.
		xv[0] = x1;
		yv[0] = y_ref + dy;
		xv[1] = x2;
		yv[1] = yv[0];
		xv[2] = xv[1];
		yv[2] = yv[1] - h_st;
		xv[3] = xv[0];
		yv[3] = yv[2];
		xv[4] = xv[0];
		yv[4] = yv[0];
		Grafik.set_color(Grafik.farbe_grau);
		Grafik.poly_line(1, 5, xv, yv);
		Grafik.set_color(Grafik.farbe_blau);
// The red lines run from the column face out to r_crit, ending at the reinforcement depth. The
// left line is drawn only for lage 0, the right line for every lage, and the left stub edge only
// for lage below 3.
if(bauteil_art > 0){
	if(stuetzen_lage < 3) Grafik.line(xv[0], yv[0],  xv[0], yv[3]);
		Grafik.line(xv[1], yv[1],  xv[2], yv[2]);
		Grafik.set_color(Grafik.farbe_rot);
	if(stuetzen_lage==0)        Grafik.line(x1, y_ref, x1 - r_crit, y_ref + hh - d1);
	if(stuetzen_lage < 3||stuetzen_lage >= 3)  Grafik.line(x2, y_ref, x2 + r_crit, y_ref + hh - d1);
}else{
	if(stuetzen_lage < 3) Grafik.line(xv[0], yv[0],  xv[0], yv[3]);
		Grafik.line(xv[1], yv[1],  xv[2], yv[2]);
		Grafik.set_color(Grafik.farbe_rot);
	// With the stub below the slab, the lines start at the lower face y_ref + hh and end at y_ref
	// + d1.
	if(stuetzen_lage==0)        Grafik.line(x1, y_ref +hh, x1 - r_crit, y_ref + d1);
	if(stuetzen_lage < 3||stuetzen_lage >= 3)  Grafik.line(x2, y_ref +hh, x2 + r_crit, y_ref + d1);
}
	
   }
//--------------------------------------------------------------
// Grafikausgabe Schnitt Querschnitte
//--------------------------------------------------------------
   public void bild_querschnitt_stuetze(int stuetzen_form, int stuetzen_art, double x_ref, double y_ref, double breite, double hh, double rabx, double raby, double r_crit){
//Variablen
		double x1, y1, radius;
		// Plan view of the column: a circle of diameter breite when stuetzen_form is 1, otherwise
		// a rectangle of breite by hh. Both get a grey fill. Blue edges then depend on
		// stuetzen_art: 4 and 3 draw only part of the outline, while 2 and 1 add slab-edge lines
		// at rabx and raby from the column that extend r_crit past it.
		double hoehe;
		double xl, xr, yo, yu;
		double xv[]=new double [5];
		double yv[]=new double [5];
//Kreis	
		if(stuetzen_form==1){
			radius = breite * 0.5;
			hoehe = breite;
			xl = x_ref-breite*0.5;
			xr = x_ref+breite*0.5;
			yo = y_ref-hoehe*0.5;
			yu = y_ref+hoehe*0.5;
			Grafik.set_color(Grafik.farbe_grau);
			Grafik.circle(x_ref,y_ref,radius,radius,1);
			Grafik.set_color(Grafik.farbe_blau);
if(stuetzen_art==4){
	Grafik.line(x_ref, yu, xl,    yu);
	Grafik.line(x_ref, yo, xl,    yo);
	// A half arc is drawn for the wall end and a quarter arc for the wall corner (below), matching
	// the edges that are not on a wall.
	Grafik.arc(x_ref, y_ref, radius, radius, 270., 180.);
}else if(stuetzen_art==3){
	Grafik.line( xr,  y_ref, xr, yo);
	Grafik.line(x_ref,  yu,  xl, yu);
	Grafik.arc(x_ref, y_ref, radius, radius, 270., 90.);
}else if(stuetzen_art==2){
	// The slab edges are drawn at rabx to the left and raby above the column, each extending
	// r_crit beyond the far side of the column.
	Grafik.line(xl-rabx, yo-raby,  xl-rabx, yu+r_crit);
	Grafik.line(xl-rabx, yo-raby,  xr+r_crit, yo-raby);
	Grafik.circle(x_ref,y_ref,radius,radius,0);
}else if(stuetzen_art==1){
	Grafik.line(xl-rabx, yo-r_crit,  xl-rabx, yu+r_crit);
	Grafik.circle(x_ref,y_ref,radius,radius,0);
}else{
	Grafik.circle(x_ref,y_ref,radius,radius,0);
}
//Rechteck
		}else{
//Abmessungen			
			hoehe = hh;
			x1 = x_ref - breite * 0.5;
			y1 = y_ref - hoehe * 0.5;
			xv[0] = x1;
			yv[0] = y1;
			xv[1] = xv[0];
			yv[1] = yv[0] + hoehe;
			xv[2] = xv[0] + breite;
			yv[2] = yv[1];
			xv[3] = xv[2];
			yv[3] = yv[0];
			xv[4] = xv[0];
			yv[4] = yv[0];
			Grafik.set_color(Grafik.farbe_grau);
			Grafik.poly_line(1, 5, xv, yv);
			Grafik.set_color(Grafik.farbe_blau);
// Of the rectangle edges in xv/yv, lage 4 draws the right, bottom and top sides, and lage 3 draws
// the right and bottom sides.
if(stuetzen_art==4){
	Grafik.line(xv[2], yv[2], xv[3], yv[3]);
	Grafik.line(xv[1], yv[1], xv[2], yv[2]);
	Grafik.line(xv[3], yv[3], xv[4], yv[4]);
}else if(stuetzen_art==3){
	Grafik.line(xv[2], yv[2], xv[3], yv[3]);
	Grafik.line(xv[1], yv[1], xv[2], yv[2]);
}else if(stuetzen_art==2){
	Grafik.line(xv[0]-rabx, yv[0]-raby, xv[0]-rabx, yv[1]+r_crit);
	Grafik.line(xv[0]-rabx, yv[0]-raby, xv[2]+r_crit, yv[0]-raby);
	Grafik.poly_line(0, 5, xv, yv);
}else if(stuetzen_art==1){
	Grafik.line(xv[0]-rabx, yv[0]-r_crit, xv[0]-rabx, yv[1]+r_crit);
	Grafik.poly_line(0, 5, xv, yv);
}else{
	Grafik.poly_line(0, 5, xv, yv);
}
	}
   }
//--------------------------------------------------------------
// Rundschnitt Mittelstuetze
//--------------------------------------------------------------
   public void bild_rundschnitt_mittelstuetze(int stuetzen_form, double x_ref, double y_ref, double breite, double hoehe, double u_abst, double a1, double b1){
//Variablen
		double xm_li, xm_re, ym_ob, ym_un;
		// Draws a full critical perimeter as straight segments plus four quarter arcs. For a
		// rectangle the arcs are centred on the column corners with radius u_abst. For a round
		// column all four arcs share the centre, with radius u_abst + breite/2, and no straight
		// segments are drawn.
		double x_li,x_re,y_ob,y_un,radius;
//Punkte der Stuetze		
		xm_li = x_ref - breite * 0.5;    //Stuetze links
		xm_re = x_ref + breite * 0.5;    //Stuetze rechts
		ym_ob = y_ref - hoehe * 0.5;     //Stuetze oben
		ym_un = y_ref + hoehe * 0.5;     // -"- unten	
//Punkte Rundschnitt
		x_li = xm_li - u_abst;           //Rundschnitt außen links
		x_re = xm_re + u_abst;           //Rundschnitt außen rechts
		y_ob = ym_ob - u_abst;           //Rundschnitt außen oben
		y_un = ym_un + u_abst;           //Rundschnitt außen unten
//Gerade Seitenteile		
if(stuetzen_form == 0){               //Stuetze rechteckig
		// Each segment runs a1 from a corner toward the middle of its side. With breite = 0.4 and
		// a1_hor = 0.4 (a1 = 0.2), the two segments on a side meet at the centre.
		Grafik.line(xm_li, y_ob,  xm_li+a1, y_ob); //oben links
		Grafik.line(xm_re, y_ob,  xm_re-a1, y_ob); //oben rechts
		Grafik.line(xm_li, y_un,  xm_li+a1, y_un); //unten links
		Grafik.line(xm_re, y_un,  xm_re-a1, y_un); //unten rechts
		Grafik.line( x_li, ym_ob,  x_li, ym_ob+b1); //links oben
		Grafik.line( x_li, ym_un,  x_li, ym_un-b1); //links unten
		Grafik.line( x_re, ym_ob,  x_re, ym_ob+b1); //rechts oben
		Grafik.line( x_re, ym_un,  x_re, ym_un-b1); //rechts unten
		radius = u_abst;
}else{                                //Stuetze rund
		radius    = u_abst + breite * 0.5;   //Gesamtradius fuer Viertelkreis
		xm_li = x_ref;
		xm_re = x_ref;
		ym_ob = y_ref;
		ym_un = y_ref;
}
//Viertelkreis		
		Grafik.arc(xm_li, ym_ob, radius,radius, 90., 90.);    //linksoben
		Grafik.arc(xm_re, ym_ob, radius,radius, 0., 90.);     //rechtsoben
		Grafik.arc(xm_li, ym_un, radius,radius, 180., 90.);   //linksunten  
		Grafik.arc(xm_re, ym_un, radius,radius, 270., 90.);   //rechtsunten 
   }
//--------------------------------------------------------------
// Rundschnitt Wandende
//--------------------------------------------------------------
   public void bild_rundschnitt_wandende(int stuetzen_form, double x_ref, double y_ref, double breite, double hh, double u_abst, double a1, double b1){
//Variablen
		double xm_li, xm_re, ym_ob, ym_un;
		// Draws only the right half of the perimeter, with both right-hand arcs and the segments
		// leading to them. The left side lies on the wall. A round column uses hoehe = breite.
		double x_li, x_re, y_ob, y_un, radius;
		double hoehe;
//Abmessungen
		if(stuetzen_form == 1) hoehe = breite;
		else 		           hoehe = hh;
//Punkte der Stuetze		
		xm_li = x_ref - breite * 0.5;                    //Stuetze links
		xm_re = x_ref + breite * 0.5;                    //Stuetze rechts
		ym_ob = y_ref - hoehe * 0.5;                     //Stuetze oben
		ym_un = y_ref + hoehe * 0.5;                     // -"- unten
//Punkte Rundschnitt		
		x_li = xm_li - u_abst;                           //Rundschnitt außen links
		x_re = xm_re + u_abst;                           //Rundschnitt außen rechts
		y_ob = ym_ob - u_abst;                           //Rundschnitt außen oben
		y_un = ym_un + u_abst;                           //Rundschnitt außen unten
//Gerade Seitenteile		
if(stuetzen_form == 0){                              //Stuetze rechteckig
		Grafik.line(xm_re, y_ob,  xm_re-a1, y_ob);        //oben rechts
		Grafik.line(xm_re, y_un,  xm_re-a1, y_un);        //unten rechts
		Grafik.line( x_re, ym_ob,  x_re, ym_ob+b1);       //rechts oben
		Grafik.line( x_re, ym_un,  x_re, ym_un-b1);       //rechts unten
		radius = u_abst;                               //Radius fuer Viertelkreis
}else{                                               //Stuetze rund
		radius = u_abst + breite * 0.5;                //Gesamtradius fuer Viertelkreis
		xm_re = x_ref;
		ym_ob = y_ref;
		ym_un = y_ref;
		// For a round column, y_ob and y_un still come from the original edges: y_ref ∓ (breite/2
		// + u_abst), which equals y_ref ∓ radius. So these segments touch the arcs at their ends.
		Grafik.line(xm_re, y_ob,  xm_re-a1, y_ob);        //oben rechts
		Grafik.line(xm_re, y_un,  xm_re-a1, y_un);        //unten rechts
}
//Viertelkreis		
		Grafik.arc(xm_re, ym_ob, radius,radius, 0. , 90.);     //rechtsoben
		Grafik.arc(xm_re, ym_un, radius,radius, 270., 90.);    //rechtsunten   
   }
//--------------------------------------------------------------
// Rundschnitt Randstuetze parallel zur Wand
//--------------------------------------------------------------
   public void bild_rundschnitt_randstuetze(int stuetzen_form, double x_ref, double y_ref, double breite, double hh, double u_abst, double a1, double b1, double rab){
//Variablen
		double xm_li, xm_re, ym_ob, ym_un;
		// Like the interior perimeter, but the left side ends at the slab edge, rab left of the
		// column (x_li), instead of curving around. Only the two right arcs are drawn.
		double x_li, x_re, y_ob, y_un, radius;
		double hoehe;
//Abmessungen
		if(stuetzen_form == 1) hoehe = breite;
		else 		           hoehe = hh;
//Punkte der Stuetze		
		xm_li = x_ref - breite * 0.5;                  //Stuetze links
		xm_re = x_ref + breite * 0.5;                  //Stuetze rechts
		ym_ob = y_ref - hoehe * 0.5;                  //Stuetze oben
		ym_un = y_ref + hoehe * 0.5;                   // -"- unten
//Punkte Rundschnitt		
		x_li = xm_li - rab;                           //Rundschnitt außen links
		x_re = xm_re + u_abst;                         //Rundschnitt außen rechts
		y_ob = ym_ob - u_abst;                         //Rundschnitt außen oben
		y_un = ym_un + u_abst;                         //Rundschnitt außen unten	
//Gerade Seitenteile		
if(stuetzen_form == 0){                           //Stuetze rechteckig
		// The top and bottom segments start at the slab edge x_li and run to a1 past the left
		// column face.
		Grafik.line( x_li, y_ob,  xm_li+a1, y_ob);       //oben links
		Grafik.line(xm_re, y_ob,  xm_re-a1, y_ob);        //oben rechts
		Grafik.line( x_li, y_un,  xm_li+a1, y_un);       //unten links
		Grafik.line(xm_re, y_un,  xm_re-a1, y_un);        //unten rechts
		Grafik.line( x_re, ym_ob,  x_re, ym_ob+b1);       //rechts oben
		Grafik.line( x_re, ym_un,  x_re, ym_un-b1);       //rechts unten
		radius = u_abst;                               //Radius fuer Viertelkreis
}else{                                            //Stuetze rund
		// For a round column xm_li keeps the column's left edge, so the left segments still start
		// rab left of it.
		radius = u_abst + breite * 0.5;                 //Gesamtradius fuer Viertelkreis
		xm_re = x_ref;
		ym_ob = y_ref;
		ym_un = y_ref;
		Grafik.line( x_li, y_ob,  xm_li+a1, y_ob);       //oben links
		Grafik.line(xm_re, y_ob,  xm_re-a1, y_ob);        //oben rechts
		Grafik.line( x_li, y_un,  xm_li+a1, y_un);       //unten links
		Grafik.line(xm_re, y_un,  xm_re-a1, y_un);        //unten rechts
}
//Viertelkreis		
		Grafik.arc(xm_re, ym_ob, radius,radius, 0., 90.);       //rechtsoben
		Grafik.arc(xm_re, ym_un, radius,radius, 270., 90.);    //rechtsunten  
   }
//--------------------------------------------------------------
// Rundschnitt Randstuetze winkelrecht zur Wand
//--------------------------------------------------------------
   public void bild_rundschnitt_randstuetze_90(int stuetzen_form, double x_ref, double y_ref, double breite, double hh, double u_abst, double a1, double b1, double rab){
//Variablen
		double xm_li, xm_re, ym_ob, ym_un;
		// The perimeter is open toward a slab edge above the column, rab above its top face
		// (y_ob). Only the two lower arcs are drawn, and the side lines run up to the edge.
		double x_li, x_re, y_ob, y_un, radius;
		double hoehe;
//Abmessungen
		if(stuetzen_form == 1) hoehe = breite;
		else 		           hoehe = hh;
//Punkte der Stuetze		
		xm_li = x_ref - breite * 0.5;                  //Stuetze links
		xm_re = x_ref + breite * 0.5;                  //Stuetze rechts
		ym_ob = y_ref - hoehe * 0.5;                  //Stuetze oben
		ym_un = y_ref + hoehe * 0.5;                   // -"- unten
//Punkte Rundschnitt	
		x_li = xm_li - u_abst;                         //Rundschnitt außen links
		x_re = xm_re + u_abst;                         //Rundschnitt außen rechts
		y_ob = ym_ob - rab;                           //Rundschnitt außen oben
		y_un = ym_un + u_abst;                         //Rundschnitt außen unten	
//Gerade Seitenteile		
if(stuetzen_form == 0){                           //Stuetze rechteckig
		Grafik.line(xm_li, y_un,  xm_li+a1, y_un);       //unten links
		Grafik.line(xm_re, y_un,  xm_re-a1, y_un);        //unten rechts
		Grafik.line( x_re, y_ob,  x_re, ym_ob+b1);       //rechts oben
		Grafik.line( x_re, ym_un,  x_re, ym_un-b1);    //rechts unten
		Grafik.line( x_li, y_ob,  x_li, ym_ob+b1);       //links oben
		Grafik.line( x_li, ym_un,  x_li, ym_un-b1);    //links unten
		radius = u_abst;                               //Radius fuer Viertelkreis
}else{                                            //Stuetze rund
		radius = u_abst + breite * 0.5;                //Gesamtradius fuer Viertelkreis
		xm_re = x_ref;
		xm_li = x_ref;
		ym_ob = y_ref;
		ym_un = y_ref;
		// For a round column both side lines start at the centre height y_ref. One runs up by b1,
		// and the other, starting at ym_ob (now equal to y_ref), runs up to the slab edge.
		Grafik.line( x_re, y_ref,  x_re, y_ref-b1);      //rechts oben
		Grafik.line( x_re, ym_ob,  x_re, y_ob);        //rechts bis zum Rand
		Grafik.line( x_li, y_ref,  x_li, y_ref-b1);      //links oben
		Grafik.line( x_li, ym_ob,  x_li, y_ob);       //links bis zum Rand
}
//Viertelkreis		
		Grafik.arc(xm_li, ym_un, radius,radius, 180., 90.);    //linksunten
		Grafik.arc(xm_re, ym_un, radius,radius, 270., 90.);    //rechtsunten   
   }
//--------------------------------------------------------------
// Rundschnitt ecke
//--------------------------------------------------------------
   public void bild_rundschnitt_eckstuetze(int stuetzen_form, double x_ref, double y_ref, double breite, double hh, double u_abst, double a1, double b1, double rabx, double raby){
//Variablen
		double xm_li, xm_re, ym_ob, ym_un;
		// Corner case: the perimeter is open toward slab edges on the left (rabx) and above
		// (raby). The only arc drawn is around the lower right corner.
		double x_li, x_re, y_ob, y_un, radius;
		double hoehe;
//Abmessungen
		if(stuetzen_form == 1) hoehe = breite;
		else 		           hoehe = hh;
//Punkte der Stuetze		
		xm_li = x_ref - breite * 0.5;    //Stuetze links
		xm_re = x_ref + breite * 0.5;    //Stuetze rechts
		ym_ob = y_ref - hoehe * 0.5;     //Stuetze oben
		ym_un = y_ref + hoehe * 0.5;     // -"- unten
//Punkte Rundschnitt		
		x_li = xm_li - rabx;             //Rundschnitt außen links
		x_re = xm_re + u_abst;           //Rundschnitt außen rechts
		y_ob = ym_ob - raby;             //Rundschnitt außen oben
		y_un = ym_un + u_abst;           //Rundschnitt außen unten	
//Gerade Seitenteile		
		if(stuetzen_form == 0){                           //Stuetze rechteckig
			Grafik.line( x_li, y_un,  xm_li+a1, y_un);       //unten links
			Grafik.line(xm_re, y_un,  xm_re-a1, y_un);        //unten rechts
			Grafik.line( x_re, y_ob,  x_re, ym_ob+b1);       //rechts oben
			Grafik.line( x_re, ym_un,  x_re, ym_un-b1);    //rechts unten
			radius = u_abst;                               //Radius fuer Viertelkreis
		}else{                                            //Stuetze rund
			radius = u_abst + breite * 0.5;                //Gesamtradius fuer Viertelkreis
			// For a round column only xm_re and ym_un move to the centre. xm_li and ym_ob keep the
			// column edges, so the segment ends still refer to the column faces.
			xm_re = x_ref;
			ym_un = y_ref;
			Grafik.line( x_li, y_un,  xm_li+a1, y_un);       //unten links
			Grafik.line(xm_re, y_un,  xm_re-a1, y_un);        //unten rechts
			Grafik.line( x_re, y_ob,  x_re, ym_ob+b1);       //rechts oben
			Grafik.line( x_re, ym_un,  x_re, ym_un-b1);    //rechts unten
		}
//Viertelkreis		
		Grafik.arc(xm_re, ym_un, radius,radius, 270., 90.);    //rechtsunten   
   }
//--------------------------------------------------------------
// Rundschnitt Wandecke
//--------------------------------------------------------------
   public void bild_rundschnitt_wandecke(int stuetzen_form, double x_ref, double y_ref, double breite, double hh, double u_abst, double a1, double b1){
//Variablen
		double xm_li, xm_re, ym_ob, ym_un;
		// Wall-corner perimeter: straight segments below and to the right, joined by one arc.
		// bild_zeichnen passes the full a1_hor and b1_ver here, and for a rectangular column it
		// also set sx and sy to those values. So, for example, with a1_hor = 0.4 the bottom
		// segment runs from xm_re back to xm_li.
		double x_li, x_re, y_ob, y_un, radius;
		double hoehe;
//Abmessungen
		if(stuetzen_form == 1) hoehe = breite;
		else 		           hoehe = hh;
//Punkte der Stuetze		
		xm_li = x_ref - breite * 0.5;    //Stuetze links
		xm_re = x_ref + breite * 0.5;    //Stuetze rechts
		ym_ob = y_ref - hoehe * 0.5;     //Stuetze oben
		ym_un = y_ref + hoehe * 0.5;     // -"- unten
//Punkte Rundschnitt		
		x_li = xm_li - u_abst;           //Rundschnitt außen links
		x_re = xm_re + u_abst;           //Rundschnitt außen rechts
		y_ob = ym_ob - u_abst;           //Rundschnitt außen oben
		y_un = ym_un + u_abst;           //Rundschnitt außen unten	
//Gerade Seitenteile		
		if(stuetzen_form == 0){                           //Stuetze rechteckig
			Grafik.line(xm_re, y_un,  xm_re-a1, y_un);        //unten rechts
			Grafik.line(x_re, ym_un,  x_re, ym_un-b1);    //rechts unten
			radius = u_abst;                               //Radius fuer Viertelkreis
		}else{                                            //Stuetze rund
			// For a round column the arc is centred on the column centre with radius u_abst +
			// breite/2.
			radius = u_abst + breite * 0.5;                //Gesamtradius fuer Viertelkreis
			xm_re = x_ref;
			ym_un = y_ref;
			Grafik.line(xm_re, y_un,  xm_re-a1, y_un);        //unten rechts
			Grafik.line(x_re, ym_un,  x_re, ym_un-b1);    //rechts unten
		}
//Viertelkreis		
		Grafik.arc(xm_re, ym_un, radius,radius, 0., -90.);    //rechtsunten   
   }
}
