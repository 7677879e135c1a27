package weldavo;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Model over three parallel vectors in Weldavo_daten. v_zeilen holds the row count separately and
 * has to match their sizes.
 */
public class Weldavo_TableModel extends AbstractTableModel
	{
	int n_spalten = 3;
	/**
	 * Copy buffer: start row and row count. A kop_anz of 0 means the buffer is empty.
	 */
	int kop_zeile=0;
	int kop_anz=0;
	/**
	 * Header texts, indexed by column.
	 */
	String[] ueber = { "Pos.", "Typ", "Rechnen Kommentar Überschrift Intern Vortext Leerzeile N.Seite"};
	Weldavo_daten data = new Weldavo_daten();
	private Vector v1_position = new Vector();
	private Vector v1_typ = new Vector();
	private Vector v1_text = new Vector();
//**Konstruktor
public Weldavo_TableModel(int nz)
	{
	data.v_zeilen = nz;
	}

//**Ermittlung der Spaltenzahl
public int getColumnCount()
	{
	return n_spalten;
	}

//**Ermittlung der Zeilenzahl
public int getRowCount()
	{
	return data.v_zeilen;
	}

//**Setzen der Zeilenzahl
public void setRowCount(int nz)
	{
	data.v_zeilen = nz;
	}

//**Erhöhen der Zeilenzahl
public void addRowCount(int add)
	{
	data.v_zeilen += add;
	}

//**Rückgabewerte des Editier-Monitors
//aktuelle Zelle
public int get_act_cell_row()
{
	return data.akt_zeile;
}
public int get_act_cell_column()
{
	return data.akt_spalte;
}

//**Setzen der aktuellen Zelle auf die nächste Zelle im Modell
public void set_next_cell()
{
	//eine Spalte weiter
	data.akt_spalte++;
	//schon die letzte Spalte der Zeile?
	if (data.akt_spalte==n_spalten)
	{
		//dann eine Zeile nach unten
		data.akt_spalte=0;
		data.akt_zeile++;
		//schon die letzte Zeile?
		if (data.akt_zeile>data.v_zeilen-1)
		{
			//dann wieder an den Anfang
			data.akt_zeile=0;
		}
	}
}


//**Überträgt Werte vom Array in den Bildschirm
public void set_data(Weldavo_daten daten)
{
	data=daten;
}


//**Überträgt Werte vom Bildschirm in den Daten-Speicher
public Weldavo_daten get_data()
{
	return data;
}


//**Name der Spalten
public String getColumnName(int i_spalte) {return ueber[i_spalte];}

//**Editierbarkeit der Zelle feststellen
public boolean isCellEditable(int zeile,int spalte)
	{
	boolean editierbar = false;
	// Every cell inside the table bounds is editable.
	if ( (zeile<this.getRowCount()) &&
		 (spalte < this.getColumnCount() ) )
		{ editierbar = true;  }
	return editierbar;
	}

//**Klassenname der Spalte
public Class getColumnClass(int spalte)
	{
	//Switch-case-Konstruktion
	switch(spalte)
		{
		// Column 0 reports Integer, so JTable picks a number renderer and editor for it.
		case 0: return new Integer(0).getClass();
		default: return new String().getClass();
		}
	}

//**den Wert feststellen
public Object getValueAt(int zeile, int spalte)
	{
	switch(spalte)
		{
		case 0: return data.v_position.get(zeile);
		// v_typ holds an index into liste_typ; the table shows the name.
		case 1: return (data.liste_typ[((Integer)data.v_typ.get(zeile)).intValue()]);
		case 2: return data.v_text.get(zeile);
		default: return null; //Wert nicht in der Tabelle
		}
	}

//**Eintragung des Wertes
public void setValueAt(Object value,int zeile,int spalte)
	{
	switch(spalte)
		{
		case 0:
			{
			data.v_position.set(zeile,value);
			break;
			}
		case 1:
			{
			// Converts the name chosen in the combo back into its index.
			data.v_typ.set(zeile,data.get_typ_ind(value.toString()));
			break;
			}
		case 2:
			{
			data.v_text.set(zeile,value);
			break;
			}
		}
	fireTableCellUpdated(zeile,spalte);
	}



//**Zeile einfügen
public void zeile_einfuegen(int zeile)
	{
	//**Fehlerbehandlung
	if ( (zeile >= 0) && (zeile <= this.getRowCount()) )
		{
		Object pos_davor;
		Object typ_davor;
		//**Bestimmung der Art, ob Anfügen oder Einfügen
		if (zeile > 0)
			{
			pos_davor = data.v_position.get(zeile-1);
			typ_davor = data.v_typ.get(zeile-1);
			}
		else
			{
			pos_davor = new Integer(1);
			typ_davor = new Integer(0);
			}
		//**Übergabe an das Modell und die Variablen
		data.v_position.insertElementAt(pos_davor,zeile);
		data.v_typ.insertElementAt(typ_davor,zeile);
		data.v_text.insertElementAt("",zeile);
		//**Hinzufügen an den Tabellen-Böden
		addRowCount(1);
		fireTableRowsInserted(zeile, zeile);
		}
	}


//**Zeile löschen
public void zeile_loeschen(int zeile,int anz)
	{
	//**Fehlerbehandlung
	if ( (zeile >= 0) && (zeile <= this.getRowCount()) )
		{
		//**Übergabe an das Modell und den Variablen
		for (int i=0; i<anz; i++)
			{
			// Removes at the same index each time because the following rows move up: zeile 2 with
			// anz 3 removes rows 2, 3 and 4.
			data.v_position.removeElementAt(zeile);
			data.v_typ.removeElementAt(zeile);
			data.v_text.removeElementAt(zeile);
			addRowCount(-1);
			}
		//**Löschen an den Tabellen-Böden
		fireTableRowsDeleted(zeile, zeile + anz-1);
		}
	}

//**Zeile neu
public void zeile_neu()
	{
	int zeile = 0;
	//**Modell-Zeilenzahl anfragen
	zeile = this.getRowCount();
	Object pos_davor;
	Object typ_davor;
	//**Bestimmung, ob Anfügen oder Einfügen
	if (zeile > 0)
		{
		pos_davor = data.v_position.get(zeile-1);
		typ_davor = data.v_typ.get(zeile-1);
		}
	else
		{
		pos_davor = new Integer(1);
		typ_davor = new Integer(0);
		}
	//**Übergabe an das Modell und den Variablen
	data.v_position.add(pos_davor);
	data.v_typ.add(typ_davor);
	data.v_text.add("");
	//**Hinzufügen der Zeile
	addRowCount(1);
	fireTableRowsInserted(zeile, zeile);
	}

//**Tabelle löschen
public void tabelle_loeschen()
	{
	// The last index is taken before clearing so the event covers the old range. An empty table
	// fires no event. Resetting kop_anz empties the copy buffer.
	int zeile = this.getRowCount()-1;
	setRowCount(0);
	kop_zeile=-1;
	kop_anz=0;
	data.v_position.clear();
	data.v_typ.clear();
	data.v_text.clear();
	if (zeile >= 0) fireTableRowsDeleted(0,zeile);
	}

//**Inhalt der Tabelle in das Modell übertragen
public void tabelle_ausgeben()
	{
	int zeile=0;
	int spalte=0;
	//**Schleife über alle Zeilen und Spalten
	for (zeile=0;zeile<getRowCount();zeile++)
		{
		for (spalte=0;spalte<getColumnCount();spalte++)
			{
			//**Besorge den Wert der Spalte
			switch (spalte)
				{
				// Each value is written back onto itself. Column 1 passes the name, which
				// setValueAt turns back into the index.
				case 0: setValueAt( data.v_position.get(zeile),zeile,spalte);break;
				case 1: setValueAt( (data.liste_typ[((Integer)data.v_typ.get(zeile)).intValue()]) ,zeile,spalte);break;
				case 2: setValueAt( data.v_text.get(zeile),zeile,spalte);break;
				default:{}
				}
			}
		}
	fireTableDataChanged();
	}

//**kopieren
public void kopieren(int[] zeilen)
	{
	// An empty selection keeps the previous buffer.
	if (zeilen.length>0)
		{
		kop_zeile=zeilen[0];
		kop_anz=zeilen.length;
		
		v1_position.clear();
		v1_typ.clear();
		v1_text.clear();
		for (int i=0; i<kop_anz; i++)
		{
		// The buffer holds references to the same element objects as the table.
		v1_position.add(data.v_position.get(zeilen[i]));
		v1_typ.add(data.v_typ.get(zeilen[i]));
		v1_text.add(data.v_text.get(zeilen[i]));
		}
		}
	}


//**einfuegen
public void einfuegen(int zeile)
	{
	if (kop_anz<1)
		{
		// Pasting with an empty buffer only beeps.
		Toolkit.getDefaultToolkit().beep();
		}
	else
		{
		for (int i=0; i<kop_anz; i++)
			{
			//**Übergabe an das Modell und die Variablen
			data.v_position.insertElementAt(v1_position.get(i),zeile+i);
			data.v_typ.insertElementAt(v1_typ.get(i),zeile+i);
			data.v_text.insertElementAt(v1_text.get(i),zeile+i);
			//**Hinzufügen an den Tabellen-Böden
			addRowCount(1);
			}
		fireTableRowsInserted(zeile, zeile+kop_anz-1);
		}
	}


}//class
