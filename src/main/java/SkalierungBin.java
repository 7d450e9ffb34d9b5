/*
 * Converts values of a plotted distribution into pixel coordinates of a drawing area and back, and
 * supplies axis positions, tick spacings and curve points. Rechnen (or ForceRechnen) must run
 * first: it reads z and df from the ParameterEingabeBin, fixes the value range von..bis and the X
 * and Y scaling factors, and sets the pixel offsets that the mapping methods read. Curve points
 * use Stat.binomialCoeff with df as the trial count and z as the probability, while the peak
 * search, integral outline and integral total go through ChiQuad_Formel and StatFunctions. Scaling
 * is recomputed only on the first call, after ForceRechnen, or while auto scaling is selected.
 */
import flanagan.analysis.Stat;

public class SkalierungBin                                        //########################## Klasse SkalierungBin ############################################
{
	private int Width;  	private int Height;  								//Größe der Zeichenfläche
	/**
	 * Margin in pixels: the usable area is the size minus 4*Rand, the x axis sits 2*Rand above the
	 * bottom, and the y axis is clamped to 3*Rand from either side.
	 */
	private int Rand = 20;                              			//Default Rand um die Achsen
	private double Breite = 4;									//Standardfaktor für die Breite (4)									

	private double von;												//linke Grenze der Darstellung
	private double bis;												//rechte Grenze der Darstellung
	private double bereich_werte;	private int bereich_grafik_X;		private int bereich_grafik_Y;		//bereich_...: der zur Darstellung benutzte Bereich [Pixel]
	/**
	 * Pixels per value unit: a value difference times the factor gives a pixel distance, and a
	 * pixel distance divided by it gives a value span.
	 */
	private double Skalierungs_Faktor_X, Skalierungs_Faktor_Y;		//Skalierungsfaktoren um Pixel aus Werten zu erhalten
	/**
	 * Added to a value before scaling so that the middle of von..bis lands on Offset_X; Max_Wert
	 * is the top of the value range behind the Y factor.
	 */
	private double Achsen_Verschiebung_X;	private double Max_Wert;// Verschiebung für x

	private double maximum = 0;	
	/**
	 * Copies of z and df read from parameterEingabe on each Rechnen call.
	 */
	private double  z_wert;		private int     df_wert;
	private int Offset_X=0;  	private int Offset_Y=0; 			//Offset für den Referenzpunkt (Mitte unten)
	
