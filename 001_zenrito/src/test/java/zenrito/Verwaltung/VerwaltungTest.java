package zenrito.Verwaltung;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class VerwaltungTest {

	@Test
	public void endung_nur_im_dateinamen_bei_ordner_mit_punkt() {
		String ordner = "d.x" + File.separator;
		Verwaltung.set_extension(".ef");
		assertEquals(ordner + "t1.ef", Verwaltung.check_extension(ordner + "t1.ef"));   // lesen
		assertEquals(ordner + "t1.ef", Verwaltung.check_extension(ordner + "t1"));      // neu
	}
}
