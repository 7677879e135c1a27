package zenrito.Editor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Float_EditorTest {

	@Test
	public void wert_ohne_tausenderpunkt_zurueck() {
		Float_Editor ed = new Float_Editor(1);
		ed.setValue(1234.5f);
		assertEquals("1234,5", ed.getText());
		assertEquals(1234.5f, ed.getValue(), 0f);
	}
}
