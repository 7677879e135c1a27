package zenrito.Servlets;

import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Servlet_client {

/***** Deklaration *****/

	private String 	    codebase      = "http://statik-server.example:8080/sql_servlet/";
	private String 	    servlet_name  = "sql_servlet";

	private URL    url  = null;
	private HttpURLConnection con  = null;
	private OutputStream outstream = null;
	private ObjectOutputStream oos = null;

	private InputStream 	 in = null;     	//Eingabe-Stream vom Servlet zum Client
	private ObjectInputStream result = null; 	//Objekt-Stream vom Servlet zum Client


	/***** Konstruktor *****/

	public Servlet_client() {
	}

	public Servlet_client(String codebase_in, String servlet_name_in) {
		codebase = codebase_in;
		servlet_name = servlet_name_in;
	}


/***** Allgemeine Methoden *****/

	public void set_servlet(String serv_name) {
		servlet_name = serv_name;
	}

	public void set_codebase(String codebase_in) {
		codebase = codebase_in;
	}


/***** Verbindung herstellen *****/

	private int set_connection() {
		int err = 0;

		try {
			url = new URL( codebase + servlet_name );

			con = (HttpURLConnection) url.openConnection();
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
			con.setRequestMethod("POST");

			//Parameter müssen als Objekt-Stream im Body übergeben werden.
			con.setRequestProperty("Content-Type", "application/x-java-serialized-object");

		} catch (Exception ex) {
			err = 1;
		}
		return err;
	}


/***** Object Stream an Servlet Senden *****/

	public int send_obj_to_servlet(Object obj, int close_stream) {
        int err = 0;

		if (set_connection() != 0) {
			return 2;
		}

		try {

		   	outstream = con.getOutputStream();

			//Objektstream vom Client zum Servlet

			oos = new ObjectOutputStream(outstream);
			oos.writeObject(obj);
			oos.flush();
			oos.close();
			if (close_stream == 1) {
				outstream.close();
			}

     	} catch (Exception ex) {

            err = 1;
		}
		return err;
	}


/***** Object Stream von Servlet Empfangen *****/

	public Object get_obj_from_servlet() {
		Object obj = null;

		try {

		  	in = con.getInputStream();

			//Objektstream vom Servlet zum Client öffnen
			result = new ObjectInputStream(in);
			//nur die Klassen einer Antwort (SQL_data mit CachedRowSet) zulassen
			result.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
				"zenrito.Servlets.*;com.sun.rowset.**;javax.sql.rowset.**;java.lang.*;java.math.*;java.sql.*;java.util.*;!*"));

			obj = result.readObject();

			result.close();
			in.close();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return obj;
	}


/***** Sendet einen Object Stream an Servlet und erhält ein Object zurück *****/

	public Object send_to_get_from_servlet(Object obj_in) {
		Object obj = null;
		int err = 0;

		//Daten an den Server senden:
		err = send_obj_to_servlet(obj_in, 0);

		//Daten vom Server erhalten:
		if (err == 0) {
			obj = get_obj_from_servlet();
		}

		return obj;
	}

}
