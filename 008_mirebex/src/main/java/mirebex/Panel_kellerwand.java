/*
 * Builds a Swing form with absolute positioning for the geometry and loads of a wall, with one
 * numeric editor per value and a combo box for the calculation method. The Enter key moves focus
 * from editor to editor in a fixed ring, but only when the current value passes its range check.
 * Every focus loss and combo change fires a "grafik" property change on the panel so that
 * listeners can redraw. set_data copies a Data_kellerwand object into the editors, and get_data
 * writes the edited values back into that same object and returns it.
 */
package mirebex;

import zenrito.Editor.Double_Editor;

import java.awt.Color;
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Field values move in and out only through set_data and get_data, which use the same shared
 * data_geo object.
 */
public class Panel_kellerwand extends JPanel {

  /**
   * Created at field initialization, which runs before the constructor body, because initialize
   * reads liste_modell and anz_modell from it to fill cb_halt; set_data later replaces it with the
   * caller's object.
   */
  Data_kellerwand data_geo=new Data_kellerwand();
  private final int nk1 = 1;
	private final int nk3 = 3;
	private static final long serialVersionUID = 1L;
	private JLabel l_wanddicke = null;
  private JLabel l_lichte_hoehe = null;
  private JLabel l_h_erde = null;
  private JLabel l_halterung = null;
  private JLabel l_wandgewicht = null;
  private JLabel l_gamma_erde = null;
  private JLabel l_nek_g = null;
  private JLabel l_abst = null;
  private JLabel l_nek_q = null;
  private JLabel l_kah_erde = null;
  private JLabel l_q_erde = null;
	private Double_Editor ed_lhoehe=null;
	private Double_Editor ed_dicke=null;
  private Double_Editor ed_laenge = null;
	private Double_Editor ed_h_erde=null;
	private Double_Editor ed_wandgewicht=null;
	private Double_Editor ed_gamma_erde=null;
	private Double_Editor ed_nek_g=null;
	private Double_Editor ed_nek_q=null;
	private Double_Editor ed_lastlaenge=null;
  private Double_Editor ed_erdelaenge = null;
	private Double_Editor ed_b_ausst=null;
	private Double_Editor ed_kah_erde=null;
	private Double_Editor ed_q_erde=null;
  private Double_Editor ed_atiefe=null;
	private Double_Editor ed_abmauer=null;
  private Double_Editor ed_mek_g=null;
	private Double_Editor ed_mek_q=null;
	private Double_Editor ed_a_g=null;
  private Double_Editor ed_a_q=null;
	private Double_Editor ed_l_decke=null;
	/**
	 * Its items come from data_geo.liste_modell. The selected index is zero-based, while
	 * Data_kellerwand.modell is stored one-based.
	 */
	JComboBox cb_halt=null;
	/**
	 * This is the default constructor
	 */
	public Panel_kellerwand() {

		// Gives the wall-thickness editor the focus once the panel is added to a container, so
		// input starts at the top of the ring. The listener is registered before initialize
		// creates ed_dicke, but ancestor events can only come after the constructor returns, so
		// ed_dicke is set by then.
		addAncestorListener(new AncestorListener() {
			public void ancestorAdded(AncestorEvent e) {
		    ed_dicke.requestFocus();			
			}
			public void ancestorMoved(AncestorEvent e) {
			}
			public void ancestorRemoved(AncestorEvent e) {
			}
		});
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// Every component has a fixed Rectangle because the panel uses a null layout. Labels sit
		// at x 14 and editors at about x 356, and a label and its editor share the same y.
		l_q_erde = new JLabel();
		l_q_erde.setBounds(new Rectangle(14, 341, 290, 16));
		l_q_erde.setText("Verkehrslast auf der Erde (kN/m\u00b2)");
		l_kah_erde = new JLabel();
		l_kah_erde.setBounds(new Rectangle(14, 296, 290, 16));
		l_kah_erde.setText("Erddruckbeiwert horizontal (-)");
    l_nek_q = new JLabel();
		l_nek_q.setBounds(new Rectangle(14, 430, 291, 16));
		l_nek_q.setText("Ver\u00e4nderliche Last von oben n,Ekq (kN/m)");
    l_abst = new JLabel();
		l_abst.setBounds(new Rectangle(14, 594, 290, 16));
		l_abst.setText("Achsabstand der Aussteifungsw\u00e4nde/balken (m)");
		cb_halt=new JComboBox();
		cb_halt.setBounds(new Rectangle(177, 626, 256, 25));
    l_halterung = new JLabel();
		l_halterung.setBounds(new Rectangle(14, 630, 157, 16));
		l_halterung.setText("Berechnungsmethode");
    l_h_erde = new JLabel();
		l_h_erde.setBounds(new Rectangle(14, 275, 291, 16));
		l_h_erde.setText("H\u00f6he der Erde ab OK Kellerfu\u00dfboden (m)");
    l_lichte_hoehe = new JLabel();
		l_lichte_hoehe.setBounds(new Rectangle(14, 115, 291, 16));
		l_lichte_hoehe.setText("lichte Wandh\u00f6he (m)");
		l_wanddicke = new JLabel();
		l_wanddicke.setBounds(new Rectangle(14, 71, 291, 16));
		l_wanddicke.setText("Wanddicke (m)");
		// The size is set by hand because with no layout manager the panel does not compute a
		// preferred size from its children.
		this.setSize(620, 850);
		this.setLayout(null);
		this.add(l_wanddicke, null);
		this.add(l_lichte_hoehe, null);
		this.add(l_h_erde, null);
		this.add(l_halterung, null);
    l_nek_g = new JLabel();
		l_nek_g.setBounds(new Rectangle(14, 407, 291, 16));
		l_nek_g.setText("St\u00e4ndige Last von oben n,Ekg (kN/m)");
		l_gamma_erde = new JLabel();
		l_gamma_erde.setBounds(new Rectangle(14, 318, 291, 16));
		l_gamma_erde.setText("Spezifisches Gewicht der Erde (kN/m\u00b3)");
    l_wandgewicht = new JLabel();
		l_wandgewicht.setBounds(new Rectangle(14, 139, 291, 16));
		l_wandgewicht.setText("Spezifisches Gewicht der Wand (kN/m\u00b3)");
		this.add(l_wandgewicht, null);
		this.add(l_gamma_erde, null);
		this.add(l_nek_g, null);
		// Each editor is built the same way: a focus listener fires "grafik", and an action
		// listener checks the range and then moves focus on. Passing false and true as old and new
		// values means the property change is never dropped as unchanged, so it fires on every
		// focus loss.
		ed_dicke = new Double_Editor(nk3);
		ed_dicke.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_dicke.setBounds(new Rectangle(356, 71, 80, 16));
		// The Enter path from the thickness field: focus moves to the wall-length field only if
		// check_minmax accepts a value in [0.05, 1]; otherwise focus stays here.
		ed_dicke.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_dicke.check_minmax(0.05, 1)) {
				  ed_laenge.requestFocusInWindow();
				}
			}
		});
		this.add(ed_dicke);
		ed_laenge = new Double_Editor(nk3);
		ed_laenge.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_laenge.setBounds(new Rectangle(355, 93, 80, 16));
		ed_laenge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The focus ring runs from thickness to length, clear height, wall weight, slab
				// span, bearing depth, extra masonry, soil height, earth pressure coefficient,
				// soil weight, surcharge, earth width, the n, m and a loads, load length, bracing
				// spacing, and then back to thickness.
				if (ed_laenge.check_minmax(0.05, 99)) {
          ed_lhoehe.requestFocusInWindow();
				}
			}
		});
		this.add(ed_laenge);
		ed_lhoehe = new Double_Editor(nk3);
		ed_lhoehe.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_lhoehe.setBounds(new Rectangle(356, 115, 80, 16));
		ed_lhoehe.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_lhoehe.check_minmax(0.25, 99)) {
				  ed_wandgewicht.requestFocusInWindow();
				}
			}
		});
		this.add(ed_lhoehe);
		ed_wandgewicht = new Double_Editor(nk3);
		ed_wandgewicht.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_wandgewicht.setBounds(new Rectangle(356, 139, 80, 16));
		ed_wandgewicht.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A lower bound of 0 lets a weightless wall pass; the soil weight and surcharge
				// checks below also allow 0.
				if (ed_wandgewicht.check_minmax(0, 30)) {
				  ed_l_decke.requestFocusInWindow();
				}
			}
		});
		this.add(ed_wandgewicht);
		ed_l_decke = new Double_Editor(nk3);
    ed_l_decke.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_l_decke.setBounds(new Rectangle(356, 183, 80, 16));
		ed_l_decke.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_l_decke.check_minmax(0.1, 25)) {
				  ed_atiefe.requestFocusInWindow();
				}
			}
		});
		this.add(ed_l_decke);
    ed_atiefe = new Double_Editor(nk3);
		ed_atiefe.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_atiefe.setBounds(new Rectangle(356, 205, 80, 16));
		ed_atiefe.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        // The upper bound depends on the thickness editor, so the bearing depth can never exceed
        // the wall thickness that is currently entered. For example, with thickness 0.30 the
        // limits are [0.01, 0.30].
        if (ed_atiefe.check_minmax(0.01, ed_dicke.getValue())) {
				  ed_abmauer.requestFocusInWindow();
				}
			}
		});
		this.add(ed_atiefe);
    ed_abmauer = new Double_Editor(nk3);
		ed_abmauer.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_abmauer.setBounds(new Rectangle(356, 227, 80, 16));
		ed_abmauer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        // The upper bound is the thickness left after the bearing depth, plus 0.001. The extra
        // 0.001 lets an exact fit pass despite floating-point error. For example, 0.30 − 0.20
        // evaluates to about 0.0999999999999999, so without it an entry of 0.1 would fail, but
        // with it the limit is about 0.101.
        if (ed_abmauer.check_minmax(0, ed_dicke.getValue()-ed_atiefe.getValue()+0.001)) {
				  ed_h_erde.requestFocusInWindow();
				}
			}
		});
		this.add(ed_abmauer);
		ed_h_erde = new Double_Editor(nk3);
		ed_h_erde.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_h_erde.setBounds(new Rectangle(356, 275, 80, 16));
		ed_h_erde.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_h_erde.check_minmax(0.01, 99)) {
          ed_kah_erde.requestFocusInWindow();
				}
			}
		});
		this.add(ed_h_erde);
    ed_kah_erde = new Double_Editor(nk3);
		ed_kah_erde.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_kah_erde.setBounds(new Rectangle(355, 296, 80, 16));
		ed_kah_erde.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_kah_erde.check_minmax(0.01, 1)) {
          ed_gamma_erde.requestFocusInWindow();
				}
			}
		});
		this.add(ed_kah_erde);
		ed_gamma_erde = new Double_Editor(nk3);
		ed_gamma_erde.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_gamma_erde.setBounds(new Rectangle(356, 318, 80, 16));
		ed_gamma_erde.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_gamma_erde.check_minmax(0, 25)) {
	        ed_q_erde.requestFocusInWindow();
				}
			}
		});
		this.add(ed_gamma_erde);
		ed_q_erde = new Double_Editor(nk3);
		ed_q_erde.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_q_erde.setBounds(new Rectangle(355, 341, 80, 16));
		ed_q_erde.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_q_erde.check_minmax(0, 20)) {
          ed_erdelaenge.requestFocusInWindow();
				}
			}
		});
		this.add(ed_q_erde);
    ed_erdelaenge = new Double_Editor(nk3);
		ed_erdelaenge.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_erdelaenge.setBounds(new Rectangle(356, 363, 80, 16));
		ed_erdelaenge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_erdelaenge.check_minmax(0.05,99)) {
          ed_nek_g.requestFocusInWindow();
				}
			}
		});
		this.add(ed_erdelaenge);
    ed_nek_g = new Double_Editor(nk3);
		ed_nek_g.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_nek_g.setBounds(new Rectangle(356, 407, 80, 16));
		ed_nek_g.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// 9999999 acts as an upper bound that ordinary input will not reach, so in
				// practice only negative vertical loads are rejected.
				if (ed_nek_g.check_minmax(0, 9999999)) {
          ed_nek_q.requestFocusInWindow();
				}
			}
		});
		this.add(ed_nek_g);
		ed_nek_q = new Double_Editor(nk3);
		ed_nek_q.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_nek_q.setBounds(new Rectangle(356, 429, 80, 16));
		ed_nek_q.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_nek_q.check_minmax(0, 9999999)) {
          ed_mek_g.requestFocusInWindow();
				}
			}
		});
		this.add(ed_nek_q);
		ed_mek_g = new Double_Editor(nk3);
		ed_mek_g.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_mek_g.setBounds(new Rectangle(356, 452, 80, 16));
		ed_mek_g.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Unlike the n and a loads, the moment inputs m,Ekg and m,Ekq allow negative
				// values, with a symmetric bound of ±9999999.
				if (ed_mek_g.check_minmax(-9999999, 9999999)) {
          ed_mek_q.requestFocusInWindow();
				}
			}
		});
		this.add(ed_mek_g);
		ed_mek_q = new Double_Editor(nk3);
		ed_mek_q.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_mek_q.setBounds(new Rectangle(356, 475, 80, 16));
		ed_mek_q.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_mek_q.check_minmax(-9999999, 9999999)) {
   			  ed_a_g.requestFocusInWindow();
				}
			}
		});
		this.add(ed_mek_q);
		ed_a_g = new Double_Editor(nk3);
		ed_a_g.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_a_g.setBounds(new Rectangle(356, 499, 80, 16));
		ed_a_g.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_a_g.check_minmax(0, 9999999)) {
          ed_a_q.requestFocusInWindow();
				}
			}
		});
		this.add(ed_a_g);
		ed_a_q = new Double_Editor(nk3);
		ed_a_q.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_a_q.setBounds(new Rectangle(356, 523, 80, 16));
		ed_a_q.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_a_q.check_minmax(0, 9999999)) {
          ed_lastlaenge.requestFocusInWindow();
				}
			}
		});
		this.add(ed_a_q);
    ed_lastlaenge = new Double_Editor(nk3);
		ed_lastlaenge.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_lastlaenge.setBounds(new Rectangle(356, 545, 80, 16));
		ed_lastlaenge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_lastlaenge.check_minmax(0.05, 99)) {
          ed_b_ausst.requestFocusInWindow();
				}
			}
		});
		this.add(ed_lastlaenge);
		ed_b_ausst = new Double_Editor(nk3);
		ed_b_ausst.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		ed_b_ausst.setBounds(new Rectangle(355, 594, 80, 16));
		ed_b_ausst.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (ed_b_ausst.check_minmax(0.01, 20)) {
          // The last editor in the ring sends focus back to the thickness field, so pressing Enter
          // repeatedly keeps cycling through all inputs.
          ed_dicke.requestFocusInWindow();
				}
			}
		});
		this.add(ed_b_ausst);
		// Adds exactly anz_modell entries from liste_modell in order. Position i in the list
		// therefore maps to modell value i+1 in set_data and get_data.
		for(int i=0;i<data_geo.anz_modell;i++){
			cb_halt.addItem(data_geo.liste_modell[i]);
		}
		// A maximum row count equal to the item count shows every method in the popup without
		// scrolling.
		cb_halt.setMaximumRowCount(data_geo.anz_modell);
		// Needs at least one item: with an empty list, index 0 is out of range and JComboBox
		// throws IllegalArgumentException. The selection is made before the item listener is
		// added, so construction fires no "grafik" event from the combo box.
		cb_halt.setSelectedIndex(0);
		// Changing the method fires the same redraw notice as the editors. An ItemListener gets
		// both a deselect and a select event for one change, so listeners may receive "grafik"
		// twice.
		cb_halt.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		this.add(cb_halt, null);
		this.add(l_abst, null);
		this.add(l_nek_q, null);
		this.add(l_kah_erde, null);
		this.add(l_q_erde, null);
		// The title bar spans the width of the editor column (14 to 439) and sits above the first
		// row at y 71.
		JLabel lblGeometrieUndBelastung = new JLabel();
		lblGeometrieUndBelastung.setText("Geometrie und Belastung");
		lblGeometrieUndBelastung.setHorizontalAlignment(SwingConstants.CENTER);
		lblGeometrieUndBelastung.setForeground(SystemColor.textHighlight);
		lblGeometrieUndBelastung.setFont(new Font("Dialog", Font.PLAIN, 13));
		lblGeometrieUndBelastung.setBorder(BorderFactory.createRaisedBevelBorder());
		lblGeometrieUndBelastung.setBackground(Color.LIGHT_GRAY);
		lblGeometrieUndBelastung.setBounds(14, 13, 425, 34);
		this.add(lblGeometrieUndBelastung);

    // These labels are created as locals because nothing changes them after layout. For each one,
    // the second setBounds call decides its final position.
    JLabel lb_wlaenge = new JLabel();
		lb_wlaenge.setText("Wandl\u00e4nge (m)");
    lb_wlaenge.setBounds(new Rectangle(14, 71, 291, 16));
    lb_wlaenge.setBounds(15, 93, 291, 16);
    this.add(lb_wlaenge);
    JLabel lb_lastlaenge = new JLabel();
		lb_lastlaenge.setText("Lastl\u00e4nge (m)");
    lb_lastlaenge.setBounds(new Rectangle(14, 284, 291, 16));
    lb_lastlaenge.setBounds(14, 545, 291, 16);
    this.add(lb_lastlaenge);
    JLabel lb_erde_laenge = new JLabel();
    lb_erde_laenge.setText("Erddruckeinzugsbreite (m)");
    lb_erde_laenge.setBounds(new Rectangle(14, 284, 291, 16));
    lb_erde_laenge.setBounds(14, 363, 291, 16);
    this.add(lb_erde_laenge);
    JLabel lbl_atiefe = new JLabel();
  	lbl_atiefe.setText("Auflagertiefe Decke (m)");
		lbl_atiefe.setBounds(new Rectangle(15, 480, 290, 16));
		lbl_atiefe.setBounds(14, 205, 290, 16);
		this.add(lbl_atiefe);
    JLabel lbl_abmauer = new JLabel();
 		lbl_abmauer.setText("Abmauerung (m)");
		lbl_abmauer.setBounds(new Rectangle(15, 480, 290, 16));
		lbl_abmauer.setBounds(14, 227, 290, 16);
		this.add(lbl_abmauer);
		JLabel lbl_mg = new JLabel();
    lbl_mg.setText("St\u00e4ndige Last von oben m,Ekg (kNm/m)");
		lbl_mg.setBounds(new Rectangle(15, 480, 290, 16));
		lbl_mg.setBounds(14, 452, 290, 16);
		this.add(lbl_mg);
    JLabel lbl_mq = new JLabel();
    lbl_mq.setText("Ver\u00e4nderliche Last von oben m,Ekq (kNm/m)");
    lbl_mq.setBounds(new Rectangle(15, 480, 290, 16));
    lbl_mq.setBounds(15, 475, 290, 16);
    this.add(lbl_mq);
    JLabel lbl_decke_g = new JLabel();
  	lbl_decke_g.setText("St\u00e4ndige Last Decke a,Ekg (kN/m)");
		lbl_decke_g.setBounds(new Rectangle(15, 480, 290, 16));
		lbl_decke_g.setBounds(15, 499, 290, 16);
		this.add(lbl_decke_g);
    JLabel lbl_decke_q = new JLabel();
  	lbl_decke_q.setText("Ver\u00e4nderliche Last Decke a,Ekq (kN/m)");
		lbl_decke_q.setBounds(new Rectangle(15, 480, 290, 16));
		lbl_decke_q.setBounds(15, 523, 290, 16);
		this.add(lbl_decke_q);
    JLabel lbl_l_decke = new JLabel();
  	lbl_l_decke.setText("Systeml\u00e4nge Decke (m)");
    lbl_l_decke.setBounds(new Rectangle(14, 284, 291, 16));
    lbl_l_decke.setBounds(14, 183, 291, 16);
    this.add(lbl_l_decke);
	}	

	/**
	 * Keeps a reference to the caller's object rather than a copy, so a later get_data writes into
	 * this same instance.
	 */
	public void set_data(Data_kellerwand daten) {
		data_geo = daten;
		ed_dicke.setValue(data_geo.wd_dicke);
		ed_laenge.setValue(data_geo.wd_laenge);
		ed_lhoehe.setValue(data_geo.lichte_hoehe);
		ed_h_erde.setValue(data_geo.h_erde);
		ed_wandgewicht.setValue(data_geo.wandgewicht);
		ed_gamma_erde.setValue(data_geo.gamma_erde);
		ed_nek_g.setValue(data_geo.nek_g);
    ed_nek_q.setValue(data_geo.nek_q);
		ed_lastlaenge.setValue(data_geo.last_laenge);
    ed_erdelaenge.setValue(data_geo.erde_laenge);
    ed_b_ausst.setValue(data_geo.b_ausst);
		ed_kah_erde.setValue(data_geo.kah_erde);
		ed_q_erde.setValue(data_geo.q_erde);
    ed_mek_g.setValue(data_geo.mek_g);
   	ed_mek_q.setValue(data_geo.mek_q);
    ed_a_g.setValue(data_geo.aek_g);
    ed_a_q.setValue(data_geo.aek_q);
    ed_atiefe.setValue(data_geo.atiefe);
    ed_abmauer.setValue(data_geo.abmauer);
    ed_l_decke.setValue(data_geo.l_system);
    // Converts the one-based modell value to a combo index. For example, modell 3 selects index 2,
    // and modell 0 or any negative value is clamped to index 0. A modell above anz_modell would
    // give an index out of range.
    cb_halt.setSelectedIndex(Math.max(data_geo.modell-1,0));
	}

	/**
	 * Must follow set_data or use the object built at field initialization. daten and data_geo
	 * name the same object, so the writes below land in the instance that is returned.
	 */
	public Data_kellerwand get_data() {
		Data_kellerwand daten = data_geo;
		data_geo.wd_dicke = ed_dicke.getValue();
		data_geo.wd_laenge = ed_laenge.getValue();
		data_geo.lichte_hoehe = ed_lhoehe.getValue();
		data_geo.h_erde=ed_h_erde.getValue();
		data_geo.wandgewicht=ed_wandgewicht.getValue();
		data_geo.gamma_erde=ed_gamma_erde.getValue();
		data_geo.nek_g = ed_nek_g.getValue();
    data_geo.nek_q = ed_nek_q.getValue();
		data_geo.last_laenge = ed_lastlaenge.getValue();
    data_geo.erde_laenge = ed_erdelaenge.getValue();
    data_geo.b_ausst = ed_b_ausst.getValue();
  	data_geo.kah_erde=ed_kah_erde.getValue();
  	data_geo.q_erde=ed_q_erde.getValue();
  	data_geo.mek_g=ed_mek_g.getValue();
    data_geo.mek_q = ed_mek_q.getValue();
    data_geo.aek_g = ed_a_g.getValue();
    data_geo.aek_q = ed_a_q.getValue();
    data_geo.atiefe = ed_atiefe.getValue();
    data_geo.abmauer = ed_abmauer.getValue();
    data_geo.l_system = ed_l_decke.getValue();
    // Converts back to one-based. For example, index 2 gives modell 3, and getSelectedIndex
    // returning -1 when nothing is selected is clamped to modell 1.
    data_geo.modell = Math.max(cb_halt.getSelectedIndex()+1,1);
		// The returned object is the same one that set_data received, not a new one, so the
		// caller's original object is changed in place.
		return daten;
	}

}
