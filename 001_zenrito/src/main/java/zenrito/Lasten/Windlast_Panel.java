/*
 * Builds a Swing form for wind-load input with seven selection lists and fifteen numeric editors,
 * all placed at fixed pixel positions. Values pass between the form and one Windlast object:
 * set_data loads the object into the controls, and get_data writes the controls back into that
 * same object. Between those two calls, only the calculation-type list writes into data directly.
 * Every list selection and every editor focus loss fires the "grafik" property change, so a
 * listener on the panel can redraw. When an editor fires an action and its range check passes,
 * focus moves along a fixed chain through the fields.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

////////////////////////////////////////////////////////////////////////////////
//** Panel für die Eingabe der Windlastdaten                                 **
////////////////////////////////////////////////////////////////////////////////
public class Windlast_Panel extends JPanel
////////////////////////////////////////////////////////////////////////////////
{
// Daten
Windlast  data = new Windlast();

// Konstanten
private final int nk1=1, nk2=2, nk3=3; // Anzahl der Nachkommastellen

// Objekte des Panels
JLabel jLabel1 = new JLabel();

// Bereiche für die Dachgeometrie
JLabel lbl_alfa_dach  = new JLabel();
JLabel lbl_ueberstand = new JLabel();

// Auswahllisten
JComboBox cb_wlzone    = new JComboBox();
JComboBox cb_dachform  = new JComboBox();
JComboBox cb_profil    = new JComboBox();
/**
 * The selected index of this list decides which one of cb_profil, cb_gel_kat and cb_vereinfacht is
 * enabled, via set_boxes.
 */
JComboBox cb_ber_art   = new JComboBox();
JComboBox cb_gel_kat   = new JComboBox();
JComboBox cb_vereinfacht = new JComboBox();
JComboBox cb_windri = new JComboBox();
// geometrische Daten des Gebaeudes
private Double_Editor ed_geb_h_li,
											ed_geb_h_re, 
											ed_alfa1, 
											ed_alfa2,
											ed_geb_b,
											ed_geb_l;
// Attika
private Double_Editor ed_att_alfa_li,
											ed_att_alfa_re,
											ed_att_rad_li, 
											ed_att_rad_re,
											ed_att_h_li,
											ed_att_h_re;
// ueberstand
private Double_Editor ed_ueber_li, 
											ed_ueber_re;
// Flaeche
private Double_Editor ed_flaeche;
// Label
private final JLabel lblLinks = new JLabel();
private final JLabel lblRechts = new JLabel();
private final JLabel lbl_h_attika = new JLabel();
private final JLabel lbl_wi_attika = new JLabel();
private final JLabel lblRadiusAttikam = new JLabel();
/**
 * Unlike the final labels above, this label is only created inside jbInit, so it is null until
 * jbInit has run.
 */
