/*
 * Provides a Swing form for editing the cross-section shape held in a Querschnitt object: a type
 * combo box plus editors for web width and height and for top and bottom plate width and
 * thickness. Combo index 0 to 4 maps to q_typ 1 to 5, so set_data subtracts one and get_data adds
 * one. Enabling of the plate editors follows the chosen type through check_visible. Enter in an
 * editor validates the range and moves focus on. Losing focus, or changing the type, fires a
 * "grafik" property change so listeners can redraw.
 */
package zenrito.Geometrie;

import zenrito.Dialog.Sprache;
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
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/** Panel zur Anzeige eines Geometrie-Fensters fuer das Querschnitt-Grundfensters */
public class Querschnitt_panel extends JPanel {

  /**
   * Static bundle, shared by all panels; it is reloaded by initialize and set_sprache.
   */
  private static ResourceBundle messages;
  /**
   * Starts as a rectangle with default sizes; set_data replaces it with the caller's object.
   */
  Querschnitt data = new Querschnitt();		// hier wird der Querschnitt gespeichert

/**
 * Type codes for rectangle, plate on top and plate at the bottom, used by check_visible.
 */
private final int nk1 = 1,nk2 = 2 ,nk3 = 3;
	
  private static final long serialVersionUID = 1L;
  private JLabel   l_breite = null;
  private JLabel   l_hoehe = null;
  private JLabel   l_plbo = null;
  private JLabel   l_plho = null;
  private JLabel   l_plbu = null;
  private JLabel   l_plhu = null;
  private JLabel   l_ueber = null;
  private Double_Editor  ed_breite = null;
  private Double_Editor  ed_plbo = null;
  private Double_Editor  ed_hoehe = null;
  private Double_Editor  ed_plho = null;
  private Double_Editor  ed_plbu = null;
  private Double_Editor  ed_plhu = null;


  JComboBox cb_qtyp = new JComboBox();
  private JLabel l_qtyp = null;

  /** This is the default constructor */
  public Querschnitt_panel() {
    super();
	// Each time the panel is added to a visible hierarchy, editor enabling is synced with the
	// current type and the width field gets focus.
	this.addAncestorListener(
      new AncestorListener() {
          public void ancestorAdded(AncestorEvent event) {
            check_visible();
            ed_breite.requestFocus();
          }
          public void ancestorMoved(AncestorEvent event) {
          }
    	  public void ancestorRemoved(AncestorEvent event) {
        }
      }
    );  
    initialize();
  }

