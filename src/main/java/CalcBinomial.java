/*
 * Computes the pixel scaling for a bar chart of the binomial probabilities C(n,k) * p^k *
 * (1-p)^(n-k), taking n from getdf_Wert and p from getZ_Wert of the parameter input. Rechnen must
 * run before any coordinate getter. It derives the plot area from the window size, picks the X
 * range from a scan of a FormelBraunschmid curve, takes the Y scale from lookup tables on n and p,
 * and stores the centre and baseline offsets. The getters then turn values into pixel positions,
 * tick spacings and bar tops from that shared state. Scales are kept between calls unless auto
 * scaling is on or ForceRechnen clears them.
 */
import flanagan.analysis.Stat;

public class CalcBinomial
{
	   private int Width    = 0;
	   private int Height   = 0;
	   /**
	    * Margin in pixels: the plot area is each dimension minus 4*Rand, the X axis sits 2*Rand
	    * above the bottom, the Y axis is clamped 3*Rand from either side, and bars reaching within
	    * Rand of the top are dropped.
	    */
	   private int Rand     = 20;
	   			   
	   private double Breite                = 4.0;			// Skalierungswerte
	   
	   /**
	    * Current value range of the X axis; Rechnen first uses it as the scan window, then
	    * replaces it with 0 to 1.03 times the found peak position.
	    */
	   private double von = 0.0, bis = 0.0,bereich_werte = 0.0;
	   /**
	    * Plot area in pixels, the window size less 4*Rand; an 800 by 600 window gives 720 by 520.
	    */
	   private int bereich_grafik_X = 0,bereich_grafik_Y = 0;
	   
	   private double Skalierungs_Faktor_X = 0.0;			// Bildbreite / Wertebereich
	   private double Skalierungs_Faktor_Y = 0.0;			// Bildhoehe / Wertebereich	   
	   /**
	    * Negative of the midpoint of the X range; adding it to a value before scaling puts the
	    * range midpoint at Offset_X, the window centre.
	    */
	   private double Achsen_Verschiebung_X = 0.0;		// Position der Y-Achse
	   private double Max_Wert = 0.0,maximum = 0.0;		// Maximalwert der Form f(x)
	   private double z_wert = 0;
	   private int df_wert = 0;
	   /**
	    * Offset_X is the window centre column and Offset_Y the baseline row; both are reset on
	    * every Rechnen, even when the scales are kept.
	    */
	   private int Offset_X = 0,Offset_Y = 0;
	   

	   private ParameterEingabeBin parameterEingabe = null;
	   private FormelBraunschmid ChiQuad_formel = null;
	
	   /**
	    * Y-scale divisor last used by Rechnen or computed by getBeschriftungshoeheY under auto
	    * scaling; 0 means none cached yet.
	    */
	   double memory_result = 0.0;
	      
	   /*************************************/
	   	public CalcBinomial (ParameterEingabeBin parameterEingabe)
	   	{
		      this.parameterEingabe  = parameterEingabe;
		      // Zero scale factors mark the scales as not yet computed, so the first Rechnen
		      // always derives them.
		      Skalierungs_Faktor_X = 0.0;
		      Skalierungs_Faktor_Y = 0.0;
	   	      // Created once and reused by every Rechnen call for the peak scan.
	   	      ChiQuad_formel = new FormelBraunschmid();		      
	   	} 
	     
		/****************************************/
		public void ForceRechnen (int Breite, int Hoehe)
		{
		      // Clearing the Y factor makes the test in Rechnen true, so the scales are rebuilt
		      // for the new size even when auto scaling is off.
		      Skalierungs_Faktor_X = 0.0;
		      Skalierungs_Faktor_Y = 0.0;	      	
		      Rechnen(Breite,Hoehe);		      
		}
		
