/*
 * Input panel for the moment factor beta, with a combo box that chooses how beta is determined and
 * three number editors: the factor itself and the moments about the y and z axes. The combo choice
 * decides which editors are editable. Leaving an editor or changing the choice fires the "grafik"
 * property, which Oberflaeche uses to recalculate and repaint. set_data and get_data copy values
 * between the editors and a Durchstanzen object.
 */
package fenterio;

import zenrito.Combos.Box_faktor_beta_ds;
import zenrito.Editor.Double_Editor;
import zenrito.Stahlbeton.Durchstanzen;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Panel_faktor_beta extends JPanel {

	/**
	 * Starts as the panel's own Durchstanzen; set_data replaces it with the caller's object, and
	 * get_data then writes into that same instance.
	 */
	Durchstanzen data = new Durchstanzen();
	
	private final int nk1 = 1;
	private final int nk3 = 3;
	
	private static final long serialVersionUID = 1L;
	private JLabel l_ermittlungsart = null;
	private Double_Editor ed_faktor_m = null;
	private Double_Editor ed_medy = null;
	private Double_Editor ed_medz = null;
	Box_faktor_beta_ds cb_faktor_beta = new Box_faktor_beta_ds();

	/**
	 * This method initializes 
	 * 
	 */
	public Panel_faktor_beta() 
	{
		super();
		// Each time the panel is shown, the factor editor is reloaded from data.faktor_m, so it
		// reflects values changed elsewhere.
		addComponentListener(new ComponentAdapter()
		{   public void componentShown(ComponentEvent arg0)
		{	ed_faktor_m.setValue(data.faktor_m); 
		}});
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	
	private void initialize() 
	{
		cb_faktor_beta.setBounds(new Rectangle(189, 96, 200, 25));
		l_ermittlungsart = new JLabel();
		l_ermittlungsart.setBounds(new Rectangle(15, 100, 162, 16));
		l_ermittlungsart.setText("Ermittlungsart");
		this.setSize(620, 773);
		// With a null layout, every component is placed only by its setBounds rectangle.
		this.setLayout(null);
		this.add(l_ermittlungsart, null);
		
		ed_faktor_m = new Double_Editor(nk3);
		ed_faktor_m.setBounds(new Rectangle(309, 165, 80, 16));
		// On Enter, focus moves on to M,Edy only when check_minmax accepts the factor for the
		// range 1.0 to 5.0.
		ed_faktor_m.addActionListener(new ActionListener()
		{ public void actionPerformed(ActionEvent e) 
		{ if (ed_faktor_m.check_minmax(1.000,5.000) == true) ed_medy.requestFocusInWindow();}});
		// The old value false and the new value true always differ, so the event is fired on every
		// focus loss.
		ed_faktor_m.addFocusListener(new FocusAdapter()
		{public void focusLost(FocusEvent e)
		{firePropertyChange("grafik",false, true);}
			
		});
		this.add(ed_faktor_m);
		
		ed_medy = new Double_Editor(nk3);
        ed_medy.setBounds(new Rectangle(309, 217, 80, 16));
        // Enter moves focus on around a cycle, factor to M,Edy to M,Edz and back to the factor,
        // each step only when the value passes its ±999999 range check.
        ed_medy.addActionListener(new ActionListener()
        {   public void actionPerformed(ActionEvent e) 
        { if (ed_medy.check_minmax(-999999.000,999999.000) == true) ed_medz.requestFocusInWindow();}});
        ed_medy.addFocusListener(new FocusAdapter()
        {   public void focusLost(FocusEvent e)
        {   firePropertyChange("grafik",false, true);
        	// Property listeners run synchronously inside firePropertyChange, so the editor shows
        	// whatever data.faktor_m holds after they have finished.
        	ed_faktor_m.setValue(data.faktor_m); }            
        });
        this.add(ed_medy);
		
		ed_medz = new Double_Editor(nk3);
		ed_medz.setBounds(new Rectangle(309, 246, 80, 16));
		ed_medz.addActionListener(new ActionListener()
		{ public void actionPerformed(ActionEvent e) 
		{ if (ed_medz.check_minmax(-999999.000,999999.000) == true) ed_faktor_m.requestFocusInWindow();}});
		ed_medz.addFocusListener(new FocusAdapter()
		{   public void focusLost(FocusEvent e)
		{   firePropertyChange("grafik",false, true);
		ed_faktor_m.setValue(data.faktor_m); }           
		});
		this.add(ed_medz);
		
		// The item listener is added after this set_nr, so the initial choice does not change
		// which editors are editable.
		cb_faktor_beta.set_nr(data.log_fak_beta);
		cb_faktor_beta.addItemListener(new ItemListener()
		{   public void itemStateChanged(ItemEvent e)
		{		
			// Choice 0 locks all three editors and sets the factor from calc_beta_std with
			// data.stuetzen_lage. Choice 2 unlocks the two moments and locks the factor. Any other
			// choice unlocks the factor and focuses it.
			if (cb_faktor_beta.get_nr() == 0) // Standardwert aus der Stuetzenlage
			{
				ed_medy.setEditable(false);
				ed_medz.setEditable(false);
				ed_faktor_m.setEditable(false);
				ed_faktor_m.setValue(data.calc_beta_std(data.stuetzen_lage));
			}
			else if (cb_faktor_beta.get_nr() == 2) // Momente eingeben
			{
				ed_faktor_m.setEditable(false);
				ed_medy.setEditable(true);
				ed_medz.setEditable(true);
			}
			else // Faktor direkt eingeben
			{
				ed_medy.setEditable(false);
				ed_medz.setEditable(false);
				ed_faktor_m.setEditable(true);
				ed_faktor_m.requestFocus();
			}
			// The event fires after the editors have been switched, and then the factor editor is
			// reloaded from data.faktor_m.
			firePropertyChange("grafik",false, true);
			ed_faktor_m.setValue(data.faktor_m);
			
		}});
		
		this.add(cb_faktor_beta, null);


		JLabel lbl_ueber = new JLabel();
		lbl_ueber.setText("Berechnung des Momentenfaktors beta");
		lbl_ueber.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_ueber.setForeground(SystemColor.textHighlight);
		lbl_ueber.setFont(new Font("Dialog", Font.PLAIN, 13));
		lbl_ueber.setBorder(BorderFactory.createRaisedBevelBorder());
		lbl_ueber.setBackground(Color.LIGHT_GRAY);
		lbl_ueber.setBounds(12, 13, 377, 34);

		this.add(lbl_ueber);
		
		JLabel lbl_FaktorBeta = new JLabel();
		lbl_FaktorBeta.setText("Faktor beta (-)");
		lbl_FaktorBeta.setBounds(new Rectangle(15, 100, 162, 16));
		lbl_FaktorBeta.setBounds(15, 165, 162, 16);
		this.add(lbl_FaktorBeta);

		// All three editors start locked, the same state as choice 0.
		ed_medy.setEditable(false);
		ed_medz.setEditable(false);
		ed_faktor_m.setEditable(false);
		
		JLabel lbl_medy = new JLabel();
		lbl_medy.setText("Moment um die y-Achse M,Edy (kNm)");
		lbl_medy.setBounds(15, 217, 260, 16);
		this.add(lbl_medy);

		JLabel lbl_medz = new JLabel();
		lbl_medz.setText("Moment um die z-Achse M,Edz (kNm)");
		lbl_medz.setBounds(15, 246, 260, 16);
		this.add(lbl_medz);
				
	}

	/**
	 * Replaces the model, then loads the three editors and the combo choice from it.
	 */
	public void set_data(Durchstanzen daten)
	{
		data = daten;
		ed_faktor_m.setValue(data.faktor_m);
		ed_medy.setValue(data.m_edy);
		ed_medz.setValue(data.m_edz);
		cb_faktor_beta.set_nr(data.log_fak_beta);
	}

	/**
	 * Writes the editor values and the combo choice back into the held object and returns that
	 * same object.
	 */
	public Durchstanzen get_data()
	{
		Durchstanzen daten = data;
		data.faktor_m = ed_faktor_m.getValue();
		data.m_edy = ed_medy.getValue();
		data.m_edz = ed_medz.getValue();
		data.log_fak_beta = cb_faktor_beta.get_nr();
		
		return daten;
	}
}
