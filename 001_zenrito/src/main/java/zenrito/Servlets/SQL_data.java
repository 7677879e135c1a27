package zenrito.Servlets;

import com.sun.rowset.CachedRowSetImpl;

import java.io.Serializable;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/*****************************************************************
 * Beschreibung
 * Datenobjekt für die Aktivität des Objekts
 * implementiert das Interface Serializable
 ****************************************************************/
public class SQL_data implements Serializable {


/***************************************************************
 *  Deklaration
 ***************************************************************/
	private static final long serialVersionUID = -7749662846231221735L;
	
	
	public String meldung="";  //allgemeine Meldung

	/**
	 * Both stay null until set_abfrage has been called at least once.
	 */
	private Date akt_datum = null;      //Datum der Ausführung

	private Timestamp akt_timestamp = null;  //Zeitpunkt der Ausführung

	public CachedRowSetImpl crs = null;  //Ergebnisobjekt

	public String abfrage = "";  //Text der Abfrage

	public int abfrage_typ = 0;  //Abfragetyp

	/** Fehlerstatus
	 * error = 0  kein Fehler
	 */
	public int error = 0;


/***************************************************************
 *  Konstruktor
 ***************************************************************/
	public SQL_data() {
		/** Ergebnisobjekt erstellen
		 */
		try {
			// If creation fails, crs stays null, so get_ergebnis can return null and callers must
			// check for it.
			crs = new CachedRowSetImpl();
		} catch (SQLException e) {
			crs = null;
		}
	}


/***************************************************************
 * Setzt die Abfrage.
 **/
	public void set_abfrage(int typ, String abfrage_in) {

		// The clock is read twice, so date and timestamp can differ by a few milliseconds.
		akt_datum     = new Date(System.currentTimeMillis());
		akt_timestamp = new Timestamp(System.currentTimeMillis());

		abfrage_typ = typ;
		abfrage = abfrage_in;
		// Reset on every new query so that a failure from the previous query does not stick to
		// this one.
		error = 0;  //evtl. gesetzte Fehler zurücksetzen

	} //Ende set_abfrage


/***************************************************************
 * Gibt das Ergebnis zurück.
 **/
	public CachedRowSetImpl get_ergebnis() {
		return crs;
	}


/***************************************************************
 * Gibt Timestamp zurück.
 **/
	public Timestamp get_timestamp() {
		return akt_timestamp;
	}


/***************************************************************
 * Gibt Datum zurück.
 **/
	public Date get_date() {
		return akt_datum;
	}


}
