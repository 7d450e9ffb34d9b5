/*
 * Draws the bars of a distribution, its axes and its y-axis labels on a Swing panel, using the
 * scaling and bar values from a CalcPoisson built from the ParameterEingabeP input. Bars inside a
 * region picked on the input object are drawn green; all others are red. Each repaint first lets
 * the scaler recompute for the current panel size, then paints background, axes and bars in that
 * order, so bars lie on top. While bars are drawn, the panel writes the summed bar values for the
 * green region back into the input object, so painting also produces those results. After delete
 * both references are null, and any further paint or DoRecalc would throw a NullPointerException.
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

public class MainPoisson extends JPanel 
{
	
	/**
	 * Pixel length of each axis arrowhead, measured back from the axis end.
	 */
	private int Pfeil_laenge = 12;
	/**
	 * Pixel half-width of each arrowhead on each side of the axis.
	 */
	private int Pfeil_breite = 5;
	private ParameterEingabeP Eingabe_p = null;
	private CalcPoisson skalierung = null;
	
	
	/**
	 * The input must not be null; it learns which panel to redraw and also feeds the scaler.
	 */
	public MainPoisson(ParameterEingabeP eingabe)
	{
		Eingabe_p = eingabe;
		Eingabe_p.setZeichenbereich(this); 
		skalierung = new CalcPoisson(Eingabe_p);
	}
	
	public void delete()
	{
		Eingabe_p = null;
		skalierung = null;	
	}
	
	public void Dorepaint()
	{
		repaint();
	}
	
	/**
	 * Hands the current size to ForceRechnen; the following repaint still runs Rechnen inside
	 * paintComponent.
	 */
	public void DoRecalc()
	{
		skalierung.ForceRechnen(getWidth(), getHeight());
		repaint(); 
	}
	
	
	/**
	 * super clears the panel first; Rechnen must run before any Print method, because they all
	 * read positions from the scaler.
	 */
	protected void paintComponent(Graphics g)
	{ 
		super.paintComponent(g);
		skalierung.Rechnen(getWidth(), getHeight());
		
		PrintBackground(g);
		PrintAchsen(g);
		PrintDiagramm(g);
	}		
	
	
	/**
	 * Two branches. With no random scatter range, or with Gx set, the green region comes from
	 * Grenzenart and the bounds xa and xb. Otherwise running sums of bar values find a scatter
	 * range chosen by Zufallart.
	 */
	private void PrintDiagramm(Graphics g)
	{
		Graphics2D G2D = (Graphics2D)g;
		int x = 0;
		G2D.setColor(Color.RED );
		BasicStroke pen = new BasicStroke( 3.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER );
		G2D.setStroke( pen ); 
		
		double summe = 0;
		double wert = 0;
		
		int art = Eingabe_p.getGrenzenart();
		
		if(Eingabe_p.getZufallsstreubereich()== false || Eingabe_p.getGx()== true)
		{
			// Zähler der leeren Balken, damit die folgenden Balken nachrücken
			int n = 0;
			
					// Steps one whole bar at a time from the scaler's start up to 2.5 times
					// df_Wert; with df_Wert = 10 the last bar is 25.
					for(double i= skalierung.getVon() ;i<= Eingabe_p.getdf_Wert()*2.5; i++)
					{
						
						switch (art)
						{
							// Only the single bar equal to xa is green, and gx is that bar's
							// value.
							case 0:  
							{
								if( i == Eingabe_p.getxa_Wert())
								{
									G2D.setColor(Color.GREEN );
									Eingabe_p.setgx_Wert(skalierung.getBalkenWertYReal(i)) ;
								}
								else
								{
									G2D.setColor(Color.RED );
								}
														
								break;
							}
							// Bars up to and including xa are green; gx is the sum of bars 0..xa,
							// so xa = 3 gives P0+P1+P2+P3. The sum is rebuilt on every green bar
							// and gives the same result each time.
							case 1:
							{	
								
								
								if( i <= Eingabe_p.getxa_Wert() )
								{
									G2D.setColor(Color.GREEN );
									double gesamt=0;
									
									
									for(int j= Eingabe_p.getxa_Wert(); j>= 0; j--)
									{
										gesamt += skalierung.getBalkenWertYReal(j);
									}
									Eingabe_p.setgx_Wert(gesamt);
								}
								else
								{
									G2D.setColor(Color.RED );
								}
																	
								break;
							}
							
							// Bars strictly below xa are green; gx sums bars 0..xa-1.
							case 2: 
							{	
								
								
								if( i < Eingabe_p.getxa_Wert() )
								{
									G2D.setColor(Color.GREEN );
									double gesamt=0;
									
									for(int j= Eingabe_p.getxa_Wert()-1; j>= 0; j--)
									{
										gesamt += skalierung.getBalkenWertYReal(j);
									}
									Eingabe_p.setgx_Wert(gesamt);
								}
								else
								{
									G2D.setColor(Color.RED );
								}
																	
								break;
							}
							
							// Bars above xa are green; gx is the complement 1 minus the sum of
							// bars 0..xa. For xa = 3 that is 1-(P0+..+P3).
							case 3:  
							{
								if( i > Eingabe_p.getxa_Wert() )
								{
									G2D.setColor(Color.GREEN );
									double gesamt=0;
									
									for(int j= Eingabe_p.getxa_Wert(); j>= 0; j--)
									{
										gesamt += skalierung.getBalkenWertYReal(j);
									}
									gesamt =1-gesamt;
									Eingabe_p.setgx_Wert(gesamt);
								}
								else
								{
									G2D.setColor(Color.RED );
								}
																	
																break;
							}
							// Bars from xa upward are green; gx is 1 minus the sum of bars
							// 0..xa-1.
							case 4: 
							{
								
								if( i >= Eingabe_p.getxa_Wert() )
								{
									G2D.setColor(Color.GREEN );
									double gesamt=0;
									
									for(int j= Eingabe_p.getxa_Wert()-1; j>= 0; j--)
									{
										gesamt += skalierung.getBalkenWertYReal(j);
									}
									gesamt =1-gesamt;
									Eingabe_p.setgx_Wert(gesamt);
								}
								else
								{
									G2D.setColor(Color.RED );
								}						
								break;
							}
							// Bars from xa to xb inclusive are green; gx is the sum up to xb minus
							// the sum up to xa-1. For xa = 2 and xb = 4 that leaves P2+P3+P4.
							case 5: 
							{
												
								
								if( i >= Eingabe_p.getxa_Wert()  && i <= Eingabe_p.getxb_Wert() )
								{
									G2D.setColor(Color.GREEN );
									double gesamt_gross=0;
									double gesamt_klein=0;
									
									for(int j= Eingabe_p.getxb_Wert(); j>= 0; j--)
									{
										gesamt_gross += skalierung.getBalkenWertYReal(j);
									}
									for(int j= Eingabe_p.getxa_Wert()-1; j>= 0; j--)
									{
										gesamt_klein += skalierung.getBalkenWertYReal(j);
									}
									Eingabe_p.setgx_Wert(gesamt_gross-gesamt_klein);
								}
								else
								{
									G2D.setColor(Color.RED );
								}
										
								break;
							}
						}
				 
					
					
	
					// Bars of at most 0.0001 are not drawn, and n counts them. Position i-n then
					// moves later bars left to close the gap: after two skipped bars, bar 5 sits
					// in slot 3.
					if(skalierung.getBalkenWertYReal(i) <= 0.0001 )
					{
						n= n+1;
					}	
								
					if(skalierung.getBalkenWertYReal(i) > 0.0001 )
					{
						x =  (int) skalierung.getBalkenWertX( i-n)+20;	

						int y = (int) skalierung.getBalkenWertY(i)   ;				
						
						if(skalierung.getBalkenWertYReal(i) > 0.0001 )
						{
							// Bars outside 0 to the end of the x axis are skipped without drawing
							// or labelling.
							if(x < 0 || x > skalierung.getWidth() - 2 * skalierung.getRand()) continue;
							
							// Tall bars are cut off at y = 20 so they stay below the top edge.
							if(y < 20)
							{
								y=20;
							}
							
							// Each bar is a 3-pixel vertical stroke down to the x axis.
							G2D.drawLine(x,  y,  x, skalierung.getPosXAchse());
							DecimalFormat df= new DecimalFormat("0");
							String s =df.format(i);
							Font f = getFont();
							FontMetrics fm = getFontMetrics(f);
							int breite = fm.stringWidth(s);
							int hoehe = fm.getHeight()  ;
							int xText = x-9;
							int yText = skalierung.getPosXAchse() + 15 ;
							
							int xStrich = x;
							
							
							// For a green bar the colour becomes black, so its number is written
							// in black, while a red bar keeps a red number.
							if(G2D.getColor() == Color.GREEN)
							{
								G2D.setColor(Color.BLACK);
							}
							
							// Numbers are only written between the axis ends at 2*Rand and
							// width-2*Rand.
							if(xStrich > 2*skalierung.getRand() && xStrich < skalierung.getWidth() - 2 * skalierung.getRand() )
							{
								// The label step grows with df_Wert to keep numbers from
								// overlapping. For df_Wert = 100 the step is 3, so only bars 0, 3,
								// 6 and so on get a number.
								int schritt = 2;
								
								if( Eingabe_p.getdf_Wert() > 70)
								{
									schritt= 3;
								}
								if( Eingabe_p.getdf_Wert() > 140)
								{
									schritt= 4;
								}
								if( Eingabe_p.getdf_Wert() > 240)
								{
									schritt= 5;
								}
								if( Eingabe_p.getdf_Wert() > 390)
								{
									schritt= 6;
								}
								
								if (	i%schritt == 0 )
								{
									// Leading spaces roughly line up one-, two- and three-digit
									// numbers against the fixed offset x-9.
									if( i < 10 ) G2D.drawString("  "+s, xText, yText);
									if( i >= 10 && i < 100 ) G2D.drawString(" "+s, xText, yText);
									if( i >= 100 ) G2D.drawString( s , xText, yText);	
								}	
							}
							
							x=x+1;
						}
					}
				}
		}
					
					
		
		// Zufallstreubereich.
		else
					
					
		{			
			summe = 0;
			wert = 0;
			
			int n = 0;
			// Chooses a two-sided range (0), a range closed at the upper tail (1) or a range from
			// the lower end (2).
			int art_2 = Eingabe_p.getZufallart();
			int bereich_richtig = 0;
			int neu_anfang = 1;
			
			double a= 0;
			double b= 0;
			
			
			

				
					for(double i= skalierung.getVon() ;i<= Eingabe_p.getdf_Wert()*2.5; i++)
					{
						
						switch(art_2)
						{
						
						// Green while the running sum lies between (1-Z)/2 and (1+Z)/2; for Z =
						// 0.9 that is 0.05..0.95. The first green bar records ZSB and a, the
						// probability below it.
						case 0:
						{						
							summe = summe + skalierung.getBalkenWertYReal(i);
							
							if(  summe >= (1-Eingabe_p.getZufall_Wert())/2 && summe <= (1-Eingabe_p.getZufall_Wert())/2 + Eingabe_p.getZufall_Wert() )
							{								
								G2D.setColor(Color.GREEN );
								
								bereich_richtig = 1;
									
								if(neu_anfang == 1)
								{
									Eingabe_p.setZSB(i);
									neu_anfang = 0;
									a = summe-skalierung.getBalkenWertYReal(i);
								}

								wert = summe;
							}
							
							else if( bereich_richtig == 1  )
							{
								G2D.setColor(Color.GREEN );
								bereich_richtig = 2;
								
								
								Eingabe_p.setZSB2(i);	
								b = 1-summe;
								
							}
							else
							{
								G2D.setColor(Color.RED );
							}
	
							// The range probability is refreshed on each bar from the latest a and
							// b.
							double R=1 - a - b;
							
							Eingabe_p.setStreubereich( R );
							Eingabe_p.setKein_Streubereich(a);
							Eingabe_p.setKein_Streubereich2(b);
							
							break;
						}						 
						
						case 1: 
						{
							 
							
							// Bars go green once the sum including them reaches 1-Z.
							summe = summe + skalierung.getBalkenWertYReal(i);
									
							if(  summe >= 1 - Eingabe_p.getZufall_Wert()  )
							{
								G2D.setColor(Color.GREEN );
									
								// wert still holds the sum before this bar, so this holds only at
								// the bar where the sum crosses 1-Z. 1-wert is the tail from that
								// bar on.
								if(1-wert > Eingabe_p.getZufall_Wert())	
								{		
									double br=1-wert;
									Eingabe_p.setStreubereich( br );
									Eingabe_p.setKein_Streubereich( 1 - br );
									Eingabe_p.setZSB(i);
								}
							}
								
							else 
							{
								G2D.setColor(Color.RED );
							}

							wert = summe;
								
								break;
							}	
						// The sum lags one bar: bar 0 is added at i = 0, nothing at i = 1, and bar
						// i-1 from i = 2. So from bar 1 on, summe is the mass of all bars below i.
						case 2: 
							{
								
								
								if(i == 0)
								{
									summe = summe + skalierung.getBalkenWertYReal(i);
								}
								
								
								else
								{
									if(i >= 2)
									summe = summe + skalierung.getBalkenWertYReal(i-1);
								}
								
									
								if(  summe <= Eingabe_p.getZufall_Wert()  )
								{								
									
									
									// The bar whose own value pushes the sum past Z closes the
									// range; its inclusive sum becomes the range probability and
									// its index ZSB2.
									if(summe + skalierung.getBalkenWertYReal(i  ) > Eingabe_p.getZufall_Wert())
									{
										double br = summe + skalierung.getBalkenWertYReal(i);
										Eingabe_p.setStreubereich( br );
										Eingabe_p.setKein_Streubereich( 1- br );
										Eingabe_p.setZSB2(i);
									}
									
									
									G2D.setColor(Color.GREEN );
											
									wert = summe;
								}
								
								else
								{
									G2D.setColor(Color.RED );
								}
									
									break;
								}		 						
						
						}
					
					
					// Same skipping, placing and labelling of bars as in the first branch.
					if(skalierung.getBalkenWertYReal(i) <= 0.0001 )
					{
						n= n+1;
					}	
								
					if(skalierung.getBalkenWertYReal(i) > 0.0001 )
					{
						x =  (int) skalierung.getBalkenWertX( i-n)+20;	

						int y = (int) skalierung.getBalkenWertY(i)   ;				
						
						if(skalierung.getBalkenWertYReal(i) > 0.0001 )
						{
							if(x < 0 || x > skalierung.getWidth() - 2 * skalierung.getRand()) continue;
							
							if(y < 20)
							{
								y=20;
							}
							
							G2D.drawLine(x,  y,  x, skalierung.getPosXAchse());
							DecimalFormat df= new DecimalFormat("0");
							String s =df.format(i);
							Font f = getFont();
							FontMetrics fm = getFontMetrics(f);
							int breite = fm.stringWidth(s);
							int hoehe = fm.getHeight()  ;
							int xText = x-9;
							int yText = skalierung.getPosXAchse() + 15 ;
							
							int xStrich = x;
							
							
							if(G2D.getColor() == Color.GREEN)
							{
								G2D.setColor(Color.BLACK);
							}
							
							if(xStrich > 2*skalierung.getRand() && xStrich < skalierung.getWidth() - 2 * skalierung.getRand() )
							{
								int schritt = 2;
								
								if( Eingabe_p.getdf_Wert() > 70)
								{
									schritt= 3;
								}
								if( Eingabe_p.getdf_Wert() > 140)
								{
									schritt= 4;
								}
								if( Eingabe_p.getdf_Wert() > 240)
								{
									schritt= 5;
								}
								if( Eingabe_p.getdf_Wert() > 390)
								{
									schritt= 6;
								}
								
								if (	i%schritt == 0 )
								{
									if( i < 10 ) G2D.drawString("  "+s, xText, yText);
									if( i >= 10 && i < 100 ) G2D.drawString(" "+s, xText, yText);
									if( i >= 100 ) G2D.drawString( s , xText, yText);	
								}	
							}
							
							x=x+1;
						}
					}

					
				}	
		}
	}	
				
	
	private void PrintAchsen(Graphics g)
	{
		Graphics2D G2D = (Graphics2D)g;
		 
		G2D.setColor(Color.BLACK); 

		// x-Achse.
		g.drawLine( 2*skalierung.getRand(), skalierung.getPosXAchse(), skalierung.getWidth()-2*skalierung.getRand(), skalierung.getPosXAchse() );
		// Each axis is drawn twice, offset by one pixel, to make it two pixels thick.
		g.drawLine( 2*skalierung.getRand()+1, skalierung.getPosXAchse()+1,skalierung.getWidth()-2*skalierung.getRand()+1, skalierung.getPosXAchse()+1);
		
		// y-Achse.
		g.drawLine( skalierung.getPosYAchse(), 2*skalierung.getRand(), skalierung.getPosYAchse(), skalierung.getPosXAchse() );
		g.drawLine( skalierung.getPosYAchse()-1 , 2*skalierung.getRand()-1, skalierung.getPosYAchse()-1, skalierung.getPosXAchse()-1 );

		// Pfeilspitzen an den Achsen.
		for(int i= Pfeil_laenge; i>=0; i--)
		{
			g.drawLine(skalierung.getPosYAchse() - Pfeil_breite, 2*skalierung.getRand(), skalierung.getPosYAchse(), 2*skalierung.getRand()+i-Pfeil_laenge);
			g.drawLine(skalierung.getPosYAchse() + Pfeil_breite, 2*skalierung.getRand(), skalierung.getPosYAchse(), 2*skalierung.getRand()+i-Pfeil_laenge);
			g.drawLine(skalierung.getWidth() - 2*skalierung.getRand(), skalierung.getPosXAchse() - Pfeil_breite, skalierung.getWidth() - 2*skalierung.getRand()-i+Pfeil_laenge, skalierung.getPosXAchse());
			g.drawLine(skalierung.getWidth() - 2*skalierung.getRand(), skalierung.getPosXAchse() + Pfeil_breite, skalierung.getWidth() - 2*skalierung.getRand()-i+Pfeil_laenge, skalierung.getPosXAchse());
		}
		
	
		// "x" und "g(x)" schreiben.
		Font fontAlt = g.getFont();
		Font f = new  Font("Arial", Font.PLAIN, 14);
		g.setFont(f);
		g.drawString("x", skalierung.getWidth()-2*skalierung.getRand()+5, skalierung.getPosXAchse()+13);
		g.drawString("g(x)", skalierung.getPosYAchse()-28, skalierung.getRand()*2);
		g.setFont(fontAlt);


		// Beschriftung x-Achse.

		int skip = 0;
		
		for(double i=0; i<=skalierung.getTextBis(); i+=skalierung.getBeschriftungAbstandX())
		{
			DecimalFormat df = new DecimalFormat("0");
			
			if(skalierung.getBalkenWertYReal(i) <= 0.04)
			{
				skip= skip +1;
			}

			
			String s = df.format( i+skip );
			Font font = getFont();
			FontMetrics fm = getFontMetrics(font);
			int width = fm.stringWidth(s);
			int height = fm.getHeight();
			int xText = (int)(skalierung.getXAchseTextX(i) -  width /2.0 ) + 20;	
			int yText = skalierung.getPosXAchse() + height; 
			int xStrich = (int) skalierung.getXAchseTextX(i) + 20;
			
		}	

		// Beschriftung y-Achse.
		double textHoehe = skalierung.getBeschriftungshoeheY();
		// Labels start one step above zero and stop at 0.95 times the maximum value, scaled by the
		// label height. Each has three decimals, sits 4 pixels left of the y axis, is centred on
		// its tick by half the font height, and has a tick from 3 pixels left to 2 pixels right of
		// the axis.
		for(double  i=skalierung.getBeschriftungAbstandY(); i<=skalierung.getMaxWert()*0.95*textHoehe; i+= skalierung.getBeschriftungAbstandY())
		{
			String s = new DecimalFormat("0.000").format(i);
			Font font = getFont();
			FontMetrics fm = getFontMetrics(font);
			int width = fm.stringWidth(s);
			int height = fm.getHeight();
			int xText = skalierung.getPosYAchse() -4 -width;
			int yText = (int)(skalierung.getYAchseTextY(i) + height / 2.0 - 2);
			int yStrich = (int) skalierung.getYAchseTextY(i);
			g.drawString(s, xText, yText);
			g.drawLine(skalierung.getPosYAchse()-3, yStrich, skalierung.getPosYAchse()+2, yStrich);
			
			
		}
		
	}




	private void PrintBackground(Graphics g) 
	{
		Graphics2D G2D = (Graphics2D)g;		
			
		// Ränder und Hintergrundfarbe
		G2D.setColor( new Color( 0xFFDCDC00 ) );  
		// Fills the area inside a Rand-wide margin on every side with a fixed ARGB colour.
		G2D.fill(new Rectangle(skalierung.getRand(), skalierung.getRand(), skalierung.getWidth() - skalierung.getRand()*2, skalierung.getHeight() - skalierung.getRand()*2) );

		G2D.setColor(Color.YELLOW);
	}
	 
}
