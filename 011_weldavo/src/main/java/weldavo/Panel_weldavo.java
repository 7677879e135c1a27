/*
 * Edits a three-column list of rows (position, type and text) in a JTable backed by
 * Weldavo_TableModel, with buttons to append, insert, delete, copy, paste and clear rows. Each
 * button handler reads or adjusts the table selection and then calls the matching model method.
 * That method changes the model's three parallel vectors and its row count together and fires a
 * table event. Every model event and every type-box change is passed on as a "grafik" property
 * change. set_data hands a data object to the model and refreshes the table; get_data returns the
 * model's object.
 */
package weldavo;

import zenrito.Editor.Integer_Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class Panel_weldavo extends JPanel
{
Weldavo_daten data = new Weldavo_daten();



public Panel_weldavo()
	{
	addAncestorListener(new javax.swing.event.AncestorListener()
				{
				public void ancestorAdded(AncestorEvent event)
					{
					// Selecting row 0 when the panel is shown gives later button actions a
					// selected row; the count check avoids an exception on an empty table.
					if (t_tabelle.getRowCount() > 0)
						t_tabelle.setRowSelectionInterval(0,0);
					}
				public void ancestorMoved(AncestorEvent event){}
				public void ancestorRemoved(AncestorEvent event){}
				});

	try
		{
		jbInit();
		}
	catch(Exception ex)
		{
		ex.printStackTrace();
		}
	}

//Modell der Spalten und das Tabellen-Modell
DefaultTableColumnModel cm_tabelle = new DefaultTableColumnModel(); //Spaltenmodell
Weldavo_TableModel tm_tabelle = new Weldavo_TableModel(2); //Zeilenmodell
JTable t_tabelle = null; //Tabellenmodell

Integer_Editor i_edit = new Integer_Editor();
JTextField s_edit = new JTextField();
JLabel lblWeldavo = new JLabel();
JScrollPane sp_tabelle = new JScrollPane();
TitledBorder titledBorder1;
JComboBox box_typ = new JComboBox();
JButton button_zeile_neu = new JButton();
JButton btnZeilenLoeschen = new JButton();
JButton btnLeereZeileEinfuegen = new JButton();
String txt = new String();
JButton button_tabelle_loeschen = new JButton();




//Initializierung
void jbInit() throws Exception
	{
	// Any model event, whether a cell update, a row insert or delete, or a full refresh, becomes a
	// "grafik" event. set_data therefore produces one event per cell plus one for the final
	// refresh.
	tm_tabelle.addTableModelListener(new javax.swing.event.TableModelListener()
						{
						public void tableChanged(TableModelEvent e)
							{
							firePropertyChange("grafik", false, true);
							}
						} );

	titledBorder1 = new TitledBorder("");

	lblWeldavo.setHorizontalAlignment(SwingConstants.CENTER);
	lblWeldavo.setBackground(Color.lightGray);
	lblWeldavo.setFont(new Font("Dialog", Font.PLAIN, 13));
	lblWeldavo.setForeground(SystemColor.textHighlight);
	lblWeldavo.setBorder(BorderFactory.createRaisedBevelBorder());
	lblWeldavo.setText("Weldavo");
	this.setLayout(null);
	this.setSize(new Dimension(532, 769));
	this.setBorder(null);
	button_zeile_neu.setActionCommand("button_zeile_neu");
	button_zeile_neu.setText("Zeile neu");
	btnZeilenLoeschen.setText("Zeilen löschen");
	btnZeilenLoeschen.setActionCommand("button_zeile_loeschen");
	btnLeereZeileEinfuegen.setText("Zeile einfügen");
	btnLeereZeileEinfuegen.setActionCommand("button_zeile_einfuegen");
	button_tabelle_loeschen.setActionCommand("button_tabelle_loeschen");
	button_tabelle_loeschen.setText("Tabelle löschen");
	
	lblWeldavo.setBounds(new Rectangle(21, 15, 433, 35));
	sp_tabelle.setBounds(new Rectangle(21, 122, 433, 548));
	btnLeereZeileEinfuegen.setBounds(new Rectangle(323, 62, 131, 20));
	btnLeereZeileEinfuegen.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e) { button_zeile_einfuegen_actionPerformed(e); }});
	btnZeilenLoeschen.setBounds(new Rectangle(171, 62, 125, 20));
	btnZeilenLoeschen.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e) { button_zeile_loeschen_actionPerformed(e); }});
	button_zeile_neu.setBounds(new Rectangle(21, 62, 125, 20));
	button_zeile_neu.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e) { button_zeile_neu_actionPerformed(e); }});
	button_tabelle_loeschen.setBounds(new Rectangle(21, 89, 125, 20));
	button_tabelle_loeschen.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e) { button_tabelle_loeschen_actionPerformed(e); }});
	this.add(lblWeldavo);
	this.add(sp_tabelle);
	this.add(btnLeereZeileEinfuegen);
	this.add(btnZeilenLoeschen);
	this.add(button_zeile_neu);
	this.add(button_tabelle_loeschen);

	//Tabellenmodell einbauen
	t_tabelle = new JTable(tm_tabelle,cm_tabelle);
	t_tabelle.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	t_tabelle.setLocale(Locale.GERMAN);
	sp_tabelle.setViewportView(t_tabelle);

	//Combo box mit Typ füllen
	for (int i=0; i<data.anz_typ; i++)
		{
		box_typ.addItem(data.liste_typ[i]);
		}
	box_typ.setMaximumRowCount(data.anz_typ);
	box_typ.setSelectedIndex(data.nr_typ);
	box_typ.addItemListener (
		new ItemListener()
			{ public void itemStateChanged(ItemEvent e) { firePropertyChange("grafik", false, true); } }
		);
	

	//****Listener hinzufügen
	//Integer
	i_edit.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e)
			{
			// On Enter, a value from 1 to 9999 moves the model's current cell one column on. Past
			// column 2 the column resets to 0 and the row advances, and past the last row the row
			// wraps to 0. For example, column 2 of the last row becomes column 0 of row 0.
			if (i_edit.check_minmax(1,9999))
				{
				tm_tabelle.set_next_cell();
				}
			}
		} );
	i_edit.addFocusListener(new FocusAdapter()
			{ public void focusLost(FocusEvent e) {
			firePropertyChange("grafik", false, true);
			}});

	//****Spaltendefinitionen
	//****Zellen-Renderer
	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	renderer.setToolTipText("Clicken für Popup-Menü");

	//****Spalte 0
	TableColumn col0 = new TableColumn(0,18);
	col0.setHeaderValue(tm_tabelle.getColumnName(0));
	cm_tabelle.addColumn(col0);

	//****Spalte 1
	TableColumn col1 = new TableColumn(1,9);
	col1.setHeaderValue(tm_tabelle.getColumnName(1));
	// The type column is edited through the type combo box, so an edited value is a name from
	// liste_typ; the model's setValueAt turns it back into an index with get_typ_ind.
	col1.setCellEditor(new DefaultCellEditor(box_typ));
	
	// Copy Button
	JButton btn_kopieren = new JButton();
	btn_kopieren.addActionListener(new ActionListener()
	{ public void actionPerformed(ActionEvent e)
		{
		// Stores the selected rows' elements in the model's copy buffers; with no selection, the
		// earlier buffer stays in place.
		tm_tabelle.kopieren(t_tabelle.getSelectedRows());
		}});
