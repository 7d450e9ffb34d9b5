/*
 * Startet das Programm wie DiskreteVerteilungen.main und bedient das Hauptfenster wie ein
 * Benutzer: Werte in die Felder, Enter, Auswahl in den Listen, Klicks auf Toolbar und Menü.
 * Die Sollwerte sind von Hand gerechnet, z. B. P(X = 3) = C(10,3) * 0.3^3 * 0.7^7 = 0.2668.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * All tests share the one program started in starten and its static window, so each test builds
 * its own fresh view with ansicht or binomial instead of relying on what an earlier test left
 * behind.
 */
public class DiskreteVerteilungenTest extends Oberflaeche
{
	private static JFrame fenster;
	private static Object toolbar;
	/**
	 * The first drawing panel, captured before any test switches the view, so the start test can
	 * check it whatever order the tests run in.
	 */
	private static Object ersteAnsicht;
	private static JLabel ersteEingabe;
	
	@BeforeClass
	public static void starten() throws Exception
	{
		// The window and toolbar are read from static fields of DiskreteVerteilungen; feld reads a
		// static field when it is given a Class.
		DiskreteVerteilungen.main(new String[0]);
		fenster = (JFrame) feld(DiskreteVerteilungen.class, "Hauptfenster");
		toolbar = feld(DiskreteVerteilungen.class, "toolbar");
		ersteAnsicht = mitte();
		ersteEingabe = suche(fenster.getContentPane(), JLabel.class, "Wahrscheinlichkeit p:");
		// Enter only counts while a field holds the focus, and a field only gets the focus inside
		// a focused window, so setup waits up to five seconds for it.
		warteBis(() -> "" + fenster.isFocused(), "true");
	}
	
	private static JButton knopf(int art) throws Exception
	{
		// Index 0 is the binomial button and 1 the Poisson button, in the order ToolBar creates
		// them.
		return ((JButton[]) feld(toolbar, "buttons"))[art];
	}
	
	private static JCheckBoxMenuItem menuepunkt(int art)
	{
		// Menu 1 is the distribution menu, and its item index matches the toolbar index.
		return (JCheckBoxMenuItem) fenster.getJMenuBar().getMenu(1).getItem(art);
	}
	
