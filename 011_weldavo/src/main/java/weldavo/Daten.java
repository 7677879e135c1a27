/*
 * Keeps the login, project and table data, hands them to the input panels and reads them back
 * before printing or saving. ausgeben draws the table rows grouped by position, works out
 * calculation rows and adds up their totals. speichern writes a tagged file that ends with
 * %DATEIENDE%, and lesen reads that file back. The file format only works if both methods use the
 * same tags.
 */
package weldavo;

import zenrito.Grafik.Grafik;
import zenrito.Mathe.Mathe;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

import java.awt.Color;

public class Daten {

	/**
	 * These three objects are shared with the input panels. get_data replaces them with the
	 * objects the panels return, and set_data hands them back to the panels.
	 */
	public Data_projekt pro = new Data_projekt();
	public Data_login login = new Data_login();
	public Weldavo_daten data = new Weldavo_daten();
	
	public int n_zeilen;
	/**
	 * i and k are fields, not local variables, so the nested loops in ausgeben must keep using one
	 * of them each.
	 */
	public int i, k;			// loop-indizes
	
	//	+++++++++++++++++++++++++++++++++++++++++++++++  Textausgabe
	static String txt = "";
	static String txt1 = "";
	static String txt2 = "";
	static String einh = "";
	
	double y1;
	double x_1, x_2, x_3, x_4;
	
	int font_h = 10; int font_normal = 0; int font_fett = 1;
	
	/**
	 * Set to 0 while lesen is parsing a file and back to 1 afterwards.
	 */
	int lesen = 1;
	
	// +++++++++++++++++++++++++++++++++++++++++++++++++++++
	Color col1 = Grafik.farbe_ueber;
	Color col2 = Grafik.farbe_normal;
	Color col3 = Grafik.farbe_fehler;
	Color col4 = Grafik.farbe_schwarz;


	//	+++++++++++++++++++++++++++++++++++++++++  KONSTRUKTOR   ++++++++++++++++++++++++++++
	public Daten(){
		// These are the x positions of the output columns: x_1 for row text and headings, x_2 for
		// the "Summe:" label, x_3 for the aligned number and x_4 for the unit.
		x_1 = 0.1; x_2 = 12.1; x_3 = 16.5; x_4 = 16.700000000000003;
		// This call needs the static panels of Oberflaeche to exist already. They are declared
		// before Oberflaeche.data, so class initialisation creates them first.
		set_data();
	}


	//	+++++++++++++++++++++++++++++++++++++++++++++++++++++  Daten uebergeben
	private void set_data() {
		Oberflaeche.panel_login.set_data(login);
		Oberflaeche.panel_projekt.set_data(pro);
		Oberflaeche.panel_weldavo.set_data(data);
		Oberflaeche.panel_tab_parameter.set_data(data);
	}


	//	+++++++++++++++++++++++++++++++++++++++++++++++++++  Daten abholen
	private void get_data() {
		// Run before every output and save, so that what is drawn or written is the current
		// content of the panels. The project data is also passed to Grafik for the page layout.
		login = Oberflaeche.panel_login.get_data();
		pro = Oberflaeche.panel_projekt.get_data();
		data = Oberflaeche.panel_weldavo.get_data();
		data = Oberflaeche.panel_tab_parameter.get_data();
		
		Grafik.set_data_projekt(pro);
	}
	
