/*
 * Builds an editor for a load table: a JTable backed by Lasten1_TableModel with five columns
 * defined by hand, plus buttons that change rows through the model. The current row selection
 * decides where delete, insert, Kopieren and Einfügen act. The new, delete and both insert
 * handlers reselect a row afterwards so the next button press has a target. Any table model
 * change, and focus leaving the integer or double cell editor, fires the property change "grafik"
 * so a listener can redraw. set_data and get_data move rows between a Lasten1_daten object and the
 * model, while the panel's own data field only supplies editors and combo contents.
 */
package solritra;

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
import javax.swing.event.AncestorListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

//--------------------------------------------------------------------------
public class Lasten1_panel extends JPanel
{
	//Daten, Model und Tabelle
	Lasten1_daten data = new Lasten1_daten();
	/**
	 * Columns are added to this model by hand in jbInit; a JTable built with an explicit column
	 * model does not create columns from the table model itself.
	 */
	DefaultTableColumnModel cm_tabelle = new DefaultTableColumnModel();
	/**
	 * Holds the rows; jbInit forwards every change it fires as a "grafik" property change.
	 */
	Lasten1_TableModel tm_tabelle = new Lasten1_TableModel();
	/**
	 * Created only in jbInit, so it is null until jbInit has run; the ancestor listener and all
	 * button handlers dereference it.
	 */
	JTable t_tabelle = null;
    
	//Eingabefelder
    JTextField s_edit = new JTextField();
    JLabel lblLastentabelle = new JLabel();
    JScrollPane sp_tabelle = new JScrollPane();
    TitledBorder titledBorder1;
    
    JButton button_zeile_neu = new JButton();
    JButton btnZeilenLoeschen = new JButton();
	JButton btnLeereZeileEinfuegen = new JButton();
	String txt = new String();
    JButton button_tabelle_loeschen = new JButton();
        
    /**
     * Editor for column 3, filled from Lasten1_daten.liste_lasttyp.
     */
    JComboBox<String> box_lasttyp;
    TableCellEditor tced;
    
    //Konstruktor
    public Lasten1_panel()
    {
    	// When the panel becomes part of a shown hierarchy, the first row is selected if one
    	// exists, so the row buttons have a target without a click first.
    	addAncestorListener (new AncestorListener()
		{
    		public void ancestorAdded(AncestorEvent arg0) 
    		{
    			if (t_tabelle.getRowCount() > 0)
    				t_tabelle.setRowSelectionInterval(0, 0);
    		}

			public void ancestorMoved(AncestorEvent arg0) 
			{}

			public void ancestorRemoved(AncestorEvent arg0) 
			{}
		});
    	    	
        // A failure in jbInit is only printed; the panel is still constructed, possibly only
        // partly built.
        try 
        {
            jbInit();
        }
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
    }
    
