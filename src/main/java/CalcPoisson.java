/*
 * Turns distribution values into pixel coordinates for a bar chart of a Poisson distribution whose
 * mean is the df value read from ParameterEingabeP. Rechnen reads the parameters. On the first
 * call, after ForceRechnen, or while auto scaling is set, it scans a FormelBraunschmid curve for
 * its peak and derives the value range and the pixels-per-unit factors for both axes from it.
 * Otherwise it keeps the old scaling and only updates size and origin. The getters then map values
 * to screen positions, choose label spacings and give bar positions and heights, so Rechnen must
 * run before them.
 */
import flanagan.analysis.Stat;

public class CalcPoisson {

	private int Width; // Breite und Hoehe der gesamten Grafik
	private int Height;
	/**
	 * Margin in pixels: the plot area is the size minus 4 margins, the x origin sits 2 margins
	 * above the bottom, and the y axis is clamped 3 margins from either side.
	 */
	private int Rand = 20; // Abstand voN, bis, unten, rechts
	private double Breite = 4;

	private double von; // Breite des Wertes auf der X Achse
	private double bis;
	private double bereich_werte; // Wertebereich auf X Achse
	private int bereich_grafik_X; // Bereich in der Grafik für die Darstellung
	private int bereich_grafik_Y;

	private double Skalierungs_Faktor_X;
	private double Skalierungs_Faktor_Y; // d.h. 1.0 Wert = xpixel
	/**
	 * Negative midpoint of the value range, so that the middle value maps to the centre column
	 * Offset_X.
	 */
	private double Achsen_Verschiebung_X;

	private double Max_Wert;
	private double maximum = 0;
	private double z_wert;
	private double df_wert;

	private int Offset_X;
	private int Offset_Y;
	long xfak;
	private ParameterEingabeP parameterEingabeP = null;
	private FormelBraunschmid ChiQuad_formel = null;
	/**
	 * Label height divisor cached by Rechnen when it builds the scale and by
	 * getBeschriftungshoeheY while auto scaling is on, and returned when it is off.
	 */
	double memory_result = 0;

	/**
	 * Both factors start at zero, so the first Rechnen call always takes the scaling branch.
	 */
	public CalcPoisson(ParameterEingabeP parameterEingabeP) {
		this.parameterEingabeP = parameterEingabeP;
		Skalierungs_Faktor_X = 0;
		Skalierungs_Faktor_Y = 0;
		ChiQuad_formel = new FormelBraunschmid();
	}

	public void ForceRechnen(int width, int height) {
		// Zeroing the Y factor makes the scaling condition in Rechnen true, whatever the
		// auto-scaling flag says.
		Skalierungs_Faktor_X = 0;
		Skalierungs_Faktor_Y = 0;
		Rechnen(width, height);
	}

