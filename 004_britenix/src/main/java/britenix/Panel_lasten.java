/*
 * Builds a fixed-layout panel for the wall weight, a wind redistribution factor and three option
 * combos: load kind, shear check and whether support reactions are computed. It also has an Info
 * button that opens explanatory text. Each editor focus loss and each combo change fires a
 * "grafik" property change so an outside listener can redraw. set_data stores the given
 * Data_lasten and loads the controls from it. get_data writes the control values back into that
 * same object and returns it. Pressing Enter in either editor, once its range check passes, moves
 * focus to the other editor.
 */
package britenix;

import zenrito.Dialog.Info;
import zenrito.Editor.Double_Editor;

import java.awt.Color;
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_lasten extends JPanel
	{

	/**
	 * This default instance only fills the combos during initialize. set_data replaces the
	 * reference, and get_data then modifies the caller's object in place.
	 */
	Data_lasten data_lasten = new Data_lasten();

	final private int nk1 = 1;
	final private int nk3 = 3;

	private Info info = new Info();

	private static final long serialVersionUID = 1L;

	private JLabel l_wandgewicht = null;

	private JLabel l_lastart = null;

	private Double_Editor ed_gewicht = null;

	private Double_Editor ed_fak_um = null;

	JComboBox<String> cb_lastart = null;

	JComboBox<String> cb_fvk0 = null;

	JComboBox<String> cb_aufl = null;

	public Panel_lasten()
		{
		// Each time the panel is shown, focus goes to the weight editor. ed_gewicht already exists
		// by then, because initialize runs in the constructor before any ancestor event can
		// arrive.
		this.addAncestorListener(new AncestorListener()
			{
			
			@Override
			public void ancestorRemoved(AncestorEvent arg0)
				{
				}
			
			@Override
			public void ancestorMoved(AncestorEvent arg0)
				{
				}
			
			@Override
			public void ancestorAdded(AncestorEvent arg0)
				{
				ed_gewicht.requestFocus();
				}
			});
		initialize();
		}

	private void initialize()
		{
		cb_lastart = new JComboBox<String>();
		cb_lastart.setBounds(new Rectangle(250, 144, 200, 25));
		cb_fvk0 = new JComboBox<String>();
		cb_fvk0.setBounds(new Rectangle(250, 180, 200, 25));
		cb_aufl = new JComboBox<String>();
		cb_aufl.setBounds(new Rectangle(250, 216, 200, 25));
		l_lastart = new JLabel();
		l_lastart.setBounds(new Rectangle(16, 148, 191, 16));
		l_lastart.setText("Lastart");
		l_wandgewicht = new JLabel();
		l_wandgewicht.setBounds(new Rectangle(16, 78, 337, 16));
		l_wandgewicht.setText("Wandgewicht (kN/m\u00B3)");
		this.setSize( 603, 517 );
		this.setLayout( null );
		this.add( l_wandgewicht, null );
		this.add( l_lastart, null );
		ed_gewicht = new zenrito.Editor.Double_Editor( 1 );
		ed_gewicht.setBounds( new Rectangle( 370, 78, 80, 16 ) );
		ed_gewicht.addActionListener( new ActionListener()
			{
			public void actionPerformed( ActionEvent e )
				{
				// When check_minmax(0, 25) returns true, focus moves on to the factor editor. The
				// factor editor's handler sends focus back, so Enter alternates between the two.
				if( ed_gewicht.check_minmax( 0, 25. ) )
					ed_fak_um.requestFocusInWindow();
				}
			});
		ed_gewicht.addFocusListener( new FocusAdapter()
			{
			public void focusLost( FocusEvent e )
				{
				firePropertyChange( "grafik", false, true );
				}
			});
		this.add( ed_gewicht );

		ed_fak_um = new zenrito.Editor.Double_Editor( 3 );
		ed_fak_um.setBounds( 370, 107, 80, 16 );
		ed_fak_um.addActionListener( new ActionListener()
			{
			public void actionPerformed( ActionEvent e )
				{
				// The range 0..1 matches the label: 1.0 is full fixation and 0.0 is a hinge.
				if( ed_fak_um.check_minmax( 0, 1. ) )
					ed_gewicht.requestFocusInWindow();
				}
			});
		ed_fak_um.addFocusListener( new FocusAdapter()
			{
			public void focusLost( FocusEvent e )
				{
				firePropertyChange( "grafik", false, true );
				}
			});
		this.add( ed_fak_um );

		// Combos füllen
		for( int i = 0; i < data_lasten.anz_lastart; i++ )
			cb_lastart.addItem( data_lasten.liste_lastart[ i ] );
		// lastart, mit_fvk0 and aufl_rechnen must each be a valid index into their list, or
		// setSelectedIndex throws IllegalArgumentException.
		cb_lastart.setSelectedIndex( data_lasten.lastart );
		cb_lastart.addItemListener( new ItemListener()
			{
			public void itemStateChanged( ItemEvent e )
				{
				firePropertyChange( "grafik", false, true );
				}
			});
		this.add( cb_lastart, null );

		for( int i = 0; i < data_lasten.anz_fvk0; i++ )
			cb_fvk0.addItem( data_lasten.liste_fvk0[ i ] );
		cb_fvk0.setSelectedIndex( data_lasten.mit_fvk0 );
		cb_fvk0.addItemListener( new ItemListener()
			{
			public void itemStateChanged( ItemEvent e )
				{
				firePropertyChange( "grafik", false, true );
				}
			});
		this.add( cb_fvk0, null );

		for( int i = 0; i < data_lasten.anz_aufl; i++ )
			cb_aufl.addItem( data_lasten.liste_aufl[ i ] );
		cb_aufl.setSelectedIndex( data_lasten.aufl_rechnen );
		cb_aufl.addItemListener( new ItemListener()
			{
			public void itemStateChanged( ItemEvent e )
				{
				firePropertyChange( "grafik", false, true );
				}
			});
		this.add( cb_aufl, null );
		
		JLabel lblLasten = new JLabel();
		lblLasten.setText("Weitere Daten");
		lblLasten.setHorizontalAlignment(SwingConstants.CENTER);
		lblLasten.setForeground(SystemColor.textHighlight);
		lblLasten.setFont(new java.awt.Font( "Dialog", java.awt.Font.PLAIN, 13 ) );
		lblLasten.setBorder( BorderFactory.createRaisedBevelBorder() );
		lblLasten.setBackground( Color.LIGHT_GRAY );
		lblLasten.setBounds(12, 13, 438, 34);
		add(lblLasten);
		
		JLabel lb_schubnachweis = new JLabel();
		lb_schubnachweis.setText("Schubnachweis");
		lb_schubnachweis.setBounds(new Rectangle(16, 388, 97, 16));
		// Only this second call counts. It puts the label at y 184, next to cb_fvk0 at y 180; the
		// label at 555 matches cb_aufl the same way.
		lb_schubnachweis.setBounds(16, 184, 191, 16);
		add(lb_schubnachweis);
		
		JLabel lblAuflagerreaktionenMitrechnen = new JLabel();
		lblAuflagerreaktionenMitrechnen.setText("Auflagerreaktionen mitrechnen");
		lblAuflagerreaktionenMitrechnen.setBounds(new Rectangle(16, 388, 97, 16));
		lblAuflagerreaktionenMitrechnen.setBounds(16, 220, 191, 16);
		add(lblAuflagerreaktionenMitrechnen);
		
		JLabel lblFaktorWindumlagerung = new JLabel();
		lblFaktorWindumlagerung.setText("Faktor Windumlagerung (1,0 = volle Einspannung)");
		lblFaktorWindumlagerung.setBounds(new Rectangle(16, 78, 191, 16));
		// This call decides the position: y 107, level with ed_fak_um.
		lblFaktorWindumlagerung.setBounds(16, 107, 337, 16);
		add(lblFaktorWindumlagerung);
		
		JButton btnInfo = new JButton("Info");
		btnInfo.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent arg0)
				{
				// The dialog is shown first and its text is rebuilt on each click.
				info.setVisible( true );
				add_info();
				}
			});
		btnInfo.setBounds(353, 303, 97, 25);
		add(btnInfo);
		}

	public void set_data( Data_lasten daten )
		{
		data_lasten = daten;
		// Setting editor values does not fire "grafik" here. Each combo whose index actually
		// changes does fire it, through its item listener.
		ed_gewicht.setValue( data_lasten.wand_gewicht );
		ed_fak_um.setValue( data_lasten.fak_um_wind );
		cb_lastart.setSelectedIndex( data_lasten.lastart );
		cb_fvk0.setSelectedIndex( data_lasten.mit_fvk0 );
		cb_aufl.setSelectedIndex( data_lasten.aufl_rechnen );
		}

	public Data_lasten get_data()
		{
		// daten and data_lasten are the same object, so the fields below update the held instance,
		// which is then returned.
		Data_lasten daten = data_lasten;
		data_lasten.wand_gewicht = ed_gewicht.getValue();
		data_lasten.fak_um_wind = ed_fak_um.getValue();
		data_lasten.lastart = cb_lastart.getSelectedIndex();
		data_lasten.mit_fvk0 = cb_fvk0.getSelectedIndex();
		data_lasten.aufl_rechnen = cb_aufl.getSelectedIndex();
		return daten;
		}

	private void add_info()
		{
		// setText(null) empties the text area, so repeated clicks do not pile up copies of the
		// text.
		info.textArea.setText( null );
		// Each section is a heading, a line from add_line, the body lines and a blank line.
		info.add_text( "Erläuterungen" );
		info.add_line();
		info.add_text( "" );
		
		info.add_text( "Auflagerreaktionen" );
		info.add_line();
		info.add_text( "Wenn die Auflagerreaktionen der Decken mitgerechnet werden, dann werden diese in der Mitte der Auflagertiefe" );
		info.add_text( "angesetzt." );
		info.add_text( "" );

		info.add_text( "Nachweise" );
		info.add_line();
		info.add_text( "Für die Nachweise am Wandkopf/fuß werden Auflagertiefe und Abmauerung (außer Dachdecke) addiert. In der Wandmitte" );
		info.add_text( "wird die volle Wanddicke berücksichtigt." );
		info.add_text( "" );

		info.add_text( "Rahmenrechnung" );
		info.add_line();
		info.add_text( "Die Lasten werden so angesetzt, wie sie eingegeben wurden. Soll die deutsche Regel (q/2 zu g) verwendet werden," );
		info.add_text( "dann muss das für g und q selbst eingegeben werden. Die Ermittlung der Auflagerreaktionen erfolgt dann aber auch mit" );
		info.add_text( "diesen Lasten! Durch Abschalten der Auflagerreaktionen lässt sich das vermeiden." );
		info.add_text( "" );

		info.add_text( "Horizontallasten" );
		info.add_line();
		info.add_text( "Die Horizontallasten können zwischen Volleinspannung (q*l²/12, f=1,0) und Gelenk (f=0,0) umgelagert werden." );
		info.add_text( "Die Umlagerung erfolgt momentan für die Momente oben und unten mit dem gleichen Faktor." );
		info.add_text( "" );
		}
	}
