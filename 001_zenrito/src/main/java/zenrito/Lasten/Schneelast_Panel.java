/*
 * Builds a fixed-layout Swing form for snow load input: two combo boxes for zone and roof form,
 * seven numeric Double_Editor fields and a checkbox for the snow guard, all tied to one Schneelast
 * object. set_data copies that object's values into the controls, and get_data writes the controls
 * back into the same object and returns it. Changes in the combos, the checkbox and the editors
 * (on focus loss) fire a "grafik" property change so listeners outside the panel can react.
 * Pressing Enter in an editor checks its range and, only if it passes, moves focus along a ring of
 * fields that ends back at the height field.
 */
package zenrito.Lasten;

import zenrito.Editor.Double_Editor;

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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * <p>Überschrift: Parameterbedienoberfläche für Schneelast</p>
 * <p>Beschreibung: Liest die Parameter ein</p>
 */

public class Schneelast_Panel  extends JPanel
{  
	/**
	 * Holds the object being edited; it starts as a fresh Schneelast so jbInit can fill the combo
	 * boxes, and set_data replaces it with the caller's reference.
	 */
	Schneelast data = new Schneelast();
	private final int nk1 = 1;
  private final int nk2 = 2;
  private final int nk3 = 3;
  JLabel jLabel1 = new JLabel();
  JLabel lbl_alfa_links = new JLabel();
  JLabel lbl_h_ueber_nn = new JLabel();
  JLabel lbl_alfa_rechts = new JLabel();
  JComboBox cb_slzone = new JComboBox();
  JComboBox cb_dachform = new JComboBox();
  /**
   * The editors created here are replaced by new instances in jbInit; listeners read these fields
   * when they run, so they use the instances that were added to the panel.
   */
  Double_Editor ed_h_ueber_nn = new Double_Editor(nk1);
  Double_Editor ed_alfa1 = new Double_Editor(nk1);
  Double_Editor ed_alfa2 = new Double_Editor(nk1);
  Double_Editor ed_bb = new Double_Editor(nk3);
  Double_Editor ed_hh = new Double_Editor(nk3);  
  Double_Editor ed_b_anbau = new Double_Editor(nk3);
  Double_Editor ed_gitter = new Double_Editor(nk3);  
  JCheckBox chb_gitter = new JCheckBox ("Schneefanggitter");