	public void Rechnen(int width, int height) {

		Width = width;
		Height = height;
		// With width 800 and Rand 20 this gives 720 px of usable width.
		bereich_grafik_X = Width - Rand * 4; // *4
		bereich_grafik_Y = Height - Rand * 4; // *4

		z_wert = parameterEingabeP.getZ_Wert();
		df_wert = parameterEingabeP.getdf_Wert();

		ChiQuad_formel.WerteSetzen(10);

		// Scaling is rebuilt only the first time, after ForceRechnen, or while auto scaling is
		// set; otherwise the previous factors and range are reused.
		if (Skalierungs_Faktor_Y == 0 || parameterEingabeP.getAutoSkalierung()) {

			bis = 1000;
			von = 250;

			if (df_wert > 10)
				von = df_wert + 1;

			// Provisional range 250 to 1000: the shift is -625 and, at 720 px wide, the factor is
			// 720/750 = 0.96 px per unit, used only as the step size of the peak scan.
			Achsen_Verschiebung_X = -(((bis - von) / 2) + von);
			bereich_werte = bis - von;

			Skalierungs_Faktor_X = (bereich_grafik_X / bereich_werte); // px je
																		// Wert

			// Position des Maximums suchen, ohne den Feldwert von zu veraendern
			double maxvon = 0;

			// The scan starts at von and steps one pixel's worth of value (1/0.96 ≈ 1.04 in the
			// example). It stops at the first sample below the running maximum, so maxvon is the
			// last rising point.
			Max_Wert = 0;
			double x = von;
			double chiqw = ChiQuad_formel.ft(x);

			while (Max_Wert <= chiqw) {
				chiqw = ChiQuad_formel.ft(x);
				if (chiqw > Max_Wert) {
					Max_Wert = chiqw;
					maxvon = x;
				}
				x = x + (1 / getSkalierungs_Faktor_X());
			}

			// 5% headroom above the peak. The cascade below raises small peaks to a floor: 0.005
			// becomes 0.15, 0.02 becomes 0.125 and 0.06 becomes 0.075. Since each floor exceeds
			// every later threshold, only one rule fires.
			Max_Wert = Max_Wert * 1.05;

			if (Max_Wert <= 0.01)
				Max_Wert = 0.15;

			if (Max_Wert <= 0.025)
				Max_Wert = 0.125;

			if (Max_Wert <= 0.05)
				Max_Wert = 0.10;

			if (Max_Wert <= 0.075)
				Max_Wert = 0.075;

			// Each later test that holds overwrites this, so the highest df threshold reached
			// picks the divisor. For example, 400 px, Max_Wert 0.1 and df 30 give 400/0.1/0.7 ≈
			// 5714 px per unit.
			Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4;

			if (df_wert >= 5)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (3.5 / 2);
			if (df_wert >= 6)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (3.2 / 2);
			if (df_wert >= 7)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (3.0 / 2);
			if (df_wert >= 8)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (2.66 / 2);
			if (df_wert >= 9)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (2.46 / 2);
			if (df_wert >= 10)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (2.4 / 2);
			if (df_wert >= 10.0001)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (4.6 / 2);
			if (df_wert >= 11)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (4.6 / 2);
			if (df_wert >= 12.8)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (3.2 / 2);

			if (df_wert >= 15)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (3.0 / 2);
			if (df_wert >= 16)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (2.36 / 2);
			if (df_wert >= 17)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (2.2 / 2);
			if (df_wert >= 18)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (2.2 / 2);
			if (df_wert >= 19)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (1.8 / 2);

			if (df_wert >= 20)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (1.72 / 2);
			if (df_wert >= 25)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (1.52 / 2);
			if (df_wert >= 30)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (1.4 / 2);
			if (df_wert >= 35)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (1.28 / 2);

			if (df_wert >= 40)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (1.2 / 2);
			if (df_wert >= 45)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (1.14 / 2);
			if (df_wert >= 50)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (1.08 / 2);
			if (df_wert >= 55)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (1.02 / 2);
			if (df_wert >= 60)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.98 / 2);

			if (df_wert >= 65)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.94 / 2);
			if (df_wert >= 70)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.90 / 2);
			if (df_wert >= 75)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.86 / 2);
			if (df_wert >= 80)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.82 / 2);
			if (df_wert >= 85)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.80 / 2);
			if (df_wert >= 90)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.78 / 2);
			if (df_wert >= 95)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.76 / 2);
			if (df_wert >= 100)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.74 / 2);
			if (df_wert >= 125)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.66 / 2);
			if (df_wert >= 150)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.600 / 2);
			if (df_wert >= 175)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.56 / 2);
			if (df_wert >= 200)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.52 / 2);

			if (df_wert >= 225)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.48 / 2);
			if (df_wert >= 250)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.44 / 2);
			if (df_wert >= 275)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.40 / 2);
			if (df_wert >= 300)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.40 / 2);
			if (df_wert >= 350)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.38 / 2);
			if (df_wert >= 400)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.34 / 2);

			if (df_wert >= 600)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / (0.30 / 2);
			// Divisor behind this scale, for the Y labels while the scale is kept.
			memory_result = bereich_grafik_Y / Max_Wert / Skalierungs_Faktor_Y;

			// Final range runs from 0 to 3% beyond the peak found by the scan, and the X factor is
			// recomputed for it. With bis 300 and 720 px this gives 2.4 px per unit.
			bis = maxvon * 1.03;

			von = 0;
			Achsen_Verschiebung_X = -(((bis - von) / 2) + von);
			bereich_werte = bis - von;
			Skalierungs_Faktor_X = (bereich_grafik_X / bereich_werte);
		}

		// Koordinaten Ursprung setzen
		Offset_X = Width / 2;
		// Screen y grows downward, so the x axis baseline sits 40 px above the bottom and the
		// centre column is half the width.
		Offset_Y = Height - 2 * Rand;
	}

	public double getBeschriftungshoeheY() {
		double hoehe = 4;
		// Without auto scaling the last cached divisor is returned, or 4 if none was stored yet;
		// Rechnen stores it whenever it builds the scale.
		if (parameterEingabeP.getAutoSkalierung() == false) {
			if (memory_result != 0) {
				hoehe = memory_result;
			}
		} else {
			// Same thresholds and divisors as the Y-factor table in Rechnen, applied to df_wert as
			// read by the last Rechnen call, so the label height matches the scale used.
			if (df_wert >= 5)
				hoehe = 3.5 / 2;
			if (df_wert >= 6)
				hoehe = 3.2 / 2;
			if (df_wert >= 7)
				hoehe = 3.0 / 2;
			if (df_wert >= 8)
				hoehe = 2.66 / 2;
			if (df_wert >= 9)
				hoehe = 2.46 / 2;
			if (df_wert >= 10)
				hoehe = 2.4 / 2;
			if (df_wert >= 10.0001)
				hoehe = 4.6 / 2;
			if (df_wert >= 11)
				hoehe = 4.6 / 2;
			if (df_wert >= 12.8)
				hoehe = 3.2 / 2;
			if (df_wert >= 15)
				hoehe = 3.0 / 2;
			if (df_wert >= 16)
				hoehe = 2.36 / 2;
			if (df_wert >= 17)
				hoehe = 2.2 / 2;
			if (df_wert >= 18)
				hoehe = 2.2 / 2;
			if (df_wert >= 19)
				hoehe = 1.8 / 2;

			if (df_wert >= 20)
				hoehe = 1.72 / 2;
			if (df_wert >= 25)
				hoehe = 1.52 / 2;
			if (df_wert >= 30)
				hoehe = 1.4 / 2;
			if (df_wert >= 35)
				hoehe = 1.28 / 2;

			if (df_wert >= 40)
				hoehe = 1.2 / 2;
			if (df_wert >= 45)
				hoehe = 1.14 / 2;
			if (df_wert >= 50)
				hoehe = 1.08 / 2;
			if (df_wert >= 55)
				hoehe = 1.02 / 2;
			if (df_wert >= 60)
				hoehe = 0.98 / 2;

			if (df_wert >= 65)
				hoehe = 0.94 / 2;
			if (df_wert >= 70)
				hoehe = 0.90 / 2;
			if (df_wert >= 75)
				hoehe = 0.86 / 2;
			if (df_wert >= 80)
				hoehe = 0.82 / 2;
			if (df_wert >= 85)
				hoehe = 0.80 / 2;
			if (df_wert >= 90)
				hoehe = 0.78 / 2;
			if (df_wert >= 95)
				hoehe = 0.76 / 2;
			if (df_wert >= 100)
				hoehe = 0.74 / 2;
			if (df_wert >= 125)
				hoehe = 0.66 / 2;
			if (df_wert >= 150)
				hoehe = 0.600 / 2;
			if (df_wert >= 175)
				hoehe = 0.56 / 2;
			if (df_wert >= 200)
				hoehe = 0.52 / 2;
			if (df_wert >= 200)
				hoehe = 0.52 / 2;

			if (df_wert >= 225)
				hoehe = 0.48 / 2;
			if (df_wert >= 250)
				hoehe = 0.440 / 2;
			if (df_wert >= 275)
				hoehe = 0.400 / 2;
			if (df_wert >= 300)
				hoehe = 0.400 / 2;
			if (df_wert >= 350)
				hoehe = 0.380 / 2;
			if (df_wert >= 400)
				hoehe = 0.340 / 2;
			if (df_wert >= 600)
				hoehe = 0.300 / 2;

			memory_result = hoehe;
		}

		return hoehe;
	}

	public int getWidth() {
		return Width;
	}

	public int getHeight() {
		return Height;
	}

	public int getPosYAchse() {
		// Pixel column of value 0. With width 800, shift -150 and factor 2.4 this is 400 - 360 =
		// 40, which the clamp below raises to 60.
		int i = (int) (Offset_X + Achsen_Verschiebung_X * Skalierungs_Faktor_X);

		if (i > Width - Rand * 3) {
			i = Width - Rand * 3;
		}

		if (i < Rand * 3) {
			i = Rand * 3;
		}

		return i;
	}

	public int getPosXAchse() {
		return Offset_Y;
	}

	public int getRand() {
		return Rand;
	}

	public double getBeschriftungAbstandX() {
		// Value span covered by 40 px, rounded up to the next 1-2-5 step up to 50. For example,
		// factor 2.4 gives 16.7, which becomes 20; spans above 50 are returned unrounded.
		double abstand = 40 / Skalierungs_Faktor_X; // 40px / dies Umrechnung

		if (abstand <= 0.001)
			return 0.001;
		if (abstand <= 0.002)
			return 0.002;
		if (abstand <= 0.005)
			return 0.005;
		if (abstand <= 0.01)
			return 0.01;
		if (abstand <= 0.02)
			return 0.02;
		if (abstand <= 0.05)
			return 0.05;
		if (abstand <= 0.1)
			return 0.1;
		if (abstand <= 0.2)
			return 0.2;
		if (abstand <= 0.5)
			return 0.5;
		if (abstand <= 1)
			return 1;
		if (abstand <= 2)
			return 2;
		if (abstand <= 5)
			return 5;
		if (abstand <= 10)
			return 10;
		if (abstand <= 20)
			return 20;
		if (abstand <= 50)
			return 50;

		return abstand;
	}

	public double getBeschriftungAbstandY() {
		// Value span covered by 18 px, rounded up to the next 1-2-5 step up to 1; larger spans are
		// returned as computed.
		double abstand = 18 / Skalierungs_Faktor_Y; // 18px / dies
													// Umrechnung

		if (abstand <= 0.001)
			return 0.001;
		if (abstand <= 0.002)
			return 0.002;
		if (abstand <= 0.005)
			return 0.005;
		if (abstand <= 0.01)
			return 0.01;
		if (abstand <= 0.02)
			return 0.02;
		if (abstand <= 0.05)
			return 0.05;
		if (abstand <= 0.1)
			return 0.1;
		if (abstand <= 0.2)
			return 0.2;
		if (abstand <= 0.5)
			return 0.5;
		if (abstand <= 1)
			return 1;

		return abstand;
	}

	public double getSkalierungs_Faktor_X() { // px / Wert
		return Skalierungs_Faktor_X;
	}

	public double getSkalierungs_Faktor_Y() {
		return Skalierungs_Faktor_Y;
	}

	public double getVon() {
		return von;
	}

	public double getTextBis() {
		return bis;
	}

	public double getTextVon() {
		return von;
	}

	public double getBis() {
		return bis;
	}

	public double getYAchseTextY(double wert) {
		// Subtracted because screen y decreases upward from the baseline.
		return Offset_Y - (wert * Skalierungs_Faktor_Y);
	}

	public double getXAchseTextX(double wert) {
		// Shift by the negative midpoint, then scale from the centre column. Value 0 in the 0 to
		// 300 example lands at 400 + (-150)(2.4) = 40.
		return Offset_X + (wert + Achsen_Verschiebung_X) * Skalierungs_Faktor_X;
	}

	public double getBalkenWertX(double x) {
		// Bar column is 40 px plus a per-count spacing that shrinks as df grows and does not
		// depend on the X factor. The tests use strict >, so df 30 keeps 16 px and x = 10 gives
		// 200.
		double x_bar = (40 + (x * 19));
		if (df_wert > 19)
			x_bar = (40 + (x * 18));
		if (df_wert > 25)
			x_bar = (40 + (x * 16));
		if (df_wert > 30)
			x_bar = (40 + (x * 14));
		if (df_wert > 35)
			x_bar = (40 + (x * 13));
		if (df_wert > 40)
			x_bar = (40 + (x * 13));
		if (df_wert > 45)
			x_bar = (40 + (x * 12));
		if (df_wert > 50)
			x_bar = (40 + (x * 10));
		if (df_wert > 55)
			x_bar = (40 + (x * 10));
		if (df_wert > 60)
			x_bar = (40 + (x * 10));
		if (df_wert > 65)
			x_bar = (40 + (x * 9.914529914529915));
		if (df_wert > 70)
			x_bar = (40 + (x * 9));
		if (df_wert > 75)
			x_bar = (40 + (x * 9));
		if (df_wert > 80)
			x_bar = (40 + (x * 9));
		if (df_wert > 85)
			x_bar = (40 + (x * 8));
		if (df_wert > 90)
			x_bar = (40 + (x * 8));
		if (df_wert > 99)
			x_bar = (40 + (x * 8));
		if (df_wert > 149)
			x_bar = (40 + (x * 7));
		if (df_wert > 199)
			x_bar = (40 + (x * 6));
		if (df_wert > 249)
			x_bar = (40 + (x * 5));
		if (df_wert > 299)
			x_bar = (40 + (x * 5));
		if (df_wert > 349)
			x_bar = (40 + (x * 5));
		if (df_wert > 399)
			x_bar = (40 + (x * 4));
		if (df_wert > 449)
			x_bar = (40 + (x * 4));
		if (df_wert > 499)
			x_bar = (40 + (x * 4));

		return x_bar;
	}

	public double getBalkenWertY(double x) {
		double y_bar = 0;

		// The fractional part of x is dropped, so 2.7 is plotted as count 2.
		int d = (int) x;

		// ab 100 Naeherung durch die Normalverteilung
		if (d > 100) {
			// Normal density with mean and variance df_wert, scaled and subtracted from the
			// baseline.
			y_bar = (Offset_Y - ((1 / (Math.sqrt(2 * Math.PI) * Math.sqrt(df_wert))) * Math.pow(Math.E,
					(-Math.pow(d - df_wert, 2)) / (2 * df_wert))) * Skalierungs_Faktor_Y);
		} else {
			// Poisson probability of count d with mean df_wert from the flanagan Stat class,
			// converted to a screen y.
			y_bar = (Offset_Y - (Stat.poisson(d, df_wert) * Skalierungs_Faktor_Y));
		}

		return y_bar;
	}

	public double getBalkenWertYReal(double x) {
		double y_bar = 0;

		// Same split as getBalkenWertY at count 100, but the raw probability is returned without
		// any pixel conversion.
		int d = (int) x;

		if (d > 100) {
			y_bar = ((1 / (Math.sqrt(2 * Math.PI) * Math.sqrt(df_wert)))
					* Math.pow(Math.E, (-Math.pow(d - df_wert, 2)) / (2 * df_wert)));
		} else {
			y_bar = Stat.poisson(d, df_wert);
		}
		return y_bar;
	}

	public double getMaxWert() {
		return Max_Wert;
	}
}
