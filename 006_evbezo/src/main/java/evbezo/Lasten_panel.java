/*
 * Shows the load inputs for a stress calculation at fixed positions: an axial force editor, two
 * moment editors and a combo box that chooses the calculation kind. set_data copies a Spannungen
 * object into the controls and keeps it, and get_data writes the controls back into that same
 * object. Leaving any editor or changing the combo box fires a "grafik" property change, which the
 * main frame turns into a recalculation and a repaint. set_sprache relabels everything and
 * rebuilds the combo list in the current language while keeping the selected index.
 */
package evbezo;

import zenrito.Dialog.Sprache;
import zenrito.Editor.Double_Editor;
import zenrito.Statik.Spannungen;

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

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Lasten_panel extends JPanel
	{

	/**
	 * Default object that fills the combo box before set_data is called; set_data replaces it with
	 * the caller's instance, and get_data then writes into that caller-owned object.
	 */
	Spannungen data = new Spannungen();
	private final int nk1 = 1;
	private final int nk2 = 2;
	private final int nk3 = 3;

	private static final long serialVersionUID = 1L;

	private JLabel      l_breite         = null;
	private JLabel      l_hoehe          = null;
	private JLabel      l_norm;
	private JLabel      l_mx;
	private JLabel      l_my;
	private JLabel	    l_ueber	;

	private Double_Editor ed_norm;
	private Double_Editor ed_mx;
	private Double_Editor ed_my;

	JComboBox  cb_rechnen = new JComboBox();

	private JLabel l_rechnen;
	/**
	 * This is the default constructor
	 */
	public Lasten_panel()
		{
		super();

		// Once the panel is placed in a displayed hierarchy, the cursor starts in the axial force
		// field; ed_norm is created by initialize, which runs before any ancestor event can
		// arrive.
		addAncestorListener(new AncestorListener()
			{
			public void ancestorAdded(AncestorEvent arg0)
				{
				ed_norm.requestFocus();
				}
			public void ancestorMoved(AncestorEvent arg0)
				{}
			public void ancestorRemoved(AncestorEvent arg0)
				{}
			});

		initialize();
		}

	/**
	 * This method initializes this
	 *
	 */
	private void initialize()
		{
		l_rechnen = new JLabel();
		l_rechnen.setBounds(new Rectangle(17, 92, 150, 16));
		l_rechnen.setText(Sprache.get_text("spann"));
		cb_rechnen.setBounds(new Rectangle(179, 88, 232, 25));
		l_norm = new JLabel();
		l_norm.setBounds(new Rectangle(17, 159, 290, 16));
		l_norm.setText(Sprache.get_text("ned"));
		this.setSize(780, 828);
		// With a null layout every child needs explicit bounds, and nothing is resized when the
		// panel changes size.
		this.setLayout(null);
		this.add(l_norm, null);
		ed_norm = new Double_Editor(2);
		ed_norm.setBounds(new Rectangle(328, 156, 85, 22));
		ed_norm.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				// Enter moves on only when the value lies within ±9,999,999; otherwise focus stays
				// here. The three editors form a cycle from norm to mx to my and back to norm.
				if(ed_norm.check_minmax(-9999999.0, 9999999.0))
					ed_mx.requestFocusInWindow();
				}
			});
		ed_norm.addFocusListener(new FocusAdapter()
			{
			@Override
			public void focusLost(FocusEvent e)
				{
				// Old and new values differ, so the event is delivered every time focus leaves,
				// even if the value did not change.
				firePropertyChange("grafik", false, true);
				}
			});
		this.add(ed_norm);

		ed_mx = new Double_Editor(2);
		ed_mx.setBounds(new Rectangle(320, 282, 80, 16));
		ed_mx.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				// The moment limits are ten times wider than the axial force limit: ±99,999,999.
				if(ed_mx.check_minmax(-99999999.0, 99999999.0))
					ed_my.requestFocusInWindow();
				}
			});
		ed_mx.addFocusListener(new FocusAdapter()
			{
			@Override
			public void focusLost(FocusEvent e)
				{
				firePropertyChange("grafik", false, true);
				}
			});
		this.add(ed_mx);

		ed_my = new Double_Editor(2);
		ed_my.setBounds(new Rectangle(320, 312, 80, 16));
		ed_my.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				if(ed_my.check_minmax(-99999999.0, 99999999.0))
					ed_norm.requestFocusInWindow();
				}
			});
		ed_my.addFocusListener(new FocusAdapter()
			{
			@Override
			public void focusLost(FocusEvent e)
				{
				firePropertyChange("grafik", false, true);
				}
			});
		this.add(ed_my);
		this.add(cb_rechnen, null);

		this.add(l_rechnen, null);
		// These bounds replace the ones given when ed_mx was created; adding it again only keeps
		// it in the same parent.
		ed_mx.setBounds(329, 201, 84, 22);
		this.add(ed_mx);
		l_mx = new JLabel();
		l_mx.setText(Sprache.get_text("medx"));
		l_mx.setBounds(17, 200, 292, 16);
		this.add(l_mx);
		ed_my.setBounds(329, 227, 84, 22);
		this.add(ed_my);
		l_my = new JLabel();
		l_my.setText(Sprache.get_text("medy"));
		l_my.setBounds(17, 226, 292, 16);
		this.add(l_my);

		// Entries 0 to anz_spann-1 of data.liste fill the list, and the row count matches, so
		// every entry shows without scrolling; data.kenn must be a valid index in that range.
		for(int i=0; i<data.anz_spann; i++)cb_rechnen.addItem(data.liste[i]);
		cb_rechnen.setMaximumRowCount(data.anz_spann);
		cb_rechnen.setSelectedIndex(data.kenn);

		l_ueber = new JLabel();
		l_ueber.setText(Sprache.get_text("belastung"));
		l_ueber.setHorizontalAlignment(SwingConstants.CENTER);
		l_ueber.setForeground(SystemColor.textHighlight);
		l_ueber.setFont(new Font("Dialog", Font.PLAIN, 13));
		l_ueber.setBorder(BorderFactory.createRaisedBevelBorder());
		l_ueber.setBackground(Color.LIGHT_GRAY);
		l_ueber.setBounds(17, 23, 396, 34);
		this.add(l_ueber);
		// The listener is added after the list is filled, so the initial selection fires no event.
		// Swing reports both the deselected and the selected item for one change, so a single
		// change can produce two "grafik" events.
		cb_rechnen.addItemListener(
			new ItemListener()
				{

				public void itemStateChanged(ItemEvent e)
					{
					ed_mx.requestFocusInWindow();
					firePropertyChange("grafik", false, true);
					}

				});
		}

	public void set_data(Spannungen daten)
		{
		// The reference is kept, not copied, so from now on the caller's object and this panel
		// share state.
		data = daten;

		ed_norm.setValue(data.nn);
		ed_mx.setValue(data.mx);
		ed_my.setValue(data.my);
		cb_rechnen.setSelectedIndex(data.kenn);
		}

	public Spannungen get_data()
		{
		Spannungen daten = data;

		// The returned object is the one held in data, so these writes also change the object that
		// was passed to set_data.
		data.nn = ed_norm.getValue();
		data.mx = ed_mx.getValue();
		data.my = ed_my.getValue();
		data.kenn = cb_rechnen.getSelectedIndex();
		return daten;
		}

	public void set_sprache()
		{
		l_ueber.setText(Sprache.get_text("belastung"));
		l_rechnen.setText(Sprache.get_text("spann"));
		l_norm.setText(Sprache.get_text("ned"));
		l_mx.setText(Sprache.get_text("medx"));
		l_my.setText(Sprache.get_text("medy"));
		// removeAllItems drops the selection, so the index is saved first; the rebuilt list must
		// still hold more than i1 entries or setSelectedIndex rejects it.
		int i1 = cb_rechnen.getSelectedIndex();

		// Lets the Spannungen object refill liste in the current language before the combo box is
		// rebuilt from it.
		data.set_sprache();

		cb_rechnen.removeAllItems();
		for(int i=0; i<data.anz_spann; i++)cb_rechnen.addItem(data.liste[i]);

		cb_rechnen.setSelectedIndex(i1);      //damit listener geweckt wird

		}


	}
