/*
 * Swing panel that lets a user register or update an address record and log in against a remote
 * database reached through a servlet client. Form input is gathered into a Data_login object by
 * get_data and checked in button_lesen or button_speichern. It is then sent to the servlet as SQL
 * text escaped by sql_text, and a found row is copied from the returned row set into
 * data_login_les. Login state lives in the static usernr_login, which all instances share:
 * db_login sets it after writing a row to the login table, and db_logout closes that row and
 * resets it to 0. Status and error text is shown in label_meldung, using messages from a locale
 * bundle.
 */
package zenrito.Verwaltung;

import zenrito.Dialog.Sprache;
import zenrito.Grafik.Grafik;
import zenrito.Mathe.Mathe;
import zenrito.Servlets.SQL_data;
import zenrito.Servlets.Servlet_client;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Benutzer Einloggen	- Hier wird dem Client erlaubt sich einzuloggen.
 * 						- Benutzerdaten werden vom Benutzer eingegeben und in der Datenbank gespeichert
 */
public class Panel_login extends JPanel 
{
	/**
	 * Servlet client whose base address comes from the system property db_servlet, with a fixed
	 * default when the property is absent; every query in this class is sent through this one
	 * object.
	 */
	private Servlet_client 	serv = new Servlet_client ( System.getProperty("db_servlet", "https://db.server.example/db_servlet/"), "sql_servlet");	// -Ddb_servlet=http://127.0.0.1:8090/db_servlet/ : Stand-in stubs/db_servlet
	/**
	 * Request object reused for every query: each db method overwrites its statement with
	 * set_abfrage before sending, so calls must not overlap.
	 */
	private SQL_data 	data_in = new SQL_data();
	/**
	 * Holds the response of the last servlet call only; each send replaces it, so the row set must
	 * be read before the next query.
	 */
	private SQL_data 	data_out = new SQL_data();
	/**
	 * Static, so a call to set_sprache on any instance changes the bundle used by all instances.
	 */
	private static ResourceBundle messages;
	/**
	 * Minimum length for username and password when saving, e.g. "abcdefg" (7 chars) is rejected
	 * and "abcdefgh" (8) passes; the e-mail check uses 8-2 = 6.
	 */
	private static final int min_laenge = 8;
	/**
	 * Static and written into the login table by db_login; set_program_name must run before a
	 * login, or the entry is written with the empty string.
	 */
	private static String prog_name = "";				// Programmname fuer den Login-Eintrag
	/**
	 * Static, so every Panel_login instance sees the same login; db_lesen compares a found user_nr
	 * against it to detect a repeated login.
	 */
	private static int 	usernr_login = 0;				// Bei >0 ist Login aktiv ( Beim aufruf mit logout auf 0 setzen)
	/**
	 * Current form contents, rebuilt from the text fields by get_data before each check and used
	 * as the source for all SQL writes.
	 */
	private Data_login data_login = new Data_login();
	/**
	 * Record last read from the database; its user_nr decides in db_speichern whether to insert (0
	 * or less) or update that row.
	 */
	private Data_login data_login_les = new Data_login();

	private static final long serialVersionUID = 1L;
	private JLabel l_username = null;
	private JLabel l_passwort = null;
	private JButton jButton_login = null;
	private JButton jButton_speichern = null;
	
	private JLabel label_meldung = null;							// Meldungen vom Login werden in diesem Label ausgegeben
	
	private JLabel label_Firma = null;
	private JLabel label_anrede = null;
	private JLabel label_vorname = null;
	private JLabel label_Name = null;

	private JTextField tf_firma = null;
	private JTextField tf_anrede = null;
	private JTextField tf_vorname = null;
	private JTextField tf_name = null;
	private JLabel lblStrae;
	private JLabel lblPlzOrt;
	private JLabel label_land = null;
	private JLabel lblTelefon;
	private JLabel lblFax;
	private JLabel label_info = null;

	private JTextField tf_strasse = null;
	private JTextField tf_plz = null;
	private JTextField tf_ort = null;
	private JTextField tf_land = null;
	private JTextField tf_telefon = null;
	private JTextField tf_fax = null;
	private JTextField tf_info = null;
	private JLabel lblEmail;
	private JTextField tf_email = null;
	private JLabel lblLoginZurAktivierung;
	private JLabel label_t2;
	private JLabel label_2;
	private JLabel label_3;
	private JLabel label_4;
	private JTextField tf_username;							// Benutzername
	private JPasswordField tf_passwort;     				// Passwort
	
   /**
     * Konstruktor	
     */
	public Panel_login() 
	{
		// The listener runs each time the panel is added to a shown hierarchy, which happens after
		// construction, so the fields created by initialize already exist when it fires.
		this.addAncestorListener(new AncestorListener() 
		{
	          public void ancestorAdded (AncestorEvent event) // Panel wird angezeigt
	          {
		        	// Puts the cursor into the username field and clears any earlier message each
		        	// time the panel becomes visible again.
		        	tf_username.requestFocus();
		        	label_meldung.setText("");
	          }
	          public void ancestorMoved (AncestorEvent event) { }
	          public void ancestorRemoved (AncestorEvent event){ }
         });
		// Must stay in the constructor because the listener above, set_sprache and every data
		// method dereference fields that only initialize creates.
		initialize();		// Unbedingt Aufrufen
	}
	
