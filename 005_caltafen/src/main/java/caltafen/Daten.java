/*
 * Holds the inputs and results of a masonry partial-area pressure check (a load on a wall,
 * optionally carried through a sill) and connects them to the UI panels, the printed report and a
 * tagged text file. The constructor sets print columns and defaults, pushes the data to the panels
 * and runs a first calculation. rechnen pulls the panel values unless a file read is in progress,
 * configures the static Stb concrete settings from mwt and then delegates to mwt.rechnen. ausgeben
 * prints the report section by section and places the sketch from bild_zeichnen at a fixed page
 * position. speichern and lesen write and read the same tag/value pairs; the lesen flag suppresses
 * get_data while a file is parsed, and set_data pushes the loaded values back to the panels.
 */
package caltafen;

import static zenrito.Grafik.Grafik.*;

import zenrito.Combos.Box_lastart;
import zenrito.Combos.Box_mw_verfahren;
import zenrito.Mauerwerk.Mw;
import zenrito.Mauerwerk.Caltafen;
import zenrito.Stahlbeton.Stb;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

import java.awt.Color;
import java.io.Serializable;

public class Daten implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Geometry, loads, sill settings and results of the calculation; get_data replaces this
	 * reference with the object returned by the panels.
	 */
	public  Caltafen mwt = new Caltafen();
	public  Data_projekt  pro  = new Data_projekt();
	public  Data_login    login= new Data_login();
	public  int steuer_var = 1;
	/**
	 * Equals 1 normally and 0 only while lesen(String) is parsing a file; while it is 0, rechnen
	 * skips get_data so panel contents cannot overwrite values just read.
	 */
	private int lesen = 1;
	
	static String txt = "";	
	
	/**
	 * zeile_y is the current print line as returned by check_y; tx0 to tx17 are report column x
	 * positions, filled in the constructor.
	 */
	double zeile_y, tx0,tx1,tx2,tx3,tx4,tx5,tx6,tx7,tx8,tx9,tx10,tx11,tx12,tx13,tx14,tx15,tx16,tx17;
	/**
	 * nk1 to nk3 are the decimal places passed to text_double.
	 */
	int nk1 = 1;	
	int nk2 = 2;	
	int nk3 = 3;	
	/**
	 * font_h is the size and font_art / font_fett the normal and bold styles passed to textf.
	 */
	int font_h = 10;
	int font_art =0;
	int font_fett=1;

	/**
	 * Report rows print the label in col2 and the value in col4, headings in col1 and warnings in
	 * col3.
	 */
	Color col1 = farbe_ueber; // div. Ueberschriften
	Color col2 = farbe_normal; // normaler Text
	Color col3 = farbe_fehler; // fehlerfarbe;
	Color col4 = farbe_schwarz; // schwarz
	
// Konstruktor
	public Daten(){
		// Columns are one unit apart with a 0.1 offset, e.g. tx6 = 6.1 and tx14 = 14.1.
		tx0  = 0.1;
		tx1  = 1.1;
		tx2  = 2.1;
		tx3  = 3.1;
		tx4  = 4.1;
		tx5  = 5.1;
		tx6  = 6.1;
		tx7  = 7.1;
		tx8  = 8.1;
		tx9  = 9.1;
		tx10 = 10.1;
		tx11 = 11.1;
		tx12 = 12.1;
		tx13 = 13.1;
		tx14 = 14.1;
		tx15 = 15.1;
		tx16 = 16.1;
		tx17 = 17.1;
			
		steuer_var = 1;
		
		// Pushes the freshly created mwt, pro and login to the panels before the project texts and
		// the static Mw defaults below are assigned.
		set_data();
		pro.pro_text = "Projekt:";
		pro.pro_bauherr = "Bauherr:";
		pro.pos_name = "1";
		pro.pos_text = "Position 1";
		
		// Mw fields are static, so these defaults are shared by everything that reads Mw, not just
		// this instance.
		Mw.mw_sfk = 12;
		Mw.mw_mg = 2;
		Mw.mw_verband=0;
		Mw.mw_steintyp = 1;
		Mw.mw_vermoertelt = 1;
		Mw.mw_lochanteil = 0.5;
		Mw.mw_lastart = 0;
		Mw.mw_tragwerk= 0;
		Mw.solritra = 1;
		// lesen is still 1 here, so this first calculation starts by reading the panels back
		// through get_data.
		rechnen();
	}
	
// Daten an die Oberflaeche uebergeben
	private void set_data(){
		// The same mwt object is handed to the sill, geometry and load panels; panel_material gets
		// no argument.
		oberflaeche.panel_material.set_data();
		oberflaeche.panel_tf_schwelle.set_data(mwt);
		oberflaeche.panel_projekt.set_data(pro);
		oberflaeche.panel_login.set_data(login);
		oberflaeche.panel_tf_geometrie.set_data(mwt);
		oberflaeche.panel_tf_lasten.set_data(mwt); 
	}
	
// Daten von der Oberflaeche holen
	private void get_data(){
		// Each assignment to mwt replaces the previous one, so the object kept is the one returned
		// by panel_tf_lasten.
		mwt   = oberflaeche.panel_tf_schwelle.get_data();
		login = oberflaeche.panel_login.get_data();
		pro   = oberflaeche.panel_projekt.get_data();
		
		mwt   = oberflaeche.panel_tf_geometrie.get_data();
		mwt   = oberflaeche.panel_tf_lasten.get_data();
		
		// The project data just read is also passed to set_data_projekt from the imported drawing
		// helpers.
		set_data_projekt(pro);
	}
	

