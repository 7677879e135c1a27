/*
 * Integer input field whose document keeps only digits and a leading minus from typed or pasted
 * text, beeping for each character dropped. On Enter or focus loss the value is read and set
 * again, redrawing the text from it; check_minmax tests it against bounds.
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

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class Int_Editor extends JFormattedTextField implements ActionListener, FocusListener {

	private Toolkit toolkit;
	private NumberFormat nformat;
	int int_wert = -99999999;

	public Int_Editor() {
		super(Integer.valueOf(20));
		this.addActionListener(this);
		this.addFocusListener(this);

		toolkit = Toolkit.getDefaultToolkit();
		nformat = NumberFormat.getNumberInstance();
		nformat.setParseIntegerOnly(true);

		this.setAlignmentX(Component.RIGHT_ALIGNMENT);
	}

	public void setValue(int wert) {
		// Autoboxing keeps the value an Integer, as the casts elsewhere require.
		super.setValue(wert);
	}

	/**
	 * Bounds are inclusive: with min 1 and max 10, a value of 11 beeps, selects all text and
	 * returns false.
	 */
	public boolean check_minmax(int min, int max) {
		boolean ok = true;
		int wert = (Integer) this.getValue();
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
		int wert = (Integer) this.getValue();
		this.setValue(wert);
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Parse errors are ignored, so the last valid value stays and is redrawn below.
		try { this.commitEdit(); } catch (ParseException ex) { }	// Eingabe uebernehmen, bevor sie gelesen wird
		int wert = (Integer) this.getValue();
		this.setValue(wert);
	}

	@Override
	public void focusGained(FocusEvent e) {
		this.selectAll();
	}


	@Override
	protected Document createDefaultModel() {
		return new Integer_Editor_Document();
	}

	protected class Integer_Editor_Document extends PlainDocument {

		@Override
		public void insertString(int offs, String input, AttributeSet attributes) throws BadLocationException {
			char[] source = input.toCharArray();
			char[] result = new char[source.length];
			int j = 0;
			for (int i = 0; i < result.length; i++) {
				// A minus survives only at offset 0 as the first kept character: "-12" inserted
				// there stays "-12", but "1-2" becomes "12".
				if (Character.isDigit(source[i]) || (source[i] == '-' && offs == 0 && j == 0))
					result[j++] = source[i];
				else
					toolkit.beep();
			}
			super.insertString(offs, new String(result, 0, j), attributes);
		}
	}

}
