/*
 * Main Swing frame of the basement-wall program, with a toolbar on top, a navigation tree on the
 * left, a status bar at the bottom, a graphics panel on the right and a center area that shows one
 * input panel at a time. Panels, the data object and the current file name are static, so the
 * toolbar can call the static file, print and page methods directly. Input panels fire a "grafik"
 * property change, which recalculates the data and repaints the graphics. An empty file name means
 * no file is open, and only then are save prompts skipped.
 */
package mirebex;

import zenrito.Dialog.Dateidialog;
import zenrito.Dialog.Meldung;
import zenrito.Grafik.Grafik;
import zenrito.Mauerwerk.Panel_material;
import zenrito.Verwaltung.Panel_login;
import zenrito.Verwaltung.Panel_projekt;
import zenrito.gui.Panel_status;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

public class Oberflaeche extends javax.swing.JFrame {
	private static final long serialVersionUID = 1L;

	public static final String programm_hersteller = "BEISPIEL-SOFTWARE.EXAMPLE";
	public static final String programm_name = "Kellerwand aus Mauerwerk";
	public static final String programm_version = "2.15";
	public static final String programm_datum = "20.2.2017";


	/**
	 * Built from the four constants above and shown as the frame title; the date also labels the
	 * tree root.
	 */
	static String programm_title = programm_hersteller + " - " +  programm_name + " Version " + programm_version;

	/**
	 * The full path of the open file, or empty when none is open; lesen clears it again after a
	 * failed read.
	 */
	static String daten_datei = "";
	static String daten_datei_kurz = "";
	/**
	 * Used as the print job name, so before any file is chosen print and clipboard output are
	 * named with this default.
	 */
	static String daten_datei_ohne_ext = "Kellerwand";
	
	
	/**
	 * Serves both as tree node text and as the key matched in jTree_valueChanged, so the index
	 * order matters: 0 to 7 go under "Verwaltung", 8 and 9 under "Kellerwand".
	 */
	static String[] menue = {"login","Projektdaten","neu","lesen","speichern","speichern unter","drucken","beenden","Material","Kellerwanddaten"};

	DefaultMutableTreeNode top1  = new DefaultMutableTreeNode("Kellerwand "+programm_datum);
	/**
	 * Scratch references reused while building the tree in getJTree.
	 */
	DefaultMutableTreeNode node  = null;
	DefaultMutableTreeNode child = null;

	private javax.swing.JTree jTree	 = null;

	private static javax.swing.JPanel  jPanel = null;
	/**
	 * The panel currently shown in the center, kept so it can be hidden before another one is
	 * added.
	 */
	private static javax.swing.JPanel  act_panel = null;

	private static javax.swing.JPanel panel_center = null;

	/**
	 * Created when the class loads and shared by all static methods below.
	 */
	public static Panel_toolbar panel_toolbar = new Panel_toolbar();
	public static Panel_status panel_status = new Panel_status();


	public static Panel_login panel_login = new Panel_login();
	public static Panel_projekt panel_projekt = new Panel_projekt();
	public static Panel_grafik panel_grafik = new Panel_grafik();
	public static Panel_material panel_material = new Panel_material();
	public static Panel_kellerwand panel_kellerwand = new Panel_kellerwand();

	static javax.swing.ImageIcon file_icon = null;
	// "bricks.png"
	
	public static java.awt.Image image_gif_mauerwerk = null;

	// ----------------------
	java.beans.PropertyChangeListener p_listener = new java.beans.PropertyChangeListener() {

		// Any "grafik" change from the four registered panels recalculates the data and then
		// repaints, in that order, so the drawing uses fresh results.
		public void propertyChange(java.beans.PropertyChangeEvent e) {
			data.rechnen();
			panel_grafik.repaint();
		}
	};

	public static Grafik grafik = new Grafik();
	public static Daten data = new Daten();

	/**
	 * File dialog restricted to the ".mw3" extension.
	 */
	public static Dateidialog datei_abfrage = new Dateidialog("Dateien für Kellerwand", ".mw3");

	/**
	 * This is the default constructor
	 */

