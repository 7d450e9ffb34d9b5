/*
 * Startet das Applet wie der Applet-Host (stubs/AppletHost) und klickt "Applet starten": das
 * Hauptfenster öffnet sich im Appletmodus, "HTML-Hilfe" zeigt anleitung.htm, Beenden verbirgt nur.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.Test;

public class StartDiskreteVerteilungenTest extends Oberflaeche
{
	@Test
	public void appletOeffnetHauptfensterMitHtmlHilfe() throws Exception
	{
		// Builds the applet, hands it the stub, calls init and start, and shows it in a frame
		// titled with the class name.
		AppletHost.main(new String[0]);
		JFrame host = null;
		for (java.awt.Frame f : java.awt.Frame.getFrames())
			if (f.getTitle().equals("StartDiskreteVerteilungen"))
				host = (JFrame) f;
		// The label ends in a space, and suche compares it exactly.
		JButton start = suche(host.getContentPane(), JButton.class, "Applet starten ");
		assertNotNull(start);
		aufEdt(start::doClick);
		
		JFrame fenster = (JFrame) feld(DiskreteVerteilungen.class, "Hauptfenster");
		assertTrue(fenster.isVisible());
		assertTrue(((java.awt.BorderLayout) fenster.getContentPane().getLayout()).getLayoutComponent("Center") instanceof MainBinomial);
		JMenu hilfe = fenster.getJMenuBar().getMenu(2);
		assertEquals("HTML-Hilfe", hilfe.getItem(0).getText());
		
		// The help URL reaches the test through showDocument, which prints it when Desktop cannot
		// browse. The old stream is restored in finally, even if the click throws.
		PrintStream alt = System.out;
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		System.setOut(new PrintStream(ausgabe, true));
		try
		{
			aufEdt(hilfe.getItem(0)::doClick);
		}
		finally
		{
			System.setOut(alt);
		}
		URL seite = new URL(ausgabe.toString().trim());
		assertTrue(seite.getPath().endsWith("/anleitung.htm"));
		// The code base is the class-path folder that holds anleitung.htm, so the URL names a
		// local file.
		assertTrue(new File(seite.toURI()).isFile());
		
		// Datei -> Beenden verbirgt das Fenster, der Host läuft weiter
		aufEdt(fenster.getJMenuBar().getMenu(0).getItem(0)::doClick);
		assertFalse(fenster.isVisible());
		// The host frame still being visible shows that Beenden did not end the process.
		assertTrue(host.isVisible());
	}
}
