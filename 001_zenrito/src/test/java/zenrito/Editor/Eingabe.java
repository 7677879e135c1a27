package zenrito.Editor;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Eingaben in die Panels eines Programms, wie ein Benutzer sie macht (fuer die Tests der Programme). */
public class Eingabe {

	/** ein (privates) Feld eines Panels */
	@SuppressWarnings("unchecked")
	public static <T> T feld(Object panel, String name) throws Exception {
		Field f = panel.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(panel);
	}

	/** Text, Enter, Feld verlassen: das Panel meldet "grafik", die Seite wird neu gerechnet */
	public static void eingeben(JTextField feld, String text) throws Exception {
		im_edt(() -> {
			feld.setText(text);
			feld.postActionEvent();
			for (FocusListener l : feld.getFocusListeners()) l.focusLost(new FocusEvent(feld, FocusEvent.FOCUS_LOST));
		});
		im_edt(() -> { });                     // das angestossene Neuzeichnen abwarten
	}

	public static void eingeben(Object panel, String name, String text) throws Exception {
		eingeben((JTextField) feld(panel, name), text);
	}

	/** alle Teile einer Art in einem Container */
	public static <T extends Component> List<T> teile(Container c, Class<T> art) {
		List<T> liste = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (art.isInstance(k)) liste.add(art.cast(k));
			if (k instanceof Container) liste.addAll(teile((Container) k, art));
		}
		return liste;
	}

	/** den Knopf mit diesem Text oder Tooltip druecken */
	public static void knopf(Container c, String text) throws Exception {
		for (AbstractButton b : teile(c, AbstractButton.class))
			if (text.equals(b.getText()) || text.equals(b.getToolTipText())) { im_edt(b::doClick); return; }
		throw new AssertionError("kein Knopf " + text);
	}

	static void im_edt(Runnable r) throws Exception {
		if (SwingUtilities.isEventDispatchThread()) r.run();
		else SwingUtilities.invokeAndWait(r);
	}
}
