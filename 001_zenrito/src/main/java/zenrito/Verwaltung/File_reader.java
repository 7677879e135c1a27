package zenrito.Verwaltung;

import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JLabel;

/* Datei Reader */

public class File_reader 
{
  private BufferedReader freader;        // Reader
  private InputStream    in;             // Input Stream
  private String         text=""; 
  private String         fehler="";      // Fehlernachricht  
  private JLabel         fehler_label;   // Label für Fehlermeldungen
  private Toolkit        toolkit;        // Toolkit für Warnsignale
  private NumberFormat   nformat;        // Format für den Zahlenformat

  /* Konstruktor - Initialisieren für deutsche Zahlen */
  public File_reader()
  {   
    text          = "";         
    fehler        = "";      
    fehler_label  = null;  
    toolkit       = Toolkit.getDefaultToolkit();  

    /* Deutsche Zahlen verwenden */
    nformat = NumberFormat.getInstance(Locale.GERMAN);
    // Grouping is off to match File_writer, so values are plain digits with a decimal comma, e.g.
    // 1234,5 for 1234.5.
    nformat.setGroupingUsed(false); // keine 1000er Abtrennung
  }

  /*
     FILE_OPEN
     Öffnet die angegebene Datei
     return : true wenn die Datei geöffnet werden konnte
  */
public boolean file_open(String datei)  // Datei öffnen
  {
	// Must succeed before any read method, since freader is set only here. A missing file returns
	// false without setting fehler; other failures set the message.
	boolean open;
    fehler = "";
    try  {
           in      = new FileInputStream(datei);
           freader = new BufferedReader(new InputStreamReader(in));
           open    = true;
         } catch (FileNotFoundException ex) {
           open = false;
         } catch (Exception ex) {
           fehler("Datei existiert nicht" + ex.toString());
           open = false;
         }
    return(open); 
  }

  /*
     FILE_CLOSE
     Schließt die Datei
  */
  public void file_close()
  {
    fehler = "";
    try  {
           // Closing the BufferedReader also closes the underlying stream in.
           freader.close();
         } catch (Exception ex) {
           fehler("file_close: "+ex.toString());
         }
  }

  /*
     READ_TEXT
     Liest einen Text aus der Datei
     return : gelesener text
  */
public  String read_text()
  {
    // fehler is cleared at the start of each call, so get_fehler reports only the most recent
    // operation.
    fehler=""; 
    try  {
           // At end of file readLine returns null, which is passed on to the caller.
           text = freader.readLine();
         }catch (Exception ex)  {
           // On an error text is not updated, so the previous line is returned again.
           fehler("read_text: "+ex.toString()); 
         }
    return(text); 
  }

  /*
     READ_DOUBLE
     Liest eine Zahl vom Double Format aus der Datei
     return : gelesene Zahl
  */
  public double read_double()
  {
	String txt;
	double wert;

    wert  = 0.0;  
    fehler= "";

    /* aus der Datei lesen */
    txt = read_text();

    /* aufbereiten */
    try {
         // parse reads the longest valid prefix; text that does not start with a number beeps and
         // leaves 0.0.
         wert = (nformat.parse(txt)).doubleValue();
        }catch (ParseException e) { 
      toolkit.beep();}

    /* Rueckgabewert */
    return(wert);
  }

  /*
     READ_INT
     Liest eine Integer Zahl aus der Datei
     return : gelesene Integer Zahl
  */
  public int read_int()
  {
	String txt;
	int wert;

    wert = 0;
    fehler = "";

    /* aus der Datei lesen */
    txt = read_text();

    /* aufbereiten */
    try {
         // intValue truncates, e.g. 3,7 gives 3; an unparseable line beeps and returns 0.
         wert = (nformat.parse(txt)).intValue();
        }catch(ParseException e) { 
      toolkit.beep();}

    /* Rueckgabewert */
    return(wert);
  }

  /*
     READ_DOUBLE_VECTOR
     Liest vektor mit Double - Zahlen ein
     return : gelesener Vektor
  */
  public double[] read_double_vector()
  {
	double[] vector;
    String   txt;
    int      l_vec;
    int      i;

    // Feld einlesen
    l_vec   = 0;
    fehler  = "";

    /* aus der Datei lesen */
    txt = read_text();

    /* aufbereiten */
    try {
         // Layout: a count line, then that many value lines. An unparseable count gives an empty
         // array; a negative one makes the allocation throw.
         l_vec = (nformat.parse(txt)).intValue();
        }catch(ParseException e){ 
      toolkit.beep();}

    vector = new double[l_vec];

    /* Werte im Feld */
    for (i=0;i<l_vec;i++)
    { 
      txt = read_text();
      try {
           // A bad value beeps and leaves 0.0 in that slot; the loop still consumes exactly l_vec
           // lines.
           vector[i] = (nformat.parse(txt)).doubleValue();
          }catch(ParseException e){ 
           toolkit.beep();}
    }
    /* Rueckgabewert */
    return(vector);
  }

