/*
 * Shows the load rows in a single-selection table backed by Lasten_TableModel, with four buttons
 * to append, insert or delete rows, or to empty the table. Every change in the model is
 * re-announced as a "grafik" property change on the panel, so listeners can redraw. set_data hands
 * a Lasten_Daten object to the model and rewrites all cells, while get_data returns the object the
 * model is currently editing. The delete and clear buttons first commit any running cell edit.
 */
package zenrito.Lasten;

import zenrito.Editor.Double_Editor;
import zenrito.Editor.Integer_Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class Lasten_Panel extends JPanel
{
  Lasten_Daten data = new Lasten_Daten();
  DefaultTableColumnModel cm_lasten = new DefaultTableColumnModel();
  /**
   * The 2 matches the two sample rows that the model's default Lasten_Daten creates.
   */
  Lasten_TableModel tm_lasten = new Lasten_TableModel(2);
  JTable t_lasten = null;
  
  Integer_Editor i_edit = new Integer_Editor();
  Double_Editor  d_edit1 = new Double_Editor(3);
  JTextField s_edit = new JTextField();
  
  JLabel label_ueber = new JLabel();
  JScrollPane sp_lasten = new JScrollPane();
  TitledBorder titledBorder1;
  Box_Lasten_Fund box_lastart = new Box_Lasten_Fund();
  JButton button_zeile_neu = new JButton();
  JButton button_zeile_loeschen = new JButton();
  JButton button_zeile_einfuegen = new JButton();
  
  String txt = new String();
  JButton button_tabelle_loeschen = new JButton();
            
  public Lasten_Panel()
  {
    try
    { jbInit();}
    catch (Exception ex)
    { ex.printStackTrace();}
  }
  void jbInit() throws Exception
  {
    // Old and new values differ, so the property event fires for every cell update, insert and
    // delete.
    tm_lasten.addTableModelListener(new TableModelListener()
    {
      public void tableChanged(TableModelEvent e)
      {
        firePropertyChange("grafik", false, true);
      }
    });
    titledBorder1 = new TitledBorder("");
    label_ueber.setHorizontalAlignment(SwingConstants.CENTER);
    label_ueber.setBackground(Color.lightGray);
    label_ueber.setFont(new java.awt.Font("Dialog", 0, 13));
    label_ueber.setForeground(SystemColor.textHighlight);
    label_ueber.setBorder(BorderFactory.createRaisedBevelBorder());
    label_ueber.setText("Belastungen");
    setLayout(null);
    setSize(new Dimension(532, 586));
    button_zeile_neu.setActionCommand("button_zeile_neu");
    button_zeile_neu.setText("Zeile neu");
    button_zeile_loeschen.setText("Zeile löschen");
    button_zeile_loeschen.setActionCommand("button_zeile_loeschen");
    button_zeile_einfuegen.setText("Zeile einfügen");
    button_zeile_einfuegen.setActionCommand("button_zeile_einfuegen");
    button_tabelle_loeschen.setActionCommand("button_tabelle_loeschen");
    button_tabelle_loeschen.setText("Tabelle löschen");
    label_ueber.setBounds(new Rectangle(21, 25, 381, 35));
    sp_lasten.setBounds(new Rectangle(28, 118, 364, 405));
    button_zeile_einfuegen.setBounds(new Rectangle(277, 84, 104, 20));
    button_zeile_einfuegen.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        button_zeile_einfuegen_actionPerformed(e);
      }
    });
    button_zeile_loeschen.setBounds(new Rectangle(157, 84, 102, 20));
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
    button_tabelle_loeschen.setBounds(new Rectangle(32, 541, 357, 21));
    button_tabelle_loeschen.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        button_tabelle_loeschen_actionPerformed(e);
      }
    });
    add(label_ueber, null);
    add(sp_lasten, null);
    add(button_zeile_einfuegen, null);
    add(button_zeile_loeschen, null);
    add(button_zeile_neu, null);
    add(button_tabelle_loeschen, null);

    // Passing cm_lasten stops JTable from building columns from the model, so only the four
    // columns added below appear, each tied to its model index.
    t_lasten = new JTable(tm_lasten, cm_lasten);
    // 0 means single selection, so getSelectedRow names the one row the buttons act on.
    t_lasten.setSelectionMode(0);
    t_lasten.setLocale(Locale.GERMAN);
    sp_lasten.setViewportView(t_lasten);
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    renderer.setToolTipText("Clicken für Popup-Menü");
    
    TableColumn col0 = new TableColumn(0,60);
    col0.setHeaderValue(tm_lasten.getColumnName(0));
    col0.setCellEditor (new DefaultCellEditor (i_edit));
    cm_lasten.addColumn(col0);

    TableColumn col1 = new TableColumn(1,140);
    col1.setHeaderValue(tm_lasten.getColumnName(1));
    // The combo box editor stores the chosen entry's text in column 1.
    col1.setCellEditor (new DefaultCellEditor (box_lastart));
    col1.setCellRenderer(renderer);
    cm_lasten.addColumn(col1);

    // Columns 2 and 3 get no editor of their own, so JTable uses its default editor for the Double
    // class the model reports.
    TableColumn col2 = new TableColumn(2,60);
    col2.setHeaderValue(tm_lasten.getColumnName(2));
    cm_lasten.addColumn(col2);

    TableColumn col3 = new TableColumn(3,60);
    col3.setHeaderValue(tm_lasten.getColumnName(3));
    cm_lasten.addColumn(col3);
  }

  /**
   * The model keeps the given object itself, so later table edits change it. Rewriting every cell
   * fires update events, which in turn trigger the "grafik" notice.
   */
  public void set_data(Lasten_Daten data)
  {
    tm_lasten.set_data(data);
    tm_lasten.tabelle_ausgeben();
    
  }
  public Lasten_Daten get_data()
  {
    return tm_lasten.get_data();
  }
  void button_zeile_neu_actionPerformed(ActionEvent e)
  {
   // The new row is the last one, so it is selected; after appending, the count is at least 1, so
   // the index is never negative.
   tm_lasten.zeile_neu();
   int zeile= Math.max(tm_lasten.getRowCount()-1,0);
   t_lasten.setRowSelectionInterval(zeile,zeile);
  }
  void button_zeile_loeschen_actionPerformed(ActionEvent e)
  {
    // Commits a pending edit before the rows shift, so the value lands in the row it was typed
    // into.
    if (t_lasten.isEditing()) t_lasten.getCellEditor().stopCellEditing();
    int zeile = t_lasten.getSelectedRow();
    tm_lasten.zeile_loeschen(zeile);
    // For example, deleting row 2 of 3 leaves 2 rows and selects row min(2, 1) = 1.
    zeile= Math.min(zeile,t_lasten.getRowCount()-1);
    // nothing left to select when no row was selected or the table is now empty
    if (zeile >= 0) t_lasten.setRowSelectionInterval(zeile,zeile);
  }
  void button_zeile_einfuegen_actionPerformed(ActionEvent e)
  {
   // With no selection this is -1, and the model then inserts nothing.
   int zeile = t_lasten.getSelectedRow();
   tm_lasten.zeile_einfuegen(zeile);
   // The table shifts the old selection one row down past the inserted row, so subtracting 1
   // returns to the new row. For example, a selected row 2 becomes row 3, and 3 - 1 selects the
   // new row 2.
   zeile= Math.max(t_lasten.getSelectedRow()-1,0);
   if (zeile < t_lasten.getRowCount()) t_lasten.setRowSelectionInterval(zeile,zeile) ;
  }
  void button_tabelle_loeschen_actionPerformed(ActionEvent e)
  {
    if (t_lasten.isEditing()) t_lasten.getCellEditor().stopCellEditing();
    tm_lasten.tabelle_loeschen();
  }
}
