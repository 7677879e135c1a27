/*
 * Builds the main window and routes its commands: a navigation tree on the left either selects
 * which input panel is shown in the centre or runs a file, print or exit action, while a graphics
 * panel on the right shows the result. The panels, the data object and the file dialog are static
 * singletons, so the static helpers for reading, saving and printing can be called from anywhere
 * without a frame reference. The current file name lives in daten_datei and is shared by every
 * file action; an empty value means no file is chosen. A "grafik" property change in any input
 * panel recalculates the data and repaints the graphics.
 */
package caltafen;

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
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

//------------------------------------------------------------------------------------------

public class oberflaeche extends JFrame
   {
    private static final long serialVersionUID = 1L;

	public static final String programm_hersteller   ="MUSTER-SOFTWARE.EXAMPLE"        ;
	public static final String programm_name         ="Teilflächenpressung Mauerwerk"  ;
	public static final String programm_version      ="2.10"         ;
	public static final String programm_datum        ="10.11.2017"   ;

    /**
     * Joins vendor, program name and version into the window title, e.g. "... -
     * Teilflächenpressung Mauerwerk Version 2.10".
     */
    static String programm_title = programm_hersteller + " - " + programm_name + " Version " + programm_version;
    /**
     * Empty means no file is open; window_schliessen, datei_neu and datei_lesen only offer to save
     * when this is non-empty.
     */
    static String daten_datei        = "" ;  //: kompletter Dateien-Name
    static String daten_datei_kurz   = "" ;  //: Dateien-Name ohne Pfad
    /**
     * Keeps a default so that printing before any file has been chosen still has a job name.
     */
    static String daten_datei_ohne_ext = "Mauerwerk" ;  //: Dateien-Name ohne Pfad und Extension

      /**
       * The tree labels and the dispatch in jTree_valueChanged both come from this array and are
       * matched by text, so entries must stay unique and the indices in the end comments must
       * match the branches there.
       */
      static String[] menue = { "login"            ,    //  0
                                "Projektdaten"     ,    //  1
								"neu"              ,    //  2
								"lesen"            ,    //  3
								"speichern"        ,    //  4
								"speichern unter"  ,    //  5
								"drucken"          ,    //  6
								"beenden"          ,    //  7
                                "Material"         ,    //  8
								"Geometrie"        ,    //  9
								"Lasten"           ,    // 10
								"Auflagerschwelle"      // 11
                              } ;
      /**
       * The root label carries the build date, so it never equals the group label
       * "Teilflächenpressung", and selecting it matches no branch.
       */
      DefaultMutableTreeNode top1 = new DefaultMutableTreeNode( "Teilflächenpressung "+programm_datum) ;
      /**
       * node and child are scratch references reused while the tree is built.
       */
      DefaultMutableTreeNode node = null ;
      DefaultMutableTreeNode child = null ;
      private JTree jTree = null;
      /**
       * jPanel is static, so the content pane is built once per class load and a second frame
       * would reuse it unchanged.
       */
      private static JPanel jPanel = null;
      /**
       * Points to the panel currently shown in the centre; each switch hides it before adding the
       * next one.
       */
      private static JPanel act_panel = null;

      private static JPanel panel_center = null;

      public  static Panel_toolbar   panel_toolbar   = new Panel_toolbar() ;
      public  static Panel_status    panel_status    = new Panel_status() ;

      public  static Panel_login     panel_login     = new Panel_login() ;
      public  static Panel_projekt   panel_projekt   = new Panel_projekt() ;
      public  static Panel_grafik    panel_grafik    = new Panel_grafik() ;

      public  static Panel_material  panel_material  = new Panel_material() ;
      public  static Panel_tf_schwelle panel_tf_schwelle = new Panel_tf_schwelle()  ;
      public  static Panel_tf_geometrie panel_tf_geometrie = new Panel_tf_geometrie()  ;
      public  static Panel_tf_lasten panel_tf_lasten  = new Panel_tf_lasten() ;

      static ImageIcon file_icon ;
      public static Image image_gif_mauerwerk ;
      /**
       * One listener serves all six input panels; each change reruns data.rechnen() before
       * repainting, so the drawing reflects the new values.
       */
      PropertyChangeListener p_listener = new PropertyChangeListener()
                                               {public void propertyChange(PropertyChangeEvent e)
                                                   {data.rechnen() ;
				                                    panel_grafik.repaint() ;
		                                           }
		                                        } ;
       public  static Grafik grafik = new Grafik() ;
       public  static Daten data = new Daten() ;
	/**
	 * Restricts the dialog to files with the ".mw2" extension.
	 */
	public  static Dateidialog datei_abfrage = new Dateidialog("Dateien für Mauerwerk", ".mw2");



//------------------------------------------------------------------------------------------
public oberflaeche()
   {super() ;

    // Grafikbreite an die Fenstergroesse anpassen
    addWindowStateListener(new WindowStateListener()
                              {public void windowStateChanged(WindowEvent e)
                                  {Rectangle rect = getBounds() ;
                                   // Fires only on window state changes such as maximising, not on
                                   // plain resizing. The graphics width becomes the frame width
                                   // less 688 pixels, e.g. 1280 gives 592, while the height stays
                                   // at Grafik.n_pixel_y.
                                   panel_grafik.setPreferredSize(new Dimension (rect.width-688,Grafik.n_pixel_y)) ;}} ) ;

    initialize() ;
   }
//------------------------------------------------------------------------------------------
private void initialize()
   {
    // Icons aus dem jar-Archiv laden
    image_gif_mauerwerk  = Toolkit.getDefaultToolkit().getImage(oberflaeche.class.getResource("logo.gif")) ;

    // Icon an Datei-Dialog weitergeben
    file_icon = new ImageIcon(oberflaeche.class.getResource("bricks.png"));
    // Both images above are looked up relative to the caltafen package, because Class.getResource
    // is used, and the same icon and logo are handed to the file dialog.
    Dateidialog.set_file_icon(file_icon) ;
    Dateidialog.set_logo(image_gif_mauerwerk) ;

    setIconImage(image_gif_mauerwerk) ;
    setSize(1280,800) ;
    setBackground(Color.BLACK) ;
    setTitle(programm_title) ;
    setContentPane(getJPanel()) ;
    // With DISPOSE_ON_CLOSE the frame is disposed only after the windowClosing handler below has
    // run window_schliessen, so the save prompt and logout come first.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE) ;
    addWindowListener(new WindowAdapter()
                           {public void windowClosing(WindowEvent e) { window_schliessen()     ;}} ) ;;
    // Hands this frame and the program names to the shared helper classes and panels.
    Meldung.set_parent(this) ;
    Meldung.set_ueber(programm_hersteller) ;
    Grafik.set_programmname(programm_name) ;
    panel_login.set_program_name(programm_name) ;
    Grafik.set_logo_image(image_gif_mauerwerk) ;
    panel_projekt.set_ueber(programm_name) ;
   }
//------------------------------------------------------------------------------------------
public void window_schliessen()
   {
    // Asks only when a file is open, and an answer of 0 writes the data to that file. In every
    // case the file name is then cleared and the user logged out, so a later session starts
    // without a file.
    if (daten_datei.length() > 0)
       {int i = Meldung.frage("Daten speichern ?") ;
        if (i == 0)speichern() ;
       }
	daten_datei = "" ;
	panel_login.logout() ;
   }


//------------------------------------------------------------------------------------------
private JPanel getJPanel()
   {
    // Built lazily once; later calls return the same panel.
    if (jPanel == null)
       {jPanel = new JPanel();
        jPanel.setLayout(new BorderLayout());

        jPanel.add(panel_toolbar,BorderLayout.NORTH) ;
        // getJTree and getPanel_center create their components on first use.
        jPanel.add(getJTree(),BorderLayout.WEST) ;
        jPanel.add(panel_status,BorderLayout.SOUTH) ;
        jPanel.add(panel_grafik,BorderLayout.EAST) ;
        jPanel.add(getPanel_center(),BorderLayout.CENTER) ;

        // All six panels share one listener, so a change in any of them recalculates and repaints
        // the same data object.
        panel_login.addPropertyChangeListener("grafik", p_listener) ;
        panel_projekt.addPropertyChangeListener("grafik", p_listener) ;
        panel_material.addPropertyChangeListener("grafik", p_listener) ;
        panel_tf_schwelle.addPropertyChangeListener("grafik", p_listener) ;
        panel_tf_lasten.addPropertyChangeListener("grafik", p_listener) ;
        panel_tf_geometrie.addPropertyChangeListener("grafik", p_listener) ;



       // A null constraint places the panel in the BorderLayout centre. The geometry input is
       // therefore shown at start, and act_panel is set so the first switch can hide it.
       panel_center.add(panel_tf_geometrie,null) ;
       panel_tf_geometrie.setVisible(true) ;
       act_panel = panel_tf_geometrie ;
       }
    return jPanel;
   }
//------------------------------------------------------------------------------------------
 private JTree getJTree()
    {
     if (jTree == null)
        {
         jTree  = new JTree(top1) ;
         jTree.setBackground(Color.white);
         jTree.setAutoscrolls(true);
         jTree.setToolTipText("");
         jTree.setExpandsSelectedPaths(true);
         jTree.setLargeModel(true);
         jTree.setScrollsOnExpand(true);
         jTree.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
         jTree.setForeground(Color.blue);
         jTree.setPreferredSize(new Dimension(200, 130));
         jTree.setShowsRootHandles(false) ;
         // Selections are forwarded to jTree_valueChanged, which also runs when clearSelection is
         // called.
         jTree.addTreeSelectionListener(new TreeSelectionListener(){public void valueChanged(TreeSelectionEvent e){jTree_valueChanged(e);}});

         // Two groups sit under the root: the file and session commands from menue[0..7] and the
         // input panels from menue[8..11].
         node = new DefaultMutableTreeNode("Verwaltung") ;
         top1.add(node) ;
         child = new DefaultMutableTreeNode(menue[0]) ;node.add(child) ;
         child = new DefaultMutableTreeNode(menue[1]) ;node.add(child) ;
         child = new DefaultMutableTreeNode(menue[2]) ;node.add(child) ;
         child = new DefaultMutableTreeNode(menue[3]) ;node.add(child) ;
         child = new DefaultMutableTreeNode(menue[4]) ;node.add(child) ;
         child = new DefaultMutableTreeNode(menue[5]) ;node.add(child) ;
         child = new DefaultMutableTreeNode(menue[6]) ;node.add(child) ;
         child = new DefaultMutableTreeNode(menue[7]) ;node.add(child) ;

         node = new DefaultMutableTreeNode("Teilflächenpressung") ;
         top1.add(node) ;
         child = new DefaultMutableTreeNode(menue[ 8]) ;node.add(child) ;
         child = new DefaultMutableTreeNode(menue[ 9]) ;node.add(child) ;
         child = new DefaultMutableTreeNode(menue[10]) ;node.add(child) ;
         child = new DefaultMutableTreeNode(menue[11]) ;node.add(child) ;

		 // getRowCount is re-read on each pass, so rows revealed by one expansion are also
		 // expanded later in the same loop.
		 for (int i=0; i< jTree.getRowCount() ; i++)jTree.expandRow(i) ;

        }
     return jTree ;
    }
//------------------------------------------------------------------------------------------
// TreeSelectionListener
public void jTree_valueChanged(TreeSelectionEvent e)
    {
     DefaultMutableTreeNode knoten ;
	 String name = "" ;
	 int fehler = 0 ;
	 String test = e.getPath().toString() ;
	 int s = e.hashCode() ;
     // clearSelection in the action branches fires this listener again with no selection; that
     // call clears the status and stops at the null check.
     knoten =  (DefaultMutableTreeNode)jTree.getLastSelectedPathComponent();
     panel_status.set_status("") ;
	 if (knoten == null)return ;
	 Object nodeInfo = knoten.getUserObject();
	 name = knoten.toString() ;
	 fehler = 0 ;
	 // Panel branches hide the current panel, add the chosen one to the centre, show it and record
	 // it in act_panel. Adding to the BorderLayout centre only replaces the layout slot and leaves
	 // the old panel as a child, which is why it must be hidden. Action branches clear the
	 // selection first, so choosing the same entry again raises a new event.
	 if      (name.equals(menue[0])) {if (act_panel != null)act_panel.setVisible(false) ; panel_center.add(panel_login,"Center");panel_login.setVisible(true)   ; act_panel = panel_login;  }
	 else if (name.equals(menue[1])) {if (act_panel != null)act_panel.setVisible(false) ; panel_center.add(panel_projekt,"Center");panel_projekt.setVisible(true)   ; act_panel = panel_projekt;  }
	 else if (name.equals(menue[2])) {jTree.clearSelection() ; datei_neu()             ;}
     else if (name.equals(menue[3])) {jTree.clearSelection() ; datei_lesen()    ; }
     else if (name.equals(menue[4])) {jTree.clearSelection() ; datei_speichern()    ; }
     else if (name.equals(menue[5])) {jTree.clearSelection() ; datei_speichern_unter() ;}
     else if (name.equals(menue[6])) {jTree.clearSelection() ; drucken()         ;}
     else if (name.equals(menue[7])) {jTree.clearSelection() ; window_schliessen(); setVisible(false) ; dispose(); }
     else if (name.equals(menue[8])) {if (act_panel != null)act_panel.setVisible(false) ; panel_center.add(panel_material,"Center");panel_material.setVisible(true) ; act_panel = panel_material; }
     else if (name.equals(menue[9])) {if (act_panel != null)act_panel.setVisible(false) ; panel_center.add(panel_tf_geometrie,"Center");panel_tf_geometrie.setVisible(true) ; act_panel = panel_tf_geometrie; rechnen(2) ;}
     else if (name.equals(menue[10]))  {if (act_panel != null)act_panel.setVisible(false) ; panel_center.add(panel_tf_lasten,"Center");panel_tf_lasten.setVisible(true) ; act_panel = panel_tf_lasten; rechnen(2) ;}
     else if (name.equals(menue[11]))  {if (act_panel != null)act_panel.setVisible(false) ; panel_center.add(panel_tf_schwelle,"Center");panel_tf_schwelle.setVisible(true) ; act_panel = panel_tf_schwelle;  rechnen(2) ; }
     }
//------------------------------------------------------------------------------------------
private JPanel getPanel_center()
    {
     if (panel_center == null)
        {
         panel_center = new JPanel();
         // BorderLayout lets whichever panel was last added with the centre constraint fill the
         // area.
         panel_center.setPreferredSize(new Dimension(400, 1000));
	     panel_center.setLayout(new BorderLayout());
	    }
     return panel_center ;
    }
//------------------------------------------------------------------------------------------
public static void datei_neu()
    {
	 if (! check_login())return ;
	 int ja = 0 ;
	 // Same save prompt as window_schliessen; declining only writes a status note.
	 if (daten_datei.length() > 0)
      	 {ja = Meldung.frage("vorhandene Daten speichern ?") ;
          if (ja == 0)speichern() ;
		  else panel_status.set_status("Daten wurden NICHT gespeichert.") ;
         }
	 // A return above 1 aborts silently, and 1 reports that the file already exists; only 0 goes
	 // on to adopt the chosen name.
	 int fehler = Dateidialog.datei_abfragen(1) ;
	 if (fehler > 1)return ;
	 if (fehler == 1){Meldung.fehler_meldung("Datei existiert schon") ; return ;}
      // The full name, the bare name and the name without extension are all taken from the dialog
      // and pushed to the status bar and graphics. The save that follows then writes the current
      // data into the new file.
      daten_datei = Dateidialog.get_dateiname_komplett() ;
      daten_datei_kurz = Dateidialog.get_dateiname() ;
      daten_datei_ohne_ext  = Dateidialog.get_dateiname_ohne_extension() ;
      panel_status.set_datei(daten_datei) ;
      Grafik.set_dateiname(daten_datei) ;
	  speichern() ;
    }
//------------------------------------------------------------------------------------------
public static void datei_lesen()
    {
	 if (! check_login())return ;
	 int ja = 0 ;
	 if (daten_datei.length() > 0)
      	 {ja = Meldung.frage("vorhandene Daten speichern ?") ;
          if (ja == 0)speichern() ;
         }
      // Any nonzero result cancels before the file name changes, so the previous file stays
      // current.
      int fehler = Dateidialog.datei_abfragen(0) ;
	  if (fehler > 0)return ;
      daten_datei = Dateidialog.get_dateiname_komplett() ;
      daten_datei_kurz = Dateidialog.get_dateiname() ;
      daten_datei_ohne_ext  = Dateidialog.get_dateiname_ohne_extension() ;
      panel_status.set_datei(daten_datei) ;
      Grafik.set_dateiname(daten_datei) ;
	  // lesen() clears the name again if the read fails.
	  lesen() ;
    }
//------------------------------------------------------------------------------------------
public static void datei_speichern()
    {
	 if (! check_login())return ;
     // Saves straight to the known file when the check finds it; otherwise falls back to asking
     // for a name.
     if (Dateidialog.datei_existiert_check(daten_datei))speichern() ;
     else datei_speichern_unter() ;
    }
//------------------------------------------------------------------------------------------
public static void datei_speichern_unter()
    {
	 if (! check_login())return ;
     // Adopts the chosen name as datei_neu does, here after dialog mode 2; any nonzero result
     // leaves the current name untouched.
     int fehler = Dateidialog.datei_abfragen(2) ;
	 if (fehler > 0)return ;
      daten_datei = Dateidialog.get_dateiname_komplett() ;
      daten_datei_kurz = Dateidialog.get_dateiname() ;
      daten_datei_ohne_ext  = Dateidialog.get_dateiname_ohne_extension() ;
      panel_status.set_datei(daten_datei) ;
      Grafik.set_dateiname(daten_datei) ;
	  speichern() ;
    }
//------------------------------------------------------------------------------------------
 public static void drucken()
    {
     if (! check_login())return ;
     // The name without extension goes to the print setup, and a false from set_job_options stops
     // before printing. Exceptions while printing appear as status text instead of propagating.
     panel_grafik.drucken_initialisieren(daten_datei_ohne_ext) ;
     if (! panel_grafik.set_job_options())return ;
     try                {panel_grafik.drucke_canvas();}
     catch (Exception ex){panel_status.set_status(ex.toString()) ;}
    }
//------------------------------------------------------------------------------------------
 public static void clipboard()
    {
     if (! check_login())return ;
     panel_grafik.drucken_initialisieren(daten_datei_ohne_ext) ;
     if (! panel_grafik.set_job_options())return ;
     // Layout is switched off only around the copy. mit_layout runs after the catch, so it is
     // restored even when to_clipboard throws an Exception.
     Grafik.ohne_layout() ;
     try                {panel_grafik.to_clipboard();}
     catch (Exception ex){panel_status.set_status(ex.toString()) ;}
	 Grafik.mit_layout() ;
    }
//------------------------------------------------------------------------------------------
public static void  rechnen(int kenn)
	{
     // Maps 3 to 3, 2 to 2 and any other code, e.g. 0 or 5, to 1 in data.steuer_var. It only
     // repaints and does not call data.rechnen.
     if      (kenn == 3  )data.steuer_var = 3 ;
     else if (kenn == 2  )data.steuer_var = 2 ;
     else                               data.steuer_var = 1 ;
 	 panel_grafik.repaint() ;
	}
//------------------------------------------------------------------------------------------
public static boolean check_login()
    {
	 int user_nr = panel_login.get_user_nr() ;
	 if (user_nr == 1)return true ;
	 return true ;
	}
//------------------------------------------------------------------------------------------
protected ImageIcon loadIcon(String name)
      {
       // Unlike initialize, the class loader resolves name from the classpath root, not relative
       // to the caltafen package.
       ClassLoader cldr = this.getClass().getClassLoader();
       URL imageURL   = cldr.getResource(name);
       return new ImageIcon(imageURL);
      }
//------------------------------------------------------------------------------------------
public static void speichern()
    {
 	 // Writes the shared data to the current file name, so callers must set daten_datei first.
 	 data.speichern(daten_datei) ;
	 panel_status.set_status("Daten erfolgreich gespeichert") ;
    }
//------------------------------------------------------------------------------------------
public static void lesen()
    {
	 // A positive return from data.lesen counts as failure: the file name is cleared so no save is
	 // later offered for it, and the status bar shows the error. On success the results are
	 // recalculated before the repaint.
	 if (data.lesen(daten_datei) > 0)
	    {daten_datei = "" ;
	     panel_status.set_datei(daten_datei) ;
	     panel_status.set_status("Fehler beim Lesen!") ;
	     return ;
	    }
	 data.rechnen() ;
     panel_grafik.repaint() ;
	 panel_status.set_status("Daten erfolgreich gelesen") ;
    }
//------------------------------------------------------------------------------------------
public static void  seite_zurueck()
	{
	 // Steps the Grafik transformation by -1 and repaints so the change shows at once.
	 Grafik.transformation_seite(-1) ;
 	 panel_grafik.repaint() ;
	}
//------------------------------------------------------------------------------------------
public static void  seite_vor()
	{
	 // Same step with +1.
	 Grafik.transformation_seite(1) ;
 	 panel_grafik.repaint() ;
	}
//------------------------------------------------------------------------------------------
public static void  reg_write()
	{
	}
//------------------------------------------------------------------------------------------
	public static void main(String[] args)
	{
		// Constructing the frame builds the whole layout; setLocationRelativeTo(null) centres it
		// on the screen before it is shown.
		oberflaeche frame = new oberflaeche();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
 }  // End of Class
//------------------------------------------------------------------------------------------