		/***************************************/		
		public void Rechnen(int Breite, int Hoehe)
		{
			// Zunächst die Grafikdimensionen berechnen
			this.Width 			= Breite;
			this.Height 		= Hoehe;
			// Four margins come off each dimension, leaving room for axes and labels.
			bereich_grafik_X 	= Width  - (Rand * 4);
			bereich_grafik_Y 	= Height - (Rand * 4);
			
			// The parameters are read on every call, so the bar getters use the values from the
			// latest Rechnen rather than the live input.
			z_wert  = parameterEingabe.getZ_Wert();
			df_wert = parameterEingabe.getdf_Wert();
				
			// The formula object gets a fixed 10 here, not df_wert, before its ft curve is
			// scanned.
	        ChiQuad_formel.WerteSetzen(10);

	        // Scales are recomputed the first time, after ForceRechnen, or whenever auto scaling
	        // is set; otherwise the earlier scales and range stay and only the offsets below
	        // follow the new size.
	        if ((Skalierungs_Faktor_Y == 0.0) || (parameterEingabe.getAutoSkalierung()))
	        {
	        	// Bestimmen der nötigen Skalierungsfaktoren
	      	    bis  = 1000;
	      	    von  = 250;
	      	    	      	
	      	    // For df above 10 the scan starts just past df; for example, df 40 gives a window
	      	    // of 41 to 1000.
	      	    if (df_wert > 10) von = df_wert + 1;
	      	   
	      	    Achsen_Verschiebung_X = -((bis - von)/2.0 + von);
	      	    bereich_werte 			= (bis - von);
	      	    // Example: 720 pixels over 250 to 1000 gives 0.96 pixels per unit.
	      	    Skalierungs_Faktor_X 	= bereich_grafik_X / bereich_werte;
	      	    
	      	    double d           	  = 0;
	            Max_Wert= 0;
	            
	            // Suche der Stelle des Maximums ab dem Startwert
	            double x    = von;
	            double temp = ChiQuad_formel.ft(x);
	            
	            // The loop stops at the first step where ft drops below the running maximum, so d
	            // is the first peak at or after von; the step 1/Skalierungs_Faktor_X is one pixel
	            // in value units, about 1.04 in the example above.
	            while(Max_Wert <= temp)
	            {
	            	temp = ChiQuad_formel.ft(x);
	                          	
	                if(temp > Max_Wert)
	                {
	                    Max_Wert = temp;
	                    d        = x;
	                }
	                x += 1/getSkalierungs_Faktor_X();
	            }
	                
	            Max_Wert = Max_Wert * 1.05;			 // sicherheitszuschlag 5%
	            Max_Wert = 0.08;
	                
	            // Bestimmen der relevanten Höhe Y neu
	            if (df_wert <= 5) 	Max_Wert 	= 0.2;    	     
	            if (df_wert <= 4) 	Max_Wert 	= 0.3;  
	            if (df_wert <= 3) 	Max_Wert 	= 0.3;         	    	
	            if (df_wert <= 1) 	Max_Wert 	= 0.4; 
	            if (df_wert >= 6) 	Max_Wert 	= 0.19; 
                if (df_wert >= 7) 	Max_Wert 	= 0.18; 
                if (df_wert >= 8) 	Max_Wert 	= 0.17;                
                if (df_wert >= 9) 	Max_Wert 	= 0.165;                 
                if (df_wert >= 10) 	Max_Wert 	= 0.16;				 
				if (df_wert >= 15) 	Max_Wert 	= 0.14;                                
                if (df_wert >= 20) 	Max_Wert 	= 0.125;                 
                if (df_wert >= 25) 	Max_Wert 	= 0.118;
				if (df_wert >= 30) 	Max_Wert 	= 0.1;			 
                if (df_wert >= 35) 	Max_Wert 	= 0.093;
                if (df_wert >= 40) 	Max_Wert 	= 0.088;
				if (df_wert >= 45) 	Max_Wert 	= 0.084;			 
                if (df_wert >= 50) 	Max_Wert 	= 0.08;
                if (df_wert >= 55) 	Max_Wert 	= 0.076;
				if (df_wert >= 60) 	Max_Wert 	= 0.073;			 
                if (df_wert >= 65) 	Max_Wert 	= 0.070;
                if (df_wert >= 70) 	Max_Wert 	= 0.068;
				if (df_wert >= 75) 	Max_Wert 	= 0.065;			 
                if (df_wert >= 80) 	Max_Wert 	= 0.063;
                if (df_wert >= 85) 	Max_Wert 	= 0.0615;
				if (df_wert >= 90) 	Max_Wert 	= 0.06;			 
                if (df_wert >= 95) 	Max_Wert 	= 0.0585;
                if (df_wert >  100) Max_Wert 	= 0.057;
                if (df_wert >= 125) Max_Wert 	= 0.052; 
                if (df_wert >= 150) Max_Wert 	= 0.047; 
                if (df_wert >= 175) Max_Wert 	= 0.043;
                if (df_wert >= 200) Max_Wert 	= 0.040; 
                if (df_wert >= 250) Max_Wert 	= 0.0365;                 
                if (df_wert >= 300) Max_Wert 	= 0.0325;                 
                if (df_wert >= 350) Max_Wert 	= 0.030;                 
                if (df_wert >= 400) Max_Wert 	= 0.0280;                 
                if (df_wert >= 450) Max_Wert 	= 0.0265;  
                if (df_wert >= 500) Max_Wert 	= 0.0250;                 
                if (df_wert >= 550) Max_Wert 	= 0.0240;                 
                if (df_wert >= 600) Max_Wert 	= 0.0230;                 
                
                // Y pixels per probability unit: the plot height over the table maximum, divided
                // by a factor chosen from p below.
                Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 4.0;
                
                // Divisors grow as p moves away from 0.5 in either direction, with thresholds
                // mirrored around 0.5, and the last true test wins. Example: 520 pixels, df 10
                // (0.16) and p 0.2 hit the below-0.25 case, giving 3250 / 2.6 = 1250 pixels per
                // unit.
                if (z_wert < 0.5)  Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.0;                
                if (z_wert < 0.45) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.0;
                if (z_wert < 0.4)  Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.05;
                if (z_wert < 0.35) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.15;
                if (z_wert < 0.3)  Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.3;
                if (z_wert < 0.25) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.6;
                if (z_wert < 0.2)  Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 3.0;
                if (z_wert < 0.15) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 3.25;
                if (z_wert < 0.1)  Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 3.5;
                if (z_wert < 0.075)Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 4.0;
                if (z_wert < 0.05) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 4.5;
                if (z_wert < 0.04) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 6.0;
                if (z_wert < 0.03) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 7.5;
                if (z_wert < 0.01) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 15.0;
                
                if (z_wert >= 0.5)  Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.0;                
                if (z_wert  > 0.55) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.0;                
                if (z_wert  > 0.6)  Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.05;
                if (z_wert  > 0.65) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.15;
                if (z_wert  > 0.7)  Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.3;
                if (z_wert  > 0.75) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 2.6;
                if (z_wert  > 0.8)  Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 3.0;
                if (z_wert  > 0.85) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 3.25;
                if (z_wert  > 0.9)  Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 3.5;
                if (z_wert  > 0.925)Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 4.0;
                if (z_wert  > 0.95) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 4.5;
                if (z_wert  > 0.96) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 6.0;
                if (z_wert  > 0.97) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 7.5;
                if (z_wert  > 0.99) Skalierungs_Faktor_Y    = (bereich_grafik_Y / Max_Wert) / 15.0;
                // Divisor behind this scale, for the Y labels while the scale is kept.
                memory_result = (bereich_grafik_Y / Max_Wert) / Skalierungs_Faktor_Y;
                                                              
	      	    // jetzt stellen wir ein max. Intervall fuer die X-Achse ein
			    bis = 1.03 * d; von = 0.0;						
			    
				// With this range, value 0 lands at Offset_X minus bereich_grafik_X/2, about
				// 2*Rand from the left edge, and bis lands about 2*Rand from the right.
				Achsen_Verschiebung_X = -((bis - von) / 2.0 + von);	 				   			   			   			   			   	
			    bereich_werte 			= (bis - von);
			    Skalierungs_Faktor_X 	= bereich_grafik_X / bereich_werte;			    			   			   
			}
	        	        
			Offset_X  = (Width  / 2);
			Offset_Y  = (Height - 2 * Rand);
	   	} 	
			
