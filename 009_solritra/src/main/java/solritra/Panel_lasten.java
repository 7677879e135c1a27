/*
 * Edits the load settings held in a Data_lasten object: two numeric editors for wall weight and
 * transverse wind load, and two combo boxes filled from lists in Data_lasten. Pressing Enter in a
 * numeric editor checks its range; when the check returns true, focus moves to the other editor
 * and "grafik" fires. Any combo change fires "grafik" as well. set_data copies an object's values
 * into the controls, and get_data writes the controls back into that same object and returns it.
 */
package solritra;

import zenrito.Editor.Double_Editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_lasten extends JPanel
{   
	/**
	 * Starts as a fresh default instance that supplies list contents and starting indexes;
	 * set_data replaces it with the caller's object.
	 */
	private Data_lasten data_lasten = new Data_lasten();
	
    private final int nk1 = 1;    //Nachkommastellen edit/label
    private final int nk3 = 3;

	private static final long serialVersionUID = 1L;
	
	private JLabel l_wandgewicht = null;
    private JLabel l_lastart = null;
	private Double_Editor ed_gewicht = null;
	private Double_Editor ed_wind = null;
    JComboBox<String> cb_lastart = null;
    JComboBox<String> cb_fvk0 = null;
    
	public Panel_lasten() 
	{
		// Puts the cursor in the weight editor whenever the panel is added to a shown hierarchy.
		addAncestorListener (new AncestorListener()
		{
			public void ancestorAdded(AncestorEvent arg0) 
    		{
				ed_gewicht.requestFocus();
    		}

			public void ancestorMoved(AncestorEvent arg0) 
			{}

			public void ancestorRemoved(AncestorEvent arg0) 
			{}
		});
		
		initialize();
	}

	private void initialize() 
	{    	
		cb_lastart = new JComboBox<String>();
		cb_lastart.setBounds(new Rectangle(121, 180, 200, 25));
		
		cb_fvk0 = new JComboBox<String>();
		cb_fvk0.setBounds(new Rectangle(121, 216, 200, 25));
		
		l_lastart = new JLabel();
		l_lastart.setBounds(new Rectangle(16, 184, 97, 16));
		l_lastart.setText("Lastart");
		
		l_wandgewicht = new JLabel();
		l_wandgewicht.setBounds(new Rectangle(16, 78, 191, 16));
		l_wandgewicht.setText("Wandgewicht (kN/m\u00B3)");
		
		this.setSize(603, 517);
		
		this.setLayout(null);
		this.add(l_wandgewicht, null);
		this.add(l_lastart, null);
		
		// Both numeric editors are built with nk3, three decimal places.
		ed_gewicht = new Double_Editor(nk3);
		ed_gewicht.setBounds(new Rectangle(241, 78, 80, 16));	
		ed_gewicht.addActionListener(new ActionListener()
    	{
    		public void actionPerformed(ActionEvent e) 
    		{
    			// The weight range is 0 to 25. When check_minmax returns true, focus jumps to the
    			// wind editor, so Enter cycles between the two fields.
    			if (ed_gewicht.check_minmax(0., 25.))
    			{
    				ed_wind.requestFocus();
    				firePropertyChange("grafik",false,true);
    			}
    		}
    	});
		this.add(ed_gewicht);
		
		ed_wind = new Double_Editor(nk3);
		ed_wind.setBounds(new Rectangle(241, 111, 80, 16));
		ed_wind.addActionListener(new ActionListener()
    	{
    		public void actionPerformed(ActionEvent e) 
    		{
    			// The wind range is 0 to 10; when the check returns true, focus returns to the
    			// weight editor.
    			if (ed_wind.check_minmax(0., 10.))
    			{
    				ed_gewicht.requestFocus();
    				firePropertyChange("grafik",false,true);	    				
    			}
    		}
    	});
		this.add(ed_wind);
		
		this.add(cb_lastart, null);
		this.add(cb_fvk0, null);
		
		// Combo entries come from Data_lasten, and the stored indexes must lie within the counts
		// or setSelectedIndex throws. Each listener is added after the initial selection, so
		// building the panel fires no "grafik" event.
		for (int i=0; i< data_lasten.anz_lastart; i++)
		{
			cb_lastart.addItem(data_lasten.liste_lastart[i]);
		}
		cb_lastart.setSelectedIndex(data_lasten.lastart);
		cb_lastart.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e) 
			{
				firePropertyChange("grafik",false,true);
			}
		});

		for (int i=0; i< data_lasten.anz_fvk0; i++)
		{
			cb_fvk0.addItem(data_lasten.liste_fvk0[i]);
		}
		cb_fvk0.setSelectedIndex(data_lasten.mit_fvk0);
		cb_fvk0.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent arg0) 
			{
				firePropertyChange("grafik",false,true);
			}
		});
		
		JLabel lblLasten = new JLabel();
		lblLasten.setText("Weitere Daten");
		lblLasten.setHorizontalAlignment(SwingConstants.CENTER);
		lblLasten.setForeground(SystemColor.textHighlight);
		lblLasten.setFont(new java.awt.Font("Dialog", 0, 13));
		lblLasten.setBorder(BorderFactory.createRaisedBevelBorder());
		lblLasten.setBackground(Color.LIGHT_GRAY);
		lblLasten.setBounds(12, 13, 309, 34);
		add(lblLasten);
		
		JLabel lb_schubnachweis = new JLabel();
		lb_schubnachweis.setText("Schubnachweis");
		lb_schubnachweis.setBounds(new Rectangle(16, 388, 97, 16));
		lb_schubnachweis.setBounds(16, 220, 97, 16);
		add(lb_schubnachweis);
		
		JLabel lblWindlastQuerknm = new JLabel();
		lblWindlastQuerknm.setText("Windlast quer (kN/m\u00B2)");
		lblWindlastQuerknm.setBounds(new Rectangle(16, 78, 191, 16));
		lblWindlastQuerknm.setBounds(17, 111, 191, 16);
		add(lblWindlastQuerknm);
	}
	
	//----------------------------------------------------------------------------------------------
	//Daten von Auftrag bereitstellen
	public void set_data(Data_lasten daten)
	{
		// The setSelectedIndex calls here do fire the item listeners when an index actually
		// changes, so loading data can send "grafik" events.
		data_lasten = daten;
		ed_gewicht.setValue(data_lasten.wand_gewicht);
		ed_wind.setValue(data_lasten.wind);
		cb_lastart.setSelectedIndex(data_lasten.lastart);
		cb_fvk0.setSelectedIndex(data_lasten.mit_fvk0);
	}
	
	//----------------------------------------------------------------------------------------------
	//Daten an Auftrag uebergeben
	public Data_lasten get_data()
	{
		// daten and data_lasten are the same object, so the control values are written into the
		// instance last passed to set_data, or into the default one, and that instance is
		// returned.
		Data_lasten daten = data_lasten;
		data_lasten.wand_gewicht = ed_gewicht.getValue();
		data_lasten.wind = ed_wind.getValue();
		data_lasten.lastart = cb_lastart.getSelectedIndex();
		data_lasten.mit_fvk0 = cb_fvk0.getSelectedIndex();
		return daten;
	}
}
