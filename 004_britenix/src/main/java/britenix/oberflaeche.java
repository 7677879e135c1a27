/*
 * Runs the main Swing window of a masonry verification program: a toolbar on top, a navigation
 * tree on the left, a status bar at the bottom, a graphics panel on the right, and a center area
 * that swaps between input panels. Selecting a tree node is matched by its label against menue,
 * and either shows an input panel or runs a file action (new, read, save, save as, print, exit).
 * The panels, the data model and the file dialog are static singletons, so the static file actions
 * all work on the shared daten_datei path. Each input panel fires "grafik" property changes, which
 * recompute the data and repaint the graphics panel. The constructor adds a window state listener
 * and then calls initialize, whose getJPanel builds the layout, wires the listeners and shows the
 * geometry panel first.
 */
package britenix;

import zenrito.Dialog.Dateidialog;
import zenrito.Dialog.Meldung;
import zenrito.Grafik.Grafik;
import zenrito.Mauerwerk.Panel_material;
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

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Class oberflaeche
 */
public class oberflaeche extends JFrame {

	private final static long serialVersionUID = 1L;

	public final static String programm_hersteller = "MUSTERBAU.EXAMPLE";
	public final static String programm_name = "Mauerwerk genauer Nachweis";
	public final static String programm_version = "2.01";
	public final static String programm_datum = "21.2.2017";

	/**
	 * Built once when the class loads, from the manufacturer, name and version constants.
	 */
	static String programm_title = programm_hersteller + " - " + programm_name + " Version " + programm_version;
	/**
	 * Full path of the current data file; an empty string means no file is open, and
	 * window_schliessen, datei_neu and datei_lesen only offer to save when it is non-empty.
	 */
	static String daten_datei = "";
	static String daten_datei_kurz = "";
	/**
	 * Base file name without extension, passed to the print setup as the job name until a file is
	 * chosen.
	 */
	static String daten_datei_ohne_ext = "Mauerwerk";
	// globales Menue
	static String[] menue = { "login", "Projektdaten", "neu", "lesen", "speichern", "speichern unter", "drucken",
			"beenden", "Material", "Geometrie", "Weitere Daten", "Lastentabelle" };
	/**
	 * Root of the navigation tree; its children are labelled from menue, and jTree_valueChanged
	 * dispatches by comparing labels with menue by index, so reordering menue changes both the
	 * tree and which action each label runs.
	 */
	DefaultMutableTreeNode top1 = new DefaultMutableTreeNode("Mauerwerk " + programm_datum);
	/**
	 * Scratch references reused while getJTree builds the groups and their entries.
	 */
	DefaultMutableTreeNode node = null;
	DefaultMutableTreeNode child = null;

	// Mitgliedsvariablen
	private JTree jTree = null;
	private static JPanel jPanel = null;
	/**
	 * The panel currently shown in panel_center, kept so it can be hidden before another one is
	 * added.
	 */
	private static JPanel act_panel = null;
	private static JPanel panel_center = null; // @jve:decl-index=0:visual-constraint="398,155"

	/**
	 * Created when the class loads and shared by the static file actions, so every method reaches
	 * the same panel instances.
	 */
	public static Panel_toolbar panel_toolbar = new Panel_toolbar();
	public static Panel_status panel_status = new Panel_status();

	public static Panel_login panel_login = new Panel_login();
	public static Panel_projekt panel_projekt = new Panel_projekt();
	public static Panel_grafik panel_grafik = new Panel_grafik();

	public static Panel_material panel_material = new Panel_material();
	public static Panel_lasten panel_lasten = new Panel_lasten();
	public static Panel_geometrie panel_geometrie = new Panel_geometrie();
	public static Lasten1_panel panel_lastentabelle = new Lasten1_panel();

	static ImageIcon file_icon = null;
	public static Image image_gif_mauerwerk = null; 

