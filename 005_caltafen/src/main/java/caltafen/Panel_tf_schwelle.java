/*
 * Edits the support-sill input for one Caltafen object on a fixed-position Swing form. The form
 * has six combo boxes (stone strength, mortar group, stone type, sill, concrete, reinforcing
 * steel) and five numeric editors. set_data copies the object's fields into the controls, and
 * get_data writes the controls back into that same object. Every combo selection change and every
 * editor focus loss fires a "grafik" property change, so a listener on this panel can redraw.
 * Pressing Enter in an editor range-checks the value and passes focus round a fixed cycle.
 */
package caltafen;

import zenrito.Combos.Box_Beton;
import zenrito.Combos.Box_Betonstahl;
import zenrito.Combos.Box_Moertelgruppe;
import zenrito.Combos.Box_Steinfestigkeit;
import zenrito.Combos.Box_Steintyp;
import zenrito.Combos.Box_auflagerschwelle;
import zenrito.Editor.Double_Editor;
import zenrito.Mauerwerk.Caltafen;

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

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Panel_tf_schwelle extends JPanel {

	/**
	 * Starts as a fresh Caltafen so get_data works even if set_data was never called; set_data
	 * replaces it with the caller's object.
	 */
	public Caltafen mw=new Caltafen();
	
	private static final long serialVersionUID = 1L;
	private JLabel l_sfk = null;
	private JLabel l_mg = null;
	private JLabel l_schwelle = null;
	private JLabel l_beton = null;
	private JLabel l_stahl = null;
	private Box_Steinfestigkeit cb_sfk = null;
	private Box_Moertelgruppe cb_mg = null;
	private Box_Steintyp cb_steintyp = null;
	private Box_auflagerschwelle cb_schwelle = null;
	private Box_Beton cb_beton = null;
	private Box_Betonstahl cb_stahl = null;
	private Double_Editor ed_ueber=null;
	private Double_Editor ed_breite=null;
	private Double_Editor ed_hoehe=null;
	private Double_Editor ed_alfa=null;
	private Double_Editor ed_sex=null;
	private JLabel lb_sueber=null;
	private JLabel lb_sbreite=null;
	private JLabel lb_shoehe=null;
	private JLabel lb_sex=null;
	private JLabel lblSteintyp;
	
	public Panel_tf_schwelle() {
		// Each time the panel joins a displayed hierarchy, focus goes to ed_ueber, the first field
		// of the Enter cycle.
		this.addAncestorListener(new javax.swing.event.AncestorListener() {
			public void ancestorAdded(javax.swing.event.AncestorEvent event) {
			    ed_ueber.requestFocus();
		    }
			public void ancestorMoved(javax.swing.event.AncestorEvent event) {}
		    public void ancestorRemoved(javax.swing.event.AncestorEvent event) {}
	    }); 
		initialize();
	}

	/**
	 * The layout is null, so every component is placed only by its setBounds rectangle; labels sit
	 * at x=14 and combos at x=122 with width 301, one row roughly every 31 pixels.
	 */
	private void initialize() {
		cb_stahl = new Box_Betonstahl();
		cb_stahl.setBounds(new Rectangle(122, 251, 301, 25));
		cb_beton = new Box_Beton();
		cb_beton.setBounds(new Rectangle(122, 220, 301, 25));
		cb_schwelle = new Box_auflagerschwelle();
		cb_schwelle.setBounds(new Rectangle(122, 68, 301, 25));
		cb_mg = new Box_Moertelgruppe();
		cb_mg.setBounds(new Rectangle(122, 138, 301, 25));
		cb_steintyp = new Box_Steintyp();
		cb_steintyp.setBounds(new Rectangle(122,170,301,25));
		cb_sfk = new Box_Steinfestigkeit();
		cb_sfk.setBounds(new Rectangle(122, 107, 301, 25));
		l_stahl = new JLabel();
		l_stahl.setBounds(new Rectangle(14, 255, 100, 16));
		l_stahl.setText("Betonstahl");
		l_beton = new JLabel();
		l_beton.setBounds(new Rectangle(14, 224, 100, 16));
		l_beton.setText("Beton");
		l_schwelle = new JLabel();
		l_schwelle.setBounds(new Rectangle(14, 72, 100, 16));
		l_schwelle.setText("Auflagerschwelle");
		l_mg = new JLabel();
		l_mg.setBounds(new Rectangle(14, 142, 100, 16));
		l_mg.setText("Mörtelgruppe");
		l_sfk = new JLabel();
		l_sfk.setBounds(new Rectangle(14, 111, 100, 16));
		l_sfk.setText("Steinfestigkeit");
		this.setSize(584, 488);
		this.setLayout(null);
		this.add(l_sfk, null);
		this.add(l_mg, null);
		this.add(l_schwelle, null);
		this.add(l_beton, null);
		this.add(l_stahl, null);
		this.add(cb_sfk, null);
		this.add(cb_mg, null);
		this.add(cb_steintyp, null);
		this.add(cb_schwelle, null);
		this.add(cb_beton, null);
		this.add(cb_stahl, null);
		
		
		JLabel lb_ueber = new JLabel();
		lb_ueber.setText("Daten für die Auflagerschwelle");
		lb_ueber.setHorizontalAlignment(SwingConstants.CENTER);
		lb_ueber.setForeground(SystemColor.textHighlight);
		lb_ueber.setFont(new Font("Dialog", Font.PLAIN, 13));
		lb_ueber.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		lb_ueber.setBackground(Color.LIGHT_GRAY);
		lb_ueber.setBounds(14, 17, 409, 34);
		add(lb_ueber);		
		
		JLabel label = new JLabel();
		label.setText("Lastausbreitungswinkel (\u00B0)");
		label.setBounds(new Rectangle(17, 415, 226, 16));
		add(label);		
		
		// Enter cycle and ranges: ed_ueber 0.01–10, then ed_breite 0.01–90, then ed_hoehe 0.01–90,
		// then ed_sex 0–1, then ed_alfa 30–90, then back to ed_ueber. Focus moves on only when
		// check_minmax returns true; otherwise it stays in the field.
		ed_ueber=new Double_Editor(3);
		ed_ueber.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {
				// Old value false and new value true always differ, so the change is delivered on
				// every call rather than being dropped as an unchanged property.
				firePropertyChange("grafik", false, true);
			}
		});		
		ed_ueber.setBounds(new Rectangle(341, 319, 80, 16));
		ed_ueber.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if (ed_ueber.check_minmax(0.01, 10)) ed_breite.requestFocusInWindow();
			}
		});
		add(ed_ueber);
		
		ed_breite=new Double_Editor(3);
		ed_breite.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});		
		ed_breite.setBounds(new Rectangle(341, 343, 80, 16));
		ed_breite.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if (ed_breite.check_minmax(0.01, 90)) ed_hoehe.requestFocusInWindow();
			}
		});
		add(ed_breite);
		
		ed_hoehe=new Double_Editor(3);
		ed_hoehe.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});		
		ed_hoehe.setBounds(new Rectangle(341, 367, 80, 16));
		ed_hoehe.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if (ed_hoehe.check_minmax(0.01, 90)) ed_sex.requestFocusInWindow();
			}
		});
		add(ed_hoehe);

		ed_sex=new Double_Editor(3);
		ed_sex.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});		
		ed_sex.setBounds(new Rectangle(341, 391, 80, 16));
		ed_sex.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if (ed_sex.check_minmax(0, 1)) ed_alfa.requestFocusInWindow();
			}
		});
		add(ed_sex);
		
		ed_alfa=new Double_Editor(1);
		ed_alfa.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});		
		ed_alfa.setBounds(new Rectangle(341, 415, 80, 16));
		ed_alfa.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if (ed_alfa.check_minmax(30, 90)) ed_ueber.requestFocusInWindow();
			}
		});
		add(ed_alfa);
		
		lb_sueber = new JLabel();
		lb_sueber.setText("Schwellenüberstand längs (m)");
		lb_sueber.setBounds(new Rectangle(14, 327, 182, 16));
		// The second setBounds replaces the first rectangle, which lines the label up with
		// ed_ueber at y=319.
		lb_sueber.setBounds(14, 319, 229, 16);
		add(lb_sueber);		
		
		lb_sbreite = new JLabel();
		lb_sbreite.setText("Schwellenbreite quer (m)");
		lb_sbreite.setBounds(new Rectangle(14, 327, 182, 16));
		lb_sbreite.setBounds(14, 343, 229, 16);
		add(lb_sbreite);		

		lb_shoehe = new JLabel();
		lb_shoehe.setText("Schwellenhöhe (m)");
		lb_shoehe.setBounds(new Rectangle(14, 327, 182, 16));
		lb_shoehe.setBounds(14, 367, 229, 16);
		add(lb_shoehe);	

		lb_sex = new JLabel();
		lb_sex.setText("Schwellenexzentrizität quer (m)");
		lb_sex.setBounds(new Rectangle(14, 327, 182, 16));
		lb_sex.setBounds(14, 391, 229, 16);
		add(lb_sex);	
		
		lblSteintyp = new JLabel();
		lblSteintyp.setText("Steintyp");
		lblSteintyp.setBounds(new Rectangle(14, 142, 100, 16));
		lblSteintyp.setBounds(14, 174, 100, 16);
		add(lblSteintyp);
		
		// Any combo selection change triggers the same "grafik" notification as the editors' focus
		// loss.
		cb_sfk.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});		
		cb_mg.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});		
		cb_steintyp.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});		
		cb_schwelle.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				// Presets the angle from the sill choice, for example get_nr 2 or 3 gives 45 and 0
				// or 1 gives 60. The preset overwrites whatever was typed in ed_alfa, so the sill
				// has to be chosen before the angle is adjusted.
				if (cb_schwelle.get_nr()>=2) ed_alfa.setValue(45);
				else ed_alfa.setValue(60);
				firePropertyChange("grafik", false, true);
			}
		});		
		cb_beton.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		cb_stahl.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				firePropertyChange("grafik", false, true);
			}
		});
		
	}

	
	/**
	 * Keeps the caller's object by reference rather than copying it, so a later get_data writes
	 * into that same instance.
	 */
	public void set_data(Caltafen daten){
		mw=daten;
		cb_sfk.set_nr(mw.sf_s);
		cb_mg.set_nr(mw.mg_s);
		cb_steintyp.set_nr(mw.styp_s);
		// The combos are set before the editors. So if set_nr fires the sill listener, the stored
		// angle written at the end to ed_alfa still replaces the 45/60 preset.
		cb_schwelle.set_nr(mw.mw_schwelle);
		cb_beton.set_nr(mw.mw_beton);
		cb_stahl.set_nr(mw.mw_betonstahl);
		ed_ueber.setValue(mw.mw_sueber);
		ed_breite.setValue(mw.mw_sbreite);
		ed_hoehe.setValue(mw.mw_shoehe);
		ed_alfa.setValue(mw.mw_winkel);
		ed_sex.setValue(mw.mw_sex);
	}
	/**
	 * Writes every control back into mw and returns mw itself; daten is only an alias. Editor
	 * values are taken as they are, because check_minmax runs only on Enter.
	 */
	public Caltafen get_data(){
		Caltafen daten=mw;
		mw.sf_s=cb_sfk.get_nr();
		mw.mg_s=cb_mg.get_nr();
		mw.styp_s=cb_steintyp.get_nr();
		mw.mw_schwelle=cb_schwelle.get_nr();
		mw.mw_beton=cb_beton.get_nr();
		mw.mw_betonstahl=cb_stahl.get_nr();
		mw.mw_sueber=ed_ueber.getValue();
		mw.mw_sbreite=ed_breite.getValue();
		mw.mw_shoehe=ed_hoehe.getValue();
		mw.mw_winkel=ed_alfa.getValue();
		mw.mw_sex=ed_sex.getValue();
		return daten;
	}
}
