/*
 * Swing form with absolute positioning that edits the masonry material settings held in static
 * members of Mw. Combo boxes write their selected number into Mw whenever their item state
 * changes. The numeric editors check a range when Enter is pressed, store the value into an Mw
 * field and pass focus to the next editor, so the fields form a loop that returns to ed_ueberb.
 * set_data_norm and set_data_zulassung fill the mw_fix_* values in Mw, and set_data then copies Mw
 * back into the widgets. Most edits end with a "grafik" property change so that listeners of this
 * panel can redraw.
 */
package zenrito.Mauerwerk;

import zenrito.Combos.Box_Moertelgruppe;
import zenrito.Combos.Box_Steine;
import zenrito.Combos.Box_Steinfestigkeit;
import zenrito.Combos.Box_Steintyp;
import zenrito.Combos.Box_Stossfuge;
import zenrito.Combos.Box_norm_mw;
import zenrito.Editor.Double_Editor;
import zenrito.Mathe.Mathe;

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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_material extends JPanel {

	private static final long serialVersionUID = 1L;
	private JLabel l_sfk = null;
	private JLabel l_mg = null;
	private JLabel l_steintyp = null;
	private JLabel l_stossfuge = null;

	private JLabel lb_norm = null;

	private JLabel lb_ueberb = null;

	private JLabel lbl_fst = null;

	private JLabel lbl_fk = null;

	private JLabel lbl_fvk = null;

	private JLabel lbl_fbz = null;



	/**
	 * Stone list; its selected index is read only when set_data_zulassung runs, so choosing an
	 * entry changes nothing in Mw by itself.
	 */
	Box_Steine cb_steine = null;

	Box_Steinfestigkeit cb_sfk = null;


	Box_norm_mw cb_norm = null;



	Box_Moertelgruppe cb_mg = null;


	Box_Steintyp cb_steintyp = null;


	Box_Stossfuge cb_stossfuge = null;

	/**
	 * First editor of the focus loop, and the focus target after the checkboxes, buttons, the
	 * stone list and the stone-type text field are used.
	 */
	Double_Editor ed_ueberb = null;


	Double_Editor ed_fst = null;


	Double_Editor ed_fk = null;


	Double_Editor ed_fvk0 = null;


	Double_Editor ed_fbtcal = null;


	Double_Editor ed_hu = null;


	Double_Editor ed_lu = null;


	Double_Editor ed_maxfvk = null;


	Double_Editor ed_fakfvk = null;

	JScrollPane jScrollPane = null;

	JTextArea jTextArea = null;

	/**
	 * Ticked state mirrors Mw material_kenn: 1 when ticked, 0 when not. It also unlocks the
	 * editors for the fixed material values.
	 */
	JCheckBox chbox_eingabe = new JCheckBox("Materialwerte eingeben");

	/**
	 * Ticked state mirrors Mw planelement (1 or 0) and unlocks the element height and length
	 * editors.
	 */
	JCheckBox chbox_planelement = new JCheckBox("Planelement");

	private JTextField tf_steintyp;

	/**
	 * The ancestor listener is registered before initialize() creates ed_ueberb. This works
	 * because ancestorAdded can only run once the finished panel is placed in a component
	 * hierarchy, and by then the constructor has completed.
	 */
	public Panel_material() {
		super();
		this.addAncestorListener(new AncestorListener(){
			public void ancestorAdded(AncestorEvent arg0) {
//		        Fokus setzen
				ed_ueberb.requestFocusInWindow();
			}
			public void ancestorMoved(AncestorEvent arg0) {

			}
			public void ancestorRemoved(AncestorEvent arg0) {

			}
			});

		initialize();
	}

	/**
	 * Builds every widget, wires the listeners, loads the norm values into the mw_fix_* fields of
	 * Mw and locks both editor groups. The widgets are not filled from Mw here; set_data must be
	 * called for that.
	 */
	private void initialize() {

		cb_stossfuge = new Box_Stossfuge();
		cb_stossfuge.setBounds(new Rectangle(150, 197, 301, 25));

		cb_steine = new Box_Steine();
		cb_steine.setBounds(new Rectangle(14, 580, 437, 25));

		cb_steintyp = new Box_Steintyp();
		cb_steintyp.setBounds(new Rectangle(150, 165, 301, 25));

		cb_mg = new Box_Moertelgruppe();
		cb_mg.setBounds(new Rectangle(150, 134, 301, 25));

		cb_sfk = new Box_Steinfestigkeit();
		cb_sfk.setBounds(new Rectangle(150, 103, 301, 25));
		l_stossfuge = new JLabel();
		l_stossfuge.setBounds(new Rectangle(14, 201, 125, 16));
		l_stossfuge.setText("Stoßfuge");
		l_steintyp = new JLabel();
		l_steintyp.setBounds(new Rectangle(14, 169, 125, 16));
		l_steintyp.setText("Steintyp");
		l_mg = new JLabel();
		l_mg.setBounds(new Rectangle(14, 138, 125, 16));
		l_mg.setText("Mörtelgruppe");
		l_sfk = new JLabel();
		l_sfk.setBounds(new Rectangle(14, 107, 125, 16));
		l_sfk.setText("Steindruckfestigkeit");
		// With a null layout each child is shown only at the bounds given by its own setBounds
		// call, so a new component needs explicit bounds.
		this.setSize(584, 938);
		this.setLayout(null);
		this.add(l_sfk, null);
		this.add(l_mg, null);
		this.add(l_steintyp, null);
		this.add(l_stossfuge, null);
		this.add(cb_sfk, null);
		this.add(cb_mg, null);
		this.add(cb_steintyp, null);
		this.add(cb_steine, null);
		this.add(cb_stossfuge, null);



		JLabel lblMaterialFuerMauerwerk = new JLabel();
		lblMaterialFuerMauerwerk.setText("Material für Mauerwerk");
		lblMaterialFuerMauerwerk.setHorizontalAlignment(SwingConstants.CENTER);
		lblMaterialFuerMauerwerk.setForeground(SystemColor.textHighlight);
		lblMaterialFuerMauerwerk.setFont(new Font("Dialog", Font.PLAIN, 13));
		lblMaterialFuerMauerwerk.setBorder(BorderFactory.createRaisedBevelBorder());
		lblMaterialFuerMauerwerk.setBackground(Color.LIGHT_GRAY);
		lblMaterialFuerMauerwerk.setBounds(14, 17, 438, 34);
		this.add(lblMaterialFuerMauerwerk);


		cb_norm = new Box_norm_mw();
		cb_norm.setBounds(150, 64, 301, 25);
		this.add(cb_norm);

		lb_norm = new JLabel();
		lb_norm.setText("Berechnungsnorm");
		lb_norm.setBounds(14, 68, 125, 16);
		this.add(lb_norm);



		lb_ueberb = new JLabel();
		lb_ueberb.setText("Verhältnis Überbindemaß/Steinhöhe");
		lb_ueberb.setBounds(14, 237, 301, 16);
		this.add(lb_ueberb);


//		***Listener***
		cb_norm.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				// Math.max clamps a selection number below 1, such as 0 or -1 when nothing is
				// selected, to 1. Norm, strength and mortar numbers start at 1 in Mw: ausgeben
				// reads liste_norm[mw_norm-1], and a 0 there would give index -1.
				Mw.set_norm(Math.max(cb_norm.get_nr(),1));

				// The old and new values differ, so JComponent delivers this event to "grafik"
				// listeners on every call.
				firePropertyChange("grafik",false,true);

			}

		});

		cb_sfk.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				Mw.set_sf(Math.max(cb_sfk.get_nr(),1));
				firePropertyChange("grafik",false,true);

			}

		});

		cb_mg.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				Mw.set_mg(Math.max(cb_mg.get_nr(),1));
				firePropertyChange("grafik",false,true);

			}

		});

		cb_steintyp.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				// The stone type is clamped at 0 instead of 1 because ausgeben indexes
				// liste_steintyp with mw_steintyp directly. When the type counts as a plan
				// element, ticking the checkbox fires that checkbox's listener, which also unlocks
				// h,u and l,u. Choosing a non-plan type never unticks it.
				Mw.set_steintyp(Math.max(cb_steintyp.get_nr(),0));
				if (Mw.ist_planelement(Mw.mw_steintyp)) {
					Mw.set_planelement(1);
					chbox_planelement.setSelected(true);
				}
				firePropertyChange("grafik",false,true);

			}

		});

		cb_stossfuge.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				// Unlike the other combos, the joint number is passed on without clamping.
				Mw.set_vermoertelt(cb_stossfuge.get_nr());
				firePropertyChange("grafik",false,true);

			}

		});



		cb_steine.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				// Only moves focus; the chosen stone takes effect when the approval-data button is
				// pressed.
				ed_ueberb.requestFocusInWindow();

			}

		});

