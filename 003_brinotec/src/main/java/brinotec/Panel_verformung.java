/*
 * Shows a Swing input panel for the fields of a Verformung object, with every component placed at
 * fixed pixel positions. The fields are the span, the section width and height, the reinforcement
 * areas with their positions, and four selection lists. set_data copies an object's values into
 * the editors and combo boxes, and get_data writes the current inputs back into that same object.
 * Leaving an editor or changing a selection fires a "grafik" property change so a listener can
 * redraw. Pressing Enter in an editor moves focus through a fixed loop of fields, and set_sprache
 * reloads all texts in the current language.
 */
package brinotec;

import zenrito.Dialog.Info;
import zenrito.Dialog.Sprache;
import zenrito.Editor.Double_Editor;
import zenrito.Stahlbeton.Verformung;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_verformung extends JPanel
{
	/**
	 * The object being edited. set_data replaces it and get_data changes it in place. Its list
	 * sizes, list texts and default indices fill the combo boxes in initialize.
	 */
	Verformung data=new Verformung();

	private final int nk1=1;
	private final int nk2=2;
	private final int nk3=3;

	private static final long serialVersionUID = 1L;
	private JLabel l_breite         = null;
	private JLabel l_hoehe          = null;
	private JLabel l_erf_as1;
	private JLabel l_vorh_d1         = null;
	private JLabel l_stuetzweite;
	private JLabel l_system;
	private JLabel l_vorh_ds         = null;

	private Double_Editor ed_breite        = null;
	private Double_Editor ed_erf_as1;
	private Double_Editor ed_hoehe         = null;
	private Double_Editor ed_vorh_d1        = null;
	private Double_Editor ed_leff;
	private Double_Editor ed_vorh_as1;
	private Double_Editor ed_erf_as2;
	private Double_Editor ed_vorh_d2        = null;

	/**
	 * Filled from data.liste_system. Its selected index is stored in data.system.
	 */
	JComboBox cb_system=new JComboBox();

	JComboBox cb_verf=new JComboBox();

	JComboBox cb_quer=new JComboBox();

	JComboBox cb_bauteilart=new JComboBox();
  private JLabel l_bauteilart = null;

  private JLabel l_verf;

  private JLabel l_quer;
  private JLabel l_erf_as2;
  private JLabel lblSchwerpunktlageVonAs;

  //Info
  private JButton btn_info = null;

  //Informationsfenster
  private Info info = new Info();

	/**
	 * Whenever the panel is added to a shown hierarchy, focus goes to ed_leff. That field is the
	 * start of the Enter-key chain.
	 */
	public Panel_verformung()
  {
    super();
    addAncestorListener(new javax.swing.event.AncestorListener()
    {
      public void ancestorAdded(AncestorEvent event)
      {
    	  ed_leff.requestFocus();
      }
      public void ancestorRemoved(AncestorEvent event)  {}
      public void ancestorMoved(AncestorEvent event)  {}
    });
    // ed_leff is only created here, after the listener is registered. An ancestor event can only
    // arrive once the finished panel is placed into a container.
    initialize();
  }

	private void initialize()
  {
    l_quer = new JLabel();
    l_quer.setBounds(new Rectangle(17, 142, 146, 16));
    l_quer.setText(Sprache.get_text("quer"));
    l_verf = new JLabel();
    l_verf.setBounds(new Rectangle(17, 103, 145, 16));
    l_verf.setText(Sprache.get_text("verf"));
    l_bauteilart = new JLabel();
    l_bauteilart.setBounds(new Rectangle(16, 30, 145, 16));
    l_bauteilart.setText(Sprache.get_text("bauteilart"));
    cb_bauteilart.setBounds(new Rectangle(171, 26, 228, 25));
    cb_system.setBounds(new Rectangle(171, 62, 230, 25));
    cb_verf.setBounds(new Rectangle(171, 99, 230, 25));
    cb_quer.setBounds(new Rectangle(171, 138, 230, 25));
    l_vorh_ds = new JLabel();
    l_vorh_ds.setBounds(new Rectangle(18, 393, 264, 16));
    l_vorh_ds.setText(Sprache.get_text("vorh_as1"));
    l_system = new JLabel();
    l_system.setBounds(new Rectangle(17, 66, 145, 16));
    l_system.setText(Sprache.get_text("system"));
    l_stuetzweite = new JLabel();
    l_stuetzweite.setBounds(new Rectangle(19, 199, 236, 16));
    l_stuetzweite.setText(Sprache.get_text("s_weite"));
    l_vorh_d1 = new JLabel();
    l_vorh_d1.setBounds(new Rectangle(18, 366, 236, 16));
    l_vorh_d1.setText(Sprache.get_text("d1"));
    l_erf_as1 = new JLabel();
    l_erf_as1.setBounds(new Rectangle(18, 341, 264, 16));
    l_erf_as1.setText(Sprache.get_text("erf_as1"));
    l_hoehe = new JLabel();
    l_hoehe.setBounds(new Rectangle(17, 300, 244, 16));
    l_hoehe.setText(Sprache.get_text("q_hoehe"));
    l_breite = new JLabel();
    l_breite.setBounds(new Rectangle(17, 276, 236, 16));
    l_breite.setText(Sprache.get_text("q_breite"));
    this.setSize(780, 828);

    // With no layout manager, each component keeps the Rectangle given to setBounds. A layout
    // manager would recompute those positions.
    this.setLayout(null);
    this.add(l_breite, null);
    this.add(l_hoehe, null);
    this.add(l_erf_as1, null);
    this.add(l_vorh_d1, null);
    this.add(l_stuetzweite, null);
    this.add(l_system, null);

    ed_breite = new Double_Editor(3);
    // old false and new true always differ, so firePropertyChange notifies listeners on every
    // focus loss.
    ed_breite.addFocusListener(new java.awt.event.FocusAdapter()
    {
      @Override
      public void focusLost(FocusEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });
    ed_breite.setBounds(new Rectangle(319, 273, 84, 22));
    ed_breite.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // When check_minmax(0.1, 10) returns true, focus moves to the height editor. On false the
        // focus stays here, so the chain only continues past accepted values.
        if(ed_breite.check_minmax(0.1,10))
        	ed_hoehe.requestFocusInWindow();
      }
    });
    this.add(ed_breite);

    ed_hoehe = new Double_Editor(3);
    ed_hoehe.addFocusListener(new java.awt.event.FocusAdapter()
    {
      @Override
      public void focusLost(FocusEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });
    ed_hoehe.setBounds(new Rectangle(319, 297, 84, 22));
    ed_hoehe.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The height has a smaller lower bound (0.05) than the width (0.1).
        if(ed_hoehe.check_minmax(0.05,10))
          ed_erf_as1.requestFocusInWindow();
      }
    });
    this.add(ed_hoehe);

    ed_erf_as1 = new Double_Editor(1);
    ed_erf_as1.addFocusListener(new java.awt.event.FocusAdapter()
    {
      @Override
      public void focusLost(FocusEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });
    ed_erf_as1.setBounds(new Rectangle(320, 341, 85, 22));
    ed_erf_as1.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The chain order is leff, breite, hoehe, erf_as1, vorh_d1, vorh_as1, erf_as2, vorh_d2 and
        // back to leff. This differs from the top-to-bottom screen order of erf_as1 and vorh_d1
        // only in the label texts, not in position.
        if(ed_erf_as1.check_minmax(0.1,999))
          ed_vorh_d1.requestFocusInWindow();
      }
    });
    this.add(ed_erf_as1);

    ed_vorh_d1 = new Double_Editor(3);
    ed_vorh_d1.addFocusListener(new java.awt.event.FocusAdapter()
    {
      @Override
      public void focusLost(FocusEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });
    ed_vorh_d1.setBounds(new Rectangle(320, 366, 85, 22));
    ed_vorh_d1.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The position values accept 0.01 to 1, a narrower range than the areas, which accept up
        // to 999.
        if(ed_vorh_d1.check_minmax(0.01,1))
          ed_vorh_as1.requestFocusInWindow();
      }
    });
    this.add(ed_vorh_d1);

    ed_vorh_as1 = new Double_Editor(1);
    ed_vorh_as1.addFocusListener(new java.awt.event.FocusAdapter()
    {
      @Override
      public void focusLost(FocusEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });
    ed_vorh_as1.setBounds(new Rectangle(320, 391, 85, 22));
    ed_vorh_as1.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(ed_vorh_as1.check_minmax(0.1,999))
          ed_erf_as2.requestFocusInWindow();
      }
    });
    this.add(ed_vorh_as1);

    ed_erf_as2 = new Double_Editor(3);
    ed_erf_as2.addFocusListener(new java.awt.event.FocusAdapter()
    {
      @Override
      public void focusLost(FocusEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });
    ed_erf_as2.setBounds(new Rectangle(320, 282, 80, 16));
    ed_erf_as2.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // This is the only editor whose lower bound is 0.0, so a zero value here still passes and
        // moves focus on.
        if(ed_erf_as2.check_minmax(0.0,999))
        	ed_vorh_d2.requestFocusInWindow();
      }
    });
    this.add(ed_erf_as2);

    ed_vorh_d2 = new Double_Editor(3);
    ed_vorh_d2.addFocusListener(new java.awt.event.FocusAdapter()
    {
      @Override
      public void focusLost(FocusEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });
    ed_vorh_d2.setBounds(new Rectangle(320, 312, 80, 16));
    ed_vorh_d2.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The chain closes here by returning to ed_leff, the field that receives focus when the
        // panel is shown.
        if(ed_vorh_d2.check_minmax(0.01,1))
          ed_leff.requestFocusInWindow();
      }
    });
    this.add(ed_vorh_d2);

    ed_leff = new Double_Editor(3);
    ed_leff.addFocusListener(new java.awt.event.FocusAdapter()
    {
      @Override
      public void focusLost(FocusEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });
    ed_leff.setBounds(new Rectangle(319, 196, 84, 22));
    ed_leff.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(ed_leff.check_minmax(0.1,99))
          ed_breite.requestFocusInWindow();
      }
    });
    this.add(ed_leff);

    this.add(l_vorh_ds, null);

    this.add(cb_system, null);

    this.add(cb_verf, null);

    this.add(cb_quer, null);

    this.add(cb_bauteilart, null);
    this.add(l_bauteilart, null);
    this.add(l_verf, null);
    this.add(l_quer, null);
    // Only the last setBounds call counts. It places this editor at y 439, below the vorh_as1 row
    // at y 391.
    ed_erf_as2.setBounds(new Rectangle(320, 204, 80, 16));
    ed_erf_as2.setBounds(321, 439, 84, 22);
    this.add(ed_erf_as2);
    l_erf_as2 = new JLabel();
    l_erf_as2.setText(Sprache.get_text("erf_as2"));
    l_erf_as2.setBounds(new Rectangle(15, 206, 300, 16));
    l_erf_as2.setBounds(19, 442, 263, 16);
    this.add(l_erf_as2);
    // The last setBounds leaves this editor at y 465, directly under erf_as2.
    ed_vorh_d2.setBounds(new Rectangle(320, 204, 80, 16));
    ed_vorh_d2.setBounds(321, 465, 84, 22);
    this.add(ed_vorh_d2);

    lblSchwerpunktlageVonAs = new JLabel();
    lblSchwerpunktlageVonAs.setText(Sprache.get_text("d2"));
    lblSchwerpunktlageVonAs.setBounds(new Rectangle(15, 206, 300, 16));
    lblSchwerpunktlageVonAs.setBounds(19, 468, 290, 16);
    this.add(lblSchwerpunktlageVonAs);

    // The list is filled before the item listener is attached, so setting the default selection
    // from data.bauteil_art fires no "grafik" event. The maximum row count equals the entry count,
    // so the popup shows every entry without scrolling.
    for(int i=0;i<data.anz_bauteil;i++)
    	cb_bauteilart.addItem(data.liste_bauteil[i]);
    cb_bauteilart.setMaximumRowCount(data.anz_bauteil);
    cb_bauteilart.setSelectedIndex(data.bauteil_art);
    cb_bauteilart.addItemListener(new java.awt.event.ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });

    // Fills the system list the same way from data.liste_system, with data.system as the start
    // selection.
    for(int i=0;i<data.anz_system;i++)
    	cb_system.addItem(data.liste_system[i]);
    cb_system.setMaximumRowCount(data.anz_system);
    cb_system.setSelectedIndex(data.system);
    cb_system.addItemListener(new java.awt.event.ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });

    // Fills the method list from data.liste_verf, with data.verf_art as the start selection.
    for(int i=0;i<data.anz_verf;i++)
    	cb_verf.addItem(data.liste_verf[i]);
    cb_verf.setMaximumRowCount(data.anz_verf);
    cb_verf.setSelectedIndex(data.verf_art);
    cb_verf.addItemListener(new java.awt.event.ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });

    // Fills the cross-section list from data.liste_quer, with data.quer_art as the start
    // selection.
    for(int i=0;i<data.anz_quer;i++)
    	cb_quer.addItem(data.liste_quer[i]);
    cb_quer.setMaximumRowCount(data.anz_quer);
    cb_quer.setSelectedIndex(data.quer_art);
    cb_quer.addItemListener(new java.awt.event.ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
    	  firePropertyChange("grafik",false,true);
      }
    });

    // The button sits between the span field (y 196) and the width field (y 273).
    btn_info=new JButton();
    btn_info.setText(Sprache.get_text("btn_info"));
    btn_info.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The window is made visible before it is filled. add_info then clears and rewrites the
        // text on every click, so repeated opening does not pile up text.
        info.setVisible(true);
        add_info();
      }
    });
    btn_info.setBounds(319, 228, 84, 25);
    this.add(btn_info);
  }

	/**
	 * Keeps the caller's object rather than a copy, so a later get_data writes into the caller's
	 * instance. Each combo index must lie between -1 and the list size minus one, otherwise
	 * JComboBox.setSelectedIndex throws IllegalArgumentException. A changed index fires the item
	 * listener and so a "grafik" event.
	 */
	public void set_data(Verformung daten)
  {
		data=daten;

    // Values are set into the editors without check_minmax, so out-of-range stored values are
    // shown as they are.
    ed_leff.setValue(data.l_eff);

    ed_breite.setValue(data.breite);
    ed_hoehe.setValue(data.hoehe);
    ed_erf_as1.setValue(data.as1);
    ed_vorh_as1.setValue(data.as1_vorh);
    ed_vorh_d1.setValue(data.d1);
    ed_erf_as2.setValue(data.as2);
    ed_vorh_d2.setValue(data.d2);

    cb_bauteilart.setSelectedIndex(data.bauteil_art);
    cb_system.setSelectedIndex(data.system);
    cb_verf.setSelectedIndex(data.verf_art);
    cb_quer.setSelectedIndex(data.quer_art);
  }

	/**
	 * daten is the same reference as data. The writes below go into the object passed to set_data,
	 * and that same object is returned.
	 */
	public Verformung get_data()
  {
		Verformung daten=data;

	  // Reads the editors directly. No range check runs here, so a value the user typed but never
	  // confirmed with Enter is still taken over.
	  data.l_eff = ed_leff.getValue();

    data.breite = ed_breite.getValue();
    data.hoehe = ed_hoehe.getValue();
    data.as1 = ed_erf_as1.getValue();
    data.as1_vorh = ed_vorh_as1.getValue();
    data.d1 = ed_vorh_d1.getValue();
    data.as2= ed_erf_as2.getValue();
    data.d2 = ed_vorh_d2.getValue();

    // Stores list positions, not texts, so the saved choice survives a language change that only
    // renames entries.
    data.bauteil_art = cb_bauteilart.getSelectedIndex();
    data.system = cb_system.getSelectedIndex();
    data.verf_art = cb_verf.getSelectedIndex();
    data.quer_art = cb_quer.getSelectedIndex();

    return daten;
  }

	/**
	 * Relabels every label and the button, then rebuilds the four lists from data in the current
	 * language.
	 */
	public void set_sprache()
  {
	  btn_info.setText(Sprache.get_text("btn_info"));
    l_quer.setText(Sprache.get_text("quer"));
		l_verf.setText(Sprache.get_text("verf"));
		l_bauteilart.setText(Sprache.get_text("bauteilart"));
		l_vorh_ds.setText(Sprache.get_text("vorh_as1"));
		l_system.setText(Sprache.get_text("system"));
		l_stuetzweite.setText(Sprache.get_text("s_weite"));
		l_vorh_d1.setText(Sprache.get_text("d1"));
		l_erf_as1.setText(Sprache.get_text("erf_as1"));
		l_hoehe.setText(Sprache.get_text("q_hoehe"));
		l_breite.setText(Sprache.get_text("q_breite"));
		l_erf_as2.setText(Sprache.get_text("erf_as2"));
    lblSchwerpunktlageVonAs.setText(Sprache.get_text("d2"));

		// The selections are saved before removeAllItems, because clearing a list loses its
		// selection. Refilling then selects the first added entry by default.
		int bauteil_index=cb_bauteilart.getSelectedIndex();
    int system_index=cb_system.getSelectedIndex();
		int verf_index=cb_verf.getSelectedIndex();
		int quer_index=cb_quer.getSelectedIndex();
		//Listen
		data.set_sprache();
		//Combo-Listen neu fuellen
		cb_bauteilart.removeAllItems();
		cb_system.removeAllItems();
		cb_verf.removeAllItems();
		cb_quer.removeAllItems();
		// Refilling relies on the same entry counts as before, so the saved indices stay valid.
		// Removing and adding items fires item events, and so "grafik" notifications, before the
		// old selection is restored.
		for(int i=0;i<data.anz_bauteil;i++)
    	cb_bauteilart.addItem(data.liste_bauteil[i]);
		for(int i=0;i<data.anz_system;i++)
    	cb_system.addItem(data.liste_system[i]);
		for(int i=0;i<data.anz_verf;i++)
    	cb_verf.addItem(data.liste_verf[i]);
		for(int i=0;i<data.anz_quer;i++)
    	cb_quer.addItem(data.liste_quer[i]);
		// Restores each list to its former position. For example, a system at index 2 stays at
		// index 2 even though its text has changed.
		cb_bauteilart.setSelectedIndex(bauteil_index);
		cb_system.setSelectedIndex(system_index);
		cb_verf.setSelectedIndex(verf_index);
		cb_quer.setSelectedIndex(quer_index);
  }

	//Fenster mit Info
  private void add_info()
  {
    // Clears the text area so that each call writes the help text from scratch.
    info.textArea.setText(null);
    info.add_text(Sprache.get_text("tx1"));
    info.add_line();
    info.add_text(Sprache.get_text("tx2"));
    info.add_text(Sprache.get_text("tx3"));
    info.add_text(" ");
    info.add_text(Sprache.get_text("tx4"));
    info.add_text(Sprache.get_text("tx5"));
    info.add_text(" ");
    info.add_text(" ");
    info.add_text(Sprache.get_text("tx6"));
    info.add_line();
    info.add_text(Sprache.get_text("tx7"));
    info.add_text(" ");
    info.add_text(Sprache.get_text("tx8"));
    info.add_text(" ");
    info.add_text(" ");
    info.add_text(Sprache.get_text("tx9"));
    info.add_line();
    info.add_text(Sprache.get_text("tx10"));
    info.add_text(Sprache.get_text("tx11"));
    info.add_text(" ");
    info.add_text(Sprache.get_text("tx12"));
    info.add_text(Sprache.get_text("tx13"));
    info.add_text(Sprache.get_text("tx14"));
  }


}