// Einzelbild ausdrucken
	public void bild_zeichnen(double ort_x, double ort_y, double breite, double hoehe){
		// definiere Ort
		double []xv = new double[5];  //koord_x
		// Five points per outline: four corners plus the first corner repeated, so poly_line
		// closes the rectangle.
		double []yv = new double[5];  //koord_y

		double ab_oben = 0.3;	// Abstand oberhalb der Wand
		double txh  = 0.8;		// Texthoehe
		double ueber= 0.05;		// Abstand Beschriftungslinien
		
		// Elevation height h2 is the load depth plus the sill height plus 0.5 m; e.g. randab_o 0.3
		// and shoehe 0.2 give 1.0.
		double h2  = mwt.mw_randab_o + mwt.mw_shoehe + 0.5 ;     // gesamte Hoehe
		double h_last = mwt.mw_randab_o;
		
		// The available width is capped so the sketch never extends past x = 18 on the page; with
		// ort_x 9 and breite 9 it stays 9.
		double platz_x = Math.min( (18.0-ort_x) ,breite);
		double platz_y = hoehe;
		
		double ll  = mwt.mw_laenge;
		double bildx = ll + 0.5;          
		double bildy = h2+mwt.mw_dicke*3.0; 
				
		// One scale for both axes keeps proportions; e.g. length 2.0, thickness 0.24 and h2 1.0
		// give bildx 2.5 and bildy 1.72, so with 9 by 5 units scal = min(3.6, 2.907) = 2.907.
		double scal= Math.min( ( platz_x/ bildx) , ( platz_y /bildy) );
		
		// lege neuen Punkt fest
		transformation_sichern();
	    // Translating and then scaling makes all coordinates below structure metres; line widths
	    // and offsets are divided by scal to keep a fixed size on the page.
	    trans.setToTranslation(ort_x, ort_y);
	    g2d.transform(trans);
	    
	    trans.setToScale(scal, scal);
	    g2d.transform(trans);

		// Abstand Bemassungslinien
		double ab_bem = 0.5/scal;
		
		double y_start = 0.0;
		double x_start = 0.0;

		// z-Achse
		// -------
		double y1=y_start;
		// y grows downward: y1 to y2 is the elevation, a gap of twice the thickness follows, and
		// y3 to y4 is the plan view of the wall thickness.
		double y2 = y1 + h2;
		double y3 = y2 + mwt.mw_dicke*2.0;
		double y4 = y3 + mwt.mw_dicke;
		
		// y-Achse
		// -------
	    double x1=x_start;
	    double rab_li = mwt.mw_a1;
	    // Right edge distance is clamped at zero; e.g. length 2.0, a1 1.5 and l1 0.8 give -0.3, so
	    // 0.0 is used.
	    double rab_re = Math.max(ll - rab_li - mwt.mw_l1, 0.0);
	    
	    double x2 = x1 + rab_li;
	    double x3 = x2 + mwt.mw_l1;
	    double x4 = x1 + ll;
	    
	    // Lage der Streckenlast oberhalb der Wand
	    double y0 = y1 - ab_oben; 

	    // leichte Linien
	    set_line_scale(0.2*scal);
	    // Line widths given divided by scal come out constant on paper whatever scale was chosen.
	    set_line_type(0, 1.0/scal);

	    // hellgrau
	    set_color(farbe_grau_hell);
	    
	    // Wand
	    xv[0] = x4; yv[0] = y2;                             // H1
	    // Wall outline runs from the lower right corner up to y1, left along the top and back
	    // down, filled in light grey.
	    xv[1] = xv[0]; yv[1] = yv[0] - h2;                 // H2
	    xv[2] = xv[0]-ll; yv[2] = yv[1]; // H3
	    xv[3] = xv[2]; yv[3] = yv[0]; // H4
	    xv[4] = xv[0]; yv[4] = yv[0]; // H5
	    poly_line(1, 5, xv, yv);    
	    
	    // Kante
	    set_color(farbe_blau);
	    // Only right, top and left edges get a blue outline; the lower edge stays open.
	    line(xv[0],yv[0],xv[1],yv[1]);
	    line(xv[1],yv[1],xv[2],yv[2]);
	    line(xv[2],yv[2],xv[3],yv[3]);
	    
	    // Schwelle
	    if (mwt.mw_schwelle>0){
		    // grau
		    set_color(farbe_grau);
		    // The sill lies below the load level h_last, from a1 minus its left overhang to a1
		    // plus l1 plus its right overhang.
		    xv[0] = x1 + mwt.mw_a1 - mwt.mw_s_links; yv[0] = y1 + h_last;                             // H1
		    xv[1] = xv[0]; yv[1] = yv[0] + mwt.mw_shoehe;                 // H2
		    xv[2] = x1 + mwt.mw_a1 + mwt.mw_l1 + mwt.mw_s_rechts ; yv[2] = yv[1]; // H3
		    xv[3] = xv[2]; yv[3] = yv[0]; // H4
		    xv[4] = xv[0]; yv[4] = yv[0]; // H5
		    poly_line(1, 5, xv, yv);    
		    
		    // aussen
		    set_color(farbe_blau);
		    poly_line(0, 5, xv, yv);
		    
		    // Lastausbreitung
		    // ---------------
		    set_color(farbe_gruen);
		    set_line_type(1, 0.5/scal);
		    
		    double beta = Math.toRadians(mwt.mw_winkel);
		    double y5 = y1 + h_last + mwt.mw_shoehe;
		    // A spread line is drawn on a side only where the load has more than 1 mm of wall
		    // beside it, and its horizontal reach is limited to that edge distance.
		    if (rab_li > 0.001){ 
		    	double x_ab = Math.min(mwt.mw_l_links,rab_li);
		    	line(x2-x_ab  ,y5,x2,y1 + h_last);
		    }
		    if (rab_re > 0.001){
		    	double x_ab = Math.min(mwt.mw_l_rechts,rab_re);
		    	line(x3+x_ab  ,y5,x3,y1 + h_last);
		    }

		    // Bemassung
		    // ---------
		    set_line_type(0, 0.7/scal);
		    set_color(farbe_schwarz);
		    // Sill height is dimensioned to the left of the wall and sill length below the sill.
		    bemassung(x1 - ab_bem, y5, mwt.mw_shoehe, -90.0, 1.0/scal , ueber, txh, mwt.mw_shoehe,2);
		    bemassung(x1, y5 + ab_bem, mwt.mw_slaenge, 0.0, 1.0/scal , ueber, txh, mwt.mw_slaenge,2);
	    }
	    
	    // Lasteinleitung auf der Wandoberseite
	    //-----------------
	    set_line_type(0, 1.5/scal);
	    set_color(farbe_gruen);
	    // Thick green line marks the loaded length from x2 to x3 at the load depth.
	    line(x2,y1 + h_last,x3,y1 + h_last);
	    

	    // Wand im Grundriss
	    // ---------
	    set_line_type(0, 1.0/scal);
	    set_color(farbe_grau_hell);

	    // Plan view: a rectangle of full wall length and thickness starting at y3.
	    xv[0] = x4; yv[0] = y3;                             // H1
	    xv[1] = xv[0]; yv[1] = yv[0] + mwt.mw_dicke;                 // H2
	    xv[2] = xv[0]-ll; yv[2] = yv[1]; // H3
	    xv[3] = xv[2]; yv[3] = yv[0]; // H4
	    xv[4] = xv[0]; yv[4] = yv[0]; // H5
	    poly_line(1, 5, xv, yv);    
	    
	    // Kante
	    set_color(farbe_blau);
	    poly_line(0, 5, xv, yv);

	    // Bemassung
	    // ---------
	    set_line_type(0, 0.7/scal);
	    set_color(farbe_schwarz);
	    // Wall length is dimensioned above the plan view and thickness to its right.
	    bemassung(x1, y3 -  ab_bem, mwt.mw_laenge, 0.0, 1.0/scal , ueber, txh, mwt.mw_laenge,2);
	    bemassung(x4 + ab_bem, y4, mwt.mw_dicke, -90.0, 1.0 /scal , ueber, txh, mwt.mw_dicke, 2);
	    	    
	    // Schwelle im Grundriss
	    // ------------
	    set_line_type(0, 1.0/scal);
	    if (mwt.mw_schwelle > 0){
		    // grau
	    	double y5 = y3 + (mwt.mw_dicke - mwt.mw_sbreite)*0.5 + mwt.mw_sex ; // Mitte
		    set_color(farbe_grau);
		    xv[0] = x1 + mwt.mw_a1 - mwt.mw_s_links; yv[0] = y5;                             // H1
		    xv[1] = xv[0]; yv[1] = yv[0] + mwt.mw_sbreite;                 // H2
		    xv[2] = x1 + mwt.mw_a1 + mwt.mw_l1 + mwt.mw_s_rechts ; yv[2] = yv[1]; // H3
		    xv[3] = xv[2]; yv[3] = yv[0]; // H4
		    xv[4] = xv[0]; yv[4] = yv[0]; // H5
		    poly_line(1, 5, xv, yv);    
		    
		    // aussen
		    set_color(farbe_blau);
		    poly_line(0, 5, xv, yv);
	    }
	    
	    // Lastflaeche
	    // -----------------
	    set_color(farbe_grau_hell);
	    // Load area centred across the thickness and shifted by mw_ex; e.g. thickness 0.24, b1
	    // 0.10 and ex 0.02 give y3 + 0.09, so the area spans y3 + 0.09 to y3 + 0.19.
	    double y5 = y3 + (mwt.mw_dicke - mwt.mw_b1)*0.5 + mwt.mw_ex ; // Mitte

	    xv[0] = x2;
	    yv[0] = y5;                             // H1
	    
	    xv[1] = xv[0] + mwt.mw_l1;
	    yv[1] = yv[0];
	    
	    xv[2] = xv[1];
	    yv[2] = yv[1] + mwt.mw_b1; // H3
	    
	    xv[3] = xv[0]; 
	    yv[3] = yv[2]; // H4
	    
	    xv[4] = xv[0]; 
	    yv[4] = yv[0]; // H5
	    
	    poly_line(1, 5, xv, yv);
	    set_color(farbe_gruen);
	    poly_line(2, 5, xv, yv);
	    
	    // Bemassung
	    // ---------
	    set_line_type(0, 0.7/scal);
	    set_color(farbe_schwarz);
	    // Equals y3 + thickness/2 + ex + b1/2, the lower edge of the load area, where both load
	    // dimensions start.
	    y5 = y4 - mwt.mw_dicke*0.5 + mwt.mw_ex + mwt.mw_b1*0.5 ; // Mitte Bemassungen
	    bemassung(x1 - ab_bem, y5  , mwt.mw_b1, -90.0, 1.0 /scal , ueber, txh, mwt.mw_b1, 2);
	    bemassung(x1 + rab_li, y5 + ab_bem, mwt.mw_l1, 0.0, 1.0 /scal , ueber, txh, mwt.mw_l1, 2);

	    // Mittelpunkte
	    double x5 = x2 + mwt.mw_l1*0.5  ;
	    // Red dot at the centre of the load area: middle of l1 along the wall, thickness/2 + ex
	    // across it.
	    y5 = y3 + mwt.mw_dicke*0.5 + mwt.mw_ex; // Mitte Bemassungen
	    set_line_type(0, 1.0/scal);
	    set_color(farbe_rot);
	    circle(x5,y5,0.03,0.03, 2);
	    
	    // Einzellast
	    //-------------
	    double pf_laenge = 1.0;
	    x5 = x2 + mwt.mw_l1*0.5  ;
	    // The point-load arrow acts at the middle of the loaded length on the elevation, at the
	    // load depth.
	    pfeil(2, x5, y1 + h_last, pf_laenge, pf_laenge*0.3, 90.0, 1.0 /scal);

	    // Streckenlast
	    y5 = y0 - mwt.mw_dicke ;
	    // Line load is drawn over the full wall length, one wall thickness above the offset line
	    // y0.
	    trapezlast(x1, y5, ll, pf_laenge*0.7, pf_laenge*0.7, pf_laenge * 0.3  , 0.0, 1.0 /scal );
		
		// Restores the transform saved at the start so later output is not scaled or moved.
		transformation_herstellen();
	}
	
