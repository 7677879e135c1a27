package pelsalin;

import zenrito.Dialog.Dateidialog;
import zenrito.Dialog.Meldung;
import zenrito.Grafik.Grafik;
import zenrito.Stahlbeton.Panel_material_stb_1;
import zenrito.Verwaltung.Panel_login;
import zenrito.Verwaltung.Panel_projekt;
import zenrito.gui.Panel_status;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;

public class Oberflaeche extends JFrame 
{
	
	private static final long serialVersionUID = 1L;
	public static final String programm_hersteller = "STATIK-PROGRAMME.EXAMPLE";
	public static final String programm_name = "Kriechen + Schwinden";
	public static final String programm_version = "1.00";
	static String programm_title = programm_hersteller + " - " + programm_name 
			+ " Version " + programm_version;
	
	static String daten_datei = "";
	static String daten_datei_kurz = "";
	static String daten_datei_ohne_ext = "Kriechen";
	
	static String[] menue = {"login", "Projektdaten",
		 "neu", "lesen", "speichern", "speichern unter", "drucken", "beenden", 
		 "Material", "Eingabedaten"};
	DefaultMutableTreeNode top1 = new DefaultMutableTreeNode(programm_name);
	DefaultMutableTreeNode	node = null;
	DefaultMutableTreeNode	child = null;

	private JTree jTree = null;
	private static JPanel jPanel = null;
	private static JPanel act_panel = null;
	private static JPanel panel_center = null;
	
	// definieren aller persoenlichen Panels
	public static Panel_toolbar  panel_toolbar = new Panel_toolbar();
	public static Panel_status   panel_status = new Panel_status();
	public static Panel_login  panel_login = new Panel_login();
	public static Panel_projekt    panel_projekt  = new Panel_projekt();
	public static Panel_grafik   panel_grafik = new Panel_grafik();
	public static Panel_material_stb_1  panel_material = new Panel_material_stb_1();
	public static Panel_kriechen panel_kriechen = new Panel_kriechen();
	
	static ImageIcon file_icon = null;
	public static Image image_gif_logo = null;
	
	PropertyChangeListener p_listener = new PropertyChangeListener()
	{ public void propertyChange(PropertyChangeEvent e)
	{	data.rechnen();
		panel_grafik.repaint();
	}};
	
	public static Grafik grafik = new Grafik();
	public static Daten data = new Daten();
	public static Dateidialog datei_abfrage = 
		new Dateidialog("Dateien f\u00fcr Kriechen + Schwinden",".ks");

	/**
	 * This is the default constructor
	 */
	public Oberflaeche() 
	{
		super();
		addWindowStateListener(new java.awt.event.WindowStateListener()
		{   public void windowStateChanged(java.awt.event.WindowEvent arg0)
		{
			Rectangle rect = getBounds();
			panel_grafik.setPreferredSize(new Dimension(rect.width-688,Grafik.n_pixel_y));			
		}});
		initialize();
	}
	/**
	 * Initialisierungen
	 */
	private void initialize() 
	{
		image_gif_logo = Toolkit.getDefaultToolkit().getImage( Oberflaeche.class.getResource("logo.gif"));		
		file_icon = new ImageIcon(Oberflaeche.class.getResource("concrete-truck.png"));
		Dateidialog.set_file_icon(file_icon);
		Dateidialog.set_logo(image_gif_logo);
		
		setIconImage(image_gif_logo);
		this.setSize(1280, 800);
		this.setBackground(Color.BLACK);
		this.setTitle(programm_title);
		this.setContentPane(getJPanel());
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.addWindowListener(new java.awt.event.WindowAdapter()
		{ public void windowClosing(java.awt.event.WindowEvent e)
		{	window_schliessen();
		}});

		//... Parent-Frame und Ueberschrift fuer Meldungen setzen
		Meldung.set_parent(this);
		Meldung.set_ueber(programm_hersteller);
		Grafik.set_programmname(programm_name);
		panel_login.set_program_name(programm_name);
		Grafik.set_logo_image(image_gif_logo);
		panel_projekt.set_ueber(programm_name);

	}

