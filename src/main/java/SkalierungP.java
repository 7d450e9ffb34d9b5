/**
 * Maps curve values to pixel positions in a plot area with a 20-pixel margin, and pixel columns
 * back to values. Rechnen must run before the getters: it reads z and df from the parameter
 * object, searches ChiQuad_formel.ft for its first peak, and from that sets the range von..bis,
 * the X and Y scale factors, the axis shift and the pixel offsets. The getters all read those
 * shared fields to place axes, label spacing, curve points and integral points, and getRealXWert
 * inverts the X mapping. The full scaling is rebuilt only when the Y factor is zero or the
 * parameters ask for auto scaling, so ForceRechnen zeroes the factors to force a rebuild.
 */
public class SkalierungP
{

	private int Width;         // Aktuelle Groesse des Koordinatensystems
	private int Height;
	private int Rand;          // Rand des Koordinatensystems
	private double Breite; // Breite eines Kurvenzuges
	/********************************************************/
	private double von;           // Untere Grenze (Numerisch) bei Erzeugung einer Kurve
	private double bis;           // Obere Grenze
	private double bereich_werte; // Differenz bis - von.
	private int bereich_grafik_X;    // Bereich der Grafik X-Richtung
	private int bereich_grafik_Y;    // Bereich der Grafik Y-Richtung
	private double Skalierungs_Faktor_X;  // Faktor mit dem der x-Bereich skaliert werden muss
	private double Skalierungs_Faktor_Y;  // Faktor mit dem der y-Bereich skaliert werden muss
	private double Achsen_Verschiebung_X; // Abstand der Y-Achse zum Mittelpunkt des Koordinatensystems
	private double Max_Wert;      // maximale Wert (FX) fuer alle Kurven
	private double maximum= 0.0;
	/**
	 * Copied from the parameter object on each Rechnen call; the getters use these copies and do
	 * not read the parameters again.
	 */
	private double z_wert;
	private double df_wert;
	/********************************************************/
	private int Offset_X;              // X-Position des Mittelpunkts
	private int Offset_Y;              // Y-Position der Nullinie
	long xfak;                      // Fakultaet fuer die Kurvenwerte
	private ParameterEingabeP parameterEingabeP = null; // Eingabeparameter zur Kurvenzeichnung
	private ChiQuad_Formel ChiQuad_formel         = null;
	/**
	 * Divisor last used by Rechnen or chosen by getBeschriftungsfaktorY in its auto-scaling branch;
	 * it stays 0.0 until then, which makes the other branch fall back to 4.0.
	 */
	double memory_result=0.0;



	/**
	 * public SkalierungP()
	 * Parameter werden auf Standartwerte initialisiert
	 */
	public SkalierungP(ParameterEingabeP zw_parameterEingabeP)
	{
		// Margin in pixels: the drawable range loses 4*Rand per dimension, the X axis sits 2*Rand
		// above the bottom and the Y axis is kept at least 3*Rand from each side.
		Rand = 20;
		Breite = 4.0;
		parameterEingabeP = zw_parameterEingabeP;

		Skalierungs_Faktor_X = 0.0;
		// A zero Y factor makes the first Rechnen call compute the full scaling.
		Skalierungs_Faktor_Y = 0.0;

		ChiQuad_formel = new ChiQuad_Formel();
	}


	/******************************************************************************************************/
	/**
	 * public void ForceRechnen()
	 * Interface-Funktion, die aufgerufen wird, um die Funktion rechnen unter Zuhilfenahme der übergebenen
	 * Parameter aufrufen
	 * @param Breite = Breite des Plotbereichs
	 * @param Hoehe = Höhe des Plotbereichs
	 */
	public void ForceRechnen(int Breite, int Hoehe)
	{
		// Zeroing the Y factor satisfies the test in Rechnen, so the scaling is rebuilt for the
		// new size even when it is not auto.
		Skalierungs_Faktor_X = 0.0;
		Skalierungs_Faktor_Y = 0.0;
		Rechnen(Breite, Hoehe);
	}