   /**
     * Aufbau der Benutzeroberflaeche
     */
	private void initialize() 
	{
		// Loaded first because getButton_login and getButton_speichern read button texts from
		// messages while initialize is still running.
		messages = ResourceBundle.getBundle("zenrito.Verwaltung.login-bundle", Sprache.get_locale());

		lblEmail = new JLabel();
		lblEmail.setBounds(new Rectangle(16, 437, 116, 16));
		lblEmail.setText(messages.getString("mail"));

		label_info = new JLabel();
		label_info.setBounds(new Rectangle(16, 467, 116, 16));
		label_info.setText(messages.getString("info"));

		lblFax = new JLabel();
		lblFax.setBounds(new Rectangle(16, 407, 116, 16));
		lblFax.setText(messages.getString("fax"));

		lblTelefon = new JLabel();
		lblTelefon.setBounds(new Rectangle(16, 377, 116, 16));
		lblTelefon.setText(messages.getString("tel"));

		label_land = new JLabel();
		label_land.setBounds(new Rectangle(16, 348, 116, 16));
		label_land.setText(messages.getString("land"));

		lblPlzOrt = new JLabel();
		lblPlzOrt.setBounds(new Rectangle(16, 318, 116, 16));
		lblPlzOrt.setText(messages.getString("ort"));

		lblStrae = new JLabel();
		lblStrae.setBounds(new Rectangle(16, 289, 116, 16));
		lblStrae.setText(messages.getString("strasse"));

		label_Name = new JLabel();
		label_Name.setBounds(new Rectangle(16, 257, 116, 16));
		label_Name.setText(messages.getString("name"));

		label_vorname = new JLabel();
		label_vorname.setBounds(new Rectangle(16, 226, 116, 16));
		label_vorname.setText(messages.getString("vorname"));

		label_anrede = new JLabel();
		label_anrede.setBounds(new Rectangle(16, 197, 116, 16));
		label_anrede.setText(messages.getString("anrede"));

		label_Firma = new JLabel();
		label_Firma.setBounds(new Rectangle(16, 169, 116, 16));
		label_Firma.setText(messages.getString("firma"));

		label_meldung = new JLabel();
		// Red bold line across the form width that receives every status and error text of this
		// panel.
		label_meldung.setBounds(new Rectangle(16, 135, 436, 16));
		label_meldung.setFont(new Font("Dialog", Font.BOLD, 12));
		label_meldung.setForeground(Color.red);
		label_meldung.setText("");

		this.setSize(704, 646);
		this.setAutoscrolls(true);
		// Null layout: every component is placed by its setBounds rectangle, so moving a field
		// means changing its coordinates by hand.
		this.setLayout(null);
		this.add(label_meldung, null);
		this.add(label_Firma, null);
		this.add(label_anrede, null);
		this.add(label_vorname, null);
		this.add(label_Name, null);
		// The getTf_ methods create the fields lazily on the first call; calling them here creates
		// all fields before any Enter-key listener can run.
		this.add(getTf_firma(), null);
		this.add(getTf_anrede(), null);
		this.add(getTf_vorname(), null);
		this.add(getTf_name(), null);
		this.add(lblStrae, null);
		this.add(lblPlzOrt, null);
		this.add(label_land, null);
		this.add(lblTelefon, null);
		this.add(lblFax, null);
		this.add(label_info, null);
		this.add(getTf_strasse(), null);
		this.add(getTf_plz(), null);
		this.add(getTf_ort(), null);
		this.add(getTf_land(), null);
		this.add(getTf_telefon(), null);
		this.add(getTf_fax(), null);
		this.add(getTf_info(), null);
		this.add(lblEmail, null);
		this.add(getTf_email(), null);
		this.add(get_username(), null);
		this.add(get_passwort(), null);
		this.add(getButton_login(), null);
		this.add(getButton_speichern(), null);
		
	    label_t2 = new JLabel();
	    label_t2.setText(messages.getString("tx2"));
	    label_t2.setHorizontalAlignment(JLabel.LEFT);
	    label_t2.setForeground(Color.BLACK);
	    label_t2.setFont(new Font("Tahoma", Font.PLAIN, 13));
	    label_t2.setBounds(new Rectangle(15, 74, 664, 16));
	    // Only the later setBounds call takes effect, so each of these labels ends up at the
	    // second, plain-coordinate position.
	    label_t2.setBounds(16, 529, 436, 16);
		this.add(label_t2);

		l_username = new JLabel();
		l_username.setText(messages.getString("user"));
		l_username.setBounds(new Rectangle(16, 82, 132, 16));
		// As above, the second bounds (y = 68) keep the label on the same row as the username
		// field at y = 68.
		l_username.setBounds(16, 68, 121, 16);
		this.add(l_username);
		
		l_passwort = new JLabel();
		l_passwort.setText(messages.getString("pass"));
		l_passwort.setBounds(new Rectangle(16, 110, 116, 16));
		l_passwort.setBounds(16, 96, 116, 16);
		this.add(l_passwort);
		
		label_2 = new JLabel();
		label_2.setText(messages.getString("tx3"));
		label_2.setHorizontalAlignment(JLabel.LEFT);
		label_2.setForeground(Color.BLACK);
		label_2.setFont(new Font("Tahoma", Font.PLAIN, 13));
		label_2.setBounds(new Rectangle(15, 74, 664, 16));
		label_2.setBounds(16, 508, 437, 16);
		add(label_2);
		
		label_3 = new JLabel();
		label_3.setText(messages.getString("tx4"));
		label_3.setHorizontalAlignment(JLabel.LEFT);
		label_3.setForeground(Color.BLACK);
		label_3.setFont(new Font("Tahoma", Font.PLAIN, 13));
		label_3.setBounds(new Rectangle(15, 74, 664, 16));
		label_3.setBounds(16, 558, 437, 16);
		add(label_3);
		
		label_4 = new JLabel();
		label_4.setText(messages.getString("tx5"));
		label_4.setHorizontalAlignment(JLabel.LEFT);
		label_4.setForeground(Color.BLACK);
		label_4.setFont(new Font("Tahoma", Font.PLAIN, 13));
		label_4.setBounds(new Rectangle(15, 74, 664, 16));
		label_4.setBounds(17, 575, 437, 16);
		add(label_4);
		
		lblLoginZurAktivierung = new JLabel();
		lblLoginZurAktivierung.setText(messages.getString("tx1"));
		lblLoginZurAktivierung.setHorizontalAlignment(JLabel.CENTER);
		lblLoginZurAktivierung.setForeground(SystemColor.textHighlight);
		lblLoginZurAktivierung.setFont(new Font("Dialog", Font.PLAIN, 13));
		lblLoginZurAktivierung.setBorder(BorderFactory.createRaisedBevelBorder());
		lblLoginZurAktivierung.setBackground(Color.LIGHT_GRAY);
		lblLoginZurAktivierung.setBounds(12, 13, 440, 34);
		add(lblLoginZurAktivierung);
	}
	