	//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++  Ausgeben
	public void ausgeben(){
		
		// merk[r] becomes 1 once row r has been handled, so each row is output once even though
		// every position is scanned many times.
		int[] merk = new int[data.get_nzeilen()];
		int pos;
		int typ, typ_k;
		int iz;
		double summe, wert;
		
		get_data();
		
		Grafik.layout_ausgeben();
		Grafik.programmname_ausgeben();
		Grafik.set_zeilenhoehe(0.47);
		
		Grafik.set_font(font_h, font_normal);
		
		n_zeilen = data.get_nzeilen();
		
		for(i = 0; i < n_zeilen; i++) merk[i] = 0;


		y1 = Grafik.check_y(0.0);

		// The first row not yet handled picks a position. All rows with that position are then
		// output together in row order, so positions appear in the order of their first row.
		for(i = 0; i < n_zeilen; i++){
			if(merk[i] == 0){
				
				pos = data.get_position(i);
				typ = data.get_typ(i);
				iz = 0;
				// First pass: iz counts the rows at this position that produce output. Types 5 and
				// 6 count, types 3 and 7 never count, and any other row counts only if its text is
				// not empty. Example: a position with only a type 7 unit and an empty type 0 row
				// gives iz = 0, so nothing is drawn for it.
				for(k = 0; k < n_zeilen; k++){
					typ_k = data.get_typ(k);
					if(data.get_position(k) == pos){
						
						//	pruefen, ob nicht gedruckte Zeichen enthalten sind
						if(typ_k == 5) iz++;
						else if(typ_k == 3) continue;
						else if(typ_k == 6) iz++;
						else if(typ_k == 7) continue;
						else if(!data.get_text(k).equals("")) iz++;
					}
				}
				if(iz >= 1){ // gueltige Position gefunden

					// A position whose first row is type 6 starts on a new page. Any other
					// position after the first row gets a blank line to set it apart.
					if(typ == 6){
						Grafik.neue_seite(0);
						merk[i] = 1;
					}else {
						if(i > 0){
							y1 = Grafik.check_y(1.0);
						}
					}
					// The "POSITION n" heading is drawn only when kenn_posnr is 0.
					if(data.kenn_posnr == 0){
						y1 = Grafik.check_y(1.0);
						Grafik.set_color(col1);
						txt = "POSITION " + pos;
						Grafik.textf(font_h, font_fett, txt, x_1, y1);
					}
					
					summe = 0;
					iz = 0;
					
					txt1 = ""; einh = "";

					for(k = 0; k < n_zeilen; k++){

						typ_k = data.get_typ(k);

						if(data.get_position(k) == pos){
							
							if(merk[k] == 1) continue;
							merk[k] = 1;
							
							// Type 3 rows are marked as handled but never drawn.
							if(typ_k == 3) continue;
							
							else if(typ_k == 5){
								y1 = Grafik.check_y(1.0);
							}else if(typ_k == 6){
								Grafik.neue_seite(0);
							}else if(typ_k == 4){
								// Type 4 text is kept in txt1 as a prefix for the next non-empty
								// row and then cleared. An empty row clears it as well, at the
								// else branch further down.
								txt1 = data.get_text(k);
							}else if(typ_k == 7){
								// The type 7 unit stays in effect for the following values and for
								// the sum until another type 7 row replaces it.
								einh = data.get_text(k);
							}else{
								txt = data.get_text(k);
								if(txt.length() > 0){
									y1 = Grafik.check_y(1.0);
									if(txt1.length() > 0){
										txt2 = txt1 + txt; txt1 = "";
									}else txt2 = txt;

									if(typ_k == 2){
										Grafik.set_color(col1);
										Grafik.textf(font_h, font_fett, txt2, x_1, y1);
									}else{
										Grafik.set_color(col4);
										Grafik.text(txt2, x_1, y1); 
									}

									// Only txt, without the prefix, is evaluated. If Mathe reports
									// an error, its message is drawn on an extra line in col3.
									// Otherwise the value is drawn with anz_komma decimals and
									// added to summe.
									if(typ_k == 0){
										//	Rechnung durchfuehren
										wert = Mathe.calc_string(txt);

										if(Mathe.get_fehler().length() > 0){
											y1 = Grafik.check_y(1.0);
											Grafik.set_color(col3);
											Grafik.textf(font_h, font_fett, Mathe.get_fehler(), x_1, y1);
										}else{
											Grafik.set_color(col4);
											Grafik.text_double_align(font_h, font_normal, wert, data.anz_komma, x_3, y1); 
											summe = summe + wert; iz++;
											if(einh.length() > 0) Grafik.text(einh, x_4, y1);
										}

									}

								}else{
									txt1 = "";
								}
							}	
						}
					}
					
					// The sum is drawn only after at least two calculations succeed. Example: rows
					// "2*3" and "4" give 6 and 4, so "Summe:" shows 10 with the last unit that was
					// set.
					if(iz > 1) { // wenn mehr als eine Rechnung
						
						y1 = Grafik.check_y(1.0);
						Grafik.set_color(col2);
						txt = "Summe:";
						Grafik.textf(font_h, font_fett, txt, x_2, y1); 
						Grafik.text_double_align(font_h, font_fett, summe, data.anz_komma, x_3, y1); 
						if(einh.length() > 0) Grafik.textf(font_h, font_fett, einh, x_4, y1); 
						
					}
					
				}
			}
		}
	}


