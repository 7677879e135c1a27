/*
 * Main window of the program. It builds a tree menu on the left, a centre area that shows one
 * input panel at a time and a graphics panel on the right that draws through Daten.ausgeben. The
 * panels, the Daten object and the current file name are static, and the static file and print
 * methods work on them. Selecting a tree entry either switches the centre panel or runs a file,
 * print or quit action.
 */
package weldavo;

import zenrito.Dialog.Dateidialog;
import zenrito.Dialog.Meldung;
import zenrito.Grafik.Grafik;
import zenrito.Verwaltung.Panel_login;
import zenrito.Verwaltung.Panel_projekt;
import zenrito.gui.Panel_status;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.LineBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;


/**
 * Weldavo
 * 
 * 
 * Rechentabellen mit Positionsnummern
 * 
 */
public class Oberflaeche extends JFrame {

	private static final long serialVersionUID = 1L;

	private int breite_center_panel = 450;
	/**
	 * Width taken away from the window width to size the graphics panel when the window state
	 * changes. Example: a window 1280 pixels wide gives 1280 - 690 = 590.
	 */
	private int breite_rest = 690;
	
	Rectangle rect;

	//	++++++++++++++++++++++++++++++++++++++++++++++ PROGRAMMDATEN ++++++++++++++++++++++++++++++++
	//  Eintrag des Programmnamens hier bei Neuerstellung
	public static final String programm_hersteller = "RECHENWERK.EXAMPLE";
	public static final String programm_name = "Weldavo";
	public static final String programm_version = "3.10";
	public static final String programm_datum = "20.10.2017";

	/**
	 * Built once in the static block below from the maker, name and version constants.
	 */
	static String programm_title = "";

	static { programm_title = programm_hersteller + " - " + programm_name
			+ " Version " + programm_version; }

	//	+++++++++++++++++++++++++++++++++++++++++++  DATEINAMEN ++++++++++++++++++++++++++++++++
	static String daten_datei = "";
	static String daten_datei_kurz = "";
	/**
	 * Base name passed to the print and clipboard setup. It stays the program name until a file is
	 * chosen.
	 */
	static String daten_datei_ohne_ext = programm_name;

	//	+++++++++++++++++++++++++++++++++++++++++  MENUE  ++++++++++++++++++++++++++++++++
	static String[] menue = {  "login",               // 0
			"Projektdaten", 
			"neu", 
			"lesen",
			"speichern",
			"speichern unter",
			"drucken", 
			"beenden",
			"Einstellungen",
			"Eingabe"};
	
	//  ++++++++++++++++++++++++++++++++++++++  Baum  ++++++++++++++++++++++++++++++++++++++++

	DefaultMutableTreeNode top1 = new DefaultMutableTreeNode(programm_name + " " + programm_datum); 
	DefaultMutableTreeNode node = null;
	DefaultMutableTreeNode child = null;

	//	+++++++++++++++++++++++++++++++++++++++++++ GUI +++++++++++++++++++++++++++++++++++++++++++
	private JTree jTree = null;

	private static JPanel jPanel = null;

	/**
	 * The panel currently shown in the centre, which is hidden before another panel is shown
	 * there.
	 */
	private static JPanel act_panel = null;


	//	+++++++++++++++++++++++++++++++++ Panels  ++++++++++++++++++++++++++++++++++++
	private static JPanel panel_center = null;

	public static Panel_toolbar panel_toolbar = new Panel_toolbar();
	public static Panel_status panel_status = new Panel_status();

	/**
	 * These panels are created during class initialisation, before data on the line further down,
	 * whose constructor hands objects to them.
	 */
	public static Panel_login panel_login = new Panel_login();
	public static Panel_projekt panel_projekt = new Panel_projekt();

	public static Panel_grafik panel_grafik = new Panel_grafik();

