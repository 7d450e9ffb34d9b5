/*
 * Starts the distribution visualizer either as a standalone program through main or from an applet
 * through main1. Both load the shared icon images from the class path into static fields and then
 * call Hauptprogramm, which builds the main window, its toolbar and its menu. The static fields
 * hold the window, toolbar and menu, so other classes reach them through the static getters and
 * the two Funktionsart forwarders, which do nothing until Hauptprogramm has created their targets.
 * A background RepaintThread asks the toolbar to repaint once a minute until the window is hidden.
 */
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class DiskreteVerteilungen 
{
	private static JFrame Hauptfenster;
	private static RepaintThread thread;
	/**
	 * Stays true unless main clears it; main1 leaves it true, so in applet use the frame gets no
	 * exit-on-close and the menu hides the window instead of exiting the program.
	 */
	private static boolean IsApplet = true;
	private static ImageIcon iconLogo = null;
	/**
	 * Index 0 holds the image from B.gif and index 1 the one from P.gif; the unpressed array below
	 * uses the same indices for the inactive images.
	 */
	private static ImageIcon[] symbolPressedLogo;
	private static ImageIcon[] symbolUnPressedLogo;
	private static ToolBar toolbar = null;
	private static Fenstermenue fenstermenue = null;
	private static final int groesseHauptfenster_X = 830;
	
	private static JApplet applet = null;
	
	public static ImageIcon getIconLogo()
	{
		return iconLogo;
	}
	
	/**
	 * Only n of 0 or 1 is valid, and only after main or main1 has created the arrays; before that
	 * the array field is still null.
	 */
	public static ImageIcon getsymbolPressedLogo(int n)
	{
		return symbolPressedLogo[n];
	}
	
	public static ImageIcon getsymbolUnPressedLogo(int n)
	{
		return symbolUnPressedLogo[n];
	}
	
	public static void main(String[] args) 
	{
		//Bilder einlesen
		IsApplet = false;
		symbolPressedLogo = new ImageIcon[2];
		symbolUnPressedLogo = new ImageIcon[2];
		
		// A read error is swallowed, so the icon that failed and every one after it stay null
		// while startup goes on.
		try
		{
			symbolPressedLogo[0] = new ImageIcon(ImageIO.read(DiskreteVerteilungen.class.getResource("images/B.gif")));
			symbolUnPressedLogo[0] = new ImageIcon(ImageIO.read(DiskreteVerteilungen.class.getResource("images/Binaktiv.gif")));
			symbolPressedLogo[1] = new ImageIcon(ImageIO.read(DiskreteVerteilungen.class.getResource("images/P.gif")));
			symbolUnPressedLogo[1] = new ImageIcon(ImageIO.read(DiskreteVerteilungen.class.getResource("images/Pinaktiv.gif")));
			iconLogo = new ImageIcon(ImageIO.read(DiskreteVerteilungen.class.getResource("images/logo.gif")));	
		}
		catch (IOException e)
		{
		}
		
		Hauptprogramm();
	}

	/**
	 * Instance entry point for applet use: it loads the same images as main but stores the applet
	 * for the menu's help link and keeps IsApplet true.
	 */
	public void main1(JApplet ap)
	{
		//Bilder einlesen
		symbolPressedLogo = new ImageIcon[2];
		symbolUnPressedLogo = new ImageIcon[2];
		
		try
		{
			symbolPressedLogo[0] = new ImageIcon(ImageIO.read(DiskreteVerteilungen.class.getResource("images/B.gif")));
			symbolUnPressedLogo[0] = new ImageIcon(ImageIO.read(DiskreteVerteilungen.class.getResource("images/Binaktiv.gif")));
			symbolPressedLogo[1] = new ImageIcon(ImageIO.read(DiskreteVerteilungen.class.getResource("images/P.gif")));
			symbolUnPressedLogo[1] = new ImageIcon(ImageIO.read(DiskreteVerteilungen.class.getResource("images/Pinaktiv.gif")));
			iconLogo = new ImageIcon(ImageIO.read(DiskreteVerteilungen.class.getResource("images/logo.gif")));	
		}
		catch (IOException e)
		{
		}
		
		applet = ap;
		Hauptprogramm();
	}
	
	private static void Hauptprogramm()
	{
		//Look And Feel
		try 
		{
			// Where the Windows look and feel cannot be loaded, the exception is only printed and
			// the default look and feel stays in effect.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		//Hauptfenster
		Hauptfenster = new JFrame("Diskrete Verteilungen - Visualisierung von Verteilungsdichte und Zufallsstreubereich");
		if (IsApplet == false)
			Hauptfenster.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		//Wichtige Komponenten erzeugen
		toolbar = new ToolBar(Hauptfenster, IsApplet);
		toolbar.addToFrame();
		
		fenstermenue = new Fenstermenue(Hauptfenster, IsApplet, applet);
		
		//Hauptfenster anzeigen
		Hauptfenster.setSize(groesseHauptfenster_X, 622);

		// Centers the window: on a 1280 x 1024 screen, x = 640 - 415 = 225 and y = 512 - 311 =
		// 201.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int x = screenSize.width / 2 - Hauptfenster.getWidth() / 2;
		int y = screenSize.height / 2 - Hauptfenster.getHeight() / 2;
		Hauptfenster.setLocation(x, y);
		
		// Every resize is undone by setting the size back to 830 x 622, so the window keeps a
		// fixed size, and the toolbar is repainted afterwards.
		Hauptfenster.addComponentListener(new ComponentAdapter()
		{
			public void componentResized (ComponentEvent event)
			{
				Hauptfenster.setSize(groesseHauptfenster_X, 622);
				if (event.getID() == ComponentEvent.COMPONENT_RESIZED && toolbar != null)
					toolbar.doRepaint();
			}
		});
		
		// The thread is started before the window is shown; since it checks visibility only after
		// each sleep, a hidden window does not stop it for up to a minute.
		thread = new RepaintThread();
		thread.start();
		
		Hauptfenster.setVisible(true);
	}
	
	public static void setToolbarFunktionsart(int Funktionsart)
	{
		if (toolbar != null)
			toolbar.setFunktionsart(Funktionsart);
	}
	
	public static void setMenueFunktionsart(int Funktionsart)
	{
		if (fenstermenue != null)
			fenstermenue.setFunktionsart(Funktionsart);
	}
	
	
	//******************************************************************************************
	//Ein extra Thread zum Repainten des Fensters
	static class RepaintThread extends Thread
	{
		/**
		 * Each pass repaints the toolbar and then sleeps 60000 ms; once the window is no longer
		 * visible, or the sleep is interrupted, the thread in the static field is interrupted so
		 * the loop ends at its next check.
		 */
		public void run ()
		{
			while (!isInterrupted())
			{
				if (toolbar != null)
					toolbar.doRepaint();
				
				try
				{
					sleep(60000);
					if (Hauptfenster.isVisible() == false)
						thread.interrupt();
				} 
				catch (InterruptedException e) 
				{
					thread.interrupt();
				}
			}
		}
	}
}