private JLabel lblLastflaechem;
////////////////////////////////////////////////////////////////////////////////
public Windlast_Panel()
////////////////////////////////////////////////////////////////////////////////
{
  // This listener is registered before jbInit runs. Its body only runs once the panel is added to
  // a displayed hierarchy, and by then jbInit has already created ed_geb_b.
  addAncestorListener(new AncestorListener ()
	{
	public void ancestorAdded(AncestorEvent event)
		{
			ed_geb_b.requestFocus();
			// set_boxes reads data.ber_art rather than the list. If set_data was called before the
			// panel is shown, the enabled states follow the loaded object.
			set_boxes();
		}
  public void ancestorRemoved(AncestorEvent event) {}
  public void ancestorMoved(AncestorEvent event) {} 
	}
  );

	// If jbInit throws, the stack trace is printed and construction goes on with a partly built
	// panel. Editors after the failing step stay null, and set_data or get_data would then fail on
	// them.
	try { jbInit(); }
    catch (Exception e) { e.printStackTrace(); }
}
////////////////////////////////////////////////////////////////////////////////
void jbInit() throws Exception
////////////////////////////////////////////////////////////////////////////////
{
// Windlast-Panel
jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
jLabel1.setBackground(Color.lightGray);
jLabel1.setFont(new Font("Dialog", Font.PLAIN, 13));
jLabel1.setForeground(SystemColor.textHighlight);
jLabel1.setBorder(BorderFactory.createRaisedBevelBorder());
jLabel1.setText("Windlasten");
// With a null layout, every component is placed only by the absolute bounds set here. Labels sit
// at x=12, left-side editors at x=265 and right-side editors at x=363, on shared row heights.
setLayout(null);
setBackground(SystemColor.control);
setSize(new Dimension(487, 710));
lbl_alfa_dach.setText("Dachneigung (\u00b0)");
lbl_ueberstand.setText("Dachüberstand (m)");
jLabel1.setBounds(new Rectangle(12, 21, 421, 34));
// The y values 443 and 469 match the rows of ed_alfa1/ed_alfa2 and ed_ueber_li/ed_ueber_re, so
// these labels caption those editor pairs.
lbl_alfa_dach.setBounds(new Rectangle(12, 443, 229, 20));
lbl_ueberstand.setBounds(new Rectangle(12, 469, 229, 20));
cb_wlzone.setBounds(new Rectangle(12, 125, 421, 25));
cb_dachform.setBounds(new Rectangle(12, 289, 421, 25));
cb_ber_art.setBounds(new Rectangle(12, 84, 421, 25));
cb_profil.setBounds(new Rectangle(12, 207, 421, 25));
cb_gel_kat.setBounds(new Rectangle(12, 166, 421, 25));
cb_vereinfacht.setBounds(new Rectangle(12, 248, 421, 25));
cb_windri.setBounds(new Rectangle(15, 620, 421, 25));
add(jLabel1);
add(lbl_alfa_dach);
add(lbl_ueberstand);

//** Auswahl für die WL-Zone
add(cb_wlzone, null);
// The list is filled from the parallel arrays and counts in data. Setting the maximum row count to
// the item count makes the popup show every entry without scrolling.
for (int i=0; i<data.anz_wl_zonen; i++) cb_wlzone.addItem(data.liste_wl_zonen[i]);
cb_wlzone.setMaximumRowCount(data.anz_wl_zonen);
// The starting selection is set before the item listener is attached, so building the panel does
// not fire a "grafik" event.
cb_wlzone.setSelectedIndex(data.wl_zone);
cb_wlzone.addItemListener(new ItemListener()
	{
  // Swing sends one item event for the deselected entry and one for the newly selected entry. A
  // single user change therefore fires "grafik" twice. Because old (false) and new (true) differ,
  // every call reaches the property listeners.
  public void itemStateChanged(ItemEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
			// After each selection change, focus goes back to the building width editor, which is
			// where the entry chain starts.
			ed_geb_b.requestFocusInWindow();
		}
  });	

//** Auswahl für die Dachform
add(cb_dachform, null);
for (int i=0; i<data.anz_dach; i++) cb_dachform.addItem(data.liste_dach[i]);
cb_dachform.setMaximumRowCount(data.anz_dach);
cb_dachform.setSelectedIndex(data.dach_form);
cb_dachform.addItemListener(new ItemListener() 
	{
  public void itemStateChanged(ItemEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
			ed_geb_b.requestFocusInWindow();
		}
	});

//** Auswahl für die Berechungsart
add(cb_ber_art, null);
for (int i=0; i<data.anz_ber_art; i++) cb_ber_art.addItem(data.liste_ber_art[i]);
cb_ber_art.setMaximumRowCount(data.anz_ber_art);
cb_ber_art.setSelectedIndex(data.ber_art);
cb_ber_art.addItemListener(new ItemListener() 
	{
  public void itemStateChanged(ItemEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
			ed_geb_b.requestFocusInWindow();
			// Boxen setzen
			data.ber_art = cb_ber_art.getSelectedIndex();
			set_boxes();
		}
	});

//** Auswahl für die Mischprofile
add(cb_profil, null);
for (int i=0; i<data.anz_profile; i++) cb_profil.addItem(data.liste_mischprofil[i]);
cb_profil.setMaximumRowCount(data.anz_profile);
cb_profil.setSelectedIndex(data.profil);
cb_profil.addItemListener(new ItemListener() 
	{
  public void itemStateChanged(ItemEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
			ed_geb_b.requestFocusInWindow();
		}
	});

//** Auswahl für die Kategorien
add(cb_gel_kat, null);
for (int i=0; i<data.anz_kat; i++) cb_gel_kat.addItem(data.liste_gel_kategorie[i]);
cb_gel_kat.setMaximumRowCount(data.anz_kat);
cb_gel_kat.setSelectedIndex(data.gel_kat);
cb_gel_kat.addItemListener(new ItemListener() 
	{
  public void itemStateChanged(ItemEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
			ed_geb_b.requestFocusInWindow();
		}
	});

//** Entscheidung ob vereinfacht oder nicht
add(cb_vereinfacht, null);
for (int i=0; i<data.anz_vereinfacht; i++) cb_vereinfacht.addItem(data.liste_vereinfacht[i]);
cb_vereinfacht.setMaximumRowCount(data.anz_vereinfacht);
cb_vereinfacht.setSelectedIndex(data.vereinfacht);
cb_vereinfacht.addItemListener(new ItemListener() 
	{
  public void itemStateChanged(ItemEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
			ed_geb_b.requestFocusInWindow();
		}
	});

//** Auswahl fuer die Windrichtung
add(cb_windri, null);
for (int i=0; i<data.anz_windri; i++) cb_windri.addItem(data.liste_windri[i]);
cb_windri.setMaximumRowCount(data.anz_windri);
cb_windri.setSelectedIndex(data.windri);
cb_windri.addItemListener(new ItemListener() 
	{
  public void itemStateChanged(ItemEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
			ed_geb_b.requestFocusInWindow();
		}
	});

//** Hoehe rechts
ed_geb_h_re = new Double_Editor(nk3);
// Focus loss fires "grafik" even when the typed value has not passed check_minmax, since only the
// action listener runs the range check.
ed_geb_h_re.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_geb_h_re.setBounds(new Rectangle(363, 418, 70, 20));
// On an action, check_minmax decides whether focus moves on; if it returns false, focus stays
// here. The right height accepts 0.2 to 500.0, while the left height accepts 0.2 to 300.0.
ed_geb_h_re.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_geb_h_re.check_minmax(0.2, 500.0))
				// weiter
				ed_alfa2.requestFocusInWindow();
		}
	});
