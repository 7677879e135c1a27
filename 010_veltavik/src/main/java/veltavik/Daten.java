/*
 * Keeps the login, project and Rissbreite objects of one calculation and moves them between the
 * Oberflaeche panels, the calculation, a printed report and a tagged text file. The constructor
 * pushes the new objects into the panels and then runs rechnen, which pulls the panel values back
 * before calling data.rechnen. ausgeben writes the inputs and results row by row through the
 * static Grafik routines and places a scaled cross-section sketch from bild_zeichnen beside them.
 * speichern and lesen write and read one %tag% line followed by its value, and also touch the
 * static Stb settings. While a file is being read, the lesen flag stops rechnen from overwriting
 * the loaded values with panel values.
 */
package veltavik;

import zenrito.Dialog.Sprache;
import zenrito.Grafik.Grafik;
import zenrito.Stahlbeton.Rissbreite;
import zenrito.Stahlbeton.Stb;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

import java.awt.Color;

/**
 * Relies on the static panels of Oberflaeche already existing, because the constructor calls into
 * them straight away.
 */
public class Daten {
	/**
	 * get_data replaces these three objects with whatever the panels return, so a reference to one
	 * of them taken before that call is not updated.
	 */
	public Data_login login = new Data_login();
	public Data_projekt pro = new Data_projekt();
	public Rissbreite data = new Rissbreite();
	
	/**
	 * 1 means rechnen first copies the panel values into the fields. lesen(String) sets it to 0
	 * while the file is read and back to 1 on the read-error return and on the normal return.
	 */
	private int lesen = 1; 
	static String txt = "";
	
	/**
	 * y1 is the current output row returned by Grafik.check_y. x0 to x17 are column positions
	 * filled in by the constructor.
	 */
	double y1,x0,x1,x2,x3,x4,x5,x6,x7,x8,x9,x10,x11,x12,x13,x14,x15,x16,x17; 
			 
	/**
	 * Passed to Grafik.text_double as the number of decimals, for example nk3 prints 0.25 as
	 * 0.250.
	 */
	int nk1=1, nk2=2, nk3=3, nk4=4;   //Nachkommastellen für die Zahlenausgabe
	int font_h=10, font_art=0, font_fett=1;   //Einstellungen für den Standardfont   
	/**
	 * In ausgeben, col1 is used for headings, col2 for labels and col4 for the printed values.
	 */
	Color col1=Grafik.farbe_ueber,col2=Grafik.farbe_normal,col3=Grafik.farbe_ueber,col4=Grafik.farbe_schwarz;  //globale Standard-Farben für die Ausgabe
	
	//Konstruktor
	public Daten() {
		//Spaltenplatz für Textausgabe
		x0=0.1;x1=1.1;x2=2.1;x3=3.1;x4=4.1;x5=5.1;x6=6.1;x7=7.1;x8=8.1;x9=9.1;x10=10.1;x11=11.1;
		// Columns are 1.0 apart with a 0.1 offset, so xN equals N + 0.1. ausgeben uses x7, x9 and
		// x16 for its two label/value pairs, and x10 as the sketch position.
		x12=12.1;x13=13.1;x14=14.1;x15=15.1;x16=16.1;x17=17.1;   //Index für X-Koordinate
		
		// Order matters: the defaults of the new objects go into the panels first, so that rechnen
		// (with lesen still 1) reads those same values back through get_data.
		set_data();
		rechnen();
	}
	
	//                   Daten an Oberfläche senden oder empfangen
	//----------------------------------------------------------------------------------
	//Daten an Eingabefelder schicken 
	private void set_data(){
		// Hands the current objects to the panels so they show their values.
		Oberflaeche.panel_login.set_data(login);
		Oberflaeche.panel_projekt.set_data(pro);
		Oberflaeche.panel_rissbreite.set_data(data);
		
		// Runs after the three panels have been filled, so the material boxes also reflect Stb
		// settings that lesen may have changed.
		Oberflaeche.panel_material.set_box_values();   //Materialauswahl aktualisieren
	}
	
