/*
 * Holds the program's shared state in public static fields: root directory, project path, position
 * file, client and author data. It saves and loads that state as text files through one shared
 * writer and reader, one value per write_text or read_text call, so each file is read back in the
 * order it was written. Constructing an instance resets everything to defaults. After that, the
 * *_lesen methods fill the fields and three of them refresh a panel, and the *_speichern methods
 * write the fields back. The chooser dialogs update pro_pfad and pos_datei, and the class also
 * acts as a FilenameFilter on the current extension.
 */
package zenrito.Verwaltung;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

//==================================================================================
// Hilfspaket zum Schreiben und Lesen auf Datei
//==================================================================================

public class Verwaltung implements FilenameFilter 
{
  // allgemeine Daten:
  public static String stammverzeichnis = new String();
  /**
   * pos_datei holds only a file name; it is always resolved against pro_pfad.
   */
  public static String pos_name = new String();
  public static String pos_datei = new String();
  /**
   * This is the current project directory. projekt.dat, the position files, and the last-position
   * file are all built under it.
   */
  public static String pro_pfad = new String();
  public static String pro_text = new String();
  public static String pro_bauherr = new String();
  public static String pro_strasse = new String();
  public static String pro_ort = new String();
  public static String bh_name = new String();
  public static String bh_vorname = new String();
  public static String bh_strasse = new String();
  public static String bh_ort = new String();
  public static String bh_telefon = new String();
  public static String bh_telefax = new String();
  public static String bh_mail = new String();
  public static String auf_firma = new String();
  public static String auf_strasse = new String();
  public static String auf_ort = new String();
  public static String auf_telefon = new String();
  public static String auf_telefax = new String();
  public static String auf_mail = new String();
  
  public static String program_name = new String();
  public static String program_version = new String();
  public static String program_firma = new String();
  
  private static File file_obj;
  public static final char sep_char = File.separatorChar;
  /**
   * This single writer and reader are shared by all methods. Each method opens, reads or writes,
   * and closes the file before returning.
   */
  private static File_writer aus=new File_writer();
  private static File_reader les=new File_reader();
  /**
   * This is appended by check_extension and matched by both filters. It is ".*" after construction
   * until set_extension is called.
   */
  private static String extension = new String();
  private static String txt = new String();
  /**
   * One chooser is reused, so each dialog method sets its own filter, directory, title and
   * selection mode before showing it.
   */
  private static JFileChooser fc = new JFileChooser();
  private static FileFilter filter;

  //*******************************************************************************************************************
  //       Konstruktor
  //*******************************************************************************************************************
  public Verwaltung(String pname, String version) 
  {
    // Every static field is overwritten here, so creating another instance discards any data
    // already loaded.
    extension = ".*";
    program_name = pname;
    program_version = version;
    program_firma = "WWW.BEISPIEL-SOFTWARE.EXAMPLE";
    // aufsteller.dat and letztes_projekt.dat live directly in this root directory, independent of
    // the project.
    stammverzeichnis = "c:" + sep_char + "online-statik";
    pos_name = "";
    pos_datei = "";
    pro_pfad = stammverzeichnis + sep_char + "test_projekt";
    pro_text = "Projekttext";
    pro_bauherr = "";
    pro_strasse = "";
    pro_ort = "";
    bh_name = "";
    bh_vorname = "";
    bh_strasse = "";
    bh_ort = "";
    bh_telefon = "";
    bh_telefax = "";
    bh_mail = "";
    auf_firma = "";
    auf_strasse = "";
    auf_ort = "";
    auf_telefon = "";
    auf_telefax = "";
    auf_mail = "";
  }
  
  //*******************************************************************************************************************
  //       Daten schreiben
  //       
  //
  //*******************************************************************************************************************
  
  public static void set_extension(String ext)
  {extension = ext;}
  
  public static void aufsteller_speichern()
  {
    // Six fields are written in a fixed order that aufsteller_lesen reads back, so any reordering
    // must change both methods.
    boolean open=aus.file_open(stammverzeichnis + sep_char + "aufsteller.dat");
    if (open)
    {
      aus.write_text(auf_firma);
      aus.write_text(auf_strasse);
      aus.write_text(auf_ort);
      aus.write_text(auf_telefon);
      aus.write_text(auf_telefax);
      aus.write_text(auf_mail);
      aus.file_close();
    }
  }

