package db_servlet;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import zenrito.Dialog.Sprache;
import zenrito.Servlets.SQL_data;
import zenrito.Servlets.Servlet_client;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Panel_login;

/** Login-Maske gegen den Stand-in, den der Test auf 127.0.0.1 (freier Port) startet. */
public class Panel_loginTest {

	private static final String DB = "jdbc:h2:mem:login_test;MODE=MySQL;DB_CLOSE_DELAY=-1";
	private static DB_servlet servlet;
	private static Connection db;
	private static ResourceBundle messages;

	@BeforeClass
	public static void starten() throws Exception {
		servlet = new DB_servlet(0, DB);
		System.setProperty("db_servlet", "http://127.0.0.1:" + servlet.get_port() + "/db_servlet/");
		db = DriverManager.getConnection(DB);
		messages = ResourceBundle.getBundle("zenrito.Verwaltung.login-bundle", Sprache.get_locale());
	}

	@AfterClass
	public static void stoppen() throws Exception {
		db.close();
		servlet.stop();
		System.clearProperty("db_servlet");
	}

	/** Maske wie im Programm: Programmname gesetzt, Felder gefuellt, Knopf gedrueckt. */
	private static Panel_login maske(Data_login d, String knopf) throws Exception {
		Panel_login p = new Panel_login();
		p.set_program_name("Testprogramm");
		SwingUtilities.invokeAndWait(() -> { p.set_data(d); });
		JButton b = (JButton) feld(p, knopf);
		SwingUtilities.invokeAndWait(b::doClick);
		return p;
	}

	private static Object feld(Panel_login p, String name) throws Exception {
		Field f = Panel_login.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(p);
	}

	private static String meldung(Panel_login p) throws Exception {
		return ((JLabel) feld(p, "label_meldung")).getText();
	}

	private static Data_login benutzer(String user, String pass, String mail) {
		Data_login d = new Data_login();
		d.s_user = user; d.s_pass = pass; d.email = mail;
		d.firma = "Ingenieurbuero Mustermann"; d.name = "Mustermann"; d.vorname = "Max";
		d.strasse = "Hauptstr. 1"; d.plz = 12345; d.ort = "Musterstadt"; d.land = "Deutschland";
		return d;
	}

	private static ResultSet zeile(String sql) throws Exception {
		ResultSet rs = db.createStatement().executeQuery(sql);
		assertTrue(sql, rs.next());
		return rs;
	}

	private static int anzahl(String sql) throws Exception {
		ResultSet rs = db.createStatement().executeQuery(sql);
		rs.next();
		return rs.getInt(1);
	}

	@Test
	public void speichern_legt_benutzer_ohne_lizenz_an() throws Exception {
		Panel_login p = maske(benutzer("neuer_benutzer", "geheim123", "neu@example.org"), "jButton_speichern");
		assertEquals(messages.getString("db_insert"), meldung(p));
		ResultSet rs = zeile("SELECT * FROM adressen WHERE benutzername = 'neuer_benutzer'");
		assertEquals("geheim123", rs.getString("passwort"));
		assertEquals("neu@example.org", rs.getString("email"));
		assertEquals(12345, rs.getInt("plz"));
		assertTrue(rs.getTimestamp("lizenz_bis").before(new Timestamp(System.currentTimeMillis())));
	}

	@Test
	public void login_mit_abgelaufener_lizenz_wird_abgewiesen() throws Exception {
		maske(benutzer("login_benutzer", "passwort99", "login@example.org"), "jButton_speichern");
		int user_nr = zeile("SELECT user_nr FROM adressen WHERE benutzername = 'login_benutzer'").getInt(1);

		Data_login nur_login = new Data_login();
		nur_login.s_user = "login_benutzer"; nur_login.s_pass = "passwort99";
		Panel_login p = maske(nur_login, "jButton_login");
		assertEquals(messages.getString("lic_expired"), meldung(p));   // lizenz_bis liegt zurueck
		assertEquals(0, p.get_user_nr());
		assertEquals(0, anzahl("SELECT COUNT(*) FROM login WHERE user_nr = " + user_nr));
	}

	@Test
	public void login_mit_falschem_passwort() throws Exception {
		maske(benutzer("falsch_benutzer", "richtig123", "falsch@example.org"), "jButton_speichern");
		Data_login d = new Data_login();
		d.s_user = "falsch_benutzer"; d.s_pass = "falsch123";
		Panel_login p = maske(d, "jButton_login");
		assertEquals(messages.getString("err_user_passw"), meldung(p));
		assertEquals(0, p.get_user_nr());
		assertEquals(0, anzahl("SELECT COUNT(*) FROM login l JOIN adressen a ON l.user_nr = a.user_nr"
			+ " WHERE a.benutzername = 'falsch_benutzer'"));
	}

	@Test
	public void zu_kurzer_benutzername_wird_nicht_gesendet() throws Exception {
		Panel_login p = maske(benutzer("kurz_07", "geheim123", "kurz@example.org"), "jButton_speichern");
		assertEquals(messages.getString("meld2"), meldung(p));   // speichern: weniger als 8 Zeichen
		assertEquals(0, anzahl("SELECT COUNT(*) FROM adressen WHERE benutzername = 'kurz_07'"));

		Data_login d = new Data_login();
		d.s_user = "kurz"; d.s_pass = "geheim123";
		p = maske(d, "jButton_login");
		assertEquals(messages.getString("meld2"), meldung(p));   // login: weniger als 5 Zeichen
	}

	@Test
	public void fehlerhafte_abfrage_setzt_error() throws Exception {
		SQL_data data = new SQL_data();
		data.set_abfrage(2, "SELECT * FROM gibt_es_nicht;");
		SQL_data antwort = (SQL_data) new Servlet_client(System.getProperty("db_servlet"), "sql_servlet")
			.send_to_get_from_servlet(data);
		assertTrue(antwort.error > 0);
	}

	@Test
	public void fehler_beim_aktualisieren_wird_gemeldet() throws Exception {
		Data_login d = benutzer("update_benutzer", "geheim123", "update@example.org");
		maske(d, "jButton_speichern");
		d.telefon = "0711 123456-0, mobil 0170 1234567, Sekretariat 0711 123456-10";   // laenger als die Spalte
		assertEquals(messages.getString("db_write_err"), meldung(maske(d, "jButton_speichern")));
	}
}