	/*******************************************************************************************************/
	public void Rechnen(int Breite, int Hoehe)
	{
		// Stores the size and derives the drawable range, e.g. 480 x 360 pixels gives 400 x 280
		// with Rand 20; these ranges change on every call even when the scale factors are kept.
		Width = Breite;
		Height = Hoehe;
		bereich_grafik_X   = Width  - 4 * Rand;
		bereich_grafik_Y   = Height - 4 * Rand;

		// Groessen Einstellungen
		z_wert = parameterEingabeP.getZ_Wert();
		df_wert = parameterEingabeP.getdf_Wert();

		ChiQuad_formel.WerteSetzen(10);

		// Die X-Achse und die Erzeugte Kurve anhand der Werte df bestimmen

		if ((Skalierungs_Faktor_Y == 0.0) || (parameterEingabeP.getAutoSkalierung())){ //  Skalieren nur falls noetig oder bei auto Skalierung
			// First pass: a provisional range of 250..1000, starting at df+1 when df is above 10,
			// used only to get a step width for the peak search below.
			bis            = 1000.0;
			von          = 250.0;
			if (df_wert > 10)
				von = df_wert+1;
			Achsen_Verschiebung_X = -((bis - von)/2 + von);//       Lage Y-Achse zum Mittelpunkt des Koordinatensystems
			bereich_werte= bis - von;
			// Pixels per value unit; e.g. 400 pixels over 750 units gives about 0.533.
			Skalierungs_Faktor_X = bereich_grafik_X/ bereich_werte;
			/**************************************************************/
			double  xmax = 0.0;
			Max_Wert  = 0.0;
			double  x    = von;
			double  y = ChiQuad_formel.ft(x);
			// Walks right one pixel at a time (1/factor, 1.875 units in the example) and stops at
			// the first sample below the best so far, so xmax is the first local peak of ft from
			// von onward, not a global maximum.
			while (Max_Wert <= y)
			{
				y = ChiQuad_formel.ft(x);
				if (y>Max_Wert){
					Max_Wert = y;
					xmax = x;
				}
				x = x + 1/getSkalierungs_Faktor_X();
			}
			/*********************************************************/
			// Skalierung fuer die Y-Achse
			Max_Wert= Max_Wert*1.05;
			// After the 5 percent headroom, small peaks get a floor by band: up to 0.01 becomes
			// 0.15, up to 0.025 becomes 0.125, up to 0.05 becomes 0.1, and up to 0.075 becomes
			// 0.075. Each new value already exceeds the later thresholds, so only one step
			// applies; e.g. 0.03 becomes 0.1.
			if (Max_Wert <= 0.01)
				Max_Wert=.15;
			if (Max_Wert <= 0.025)
				Max_Wert=0.125;
			if (Max_Wert <= 0.05)
				Max_Wert=0.1;
			if (Max_Wert <= 0.075)
				Max_Wert=0.075;

			// Default divisor 4 for df below 5. The chain below is cumulative: each test that
			// holds overwrites the factor, so the last threshold reached wins; e.g. df 12 passes
			// 11 but not 12.8 and ends with divisor 2.3. getBeschriftungsfaktorY repeats this
			// table and must be kept in step with it.
			Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4;

			if (df_wert >= 5)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 1.75;
			if (df_wert >= 6)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 1.6;
			if (df_wert >= 7)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 1.5;
			if (df_wert >= 8)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 1.33;
			if (df_wert >= 9)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 1.23;

			if (df_wert >= 10)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 1.2;
			// 10.0001 separates df of exactly 10 (divisor 1.2) from anything above it (2.3).
			if (df_wert >= 10.0001)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 2.3;
			if (df_wert >= 11)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 2.3;
			if (df_wert >= 12.8)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 1.6;
			if (df_wert >= 15)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 1.5;

			if (df_wert >= 16)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 1.18;
			if (df_wert >= 17)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 1.1;
			if (df_wert >= 18)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 1.1;
			if (df_wert >= 19)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .9;
			if (df_wert >= 20)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .86;

			if (df_wert >= 25)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .76;
			if (df_wert >= 30)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .7;
			if (df_wert >= 35)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .64 ;
			if (df_wert >= 40)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .6;
			if (df_wert >= 45)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .57;

			if (df_wert >= 50)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .54;
			if (df_wert >= 55)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .51;
			if (df_wert >= 60)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .49;
			if (df_wert >= 65)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .47;
			if (df_wert >= 70)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .45;

			if (df_wert >= 75)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert /.43;
			if (df_wert >= 80)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .41;
			if (df_wert >= 85)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .4;
			if (df_wert >= 90)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert /.39;
			if (df_wert >= 95)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .38;

			if (df_wert >= 100)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .37;
			if (df_wert >= 125)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .33;
			if (df_wert >= 150)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .3;
			if (df_wert >= 175)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .28;
			if (df_wert >= 200)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .26;

			if (df_wert >= 225)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .24;
			if (df_wert >= 250)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .22;
			if (df_wert >= 275)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .2;
			if (df_wert >= 300)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .2;
			if (df_wert >= 350)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .19;

			if (df_wert >= 400)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .17;
			if (df_wert >= 600)
				Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / .15;
			// Divisor behind this scale, for the Y labels while the scale is kept.
			memory_result = bereich_grafik_Y / Max_Wert / Skalierungs_Faktor_Y;

			// Second pass: the final X range runs from 0 to 3 percent past the peak found above,
			// and the X factor and axis shift are recomputed for that range.
			bis            = xmax*1.03;
			von          = 0.0;
			Achsen_Verschiebung_X = -((bis - von)/2 + von);//       Lage Y-Achse zum Mittelpunkt des Koordinatensystems
			bereich_werte= bis - von;
			Skalierungs_Faktor_X = bereich_grafik_X/ bereich_werte;

		}

		// Outside the if, so the offsets follow every size change: Offset_X is the horizontal
		// centre and Offset_Y the baseline 2*Rand above the bottom, e.g. 320 for height 360.
		Offset_X =    Width/2;
		Offset_Y =   Height - 2*Rand;
		/*******************************************************************/

	}
	/**
	 * public getBeschriftungsfaktorY();
	 * Gibt einen Faktor zur Beschriftungen in der Y-Achse zurück
	 * @return double
	 */
	public double getBeschriftungsfaktorY()
	{
		// Returns the divisor Rechnen used for the Y factor, for labelling. Without auto scaling
		// it returns the value cached by Rechnen or an earlier auto call, or 4.0. With auto
		// scaling it walks the same cumulative df table, using df_wert as stored by the last
		// Rechnen.
		double faktor = 4.0;
		if (!parameterEingabeP.getAutoSkalierung()){// keine auto Skalierung, also hat Skalierung schon stattgefunden
			if (memory_result !=0.0)
				faktor = memory_result;
			return faktor;
		}else{
			if (df_wert >= 5)
				faktor =  1.75;
			if (df_wert >= 6)
				faktor = 1.6;
			if (df_wert >= 7)
				faktor = 1.5;
			if (df_wert >= 8)
				faktor = 1.33;
			if (df_wert >= 9)
				faktor =  1.23;

			if (df_wert >= 10)
				faktor = 1.2;
			if (df_wert >= 10.0001)
				faktor = 2.3;
			if (df_wert >= 11)
				faktor = 2.3;
			if (df_wert >= 12.8)
				faktor = 1.6;
			if (df_wert >= 15)
				faktor = 1.5;

			if (df_wert >= 16)
				faktor =1.18;
			if (df_wert >= 17)
				faktor = 1.1;
			if (df_wert >= 18)
				faktor = 1.1;
			if (df_wert >= 19)
				faktor = 0.9;
			if (df_wert >= 20)
				faktor =0.86;

			if (df_wert >= 25)
				faktor = 0.76;
			if (df_wert >= 30)
				faktor = 0.7;
			if (df_wert >= 35)
				faktor =  0.64 ;
			if (df_wert >= 40)
				faktor =  0.6;
			if (df_wert >= 45)
				faktor =  0.57;

			if (df_wert >= 50)
				faktor =  0.54;
			if (df_wert >= 55)
				faktor =  0.51;
			if (df_wert >= 60)
				faktor =  0.49;
			if (df_wert >= 65)
				faktor =  0.47;
			if (df_wert >= 70)
				faktor =  0.45;

			if (df_wert >= 75)
				faktor =  0.43;
			if (df_wert >= 80)
				faktor =  0.41;
			if (df_wert >= 85)
				faktor =  0.4;
			if (df_wert >= 90)
				faktor =  0.39;
			if (df_wert >= 95)
				faktor =  0.38;

			if (df_wert >= 100)
				faktor =  0.37;
			if (df_wert >= 125)
				faktor =  0.33;
			if (df_wert >= 150)
				faktor =  0.3;
			if (df_wert >= 175)
				faktor =  0.28;
			if (df_wert >= 200)
				faktor =  0.26;
			if (df_wert >= 200)
				faktor =  0.26;

			if (df_wert >= 225)
				faktor =  0.24;
			if (df_wert >= 250)
				faktor =  0.22;
			if (df_wert >= 275)
				faktor =  0.2;
			if (df_wert >= 300)
				faktor =  0.2;
			if (df_wert >= 350)
				faktor =  0.19;

			if (df_wert >= 400)
				faktor =  0.17;
			if (df_wert >= 600)
				faktor =  0.15;
			// Cached for later calls made without auto scaling.
			memory_result=faktor;
			return faktor;
		}
	}

