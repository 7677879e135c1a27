/*
 * Swing form with absolute positioning for the input data of a Kriechen object: eleven
 * Double_Editor fields and two combo boxes whose entries come from the held Kriechen. Losing focus
 * in any editor, and any item change in either combo box, fires the property change "grafik" so a
 * listener on this panel can redraw. Pressing Enter in an editor range-checks the value and, if
 * accepted, moves focus to the next field; the last field leads back to the first. set_data copies
 * a Kriechen into the controls, and get_data writes the controls back into the same held object
 * and returns it.
 */
package pelsalin;

import zenrito.Editor.Double_Editor;
import zenrito.Stahlbeton.Kriechen;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_kriechen extends JPanel {
  
 	/**
 	 * A default object exists from construction because initialize fills both combo boxes from its
 	 * counts and lists; set_data replaces it with the caller's object, and get_data writes into
 	 * whichever object is held at that moment.
 	 */
 	Kriechen data = new Kriechen();
   
  /**
   * Passed to every Double_Editor constructor in this panel.
   */
  private final int nk1 = 1;
  private final int nk3 = 3;
 	 
 	private static final long serialVersionUID = 1L;
  private JLabel l_betonalter_t0 = null;
  private JLabel l_betonalter_t = null;
  private JLabel l_q_umfang = null;
  private JLabel l_q_flaeche = null;
  private JLabel l_betonalter_ts = null;
  private JLabel l_zement = null;
  private JLabel l_luft_rel = null;
  private Double_Editor ed_betonalter_t0 = null;
  private Double_Editor ed_q_umfang = null;
  private Double_Editor ed_betonalter_t = null;
  private Double_Editor ed_q_flaeche = null;
  private Double_Editor ed_betonalter_ts = null;
  private Double_Editor ed_rel_feuchte = null;
  private Double_Editor ed_maxt = null;
  private Double_Editor ed_tage_1 = null;
  private Double_Editor ed_tage_2 = null;
  private Double_Editor ed_temp_1 = null;
  private Double_Editor ed_temp_2 = null;

  /**
   * Both combo boxes are created with the field but only positioned, filled and listened to inside
   * initialize.
   */
  JComboBox cb_zement = new JComboBox();
  JComboBox cb_darst = new JComboBox();
  
  public Panel_kriechen () {
    super();
   
    // ancestorAdded fires only after the panel joins a displayed hierarchy, so ed_betonalter_t0
    // has already been built by initialize even though this listener is registered first; it puts
    // the cursor in the first field each time the panel is shown.
    this.addAncestorListener ( new AncestorListener () {
      public void ancestorAdded (AncestorEvent e) {
        ed_betonalter_t0.requestFocus();
      }
      public void ancestorMoved(AncestorEvent e) {
      }
      public void ancestorRemoved(AncestorEvent e) {
      }
      
    });
    
    initialize();
  }

  private void initialize() {
    cb_zement.setBounds(new java.awt.Rectangle(123,291,271,25));
    cb_darst.setBounds(new java.awt.Rectangle(123,491,271,25));
    l_luft_rel = new JLabel();
    l_luft_rel.setBounds(new java.awt.Rectangle(16,201,283,16));
    l_luft_rel.setText("Relative Luftfeuchte (%)");
    l_zement = new JLabel();
    l_zement.setBounds(new java.awt.Rectangle(14,293,71,16));
    l_zement.setText("Zementart");
    l_betonalter_ts = new JLabel();
    l_betonalter_ts.setBounds(new java.awt.Rectangle(14,232,285,16));
    l_betonalter_ts.setText("Betonalter bei Austrocknungsbeginn (Tage)");
    l_q_flaeche = new JLabel();
    l_q_flaeche.setBounds(new java.awt.Rectangle(14,170,285,16));
    l_q_flaeche.setText("Querschnittsfläche (cm²)");
    l_q_umfang = new JLabel();
    l_q_umfang.setBounds(new java.awt.Rectangle(14,141,285,16));
    l_q_umfang.setText("Querschnittsumfang an der Luft (cm)");
    l_betonalter_t = new JLabel();
    l_betonalter_t.setBounds(new java.awt.Rectangle(14,112,285,16));
    l_betonalter_t.setText("Betonalter zum betrachteten Zeitpunkt (Tage)");
    l_betonalter_t0 = new JLabel();
    l_betonalter_t0.setBounds(new java.awt.Rectangle(14,83,285,16));
    l_betonalter_t0.setText("Betonalter bei Belastungsbeginn (Tage)");

    this.setSize(620, 534);
    // With the null layout nothing is arranged automatically, so every component added below needs
    // its own setBounds or it stays at zero size.
    this.setLayout(null);
    this.add(l_betonalter_t0, null);
    this.add(l_betonalter_t, null);
    this.add(l_q_umfang, null);
    this.add(l_q_flaeche, null);
    this.add(l_betonalter_ts, null);
    this.add(l_zement, null);
    ed_betonalter_t0 = new Double_Editor (nk1);
    // The old and new values false and true differ, so firePropertyChange delivers the event every
    // time; with equal values it would be suppressed.
    ed_betonalter_t0.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
          firePropertyChange("grafik", false, true);
       }  
    });
    ed_betonalter_t0.setBounds(new java.awt.Rectangle(311,83,80,16));
    // Focus moves on only when check_minmax returns true for the range 0 to 9999999; otherwise
    // this listener leaves focus in the field.
    ed_betonalter_t0.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (ed_betonalter_t0.check_minmax(0., 9999999.))
          ed_betonalter_t.requestFocusInWindow();
      }
    });
    this.add(ed_betonalter_t0);
    ed_betonalter_t = new Double_Editor(nk1);
    ed_betonalter_t.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
          firePropertyChange("grafik", false, true);
       }  
    });
    ed_betonalter_t.setBounds(new java.awt.Rectangle(311,112,80,16));
    ed_betonalter_t.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The age at the considered time has a lower bound of 0.5, unlike the load-start age
        // above, which accepts 0.
        if (ed_betonalter_t.check_minmax(0.5, 9999999.))
          ed_q_umfang.requestFocusInWindow();
      }
    });
    this.add(ed_betonalter_t);
    ed_q_umfang = new Double_Editor(nk1);
    ed_q_umfang.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
          firePropertyChange("grafik", false, true);
       }  
    });
    ed_q_umfang.setBounds(new java.awt.Rectangle(311,141,80,16));
    ed_q_umfang.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (ed_q_umfang.check_minmax(1., 9999999.))
          ed_q_flaeche.requestFocusInWindow();
      }
    });
    this.add(ed_q_umfang);
    ed_q_flaeche = new Double_Editor(nk1);
    ed_q_flaeche.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
          firePropertyChange("grafik", false, true);
       }  
    });
    ed_q_flaeche.setBounds(new java.awt.Rectangle(311,170,80,16));
    ed_q_flaeche.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The area has a much larger upper bound than the perimeter because it is entered in cm²
        // and the perimeter in cm.
        if (ed_q_flaeche.check_minmax(1., 999999999.))
          ed_rel_feuchte.requestFocusInWindow();
      }
    });
    this.add(ed_q_flaeche);
    ed_rel_feuchte = new Double_Editor(nk1);
    ed_rel_feuchte.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
          firePropertyChange("grafik", false, true);
       }  
    });
    ed_rel_feuchte.setBounds(new java.awt.Rectangle(311,199,80,16));
    ed_rel_feuchte.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Relative humidity is limited to 1 to 100 percent.
        if (ed_rel_feuchte.check_minmax(1., 100.))
          ed_betonalter_ts.requestFocusInWindow();
      }
    });
    this.add(ed_rel_feuchte);
   
    ed_betonalter_ts = new Double_Editor(nk1);
    ed_betonalter_ts.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
          firePropertyChange("grafik", false, true);
       }  
    });
    ed_betonalter_ts.setBounds(new java.awt.Rectangle(311, 232, 80, 16));
    ed_betonalter_ts.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The drying-start age must be at least 0.1, so 0 is rejected here.
        if (ed_betonalter_ts.check_minmax(0.1, 99999999.))
          ed_maxt.requestFocusInWindow();
      }
    });

    this.add(ed_betonalter_ts);
    ed_maxt = new Double_Editor(nk1);
    ed_maxt.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
          firePropertyChange("grafik", false, true);
       }  
    });
    ed_maxt.setBounds(new java.awt.Rectangle(311, 265, 80, 16));
    ed_maxt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (ed_maxt.check_minmax(0., 99999999.))
          ed_tage_1.requestFocusInWindow();
      }
    });

    this.add(ed_maxt);
    
    
    ed_tage_1 = new Double_Editor(nk1);
    ed_tage_1.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
          firePropertyChange("grafik", false, true);
       }  
    });
    ed_tage_1.setBounds(new java.awt.Rectangle(203, 376, 80, 16));
    ed_tage_1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // A period length of 0 is accepted; get_data counts a period only when its length is above
        // 0.1, so 0 marks the period as unused.
        if (ed_tage_1.check_minmax(0., 999999.))
          ed_temp_1.requestFocusInWindow();
      }
    });

    this.add(ed_tage_1);
    ed_temp_1 = new Double_Editor(nk1);
    ed_temp_1.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
          firePropertyChange("grafik", false, true);
       }  
    });
    ed_temp_1.setBounds(new java.awt.Rectangle(311, 376, 80, 16));
    ed_temp_1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Temperatures of both periods are limited to 0 to 80.
        if (ed_temp_1.check_minmax(0., 80.))
          ed_tage_2.requestFocusInWindow();
      }
    });

    this.add(ed_temp_1);
    ed_tage_2 = new Double_Editor(nk1);
    ed_tage_2.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
          firePropertyChange("grafik", false, true);
       }  
    });
    ed_tage_2.setBounds(new java.awt.Rectangle(203, 411, 80, 16));
    ed_tage_2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (ed_tage_2.check_minmax(0., 999999.))
          ed_temp_2.requestFocusInWindow();
      }
    });

    this.add(ed_tage_2);
    ed_temp_2 = new Double_Editor(nk1);
    ed_temp_2.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
          firePropertyChange("grafik", false, true);
       }  
    });
    ed_temp_2.setBounds(new java.awt.Rectangle(311, 411, 80, 16));
    ed_temp_2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The last field sends focus back to ed_betonalter_t0, closing the Enter cycle over all
        // eleven editors.
        if (ed_temp_2.check_minmax(0., 80.))
          ed_betonalter_t0.requestFocusInWindow();
      }
    });

    this.add(ed_temp_2);
    this.add(l_luft_rel, null);
    this.add(cb_zement, null);
    this.add(cb_darst, null);

    // The item listener is attached before the entries are added, so filling the list and the
    // setSelectedIndex call below already fire "grafik" during construction.
    cb_zement.addItemListener( new java.awt.event.ItemListener() 
    {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        firePropertyChange("grafik", false, true);
      }
    } );
    // JComboBox.setSelectedIndex throws IllegalArgumentException for an index outside the list, so
    // preselecting index 1 needs anz_zement_typ to be at least 2.
    for (int i = 0; i < data.anz_zement_typ; i++)
      cb_zement.addItem(data.liste_zement_typ[i]);
    // Setting the row count to the entry count shows the whole list without a scroll bar.
    cb_zement.setMaximumRowCount( data.anz_zement_typ );
    cb_zement.setSelectedIndex(1);
    
    cb_darst.addItemListener( new java.awt.event.ItemListener() 
    {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        firePropertyChange("grafik", false, true);
      }
    } );
    for (int i = 0; i < data.anz_darst; i++)
      cb_darst.addItem(data.liste_darstellung[i]);
    cb_darst.setMaximumRowCount( data.anz_darst );
    cb_darst.setSelectedIndex(0);
 
    JLabel lblMaxBetonalterFuer = new JLabel();
    lblMaxBetonalterFuer.setText("Max. Betonalter für die Grafik (Tage)");
    // Only the second setBounds takes effect, because it overwrites the first; the same holds for
    // the labels below.
    lblMaxBetonalterFuer.setBounds(new java.awt.Rectangle(14,180,285,16));
    lblMaxBetonalterFuer.setBounds(14, 261, 285, 16);
    add(lblMaxBetonalterFuer);
    
    JLabel lblZeitraumtage = new JLabel();
    lblZeitraumtage.setText("Zeitraum (Tage)");
    lblZeitraumtage.setBounds(new java.awt.Rectangle(14,241,71,16));
    lblZeitraumtage.setBounds(203, 344, 103, 16);
    add(lblZeitraumtage);
  
    JLabel lblTemperatur = new JLabel();
    lblTemperatur.setText("Temperatur (°)");
    lblTemperatur.setBounds(new java.awt.Rectangle(14,241,71,16));
    lblTemperatur.setBounds(311, 344, 97, 16);
    add(lblTemperatur);
    
    JLabel lblWaermebehandlungsperiode = new JLabel();
    lblWaermebehandlungsperiode.setText("Wärmebehandlungsperiode 1");
    lblWaermebehandlungsperiode.setBounds(new java.awt.Rectangle(14,241,71,16));
    lblWaermebehandlungsperiode.setBounds(14, 376, 177, 16);
    add(lblWaermebehandlungsperiode);
    
    JLabel label_periode_2 = new JLabel();
    label_periode_2.setText("Wärmebehandlungsperiode 2");
    label_periode_2.setBounds(new java.awt.Rectangle(14,241,71,16));
    label_periode_2.setBounds(14, 411, 177, 16);
    add(label_periode_2);
    
    JLabel lblDarstellung = new JLabel();
    lblDarstellung.setText("Darstellung");
    lblDarstellung.setBounds(new java.awt.Rectangle(14,241,71,16));
    lblDarstellung.setBounds(14, 495, 97, 16);
    add(lblDarstellung);
    
    JLabel lblEingabedatenFuerKriechen = new JLabel();
    lblEingabedatenFuerKriechen.setText("Eingabedaten für Kriechen + Schwinden");
    lblEingabedatenFuerKriechen.setHorizontalAlignment(SwingConstants.CENTER);
    lblEingabedatenFuerKriechen.setForeground(SystemColor.textHighlight);
    lblEingabedatenFuerKriechen.setFont(new Font("Dialog", Font.PLAIN, 13));
    lblEingabedatenFuerKriechen.setBorder(BorderFactory.createRaisedBevelBorder());
    lblEingabedatenFuerKriechen.setBackground(Color.LIGHT_GRAY);
    lblEingabedatenFuerKriechen.setBounds(14, 13, 377, 34);
    add(lblEingabedatenFuerKriechen);
  
  }
  
  /**
   * Editor values are written directly and fire no focus events, but changing a combo selection
   * fires "grafik". The held object becomes the caller's, so a later get_data writes into that
   * same object.
   */
  public void set_data (Kriechen daten)
  {
    // Dateneingabe in Objekt Felder
    this.data = daten;
    ed_betonalter_t0.setValue(data.t0_beton);
    ed_betonalter_t.setValue(data.t_beton);
    ed_betonalter_ts.setValue(data.ts_beton);
    ed_q_flaeche.setValue(data.q_flaeche);
    ed_q_umfang.setValue(data.q_umfang);
    ed_rel_feuchte.setValue(data.rh);
    ed_maxt.setValue(data.max_tage);
    ed_tage_1.setValue(data.tage[0]);
    ed_temp_1.setValue(data.temp[0]);
    ed_tage_2.setValue(data.tage[1]);
    ed_temp_2.setValue(data.temp[1]);
    // zement_typ is counted from 1 and the combo index from 0: zement_typ 2 selects index 1, which
    // get_data turns back into 2; a zement_typ of 0 or less is clamped to the first entry, while a
    // value above the list length would make setSelectedIndex throw.
    cb_zement.setSelectedIndex (Math.max (0, data.zement_typ-1));
    // darst is used as the index directly, with negatives clamped to 0.
    cb_darst.setSelectedIndex  (Math.max (0, data.darst));
  }
  
  /**
   * Writes each control into the held object in place rather than into a new copy, so the caller
   * of set_data sees the changes too.
   */
  public Kriechen get_data()
  {
	  // daten refers to the same object as data, so the returned object carries all the
	  // assignments made through data below.
	  Kriechen daten = this.data;
    // Datenausgabe aus den Eingabefeldern
    data.t0_beton = ed_betonalter_t0.getValue();
    data.t_beton = ed_betonalter_t.getValue();
    data.ts_beton = ed_betonalter_ts.getValue();
    data.q_flaeche = ed_q_flaeche.getValue();
    data.q_umfang = ed_q_umfang.getValue();
    data.rh = ed_rel_feuchte.getValue();
    data.max_tage = ed_maxt.getValue();
    data.tage[0] = ed_tage_1.getValue();
    data.temp[0] = ed_temp_1.getValue();
    data.tage[1] = ed_tage_2.getValue();
    data.temp[1] = ed_temp_2.getValue();

    // Inverse of the mapping in set_data: index 0 is stored as zement_typ 1.
    data.zement_typ = cb_zement.getSelectedIndex() + 1;
    data.darst      = cb_darst.getSelectedIndex();

    // Counts each of the two periods whose length is above 0.1, without requiring them to be
    // contiguous: tage {3, 0} gives 1, and tage {0, 5} also gives 1 even though only the second
    // slot is filled.
    data.anz_perioden = 0;
    for (int i=0; i<2; i++) {
      // Es sind max. 2 Perioden möglich
      if (data.tage[i] > 0.1) 
         data.anz_perioden++;
    }
    
    return daten;
  }
}  //  @jve:decl-index=0:visual-constraint="10,10"