  /*
     READ_INT_VECTOR
     Liest Vektor mit Integer Zahlen aus der Datei
     return : gelesener Vektor
  */
  public int[] read_int_vector()
  {
	int[] vector;
	String txt;
	int l_vec;
	int i;

    l_vec  = 0;
    fehler = "";

    /* aus der Datei lesen */
    txt = read_text();

    /* aufbereiten */
    try {
         l_vec = (nformat.parse(txt)).intValue();
        }catch(ParseException e) { 
      toolkit.beep();}

    vector = new int[l_vec];

    /* Werte im Feld */
    for (i=0;i<l_vec;i++)
    { 
      txt = read_text();
      try {
           vector[i] = (nformat.parse(txt)).intValue();    
          }catch(ParseException e) { 
           toolkit.beep(); }
    }

    /* Rueckgabewert */
    return(vector);
  }

  /*
     READ_TEXT_VECTOR
     Liest Textvektor aus der Datei
     return : gelesener Text-Vektor
  */
  public String[] read_text_vector()
  {
	String[] vector;
	String txt;
	int l_vec;
	int i;

    fehler  = "";
    l_vec = 0;

    /* aus der Datei lesen */
    txt = read_text();

    /* aufbereiten */
    try {
         l_vec = (nformat.parse(txt)).intValue();
        }catch(ParseException e){ 
      toolkit.beep();}

    vector = new String[l_vec];

    /* Werte im Feld */
    for (i=0;i<l_vec;i++){ vector[i] = read_text(); }

    /* Rueckgabewert */
    return(vector);
  }

  /*
     READ_VECTOR
     Liest von der Datei einen Integer - , Double - , Boolean - oder Text Vektor ein
     int kenn = 0 - Integer
     int kenn = 1 - Double
     int kenn = 3 - Boolean
     sonst Text
     return : gelesener Vektor
  */
  public Vector read_vector(int kenn)
  {
	Vector vector;
	int    l_vec;   // Vektor Länge
	String txt;    // Text
	int i;         // Zähler

    l_vec  = 0;
    fehler = "";

    /* aus der Datei lesen */
    txt = read_text();

    /* aufbereiten */
    try {
         l_vec = (nformat.parse(txt)).intValue();
        }catch(ParseException e) { 
      toolkit.beep();
        }

    /* Vektor erzeugen */
    vector = new Vector();

    /* Werte auslesen */
    for (i=0;i<l_vec;i++)
    { 
      txt = read_text();
      if (kenn==0)  
      {  
    	  try {
    		   // A bad number beeps and adds nothing, so the Vector can end up shorter than l_vec.
    		   vector.add((Integer) (nformat.parse(txt)).intValue());
           }catch(ParseException e) { 
      toolkit.beep();}
       }else if (kenn==1)  {
    	  try {
    		   vector.add((Double )(nformat.parse(txt)).doubleValue());
    	   }catch(ParseException e) { 
      toolkit.beep();}
      }else if (kenn==3){
    	  try {
    		   int num = (nformat.parse(txt)).intValue();
               // Only 1 counts as true; 0 and any other number give false. This matches the 1 and
               // 0 that File_writer.write_vector writes.
               if (num==1){
            	           vector.add(Boolean.valueOf(true)); 
            	          }else{
                	             vector.add(Boolean.valueOf(false));  
            	               }
    		   }catch(ParseException e) { 
                 toolkit.beep();
          }
      }else {
        vector.add(txt.toString()); 
      }
    }
    /* Rückgabewert */
    return(vector);
  }

  /*
     GET_FEHLER
     Gibt die Fehlernachricht zurück
     return : Fehlernachricht
  */
  public String get_fehler()
  {
    return(fehler);
  }

  /*
     SET_FEHLER_LABEL
     Setzt das Label für Fehlermeldungen
  */
  public void set_fehler_label(JLabel err_label)
  {
    fehler_label = err_label;
  }

  /*
     FEHLER
     Meldungen werden angezeigt
  */
  public void fehler(String error)
  {
    fehler = error;
    if (fehler_label != null) { fehler_label.setText(fehler); }
  }

  /*
	   READ OBJECT
	   Liest ein Objekt ein
  */
  public Object read_object()
  {
    Object obj;
    File f;
    FileInputStream fis;
	ObjectInputStream ois;

	// The path is built from the static Verwaltung fields; a missing file returns null without
	// setting fehler.
	f = new File(Verwaltung.pro_pfad+Verwaltung.sep_char+Verwaltung.pos_datei);
	if (f.exists()==false) return(null);

    try {
  	     fis =  new FileInputStream(f);
	     ois = new ObjectInputStream(fis);
	     obj = new Object();
	     obj = ois.readObject();
	     ois.close();
	     return(obj);
	    }catch(Exception e)  { 
	    	// Any read or deserialization failure returns null with the message in fehler.
	    	fehler(e.toString()); 
	    	return(null); 
        }
  }
}