	/**
	 * Shared by all six input panels: any "grafik" change recomputes the data model, then repaints
	 * the graphics panel so it shows the new results.
	 */
	PropertyChangeListener p_listener = new java.beans.PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent e) {
			data.rechnen();
			panel_grafik.repaint();
		}
	};

	public static Grafik grafik = new Grafik();
	public static Daten data = new Daten();

	/**
	 * Dialog for ".mw4" files; datei_abfragen takes a mode (0 read, 1 new, 2 save as, going by its
	 * callers), and each caller reads its return code differently.
	 */
	public static Dateidialog datei_abfrage = new Dateidialog("Dateien für Mauerwerk", ".mw4"); // @jve:decl-index=0:visual-constraint="30,406"

	/**
	 * This is the default constructor
	 */
	public oberflaeche() {
		super();

		addWindowStateListener(new WindowStateListener() {
			public void windowStateChanged(WindowEvent arg0) {
				Rectangle rect = getBounds();
				// On maximise or restore, the graphics panel width follows the frame: a 1280 px
				// wide frame gives 1280 - 688 = 592 px, with height Grafik.n_pixel_y.
				panel_grafik.setPreferredSize(new Dimension(rect.width - 688, Grafik.n_pixel_y));
			}
		});

		initialize();

	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		String name;

		// Icons
		this.image_gif_mauerwerk = Toolkit.getDefaultToolkit().getImage(oberflaeche.class.getResource("logo.gif"));
		// Loaded with getResource on the class, so the name resolves relative to this class's
		// package.
		name = "bricks.png";
		file_icon = new ImageIcon(oberflaeche.class.getResource(name));
		// Set as static values on Dateidialog, so every file dialog uses the same icon and logo.
		Dateidialog.set_file_icon(file_icon);
		Dateidialog.set_logo(image_gif_mauerwerk);
		this.setIconImage(this.image_gif_mauerwerk);
		this.setSize(1280, 800);
		this.setBackground(Color.BLACK);
		this.setTitle(programm_title);
		// getJPanel builds the whole layout and also registers the "grafik" listeners, so it must
		// run before any input panel can trigger a recalculation.
		this.setContentPane(getJPanel());
		// The frame is disposed on close, but the windowClosing listener runs first and offers to
		// save.
		this.setDefaultCloseOperation(this.DISPOSE_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				window_schliessen();
			}
		});

		// Default-Einstellungen
		Meldung.set_parent(this);
		Meldung.set_ueber(programm_hersteller);
		Grafik.set_programmname(programm_name);
		Grafik.set_logo_image(image_gif_mauerwerk);
		panel_login.set_program_name(programm_name);
		panel_login.setLayout(new java.awt.BorderLayout());
		panel_projekt.set_ueber(programm_name);

	}

	/**
	 * Asks to save only when a file is open, treating answer 0 as yes; then forgets the file and
	 * logs out. Used both by the close button and by the "beenden" tree entry.
	 */
	public void window_schliessen() {
		int i;

		// daten löschen ?
		if (daten_datei.length() > 0) {
			i = Meldung.frage("Daten speichern ?");
			if (i == 0)
				speichern();
		}
		this.daten_datei = "";
		this.panel_login.logout();
		return;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		// Built only once; because jPanel is static, the body runs only for the first frame
		// created in the process.
		if (jPanel == null) {
			jPanel = new javax.swing.JPanel();
			jPanel.setLayout(new BorderLayout());
			jPanel.add(panel_toolbar, java.awt.BorderLayout.NORTH);
			jPanel.add(getJTree(), java.awt.BorderLayout.WEST);
			jPanel.add(panel_status, java.awt.BorderLayout.SOUTH);
			jPanel.add(panel_grafik, java.awt.BorderLayout.EAST);
			jPanel.add(getPanel_center(), java.awt.BorderLayout.CENTER);
			// Listener an Panels weiterrreichen

			this.panel_login.addPropertyChangeListener("grafik", this.p_listener);
			this.panel_projekt.addPropertyChangeListener("grafik", this.p_listener);
			this.panel_geometrie.addPropertyChangeListener("grafik", this.p_listener);
			this.panel_lasten.addPropertyChangeListener("grafik", this.p_listener);
			this.panel_lastentabelle.addPropertyChangeListener("grafik", this.p_listener);
			this.panel_material.addPropertyChangeListener("grafik", this.p_listener);

			// Geometry is the starting view; setting act_panel here lets the first tree selection
			// hide it.
			panel_center.add(panel_geometrie);
			panel_geometrie.setVisible(true);
			this.act_panel = panel_geometrie;
		}
		return jPanel;
	}

	/**
	 * This method initializes jTree
	 * 
	 * @return javax.swing.JTree
	 */
	private JTree getJTree() {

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
			// Fixed 200 x 130 preferred size for the tree in the WEST region.
			jTree.setPreferredSize(new java.awt.Dimension(200, 130));
			jTree.setShowsRootHandles(false);
			jTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
				public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
					jTree_valueChanged(e);
				}
			});
			// Two groups: "Verwaltung" takes menue[0] to menue[7] (login, project and file
			// actions), "Genaueres Verfahren" takes menue[8] to menue[11] (input panels).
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
			node = new DefaultMutableTreeNode("Genaueres Verfahren");
			top1.add(node);
			child = new DefaultMutableTreeNode(menue[8]);
			node.add(child);
			child = new DefaultMutableTreeNode(menue[9]);
			node.add(child);
			child = new DefaultMutableTreeNode(menue[10]);
			node.add(child);
			child = new DefaultMutableTreeNode(menue[11]);
			node.add(child);
			// getRowCount is read again on each pass, so rows revealed by an earlier expansion are
			// also visited and expanded, leaving the whole tree open.
			for (int i = 0; i < jTree.getRowCount(); i++)
				jTree.expandRow(i);
		}
		return jTree;
	}

	/**
	 * reaktion auf auswahl von tree
	 * 
	 * @param e
	 */
	public void jTree_valueChanged(javax.swing.event.TreeSelectionEvent e) {

		String name = "";
		String path = "";
		int fehler = 0;

		// Tree - Object ermitteln
		path = e.getPath().toString();
		fehler = e.hashCode();
		// Null when the selection has just been cleared, which the file actions below cause
		// themselves; that second event returns here.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree.getLastSelectedPathComponent();
		// The status line is cleared on every selection change, including the one fired by
		// clearSelection.
		panel_status.set_status("");
		if (node == null)
			return;
		Object nodeInfo = node.getUserObject();

		name = node.toString();
		// ----------------------------------------------------------------
		fehler = 0;
		// Panel switching: the old panel stays a child of panel_center, so it is hidden first;
		// adding the new panel with CENTER makes it the layout's center, and act_panel records it
		// for the next switch.
		if (name.equals(this.menue[0])) {
			if (this.act_panel != null)
				this.act_panel.setVisible(false);
			this.panel_center.add(panel_login, java.awt.BorderLayout.CENTER);
			panel_login.setVisible(true);
			this.act_panel = panel_login;

		} else if (name.equals(this.menue[1])) {
			if (this.act_panel != null)
				this.act_panel.setVisible(false);
			this.panel_center.add(panel_projekt, java.awt.BorderLayout.CENTER);
			panel_projekt.setVisible(true);
			this.act_panel = panel_projekt;
			
		} else if (name.equals(this.menue[2])) {
			// The selection is cleared before running an action so the same entry can be chosen
			// again and fire a new event.
			this.jTree.clearSelection();
			this.datei_neu();
			
		} else if (name.equals(this.menue[3])) {
			this.jTree.clearSelection();
			this.datei_lesen();
			
		} else if (name.equals(this.menue[4])) {
			this.jTree.clearSelection();
			this.datei_speichern();
			
		} else if (name.equals(this.menue[5])) {
			this.jTree.clearSelection();
			this.datei_speichern_unter();
			
		} else if (name.equals(this.menue[6])) {
			this.jTree.clearSelection();
			this.drucken();
			
		} else if (name.equals(this.menue[7])) {
			this.jTree.clearSelection();
			// Runs the save prompt and logout, then hides and disposes the frame; dispose does not
			// fire windowClosing, so the prompt appears once.
			this.window_schliessen();
			this.setVisible(false);
			this.dispose();

		} else if (name.equals(this.menue[8])) {
			if (this.act_panel != null)
				this.act_panel.setVisible(false);
			this.panel_center.add(panel_material, java.awt.BorderLayout.CENTER);
			panel_material.setVisible(true);
			this.act_panel = panel_material;
			
		} else if (name.equals(this.menue[9])) {
			if (this.act_panel != null)
				this.act_panel.setVisible(false);
			this.panel_center.add(panel_geometrie, java.awt.BorderLayout.CENTER);
			panel_geometrie.setVisible(true);
			this.act_panel = panel_geometrie;

		} else if (name.equals(this.menue[10])) {
			if (this.act_panel != null)
				this.act_panel.setVisible(false);
			this.panel_center.add(panel_lasten, java.awt.BorderLayout.CENTER);
			panel_lasten.setVisible(true);
			this.act_panel = panel_lasten;

		} else if (name.equals(this.menue[11])) {
			if (this.act_panel != null)
				this.act_panel.setVisible(false);
			this.panel_center.add(panel_lastentabelle, java.awt.BorderLayout.CENTER);
			panel_lastentabelle.setVisible(true);
			this.act_panel = panel_lastentabelle;
		}
	}

	/**
	 * This method initializes panel_center
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPanel_center() {
		if (panel_center == null) {
			panel_center = new JPanel();
			// Preferred size 400 x 1200; as the CENTER region it takes the space left between tree
			// and graphics panel.
			panel_center.setPreferredSize(new java.awt.Dimension(400, 1200));
			panel_center.setLayout(new BorderLayout());
		}
		return panel_center;
	}

	/**
	 * Offers to save the old file first (declining only sets the status), then asks for a new
	 * name: a code above 1 cancels, 1 means the file exists, 0 adopts the name and saves the
	 * current data at once to create the file.
	 */
	public static void datei_neu() {
		int fehler = 0;
		int ja = 0;

		if (!check_login())
			return;
		// Speichern von alter Datei
		if (daten_datei.length() > 0) {
			ja = Meldung.frage("vorhandene Daten speichern ?");
			if (ja == 0)
				speichern();
			else
				panel_status.set_status("Daten wurden NICHT gespeichert.");
		}

		fehler = datei_abfrage.datei_abfragen(1);
		if (fehler > 1)
			return; // Abbruch
		if (fehler == 1) {
			Meldung.fehler_meldung("Datei existiert schon");
			return;
		}
		daten_datei = datei_abfrage.get_dateiname_komplett();
		daten_datei_kurz = datei_abfrage.get_dateiname();
		daten_datei_ohne_ext = datei_abfrage.get_dateiname_ohne_extension();
		panel_status.set_datei(daten_datei);
		Grafik.set_dateiname(daten_datei);

		speichern();

	}

	/**
	 * Offers to save the old file, then asks for a file to open; any non-zero code aborts with a
	 * status message before the stored name is changed.
	 */
	public static void datei_lesen() {
		int fehler = 0;
		int ja = 0;

		if (!check_login())
			return;
		// Speichern von alter Datei
		if (daten_datei.length() > 0) {
			ja = Meldung.frage("vorhandene Daten speichern ?");
			if (ja == 0)
				speichern();
		}

		fehler = datei_abfrage.datei_abfragen(0);
		if (fehler > 0) {
			panel_status.set_status("Fehler beim Lesen!");
			return; // Abbruch
		}
		daten_datei = datei_abfrage.get_dateiname_komplett();
		daten_datei_kurz = datei_abfrage.get_dateiname();
		daten_datei_ohne_ext = datei_abfrage.get_dateiname_ohne_extension();
		panel_status.set_datei(daten_datei);
		Grafik.set_dateiname(daten_datei);

		lesen();
	}

	public static void datei_speichern() {
		if (!check_login())
			return;
		// Writes straight to the current file when the dialog reports it exists; otherwise asks
		// for a name through datei_speichern_unter.
		if (datei_abfrage.datei_existiert_check(daten_datei))
			speichern();
		else
			datei_speichern_unter();
	}

	public static void datei_speichern_unter() {
		int fehler = 0;
		if (!check_login())
			return;
		// Mode 2 is the save-as dialog; any non-zero result leaves the current file name
		// unchanged.
		fehler = datei_abfrage.datei_abfragen(2);
		if (fehler > 0)
			return; // Abbruch
		daten_datei = datei_abfrage.get_dateiname_komplett();
		daten_datei_kurz = datei_abfrage.get_dateiname();
		daten_datei_ohne_ext = datei_abfrage.get_dateiname_ohne_extension();
		panel_status.set_datei(daten_datei);
		Grafik.set_dateiname(daten_datei);
		speichern();
	}

	public static void drucken() {

		if (!check_login())
			return;
		// Sets up the print job with the base file name; a false result from the options dialog
		// cancels, and print exceptions are shown in the status bar.
		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);
		if (!panel_grafik.set_job_options()) // Drucker-Optionen
			return;
		try {
			panel_grafik.drucke_canvas();
		} catch (Exception ex) {
			panel_status.set_status(ex.toString());
		}
	}

	public static void clipboard() {

		if (!check_login())
			return;
		// Drucker-Initialisieren
		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);
		if (!panel_grafik.set_job_options()) // Drucker-Optionen
			return;
		// Druckertreiber-unabhängige Druckausgabe
		Grafik.ohne_layout();
		try {
			panel_grafik.to_clipboard();
		} catch (Exception ex) {
			panel_status.set_status(ex.toString());
		}
		// Druckertreiber-unabhängige Druckausgabe
		Grafik.mit_layout();
	}

	/**
	 * Every file action calls this first and returns at once when it gives false.
	 */
	public static boolean check_login() {
		int user = 0;

		user = panel_login.get_user_nr();

		return true;
	}

	protected ImageIcon loadIcon(String name) {
		// Resolves the name from the class loader, which means from the classpath root, unlike the
		// package-relative getResource calls in initialize.
		ClassLoader cldr = this.getClass().getClassLoader();
		java.net.URL imageURL = cldr.getResource(name);
		return new ImageIcon(imageURL);
	}

	public static void speichern() {
		// Writes the shared data model to daten_datei, then reports success in the status bar.
		data.speichern(daten_datei);
		panel_status.set_status("Daten erfolgreich gespeichert");
	}

	public static void lesen() {
		int err = 0;

		// The load table is emptied before reading so rows from the previous file do not remain.
		panel_lastentabelle.tm_tabelle.tabelle_loeschen();
		err = data.lesen(daten_datei);
		if (err > 0) {
			// On a read error the file name is cleared, so window_schliessen and datei_neu no
			// longer offer to save it.
			daten_datei = "";
			panel_status.set_datei(daten_datei);
			panel_status.set_status("Fehler beim Lesen!");
			return;
		}
		// Results are recomputed from the loaded data before the graphics panel is repainted.
		data.rechnen();
		panel_grafik.repaint();
		panel_status.set_status("Daten erfolgreich gelesen");
	}

	public static void seite_zurueck() {
		// Moves the graphics one page back; seite_vor uses +1 for the next page.
		Grafik.transformation_seite(-1);
		panel_grafik.repaint();
	}

	public static void seite_vor() {
		Grafik.transformation_seite(1);
		panel_grafik.repaint();
	}

	public void reg_write() {
	}

	public static void main(String[] args)
	{
		oberflaeche frame = new oberflaeche();
		// A null argument centers the frame on the screen.
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
} // @jve:decl-index=0:visual-constraint="10,10"
