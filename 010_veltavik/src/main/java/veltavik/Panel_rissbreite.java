/*
 * A Swing panel with no layout manager that edits one Rissbreite object through fourteen
 * Double_Editor fields and four combo boxes. When Enter is pressed in an editor, its value is
 * checked against a fixed range, and focus moves to the next field only if the check passes, so
 * the editors form a loop that starts and ends at ed_breite. Losing focus in any editor or
 * changing any combo fires a "grafik" property change, so listeners on this panel can redraw.
 * set_data pushes an object's values into the widgets, get_data writes the widgets back into that
 * same object, and set_sprache relabels everything and refills the combos while keeping their
 * selections.
 */
package veltavik;

import zenrito.Dialog.Sprache;
import zenrito.Editor.Double_Editor;
import zenrito.Stahlbeton.Rissbreite;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_rissbreite extends JPanel {

	/**
	 * The default instance supplies the combo lists when initialize runs. set_data replaces this
	 * reference, and get_data writes into whatever object it holds and returns that same object.
	 */
	Rissbreite data = new Rissbreite();
	
	private final int nk1 = 1;
	private final int nk2 = 2;
	private final int nk3 = 3;
	
	private static final long serialVersionUID = 1L;

	private JLabel		l_breite = null;
	private JLabel		l_hoehe = null;
	private JLabel		l_vorh_as1 = null;
	private JLabel		l_vorh_d1 = null;
	private JLabel		l_rissbreite = null;
	private JLabel		l_belastungsart = null;
	private JLabel		l_vorh_ds = null;
	private JLabel		l_vorh_ab = null;
	private JLabel		l_vorh_as2 = null;
	private JLabel		lblSchwerpunktlageVonAs = null;
	private JLabel		l_bdeck = null;
	private JLabel		l_maxs = null;
	private Double_Editor	ed_breite = null;
	private Double_Editor	ed_vorh_as1 = null;
	private Double_Editor	ed_hoehe = null;
	private Double_Editor	ed_vorh_d1 = null;
	private Double_Editor ed_rissbr = null;
	private Double_Editor ed_vorh_ds = null;
	private Double_Editor ed_f_fct = null;
	private Double_Editor ed_ned = null;
	private Double_Editor ed_med = null;
	private Double_Editor ed_vorh_as2 = null;
	private Double_Editor ed_vorh_d2 = null;
	private Double_Editor ed_vorh_ab1 = null;
	private Double_Editor ed_bdeck1 = null;
	private Double_Editor ed_smax = null;

	/**
	 * These combos are filled from data's lists in initialize and again in set_sprache. Their
	 * positions are stored in data one-based, as the selected index plus 1.
	 */
	JComboBox cb_bel_art = new JComboBox();
	JComboBox cb_bel_dauer = new JComboBox();
	JComboBox cb_rissber = new JComboBox();
	JComboBox cb_bauteilart = new JComboBox();

	
	public Panel_rissbreite() {

		super();
	
		// Each time the panel joins a displayed hierarchy, focus goes to ed_breite, the first
		// field of the Enter loop. initialize runs before the panel can be added anywhere, so
		// ed_breite already exists when this fires.
		this.addAncestorListener(new AncestorListener() {

			@Override
			public void ancestorAdded(AncestorEvent event) {
				
				ed_breite.requestFocus();
				
			}

			@Override
			public void ancestorMoved(AncestorEvent event) {	}

			@Override
			public void ancestorRemoved(AncestorEvent event) {	}
			
		});
		
		initialize();
	}

	
	private JLabel l_bauteilart = null;
	private JLabel l_f_eigen = null;
	private JLabel l_f_relax = null;
	private JLabel l_belastungsdauer = null;
	private JLabel l_rissber = null;
	private JLabel l_ned = null;
	private JLabel l_med = null;
	private JLabel l_fct = null;
	
	
	/**
	 * Builds every label, editor and combo with absolute bounds. The editors must exist before the
	 * cb_bel_art listener and the final enable step use ed_ned and ed_med. The combos are filled
	 * before their listeners are added, so the initial selection fires no "grafik" event.
	 */
	private void initialize() {
	
		l_fct = new JLabel();
		l_fct.setBounds(new Rectangle(19, 478, 329, 16));
		l_fct.setText(Sprache.get_text("red_alter"));
		
		l_med = new JLabel();
		l_med.setBounds(new Rectangle(20, 638, 325, 16));
		l_med.setText(Sprache.get_text("med"));
		
		l_ned = new JLabel();
		l_ned.setBounds(new Rectangle(20, 612, 323, 16));
		l_ned.setText(Sprache.get_text("ned"));
		
		l_rissber = new JLabel();
		l_rissber.setBounds(new Rectangle(17, 142, 146, 16));
		l_rissber.setText(Sprache.get_text("ber_riss"));
		
		l_belastungsdauer = new JLabel();
		l_belastungsdauer.setBounds(new Rectangle(17, 103, 145, 16));
		l_belastungsdauer.setText(Sprache.get_text("bel_dauer"));
		
		l_bauteilart = new JLabel();
		l_bauteilart.setBounds(new Rectangle(16, 30, 145, 16));
		l_bauteilart.setText(Sprache.get_text("bauteilart"));
		
		l_breite = new JLabel();
		l_breite.setBounds(new Rectangle(18,180,321,16));
			
		l_breite.setText(Sprache.get_text("q_breite"));
		
		l_hoehe = new JLabel();
		l_hoehe.setBounds(new Rectangle(19,204,328,16));
		l_hoehe.setText(Sprache.get_text("q_hoehe"));
		
		l_vorh_as1 = new JLabel();
		l_vorh_as1.setBounds(new Rectangle(18,251,329,16));
		l_vorh_as1.setText(Sprache.get_text("as1"));
		
		l_vorh_d1 = new JLabel();
		l_vorh_d1.setBounds(new Rectangle(18,276,324,16));
		l_vorh_d1.setText(Sprache.get_text("d1"));
		
		l_rissbreite = new JLabel();
		l_rissbreite.setBounds(new Rectangle(19,452,327,16));
		l_rissbreite.setText(Sprache.get_text("erf_w"));
		
		l_belastungsart = new JLabel();
		l_belastungsart.setBounds(new Rectangle(17, 66, 145, 16));		
		l_belastungsart.setText(Sprache.get_text("bel_art"));
		
		cb_bauteilart.setBounds(new Rectangle(171, 26, 271, 25));
		cb_bel_art.setBounds(new Rectangle(171, 62, 271, 25));
		cb_bel_dauer.setBounds(new Rectangle(171, 99, 271, 25));
		cb_rissber.setBounds(new Rectangle(171, 138, 271, 25));
		
		l_vorh_ds = new JLabel();
		l_vorh_ds.setBounds(new Rectangle(18,301,325, 16));
		l_vorh_ds.setText(Sprache.get_text("dm1"));
		
		// With a null layout, each component shows only at the bounds it is given. The panel
		// itself is fixed at 780 by 828.
		this.setSize(780, 828);
		this.setLayout(null);
		this.add(l_breite, null);
		this.add(l_hoehe, null);
		this.add(l_vorh_as1, null);
		this.add(l_vorh_d1, null);
		this.add(l_rissbreite, null);
		this.add(l_belastungsart, null);

		ed_breite = new Double_Editor(3);
		// Old and new values differ (false, true), so every focus loss really notifies listeners,
		// even with no edit. The same pattern is repeated for each editor below.
		ed_breite.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_breite.setBounds(new Rectangle(359,177,84,22));
		// Focus stays here when check_minmax(0.01, 999) fails, so the user cannot step past an
		// out-of-range width. The loop runs breite, hoehe, as1, d1, ds, ab1, bdeck1, as2, d2,
		// rissbr, f_fct, smax, then ned and med or straight back to breite.
		ed_breite.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				if (ed_breite.check_minmax(0.01, 999)){
					ed_hoehe.requestFocusInWindow();
				}
				
			}
			
		});
		this.add(ed_breite);
		
		ed_hoehe = new Double_Editor(3);
		ed_hoehe.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_hoehe.setBounds(new Rectangle(359,201,84,22));
		ed_hoehe.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				if (ed_hoehe.check_minmax(0.01, 999)){
					ed_vorh_as1.requestFocusInWindow();
				}
				
			}
			
		});
		
		this.add(ed_hoehe);
		
		ed_vorh_as1 = new Double_Editor(2);
		ed_vorh_as1.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_vorh_as1.setBounds(new Rectangle(360,248,85,22));
		ed_vorh_as1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				// Unlike the other size fields, this one accepts 0 as its lower bound.
				if (ed_vorh_as1.check_minmax(0.0, 999)){
					ed_vorh_d1.requestFocusInWindow();
				}
				
			}
			
		});
		
		this.add(ed_vorh_as1);
		
		ed_vorh_d1 = new Double_Editor(3);
		ed_vorh_d1.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_vorh_d1.setBounds(new Rectangle(360, 273, 85, 22));
		ed_vorh_d1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				if (ed_vorh_d1.check_minmax(0.01, 999)){
					ed_vorh_ds.requestFocusInWindow();
				}
				
			}
			
		});
		
		this.add(ed_vorh_d1);
		
		ed_vorh_ds = new Double_Editor(1);
		ed_vorh_ds.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_vorh_ds.setBounds(new Rectangle(360,298,85,22));
		ed_vorh_ds.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				
				// The range here is 1 to 100, so for example 0.5 or 120 keeps focus on ed_vorh_ds.
				if (ed_vorh_ds.check_minmax(1, 100)){
					ed_vorh_ab1.requestFocusInWindow();
				}
				
				
			}
			
		});
		
		this.add(ed_vorh_ds);
		
		ed_vorh_ab1 = new Double_Editor(3);
		ed_vorh_ab1.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		// These bounds are provisional; they are replaced near the end of initialize.
		ed_vorh_ab1.setBounds(new Rectangle(320,222, 80, 16));
		ed_vorh_ab1.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				// This field accepts values from 0.01 to 1.
				if (ed_vorh_ab1.check_minmax(0.01, 1)){
					ed_bdeck1.requestFocusInWindow();
				}
				
			}
		});
		
		this.add(ed_vorh_ab1);
		
		ed_bdeck1 = new Double_Editor(3);
		ed_bdeck1.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_bdeck1.setBounds(new Rectangle(320,252,80,16));
		ed_bdeck1.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				// This field's upper limit of 0.5 is tighter than the 1 used for ab1 and d2.
				if (ed_bdeck1.check_minmax(0.01, 0.5)){
					ed_vorh_as2.requestFocusInWindow();
				}
				
			}
		});
		
		this.add(ed_bdeck1);
		
		ed_vorh_as2 = new Double_Editor(3);
		ed_vorh_as2.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_vorh_as2.setBounds(new Rectangle(320,282,80,16));
		ed_vorh_as2.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				// This field accepts 0, like ed_vorh_as1.
				if (ed_vorh_as2.check_minmax(0, 999)){
					
					ed_vorh_d2.requestFocusInWindow();
				}
				
			}
		});
		
		this.add(ed_vorh_as2);
		
		ed_vorh_d2 = new Double_Editor(3);
		ed_vorh_d2.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_vorh_d2.setBounds(new Rectangle(320,312,80,16));
		ed_vorh_d2.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				if (ed_vorh_d2.check_minmax(0.01, 1)){
					ed_rissbr.requestFocusInWindow();
				}
				
			}
		});
		
		this.add(ed_vorh_d2);
		
		
		ed_rissbr = new Double_Editor(3);
		ed_rissbr.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_rissbr.setBounds(new Rectangle(360,449,85,22));
		ed_rissbr.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				
				// This field accepts values from 0.01 to 9.
				if (ed_rissbr.check_minmax(0.01, 9)){
					ed_f_fct.requestFocusInWindow();
				}

				
			}
			
		});
		this.add(ed_rissbr);
		
		ed_f_fct = new Double_Editor(3);
		ed_f_fct.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_f_fct.setBounds(new Rectangle(360,475,85,22));
		ed_f_fct.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
			
				// After the 0.1 to 1 check passes, focus moves to ed_smax whichever entry
				// cb_bel_art shows.
				if (ed_f_fct.check_minmax(0.1, 1)){
					
					if (cb_bel_art.getSelectedIndex() < 1){
						ed_smax.requestFocusInWindow();
					}
					else{
						ed_smax.requestFocusInWindow();
					}
				}

				
			}
			
		});
		this.add(ed_f_fct);
		
		ed_smax = new Double_Editor(3);
		ed_smax.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_smax.setBounds(new Rectangle(360,556,86,22));
		ed_smax.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				// When cb_bel_art is at index 0, ed_ned and ed_med are disabled. In that case the
				// loop wraps straight back to ed_breite instead of moving focus into a disabled
				// field.
				if (ed_smax.check_minmax(0, 5)){
					
					if (cb_bel_art.getSelectedIndex() < 1){
						ed_breite.requestFocusInWindow();
					}
					else {
						ed_ned.requestFocusInWindow();
					}

 
				}
				
			}
		});
		this.add(ed_smax);
		
		ed_ned = new Double_Editor(1);
		ed_ned.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_ned.setBounds(new Rectangle(358,609,88,22));
		ed_ned.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				// The upper bound of 99999999 leaves these two fields effectively open above, but
				// negative values still keep focus here.
				if (ed_ned.check_minmax(0,99999999)){
					
					ed_med.requestFocusInWindow();
				}
				
			}
		});
		this.add(ed_ned);
		
		ed_med= new Double_Editor(1);
		ed_med.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				
				firePropertyChange("grafik", false, true);
			}
			
		});
		
		ed_med.setBounds(new Rectangle(358,635,88,22));
		ed_med.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				if (ed_med.check_minmax(0,99999999)){
					
					// This closes the Enter loop by returning focus to the first field.
					ed_breite.requestFocusInWindow();
				}
				
			}
		});
		this.add(ed_med);
		
		this.add(l_vorh_ds, null);

		this.add(cb_bel_art, null);
		this.add(cb_bel_dauer, null);
		this.add(cb_rissber, null);
		this.add(cb_bauteilart, null);
		this.add(l_bauteilart, null);
		this.add(l_belastungsdauer, null);
		this.add(l_rissber, null);
		this.add(l_ned, null);
		this.add(l_med, null);
		this.add(l_fct, null);
		
		int i;
		
		// The row count equals the item count, so the popup shows every entry without scrolling.
		// setSelectedIndex(1) needs at least two entries; with fewer, JComboBox throws
		// IllegalArgumentException. The same holds for the other three combos.
		for (i = 0; i< data.anz_bauteilart; i++){
			cb_bauteilart.addItem(data.liste_bauteilart[i]);
		}
		cb_bauteilart.setMaximumRowCount(data.anz_bauteilart);
		cb_bauteilart.setSelectedIndex(1);
		cb_bauteilart.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
			
				firePropertyChange("grafik",false, true);
				
			}
			
		});
		
		
		for (i = 0; i< data.anz_zwangart; i++){
			cb_bel_art.addItem(data.liste_zwangart[i]);
		}
		cb_bel_art.setMaximumRowCount(data.anz_zwangart);
		cb_bel_art.setSelectedIndex(1);
		cb_bel_art.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {

				// Index 0 disables ed_ned and ed_med, and any other index enables them. Their
				// Enter handling in ed_smax follows the same split.
				if (cb_bel_art.getSelectedIndex() < 1){
					ed_ned.setEnabled(false);
					ed_med.setEnabled(false);
				}
				else{
					ed_ned.setEnabled(true);
					ed_med.setEnabled(true);
				}
				
				firePropertyChange("grafik",false, true);
				
			}
			
		});
		
		for (i = 0; i< data.anz_belastungsdauer; i++){
			cb_bel_dauer.addItem(data.liste_belastungsdauer[i]);
		}
		cb_bel_dauer.setMaximumRowCount(data.anz_belastungsdauer);
		cb_bel_dauer.setSelectedIndex(1);
		cb_bel_dauer.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				
				firePropertyChange("grafik",false, true);
				
			}
			
		});
		
		for (i = 0; i< data.anz_rissberechnung; i++){
			cb_rissber.addItem(data.liste_rissberechnung[i]);
		}
		cb_rissber.setMaximumRowCount(data.anz_rissberechnung);
		cb_rissber.setSelectedIndex(1);
		cb_rissber.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				
				firePropertyChange("grafik",false, true);
				
			}
			
		});
		
		
		// Each Rectangle bound is overwritten at once by the int form, so only the second
		// setBounds takes effect. add on a component already in this panel removes it first and
		// appends it again, so it is not shown twice.
		ed_vorh_ab1.setBounds(new Rectangle(320,204,80,16));
		ed_vorh_ab1.setBounds(360, 324, 85, 22);
		this.add(ed_vorh_ab1);

		l_vorh_ab = new JLabel();
		l_vorh_ab.setText(Sprache.get_text("ab1"));
		l_vorh_ab.setBounds(new Rectangle(15, 206, 300, 16));
