/*
 * Draws a binomial distribution as a bar chart on a Swing panel. It colours each bar green or red
 * by the region the user picked, and writes the resulting probabilities back into the shared
 * ParameterEingabeBin object. On every paint, paintComponent has CalcBinomial recompute its scale
 * for the current panel size, then draws the background, the axes and the bars in that order. The
 * bars go last so they lie on top. Probabilities come from getBalkenWertYReal and pixel positions
 * from the other CalcBinomial getters, so all drawing needs the calculator to have run first.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.text.DecimalFormat;

import javax.swing.JPanel;

public class MainBinomial extends JPanel
{
	/**
	 * Also the number of extra strokes per arrowhead: the loop in pAchsenEdito runs from this
	 * value down to 0, so 12 gives 13 lines that fill each tip.
	 */
	private int Pfeil_laenge = 12; // laenge der Pfeilspitze der Achsen
	private int Pfeil_breite = 5; // breite der Pfeilspitze der Achsen
	/**
	 * Shared in both directions: the calculator reads its parameters from it, and pDiagrammEdito
	 * writes the computed probabilities and bounds (setZSB, setgx_Wert, setStreubereich and
	 * others) into it while painting, so those results change only when the panel is painted.
	 */
	private ParameterEingabeBin parameterEingabe = null;
	/**
	 * Supplies both the probabilities (getBalkenWertYReal) and their pixel positions
	 * (getDiagrammWertX, getBalkenWertY), plus the frame margin getRand and the axis positions.
	 */
	private CalcBinomial skalierung = null;

	private int anzahl_werte;

	//	Wenn true, werden Fehlermeldungen angezeigt
	static boolean fehleranzeige = true;

	public MainBinomial(ParameterEingabeBin parameterEingabe)
	{
		super();
		this.parameterEingabe = parameterEingabe;
		// Hands this panel to the input object before the calculator is built from the same input.
		this.parameterEingabe.setZeichenbereich(this);
		skalierung = new CalcBinomial(parameterEingabe);
	}

	/**
	 * Gibt die Referenzen auf Eingabe und Berechnung frei
	 */
	public void delete() 
	{
		// After this, paintComponent would dereference the null calculator, so call it only once
		// the panel is no longer painted.
		parameterEingabe = null;
		skalierung = null;
	}

	/**
	 * Das Rechnen ist unabhängig vom Zeichnen der Grafik
	 * hier wird aber das Rechnen ausgelöst. Innerhalb von DoRepaint wird dann die Grafik gezeichnet
	 */
	public void Dorepaint()
	{
		// Only schedules a repaint; the calculation itself happens in paintComponent through
		// Rechnen.
		repaint();
	}

	/**
	 * für das neue Rechnen, die neue Skalierung lässt man wieder auto setzen
	 */
	public void DoRecalc()
	{
		// Forces a recalculation with the current panel size before the repaint, unlike the plain
		// Rechnen call in paintComponent.
		skalierung.ForceRechnen(getWidth(), getHeight());
		repaint();
	}

	protected void paintComponent(Graphics graphics)
	{
		// Clears the panel with its own background before anything is drawn on top.
		super.paintComponent(graphics);

		// Runs on every paint with the current size so the scale follows resizing; it must come
		// before the three drawing steps because they all read the calculator's getters.
		skalierung.Rechnen(getWidth(), getHeight());
		pHintergrundEdito(graphics);
		pAchsenEdito(graphics);
		pDiagrammEdito(graphics);

	}

	/**
	 * Zeichnet das Balkendiagramm samt Beschriftung der x-Achse.
	 * @param graphics
	 */
	private void pDiagrammEdito(Graphics graphics)
	{
		Graphics2D g2d = (Graphics2D) graphics;

		g2d.setColor(Color.RED);
		// Bars are drawn as 3-pixel lines.
		g2d.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));

		int grenzenart = parameterEingabe.getGrenzenart();
		// Random spread region mode, unless getGx is set; otherwise the fixed bound chosen by
		// getGrenzenart is used in the else branch.
		if (parameterEingabe.getZufallsstreubereich() && !parameterEingabe.getGx())
		{
			int zart = parameterEingabe.getZufallart();

			// Gesamtwahrscheinlichkeit is the running sum of bar probabilities; block1 and block2
			// hold the probability below and above the spread region.
			double Gesamtwahrscheinlichkeit = 0, Gesamtwahrscheinlichkeit_alt = 0, block1_Wahrscheinlichkeit = 0, block2_Wahrscheinlichkeit = 0;
			int x_da = 0; // 1 = im Streubereich, 2 = Streubereich verlassen
			// Counts the bars with negligible probability so far; it is subtracted from the bar
			// index so that later bars move left and fill the gaps.
			int zaehler_fuer_0 = 0;
			int anzahl_balken = 0;
			// Stays 1 until the first bar of the region has been recorded, so the lower bound is
			// stored just once.
			int once = 1;

			// Steps over whole-numbered x values up to getdf_Wert inclusive, so the last bar is at
			// x = df.
			for (double x_Wert = skalierung.getVon(); x_Wert <= parameterEingabe.getdf_Wert(); x_Wert = x_Wert + 1)
			{
				switch (zart)
				{
					case 0: // Zufallsstreubereich *******************************************************************************************
						{
							Gesamtwahrscheinlichkeit = Gesamtwahrscheinlichkeit + skalierung.getBalkenWertYReal(x_Wert);
							// With Zufall_Wert z the bar is green while the cumulative sum lies
							// between (1 - z) / 2 and (1 + z) / 2; for example, z = 0.9 gives the
							// window 0.05 to 0.95.
							if (Gesamtwahrscheinlichkeit >= (1 - parameterEingabe.getZufall_Wert()) / 2
									&& Gesamtwahrscheinlichkeit <= (1 - parameterEingabe.getZufall_Wert()) / 2 + parameterEingabe.getZufall_Wert())
							{
								g2d.setColor(Color.GREEN);
								x_da = 1;
								if (once == 1)
								{
									// On the first green bar, this bar's x is stored as the lower
									// bound, and block1 is the sum before this bar, i.e. P(X < x).
									parameterEingabe.setZSB(x_Wert);
									// Wahrscheinlichkeit unterhalb des Streubereichs
									block1_Wahrscheinlichkeit = Gesamtwahrscheinlichkeit - skalierung.getBalkenWertYReal(x_Wert);
								}
								once = 0;
								Gesamtwahrscheinlichkeit_alt = Gesamtwahrscheinlichkeit;
							}
							else if (x_da == 1)
							{
								g2d.setColor(Color.GREEN);
								x_da = x_da + 1;
								parameterEingabe.setZSB2(x_Wert);
								block2_Wahrscheinlichkeit = 1 - Gesamtwahrscheinlichkeit;
							}
							else
							{
								g2d.setColor(Color.RED);
							}
							// These are rewritten on every pass, so the values left after the loop
							// are the final ones: the inner probability is 1 minus both tails.
							parameterEingabe.setStreubereich(1 - block1_Wahrscheinlichkeit - block2_Wahrscheinlichkeit);
							parameterEingabe.setKein_Streubereich(block1_Wahrscheinlichkeit);
							parameterEingabe.setKein_Streubereich2(block2_Wahrscheinlichkeit);
						}
						/* ******************************************************************************************************************* */
						break;
					case 1: // Obere Grenze *************************************************************************************************
						/*
						 *	Sobald die kumulative Wahrscheinlichkeit fuer die Balken X-Wert erfuellt waehle diese als Einbruch
						 *	des Signifikanzniveaus
						 */
						{
							Gesamtwahrscheinlichkeit = Gesamtwahrscheinlichkeit + skalierung.getBalkenWertYReal(x_Wert);
							// Upper tail: bars turn green once P(X <= x) reaches 1 - z, and every
							// later bar stays green.
							if (Gesamtwahrscheinlichkeit >= 1 - parameterEingabe.getZufall_Wert())
							{
								// Only true at the first green bar, because the previous sum was
								// still below 1 - z. It then stores P(X >= x) = 1 - previous sum
								// as the tail and the previous sum as its complement.
								if (1 - Gesamtwahrscheinlichkeit_alt > parameterEingabe.getZufall_Wert()) // Waehle grösstmögliche Wahrscheinlichkeit unterhalb des Zufallintervalls
								{
									parameterEingabe.setStreubereich(1 - Gesamtwahrscheinlichkeit_alt);
									parameterEingabe.setKein_Streubereich(1 - (1 - Gesamtwahrscheinlichkeit_alt));
									parameterEingabe.setZSB(x_Wert);
								}
								g2d.setColor(Color.GREEN);
							}
							else
							{
								g2d.setColor(Color.RED);
							}
							Gesamtwahrscheinlichkeit_alt = Gesamtwahrscheinlichkeit;
						}
						/* ******************************************************************************************************************* */
						break;
					case 2: // Untere Grenze ************************************************************************************
						/*
						 *	Sobald die kumulative Wahrscheinlichkeit fuer die Balken X-Wert groesser als das Niveau ist
						 *	nehme diesen X Wert als Beginn des Signifikanzniveaus
						 */
						{
							// After these additions the sum is P(X <= x - 1) for x >= 1 (x = 1
							// adds nothing and keeps P(0)), while at x = 0 it already holds P(0).
							if (x_Wert == 0)
							{
								Gesamtwahrscheinlichkeit = Gesamtwahrscheinlichkeit + skalierung.getBalkenWertYReal(x_Wert);
							}
							else if (x_Wert >= 2) // das Add hier macht sonst doppelt
							{
								Gesamtwahrscheinlichkeit = Gesamtwahrscheinlichkeit + skalierung.getBalkenWertYReal(x_Wert - 1);
							}
							// Lower tail: green while the probability of the bars to the left
							// stays at or below z.
							if (Gesamtwahrscheinlichkeit <= parameterEingabe.getZufall_Wert())
							{
								// Adding the current bar would pass z, so this x is the last bar
								// in the tail, and P(X <= x) and its complement are stored.
								if (Gesamtwahrscheinlichkeit + skalierung.getBalkenWertYReal(x_Wert) > parameterEingabe.getZufall_Wert())
								{
									parameterEingabe.setStreubereich(Gesamtwahrscheinlichkeit + skalierung.getBalkenWertYReal(x_Wert));
									parameterEingabe.setKein_Streubereich(1 - (Gesamtwahrscheinlichkeit + skalierung.getBalkenWertYReal(x_Wert)));
									parameterEingabe.setZSB2(x_Wert);
								}
								g2d.setColor(Color.GREEN);
							}
							else
							{
								g2d.setColor(Color.RED);
							}
							Gesamtwahrscheinlichkeit_alt = Gesamtwahrscheinlichkeit;
						}
						/* **************************************************************************************************************** */
						break;
				}

				// Hier kommt die Eliminierung der Stellen mit kleinem y-Wert
				// Nullen haben garantiert einen kleineren y-Wert
				if (skalierung.getBalkenWertYReal(x_Wert) <= 0.0001)
				{
					zaehler_fuer_0 = zaehler_fuer_0 + 1;
				}

				/*
				 * Lernbemerkung *********************************************************************************
				 * hier werden die Balken des Diagramm-Fensters gezeichnet auch wenn sie unsichtbar sind.
				 * (per definition nur solche mit g>0.0001)
				 ****************************************************************************************************
				 */
				if (skalierung.getBalkenWertYReal(x_Wert) > 0.0001)
				{
					// Pixel column from the calculator for the bar index shifted by the skipped
					// bars, plus a 20-pixel offset; for example, x_Wert 5 after 3 negligible bars
					// lands where index 2 would.
					int x = (int) skalierung.getDiagrammWertX((x_Wert - zaehler_fuer_0)) + 20;
					int y = (int) skalierung.getBalkenWertY(x_Wert);

					// Only columns between 0 and the end of the x axis are drawn.
					if (skalierung.getBalkenWertYReal(x_Wert) > 0.0001 && x >= 0 && x <= skalierung.getWidth() - 2 * skalierung.getRand())
					{
						// hier werden die Balken im Diagramm im Messbereich-Rahmen gehalten
						if (y < 20)
						{
							y = 20;
						}
						graphics.drawLine(x, y, x, skalierung.getPosXAchse());
						anzahl_balken++;

						/*
						 * Lernbemerkung **********************************************************************************
						 * Achsen-Text-Darstellung
						 * wenn der x_ text groesser als der Pixel bereich ist darf er nicht ausgegeben werden 
						 */
						// Format "0" turns the double into a whole-number label, e.g. 7.0 becomes
						// "7".
						DecimalFormat df = new DecimalFormat("0");
						String s = df.format(x_Wert);
						FontMetrics fm = getFontMetrics(getFont());
						float TW = fm.stringWidth(s);
						float TH = fm.getHeight();
						// The label starts 9 pixels left of the bar, with its baseline 15 pixels
						// below the x axis, where the bars end.
						int tmpx = x - 9; // Die X Position von der Beschriftung
						int tmpy = skalierung.getPosXAchse() + 15; // Die Y Position von der Beschriftung

						// Beschriftung gruener Balken schwarz darstellen
						if (g2d.getColor() == Color.GREEN)
						{
							g2d.setColor(Color.BLACK);
						}

						// Labels appear only between 2 * getRand from both ends of the diagram
						// width.
						if (x > 2 * skalierung.getRand() && x < skalierung.getWidth() - 2 * skalierung.getRand()) //das ist der x_Bereich von df
						{
							// je groesser df, desto weniger Beschriftungen drucken
							int n = 2;
							if (parameterEingabe.getdf_Wert() > 70)
							{
								n = 2;
							}
							if (parameterEingabe.getdf_Wert() > 149)
							{
								n = 3;
							}
							if (parameterEingabe.getdf_Wert() > 249)
							{
								n = 4;
							}
							if (parameterEingabe.getdf_Wert() > 499)
							{
								n = 5;
							}
							if (x_Wert % n == 0) // nicht alle, sondern alle n drucken
							{
								// Leading spaces push one- and two-digit numbers right from the
								// fixed start at x - 9, closer to the bar's centre.
								if (x_Wert < 10)
								{
									graphics.drawString("  " + s, tmpx, tmpy); // kleine Zahlen
								}
								if (x_Wert >= 10 && x_Wert < 100)
								{
									graphics.drawString(" " + s, tmpx, tmpy); // groessere Zahlen
								}
								if (x_Wert >= 100)
								{
									graphics.drawString(s, tmpx, tmpy); // grosse Zahlen
								}

							}
						}
					}
				}
			}
		}

		// wenn der Zufallsstreubereich nicht durchgelassen wird
		else
		{
			// Fixed-bound mode: grenzenart 0 to 5 picks which bars turn green and which
			// probability is stored as gx.
			int zaehler_fuer_0 = 0;
			int anzahl_balken = 0;

			for (double x_Wert = skalierung.getVon(); x_Wert <= parameterEingabe.getdf_Wert(); x_Wert = x_Wert + 1)
			{
				switch (grenzenart)
				{
					case 0: // Nur x =
						{
							// Only the bar at xa is green, and gx = P(X = xa).
							if (x_Wert == parameterEingabe.getxa_Wert())
							{
								g2d.setColor(Color.GREEN);

								// gx ist die Wahrscheinlichkeit P(X = x)
								parameterEingabe.setgx_Wert(skalierung.getBalkenWertYReal(x_Wert));
							}
							else
							{
								g2d.setColor(Color.RED);
							}
						}
						break;
					case 1: // Obere Grenze x <=
						{
							// gx = P(0) + … + P(xa) = P(X <= xa); it is recomputed for every green
							// bar, but always to the same value.
							if (x_Wert <= parameterEingabe.getxa_Wert())
							{
								g2d.setColor(Color.GREEN);
								double G = 0;
								for (int i = parameterEingabe.getxa_Wert(); i >= 0; i--)
								{
									G = G + skalierung.getBalkenWertYReal(i);
								}
								parameterEingabe.setgx_Wert(G);
							}
							else
							{
								g2d.setColor(Color.RED);
							}
						}
						break;
					case 2: // Obere Grenze x <
						{
							// The sum stops at xa - 1, giving gx = P(X < xa).
							if (x_Wert < parameterEingabe.getxa_Wert())
							{
								g2d.setColor(Color.GREEN);
								double G = 0;
								for (int i = parameterEingabe.getxa_Wert() - 1; i >= 0; i--)
								{
									G = G + skalierung.getBalkenWertYReal(i);
								}
								parameterEingabe.setgx_Wert(G);
							}
							else
							{
								g2d.setColor(Color.RED);
							}
						}
						break;
					case 3: // Untere Grenze x >
						{
							// The sum runs up to xa, so 1 - sum = P(X > xa); for example, xa = 3
							// gives 1 - (P0 + P1 + P2 + P3).
							if (x_Wert > parameterEingabe.getxa_Wert())
							{
								g2d.setColor(Color.GREEN);
								double G = 0;
								for (int i = parameterEingabe.getxa_Wert(); i >= 0; i--)
								{
									G = G + skalierung.getBalkenWertYReal(i);
								}
								parameterEingabe.setgx_Wert(1 - G);
							}
							else
							{
								g2d.setColor(Color.RED);
							}
						}
						break;
					case 4: // Untere Grenze x =>
						{
							// The sum stops at xa - 1, so 1 - sum = P(X >= xa).
							if (x_Wert >= parameterEingabe.getxa_Wert())
							{
								g2d.setColor(Color.GREEN);
								double G = 0;
								for (int i = parameterEingabe.getxa_Wert() - 1; i >= 0; i--)
								{
									G = G + skalierung.getBalkenWertYReal(i);
								}
								parameterEingabe.setgx_Wert(1 - G);
							}
							else
							{
								g2d.setColor(Color.RED);
							}
						}
						break;
					case 5: // x >= a und <= b
						{
							// G = P(X <= xb) and H = P(X <= xa - 1), so G - H = P(xa <= X <= xb);
							// for example, xa = 2 and xb = 4 give P2 + P3 + P4.
							if (x_Wert >= parameterEingabe.getxa_Wert() && x_Wert <= parameterEingabe.getxb_Wert())
							{
								g2d.setColor(Color.GREEN);
								double G = 0, H = 0;
	
								// kumulativer Summand von bis 
								for (int i = parameterEingabe.getxb_Wert(); i >= 0; i--)
								{
									G = G + skalierung.getBalkenWertYReal(i);
								}
	
								// kumulativer Subtrahend bis von
								for (int i = parameterEingabe.getxa_Wert() - 1; i >= 0; i--)
								{
									H = H + skalierung.getBalkenWertYReal(i);
								}
								parameterEingabe.setgx_Wert(G - H);
							}
							else
							{
								g2d.setColor(Color.RED);
							}
						}
						break;
				}

				// In this branch the position is computed before the current bar is counted as
				// negligible, so it uses only the bars skipped before this one.
				int x = (int) skalierung.getDiagrammWertX((x_Wert - zaehler_fuer_0)) + 20;
				int y = (int) skalierung.getBalkenWertY(x_Wert);

				// Hier kommt die Eliminierung der Stellen mit keinem Wert
				if (skalierung.getBalkenWertYReal(x_Wert) <= 0.0001)
				{
					zaehler_fuer_0 = zaehler_fuer_0 + 1;
				}

				/*
				 * Lernbemerkung
				 * *********************************************************************************
				 * hier werden die Balken des Diagramm-Fensters gezeichnet
				 * auch wenn sie unsichtbar sind. (per Definition nur solche mit g>0.0001)
				 ****************************************************************************************************
				 */
				if (skalierung.getBalkenWertYReal(x_Wert) > 0.0001 && x >= 0 && x <= skalierung.getWidth() - 2 * skalierung.getRand())
				{
					// Hier wird der Balken im Diagramm im Messbereich-Rahmen gehalten
					if (y < 20)
					{
						y = 20;
					}
					graphics.drawLine(x, y, x, skalierung.getPosXAchse());
					anzahl_balken++;

					/*
					 * Lernbemerkung **********************************************************************************
					 * Achsen-Text-Darstellung
					 * wenn der x_ text groesser als der Pixel bereich ist darf er nicht ausgegeben werden 
					 */
					DecimalFormat df = new DecimalFormat("0");
					String s = df.format(x_Wert);
					FontMetrics fm = getFontMetrics(getFont());
					float TW = fm.stringWidth(s);
					float TH = fm.getHeight();
					int tmpx = x - 9; // Die X Position von der Beschriftung
					int tmpy = skalierung.getPosXAchse() + 15; // Die Y Position von der Beschriftung

					// Beschriftung gruener Balken schwarz darstellen
					if (g2d.getColor() == Color.GREEN)
					{
						g2d.setColor(Color.BLACK);
					}

					// das ist der x_Bereich von df
					if (x > 2 * skalierung.getRand() && x < skalierung.getWidth() - 2 * skalierung.getRand())
					{
						// je groesser df, desto mehr Zahlen auf der x-Achse ueberspringen
						int n = 2;
						if (parameterEingabe.getdf_Wert() > 70)
						{
							n = 2;
						}
						if (parameterEingabe.getdf_Wert() > 149)
						{
							n = 3;
						}
						if (parameterEingabe.getdf_Wert() > 249)
						{
							n = 4;
						}
						if (parameterEingabe.getdf_Wert() > 499)
						{
							n = 5;
						}
						if (x_Wert % n == 0) // nicht alle, sondern nur alle n drucken
						{
							if (x_Wert < 10)
							{
								graphics.drawString("  " + s, tmpx, tmpy); // kleine Zahlen
							}
							if (x_Wert >= 10 && x_Wert < 100)
							{
								graphics.drawString(" " + s, tmpx, tmpy); // groessere Zahlen
							}
							if (x_Wert >= 100)
							{
								graphics.drawString(s, tmpx, tmpy); // grosse Zahlen
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Die Achsen werden gemalt
	 * @param graphics
	 */
	private void pAchsenEdito(Graphics graphics)
	{
		Graphics2D g2d = (Graphics2D) graphics;
		g2d.setColor(Color.BLACK);

		// X-Achse doppelt in schwarz gemalt
		graphics.drawLine(2 * skalierung.getRand(), skalierung.getPosXAchse(), skalierung.getWidth() - 2 * skalierung.getRand(), skalierung.getPosXAchse());
		graphics.drawLine(2 * skalierung.getRand() + 1, skalierung.getPosXAchse() + 1, skalierung.getWidth() - 2 * skalierung.getRand() + 1, skalierung.getPosXAchse() + 1);

		// The y axis runs from the top margin at 2 * getRand down to the x axis.
		graphics.drawLine(skalierung.getPosYAchse(), 2 * skalierung.getRand(), skalierung.getPosYAchse(), skalierung.getPosXAchse());
		graphics.drawLine(skalierung.getPosYAchse() - 1, 2 * skalierung.getRand() - 1, skalierung.getPosYAchse() - 1, skalierung.getPosXAchse() - 1);

		// Pfeil an den Achsen
		for (int i = Pfeil_laenge; i >= 0; i--)
		{
			// Each pass draws lines from the two points Pfeil_breite beside the tip to a point on
			// the axis; as i goes from 12 down to 0 these fan out and fill a solid arrowhead that
			// reaches Pfeil_laenge pixels beyond the axis end.
			graphics.drawLine(skalierung.getPosYAchse() - Pfeil_breite, 2 * skalierung.getRand(), skalierung.getPosYAchse(), 2 * skalierung.getRand() + i - Pfeil_laenge);
			graphics.drawLine(skalierung.getPosYAchse() + Pfeil_breite, 2 * skalierung.getRand(), skalierung.getPosYAchse(), 2 * skalierung.getRand() + i - Pfeil_laenge);

			// Same fan for the x axis, with end points from its end out to Pfeil_laenge pixels to
			// the right.
			graphics.drawLine(skalierung.getWidth() - 2 * skalierung.getRand(), skalierung.getPosXAchse() - Pfeil_breite, skalierung.getWidth() - 2 * skalierung.getRand() - i
					+ Pfeil_laenge, skalierung.getPosXAchse());
			graphics.drawLine(skalierung.getWidth() - 2 * skalierung.getRand(), skalierung.getPosXAchse() + Pfeil_breite, skalierung.getWidth() - 2 * skalierung.getRand() - i
					+ Pfeil_laenge, skalierung.getPosXAchse());
		}

		// ********* Lernbemerkung*************************************************************************
		// Ausgabe der Text-Bezeichnung
		Font f = graphics.getFont(); //alte Schriftart merken
		// The font is changed only for the two axis names; the saved font is restored right after,
		// so later text on this Graphics uses the earlier font.
		graphics.setFont(new Font("Arial", Font.PLAIN, 14));
		graphics.drawString("x", skalierung.getWidth() - 2 * skalierung.getRand() + 5, skalierung.getPosXAchse() + 13);
		graphics.drawString("g(x)", skalierung.getPosYAchse() - 28, skalierung.getRand() * 2);
		graphics.setFont(f);

		/*
		 * Lernbemerkung ********************************************************************************
		 * Positionen der x-Achsen-Beschriftung berechnen (es wird nichts gezeichnet)
		 */
		for (double x_Wert = 0; x_Wert <= skalierung.getTextBis(); x_Wert = x_Wert + skalierung.getBeschriftungAbstandX())
		{
			DecimalFormat df = new DecimalFormat("0");
			String s = df.format(x_Wert);
			FontMetrics fm = getFontMetrics(getFont());
			float TW = fm.stringWidth(s);
			float TH = fm.getHeight();
			int x = (int) (skalierung.getXAchseTextX(x_Wert) - TW / 2) + 20;
			int y = skalierung.getPosXAchse() + (int) TH;

			int xTab = (int) (skalierung.getXAchseTextX(x_Wert)) + 20;
		}

		/*
		 * Lernbemerkung ***********************************************************************
		 * y-Achse beschriften 
		 */
		double beschriftungshoeheY = skalierung.getBeschriftungshoeheY();
		// Y labels start one step above zero and stop at 0.95 of getMaxWert times
		// getBeschriftungshoeheY.
		for (double y_achse = skalierung.getBeschriftungAbstandY(); y_achse <= skalierung.getMaxWert() * 0.95 * beschriftungshoeheY; y_achse = y_achse
				+ skalierung.getBeschriftungAbstandY())
		{
			// y-Achsen-Beschriftung
			// Three decimals in the default locale, e.g. 0.05 becomes "0.050", or "0,050" in a
			// German locale.
			DecimalFormat df = new DecimalFormat("0.000");
			String s = df.format(y_achse);

			FontMetrics fm = getFontMetrics(getFont());
			float TW = fm.stringWidth(s);
			float TH = fm.getHeight();

			// The text ends 4 pixels left of the y axis and is centred on its tick by adding half
			// the font height, less 2.
			int x = skalierung.getPosYAchse() - 4 - (int) TW; // Die X Position von der Beschriftung
			int y = (int) (skalierung.getYAchseTextY(y_achse) + TH / 2 - 2); // Die Y Position von der Beschriftung
			int yTab = (int) skalierung.getYAchseTextY(y_achse);
			graphics.drawString(s, x, y);
			// The tick runs from 3 pixels left to 2 pixels right of the y axis at the label's
			// height.
			graphics.drawLine(skalierung.getPosYAchse() - 3, yTab, skalierung.getPosYAchse() + 2, yTab);
		}
	}

	/*
	 * Lernbemerkung *****************************************************************************************
	 * Hier wird der Hintergrund (Diagramm-Fenster) gemalt
	 ****************************************************************************************************
	 */
	private void pHintergrundEdito(Graphics graphics)
	{
		Graphics2D g2d = (Graphics2D) graphics;
		Color bgcolor = new Color(0xDCDC00); // Hintergrundfarbe
		g2d.setColor(bgcolor);
		// Fills the diagram area inset by getRand on every side, so the width and height shrink by
		// twice the margin.
		g2d.fill(new Rectangle(skalierung.getRand(), skalierung.getRand(), skalierung.getWidth() - skalierung.getRand() * 2, skalierung.getHeight() - skalierung.getRand() * 2));

		graphics.setColor(Color.YELLOW);
	}
}
