/*
 * Text field for double values written in German notation with a fixed number of decimals and no
 * digit grouping. getValue parses the current text on every call rather than returning the field's
 * stored value, and setValue(double) writes formatted text back. Enter and focus loss run both in
 * turn, so whatever was typed is rewritten in canonical form, and check_minmax uses the same parse
 * to test a range.
 */
package zenrito.Editor;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JFormattedTextField;

public class Double_Ed extends JFormattedTextField implements ActionListener, FocusListener {

	private Toolkit toolkit;
	private NumberFormat nformat;
	double d_wert = -9.99999999E07;

	public Double_Ed(int n_komma) {
		setColumns(20);
		this.addActionListener(this);
		this.addFocusListener(this);
		toolkit = Toolkit.getDefaultToolkit();
		nformat = NumberFormat.getInstance(Locale.GERMAN);
		// Equal minimum and maximum fraction digits fix the decimals shown: with n_komma 2, the
		// value 3.5 is formatted as "3,50".
		nformat.setMinimumFractionDigits(n_komma);
		nformat.setMaximumFractionDigits(n_komma);
		nformat.setGroupingUsed(false);
		this.setAlignmentX(Component.RIGHT_ALIGNMENT);
	}

	// Parses the German-formatted text; 0 if it cannot be parsed
	@Override
	public Object getValue() {
		d_wert = 0.0;
		String text = this.getText();
		try {
			d_wert = nformat.parse(text).doubleValue();
		} catch (ParseException e) {
		}
		return (Object) d_wert;
	}

	public void setValue(double wert) {
		this.setText(nformat.format(wert));
	}

	public boolean check_minmax(double min, double max) {
		boolean ok = true;
		double wert = (double) this.getValue();
		if (wert < min) {
			toolkit.beep();
			ok = false;
			this.selectAll();
		}
		if (wert > max) {
			toolkit.beep();
			ok = false;
			this.selectAll();
		}
		return ok;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		double wert = (double) this.getValue();
		this.setValue(wert);
	}

	@Override
	public void focusLost(FocusEvent e) {
		double wert = (double) this.getValue();
		this.setValue(wert);
	}

	@Override
	public void focusGained(FocusEvent e) {
		this.selectAll();
	}

}
