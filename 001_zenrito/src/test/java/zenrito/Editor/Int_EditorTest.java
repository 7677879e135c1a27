package zenrito.Editor;

import static org.junit.Assert.*;

import java.awt.event.FocusEvent;

import org.junit.Test;

public class Int_EditorTest {

	@Test
	public void gesetzter_wert_wird_geprueft_und_eingabe_bleibt_beim_verlassen() {
		Int_Editor ed = new Int_Editor();
		ed.setValue(5);                                    // vom Programm gesetzt
		assertEquals(5, ed.getValue());
		assertFalse(ed.check_minmax(10, 20));
		ed.setText("15");                                  // getippt, dann Feld verlassen
		ed.focusLost(new FocusEvent(ed, FocusEvent.FOCUS_LOST));
		assertEquals("15", ed.getText());
		assertTrue(ed.check_minmax(10, 20));
	}
}