	private static Object mitte()
	{
		// The centre component is the MainBinomial or MainPoisson drawing panel.
		return ((BorderLayout) fenster.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
	}
	
	/**
	 * Eine frische Ansicht der Verteilung (0 binomial, 1 Poisson): erst die andere, dann diese.
	 */
	private static Object ansicht(int art) throws Exception
	{
		// setFunktionsart returns early when the chosen kind is already shown, so clicking the
		// other button first forces a rebuild with new input panels and default values. For
		// example, with binomial showing, ansicht(0) clicks P and then B.
		aufEdt(knopf(1 - art)::doClick);
		aufEdt(knopf(art)::doClick);
		// The new input panel is read from the toolbar after the rebuild.
		return feld(toolbar, art == 0 ? "eingabeBin" : "eingabeP");
	}
	
	private static JTextField tf(Object eingabe, String name) throws Exception
	{
		return (JTextField) feld(eingabe, name);
	}
	
	private static JLabel lb(Object eingabe, String name) throws Exception
	{
		return (JLabel) feld(eingabe, name);
	}
	
	private static void art(Object eingabe, String combo, int index) throws Exception
	{
		JComboBox<?> cb = (JComboBox<?>) feld(eingabe, combo);
		// Setting the index on the event thread fires the combo's listeners just as a user's
		// choice would.
		aufEdt(() -> cb.setSelectedIndex(index));
	}
	
	/**
	 * p und n eingeben, dann die Art g(x) wählen und x eingeben.
	 */
	private static Object binomial(String p, String n, int art, String x) throws Exception
	{
		Object e = ansicht(0);
		// TF_Z_Wert takes p and TF_df_Wert takes n in the binomial panel.
		eingeben(tf(e, "TF_Z_Wert"), p);
		eingeben(tf(e, "TF_df_Wert"), n);
		art(e, "CB_Grenzenauswahl", art);
		eingeben(tf(e, "TF_xa_Wert"), x);
		return e;
	}
	
	/**
	 * Wechsel in den Zufallsstreubereich mit Art (0 zweiseitig, 1 Untergrenze, 2 Obergrenze) und
	 * 1 - α.
	 */
	private static void streubereich(Object e, int art, String niveau) throws Exception
	{
		waehle((Checkbox) feld(e, "CB_Zufallsstreubereich"));
		art(e, "CB_Zufallauswahl", art);
		eingeben(tf(e, "TF_Zufall_Wert"), niveau);
	}
	
	@Test
	public void startZeigtMenueToolbarUndBinomialansicht() throws Exception
	{
		assertTrue(fenster.isVisible());
		assertEquals("Diskrete Verteilungen - Visualisierung von Verteilungsdichte und Zufallsstreubereich", fenster.getTitle());
		assertEquals("Verteilungsfunktionen", fenster.getJMenuBar().getMenu(1).getText());
		assertNotNull(suche(fenster.getContentPane(), JToolBar.class, null));
		assertTrue(ersteAnsicht instanceof MainBinomial);
		assertNotNull(ersteEingabe);
	}
	
	@Test
	public void binomialGx() throws Exception
	{
		// C(10,3) * 0.3^3 * 0.7^7 = 120 * 0.027 * 0.0823543 = 0.26683.
		Object e = binomial("0.3", "10", 0, "3");
		assertEquals("0.2668", vierStellen(tf(e, "TF_gx_Wert"), "0.2668"));
		
		// Index 5 asks for xa <= X <= xb: P(2) + P(3) + P(4) = 0.23347 + 0.26683 + 0.20012 =
		// 0.70042.
		art(e, "CB_Grenzenauswahl", 5);
		eingeben(tf(e, "TF_xa_Wert"), "2");
		eingeben(tf(e, "TF_xb_Wert"), "4");
		assertEquals("0.7004", vierStellen(tf(e, "TF_gx_Wert"), "0.7004"));
		
		// Über den Streubereich zurück zu g(x): xb ist wieder da
		waehle((Checkbox) feld(e, "CB_Zufallsstreubereich"));
		waehle((Checkbox) feld(e, "CB_Gx"));
		// A parent that is not null means the xb field is back in the panel.
		assertNotNull(tf(e, "TF_xb_Wert").getParent());
	}
	
	@Test
	public void binomialZufallsstreubereichZweiseitig() throws Exception
	{
		// F(0) = 0.0282 < 0.05 <= F(1) = 0.1493, F(4) = 0.8497 < 0.95 < F(5) = 0.9527
		Object e = binomial("0.3", "10", 0, "3");
		// 1 - α = 0.9 leaves 0.05 on each side.
		streubereich(e, 0, "0.9");
		assertEquals("1<=x", warteBis(lb(e, "LB_ZSB")::getText, "1<=x"));
		assertEquals("<=5", lb(e, "LB_ZSB2").getText());
		// P(1 <= X <= 5) = F(5) - F(0) = 0.95265 - 0.02825 = 0.9244.
		assertEquals("0.9244", vierStellen(lb(e, "LB_Streubereich"), "0.9244"));
	}
	
	@Test
	public void poissonHoechstensX() throws Exception
	{
		// e^-2 * (1 + 2 + 2 + 4/3) = 0.8571
		Object e = ansicht(1);
		eingeben(tf(e, "TF_df_Wert"), "2");
		art(e, "CB_Grenzenauswahl", 1);
		eingeben(tf(e, "TF_xa_Wert"), "3");
		assertEquals("0.8571", vierStellen(tf(e, "TF_gx_Wert"), "0.8571"));
	}
	
	@Test
	public void poissonZufallsstreubereichZweiseitig() throws Exception
	{
		// F(0) = 0.1353 >= 0.05, F(4) = 0.9473 < 0.95 < F(5) = 0.9834
		Object e = ansicht(1);
		eingeben(tf(e, "TF_df_Wert"), "2");
		streubereich(e, 0, "0.9");
		assertEquals("<=5", warteBis(lb(e, "LB_ZSB2")::getText, "<=5"));
		assertEquals("0<=x", lb(e, "LB_ZSB").getText());
		// Since F(0) is already at least 0.05, the lower end stays at 0 and the range holds F(5).
		assertEquals("0.9834", vierStellen(lb(e, "LB_Streubereich"), "0.9834"));
	}
	
	@Test
	public void umschaltenUeberToolbarUndMenue() throws Exception
	{
		ansicht(0);
		// The toolbar button also updates the menu, so the state of each checkbox item has to
		// follow.
		aufEdt(knopf(1)::doClick);
		assertTrue(mitte() instanceof MainPoisson);
		assertTrue(menuepunkt(1).getState());
		assertFalse(menuepunkt(0).getState());
		assertNotNull(suche(fenster.getContentPane(), JLabel.class, "Mittelwert \u03bc:"));
		assertSame(DiskreteVerteilungen.getsymbolPressedLogo(1), knopf(1).getIcon());
		
		// The menu path must switch the view and the button icons back as well.
		aufEdt(menuepunkt(0)::doClick);
		assertTrue(mitte() instanceof MainBinomial);
		assertTrue(menuepunkt(0).getState());
		assertSame(DiskreteVerteilungen.getsymbolPressedLogo(0), knopf(0).getIcon());
		assertSame(DiskreteVerteilungen.getsymbolUnPressedLogo(1), knopf(1).getIcon());
		// Toolbar, Eingabe und Balken, ohne Reste der Poissonansicht
		assertEquals(3, fenster.getContentPane().getComponentCount());
	}
	
	@Test
	public void fehlermeldungWennXaGroesserXb() throws Exception
	{
		// Index 5 is the xa to xb range; xa starts at 1 so the next entries are accepted.
		Object e = binomial("0.3", "10", 5, "1");
		eingeben(tf(e, "TF_xb_Wert"), "2");
		// With xa = 3 > xb = 2 a modal message opens, and invokeAndWait would block on it, so
		// Enter is posted without waiting.
		eingeben(tf(e, "TF_xa_Wert"), "3", false);
		
		JDialog meldung = null;
		// Polls for up to five seconds, in steps of 100 ms, for a visible dialog titled "Info".
		for (int i = 0; i < 50 && meldung == null; i++)
		{
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isVisible() && "Info".equals(((JDialog) w).getTitle()))
					meldung = (JDialog) w;
		}
		assertNotNull(meldung);
		Container inhalt = meldung.getContentPane();
		assertNotNull(suche(inhalt, JLabel.class, "Fehler: Der f\u00fcr xa eingegebene Wert ist gr\u00f6sser als xb"));
		aufEdt(suche(inhalt, JButton.class, "Schlie\u00dfen")::doClick);
		JDialog m = meldung;
		// The dialog closes asynchronously, so its visibility is polled.
		assertEquals("false", warteBis(() -> "" + m.isVisible(), "false"));
	}
	