	//	+++++++++++++++++++++++++++++++++++++++++++++++++++  Daten speichern
	public void speichern(String datei){
		
		File_writer fw = new File_writer();

		get_data();

		// If the file cannot be opened, the method returns without writing anything.
		if(!fw.file_open(datei)) return;	// wenn Fehler beim Oeffnen

		// lesen reads this first entry and discards it without checking it.
		fw.write_text("Weldavo");

		login.speichern(fw);
		pro.speichern(fw);

		fw.write_text("%Anzahl_Kommastellen%"); fw.write_int(data.anz_komma);
		fw.write_text("%Auswahl_Positionsnummer%"); fw.write_int(data.kenn_posnr);

		fw.write_text("%Vektor_Position%");
		// Each vector is written with v_zeilen entries after its tag.
		fw.write_vector(3, data.v_zeilen, data.v_position);

		fw.write_text("%Vektor_Typ%");
		fw.write_vector(3, data.v_zeilen, data.v_typ);

		fw.write_text("%Vektor_Text%");
		fw.write_vector(3, data.v_zeilen, data.v_text);

		// lesen stops at this marker, so it must be the last entry written.
		fw.write_text("%DATEIENDE%");

		fw.file_close();

	}


	//++++++++++++++++++++++++++++++++++++++++++++++++++++++++  Daten lesen
	public int lesen(String datei){
		String txt = "";
		File_reader fw = new File_reader();

		// Returns 1 if the file cannot be opened or a read fails, and 0 on success.
		if(!fw.file_open(datei)) return 1;
		lesen = 0;

		txt = fw.read_text();

		while(!"%DATEIENDE%".equals(txt)){

			txt = fw.read_text();

			// After a read error, data read up to this point stays in the fields, but set_data is
			// not called.
			if(fw.get_fehler().length() > 0 || txt == null){ fw.file_close(); lesen = 1; return 1; }
			
			// Every tag is offered to the login and project objects first, so they can read the
			// values that follow their own tags.
			login.lesen(fw, txt); pro.lesen(fw, txt);

			if(txt.compareTo("%Anzahl_Kommastellen%") == 0){ data.anz_komma = fw.read_int(); }

			if(txt.compareTo("%Auswahl_Positionsnummer%") == 0){ data.kenn_posnr = fw.read_int(); }

			if(txt.compareTo("%Vektor_Position%") == 0){
				data.v_position = fw.read_vector(0);
			}
			if(txt.compareTo("%Vektor_Typ%") == 0){
				data.v_typ = fw.read_vector(0);
			}
			if(txt.compareTo("%Vektor_Text%") == 0){
				data.v_text = fw.read_vector(2);
			}
			// Recomputed after each tag, so in the end the row count equals the size of the text
			// vector.
			data.v_zeilen = data.v_text.size();
		}

		fw.file_close();

		// Hands the loaded objects to the panels, which are still holding the old ones.
		set_data();
		lesen = 1;
		return 0;
	}

}
