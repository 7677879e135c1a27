/*
 * Provides a Swing form for entering the inputs of a punching-shear check and copies them between
 * the form and a Durchstanzen object. initialize() places every label, Double_Editor and combo box
 * at fixed pixel positions and wires their listeners. set_data pushes an object's fields into the
 * controls, and get_data writes the controls back into that same object. Every focus loss on an
 * editor and every combo selection change fires a "grafik" property change, so a listener on this
 * panel can redraw. Pressing Enter in an editor checks its value range and only then moves focus
 * on through a fixed cyclic order of fields.
 */
package fenterio;

import zenrito.Combos.Box_bauteil_ds;
import zenrito.Combos.Box_stuetzenform;
import zenrito.Combos.Box_stuetzentyp;
import zenrito.Editor.Double_Editor;
import zenrito.Stahlbeton.Durchstanzen;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel is also the source of the "grafik" events, so observers register a
 * PropertyChangeListener on this component.
 */
public class Panel_durchstanzen extends JPanel {

	/**
	 * Holds the record currently bound to the form. It starts as a fresh Durchstanzen so
	 * initialize() can read defaults, and set_data replaces it. get_data mutates and returns this
	 * same reference.
	 */
	Durchstanzen data = new Durchstanzen();

	/**
	 * Passed to the Double_Editor constructor. nk1 goes to the reinforcement-area, angle, load and
	 * stress editors, and nk3 to the length and distance editors and the deduction-angle editor.
	 */
	private final int nk1 = 1;
	private final int nk3 = 3;

	private static final long serialVersionUID = 1L;
	private JLabel l_sx = null;
	private JLabel l_sy = null;
	private JLabel l_hh = null;
	private JLabel l_d1x = null;
	private JLabel l_as1x = null;
	private JLabel l_sform = null;
	private JLabel l_d1y = null;
	private Double_Editor ed_sx = null;
	private Double_Editor ed_hh = null;
	private Double_Editor ed_sy = null;
	private Double_Editor ed_randab_x = null;
	private Double_Editor ed_randab_y = null;

	private Double_Editor ed_d1x = null;
	private Double_Editor ed_d1y = null;
	private Double_Editor ed_as1x = null;
	private Double_Editor ed_as1y = null;
	private Double_Editor ed_alfa = null;
	private Double_Editor ed_ned = null;
	private Double_Editor ed_sigma_gegen = null;
	private Double_Editor ed_sigma_x = null;
	private Double_Editor ed_sigma_y = null;
	private Double_Editor ed_u_abzug = null;
	private Double_Editor ed_buegel = null;
	private Double_Editor ed_buegel_1 = null;

	/**
	 * The three custom combos are read and written through get_nr/set_nr integer codes, which map
	 * one to one onto the record's bauteil_art, stuetzen_form and stuetzen_lage.
	 */
	Box_stuetzenform cb_sform = new Box_stuetzenform();
	Box_bauteil_ds cb_bauteil = new Box_bauteil_ds();
	Box_stuetzentyp cb_slage = new Box_stuetzentyp();
	/**
	 * Raw JComboBox whose items come from data.liste_nachweisstelle; its selected index is what
	 * get_data stores as nachweis_stelle.
	 */
	JComboBox cb_nachweis = new JComboBox();

	private JLabel l_bauteilart = null;
	private JLabel l_as1y = null;
	private JLabel l_alfa = null;
	private JLabel l_ned = null;
	private JLabel l_faktor_m = null;
	private JLabel l_sig_gegen = null;
	private JLabel l_sigma_x = null;
	private JLabel l_sigma_y = null;
	private JLabel l_abzug = null;
	private JLabel l_slage = null;
	private JLabel l_buegel_1 = null;
	private JLabel l_buegel = null;
	private JLabel l_nachweis = null;
	private JLabel l_rand_ab_x = null;
	private JLabel l_rand_ab_y = null;

