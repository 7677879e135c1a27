/*
 * Holds six public text fields; each starts as an empty string, so a fresh instance holds no null.
 */
package zenrito.Verwaltung;

/* Daten für den Aufsteller */

public class Data_aufsteller 
{
  public String  firma   = "";
  public String  strasse = "";
  public String  ort     = "";
  public String  telefon = "";
  public String  telefax = "";
  public String  email   = "";

  /* Konstruktor */
  public Data_aufsteller ()
  {
  }
}
