/*
 * Connects a creep and shrinkage model (Kriechen) with the input panels of Oberflaeche, the Grafik
 * output and a tagged text file. set_data copies the model into the panels, and get_data copies
 * the panel contents back. rechnen pulls the panel values, except while a file is being read, and
 * then recalculates. ausgeben lays out the report page and draws the time diagram through
 * bild_zeichnen, which changes data.t_beton for a while. speichern and lesen write and read the
 * same sequence of tags and values, and lesen then shows the loaded values in the panels.
 */
package pelsalin;

import zenrito.Grafik.Grafik;
import zenrito.Stahlbeton.Kriechen;
import zenrito.Stahlbeton.Stb;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

import java.awt.Color;

//**********************************************************************************************
//**********************************************************************************************
	public class Daten {
//**********************************************************************************************
//**********************************************************************************************

		// Daten

		public Data_login   login = new Data_login();
		/**
		 * get_data replaces these with the objects the panels return, and lesen fills them
		 * directly from the file.
		 */
		public Data_projekt pro   = new Data_projekt();
		/**
		 * Holds the inputs and the computed results. Its rechnen() sets phi, eps_cas, eps_cds and
		 * the other values that bild_zeichnen and ausgeben read, all for the current t_beton.
		 */
		public Kriechen     data  = new Kriechen();

		/**
		 * Flag read by rechnen. 1 means pull the panel values first. 0 is set only while lesen
		 * parses a file, so the model is calculated as it stands and half-loaded values are not
		 * overwritten from the panels.
		 */
		private int lesen=1;

		/**
		 * Static, and separate from the local txt in lesen, which shadows it.
		 */
		static String txt = "";                                                 // Speichervariable
		/**
		 * Current output row in ausgeben, always taken from the return value of Grafik.check_y.
		 */
		double zeile;

		/**
		 * Horizontal text positions for the report. The constructor sets each spalte_k to k + 0.1,
		 * for example spalte_8 = 8.1.
		 */
		double spalte_0 ,spalte_1 ,spalte_2 ,spalte_3 ,spalte_4
			  ,spalte_5 ,spalte_6 ,spalte_7 ,spalte_8 ,spalte_9
			  ,spalte_10,spalte_11,spalte_12,spalte_13,spalte_14
			  ,spalte_15,spalte_16,spalte_17;

		/**
		 * Decimal counts passed to Grafik.text_double: 1 for inputs, 3 for factors and creep
		 * numbers, 4 for strains.
		 */
		int nachkomma_1 = 1;
		int nachkomma_2 = 2;
		int nachkomma_3 = 3;
		int nachkomma_4 = 4;

		/**
		 * font_fett is passed instead of font_art for the bold headings.
		 */
		int font_h   = 10;
		int font_art = 0;
		int font_fett= 1;

		/**
		 * In ausgeben, col1 colours the headings, col2 the labels and col4 the values.
		 */
		Color col1= Grafik.farbe_ueber;
		Color col2= Grafik.farbe_normal;
		Color col3= Grafik.farbe_ueber;
		Color col4= Grafik.farbe_schwarz;
		
//********************************************************************************************************************
//********************************************************************************************************************
	public Daten() {
//********************************************************************************************************************
//********************************************************************************************************************

		spalte_0 = 0.1;
		spalte_1 = 1.1;
		spalte_2 = 2.1;
		spalte_3 = 3.1;
		spalte_4 = 4.1;
		spalte_5 = 5.1;
		spalte_6 = 6.1;
		spalte_7 = 7.1;
		spalte_8 = 8.1;
		spalte_9 = 9.1;
		spalte_10= 10.1;
		spalte_11= 11.1;
		spalte_12= 12.1;
		spalte_13= 13.1;
		spalte_14= 14.1;
		spalte_15= 15.1;
		spalte_16= 16.1;
		spalte_17= 17.1;

		// set_data must run before rechnen. rechnen pulls the values back out of the panels
		// through get_data, so the panels must first show the model's values.
		set_data();
		rechnen();

	}

//*************************************************************************************************
//*************************************************************************************************
	private void set_data() {
//*************************************************************************************************
//*************************************************************************************************

		Oberflaeche.panel_material.set_box_values();                            // Material-Box Werte setzen
		// Material boxes are set first, then the login, project and creep panels. Called from the
		// constructor and after a successful lesen.
		Oberflaeche.panel_login.set_data(login);                                // Login-Fenster
		Oberflaeche.panel_projekt.set_data(pro);                                // Projekt-Fenster
		Oberflaeche.panel_kriechen.set_data(data);                              // Kriechen - Fenster

	}

//***********************************************************************************************************
//***********************************************************************************************************
	private void get_data() {
//***********************************************************************************************************
//***********************************************************************************************************

		login     = Oberflaeche.panel_login.get_data();                         // Login-Fenster
		// The panels' current contents replace login, pro and data. Called by rechnen when lesen
		// is 1, and by speichern, so both work with what was last entered.
		pro       = Oberflaeche.panel_projekt.get_data();                       // Projekt-Fenster
		data      = Oberflaeche.panel_kriechen.get_data();                      // Kriechen-Fenster

		// Hands the new project data to Grafik for the page header.
		Grafik.set_data_projekt(pro);                                           // Update Kopfzeile

	}

//*******************************************************************************************************************************************************************************************************************
//*******************************************************************************************************************************************************************************************************************
public void bild_zeichnen(double ort_x, double ort_y, double breite, double hoehe) {                                                                                                                    
//*******************************************************************************************************************************************************************************************************************
//*******************************************************************************************************************************************************************************************************************

	int linientyp_0=0;
	// Draws phi and the autogenous, drying and total shrinkage strains over time, with the upper
	// left corner at (ort_x, ort_y). It recalculates the model at 100 ages, which overwrites
	// data.t_beton and all results, and restores them before it returns. linientyp_0 is used for
	// the axes and curves, linientyp_1 for the vertical markers.
	int linientyp_1=2;
	
	double x_alt,y_alt      ,x_neu,y_neu;
	double pf_laenge        ,platz_x,platz_y,t_max    ;
	double bildx            ,bildy  ,scal   ,scalx    ,scaly,scaly1; 
	double y_max            ,y_ges  ,y_cds  ,y_cas    ,y_ges_alt,y_cds_alt,y_cas_alt;
	double t_bet,delta_t;

	int i,nteil;

// Position und Skalierung

	platz_x = 18.-ort_x;
	// The available width is 18 minus the left offset, capped at breite. From ausgeben, ort_x =
	// 0.1 and breite = 19 give 17.9.
	platz_x = Math.min(platz_x,breite);                                         // Breite nie größer als Angabe	
	platz_y = hoehe;


	bildx = platz_x;
	bildy = platz_y;
	// bildx and bildy equal the available space, so scal is 1 for any non-zero size. Line widths
	// and text heights below are divided by scal so they keep their nominal size.
	scal  = Math.min(platz_x/bildx , platz_y/bildy);

	// The translation and scale are applied to Grafik.g2d between this call and
	// transformation_herstellen at the end. From here on, coordinates are relative to the
	// diagram's corner.
	Grafik.transformation_sichern();
	Grafik.trans.setToTranslation(ort_x,ort_y);                                 // Translation von linker oberer Ecke
	Grafik.g2d.transform(Grafik.trans);

	Grafik.trans.setToScale(scal,scal);                                         // Skalierung
	Grafik.g2d.transform(Grafik.trans);

// Achsen

	double x_start=0.;
	double y_start=0;
	// The origin sits 5 % in from the left and 5 % up from the bottom. y grows downwards, so
	// upward means smaller y.
	x_start = platz_x*0.05;                                                     // Koordinaten beziehen von unten links
	y_start = platz_y*0.95;

	Grafik.set_color(Grafik.farbe_schwarz);
	Grafik.set_line_type(linientyp_0,1./scal);

	x_alt      = x_start;
	y_alt      = y_start;

	pf_laenge  = platz_y*0.05;                                                  // X-Achse
	// Both arrows start at the origin and are 0.9 of the available size long: at 0° for the time
	// axis, at -90° for the value axis.
	Grafik.pfeil(1,x_alt,y_alt,(platz_x*0.9)          ,pf_laenge,0.,1./scal);   

	Grafik.pfeil(1,x_alt,y_alt,(platz_y*0.9)          ,pf_laenge,-90.,1./scal); // Y-Achse


	Grafik.text_groesse(0.7/scal);

	y_alt = y_start-platz_y*0.03;
	x_alt = x_start+platz_x*0.9*0.95;
	Grafik.text_rotation(0.);
	Grafik.text_outline("Zeit(Tage)",x_alt,y_alt,0,0);

	x_alt = x_start-platz_x*0.01;
	y_alt = y_start-platz_y*0.9*0.8;
	Grafik.text_rotation(-90.);
	// The value axis carries phi (no unit) and the strains in per mille, written rotated by -90°.
	Grafik.text_outline("\u03c6(-),\u03b5(\u2030)",x_alt,y_alt,0,0);
	
// Diagramm X-Achse
	
	nteil  = 100;
	// The time range reaches at least 10 % past the considered age: t_beton = 365 with max_tage =
	// 300 gives t_max = 401.5. delta_t is t_max/100 but at least one day, so t_max = 50 gives a
	// step of 1 and the last point lies at 100 days.
	t_max  = Math.max(data.max_tage,data.t_beton*1.1);
	delta_t= t_max/nteil;
	delta_t= Math.max(delta_t,1.);
	// scalx puts t_max at 80 % of the width. scaly maps phi = 3 to the full height, and scaly1
	// maps a strain of 0.7 to 80 % of it. With platz_y = 7 these are 2.33 and 8.0 per unit.
	scalx  = platz_x*0.8/t_max;
	scaly  = platz_y*1.0/3.0;
	scaly1 = platz_y*0.8/0.7;

// Kotierungen

	t_bet   = data.t_beton;     

// Darstellung

	Grafik.set_color(Grafik.farbe_rot);
	Grafik.set_line_type(linientyp_0,1.2/scal);

	x_alt      = x_start;
	y_alt      = y_start;
	y_cas_alt  = y_start;
	y_cds_alt  = y_start;
	y_ges_alt  = y_start;
	
	// Each step sets the age to i*delta_t, recalculates and draws a segment from the previous
	// point. darst 0 draws all curves, 1 only phi, 2 only the strains. All *_alt values start at
	// the origin, so the first segments begin there.
	for(i=1;i<=nteil;i++) {
		data.t_beton = i*delta_t;
		data.rechnen();

		x_neu   = x_start + data.t_beton*scalx;
		// phi is subtracted from y_start so that it rises above the axis.
		y_neu   = y_start - data.phi*scaly; 

		Grafik.set_color(Grafik.farbe_rot);
		if(data.darst==0 || data.darst==1) Grafik.line(x_alt,y_alt,x_neu,y_neu);
		
		// Strains are added to y_start, so negative strain values plot upward and positive ones
		// below the axis.
		y_cas=y_start + data.eps_cas*scaly1;
		Grafik.set_color(Grafik.farbe_lila);
		if(data.darst==0 || data.darst==2)	Grafik.line(x_alt,y_cas_alt,x_neu,y_cas);

		y_cds=y_start + +data.eps_cds*scaly1;
		Grafik.set_color(Grafik.farbe_gruen);
		if(data.darst==0 || data.darst==2)	Grafik.line(x_alt,y_cds_alt,x_neu,y_cds);

		y_ges = y_start + (data.eps_cas+data.eps_cds)*scaly1;                                                  
		Grafik.set_color(Grafik.farbe_blau);
		if(data.darst==0 || data.darst==2)	Grafik.line(x_alt,y_ges_alt,x_neu,y_ges);

		// These updates come before the last-step block, so x_alt there already equals the final
		// x_neu.
		x_alt     = x_neu;                                                      // Alte Koordinate speichern
		y_alt     = y_neu;
		y_cas_alt = y_cas;
		y_cds_alt = y_cds;
		y_ges_alt = y_ges;

		Grafik.set_color(Grafik.farbe_schwarz);
		// At the last step the end values are written beside the curve ends. A vertical line then
		// runs from the axis to the highest drawn point, which is the smallest y, hence Math.min
		// from a large start value.
		if(i==nteil) {
			y_max = 999999999.0;
			if(data.darst==0 || data.darst==1) {
				y_max = Math.min(y_max,y_neu);
				Grafik.text_double(data.phi,3,x_neu,y_neu);
			}
			if(data.darst==0 || data.darst==2) {	
				y_max = Math.min(y_max,y_cas);
				Grafik.text_double(data.eps_cas,3,x_neu,y_cas);
			}
			if(data.darst==0 || data.darst==2) {	
				y_max = Math.min(y_max,y_cds);
				Grafik.text_double(data.eps_cds,3,x_neu,y_cds);
			}
			if(data.darst==0 || data.darst==2) {	
				y_max = Math.min(y_max,y_ges);
				Grafik.text_double(data.eps_cas+data.eps_cds,3,x_neu,y_ges);
			}
			Grafik.set_line_type(linientyp_1,0.8/scal);
			Grafik.line(x_alt,y_start,x_alt,y_max);
		}
		

		

	}

// X-Achse

	Grafik.set_color(Grafik.farbe_schwarz);
	Grafik.set_line_type(linientyp_1,0.8/scal);
	x_alt = x_start + t_max*scalx;
	y_alt = y_start + platz_y*0.06;
	// Labels the right end of the time axis with t_max truncated to whole days.
	Grafik.text_int((int)t_max,x_alt,y_alt);


// Betonalter

	data.t_beton=t_bet;
	data.rechnen();
	
	x_alt = x_start + data.t_beton*scalx;
	// Same labels and vertical marker as at the last loop step, now at the considered age.
	// y_cas_alt is reused here to hold the drying strain position.
	y_max    = 9999999.0;
	if(data.darst==0 || data.darst==1) {	
		y_alt = y_start - data.phi*scaly; 
		y_max = Math.min(y_max,y_alt);
		Grafik.text_double(data.phi,3,x_alt,y_alt);		
	}
	if(data.darst==0 || data.darst==2) {	
		y_cas = y_start + data.eps_cas*scaly1; 
		y_max = Math.min(y_max,y_cas);
		Grafik.text_double(data.eps_cas,3,x_alt,y_cas);		
	}
	if(data.darst==0 || data.darst==2) {	
		 y_cas_alt = y_start + data.eps_cds*scaly1; 
		 y_max = Math.min(y_max,y_cas_alt);
		 Grafik.text_double(data.eps_cds,3,x_alt,y_cas_alt);	
	}
	if(data.darst==0 || data.darst==2) {	
		y_ges = y_start + (data.eps_cas+data.eps_cds)*scaly1; 
		y_max = Math.min(y_max,y_ges);
		Grafik.text_double(data.eps_cas+data.eps_cds,3,x_alt,y_ges);	
	}
	Grafik.line(x_alt,y_start,x_alt,y_max);


	y_alt = y_start + platz_y*0.06;
	// The age is written in whole days below the axis, 6 % of the height under the marker's foot.
	Grafik.text_int((int)data.t_beton,x_alt,y_alt);

// Ende

	Grafik.transformation_herstellen();

}

//*******************************************************************************************************************************************************************************************************************
//*******************************************************************************************************************************************************************************************************************
public void rechnen() {
//*******************************************************************************************************************************************************************************************************************
//*******************************************************************************************************************************************************************************************************************


	if(lesen==1) get_data();
	// get_data is skipped while lesen is 0, so during file reading the model is calculated as
	// loaded rather than from the panels.
	data.rechnen();

}

//********************************************************************************************************************
//********************************************************************************************************************
public void ausgeben() {
//********************************************************************************************************************
//********************************************************************************************************************

	double spalte_eins;
	// Report layout: material and norm, input values, the diagram, then the creep results in the
	// right-hand columns and the shrinkage results in the left-hand ones. Left pairs place the
	// label at spalte_0 and the value at spalte_eins; right pairs use spalte_zwei and spalte_drei.
	double spalte_zwei;
	double spalte_drei;

	// This puts the left values at 8.1 for labels at 0.1, and the right values at 16.1 for labels
	// at 10.1.
	spalte_eins  = spalte_8;
	spalte_zwei  = spalte_10;
	spalte_drei  = spalte_16;


	Grafik.layout_ausgeben();
	Grafik.programmname_ausgeben();

	Grafik.set_zeilenhoehe(0.49);
	Grafik.set_font(font_h,font_art);

	zeile = Grafik.check_y(0.);

	// Materialdaten

	Grafik.set_color(col1);
	Grafik.textf(font_h,font_fett,"M A T E R I A L"    ,spalte_0,zeile);
	Grafik.textf(font_h,font_fett,"N O R M",spalte_14  ,zeile);
	Grafik.set_color(col2);

	zeile = Grafik.check_y(1.);

	Grafik.textf(font_h,font_art,"Beton"     ,spalte_0,zeile);
	Grafik.textf(font_h,font_art,"Betonstahl",spalte_5,zeile);
	Grafik.textf(font_h,font_art,Stb.get_name_norm(),spalte_14,zeile);
	Grafik.set_color(col4);

	// The current Stb indices pick the names of the concrete and the reinforcing steel; lesen sets
	// these indices from the file.
	Grafik.text(Stb.liste_beton_namen[Stb.stb_ind_beton],spalte_2,zeile);
	Grafik.text(Stb.liste_stahl_namen[Stb.stb_ind_stahl],spalte_8,zeile);

	// Eingabewerte Kriechen

	zeile = Grafik.check_y(2.);

	Grafik.set_color(col1);
	Grafik.textf(font_h,font_fett,"E I N G A B E W E R T E" ,spalte_0,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Belastungsbeginn (Tage)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.t0_beton,nachkomma_1,spalte_eins,zeile);

	Grafik.set_color(col2);
	Grafik.textf(font_h,font_art,"Austrocknungsbeginn (Tage)",spalte_zwei,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.ts_beton,nachkomma_1,spalte_drei,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Querschnittsumfang an der Luft (cm)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.q_umfang,nachkomma_1,spalte_eins,zeile);

	Grafik.set_color(col2);
	Grafik.textf(font_h,font_art,"Relative Luftfeuchte (%)",spalte_zwei,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.rh,nachkomma_1,spalte_drei,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Querschnittsfläche (cm²)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.q_flaeche,nachkomma_1,spalte_eins,zeile);

	Grafik.set_color(col2);
	Grafik.textf(font_h,font_art,"Betrachteter Zeitpunkt (Tage)",spalte_zwei,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.t_beton,nachkomma_1,spalte_drei,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Zementart",spalte_0,zeile);
	Grafik.set_color(col4);
	// zement_typ is 1-based: the value 1 selects the first entry of liste_zement_typ.
	Grafik.text(data.liste_zement_typ[data.zement_typ-1],spalte_eins,zeile);

	// Wärmebehandlung
	
	if(data.anz_perioden>0) {
		Grafik.set_color(col2);
		zeile = Grafik.check_y(1.);
		Grafik.textf(font_h,font_art,"Anzahl Wärmebehandlungsperioden",spalte_0,zeile);
		Grafik.set_color(col4);
		Grafik.text_double(data.anz_perioden,nachkomma_1,spalte_eins,zeile);

		for(int i=0;i<data.anz_perioden;i++) {
			Grafik.set_color(col2);
			zeile = Grafik.check_y(1.);
			Grafik.textf(font_h,font_art,"Zeitabschnitt (Tage)",spalte_0,zeile);
			Grafik.set_color(col4);
			Grafik.text_double(data.tage[i],nachkomma_1,spalte_eins,zeile);
			Grafik.set_color(col2);
			Grafik.textf(font_h,font_art,"Temperatur (°)",spalte_zwei,zeile);
			Grafik.set_color(col4);
			Grafik.text_double(data.temp[i],nachkomma_1,spalte_drei,zeile);
		}
	}

	// Bild

	bild_zeichnen(spalte_0,zeile+1.,19.,7.);
	zeile = Grafik.check_y(18.);

	// Ergebnisse

	Grafik.set_color(col1);
	Grafik.textf(font_h,font_fett,"E R G E B N I S S E",spalte_0,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Mittlere Betondruckfestigkeit (MN/m\u00b2)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.f_cm,nachkomma_1,spalte_eins,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Wirksame Bauteildicke (cm)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.h0,nachkomma_1,spalte_eins,zeile);

	// Beiwerte KRIECHEN

	zeile = Grafik.check_y(2.);
	Grafik.set_color(col1);
	Grafik.textf(font_h,font_fett,"E R G E B N I S S E   K R I E C H E N",spalte_zwei,zeile);
	
	// This row is shown only when temp_korr exceeds 0.001.
	if(data.temp_korr>0.001) {
		Grafik.set_color(col2);
		zeile = Grafik.check_y(1.);
		Grafik.textf(font_h,font_art,"Betonalter mit Wärmebeh. (Tage)",spalte_zwei,zeile);
		Grafik.set_color(col4);
		Grafik.text_double(data.temp_korr,nachkomma_1,spalte_drei,zeile);
	}


	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Wirksames Betonalter (Tage)",spalte_zwei,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.t0_eff,nachkomma_1,spalte_drei,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Faktor \u03b2(t0) (-)",spalte_zwei,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.beta_t0,nachkomma_3,spalte_drei,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Faktor \u03b2(f_cm) (-)",spalte_zwei,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.beta_fcm,nachkomma_3,spalte_drei,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Kriechzahl \u03c6(rh) (-)",spalte_zwei,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.phi_rh,nachkomma_3,spalte_drei,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Grundkriechzahl \u03c60 für t=\u221e (-)",spalte_zwei,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.phi0,nachkomma_3,spalte_drei,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(2.);
	Grafik.textf(font_h,font_art,"Faktor \u03b2,h(rh) (-)",spalte_zwei,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.beta_h,nachkomma_1,spalte_drei,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Zeitfaktor \u03b2,c(t,t0) (-)",spalte_zwei,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.beta_c,nachkomma_3,spalte_drei,zeile);

	// The red label matches the red phi curve in the diagram, just as the lila, gruen and blau
	// labels below match the strain curves.
	Grafik.set_color(Grafik.farbe_rot);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Kriechzahl \u03c6(t,t0) (-)",spalte_zwei,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.phi,nachkomma_3,spalte_drei,zeile);

	// Beiwerte SCHWINDEN

	zeile = Grafik.check_y(-9.);
	Grafik.set_color(col1);
	Grafik.textf(font_h,font_fett,"E R G E B N I S S E   S C H W I N D E N",spalte_0,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Zeitfaktor Autogenes Schw. \u03b2,as (-)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.beta_as,nachkomma_3,spalte_eins,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Endwert Autogenes Schw. \u03b5,cas0 (\u2030)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.eps_cas0,nachkomma_4,spalte_eins,zeile);

	Grafik.set_color(Grafik.farbe_lila);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Autogene Schw.dehnung \u03b5,cas(t,t0) (\u2030)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.eps_cas,nachkomma_4,spalte_eins,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(2.);
	Grafik.textf(font_h,font_art,"Austrocknungsbeiwert \u03b2,RH (-)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.beta_rh,nachkomma_3,spalte_eins,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Zeitfaktor Trocknungsschw. \u03b2,ds (-)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.beta_ds,nachkomma_3,spalte_eins,zeile);

	Grafik.set_color(col2);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Grundwert Trocknungsschw. \u03b5,cds0 (\u2030)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.eps_cds0,nachkomma_4,spalte_eins,zeile);

	Grafik.set_color(Grafik.farbe_gruen);
	zeile = Grafik.check_y(1.);
	Grafik.textf(font_h,font_art,"Trocknungsschw.dehnung \u03b5,cds(t,t0) (\u2030)",spalte_0,zeile);
	Grafik.set_color(col4);
	Grafik.text_double(data.eps_cds,nachkomma_4,spalte_eins,zeile);

	Grafik.set_color(Grafik.farbe_blau);
	zeile = Grafik.check_y(2.);
	Grafik.textf(font_h,font_art,"Gesamtschwinddehnung \u03b5,ges(t,t0) (\u2030)",spalte_0,zeile);
	Grafik.set_color(col4);
	// The total strain is not stored; it is summed here, as in the diagram.
	Grafik.text_double(data.eps_cas+data.eps_cds,nachkomma_4,spalte_eins,zeile);	
	
}

//********************************************************************************************************************
//********************************************************************************************************************
public void speichern(String datei) {
//********************************************************************************************************************
//********************************************************************************************************************

	File_writer schreiber = new File_writer();

	// Pulls the current panel input before writing, so the file holds what is on screen. If the
	// file cannot be opened, the method returns without writing anything and without reporting it.
	get_data();

	if(!schreiber.file_open(datei)) return;

	schreiber.write_text("Kriechen + Schwinden");

	login.speichern(schreiber);
	pro.speichern(schreiber);

	// Each value follows a %tag% that lesen looks for. The spellings here and in lesen must stay
	// identical, because a value whose tag lesen does not recognise is not loaded.
	schreiber.write_text("%Berechnungsnorm%");                       schreiber.write_int(Stb.stb_norm);
	schreiber.write_text("%Beton%");                                 schreiber.write_int(Stb.stb_ind_beton);
	schreiber.write_text("%Betonstahl%");                            schreiber.write_int(Stb.stb_ind_stahl);
	
	                                                                
	schreiber.write_text("%Betonalter_t0%");                         schreiber.write_double(3,data.t0_beton);
	schreiber.write_text("%Betonalter_t%");                          schreiber.write_double(3,data.t_beton);
	schreiber.write_text("%Betonalter_ts%");                         schreiber.write_double(3,data.ts_beton);
	schreiber.write_text("%Querschnittsmfang%");                     schreiber.write_double(3,data.q_umfang);
	schreiber.write_text("%Querschnittsflaeche%");                   schreiber.write_double(3,data.q_flaeche);
	schreiber.write_text("%Relative_Luftfeuchte%"); 				 schreiber.write_double(3,data.rh);
	
	schreiber.write_text("%Zementtyp%");                             schreiber.write_int(data.zement_typ);
	
	schreiber.write_text("%Darstellung%"); 							 schreiber.write_int(data.darst);
	schreiber.write_text("%Max.Tage%");                              schreiber.write_double(1,data.max_tage);
	// Only the first two heat-treatment periods are written to the file.
	schreiber.write_text("%Waerme_tage_1%");                         schreiber.write_double(3,data.tage[0]);
	schreiber.write_text("%Wareme_temperatur_1%");                   schreiber.write_double(3,data.temp[0]);
	schreiber.write_text("%Waerme_tage_2%");                         schreiber.write_double(3,data.tage[1]);
	schreiber.write_text("%Wareme_temperatur_2%");                   schreiber.write_double(3,data.temp[1]);

 

	// End marker that stops the loop in lesen.
	schreiber.write_text("%DATEIENDE%");
	schreiber.file_close();

}

//********************************************************************************************************************
//********************************************************************************************************************
	public int lesen(String datei) {
//********************************************************************************************************************
//********************************************************************************************************************

		String txt="";

		// Returns 0 after a complete read, and 1 if the file cannot be opened, a read error occurs
		// or no end marker is found. Values read before an error stay in the model and in Stb;
		// only a complete read shows them in the panels.
		File_reader leser = new File_reader();

		if(!leser.file_open(datei)) return 1;

		// Blocks get_data in rechnen while the fields are filled one by one. Every exit after this
		// point sets the flag back to 1.
		lesen=0;

		// The first line is the header written by speichern and is not checked.
		txt = leser.read_text();                                                // "Kriechen + Schwinden"
		
		// The constant comes first so that a null txt does not throw here; null is handled inside
		// the loop.
		while(!"%DATEIENDE%".equals(txt)) {
			txt = leser.read_text();
			// Checked before txt is passed on, so the readers below never receive null. An empty
			// or truncated file ends here with 1.
			if(leser.get_fehler().length()>0 || txt==null) { leser.file_close(); lesen=1; return 1; }

			// Each tag goes to login and pro first, then is compared with the tags of this class.
			// A tag that nothing matches is skipped, and the next text is read.
			login.lesen(leser,txt);
			pro.lesen(leser,txt);


			// The Stb fields are static, so the loaded norm, concrete and steel apply
			// program-wide.
			if(txt.compareTo("%Berechnungsnorm%")==0) {         		Stb.stb_norm=leser.read_int();
			}   	                                                                 
			if(txt.compareTo("%Beton%"                   )==0) {        Stb.stb_ind_beton=leser.read_int();
			}                                                               
			if(txt.compareTo("%Betonstahl%"              )==0) {        Stb.stb_ind_stahl=leser.read_int();
			}                                                               
			if(txt.compareTo("%Betonalter_t0%"           )==0) {       data.t0_beton=leser.read_double();
			}                                                               
			if(txt.compareTo("%Betonalter_t%"            )==0) {        data.t_beton=leser.read_double();
			}                                                               
			if(txt.compareTo("%Betonalter_ts%"           )==0) {       data.ts_beton=leser.read_double();
			}                                                               
			if(txt.compareTo("%Querschnittsmfang%"       )==0) {       data.q_umfang=leser.read_double();
			}                                                                                                                           
			if(txt.compareTo("%Querschnittsflaeche%"     )==0) {       data.q_flaeche=leser.read_double();
			}                                                                 
			if(txt.compareTo("%Relative_Luftfeuchte%"    )==0) {        data.rh = leser.read_double();
			}         
			if(txt.compareTo("%Zementtyp%"               )==0) {        data.zement_typ=leser.read_int();
			}         
			      
			                                                        
			if(txt.compareTo("%Darstellung%"               )==0) {      data.darst = leser.read_int();
			}

			if(txt.compareTo("%Max.Tage%"                  )==0) { 		data.max_tage = leser.read_double();
			}
			if(txt.compareTo("%Waerme_tage_1%"             )==0) { 		data.tage[0] = leser.read_double();
			}
			if(txt.compareTo("%Wareme_temperatur_1%"       )==0) { 		data.temp[0] = leser.read_double();
			}
			if(txt.compareTo("%Waerme_tage_2%"             )==0) { 		data.tage[1] = leser.read_double();
			}
			if(txt.compareTo("%Wareme_temperatur_2%"       )==0) { 		data.temp[1] = leser.read_double();
			}
			
		}

		leser.file_close();
		// Shows the loaded values in the panels; lesen itself does not call rechnen.
		set_data();
		lesen=1;
		return 0;

}


}
