/*
 * Holds the input and result objects of a polygon cross-section stress calculation and moves them
 * between the user-interface panels, the calculation, a printed report and a tagged text file. The
 * constructor hands new objects to the panels and runs rechnen once. rechnen pulls the panel
 * contents back (unless a file is being read), computes the polygon section values and stresses,
 * and keeps the error code that ausgeben prints later. ausgeben lays out pages of coordinate
 * tables, section values, optional load and stress results and a scaled drawing made by
 * bild_zeichnen. speichern and lesen write and read the same tag sequence ending with %DATEIENDE%;
 * the normal force and both moments are static fields of Spannungen, shared by all its instances.
 */
package evbezo;

import zenrito.Dialog.Sprache;
import zenrito.Grafik.Grafik;
import zenrito.Mathe.Mathe;
import zenrito.Statik.Spannungen;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

import java.awt.Color;

////////////////////////////////////////////////////////////////////////////
//Klasse  : Daten
////////////////////////////////////////////////////////////////////////////

public class Daten {

   /**
    * Holds the code copied from the stress calculation in rechnen; ausgeben prints a general error
    * line for any value above zero and an extra line for 101.
    */
   int error = 0;
   int ausgabe = 1;
   /**
    * Acts as a flag: while it is 0, rechnen skips get_data; lesen(String) sets it to 0 while
    * reading a file and back to 1 when it closes the file.
    */
   int lesen = 1;


   /**
    * These four data objects are handed to the panels by set_data and reassigned from the panels'
    * return values in get_data.
    */
   public Data_login login = new Data_login();
   public Data_projekt pro = new Data_projekt();
   public Spannungen data_spann = new Spannungen();
   public Koordinaten_daten data_koord = new Koordinaten_daten();
   
   static String txt = "";

// ------------------------------------------------------------


   double y1, x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10,
         x11, x12, x13, x14, x15, x16, x17;
   /**
    * Format arguments for text_double: nk1 for most results, nk2 for loads and moments, nk3 for
    * coordinates and nk4 for centroid, distance and neutral-line positions.
    */
   int nk1 = 1, nk2 = 2, nk3 = 3, nk4 = 4;

   int font_h = 10, font_art = 0,
         font_fett = 1;
   /**
    * col1 colours section headings, col2 column labels, col3 error text and col4 the printed
    * values.
    */
   Color col1 = Grafik.farbe_ueber, col2 = Grafik.farbe_normal,
         col3 = Grafik.farbe_fehler, col4 = Grafik.farbe_schwarz;

   /**
    * Column positions xn on the page are n + 0.1, with x0 at 0.10. set_data must run before
    * rechnen, because rechnen reads the data back from the panels through get_data.
    */
   public Daten() {
      x0 = 0.10;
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
      set_data();
      rechnen();
   }
// +++++++++++++++++++++++++++++++++++++++++++++++

   private void set_data() {
      Oberflaeche.panel_login.set_data(login);
      Oberflaeche.panel_projekt.set_data(pro);
      Oberflaeche.panel_lasten.set_data(data_spann);
      Oberflaeche.panel_koordinaten.set_data(data_koord);
   }
// +++++++++++++++++++++++++++++++++++++++++++++++

   private void get_data() {
      // Reads the edited values back from the four panels and also hands the project data to
      // Grafik.
      login = Oberflaeche.panel_login.get_data();
      pro = Oberflaeche.panel_projekt.get_data();
      data_spann = Oberflaeche.panel_lasten.get_data();
      data_koord = Oberflaeche.panel_koordinaten.get_data();
      Grafik.set_data_projekt(pro);
   }
// +++++++++++++++++++++++++++++++++++++++++++++++

