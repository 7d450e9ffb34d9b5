/*
 * Helpers for the Swing tests: private fields by name, a search through the component tree, user
 * input on the event thread (Enter in a text field only counts while the field holds the focus)
 * and waiting until the event thread has painted what the program shows.
 */
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.lang.reflect.Field;
import java.util.function.Supplier;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class Oberflaeche
{
	static Object feld(Object objekt, String name) throws Exception
	{
		Class<?> klasse = objekt instanceof Class ? (Class<?>) objekt : objekt.getClass();
		Field f = klasse.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(objekt instanceof Class ? null : objekt);
	}
	
	static <T extends Component> T suche(Container c, Class<T> art, String text)
	{
		for (Component k : c.getComponents())
		{
			if (art.isInstance(k) && (text == null || text.equals(Oberflaeche.text(k))))
				return art.cast(k);
			if (k instanceof Container)
			{
				T t = suche((Container) k, art, text);
				if (t != null)
					return t;
			}
		}
		return null;
	}
	
	static String text(Component k)
	{
		if (k instanceof javax.swing.text.JTextComponent)
			return ((javax.swing.text.JTextComponent) k).getText();
		if (k instanceof javax.swing.AbstractButton)
			return ((javax.swing.AbstractButton) k).getText();
		if (k instanceof javax.swing.JLabel)
			return ((javax.swing.JLabel) k).getText();
		return null;
	}
	
	static void aufEdt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}
	
	/**
	 * Tippt den Text ins Feld, gibt ihm den Fokus und drückt Enter; mit warten == false kehrt der
	 * Aufruf gleich zurück (für Eingaben, die eine modale Meldung öffnen).
	 */
	static void eingeben(JTextField feld, String text, boolean warten) throws Exception
	{
		aufEdt(() -> { feld.setText(text); feld.requestFocusInWindow(); });
		warteBis(() -> "" + feld.hasFocus(), "true");
		if (warten)
			aufEdt(feld::postActionEvent);
		else
			SwingUtilities.invokeLater(feld::postActionEvent);
	}
	
	static void eingeben(JTextField feld, String text) throws Exception
	{
		eingeben(feld, text, true);
	}
	
	/**
	 * Ein Klick auf ein Optionsfeld: der Zustand wechselt, dann meldet das Feld sein ItemEvent.
	 */
	static void waehle(Checkbox cb) throws Exception
	{
		aufEdt(() -> {
			cb.setState(true);
			cb.dispatchEvent(new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, cb.getLabel(), ItemEvent.SELECTED));
		});
	}
	
	/**
	 * Wartet bis zu fünf Sekunden, bis der Wert dem Soll entspricht, und gibt den letzten Wert
	 * zurück; Ergebnisse schreibt das Programm erst beim Zeichnen.
	 */
	static String warteBis(Supplier<String> wert, String soll) throws Exception
	{
		String ist = null;
		for (int i = 0; i < 50; i++)
		{
			aufEdt(() -> {});
			ist = wert.get();
			if (soll.equals(ist))
				break;
			Thread.sleep(100);
		}
		return ist;
	}
	
	/**
	 * Der Zahlwert eines Feldes oder Labels auf vier Stellen, gleich ob mit Komma oder Punkt.
	 */
	static String vierStellen(Component k, String soll) throws Exception
	{
		return warteBis(() -> String.format(java.util.Locale.ROOT, "%.4f", Double.parseDouble(text(k).replace(',', '.'))), soll);
	}
}