add(ed_geb_h_re);

//** Breite Gebaeude

ed_geb_b = new Double_Editor(nk3);
ed_geb_b.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_geb_b.setBounds(new Rectangle(265, 333, 70, 20));
// The focus chain runs width, length, left height, left angle, left overhang, left parapet height,
// left parapet angle, left radius. It continues with right height, right angle, right overhang,
// right parapet height, right parapet angle, right radius, area, and then back to width.
ed_geb_b.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_geb_b.check_minmax(1.0, 100.0))
				// weiter
				ed_geb_l.requestFocusInWindow();
		}
	});
add(ed_geb_b);

//** Neigungswinkel 1
ed_alfa1 = new Double_Editor(nk1);
ed_alfa1.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_alfa1.setBounds(new Rectangle(265, 443, 70, 20));
ed_alfa1.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_alfa1.check_minmax(1.0,80.0))
				// weiter
				ed_ueber_li.requestFocusInWindow();
		}
	});
add(ed_alfa1);

//** Neigungswinkel 2
ed_alfa2 = new Double_Editor(nk1);
ed_alfa2.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_alfa2.setBounds(new Rectangle(363, 443, 70, 20));
ed_alfa2.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_alfa2.check_minmax(1.0,80.0))
				// weiter
				ed_ueber_re.requestFocusInWindow();
		}
	});
add(ed_alfa2);

//** Laenge Gebaeude

ed_geb_l = new Double_Editor(nk3);
ed_geb_l.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_geb_l.setBounds(new Rectangle(265, 356, 70, 20));
ed_geb_l.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_geb_l.check_minmax(1.0, 100.0))
				// weiter
				ed_geb_h_li.requestFocusInWindow();
		}
	});