// Ausdrucken
	public void ausgeben() {

		double spalte_a = tx8;
		double spalte_b = tx12;
		double spalte_c = tx16;

		// Layout
		layout_ausgeben();
		programmname_ausgeben();
		
		// check_y(0) returns the current line without advancing it, so the first heading row
		// starts where the layout header ended.
		set_zeilenhoehe(0.44);
		set_font(10, 0);
		zeile_y = check_y(0.0);
		set_color(col1);
		textf(font_h, font_fett, "M A T E R I A L", tx0, zeile_y);
        textf(font_h, font_fett, "N O R M", tx14, zeile_y);

        set_color(col2);
        zeile_y = check_y(1);
        textf(font_h, font_art,"Steindruckfestigkeit" ,tx0,zeile_y);

		text("ü/h"                          ,tx11,zeile_y);
		set_color(col4);
		text(Mw.get_sf_text(Mw.mw_sfk)  ,tx4,zeile_y);
		text_double(Mw.mw_ue_zu_h    ,nk2,tx12,zeile_y);

		// mw_norm and mw_mg are 1-based into their lists, while mw_vermoertelt and mw_steintyp
		// index from 0.
		text(Mw.liste_norm[Mw.mw_norm-1]    ,tx14,zeile_y);

		set_color(col2);
		textf(font_h, font_art,"Stoßfuge" ,tx6,zeile_y);
		set_color(col4);
		text(Mw.liste_stossfuge[Mw.mw_vermoertelt]    ,tx8,zeile_y);
		
		zeile_y = check_y(1);
		set_color(col2);
	    textf(font_h, font_art,"Mörtelgruppe" ,tx0,zeile_y);
		set_color(col4);
	    text(Mw.liste_mg[Mw.mw_mg-1]     ,tx4,zeile_y);

		set_color(col2);
		textf(font_h, font_art,"Steintyp" ,tx6,zeile_y);
		set_color(col4);
		// fixiert ??
		if (Mw.material_eingegeben == 1){
			text(Mw.mw_fix_text    ,tx8,zeile_y);
		}
		else{
			text(Mw.liste_steintyp[Mw.mw_steintyp]    ,tx8,zeile_y);
		}
		// Planelement ??
		if (Mw.get_planelement()==1){
			zeile_y = check_y(1);
			set_color(col2);
			textf(font_h, font_art,"Planelementlänge (m)" ,tx0,zeile_y);
			textf(font_h, font_art,"El.höhe (m)" ,tx6,zeile_y);
			set_color(col4);
			text_double(Mw.mw_lu    ,nk3,tx4,zeile_y);
			text_double(Mw.mw_hu    ,nk3,tx8,zeile_y);
		}
		// Ende Planelement
		
		zeile_y = check_y(2);
        set_color(col1);
		textf(font_h, font_fett, "G E O M E T R I E", tx0, zeile_y);

		zeile_y = check_y(1);
        set_color(col2);
        textf(font_h, font_art,"Wandlänge (m)" ,tx0,zeile_y);
        set_color(col4);
        text_double(mwt.mw_laenge    ,nk3,tx6,zeile_y);
		
		zeile_y = check_y(1);
        set_color(col2);
        textf(font_h, font_art,"Wanddicke (m)" ,tx0,zeile_y);
        set_color(col4);
        text_double(mwt.mw_dicke    ,nk3,tx6,zeile_y);
		
		
		// A step of 2 leaves an empty line before the load-area group.
		zeile_y = check_y(2);
        set_color(col2);
        textf(font_h, font_art,"Lastlänge (m)" ,tx0,zeile_y);
        set_color(col4);
        text_double(mwt.mw_l1    ,nk3,tx6,zeile_y);
		
		zeile_y = check_y(1);
        set_color(col2);
        textf(font_h, font_art,"Lastbreite (m)" ,tx0,zeile_y);
        set_color(col4);
        text_double(mwt.mw_b1    ,nk3,tx6,zeile_y);
		
		zeile_y = check_y(1);
        set_color(col2);
        textf(font_h, font_art,"Lastexzentrizität (m)" ,tx0,zeile_y);
        set_color(col4);
        text_double(mwt.mw_ex    ,nk3,tx6,zeile_y);
		
		zeile_y = check_y(1);
        set_color(col2);
        textf(font_h, font_art,"Lastabstand von links (m)" ,tx0,zeile_y);
        set_color(col4);
        text_double(mwt.mw_a1    ,nk3,tx6,zeile_y);
		
		zeile_y = check_y(1);
        set_color(col2);
        textf(font_h, font_art,"Lastabstand von oben (m)" ,tx0,zeile_y);
        set_color(col4);
        text_double(mwt.mw_randab_o    ,nk3,tx6,zeile_y);

  		// Schwelle 
  		if (mwt.mw_schwelle > 0){
			zeile_y = check_y(2);
	        set_color(col1);
			textf(font_h, font_fett, "S C H W E L L E", tx0, zeile_y);
  		} 
  		
  		// Schwelle=Mauerwerk
  		if (mwt.mw_schwelle==1){
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Steinfestigkeit", tx0, zeile_y);
	        set_color(col4);
	        text(Mw.get_sf_text(mwt.sf_s)   ,tx3,zeile_y);

			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Mörtelgruppe", tx0, zeile_y);
	        set_color(col4);
	        // Same 1-based mortar-group lookup as above, here with the sill's own group mg_s.
	        text(Mw.liste_mg[mwt.mg_s-1]   ,tx3,zeile_y);
  		}

  		else 
		// Schwelle=Beton  		
  		if (mwt.mw_schwelle==2){
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Beton", tx0, zeile_y);
	        set_color(col4);
	        text(Stb.get_name_beton() ,tx3,zeile_y); 

			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Betonstahl", tx0, zeile_y);
	        set_color(col4);
	        text(Stb.get_name_stahl() ,tx3,zeile_y); 
  		}
  		else 
		// Schwelle=Beton  		
  		if (mwt.mw_schwelle==3){
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Beton", tx0, zeile_y);
	        set_color(col4);
	        text(Stb.get_name_beton() ,tx3,zeile_y); 

  		}
  		
  		// Daten gelten fuer jede Schwelle
  		if (mwt.mw_schwelle > 0){
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Schwellenüberstand (m)", tx0, zeile_y);
	        set_color(col4);
	        text_double(mwt.mw_sueber , nk3, tx6, zeile_y);  

			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Schwellenbreite (m)", tx0, zeile_y);
	        set_color(col4);
	        text_double(mwt.mw_sbreite , nk3, tx6, zeile_y);  
	        
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Schwellenhöhe (m)", tx0, zeile_y);
	        set_color(col4);
	        text_double(mwt.mw_shoehe , nk3, tx6, zeile_y);  
	        
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Schwellenexzentrizität quer (m)", tx0, zeile_y);
	        set_color(col4);
	        text_double(mwt.mw_sex , nk3, tx6, zeile_y);   
	        
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Lastausbreitungswinkel (°)", tx0, zeile_y);
	        set_color(col4);
	        text_double(mwt.mw_winkel , nk1, tx6, zeile_y);  
	        
  		}  	
  		
		
		
		
		
		zeile_y = check_y(2);
        set_color(col1);
		textf(font_h, font_fett, "L A S T E N", tx0, zeile_y);
		
		zeile_y = check_y(1);
        set_color(col2);
		// mw_lastart indexes the load-type list of Box_lastart directly.
		textf(font_h, font_art,Box_lastart.liste[Mw.mw_lastart] ,tx0,zeile_y);	
		

		zeile_y = check_y(1);
        set_color(col2);
		textf(font_h, font_art,"Wandgewicht gamma,k (kN/m³)" ,tx0,zeile_y);
        set_color(col4);
        text_double(mwt.wandgewicht , nk1, tx6, zeile_y);  
		
		zeile_y = check_y(1);
        set_color(col2);
		textf(font_h, font_art,"Einzellast F,Ed (kN)" ,tx0,zeile_y);
        set_color(col4);
        text_double(mwt.mw_fed , nk1, tx6, zeile_y);  
		
		zeile_y = check_y(1);
        set_color(col2);
		textf(font_h, font_art,"Streckenlast p,Ed (kN/m)" ,tx0,zeile_y);
        set_color(col4);
        text_double(mwt.mw_ned , nk1, tx6, zeile_y);  
		

        // Zeichnung
        bild_zeichnen(9.0, 9.0,9.0,5.0);
        
		// The sketch drawn just before sits at page position (9, 9) in a 9 by 5 area and does not
		// change zeile_y, so the results continue below the load rows.
		zeile_y = check_y(2);
        set_color(col1);
		textf(font_h, font_fett, "E R G E B N I S S E", tx0, zeile_y);

		zeile_y = check_y(1);
        set_color(col2);
		// Mw.solritra selects the calculation-method text from Box_mw_verfahren.
		textf(font_h, font_art,Box_mw_verfahren.liste[Mw.solritra] ,tx0,zeile_y);	

		zeile_y = check_y(1);
        set_color(col1);
		textf(font_h, font_fett, "Nachweis direkt unter der Last", tx0, zeile_y);
		
		zeile_y = check_y(1);
        set_color(col2);
		textf(font_h, font_art,"Druckfestigkeit f,k (MN/m²)" ,tx0,zeile_y);	
        set_color(col4);
        text_double(mwt.mw_fk_s , nk3, tx6, zeile_y);  
        
		zeile_y = check_y(1);
        set_color(col2);
		textf(font_h, font_art,"Druckfestigkeit f,d (MN/m²)" ,tx0,zeile_y);	
        set_color(col4);
        text_double(mwt.mw_fd_s , nk3, tx6, zeile_y);  
		
		zeile_y = check_y(1);
        set_color(col2);
		textf(font_h, font_art,"Sicherheitsbeiwert Material (-)" ,tx0,zeile_y);	
        set_color(col4);
        text_double(mwt.mw_gamma_s , nk3, tx6, zeile_y);  
        
		zeile_y = check_y(1);
        set_color(col2);
		textf(font_h, font_art,"Vorhandene Lastfläche (cm²)" ,tx0,zeile_y);	
        set_color(col4);
        // Area is stored in m² and printed in cm²; e.g. 0.02 m² prints as 200.0.
        text_double(mwt.mw_tflaeche*10000.0 , nk1, tx6, zeile_y);  
        
		zeile_y = check_y(1);
        set_color(col2);
		textf(font_h, font_art,"Erhöhungsfaktor alfa (-)" ,tx0,zeile_y);	
        set_color(col4);
        text_double(mwt.mw_alfa , nk3, tx6, zeile_y);  
	
        // check_y(-1) steps back one line so the allowable and actual pressure fill the right
        // column beside the last two rows.
        zeile_y = check_y(-1);
        set_color(col2);
		textf(font_h, font_art,"Zulässige Pressung (MN/m²)" ,tx8,zeile_y);	
        set_color(col4);
        text_double(mwt.mw_zul_sig , nk3, tx14, zeile_y);  
        
        zeile_y = check_y(1);
        set_color(col2);
		textf(font_h, font_art,"Vorhandene Pressung (MN/m²)" ,tx8,zeile_y);	
        set_color(col4);
        text_double(mwt.mw_vorh_sig , nk3, tx14, zeile_y);  

        // Schwelle=Beton
  		if (mwt.mw_schwelle==2){
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Spaltzugkraft Zs,d (kN)", tx0, zeile_y);
	        set_color(col4);
	        text_double(mwt.mw_zsd , nk1, tx6, zeile_y);  
	        
	        set_color(col2);
			textf(font_h, font_art, "erf. Bewehrung As (cm²)", tx8, zeile_y);
	        set_color(col4);
	        text_double(mwt.mw_as_sz , nk2, tx14, zeile_y);  

			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Lage der Bewehrung für Zs,d ab OK Schwelle von/bis (m)", tx0, zeile_y);
	        set_color(col4);
	        // The reinforcement zone is printed as 10 % to 90 % of mw_lzug; e.g. 0.30 gives 0.030
	        // to 0.270.
	        text_double(mwt.mw_lzug*0.1 , nk3,tx12,zeile_y);  
	        text_double(mwt.mw_lzug*0.9 , nk3,tx14,zeile_y);  
	        
	        // Edge tension, its reinforcement and the second splitting force are printed only when
	        // Zr,d exceeds 0.01 kN.
	        if (mwt.mw_zrd > 0.01){
		        // Ausgabe Randzugkraefte
				zeile_y = check_y(1);
		        set_color(col2);
				textf(font_h, font_art, "Randzugkraft Zr,d(kN)", tx0, zeile_y);
		        set_color(col4);
		        text_double(mwt.mw_zrd , nk1, tx6, zeile_y);  
		        
		        set_color(col2);
				textf(font_h, font_art, "erf. Bewehrung As (cm²)", tx8, zeile_y);
		        set_color(col4);
		        text_double(mwt.mw_as_rz , nk2, tx14, zeile_y);  
		        
				zeile_y = check_y(1);
		        set_color(col2);
				textf(font_h, font_art, "Spaltzugkraft Zs2,d(kN)", tx0, zeile_y);
		        set_color(col4);
		        text_double(mwt.mw_zsd2 , nk1, tx6, zeile_y);  
		        
		        set_color(col2);
				textf(font_h, font_art, "erf. Bewehrung As (cm²)", tx8, zeile_y);
		        set_color(col4);
		        text_double(mwt.mw_as_sz2 , nk2, tx14, zeile_y);  

				zeile_y = check_y(1);
		        set_color(col2);
				textf(font_h, font_art, "Lage der Bewehrung für Zs2,d ab OK Schwelle (m)", tx0, zeile_y);
		        set_color(col4);
		        // The second splitting force is placed at two thirds of the sill height.
		        text_double(mwt.mw_shoehe*2. / 3.0 , nk3,tx12,zeile_y);  
	        }
  		}
  		else   		
  		// Schwelle=Beton
  		if (mwt.mw_schwelle==3){
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art, "Spaltzugkraft Zs,d (kN)", tx0, zeile_y);
	        set_color(col4);
	        text_double(mwt.mw_zsd , nk1, tx6, zeile_y);  
	        
	        set_color(col2);
			textf(font_h, font_art, "Betonspannung (MN/m²)", tx8, zeile_y);
	        set_color(col4);
	        // For sill type 3 the fields mw_as_sz and mw_as_rz are printed as concrete stress,
	        // scaled by 0.001.
	        text_double(mwt.mw_as_sz * 0.001 , nk3, tx14, zeile_y);  

	        if (mwt.mw_zrd > 0.01){
		        // Ausgabe Randzugkraefte
				zeile_y = check_y(1);
		        set_color(col2);
				textf(font_h, font_art, "Randzugkraft Zr,d(kN)", tx0, zeile_y);
		        set_color(col4);
		        text_double(mwt.mw_zrd , nk1, tx6, zeile_y);  
		        
		        set_color(col2);
				textf(font_h, font_art, "Betonspannung (MN/m²)", tx8, zeile_y);
		        set_color(col4);
		        text_double(mwt.mw_as_rz * 0.001 , nk3, tx14, zeile_y);  
	        }
  		}
  		
  		// Information unter der Schwelle
  		if (mwt.mw_schwelle > 0){
			zeile_y = check_y(1);
	        set_color(col1);
			textf(font_h, font_fett, "Nachweis unter der Schwelle", tx0, zeile_y);
			
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art,"Druckfestigkeit f,k (MN/m²)" ,tx0,zeile_y);	
	        set_color(col4);
	        text_double(mwt.mw_fk , nk3, tx6, zeile_y);  
	        
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art,"Druckfestigkeit f,d (MN/m²)" ,tx0,zeile_y);	
	        set_color(col4);
	        text_double(mwt.mw_fd , nk3, tx6, zeile_y);  
			
	        // Same back-step as in the section above, pairing allowable and actual pressure under
	        // the sill with the strength rows.
	        zeile_y = check_y(-1);
	        set_color(col2);
			textf(font_h, font_art,"Zulässige Pressung (MN/m²)" ,tx8,zeile_y);	
	        set_color(col4);
	        text_double(mwt.mw_zul_sig_s , nk3, tx14, zeile_y);  
	        
	        zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art,"Vorhandene Pressung (MN/m²)" ,tx8,zeile_y);	
	        set_color(col4);
	        text_double(mwt.mw_vorh_sig_s , nk3, tx14, zeile_y);  
	        
			zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art,"Erhöhungsfaktor alfa (-)" ,tx0,zeile_y);	
	        set_color(col4);
	        text_double(mwt.mw_alfa_s , nk3, tx6, zeile_y);  
	
	        set_color(col2);
			textf(font_h, font_art,"Länge der Schwelle (m)" ,tx8,zeile_y);	
	        set_color(col4);
	        text_double(mwt.mw_slaenge , nk3, tx14, zeile_y);  
	        
	        zeile_y = check_y(1);
	        set_color(col2);
			textf(font_h, font_art,"Länge der Lastfläche (m)" ,tx0,zeile_y);	
	        set_color(col4);
	        text_double(mwt.mw_l1_s , nk3, tx6, zeile_y);  
	        
	        set_color(col2);
			textf(font_h, font_art,"Lastfläche (cm²)" ,tx8,zeile_y);	
	        set_color(col4);
	        text_double(mwt.mw_tflaeche_s*10000.0 , nk1, tx14, zeile_y);  

	        
  		}
  		
		  // Stein oder Mörtelkombination nicht erlaubt!
		if ( (mwt.mw_fk_s < 0.001) || (mwt.mw_fk < 0.001)  ){
			zeile_y = check_y(2);
			set_color(col3);
	        textf(font_h, font_fett, "Stein/Mörtelkombination nicht möglich.", tx0, zeile_y);
		}
		else{
			// meld1 yields at most one of its three messages, but meld2 and meld3 are checked
			// independently and can add further lines.
			zeile_y = check_y(1);
  			if (mwt.meld1 == 1){
      			set_color(col3);
            	zeile_y = check_y(1);
            	textf(font_h, font_fett, "ACHTUNG: Lastfläche liegt außerhalb der Wand!", tx0, zeile_y);
            }
  			if (mwt.meld1 == 2){
      			set_color(col3);
            	zeile_y = check_y(1);
            	textf(font_h, font_fett, "ACHTUNG: Schwelle liegt außerhalb der Wand!", tx0, zeile_y);
            }
  			if (mwt.meld1 == 3){
      			set_color(col3);
            	zeile_y = check_y(1);
            	textf(font_h, font_fett, "ACHTUNG: Lastfläche liegt außerhalb der Schwelle!", tx0, zeile_y);
            }
  			if (mwt.meld2 == 1){
      			set_color(col3);
            	zeile_y = check_y(1);
            	textf(font_h, font_fett, "ACHTUNG: Die zul. Pressung ist überschritten!", tx0, zeile_y);
            }
  			if (mwt.meld2 == 2){
      			set_color(col3);
            	zeile_y = check_y(1);
            	textf(font_h, font_fett, "ACHTUNG: Die zul. Betonzugspannung ist überschritten!", tx0, zeile_y);
            }
            if (mwt.meld3 == 1){
      			set_color(col3);
            	zeile_y = check_y(1);
            	textf(font_h, font_fett, "ACHTUNG: Die Auflagerverstärkung ist zu kurz!", tx0, zeile_y);
            }
		}
	}
	