	private ParameterEingabeBin parameterEingabe = null;                                                           
	private ChiQuad_Formel ChiQuad_formel = null;
	
//########################### Konstruktor SkalierungBin ################################	
	public SkalierungBin( ParameterEingabeBin parameterEingabe )
	{
		this.parameterEingabe = parameterEingabe;
	    // A Y factor of 0 marks the scaling as not yet computed, so the first Rechnen call enters
	    // its recompute branch.
	    Skalierungs_Faktor_X = 0;
	    Skalierungs_Faktor_Y = 0;
	    ChiQuad_formel = new ChiQuad_Formel();
	}		
	//########################### Konstruktor SkalierungBin ENDE ###########################
	
//########################## Methode ForceRechnen ######################################
	public void ForceRechnen( int width, int height )
	{
		// Zeroing the Y factor forces Rechnen into its recompute branch even when auto scaling is
		// off.
		Skalierungs_Faktor_X = 0.0;
		Skalierungs_Faktor_Y = 0.0;
		Rechnen( width, height );
	}
    //########################## Methode ForceRechnen ENDE #################################

//########################## Methode rechnen ###########################################
	public void Rechnen( int width, int height )
	{
		Width  = width;		Height = height;
		// The usable width leaves 2*Rand on each side, e.g. width 800 gives 720 pixels.
		bereich_grafik_X  = Width - Rand*4;
		bereich_grafik_Y  = Height - Rand*4;
        z_wert = parameterEingabe.getZ_Wert();
        df_wert = parameterEingabe.getdf_Wert();
        // df must reach the formula object before ft is evaluated in the peak search below.
        ChiQuad_formel.WerteSetzen( df_wert ); 														
		
        double maxWertVorKorrektur;
		// Otherwise the earlier factors are kept and only the size, z, df and offsets change, so a
		// resized area keeps the old factors until ForceRechnen is called.
		if( ( Skalierungs_Faktor_Y == 0 ) || ( parameterEingabe.getAutoSkalierung() == true ) )    //beim ersten Mal oder bei auto Skalierung wird die Skalierung neu bestimmt
		{
		//Achsenverschiebung und Skalierungsfaktor fuer X
			bis = 1000;
			von =250;
			if (df_wert > 10)
			{
				// For df above 10 the search starts just past df, e.g. df 20 starts at 21.
				von = df_wert + 1;
			}
			// Centres the range: von 250 and bis 1000 give -625, so the midpoint 625 maps to
			// Offset_X.
			Achsen_Verschiebung_X = -( von + (bis-von)/2);                          //Verschiebung wird gleich minus von + minus halben Bereich [Werte] gesetzt

			bereich_werte = bis-von;                                         //der zur Darstellung benutzte Bereich [Werte]
			// Temporary factor, e.g. 720 pixels over 750 values gives 0.96; it only sets the step
			// size of the peak search and is replaced further down.
			Skalierungs_Faktor_X = bereich_grafik_X / bereich_werte;     
		
			double maximumX = 0;
			Max_Wert = 0;
			double X = von;
			double Y_Wert = ChiQuad_formel.ft ( X );
			// Steps right by one pixel's worth of value (1/factor) and stops at the first value
			// below the running maximum, so it finds the first peak at or after von, with maximumX
			// holding its position. If the first value is negative, the body never runs and
			// maximumX stays 0.
			while( Max_Wert <= Y_Wert )                // Maximum der Dichte und dessen x-Position suchen
			{                                                                                                                                                                                            
				Y_Wert = ChiQuad_formel.ft  ( X );
				if (Y_Wert > Max_Wert)
				{
					Max_Wert = Y_Wert;
					maximumX = X;
				} 			
				X = X + 1/ getSkalierungs_Faktor_X();
			}
			// Adds 5% headroom above the peak.
			Max_Wert = Max_Wert *1.05;
			maxWertVorKorrektur = Max_Wert;

			// The cascade maps small maxima to fixed ceilings: up to 0.01 becomes 0.15, up to
			// 0.025 becomes 0.125, up to 0.05 becomes 0.1, and up to 0.075 becomes 0.075; each new
			// value is too large to trigger a later test.
			if(Max_Wert <= 0.01) {Max_Wert = 0.15;}
			if(Max_Wert <= 0.025) {Max_Wert = 0.125;}
			if(Max_Wert <= 0.05) {Max_Wert = 0.1;}
			if(Max_Wert <= 0.075) {Max_Wert = 0.075;}
			// For df above 10 the ceilings are discarded and the padded peak is used.
			if(df_wert > 10) {Max_Wert = maxWertVorKorrektur;}
			// Default divisor 4, which remains in effect for z from 0.4 to 0.6.
			Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4;
			


			// Each later test that holds overwrites the factor, so the last matching threshold
			// wins and the divisor grows as z nears 0, shrinking the plotted height; e.g. z 0.08
			// passes every test down to < 0.1 but not < 0.075, giving divisor 7.
			if(  z_wert  < ( 0.5)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4;}
			if(  z_wert  < ( 0.45)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4;}
			if(  z_wert  < ( 0.4)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4.1;}
			if(  z_wert  < ( 0.35)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4.3;}
			if(  z_wert  < ( 0.3)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4.6;}
			if(  z_wert  < ( 0.25)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 5.2;}
			if(  z_wert  < ( 0.2)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 6;}
			if(  z_wert  < ( 0.15)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 6.5;}
			if(  z_wert  < ( 0.1)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 7;}
			if(  z_wert  < ( 0.075)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 8;}
			if(  z_wert  < ( 0.05)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 9;}
			if(  z_wert  < ( 0.04)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 12;}
			if(  z_wert  < ( 0.03)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 15;}
			if(  z_wert  < ( 0.01)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 30;}


			// Mirror of the table above for z nearing 1, e.g. z 0.93 stops at > 0.925 with divisor
			// 8; getBeschriftungsfaktorY returns the same divisors.
			if(  z_wert  > ( 0.5)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4;}
			if(  z_wert  > ( 0.55)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4;}
			if(  z_wert  > ( 0.6)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4.1;}
			if(  z_wert  > ( 0.65)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4.3;}
			if(  z_wert  > ( 0.7)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 4.6;}
			if(  z_wert  > ( 0.75)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 5.2;}
			if(  z_wert  > ( 0.8)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 6;}
			if(  z_wert  > ( 0.85)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 6.5;}
			if(  z_wert  > ( 0.9)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 7;}
			if(  z_wert  > ( 0.925)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 8;}
			if(  z_wert  > ( 0.95)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 9;}
			if(  z_wert  > ( 0.96)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 12;}
			if(  z_wert  > ( 0.97)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 15;}
			if(  z_wert  > ( 0.99)) {Skalierungs_Faktor_Y = bereich_grafik_Y / Max_Wert / 30;}
			// Divisor behind this scale, for the Y labels while the scale is kept.
			memory_result = bereich_grafik_Y / Max_Wert / Skalierungs_Faktor_Y;
			
			
			
			
			// The final range runs from 0 to 3% past the peak position, e.g. maximumX 400 gives
			// bis 412, a shift of -206 and, with 720 pixels, a factor of about 1.7476.
			von = 0;
			bis = (maximumX * 1.03);
			Achsen_Verschiebung_X = -( von + (bis-von)/2);                          //Verschiebung wird gleich minus von + minus halben Bereich [Werte] gesetzt

			
			bereich_werte = bis-von;                                         //der zur Darstellung benutzte Bereich [Werte]
			Skalierungs_Faktor_X = bereich_grafik_X / bereich_werte;     

		}
		//=============================================== Werte setzen der grafischen Achsen
		Offset_X = Width/2;      // Mittensetzung der Seite
		// The x axis baseline lies 2*Rand above the bottom; pixel Y grows downward from here.
		Offset_Y = Height-2*Rand;

	}
	//########################## Methode rechnen ENDE ######################################
    double  memory_result = 0.0;                                            // zuletzt berechneter Beschriftungsfaktor
	/**
	 * In fixed mode, returns the divisor stored by the last scale build in Rechnen or the last
	 * auto-mode call, or 4.0 if none was stored; in auto mode, it derives the divisor from the
	 * current z with the same thresholds Rechnen uses and stores it.
	 */
	public double getBeschriftungsfaktorY()
	{
		double faktor = 4.0;
		if (parameterEingabe.getAutoSkalierung() == false)
		    {
			if( memory_result != 0.0 )  faktor = memory_result; 
			}
		else
		    {double z_Wert = parameterEingabe.getZ_Wert();
		     if(  z_Wert  < ( 0.4)) {faktor = 4.1;}
		     if(  z_Wert  < ( 0.35)) {faktor = 4.3;}
		     if(  z_Wert  < ( 0.3)) {faktor = 4.6;}
		     if(  z_Wert  < ( 0.25)) {faktor = 5.2;}
		     if(  z_Wert  < ( 0.2)) {faktor = 6;}
		     if(  z_Wert  < ( 0.15)) {faktor = 6.5;}
		     if(  z_Wert  < ( 0.1)) {faktor = 7;}
		     if(  z_Wert  < ( 0.075)) {faktor = 8;}
		     if(  z_Wert  < ( 0.05)) {faktor = 9;}
		     if(  z_Wert  < ( 0.04)) {faktor = 12;}
		     if(  z_Wert  < ( 0.03)) {faktor = 15;}
		     if(  z_Wert  < ( 0.01)) {faktor = 30;}


		     if(  z_Wert  > ( 0.6)) {faktor = 4.1;}
		     if(  z_Wert  > ( 0.65)) {faktor = 4.3;}
		     if(  z_Wert  > ( 0.7)) {faktor = 4.6;}
		     if(  z_Wert  > ( 0.75)) {faktor = 5.2;}
		     if(  z_Wert  > ( 0.8)) {faktor = 6;}
		     if(  z_Wert  > ( 0.85)) {faktor = 6.5;}
		     if(  z_Wert  > ( 0.9)) {faktor = 7;}
		     if(  z_Wert  > ( 0.925)) {faktor = 8;}
		     if(  z_Wert  > ( 0.95)) {faktor = 9;}
		     if(  z_Wert  > ( 0.96)) {faktor = 12;}
		     if(  z_Wert  > ( 0.97)) {faktor = 15;}
		     if(  z_Wert  > ( 0.99)) {faktor = 30;}
		     memory_result = faktor;
			}
		
		return faktor;
	}
  