	/****************************************************************************/
	/**
	 * public int getWidth
	 * Gibt die Breite des Plotbereiches zurück
	 * @return int
	 */
	public int getWidth(){return Width;}

	/**
	 * public int getHeight
	 * Gibt die Höhe des Plotbereiches zurück
	 * @return int
	 */
	public int getHeight(){return Height;}

	/**
	 * public int getPosYAchse()
	 * Gibt die Position der Y-Achse  zurück
	 * @return int
	 */
	public int getPosYAchse()
	{
		// Pixel of value 0, clamped to 3*Rand .. Width-3*Rand. With von 0 the range midpoint maps
		// to Width/2, so value 0 lands at Width/2 - bereich_grafik_X/2; for width 480 that is 40,
		// which is clamped to 60.
		int x = (int)(Offset_X  + Achsen_Verschiebung_X* Skalierungs_Faktor_X);
		if (x > Width-3*Rand)
			x = Width-3*Rand;
		if (x < 3*Rand)
			x = 3*Rand;
		return x;
	}

	/**
	 * public int getIfVersetzteYAchse()
	 * Gibt zurück, ob die Y-Achse an den rechten (1) oder linken (-1) Rand versetzt wurde, sonst 0
	 * @return int
	 */
	public int getIfVersetzteYAchse()
	{
		// Same unclamped position as getPosYAchse; for width 480 with von 0, the 40 found there is
		// below 60, so this returns -1.
		int x = (int)(Offset_X  + Achsen_Verschiebung_X* Skalierungs_Faktor_X);
		if (x > Width-3*Rand)
			return 1;
		if (x < 3*Rand)
			return -1;
		else
			return 0;
	}
	// Gibt die Position der X-Achse zurück
	public int getPosXAchse(){return Offset_Y;}

