/*
 * Builds and runs the main Swing window of a masonry verification program and routes every user
 * action through a navigation tree. The tree's leaf labels come from the menue array, and
 * jTree_valueChanged compares the selected label against that array to either swap the panel shown
 * in the centre area or run a file, print or close action. All input panels and the Daten object
 * are static fields shared across the class. A "grafik" property change from any of six panels
 * recalculates the data and repaints the graphics panel. The file actions keep daten_datei and its
 * short forms in step with the status bar and Grafik before they call speichern or lesen.
 */
package solritra;

import zenrito.Dialog.Dateidialog;
import zenrito.Dialog.Meldung;
import zenrito.Grafik.Grafik;
import zenrito.Mauerwerk.Panel_material;
import zenrito.Verwaltung.Panel_login;
import zenrito.Verwaltung.Panel_projekt;
import zenrito.gui.Panel_status;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class oberflaeche extends JFrame {

	private static final long serialVersionUID = 1L;

	public final static String programm_hersteller = "BAUPROGRAMME.EXAMPLE";

	public final static String programm_name = "Mauerwerk vereinfachter Nachweis";
	public final static String programm_version = "2.30";
	public final static String programm_datum = "23.11.2019";
	/**
	 * Shown as the window title and built once when the class loads from the three constants
	 * above.
	 */
	static String programm_title = programm_hersteller + " - " + programm_name + " Version " + programm_version;
	/**
	 * Full path of the current data file. An empty string means no file is open, and the close,
	 * new and open actions use that to decide whether to offer saving.
	 */
	static String daten_datei = "";
	static String daten_datei_kurz = "";
	static String daten_datei_ohne_ext = "Mauerwerk";

	/**
	 * Labels of the tree leaves, in display order. The tree builder and the selection handler both
	 * index this array, so a label must stay unique and its index must match the branch that
	 * handles it.
	 */
	static String[] menue = { "login", "Projektdaten", "neu", "lesen", "speichern", "speichern unter", "drucken", "beenden", "Material", "Geometrie", "Weitere Daten", "Lastentabelle" };

	DefaultMutableTreeNode top1 = new DefaultMutableTreeNode("Mauerwerk " + programm_datum);
	DefaultMutableTreeNode node = null;
	DefaultMutableTreeNode child = null;

	private JTree jTree = null;
	private static JPanel jPanel = null;
	/**
	 * Panel currently shown in the centre area. It is hidden before another panel is added, so
	 * only one panel is visible at a time.
	 */
	private static JPanel act_panel = null;
	private static JPanel panel_center = null;
	/**
	 * These panels are static and built when the class loads, before any frame exists. Static
	 * fields initialise in textual order, so grafik, data and datei_abfrage further down are
	 * created after them.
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

	public oberflaeche() {

		// When the window is maximised or restored, the graphics panel is resized to the frame
		// width minus 688 pixels. For example, 1280 gives 592, with the height taken from
		// Grafik.n_pixel_y.
		addWindowStateListener(new WindowStateListener() {
			@Override
			public void windowStateChanged(WindowEvent arg0) {
				Rectangle rect = getBounds();
				int breite = rect.width - 688;
				panel_grafik.setPreferredSize(new Dimension(breite, Grafik.n_pixel_y));
			}
		});

		initialize();
	}

	public void reg_write() {
	}

	private void initialize() {
		// The logo and file icon are loaded relative to this class's package and handed to the
		// file dialog, so they must exist before any dialog opens.
		image_gif_mauerwerk = Toolkit.getDefaultToolkit().getImage(oberflaeche.class.getResource("logo.gif"));
		file_icon = new ImageIcon(oberflaeche.class.getResource("bricks.png"));
		Dateidialog.set_file_icon(file_icon);
		Dateidialog.set_logo(image_gif_mauerwerk);

		this.setIconImage(image_gif_mauerwerk);
		this.setSize(1280, 800);
		this.setBackground(Color.BLACK);
		this.setTitle(programm_title);
		this.setContentPane(getJPanel());
		// The frame is only disposed on close, and the listener below first offers saving and logs
		// out.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				window_schliessen();
			}
		});
		// Registers this frame and the program names with the shared message, graphics and panel
		// helpers, which draw on them later.
		Meldung.set_parent(this);
		Meldung.set_ueber(programm_hersteller);
		Grafik.set_programmname(programm_name);
		Grafik.set_logo_image(image_gif_mauerwerk);
		panel_login.set_program_name(programm_name);
		panel_login.setLayout(new BorderLayout(0, 0));
		panel_projekt.set_ueber(programm_name);
	}

	/**
	 * Offers saving only when a file is open, and treats answer 0 as yes. It then forgets the file
	 * and logs out, but does not close the frame itself.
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
	 * Lazily assembles the layout: toolbar at the top, tree on the left, status bar at the bottom,
	 * graphics on the right and switchable panels in the centre. p_listener is an instance field
	 * initialiser, so it is already set when initialize() calls this method from the constructor.
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new BorderLayout());
			jPanel.add(panel_toolbar, java.awt.BorderLayout.NORTH);
			jPanel.add(getJTree(), java.awt.BorderLayout.WEST);
			jPanel.add(panel_status, java.awt.BorderLayout.SOUTH);
			jPanel.add(panel_grafik, java.awt.BorderLayout.EAST);
			jPanel.add(getPanel_center(), java.awt.BorderLayout.CENTER);

			panel_login.addPropertyChangeListener("grafik", p_listener);
			panel_projekt.addPropertyChangeListener("grafik", p_listener);
			panel_geometrie.addPropertyChangeListener("grafik", p_listener);
			panel_lasten.addPropertyChangeListener("grafik", p_listener);
			panel_lastentabelle.addPropertyChangeListener("grafik", p_listener);
			panel_material.addPropertyChangeListener("grafik", p_listener);

			// Added without a constraint, so BorderLayout places the geometry panel in the centre.
			// It becomes the panel shown at startup.
			panel_center.add(panel_geometrie);
			panel_geometrie.setVisible(true);
			act_panel = panel_geometrie;
		}
		return jPanel;
	}

	/**
	 * Each "grafik" property change from the six registered panels triggers a full recalculation
	 * followed by a repaint, so the drawing always reflects the latest input.
	 */
	PropertyChangeListener p_listener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent e) {
			data.rechnen();
			panel_grafik.repaint();
		}
	};

	/**
	 * Builds the tree once. The two branch nodes are not in menue, so selecting them only clears
	 * the status text.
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
			jTree.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
			jTree.setForeground(Color.blue);
			jTree.setPreferredSize(new Dimension(200, 130));
			jTree.setShowsRootHandles(false);
			jTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
				public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
					jTree_valueChanged(e);
				}
			});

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

			node = new DefaultMutableTreeNode("Vereinfachtes Verfahren");
			top1.add(node);

			child = new DefaultMutableTreeNode(menue[8]);
			node.add(child);

			child = new DefaultMutableTreeNode(menue[9]);
			node.add(child);

			child = new DefaultMutableTreeNode(menue[10]);
			node.add(child);

			child = new DefaultMutableTreeNode(menue[11]);
			node.add(child);

			// getRowCount grows as each row expands, so the loop also reaches rows that became
			// visible during earlier passes and opens both branches fully.
			for (int i = 0; i < jTree.getRowCount(); i++)
				jTree.expandRow(i);
		}
		return jTree;
	}

	/**
	 * Dispatches on the selected node's text. Panel entries hide act_panel and add the chosen
	 * panel in the centre slot, and BorderLayout then lays out only that panel.
	 */
	public void jTree_valueChanged(javax.swing.event.TreeSelectionEvent e) {
		String name = "";
		int fehler = 0;

		e.getPath().toString();
		e.hashCode();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree.getLastSelectedPathComponent();
		panel_status.set_status("");

		// clearSelection in the action branches fires this handler again with no selected node,
		// and that second call ends here.
		if (node == null)
			return;

		node.getUserObject();
		name = node.toString();
		fehler = 0;

		if (name.equals(menue[0])) {
			if (act_panel != null)
				act_panel.setVisible(false);
			panel_center.add(panel_login, BorderLayout.CENTER);
			panel_login.setVisible(true);
			act_panel = panel_login;

		} else if (name.equals(menue[1])) {
			if (act_panel != null)
				act_panel.setVisible(false);
			panel_center.add(panel_projekt, BorderLayout.CENTER);
			panel_projekt.setVisible(true);
			act_panel = panel_projekt;

		} else if (name.equals(menue[2])) {
			// Clearing the selection lets the same action be picked again, because re-selecting an
			// already selected node fires no event.
			jTree.clearSelection();
			datei_neu();

		} else if (name.equals(menue[3])) {
			jTree.clearSelection();
			datei_lesen();

		} else if (name.equals(menue[4])) {
			jTree.clearSelection();
			datei_speichern();

		} else if (name.equals(menue[5])) {
			jTree.clearSelection();
			datei_speichern_unter();

		} else if (name.equals(menue[6])) {
			jTree.clearSelection();
			drucken();

		} else if (name.equals(menue[7])) {
			// Closing from the tree runs the same save and logout steps as the window's close
			// button, then hides and disposes the frame.
			jTree.clearSelection();
			window_schliessen();
			setVisible(false);
			dispose();

		} else if (name.equals(menue[8])) {
			if (act_panel != null)
				act_panel.setVisible(false);
			panel_center.add(panel_material, BorderLayout.CENTER);
			panel_material.setVisible(true);
			act_panel = panel_material;

		} else if (name.equals(menue[9])) {
			if (act_panel != null)
				act_panel.setVisible(false);
			panel_center.add(panel_geometrie, BorderLayout.CENTER);
			panel_geometrie.setVisible(true);
			act_panel = panel_geometrie;
			// Switching to the geometry, load or load table panel triggers rechnen, which repaints
			// the graphics so it matches the panel.
			rechnen(1);

		} else if (name.equals(menue[10])) {
			if (act_panel != null)
				act_panel.setVisible(false);
			panel_center.add(panel_lasten, BorderLayout.CENTER);
			panel_lasten.setVisible(true);
			act_panel = panel_lasten;
			rechnen(1);

		} else if (name.equals(menue[11])) {
			if (act_panel != null)
				act_panel.setVisible(false);
			panel_center.add(panel_lastentabelle, BorderLayout.CENTER);
			panel_lastentabelle.setVisible(true);
			act_panel = panel_lastentabelle;
			rechnen(1);

		}
	}

	private JPanel getPanel_center() {
		if (panel_center == null) {
			panel_center = new JPanel();
			panel_center.setPreferredSize(new Dimension(400, 1200));
			panel_center.setLayout(new BorderLayout());
		}
		return panel_center;
	}

	/**
	 * Offers to save the current file and then asks for a new file name with dialog mode 1. A
	 * result above 1 cancels. A result of 1 reports that the file already exists. Otherwise the
	 * new name is stored everywhere and the current data is saved straight away under it.
	 */
	public static void datei_neu() {
		if (!check_login())
			return;

		if (daten_datei.length() > 0) {
			int ja = Meldung.frage("vorhandene Daten speichern ?");
			if (ja == 0) {
				speichern();
			}
			else {
				panel_status.set_status("Daten wurden NICHT gespeichert.");
			}
		}

		int fehler = Dateidialog.datei_abfragen(1);
		if (fehler > 1)
			return;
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

	}

	public static void datei_lesen() {
		if (!check_login())
			return;

		if (daten_datei.length() > 0) {
			int ja = Meldung.frage("vorhandene Daten speichern ?");
			if (ja == 0) {
				speichern();
			}
		}

		// Mode 0 is used for opening. Any nonzero result stops here and leaves the previous file
		// name in place.
		int fehler = Dateidialog.datei_abfragen(0);
		if (fehler > 0)
			return;
		daten_datei = Dateidialog.get_dateiname_komplett();
		daten_datei_kurz = Dateidialog.get_dateiname();
		daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();
		panel_status.set_datei(daten_datei);
		Grafik.set_dateiname(daten_datei);

		lesen();
	}

	/**
	 * Saves directly when the current file exists according to Dateidialog. Otherwise it falls
	 * back to asking for a name.
	 */
	public static void datei_speichern() {
		if (!check_login())
			return;

		if (Dateidialog.datei_existiert_check(daten_datei)) {
			speichern();
		} else {
			datei_speichern_unter();
		}
	}

	public static void datei_speichern_unter() {
		if (!check_login())
			return;

		// Mode 2 is used for save-as. The file name fields change only after a zero result.
		int fehler = Dateidialog.datei_abfragen(2);
		if (fehler > 0)
			return;

		daten_datei = Dateidialog.get_dateiname_komplett();
		daten_datei_kurz = Dateidialog.get_dateiname();
		daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();
		panel_status.set_datei(daten_datei);
		Grafik.set_dateiname(daten_datei);

		speichern();
	}

	public static void drucken() {
		if (!check_login())
			return;

		// Prepares the print job with the file name minus its extension, then stops quietly if
		// set_job_options returns false. An exception while printing is shown in the status bar.
		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);

		if (!panel_grafik.set_job_options())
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

		panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);

		if (!panel_grafik.set_job_options())
			return;

		// The layout is switched off only for the copy. Exceptions are caught, so mit_layout is
		// always restored afterwards.
		Grafik.ohne_layout();
		try {
			panel_grafik.to_clipboard();
		} catch (Exception ex) {
			panel_status.set_status(ex.toString());
		}
		Grafik.mit_layout();

	}

	public static void rechnen(int kenn) {
		panel_grafik.repaint();
	}

	public static boolean check_login() {

		panel_login.get_user_nr();
		return true;
	}

	/**
	 * Resolves the name from the classpath root through the class loader, unlike the
	 * package-relative lookups in initialize().
	 */
	protected ImageIcon loadIcon(String name) {
		ClassLoader cldr = this.getClass().getClassLoader();
		java.net.URL imageURL = cldr.getResource(name);

		return new ImageIcon(imageURL);
	}

	public static void speichern() {
		data.speichern(daten_datei);
		panel_status.set_status("Daten erfolgreich gespeichert");
	}

	/**
	 * Empties the load table before reading so rows from the previous file are not kept. A
	 * positive result from data.lesen counts as a read error and clears the current file name.
	 */
	public static void lesen() {
		panel_lastentabelle.tm_tabelle.tabelle_loeschen();

		if (data.lesen(daten_datei) > 0) {
			daten_datei = "";
			panel_status.set_datei(daten_datei);
			panel_status.set_status("Fehler beim Lesen!");
			return;
		}
		data.rechnen();
		panel_grafik.repaint();
		panel_status.set_status("Daten erfolgreich gelesen");
	}

	/**
	 * Moves the drawing back one page (-1) or forward one page (+1) and repaints.
	 */
	public static void seite_zurueck() {
		Grafik.transformation_seite(-1);
		panel_grafik.repaint();
	}

	public static void seite_vor() {
		Grafik.transformation_seite(1);
		panel_grafik.repaint();
	}

	public static Grafik grafik = new Grafik();

	public static Daten data = new Daten();

	/**
	 * Shared file dialog for this program's data files, created with a description and the .mw1
	 * extension.
	 */
	public static Dateidialog datei_abfrage = new Dateidialog("Dateien f\u00fcr Mauerwerk", ".mw1");


	public static void main(String[] args)
	{
		oberflaeche frame = new oberflaeche();
		// Passing null centres the window on the screen.
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