		/*****************************************************/
		public double getBeschriftungshoeheY()
		{
			// 4.0 is returned when scaling is not auto and no divisor has been cached yet.
			double temp = 4.0;
			
			// Without auto scaling the cached divisor is reused, so labels match the scale that
			// was kept; Rechnen refreshes it whenever it builds the scale.
			if (!parameterEingabe.getAutoSkalierung())
			{
				if (memory_result != 0) temp = memory_result;
			}
		    else
		    {			
			     // Same p-to-divisor mapping that Rechnen uses for Skalierungs_Faktor_Y, so the
			     // result is the divisor behind the current Y scale; for example, p 0.8 gives 2.6.
			     double d_temp = parameterEingabe.getZ_Wert();
			     if (d_temp < 0.5) temp = 2.0;
			     if (d_temp < 0.4) temp = 2.05;
			     if (d_temp < 0.35)temp = 2.15;
			     if (d_temp < 0.3) temp = 2.3;
			     if (d_temp < 0.25)temp = 2.6;
			     if (d_temp < 0.2) temp = 3.0;
			     if (d_temp < 0.15)temp = 3.25;
			     if (d_temp < 0.1) temp = 3.5; 
			     if (d_temp < 0.075)temp = 4.0;
			     if (d_temp < 0.05)temp = 4.5;
			     if (d_temp < 0.04)temp = 6.0;
			     if (d_temp < 0.03)temp = 7.5;
			     if (d_temp < 0.01)temp = 15.0;  
			     
			     if (d_temp >= 0.5) temp = 2.0;
			     if (d_temp >  0.6) temp = 2.05;
			     if (d_temp >  0.65)temp = 2.15;
			     if (d_temp >  0.7)temp = 2.3;
			     if (d_temp >  0.75)temp = 2.6;
			     if (d_temp >  0.8) temp = 3.0;
			     if (d_temp >  0.85)temp = 3.25;
			     if (d_temp >  0.9) temp = 3.5; 
			     if (d_temp >  0.925)temp = 4.0;
			     if (d_temp >  0.95) temp = 4.5;
			     if (d_temp >  0.96) temp = 6.0;
			     if (d_temp >  0.97) temp = 7.5;
			     if (d_temp >  0.99) temp = 15.0;
			     
			     memory_result = temp;
		    }
			     return temp;
		}
			
