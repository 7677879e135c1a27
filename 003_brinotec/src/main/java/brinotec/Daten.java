package brinotec;

import zenrito.Dialog.Sprache;
import zenrito.Grafik.Grafik;
import zenrito.Stahlbeton.Stb;
import zenrito.Stahlbeton.Verformung;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

import java.awt.Color;
import java.awt.Font;

/**
 * Die Hauptfunktionen der Berechnungsklasse laufen hier ab:
 * Setzen der Werte in den Masken,
 * Holen der Werte aus den Masken, Rechnen, Ausgeben, Dateien
 * lesen bzw. schreiben...
 **/

public class Daten {
  // Variable fuer die Berechnungsnorm und Materialeigenschaften
  // werden als static in der Standard-Klasse Stb gespeichert

  // Daten fuer Verformungsnachweis
  public Data_login login = new Data_login();
  public Data_projekt pro = new Data_projekt();
  public Verformung data = new Verformung();

  private int lesen = 1;

  // String fuer die Ausgabe
  static String txt = "";

  // Hilfsgroessen zum Positionieren der Ausgabe
  double y1;
  double x0,x1,x2,x3,x4,x5,x6,x7,x8,x9,x10,x11,x12,x13,x14,x15,x16,x17;

  // Nachkommastellen
  int nk1 = 1;
  int nk2 = 2;
  int nk3 = 3;
  int nk4 = 4;
  // Schriftarten, etc.
  int font_h = 10;
  int font_art = Font.PLAIN;
  int font_fett = Font.BOLD;
  Color col1 = Grafik.farbe_ueber;
  Color col2 = Grafik.farbe_normal;
  Color col3 = Grafik.farbe_fehler;
  Color col4 = Grafik.farbe_schwarz;

//---------------------------------------------------------------------------------------------------------

  public Daten() {
    // Spalte 1
    x0 = 0.1;
    // Spalte 2 (Text + 1 Wert)
    x1 = 1.1;
    x2 = 2.1;
    x3 = 3.1;
    x4 = 4.1;
    // Spalte 3 (Text + 1 Wert)
    x5 = 5.1;
    x6 = 6.1;
    x7 = 7.1;
    x8 = 8.1;
    x9 = 9.1;
    // Spalte 4 (Text + 1 Wert)
    x10 = 10.1;
    x11 = 11.1;
    x12 = 12.1;
    x13 = 13.1;
    // 5. Spalte
    x14 = 14.1;
    x15 = 15.1;
    x16 = 16.1;
    x17 = 17.1;

    // Order matters: the masks are filled first, so rechnen() (with lesen == 1) reads back exactly
    // these values.
    this.set_data();
    this.rechnen();
  }

//---------------------------------------------------------------------------------------------------------

  // Eingabe in das Eingabefester
  private void set_data() {
    Oberflaeche.panel_login.set_data(this.login);
    Oberflaeche.panel_projekt.set_data(this.pro);
    Oberflaeche.panel_verformung.set_data(this.data);
    Oberflaeche.panel_material.set_box_values();
  }

  // Auslesen des Eingabefensters
  private void get_data() {
    // get_data replaces login, pro and data with the objects returned by the panels, so references
    // taken to the old objects no longer follow the input.
    login = Oberflaeche.panel_login.get_data();
    pro = Oberflaeche.panel_projekt.get_data();
    data = Oberflaeche.panel_verformung.get_data();
    // Waehhrend der Berechnung Daten an Transformationsklasse geben
    Grafik.set_data_projekt(pro);
  }

  // Berechnungsaufruf-------------------------------------------------------------------------------------
  public void rechnen(){
    if (lesen == 1) this.get_data();
    data.rechnen();
  }

//---------------------------------------------------------------------------------------------------------