add(ed_geb_l);

//** Hoehe links
ed_geb_h_li = new Double_Editor(nk3);
ed_geb_h_li.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
// The left eave height shares row y=418 with ed_geb_h_re at x=363. The "links"/"rechts" headers at
// y=392 label the two columns.
ed_geb_h_li.setBounds(new Rectangle(265, 418, 70, 20));
ed_geb_h_li.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_geb_h_li.check_minmax(0.2, 300.0))
				// weiter
				ed_alfa1.requestFocusInWindow();
		}
	});
add(ed_geb_h_li);

//** Hoehe Attika links
ed_att_h_li = new Double_Editor(nk3);
ed_att_h_li.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_att_h_li.setBounds(new Rectangle(265, 495, 70, 20));
ed_att_h_li.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_att_h_li.check_minmax(0.1, 3.0))
				// weiter
				ed_att_alfa_li.requestFocusInWindow();
		}
	});
add(ed_att_h_li);

//** Hoehe Attika rechts
ed_att_h_re = new Double_Editor(nk3);
ed_att_h_re.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_att_h_re.setBounds(new Rectangle(363, 495, 70, 20));
ed_att_h_re.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_att_h_re.check_minmax(0.1, 3.0))
				// weiter
				ed_att_alfa_re.requestFocusInWindow();
		}
	});
add(ed_att_h_re);

//** Winkel Attika links
ed_att_alfa_li = new Double_Editor(nk1);
ed_att_alfa_li.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_att_alfa_li.setBounds(new Rectangle(265, 521, 70, 20));
ed_att_alfa_li.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_att_alfa_li.check_minmax(5.0, 80.0))
				// weiter
				ed_att_rad_li.requestFocusInWindow();
		}
	});
add(ed_att_alfa_li);

//** Winkel Attika rechts
ed_att_alfa_re = new Double_Editor(nk1);
ed_att_alfa_re.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_att_alfa_re.setBounds(new Rectangle(363, 521, 70, 20));
ed_att_alfa_re.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_att_alfa_re.check_minmax(5.0, 80.0))
				// weiter
				ed_att_rad_re.requestFocusInWindow();
		}
	});
add(ed_att_alfa_re);


//** Radius Attika links
ed_att_rad_li = new Double_Editor(nk3);
ed_att_rad_li.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_att_rad_li.setBounds(new Rectangle(265, 547, 70, 20));
ed_att_rad_li.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_att_rad_li.check_minmax(0.1, 3.0))
				// weiter
				ed_geb_h_re.requestFocusInWindow();
		}
	});
add(ed_att_rad_li);

//** Radius Attika rechts
ed_att_rad_re = new Double_Editor(nk3);
ed_att_rad_re.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_att_rad_re.setBounds(new Rectangle(363, 547, 70, 20));
ed_att_rad_re.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_att_rad_re.check_minmax(0.1, 3.0))
				// weiter
				ed_flaeche.requestFocusInWindow();
		}
	});
add(ed_att_rad_re);


//** Ueberstand links
ed_ueber_li = new Double_Editor(nk3);
ed_ueber_li.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_ueber_li.setBounds(new Rectangle(265, 469, 70, 20));
ed_ueber_li.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_ueber_li.check_minmax(0.0, 3.0))
				// weiter
				ed_att_h_li.requestFocusInWindow();
		}
	});
add(ed_ueber_li);

//** Ueberstand rechts
ed_ueber_re = new Double_Editor(nk3);
ed_ueber_re.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_ueber_re.setBounds(new Rectangle(363, 469, 70, 20));
ed_ueber_re.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_ueber_re.check_minmax(0.0, 3.0))
				// weiter
				ed_att_h_re.requestFocusInWindow();
		}
	});
add(ed_ueber_re);

//** Lastflaeche
ed_flaeche = new Double_Editor(nk3);
ed_flaeche.addFocusListener(new FocusAdapter() 
	{
  public void focusLost(FocusEvent e)
		{
			// an Aufrufer weitergeben
			firePropertyChange("grafik",false, true);
		}
	});