	@Test
	public void binomialArten() throws Exception
	{
		// F(2) = 0.3828, F(3) = 0.6496
		String[] soll = {null, "0.6496", "0.3828", "0.3504", "0.6172"};
		for (int art = 1; art <= 4; art++)
		{
			Object e = binomial("0.3", "10", art, "3");
			assertEquals("Art " + art, soll[art], vierStellen(tf(e, "TF_gx_Wert"), soll[art]));
		}
	}
	
	@Test
	public void einseitigeStreubereiche() throws Exception
	{
		// Untergrenze: F(1) = 0.1493 < 0.2 <= F(2), also x >= 2 mit 1 - F(1) = 0.8507
		Object e = binomial("0.3", "10", 0, "3");
		streubereich(e, 1, "0.8");
		assertEquals("2<=x", warteBis(lb(e, "LB_ZSB")::getText, "2<=x"));
		assertEquals("0.8507", vierStellen(lb(e, "LB_Streubereich"), "0.8507"));
		assertEquals("unterhalb:", lb(e, "LB_Kein_StreubereichText").getText());
		
		// Obergrenze: F(3) = 0.6496 <= 0.8 < F(4) = 0.8497; xa und xb hat vorher ein Aufrufer
		// gesetzt, Enter liest trotzdem alle Felder bis 1 - α
		Object o = binomial("0.3", "10", 0, "3");
		// The cast holds because the binomial view's input panel is a ParameterEingabeBin.
		ParameterEingabeBin b = (ParameterEingabeBin) o;
		// The setters run on the event thread, like every other change the tests make to the
		// panel.
		aufEdt(() -> { b.setxa_Wert(3); b.setxb_Wert(4); });
		streubereich(o, 2, "0.8");
		// F(4) = 0.8497 is the first value that reaches 0.8, so the range ends at 4 and holds
		// F(4).
		assertEquals("x<=4", warteBis(lb(o, "LB_ZSB2")::getText, "x<=4"));
		assertEquals("0.8497", vierStellen(lb(o, "LB_Streubereich"), "0.8497"));
		assertEquals("oberhalb:", lb(o, "LB_Kein_StreubereichText").getText());
		
		// Über g(x) zurück in den Streubereich: weiter nur die obere Seite
		waehle((Checkbox) feld(o, "CB_Gx"));
		waehle((Checkbox) feld(o, "CB_Zufallsstreubereich"));
		assertEquals("oberhalb:", lb(o, "LB_Kein_StreubereichText").getText());
		// Only one side is shown, so the second lower-side label is not in the panel.
		assertNull(lb(o, "LB_Kein_Streubereich2").getParent());
	}
	