  // Funktion zur Bildschirmausgabe
  public void ausgeben(){
    // Hilfsgroessen fuer Positionieren der Ausgabe
    double x_1 = x8;
    double x_2 = x10;
    double x_3 = x16;

    // Graphik konfigurieren, um nun auszugeben
    Grafik.layout_ausgeben();

    // Programmname und Ueberschrift
    Grafik.programmname_ausgeben();

    Grafik.set_zeilenhoehe(0.47);

    // Font definieren
    Grafik.set_font(font_h,font_art);
    // Es darf mit Zeilesetzen begonnen werden
    y1 = Grafik.check_y(0.0);

    // Spalte 1 - Materialien
    Grafik.set_color(col1);
    Grafik.textf(font_h,font_fett,Sprache.get_text("mat"),x0,y1);
    // Spalte 2 - Normen
    Grafik.textf(font_h,font_fett,Sprache.get_text("norm"),x14,y1);
    // Spalte 1 - Inhalte
    Grafik.set_color(col2);
    y1 = Grafik.check_y(1.0);
    Grafik.textf(font_h,font_art,Sprache.get_text("Beton"),x0,y1);
    Grafik.textf(font_h,font_art,Sprache.get_text("Betonstahl"),x5,y1);
    // Spalte 2 - Inhalte
    Grafik.textf(font_h,font_art,Stb.get_name_norm(),x14,y1);
    // Spalte 1 auf Linksbuendig
    Grafik.set_color(col4);
    Grafik.text(Stb.get_name_beton(),x2,y1);
    // Spalte 2 auf Linksbuendig
    Grafik.text(Stb.get_name_stahl(),x8,y1);

    // Spalte 1 - Eingabe
    y1 = Grafik.check_y(3.0);
    Grafik.set_color(col1);
    Grafik.textf(font_h,font_fett,Sprache.get_text("eingabe"),x0,y1);
    Grafik.set_color(col2);

      // Systemtyp ausgeben
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("system"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text(data.liste_system[data.system],x_1,y1);
      // Bauteilart ausgeben
      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("bauteilart"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text(data.liste_bauteil[data.bauteil_art],x_1,y1);
      // Verformungsart ausgeben
      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("verf"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text(data.liste_verf[data.verf_art],x_1,y1);
      // Querschnittsart ausgeben
      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("quer"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text(data.liste_quer[data.quer_art],x_1,y1);

      // Systemlaenge ausgeben
      Grafik.set_color(col2);
      y1 = Grafik.check_y(2.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("s_weite"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text_double(data.l_eff,nk3,x_1,y1);
      // Breite des Querschnitts ausgeben
      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("q_breite"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text_double(data.breite,nk3,x_1,y1);
      // Hoehe des Querschnitts ausgeben
      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("q_hoehe"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text_double(data.hoehe,nk3,x_1,y1);

      // Erforderliche Oberflaechenbewehrung ausgeben
      Grafik.set_color(col2);
      y1 = Grafik.check_y(2.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("erf_as1"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text_double(data.as1,nk1,x_1,y1);
      // Vorhandene Oberflaechenbewehrung ausgeben
      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("vorh_as1"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text_double(data.as1_vorh,nk1,x_1,y1);
      // Abstand der Druckbewehrung ausgeben
      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("d1"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text_double(data.d1,nk3,x_1,y1);

      // Erforderliche Zugbewehrung ausgeben
      Grafik.set_color(col2);
      y1 = Grafik.check_y(2.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("erf_as2"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text_double(data.as2,nk1,x_1,y1);
      // Abstand der Zugbewehrung ausgeben
      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("d2"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text_double(data.d2,nk3,x_1,y1);

    // Bild: z.B. Schnittgrafik, etc.
    bild_zeichnen(x12,10,12,12);


    // Ergebnis
    y1 = Grafik.check_y(5.0);
    Grafik.set_color(col1);
    Grafik.textf(font_h,font_fett,Sprache.get_text("ergebnis"),x0,y1);
    Grafik.set_color(col2);
    y1 = Grafik.check_y(1.0);

      // Bewehrungsgrade
      Grafik.textf(font_h,font_art,Sprache.get_text("erf_rho1"),x0,y1);
    Grafik.set_color(col4);
    Grafik.text_double(data.rho_1,nk3,x_2,y1);
    Grafik.set_color(col2);
    y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("erf_rho2"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text_double(data.rho_2,nk3,x_2,y1);

      // EC2 norms print the system factor fak_k; every other norm prints the ideal span l_ideell
      // instead.
      if (Stb.stb_norm == Stb.EC2_GER || Stb.stb_norm == Stb.EC2_ALL) {
          Grafik.set_color(col2);
          y1 = Grafik.check_y(1.0);
          Grafik.textf(font_h,font_art,Sprache.get_text("sys_fak"),x0,y1);
          Grafik.set_color(col4);
          Grafik.text_double(data.fak_k,nk1,x_2,y1);
      } else {
          // ideelle Stuetzweite
          Grafik.set_color(col2);
          y1 = Grafik.check_y(1.0);
          Grafik.textf(font_h,font_art,Sprache.get_text("l_ideell"),x0,y1);
          Grafik.set_color(col4);
          Grafik.text_double(data.l_ideell,nk3,x_2,y1);
      }

      // zulaessiges Verhaeltnis l/d
      Grafik.set_color(col2);
      y1 = Grafik.check_y(1.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("lambda"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text_double(data.l_zu_d,nk1,x_2,y1);

      // zulaessiger Abstand d
      Grafik.set_color(col2);
      y1 = Grafik.check_y(2.0);
      Grafik.textf(font_h,font_art,Sprache.get_text("erf_d"),x0,y1);
      Grafik.set_color(col4);
      Grafik.text_double(data.erf_d,nk3,x_2,y1);

      // The warning appears only when the required d exceeds hoehe - d1. Example: hoehe 0.30 and
      // d1 0.03 give 0.27, so erf_d = 0.28 shows meld1.
      if (data.erf_d > (data.hoehe - data.d1)) {
        Grafik.set_color(col3);
        y1 = Grafik.check_y(2.0);
        Grafik.textf(font_h,font_fett,Sprache.get_text("meld1"),x0,y1);
        return;
      }


  }

//---------------------------------------------------------------------------------------------------------

  // Projekt speichern in Datei
  public void speichern(String datei) {
      File_writer fw = new File_writer();
      // Werte aus Eingabefenster holen
      this.get_data();
      if (fw.file_open(datei) == false) return;

      // Programmkennung
      fw.write_text("Vereinfachter Verformungsnachweis");
      // Kopfdaten speichern
      login.speichern(fw);
      pro.speichern(fw);

      // Berechnungsnorm speichern
      fw.write_text("%Berechnungsnorm%");
      fw.write_int(Stb.stb_norm);
      // Werkstoff Beton speichern
      fw.write_text("%Beton%");
      fw.write_int(Stb.stb_ind_beton);
      // Werkstoff Betonstahl speichern
      fw.write_text("%Betonstahl%");
      fw.write_int(Stb.stb_ind_stahl);

      // Bauteilart
      fw.write_text("%Bauteilart%");
      fw.write_int(data.bauteil_art);
      // Statisches System
      fw.write_text("%Statisches_System%");
      fw.write_int(data.system);
      // Art der Verformungsbegrenzung
      fw.write_text("%Verformungsart%");
      fw.write_int(data.verf_art);
      // Querschnittsform
      fw.write_text("%Querschnittsart%");
      fw.write_int(data.quer_art);
      // Systemlaenge
      fw.write_text("%Systemlaenge%");
      fw.write_double(3,data.l_eff);
      // Querschnittsbreite
      fw.write_text("%Breite%");
      fw.write_double(3,data.breite);
      // Querschnittshoehe
      fw.write_text("%Hoehe%");
      fw.write_double(3,data.hoehe);

      // Erforderliche Oberfl. Bewehrung
      fw.write_text("%erf_as1%");
      fw.write_double(3,data.as1);
      // Abstand der Druckbewehrung
      fw.write_text("%d1%");
      fw.write_double(3,data.d1);
      // Vorhandene Oberfl. Bewehrung
      fw.write_text("%vorh_as1%");
      fw.write_double(3,data.as1_vorh);

      // Erforderliche Zugbewehrung
      fw.write_text("%erf_as2%");
      fw.write_double(3,data.as2);
      // Abstand der Zugbewehrung
      fw.write_text("%d2%");
      fw.write_double(3,data.d2);


      // Ende kennzeichnen
      fw.write_text("%DATEIENDE%");

      // gesamte Abspeicherung abschliesen
      fw.file_close();
  }

//---------------------------------------------------------------------------------------------------------

  // Projekt lesen aus Datei
  public int lesen(String datei) {
      String txt = "";
      File_reader fw = new File_reader();
      if (fw.file_open(datei) == false) return 1;
      // While lesen is 0, rechnen() computes with the fields of this object instead of pulling
      // them from the input masks. If the file cannot be opened, the flag is never changed.
      lesen = 0;

      // Lese Daten
    txt = fw.read_text();
      // The first read_text above consumes the program identifier line unchecked, so a file that
      // starts directly with %DATEIENDE% loads nothing and still returns 0.
      while (!"%DATEIENDE%".equals(txt)) {
          txt = fw.read_text();
          // A read error or end of input before %DATEIENDE% closes the file, restores lesen to 1
          // and returns 1; values already read stay in login, pro, data and Stb.
          if (fw.get_fehler().length() > 0 || txt == null) {
              fw.file_close();
              lesen = 1;
              return 1;
          }

          // Logindaten lesen
          login.lesen(fw,txt);
          pro.lesen(fw,txt);

          // Berechnungsnorm lesen
          if (txt.compareTo("%Berechnungsnorm%") == 0) Stb.stb_norm = fw.read_int();
          // Werkstoff Beton lesen
          if (txt.compareTo("%Beton%") == 0) Stb.stb_ind_beton = fw.read_int();
          // Werkstoff Betonstahl lesen
          if (txt.compareTo("%Betonstahl%") == 0) Stb.stb_ind_stahl = fw.read_int();

          // Bauteil_Art lesen
          if (txt.compareTo("%Bauteilart%") == 0) data.bauteil_art = fw.read_int();
          // Systemtyp lesen
          if (txt.compareTo("%Statisches_System%") == 0) data.system = fw.read_int();
          // Verformungsart lesen
          if (txt.compareTo("%Verformungsart%") == 0) data.verf_art = fw.read_int();
          // Art des Bemessungsquerschnitts
          if (txt.compareTo("%Querschnittsart%") == 0) data.quer_art = fw.read_int();
          // Systemlaenge lesen
          if (txt.compareTo("%Systemlaenge%") == 0) data.l_eff = fw.read_double();
          // Breite des Bemessungsquerschnitt lesen
          if (txt.compareTo("%Breite%") == 0) data.breite = fw.read_double();
          // Hoehe des Bemessungsquerschnitt lesen
          if (txt.compareTo("%Hoehe%") == 0) data.hoehe = fw.read_double();

          // Erforderliche Oberflaechenbewehrung lesen
          if (txt.compareTo("%erf_as1%") == 0) data.as1 = fw.read_double();
          // Abstand Druckbewehrung lesen
          if (txt.compareTo("%d1%") == 0) data.d1 = fw.read_double();
          // Vorhandene Oberflaechenbewehrung lesen
          if (txt.compareTo("%vorh_as1%") == 0) data.as1_vorh = fw.read_double();

          // Erforderliche Zugbewehrung lesen
          if (txt.compareTo("%erf_as2%") == 0) data.as2 = fw.read_double();
          // Abstand Zugbewehrung lesen
          if (txt.compareTo("%d2%") == 0) data.d2 = fw.read_double();

      }
      fw.file_close();

      // Eingabefenster mit den Werten fuellen
      set_data();
      lesen = 1;
      return 0;
  }

//---------------------------------------------------------------------------------------------------------

  // Querschnitt zeichnen
  public void bild_zeichnen(double ort_x, double ort_y, double breite, double hoehe) {
    // Grundabmessungen fuer Bemassung
    double bem_txh = 0.9;  // Texthoehe Zahlen
    int ltyp0 = 0;         // Durchgezogen
    int ltyp1 = 1;         // Strichpunktiert
    double[] xv = new double[5];
    double[] yv = new double[5];

    double bb = data.breite;
    double hh = data.hoehe;

    // Platzverhaeltnisse ermitteln
    double platz_x = Math.min(18 - ort_x,breite);
    double platz_y = hoehe;
    // Benoetigter Platz ermitteln
    double bildx = 2 * Math.max(hh, bb);
    double bildy = 2 * Math.max(hh, bb);
    double bem_ab = bildx * 0.2;
    double bem_ueber = bildx * 0.03;
    // Verhaeltnis Modell wird zu Platzvorgabe
    double scal = Math.min(platz_x / bildx,platz_y / bildy);

    // Saving the transform must pair with transformation_herstellen at the end, or all later
    // output stays translated and scaled.
    Grafik.transformation_sichern();
    Grafik.trans.setToTranslation(ort_x,ort_y);
    Grafik.g2d.transform(Grafik.trans);
    // The scale is applied after the translation, so ort_x and ort_y stay in page units while the
    // model is scaled about that point.
    Grafik.trans.setToScale(scal,scal);
    Grafik.g2d.transform(Grafik.trans);

    // Anfangskoordinaten Querschnitt
    double y_start = bildy * 0.3;
    double x_start = bildx * 0.3;

    // Line widths are divided by scal so the stroke keeps the same thickness on the page after
    // scaling.
    Grafik.set_line_type(ltyp0,1.5/scal);
    // Querschnitt zeichnen
    double x1 = x_start - bb * 0.5;
    double y1 = y_start - hh * 0.5;
    xv[0] = x1;
    yv[0] = y1;
    xv[1] = xv[0];
    yv[1] = yv[0] + hh;
    xv[2] = xv[0] + bb;
    yv[2] = yv[1];
    xv[3] = xv[2];
    yv[3] = yv[0];
    // The fifth point repeats the first, which closes the outline.
    xv[4] = xv[0];
    yv[4] = yv[0];

    Grafik.set_color(Grafik.farbe_grau_hell);
    Grafik.poly_line(1,5,xv,yv);

    Grafik.set_color(Grafik.farbe_blau);
    Grafik.rechteck(0,x1,y1,bb,hh);

    // Bewehrung Oben
    double x2 = x1 + 0.5 * 0.1;
    // The upper bar is always drawn, d1 below the edge at y1 + hh.
    double y2 = y1 + hh  - data.d1;
    double x3 = x1 + bb - 0.5 * 0.1;
    double y3 = y2;
    Grafik.set_color(Grafik.farbe_rot);
    Grafik.line(x2,y2,x3,y3);

    // Bewehrung Unten
    if (data.as2 > 0.0001) {
      y2 = y1 + data.d2;
      y3 = y2;
      Grafik.line(x2,y2,x3,y3);
    }


    // Bemassung
    double x4 = x1;
    double y4 = y1 + hh + bem_ab;
    Grafik.set_color(Grafik.farbe_schwarz);
    Grafik.set_line_type(ltyp0,0.9 / scal);
    Grafik.bemassung(x4,y4,bb,0.0,1.0 / scal,bem_ueber,bem_txh,bb,3);

    double x5 = x1 + bb + bem_ab;
    double y5 = y1 + hh;
    // The rotation of -90 makes this the vertical dimension for the height, to the right of the
    // section.
    Grafik.bemassung(x5,y5,hh,-90,1.0 / scal,bem_ueber,bem_txh,hh,3);

    // Transformation beenden
    Grafik.transformation_herstellen();
    
    
    
  }


}