	public static Panel_weldavo panel_weldavo = new Panel_weldavo();
	public static Panel_tab_parameter panel_tab_parameter = new Panel_tab_parameter();

	//	 ++++++++++++++++++++++++++++++++++  Icons  +++++++++++++++++++++++++++++++++++++
	static ImageIcon file_icon = null;
	public static Image image_gif_logo = null;

	// +++++++++++++++++++++++++++  Propertychanger-Listener fuer Grafik-Panels  ++++++++++++++
	PropertyChangeListener p_listener = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent e) {
			 panel_grafik.repaint();
		}
	};

	
	//	+++++++++++++++++++++++++++++++++++++  Grafik +++++++++++++++++++++++++++++++++++++++
	public static Grafik grafik = new Grafik();

	//	+++++++++++++++++++++++++++++++++++++  Daten +++++++++++++++++++++++++++++++++++++++
	public static Daten data = new Daten();

	//	+++++++++++++++++++++++++++++++++++  Datei-Dialog  +++++++++++++++++++++++++++++++++
	public static Dateidialog datei_abfrage = new Dateidialog("Dateien f\u00fcr " + programm_name, ".cal");

	//	++++++++++++++++++++++++++++++++++++++++  Konstruktor ++++++++++++++++++++++++++
	public Oberflaeche() {
		super();

		// Listener, um beim Maximieren die Panelbreiten anpassen zu k\u00f6nnen
		this.addWindowStateListener(new WindowStateListener() {
			@Override
			public void windowStateChanged(WindowEvent arg0) {
				
				rect = getBounds();
				int br_n = rect.width - breite_rest;
				
				panel_grafik.setPreferredSize(new Dimension(br_n, Grafik.n_pixel_y));
				
			}
		});
		initialize();
	}


	//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++  INITIALISIEREN ++++++++++++++++++

	private void initialize() {
		
		// Both images are loaded as resources next to this class.
		image_gif_logo = Toolkit.getDefaultToolkit().getImage(Oberflaeche.class.getResource("logo.gif"));
		file_icon = new ImageIcon(Oberflaeche.class.getResource("calculator.png"));
		Dateidialog.set_file_icon(file_icon);

		this.setIconImage(image_gif_logo);
		this.setSize(1280, 800);
		this.setBackground(Color.BLACK); 
		this.setTitle(programm_title);
		this.setContentPane(getJPanel());
		// With DISPOSE_ON_CLOSE, the windowClosing handler below still runs first, so the save
		// prompt and logout happen before the window goes away.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE); 
		
		this.addWindowListener(new WindowAdapter(){
			@Override public void windowClosing(WindowEvent e) { window_schliessen();} });

		Meldung.set_parent(this);
		Meldung.set_ueber(programm_hersteller);
		Grafik.set_programmname(programm_name);
		
		panel_login.set_program_name(programm_name);

		Grafik.set_logo_image(image_gif_logo);
		
		panel_projekt.set_ueber(programm_name);
	}


	
	//	+++++++++++++++++++++++++++++++++++++++++++++  Fenster schliessen   +++++++++++++++++++++++++++++
	
	public void window_schliessen(){
		int i;

		// Asks about saving only when a file is chosen. An answer of 0 saves. The file name is
		// then cleared and the user is logged out.
		if(daten_datei.length() > 0){
			i = Meldung.frage("Daten speichern ?");
			if(i == 0) speichern();
		}
		daten_datei = "";
		
		panel_login.logout();
		
	}


	
