/*
 * Builds a fixed-layout Swing panel holding a two-column table over a Stahllagen_TableModel, plus
 * buttons that add, delete, insert, copy and paste rows or clear the table. Each button handler
 * calls one model method and then restores a single-row selection, so later row actions have a row
 * to work on. Both columns edit through the one component data.d_edit. Any model change, and focus
 * loss in that editor, fires a "grafik" property change for outside listeners. set_data and
 * get_data pass data through the model, and set_sprache reloads every text from Sprache.
 */
package belreria;

import zenrito.Dialog.Sprache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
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

public class Stahllagen_panel extends JPanel {
/**
 * Only its d_edit is used here: one shared editor component for both table columns, with its own
 * range check and focus listener.
 */
Stahllagen_daten data = new Stahllagen_daten();
DefaultTableColumnModel cm_tabelle  = new DefaultTableColumnModel();
Stahllagen_TableModel  tm_tabelle  = new Stahllagen_TableModel();
/**
 * Stays null until jbInit runs; the ancestor listener and all handlers dereference it.
 */
JTable t_tabelle     = null;
JTextField s_edit       = new JTextField();
JLabel lbl_ueber     = new JLabel();
JScrollPane sp_tabelle = new JScrollPane();
TitledBorder titledBorder;
JButton button_zeile_neu = new JButton();
JButton btnZeilenLoeschen = new JButton();
JButton btnLeereZeileEinfuegen = new JButton();
JButton btn_einfuegen  = new JButton();
JButton btn_kopieren  = new JButton();
String txt = new String();
JButton button_tabelle_loeschen = new JButton();
TableCellEditor tced;
/**
 * Kept as fields so set_sprache can rewrite their header texts later.
 */
TableColumn col0, col1;

