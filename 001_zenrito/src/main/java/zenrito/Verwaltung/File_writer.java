package zenrito.Verwaltung;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.ObjectOutputStream;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JLabel;

/* Datei Writer */

public class File_writer 
{
  private FileWriter   fwriter;       // Writer
  private String       txt="";        // Text
  private String       fehler="";     // Fehlernachricht
  private NumberFormat nformat;       // Format für den Zahlenformat
  private JLabel       fehler_label;  // Label für Fehlermeldungen

  /* Konstruktor - Initialisieren für deutsche Zahlen */
  public File_writer()
  {
    fehler_label = null;  

    nformat = NumberFormat.getInstance(Locale.GERMAN);
    // Grouping off so numbers are written without thousands separators, matching what File_reader
    // parses.
    nformat.setGroupingUsed(false);
  }
  /*
     FILE_OPEN
     Öffnet die angegebene Datei
     return : true wenn die Datei geöffnet werden konnte
  */
  public boolean file_open(String datei)
  {
    boolean open;
    
    fehler = "";
    try  {
           // FileWriter replaces the contents of an existing file.
           fwriter = new FileWriter(datei);
           open    = true;
         } catch (Exception ex) {
           fehler("file_open: "+ex.toString());
           open= false;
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
           fwriter.close();
         } catch (Exception ex) {
           fehler("file_close: "+ex.toString());
         }
  }

  /*
     WRITE_TEXT
     Schreibt einen Text in die Datei
  */
  public void write_text(String text)
  {
    fehler = "";
    try  {
           fwriter.write(text);
           // Every value is one line ended by \r\n; File_reader reads line by line.
           fwriter.write("\r\n");
         } catch (Exception ex) {
           fehler("write_text: "+ex.toString());
         }
  }

  /*
     write_double
     Schreibt eine Double Zahl in die Datei
  */
  public void write_double(int n_komma, double wert)
  {
    fehler = "";

    /* soviel Kommastellen wie angefragt */
    nformat.setMinimumFractionDigits(n_komma);
    // These settings stay on nformat for later calls; e.g. n_komma 2 writes 3.14159 as 3,14, and
    // the default rounding is half-even.
    nformat.setMaximumFractionDigits(n_komma);

    /* formatieren des Wertes */ 
    txt = nformat.format(wert);

    /* in die Datei schreiben */
    write_text(txt);
  }

  /*
     write_int
     Schreibt eine Integer Zahl in die Datei
  */
  public void write_int(int wert)
  {
    // Plain digits without the formatter; File_reader still parses them since no separators
    // appear.
    fehler = "";

    /* Zahl in einen Text umformatieren */
    txt = Integer.toString(wert);

    /* in die Datei schreiben */
    write_text(txt);
  }

  /*
     write_boolean
     Schreibt den Wahrheitswert in die Datei
  */
  public void write_boolean(boolean wert)
  {
    // Writes true or false as text, not the 1 and 0 form used by write_vector.
    fehler = "";

    /* Wahrheitswert in einen Text umformatieren */
    txt = Boolean.toString(wert);

    /* in die Datei schreiben */
    write_text(txt);
  }

  /*
     write_string_vector
     Schreibt einen String Vektor in die Datei

     int l_vector        - Länge des Eingabe - Vektors
     String[] vector     - Eingabe - Vektor
  */
  public void write_string_vector(int l_vector, String[] vector)
  {
	int i;
    fehler = "";

    /* Länge des Vektors speichern */
    txt = Integer.toString(l_vector);
    // Length line first, then l_vector value lines; l_vector must not exceed the array length or
    // indexing throws.
    write_text(txt);

    /* Text schreiben */
    for (i = 0;i < l_vector ; i++)
    { write_text(vector[i]); }
  }