// Rechnen
	public void rechnen(){
		// Skipped while a file is being read, so values just loaded are not overwritten by the
		// panels.
		if (lesen == 1){
			get_data();
		}
		// The static Stb settings are taken from mwt's norm, concrete and steel choices before
		// mwt.rechnen() runs.
		Stb.set_norm(mwt.mw_stb_norm);
		Stb.set_beton(mwt.mw_beton);
		Stb.set_stahl(mwt.mw_betonstahl);	
		mwt.rechnen();		
	}
	
//Speichern
	public void speichern(String datei) {
		int nkomma = 5;
		File_writer fw = new File_writer();
		// Reads the panels first so the file holds what is shown on screen, not the last
		// calculated state.
		get_data();
		// Returns without feedback if the file cannot be opened.
		if (!fw.file_open(datei)) return;
		// Header line; lesen reads and ignores it before its tag loop.
		fw.write_text("Mauerwerk - Nachweis der Teilflächenpressung");
		login.speichern(fw);
		pro.speichern(fw);
		Mw.speichern(fw);
		
		// Each value follows its tag so lesen can recognise it by the tag alone, in any order.
		fw.write_text("%Wandlaenge_TF%");
		fw.write_double(nkomma,mwt.mw_laenge);
		fw.write_text("%Wanddicke_TF%");
		fw.write_double(nkomma,mwt.mw_dicke);

		fw.write_text("%Lastlaenge_TF%");
		fw.write_double(nkomma,mwt.mw_l1);
		fw.write_text("%Lastbreite_TF%");
		fw.write_double(nkomma,mwt.mw_b1);
		fw.write_text("%Lastexzentrizitaet_TF%");
		fw.write_double(nkomma,mwt.mw_ex);
		fw.write_text("%Lastabstand_TF%");
		fw.write_double(nkomma,mwt.mw_a1);
		fw.write_text("%Lastabstand_oben_TF%");
		fw.write_double(nkomma,mwt.mw_randab_o);
		
		fw.write_text("%Lastausbreitungswinkel_TF%");
		fw.write_double(nkomma,mwt.mw_winkel);
		
		// The %N_Ed_TF% tag holds mw_ned and %p_Ed_TF% holds mw_fed; lesen maps them back to the
		// same fields, so a round trip keeps them.
		fw.write_text("%N_Ed_TF%");
		fw.write_double(nkomma,mwt.mw_ned);
		fw.write_text("%p_Ed_TF%");
		fw.write_double(nkomma,mwt.mw_fed);
		fw.write_text("%Wandgewicht_TF%");
		fw.write_double(nkomma,mwt.wandgewicht);
		fw.write_text("%Lastart_TF%");
		fw.write_int(Mw.mw_lastart);
		fw.write_text("%Berechnungsverfahren_TF%");
		fw.write_int(Mw.solritra);

		// Schwelle
		fw.write_text("%Schwellenueberstand_TF%");
		fw.write_double(nkomma,mwt.mw_sueber);
		fw.write_text("%Schwellenbreite_TF%");
		fw.write_double(nkomma,mwt.mw_sbreite);
		fw.write_text("%Schwellenhoehe_TF%");
		fw.write_double(nkomma,mwt.mw_shoehe);
		fw.write_text("%Schwellenexzentrizitaet_TF%");
		fw.write_double(nkomma,mwt.mw_sex);
		// The spread angle is written a second time under this tag; on reading, whichever tag
		// comes later sets mw_winkel, and both hold the same value.
		fw.write_text("%Schwellenwinkel_TF%");
		fw.write_double(nkomma,mwt.mw_winkel);
		
		fw.write_text("%Schwelle_sfk_TF%");
		fw.write_int(mwt.sf_s);		
		fw.write_text("%Schwelle_mg_TF%");
		fw.write_int(mwt.mg_s);		
		fw.write_text("%Schwelle_steintyp_TF%");
		fw.write_int(mwt.styp_s);		
		fw.write_text("%Schwelle_tyt_TF%");
		fw.write_int(mwt.mw_schwelle);		
		fw.write_text("%Schwelle_beton_TF%");
		fw.write_int(mwt.mw_beton);		
		fw.write_text("%Schwelle_betonstahl_TF%");
		fw.write_int(mwt.mw_betonstahl);		
		
		// End marker that stops the reading loop in lesen.
		fw.write_text("%DATEIENDE%");
		fw.file_close();
	}