btn_kopieren.setText("Kopieren");
btn_kopieren.setBounds(new Rectangle(171, 68, 125, 20));
btn_kopieren.setActionCommand("button_zeile_loeschen");
btn_kopieren.setBounds(171, 89, 125, 20);
this.add(btn_kopieren);

// Button Einfuegen
JButton btn_einfuegen = new JButton();
btn_einfuegen.addActionListener(new ActionListener()
	{ public void actionPerformed(ActionEvent e)
		{
		int zeile = t_tabelle.getSelectedRow();
		// Anzahl der selektierten Zeilen
		int anz = t_tabelle.getSelectedRowCount();
		if (anz>0) {
			// Pastes the buffered rows starting at the lowest selected index and pushes the
			// selected rows down, then selects the first pasted row; with an empty buffer the
			// model only beeps.
			tm_tabelle.einfuegen(zeile);
			t_tabelle.setRowSelectionInterval(zeile,zeile);
		}	
		}});
btn_einfuegen.setText("Einfügen");
btn_einfuegen.setBounds(new Rectangle(171, 68, 125, 20));
btn_einfuegen.setActionCommand("button_zeile_loeschen");
btn_einfuegen.setBounds(323, 89, 131, 20);
this.add(btn_einfuegen);
	
	col1.setCellRenderer(renderer);
	cm_tabelle.addColumn(col1);

	//****Spalte 2
	TableColumn col2 = new TableColumn(2,350);
	col2.setHeaderValue(tm_tabelle.getColumnName(2));
	cm_tabelle.addColumn(col2);
	}