  /*
     write_int_vector
     Schreibt einen Integer Vektor in die Datei

     int l_vector        - Länge des Eingabe - Vektors
     int[] vector        - Eingabe - Vektor
  */
  public void write_int_vector(int l_vector, int[] vector)
  {
	int i;
    fehler = "";

    /* Länge des Vektors speichern */
    txt = Integer.toString(l_vector);
    write_text(txt);

    /* Zahlen schreiben */
    for (i=0;i < l_vector ;i++)
    { 
      txt = Integer.toString(vector[i]);
      write_text(txt);
    }
  }

  /*
     write_boolean_vector
     Schreibt einen Wahrheitsvektor in die Datei

     int l_vector        - Länge des Eingabe - Vektors
     boolean[] vector    - Eingabe - Vektor
  */
  public void write_boolean_vector(int l_vector, boolean[] vector)
  {
	int i;
    fehler = "";

    /* Länge des Vektors speichern */
    txt = Integer.toString(l_vector);
    write_text(txt);

    /* Wahrheitswerte schreiben */
    for (i=0;i < l_vector ;i++)
    { 
      txt = Boolean.toString(vector[i]);
      write_text(txt);
    }
  }

  /*
     write_double_vector
     Schreibt einen Double Vektor in die Datei

     int n_komma         - Anzahl Kommastellen    
     int l_vector        - Länge des Eingabe - Vektors
     double[] vector     - Eingabe - Vektor
  */
  public void write_double_vector(int n_komma, int l_vector, double[] vector)
  {
	int i;
    fehler = "";

    /* soviel Kommastellen wie angefragt */
    nformat.setMinimumFractionDigits(n_komma);
    nformat.setMaximumFractionDigits(n_komma);

    /* Länge des Vektors speichern */
    txt = Integer.toString(l_vector);
    // Count line first; the values use n_komma fraction digits, the count does not.
    write_text(txt);

    /* Werte schreiben */
    for (i=0;i < l_vector ;i++)
    { 
      txt = nformat.format(vector[i]); 
      write_text(txt);
    }
  }

  /*
     write_vector
     Schreibt einen Vector in die Datei

     int n_komma         - Anzahl Kommastellen    
     int l_vector        - Länge des Eingabe - Vektors
     Vector vector       - Eingabe - Vektor
  */
  public void write_vector(int n_komma, int l_vector, Vector vector)
  {
	int i;
    fehler = "";

    /* soviel Kommastellen wie angefragt */
    nformat.setMinimumFractionDigits(n_komma);
    nformat.setMaximumFractionDigits(n_komma);

    /* Länge des Vektors speichern */
    txt = Integer.toString(l_vector);
    // l_vector is written as given, independent of vector.size(); it must not exceed the size.
    write_text(txt);

    /* Werte schreiben */
    for (i=0;i < l_vector ;i++)
    { 
      if (vector.get(i) instanceof Integer)
          {
    	    txt = Integer.toString((Integer)vector.get(i));
          }else if (vector.get(i) instanceof Double){
    	         txt = nformat.format((Double)vector.get(i));	  
          }else if (vector.get(i) instanceof Boolean){	  
	             // Booleans go out as 1 and 0 so read_vector with kenn 3 can parse them.
	             if ((Boolean)vector.get(i)){txt="1";}else{txt="0";}
          }else{
	           // Any other type is written by toString and reads back only as text.
	           txt = vector.get(i).toString();
          }
      write_text(txt);
    }
  }

  /*
     GET_FEHLER
     Gibt die Fehlernachricht zurück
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
	   write OBJECT
	   Schreibt ein Objekt in die Datei
  */
  public void write_object(Object obj)
  {
    File f;
	FileOutputStream fos;
	ObjectOutputStream fs;

    // Same path as File_reader.read_object, so that method reads what this writes.
    f = new File(Verwaltung.pro_pfad+Verwaltung.sep_char+Verwaltung.pos_datei);
    try {
         fos = new FileOutputStream(f);
		 fs = new ObjectOutputStream(fos);
		 fs.writeObject(obj);
		 fs.flush();
		 fs.close();
        }catch(Exception e)  { 
		 // Only the stored message is set; the label is not updated.
		 fehler = "write_object: "+e.toString(); 
        }
  }
}