//	++++++++++++++++++++++++++++++++++  getJPanel() Hauptbildschirm+++++++++++++++++++++++++++++++++
	private JPanel getJPanel() {
		// Built only on the first call, because jPanel is static and stays non-null afterwards.
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new BorderLayout());
			jPanel.add(panel_toolbar, BorderLayout.NORTH);
			jPanel.add(getJTree(), BorderLayout.WEST);

			panel_status.setBorder(new LineBorder(new Color(0, 0, 0)));
			jPanel.add(panel_status, BorderLayout.SOUTH);
			jPanel.add(getPanel_center(), BorderLayout.CENTER);

			jPanel.add(panel_grafik, BorderLayout.EAST);
			
			// All four input panels report "grafik" changes to the same repaint listener.
			panel_login.addPropertyChangeListener("grafik", p_listener);
			panel_projekt.addPropertyChangeListener("grafik", p_listener);
			panel_weldavo.addPropertyChangeListener("grafik", p_listener);
			panel_tab_parameter.addPropertyChangeListener("grafik", p_listener);

			// The input table is shown at start. act_panel is set so that the first menu switch
			// hides it.
			panel_center.add(panel_weldavo, null);
			panel_weldavo.setVisible(true);
			act_panel = panel_weldavo;
			
		}
		return jPanel;
	}

	
	//	+++++++++++++++++++++++++++++++++++++++++++++++  JTree  ++++++++++++++++++++++++++++++
	
	private JTree getJTree() {
		int i;

		if (jTree == null) {
			jTree = new JTree(top1);
			jTree.setBackground(Color.white);
			jTree.setAutoscrolls(true);
			jTree.setToolTipText("");
			jTree.setExpandsSelectedPaths(true);
			jTree.setLargeModel(true);
			jTree.setScrollsOnExpand(true);
			jTree.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jTree.setForeground(Color.blue);
			jTree.setPreferredSize(new Dimension(200,130));
			jTree.setShowsRootHandles(false);
			jTree.addTreeSelectionListener(new TreeSelectionListener() {
				@Override
				public void valueChanged(TreeSelectionEvent e) {
					jTree_valueChanged(e);
				}
			});

			//	+++++++++++++++++++++++++++++++++++  Menueeintr\u00e4ge +++++++++++++++++
			node = new DefaultMutableTreeNode("Verwaltung");
			top1.add(node);
			child = new DefaultMutableTreeNode(menue[0]); node.add(child);
			child = new DefaultMutableTreeNode(menue[1]); node.add(child);
			
			child = new DefaultMutableTreeNode(menue[2]); node.add(child);
			child = new DefaultMutableTreeNode(menue[3]); node.add(child);
			child = new DefaultMutableTreeNode(menue[4]); node.add(child);
			child = new DefaultMutableTreeNode(menue[5]); node.add(child);

			child = new DefaultMutableTreeNode(menue[6]); node.add(child);
			child = new DefaultMutableTreeNode(menue[7]); node.add(child);

			node = new DefaultMutableTreeNode("Weldavo"); top1.add(node);
			child = new DefaultMutableTreeNode(menue[8]); node.add(child);  // parameter
			child = new DefaultMutableTreeNode(menue[9]); node.add(child);  // eingabe
			
				// getRowCount grows as rows are expanded, so the loop also reaches the child rows
				// it uncovers.
				for(i = 0; i < jTree.getRowCount(); i++) jTree.expandRow(i);

		}

		return jTree;
	}


	//	+++++++++++++++++++++++++++++++++++++++++  jTree_valueChanged  ++++++++++++++++++++++++++
	
	public void jTree_valueChanged(TreeSelectionEvent e) {

		String name = "";
		int fehler = 0;
		String p = e.getPath().toString();
		int hash = e.hashCode();
		DefaultMutableTreeNode node =
				(DefaultMutableTreeNode)jTree.getLastSelectedPathComponent();
		panel_status.set_status("");
		// Clearing the selection in the action branches below fires this handler again with no
		// selected node, and that call ends here. Clearing also lets the same action entry be
		// chosen again.
		if (node == null)return;

		Object nodeInfo = node.getUserObject();
		name = node.toString();

		fehler = 0;	// vorsichtshalber
		
		if(name.equals(menue[0])){ // login
			// Panel switch: hide the current panel, put the chosen one in the centre, show it and
			// remember it as act_panel.
			if(act_panel != null) act_panel.setVisible(false);
			panel_center.add(panel_login, BorderLayout.CENTER);
			panel_login.setVisible(true);
			act_panel = panel_login;
			
		}else if(name.equals(menue[1])){ // projekt
			if(act_panel != null) act_panel.setVisible(false);
			panel_center.add(panel_projekt, BorderLayout.CENTER);
			panel_projekt.setVisible(true);
			act_panel = panel_projekt;
		
		}else if(name.equals(menue[2])){ // neu
			jTree.clearSelection();
			datei_neu();

		}else if(name.equals(menue[3])){ // lesen
			jTree.clearSelection();
			datei_lesen();

		}else if(name.equals(menue[4])){ // speichern
			jTree.clearSelection();
			datei_speichern();

		}else if(name.equals(menue[5])){ // unter
			jTree.clearSelection();
			datei_speichern_unter();

		}else if(name.equals(menue[6])){ // drucken
			jTree.clearSelection();
			drucken();

		}else if(name.equals(menue[7])){ // beenden
			// Runs the save prompt and logout, then hides and disposes the window.
			jTree.clearSelection();
			window_schliessen();
			this.setVisible(false);
			this.dispose();
			
		}else if(name.equals(menue[8])){ // parameter
			if(act_panel != null) act_panel.setVisible(false);
			panel_center.add(panel_tab_parameter, BorderLayout.CENTER);
			panel_tab_parameter.setVisible(true);
			act_panel = panel_tab_parameter;
			
		}else if(name.equals(menue[9])){ // eingabe
			if(act_panel != null) act_panel.setVisible(false);
			panel_center.add(panel_weldavo, BorderLayout.CENTER);
			panel_weldavo.setVisible(true);
			act_panel = panel_weldavo;
			
		}
	}

	private JPanel getPanel_center() {
		if (panel_center == null) {
			panel_center = new JPanel();
			panel_center.setBorder(null);
			panel_center.setSize(new Dimension(breite_center_panel,1200));
			panel_center.setLayout(new BorderLayout());
		}
		return panel_center;
	}


	// +++++++++++++++++++++++++++++++++++++++++  Dateien bearbeiten  +++++++++++++++++++++++
	

	public static void datei_neu(){
		int ja;
		int fehler;
		if(!check_login()) return;

		if(daten_datei.length() > 0){
			ja = Meldung.frage("vorhandene Daten speichern ?");
			if(ja == 0) speichern();
			else panel_status.set_status("Daten wurden NICHT gespeichert.");
		}

		// Mode 1 means a new file. A result above 1 aborts, 1 means the file already exists, and 0
		// continues.
		fehler = Dateidialog.datei_abfragen(1);
		if(fehler > 1) return;
		if(fehler == 1){
			Meldung.fehler_meldung("Datei existiert schon"); return;
		}

		daten_datei = Dateidialog.get_dateiname_komplett();
		daten_datei_kurz = Dateidialog.get_dateiname();
		daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();
		panel_status.set_datei(daten_datei);
		Grafik.set_dateiname(daten_datei);

		// The new file is written at once with the current panel contents, so it exists on disk
		// from now on.
		speichern();

	}

	public static void datei_lesen(){
		int ja;
		int fehler;
		if(!check_login()) return;

		if(daten_datei.length() > 0){
			ja = Meldung.frage("vorhandene Daten speichern ?");
			if(ja == 0) speichern();
		}

		fehler = Dateidialog.datei_abfragen(0);
		// Mode 0 means open a file. Any result other than 0 aborts before the current file name
		// changes.
		if(fehler > 0) return;

		daten_datei = Dateidialog.get_dateiname_komplett();
		daten_datei_kurz = Dateidialog.get_dateiname();
		daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();

		panel_status.set_datei(daten_datei);

		Grafik.set_dateiname(daten_datei);
		lesen();

	}

	public static void datei_speichern(){
		if(!check_login()) return;

		// Saves directly if the current file exists, and otherwise asks for a name as save-as
		// does.
		if(Dateidialog.datei_existiert_check(daten_datei)) speichern();
		else datei_speichern_unter();

	}

	public static void datei_speichern_unter(){
		int fehler;

		if(!check_login()) return;

		// Mode 2 is save-as. The file name fields change only when the result is 0.
		fehler = Dateidialog.datei_abfragen(2);
		if(fehler > 0) return;

		daten_datei = Dateidialog.get_dateiname_komplett();
		daten_datei_kurz = Dateidialog.get_dateiname();
		daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();

		panel_status.set_datei(daten_datei);

		Grafik.set_dateiname(daten_datei);
		speichern();

	}

	public static void clipboard(){
		if(!check_login()) return;

		// If set_job_options returns false, nothing is copied.
		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);
		if(!panel_grafik.set_job_options()) return;

		// The page is drawn without the page layout for the clipboard, and the layout is switched
		// back on afterwards.
		Grafik.ohne_layout();
		try {
			panel_grafik.to_clipboard();
		} catch (Exception ex) {
			panel_status.set_status(ex.toString());
		}
		Grafik.mit_layout();

	}

	public static void drucken(){
		if(!check_login()) return;

		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);
		if(!panel_grafik.set_job_options()) return;
		
		
		try {
			panel_grafik.drucke_canvas();
		} catch (Exception ex) {
			panel_status.set_status(ex.toString());
		}

	}


	//	+++++++++++++++++++++++++++++++++++++++++++ rechnen  ++++++++++++++++++++++++++++++++++
	public static void rechnen(int kenn){
		panel_grafik.repaint();
	}


	//	++++++++++++++++++++++++++++++++++++++  check_login() +++++++++++++++++++++++++++++++++
	public static boolean check_login(){
		panel_login.get_user_nr();

		return true;
	}

	//	++++++++++++++++++++++++++++++++++++++  loadIcon  ++++++++++++++++++++++++++++++++++
	protected ImageIcon loadIcon(String name) {
		ClassLoader cldr = this.getClass().getClassLoader();
		URL imageURL   = cldr.getResource(name);
		return new ImageIcon(imageURL);
	}


	// ++++++++++++++++++++++++++++++++++++  speichern / lesen ++++++++++++++++++++++++++++++

	
	public static void speichern(){
		// Writes to whatever daten_datei holds. Callers set it first.
		data.speichern(daten_datei); // Projektdaten, Parameter und Vektoren speichern

		panel_status.set_status("Daten erfolgreich gespeichert");

	}

	public static void lesen(){
	
		// existierende Daten loeschen

		panel_weldavo.tm_tabelle.tabelle_loeschen();
	
	
		// The input table has already been emptied before this read. If the read fails, the file
		// name is cleared so no later prompt offers to save into that file.
		if(data.lesen(daten_datei) > 0){
			daten_datei = "";
			panel_status.set_datei(daten_datei);
			panel_status.set_status("Fehler beim Lesen!");
			return;
		}
	
		panel_grafik.repaint();

		panel_status.set_status("Daten erfolgreich gelesen");

	}

	
    public static void reg_write(){
    }    
          
    // ++++++++++++++++++++++++++++++++++++++++++  seite zurueck ++++++++++++++++++++++++++++
    public static void seite_zurueck(){
    	// Moves the graphics view one page back or forward and redraws it.
    	Grafik.transformation_seite(-1);
    	panel_grafik.repaint();
    }
    
    // ++++++++++++++++++++++++++++++++++++++++++  seite vor ++++++++++++++++++++++++++++
    public static void seite_vor(){
    	Grafik.transformation_seite(1);
    	panel_grafik.repaint();
    }
    
    

	public static void main(String[] args)
	{
		Oberflaeche frame = new Oberflaeche();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