  private void initialize() {
    messages = ResourceBundle.getBundle("zenrito.Geometrie.geo-bundle", Sprache.get_locale());    
    l_qtyp = new JLabel();
    l_qtyp.setBounds(new Rectangle(17, 92, 150, 16));
    l_qtyp.setText(messages.getString("q_typ"));
    cb_qtyp.setBounds(new Rectangle(179, 88, 232, 25));
    l_plho = new JLabel();
    l_plho.setBounds(new Rectangle(19, 224, 290, 16));
    l_plho.setText(messages.getString("ph_oben"));
    l_plbo = new JLabel();
    l_plbo.setBounds(new Rectangle(19, 199, 290, 16));
    l_plbo.setText(messages.getString("pb_oben"));
    l_hoehe = new JLabel();
    l_hoehe.setBounds(new Rectangle(18, 158, 291, 16));
    l_hoehe.setText(messages.getString("hh"));
    l_breite = new JLabel();
    l_breite.setBounds(new Rectangle(18, 134, 291, 16));
    l_breite.setText(messages.getString("bb"));
    this.setSize(780, 828);
    this.setLayout(null);
    this.add(l_breite, null);
    this.add(l_hoehe, null);
    this.add(l_plbo, null);
    this.add(l_plho, null);

    // Each editor is built with the argument 3 and checks its own range on Enter; check_minmax
    // returning true is the only case that moves focus on.
    ed_breite = new Double_Editor(3);
    ed_breite.setBounds(new Rectangle(327, 135, 84, 22));
    ed_breite.addActionListener(new ActionListener() { 
    	public void actionPerformed(ActionEvent e) { 
    		
    		if (ed_breite.check_minmax(0.01, 10)) ed_hoehe.requestFocusInWindow();
    	}
    });  
    ed_breite.addFocusListener(new FocusAdapter(){
      public void focusLost(FocusEvent e) {
        firePropertyChange("grafik",false,true);
      }
    });  
    this.add(ed_breite);
    

    ed_hoehe = new Double_Editor(3);
    ed_hoehe.setBounds(new Rectangle(327, 159, 84, 22));
    ed_hoehe.addActionListener(new ActionListener() { 
    	public void actionPerformed(ActionEvent e) { 
    		// Focus goes to the first enabled plate editor, top before bottom, else back to width;
    		// for a rectangle both plate groups are disabled, so focus wraps to width.
    		if (ed_hoehe.check_minmax(0.05, 10)) {
    			if (ed_plbo.isEnabled()) ed_plbo.requestFocusInWindow();
    			else if (ed_plbu.isEnabled()) ed_plbu.requestFocusInWindow();
    			else ed_breite.requestFocusInWindow();
    		}
    	}
    });  
    ed_hoehe.addFocusListener(new FocusAdapter(){
      public void focusLost(FocusEvent e) {
        firePropertyChange("grafik",false,true);
      }
    });  
    this.add(ed_hoehe);

    ed_plbo = new Double_Editor(3);
    ed_plbo.setBounds(new Rectangle(328, 203, 85, 22));
    ed_plbo.addActionListener(new ActionListener() { 
    	public void actionPerformed(ActionEvent e) { 
    		if (ed_plbo.check_minmax(0.01, 10)) ed_plho.requestFocusInWindow();
    	}
    });  
    ed_plbo.addFocusListener(new FocusAdapter(){
      public void focusLost(FocusEvent e) {
        firePropertyChange("grafik",false,true);
      }
    });  
    this.add(ed_plbo);

    ed_plho = new Double_Editor(3);
    ed_plho.setBounds(new Rectangle(328, 228, 85, 22));
    ed_plho.addActionListener(new ActionListener() { 
    	public void actionPerformed(ActionEvent e) { 
    		// The upper bound is tied to the current height, so a plate can never reach the full
    		// section height; for example, height 0.80 allows at most 0.79.
    		if (ed_plho.check_minmax(0.01, ed_hoehe.getValue()-0.01)) {
    			if (ed_plbu.isEnabled()) ed_plbu.requestFocusInWindow();
    		    else ed_breite.requestFocusInWindow();
    		}
    	}
    });  
    ed_plho.addFocusListener(new FocusAdapter(){
      public void focusLost(FocusEvent e) {
        firePropertyChange("grafik",false,true);
      }
    });  
    this.add(ed_plho);

    ed_plbu = new Double_Editor(3);
    ed_plbu.setBounds(new Rectangle(320, 282, 80, 16));
    ed_plbu.addActionListener(new ActionListener() { 
    	public void actionPerformed(ActionEvent e) { 
    		if (ed_plbu.check_minmax(0.01, 10)) ed_plhu.requestFocusInWindow();
    	}
    });  
    ed_plbu.addFocusListener(new FocusAdapter(){
      public void focusLost(FocusEvent e) {
        firePropertyChange("grafik",false,true);
      }
    });
    this.add(ed_plbu);

    ed_plhu = new Double_Editor(3);
    ed_plhu.setBounds(new Rectangle(320, 312, 80, 16));
    ed_plhu.addActionListener(new ActionListener() { 
    	public void actionPerformed(ActionEvent e) { 
    		if (ed_plhu.check_minmax(0.01, ed_hoehe.getValue()-0.01)) ed_breite.requestFocusInWindow();
    	}
    });  
    ed_plhu.addFocusListener(new FocusAdapter(){
      public void focusLost(FocusEvent e) {
        firePropertyChange("grafik",false,true);
      }
    });  
    this.add(ed_plhu);
    this.add(cb_qtyp, null);
    this.add(l_qtyp, null);
    
    // These bounds replace the ones set when the editor was created, so this later position is the
    // one shown.
    ed_plbu.setBounds(new Rectangle(329, 273, 84, 22));
    add(ed_plbu);
    l_plbu = new JLabel();
    l_plbu.setText(messages.getString("pb_unten"));
    l_plbu.setBounds(new Rectangle(20, 272, 289, 16));
    add(l_plbu);
    
    ed_plhu.setBounds(new Rectangle(329, 299, 84, 22));
    add(ed_plhu);
    l_plhu = new JLabel();
    l_plhu.setText(messages.getString("ph_unten"));
    l_plhu.setBounds(new Rectangle(20, 298, 289, 16));
    add(l_plhu);
    
    // liste_qtyp is static and rewritten by Querschnitt.set_sprache, so the entries follow
    // whichever language was loaded last.
    for (int i=0; i<Querschnitt.anz_qtyp; i++) cb_qtyp.addItem(Querschnitt.liste_qtyp[i]);
    cb_qtyp.setMaximumRowCount(Querschnitt.anz_qtyp);         // Anzahl der Zeilen in der Liste
    // The item listener is attached only further down, so this first selection triggers no
    // relabelling or enabling; ancestorAdded does that later.
    cb_qtyp.setSelectedIndex(data.q_typ);         
    
    
    l_ueber = new JLabel();
    l_ueber.setText(messages.getString("ueber"));
    l_ueber.setHorizontalAlignment(SwingConstants.CENTER);
    l_ueber.setForeground(SystemColor.textHighlight);
    l_ueber.setFont(new Font("Dialog", Font.PLAIN, 13));
    l_ueber.setBorder(BorderFactory.createRaisedBevelBorder());
    l_ueber.setBackground(Color.LIGHT_GRAY);
    l_ueber.setBounds(17, 23, 396, 34);
    add(l_ueber);

    // Index 4 is the box girder, where Querschnitt adds platten_breite and platten_breite_u as the
    // summed web widths, so those two fields are relabelled as left and right web width.
    cb_qtyp.addItemListener(new ItemListener() { 
    	public void itemStateChanged(ItemEvent e) {
       	  if (cb_qtyp.getSelectedIndex()==4) {
       	    l_plbo.setText(messages.getString("sb_links"));
       	    l_plbu.setText(messages.getString("sb_rechts"));
       	  }
       	  else {
       	    l_plbo.setText(messages.getString("pb_oben"));
       	    l_plbu.setText(messages.getString("pb_unten"));
       	  }

       	  if (cb_qtyp.getSelectedIndex()==0 || cb_qtyp.getSelectedIndex()==4) l_breite.setText("Breite (m)");
       	  else l_breite.setText(messages.getString("sb"));

       	  ed_breite.requestFocusInWindow();
      	  firePropertyChange("grafik",false,true);
       	  check_visible();
      } 
    });    
  }     



        		
  /**
   * Keeps a reference to the caller's object rather than a copy, so later get_data calls write
   * into that same instance. The combo only fires its listener if the index actually changes.
   */
  public void set_data(Querschnitt daten) {
    data = daten;
    ed_breite.setValue(data.steg_breite);
    ed_hoehe.setValue(data.steg_hoehe);
    ed_plbo.setValue(data.platten_breite);
    ed_plho.setValue(data.platten_hoehe);
    ed_plbu.setValue(data.platten_breite_u);
    ed_plhu.setValue(data.platten_hoehe_u);
    cb_qtyp.setSelectedIndex(data.q_typ-1);   
  }
		
