/*
 * A Swing panel for editing a list of numbered x/y points in a three-column table backed by a
 * Koordinaten_TableModel. Buttons append, delete, insert and clear rows, pass the selection to the
 * model's kopieren and einfuegen, or refill the whole table from a chosen steel profile or from a
 * rectangle of entered width and height. Table model changes and focus loss in the coordinate or
 * width/height editors fire a "grafik" property change so listeners can redraw. set_data pushes a
 * Koordinaten_daten into the editors and the model, and get_data reads it back. The profile choice
 * lives in static fields of Profil, written by the two combo boxes.
 */
package evbezo;

import zenrito.Combos.Box_stahlprofil;
import zenrito.Dialog.Sprache;
import zenrito.Editor.Double_Editor;
import zenrito.Stahl.Profil;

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

/**
 * Uses absolute layout (setLayout(null) in jbInit), so every component gets explicit pixel bounds
 * and moving one means adjusting its setBounds by hand.
 */
public class Koordinaten_panel extends JPanel {
  private static final long serialVersionUID = 1L;
  /**
   * The working Koordinaten_daten: its d_edit text field is the cell editor for both coordinate
   * columns, and the profile and rectangle buttons clear and refill it before handing it to
   * set_data.
   */
  Koordinaten_daten data = new Koordinaten_daten();
  DefaultTableColumnModel cm_tabelle = new DefaultTableColumnModel();
  Koordinaten_TableModel tm_tabelle = new Koordinaten_TableModel();
  /**
   * Stays null until jbInit builds the table; the ancestor listener registered in the constructor
   * dereferences it, so it relies on jbInit having run.
   */
  JTable t_tabelle = null;
  JTextField s_edit = new JTextField();
  JLabel lbl_ueber = new JLabel();
  JScrollPane sp_tabelle = new JScrollPane();
  TitledBorder titledBorder1;
  JButton button_zeile_neu = new JButton();
  JButton btnZeilenLoeschen = new JButton();
  JButton btnLeereZeileEinfuegen = new JButton();
  JButton btn_einfuegen = new JButton();
  JButton bt_einfuegen = new JButton();
  JButton btn_kopieren = new JButton();
  Box_stahlprofil cb_profil = new Box_stahlprofil();
  JComboBox cb_profiltyp = new JComboBox();
  String txt = new String();
  JButton button_tabelle_loeschen = new JButton();
  TableCellEditor tced;
  TableColumn col0;
  TableColumn col1;
  TableColumn col2;
  JLabel lblBreitem = new JLabel();
  JLabel lblHoehem = new JLabel();
  JButton btn_rechteck_einf = new JButton();
  private Double_Editor ed_bb;
  private Double_Editor ed_hh;