// The label sits at y 327, level with its editor ed_vorh_ab1 at y 324.
l_vorh_ab.setBounds(18, 327, 323, 16);
		this.add(l_vorh_ab);
		
		ed_vorh_as2.setBounds(new Rectangle(320,204,80,16));
		ed_vorh_as2.setBounds(361, 374, 84, 22);
		this.add(ed_vorh_as2);
		
		l_vorh_as2 = new JLabel();
		l_vorh_as2.setText(Sprache.get_text("as2"));
		l_vorh_as2.setBounds(new Rectangle(15, 206, 300, 16));
		l_vorh_as2.setBounds(19, 377, 325, 16);
		this.add(l_vorh_as2);
		
		
		ed_vorh_d2.setBounds(new Rectangle(320,204,80,16));
		ed_vorh_d2.setBounds(361, 400, 84, 22);
		this.add(ed_vorh_d2);
		
		lblSchwerpunktlageVonAs = new JLabel();
		lblSchwerpunktlageVonAs.setText(Sprache.get_text("d2"));
		lblSchwerpunktlageVonAs.setBounds(new Rectangle(15, 206, 300, 16));
		lblSchwerpunktlageVonAs.setBounds(19, 403, 328, 16);
		this.add(lblSchwerpunktlageVonAs);
		
		
		ed_bdeck1.setBounds(new Rectangle(320,204,80,16));
		ed_bdeck1.setBounds(360, 349, 85, 22);
		this.add(ed_bdeck1);
		
		l_bdeck = new JLabel();
		l_bdeck.setText(Sprache.get_text("cnom1"));
		l_bdeck.setBounds(new Rectangle(15, 206, 300, 16));
		l_bdeck.setBounds(19, 352, 325, 16);
		this.add(l_bdeck);
		
		l_maxs = new JLabel();
		l_maxs.setText(Sprache.get_text("max_rissab"));
		l_maxs.setBounds(new Rectangle(20, 636, 290, 16));
		// l_maxs ends at y 559, beside ed_smax at y 556, not at the first rectangle's y of 636.
		l_maxs.setBounds(19, 559, 329, 16);
		this.add(l_maxs);

		
		
		
		// Item listeners fire only on a change, and the listener was added after the selection was
		// set. This step applies the enable rule to the starting index of 1, which enables ed_ned
		// and ed_med.
		if (cb_bel_art.getSelectedIndex() < 1){
			ed_ned.setEnabled(false);
			ed_med.setEnabled(false);
		}
		else{
			ed_ned.setEnabled(true);
			ed_med.setEnabled(true);
		}
	}
	
	
	
	/**
	 * Stored values are one-based and are clamped at 0 before use. For example, bauteilart 3
	 * selects index 2, and 0 or 1 both select index 0. A value greater than the combo's item count
	 * throws. Selection changes here fire the item listeners, so "grafik" is raised and ed_ned and
	 * ed_med follow the new zwangart.
	 */
	public void set_data(Rissbreite daten){
		
		data = daten;
		
		ed_breite.setValue(data.q_breite);
		ed_hoehe.setValue(data.q_hoehe);
		ed_vorh_as1.setValue(data.vorh_as1);
		ed_vorh_d1.setValue(data.vorh_d1);
		ed_vorh_ds.setValue(data.vorh_ds);
		ed_rissbr.setValue(data.rissbr);
		ed_f_fct.setValue(data.fak_fct);
		ed_smax.setValue(data.smax_in);
		ed_ned.setValue(data.ned);
		ed_med.setValue(data.med);
		ed_vorh_as2.setValue(data.vorh_as2);
		ed_vorh_d2.setValue(data.vorh_d2);
		ed_vorh_ab1.setValue(data.s_abstand1);
		ed_bdeck1.setValue(data.c_nom1);
		
		cb_bauteilart.setSelectedIndex(Math.max(0, data.bauteilart - 1));
		cb_bel_art.setSelectedIndex(Math.max(0, data.zwangart - 1));
		cb_bel_dauer.setSelectedIndex(Math.max(0, data.bel_dauer - 1));
		cb_rissber.setSelectedIndex(Math.max(0, data.r_modus - 1));
		
	}
	
	
	/**
	 * daten is only an alias of data, so the writes below land in the object last given to
	 * set_data, or in the panel's default one. Combo indexes are stored plus 1: index 0 becomes 1,
	 * and no selection (-1) becomes 0.
	 */
	public Rissbreite get_data(){

		Rissbreite daten = data;
		
		data.q_breite = ed_breite.getValue();
		data.q_hoehe = ed_hoehe.getValue();
		data.vorh_as1 = ed_vorh_as1.getValue();
		data.vorh_d1 = ed_vorh_d1.getValue();
		data.vorh_ds = ed_vorh_ds.getValue();
		data.rissbr = ed_rissbr.getValue();
		data.fak_fct = ed_f_fct.getValue();
		data.smax_in = ed_smax.getValue();
		data.ned = ed_ned.getValue();
		data.med = ed_med.getValue();
		data.vorh_as2 = ed_vorh_as2.getValue(); 
		data.vorh_d2 = ed_vorh_d2.getValue();
		data.s_abstand1 = ed_vorh_ab1.getValue();
		data.c_nom1 = ed_bdeck1.getValue();
		
		data.bauteilart = cb_bauteilart.getSelectedIndex() + 1;
		data.zwangart = cb_bel_art.getSelectedIndex() + 1;
		data.bel_dauer = cb_bel_dauer.getSelectedIndex() + 1;
		data.r_modus = cb_rissber.getSelectedIndex() +1;
		
		return daten;
	}



	/**
	 * Relabels with the texts Sprache currently returns, then rebuilds the four combos from data's
	 * lists after data.set_sprache runs.
	 */
	public void set_sprache(){
		
		l_fct.setText(Sprache.get_text("red_alter"));
		l_med.setText(Sprache.get_text("med"));
		l_ned.setText(Sprache.get_text("ned"));
		l_rissber.setText(Sprache.get_text("ber_riss"));
		l_belastungsdauer.setText(Sprache.get_text("bel_dauer"));
		l_bauteilart.setText(Sprache.get_text("bauteilart"));
		l_vorh_ds.setText(Sprache.get_text("dm1"));
		l_belastungsart.setText(Sprache.get_text("bel_art"));
		l_rissbreite.setText(Sprache.get_text("erf_w"));
		l_vorh_d1.setText(Sprache.get_text("d1"));
		l_vorh_as1.setText(Sprache.get_text("as1"));
		l_hoehe.setText(Sprache.get_text("q_hoehe"));
		l_breite.setText(Sprache.get_text("q_breite"));
		l_vorh_ab.setText(Sprache.get_text("ab1"));
		l_vorh_as2.setText(Sprache.get_text("as2"));
		lblSchwerpunktlageVonAs.setText(Sprache.get_text("d2"));
		l_bdeck.setText(Sprache.get_text("cnom1"));
		l_maxs.setText(Sprache.get_text("max_rissab"));
		
		// The indexes are saved before removeAllItems, because clearing drops the selection and
		// refilling selects the first item.
		int bauteilartIndex = cb_bauteilart.getSelectedIndex();
		int belArtIndex = cb_bel_art.getSelectedIndex();
		int belDauerIndex = cb_bel_dauer.getSelectedIndex();
		int rissberIndex = cb_rissber.getSelectedIndex();
		
		data.set_sprache();
		
		// Clearing and refilling fire the item listeners. cb_bel_art briefly reports an index
		// below 1, which disables ed_ned and ed_med until the restore below re-enables them if
		// needed.
		cb_bauteilart.removeAllItems();
		cb_bel_art.removeAllItems();
		cb_bel_dauer.removeAllItems();
		cb_rissber.removeAllItems();

		int i;
		
		for (i = 0; i< data.anz_bauteilart; i++){
			cb_bauteilart.addItem(data.liste_bauteilart[i]);
		}
				
		for (i = 0; i< data.anz_zwangart; i++){
			cb_bel_art.addItem(data.liste_zwangart[i]);
		}
		
		for (i = 0; i< data.anz_belastungsdauer; i++){
			cb_bel_dauer.addItem(data.liste_belastungsdauer[i]);
		}
		
		for (i = 0; i< data.anz_rissberechnung; i++){
			cb_rissber.addItem(data.liste_rissberechnung[i]);
		}
		
		// Restoring assumes each list still has at least as many entries as before. A saved -1,
		// meaning no selection, is accepted by setSelectedIndex.
		cb_bauteilart.setSelectedIndex(bauteilartIndex);
		cb_bel_art.setSelectedIndex(belArtIndex);
		cb_bel_dauer.setSelectedIndex(belDauerIndex);
		cb_rissber.setSelectedIndex(rissberIndex);
		
	}
}