    //Aufbau Panel
    void jbInit() throws Exception 
    {        
        // Every model change (rows added, removed, inserted or edited) becomes a "grafik" event;
        // because the old value false and the new value true differ, it is never suppressed as
        // unchanged.
        tm_tabelle.addTableModelListener(new TableModelListener()
        {
        	public void tableChanged(TableModelEvent e) 
        	{
        		firePropertyChange("grafik",false,true); 
        	}
        });
        
        titledBorder1 = new TitledBorder("");
        lblLastentabelle.setHorizontalAlignment(SwingConstants.CENTER);
        lblLastentabelle.setBackground(Color.lightGray);
        lblLastentabelle.setFont(new java.awt.Font("Dialog", 0, 13));
        lblLastentabelle.setForeground(SystemColor.textHighlight);
        lblLastentabelle.setBorder(BorderFactory.createRaisedBevelBorder());
        lblLastentabelle.setText("Lastentabelle");
        
        // With a null layout every child is placed only by the explicit bounds set below, so
        // moving or resizing a control means editing its Rectangle.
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
        lblLastentabelle.setBounds(new Rectangle(21, 15, 433, 35));        
        sp_tabelle.setBounds(new Rectangle(21, 122, 433, 548));        
        btnLeereZeileEinfuegen.setBounds(new Rectangle(323, 62, 131, 20));
        btnLeereZeileEinfuegen.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            	button_zeile_einfuegen_actionPerformed(e);
            }
        });
        btnZeilenLoeschen.setBounds(new Rectangle(171, 62, 125, 20));
        btnZeilenLoeschen.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            	button_zeile_loeschen_actionPerformed(e);
            }
        });
        button_zeile_neu.setBounds(new Rectangle(21, 62, 125, 20));
        button_zeile_neu.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                button_zeile_neu_actionPerformed(e);
            }
        });
        button_tabelle_loeschen.setBounds(new Rectangle(21, 89, 125, 20));
        button_tabelle_loeschen.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                button_tabelle_loeschen_actionPerformed(e);
            }
        });

        this.add(lblLastentabelle, null);
        this.add(sp_tabelle, null);
        this.add(btnLeereZeileEinfuegen, null);
        this.add(btnZeilenLoeschen, null);
        this.add(button_zeile_neu, null);
        this.add(button_tabelle_loeschen, null);
        
        // Multiple-interval selection is allowed: delete and Kopieren use all selected rows, while
        // both insert buttons use only the first selected row.
        t_tabelle = new JTable(tm_tabelle,cm_tabelle);
        t_tabelle.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        t_tabelle.setLocale(Locale.GERMAN);
        sp_tabelle.setViewportView(t_tabelle);  
        
        //Tabelle
        box_lasttyp = new JComboBox<String>();
    	// Fills the load-type combo with the first anz_lasttyp entries of the static list and
    	// shows them all without scrolling; nr_typ must be below anz_lasttyp, or setSelectedIndex
    	// throws IllegalArgumentException.
    	for (int i=0; i<data.anz_lasttyp; i++)
    	{
    		box_lasttyp.addItem(Lasten1_daten.liste_lasttyp[i]);
    	}
    	box_lasttyp.setMaximumRowCount(data.anz_lasttyp);
    	box_lasttyp.setSelectedIndex(data.nr_typ);
    	box_lasttyp.addItemListener(new ItemListener()
    	{
			public void itemStateChanged(ItemEvent arg0) 
			{}
        });
    	// The unit box shows up to 19 entries before scrolling; nr_einw picks its starting entry
    	// under the same range rule.
    	data.box_einw.setMaximumRowCount(19);
    	data.box_einw.setSelectedIndex(data.nr_einw);
    	data.box_einw.addItemListener(new ItemListener()
    	{
			public void itemStateChanged(ItemEvent arg0) 
			{}
        });
    	
    	//Rueckmeldung von Ein- und Ausgabedaten
    	data.i_edit.addActionListener(new ActionListener()
    	{
    		public void actionPerformed(ActionEvent e) 
    		{
    			if (data.i_edit.check_minmax(1, 9999))
    				data.i_edit.setValue(1);
    		}
    	});
    	// Losing focus in the integer editor also fires "grafik", separately from the model change
    	// event.
    	data.i_edit.addFocusListener( new FocusAdapter()
        {
        	public void focusLost(FocusEvent e) 
        	{  
          	firePropertyChange("grafik",false,true); 
        	}
        });
    	// The double editor is handled the same way, with the range -9999 to 9999 and the reset
    	// value 1.0.
    	data.d_edit.addActionListener(new ActionListener()
    	{
    		public void actionPerformed(ActionEvent e) 
    		{
    			if (data.d_edit.check_minmax(-9999., 9999.))
    				data.d_edit.setValue(1.);
    		}
    	});
    	data.d_edit.addFocusListener( new FocusAdapter()
        {
        	public void focusLost(FocusEvent e) 
        	{  
          	firePropertyChange("grafik",false,true); 
        	}
        });
    	  
    	JButton btn_kopieren = new JButton();
    	btn_kopieren.addActionListener(new ActionListener() 
    	{
    		public void actionPerformed(ActionEvent e) 
    		{
    			// Hands all selected row indices to the model; JTable returns them in ascending
    			// order, and the selection is left unchanged.
    			tm_tabelle.kopieren(t_tabelle.getSelectedRows());	//alle markierten Zeilen               
    		}
    	});
    	btn_kopieren.setText("Kopieren");
    	btn_kopieren.setBounds(new Rectangle(171, 68, 125, 20));
    	btn_kopieren.setActionCommand("button_zeile_loeschen");        
    	// This second setBounds call is the one in effect, placing the button below Zeilen
    	// löschen.
    	btn_kopieren.setBounds(171, 89, 125, 20);
		add(btn_kopieren);
		
		JButton btn_einfuegen = new JButton();
		btn_einfuegen.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent arg0) 
			{
				// Acts at the first selected row and then reselects it; with no selection the
				// count is 0 and nothing happens.
				int zeile = t_tabelle.getSelectedRow();	//erste markiert Zeile
    			int anz = t_tabelle.getSelectedRowCount();	//Anzahl markierter Zeilen
    			if (anz > 0)
    			{
    				tm_tabelle.einfuegen(zeile);
    				t_tabelle.setRowSelectionInterval(zeile, zeile);
    			}	    			
			}
		});
		btn_einfuegen.setText("Einfügen");
		btn_einfuegen.setBounds(new Rectangle(171, 68, 125, 20));
		btn_einfuegen.setActionCommand("button_zeile_loeschen");        
		btn_einfuegen.setBounds(323, 89, 131, 20);
		add(btn_einfuegen);

		// One renderer instance is shared by columns 2 and 3 so that its tooltip appears on their
		// cells.
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Clicken für Popup-Menü");
		
        // TableColumn(modelIndex, width) maps view columns 0 to 4 one-to-one onto model columns 0
        // to 4, so the order of addColumn calls sets the display order, not the data layout.
        TableColumn col0 = new TableColumn(0,10);
        col0.setHeaderValue(tm_tabelle.getColumnName(0));
        cm_tabelle.addColumn(col0);
        
        TableColumn col1 = new TableColumn(1,10);
        col1.setHeaderValue(tm_tabelle.getColumnName(1));
    	// Integer cells are edited in the same text field that carries the Enter and focus
    	// listeners above.
    	col1.setCellEditor(new DefaultCellEditor(data.i_edit));
        cm_tabelle.addColumn(col1);
        
        TableColumn col2 = new TableColumn(2,120);
        col2.setHeaderValue(tm_tabelle.getColumnName(2));
        // Column 2 is edited through the combo box from data, and column 3 through box_lasttyp.
        col2.setCellEditor(new DefaultCellEditor(data.box_einw));
        col2.setCellRenderer(renderer);
        cm_tabelle.addColumn(col2);
        
        TableColumn col3 = new TableColumn(3,120);
        col3.setHeaderValue(tm_tabelle.getColumnName(3));
        col3.setCellEditor(new DefaultCellEditor(box_lasttyp));
        col3.setCellRenderer(renderer);
        cm_tabelle.addColumn(col3);
        
        TableColumn col4 = new TableColumn(4,10);
        col4.setHeaderValue(tm_tabelle.getColumnName(4));
    	col4.setCellEditor(new DefaultCellEditor(data.d_edit));
        cm_tabelle.addColumn(col4);
    }
    
    //--------------------------------------------------------------------------
    //Neue Lastzeile erzeugen
    void button_zeile_neu_actionPerformed(ActionEvent e)
    {
    	 // zeile_neu is followed by selecting the last row; for example, 3 rows become 4 and row 3
    	 // is selected. Math.max keeps the index at 0 if the count is still 0.
    	 tm_tabelle.zeile_neu();
    	 int zeile = Math.max(tm_tabelle.getRowCount()-1, 0);
    	 t_tabelle.setRowSelectionInterval(zeile, zeile);
    }
    
  //--------------------------------------------------------------------------
    //Lastzeile loeschen
    void button_zeile_loeschen_actionPerformed(ActionEvent e)
    {
    	// A running cell edit is stopped first so its value is committed before rows shift and is
    	// not written into a removed or moved row.
    	if (t_tabelle.isEditing())
    		t_tabelle.getCellEditor().stopCellEditing();
    	int zeile = t_tabelle.getSelectedRow();	//erste markiert Zeile
    	int anz = t_tabelle.getSelectedRowCount();	//Anzahl markierter Zeilen
    	if (anz > 0)
    	{
    		int[] zeilen = t_tabelle.getSelectedRows();	//alle markierten Zeilen
    		// Deletes from the highest selected index down so earlier deletions do not shift rows
    		// still to be deleted. With rows {1,3} selected, row 3 goes first, then row 1; in
    		// ascending order, removing row 1 would move old row 3 to index 2.
    		for (int i = zeilen.length-1; i >= 0; i--)
    			tm_tabelle.zeile_loeschen(zeilen[i], 1);
    		// The cursor stays at the first formerly selected index, clamped to the new last row.
    		// Deleting rows 3 and 4 of 5 leaves 3 rows, so min(3, 2) selects row 2; an empty table
    		// gets no selection.
    		zeile = Math.min(zeile, t_tabelle.getRowCount()-1);
    		if (zeile >= 0)
    			t_tabelle.setRowSelectionInterval(zeile, zeile); //neue Cursorposition nach Löschen
    	}
    }

    //--------------------------------------------------------------------------
    //Lastzeile einfuegen
    void button_zeile_einfuegen_actionPerformed(ActionEvent e)
    {
    	// Inserts at the first selected row and keeps that index selected; without a selection the
    	// button does nothing.
    	int zeile = t_tabelle.getSelectedRow();	//erste markiert Zeile
    	int anz = t_tabelle.getSelectedRowCount();	//Anzahl markierter Zeilen
    	if (anz > 0)
    	{
    		tm_tabelle.zeile_einfuegen(zeile);
    		t_tabelle.setRowSelectionInterval(zeile, zeile);
    	}
    }

    //--------------------------------------------------------------------------
    //Tabelle loeschen
    void button_tabelle_loeschen_actionPerformed(ActionEvent e)
    {
    	// A running edit is stopped before clearing so the editor does not write into a row that
    	// no longer exists.
    	if (t_tabelle.isEditing())
    		t_tabelle.getCellEditor().stopCellEditing();
        tm_tabelle.tabelle_loeschen();
    }

    //--------------------------------------------------------------------------
    //Zeilen aus Lasten1_daten uebernehmen
    public void set_data(Lasten1_daten data)
    {
    	// Hands the rows to the model and then calls tabelle_ausgeben; the panel's own data field
    	// and its editors stay unchanged.
    	tm_tabelle.set_data(data);
    	tm_tabelle.tabelle_ausgeben();
    }
    
    //--------------------------------------------------------------------------
    //Zeilen an Lasten1_daten uebergeben
    public Lasten1_daten get_data()
    {
    	// Returns whatever the model builds from its current rows.
    	return tm_tabelle.get_data();
    }

}
