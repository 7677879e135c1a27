/*
 * Holds the input and result objects for a reinforced-concrete design in either bending or shear
 * mode. It moves them between the panels of Oberflaeche, the calculation objects Biegebem and
 * Schubbem, a tagged text file and a drawn report. The constructor pushes the current objects into
 * the panels and then calls rechnen. rechnen reads the panels back while lesen is 1, feeds the
 * cross-section and steel-layer table to the calculation picked by ausgabe, and keeps the returned
 * code in error. ausgeben and bild_zeichnen then print and draw from those same objects through
 * static Grafik calls. speichern and lesen write and parse a file of "%tag%" lines ending in
 * "%DATEIENDE%".
 */
package belreria;

import zenrito.Dialog.Sprache;
import zenrito.Geometrie.Querschnitt;
import zenrito.Geometrie.Zeichnen;
import zenrito.Grafik.Grafik;
import zenrito.Mathe.Mathe;
import zenrito.Stahlbeton.Biegebem;
import zenrito.Stahlbeton.Schubbem;
import zenrito.Stahlbeton.Stb;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

import java.awt.Color;

/**
 * Every panel access goes through static fields of Oberflaeche, so those panels must exist before
 * a Daten is constructed, because the constructor already calls set_data and rechnen.
 */
public class Daten  {

   /**
    * Set from the calculation's result in rechnen and reset to 0 at its start. ausgeben prints a
    * general error line for any value above 0, plus extra lines for the codes 801, 802, 902 and
    * 45.
    */
   int error=0;          // >0 = Fehler bei der Berechnung
   /**
    * Shared by rechnen, ausgeben and bild_zeichnen. In rechnen and bild_zeichnen, 1 takes the
    * bending branch and any other value takes the shear branch. ausgeben tests for 2 explicitly in
    * its shear blocks, so only 1 and 2 produce a complete report.
    */
   int ausgabe=1;        // 1=Biegebemessung , 2=Schub
   /**
    * While 1, rechnen first replaces all model objects with the panels' values. The file reader
    * sets it to 0 for the duration of a read and restores it to 1 on success and on read failure.
    */
   int lesen=1;          // 1=Eingabedaten aus der Oberflaeche lesen

   /**
    * get_data reassigns all six of these from the panels' get_data results, and set_data hands
    * them back to the panels. Before a calculation, data always gets data_quer and the steel
    * table; data_v gets them only in shear mode.
    */
   public  Data_login     login = new Data_login();
   public  Data_projekt   pro = new Data_projekt();
   public  Querschnitt    data_quer = new Querschnitt();
   public  Biegebem       data = new Biegebem();
   public  Schubbem       data_v = new Schubbem();
   public  Stahllagen_daten data_stahl = new Stahllagen_daten();
   /**
    * The method lesen declares a local txt, which shadows this static field inside that method.
    */
   static String txt="";

   /**
    * y1 is the running text row in ausgeben, always taken from Grafik.check_y. x0..x17 are the
    * table columns set in the constructor. bild_zeichnen declares its own locals y1 and x2..x6,
    * which hide these fields there.
    */
   double  y1,x0,x1,x2,x3,x4,x5,x6,x7,x8,x9,x10,x11,x12,x13,x14,x15,x16,x17;

   /**
    * n1, n2 and n3 are passed as the second argument of Grafik.text_double, so each printed value
    * picks one of these three settings.
    */
   int n1=1,n2=2,n3=3,n4=4;
   /**
    * font_h is the size for set_font and textf. font_fett is passed for headings and table titles,
    * and font_art for ordinary labels.
    */
   int font_h=10,font_art=0,font_fett=1;
   /**
    * The colours are read from Grafik once, when the object is built. col1 is used for section
    * headings, col2 for labels, col3 for error lines and col4 for values.
    */
   Color col1=Grafik.farbe_ueber;
   Color col2=Grafik.farbe_normal;
   Color col3=Grafik.farbe_fehler;
   Color col4=Grafik.farbe_schwarz;


   /**
    * Sets the column grid, shows the current model objects in the panels, then calculates. Because
    * lesen starts as 1, rechnen reads everything straight back from the panels, so the first run
    * uses whatever the panels hold after set_data.
    */
   public Daten() {
     // Columns are one unit apart with a 0.1 offset, so x0=0.1, x6=6.1 and x17=17.1. bild_zeichnen
     // treats 18 as the right margin.
     x0=0.1;x1=1.1;x2=2.1;x3=3.1;x4=4.1;x5=5.1;x6=6.1;x7=7.1;x8=8.1;x9=9.1;x10=10.1;      // Spaltenposition Tabellen
     x11=11.1;x12=12.1;x13=13.1;x14=14.1;x15=15.1;x16=16.1;x17=17.1;
     // Must come before rechnen, which with lesen==1 overwrites every model field from the panels.
     set_data();
     rechnen();
   }


   /**
    * The material panel is only refreshed through set_box_values and receives no model object. The
    * other six panels each receive exactly one of the public fields.
    */
   private void set_data() {        // Schreiben der Daten in die Oberfläche
     Oberflaeche.panel_material.set_box_values();
     Oberflaeche.panel_login.set_data(login);
     Oberflaeche.panel_projekt.set_data(pro);
     Oberflaeche.panel_querschnitt.set_data(data_quer);
     Oberflaeche.panel_stahllagen.set_data(data_stahl);
     Oberflaeche.panel_bemessung.set_data(data);
     Oberflaeche.panel_schub.set_data(data_v);
   }

   /**
    * Reads the panels in the same order set_data writes them. This replaces the field references,
    * so any object obtained from these fields earlier no longer belongs to this Daten.
    */
   private void get_data() {           // Lesen der Daten aus der Oberfläche
     login = Oberflaeche.panel_login.get_data();
     pro = Oberflaeche.panel_projekt.get_data();
     data_quer = Oberflaeche.panel_querschnitt.get_data();
     data_stahl = Oberflaeche.panel_stahllagen.get_data();
     data = Oberflaeche.panel_bemessung.get_data();
     data_v = Oberflaeche.panel_schub.get_data();

     // Grafik gets the freshly read project object, so later report output works with the current
     // project data. speichern also calls get_data, so saving refreshes it as well.
     Grafik.set_data_projekt(pro);
   }


   /**
    * Runs one calculation. It takes input from the panels (while lesen is 1), attaches
    * cross-section and steel layers, dispatches on ausgabe and rmodus, and finally shows a status
    * text chosen by error.
    */
   public void rechnen() {
      // Cleared first so that a failure from an earlier run does not decide this run's status or
      // report.
      error=0;
      Oberflaeche.panel_status.set_status(Sprache.get_text("ber1"));

      // When lesen is 0, the values already in the fields are used unchanged.
      if (lesen==1) get_data();            // Daten auslesen
      // Runs in both modes and after get_data, because get_data may have replaced data with a
      // different object that has no section or steel attached yet.
      data.set_querschnitt(data_quer);
      // Passes the steel table as three pieces: its row count from get_nzeilen and the two vectors
      // from get_as_vek and get_zs_vek.
      data.set_stahl(data_stahl.get_nzeilen(),data_stahl.get_as_vek(),data_stahl.get_zs_vek());

      // rmodus 1 calls biegebem, 2 calls biegebem_sym and 3 calls gleichgewicht. Any other value,
      // including 0, computes the forces from the given strains. ausgeben matches this, printing
      // eps_c2 and eps_s1 only for rmodus 0.
      if (ausgabe==1) {
        if      (data.rmodus==1) error=data.biegebem();
        else if (data.rmodus==2) error=data.biegebem_sym();
        else if (data.rmodus==3) error=data.gleichgewicht(-99);
        else {                                                         // Kraefte aus den vorgegebenen Dehnungen
           // init must precede stb_kraefte. This branch takes error from the field data.error
           // rather than from a return value.
           data.init();
           data.stb_kraefte();
           error=data.error;
        }
      }
      else
      {
        // The shear object gets the same section and steel table as data, then init before
        // rechnen. The result code is again read from the error field.
        data_v.set_querschnitt(data_quer);
        data_v.set_stahl(data_stahl.get_nzeilen(),data_stahl.get_as_vek(),data_stahl.get_zs_vek());
        data_v.init();
        data_v.rechnen();
        error=data_v.error;
      }

      // Any positive code selects the failure status text, and 0 or a negative code the success
      // text.
      if (error>0) Oberflaeche.panel_status.set_status(Sprache.get_text("ber2"));
      else         Oberflaeche.panel_status.set_status(Sprache.get_text("ber3"));
   }