   /**
     * Textfeld fuer Benutzername
     */
	private JTextField get_username() 
	{
		// Lazy creation: the first call builds and configures the field, and later calls return
		// the same instance.
		if (tf_username == null) 
		{
			tf_username = new JTextField();
			tf_username.setBounds(new Rectangle(144, 68, 197, 20));
			// Pressing Enter in a JTextField fires an ActionEvent; the listeners form a focus
			// chain username, password, firma, anrede, vorname, name, strasse, plz, ort, land,
			// telefon, fax, email, info and back to firma.
			tf_username.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_passwort.requestFocusInWindow();
				}
			});
		}
		return tf_username;
	}
	
   /**
     * Textfeld fuer Passwort 
     */
	private JPasswordField get_passwort() 
	{
			if (tf_passwort == null) 
			{
				tf_passwort = new JPasswordField();  
				tf_passwort.setBounds(new Rectangle(144, 96, 197, 20));
				tf_passwort.addActionListener(new ActionListener() 
				{
					public void actionPerformed(ActionEvent e)   
					{
						// Skips the login button and moves straight to the address block, so Enter
						// in the password field does not log in.
						tf_firma.requestFocusInWindow();
					}
				});
			}
			return tf_passwort;
		}
	
/* Weitere Textfelder */
	
	private JTextField getTf_firma() 
	{
		if (tf_firma == null) 
		{
			tf_firma = new JTextField();
			tf_firma.setBounds(new Rectangle(144, 169, 197, 20));
			tf_firma.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_anrede.requestFocusInWindow();
				}
			});
		}
		return tf_firma;
	}
	
	private JTextField getTf_anrede() 
	{
		if (tf_anrede == null) 
		{
			tf_anrede = new JTextField();
			tf_anrede.setBounds(new Rectangle(144, 197, 197, 20));
			tf_anrede.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_vorname.requestFocusInWindow();
				}
			});
		}
		return tf_anrede;
	}
	
	private JTextField getTf_vorname() 
	{
		if (tf_vorname == null) 
		{
			tf_vorname = new JTextField();
			tf_vorname.setBounds(new Rectangle(144, 226, 197, 20));
			tf_vorname.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_name.requestFocusInWindow();
				}
			});
		}
		return tf_vorname;
	}
	
	private JTextField getTf_name() 
	{
		if (tf_name == null) 
		{
			tf_name = new JTextField();
			tf_name.setBounds(new Rectangle(144, 257, 197, 20));
			tf_name.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_strasse.requestFocusInWindow();
				}
			});
		}
		return tf_name;
	}

	private JTextField getTf_strasse() 
	{
		if (tf_strasse == null) 
		{
			tf_strasse = new JTextField();
			tf_strasse.setBounds(new Rectangle(144, 289, 197, 20));
			tf_strasse.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_plz.requestFocusInWindow();
				}
			});
		}
		return tf_strasse;
	}
	
	private JTextField getTf_plz() 
	{
		if (tf_plz == null) 
		{
			tf_plz = new JTextField();
			// Postcode box is only 46 pixels wide so that tf_ort fits on the same row starting at
			// x = 200.
			tf_plz.setBounds(new Rectangle(144, 318, 46, 20));
			tf_plz.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_ort.requestFocusInWindow();
				}
			});
		}
		return tf_plz;
	}
	
	private JTextField getTf_ort() 
	{
		if (tf_ort == null) 
		{
			tf_ort = new JTextField();
			tf_ort.setBounds(new Rectangle(200, 318, 141, 20));
			tf_ort.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_land.requestFocusInWindow();
				}
			});
		}
		return tf_ort;
	}
	
	private JTextField getTf_land() 
	{
		if (tf_land == null) 
		{
			tf_land = new JTextField();
			tf_land.setBounds(new Rectangle(144, 348, 197, 20));
			// Same default country that init_data writes into a fresh Data_login, so an unset form
			// and an unset record agree.
			tf_land.setText("Deutschland");
			tf_land.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_telefon.requestFocusInWindow();
				}
			});
		}
		return tf_land;
	}
	
	private JTextField getTf_telefon() 
	{
		if (tf_telefon == null) 
		{
			tf_telefon = new JTextField();
			tf_telefon.setBounds(new Rectangle(144, 374, 197, 20));
			tf_telefon.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_fax.requestFocusInWindow();
				}
			});
		}
		return tf_telefon;
	}

	private JTextField getTf_fax() 
	{
		if (tf_fax == null) 
		{
			tf_fax = new JTextField();
			tf_fax.setBounds(new Rectangle(144, 407, 197, 20));
			tf_fax.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_email.requestFocusInWindow();
				}
			});
		}
		return tf_fax;
	}
	
	private JTextField getTf_info() 
	{
		if (tf_info == null) 
		{
			tf_info = new JTextField();
			tf_info.setBounds(new Rectangle(144, 467, 197, 20));
			tf_info.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					// Closes the Enter-key chain by returning to the first address field rather
					// than to the username.
					tf_firma.requestFocusInWindow();
				}
			});
		}
		return tf_info;
	}

	private JTextField getTf_email() 
	{
		if (tf_email == null) 
		{
			tf_email = new JTextField();
			tf_email.setBounds(new Rectangle(144, 437, 197, 20));
			tf_email.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					tf_info.requestFocusInWindow();
				}
			});
		}
		return tf_email;
	}
	