	/**
	 * public int getRand()
	 * Gibt den Rand des Koordinatensystems zurück
	 * @return int
	 */
	public int getRand(){return Rand;}

	/**
	 * public double getBeschriftungAbstandX()
	 * Die Beschriftungen sollen einen bestimmten Abstand zueinander haben.
	 * Je nach Vergrößerung wird ein "passender" Abstand zurückgegeben.
	 * @return double
	 */
	public double getBeschriftungAbstandX()
	{
		// About 40 pixels converted to value units and rounded up to the next step of the 1-2-5
		// series up to 50; above 50 the raw value is returned. E.g. factor 1.5 gives 26.7,
		// returned as 50.
		double abstand = 5*8.0/Skalierungs_Faktor_X;
		if (abstand <= 0.001)
			return   0.001;
		if (abstand <= 0.002)
			return   0.002;
		if (abstand <= 0.005)
			return   0.005;
		if (abstand <= 0.01)
			return   0.01  ;
		if (abstand <= 0.02)
			return   0.02  ;
		if (abstand <= 0.05)
			return   0.05  ;
		if (abstand <= 0.1)
			return   0.1   ;
		if (abstand <= 0.2)
			return   0.2   ;
		if (abstand <= 0.5)
			return   0.5   ;
		if (abstand <= 1.0)
			return   1.0   ;
		if (abstand <= 2.0)
			return   2.0   ;
		if (abstand <= 5.0)
			return   5.0   ;
		if (abstand <= 10.0)
			return  10.0   ;
		if (abstand <= 20.0)
			return  20.0   ;
		if (abstand <= 50.0)
			return  50.0   ;
		return abstand;
	}
	/**
	 * public double getBeschriftungAbstandY()
	 * Die Beschriftungen sollen einen bestimmten Abstand zueinander haben.
	 * Je nach Vergrößerung wird ein "passender" Abstand zurückgegeben.
	 * @return double
	 */
	public double getBeschriftungAbstandY()
	{
		// Same idea for Y with about 18 pixels and steps only up to 1.0; e.g. factor 500 gives
		// 0.036, returned as 0.05.
		double abstand = 4.5*4.0/Skalierungs_Faktor_Y;
		if (abstand <= 0.001)
			return   0.001;
		if (abstand <= 0.002)
			return   0.002;
		if (abstand <= 0.005)
			return   0.005;
		if (abstand <= 0.01)
			return   0.01  ;
		if (abstand <= 0.02)
			return   0.02  ;
		if (abstand <= 0.05)
			return   0.05  ;
		if (abstand <= 0.1)
			return   0.1   ;
		if (abstand <= 0.2)
			return   0.2   ;
		if (abstand <= 0.5)
			return   0.5   ;
		if (abstand <= 1.0)
			return   1.0   ;

		return abstand;
	}
	/**
	 * public double getSkalierungs_Faktor_X()
	 * Gibt den Skalierungsfaktor für die X-Richtung zurück
	 * @return double
	 */
	public double getSkalierungs_Faktor_X(){return Skalierungs_Faktor_X;}