  /**
   * Writes the editor values and type into the stored object and returns that same instance. Only
   * the public fields are assigned; area, inertia and centroid stay as computed by the last
   * set_querschnitt call until one is made again.
   */
  public Querschnitt get_data() {
	Querschnitt daten = data;
    data.steg_breite = ed_breite.getValue();  
    data.steg_hoehe = ed_hoehe.getValue();
    data.platten_breite = ed_plbo.getValue();
    data.platten_hoehe = ed_plho.getValue();
    data.platten_breite_u = ed_plbu.getValue();
    data.platten_hoehe_u = ed_plhu.getValue();
    data.q_typ = cb_qtyp.getSelectedIndex()+1;   		  		  		  
    return daten;  	
  }
  
  
  /**
   * Top plate editors are off for types 1 and 3, bottom ones for types 1 and 2, and all four are
   * on for types 4 and 5. For example, "T-unten" (index 2, type 3) leaves only the bottom plate
   * editable.
   */
  private void check_visible() {
    int typ= cb_qtyp.getSelectedIndex()+1;
    if (typ==nk1 || typ==nk3 ) {
      ed_plbo.setEnabled(false);
      ed_plho.setEnabled(false);
    } else {
      ed_plbo.setEnabled(true);
      ed_plho.setEnabled(true);
    }	      
    if (typ==nk1 || typ==nk2 ) {
      ed_plbu.setEnabled(false);
      ed_plhu.setEnabled(false);
    } else {
      ed_plbu.setEnabled(true);
      ed_plhu.setEnabled(true);
    }	      
  }

  /**
   * The selected index is saved before the combo is emptied and restored after refilling, so the
   * chosen type survives the language switch. data.set_sprache must run first so that the refill
   * uses the translated names.
   */
  public void set_sprache() {	   
    messages = ResourceBundle.getBundle("zenrito.Geometrie.geo-bundle", Sprache.get_locale());    
    data.set_sprache();
    int selected_index = cb_qtyp.getSelectedIndex();
    cb_qtyp.removeAllItems();
    for (int i=0; i<Querschnitt.anz_qtyp; i++) cb_qtyp.addItem(Querschnitt.liste_qtyp[i]);
    cb_qtyp.setSelectedIndex(selected_index);
    
    l_ueber.setText(messages.getString("ueber"));
    l_qtyp.setText(messages.getString("q_typ"));
    l_plho.setText(messages.getString("ph_oben"));
    // Labels are chosen from the saved index in the same way as in the item listener, so a box
    // girder keeps its web-width captions.
    l_plbo.setText(messages.getString(selected_index==4 ? "sb_links" : "pb_oben"));
    l_hoehe.setText(messages.getString("hh"));
    l_breite.setText(messages.getString((selected_index==0 || selected_index==4) ? "bb" : "sb"));
    
    l_plbu.setText(messages.getString(selected_index==4 ? "sb_rechts" : "pb_unten"));
    l_plhu.setText(messages.getString("ph_unten"));    
  }

}  //  @jve:decl-index=0:visual-constraint="10,10"
