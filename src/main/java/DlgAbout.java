/*
 * Shows a non-modal info dialog with fixed text lines and a close button, owned by an invisible
 * JFrame made for that purpose. The constructor only prepares the empty dialog with absolute
 * positioning; showInfoDlg adds the components, centers the dialog and shows it. The closing flag
 * links the two inner listeners: the button sets it before hiding, so the deactivation listener
 * stops bringing the dialog back.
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
import javax.swing.JFrame;
import javax.swing.JLabel;

public class DlgAbout extends JFrame 
{
	private JDialog dlgAbout;
	private Adapter adapter = new Adapter();
	private boolean closing = false;
	private Font f_big = new Font("Dialog", Font.PLAIN, 12);
	
	public DlgAbout() 
	{
		dlgAbout = new JDialog(this, "Info", false);
		// With the null layout every component must get its own setBounds, or it stays at zero
		// size and is not seen.
		dlgAbout.getContentPane().setLayout(null);
		dlgAbout.getContentPane().setBackground(SystemColor.control);
	}

	public void showInfoDlg()
	{
		JLabel lbl = new JLabel();
		// This label has no text or icon, so it only reserves the area at the left of the text
		// lines.
		lbl.setBounds(12, 45, 75, 54);
		dlgAbout.getContentPane().add(lbl);
		
		JLabel lbl1 = new JLabel();
		JLabel lbl2 = new JLabel();
		JLabel lbl3 = new JLabel();
		JLabel lbl4 = new JLabel();
		
		lbl1.setText("Visualisierung von Verteilungdichte");
		lbl1.setFont(f_big);
		lbl1.setBounds(90, 40, 320, 15);
		dlgAbout.getContentPane().add(lbl1);
		
		lbl2.setText("und Zufallsstreubereich");
		lbl2.setFont(f_big);
		lbl2.setBounds(115, 55, 320, 15);
		dlgAbout.getContentPane().add(lbl2);
		
		lbl3.setText("Studienarbeit - Max Mustermann");
		lbl3.setFont(f_big);
		lbl3.setBounds(90, 80, 320, 15);
		dlgAbout.getContentPane().add(lbl3);
		
		lbl4.setText("FH Aalen - IN (SS 2005)");
		lbl4.setFont(f_big);
		lbl4.setBounds(115, 95, 320, 15);
		dlgAbout.getContentPane().add(lbl4);
		
		JButton closeBtnlinks = new JButton();
		closeBtnlinks.setText("Schlie\u00dfen");
		closeBtnlinks.setMnemonic(KeyEvent.VK_S);
		closeBtnlinks.setBackground(SystemColor.control);
		closeBtnlinks.setFont(f_big);
		closeBtnlinks.addActionListener(adapter);
		closeBtnlinks.setBounds(130, 140, 100, 25);
		closeBtnlinks.setToolTipText("<html>Klicken Sie hier,<br>um das Dialogfenster zu schlie\u00dfen.</html>");
		
		dlgAbout.getContentPane().add(closeBtnlinks);
		dlgAbout.setSize(360, 250);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// On a 1280 x 1024 screen the 360 x 250 dialog lands at ((1280 - 360) / 2, (1024 - 250) /
		// 2) = (460, 387).
		dlgAbout.setLocation((screenSize.width - dlgAbout.getSize().width)/2, (screenSize.height - dlgAbout.getSize().height)/2);
		dlgAbout.setVisible(true);
		dlgAbout.addWindowListener(new DialogListener());
		dlgAbout.repaint();
	}
	
	//Haelt den Dialog sichtbar, bis er ueber den Button geschlossen wird
	class DialogListener extends WindowAdapter
	{
		/**
		 * Runs on each loss of activation; as long as the button has not set closing,
		 * setVisible(true) shows the dialog again.
		 */
		public void windowDeactivated(WindowEvent e)
		{
			if (!closing)
			{
				dlgAbout.setVisible(true);
			}
		}
	}
	
	
	//Interne Klasse, um auf Buttonklick zu reagieren
	class Adapter implements ActionListener
	{
		public void actionPerformed(ActionEvent ae)
		{
			// The flag must be set before hiding, because hiding deactivates the dialog and the
			// window listener would otherwise show it again.
			closing = true;
			dlgAbout.setVisible(false);
		}
	}
}