	/**
	 * public double getSkalierungs_Faktor_Y()
	 * Gibt den Skalierungsfaktor für die Y-Richtung zurück
	 * @return double
	 */
	public double getSkalierungs_Faktor_Y(){return Skalierungs_Faktor_Y;}

	/**
	 * public double getVon()
	 * Gibt den untere Bereichsanfang der Kurve zurück
	 * @return double
	 */
	public double getVon(){return von;}

	/**
	 * public double getTextBis()
	 * Gibt den oberen Bereichsanfang der Kurve, wie er für die Beschriftung gebraucht wird, zurück
	 * @return double
	 */
	public double getTextBis(){return bis;}

	/**
	 * public double getTextVon()
	 * Gibt den untere Bereichsanfang der Kurve, wie er für die Beschriftung gebraucht wird, zurück
	 * @return double
	 */
	public double getTextVon(){return von;}

	/**
	 * public double getBis()
	 * Gibt den oberen Bereichsanfang der Kurve  zurück
	 * @return double
	 */
	public double getBis(){return bis;}

	/**
	 * public double getYAchseTextY(double y)
	 * Für eine y-Position auf der Y-Achse (Beschriftung) wird die  tatsächliche Y-Position bestimmt und zurückgegeben

	 * @param  y
	 * @return double
	 */
	public double getYAchseTextY(double y)
	{
		// Pixel rows grow downward, so larger values move up from the baseline Offset_Y.
		return Offset_Y   -    y*Skalierungs_Faktor_Y ;
	}

	/**
	 * public double getXAchseTextX(double x)
	 * Für eine x-Position auf der X-Achse (Beschriftung) wird die  tatsächliche X-Position bestimmt und zurückgegeben

	 * @param x
	 * @return double
	 */
	public double getXAchseTextX(double x)
	{
		// Value to pixel column: the shift centres von..bis on Offset_X. E.g. with 0..100 over 400
		// pixels (factor 4) and width 480, x 0 maps to 240 - 200 = 40 and x 100 maps to 440.
		return Offset_X  +  (x+Achsen_Verschiebung_X) * Skalierungs_Faktor_X ;
	}

	/**
	 * public double getIntegralWertX(double x)
	 * Für eine x-Position auf der X-Achse (Beschriftung) wird die tatsächliche X-Position bestimmt und zurückgegeben

	 * @param x
	 * @return double
	 */
	public double getIntegralWertX(double x)
	{
		// Same mapping as getXAchseTextX.
		return Offset_X  +  (x+Achsen_Verschiebung_X) * Skalierungs_Faktor_X ;
	}