  public static void aufsteller_lesen()
  {
    // Fields are cleared first, so a missing or unopenable file leaves them empty rather than
    // stale.
    auf_firma = "";
    auf_strasse = "";
    auf_ort = "";
    auf_telefon = "";
    auf_telefax = "";
    auf_mail = "";
    boolean open = les.file_open(stammverzeichnis + sep_char + "aufsteller.dat");
    if (open)
    {
      auf_firma = les.read_text();
      auf_strasse = les.read_text();
      auf_ort = les.read_text();
      auf_telefon = les.read_text();
      auf_telefax = les.read_text();
      auf_mail = les.read_text();
      les.file_close();
    }
    // The panel is refreshed even when the file could not be opened, so it then shows empty
    // fields.
    Aufsteller_Panel.set_data();
  }
  
  public static void positionsdaten_speichern()
  {
    // The data file is the position file name with "1" appended. For example, pos_datei "a.xyz"
    // gives pro_pfad/a.xyz1.
    boolean open=aus.file_open(pro_pfad + sep_char + pos_datei + "1");
    if (open)
    {
      aus.write_text(pos_name);
      aus.file_close();
    }
  }
  
  public static void positionsdaten_lesen()
  {
    pos_name = "";
    boolean open = les.file_open(pro_pfad + sep_char + pos_datei + "1");
    if (open)
    {
      pos_name = les.read_text();
      les.file_close();
    }
    Position_Panel.set_data();
  }
  
  /**
   * Eleven fields are written in a fixed order that projektdaten_lesen reads back in the same
   * sequence.
   */
  public static void projektdaten_speichern()
  {
    boolean open=aus.file_open(pro_pfad + sep_char + "projekt.dat");
    if (open)
    {
      aus.write_text(pro_text);
      aus.write_text(pro_bauherr);
      aus.write_text(pro_strasse);
      aus.write_text(pro_ort);
      aus.write_text(bh_name);
      aus.write_text(bh_vorname);
      aus.write_text(bh_strasse);
      aus.write_text(bh_ort);
      aus.write_text(bh_telefon);
      aus.write_text(bh_telefax);
      aus.write_text(bh_mail);
      aus.file_close();
    }
  }

  public static void projektdaten_lesen()
  {
    pro_text = "";
    pro_bauherr = "";
    pro_strasse = "";
    pro_ort = "";
    bh_name = "";
    bh_vorname = "";
    bh_strasse = "";
    bh_ort = "";
    bh_telefon = "";
    bh_telefax = "";
    bh_mail = "";
    boolean open = les.file_open(pro_pfad + sep_char + "projekt.dat");
    if (open)
    {
      pro_text = les.read_text();
      pro_bauherr = les.read_text();
      pro_strasse = les.read_text();
      pro_ort = les.read_text();
      bh_name = les.read_text();
      bh_vorname = les.read_text();
      bh_strasse = les.read_text();
      bh_ort = les.read_text();
      bh_telefon = les.read_text();
      bh_telefax = les.read_text();
      bh_mail = les.read_text();
      les.file_close();
    }
    // Projekt_Panel is refreshed whether or not projekt.dat existed.
    Projekt_Panel.set_data();
  }
  
  public static void letzte_position_lesen()
  {
    // Unlike the other readers, this one does not clear the fields, so a missing file keeps the
    // current pos_datei and pos_name. The file name includes extension, so set_extension must
    // already be called.
    boolean open = les.file_open(pro_pfad + sep_char + "letzte_position" + extension + "2");
    if (open)
    {
      pos_datei = les.read_text();
      pos_name = les.read_text();
      les.file_close();
    }
  }

  public static void letzte_position_speichern()
  {
    boolean open = aus.file_open(pro_pfad + sep_char + "letzte_position" + extension + "2");
    if (open)
    {
      aus.write_text(pos_datei);
      aus.write_text(pos_name);
      aus.file_close();
    }
  }

  public static void letztes_projekt_lesen()
  {
    // If the file is missing, pro_pfad keeps its previous value, initially the constructor's
    // test_projekt path.
    boolean open = les.file_open(stammverzeichnis + sep_char + "letztes_projekt.dat");
    if (open)
    {
      pro_pfad = les.read_text();
      les.file_close();
    }
  }
  
  public static void letztes_projekt_speichern()
  {
    boolean open=aus.file_open(stammverzeichnis + sep_char  + "letztes_projekt.dat");
    if (open)
    {
      aus.write_text(pro_pfad);
      aus.file_close();
    }
  }
  public  static boolean  datei_existiert_check(String datei)
  {
    File file = new File(datei);
    return file.exists();
  }