	public int getWidth()
	{
		return Width;
		}
	public int getHeight()
	{
		return Height;
		}

	/**
	 * liefert den x Wert, wo die y Achse steht
	 * @return int von 3*Rand bis Width-3*Rand
	 */
	public int getPosYAchse()
	{
		// Pixel of value 0; with the range Rechnen sets (von 0), this is about 2*Rand, which the
		// clamp raises to 3*Rand.
		int tmp = (int)(Offset_X + (Achsen_Verschiebung_X * Skalierungs_Faktor_X ));
		if ( tmp > Width - 3*Rand ) tmp = Width - 3*Rand;
		if ( tmp < 3*Rand ) tmp = 3*Rand;

		return tmp;
	}
	
	/**
	 * Reports which clamp of getPosYAchse applies: 1 for the right edge, -1 for the left edge, 0
	 * for none.
	 */
	public int getIfVersetzteYAchse()
	{
		int tmp = (int)(Offset_X + (Achsen_Verschiebung_X * Skalierungs_Faktor_X ));
		if ( tmp > Width - 3*Rand ) return 1;
		if ( tmp < 3*Rand ) return -1;
		return 0;
	}
	
	/**
	 * liefert den y Wert, wo die x Achse steht
	 */
	public int getPosXAchse()
	{
		return  Offset_Y;
	}
	