	public Oberflaeche() {
		super();

		// Runs only on window state changes such as maximize or restore; it widens the graphics
		// panel to the frame width minus 688 pixels, e.g. 1920 wide gives 1232, at height
		// Grafik.n_pixel_y.
		this.addWindowStateListener (
			new java.awt.event.WindowStateListener()
			{
				public void windowStateChanged(
						java.awt.event.WindowEvent event)
				{
					java.awt.Rectangle rect = getBounds();
					panel_grafik.setPreferredSize(new java.awt.Dimension (rect.width-688,Grafik.n_pixel_y));
				}
			}
		);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */

	private void initialize() {

		// ---------- Bezeichnung und Lesen der zugehörigen Bilder
		
		image_gif_mauerwerk = java.awt.Toolkit.getDefaultToolkit().getImage(Oberflaeche.class.getResource("logo.gif"));
		// Class.getResource resolves the name relative to this class's package folder.
		file_icon = new javax.swing.ImageIcon(Oberflaeche.class.getResource("bricks.png"));

		// Hands icon and logo to the dialog class before any file dialog is opened.
		zenrito.Dialog.Dateidialog.set_file_icon(file_icon);
		zenrito.Dialog.Dateidialog.set_logo(image_gif_mauerwerk);

		this.setIconImage(image_gif_mauerwerk);
		this.setSize(1280, 800);
		this.setBackground(java.awt.Color.BLACK);
		this.setTitle(programm_title);

		this.setContentPane(getJPanel());
		// Disposing still runs the windowClosing listener first, so the save prompt appears before
		// the frame goes away.
		this.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				window_schliessen();
			}
		});

		Meldung.set_parent(this);
		Meldung.set_ueber(programm_hersteller);

		Grafik.set_programmname (programm_name);
		panel_login.set_program_name (programm_name);
		Grafik.set_logo_image (image_gif_mauerwerk);
		panel_projekt.set_ueber (programm_name);
	}

	/**
	 * Asks about saving only while a file is open; answer 0 is the first (yes) option. Clearing
	 * the name afterwards means a second call, e.g. from "beenden" followed by closing, does not
	 * ask again.
	 */
	public void window_schliessen() {
		if (daten_datei.length() > 0) {
			int i = Meldung.frage("Daten speichern ?");
			if (i == 0) {
				speichern();
			}
		}

		daten_datei = "";

		panel_login.logout();
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel() {
		// Built once because jPanel is static; the listener registration below therefore also
		// happens only once.
		if (jPanel == null) {
			jPanel = new javax.swing.JPanel();
			jPanel.setLayout(new java.awt.BorderLayout());
			jPanel.add(panel_toolbar, java.awt.BorderLayout.NORTH);
			jPanel.add(getJTree(), java.awt.BorderLayout.WEST);
			jPanel.add(panel_status, java.awt.BorderLayout.SOUTH);
			jPanel.add(panel_grafik, java.awt.BorderLayout.EAST);
			jPanel.add(getPanel_center(), java.awt.BorderLayout.CENTER);

			panel_login.addPropertyChangeListener ("grafik", p_listener);
			panel_projekt.addPropertyChangeListener ("grafik", p_listener);
			panel_material.addPropertyChangeListener ("grafik", p_listener);
			panel_kellerwand.addPropertyChangeListener ("grafik", p_listener);
			
			// The wall panel is shown first, and act_panel is set so that the first tree selection
			// hides it.
			panel_center.add( panel_kellerwand, null);
			panel_kellerwand.setVisible(true);
			act_panel = panel_kellerwand;

		}
		return jPanel;
	}

	/**
	 * This method initializes jTree
	 * 
	 * @return javax.swing.JTree
	 */
	private javax.swing.JTree getJTree() {
		// Built lazily; node labels are taken from menue in index order.
		if (jTree == null) {
			jTree = new javax.swing.JTree(top1);
			jTree.setBackground(java.awt.Color.white);
			jTree.setAutoscrolls(true);
			jTree.setToolTipText("");
			jTree.setExpandsSelectedPaths(true);
			jTree.setLargeModel(true);
			jTree.setScrollsOnExpand(true);
			jTree.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
			jTree.setForeground(java.awt.Color.blue);
			jTree.setPreferredSize(new java.awt.Dimension(200, 130));
			jTree.setShowsRootHandles(false);
			jTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {

				public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
										
					jTree_valueChanged(e);
				}
			});
			// ----------------------- Liste "Verwaltung" -------------------------
			node = new DefaultMutableTreeNode("Verwaltung");
			top1.add(node);

			child = new DefaultMutableTreeNode(menue[0]);
			node.add(child);

			child = new DefaultMutableTreeNode(menue[1]);
			node.add(child);

			child = new DefaultMutableTreeNode(menue[2]);
			node.add(child);

			child = new DefaultMutableTreeNode(menue[3]);
			node.add(child);

			child = new DefaultMutableTreeNode(menue[4]);
			node.add(child);

			child = new DefaultMutableTreeNode(menue[5]);
			node.add(child);

			child = new DefaultMutableTreeNode(menue[6]);
			node.add(child);

			child = new DefaultMutableTreeNode(menue[7]);
			node.add(child);
			
			// -------------------- Liste "Kellerwand" --------------------

			node = new DefaultMutableTreeNode("Kellerwand");
			top1.add(node);

			child = new DefaultMutableTreeNode(menue[8]);
			node.add(child);

			child = new DefaultMutableTreeNode(menue[9]);
			node.add(child);

			// -------------------------------------------------------------
			for (int i = 0; i < jTree.getRowCount(); i++)
				jTree.expandRow(i);
		}
		return jTree;
	}

	/**
	 * Dispatches on the selected node's label text; labels not in menue, such as the group nodes,
	 * do nothing beyond clearing the status text.
	 */
	public void jTree_valueChanged(javax.swing.event.TreeSelectionEvent e) {
		String name = "";
		int fehler = 0;
		name = e.getPath().toString();
		e.hashCode();

		DefaultMutableTreeNode knoten = (DefaultMutableTreeNode) jTree.getLastSelectedPathComponent();
		panel_status.set_status("");


		// Also reached from the clearSelection calls below, which fire a nested selection event
		// with nothing selected.
		if (knoten == null) {
			// Nothing is selected.
			return;
		}
		knoten.getUserObject();

		name = knoten.toString();
		fehler = 0;

		// BorderLayout keeps only the newest CENTER component, but earlier panels stay children of
		// panel_center, so the previous one must be hidden or it would still paint.
		if (name.equals(menue[0])) {
			if (act_panel != null)
				act_panel.setVisible(false);
			panel_center.add( this.panel_login, java.awt.BorderLayout.CENTER);
			panel_login.setVisible(true);
			act_panel = this.panel_login;
		}

		else if (name.equals(menue[1])) {
			if (act_panel != null)
				act_panel.setVisible(false);
			panel_center.add( this.panel_projekt, java.awt.BorderLayout.CENTER);
			panel_projekt.setVisible(true);
			act_panel = this.panel_projekt;
		}

		else if (name.equals(menue[2])) {
			// neu
			jTree.clearSelection();
			datei_neu();

		}

		else if (name.equals(menue[3])) {
			// lesen
			jTree.clearSelection();
			datei_lesen();

		}

		else if (name.equals(menue[4])) {
			// speichern
			jTree.clearSelection();
			datei_speichern();

		}

		else if (name.equals(menue[5])) {
			// speichern unter
			jTree.clearSelection();
			datei_speichern_unter();

		}

		else if (name.equals(menue[6])) {
			// Drucken
			jTree.clearSelection();
			drucken();

		}

		else if (name.equals(menue[7])) {
			// Beenden
			jTree.clearSelection();
			// The save prompt runs before the frame is hidden and disposed.
			window_schliessen();
			this.setVisible(false);
			this.dispose();
		}

		else if (name.equals(menue[8])) {
			if (act_panel != null)
				act_panel.setVisible(false);
			panel_center.add( this.panel_material, java.awt.BorderLayout.CENTER);
			panel_material.setVisible(true);
			act_panel = this.panel_material;
		}

		else if (name.equals(menue[9])) {
			if (act_panel != null)
				act_panel.setVisible(false);
			panel_center.add( this.panel_kellerwand, java.awt.BorderLayout.CENTER);
			panel_kellerwand.setVisible(true);
			act_panel = this.panel_kellerwand;
			// Showing the wall panel also repaints the graphics.
			rechnen(2);
		}
	} // Ende jTree_valueChanged
	
	
	/**
	 * This method initializes panel_center
	 * 
	 * @return javax.swing.JPanel
	 */

	private javax.swing.JPanel getPanel_center() {
		if (panel_center == null) {
			panel_center = new javax.swing.JPanel();
			panel_center.setPreferredSize(new java.awt.Dimension(400, 1000));
			panel_center.setLayout ( new java.awt.BorderLayout());
		}
		return panel_center;
	}

	/**
	 * Offers to save the open file, asks for a new name in dialog mode 1, and then writes the data
	 * currently held in data to that file at once. A result above 1 means the dialog was left, and
	 * 1 means the chosen file already exists, which is refused.
	 */
	public static void datei_neu() {
		
		if (!check_login())
			return;

		if (daten_datei.length() > 0) {
			int ja = Meldung.frage("vorhandene Daten speichern ?");
			// YES_OPTION is 0, the same value tested in window_schliessen.
			if (ja == JOptionPane.YES_OPTION) {
				speichern();
			}
			else {
				panel_status.set_status ("Daten wurden NICHT gespeichert.");
			}
		}
		// Extension usw. den globalen Variablen übergeben:

		int fehler = Dateidialog.datei_abfragen(1);
		if (fehler > 1) return;
		if (fehler == 1) {
			Meldung.fehler_meldung("Datei existiert schon");
			return;
		}

		daten_datei = Dateidialog.get_dateiname_komplett();
		daten_datei_kurz = Dateidialog.get_dateiname();
		daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();

		panel_status.set_datei(daten_datei);
		Grafik.set_dateiname(daten_datei);
		
		speichern();
		
	} // Ende datei_neu

	/**
	 * Unlike datei_neu, declining the save prompt sets no status message; any nonzero dialog
	 * result stops before the file name is changed.
	 */
	public static void datei_lesen() {

		if (!check_login())
			return;

		if (daten_datei.length() > 0) {
			int ja = Meldung.frage("vorhandene Daten speichern ?");
			if (ja == JOptionPane.YES_OPTION) {
				speichern();
			}
		}
		// Extension usw. den globalen Variablen übergeben:

		int fehler = Dateidialog.datei_abfragen(0);
		if (fehler > 0)
			return;

		daten_datei = Dateidialog.get_dateiname_komplett();
		daten_datei_kurz = Dateidialog.get_dateiname();
		daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();


		panel_status.set_datei(daten_datei);
		Grafik.set_dateiname(daten_datei);

		lesen();

	} // Ende oberflaeche.datei_lesen

	/**
	 * Overwrites the current file if it exists; otherwise it falls through to the save-as dialog.
	 */
	public static void datei_speichern() {

		if (!check_login())
			return;
		if (Dateidialog.datei_existiert_check(daten_datei)) {
			speichern();
		}
		else {
			datei_speichern_unter();
		}
	} // Ende datei_speichern

	/**
	 * Dialog mode 2; the file name fields change only after a zero result.
	 */
	public static void datei_speichern_unter() {
		
		if (!check_login())
			return;

		int fehler = Dateidialog.datei_abfragen(2);
		if (fehler > 0)
			return;
		daten_datei = Dateidialog.get_dateiname_komplett();
		daten_datei_kurz = Dateidialog.get_dateiname();
		daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();

		panel_status.set_datei(daten_datei);
		Grafik.set_dateiname(daten_datei);
		
		
		speichern();
	} // Ende datei_speichern_unter

	
	
	
	/**
	 * The job name is the file name without extension; a false result from set_job_options ends
	 * printing, and printing exceptions only show in the status bar.
	 */
	public static void drucken() {
		
		if (!check_login())
			return;
		
		
		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);	
		boolean ok = panel_grafik.set_job_options();
		if (ok == false) return;
		
		try {
		panel_grafik.drucke_canvas();
		}
		catch (Exception ex) {
			panel_status.set_status(ex.toString());
		}
		
		
	} // Ende drucken

	/**
	 * Same preparation as drucken, but the graphics are copied with the layout switched off.
	 */
	public static void clipboard() {
		
		if (!check_login())
			return;

		
		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);	
		boolean ok = panel_grafik.set_job_options();
		if (ok == false) return;
		
	
		Grafik.ohne_layout();
		
		try {
			panel_grafik.to_clipboard();
		}
		catch (Exception ex) {
			panel_status.set_status(ex.toString());
		}
		
		// Reached even when copying throws, since the catch above swallows the exception, so the
		// layout is always restored.
		Grafik.mit_layout();
		
	} // Ende clipboard


	public static void rechnen(int kennung) {
		
		panel_grafik.repaint();	

	}


	public static boolean check_login() {

		Oberflaeche.panel_login.get_user_nr();

		return true;

	}

	/**
	 * Resolves the name through the class loader, i.e. from the classpath root rather than from
	 * this package as in initialize.
	 */
	protected javax.swing.ImageIcon loadIcon(String name) {

		ClassLoader cldr = this.getClass().getClassLoader();

		// instantiate ImageIcon with URL
		java.net.URL imageURL = cldr.getResource(name);

		return new javax.swing.ImageIcon(imageURL);
	}

	public static void reg_write() {
	
	}
	
	/**
	 * Writes data to the file named by daten_datei.
	 */
	public static void speichern() {
		data.speichern(daten_datei);
		panel_status.set_status("Daten erfolgreich gespeichert");
		
	} // Ende speichern
	
	public static void lesen() {
		// A result above 0 counts as a read failure; clearing the name then stops later prompts
		// from offering to save into that file.
		if (data.lesen(daten_datei) > 0) {
			daten_datei = "";
			panel_status.set_datei(daten_datei);
			panel_status.set_status("Fehler beim Lesen!");
			return;
		}
		// Only after a successful read are the results recalculated and redrawn.
		data.rechnen();
		panel_grafik.repaint();
		
		panel_status.set_status("Daten erfolgreich gelesen");
		
	}
	
	/**
	 * Moves the graphics back one page; seite_vor moves forward with +1.
	 */
	public static void seite_zurueck() {
	       
		Grafik.transformation_seite(-1);
		panel_grafik.repaint();
	}
	

	public static void seite_vor() {
	       
		Grafik.transformation_seite(1);
		panel_grafik.repaint();
	}

	

	public static void main(String[] args)
	{
		Oberflaeche frame = new Oberflaeche();
		// A null argument centers the frame on the screen.
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
