/*
 * Builds a fixed-position Swing form for wall and slab geometry and copies values between its
 * numeric editors and selection boxes and a Data_geometrie object. The form has a top row for the
 * main wall's thickness, height and length, a two-column wall block under the labels oben and
 * unten, two slab blocks (left and right) in the same columns, and a mounting selector with a
 * distance field. initialize wires each of the 44 editors so that Enter moves focus on only after
 * its check_minmax test passes, and the moves form one loop from ed_dicke through every editor
 * back to ed_dicke. Every focus loss and every box change fires the bound property "grafik", so a
 * parent listener can redraw. set_data keeps the given object and loads it into the fields, and
 * get_data writes the fields back into that same object and returns it.
 */
package britenix;

import zenrito.Combos.Box_Halterung;
import zenrito.Combos.Box_mw_system;
import zenrito.Editor.Double_Editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_geometrie extends JPanel {
	/**
	 * Model shared by set_data and get_data. set_data replaces it by reference, so get_data writes
	 * into the object the caller last passed, or into this default instance if set_data was never
	 * called.
	 */
	Data_geometrie data_geo=new Data_geometrie();
	private final int nk1=1;
	private final int nk3=3;

	private static final long serialVersionUID = 1L;
	private JLabel l_wandlaenge = null;
	private JLabel l_wanddicke = null;
	private JLabel l_lichte_hoehe = null;
	private JLabel l_ddicke_links;
	private JLabel l_hoehe;
	private JLabel l_system_li;
	private JLabel l_oben = null;
	private JLabel l_unten = null;
	private JLabel l_auflagertiefe = null;
	private JLabel l_abmauerung = null;
	private JLabel l_halterung = null;
	private Double_Editor ed_laenge = null;
	private Double_Editor ed_lhoehe = null;
	private Double_Editor ed_dicke = null;
	/**
	 * Suffix pattern: lo and ro editors sit in the x=227 column under the "oben" label, and lu and
	 * ru editors sit in the x=363 column under "unten". The l or r letter picks the "Decken links"
	 * block (y 308 to 429) or the "Decken rechts" block (y 494 to 615).
	 */
	private Double_Editor ed_atiefe_lo;
	private Double_Editor ed_atiefe_lu = null;
	private Double_Editor ed_atiefe_ro;
	private Double_Editor ed_atiefe_ru;
	private Double_Editor ed_abmauer_ro = null;
	private Double_Editor ed_abmauer_lo;
	private Double_Editor ed_abmauer_ru = null;
	private Double_Editor ed_abmauer_lu;
	private Double_Editor ed_lsys_lo = null;
	private Double_Editor ed_lsys_lu = null;
	private Double_Editor ed_lsys_ro = null;
	private Double_Editor ed_lsys_ru = null;
	/**
	 * Wall editors for the "oben" column at x=227. Their _u counterparts use x=363 at the same y
	 * per row: 146 height, 165 length, 185 thickness, 205 E-modulus, 225 inertia, 244
	 * eccentricity.
	 */
	private Double_Editor ed_whoehe_o = null;
	private Double_Editor ed_wlaenge_o = null;
	private Double_Editor ed_wdicke_o = null;
	private Double_Editor ed_emod_o = null;
	private Double_Editor ed_iw_o = null;
	private Double_Editor ed_ex_o = null;
	private Double_Editor ed_whoehe_u = null;
	private Double_Editor ed_wlaenge_u = null;
	private Double_Editor ed_wdicke_u = null;
	private Double_Editor ed_emod_u = null;
	private Double_Editor ed_iw_u = null;
	private Double_Editor ed_ex_u = null;
	private Double_Editor ed_ddicke_lu;
	private Double_Editor ed_dbreite_lu;
	private Double_Editor ed_emod_lu;
	private Double_Editor ed_id_lu;
	private Double_Editor ed_ddicke_lo;
	private Double_Editor ed_dbreite_lo;
	private Double_Editor ed_emod_lo;
	private Double_Editor ed_id_lo;
	private Double_Editor ed_ddicke_ru;
	private Double_Editor ed_dbreite_ru;
	private Double_Editor ed_emod_ru;
	private Double_Editor ed_id_ru;
	private Double_Editor ed_ddicke_ro;
	private Double_Editor ed_dbreite_ro;
	private Double_Editor ed_emod_ro;
	private Double_Editor ed_id_ro;
	/**
	 * Mounting distance field. Its enabled state is set only by cb_halt's item listener, which
	 * disables it whenever get_nr() is below 3.
	 */
	private Double_Editor ed_b_ausst = null;
	/**
	 * Package-private, like data_geo, box_wand_o and box_wand_u, so classes in package britenix
	 * can reach these directly.
	 */
	Box_Halterung cb_halt = null;
	Box_mw_system box_wand_o = null;
	private Box_mw_system cb_decke_lu;
	Box_mw_system box_wand_u = null;
	private Box_mw_system cb_decke_lo;
	private Box_mw_system cb_decke_ro;
	private Box_mw_system cb_decke_ru;
	private JLabel l_b_ausst = null;
	private JLabel l_wandl;
	private JLabel l_wandd;
	private JLabel lblSystemlaengem;
	private JLabel lblDeckenbreitem;
	private JLabel lblEmodulmnm;
	private JLabel lblTraegheitsmomentcm;
	private JLabel label;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblDeckenRechts;
	private JLabel label_4;
	private JLabel label_5;
	private JLabel lblDeckenlaengem;
	private JLabel label_7;
	private JLabel label_8;
	private JLabel label_9;
	/**
	 * This is the default constructor
	 */
	public Panel_geometrie() {
		super();
		// Every component, ed_dicke included, is created inside initialize. It has to run before
		// the ancestor listener below can ever touch ed_dicke.
		initialize();
		addAncestorListener( new AncestorListener(){

			// Swing calls this whenever the panel or one of its ancestors is made visible or added
			// to a shown hierarchy. Focus therefore returns to ed_dicke, the entry point of the
			// Enter loop, each time the panel appears.
			public void ancestorAdded(AncestorEvent e) {
				ed_dicke.requestFocus();
				
			}

			public void ancestorMoved(AncestorEvent event) {
				
			}

			public void ancestorRemoved(AncestorEvent event) {
				
			}} );

	}

	/**
	 * Creates, positions and wires every component. With the null layout set below, each setBounds
	 * call is a component's only position and size, so any new field needs explicit bounds or it
	 * stays at zero size and cannot be seen.
	 */
	private void initialize() {
		l_b_ausst = new JLabel();
		l_b_ausst.setBounds(new Rectangle(272, 648, 90, 16));
		l_b_ausst.setText("Abstand b/b´");
		cb_halt = new Box_Halterung();
		cb_halt.setBounds(new Rectangle(130, 644, 126, 25));
		cb_decke_lu = new Box_mw_system(0);
		cb_decke_lu.setBounds(new Rectangle(317, 275, 126, 25));
		cb_decke_lo = new Box_mw_system(0);
		cb_decke_lo.setBounds(new Rectangle(181, 275, 126, 25));
		l_halterung = new JLabel();
		l_halterung.setBounds(new Rectangle(14, 648, 101, 16));
		l_halterung.setText("Wandhalterung");
		l_abmauerung = new JLabel();
		l_abmauerung.setBounds(new Rectangle(14, 429, 165, 16));
		l_abmauerung.setText("Abmauerung (m)");
		l_auflagertiefe = new JLabel();
		l_auflagertiefe.setBounds(new Rectangle(14, 409, 165, 16));
		l_auflagertiefe.setText("Auflagertiefe (m)");
		l_unten = new JLabel();
		l_unten.setForeground(SystemColor.textHighlight);
		l_unten.setHorizontalAlignment(SwingConstants.RIGHT);
		l_unten.setBounds(new Rectangle(363, 94, 80, 16));
		l_unten.setText("unten");
		l_oben = new JLabel();
		l_oben.setForeground(SystemColor.textHighlight);
		l_oben.setHorizontalAlignment(SwingConstants.RIGHT);
		l_oben.setBounds(new Rectangle(227, 94, 80, 16));
		l_oben.setText("oben");
		l_system_li = new JLabel();
		l_system_li.setForeground(SystemColor.textHighlight);
		l_system_li.setBounds(new Rectangle(14, 279, 128, 16));
		l_system_li.setText("Decken links");
		l_hoehe = new JLabel();
		l_hoehe.setBounds(new Rectangle(14, 146, 150, 16));
		l_hoehe.setText("Wandhöhe (m)");
		l_ddicke_links = new JLabel();
		l_ddicke_links.setBounds(new Rectangle(14, 328, 165, 16));
		l_ddicke_links.setText("Deckendicke (m)");
		l_lichte_hoehe = new JLabel();
		l_lichte_hoehe.setBounds(new Rectangle(140, 55, 114, 16));
		l_lichte_hoehe.setText("Wandhöhe (m)");
		l_wanddicke = new JLabel();
		l_wanddicke.setBounds(new Rectangle(14, 55, 114, 16));
		l_wanddicke.setText("Wanddicke (m)");
		l_wandlaenge = new JLabel();
		l_wandlaenge.setBounds(new Rectangle(272, 55, 114, 16));
		l_wandlaenge.setText("Wandlänge (m)");
		// 620 by 928 leaves room below the lowest components, the mounting row at y 644 with a
		// height of 25.
		this.setSize(620, 928);
		// Null layout: nothing is rearranged on resize, and positions come only from the setBounds
		// calls.
		this.setLayout(null);
		this.add(l_wandlaenge, null);
		this.add(l_wanddicke, null);
		this.add(l_lichte_hoehe, null);
		this.add(l_ddicke_links, null);
		this.add(l_hoehe, null);
		this.add(l_system_li, null);
		this.add(l_oben, null);
		this.add(l_unten, null);
		this.add(l_auflagertiefe, null);
		this.add(l_abmauerung, null);
		this.add(l_halterung, null);
		// Every editor below follows one pattern. Losing focus fires "grafik". Enter (the action
		// event) moves focus to the next field only when check_minmax accepts the value for the
		// given bounds; otherwise this code leaves focus where it is.
		ed_laenge = new Double_Editor(3);
		ed_laenge.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				// With boolean values, JComponent.firePropertyChange notifies only when old and
				// new differ. false and true always differ, so every call reaches the "grafik"
				// listeners even when no value was edited.
				firePropertyChange("grafik",false,true);
			}});
		ed_laenge.setBounds(new Rectangle(270, 76, 80, 16));
		ed_laenge.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Length is accepted from 0.2 up to 9999999. For example, 0.15 fails and focus
				// stays here, while 5.0 passes and focus jumps to ed_whoehe_o, the first wall
				// field of the "oben" column.
				if(ed_laenge.check_minmax(0.2,9999999.)==true){
					ed_whoehe_o.requestFocusInWindow();
				}
				
			}
		});
		this.add(ed_laenge);
		// ed_dicke is where focus lands when the panel is shown, and ed_b_ausst's Enter handler
		// sends focus back here, which closes the loop.
		ed_dicke = new Double_Editor(3);
		ed_dicke.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_dicke.setBounds(new Rectangle(14, 76, 80, 16));
		ed_dicke.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Thickness 0.01 to 9. The top row is walked in its on-screen order: thickness,
				// then height, then length.
				if(ed_dicke.check_minmax(0.01,9.)==true){
					ed_lhoehe.requestFocusInWindow();
				}
			}
		});
		this.add(ed_dicke);
		ed_lhoehe = new Double_Editor(3);
		ed_lhoehe.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_lhoehe.setBounds(new Rectangle(140, 76, 80, 16));
		ed_lhoehe.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Height 0.25 to 99.
				if(ed_lhoehe.check_minmax(0.25,99.)==true){
					ed_laenge.requestFocusInWindow();
				}
			}
		});
		this.add(ed_lhoehe);
		// Created early but belongs to the left-slab "unten" column. Creation order has no effect
		// on focus order; only the requestFocusInWindow targets decide it.
		ed_ddicke_lu = new Double_Editor(3);
		ed_ddicke_lu.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_ddicke_lu.setBounds(new Rectangle(363, 328, 80, 16));
		ed_ddicke_lu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// ed_dbreite_lu is still null at this point. That works because the listener body
				// reads the field only when a later event fires, after initialize has assigned it;
				// the same holds for every forward target below.
				if(ed_ddicke_lu.check_minmax(0.01,9.)==true){
					ed_dbreite_lu.requestFocusInWindow();
				}
			}
		});
		this.add(ed_ddicke_lu);
		ed_whoehe_u = new Double_Editor(3);
		ed_whoehe_u.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_whoehe_u.setBounds(new Rectangle(363, 146, 80, 16));
		ed_whoehe_u.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Bottom-wall height 0.1 to 9999, compared with 0.01 to 99 for ed_whoehe_o. Focus
				// reaches this field from ed_abmauer_ro, so the whole "oben" column is walked
				// before the "unten" walls.
				if(ed_whoehe_u.check_minmax(0.1,9999.)==true){
					ed_wlaenge_u.requestFocusInWindow();
				}
			}
		});
		this.add(ed_whoehe_u);
		
		ed_atiefe_lo = new Double_Editor(3);
		ed_atiefe_lo.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_atiefe_lo.setBounds(new Rectangle(227, 409, 80, 16));
		ed_atiefe_lo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Bearing depth for the left "oben" slab, 0.01 to 99.
				if(ed_atiefe_lo.check_minmax(0.01,99.)==true){
					ed_abmauer_lo.requestFocusInWindow();
				}
			}
		});
		this.add(ed_atiefe_lo);
		
		
		ed_abmauer_lo = new Double_Editor(3);
		ed_abmauer_lo.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_abmauer_lo.setBounds(new Rectangle(227, 429, 80, 16));
		ed_abmauer_lo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// The minimum is 0, so zero masonry is accepted, unlike the 0.01 floor on bearing
				// depths. Enter then crosses to the right-slab block (ed_lsys_ro) in the same
				// column rather than to the "unten" column.
				if(ed_abmauer_lo.check_minmax(0,99.)==true){
					ed_lsys_ro.requestFocusInWindow();
				}
			}
		});
		this.add(ed_abmauer_lo);
		ed_atiefe_lu = new Double_Editor(3);
		ed_atiefe_lu.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_atiefe_lu.setBounds(new Rectangle(363, 409, 80, 16));
		ed_atiefe_lu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Left "unten" bearing depth, 0.01 to 10.
				if(ed_atiefe_lu.check_minmax(0.01,10.)==true){
					ed_abmauer_lu.requestFocusInWindow();
				}
			}
		});
		this.add(ed_atiefe_lu);
		ed_abmauer_lu = new Double_Editor(3);
		ed_abmauer_lu.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_abmauer_lu.setBounds(new Rectangle(363, 429, 80, 16));
		ed_abmauer_lu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Zero to 10 accepted. Next is ed_lsys_ru, the start of the right "unten" slab
				// block.
				if(ed_abmauer_lu.check_minmax(0,10.)==true){
					ed_lsys_ru.requestFocusInWindow();
				}
			}
		});
		this.add(ed_abmauer_lu);
		ed_b_ausst = new Double_Editor(3);
		ed_b_ausst.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_b_ausst.setBounds(new Rectangle(363, 648, 80, 16));
		ed_b_ausst.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Distance 0.01 to 20. This is the last stop of the loop, and focus wraps to
				// ed_dicke.
				if(ed_b_ausst.check_minmax(0.01,20.)==true){
					ed_dicke.requestFocusInWindow();
				}
			}
		});
		this.add(ed_b_ausst);
		// The slab boxes and cb_halt are added here but get their item listeners only at the end
		// of initialize.
		this.add(cb_decke_lo, null);
		this.add(cb_decke_lu, null);
		this.add(cb_halt, null);
		this.add(l_b_ausst, null);
		
		JLabel lblGeometriedaten = new JLabel();
		lblGeometriedaten.setText("Geometriedaten");
		lblGeometriedaten.setHorizontalAlignment(SwingConstants.CENTER);
		lblGeometriedaten.setForeground(SystemColor.textHighlight);
		lblGeometriedaten.setFont(new Font("Dialog", Font.PLAIN, 13));
		lblGeometriedaten.setBorder(BorderFactory.createRaisedBevelBorder());
		lblGeometriedaten.setBackground(Color.LIGHT_GRAY);
		// The header spans x 12 to 444, covering both value columns, which end at 363+80=443.
		lblGeometriedaten.setBounds(12, 11, 432, 34);
		this.add(lblGeometriedaten);
		
		JLabel l_knoten = new JLabel();
		l_knoten.setForeground(SystemColor.textHighlight);
		l_knoten.setText("Wände");
		// Heading of the wall block. box_wand_o and box_wand_u sit beside it at y 114 in the two
		// value columns.
		l_knoten.setBounds(14, 117, 101, 16);
		this.add(l_knoten);
		
		l_wandl = new JLabel();
		l_wandl.setText("Wandlänge (m)");
		// Row labels at x=14 share their y with the editors in both columns. For example, 165
		// matches ed_wlaenge_o and ed_wlaenge_u.
		l_wandl.setBounds(14, 165, 150, 16);
		this.add(l_wandl);
		
		l_wandd = new JLabel();
		l_wandd.setText("Wanddicke (m)");
		l_wandd.setBounds(14, 185, 150, 16);
		this.add(l_wandd);
		
		lblSystemlaengem = new JLabel();
		lblSystemlaengem.setText("Deckenlänge (m)");
		// Left-slab row labels, y 308 to 388, line up with ed_lsys_lo/lu through ed_id_lo/lu. The
		// depth and masonry rows at 409 and 429 were labelled earlier.
		lblSystemlaengem.setBounds(14, 308, 165, 16);
		this.add(lblSystemlaengem);
		
		lblDeckenbreitem = new JLabel();
		lblDeckenbreitem.setText("Deckenbreite (m)");
		lblDeckenbreitem.setBounds(14, 348, 165, 16);
		this.add(lblDeckenbreitem);
		
		lblEmodulmnm = new JLabel();
		lblEmodulmnm.setText("E-Modul (MN/m²)");
		lblEmodulmnm.setBounds(14, 368, 165, 16);
		this.add(lblEmodulmnm);
		
		lblTraegheitsmomentcm = new JLabel();
		lblTraegheitsmomentcm.setText("Trägheitsmoment (cm4)");
		lblTraegheitsmomentcm.setBounds(14, 388, 165, 16);
		this.add(lblTraegheitsmomentcm);
		
		label = new JLabel();
		label.setText("E-Modul (MN/m²)");
		// Wall E-modulus and inertia labels sit at y 205 and 226, beside editors at 205 and 225.
		label.setBounds(14, 205, 150, 16);
		this.add(label);
		
		label_1 = new JLabel();
		label_1.setText("Trägheitsmoment (cm4)");
		label_1.setBounds(14, 226, 150, 16);
		this.add(label_1);
		
		label_2 = new JLabel();
		label_2.setText("Deckendicke (m)");
		// Right-slab labels repeat the left block 186 pixels lower. For example, thickness moves
		// from 328 to 514 and masonry from 429 to 615.
		label_2.setBounds(14, 514, 160, 16);
		this.add(label_2);
		
		lblDeckenRechts = new JLabel();
		lblDeckenRechts.setText("Decken rechts");
		lblDeckenRechts.setForeground(SystemColor.textHighlight);
		// Heading of the right slabs, with cb_decke_ro and cb_decke_ru beside it at y 458.
		lblDeckenRechts.setBounds(14, 461, 128, 16);
		this.add(lblDeckenRechts);
		
		label_4 = new JLabel();
		label_4.setText("Auflagertiefe (m)");
		label_4.setBounds(14, 595, 160, 16);
		this.add(label_4);
		
		label_5 = new JLabel();
		label_5.setText("Abmauerung (m)");
		label_5.setBounds(14, 615, 160, 16);
		this.add(label_5);
		
		lblDeckenlaengem = new JLabel();
		lblDeckenlaengem.setText("Deckenlänge (m)");
		lblDeckenlaengem.setBounds(14, 494, 160, 16);
		this.add(lblDeckenlaengem);
		
		label_7 = new JLabel();
		label_7.setText("Deckenbreite (m)");
		label_7.setBounds(14, 534, 160, 16);
		this.add(label_7);
		
		label_8 = new JLabel();
		label_8.setText("E-Modul (MN/m²)");
		label_8.setBounds(16, 554, 158, 16);
		this.add(label_8);
		
		label_9 = new JLabel();
		label_9.setText("Trägheitsmoment (cm4)");
		label_9.setBounds(14, 574, 160, 16);
		this.add(label_9);
		
		// Right-slab type boxes are built with argument 0, as the left ones are; the wall type
		// boxes further down use 1.
		cb_decke_ro = new Box_mw_system(0);
		cb_decke_ro.setBounds(181, 458, 126, 25);
		this.add(cb_decke_ro);
		
		cb_decke_ru = new Box_mw_system(0);
		cb_decke_ru.setBounds(317, 458, 126, 25);
		this.add(cb_decke_ru);
		// First field of the "oben" wall column, reached from ed_laenge.
		ed_whoehe_o = new Double_Editor(3);
		ed_whoehe_o.setBounds(227, 146, 80, 16);
		ed_whoehe_o.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_whoehe_o.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Upper wall height 0.01 to 99.
				if(ed_whoehe_o.check_minmax(0.01,99.)==true){
					ed_wlaenge_o.requestFocusInWindow();
				}
			}
		});
		this.add(ed_whoehe_o);
		ed_wlaenge_o = new Double_Editor(3);
		ed_wlaenge_o.setBounds(227, 165, 80, 16);
		ed_wlaenge_o.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_wlaenge_o.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Wall length 0.01 to 999, the same range as for the "unten" wall.
				if(ed_wlaenge_o.check_minmax(0.01,999.)==true){
					ed_wdicke_o.requestFocusInWindow();
				}
			}
		});
		this.add(ed_wlaenge_o);
		ed_wlaenge_u = new Double_Editor(3);
		ed_wlaenge_u.setBounds(363, 165, 80, 16);
		ed_wlaenge_u.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_wlaenge_u.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_wlaenge_u.check_minmax(0.01,999.)==true){
					ed_wdicke_u.requestFocusInWindow();
				}
			}
		});
		this.add(ed_wlaenge_u);
		ed_wdicke_u = new Double_Editor(3);
		ed_wdicke_u.setBounds(363, 185, 80, 16);
		ed_wdicke_u.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_wdicke_u.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Thickness 0.01 to 9, the same limit as ed_dicke and the slab thicknesses.
				if(ed_wdicke_u.check_minmax(0.01,9.)==true){
					ed_emod_u.requestFocusInWindow();
				}
			}
		});
		this.add(ed_wdicke_u);
		// The E-modulus and inertia editors are built with argument 1, whereas length-type fields
		// use 3.
		ed_emod_u = new Double_Editor(1);
		ed_emod_u.setBounds(363, 205, 80, 16);
		ed_emod_u.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_emod_u.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// A lower bound of 0.0 lets zero through, unlike the 0.01 floor on lengths. The
				// upper bound is 999999.
				if(ed_emod_u.check_minmax(0.0,999999.)==true){
					ed_iw_u.requestFocusInWindow();
				}
			}
		});
		this.add(ed_emod_u);
		ed_wdicke_o = new Double_Editor(3);
		ed_wdicke_o.setBounds(227, 185, 80, 16);
		ed_wdicke_o.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_wdicke_o.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_wdicke_o.check_minmax(0.01,9.)==true){
					ed_emod_o.requestFocusInWindow();
				}
			}
		});
		this.add(ed_wdicke_o);
		ed_emod_o = new Double_Editor(1);
		ed_emod_o.setBounds(227, 205, 80, 16);
		ed_emod_o.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_emod_o.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_emod_o.check_minmax(0.0,999999.)==true){
					ed_iw_o.requestFocusInWindow();
				}
			}
		});
		this.add(ed_emod_o);
		ed_iw_o = new Double_Editor(1);
		ed_iw_o.setBounds(227, 225, 80, 16);
		ed_iw_o.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_iw_o.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Inertia accepts 0 up to 9.99999999e8, which is 999,999,999.
				if(ed_iw_o.check_minmax(0.0,9.99999999e8)==true){
					ed_ex_o.requestFocusInWindow();
				}
			}
		});
		this.add(ed_iw_o);
		
		ed_iw_u = new Double_Editor(1);
		ed_iw_u.setBounds(363, 225, 80, 16);
		ed_iw_u.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_iw_u.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_iw_u.check_minmax(0.0,9.99999999e8)==true){
					ed_ex_u.requestFocusInWindow();
				}
			}
		});
		this.add(ed_iw_u);
		// Left "oben" slab length opens the left slab block and is reached from ed_ex_o.
		ed_lsys_lo = new Double_Editor(3);
		ed_lsys_lo.setBounds(227, 308, 80, 16);
		ed_lsys_lo.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_lsys_lo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Slab length 0.01 to 99. Enter then moves down to the slab thickness.
				if(ed_lsys_lo.check_minmax(0.01,99.)==true){
					ed_ddicke_lo.requestFocusInWindow();
				}
			}
		});
		this.add(ed_lsys_lo);
		ed_lsys_lu = new Double_Editor(3);
		ed_lsys_lu.setBounds(363, 308, 80, 16);
		ed_lsys_lu.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_lsys_lu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_lsys_lu.check_minmax(0.01,99.)==true){
					ed_ddicke_lu.requestFocusInWindow();
				}
			}
		});
		this.add(ed_lsys_lu);
		ed_ddicke_lo = new Double_Editor(3);
		ed_ddicke_lo.setBounds(227, 328, 80, 16);
		ed_ddicke_lo.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_ddicke_lo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_ddicke_lo.check_minmax(0.01,9.)==true){
					ed_dbreite_lo.requestFocusInWindow();
				}
			}
		});
		this.add(ed_ddicke_lo);
		ed_dbreite_lo = new Double_Editor(3);
		ed_dbreite_lo.setBounds(227, 348, 80, 16);
		ed_dbreite_lo.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_dbreite_lo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Left slab widths stop at 99, whereas the right slab widths allow up to 999.
				if(ed_dbreite_lo.check_minmax(0.01,99.)==true){
					ed_emod_lo.requestFocusInWindow();
				}
			}
		});
		this.add(ed_dbreite_lo);
		ed_dbreite_lu = new Double_Editor(3);
		ed_dbreite_lu.setBounds(363, 348, 80, 16);
		ed_dbreite_lu.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_dbreite_lu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_dbreite_lu.check_minmax(0.01,99.)==true){
					ed_emod_lu.requestFocusInWindow();
				}
			}
		});
		this.add(ed_dbreite_lu);
		ed_emod_lo = new Double_Editor(1);
		ed_emod_lo.setBounds(227, 368, 80, 16);
		ed_emod_lo.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_emod_lo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_emod_lo.check_minmax(0.0,999999.)==true){
					ed_id_lo.requestFocusInWindow();
				}
			}
		});
		this.add(ed_emod_lo);
		
		ed_emod_lu = new Double_Editor(1);
		ed_emod_lu.setBounds(363, 368, 80, 16);
		ed_emod_lu.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_emod_lu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_emod_lu.check_minmax(0.0,999999.)==true){
					ed_id_lu.requestFocusInWindow();
				}
			}
		});
		this.add(ed_emod_lu);
		
		ed_id_lo = new Double_Editor(1);
		ed_id_lo.setBounds(227, 388, 80, 16);
		ed_id_lo.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_id_lo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// After inertia, Enter drops to bearing depth ed_atiefe_lo at y 409, which starts
				// the last two rows of the left block.
				if(ed_id_lo.check_minmax(0.0,9.99999999e8)==true){
					ed_atiefe_lo.requestFocusInWindow();
				}
			}
		});
		this.add(ed_id_lo);
		ed_id_lu = new Double_Editor(1);
		ed_id_lu.setBounds(363, 388, 80, 16);
		ed_id_lu.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_id_lu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_id_lu.check_minmax(0.0,9.99999999e8)==true){
					ed_atiefe_lu.requestFocusInWindow();
				}
			}
		});
		this.add(ed_id_lu);
		
		ed_lsys_ro = new Double_Editor(3);
		ed_lsys_ro.setBounds(227, 494, 80, 16);
		ed_lsys_ro.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_lsys_ro.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Right "oben" slab length 0.01 to 99, reached from ed_abmauer_lo.
				if(ed_lsys_ro.check_minmax(0.01,99.)==true){
					ed_ddicke_ro.requestFocusInWindow();
				}
			}
		});
		this.add(ed_lsys_ro);
		
		ed_lsys_ru = new Double_Editor(3);
		ed_lsys_ru.setBounds(363, 494, 80, 16);
		ed_lsys_ru.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_lsys_ru.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_lsys_ru.check_minmax(0.01,99.)==true){
					ed_ddicke_ru.requestFocusInWindow();
				}
			}
		});
		this.add(ed_lsys_ru);
		
		ed_ddicke_ro = new Double_Editor(3);
		ed_ddicke_ro.setBounds(227, 514, 80, 16);
		ed_ddicke_ro.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_ddicke_ro.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_ddicke_ro.check_minmax(0.01,9.)==true){
					ed_dbreite_ro.requestFocusInWindow();
				}
			}
		});
		this.add(ed_ddicke_ro);
		
		ed_ddicke_ru = new Double_Editor(3);
		ed_ddicke_ru.setBounds(363, 514, 80, 16);
		ed_ddicke_ru.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_ddicke_ru.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_ddicke_ru.check_minmax(0.01,9.)==true){
					ed_dbreite_ru.requestFocusInWindow();
				}
			}
		});
		this.add(ed_ddicke_ru);
		
		ed_dbreite_ro = new Double_Editor(3);
		ed_dbreite_ro.setBounds(227, 534, 80, 16);
		ed_dbreite_ro.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_dbreite_ro.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Width up to 999, for example 150.0 passes here but would fail in ed_dbreite_lo.
				if(ed_dbreite_ro.check_minmax(0.01,999.)==true){
					ed_emod_ro.requestFocusInWindow();
				}
			}
		});
		this.add(ed_dbreite_ro);
		ed_dbreite_ru = new Double_Editor(3);
		ed_dbreite_ru.setBounds(363, 534, 80, 16);
		ed_dbreite_ru.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_dbreite_ru.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_dbreite_ru.check_minmax(0.01,999.)==true){
					ed_emod_ru.requestFocusInWindow();
				}
			}
		});
		this.add(ed_dbreite_ru);
		
		ed_emod_ro = new Double_Editor(1);
		ed_emod_ro.setBounds(227, 554, 80, 16);
		ed_emod_ro.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_emod_ro.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_emod_ro.check_minmax(0.0,999999.)==true){
					ed_id_ro.requestFocusInWindow();
				}
			}
		});
		this.add(ed_emod_ro);
		
		ed_emod_ru = new Double_Editor(1);
		ed_emod_ru.setBounds(363, 554, 80, 16);
		ed_emod_ru.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_emod_ru.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_emod_ru.check_minmax(0.0,999999.)==true){
					ed_id_ru.requestFocusInWindow();
				}
			}
		});
		this.add(ed_emod_ru);
		ed_id_ro = new Double_Editor(1);
		ed_id_ro.setBounds(227, 574, 80, 16);
		ed_id_ro.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_id_ro.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_id_ro.check_minmax(0.0,9.99999999e8)==true){
					ed_atiefe_ro.requestFocusInWindow();
				}
			}
		});
		this.add(ed_id_ro);
		
		ed_id_ru = new Double_Editor(1);
		ed_id_ru.setBounds(363, 574, 80, 16);
		ed_id_ru.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_id_ru.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_id_ru.check_minmax(0.0,9.99999999e8)==true){
					ed_atiefe_ru.requestFocusInWindow();
				}
			}
		});
		this.add(ed_id_ru);
		ed_atiefe_ro = new Double_Editor(3);
		ed_atiefe_ro.setBounds(227, 595, 80, 16);
		ed_atiefe_ro.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_atiefe_ro.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Right bearing depths accept only 0.01 to 1. For example, 1.2 is rejected here,
				// although ed_atiefe_lo would take it.
				if(ed_atiefe_ro.check_minmax(0.01,1.)==true){
					ed_abmauer_ro.requestFocusInWindow();
				}
			}
		});
		this.add(ed_atiefe_ro);
		
		ed_atiefe_ru = new Double_Editor(3);
		ed_atiefe_ru.setBounds(363, 595, 80, 16);
		ed_atiefe_ru.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_atiefe_ru.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_atiefe_ru.check_minmax(0.01,1.)==true){
					ed_abmauer_ru.requestFocusInWindow();
				}
			}
		});
		this.add(ed_atiefe_ru);
		
		ed_abmauer_ro = new Double_Editor(3);
		ed_abmauer_ro.setBounds(227, 615, 80, 16);
		ed_abmauer_ro.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_abmauer_ro.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Last field of the "oben" column. Enter goes to ed_whoehe_u, which starts the
				// "unten" wall column.
				if(ed_abmauer_ro.check_minmax(0.,1.)==true){
					ed_whoehe_u.requestFocusInWindow();
				}
			}
		});
		this.add(ed_abmauer_ro);
		
		ed_abmauer_ru = new Double_Editor(3);
		ed_abmauer_ru.setBounds(363, 615, 80, 16);
		ed_abmauer_ru.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_abmauer_ru.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Last slab field of all. Enter continues to the mounting distance ed_b_ausst.
				if(ed_abmauer_ru.check_minmax(0.,1.)==true){
					ed_b_ausst.requestFocusInWindow();
				}
			}
		});
		
		this.add(ed_abmauer_ru);
		
		JLabel lblExzentrizitaetm = new JLabel();
		lblExzentrizitaetm.setText("Exzenrizität (m)");
		lblExzentrizitaetm.setBounds(new Rectangle(14, 326, 114, 16));
		// The second setBounds call sets the final position, y 244, level with ed_ex_o and
		// ed_ex_u.
		lblExzentrizitaetm.setBounds(14, 244, 150, 16);
		this.add(lblExzentrizitaetm);
		ed_ex_o = new Double_Editor(3);
		ed_ex_o.setBounds(227, 244, 80, 16);
		ed_ex_o.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_ex_o.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// This is the only signed range, -10 to 10. For example, -0.05 is accepted and
				// focus moves to ed_lsys_lo, which starts the left slab block.
				if(ed_ex_o.check_minmax(-10,10.)==true){
					ed_lsys_lo.requestFocusInWindow();
				}
			}
		});
		
		this.add(ed_ex_o);
		ed_ex_u = new Double_Editor(3);
		ed_ex_u.setBounds(363, 244, 80, 16);
		ed_ex_u.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){
				firePropertyChange("grafik",false,true);
			}});
		ed_ex_u.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if(ed_ex_u.check_minmax(-10,10.)==true){
					ed_lsys_lu.requestFocusInWindow();
				}
			}
		});
		this.add(ed_ex_u);
		
		
		// Wall type boxes. Their item listeners only fire "grafik"; no field's enabled state
		// depends on the choice.
		box_wand_o = new Box_mw_system(1);
		box_wand_o.setBounds(181, 114, 126, 25);
		box_wand_o.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				
				// e.getStateChange() is not inspected, so every item event the box delivers, of
				// any state, produces a redraw notice.
				firePropertyChange("grafik",false,true);
				
			}});
		this.add(box_wand_o);
		box_wand_u = new Box_mw_system(1);
		box_wand_u.setBounds(317, 114, 126, 25);
		box_wand_u.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				
				firePropertyChange("grafik",false,true);
			}});
		this.add(box_wand_u);
		// The four slab type boxes get the same redraw-only listener as the wall boxes.
		cb_decke_ro.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				
				firePropertyChange("grafik",false,true);
			}});
		cb_decke_ru.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				firePropertyChange("grafik",false,true);
			}});
		cb_decke_lo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				
				firePropertyChange("grafik",false,true);
			}});
		cb_decke_lu.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				
				firePropertyChange("grafik",false,true);
			}});
		cb_halt.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Mounting numbers below 3 disable the distance field, and 3 or more enable it.
				// For example, nr 2 greys out ed_b_ausst and nr 4 makes it editable. The value
				// held in the editor is not cleared either way.
				if(cb_halt.get_nr()<3)
					ed_b_ausst.setEnabled(false);
				else ed_b_ausst.setEnabled(true);
				
				// Fired after the enable toggle, for every mounting change, just as for the other
				// boxes.
				firePropertyChange("grafik",false,true);
				
			}});
	}
	/**
	 * Keeps the caller's object itself, not a copy, so a later get_data writes into it. Values go
	 * straight into the editors; the check_minmax ranges are applied only when Enter is pressed in
	 * a field, never here.
	 */
	public void set_data( Data_geometrie daten){
		data_geo=daten;
		ed_laenge.setValue(data_geo.laenge);
		ed_dicke.setValue(data_geo.dicke);
		ed_lhoehe.setValue(data_geo.lichte_hoehe);
		ed_b_ausst.setValue(data_geo.b_ausst);
		
		ed_whoehe_o.setValue(data_geo.whoehe_o);
		ed_wlaenge_o.setValue(data_geo.wlaenge_o);
		ed_wdicke_o.setValue(data_geo.wdicke_o);
		ed_emod_o.setValue(data_geo.emod_o);
		ed_iw_o.setValue(data_geo.iw_o);
		ed_ex_o.setValue(data_geo.ex_o);
		
		ed_whoehe_u.setValue(data_geo.whoehe_u);
		ed_wlaenge_u.setValue(data_geo.wlaenge_u);
		ed_wdicke_u.setValue(data_geo.wdicke_u);
		ed_emod_u.setValue(data_geo.emod_u);
		ed_iw_u.setValue(data_geo.iw_u);
		ed_ex_u.setValue(data_geo.ex_u);
		
		ed_lsys_lo.setValue(data_geo.l_sys_lo);
		ed_ddicke_lo.setValue(data_geo.ddicke_lo);
		ed_dbreite_lo.setValue(data_geo.dbreite_lo);
		ed_emod_lo.setValue(data_geo.emod_lo);
		ed_id_lo.setValue(data_geo.id_lo);
		ed_atiefe_lo.setValue(data_geo.atiefe_lo);
		ed_abmauer_lo.setValue(data_geo.abmauer_lo);
		
		ed_lsys_ro.setValue(data_geo.l_sys_ro);
		ed_ddicke_ro.setValue(data_geo.ddicke_ro);
		ed_dbreite_ro.setValue(data_geo.dbreite_ro);
		ed_emod_ro.setValue(data_geo.emod_ro);
		ed_id_ro.setValue(data_geo.id_ro);
		ed_atiefe_ro.setValue(data_geo.atiefe_ro);
		ed_abmauer_ro.setValue(data_geo.abmauer_ro);
		
		ed_lsys_lu.setValue(data_geo.l_sys_lu);
		ed_ddicke_lu.setValue(data_geo.ddicke_lu);
		ed_dbreite_lu.setValue(data_geo.dbreite_lu);
		ed_emod_lu.setValue(data_geo.emod_lu);
		ed_id_lu.setValue(data_geo.id_lu);
		ed_atiefe_lu.setValue(data_geo.atiefe_lu);
		ed_abmauer_lu.setValue(data_geo.abmauer_lu);
		
		ed_lsys_ru.setValue(data_geo.l_sys_ru);
		ed_ddicke_ru.setValue(data_geo.ddicke_ru);
		ed_dbreite_ru.setValue(data_geo.dbreite_ru);
		ed_emod_ru.setValue(data_geo.emod_ru);
		ed_id_ru.setValue(data_geo.id_ru);
		ed_atiefe_ru.setValue(data_geo.atiefe_ru);
		ed_abmauer_ru.setValue(data_geo.abmauer_ru);
		
		// The stored type numbers are used directly as list positions. They must lie within each
		// box's entries, because this method does no range check.
		cb_decke_lo.setSelectedIndex(data_geo.decke_typ_lo);
		cb_decke_lu.setSelectedIndex(data_geo.decke_typ_lu);
		cb_decke_ro.setSelectedIndex(data_geo.decke_typ_ro);
		cb_decke_ru.setSelectedIndex(data_geo.decke_typ_ru);
		
		
		box_wand_o.setSelectedIndex(data_geo.wand_typ_o);
		box_wand_u.setSelectedIndex(data_geo.wand_typ_u);
		// ed_b_ausst's enabled state changes only in cb_halt's item listener, so it follows
		// wand_halt here only if set_nr makes the box deliver an item event.
		cb_halt.set_nr(data_geo.wand_halt);
	}
	/**
	 * Writes every field back into data_geo and returns that same object. Repeated calls return
	 * one instance, and the object passed to set_data is changed in place.
	 */
	public Data_geometrie get_data(){
		// daten is only an alias of data_geo; the assignments below go through data_geo and are
		// visible through daten.
		Data_geometrie daten=data_geo;
		
		data_geo.laenge =ed_laenge.getValue();
		data_geo.dicke=ed_dicke.getValue();
		data_geo.lichte_hoehe=ed_lhoehe.getValue();
		// Read even while ed_b_ausst is disabled, so the last distance entered is still stored
		// after the mounting choice changes.
		data_geo.b_ausst=ed_b_ausst.getValue();
		
		data_geo.whoehe_o=ed_whoehe_o.getValue();
		data_geo.wlaenge_o=ed_wlaenge_o.getValue();
		data_geo.wdicke_o=ed_wdicke_o.getValue();
		data_geo.emod_o=ed_emod_o.getValue();
		data_geo.iw_o=ed_iw_o.getValue();
		data_geo.ex_o=ed_ex_o.getValue();
		
		data_geo.whoehe_u=ed_whoehe_u.getValue();
		data_geo.wlaenge_u=ed_wlaenge_u.getValue();
		data_geo.wdicke_u=ed_wdicke_u.getValue();
		data_geo.emod_u=ed_emod_u.getValue();
		data_geo.iw_u=ed_iw_u.getValue();
		data_geo.ex_u=ed_ex_u.getValue();
		
		data_geo.l_sys_lo=ed_lsys_lo.getValue();
		data_geo.ddicke_lo=ed_ddicke_lo.getValue();
		data_geo.dbreite_lo=ed_dbreite_lo.getValue();
		data_geo.emod_lo=ed_emod_lo.getValue();
		data_geo.id_lo=ed_id_lo.getValue();
		data_geo.atiefe_lo=ed_atiefe_lo.getValue();
		data_geo.abmauer_lo=ed_abmauer_lo.getValue();
		
		data_geo.l_sys_ro=ed_lsys_ro.getValue();
		data_geo.ddicke_ro=ed_ddicke_ro.getValue();
		data_geo.dbreite_ro=ed_dbreite_ro.getValue();
		data_geo.emod_ro=ed_emod_ro.getValue();
		data_geo.id_ro=ed_id_ro.getValue();
		data_geo.atiefe_ro=ed_atiefe_ro.getValue();
		data_geo.abmauer_ro=ed_abmauer_ro.getValue();
		
		data_geo.l_sys_lu=ed_lsys_lu.getValue();
		data_geo.ddicke_lu=ed_ddicke_lu.getValue();
		data_geo.dbreite_lu=ed_dbreite_lu.getValue();
		data_geo.emod_lu=ed_emod_lu.getValue();
		data_geo.id_lu=ed_id_lu.getValue();
		data_geo.atiefe_lu=ed_atiefe_lu.getValue();
		data_geo.abmauer_lu=ed_abmauer_lu.getValue();
		
		data_geo.l_sys_ru=ed_lsys_ru.getValue();
		data_geo.ddicke_ru=ed_ddicke_ru.getValue();
		data_geo.dbreite_ru=ed_dbreite_ru.getValue();
		data_geo.emod_ru=ed_emod_ru.getValue();
		data_geo.id_ru=ed_id_ru.getValue();
		data_geo.atiefe_ru=ed_atiefe_ru.getValue();
		data_geo.abmauer_ru=ed_abmauer_ru.getValue();
		
		// Box positions are stored as the type numbers that set_data later feeds back through
		// setSelectedIndex.
		data_geo.decke_typ_lo=cb_decke_lo.getSelectedIndex();
		data_geo.decke_typ_lu=cb_decke_lu.getSelectedIndex();
		data_geo.decke_typ_ro=cb_decke_ro.getSelectedIndex();
		data_geo.decke_typ_ru=cb_decke_ru.getSelectedIndex();
		
		data_geo.wand_typ_o=box_wand_o.getSelectedIndex();
		data_geo.wand_typ_u=box_wand_u.getSelectedIndex();
		// Mounting is read with get_nr, the same number the item listener compares against 3.
		data_geo.wand_halt=cb_halt.get_nr();
		
		// Same reference as data_geo, so the caller and this panel go on sharing one object after
		// the return.
		return daten;
	}
	
	
	

}