   public void rechnen() {
      error = 0;
      Oberflaeche.panel_status.set_status(Sprache.get_text("ber1"));    //'rechnen vorbereiten'
      // While a file is being read, lesen is 0, so a calculation then uses the objects already
      // held here instead of the panel contents.
      if (lesen == 1) {
         get_data();
      }
      // The polygon step runs first, with the coordinate panel's row count and x/y vectors;
      // calc_spannungen_poly is called afterwards on the same Spannungen object.
      data_spann.rechne_polygon(data_koord.get_nzeilen(), data_koord.get_x_vek(), data_koord.get_y_vek());
      data_spann.calc_spannungen_poly();

      // The error code is copied so ausgeben can report it after the calculation has finished.
      error = data_spann.error;

      if (error > 0) {
         Oberflaeche.panel_status.set_status(Sprache.get_text("ber2"));  // Fehler
      } else {
         Oberflaeche.panel_status.set_status(Sprache.get_text("ber3"));  //fertig fehlerfrei
      }
   }
// +++++++++++++++++++++++++++++++++++++++++++++++

   public void ausgeben() {
      double s1, s2, s3;
      double x_1 = x6, x_2 = x10, x_3 = x16;
      double dx = 0.3;
      int ns = 4;   // 4 Werte in eine Zeile

      // np, the number of polygon points held by the stress object, drives both tables and the
      // drawing.
      int np = data_spann.get_np();
      int i, iz, k, nz;

      Grafik.layout_ausgeben();
      Grafik.programmname_ausgeben();

      Grafik.set_zeilenhoehe(0.47);
      Grafik.set_font(font_h, font_art);
      // Each check_y call returns the y position for the next output line and takes the spacing as
      // its argument: 0 for the first heading, 1 or 2 later.
      y1 = Grafik.check_y(0);

// Eingaben
      Grafik.set_color(col1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("eingabe"), x0, y1);
      Grafik.set_color(col2);
      y1 = Grafik.check_y(1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("koord"), x0, y1);

      y1 = Grafik.check_y(1);  // Spalten beschriften
      Grafik.textf(font_h, font_fett, Sprache.get_text("nummer"), x0, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("x0"), x1, y1);
      // The y headings are offset by dx = 0.3 from their column position; the values below use the
      // same offset so headings and numbers line up.
      Grafik.textf(font_h, font_fett, Sprache.get_text("y0"), x2+dx, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("nummer"), x4, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("x0"), x5, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("y0"), x6+dx, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("nummer"), x8, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("x0"), x9, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("y0"), x10+dx, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("nummer"), x12, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("x0"), x13, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("y0"), x14+dx, y1);

      Grafik.set_color(col4);
      iz = 0;    //Zeilenweise
      // Rows needed for four points per row, rounded up: np = 10 gives nz = 2, plus one for the
      // remainder 2, so the rows hold 4, 4 and 2 points.
      nz = np / ns;
      if (Mathe.mod(np, ns) > 0) {
         nz = nz + 1;
      }    // Anzahl der Zeilen
      for (k = 0; k < nz; k++) {
         y1 = Grafik.check_y(1);
         // iz counts the points already printed across rows; the inner while stops at np, so the
         // last row can be partial.
         if (iz >= np) {
            break;
         }

         i = 0;
         // Slot i chooses a group of three columns for number, x and y: x0/x1/x2, x4/x5/x6,
         // x8/x9/x10 or x12/x13/x14. Point numbers are printed 1-based.
         while (i < ns && iz < np) {
            // Werte in eine Zeile
            if (i == 0) {
               s1 = x0;
               s2 = x1;
               s3 = x2+dx;
            } else if (i == 1) {
               s1 = x4;
               s2 = x5;
               s3 = x6+dx;
            } else if (i == 2) {
               s1 = x8;
               s2 = x9;
               s3 = x10+dx;
            } else {
               s1 = x12;
               s2 = x13;
               s3 = x14+dx;
            }

            Grafik.text_int(iz + 1, s1, y1);
            Grafik.text_double(data_spann.get_x(iz), nk3, s2, y1);
            Grafik.text_double(data_spann.get_y(iz), nk3, s3, y1);
            iz = iz + 1;
            i = i + 1;
         }
      }

      // The load values nn, mx and my are printed only when kenn is 1; they are read from the
      // static fields of Spannungen.
      if (data_spann.kenn == 1) {
         Grafik.set_color(col2);

         y1 = Grafik.check_y(2.0);
         Grafik.textf(font_h, font_fett, Sprache.get_text("nn"), x0, y1);
         Grafik.textf(font_h, font_fett, Sprache.get_text("mx"), x4, y1);
         Grafik.textf(font_h, font_fett, Sprache.get_text("my"), x8, y1);

         Grafik.set_color(col4);
         y1 = Grafik.check_y(1.0);
         Grafik.text_double(Spannungen.nn, nk2, x0, y1);
         Grafik.text_double(Spannungen.mx, nk2, x4, y1);
         Grafik.text_double(Spannungen.my, nk2, x8, y1);
      }

   // Bild ausgeben
      y1 = Grafik.check_y(1.0);
      // The drawing starts at the current line and is 18.0 wide and 8.0 high in page units;
      // bild_zeichnen restores the page transformation before it returns.
      bild_zeichnen(x0,y1,18.0,8.0);


    // Seite 2
    //-----------------------------------------------------------------------
      Grafik.neue_seite(4);

      y1 = Grafik.check_y(18.0);
      Grafik.set_color(col1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("ergebnis"), x0, y1);

      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h, font_fett, Sprache.get_text("flaeche"), x0, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("x0sp"), x3, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("y0sp"), x6, y1);
      y1 = Grafik.check_y(1.0);
      Grafik.set_color(col4);
      // The area is multiplied by 10000 before printing, so a value of 0.0015 prints as 15.
      Grafik.text_double(data_spann.get_aa() * 10000.0, nk1, x0, y1);
      Grafik.text_double(data_spann.get_ys(), nk4, x3, y1);
      Grafik.text_double(data_spann.get_zs(), nk4, x6, y1);

      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h, font_fett, Sprache.get_text("bx"), x0, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("by"), x3, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("bx1"), x6, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("by1"), x9, y1);
      y1 = Grafik.check_y(1.0);
      Grafik.set_color(col4);
      Grafik.text_double(data_spann.get_by(), nk4, x0, y1);
      Grafik.text_double(data_spann.get_bz(), nk4, x3, y1);
      Grafik.text_double(data_spann.get_b_eta(), nk4, x6, y1);
      Grafik.text_double(data_spann.get_b_zeta(), nk4, x9, y1);

      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h, font_fett, Sprache.get_text("max_sx"), x0, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("max_sy"), x3, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("ix"), x6, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("iy"), x9, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("ixy"), x12, y1);
      y1 = Grafik.check_y(1.0);
      Grafik.set_color(col4);
      // get_sy and get_sz are scaled by 1.0e6 and get_iy, get_iz and get_ixy by 1.0e8 before
      // printing, so 2.5e-5 and 2.5e-7 both print as 25.
      Grafik.text_double(data_spann.get_sy()*1.0e6, nk1, x0, y1);
      Grafik.text_double(data_spann.get_sz()*1.0e6, nk1, x3, y1);
      Grafik.text_double(data_spann.get_iy()*1.0e8, nk1, x6, y1);
      Grafik.text_double(data_spann.get_iz()*1.0e8, nk1, x9, y1);
      Grafik.text_double(data_spann.get_ixy()*1.0e8, nk1, x12, y1);

      Grafik.neue_seite(5);
      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h, font_fett, Sprache.get_text("max_s1"), x0, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("max_s2"), x3, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("i1"), x6, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("i2"), x9, y1);
      Grafik.textf(font_h, font_fett, Sprache.get_text("wi_ha"), x12, y1);
      y1 = Grafik.check_y(1.0);
      Grafik.set_color(col4);
      // The principal-axis values use the same scaling, 1.0e6 for s_eta and s_zeta and 1.0e8 for
      // i1 and i2; the axis angle is printed unscaled.
      Grafik.text_double(data_spann.get_s_eta()*1.0e6, nk1, x0, y1);
      Grafik.text_double(data_spann.get_s_zeta()*1.0e6, nk1, x3, y1);
      Grafik.text_double(data_spann.get_i1()*1.0e8, nk1, x6, y1);
      Grafik.text_double(data_spann.get_i2()*1.0e8, nk1, x9, y1);
      Grafik.text_double(data_spann.get_ha_winkel(), nk1, x12, y1);

      // The neutral-line position, the two moments and the angle beta0 are shown only when kenn is
      // 1.
      if (data_spann.kenn == 1) {
         Grafik.neue_seite(2);
         Grafik.set_color(col2);
         y1 = Grafik.check_y(1.0);
         Grafik.textf(font_h, font_fett, Sprache.get_text("x1_nl"), x0, y1);
         Grafik.textf(font_h, font_fett, Sprache.get_text("y1_nl"), x3, y1);
         Grafik.textf(font_h, font_fett, Sprache.get_text("m1"), x6, y1);
         Grafik.textf(font_h, font_fett, Sprache.get_text("m2"), x9, y1);
         Grafik.textf(font_h, font_fett, Sprache.get_text("wi_nl"), x12, y1);
         y1 = Grafik.check_y(1.0);
         Grafik.set_color(col4);

         Grafik.text_double(data_spann.eta0, nk4, x0, y1);
         Grafik.text_double(data_spann.zeta0, nk4, x3, y1);
         Grafik.text_double(data_spann.moment_eta, nk2, x6, y1);
         Grafik.text_double(data_spann.moment_zeta, nk2, x9, y1);
         Grafik.text_double(data_spann.beta0, nk1, x12, y1);
      }

   // Bildschirm 6 ff
      if (data_spann.kenn == 1) {
         // The value passed to neue_seite grows with nz, the row count of the stress table that
         // follows.
         Grafik.neue_seite(nz + 2);
         Grafik.set_color(col2);
         y1 = Grafik.check_y(1.0);
         Grafik.textf(font_h, font_fett, Sprache.get_text("t_spann"), x0, y1);

         y1 = Grafik.check_y(1.0);
         Grafik.textf(font_h, font_fett, Sprache.get_text("nummer"), x0, y1);
         Grafik.textf(font_h, font_fett, Sprache.get_text("t_sigma"), x1, y1);

         Grafik.textf(font_h, font_fett, Sprache.get_text("nummer"), x4, y1);
         Grafik.textf(font_h, font_fett, Sprache.get_text("t_sigma"), x5, y1);

         Grafik.textf(font_h, font_fett, Sprache.get_text("nummer"), x8, y1);
         Grafik.textf(font_h, font_fett, Sprache.get_text("t_sigma"), x9, y1);

         Grafik.textf(font_h, font_fett, Sprache.get_text("nummer"), x12, y1);
         Grafik.textf(font_h, font_fett, Sprache.get_text("t_sigma"), x13, y1);

         Grafik.set_color(col4);
         // Uses the same four-per-row layout as the coordinate table, with number and stress in
         // each group's first two columns; nz is reused because both tables have np entries.
         iz = 0;    //Zeilenweise
         for (k = 0; k < nz; k++) {
            y1 = Grafik.check_y(1.0);
            if (iz >= np) {
               break;
            }

            i = 0;
            while (i < ns && iz < np) {
               // Werte in eine Zeile
               if (i == 0) {
                  s1 = x0;
                  s2 = x1;
               }
               else if (i == 1) {
                  s1 = x4;
                  s2 = x5;
               }
               else if (i == 2) {
                  s1 = x8;
                  s2 = x9;
               }
               else {
                  s1 = x12;
                  s2 = x13;
               }
               Grafik.text_int(iz + 1, s1, y1);
               Grafik.text_double(data_spann.get_sigma(iz), nk1, s2, y1);
               iz = iz + 1;
               i = i + 1;
            }
         }

      }

      // Any error starts a new page before the error lines; error 101 adds a second, specific
      // message below the general one.
      if (error > 0) {
         Grafik.neue_seite(3);
         y1 = Grafik.check_y(1.0);
      }
      Grafik.set_color(col3);
      if (error > 0) {
         y1 = Grafik.check_y(1.0);
         Grafik.textf(font_h, font_fett, Sprache.get_text("err1"), x0, y1);    //Fehler
      }
      if (error == 101) {
         y1 = Grafik.check_y(1.0);
         Grafik.textf(font_h, font_fett, Sprache.get_text("err2"), x0, y1);    //Fehler 101
      }
   }