	//Daten aus den Eingabefeldern übernehmen
	private void get_data(){
		// Replaces the objects instead of copying values, so from here on login, pro and data are
		// the objects the panels return.
		login=Oberflaeche.panel_login.get_data();
		pro=Oberflaeche.panel_projekt.get_data();
	    data=Oberflaeche.panel_rissbreite.get_data();
	    // Keeps the project data used by the global drawing routines in step with the panel
	    // entries.
	    Grafik.set_data_projekt(pro);   //Projektdaten an die globalen Zeichenroutinen
	}
	
	//                   Berechnungsfunktionen
	//----------------------------------------------------------------------------------
	public void rechnen() {
		//Wenn Daten von der Oberfläche übernommen werden müssen 
		if (lesen==1)
			get_data();

		// Works on the current data object; with lesen at 0 these are the values last set from the
		// file, not the panel values.
		data.rechnen();   //Nachweis ausführen
	}
	
	//                   Ausgabefunktionen
	//----------------------------------------------------------------------------------
	public void ausgeben() {         
		// x_1 is the value column next to the left label, x_2 the second label column and x_3 its
		// value column. A row with two pairs moves y1 down only once, after the right-hand pair.
		double x_1=x7,x_2=x9,x_3=x16;
		Grafik.layout_ausgeben();
		Grafik.programmname_ausgeben();
		Grafik.set_zeilenhoehe(0.47);
		Grafik.set_font(font_h,0);
		
		// From the way it is called, the argument is the number of rows to move down: 0 for the
		// first line, 1 per row and 2 to leave an empty row before a heading.
		y1=Grafik.check_y(0);   //Check folgende Ausgabe im Zeichenbereich
		Grafik.set_color(col1);
				
		Grafik.textf(font_h,font_fett,Sprache.get_text("mat"),x0,y1);          //Überschrift Material
		Grafik.textf(font_h,font_fett,Sprache.get_text("norm"),x14,y1);
				
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
				
		//Beton, Betonstahl und Norm                
		Grafik.textf(font_h,font_art,Sprache.get_text("Beton"),x0,y1);
		Grafik.textf(font_h,font_art,Sprache.get_text("Betonstahl"),x5,y1);
		Grafik.textf(font_h,font_art,Stb.get_name_norm(),x14,y1);
		Grafik.set_color(col4);
		Grafik.text(Stb.get_name_beton(),x2,y1);
		Grafik.text(Stb.get_name_stahl(),x8,y1);	
		
		//Eingabedaten überschreiben     
		y1=Grafik.check_y(2);
		Grafik.set_color(col1);
		Grafik.textf(font_h,font_fett,Sprache.get_text("eingabe"),x0,y1);       //Zwischenüberschrift Eingabedaten
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//Bauteilart
		Grafik.textf(font_h,font_art,Sprache.get_text("bauteilart"),x0,y1);  
		Grafik.set_color(col4);
		// The selection codes are 1-based, so code 1 shows entry 0 of the list; a code outside 1
		// to list length gives an ArrayIndexOutOfBoundsException here, and the same holds for the
		// three lists below.
		Grafik.text(data.liste_bauteilart[data.bauteilart-1],x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
						                  
		//Art der Zwangsbelastung                
		Grafik.textf(font_h,font_art,Sprache.get_text("bel_art"),x0,y1);  
		Grafik.set_color(col4);
		Grafik.text(data.liste_zwangart[data.zwangart-1],x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
				
		//Belastungsdauer                
		Grafik.textf(font_h,font_art,Sprache.get_text("bel_dauer"),x0,y1);  
		Grafik.set_color(col4);
		Grafik.text(data.liste_belastungsdauer[data.bel_dauer-1],x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//Art der Rissberechnung			
		Grafik.textf(font_h,font_art,Sprache.get_text("ber_riss"),x0,y1);  
		Grafik.set_color(col4);
		Grafik.text(data.liste_rissberechnung[data.r_modus-1],x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);

		//Querschnittsbreite  
		Grafik.textf(font_h,font_art,Sprache.get_text("q_breite"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.q_breite,nk3,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
			
		//Höhe
		Grafik.textf(font_h,font_art,Sprache.get_text("q_hoehe"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.q_hoehe,nk3,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//Bewehrung
		Grafik.textf(font_h,font_art,Sprache.get_text("as1"),x0,y1);
		Grafik.set_color(col4);
		// Areas use nk2, lengths nk3 and the diameter nk1 decimals.
		Grafik.text_double(data.vorh_as1,nk2,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		Grafik.textf(font_h,font_art,Sprache.get_text("d1"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.vorh_d1,nk3,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		Grafik.textf(font_h,font_art,Sprache.get_text("dm1"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.vorh_ds,nk1,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//Stababstand/Betondeckung
		Grafik.textf(font_h,font_art,Sprache.get_text("ab1"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.s_abstand1,nk3,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		Grafik.textf(font_h,font_art,Sprache.get_text("cnom1"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.c_nom1,nk3,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//Bewehrung
		Grafik.textf(font_h,font_art,Sprache.get_text("as2"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.vorh_as2,nk2,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		Grafik.textf(font_h,font_art,Sprache.get_text("d2"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.vorh_d2,nk3,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
					
		//Rissbreite		
		Grafik.textf(font_h,font_art,Sprache.get_text("erf_w"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.rissbr,nk3,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//reduzierung Alter
		Grafik.textf(font_h,font_art,Sprache.get_text("red_alter"),x0,y1);
		Grafik.set_color(col4);
		// No row advance follows this row; the next advance is made either inside the Ned/Med
		// block or by check_y(2) before the result heading.
		Grafik.text_double(data.fak_fct,nk3,x_1,y1);
		
		//Ned und Med
		if (data.zwangart>1){
			Grafik.set_color(col2);
			y1=Grafik.check_y(1);
			Grafik.textf(font_h,font_art,Sprache.get_text("ned"),x0,y1);
			Grafik.set_color(col4);
			Grafik.text_double(data.ned,nk1,x_1,y1);
			Grafik.set_color(col2);
			
			y1=Grafik.check_y(1);                         
			Grafik.textf(font_h,font_art,Sprache.get_text("med"),x0,y1);
			Grafik.set_color(col4);
			Grafik.text_double(data.med,nk1,x_1,y1);
		}
					
		// Placed at a fixed position and size, independent of y1, to the right of the input rows.
		bild_zeichnen(x10,8.3,12.0,12.0);   //Systembild anzeigen
		
		//Materialdaten Ergebnis
		y1=Grafik.check_y(2);
		
		//Materialdaten überschreiben         
		Grafik.set_color(col1);
		Grafik.textf(font_h,font_fett,Sprache.get_text("ergebnis"),x0,y1);	
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//E-Modul  
		Grafik.textf(font_h,font_art,Sprache.get_text("emod"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.e_beton,nk1,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//Betonzugfestigkeit  
		Grafik.textf(font_h,font_art,Sprache.get_text("fctm"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.fctm,nk3,x_1,y1);		
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//Ac,eff  
		Grafik.textf(font_h,font_art,Sprache.get_text("aceff"),x0,y1);
		Grafik.set_color(col4);
		// The value is multiplied by 100 only for display, for example 0.0125 prints as 1.250; the
		// stored field is unchanged. act and calrho below are scaled the same way, and delta_eps
		// by 1000.
		Grafik.text_double(data.aceff*100,nk3,x_1,y1);
		
		//Ausgabe der wichtigsten Ergebnisse

		//Überschrift
		y1=Grafik.check_y(2);       
		Grafik.set_color(col1);	  
		Grafik.textf(font_h,font_fett,Sprache.get_text("ueb1"),x0,y1);	
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
				
		//Betonzugfestigkeit
		Grafik.textf(font_h,font_art,Sprache.get_text("fcteff"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.fcteff,nk3,x_1,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//Beton Biegezugfestigkeit
		Grafik.textf(font_h,font_art,Sprache.get_text("f_bem"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.fbem,nk1,x_1,y1);
		Grafik.set_color(col2);
		
		//Vorhandene Stahlspannung
		Grafik.textf(font_h,font_art,Sprache.get_text("vorh_sig"),x_2,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.sigs,nk1,x_3,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
			
		//Beton Rißspannung
		Grafik.textf(font_h,font_art,Sprache.get_text("f_riss"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.friss,nk1,x_1,y1);
		Grafik.set_color(col2);
		
		//mind. Stahlbedarf für Rissschnittgrößen
		Grafik.textf(font_h,font_art,Sprache.get_text("erf_as1"),x_2,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.rissas,nk1,x_3,y1);
		// Skips an empty row so the next heading stands apart.
		y1=Grafik.check_y(2);	
		
		//Ergebnisse Überschrift 2
		Grafik.set_color(col1);	  
		Grafik.textf(font_h,font_fett,Sprache.get_text("ueb2"),x0,y1);	
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//Betonzugfestigkeit
		Grafik.textf(font_h,font_art,Sprache.get_text("fcteff"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.fcteff,nk3,x_1,y1);
		Grafik.set_color(col2);
		
		//Rhobetrachet
		Grafik.textf(font_h,font_art,Sprache.get_text("vorh_rho1"),x_2,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.calrho*100,nk3,x_3,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//eps S alpha
		Grafik.textf(font_h,font_art,Sprache.get_text("eps_diff"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.delta_eps*1e3,nk3,x_1,y1);
		Grafik.set_color(col2);
		
		//rissabstand
		Grafik.textf(font_h,font_art,Sprache.get_text("vorh_rissab"),x_2,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.riss_smax,nk1,x_3,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//Vorhandene Stahlspannung
		Grafik.textf(font_h,font_art,Sprache.get_text("vorh_sig"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.calsigs,nk1,x_1,y1);
		Grafik.set_color(col2);
		
		//berechnete Rissbreite     
		Grafik.textf(font_h,font_art,Sprache.get_text("cal_w"),x_2,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.calw,nk3,x_3,y1);
		y1=Grafik.check_y(2);	
		
		//Ergebnisse Überschrift 3
		Grafik.set_color(col1);	  
		Grafik.textf(font_h,font_fett,Sprache.get_text("ueb3"),x0,y1);	
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		
		//Beton Zugfestigkeit 
		Grafik.textf(font_h,font_art,Sprache.get_text("fcteff"),x0,y1);
		Grafik.set_color(col4);
		// This section prints fcteff_min, while the two sections above both print fcteff.
		Grafik.text_double(data.fcteff_min,nk3,x_1,y1);
		Grafik.set_color(col2);
		
		//Faktor k
		Grafik.textf(font_h,font_art,Sprache.get_text("fak_k"),x_2,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.k_eigen,nk3,x_3,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);

		//Stahlkraft			
		Grafik.textf(font_h,font_art,Sprache.get_text("f_z2"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.stahlkraft,nk1,x_1,y1);
		Grafik.set_color(col2);

		//Rissmoment
		Grafik.textf(font_h,font_art,Sprache.get_text("m_riss"),x_2,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.mriss,nk1,x_3,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);

		//sigma s Rissmoment     
		Grafik.textf(font_h,font_art,Sprache.get_text("sig_z2"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.sigsr,nk1,x_1,y1);
		Grafik.set_color(col2);

		//Normalkraft Rissbildung
		Grafik.textf(font_h,font_art,Sprache.get_text("n_riss"),x_2,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.nriss,nk1,x_3,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);	

		//Ac,eff
		Grafik.textf(font_h,font_art,Sprache.get_text("aceff"),x0,y1);
		Grafik.set_color(col4);			
		Grafik.text_double( data.aceff_min*100,nk1,x_1,y1);
		Grafik.set_color(col2);

		//sig cZ1        
		Grafik.textf(font_h,font_art,Sprache.get_text("sigc_z1"),x_2,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.sigc_sp,nk3,x_3,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);

		//Minimale Biegerisszugfestigkeit         
		Grafik.textf(font_h,font_art,Sprache.get_text("f_minbw"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.f_crack,nk1,x_1,y1);
		Grafik.set_color(col2);

		//k-C
		Grafik.textf(font_h,font_art,Sprache.get_text("fak_kc"),x_2,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.kc,nk3,x_3,y1);
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);     

		//zul sigma        
		Grafik.textf(font_h,font_art,Sprache.get_text("zul_sig"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.sigma1r,nk1,x_1,y1);
		Grafik.set_color(col2);

		//Act  
		Grafik.textf(font_h,font_art,Sprache.get_text("act"),x_2,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.act*100,nk3,x_3,y1);
		
		//warnung Biegezugfestigkeiten ?
		if (data.fbem<data.f_crack){
			Grafik.set_color(col2);
			y1=Grafik.check_y(1);     
			Grafik.textf(font_h,font_art,Sprache.get_text("meld1"),x0,y1);
			Grafik.set_color(col4);
			Grafik.text_double(data.fbem,nk1,x_3,y1);
		}
		
		// Needed in both cases: it moves the minimum reinforcement row below either the Act row or
		// the warning line.
		Grafik.set_color(col2);
		y1=Grafik.check_y(1);                //Eine Zeile nach unten 
						
		//Mindestbewehrung         
		Grafik.textf(font_h,font_art,Sprache.get_text("erf_asmin"),x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(data.minas,nk2,x_1,y1);
	}
	
	//                   Sonstige Funktionen
	//----------------------------------------------------------------------------------
	//Funktion zum Datenspeichern 
	public void speichern(String datei) {
		File_writer fw= new File_writer();
		
		// Takes the current panel entries so the file matches what is shown, even if rechnen has
		// not run since; results are not recalculated here.
		get_data();   //Daten holen im Fall das zwischendurch gerechnet wurde 
		
	    // If the file cannot be opened nothing is written and the caller gets no signal.
	    if (!fw.file_open(datei))  
	    	return;
	    
	    // lesen reads this first line and ignores its content.
	    fw.write_text("Rissbreitenberechnung");
	    
	    //Daten für die globalen Klassen schreiben 
		login.speichern(fw);
		pro.speichern(fw);
		
		// Each value is written on the line after its tag. Because lesen checks every tag on every
		// line, the order here is not fixed, and a tag missing from a file leaves that field
		// unchanged.
		fw.write_text("%Berechnungsnorm%");
    	// Norm, concrete and steel are stored as static Stb indices, so loading a file changes
    	// these global settings for everything else that reads Stb.
    	fw.write_int(Stb.stb_norm);       	
		
    	fw.write_text("%Beton%");
    	fw.write_int(Stb.stb_ind_beton);              
            
      	fw.write_text("%Betonstahl%");
      	fw.write_int(Stb.stb_ind_stahl);
	           
	    fw.write_text("%Zwangart%");
	    fw.write_int(data.zwangart);
	    
	    fw.write_text("%Bauteilart%");
	    fw.write_int(data.bauteilart);
	
	    fw.write_text("%Querschnittsbreite%");
	    fw.write_double(3,data.q_breite);
	
	    fw.write_text("%Querschnittshoehe%");
	    fw.write_double(3,data.q_hoehe);
	    
	    
	    fw.write_text("%vorh_as1%");
	    fw.write_double(3,data.vorh_as1);
	    fw.write_text("%vorh_d1%");
	    fw.write_double(3,data.vorh_d1);
	    
 
	    fw.write_text("%vorh_as2%");
	    fw.write_double(3,data.vorh_as2);
	    fw.write_text("%vorh_d2%");
	    fw.write_double(3,data.vorh_d2);
	    	
	    fw.write_text("%Durchmesser%");
	    fw.write_double(3,data.vorh_ds);
	    
	    fw.write_text("%Stababstand%");
	    fw.write_double(3,data.s_abstand1);
	    
	    fw.write_text("%Betondeckung%");
	    fw.write_double(3,data.c_nom1);
	    
	    fw.write_text("%Max.Rissabstand%");
	    // smax_in is saved and restored but not printed by ausgeben.
	    fw.write_double(3,data.smax_in);
	    
	    fw.write_text("%Rissbreite%");
	    fw.write_double(3,data.rissbr);
	    
	    fw.write_text("%Belastungsdauer%");
	    fw.write_int(data.bel_dauer);
	    
	    fw.write_text("%Rissschnittgroessen%");
	    fw.write_int(data.r_modus);
	    
	    fw.write_text("%Normalkraft%");
	    fw.write_double(3,data.ned);
	    
	    fw.write_text("%Moment%");
	    fw.write_double(3,data.med);
	    	
    	fw.write_text("%Faktor_Betonalter%");
    	fw.write_double(3,data.fak_fct);         

	    // lesen stops only at this marker; without it, reading continues until a read error or
	    // null ends it with return 1.
	    fw.write_text("%DATEIENDE%");
	    fw.file_close();
	}
	
	//Funktion zum Datenlesen    
	public int lesen(String datei) {  
		// This local variable hides the static field of the same name.
		String txt ="";
		File_reader fw= new File_reader();
	    // Returns 1 when the file cannot be opened or a read fails, and 0 after a complete read.
	    if (!fw.file_open(datei)) 
	    	return 1;
	    
	    // With the flag at 0, a call to rechnen during loading would compute with the file values
	    // instead of pulling the panel values over them.
	    lesen=0;   //Oberflächendaten nicht zwischendurch holen 
	    
	    txt=fw.read_text();   //erste Zeile muss gelesen werden 
	    
	    // Each pass reads one line as a tag; a matching branch then consumes the next line as its
	    // value. The end check happens at the top, so the %DATEIENDE% line itself still passes
	    // through login.lesen, pro.lesen and all tag checks without matching any tag.
	    while (!"%DATEIENDE%".equals(txt)){
	    	txt=fw.read_text();
	    	// Checked before txt is used, so a null line never reaches compareTo. Fields already
	    	// assigned on this error path keep their new values, and the flag is reset before
	    	// returning.
	    	if (fw.get_fehler().length()>0 || txt==null) 
	    		{ fw.file_close(); lesen=1; return 1; }   //Lesefehler
	    	
	    	//Daten für die globalen Klassen lesen
	    	login.lesen(fw,txt);
	    	pro.lesen(fw,txt);
		   
	    	if (txt.compareTo("%Berechnungsnorm%")==0) 
	    		Stb.stb_norm=fw.read_int();
	
	    	if (txt.compareTo("%Beton%")==0) 
	    		Stb.stb_ind_beton=fw.read_int();
		
	    	if (txt.compareTo("%Betonstahl%")==0) 
		    	Stb.stb_ind_stahl=fw.read_int();
	     
		    if (txt.compareTo("%Zwangart%")==0) 
		    	data.zwangart=fw.read_int();  
		    
		    if (txt.compareTo("%Bauteilart%")==0) 
		    	data.bauteilart=fw.read_int();
	
		    if (txt.compareTo("%Querschnittsbreite%") ==0) 
		    	data.q_breite=fw.read_double();
		
		    if (txt.compareTo("%Querschnittshoehe%") ==0) 
		    	data.q_hoehe=fw.read_double();	
	              
		    if (txt.compareTo("%vorh_as1%") ==0) 
		    	data.vorh_as1=fw.read_double();
		    
		    if (txt.compareTo("%vorh_d1%") ==0) 
		    	data.vorh_d1=fw.read_double();		    
		    	
		    if (txt.compareTo("%vorh_as2%") ==0) 
		    	data.vorh_as2=fw.read_double();
		    
		    if (txt.compareTo("%vorh_d2%") ==0) 
		    	data.vorh_d2=fw.read_double();	
		    
		    if (txt.compareTo("%Durchmesser%") ==0) 
		    	data.vorh_ds=fw.read_double();
		    
		    if (txt.compareTo("%Stababstand%") ==0) 
		    	data.s_abstand1=fw.read_double();
		    
		    if (txt.compareTo("%Betondeckung%") ==0) 
		    	data.c_nom1=fw.read_double();
		    
		    if (txt.compareTo("%Max.Rissabstand%") ==0) 
		    	data.smax_in=fw.read_double();
		    
		    if (txt.compareTo("%Rissbreite%") ==0) 
		    	data.rissbr=fw.read_double();
		    
		    if (txt.compareTo("%Belastungsdauer%") ==0) 
		    	data.bel_dauer=fw.read_int();
		    
		    if (txt.compareTo("%Rissschnittgroessen%") ==0) 
		    	data.r_modus=fw.read_int();
		    
		    if (txt.compareTo("%Normalkraft%") ==0) 
		    	data.ned=fw.read_double();
		    
		    if (txt.compareTo("%Moment%") ==0) 
		    	data.med=fw.read_double();
		
		    if (txt.compareTo("%Faktor_Betonalter%") ==0) 
		    	data.fak_fct=fw.read_double();   
	    } 
	    
	    fw.file_close();   //Datei schließen
	    
	    // Pushes the loaded values into the panels, so a later rechnen with the flag back at 1
	    // reads them back instead of older panel contents.
	    set_data();   //Daten an die Oberfläche weitergeben
	    lesen=1;   //Durch Methodenende wieder Oberflächendaten benutzen
	    return 0;
	}

	//Funktion zum Bild zeichnen 
	//ort_x, ort_y sind die Bildposition, breite, hoehe die gewünschten Bildausmaße
	public void bild_zeichnen(double ort_x, double ort_y, double breite, double hoehe) { 
		// Set in the same units as the given size; bemassung receives this height, while line
		// widths are divided by scal.
		double bem_txh =0.9;   //Texthöhe der Bemaßung 
		int ltyp0 =0,ltyp1=1;   //Strichtypen durchgezogen gestrichelt 
		
		// Five points so the polyline returns to its start and closes the rectangle.
		double[] xv= new double[5],yv= new double[5];   //für poly_line 
		double[] xv1= new double[5],yv1= new double[5];   //für poly_line 
		
		double x1,y1,bb,hh,bildx,bildy,bem_ab,bem_ueber,platz_x,platz_y,scal;
		double x2,x3,x4,x5,y2,y3,y4,y5,y_start,x_start;
		
		bb=data.q_breite;
		hh=data.q_hoehe;
		   	    	  	   		
		//Überprüfen der Bildgröße
		platz_x=Math.min(18-ort_x,breite);   //freier Platz bis zum Rand
		platz_y=hoehe;   //freier Platz bis zum Rand
		
		// Both sides are twice the larger section dimension, so the picture area is square and
		// leaves room for the dimension chains.
		bildx=Math.max(hh,bb)*2.0;   //Bildgroesse
		bildy=Math.max(hh,bb)*2.0;   //Bildgroesse
		bem_ab=bildx*0.2;   //Bemaßungskettenabstand zum Bild
		bem_ueber=bildx*0.03;   //Bemaßungskettenueberstand
		
		// One factor for both axes keeps the proportions. Example: q_breite 0.3 and q_hoehe 0.5
		// give bildx = bildy = 1.0, so scal = min(7.9/1.0, 12/1.0) = 7.9.
		scal=Math.min(platz_x/bildx,platz_y/bildy);   //Skalierung auf den kleinsten Wert
				
		// The translation is applied before the scale, so the coordinates below are section units
		// measured from (ort_x, ort_y). The saved transformation is restored at the end of the
		// method.
		Grafik.transformation_sichern();
		Grafik.trans.setToTranslation(ort_x, ort_y);    
		Grafik.g2d.transform(Grafik.trans);    
		Grafik.trans.setToScale(scal, scal);    
		Grafik.g2d.transform(Grafik.trans);   
		
		//Bild zeichnen
		y_start=bildy*0.3;   //Grundkoordinate für das Bild
		x_start=bildx*0.3;   //Grundkoordinate für das Bild
		
		// Dividing by scal keeps the drawn line width at 1.5 after scaling; with scal 7.9 the
		// width passed in is about 0.19.
		Grafik.set_line_type(ltyp0,1.5/scal);   //Zeichenlinientype für Hauptdarstellung
		
		// Corner from which the rectangle of width bb and height hh is centred on (x_start,
		// y_start).
		x1=x_start-bb*0.5;
		y1=y_start-hh*0.5;
		
		xv[0]=x1;     	yv[0]=y1;
		xv[1]=xv[0];    yv[1]=yv[0]+hh; 
		xv[2]=xv[0]+bb; yv[2]=yv[1];
		xv[3]=xv[2];    yv[3]=yv[0];
		xv[4]=xv[0];    yv[4]=yv[0];
		
		Grafik.set_color(Grafik.farbe_grau_hell);
		Grafik.poly_line(1, 5, xv, yv);   
		
		// Band of height heff against the y1+hh edge, from y1+hh-heff up to y1+hh.
		xv1[0]=x1;      yv1[0]=y1+hh-data.heff; 
		xv1[1]=xv1[0];  yv1[1]=yv1[0]+data.heff; 
		xv1[2]=xv1[0]+bb;  yv1[2]=yv1[1];
		xv1[3]=xv1[2];     yv1[3]=yv1[0];
		xv1[4]=xv1[0];     yv1[4]=yv1[0];
		
		Grafik.set_color(Grafik.farbe_grau);
		Grafik.poly_line(1, 5, xv1, yv1);   
	
		// Only when exzen is within 0.001 of zero is a second band of height heff drawn against
		// the opposite edge, starting at y1.
		if (Math.abs(data.exzen)<0.001){
			xv1[0]=x1;      yv1[0]=y1; 
			xv1[1]=xv1[0];  yv1[1]=yv1[0]+data.heff; 
			xv1[2]=xv1[0]+bb;  yv1[2]=yv1[1];
			xv1[3]=xv1[2];     yv1[3]=yv1[0];
			xv1[4]=xv1[0];     yv1[4]=yv1[0];
			Grafik.set_color(Grafik.farbe_grau);
			Grafik.poly_line(1, 5, xv1, yv1);   
		}
		
		Grafik.set_color(Grafik.farbe_blau);
		// Drawn after the bands so the section outline lies on top of their edges.
		Grafik.rechteck(0,x1,y1,bb,hh); 
		
		// The reinforcement line is inset 0.05 from each side and lies vorh_d1 from the y1+hh
		// edge.
		x2=(x1+0.05);
		y2=(y1+hh-data.vorh_d1);
		x3=(x1+bb-0.05);
		y3=y2;
		
  		Grafik.set_color(Grafik.farbe_rot);
		Grafik.line(x2,y2,x3,y3);   
				
		// Uses the same threshold as the second band; vorh_d2 is measured from the y1 edge.
		if (Math.abs(data.exzen)<0.001){
			y2=y1+data.vorh_d2;
			y3=y2;
			Grafik.line(x2,y2,x3,y3);   	
		}
			
		x4=x1;
		// The width dimension lies bem_ab (0.2 of the picture size, for example 0.2 for bildx 1.0)
		// beyond the y1+hh edge.
		y4=y1+hh+bem_ab;
		Grafik.set_color(Grafik.farbe_schwarz);
		Grafik.set_line_type(ltyp0,0.9/scal);   //Zeichenlinientype für die Bemaßung
		Grafik.bemassung(x4, y4,bb, 0, 1.0/scal, bem_ueber, bem_txh, bb,3);   //Breite des Bildes
				
		// The height dimension lies bem_ab beyond the right side of the section.
		x5=x1+bb+bem_ab;
		y5=y1+hh;
		Grafik.bemassung(x5, y5, hh, -90, 1.0/scal, bem_ueber, bem_txh, hh,3);   //Hoehe des Bildes
				
		// Restores the transformation saved above, so the drawing that follows is no longer
		// translated or scaled.
		Grafik.transformation_herstellen();
	}
	
}
