package veltavik;

import zenrito.Dialog.Dateidialog;
import zenrito.Dialog.Meldung;
import zenrito.Dialog.Sprache;
import zenrito.Grafik.Grafik;
import zenrito.Stahlbeton.Panel_material_stb_1;
import zenrito.Verwaltung.Panel_login;
import zenrito.Verwaltung.Panel_projekt;
import zenrito.gui.Panel_status;
import zenrito.gui.Tree_menu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class Oberflaeche extends JFrame
{
	private static final long serialVersionUID = 1L;

	// Programm-Parameter
	public static Sprache sprache = new Sprache("veltavik.MessagesBundle");
	public static final String programm_hersteller = "ONLINE-STATIK.DE";

	public static String programm_name = "";      // in Abhängigkeit von der Sprache
	public static String programm_version = "";   // in Abhängigkeit von der Sprache
	public static String programm_datum = "";     // in Abhängigkeit von der Sprache

	static String programm_title = "";            // in Abhängigkeit von der Sprache

	static String daten_datei = "";
	static String daten_datei_kurz = "";
	static String daten_datei_ohne_ext = "";

	DefaultMutableTreeNode top1 = new DefaultMutableTreeNode(" ");
	private Tree_menu jTree = new Tree_menu(top1);

	//Panels
	private static JPanel jPanel = null;
	private static JPanel act_panel = null;
	private static JPanel panel_center = null;

	public static Panel_toolbar panel_toolbar = new Panel_toolbar();
	public static Panel_status panel_status = new Panel_status();
	public static Panel_login panel_login = new Panel_login();
	public static Panel_projekt panel_projekt = new Panel_projekt();
	public static Panel_grafik panel_grafik = new Panel_grafik();
	public static Panel_material_stb_1 panel_material = new Panel_material_stb_1();
	public static Panel_rissbreite panel_rissbreite = new Panel_rissbreite();

	static ImageIcon file_icon = null;
	public static Image image_gif_logo = null;

	PropertyChangeListener p_listener = new PropertyChangeListener()
	{
		@Override
		public void propertyChange(PropertyChangeEvent e)
		{
			String name = e.getPropertyName();
			if (name.equals("grafik"))
			{	// Grafik wird neu berechnet
				data.rechnen();
				panel_grafik.repaint();
			}
			else if (name.equals("sprache"))
			{	// Sprache wechseln
				set_sprachabh();
				panel_center.add(act_panel, BorderLayout.CENTER);
				act_panel.setVisible(true);
				panel_grafik.repaint();
			}
		}
	};

	public static Grafik grafik = new Grafik();
	public static Daten data = new Daten();
	public static Dateidialog datei_abfrage = new Dateidialog(Sprache.get_text("datei_abfrage"), ".rb");

	public Oberflaeche()
	{
		super();
		addWindowStateListener(new WindowStateListener()
		{
			@Override
			public void windowStateChanged(WindowEvent ev)
			{
				Rectangle rect = getBounds();
				panel_grafik.setPreferredSize(new Dimension(rect.width-690, Grafik.n_pixel_y));
			}
		});
		initialize();
	}

	// Initialisierungen -------------------------------------------------------
	private void initialize()
	{
		image_gif_logo = Toolkit.getDefaultToolkit().getImage(Oberflaeche.class.getResource("logo.gif"));
		file_icon = new ImageIcon(Oberflaeche.class.getResource("concrete-truck.png"));
		Dateidialog.set_file_icon(file_icon);
		Dateidialog.set_logo(image_gif_logo);

		setIconImage(image_gif_logo);
		setSize(1280, 800);
		setBackground(Color.BLACK);
		setContentPane(getJPanel());
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				window_schliessen();
			}
		});

		//... Parent-Frame und Ueberschrift fuer Meldungen setzen
		Meldung.set_parent(this);
		Meldung.set_ueber(programm_hersteller);
		Grafik.set_logo_image(image_gif_logo);

		set_sprachabh();
		panel_projekt.set_ueber(Sprache.get_text("pro_ueber"));
	}

	/* Abfrage beim Schliessen, ob gespeichert wird */
	public void window_schliessen()
	{
		if (daten_datei.length() > 0)
		{
			int i = Meldung.frage(Sprache.get_text("meld_1"));
			if (i == 0) speichern();
		}
		daten_datei = "";
		panel_login.logout();
	}

	//------------------------------------------------------------------------------
	private JPanel getJPanel()
	{
		if (jPanel == null)
		{
			jPanel = new JPanel();
			jPanel.setLayout(new BorderLayout());
			jPanel.add(panel_toolbar, BorderLayout.NORTH);
			jPanel.add(jTree, BorderLayout.WEST);
			jPanel.add(panel_status, BorderLayout.SOUTH);
			jPanel.add(panel_grafik, BorderLayout.EAST);
			jPanel.add(getPanel_center(), BorderLayout.CENTER);

			panel_login.addPropertyChangeListener("grafik", p_listener);
			panel_projekt.addPropertyChangeListener("grafik", p_listener);
			panel_material.addPropertyChangeListener("grafik", p_listener);
			panel_rissbreite.addPropertyChangeListener("grafik", p_listener);
			panel_toolbar.addPropertyChangeListener("sprache", p_listener);

			jTree.addTreeSelectionListener(new TreeSelectionListener()
			{
				@Override
				public void valueChanged(TreeSelectionEvent e)
				{
					jTree_valueChanged(e);
				}
			});

			//... erster Start mit Standarddaten
			panel_center.add(panel_rissbreite, null);
			panel_rissbreite.setVisible(true);
			act_panel = panel_rissbreite;
		}
		return jPanel;
	}

	//------------------------------------------------------------------------------
	public void jTree_valueChanged(TreeSelectionEvent e)
	{
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTree.getLastSelectedPathComponent();
		panel_status.set_status("");
		if (node == null) return;   // nichts ausgewählt

		String name = node.toString();

		if (name.equals(jTree.get_text(0)))
		{	// Login
			if (act_panel != null) act_panel.setVisible(false);
			panel_center.add(panel_login, BorderLayout.CENTER);
			panel_login.setVisible(true);
			act_panel = panel_login;
		}
		else if (name.equals(jTree.get_text(1)))
		{	// Projektdaten
			if (act_panel != null) act_panel.setVisible(false);
			panel_center.add(panel_projekt, BorderLayout.CENTER);
			panel_projekt.setVisible(true);
			act_panel = panel_projekt;
		}
		else if (name.equals(jTree.get_text(2)))
		{	// neue Datei
			jTree.clearSelection();
			datei_neu();
		}
		else if (name.equals(jTree.get_text(3)))
		{	// Datei lesen
			jTree.clearSelection();
			datei_lesen();
		}
		else if (name.equals(jTree.get_text(4)))
		{	// Datei speichern
			jTree.clearSelection();
			datei_speichern();
		}
		else if (name.equals(jTree.get_text(5)))
		{	// Datei unter neuem Namen speichern
			jTree.clearSelection();
			datei_speichern_unter();
		}
		else if (name.equals(jTree.get_text(6)))
		{	// drucken
			jTree.clearSelection();
			drucken();
		}
		else if (name.equals(jTree.get_text(7)))
		{	// Programmende
			jTree.clearSelection();
			window_schliessen();
			setVisible(false);
			dispose();
		}
		else if (name.equals(Sprache.get_text("men_1")))
		{	// Material
			if (act_panel != null) act_panel.setVisible(false);
			panel_center.add(panel_material, BorderLayout.CENTER);
			panel_material.setVisible(true);
			act_panel = panel_material;
		}
		else if (name.equals(Sprache.get_text("men_2")))
		{	// Eingabe Rissbreite
			if (act_panel != null) act_panel.setVisible(false);
			panel_center.add(panel_rissbreite, BorderLayout.CENTER);
			panel_rissbreite.setVisible(true);
			act_panel = panel_rissbreite;
		}
	}

	private JPanel getPanel_center()
	{
		if (panel_center == null)
		{
			panel_center = new JPanel();
			panel_center.setPreferredSize(new Dimension(400, 1200));
			panel_center.setLayout(new BorderLayout());
		}
		return panel_center;
	}

	//                   Dateifunktionen
	//------------------------------------------------------------------------------
	public static void datei_neu()
	{
		if (! check_login()) return;

		//... Wenn eine Datei geöffnet ist, so wird diese zuerst gespeichert.
		if (daten_datei.length() > 0)
		{
			if (Meldung.frage(Sprache.get_text("meld_2")) == 0) speichern();
			else panel_status.set_status(Sprache.get_text("meld_3"));
		}

		int fehler = Dateidialog.datei_abfragen(1);
		if (fehler > 1) return;
		else if (fehler == 1)
		{
			Meldung.fehler_meldung(Sprache.get_text("meld_4"));
			return;
		}
		set_datei();
		speichern();
	}

	public static void datei_lesen()
	{
		if (! check_login()) return;

		if (daten_datei.length() > 0)
		{
			if (Meldung.frage(Sprache.get_text("meld_2")) == 0) speichern();
		}

		if (Dateidialog.datei_abfragen(0) > 0) return;
		set_datei();
		lesen();
	}

	public static void datei_speichern()
	{
		if (! check_login()) return;
		if (Dateidialog.datei_existiert_check(daten_datei)) speichern();
		else datei_speichern_unter();
	}

	public static void datei_speichern_unter()
	{
		if (! check_login()) return;
		if (Dateidialog.datei_abfragen(2) > 0) return;
		set_datei();
		speichern();
	}

	// Dateibenennung mit komplettem Namen (mit extension) und Pfad
	private static void set_datei()
	{
		daten_datei = Dateidialog.get_dateiname_komplett();
		daten_datei_kurz = Dateidialog.get_dateiname();
		daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();

		panel_status.set_datei(daten_datei);
		Grafik.set_dateiname(daten_datei);   // wegen Kopfzeile
	}

	public static void drucken()
	{
		//... Grafik drucken
		if (! check_login()) return;

		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);
		if (panel_grafik.set_job_options() == false) return;

		try { panel_grafik.drucke_canvas(); }
		catch (Exception ex) { panel_status.set_status(ex.toString()); }
	}

	public static void clipboard()
	{
		//... Grafik in die Zwischenablage kopieren
		if (! check_login()) return;

		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);
		if (panel_grafik.set_job_options() == false) return;

		Grafik.ohne_layout();
		try { panel_grafik.to_clipboard(); }
		catch (Exception ex) { panel_status.set_status(ex.toString()); }

		//... Layout wieder anzeigen
		Grafik.mit_layout();
	}

	public static boolean check_login()
	{
		panel_login.get_user_nr();
		return true;
	}

	public static void speichern()
	{
		data.speichern(daten_datei);
		panel_status.set_status(Sprache.get_text("meld_6"));
	}

	public static void lesen()
	{
		if (data.lesen(daten_datei) > 0)
		{
			daten_datei = "";
			panel_status.set_datei(daten_datei);
			panel_status.set_status(Sprache.get_text("meld_8"));
			return;
		}
		data.rechnen();
		panel_grafik.repaint();
		panel_status.set_status(Sprache.get_text("meld_7"));
	}

	public static void seite_zurueck()
	{
		Grafik.transformation_seite(-1);
		panel_grafik.repaint();
	}

	public static void seite_vor()
	{
		Grafik.transformation_seite(1);
		panel_grafik.repaint();
	}

	//                   Sprachabhängige Texte
	//------------------------------------------------------------------------------
	private void add_menu()
	{
		jTree.add_node(Sprache.get_text("men_ueber"));
		jTree.add_child(Sprache.get_text("men_1"));   // Material
		jTree.add_child(Sprache.get_text("men_2"));   // Eingabe Rissbreite
	}

	private void set_sprachabh()
	{
		programm_name = Sprache.get_text("programmname");
		programm_datum = Sprache.get_text("datum");
		programm_version = Sprache.get_text("version_nr");
		programm_title = programm_hersteller + " - " + programm_name + " "
			+ Sprache.get_text("version") + " " + programm_version;

		daten_datei_ohne_ext = Sprache.get_text("datei");
		top1 = new DefaultMutableTreeNode(programm_name + " " + programm_datum);

		setTitle(programm_title);
		Grafik.set_programmname(programm_name);
		panel_login.set_program_name(programm_name);
		jTree.set_sprache(top1);
		add_menu();

		Grafik.set_sprache();
		panel_material.set_sprache();
		panel_projekt.set_sprache();
		panel_login.set_sprache();
		panel_rissbreite.set_sprache();
	}

	public static void main(String[] args)
	{
		Oberflaeche frame = new Oberflaeche();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