	@Test
	public void yBeschriftungNachNeuerSkalierung() throws Exception
	{
		// Fixe Skalierung, neue Werte, dann DoRecalc: die Beschriftung nimmt den Teiler der neuen
		// Skalierung, für p < 0.25 ist das 2.6 (SkalierungBin: 5.2), für μ ab 30 ist es 0.7
		Object b = ansicht(0);
		// With fixed scaling, typing new values alone does not rescale; the explicit DoRecalc
		// does.
		waehle((Checkbox) feld(b, "CB_Skalierung_fix"));
		eingeben(tf(b, "TF_Z_Wert"), "0.2");
		MainBinomial mb = (MainBinomial) mitte();
		aufEdt(mb::DoRecalc);
		assertEquals(2.6, ((CalcBinomial) feld(mb, "skalierung")).getBeschriftungshoeheY(), 1e-9);
		SkalierungBin sb = new SkalierungBin((ParameterEingabeBin) b);
		// A separately built scaling for the same panel, computed for a 700 by 560 area, gives the
		// factor that the label height is compared against.
		sb.ForceRechnen(700, 560);
		assertEquals(5.2, sb.getBeschriftungsfaktorY(), 1e-9);
		
		Object p = ansicht(1);
		waehle((Checkbox) feld(p, "CB_Skalierung_fix"));
		eingeben(tf(p, "TF_df_Wert"), "30");
		MainPoisson mp = (MainPoisson) mitte();
		aufEdt(mp::DoRecalc);
		assertEquals(0.7, ((CalcPoisson) feld(mp, "skalierung")).getBeschriftungshoeheY(), 1e-9);
		
		SkalierungP sp = new SkalierungP((ParameterEingabeP) p);
		sp.ForceRechnen(700, 560);
		assertEquals(0.7, sp.getBeschriftungsfaktorY(), 1e-9);
	}
	
	@Test
	public void balkenEndenAufDerAchse() throws Exception
	{
		// Auf einer 600 Pixel hohen Fläche liegt die x-Achse bei 560: ein Balken, der bei 300
		// Pixeln steht, reicht bis knapp darüber
		for (int art = 0; art < 2; art++)
		{
			ansicht(art);
			javax.swing.JComponent flaeche = (javax.swing.JComponent) mitte();
			// The panel paints into an image off screen, so pixels can be read back without
			// depending on the screen.
			BufferedImage bild = new BufferedImage(700, 600, BufferedImage.TYPE_INT_RGB);
			aufEdt(() -> { flaeche.setSize(700, 600); flaeche.paint(bild.getGraphics()); });
			boolean bisZurAchse = false;
			for (int x = 0; x < 700; x++)
			{
				int farbe = bild.getRGB(x, 300);
				// A column counts when the pixel at row 300 is red or green and the pixel at row
				// 557 has the same colour, so the bar reaches down to just above the axis; |=
				// keeps any hit across all 700 columns.
				bisZurAchse |= (farbe == Color.RED.getRGB() || farbe == Color.GREEN.getRGB()) && farbe == bild.getRGB(x, 557);
			}
			assertTrue("Art " + art, bisZurAchse);
		}
	}
	
	@Test
	public void binomialEingabenWerdenBegrenzt() throws Exception
	{
		// p < 0 wird 0, also P(X = 0) = 1
		Object e = binomial("-0.2", "10", 0, "0");
		// The clamped value is written back into the field, and (1 - 0)^10 = 1.
		assertEquals("0", tf(e, "TF_Z_Wert").getText());
		assertEquals("1.0000", vierStellen(tf(e, "TF_gx_Wert"), "1.0000"));
		
		// n < 1 wird 1, also P(X = 1) = p
		Object f = binomial("0.3", "0", 0, "1");
		assertEquals("1", tf(f, "TF_df_Wert").getText());
		// C(1,1) * 0.3^1 * 0.7^0 = 0.3.
		assertEquals("0.3000", vierStellen(tf(f, "TF_gx_Wert"), "0.3000"));
	}
	
	@Test
	public void poissonUeber100Normalnaeherung() throws Exception
	{
		// x = 110 > 100: Normaldichte e^(-(110-120)^2 / 240) / sqrt(2 pi 120) = 0.0240
		// (die Poissonwahrscheinlichkeit wäre 0.0248)
		Object e = ansicht(1);
		eingeben(tf(e, "TF_df_Wert"), "120");
		eingeben(tf(e, "TF_xa_Wert"), "110");
		// 100 / 240 = 0.41667, e^-0.41667 = 0.6592, sqrt(2π * 120) = 27.459, and 0.6592 / 27.459 =
		// 0.0240.
		assertEquals("0.0240", vierStellen(tf(e, "TF_gx_Wert"), "0.0240"));
	}
}