	/**
	 * This is the default constructor
	 */
	public Panel_durchstanzen() {
		super();
		// Registered before initialize() runs, but ancestor events fire only once the finished
		// panel is added to a visible hierarchy, so ed_sx and the combos already exist when
		// ancestorAdded runs.
		this.addAncestorListener(new javax.swing.event.AncestorListener() {

			@Override
			public void ancestorAdded(javax.swing.event.AncestorEvent e) {
				// Each time the panel is shown, focus goes to the first field and the enable rule
				// for cb_nachweis is reapplied. The rule matches the cb_bauteil item listener:
				// enabled only for a component-type code above 0.
				ed_sx.requestFocus();
				if (cb_bauteil.get_nr() > 0)
					cb_nachweis.setEnabled(true);
				else
					cb_nachweis.setEnabled(false);

			}

			@Override
			public void ancestorMoved(javax.swing.event.AncestorEvent arg0) {
			}

			@Override
			public void ancestorRemoved(javax.swing.event.AncestorEvent arg0) {
			}
		});
		// Must run inside the constructor, because set_data and get_data dereference the editors
		// and would throw NullPointerException before it.
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {

		// Labels and controls share rows by y coordinate. For example, label y 140 pairs with
		// ed_sx at y 140. Labels saying y-Richtung belong to the *_x editors and labels saying
		// z-Richtung to the *_y editors.
		l_rand_ab_y = new JLabel();
		l_rand_ab_y.setBounds(new Rectangle(15, 215, 250, 16));
		l_rand_ab_y.setText("Randabstand in z-Richtung (m)");
		l_rand_ab_x = new JLabel();
		l_rand_ab_x.setBounds(new Rectangle(15, 190, 250, 16));
		l_rand_ab_x.setText("Randabstand in y-Richtung (m)");
		l_nachweis = new JLabel();
		l_nachweis.setBounds(new Rectangle(16, 635, 195, 16));
		l_nachweis.setText("Nachweisstelle des Rundschnitts");
		l_buegel = new JLabel();
		l_buegel.setBounds(new Rectangle(18, 438, 250, 16));
		l_buegel.setText("Regelbügelabstand (0=aufteilen) (m)");
		l_buegel_1 = new JLabel();
		l_buegel_1.setBounds(new Rectangle(18, 413, 250, 16));
		l_buegel_1.setText("Abstand 1. Bügel vom Stützenanschnitt (m)");
		l_slage = new JLabel();
		l_slage.setBounds(new Rectangle(15, 65, 130, 16));
		l_slage.setText("Stützentyp");
		cb_bauteil.setBounds(new Rectangle(175, 26, 200, 25));
		cb_sform.setBounds(new Rectangle(175, 96, 200, 25));
		cb_slage.setBounds(new Rectangle(175, 61, 200, 25));
		cb_nachweis.setBounds(new Rectangle(218, 629, 158, 25));
		l_abzug = new JLabel();
		l_abzug.setBounds(new Rectangle(16, 599, 250, 16));
		l_abzug.setText("Abzugswinkel vom kritischen Umfang (°)");
		l_sigma_y = new JLabel();
		l_sigma_y.setBounds(new Rectangle(17, 556, 265, 16));
		l_sigma_y.setText("Normalspannung z-Richtung (kN/m²) Druck +");
		l_sigma_x = new JLabel();
		l_sigma_x.setBounds(new Rectangle(17, 531, 265, 16));
		l_sigma_x.setText("Normalspannung y-Richtung (kN/m²) Druck +");
		l_sig_gegen = new JLabel();
		l_sig_gegen.setBounds(new Rectangle(17, 506, 250, 16));
		l_sig_gegen.setText("Gegenspannung (kN/m²)");
		l_ned = new JLabel();
		l_ned.setBounds(new Rectangle(17, 480, 250, 16));
		l_ned.setText("Durchstanzlast V,Ed (kN)");
		l_alfa = new JLabel();
		l_alfa.setBounds(new Rectangle(18, 388, 250, 16));
		l_alfa.setText("Winkel der Querkraftbewehrung (°)");
		l_as1y = new JLabel();
		l_as1y.setBounds(new Rectangle(18, 363, 250, 16));
		l_as1y.setText("Vorh. Bewehrung in z-Richtung (cm²/m)");
		l_bauteilart = new JLabel();
		l_bauteilart.setBounds(new Rectangle(15, 30, 130, 16));
		l_bauteilart.setText("Bauteilart");
		l_d1y = new JLabel();
		l_d1y.setBounds(new Rectangle(18, 313, 250, 16));
		l_d1y.setText("Stahlschwerpunktlage in z-Richtung  (m)");
		l_sform = new JLabel();
		l_sform.setBounds(new Rectangle(15, 100, 130, 16));
		l_sform.setText("Stützenform");
		l_as1x = new JLabel();
		l_as1x.setBounds(new Rectangle(18, 338, 250, 16));
		l_as1x.setText("Vorh. Bewehrung in y-Richtung (cm²/m)");
		l_d1x = new JLabel();
		l_d1x.setBounds(new Rectangle(18, 288, 250, 16));
		l_d1x.setText("Stahlschwerpunkt in y-Richtung (m)");
		l_hh = new JLabel();
		l_hh.setBounds(new Rectangle(18, 263, 250, 16));
		l_hh.setText("Bauteildicke (m)");
		l_sy = new JLabel();
		l_sy.setBounds(new Rectangle(15, 165, 250, 16));
		l_sy.setText("Stützenbreite in z-Richtung (m)");
		l_sx = new JLabel();
		l_sx.setBounds(new Rectangle(15, 140, 267, 16));
		l_sx.setText("Stützenbreite/durchmesser in y-Richtung (m)");
		// With a null layout manager the setBounds rectangles are final, so moving a row means
		// changing both its label and its control coordinates by hand.
		this.setSize(620, 773);
		this.setLayout(null);
		this.add(l_sx, null);
		this.add(l_sy, null);
		this.add(l_hh, null);
		this.add(l_d1x, null);
		this.add(l_as1x, null);
		this.add(l_sform, null);

		// Every editor below follows the same pattern. A focus listener fires "grafik", and an
		// action listener validates the value on Enter and then hands focus to the next field.
		ed_sx = new Double_Editor(nk3);
		ed_sx.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				// The old and new values false and true differ, so PropertyChangeSupport delivers
				// the event every time, not just on the first change.
				firePropertyChange("grafik", false, true);
			}
		});
		ed_sx.setBounds(new Rectangle(295, 140, 80, 16));
		ed_sx.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Focus advances only if check_minmax accepts the value within [0.01, 99].
				// Otherwise focus stays here, and the chain pauses until a valid value is entered.
				if (ed_sx.check_minmax(0.01, 99.0)) {
					ed_sy.requestFocusInWindow();
				}
			}
		});
		this.add(ed_sx);
		ed_sy = new Double_Editor(nk3);
		ed_sy.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_sy.setBounds(new Rectangle(295, 165, 80, 16));
		ed_sy.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (ed_sy.check_minmax(0.01, 99.0)) {
					ed_randab_x.requestFocusInWindow();
				}
			}
		});
		this.add(ed_sy);
		ed_randab_x = new Double_Editor(nk3);
		ed_randab_x.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_randab_x.setBounds(new Rectangle(295, 190, 80, 16));
		ed_randab_x.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Edge distances accept 0.0, unlike the column sizes, whose lower bound is 0.01.
				if (ed_randab_x.check_minmax(0.0, 99.0)) {
					ed_randab_y.requestFocusInWindow();
				}
			}
		});
		this.add(ed_randab_x);
		ed_randab_y = new Double_Editor(nk3);
		ed_randab_y.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_randab_y.setBounds(new Rectangle(295, 215, 80, 16));
		ed_randab_y.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (ed_randab_y.check_minmax(0.0, 99.0)) {
					ed_hh.requestFocusInWindow();
				}
			}
		});
		this.add(ed_randab_y);
		ed_hh = new Double_Editor(nk3);
		ed_hh.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_hh.setBounds(new Rectangle(297, 263, 80, 16));
		ed_hh.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (ed_hh.check_minmax(0.01, 99.0)) {
					ed_d1x.requestFocusInWindow();
				}
			}
		});
		this.add(ed_hh);
		ed_d1x = new Double_Editor(nk3);
		ed_d1x.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_d1x.setBounds(new Rectangle(297, 288, 80, 16));
		ed_d1x.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Steel centroid positions are limited to 0.005 through 1.
				if (ed_d1x.check_minmax(0.005, 1)) {
					ed_d1y.requestFocusInWindow();
				}
			}
		});
		this.add(ed_d1x);
		ed_d1y = new Double_Editor(nk3);
		ed_d1y.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_d1y.setBounds(new Rectangle(297, 313, 80, 16));
		ed_d1y.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (ed_d1y.check_minmax(0.005, 1)) {
					ed_as1x.requestFocusInWindow();
				}
			}
		});
		this.add(ed_d1y);
		ed_as1x = new Double_Editor(nk1);
		ed_as1x.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_as1x.setBounds(new Rectangle(298, 338, 80, 16));
		ed_as1x.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (ed_as1x.check_minmax(0.0, 999)) {
					ed_as1y.requestFocusInWindow();
				}
			}
		});
		this.add(ed_as1x);
		ed_as1y = new Double_Editor(nk1);
		ed_as1y.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_as1y.setBounds(new Rectangle(298, 363, 80, 16));
		ed_as1y.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (ed_as1y.check_minmax(0.0, 999)) {
					ed_alfa.requestFocusInWindow();
				}
			}
		});
		this.add(ed_as1y);
		ed_alfa = new Double_Editor(nk1);
		ed_alfa.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_alfa.setBounds(new Rectangle(298, 388, 80, 16));
		ed_alfa.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Shear-reinforcement angle is limited to 45 through 90, matching the degree unit
				// on its label.
				if (ed_alfa.check_minmax(45, 90)) {
					ed_buegel_1.requestFocusInWindow();
				}
			}
		});
		this.add(ed_alfa);
		ed_buegel_1 = new Double_Editor(nk3);
		ed_buegel_1.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_buegel_1.setBounds(new Rectangle(298, 413, 80, 16));
		ed_buegel_1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Distance of the first stirrup must be at least 0.01, while the regular spacing
				// below accepts 0.0; its label gives 0 the meaning of distributing.
				if (ed_buegel_1.check_minmax(0.01, 9.0)) {
					ed_buegel.requestFocusInWindow();
				}
			}
		});
		this.add(ed_buegel_1);
		ed_buegel = new Double_Editor(nk3);
		ed_buegel.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_buegel.setBounds(new Rectangle(298, 438, 80, 16));
		ed_buegel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (ed_buegel.check_minmax(0.0, 9.0)) {
					ed_ned.requestFocusInWindow();
				}
			}
		});
		this.add(ed_buegel);
		ed_ned = new Double_Editor(nk1);
		ed_ned.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_ned.setBounds(new Rectangle(297, 480, 80, 16));
		ed_ned.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Punching load V,Ed must be at least 0.1 kN.
				if (ed_ned.check_minmax(0.1, 999999)) {
					ed_sigma_gegen.requestFocusInWindow();
				}
			}
		});
		this.add(ed_ned);
		ed_sigma_gegen = new Double_Editor(nk1);
		ed_sigma_gegen.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_sigma_gegen.setBounds(new Rectangle(297, 506, 80, 16));
		ed_sigma_gegen.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (ed_sigma_gegen.check_minmax(0.0, 99999)) {
					ed_sigma_x.requestFocusInWindow();
				}
			}
		});
		this.add(ed_sigma_gegen);
		ed_sigma_x = new Double_Editor(nk1);
		ed_sigma_x.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_sigma_x.setBounds(new Rectangle(297, 531, 80, 16));
		ed_sigma_x.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Normal stresses are the only signed inputs, within −99999 through 99999, with
				// compression positive according to their labels.
				if (ed_sigma_x.check_minmax(-99999, 99999)) {
					ed_sigma_y.requestFocusInWindow();
				}
			}
		});
		this.add(ed_sigma_x);
		ed_sigma_y = new Double_Editor(nk1);
		ed_sigma_y.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_sigma_y.setBounds(new Rectangle(297, 556, 80, 16));
		ed_sigma_y.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (ed_sigma_y.check_minmax(-99999, 99999)) {
					ed_u_abzug.requestFocusInWindow();
				}
			}
		});
		this.add(ed_sigma_y);
		ed_u_abzug = new Double_Editor(nk3);
		ed_u_abzug.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_u_abzug.setBounds(new Rectangle(296, 599, 80, 16));
		ed_u_abzug.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (ed_u_abzug.check_minmax(0.0, 999)) {
					// The last field sends focus back to ed_sx, which closes the Enter-key cycle.
					ed_sx.requestFocusInWindow();
				}
			}
		});
		this.add(ed_u_abzug);
		// Preselects the combo from the default record before its listener exists, so this call
		// cannot raise a "grafik" event or change cb_nachweis.
		cb_bauteil.set_nr(data.bauteil_art);
		cb_bauteil.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				// Codes above 0 enable the check-location choice, and code 0 (or a negative code)
				// disables it. For example, set_nr(0) followed by a selection of code 2 switches
				// cb_nachweis from disabled to enabled.
				if (cb_bauteil.get_nr() > 0)
					cb_nachweis.setEnabled(true);
				else
					cb_nachweis.setEnabled(false);
				firePropertyChange("grafik", false, true);
			}
		});
		cb_sform.set_nr(data.stuetzen_form);
		cb_sform.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		cb_slage.set_nr(data.stuetzen_lage);
		cb_slage.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				// Column-position code decides which edge distances may be edited. Codes 0 and 3
				// lock both, 1 unlocks only the y-direction distance ed_randab_x, and 2 unlocks
				// both. Any other code leaves the current editability untouched.
				if (cb_slage.get_nr() == 0 || cb_slage.get_nr() == 3) {
					ed_randab_x.setEditable(false);
					ed_randab_y.setEditable(false);
				} else if (cb_slage.get_nr() == 1) {
					ed_randab_x.setEditable(true);
					ed_randab_y.setEditable(false);
				} else if (cb_slage.get_nr() == 2) {
					ed_randab_x.setEditable(true);
					ed_randab_y.setEditable(true);
				}
				firePropertyChange("grafik", false, true);
			}
		});
		// Items are built once from the default record's list. A later set_data changes only the
		// selected index, not the items.
		for (int i = 0; i < data.liste_nachweisstelle.length; i++)
			cb_nachweis.addItem(data.liste_nachweisstelle[i]);
		// setSelectedIndex throws IllegalArgumentException for indexes outside −1 through item
		// count − 1, so nachweis_stelle must index into liste_nachweisstelle.
		cb_nachweis.setSelectedIndex(data.nachweis_stelle);
		cb_nachweis.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		this.add(l_d1y, null);
		this.add(l_bauteilart, null);
		this.add(l_as1y, null);
		this.add(l_alfa, null);
		this.add(l_ned, null);
		this.add(l_sig_gegen, null);
		this.add(l_sigma_x, null);
		this.add(l_sigma_y, null);
		this.add(l_abzug, null);
		this.add(cb_bauteil, null);
		this.add(cb_sform, null);
		this.add(cb_slage, null);
		this.add(cb_nachweis, null);
		this.add(l_slage, null);
		this.add(l_buegel_1, null);
		this.add(l_buegel, null);
		this.add(l_nachweis, null);
		this.add(l_rand_ab_x, null);
		this.add(l_rand_ab_y, null);
		// Both edge distances start read-only whatever the initial stuetzen_lage is. The cb_slage
		// listener unlocks them only after a selection change.
		ed_randab_x.setEditable(false);
		ed_randab_y.setEditable(false);
	}

	/**
	 * Replaces the bound record and copies its fields into the controls. Editors receive values
	 * without going through check_minmax, so out-of-range stored values appear unchanged. Each
	 * combo's set_nr and setSelectedIndex may notify listeners depending on the combo
	 * implementation.
	 */
	public void set_data(Durchstanzen daten) {
		this.data = daten;
		ed_sx.setValue(data.sx);
		ed_sy.setValue(data.sy);
		ed_randab_x.setValue(data.randab_x);
		ed_randab_y.setValue(data.randab_y);
		ed_hh.setValue(data.hoehe);
		ed_d1x.setValue(data.d1x);
		ed_d1y.setValue(data.d1y);
		ed_as1x.setValue(data.as1x);
		ed_as1y.setValue(data.as1y);
		ed_alfa.setValue(data.alfa_v);
		ed_ned.setValue(data.ned);
		ed_sigma_gegen.setValue(data.sigma_gegen);
		ed_sigma_x.setValue(data.sigma_x);
		ed_sigma_y.setValue(data.sigma_y);
		ed_u_abzug.setValue(data.d_alfa);
		ed_buegel_1.setValue(data.abst_sw1e);
		ed_buegel.setValue(data.abst_swe);
		cb_bauteil.set_nr(data.bauteil_art);
		cb_sform.set_nr(data.stuetzen_form);
		cb_slage.set_nr(data.stuetzen_lage);
		// Uses the same index as nachweis_stelle, so the index-range precondition above applies to
		// every record passed in.
		cb_nachweis.setSelectedIndex(data.nachweis_stelle);
	}

	/**
	 * Writes each control back into the currently bound record and returns that same object, not a
	 * copy. The caller of set_data therefore sees the updated values in its own reference.
	 */
	public Durchstanzen get_data() {
		// daten and data point to one object, so the assignments through data below are what the
		// returned daten contains.
		Durchstanzen daten = this.data;

		data.sx = ed_sx.getValue();
		data.sy = ed_sy.getValue();
		data.randab_x = ed_randab_x.getValue();
		data.randab_y = ed_randab_y.getValue();
		data.hoehe = ed_hh.getValue();
		data.d1x = ed_d1x.getValue();
		data.d1y = ed_d1y.getValue();
		data.as1x = ed_as1x.getValue();
		data.as1y = ed_as1y.getValue();
		data.alfa_v = ed_alfa.getValue();
		data.ned = ed_ned.getValue();
		data.sigma_gegen = ed_sigma_gegen.getValue();
		data.sigma_x = ed_sigma_x.getValue();
		data.sigma_y = ed_sigma_y.getValue();
		data.d_alfa = ed_u_abzug.getValue();
		data.abst_sw1e = ed_buegel_1.getValue();
		data.abst_swe = ed_buegel.getValue();
		// Combo codes are copied back last, after all numeric fields. A combo that was never
		// changed still returns the value that set_data or initialize() placed in it.
		data.bauteil_art = cb_bauteil.get_nr();
		data.stuetzen_form = cb_sform.get_nr();
		data.stuetzen_lage = cb_slage.get_nr();
		// Returns −1 if nothing is selected, which JComboBox allows after setSelectedIndex(−1).
		data.nachweis_stelle = cb_nachweis.getSelectedIndex();

		return daten;
	}

}