// +++++++++++++++++++++++++++++++++++++++++++++++

   public void speichern(String datei) {
      // get_data runs first, so the file stores the values currently in the panels, not those of
      // the last calculation. If the file cannot be opened, nothing is written and the method
      // returns without any signal.
      File_writer fw = new File_writer();
      get_data();
      if (!fw.file_open(datei)) {
         return;
      }

      // The fixed order is header, login and project blocks, then tag/value pairs, closed by
      // %DATEIENDE%, which lesen needs to end its loop.
      fw.write_text("Spannungen");
      login.speichern(fw);
      pro.speichern(fw);

      fw.write_text("%rechnen%");
      // kenn is written so that lesen can restore it along with the values.
      fw.write_int(data_spann.kenn);

      fw.write_text("%Normalkraft%");
      fw.write_double(3, Spannungen.nn);

      fw.write_text("%Moment_x%");
      fw.write_double(3, Spannungen.mx);

      fw.write_text("%Moment_y%");
      fw.write_double(3, Spannungen.my);

      fw.write_text("%Vektor_xx%");
      // Both vectors are written with the same row count v_zeilen, so x and y stay paired by row.
      fw.write_vector(5, data_koord.v_zeilen, data_koord.v_xx);

      fw.write_text("%Vektor_yy%");
      fw.write_vector(5, data_koord.v_zeilen, data_koord.v_yy);

      fw.write_text("%DATEIENDE%");
      fw.file_close();
   }
