/*
 * Builds the menu bar of the main window: a file menu that exits or hides, a distribution menu
 * with two check items for binomial and Poisson, and a help menu. The two check items act as a
 * pair of radio choices: each handler checks one, clears the other and tells the toolbar through
 * DiskreteVerteilungen, while setFunktionsart updates the items from outside without calling back,
 * so the menu and toolbar stay in step without looping. The static helpers turn the first
 * underscore in a label into a mnemonic and add an optional Ctrl accelerator and listener.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class Fenstermenue 
{
	private JCheckBoxMenuItem item_p;
	private JCheckBoxMenuItem item_b;
	/**
	 * Read only by the help item, which exists only when IsApplet is true; in standalone use it
	 * stays null.
	 */
	private JApplet applet = null;
	
	public Fenstermenue(final JFrame Fenster, final boolean IsApplet, JApplet applet)
	{
		this.applet = applet;
		JMenuBar bar = new JMenuBar();
		
		//Untermenues hinzufügen
		JMenu fileMenu = addMenuBarItem( bar, "_Datei" );
		JMenu verteilungMenu = addMenuBarItem( bar, "_Verteilungsfunktionen" );
		JMenu helpMenu = addMenuBarItem( bar, "?" );
		
		//Menueeintraege "Datei"
		addMenuItem( fileMenu, "_Beenden", 'E' ).addActionListener( 
				new ActionListener() 
				{
					public void actionPerformed( ActionEvent evt ) 
					{
						// Standalone the whole program exits; as an applet only the frame is
						// hidden, which also lets RepaintThread stop after its next sleep.
						if (IsApplet == false)
							System.exit(0);
						else
							Fenster.setVisible(false);
					}
				} 
		);
		
		//Menueeintraege "Binomialverteilung"
		item_b = addMenuItem1(verteilungMenu, "_Binomialverteilung", 'B');
		// item_p is still null at this point, but the handler only runs after construction, when
		// both items exist.
		item_b.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					item_b.setState(true);
					item_p.setState(false);
					// Only the toolbar is told the new mode here; the menu state has already been
					// set directly above.
					DiskreteVerteilungen.setToolbarFunktionsart(0);
				}
			}
		);
		
		//Menueeintraege "Poissonverteilung"
		item_p = addMenuItem1(verteilungMenu, "_Poissonverteilung", 'P');
		item_p.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					item_b.setState(false);
					item_p.setState(true);
					DiskreteVerteilungen.setToolbarFunktionsart(1);
				}
			}
		);
		
		//Menueeintraege "?-Menue"
		if (IsApplet == true)
		{
			// Opens anleitung.htm relative to the applet's code base in a new browser window; a
			// malformed URL is only printed.
			addMenuItem( helpMenu, "_HTML-Hilfe", 'H' ).addActionListener( 
					new ActionListener() 
					{
						public void actionPerformed( ActionEvent evt ) 
						{
							try 
							{
								URL url = new URL(Fenstermenue.this.applet.getCodeBase(), "./anleitung.htm");
								Fenstermenue.this.applet.getAppletContext().showDocument(url,"_blank");
							}
							catch (MalformedURLException e)
							{
								e.printStackTrace();
							}
						}
					} 
			);
		}
		
		// actionShowAbout is an instance field whose initializer runs before the constructor body,
		// so it is already set here.
		addMenuItem( helpMenu, "Info", actionShowAbout );

		//Menue anzeigen
		Fenster.setJMenuBar( bar );
		
		// Binomial starts checked, matching mode 0.
		item_b.setState(true);
	}
	
	/**
	 * Both items are cleared first, so any value other than 0 or 1 leaves neither one checked.
	 */
	public void setFunktionsart(int Funktionsart)
	{
		item_b.setState(false);
		item_p.setState(false);
		
		switch(Funktionsart)
		{
			case 0:
				item_b.setState(true);
			break;
			case 1:
				item_p.setState(true);
			break;
		}
	}

	public static JMenu addMenuBarItem( JMenuBar bar, String str)
	{
		JMenu rv;
		
	    // Only the first underscore counts: "_Datei" becomes the label "Datei" with mnemonic 'D';
	    // an underscore at the very end makes charAt throw.
	    if (str.indexOf("_") > -1)
	    {
	        int position = str.indexOf("_");
	        char mnen = str.charAt(position + 1);
	        StringBuffer buff = new StringBuffer(str);
	        
	        rv = new JMenu( buff.delete(position, position + 1 ).toString() );
	        rv.setMnemonic(mnen); 
	    }
	    else
	       rv = new JMenu(str);

		bar.add(rv);
		
		return rv;
	}
	
	/**
	 * Same underscore rule, but here the character is passed to the JMenuItem constructor as its
	 * mnemonic.
	 */
	private static JMenuItem processMnemonic(String str)
	{
		JMenuItem rv;
		
		if (str.indexOf("_") > -1)
	    {
	        int position = str.indexOf("_");
	        char mnen = str.charAt(position + 1);
	        StringBuffer buff = new StringBuffer(str);
	        
	        rv = new JMenuItem(buff.delete(position, position + 1 ).toString(), mnen);
	    }
	    else
	      rv = new JMenuItem(str);
		
		return rv;
	}
	
	public static JMenuItem addMenuItem(JMenu rv, String str,char keystroke, ActionListener act)
	{
		// A label starting with '-' adds a separator and returns null, so callers that chain
		// addActionListener on the result must not pass such a label.
		if (str.startsWith("-") )
		{
			rv.addSeparator();
			return null;
		}
		else
		{
			JMenuItem item = processMnemonic(str);

			rv.add(item);
			// A zero char means no accelerator; otherwise the char is used as a key code with
			// Ctrl, so 'E' gives Ctrl+E for Beenden.
			if (keystroke != 0) 
				item.setAccelerator(KeyStroke.getKeyStroke(keystroke, InputEvent.CTRL_MASK));
			if (act != null) 
				item.addActionListener(act);
			
			return item;
		}
	}
	
	/**
	 * Removes the first underscore from the label of a check item and makes the next character
	 * its mnemonic, in the same way as processMnemonic.
	 */
	private static JCheckBoxMenuItem processMnemonic1(String str)
	{
		JCheckBoxMenuItem rv;
		
		if (str.indexOf("_") > -1)
	    {
	        int position = str.indexOf("_");
	        char mnen = str.charAt(position + 1);
	        StringBuffer buff = new StringBuffer(str);
	        
	        rv = new JCheckBoxMenuItem(buff.delete(position, position + 1 ).toString());
	        rv.setMnemonic(mnen);
	    }
	    else
	      rv = new JCheckBoxMenuItem(str);
		
		return rv;
	}

	/**
	 * Check-item form of addMenuItem, returning a JCheckBoxMenuItem so callers can set its state
	 * later.
	 */
	public static JCheckBoxMenuItem addMenuItem1(JMenu rv, String str,char keystroke, ActionListener act)
	{
		if (str.startsWith("-") )
		{
			rv.addSeparator();
			return null;
		}
		else
		{
			JCheckBoxMenuItem item = processMnemonic1(str);
			rv.add(item);
			if (keystroke != 0) 
				item.setAccelerator(KeyStroke.getKeyStroke(keystroke, InputEvent.CTRL_MASK));
			if (act != null) 
				item.addActionListener(act);
			return item;
		}
	}
	
	public static JMenuItem addMenuItem(JMenu item, String str, char key)
	{
		return addMenuItem(item,str, key, null);
	}
	
	public static JCheckBoxMenuItem addMenuItem1(JMenu item, String str, char key)
	{
		return addMenuItem1(item,str, key, null);
	}

	public static JMenuItem addMenuItem(JMenu item, String str)
	{
		return addMenuItem(item,str, (char)0, null);
	}
			
	public static JMenuItem addMenuItem(JMenu item, String str, ActionListener act)
	{
		return addMenuItem(item,str,(char)0, act);
	}
			
	/**
	 * Each click creates a new DlgAbout with its own hidden owner frame and shows it.
	 */
	ActionListener actionShowAbout = new ActionListener() 
	{
		public void actionPerformed( ActionEvent evt ) 
		{
			new DlgAbout().showInfoDlg();
		}	
	};

	ActionListener actionProcCmd = new ActionListener() 
	{
		public void actionPerformed( ActionEvent evt ) 
		{
		}
	};
}
