/*
 * A Swing panel with a fixed layout for entering wall geometry: length, thickness, clear height,
 * slab thickness, total height, and the support depth, set-back and span for top and bottom, plus
 * a distance b. It also holds combo boxes for the top and bottom support types and for the wall
 * bracing. set_data copies a Data_geometrie into the editors and combos, and get_data writes the
 * editor contents back into that same held object. Pressing Enter in an editor checks its range
 * and, on success, moves focus to the next enabled editor. Every focus loss and combo change fires
 * a "grafik" property change, and the Kontrolle button runs plausibility checks that append
 * messages to the text area.
 */
package solritra;

import zenrito.Combos.Box_Auflagertyp;
import zenrito.Combos.Box_Halterung;
import zenrito.Editor.Double_Editor;
import zenrito.Mauerwerk.Mw;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

public class Panel_geometrie extends JPanel {
	/**
	 * Shared with the caller: set_data replaces this reference and get_data writes into it, so the
	 * caller's object is changed in place.
	 */
	Data_geometrie data_geo=new Data_geometrie();
	/**
	 * Lower bound that get_data applies to both support-type numbers.
	 */
	private final int nk1 = 1;
	/**
	 * Passed to the constructor of every Double_Editor on this panel.
	 */
	private final int nk3 = 3;
	private static final long serialVersionUID=1L;
// Basis:
	private JLabel    l_wandlaenge = null;	
	private JLabel    l_wanddicke = null;
	private JLabel    l_lichte_hoehe = null;
	private JLabel    l_ddicke_oben = null;
	private JLabel    l_gesamthoehe = null;
	private JLabel    l_auflagertyp = null;
    private JLabel    l_oben = null;
    private JLabel    l_unten = null;
    private JLabel    l_auflagertiefe = null;
    private JLabel    l_abmauerung = null;
    private JLabel    l_stuetzweite = null;
    private JLabel    l_halterung = null;    
    
	private Double_Editor  ed_laenge = null;
	private Double_Editor  ed_lhoehe = null;
	private Double_Editor  ed_dicke = null;  
	private Double_Editor  ed_doben = null;
    private Double_Editor  ed_ghoehe = null;
    private Double_Editor  ed_atiefe_o  = null; 
	private Double_Editor  ed_atiefe_u  = null; 
    private Double_Editor  ed_abmauer_o  = null; 
	private Double_Editor  ed_abmauer_u  = null; 
    private Double_Editor  ed_ll_o  = null; 
	private Double_Editor  ed_ll_u  = null; 
    private Double_Editor  ed_b_ausst  = null; 
    
    
    Box_Halterung  cb_halt=null;
    Box_Auflagertyp cb_atyp_u=null;
    Box_Auflagertyp cb_atyp_o=null;

    /**
     * Output target of text_add; it is never cleared, so each Kontrolle run appends below the
     * earlier ones.
     */
    JTextArea jTextArea = new JTextArea(); 
    private JLabel    l_b_ausst = null;
    /**
     * initialize must run before the listener is added, because the listener uses ed_laenge and
     * ed_ghoehe, which are null until initialize creates them.
     */
    public Panel_geometrie() {    
        this.initialize();
        this.addAncestorListener(new javax.swing.event.AncestorListener() {
        		public void ancestorAdded(javax.swing.event.AncestorEvent event) {
        			// Runs each time the panel is added to a showing hierarchy, such as when a tab
        			// is selected. It puts the cursor on the first field and rechecks the norm, so
        			// a norm change made elsewhere takes effect on the next display.
        			ed_laenge.requestFocus(); 
        			if (Mw.mw_norm==Mw.DIN1053)	ed_ghoehe.setEnabled(true);
        			else 				ed_ghoehe.setEnabled(false);  		
        		}
        		public void ancestorMoved(javax.swing.event.AncestorEvent event) {}
        		public void ancestorRemoved(javax.swing.event.AncestorEvent event) {}
        	});
    }
    