	public int getRand ()
	{
		return Rand;
	}
	
	public double getBeschriftungAbstandX()
	{
		// The value span covered by 40 pixels, rounded up to the next 1-2-5 step up to 50; e.g. a
		// factor of 1.7476 gives about 22.9, so labels fall every 50. Spans above 50 are printed
		// and returned unrounded.
		double h = 40 / Skalierungs_Faktor_X;
		if ( h <= 0.001 ) return 0.001;
		if ( h <= 0.002 ) return 0.002;
		if ( h <= 0.005 ) return 0.005;
		if ( h <= 0.01 ) return 0.01;
		if ( h <= 0.02 ) return 0.02;
		if ( h <= 0.05 ) return 0.05;
		if ( h <= 0.1 ) return 0.1;
		if ( h <= 0.2 ) return 0.2;
		if ( h <= 0.5 ) return 0.5;
		if ( h <= 1 ) return 1;
		if ( h <= 2 ) return 2;
		if ( h <= 5 ) return 5;
		if ( h <= 10 ) return 10;
		if ( h <= 20 ) return 20;
		if ( h <= 50 ) return 50;
		
		System.out.println(h); 
		return h;
	}
	public double getBeschriftungAbstandY()
	{
		// Same rounding for an 18-pixel span, with steps up to 1; larger spans come back
		// unrounded.
		double h = 18 / Skalierungs_Faktor_Y;
		if ( h <= 0.001 ) return 0.001;
		if ( h <= 0.002 ) return 0.002;
		if ( h <= 0.005 ) return 0.005;
		if ( h <= 0.01 ) return 0.01;
		if ( h <= 0.02 ) return 0.02;
		if ( h <= 0.05 ) return 0.05;
		if ( h <= 0.1 ) return 0.1;
		if ( h <= 0.2 ) return 0.2;
		if ( h <= 0.5 ) return 0.5;
		if ( h <= 1 ) return 1;
		return h;
	}
	
	
	public double getSkalierungs_Faktor_X ()
	{
		return Skalierungs_Faktor_X;
	}
	public double getSkalierungs_Faktor_Y ()
	{
		return Skalierungs_Faktor_Y;
	}