// +++++++++++++++++++++++++++++++++++++++++++++++

   public int lesen(String datei) {
      // This local txt hides the static field of the same name.
      String txt = "";

      File_reader fw = new File_reader();
      if (!fw.file_open(datei)) {
         // Returns 1 when the file cannot be opened and 0 after a complete read; lesen is
         // unchanged in the first case.
         return 1;
      }
      // Setting lesen to 0 keeps rechnen from reading the panels while the objects are filled from
      // the file.
      lesen = 0;
      // The first text, the header written by speichern, is read and not checked.
      txt = fw.read_text();
      while (!"%DATEIENDE%".equals(txt)) {
         txt = fw.read_text();
         // A reader error, or running out of data before %DATEIENDE%, ends the read with 1 and
         // resets lesen; values already assigned stay in place.
         if (fw.get_fehler().length() > 0 || txt == null) {
            fw.file_close();
            lesen = 1;
            return 1;
         }

         // Every tag is passed to the login and project blocks first; the tag checks below then
         // handle the calculation values.
         login.lesen(fw, txt);
         pro.lesen(fw, txt);

         if (txt.compareTo("%rechnen%") == 0) {
            data_spann.kenn = fw.read_int();
         }

         if (txt.compareTo("%Normalkraft%") == 0) {
            Spannungen.nn = fw.read_double();
         }
         if (txt.compareTo("%Moment_x%") == 0) {
            Spannungen.mx = fw.read_double();
         }
         if (txt.compareTo("%Moment_y%") == 0) {
            Spannungen.my = fw.read_double();
         }

         if (txt.compareTo("%Vektor_xx%") == 0) {
            data_koord.v_xx = fw.read_vector(1);
         }
         if (txt.compareTo("%Vektor_yy%") == 0) {
            data_koord.v_yy = fw.read_vector(1);
         }
         // v_zeilen follows the size of v_xx after every tag, so it holds the final count once the
         // vector has been read.
         data_koord.v_zeilen = data_koord.v_xx.size();
         data_koord.set_v_nr();
      }

      fw.file_close();
      // set_data hands the objects read from the file to the panels; no calculation runs here.
      set_data();
      lesen = 1;
      return 0;
   }
