/*
 * Builds a fixed-position form for two output parameters: a decimal-places count in an integer
 * editor, and a position-number choice in a combo box whose entries come from a Weldavo_daten
 * instance. set_data copies values from a data object into the widgets and keeps that object.
 * get_data writes the widget values back into that same object and returns it. Edits in either
 * widget fire a "grafik" property change so that listeners can redraw.
 */
package weldavo;

import zenrito.Editor.Integer_Editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_tab_parameter extends JPanel {
	
	Weldavo_daten data = new Weldavo_daten();
	
	private static final long serialVersionUID = 1L;
	private JLabel lb_anz_komma = null;
	private JLabel lb_posnr_aus = null;
	private Integer_Editor ed_anz_komma = null;
	private JComboBox<String> cb_posnr_aus = null;

	public Panel_tab_parameter() {
		// ancestorAdded runs when the panel joins a displayed hierarchy, such as when its tab is
		// shown, and then focuses the decimal-places field; ed_anz_komma is only created in
		// initialize, which has run by the time such an event arrives.
		addAncestorListener(new AncestorListener()// Beim Aktivieren des Tabs Cursor setzen
					{
					public void ancestorAdded(AncestorEvent event) { ed_anz_komma.requestFocus(); }
					public void ancestorMoved(AncestorEvent event){  }
					public void ancestorRemoved(AncestorEvent event){  } });
		initialize();
	}

	private void initialize() {
		lb_posnr_aus = new JLabel();
		lb_posnr_aus.setBounds(new Rectangle(14, 126, 219, 16));
		lb_posnr_aus.setText("Ausgabe Positionsnummer");
		lb_anz_komma = new JLabel();
		lb_anz_komma.setBounds(new Rectangle(14, 97, 219, 16));
		lb_anz_komma.setText("Anzahl Kommastellen");
		this.setSize(584, 637);
		this.setLayout(null);
		this.add(lb_anz_komma, null);
		this.add(lb_posnr_aus, null);
		 JLabel lb_as_ber = new JLabel();
		 lb_as_ber.setText("Eingabe von Parametern für die Ausgabe");
		 lb_as_ber.setHorizontalAlignment(SwingConstants.CENTER);
		 lb_as_ber.setForeground(SystemColor.textHighlight);
		 lb_as_ber.setFont(new Font("Dialog", Font.PLAIN, 13));
		 lb_as_ber.setBorder(BorderFactory.createRaisedBevelBorder());
		 lb_as_ber.setBackground(Color.LIGHT_GRAY);
		 lb_as_ber.setBounds(14, 17, 446, 34);
		 this.add(lb_as_ber);
		ed_anz_komma = new Integer_Editor();
		ed_anz_komma.setBounds(new Rectangle(257, 97, 80, 16));
		ed_anz_komma.addActionListener(new ActionListener()
				{
				public void actionPerformed(ActionEvent e)
					{
					// Enter announces a change only when check_minmax(0,5) accepts the value; the
					// old and new values false and true always differ, so firePropertyChange never
					// drops the event.
					if (ed_anz_komma.check_minmax(0,5)) firePropertyChange("grafik", false, true);
					}
				});
		ed_anz_komma.addFocusListener(new FocusAdapter()
				{ public void focusLost(FocusEvent e) {
				// Leaving the field announces a change without the range check.
				firePropertyChange("grafik", false, true);
				}});
		this.add(ed_anz_komma);
		cb_posnr_aus = new JComboBox<>();
		
		//Combo-Box mit Array füllen
		for (int i=0; i<data.anz_ausw_pos ; i++) cb_posnr_aus.addItem(data.liste_ausw_pos[i]);
		cb_posnr_aus.setMaximumRowCount(data.anz_ausw_pos);
		// kenn_posnr must be an index into the entries just added, or -1; other values make
		// setSelectedIndex throw.
		cb_posnr_aus.setSelectedIndex(data.kenn_posnr);
		cb_posnr_aus.addActionListener(new ActionListener()
				{
				public void actionPerformed(ActionEvent e)
					{
					firePropertyChange("grafik", false, true);
					}
				});
		cb_posnr_aus.setBounds(257, 123, 201, 22);
		this.add(cb_posnr_aus);
	}
	
	//**Überträgt Werte vom Array in den Bildschirm
		public void set_data(Weldavo_daten daten)
		{
			// The panel keeps the caller's object, so later get_data calls write into it.
			data=daten;
			ed_anz_komma.setValue(data.anz_komma);
			cb_posnr_aus.setSelectedIndex(data.kenn_posnr);
		}
		
		//**Überträgt Werte vom Bildschirm in den Daten-Speicher
		public Weldavo_daten get_data()
		{
		// daten refers to the same object as data, not a copy, so both widget values are stored
		// into whatever object set_data last supplied, or into the panel's own default instance.
		Weldavo_daten daten = data;

		daten.anz_komma = ed_anz_komma.getValue();
		daten.kenn_posnr = cb_posnr_aus.getSelectedIndex();
		return daten;
		}
}