//		***editoren***

		ed_ueberb = new Double_Editor(3);
		ed_ueberb.setBounds(new Rectangle(371, 237, 80, 16));
		ed_ueberb.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				// Mw is updated and focus moves on only if the value lies within 0.2 to 0.5.
				// Otherwise the typed value stays in the editor and Mw keeps its old value.
				if (ed_ueberb.check_minmax(0.2,0.5)) {
					Mw.set_ueberb_mass(ed_ueberb.getValue());
					ed_hu.requestFocusInWindow();
				}

			}
		});

		ed_ueberb.addFocusListener(new FocusAdapter(){
			// Runs on every focus loss, even when Enter was never pressed or the range check
			// failed, so a redraw then uses whatever Mw already holds.
			public void focusLost(FocusEvent e) {firePropertyChange("grafik",false,true);}
		});

		this.add(ed_ueberb);

		ed_hu = new Double_Editor(3);
		ed_hu.setBounds(new Rectangle(371, 295, 80, 16));
		ed_hu.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				if (ed_hu.check_minmax(0.05,2)) {
					// Height is written straight into the field rather than through a setter,
					// within the range 0.05 to 2.
					Mw.mw_hu = ed_hu.getValue();
					ed_lu.requestFocusInWindow();
				}

			}
		});

		ed_hu.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {firePropertyChange("grafik",false,true);}
		});

		this.add(ed_hu);


		ed_lu = new Double_Editor(3);
		ed_lu.setBounds(new Rectangle(371, 317, 80, 16));
		ed_lu.addActionListener(new ActionListener(){


			public void actionPerformed(ActionEvent e) {
				if (ed_lu.check_minmax(0.1,3)) {
					Mw.mw_lu = ed_lu.getValue();
					ed_fst.requestFocusInWindow();
				}
			}
		});

		ed_lu.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {firePropertyChange("grafik",false,true);}
		});

		this.add(ed_lu);

		ed_fst = new Double_Editor(3);
		ed_fst.setBounds(new Rectangle(371, 395, 80, 16));
		ed_fst.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				if (ed_fst.check_minmax(0.1,50)) {
					Mw.mw_fix_fst = ed_fst.getValue();
					ed_fk.requestFocusInWindow();
				}
			}
		});

		ed_fst.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {firePropertyChange("grafik",false,true);}
		});

		this.add(ed_fst);


		ed_fk = new Double_Editor(3);
		ed_fk.setBounds(new Rectangle(371, 417, 80, 16));
		ed_fk.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				if (ed_fk.check_minmax(0.1,50)) {
					Mw.mw_fix_fk = ed_fk.getValue();
					ed_fvk0.requestFocusInWindow();
				}
			}
		});

		ed_fk.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {firePropertyChange("grafik",false,true);}
		});

		this.add(ed_fk);

		ed_fvk0 = new Double_Editor(3);
		ed_fvk0.setBounds(new Rectangle(371, 441, 80, 16));
		ed_fvk0.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				if (ed_fvk0.check_minmax(0.01,10)) {
					Mw.mw_fix_fvk0 = ed_fvk0.getValue();
					ed_maxfvk.requestFocusInWindow();
				}
			}
		});

		ed_fvk0.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {firePropertyChange("grafik",false,true);}
		});

		this.add(ed_fvk0);

		ed_maxfvk = new Double_Editor(3);
		ed_maxfvk.setBounds(new Rectangle(371, 463, 80, 16));
		ed_maxfvk.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				if (ed_maxfvk.check_minmax(0.01,100)) {
					Mw.mw_fix_maxfvk = ed_maxfvk.getValue();
					ed_fbtcal.requestFocusInWindow();
				}
			}
		});

		ed_maxfvk.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {firePropertyChange("grafik",false,true);}
		});

		this.add(ed_maxfvk);

		ed_fbtcal = new Double_Editor(3);
		ed_fbtcal.setBounds(new Rectangle(371, 487, 80, 16));
		ed_fbtcal.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				if (ed_fbtcal.check_minmax(0.01,20)) {
					Mw.mw_fix_fbtcal = ed_fbtcal.getValue();
					ed_fakfvk.requestFocusInWindow();
				}
			}
		});

		ed_fbtcal.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {firePropertyChange("grafik",false,true);}
		});

		this.add(ed_fbtcal);

		ed_fakfvk = new Double_Editor(3);
		ed_fakfvk.setBounds(new Rectangle(371, 512, 80, 16));
		ed_fakfvk.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				if (ed_fakfvk.check_minmax(0.1,2)) {
					Mw.mw_fix_fakfvk = ed_fakfvk.getValue();
					// The last numeric editor hands focus to the stone-type text field, whose
					// Enter returns focus to ed_ueberb and closes the loop.
					tf_steintyp.requestFocusInWindow();
				}
			}
		});

		ed_fakfvk.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {firePropertyChange("grafik",false,true);}
		});

		this.add(ed_fakfvk);



