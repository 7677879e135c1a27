/*
 * Plain text field for float values in German notation with a fixed number of decimals, so values
 * carry only single precision. The document filter passes digits, commas and minus signs and turns
 * periods into commas. getValue parses the text and falls back to 0 on failure, and Enter or focus
 * loss rewrite the text through setValue.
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

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class Float_Editor extends JTextField implements ActionListener, FocusListener {

	private Toolkit toolkit;
	private NumberFormat nformat;
	float d_wert = -100000000;

	public Float_Editor(int n_komma) {
		super(20);
		this.addActionListener(this);
		this.addFocusListener(this);
		toolkit = Toolkit.getDefaultToolkit();
		nformat = NumberFormat.getInstance(Locale.GERMAN);
		nformat.setMinimumFractionDigits(n_komma);
		nformat.setMaximumFractionDigits(n_komma);
		nformat.setGroupingUsed(false);
		this.setAlignmentX(Component.RIGHT_ALIGNMENT);
	}

	// Parses the German-formatted text; 0 if it cannot be parsed
	public float getValue() {
		d_wert = 0.0f;
		try {
			// parse may return a Long or a Double. floatValue narrows either one, so digits beyond
			// float precision are lost before the value is formatted again.
			d_wert = nformat.parse(this.getText()).floatValue();
		} catch (ParseException e) {
		}
		return d_wert;
	}

	public void setValue(float wert) {
		this.setText(nformat.format(wert));
	}

	/**
	 * Both bounds are inclusive. A value outside either bound beeps, selects the whole text so the
	 * user can type over it, and returns false.
	 */
	public boolean check_minmax(float min, float max) {
		boolean ok = true;
		float wert = this.getValue();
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
		float wert = this.getValue();
		this.setValue(wert);
	}

	@Override
	public void focusLost(FocusEvent e) {
		float wert = this.getValue();
		this.setValue(wert);
	}

	@Override
	public void focusGained(FocusEvent e) {
		this.selectAll();
	}



	@Override
	protected Document createDefaultModel() {
		return new Float_Editor_Document();
	}

	protected class Float_Editor_Document extends PlainDocument {

		@Override
		public void insertString(int offs, String input, AttributeSet attributes) throws BadLocationException {
			// Only the inserted piece is checked, not the existing text, so several commas can
			// build up. The parse then uses only the valid leading part of the text.
			char[] source = input.toCharArray();
			char[] result = new char[source.length];
			int j = 0;
			for (int i = 0; i < result.length; i++) {
				if (Character.isDigit(source[i]))
					result[j++] = source[i];
				else if (source[i] == '.') {
					result[j++] = ',';
				}else if (source[i] == ',') {
					result[j++] = source[i];
				
				} else if (source[i] == '-') {
					result[j++] = source[i];
				
				}else
					toolkit.beep();
			}
			String nstr = new String(result, 0, j);
			super.insertString(offs, nstr, attributes);
		}
	}

}