// +++++++++++++++++++++++++++++++++++++++++++++++

   public void bild_zeichnen(double ort_x,double ort_y,double breite,double hoehe) {
      // pf_laenge and pfs_laenge are arrow sizes passed to Grafik.pfeil together with 1/scal;
      // label offsets divide them by scal.
      double pf_laenge=1.0,txh=0.8,fak;
      double abst,bem_txh=0.8;

      double x_start,y_start,delta_x,delta_y,bem_ab,bem_ueber;
      double scal,scalx,scaly,platz_x,platz_y;
      double bildx,bildy;
      // The local x2 and x6 hide the column fields of the same name within this method.
      double x2,y2;
      double x6,y6;
      double max_x,max_y;
      double min_x, min_y;
      double pfs_laenge=1.0*0.6;

      int ltyp0 = 0, ltyp1 = 4, n_koord, i, k;
      n_koord = data_spann.get_np();
      // Nothing is drawn for an empty polygon.
      if (n_koord < 1){return;}

      double[] xx = new double[n_koord+1];
      double[] yy = new double[n_koord+1];
      double[] x = new double[n_koord*2];
      double[] y = new double[n_koord*2];

      // The bounding box starts from ±1.0e30, so the first point replaces both limits.
      max_x = -1.0e30;   max_y = -1.0e30;
      min_x =  1.0e30;   min_y =  1.0e30;
      for (i = 0; i< n_koord; i++) {
         max_x = Math.max(max_x, data_spann.get_x(i));
         max_y = Math.max(max_y, data_spann.get_y(i));
         min_x = Math.min(min_x, data_spann.get_x(i));
         min_y = Math.min(min_y, data_spann.get_y(i));      
      }

      // The usable width is the part of an 18-unit line to the right of ort_x: ort_x = 0.10 and
      // breite 18 give 17.9.
      platz_x = Math.min(18 -ort_x,breite);
      platz_y = hoehe;

      delta_x = max_x-min_x;
      delta_y = max_y-min_y;
      bildy = delta_y* 1.2;
      bildx = delta_x* 1.2;

      fak = 0.70;
      bem_ab =   bildy*0.15;
      bem_ueber =   bildy*0.03;

//     skalieren
       scalx = platz_x / bildx;
       // One scale for both directions keeps the shape undistorted. For a 0.3 by 0.5 polygon,
       // bildx is 0.36 and bildy is 0.6, scalx is 17.9/0.36 ≈ 49.7 and scaly is 8/0.6 ≈ 13.3, so
       // scal ≈ 13.3.
       scaly = platz_y / bildy;
       scal = Math.min(scalx,scaly);

      // Saves the current transform, then moves the origin to ort_x/ort_y and scales by scal, so
      // polygon coordinates are drawn in their own units; transformation_herstellen at the end
      // restores the page transform.
      Grafik.transformation_sichern();
      Grafik.trans.setToTranslation(ort_x,ort_y);
      Grafik.g2d.transform(Grafik.trans);
      Grafik.trans.setToScale(scal,scal);
      Grafik.g2d.transform(Grafik.trans);
      // A line width of 1/scal appears as 1 after scaling; the text size and arrow parameters use
      // the same division.
      Grafik.set_line_type(ltyp0,1.0/scal);

      fak  = 1.0;
      // Centres the polygon in the drawing area. With the y flip, max_y maps to platz_y/scal/2 -
      // delta_y/2 and min_y to platz_y/scal/2 + delta_y/2; x is shifted the same way without the
      // flip.
      y_start = (platz_y/scal*0.5) + (delta_y*0.5) + min_y;   // y - Mitte verschieben
      x_start = (platz_x/scal*0.5) - (delta_x*0.5) - min_x;   // x - Mitte verschieben
      abst = 0.1/scal;
      Grafik.text_groesse(txh/scal);

      for (i = 0; i< n_koord; i++) {
         xx[i] = x_start + data_spann.get_x(i);
         xx[i+1] = x_start + data_spann.get_x(i+1);
         yy[i] = y_start - data_spann.get_y(i);
         yy[i+1] = y_start - data_spann.get_y(i+1);  //Y geht von oben nach unten
      }
      // The section is drawn in light grey by default. With kenn 1 and nl_ausgeben 0, it turns
      // darker grey when the first point's stress is below zero. The first argument of poly_line
      // is 1 here and for the xv/yv polygon, and 0 for the blue outline.
      Grafik.set_color(Grafik.farbe_grau_hell);
      if (data_spann.kenn == 1) {
         if (data_spann.nl_ausgeben == 0) {
            if (data_spann.get_sigma(0) < 0.0) {
               Grafik.set_color(Grafik.farbe_grau);
            }
         }
      }
      Grafik.poly_line(1,n_koord,xx,yy);

      // With nl_ausgeben 1, the n_v points of xv/yv are drawn over the section in darker grey,
      // using the same shift and y flip.
      if (data_spann.kenn == 1) {
         if (data_spann.nl_ausgeben == 1) {
            for (i = 0; i< data_spann.n_v; i++) {
               x[i] = x_start + data_spann.xv[i];
               y[i] = y_start - data_spann.yv[i];
            }
            Grafik.set_color(Grafik.farbe_grau);
            Grafik.poly_line(1,data_spann.n_v,x,y);
         }
      }

      Grafik.set_color(Grafik.farbe_blau);
      Grafik.poly_line(0,n_koord,xx,yy);

      Grafik.set_color(Grafik.farbe_schwarz);
      // Point labels are 1-based to match the tables.
      for (i = 0; i< n_koord; i++) {
         k = i+1;
         Grafik.text_outline(""+k, xx[i], yy[i],0,0);     // Nummern
      }

      //Schwerpunkt
      x2 = x_start + data_spann.get_ys();
      // The purple arrows at the centroid use angles -ha_wink and -ha_wink-90, negated in the same
      // way as the y coordinates.
      y2 = y_start - data_spann.get_zs();
      Grafik.set_color(Grafik.farbe_lila);
      Grafik.pfeil(1,x2,y2,pf_laenge*3,pfs_laenge,-data_spann.ha_wink,1.0/scal);
      Grafik.pfeil(1,x2,y2,pf_laenge*3,pfs_laenge,-data_spann.ha_wink-90.0,1.0/scal);

      //Ursprung
      x6 = x_start; y6 = y_start;
      // Green arrows of length 2 at the input origin are drawn at 0 and -90 and labelled x0 and
      // y0; abst = 0.1/scal sets the labels slightly off the arrows.
      Grafik.set_color(Grafik.farbe_gruen);
      Grafik.pfeil(1,x6,y6,pf_laenge*2,pfs_laenge,0,1.0/scal);
      Grafik.set_color(Grafik.farbe_schwarz);
      Grafik.text_outline("x0",x6+pf_laenge*2/scal,y6-abst,0,0);

      Grafik.set_color(Grafik.farbe_gruen);
      Grafik.pfeil(1,x6,y6,pf_laenge*2,pfs_laenge,-90,1.0/scal);
      Grafik.set_color(Grafik.farbe_schwarz);
      Grafik.text_outline("y0",x6+abst,y6-pf_laenge*2/scal,0,0);

      //Schwerpunkt      
      Grafik.set_color(Grafik.farbe_rot);
      // Shorter red arrows at the centroid point along 0 and -90, parallel to the origin arrows.
      Grafik.pfeil(1,x2,y2,pf_laenge,pfs_laenge*0.5,0,1.0/scal);
      Grafik.set_color(Grafik.farbe_schwarz);
      Grafik.text_outline("x",x2+pf_laenge/scal,y2-abst,0,0);

      Grafik.set_color(Grafik.farbe_rot);
      Grafik.pfeil(1,x2,y2,pf_laenge,pfs_laenge*0.5,-90,1.0/scal);
      Grafik.set_color(Grafik.farbe_schwarz);
      Grafik.text_outline("y",x2+abst,y2-pf_laenge/scal,0,0);

      Grafik.transformation_herstellen();
   }

}
