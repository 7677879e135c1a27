/*
 * Shows the load cases as an editable five-column table, with buttons to append, insert or delete
 * rows and to clear the table. The panel holds no row data of its own. Each button calls a row
 * method on Lastfall_TableModel and then adjusts the table selection, and set_data and get_data
 * pass the data object to and from that model. Every event the model fires is passed on as a
 * "grafik" property change of the panel, so listeners on the panel hear about each edit.
 */
package zenrito.Lasten;

import zenrito.Editor.Integer_Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class Lastfall_Panel extends JPanel
{
  /**
   * Used only to size the model at construction; set_data replaces the object inside the model,
   * not this field.
   */
  Lastfall_Daten data = new Lastfall_Daten();
  Integer_Editor  i_edit = new Integer_Editor();
  DefaultTableColumnModel cm_lastfall = new DefaultTableColumnModel();
  public Lastfall_TableModel tm_lastfall = new Lastfall_TableModel(data.lastfall.size());
  /**
   * Because a column model is passed in, JTable does not build columns from the table model, so
   * jbInit has to add all five columns itself.
   */
  JTable t_lastfall = new JTable(tm_lastfall, cm_lastfall);
  JLabel label_ueber = new JLabel();
  JScrollPane sp_lasten = new JScrollPane();
  TitledBorder titledBorder1;
  JButton button_zeile_neu = new JButton();
  JButton button_zeile_loeschen = new JButton();
  JButton button_zeile_einfuegen = new JButton();
  String txt= new String();
  JButton button_tabelle_loeschen = new JButton();
  /**
   * Static, so this one combo box is the column-2 editor for every Lastfall_Panel instance.
   */
  public static zenrito.Combos.Box_Lastkategorien cbox = new zenrito.Combos.Box_Lastkategorien();
//***********************************************************************************************
  public Lastfall_Panel()
  {
    try
      {
        jbInit();
      }
    catch(Exception ex)
      {
        ex.printStackTrace();
      }
  }
//***********************************************************************************************
  void jbInit() throws Exception
  {
    // The old value false and the new value true always differ, so every model event, whether for
    // a cell or for rows, reaches panel listeners as "grafik".
    tm_lastfall.addTableModelListener(new javax.swing.event.TableModelListener()
    {
     public void tableChanged(TableModelEvent e)
     {firePropertyChange("grafik", false, true);}
    });
    titledBorder1 = new TitledBorder("");
    label_ueber.setHorizontalAlignment(SwingConstants.CENTER);
    label_ueber.setBackground(Color.lightGray);
    label_ueber.setFont(new java.awt.Font("Dialog", 0, 13));
    label_ueber.setForeground(SystemColor.textHighlight);
    label_ueber.setBorder(BorderFactory.createRaisedBevelBorder());
    label_ueber.setText("Zuordnung der Einwirkungsart zum Lastfall");
    // With a null layout, each component below needs an explicit setBounds to appear.
    this.setLayout(null);
    this.setSize(new Dimension(486, 582));
    button_zeile_neu.setActionCommand("button_zeile_neu");
    button_zeile_neu.setText("Zeile neu");
    button_zeile_loeschen.setText("Zeile löschen");
    button_zeile_loeschen.setActionCommand("button_zeile_loeschen");
    button_zeile_einfuegen.setText("Zeile einfügen");
    button_zeile_einfuegen.setActionCommand("button_zeile_einfuegen");
    button_tabelle_loeschen.setActionCommand("button_tabelle_loeschen");
    button_tabelle_loeschen.setText("Tabelle löschen");
    label_ueber.setBounds(new Rectangle(21, 25, 381, 35));
    sp_lasten.setBounds(28, 118, 400, 405);
    button_zeile_einfuegen.setBounds(277, 84, 104, 20);
    button_zeile_einfuegen.addActionListener(new java.awt.event.ActionListener()
    {
     public void actionPerformed(ActionEvent e)
     {
       button_zeile_einfuegen_actionPerformed(e);
     }
    });
    button_zeile_loeschen.setBounds(157, 84, 102, 20);
    button_zeile_loeschen.addActionListener(new java.awt.event.ActionListener()
    {
     public void actionPerformed(ActionEvent e)
     {
      button_zeile_loeschen_actionPerformed(e);
      }
    });
    button_zeile_neu.setBounds(new Rectangle(38, 84, 91, 20));
    button_zeile_neu.addActionListener(new java.awt.event.ActionListener()
    {
     public void actionPerformed(ActionEvent e)
     {
       button_zeile_neu_actionPerformed(e);
     }
    });
    button_tabelle_loeschen.setBounds(32, 541, 357, 21);
    button_tabelle_loeschen.addActionListener(new java.awt.event.ActionListener()
    {
     public void actionPerformed(ActionEvent e)
     {
       button_tabelle_loeschen_actionPerformed(e);
     }
    });
    this.add(label_ueber, null);
    this.add(sp_lasten, null);
    this.add(button_zeile_einfuegen, null);
    this.add(button_zeile_loeschen, null);
    this.add(button_zeile_neu, null);
    this.add(button_tabelle_loeschen, null);
    t_lastfall.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    sp_lasten.setViewportView(t_lastfall);
    // This renderer is attached to column 2 only; the other columns use JTable's default renderer
    // and editor for the class the model reports, so Boolean shows as a checkbox.
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    renderer.setToolTipText("Clicken für Popup-Menü");
    // The arguments are the model index and the width in pixels. The five widths add up to 380,
    // which fits the 400-pixel scroll pane, and AUTO_RESIZE_OFF keeps them fixed.
    TableColumn col0 = new TableColumn(0,45);// integer lastfall
    col0.setHeaderValue(tm_lastfall.getColumnName(0));
    col0.setCellEditor(new DefaultCellEditor(i_edit));
    cm_lastfall.addColumn(col0);
    TableColumn col1 = new TableColumn(1,35);// double Faktor
    col1.setHeaderValue(tm_lastfall.getColumnName(1));
    cm_lastfall.addColumn(col1);
    TableColumn col2 = new TableColumn(2,130);// string Lastart
    col2.setHeaderValue(tm_lastfall.getColumnName(2));
    col2.setCellEditor(new DefaultCellEditor(cbox));
    col2.setCellRenderer(renderer);
    cm_lastfall.addColumn(col2);
    TableColumn col3 = new TableColumn(3,30); // boolean aktiv
    col3.setHeaderValue(tm_lastfall.getColumnName(3));
    cm_lastfall.addColumn(col3);
    TableColumn col4 = new TableColumn(4,140); // string Lasttext
    col4.setHeaderValue(tm_lastfall.getColumnName(4));
    cm_lastfall.addColumn(col4);
    t_lastfall.setBorder(null);
    t_lastfall.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  }
 /**
  * tabelle_ausgeben writes every cell back onto itself, so each cell fires an update and the table
  * repaints with the new object's values.
  */
 public void set_data(Lastfall_Daten data)
 {
   tm_lastfall.set_data(data);
   tm_lastfall.tabelle_ausgeben();
 }
 /**
 * Ausgabe der editierten Werte
 */
 public Lastfall_Daten get_data()
 {
   // Returns the model's own object, which is the one given to set_data if that was called, so
   // table edits are already in it.
   return tm_lastfall.get_data();
 }
 //********************************************************************************************************
  void button_zeile_neu_actionPerformed(ActionEvent e)
  {
    int zeile=0;
    tm_lastfall.zeile_neu();
    // The new row is appended, so the last index is that row; max only keeps the index from going
    // negative.
    zeile = Math.max(tm_lastfall.getRowCount()-1, 0);
    t_lastfall.setRowSelectionInterval(zeile,zeile);
  }
  void button_zeile_loeschen_actionPerformed(ActionEvent e)
  {
    // Ending an open edit first lets the editor commit its value before rows shift under it.
    if (t_lastfall.isEditing()) t_lastfall.getCellEditor().stopCellEditing();
    int zeile=0;
    zeile = t_lastfall.getSelectedRow();
    tm_lastfall.zeile_loeschen(zeile);
    // The selection stays at the same index, or moves to the new last row. With 3 rows and row 2
    // deleted, min(2,1) selects row 1. An emptied table gives -1 and no selection.
    zeile = Math.min(zeile,t_lastfall.getRowCount()-1);
    if (zeile >= 0) t_lastfall.setRowSelectionInterval(zeile,zeile);
  }
  void button_zeile_einfuegen_actionPerformed(ActionEvent e)
  {
    int zeile=0;
    // With no selection this is -1, and the model then inserts nothing.
    zeile = t_lastfall.getSelectedRow();
    tm_lastfall.zeile_einfuegen(zeile);
    // The inserted row pushes the old selection down by one, so one less points back at the new
    // row. With nothing selected the result is 0, which is selected only if the table has rows.
    zeile = Math.max(t_lastfall.getSelectedRow()-1, 0);
    if (zeile < t_lastfall.getRowCount()) t_lastfall.setRowSelectionInterval(zeile,zeile);
  }
  
  //********************************************************************************************************
  void button_tabelle_loeschen_actionPerformed(ActionEvent e)
  {
    // Stops any open editor so it is not left on a row that is about to disappear.
    if (t_lastfall.isEditing()) t_lastfall.getCellEditor().stopCellEditing();
    tm_lastfall.tabelle_loeschen();
  }
  
}
