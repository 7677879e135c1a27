/*
 * Main window of the program: a tree menu on the left, the active input panel in the centre, the
 * graphic on the right, a toolbar on top and a status bar below. The panels, the data object and
 * the current file name are static, so the toolbar and other classes can call the file and print
 * operations without an instance. Input panels report edits through a "grafik" property change and
 * the toolbar reports a language switch through "sprache"; p_listener either recomputes and
 * repaints or reloads all texts. A tree selection either swaps the centre panel or runs a file
 * action, chosen by matching the node text.
 */
package evbezo;

import zenrito.Dialog.Dateidialog;
import zenrito.Dialog.Meldung;
import zenrito.Dialog.Sprache;
import zenrito.Grafik.Grafik;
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
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class Oberflaeche extends JFrame
    {

    private static final long           serialVersionUID      = 1L;
    /**
     * Static fields are initialised in textual order, so this object exists before the panels and
     * the file dialog below, whose construction already looks up texts.
     */
    public static Sprache               sprache               = new Sprache("evbezo.MessagesBundle");
    public final static String          programm_hersteller   = "ONLINE-STATIK.DE";
    public static String                programm_name         = "";
    public static String                programm_version      = "";
    public static String                programm_datum        = "";
    /**
     * Built while the name and version are still empty; set_sprachabh rebuilds it with the real
     * texts.
     */
    static String                       programm_title        = "ONLINE-STATIK.DE - " + programm_name + " Version " + programm_version;
    /**
     * Full path of the current data file; an empty string means no file is open, which
     * window_schliessen and the new and open actions check before asking to save.
     */
    static String                       daten_datei           = "";
    static String                       daten_datei_kurz      = "";
    static String                       daten_datei_ohne_ext  = "Spannungen";
    static String[]                     menue                 = { "Lasten", "Koordinaten" };
    DefaultMutableTreeNode              top1                  = new DefaultMutableTreeNode(" ");
    private Tree_menu                   jTree                 = new Tree_menu(top1);
    private static JPanel               jPanel                = null;
    /**
     * Panel currently shown in panel_center; each switch hides it before another panel takes its
     * place.
     */
    private static JPanel               act_panel             = null;
    private static JPanel               panel_center          = null;
    public static Panel_toolbar         panel_toolbar         = new Panel_toolbar();
    public static Panel_status          panel_status          = new Panel_status();
    public static Panel_login           panel_login           = new Panel_login();
    public static Panel_projekt         panel_projekt         = new Panel_projekt();
    public static Panel_grafik          panel_grafik          = new Panel_grafik();
    public static Koordinaten_panel     panel_koordinaten     = new Koordinaten_panel();
    public static Lasten_panel          panel_lasten          = new Lasten_panel();

    static ImageIcon                    file_icon             = null;
    public static Image                 image_gif_logo        = null;

    PropertyChangeListener              p_listener            = new PropertyChangeListener()
                                                                  {
                                                                  // Only events named "grafik" or "sprache" arrive,
                                                                  // because getJPanel registers the listener for those
                                                                  // names alone.
                                                                  public void propertyChange(PropertyChangeEvent e)
                                                                      {
                                                                      String name = e.getPropertyName();
                                                                      if(name.equals("grafik"))
                                                                          {
                                                                          // Recalculates from the current data before
                                                                          // repainting, so the graphic reflects the latest
                                                                          // input.
                                                                          data.rechnen();
                                                                          panel_grafik.repaint();
                                                                          }
                                                                      else
                                                                      if(name.equals("sprache"))
                                                                          {
                                                                          set_sprachabh();
                                                                          // After the texts are reloaded, the current panel is
                                                                          // added to the centre again and shown, so it remains
                                                                          // the one laid out there.
                                                                          panel_center.add(act_panel, BorderLayout.CENTER);
                                                                          act_panel.setVisible(true);
                                                                          panel_grafik.repaint();
                                                                          }
                                                                      }
                                                                  };

    public static Grafik                grafik                = new Grafik();
    public static Daten                 data                  = new Daten();
    /**
     * Dialog for files ending in ".spa".
     */
    public static Dateidialog           datei_abfrage         = new Dateidialog(Sprache.get_text("datei_abfrage"), ".spa");

    /**
     * This is the default constructor
     */
    public Oberflaeche()
        {
        super();

        addWindowStateListener(new WindowStateListener()
            {
            public void windowStateChanged(WindowEvent arg0)
                {
                Rectangle rect = Oberflaeche.this.getBounds();
                // Ties the graphic width to the frame: a frame 1280 pixels wide leaves 1280 - 690
                // = 590 pixels for it. The height comes from Grafik.n_pixel_y.
                panel_grafik.setPreferredSize(new Dimension(rect.width - 690, Grafik.n_pixel_y));
                }
            });

        initialize();
        }

    /**
     * This method initializes this
     * 
     */
    private void initialize()
        {
        // Class.getResource resolves these names relative to the evbezo package.
        image_gif_logo = Toolkit.getDefaultToolkit().getImage(Oberflaeche.class.getResource("logo.gif"));
        file_icon = new ImageIcon(Oberflaeche.class.getResource("calculator.png"));
        Dateidialog.set_file_icon(file_icon);

        this.setIconImage(image_gif_logo);

        this.setSize(1280, 800);
        this.setBackground(Color.BLACK);
        this.setTitle(programm_title);
        this.setContentPane(getJPanel());
        // Closing only disposes this frame; the window listener below first runs window_schliessen
        // to offer saving.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                    {
                    window_schliessen();
                    }
            });

        Meldung.set_parent(this);
        Meldung.set_ueber("ONLINE-STATIK.DE");

        Grafik.set_logo_image(image_gif_logo);

        // Must run after getJPanel, so the tree and panels exist when their texts are set.
        set_sprachabh();
        panel_projekt.set_ueber(Sprache.get_text("pro_ueber"));
        }

    public void window_schliessen()
        {
        // Asks only when a file is open; an answer of 0 saves and any other answer discards.
        // Either way the file name is cleared and the user is logged out.
        if(daten_datei.length() > 0)
            {
            int i = Meldung.frage("Daten speichern ?");
            if(i == 0) speichern();
            }
        daten_datei = "";
        panel_login.logout();
        }

    /**
     * This method initializes jPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel()
        {
        // Built once; later calls return the same panel.
        if(jPanel == null)
            {
            jPanel = new JPanel();
            jPanel.setLayout(new BorderLayout());
            jPanel.add(panel_toolbar, BorderLayout.NORTH);
            jPanel.add(jTree, BorderLayout.WEST);
            jPanel.add(panel_status, BorderLayout.SOUTH);
            jPanel.add(panel_grafik, BorderLayout.EAST);
            jPanel.add(getPanel_center(), BorderLayout.CENTER);

            // Registration is filtered by name, so other property changes of these panels do not
            // reach p_listener.
            panel_login.addPropertyChangeListener("grafik", p_listener);
            panel_projekt.addPropertyChangeListener("grafik", p_listener);
            panel_koordinaten.addPropertyChangeListener("grafik", p_listener);
            panel_lasten.addPropertyChangeListener("grafik", p_listener);
            panel_toolbar.addPropertyChangeListener("sprache", p_listener);

            jTree.addTreeSelectionListener(new TreeSelectionListener()
                {
                    public void valueChanged(TreeSelectionEvent e)
                        {
                        jTree_valueChanged(e);
                        }
                });

            // With a null constraint, BorderLayout places the component in the centre, so the
            // coordinates panel is shown at start.
            panel_center.add(panel_koordinaten, null);
            panel_koordinaten.setVisible(true);
            act_panel = panel_koordinaten;
            }
        return jPanel;
        }

    public void jTree_valueChanged(TreeSelectionEvent e)
        {
        String name = "";
        int fehler = 0;
        e.getPath().toString();
        e.hashCode();

        // clearSelection in the action branches triggers this method again with nothing selected,
        // and the null check ends that second call.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTree.getLastSelectedPathComponent();
        panel_status.set_status("");
        if(node == null)
            { return; }
        else
            {
            node.getUserObject();
            name = node.toString();
            }

        fehler = 0;

        // Entries 0 and 1 of the tree menu swap the centre panel, and entries 2 to 7 run file,
        // print and close actions. Matching is by text, so the tree texts and the lookups must
        // stay in the same language.
        if(name.equals(jTree.get_text(0)))
            {
            // BorderLayout lays out only the last component added at CENTER, but earlier ones
            // remain children, so the old panel is hidden first to keep it from drawing.
            if(act_panel != null) act_panel.setVisible(false);
            panel_center.add(panel_login, BorderLayout.CENTER);
            panel_login.setVisible(true);
            act_panel = panel_login;
            }
        else
            {
            if(name.equals(jTree.get_text(1)))
                {
                if(act_panel != null) act_panel.setVisible(false);
                panel_center.add(panel_projekt, BorderLayout.CENTER);
                panel_projekt.setVisible(true);
                act_panel = panel_projekt;
                }
            else
                {
                if(name.equals(jTree.get_text(2)))
                    {
                    // Clearing the selection first lets the user pick the same action again, since
                    // selecting a node that is already selected fires no event.
                    jTree.clearSelection();
                    datei_neu();
                    }
                else if(name.equals(jTree.get_text(3)))
                    {
                    jTree.clearSelection();
                    datei_lesen();
                    }
                else if(name.equals(jTree.get_text(4)))
                    {
                    jTree.clearSelection();
                    datei_speichern();
                    }
                else if(name.equals(jTree.get_text(5)))
                    {
                    jTree.clearSelection();
                    datei_speichern_unter();
                    }
                else if(name.equals(jTree.get_text(6)))
                    {
                    jTree.clearSelection();
                    drucken();
                    }
                else if(name.equals(jTree.get_text(7)))
                    {
                    jTree.clearSelection();
                    window_schliessen();
                    // window_schliessen has already offered to save and logged out before the
                    // frame is hidden and released.
                    this.setVisible(false);
                    this.dispose();
                    }
                else
                    {
                    // These texts are the two child entries that add_menu creates from the same
                    // keys.
                    if(name.equals(Sprache.get_text("men_1")))
                        {
                        if(act_panel != null) act_panel.setVisible(false);
                        panel_center.add(panel_lasten, BorderLayout.CENTER);
                        panel_lasten.setVisible(true);
                        act_panel = panel_lasten;
                        }

                    else if(name.equals(Sprache.get_text("men_2")))
                        {
                        if(act_panel != null) act_panel.setVisible(false);
                        panel_center.add(panel_koordinaten, BorderLayout.CENTER);
                        panel_koordinaten.setVisible(true);
                        act_panel = panel_koordinaten;
                        }
                    }
                }
            }
        }

    private JPanel getPanel_center()
        {
        if(panel_center == null)
            {
            panel_center = new JPanel();
            panel_center.setBorder(null);
            panel_center.setPreferredSize(new Dimension(400, 1200));
            panel_center.setLayout(new BorderLayout());
            }
        return panel_center;
        }

    public static void datei_neu()
        {
        int fehler = 0;
        int ja;

        // check_login returns true after calling get_user_nr, so this line does not stop the
        // action.
        if(check_login() == false) return;
        if(daten_datei.length() > 0)
            {
            // An answer of 0 saves the open file before it is replaced; any other answer only
            // reports meld_3 in the status bar.
            ja = Meldung.frage(Sprache.get_text("meld_2"));
            if(ja == 0)
                speichern();
            else
                panel_status.set_status(Sprache.get_text("meld_3"));
            }

        // Mode 1 of the dialog: a result above 1 ends silently, 1 shows the meld_4 error, and 0
        // continues.
        fehler = Dateidialog.datei_abfragen(1);
        if(fehler > 1) return;
        if(fehler == 1)
            {
            Meldung.fehler_meldung(Sprache.get_text("meld_4"));
            return;
            }

        daten_datei = Dateidialog.get_dateiname_komplett();
        daten_datei_kurz = Dateidialog.get_dateiname();
        daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();

        panel_status.set_datei(daten_datei);

        Grafik.set_dateiname(daten_datei);

        // Writes the current data at once, so the new file exists on disk right after it is
        // chosen.
        speichern();
        }

    public static void datei_lesen()
        {
        int fehler = 0;
        int ja;

        if(check_login() == false) return;

        if(daten_datei.length() > 0)
            {
            ja = Meldung.frage(Sprache.get_text("meld_2"));
            if(ja == 0) speichern();
            }

        fehler = Dateidialog.datei_abfragen(0);
        // Any nonzero result from the open dialog ends the method without changing the current
        // file name.
        if(fehler > 0) return;

        daten_datei = Dateidialog.get_dateiname_komplett();
        daten_datei_kurz = Dateidialog.get_dateiname();
        daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();

        panel_status.set_datei(daten_datei);

        Grafik.set_dateiname(daten_datei);

        lesen();
        }

    public static void datei_speichern()
        {
        if(check_login() == false) return;
        // An existing file is overwritten directly; otherwise the user is asked for a name as in
        // Save As.
        if(Dateidialog.datei_existiert_check(daten_datei))
            speichern();
        else
            datei_speichern_unter();
        }

    public static void datei_speichern_unter()
        {
        int fehler;

        if(check_login() == false) return;

        fehler = Dateidialog.datei_abfragen(2);
        if(fehler > 0) return;

        daten_datei = Dateidialog.get_dateiname_komplett();
        daten_datei_kurz = Dateidialog.get_dateiname();
        daten_datei_ohne_ext = Dateidialog.get_dateiname_ohne_extension();

        panel_status.set_datei(daten_datei);

        Grafik.set_dateiname(daten_datei);

        speichern();
        }

    public static void drucken()
        {
        boolean ok;
        if(check_login() == false) return;

        // The file name without extension is passed on for the print job, and set_job_options
        // returning false ends without printing.
        panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);
        ok = panel_grafik.set_job_options();
        if(!ok) return;

        try
            {
            panel_grafik.drucke_canvas();
            }
        catch(Exception ex)
            {
            // Print errors are shown in the status bar instead of reaching the caller.
            panel_status.set_status(ex.toString());
            }
        }

    public static void clipboard()
        {
        boolean ok;
        if(check_login() == false) return;

        panel_grafik.drucken_initialisieren(daten_datei_ohne_ext);
        ok = panel_grafik.set_job_options();
        if(!ok) return;
        // The layout is switched off only for the copy and restored afterwards, also when the copy
        // throws, because the catch does not leave the method.
        Grafik.ohne_layout();
        try
            {
            panel_grafik.to_clipboard();
            }
        catch(Exception ex)
            {
            panel_status.set_status(ex.toString());
            }
        Grafik.mit_layout();
        }

    /**
     * Returns true whatever get_user_nr yields.
     */
    public static boolean check_login()
        {
        panel_login.get_user_nr();
        return true;
        }

    /**
     * Loads an icon from the class path.
     */
    protected ImageIcon loadIcon(String name)
        {
        // Unlike Class.getResource, the class loader resolves name from the class path root, not
        // from the package.
        ClassLoader cldr = this.getClass().getClassLoader();
        URL imageURL = cldr.getResource(name);
        return new ImageIcon(imageURL);
        }

    public static void speichern()
        {
        data.speichern(daten_datei);
        panel_status.set_status(Sprache.get_text("meld_6"));
        }

    public static void lesen()
        {
        // The coordinates table is emptied before reading, so a failed read leaves it empty.
        panel_koordinaten.tm_tabelle.tabelle_loeschen();
        // A result above 0 counts as a failed read: the file name is cleared, so a later save does
        // not write to that file, and meld_8 is reported.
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
        // Arguments of -1 and 1 step the graphic one page back or forward.
        zenrito.Grafik.Grafik.transformation_seite(-1);
        panel_grafik.repaint();
        }

    public static void seite_vor()
        {
        zenrito.Grafik.Grafik.transformation_seite(1);
        panel_grafik.repaint();
        }

    private void add_menu()
        {
        jTree.add_node(Sprache.get_text("men_ueber"));
        jTree.add_child(Sprache.get_text("men_1"));
        jTree.add_child(Sprache.get_text("men_2"));
        }

    /**
     * Runs at start-up and on every "sprache" event. A new root node is built and handed to the
     * tree before add_menu fills it with entries in the current language.
     */
    private void set_sprachabh()
        {
        programm_name = Sprache.get_text("programmname");
        programm_datum = Sprache.get_text("datum");
        programm_version = Sprache.get_text("version_nr");
        programm_title = "ONLINE-STATIK.DE - " + programm_name + " " + Sprache.get_text("version") + " " + programm_version;
        daten_datei_ohne_ext = Sprache.get_text("datei");
        top1 = new DefaultMutableTreeNode(programm_name + " " + programm_datum);
        this.setTitle(programm_title);
        Grafik.set_programmname(programm_name);
        panel_login.set_program_name(programm_name);

        jTree.set_sprache(top1);
        add_menu();

        Grafik.set_sprache();
        panel_projekt.set_sprache();
        panel_login.set_sprache();

        // Panel texts are set last, after the title, the file base name and the tree have been
        // reset.
        panel_lasten.set_sprache();
        panel_koordinaten.set_sprache();
        }

    public static void reg_write()
        {}

    }