		//************************************************************************************
		public int    getWidth() 	{ return Width; }
		public int    getHeight() 	{ return Height; }
		
		public int    getPosYAchse() 		{
			                                 // Pixel column of value 0, clamped to stay 3*Rand
			                                 // inside each edge; with the 0 to bis range it would
			                                 // fall near 2*Rand, so it is pushed to 3*Rand, which
			                                 // is 60 pixels.
			                                 int ret_wert = (int) (Offset_X + Achsen_Verschiebung_X * Skalierungs_Faktor_X);
			                                 if (ret_wert > Width - 3* Rand)  ret_wert = Width - 3* Rand;
			                                 if (ret_wert < 3* Rand)          ret_wert = 3* Rand;
			                                 return   ret_wert;
		                                }
		/**
		 * Baseline row shared by the bars and the Y label positions.
		 */
		public int    getPosXAchse() 		{ return Offset_Y;}
		public int    getRand()      		{ return Rand;}
		public double getBeschriftungAbstandX()
		{
			// Picks a tick step about 40 pixels wide, rounded up to the next 1-2-5 value up to 50;
			// larger raw steps are returned unrounded. Example: 0.96 pixels per unit gives 41.7,
			// so ticks fall every 50.
			double ret_wert = 40.0/getSkalierungs_Faktor_X();
			if (ret_wert <= 0.001) 		   return 0.001;
			if (ret_wert <= 0.002) 		   return 0.002;
			if (ret_wert <= 0.005) 		   return 0.005;
			if (ret_wert <= 0.01)  		   return 0.01;
			if (ret_wert <= 0.02)  		   return 0.02;
			if (ret_wert <= 0.05)   	   return 0.05;
			if (ret_wert <= 0.1) 		   return 0.1;
			if (ret_wert <= 0.2)           return 0.2;
			if (ret_wert <= 0.5)  		   return 0.5;
			if (ret_wert <= 1.0)           return 1.0;
			if (ret_wert <= 2.0)           return 2.0;
			if (ret_wert <= 5.0)           return 5.0;
			if (ret_wert <= 10.0)          return 10.0;
			if (ret_wert <= 20.0)          return 20.0;
			if (ret_wert <= 50.0)          return 50.0;
				                  return ret_wert;
		}
		
		public double getBeschriftungAbstandY()
		{
			// Same rounding for Y with an 18 pixel target, capped at 1.0; 1250 pixels per unit
			// gives 0.0144, rounded to 0.02.
			double ret_wert = 18.0/getSkalierungs_Faktor_Y();
			if (ret_wert <= 0.001)         return 0.001;
			if (ret_wert <= 0.002)         return 0.002;
			if (ret_wert <= 0.005)         return 0.005;
			if (ret_wert <= 0.01)          return 0.01;
			if (ret_wert <= 0.02)          return 0.02;
			if (ret_wert <= 0.05)          return 0.05;
			if (ret_wert <= 0.1)           return 0.1;
			if (ret_wert <= 0.2)           return 0.2;
			if (ret_wert <= 0.5)           return 0.5;
			if (ret_wert <= 1.0)           return 1.0;
				                  return ret_wert;
		}