	public void window_schliessen()
	{
		if (daten_datei.length() > 0)
		{
			int i = Meldung.frage("Daten speichern ?");
			if (i == 0) speichern();
		}
		daten_datei = "";
		panel_login.logout();
	}
	/**
	 * This is the default JPanel
	 */
	private JPanel getJPanel() 
	{
		if (jPanel == null) 
		{
			jPanel = new javax.swing.JPanel();
			jPanel.setLayout(new java.awt.BorderLayout());
			jPanel.add(panel_toolbar, java.awt.BorderLayout.NORTH);
			jPanel.add(getJTree(),java.awt.BorderLayout.WEST);
			jPanel.add(panel_status, java.awt.BorderLayout.SOUTH);
			jPanel.add(getPanel_center(), java.awt.BorderLayout.CENTER);
			jPanel.add(panel_grafik, java.awt.BorderLayout.EAST);
			
			panel_login.addPropertyChangeListener("grafik",p_listener);
			panel_projekt.addPropertyChangeListener("grafik",p_listener);
			panel_kriechen.addPropertyChangeListener("grafik",p_listener);
			panel_material.addPropertyChangeListener("grafik",p_listener);
			
			//... erster Start mit Standarddaten
			panel_center.add(panel_kriechen, null);
			panel_kriechen.setVisible(true);
			act_panel = panel_kriechen;		
		}
		return jPanel;
	}

	/**
	 * This is the JTree
	 */
	private JTree getJTree() 
	{
		if (jTree == null) 
		{
			jTree = new javax.swing.JTree(top1);
			jTree.setBackground(Color.white);
			jTree.setAutoscrolls(true);
			jTree.setToolTipText("");
			jTree.setExpandsSelectedPaths(true);
			jTree.setLargeModel(true);
			jTree.setScrollsOnExpand(true);
			jTree.setComponentOrientation(
				java.awt.ComponentOrientation.LEFT_TO_RIGHT);
			jTree.setForeground(Color.blue);
			jTree.setPreferredSize(new java.awt.Dimension(200, 130));
			jTree.setShowsRootHandles(false);
			jTree.addTreeSelectionListener(new
				javax.swing.event.TreeSelectionListener() 
			{
				public void valueChanged(javax.swing.event.TreeSelectionEvent e) 
				{ 
					jTree_valueChanged(e);
				}
			});

			node = new DefaultMutableTreeNode("Verwaltung");
			top1.add(node);
			
			for (int i = 0; i <= 7; i++)
			{
				child = new DefaultMutableTreeNode(menue[i]);
				node.add(child);
			}
  		
			// Eingabe 
			
			node = new DefaultMutableTreeNode("Eingabe");
			top1.add(node);		
			
			child = new DefaultMutableTreeNode(menue[8]);
			node.add(child);
  		
			child = new DefaultMutableTreeNode(menue[9]);
			node.add(child);
			
			for (int i = 0; i < jTree.getRowCount(); i++)
			{
				jTree.expandRow(i);
			}	
		}	
		
		return jTree;
	}

	public void jTree_valueChanged(TreeSelectionEvent e) 
	{
		String 					name = "";
    	DefaultMutableTreeNode 	node = null;
    	
    	node = (DefaultMutableTreeNode)jTree.getLastSelectedPathComponent();
    	panel_status.set_status("");
    	if (node == null) return; // Nothing is selected.
    	
    	name = node.toString();
    	
    	if (name.equals(menue[0]))
    	{
    		zeige_panel(panel_login);
    	}
    	else if (name.equals(menue[1]))
    	{
    		zeige_panel(panel_projekt);
    	}
    	else if (name.equals(menue[2]))
    	{
    		// neue Datei
    		jTree.clearSelection();
    		datei_neu();
    	}
    	else if (name.equals(menue[3]))
    	{
    		// Datei lesen
    		jTree.clearSelection();
    		datei_lesen();
    	}
    	else if (name.equals(menue[4]))
    	{
    		// Datei zum Speichern wiederverwenden
    		jTree.clearSelection();
    		datei_speichern();
    	}
    	else if (name.equals(menue[5]))
    	{
    		// Datei unter neuem Namen speichern
    		jTree.clearSelection();
    		datei_speichern_unter();
    	}
    	else if (name.equals(menue[6]))
    	{
    		// drucken
    		jTree.clearSelection();
    		drucken();
    	}
    	else if (name.equals(menue[7]))
    	{
    		// Programmende
    		jTree.clearSelection();
    		window_schliessen();
    		this.setVisible(false);
    		this.dispose();
    	}
    	else if (name.equals(menue[8]))
    	{
    		// Material
    		zeige_panel(panel_material);
    	}
    	else if (name.equals(menue[9]))
    	{
    		// Eingabedaten Kriechen + Schwinden
    		zeige_panel(panel_kriechen);
    	}
	}

