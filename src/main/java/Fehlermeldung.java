/*
 * Shows a message in a modal dialog whose width follows the text, with one button that hides it.
 * The constructor stores the text and calls show_it at once; because the dialog is modal,
 * setVisible blocks there until the button hides it, so the constructor returns only after the
 * message has been closed.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class Fehlermeldung extends JDialog 
{	
	private JDialog d = null;
	private Adapter adapter = new Adapter();
	private boolean closing = false;
	private Font f_big = new Font("Dialog", Font.PLAIN, 12);
	private String Meldungstext;
		
	//Konstruktor
	public Fehlermeldung(String Meldung)
	{
		Meldungstext = Meldung;
		show_it();
	}
	
	//Interne Prozedur
	public void show_it()
	{
		d = new JDialog(this, "Info", true);
		
		d.getContentPane().setLayout(null);
		
		JLabel lbl = new JLabel(Meldungstext);
		d.getContentPane().add(lbl);
		
		//Ungefähre Stringlänge bestimmen
		int len = 50 + getFontMetrics(lbl.getFont()).stringWidth(Meldungstext);
		
		// len is the text width in pixels plus 50: a 200 px text gives len 250, a label 240 wide
		// at x 20 and a dialog 250 wide.
		lbl.setBounds(20, 10, len - 10, 50);
		
		d.setSize(len, 150);
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int x = screenSize.width / 2 - d.getWidth() / 2;
		int y = screenSize.height / 2 - d.getHeight() / 2;
		d.setLocation(x, y);
		
		JButton closeBtnlinks = new JButton();
		closeBtnlinks.setText("Schlie\u00dfen");
		closeBtnlinks.setMnemonic(KeyEvent.VK_S);
		closeBtnlinks.setBackground(SystemColor.control);
		closeBtnlinks.setFont(f_big);
		closeBtnlinks.addActionListener(adapter);
		// Centers the 100 px button within len minus 5: for len 250, x = (245 - 100) / 2 = 72.
		closeBtnlinks.setBounds(((len - 5) - 100) / 2, 50, 100, 25);
		closeBtnlinks.setToolTipText("<html>Klicken Sie hier,<br>um das Dialogfenster<br>zu schlie\u00dfen.</html>");
		
		d.getContentPane().add(closeBtnlinks);
		// On a modal dialog this call does not return until the dialog is hidden, so the listener
		// and repaint below run only after closing.
		d.setVisible(true);
		d.addWindowListener(new DialogListener());
		d.repaint();
	}


	
	//Interne Klasse zur Ereignisbehandlung
	class DialogListener extends WindowAdapter
	{
		/**
		 * Left empty, so unlike the info dialog a deactivated message dialog is not brought back
		 * to the front.
		 */
		public void windowDeactivated(WindowEvent e)
		{
			
		}
	}
	
	//Interne Klasse, um auf Buttonklick zu reagieren
	class Adapter implements ActionListener
	{
		public void actionPerformed(ActionEvent ae)
		{
			// Hiding the modal dialog lets the blocked setVisible call in show_it return.
			closing = true;
			d.setVisible(false);
		}
	}
}