	/**
	 * liefert den Wert zurueck
	 * mit dem die Grafik in X Richtung anfaengt
	 * @return double
	 */
	public double getVon()
	{
		return von;
	}

	/**
	 * liefert den Wert zurueck
	 * mit dem die Grafik in X Richtung endet
	 * @return double
	 */
	public double getTextBis()
	{
		// Returns the same value as getBis.
		return bis;
	}

    /**
     * liefert den Wert zurueck
     * mit dem Beschriftet wird
     * @return double
     */
    public double getTextVon()
    {
        return von;
    }

	/**
	 * liefert den Wert zurueck
	 * mit dem die Grafik unbeschnitten auf X - Achse endet
	 * @return double
	 */
	public double getBis()
	{
		return bis;
	}

	/**
	 * uebergebener Wert wird in die Y-Pixelposition umgerechnet
	 * @param wert
	 * @return double
	 */
	public double getYAchseTextY( double wert )
	{
		// Larger values sit higher because pixel Y grows downward; value 0 sits on the x axis.
		return  ( Offset_Y - ( wert * Skalierungs_Faktor_Y ) );
	}
	
	/**
	 * uebergebener Wert wird in die X-Pixelposition umgerechnet
	 * @param wert
	 * @return double
	 */
	public double getXAchseTextX( double wert )
	{
		// With Width 800, von 0 and bis 412, value 0 gives 400 + (-206)*1.7476, which is about 40.
		return Offset_X + ((wert + Achsen_Verschiebung_X) * Skalierungs_Faktor_X ) ;
	}
	
	public double getKurvenWertX( double wert )
	{
		// Linear map independent of the scaling factors: 40 pixels plus a per-unit width that
		// shrinks as df grows. The last matching df test wins, e.g. df 100 passes > 99 but not >
		// 112, giving wert*15+40.
		double h = ( (wert) * 19 ) + 40 ;
		if ( df_wert > 68 ) h = ( (wert) * 18 ) + 40 ;
		if ( df_wert > 73 ) h = ( (wert) * 18 ) + 40 ;
		if ( df_wert > 78 ) h = ( (wert) * 17 ) + 40 ;
		if ( df_wert > 83 ) h = ( (wert) * 17 ) + 40 ;
		if ( df_wert > 88 ) h = ( (wert) * 16 ) + 40 ;
		if ( df_wert > 93 ) h = ( (wert) * 16 ) + 40 ;
		if ( df_wert > 99  ) h = ( (wert) * 15 ) + 40 ;
		if ( df_wert > 112 ) h = ( (wert) * 15.064935064935066 ) + 40 ;
		if ( df_wert > 125 ) h = ( (wert) * 14 ) + 40 ;
		if ( df_wert > 137 ) h = ( (wert) * 13.975903614457831 ) + 40 ;
		if ( df_wert > 149 ) h = ( (wert) * 13 ) + 40 ;
		if ( df_wert > 162 ) h = ( (wert) * 12.747252747252746 ) + 40 ;
		if ( df_wert > 175 ) h = ( (wert) * 12 ) + 40 ;
		if ( df_wert > 199 ) h = ( (wert) * 11 ) + 40 ;
		if ( df_wert > 249 ) h = ( (wert) * 9 ) + 40 ;
		if ( df_wert > 299 ) h = ( (wert) * 8 ) + 40 ;
		return h;
	}	
	/**
	 * Binomialwahrscheinlichkeit fuer wert als Y-Pixelposition,
	 * -1 falls oberhalb des Randes
	 * @param wert
	 * @return double
	 */
	public double getKurvenWertY( double wert )
	{
	    // wert is truncated to a whole count, e.g. 3.7 becomes 3.
	    int intwert = (int) wert;
        double h;
        if ( df_wert >= intwert )
        	{
	         // The probability C(df,k) z^k (1-z)^(df-k) is scaled by the Y factor and drawn upward
	         // from the x axis.
	         h = ( Offset_Y - (  Stat.binomialCoeff( df_wert,intwert ) * 
	                              Math.pow ( z_wert,intwert  ) * Math.pow ( (1-z_wert) , df_wert - intwert  ) * 
	                               Skalierungs_Faktor_Y  )  );
	        }
        else h = 0;
        // -1 marks a point above the top margin; counts above df also end here, since their 0 is
        // below Rand.
        if (h < Rand )h = -1;
        
		return h;
	}	
	/**
	 * liefert die echte Binomialwahrscheinlichkeit fuer wert
	 * @param wert
	 * @return double
	 */
	public double getKurvenWertYReal( double wert )
	{
	    // Same probability as getKurvenWertY without the pixel mapping; counts above df give 0.
	    int intwert = (int) wert;
        double h=0;
        if ( df_wert >= intwert )
        {
	         h =  (  Stat.binomialCoeff( df_wert,intwert ) * 
	                              Math.pow ( z_wert,intwert  ) * Math.pow ( (1-z_wert) , df_wert - intwert  )   );
        }
	    return h;
	}	
		
		
	public double getIntegralGesammt(  )
	{
		StatFunctions statFunctions = new StatFunctions();  
	    double h=0;
	    double z = z_wert;
		// An exact zero z is replaced by 1e-16 before it reaches pchisq.
		if ( z == 0.0 ) z = 0.0000000000000001;
		// Mode 0 returns pchisq(z, df), mode 1 returns its complement, and any other mode returns
		// 0.
		switch ( parameterEingabe.getGrenzenart() )
		{
			case 0:			
				h = statFunctions.pchisq( z,  df_wert);
				 break;
			case 1:
				h = 1 - statFunctions.pchisq( z,  df_wert);			
				break;
			default:
				break;
	    }
        return h;
	}


	
	   public double getIntegralWertX( double wert )
	    {
	         // Same mapping as getXAchseTextX.
	         return ( Offset_X + ( ( wert + Achsen_Verschiebung_X ) * Skalierungs_Faktor_X ) );
	    }
	   