  public Koordinaten_panel() {
    // When the panel is added to a displayed hierarchy the first row is selected, giving the
    // row-based buttons a target; with an empty table no selection is made.
    addAncestorListener(new AncestorListener() {
      public void ancestorAdded(AncestorEvent e) {
        if (t_tabelle.getRowCount() > 0) {
          t_tabelle.setRowSelectionInterval(0, 0);
        }
      }

      public void ancestorMoved(AncestorEvent e) {
      }

      public void ancestorRemoved(AncestorEvent e) {
      }
    });
    // Exceptions while building the UI are printed and swallowed, so the panel object is still
    // created.
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    // Any model change fires "grafik"; old value false and new value true always differ, so the
    // property change is never suppressed as a no-op.
    tm_tabelle.addTableModelListener(new TableModelListener() {
      public void tableChanged(TableModelEvent e) {
        firePropertyChange("grafik", false, true);
      }
    });
    titledBorder1 = new TitledBorder("");
    lbl_ueber.setHorizontalAlignment(SwingConstants.CENTER);
    lbl_ueber.setBackground(Color.lightGray);
    lbl_ueber.setFont(new Font("Dialog", 0, 13));
    lbl_ueber.setForeground(SystemColor.textHighlight);
    lbl_ueber.setBorder(BorderFactory.createRaisedBevelBorder());
    lbl_ueber.setText(Sprache.get_text("koord_ueber"));
    this.setLayout(null);
    this.setSize(new Dimension(532, 769));
    this.setBorder(null);
    button_zeile_neu.setText(Sprache.get_text("z_neu"));
    btnZeilenLoeschen.setText(Sprache.get_text("z_loe"));
    btnLeereZeileEinfuegen.setText(Sprache.get_text("z_ein"));
    button_tabelle_loeschen.setText(Sprache.get_text("t_loe"));
    lbl_ueber.setBounds(new Rectangle(21, 15, 433, 35));
    sp_tabelle.setBounds(new Rectangle(21, 122, 433, 459));
    btnLeereZeileEinfuegen.setBounds(new Rectangle(323, 62, 131, 20));
    btnLeereZeileEinfuegen.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        button_zeile_einfuegen_actionPerformed(e);
      }
    });
    btnZeilenLoeschen.setBounds(new Rectangle(171, 62, 125, 20));
    btnZeilenLoeschen.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        button_zeile_loeschen_actionPerformed(e);
      }
    });
    button_zeile_neu.setBounds(new Rectangle(21, 62, 125, 20));
    button_zeile_neu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        button_zeile_neu_actionPerformed(e);
      }
    });
    button_tabelle_loeschen.setBounds(new Rectangle(21, 89, 125, 20));
    button_tabelle_loeschen.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        button_tabelle_loeschen_actionPerformed(e);
      }
    });
    this.add(lbl_ueber, null);
    this.add(sp_tabelle, null);
    this.add(btnLeereZeileEinfuegen, null);
    this.add(btnZeilenLoeschen, null);
    this.add(button_zeile_neu, null);
    this.add(button_tabelle_loeschen, null);
    // Enter in the shared coordinate editor checks the value against the range -999 to 999, and
    // leaving the field triggers a redraw.
    data.d_edit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        data.d_edit.check_minmax(-999., 999.);
      }
    });
    data.d_edit.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        firePropertyChange("grafik", false, true);
      }
    });
    // The button from the field initializer is replaced here, and the second setBounds overrides
    // the first, leaving the button at x 171, y 89.
    btn_kopieren = new JButton();
    btn_kopieren.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        tm_tabelle.kopieren(t_tabelle.getSelectedRows());
      }
    });
    btn_kopieren.setText(Sprache.get_text("kop"));
    btn_kopieren.setBounds(new Rectangle(171, 68, 125, 20));
    btn_kopieren.setBounds(171, 89, 125, 20);
    this.add(btn_kopieren);
    btn_einfuegen = new JButton();
    // Acts only when at least one row is selected; getSelectedRow gives the lowest selected index,
    // which is passed to einfuegen and then reselected.
    btn_einfuegen.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int zeile = t_tabelle.getSelectedRow();
        int anz = t_tabelle.getSelectedRowCount();
        if (anz > 0) {
          tm_tabelle.einfuegen(zeile);
          t_tabelle.setRowSelectionInterval(zeile, zeile);
        }
      }
    });
    btn_einfuegen.setText(Sprache.get_text("einf"));
    btn_einfuegen.setBounds(new Rectangle(171, 68, 125, 20));
    btn_einfuegen.setBounds(323, 89, 131, 20);
    this.add(btn_einfuegen);

    this.add(cb_profil);
    cb_profil.setBounds(new Rectangle(21, 597, 79, 25));
    // Writes the chosen profile index into the static Profil.ind_profil and rebuilds the type list
    // for that profile.
    cb_profil.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        Profil.ind_profil = cb_profil.getSelectedIndex();
        set_profiltypen();
      }
    });
    this.add(cb_profiltyp);
    cb_profiltyp.setBounds(new Rectangle(116, 597, 85, 25));
    // Runs before the type combo's listener is attached below, so this initial fill is not written
    // to Profil.ind_profiltyp.
    set_profiltypen();
    cb_profiltyp.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        Profil.ind_profiltyp = cb_profiltyp.getSelectedIndex();
      }
    });

    // Built on the explicit column model, so only the three columns added below appear; with
    // auto-resize off they keep their fixed widths and the scroll pane scrolls sideways.
    t_tabelle = new JTable(tm_tabelle, cm_tabelle);
    t_tabelle.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    t_tabelle.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    t_tabelle.setLocale(Sprache.get_locale());
    sp_tabelle.setViewportView(t_tabelle);
    bt_einfuegen = new JButton();
    bt_einfuegen.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Stops an open cell edit first so the edited value is written back before the model is
        // cleared, not into the newly filled table.
        if (t_tabelle.isEditing()) t_tabelle.getCellEditor().stopCellEditing();

        tm_tabelle.tabelle_loeschen();
        data.clear_data();
        // Profil.set_profil computes the points for the stored profile and type indices; the loop
        // copies all but the last two, numbering rows from 1. With 10 profile points, rows 1 to 8
        // receive points 0 to 7.
        Profil.set_profil(Profil.ind_profil, Profil.ind_profiltyp);
        data.v_zeilen = Profil.get_n_punkte() - 2;
        data.akt_spalte = 0;
        data.akt_zeile = 0;
        for (int i = 0; i < (Profil.get_n_punkte() - 2); i++) {
          data.v_nr.add(i + 1);
          data.v_xx.add(Profil.get_px(i));
          data.v_yy.add(Profil.get_py(i));
        }
        // Width and height are taken from the editors, so set_data writes them back unchanged.
        data.re_bb = ed_bb.getValue();
        data.re_hh = ed_hh.getValue();
        set_data(data);

      }
    });
    bt_einfuegen.setText(Sprache.get_text("profil"));
    bt_einfuegen.setBounds(new Rectangle(171, 68, 125, 20));
    bt_einfuegen.setBounds(281, 599, 173, 20);
    add(bt_einfuegen);

    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

    // Column widths are 25, 120 and 120 pixels; the two coordinate columns each get their own
    // DefaultCellEditor, but both wrap the same text field d_edit.
    col0 = new TableColumn(0, 25);
    col0.setHeaderValue(tm_tabelle.getColumnName(0));
    col0.setCellRenderer(renderer);
    cm_tabelle.addColumn(col0);
    col1 = new TableColumn(1, 120);
    col1.setHeaderValue(tm_tabelle.getColumnName(1));
    col1.setCellEditor(new DefaultCellEditor(data.d_edit));
    cm_tabelle.addColumn(col1);
    col2 = new TableColumn(2, 120);
    col2.setHeaderValue(tm_tabelle.getColumnName(2));
    col2.setCellEditor(new DefaultCellEditor(data.d_edit));
    cm_tabelle.addColumn(col2);
    // Replaces the table with four corners in the order (0,0), (b,0), (b,h), (0,h); with width 2
    // and height 1 the rows read (0,0), (2,0), (2,1), (0,1).
    btn_rechteck_einf.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (t_tabelle.isEditing()) t_tabelle.getCellEditor().stopCellEditing();
        tm_tabelle.tabelle_loeschen();
        data.clear_data();
        data.v_zeilen = 4;
        data.akt_spalte = 0;
        data.akt_zeile = 0;
        data.v_nr.add(1);
        data.v_xx.add(0.);
        data.v_yy.add(0.);
        data.v_nr.add(2);
        data.v_xx.add(ed_bb.getValue());
        data.v_yy.add(0.);
        data.v_nr.add(3);
        data.v_xx.add(ed_bb.getValue());
        data.v_yy.add(ed_hh.getValue());
        data.v_nr.add(4);
        data.v_xx.add(0.);
        data.v_yy.add(ed_hh.getValue());
        data.re_bb = ed_bb.getValue();
        data.re_hh = ed_hh.getValue();
        set_data(data);
      }
    });
    btn_rechteck_einf.setText(Sprache.get_text("re_einf"));
    btn_rechteck_einf.setBounds(281, 667, 173, 20);
    add(btn_rechteck_einf);

    ed_bb = new Double_Editor(3);
    ed_bb.setBounds(new Rectangle(21, 667, 100, 20));
    // Enter checks the width against 0.001 to 999 and, if it passes, moves focus to the height
    // field; the height field sends focus back, so the two alternate.
    ed_bb.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (ed_bb.check_minmax(0.001, 999.) == true) {
          ed_hh.requestFocusInWindow();
        }
      }
    });
    ed_bb.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        firePropertyChange("grafik", false, true);
      }
    });
    add(ed_bb);
    ed_hh = new Double_Editor(3);
    ed_hh.setBounds(new Rectangle(126, 667, 100, 20));
    ed_hh.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (ed_hh.check_minmax(0.001, 999.) == true) {
          ed_bb.requestFocusInWindow();
        }
      }
    });
    ed_hh.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        firePropertyChange("grafik", false, true);
      }
    });
    add(ed_hh);

    lblBreitem.setText(Sprache.get_text("re_breite"));
    lblBreitem.setBounds(21, 647, 91, 16);
    add(lblBreitem);
    lblHoehem.setText(Sprache.get_text("re_hoehe"));
    lblHoehem.setBounds(126, 645, 91, 16);
    add(lblHoehem);
  }

  /**
   * The appended row is the last one and gets selected: after the append leaves 5 rows, row 4.
   * Math.max keeps the index from going below 0.
   */
  void button_zeile_neu_actionPerformed(ActionEvent e) {
    tm_tabelle.zeile_neu();
    int zeile = Math.max(tm_tabelle.getRowCount() - 1, 0);
    t_tabelle.setRowSelectionInterval(zeile, zeile);
  }

  /**
   * Rows are deleted from the highest index down so earlier deletions do not shift later ones:
   * with rows 1 and 3 selected, row 3 goes first, then row 1.
   */
  void button_zeile_loeschen_actionPerformed(ActionEvent e) {
    if (t_tabelle.isEditing()) t_tabelle.getCellEditor().stopCellEditing();
    int zeile = t_tabelle.getSelectedRow();
    int anz = t_tabelle.getSelectedRowCount();
    if (anz > 0) {
      int[] zeilen = t_tabelle.getSelectedRows();
      for (int i = zeilen.length - 1; i >= 0; i--)
        tm_tabelle.zeile_loeschen(zeilen[i], 1);
      // Selection returns to the former first selected row, clamped to the new last row: 4 rows
      // with 2 and 3 selected leave 2 rows, so row min(2, 1) = 1 is selected. An emptied table
      // gives -1 and no selection.
      zeile = Math.min(zeile, t_tabelle.getRowCount() - 1);
      if (zeile >= 0) {
        t_tabelle.setRowSelectionInterval(zeile, zeile);
      }
    }
  }

  /**
   * Needs a selection; zeile_einfuegen receives the lowest selected index, and that same index is
   * reselected afterwards.
   */
  void button_zeile_einfuegen_actionPerformed(ActionEvent e) {
    int zeile = t_tabelle.getSelectedRow();
    int anz = t_tabelle.getSelectedRowCount();
    if (anz > 0) {
      tm_tabelle.zeile_einfuegen(zeile);
      t_tabelle.setRowSelectionInterval(zeile, zeile);
    }
  }

  void button_tabelle_loeschen_actionPerformed(ActionEvent e) {
    // Ends an open edit before clearing, so the editor does not write its value into a row that no
    // longer exists.
    if (t_tabelle.isEditing()) t_tabelle.getCellEditor().stopCellEditing();
    tm_tabelle.tabelle_loeschen();
  }

  /**
   * Editors are filled first, then the model receives the data, and tabelle_ausgeben is called
   * last.
   */
  public void set_data(Koordinaten_daten daten) {
    ed_bb.setValue(daten.re_bb);
    ed_hh.setValue(daten.re_hh);
    tm_tabelle.set_data(daten);
    tm_tabelle.tabelle_ausgeben();
  }

  /**
   * Takes the object built by the model and overwrites its width and height with the current
   * editor values.
   */
  public Koordinaten_daten get_data() {
    Koordinaten_daten daten = tm_tabelle.get_data();
    daten.re_bb = ed_bb.getValue();
    daten.re_hh = ed_hh.getValue();
    return daten;
  }

  /**
   * Fills the type combo with the anz_typen entry for the current profile, sizes the drop-down to
   * show all of them without scrolling, and selects the first.
   */
  public void set_profiltypen() {
    int anz = Profil.anz_typen[Profil.ind_profil];
    cb_profiltyp.removeAllItems();
    for (int i = 0; i < anz; i++) {
      cb_profiltyp.addItem(Profil.get_profiltyp(Profil.ind_profil, i));
    }
    cb_profiltyp.setMaximumRowCount(anz);
    cb_profiltyp.setSelectedIndex(0);
  }

  /**
   * The header values were copied into the TableColumns when they were built, so after the model's
   * column names change each header must be set again before the other labels are reloaded.
   */
  public void set_sprache() {
    tm_tabelle.setColumnName(0, Sprache.get_text("num"));
    tm_tabelle.setColumnName(1, Sprache.get_text("koord_x"));
    tm_tabelle.setColumnName(2, Sprache.get_text("koord_y"));
    col0.setHeaderValue(tm_tabelle.getColumnName(0));
    col1.setHeaderValue(tm_tabelle.getColumnName(1));
    col2.setHeaderValue(tm_tabelle.getColumnName(2));
    lbl_ueber.setText(Sprache.get_text("koord_ueber"));
    button_zeile_neu.setText(Sprache.get_text("z_neu"));
    btnZeilenLoeschen.setText(Sprache.get_text("z_loe"));
    btnLeereZeileEinfuegen.setText(Sprache.get_text("z_ein"));
    button_tabelle_loeschen.setText(Sprache.get_text("t_loe"));
    btn_kopieren.setText(Sprache.get_text("kop"));
    btn_einfuegen.setText(Sprache.get_text("einf"));
    bt_einfuegen.setText(Sprache.get_text("profil"));
    lblBreitem.setText(Sprache.get_text("re_breite"));
    lblHoehem.setText(Sprache.get_text("re_hoehe"));
    btn_rechteck_einf.setText(Sprache.get_text("re_einf"));
  }
}