//****Buttons
void button_zeile_neu_actionPerformed(ActionEvent e)
{
	//Zeile anhängen
	tm_tabelle.zeile_neu();
	//Zeile selektieren
	int zeile = Math.max(tm_tabelle.getRowCount()-1,0);
	// zeile_neu appends a row that repeats the last row's position and type with empty text, or
	// position 1 and type 0 on an empty table; the new last row is then selected alone.
	t_tabelle.setRowSelectionInterval(zeile,zeile);
}


void button_zeile_loeschen_actionPerformed(ActionEvent e)
{
// Committing a running edit first keeps the editor from writing its value into a row index that
// the deletion shifts or removes.
if (t_tabelle.isEditing()) t_tabelle.getCellEditor().stopCellEditing();
int zeile = t_tabelle.getSelectedRow();
//Anzahl der selektierten Zeilen
int anz = t_tabelle.getSelectedRowCount();
if (anz>0)
	{
	int[] zeilen = t_tabelle.getSelectedRows();
	// Rows are deleted from the highest selected index down so that the lower indices stay valid.
	// With rows 1 and 3 selected, removing 3 and then 1 hits both rows, whereas removing 1 first
	// would move old row 3 to index 2.
	for (int i = zeilen.length-1; i >= 0; i--)
		tm_tabelle.zeile_loeschen(zeilen[i],1);
	// The lowest formerly selected index is reselected, clamped to the new last row. With five
	// rows and rows 3 and 4 deleted, min(3, 2) selects row 2; an emptied table gives -1 and no
	// selection.
	zeile = Math.min(zeile,t_tabelle.getRowCount()-1);
	//Geänderte Zeilen wieder selektieren
	if (zeile >=0) t_tabelle.setRowSelectionInterval(zeile,zeile);
	}
}


void button_zeile_einfuegen_actionPerformed(ActionEvent e)
{
int zeile = t_tabelle.getSelectedRow();
//Anzahl der selektierten Zeilen
int anz = t_tabelle.getSelectedRowCount();
if (anz>0)
	{
	// Inserts, before the lowest selected row, a row that repeats the preceding row's position and
	// type with empty text, then selects the new row, which now sits at that same index.
	tm_tabelle.zeile_einfuegen(zeile);
	t_tabelle.setRowSelectionInterval(zeile,zeile);
	}
}


void button_tabelle_loeschen_actionPerformed(ActionEvent e)
{
// After any edit is stopped, the model empties its vectors, sets its row count to 0 and resets its
// copy-buffer count, so a later paste only beeps.
if (t_tabelle.isEditing()) t_tabelle.getCellEditor().stopCellEditing();
tm_tabelle.tabelle_loeschen();
}


//****set/get Daten
public void set_data(Weldavo_daten data)
	{
	tm_tabelle.set_data(data);
	// tabelle_ausgeben writes every cell back through setValueAt, turning each type index into its
	// name and back again, and then fires a full data change so that the table redraws.
	tm_tabelle.tabelle_ausgeben();
	}


public Weldavo_daten get_data()
	{
	// The returned object is the one the model holds; after set_data this is the caller's own
	// object, with all edits applied.
	return tm_tabelle.get_data();
	}


} //Class