   /**
    * Writes the report page top-down. Each row first advances y1 with Grafik.check_y(rows), then
    * places labels in col2 and values in col4 at fixed columns. x_1 holds the input values next to
    * labels at x0, and x_2/x_3 form a second label/value pair on the right.
    */
   public void ausgeben() {
     double x_1=x6,x_2=x10,x_3=x16;      //Position der Daten
     Grafik.layout_ausgeben();
     Grafik.programmname_ausgeben();            // Programmname in die Ecke schreiben
     Grafik.set_zeilenhoehe(0.47);
     Grafik.set_font(font_h,font_art);
     // The first call passes 0 rows, so the heading is placed at the starting row without skipping
     // a line.
     y1=Grafik.check_y(0);

     Grafik.set_color(col1);
     Grafik.textf(font_h,font_fett,Sprache.get_text("mat"),x0,y1);
     Grafik.textf(font_h,font_fett,Sprache.get_text("norm"),x14,y1);

     Grafik.set_color(col2);
     y1=Grafik.check_y(1);
     Grafik.textf(font_h,font_fett,Sprache.get_text("Beton"),x0,y1);
     Grafik.textf(font_h,font_fett,Sprache.get_text("Betonstahl"),x7,y1);
     // The norm name comes from the static Stb settings, the same ones speichern and lesen store,
     // so it is not part of any Daten field.
     Grafik.textf(font_h,font_fett,Stb.get_name_norm(),x14,y1);

     Grafik.set_color(col4);
     Grafik.text(Stb.get_name_beton(),x3,y1);
     Grafik.text(Stb.get_name_stahl(),x10,y1);

     if (ausgabe==1) {              // Bemessungsdaten
       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("mat_gesetz"),x0,y1);
       Grafik.set_color(col4);
       // liste_mat_beton is indexed by kurve_matbeton directly, while liste_mat_stahl and
       // liste_betonzug use the value minus one. So kurve_matstahl=1 shows the first steel entry,
       // but kurve_matbeton=1 shows the second concrete entry.
       Grafik.text(Biegebem.liste_mat_beton[data.kurve_matbeton],x3,y1);
       Grafik.set_color(col2);
       Grafik.textf(font_h,font_art,Sprache.get_text("mat_gesetz"),x7,y1);
       Grafik.set_color(col4);
       Grafik.text(Biegebem.liste_mat_stahl[data.kurve_matstahl-1],x10,y1);

       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("zug"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text(Biegebem.liste_betonzug[data.kurve_beton_zug-1],x3,y1);

       Grafik.set_color(col2);
       Grafik.textf(font_h,font_art,Sprache.get_text("gamma"),x7,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data.gamma_s,n2,x10,y1);

       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("gamma"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data.gamma_c,n2,x3,y1);
       // alfa_cc goes at x4, on the same row as gamma_c at x3.
       Grafik.text_double(data.alfa_cc,n2,x4,y1);
     }

     else                            // Schub
     {
       // Only one check_y call in this branch, so gamma_s (at x7/x10) and gamma_c with alfa_cc (at
       // x0/x3/x4) share one row.
       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("gamma"),x7,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_v.gamma_s,n2,x10,y1);

       Grafik.set_color(col2);
       Grafik.textf(font_h,font_art,Sprache.get_text("gamma"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_v.gamma_c,n2,x3,y1);
       Grafik.text_double(data_v.alfa_cc,n2,x4,y1);
     }

     y1=Grafik.check_y(2);         // Eingabe Querschnittsdaten
     Grafik.set_color(col1);
     Grafik.textf(font_h,font_fett,Sprache.get_text("eingabe"),x0,y1);
     Grafik.set_color(col2);
     y1=Grafik.check_y(1);
     Grafik.textf(font_h,font_fett,Sprache.get_text("q_typ"),x0,y1);
     Grafik.set_color(col4);
     // q_typ counts from 1, so liste_qtyp[q_typ-1] needs q_typ of at least 1.
     Grafik.text(data_quer.liste_qtyp[data_quer.q_typ-1],x_1,y1);

     Grafik.set_color(col2);
     y1=Grafik.check_y(1);
     // Types 1 and 5 use the label key "bb" for the first dimension, and all other types use "sb".
     // The printed value is steg_breite in both cases.
     if (data_quer.q_typ==1||data_quer.q_typ==5)
       Grafik.textf(font_h,font_art,Sprache.get_text("bb"),x0,y1);
     else Grafik.textf(font_h,font_art,Sprache.get_text("sb"),x0,y1);
     Grafik.set_color(col4);
     Grafik.text_double(data_quer.steg_breite,n3,x_1,y1);

     Grafik.set_color(col2);
     y1=Grafik.check_y(1);
     Grafik.textf(font_h,font_art,Sprache.get_text("hh"),x0,y1);
     Grafik.set_color(col4);
     Grafik.text_double(data_quer.steg_hoehe,n3,x_1,y1);

     if (ausgabe==1) {             // Bemessungsdaten
       Grafik.set_color(col2);
       // Steps back two rows, from the height row to the type row. The three values printed here
       // therefore sit in the right-hand column beside type, width and height, and y1 ends on the
       // height row again.
       y1=Grafik.check_y(-2);
       Grafik.textf(font_h,font_art,Sprache.get_text("phi"),x_2,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data.fak_phi,n3,x_3,y1);

       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("relax"),x_2,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data.fak_relax,n3,x_3,y1);
       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("eps_s"),x_2,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data.eps_schwind,n3,x_3,y1);
     }

     // Upper-flange rows appear for q_typ 2, 4 and 5; lower-flange rows for q_typ 3, 4 and 5; type
     // 1 gets neither. For q_typ 5 the width labels use the left/right keys instead of top/bottom.
     if (data_quer.q_typ==2||data_quer.q_typ>3) {
       y1=Grafik.check_y(1);
       Grafik.set_color(col2);
       if (data_quer.q_typ==5)  Grafik.textf(font_h,font_art,Sprache.get_text("sb_links"),x0,y1);
       else                  Grafik.textf(font_h,font_art,Sprache.get_text("pb_oben"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_quer.platten_breite,n3,x_1,y1);
       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("ph_oben"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_quer.platten_hoehe,n3,x_1,y1);
     }
     if (data_quer.q_typ>2) {
       y1=Grafik.check_y(1);
       Grafik.set_color(col2);
       if (data_quer.q_typ==5)  Grafik.textf(font_h,font_art,Sprache.get_text("sb_rechts"),x0,y1);
       else                  Grafik.textf(font_h,font_art,Sprache.get_text("pb_unten"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_quer.platten_breite_u,n3,x_1,y1);
       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("ph_unten"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_quer.platten_hoehe_u,n3,x_1,y1);
     }

     // In rmodus 0 the two limiting strains are printed. Otherwise the given n_ed and m_ed are
     // printed, and for rmodus 1 or 2 max_xi shares the m_ed row at x_2/x_3.
     if (ausgabe==1) {    // Grenzdehnungen
       if (data.rmodus==0) {
          Grafik.set_color(col2);
          y1=Grafik.check_y(2);
          Grafik.textf(font_h,font_art,Sprache.get_text("eps_c2"),x0,y1);
          Grafik.set_color(col4);
          Grafik.text_double(data.eps_c2,n3,x_1,y1);

          Grafik.set_color(col2);
          y1=Grafik.check_y(1);
          Grafik.textf(font_h,font_art,Sprache.get_text("eps_s1"),x0,y1);
          Grafik.set_color(col4);
          Grafik.text_double(data.eps_s1,n3,x_1,y1);
       }
       else                                 // Schnittgroessen N, M
       {
          Grafik.set_color(col2);
          y1=Grafik.check_y(2);
          Grafik.textf(font_h,font_art,Sprache.get_text("ned"),x0,y1);
          Grafik.set_color(col4);
          Grafik.text_double(data.n_ed,n3,x_1,y1);

          Grafik.set_color(col2);
          y1=Grafik.check_y(1);
          Grafik.textf(font_h,font_art,Sprache.get_text("med"),x0,y1);
          Grafik.set_color(col4);
          Grafik.text_double(data.m_ed,n3,x_1,y1);
       }
       if (data.rmodus==1||data.rmodus==2) {
           Grafik.set_color(col2);
           Grafik.textf(font_h,font_art,Sprache.get_text("xd"),x_2,y1);
           Grafik.set_color(col4);
           Grafik.text_double(data.max_xi,n3,x_3,y1);
       }
     }

     // as[1] is printed beside d2 and as[0] beside d1, so index 0 of the shear steel array pairs
     // with d1.
     if (ausgabe==2)    // Bewehrung Schubbemessung
     {
       Grafik.set_color(col2);
       y1=Grafik.check_y(2);
       Grafik.textf(font_h,font_fett,Sprache.get_text("bw_laengs"),x0,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("d2"),x3,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("as2"),x6,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("d1"),x9,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("as1"),x12,y1);

       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("vorh"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_v.d2,n3,x3,y1);
       Grafik.text_double(data_v.as[1],n2,x6,y1);
       Grafik.text_double(data_v.d1,n3,x9,y1);
       Grafik.text_double(data_v.as[0],n2,x12,y1);

       Grafik.set_color(col2);
       y1=Grafik.check_y(2);
       // Each row carries a second label/value pair on the right: teta_in beside v_ed and alfa_bew
       // beside n_ed. t_ed stands alone.
       Grafik.textf(font_h,font_art,Sprache.get_text("ved"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_v.v_ed,n2,x_1,y1);
       Grafik.set_color(col2);
       Grafik.textf(font_h,font_art,Sprache.get_text("min_teta"),x_2,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_v.teta_in,n1,x_3,y1);

       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("ned"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_v.n_ed,n2,x_1,y1);
       Grafik.set_color(col2);
       Grafik.textf(font_h,font_art,Sprache.get_text("alfa"),x_2,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_v.alfa_bew,n1,x_3,y1);

       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("ted"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_v.t_ed,n2,x_1,y1);
     }

     // The picture is drawn at the current row with a box 11 wide and 5 high. With the line height
     // of 0.47 set above, the following check_y(11) skips about 5.17, just past the picture.
     y1 = Grafik.check_y(1);
     bild_zeichnen(x0,y1,11,5);         // Grafik

     y1 = Grafik.check_y(11);
     Grafik.set_color(col1);
     Grafik.textf(font_h,font_fett,Sprache.get_text("ergebnis"),x0,y1);

     Grafik.set_color(col2);
     y1=Grafik.check_y(1);
     // The five header labels are shared by both modes. The value row underneath comes from data
     // in bending mode and from data_v in shear mode.
     Grafik.textf(font_h,font_fett,Sprache.get_text("fcd"),x0,y1);
     Grafik.textf(font_h,font_fett,Sprache.get_text("fctm"),x3,y1);
     Grafik.textf(font_h,font_fett,Sprache.get_text("e_beton"),x6,y1);
     Grafik.textf(font_h,font_fett,Sprache.get_text("fyd"),x9,y1);
     Grafik.textf(font_h,font_fett,Sprache.get_text("e_stahl"),x12,y1);

     // Bending results: material values, then a section table with a gross, a transformed and a
     // cracked row. In the first two rows area and inertia are multiplied by ecm before printing,
     // while the cracked row prints ea_ges and ei_ges as they are.
     if (ausgabe==1) {           // DAten aus der Biegebemessung
       Grafik.set_color(col4);
       y1=Grafik.check_y(1);
       Grafik.text_double(data.fcd,n3,x0,y1);
       Grafik.text_double(data.fctm,n3,x3,y1);
       Grafik.text_double(data.ecm,n1,x6,y1);
       Grafik.text_double(data.fyd,n2,x9,y1);
       Grafik.text_double(data.estahl,n1,x12,y1);

       Grafik.set_color(col2);
       y1=Grafik.check_y(2);
       Grafik.textf(font_h,font_fett,Sprache.get_text("quer"),x0,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("z_sp"),x3,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("ea"),x6,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("eiy"),x9,y1);

       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("brutto"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data.q_zs,n3,x3,y1);
       Grafik.text_double(data.q_flae*data.ecm,n2,x6,y1);
       Grafik.text_double(data.q_iy*data.ecm,n2,x9,y1);

       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("ideell"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data.qi_zs,n3,x3,y1);
       Grafik.text_double(data.qi_flae*data.ecm,n2,x6,y1);
       Grafik.text_double(data.qi_iy*data.ecm,n2,x9,y1);

       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("gerissen"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data.zs_gerissen,n3,x3,y1);
       Grafik.text_double(data.ea_ges,n2,x6,y1);
       Grafik.text_double(data.ei_ges,n2,x9,y1);

       if (data.n_stahl>0) {
         // Requests room for the heading (check_y(2)) plus one row per layer, so 3 layers ask for
         // 5 rows before the table may start a new page.
         Grafik.neue_seite(data.n_stahl+2);   // wenn der Platz nicht reicht, neue Grafikseite beginnen
         Grafik.set_color(col2);
         y1=Grafik.check_y(2);
         Grafik.textf(font_h,font_fett,Sprache.get_text("stahl"),x0,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("zz"),x3,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("as"),x6,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("kraft"),x9,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("dehn"),x12,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("spann"),x15,y1);
       }
       // Runs zero times when n_stahl is 0, matching the skipped heading. Layer labels count from
       // 1 while the arrays are read from index 0.
       for (int i=0;i<data.n_stahl;i++) {
         int k=i+1;
         y1=Grafik.check_y(1);
         Grafik.set_color(col2);
         Grafik.textf(font_h,font_art,Sprache.get_text("lage")+" "+k,x0,y1);
         Grafik.set_color(col4);
         Grafik.text_double(data.zs[i],n3,x3,y1);
         Grafik.text_double(data.as[i],n2,x6,y1);
         Grafik.text_double(data.kraeftes[i],n2,x9,y1);
         Grafik.text_double(data.eps_s[i],n3,x12,y1);
         Grafik.text_double(data.sig_s[i],n2,x15,y1);
       }


       // The concrete heading is printed when the compression force magnitude or the signed
       // tension value exceeds 0.01. Each of the two rows below then checks its own magnitude.
       if ( (Math.abs(data.kraefteb[0])>0.01) || (data.kraefteb[1]>0.01) ) {
        Grafik.neue_seite(4);   // wenn der Platz nicht reicht, neue Grafikseite beginnen
        Grafik.set_color(col2);
        y1=Grafik.check_y(2);
        Grafik.textf(font_h,font_fett,Sprache.get_text("beton"),x0,y1);
        Grafik.textf(font_h,font_art,Sprache.get_text("zz"),x3,y1);
        Grafik.textf(font_h,font_art,Sprache.get_text("xx"),x6,y1);
        Grafik.textf(font_h,font_art,Sprache.get_text("kraft"),x9,y1);
        Grafik.textf(font_h,font_art,Sprache.get_text("kappa"),x12,y1);
       }
       if (Math.abs(data.kraefteb[0])>0.01) {
         Grafik.set_color(col2);
         y1=Grafik.check_y(1);
         Grafik.textf(font_h,font_art,Sprache.get_text("druckkraft"),x0,y1);
         Grafik.set_color(col4);
         Grafik.text_double(data.hebelb[0],n3,x3,y1);
         Grafik.text_double(data.x_druck,n3,x6,y1);
         Grafik.text_double(data.kraefteb[0],n2,x9,y1);
         Grafik.text_double(data.kappa,n3,x12,y1);
       }
       // The tension row fills only lever arm and force. The xx and kappa columns stay empty
       // because x_druck and kappa are printed only with the compression row.
       if (Math.abs(data.kraefteb[1])>0.01) {
         Grafik.set_color(col2);
         y1=Grafik.check_y(1);
         Grafik.textf(font_h,font_art,Sprache.get_text("zugkraft"),x0,y1);
         Grafik.set_color(col4);
         Grafik.text_double(data.hebelb[1],n3,x3,y1);
         Grafik.text_double(data.kraefteb[1],n2,x9,y1);
       }

       // The equilibrium sums are printed after every bending run, whatever rmodus is, so a check
       // against the input loads is always visible.
       Grafik.neue_seite(3);   // wenn der Platz nicht reicht, neue Grafikseite beginnen
       Grafik.set_color(col2);
       y1=Grafik.check_y(2);
       Grafik.textf(font_h,font_fett,Sprache.get_text("gleichgew"),x0,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("sum_ms"),x3,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("sum_m"),x6,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("sum_h"),x9,y1);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("summen"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data.summe_ms,n2,x3,y1);
       Grafik.text_double(data.summe_m,n2,x6,y1);
       Grafik.text_double(data.summe_h,n2,x9,y1);
     }

     // Shear results: material values and the concrete capacities, then either the required
     // stirrups or a message. Torsion blocks follow when t_ed is non-zero, and the detailing
     // limits come last.
     if (ausgabe==2)          // Daten aus der Schubbemessung
     {
       Grafik.set_color(col4);
       y1=Grafik.check_y(1);
       Grafik.text_double(data_v.fcd,n3,x0,y1);
       Grafik.text_double(data_v.fctm,n3,x3,y1);
       Grafik.text_double(data_v.ecm,n1,x6,y1);
       Grafik.text_double(data_v.fyd,n2,x9,y1);
       Grafik.text_double(data_v.estahl,n1,x12,y1);

       Grafik.set_color(col2);
       y1=Grafik.check_y(2);
       Grafik.textf(font_h,font_fett,Sprache.get_text("beton"),x0,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("t_min"),x3,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("t_benutzt"),x6,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("vrdc"),x9,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("vrdmax"),x12,y1);

       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("werte"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_v.minteta,n1,x3,y1);
       Grafik.text_double(data_v.cal_teta,n1,x6,y1);
       Grafik.text_double(data_v.vrd_ct,n2,x9,y1);
       Grafik.text_double(data_v.vrd_max,n2,x12,y1);
       // keine_bew_erf equal to 0 prints the design table; any other value prints only the meld1
       // line.
       if (data_v.keine_bew_erf==0) {
          Grafik.neue_seite(3);
          Grafik.set_color(col2);
          y1=Grafik.check_y(2);
          Grafik.textf(font_h,font_fett,Sprache.get_text("bemess"),x0,y1);
          Grafik.textf(font_h,font_art,Sprache.get_text("hebelarm"),x3,y1);
          Grafik.textf(font_h,font_art,Sprache.get_text("aswv"),x6,y1);
          // Torsion columns appear only when |t_ed| is above 0.001. The last one prints as_l_t
          // multiplied by uk.
          if (Math.abs(data_v.t_ed)>0.001) {
            Grafik.textf(font_h,font_art,Sprache.get_text("aswt"),x9,y1);
            Grafik.textf(font_h,font_art,Sprache.get_text("aslt"),x12,y1);
            Grafik.textf(font_h,font_art,Sprache.get_text("Aslt"),x15,y1);
          }

          y1=Grafik.check_y(1);
          Grafik.textf(font_h,font_art,Sprache.get_text("werte"),x0,y1);
          Grafik.set_color(col4);
          Grafik.text_double(data_v.zz,n3,x3,y1);
          Grafik.text_double(data_v.as_bue,n2,x6,y1);
          if (Math.abs(data_v.t_ed)>0.001) {
            Grafik.text_double(data_v.as_bue_t,n2,x9,y1);
            Grafik.text_double(data_v.as_l_t,n2,x12,y1);
            Grafik.text_double(data_v.as_l_t*data_v.uk,n2,x15,y1);
          }

       }
       else {                    // keine Schubbewehrung erforderlich
         Grafik.set_color(col2);
         y1=Grafik.check_y(2);
         Grafik.textf(font_h,font_fett,Sprache.get_text("meld1"),x0,y1);
       }

       // Same 0.001 threshold as above. q_flae and ak are multiplied by 100 before printing, while
       // uk, bk and hk are printed unscaled.
       if (Math.abs(data_v.t_ed)>0.001) {
         Grafik.set_color(col2);
         y1=Grafik.check_y(2);
         Grafik.textf(font_h,font_fett,Sprache.get_text("quer"),x0,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("flaeche"),x3,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("kern_fl"),x6,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("kern_um"),x9,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("kern_b"),x12,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("kern_h"),x15,y1);

         y1=Grafik.check_y(1);
         Grafik.textf(font_h,font_art,Sprache.get_text("werte"),x0,y1);
         Grafik.set_color(col4);
         Grafik.text_double(data_v.q_flae*100.,n2,x3,y1);
         Grafik.text_double(data_v.ak*100.,n2,x6,y1);
         Grafik.text_double(data_v.uk,n3,x9,y1);
         Grafik.text_double(data_v.bk,n3,x12,y1);
         Grafik.text_double(data_v.hk,n3,x15,y1);

         Grafik.neue_seite(3);
         Grafik.set_color(col2);
         y1=Grafik.check_y(2);
         Grafik.textf(font_h,font_fett,Sprache.get_text("druckstrebe"),x0,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("fak1"),x3,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("trdmax"),x6,y1);
         Grafik.textf(font_h,font_art,Sprache.get_text("trdc"),x9,y1);

         y1=Grafik.check_y(1);
         Grafik.textf(font_h,font_art,Sprache.get_text("werte"),x0,y1);
         Grafik.set_color(col4);
         Grafik.text_double(data_v.kombi_fak,n2,x3,y1);
         Grafik.text_double(data_v.trd_max,n2,x6,y1);
         Grafik.text_double(data_v.trdc,n2,x9,y1);

       }


       // Always printed in shear mode. Both rows show the same max_ab_q and as_min, and differ
       // only in the second column: max_ab_lb versus max_ab_ls.
       Grafik.neue_seite(4);
       Grafik.set_color(col2);
       y1=Grafik.check_y(2);
       Grafik.textf(font_h,font_fett,Sprache.get_text("konstr"),x0,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("maxabq"),x3,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("maxabl"),x6,y1);
       Grafik.textf(font_h,font_art,Sprache.get_text("minasw"),x9,y1);

       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("buegel"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_v.max_ab_q,n3,x3,y1);
       Grafik.text_double(data_v.max_ab_lb,n3,x6,y1);
       Grafik.text_double(data_v.as_min,n2,x9,y1);

       Grafik.set_color(col2);
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_art,Sprache.get_text("schraeg"),x0,y1);
       Grafik.set_color(col4);
       Grafik.text_double(data_v.max_ab_q,n3,x3,y1);
       Grafik.text_double(data_v.max_ab_ls,n3,x6,y1);
       Grafik.text_double(data_v.as_min,n2,x9,y1);
     }

     // Crack values appear only in bending mode with rmodus above 0, that is, when loads were
     // given instead of strains.
     if ((ausgabe==1)&&(data.rmodus>0))       // Rissbreitenbegrenzung
     {
        Grafik.neue_seite(3);   // wenn der Platz nicht reicht, neue Grafikseite beginnen
        Grafik.set_color(col2);
        y1=Grafik.check_y(2);
        Grafik.textf(font_h,font_fett,Sprache.get_text("rissgroessen"),x0,y1);
        Grafik.textf(font_h,font_art,Sprache.get_text("n_riss"),x3,y1);
        Grafik.textf(font_h,font_art,Sprache.get_text("m_riss"),x6,y1);
        Grafik.textf(font_h,font_art,Sprache.get_text("eps_o"),x9,y1);
        Grafik.textf(font_h,font_art,Sprache.get_text("eps_u"),x12,y1);
        Grafik.textf(font_h,font_art,Sprache.get_text("kappa_riss"),x15,y1);
        y1=Grafik.check_y(1);
        Grafik.textf(font_h,font_art,Sprache.get_text("werte"),x0,y1);
        Grafik.set_color(col4);
        Grafik.text_double(data.n_ed,n2,x3,y1);
        Grafik.text_double(data.mriss,n2,x6,y1);
        Grafik.text_double(data.eps_riss2,n3,x9,y1);
        Grafik.text_double(data.eps_riss1,n3,x12,y1);
        Grafik.text_double(data.kappa_riss,n3,x15,y1);
     }

     // neue_seite(2) is requested only when an error exists. The row advance before it keeps a
     // blank line between the last table and the messages.
     if (error>0) {
       y1=Grafik.check_y(1);
       Grafik.neue_seite(2);
     }
     // The error colour is set unconditionally, but it is used only by the message lines below.
     Grafik.set_color(col3);
     if (error>0) {
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_fett,Sprache.get_text("err1"),x0,y1);
     }

     // The specific codes add a second line under the general error message err1. Other positive
     // codes show err1 alone.
     if ((error==801)||(error==802)) {
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_fett,Sprache.get_text("err2"),x0,y1);
     }

     if (error==902) {
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_fett,Sprache.get_text("err3"),x0,y1);
     }

     if (error==45) {
       y1=Grafik.check_y(1);
       Grafik.textf(font_h,font_fett,Sprache.get_text("err4"),x0,y1);
     }

   }



   /**
    * Writes the current state as tag/value line pairs. get_data runs first, so the file holds what
    * the panels show. If file_open fails, it returns without writing and without feedback.
    */
   public void speichern(String datei) {
     File_writer fw = new File_writer();
     get_data();
     if (!fw.file_open(datei)) return ;   // Datei kann nicht geoeffnet werden

     // A title line comes before any tag. lesen reads this line before its loop and never matches
     // it against a tag.
     fw.write_text("Stahlbeton Bemessung");
     login.speichern(fw);
     pro.speichern(fw);

     fw.write_text("%Berechnungsnorm%");
     // The norm, concrete and steel indices are static Stb state, so they are shared by every
     // Daten and are saved from there.
     fw.write_int(Stb.stb_norm);
     fw.write_text("%Beton%");
     fw.write_int(Stb.stb_ind_beton);
     fw.write_text("%Betonstahl%");
     fw.write_int(Stb.stb_ind_stahl);

     fw.write_text("%Rechenmodus%");
     fw.write_int(data.rmodus);
     fw.write_text("%Materialgesetz_Beton%");
     fw.write_int(data.kurve_matbeton);
     fw.write_text("%Materialgesetz_Stahl%");
     fw.write_int(data.kurve_matstahl);
     fw.write_text("%Materialgesetz_Betonzug%");
     fw.write_int(data.kurve_beton_zug);

     fw.write_text("%gamma_c%");
     // Every double is written with 3 as the first argument to write_double. The tag order only
     // has to match what lesen recognises, because lesen looks up each tag independently.
     fw.write_double(3,data.gamma_c);
     fw.write_text("%gamma_s%");
     fw.write_double(3,data.gamma_s);
     fw.write_text("%alfa_cc%");
     fw.write_double(3,data.alfa_cc);

     fw.write_text("%max_xi%");
     fw.write_double(3,data.max_xi);
     fw.write_text("%n_ed%");
     fw.write_double(3,data.n_ed);
     fw.write_text("%m_ed%");
     fw.write_double(3,data.m_ed);
     fw.write_text("%phi_kriechen%");
     fw.write_double(3,data.fak_phi);
     fw.write_text("%relax_kriechen%");
     fw.write_double(3,data.fak_relax);
     fw.write_text("%eps_schwinden%");
     fw.write_double(3,data.eps_schwind);
     fw.write_text("%eps_s1%");
     fw.write_double(3,data.eps_s1);
     fw.write_text("%eps_c2%");
     fw.write_double(3,data.eps_c2);

     fw.write_text("%querschnittstyp%");
     fw.write_int(data_quer.q_typ);
     fw.write_text("%breite%");
     fw.write_double(3,data_quer.steg_breite);
     fw.write_text("%hoehe%");
     fw.write_double(3,data_quer.steg_hoehe);
     fw.write_text("%platten_breite_oben%");
     fw.write_double(3,data_quer.platten_breite);
     fw.write_text("%platten_hoehe_oben%");
     fw.write_double(3,data_quer.platten_hoehe);
     fw.write_text("%platten_breite_unten%");
     fw.write_double(3,data_quer.platten_breite_u);
     fw.write_text("%platten_hoehe_unten%");
     fw.write_double(3,data_quer.platten_hoehe_u);

     fw.write_text("%Vektor_zs%");
     // Both vectors are written with the same row count v_zeilen and 5 as the first argument.
     fw.write_vector(5,data_stahl.v_zeilen,data_stahl.v_zs);   // alle Daten als Vektor speichern
     fw.write_text("%Vektor_as%");
     fw.write_vector(5,data_stahl.v_zeilen,data_stahl.v_as);   // alle Daten als Vektor speichern

     fw.write_text("%schub_gamma_c%");
     fw.write_double(3,data_v.gamma_c);
     fw.write_text("%schub_gamma_s%");
     fw.write_double(3,data_v.gamma_s);
     fw.write_text("%schub_alfa_cc%");
     fw.write_double(3,data_v.alfa_cc);

     fw.write_text("%schub_v_ed%");
     fw.write_double(3,data_v.v_ed);
     fw.write_text("%schub_n_ed%");
     fw.write_double(3,data_v.n_ed);
     fw.write_text("%schub_t_ed%");
     fw.write_double(3,data_v.t_ed);
     fw.write_text("%schub_alfa_bew%");
     fw.write_double(3,data_v.alfa_bew);
     fw.write_text("%schub_teta%");
     fw.write_double(3,data_v.teta_in);

     // The end marker is what stops lesen's loop. A file without it ends lesen with a read
     // failure.
     fw.write_text("%DATEIENDE%");
     fw.file_close();
   }


    /**
     * Returns 1 if the file cannot be opened or a read fails, and 0 after a complete read. Each
     * line is compared with every known tag, and a match reads the next value into the matching
     * field. Unknown lines are passed only to login and pro, which look for their own tags.
     */
    public int lesen(String datei) {
     String txt="";
     File_reader fw = new File_reader();
     if (!fw.file_open(datei)) return 1;   // Datei kann nicht geoeffnet werden

     // Set to 0 for the duration of the read and back to 1 on both exit paths below.
     lesen=0;                           // Daten kommen aus der Datei
     txt=fw.read_text();
     // The test uses the line read in the previous pass. So once "%DATEIENDE%" is read, the body
     // still runs once with that line, matches no tag, and the loop ends on the next check.
     while (!"%DATEIENDE%".equals(txt)) {
       txt=fw.read_text();
       // A reader error or a null line (file ended before the end marker) closes the file and
       // returns 1. Fields read up to that point stay changed, and set_data is not reached, so the
       // panels keep their old values.
       if (fw.get_fehler().length()>0 || txt==null) { fw.file_close(); lesen=1; return 1; }

       login.lesen(fw,txt);
       pro.lesen(fw,txt);

       if (txt.compareTo("%Berechnungsnorm%")==0) Stb.stb_norm=fw.read_int();
       if (txt.compareTo("%Beton%")==0)           Stb.stb_ind_beton=fw.read_int();
       if (txt.compareTo("%Betonstahl%")==0)      Stb.stb_ind_stahl=fw.read_int();

       if (txt.compareTo("%Rechenmodus%")==0) data.rmodus=fw.read_int();
       if (txt.compareTo("%Materialgesetz_Beton%")==0) data.kurve_matbeton=fw.read_int();
       if (txt.compareTo("%Materialgesetz_Stahl%")==0) data.kurve_matstahl=fw.read_int();
       if (txt.compareTo("%Materialgesetz_Betonzug%")==0) data.kurve_beton_zug=fw.read_int();

       if (txt.compareTo("%gamma_c%")==0)        data.gamma_c=fw.read_double();
       if (txt.compareTo("%gamma_s%")==0)        data.gamma_s=fw.read_double();
       if (txt.compareTo("%alfa_cc%")==0)        data.alfa_cc=fw.read_double();

       if (txt.compareTo("%max_xi%")==0)         data.max_xi=fw.read_double();
       if (txt.compareTo("%n_ed%")==0)           data.n_ed=fw.read_double();
       if (txt.compareTo("%m_ed%")==0)           data.m_ed=fw.read_double();
       if (txt.compareTo("%phi_kriechen%")==0)   data.fak_phi=fw.read_double();
       if (txt.compareTo("%relax_kriechen%")==0) data.fak_relax=fw.read_double();
       if (txt.compareTo("%eps_schwinden%")==0)  data.eps_schwind=fw.read_double();
       if (txt.compareTo("%eps_s1%")==0)         data.eps_s1=fw.read_double();
       if (txt.compareTo("%eps_c2%")==0)         data.eps_c2=fw.read_double();

       if (txt.compareTo("%querschnittstyp%")==0)  data_quer.q_typ=fw.read_int();
       if (txt.compareTo("%breite%")==0)           data_quer.steg_breite=fw.read_double();
       if (txt.compareTo("%hoehe%")==0)            data_quer.steg_hoehe=fw.read_double();
       if (txt.compareTo("%platten_breite_oben%")==0)    data_quer.platten_breite=fw.read_double();
       if (txt.compareTo("%platten_hoehe_oben%")==0)     data_quer.platten_hoehe=fw.read_double();
       if (txt.compareTo("%platten_breite_unten%")==0)   data_quer.platten_breite_u=fw.read_double();
       if (txt.compareTo("%platten_hoehe_unten%")==0)    data_quer.platten_hoehe_u=fw.read_double();

       // read_vector is called with 1 as its argument.
       if (txt.compareTo("%Vektor_zs%")==0)  data_stahl.v_zs=fw.read_vector(1);    // liest den Vektor
       if (txt.compareTo("%Vektor_as%")==0)  data_stahl.v_as=fw.read_vector(1);    // liest den Vektor
       // Runs for every line, so the row count always follows the size of the zs vector, whichever
       // of the two vectors was read last.
       data_stahl.v_zeilen=data_stahl.v_zs.size();

       if (txt.compareTo("%schub_gamma_c%")==0)  data_v.gamma_c=fw.read_double();
       if (txt.compareTo("%schub_gamma_s%")==0)  data_v.gamma_s=fw.read_double();
       if (txt.compareTo("%schub_alfa_cc%")==0)  data_v.alfa_cc=fw.read_double();

       if (txt.compareTo("%schub_v_ed%")==0)     data_v.v_ed=fw.read_double();
       if (txt.compareTo("%schub_n_ed%")==0)     data_v.n_ed=fw.read_double();
       if (txt.compareTo("%schub_t_ed%")==0)     data_v.t_ed=fw.read_double();
       if (txt.compareTo("%schub_alfa_bew%")==0) data_v.alfa_bew=fw.read_double();
       if (txt.compareTo("%schub_teta%")==0)     data_v.teta_in=fw.read_double();
     }
     fw.file_close();

     // Only shows the loaded values in the panels. No calculation runs here, so a caller must call
     // rechnen to get matching results.
     set_data();              // Daten in die Oberflaeche uebertragen
     lesen=1;
     return 0;
   }

   /**
    * Draws the cross-section into a box at (ort_x, ort_y) of the given size: outline with
    * dimension chains and reinforcement layers, and in bending mode also the strain diagram, force
    * arrows, concrete stress areas and the resultant moment and normal force. It saves the Grafik
    * transform, translates and scales so that coordinates are in section units, and restores the
    * transform at the end.
    */
   public void bild_zeichnen(double ort_x,double ort_y,double breite,double hoehe) {
     double bem_txh=0.8,txh=0.8;                // Beschriftungshoehe Darstellung Bemessungswerte
     int ltyp0=0,ltyp1=1;
     int nteil=20;                              // Teilung fuer die Darstellung der Druckzone
     // 24 entries each. The stress areas use nteil+3 = 23 points, and the shape builders of
     // Zeichnen fill the same arrays with the outline.
     double[] xv=new double[nteil+4],yv=new double[nteil+4];;  // Koordinaten fuer eine polyline
     int np;
     double y1,x2,y2,x3,y3,x4,y4,x5,y5,x6;      // Hilfspunkte
     double abst,fak,ort_x1,ort_x2,ort_x3,scal,pf_laenge=1;

     int i, qtyp;                             //  Hilfsvariablen
     double bildx, bildy, platz_x, platz_y;      // Bildgroesse
     double zz,bem_ab,bem_ueber,y_start,x_start;
     // Geometry and section type are taken from data even in shear mode. rechnen attaches
     // data_quer to data before either branch.
     double bb=data.q_breite,hh=data.q_hoehe,plb=data.q_plbo,plh=data.q_plho,plbu=data.q_plbu,plhu=data.q_plhu,ab=0;
     qtyp=data.q_typ;

     // With ort_x=0.1 and breite=11 as passed by ausgeben, platz_x = min(17.9, 11) = 11.
     platz_x=Math.min(18-ort_x,breite);         // Right Margin bei 18 cm
     platz_y=hoehe;
     fak=1.5;
     // The picture gets 1.5 times the section height, and 1.5 times the governing width: bb for
     // types 1 and 5, the top flange for 2, the bottom flange for 3, the larger flange for 4.
     bildy=fak*hh;                // Bildhoehe ist 150% der Bauteilhoehe
     if      (qtyp==1||qtyp==5) bildx=fak*bb;
     else if (qtyp==2)          bildx=fak*plb;        //Deckenplatte Hoehepl,Stegbreite
     else if (qtyp==3)          bildx=fak*plbu;
     else                       bildx=fak*Math.max(plb,plbu);
     bem_ab=0.15*bildy;
     bem_ueber=0.03*bildy;

     // One factor for both axes keeps the section's proportions. For example, a 30 by 60 rectangle
     // in an 11 by 5 box gives bildx=45 and bildy=90, so scal = min(0.244, 0.0556) = 0.0556, and
     // the height governs.
     scal=Math.min(platz_x/bildx,platz_y/bildy);   // Bild wird an die verfuegbare Flaeche angepasst

     // The translation is applied before the scale, so ort_x/ort_y stay in page units while
     // everything drawn afterwards is in section units. Page-sized values such as line widths and
     // text heights are therefore divided by scal below.
     Grafik.transformation_sichern();           // Alte Transformation speichern
     Grafik.trans.setToTranslation(ort_x,ort_y);  // Neue Transformation bestimmen
     Grafik.g2d.transform(Grafik.trans);
     Grafik.trans.setToScale(scal,scal);
     Grafik.g2d.transform(Grafik.trans);

     // Java 2D y grows downward, so y_start is the bottom edge of the section and y_start-hh its
     // top edge. Dimension lines sit bem_ab (15 % of bildy) away from the outline.
     y_start=0.7*bildy;                   // Lage Hoehe der SS
     x_start=bem_ab;

     // abst and the three columns are page distances turned into section units. ort_x1 holds the
     // section, ort_x2 the strain diagram and ort_x3 the forces and stresses, at 0.5, 9 and 15
     // page units to the right of x_start.
     abst=0.1/scal;
     ort_x1=x_start+0.5/scal;
     ort_x2=x_start+9/scal;
     ort_x3=x_start+15/scal;
     y1=y_start;


     // The polygon is shifted by ab, half the flange overhang. For example, plb=100 and bb=30 give
     // ab=35. The dimension start points xv[6], xv[0] and xv[1] follow the vertex order built by
     // Zeichnen.std_quer_p_pbalken.
     if (qtyp==2) {               //Koordinaten bestimmen , Deckenplatte Hoehepl,Stegbreite
       double max_b=plb;
       ab=(plb-bb)*0.5;
       np=Zeichnen.std_quer_p_pbalken(ort_x1+ab,y1,2,bb,hh,plb,plh,xv,yv);

       y4=yv[0]+bem_ab;                    // Bemassung oben fuer Plattenbreite
       Grafik.set_color(Grafik.farbe_schwarz);
       Grafik.set_line_type(ltyp0,0.9/scal);
       Grafik.bemassung(xv[6],y4,ab,0,1/scal,bem_ueber,bem_txh,ab,3);    // Breite ab
       Grafik.bemassung(xv[0],y4,bb,0,1/scal,bem_ueber,bem_txh,bb,3);       // Breite bb
       Grafik.bemassung(xv[1],y4,ab,0,1/scal,bem_ueber,bem_txh,ab,3);    // Breite ab

       x5=xv[6]-bem_ab;
       // The vertical chain stands bem_ab left of the outline: first the web part hh-plh, then the
       // flange thickness plh.
       Grafik.bemassung(x5,yv[0],hh-plh,-90,1/scal,bem_ueber,bem_txh,hh-plh,3);   // Hoehe vom Steg
       Grafik.bemassung(x5,yv[3],plh,-90,1/scal,bem_ueber,bem_txh,plh,3);         // Hoehe Platte
     }
     else if (qtyp==3) {         // Deckenplatte unten
       // The polygon is not shifted for this type. ab still takes the overhang (plbu-bb)/2 because
       // the reinforcement lines further down add it to ort_x1.
       double max_b=plbu;
       ab=(plbu-bb)*0.5;
       np=Zeichnen.std_quer_p_pbalken(ort_x1,y1,4,bb,hh,plbu,plhu,xv,yv);
       y4=yv[0]+bem_ab;                    // Bemassung oben fuer Plattenbreite
       Grafik.set_color(Grafik.farbe_schwarz);
       Grafik.set_line_type(ltyp0,0.9/scal);
       Grafik.bemassung(xv[0],y4,ab,0,1/scal,bem_ueber,bem_txh,ab,3);   // Breite ab
       Grafik.bemassung(xv[6],y4,bb,0,1/scal,bem_ueber,bem_txh,bb,3);      // Breite bb
       Grafik.bemassung(xv[3],y4,ab,0,1/scal,bem_ueber,bem_txh,ab,3);   // Breite ab

       x5=xv[0]-bem_ab;
       Grafik.bemassung(x5,yv[2],hh-plhu,-90,1/scal,bem_ueber,bem_txh,hh-plhu,3);  // Hoehe vom Steg
       Grafik.bemassung(x5,yv[1],plhu,-90,1/scal,bem_ueber,bem_txh,plhu,3);         // Hoehe Platte
     }
     else if (qtyp==4) {        // I-Querschnitt
       // ab first shifts the polygon by how far the top flange exceeds the bottom one (never below
       // 0). It then grows by the bottom overhang, so it ends as the web offset from the widest
       // edge. For example, plb=120, plbu=80 and bb=20 give 20, then 20+30=50 = (120-20)/2. x5 is
       // taken before ab grows.
       double max_b=Math.max(plb,plbu);
       ab=Math.max((plb-plbu)*0.5,0);
       np=Zeichnen.std_quer_p_iquer(ort_x1+ab,y1,bb,hh,plb,plh,plbu,plhu,xv,yv);

       x5=xv[0]-bem_ab-ab;
       ab+=(plbu-bb)*0.5;
       y4=yv[0]+bem_ab;                    // Bemassung oben fuer Plattenbreite
       Grafik.set_color(Grafik.farbe_schwarz);
       Grafik.set_line_type(ltyp0,0.9/scal);
       Grafik.bemassung(xv[10]-ab,y4,ab,0,1/scal,bem_ueber,bem_txh,ab,3);     // Breite ab
       Grafik.bemassung(xv[10],y4,bb,0,1/scal,bem_ueber,bem_txh,bb,3);   // Breite bb
       Grafik.bemassung(xv[3],y4,ab,0,1/scal,bem_ueber,bem_txh,ab,3);      // Breite ab

       Grafik.bemassung(x5,yv[1],plhu,-90,1/scal,bem_ueber,bem_txh,plhu,3);      // Hoehe Platte unten
       Grafik.bemassung(x5,yv[2],hh-plhu-plh,-90,1/scal,bem_ueber,bem_txh,hh-plhu-plh,3); // Hoehe vom Steg
       Grafik.bemassung(x5,yv[5],plh,-90,1/scal,bem_ueber,bem_txh,plh,3);                      // Hoehe Platte oben
     }
     else if (qtyp==5) {        // Hohlkasten
       // If the two side widths together reach 99 % of bb, both are drawn as 0.2*bb; the heights
       // are treated the same way against hh. For example, bb=100 with plb=plbu=50 draws 20 and
       // 20. Only the local copies change, not the stored section.
       if ((plb+plbu)>0.99*bb) {
         plb=0.2*bb;
         plbu=0.2*bb;
       }
       if ((plh+plhu)>0.99*hh) {
         plh=0.2*hh;
         plhu=0.2*hh;
       }
       double max_b=bb;

       np=Zeichnen.std_quer_p_hohlkasten(ort_x1,y1,bb,hh,plb,plbu,plh,plhu,xv,yv);
       y4=yv[0]+bem_ab;                    // Bemassung oben fuer Plattenbreite
       Grafik.set_color(Grafik.farbe_schwarz);
       Grafik.set_line_type(ltyp0,0.9/scal);
        Grafik.bemassung(xv[0],y4,plb,0,1/scal,bem_ueber,bem_txh,plb,3);      // Breite links
        Grafik.bemassung(xv[5],y4,bb-plb-plbu,0,1/scal,bem_ueber,bem_txh,bb-plb-plbu,3);  // Breite bb
        Grafik.bemassung(xv[8],y4,plbu,0,1/scal,bem_ueber,bem_txh,plbu,3);     // Breite rechts

       x5=xv[0]-bem_ab;
       Grafik.bemassung(x5,yv[1],plhu,-90,1/scal,bem_ueber,bem_txh,plhu,3);   // Hoehe unten
       Grafik.bemassung(x5,yv[8],hh-plhu-plh,-90,1/scal,bem_ueber,bem_txh,hh-plhu-plh,3); // Hoehe vom Steg
       Grafik.bemassung(x5,yv[7],plh,-90,1/scal,bem_ueber,bem_txh,plh,3);      // Hoehe oben
     }
     else {
       double max_b=bb;
       np=Zeichnen.std_quer_p_pbalken(ort_x1,y1,1,bb,hh,plb,plh,xv,yv);
       x4=ort_x1;
       y4=y1+bem_ab;
       Grafik.set_color(Grafik.farbe_schwarz);
       Grafik.set_line_type(ltyp0,0.9/scal);
       Grafik.bemassung(x4,y4,bb,0,1/scal,bem_ueber,bem_txh,bb,3);   // Breite

       x5=xv[0]-bem_ab;
       y5=y1;
       Grafik.bemassung(x5,y5,hh,-90,1/scal,bem_ueber,bem_txh,hh,3);  // Hoehe
     }

     // The outline is drawn twice over the same points: first with mode 1 in light grey, then with
     // mode 0 in blue.
     Grafik.set_line_type(ltyp0,1.5/scal);
     Grafik.set_color(Grafik.farbe_grau_hell);
     Grafik.poly_line(1,np,xv,yv);

     Grafik.set_color(Grafik.farbe_blau);
     // The box section's outline is drawn as two 5-point rings. Points 0..4 are drawn first, then
     // points 5..9 are copied into slots 0..4 and drawn again, which overwrites the first ring in
     // the arrays.
     if (qtyp==5) {
        Grafik.poly_line(0,5,xv,yv);
        for (i=0;i<5;i++) {
           xv[i]=xv[i+5];
           yv[i]=yv[i+5];
        }
        Grafik.poly_line(0,5,xv,yv);
     }
     else Grafik.poly_line(0,np,xv,yv);

     Grafik.text_groesse(txh/scal);           // Beschriftungen Bewehrung und Verformungen
     int ns;
     if (ausgabe==1) ns=data.n_stahl; else ns=data_v.n_stahl;
     // One purple line per layer spans the web width, inset 0.05 at each side. It is drawn zs
     // below the top edge y1-hh and labelled with its as value. The arrays come from data or
     // data_v according to ausgabe, and ab places the line under the web.
     for (i=0;i<ns;i++) {          // Liste der Bewehrungslagen
        x2=ab+ort_x1+0.05;
        if (ausgabe==1) y2=y1-hh+data.zs[i]; else y2=y1-hh+data_v.zs[i];

        x3=ab+ort_x1+bb-0.05;
        x4=(x2+x3)*0.5;
        y4=y2-abst*0.5;
        Grafik.set_color(Grafik.farbe_lila);
        Grafik.line(x2,y2,x3,y2);

        if (ausgabe==1) fak=data.as[i]; else fak=data_v.as[i];
        Grafik.set_color(Grafik.farbe_schwarz);
        Grafik.text_outline(Mathe.format_double(fak,1),x4,y4,1,0);      // Stahlmenge beschreiben
     }


     if (ausgabe==1) {
       // Strains are drawn 0.3*bem_ab wide per unit of strain from the axis at ort_x2. For
       // example, with bem_ab=13.5, eps2=-3.5 lies 14.175 section units left of the axis.
       x4=ort_x2+data.eps2*bem_ab*0.3;      // Verformungsdarstellung
       x5=ort_x2+data.eps1*bem_ab*0.3;      // Verformungsdarstellung
       x6=ort_x2+data.eps_rand*bem_ab*0.3;      // Verformungsdarstellung

       y1=y_start-hh;
       y2=y_start;
       // y4 marks the row x_druck below the top edge.
       y4=y1+data.x_druck;               // Lage der Nulllinie
       y5=y_start-data.d1;
       Grafik.set_color(Grafik.farbe_grau_hell);
       xv[0]=ort_x2;
       yv[0]=y1;
       xv[1]=x4;
       yv[1]=yv[0];
       xv[2]=x6;
       yv[2]=y2;
       xv[3]=ort_x2;
       yv[3]=y2;
       xv[4]=ort_x2;
       yv[4]=y1;
       Grafik.poly_line(1,5,xv,yv);

       // The top-strain line is light red when eps2 is negative, otherwise light blue.
       if (data.eps2<0) Grafik.set_color(Grafik.farbe_rot_hell);      // Betonzone
       else             Grafik.set_color(Grafik.farbe_blau_hell);
       Grafik.line(ort_x2,y1,x4,y1);
       Grafik.set_color(Grafik.farbe_schwarz);
       Grafik.text_outline(Mathe.format_double(data.eps2,2),ort_x2,y1-abst,2,0);      // Randdehnung beschriften

       Grafik.set_color(Grafik.farbe_gruen);
       Grafik.line(ort_x2,y5,x5,y5);
       Grafik.set_color(Grafik.farbe_schwarz);
       Grafik.text_outline(Mathe.format_double(data.eps1,2),ort_x2,y_start+abst,0,2);

       Grafik.set_color(Grafik.farbe_gruen);
       Grafik.line(x4,y1,x6,y_start);

       Grafik.set_color(Grafik.farbe_schwarz);
       Grafik.line(ort_x2,y1,ort_x2,y2);

       Grafik.set_color(Grafik.farbe_rot);
       pf_laenge=1;             // Pfeilgroesse mit 1 cm fuer Normalkraefte
       // Steel arrows sit 1.1 page units left of ort_x3, and the concrete resultants further down
       // sit at 2.2. Each steel arrow and its strain line are coloured by the sign of its force.
       x3=ort_x3-1.1*pf_laenge/scal;
       for (i=0;i<data.n_stahl;i++)                     // Normalkraefte im Bewehrungsstahl
       {
          y3=y_start-hh+data.zs[i];
          if (data.kraeftes[i]<0) Grafik.set_color(Grafik.farbe_rot_hell);
          else Grafik.set_color(Grafik.farbe_blau_hell);
          x6=ort_x2+data.eps_s[i]*bem_ab*0.3;      // Verformungsdarstellung
          Grafik.line(ort_x2,y3,x6,y3);

          if (data.kraeftes[i]<0) Grafik.set_color(Grafik.farbe_rot);
          else Grafik.set_color(Grafik.farbe_blau_dunkel);

          Grafik.pfeil(1,x3,y3,pf_laenge,pf_laenge*0.3,180,1/scal);
          Grafik.set_color(Grafik.farbe_schwarz);
          Grafik.text_outline(Mathe.format_double(data.kraeftes[i],1),x3,y3-abst,2,0);
       }

       x3=ort_x3-2.2*pf_laenge/scal;
       if (Math.abs(data.kraefteb[0])>0.001) {
           y3=y_start-hh+data.hebelb[0];                 // im Abstand des Hebelarms
           Grafik.set_color(Grafik.farbe_rot);
           Grafik.pfeil(1,x3,y3,pf_laenge,pf_laenge*0.3,180,1/scal);
           Grafik.set_color(Grafik.farbe_schwarz);
           Grafik.text_outline(Mathe.format_double(data.kraefteb[0],1),x3,y3-abst,2,0);

           Grafik.set_color(Grafik.farbe_rot_hell);
           yv[0]=y_start-hh+data.x_druck;
           // Strain at depth x_druck by linear interpolation from eps2 across dd: eps2 -
           // x_druck*(eps2-eps1)/dd. For example, eps2=-3.5, eps1=10, dd=50 and x_druck=10 give
           // -6.2. data.dd must not be 0.
           double eps=data.eps2-data.x_druck*(data.eps2-data.eps1)/data.dd;
           double sigma=Stb.calc_sigma_beton(data.kurve_beton_zug,data.kurve_matbeton,eps);
           if (data.kurve_matbeton==1) sigma=0;           // mit Blockspannung
           // Stress is drawn relative to fcd, so a stress of fcd is one page unit wide left or
           // right of ort_x3. data.fcd must not be 0.
           xv[0]=sigma/data.fcd*pf_laenge/scal+ort_x3;

           // 20 points from the x_druck row up to the top edge; at i=19, zz equals x_druck. With
           // kurve_matbeton 1, points with zz below x_druck*(1-sblock_lambda) are set to 0,
           // leaving a block near the top. For example, lambda 0.8 with x_druck 20 zeroes zz below
           // 4.
           for (i=0;i<nteil;i++) {                    // Bereich Druckzone
              zz=data.x_druck/nteil*(i+1);
              yv[i+1]=y_start-hh+data.x_druck-zz;
              eps=data.eps2-(data.x_druck-zz)*(data.eps2-data.eps1)/data.dd;
              sigma=Stb.calc_sigma_beton(1,data.kurve_matbeton,eps);      // Druck
              if ((data.kurve_matbeton==1)&&(zz<(data.x_druck*(1-data.sblock_lambda)))) sigma=0;           // mit Blockspannung
              xv[i+1]=sigma/data.fcd*pf_laenge/scal+ort_x3;
           }
           // Two points on the axis at ort_x3 close the area, giving nteil+3 points in total.
           xv[nteil+1]=ort_x3;                 yv[nteil+1]=yv[nteil];
           xv[nteil+2]=ort_x3;                 yv[nteil+2]=yv[0];

           Grafik.poly_line(2,nteil+3,xv,yv);
       }

       if (Math.abs(data.kraefteb[1])>0.001) {         // Zugkraftbetrag
           y3=y_start-hh+data.hebelb[1];
           Grafik.set_color(Grafik.farbe_blau_dunkel);
           Grafik.pfeil(1,x3,y3,pf_laenge,pf_laenge*0.3,180,1/scal);
           Grafik.set_color(Grafik.farbe_schwarz);
           Grafik.text_outline(Mathe.format_double(data.kraefteb[1],1),x3,y3-abst,2,0);

           Grafik.set_color(Grafik.farbe_blau_hell);
           yv[0]=y_start-hh+data.x_druck;
           double eps=data.eps2-data.x_druck*(data.eps2-data.eps1)/data.dd;
           double sigma=Stb.calc_sigma_beton(data.kurve_beton_zug,data.kurve_matbeton,eps);
           xv[0]=sigma/data.fcd*pf_laenge/scal+ort_x3;
           // Same construction below the x_druck row: 20 steps down to the bottom edge, hh-x_druck
           // further. The stress law here uses kurve_beton_zug for every point.
           for (i=0;i<nteil;i++) {                    // Bereich Zugzone
              zz=(hh-data.x_druck)/nteil*(i+1);
              yv[i+1]=y_start-hh+data.x_druck+zz;
              eps=data.eps2-(data.x_druck+zz)*(data.eps2-data.eps1)/data.dd;
              sigma=Stb.calc_sigma_beton(data.kurve_beton_zug,data.kurve_matbeton,eps);
              xv[i+1]=sigma/data.fcd*pf_laenge/scal+ort_x3;
           }
           xv[nteil+1]=ort_x3;                 yv[nteil+1]=yv[nteil];
           xv[nteil+2]=ort_x3;                 yv[nteil+2]=yv[0];
           Grafik.poly_line(2,nteil+3,xv,yv);
       }
       y1=y_start-hh;
       y2=y_start;
       Grafik.set_color(Grafik.farbe_schwarz);
       Grafik.line(ort_x3,y1,ort_x3,y2);                   // Querschnittshoehe

       // The moment symbol and the horizontal arrow are drawn at the height q_zs below the top
       // edge, 1.1 page units right of the axis. Each is red for a negative sum and dark blue
       // otherwise.
       x3=ort_x3+1.1*pf_laenge/scal;
       y3=y_start-hh+data.q_zs;                            // Schwerpunkt in der Hoehe des Querschnitts

       if (data.summe_m<0)  Grafik.set_color(Grafik.farbe_rot);
       else                 Grafik.set_color(Grafik.farbe_blau_dunkel);
       Grafik.moment(0,x3,y3,pf_laenge*0.5,90,1/scal);
       Grafik.set_color(Grafik.farbe_schwarz);
       Grafik.text_outline(Mathe.format_double(data.summe_m,1),x3,y3-6*abst,2,0);

       y3=y_start-hh+data.q_zs;                            // Schwerpunkt in der Hoehe des Querschnitts
       if (data.summe_h<0)  Grafik.set_color(Grafik.farbe_rot);
       else                 Grafik.set_color(Grafik.farbe_blau_dunkel);
       Grafik.pfeil(2,x3,y3,pf_laenge,pf_laenge*0.3,0,1/scal);
       Grafik.set_color(Grafik.farbe_schwarz);
       Grafik.text_outline(Mathe.format_double(data.summe_h,1),x3,y3-abst,2,0);

     }

     // Undoes the translate and scale saved at the start, so text that ausgeben places afterwards
     // is again in page units.
     Grafik.transformation_herstellen();
   }

}