ed_flaeche.setBounds(new Rectangle(265, 573, 70, 20));
ed_flaeche.addActionListener(new ActionListener()
	{
  public void actionPerformed(ActionEvent e)
		{
			// Eingabe pruefen
			if (ed_flaeche.check_minmax(0.1, 300.0))
				// weiter
				ed_geb_b.requestFocusInWindow();
		}
	});
add(ed_flaeche);

JLabel lbl_geb_breite = new JLabel();
lbl_geb_breite.setText("Breite Gebäude (m)");
lbl_geb_breite.setBounds(new Rectangle(12, 282, 251, 20));
// The second setBounds replaces the first, so only (12, 333, 229, 20) takes effect. This lines the
// label up with ed_geb_b at y=333. The same pattern repeats for the labels below.
lbl_geb_breite.setBounds(12, 333, 229, 20);
add(lbl_geb_breite);

JLabel lbl_geb_ll = new JLabel();
lbl_geb_ll.setText("Länge Gebäude (m)");
lbl_geb_ll.setBounds(new Rectangle(12, 282, 251, 20));
lbl_geb_ll.setBounds(12, 356, 229, 20);
add(lbl_geb_ll);

JLabel lbl_geb_h = new JLabel();
lbl_geb_h.setText("Traufhöhe Gebäude (m)");
lbl_geb_h.setBounds(new Rectangle(12, 282, 251, 20));
lbl_geb_h.setBounds(12, 418, 229, 20);
add(lbl_geb_h);

lblLinks.setText("links");
lblLinks.setBounds(new Rectangle(12, 282, 251, 20));
// Placed at x=265, the column x of all left-side editors, to head that column.
lblLinks.setBounds(265, 392, 60, 20);
add(lblLinks);

lblRechts.setText("rechts");
lblRechts.setBounds(new Rectangle(12, 282, 251, 20));
lblRechts.setBounds(363, 392, 60, 20);
add(lblRechts);

lbl_h_attika.setText("Höhe Attika (m)");
lbl_h_attika.setBounds(new Rectangle(12, 533, 229, 20));
lbl_h_attika.setBounds(12, 495, 229, 20);
add(lbl_h_attika);

lbl_wi_attika.setText("Winkel Attikaschräge (°)");
lbl_wi_attika.setBounds(new Rectangle(12, 533, 229, 20));
lbl_wi_attika.setBounds(12, 521, 229, 20);
add(lbl_wi_attika);

lblRadiusAttikam.setText("Radius Attika (m)");
lblRadiusAttikam.setBounds(new Rectangle(12, 533, 229, 20));
lblRadiusAttikam.setBounds(12, 547, 229, 20);
add(lblRadiusAttikam);