	    public double getIntegralWertY( double wert )
	    {
	        double h = ChiQuad_formel.ft ( wert );
	        h = ( Offset_Y - ( h * Skalierungs_Faktor_Y ) );
	        // Unlike getKurvenWertY, a point above the margin is clamped to Rand instead of
	        // flagged.
	        if ( h < Rand ) h = Rand;
	        return h;
	    }
	
	
	/**
	 * zentrale Funktion um die untere Integralgrenze festzulegen,
     * abhaengig von der Grenzenart
	 * @return double
	 */
	   public double getVonIntegral_Unbeschnitten()
	    {
	        double h = 0;

	        // Mode 0 starts at the plot's left edge von, mode 1 starts at z, and any other mode
	        // starts at -|z|.
	        switch(  parameterEingabe.getGrenzenart() )
	        {
	        case 0:
	        	h = this.von;
	            break;
	        case 1:
	        	h = z_wert;
	            break;
	           default:
	               h = -Math.abs ( z_wert );
	       }
	       return h;
	    }
	

	   public double getVonIntegral()
	    {
	        double h = getVonIntegral_Unbeschnitten();
	        // Keeps the lower bound inside the drawn range, e.g. -|z| with von 0 becomes 0.
	        if ( h < von ) h = von;
	        return h;
	    }

	   public double getMaxWert()
	   {
		   return Max_Wert;
	   }
	   
	   public double getRealXWert ( int pixel)
	   {
		   // Inverse of getXAchseTextX: with the example scaling, pixel 40 gives -360/1.7476 +
		   // 206, which is about 0; results below 0 are clamped to 0.
		   double RealX = ( ( ( pixel - Offset_X ) / Skalierungs_Faktor_X ) ) - Achsen_Verschiebung_X;
		   if ( RealX < 0.0 )RealX = 0.0;
		   return RealX;
	   }
		
}// end SkalierungBin
// ########################### Klasse SkalierungBin ENDE ##########################################