	/**
	 * public double getKurvenWertX(double x)
	 * Für einen x-Wert wird je nach df die X-Position der Kurve bestimmt und zurückgegeben

	 * @param x
	 * @return double
	 */

	public double getKurvenWertX(double x){
		// Ignores the computed X factor and uses a fixed 40-pixel start plus a slope chosen from
		// df. The strict > tests are cumulative, so the last one passed wins; e.g. df 30 passes 25
		// but not 30 and gives 40 + 16x, so x 10 maps to 200.
		double ret = (40 + (19 * x));
		if (df_wert > 19)
			ret = (40 + (18 * x));
		if (df_wert > 25)
			ret = (40 + (16 * x));
		if (df_wert > 30)
			ret = (40 + (14 * x));
		if (df_wert > 35)
			ret = (40 + (13 * x));
		if (df_wert > 40)
			ret = (40 + (13 * x));
		if (df_wert > 45)
			ret = (40 + (12 * x));
		if (df_wert > 50)
			ret = (40 + (10 * x));
		if (df_wert > 55)
			ret = (40 + (10 * x));
		if (df_wert > 60)
			ret = (40 + (10 * x));
		if (df_wert > 65)
			ret = (40 + (9.914529914529915 * x));
		if (df_wert > 70)
			ret = (40 + (9 * x));
		if (df_wert > 75)
			ret = (40 + (9 * x));
		if (df_wert > 80)
			ret = (40 + (9 * x));
		if (df_wert > 85)
			ret = (40 + (8 * x));
		if (df_wert > 90)
			ret = (40 + (8 * x));
		if (df_wert > 99)
			ret = (40 + (8 * x));
		if (df_wert > 149)
			ret = (40 + (7 * x));
		if (df_wert > 199)
			ret = (40 + (6 * x));
		if (df_wert > 249)
			ret = (40 + (5 * x));
		if (df_wert > 299)
			ret = (40 + (5 * x));
		if (df_wert > 349)
			ret = (40 + (5 * x));
		if (df_wert > 399)
			ret = (40 + (4 * x));
		if (df_wert > 449)
			ret = (40 + (4 * x));
		if (df_wert > 499)
			ret = (40 + (4 * x));
		return ret;
	}
	/**
	 * public double getKurvenWertY(double x)
	 * Für eine x-Position auf der X-Achse wird die  tatsächliche Y-Position bestimmt und zurückgegeben
	 * (ab x = 20 über die Normalverteilungs-Näherung)

	 * @param x
	 * @return double
	 */
	public double getKurvenWertY(double x)
	{
		// xfak is a field shared with getKurvenWertYReal and reset on each call; x is truncated to
		// the integer k.
		xfak = 1;
		int k = (int)x;
		double res;
		// For k below 20 the value is df^k / k! * e^-df, the Poisson probability of k with mean
		// df; the largest factorial formed, 19!, is about 1.2e17 and fits in a long. From 20 on,
		// the normal density with mean and variance df is used instead.
		if (k<20){
			for (int i=2; i<=k; i++)
				xfak *= i;
			res = Offset_Y -  Math.pow(df_wert,k) / xfak * Math.pow(Math.E,df_wert*-1) *Skalierungs_Faktor_Y ;
		}else{
			res = Offset_Y-(1/(Math.sqrt(2*Math.PI)*Math.sqrt(df_wert))*Math.pow(Math.E,-Math.pow(k-df_wert,2)/(2*df_wert))*Skalierungs_Faktor_Y  );
		}
		// Points that would rise above the top margin are reported as -1 rather than clamped.
		if (res<Rand)
			res = -1.0; // Wert wird ausserhalb der Grenze der Kurve gemalt
		return res;
	}
	/**
	 * public double getKurvenWertYReal(double x)
	 * Für eine x-Position auf der X-Achse wird der unskalierte Funktionswert bestimmt und zurückgegeben

	 * @param x
	 * @return double
	 */
	public double getKurvenWertYReal(double x)
	{
		// Same formula as getKurvenWertY, but without scaling, offset or the -1 marker.
		double res = 0.0;
		int k = (int)x;
		xfak = 1;
		if (k<20){
			for (int i=2; i<=k; i++)
				xfak *= i;
			res = Math.pow(df_wert,k) / xfak * Math.pow(Math.E,df_wert*-1);
		}else{
			res = 1/(Math.sqrt(2*Math.PI)*Math.sqrt(df_wert))*Math.pow(Math.E,-Math.pow(k-df_wert,2)/(2*df_wert));
		}
		return res;
	}