lblLastflaechem = new JLabel();
lblLastflaechem.setText("Lastfläche (m²)");
lblLastflaechem.setBounds(new Rectangle(12, 533, 229, 20));
// At y=573, this label shares the row of ed_flaeche.
lblLastflaechem.setBounds(12, 573, 229, 20);
add(lblLastflaechem);
}
////////////////////////////////////////////////////////////////////////////////
public void set_data(Windlast daten)
////////////////////////////////////////////////////////////////////////////////
{
// The reference is kept, not copied, so a later get_data writes the control values into the
// caller's own object.
data = daten;

// Editor values are loaded before the lists. Any "grafik" event fired by the list changes below
// therefore already sees the new numbers.
ed_geb_h_li.setValue(data.geb_h1);
ed_geb_h_re.setValue(data.geb_h2);
ed_geb_b.setValue(data.geb_bb);
ed_geb_l.setValue(data.geb_ll);
ed_alfa1.setValue(data.alfa_1);
ed_alfa2.setValue(data.alfa_2);
ed_ueber_li.setValue(data.ueb_li);
ed_ueber_re.setValue(data.ueb_re);
ed_att_rad_li.setValue(data.att_rad_li);
ed_att_rad_re.setValue(data.att_rad_re);
ed_att_alfa_li.setValue(data.att_wi_li);
ed_att_alfa_re.setValue(data.att_wi_re);
ed_att_h_li.setValue(data.att_h_li);
ed_att_h_re.setValue(data.att_h_re);
ed_flaeche.setValue(data.ez_flae);
// setSelectedIndex fires the item listeners whenever the index actually changes, so loading data
// can send "grafik" events. An index outside the list range makes JComboBox throw
// IllegalArgumentException.
cb_wlzone.setSelectedIndex(data.wl_zone);
cb_dachform.setSelectedIndex(data.dach_form);
// If the index changes, the cb_ber_art listener writes that index into data.ber_art and calls
// set_boxes. Because data already refers to the new object, this writes back the same value and
// updates the enabled states.
cb_ber_art.setSelectedIndex(data.ber_art);
cb_profil.setSelectedIndex(data.profil);
cb_gel_kat.setSelectedIndex(data.gel_kat);
cb_vereinfacht.setSelectedIndex(data.vereinfacht);
cb_windri.setSelectedIndex(data.windri);
}
////////////////////////////////////////////////////////////////////////////////
public Windlast get_data()
////////////////////////////////////////////////////////////////////////////////
{
// This is the exact inverse of set_data, field for field, and it returns the same object that was
// last passed in. check_minmax is not called here, so a typed value outside its range is returned
// unchanged.
data.geb_h1 = ed_geb_h_li.getValue();
data.geb_h2 = ed_geb_h_re.getValue();
data.geb_bb = ed_geb_b.getValue();
data.geb_ll = ed_geb_l.getValue();
data.alfa_1 = ed_alfa1.getValue();
data.alfa_2 = ed_alfa2.getValue();
data.ueb_li = ed_ueber_li.getValue();
data.ueb_re = ed_ueber_re.getValue();
data.att_rad_li = ed_att_rad_li.getValue();
data.att_rad_re = ed_att_rad_re.getValue();
data.att_wi_li = ed_att_alfa_li.getValue();
data.att_wi_re = ed_att_alfa_re.getValue();
data.att_h_li = ed_att_h_li.getValue();
data.att_h_re = ed_att_h_re.getValue();
data.ez_flae = ed_flaeche.getValue();
// getSelectedIndex returns -1 when a list has no selection, and that -1 would be stored in data.
data.wl_zone = cb_wlzone.getSelectedIndex();
data.dach_form = cb_dachform.getSelectedIndex();
data.ber_art = cb_ber_art.getSelectedIndex();
data.profil = cb_profil.getSelectedIndex();
data.gel_kat = cb_gel_kat.getSelectedIndex();
data.vereinfacht = cb_vereinfacht.getSelectedIndex();
data.windri = cb_windri.getSelectedIndex();
return data;
}
////////////////////////////////////////////////////////////////////////////////
public void set_boxes()
////////////////////////////////////////////////////////////////////////////////
{
// nur die relevanter Daten sind editierbar
if (data.ber_art==1)
	{ // Mischprofile
	// Calculation type 1 leaves only the mixed-profile list editable. cb_wlzone, cb_dachform and
	// cb_windri are never disabled by this method.
	cb_gel_kat.setEnabled(false);
	cb_vereinfacht.setEnabled(false);
	cb_profil.setEnabled(true);
	}
else if (data.ber_art==2)
	{ // Kategorien
	// For example, with ber_art=2 only the category list is enabled, and the other two lists are
	// disabled.
	cb_gel_kat.setEnabled(true);
	cb_vereinfacht.setEnabled(false);
	cb_profil.setEnabled(false);
	}
else
	{ // vereinfacht
	// Every ber_art other than 1 or 2, including 0, lands here, so only the simplified list stays
	// editable.
	cb_vereinfacht.setEnabled(true);
	cb_gel_kat.setEnabled(false);
	cb_profil.setEnabled(false);
	}
}
////////////////////////////////////////////////////////////////////////////////
public void set_sprache()
////////////////////////////////////////////////////////////////////////////////
{
}

} // end class Windlast_Panel
////////////////////////////////////////////////////////////////////////////////
