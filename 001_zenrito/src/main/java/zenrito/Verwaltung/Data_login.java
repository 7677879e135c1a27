/*
 * Holds a user's login and address data and stores it as a line-based text record through
 * File_writer and File_reader. speichern writes a marker line followed by a value line for each
 * field, and lesen is handed one marker line that has already been read and reads the matching
 * value. s_pass, s_user and user_nr are not written by speichern.
 */
package zenrito.Verwaltung;

/* Login Daten */

public class Data_login
{
  private static final long serialVersionUID = -7749662896231221735L;
  public String  s_pass  = "";   // Passwort
  public String  s_user  = "";   // Username
  public int     user_nr = 0;    // Nummer des Anwenders
  public int     plz     = 0;
  public String  firma   = "";   // Namen der Firma
  public String  anrede  = "";
  public String  name    = "";
  public String  vorname = "";
  public String  email   = "";
  public String  strasse = "";
  public String  ort     = "";
  public String  land    = "";
  public String  telefon = "";
  public String  fax     = "";
  public String  info    = "";

  /* Konstruktor */
  public Data_login()
  {
  }

  /* Login Daten speichern */
  public void speichern(File_writer fwriter)
  {
	// Marker and value alternate line by line, and a reader that sees a marker takes the very next
	// line as its value.
	fwriter.write_text("%Firma%");
    fwriter.write_text(this.firma);
	fwriter.write_text("%Anrede%");
    fwriter.write_text(this.anrede);
	fwriter.write_text("%Name%");
    fwriter.write_text(this.name);
	fwriter.write_text("%Vorname%");
    fwriter.write_text(this.vorname);
	fwriter.write_text("%E-mail%");
    fwriter.write_text(this.email);
	fwriter.write_text("%Strasse%");
    fwriter.write_text(this.strasse);
	fwriter.write_text("%Plz%");
    fwriter.write_int(this.plz);
	fwriter.write_text("%Ort%");
    fwriter.write_text(this.ort);
	fwriter.write_text("%Land%");
	fwriter.write_text(this.land);
	fwriter.write_text("%Telefon%");
    fwriter.write_text(this.telefon);
	fwriter.write_text("%Fax%");
    fwriter.write_text(this.fax);
	fwriter.write_text("%Information%");
    fwriter.write_text(this.info);
  }

  /* Login Daten lesen */
  public void lesen(File_reader freader,String txt)
  {
    // txt must be a marker the caller has already read. When it equals one marker exactly, one
    // more line is read into that field; otherwise nothing is read, so the caller has to skip
    // unknown lines itself. A null txt throws NullPointerException.
    if (txt.compareTo("%Firma%")==0){ this.firma=freader.read_text(); }
    if (txt.compareTo("%Anrede%")==0){ this.anrede=freader.read_text(); }
    if (txt.compareTo("%Name%")==0){ this.name=freader.read_text(); }
    if (txt.compareTo("%Vorname%")==0){ this.vorname=freader.read_text(); }
    if (txt.compareTo("%E-mail%")==0){ this.email=freader.read_text(); }
    if (txt.compareTo("%Strasse%")==0){ this.strasse=freader.read_text(); }
    // If the line after %Plz% is not a number, read_int beeps and plz becomes 0.
    if (txt.compareTo("%Plz%")==0){ this.plz=freader.read_int(); }
    if (txt.compareTo("%Ort%")==0){ this.ort=freader.read_text(); }
    if (txt.compareTo("%Land%")==0){ this.land=freader.read_text(); }
    if (txt.compareTo("%Telefon%")==0){ this.telefon=freader.read_text(); }
    if (txt.compareTo("%Fax%")==0){ this.fax=freader.read_text(); }
    if (txt.compareTo("%Information%")==0){ this.info=freader.read_text(); }
  }
}