	/**
	 * public double getIntegralGesammt()
	 * Berechnet den Wert des Integrals der Chiquadratverteilung in Abhängigkeit der Prüfungsgrenze.
	 * @return double
	 */
	public double getIntegralGesammt()
	{
		StatFunctions stat = new StatFunctions();
		double y=0.0;
		double z = z_wert;
		// A z of exactly 0 is nudged to 1e-16 before the call.
		if (z==0.0)
			z = 1.0E-16;
		// Grenzenart 0 takes the value pchisq returns, 1 takes its complement, and any other value
		// leaves 0.0.
		switch( parameterEingabeP.getGrenzenart())
		{
		case 0:     // Oben begrenzt
			y =stat.pchisq(z,df_wert);
			break;
		case 1:
			y = 1.0- stat.pchisq(z,df_wert);// Unten begrenzt
			break;
		}
		return y;
	}
	/**
	 * public double getIntegralWertY(double)
	 * Berechnet den Wert der an der übergebenen X-Postion liegt
	 * Der Wert wird zusätzlich in die tatsächliche Y-Position umgerechnet
	 * @param x
	 * @return double
	 */
	public double getIntegralWertY(double x)
	{
		// Unlike getKurvenWertY, points above the top margin are clamped to Rand instead of being
		// marked with -1.
		double y = ChiQuad_formel.ft(x);
		double ret = Offset_Y - y * Skalierungs_Faktor_Y;

		if (ret<Rand)
			ret =Rand; // Wert wird ausserhalb der Grenze der Kurve gemalt
		return ret;
	}


	/********************************************************************************/
	/**
	 * public double getVonIntegral_Unbeschnitten()
	 * Falls nur eine Grenze angegeben wurde, den Wert derselben  zurückgeben,
	 * anderfalls den unteren Grenzenanfang übernehmen (X-Grenze)
	 * @return double
	 */
	public double getVonIntegral_Unbeschnitten()
	{
		double start=0.0;
		// Grenzenart 0 starts at the range start von, 1 at z, and any other value at -|z|; e.g. z
		// 3 gives von, 3 or -3.
		switch( parameterEingabeP.getGrenzenart())
		{
		case 0:// Oben begrenzt
			start=von;
			break;
		case 1:// Unten begrenzt
			start= z_wert;
			break;
		default:    // beide Grenzen
			start=-Math.abs(z_wert);
			break;
		}
		return start;
	}
	/**
	 * public double getVonIntegral()
	 * Wie getVonIntegral_Unbeschnitten(), jedoch nicht kleiner als der untere Bereichsanfang
	 * @return double
	 */
	public double getVonIntegral()
	{
		double start=getVonIntegral_Unbeschnitten();
		// After a full Rechnen von is 0, so a start of -3 becomes 0 here.
		if (start < von)
			start = von;
		return start;
	}

	/**
	 * public double getMaxWert()
	 * Gibt den maximal vorkommenden Wert (Y-Wert) einer Chiquadratkurve für die zu zeichnende Kurve zurück
	 * @return double
	 */
	public double getMaxWert(){return Max_Wert;}

	/**
	 * public double getRealXWert(int x)
	 * Für eine Pixel-Position auf der X-Achse wird der tatsächliche X-Wert bestimmt und zurückgegeben
	 * @param x
	 * @return double
	 */
	public double getRealXWert(int x)
	{
		// Inverse of getXAchseTextX, with negative results cut to 0; in the 0..100 example, pixel
		// 40 gives (40-240)/4 + 50 = 0 and pixel 440 gives 100.
		double ret= (x-Offset_X) / Skalierungs_Faktor_X -Achsen_Verschiebung_X;
		if (ret <0)
			ret=0;
		return ret;
	}


}
