/*
 * Holds the project texts and the current position's name, text, heading, page name and page
 * number. speichern and lesen store them as marker and value line pairs through File_writer and
 * File_reader. The constructor sets starting texts and page 1, and lesen is fed one marker at a
 * time.
 */
package zenrito.Verwaltung;

// Projekt - Daten

public class Data_projekt
{
  public String  pro_text = "";        // Projekttext - Infos
  public String  pro_bauherr = "";     // Bauherrinfos

  public String  pos_text = "";        // Positionstext
  public String  pos_ueber = "";       // Überschrift für die Ausgabe
  public String  pos_name = "";        // Name der Position
  public String  pos_seite = "";       // Name der Seite

  public int     pos_seitennr;    // Seitennummer

  /* Konstruktor */
  public Data_projekt()
  {
	// pos_ueber and pos_seite keep their empty defaults, so a new project writes empty lines for
	// them.
	this.pro_text ="Projekt:"; 
    this.pro_bauherr = "Bauherr:"; 

    this.pos_name = "1";
    this.pos_text = "Position 1";

    this.pos_seitennr = 1;  
  }

  /* Projektdaten speichern */
  public void speichern(File_writer fwriter)
  {
	fwriter.write_text("%Projekt%");
    fwriter.write_text(this.pro_text);
    fwriter.write_text("%Bauherr%");
    fwriter.write_text(this.pro_bauherr);
    fwriter.write_text("%Position%");
    fwriter.write_text(this.pos_name);
    fwriter.write_text("%Positionstext%");
    fwriter.write_text(this.pos_text);
    fwriter.write_text("%Ueberschrift%");
    fwriter.write_text(this.pos_ueber);
    fwriter.write_text("%Seite%");
    fwriter.write_text(this.pos_seite);
    fwriter.write_text("%Seitennummer%");
    fwriter.write_int(this.pos_seitennr);
  }

  /* Projektdaten lesen */
  public void lesen(File_reader freader,String txt)
  {
    if (txt.compareTo("%Projekt%")==0){this.pro_text=freader.read_text();} 
    if (txt.compareTo("%Bauherr%")==0){this.pro_bauherr=freader.read_text();} 
    // Markers are compared as whole strings, so %Position% does not match %Positionstext%.
    if (txt.compareTo("%Position%")==0){this.pos_name=freader.read_text();} 
    if (txt.compareTo("%Positionstext%")==0){this.pos_text=freader.read_text();} 
    if (txt.compareTo("%Ueberschrift%")==0){this.pos_ueber=freader.read_text();} 
    if (txt.compareTo("%Seite%")==0){this.pos_seite=freader.read_text();} 
    if (txt.compareTo("%Seitennummer%")==0){this.pos_seitennr=freader.read_int();} 
  }
}