/*
	 * Button fuer Login
	 */
	private JButton getButton_login() 
	{
		if (jButton_login == null) 
		{
			jButton_login = new JButton();
			jButton_login.setBounds(new Rectangle(359, 68, 93, 20));
			jButton_login.setForeground(Color.blue);
			jButton_login.setText(messages.getString("btn_login"));
			jButton_login.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					button_lesen();						// Login ueber unten stehende Methode
					// Fired after every click whatever the outcome; because old and new values
					// differ, PropertyChangeSupport always delivers it to listeners of "grafik".
					firePropertyChange("grafik",false,true);
				}
			});
		}
		return jButton_login;
	}
	
	// Button fuer Speichern der Benutzerdaten in der Datenbank
	private JButton getButton_speichern() 
	{
		if (jButton_speichern == null) 
		{
			jButton_speichern = new JButton();
			jButton_speichern.setBounds(new Rectangle(360, 167, 93, 20));
			jButton_speichern.setForeground(Color.blue);
			jButton_speichern.setText(messages.getString("btn_speichern"));
			jButton_speichern.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					button_speichern();						// Daten speichern ueber unten stehende Methode
					// Same notification as for login, sent even when the save was rejected by a
					// check.
					firePropertyChange("grafik",false,true);
				}
			});
		}
		return jButton_speichern;
	}
		
	// ------------------------------------------------------------------
	//  Ab hier sind alle Methoden, die fuer Login bei diesem Panel notwendig sind
	// ------------------------------------------------------------------
	
   /**
    * Methode die beim Button "Login" ausgefuehrt wird
    */
	private void button_lesen() 
	{
		init_data (data_login);
		data_login = get_data();
		data_login.user_nr = 0;
		// Login only needs 5 characters for username and password, fewer than min_laenge, so a
		// 6-character account such as "abcdef" can log in but could not be saved from this form.
		if (data_login.s_user.length() < 5)
		{ 	label_meldung.setText(messages.getString("meld2")); return;}
		if (data_login.s_pass.length() < 5)
		{ 	label_meldung.setText(messages.getString("meld3")); return;}
		// Kennung 0 means a full login: read the record, show it, write the login row and pass the
		// data to Grafik.
		db_lesen (0);   // Daten lesen und evtl.anzeigen
	}
	
	// ------------------------------------------------------------------
	
   /**
    * Methode die beim Button "Speichern" ausgefuehrt wird
    */
	private void button_speichern() 
	{
		// Works on a fresh snapshot of the form; user_nr is cleared because the number to update
		// comes only from data_login_les.
		data_login = get_data();
		data_login.user_nr = 0;
		if (data_login.s_user.length() < min_laenge)
		{ 	label_meldung.setText(messages.getString("meld2")); return;}
		if (data_login.s_pass.length() < min_laenge)
		{ 	label_meldung.setText(messages.getString("meld3")); return;}
		if (data_login.email.length() < (min_laenge-2))
		{ 	label_meldung.setText(messages.getString("meld4")); return;}
		if (data_login.email.contains("@") == false)  // Mailadresse muss @ enthalten
		{ 	label_meldung.setText(messages.getString("meld4")); return;}
		if (data_login.email.contains(".") == false)  // Mailadresse muss . enthalten
		{ 	label_meldung.setText(messages.getString("meld4")); return;}

		// Interim message, replaced by whichever check or write result follows.
		label_meldung.setText(messages.getString("meld5"));
		
		// Pruefung ob gleiche Email existiert
		init_data (data_login_les);
		// db_lesen_email clears data_login_les.s_user before querying, so a non-empty s_user below
		// means a record with this e-mail was found.
		db_lesen_email ();
		if (data_login_les.s_user.length()>0)
		{
			// The e-mail belongs to a different username: save is refused and user_nr reset so a
			// later db_speichern call cannot update that other record.
			if (data_login_les.s_user.compareTo(data_login.s_user)!= 0)
			{ 	label_meldung.setText(messages.getString("mail_exists")); data_login_les.user_nr = 0; return;}
		}
		
		// Pruefung ob gleicher Benutzername existiert
		data_login_les.user_nr = 0;
		// On a hit this fills data_login_les including user_nr, which turns db_speichern into an
		// update; on no hit or a servlet error user_nr stays 0 and db_speichern inserts.
		db_lesen_benutzer ();
		if (data_login_les.s_user.length()>0)
		{
			// An existing user may only overwrite the record if both the stored password and the
			// stored e-mail equal the entered ones.
			if (data_login_les.s_user.compareTo(data_login.s_user)==0)
			{	// Hier gibt es einen gleichen Benutzernamen --- pruefe ob das gleiche Passwort und Mail ist
				if (data_login_les.s_pass.compareTo(data_login.s_pass)!= 0)
				{ 	label_meldung.setText(messages.getString("user_exists_passw")); data_login_les.user_nr = 0; return;}
				if (data_login_les.email.compareTo(data_login.email)!= 0)
				{ 	label_meldung.setText(messages.getString("user_exists_mail")); data_login_les.user_nr = 0; return;}
			}
		}
		// This message is replaced by the insert, update or error text that db_speichern writes.
		label_meldung.setText(messages.getString("data_overwritten"));
		db_speichern();   // Daten speichern in der Datenbank
	}
	
	// ------------------------------------------------------------------

   /**
    * Daten initialisieren - alle Felder einschliesslich Benutzername und Passwort
    * @param daten 
    */
	public void init_data ( Data_login daten )
	{
		// Strings become empty rather than null so callers can use length() on them, e.g. the
		// s_user checks in button_speichern.
		daten.s_user = "";		daten.s_pass = "";		daten.firma = "";		daten.anrede = "";
		daten.vorname = "";		daten.name = "";		daten.strasse = "";		daten.plz = 0;
		// land gets the same default as the country text field, and plz and user_nr start at 0;
		// user_nr 0 means "no database record".
		daten.ort = "";			daten.land = "Deutschland";  daten.telefon = ""; daten.fax = "";
		daten.email = "";		daten.info = "";		daten.user_nr = 0;
	}
	
	// ------------------------------------------------------------------
	
   /**
    * Uebertrage die Daten aus der Datenstruktur auf die Textfelder
    */
	public void set_data ( Data_login daten )
	{
		tf_username.setText(daten.s_user);
		tf_passwort.setText(daten.s_pass);
		tf_firma.setText(daten.firma);
		tf_anrede.setText(daten.anrede);
		tf_vorname.setText(daten.vorname);
		tf_name.setText(daten.name);
		tf_strasse.setText(daten.strasse);
		// plz is an int, so a record without postcode shows "0" instead of an empty field.
		tf_plz.setText(Integer.toString (daten.plz) );
		tf_ort.setText(daten.ort);
		tf_land.setText(daten.land);
		tf_telefon.setText(daten.telefon);
		tf_fax.setText(daten.fax);
		tf_email.setText(daten.email);
		tf_info.setText(daten.info);
	}

	// ------------------------------------------------------------------
	
   /**
    * Uebertrage die Daten aus den Textfeldern 
    */
	public Data_login get_data ()
	{
		Data_login daten = new Data_login ();
		daten.s_user = tf_username.getText();
		// getText on a JPasswordField returns the password as a String, which is what the length
		// checks and SQL building expect.
		daten.s_pass = tf_passwort.getText();
		daten.firma = tf_firma.getText();
		daten.anrede = tf_anrede.getText();
		daten.vorname = tf_vorname.getText();
		daten.name = tf_name.getText();
		daten.strasse = tf_strasse.getText();
		// Postcode text is converted to an int by Mathe.get_integer; its behaviour for non-numeric
		// or empty text is defined there.
		daten.plz = Mathe.get_integer (tf_plz.getText());		
		daten.ort = tf_ort.getText();
		daten.land = tf_land.getText();
		daten.telefon = tf_telefon.getText();
		daten.fax = tf_fax.getText();
		daten.email = tf_email.getText();
		daten.info = tf_info.getText();
		return daten;
	}

	// ------------------------------------------------------------------
	
   /**
    * Textfelder loeschen, clear_data(0)=Alle Felder loeschen, Kenn1= nur ohne Benutzername und Passwort
    */
	public void clear_data (int kenn )
	{
		// Only exactly 1 keeps username and password; 0 and any other value clear every field.
		if ( kenn != 1)
		{
			tf_username.setText("");
			tf_passwort.setText("");
		}
		tf_firma.setText("");
		tf_anrede.setText("");
		tf_vorname.setText("");
		tf_name.setText("");
		tf_strasse.setText("");
		tf_plz.setText("");
		tf_ort.setText("");
		// Unlike init_data, the country is cleared to empty here instead of being reset to the
		// default.
		tf_land.setText("");
		tf_telefon.setText("");
		tf_fax.setText("");
		tf_email.setText("");
		tf_info.setText("");
			
    // Geleerte Felder in die Benutzerdaten-Struktur uebernehmen
		data_login = get_data();
		data_login.user_nr = 0;	
		// Clearing the read record's number makes a db_speichern call without a fresh lookup take
		// the insert branch.
		data_login_les.user_nr = 0;
	}
	
   /**
    * Name des Hauptprogramms setzen 
    * 
    * @param name 
    */
	public void set_program_name ( String name )
	{ 	prog_name = name; }
	
   /**
    * Benutzernummer des aktiven Logins (0 = kein Login)
    */
	public int get_user_nr ( )
	{ 	return usernr_login; }	
	
   /**
    * Sprache setzen 
    */
	public void set_sprache()
	{
		// Reloads the bundle for the locale Sprache currently reports and relabels everything;
		// must run after initialize because it uses components created there.
		messages = ResourceBundle.getBundle( "zenrito.Verwaltung.login-bundle", Sprache.get_locale());
	    l_username.setText(messages.getString("user"));
		l_passwort.setText(messages.getString("pass"));
		lblEmail.setText(messages.getString("mail"));
		label_info.setText(messages.getString("info"));
		lblFax.setText(messages.getString ("fax" ) );
		lblTelefon.setText(messages.getString( "tel" ) );
		label_land.setText(messages.getString ("land" ) );
		lblPlzOrt.setText(messages.getString("ort"));
		lblStrae.setText(messages.getString("strasse"));
		label_Name.setText(messages.getString("name"));
		label_vorname.setText(messages.getString( "vorname" ) );
		label_anrede.setText(messages.getString("anrede"));
		label_Firma.setText(messages.getString("firma"));
		label_t2.setText(messages.getString("tx2"));
		label_2.setText(messages.getString("tx3"));
		label_3.setText(messages.getString("tx4"));
		label_4.setText(messages.getString("tx5"));
	    lblLoginZurAktivierung.setText(messages.getString("tx1"));
		jButton_login.setText( messages.getString ( "btn_login" ) );
		jButton_speichern.setText( messages.getString ( "btn_speichern" ) );
   		}
	
	// ------------------------------------------------------------------
	//  DB-Login Methoden
	// ------------------------------------------------------------------
	
   /**
    * Text fuer ein SQL-Literal in einfachen Hochkommas maskieren
    */
	private static String sql_text ( String text )
	{
		// Null is passed through unchanged; string concatenation in the callers then inserts the
		// text "null".
		if ( text == null) return null;
		// Doubles backslashes and single quotes so the value stays inside its quoted literal:
		// O'Brien becomes O''Brien, a\b becomes a\\b.
		return text.replace("\\", "\\\\").replace("'", "''");
	}
	
   /**
    * Liest alle vorhandenen Daten aus Datenbank
    * bei Erfolg ist data_login_les.user_nr = Benutzernummer
    */
	public void db_lesen_benutzer ( )
	{
    	boolean daten_vorhanden = false;
    	// Cleared first so callers can read an empty s_user as "no match", including after an
    	// early return on a servlet error.
    	data_login_les.s_user = "";
    	
			// In this class code 2 is used with SELECT statements that return a row set, and code
			// 1 with INSERT and UPDATE.
			data_in.set_abfrage( 2, "SELECT * FROM adressen WHERE benutzername = '" + sql_text(data_login.s_user) + "';");
			data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);	
			if ( data_out.error > 0)
			{ 	label_meldung.setText(messages.getString("err_open_db"));
				return;
			}
			
			try 
			{
				// Only the first matching row is read; any further rows with the same username are
				// ignored.
				daten_vorhanden = data_out.crs.next();
				if ( daten_vorhanden == true)
				{
		        	data_login_les.email		= data_out.crs.getString("email");
		        	data_login_les.firma		= data_out.crs.getString("firma");
		        	data_login_les.anrede		= data_out.crs.getString("anrede");
		        	data_login_les.name			= data_out.crs.getString("name");
		        	data_login_les.vorname		= data_out.crs.getString("vorname");
		        	data_login_les.strasse		= data_out.crs.getString("strasse");
		        	data_login_les.ort			= data_out.crs.getString("ort");
		        	data_login_les.land			= data_out.crs.getString("land");
		        	data_login_les.telefon		= data_out.crs.getString("telefon");
		        	data_login_les.fax			= data_out.crs.getString("fax");
		        	data_login_les.info			= data_out.crs.getString("info");
		        	data_login_les.plz			= data_out.crs.getInt("plz");
		        	data_login_les.user_nr		= data_out.crs.getInt("user_nr");
		        	data_login_les.s_user		= data_out.crs.getString("benutzername");
		        	data_login_les.s_pass		= data_out.crs.getString("passwort");
				}
				else
				{	label_meldung.setText(messages.getString("user_not_exists"));	}
			}
			catch  (SQLException e) 
			{	label_meldung.setText(messages.getString("err_read")); return;	}
   }


	// ------------------------------------------------------------------
	
   /**
    * Liest alle vorhandenen Daten aus Datenbank, dabei wird Mailadresse überprüft
    * bei Erfolg ist data_login_les.user_nr = Benutzernummer
    */
	public void db_lesen_email ( )
	{
    	boolean daten_vorhanden = false;
    	data_login_les.s_user = "";
    	
			// Same lookup as db_lesen_benutzer but keyed on the e-mail column; button_speichern
			// uses it to detect an e-mail held by another username.
			data_in.set_abfrage( 2, "SELECT * FROM adressen WHERE email = '" + sql_text(data_login.email) + "';");
			data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);	
			if ( data_out.error > 0)
			{ 	label_meldung.setText(messages.getString("err_open_db"));
				return;
			}
			
			try 
			{
				daten_vorhanden = data_out.crs.next();
				if ( daten_vorhanden == true)
				{
		        	data_login_les.email		= data_out.crs.getString("email");
		        	data_login_les.firma		= data_out.crs.getString("firma");
		        	data_login_les.anrede		= data_out.crs.getString("anrede");
		        	data_login_les.name			= data_out.crs.getString("name");
		        	data_login_les.vorname		= data_out.crs.getString("vorname");
		        	data_login_les.strasse		= data_out.crs.getString("strasse");
		        	data_login_les.ort			= data_out.crs.getString("ort");
		        	data_login_les.land			= data_out.crs.getString("land");
		        	data_login_les.telefon		= data_out.crs.getString("telefon");
		        	data_login_les.fax			= data_out.crs.getString("fax");
		        	data_login_les.info			= data_out.crs.getString("info");
		        	data_login_les.plz			= data_out.crs.getInt("plz");
		        	data_login_les.user_nr		= data_out.crs.getInt("user_nr");
		        	data_login_les.s_user		= data_out.crs.getString("benutzername");
		        	data_login_les.s_pass		= data_out.crs.getString("passwort");
				}
				else
				{	label_meldung.setText(messages.getString("mail_not_exists"));	}
			}
			catch  (SQLException e) 
			{	label_meldung.setText("db_lesen: "+e.toString()); return;	}
		}
	
	// ------------------------------------------------------------------
	
   /**
    * Hier werden die Daten in die Datenbank geschrieben - pruefe ob schon ein
    * Eintrag existiert >> dann wird der Eintrag aktualisiert, ansonsten ein neuer Eintrag gemacht
    */
	public void db_speichern ( )
	{
		// Starts at 0 and is taken from the last lookup, so the choice between insert and update
		// depends on the preceding db_lesen_benutzer call.
		int user_num = 0;
		boolean fehler = false;
		// One timestamp for the whole save, so the insert or every update writes the same time;
		// Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff.
		Timestamp 	akt_timestamp = new Timestamp( System.currentTimeMillis() );

	// Pruefe ob benutzer existiert
		user_num = data_login_les.user_nr;
	
	// Wenn nicht vorhanden, dann neu machen
		if ( user_num <= 0)
		{
			// New record: all form values are written in one statement, plz unquoted as a number
			// and the current time as timestamp; user_nr is not written here.
			data_in.set_abfrage( 1, "INSERT INTO adressen (benutzername,passwort,firma,anrede,vorname,name,strasse,ort,land,telefon,fax,email,info,plz,timestamp) " 
				+ "VALUES ('"+sql_text(data_login.s_user)+"','"+sql_text(data_login.s_pass)+"','"+sql_text(data_login.firma)+"','"+sql_text(data_login.anrede)+"','"+sql_text(data_login.vorname)+"','"+sql_text(data_login.name)+"','"
				+sql_text(data_login.strasse)+"','"+sql_text(data_login.ort)+"','"+sql_text(data_login.land)+"','"+sql_text(data_login.telefon)+"','"+sql_text(data_login.fax)+"','"+sql_text(data_login.email)+"','"+sql_text(data_login.info)+"',"
				+data_login.plz+",'"+akt_timestamp +"' );" );
			data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);		
			// The insert returns on both outcomes, so the update code below runs only for an
			// existing user_nr.
			if ( data_out.error == 0)
			{ 	label_meldung.setText(messages.getString("db_insert")); return;	}		
			label_meldung.setText(messages.getString("db_write_err")); return;	
		}
		
	// Hier Updaten der Daten
		data_in.set_abfrage( 1, "UPDATE adressen SET firma = '" + sql_text(data_login.firma) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		// Errors are OR-ed into fehler, so one failed statement does not stop the later ones and
		// only a single summary message is shown at the end.
		fehler |= data_out.error != 0;
		
		data_in.set_abfrage( 1, "UPDATE adressen SET passwort = '" + sql_text(data_login.s_pass) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		data_in.set_abfrage( 1, "UPDATE adressen SET anrede = '" + sql_text(data_login.anrede) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		data_in.set_abfrage( 1, "UPDATE adressen SET vorname = '" + sql_text(data_login.vorname) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		data_in.set_abfrage( 1, "UPDATE adressen SET name = '" + sql_text(data_login.name) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		data_in.set_abfrage( 1, "UPDATE adressen SET strasse = '" + sql_text(data_login.strasse) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		// Numeric column, so the value is inserted without quotes, e.g. plz 12345 gives "SET plz =
		// 12345".
		data_in.set_abfrage( 1, "UPDATE adressen SET plz = "+data_login.plz+" WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		data_in.set_abfrage( 1, "UPDATE adressen SET ort = '" + sql_text(data_login.ort) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		data_in.set_abfrage( 1, "UPDATE adressen SET land = '" + sql_text(data_login.land) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		data_in.set_abfrage( 1, "UPDATE adressen SET telefon = '" + sql_text(data_login.telefon) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		data_in.set_abfrage( 1, "UPDATE adressen SET fax = '" + sql_text(data_login.fax) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		data_in.set_abfrage( 1, "UPDATE adressen SET email = '" + sql_text(data_login.email) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		data_in.set_abfrage( 1, "UPDATE adressen SET info = '" + sql_text(data_login.info) + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;

		data_in.set_abfrage( 1, "UPDATE adressen SET timestamp = '" + akt_timestamp + "' WHERE user_nr = "+user_num+";" );
		data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);
		fehler |= data_out.error != 0;
		
		// If any of the 13 updates failed, the others may already have been applied, so the stored
		// record can be partly updated.
		if ( fehler)
		{ 	label_meldung.setText(messages.getString("db_write_err")); return;	}
		label_meldung.setText(messages.getString("db_update"));
	}
	
	// ------------------------------------------------------------------
	
   /**
    * User loggt sich "ein" - ueber den Benutzernamen und Passwort, alle Daten werden ausgelesen
    * und anschliessend angezeigt
    * Kennung = 0 Standard, 1 fuer das Lesen aller Daten ohne den Login
    */
	public void db_lesen ( int kenn )
	{
		int err = 0;
    	boolean daten_vorhanden = false;
		// Taken once at the start and compared with the licence end date of the found row.
		Timestamp 	akt_timestamp = new Timestamp( System.currentTimeMillis() );

    	// Reset so that a failed or missing match does not leave the number of an earlier lookup
    	// behind.
    	data_login_les.user_nr = 0;
			// Matches on both password and username, so a wrong password gives no row and ends in
			// the err_user_passw branch below.
			data_in.set_abfrage( 2, "SELECT * FROM adressen WHERE passwort = '" + sql_text(data_login.s_pass) + "' AND benutzername = '" + sql_text(data_login.s_user) + "';");
			data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);	
			if ( data_out.error > 0)
			{ 	label_meldung.setText(messages.getString("err_open_db"));
				return;
			}

			try 
			{
				String firma = "";		String name = "";
				daten_vorhanden = data_out.crs.next();
				if ( daten_vorhanden == true)
				{
		        	data_login_les.email		= data_out.crs.getString("email");
		        	data_login_les.firma		= data_out.crs.getString("firma");
		        	data_login_les.anrede		= data_out.crs.getString("anrede");
		        	data_login_les.name			= data_out.crs.getString("name");
		        	data_login_les.vorname		= data_out.crs.getString("vorname");
		        	data_login_les.strasse		= data_out.crs.getString("strasse");
		        	data_login_les.ort			= data_out.crs.getString("ort");
		        	data_login_les.land			= data_out.crs.getString("land");
		        	data_login_les.telefon		= data_out.crs.getString("telefon");
		        	data_login_les.fax			= data_out.crs.getString("fax");
		        	data_login_les.info			= data_out.crs.getString("info");
		        	data_login_les.plz			= data_out.crs.getInt("plz");
		        	data_login_les.user_nr		= data_out.crs.getInt("user_nr");
		        	data_login_les.s_user		= data_out.crs.getString("benutzername");
		        	data_login_les.s_pass		= data_out.crs.getString("passwort");
				
					// The same user is already logged in through this static state, so nothing is
					// shown or written again.
					if ( data_login_les.user_nr == usernr_login)
					{		label_meldung.setText(messages.getString("user_logged_in"));  return; }

					// Licence end comes from the lizenz_bis column; a date earlier than now ends
					// the login before any field is filled.
					Timestamp lizenz_bis = data_out.crs.getTimestamp("lizenz_bis");
					if  ( lizenz_bis.before(akt_timestamp) == true)
					{		label_meldung.setText(messages.getString("lic_expired")); return; }

					// Returns 0 here without a query, so this step never blocks;
					// db_check_if_login_exists_res holds the query-based variant.
					err = db_check_if_login_exists (prog_name, data_login_les.user_nr);
					if ( err > 0)
					{	data_login_les.user_nr = 0; label_meldung.setText(messages.getString("ext_user_logged_in")); return;}

			        // ------------------------------------------------------------
					tf_firma.setText(data_login_les.firma);
					tf_anrede.setText(data_login_les.anrede);
					tf_vorname.setText(data_login_les.vorname);
					tf_name.setText(data_login_les.name);
					tf_strasse.setText(data_login_les.strasse);
					tf_plz.setText(Integer.toString ( data_login_les.plz) );
					tf_ort.setText(data_login_les.ort);
					tf_land.setText(data_login_les.land);
					tf_telefon.setText(data_login_les.telefon);
					tf_fax.setText(data_login_les.fax);
					tf_email.setText(data_login_les.email);
					tf_info.setText(data_login_les.info);
					// -------------------------------------------------------------
					if (kenn == 0)
					{
						// Must come before db_login: db_logout closes rows for the current
						// usernr_login, and after db_login that number already points to the new
						// user.
						db_logout();   // bisherigen Login beenden
						firma = data_login_les.firma;
						if ( firma.length() < 1) firma = data_login_les.email;		// Wenn keine Firma angegeben, dann email loggen
						name =  data_login_les.name;
						if ( name.length() < 1) name = data_login_les.s_user;		// Namen in LOG Eintragen
						err = db_login (prog_name, firma, name, data_login_les.user_nr );	// Login in Datenbank machen
						// db_login has already shown its own error text, so the method just stops
						// without handing data to Grafik.
						if ( err != 0)
						{ return; }
						
				        // Only reached after a successful login row, so Grafik receives data only
				        // for a logged-in user.
				        Grafik.set_data_login ( data_login_les );          // Uebertrage Daten auf Grafik
				        label_meldung.setText(messages.getString("data_read"));  
					}
				}
				else
				{
					// Wrong username or password also ends any login that was active before.
					db_logout();   // bisherigen Login beenden
					this.init_data ( this.data_login_les );
					// Kennung 1 keeps username and password in the form so the user can correct
					// them.
					this.clear_data(1);
					label_meldung.setText(messages.getString("err_user_passw"));
				}
			}
			catch  (SQLException e) 
			{	
				label_meldung.setText(messages.getString("err_read")); 
				// A read error also ends the current login, so usernr_login is back to 0
				// afterwards.
				db_logout();   // bisherigen Login beenden
				return;
			}
	}

	// ------------------------------------------------------------------
	
   /**
    * Setze LOGIN Datenbankeintrag - User mit seinem Passwort und dem Namen des Programms ist am System
    * angemeldet. Ein Eintrag in der Datenbank wird vorgenommen.
    * RETURN = 0, ALLES OK, sonst FEHLER
    */
	public int db_login ( String progname , String firma , String name, int user_nr )
	{
		Date datum = new Date( System.currentTimeMillis() );
		// The login time is taken from the current millis via a Date; its Timestamp text form is
		// written as login_time.
		Timestamp time_stamp = new Timestamp ( datum.getTime()  );
		
			// The row is written without logout_time; db_logout later closes the rows whose
			// logout_time equals '0000-00-00 00:00:00'.
			data_in.set_abfrage( 1, 
				"INSERT INTO login (prog_name,user_nr,user_firma,user_name,login_time) VALUES ('"+sql_text(progname)+"',"+
				user_nr+",'"+sql_text(firma)+"','"+sql_text(name)+"','"+time_stamp+"' );");
			data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);	
			if ( data_out.error != 0)
			{ 	label_meldung.setText("Fehler beim Login."); return 1; }  // Fehler beim Eintragen
			// Set only after the insert succeeded, which is what makes get_user_nr and the
			// repeated-login check in db_lesen report this user.
			usernr_login = user_nr;
			return 0;
	}

	// ------------------------------------------------------------------
	
   /**
    * Pruefung ob der User schon angemeldet ist - derzeit ohne Pruefung
    * RETURN immer 0 = ALLES OK
    */
	public int db_check_if_login_exists ( String progname, int user_nr )
	{	
		// Always 0 whatever the arguments; db_lesen's error branch for an existing login therefore
		// does not run.
		return 0;
	}

	// ------------------------------------------------------------------
	
   /**
    * Pruefe ob der User schon ohne Logout angemeldet ist
    * RETURN 0 = ALLES OK, 1 = FEHLER BEIM ZUGRIFF, 2 = FEHLER BEIM LESEN, 3 = USER EINGELOGGT
    */
	public int db_check_if_login_exists_res( String progname, int user_nr )
	{
			data_in.set_abfrage( 2, 
				"SELECT * FROM login WHERE user_nr = " + user_nr + " AND logout_time = '0000-00-00 00:00:00'"+ ";");
			data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);	
			if ( data_out.error > 0)
			{ 	label_meldung.setText("Fehler beim Login_check."); return 1; }  // Fehler beim Abfragen

			try 
			{
				// Any matching row means an open login and gives 3; the row contents are not read.
				if (data_out.crs.next()) 
					return 3; // User eingeloggt
				else
					return 0; // User nicht eingeloggt		
			}
			catch  (Exception e) 
			{	return 2; }
	}
	
	// ------------------------------------------------------------------
	
   /**
    * Exit - User loggt sich "aus"
    */
	public void db_logout ( )
	{
		// Does nothing when no login is active, so calling it repeatedly or before any login is
		// harmless.
		if ( usernr_login > 0 )
		{
			Date datum = new Date( System.currentTimeMillis() );
			Timestamp time_stamp = new Timestamp ( datum.getTime()  );

			// Closes every open row of this user at once, since the WHERE clause matches all rows
			// still holding the zero logout time.
			data_in.set_abfrage( 1, 
					"UPDATE login SET logout_time = '" + time_stamp + "' WHERE user_nr = "+usernr_login+" AND logout_time = '0000-00-00 00:00:00'" + ";"); 	
			data_out = (SQL_data) serv.send_to_get_from_servlet(data_in);		
			if ( data_out.error > 0)
			{ 	label_meldung.setText(messages.getString("meld7")); }  // Fehler beim Eintragen
			// Reset even when the update failed, so the open row is not retried by a later call.
			usernr_login = 0;
		}
	}
	
	// ------------------------------------------------------------------
	
   /**
    * Methode um auszuloggen
    */
	public void logout ( )
	{
		// Ends the database login first, then clears all fields including username and password
		// (kennung 0).
		db_logout();
		clear_data(0);
	}
	// ------------------------------------------------------------------
	
}