  public Stahllagen_panel() {
     // Selects the first row whenever the panel joins a displayed hierarchy, because the insert
     // and paste buttons do nothing without a selection.
     addAncestorListener(new AncestorListener() {
        public void ancestorAdded(AncestorEvent event) {
           if (t_tabelle.getRowCount() > 0) {
              t_tabelle.setRowSelectionInterval(0, 0);
           }
        }
        public void ancestorMoved(AncestorEvent event) {
        }
        public void ancestorRemoved(AncestorEvent event) {
        }
     });
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
     // Old value false and new value true always differ, so a "grafik" change event is fired on
     // every model change.
     tm_tabelle.addTableModelListener(new TableModelListener() {
     public void tableChanged(TableModelEvent e) {
        firePropertyChange("grafik", false, true);
     }});
     titledBorder = new TitledBorder("");
     lbl_ueber.setHorizontalAlignment(SwingConstants.CENTER);
     lbl_ueber.setBackground(Color.lightGray);
     lbl_ueber.setFont(new java.awt.Font("Dialog", 0, 13));
     lbl_ueber.setForeground(SystemColor.textHighlight);
     lbl_ueber.setBorder(BorderFactory.createRaisedBevelBorder());
     lbl_ueber.setText(Sprache.get_text("tab_ueber"));
    // With a null layout, each setBounds below sets a fixed pixel position and size.
    this.setLayout(null);
    this.setSize(new Dimension(532, 769));
    this.setBorder(null);
    button_zeile_neu.setText(Sprache.get_text("z_neu"));
    btnZeilenLoeschen.setText(Sprache.get_text("z_loe"));
    btnLeereZeileEinfuegen.setText(Sprache.get_text("z_ein"));
    button_tabelle_loeschen.setText(Sprache.get_text("t_loe"));
    lbl_ueber.setBounds(new Rectangle(21, 15, 433, 35));
    sp_tabelle.setBounds(new Rectangle (21, 122, 433, 548));
    btnLeereZeileEinfuegen.setBounds(new Rectangle (323, 62, 131, 20));
    btnLeereZeileEinfuegen.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       button_zeile_einfuegen_actionPerformed(e);
    }});
    btnZeilenLoeschen.setBounds(new Rectangle (171, 62, 125, 20));
    btnZeilenLoeschen.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       button_zeile_loeschen_actionPerformed(e);
    }});
    button_zeile_neu.setBounds(new Rectangle (21, 62, 125, 20));
    button_zeile_neu.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       button_zeile_neu_actionPerformed(e);
    }});
    button_tabelle_loeschen.setBounds(new Rectangle (21, 89, 125, 20));
    button_tabelle_loeschen.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       button_tabelle_loeschen_actionPerformed(e);
    }});
    this.add(lbl_ueber);
    this.add(sp_tabelle);
    this.add(btnLeereZeileEinfuegen);
    this.add(btnZeilenLoeschen);
    this.add(button_zeile_neu);
    this.add(button_tabelle_loeschen);
    // Passing an explicit column model stops JTable from creating columns on its own, so no
    // columns appear until col0 and col1 are added at the end of jbInit.
    t_tabelle = new JTable(tm_tabelle, cm_tabelle);
    t_tabelle.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    t_tabelle.setLocale(Locale.GERMAN);
    sp_tabelle.setViewportView(t_tabelle);
    data.d_edit.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
       // If check_minmax(0.0, 9999.0) returns true, the editor value is set back to 1.0.
       if (data.d_edit.check_minmax(0.0, 9999.0)) {
          data.d_edit.setValue(1.0);
       }
    }});
    // Also fires "grafik" when the editor loses focus, so listeners are notified even when the
    // model does not report a change.
    data.d_edit.addFocusListener(new FocusAdapter() {
    public void focusLost(FocusEvent e) {
       firePropertyChange("grafik", false, true);
    }});
    btn_kopieren = new JButton();
    btn_kopieren.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
       tm_tabelle.kopieren(t_tabelle.getSelectedRows());
    }});
    btn_kopieren.setText(Sprache.get_text("kop"));
    btn_kopieren.setBounds(new Rectangle(171, 68, 125, 20));
    btn_kopieren.setBounds(171, 89, 125, 20);
    this.add(btn_kopieren);
    btn_einfuegen = new JButton();
    btn_einfuegen.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
       // Pastes at the first selected row and then selects that row alone; nothing happens with no
       // selection.
       int zeile = t_tabelle.getSelectedRow();
       int anz   = t_tabelle.getSelectedRowCount();
       if (anz > 0) {
          tm_tabelle.einfuegen(zeile);
          t_tabelle.setRowSelectionInterval(zeile, zeile);
       }
    }});
    btn_einfuegen.setText(Sprache.get_text("einf"));
    btn_einfuegen.setBounds(new Rectangle(171, 68, 125, 20));
    btn_einfuegen.setBounds(323, 89, 131, 20);
    this.add(btn_einfuegen);
     new DefaultTableCellRenderer();
     // The first argument is the model column index and the second the initial width.
     col0 = new TableColumn(0, 10);
     col0.setHeaderValue(tm_tabelle.getColumnName(0));
     // Both DefaultCellEditors wrap the same d_edit, so only one cell can be edited at a time.
     col0.setCellEditor(new DefaultCellEditor(data.d_edit));
     this.cm_tabelle.addColumn(col0);
     col1 = new TableColumn(1, 10);
     col1.setHeaderValue(tm_tabelle.getColumnName(1));
     col1.setCellEditor(new DefaultCellEditor(data.d_edit));
     this.cm_tabelle.addColumn(col1);
}

  void button_zeile_neu_actionPerformed(ActionEvent e) {
     tm_tabelle.zeile_neu();
     // Selects the last row. Example: after adding to a 3-row table the count is 4, so row 3 is
     // selected; Math.max keeps the index at 0 or above.
     int zeile = Math.max(tm_tabelle.getRowCount()-1, 0);
     t_tabelle.setRowSelectionInterval(zeile, zeile);
  }

  void button_zeile_loeschen_actionPerformed(ActionEvent e) {
     // Ends any edit first, so its value is saved before rows are removed under it.
     if (t_tabelle.isEditing()) t_tabelle.getCellEditor().stopCellEditing();
     int zeile = t_tabelle.getSelectedRow();
     int anz   = t_tabelle.getSelectedRowCount();
     if (anz > 0) {
        int[] zeilen = t_tabelle.getSelectedRows();
        // Deletes from the highest index down so that earlier indices stay valid. Example: with
        // rows {1,3} selected, row 3 goes first; going upward, old row 3 would have shifted to 2.
        for (int i = zeilen.length-1; i >= 0; i--)
           tm_tabelle.zeile_loeschen(zeilen[i], 1);
        // Clamps the old first selected row to the new last row. Example: delete row 4 of 5,
        // leaving 4 rows, and min(4, 3) = 3 is selected; an emptied table gives -1, so nothing is
        // selected.
        zeile = Math.min(zeile, t_tabelle.getRowCount()-1);
        if (zeile >= 0) {
           t_tabelle.setRowSelectionInterval(zeile, zeile);
        }
     }
  }

  void button_zeile_einfuegen_actionPerformed(ActionEvent e) {
     int zeile = t_tabelle.getSelectedRow();
     int anz   = t_tabelle.getSelectedRowCount();
     if (anz > 0) {
        // Inserts at the first selected row and then reselects that index.
        tm_tabelle.zeile_einfuegen(zeile);
        t_tabelle.setRowSelectionInterval(zeile, zeile);
    }
  }

  void button_tabelle_loeschen_actionPerformed(ActionEvent e) {
     // Ends any edit first, so no editor stays open on a row that is being removed.
     if (t_tabelle.isEditing()) t_tabelle.getCellEditor().stopCellEditing();
     tm_tabelle.tabelle_loeschen();
  }

/**
 * Replaces the model's data and has it show that data again; the data field of this panel is left
 * as it was.
 */
public void set_data(Stahllagen_daten data) {
   tm_tabelle.set_data(data);
   tm_tabelle.tabelle_ausgeben();
}

public Stahllagen_daten get_data() {
   return tm_tabelle.get_data();
}

public void set_sprache() {
   // Header values were copied when the columns were made, so new names are set in the model and
   // then copied onto col0 and col1.
   tm_tabelle.setColumnName(0, Sprache.get_text("tab_ueber1"));
   tm_tabelle.setColumnName(1, Sprache.get_text("tab_ueber2"));
   col0.setHeaderValue(tm_tabelle.getColumnName(0));
   col1.setHeaderValue(tm_tabelle.getColumnName(1));
   lbl_ueber.setText(Sprache.get_text("tab_ueber"));
   button_zeile_neu.setText(Sprache.get_text("z_neu"));
   btnZeilenLoeschen.setText(Sprache.get_text("z_loe"));
   btnLeereZeileEinfuegen.setText(Sprache.get_text("z_ein"));
   button_tabelle_loeschen.setText(Sprache.get_text("t_loe"));
   btn_kopieren.setText(Sprache.get_text("kop"));
   btn_einfuegen.setText(Sprache.get_text("einf"));
}

}