  public static String check_extension(String txt)
  {
    String erg = new String();
    // Only the part after the last separator is searched for a dot. With separator '/' and
    // extension ".abc", "p/w.txt" gives n=2 and i=3, so the result is "p/w.abc".
    int n = txt.lastIndexOf(sep_char) + 1;
    int i = txt.indexOf(".", n);

    // This branch covers i=-1 (no dot, so "p/w" becomes "p/w.abc") and a name starting with a dot
    // (i==n), where the extension is appended to the whole text.
    if (i <= n) erg = txt + extension;
    else erg = txt.substring(0,i) + extension;
    
    return erg;
  }
  public static void projekt_abfragen()
  {
    // Only directories are accepted, because this dialog picks a project folder.
    filter = new FileFilter()
    {
      public boolean accept(File f)
      {
        boolean test = false;
        test = f.isDirectory();
        return test;
      }
      public String getDescription(){return null;}
    };    
    fc.setFileFilter(filter);
    fc.setCurrentDirectory(new File(stammverzeichnis));
    fc.setDialogTitle("Projektpfad einstellen");
    fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY); 
    int returnVal = fc.showOpenDialog(null);
    // On cancel pro_pfad stays unchanged; no project data is loaded here.
    if(returnVal == JFileChooser.APPROVE_OPTION) pro_pfad = fc.getSelectedFile().toString();
  }

  /**
   * kenn 0 opens an existing file, 1 creates one via a "Neu" button, and any other value saves. It
   * returns 1 when the chosen directory differs from pro_pfad and 0 when it matches or the dialog
   * was cancelled. It returns 99 if a new file already exists, 98 if an opened file does not
   * exist, and 97 if overwrite is refused; these three codes leave pos_datei and pro_pfad
   * untouched.
   */
  public static int  position_abfragen(int kenn)
  {
    filter = new FileFilter()
    {
      public boolean accept(File f)
      {
        boolean test = false;
        // Directories are shown as well so the user can navigate; the extension test is
        // case-sensitive on the extension side.
        test = f.isDirectory() || f.getName().toLowerCase().endsWith(extension);
        return test;
      }
      public String getDescription()
      {
        txt = "Dateien für Einzelfundament *" + extension;
        return txt;
      }
    };    
    fc.setFileFilter(filter);
    fc.setDialogTitle("Dateiname einstellen");
    fc.setCurrentDirectory(new File(pro_pfad));
    fc.setSelectedFile(new File(pos_datei));
    fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
    int pro_changed = 0;
    int returnVal = 0;
    if (kenn == 0) returnVal = fc.showOpenDialog(null);
    else if (kenn == 1) returnVal = fc.showDialog(null,"Neu");
    else returnVal = fc.showSaveDialog(null);
    
    
    if(returnVal == JFileChooser.APPROVE_OPTION) 
    {
      txt = fc.getSelectedFile().toString();
      
      // The extension is normalised before the existence checks, so the checks test the name that
      // will actually be used.
      txt = check_extension(txt);
      if (kenn == 1)
      {
        if ( datei_existiert_check(txt) )
        {
          Status_Panel.set_statusbar("Datei existiert schon");
          pro_changed = 99;
          return 99;
        }
      }
      else if (kenn == 0) 
      {
       if ( !(datei_existiert_check(txt)) )
       {
         Status_Panel.set_statusbar("Datei existiert nicht");
         pro_changed = 98;
         return 98;  
       }
      }
      else
      {
        File f = new File(txt);
        int i = 0;
        // i stays 0 (YES_OPTION) when the file does not exist. Answering No or closing the dialog
        // gives a non-zero value, which cancels with 97.
        if (f.exists()) i = JOptionPane.showConfirmDialog(null, "Datei "  + txt + " überschreiben ?", "" ,JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        if (i != 0)
        {
          pro_changed = 97;
          return 97;
        }
      }
     
      // Only the file name is stored; its directory is taken separately from the chooser's current
      // directory.
      txt = fc.getSelectedFile().getName();
      pos_datei = check_extension(txt);
      txt = fc.getCurrentDirectory().toString();
      // The comparison ignores case, so a path differing only in letter case is not reported as a
      // project change.
      if (txt.compareToIgnoreCase(pro_pfad) != 0)
      {
        pro_changed = 1;
        pro_pfad = txt;
      }
    }
    return  pro_changed;
  }
  //====================
  // nur Namen mit der eingestellten Endung akzeptieren
  //====================
  public boolean accept(File verzeichnis, String name)
  {
    // The file name is lower-cased but extension is not, so this matches only when extension is
    // lower case.
    return name.toLowerCase().endsWith(extension);
  }
}