//		**Listener**
		chbox_planelement.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent arg0) {
				// Unlocks or locks h,u and l,u and sets the Mw flag to match. The cb_steintyp
				// listener and set_data reach this code through setSelected whenever the ticked
				// state actually changes.
				if (chbox_planelement.isSelected()){

					set_editable_2(true);

					Mw.set_planelement(1);
				}
				else {

					set_editable_2(false);

					Mw.set_planelement(0);
				}

				ed_ueberb.requestFocusInWindow();

				firePropertyChange("grafik",false,true);
			}
		});

		chbox_planelement.setBounds(14, 265, 132, 29);
		this.add(chbox_planelement);

		chbox_eingabe.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent arg0) {
				// On unticking, the strength class is written again from cb_sfk, so Mw takes the
				// combo's current selection as soon as hand-entered values are switched off.
				if (chbox_eingabe.isSelected()){

					set_editable(true);

					Mw.set_material_kenn(1);
				}
				else {
					set_editable(false);

					Mw.set_material_kenn(0);
					Mw.set_sf(Math.max(cb_sfk.get_nr(),1));
				}

				ed_ueberb.requestFocusInWindow();

				firePropertyChange("grafik",false,true);
			}
		});

		chbox_eingabe.setBounds(14, 353, 218, 29);
		this.add(chbox_eingabe);

		lbl_fst = new JLabel();
		lbl_fst.setText("Mittlere Steindruckfestigkeit f,st (MN/m²)");
		lbl_fst.setBounds(14, 395, 349, 16);
		this.add(lbl_fst);

		lbl_fk = new JLabel();
		lbl_fk.setText("Charakteristische Druckfestigkeit f,k (MN/m²)");
		lbl_fk.setBounds(14, 417, 342, 16);
		this.add(lbl_fk);

		lbl_fvk = new JLabel();
		lbl_fvk.setText("Charakt. Haftscherfestigkeit f,vk0 (MN/m²)");
		lbl_fvk.setBounds(14, 441, 342, 16);
		this.add(lbl_fvk);

		lbl_fbz = new JLabel();
		lbl_fbz.setText("Rechnerische Steinzugfestigkeit f,bt,cal (MN/m²)");
		lbl_fbz.setBounds(14, 487, 342, 16);
		this.add(lbl_fbz);

		JButton bt_norm_ueber = new JButton("Normdaten übernehmen");
		bt_norm_ueber.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				// set_data_norm changes only Mw. Without the following set_data call the editors
				// would still show the old numbers.
				set_data_norm();
				set_data();
				ed_ueberb.requestFocusInWindow();

				firePropertyChange("grafik",false,true);
			}

		});

		bt_norm_ueber.setBounds(243, 352, 209, 29);
		this.add(bt_norm_ueber);

		JLabel lbl_el_hoehe = new JLabel();
		lbl_el_hoehe.setText("Elementhöhe h,u (m)");
		lbl_el_hoehe.setBounds(14, 295, 301, 16);
		this.add(lbl_el_hoehe);

		JLabel lbl_el_laenge = new JLabel();
		lbl_el_laenge.setText("Elementlänge l,u (m)");
		lbl_el_laenge.setBounds(14, 317, 301, 16);
		this.add(lbl_el_laenge);

		JLabel lbl_max_fvk = new JLabel();
		lbl_max_fvk.setText("Max. Schubfestigkeit max.f,vk (MN/m²)");
		lbl_max_fvk.setBounds(14, 463, 342, 16);
		this.add(lbl_max_fvk);

		JLabel lblReduktionsfaktorSchubfestigkeit = new JLabel();
		lblReduktionsfaktorSchubfestigkeit.setText("Reduktionsfaktor Schubfestigkeit");
		lblReduktionsfaktorSchubfestigkeit.setBounds(new Rectangle(14, 223, 125, 16));
		// This second setBounds replaces the first, so only the bounds 14, 512, 342, 16 take
		// effect.
		lblReduktionsfaktorSchubfestigkeit.setBounds(14, 512, 342, 16);
		this.add(lblReduktionsfaktorSchubfestigkeit);

		JButton btn_zul_uebernehmen = new JButton("Zulassungsdaten übernehmen");
		btn_zul_uebernehmen.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				set_data_zulassung();
				set_data();
				ed_ueberb.requestFocusInWindow();

				firePropertyChange("grafik",false,true);
			}

		});
		btn_zul_uebernehmen.setBounds(243, 616, 209, 29);
		this.add(btn_zul_uebernehmen);

		JLabel label = new JLabel();
		label.setText("Steintyp");
		label.setBounds(14, 540, 125, 16);
		this.add(label);

		tf_steintyp = new JTextField();
		tf_steintyp.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent arg0) {
				firePropertyChange("grafik",false,true);
			}
		});
		tf_steintyp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Mw.mw_fix_text = tf_steintyp.getText();
				ed_ueberb.requestFocusInWindow();
			}
		});
		tf_steintyp.setBounds(150, 538, 301, 26);
		this.add(tf_steintyp);
		// Under the null layout the setBounds width decides the field's size; the column count
		// affects only its preferred size.
		tf_steintyp.setColumns(50);

		// Fills the mw_fix_* fields from the norm values at construction, then locks both editor
		// groups to match the unticked checkboxes.
		this.set_data_norm();

		this.set_editable(false);
		this.set_editable_2(false);

	}


	/**
	 * Combos and the first three editors are loaded before the checkboxes. Ticking or unticking a
	 * checkbox fires its listener, and on unticking that listener reads cb_sfk, which already
	 * holds the value loaded from Mw. The listener also fires "grafik" and resets focus to
	 * ed_ueberb.
	 */
	public void set_data(){
		boolean mat = false;
		boolean plan = false;

		if (Mw.get_material_kenn() == 1) mat = true;
		if (Mw.get_planelement() == 1) plan = true;

		cb_sfk.set_nr(Mw.mw_sfk);
		cb_mg.set_nr(Mw.mw_mg);
		cb_steintyp.set_nr(Mw.mw_steintyp);
		cb_stossfuge.set_nr(Mw.mw_vermoertelt);
		cb_norm.set_nr(Mw.mw_norm);
		ed_ueberb.setValue(Mw.mw_ue_zu_h);
		ed_hu.setValue(Mw.mw_hu);
		ed_lu.setValue(Mw.mw_lu);

		chbox_eingabe.setSelected(mat);
		chbox_planelement.setSelected(plan);
		ed_fst.setValue(Mw.mw_fix_fst);
		ed_fk.setValue(Mw.mw_fix_fk);
		ed_fvk0.setValue(Mw.mw_fix_fvk0);
		ed_maxfvk.setValue(Mw.mw_fix_maxfvk);
		ed_fbtcal.setValue(Mw.mw_fix_fbtcal);
		ed_fakfvk.setValue(Mw.mw_fix_fakfvk);
		tf_steintyp.setText(Mw.mw_fix_text);

	}

	/**
	 * Copies attributes 1 to 6 of the stone selected in cb_steine into the fixed values. Note the
	 * order: f,bt,cal comes from attribute 6 and the reduction factor from 5. material_kenn is
	 * held at 0 during the reads and then put back to its saved value.
	 */
	public void set_data_zulassung(){
		int ind = cb_steine.get_nr();

		int merk = Mw.get_material_kenn();
		Mw.set_material_kenn(0);

		Mw.mw_fix_fst = Mw.get_stein_att(ind,1);
		Mw.mw_fix_fk = Mw.get_stein_att(ind,2);
		Mw.mw_fix_fvk0 = Mw.get_stein_att(ind,3);
		Mw.mw_fix_maxfvk = Mw.get_stein_att(ind,4);
		Mw.mw_fix_fbtcal = Mw.get_stein_att(ind,6);
		Mw.mw_fix_fakfvk = Mw.get_stein_att(ind,5);
		Mw.mw_fix_text = Mw.get_stein_text(ind);

		Mw.set_material_kenn(merk);
	}

	/**
	 * Fills the fixed values from the Mw getters with material_kenn held at 0, then restores the
	 * flag. The reduction factor is set to 1.0 instead of being read from Mw.
	 */
	public void set_data_norm(){

		int merk = Mw.get_material_kenn();
		Mw.set_material_kenn(0);

		Mw.mw_fix_fst = Mw.get_fb();
		Mw.mw_fix_fk = Mw.get_fk();
		Mw.mw_fix_fvk0 = Mw.get_fvk0();
		Mw.mw_fix_maxfvk = Mw.get_maxfvk();
		Mw.mw_fix_fbtcal = Mw.get_fbz();
		Mw.mw_fix_fakfvk = 1.0;

		Mw.set_material_kenn(merk);
	}

	/**
	 * Switches the hand-entry group: the five strength editors, the reduction factor and the
	 * stone-type text. It is driven by chbox_eingabe.
	 */
	public void set_editable(boolean wahl){
		ed_fst.setEditable(wahl);
		ed_fk.setEditable(wahl);
		ed_fvk0.setEditable(wahl);
		ed_maxfvk.setEditable(wahl);
		ed_fbtcal.setEditable(wahl);
		ed_fakfvk.setEditable(wahl);
		tf_steintyp.setEditable(wahl);
	}

	/**
	 * Switches only the element height and length editors, driven by chbox_planelement.
	 */
	public void set_editable_2(boolean wahl){
		ed_hu.setEditable(wahl);
		ed_lu.setEditable(wahl);
	}

	/**
	 * Appends one line to the report text area, adding the line break after the text.
	 */
	private void text_add(String text){
        jTextArea.append(text);
        jTextArea.append("\n");
    }

	   /**
	    * Writes a material report from the current Mw state. Norm and mortar numbers are 1-based
	    * (index minus 1), while stone type and joint numbers index their lists directly.
	    */
	   private void ausgeben(){

	        int sf = Mw.mw_sfk;
	        int mg = Mw.mw_mg;
	        double fk = Mw.get_fk();

	        text_add("---------------------------------------------------------------");
	        text_add("Berechnungsnorm  "+Mw.liste_norm[Mw.mw_norm-1]);
	        text_add("---------------------------------------------------------------");

	        text_add(Mw.get_sf_text(sf)+"  "+Mw.liste_mg[mg-1]);
	        text_add(Mw.liste_steintyp[Mw.mw_steintyp]+"  Stoßfuge "+Mw.liste_stossfuge[Mw.mw_vermoertelt]);
	        text_add("");

	        // A value of f,k below 0.001, for example 0.0, prints a warning that the combination
	        // is impossible instead of the strength.
	        if (fk < 0.001)
	        	text_add("ACHTUNG: Diese Stein/Mörtel-Kombination ist nicht möglich!");
	        else
	        	text_add("Charakteristische Druckfestigkeit Mauerwerk f,k (MN/m\u00B2): "+
	        			Mathe.format_double(fk,2));

	        text_add("");
	        text_add("Charakteristische Haftscherfestigkeit ohne Auflast f,vk0 (MN/m\u00B2): "+Mathe.format_double(Mw.get_fvk0(),3));
	        // calc_fxk2 is called with 0, the case the label describes as without vertical load.
	        // Values are printed with 3 decimals here and 2 for f,k.
	        text_add("Zugfestigkeit parallel zur Lagerfuge ohne Auflast f,xk2(MN/m\u00B2): "+Mathe.format_double(Mw.calc_fxk2(0),3));
	        text_add("Charakteristische Steinzugfestigkeit f,bt,cal (MN/m\u00B2): "+Mathe.format_double(Mw.get_fbz(),3));

	        text_add("");
	        text_add("Rechenwert E-Modul (MN/m\u00B2): "+Mathe.format_double(Mw.get_emodul(),1));
	        text_add("Rechenwert Endschwindma\u00df (mm/m): "+Mathe.format_double(Mw.get_epsilon_end(),3));

	        text_add("Rechenwert Endkriechzahl (-): "+Mathe.format_double(Mw.get_phi_end(),2));

	    }


}
