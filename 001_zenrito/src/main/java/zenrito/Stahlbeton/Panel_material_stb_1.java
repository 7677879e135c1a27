/*
 * Lays out, at absolute positions, the beton, stahl and norm combo boxes, whose selections live in
 * Stb's static state. It also adds a button that appends Stb's current values to a scrolling text
 * area. At construction the boxes are first set from Stb's stored indices, and only then are item
 * listeners added, so that initial setup does not call Stb's setters. After that, each selection
 * change calls the matching *_changed method, which hands the box's number to Stb, then fires a
 * "grafik" property change. Texts come from a resource bundle chosen by Sprache's locale.
 */
package zenrito.Stahlbeton;

import zenrito.Combos.Box_Beton;
import zenrito.Combos.Box_Betonstahl;
import zenrito.Combos.Box_norm_stb;
import zenrito.Dialog.Sprache;
import zenrito.Mathe.Mathe;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_material_stb_1 extends JPanel
{

	private static final long serialVersionUID = 1L;

	private JLabel l_beton = null;
	private JLabel l_stahl = null;
	private JLabel lblMaterialUndBerechnungsnorm;
	private JLabel lblBerechnungsnorm;

	Box_Betonstahl cb_stahl = new Box_Betonstahl();
	Box_Beton cb_beton = new Box_Beton();
	Box_norm_stb cb_norm = new Box_norm_stb();

	JTextArea jTextArea = new JTextArea();

	JButton jButton = null;

	/**
	 * Static, so reloading it in any instance's initialize or set_sprache changes the strings
	 * every instance uses next.
	 */
	private static ResourceBundle messages;

	public Panel_material_stb_1()
	{
		super();

		this.addAncestorListener(new AncestorListener()
		{
			public void ancestorAdded(
					AncestorEvent arg0)
			{
			}

			public void ancestorMoved(
					AncestorEvent arg0)
			{
			}

			public void ancestorRemoved(
					AncestorEvent arg0)
			{
			}
		});

		initialize();

	}

	private void initialize()
	{

		// Must be loaded before any getString call below. A missing bundle or key throws
		// MissingResourceException and stops construction.
		messages = ResourceBundle.getBundle(
				"zenrito.Stahlbeton.stb-bundle", Sprache.get_locale());

		jButton = new JButton();
		jButton.setBounds(new Rectangle(161, 213, 233, 22));
		jButton.setText(messages.getString("btn_mat_aus"));
		jButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ausgeben();
			}
		});

		JScrollPane jScrollPane = new JScrollPane();
		jScrollPane.setBounds(new Rectangle(14, 263, 385, 314));
		jScrollPane.setBorder(new SoftBevelBorder(
				javax.swing.border.BevelBorder.LOWERED));
		jScrollPane.setViewportView(jTextArea);

		cb_stahl.setBounds(new Rectangle(161, 150, 233, 25));
		cb_beton.setBounds(new Rectangle(161, 120, 233, 25));

		l_stahl = new JLabel();
		l_stahl.setBounds(new Rectangle(14, 155, 122, 16));
		l_stahl.setText(messages.getString("stahl"));

		l_beton = new JLabel();
		l_beton.setText(messages.getString("beton"));
		l_beton.setLocation(new Point(15, 126));
		l_beton.setSize(new Dimension(121, 16));

		this.setSize(626, 581);
		// With no layout manager, only the explicit bounds position each child; setSize gives the
		// panel itself 626 by 581.
		this.setLayout(null);

		this.add(l_beton, null);
		this.add(l_stahl, null);
		this.add(cb_beton, null);
		this.add(cb_stahl, null);
		this.add(jScrollPane, null);
		jTextArea.setBounds(15, 226, 379, 314);
		this.add(jButton, null);
		
		lblBerechnungsnorm = new JLabel();
		lblBerechnungsnorm.setText(messages.getString("norm"));
		lblBerechnungsnorm.setSize(new Dimension(101, 16));
		lblBerechnungsnorm.setLocation(new Point(15, 86));
		// The last call wins: the final bounds are 15, 81, 121 by 16, replacing the size and
		// location set just above.
		lblBerechnungsnorm.setBounds(15, 81, 121, 16);
		add(lblBerechnungsnorm);
		
		// Preselects index 1. set_box_values below then passes Stb.stb_norm to set_nr.
		cb_norm.setSelectedIndex(1);
		cb_norm.setBounds(new Rectangle(161, 80, 233, 25));
		add(cb_norm);
		
		lblMaterialUndBerechnungsnorm = new JLabel();
		lblMaterialUndBerechnungsnorm.setHorizontalAlignment(SwingConstants.CENTER);
		lblMaterialUndBerechnungsnorm.setText(messages.getString("ueber"));
		lblMaterialUndBerechnungsnorm.setForeground(SystemColor.textHighlight);
		lblMaterialUndBerechnungsnorm.setFont(new Font("Dialog", Font.PLAIN, 13));
		lblMaterialUndBerechnungsnorm.setBorder(BorderFactory.createRaisedBevelBorder());
		lblMaterialUndBerechnungsnorm.setBackground(Color.LIGHT_GRAY);
		lblMaterialUndBerechnungsnorm.setBounds(12, 13, 382, 34);
		add(lblMaterialUndBerechnungsnorm);

		// Runs before the listeners are attached, so copying Stb's indices into the boxes cannot
		// trigger beton_changed, stahl_changed or norm_changed.
		set_box_values();

		cb_beton.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				beton_changed();
				// Old false and new true always differ, so the "grafik" event fires on every item
				// event, whatever its state-change type.
				firePropertyChange("grafik", false, true);
			}
		});

		cb_stahl.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				stahl_changed();
				firePropertyChange("grafik", false, true);
			}
		});
		
		cb_norm.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				norm_changed();
				firePropertyChange("grafik", false, true);
			}
		});

	}

	/**
	 * Reads the box's number through get_nr and stores it with Stb.set_beton. It is public, so
	 * outside code can push the current selection to Stb too.
	 */
	public void beton_changed()
	{
		int ind = cb_beton.get_nr();
		Stb.set_beton(ind);
	}

	public void stahl_changed()
	{
		int ind = cb_stahl.get_nr();
		Stb.set_stahl(ind);
	}
	
	public void norm_changed()
	{
		int ind = cb_norm.get_nr();
		Stb.set_norm(ind);
	}

	/**
	 * Reverse of the *_changed methods: copies Stb's stored beton, stahl and norm indices into the
	 * three boxes.
	 */
	public void set_box_values()
	{
		cb_beton.set_nr(Stb.stb_ind_beton);
		cb_stahl.set_nr(Stb.stb_ind_stahl);
		cb_norm.set_nr(Stb.stb_norm);
	}

	/**
	 * Adds a trailing newline, so text_add("") writes a blank line.
	 */
	private void text_add(String text)
	{
		jTextArea.append(text);
		jTextArea.append("\n");
	}

	/**
	 * Appends and never clears, so each button click adds another block under the earlier ones.
	 * Every value is read from Stb at click time, so it reflects the current selections.
	 */
	private void ausgeben()
	{
		text_add("---------------------------------------------------------------");
		text_add(messages.getString("norm") + ":  "
				+ Stb.get_name_norm());
		text_add("---------------------------------------------------------------");
		text_add(messages.getString("beton") + ":  "
				+ Stb.get_name_beton());
		text_add(messages.getString("ecm")
				+ Mathe.format_double(Stb.get_ecm(), 1));
		text_add(messages.getString("fck")
				+ Mathe.format_double(Stb.get_fck(), 1));
		text_add(messages.getString("fcm")
				+ Mathe.format_double(Stb.get_fcm(), 1));
		text_add(messages.getString("fctm")
				+ Mathe.format_double(Stb.get_fctm(), 1));
		text_add(messages.getString("fctk05")
				+ Mathe.format_double(Stb.get_fctk5(), 1));
		// Called with fixed arguments 1 and 20.0, which this panel never takes from user input.
		text_add(messages.getString("fbd")
				+ Mathe.format_double(Stb.calc_fbd(1, 20.0), 3));
		// Two values share one line, separated by three spaces; the same pattern follows for
		// eps_c2u.
		text_add(messages.getString("eps_c1u")
				+ Mathe.format_double(Stb.get_epsc1(), 1) + "   "
				+ Mathe.format_double(Stb.get_epsc1u(), 1));
		text_add(messages.getString("eps_c2u")
				+ Mathe.format_double(Stb.get_epsc2(), 1) + "   "
				+ Mathe.format_double(Stb.get_epsc2u(), 1));

		text_add("");
		text_add(messages.getString("stahl") + ":  "
				+ Stb.get_name_stahl());
		text_add(messages.getString("fyk")
				+ Mathe.format_double(Stb.get_fyk(), 1));
		text_add(messages.getString("e_stahl")
				+ Mathe.format_double(Stb.get_estahl(), 1));
		text_add("");
	}

	/**
	 * Reloads the bundle for the current locale and resets the fixed texts set in initialize.
	 * Lines already written to the text area keep their old language.
	 */
	public void set_sprache()
	{
		messages = ResourceBundle.getBundle(
				"zenrito.Stahlbeton.stb-bundle", Sprache.get_locale());

		jButton.setText(messages.getString("btn_mat_aus"));
		l_stahl.setText(messages.getString("stahl"));
		l_beton.setText(messages.getString("beton"));
		lblBerechnungsnorm.setText(messages.getString("norm"));
		lblMaterialUndBerechnungsnorm.setText(messages.getString("ueber"));

		// Then passes the language change on to Stb and cb_norm.
		Stb.stb_set_sprache();
		cb_norm.set_sprache();
	}
}