    /**
     * With the null layout set below, every component needs explicit bounds or it gets zero size
     * and stays invisible. Labels sit at x=14, top-support editors at x=134 under "oben", and
     * bottom-support editors and the base dimensions at x=290 under "unten".
     */
    private void initialize() {	

        l_b_ausst = new JLabel();
        l_b_ausst.setBounds(new Rectangle(14, 414, 101, 16));
        l_b_ausst.setText("Abstand b/b´");    	
    	// Ausgabe
        JButton   b_kontrolle = new JButton();
        b_kontrolle.setBounds(new Rectangle(290, 413, 126, 19));
        b_kontrolle.setText("Kontrolle");
        // The only trigger for ausgeben in this panel.
        b_kontrolle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                ausgeben() ;
            }
        }); 
        // Scrollpane für Ausgabe
        JScrollPane jScrollPane=new JScrollPane();
        jScrollPane.setBounds(new java.awt.Rectangle(15, 460, 410, 150));
        jScrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
        // The text area scrolls inside this pane, so a long history of check runs stays reachable.
        jScrollPane.setViewportView(jTextArea);      
        
        this.cb_halt=new Box_Halterung();
        this.cb_halt.setBounds(new Rectangle(134, 372, 126, 25));
    	this.cb_atyp_u=new Box_Auflagertyp(3); 
        this.cb_atyp_u.setBounds(new Rectangle(290, 236, 126, 25));
    	this.cb_atyp_o=new Box_Auflagertyp(4);
        this.cb_atyp_o.setBounds(new Rectangle(134, 236, 126, 25));  
        l_halterung = new JLabel();
        l_halterung.setBounds(new Rectangle(14, 376, 101, 16));
        l_halterung.setText("Wandhalterung");
        l_stuetzweite = new JLabel();
        l_stuetzweite.setBounds(new Rectangle(14, 327, 101, 16));
        l_stuetzweite.setText("Stützweite (m)");
        l_abmauerung = new JLabel();
        l_abmauerung.setBounds(new Rectangle(14, 298, 101, 16));
        l_abmauerung.setText("Abmauerung (m)");
        l_auflagertiefe = new JLabel();
        l_auflagertiefe.setBounds(new Rectangle(14, 269, 101, 16));
        l_auflagertiefe.setText("Auflagertiefe (m)");
        l_unten = new JLabel();
        l_unten.setBounds(new Rectangle(290, 208, 126, 16));
        l_unten.setText("unten");
        l_oben = new JLabel();
        l_oben.setBounds(new Rectangle(134, 208, 126, 16));
        l_oben.setText("oben");
        l_auflagertyp = new JLabel();
        l_auflagertyp.setBounds(new Rectangle(14, 240, 101, 16));
        l_auflagertyp.setText("Auflagertyp");
        l_gesamthoehe = new JLabel();
        l_gesamthoehe.setBounds(new Rectangle(14, 177, 182, 16));
        l_gesamthoehe.setText("Gesamthöhe Wand/Pfeiler (m)");
        l_ddicke_oben = new JLabel();
        l_ddicke_oben.setBounds(new Rectangle(14, 148, 182, 16));
        l_ddicke_oben.setText("Deckendicke oben (m)");
        l_lichte_hoehe = new JLabel();
        l_lichte_hoehe.setBounds(new Rectangle(14, 119, 182, 16));
        l_lichte_hoehe.setText("lichte Wand-/Pfeilerhöhe (m)");
        l_wanddicke = new JLabel();
        l_wanddicke.setBounds(new Rectangle(14, 90, 182, 16));
        l_wanddicke.setText("Wanddicke (m)");
        l_wandlaenge = new JLabel();
        l_wandlaenge.setBounds(new Rectangle(14, 61, 182, 16));
        l_wandlaenge.setText("Wandlänge (m)");
        // Size and null layout are set before any add, so the components added afterwards are
        // placed only by their own bounds.
        this.setSize(620,710);
        this.setLayout(null);
        this.add(l_wandlaenge, null);
        this.add(l_wanddicke, null);
        this.add(l_lichte_hoehe, null);
        this.add(l_ddicke_oben, null);
        this.add(l_gesamthoehe, null);
        this.add(l_auflagertyp, null);
        this.add(l_oben, null);
        this.add(l_unten, null);
        this.add(l_auflagertiefe, null);
        this.add(l_abmauerung, null);
        this.add(l_stuetzweite, null);
        this.add(l_halterung, null);  
        this.ed_laenge=new Double_Editor(nk3);
        // old=false and new=true always differ, so firePropertyChange never suppresses the event;
        // every focus loss reaches the "grafik" listeners.
        this.ed_laenge.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent arg0) {            	
              	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_laenge.setBounds(new Rectangle(290, 61, 80, 16));
        this.ed_laenge.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	// Focus moves on only when check_minmax returns true; otherwise it stays in this
            	// field. This gives the Enter chain laenge → dicke → lhoehe → doben → ghoehe.
            	if (ed_laenge.check_minmax(0.25,9.999999E06)) {
            			ed_dicke.requestFocusInWindow();
            	}
            }
        });
        this.add(ed_laenge);
        this.ed_dicke=new Double_Editor(nk3);
        this.ed_dicke.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent e) {
            	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_dicke.setBounds(new Rectangle(290, 90, 80, 16));
        this.ed_dicke.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	if (ed_dicke.check_minmax(0.01,9.999999E06)) {
            			ed_lhoehe.requestFocusInWindow();
            	}
            }
        });
        this.add(ed_dicke);
        
        this.ed_lhoehe=new Double_Editor(nk3);
        this.ed_lhoehe.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent e) {
            	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_lhoehe.setBounds(new Rectangle(290, 119, 80, 16));
        this.ed_lhoehe.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	if (ed_lhoehe.check_minmax(0.25,9.999999E06)) {
            			ed_doben.requestFocusInWindow();
            	}
            }
        });
        this.add(ed_lhoehe);
        
        this.ed_doben=new Double_Editor(nk3);
        this.ed_doben.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent e) {
            	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_doben.setBounds(new Rectangle(290, 148, 80, 16));
        this.ed_doben.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	// Unlike the other base dimensions, zero is accepted here, and the upper limit is
            	// 10.0 rather than 9.999999E06.
            	if (ed_doben.check_minmax(0.0,10.0)) {
            			ed_ghoehe.requestFocusInWindow();
            	}
            }
        });
        this.add(ed_doben);
            
        this.ed_ghoehe=new Double_Editor(nk3);
        this.ed_ghoehe.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent e) {
            	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_ghoehe.setBounds(new Rectangle(290, 177, 80, 16));
        this.ed_ghoehe.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	// The limit here is 9999.0, much lower than the 9.999999E06 used for length,
            	// thickness and clear height.
            	if (ed_ghoehe.check_minmax(0.25,9999.0)) {
            		
            		// Jumps to the first enabled group after the base block and wraps to ed_laenge
            		// when none is enabled. Example: top type below 2 and bottom type 2 or more,
            		// so focus goes to ed_atiefe_u.
            		if 		(ed_atiefe_o.isEnabled() ) ed_atiefe_o.requestFocusInWindow();
            		else if (ed_atiefe_u.isEnabled() ) ed_atiefe_u.requestFocusInWindow(); 
            		else if (ed_b_ausst.isEnabled() ) ed_b_ausst.requestFocusInWindow();
            		else ed_laenge.requestFocusInWindow();
            	}            		
               }
        });
        this.add(ed_ghoehe);
                        
        this.ed_atiefe_o=new Double_Editor(nk3);
        this.ed_atiefe_o.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent e) {
            	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_atiefe_o.setBounds(new Rectangle(134, 269, 80, 16));
        
        this.ed_atiefe_o.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	// The top group chains atiefe_o → abmauer_o → ll_o; the set-back accepts 0.0, the
            	// depth needs at least 0.01.
            	if (ed_atiefe_o.check_minmax(0.01,9.999999E06)) {
            			ed_abmauer_o.requestFocusInWindow();
            	}
            }
        });
        this.add(ed_atiefe_o);
        
        this.ed_abmauer_o=new Double_Editor(nk3);
        this.ed_abmauer_o.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent e) {
            	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_abmauer_o.setBounds(new Rectangle(134, 298, 80, 16));
        this.ed_abmauer_o.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	if (ed_abmauer_o.check_minmax(0.0,9.999999E06)) {
            			ed_ll_o.requestFocusInWindow();
            	}
            }
        });
        this.add(ed_abmauer_o);
 
        this.ed_ll_o=new Double_Editor(nk3);
        this.ed_ll_o.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent e) {
            	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_ll_o.setBounds(new Rectangle(134, 327, 80, 16));
        this.ed_ll_o.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	// End of the top group: continue with the bottom group if its editors are enabled,
            	// otherwise wrap back to the length.
            	if (ed_ll_o.check_minmax(0.0,20.0)) {
            		if (ed_atiefe_u.isEnabled()) ed_atiefe_u.requestFocusInWindow();
            		else ed_laenge.requestFocusInWindow();
            	}
            }
        });
        this.add(ed_ll_o);
        
        this.ed_atiefe_u=new Double_Editor(nk3);   
        this.ed_atiefe_u.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent e) {
            	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_atiefe_u.setBounds(new Rectangle(290, 269, 80, 16));
        this.ed_atiefe_u.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	// The bottom limits are tighter than the top ones: depth and set-back at most
            	// 10.0, span (below) at most 6.0 against 20.0 on top.
            	if (ed_atiefe_u.check_minmax(0.01,10.0)) {
            		ed_abmauer_u.requestFocusInWindow();
            	}
            }
        });
        this.add(ed_atiefe_u);
        
        this.ed_abmauer_u=new Double_Editor(nk3);
        this.ed_abmauer_u.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent e) {
            	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_abmauer_u.setBounds(new Rectangle(290, 298, 80, 16));
        this.ed_abmauer_u.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	if (ed_abmauer_u.check_minmax(0.0,10.0)) {
            		ed_ll_u.requestFocusInWindow();
            	}
            }
        });
        this.add(ed_abmauer_u);
        
        this.ed_ll_u=new Double_Editor(nk3);
        this.ed_ll_u.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent e) {
            	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_ll_u.setBounds(new Rectangle(290, 327, 80, 16));
        this.ed_ll_u.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	// End of the bottom group: go on to the b distance only when the bracing type
            	// enabled it, otherwise wrap to the length.
            	if (ed_ll_u.check_minmax(0.0,6.0)) {
            		 if (ed_b_ausst.isEnabled() ) ed_b_ausst.requestFocusInWindow();
            		else ed_laenge.requestFocusInWindow();
            	}
            	
            }
        });
        this.add(ed_ll_u);  

        this.ed_b_ausst=new Double_Editor(nk3);
        this.ed_b_ausst.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent e) {
            	Panel_geometrie.this.firePropertyChange("grafik",false,true);
            }
          });
        this.ed_b_ausst.setBounds(new Rectangle(134, 414, 80, 16));
        this.ed_b_ausst.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	// Last field in the chain; a valid value always returns focus to the length.
            	if (ed_b_ausst.check_minmax(0.01,20.0)) {
            				ed_laenge.requestFocusInWindow();
            	}
            	
            }
        });
        this.add(ed_b_ausst);  

        this.add(cb_atyp_o, null);
        this.add(cb_atyp_u, null);  
        this.add(cb_halt, null);  
        this.add(jScrollPane, null);  
        this.add(b_kontrolle, null);
        this.add(l_b_ausst, null); 
        // Beschriftung 
 
           JLabel lblGeometriedaten = new JLabel();
        lblGeometriedaten.setText("Geometriedaten");
        lblGeometriedaten.setHorizontalAlignment(SwingConstants.CENTER);
        lblGeometriedaten.setForeground(SystemColor.textHighlight);
        lblGeometriedaten.setFont(new Font("Dialog", Font.PLAIN, 13));
        lblGeometriedaten.setBorder(BorderFactory.createRaisedBevelBorder());
        lblGeometriedaten.setBackground(Color.LIGHT_GRAY);
        lblGeometriedaten.setBounds (12,13,404,34);
        this.add(lblGeometriedaten);
        
        // A JComboBox item listener receives both the deselect and the select event for one
        // change, so this body runs twice. Each setEnabled call gives the same result both times,
        // but "grafik" fires twice.
        cb_atyp_o.addItemListener(new java.awt.event.ItemListener() {
        	public void itemStateChanged(java.awt.event.ItemEvent e) { 
        		// Types numbered below 2 need none of the three top support values, so their
        		// editors are disabled. Type 2 and above enables all three.
        		if ( cb_atyp_o.get_nr() <2) {
        			ed_atiefe_o.setEnabled(false);
        			ed_abmauer_o.setEnabled(false);
        			ed_ll_o.setEnabled(false);
        		}else{
        			ed_atiefe_o.setEnabled(true);
        			ed_abmauer_o.setEnabled(true);
        			ed_ll_o.setEnabled(true);
        		}
        		// Only the top listener calls updateUI; the bottom and bracing listeners do not.
        		Panel_geometrie.this.updateUI();
        		Panel_geometrie.this.firePropertyChange("grafik",false,true); 
        	}
        }); 
        cb_atyp_u.addItemListener(new java.awt.event.ItemListener() {
        	public void itemStateChanged(java.awt.event.ItemEvent e) { 
        		// Same rule as the top combo, applied to the three bottom editors.
        		if ( cb_atyp_u.get_nr() <2) {
        			ed_atiefe_u.setEnabled(false);
        			ed_abmauer_u.setEnabled(false);
        			ed_ll_u.setEnabled(false);
        		}else{
        			ed_atiefe_u.setEnabled(true);
        			ed_abmauer_u.setEnabled(true);
        			ed_ll_u.setEnabled(true);
        		}     		
       			Panel_geometrie.this.firePropertyChange("grafik",false,true); 
        	}
        }); 
        cb_halt.addItemListener(new java.awt.event.ItemListener() {
        	public void itemStateChanged(java.awt.event.ItemEvent e) { 
        		// The b distance is needed only for bracing numbers 3 and above; ausgeben tests it
        		// for types 3 and 4.
        		if ( cb_halt.get_nr() <3) {
        			ed_b_ausst.setEnabled(false);
        		}else {
        			ed_b_ausst.setEnabled(true);	
        		}
       			Panel_geometrie.this.firePropertyChange("grafik",false,true); 
        	}
        });   
        
		// Item listeners fire only on a change, so this initial pass matches the enabled state to
		// whatever each combo holds after construction.
		if ( cb_atyp_o.get_nr() <2) {
			ed_atiefe_o.setEnabled(false);
			ed_abmauer_o.setEnabled(false);
			ed_ll_o.setEnabled(false);
		}else{
			ed_atiefe_o.setEnabled(true);
			ed_abmauer_o.setEnabled(true);
			ed_ll_o.setEnabled(true);
		}
		if ( cb_atyp_u.get_nr() <2) {
			ed_atiefe_u.setEnabled(false);
			ed_abmauer_u.setEnabled(false);
			ed_ll_u.setEnabled(false);
		}else{
			ed_atiefe_u.setEnabled(true);
			ed_abmauer_u.setEnabled(true);
			ed_ll_u.setEnabled(true);
		}
		if ( cb_halt.get_nr() <3) {
			ed_b_ausst.setEnabled(false);
		}else {
			ed_b_ausst.setEnabled(true);	
		}
    }  
    /**
     * Editors are filled before the combos. The stored object becomes data_geo, so later get_data
     * calls overwrite the fields of the caller's instance.
     */
    public void set_data(Data_geometrie daten){
	 this.data_geo=daten;
	 this.ed_laenge.setValue(data_geo.laenge);
	 this.ed_dicke.setValue(data_geo.dicke);
	 this.ed_lhoehe.setValue(data_geo.lichte_hoehe);
	 this.ed_doben.setValue(data_geo.dd_oben);
	 this.ed_ghoehe.setValue(data_geo.gesamt_hoehe);
	 this.ed_atiefe_o.setValue(data_geo.al_tiefe_o);
	 this.ed_abmauer_o.setValue(data_geo.al_abmauer_o);
	 this.ed_ll_o.setValue(data_geo.al_sweite_o);
	 this.ed_atiefe_u.setValue(data_geo.al_tiefe_u);
	 this.ed_abmauer_u.setValue(data_geo.al_abmauer_u);
	 this.ed_ll_u.setValue(data_geo.al_sweite_u);
	 this.ed_b_ausst.setValue(data_geo.b_ausst);
	 this.cb_atyp_o.set_nr(data_geo.al_typ_o );
	 this.cb_atyp_u.set_nr(data_geo.al_typ_u );
	 this.cb_halt.set_nr(data_geo.wand_typ );
    }
 
    /**
     * daten and data_geo refer to the same object, so the returned value is the panel's own held
     * instance, not a copy. Values from disabled editors are copied as well.
     */
    public Data_geometrie get_data() {
    	Data_geometrie daten=this.data_geo;  
    	data_geo.laenge        = ed_laenge.getValue(); 
    	data_geo.dicke         = ed_dicke.getValue();
    	data_geo.lichte_hoehe  = ed_lhoehe.getValue();
    	data_geo.dd_oben       = ed_doben.getValue();
    	data_geo.gesamt_hoehe  = ed_ghoehe.getValue();
    	data_geo.al_tiefe_o     = ed_atiefe_o.getValue();
    	data_geo.al_abmauer_o   = ed_abmauer_o.getValue();
    	data_geo.al_sweite_o    = ed_ll_o.getValue();
    	data_geo.al_tiefe_u     = ed_atiefe_u.getValue();
    	data_geo.al_abmauer_u   = ed_abmauer_u.getValue();
    	data_geo.al_sweite_u    = ed_ll_u.getValue();
    	data_geo.b_ausst        = ed_b_ausst.getValue();
    	// Clamps the type numbers. Example: combo number 0 is stored as 1 (nk1), and a bracing
    	// number of 0 or 1 is stored as 2.
    	data_geo.al_typ_o      = Math.max(cb_atyp_o.get_nr(),nk1);
    	data_geo.al_typ_u      = Math.max(cb_atyp_u.get_nr(),nk1);
    	data_geo.wand_typ       = Math.max(cb_halt.get_nr(),     2);
        return daten;
    }
    /**
     * Each call writes one line, so the messages stand one per row.
     */
    private void text_add(String text) {
      	jTextArea.append(text);
    	jTextArea.append("\n");
   }  
    private void ausgeben() {    
    	// Reads the editors first, so the checks see the current input even if no Enter was
    	// pressed; as a side effect it also updates data_geo.
    	this.data_geo=get_data();
    	int mw_halt	= this.data_geo.wand_typ;     
    	double hs=data_geo.lichte_hoehe;
    	double wdicke=data_geo.dicke;
    	double wlaenge=data_geo.laenge;     		
    	double atiefe_o=data_geo.al_tiefe_o; 
    	double atiefe_u=data_geo.al_tiefe_u;  
    	double abmauer_o=data_geo.al_abmauer_o; 
    	double abmauer_u=data_geo.al_abmauer_u;  
    	boolean fehler=false;
    	// Separator line that marks the start of each run in the accumulating text area.
    	text_add("---------------------------------------------------------------");
		// Only a note: fehler stays false. Example: hs=2.75, d=0.10 gives 27.5 > 25, so the hint
		// appears but "Keine Fehler gefunden" can still follow.
		if (hs/wdicke > 25.0 ) {
			text_add("Hinweis: hs/d > 25!");
		}
		
		// Applies only to walls thinner than 0.24 m. Example: d=0.175, hs=3.00 is reported as an
		// error.
		if (wdicke<0.24 && hs > 2.75){	    		
				text_add("Fehler: Lichte Geschoßhöhe > 2,75 m");
				fehler=true;
		}
		// Applies only to walls of 0.24 m or more when at least one support type is above 1.
		// Example: d=0.24 gives a limit of 12*0.24=2.88, so hs=3.00 fails.
		if (((data_geo.al_typ_o>1) ||  (data_geo.al_typ_u>1)) && wdicke >= 0.24 && hs > 12*wdicke){	    		
			text_add("Fehler: Lichte Geschoßhöhe > 12*d");
			fehler=true;
		}
		// Cross-section test on thickness times length. Example: 0.115*0.30=0.0345 < 0.04 is an
		// error.
		if (wdicke*wlaenge<0.04) {	    		
			text_add("Fehler: Fläche < 0.04 m2 ist unzulaessig.");
			fehler=true;	    		
		}	        
		// Bracing type 3 limits b to 15*d and prints that limit. Example: d=0.24 allows about 3.6
		// m.
		if (mw_halt==3 && data_geo.b_ausst > 15 *wdicke){
			text_add("Fehler: Max. Abstand einer aussteifenden Querwand vom freien Rand (m): "+15.0*wdicke);
			fehler=true;
		}
		// Bracing type 4 doubles the factor to 30*d. Example: d=0.24 allows about 7.2 m.
		if ( mw_halt==4 && data_geo.b_ausst > 30 *wdicke){
			text_add("Fehler: Max. Abstand der aussteifenden Querwände (m): "+30.0*wdicke);
			fehler=true;
		}
		// Checked only when the top support type is above 1, the same condition that enables its
		// editors. Example: depth 0.20 plus set-back 0.05 gives 0.25 > d=0.24, which is an error.
		if ( data_geo.al_typ_o>1 && atiefe_o +abmauer_o > wdicke) {	    		
			text_add("Fehler oben: Abmauerung + Auflagertiefe > Wanddicke!");
			fehler=true;
		}
		if ( data_geo.al_typ_u>1 && atiefe_u +abmauer_u > wdicke) {	    		
			text_add("Fehler unten: Abmauerung + Auflagertiefe > Wanddicke!");
			fehler=true;
		}
		// Reached only when no check set fehler; hints such as hs/d > 25 do not count as errors.
		if (fehler==false){
			text_add("Keine Fehler gefunden");
		}
		// An empty line that separates this run from the next one.
		text_add("");
    }   
}
