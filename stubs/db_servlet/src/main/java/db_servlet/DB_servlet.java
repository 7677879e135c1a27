/*****************************************************************
 * STAND-IN - kein Teil der Originalsoftware.
 *
 * Ersatz fuer das Login-Datenbank-Servlet des Herstellers
 * (https://db.server.example/db_servlet/sql_servlet), das nicht zu
 * haben ist. Ein kleiner HTTP-Server nur auf 127.0.0.1 nimmt das per
 * POST gesendete zenrito.Servlets.SQL_data an, fuehrt dessen
 * "abfrage" auf einer eingebetteten H2-Datenbank (MySQL-Modus) aus,
 * fuellt bei einem SELECT "crs" mit populate(ResultSet), setzt bei
 * einem Fehler "error" und sendet das SQL_data zurueck. Es gibt keine
 * vorgefertigten Antworten.
 *
 * Keine Lizenz: lizenz_bis eines neuen Benutzers liegt in der
 * Vergangenheit (2000-01-01); der Stand-in vergibt nie eine Lizenz.
 *
 * logout_time ist Text, da H2 das Datum '0000-00-00 00:00:00'
 * (nach dem db_logout sucht) nicht kennt.
 *
 * Start:  java -jar stubs/db_servlet/target/db_servlet.jar [port]
 *         (Port 8090 ohne Angabe, Datenbank ~/.db_servlet/login)
 * Programme dann mit -Ddb_servlet=http://127.0.0.1:8090/db_servlet/
 ****************************************************************/
package db_servlet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.rowset.CachedRowSetImpl;
import zenrito.Servlets.SQL_data;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class DB_servlet {

/***************************************************************
 *  Deklaration
 ***************************************************************/
	public static final int standard_port = 8090;
	public static final String standard_db = "jdbc:h2:~/.db_servlet/login;MODE=MySQL";

	private static final String[] tabellen = {
		"CREATE TABLE IF NOT EXISTS adressen ("
		+ "user_nr INT AUTO_INCREMENT PRIMARY KEY, benutzername VARCHAR(100) NOT NULL DEFAULT '', "
		+ "passwort VARCHAR(100) NOT NULL DEFAULT '', firma VARCHAR(255) DEFAULT '', anrede VARCHAR(50) DEFAULT '', "
		+ "vorname VARCHAR(100) DEFAULT '', name VARCHAR(100) DEFAULT '', strasse VARCHAR(255) DEFAULT '', "
		+ "plz INT DEFAULT 0, ort VARCHAR(100) DEFAULT '', land VARCHAR(100) DEFAULT '', telefon VARCHAR(50) DEFAULT '', "
		+ "fax VARCHAR(50) DEFAULT '', email VARCHAR(255) DEFAULT '', info VARCHAR(255) DEFAULT '', "
		+ "timestamp TIMESTAMP, lizenz_bis TIMESTAMP NOT NULL DEFAULT '2000-01-01 00:00:00')",
		"CREATE TABLE IF NOT EXISTS login ("
		+ "prog_name VARCHAR(100), user_nr INT, user_firma VARCHAR(255), user_name VARCHAR(255), "
		+ "login_time TIMESTAMP, logout_time VARCHAR(30) NOT NULL DEFAULT '0000-00-00 00:00:00')" };

	private final Connection con;
	private final HttpServer server;


/***************************************************************
 *  Konstruktor: Datenbank oeffnen, Tabellen anlegen, Server starten
 *  (port 0 = freier Port)
 ***************************************************************/
	public DB_servlet(int port, String db_url) throws IOException, SQLException {
		con = DriverManager.getConnection(db_url);
		try (Statement st = con.createStatement()) {
			for (String t : tabellen) st.execute(t);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/db_servlet/sql_servlet", this::anfrage);
		server.start();
	}

	public int get_port() {
		return server.getAddress().getPort();
	}

	public void stop() throws SQLException {
		server.stop(0);
		con.close();
	}


/***************************************************************
 *  Ein POST: SQL_data lesen, ausfuehren, zuruecksenden
 ***************************************************************/
	private void anfrage(HttpExchange ex) throws IOException {
		SQL_data data;
		try {
			data = (SQL_data) new ObjectInputStream(ex.getRequestBody()).readObject();
		} catch (ClassNotFoundException | ClassCastException e) {
			ex.sendResponseHeaders(400, -1);
			ex.close();
			return;
		}
		ausfuehren(data);
		ex.getResponseHeaders().set("Content-Type", "application/x-java-serialized-object");
		ex.sendResponseHeaders(200, 0);
		try (ObjectOutputStream oos = new ObjectOutputStream(ex.getResponseBody())) {
			oos.writeObject(data);
		}
	}

	private synchronized void ausfuehren(SQL_data data) {
		try (Statement st = con.createStatement()) {
			if (st.execute(data.abfrage)) {
				data.crs = new CachedRowSetImpl();
				data.crs.populate(st.getResultSet());
			}
			data.error = 0;
		} catch (SQLException e) {
			data.error = 1;
			data.meldung = e.getMessage();
			System.err.println("db_servlet: " + e.getMessage());
		}
	}


/***************************************************************
 *  Start: java -jar db_servlet.jar [port]
 ***************************************************************/
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : standard_port;
		DB_servlet s = new DB_servlet(port, standard_db);
		System.out.println("db_servlet (Stand-in, keine Lizenzen) auf http://127.0.0.1:" + s.get_port()
			+ "/db_servlet/sql_servlet, Datenbank " + standard_db);
		System.out.println("Programme starten mit -Ddb_servlet=http://127.0.0.1:" + s.get_port() + "/db_servlet/");
	}
}