//lesen *******************************************************************	
	public int lesen(String datei) {
		// This local txt hides the static field of the same name.
		String txt = "";
		File_reader fw = new File_reader();
		
		// Returns 1 if the file cannot be opened; lesen stays 1 in that case.
		if (!fw.file_open(datei)) return 1;
		// Keeps rechnen from calling get_data until reading is finished.
		lesen = 0;
		// Consumes the header line written by speichern.
		txt = fw.read_text();
		// The loop ends right after the end marker is read, so it is still passed to the handlers
		// below once.
		while (!"%DATEIENDE%".equals(txt)){
			txt = fw.read_text();
			// A read error or end of input returns 1 after closing the file and resetting the
			// flag; values read up to that point stay in place.
			if (fw.get_fehler().length() > 0 || txt == null) { fw.file_close(); lesen = 1; return 1; }

			// Every tag is offered to login, pro and Mw first; tags none of the checks below match
			// are skipped.
			login.lesen(fw, txt);
			pro.lesen(fw, txt);
			Mw.lesen(fw, txt);

			// Each matching tag reads the value that follows it, so tags may appear in any order
			// and missing ones keep their current values.
			if (txt.compareTo("%Wandlaenge_TF%")==0) {
				mwt.mw_laenge = fw.read_double();
			}
			if (txt.compareTo("%Wanddicke_TF%")==0) {
				mwt.mw_dicke = fw.read_double();
			}

			if (txt.compareTo("%Lastlaenge_TF%")==0) {
				mwt.mw_l1 = fw.read_double();
			}
			if (txt.compareTo("%Lastbreite_TF%")==0) {
				mwt.mw_b1 = fw.read_double();
			}
			if (txt.compareTo("%Lastexzentrizitaet_TF%")==0) {
				mwt.mw_ex = fw.read_double();
			}
			if (txt.compareTo("%Lastabstand_TF%")==0) {
				mwt.mw_a1 = fw.read_double();
			}
			if (txt.compareTo("%Lastabstand_oben_TF%")==0) {
				mwt.mw_randab_o = fw.read_double();
			}
			if (txt.compareTo("%Lastausbreitungswinkel_TF%")==0) {
				mwt.mw_winkel = fw.read_double();
			}
			if (txt.compareTo("%N_Ed_TF%")==0) {
				mwt.mw_ned= fw.read_double();
			}
			if (txt.compareTo("%p_Ed_TF%")==0) {
				mwt.mw_fed= fw.read_double();
			}
			if (txt.compareTo("%Wandgewicht_TF%")==0) {
				mwt.wandgewicht = fw.read_double();
			}
			if (txt.compareTo("%Lastart_TF%")==0) {
				Mw.mw_lastart = fw.read_int();
			}
			if (txt.compareTo("%Berechnungsverfahren_TF%")==0) {
				Mw.solritra = fw.read_int();
			}

			if (txt.compareTo("%Schwellenueberstand_TF%")==0) {
				mwt.mw_sueber = fw.read_double();
			}
			if (txt.compareTo("%Schwellenbreite_TF%")==0) {
				mwt.mw_sbreite = fw.read_double();
			}
			if (txt.compareTo("%Schwellenhoehe_TF%")==0) {
				mwt.mw_shoehe = fw.read_double();
			}
			if (txt.compareTo("%Schwellenexzentrizitaet_TF%")==0) {
				mwt.mw_sex = fw.read_double();
			}
			// Reads into the same field as %Lastausbreitungswinkel_TF%, so the later of the two
			// tags wins.
			if (txt.compareTo("%Schwellenwinkel_TF%")==0) {
				mwt.mw_winkel = fw.read_double();
			}
			
			if (txt.compareTo("%Schwelle_sfk_TF%")==0) {
				mwt.sf_s = fw.read_int();
			}
			if (txt.compareTo("%Schwelle_mg_TF%")==0) {
				mwt.mg_s = fw.read_int();
			}
			if (txt.compareTo("%Schwelle_steintyp_TF%")==0) {
				mwt.styp_s = fw.read_int();
			}
			if (txt.compareTo("%Schwelle_tyt_TF%")==0) {
				mwt.mw_schwelle = fw.read_int();
			}
			if (txt.compareTo("%Schwelle_beton_TF%")==0) {
				mwt.mw_beton = fw.read_int();
			}			
			if (txt.compareTo("%Schwelle_betonstahl_TF%")==0) {
				mwt.mw_betonstahl = fw.read_int();
			}		
						
		}
		fw.file_close();
		// Pushes the loaded values to the panels, so the next rechnen, once the flag is 1 again,
		// reads them back from there.
		set_data();
		// Returns 0 for a file read through to its end marker.
		lesen = 1;
		return 0;
	}
}