	private static void zeige_panel(JPanel panel)
	{
		if (act_panel != null) act_panel.setVisible(false);
		panel_center.add(panel, "Center");
		panel.setVisible(true);
		act_panel = panel;
	}

	/**
	 * This is the center panel
	 */
	private JPanel getPanel_center() 
	{
		if (panel_center == null) 
		{
			panel_center = new javax.swing.JPanel();
			panel_center.setPreferredSize(new java.awt.Dimension(400, 1200));
			panel_center.setLayout(new BorderLayout());
		}
		return panel_center;
	}

	public static void datei_neu()
	{
		if (! check_login())
			return;

		//... Wenn eine Datei geoffnet ist, so wird diese zuerst gespeichert.
		if (daten_datei.length() > 0)
		{
			int ja = Meldung.frage("vorhandene Daten speichern ?");
			if (ja == 0)
			{	// Ja, Daten speichern
				speichern();
			}
			else
				// Nein, Daten nicht speichern
				panel_status.set_status("Daten wurden NICHT gespeichert.");
		}
	
		int fehler = Dateidialog.datei_abfragen(1);
		if (fehler > 1) return;
		else if (fehler == 1)
		{
			Meldung.fehler_meldung("Datei existiert schon");
			return;
		}

		set_datei();
		speichern();
	}
	
	public static void datei_lesen()
	{
		if (! check_login())
			return;
	
		if (daten_datei.length() > 0)
		{
			int ja = Meldung.frage("vorhandene Daten speichern ?");
			if (ja == 0)
			{	// Ja, Daten speichern
				speichern();
			}
		}

		int fehler = Dateidialog.datei_abfragen(0);
		if (fehler > 0) return;

		set_datei();
		lesen();	
	}

	public static void datei_speichern()
	{
		if (! check_login())
			return;
		if (Dateidialog.datei_existiert_check(daten_datei))
			speichern();
		else datei_speichern_unter();
	}
	
	public static void datei_speichern_unter()
	{
		if (! check_login())
			return;
		
		int fehler = Dateidialog.datei_abfragen(2);
		if (fehler > 0) return;
		
		set_datei();
		speichern();
	}

	private static void set_datei()
	{
		//... Dateibenennung mit komplettem Namen (mit extension) und Pfad
		daten_datei = Dateidialog.get_dateiname_komplett();
		daten_datei_kurz = Dateidialog.get_dateiname();
		daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();
		
		panel_status.set_datei(daten_datei);
		Grafik.set_dateiname(daten_datei);
	}

	public static void drucken()
	{
		//... Grafik drucken
		if (! check_login()) return;
		
		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);
		if (panel_grafik.set_job_options() == false) return;
		
		try{ panel_grafik.drucke_canvas(); }
		catch(Exception ex){panel_status.set_status(ex.toString());};
	}

	public static void clipboard()
	{
		//... Grafik in die Zwischenablage kopieren
		if (! check_login()) return;
		
		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);
		if (panel_grafik.set_job_options() == false) return;
		
		Grafik.ohne_layout();
		try{panel_grafik.to_clipboard();}
		catch(Exception ex){panel_status.set_status(ex.toString());}
		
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
		panel_status.set_status("Daten erfolgreich gespeichert");
	}
	
	public static void lesen()
	{
		if (data.lesen(daten_datei) > 0)
		{
			daten_datei = "";
			panel_status.set_datei(daten_datei);
			panel_status.set_status("Fehler beim Lesen!");
			return;
		}
		data.rechnen();
		panel_grafik.repaint();
		panel_status.set_status("Daten erfolgreich gelesen");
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

	public static void main(String[] args)
	{
		Oberflaeche frame = new Oberflaeche();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
