/*
 * Wraps one JFileChooser for picking a file with a fixed extension, keeping all state in static
 * fields shared by every caller. The constructor stores the description and extension and builds
 * the chooser, so it must run before datei_abfragen. That method shows an open, new or save
 * dialog, checks the chosen file, and on success stores the directory and name that the getters
 * return.
 */
package zenrito.Dialog;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileView;

public class Dateidialog {
  private static String extension = "";
  private static String description = "";
  private static String txt = "";
  private static String pro_pfad = "";
  private static String pos_datei = "";
  private static String fehler = "";
  private static int fehler_nr = 0;
  
  public static final char sep_char = File.separatorChar;
  private static JFileChooser fc;
  private static FileFilter filter;
  private static FileView fview;
  private static JDialog dialog;
  private static Image logo = Toolkit.getDefaultToolkit()
                              .getImage(Dateidialog.class.getResource("logo.gif"));
  private static ImageIcon file_icon = new ImageIcon(Dateidialog.class.getResource("mauerwerk.png"));
  
  public Dateidialog(String desc, String ext) {
    extension = ext;
    description = desc;
    // createDialog is overridden so each dialog gets the logo current at that moment, including
    // one set earlier through set_logo.
    fc = new JFileChooser() {
      private static final long serialVersionUID = 1L;
  
      protected JDialog createDialog(Component parent) throws HeadlessException {
        //Grab the dialog
        dialog = super.createDialog(parent);
    
        //Set the icon
        dialog.setIconImage(logo);
    
        //Make sure you return the reference!
        return dialog;
      }
    };
  }

  public static void set_file_icon(ImageIcon icon) {
    file_icon = icon;
  }
  
  public static void set_logo(Image ilogo) {
    logo = ilogo;
  }
    
  public static void set_pfad(String pfad) {
    pro_pfad = pfad;
  }
  
  /**
   * Only a trailing backslash counts as a separator already present; otherwise sep_char is
   * inserted, e.g. C:\proj and wand.dat give C:\proj\wand.dat.
   */
  public static String get_dateiname_komplett() {
    String name = "";
    if (pro_pfad.endsWith("\\")) {
      name = pro_pfad + pos_datei;    
    }
    else {
      name = pro_pfad + sep_char + pos_datei;
    }
    return name;
  }
  
  public static String get_dateiname() {
    return pos_datei;
  }

  public static String get_dateiname_ohne_extension() {
    return remove_extension(pos_datei);
  }

  public static String get_pfad() {
    return pro_pfad;
  }
  
  public static String get_fehler() {
    return fehler;
  }
  
  /**
   * kenn 0 opens, 1 shows a chooser with a Neu button, and any other value saves. Returns 0 on
   * success, 1 if a new file already exists, 2 if a file to open is missing, 3 if overwriting is
   * declined, and 99 if the chooser was not approved.
   */
  public static int datei_abfragen(int kenn) {
    
    // Eigenes Icon
    fview = new FileView() {
      public Icon getIcon(File file) {
        
        // Directories
        if (file.isDirectory()) {
          return null; // Standard-Icon des Look and Feel
        }
     
        // Files
        Icon icon = null;
        // Only the name is lowercased, so a file gets file_icon only when extension is lowercase;
        // null keeps the look-and-feel icon.
        String filename = file.getName().toLowerCase();
        if (filename.endsWith(extension)) {
          icon = file_icon;
        }
        
        return icon;
      }
    };

    filter = new FileFilter() {
      public boolean accept(File f) {
        // Zulaessige Dateitypen anzeigen
        boolean test = false;
        test = f.isDirectory();
        test = test || 
               (f.getName().toLowerCase())
               .endsWith(extension);
        return test;
      }
      public String getDescription() {
        // Beschreibung fuer die Dateiauswahl
        txt = description + " *" + extension;
        return txt;
      }
    };

    fc.setFileFilter(filter);
    fc.setDialogTitle("Dateiname festlegen");
    fc.setCurrentDirectory(new File(pro_pfad));
    fc.setSelectedFile(new File(pos_datei));
    fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
    fc.setFileView(fview);

    int returnVal = 0;
    // fehler_nr is reset on each call; fehler is set only for codes 1 and 2 and otherwise keeps
    // its earlier text.
    fehler_nr = 0;
    
    if (kenn == 0) {
      returnVal = fc.showOpenDialog(null);
    }
    else if (kenn == 1) {
      returnVal = fc.showDialog(null,"Neu");
    }
    else {
      returnVal = fc.showSaveDialog(null);
    }
    
 
    if (returnVal == JFileChooser.APPROVE_OPTION) {

      // The extension is forced onto the full path before the checks, so a name typed with or
      // without it tests the same file.
      txt = fc.getSelectedFile().toString();
      // Extension ?
      txt = check_extension(txt);
      
      // Soll gespeichert werden ?
      if (kenn == 1) {
        if (datei_existiert_check(txt)) {
          fehler = "Datei existiert schon";
          fehler_nr = 1;
          return fehler_nr;
        }      
      }
      // Soll geoeffnet werden?
      else if (kenn == 0) {
        if (!datei_existiert_check(txt)) {
          fehler = "Datei existiert nicht";
          fehler_nr = 2;
          return fehler_nr;
        }      
      }
      // Soll 'gespeichert unter' werden?
      else {
        // Check, ob schon vorhanden
        File f = new File(txt);
        if (f.exists()){
          // frage returns 0 only for Yes; answering No or closing the question gives code 3.
          int i = Meldung.frage("Datei " + txt + " überschreiben ?");
          if (i != 0) {
            fehler_nr = 3;
            return fehler_nr;
          }
        }        
      }
      // Daten sichern
      txt = fc.getSelectedFile().getName();             // Nur Dateiname
      pos_datei = check_extension(txt);                 // Nur Dateiname
      pro_pfad = fc.getCurrentDirectory().toString();
    }
    else {
      return 99;
    }
    return fehler_nr;
  }

  public static boolean datei_existiert_check(String datei) {
    File file = new File(datei);
    return file.exists();
  }
  
  /**
   * Cuts at the first dot after the last separator and appends extension. With no such dot, or a
   * dot opening the name, extension is appended to the whole text. With extension .dat, wand.txt
   * and wand both give wand.dat, and a.b.c gives a.dat.
   */
  public static String check_extension(String txt) {
    String erg = "";
    String test = ".";

    // Extension ?
    int n = txt.lastIndexOf(sep_char) + 1;
    int i = txt.indexOf(test, n);
    if (i <= n) {
      erg = txt + extension;
    }
    else {
      erg = txt.substring(0, i) + extension;
    }
    return erg;
  }
  
  /**
   * Uses the first dot anywhere in the text; a text with no dot or a leading dot is returned
   * unchanged, so wand.dat gives wand.
   */
  public static String remove_extension(String txt) {
    String erg = "";
    String test = ".";

    // Extension ?
    int i = txt.indexOf(test);
    if (i <= 0) {
      erg = txt;
    }
    else {
      erg = txt.substring(0, i);
    }
    return erg;
  }
  
}