		public double getSkalierungs_Faktor_X() { return Skalierungs_Faktor_X; }
		public double getSkalierungs_Faktor_Y() { return Skalierungs_Faktor_Y; }		
		public double getVon()   		{ return von; }
		public double getTextBis()   	{ return bis; }
		public double getTextVon()   	{ return von; }
		public double getBis()   		{ return bis; }
		/**
		 * Pixel rows grow downward, so larger values move up from the baseline Offset_Y.
		 */
		public double getYAchseTextY(double Wert) {return ((Offset_Y) - (Wert * Skalierungs_Faktor_Y)); }
		public double getXAchseTextX(double Wert) {return (Offset_X + ((Wert + Achsen_Verschiebung_X) *  Skalierungs_Faktor_X)); }
		
		public double getDiagrammWertX(double Wert) 
		{
		       // Bar position for index Wert: a fixed 40 plus a per-bar step that shrinks as df
		       // grows, with the last matching threshold winning and no use of
		       // Skalierungs_Faktor_X. Example: df 50 gives step 19, so index 10 sits at 230; df
		       // 100 gives step 15, so index 10 sits at 190.
		       double Ergebnis = Wert * 19.0 + 40.0;
		       if (df_wert > 68)    Ergebnis = Wert * 18.0 + 40.0;
		       if (df_wert > 73)    Ergebnis = Wert * 18.0 + 40.0;
		       if (df_wert > 78)    Ergebnis = Wert * 17.0 + 40.0;
		       if (df_wert > 83)    Ergebnis = Wert * 17.0 + 40.0;
		       if (df_wert > 88)    Ergebnis = Wert * 16.0 + 40.0;
		       if (df_wert > 93)    Ergebnis = Wert * 16.0 + 40.0;
		       if (df_wert > 99)    Ergebnis = Wert * 15.0 + 40.0;
               if (df_wert > 112)   Ergebnis = Wert * 15.064935064935066 + 40.0;			       
               if (df_wert > 125)   Ergebnis = Wert * 14.0 + 40.0;
		       if (df_wert > 137)   Ergebnis = Wert * 13.975903614457831 + 40.0;			       
		       if (df_wert > 149)   Ergebnis = Wert * 13.0 + 40.0;
		       if (df_wert > 162)   Ergebnis = Wert * 12.747252747252746 + 40.0;			       
		       if (df_wert > 175)   Ergebnis = Wert * 12.0 + 40.0;
		       if (df_wert > 199)   Ergebnis = Wert * 11.0 + 40.0;
		       if (df_wert > 249)   Ergebnis = Wert * 9.0 + 40.0;			       
		       if (df_wert > 299)   Ergebnis = Wert * 8.0 + 40.0;				       
			 			       
		      return Ergebnis; 
		}
		
		public double getBalkenWertY(double Wert)
		{		
			double ret_wert = 0;
		    // Wert is truncated to the count k; for k above df the result stays 0, which the check
		    // below turns into -1.
		    int binomial_wert = (int)Wert;
			// Top of the bar: binomial probability times the Y scale, measured up from the
			// baseline. Example: n 10, p 0.2, k 2 gives 45 * 0.04 * 0.8^8 = 0.302; times 1250 that
			// is about 377 pixels, so the top sits at row 560 - 377 = 183 in a 600 pixel window.
			if (df_wert >= binomial_wert) ret_wert = Offset_Y - 
												     Stat.binomialCoeff(df_wert,binomial_wert)
												     * Math.pow(z_wert,binomial_wert)
												     * Math.pow(1.0-z_wert,df_wert-binomial_wert)
												     *  (Skalierungs_Faktor_Y)  ;
			// -1 means no drawable bar: either k exceeds df or the top would reach into the upper
			// margin.
			if (ret_wert < Rand) ret_wert = -1;
			return ret_wert;
		}
		
		public double getBalkenWertYReal(double Wert)
		{
		    double ret_wert = 0;
		    int binomial_wert = (int)Wert;
		    // Plain probability without pixel scaling; it is 0 for k above df.
		    if (df_wert >= binomial_wert) ret_wert = Stat.binomialCoeff(df_wert,binomial_wert)
											      * Math.pow(z_wert,binomial_wert)
											      * Math.pow(1.0-z_wert,df_wert-binomial_wert);
		    return ret_wert;
		}
		
		public double getMaxWert() { 
			// Returns the df table value chosen by the last rescale, which set the top of the Y
			// range.
			return Max_Wert;
			}
}