  public Schneelast_Panel()
  {
 	// When the panel is added to a shown hierarchy, focus goes to the height field and the
 	// checkbox and snow-guard editor follow data.get_gitter(): 1 selects the box and makes the
 	// editor editable, any other value clears both.
 	addAncestorListener(new AncestorListener()
 	{    
  	public void ancestorAdded(AncestorEvent arg0)
    {
    	ed_h_ueber_nn.requestFocus();
    	if (data.get_gitter()==1)
    	{
    		chb_gitter.setSelected(true);
      	ed_gitter.setEditable(true);
    	}
    	else 
  		{
  			chb_gitter.setSelected(false);
      	ed_gitter.setEditable(false);
  		}
    }
    public void ancestorMoved(AncestorEvent arg0){}
    public void ancestorRemoved(AncestorEvent arg0){}
  	});
 	
  	
    // An exception while building the layout is printed and the constructor still returns.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }


  void jbInit() throws Exception
  {
    jLabel1.setHorizontalAlignment( SwingConstants.CENTER );
    jLabel1.setBackground(Color.lightGray );
    jLabel1.setFont(new Font("Dialog", Font.PLAIN, 13));
    jLabel1.setForeground(SystemColor.textHighlight);
    jLabel1.setBorder(BorderFactory.createRaisedBevelBorder());
    jLabel1.setText("Schneelasten");
    
    // With a null layout each component is placed only by its setBounds rectangle; one added
    // without bounds keeps zero size and is not visible.
    this.setLayout(null);
    this.setBackground(SystemColor.control);
    this.setSize(new Dimension(443, 546));
              
    lbl_alfa_links.setText("Dachneigung links (°)");
    lbl_h_ueber_nn.setText("Höhe über dem Meeresspiegel (m)");
    lbl_alfa_rechts.setText("Dachneigung rechts (°)");
    jLabel1.setBounds(new Rectangle(12, 21, 379, 34));
    lbl_alfa_links.setBounds(new Rectangle(12, 279, 251, 20));
    lbl_h_ueber_nn.setBounds(new Rectangle(12, 129, 251, 20));
    lbl_alfa_rechts.setBounds(new Rectangle(12, 309, 251, 20));
    cb_slzone.setBounds(new Rectangle(12, 88, 379, 25));

    cb_dachform.setBounds(new Rectangle(12, 208, 379, 25));
        

    this.add(jLabel1);
    this.add(lbl_alfa_links);
    this.add(lbl_h_ueber_nn);
    this.add(lbl_alfa_rechts);
    this.add(cb_slzone, null);
    this.add(cb_dachform, null);
     
    // Items come from data's lists, and the row count equals the item count so the drop-down shows
    // every entry without scrolling. sl_zone must lie between -1 and the item count minus one, or
    // setSelectedIndex throws. The index is set before the listener is attached, so this setup
    // fires no "grafik" change.
    for (int i=0; i<data.anz_sl_zonen; i++) cb_slzone.addItem(data.liste_sl_zonen[i]);
      cb_slzone.setMaximumRowCount(data.anz_sl_zonen);
      cb_slzone.setSelectedIndex(data.sl_zone);
       
      cb_slzone.addItemListener(new ItemListener()
      {
  			public void itemStateChanged(ItemEvent e)
  			{
  				// Old value false and new value true differ, so each call reaches the listeners
  				// registered for "grafik"; the same pattern is used throughout.
  				firePropertyChange("grafik", false, true);
  				ed_h_ueber_nn.requestFocusInWindow();
  			}
  		});   
    
    for (int i=0; i<data.anz_dach; i++) cb_dachform.addItem(data.liste_dach[i]);
      cb_dachform.setMaximumRowCount(data.anz_dach);
      cb_dachform.setSelectedIndex(data.dach_form);
       
      cb_dachform.addItemListener(new ItemListener()
      {
  			public void itemStateChanged(ItemEvent e)
  			{
  				firePropertyChange("grafik", false, true);
  				ed_h_ueber_nn.requestFocusInWindow();				
  			}
  		});   
    

    // Each editor is built the same way: focus loss fires "grafik", and Enter runs check_minmax
    // with the field's limits, here 0 to 5000 m. Focus moves on only when the check returns true,
    // so an out-of-range entry leaves focus in this field.
    ed_h_ueber_nn = new Double_Editor(nk1);
    ed_h_ueber_nn.addFocusListener(new FocusAdapter() 
    {
    	public void focusLost(FocusEvent e) 
    	{
    		firePropertyChange("grafik", false, true);    			
    	}
    });
    
    ed_h_ueber_nn.setBounds(new Rectangle(321, 129, 70, 20)); 
       
    ed_h_ueber_nn.addActionListener(new ActionListener()
    {
  		public void actionPerformed(ActionEvent e)
  		{
  			if (ed_h_ueber_nn.check_minmax(0., 5000.)) ed_bb.requestFocusInWindow();
  		}
  	});	    
        
    this.add(ed_h_ueber_nn);
            
    // Building width is checked against 1 to 100 m before focus moves to the left roof slope.
    ed_bb = new Double_Editor(nk3);
    ed_bb.addFocusListener(new FocusAdapter() 
    {
    	public void focusLost(FocusEvent e) 
    	{
    		 firePropertyChange("grafik", false, true);    			
    	}
    });
    
    ed_bb.setBounds(new Rectangle(321, 249, 70, 20)); 
       
    ed_bb.addActionListener(new ActionListener()
    {
  		public void actionPerformed(ActionEvent e)
  		{
  			if (ed_bb.check_minmax(1., 100.)) ed_alfa1.requestFocusInWindow();
  		}
  	});	    
        
    this.add(ed_bb);
    
    ed_alfa1 = new Double_Editor(nk1);
    ed_alfa1.addFocusListener(new FocusAdapter() 
    {
    	public void focusLost(FocusEvent e) 
    	{
    		 
    		firePropertyChange("grafik", false, true);    			
    	}
    });
    
    ed_alfa1.setBounds(new Rectangle(321, 279, 70, 20)); 
       
    ed_alfa1.addActionListener(new ActionListener()
    {
  		public void actionPerformed(ActionEvent e)
  		{
  			// Both roof slopes share the limits 1 to 80 degrees.
  			if (ed_alfa1.check_minmax(1., 80.)) ed_alfa2.requestFocusInWindow();
  		}
  	});	    
        
    this.add(ed_alfa1);
    
    ed_alfa2 = new Double_Editor(nk1);
    ed_alfa2.addFocusListener(new FocusAdapter() 
    {
    	public void focusLost(FocusEvent e) 
    	{
    		 firePropertyChange("grafik", false, true);    			
    	}
    });
    
    ed_alfa2.setBounds(new Rectangle(321, 309, 70, 20)); 
       
    ed_alfa2.addActionListener(new ActionListener()
    {
  		public void actionPerformed(ActionEvent e)
  		{
  			if (ed_alfa2.check_minmax(1., 80.)) ed_b_anbau.requestFocusInWindow();
  		}
  	});	    
        
    this.add(ed_alfa2);        

    ed_b_anbau = new Double_Editor(nk3);
    ed_b_anbau.addFocusListener(new FocusAdapter() 
    {
    	public void focusLost(FocusEvent e) 
    	{
    		 
    		firePropertyChange("grafik", false, true);    			
    	}
    });
    
    ed_b_anbau.setBounds(new Rectangle(321, 363, 70, 20)); 
       
    ed_b_anbau.addActionListener(new ActionListener()
    {
  		public void actionPerformed(ActionEvent e)
  		{
  			// Annex width, height difference and snow-guard distance all use 0.2 to 10 m.
  			if (ed_b_anbau.check_minmax(0.2, 10.)) ed_hh.requestFocusInWindow();
  		}
  	});	    
        
    this.add(ed_b_anbau);  
    
    ed_hh = new Double_Editor(nk3);
    ed_hh.addFocusListener(new FocusAdapter() 
    {
    	public void focusLost(FocusEvent e) 
    	{
    		 
    		firePropertyChange("grafik", false, true);    			
    	}
    });
    
    ed_hh.setBounds(new Rectangle(321, 393, 70, 20)); 
       
    ed_hh.addActionListener(new ActionListener()
    {
  		public void actionPerformed(ActionEvent e)
  		{
  			if (ed_hh.check_minmax(0.2, 10.)) ed_gitter.requestFocusInWindow();
  		}
  	});	    
        
    this.add(ed_hh);  

    ed_gitter = new Double_Editor(nk3);
    ed_gitter.addFocusListener(new FocusAdapter() 
    {
    	public void focusLost(FocusEvent e) 
    	{
    		 
    		firePropertyChange("grafik", false, true);    			
    	}
    });
    
    ed_gitter.setBounds(new Rectangle(321, 454, 70, 20)); 
       
    ed_gitter.addActionListener(new ActionListener()
    {
  		public void actionPerformed(ActionEvent e)
  		{
  			// Enter here closes the ring by returning to the height field, so the order is height,
  			// building width, left slope, right slope, annex width, height difference, snow-guard
  			// distance.
  			if (ed_gitter.check_minmax(0.2, 10.)) ed_h_ueber_nn.requestFocusInWindow();
  		}
  	});	    
        
    this.add(ed_gitter);

    
    // These labels are local; the last setBounds call decides where each one is placed.
    JLabel lbl_breite = new JLabel();
    lbl_breite.setText("Breite Gebäude (m)");
    lbl_breite.setBounds(new Rectangle(12, 282, 251, 20));
    lbl_breite.setBounds(12, 249, 251, 20);
    
    this.add(lbl_breite);
        
    JLabel lbl_b_anbau = new JLabel();
    lbl_b_anbau.setText("Breite Anbau (m)");
    lbl_b_anbau.setBounds(new Rectangle(12, 282, 251, 20));
    lbl_b_anbau.setBounds(12, 366, 251, 20);    

  
    this.add(lbl_b_anbau);

    JLabel lbl_h_traufe = new JLabel();
    lbl_h_traufe.setText("Höhe zw. Gebäudetraufe und Anbau (m)");
    lbl_h_traufe.setBounds(new Rectangle(12, 282, 251, 20));
    lbl_h_traufe.setBounds(12, 393, 294, 20);
    
    this.add(lbl_h_traufe);

    JLabel lblAbstandSchneefanggitterm = new JLabel();
    lblAbstandSchneefanggitterm.setText("Abstand Schneefanggitter (m)");
    lblAbstandSchneefanggitterm.setBounds(new Rectangle(12, 282, 251, 20));
    lblAbstandSchneefanggitterm.setBounds(12, 485, 251, 20);
    this.add(lblAbstandSchneefanggitterm);

    // Selecting the checkbox makes the snow-guard editor editable, clearing it makes it read-only;
    // either way focus moves to that editor and "grafik" fires. This also runs when set_data
    // changes the selection in code.
    chb_gitter.addItemListener(new ItemListener()
    {
			public void itemStateChanged(ItemEvent arg0)
			{
			  if (chb_gitter.isSelected())
			  {
			  	ed_gitter.setEditable(true); 
			  }
			  else ed_gitter.setEditable(false);			  	
			  ed_gitter.requestFocusInWindow();
			  firePropertyChange("grafik", false, true);
			}
		});
    
    chb_gitter.setBounds(12, 450, 212, 29); 
    this.add(chb_gitter);
  }


  /**
   * Stores the given object by reference and loads its values into the controls. Changing a combo
   * index or the checkbox state here triggers that control's item listener, so "grafik" fires for
   * each one whose selection actually changes. Both stored indices must be valid for their combo
   * or setSelectedIndex throws.
   */
  public void set_data(Schneelast daten)
  {
    data = daten;

    ed_h_ueber_nn.setValue(data.h_ueber_nn);
    ed_bb.setValue(data.geb_bb);
    ed_alfa1.setValue(data.alfa_1);
    ed_alfa2.setValue(data.alfa_2);            
    ed_hh.setValue(data.anb_hh);   
    ed_b_anbau.setValue(data.anb_bb);    
    ed_gitter.setValue(data.b_gitter_1);
    
    cb_slzone.setSelectedIndex(data.sl_zone);
    cb_dachform.setSelectedIndex(data.dach_form);
    
    
    //chb_gitter
    if (data.get_gitter()==1)
    {
    	chb_gitter.setSelected(true);
    }
    else chb_gitter.setSelected(false);

  }

  /**
   * Writes every control back into the object last passed to set_data, or the panel's initial one,
   * and returns that same reference, so the caller's object is changed in place. Example: a
   * checked snow-guard box stores set_gitter(1), an unchecked one set_gitter(0).
   */
  public Schneelast get_data()
  {
    data.h_ueber_nn = ed_h_ueber_nn.getValue();
    data.geb_bb = ed_bb.getValue();
    data.alfa_1 = ed_alfa1.getValue();
    data.alfa_2 = ed_alfa2.getValue();
    data.anb_hh= ed_hh.getValue();
    data.anb_bb= ed_b_anbau.getValue();
    data.b_gitter_1= ed_gitter.getValue();
    data.sl_zone = cb_slzone.getSelectedIndex();
    data.dach_form = cb_dachform.getSelectedIndex();
    //chb_gitter
    if (chb_gitter.isSelected())
    {
    	data.set_gitter(1);
    }
    else
    {
    	data.set_gitter(0);
    }
    return data;
  }
  
  /**
   * Has an empty body, so calling it changes nothing in the panel.
   */
  public void set_sprache()
  {    
  }   
}
